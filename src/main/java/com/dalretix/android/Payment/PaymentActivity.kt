/*
 * Runs the checkout screen: it rebuilds the cart's product counts, then loads the user's saved
 * addresses, the delivery periods open for the chosen address and the payment methods, and shows a
 * bill that the server calculates. Each server call goes through WebServiceFactory and ApiBase and
 * answers on an OnWebServicesResponse object, whose onSuccess turns the result into a model class
 * with a Gson round trip. addressList, periodList and currentPayType are shared by the adapters'
 * delegates, billCalc and performFinalPurchase, so an order is sent only when an address marked
 * main, a selected period and a payment method all exist. A second part drives a map dialog for
 * adding an address. There, device location passes through a permission check, a settings check
 * and fused location updates, and the marker, placed by a tap or by a location fix, becomes the
 * address's "lat,lng" string.
 */
package com.dalretix.android.Payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.icu.util.Calendar
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.carto.styles.AnimationStyle
import com.carto.styles.AnimationStyleBuilder
import com.carto.styles.MarkerStyleBuilder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.location.SettingsClient
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.dalretix.android.Agency.OnAddressDelegate
import com.dalretix.android.Agency.OnPaymentWayDelegate
import com.dalretix.android.Agency.OnPeriodDelegate
import com.dalretix.android.History.HistoryActivity
import com.dalretix.android.Main.OnShowAddressDetails
import com.dalretix.android.Model.Address
import com.dalretix.android.Model.AddressParent
import com.dalretix.android.Model.Agency
import com.dalretix.android.Model.Calculation
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.DeletedAddress
import com.dalretix.android.Model.NewAddressParent
import com.dalretix.android.Model.OneWallet
import com.dalretix.android.Model.OpenPaymentMethods
import com.dalretix.android.Model.OpenPaymentMethodsData
import com.dalretix.android.Model.OpenPeriod
import com.dalretix.android.Model.OpenPeriodParent
import com.dalretix.android.Model.Product
import com.dalretix.android.Model.PurchaseNew
import com.dalretix.android.Model.User
import com.dalretix.android.Model.Variety
import com.dalretix.android.Network.ApiBase
import com.dalretix.android.Network.ApiDelegates
import com.dalretix.android.Network.WebServiceFactory
import com.dalretix.android.R
import com.dalretix.android.SharedPreferencesHelper
import com.dalretix.android.Util
import com.dalretix.android.databinding.OrderDesciptionLayoutBinding

import java.text.DecimalFormat

import org.neshan.common.model.LatLng
import org.neshan.mapsdk.MapView
import org.neshan.mapsdk.internal.utils.BitmapUtils
import org.neshan.mapsdk.model.Marker

/**
 * Checkout state lives in plain fields of this instance. addressList and periodList are handed to
 * their adapters, so they are changed in place and then followed by notifyDataSetChanged.
 */
class PaymentActivity : AppCompatActivity() {
    private lateinit var binding: OrderDesciptionLayoutBinding

    /**
     * The variety tree read in onCreate. updateProductsCountByCart rewrites the cartCount of its
     * products and weightenings, and each cart filter below keeps only products counted there.
     */
    private lateinit var outerVarieties: List<Variety>

    /**
     * Text for the moment the screen opened. It is only displayed and is not passed to any request
     * here.
     */
    private lateinit var currentShDateTimeFormatted: String
    /**
     * deliveryCost, totalCost and totalPrice are touched only by calculateProductsTotalPrice. The
     * amounts on screen come from the billCalculate response instead.
     */
    private var deliveryCost: Double = 0.0
    private var addressList = mutableListOf<Address>()
    private val periodList = mutableListOf<OpenPeriod>()
    private var totalCost: Double = 0.0
    private var totalPrice = 0.0
    private var noAddressExist: Boolean = false
    /**
     * The code applied with the discount button, or empty for none. It goes with every bill
     * calculation and with the order, so typing in the field changes nothing until the button is
     * pressed.
     */
    private var discountCode: String = ""

    private lateinit var spHelper: SharedPreferencesHelper
    /**
     * Written only by the payment adapter's clickPay delegate and null until a method is picked.
     * performFinalPurchase stops while it is null, which is what lets requestFinalPurchase use !!
     * on it.
     */
    var currentPayType: OpenPaymentMethodsData? = null
    /**
     * Mirrors the wallet checkbox. It is sent as 1 or 0 to billCalculate and as a Boolean to
     * createOnlineOrderNew.
     */
    private var isUseWallet: Boolean = false
    /**
     * Setup order matters. Adapters are attached before any request, so response handlers can call
     * notifyDataSetChanged on them, and outerVarieties is loaded before updateProductsCountByCart
     * and billCalc read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OrderDesciptionLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // All three loading indicators start hidden. Each request shows its own indicator and
        // hides it when its response comes back.
        binding.layoutWaiting.visibility = View.GONE
        binding.loadingAddress.visibility = View.GONE
        binding.loadingPeriod.visibility = View.GONE


        binding.btnAvatar.setOnClickListener {
            onBackPressed()
        }

        // Must be set before anything below reads spHelper.user or the cart.
        spHelper = SharedPreferencesHelper(this)
        val user = spHelper.user
        val currentAgency = spHelper.currentAgency
        // Runs before getUserAddressList, whose onSuccess calls rvAddresses.adapter!!.
        setupAddressAdapter()
        binding.rvPeriods.layoutManager = LinearLayoutManager(this)

        // A period click re-runs billCalc. The id given to onClick is not read; billCalc finds the
        // choice through the isSelected flags in periodList.
        binding.rvPeriods.adapter = PeriodAdapter(this,
            object : OnPeriodDelegate {
                override fun onClick(id: Int) {
                    billCalc()
                }

            },
            periodList
        )

        binding.btnAddAddress.setOnClickListener {
            // user.id is captured when the screen is created.
            showAddAddressDialog(user.id)
        }

        val cart = spHelper.getCart()
        outerVarieties = spHelper.currentVarietiesList
        // Counts are zeroed and re-applied from the cart, so the filter below sees only products
        // that the cart holds.
        updateProductsCountByCart(cart)

        //show almost current time as order creation date:
        val curDate = Calendar.getInstance().time
        // Milliseconds since the epoch, passed as a decimal string to the date converter.
        val inputTimeInMillis = curDate.time
        currentShDateTimeFormatted = Util.convertGrgToShDateFormatted(inputTimeInMillis.toString())

        binding.tvOrderDate.text = currentShDateTimeFormatted

        val productsInCart = cart.productsList
        // Products are kept if they have a positive cartCount of their own or through any
        // weightening.
        val filteredProducts = outerVarieties.flatMap { it.productsList }
            .filter { it.cartCount > 0 || it.weighteningList.any { weight -> weight.cartCount > 0 } }
            .toMutableList()


        val filteredProductsInCart = mutableListOf<String>()
        // Cart entries are underscore-separated, and the first field is the product id. For
        // "12_A_none_3", id 12 is compared with each kept product. The break stops at the first
        // match, so each entry is copied once and in cart order. A first field that is not an
        // integer throws NumberFormatException, which nothing in onCreate catches.
        for (cartEntry in productsInCart) {
            for (product in filteredProducts) {
                if (product.id == cartEntry.split("_")[0].toInt()) {
                    filteredProductsInCart.add(cartEntry)
                    break
                }
            }
        }
        // The cleaned list replaces the entries of this Cart object in place, because the products
        // adapter below receives cart.productsList itself.
        cart.productsList.clear()
        cart.productsList.addAll(filteredProductsInCart)


        binding.rvProducts.layoutManager = LinearLayoutManager(this)
        binding.rvProducts.adapter =
            PaymentItemsAdapter(this, cart.productsList, filteredProducts)

        // Fills addressList asynchronously. Until that response arrives, no address can be
        // selected.
        getUserAddressList(user.id)

        binding.btnResumePayment.setOnClickListener {
            performFinalPurchase(user, currentAgency)
        }

        // The three requests run independently and may answer in any order. This first billCalc
        // runs before any address or period is chosen, so it sends null for both ids.
        getWalletData()
        billCalc()
        getPayMethods()

        binding.checkBoxWallet.setOnCheckedChangeListener { buttonView, isChecked ->
            isUseWallet = isChecked
            billCalc()
        }

        binding.btnDiscount.setOnClickListener {
            // A blank field clears any code applied earlier. Pressing the button with the field
            // empty removes the discount from the next bill.
            discountCode = if (binding.edtDiscount.text.toString().length > 0) {
                binding.edtDiscount.text.toString()
            } else {
                ""
            }
            billCalc()
        }

    }

    /**
     * Loads the payment methods into a new PaymentTypeAdapter, whose delegate writes
     * currentPayType. The waiting overlay shown here is hidden only in onResult, and onFailed
     * leaves the list empty with no message.
     */
    private fun getPayMethods() {
        binding.layoutWaiting.visibility = View.VISIBLE
        val webService = WebServiceFactory.create(this@PaymentActivity, false)
        val call = webService.getPayMethods(spHelper.user.id)
        ApiBase(this@PaymentActivity).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(result: Any) {
                    try {
                        @SuppressLint("NotifyDataSetChanged")
                        val jsonObject: JsonObject =
                            Gson().toJsonTree(result).asJsonObject
                        val json: String = jsonObject.toString()
                        val openPayMethods: OpenPaymentMethods =
                            Gson().fromJson(json, OpenPaymentMethods::class.java)

                        // the chosen payment method is kept for the final purchase
                        val payMethodDelegate = object : OnPaymentWayDelegate {
                            override fun clickPay(payMethod: OpenPaymentMethodsData) {
                                currentPayType = payMethod
                            }
                        }

                        val adapter =
                            PaymentTypeAdapter(
                                this@PaymentActivity,
                                openPayMethods.result,
                                payMethodDelegate,
                            )
                        binding.recyclerPayMethod.adapter = adapter

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@PaymentActivity,
                            "خطا در دریافت نحوه های پرداخت",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailed(message: String) {}
                override fun onResult(code: Int) {
                    binding.layoutWaiting.visibility = View.GONE
                }

                override fun onLogOut() {
                }
            }
        )
    }


    /**
     * Checks three things in this order: an address marked main, a selected period and a payment
     * method. It shows one toast and returns at the first one missing, and only then sends the
     * order.
     */
    private fun performFinalPurchase(user: User, agency: Agency) {

        //check if already select address:
        val selectedMainAddress = addressList.any { it.isMainAddress }.let {
            if (it) {
                addressList.find { it.isMainAddress }
            } else null
        }
        if (selectedMainAddress == null) {
            Toast.makeText(
                this@PaymentActivity,
                getString(R.string.SELECT_AND_ADDRESS),
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        //check if already select period:
        val selectedPeriod = periodList.any { it.isSelected }.let {
            if (it) {
                periodList.find { it.isSelected }
            } else null
        }
        if (selectedPeriod == null) {
            Toast.makeText(
                this@PaymentActivity,
                getString(R.string.CHOOSE_A_PERIOD),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (currentPayType == null) {
            Toast.makeText(this, "لطفا نحوه پرداخت را انتخاب کنید", Toast.LENGTH_SHORT).show()
            return
        }

        //GOOD TO GO
        requestFinalPurchase(
            userId = user.id,
            agencyId = agency.id,
            addressId = selectedMainAddress.id,
            periodId = selectedPeriod.id
        )

    }


    /**
     * Rebuilds the cleaned cart the same way onCreate does, then posts the order with the ids, the
     * chosen method's pay_path, the wallet flag and the discount code.
     */
    private fun requestFinalPurchase(
        userId: Int,
        agencyId: Int,
        addressId: Int,
        periodId: Int,
    ) {
        binding.layoutWaiting.visibility = View.VISIBLE


        // The cart is read again instead of reusing onCreate's copy, so the order carries whatever
        // SharedPreferencesHelper returns at this moment.
        val cart = spHelper.getCart()
        val productsInCart = cart.productsList
        val filteredProducts = outerVarieties.flatMap { it.productsList }
            .filter { it.cartCount > 0 || it.weighteningList.any { weight -> weight.cartCount > 0 } }
            .toMutableList()


        val filteredProductsInCart = mutableListOf<String>()
        for (cartEntry in productsInCart) {
            for (product in filteredProducts) {
                if (product.id == cartEntry.split("_")[0].toInt()) {
                    filteredProductsInCart.add(cartEntry)
                    break
                }
            }
        }
        cart.productsList.clear()
        cart.productsList.addAll(filteredProductsInCart)
        val factory = WebServiceFactory.create(this@PaymentActivity, false)
        DecimalFormat("#.##")
        // The !! on currentPayType holds because performFinalPurchase, the only caller, returns
        // early while it is null.
        val call = factory.createOnlineOrderNew(
            filteredProductsInCart,
            userId.toString(),
            agencyId.toString(),
            addressId.toString(),
            periodId.toString(),
            currentPayType!!.pay_path,
            isUseWallet,
            discountCode,
        )

        ApiBase(this@PaymentActivity).execute(call, object : ApiDelegates.OnWebServicesResponse {
            override fun onSuccess(result: Any) {
                try {
                    // The overlay is hidden before parsing, so it also disappears when the
                    // response cannot be parsed.
                    binding.layoutWaiting.visibility = View.GONE
                    val jsonObject: JsonObject =
                        Gson().toJsonTree(result).asJsonObject
                    var json: String = jsonObject.toString()
                    val response: PurchaseNew = Gson().fromJson(json, PurchaseNew::class.java)

                    // The order id is saved before the branch, so it is stored both when payment
                    // continues at the gateway and when the order completes at once.
                    spHelper.saveWaitingListIds(response.order_id)


                    if (response.need_to_gateway) { //returns a link to the payment gateway
                        // The gateway address is a fixed host joined to the relative
                        // android_payment_url. It is opened with ACTION_VIEW, so payment continues
                        // in whichever app handles that link.
                        val nextPayGateUri =
                            "https://core.store.example" + response.android_payment_url
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(nextPayGateUri))
                        Toast.makeText(
                                this@PaymentActivity,
                                "در حال انتقال به صفحه پرداخت",
                                Toast.LENGTH_LONG
                            )
                            .show()
                        // finishAfterTransition is requested before startActivity. The same
                        // callback still launches the intent, sets Util.CART_WENT_ZERO to true and
                        // clears the cart, just as the other branch does.
                        finishAfterTransition()
                        Util.CART_WENT_ZERO = true
                        startActivity(i)

                        spHelper.clearCart()

                    } else { /*If purchase was successful, redirect to history page*/
                        // No gateway is needed, so the order is complete and the history screen
                        // opens.
                        val intent =
                            Intent(this@PaymentActivity, HistoryActivity::class.java)
                        Toast.makeText(
                            this@PaymentActivity,
                            "خرید شما با موفقیت انجام شد.",
                            Toast.LENGTH_LONG
                        ).show()
                        finishAfterTransition()
                        Util.CART_WENT_ZERO = true
                        startActivity(intent)

                        spHelper.clearCart()
                    }
                } catch (e: Exception) {
                    // When parsing throws, the cart is left untouched and no further screen is
                    // opened.
                    e.printStackTrace()
                    Toast.makeText(
                        this@PaymentActivity,
                        "انتقال به صفحه صفحه پرداخت موفقیت آمیز نبود",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailed(error: String) {
                binding.layoutWaiting.visibility = View.GONE
                // Only the no-connection case gets a toast, matched by comparing the text with the
                // string resource. Any other failure only hides the overlay.
                if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                    Toast.makeText(
                            this@PaymentActivity,
                            "لطفا اتصال اینترنت خود را بررسی کنید",
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
            }

            override fun onResult(code: Int) {
                binding.layoutWaiting.visibility = View.GONE
            }

            override fun onLogOut() {
            }
        })
    }

    /**
     * Asks the server for the bill and displays its parts: delivery, total, received amount,
     * wallet share and discount. It sends the cleaned cart, the user id, the main address id and
     * selected period id (each a string, or null when nothing is chosen), the wallet flag as 1 or
     * 0, and the discount code. It re-runs on each change that can alter the price: period click,
     * address click, wallet toggle and the discount button.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun billCalc() {
        val cart = spHelper.getCart()
        val productsInCart = cart.productsList
        val filteredProducts = outerVarieties.flatMap { it.productsList }
            .filter { it.cartCount > 0 || it.weighteningList.any { weight -> weight.cartCount > 0 } }
            .toMutableList()


        val filteredProductsInCart = mutableListOf<String>()
        for (cartEntry in productsInCart) {
            for (product in filteredProducts) {
                if (product.id == cartEntry.split("_")[0].toInt()) {
                    filteredProductsInCart.add(cartEntry)
                    break
                }
            }
        }
        cart.productsList.clear()
        cart.productsList.addAll(filteredProductsInCart)

        // toList takes a copy, so the list sent is fixed at this point.
        val finalProductsList = cart.productsList.toList()
        spHelper = SharedPreferencesHelper(this)
        val user = spHelper.user

        // The id becomes a String only after the null check. The request therefore gets null, not
        // the text "null", when no address is main.
        val selectedMainAddressId = addressList.any { it.isMainAddress }.let {
            if (it) {
                addressList.find { it.isMainAddress }?.id
            } else null
        }?.toString()
        val selectedPeriodId = periodList.any { it.isSelected }.let {
            if (it) {
                periodList.find { it.isSelected }?.id
            } else null
        }?.toString()
        // Shown for every calculation and hidden only in onResult.
        binding.layoutWaiting.visibility = View.VISIBLE
        val webserviceFactory = WebServiceFactory.create(this@PaymentActivity, false)

        val call = webserviceFactory.billCalculate(
            finalProductsList,
            user.id.toString(),
            selectedMainAddressId,
            selectedPeriodId,
            if (isUseWallet) 1 else 0,
            discountCode,
        )
        ApiBase(this@PaymentActivity).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    try {
                        val jsonObject: JsonObject =
                            Gson().toJsonTree(result).asJsonObject
                        val json: String = jsonObject.toString()
                        val response: Calculation = Gson().fromJson(json, Calculation::class.java)

                        // Each amount is converted to text, formatted by Util.getFormattedPrice
                        // and followed by the currency word. The wallet and discount lines put a
                        // label in front.
                        binding.tvDeliveryPrice.text =
                            Util.getFormattedPrice(response.bill.delivery_cost.toString()) + " ریال"
                        binding.tvFinalPrice.text =
                            Util.getFormattedPrice(response.bill.total_cost.toString()) + " ریال"
                        binding.tvTotalPrice.text =
                            Util.getFormattedPrice(response.bill.receive_cost.toString()) + " ریال"
                        binding.tvFromWallet.text =
                            "مبلغ برداشتی از کیف پول: " + Util.getFormattedPrice(response.bill.wallet_cost.toString()) + " ریال"
                        binding.tvDiscountAmount.text =
                            "مبلغ تخفیف: " + Util.getFormattedPrice(response.bill.discount_cost.toString()) + " ریال"

                        // A non-empty code that comes back with a zero discount_cost is reported
                        // as invalid. The code stays in discountCode and keeps being sent until
                        // the field is cleared and the button pressed again.
                        if (discountCode.length > 0 && response.bill.discount_cost == 0) {
                            Toast.makeText(
                                this@PaymentActivity,
                                "کد تخفیف وارد شده معتبر نیست.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@PaymentActivity,
                            "خطا در محاسبه هزینه" + e.message,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                // Same no-connection check as the order request. Any other failure gets a general
                // calculation-error toast.
                override fun onFailed(error: String) {
                    if (error == getString(R.string.NOT_INTERNET_CONNECTION)) {
                        Toast.makeText(
                            this@PaymentActivity,
                            "لطفا اتصال اینترنت خود را بررسی کنید",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@PaymentActivity,
                            "خطا در محاسبه هزینه",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onResult(code: Int) {
                    binding.layoutWaiting.visibility = View.GONE
                }

                override fun onLogOut() {}
            }
        )

    }

    /**
     * Fetches the wallet credit for the stored user and updates only the balance text. It neither
     * shows nor hides an overlay, and only a parse failure produces a message.
     */
    fun getWalletData() {
        val webService =
            WebServiceFactory.create(this@PaymentActivity, false)
        val userId = SharedPreferencesHelper(this@PaymentActivity).user.id
        val call = webService.getWalletCharge(userId.toString())
        ApiBase(this@PaymentActivity).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(result: Any) {
                    try {
                        @SuppressLint("NotifyDataSetChanged")
                        val jsonObject: JsonObject =
                            Gson().toJsonTree(result).asJsonObject
                        val json: String = jsonObject.toString()
                        val wallet: OneWallet =
                            Gson().fromJson(json, OneWallet::class.java)

                        binding.tvWallet.text =
                            "موجودی: " + Util.getFormattedPrice(wallet.wallet.credit.toString()) + " ریال"

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@PaymentActivity,
                            "خطا در دریافت موجود کیف پول",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailed(message: String) {
                }

                override fun onResult(code: Int) {
                }

                override fun onLogOut() {

                }
            }
        )

    }

    /**
     * Adds the sixth underscore field of every cart entry to totalPrice, then adds totalPrice plus
     * deliveryCost to totalCost. Neither field is reset first. For entries whose sixth fields are
     * 1000 and 2500, with deliveryCost 0, one call leaves totalPrice 3500 and totalCost 3500; a
     * second call makes them 7000 and 10500. An entry with fewer than six fields throws, which
     * ends the loop, but totalCost still receives the sum reached so far.
     */
    private fun calculateProductsTotalPrice(productsInCart: List<String>, products: List<Product>) {
        try {
            for (cartEntry in productsInCart) {
                totalPrice += cartEntry.split("_")[5].toDouble()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        totalCost += totalPrice + deliveryCost

    }

    /**
     * Attaches AddressAdapter over addressList itself. Its delegates load periods and recalculate
     * on click, delete on the server, and open the read-only details dialog.
     */
    private fun setupAddressAdapter() {
        binding.rvAddresses.layoutManager = LinearLayoutManager(this)
        binding.rvAddresses.adapter = AddressAdapter(
            this@PaymentActivity,
            addressList,
            object : OnAddressDelegate {
                override fun clickAddress(addressId: Int) {
                    // Both start at once. This bill is therefore priced before the new periods
                    // arrive, using whichever period in periodList is still marked selected.
                    getOpenPeriods(addressId.toString())
                    billCalc()
                }

                override fun deleteAddress(addressId: Int) {
                    requestDeleteAddress(addressId)
                }
            },
            object : OnShowAddressDetails {
                override fun showAddressDialog(address: Address) {
                    showPastAddressDialogDetails(address)
                }
            },
            true
        )
    }

    /**
     * Shows a saved address in the add-address layout. Every text field is disabled, the location
     * button is hidden and the submit button only closes the dialog. The map is centred on the
     * stored location with a marker.
     */
    private fun showPastAddressDialogDetails(address: Address) {
        val dialog = Dialog(this)
        SharedPreferencesHelper(this@PaymentActivity).user.id
        dialog.setContentView(R.layout.dialog_layout_register_address)
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.create()
        dialog.show()

        // The dialog's MapView becomes the shared map field that justMoveCameraToLatLng uses. The
        // dismiss listener below clears it again.
        this.map = dialog.findViewById(R.id.map)
        val addressField = dialog.findViewById<TextInputEditText>(R.id.et_address)

        addressField.setText(address.address.toString())
        addressField.isEnabled = false
        val neighbourField = dialog.findViewById<TextInputEditText>(R.id.et_neighbour)
        neighbourField.setText(address.neighbour.toString())
        neighbourField.isEnabled = false
        val areaField = dialog.findViewById<TextInputEditText>(R.id.et_area)
        areaField.setText(address.area.toString())
        areaField.isEnabled = false
        val postalCodeField = dialog.findViewById<TextInputEditText>(R.id.et_postal_code)
        postalCodeField.setText(address.postalCode.toString())
        postalCodeField.isEnabled = false


        val locationFab = dialog.findViewById<FloatingActionButton>(R.id.btn_location)
        locationFab.visibility = View.GONE

        val addAddressBtn = dialog.findViewById<MaterialButton>(R.id.btn_add_address)
        addAddressBtn.text = "تایید"
        addAddressBtn.setOnClickListener {
            dialog.dismiss()
        }

        // location is read as "lat,lng", the format convertLatLngToString writes; for example,
        // "35.7,51.4" gives lat 35.7 and lng 51.4. A null location or a part that is not a number
        // throws here, after the dialog is already showing.
        val lat = address.location!!.split(",")[0].toDouble()
        val lng = address.location!!.split(",")[1].toDouble()
        justMoveCameraToLatLng(
            LatLng(
                lat,
                lng
            )
        )

        // Dismissing resets the location-section fields, so a later dialog starts with no marker
        // and no stale location.
        dialog.setOnDismissListener { di ->
            this.marker = null
            this.userLocation = null
            this.mRequestingLocationUpdates = null
            this.locationSettingsRequest = null
            this.locationCallback = null
            this.lastUpdateTime = null
            this.map = null
        }

    }

    /**
     * Same steps as moveCameraToUserLocation, but for a given point: a fresh marker, a camera move
     * and zoom 15, each with the 0.25f second argument, then the map's markers are cleared and
     * only this one is added. Any exception, including a null map, is printed and ignored.
     */
    private fun justMoveCameraToLatLng(loc: LatLng) {
        try {

                this.marker = createMarker(loc)
                this.map!!.moveCamera(LatLng(loc.latitude, loc.longitude), 0.25f)
                this.map!!.setZoom(15f, 0.25f)
                this.marker!!.latLng = loc
                this.map!!.clearMarkers()
                this.map!!.addMarker(this.marker)

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun requestDeleteAddress(addressId: Int) {
        val call = WebServiceFactory.create(this, false).deleteAddress(addressId)
        ApiBase(this).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    try {
                        val jsonObject: JsonObject =
                            Gson().toJsonTree(result).asJsonObject
                        val json: String = jsonObject.toString()
                        val deleteResponse: DeletedAddress =
                            Gson().fromJson(json, DeletedAddress::class.java)
                        //remove address:
                        addressList.removeIf {
                            it.id == addressId
                        }
                        binding.rvAddresses.adapter!!.notifyDataSetChanged()
                        showIfNoAddress()
                        Toast.makeText(
                            this@PaymentActivity,
                            getString(R.string.SUCCESSFULLY_DELETED_ADDRESS),
                            Toast.LENGTH_LONG
                        ).show()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@PaymentActivity,
                            getString(R.string.CANNOT_DELETE_ADDRESS),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailed(error: String) {}
                override fun onResult(code: Int) {

                }

                override fun onLogOut() {
                }
            }
        )
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun getUserAddressList(userId: Int) {
        binding.loadingAddress.visibility = View.VISIBLE
        val call = WebServiceFactory.create(this, false).getUserAddressList(userId)
        ApiBase(this).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    try {
                        // Hidden before parsing, so the spinner also stops when the response
                        // cannot be parsed.
                        binding.loadingAddress.visibility = View.GONE
                        val jsonObject: JsonObject =
                            Gson().toJsonTree(result).asJsonObject
                        val json: String = jsonObject.toString()
                        val addresses: AddressParent =
                            Gson().fromJson(json, AddressParent::class.java)
                        addressList.addAll(addresses.addressList)
                        showIfNoAddress()
                        binding.rvAddresses.adapter!!.notifyDataSetChanged()

                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(
                            this@PaymentActivity,
                            getString(R.string.COULDNOT_GET_ADDRESSES),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailed(error: String) {
                    binding.loadingAddress.visibility = View.GONE
                }

                override fun onResult(code: Int) {
                }

                override fun onLogOut() {
                }
            }
        )
    }

    /**
     * Called after every change to addressList, so the empty-state view follows the list.
     */
    private fun showIfNoAddress() {
        if (addressList.isEmpty()) {
            binding.viewNoAddress.visibility = View.VISIBLE
        } else {
            binding.viewNoAddress.visibility = View.GONE
        }
    }

    /**
     * Zeroes every count, then applies each cart entry, whose fields are [0] product id, [1]
     * grade, [2] "none" or a weightening id, and [3] count. For "12_A_none_3", each product with
     * id 12 and grade A gets cartCount 3. For "12_A_7_2", each weightening with id 7 under a
     * product of grade A gets cartCount 2. A malformed entry throws, shows a toast and leaves
     * later entries unapplied.
     */
    private fun updateProductsCountByCart(cart: Cart) {

        try {
            // Zeroing first means a product that left the cart drops to zero instead of keeping an
            // old count.
            makeAllProductsCountZero()
            for (cartItem in cart.productsList) {
                val details = cartItem.split("_")
                val isProduct = details[2] == "none"
                if (isProduct) {
                    for (variety in outerVarieties) {
                        // Every variety is searched, so a product listed under several varieties
                        // gets the count in each one.
                        val index = variety.productsList.indexOfFirst { it.id == details[0].toInt() && it.grade == details[1] }
                        if (index != -1) {
                            variety.productsList[index].cartCount = details[3].toInt()
                        }
                    }
                } else { //its product weightening
                    for (variety in outerVarieties) {
                        for (product in variety.productsList) {
                            val index =
                                product.weighteningList.indexOfFirst { it.id == details[2].toInt() && product.grade == details[1] }
                            if (index != -1) {
                                product.weighteningList[index].cartCount = details[3].toInt()
                            }
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(
                this@PaymentActivity,
                "در بروز رسانی سبد خرید مشکلی به وجود آمد",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Resets the counts in place on the shared outerVarieties objects that the filters read.
     */
    private fun makeAllProductsCountZero() {
        for (variety in outerVarieties) {
            for (product in variety.productsList) {
                product.cartCount = 0
                if (product.weighteningList.isNotEmpty()) {
                    for (weightening in product.weighteningList) {
                        weightening.cartCount = 0
                    }
                }
            }
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Location Section">
    private var locationManager: LocationManager? = null
    /**
     * Points to the MapView of whichever dialog opened last. The details dialog's dismiss sets it
     * to null.
     */
    private var map: MapView? = null
    /**
     * Latest fix from the location callback. focusOnUserLocation reuses it instead of requesting
     * updates when it is present.
     */
    private var userLocation: Location? = null
    /**
     * The one marker on the map. In the add dialog it is also the position to be saved, and null
     * means no position has been chosen yet.
     */
    private var marker: Marker? = null
    private var anim: AnimationStyle? = null
    /**
     * These lateinit fields are set by initLocation. Code that touches them must run after the add
     * dialog has opened.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var settingsClient: SettingsClient
    private lateinit var locationRequest: LocationRequest
    /**
     * Non-null only between initLocation and the add dialog's dismiss. onDestroy relies on this to
     * know that fusedLocationClient was initialized.
     */
    private var locationCallback: LocationCallback? = null
    private var mRequestingLocationUpdates: Boolean? = null
    /**
     * Null outside the add dialog. onActivityResult uses that to decide whether to restart
     * updates.
     */
    private var locationSettingsRequest: LocationSettingsRequest? = null
    private var lastUpdateTime: String? = null
    /**
     * One code serves both the permission request and the settings resolution.
     * onRequestPermissionsResult and onActivityResult each check it.
     */
    private val REQUEST_CODE = 10001
    /**
     * That is 36,000,000 ms, handed to LocationRequest.Builder as the update interval.
     */
    private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 1000 * 60 * 60 * 10 // 10 Hr
    /**
     * Replaces the map's markers with a fresh one at userLocation and zooms to 15. When
     * userLocation or map is null, the !! throws and the catch only prints it.
     */
    private fun moveCameraToUserLocation() {
        try {
            val userLatLng = LatLng(userLocation!!.latitude, userLocation!!.longitude)
            this.marker = createMarker(userLatLng)
            this.map!!.moveCamera(LatLng(userLatLng.latitude, userLatLng.longitude), 0.25f)
            this.map!!.setZoom(15f, 0.25f)
            this.marker!!.latLng = userLatLng
            this.map!!.clearMarkers()
            this.map!!.addMarker(this.marker)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the add-address dialog, points map at its MapView, prepares the location objects and
     * prompts for GPS when it is off. The position comes from a tap or from the location button.
     * Submit needs address, area and neighbour text plus a marker; the postal code may be empty.
     */
    private fun showAddAddressDialog(userId: Int) {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_layout_register_address)
        dialog.setCancelable(true)
        val window = dialog.window!!
        window.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.create()
        dialog.show()
        this.map = dialog.findViewById(R.id.map)
        this.map!!.setMyLocationEnabled(false)
        // Must run before the location button is usable, because startLocationUpdates reads
        // settingsClient and locationSettingsRequest.
        initLocation()

        val locationFab = dialog.findViewById<FloatingActionButton>(R.id.btn_location)
        locationFab.setOnClickListener { view ->
            focusOnUserLocation()
        }

        // The first tap creates and adds the marker, and later taps only move it. Each location
        // result replaces marker with a new one at the device position, and taps after that move
        // the new one.
        this.map!!.setOnMapClickListener { latLng ->
            if (marker == null) {
                marker = createMarker(latLng)
                map!!.clearMarkers()
                map!!.addMarker(marker)
            } else {
                marker!!.latLng = latLng
            }
        }

        requestDeviceLocation()

        dialog.findViewById<MaterialButton>(R.id.btn_add_address).setOnClickListener {
            val address =
                dialog.findViewById<TextInputEditText>(R.id.et_address).text.toString()
            val area = dialog.findViewById<TextInputEditText>(R.id.et_area).text.toString()
            val neighbour =
                dialog.findViewById<TextInputEditText>(R.id.et_neighbour).text.toString()
            val postalCode =
                dialog.findViewById<TextInputEditText>(R.id.et_postal_code).text.toString()
            // Required text is checked before the marker, so the marker message appears only once
            // the text is filled.
            if (address.isEmpty() || area.isEmpty() || neighbour.isEmpty()) {
                Toast.makeText(
                    this,
                    "لطفا کادرهای ضروری را پر کنید",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            if (this.marker == null) {
                Toast.makeText(
                    this,
                    "لطفا موقعیت مورد نظر خود را در نقشه تعیین کنید",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                // The dialog closes as soon as the request is sent. The new address appears in the
                // list only when the server answers.
                requestAddNewAddress(
                    userId,
                    address,
                    area,
                    neighbour,
                    convertLatLngToString(this.marker!!.latLng),
                    postalCode,
                )
                dialog.dismiss()
            }
        }

        // Updates are stopped before the callback reference is dropped, since
        // removeLocationUpdates needs the same object that was registered. Clearing
        // locationCallback also keeps onDestroy from removing it again.
        dialog.setOnDismissListener { di ->
            locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
            this.marker = null
            this.userLocation = null
            this.locationManager = null
            this.mRequestingLocationUpdates = null
            this.locationSettingsRequest = null
            this.locationCallback = null
            this.lastUpdateTime = null

        }
    }

    /**
     * Only checks whether the GPS provider is on. If it is off, a non-cancelable alert sends the
     * user to the system location settings. It requests neither permissions nor updates.
     */
    private fun requestDeviceLocation() {
        this.locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        if (!locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(getString(R.string.PLEASE_ENABLE_LOCATION))
                .setCancelable(false)
                .setPositiveButton("متوجه شدم") { di, p1 ->
                    startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
            val alert = builder.create()
            alert.show()
        }
    }


    /**
     * Builds the fused location client, the settings client, the callback and a high-accuracy
     * request, and wraps the request in a LocationSettingsRequest for startLocationUpdates to
     * check. Nothing is requested yet; updates start only through focusOnUserLocation.
     */
    private fun initLocation() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        settingsClient = LocationServices.getSettingsClient(this)
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                userLocation = locationResult.lastLocation
                moveCameraToUserLocation()
            }

            override fun onLocationAvailability(p0: LocationAvailability) {
                super.onLocationAvailability(p0)
            }
        }

        mRequestingLocationUpdates = false
        locationRequest =
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_IN_MILLISECONDS)
                .build()

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)
        locationSettingsRequest = builder.build()
    }

    /**
     * Reuses a known location when there is one; otherwise it starts the permission, settings and
     * update chain.
     */
    fun focusOnUserLocation() {
        try {
            if (userLocation != null) { //already got user location

                //perform move camera and focus on current user location:
                moveCameraToUserLocation()

            } else {
                startReceivingLocationUpdates()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Builds a new style on each call: smoothstep fade, spring size animation, 0.5 phase-in and
     * phase-out durations, size 30 and the R.drawable.ic_marker bitmap. The animation style is
     * also stored in anim.
     */
    private fun createMarker(loc: LatLng): Marker {
        val animationStyleBuilder = AnimationStyleBuilder()
        animationStyleBuilder.fadeAnimationType = com.carto.styles.AnimationType.ANIMATION_TYPE_SMOOTHSTEP
        animationStyleBuilder.sizeAnimationType = com.carto.styles.AnimationType.ANIMATION_TYPE_SPRING
        animationStyleBuilder.phaseInDuration = 0.5f
        animationStyleBuilder.phaseOutDuration = 0.5f
        this.anim = animationStyleBuilder.buildStyle()

        // Creating marker style
        val markerStyleBuilder = MarkerStyleBuilder()
        markerStyleBuilder.size = 30f
        markerStyleBuilder.bitmap = BitmapUtils.createBitmapFromAndroidBitmap(
            BitmapFactory.decodeResource(
                resources,
                R.drawable.ic_marker
            )
        )
        markerStyleBuilder.animationStyle = anim
        val markerStyle = markerStyleBuilder.buildStyle()
        return Marker(loc, markerStyle)
    }

    /**
     * Both fine and coarse permission must be granted. Otherwise both are requested with
     * REQUEST_CODE, and onRequestPermissionsResult resumes the chain.
     */
    private fun startReceivingLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            && ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mRequestingLocationUpdates = false
            startLocationUpdates()
        } else {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ), REQUEST_CODE
            )
        }
    }

    private fun startLocationUpdates() {
        // The !! holds only while the add dialog is open, since its dismiss listener sets
        // locationSettingsRequest to null.
        settingsClient.checkLocationSettings(locationSettingsRequest!!)
            .addOnSuccessListener(
                this
            ) {
                Log.i("AddressActivity", "All location settings are satisfied.")
                // The listener runs later, so permissions are checked again here. The request is
                // skipped only when both are missing.
                if (ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    Log.d(
                        "UserLocationUpdater",
                        " required permissions are not granted "
                    )
                } else
                fusedLocationClient.requestLocationUpdates(
                    locationRequest,
                    locationCallback!!,
                    Looper.myLooper()
                )
            }
            .addOnFailureListener(
                this
            ) { e ->
                when ((e as ApiException).statusCode) {
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Log.i(
                            "AddressActivity",
                            "Location settings are not satisfied. Attempting to upgrade " + "location settings"
                        )
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            val rae = e as ResolvableApiException
                            rae.startResolutionForResult(this, REQUEST_CODE)
                        } catch (sie: IntentSender.SendIntentException) {
                            Log.i(
                                "AddressActivity",
                                "PendingIntent unable to execute request."
                            )
                        }
                    }

                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage =
                            "Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."
                        Log.e("AddressActivity", errorMessage)
                        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }

            }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permissions are read again instead of inspecting grantResults. Both must be granted, and
        // a refusal ends the chain with no message.
        if (requestCode == REQUEST_CODE) {
            if ((ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
                && (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED)
            ) {
                mRequestingLocationUpdates = false
                startLocationUpdates()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The location settings prompt was accepted: updates start as after a granted permission.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && locationSettingsRequest != null) startLocationUpdates()
    }

    /**
     * A non-null locationCallback also means initLocation ran, so fusedLocationClient is
     * initialized when removeLocationUpdates is called.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Leaving with the add dialog open skips its dismiss listener, so its updates end here.
        locationCallback?.let { fusedLocationClient.removeLocationUpdates(it) }
    }
    // </editor-fold>

    private fun requestAddNewAddress(
        userId: Int,
        address: String,
        area: String,
        neighbour: String,
        location: String,
        postalCode: String,
    ) {
        // Creates the address on the server. On success it appends an Address built from the
        // returned entity, so the id and texts come from the server. Only a parse failure produces
        // a message; other failures are silent.
        val call =
            WebServiceFactory.create(this, false)
                .createAddress(userId, address, location, 1, neighbour, area, postalCode)

        ApiBase(this).execute(call, object : ApiDelegates.OnWebServicesResponse {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: Any) {
                try {
                    Log.d("AgencyActivity", "onSuccess: $result")
                    val jsonObject: JsonObject =
                        Gson().toJsonTree(result).asJsonObject
                    val json: String = jsonObject.toString()
                    val dataBack: NewAddressParent =
                        Gson().fromJson(json, NewAddressParent::class.java)

                    // The new address keeps the server's main value. The bill is not recalculated
                    // here.
                    addressList.add(
                        Address(
                            dataBack.entity.id,
                            dataBack.entity.userId,
                            address = dataBack.entity.address,
                            location = dataBack.entity.location,
                            main = dataBack.entity.main,
                            area = dataBack.entity.area,
                            neighbour = dataBack.entity.neighbour,
                            postalCode = dataBack.entity.postalCode,
                        )
                    )

                    binding.rvAddresses.adapter!!.notifyDataSetChanged()
                    Toast.makeText(
                        this@PaymentActivity,
                        "نشانی و موقعیت مورد نظر با موفقیت ثبت شد",
                        Toast.LENGTH_LONG
                    ).show()
                    // Hides the empty-state view once the first address exists.
                    showIfNoAddress()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@PaymentActivity,
                        "مشکلی در سیستم به وجود آمده",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            override fun onFailed(error: String) {
            }

            override fun onResult(code: Int) {
            }

            override fun onLogOut() {
            }
        })


    }


    /**
     * Joins latitude and longitude with a comma using their default Double text; for example, 35.7
     * and 51.4 become "35.7,51.4". showPastAddressDialogDetails splits on the same comma.
     */
    private fun convertLatLngToString(latLng: LatLng): String {
        return latLng.latitude.toString() + "," + latLng.longitude
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun getOpenPeriods(addressId: String) {
        binding.tvNoPeriod.visibility = View.GONE
        // The empty-period message is hidden while loading. The spinner is hidden in onSuccess,
        // on both its success and failure paths, and in onFailed, which also drops the periods of
        // the address chosen before.
        binding.loadingPeriod.visibility = View.VISIBLE
        val webService = WebServiceFactory.create(this@PaymentActivity, false)
        val call = webService.getOpenPeriodsWithAddressId(addressId, spHelper.user.id)
        ApiBase(this@PaymentActivity).execute(
            call,
            object : ApiDelegates.OnWebServicesResponse {
                override fun onSuccess(result: Any) {
                    try {
                        binding.loadingPeriod.visibility = View.GONE
                        val jsonObject: JsonObject =
                            Gson().toJsonTree(result).asJsonObject
                        val json: String = jsonObject.toString()
                        val openPeriodParent =
                            Gson().fromJson(json, OpenPeriodParent::class.java)

                        // Clear and addAll keep the same list object the period adapter was given.
                        periodList.clear()
                        periodList.addAll(openPeriodParent.openPeriodList)
                        binding.rvPeriods.adapter!!.notifyDataSetChanged()

                    } catch (e: Exception) {
                        binding.loadingPeriod.visibility = View.GONE
                        e.printStackTrace()
                        Toast.makeText(
                            this@PaymentActivity,
                            "بازه های دردسترس دریافت کالا موفقیت آمیز نبود",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }

                override fun onFailed(message: String) {
                    binding.loadingPeriod.visibility = View.GONE
                    periodList.clear()
                    binding.rvPeriods.adapter!!.notifyDataSetChanged()
                }

                override fun onResult(code: Int) {
                }

                override fun onLogOut() {

                }
            }
        )
    }


    private fun callGetPeriodTime() {

    }

    /**
     * Joins the date, start time and end time with spaces, with a fixed separator word between the
     * two times. For example, date D, start 10:00 and end 12:00 give D, 10:00, the separator and
     * 12:00 in that order. Any exception returns an empty string.
     */
    private fun extractPeriodText(period: OpenPeriod): String {
        var periodTimeText: String
        try {
            val startTime = period.startTime
            val endTime = period.endTime

            periodTimeText = period.date + " " + startTime + " تا " + endTime
        } catch (e: Exception) {
            e.printStackTrace()
            periodTimeText = ""
        }
        return periodTimeText
    }

}
