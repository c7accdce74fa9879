/*
 * Keeps application settings in an encrypted preferences store that is opened on first use, and
 * exposes them as typed properties through the BasePrefs helpers. Authentication data is saved as
 * one JSON object, so each pin-related property reads it, changes one field and writes the whole
 * object back. A finance date range is saved either as a preset name or as a from/to pair, and the
 * preset wins when the range is read. migrateToEncryptedPrefs copies settings from the older
 * unencrypted file into the encrypted store once.
 */
package com.cylaria.clientapp.data.context.shareds

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.google.common.base.Strings
import com.google.gson.Gson
import com.cylaria.clientapp.R
import com.cylaria.clientapp.data.model.DateRange
import com.cylaria.clientapp.data.model.DynamicRange
import com.cylaria.clientapp.data.model.PresetDateRange
import com.cylaria.clientapp.data.model.StaticRange
import com.cylaria.utils.BasePrefs
import com.cylaria.utils.LogHelper
import com.cylaria.utils.StringsHelper
import java.io.File
import java.util.UUID
import javax.inject.Inject
import timber.log.Timber

/***
 * Keeps the application settings stored and encrypted in EncryptedSharedPreferences.
 */

class AppSettings @Inject constructor(private val context: Context) : BasePrefs() {

    // If the encrypted storage cannot be opened, its file is deleted and it is created anew
    override val prefs: SharedPreferences by lazy {
        // The lazy block runs on the first read of prefs; if the retry on the new file also
        // throws, the exception escapes, and the next read runs the block again.
        try {
            initEncryptedSharedPreferences()
        } catch (throwable: Throwable) {
            LogHelper.eFile(TAG, throwable)
            // The unreadable file has to be removed before the retry, or the same file would
            // simply be opened again.
            clearEncryptedSharedPreferences(context)
            initEncryptedSharedPreferences()
        }
    }

    private fun initEncryptedSharedPreferences(): SharedPreferences {
        // Building with the default alias each time resolves to the same keystore key, so values
        // written earlier can still be decrypted.
        val mainKeyAlias = MasterKey.Builder(context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Key names are encrypted deterministically with AES256-SIV, so lookups by name still
        // work; values use AES256-GCM.
        return EncryptedSharedPreferences.create(
            context,
            SP_FILE_NAME,
            mainKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }


    public fun clearEncryptedSharedPreferences(ctx: Context) {
        // commit writes synchronously, so the emptied contents are on disk before the backing XML
        // file is deleted.
        ctx.getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit()
        // The shared_prefs directory sits beside filesDir, under the app's data directory.
        val dir: String = ctx.filesDir.getParent()
        File("$dir/shared_prefs/" + SP_FILE_NAME + ".xml").delete()
    }

    /**
     * Fetched again on every access; this is the unencrypted source that migrateToEncryptedPrefs
     * copies from.
     */
    private val oldPrefs: SharedPreferences
        get() = context.getSharedPreferences(OLD_SP_FILE_NAME, Context.MODE_PRIVATE)

    val appUid: String
        get() {
            // When the lookup returns null, a random UUID is generated and saved, so later reads
            // return that same id.
            var res = getString(APP_UID, null)
            if (res == null) {
                res = UUID.randomUUID().toString()
                put(
                    APP_UID,
                    res
                )
            }
            return res
        }

    /**
     * Read from resources once, when this object is constructed.
     */
    val vendor: String = context.getString(R.string.vendor_android)

    var iv: ByteArray
        get() = getByteArray(ENCRYPTION_IV_KEY)
        set(data) {
            put(ENCRYPTION_IV_KEY, data)
        }

    val dateRange: DateRange?
        get() {
            // A saved preset takes precedence; the from/to pair is used only when no valid preset
            // name is stored.
            val presetDateRange = presetFinanceDateRange
            return presetDateRange ?: financeDateRange
        }

    val financeDateRange: DateRange?
        get() {
            val from = getLong(
                FINANCE_DATE_RANGE_DATE_FROM,
                -1
            )
            val to = getLong(
                FINANCE_DATE_RANGE_DATE_TO,
                -1
            )
            // -1 marks a missing bound, so both must be present: with from saved as 1000 and to
            // missing, the result is null.
            return if (from != -1L && to != -1L) {
                StaticRange.
                newInstance(
                    from,
                    to
                )
            } else {
                null
            }
        }

    /**
     * CHAT_TRAFFIC_MODE in the companion fixes this at ECONOMY.
     */
    enum class ChatTrafficMode {
        ALL, ECONOMY;
    }

    val presetFinanceDateRange: DateRange?
        get() {
            val value = getString(FINANCE_DATE_RANGE_PRESET)
            // When the saved name matches no preset, byName gives null and this property returns
            // null.
            val dateRange = PresetDateRange.byName(value)
            return if (dateRange != null) DynamicRange(dateRange) else null
        }
    /**
     * Defaults to true, so biometry counts as enabled until it is switched off.
     */
    var biometryEnabled: Boolean
        get() = getBoolean(BIOMETRY_ENABLED, true)
        set(value) {
            put(BIOMETRY_ENABLED, value)
        }

    fun setFinanceDateRange(value: DateRange?) {
        // Throws IllegalStateException for null. The preset key is left untouched, so a saved
        // preset still wins in dateRange until setPresetFinanceDateRange removes it.
        checkNotNull(value)
        put(
            FINANCE_DATE_RANGE_DATE_FROM,
            value.epochMilliFrom
        )
        put(
            FINANCE_DATE_RANGE_DATE_TO,
            value.epochMilliTo
        )
    }

    fun setPresetFinanceDateRange(value: DateRange?) {
        // Only the preset's name is saved, so the dates are worked out again from the preset on
        // each read.
        if (value is DynamicRange) {
            put(
                FINANCE_DATE_RANGE_PRESET, value.preset.name
            )
        } else if (value is StaticRange) {
            // Removing the preset makes dateRange fall back to the saved from/to pair; null or any
            // other type leaves the preset as it is.
            remove(
                FINANCE_DATE_RANGE_PRESET
            )
        }
    }

    fun migrateToEncryptedPrefs() {
        // Runs only while the encrypted store is empty and the old file still holds entries.
        if (prefs.all.isEmpty() and !oldPrefs.all.isEmpty()) {
            // Each entry is written by its runtime type with its own apply, so keys and values
            // keep their types in the new store.
            for (item in oldPrefs.all) {
                if (item.value is Boolean) {
                    prefs.edit().putBoolean(item.key, item.value as Boolean).apply()
                }
                if (item.value is String) {
                    prefs.edit().putString(item.key, item.value as String).apply()
                }
                if (item.value is Float) {
                    prefs.edit().putFloat(item.key, item.value as Float).apply()
                }
                if (item.value is Int) {
                    prefs.edit().putInt(item.key, item.value as Int).apply()
                }
                if (item.value is Long) {
                    prefs.edit().putLong(item.key, item.value as Long).apply()
                }
                if (item.value is Set<*>) {
                    // The cast is unchecked: SharedPreferences only stores string sets.
                    prefs.edit().putStringSet(item.key, item.value as Set<String>).apply()
                }
            }

            // compare the migrated values with the old ones
            for (item in oldPrefs.all) {
                if (item.value is Boolean) {
                    val test = item.value == prefs.getBoolean(item.key, false)
                }
                if (item.value is String) {
                    val test = item.value == prefs.getString(item.key, null)
                }
                if (item.value is Float) {
                    val test = item.value == prefs.getFloat(item.key, 0.0f)
                }
                if (item.value is Int) {
                    val test = item.value == prefs.getInt(item.key, 0)
                }
                if (item.value is Long) {
                    val test = item.value == prefs.getLong(item.key, 0)
                }
                if (item.value is Set<*>) {
                    val test = item.value == prefs.getStringSet(item.key, null)
                }
            }
            // Emptying the old file stops later calls from copying again.
            oldPrefs.edit().clear().apply()
        }
    }

    var authData: AuthData
        get() {
            val source = getString(AUTH_DATA)
            // A null or empty entry gives a fresh AuthData with no phone, hasPin false and an
            // empty pin.
            return if (Strings.isNullOrEmpty(source)) {
                AuthData()
            } else {
                Gson().fromJson(source, AuthData::class.java)
            }
        }
        set(value) {
            Timber.d("setAuthData")
            // The whole object is serialized each time, so each write replaces every field stored
            // under AUTH_DATA.
            put(AUTH_DATA, Gson().toJson(value))
        }

   var encryptedPin: String
        get() = authData.encryptedPin
        set(pin) {
            // authData parses a fresh copy on every read, so the change must be saved through
            // authData to persist.
            val token = authData
            token.encryptedPin = pin
            authData = token
        }

    /**
     * The bytes are turned into a string and saved through encryptedPin, which rewrites the whole
     * authData entry.
     */
    fun setEncryptedPin(array: ByteArray) {
            encryptedPin = StringsHelper.byteArrayToString(array)
    }

    /**
     * Java callers see this getter as hasPin() instead of getHasPin().
     */
    @get:JvmName("hasPin")
    var hasPin: Boolean
        get() = authData.hasPin
        set(hasPin) {
            // Same read-modify-write as encryptedPin; setting false also blanks the stored pin
            // through the AuthData setter.
            val token = authData
            token.hasPin = hasPin
            authData = token
        }

    class AuthData {
        var phone: String? = null
        var hasPin				= false
            set(hasPin) {
                field = hasPin
                // Turning the pin off clears encryptedPin, so no old pin stays stored once hasPin
                // is false.
                if (!hasPin) {
                    encryptedPin = ""
                }
            }

        var encryptedPin		= ""

        /**
         * The reverse of the conversion in setEncryptedPin, turning the stored string back into
         * bytes.
         */
        val encryptedPinByteArray: ByteArray?
            get() = StringsHelper.stringToByteArray(encryptedPin)
    }

    companion object {
        const val DatabaseName = "cylaria.db"
        const val CHAT_MESSAGE_PACKAGE_SIZE = 50
        const val CHAT_TIMEOUT = 60000
        val CHAT_TRAFFIC_MODE = ChatTrafficMode.ECONOMY
        const val REST_TIMEOUT = 120000
        const val TAG = "AppSettings"
        const val APP_UID = "KEY_APP_UID"
        const val AUTH_DATA = "KEY_AUTH_DATA"
        /**
         * Used both to create the encrypted store and to find its XML file when clearing it.
         */
        private const val SP_FILE_NAME = "EncryptedApplicationSettings"

        /**
         * Name of the unencrypted file read by migrateToEncryptedPrefs.
         */
        private const val OLD_SP_FILE_NAME = "AppSettings"
        private const val FINANCE_DATE_RANGE_DATE_FROM = "FINANCE_DATE_RANGE_DATE_FROM"
        private const val FINANCE_DATE_RANGE_DATE_TO = "FINANCE_DATE_RANGE_DATE_TO"
        private const val FINANCE_DATE_RANGE_PRESET = "FINANCE_DATE_RANGE_PRESET"
        private const val ENCRYPTION_IV_KEY = "wNjkIBLSGRdpczmbIFjy"
        private const val BIOMETRY_ENABLED = "BIOMETRY_ENABLED"
        const val SESSION="KEY_SESSION"
    }
}
