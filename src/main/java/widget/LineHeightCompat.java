/*
 * Static helper that sets a TextView's line height from a dimension unit and a value.
 */
package widget;

import android.widget.TextView;

public abstract class LineHeightCompat {

    public static void setLineHeight(TextView tv, int heightUnit, float height) {
        tv.setLineHeight(heightUnit, height);
    }
}
