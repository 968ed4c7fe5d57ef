package app.tasks;

/** Stand-in for Google Play services (not rebuilt): a finished Task, with its result or its failure. */
public final class TaskResult<T> {
    private final boolean successful;
    private final T result;
    private final Throwable exception;

    private TaskResult(boolean successful, T result, Throwable exception) {
        this.successful = successful;
        this.result = result;
        this.exception = exception;
    }

    public static <T> TaskResult<T> succeeded(T result) {
        return new TaskResult<>(true, result, null);
    }

    /** a failed task; exception may be null */
    public static <T> TaskResult<T> failed(Throwable exception) {
        return new TaskResult<>(false, null, exception);
    }

    public boolean isSuccessful() {
        return successful;
    }

    public T getResult() {
        return result;
    }

    public Throwable getException() {
        return exception;
    }
}
