package app.util;

import android.util.Log;

import app.tasks.FailureListener;

public class LogFailureListener implements FailureListener {
  private String mTag;
  private String mMessage;

  public LogFailureListener(String tag, String message) {
    mTag = tag;
    mMessage = message;
  }

  @Override
  public void onFailure(Exception e) {
    // Logs at warning level with the fixed tag and message, plus the exception's stack trace.
    Log.w(mTag, mMessage, e);
  }
}
