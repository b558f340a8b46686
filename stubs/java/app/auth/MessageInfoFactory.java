// Stands in for protobuf's MessageInfoFactory in the Firebase Auth SDK.
package app.auth;

public interface MessageInfoFactory
{
	boolean isSupported(Class<?> messageType);

	default KeyInfo messageInfoFor(Class<?> messageType)
	{
		return null;
	}

	default KeyInfo createFactory(Class<?> messageType)
	{
		return null;
	}
}
