/*
 * Declares the backend endpoints for Retrofit and builds the client that serves them. Each method
 * returns an untyped Call<Any>, and GsonConverterFactory converts its body into generic JSON
 * structures. ApiBase.execute takes such calls and routes the responses using the status-code
 * constants defined here. create builds a new Retrofit instance and OkHttp client on every call.
 * That client has request logging, an optional bearer token, an offline check and two-minute
 * timeouts.
 */
package com.dalretix.android.Network

import android.content.Context
import com.dalretix.android.SharedPreferencesHelper
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface WebServiceFactory {


    @FormUrlEncoded
    @POST("/api/register/sms_token_request")
    fun registerSmsTokenRequest(@Field("phone") phone: String): Call<Any>


    @FormUrlEncoded
    @POST("/api/login/sms_token_request")
    fun requestLoginSmsToken(@Field("phone") phone: String): Call<Any>


    @FormUrlEncoded
    @POST("/api/sms_token_login")
    fun loginWithSmsToken(
        @Field("phone") phone: String,
        @Field("token") token: String,
        @Field("fcm_id") fcmId: String
    ): Call<Any>


    @FormUrlEncoded
    @POST("/api/sms_token_register")
    fun registerSmsToken(
        @Field("phone") phone: String,
        @Field("name") name: String,
        @Field("token") token: String,
        @Field("inviter_phone") inviter_phone: String,
        @Field("fcm_id") fcmId: String
    ): Call<Any>


    @FormUrlEncoded
    @POST("/api/user/find")
    fun findUser(@Field("id") id: Int): Call<Any>

    @FormUrlEncoded
    @POST("/api/user/get/agencies")
    fun getAgencies(
        @Field("active") active: Boolean,
        @Field("user_id") userId: Int
    ): Call<Any>


    @FormUrlEncoded
    @POST("/api/user/address/list")
    fun getUserAddressList(
        @Field("user_id") userId: Int
    ): Call<Any>

    @GET("/api/android/acquisition_channels")
    fun getChannel(): Call<Any>


    @FormUrlEncoded
    @POST("/api/android/save/user/channel")
    fun saveChannel(
        @Field("user_id") user_id: String,
        @Field("channel_name") channel_name: String
    ): Call<Any>

    @FormUrlEncoded
    @POST("/api/user/address/one_address")
    fun getOneAddress(
        @Field("id") id: Int
    ): Call<Any>


    /**
     * The two defaulted parameters share the key grades[], so by default the body carries
     * grades[]=1 and grades[]=2.
     */
    @FormUrlEncoded
    @POST("/api/android/salevariety_list")
    fun getSaleVarietiesList(
        @Field("agency_id") agencyId: Int,
        @Field("user_id") userId: Int,
        @Field("grades[]") grades1: Int = 1,
        @Field("grades[]") grades2: Int = 2,
        @Field("with_category_description") with_category_description: Boolean = true
    ): Call<Any>

    @FormUrlEncoded
    @POST("/api/android/post_slider")
    fun getSlider(

        @Field("user_id") userId: Int
    ): Call<Any>

    /**
     * Each list element is sent as its own products[] entry, and Retrofit leaves out fields whose
     * value is null, so nullable arguments may be missing from the form.
     */
    @FormUrlEncoded
    @POST("/api/order/online/bill/calculate")
    fun billCalculate(
        @Field("products[]") products: List<String>,
        @Field("user_id") user_id: String,
        @Field("address_id") address_id: String?,
        @Field("time_range") time_range: String?,
        @Field("use_wallet") use_wallet: Int?,
        @Field("discount_code") discount_code: String

    ): Call<Any>

    @FormUrlEncoded
    @POST("/api/order/online/create_new")
    fun createOnlineOrderNew(
        @Field("products[]") products: List<String>,
        @Field("user_id") userId:  String,
        @Field("agency_id") agencyId: String,
        @Field("address_id") address_id: String,
        @Field("time_range") time_range: String,
        @Field("payment_system") payment_system: String,
        @Field("use_wallet") use_wallet: Boolean,
        @Field("discount_code") discount_code: String

        ): Call<Any>




    /**
     * Here the products travel as one string in jproducts rather than as a repeated products[]
     * list.
     */
    @FormUrlEncoded
    @POST("/api/order/online/create")
    fun createOnlineOrder(
        @Field("user_id") userId: Int,
        @Field("agency_id") agencyId: Int,
        @Field("address_id_test") addressIdTest: Int,
        @Field("order_date") orderDate: String,
        @Field("time_range") timeRange: Int,
        @Field("status") status: String,
        @Field("total_cost") totalCost: String,
        @Field("delivery_cost") deliveryCost: String,
        @Field("receive_cost") receiveCost: String,
        @Field("jproducts") products: String
    ): Call<Any>

    /**
     * This path and the next have no leading slash, so Retrofit resolves them against any path in
     * the base URL, while slash-prefixed paths replace that path; with a host-only base the
     * results are the same.
     */
    @FormUrlEncoded
    @POST("api/wallet/onewallet")
    fun getWalletCharge(
        @Field("user_id") user_id: String

    ): Call<Any>


    @FormUrlEncoded
    @POST("api/order/online/payment_system/postfind")
    fun getPayMethods(
        @Field("user_id") userId: Int

    ): Call<Any>



    /**
     * Same endpoint as getOpenPeriods below, with address_id added.
     */
    @FormUrlEncoded
    @POST("/api/order/timing/open_periods_from_today")
    fun getOpenPeriodsWithAddressId(
        @Field("address_id") address_id: String,
        @Field("user_id") userId: Int
    ): Call<Any>



    @FormUrlEncoded
    @POST("/api/order/timing/open_periods_from_today")
    fun getOpenPeriods(
        @Field("user_id") userId: Int
    ): Call<Any>


    /**
     * with_products defaults to true, so orders come with their products unless the caller passes
     * false.
     */
    @FormUrlEncoded
    @POST("/api/order/online/user_orders")
    fun getUserOrders(
        @Field("user_id") user_id: Int,
        @Field("with_products") with_products: Boolean = true
    ): Call<Any>

    @FormUrlEncoded
    @POST("/api/order/online/one_order")
    fun getOneOrder(
        @Field("order_id") orderId: Int,
        @Field("api") api: Boolean = true,
        @Field("with_products") withProducts: Boolean = true
    ): Call<Any>


    /**
     * An array field is sent as one location entry per element, while createAddress sends location
     * as a single string; by default main is encoded as true here and as 1 there.
     */
    @FormUrlEncoded
    @POST("/api/user/address/edit")
    fun editAddress(
        @Field("id") id: Int,
        @Field("address") address: String,
        @Field("location") location: Array<Int>,
        @Field("main") isDefaultAddress: Boolean = true,
        @Field("neighbour") neighbour: String,
        @Field("area") area: String,
        @Field("postal_code") postalCode: String
    ): Call<Any>

    /**
     * id fills the {id} path segment, and only email goes in the form body.
     */
    @FormUrlEncoded
    @POST("/api/user/edit/{id}")
    fun editUser(
        @Field("email") email: String,
        @Path("id") id: Int
    ): Call<Any>


    @FormUrlEncoded
    @POST("/api/user/address/create")
    fun createAddress(
        @Field("user_id") userId: Int,
        @Field("address") address: String,
        @Field("location") location: String,
        @Field("main") isDefaultAddress: Int = 1,
        @Field("neighbour") neighbour: String,
        @Field("area") area: String,
        @Field("postal_code") postalCode: String
    ): Call<Any>


    @FormUrlEncoded
    @POST("/api/user/address/delete")
    fun deleteAddress(
        @Field("id") addressId: Int
    ): Call<Any>

    @GET("/api/android/delivery_cost")
    fun getDeliveryCost(

    ): Call<Any>


    @FormUrlEncoded
    @POST("/api/android/version/check")
    fun checkVersion(
        @Field("version") version: String,
        @Field("pkg") pkg: String
    ): Call<Any>

    companion object {


        const val baseUrl = "https://core.shopapp.example"

        // ApiBase has no case for 429, so this code ends in its generic failure branch.
        const val CODE_TOO_MANY_REQUEST = 429

        const val CODE_CREATED = 201
        // ApiBase treats 202 exactly like 200.
        const val CODE_CREATED_DUPLICATE = 202


        // Inclusive bounds of the 2xx, 4xx and 5xx classes; for example, 404 falls within
        // 400..499.
        const val START_RANGE_SUCCESS = 200
        const val END_RANGE_SUCCESS = 299

        const val START_RANGE_PROBLEM = 400
        const val END_RANGE_PROBLEM = 499

        const val START_RANGE_ERROR = 500
        const val END_RANGE_ERROR = 599


        //200
        const val CODE_SUCCESS = 200

        //500
        const val CODE_SERVER_ERROR = 500

        //401
        const val CODE_UN_AUTH = 401

        //404
        const val CODE_NOT_FOUND = 404

        //405
        const val CODE_WRONG_REQUEST = 405

        //403
        const val CODE_FORBIDDEN = 403

        //400
        const val CODE_INVALID_DATA = 400

        //415
        const val CODE_BAD_MEDIA_TYPE = 415

        // 422
        const val CODE_REQUEST_NOT_VALID = 422;


        // isAuth decides whether requests carry the bearer header; the base URL comes from the
        // system property shop.api.url, with baseUrl as the fallback.
        fun create(context: Context, isAuth: Boolean): WebServiceFactory {

            val mRetrofit: Retrofit = Retrofit.Builder()
                .client(getOkHttpClient(context, isAuth))
                .baseUrl(System.getProperty("shop.api.url", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .build()


            return mRetrofit.create(WebServiceFactory::class.java)

        }

        private fun getOkHttpClient(context: Context, isAuth: Boolean): OkHttpClient {

            val client = OkHttpClient().newBuilder()

            // The logger is added first, so it sees each request before the later interceptors
            // run. It therefore logs requests without the Authorization header, and it also logs
            // requests that the offline check then aborts. BODY level records full request and
            // response bodies.
            val logging = HttpLoggingInterceptor()
            logging.level = HttpLoggingInterceptor.Level.BODY
            client.addInterceptor(logging)


            return client
                .addInterceptor { chain ->

                    var request = chain.request()
                    val builder = request.newBuilder()

                    // The token is read from SharedPreferencesHelper on every request, not when
                    // the client is built, so a token stored later is used by requests made after
                    // that.
                    if (isAuth)
                        builder.addHeader(
                            "Authorization",
                            "Bearer ${SharedPreferencesHelper(context).token}"
                        )


                    request = builder.build()



                    chain.proceed(request)
                }
                .addInterceptor(NetworkConnectionInterceptor(context))
                .readTimeout(2, TimeUnit.MINUTES)
                .callTimeout(2, TimeUnit.MINUTES)
                .writeTimeout(2, TimeUnit.MINUTES)
                .build()
        }


    }


}
