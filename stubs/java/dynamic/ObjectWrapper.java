// Stands in for Play services' ObjectWrapper, which the decompiled files also name wrapper.ObjectWrapper.
package dynamic;

public class ObjectWrapper
{
	public static ObjectWrapper wrap(Object object)
	{
		return null;
	}
}
