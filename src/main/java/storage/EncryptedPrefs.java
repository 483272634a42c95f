/*
 * Keeps one encrypted string in the private SharedPreferences file "odt_storage" under key "odt".
 * store encrypts with StringCipher and saves both parts of the resulting pair as a two-element
 * JSON array. load parses that array, Base64-decodes element 0, and passes it with element 1 to
 * decrypt. Failures in either direction are reported through ErrorReporter instead of thrown: load
 * then returns an empty string, and store writes nothing, so any earlier value stays.
 */
package storage;

import crypto.StringCipher;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;

import errors.ErrorMessages;
import telemetry.ErrorCode;
import telemetry.ErrorReporter;
import telemetry.EventType;

public final class EncryptedPrefs {
    /**
     * Exposed publicly, so other code can read or change the same preference file directly.
     */
    public final SharedPreferences prefs;
    public final StringCipher cipher;

    public EncryptedPrefs(Context ctx) {
        // MODE_PRIVATE limits the file to this app.
        prefs = ctx.getSharedPreferences("odt_storage", Context.MODE_PRIVATE);
        cipher = new StringCipher();
    }

    public String load() {
        // Null when nothing was ever stored; isEmpty treats null and empty alike and skips
        // decryption.
        String data = prefs.getString("odt", null);
        if (!TextUtils.isEmpty(data)) {
            try {
                // Stored as a JSON array: [Base64 bytes, encrypted text]
                JSONArray array = new JSONArray(data);
                String encoded = array.getString(0);
                String encrypted = array.getString(1);
                // Element 0 must be the Base64 text of the bytes decrypt expects, as written by
                // store from pair.first.
                byte[] secret = Base64.decode(encoded, Base64.DEFAULT);
                // Element 1 is the encrypted text, and the decoded bytes go in as the second
                // argument.
                return cipher.decrypt(encrypted, secret);
            } catch (IOException
                     | JSONException
                     | InvalidAlgorithmParameterException
                     | NoSuchAlgorithmException
                     | NoSuchPaddingException
                     | InvalidKeyException e) {
                ErrorReporter.report(EventType.ENCRYPTION_EXCEPTION, ErrorMessages.describe(e, ErrorCode.FAILED_EXTRACT_ENCRYPTED_DATA));
            } catch (Exception e) {
                ErrorReporter.report(EventType.ENCRYPTION_EXCEPTION, ErrorMessages.describe(e, ErrorCode.FAILED_EXTRACT_ENCRYPTED_DATA));
            }
        }
        // Returned both when nothing is stored and after any failure, so callers cannot tell the
        // two apart.
        return "";
    }

    public void store(String data) {
        try {
            // The pair's order matters, because load reads index 0 as Base64 bytes and index 1 as
            // ciphertext.
            Pair<String, String> pair = cipher.encrypt(data);
            JSONArray array = new JSONArray()
                    .put(pair.first)
                    .put(pair.second);
            // apply updates the in-memory preferences at once and writes to disk asynchronously,
            // without reporting errors.
            prefs.edit().putString("odt", array.toString()).apply();
        } catch (IOException
                 | InvalidAlgorithmParameterException
                 | NoSuchAlgorithmException
                 | NoSuchPaddingException
                 | InvalidKeyException e) {
            ErrorReporter.report(EventType.ENCRYPTION_EXCEPTION, ErrorMessages.describe(e, ErrorCode.FAILED_STORE_ENCRYPTED_DATA));
        } catch (Exception e) {
            // Any other exception is reported under the same store-failure code.
            ErrorReporter.report(EventType.ENCRYPTION_EXCEPTION, ErrorMessages.describe(e, ErrorCode.FAILED_STORE_ENCRYPTED_DATA));
        }
    }
}
