/*
 * Runs a keyword search over dream content stored in string-array resources and lists the matching
 * titles. The keyboard's search action and the search button both trim the query, hide the
 * keyboard and pass it to SearchTask.search. That method clears the shared results list, rebuilds
 * it and notifies the adapter. Each result packs a title, an item index and a category index into
 * one string, and the item-click listener splits it to open KahaniDetail with those indices and
 * the search terms.
 */
package com.nornedor.meaningofdreams;

import app.menu.BaseActivity;
import menu.ResultsAdapter;

import ads.AdRequest;
import ads.AdSize;
import ads.BannerAdView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Search extends BaseActivity implements View.OnClickListener{
	EditText searchBox;
	TextView headerText;
	Typeface typeface;
	ImageButton helpButton;
	Resources resources;

	private BannerAdView adView;

	int itemCount;
	ResultsAdapter adapter;
	ListView resultsList;
	ArrayList<String> results;

	int[] titleIds;
	int[] contentIds;
	String[] categoryNames;
	int defaultSize = 80;

	public void onClick(View v) {
		if (v.getId() == R.id.search_help_button_bottom) {
			startActivity(new Intent("com.nornedor.meaningofdreams.SEARCHHELP"));
		}
	}
	/**
	 * Builds a banner and adds it to the adview container, which it looks up by ID, so
	 * setContentView must already have run.
	 */
	private void loadAd() {

		adView = new BannerAdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		
		LinearLayout layout = findViewById(R.id.adview);
		layout.addView(adView);

		AdRequest adRequest = new AdRequest.Builder()
				.build();

		adView.loadAd(adRequest);
	}

	/**
	 * Sets the base layout's height to the display height minus the status bar; for example, a
	 * 1920 px display with a 63 px bar gives 1857 px.
	 */
	public void fitLayoutToScreen(){
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int height = displaymetrics.heightPixels;
		int statusBarHeightId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		int statusBarHeight=0;
		// getIdentifier returns 0 when the platform has no such dimen, which leaves the bar height
		// at 0.
		if (statusBarHeightId > 0) {
			statusBarHeight = getResources().getDimensionPixelSize(statusBarHeightId);
		}
		height = height - statusBarHeight;

		LinearLayout linear = findViewById(R.id.base_layer);
		ViewGroup.LayoutParams params = linear.getLayoutParams();
		params.height = height;
		linear.setLayoutParams(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search);
		// Pan mode moves the window instead of resizing it when the keyboard opens, so the height
		// set by fitLayoutToScreen stays in place.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		loadAd();

		headerText = findViewById(R.id.search_header_text);
		typeface = Typeface.createFromAsset(getAssets(),"MANGAL.TTF");
		headerText.setTypeface(typeface);
		results = new ArrayList<>();
		resultsList = findViewById(R.id.search_result_list);

		adapter = new ResultsAdapter(this, results);
		resultsList.setAdapter(adapter);

		helpButton = findViewById(R.id.search_help_button_bottom);
		helpButton.setOnClickListener(this);

		searchBox = findViewById(R.id.search_bar);
		searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only the keyboard's search key runs a search. Returning false for other actions
				// or for an empty query leaves the event unhandled here.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

					String searchString = searchBox.getText().toString().trim();
					if (TextUtils.isEmpty(searchString)) 
						return false;

					new SearchTask().search(searchString);
					return true;
				}
				return false;
			}
		});
		
		View button = findViewById(R.id.search_search_button);
		button.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

				String searchString = searchBox.getText().toString().trim();
				if (TextUtils.isEmpty(searchString)) 
					return;
				

				new SearchTask().search(searchString);
			}
		});

		fitLayoutToScreen();
	}

	class SearchTask {
		void search(final String searchString) {
			// Clearing both the list and the adapter first makes each search replace the previous
			// results rather than add to them.
			results.clear();
			adapter.reset();

			// Splitting on single spaces turns repeated spaces into empty terms, which every
			// content string contains, so they never reject an item.
			final String[] terms = searchString.split(" ");
			resources = getResources();
			// Category names only supply the count, so the content and title arrays must list
			// categories in the same order and have at least that many entries.
			categoryNames = resources.getStringArray(R.array.NewCategoryArray);
			itemCount = categoryNames.length;

			contentIds = new int[itemCount];
			TypedArray ids = resources.obtainTypedArray(R.array.NewContentArray);

			for (int i = 0; i < itemCount; i++) {
				// Each entry names another string-array resource; an entry that is not a resource
				// reads as 0.
				contentIds[i] =  ids.getResourceId(i, 0);
			}
			ids.recycle();
			
			titleIds = new int[itemCount];
			ids = resources.obtainTypedArray(R.array.NewTitleArray);

			for (int i = 0; i < itemCount; i++) {
				titleIds[i] =  ids.getResourceId(i, 0);
			}
			ids.recycle();
			
			int i;
			int j;
			int k;
			for(i = 0; i < itemCount; i++){
				// Within a category, the content and title arrays run in parallel, so title[j]
				// names content[j].
				String[] content = getResources().getStringArray(contentIds[i]);
				String[] title = getResources().getStringArray(titleIds[i]);
				for (j = 0; j < content.length; j++) {
					// k stops at the first term missing from the item, compared
					// case-insensitively. For example, terms {water, fish} against "Fish in water"
					// let k reach 2, which is a match.
					for (k = 0; k < terms.length; k++) {
						if (!content[j].toLowerCase().contains(terms[k].toLowerCase())) {
							break;
						}
					}
					// every term matched: store title, item index and category index
					if (k == terms.length) {
						// For example, "Flying_=_=4_=_=2" means item 4 of category 2; the click
						// handler reads fields 1 and 2 of this format.
						results.add(title[j] + "_=_=" + j + "_=_=" + i);
					}
				}
			}
			adapter.notifyDataSetChanged();

			// The listener is attached again on each search and replaces the previous one. It
			// reads results by row position, so the list has to stay in step with the adapter.
			resultsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    			public void onItemClick(AdapterView<?> parent,final View view,final int position,final long id) {
    				Bundle extras = new Bundle();
    				int categoryNumber = Integer.parseInt(results.get(position).split("_=_=")[2]);
    				int kahaniNumber = Integer.parseInt(results.get(position).split("_=_=")[1]);
    				extras.putInt("CategoryNumber", categoryNumber);
    				extras.putInt("KahaniNumber", kahaniNumber);
    				extras.putStringArray("searched_array", terms);
    				Intent intent = new Intent(Search.this,KahaniDetail.class);
    				intent.putExtras(extras);
    				startActivity(intent);
    			}
    	});
		}
	}

}
