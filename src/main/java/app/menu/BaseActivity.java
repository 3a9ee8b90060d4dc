/*
 * Gives every screen that extends it the shared options menu, whose settings item opens the Prefs
 * screen; any other item falls through to the default Activity handling.
 */
package app.menu;

import com.nornedor.meaningofdreams.Prefs;
import com.nornedor.meaningofdreams.R;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

public class BaseActivity extends Activity {
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.options, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.settings) {
			startActivity(new Intent(this, Prefs.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
