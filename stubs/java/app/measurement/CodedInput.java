// Stands in for the measurement SDK's shaded protobuf CodedInputStream.
package app.measurement;

public abstract class CodedInput
{
	public CodedInput(Object unused)
	{
	}
}
