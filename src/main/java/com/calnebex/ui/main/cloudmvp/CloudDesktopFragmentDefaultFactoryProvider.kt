/*
 * Supplies the ViewModelProvider.Factory as a Function0 that is called on demand. Reading the Lazy
 * owner's value forces the owner to resolve on the first call.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

// Uses the owner's default factory when it has one, otherwise the fragment's.
class CloudDesktopFragmentDefaultFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    public override operator fun invoke(): ViewModelProvider.Factory {
        val backStackEntry: ViewModelStoreOwner = ownerDelegate.value
        // The safe cast yields null for owners without a default factory, so the Elvis operator
        // falls through to the fragment's factory.
        return (if (backStackEntry is HasDefaultViewModelProviderFactory) backStackEntry else null)?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
