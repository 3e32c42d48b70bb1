/*
 * True for null or zero-length strings; whitespace counts as content.
 */
package com.meldazo.sipad.utils;

public class MyUtils {

  public static boolean isStringEmptyOrNull(String string) {
    return string == null || string.length() == 0;
  }
}
