/*
 * Holds a position, a limit that starts at Integer.MAX_VALUE, and a last tag that starts at zero.
 */
package app.measurement;

public final class CodedInputBuffer extends CodedInput {
    public int position;
    public int limit;
    public int lastTag;

    public CodedInputBuffer(byte[] bytes) {
        super(null);
        this.limit = Integer.MAX_VALUE;
        this.lastTag = 0;
    }
}
