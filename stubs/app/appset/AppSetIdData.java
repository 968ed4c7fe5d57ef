package app.appset;

/** Stand-in for Google Play services (not rebuilt): its AppSetIdInfo; id = getId(). */
public final class AppSetIdData {
    /**
     * Holds only the id; the real AppSetIdInfo also reports a scope through getScope().
     */
    public final String id;

    public AppSetIdData(String id) {
        this.id = id;
    }
}
