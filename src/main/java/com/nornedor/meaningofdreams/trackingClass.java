/*
 * Empty Application subclass that adds nothing to the platform Application.
 */
package com.nornedor.meaningofdreams;

import android.app.Application;

public class trackingClass extends Application{
}
