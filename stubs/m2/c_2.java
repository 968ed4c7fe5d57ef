package m2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.codemybrainsout.ratingdialog.RatingDialog;

import kotlin.Unit;

/** Adapter: the obfuscated name of smart-app-rate's RatingDialog, handing on to its 2.0.0. */
public final class c_2 {
    private final RatingDialog dialog;

    c_2(RatingDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    /**
     * RatingDialog.Builder, its fields written directly; a() = build() hands them to the served
     * builder. Texts arrive as Strings, which the 2.0.0 builder takes only through its internal
     * setters (its public ones take resource ids); colours arrive as resource ids.
     */
    public static final class a_2 {
        private final Context context;

        /** icon */
        public Drawable p;
        /** threshold (stars from which the Play Store opens) */
        public float q;
        /** title */
        public String b;
        /** title text colour (a colour resource) */
        public int l;
        /** positive button text ("maybe later": closes the dialog) */
        public String c;
        /** negative button text ("never": closes it for good) */
        public String d;
        /** positive button text colour (a colour resource) */
        public int j;
        /** negative button text colour (a colour resource) */
        public int k;
        /** feedback form title */
        public String f;
        /** feedback form hint */
        public String i;
        /** feedback form submit text */
        public String g;
        /** feedback form cancel text */
        public String h;
        /** Play Store url */
        public String e;
        /** told when the feedback form is submitted */
        public a_3 o;

        public a_2(Context context) {
            this.context = context;
        }

        /** build */
        public c_2 a() {
            RatingDialog.Builder builder = new RatingDialog.Builder(context);
            if (p != null) {
                builder.icon(p);
            }
            if (q > 0) {
                // The float threshold is rounded half up for the builder, which takes an int: 3.5
                // becomes 4, and 3.4 becomes 3.
                builder.threshold(Math.round(q));
            }
            builder.setTitle$ratingdialog_release(b);
            builder.setPositiveText$ratingdialog_release(c);
            builder.setNegativeText$ratingdialog_release(d);
            builder.setFormTitle$ratingdialog_release(f);
            builder.setFeedbackFormHint$ratingdialog_release(i);
            builder.setSubmitText$ratingdialog_release(g);
            builder.setCancelText$ratingdialog_release(h);
            builder.setMarketUrl$ratingdialog_release(e);
            // an unset (0) threshold or colour leaves the library's own
            builder.setTitleTextColor$ratingdialog_release(color(l));
            builder.setPositiveTextColor$ratingdialog_release(color(j));
            builder.setNegativeTextColor$ratingdialog_release(color(k));
            final a_3 listener = o;
            if (listener != null) {
                builder.onRatingBarFormSubmit(feedback -> {
                    listener.a();
                    return Unit.INSTANCE;
                });
            }
            return new c_2(builder.build());
        }

        private int color(int colorRes) {
            // Resource id 0 is never resolved, since ContextCompat.getColor would throw
            // Resources.NotFoundException for it.
            return colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
        }

        /** RatingDialogFormListener: a = onFormSubmitted, the feedback argument dropped */
        public interface a_3 {
            void a();
        }
    }
}
