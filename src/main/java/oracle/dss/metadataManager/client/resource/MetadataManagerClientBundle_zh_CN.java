/*
 * Supplies Simplified Chinese text for the same eleven error codes as the Thai bundle.
 * ResourceBundle.getBundle selects this class through the _zh_CN suffix and consults parent
 * bundles, such as a _zh or base bundle if one exists, for keys missing here. The key constants
 * repeat the values used in the other bundle, so each code resolves to its translation in
 * whichever locale is active.
 */
package oracle.dss.metadataManager.client.resource;

import java.util.ListResourceBundle;

public class MetadataManagerClientBundle_zh_CN extends ListResourceBundle
{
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
   * Rows pair a code with its message. The messages for 10100 and 10107 keep a {0} placeholder
   * that the fetching code must fill, since lookup returns the raw string.
   */
  static final Object[][] sMessages =
  {
    {
      EXC_SET_CONNECTION_FAILURE,
      "\u65E0\u6CD5\u8FDE\u63A5\u5230\u6570\u636E\u5E93\u3002(\u539F\u56E0: \u8BF7\u53C2\u9605\u9519\u8BEF {0})"
    },

    {
      EXC_HANDLER_FAILURE,
      "\u5904\u7406\u7A0B\u5E8F\u5904\u7406 UserObject \u65F6\u5931\u8D25\u3002"
    },

    {
      EXC_INSTANTIATION,
      "\u65E0\u6CD5\u5B9E\u4F8B\u5316\u6C38\u4E45\u6027\u5904\u7406\u7A0B\u5E8F\u3002"
    },

    {
      EXC_ILLEAGAL_ACCESS,
      "\u975E\u6CD5\u8BBF\u95EE\u6C38\u4E45\u6027\u5904\u7406\u7A0B\u5E8F\u3002"
    },

    {
      EXC_HANDLER_NOT_FOUND,
      "\u627E\u4E0D\u5230\u6C38\u4E45\u6027\u5904\u7406\u7A0B\u5E8F\u3002"
    },

    {
      EXC_NO_BISESSION,
      "\u672A\u6307\u5B9A BISession\u3002"
    },

    {
      EXC_APPMODULE,
      "\u65E0\u6CD5\u521D\u59CB\u5316\u5E94\u7528\u7A0B\u5E8F\u6A21\u5757\u6216\u4E2D\u95F4\u5C42, \u6216\u8005\u65E0\u6CD5\u83B7\u53D6\u4EE3\u7406\u3002"
    },

    {
      EXC_ILLEGAL_PROPERTY,
      "\u7528\u6237\u65E0\u6CD5\u8BBE\u7F6E\u6307\u5B9A\u5C5E\u6027: {0}\u3002"
    },

    {
      EXC_CANNOT_DISCONNECT,
      "MetadataManager \u65E0\u6CD5\u65AD\u5F00\u8FDE\u63A5\u3002"
    },

    {
      EXC_CANNOT_FREE_CONNECTION,
      "MetadataManager \u65E0\u6CD5\u91CA\u653E\u8FDE\u63A5\u3002"
    },

    {
      EXC_NO_JDBC_CONNECTION,
      "MetadataManager \u65E0\u6CD5\u68C0\u7D22 OracleConnection\u3002"
    },
  };

  /**
   * Returns the static array without copying. The base class reads it once, on first lookup, into
   * its own map, so later changes to the array are not seen by lookups.
   */
  @Override
  protected Object[][] getContents ()
  {
    return sMessages;
  }
}



//--------------------------------------------------------------------------------------
// END OF MetadataManagerClientBundle_zh_CN.java
//--------------------------------------------------------------------------------------
