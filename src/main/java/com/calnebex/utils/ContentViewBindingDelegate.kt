/*
 * Sets an activity's content view through data binding on the first read, then keeps the binding
 * for later reads.
 */
package com.calnebex.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.reflect.KProperty

/**DataBinding的Lazy委托类*/
class ContentViewBindingDelegate<A, T>(val layoutRes: Int) where A : AppCompatActivity, T : ViewDataBinding {

    private var binding: T? = null

    operator fun getValue(activity: A, property: KProperty<*>): T {
        // The first read also makes the activity the lifecycle owner, so LiveData expressions in
        // the layout update.
        return binding ?: DataBindingUtil.setContentView<T>(activity, layoutRes)
            .apply { lifecycleOwner = activity }.also { binding = it }
    }
}
