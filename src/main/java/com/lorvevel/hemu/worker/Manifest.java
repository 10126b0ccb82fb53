package com.lorvevel.hemu.worker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Ends with the application ID, so it must change if the package is renamed.
     */
    public static final String worker = "getui.permission.GetuiService.com.xbyp.hemu.worker";
  }
}
