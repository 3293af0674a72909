/*
 * Connects a caller to the persistence service by turning a PropertyBag into an environment
 * Hashtable and handing it to InitialPersistenceManager, whose reference then decides isConnected
 * and getFeature. connect either rebuilds a manager from a PersistenceManagerObjectImpl passed
 * under "remote" or builds a fresh environment from the bag's properties. It records the outcome
 * in the bag's "Connection Status" property: 1 after a successful connect, 2 after a failed
 * connect or a disconnect. setSecurityDriverManager has to be called before connect for the
 * manager to be placed in the environment, and getRemoteConnection returns null without it. The
 * driver-specific object methods use the bag's "ObjectID" to choose between the manager and the
 * environment.
 */
package oracle.dss.connection.server.drivers.persistence;

import java.util.Hashtable;
import java.util.Locale;

import javax.naming.Context;
import javax.naming.NamingException;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.connection.server.drivers.persistence.resource.PersistenceConnectionDriverBundle;
import oracle.dss.metadataUtil.Property;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.server.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.server.PersistenceManagerObjectImpl;
import oracle.dss.security.SecurityDriverManager;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * This is the implementation class for {@link oracle.dss.connection.server.drivers.ConnectionDriver}
 * interface for persistence connections.
 *
 */
public class PersistenceConnectionDriverImpl implements ConnectionDriver
{

   /**
    * ObjectID values read from the PropertyBag by the driver-specific object methods: ROOT selects
    * the persistence manager and ENV the environment table.
    */
   public static final int ROOT = 1;
   public static final int ENV = 2;

   /**
    * Stays null until setLocale is called or getLocale fills it with the JVM default.
    */
   private Locale m_locale = null;

   /** The connection properties for this driver. */
   private PropertyBag m_connProps;

   /** The connection string for this database. */
   private String m_connStr;

   /** The persistenceManager class. */
   private PersistenceManager m_pm = null;

   /**
    * Environment passed to InitialPersistenceManager; after a successful fresh connect it is
    * replaced by the manager's own environment, which getRemoteConnection and the ENV lookup then
    * return.
    */
   private Hashtable m_env;

   /**
    * Set through setSecurityDriverManager; when present at connect time it is added to the
    * environment, and it is also cast to BISession in getRemoteConnection.
    */
   private SecurityDriverManager m_manager = null;

   /** The Error handler to be used in all the connections. */
   private ErrorHandler m_eh = new DefaultErrorHandler();

   /**
    * Creates a new PersistenceDriver object.
    */
   public PersistenceConnectionDriverImpl()
   {
   }

   /**
    * Gets the connection type.
    *
    * @return the connection type
    */
   public String getDriverType()
   {
      // The same type tag is passed into every ConnectionException this driver throws.
      return "PSR";
   }

   /**
    * Does nothing in this driver.
    *
    * @return always 0
    * @throws ConnectionException
    */
   public int connect() throws ConnectionException
   {
      return 0;
   }

   /**
    * Does nothing in this driver.
    *
    * @return always 0
    * @throws ConnectionException
    */
   public int disconnect() throws ConnectionException
   {
      return 0;
   }

   /**
    * Connects to the persistence service using the given connection properties.
    *
    * @param connProps the connection properties, including user name
    * and password.
    * @throws ConnectionException
    */
   public PropertyBag connect(PropertyBag connProps) throws ConnectionException
   {
      // Stored so that getConnectionString, getConnectionPropertyBag and validateVersion can read
      // the bag later.
      m_connProps = connProps;

      // A new table is made on each call, so entries from an earlier connect are not carried over.
      m_env  = new Hashtable(10);
      long startTime = 0L;

      m_eh.trace("-ConnectionBean-PersistenceDriver is going to connect",  this.getClass().getName(),"connect");
      startTime = System.currentTimeMillis();

      //set the specific properties
      Object ohh = connProps.getObjPropertyValue("remote");


      // A "remote" object means an existing connection is reused: setRemoteConnection builds the
      // manager from it, and the property is removed so it is absent from the bag returned to the
      // caller.
      if( ohh != null)
      {
          //We are reusing another connection
          m_eh.trace("Reusing existing persistence connection", this.getClass().getName(), "connect");
          setRemoteConnection(ohh);
          connProps.removeProperty("remote");
      }
      else
      {
        // The factory name and the "mm" flag go in first, so a property with the same name in the
        // bag, copied below, replaces them.
        m_env.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.persistence.persistencemanager.server.InitPersistenceManagerFactory");
        m_env.put("mm", new Boolean(true));

        //Set the rest of the connection properties
        Property[] props = connProps.getProperties();
        if(props != null)
        {
            // Copies every property object unchanged; the named string lookups that follow then
            // overwrite these entries, but only where the bag's value is non-null.
            for(int i=0; i<props.length;i++)
            {
                Object ob = props[i].getObjValue();
                m_env.put(props[i].getName(), ob);
            }
        }

        setPropertyValue("user_name", connProps.getStrPropertyValue("user_name"), m_env);
        setPropertyValue("password", connProps.getStrPropertyValue("password"), m_env);
        setPropertyValue(Context.SECURITY_PRINCIPAL, connProps.getStrPropertyValue(Context.SECURITY_PRINCIPAL), m_env);
        setPropertyValue("service", connProps.getStrPropertyValue("service"), m_env);
        setPropertyValue("application", connProps.getStrPropertyValue("application"), m_env);
        setPropertyValue("database", connProps.getStrPropertyValue("database"), m_env);
        setPropertyValue("sm_driver", connProps.getStrPropertyValue("sm_driver"), m_env);

        setPropertyValue("hostname", connProps.getStrPropertyValue("hostname"), m_env);
        setPropertyValue("port", connProps.getStrPropertyValue("port"), m_env);
        setPropertyValue("sid", connProps.getStrPropertyValue("sid"), m_env);

        setPropertyValue("Root", connProps.getStrPropertyValue("Root"), m_env);
        // The bag's "jdbctype" value is stored under the different key "drivertype".
        setPropertyValue("drivertype", connProps.getStrPropertyValue("jdbctype"), m_env);
        if( connProps.getObjPropertyValue("dad") != null)
        {
            m_env.put("dad", connProps.getObjPropertyValue("dad"));
        }
        if(m_eh != null)
        {
            // The error handler goes in through PSRUtilities rather than a plain put on the table.
            PSRUtilities.putInGlobalEnv(m_env, "persistence_errorhandler", m_eh);
        }
        if (connProps.getObjPropertyValue("connection") != null)
            m_env.put("connection", connProps.getObjPropertyValue("connection"));

        setPropertyValue("path", connProps.getStrPropertyValue("path"), m_env);
        setPropertyValue("zip", connProps.getStrPropertyValue("zip"), m_env);

        setPropertyValue("path", connProps.getStrPropertyValue("path"), m_env);

        m_eh.trace(" (ServiceName="+connProps.getStrPropertyValue("service")+
                       "; Principal="+connProps.getStrPropertyValue("java.naming.security.principal")+
                       "; Username="+connProps.getStrPropertyValue("user_name")+")", this.getClass().getName(), "connect");

        try
        {
            if(m_manager != null)
            {
                m_env.put("securityDriverManager", m_manager);
                if(m_manager instanceof BISession)
                {
                    m_env.put("am", (BISession)m_manager);
                }
            }
            //Create persistenceManager using this environment
            m_pm = new InitialPersistenceManager(m_env);
            // Replaces the local table with the manager's environment, and that table is what
            // later ENV lookups and getRemoteConnection see.
            m_env = m_pm.getEnvironment();
        }

        catch (NamingException ne)
        {
            m_eh.log("********ConnectionBean-PersistenceDriver: NOT connected", this.getClass().getName(), "connect");
            m_eh.error(ne, this.getClass().getName(), "connect (String, String)");
            // Marks the bag as not connected before the exception is thrown, so the caller's bag
            // reflects the failure.
            connProps.setIntPropertyValue("Connection Status", 2, 1);
            throw new ConnectionException(PersistenceConnectionDriverBundle.class, "16700", null, getLocale(), ne, getDriverType());

        }
     }
      // m_pm can still be null here after the remote path, when setRemoteConnection did not create
      // a manager. In that case status 2 is recorded and no exception is thrown.
      if(m_pm == null) connProps.setIntPropertyValue("Connection Status", 2,1);
      else
      {
         // The division is done in longs before widening, so 2750 ms elapsed becomes 2 and is
         // traced as 2.0 seconds.
         float runTime = (System.currentTimeMillis() - startTime) / 1000L;
         m_eh.trace("-ConnectionBean-PersistenceDriver: Connected Successfully: Time="+runTime+" seconds", this.getClass().getName(), "connect");
         connProps.setIntPropertyValue("Connection Status", 1,1);

         // Runs after the status is set and writes version 2 into the stored bag, because m_pm is
         // known to be non-null here.
         validateVersion();
      }
      return connProps;
   }

   /**
    * Closes the persistence manager, if any, and marks the connection as not connected.
    *
    * @throws ConnectionException
    */
   public PropertyBag disconnect(PropertyBag connProps) throws ConnectionException
   {
       m_connProps = connProps;
       // With no manager held, nothing is closed, but the status below is still set to not
       // connected.
       if (m_pm != null)
       {  
         try
         {
           m_pm.close();
           // Cleared only after close succeeds; if close throws, m_pm stays set and isConnected
           // keeps returning true.
           m_pm = null;
         }
         catch (NamingException ne)
         {
           m_eh.log("********ConnectionBean-PersistenceDriver: CANNOT disconnect", this.getClass().getName(), "disconnect");
           m_eh.error(ne, this.getClass().getName(), "disconnect (String, String)");
           throw new ConnectionException(PersistenceConnectionDriverBundle.class, "16702", null, getLocale(), ne, getDriverType());
         }
      }
      connProps.setIntPropertyValue("Connection Status", 2,1);
      m_eh.trace("-ConnectionBean-PersistenceDriver: Disconnected Successfully",  this.getClass().getName(),"disconnect");
      return connProps;
   }

   /**
    * This method returns the current connection string.
    * @return connection string for this connection.
    *
    */
   public String getConnectionString()
   {
      // Built once from the bag stored by the last connect or disconnect and then cached, so later
      // changes to that bag are not reflected.
      if (m_connStr == null)
      {
         String s1 =m_connProps.getStrPropertyValue("user_name");
         String s2 = m_connProps.getStrPropertyValue("password");
         String s3 = m_connProps.getStrPropertyValue("service");

         // Missing values fall back to fixed defaults in the form user/password@service; for
         // example, user_name "bob", no password and service "db" give "bob/TIGER@db".
         if(s1 == null) s1 = "SCOTT";
         if(s2 == null) s2 = "TIGER";
         if(s3 == null) s3 = "ORCL";
         m_connStr = s1 + "/" + s2 + "@" + s3;
      }
      return m_connStr;
   }


    /**
     * This method sets the driver specific objects for this connection driver object. The
     * propertyID tells the object that it is for a specific type of object for this driver.
     *
     * @return returns 1 if successful, 0 otherwise
     */
    public int setDriverSpecificObject(Object obj, PropertyBag connProps)
    {
        if(obj != null )
        {
            // Checked in this order: a non-null "ErrorHandler" string, then "Locale", then
            // ObjectID. The first match decides what the object is stored as.
            if(connProps.getStrPropertyValue("ErrorHandler") != null)
            {
               m_eh = (ErrorHandler)obj;
            }
            else if(connProps.getStrPropertyValue("Locale") != null)
            {
               setLocale((Locale)obj);
            }
            else if (connProps.getIntPropertyValue("ObjectID") == ROOT)
            {
               m_pm = (InitialPersistenceManager)obj;
            }
            else if (connProps.getIntPropertyValue("ObjectID") == ENV)
            {
               m_env = (Hashtable)obj;
            }

        }
        else
        {
           m_eh.trace("Driver specific object is null", this.getClass().getName(), "setDriverSpecificObject");
           return 0;
        }

        // Returns 1 for any non-null object, even when no property matched and nothing was stored.
        return 1;
    }

    public  Object getDriverSpecificObject(PropertyBag connProps)
    {
        if( connProps.getIntPropertyValue("ObjectID") == ROOT)
        {
            return m_pm;
        }
        else if (connProps.getIntPropertyValue("ObjectID") == ENV)
        {
            return m_env;
        }
        else if( connProps.getStrPropertyValue("connection") != null)
        {
            // Any non-null "connection" string asks for the "connection" entry of the manager's
            // current environment, and it returns null when that environment is null or cannot be
            // read.
            try
            {
               Hashtable env = m_pm.getEnvironment();
               if (env == null) return null;
               return env.get("connection");
            }
            catch (NamingException ne)
            {
                m_eh.error(ne, this.getClass().getName(),"getDriverSpecificObject");
                return null;
            }
        }
        return null;
    }

    public int removeDriverSpecificObjects(PropertyBag connProps) throws ConnectionException
    {
       // Only drops the reference; unlike disconnect, it does not close the manager, and it leaves
       // "Connection Status" untouched.
       if (connProps.getIntPropertyValue("ObjectID") == ROOT)
       {
            m_pm = null;
       }
       else if (connProps.getIntPropertyValue("ObjectID") == ENV)
       {
            m_env = null;
       }
       else return 0;

       return 1;
    }

    public String executeCommand(String expression, PropertyBag connProps) throws ConnectionException
    {
       // This driver offers no command execution; evaluateExpression likewise throws with message
       // key "16701".
       throw new ConnectionException(PersistenceConnectionDriverBundle.class, "16701", null, getLocale(), null, getDriverType());
    }

    public Object evaluateExpression(String expression, PropertyBag connProps) throws ConnectionException
    {
       throw new ConnectionException(PersistenceConnectionDriverBundle.class, "16701", null, getLocale(), null, getDriverType());
    }


    /**
     * Skips null values, so a missing bag value leaves any entry already copied under that name in
     * place.
     */
    private void setPropertyValue(String name, String value, Hashtable h)
    {
       if(value != null)
       {
          h.put(name, value);
       }
    }

    public Locale getLocale()
    {
        if(m_locale == null)
        {
            // Once defaulted, the locale stays fixed until setLocale replaces it.
            m_locale = Locale.getDefault();
        }
        return m_locale;
    }

    /**
     * This method sets the locale.
     *
     * @param locale This is the new locale.
     *
     */
    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    public PropertyBag getConnectionPropertyBag() throws ConnectionException
    {
        return m_connProps;
    }

    public boolean isConnected()
   {
      // Connection state depends only on whether a manager reference is held, so storing one
      // through setDriverSpecificObject with ROOT also counts as connected.
      return (m_pm != null);
   }

   public void setSecurityDriverManager(SecurityDriverManager manager)
   {
        m_manager = manager;
   }

    //Get an object that represents the connections
    public Object getRemoteConnection()
    {
        if(m_manager != null)
        {
            // Wraps the current storage manager and environment so that a connect elsewhere can
            // reuse them by passing this object as its "remote" property.
            PersistenceManagerObjectImpl pmObj = new PersistenceManagerObjectImpl((BISession)m_manager);
            pmObj.init(((InitialPersistenceManager)m_pm).getStorageManager(), m_env);
            return pmObj;
        }
        else return null;
    }

    //Creates a connection from the remote object
    public void setRemoteConnection(Object p)
    {
        if(p instanceof PersistenceManagerObjectImpl)
        {
            try
            {
                PersistenceManagerObjectImpl manager = (PersistenceManagerObjectImpl) p;
                // Edits the environment taken from the remote object and adds its storage manager
                // under "StorageManager", so the new manager shares that storage manager.
                Hashtable env = manager.getEnvironment();
                env.put("mm", new Boolean(true));
                env.put(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.persistence.persistencemanager.server.InitPersistenceManagerFactory");
                env.put("StorageManager", manager.getStorageManager());
                m_pm =  new InitialPersistenceManager(env);
            }
            catch (NamingException ne)
            {
                // Failures are only reported to the error handler; m_pm keeps whatever value it
                // had before.
                m_eh.error(ne, this.getClass().getName(), "setRemoteConnection");
            }
        }
    }

    /**
     * Records the version property in the connection properties when connected.
     */
    private void validateVersion() 
    {
        // Writes version 2 only when a manager is held and a bag has been stored; otherwise the
        // bag is left unchanged.
        if(isConnected() && m_connProps != null)
        {
          m_connProps.setIntPropertyValue("version", 2);   
        }

    }

    public PropertyBag getVersionInfo()
    {
        // Returns a new, empty bag on every call, so no version details are reported here.
        return new PropertyBag();
    }

   public boolean getFeature(String featureName)
   {
      // Without a manager, every feature is reported as unsupported.
      if(m_pm != null)
      {
         return m_pm.getFeature(featureName);
      }
      return false;
   }

}
