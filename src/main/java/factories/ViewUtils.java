/*
 * Stores a Boolean flag on a view as a tag under a fixed resource id, and checks whether any
 * ancestor ViewGroup carries a true flag. setFlagged writes the tag and hasFlaggedAncestor reads
 * it up the hierarchy, so the two must use the same id.
 */
package factories;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.yandex.div.R;

public abstract class ViewUtils {

    /**
     * The view's own flag is ignored; only its ancestors count.
     */
    public static boolean hasFlaggedAncestor(View view) {
        return checkParentsFlagged(view);
    }

    public static void setFlagged(View view, Boolean flagged) {
        setFlagTag(view, flagged);
    }

    /**
     * A missing tag, a tag of another type, or a stored null all read as false.
     */
    private static boolean isFlagged(View view) {
        Boolean maybeFlag;
        Object tag = view.getTag(R.id.h);
        if (tag instanceof Boolean) {
            maybeFlag = (Boolean) tag;
        } else {
            maybeFlag = null;
        }
        // Only an explicit Boolean true counts as flagged.
        if (maybeFlag != null) {
            return maybeFlag.booleanValue();
        }
        return false;
    }

    // Walks up the parent chain until a parent tagged as flagged is found.
    private static boolean checkParentsFlagged(View view) {
        ViewGroup maybeGroup;

        // The search starts at the parent, which is why the view itself is never tested.
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            maybeGroup = (ViewGroup) parent;
        } else {
            maybeGroup = null;
        }
        // Recursion stops at the first parent that is not a ViewGroup, such as the top of the
        // hierarchy, and then returns false.
        if (maybeGroup == null)
            return false;
        // A flagged parent returns true at once; otherwise the search recurses one level higher.
        if (!isFlagged(maybeGroup)) {
            if (!checkParentsFlagged(maybeGroup))
                return false;
        }
        return true;
    }

    /**
     * Storing null or false makes isFlagged return false for this view.
     */
    static void setFlagTag(View view, Boolean flagged) {
        view.setTag(R.id.h, flagged);
    }
}
