package oracle.jbo;

import javax.naming.Context;

//==================================================================
// JboContext is a JNDI context interface
//==================================================================

public interface JboContext extends Context
{

  /**
   * Host name of server to connect to. 
   */
  String HOST_NAME = "HostName";
  
  /**
   * Port for host to connect on. 
   */
  String CONNECTION_PORT = "ConnectionPort";

  /**
   * Connection mode for this application, direct or thin(server)
   */
  String CONNECTION_MODE = "ConnectionMode";

  /**
   * Oracle SID to connect to, only needed in direct mode
   */
  String ORACLE_SID = "Sid";

  /**
   * Application Path - contains application name. 
   */
  String APPLICATION_PATH = "ApplicationPath";
  
  /**
   * VB platform
   */
  String PLATFORM_VB =      "VB";
    
  /**
   * Local platform
   */
  String PLATFORM_LOCAL =   "LOCAL";
  
  /**
   * Jserver
   */
  String PLATFORM_COLO =    "COLO";


  /**
   * EJB IAS 
   */
  String PLATFORM_EJB_IAS =  "EjbIas";


  /**
   * Oracle 8i
   */
  String PLATFORM_ORACLE8I =  "8i";


  /**
   * EJB
   */
  String PLATFORM_EJB =  "Ejb";
  
  /**
   * EJB WLS 
   */
  String PLATFORM_WLS =  "EjbWls";

  /**
   * The deployment platform. See the above static values.
   */
  String DEPLOY_PLATFORM =   "DeployPlatform";
  
  /**
   * The JNDI context factory for JboContext.
   */
  static final String JBO_CONTEXT_FACTORY = initJboContextFactory();

  /**
   * Resolving the factory class by name makes the first access to JBO_CONTEXT_FACTORY fail with an
   * initializer error if the class is absent. The checked exception is rethrown unchecked because
   * a field initializer cannot declare it.
   */
  static String initJboContextFactory() {
    try {
    return Class.forName("oracle.jbo.common.JboInitialContextFactory").getName();}catch(ClassNotFoundException __cnfex){throw sneakyThrow(__cnfex);}
  }

  // Rethrows a checked exception without declaring it.
  static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast is erased, so the given throwable is always thrown unchanged. The return type only
    // lets callers write "throw sneakyThrow(e)".
    throw (T) thrown;
  }

  /**
   * The URL package prefixes to use when looking up class names.
   */
  String APPLICATION_PACKAGES = "ApplicationPackages";
  
  /**
   * Property specifying if this instance of JboContext should be applet aware.
   */
  String USE_APPLET   = "java.naming.applet";

  /**
   * Property naming the user project.
   */
  String JBO_PROJECT       = "jbo.project";
  
  /**
   * Property to specify that the server should be looked up in the default context.
   */
  String USE_DEFAULT_CONTEXT       = "jbo.jndi.use_default_context";
  
};
