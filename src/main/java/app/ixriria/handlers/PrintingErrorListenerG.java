package app.ixriria.handlers;

import k2.q_2;
import k2.u_2;

/**
 * Only prints the stack trace. No view or state is changed.
 */
public final class PrintingErrorListenerG implements q_2.a_2 {
    @Override
    public final void a(final u_2 error) {
        error.printStackTrace();
    }
}
