package bluetooth;

import android.bluetooth.BluetoothDevice;

/**
 * A found device as a row of the devices list: its name and address.
 */
public class WrappedDevice
{
	public final BluetoothDevice device;

	public WrappedDevice(BluetoothDevice device)
	{
		this.device = device;
	}

	@Override
	public String toString()
	{
		String name = device.getName();
		return (name != null ? name + "\n" : "") + device.getAddress();
	}
}
