package oracle.sysman.emSDK.conf;

import javax.servlet.ServletContext;

/**
 * The console's settings: the web application's init parameters, then the system properties.
 */
public class ConfigManager
{
  private final ServletContext context;

  private ConfigManager(ServletContext context)
  {
    this.context = context;
  }

  public static ConfigManager getInstance(ServletContext context)
  {
    // A new wrapper per call; it holds nothing but the context, so instances are interchangeable.
    return new ConfigManager(context);
  }

  public String getProperty(String name)
  {
    String value = context.getInitParameter(name);
    return value != null ? value : System.getProperty(name);
  }
}
