// Stands in for the measurement SDK's shaded protobuf BooleanList interface.
package app.measurement;

public interface PrimitiveCollection
{
}
