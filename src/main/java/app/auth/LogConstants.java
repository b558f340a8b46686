/*
 * Holds one int constant, NONE, set to 0 when the class initializes.
 */
package app.auth;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int NONE;

    static {
        NONE = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
