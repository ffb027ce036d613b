// Stand-in for WhyNotImageCarousel's ImageCarousel (not served here): a plain FrameLayout that
// keeps the slides it is given; it loads and shows no images.
package org.imaginativeworld.whynotimagecarousel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.imaginativeworld.whynotimagecarousel.model.CarouselItem;

import java.util.ArrayList;
import java.util.List;

public class ImageCarousel extends FrameLayout {
    private List<CarouselItem> data = new ArrayList<>();

    public ImageCarousel(Context context) {
        super(context);
    }

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<CarouselItem> getData() {
        return data;
    }

    public void setData(List<CarouselItem> data) {
        this.data = new ArrayList<>(data);
    }
}
