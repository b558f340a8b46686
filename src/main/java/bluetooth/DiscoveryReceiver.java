/*
 * Feeds a device list from Bluetooth broadcasts. Found devices and UUID results reach addDevice,
 * which skips nulls and duplicates, appends, and asks the listener to refresh. Discovery start and
 * finish broadcasts disable and re-enable the refresh button. The list is held by reference, not
 * copied, so the caller sees each addition.
 */
package bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * Adds the devices that discovery finds, or whose services include the game's UUID, to the list,
 * and hides the refresh button while discovery runs.
 */
public class DiscoveryReceiver extends BroadcastReceiver
{
	public interface DiscoveryListener
	{
		void enableRefreshButton(boolean enable);
		void refreshDevicesList();
	}

	private final ParcelUuid m_uuid;
	private final List<WrappedDevice> m_lDevices;
	private final DiscoveryListener m_listener;

	public DiscoveryReceiver(UUID uuid, List<WrappedDevice> lDevices, DiscoveryListener listener)
	{
		// Wrapped as a ParcelUuid because EXTRA_UUID carries ParcelUuid values, and contains
		// matches them by equals.
		m_uuid = new ParcelUuid(uuid);
		m_lDevices = lDevices;
		m_listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

		if (BluetoothDevice.ACTION_FOUND.equals(action))
		{
			addDevice(device);
		}
		else if (BluetoothDevice.ACTION_UUID.equals(action))
		{
			Parcelable[] uuids = intent.getParcelableArrayExtra(BluetoothDevice.EXTRA_UUID);
			// Adds the device only when its reported services include the game's UUID; a null
			// array adds nothing.
			if (uuids != null && Arrays.asList(uuids).contains(m_uuid))
				addDevice(device);
		}
		else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action))
		{
			m_listener.enableRefreshButton(false);
		}
		else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action))
		{
			m_listener.enableRefreshButton(true);
		}
	}

	private void addDevice(BluetoothDevice device)
	{
		if (device == null)
			return;
		// BluetoothDevice equality goes by address, so a device reported by both broadcasts is
		// listed once.
		for (WrappedDevice wrapped : m_lDevices)
			if (wrapped.device.equals(device))
				return;
		m_lDevices.add(new WrappedDevice(device));
		m_listener.refreshDevicesList();
	}
}
