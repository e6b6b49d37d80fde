package com.module.qdpdesktop;

/**
 * A generated class to hold constant values for all BR identifiers used in binding expressions.
 */
public class BR {
  /**
   * Zero is reserved by data binding to mean every property changed.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int view = 2;
}
