package animation;

/** Blends two positions for the move animation. */
public final class Interpolator
{
	private Interpolator() {}

	/**
	 * (total - weight) * from + weightedTo, where weightedTo is the target already multiplied by
	 * weight: with total 1 this goes from "from" at weight 0 to the target at weight 1.
	 */
	public static float interpolate(float total, float weight, float from, float weightedTo)
	{
		return (total - weight) * from + weightedTo;
	}
}
