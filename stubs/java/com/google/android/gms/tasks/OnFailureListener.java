// Stands in for Play services' OnFailureListener, which the decompiled files also name tasks.OnFailureListener and app.tasks.FailureListener.
package com.google.android.gms.tasks;

public interface OnFailureListener
{
	void onFailure(Exception e);
}
