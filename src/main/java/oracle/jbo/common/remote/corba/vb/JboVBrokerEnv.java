package oracle.jbo.common.remote.corba.vb;

import java.applet.Applet;
import java.util.Properties;

import oracle.jbo.common.JboEnvUtil;

import org.omg.CORBA.ORB;

public class JboVBrokerEnv
{
  public static ORB theORB = null;
  public static final String PROP_NAMING_SERVICE_ROOT = "SVCnameroot";
  public static final String PROP_ORB_SERVICES = "ORBservices";
  public static final String NAMINGSERVICE = "CosNaming";
  public static final String PROP_ORB_CLASS = "org.omg.CORBA.ORBClass";
  public static final String PROP_ORB_SINGLETONCLASS = "org.omg.CORBA.ORBSingletonClass";

  public static final String ROOT_POA_NAME = "RootPOA";
  public static final String PROP_ENABLE_LOCATOR = "vbroker.agent.enableLocator";

  /** 
   * Initializes the ORB with no applet and default properties.
   */
  public static void init()
  {
    init(null, null);
  }

  
  /** 
   * Initializes the ORB for the given applet with default properties.
   */
  public static void init(Applet applet)
  {
    init(applet, null);
  }

  
  /**
   * Initializes the shared ORB once; later calls leave an existing ORB in place.
   */
  public static void init(Applet applet, Properties ORBsetup)
  {
    if (ORBsetup == null)
        ORBsetup = new Properties();  
    
    // This runs before the theORB check, so the caller's Properties object gains the ORB class
    // entries even when an ORB already exists.
    if (JboEnvUtil.inJava12())
    {
        // Name the VisiBroker ORB classes explicitly in the setup properties
        ORBsetup.put(PROP_ORB_CLASS, "com.inprise.vbroker.orb.ORB");
        ORBsetup.put(PROP_ORB_SINGLETONCLASS, "com.inprise.vbroker.orb.ORBSingleton");
    }

    // Only the first call creates the ORB; the applet and properties of later calls are ignored.
    if (theORB == null)
    {
      if (applet != null)
      {
        theORB = ORB.init(applet, ORBsetup);
      }
      else
      {
          //VBroker defaults for ORB and RMI impl classes
          JboEnvUtil.setSystemProperty("org.omg.CORBA.ORBClass","com.inprise.vbroker.orb.ORB");
          JboEnvUtil.setSystemProperty("org.omg.CORBA.ORBSingletonClass","com.inprise.vbroker.orb.ORBSingleton");
          JboEnvUtil.setSystemProperty("javax.rmi.CORBA.UtilClass","com.inprise.vbroker.rmi.CORBA.UtilImpl");
          JboEnvUtil.setSystemProperty("javax.rmi.CORBA.PortableRemoteObjectClass","com.inprise.vbroker.rmi.CORBA.PortableRemoteObjectImpl");
          
        // The cast selects the application overload of ORB.init over the applet one. The system
        // properties above are set before this call so the ORB picks them up.
        theORB = ORB.init((String[])null, ORBsetup);
      }

    }
  }

  /**
   * For example, "com.x.Foo" gives "com.x.Foo.POA".
   */
  public static String getPersistentPOAName(String klass)
  {
    return klass  + ".POA";
  }

  }
