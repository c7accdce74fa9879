/*
 * Finds every compiled binding class in the folder of ActivityAppBinding, then calls each class's
 * static inflate(LayoutInflater) by reflection with the themed inflater of a Robolectric activity.
 * Failures are collected rather than thrown, so one run reports every broken layout. At the end
 * the test asserts there are none and that more than 70 bindings were inflated.
 */
package com.cylaria.clientapp.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import com.cylaria.clientapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every screen's layout inflates and binds: each view a binding looks up is there, of its type. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The app theme is set before taking the inflater so that layouts using theme attributes
        // can resolve them.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        // Turning the resource URL into a File works only when the classes are loose files in a
        // folder.
        File folder = new File(ActivityAppBinding.class.getResource("ActivityAppBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : folder.list()) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("com.cylaria.clientapp.databinding." + file.replace(".class", ""));
            try {
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Guards the folder scan: if it found no bindings, the list of failures would be empty and
        // the first assertion would pass.
        assertTrue(bound > 70);
    }
}
