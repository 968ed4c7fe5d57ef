package com.tortarix.ixriria.Activity;

import k2.q_2;
import k2.u_2;

/**
 * Error listener that only prints the stack trace. Nothing is shown to the user.
 */
public final class ErrorLogger implements q_2.a_2 {
    @Override
    public final void a(u_2 error) {

        error.printStackTrace();

    }
}
