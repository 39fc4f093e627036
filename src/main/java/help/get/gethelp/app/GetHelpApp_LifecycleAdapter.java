/*
 * Routes process lifecycle events to GetHelpApp: only ON_STOP does anything, by calling onStop,
 * and every other event as well as any ON_ANY pass is ignored.
 */
package help.get.gethelp.app;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GetHelpApp_LifecycleAdapter implements GeneratedAdapter {
    final GetHelpApp mReceiver;

    GetHelpApp_LifecycleAdapter(GetHelpApp receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            // With no logger the call always happens; with one, the logger decides from the method
            // name and call type whether onStop may run for this event.
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                mReceiver.onStop();
            }
            return;
        }
    }
}
