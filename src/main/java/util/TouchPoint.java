package util;

/** A touched point of a view, in pixels. */
public class TouchPoint
{
	public int x;
	public int y;

	public TouchPoint(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
