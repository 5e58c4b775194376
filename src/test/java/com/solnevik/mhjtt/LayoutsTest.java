package com.solnevik.mhjtt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
        for (Field layout : R.layout.class.getFields()) {
            collect(inflater.inflate(layout.getInt(null), null), found);
        }
        Set<String> expected = new TreeSet<>();
        for (Field id : R.id.class.getFields()) {
            expected.add(id.getName());
        }
        expected.remove("view_holder");
        assertEquals(expected, found);
    }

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
