/*
 * Combines several MessageInfoFactory instances and answers by delegation. A class counts as
 * supported if either of the first two factories supports it, and messageInfoFor uses the first of
 * those two that supports it.
 */
package app.auth;

public final class CompositeMessageInfoFactory implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory... factories) {
        this.factories = factories;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        MessageInfoFactory[] factories = this.factories;
        // Only indices 0 and 1 are visited, so the varargs array needs at least two entries.
        for (int i = 0; i < 2; i++) {
            if (factories[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfo messageInfoFor(Class<?> cls) {
        MessageInfoFactory[] factories = this.factories;
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory factory = factories[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        String name = cls.getName();
        throw new UnsupportedOperationException(name.length() != 0 ? "No factory is available for message type: ".concat(name) : new String("No factory is available for message type: "));
    }
}
