// Stands in for the Firebase Auth SDK's REST call exception.
package app.auth;

public class HttpException extends RuntimeException
{
}
