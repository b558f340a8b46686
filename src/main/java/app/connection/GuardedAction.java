/*
 * Work paired with a Guard; StateHandler runs perform only while that guard is current.
 */
package app.connection;

public abstract class GuardedAction {
    public final Guard guard;

    public GuardedAction(Guard guard) {
        this.guard = guard;
    }

    public abstract void perform();
}
