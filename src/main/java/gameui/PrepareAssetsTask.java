/*
 * Subclasses give the file names, the asset folder and the ids of the loading views. alreadyCopied
 * checks that each file exists, and execute copies them on a new thread. execute shows the views,
 * hides them afterwards through runOnUiThread, and then sends message 0, even when some copies
 * failed.
 */
package gameui;

import android.os.Handler;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import app.game.ui.GameActivity;

/**
 * Copies the asset files a game needs from assets/<assetsPath> into the app's files folder, once,
 * on a thread of its own, showing the loading views meanwhile. When done it messages the handler.
 */
public abstract class PrepareAssetsTask
{
	private Handler m_handler;

	/** Names of the files under assetsPath(), or null. */
	public abstract List<String> getFilesToCopy();
	public abstract int[] getLoadingResIds();
	public abstract String assetsPath();

	public void setHandler(Handler handler)
	{
		m_handler = handler;
	}

	public boolean alreadyCopied()
	{
		GameActivity activity = GameActivity.instance();
		List<String> files = getFilesToCopy();
		// With no activity or no file list there is nothing to copy, so this reports true.
		if (activity == null || files == null)
			return true;
		for (String name : files)
			if (!new File(activity.getFilesDir(), name).exists())
				return false;
		return true;
	}

	public void execute()
	{
		showLoading(View.VISIBLE);
		new Thread(() -> {
			GameActivity activity = GameActivity.instance();
			List<String> files = getFilesToCopy();
			if (activity != null && files != null)
				for (String name : files)
					copy(activity, name);
			// The views are hidden even after a failed copy; failures show only through
			// traceException.
			showLoading(View.GONE);
			if (m_handler != null)
				m_handler.sendEmptyMessage(0);
		}).start();
	}

	private void copy(GameActivity activity, String name)
	{
		File target = new File(activity.getFilesDir(), name);
		// Data goes to a .part file that becomes the target only after a full copy, so
		// alreadyCopied never counts a half-written file.
		File part = new File(activity.getFilesDir(), name + ".part");
		// The name is appended to assetsPath() with no separator, so a folder path needs its
		// trailing slash.
		try (InputStream in = activity.getAssets().open(assetsPath() + name);
			 OutputStream out = new FileOutputStream(part))
		{
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
		}
		catch (IOException e)
		{
			activity.traceException(e, false, "PrepareAssetsTask - copying " + name);
			part.delete();
			return;
		}
		part.renameTo(target);
	}

	private void showLoading(int visibility)
	{
		GameActivity activity = GameActivity.instance();
		int[] ids = getLoadingResIds();
		if (activity == null || ids == null)
			return;
		// Views may be changed only on the UI thread, and showLoading runs on both the caller's
		// thread and the worker.
		activity.runOnUiThread(() -> {
			for (int id : ids)
			{
				View view = activity.findViewById(id);
				if (view != null)
					view.setVisibility(visibility);
			}
		});
	}
}
