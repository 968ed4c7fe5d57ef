package com.tortarix.ixriria.Activity;

import android.view.View;

/** Forgotten password: a code by email, then a new password. Its screen is filled by a later issue. */
public class SendResetLinkActivity extends g.f {
    public View progressBar;
    public View codeInput;
    public View verifyButton;
    public int attempts = 0;
}
