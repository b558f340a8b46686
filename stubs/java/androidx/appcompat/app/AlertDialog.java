// Stands in for androidx.appcompat.app.AlertDialog: a framework AlertDialog, built from the Builder's choices.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * This stub extends the framework AlertDialog; the androidx class extends AppCompatDialog, so here
 * dialogs get the framework's look and layout.
 */
public class AlertDialog extends android.app.AlertDialog
{
	protected AlertDialog(Context context)
	{
		super(context);
	}

	public static class Builder
	{
		private final Context m_context;
		private CharSequence m_title, m_message;
		private View m_view;
		private final CharSequence[] m_buttonTexts = new CharSequence[3];
		private final DialogInterface.OnClickListener[] m_buttonListeners = new DialogInterface.OnClickListener[3];
		private boolean m_cancelable = true;
		private DialogInterface.OnCancelListener m_onCancelListener;

		public Builder(Context context)
		{
			m_context = context;
		}

		public Builder setTitle(int titleId)
		{
			return setTitle(m_context.getText(titleId));
		}

		public Builder setTitle(CharSequence title)
		{
			m_title = title;
			return this;
		}

		public Builder setMessage(int messageId)
		{
			return setMessage(m_context.getText(messageId));
		}

		public Builder setMessage(CharSequence message)
		{
			m_message = message;
			return this;
		}

		public Builder setView(View view)
		{
			m_view = view;
			return this;
		}

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener)
		{
			return setPositiveButton(m_context.getText(textId), listener);
		}

		public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			return setButton(0, text, listener);
		}

		public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener)
		{
			return setNegativeButton(m_context.getText(textId), listener);
		}

		public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			return setButton(1, text, listener);
		}

		public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener)
		{
			return setNeutralButton(m_context.getText(textId), listener);
		}

		public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener)
		{
			return setButton(2, text, listener);
		}

		private Builder setButton(int index, CharSequence text, DialogInterface.OnClickListener listener)
		{
			m_buttonTexts[index] = text;
			m_buttonListeners[index] = listener;
			return this;
		}

		public Builder setCancelable(boolean cancelable)
		{
			m_cancelable = cancelable;
			return this;
		}

		public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener)
		{
			m_onCancelListener = onCancelListener;
			return this;
		}

		public AlertDialog create()
		{
			AlertDialog dialog = new AlertDialog(m_context);
			if (m_title != null)
				dialog.setTitle(m_title);
			if (m_message != null)
				dialog.setMessage(m_message);
			if (m_view != null)
				dialog.setView(m_view);
			int[] which = { BUTTON_POSITIVE, BUTTON_NEGATIVE, BUTTON_NEUTRAL };
			for (int i = 0; i < 3; i++)
				if (m_buttonTexts[i] != null)
					dialog.setButton(which[i], m_buttonTexts[i], m_buttonListeners[i]);
			dialog.setCancelable(m_cancelable);
			dialog.setCanceledOnTouchOutside(m_cancelable);
			dialog.setOnCancelListener(m_onCancelListener);
			return dialog;
		}

		public AlertDialog show()
		{
			AlertDialog dialog = create();
			dialog.show();
			return dialog;
		}
	}
}
