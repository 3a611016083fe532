/*
 * Binding property ids, holding only _all, which the change handlers compare against.
 */
package com.teldetra.jubenyu;

public class BR {
  public static final int _all = 0;
}
