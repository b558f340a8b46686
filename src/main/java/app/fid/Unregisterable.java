package app.fid;

/**
 * Single-method interface for objects that can be told to unregister.
 */
public interface Unregisterable {
    void unregister();
}
