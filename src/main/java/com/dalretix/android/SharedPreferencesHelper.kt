/*
 * Stores and restores app state in Android SharedPreferences, split across several named files: a
 * profile file for the signed-in user, the token and flags; a branch file for the chosen Agency; a
 * cart file; a varieties file; and a paid-cart file holding paid orders and waiting order ids.
 * File names and keys come from string resources, so a save and its matching load must use the
 * same resource. Each save opens one editor, writes every field and calls apply() once, so all
 * fields land together and later reads in the same process see them at once. Loads rebuild model
 * objects key by key and fall back to "" or 0 for absent keys. Lists are kept as Gson JSON text,
 * and the clear methods decide what those loads later return.
 */
package com.dalretix.android

import android.content.Context
import android.icu.util.Calendar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalretix.android.Model.Agency
import com.dalretix.android.Model.Cart
import com.dalretix.android.Model.Paid
import com.dalretix.android.Model.User
import com.dalretix.android.Model.Variety
import java.util.ArrayList

/**
 * Holds only the Context. Every call fetches the preferences file and key strings again, so the
 * instance caches nothing and several instances see the same data.
 */
class SharedPreferencesHelper(private val context: Context) {
    /**
     * Putting a null string removes the key on Android, so after clearUserAndToken this read falls
     * back to "" and the !! does not throw.
     */
    val token: String
        get() = context.getSharedPreferences(context.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
            .getString(context.getString(R.string.USER_TOKEN), "")!!

    /**
     * Touches only the intro flag; setPostEnterMainActivity sets the same flag and also marks the
     * user as logged in.
     */
    fun setIntroHasPlayed() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean(context.getString(R.string.INTRO_HAS_PLAYED), true)
        editor.apply()
    }

    /**
     * Picks the getter from the runtime type of defValue: Int, then Boolean, otherwise String. It
     * reads the file named after the package, not the resource-named files the rest of the class
     * uses. If a key holds a different type than the default implies, Android's typed getter
     * throws ClassCastException.
     */
    private fun sharedPreferencesLoadObject(key: String, defValue: Any): Any {
        val sharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        lateinit var returnedValue: Any
        if (defValue is Int) {
            returnedValue = sharedPreferences.getInt(key, defValue)
        } else if (defValue is Boolean) {
            returnedValue = sharedPreferences.getBoolean(key, defValue)
        } else {
            // getString returns the non-null default when the key is missing, and a null can never
            // be stored, so the result is never null here.
            returnedValue = sharedPreferences.getString(key, defValue as String)!!
        }
        return returnedValue
    }

    /**
     * Each overload passes a default of its own type, so the helper takes the matching branch and
     * the cast back to that type holds.
     */
    fun sharedPreferencesLoad(key: String, defValue: String): String {
        return sharedPreferencesLoadObject(key, defValue) as String
    }
    fun sharedPreferencesLoad(key: String, defValue: Int): Int {
        return sharedPreferencesLoadObject(key, defValue) as Int
    }
    fun sharedPreferencesLoad(key: String, defValue: Boolean): Boolean {
        return sharedPreferencesLoadObject(key, defValue) as Boolean
    }

    /**
     * Writes by runtime type to the package-named file read by sharedPreferencesLoad. A value that
     * is not a String, Int or Boolean matches no branch, so nothing is written, although apply()
     * still runs.
     */
    fun sharedPreferencesSave(key: String, value: Any) {
        val sharedPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        if (value is String) {
            editor.putString(key, value)
        } else if (value is Int) {
            editor.putInt(key, value)
        } else if (value is Boolean) {
            editor.putBoolean(key, value)
        }
        editor.apply()
    }

    /**
     * Updates only the profile fields; the token and the logged-in flag keep whatever they held.
     * USER_ACTIVE is always written as 1, whatever the User carries. A null email is stored as ""
     * so the key stays present, while other null strings remove their keys and read back as "".
     */
    fun saveJustUser(user: User) {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
            .edit()
        editor.putInt(context.getString(R.string.USER_ID), user.id)
        editor.putString(context.getString(R.string.USER_HEAD), user.head)
        editor.putString(context.getString(R.string.USER_NAME), user.name)
        editor.putString(context.getString(R.string.USER_PHONE), user.phone)
        editor.putString(context.getString(R.string.USER_EMAIL), user.email?:"")
        editor.putInt(context.getString(R.string.USER_ACTIVE), 1)
        editor.putString(context.getString(R.string.USER_ROLE), user.role)
        editor.putString(context.getString(R.string.USER_CREATED_AT), user.createdAt)
        editor.putString(context.getString(R.string.USER_UPDATED_AT), user.updatedAt)
        editor.putString(context.getString(R.string.USER_ROLE_FA), user.roleFa)
        editor.putString(context.getString(R.string.USER_ACTIVE_FA), user.activeFa)
        editor.putString(context.getString(R.string.USER_AVATAR), user.avatar)
        editor.apply()
    }

    /**
     * Ints are set to -1 rather than removed, so the user getter then reports id -1, not its
     * default 0. The null strings remove their keys, so they read back as "".
     */
    fun clearUserAndToken() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
            .edit()
        editor.putInt(context.getString(R.string.USER_ID), -1)
        editor.putString(context.getString(R.string.USER_HEAD), null)
        editor.putString(context.getString(R.string.USER_NAME), null)
        editor.putString(context.getString(R.string.USER_PHONE), null)
        editor.putString(context.getString(R.string.USER_EMAIL), null)
        editor.putInt(context.getString(R.string.USER_ACTIVE), -1)
        editor.putString(context.getString(R.string.USER_ROLE), null)
        editor.putString(context.getString(R.string.USER_CREATED_AT), null)
        editor.putString(context.getString(R.string.USER_UPDATED_AT), null)
        editor.putString(context.getString(R.string.USER_ROLE_FA), null)
        editor.putString(context.getString(R.string.USER_ACTIVE_FA), null)
        editor.putString(context.getString(R.string.USER_AVATAR), null)
        editor.putString(context.getString(R.string.USER_TOKEN), null)
        editor.putBoolean(context.getString(R.string.HAS_USER_LOGGED_IN), false)
        editor.apply()
    }

    /**
     * Same writes as saveJustUser plus the token and the logged-in flag, all in one apply(), so
     * the profile and the token never disagree after the write lands.
     */
    fun saveUserAndToken(user: User, token: String) {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
            .edit()
        editor.putInt(context.getString(R.string.USER_ID), user.id)
        editor.putString(context.getString(R.string.USER_HEAD), user.head)
        editor.putString(context.getString(R.string.USER_NAME), user.name)
        editor.putString(context.getString(R.string.USER_PHONE), user.phone)
        editor.putInt(context.getString(R.string.USER_ACTIVE), 1)
        editor.putString(context.getString(R.string.USER_EMAIL), user.email?:"")
        editor.putString(context.getString(R.string.USER_ROLE), user.role)
        editor.putString(context.getString(R.string.USER_CREATED_AT), user.createdAt)
        editor.putString(context.getString(R.string.USER_UPDATED_AT), user.updatedAt)
        editor.putString(context.getString(R.string.USER_ROLE_FA), user.roleFa)
        editor.putString(context.getString(R.string.USER_ACTIVE_FA), user.activeFa)
        editor.putString(context.getString(R.string.USER_AVATAR), user.avatar)
        editor.putString(context.getString(R.string.USER_TOKEN), token)
        editor.putBoolean(context.getString(R.string.HAS_USER_LOGGED_IN), true)
        editor.apply()
    }

    /**
     * Arguments are positional and must follow the User constructor order, not the order used by
     * the save methods (avatar comes eighth here). A never-saved profile gives id 0 and active 0;
     * after clearUserAndToken both are -1 and the strings are "".
     */
    val user: User
        get() {
            val sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.KEY_USER_PROFILE),
                Context.MODE_PRIVATE
            )
            return User(
                sharedPreferences.getInt(context.getString(R.string.USER_ID), 0),
                sharedPreferences.getString(context.getString(R.string.USER_HEAD), ""),
                sharedPreferences.getString(context.getString(R.string.USER_NAME), ""),
                sharedPreferences.getString(context.getString(R.string.USER_PHONE), ""),
                sharedPreferences.getString(context.getString(R.string.USER_EMAIL), ""),
                sharedPreferences.getInt(context.getString(R.string.USER_ACTIVE), 0),
                sharedPreferences.getString(context.getString(R.string.USER_ROLE), ""),
                sharedPreferences.getString(context.getString(R.string.USER_AVATAR), ""),
                sharedPreferences.getString(context.getString(R.string.USER_CREATED_AT), ""),
                sharedPreferences.getString(context.getString(R.string.USER_UPDATED_AT), ""),
                sharedPreferences.getString(context.getString(R.string.USER_ROLE_FA), ""),
                sharedPreferences.getString(context.getString(R.string.USER_ACTIVE_FA), "")

            )
        }

    /**
     * active!! throws before apply() if the agency has no active value, so none of these writes
     * reaches storage. The selected-branch flag is set true in the same commit.
     */
    fun saveAgency(branchChoice: Agency) {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_BRANCH), Context.MODE_PRIVATE)
            .edit()
        editor.putInt(context.getString(R.string.BRANCH_ID), branchChoice.id)
        editor.putString(context.getString(R.string.BRANCH_HEAD), branchChoice.head)
        editor.putString(context.getString(R.string.BRANCH_NAME), branchChoice.name)
        editor.putString(context.getString(R.string.BRANCH_PHONE), branchChoice.phone)
        editor.putString(context.getString(R.string.BRANCH_EMAIL), branchChoice.email)
        editor.putInt(context.getString(R.string.BRANCH_ACTIVE), branchChoice.active!!)
        editor.putString(context.getString(R.string.BRANCH_ROLE), branchChoice.role)
        editor.putString(context.getString(R.string.BRANCH_AVATAR), branchChoice.avatar)
        editor.putString(context.getString(R.string.BRANCH_CREATED_AT), branchChoice.created_at)
        editor.putString(context.getString(R.string.BRANCH_UPDATED_AT), branchChoice.updated_at)
        editor.putString(context.getString(R.string.ROLE_FA), branchChoice.rolefa)
        editor.putString(context.getString(R.string.BRANCH_ACTIVEFA), branchChoice.activefa)
        editor.putString(context.getString(R.string.BRANCH_IMAGE_URL), branchChoice.image_url)
        editor.putBoolean(context.getString(R.string.HAS_USER_SELECTED_BRANCH), true)
        editor.apply()
    }

    /**
     * Mirrors saveAgency key by key. After clearAgency the id and active read -1 and the strings
     * "", because putString(null) removed them; if nothing was ever saved they read 0 and "".
     */
    val currentAgency: Agency
        get() {
            val sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.KEY_USER_BRANCH),
                Context.MODE_PRIVATE
            )
            // The second constructor parameter keeps its default value
            return Agency(
                sharedPreferences.getInt(context.getString(R.string.BRANCH_ID), 0),
                head = sharedPreferences.getString(context.getString(R.string.BRANCH_HEAD), ""),
                name = sharedPreferences.getString(context.getString(R.string.BRANCH_NAME), ""),
                phone = sharedPreferences.getString(context.getString(R.string.BRANCH_PHONE), ""),
                email = sharedPreferences.getString(context.getString(R.string.BRANCH_EMAIL), ""),
                active = sharedPreferences.getInt(context.getString(R.string.BRANCH_ACTIVE), 0),
                role = sharedPreferences.getString(context.getString(R.string.BRANCH_ROLE), ""),
                avatar = sharedPreferences.getString(context.getString(R.string.BRANCH_AVATAR), ""),
                created_at = sharedPreferences.getString(context.getString(R.string.BRANCH_CREATED_AT), ""),
                updated_at = sharedPreferences.getString(context.getString(R.string.BRANCH_UPDATED_AT), ""),
                rolefa = sharedPreferences.getString(context.getString(R.string.ROLE_FA), ""),
                activefa = sharedPreferences.getString(context.getString(R.string.BRANCH_ACTIVEFA), ""),
                image_url = sharedPreferences.getString(context.getString(R.string.BRANCH_IMAGE_URL), ""),
                )
        }

    /**
     * Only the product list is serialized to a JSON array; the ids are stored as ints. The stored
     * timestamp is the time of saving, as Date.toString() text in the default time zone, and the
     * Cart's own edit time is not used.
     */
    fun saveCart(cart: Cart) {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_CART), Context.MODE_PRIVATE)
            .edit()
        editor.putString(
            context.getString(R.string.CART_PRODUCTS_LIST),
            Gson().toJson(cart.productsList)
        )
        editor.putInt(context.getString(R.string.CART_AGENCY_ID), cart.agencyId)
        editor.putInt(context.getString(R.string.CART_USER_ID), cart.userId)
        editor.putString(
            context.getString(R.string.CART_LAST_EDIT_DATETIME),
            Calendar.getInstance().time.toString()
        )
        editor.apply()
    }

    fun getCart(): Cart {
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.KEY_USER_CART), Context.MODE_PRIVATE)
        // The TypeToken keeps the generic element type, which would otherwise be erased at run
        // time, so Gson yields a list of strings.
        val type = object : TypeToken<List<String?>?>() {}.type
        val gson = Gson()
        val json = sharedPreferences.getString(context.getString(R.string.CART_PRODUCTS_LIST), "")
        val productsList: MutableList<String>
        // The !! holds because the default is "". An empty string, which clearCart writes, gives a
        // new empty list; clearProductsSharedPreferences writes "[]" instead, which parses to an
        // empty list as well.
        productsList = if (json!!.isEmpty()) {
            ArrayList()
        } else {
            // Malformed JSON is not caught here, so Gson's exception reaches the caller, unlike
            // currentVarietiesList and getWaitingListIds.
            gson.fromJson<List<String>>(json, type).toMutableList()
        }
        // A cart that was never saved gives agency and user 0; one cleared by any of the three
        // clear methods has -1 or the ids passed to clearCartAfterChangeAgency.
        val agencyId = sharedPreferences.getInt(context.getString(R.string.CART_AGENCY_ID), 0)
        val userId = sharedPreferences.getInt(context.getString(R.string.CART_USER_ID), 0)
        // Never null: the default is "", and the clear methods write "" rather than null.
        val lastEditDateTime =
            sharedPreferences.getString(context.getString(R.string.CART_LAST_EDIT_DATETIME), "")!!
        return Cart(productsList, agencyId, userId, lastEditDateTime)
    }

    /**
     * Unlike clearCart, this also resets the weight flag, and it stores "[]" rather than "" for
     * the products.
     */
    fun clearProductsSharedPreferences() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_CART), Context.MODE_PRIVATE)
            .edit()
        editor.putString(
            context.getString(R.string.CART_PRODUCTS_LIST),
            Gson().toJson(ArrayList<String>())
        )
        editor.putInt(context.getString(R.string.CART_AGENCY_ID), -1)
        editor.putInt(context.getString(R.string.CART_USER_ID), -1)
        editor.putString(context.getString(R.string.CART_LAST_EDIT_DATETIME), "")
        editor.putBoolean(context.getString(R.string.CART_HAS_WEIGHT), false)
        editor.apply()
    }

    /**
     * Replaces the whole stored list with the JSON of the given one; there is no merging with what
     * was stored before.
     */
    fun saveCurrentVarietiesList(varietiesList: List<Variety>) {
        val editor = context.getSharedPreferences(
            context.getString(R.string.KEY_USER_VARIETIES), Context.MODE_PRIVATE
        ).edit()
        val json = Gson().toJson(varietiesList)
        editor.putString(context.getString(R.string.CURRENT_VARIETIES_LIST), json)
        editor.apply()
    }

    /**
     * Any parse failure gives an empty list. For example, clearVarieties stores Gson's JSON for an
     * empty string, a quoted string literal, which cannot parse as an array, so the catch returns
     * an empty ArrayList.
     */
    val currentVarietiesList: List<Variety>
        get() {
            val sharedPreferences = context.getSharedPreferences(
                context.getString(R.string.KEY_USER_VARIETIES), Context.MODE_PRIVATE
            )
            val gson = Gson()
            val json = sharedPreferences.getString(context.getString(R.string.CURRENT_VARIETIES_LIST), "")
            val type = object : TypeToken<List<Variety?>?>() {}.type
            return try {
                gson.fromJson(json, type)
            } catch (e: Exception) {
                e.printStackTrace()
                ArrayList()
            }
        }

    /**
     * Sets two profile flags in one commit; no user fields or token are written.
     */
    fun setPostEnterMainActivity() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_PROFILE), Context.MODE_PRIVATE)
            .edit()
        editor.putBoolean(context.getString(R.string.INTRO_HAS_PLAYED), true)
        editor.putBoolean(context.getString(R.string.HAS_USER_LOGGED_IN), true)
        editor.apply()
    }

    /**
     * Empties the product list but binds the cart to the given user and agency with a fresh
     * timestamp, whereas clearCart and clearProductsSharedPreferences set both ids to -1.
     */
    fun clearCartAfterChangeAgency(userId: Int, agencyId: Int) {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_CART), Context.MODE_PRIVATE)
            .edit()
        editor.putString(
            context.getString(R.string.CART_PRODUCTS_LIST),
            Gson().toJson(ArrayList<String>())
        )
        editor.putInt(context.getString(R.string.CART_AGENCY_ID), agencyId)
        editor.putInt(context.getString(R.string.CART_USER_ID), userId)
        editor.putString(
            context.getString(R.string.CART_LAST_EDIT_DATETIME),
            Calendar.getInstance().time.toString()
        )
        editor.apply()
    }

    /**
     * The null check also covers the state after clearPaid, since writing null removed the key and
     * getString then returns the "" default. Unlike getWaitingListIds, a parse error is not
     * caught.
     */
    fun getPaidCartList(): List<Paid> {
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.KEY_PAID_CART), Context.MODE_PRIVATE)
        val type = object : TypeToken<List<Paid?>?>() {}.type
        val gson = Gson()
        val json = sharedPreferences.getString(context.getString(R.string.PAID_CART_LIST), "")
        return if (json == null || json.isEmpty()) ArrayList() else gson.fromJson(json, type)
    }

    /**
     * Overwrites the full paid list; to append, callers must load with getPaidCartList, add to it
     * and save it back.
     */
    fun savePaidCartList(paidList: List<Paid>) {
        val editor =
            context.getSharedPreferences(context.getString(R.string.KEY_PAID_CART), Context.MODE_PRIVATE)
                .edit()
        val json = Gson().toJson(paidList)
        editor.putString(context.getString(R.string.PAID_CART_LIST), json)
        editor.apply()
    }

    /**
     * Read-modify-write: loads the current ids, appends one and writes the whole list back.
     * Duplicates are kept, so saving 7 twice stores [7,7]. apply() updates the in-memory copy
     * right away, so a second call made just after sees the first id.
     */
    fun saveWaitingListIds(orderId: Int) {
        val waitingListIds = getWaitingListIds()
        waitingListIds.add(orderId)
        val editor =
            context.getSharedPreferences(context.getString(R.string.KEY_PAID_CART), Context.MODE_PRIVATE)
                .edit()
        val json = Gson().toJson(waitingListIds)
        editor.putString(context.getString(R.string.WAITING_FOR_PURCHASE_IDS_LIST), json)
        editor.apply()
    }

    /**
     * Returns a mutable list so saveWaitingListIds can add to it. Unreadable JSON gives an empty
     * list, so the next save replaces the stored text with just the new id, e.g. [12].
     */
    fun getWaitingListIds(): MutableList<Int> {
        val sharedPreferences =
            context.getSharedPreferences(context.getString(R.string.KEY_PAID_CART), Context.MODE_PRIVATE)
        val type = object : TypeToken<List<Int?>?>() {}.type
        val gson = Gson()
        val json = sharedPreferences.getString(
            context.getString(R.string.WAITING_FOR_PURCHASE_IDS_LIST),
            ""
        )
        return if (json == null || json.isEmpty()) ArrayList() else {
            try {
                gson.fromJson(json, type)
            }
            catch (e: Exception) {
                ArrayList()
            }
        }
    }

    /**
     * Ints go to -1 and the strings are removed; the selected-branch flag is set false in the same
     * commit, so currentAgency then reports id -1.
     */
    fun clearAgency() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_BRANCH), Context.MODE_PRIVATE)
            .edit()
        editor.putInt(context.getString(R.string.BRANCH_ID), -1)
        editor.putString(context.getString(R.string.BRANCH_HEAD), null)
        editor.putString(context.getString(R.string.BRANCH_NAME), null)
        editor.putString(context.getString(R.string.BRANCH_PHONE), null)
        editor.putString(context.getString(R.string.BRANCH_EMAIL), null)
        editor.putInt(context.getString(R.string.BRANCH_ACTIVE), -1)
        editor.putString(context.getString(R.string.BRANCH_ROLE), null)
        editor.putString(context.getString(R.string.BRANCH_AVATAR), null)
        editor.putString(context.getString(R.string.BRANCH_CREATED_AT), null)
        editor.putString(context.getString(R.string.BRANCH_UPDATED_AT), null)
        editor.putString(context.getString(R.string.ROLE_FA), null)
        editor.putString(context.getString(R.string.BRANCH_ACTIVEFA), null)
        editor.putString(context.getString(R.string.BRANCH_IMAGE_URL), null)
        editor.putBoolean(context.getString(R.string.HAS_USER_SELECTED_BRANCH), false)
        editor.apply()
    }

    /**
     * Stores "" for the products, which getCart turns into a new empty list. The weight flag is
     * left as it was, unlike in clearProductsSharedPreferences.
     */
    fun clearCart() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_USER_CART), Context.MODE_PRIVATE)
            .edit()
        editor.putString(context.getString(R.string.CART_PRODUCTS_LIST), "")
        editor.putInt(context.getString(R.string.CART_AGENCY_ID), -1)
        editor.putInt(context.getString(R.string.CART_USER_ID), -1)
        editor.putString(context.getString(R.string.CART_LAST_EDIT_DATETIME), "")
        editor.apply()
    }

    /**
     * The JSON of an empty string is not an array, so currentVarietiesList falls into its catch
     * and returns an empty list.
     */
    fun clearVarieties() {
        val editor = context.getSharedPreferences(
            context.getString(R.string.KEY_USER_VARIETIES), Context.MODE_PRIVATE
        ).edit()
        val json = Gson().toJson("")
        editor.putString(context.getString(R.string.CURRENT_VARIETIES_LIST), json)
        editor.apply()
    }

    /**
     * Removes only the paid list; the waiting order ids stored in the same file remain.
     */
    fun clearPaid() {
        val editor = context.getSharedPreferences(context.getString(R.string.KEY_PAID_CART), Context.MODE_PRIVATE)
            .edit()
        editor.putString(context.getString(R.string.PAID_CART_LIST), null)
        editor.apply()
    }

    /**
     * Raw key strings, unlike the resource-based keys above; they fit sharedPreferencesLoad and
     * sharedPreferencesSave, which take plain key strings and use the package-named file.
     */
    companion object {
        const val KEY_AUTH_FCM = "fcm"
        const val KEY_TOKEN_FCM = "token"
        const val KEY_FCM_ERROR = "fcm_error"
        const val KEY_SMS_ENABLED = "sms_enabled"
        const val KEY_SMS_PHONE = "sms_phone"
        const val KEY_SMS_MESSAGE = "sms_message"
        const val KEY_VIBRATION_ENABLED = "vibration_enabled"
        const val KEY_ALARM_VOLUME = "alarm_volume"
        const val KEY_ALARM_REPEAT_COUNT = "alarm_repeat_count"
        const val KEY_ALARM_SELECTION_IS_CUSTOM = "alarm_selection_is_custom"
        const val KEY_ALARM_SELECTION_INDEX = "alarm_selection_index"
        const val KEY_ALARM_CUSTOM_URI = "alarm_custom_uri"
        const val KEY_ALARM_CUSTOM_TITLE = "alarm_custom_title"
    }
}
