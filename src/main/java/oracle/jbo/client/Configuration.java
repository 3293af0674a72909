package oracle.jbo.client;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.common.CommonMessageBundle;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.ampool.ApplicationPoolImpl;
import oracle.jbo.common.ampool.PoolMgr;

/**
 * The named configurations of the application modules of one package: each configuration is a
 * set of environment entries (context factory, deploy platform, connection and the like) that an
 * application module is created with.
 * <p>
 * The configurations of a package are read from one file, {@value #CONFIG_FILE_NAME}, in the
 * package's folder on the class path (see {@link #buildConfigurationFileNameFromClassPath}). It is
 * a properties file whose keys are the configuration name, a dot and the entry name:
 * <pre>
 *   EmpAMLocal.java.naming.factory.initial=oracle.jbo.common.JboInitialContextFactory
 *   EmpAMLocal.DeployPlatform=LOCAL
 * </pre>
 * Here {@code getConfiguration("EmpAMLocal")} returns the two entries under the names
 * {@code java.naming.factory.initial} and {@code DeployPlatform}. A configuration connects its
 * modules to the data source named by its {@code JDBCDataSource} entry, or else to the URL of its
 * {@code DBconnection} entry as its {@code user} with its {@code password}.
 */
public class Configuration
{
  /** The name of the configuration file in a package's folder. */
  public static final String CONFIG_FILE_NAME = "bc4j.properties";

  /**
   * This table builds up over all loadFromClassPath calls. A key read later replaces an earlier
   * key of the same name.
   */
  private final Properties mProperties = new Properties();

  /**
   * The class path resource name of the configuration file of a package, for example
   * "model/bc4j.properties" for the package "model"; the file at the root for no package.
   */
  public static String buildConfigurationFileNameFromClassPath(String packageName)
  {
    // Null and an empty name both mean the default package.
    if (packageName == null || packageName.length() == 0)
      return CONFIG_FILE_NAME;
    // Class path resource names use '/', so "a.b" gives "a/b/bc4j.properties". There is no leading
    // slash, because ClassLoader resolves names from the class path root.
    return packageName.replace('.', '/') + "/" + CONFIG_FILE_NAME;
  }

  /**
   * Reads the configurations from a class path resource, adding them to those already read.
   * @throws JboException when the resource is not on the class path (33001) or can't be read (33004).
   */
  public void loadFromClassPath(String fileName)
  {
    // The calling thread's context loader is tried first, so a file visible to it is found. The
    // class's own loader is used when the thread has none.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader == null)
      loader = Configuration.class.getClassLoader();
    InputStream in = loader.getResourceAsStream(fileName);
    if (in == null)
      throw new JboException(CommonMessageBundle.class, "33001", new Object[] { fileName });
    try
    {
      // The inner finally closes the stream even when load fails. An IOException from close is
      // also reported as 33004.
      try
      {
        mProperties.load(in);
      }
      finally
      {
        in.close();
      }
    }
    catch (IOException | IllegalArgumentException e)
    {
      // The cause goes into the exception's details, not its message.
      JboException ex = new JboException(CommonMessageBundle.class, "33004", null);
      ex.addToDetails(e);
      throw ex;
    }
  }

  /**
   * The entries of the named configuration, keyed by entry name.
   * @throws JboException (33005) when no entry belongs to that configuration.
   */
  public Hashtable getConfiguration(String configName)
  {
    Hashtable env = new Hashtable();
    // The dot belongs to the prefix, so "EmpAM" does not pick up the keys of "EmpAMLocal".
    String prefix = configName + ".";
    for (Enumeration names = mProperties.propertyNames(); names.hasMoreElements(); )
    {
      String name = (String)names.nextElement();
      // A key that is only the prefix, such as "EmpAMLocal.", would give an empty entry name, so
      // it is skipped.
      if (name.startsWith(prefix) && name.length() > prefix.length())
        env.put(name.substring(prefix.length()), mProperties.getProperty(name));
    }
    // This is reached both for an unknown name and for a name whose only keys are skipped ones.
    if (env.isEmpty())
      throw new JboException(CommonMessageBundle.class, "33005", new Object[] { configName });
    return env;
  }

  /**
   * The application module pool of that definition and named configuration of the definition's
   * package, created on first use.
   */
  public static ApplicationPoolImpl findPool(String qualifiedAMDefName, String configName)
  {
    // For example, "model.EmpAM" with "EmpAMLocal" gives "model.EmpAM|EmpAMLocal". Each pair of
    // definition and configuration has its own pool.
    String poolName = qualifiedAMDefName + "|" + configName;
    // Lookup and creation both run under the pool manager's monitor. No other thread that locks it
    // can run between them.
    synchronized (PoolMgr.getInstance())
    {
      ApplicationPoolImpl pool = (ApplicationPoolImpl)PoolMgr.getInstance().getResourcePool(poolName);
      if (pool == null)
      {
        // The file is read only when no pool was found. A found pool is returned as it is.
        Configuration config = new Configuration();
        config.loadFromClassPath(buildConfigurationFileNameFromClassPath(
          JboNameUtil.getContainerPartOfName(qualifiedAMDefName)));
        // An unknown configuration throws here, before any pool is made.
        Hashtable env = config.getConfiguration(configName);
        // Hashtable.clone makes a shallow copy, so the two tables can be changed apart while their
        // values stay shared.
        pool = new ApplicationPoolImpl(poolName, qualifiedAMDefName, env, (Hashtable)env.clone());
      }
      return pool;
    }
  }

  /**
   * A connected root application module of that definition, checked out of the pool of the named
   * configuration; give it back with releaseRootApplicationModule.
   */
  public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName)
  {
    return findPool(qualifiedAMDefName, configName).checkout();
  }

  /**
   * Gives a module of createRootApplicationModule back to its pool for reuse, or, with remove,
   * takes it out of the pool and removes it.
   */
  public static void releaseRootApplicationModule(ApplicationModule appModule, boolean remove)
  {
    // The module's pool is found by searching every application module pool for this exact
    // instance, compared with == and not equals.
    for (Enumeration pools = PoolMgr.getInstance().getResourcePools(); pools.hasMoreElements(); )
    {
      Object pool = pools.nextElement();
      if (pool instanceof ApplicationPoolImpl)
      {
        ApplicationPoolImpl amPool = (ApplicationPoolImpl)pool;
        for (int i = 0; i < amPool.getInstanceCount(); i++)
        {
          if (amPool.getInstance(i) == appModule)
          {
            if (remove)
              amPool.removeResource(appModule);
            else
              amPool.checkin(appModule);
            // The search stops at the first match. A module found in no pool is left alone without
            // an error.
            return;
          }
        }
      }
    }
  }
}
