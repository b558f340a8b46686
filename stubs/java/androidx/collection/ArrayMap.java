// Stands in for androidx.collection's ArrayMap.
package androidx.collection;

import java.util.HashMap;

public class ArrayMap<K, V> extends HashMap<K, V>
{
	public ArrayMap()
	{
	}

	public ArrayMap(int capacity)
	{
		super(capacity);
	}
}
