/*
 * Checks that DrawableWrapper passes setVisible on to the drawable it wraps. Hiding the wrapper
 * returns true, meaning visibility changed, and leaves the wrapped ColorDrawable invisible.
 */
package app.ui.drawable;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawableWrapperTest {

    @Test
    public void hidingTheWrapperHidesTheWrappedDrawable() {
        ColorDrawable wrapped = new ColorDrawable(0xFF0000FF);
        DrawableWrapper wrapper = new DrawableWrapper(wrapped);

        assertTrue(wrapper.setVisible(false, false));
        assertFalse(wrapped.isVisible());
    }
}
