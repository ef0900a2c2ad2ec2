package cn.lorlaza.agentandroidclient;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Generated from the permission declared in the app manifest; change it there, not here.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="cn.lorlaza.agentandroidclient.permission.JPUSH_MESSAGE";
  }
}
