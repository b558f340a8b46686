package app.expand;

/**
 * Lets callers query an expanded state and set it, with setExpanded returning a boolean.
 */
public interface Expandable {
    boolean isExpanded();
    boolean setExpanded(boolean expanded);
}
