/*
 * Checks that every generated view-binding class in the app's databinding package can inflate its
 * layout through its static inflate(LayoutInflater) method, using an inflater taken from a set-up
 * AppCompat activity. Failures are collected rather than thrown at once, so a single run reports
 * every broken layout.
 */
package help.get.gethelp;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(AppTestRunner.class)
public class LayoutsTest {

    /**
     * Every layout inflates in the app's theme through its binding class, which finds each view
     * it binds with the type it expects.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // The path is relative to the working directory and lists the compiled classes, so the
        // test depends on that build output being there. If the directory is missing, list returns
        // null and the loop throws.
        String[] files = new File("target/classes/help/get/gethelp/databinding").list();
        List<String> failures = new ArrayList<>();
        for (String file : files) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName("help.get.gethelp.databinding." + file.replace(".class", ""));
            try {
                binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                // For a failure inside inflate, the real error is the cause of the reflective
                // wrapper exception. If the class has no such method, the cause is null.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        // This counts every entry in the directory, not only the Binding classes, so adding or
        // removing any generated class there changes the total.
        assertEquals(59, files.length);
        assertEquals(new ArrayList<String>(), failures);
    }
}
