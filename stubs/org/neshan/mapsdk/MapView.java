// Stand-in for the Neshan SDK's MapView (not served here): no map tiles. It keeps a camera
// position, a zoom and its markers, draws the markers and the accuracy circle on a plain view, and
// turns a tap (ACTION_UP) into a LatLng with a linear mapping around the camera position: at zoom z
// the world is 256dp * 2^z wide, so one pixel spans 360 / (256 * density * 2^z) degrees.
package org.neshan.mapsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.location.Location;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.carto.styles.MarkerStyle;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    private final List<Marker> markers = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LatLng cameraPosition = new LatLng(0, 0);
    private float zoom = 2f;
    private Location accuracyLocation;
    private OnMapClickListener onMapClickListener;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The SDK's own location layer; this stand-in has none.
    public void setMyLocationEnabled(boolean enabled) {
    }

    // The SDK turns this marker with the compass; this stand-in does not rotate markers.
    public void enableUserMarkerRotation(Marker marker) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    /**
     * The duration is ignored and the camera jumps at once, where the Neshan SDK animates the move
     * over that many seconds.
     */
    public void moveCamera(LatLng latLng, float duration) {
        cameraPosition = latLng;
        invalidate();
    }

    /**
     * As with moveCamera, the duration is ignored and the zoom changes at once, where the SDK
     * animates it.
     */
    public void setZoom(float zoom, float duration) {
        this.zoom = zoom;
        invalidate();
    }

    public void addMarker(Marker marker) {
        if (marker != null) {
            markers.add(marker);
            invalidate();
        }
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
        invalidate();
    }

    public void clearMarkers() {
        markers.clear();
        invalidate();
    }

    public void showAccuracyCircle(Location location) {
        accuracyLocation = location;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            performClick();
            if (onMapClickListener != null) {
                onMapClickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                invalidate();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        if (accuracyLocation != null) {
            double metresPerDegree = 111320.0;
            float radius = (float) (accuracyLocation.getAccuracy() / metresPerDegree / degreesPerPixel());
            paint.setColor(0x402196F3);
            canvas.drawCircle(toX(accuracyLocation.getLongitude()), toY(accuracyLocation.getLatitude()), radius, paint);
        }
        for (Marker marker : markers) {
            MarkerStyle style = marker.getStyle();
            float x = toX(marker.getLatLng().getLongitude());
            float y = toY(marker.getLatLng().getLatitude());
            float width = style.getSize() * density;
            android.graphics.Bitmap bitmap = style.getBitmap() == null ? null : style.getBitmap().getAndroidBitmap();
            if (bitmap == null) {
                paint.setColor(0xFFD32F2F);
                canvas.drawCircle(x, y, width / 2, paint);
                continue;
            }
            float height = width * bitmap.getHeight() / bitmap.getWidth();
            float left = x - (1 + style.getAnchorPointX()) / 2 * width;
            float top = y - (1 - style.getAnchorPointY()) / 2 * height;
            canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), null);
        }
    }

    private double degreesPerPixel() {
        return 360.0 / (256 * getResources().getDisplayMetrics().density * Math.pow(2, zoom));
    }

    private LatLng toLatLng(float x, float y) {
        double lat = cameraPosition.getLatitude() - (y - getHeight() / 2f) * degreesPerPixel();
        double lng = cameraPosition.getLongitude() + (x - getWidth() / 2f) * degreesPerPixel();
        lat = Math.max(-85, Math.min(85, lat));
        lng = ((lng + 540) % 360) - 180;
        return new LatLng(lat, lng);
    }

    private float toX(double longitude) {
        return (float) (getWidth() / 2f + (longitude - cameraPosition.getLongitude()) / degreesPerPixel());
    }

    private float toY(double latitude) {
        return (float) (getHeight() / 2f - (latitude - cameraPosition.getLatitude()) / degreesPerPixel());
    }
}
