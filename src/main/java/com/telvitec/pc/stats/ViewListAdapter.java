/*
 * List adapter whose items are prebuilt views: getView returns the stored view itself and ignores
 * the recycled one, so it never inflates the zero resource id.
 */
package com.telvitec.pc.stats;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class ViewListAdapter extends ArrayAdapter<View> {
	public ViewListAdapter(Context context) {
		super(context, 0);
	}

	@Override public View getView(int position, View convertView, ViewGroup parent) {
		return getItem(position);
	}
}
