/*
 * Checked IOException for a flat byte array running out of space; every constructor uses the same
 * fixed message, and the two-argument one appends ": " and the explanation, shown as "null" when
 * it is null.
 */
package app.auth;

import java.io.IOException;

public final class CodedOutputOverflowException extends IOException {
    public CodedOutputOverflowException() {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.");
    }

    public CodedOutputOverflowException(String explanation, Throwable throwable) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(explanation)), throwable);
    }

    public CodedOutputOverflowException(Throwable throwable) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", throwable);
    }
}
