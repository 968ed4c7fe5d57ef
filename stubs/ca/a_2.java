package ca;

import android.view.View;

import java.lang.ref.WeakReference;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): ViewInfo's view wrapper, a weak reference to the view. */
public final class a_2 extends WeakReference<View> {
    public a_2(View view) {
        super(view);
    }
}
