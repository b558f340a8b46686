/*
 * IllegalArgumentException whose message, built by StringFormatter.format, gives the surrogate's
 * index and the input length.
 */
package app.auth;

import app.common.StringFormatter;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringFormatter.format(54, "Unpaired surrogate at index ", index, " of ", length));
    }
}
