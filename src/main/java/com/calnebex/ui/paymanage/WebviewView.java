/*
 * View contract for the web page screen; it adds nothing beyond IView.
 */
package com.calnebex.ui.paymanage;

import com.sylelio.melrarix.IView;

public interface WebviewView extends IView {
}
