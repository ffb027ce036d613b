/*
 * A Robolectric test that walks through the address book. The book is opened from the avatar popup
 * on the main screen; the test lists a stored address, adds one by tapping the map in the add
 * dialog, shows one in read-only detail and deletes one. PaymentFixtures helpers create the
 * shopper and seed an address on the test backend. They also tap the map, read its markers and
 * camera, and read back the locations the backend holds, so each step is checked both on screen
 * and on the server.
 */
package com.dalretix.android

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.DialogInterface
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Address.AddressActivity
import com.dalretix.android.Main.MainActivity
import com.dalretix.android.PaymentFixtures.addAddress
import com.dalretix.android.PaymentFixtures.camera
import com.dalretix.android.PaymentFixtures.markers
import com.dalretix.android.PaymentFixtures.rowWith
import com.dalretix.android.PaymentFixtures.shopper
import com.dalretix.android.PaymentFixtures.tap
import com.dalretix.android.PaymentFixtures.text
import com.dalretix.android.PaymentFixtures.userAddressLocations
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.neshan.mapsdk.MapView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AddressBookJobsTest {
    @Test
    fun addressBookFromTheAvatarMenuListsAddsShowsAndDeletes() {
        val user = shopper("09126000301")
        addAddress(user, "Old Road 5")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { true }
        main.findViewById<View>(R.id.btn_avatar).performClick()
        // The avatar opens a popup window rather than an activity, so the address entry is found
        // through the application's latest popup. Its click starts AddressActivity, and that
        // intent is reused to build the address book screen.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.tv_address).performClick()
        val book = Robolectric.buildActivity(AddressActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val addresses = book.findViewById<RecyclerView>(R.id.rv_address)
        idleUntil { addresses.childCount == 1 }
        assertEquals("Old Road 5", addresses.getChildAt(0).text(R.id.tv_address))
        // With one stored address, the empty-state view stays hidden.
        assertEquals(View.GONE, book.findViewById<View>(R.id.view_no_address).visibility)

        // With GPS off the add dialog first asks for it, and its only button opens the location settings.
        val locations = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        book.findViewById<View>(R.id.btn_add_address).performClick()
        idleUntil { true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { true }
        // Drains every started intent and checks only that the location settings action is among
        // them, whatever else was started.
        val started = generateSequence { shadowOf(book).nextStartedActivity }.map { it.action }.toList()
        assertTrue(Settings.ACTION_LOCATION_SOURCE_SETTINGS in started)

        // Picks the add dialog as the last shown dialog that holds a map, which skips the GPS
        // alert shown before it.
        val dialog = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.map) != null }
        // With the permissions granted, my-location waits on Play services (absent here); the tap still places the address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        dialog.findViewById<View>(R.id.btn_location).performClick()
        // With both permissions already granted, the location button requests none, so
        // lastRequestedPermission stays null.
        assertEquals(null, shadowOf(book).lastRequestedPermission)
        val map = dialog.findViewById<MapView>(R.id.map)
        // Taps at 30% of the width and 70% of the height. The resulting coordinate is read back
        // from the single marker rather than predicted.
        tap(map, map.width * 0.3f, map.height * 0.7f)
        val place = markers(map).single().latLng
        dialog.findViewById<TextView>(R.id.et_address).text = "New Lane 9"
        dialog.findViewById<TextView>(R.id.et_area).text = "District 1"
        dialog.findViewById<TextView>(R.id.et_neighbour).text = "By the bakery"
        dialog.findViewById<TextView>(R.id.et_postal_code).text = "1111122222"
        dialog.findViewById<View>(R.id.btn_add_address).performClick()
        idleUntil { addresses.childCount == 2 }
        assertEquals("نشانی و موقعیت مورد نظر با موفقیت ثبت شد", ShadowToast.getTextOfLatestToast())
        // The backend lists the seeded address at 35.7,51.4 first, then the new one with exactly
        // the marker's latitude and longitude.
        assertEquals(listOf("35.7,51.4", "${place.latitude},${place.longitude}"), userAddressLocations(user))

        addresses.rowWith("New Lane 9").findViewById<View>(R.id.btn_details).performClick()
        idleUntil { true }
        val details = ShadowDialog.getLatestDialog()
        val postalCode = details.findViewById<TextView>(R.id.et_postal_code)
        assertEquals("1111122222", postalCode.text.toString())
        // The detail dialog shows the saved postal code in a disabled field. Its map camera is
        // centered on the saved point, with the longitude compared within 1e-9.
        assertFalse(postalCode.isEnabled)
        assertEquals(place.longitude, camera(details.findViewById(R.id.map)).longitude, 1e-9)
        details.findViewById<View>(R.id.btn_add_address).performClick()

        // The deletion of Old Road 5 is confirmed four ways: the adapter count, the toast, a
        // server list holding only the new point, and the remaining row still shown.
        addresses.rowWith("Old Road 5").findViewById<View>(R.id.btn_close).performClick()
        idleUntil { addresses.adapter!!.itemCount == 1 }
        assertEquals(book.getString(R.string.SUCCESSFULLY_DELETED_ADDRESS), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("${place.latitude},${place.longitude}"), userAddressLocations(user))
        assertTrue(addresses.rowWith("New Lane 9").isShown)
    }
}
