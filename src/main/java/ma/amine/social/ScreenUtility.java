/*
 * Converts the default display's pixel size into dp once, at construction, by dividing by the
 * density. MainActivity reads the width to choose its grid column count.
 */
package ma.amine.social;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class ScreenUtility {

    private  float widthDp;
    private  float heightDp;

    public ScreenUtility(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetric = new DisplayMetrics();
        display.getMetrics(outMetric);
        float density = activity.getResources().getDisplayMetrics().density;
        // For example, 1080 px at density 2.625 gives about 411.4 dp; the values stay fixed until
        // a new instance is made.
        widthDp = outMetric.widthPixels / density ;// dp
        heightDp = outMetric.heightPixels / density ; // dp
    }

    public float getWidthDp() {
        return this.widthDp;
    }
    public float getHeightDp() {
        return this.heightDp;
    }

}
