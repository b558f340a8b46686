// Stands in for the Firebase Auth SDK's phone verification request.
package authinternal;

public class PhoneVerificationRequest
{
}
