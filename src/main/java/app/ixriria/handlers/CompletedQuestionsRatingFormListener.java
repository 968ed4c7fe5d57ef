/*
 * Implements a() of interface a_3 with an empty body, so calls return at once.
 */
package app.ixriria.handlers;

public final class CompletedQuestionsRatingFormListener implements m2.c_2.a_2.a_3 {
    @Override
    public final void a() {
    }
}
