/*
 * A marker interface with no methods; implementing it requires nothing.
 */
package com.module.qdpdesktop.nvstream.av.audio;

public interface AudioRenderer {
}
