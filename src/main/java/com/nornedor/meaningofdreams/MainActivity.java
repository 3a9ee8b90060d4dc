/*
 * Home screen whose search button opens the Search screen; it inherits the settings options menu
 * from BaseActivity.
 */
package com.nornedor.meaningofdreams;

import app.menu.BaseActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		findViewById(R.id.main_search_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(MainActivity.this, Search.class));
			}
		});
	}
}
