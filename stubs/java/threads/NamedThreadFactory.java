// Stands in for Play services' NamedThreadFactory.
package threads;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory
{
	private final String m_name;

	public NamedThreadFactory(String name)
	{
		m_name = name;
	}

	public Thread newThread(Runnable r)
	{
		return new Thread(r, m_name);
	}
}
