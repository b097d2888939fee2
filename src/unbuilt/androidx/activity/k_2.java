/*
 * Groups unrelated static helpers: view lookup and visibility checks, mapping ad type names to
 * ids, cache file paths, Base64 conversion, inserting a script into HTML, event reporting, running
 * work on the main thread or on task executors, argument checks, and clamping. The executor
 * helpers create their executor lazily before the first submit. The script helper records HTML
 * comment spans first so the injector can avoid them.
 */
package androidx.activity;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import app.AppContext;

import cache.DefaultCacheDir;

import checks.NullChecks;

import codes.CodeMessages;

import com.bytedance.sdk.openadsdk.CacheDirFactory;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.core.m_2;
import com.bytedance.sdk.openadsdk.core.z_2;
import com.google.android.gms.ads.AdError;

import config.SdkConfig;

import inject.ScriptInjector;

import java.io.File;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

import model.AdMeta;

import org.json.JSONObject;

import process.ProcessUtils;

import report.EventReporter;

import ru.solritia.findphonebywhistle.R;

import sdk.SdkContext;

import settings.Settings;

import state.StateRegistryOwner;

import tasks.PriorityTask;
import tasks.TaskExecutors;

import validation.Validator;

import video.VideoStore;

public class k_2 {

    /**
     * Declared volatile, so a write by one thread is seen by readers on other threads.
     */
    public static volatile ThreadPoolExecutor a;

    /**
     * Searches each direct child's subtree with findViewById and returns the first hit in child
     * order. The view itself is never matched, and a non-ViewGroup or no hit gives null.
     */
    public static <T extends View> T A(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            for (int i = 0; i < count ; i++) {
                T temp = viewGroup.getChildAt(i).findViewById(id);
                if (temp != null) {
                    return temp;
                }
            }
        }
        return null;
    }

    public static final void B(View view, StateRegistryOwner owner) {
        NullChecks.checkParameter(view, "<this>");
        // Stored under the saved-state registry owner tag id, so tag lookups with that id on this
        // view return the owner.
        view.setTag(R.id.view_tree_saved_state_registry_owner, owner);
    }

    /**
     * Maps an ad type name to a numeric id; for example, "banner_ad" gives 1 and any unlisted name
     * gives 5. A null name throws NullPointerException before the switch.
     */
    public static int a(String adTypeString) {
        Objects.requireNonNull(adTypeString);
        int adTypeId;
        switch (adTypeString) {
            case "open_ad":
                adTypeId = 3;
                break;
            case "rewarded_video":
                adTypeId = 7;
                break;
            case "banner_ad":
                adTypeId = 1;
                break;
            case "fullscreen_interstitial_ad":
                adTypeId = 8;
                break;
            case "draw_ad":
                adTypeId = 9;
                break;
            case "interaction":
                adTypeId = 2;
                break;
            default:
                adTypeId = 5;
                break;
        }
        return adTypeId;
    }

    /**
     * Joins the root path of cache dir 0, a separator and the name. The file is not created.
     */
    public static File b(String fileName) {
        return new File(i_2.a(new StringBuilder().append(((DefaultCacheDir) CacheDirFactory.getICacheDir(0)).getRootPath()),
                File.separator, fileName));
    }

    /**
     * Encodes the default-charset bytes with flags 10, which is NO_WRAP plus URL_SAFE, so the
     * output has no line breaks and uses - and _. Null or empty input gives "".
     */
    public static String c(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return Base64.encodeToString(str.getBytes(), 10);
    }

    // Inserts the script into the HTML at the first matching tag, skipping HTML comments.
    public static String d(String jsContent, String htmlString) {
        Pattern primaryEnd = ScriptInjector.primaryEnd;
        String scriptTag = "<script type=\"text/javascript\">" + jsContent + "</script>";
        Validator.checkNotEmpty(htmlString, "HTML is null or empty");
        ArrayList list = new ArrayList<>();
        int length = htmlString.length();
        int start = 0;
        // Records each comment as a span [start of "<!--", index of "-->"]. An unclosed comment
        // spans to the end of the text.
        while (start < length) {
            int commentStart = htmlString.indexOf("<!--", start);
            if (commentStart >= 0) {
                int commentEnd = htmlString.indexOf("-->", commentStart);
                int[] range = new int[2];
                if (commentEnd >= 0) {
                    range[0] = commentStart;
                    range[1] = commentEnd;
                    list.add(range);
                    // Resumes the search just past the three-character closer.
                    start = commentEnd + 3;
                    continue;
                }
                range[0] = commentStart;
                range[1] = length;
                list.add(range);
            }
            // Finding no further comment, or an unclosed one, ends the scan.
            start = length;
        }
        // Converts the spans into an int[n][2] array for the injector.
        int[][] commentRanges = (int[][]) list.toArray((int[][]) Array.newInstance(int.class, 0, 2));
        int htmlLength = htmlString.length();
        // Presizes the builder for the HTML and the tag plus 16 spare chars.
        int capacity = scriptTag.length() + htmlLength + 16;
        StringBuilder builder = new StringBuilder(capacity);
        // Tries the anchor patterns in order, placing the tag after a start pattern or before an
        // end pattern. The first call that returns true stops the chain and the builder's text is
        // returned. If none succeeds, the tag is put in front of the whole HTML.
        return ScriptInjector.injectAfter(htmlString, builder, ScriptInjector.primaryStart, scriptTag, commentRanges)
                || ScriptInjector.injectBefore(htmlString, builder, ScriptInjector.primaryEnd, scriptTag, commentRanges)
                || ScriptInjector.injectAfter(htmlString, builder, ScriptInjector.secondaryStart, scriptTag, commentRanges)
                || ScriptInjector.injectBefore(htmlString, builder, ScriptInjector.secondaryEnd, scriptTag, commentRanges)
                || ScriptInjector.injectAfter(htmlString, builder, ScriptInjector.tertiaryStart, scriptTag, commentRanges)
                || ScriptInjector.injectBefore(htmlString, builder, ScriptInjector.tertiaryEnd, scriptTag, commentRanges)
                || ScriptInjector.injectBefore(htmlString, builder, ScriptInjector.fallbackPattern, scriptTag, commentRanges)
                ? builder.toString() : h_2.a(scriptTag, htmlString);
    }

    public static void e(int type, String adType, String hash, AdMeta adMeta) {
        com.bytedance.sdk.openadsdk.h.a.b_2 event = new com.bytedance.sdk.openadsdk.h.a.b_2<>();
        // The ad type name is converted to its id by a(), the meta's extra becomes "" when meta is
        // null, and the message text comes from the code in type.
        event.f = a(adType);
        event.b = hash;
        event.g = adMeta != null ? adMeta.getExtra() : "";
        event.h = type;
        event.i = CodeMessages.describe(type);
        EventReporter.getInstance().report(event);
    }

    /**
     * Null is ignored. On the main thread the task runs before f returns; elsewhere it is posted
     * and runs later.
     */
    public static void f(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (k()) {
            runnable.run();
        } else {
            AtomicBoolean state = com.bytedance.sdk.openadsdk.core.j_2.a;
            com.bytedance.sdk.openadsdk.core.j_2.e_2.a.post(runnable);
        }
    }

    public static void g(AtomicLong atomicLong, int value) {
        Settings settings = SdkContext.getInstance().settings;
    }

    /**
     * A null task is dropped; otherwise it is submitted with the given priority.
     */
    public static void h(PriorityTask task, int priority) {
        if (task == null) {
            return;
        }
        TaskExecutors.submit(task, priority);
    }

    /**
     * poolType is used only when the priority executor is first created. If it is still null
     * afterwards, the task is not run.
     */
    public static void i(PriorityTask task, int priority, int poolType) {
        if (TaskExecutors.priorityExecutor == null) {
            TaskExecutors.initPriorityExecutor(poolType);
        }
        if (TaskExecutors.priorityExecutor != null) {
            task.setPriority(priority);
            TaskExecutors.priorityExecutor.execute(task);
        }
    }

    public static void j(JSONObject jSONObject, int duration) {
        try {
            PAGSdk.PAGInitCallback callback = com.bytedance.sdk.openadsdk.core.h_2.o;
            String appName = com.bytedance.sdk.openadsdk.core.h_2.b_2.a.l();
            int m = com.bytedance.sdk.openadsdk.core.h_2.b_2.a.m();
            JSONObject creativeObject = jSONObject.getJSONObject("creative");
            JSONObject openInfo = new JSONObject();
            openInfo.put("app_name", appName);
            StringBuilder sb = new StringBuilder();
            sb.append("@");
            sb.append(m);
            openInfo.put("app_icon_id", sb.toString());
            creativeObject.put("open_app_info", openInfo);
            if (creativeObject.optJSONObject("video") == null) {
                JSONObject videoInfo = new JSONObject();
                String tag = VideoStore.tag;
                videoInfo.put("video_duration", VideoStore.Holder.instance.find(String.valueOf(duration)).duration);
                creativeObject.put("video", videoInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * myLooper is null on a thread without a looper, so such threads also give false.
     */
    public static boolean k() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    // Visible when shown and the visible share exceeds 0.3 (lowThreshold) or 0.5.
    public static boolean l(View view, boolean lowThreshold) {
        boolean visible = false;
        if (view == null) {
            return false;
        }
        // A null view, a false global check or a view not shown all return false before the ratio
        // is measured.
        if (!com.bytedance.sdk.openadsdk.l.e_2.a()) {
            return false;
        }
        if (!view.isShown()) {
            return false;
        }
        float ratio = z_2.a(view);
        // Both thresholds are strict, so a ratio of exactly 0.5 fails the default check.
        if (lowThreshold) {
            if (ratio > 0.3f) {
                visible = true;
            }
            return visible;
        }
        if (ratio > 0.5f) {
            visible = true;
        }
        return visible;
    }

    public static boolean m(String permission) {
        Context context = AppContext.context;
        // Without an app context this is false; otherwise it is true only when the check returns
        // 0, PERMISSION_GRANTED.
        return context != null && context.checkCallingOrSelfPermission(permission) == 0;
    }

    public static File n(String fileName) {
        String dirName = SdkConfig.getInstance(m_2.a()).getDirName();
        Context context = m_2.a();
        boolean perProcess = l_2.w();
        String cachePath = null;
        if (context != null) {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null) {
                cachePath = cacheDir.getPath();
            }
        }
        // In per-process mode the directory name gains the process name, with colons turned into
        // hyphens. For example, process "app:remote" and dir "cache" give "app-remote-cache".
        if (perProcess) {
            StringBuilder sb = new StringBuilder();
            String processName = ProcessUtils.getProcessName(context);
            dirName = j_2.a(sb, processName.contains(":") ? processName.replace(":", "-") : processName, "-", dirName);
        }
        if (cachePath != null) {
            String separator = File.separator;
            // The separator is added only when missing, so the join never doubles it.
            if (!cachePath.endsWith(separator)) {
                cachePath = h_2.a(cachePath, separator);
            }
        }
        String path = h_2.a(cachePath, dirName);
        File file = new File(path);
        // The directory is created when absent but the mkdirs result is not checked. The returned
        // File for the name itself is only a path.
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(path, fileName);
    }

    public static String o() {
        return com.bytedance.sdk.component.utils.a_2.a(m_2.a(), l_2.w(), SdkConfig.getInstance(m_2.a()).getDirName()).getAbsolutePath();
    }

    public static String p(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Reverses c: the same flags 10, then a string in the default charset, so c followed by p
        // round-trips.
        byte[] decode = Base64.decode(str, 10);
        return new String(decode);
    }

    /**
     * The default executor is created on first use. If it is still null afterwards, the task is
     * not run.
     */
    public static void q(PriorityTask task) {
        if (TaskExecutors.defaultExecutor == null) {
            TaskExecutors.initDefaultExecutor();
        }
        if (TaskExecutors.defaultExecutor != null) {
            TaskExecutors.defaultExecutor.execute(task);
        }
    }

    /**
     * String.valueOf turns a null message into "null".
     */
    public static void r(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * Zero and positive values pass unchanged; only negatives throw.
     */
    public static int s(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static int t(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str);
        }
        return i;
    }

    /**
     * Returns the argument unchanged so the check can be used inline.
     */
    public static <T> T u(T obj, Object errorMessage) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return obj;
    }

    public static void v(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    /**
     * z differs from y only in the domain string passed to AdError.
     */
    public static AdError y(int code, String message) {
        return new AdError(code, message, "com.google.ads.mediation.pangle");
    }

    public static AdError z(int code, String message) {
        return new AdError(code, message, "com.pangle.ads");
    }

    /**
     * Clamps into [min, max]. min is tested first, so with min above max a low value gives min: 5,
     * 10, 3 gives 10. A NaN passes both tests and comes back as NaN.
     */
    public static float w(float value, float min, float max) {
        if (value < min)
            return min;
        return value > max ? max : value;
    }

    /**
     * Same as w for ints. With min 0 and max 100, a value of 150 gives 100 and -4 gives 0.
     */
    public static int x(int value, int min, int max) {
        if (value < min)
            return min;
        return value > max ? max : value;
    }
}
