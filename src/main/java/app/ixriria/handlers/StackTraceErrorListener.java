package app.ixriria.handlers;

/**
 * Error callback that only prints the stack trace; it changes no UI.
 */
public final class StackTraceErrorListener implements k2.q_2.a_2 {
    @Override
    public void a(k2.u_2 error) {
        error.printStackTrace();
    }
}
