/*
 * A Robolectric test of branch selection, run with a signed-in user saved beforehand. The agency
 * screen loads branches from the test backend into a grid and refuses to go on until a card is
 * chosen. It then outlines the chosen card and, on confirm, saves the branch and opens
 * MainActivity.
 */
package com.dalretix.android

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Agency.AgencyActivity
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.Model.User
import com.google.android.material.card.MaterialCardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BranchJobsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun activeBranchesLoadAndTheChosenOneIsSavedBeforeMainOpens() {
        TestBackend.server
        SharedPreferencesHelper(app).saveUserAndToken(
            User(1, "", "Sara", "09120000001", null, 1, "customer", "", "", "", "", ""), "token"
        )
        val agency = Robolectric.buildActivity(AgencyActivity::class.java).setup().get()
        val grid = agency.findViewById<RecyclerView>(R.id.rv_branches)
        val confirm = agency.findViewById<View>(R.id.btn_select_branch)
        // The confirm button is visible once branches load. Clicking it before any card is chosen
        // starts nothing and keeps the screen open.
        idleUntil { grid.adapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, confirm.visibility)
        // RecyclerView creates child views only during layout, so the grid is measured and laid
        // out at 1000 by 2000 to make the cards reachable as children.
        grid.measure(0, 0)
        grid.layout(0, 0, 1000, 2000)
        val cards = (0 until grid.childCount).map { grid.getChildAt(it) as MaterialCardView }
        assertEquals(listOf("North Branch", "South Bakery"), cards.map { it.findViewById<TextView>(R.id.tv_branch_name).text.toString() })

        confirm.performClick()
        assertNull(shadowOf(agency).nextStartedActivity)
        assertFalse(agency.isFinishing)

        cards[1].performClick()
        // Laid out again so the cards read after the click show the new selection: primary stroke
        // on the second card, transparent on the first.
        grid.layout(0, 0, 1000, 2000)
        assertEquals(app.getColor(R.color.colorPrimary), (grid.getChildAt(1) as MaterialCardView).strokeColor)
        assertEquals(app.getColor(android.R.color.transparent), (grid.getChildAt(0) as MaterialCardView).strokeColor)
        confirm.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(agency).nextStartedActivity.component!!.className)
        assertTrue(agency.isFinishing)
        // The choice is saved in three ways: a selected flag and id 2 for South Bakery in the
        // branch preferences, and the current agency in the helper. The id is read with a default
        // of 0, so a missing key would fail the check.
        val branch = app.getSharedPreferences(app.getString(R.string.KEY_USER_BRANCH), Context.MODE_PRIVATE)
        assertTrue(branch.getBoolean(app.getString(R.string.HAS_USER_SELECTED_BRANCH), false))
        assertEquals(2, branch.getInt(app.getString(R.string.BRANCH_ID), 0))
        assertEquals("South Bakery", SharedPreferencesHelper(app).currentAgency.name)
    }
}
