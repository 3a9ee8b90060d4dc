/*
 * Exposes one drawable resource ID as a constant, set once in a static initializer.
 */
package app.constants;

import com.nornedor.meaningofdreams.R;

public abstract class ResourceConstants {
    public static final int resourceId;

    static {
        resourceId = R.drawable.store_thumb;
    }
}
