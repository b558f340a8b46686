/*
 * Keeps at most one server thread, one outgoing attempt and one live connection, all under the
 * manager's lock. Both kinds of thread report through connected or connectFailed, which decide
 * whether a socket becomes the Connection. A Connection thread reads length-prefixed messages and
 * forwards them to a receiver handler, and getGameConnection hands that Connection to callers for
 * sending. destroy stops the server, then drops the attempt and the connection.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.util.Log;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.UUID;

import app.game.core.GameConnection;

/**
 * Opens the RFCOMM link to the opponent: a server accepting one incoming connection at a time and
 * outgoing connections to a chosen device. The handler gets what 0 for an incoming connection,
 * 1 for a successful outgoing one and 2 for a failed one.
 */
public class BluetoothConnectionManager
{
	/**
	 * The bytes of this text are delivered like a received message when reading fails without a
	 * cancel, so a receiver can tell a lost link only by this text.
	 */
	private static final String CONNECTION_ERROR = "<!> CONNECTION_ERROR";

	private final String m_sName;
	private final UUID m_uuid;
	private final BluetoothAdapter m_adapter;
	private final Handler m_handler;

	private ServerThread m_serverThread;
	private ConnectThread m_connectThread;
	private Connection m_connection;

	public BluetoothConnectionManager(String sName, String sUUID, BluetoothAdapter adapter, Handler handler)
	{
		m_sName = sName;
		m_uuid = UUID.fromString(sUUID);
		m_adapter = adapter;
		m_handler = handler;
	}

	public synchronized GameConnection getGameConnection()
	{
		return m_connection;
	}

	public synchronized void enableServer()
	{
		// A second call while a server thread exists does nothing.
		if (m_serverThread != null)
			return;
		try
		{
			m_serverThread = new ServerThread(m_adapter.listenUsingRfcommWithServiceRecord(m_sName, m_uuid));
			m_serverThread.start();
		}
		catch (IOException e)
		{
			// On failure m_serverThread stays null, so a later call tries to listen again.
			Log.e("BluetoothConnection", "cannot listen", e);
		}
	}

	public synchronized void disableServer()
	{
		if (m_serverThread != null)
		{
			m_serverThread.cancel();
			m_serverThread = null;
		}
	}

	public synchronized void connect(BluetoothDevice device)
	{
		// The old attempt's later connected or connectFailed calls are ignored, because that
		// thread is no longer m_connectThread.
		if (m_connectThread != null)
			m_connectThread.cancel();
		m_connectThread = new ConnectThread(device);
		m_connectThread.start();
	}

	public synchronized void cancelGameConnection()
	{
		if (m_connectThread != null)
		{
			m_connectThread.cancel();
			m_connectThread = null;
		}
		if (m_connection != null)
		{
			m_connection.cancel();
			m_connection = null;
		}
	}

	public void destroy()
	{
		disableServer();
		cancelGameConnection();
	}

	/**
	 * An incoming socket is refused while a connection exists; an outgoing one counts only if its
	 * attempt was not cancelled, and it replaces any connection.
	 */
	private synchronized void connected(BluetoothSocket socket, int what, Thread from)
	{
		// Example: an outgoing socket from a thread that connect replaced, or that
		// cancelGameConnection cleared, fails the from != m_connectThread test and is closed.
		if (what == 0 ? m_connection != null : from != m_connectThread)
		{
			close(socket);
			return;
		}
		if (what == 1)
		{
			m_connectThread = null;
			if (m_connection != null)
				m_connection.cancel();
		}
		m_connection = new Connection(socket);
		m_connection.start();
		// The message is sent after m_connection is set and started, so getGameConnection returns
		// it by the time the handler sees the message.
		m_handler.obtainMessage(what).sendToTarget();
	}

	private synchronized void connectFailed(Thread from)
	{
		if (from == m_connectThread)
		{
			m_connectThread = null;
			m_handler.obtainMessage(2).sendToTarget();
		}
	}

	private static void close(Closeable closeable)
	{
		try
		{
			if (closeable != null)
				closeable.close();
		}
		catch (IOException e)
		{
		}
	}

	private class ServerThread extends Thread
	{
		private final BluetoothServerSocket m_serverSocket;

		ServerThread(BluetoothServerSocket serverSocket)
		{
			m_serverSocket = serverSocket;
		}

		@Override
		public void run()
		{
			try
			{
				// Accepting goes on after each connection, so a later incoming socket reaches
				// connected and is closed there while a connection exists.
				while (true)
					connected(m_serverSocket.accept(), 0, this);
			}
			catch (IOException e)
			{
				// closed by disableServer
			}
		}

		void cancel()
		{
			close(m_serverSocket);
			interrupt();
		}
	}

	private class ConnectThread extends Thread
	{
		private final BluetoothDevice m_device;
		private volatile BluetoothSocket m_socket;

		ConnectThread(BluetoothDevice device)
		{
			m_device = device;
		}

		@Override
		public void run()
		{
			m_adapter.cancelDiscovery();
			try
			{
				// m_socket is volatile so cancel on another thread sees this socket and can close
				// it, which ends the blocking connect with an IOException.
				m_socket = m_device.createRfcommSocketToServiceRecord(m_uuid);
				m_socket.connect();
			}
			catch (IOException e)
			{
				// m_socket is still null if creating it failed; close ignores null.
				close(m_socket);
				connectFailed(this);
				return;
			}
			connected(m_socket, 1, this);
		}

		void cancel()
		{
			close(m_socket);
			interrupt();
		}
	}

	/**
	 * Frames each message with a 4-byte length. Messages that arrive before a receiver handler is
	 * set are kept and handed to it when it is set.
	 */
	private class Connection extends Thread implements GameConnection
	{
		private final BluetoothSocket m_socket;
		private final ArrayList<byte[]> m_pending = new ArrayList<byte[]>();
		private Handler m_receiver;
		private int m_nWhat;
		private volatile boolean m_bCancelled = false;

		Connection(BluetoothSocket socket)
		{
			m_socket = socket;
		}

		@Override
		public void run()
		{
			try
			{
				DataInputStream in = new DataInputStream(m_socket.getInputStream());
				while (true)
				{
					// Each frame is a 4-byte big-endian length and then that many bytes, as
					// sendMessage writes them with ByteBuffer's default order.
					byte[] message = new byte[in.readInt()];
					in.readFully(message);
					received(message);
				}
			}
			catch (IOException e)
			{
				// A read that fails after cancel is expected and is reported to no one.
				if (!m_bCancelled)
					received(CONNECTION_ERROR.getBytes());
			}
		}

		private synchronized void received(byte[] message)
		{
			if (m_receiver == null)
				m_pending.add(message);
			else
				m_receiver.obtainMessage(m_nWhat, message).sendToTarget();
		}

		@Override
		public synchronized void setReceiverHandler(Handler handler, int what)
		{
			m_receiver = handler;
			m_nWhat = what;
			if (handler == null)
				return;
			// received and this method share the lock, so pending messages go out in arrival order
			// and no new message slips in between.
			for (byte[] message : m_pending)
				handler.obtainMessage(what, message).sendToTarget();
			m_pending.clear();
		}

		@Override
		public void sendMessage(String message)
		{
			byte[] bytes = message.getBytes();
			try
			{
				OutputStream out = m_socket.getOutputStream();
				// Locking on the stream keeps frames sent from two threads from interleaving.
				synchronized (out)
				{
					// Example: "hi" is written as 00 00 00 02 followed by its two bytes.
					out.write(ByteBuffer.allocate(4 + bytes.length).putInt(bytes.length).put(bytes).array());
					out.flush();
				}
			}
			catch (IOException e)
			{
				Log.e("BluetoothConnection", "cannot send", e);
			}
		}

		@Override
		public Object getRemoteDevice()
		{
			return m_socket.getRemoteDevice();
		}

		void cancel()
		{
			m_bCancelled = true;
			close(m_socket);
			interrupt();
		}
	}
}
