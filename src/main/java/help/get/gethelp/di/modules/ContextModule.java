/*
 * Supplies the dependency graph with the Context passed in, and with the Resources and
 * SharedPreferences taken from that Context.
 */
package help.get.gethelp.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import help.get.gethelp.R;

@Module
public class ContextModule {

    /**
     * Kept for the module's lifetime, and every provider method reads from it.
     */
    private Context context;

    public ContextModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    Resources provideResources() {
        // Read from the context each time it is provided.
        return context.getResources();
    }

    /**
     * The same file that utils/Preferences uses, named by R.string.pref_name.
     */
    @Provides
    SharedPreferences provideSharedPreferences() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(context.getString(R.string.pref_name), Context.MODE_PRIVATE);
    }
}
