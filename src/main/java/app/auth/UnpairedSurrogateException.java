package app.auth;

import safeparcel.StringFormatter;

/**
 * Extends IllegalArgumentException, so handlers for that type also catch this.
 */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(StringFormatter.build(54, "Unpaired surrogate at index ", index, " of ", length));
    }
}
