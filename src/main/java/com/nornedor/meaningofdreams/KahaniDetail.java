/*
 * Shows one entry chosen by the intent's category and item numbers, shading each searched term
 * yellow wherever it occurs in any case. Title and content come through entry, and the text size
 * comes from the textSize preference.
 */
package com.nornedor.meaningofdreams;

import app.menu.BaseActivity;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.widget.TextView;

public class KahaniDetail extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kahani_detail);

		Bundle extras = getIntent().getExtras();
		int categoryNumber = extras.getInt("CategoryNumber");
		int kahaniNumber = extras.getInt("KahaniNumber");
		String content = entry(R.array.NewContentArray, categoryNumber, kahaniNumber);

		SpannableString text = new SpannableString(content);
		String lower = content.toLowerCase();
		for (String term : extras.getStringArray("searched_array")) {
			// A double space in the search gives an empty term, which has nothing to highlight.
			if (term.isEmpty())
				continue;
			String word = term.toLowerCase();
			// Scanning a lower-cased copy ignores case, and each scan resumes after the last
			// match, so "aa" in "aaaa" is shaded at 0 and 2, not at 1.
			for (int at = lower.indexOf(word); at >= 0; at = lower.indexOf(word, at + word.length())) {
				text.setSpan(new BackgroundColorSpan(Color.YELLOW), at, at + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		((TextView)findViewById(R.id.kahani_title)).setText(entry(R.array.NewTitleArray, categoryNumber, kahaniNumber));
		TextView contentText = findViewById(R.id.kahani_content);
		contentText.setText(text);
		contentText.setTextSize(Float.parseFloat(PreferenceManager.getDefaultSharedPreferences(this).getString("textSize", "18")));
	}

	/**
	 * The array at arrayId holds one string-array resource per category; that category's array is
	 * loaded, the typed array is recycled, and then the item is returned.
	 */
	private String entry(int arrayId, int categoryNumber, int kahaniNumber) {
		TypedArray ids = getResources().obtainTypedArray(arrayId);
		String[] entries = getResources().getStringArray(ids.getResourceId(categoryNumber, 0));
		ids.recycle();
		return entries[kahaniNumber];
	}
}
