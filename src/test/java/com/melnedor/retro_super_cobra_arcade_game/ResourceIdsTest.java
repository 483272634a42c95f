/*
 * Checks under Robolectric that the ids in the generated R class, and ids written as bare
 * integers, match the built resource table. The first test walks R.drawable and R.string by
 * reflection and requires each id to map back to its own field name. The second requires each
 * literal id to still name a drawable or a non-empty string. The third decodes sprite sheets and
 * compares their pixel size with the size listed next to each id.
 */
package com.melnedor.retro_super_cobra_arcade_game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets this handle again from the
     * Robolectric application.
     */
    private final Resources res = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void everyGameIdInRResolvesToItsNameInTheBuiltTable() throws Exception {
        for (Class<?> type : new Class<?>[] {R.drawable.class, R.string.class}) {
            // getFields returns the public static int fields that R generates for each resource.
            for (Field field : type.getFields()) {
                // Fields starting with mbridge_ are skipped, so nothing is asserted about them.
                if (!field.getName().startsWith("mbridge_")) {
                    // getInt(null) reads the static field. getResourceEntryName throws
                    // Resources.NotFoundException for an id missing from the table, so a stale id
                    // fails with an exception rather than a mismatch.
                    assertEquals(field.getName(), res.getResourceEntryName(field.getInt(null)));
                }
            }
        }
    }

    @Test
    public void idsTheGameWritesAsNumbersHoldTheirResources() {
        // GameRenderer's second tile-strip frame and SpriteManager's object sheet
        assertEquals("drawable", res.getResourceTypeName(2131231314));
        // Passes only if the literal id still exists and is filed under the drawable type.
        assertEquals("drawable", res.getResourceTypeName(2131231593));
        // Progress.java's messages, achievement and leaderboard ids
        int[] strings = {2131886084, 2131886085, 2131886086, 2131886441, 2131886455, 2131886456,
                2131886457, 2131886542, 2131886578, 2131886585, 2131886745};
        for (int id : strings) {
            // getString throws for an id that is missing, and isEmpty also rejects an entry whose
            // text is empty.
            assertFalse(res.getString(id).isEmpty());
        }
        // The bounds are inclusive, so 2131886150 - 2131886114 + 1 = 37 consecutive ids must each
        // resolve to non-empty text.
        for (int id = 2131886114; id <= 2131886150; id++) {
            assertFalse(res.getString(id).isEmpty());
        }
    }

    @Test
    public void sheetsDecodeToTheSizeTheCodeCutsThemBy() {
        // Each row is {id, expected width, expected height}; two rows give the id as a literal.
        int[][] sizes = {
                {R.drawable.level0a, 26944, 64}, {2131231314, 26944, 64}, {R.drawable.level1a, 26944, 64},
                {2131231593, 6900, 144}, {R.drawable.bitmapa, 1160, 830}, {R.drawable.bitmapc, 860, 750},
                {R.drawable.bitmapd, 120, 1600}, {R.drawable.menuimage, 481, 640}};
        for (int[] s : sizes) {
            Bitmap bitmap = BitmapFactory.decodeResource(res, s[0]);
            // The entry name is the failure message, so a failure names the sheet. Comparing "WxH"
            // strings reports both sizes at once, e.g. level0a must give "26944x64".
            assertEquals(res.getResourceEntryName(s[0]), s[1] + "x" + s[2], bitmap.getWidth() + "x" + bitmap.getHeight());
        }
    }
}
