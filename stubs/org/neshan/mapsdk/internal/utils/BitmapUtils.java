// Stand-in for the Neshan SDK's BitmapUtils (not served here): turns an Android bitmap into the
// map's bitmap type.
package org.neshan.mapsdk.internal.utils;

import com.carto.graphics.Bitmap;

public class BitmapUtils {
    public static Bitmap createBitmapFromAndroidBitmap(android.graphics.Bitmap androidBitmap) {
        return new Bitmap(androidBitmap);
    }
}
