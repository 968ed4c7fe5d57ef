package com.tortarix.ixriria.Activity;

import android.view.View;

import k2.q_2;
import k2.u_2;

/**
 * Error listener that hides the given progress bar and prints the stack trace. Nothing else is
 * shown to the user.
 */
public final class ErrorLogger implements q_2.a_2 {

    public final View progressBar;

    public ErrorLogger(View progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public final void a(u_2 error) {

        progressBar.setVisibility(View.GONE);
        error.printStackTrace();

    }
}
