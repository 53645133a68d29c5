/*
 * Two checks on library pieces under Robolectric. A view dragged to its clamped limit and released
 * with no velocity must reach the behavior's listener as dismissed, exactly once. Clearing a view
 * model must empty its object store and null every slot.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import app.ui.swipe.SwipeDismissDragCallback;
import app.viewmodel.ObjectStoreViewModel;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The swipe-to-dismiss callback and the view-model store, as the library pieces use them. */
@RunWith(RobolectricTestRunner.class)
public class SwipeAndStoreTest {

    @Test
    public void aViewReleasedAtItsDismissTargetIsDismissed() {
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        List<View> dismissed = new ArrayList<>();
        // The listener only records views, so the list shows which views were dismissed and how
        // many times.
        behavior.listener = dismissed::add;
        SwipeDismissDragCallback callback = new SwipeDismissDragCallback(behavior);
        View view = new View(RuntimeEnvironment.getApplication());
        // The view starts at left 100 with width 100.
        view.layout(100, 0, 200, 50);
        callback.onViewCaptured(view, 0);
        // dragged the whole clamped width and let go without a fling
        view.offsetLeftAndRight(callback.clampViewPositionHorizontal(view, 300) - 100);
        callback.onViewReleased(view, 0f, 0f);
        assertEquals(List.of(view), dismissed);
    }

    @Test
    public void clearingTheViewModelReleasesItsEntries() {
        ObjectStoreViewModel model = new ObjectStoreViewModel();
        // Both slots and the size are set by hand, so the assertions can see that onCleared resets
        // size and also nulls each slot.
        model.store.values = new Object[] {"loader", "other"};
        model.store.size = 2;
        model.onCleared();
        assertEquals(0, model.store.size);
        assertNull(model.store.values[0]);
        assertNull(model.store.values[1]);
    }
}
