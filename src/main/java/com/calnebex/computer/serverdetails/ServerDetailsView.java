/*
 * View contract for the server details screen, adding nothing to IView.
 */
package com.calnebex.computer.serverdetails;

import com.sylelio.melrarix.IView;

public interface ServerDetailsView extends IView {

}
