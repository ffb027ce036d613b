package com.dalretix.android.CustomView;

import android.os.Build;

public class Utils {

    /**
     * ScriptIntrinsicBlur, used by BlurBuilder, needs API 17 (Jelly Bean MR1).
     */
    public static boolean isJellyBeanAndAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
    }
}
