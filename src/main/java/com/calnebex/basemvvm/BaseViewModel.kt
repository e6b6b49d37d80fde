/*
 * Gives view models a launch helper that runs a suspend block in viewModelScope and logs any
 * Exception it throws through QJL, rather than letting it reach the scope.
 */
package com.calnebex.basemvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylelio.utils.QJL
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    val TAG: String = javaClass.simpleName
    /**
     * Starts false, and nothing here changes it, so subclasses must set it.
     */
    val isShowLoading = MutableLiveData(false)

    protected fun launch(block: suspend () -> Unit) {
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    private fun onError(e: Exception) {
        QJL.e(javaClass.simpleName, "onError ${QJL.getExceptionString(e)}")
    }
}
