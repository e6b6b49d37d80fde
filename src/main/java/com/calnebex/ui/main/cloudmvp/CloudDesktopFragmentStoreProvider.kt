/*
 * Supplies the ViewModelStore of the owner held in the Lazy. Each call forces the owner to resolve
 * if it has not resolved yet.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class CloudDesktopFragmentStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    public override operator fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
