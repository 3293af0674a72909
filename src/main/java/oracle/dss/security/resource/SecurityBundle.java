package oracle.dss.security.resource;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The SecurityBundle is a static class that contains the list of
 * resource bundle string error messages and their associated keys.
 * <p>
 *
 * The String resources are returned by key.
 * <pre><code>
 *   ....
 *   ResourceBundle sb = new SecurityBundle();
 *   String message = SecurityBundle.getResourceString( "17100", sb );
 *   ....
 * </code></pre>
 *
 */
public class SecurityBundle extends ListResourceBundle
{
  /**
   * Returns an object array containing the message strings.
   * *
   *
   */
  @Override
  public Object[][] getContents()
  {
    return sMessageStrings;
  }

  /**
   * The numeric keys are the codes passed to the exception helper, for example 17204 for a missing
   * user and 17251 for a driver that cannot be instantiated.
   */
  private static final Object[][] sMessageStrings = {
    {"17100", "Configuration settings not specified."}
    , {"17101", "Configuration file {0} not found."}
    , {"17102", "BISession object was not populated with required entries."}
    , {"17103", "Exception occurred while reading the configuration file."}
    , {"17104", "Pluggable authentication driver class name not specified."}
    , {"17105", "Pluggable connection driver class name not specified."}
    , {"17106", "Required entries missing in the configuration settings; specify 5 entries that correspond to the drivers."}
    , {"17107", "Invalid configuration file settings for reason: {0}."}
    , {"17108", "Invalid first field at line number {0}."}
    , {"17109", "Invalid second field at line number {0}."}
    , {"17110", "Invalid third field at line number {0}."}
    , {"17111", "Invalid fourth field at line number {0}."}
    , {"17112", "Configuration file not initialized."}
    , {"17113", "Operation cannot proceed for reason: {0} "}
    , {"17114", "Pluggable user community driver class name not specified."}
    , {"17115", "Pluggable user community can be specified for session only."}
    , {"17116", "Pluggable user community driver class {0} not found."}

    , {"17148", "Invalid input stream."}
    , {"17149", "Unknown or unexpected SQLException exception."}
    , {"17150", "Unknown or unexpected Java exception."}

    , {"17200", "Pluggable authentication driver class {0} not found."}
    , {"17201", "Class {0} could not be instantiated."}
    , {"17202", "Level {0} authentication failed."}
    , {"17204", "BISession does not contain BISecurityConstants.BIUSER."}

    , {"17250", "Pluggable connection driver class {0} not found."}
    , {"17251", "Driver class {0} could not be instantiated."}
    , {"17252", "Connection type {0} failed."}
    , {"17254", "RDBMS user information was not specified."}
    , {"17255", "Light-weight user information was not specified."}

    , {"17300", "DAD file {0} not found."}
    , {"17301", "DAD file not initialized."}
    , {"17302", "DAD file name not specified."}
    , {"17309", "Unknown or unexpected Java exception occurred."}
    , {"17310", "DAD file contains more than two fields per entry."}
    , {"17311", "Invalid DAD file settings for reason: {0}"}
    , {"17312", "DAD file contains fewer than two fields per entry."}
    , {"17313", "DAD file contains invalid fields."}
    , {"17314", "Unobfuscation of the DAD file failed for reason: {0}."}

    , {"MIDDLE_TIER", "The BI Beans middle tier"}
    , {"OLAP_AUTH_DRIVER", "OLAP authentication driver"}
    , {"REPOS_AUTH_DRIVER", "BI Beans Catalog authentication driver"}
    , {"OLAP_CONN_DRIVER", "OLAP connection driver"}
    , {"REPOS_CONN_DRIVER", "BI Beans Catalog connection driver"}
    , {"FEWER_FIELDS", "Not all fields are specified."}
    , {"NULL_ARGS", "Arguments are null."}

  };

  /**
   * Utility methods for getting the String resources from the
   * security bundles.
   *
   * @param key The key in the resource bundle
   * @param bundle The security bundle
   */
  public static String getResourceString(String key, ResourceBundle bundle)
  {
    // Placeholders inside the message are not substituted here. The message is passed as argument
    // {2}, so "17101" comes out as "BIB-17101 Configuration file {0} not found." An unknown key
    // makes getString throw MissingResourceException.
    return MessageFormat.format( getFormatString(), getProductCode(), key, bundle.getString(key) );
  }

  /**
   * Utility methods for getting the String resources from the
   * security bundles.
   *
   * @param key The key in the resource bundle
   * @param args The arguments to the message
   * @param bundle The security bundle
   */
  public static String getResourceString(String key, Object[] args, ResourceBundle bundle)
  {
    // Arguments are substituted into the message first, and the result is then wrapped. For
    // example, "17250" with {"x.Y"} gives "BIB-17250 Pluggable connection driver class x.Y not
    // found." Only this overload applies MessageFormat quoting rules to the message text.
    String resStr = MessageFormat.format(bundle.getString(key), args);
    return MessageFormat.format( getFormatString(), getProductCode(), key, resStr );
  }

  static String getProductCode( )
  {
     return "BIB";
  }

  static String getFormatString( )
  {
     // {0} is the product code, {1} the key and {2} the message text.
     return "{0}-{1} {2}";
  }

}
