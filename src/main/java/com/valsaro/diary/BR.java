/*
 * Integer ids for data-binding variables, used when setting or notifying bound values.
 */
package com.valsaro.diary;

public class BR {
  public static final int _all = 0;

  public static final int indicatorview = 1;

  public static final int numberLock = 2;
}
