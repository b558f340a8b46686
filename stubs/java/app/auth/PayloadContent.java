// Stands in for the Firebase Auth SDK's payload type.
package app.auth;

public interface PayloadContent
{
}
