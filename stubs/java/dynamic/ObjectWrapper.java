// Stands in for Play services' ObjectWrapper.
package dynamic;

public class ObjectWrapper
{
	public static ObjectWrapper wrap(Object object)
	{
		return null;
	}
}
