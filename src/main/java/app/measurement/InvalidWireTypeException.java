/*
 * Parse error whose message is always the fixed wire-type text, whatever argument is passed.
 */
package app.measurement;

public final class InvalidWireTypeException extends ProtoParseException {
    public InvalidWireTypeException(String message) {
        super("Protocol message tag had invalid wire type.");
    }
}
