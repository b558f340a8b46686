// Stands in for the ads-identifier library's base binder proxy (obfuscated).
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase implements IInterface
{
	private final IBinder m_remote;

	protected RemoteProxyBase(IBinder remote, String descriptor)
	{
		m_remote = remote;
	}

	public IBinder asBinder()
	{
		return m_remote;
	}

	/**
	 * Gives null here, unlike the library, which writes the interface token.
	 */
	protected Parcel obtainAndWriteInterfaceToken()
	{
		return null;
	}

	protected Parcel transactAndReadException(int code, Parcel data) throws RemoteException
	{
		return null;
	}
}
