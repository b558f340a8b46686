// Stands in for the Firebase Auth SDK's executor factory.
package app.auth;

import java.util.concurrent.ExecutorService;

public interface ExecutorFactory
{
	ExecutorService newExecutor(int priority);
}
