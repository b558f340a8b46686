/*
 * Boolean switch that flag classes such as SyntheticDataFlag implement.
 */
package app.measurement;

public interface Flag {
    boolean isEnabled();
}
