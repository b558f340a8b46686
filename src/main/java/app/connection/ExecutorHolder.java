/*
 * Holds one executor shared by every caller, created at class load with argument 2, threads named
 * GAC_Executor and default priority.
 */
package app.connection;

import java.util.concurrent.ExecutorService;

import gmsbase.ExecutorFactories;
import gmsbase.ExecutorPriority;
import threads.NamedThreadFactory;

public final class ExecutorHolder {
    private static final ExecutorService executor = ExecutorFactories.getInstance().createExecutor(2, new NamedThreadFactory("GAC_Executor"), ExecutorPriority.DEFAULT);

    public static ExecutorService getExecutor() {
        return executor;
    }
}
