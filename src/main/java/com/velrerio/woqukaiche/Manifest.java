/*
 * Exposes the app's custom message permission name as a compile-time string constant.
 */
package com.velrerio.woqukaiche;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.velrerio.woqukaiche.permission.JPUSH_MESSAGE";
  }
}
