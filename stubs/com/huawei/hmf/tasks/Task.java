// Stand-in for com.huawei.hmf.tasks.Task (Huawei HMS/AGConnect task API, not served by any registry):
// only the members this app calls. A stand-in task is already complete when it is handed out.
package com.huawei.hmf.tasks;

public final class Task<T> {
  private final T result;
  private final Exception exception;

  private Task(T result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public static <T> Task<T> forResult(T result) {
    return new Task<>(result, null);
  }

  public static <T> Task<T> forException(Exception exception) {
    return new Task<>(null, exception);
  }

  public boolean isSuccessful() {
    return exception == null;
  }

  public T getResult() {
    return result;
  }

  public Exception getException() {
    return exception;
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
    if (exception == null) {
      listener.onSuccess(result);
    }
    return this;
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    if (exception != null) {
      listener.onFailure(exception);
    }
    return this;
  }
}
