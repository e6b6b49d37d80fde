/*
 * Integer ids for binding variables; zero means all properties at once.
 */
package com.calnebex.baselibrary;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int view = 2;
}
