/*
 * Maps object type names to class names and builds Persistable instances from saved state agents
 * by loading the registered class reflectively. init fills the type table once, from the
 * constructor, and callers may then add, replace or remove entries. getObjectInstance reads the
 * type from the agent's attributes and resolves it through that table. It then constructs the
 * object, hands it the environment and calls initialize. A second table starts empty and holds
 * per-type definition names that are only stored and returned.
 */
package oracle.dss.persistence.persistencemanager.client;

import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.StateObject;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;

public class DefaultObjectFactory implements ObjectFactory
{
    /**
     * The handler is assigned before init runs and is used unconditionally for tracing and logging
     * in getObjectInstance, so it must not be null by the time objects are built.
     */
    public DefaultObjectFactory(ErrorHandler eh)
    {
        m_eh = eh;
        init();
    }

    /**
     * A null argument is ignored, so the current handler stays in place.
     */
    void setErrorHandler( ErrorHandler eh )
    {
        if ( eh != null )
            m_eh = eh;
    }

    public void setLocale(Locale locale)
    {
        m_locale = locale;
    }

    /**
     * Falls back to the JVM default locale when setLocale was never called or was given null; the
     * result localizes the error raised when initialize fails.
     */
    public Locale getLocale()
    {
        if (m_locale == null) return Locale.getDefault();
        return m_locale;
    }

    private void init()
    {
        // Initial capacity 30 only sizes the table, which grows as more types are added. Hashtable
        // rejects null keys and values, and the setters below never pass either.
        m_factoryClassNames = new Hashtable(30);

        // Define default set of objects
        m_factoryClassNames.put("Folder", "oracle.dss.persistence.persistencemanager.client.PersistenceManagerImpl");
        m_factoryClassNames.put("Graph", "oracle.dss.graph.Graph");
        m_factoryClassNames.put("Crosstab", "oracle.dss.crosstab.Crosstab");
        m_factoryClassNames.put("Table", "oracle.dss.table.Table");
        m_factoryClassNames.put("Style", "oracle.dss.gridView.gui.UIStyle");
        m_factoryClassNames.put("Format", "oracle.dss.gridView.UIFormat");
        m_factoryClassNames.put("QueryManager", "oracle.dss.dataSource.client.QueryManager");
        m_factoryClassNames.put("Query", "oracle.dss.dataSource.client.QueryClient");
        m_factoryClassNames.put("Selection", "oracle.dss.selection.Selection");
        m_factoryClassNames.put("CalcBuilder", "oracle.dss.calculation.client.calcBuilder.CalcBuilder");
        m_factoryClassNames.put("QueryBuilder", "oracle.dss.queryBuilder.QueryBuilder");
        m_factoryClassNames.put("Connection", "oracle.dss.connection.client.Connection");
        m_factoryClassNames.put("MetadataManager", "oracle.dss.metadataManager.client.MetadataManager");
        m_factoryClassNames.put("MIME", "oracle.dss.persistence.util.MIMEPersistable");
        m_factoryClassNames.put("DataCache", "oracle.dss.dataView.datacache.CachedDataSource");
        m_factoryClassNames.put("DataviewCache", "oracle.dss.thin.portalUtil.DataviewCache");

        m_factoryClassNames.put("RelationalDataCache", "oracle.dss.dataView.datacache.RelationalCachedDataSource");
        m_factoryClassNames.put("URLState", "oracle.dss.thin.state.URLState");

        // extended objects
        m_factoryClassNames.put("GraphStyle", "oracle.dss.util.CustomStyle");

        // shortcuts
        m_factoryClassNames.put("Shortcut", "javax.naming.LinkRef");

        // MDM objects
        m_factoryClassNames.put("Calculation","oracle.dss.calculation.client.MDMeasureCalc");
        m_factoryClassNames.put("DimensionCalc","oracle.dss.calculation.client.MDDimensionCalc");


        // Test objects
        m_factoryClassNames.put("Test", "oracle.dss.test.client.TestBean");
        m_factoryClassNames.put("Simple", "oracle.dss.jtf.persistence.persistencemanager.support.SimpleBean");
        m_factoryClassNames.put("Aggregate", "oracle.dss.jtf.metadataManager.persistence.support.AggregateBean");
        m_factoryClassNames.put("Compound", "oracle.dss.jtf.persistence.persistencemanager.support.CompoundBean");
        m_factoryClassNames.put("Dynamic", "oracle.dss.jtf.persistence.persistencemanager.support.DynamicBean");
        m_factoryClassNames.put("Reference", "oracle.dss.test.client.ReferenceClient");

        // Callback mechanism
        m_factoryClassNames.put("ErrorHandlerBean","oracle.dss.jtf.persistence.persistencemanager.support.ErrorHandlerBean");


        // Default class name (scheme instance name)
        m_defNames = new Hashtable(1);
    }



    /**
     * The state must be a StateAgent. The result is null when the type has no registered class or
     * the class cannot be loaded. Example: type "Graph" resolves to its registered class; if that
     * class declares a public constructor taking Object, it receives the agent's reference,
     * otherwise its no-arg constructor is used.
     */
    public Persistable getObjectInstance(StateObject state, Hashtable env) throws Exception
    {
        StateAgent stateAgent = (StateAgent)state;

        String objectType = stateAgent.getPersistableAttributes().getObjectType();
        String objectInstanceClassName = getObjectInstanceClassName(objectType);

        m_eh.trace("Object type: " + objectType + " Object class name: " + objectInstanceClassName, this.getClass().getName(), "getObjectInstance");

        // An unregistered type is logged and null is returned without trying to load anything.
        if (objectInstanceClassName == null)
        {
            m_eh.log("cannot find class in registry for type = " + objectType, this.getClass().getName(), "getObjectInstance");
            return null;
        }

        Class instanceClass = null;
        try
        {
            instanceClass = Utility.loadClass(objectInstanceClassName);
        }
        catch(ClassNotFoundException cnfe)
        {
          // A missing class is only traced: instanceClass stays null, so the code below logs
          // "Cannot find appropriate constructor" and returns null.
          m_eh.trace(objectInstanceClassName + " class could not be loaded ", this.getClass().getName(), "getObjectInstance");
        }

        Constructor constructor = null;
        Persistable retVal =  null;
        try
        {
            if (instanceClass != null)
            {
                // Looks for a public one-argument constructor whose parameter type is exactly
                // Object; if there is none, getConstructor throws NoSuchMethodException, and the
                // catch below switches to the no-arg constructor.
                constructor = instanceClass.getConstructor(new Class[] {Object.class});
            }

            if (constructor != null)
            {
                // instantiate object with custom constructor
                Object object = stateAgent.getReference();
                // The agent's reference, possibly null, is the only argument. Exceptions from the
                // constructor reach the caller unwrapped, and a class that does not implement
                // Persistable fails this cast.
                retVal = (Persistable)constructor.newInstance(new Object[] {object});
            }
            else
            {
                m_eh.log("Cannot find appropriate constructor", this.getClass().getName(), "getObjectInstance");

            }
        }
        catch (NoSuchMethodException nsme)
        {
            // Reached only when the class loaded but lacks the Object constructor; newInstance
            // needs an accessible no-arg constructor.
            if (instanceClass != null)
            {
                // instantiate object via default constructor
                retVal = (Persistable)instanceClass.newInstance();
            }
        }

        if (retVal != null)
        {
            // A Persistable2 object gets the environment before initialize is called. A failure in
            // either step is rethrown as message 14067, naming the method, the object's class and
            // the cause type, with the original exception attached.
            try
            {
                // launch initialize
                if (retVal instanceof Persistable2)
                {
                    // Set environment
                    ((Persistable2)retVal).setPersistableEnvironment(env);
                }
                retVal.initialize(env);
            }
            catch(Exception e)
            {
                throw new BINamingException(PersistenceCommonBundle.class, "14067",
                                            new Object[] {"initialize", retVal.getClass().getName(), e.getClass().getName()}, getLocale(), e);
            }
        }

        return retVal;
    }


    public String getObjectInstanceClassName(String type)
    {
        return (String)m_factoryClassNames.get(type);
    }

    /**
     * A null type is ignored and a null name removes the entry, so later lookups of that type
     * return null. Otherwise the entry is added or overwrites the earlier class name for that
     * type.
     */
    public void setObjectInstanceClassName(String type, String name)
    {
        if (type != null)
        {
            if (name != null)
                m_factoryClassNames.put(type, name);
            else
                m_factoryClassNames.remove(type);
        }
    }


    public String getObjectDefName(String type)
    {
        return (String)m_defNames.get(type);
    }

    /**
     * Same null rules as setObjectInstanceClassName: a null type is ignored and a null defName
     * removes the entry.
     */
    public void setObjectDefName(String type, String defName)
    {
        if (type != null)
        {
            if (defName != null)
                m_defNames.put(type, defName);
            else
                m_defNames.remove(type);
        }
    }


      /**
       * Prints every registered type with its class to standard output, in Hashtable enumeration
       * order rather than insertion order.
       */
      public void dump()
      {
          System.out.println("Registered instance classes");
          Enumeration e = m_factoryClassNames.keys();
          String key;
          while (e.hasMoreElements())
          {
              key = (String)e.nextElement();
              System.out.println("Type: " + key + " Class: " + m_factoryClassNames.get(key));
          }
      }

    /**
     * Null until setLocale is called; getLocale substitutes the default.
     */
    private Locale    m_locale;
    private ErrorHandler    m_eh;
    /**
     * Type name to fully qualified class name, filled by init and edited through
     * setObjectInstanceClassName.
     */
    private Hashtable       m_factoryClassNames;
    /**
     * Type name to definition name; empty after init.
     */
    private Hashtable       m_defNames;

    private static final String   s_calcFactoryClassName = "oracle.dss.selection.calcStep.CalcStep";
}
