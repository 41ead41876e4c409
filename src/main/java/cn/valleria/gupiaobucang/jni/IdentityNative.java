/*
 * Loads the IdentityNative native library once, then exposes a native key lookup.
 */
package cn.valleria.gupiaobucang.jni;

public class IdentityNative {
  static{
    System.loadLibrary("IdentityNative");
  }
  public native static String getSignKey(Object context);
}
