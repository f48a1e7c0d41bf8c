/*
 * Holds three counters as LiveData, each starting at 0; selected and pending counts change through
 * their setters, and total count only by writing the field directly.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel

class CountViewModel : BaseViewModel() {
    val totalCount = MutableLiveData<Int>(0)
    val selectedCount = MutableLiveData<Int>(0)
    val pendingCount = MutableLiveData<Int>(0)

    fun setSelectedCount(count: Int) {
        selectedCount.value = count
    }

    fun setPendingCount(count: Int) {
        pendingCount.value = count
    }

}
