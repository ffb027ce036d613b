package com.dalretix.android

import android.os.Looper
import com.dalretix.android.Model.Agency
import com.dalretix.android.Model.TokenResponse
import com.dalretix.android.Model.User
import com.dalretix.android.Network.WebServiceFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import shopbackend.ShopServer
import java.io.File

/** The backend's stand-in, started once per test JVM sandbox, and the app pointed at it. */
object TestBackend {
    val server: ShopServer by lazy {
        // Retrofit hands its answers to the main looper only on a Dalvik VM: let it see one while it
        // picks its platform, as on a device, so callbacks run where the app expects them.
        val vm = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform", true, javaClass.classLoader)
        System.setProperty("java.vm.name", vm)
        ShopServer(0, File("stubs/shop-data.json")).also {
            it.start()
            System.setProperty("shop.api.url", "http://127.0.0.1:${it.port}/")
            System.setProperty("shop.ping.host", "127.0.0.1")
        }
    }
}

/** Runs the main looper until [done] holds; Retrofit's answers arrive on it from OkHttp's threads. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "state not reached within $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/**
 * Signs [phone] in on the stand-in with the app's own calls (registered as Signup does when new, else logged in as
 * Login does) and stores user and token as those screens do; with [agencyId], that branch as AgencyActivity does.
 */
fun signIn(phone: String, name: String = "Tester", agencyId: Int? = null): User {
    val app = RuntimeEnvironment.getApplication()
    TestBackend.server
    val api = WebServiceFactory.create(app, false)
    val gson = Gson()
    val asked = gson.toJsonTree(api.registerSmsTokenRequest(phone).execute().body()).asJsonObject
    val answer = if (asked["report"].asString == "hasAnAccount") {
        api.requestLoginSmsToken(phone).execute()
        api.loginWithSmsToken(phone, TestBackend.server.lastCode(phone)!!, "").execute()
    } else {
        api.registerSmsToken(phone, name, TestBackend.server.lastCode(phone)!!, "", "").execute()
    }
    val login = gson.fromJson(gson.toJsonTree(answer.body()), TokenResponse::class.java)
    val helper = SharedPreferencesHelper(app)
    helper.saveUserAndToken(login.user, login.authorization.token)
    if (agencyId != null) {
        val agencies: List<Agency> = gson.fromJson(
            gson.toJsonTree(api.getAgencies(true, login.user.id).execute().body()),
            object : TypeToken<List<Agency>>() {}.type
        )
        helper.saveAgency(agencies.first { it.id == agencyId })
    }
    return login.user
}
