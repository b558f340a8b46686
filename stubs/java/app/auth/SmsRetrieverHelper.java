// Stands in for the Firebase Auth SDK's SMS retriever helper.
package app.auth;

import com.google.android.gms.common.logging.Logger;

public final class SmsRetrieverHelper
{
	public static final Logger logger = new Logger();
}
