package a9;

import app.ads.i61;

import java.util.List;

/** Stand-in for the ad SDK's internal types that app/ads/AdComponent.java uses (not rebuilt): its set-factory builder. */
public final class c_2 {
    /** adds provider to list, then builds the set factory over singles and sets */
    public static i61 f(List<Object> list, Object provider, List<?> singles, List<?> sets) {
        list.add(provider);
        return new i61(singles, sets);
    }
}
