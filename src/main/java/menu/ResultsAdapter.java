/*
 * Backs the search results list, holding the full encoded strings while each row shows only the
 * title part.
 */
package menu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

// Lists search results, each "title_=_=item_=_=category", by their title.
public class ResultsAdapter extends ArrayAdapter<String> {
	public ResultsAdapter(Context context, ArrayList<String> results) {
		super(context, android.R.layout.simple_list_item_1, results);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view = (TextView) super.getView(position, convertView, parent);
		// Splitting on the separator and taking part 0 keeps only the title, so "Water_=_=0_=_=1"
		// shows as "Water".
		view.setText(getItem(position).split("_=_=")[0]);
		return view;
	}

	public void reset() {
		notifyDataSetInvalidated();
	}
}
