/*
 * Supplies Thai message text for eleven error codes through the standard ListResourceBundle
 * mechanism. ResourceBundle.getBundle picks this class for a Thai locale by its _th name suffix.
 * For any key missing here, it falls back to parent bundles. getContents hands over the static
 * key/value table, which the base class reads to build its lookup map.
 */
package oracle.dss.metadataManager.client.resource;

import java.util.ListResourceBundle;

public class MetadataManagerClientBundle_th extends ListResourceBundle
{
  /**
   * Keys are numeric strings from 10100 through 10110, in steps of one. As compile-time constants,
   * they are inlined into any code that references them, so a changed value reaches that code only
   * after it is recompiled. Each value must equal the matching key in the other locale bundles, so
   * that one code finds its translation in every locale.
   */
  public static final String EXC_SET_CONNECTION_FAILURE     = "10100";
  public static final String EXC_HANDLER_FAILURE            = "10101";
  public static final String EXC_INSTANTIATION              = "10102";
  public static final String EXC_ILLEAGAL_ACCESS            = "10103";
  public static final String EXC_HANDLER_NOT_FOUND          = "10104";
  public static final String EXC_NO_BISESSION               = "10105";
  public static final String EXC_APPMODULE                  = "10106";
  public static final String EXC_ILLEGAL_PROPERTY           = "10107";
  public static final String EXC_CANNOT_DISCONNECT          = "10108";
  public static final String EXC_CANNOT_FREE_CONNECTION     = "10109";
  public static final String EXC_NO_JDBC_CONNECTION         = "10110";

  /**
   * Each row is a {key, message} pair. The base class throws NullPointerException on a null key or
   * value, and a repeated key lets the later row replace the earlier one. The messages for 10100
   * and 10107 contain a {0} placeholder that lookup returns unformatted, so the fetching code must
   * fill it in. The trailing comma after the last row adds no element.
   */
  static final Object[][] sMessages =
  {
    {
      EXC_SET_CONNECTION_FAILURE,
      "\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e10\u0e32\u0e19\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49 (\u0e2a\u0e32\u0e40\u0e2b\u0e15\u0e38: \u0e42\u0e1b\u0e23\u0e14\u0e14\u0e39\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14 {0})"
    },

    {
      EXC_HANDLER_FAILURE,
      "\u0e41\u0e2e\u0e19\u0e14\u0e4c\u0e40\u0e25\u0e2d\u0e23\u0e4c\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e08\u0e31\u0e14\u0e01\u0e32\u0e23 UserObject"
    },

    {
      EXC_INSTANTIATION,
      "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19\u0e2d\u0e34\u0e19\u0e2a\u0e41\u0e15\u0e19\u0e0b\u0e4c\u0e02\u0e2d\u0e07\u0e41\u0e2e\u0e19\u0e14\u0e4c\u0e40\u0e25\u0e2d\u0e23\u0e4c\u0e16\u0e32\u0e27\u0e23"
    },

    {
      EXC_ILLEAGAL_ACCESS,
      "\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e43\u0e0a\u0e49\u0e41\u0e2e\u0e19\u0e14\u0e4c\u0e40\u0e25\u0e2d\u0e23\u0e4c\u0e16\u0e32\u0e27\u0e23\u0e44\u0e21\u0e48\u0e16\u0e39\u0e01\u0e15\u0e49\u0e2d\u0e07"
    },

    {
      EXC_HANDLER_NOT_FOUND,
      "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e41\u0e2e\u0e19\u0e14\u0e4c\u0e40\u0e25\u0e2d\u0e23\u0e4c\u0e16\u0e32\u0e27\u0e23"
    },

    {
      EXC_NO_BISESSION,
      "\u0e44\u0e21\u0e48\u0e44\u0e14\u0e49\u0e23\u0e30\u0e1a\u0e38 BISession"
    },

    {
      EXC_APPMODULE,
      "\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e23\u0e34\u0e48\u0e21\u0e15\u0e49\u0e19\u0e42\u0e21\u0e14\u0e39\u0e25\u0e41\u0e2d\u0e1b\u0e1e\u0e25\u0e34\u0e40\u0e04\u0e0a\u0e31\u0e19\u0e2b\u0e23\u0e37\u0e2d\u0e40\u0e17\u0e35\u0e22\u0e23\u0e4c\u0e01\u0e25\u0e32\u0e07 \u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e23\u0e35\u0e22\u0e01\u0e1e\u0e23\u0e47\u0e2d\u0e01\u0e0b\u0e35\u0e48"
    },

    {
      EXC_ILLEGAL_PROPERTY,
      "\u0e1c\u0e39\u0e49\u0e43\u0e0a\u0e49\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e01\u0e33\u0e2b\u0e19\u0e14\u0e04\u0e38\u0e13\u0e2a\u0e21\u0e1a\u0e31\u0e15\u0e34\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38: {0}"
    },

    {
      EXC_CANNOT_DISCONNECT,
      "MetadataManager \u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e15\u0e31\u0e14\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d"
    },

    {
      EXC_CANNOT_FREE_CONNECTION,
      "MetadataManager \u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e17\u0e33\u0e43\u0e2b\u0e49\u0e01\u0e32\u0e23\u0e40\u0e0a\u0e37\u0e48\u0e2d\u0e21\u0e15\u0e48\u0e2d\u0e27\u0e48\u0e32\u0e07"
    },

    {
      EXC_NO_JDBC_CONNECTION,
      "MetadataManager \u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e14\u0e36\u0e07\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25 OracleConnection"
    },
  };

  /**
   * Returns the shared static table itself, not a copy. ListResourceBundle calls this when it
   * first builds its lookup and copies the pairs into its own map.
   */
  @Override
  protected Object[][] getContents ()
  {
    return sMessages;
  }
}



//--------------------------------------------------------------------------------------
// END OF MetadataManagerClientBundle_th.java
//--------------------------------------------------------------------------------------
