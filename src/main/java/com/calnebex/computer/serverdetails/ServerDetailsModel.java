/*
 * Marker model type for the server details screen, adding nothing to Model.
 */
package com.calnebex.computer.serverdetails;

import com.sylelio.melrarix.Model;

public interface ServerDetailsModel extends Model {
}
