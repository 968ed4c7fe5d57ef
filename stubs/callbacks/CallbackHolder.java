package callbacks;

/** Adapter: the readable names of the rating dialog's listener, m2.c_2.a_2.a_3. */
public interface CallbackHolder {

    interface Listeners {

        /** The same listener: a() is onAction(), so an ActionListener fits the builder's o. */
        interface ActionListener extends m2.c_2.a_2.a_3 {
            void onAction();

            @Override
            default void a() {
                onAction();
            }
        }
    }
}
