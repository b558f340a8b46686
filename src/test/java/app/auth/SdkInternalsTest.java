package app.auth;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** The SDK internals that do work of their own, without the SDKs behind them. */
public class SdkInternalsTest
{
	@Test
	public void aByteStringCopiesFromAndToTheGivenOffsets()
	{
		byte[] target = new byte[4];
		new BoundedByteString(new byte[] { 1, 2, 3, 4 }, 4).zze(target, 1, 2, 2);
		assertArrayEquals(new byte[] { 0, 0, 2, 3 }, target);
	}
}
