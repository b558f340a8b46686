/*
 * Holds InputFilter implementations for Android text fields; its one filter checks the text an
 * edit would produce against an integer range.
 */
package app.text;

import android.text.InputFilter;
import android.text.Spanned;

public class InputFilters
{
	/**
	 * Rejects an edit that leaves a number outside [min, max]; an empty field is allowed.
	 */
	public static class NumberRangeFilter implements InputFilter
	{
		private final int m_nMin;
		private final int m_nMax;

		public NumberRangeFilter(int nMin, int nMax)
		{
			m_nMin = nMin;
			m_nMax = nMax;
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			// This is the text as it would be after the edit. Example: with dest "12" and "3"
			// typed at the end, result is "123".
			String result = "" + dest.subSequence(0, dstart) + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
			if (result.isEmpty())
				return null;
			try
			{
				int value = Integer.parseInt(result);
				if (value >= m_nMin && value <= m_nMax)
					return null;
			}
			catch (NumberFormatException e)
			{
			}
			// Returning the replaced span of dest undoes the edit and keeps the field as it was.
			return dest.subSequence(dstart, dend);
		}
	}
}
