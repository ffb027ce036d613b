package com.dalretix.android

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalretix.android.Main.VarietiesHandler
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.NewAddressParent
import com.dalretix.android.Model.OpenPeriodParent
import com.dalretix.android.Model.User
import com.dalretix.android.Network.WebServiceFactory
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.model.Marker
import org.robolectric.RuntimeEnvironment
import retrofit2.Call

/** Shoppers set up on the backend stand-in through the app's own calls, stored as the app's screens store them. */
object PaymentFixtures {
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = TestBackend.server.let { WebServiceFactory.create(app, false) }

    private fun <T> Call<Any>.answer(type: Class<T>): T =
        Gson().fromJson(Gson().toJsonTree(execute().body()!!).toString(), type)

    /**
     * Signs [phone] up (as SignupActivity), picks branch 1 (as AgencyActivity), loads its varieties (as MainActivity's
     * VarietiesHandler) and puts 2 × Apple of its first weight and 3 × Orange in the cart, in ProductsAdapter's entry form.
     */
    fun shopper(phone: String, extraCartLines: List<String> = emptyList()): User {
        val prefs = SharedPreferencesHelper(app)
        val user = signIn(phone, "Shopper", agencyId = 1)
        val handler = VarietiesHandler(prefs)
        runBlocking { handler.saveAndHandleResponse(api.getSaleVarietiesList(1, user.id).execute().body()!!) }
        val products = handler.getAllProducts()
        val lines = listOf(products.first { it.name == "Apple" } to 2, products.first { it.name == "Orange" } to 3).map { (p, n) ->
            val w = p.weighteningList.firstOrNull()
            "${p.id}_${p.grade}_${w?.id ?: "none"}_${n}_${p.cost}_0${p.cost!! * n * (w?.priceFactor ?: 1.0)}"
        }
        prefs.saveCart(Cart((lines + extraCartLines).toMutableList(), 1, user.id))
        return user
    }

    fun addAddress(user: User, address: String = "Azadi St. 12") =
        api.createAddress(user.id, address, "35.7,51.4", 1, "Near the park", "District 2", "1234567890")
            .answer(NewAddressParent::class.java).entity

    fun userAddressLocations(user: User): List<String> =
        (Gson().toJsonTree(api.getUserAddressList(user.id).execute().body()!!).asJsonObject["address_list"].asJsonArray)
            .map { it.asJsonObject["location"].asString }

    /** Orders the stored cart to the user's address in the first open period, paid in cash. */
    fun placeCashOrder(user: User, addressId: Int) {
        val period = api.getOpenPeriodsWithAddressId(addressId.toString(), user.id).answer(OpenPeriodParent::class.java)
            .openPeriodList.first()
        api.createOnlineOrderNew(SharedPreferencesHelper(app).getCart().productsList, user.id.toString(), "1",
            addressId.toString(), period.id.toString(), "cash", false, "").execute()
    }

    /** A tap on the map, at [x],[y] of its view, as the touch system dispatches it. */
    fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0))
    }

    /** The markers and camera the map stand-in keeps; its API has no getters, as the SDK's calls need none. */
    @Suppress("UNCHECKED_CAST")
    fun markers(map: MapView) =
        MapView::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as List<Marker>

    fun camera(map: MapView) =
        MapView::class.java.getDeclaredField("cameraPosition").apply { isAccessible = true }.get(map) as LatLng

    fun RecyclerView.row(i: Int): View = getChildAt(i)
    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
    fun android.app.Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
    fun RecyclerView.rowWith(text: String): View =
        (0 until childCount).map { getChildAt(it) }.first { row -> row.allTexts().any { it == text } }

    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
