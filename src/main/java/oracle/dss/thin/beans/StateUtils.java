/*
 * Escapes and unescapes component state strings by forwarding all four arguments unchanged to the
 * matching Utility methods.
 */
package oracle.dss.thin.beans;

import oracle.dss.util.Utility;

/**
 * Helps escape and unescape state strings of components.
 */
public class StateUtils
{
  /**
   * Package-private constructor; every member is static, so no instance is needed.
   */
  StateUtils()
  {
  }
  
  public static String escapeStateString(
    String s,
    char[] specialChars,
    char[] escapeChars,
    char escapeMarker)
  {
    return Utility.escapeStateString(
      s,
      specialChars,
      escapeChars,
      escapeMarker);
  }
  
  public static String unescapeStateString(
    String s,
    char[] specialChars,
    char[] escapeChars,
    char escapeMarker)
  {
    return Utility.unescapeStateString(
      s,
      specialChars,
      escapeChars,
      escapeMarker);
  }
}
