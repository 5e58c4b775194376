/*
 * Robolectric tests over the app's layouts. One test inflates every layout in R.layout and walks
 * each view tree with collect to gather the entry names of the ids it holds. It then checks that
 * those names, taken together, match R.id. A second test inflates chosen layouts and checks that
 * each listed password field masks its input.
 */
package com.solnevik.mhjtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    @Test
    public void everyLayoutInflatesAndTogetherTheyHoldEveryId() throws Exception {
        Activity activity = Robolectric.setupActivity(MainActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        Set<String> found = new TreeSet<>();
        // Each public static field of R.layout holds a layout resource id, so reading it with a
        // null instance gives the id to inflate.
        for (Field layout : R.layout.class.getFields()) {
            // The null root inflates each layout as a standalone tree, without attaching it to a
            // parent.
            collect(inflater.inflate(layout.getInt(null), null), found);
        }
        Set<String> expected = new TreeSet<>();
        for (Field id : R.id.class.getFields()) {
            expected.add(id.getName());
        }
        // view_holder is left out of the expected set, so no layout has to contain it.
        expected.remove("view_holder");
        // Set equality checks both ways: each remaining R.id name appears in some layout, and no
        // layout holds an id outside that set.
        assertEquals(expected, found);
    }

    @Test
    public void passwordFieldsHideWhatIsTyped() {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.setupActivity(MainActivity.class));
        // Each row pairs a layout with a field id inside it. A layout that appears in several rows
        // is inflated again for each row.
        int[][] fields = {
                {R.layout.zk_fragment_login, R.id.dalan_etx_login_password},
                {R.layout.zk_fragment_register, R.id.dalan_etx_register_password},
                {R.layout.zk_activity_forget_password, R.id.dalan_etx_forget_password_password},
                {R.layout.zk_activity_reset_password, R.id.dalan_etx_reset_password_old_password},
                {R.layout.zk_activity_reset_password, R.id.dalan_etx_reset_password_new_password},
                {R.layout.zk_fragment_reset_pass, R.id.zk_float_btn_account_reset_pass_old_pass},
                {R.layout.zk_fragment_reset_pass, R.id.zk_float_btn_account_reset_pass_new_pass},
                {R.layout.zk_fragment_reset_pass, R.id.zk_float_btn_account_reset_pass_new_pass_two}};
        for (int[] field : fields) {
            EditText password = inflater.inflate(field[0], null).findViewById(field[1]);
            // The field's entry name is the failure message, so a failing row shows which field is
            // not masked.
            assertTrue(password.getResources().getResourceEntryName(field[1]),
                    password.getTransformationMethod() instanceof PasswordTransformationMethod);
        }
    }

    /**
     * Depth-first walk that adds the entry name of every view with an id, from the root down
     * through all nested ViewGroup children.
     */
    private static void collect(View view, Set<String> found) {
        if (view.getId() != View.NO_ID) {
            found.add(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), found);
            }
        }
    }
}
