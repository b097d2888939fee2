/*
 * Computes a Base64 SHA-1 digest for each signing certificate of the app's own package and joins
 * them with colons. It returns an empty string if the package lookup or the hash algorithm fails.
 */
package app.signature

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object SigningInfo {
    @JvmStatic
    fun getSignatureHash(context: Context): String {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatures = packageInfo.signatures
            val builder = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            for (signature in signatures) {
                md.update(signature.toByteArray())
                // digest() returns the hash and resets md, so each signature is hashed on its own.
                // DEFAULT encoding puts a newline before each colon.
                builder.append(Base64.encodeToString(md.digest(), Base64.DEFAULT))
                builder.append(":")
            }
            if (builder.isNotEmpty()) {
                // Drops the trailing colon. With no signatures the result stays empty.
                builder.setLength(builder.length - 1)
            }
            builder.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        } catch (e: NoSuchAlgorithmException) {
            ""
        }
    }
}
