/*
 * Holds the search workflow's shared state: the next Screen to show, wrapped in SingleEvent, and
 * the activity's final result.
 */
package help.get.gethelp.app.searchflow

import android.content.Intent

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import help.get.gethelp.utils.livedata.SingleEvent

class WorkFlowViewModel : ViewModel() {
    val currentScreenLiveData = MutableLiveData<SingleEvent<Screen>>()
    /**
     * Result code first, optional data Intent second.
     */
    val resultLiveData = MutableLiveData<Pair<Int, Intent?>>()

    enum class Screen {
        Choose_Flow,
        Services_Main,
        Services_Additional,
        Facilities_IsFamily,
        Facilities_IsPregnant
    }
}
