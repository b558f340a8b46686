/*
 * Error callback that also receives a typed result on success.
 */
package app.auth;

public interface ResponseCallback<T> extends ErrorCallback {
    @Override
    void onError(String message);

    void onSuccess(T t);
}
