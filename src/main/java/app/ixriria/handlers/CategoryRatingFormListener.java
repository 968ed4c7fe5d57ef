/*
 * Holds no state, so one instance can serve any number of callers.
 */
package app.ixriria.handlers;

import m2.c_2;

/**
 * Empty implementation, so calling a() has no effect at all.
 */
public final class CategoryRatingFormListener implements c_2.a_2.a_3 {
    @Override
    public final void a() {

    }
}
