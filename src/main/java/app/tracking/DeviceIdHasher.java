package app.tracking;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Create a hash from the unique device id
 */
public class DeviceIdHasher {

    /**
     * Returns the SHA-1 hex hash of the device's android id, or null if it is unavailable.
     */
    public static String hashAndroidId(Context context) {
        final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return sha1Hex(androidId);
    }

    /**
     * Creates a sha-1 hash from the given string, and returns it as a hex-encoded string.
     */
    public static String sha1Hex(String toHash) {
        if (toHash == null) {
            return null;
        }
        String hash = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // This uses the platform default charset, so the same id hashes differently under
            // another charset.
            byte[] bytes = toHash.getBytes();
            digest.update(bytes);
            bytes = digest.digest();
            hash = bytesToHex(bytes);
        } catch (NoSuchAlgorithmException e) {
        }
        return hash;
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int b : bytes) {
            // The mask undoes sign extension and the 0x100 forces a leading digit that is then
            // dropped, so each byte yields two hex digits. For example, -1 gives 0x1ff, which
            // becomes "ff", and 10 gives "10a", which becomes "0a".
            sb.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }
}
