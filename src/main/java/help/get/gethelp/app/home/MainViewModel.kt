/*
 * Exposes an Int LiveData backed by saved state under the "go_to" key, so its value survives
 * process recreation.
 */
package help.get.gethelp.app.home

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

class MainViewModel(app: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(app) {

    val goToLiveData: MutableLiveData<Int> = savedStateHandle.getLiveData<Int>("go_to")

}
