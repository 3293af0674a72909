/*
 * Registers, for a servlet context, how links to oracle_bc4j targets are generated and which
 * handler serves the BC4J console pages.
 */
package oracle.jbo.server.emd;

import javax.servlet.ServletContext;

import oracle.sysman.emSDK.eml.EmlConstants;
import oracle.sysman.emSDK.intg.Integration;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.PageHandlerManager;

public class ConsoleConfig extends Integration implements Constants, EmlConstants {

  private String BC4JSERVER_HOME;
  private String BC4JSERVER_DIR;
  private String BC4JSERVER_TYPE;

  public void init(ServletContext paramServletContext)
  {

    // Target links point at ias/oracle_bc4j/bc4j, the same path as BC4JSERVER_PAGE in Constants,
    // using the PATHINFO mode.
    IntegrationManager.getInstance(paramServletContext).setTargetURLGenerator("oracle_bc4j", 
        URLGenerator.create("ias/oracle_bc4j/bc4j", "PATHINFO"));

    // The prefix ias/oracle_bc4j is shared by every page path in Constants except ERROR_PAGE.
    PageHandlerManager.getInstance(paramServletContext).setPageHandler("ias/oracle_bc4j", new BC4JServerControl());
   
  }
}
