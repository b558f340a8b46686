// Stands in for the measurement SDK's shaded protobuf InvalidProtocolBufferException.
package app.measurement;

import java.io.IOException;

public class ProtoParseException extends IOException
{
	public ProtoParseException(String message)
	{
		super(message);
	}
}
