/*
 * Checks that the app's launch intent resolves to SplashActivity and that the splash logo and text
 * are visible once that activity has been set up.
 */
package com.dalretix.android

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun launcherActivityShowsTheSplash() {
        // This bare reference is evaluated only to initialise the backend object before the splash
        // screen starts.
        TestBackend.server
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // The launch intent is resolved from the manifest, so this fails if the launcher entry
        // stops pointing at SplashActivity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        val logo = activity.findViewById<View>(R.id.logo)
        val text = activity.findViewById<View>(R.id.tv_splash)
        assertEquals(View.VISIBLE, logo.visibility)
        assertEquals(View.VISIBLE, text.visibility)
    }
}
