package app.game.core;

import android.os.Handler;

/**
 * A link to the opponent's device. Each message received reaches the receiver handler whole, as a
 * byte[] in Message.obj.
 */
public interface GameConnection
{
	void sendMessage(String message);
	void setReceiverHandler(Handler handler, int what);
	Object getRemoteDevice();
}
