package app.ixriria.handlers;

import callbacks.CallbackHolder.Listeners.ActionListener;

/**
 * Action callback with no effect; invoking it changes no state.
 */
public final class EditProfileRatingFormListener implements ActionListener {

    @Override
    public final void onAction() {

    }
}
