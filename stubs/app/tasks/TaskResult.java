package app.tasks;

/** Stand-in for Google Play services (not rebuilt): a finished Task, with its result or its failure. */
public final class TaskResult<T> {
    private final boolean successful;
    private final T result;
    private final Throwable exception;

    /** a failed task has no result; its exception may be null */
    public TaskResult(boolean successful, T result, Throwable exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return successful;
    }

    /**
     * Never throws, unlike Task.getResult(), which throws RuntimeExecutionException after a
     * failure.
     */
    public T getResult() {
        return result;
    }

    public Throwable getException() {
        return exception;
    }
}
