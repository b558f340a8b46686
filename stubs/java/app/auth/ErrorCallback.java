// Stands in for the Firebase Auth SDK's error callback.
package app.auth;

public interface ErrorCallback
{
	void onError(String message);
}
