package bluetooth;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows the found devices. It keeps the given list, so a change needs only notifyDataSetChanged.
 */
public class DevicesAdapter extends ArrayAdapter<WrappedDevice>
{
	public DevicesAdapter(Context context, List<WrappedDevice> devices)
	{
		super(context, android.R.layout.simple_list_item_1, devices);
	}
}
