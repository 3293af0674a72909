package oracle.jbo;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;

/** 
 * Utility class used for creating application modules through an
 * <tt>ApplicationModuleHome</tt> looked up via JNDI, and for caching them by name.
 */
public class ApplicationModuleFactory
{

  /**
   * This cache is shared by all callers and relies on Hashtable's synchronized methods. A later
   * create with the same siteString replaces the earlier module.
   */
  private static Hashtable mAppMods;

  static
  {
    mAppMods = new Hashtable(10);
  }

  private ApplicationModuleFactory()
  {
  }

  /**
   * Create an application module and cache it under the given site string.
   * @param platform The JBO deployment platform.
   * @param siteString The key to cache the created application module under.
   * @param registrationHandle The name to look up the application module home.
   * @param debugLevel the connection mode
   * @param frameworkCoreJAR unused
   * @return The new ApplicationModule, or null if it could not be created.
   */

  public static ApplicationModule create(String platform, String siteString, String registrationHandle, 
                                         int debugLevel, String frameworkCoreJAR, int unused, int unused1)
  {
    Hashtable aEnv = null;
    ApplicationModule am = null;
    ApplicationModuleHome amHome = null;
    aEnv = new Hashtable(10);
    // Platform and debugLevel reach the lookup only through this environment.
    aEnv.put(Context.INITIAL_CONTEXT_FACTORY, JboContext.JBO_CONTEXT_FACTORY);
    aEnv.put("DeployPlatform", platform);
    aEnv.put("ConnectionMode", new Integer(debugLevel));
    
    try
    {
      InitialContext jbo = new InitialContext(aEnv);
      // The result is cast to ApplicationModuleHome, so registrationHandle must name one; any
      // other object throws ClassCastException, which the catch below turns into null.
      amHome = 
        (ApplicationModuleHome)jbo.lookup(registrationHandle);
      am = amHome.create();
      // The module is cached only after create succeeds, so a failure leaves an earlier module
      // under siteString in place. A null siteString makes put throw, and the module is then
      // returned as null and not cached.
      mAppMods.put(siteString, am);
    }
    catch (Exception e)
    {
      // Every failure is printed and reported only as null, so callers must check for null.
      e.printStackTrace();
      return null;
    }
    return am;
  }
  
  /**
   * Create an application module on the "VB" platform.
   * @param siteString The key to cache the created application module under.
   * @param registrationHandle The name to look up the application module home.
   * @param debugLevel the connection mode
   * @return The new ApplicationModule, or null if it could not be created.
   */

  public static ApplicationModule create(String siteString, String registrationHandle, 
                                         int debugLevel, String frameworkCoreJAR, int unused, int unused1)
  {
    // FrameworkCoreJAR, unused and unused1 are passed through unchanged.
    return create("VB", siteString, registrationHandle, debugLevel, frameworkCoreJAR, unused, unused1);
  }

  /**
   * Get the cached application module with the given name.
   * @param name the key the application module was cached under
   * @return The ApplicationModule, or null.
   */
  public static ApplicationModule get(String siteString, String registrationHandle, 
                                      String frameworkJAR, int debugLevel, String name)
  {
    // Only name is used; the other arguments do not affect the lookup.
    return get(name);
  }
  
  /**
   * Get the application module named by the key.
   * @param key The string to look up the desired application module.
   * @return The ApplicationModule, or null.
   */
  public static ApplicationModule get(String key)
  {
    Object obj;
    
    // Hashtable.get throws NullPointerException for a null key.
    obj = mAppMods.get(key);
    if (obj != null)
    {
      return (ApplicationModule)obj;
    }
    return null;
  }
  
  /**
   * Get the cached application module with the given name.
   * @param registrationHandle the key the application module was cached under
   * @return The ApplicationModule, or null.
   */
  public static ApplicationModule get(int debugLevel, String registrationHandle)
  {
    // DebugLevel is ignored. RegistrationHandle is used as the cache key, which is the siteString
    // given to create, not the JNDI name.
    return get(registrationHandle);
  } 

}
