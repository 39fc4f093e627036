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
 * test starts a new process, without the library singletons an earlier test made (nor their
 * receivers and observers).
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
        set(loader.loadClass("com.cloudinary.android.MediaManager"), null, "_instance", null);
        set(loader.loadClass("androidx.localbroadcastmanager.content.LocalBroadcastManager"), null, "mInstance", null);
        // An earlier test's snackbar would stay current, its timeout cleared with the main looper,
        // and the next one would wait behind it, held only weakly: a GC in that wait drops it unseen.
        set(loader.loadClass("com.google.android.material.snackbar.SnackbarManager"), null, "snackbarManager", null);
        loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        // ProcessLifecycleOwner can't be replaced: give it no started activities and no observers.
        Class<?> process = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        Object owner = process.getMethod("get").invoke(null);
        set(process, owner, "mStartedCounter", 0);
        set(process, owner, "mResumedCounter", 0);
        set(process, owner, "mPauseSent", true);
        set(process, owner, "mStopSent", true);
        set(process, owner, "mRegistry", loader.loadClass("androidx.lifecycle.LifecycleRegistry")
                .getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner));
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static void set(Class<?> type, Object target, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
