/*
 * Marker model interface for the web page screen; it declares no requests.
 */
package com.calnebex.ui.paymanage;

import com.sylelio.melrarix.Model;

public interface WebViewModel extends Model {
}
