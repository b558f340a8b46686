/*
 * Sends a serialized payload over HttpURLConnection and reports the outcome through the callback.
 * The body is written with a fixed length. The response is read from the input stream on a 2xx
 * status and from the error stream otherwise, and t5_2.zza parses it either into the requested
 * type or into an error string. IOException, JSONException and HttpException are caught and turned
 * into onError messages, so they never leave the method.
 */
package app.auth;

import com.google.android.gms.internal.firebase_auth_api.t5_2;
import com.google.android.gms.internal.firebase_auth_api.u5_2;
import com.google.android.gms.internal.firebase_auth_api.v5_2;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.Charset;

import org.json.JSONException;

public final class JsonHttpClient {

    /**
     * Only 2xx counts: 200 and 299 pass, while 300 and anything higher fail.
     */
    private static final boolean isSuccessCode(int responseCode) {
        return responseCode >= HttpURLConnection.HTTP_OK
                && responseCode < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    public static void sendJsonRequest(String url, u5_2 payload, ResponseCallback callback, Type type, HttpRequestHook hook) {
        try {
            URL requestUrl = new URL(url);
            HttpURLConnection requestConnection = (HttpURLConnection) requestUrl.openConnection();
            requestConnection.setDoOutput(true);

            byte[] outputBytes = payload.zza().getBytes(Charset.defaultCharset());

            int contentLength = outputBytes.length;
            // Fixed-length mode sends exactly this many bytes, so the value must be the encoded
            // byte count, not the character count.
            requestConnection.setFixedLengthStreamingMode(contentLength);
            requestConnection.setRequestProperty("Content-Type", "application/json");
            requestConnection.setConnectTimeout(60000);
            // The hook runs after the defaults are set and before the body is opened, so it can
            // add or override request properties.
            hook.prepare(requestConnection);
            try (OutputStream os = new BufferedOutputStream(requestConnection.getOutputStream(), contentLength)) {
                os.write(outputBytes, 0, contentLength);
            }
            int responseCode = requestConnection.getResponseCode();
            InputStream responseStream;
            if (isSuccessCode(responseCode)) {
                responseStream = requestConnection.getInputStream();
            } else {
                responseStream = requestConnection.getErrorStream();
            }
            StringBuilder contentBuilder = new StringBuilder();
            String line;
            try (BufferedReader responseReader = new BufferedReader(new InputStreamReader(responseStream, "UTF-8"))) {
                // readLine drops line breaks, so a multi-line body is joined without them.
                while ((line = responseReader.readLine()) != null) {
                    contentBuilder.append(line);
                }
            }

            String responseText = contentBuilder.toString();
            v5_2 responseObj;
            if (!isSuccessCode(responseCode)) {
                // On a non-2xx status the body is parsed as a String and passed to onError instead
                // of the typed result.
                callback.onError((String) t5_2.zza(responseText, String.class));
                return;
            }
            responseObj = (v5_2) t5_2.zza(responseText, type);

            callback.onSuccess(responseObj);
        } catch (SocketTimeoutException e) {
            // Timeouts and unknown hosts map to fixed messages; other caught failures pass on
            // their own message, which may be null.
            callback.onError("TIMEOUT");
        } catch (UnknownHostException e) {
            callback.onError("<<Network Error>>");
        } catch (IOException | JSONException | HttpException e) {
            callback.onError(e.getMessage());
        }
    }

}
