// Stand-in for the Carto graphics Bitmap shipped with the Neshan SDK (not served here): wraps the
// Android bitmap a marker is drawn with.
package com.carto.graphics;

public class Bitmap {
    private final android.graphics.Bitmap androidBitmap;

    public Bitmap(android.graphics.Bitmap androidBitmap) {
        this.androidBitmap = androidBitmap;
    }

    public android.graphics.Bitmap getAndroidBitmap() {
        return androidBitmap;
    }
}
