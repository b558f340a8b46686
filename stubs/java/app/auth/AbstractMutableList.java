// Stands in for the shaded protobuf AbstractProtobufList (auth and measurement copies).
package app.auth;

import java.util.AbstractList;

public abstract class AbstractMutableList<E> extends AbstractList<E> implements MutableList<E>
{
	private boolean mutable = true;

	public void ensureIsMutable()
	{
		if (!mutable)
			throw new UnsupportedOperationException();
	}

	public void makeImmutable()
	{
		mutable = false;
	}

	public boolean isMutable()
	{
		return mutable;
	}
}
