/*
 * Empty marker that bounds the model type in presenters and base classes.
 */
package com.sylelio.melrarix;

public interface Model {

}
