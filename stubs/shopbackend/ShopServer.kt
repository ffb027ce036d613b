// Stand-in for the shop's backend (the server behind WebServiceFactory, which can't be had here): an HTTP
// server on the JDK's com.sun.net.httpserver that answers the endpoints the app calls, with state kept in
// memory and seeded from one data file (stubs/shop-data.json). SMS codes are printed on the console.
package shopbackend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.roundToLong

data class Weight(val id: Int, val period: String, val pricefactor: Double)

data class Product(
    val id: Int, val name: String, val type: String, val typefa: String, val url: String, val grade: String,
    val gradefa: String?, val amount: String, val cost: Long, val weightening: List<Weight>
)

data class Variety(val id: Int, val name: String, val url: String, val description: String?, val varieties: List<Product>)

data class Agency(
    val id: Int, val head: String, val name: String, val phone: String, val email: String, val active: Int,
    val role: String, val avatar: String, val created_at: String, val updated_at: String, val rolefa: String,
    val activefa: String, val image_url: String, val varieties: List<Variety>?
)

data class PayMethod(val pay_path: String, val pay_path_fa: String, val online: Boolean)
data class Discount(val id: String, val code: String, val amount: Long)
data class Window(val start_time: String, val end_time: String)
data class SeedUser(val phone: String, val name: String, val email: String?, val credit: Long?)

data class ShopData(
    val min_app_version: String, val delivery_cost: Long, val new_user_credit: Long, val open_days: Int,
    val channels: List<String>, val sliders: List<Map<String, String>>, val payment_methods: List<PayMethod>,
    val discount_codes: List<Discount>, val delivery_windows: List<Window>, val agencies: List<Agency>,
    val varieties: List<Variety>, val users: List<SeedUser>?
)

class User(
    val id: Int, val phone: String, val name: String, var email: String?, val inviter: String?,
    var fcmId: String?, var channel: String?, var credit: Long, val createdAt: String
)

data class Address(
    val id: Int, val user_id: Int, val address: String, val location: String, var main: String, val neighbour: String,
    val area: String, val postal_code: String, val created_at: String, val updated_at: String
)

data class Bill(
    val total_cost: String, val delivery_cost: Long, val wallet_cost: Long, val discount_id: String,
    val discount_cost: Long, val discount_log: String, val discount_use: Boolean, val receive_cost: Long
)

class Period(val id: Int, val date: String, val window: Window)
class Line(val product: Product, val weight: Weight?, val count: Int, val fee: Double, val cost: Long)

class Order(
    val id: Int, val user: User, val agency: Agency, val address: Address, val period: Period, val method: PayMethod,
    val lines: List<Line>, val bill: Bill, val status: String, val statusfa: String, val createdAt: String
)

class ApiError(val code: Int, message: String, val errors: Map<String, List<String>>? = null) : Exception(message)

fun invalid(field: String, error: String) = ApiError(400, "The given data was invalid.", mapOf(field to listOf(error)))

class Form(private val fields: Map<String, List<String>>) {
    fun all(key: String) = fields[key] ?: emptyList()
    fun opt(key: String) = fields[key]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun req(key: String) = opt(key) ?: throw invalid(key, "The $key field is required.")
    fun int(key: String) = req(key).toIntOrNull() ?: throw invalid(key, "The $key must be an integer.")
    fun flag(key: String) = opt(key) == "1" || opt(key).equals("true", ignoreCase = true)
}

class ShopServer(port: Int, dataFile: File) {
    private val gson: Gson = GsonBuilder().disableHtmlEscaping().create()
    private val data: ShopData = gson.fromJson(dataFile.readText(), ShopData::class.java)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val random = SecureRandom()
    private val users = mutableListOf<User>()
    private val codes = mutableMapOf<String, String>()
    private val sentCodes = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Int>()
    private val addresses = mutableListOf<Address>()
    private val periods = mutableListOf<Period>()
    private val orders = mutableListOf<Order>()
    private var lastAddressId = 0

    val port: Int get() = server.address.port

    init {
        data.users.orEmpty().forEach { newUser(it.phone, it.name, null, it.email, it.credit) }
        server.createContext("/") { handle(it) }
    }

    fun start() = server.start()

    fun stop() = server.stop(0)

    /** The last SMS code sent to this phone, null when none was sent. */
    @Synchronized
    fun lastCode(phone: String): String? = sentCodes[phone]

    private fun handle(exchange: HttpExchange) {
        val (code, answer) = try {
            synchronized(this) { 200 to route(exchange) }
        } catch (e: ApiError) {
            e.code to mapOf("success" to false, "statusCode" to e.code, "message" to e.message, "errors" to e.errors)
        } catch (e: Exception) {
            e.printStackTrace()
            500 to mapOf("success" to false, "statusCode" to 500, "message" to e.toString())
        }
        println("${exchange.requestMethod} ${exchange.requestURI.path} -> $code")
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun readForm(exchange: HttpExchange): Form {
        val text = listOfNotNull(exchange.requestURI.rawQuery, exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            .joinToString("&")
        val pairs = text.split("&").filter { it.isNotEmpty() }.map {
            val key = it.substringBefore("=")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.substring(key.length).removePrefix("="), "UTF-8")
        }
        return Form(pairs.groupBy({ it.first }, { it.second }))
    }

    private fun route(exchange: HttpExchange): Any {
        val form = readForm(exchange)
        val path = exchange.requestURI.path
        return when (path) {
            "/api/android/version/check" -> checkVersion(form)
            "/api/register/sms_token_request" -> registerCodeRequest(form)
            "/api/login/sms_token_request" -> loginCodeRequest(form)
            "/api/sms_token_login" -> login(form)
            "/api/sms_token_register" -> register(form)
            "/api/android/acquisition_channels" -> mapOf("list" to data.channels)
            "/api/android/save/user/channel" -> {
                user(form).channel = form.req("channel_name")
                mapOf("message" to "saved")
            }
            "/api/user/get/agencies" -> data.agencies.filter { !form.flag("active") || it.active == 1 }.map { it.copy(varieties = null) }
            "/api/user/address/list" -> {
                val userId = user(form).id
                mapOf("message" to "ok", "address_list" to addresses.filter { it.user_id == userId })
            }
            "/api/user/address/create" -> createAddress(form)
            "/api/user/address/delete" -> {
                val address = addresses.find { it.id == form.int("id") } ?: throw ApiError(404, "Address not found.")
                addresses.remove(address)
                mapOf("deleted" to 1, "message" to "deleted")
            }
            "/api/android/salevariety_list" -> saleVarieties(form)
            "/api/android/post_slider" -> mapOf("message" to "ok", "slider" to data.sliders)
            "/api/order/online/bill/calculate" -> mapOf("message" to "ok", "bill" to bill(form, user(form), null).second)
            "/api/order/online/create_new" -> createOrder(form)
            "/api/wallet/onewallet" -> user(form).let {
                mapOf("message" to "ok", "wallet" to mapOf("id" to it.id, "user_id" to it.id.toString(),
                    "credit" to it.credit.toString(), "cart_number" to "", "sheba_number" to ""))
            }
            "/api/order/online/payment_system/postfind" -> {
                user(form)
                mapOf("message" to "ok", "result" to data.payment_methods.map {
                    mapOf("pay_path" to it.pay_path, "pay_path_fa" to it.pay_path_fa, "isSelect" to false)
                })
            }
            "/api/order/timing/open_periods_from_today" -> {
                user(form)
                mapOf("open_periods" to openPeriods().map {
                    mapOf("id" to it.id, "date" to it.date, "start_time" to it.window.start_time, "end_time" to it.window.end_time,
                        "close" to "0", "created_at" to "", "updated_at" to "")
                })
            }
            "/api/order/online/user_orders" -> {
                val userId = user(form).id
                mapOf("result" to orders.filter { it.user.id == userId }.reversed().map { orderJson(it) })
            }
            "/api/order/online/one_order" -> {
                val order = orders.find { it.id == form.int("order_id") } ?: throw ApiError(404, "Order not found.")
                mapOf("message" to "ok", "order" to orderJson(order))
            }
            else -> {
                val id = Regex("/api/user/edit/(\\d+)").matchEntire(path)?.groupValues?.get(1)?.toInt()
                    ?: throw ApiError(404, "Not found: $path")
                editUser(exchange, id, form)
            }
        }
    }

    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))

    private fun user(form: Form) = users.find { it.id == form.int("user_id") } ?: throw ApiError(404, "User not found.")

    private fun userJson(user: User) = mapOf(
        "id" to user.id, "head" to "", "name" to user.name, "phone" to user.phone, "email" to user.email,
        "active" to 1, "role" to "customer", "avatar" to "", "created_at" to user.createdAt,
        "updated_at" to user.createdAt, "roleFa" to "مشتری", "activeFa" to "فعال"
    )

    private fun newUser(phone: String, name: String, inviter: String?, email: String?, credit: Long?) =
        User(users.size + 1, phone, name, email, inviter, null, null, credit ?: data.new_user_credit, now()).also { users.add(it) }

    private fun sendCode(phone: String) {
        val code = "%04d".format(random.nextInt(10000))
        codes[phone] = code
        sentCodes[phone] = code
        println("SMS to $phone: your code is $code")
    }

    private fun checkCode(form: Form): String {
        val phone = form.req("phone")
        if (codes[phone] == null || codes[phone] != form.opt("token")) throw ApiError(422, "The code is wrong.")
        codes.remove(phone)
        return phone
    }

    private fun loggedIn(user: User): Map<String, Any> {
        val token = ByteArray(24).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
        tokens[token] = user.id
        return mapOf("message" to "ok", "report" to "success", "user" to userJson(user),
            "authorization" to mapOf("token" to token, "bearer" to "Bearer"))
    }

    private fun checkVersion(form: Form): Map<String, Any> {
        val sent = form.req("version").split(".").map { it.toIntOrNull() ?: 0 }
        val min = data.min_app_version.split(".").map { it.toIntOrNull() ?: 0 }
        val diff = (0 until maxOf(sent.size, min.size)).map { sent.getOrElse(it) { 0 } - min.getOrElse(it) { 0 } }
        val ok = (diff.firstOrNull { it != 0 } ?: 0) >= 0
        return mapOf("message" to if (ok) "ok" else "update needed", "result" to ok)
    }

    private fun loginCodeRequest(form: Form): Map<String, Any> {
        val phone = form.req("phone")
        users.find { it.phone == phone } ?: throw ApiError(422, "No account for this phone.")
        sendCode(phone)
        return mapOf("report" to "sent", "message" to "code sent")
    }

    private fun registerCodeRequest(form: Form): Map<String, Any> {
        val phone = form.req("phone")
        if (users.any { it.phone == phone }) return mapOf("report" to "hasAnAccount", "message" to "already registered")
        sendCode(phone)
        return mapOf("report" to "sent", "message" to "code sent")
    }

    private fun login(form: Form): Map<String, Any> {
        val phone = checkCode(form)
        val user = users.find { it.phone == phone } ?: throw ApiError(422, "No account for this phone.")
        user.fcmId = form.opt("fcm_id")
        return loggedIn(user)
    }

    private fun register(form: Form): Map<String, Any> {
        val name = form.req("name")
        val phone = checkCode(form)
        val user = users.find { it.phone == phone } ?: newUser(phone, name, form.opt("inviter_phone"), null, null)
        user.fcmId = form.opt("fcm_id")
        return loggedIn(user)
    }

    private fun editUser(exchange: HttpExchange, id: Int, form: Form): Map<String, Any> {
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (token == null || tokens[token] != id) throw ApiError(401, "Unauthenticated.")
        val user = users.first { it.id == id }
        user.email = form.req("email")
        return mapOf("message" to "updated", "user" to userJson(user))
    }

    private fun createAddress(form: Form): Map<String, Any> {
        val user = user(form)
        val main = if (form.flag("main")) "1" else "0"
        if (main == "1") addresses.filter { it.user_id == user.id }.forEach { it.main = "0" }
        val address = Address(++lastAddressId, user.id, form.req("address"), form.req("location"), main,
            form.opt("neighbour") ?: "", form.opt("area") ?: "", form.opt("postal_code") ?: "", now(), now())
        addresses.add(address)
        return mapOf("message" to "created", "created" to address)
    }

    private fun varietiesOf(agency: Agency) = agency.varieties ?: data.varieties

    private fun agency(id: Int) = data.agencies.find { it.id == id && it.active == 1 } ?: throw ApiError(404, "Agency not found.")

    private fun saleVarieties(form: Form): Map<String, Any> {
        val grades = form.all("grades[]")
        val withDescription = form.opt("with_category_description") != "false"
        val list = varietiesOf(agency(form.int("agency_id"))).map { variety ->
            variety.copy(description = variety.description.takeIf { withDescription },
                varieties = variety.varieties.filter { grades.isEmpty() || it.grade in grades })
        }.filter { it.varieties.isNotEmpty() }
        return mapOf("message" to "ok", "list" to list)
    }

    private fun openPeriods(): List<Period> {
        val today = LocalDate.now()
        return (0 until data.open_days).flatMap { day ->
            val date = today.plusDays(day.toLong()).toString()
            data.delivery_windows.map { window ->
                periods.find { it.date == date && it.window == window }
                    ?: Period(periods.size + 1, date, window).also { periods.add(it) }
            }
        }
    }

    // Cart entries are id_grade_weightId_count_unitCost_linePrice; prices come from the data, not the entry.
    private fun line(entry: String, varieties: List<Variety>): Line {
        val parts = entry.split("_")
        val unknown = invalid("products", "Unknown product: $entry")
        val product = varieties.flatMap { it.varieties }
            .find { it.id == parts[0].toIntOrNull() && it.grade == parts.getOrNull(1) } ?: throw unknown
        val weight = if (parts.getOrNull(2) == "none") null
        else product.weightening.find { it.id == parts.getOrNull(2)?.toIntOrNull() } ?: throw unknown
        val count = parts.getOrNull(3)?.toIntOrNull()?.takeIf { it > 0 } ?: throw unknown
        val fee = product.cost * (weight?.pricefactor ?: 1.0)
        return Line(product, weight, count, fee, (fee * count).roundToLong())
    }

    private fun bill(form: Form, user: User, agency: Agency?): Pair<List<Line>, Bill> {
        val varieties = agency?.let { varietiesOf(it) } ?: (data.varieties + data.agencies.flatMap { it.varieties.orEmpty() })
        val lines = form.all("products[]").map { line(it, varieties) }
        val total = lines.sumOf { it.cost }
        val sum = total + data.delivery_cost
        val discount = data.discount_codes.find { it.code.equals(form.opt("discount_code"), ignoreCase = true) }
        val discountCost = minOf(discount?.amount ?: 0, sum)
        val walletCost = if (form.flag("use_wallet")) minOf(user.credit, sum - discountCost) else 0
        return lines to Bill(total.toString(), data.delivery_cost, walletCost, discount?.id ?: "", discountCost,
            discount?.let { "${it.code}: -$discountCost" } ?: "", discount != null, sum - discountCost - walletCost)
    }

    private fun createOrder(form: Form): Map<String, Any> {
        val user = user(form)
        val agency = agency(form.int("agency_id"))
        val address = addresses.find { it.id == form.int("address_id") && it.user_id == user.id }
            ?: throw ApiError(404, "Address not found.")
        val period = openPeriods().find { it.id == form.int("time_range") } ?: throw ApiError(404, "Time range is not open.")
        val method = data.payment_methods.find { it.pay_path == form.req("payment_system") }
            ?: throw invalid("payment_system", "Unknown payment system.")
        val (lines, bill) = bill(form, user, agency)
        if (lines.isEmpty()) throw invalid("products", "The cart is empty.")
        user.credit -= bill.wallet_cost
        val toGateway = method.online && bill.receive_cost > 0
        val order = Order(orders.size + 1, user, agency, address, period, method, lines, bill,
            if (toGateway) "waiting_payment" else "registered", if (toGateway) "در انتظار پرداخت" else "ثبت شده", now())
        orders.add(order)
        return mapOf("message" to "ok", "order_id" to order.id, "receive_cost" to bill.receive_cost,
            "need_to_gateway" to toGateway, "android_payment_url" to "/api/panel/payment/order/?order_id=${order.id}")
    }

    private fun orderJson(order: Order): Map<String, Any?> {
        val bill = order.bill
        val toPay = bill.receive_cost
        return mapOf(
            "id" to order.id,
            "user" to mapOf("id" to order.user.id, "name" to order.user.name, "phone" to order.user.phone, "avatar" to ""),
            "agency" to mapOf("id" to order.agency.id, "name" to order.agency.name, "phone" to order.agency.phone,
                "avatar" to order.agency.avatar),
            "address" to order.address,
            "order_date" to order.createdAt.substringBefore(" "),
            "delivery_date" to order.period.date,
            "delivery_today" to (order.period.date == LocalDate.now().toString()),
            "time_range" to mapOf("id" to order.period.id, "start_time" to order.period.window.start_time,
                "end_time" to order.period.window.end_time),
            "status" to order.status,
            "statusfa" to order.statusfa,
            "description" to mapOf("customer" to "", "store" to "", "admin" to ""),
            "finantial" to mapOf(
                "id" to order.id, "order_type" to "online", "order_id" to order.id, "pay_type" to order.method.pay_path,
                "total_cost" to bill.total_cost.toLong(), "receive_cost" to toPay, "delivery_cost" to bill.delivery_cost,
                "discount_cost" to bill.discount_cost, "wallet_cost" to bill.wallet_cost,
                "cash_cost" to if (order.method.online) 0 else toPay, "pos_cost" to 0,
                "gateway_cost" to if (order.method.online) toPay else 0, "transaction_id" to 0,
                "pay_status" to if (toPay == 0L) 1 else 0, "created_at" to order.createdAt, "updated_at" to order.createdAt,
                "pay_typefa" to order.method.pay_path_fa
            ),
            "products" to order.lines.mapIndexed { i, line ->
                mapOf(
                    "id" to i + 1, "amount" to line.count.toString(), "cost" to line.cost, "created_at" to order.createdAt,
                    "fee" to line.fee, "grade" to line.product.grade, "order_id" to order.id, "store_done" to "0",
                    "store_id" to order.agency.id.toString(), "updated_at" to order.createdAt,
                    "variety_id" to line.product.id, "variety_name" to line.product.name,
                    "variety_type" to line.product.type, "variety_typefa" to line.product.typefa,
                    "weightening" to line.weight
                )
            }
        )
    }
}

/** Starts the server on its own: args are the port (0 for any free one) and the data file. */
fun main(args: Array<String>) {
    val server = ShopServer(args.getOrNull(0)?.toInt() ?: 8080, File(args.getOrNull(1) ?: "stubs/shop-data.json"))
    server.start()
    println("Shop backend on http://127.0.0.1:${server.port}/")
}
