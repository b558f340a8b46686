// Stands in for Play services' LifecycleCallback.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.os.Bundle;

public class LifecycleCallback
{
	public final LifecycleFragment mLifecycleFragment;

	protected LifecycleCallback(LifecycleFragment fragment)
	{
		mLifecycleFragment = fragment;
	}

	/**
	 * Always null here, not the fragment's host activity.
	 */
	public Activity getActivity()
	{
		return null;
	}

	public void onCreate(Bundle savedInstanceState)
	{
	}

	public void onStart()
	{
	}

	public void onResume()
	{
	}

	public void onStop()
	{
	}

	public void onDestroy()
	{
	}
}
