/*
 * Task failure listener that logs each failure as a warning, with the tag and message given at
 * construction plus the exception.
 */
package app.util;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public class LogFailureListener implements OnFailureListener {
  private String mTag;
  private String mMessage;

  public LogFailureListener(String tag, String message) {
    mTag = tag;
    mMessage = message;
  }

  @Override
  public void onFailure(Exception e) {
    Log.w(mTag, mMessage, e);
  }
}
