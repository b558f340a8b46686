package app.auth;

/**
 * Supports no class. isSupported is always false, so messageInfoFor should never be reached, and it
 * throws if it is.
 */
public final class EmptyMessageInfoFactory implements MessageInfoFactory {
    public EmptyMessageInfoFactory() {
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return false;
    }
}
