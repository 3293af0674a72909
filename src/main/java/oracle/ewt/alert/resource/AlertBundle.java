package oracle.ewt.alert.resource;

import java.util.ListResourceBundle;

/**
 * The labels of the alert buttons; an ampersand marks the mnemonic.
 */
public class AlertBundle extends ListResourceBundle
{
  /**
   * The keys must match those AlertPane asks for. Cancel and OK have no mnemonic.
   */
  static final Object[][] contents =
  {
    {"CANCEL", "Cancel"},
    {"OK", "OK"},
    {"YES", "&Yes"},
    {"HELP", "&Help"},
    {"NO", "&No"}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
