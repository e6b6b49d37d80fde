/*
 * Adapts a ViewModelStoreOwner producer to Function0 by forwarding each call to it without caching
 * the result.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class CloudDesktopFragmentOwnerProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    public override operator fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
