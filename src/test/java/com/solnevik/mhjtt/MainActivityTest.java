/*
 * Checks that the package's launch intent resolves to MainActivity. It then starts that activity
 * from the same intent and checks that each demo button is visible with non-empty text, that the
 * URL and result fields are EditTexts, and that the buttons' container uses demo_bg as its
 * background.
 */
package com.solnevik.mhjtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityShowingTheDemoViews() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.solnevik.mhjtt");
        // The check compares class names, so the launcher entry must point at exactly
        // MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        int[] buttons = {R.id.btn_login, R.id.btn_pay, R.id.btn_logout, R.id.btn_exit,
                R.id.btn_updateRoleInfo, R.id.btn_updatePropInfo, R.id.btn_webView};
        for (int id : buttons) {
            Button button = activity.findViewById(id);
            assertEquals(View.VISIBLE, button.getVisibility());
            assertFalse(button.getText().toString().isEmpty());
        }
        assertTrue(activity.findViewById(R.id.et_h5Url) instanceof EditText);
        assertTrue(activity.findViewById(R.id.et_result) instanceof EditText);
        // This assumes btn_login's direct parent is the screen's root container. If the button is
        // moved into another nesting level, this background check will look at the wrong view.
        View screen = (View) activity.findViewById(R.id.btn_login).getParent();
        // The Robolectric shadow records the resource id the drawable was built from, so the check
        // confirms the background came from demo_bg.
        assertEquals(R.drawable.demo_bg, shadowOf(screen.getBackground()).getCreatedFromResId());
    }
}
