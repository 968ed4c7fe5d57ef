/*
 * Lazily created shared instance that holds a cacheStore and a network object. Its requests and
 * listener fields start null and progress starts at 0.
 */
package web.loader;

import o5.r3_2;

public final class AdController implements w9.a_2, z9.b_2.a_2 {
    public static AdController instance;
    public final a0.a_2 cacheStore;
    public final r3_2 network;
    public PendingRequests requests;
    public w9.b_2 listener;
    public float progress = 0.0f;

    public AdController(a0.a_2 cacheStore, r3_2 network) {
        this.cacheStore = cacheStore;
        this.network = network;
    }

    public static AdController getInstance() {
        // The first call builds a new r3_2 and a new a0.a_2 for the instance, and later calls
        // return that same object.
        if (instance == null) {
            r3_2 network = new r3_2();
            a0.a_2 cacheStore = new a0.a_2();

            instance = new AdController(cacheStore, network);
        }

        return instance;
    }
}
