/*
 * Shows preferences loaded from an XML resource, with a Save footer button that only closes the
 * screen; pausing also finishes the screen.
 */
package com.nornedor.meaningofdreams;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class Prefs extends PreferenceActivity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.xml.prefs);
		
		ListView list = getListView();
		
		Button b = new Button(this);
		b.setText("Save");
		b.setGravity(Gravity.CENTER_HORIZONTAL);
		b.setTextAppearance(this, R.style.footerTextStyle);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		
		list.addFooterView(b);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		// Any pause, including switching to another app, ends this activity, so coming back starts
		// it fresh.
		finish();
	}
}
