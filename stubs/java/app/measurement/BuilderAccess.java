// Stands in for the marker argument of the measurement SDK's shaded protobuf builders.
package app.measurement;

public final class BuilderAccess
{
}
