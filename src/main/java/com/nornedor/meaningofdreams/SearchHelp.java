/*
 * Shows the static search_help layout, with no menu or logic of its own.
 */
package com.nornedor.meaningofdreams;

import android.app.Activity;
import android.os.Bundle;

public class SearchHelp extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_help);
	}
}
