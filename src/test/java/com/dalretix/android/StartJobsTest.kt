/*
 * Drives the launcher screen through its version check and checks where it routes. Every test goes
 * through launch, which starts the backend, starts the splash screen the way the launcher does,
 * and runs the main looper until the check is answered. assertRoute then shows that no screen
 * starts until the clock is moved past the splash wait. Tests that need a different answer swap
 * the shop.api.url system property and put it back in finally, because launches within one test
 * share that property and the stored flags.
 */
package com.dalretix.android

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.dalretix.android.Agency.AgencyActivity
import com.dalretix.android.IntroScreen.IntroActivity
import com.dalretix.android.LoginScreen.LoginActivity
import com.dalretix.android.Main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.sun.net.httpserver.HttpServer
import shopbackend.ShopServer
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity as the launcher does and waits for the version check to be answered. */
    private fun launch(): SplashActivity {
        // Reading the lazy server starts the backend once and sets the URL properties before the
        // splash screen starts its check.
        TestBackend.server
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // Either event ends the wait. The retry button is enabled again once a check has been
        // answered, even when the panel stays hidden, as the offline test shows at its end. A
        // refused version adds the update dialog as a fragment.
        idleUntil { splash.findViewById<View>(R.id.btnRetry).isEnabled || splash.supportFragmentManager.fragments.isNotEmpty() }
        return splash
    }

    /** The route is not taken on the answer but after the splash wait. */
    private fun assertRoute(target: Class<*>, splash: SplashActivity): Intent {
        // Right after the answer nothing has started yet, because the route waits on the clock and
        // not on the reply.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Moving the main looper's clock 3 seconds lets the splash wait run out, after which the
        // chosen screen starts and the splash screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(splash.isFinishing)
        // The started intent is returned so a test can build the next screen from it, as the intro
        // test does.
        return shadowOf(splash).nextStartedActivity.also { assertEquals(target.name, it.component!!.className) }
    }

    /**
     * file and key are string resource ids naming the preferences file and the flag; commit writes
     * synchronously, so the next launch reads the flag.
     */
    private fun setFlag(file: Int, key: Int) =
        app.getSharedPreferences(app.getString(file), Context.MODE_PRIVATE).edit().putBoolean(app.getString(key), true).commit()

    @Test
    fun acceptedVersionRoutesByTheStoredFlagsAfterTheSplashWait() {
        // The flags pile up within the test. Intro-played alone routes to login, adding logged-in
        // routes to the branch screen, and adding a selected branch routes to the main screen.
        setFlag(R.string.KEY_USER_PROFILE, R.string.INTRO_HAS_PLAYED)
        assertRoute(LoginActivity::class.java, launch())
        setFlag(R.string.KEY_USER_PROFILE, R.string.HAS_USER_LOGGED_IN)
        assertRoute(AgencyActivity::class.java, launch())
        setFlag(R.string.KEY_USER_BRANCH, R.string.HAS_USER_SELECTED_BRANCH)
        assertRoute(MainActivity::class.java, launch())
    }

    @Test
    fun introShowsOnFirstLaunchOnlyAndItsButtonOpensLogin() {
        // No flags are stored yet, so the first launch routes to the intro.
        val introIntent = assertRoute(IntroActivity::class.java, launch())

        val intro = Robolectric.buildActivity(IntroActivity::class.java, introIntent).setup().get()
        intro.findViewById<View>(R.id.btn_get_started).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(intro).nextStartedActivity.component!!.className)
        assertTrue(intro.isFinishing)

        // A second launch skips the intro and goes to login, so leaving the intro by its button
        // has stored that it played.
        assertRoute(LoginActivity::class.java, launch())
    }

    @Test
    fun refusedVersionShowsTheUpdateDialogWhoseButtonsOpenTheStoreOrClose() {
        // The default server is started first, so the URL saved on the next line is its address
        // and can be put back afterwards.
        TestBackend.server
        val url = System.getProperty("shop.api.url")
        // Port 0 lets the system pick a free port; this server answers from the update-required
        // data, so the check refuses the version.
        val newer = ShopServer(0, File("src/test/resources/update-required.json")).apply { start() }
        try {
            System.setProperty("shop.api.url", "http://127.0.0.1:${newer.port}/")
            // Each button gets a fresh launch, because either click finishes the splash screen.
            for (button in listOf(R.id.btnUpdate, R.id.btnBack)) {
                val splash = launch()
                val dialog = splash.supportFragmentManager.findFragmentByTag("update") as DialogFragment
                assertTrue(dialog.dialog!!.isShowing)
                dialog.requireView().findViewById<View>(button).performClick()
                assertTrue(splash.isFinishing)
                val started = shadowOf(splash).nextStartedActivity
                // The update button opens the store's details page for this app's package with a
                // view intent; the back button starts nothing and only finishes the splash screen.
                if (button == R.id.btnUpdate) {
                    assertEquals(Intent.ACTION_VIEW, started.action)
                    assertEquals("bazaar://details?id=${app.packageName}", started.dataString)
                    assertEquals("com.farsitel.bazaar", started.`package`)
                } else {
                    assertNull(started)
                }
                // Idling 4 seconds, past the 3-second splash wait, shows that a refused version
                // never routes later.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
                assertNull(shadowOf(splash).nextStartedActivity)
            }
        } finally {
            // Put back in finally, so the default address returns even when an assertion fails.
            System.setProperty("shop.api.url", url)
            newer.stop()
        }
    }

    @Test
    fun offlineOrFailedCheckShowsTheRetryPanelAndRetryChecksAgain() {
        TestBackend.server
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network is kept so it can be restored before the retry.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val splash = launch()
        val panel = splash.findViewById<View>(R.id.noInternetContainer)
        val state = splash.findViewById<TextView>(R.id.tvConnectionState)
        val retry = splash.findViewById<View>(R.id.btnRetry)
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(app.getString(R.string.no_internet_description), state.text.toString())

        connectivity.setActiveNetworkInfo(network)
        val url = System.getProperty("shop.api.url")
        try {
            // Port 1 on the loopback address is expected to refuse the connection, so this retry
            // ends with the not-responding text.
            System.setProperty("shop.api.url", "http://127.0.0.1:1/")
            retry.performClick()
            // Retry disables itself while its check runs and is enabled again when the check ends,
            // which is what the wait below watches for.
            assertTrue(!retry.isEnabled)
            idleUntil { retry.isEnabled }
        } finally {
            // The address is restored before the next retry, which then reaches the default
            // server.
            System.setProperty("shop.api.url", url)
        }
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(app.getString(R.string.ERR_SERVER_NOT_RESPONDING), state.text.toString())

        retry.performClick()
        idleUntil { retry.isEnabled }
        assertEquals(View.GONE, panel.visibility)
        // No flags are stored, so the successful retry routes to the intro after the usual wait.
        assertRoute(IntroActivity::class.java, splash)
    }

    @Test
    fun unreadableVersionAnswerShowsTheRetryPanel() {
        TestBackend.server
        val url = System.getProperty("shop.api.url")
        // This server answers every path with status 200 and the two-byte body [], which is valid
        // JSON but not what the version check can read.
        val odd = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(200, 2); it.responseBody.use { body -> body.write("[]".toByteArray()) } }
            start()
        }
        try {
            System.setProperty("shop.api.url", "http://127.0.0.1:${odd.address.port}/")
            val splash = launch()
            assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.noInternetContainer).visibility)
            assertEquals(app.getString(R.string.ERR_SERVER_RESPONSE_CANT_PARSE),
                splash.findViewById<TextView>(R.id.tvConnectionState).text.toString())
        } finally {
            System.setProperty("shop.api.url", url)
            // stop(0) closes the server at once, without waiting for open exchanges.
            odd.stop(0)
        }
    }
}
