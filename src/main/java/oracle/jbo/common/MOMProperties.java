/*
 * Keeps one process-wide Properties table behind static accessors, and the private constructor
 * blocks instances. getProperties returns the shared table itself, so changes made through it
 * reach every caller.
 */
package oracle.jbo.common;

import java.util.Properties;

public class MOMProperties {
  private static Properties s_properties = new Properties();
  
  private MOMProperties() {
     
  }

  public static void setProperty(String name, String value) {
    s_properties.put(name, value);
  }

  public static String getProperty(String name, String defValue) {
    return s_properties.getProperty(name, defValue);
  }

  public static Properties getProperties() {
    return s_properties;
  }

  public static String getProperty(String name) {
    return s_properties.getProperty(name);
  }

  
}
