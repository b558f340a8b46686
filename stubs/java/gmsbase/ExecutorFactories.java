// Stands in for Play services' executor factory (obfuscated).
package gmsbase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ExecutorFactories
{
	private static final ExecutorFactories s_instance = new ExecutorFactories();

	public static ExecutorFactories getInstance()
	{
		return s_instance;
	}

	public ExecutorService createExecutor(int threads, ThreadFactory threadFactory, ExecutorPriority priority)
	{
		return Executors.newFixedThreadPool(threads, threadFactory);
	}
}
