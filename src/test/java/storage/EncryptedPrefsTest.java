/*
 * Tests EncryptedPrefs under Robolectric: text stored by one instance is read back by a new one,
 * and what sits in SharedPreferences is not the plain text. Missing, altered or non-JSON data
 * loads as an empty string, and each failure is logged.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EncryptedPrefsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aNewInstanceLoadsWhatAnEarlierOneStored() {
        new EncryptedPrefs(app).store("hello wörld");

        String stored = app.getSharedPreferences("odt_storage", Context.MODE_PRIVATE).getString("odt", null);
        // Reads the raw value under key "odt" in the "odt_storage" file; the plain text must not
        // appear in it.
        assertFalse(stored.contains("hello"));
        // A new instance reads the value back, and the non-ASCII ö survives the round trip.
        assertEquals("hello wörld", new EncryptedPrefs(app).load());
    }

    @Test
    public void nothingOrDamagedDataLoadsAsEmpty() throws Exception {
        EncryptedPrefs prefs = new EncryptedPrefs(app);
        // Nothing stored yet loads as "".
        assertEquals("", prefs.load());

        prefs.store("secret");
        JSONArray array = new JSONArray(prefs.prefs.getString("odt", null));
        String encrypted = array.getString(1);
        // The stored value is a JSON array. Swapping the first character of element 1 between A
        // and B changes the encrypted data without changing its length.
        array.put(1, (encrypted.charAt(0) == 'A' ? "B" : "A") + encrypted.substring(1));
        prefs.prefs.edit().putString("odt", array.toString()).commit();
        assertEquals("", prefs.load());

        prefs.prefs.edit().putString("odt", "not json").commit();
        assertEquals("", prefs.load());
        // Exactly two log entries are expected under tag ErrorReporter with this prefix: one for
        // the altered data and one for "not json". The empty load at the start adds none.
        assertEquals(2, ShadowLog.getLogsForTag("ErrorReporter").stream()
                .filter(log -> log.msg.startsWith("ENCRYPTION_EXCEPTION: FAILED_EXTRACT_ENCRYPTED_DATA")).count());
    }
}
