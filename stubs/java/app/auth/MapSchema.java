// Stands in for protobuf's MapFieldSchema in the Firebase Auth SDK.
package app.auth;

public class MapSchema
{
}
