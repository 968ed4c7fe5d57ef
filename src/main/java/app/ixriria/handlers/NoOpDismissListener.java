/*
 * Dismiss listener that does nothing; ImageDialogOpener sets it on its image dialog.
 */
package app.ixriria.handlers;

import android.content.DialogInterface;

public final class NoOpDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(final DialogInterface ignored) {
        // No op.
    }
}
