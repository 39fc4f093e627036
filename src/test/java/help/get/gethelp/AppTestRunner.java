package help.get.gethelp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: like a device, it installs the manifest's content providers
 * (Firebase's and lifecycle-process's initializers) before GetHelpApp.onCreate runs, and each
 * test starts a new process, without the library singletons an earlier test made.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        Field mediaManager = loader.loadClass("com.cloudinary.android.MediaManager").getDeclaredField("_instance");
        mediaManager.setAccessible(true);
        mediaManager.set(null, null);
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
