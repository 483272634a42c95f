/*
 * Checks Error's text form "(code) label": withCause appends " - " and the cause's class, then ":
 * detail" only when the detail is non-empty, and adds nothing for a null cause.
 */
package state;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorTest {
    @Test
    public void withCauseNamesTheCauseAndItsDetail() {
        assertEquals("(0) Load - java.io.IOException: timeout",
                Error.withCause("Load", new IOException("timeout")).toString());
        assertEquals("(0) Load - java.io.IOException",
                Error.withCause("Load", new IOException("")).toString());
        assertEquals("(0) Load", Error.withCause("Load", null).toString());
        // NO_INTERNET carries code 1, while withCause gives code 0.
        assertEquals("(1) No internet connection", Error.NO_INTERNET.toString());
    }
}
