/*
 * Version numbers held as constants, plus fixed version and banner strings.
 */
package oracle.jbo;

public final class Version  {
  public static final byte major = 9;
  public static final byte minor = 0;
  public static final int bldnum = 1253;
  public static final int revision = 3;
  public static final byte major_build = 12;
  public static final byte minor_build = 53;

  public static java.lang.String getAsString() {
    // A literal not built from the fields above, so changing a field leaves this string unchanged.
    return new String("9.0.3.12.53");
  }



  public static java.lang.String getBannerAsString() {
    return new String("Oracle BC4J Server - Version: 9.0.3.12.53");
  }



  public static boolean isUsing32IDE() {
    return false;
  }





}
