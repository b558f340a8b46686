// Stands in for the measurement SDK's shaded protobuf GeneratedMessageLite.ExtendableMessage.
package app.measurement;

public abstract class ExtendableMessage
{
}
