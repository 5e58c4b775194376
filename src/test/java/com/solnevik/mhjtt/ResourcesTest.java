/*
 * Walks every constant in the app's R class and in two library R classes. For each one, it checks
 * that the name and the id map to each other in both directions, and it loads the resource by its
 * type. The test fails on any type it does not know and on any change in the total count.
 */
package com.solnevik.mhjtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void everyConstantOfTheThreeRClassesNamesAResourceThatLoads() throws Exception {
        Class<?>[] tables = {R.class, com.solnevik.anycommon.R.class, com.solnevik.anythirdlib.R.class};
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int count = 0;
        for (Class<?> table : tables) {
            for (Class<?> type : table.getDeclaredClasses()) {
                String typeName = type.getSimpleName();
                for (Field field : type.getFields()) {
                    int id = field.getInt(null);
                    // Library resources are expected under the app's package name too, since they
                    // are merged into the app's resource table.
                    String name = "com.solnevik.mhjtt:" + typeName + "/" + field.getName();
                    assertEquals(name, res.getResourceName(id));
                    // getIdentifier on the full name must give back the same id, so lookup works
                    // in both directions.
                    assertEquals(name, id, res.getIdentifier(name, null, null));
                    load(res, typeName, id);
                    count++;
                }
            }
        }
        // The count must match exactly, so adding or removing any resource in these tables means
        // changing this total.
        assertEquals(406 + 395 + 395, count);
    }

    /**
     * Loading by type makes a missing or broken resource throw. Color and dimen calls need no
     * assertion for this. Ids have nothing to load, and the layout parser is closed after opening.
     */
    private static void load(Resources res, String type, int id) throws Exception {
        switch (type) {
            case "string": assertNotNull(res.getString(id)); break;
            case "color": res.getColor(id, null); break;
            case "dimen": res.getDimension(id); break;
            case "drawable": case "mipmap": assertNotNull(res.getDrawable(id, null)); break;
            case "anim": assertNotNull(AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), id)); break;
            case "layout": res.getLayout(id).close(); break;
            case "style": res.newTheme().applyStyle(id, true); break;
            case "id": break;
            // Any new resource type needs its own case here before the test can pass.
            default: throw new AssertionError("unexpected type " + type);
        }
    }
}
