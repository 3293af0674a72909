/*
 * Defines extra accessible roles as shared constants. Each role's key is turned into display text
 * through the named accessibility bundle for the locale asked for.
 */
package oracle.ewt.access;

import javax.accessibility.AccessibleRole;

/**
 * Accessible roles of EWT components that the standard roles lack. Their
 * display names come from the AccessibilityBundle.
 */
public class OracleAccessibleRole extends AccessibleRole
{
  protected OracleAccessibleRole(String key)
  {
    // The key is both the role's identity and its lookup key in the bundle.
    super(key);
  }

  public String toDisplayString(java.util.Locale locale)
  {
    // Resolves the key in the bundle below rather than in the standard accessibility bundle.
    return toDisplayString(_BUNDLE, locale);
  }

  public static final OracleAccessibleRole GROUP_BOX =
    new OracleAccessibleRole("groupbox");
  public static final OracleAccessibleRole SPIN_BOX =
    new OracleAccessibleRole("spinbox");
  public static final OracleAccessibleRole FONT_CHOOSER =
    new OracleAccessibleRole("fontchooser");
  public static final OracleAccessibleRole STATUS_BAR =
    new OracleAccessibleRole("statusbar");
  public static final OracleAccessibleRole DATE_EDITOR =
    new OracleAccessibleRole("dateeditor");

  private static final String _BUNDLE =
    "oracle.ewt.access.resource.AccessibilityBundle";
}
