/*
 * Has no fields or constructor arguments, so any instance is interchangeable with another.
 */
package app.ixriria.handlers;

/**
 * Rating-form callback with no effect; invoking it changes no state.
 */
public final class EditProfileRatingFormListener implements m2.c_2.a_2.a_3 {

    @Override
    public final void a() {

    }
}
