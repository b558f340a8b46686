// Stands in for protobuf's MessageInfoFactory in the Firebase Auth SDK.
package app.auth;

public interface MessageInfoFactory
{
	boolean isSupported(Class<?> messageType);

	MessageInfo messageInfoFor(Class<?> messageType);
}
