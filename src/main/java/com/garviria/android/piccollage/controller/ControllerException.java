/*
 * Checked exception for controller failures, built from a message or by wrapping another
 * exception.
 */
package com.garviria.android.piccollage.controller;

public class ControllerException extends Exception {

  public ControllerException(String message) {
    super(message);
  }

  public ControllerException(Exception e) {
    super(e);
  }
}
