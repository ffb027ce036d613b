/*
 * Blurs a bitmap's pixels in place with RenderScript's intrinsic blur and returns the same bitmap
 * object.
 */
package com.dalretix.android.CustomView;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurBuilder {


              /**
               * Blur a Bitmap in place using the RenderScript API.
               * @param radius - between 0 and 25
               * @return Bitmap blurred
               */
              public static Bitmap blur(Context context,Bitmap image, float radius) {

                  // A null or recycled image, or a false result from Utils.isJellyBeanAndAbove(),
                  // skips the blur and returns the argument unchanged.
                  if(image != null && !image.isRecycled() && Utils.isJellyBeanAndAbove()){

                      RenderScript renderScript;
                      Allocation inAlloc;
                      Allocation outAlloc;

                      renderScript = RenderScript.create(context);
                      // The element is four unsigned 8-bit channels, so the bitmap's pixel layout
                      // must match it.
                      ScriptIntrinsicBlur  blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

                      inAlloc = Allocation.createFromBitmap(renderScript, image);
                      // The output gets its own allocation of the input's type, so the blur reads
                      // one buffer while writing the other.
                      outAlloc = Allocation.createTyped(renderScript, inAlloc.getType());

                      // setRadius throws for radii outside the 0 to 25 range.
                      blur.setRadius(radius);
                      blur.setInput(inAlloc);
                      blur.forEach(outAlloc);
                      // Copying back overwrites the caller's pixels.
                      outAlloc.copyTo(image);

                      // A RenderScript context is created on every call, so each call destroys all
                      // four objects before returning.
                      inAlloc.destroy();
                      outAlloc.destroy();
                      blur.destroy();
                      renderScript.destroy();
                  }
                  return image;
              }


}
