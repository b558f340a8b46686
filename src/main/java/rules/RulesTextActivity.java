/*
 * Renders the HTML that a subclass returns from getTextToShow, through Html.fromHtml, into a
 * padded TextView inside a ScrollView, so long text scrolls.
 */
package rules;

import android.os.Bundle;
import android.text.Html;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the HTML of getTextToShow in a scrolling text view.
 */
public abstract class RulesTextActivity extends AppCompatActivity
{
	public abstract String getTextToShow();

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 16 dp in pixels, truncated by the cast: a density of 1.5 gives 24.
		int padding = (int) (16 * getResources().getDisplayMetrics().density);
		TextView textView = new TextView(this);
		textView.setPadding(padding, padding, padding, padding);
		textView.setText(Html.fromHtml(getTextToShow()));
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(textView);
		setContentView(scrollView);
	}
}
