/*
 * Click listener that opens an untitled dialog filling the screen with the current question image
 * from QuestionActivity.
 */
package app.ixriria.handlers;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortarix.ixriria.Activity.QuestionActivity;
import com.tortarix.ixriria.R;

import java.util.Objects;

public final class ImageDialogOpener implements View.OnClickListener {

    public final QuestionActivity activity;

    public ImageDialogOpener(final QuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View ignored) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requireNonNull turns a dialog with no window into a NullPointerException here rather
        // than a later failure.
        Objects.requireNonNull(dialog
                .getWindow())
                .setBackgroundDrawableResource(R.color.accentOpacityDialog);
        dialog.setOnDismissListener(new NoOpDismissListener());
        final ImageView imageView = new ImageView(activity);
        // The dialog's ImageView reuses the Drawable returned by questionImage, so it shows
        // whatever that view holds at click time.
        imageView.setImageDrawable(activity.questionImage.getDrawable());
        dialog.addContentView(imageView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        ));
        // Being cancelable lets the back button close the dialog as well as a tap on the image.
        dialog.setCancelable(true);
        // Tapping the image closes the dialog.
        imageView.setOnClickListener(new DialogCancelListener(dialog));
        dialog.show();
    }
}
