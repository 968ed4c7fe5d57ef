/*
 * Click listener that cancels the dialog it was built with, whatever view was clicked;
 * ImageDialogOpener uses it to close its image dialog on tap.
 */
package app.ixriria.handlers;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(final Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View ignored) {
        this.dialog.cancel();
    }
}
