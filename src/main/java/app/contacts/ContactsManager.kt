package app.contacts

import android.app.job.JobParameters
import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.AdApp
import app.ads.AdItem
import app.bridge.AdEventBridge
import app.cache.CacheHost
import app.download.AppDownloadHandler
import app.download.DownloadHandler
import app.model.Contact
import app.ui.DownloadClickCallback
import com.yandex.metrica.ConfigurationJobService
import com.yandex.metrica.impl.ob.O6
import com.yandex.metrica.impl.ob.un
import java.io.File
import org.json.JSONException
import org.json.JSONObject
import ru.solritia.findphonebywhistle.R

/**
 * One class serves several unrelated roles chosen by mode; what first, second and third hold
 * depends on which constructor ran, and each method only works for the role whose casts match.
 */
class ContactsManager : O6 {
    // Selects which role this instance plays; set by the constructor.
    @JvmField
    var mode: Int = 0

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Mode 6 is the contacts store: preferences file "fake_contacts_prefs", string-set key
     * "contacts".
     */
    constructor(context: Context) {
        mode = 6
        first = context
        second = "fake_contacts_prefs"
        third = "contacts"
    }

    /**
     * Mode 5 is the job role used by a().
     */
    constructor(service: ConfigurationJobService?, parameters: JobParameters?, item: JobWorkItem?) {
        mode = 5
        third = service
        first = parameters
        second = item
    }

    constructor(second: String?, third: String?, first: String?) {
        mode = 2
        this.second = second
        this.third = third
        this.first = first
    }

    /**
     * Mode 4 keeps files in a LinkedHashSet, whose insertion order is what gets journaled.
     */
    constructor(cacheHost: CacheHost?, directoryName: String?) {
        mode = 4
        third = LinkedHashSet<File?>()
        first = cacheHost
        second = directoryName
    }

    /**
     * Mode 3 holds one DownloadHandler per app key.
     */
    constructor(eventBridge: AdEventBridge?, adItem: AdItem?) {
        mode = 3
        third = HashMap<String?, DownloadHandler?>()
        second = eventBridge
        first = adItem
    }

    constructor(viewPager: ViewPager2?, pageTransformer: androidx.viewpager2.widget.e_2?, recyclerView: RecyclerView?) {
        mode = 1
        first = viewPager
        second = pageTransformer
        third = recyclerView
    }

    constructor(uri: Uri?, action: String?, mimeType: String?) {
        mode = 0
        first = uri
        second = action
        third = mimeType
    }

    /**
     * Delegates to mode 0 with the intent's data, action and type.
     */
    constructor(intent: Intent) : this(intent.data, intent.action, intent.type)

    /**
     * Mode 3 does nothing. Every other mode tries the job path, and any cast or call failure is
     * swallowed.
     */
    override fun a() {
        when (mode) {
            3 -> return
            else -> {
                // The work item is completed before the follow-up task is queued on the executor.
                try {
                    (first as JobParameters).completeWork(second as JobWorkItem)
                    val service = third as ConfigurationJobService
                    val parameters = first as JobParameters
                    val executor = service.b.a()
                    val task = com.yandex.metrica.b_2(service, parameters)
                    (executor as un).execute(task)
                } catch (_: Throwable) {
                }
                return
            }
        }
    }

    fun onAdClicked(context: Context?, adItem: AdItem?, clickArea: String?) {
        if (adItem != null) {
            val app = adItem.app
            // An ad with no app gets a fresh handler per click. Otherwise only a handler bound
            // earlier by bindApp is clicked, and an unbound key clicks nothing.
            if (app == null) {
                (androidx.activity.l_2.g(context, adItem, clickArea) as AppDownloadHandler).handleClick()
            } else {
                @Suppress("UNCHECKED_CAST")
                val handlers = third as MutableMap<Any?, Any?>
                val handler = handlers[app.key] as DownloadHandler?
                handler?.handleClick()
            }
            // The callback fires whether or not a handler was found.
            if (context is DownloadClickCallback) {
                context.onDownloadClicked()
            }
        }
    }

    fun bindApp(context: Context?, adItem: AdItem?, data: JSONObject?, sourceType: Int, flag: Boolean) {
        if (adItem != null) {
            val app = adItem.app
            if (app != null && (second as AdEventBridge?) != null) {
                @Suppress("UNCHECKED_CAST")
                val handlers = third as MutableMap<Any?, Any?>
                // At most one handler per app key; a second bind for the same key is ignored.
                if ((handlers[app.key] as DownloadHandler?) != null) {
                    return
                }
                val source = com.bytedance.sdk.openadsdk.l.d_2.c(sourceType)
                // An empty source for sourceType leaves the app unbound.
                if (TextUtils.isEmpty(source)) {
                    return
                }
                val handler: DownloadHandler = androidx.activity.l_2.g(context, adItem, source)
                handlers[adItem.app.key] = handler
            }
        }
    }

    fun unbindApp(adItem: AdItem?, data: JSONObject?) {
        if ((second as AdEventBridge?) != null && adItem != null) {
            val app = adItem.app
            if (app != null) {
                val key = app.key
                @Suppress("UNCHECKED_CAST")
                val handlers = third as MutableMap<Any?, Any?>
                // The event is sent only when a handler was actually removed. A JSON failure is
                // printed, and the removal stands.
                if (handlers.containsKey(key)) {
                    handlers.remove(key)
                    try {
                        val event = JSONObject()
                        event.put("message", "success")
                        event.put("status", "unsubscribed")
                        event.put("appad", data)
                        (second as com.bytedance.sdk.openadsdk.core.u_2).c("app_ad_event", event)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun deleteFile(uri: Uri) {
        val path = uri.path
        // A URI with no path throws here.
        File(path!!).delete()
    }

    fun loadContacts(): List<Contact> {
        val stringSet = (first as Context).getSharedPreferences(second as String, 0)
            .getStringSet(third as String, emptySet())
        // Entry "5,Ann,555,null,false" becomes Contact(5, "Ann", "555", null, false). The literal
        // "null" restores a null photo, and only "true" in any case parses as true. A set keeps no
        // order, so list order is not guaranteed.
        return if (stringSet != null) {
            stringSet.map {
                val parts = it.split(",")
                Contact(
                    parts[0].toInt(),
                    parts[1],
                    parts[2],
                    if (parts[3] == "null") null else Uri.parse(parts[3]),
                    parts[4].toBoolean()
                )
            }.toMutableList()
        } else {
            ArrayList()
        }
    }

    fun journalFile(): File {
        val directory = File((first as CacheHost).baseDirectory(), second as String)
        // A non-directory at this path goes to a_2.c first; mkdirs runs only if the path no longer
        // exists.
        if (directory.exists() && !directory.isDirectory) {
            com.vungle.warren.utility.a_2.c(directory)
        }
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, "cache_policy_journal")
    }

    /**
     * Ids 0 to 2 are fixed, and only police gets a phone. The list is saved at once so later loads
     * return it.
     */
    fun createDefaultContacts(): List<Contact> {
        val context = first as Context
        val momName = context.getString(R.string.contact_mom)
        val momPhoto = Uri.parse("android.resource://" + context.packageName + "/2131231163")
        val mom = Contact(id = 0, name = momName, photo = momPhoto, isDefault = true)
        val dadName = context.getString(R.string.contact_dad)
        val dadPhoto = Uri.parse("android.resource://" + context.packageName + "/2131231144")
        val dad = Contact(id = 1, name = dadName, photo = dadPhoto, isDefault = true)
        val policeName = context.getString(R.string.contact_police)
        val policePhoto = Uri.parse("android.resource://" + context.packageName + "/2131231190")
        val police = Contact(2, policeName, "911", policePhoto, true)
        val contacts = listOf(mom, dad, police).toMutableList()
        saveContacts(contacts)
        return contacts
    }

    fun put(item: Any?, size: Long) {
        val file = item as File?
        @Suppress("UNCHECKED_CAST")
        val files = third as LinkedHashSet<File?>
        // With a positive size the file is moved to the end of the order; otherwise an existing
        // entry keeps its place.
        if (size > 0L) {
            files.remove(file)
        }
        files.add(file)
    }

    fun remove(item: Any?) {
        val file = item as File?
        @Suppress("UNCHECKED_CAST")
        val files = third as LinkedHashSet<File?>
        files.remove(file)
    }

    fun save() {
        com.vungle.warren.utility.a_2.g(journalFile(), third as LinkedHashSet<*>)
    }

    /**
     * Null fields are written as the text "null", which loadContacts reads back for the photo.
     */
    fun saveContacts(list: List<Contact>) {
        val editor = (first as Context).getSharedPreferences(second as String, 0).edit()
        val entries = list.map {
            val id = it.id
            val name = it.name
            val phone = it.phone
            val photo = it.photo
            val isDefault = it.isDefault
            "$id,$name,$phone,$photo,$isDefault"
        }
        editor.putStringSet(third as String, entries.toSet())
        editor.apply()
    }

    override fun toString(): String {
        return when (mode) {
            // Only non-null fields appear, e.g. "NavDeepLinkRequest{ action=VIEW }".
            0 -> {
                val builder = StringBuilder()
                builder.append("NavDeepLinkRequest")
                builder.append("{")
                if ((first as Uri?) != null) {
                    builder.append(" uri=")
                    builder.append(first.toString())
                }
                if ((second as String?) != null) {
                    builder.append(" action=")
                    builder.append(second as String)
                }
                if ((third as String?) != null) {
                    builder.append(" mimetype=")
                    builder.append(third as String)
                }
                builder.append(" }").toString()
            }
            else -> super.toString()
        }
    }

    fun parseAd(jSONObject: JSONObject, referrer: String?): AdItem {
        val appAd = AdItem()
        appAd.type = 4
        appAd.id = jSONObject.optString("id")
        appAd.source = jSONObject.optString("source")

        val app = AdApp()
        appAd.app = app
        app.pkgName = jSONObject.optString("pkg_name")
        app.name = jSONObject.optString("name")
        // download_url is the app key.
        app.key = jSONObject.optString("download_url")

        if (!TextUtils.isEmpty(referrer)) {
            appAd.referrer = referrer
        }
        // An existing ad is kept when the new key is empty or matches its app key; otherwise the
        // parsed ad is returned.
        val current = first as AdItem? ?: return appAd
        val key: String? = app.key
        if (TextUtils.isEmpty(key)) {
            return current
        }
        val currentApp = current.app
        if (currentApp != null && key == currentApp.key) {
            return current
        }
        return appAd
    }
}
