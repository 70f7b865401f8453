package devices;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Rect;
import android.os.IBinder;
import android.os.ResultReceiver;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Stand-in for the device's soft keyboard under Robolectric (registered in robolectric.properties, with its
 * {@link Screen}). Robolectric's InputMethodManager only keeps whether the keyboard is shown, and takes a
 * window's visible display frame from the display's size; here the keyboard covers the bottom of the display
 * while it is shown, so the visible display frame loses a keyboard's height, and the window it opens over is
 * laid out again as it opens and closes, as on a device.
 */
@Implements(InputMethodManager.class)
public class Keyboard extends ShadowInputMethodManager {

    /** A phone keyboard's height, in dp. */
    static final int HEIGHT_DP = 260;

    /** The root view of the window the keyboard last opened over. */
    private View over;

    @Implementation
    @Override
    protected boolean showSoftInput(View view, int flags, ResultReceiver resultReceiver) {
        boolean shown = super.showSoftInput(view, flags, resultReceiver);
        over = view.getRootView();
        over.requestLayout();
        return shown;
    }

    @Implementation
    @Override
    protected boolean hideSoftInputFromWindow(IBinder windowToken, int flags, ResultReceiver resultReceiver) {
        boolean hidden = super.hideSoftInputFromWindow(windowToken, flags, resultReceiver);
        if (over != null) {
            over.requestLayout();
        }
        return hidden;
    }

    /** The display's size as its visible part: without the keyboard's height while the keyboard is shown. */
    @Implements(Display.class)
    public static class Screen extends ShadowDisplay {

        @RealObject
        private Display display;

        @Implementation
        protected void getRectSize(Rect outSize) {
            reflector(DisplayReflector.class, display).getRectSize(outSize);
            ShadowInputMethodManager keyboard = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(InputMethodManager.class));
            if (keyboard.isSoftInputVisible()) {
                outSize.bottom -= (int) (HEIGHT_DP * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density);
            }
        }
    }

    @ForType(Display.class)
    interface DisplayReflector {
        @Direct
        void getRectSize(Rect outSize);
    }
}
