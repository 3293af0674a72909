package oracle.jbo.common;

import java.util.ListResourceBundle;

/**
 * The list resource bundle that the message bundles of the business components build on: each
 * subclass supplies its key/text rows through getContents, and a key missing from a localized
 * bundle is looked up in its parent, the base bundle.
 */
public abstract class CheckedListResourceBundle extends ListResourceBundle
{
  /**
   * Subclasses are created by ResourceBundle.getBundle, which needs a public constructor taking no
   * arguments.
   */
  public CheckedListResourceBundle()
  {
  }
}
