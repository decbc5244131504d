package com.example.alphamar2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Menu list: each row is listitem, with the label in item and the image of the same index in icon.
 */
public class CustomListAdapter extends ArrayAdapter<String> {

	private final Activity context;
	private final String[] itemname;
	private final Integer[] imgid;

	public CustomListAdapter(Activity context, String[] itemname, Integer[] imgid) {
		super(context, R.layout.listitem, itemname);
		this.context = context;
		this.itemname = itemname;
		this.imgid = imgid;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View rowView = context.getLayoutInflater().inflate(R.layout.listitem, parent, false);
		((TextView) rowView.findViewById(R.id.item)).setText(itemname[position]);
		((ImageView) rowView.findViewById(R.id.icon)).setImageResource(imgid[position]);
		return rowView;
	}
}
