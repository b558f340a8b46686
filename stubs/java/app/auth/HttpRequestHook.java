// Stands in for the Firebase Auth SDK's REST request hook.
package app.auth;

import java.net.HttpURLConnection;

public interface HttpRequestHook
{
	void prepare(HttpURLConnection connection);
}
