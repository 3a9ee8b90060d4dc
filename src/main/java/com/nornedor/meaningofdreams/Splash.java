/*
 * Shows a full-screen splash layout for three seconds on a background thread, then opens
 * MainActivity. Pausing the splash finishes it and interrupts the wait.
 */
package com.nornedor.meaningofdreams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class Splash extends Activity {

	Thread splashThread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);
		
		splashThread = new Thread() {
			@Override
			public void run() {
				try {
					try {
						// An interrupt from onPause cuts the wait short, but the finally block
						// still runs and decides whether to open MainActivity.
						sleep(3000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} finally {
					// Opens MainActivity unless the user left Splash; a rotation still opens it.
					Intent intent = new Intent(Splash.this,MainActivity.class);
					if (!isFinishing() || isChangingConfigurations())
						startActivity(intent);
				}
			}
		};
		splashThread.start();
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		finish();
		// finish runs before interrupt, so isFinishing is already true when the sleeping thread
		// wakes.
		splashThread.interrupt();
	}
}
