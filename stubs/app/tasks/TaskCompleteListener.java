package app.tasks;

/** Stand-in for Google Play services (not rebuilt): its OnCompleteListener. */
public interface TaskCompleteListener<T> {
    void onComplete(TaskResult<T> task);
}
