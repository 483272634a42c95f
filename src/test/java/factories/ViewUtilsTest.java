/*
 * Checks that ViewUtils.hasFlaggedAncestor looks only at the view's ancestors and searches past
 * the immediate parent.
 */
package factories;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {
    @Test
    public void findsOnlyAFlaggedAncestor() {
        FrameLayout grandparent = new FrameLayout(RuntimeEnvironment.getApplication());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        grandparent.addView(parent);
        // Builds the tree grandparent → parent → child.
        parent.addView(child);
        assertFalse(ViewUtils.hasFlaggedAncestor(child));

        ViewUtils.setFlagged(child, true);
        // A flag on the child itself does not count.
        assertFalse(ViewUtils.hasFlaggedAncestor(child));

        ViewUtils.setFlagged(grandparent, true);
        // The parent is unflagged, so finding the flagged grandparent shows the search goes up
        // more than one level.
        assertTrue(ViewUtils.hasFlaggedAncestor(child));
    }
}
