/*
 * IOException for a write into a flat byte array that ran out of space; all three constructors
 * share one fixed message, optionally with an appended explanation and a cause.
 */
package app.measurement;

import java.io.IOException;

public final class CodedOutputOverflowException extends IOException {
  public CodedOutputOverflowException() {
    super(
        "CodedOutputStream was writing to a flat byte array and ran out of space.");
  }

  public CodedOutputOverflowException(String explanation, Throwable cause) {
    // String.valueOf turns a null explanation into "null", so only an empty explanation leaves the
    // message ending in ": " with nothing after it.
    super(String.valueOf(explanation).length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: "
        .concat(String.valueOf(explanation)) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), cause);
  }

  public CodedOutputOverflowException(Throwable cause) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
  }
}
