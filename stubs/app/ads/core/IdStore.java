package app.ads.core;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the ad SDK's internals that app/ads/core uses (not rebuilt): the ids in use and the cache that holds them. */
public final class IdStore {
    public final List<Integer> ids = new ArrayList<>();
    public final IdCache idCache = new IdCache();

    /** The ids held; release lets one go. */
    public static final class IdCache {
        public final Set<Integer> held = new HashSet<>();

        public void release(int id) {
            held.remove(id);
        }
    }
}
