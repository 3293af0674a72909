package oracle.dss.persistence.persistencemanager.server;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.common.ServerComponent;
import oracle.dss.bicontext.BIFilter;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.persistence.ApplicationAttribute;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.administration.Export;
import oracle.dss.persistence.administration.Import;
import oracle.dss.persistence.administration.Transfer;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerRuntimeException;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.common.SUIDGenerator;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.persistence.persistencemanager.common.StateHandler2;
import oracle.dss.persistence.persistencemanager.common.StateObjectManager;
import oracle.dss.persistence.persistencemanager.common.StateObjectManagerImpl;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.resource.PersistenceServerBundle;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.state.StateAggregateImpl;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.util.BIException;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.Reference;
import oracle.dss.util.persistence.ReferenceResolver;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class is an interface between PersistenceManager and the StorageManager
 *  
 */
class PersistenceManagerSupport {

	private StorageManager m_sImpl;

	private ObjectFactory m_factory;

	private HandlerRegistry m_registry;

	private StateObjectManager m_manager;

	private Hashtable m_env;

	private StateHandler m_defHandler;

	private PersistenceManagerEventSupport m_eventSupport;
	
	// this storage manager should only be used to bind with the storage manager root (PM.getStorageManager())
	private StorageManager m_sImplRoot;
	
	private static final String DEF_PROP_FILE =
		"/oracle/dss/persistence/persistencemanager/server/property.xml";

	private static final String DEF_SM_ADAPTER =
		"oracle.dss.persistence.storagemanager.reference.DirectoryAdapter";

	private static final String DEF_REF_SM_METH =
		"getStorageManager"; // reference SM static initializer name

	private static final String DEF_SM_METH =
			"init"; // real SM initializer name

	private static final String HANDLER_TAG = "handler";

	private static final String FACTORY_TAG = "factory";

	private static final String ADAPTER_TAG = "adapter";

	/**
	 * Maps each supported property key to the one value class it must hold. isValidAttribute reads
	 * this map.
	 */
	private static Hashtable s_validAttributeKeys = new Hashtable();

	static {
		s_validAttributeKeys.put("description", java.lang.String.class);
		s_validAttributeKeys.put("keywords", java.lang.String.class);
		s_validAttributeKeys.put("application", java.lang.String.class);
		s_validAttributeKeys.put("database", java.lang.String.class);
		s_validAttributeKeys.put(
			"application_subtype1",
			java.lang.String.class);
	}

	// The nameParser of this object, will be used by this object for any CN,
	// and passed to StorageManager at connect.
	protected NameParser m_nameParser;

	/**
	 * This constructor builds the objects shared by every instance of the environment. The second
	 * constructor reads them back from env under the "MT*" keys.
	 */
	public PersistenceManagerSupport(Hashtable env, BISession session) {
		m_env = env;

		// create the default nameParser
        m_nameParser = new PersistenceNameParserImpl();
		// Put before the storage adapter is loaded, so the driver's initializer receives the
		// parser in the env it is given.
		m_env.put("NameParser", m_nameParser);
		
		// Create multithreading version of handler registry, state object 
		// manager, and a new suid generator
		m_registry = new ServerHandlerRegistryImpl(getErrorHandler());
		m_manager =
			new StateObjectManagerImpl(new SUIDGenerator(1)); //start from 1			
		m_eventSupport = new PersistenceManagerEventSupport();
		
		// load the locale_helper if it has not been loaded
		if (PSRUtilities.getFromGlobalEnv(m_env,"locale_helper") == null) {
			// The session locale wins over the JVM default. The helper must exist before the
			// loading below, because getLocale feeds the messages of the errors thrown there and
			// the default factory.
			if (session != null) {	// session first
				Locale tempLocale = session.getLocale();
				LocaleHelper lh = new LocaleHelper(PersistenceServerBundle.class.getName(), tempLocale);
				PSRUtilities.putInGlobalEnv(m_env, "locale_helper", lh);
			}
			else {
				Locale tempLocale = Locale.getDefault();
				LocaleHelper lh = new LocaleHelper(PersistenceServerBundle.class.getName(), tempLocale);
				PSRUtilities.putInGlobalEnv(m_env, "locale_helper", lh);
			}
		}		

		// Load thread-independent objects
		XMLElement configuration = loadXML();
		// A missing or unparsable configuration leaves this null. Handlers and factory are then
		// skipped, and the storage adapter falls back to its default.
		loadHandlersFromXML(configuration);
		loadFactoryFromXML(configuration);
		// An "sm_driver" entry in the env overrides the adapter named in the XML. Failure throws
		// PersistenceManagerRuntimeException and aborts construction.
		loadStorageAdapterFromXML(configuration, (String) env.get("sm_driver"));
		
		
		
		// add multithreading objects into env
		m_env.put("MTEventSupport", m_eventSupport);
		// These keys, with "NameParser" and "StorageManager_Root", are what the second constructor
		// expects to find.
		m_env.put("MTStateObjectManager", m_manager);
		m_env.put("MTHandlerRegistry", m_registry);

		// may be loaded from XML before
		if (m_factory == null) {
			// Created only when the configuration named no factory, and only this default gets the
			// locale set here.
			m_factory = new DefaultObjectFactory(getErrorHandler());
			((DefaultObjectFactory) m_factory).setLocale(getLocale());
		}
		m_env.put("MTObjectFactory", m_factory);
		
		// keep the root storage manager in m_env
		m_sImplRoot = m_sImpl;
		// Recorded after the adapter is loaded. Instances built from this env resolve absolute
		// shortcut names against this manager.
		m_env.put( "StorageManager_Root", m_sImplRoot );	
	}

	/**
	 * Creates a support object for the given storage manager, sharing the
	 * multithreading objects held in the given environment.
	 */
	public PersistenceManagerSupport(StorageManager sImpl, Hashtable env) {
		
		m_sImpl = sImpl;
		// A shallow clone: later top-level puts on this instance, such as "connection" or a new
		// "MTObjectFactory", do not reach the source env. The shared objects inside it are the
		// same instances.
		m_env = (Hashtable)env.clone();
		
		// get the multithreading objects
		m_eventSupport = (PersistenceManagerEventSupport) env.get("MTEventSupport");
		m_registry = (HandlerRegistry) m_env.get("MTHandlerRegistry");
		m_factory = (ObjectFactory) m_env.get("MTObjectFactory");
		
		m_manager = (StateObjectManager) m_env.get("MTStateObjectManager");
		
		m_nameParser = (NameParser) m_env.get("NameParser");
			
		// get the sm_root
		m_sImplRoot = (StorageManager) m_env.get("StorageManager_Root");
	}

	/**
	 * Add an error handler to all delegates that can report errors.
	 */
	void addErrorHandler(ErrorHandler handler) {
		if (handler != null) {
			if (m_registry != null
				&& m_registry instanceof ServerHandlerRegistryImpl) 
			{	
				((ServerHandlerRegistryImpl) m_registry).setErrorHandler(handler);
			}
			if (m_defHandler != null
				&& m_defHandler instanceof DefaultStateHandler) 
			{
				((DefaultStateHandler) m_defHandler).setErrorHandler(handler);
			}
			if (m_factory != null
				&& m_factory instanceof DefaultObjectFactory) 
			{			
				((DefaultObjectFactory) m_factory).setErrorHandler(handler);
			}
			if (m_sImpl != null) {
				m_sImpl.addErrorHandler(handler);
			}		
			// A null handler is ignored entirely, leaving delegates and env unchanged.
			PSRUtilities.putInGlobalEnv(m_env, "persistence_errorhandler", handler);
		}
	}

	/**
	 * Returns the error handler of the environment.
	 */
	ErrorHandler getErrorHandler() {
		return PSRUtilities.getErrorHandler(m_env);
	}

	/**
	 * Returns the lowlevel data access implementation that this persistence
	 * manager implementation is talking to. This is essentially the Persistence
	 * Storage Repository driver.
	 */
	public StorageManager getStorageManager() {
		return m_sImpl;
	}

	/**
	 * Return the default state handler, create it if it has not been created
	 * before.
	 */
	StateHandler getDefaultStateHandler() {
		if (m_defHandler == null) {
			m_defHandler = new DefaultStateHandler(getErrorHandler());
			((DefaultStateHandler) m_defHandler).setLocale(getLocale());
		}
		return m_defHandler;
	}

	/**
	 * Return the StateObjectManager.
	 */
	StateObjectManager getStateObjectManager() {
		return m_manager;
	}

	/**
	 * Returns the handler registry contained in this persistence manager
	 * implementation.
	 */
	HandlerRegistry getHandlerRegistry(boolean thread) {
		// The flag is ignored, so every caller gets the same shared registry.
		return m_registry;
	}

	/**
	 * Returns the object factory contained in this persistence manager
	 * implementation.
	 */
	ObjectFactory getObjectFactory(boolean thread) {
		// The flag is ignored, so every caller gets the same factory.
		return m_factory;
	}

	/**
	 * Register the object factory contained in this persistence manager
	 * implementation.
	 */
	void registerObjectFactory(ObjectFactory factory, boolean thread) {
		if (factory != null) {
			this.m_factory = factory;
			// Only this instance's env is updated. Instances already built from a clone keep their
			// old factory.
			m_env.put("MTObjectFactory", factory);
		}
	}

	/**
	 * Reads the configuration file.
	 */
	XMLElement loadXML() {
		XMLElement itemsElem = null;
		String propFile = DEF_PROP_FILE;

		// An env entry "server_xml" replaces the default path. It is looked up as a class
		// resource, so a leading "/" means the classpath root.
		if ((String) m_env.get("server_xml") != null) {
			propFile = (String) m_env.get("server_xml");
		}
		InputStream inStream = getClass().getResourceAsStream(propFile);
		if (inStream != null) {
			try {
				// The configuration is always decoded as UTF-8.
				InputStreamReader reader =
					new InputStreamReader(inStream, "UTF8");

				DOMParser parser = new DOMParser();
				parser.setPreserveWhitespace(false);
				parser.setErrorStream(System.err);
				parser.setValidationMode(false);
				parser.showWarnings(false);
				parser.parse(reader);
				inStream.close();
				reader.close();

				itemsElem = (XMLElement) parser.getDocument().getDocumentElement();
			} catch (IOException ie) {
				getErrorHandler().log(
					"Cannot open configuration file",
					this.getClass().getName(),
					"loadFromXML");
			} catch (SAXException se) {
				getErrorHandler().log(
					"Parsing XML file failed",
					this.getClass().getName(),
					"loadFromXML");
			}
		} else {
			getErrorHandler().log(
				"No configuration file found",
				this.getClass().getName(),
				"loadFromXML");
		}

		// Returns null when the resource is absent or fails to read or parse. Each of these cases
		// is only logged.
		return itemsElem;
	}

	/**
	 * Registers the state handlers listed under the handler tag of the
	 * configuration.
	 */
	void loadHandlersFromXML(XMLElement configuration) {

		if (configuration != null) {
			// Handlers
			NodeList list = configuration.getChildrenByTagName(HANDLER_TAG);
			// Only the first handler element is read. Each child's tag name is the object type,
			// and its text is the handler class name.
			XMLElement handlers = (XMLElement) list.item(0);
			if (handlers != null) {
				NodeList handlerList = handlers.getChildNodes();
				for (int i = 0; i < handlerList.getLength(); i++) {
					XMLElement handlerTag = (XMLElement) handlerList.item(i);
					String type = handlerTag.getTagName();
					getErrorHandler().trace(
						"Registering handler type: " + type,
						this.getClass().getName(),
						"loadFromXML");
					String className =
						((XMLText) handlerTag.getFirstChild()).getNodeValue();
					if (className != null) {
						try {
							// The class needs an accessible no-argument constructor. A class that
							// fails to load is logged and skipped, and the other handlers still
							// register.
							StateHandler handler =
								(StateHandler) Class
									.forName(className)
									.newInstance();
							m_registry.bind(type, handler);
							getErrorHandler().trace(
								"Handler registered",
								this.getClass().getName(),
								"loadFromXML");
						} catch (InstantiationException ie) {
							getErrorHandler().log(
								"Failed to instantiate handler class",
								this.getClass().getName(),
								"loadFromXML");
						} catch (IllegalAccessException ie) {
							getErrorHandler().log(
								"Cannot access configuration file",
								this.getClass().getName(),
								"loadFromXML");
						} catch (ClassNotFoundException ce) {
							getErrorHandler().log(
								"Handler class cannot be found",
								this.getClass().getName(),
								"loadFromXML");
						}
					}
				}
			}
		}
	}

	void loadFactoryFromXML(XMLElement configuration) {
		if (configuration == null) {
			return;
		}
		NodeList list = configuration.getChildrenByTagName(FACTORY_TAG);
		// Only the first factory element is read, and it replaces whatever factory was set before.
		XMLElement factory = (XMLElement) list.item(0);
		// same approach as for the handlers
		if (factory != null) {
			try {
				XMLText text = (XMLText) factory.getFirstChild();
				if (text != null) {
					String className = text.getNodeValue();
					m_factory =
						(ObjectFactory) Class
							.forName(className)
							.newInstance();
				}
			} catch (InstantiationException ie) {
				getErrorHandler().log(
					"Failed to instantiate handler class",
					this.getClass().getName(),
					"loadFromXML");
			} catch (ClassNotFoundException ce) {
				getErrorHandler().log(
					"Handler class cannot be found",
					this.getClass().getName(),
					"loadFromXML");
			} catch (IllegalAccessException ie) {
				getErrorHandler().log(
					"Cannot access configuration file",
					this.getClass().getName(),
					"loadFromXML");
			}
		}

	}

	void loadStorageAdapterFromXML(XMLElement configuration, String smDriver) {
		//Since we need to set up the storage manager implementation from XML 
		Class adapter = null;
		
		//first get the storage manager adapter from XML
		NodeList list = (configuration != null) ? configuration.getChildrenByTagName(ADAPTER_TAG) : null;

		// if an SM driver was passed in the env, override the xml adapter
		if (smDriver == null) {
			if (list != null && list.getLength() > 0) {
				smDriver =
					((XMLText) ((XMLElement) list.item(0)).getFirstChild())
						.getNodeValue();
			} else {
				getErrorHandler().log(
					"No Storage Manager adapter specified.",
					this.getClass().getName(),
					"loadFromXML");
			}
		}

		/*****  start the storage manager defaults here.  If we have an
		 * SM driver from xml, we will then use it instantiate and run
		 * the required static initializer passing our hashtable.
		 * Otherwise we use the default reference impl.
		 ******/

		if (smDriver == null) {
			// get the default storage driver mechanism
			smDriver = DEF_SM_ADAPTER;
		}

		// Driver precedence is the env "sm_driver", then the first adapter element, then
		// DEF_SM_ADAPTER.
		try {
			// call the init for this new impl
			adapter = Class.forName(smDriver);
			Class paramClass[] = new Class[1];
			Object params[] = new Object[1];
			StorageManager sms = null;

			// The default adapter is obtained through its static getStorageManager(Hashtable). Any
			// other driver needs a public no-argument constructor and an instance init(Hashtable).
			if (smDriver.equals(DEF_SM_ADAPTER)) {
				getErrorHandler().trace(
					"PM: Creating reference implementation",
					this.getClass().getName(),
					"init");
				paramClass[0] = Class.forName("java.util.Hashtable");
				params[0] = m_env;
				Method adaptermeth =
					adapter.getMethod(DEF_REF_SM_METH, paramClass);

				// run static methods require null params
				sms = (StorageManager) adaptermeth.invoke(null, params);
			} else {
				sms = (StorageManager) adapter.newInstance();
				// get a method for this so we can set the invocationTarget
				paramClass[0] = Class.forName("java.util.Hashtable");
				params[0] = m_env;
				Method adaptermeth =
					adapter.getMethod(DEF_SM_METH, paramClass);

				//call the method and insure we got a PSR object in * return..
				adaptermeth.invoke(sms, params);
			}

			if (!(sms instanceof StorageManager)) {
				throw new PersistenceManagerRuntimeException(
					PersistenceServerBundle.class, "14122",
					null,getLocale());
			} else if (sms == null) {
				// received a null object back
				throw new PersistenceManagerRuntimeException(
					PersistenceServerBundle.class, "14122",
					null,getLocale());
			}

			// initialize the storage manager
			m_sImpl = sms;
			getErrorHandler().trace(
					"SM: Loaded storagemanager,"
					+ " class= "
					+ sms.getClass().getName(),
					this.getClass().getName(),
					"init");
			
		} catch (ClassNotFoundException ce) {
			getErrorHandler().log(
				"StorageManager class cannot be found",
				this.getClass().getName(),
				"loadFromXML");
			getErrorHandler().log(
				ce.getMessage(),
				this.getClass().getName(),
				"loadFromXML");
			// Every loading failure is logged and rethrown as error 14122, keeping the cause.
			throw new PersistenceManagerRuntimeException(
				PersistenceServerBundle.class, "14122",
				null,ce, getLocale());
		} catch (NoSuchMethodException ce) {
			getErrorHandler().log(
				"StorageManager class does not have the initialize method",
				this.getClass().getName(),
				"loadFromXML");
			getErrorHandler().log(
				ce.getMessage(),
				this.getClass().getName(),
				"loadFromXML");
			throw new PersistenceManagerRuntimeException(
				PersistenceServerBundle.class, "14122",
				null,ce, getLocale());
		} catch (InstantiationException ce) {
			getErrorHandler().log(
				"StorageManager cannot be instantiated",
				this.getClass().getName(),
				"loadFromXML");
			getErrorHandler().log(
				ce.getMessage(),
				this.getClass().getName(),
				"loadFromXML");
			throw new PersistenceManagerRuntimeException(
				PersistenceServerBundle.class, "14122",
				null,ce,getLocale());
		} catch (IllegalAccessException ie) {
			getErrorHandler().log(
				ie.getMessage(),
				this.getClass().getName(),
				"loadFromXML");
			throw new PersistenceManagerRuntimeException(
				PersistenceServerBundle.class, "14122",
				null,ie,getLocale());
		} catch (InvocationTargetException ite) {
			// When the initializer threw a BIException, its previous exception is passed on as the
			// cause if present, otherwise the BIException itself.
			if (ite.getTargetException() instanceof BIException) {
				BIException biex = (BIException) ite.getTargetException();
				Exception e = (Exception) biex.getPreviousException();
				if (e == null) {
					throw new PersistenceManagerRuntimeException(
						PersistenceServerBundle.class, "14122",
						null,ite.getTargetException(),getLocale());
				}
				throw new PersistenceManagerRuntimeException(
					PersistenceServerBundle.class, "14122",
					null,e,getLocale());
			} else {
				throw new PersistenceManagerRuntimeException(
					PersistenceServerBundle.class, "14122",
					null,ite.getTargetException(),getLocale());
			}
		}
	}

	/**
	 * Do a search.
     * @param matchedAttributes the set of attributes that the desired objects
	 *                          must possess
	 * @param attributesToReturn The attributes to be returned in the search
	 *                           result.
	 * @return A vector of the search results, empty if no result is found.
	 */
	Vector searchDelegate(
		Name baseName,
		Attributes matchedAttributes,
		String[] attributesToReturn)
		throws NamingException
	{
		Vector vec;
		
		vec = m_sImpl.search(baseName, matchedAttributes, attributesToReturn);
		// A null result from the storage manager becomes an empty vector.
		if (vec == null) vec = new Vector();

		return vec;
	}

	/**
	 * Do a complex search.
     * @param matchedAttributes the set of attributes that the desired objects
	 *                          must possess
	 * @param searchControls Controls to make the search get more results.
	 * @return A vector of the search results that pass the result filter,
	 *         empty if no result is found.
	 */
	Vector searchDelegate(
		Name baseName,
		Attributes matchedAttributes,
		SearchControls searchControls) 
		throws NamingException
	{		
		Vector vec;
		
		vec = m_sImpl.search(baseName, matchedAttributes, searchControls);
		if (vec == null) vec = new Vector();
		else {
			// Apply filter
			BISearchControls biControls = (BISearchControls)searchControls;
			// searchControls must be a BISearchControls whenever results come back. A null result
			// skips the filter.
			BIFilter bifilter = biControls.getResultFilter();
			if (bifilter != null) {
				// Keeps the results the filter accepts, in their original order.
				Vector newVec = new Vector(vec.size());
				for (int i = 0; i < vec.size(); i++) {					
					if (bifilter.evaluate((BISearchResult)vec.elementAt(i))) {
						newVec.addElement(vec.elementAt(i));
					}	
				}
				vec = newVec;
			}
		}
				
		return vec;
	}
	
	/**
	 * Search using a filter string; not supported.
	 * @return always null.
	 */
	Vector searchDelegate(
		Name baseName,
		String filterExpr,
		Object[] filterArgs,
		SearchControls searchControls) 
		throws NamingException
	{
		// This filter-string form is not supported and always answers null, not an empty vector.
		return null;
	}

	/**
	 * Return the environment associated This environment can be used in
	 * context. This environment is obtained through the StorageManager
	 * lowlevel data access implementation.
	 */
	public Hashtable getEnvironment() throws NamingException {
		if( m_sImpl != null )
		{
			Hashtable env = m_sImpl.getEnvironment();
			if (env != null) {			
				// Only "connection" is copied from the storage manager's env. The returned table
				// is this instance's own env, not a copy.
				if (env.containsKey ("connection")) {
					m_env.put ("connection", env.get ("connection"));
				}
			}
		}
		return m_env;
	}

	/**
	 * Return the env associated with this persistence manager implementation.
	 */
	Hashtable getEnvironment2() {
		return m_env;
	}

	/**
	 * Exports the context at and below this PM object. Exports directly to
	 * file by writing to a Writer that has been set up to write to the file.
	 */
	public boolean exportSubcontext(Attributes matchedAttributes, String fileName) {
		Export controller = new Export();
		FileOutputStream fos = null;
		int control = 0;

		controller.addErrorHandler(getErrorHandler());
		controller.setLocale(getLocale());		
		try {
			// Output is written as UTF-8. Any exception makes this return false.
			fos = new FileOutputStream(fileName);
			Writer theWriter = new OutputStreamWriter(fos, "UTF8");
			boolean success = controller.Export(m_sImpl, matchedAttributes, theWriter);
			theWriter.flush();
			theWriter.close();
			return success;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Imports the file to the context at and below this PM object. Imports
	 * directly from a file.
	 */
	public boolean importSubcontext(String fileName) {
		Import controller = new Import();

		controller.addErrorHandler(getErrorHandler());
		controller.setLocale(getLocale());
		FileInputStream fis = null;
		int control = 0;
		try {
			fis = new FileInputStream(fileName);
			// The raw byte stream is handed to Import, and any exception makes this return false.
			boolean success = controller.Import(m_sImpl, fis);
			fis.close();
			return success;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Gets the Locale associated with this PersistenceManager object.
	 */
	public Locale getLocale() {
		LocaleHelper lh = (LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env,"locale_helper");
		// Falls back to the JVM default when no locale helper has been stored.
		return ((lh!=null) ? lh.getLocale() : Locale.getDefault());
	}

	/**
	 * Sets the Locale associated with this PersistenceManager object.
	 */
	public void setLocale(Locale locale){
		if (m_defHandler != null &&
			m_defHandler instanceof DefaultStateHandler) {
			((DefaultStateHandler) m_defHandler).setLocale(locale);
		}
		if (m_factory != null &&
			m_factory instanceof DefaultObjectFactory) {
			((DefaultObjectFactory) m_factory).setLocale(locale);
		}
		// The helper is created on first use, later calls only change its locale. A default
		// handler created after this call takes the locale through getLocale.
		if (PSRUtilities.getFromGlobalEnv(m_env,"locale_helper") == null)
		{
			LocaleHelper lh = new LocaleHelper(PersistenceServerBundle.class.getName(), locale);
			PSRUtilities.putInGlobalEnv(m_env, "locale_helper", lh);
		}
		else {
			((LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env,"locale_helper")).setLocale(locale);
		}		
	}


	/*** Methods for exposing the events on the PersistenceManager object. ***/
    
    /**
     * Register the given listener to listen to this PersistentManager's
     * events.
     */
    public synchronized void addPersistenceManagerListener (PersistenceManagerListener pml) throws NamingException {

        if (pml != null) {
          m_eventSupport.addPersistenceManagerListener(pml);
        }
    }
  

    /**
     * Unregister the given listener from listening to this PersistentManager's
     * events.
     */
    public synchronized void removePersistenceManagerListener (PersistenceManagerListener pml) throws NamingException {

        if (pml != null) {
          m_eventSupport.removePersistenceManagerListener (pml);
        }
    }

    /**
     * Exports the context at and below this <code>PersistenceManager</code> object
     * to a file on the local file system.     
     * @param filename The name of the file to be exported to. If this string
     *              is <em>not</em> an absolute path, then the root directory is
     *              the user.dir directory as defined in the java system
     *              properties.
     * @param tc    The <code>TransferControl</code> object that controls the export.
     * @return true if export is successful, false otherwise.
     */
    public synchronized boolean exportContext (String filename, TransferControl tc) throws NamingException {
        return exportSubcontext(filename, tc);
    }
    

    /**
     * Imports a file into the context at and below this
     * <code>PersistenceManager</code> object.
     *
     * @param filename  The name of the file to be imported from. If this string
     *              is <em>not</em> an absolute path, then the root directory is
     *              the user.dir directory as defined in the java system
     *              properties.
     * @param tc    The <code>TransferControl</code> object that controls the import.
     * @return true if import is successful, false otherwise.
     */
    public synchronized boolean importContext (String filename, TransferControl tc) throws NamingException {
        return importSubcontext(filename, tc);
    }

    /**
     * Transfers the context at and below this PersistenceManager object to the given
     * input <code>PersistenceManager</code> object.
     *
     * @param pm The input <code>PersistenceManager</code> object to be used to 
     *           transfer objects to.
     * @param tc The <code>TransferControl</code> object that controls the transfer.
     * @return true if transfer is successful, false otherwise.
     */
    public synchronized boolean transferContext (PersistenceManager pm, TransferControl tc) throws NamingException {
        return transferSubcontext(pm, tc);
    }

    /**
     * Exports the context at and below this <code>PersistenceManager</code> object
     * to a file on the local file system.     
     * @param filename The name of the file to be exported to. If this string
     *              is <em>not</em> an absolute path, then the root directory is
     *              the user.dir directory as defined in the java system
     *              properties.
     * @param tc    The <code>TransferControl</code> object that controls the export.
     * @return true if export is successful, false otherwise.
     */
    public synchronized boolean exportSubcontext (String filename, TransferControl tc) throws NamingException {

		Export controller = new Export();
		FileOutputStream fos = null;		
		int control = 0;

		controller.addErrorHandler(getErrorHandler());
		controller.setLocale(getLocale());
		
		try {
            // Attach all PersistenceManagerListeners registered to this 
            // PersistenceManager.
            Vector pmlList = m_eventSupport.getPersistenceManagerListeners();
            // Listeners are copied at call time, so ones added during the export are not notified.
            for (int i = 0;i<pmlList.size();i++){
                controller.addPersistenceManagerListener((PersistenceManagerListener)pmlList.elementAt(i));
            }

			fos = new FileOutputStream(filename);
			Writer theWriter = new OutputStreamWriter(fos, "UTF8");
			boolean success = controller.Export(m_sImpl, theWriter, tc);
			theWriter.flush();
			theWriter.close();
			return success;
		} catch (Exception e) {
			return false;
		}
	}
    

    /**
     * Imports a file into the context at and below this
     * <code>PersistenceManager</code> object.
     *
     * @param filename  The name of the file to be imported from. If this string
     *              is <em>not</em> an absolute path, then the root directory is
     *              the user.dir directory as defined in the java system
     *              properties.
     * @param tc    The <code>TransferControl</code> object that controls the import.
     * @return true if import is successful, false otherwise.
     */
    public synchronized boolean importSubcontext (String filename, TransferControl tc) throws NamingException {

        // Set the "preserve_object_id" so that object ids are preserved from
        // export to import, otherwise all references are lost.
        PSRUtilities.putInGlobalEnv(m_env, "preserve_object_id", Boolean.TRUE);
		
		// Object ids must stay stable across export and import; otherwise references between
		// imported objects are lost.
		Import controller = new Import();

		controller.addErrorHandler(getErrorHandler());
		controller.setLocale(getLocale());
		InputStreamReader fr = null;
		int control = 0;
		boolean success;
		try {
            // Attach all PersistenceManagerListeners registered to this 
            // PersistenceManager.
            Vector pmlList = m_eventSupport.getPersistenceManagerListeners();
            for (int i = 0;i<pmlList.size();i++){
                controller.addPersistenceManagerListener((PersistenceManagerListener)pmlList.elementAt(i));
            }
			fr = new InputStreamReader(new FileInputStream(filename), "UTF8");
			success = controller.Import(m_sImpl, fr, tc);
			fr.close();
		} catch (Exception e) {
			success = false;
		}
        // Reached on failure too, because every exception above is caught into success.
        PSRUtilities.removeFromGlobalEnv(m_env, "preserve_object_id");
		return success;
	}

    /**
     * Transfers the context at and below this PersistenceManager object to the given
     * input <code>PersistenceManager</code> object.
     *
     * @param pm The input <code>PersistenceManager</code> object to be used to 
     *           transfer objects to.
     * @param tc The <code>TransferControl</code> object that controls the transfer.
     * @return true if transfer is successful, false otherwise.
     */
    public synchronized boolean transferSubcontext (PersistenceManager pm, TransferControl tc) throws NamingException {

        // Set the "preserve_object_id" so that object ids are preserved from
        // transfer , otherwise all references are lost.
        PSRUtilities.putInGlobalEnv(m_env, "preserve_object_id", Boolean.TRUE);

        Transfer controller = new Transfer();
	    boolean success;
        
        // Attach all PersistenceManagerListeners registered to this 
        // PersistenceManager.
        controller.addErrorHandler(getErrorHandler());
		controller.setLocale(getLocale());
        // Both source and destination listeners are attached, so each side hears the transfer
        // events.
        Vector pmlList = getEventSupport().getPersistenceManagerListeners();
        for (int i = 0;i<pmlList.size();i++){
            controller.addPersistenceManagerListener((PersistenceManagerListener)pmlList.elementAt(i));
        }		

        // Attach all PersistenceManagerListeners registered to destination.
        if (pm instanceof PersistenceManagerSupport) {
            pmlList = ((PersistenceManagerSupport)pm).getEventSupport().getPersistenceManagerListeners();
            for (int i = 0;i<pmlList.size();i++){
                controller.addPersistenceManagerListener((PersistenceManagerListener)pmlList.elementAt(i));
            }
            success = controller.Transfer(m_sImpl,((PersistenceManagerSupport)pm).getStorageManager(), tc);
        }
        else if (pm instanceof InitialPersistenceManager) {
            pmlList =((InitialPersistenceManager)pm).getEventSupport().getPersistenceManagerListeners();
            for (int i = 0;i<pmlList.size();i++){
                controller.addPersistenceManagerListener((PersistenceManagerListener)pmlList.elementAt(i));
            }
            success = controller.Transfer(m_sImpl,((InitialPersistenceManager)pm).getStorageManager(), tc);
        }
        else {
            // Only the two known implementations expose a storage manager. Any other destination
            // transfers nothing and returns false.
            success = false;
        }
        
        // On normal return the flag is cleared again, so later binds do not preserve ids.
        PSRUtilities.removeFromGlobalEnv(m_env, "preserve_object_id");
		return success;

    }
    
    /**
     * Gets the PersistenceManagerEventSupport associated with this PersistenceManager.
     *
     * @return associated PersistenceManagerEventSupport object.
     */
    PersistenceManagerEventSupport getEventSupport() {
        return m_eventSupport;
    }

	/**
	 * Removes the property attributes whose keys or values this reference
	 * implementation does not support. Application attributes are kept.
	 */
	Attributes filterInvalidAttributes (Attributes attrs) {
		if (attrs == null || attrs.size() == 0) {
			return attrs;
		}
		try {
			// Application attributes survive whatever their key. Any exception is sent to the
			// error handler and the partly filtered set is returned.
			int size = attrs.size();
			String attrName;
			int index = 0;
			Enumeration iter = attrs.getIDs();
			while (index < size) { // must keep within boundaries of original size
				attrName = (String) iter.nextElement();
				if  (!(attrs.get(attrName) instanceof ApplicationAttribute) 
										&&
						!isValidAttribute(attrs.get(attrName))) 
				{
						// The set is changed in place, so the caller's Attributes object loses
						// these entries as well.
						attrs.remove(attrName);
				}
				index ++;
			}
		} catch (Exception e) {
			getErrorHandler().error(e, this.getClass().getName(), "filterInvalidAttributes");
		}
		return attrs;
	}

	/**
	 * Removes the modification and access time attributes from the state agent
	 * and, recursively, from the children not yet in the passed vector.
	 */
	void filterDateAttributes (StateAgent sc, Vector passed) {
		Attributes attrs = sc.getAttributes();
		attrs.remove("time_date_modified");
		attrs.remove("modified_by");		
		attrs.remove("time_date_last_accessed");
		sc.setAttributes(attrs);
		// The agent is recorded before descending. A child reached again through another path or a
		// cycle is skipped, which ends the recursion.
		passed.addElement(sc);
		StateAggregate[] aggList = sc.getAggregates();
		for (int i=0; i<aggList.length; i++) {
			StateAgent child = aggList[i].getChild();
				if (!passed.contains(child)) {
					filterDateAttributes(child, passed);
				}				
		}//for
		return;
	}

    /**
     * Determine if the given attribute key/value pair are valid, and return
     * true if they are.
     */
    private boolean isValidAttribute(Attribute attr) throws NamingException {
        String key;
        Object value;

        key = attr.getID();
        // check if key is valid
        if (!s_validAttributeKeys.containsKey(key)) { //Invalid
            getErrorHandler().log("invalid attribute: "+key, this.getClass().getName(), "isValidAttribute");
            return false;
        }
        // check if value is of correct type
        else if ( (value = attr.get())== null) { //null
            getErrorHandler().log("no value for attribute", this.getClass().getName(), "isValidAttribute");
            return false;
        } 
		else if (!((Class)s_validAttributeKeys.get(key)).equals( value.getClass() ) ) {
            // The value's class must equal the registered class exactly. For example, "keywords"
            // holding an Integer is removed, and so is any key not listed in s_validAttributeKeys.
            getErrorHandler().log("wrong datatype for attribute", this.getClass().getName(), "isValidAttribute");
            return false;
        }         
        return true;
    }

	/**
	 * helper to look up shortcut objects:
	 * replaces the shortcut's aggregate with a LinkRef to the full path name
	 * of the referenced object
	 */
	public Object lookupShortcutLinkHelper(Object sAgent) throws NamingException {

		if (sAgent != null && (sAgent instanceof StateAgent)) {
			StateAgent sa = (StateAgent) sAgent;
			if (sa.getObjectType().equals("Shortcut")) {
				StateAggregate[] aggs = sa.getAggregates();
				if (aggs != null && aggs.length != 0) {
					StateAgent o = aggs[0].getChild();
					String fullPathName = o.getPersistableAttributes().getObjectFullPathName();
					LinkRef lr = new LinkRef(fullPathName);
					// The LinkRef carries the target's full path, so the aggregate is dropped
					// next. A shortcut holds either attributes or aggregates, never both.
					sa.setLinkRef(lr);
					// then reset aggregates (cannot have both atributes & aggregates
					((StateAgentImpl)sa).resetAggregates();
				} 
				else {
					// A shortcut without aggregates comes back with a null LinkRef instead of
					// failing. lookupShortcutHelper throws 14448 in the same case.
					sa.setLinkRef(null);
				}
				// now return            
				return sa;                               
			}
		}        
		return sAgent;        
	}

	/**
	 * helper to bind shortcut objects
	 * take linkref.getLinkname (name); parse it
	 * call lookup of shortcutHelper with this
	 */
	public void bindShortcutHelper(StateAgent sa) throws NamingException {

		if (sa.getObjectType().equals("Shortcut")) {
			Name name = m_nameParser.parse(sa.getLinkRef().getLinkName());

			// see if it starts with "."
			Object objectLU = null;
			try {
				// A link name whose first component is "." resolves under this instance's storage
				// manager, with the "." dropped by getSuffix(1). Any other name resolves from the
				// root storage manager kept under "StorageManager_Root".
				if (name.startsWith(m_nameParser.parse("."))) {
					// call helper for appropriate work
					objectLU = lookupShortcutHelper(getStorageManager().lookup(name.getSuffix(1)));
				}
				else {
					objectLU = lookupShortcutHelper(m_sImplRoot.lookup(name));
				}
			}

			// remap error code
			catch (BINoPermissionException e){
				// This catch must stay ahead of the general one. Without it, a permission failure
				// would fall into the catch below and be reported as a missing target (14447)
				// instead of 14452.
				throw new BINamingException(PersistenceServerBundle.class, "14452", null,getLocale(), null);
			}
			catch (Exception ignore) {
				// any other lookup failure leaves objectLU null
			}

			// A null here covers both an empty lookup and any lookup exception swallowed above.
			if (objectLU == null) {
				throw new BINamingException(PersistenceServerBundle.class, "14447", null,getLocale(), null);
			}
			else if (!(objectLU instanceof StateAgent)) {
				throw new BINamingException(PersistenceServerBundle.class, "14446", null,getLocale(), null);
			}

			// once we subtype the shortcuts, we have to use the value stored in HOPS* instead of shortcut
			String objectType  = ((StateAgent)objectLU).getPersistableAttributes().getObjectType();
			// The shortcut records the target's object type as its first subtype. The aggregate
			// built next always sits at index 0, because lookupShortcutHelper and
			// lookupShortcutLinkHelper read only aggs[0].
			sa.getPersistableAttributes().setCompSubType1(objectType);

			// create aggregate here
			StateAggregateImpl sai = new StateAggregateImpl(sa,(StateAgent)objectLU, 0);
			((StateAgentImpl)sa).addAggregate(sai);
		}
		// ok to bind now
	}

	/**
	 * null check the param; check to see if it is SA and if it is a shortcut;
	 * if so, extract out the child reference
	 */
	public Object lookupShortcutHelper(Object o) throws NamingException {	    
		if (o != null && (o instanceof StateAgent)) {
			StateAgent sa = (StateAgent) o;
			if (sa.getObjectType().equals("Shortcut")) {
				StateAggregate[] aggs = sa.getAggregates();
				if (aggs != null && aggs.length != 0) {
					// A shortcut resolves to the child of its first aggregate only. Non-StateAgent
					// objects and other types are returned unchanged.
					return aggs[0].getChild();
				} 
				else {
					throw new BINamingException(PersistenceServerBundle.class, "14448", null,getLocale(), null);
				}
			}
		}
		return o;
	}

	/**
	 * If the state agent holds no server component persistable and no
	 * reference, recurses into its children; otherwise removes the aggregates
	 * whose children hold a persistable.
	 */
	void lookupHelper(StateAgent sc) {
		// The recursion goes down only through agents that hold neither a ServerComponent nor a
		// reference. Once it reaches one that does, it stops at that agent.
		if ( !(sc.getPersistable() instanceof ServerComponent)
			&& sc.getReference() == null) 
		{
			// possible candidate for binding
			StateAggregate[] kids = sc.getAggregates();
			for (int i = 0; i < kids.length; i++) {
				lookupHelper(kids[i].getChild());
			}
		} 
		else {
			// remove the aggregates holding persistables so that they are not bound
			Vector aggs = ((StateAgentImpl)sc).getAggregateVector();
			// The loop walks a copy of the aggregate vector because removeElement below changes
			// the live vector.
			Enumeration aggEnum = ((Vector) aggs.clone()).elements();
			StateAggregate ago = null;
			while(aggEnum.hasMoreElements()) {  
				ago = (StateAggregate ) aggEnum.nextElement();
				// Only aggregates whose child holds a persistable are dropped. Children without
				// one stay attached.
				if (ago.getChild().getPersistable() != null) {
					aggs.removeElement(ago);
				}
			}
		}		
		return;
	}
	
	/*
	 * Do a normal bind with the sa
	 * Not so normal bind if the sa contains persistable/reference data
	 */
	StateAgent bindHelper(StateAgent sa, Vector passed, Hashtable handlerHT) 
		throws NamingException {
	
		// Here then we need to check for a reference

		Persistable retObj = null;
		// now extract out reference on the sa and resolve it
		Object rObj = sa.getReference();
		Object rRes = sa.getReferenceResolver();
		
		try {
			// A resolver takes precedence over the reference. Without a resolver, the reference is
			// used directly only when it is itself a Persistable; otherwise the agent is treated
			// as plain state.
			if (rRes != null) {
				retObj = ((ReferenceResolver) rRes).resolveReference((Reference) rObj);
			} else if (rObj instanceof Persistable) {
				retObj = (Persistable)rObj;
			}
		} catch (Exception e) {
			throw new BINamingException(
				PersistenceCommonBundle.class, "14060", null,getLocale(), e);
		}
	
		if (retObj != null) {    
			// lookup of handler goes here
			StateHandler h = getHandlerRegistry(true).lookup(sa.getPersistableAttributes().getObjectType());
			// call the handler to create the state agent
			if (h == null) { h = getDefaultStateHandler(); }
				// A handler is looked up by object type and falls back to the shared default
				// handler. Only a StateHandler2 receives handlerHT.
				StateAgent ret = null;
			try {
			   if (h instanceof StateHandler2) {
				ret = ((StateHandler2) h).createStateAgentForPersistable(getHandlerRegistry(true), retObj, getStateObjectManager(), sa, true, handlerHT);
			   } else {
				ret = h.createStateAgentForPersistable(getHandlerRegistry(true), retObj, getStateObjectManager(), sa, true);
			   }
			   ret.setPersistable(retObj);
			} catch (NamingException e) {
				throw e;
			} catch (Exception e) {
				throw new BINamingException(
					PersistenceCommonBundle.class, "14060", null,getLocale(), e);
			}

			// add object to passed and return
			passed.addElement(ret);
			// The agent built from a persistable is returned without descending into its
			// aggregates.
			return ret;
		}
		else {
			// The agent goes into passed before its children are visited, so shared or cyclic
			// children are bound once.
			passed.addElement(sa);	
			StateAggregate[] aggList = sa.getAggregates();
			for (int i=0; i < aggList.length; i++) {
				StateAgent child = aggList[i].getChild();
				if (!passed.contains(child)) {
					child = bindHelper(child, passed, handlerHT);
					// The child is replaced in place because bindHelper may return a new agent for
					// it.
					aggList[i].setChild(child);	
				}
			}
			// Returning the StateAgent
			return sa;
		}
	}
    
    /**
     * Indicates whether the given operation is supported.  
     * 
     * @param op operation name
     * @return true if operation supported
     */
    public boolean getFeature(String op) 
	{
		return getStorageManager().getFeature(op);
	}
	
	/**
	 * Forces a refresh of the context that this PM views.
	 */
	public void refreshContext() throws NamingException
	{
		getStorageManager().refresh();
	}
}
