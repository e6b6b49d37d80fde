/*
 * Builds the CreationExtras for creating a view model as a Function0 that is called on demand. It
 * tries three sources in order and stops at the first that gives extras. The Lazy owner is forced
 * only when there is no producer or the producer returns null.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0

// Prefers the supplied extras, then the owner's defaults, then empty extras.
class CloudDesktopFragmentExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    public override operator fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        var extras: CreationExtras
        if (extrasProducer != null) {
            extras = extrasProducer.invoke()
            // This check guards against a producer that returns null despite its non-null declared
            // type.
            if (extras != null) return extras
        }
        val backStackEntry: ViewModelStoreOwner = ownerDelegate.value
        var extras1: CreationExtras? = null
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? = if (backStackEntry is HasDefaultViewModelProviderFactory) backStackEntry else null
        if (hasDefaultViewModelProviderFactory != null) {
            extras1 = hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras
        }
        // An owner without a default factory leaves extras1 null, which ends in
        // CreationExtras.Empty.
        extras = if (extras1 == null) CreationExtras.Empty else extras1
        return extras
    }
}
