/*
 * An abstract class with no members; subclasses inherit no behavior.
 */
package com.module.qdpdesktop.nvstream.av.video;

public abstract class VideoDecoderRenderer {
}
