/*
 * Wraps a fixed fragment as a Function0 that returns the same instance on every call.
 */
package com.calnebex.ui.main.cloudmvp

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class CloudDesktopFragmentFragmentProvider(
    private val fragment: Fragment
) : Function0<Fragment> {
    public override operator fun invoke(): Fragment = fragment
}
