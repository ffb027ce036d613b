// Stand-in for the Carto MarkerStyle shipped with the Neshan SDK (not served here): how the
// stand-in MapView draws a marker. Size is in dp; the anchor runs from -1 to 1 across the bitmap,
// (0, 0) being its centre and y pointing up.
package com.carto.styles;

import com.carto.graphics.Bitmap;

public class MarkerStyle {
    private final float size;
    private final Bitmap bitmap;
    private final float anchorPointX;
    private final float anchorPointY;

    MarkerStyle(float size, Bitmap bitmap, float anchorPointX, float anchorPointY) {
        this.size = size;
        this.bitmap = bitmap;
        this.anchorPointX = anchorPointX;
        this.anchorPointY = anchorPointY;
    }

    public float getSize() {
        return size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public float getAnchorPointX() {
        return anchorPointX;
    }

    public float getAnchorPointY() {
        return anchorPointY;
    }
}
