/*
 * Shows the signed-in user's saved addresses in a list and lets them add a new address by filling
 * a form and picking a point on a map, or view a saved one read-only. Address data goes through
 * the web service: one fetch fills addressList when the activity starts, and each successful add
 * or delete also edits addressList before the adapter is notified. The add dialog runs a location
 * chain: initLocation builds the clients, then the location button leads to the permission check,
 * then the location settings check, then fused updates whose callback moves the camera and marker.
 * Both dialogs share the map, marker and location fields, and each dialog's dismiss listener
 * resets them so the next dialog starts without a marker.
 */
package com.dalretix.android.Address

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.NonNull
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.carto.styles.AnimationStyle
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.AnimationType
import com.carto.styles.MarkerStyleBuilder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.dalretix.android.Agency.OnAddressDelegate
import com.dalretix.android.Main.OnShowAddressDetails
import com.dalretix.android.Model.Address
import com.dalretix.android.Model.AddressParent
import com.dalretix.android.Model.DeletedAddress
import com.dalretix.android.Model.NewAddressParent
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.Payment.AddressAdapter
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.databinding.ActivityAddressBinding

import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.internal.utils.BitmapUtils
import org.neshan.mapsdk.model.Marker

class AddressActivity : AppCompatActivity() {
    private lateinit var binding: ActivityAddressBinding

    /**
     * Backing list for the RecyclerView; the fetch, add and delete responses all change it in
     * place, and then showIfNoAddress is called.
     */
    private val addressList = mutableListOf<Address>()
    /**
     * Points at the map view of whichever dialog was opened last; the marker and camera helpers
     * write to it through map!!.
     */
    private var map: MapView? = null
    private var animSt: AnimationStyle? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * One request code used both for the runtime permission request and for the location settings
     * resolution, so onRequestPermissionsResult and onActivityResult both check it.
     */
    private val REQUEST_CODE = 10001
    /**
     * 1000 * 60 * 60 * 10 is 36,000,000 ms, which is ten hours between requested fixes, so after
     * the first fix the camera is seldom moved again.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000 * 60 * 60 * 10 //interval to check user location

    /**
     * The single picked or user-position marker; it is null until the map is tapped or a location
     * fix arrives, and the submit button refuses to send while it is null.
     */
    private var marker: Marker? = null
    /**
     * Latest fix from the location callback; focusOnUserLocation only starts the permission and
     * update chain while this is still null.
     */
    private var userLocation: Location? = null
    private var locationManager: LocationManager? = null

    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest
    private var locationCallback: LocationCallback? = null
    private var mRequestingLocationUpdates: Boolean? = null
    private var locationSettingsRequest: LocationSettingsRequest? = null
    private var lastUpdateTime: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before any binding view is touched
        // below.
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //hide loading view
        binding.loadingAddress.visibility = View.GONE

        binding.rvAddress.layoutManager = LinearLayoutManager(this)


        //get user to use his id to get his addresses
        val user = SharedPreferencesHelper(this@AddressActivity).user

        // The fetch shows the loading view again, which it hides on success or failure.
        getUserAddressList(user.id)


        //set adapter to recyclerView
        binding.rvAddress.adapter = AddressAdapter(this@AddressActivity, addressList, object :
            OnAddressDelegate {
            override fun clickAddress(addressId: Int) {
            }

            // Removal from the list happens only after the server confirms the delete, inside
            // requestDeleteAddress.
            override fun deleteAddress(addressId: Int) {
                requestDeleteAddress(addressId)
            }
        }, object : OnShowAddressDetails {
            // Opens the same register layout in read-only form for the tapped address.
            override fun showAddressDialog(address: Address) {
                showPastAddressDialogDetails(address)
            }
        })

        //add new address
        binding.btnAddAddress.setOnClickListener {
            // The dialog keeps the id for the create request.
            showAddAddressDialog(userId = user.id)
        }
    }

    /**
     * Toggles the empty-state view from the current list size, so it must run after every change
     * to addressList.
     */
    private fun showIfNoAddress() {
        if (addressList.isEmpty()) {
            binding.viewNoAddress.visibility = View.VISIBLE
        } else {
            binding.viewNoAddress.visibility = View.GONE
        }
    }


    /**
     * Builds the add-address dialog, wires the map tap, location button and submit button, and
     * starts the location setup; the dismiss listener undoes the shared state this sets.
     */
    private fun showAddAddressDialog(userId: Int) {
        val dialog = Dialog(this@AddressActivity)
        dialog.setContentView(R.layout.dialog_layout_register_address)
        dialog.setCancelable(true)
        // The width is set to match the parent because a plain Dialog would otherwise wrap its
        // content.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.create()
        dialog.show()

        // Views are looked up after show, and the shared map field is pointed at this dialog's
        // map.
        map = dialog.findViewById(R.id.map)
        map!!.setMyLocationEnabled(false)
        //init location
        initLocation()
        //move camera to user location
        dialog.findViewById<FloatingActionButton>(R.id.btn_location).setOnClickListener {
            focusOnUserLocation()
        }

        // The first tap creates the marker and clears any others from the map; later taps only
        // move that marker, so only one pick exists at a time.
        map!!.setOnMapClickListener { latLng ->
            if (marker == null) {
                marker = createMarker(latLng)
                map!!.clearMarkers()
                map!!.addMarker(marker)
            } else {
                marker!!.latLng = latLng
            }
        }

        // Only checks whether the GPS provider is enabled and prompts if it is not; location
        // updates themselves start from the location button.
        requestDeviceLocation()
        dialog.findViewById<MaterialButton>(R.id.btn_add_address).setOnClickListener {
            //get address, area, neighbourhood and postal code
            val address = dialog.findViewById<TextInputEditText>(R.id.et_address).text.toString()
            val area = dialog.findViewById<TextInputEditText>(R.id.et_area).text.toString()
            val neighbour = dialog.findViewById<TextInputEditText>(R.id.et_neighbour).text.toString()
            val postalCode = dialog.findViewById<TextInputEditText>(R.id.et_postal_code).text.toString()


            // Address, area and neighbourhood are required; the postal code may be empty and is
            // still sent.
            if (address.isEmpty() || area.isEmpty() || neighbour.isEmpty()) {
                Toast.makeText(this@AddressActivity, "لطفا کادرهای ضروری را پر کنید", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //check location
            if (marker == null) {
                Toast.makeText(this@AddressActivity, "لطفا موقعیت مورد نظر خود را در نقشه تعیین کنید", Toast.LENGTH_LONG)
                    .show()
                return@setOnClickListener
            }
            // The marker may have been placed by a tap or moved to the user position by a location
            // fix, so whichever came last is submitted.
            val latLon = marker!!.latLng
            val latLonString = convertLatLngToString(latLon)

            requestAddNewAddress(userId, address, area, neighbour, latLonString,postalCode)
            // Dismissing here also runs the dismiss listener below, so location updates stop and
            // the marker is cleared right after the request is sent.
            dialog.dismiss()
        }


        // Stops this dialog's location updates and resets the pick and the location state so the
        // next dialog opens with no marker. map is left pointing at this dialog's view.
        dialog.setOnDismissListener {
            // This must run before locationCallback is set to null, because stopLocationUpdates
            // removes updates by that callback.
            stopLocationUpdates()
            marker = null
            userLocation = null
            mRequestingLocationUpdates = null
            locationSettingsRequest = null
            locationCallback = null
            locationManager = null
            lastUpdateTime = null
        }
    }

    /**
     * The alert cannot be cancelled and its only button opens the system location settings; no
     * re-check is done on return.
     */
    private fun requestDeviceLocation() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //if location services are disabled
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = AlertDialog.Builder(this@AddressActivity)
            builder.setMessage(getString(R.string.PLEASE_ENABLE_LOCATION))
                .setCancelable(false)
                .setPositiveButton("متوجه شدم") { _, _ ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            val alert = builder.create()
            alert.show()
        }
    }


    /**
     * Produces "latitude,longitude", e.g. 35.7 and 51.4 give "35.7,51.4";
     * showPastAddressDialogDetails splits on the comma to read it back.
     */
    private fun convertLatLngToString(latLon: LatLng): String {
        return latLon.latitude.toString() + "," + latLon.longitude.toString()
    }

    /**
     * Sends the delete, then removes the address locally only if the response parses as
     * DeletedAddress.
     */
    private fun requestDeleteAddress(addressId: Int) {
        val webServiceApi = WebServiceFactory.create(this@AddressActivity, false)
        val call = webServiceApi.deleteAddress(addressId)
        ApiBase(this@AddressActivity).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onLogOut() {
            }

            override fun onSuccess(`object`: Any) {
                try {
                    // The call returns an untyped object, so it is turned into a JSON tree and
                    // back into the model class; a non-object response makes asJsonObject throw
                    // and lands in the catch.
                    val res = Gson().toJsonTree(`object`).asJsonObject.toString()
                    val deletedAddress = Gson().fromJson(res, DeletedAddress::class.java)

                    //delete locally
                    addressList.removeIf { it.id == addressId }
                    binding.rvAddress.adapter!!.notifyDataSetChanged()
                    showIfNoAddress()

                    Toast.makeText(
                        this@AddressActivity, getString(R.string.SUCCESSFULLY_DELETED_ADDRESS),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@AddressActivity, getString(R.string.CANNOT_DELETE_ADDRESS),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailed(s: String) {}
            override fun onResult(i: Int) {}
        })
    }

    /**
     * Sends the new address and, when the response parses, appends the created entity to the list.
     */
    private fun requestAddNewAddress(
        userId: Int,
        address: String,
        area: String,
        neighbour: String,
        location: String,
        postalCode: String
    ) {
        val webServiceApi = WebServiceFactory.create(this@AddressActivity, false)
        // isDefaultAddress is always sent as 1, whatever addresses already exist.
        val call: retrofit2.Call<Any> = webServiceApi.createAddress(
            userId = userId,
            address = address,
            location = location,
            isDefaultAddress = 1,
            neighbour = neighbour,
            area = area,
            postalCode = postalCode
        )

        ApiBase(this@AddressActivity).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onLogOut() {
            }

            override fun onSuccess(`object`: Any) {
                try {
                    val res = Gson().toJsonTree(`object`).asJsonObject.toString()
                    // The server's entity is copied field by field into an Address so the adapter
                    // gets the same type as the fetched entries.
                    val newAddress = Gson().fromJson(res, NewAddressParent::class.java)

                    // The new entry goes at the end of the list, after the fetched ones.
                    addressList.add(
                        Address(
                            id = newAddress.entity.id,
                            userId = newAddress.entity.userId,
                            address = newAddress.entity.address,
                            location = newAddress.entity.location,
                            main = newAddress.entity.main,
                            area = newAddress.entity.area,
                            neighbour = newAddress.entity.neighbour,
                            postalCode=newAddress.entity.postalCode
                        )
                    )

                    binding.rvAddress.adapter!!.notifyDataSetChanged()
                    showIfNoAddress()

                    Toast.makeText(this@AddressActivity, "نشانی و موقعیت مورد نظر با موفقیت ثبت شد", Toast.LENGTH_LONG)
                        .show()

                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@AddressActivity, "مشکلی در سیستم به وجود آمده", Toast.LENGTH_LONG).show()
                }
            }


            override fun onFailed(s: String) {}
            override fun onResult(i: Int) {}


        })

    }

    /**
     * Loads the user's addresses once from onCreate and shows the loading view until a success or
     * failure callback arrives.
     */
    private fun getUserAddressList(userId: Int) {
        binding.loadingAddress.visibility = View.VISIBLE
        val webServiceApi = WebServiceFactory.create(this@AddressActivity, false)
        val call: retrofit2.Call<Any> = webServiceApi.getUserAddressList(userId)
        ApiBase(this@AddressActivity).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(obj: Any) {
                try {
                    binding.loadingAddress.visibility = View.GONE

                    val res = Gson().toJsonTree(obj).asJsonObject.toString()
                    val addressParent = Gson().fromJson(res, AddressParent::class.java)

                    // addAll appends rather than replaces, so a second call would list every
                    // address twice.
                    addressList.addAll(addressParent.addressList)
                    binding.rvAddress.adapter!!.notifyDataSetChanged()
                    showIfNoAddress()
                } catch (e: Exception) {
                    e.printStackTrace()


                    Toast.makeText(this@AddressActivity, getString(R.string.COULDNOT_GET_ADDRESSES), Toast.LENGTH_LONG)
                        .show()
                }
            }

            // A failed request only hides the loading view; no toast is shown and the empty-state
            // view is not updated.
            override fun onFailed(error: String) {
                binding.loadingAddress.visibility = View.GONE
            }

            override fun onResult(result: Int) {
            }
            override fun onLogOut() {

            }


        })
    }


    /**
     * Asks for both location permissions when either one is missing; if both are already held, it
     * goes straight to the settings check and updates.
     */
    private fun startReceivingLocationUpdates() {
        // Check the location permissions, requesting them at runtime if needed
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            // If the permissions were not granted then request permissions.
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                REQUEST_CODE
            )
        } else {

            mRequestingLocationUpdates = false
            startLocationUpdates()
        }
    }

    /**
     * Must run before any of the update methods, because they dereference the clients, request and
     * callback it builds; it is called each time the add dialog opens, so each dialog gets a fresh
     * callback.
     */
    private fun initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)

        // Each delivered fix replaces userLocation and re-centres the camera, which also moves the
        // marker to the user position.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                userLocation = locationResult.lastLocation
                moveCameraToUserLocation()

            }
        }
        mRequestingLocationUpdates = false

        // High-accuracy priority with the ten-hour interval from the field above.
        locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
            .build()

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        // Kept for the settings check; onActivityResult treats a null value as meaning no add
        // dialog is active.
        locationSettingsRequest = builder.build()

    }

    /**
     *LocationUpdates are requested from FusedLocationProviderApi
     */
    private fun startLocationUpdates() {

        // Checks the device settings against locationRequest first and only then registers for
        // updates; a settings failure goes to the failure listener instead.
        settingsClient!!
            .checkLocationSettings(locationSettingsRequest!!)
            .addOnSuccessListener(
                this@AddressActivity,
                OnSuccessListener<LocationSettingsResponse> {
                    // The success listener is tied to this activity, so it runs on the main
                    // thread, and Looper.myLooper() below then delivers fixes on the main looper.
                    Log.i("AddressActivity", "All location settings are satisfied.")

                    // start listening user location
                    if (ContextCompat.checkSelfPermission(
                            this@AddressActivity,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(
                            this@AddressActivity, Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.d("UserLocationUpdater", " required permissions are not granted ")
                        return@OnSuccessListener
                    }
                    // Fixes go to the callback built in initLocation and keep arriving until
                    // stopLocationUpdates or onDestroy removes that callback.
                    fusedLocationClient!!.requestLocationUpdates(
                        locationRequest!!,
                        locationCallback!!, Looper.myLooper()
                    )
                }
            )
            .addOnFailureListener(
                this@AddressActivity,
                OnFailureListener { e ->
                    when ((e as ApiException).statusCode) {
                        // The user is shown the system prompt to change settings; its result
                        // reaches onActivityResult under REQUEST_CODE.
                        LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                            val rae = e as ResolvableApiException
                            Log.i(
                                "AddressActivity",
                                "Location settings are not satisfied. Attempting to upgrade location settings"
                            )
                            try {

                                // If Given request code is 10001, the permission status will be propagated
                                // to onActivityResult(int requestCode, int resultCode, Intent data) of current activity
                                rae.startResolutionForResult(this@AddressActivity, REQUEST_CODE)
                            } catch (sie: IntentSender.SendIntentException) {
                                Log.i("AddressActivity", "PendingIntent unable to execute request.")
                            }
                        }
                        // Settings that cannot be changed from here are only logged and shown in a
                        // toast; any other status code is ignored.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val errorMessage =
                                "Location settings are inadequate, and cannot be " +
                                        "fixed here. Fix in Settings."
                            Log.e("AddressActivity", errorMessage)
                            Toast.makeText(this@AddressActivity, errorMessage, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            )

    }

    private fun onLocationChange(mapView: MapView) {
        if (userLocation != null) {
            addUserMarker(LatLng(userLocation!!.latitude, userLocation!!.longitude), mapView)
            if (marker != null)
                mapView.enableUserMarkerRotation(marker!!)
            mapView.showAccuracyCircle(userLocation)
            mapView.moveCamera(LatLng(userLocation!!.latitude, userLocation!!.longitude), 0.5f)

        }
    }

    /**
     * add user marker to the map
     */
    private fun addUserMarker(loc: LatLng, mapView: MapView) {
        marker?.let { mapView.removeMarker(it) }


        val markerStyleBuilder = MarkerStyleBuilder()
        markerStyleBuilder.size = 70f
        markerStyleBuilder.anchorPointX = 0f
        markerStyleBuilder.anchorPointY = 0f
        // creating bitmap from drawable resource
        markerStyleBuilder.setBitmap(
            BitmapUtils.createBitmapFromAndroidBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_user_loc_3
                )
            )
        )

        // creating marker style using style builder
        val markerStyle = markerStyleBuilder.buildStyle()
        marker = Marker(loc, markerStyle)

        mapView.clearMarkers()
        mapView.addMarker(marker)

        mapView.enableUserMarkerRotation(marker!!)
    }

    /**
     * Centres the camera on userLocation at zoom 15, with 0.25 s animations, and replaces the
     * marker with a new one there; clearMarkers runs before the add so only that marker stays on
     * the map.
     */
    private fun moveCameraToUserLocation() {
        try {
            if (userLocation != null) {
                //get camera to user position
                val userLatLng = LatLng(userLocation!!.latitude, userLocation!!.longitude)
                marker = createMarker(userLatLng)
                // The tapped pick is overwritten here, because the marker field now refers to the
                // new marker at the user position.
                map!!.moveCamera(LatLng(userLatLng.latitude, userLatLng.longitude), 0.25f)
                map!!.setZoom(15f, 0.25f)
                marker!!.latLng = userLatLng
                map!!.clearMarkers()
                map!!.addMarker(marker)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With a known fix it only re-centres; without one it starts the permission, settings and
     * update chain, and the first fix then centres the camera through the callback.
     */
    fun focusOnUserLocation() {
        try {
            if (userLocation != null) {
                moveCameraToUserLocation()
            } else {
                startReceivingLocationUpdates()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * just move mapview camera to latlng position
     */
    private fun justMoveCameraToLatLng(mapView: MapView, userLatLng: LatLng) {
        // Works on the given map view rather than the map field, and replaces the marker field
        // with a fresh one at the position.
        try {
            marker = createMarker(userLatLng)
            mapView.moveCamera(LatLng(userLatLng.latitude, userLatLng.longitude), 0.25f)
            mapView.setZoom(15f, 0.25f)
            marker!!.latLng = userLatLng
            mapView.clearMarkers()
            mapView.addMarker(marker)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Permission grants resume the chain at the settings check, the same way a direct grant does
     * in startReceivingLocationUpdates.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        //permission granted
        if (requestCode == REQUEST_CODE) {
            // Updates start only when both permissions are held; a partial or denied result does
            // nothing.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                mRequestingLocationUpdates = false
                startLocationUpdates()
            }
        }
    }

    /**
     * Both the settings prompt and the permission request use REQUEST_CODE, but permission results
     * arrive in onRequestPermissionsResult, so only the settings prompt reaches here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location settings prompt was accepted: updates start as after a granted permission.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && locationSettingsRequest != null) startLocationUpdates()
    }

    /**
     * locationCallback is only set by initLocation, which first sets fusedLocationClient, so the
     * lateinit client is always ready when this callback is non-null.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Leaving with the add dialog open skips its dismiss listener, so its updates end here.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }

    /**
     * Stop receiving location updates
     */
    fun stopLocationUpdates() {
        // Removes updates for the current callback; the completion listener is tied to the
        // activity and does nothing with the result.
        fusedLocationClient!!
            .removeLocationUpdates(locationCallback!!)
            .addOnCompleteListener(
                this@AddressActivity,
                object : OnCompleteListener<Void?> {
                    override fun onComplete(@NonNull task: Task<Void?>) {
                    }
                }
            )
    }


    /**
     * Builds a new 30-size marker from ic_marker that fades in and out with a smoothstep curve and
     * a spring size change over 0.5 s; the animation style is also stored in animSt.
     */
    private fun createMarker(loc: LatLng): Marker {
        val animationStyleBuilder = AnimationStyleBuilder()
        animationStyleBuilder.fadeAnimationType = AnimationType.ANIMATION_TYPE_SMOOTHSTEP
        animationStyleBuilder.sizeAnimationType = AnimationType.ANIMATION_TYPE_SPRING
        animationStyleBuilder.phaseInDuration = 0.5f
        animationStyleBuilder.phaseOutDuration = 0.5f
        animSt = animationStyleBuilder.buildStyle()

        // Creating marker style. We should use an object of type MarkerStyleBuilder, set all features on it
        // and then call buildStyle method on it. This method returns an object of type MarkerStyle
        val markerStyleBuilder = MarkerStyleBuilder()
        markerStyleBuilder.size = 30f

        // creating bitmap from drawable resource
        val androidBitmap: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_marker)
        markerStyleBuilder.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(androidBitmap))

        // assigning animation style to marker style
        markerStyleBuilder.animationStyle = animSt

        // creating marker style
        val markerStyle = markerStyleBuilder.buildStyle()

        // finally creating marker
        return Marker(loc, markerStyle)
    }


    /**
     * Reuses the register layout as a read-only view of a saved address: the fields are filled and
     * disabled, the location button is hidden and the submit button only closes the dialog.
     */
    private fun showPastAddressDialogDetails(address: Address){
        val dialog = Dialog(this@AddressActivity)
        dialog.setContentView(R.layout.dialog_layout_register_address)
        dialog.setCancelable(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.create()
        dialog.show()

        map = dialog.findViewById(R.id.map)
        // toString is applied to each field before setText, so a null field shows as the text
        // "null".
        dialog.findViewById<TextInputEditText>(R.id.et_address).setText(address.address.toString())
        dialog.findViewById<TextInputEditText>(R.id.et_address).isEnabled=false
        dialog.findViewById<TextInputEditText>(R.id.et_neighbour).setText(address.neighbour.toString())
        dialog.findViewById<TextInputEditText>(R.id.et_neighbour).isEnabled=false
        dialog.findViewById<TextInputEditText>(R.id.et_area).setText(address.area.toString())
        dialog.findViewById<TextInputEditText>(R.id.et_area).isEnabled=false
        dialog.findViewById<TextInputEditText>(R.id.et_postal_code).setText(address.postalCode.toString())
        dialog.findViewById<TextInputEditText>(R.id.et_postal_code).isEnabled=false

        // No location updates start in this dialog, so its dismiss listener does not call
        // stopLocationUpdates.
        dialog.findViewById<FloatingActionButton>(R.id.btn_location).visibility = View.GONE
        dialog.findViewById<MaterialButton>(R.id.btn_add_address).text = "تایید"
        dialog.findViewById<MaterialButton>(R.id.btn_add_address).setOnClickListener {

            dialog.dismiss()
        }

        //set marker to that position
        val userLatLng = LatLng(address.location!!.split(",")[0].toDouble(),
            address.location!!.split(",")[1].toDouble())
        // The stored "latitude,longitude" string is split back into two doubles;
        // justMoveCameraToLatLng then replaces this marker with its own one at the same point.
        marker = createMarker(userLatLng)
        //move camera to address location
        justMoveCameraToLatLng(map!!, userLatLng)

        // Resets the same shared state as the add dialog and also clears map, so the helpers that
        // use the map field cannot reach this closed dialog's view.
        dialog.setOnDismissListener {
            marker = null
            userLocation = null
            mRequestingLocationUpdates = null
            locationSettingsRequest = null
            locationCallback = null
            lastUpdateTime = null
            map = null
        }
    }
}
