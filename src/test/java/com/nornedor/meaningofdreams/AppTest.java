/*
 * Robolectric tests that drive the app as a user would, reaching each screen by a click and then
 * following the intent it started, checked against the manifest. The cases cover launch through
 * the splash, leaving the splash early, the text size setting, search matching, and highlighting
 * in an entry.
 */
package com.nornedor.meaningofdreams;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.TextView;
import app.constants.ResourceConstants;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	// Resolves the intent that the screen started through the manifest and opens that screen.
	private static <T extends Activity> T follow(Activity from, Class<T> target) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails unless the manifest maps the started intent to the expected class, so a screen
		// missing from the manifest is caught.
		assertEquals(target.getName(), from.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		// setup runs the full create, start and resume sequence with the same intent, so its
		// extras reach onCreate.
		return Robolectric.buildActivity(target, intent).setup().get();
	}

	private static Search search(String words) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.main_search_button).performClick();
		Search search = follow(main, Search.class);
		search.searchBox.setText(words);
		search.findViewById(R.id.search_search_button).performClick();
		return search;
	}

	private static List<String> titles(Search search) {
		ListAdapter adapter = search.resultsList.getAdapter();
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++)
			titles.add(((TextView) adapter.getView(i, null, search.resultsList)).getText().toString());
		return titles;
	}

	// "water  DREAM" finds Snake and Water; the second is item 0 of category 1.
	private static TextView openWater() {
		Search search = search("water  DREAM");
		search.resultsList.performItemClick(null, 1, 1);
		KahaniDetail detail = follow(search, KahaniDetail.class);
		assertEquals("Water", ((TextView) detail.findViewById(R.id.kahani_title)).getText().toString());
		return detail.findViewById(R.id.kahani_content);
	}

	private static Splash waitForSplash(Splash splash) throws InterruptedException {
		// The splash thread is joined first, and then the main looper is idled, so work posted to
		// the main thread runs before the checks.
		splash.splashThread.join();
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	@Test
	public void launcherOpensSplashThenMainActivity() throws InterruptedException {
		assertTrue(RuntimeEnvironment.getApplication() instanceof trackingClass);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.nornedor.meaningofdreams");
		assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
		follow(waitForSplash(Robolectric.buildActivity(Splash.class, launch).setup().get()), MainActivity.class);
	}

	@Test
	public void leavingSplashEarlyOpensNothing() throws InterruptedException {
		// Pausing the splash before its thread ends must leave no started activity behind.
		assertNull(shadowOf(waitForSplash(Robolectric.buildActivity(Splash.class).setup().pause().get())).getNextStartedActivity());
	}

	@Test
	public void storeThumbIsADrawable() {
		assertNotNull(RuntimeEnvironment.getApplication().getDrawable(ResourceConstants.resourceId));
	}

	@Test
	public void settingsOpensPrefsWhoseTextSizeTakesEffect() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Menu menu = new RoboMenu(main);
		main.onCreateOptionsMenu(menu);
		main.onOptionsItemSelected(menu.findItem(R.id.settings));
		Prefs prefs = follow(main, Prefs.class);
		ListPreference textSize = (ListPreference) prefs.findPreference("textSize");
		textSize.setValue("24");
		ListAdapter list = prefs.getListView().getAdapter();
		// The last row of the preference list is taken as the save button, and clicking it must
		// close the screen.
		TextView save = (TextView) list.getView(list.getCount() - 1, null, prefs.getListView());
		save.performClick();
		assertTrue(prefs.isFinishing());
		// A new entry screen then picks up the stored size of 24.
		assertEquals(24f, openWater().getTextSize(), 0f);
	}

	@Test
	public void searchListsEntriesHoldingEveryWordInAnyCase() {
		Search search = search("   ");
		// A blank search still loads the placeholder ad and lists no results.
		assertEquals("Ad", ((TextView) ((ViewGroup) search.findViewById(R.id.adview)).getChildAt(0)).getText());
		assertEquals(0, titles(search).size());

		search.searchBox.setText("WATER calm");
		// The keyboard's search action runs the same search as the button.
		search.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		assertEquals(Arrays.asList("Water"), titles(search));

		search.searchBox.setText("a DREAM stands");
		search.findViewById(R.id.search_search_button).performClick();
		// Every word must occur, in any case, so only Dog and Fire hold all three.
		assertEquals(Arrays.asList("Dog", "Fire"), titles(search));

		search.findViewById(R.id.search_help_button_bottom).performClick();
		follow(search, SearchHelp.class);
	}

	@Test
	public void entryShowsEveryOccurrenceOfTheSearchedWordsHighlighted() {
		TextView content = openWater();
		Spanned text = (Spanned) content.getText();
		assertEquals(content.getResources().getStringArray(R.array.nature_contents)[0], text.toString());
		TreeMap<Integer, String> highlighted = new TreeMap<>();
		// Keying the spans by their start in a TreeMap orders them by position, so the list below
		// reads in text order.
		for (BackgroundColorSpan span : text.getSpans(0, text.length(), BackgroundColorSpan.class))
			highlighted.put(text.getSpanStart(span), text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
		// The empty term from the double space adds no span, and "water" matches both "Water" and
		// "water".
		assertEquals(Arrays.asList("Water", "dream", "water"), new ArrayList<>(highlighted.values()));
		// Nothing in this test changed the textSize preference, so the default of 18 applies.
		assertEquals(18f, content.getTextSize(), 0f);
	}
}
