/*
 * Implements a_3 with an empty a() that returns at once.
 */
package app.ixriria.handlers;

public final class SetsRatingFormListener implements m2.c_2.a_2.a_3 {
    @Override
    public final void a() {
    }
}
