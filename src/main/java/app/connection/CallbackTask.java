/*
 * Base for a unit of deferred work whose single execute method subclasses implement.
 */
package app.connection;

public abstract class CallbackTask {
    public abstract void execute();
}
