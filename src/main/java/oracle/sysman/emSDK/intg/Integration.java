package oracle.sysman.emSDK.intg;

import javax.servlet.ServletContext;

/**
 * A product's hook into the console: init registers its pages and target URLs when the console
 * starts.
 */
public abstract class Integration
{
  /**
   * Given the servlet context of the console that is starting.
   */
  public abstract void init(ServletContext context);
}
