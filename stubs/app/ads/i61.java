package app.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): its set factory. */
public final class i61 implements j61<Set<Object>> {
    /** read by AdComponent.java */
    static int c;
    private final List<?> singles;
    private final List<?> sets;

    /** singles: providers of one value each; sets: providers of a collection each */
    public i61(List<?> singles, List<?> sets) {
        this.singles = new ArrayList<>(singles);
        this.sets = new ArrayList<>(sets);
    }

    /** a new set of the single values followed by the contents of the collections */
    @Override
    public Set<Object> get() {
        Set<Object> values = new LinkedHashSet<>();
        for (Object p : singles) {
            values.add(((j61<?>) p).get());
        }
        for (Object p : sets) {
            values.addAll((Collection<?>) ((j61<?>) p).get());
        }
        return values;
    }
}
