// Stand-in for the multidex support library's internal MultiDex class (obfuscated g1.a_2), which the
// registry does not serve: SoundApp.attachBaseContext reads b and calls c(...).
package g1;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {

    /** True when the VM loads every dex file itself (VM version 2.1 or later). */
    public static final boolean b = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private a_2() {
    }

    static boolean isVmMultidexCapable(String vmVersion) {
        if (vmVersion == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(vmVersion);
        if (!matcher.find()) {
            return false;
        }
        int major = Integer.parseInt(matcher.group(1));
        int minor = Integer.parseInt(matcher.group(2));
        return major > 2 || (major == 2 && minor >= 1);
    }

    /**
     * Installs the secondary dex files kept under dataDir/code_cache/secondaryFolderName. This build
     * runs from one class path, so the folder is made ready and its files are counted; there is no
     * class loader to patch.
     */
    public static void c(Context context, File sourceApk, File dataDir, String secondaryFolderName,
            String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        File dexDir = new File(new File(dataDir, "code_cache"), secondaryFolderName);
        if (!dexDir.isDirectory() && !dexDir.mkdirs()) {
            throw new IllegalStateException("Cannot create the secondary dex folder " + dexDir);
        }
        File[] files = dexDir.listFiles();
        int count = files == null ? 0 : files.length;
        Log.i("MultiDex", "Secondary dex folder " + dexDir + " holds " + count + " file(s); "
                + sourceApk + " has no secondary dex to install.");
    }
}
