/*
 * Static helpers: one decodes a Base64 X.509 RSA public key, one computes an HMAC-SHA1 and turns
 * it into text bytes, and one reads a device identifier. A nested listener interface reports an
 * activation result as a Boolean.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;

import e.b.a.a.c.o.c_2;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    /**
     * Told whether an activation code was accepted.
     */
    public interface ActiveResultListener {
        void onResult(Boolean result);
    }

    /**
     * Returns null instead of throwing when the text is not valid Base64 or is not an RSA key in
     * X.509 form.
     */
    public static PublicKey parsePublicKey(String key){
        PublicKey publicKey=null;
        try{
            byte[] keyBytes = Base64.decode(key.getBytes(), Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
             publicKey = keyFactory.generatePublic(keySpec);
        }catch (Exception e){
            e.printStackTrace();
        }
        return publicKey;
    }

    public static byte[] hmacSha1(byte[] value, byte[] keyBytes) {

        SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
        Mac mac = null;
        try {
            mac = Mac.getInstance("HmacSHA1");
            mac.init(signingKey);
            byte[] rawHmac = mac.doFinal(value);

            final int len = rawHmac.length;
            // Each MAC byte becomes two characters, so the 20-byte SHA-1 MAC yields 40 characters.
            final StringBuilder sb = new StringBuilder(len << 1);

            for (int i = 0; i < len; i++) {
                // Masking before the shift avoids sign extension: byte 0xA7 widens to int
                // 0xFFFFFFA7, the mask leaves 0xA0, and the shift gives index 10; the low half
                // gives index 7.
                sb.append(c_2.a[(rawHmac[i] & 0xf0) >>> 4]);
                sb.append(c_2.a[rawHmac[i] & 0x0f]);
            }

            return sb.toString().getBytes();

        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    public static String getDeviceId2(Context context){
        String deviceId="";
        // Below API 29 the telephony device id is tried first, with ANDROID_ID as the fallback
        // when it is null; from API 29 on, only ANDROID_ID is read.
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager mngr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (mngr.getDeviceId() != null) {
                deviceId = mngr.getDeviceId();
            } else {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                deviceId =androidId;
            }
        }else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceId =androidId;
        }
        return deviceId.toUpperCase();
    }
}
