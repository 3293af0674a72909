package oracle.dss.persistence.persistencemanager.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.StateObject;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.Utility;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Persistable2;

// title: DefaultObjectFactory
// description: Implements a default object factory. The factory provides all the necessary
// services to instantiate an object runtime objects.
//
//

public class DefaultObjectFactory implements ObjectFactory
{ 
	private Locale m_locale;
	private ErrorHandler m_eh;
	private Vector m_ignoreClientReq;
	private Hashtable m_factoryClassNames;

	private	final static String	s_calcFactoryClassName = "oracle.dss.selection.calcStep.CalcStep";

	public DefaultObjectFactory( ErrorHandler eh )
	{
		m_eh = eh;
		init();
	}

	/**
	 * A null handler is ignored and the current one is kept, so m_eh stays usable for trace calls.
	 */
	void setErrorHandler( ErrorHandler eh )
	{
		if( eh != null )
			m_eh = eh;
	}

	public void setLocale( Locale locale )
	{
		m_locale = locale;
	}
	
	/**
	 * Falls back to the JVM default when no locale was set; used when building error messages.
	 */
	public Locale getLocale()
	{
		if ( m_locale == null )
			return Locale.getDefault();
		else
			return m_locale;
	}

	private void init()
	{
		// Selection is registered below as well. Client requests for it still yield null, because
		// this list is checked first.
		m_ignoreClientReq = new Vector(5);
		// client only objects, no client side stubs
		m_ignoreClientReq.addElement("Selection");	

		// One problem here is that if we get an object type that is not registed we'll have to cycle
		// through the registered types to check so if we get a subclass of a registered type we'll be ok
		
		// Initialize the java class names
		m_factoryClassNames = new Hashtable(10);
		m_factoryClassNames.put("Folder","oracle.dss.persistence.persistencemanager.server.PersistenceManagerImpl"); 
		m_factoryClassNames.put("Selection","oracle.dss.selection.Selection");    // This is a client side master object
		m_factoryClassNames.put("Reference","oracle.dss.test.ReferenceServer");
		m_factoryClassNames.put("Profile","oracle.dss.test.ProfileImpl");
		m_factoryClassNames.put("Query","oracle.dss.dataSource.QueryServer");
		m_factoryClassNames.put("MIME","oracle.dss.persistence.util.MIMEPersistable");
		m_factoryClassNames.put("Calculation","oracle.dss.calculation.client.MDMeasureCalc");
		m_factoryClassNames.put("DimensionCalc","oracle.dss.calculation.client.MDDimensionCalc");
		m_factoryClassNames.put("QueryManager","oracle.dss.dataSource.client.QueryManager");
		m_factoryClassNames.put("Test","oracle.dss.test.TestImpl");
	}

	//<method>
	// Return a valid Persistable corresponding the PersistableAttributes type.
	public Persistable getObjectInstance( StateObject stateAgent, Hashtable environment ) throws Exception
	{
		Persistable obj = null;
		// The attribute object type will control how the instance
		// is created

		StateAgent agent = (StateAgent)stateAgent;
		String objType = agent.getPersistableAttributes().getObjectType();

		// Ignored client requests return before any class lookup or tracing.
		if ( agent.isClientRequest() && isClientRequestIgnored(objType) )
			return null;

		String className = getObjectInstanceClassName( objType );
		String defName = getObjectDefName( objType ); // name of ODS def
		m_eh.trace("Object type: " + objType + " Object class name: " + className,
								getClass().getName(),
								"getObjectInstance");
		// getObjectDefName in this class always returns null, so here only the class-name path
		// runs.
		if ( defName != null )
		{
			// definitions are not instantiated here
		}
		else
		if ( className != null )
		{
			// Only ClassNotFoundException is caught; it is traced and the method returns null.
			// Instantiation failures and a class that is not Persistable propagate to the caller.
			try
			{
				Class cls = Utility.loadClass(className);
				Object object = cls.newInstance();
				obj = (Persistable)object;
			}
			catch( ClassNotFoundException se)
			{
				m_eh.trace(className+" class could not be loaded ",getClass().getName(),"getObjectInstance");
			}
		}

		if ( obj != null )
		{
			// The environment is set before initialize so that initialize can read it. A failure
			// in either call is wrapped in a BINamingException naming the class.
			try
			{
				// set the environment before the object is initialized
				if ( obj instanceof Persistable2 )
				{
					((Persistable2)obj).setPersistableEnvironment( environment );
				}

				obj.initialize( environment );
			}
			catch( Exception e )
			{
				throw new BINamingException(PersistenceCommonBundle.class, "14067", new Object[] {"initialize", obj.getClass().getName(), e.getClass().getName() }, getLocale(), e);
			}
		}

		// Null for an unregistered type, an ignored client request or a class that could not be
		// loaded.
		return obj;
	}//<method>getObjectInstance

	/**
	 * Exact type match only; a subtype of a registered type returns null.
	 */
	public String getObjectInstanceClassName( String objectType )
	{
		return (String)m_factoryClassNames.get(objectType);
	}

	/**
	 * A null type is ignored; a null class name unregisters the type.
	 */
	public void setObjectInstanceClassName( String objectType, String className )
	{
		if(objectType != null)
		{
			if(className != null)
				m_factoryClassNames.put(objectType ,className);
			else
				m_factoryClassNames.remove(objectType);
		}
	}

	public String getObjectDefName( String objectType )
	{
		return null;
	}

	public void setObjectDefName( String objectType, String defName )
	{
	}

	public boolean isClientRequestIgnored( String oType )
	{
		return m_ignoreClientReq.contains( oType);
	}

	/**
	 * Prints to standard output in hashtable order, which is unspecified.
	 */
	public void dump()
	{
		System.out.println("Registered instance classes");
		Enumeration e = m_factoryClassNames.keys();
		while ( e.hasMoreElements() )
		{
			String key = (String)e.nextElement();
			System.out.println("Type: "+key+" Class: "+m_factoryClassNames.get(key));
		}
	}

} //<class>DefaultObjectFactory
