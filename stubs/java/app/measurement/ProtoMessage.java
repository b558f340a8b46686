// Stands in for a message type of the measurement SDK's shaded protobuf.
package app.measurement;

public interface ProtoMessage
{
}
