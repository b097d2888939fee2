/*
 * Builds one of five objects on each get(), with the id fixed at construction deciding which one
 * and how provider and dependency are read. For ids 0 to 3, both fields are providers whose
 * results are cast to the constructor arguments, and every call makes a new instance. The module
 * constructor fixes id 4, which reads only the context from provider and returns an ad manager
 * chosen from the device's region. A provider of the wrong type for an id shows up only at get(),
 * as a ClassCastException.
 */
package app.repository

import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import java.util.Locale
import app.analytics2.AppFlagStore
import app.analytics2.PrefsStore
import app.analytics2.SettingsDataStore
import app.analytics2.SettingsDataStoreImpl
import app.sound.SoundImpl
import notification.NotificationGeneratorImpl
import ads2.AdManagerGoogle
import ads2.AdManagerYandex
import modules.AppModule
import javax.inject.Provider
import repository.MainRepository

class PairProviderFactory : Provider<Any> {
    /**
     * Selects the branch of get(); any value other than 0 to 3 takes the ad manager branch.
     */
    @JvmField
    val id: Int

    /**
     * Typed Any because the module constructor stores the AppModule here, while ids 0 to 3 cast it
     * to a Provider.
     */
    @JvmField
    val dependency: Any

    @JvmField
    val provider: Provider<*>

    constructor(provider: Provider<*>, dependency: Provider<*>, id: Int) {
        this.id = id
        this.provider = provider
        this.dependency = dependency
    }

    constructor(module: AppModule, contextProvider: Provider<*>) {
        id = 4
        dependency = module
        provider = contextProvider
    }

    override fun get(): Any {
        when (id) {
            0 -> {
                val prefsStore = provider.get() as PrefsStore
                val mainRepository = (dependency as Provider<*>).get() as MainRepository
                return ContentItemRepositoryImpl(prefsStore, mainRepository)
            }
            1 -> {
                val context = provider.get() as Context
                val appFlagStore = (dependency as Provider<*>).get() as AppFlagStore
                return SettingsDataStoreImpl(context, appFlagStore)
            }
            2 -> {
                val context = provider.get() as Context
                val settingsDataStore = (dependency as Provider<*>).get() as SettingsDataStore
                return NotificationGeneratorImpl(context, settingsDataStore)
            }
            3 -> {
                val context = provider.get() as Context
                val prefsStore = (dependency as Provider<*>).get() as PrefsStore
                return SoundImpl(context, prefsStore)
            }
            else -> {
                // Picks the ad manager by network country, then SIM country, then locale language.
                val context = provider.get() as Context
                // Null means no country found yet; an empty ISO string is also turned into null,
                // so the next source is tried.
                var country: String? = null
                try {
                    val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    country = telephonyManager.networkCountryIso
                    Log.d("AdsManager", "detectNetworkCountry: $country")
                    if (country == "") country = null
                } catch (e: Exception) {
                    e.printStackTrace()
                    country = null
                }
                if (country == null) {
                    try {
                        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                        val simCountry = telephonyManager.simCountryIso
                        Log.d("AdsManager", "detectSIMCountry: $simCountry")
                        // An empty SIM country leaves country null, falling through to the locale.
                        if (simCountry != "") country = simCountry
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                if (country == null) {
                    // Set before the try, so a failure while reading the locale still leaves "en".
                    country = "en"
                    try {
                        var language = Locale.getDefault().language
                        Log.d("AdsManager", "detectLocaleCountry: $language")
                        if (language == "") language = "en"
                        country = language
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Country codes and a language code meet here. For example, an empty network and
                // SIM country with locale language "ru" gives AdManagerYandex(context, true), "be"
                // gives the false variant, and "us" or "en" gives AdManagerGoogle.
                val manager: Any = when (country) {
                    "ru" -> AdManagerYandex(context, true)
                    "be" -> AdManagerYandex(context, false)
                    else -> AdManagerGoogle(context, false)
                }
                return manager
            }
        }
    }
}
