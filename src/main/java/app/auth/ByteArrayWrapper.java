/*
 * Gives a byte array value semantics: the constructor copies the input, and equality, hashing and
 * ordering all compare contents, so wrappers behave as map keys or sorted-set elements.
 */
package app.auth;

import java.util.Arrays;

public final class ByteArrayWrapper implements Comparable<ByteArrayWrapper> {
    public final byte[] bytes;

    public ByteArrayWrapper(byte[] bytes) {
        this.bytes = Arrays.copyOf(bytes, bytes.length);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ByteArrayWrapper)) {
            return false;
        }
        return Arrays.equals(this.bytes, ((ByteArrayWrapper) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public String toString() {
        return ByteFormatter.format(this.bytes);
    }

    @Override
    public int compareTo(ByteArrayWrapper other) {
        // Orders by length first, then by the first differing byte compared as a signed value. For
        // example {1} sorts before {0, 0}, and {(byte) 0x80}, which is -128, sorts before {0}.
        if (this.bytes.length != other.bytes.length) {
            return this.bytes.length - other.bytes.length;
        }
        for (int i = 0; i < this.bytes.length; i++) {
            if (this.bytes[i] != other.bytes[i]) {
                return this.bytes[i] - other.bytes[i];
            }
        }
        return 0;
    }
}
