package viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

/**
 * The gender preference being chosen: 0 none yet, 1 male, 2 female.
 */
class SexViewModel : BaseViewModel() {
    val sexPreference = MutableLiveData(0)
}
