/*
 * Immutable pairing of a name with an integer index, both set once by the constructor.
 */
package app.auth;

public final class IndexedName {
    public final int index;
    public final String name;

    public IndexedName(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
