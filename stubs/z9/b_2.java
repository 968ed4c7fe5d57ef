package z9;

/** Stand-in for the Open Measurement-like SDK internals that web/loader uses (not rebuilt): holds the interface a_2 that AdController implements. */
public final class b_2 {
    private b_2() {
    }

    /** declares nothing the code calls */
    public interface a_2 {
    }
}
