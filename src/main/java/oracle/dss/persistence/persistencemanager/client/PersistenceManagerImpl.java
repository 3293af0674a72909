/*
 * Client-side JNDI DirContext that passes naming, attribute, search, association, transfer and
 * access-control calls to a PersistenceManagerObject proxy, and converts between Persistable
 * objects and StateAgent trees on this side. The constructor clones the caller's environment and
 * applies any error handler or locale from it. When the environment holds no registry, parser or
 * state manager yet, it builds them, loads handlers and a factory from an XML resource, and
 * publishes them in the environment. Child contexts get that same environment, so they reuse those
 * objects through refreshEnvironment. Each String overload parses its name with the shared parser
 * and calls the Name overload. On bind, a StateHandler picked by object type turns the Persistable
 * into a StateAgent; on lookup, the agent is turned back into a Persistable.
 */
package oracle.dss.persistence.persistencemanager.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.client.JboContainer;
import oracle.dss.bicontext.Acl;
import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINotContextException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISortUtils;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.StateObject;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.PersistenceBindingImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerObject;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameClassPairImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceNamingEnumerationImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.persistencemanager.common.SUIDGenerator;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.persistence.persistencemanager.common.StateHandler2;
import oracle.dss.persistence.persistencemanager.common.StateObjectManager;
import oracle.dss.persistence.persistencemanager.common.StateObjectManagerImpl;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.persistence.security.common.AclObject;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLText;

import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Client side implementation of the persistence manager interface. It
 * handles everything on the client side and routes communications with
 * the server through a remote proxy.
 * <br><br>
 * Instantiating this object needs to pass in a PersistenceManagerObject proxy.
 * This class also does bookkeeping, such as recreating persistable objects
 * from state agents and translating exceptions.
 * <br><br>
 * Most of the interface methods are organized in pairs: the String version of
 * the method first does the String -> Name translation, then calls the Name
 * version to do the real work.
 *
 * @see oracle.dss.persistence.persistencemanager.common.PersistenceManager
 * @see javax.naming.directory.DirContext
 */
public class PersistenceManagerImpl
  implements PersistenceManager, JboContainer, ErrorHandlerCallback {

// environment
  protected Hashtable m_env;

// remote proxy for PersistenceManagerObject
  protected PersistenceManagerObject m_pmProxy;
  
// remote proxy for AclObject
  protected AclObject m_aclProxy;

// local existence of HandlerRegistry
  protected HandlerRegistry m_registry;

// remote proxy for HandlerRegistry
  protected HandlerRegistry m_registryProxy;
 
// local existence of ObjectFactory
  protected ObjectFactory m_factory;

// remote proxy for ObjectFactory
  protected ObjectFactory m_factoryProxy;

  /**
   * Client-side state object manager handed to every StateHandler call. It is shared with child
   * contexts through the environment key "CSStateObjectManager", so all contexts built from one
   * root use the same instance.
   */
  protected StateObjectManager m_manager;
  /**
   * Parses every String name in this class. refreshEnvironment only fills it from the environment
   * while it is still null, so a parser already set is kept.
   */
  protected NameParser m_nameParser;

  /**
   * Fallback handler for object types that have no registered handler. It is created lazily, on
   * the first bind, rebind or lookup that needs it, and is kept per instance rather than put in
   * the environment.
   */
  protected StateHandler m_defHandler;
  // set to true when persistence manager is closed
  private boolean m_closed = false;
  /**
   * Path of this context from the root. Child contexts get a clone with the relative name
   * appended; the clone matters because Name.addAll changes the receiver, and sharing would grow
   * this context's own path.
   */
  private Name m_fullPathName;

  /**
   * Classpath resource read by loadFromXML when the environment has no "client_xml" entry. The
   * leading slash makes getResourceAsStream resolve it from the classpath root rather than from
   * this class's package.
   */
  private final static String DEF_PROP_FILE = "/oracle/dss/persistence/persistencemanager/client/property.xml";
  /**
   * Tag names of the root element's children that hold the handler list and the factory class
   * name.
   */
  private final static String HANDLER_TAG = "handler";
  private final static String FACTORY_TAG = "factory";

  /**
   * Constructor of PersistenceManagerImpl. An empty hashtable can be used
   * to construct a PersistenceManagerImpl only with the PersistenceManager
   * object proxy.
   */
  public PersistenceManagerImpl(Name pathname, Hashtable env,	PersistenceManagerObject pmProxy) {
	 // The path is stored by reference, so callers that build child paths clone it before
	 // appending.
	 m_fullPathName = pathname;
     // The environment is cloned so that later puts on this context do not change the caller's
     // table. The clone is shallow, which is how the registry, manager and factory values end up
     // shared between a parent and its children.
     m_env = (Hashtable)env.clone();
     // The proxy is set first, because refreshEnvironment passes an error handler or locale from
     // the environment on to it.
     m_pmProxy = pmProxy;
     // Copies shared objects out of the environment into the fields. For a child context this
     // fills all three fields below, so the setup block is skipped.
     refreshEnvironment();
     // Only a root context, whose environment carries none of these three shared objects, builds
     // them. Every context created later from its m_env picks them up instead of making new ones.
     if ((m_manager == null) 
         && (m_nameParser == null)
         && (m_registry == null)) {
       // handler share
       m_registry = new ClientHandlerRegistryImpl(getErrorHandler());
       // The registry proxy forwards bind, unbind and list to the server; its lookup returns null.
       m_registryProxy = new RegistryProxy();
       // name parser
       m_nameParser = new PersistenceNameParserImpl();
       // CSStateObjectManager
       m_manager = new StateObjectManagerImpl(new SUIDGenerator(0));
       // Must run after m_registry is created, because it binds handlers into it. It must also run
       // before the factory check below, because it may set m_factory from the configured class
       // name.
       loadFromXML();
       // These entries are what refreshEnvironment reads back in child contexts, so the key names
       // must match there.
       m_env.put  ("NameParser", m_nameParser);
       m_env.put  ("CSStateObjectManager", m_manager);
       m_env.put  ("CSHandlerRegistry", m_registry);
       m_env.put  ("HandlerRegistryProxy", m_registryProxy);
       // object factory 
       m_factoryProxy = new FactoryProxy();
       // The default factory is used only when neither the environment nor the configuration file
       // supplied one. It gets this context's locale because its setLocale is not otherwise called
       // here.
       if (m_factory == null) 
       {
         // instantiate the default ObjectFactory
         m_factory = new DefaultObjectFactory(getErrorHandler());
         ((DefaultObjectFactory) m_factory).setLocale(getLocale());
       }
       // The local factory and the forwarding proxy are both published, so child contexts read
       // them back in refreshEnvironment.
       m_env.put("CSObjectFactory", m_factory);
       m_env.put("ObjectFactoryProxy", m_factoryProxy);
     }
     
  }
   
  /**
   * Reads handler and factory class names from an XML resource and instantiates them with their
   * public no-argument constructors. A missing resource, or a listed exception, is logged and
   * construction continues; anything bound before the failure stays registered.
   */
  private void loadFromXML()
  {
    String propfile = null;
    DOMParser parser = null;

    // The "client_xml" environment entry overrides the default resource path and is resolved the
    // same way, relative to this class.
    if (m_env.get("client_xml") != null)
      propfile = (String) m_env.get("client_xml");
    else
      propfile = DEF_PROP_FILE;

    // getResourceAsStream returns null when the resource is not on the classpath, which leads to
    // the final else branch.
    InputStream is = this.getClass().getResourceAsStream(propfile);

    XMLElement e = null;
    XMLElement hdlr = null, fct = null;
    if (is != null)
    {
      try
      {
        // The resource is decoded as UTF-8, whatever the platform default charset is.
        InputStreamReader isr = new InputStreamReader(is, "UTF8");
        parser = new DOMParser();
        // Dropping whitespace-only text nodes matters below, where every child of the handler
        // element is cast to XMLElement.
        parser.setPreserveWhitespace(false);
        parser.setErrorStream(System.err);
        parser.setValidationMode(false);
        parser.showWarnings(false);
        // The reader and the stream are closed only after a successful parse; an exception skips
        // these two closes.
        parser.parse(isr);
        is.close();
        isr.close();

        e = (XMLElement) parser.getDocument().getDocumentElement();

        // Only the first handler element and the first factory element are used; repeats are
        // ignored.
        hdlr = (XMLElement) e.getChildrenByTagName(HANDLER_TAG).item(0);
        fct = (XMLElement) e.getChildrenByTagName(FACTORY_TAG).item(0);

        if (hdlr != null)
        {
          NodeList handlers = hdlr.getChildNodes();
          for (int i= 0; i < handlers.getLength(); i++)
          {
            // Each child element is one handler: its tag name is the registry key (the object
            // type), and its text is the class name. For example, a child Report containing
            // a.b.ReportHandler binds that class under key "Report".
            XMLElement hdlrItem = (XMLElement) handlers.item(i);
            String eleName = hdlrItem.getTagName();
            getErrorHandler().trace("Registering handler type: " + eleName, this.getClass().getName(), "loadFromXML");

            XMLText valNode = (XMLText) (hdlrItem).getFirstChild();
            String handlerName = valNode.getNodeValue();
            
            if (handlerName != null)
            {
              // The class must implement StateHandler and have an accessible no-argument
              // constructor; otherwise one of the catches below ends the loop.
              StateHandler sh = (StateHandler) Class.forName(handlerName).newInstance();
              // The key is the child's tag name, the same string that bind and lookup later pass
              // to m_registry.lookup as the object type.
              m_registry.bind(hdlrItem.getTagName(), sh);
              getErrorHandler().trace("Handler registered", this.getClass().getName(), "loadFromXML");
            }
          }
        }
        if (fct != null)
        {
          XMLText fctNode = (XMLText) fct.getFirstChild();
          if (fctNode != null)
          {
            String factoryClassName = fctNode.getNodeValue();
              
            // The factory class is loaded by name and replaces m_factory. If loading fails,
            // m_factory stays as it was and the constructor falls back to DefaultObjectFactory.
            ObjectFactory sof = (ObjectFactory) Class.forName(factoryClassName).newInstance();
            m_factory = sof;
          }          
        }
        
      }
      catch (InstantiationException ex)
      { 
        // Failures are only logged and not rethrown, so a context is still built, with whatever
        // handlers were bound before the failure.
        getErrorHandler().log("Failed to instantiate handler or factory class", "PersistenceManagerImpl", "loadFromXML");
      }
      catch (ClassNotFoundException ex)
      { 
        getErrorHandler().log("Handler or factory class cannot be found", "PersistenceManagerImpl", "loadFromXML");
      }
      catch (IllegalAccessException ex)
      {
        getErrorHandler().log("Cannot access configuration file", "PersistenceManagerImpl", "loadFromXML");
      }
      catch (IOException ex)
      {
        getErrorHandler().log("Cannot open configuration file", "PersistenceManagerImpl", "loadFromXML");
      }
      catch (SAXException ex)
      {
        getErrorHandler().log("Parsing XML file failed", "PersistenceManagerImpl", "loadFromXML");
      }
    } else
      {
        // Without the resource no handlers are bound from configuration, and the constructor still
        // creates the default factory.
        getErrorHandler().log("Configuration file is missing, cannot proceed", "PersistenceManagerImpl", "loadFromXML");
        return;
      }    
  }
  
  /**
   * Return the corresponding PersistenceManagerObject object binding
   */
  public Object getComponentObject()
  {
    // Other contexts use this in copy, move and transfer: they cast it to PersistenceManagerObject
    // and pass it to their own proxy.
    return (Object)m_pmProxy;
  }
  
  /**
   * Sets the error handler on the registry, the default state handler,
   * the object factory and the remote proxy.
   *
   * @see oracle.dss.util.ErrorHandler
   */
  public void addErrorHandler(ErrorHandler handler) {
    // A null handler is ignored, so the current one stays in place.
    if (handler != null) {
      // Only the concrete default types accept a new handler; custom registries, handlers or
      // factories keep their own.
      if (m_registry != null && m_registry instanceof ClientHandlerRegistryImpl) {
        // registry
        ((ClientHandlerRegistryImpl)m_registry).setErrorHandler(handler);
      }
      if (m_defHandler != null && m_defHandler instanceof DefaultStateHandler) {
        ((DefaultStateHandler) m_defHandler).setErrorHandler(handler);
      }
      if (m_factory != null && m_factory instanceof DefaultObjectFactory) {
        ((DefaultObjectFactory) m_factory).setErrorHandler(handler);
      }
      
      // m_pmProxy must be set before this runs, which is why the constructor assigns it before
      // refreshEnvironment.
      m_pmProxy.addErrorHandler(handler);  
      // The handler is stored through PSRUtilities in the environment's global part, where
      // getErrorHandler and getEnvironment look it up.
      PSRUtilities.putInGlobalEnv(m_env, "persistence_errorhandler", handler);
    }
  }

  public void removeErrorHandler() {
    // Instead of clearing the handler, a fresh DefaultErrorHandler is installed everywhere, so
    // logging and tracing keep working.
    addErrorHandler(new DefaultErrorHandler());
  }

  /**
   * Every log and trace call in this class goes through here, so it always reflects the latest
   * handler stored in m_env.
   */
  private ErrorHandler getErrorHandler() {
    return PSRUtilities.getErrorHandler(m_env);
  }
    
// javax.naming.Context

 /**
   * @see javax.naming.Context#lookup(String)
  */  
  public Object lookup(Name name) throws NamingException {
	  // Both single-argument lookups go to the three-argument form with no Persistable instance
	  // and no hints.
	  return lookup(name, (Persistable)null,(Hashtable)null);
  }
  
   /**
   * @see javax.naming.Context#lookup(String)
  */  
  public Object lookup(String name) throws NamingException {
    return lookup(m_nameParser.parse(name), (Persistable)null,(Hashtable)null);
  }
  
  /**
   * @see javax.naming.Context#bind(String,Object)
  */
  public void bind(Name name, Object obj) throws NamingException  {
      bind(name, obj, (Attributes)null);
  }
  
  /**
   * @see javax.naming.Context#bind(String,Object)
   */
  
  public void bind(String name, Object obj) throws NamingException {
    bind(m_nameParser.parse(name), obj);
  }
  
  /**
   * @see javax.naming.Context#rebind(String,Object)
   */
  public void rebind(Name name, Object obj) throws NamingException {
    rebind(name, obj, (Attributes)null); 
  }
  
  /**
   * @see javax.naming.Context#rebind(String,Object)
   */
  public void rebind(String name, Object obj) throws NamingException {
    rebind(m_nameParser.parse(name), obj); 
  }
  
  /**
   * @see javax.naming.Context#unbind(String)
   */
  public void unbind(Name name) throws NamingException {
    // checkValidName rejects null and blank names before any remote call is made.
    checkValidName(name);
    m_pmProxy.unbind(name);
  }
  
  /**
   * @see javax.naming.Context#unbind(String)
   */
  public void unbind(String name) throws NamingException {
    unbind(m_nameParser.parse(name));
  }
  
  /**
   * @see javax.naming.Context#rename(String,String)
   */
  public synchronized void rename(Name oldName, Name newName)  throws NamingException {
    // Both names are checked before the proxy is called, so a blank new name never reaches the
    // server.
    checkValidName(oldName);
    checkValidName(newName);
    m_pmProxy.rename(oldName, newName);
  }
  
  /**
   * @see javax.naming.Context#rename(String,String)
   */ 
  
  public void rename(String oldName, String newName) throws NamingException {
    rename(m_nameParser.parse(oldName), m_nameParser.parse(newName));
  }
  
  /**
   * @see javax.naming.Context#list(String)
   */ 
  public synchronized NamingEnumeration list(Name name) throws NamingException {
	  // list and listBindings accept an empty name (only null is rejected), so the context itself
	  // can be listed.
	  checkNullName(name);
	  // The server returns entries without client class names. Each PersistenceNameClassPairImpl
	  // gets one from the local factory by object type; entries of other types pass through
	  // unchanged.
	  Vector nameclaspairs = m_pmProxy.list(name);
	  for (int i = 0; i < nameclaspairs.size(); i++) {
		  Object test = nameclaspairs.elementAt(i);
		  if (test instanceof PersistenceNameClassPairImpl) {
			  PersistenceNameClassPairImpl pair = (PersistenceNameClassPairImpl) test;
			  pair.setClassName(m_factory.getObjectInstanceClassName(pair.getObjectType()));
		  }
	  }
	  return new PersistenceNamingEnumerationImpl(nameclaspairs);
  }

  public NamingEnumeration list(String name) throws NamingException {
    return list(m_nameParser.parse(name));
  }

  /**
   * @see javax.naming.Context#listBindings(String)
   */ 
  public synchronized NamingEnumeration listBindings(Name name) throws NamingException {
	  checkNullName(name);
	  Vector nameobjpairs = m_pmProxy.listBindings(name);
	  for (int i = 0; i < nameobjpairs.size(); i++) {
		  Object test = nameobjpairs.elementAt(i);
		  if (test instanceof PersistenceBindingImpl) {
			  PersistenceBindingImpl pair = (PersistenceBindingImpl) test;
			  pair.setClassName(m_factory.getObjectInstanceClassName(pair.getObjectType()));
			  // Each binding also gets this context as its object loader, so it can load its
			  // object through this context.
			  pair.setObjectLoader(this);
		  }
	  }
	  return new PersistenceNamingEnumerationImpl(nameobjpairs);	  
  }
  
  public NamingEnumeration listBindings(String name) throws NamingException{
    return listBindings(m_nameParser.parse(name));
  }
  
  /**
   * @see javax.naming.Context#destroySubcontext(String)
   */ 
  public  synchronized void destroySubcontext(Name name) throws NamingException {
	  checkValidName(name);
	  m_pmProxy.destroySubcontext(name); 
  }
  
  public void destroySubcontext(String name) throws NamingException {
    destroySubcontext(m_nameParser.parse(name));
  }
  
  /**
   * @see javax.naming.Context#createSubcontext(String)
   */ 
  public Context createSubcontext(Name name) throws NamingException{
	  checkValidName(name);
	  // Delegates to the DirContext overload with null attributes, which checks the name again and
	  // wraps the returned namespace.
	  return createSubcontext(name,null); 
  }
  
  public Context createSubcontext(String name) throws NamingException {
    return createSubcontext (m_nameParser.parse(name)); 
  }
  
  /**
   * @see javax.naming.Context#lookupLink(String)
   */ 
  public Object lookupLink(Name name) throws NamingException {
	  // Start time for the trace message written at the end.
	  long start = System.currentTimeMillis();
	  checkNullName(name);
    if (name.toString() == "")
      return (Context) new PersistenceManagerImpl(name, m_env, m_pmProxy);
    
    // A new table is built so the remote call and the handler see this context's error handler and
    // locale as plain keys. refreshEnvironment removes those keys from m_env itself.
    Hashtable env = new Hashtable();
    if (!env.containsKey("persistence_errorhandler") && m_env != null)
      env.put("persistence_errorhandler", (Object)getErrorHandler());
    if (!env.containsKey("persistence_locale")) {
      LocaleHelper lh = (LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
      if (lh != null)
        env.put("persistence_locale", (Object)lh.getLocale());
    }
    // PSRUtilities merges this context's environment into the table built above.
    PSRUtilities.mergeToEnvironment (env, m_env);
      
    Object result = null;

    // some objects in env that need to be resolved from JboContainer
    Hashtable originals = resolveEnvironment(env);

      // The proxy is given no environment here; the table built above is used only for recreating
      // the Persistable below.
      result = m_pmProxy.lookupLink(name, null);
    
    // set back JboContainer objects in env 
    resolveEnvironmentBack(env, originals);
    
    // A namespace result becomes a new context on that namespace, with path = this path plus name.
    // For example, path [a] and name [b] give [a, b].
    if (result instanceof PersistenceManagerObject)
    {
      PersistenceManagerObject namespace = (PersistenceManagerObject) result;
      Name newPath = ((Name)m_fullPathName.clone()).addAll(name);
      result = new PersistenceManagerImpl(newPath, m_env, namespace);
    }
    else if (result instanceof StateAgent)
    {
      StateAgent sa = (StateAgent) result;

      // Shortcut agents, as built by bindShortcutHelper, return their stored LinkRef instead of
      // recreating a Persistable, which is how lookupLink keeps links unresolved.
      if (sa.getPersistableAttributes().getObjectType().equals("Shortcut"))
        return sa.getLinkRef();    
      
      // The handler is picked by the stored object type; types with no registered handler use the
      // lazily created default handler.
      StateHandler handler = m_registry.lookup(sa.getPersistableAttributes().getObjectType());
      if (handler == null) {
        if (m_defHandler == null) {
          m_defHandler = new DefaultStateHandler(getErrorHandler());
          ((DefaultStateHandler)m_defHandler).setLocale(getLocale());
        }
        handler = m_defHandler;
      }
      try {
        
//   retrieve a Persistable object from StateAgent
        result = handler.recreatePersistableFromStateAgent(m_registry, sa,
                                                            m_manager, m_factory, env, true);
      } catch (NamingException ne) {
        // NamingExceptions from the handler pass through as they are; any other exception is
        // wrapped with its message under bundle key 14065.
        throw ne;
      } catch (Exception e) {
        throw new BINamingException(PersistenceCommonBundle.class,
                                    "14065",
                                    new Object[]{e.getLocalizedMessage()},
                                    getLocale(), e);
      }
    }
    long end = System.currentTimeMillis();
  	getErrorHandler().trace("[" + name + "] " + (end - start) + "ms ", this.getClass().getName(), "lookup");
    return result;
  }

  public Object lookupLink(String name) throws NamingException {
    return lookupLink(m_nameParser.parse(name));
  }
	  
  public NameParser getNameParser(Name name) throws NamingException {
	  // The same parser is returned whatever the name; the String form still parses its argument,
	  // so a malformed name throws.
	  return m_nameParser; 
  }
  

  public NameParser getNameParser(String name) throws NamingException {
	  return getNameParser(m_nameParser.parse(name)); 
  }
  
  public Name composeName(Name name, Name prefix) throws NamingException {
    // Name.addAll changes and returns prefix, so the result is prefix's own components followed by
    // name's. The String form parses fresh Name objects, so caller objects are not changed.
    return prefix.addAll(name);
  }
  
  public String composeName(String name, String prefix) throws NamingException {
	  return composeName(m_nameParser.parse(name), m_nameParser.parse(prefix)). toString();
  }

  /**
   * Called in the constructor, and when properties are changed 
   * after the object is created.
   */
  private void refreshEnvironment() {
    // The error handler and locale entries are applied and then removed, so they are kept only in
    // the global part and in the components they were pushed to. getEnvironment adds them back to
    // its copy.
    if (m_env.containsKey("persistence_errorhandler")) {
      addErrorHandler((ErrorHandler)m_env.get("persistence_errorhandler"));
      m_env.remove("persistence_errorhandler");
    }
    
    if (m_env.containsKey("persistence_locale")) {
      setLocale((Locale)m_env.get("persistence_locale"));
      m_env.remove("persistence_locale");
    }

    // These four fields are taken from the environment unconditionally. An absent key sets them to
    // null, which is the signal the constructor's setup block relies on.
    m_registry = (HandlerRegistry) m_env.get("CSHandlerRegistry");
    m_registryProxy =  (HandlerRegistry) m_env.get("HandlerRegistryProxy");
      
    m_manager = (StateObjectManager) m_env.get("CSStateObjectManager");
    m_factoryProxy = (ObjectFactory) m_env.get("ObjectFactoryProxy");

    // The parser and factory are only filled while they are null, so a factory set through
    // registerObjectFactory or by configuration is not replaced by a later refresh.
    if (m_nameParser == null)
      m_nameParser = (NameParser) m_env.get("NameParser");

    if (m_factory == null)
      m_factory = (ObjectFactory) m_env.get("CSObjectFactory");

  } // refreshEnvironment()
  
  /**
   * @see javax.naming.Context#addToEnvironment(String, Object)
   */
  public synchronized Object addToEnvironment(String propName, Object propVal)
      throws NamingException {
      
      // A null name or value is ignored and returns null without changing anything.
      if (propName == null ||	propVal == null)
        return null;
      // The previous value is returned, as Context.addToEnvironment requires. The refresh
      // afterwards makes the error handler and locale entries take effect at once.
      Object origValue = m_env.get(propName);
      m_env.put(propName,	propVal);
      refreshEnvironment();

      return origValue;
  }
  
  /**
   * @see javax.naming.Context#removeFromEnvironment(String)
   */
  public synchronized Object removeFromEnvironment(String propName) throws NamingException {
    if (propName != null) {
      // The error handler and locale are not plain keys in m_env. The locale is removed through
      // its "locale_helper" entry, and the result is whatever PSRUtilities returns for that
      // removal.
      if (propName.equals("persistence_errorhandler")) {
        return PSRUtilities.removeFromGlobalEnv(m_env, propName);
      } else if (propName.equals("persistence_locale")) {
        return PSRUtilities.removeFromGlobalEnv(m_env, "locale_helper");
      }
      else  
	  	return m_env.remove(propName);
	}
    return null;
  }

  /**
   * @see javax.naming.Context#getEnvironment()
   */
  public Hashtable getEnvironment() throws NamingException {
	  // The caller gets a copy, with the error handler and locale added back under their public
	  // keys and the internal "global_environment" entry removed.
	  Hashtable env = (Hashtable) m_env.clone();
	  env.put("persistence_errorhandler", PSRUtilities.getErrorHandler(m_env));
    LocaleHelper lh = (LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
    if (lh != null)
      env.put("persistence_locale", lh.getLocale());
    env.remove("global_environment");
    
    // When a session is present, the "connection" entry is copied from the server-side environment
    // if that environment has one.
    BISession biSession = (BISession)m_env.get("session");
    if (biSession != null)
    {
      Hashtable tmp = m_pmProxy.getEnvironment();
      if ((tmp != null) && (tmp.containsKey("connection")))
        env.put("connection", tmp.get("connection"));
    }
	  return env;
  }

  /**.
   * @see javax.naming.Context#close()
   */
  public synchronized void close() throws NamingException {
  	// The proxies are dropped after closing, so a second close skips the remote call.
  	m_closed = true;
    if (m_pmProxy != null) {
      m_pmProxy.close();
      getErrorHandler().trace("removing PersistenceManager proxy", this.getClass().getName(), "close");
  	  m_pmProxy = null;
      m_aclProxy = null;
    }
  }  

  /**
   * @see javax.naming.Context#getAttributes(String)
  */  
  public Attributes getAttributes(Name name) throws NamingException {
      // The two-argument form is called with null attribute IDs, which by DirContext convention
      // asks for all attributes; the result is cloned before it is returned.
      return (Attributes)getAttributes(name,(String[])null).clone(); 
  }
  
  /**
   * @see javax.naming.Context#getAttributes(String)
   */
  public Attributes getAttributes(String name) throws NamingException
  {
    return getAttributes(m_nameParser.parse(name));
  }

  /**
   * @see javax.naming.Context#getAttributes(String, String[])
   */
  public synchronized Attributes getAttributes(Name name, String []attrIds) throws NamingException {
	  checkNullName(name);
    return m_pmProxy.getAttributes(name, attrIds);
  }

  public Attributes getAttributes(String name, String []attrIds) throws NamingException {
    return getAttributes(m_nameParser.parse(name), attrIds);
  }
  
  /**.
   * @see javax.naming.Context#modifyAttributes(String,Attributes)
   */
  public void modifyAttributes(Name name, int modOp, Attributes attrs) throws NamingException {
	  // Unlike the ModificationItem form, which only rejects null, this form also rejects blank
	  // names.
	  checkValidName(name);
    // translate to ModificationItem[]
    
    ModificationItem[] modItems = new ModificationItem[attrs.size()];
    // Each attribute becomes one ModificationItem with the same operation. For example, two
    // attributes with REPLACE_ATTRIBUTE give an array of two REPLACE items in enumeration order.
    int i = 0;
    for (NamingEnumeration enumer = attrs.getAll(); enumer.hasMore();) {
      Attribute attr = (Attribute) enumer.next();
      modItems[i++] = new ModificationItem(modOp, attr);
    }
      modifyAttributes (name, modItems);
  }
  
  /**
   * @see javax.naming.Context#modifyAttributes(String,Attributes)
   */
  public void modifyAttributes(String name, int modOp, Attributes attrs) throws NamingException
  {
    modifyAttributes(m_nameParser.parse(name), modOp, attrs);
  }
  
  /**
   * @see javax.naming.Context#modifyAttributes(String,ModificationItem[])
   */
  public synchronized void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException {
	  checkNullName(name);
    m_pmProxy.modifyAttributes(name, mods);
  }
  
  /**
   * @see javax.naming.Context#modifyAttributes(String,ModificationItem[])
   */
  public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException {
    modifyAttributes(m_nameParser.parse(name), mods);
  }

// walks the whole aggregate tree of the state agent, visiting each agent once
  private void bindHelper(StateAgent sa, boolean overwrite, Vector parents)
  {
    // parents holds every agent already visited in this walk and is shared across the recursion,
    // so an agent reached through two aggregates, or through a cycle, is entered once.
    if (parents.contains(sa))
      return;
    
    parents.addElement(sa);
    StateAggregate[] aggregates = sa.getAggregates();
    // An agent with no aggregates ends its branch; recursion depth equals the nesting depth of the
    // aggregates.
    if (aggregates == null)
      return;
    for (int i = 0; i < aggregates.length; i ++)
    {
      StateAgent tmpSA = aggregates[i].getChild();
      bindHelper (tmpSA, overwrite, parents);
    }
  }
  
  public synchronized void bind(Name name, Object obj, Attributes attributes, 
                   Hashtable bindHints) throws NamingException
  {
	// The name is checked before the type is inspected, so a blank name fails with 14050 even when
	// obj is null.
	checkValidName(name);
	String type = null;
    if (obj == null)
      throw new BINamingException(PersistenceCommonBundle.class,
				  "14062", null, getLocale(),
                                  null);
    // Contexts cannot be stored as objects; only links, Persistables and StateAgents are accepted.
    if (obj instanceof PersistenceManagerImpl)
    {
      throw new BINamingException(PersistenceCommonBundle.class,
				  "14061", null, getLocale(),
                                  null);
      
    }
    else if (obj instanceof LinkRef) // javax.naming.LinkRef
    {
      // the LinkRef can not be empty
      LinkRef lr = (LinkRef) obj;
      // A LinkRef with a null or empty target name is rejected with 14086.
      if ((lr.getLinkName() == null) || ("".equals(lr.getLinkName())))
      {
        throw new BINamingException(PersistenceCommonBundle.class,
				    "14086", null, getLocale(), null);
      }
      
      // The link is wrapped in a Shortcut agent, and the recursive call takes the StateAgent
      // branch. Java monitors are reentrant, so the nested synchronized call does not block.
      bind(name, bindShortcutHelper ((LinkRef) obj), attributes);
    }
    else if (obj instanceof Persistable)
    {
      long start = System.currentTimeMillis();
      getErrorHandler().trace("binding object type is PERSISTABLE",this.getClass().getName(),"bind");
      Persistable po = (Persistable) obj;
      
      PersistableAttributes pa = null;
      try
      {
        // The object type read here decides which handler builds the state agent; the attributes
        // are requested with a null argument.
        pa = po.getPersistableAttributes(null);
        type = pa.getObjectType();
      } catch (Exception e)
      {
        // The wrapped error names the method, the Persistable class and the original exception
        // class and message.
        throw new BINamingException(PersistenceCommonBundle.class,
				    "14066",
				    new Object[] {"getPersistableAttributes",
						  po.getClass().getName(),
						  e.getClass().getName(),
						  e.getLocalizedMessage()},
				    getLocale(), e);
      }
      StateAgent sa;
      try
      {
        StateHandler handler = m_registry.lookup(type);
        if (handler == null) {
          if (m_defHandler == null) {
              m_defHandler = new DefaultStateHandler(getErrorHandler());
              ((DefaultStateHandler)m_defHandler).setLocale(getLocale());
          }
          handler = m_defHandler;          
        }
        // Only StateHandler2 implementations receive bindHints; plain StateHandlers get the same
        // arguments without them.
        if (handler instanceof StateHandler2)
          sa = ((StateHandler2)handler).createStateAgentForPersistable(m_registry,
                                                                po,
                                                                m_manager,
                                                                attributes,
                                                                        true, bindHints);
        else
          sa = handler.createStateAgentForPersistable (m_registry,
                                                       po,
                                                       m_manager,
                                                       attributes,
                                                       true);
      } catch (NamingException e) {
        throw e;
      } catch (Exception e) {
        throw new BINamingException(PersistenceCommonBundle.class,
				    "14060",
				    new Object[] { e.getLocalizedMessage() },
				    getLocale(), e);
      }

      // The recursive call takes the StateAgent branch, which sends the agent to the proxy and
      // stores the server's saved attributes on sa.
      bind(name, sa, attributes);

      PersistableAttributes savePA = sa.getPersistableAttributes();
      try
      {
        // The saved attributes are copied back onto the caller's Persistable, so it reflects what
        // the server stored.
        po.setPersistableAttributes(savePA);
      } catch (Exception e)
      {
        if (e instanceof NamingException)
          throw (NamingException) e;
        else
          throw new BINamingException(
              PersistenceCommonBundle.class,
              "14060",
              new Object[] { e.getLocalizedMessage() },
              getLocale(),
              e);
      }
	  
	  long end = System.currentTimeMillis();
  	  getErrorHandler().trace("[" + name + "] " + (end - start) + "ms ", this.getClass().getName(), "bind");
    } else if (obj instanceof StateAgent)
    {
      // The agent's object name is set to the full name string before it is sent, so the server
      // stores the name given to bind.
      StateAgent sa = (StateAgent) obj;
      PersistableAttributes pa = sa.getPersistableAttributes();
      pa.setObjectName(name.toString());
      bindHelper (sa, false, new Vector(10, 10));
      // The server's copy of the saved attributes replaces the agent's attributes.
      PersistableAttributes savePA = m_pmProxy.bind(name, sa, attributes, bindHints);
      sa.setPersistableAttributes(savePA);
    } else // unrecognized object type
    {
      // The unrecognised class name is logged, and then the same error as for a null object
      // (14062) is thrown.
      getErrorHandler().log("Invalid type = " + obj.getClass().getName(),this.getClass().getName(),"bind");
      throw new BINamingException(PersistenceCommonBundle.class,
				  "14062", null, getLocale(),
                                  null);
    }
  }
  
  public void bind(Name name, Object obj, Attributes attributes) throws NamingException
  {
	    bind(name, obj, attributes, (Hashtable)null);
	  }
  
  private StateAgent bindShortcutHelper(LinkRef obj) throws NamingException
  {
	    // The agent carries only the LinkRef and the type "Shortcut"; lookupLink checks for that
	    // same type string when it reads the agent back.
	    StateAgent sa = new StateAgentImpl();
		sa.setLinkRef(obj);
		PersistableAttributes pa = new PersistableAttributes();
		pa.setObjectType("Shortcut");
        sa.setPersistableAttributes(pa);
	    return sa;
	}

  public void bind(String name, Object obj, Attributes attributes, 
                   Hashtable bindHints) throws NamingException
  {
    bind(m_nameParser.parse(name), obj, attributes, bindHints);
  }
  
  public void bind(String name, Object obj, Attributes attributes)
      throws NamingException {
        bind(name, obj, attributes, (Hashtable)null);
      }

  /**
   * @see javax.naming.directory.DirContext#rebind(String,Object,Attributes)
   */
  public synchronized void rebind(Name name, Object obj, Attributes attributes, 
                                  Hashtable bindHints) 
      throws NamingException {
      // Same flow as bind, except that existing bindings are replaced. A context argument fails
      // with 14062 here, while bind uses 14061.
      checkValidName(name);
    if (obj instanceof PersistenceManagerImpl) {
      throw new BINamingException(PersistenceCommonBundle.class, "14062", null, getLocale(), null);
    }
    else if (obj instanceof LinkRef) // javax.naming.LinkRef
    {
      // Shortcut links are rebound through the StateAgent branch, the same way bind handles them.
      rebind (name, bindShortcutHelper((LinkRef) obj), attributes);
    } else {
      
      String type = null;
      if (obj instanceof Persistable) {
        long start = System.currentTimeMillis();
        getErrorHandler().trace("binding object type is PERSISTABLE",this.getClass().getName(),"bind");
        Persistable po = (Persistable) obj;
        PersistableAttributes pa = null;
        try {
          pa = po.getPersistableAttributes(null);
          type = pa.getObjectType();
        } catch (Exception e) {
          throw new BINamingException(PersistenceCommonBundle.class, "14066",
				  new Object[] {"getPersistableAttributes", po.getClass().getName(), e.getClass().getName(), e.getLocalizedMessage()},
						  getLocale(), e);
        }

        StateAgent sa;
        try {
          StateHandler handler = m_registry.lookup(type);
          if (handler == null) {
            if (m_defHandler == null) {
              m_defHandler = new DefaultStateHandler(getErrorHandler());
              ((DefaultStateHandler)m_defHandler).setLocale(getLocale());
            }
            handler = m_defHandler;
          }
          if (handler instanceof StateHandler2) 
            sa = ((StateHandler2)handler).createStateAgentForPersistable(m_registry,
                                                                       po,
                                                                       m_manager,
                                                                       attributes, true, bindHints);
          else 
            sa = handler.createStateAgentForPersistable
              (m_registry, po, m_manager, attributes, true);
               
	    } catch (NamingException e) {
	  	  throw e;
		} catch (Exception e) {
        	throw new BINamingException(PersistenceCommonBundle.class, "14060",
                    	new Object[] { e.getLocalizedMessage() }, getLocale(), e);
		}
        // The three-argument rebind sends the agent to the proxy's rebind and updates its
        // attributes before they are copied back below.
        rebind(name, sa, attributes);
        PersistableAttributes savePA = sa.getPersistableAttributes();
        try {
          po.setPersistableAttributes(savePA);
        } catch (Exception e) {
          if (e instanceof NamingException)
            throw (NamingException)e;
          else
            throw new BINamingException(PersistenceCommonBundle.class, "14060",
                    new Object[] { e.getLocalizedMessage() }, getLocale(), e);
        }
	  long end = System.currentTimeMillis();
  	  getErrorHandler().trace("[" + name + "] " + (end - start) + "ms ", this.getClass().getName(), "rebind");
      }
      else if (obj instanceof StateAgent) {
      	StateAgent sa = (StateAgent) obj;
      	PersistableAttributes pa = sa.getPersistableAttributes();
      	pa.setObjectName(name.toString());
      
        // The aggregate walk runs with overwrite set, then the agent goes to the proxy's rebind
        // rather than bind.
        bindHelper (sa, true, new Vector(10, 10));

        pa = m_pmProxy.rebind(name, sa, attributes, bindHints);
        sa.setPersistableAttributes(pa);
      }
      else
      {
        getErrorHandler().log("Invalid type = " + obj.getClass().getName(),this.getClass().getName(),"bind");
        throw new BINamingException(PersistenceCommonBundle.class, "14062", null, getLocale(), null);
      }
    }
  }
  
  /**
   * @see javax.naming.directory.DirContext#rebind(String,Object,Attributes)
   */
  public void rebind(Name name, Object obj, Attributes attributes)
  throws NamingException {
    rebind (name, obj, attributes, (Hashtable)null);
  }
  
  /**
   * @see javax.naming.directory.DirContext#rebind(String,Object,Attributes)
   */
  public void rebind(String name, Object obj, Attributes attributes)
      throws NamingException {
        rebind (name, obj, attributes, null);
      }

 public void rebind(String name, Object obj, Attributes attributes, 
                    Hashtable bindHints)
      throws NamingException {
        rebind (m_nameParser.parse(name), obj, attributes, bindHints);
      }

  /**
   * @see javax.naming.directory.DirContext#createSubcontext(String,Attributes)
   */
  public synchronized DirContext createSubcontext(Name name, Attributes attributes)
      throws NamingException {
	  // The server creates the subcontext and returns its namespace; the wrapper's path is a clone
	  // of this path with name appended.
	  checkValidName(name);
	PersistenceManagerObject namespace = m_pmProxy.createSubcontext(name, attributes);
  	Name newname = ((Name)m_fullPathName.clone()).addAll(name);
	Object ret = new PersistenceManagerImpl(newname, m_env, namespace);
	return ((DirContext) ret);
  }
  
  /**
   * @see javax.naming.directory.DirContext#createSubcontext(String,Attributes)
   */
  public DirContext createSubcontext ( String  name, Attributes  attributes )
  throws  NamingException
  {
    return createSubcontext (m_nameParser.parse(name), attributes);
  }

 /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
  */  
  public synchronized NamingEnumeration search(Name name, Attributes matchAttributes, String[]
				    attributesToReturn) throws NamingException{
    // Results get client class names and this context as loader, as in listBindings.
    Vector result = m_pmProxy.search(name, matchAttributes, attributesToReturn);
    for (int i = 0; i < result.size(); i++) {
      Object test = result.elementAt(i);
      if (test instanceof PersistenceSearchResultImpl) {
        PersistenceSearchResultImpl pair = (PersistenceSearchResultImpl) test;
        pair.setClassName(m_factory.getObjectInstanceClassName(pair.getObjectType()));
        pair.setObjectLoader(this);
      }
    }
      
   	return new PersistenceNamingEnumerationImpl(result);

  }
  
   /**
    * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
   */  
  public NamingEnumeration search(String name, Attributes matchAttributes, String[]
				   attributesToReturn) throws NamingException 
  {
    return search(m_nameParser.parse(name), matchAttributes, attributesToReturn);
  }

  /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
  */  
  public NamingEnumeration search(Name name, Attributes matchAttributes) throws NamingException {
      return search (name, matchAttributes, (String[])null);
  }
  
  /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
   */  
  public NamingEnumeration search(String name, Attributes matchAttributes) throws NamingException {
    return search (m_nameParser.parse(name), matchAttributes, (String[])null);
  }
  
  /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
   */  
  public NamingEnumeration search(String name, Attributes matchAttributes, 
                                  SearchControls searchControls) 
      throws NamingException {
        return search (m_nameParser.parse(name), matchAttributes, searchControls);
      }

  /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
  */  
  public synchronized NamingEnumeration search(Name name, Attributes matchAttributes, 
                                  SearchControls searchControls) 
      throws NamingException {
        // The same post-processing as the three-argument search, followed by optional sorting.
        Vector result = m_pmProxy.search3(name, matchAttributes, searchControls);
        for (int i = 0; i < result.size(); i++) {
          Object test = result.elementAt(i);
          if (test instanceof PersistenceSearchResultImpl) {
            PersistenceSearchResultImpl pair = (PersistenceSearchResultImpl) test;
            pair.setClassName(m_factory.getObjectInstanceClassName(pair.getObjectType()));
            pair.setObjectLoader(this);
          }
        }
        // Results are sorted only when the controls are BISearchControls with sorting switched on.
        // The comparator is given this context's error handler if it has none, and always this
        // context's locale.
        if ((searchControls instanceof oracle.dss.bicontext.BISearchControls) 
            && ((oracle.dss.bicontext.BISearchControls) searchControls).isSortingOn()) {
          oracle.dss.bicontext.BIComparator compare = ((oracle.dss.bicontext.BISearchControls)searchControls).getSortingComparator();
          if ((compare != null) && (compare.getErrorHandler() == null)) {     
            // just in case the user does not set error handler
            compare.setErrorHandler(getErrorHandler());
          }
          if (compare != null)
            compare.setLocale(getLocale());
          BISortUtils bu = new BISortUtils();
          result = bu.sortSearchResults(result, compare);
        }

       	return new PersistenceNamingEnumerationImpl(result, false);
      }
  
   /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
   */  
  public NamingEnumeration search(Name name, String filterFormat, 
                                  SearchControls controls)
      throws NamingException {
     // This passes null arguments to the four-argument filter search, which always throws 14098,
     // so filter-string searches are not supported.
     return search (name, filterFormat, null, controls);
      }
  
  /**
   * @see javax.naming.directory.DirContext#search(String,Attributes,String[])
  */  
  public NamingEnumeration search(String name, String filterFormat, 
                                  SearchControls controls)
      throws NamingException {
        return search (m_nameParser.parse(name), filterFormat, controls);
      }
  
    
  /**
   * @see javax.naming.directory.DirContext#search(String,String,Object[],SearchControls)
  */ 
  public NamingEnumeration search(Name name, String filterFormat, Object[]
								  filterArgs,
				    SearchControls controls)    
      throws NamingException {
        throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
      }
  
  
  public NamingEnumeration search(String name, String filterFormat, Object[]
								  filterArgs,
				    SearchControls controls) 
      throws NamingException {
        return search (m_nameParser.parse(name), filterFormat, filterArgs, controls);
      }
  
  
  /**
   * @see javax.naming.directory.DirContext#getSchema(String)
  */ 
  public DirContext getSchema(Name name) throws NamingException {
    throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
}
  
  public DirContext getSchema(String name) throws NamingException {
    throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
}
  
  
  /** @see javax.naming.directory.DirContext#getSchemaClassDefinition(String)
  */   
  public DirContext getSchemaClassDefinition(Name name)
      throws NamingException {
    throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
}
  
  public DirContext getSchemaClassDefinition(String name)
      throws NamingException {
    throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
}
  
  /**
   * Copies the named object into the destination context. The option must be 0 or 1.
   */   
  public synchronized void copy(Name sameLevelDest, DirContext destCtx,
                               Name newDest, int option) 
                                   throws NamingException {
	  // Preconditions, checked in order: a valid source name, a new name that is null or
	  // non-empty, a non-null destination, and an option of 0 or 1 (otherwise 14071).
	  checkValidName(sameLevelDest);
	  if (newDest != null && newDest.toString().equals(""))
		  throw new BIInvalidNameException(PersistenceCommonBundle.class,"14050", new Object[] {""}, getLocale(), null);
	  if (destCtx == null)
		  throw new BINotContextException(PersistenceCommonBundle.class,
				  	"14073", null, getLocale(), null);
	  if (option != 1 && option != 0)
      throw new BINamingException(PersistenceCommonBundle.class,
              "14071", null, getLocale(), null);
	  // Only destinations that are JboContainers, such as another PersistenceManagerImpl, are
	  // handled; any other DirContext is ignored without an error.
	  if (destCtx instanceof JboContainer)
	  {
		  PersistenceManagerObject dest = (PersistenceManagerObject)((JboContainer)destCtx).getComponentObject();
	      m_pmProxy.copy(sameLevelDest, dest, newDest, option);
	  }
  }
  
  /**
   * Copies the named object into the destination context.
   */ 
  public void copy(String sameLevelDest, DirContext destCtx, 
                   String newDest, int option)
      throws NamingException {
        copy (m_nameParser.parse(sameLevelDest), destCtx, 
              m_nameParser.parse(newDest), option);
      }

  /***
   * Moves the named object into the destination context.
   */
  public synchronized void move(Name sameLevelDest, DirContext destCtx)
      throws NamingException {
	  // Same checks as copy, except for the new-name and option checks. A non-JboContainer
	  // destination is ignored without an error.
	  checkValidName(sameLevelDest);
	  if (destCtx == null)
		  throw new BINotContextException(PersistenceCommonBundle.class,
				  	"14073", null, getLocale(), null);    
	if (destCtx instanceof JboContainer)
	{
		PersistenceManagerObject dest = (PersistenceManagerObject)((JboContainer)destCtx).getComponentObject();
	    m_pmProxy.move(sameLevelDest, dest);
	}
  }

  /***
   * Moves the named object into the destination context.
   */
  public void move(String name, DirContext context) throws NamingException {
    move(m_nameParser.parse(name), context);
  }
  
  /**
   * Not supported operation.
   */ 
  public void link(Name newName, DirContext linkCtx) throws NamingException {
    throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
		   		"14098",
		   		null, getLocale(), null);
  
  }
 
  public void link(String newName, DirContext linkCtx) throws NamingException {
    throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
		   		"14098",
		   		null, getLocale(), null);
}
  

  public Acl getAcl() throws NamingException {
    // Returns m_aclProxy when it is set, and otherwise asks the proxy for the ACL on each call.
    if (m_aclProxy == null)
      return m_pmProxy.getAcl();
    return m_aclProxy;
  }
  
  public void refresh() throws NamingException {
      // Does nothing once close has cleared the proxy.
      if (m_pmProxy != null)
          m_pmProxy.refreshContext();
  }

  /**
   * Looks up the named object and recreates a Persistable from its state agent.
   */
  public synchronized Object lookup(Name name, Persistable newInstanceOfPersistable, Hashtable lookupHints) throws NamingException
  {
    // Start time for the trace message written before returning.
    long start = System.currentTimeMillis();
	  checkNullName(name);
    if (name.toString() == "")
      return (Context) new PersistenceManagerImpl(name, m_env, m_pmProxy);
    
    // The hints are cloned so that keys added below do not reach the caller's table.
    Hashtable env = null;
    if (lookupHints != null)
      env = (Hashtable) lookupHints.clone();
    if (env == null)
      env = new Hashtable();
    // The error handler and locale are supplied only when the hints do not already carry them, so
    // caller hints take precedence.
    if (!env.containsKey("persistence_errorhandler") && m_env != null)
      env.put("persistence_errorhandler", (Object)getErrorHandler());
    if (!env.containsKey("persistence_locale")) {
      LocaleHelper lh = (LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
      if (lh != null)
        env.put("persistence_locale", (Object)lh.getLocale());
    }
    PSRUtilities.mergeToEnvironment (env, m_env);
      
    Object result = null;

    // some objects in env that need to be resolved from JboContainer
    Hashtable originals = resolveEnvironment(env);

    try 
    {
      // hand the session's parser to the XML reader of this thread
      BISession session = (BISession)m_env.get("session");
      if (session != null)
      {
        DOMParser dp = session.getParser();
        if ((dp != null) && (oracle.dss.util.xml.XMLObjectReader.s_tls != null))
        {
          oracle.dss.util.xml.XMLObjectReader.s_tls.set(dp);
        }
      }

      // The proxy gets the environment with JboContainer values replaced by their component
      // objects; the originals are put back right after the call.
      result = m_pmProxy.lookup(name, env);
    
      // set back JboContainer objects in env 
      resolveEnvironmentBack(env, originals);
      if (result instanceof PersistenceManagerObject)
      {
        PersistenceManagerObject namespace = (PersistenceManagerObject) result;
        Name newname = ((Name)m_fullPathName.clone()).addAll(name);
        result = new PersistenceManagerImpl(newname, m_env, namespace);
      }
      else if (result instanceof StateAgent)
      {
        StateAgent sa = (StateAgent) result;
        StateHandler handler = m_registry.lookup(sa.getPersistableAttributes().getObjectType());

        if (handler == null) {
          if (m_defHandler == null) {
            m_defHandler = new DefaultStateHandler(getErrorHandler());
            ((DefaultStateHandler)m_defHandler).setLocale(getLocale());
          }
          handler = m_defHandler;
        }
        try {
//   retrieve a Persistable object from StateAgent
          sa.setPersistable(newInstanceOfPersistable);
          result = handler.recreatePersistableFromStateAgent(m_registry, sa,
                                                              m_manager, m_factory,
                                                              env, true);
        } catch (NamingException ne) {
          throw ne;
        } catch (Exception e) {
          throw new BINamingException(PersistenceCommonBundle.class,
				      "14065",
				      new Object[]{e.getLocalizedMessage()},
				      getLocale(), e);
             
        }
      
      }
      long end = System.currentTimeMillis();
  	  getErrorHandler().trace("[" + name + "] " + (end - start) + "ms ", this.getClass().getName(), "lookup");
      // The thread-local parser is cleared in the finally block below even when the trace or the
      // return completes normally.
      return result;
    } finally 
    {
      if (oracle.dss.util.xml.XMLObjectReader.s_tls != null)
      { 
        oracle.dss.util.xml.XMLObjectReader.s_tls.set(null);
      }
    }
  }

  public Object lookup(String name, Persistable newInstanceOfPersistable) throws NamingException{
    return lookup(m_nameParser.parse(name), newInstanceOfPersistable);
  }

  /**
   * @see javax.naming.Context#lookup(String)
  * @param name the name of the object to look for (absolute version)
   * @param newInstanceOfPersistable a Persistable instance handed to the state agent
  */  
  public Object lookup(Name name, Persistable newInstanceOfPersistable)
  throws NamingException {
    return lookup(name, newInstanceOfPersistable, null);
  }
  
  /**
   * @see javax.naming.Context#lookup(String)
  * @param name the name of the object to look for (absolute version)
   * @param newInstanceOfPersistable a Persistable instance handed to the state agent
   * @param lookupHints Lookup hints provided by the caller
  */  
  public Object lookup(String name, Persistable newInstanceOfPersistable,
		       Hashtable lookupHints)
  throws NamingException {
    return lookup(m_nameParser.parse(name), newInstanceOfPersistable, lookupHints);
  }
  
  // this is a special lookup to get access to object definition
  public synchronized Object lookupDefinition(Name name) throws NamingException
  {
    checkValidName(name);
    // Only a StateAgent is returned; any other result, including a namespace, gives null.
    Object result = m_pmProxy.lookupDefinition(name);
    if (result instanceof StateAgent)
      return result;
    return null; // for safety
  }

  public Object lookupDefinition(String name) throws NamingException{
    return lookupDefinition(m_nameParser.parse(name));
  }
  
  /**
   * @see PersistenceManager#getObject(String)
   */
  public synchronized Object getObject(String classType) throws NamingException {
    // The server result is converted the same way as a lookup, but with this context's own
    // environment rather than a merged hints table.
    return handleResultObject(m_pmProxy.getObject(classType));
  }

  /**
   * @see PersistenceManager#getObjectDefinition(String)
   */
  public synchronized Object getObjectDefinition(String classType) throws NamingException {
    return m_pmProxy.getObjectDefinition(classType);
  }

  public synchronized boolean exportSubcontext(Attributes attributes, String fullPathName)
  {
    return m_pmProxy.exportSubcontext (attributes, fullPathName);
  }

  public synchronized boolean importSubcontext(String name)
  {
    return m_pmProxy.importSubcontext(name);
  }
  
  /**
   * The locale comes from the shared LocaleHelper when one exists, and otherwise from the JVM
   * default.
   */
  public Locale getLocale () {
    LocaleHelper lh = (LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
    if (lh != null) {
      return lh.getLocale();
    } else {
      return Locale.getDefault();
    }
  }

  public synchronized void setLocale (Locale locale) {
    // A null locale means the JVM default. The new locale is pushed to the default handler, the
    // default factory and the proxy, and then recorded in the shared LocaleHelper, which is
    // created on first use.
    if (locale == null)
      locale = Locale.getDefault();
      
    // should reset resource bundle immediately
    if (m_defHandler != null && m_defHandler instanceof DefaultStateHandler) {
      ((DefaultStateHandler)m_defHandler).setLocale(locale);
    }
    if (m_factory != null && m_factory instanceof DefaultObjectFactory) {
      ((DefaultObjectFactory)m_factory).setLocale(locale);
    }
    m_pmProxy.setLocale(locale);
    LocaleHelper lh = (LocaleHelper)PSRUtilities.getFromGlobalEnv(m_env, "locale_helper");
    if (lh == null) {
      PSRUtilities.putInGlobalEnv(m_env, "locale_helper",
        new LocaleHelper("oracle.dss.persistence.resource.PersistenceClientBundle", locale));
    } else lh.setLocale(locale);
  }
  
  synchronized public NamingEnumeration listDependents(String dependsOf) throws NamingException
  {
    return listDependents (m_nameParser.parse(dependsOf));
  }
  
  synchronized public NamingEnumeration listDependents (Name dependsOf) throws NamingException
  {
    // Folder entries are named as DirContext; other entries get a class name from the local
    // factory, which getObjectFactory(false) creates if none is set.
    Vector vector = m_pmProxy.listDependents (dependsOf);
    for (int i = 0; i < vector.size(); i++)
    {
      Object test = vector.elementAt(i);
      if (test instanceof PersistenceNameClassPairImpl) {
        PersistenceNameClassPairImpl pair = (PersistenceNameClassPairImpl) test;
        if (pair.getObjectType().equals("Folder"))
          pair.setClassName("javax.naming.directory.DirContext");
        else
          pair.setClassName(getObjectFactory(false).getObjectInstanceClassName(pair.getObjectType()));
      }
    }
    return new PersistenceNamingEnumerationImpl(vector);
  }

  // association
  public void associate (String host,
                         String [] dependsUpon,
                         Attribute [] reference)  throws NamingException {
    // An empty or null dependency list is rejected with 14074 before any name is parsed.
    if (dependsUpon == null || dependsUpon.length <= 0)
      throw new BINamingException(PersistenceCommonBundle.class, "14074", null, getLocale(), null);
    Name [] namedependsUpon = new Name[dependsUpon.length];
    for (int i = 0; i < dependsUpon.length; i++) {
      namedependsUpon [i] = m_nameParser.parse(dependsUpon[i]);
    }     
    // Each String is parsed before the Name form, which performs the full validation.
    associate (m_nameParser.parse(host), namedependsUpon, reference);
      
  }
  public void associate (Name host, Name dependsUpon,
                         Attribute reference) throws NamingException {
    // The single pair is wrapped into one-element arrays so the array form does all checks.
    Name [] names = {dependsUpon};
    Attribute [] values = {reference};
    associate (host, names, values);
  }
  public void associate (String host, String dependsUpon, Attribute reference)  throws NamingException {
    String [] s = {dependsUpon};
    Attribute [] values = {reference};
    associate (host, s, values);
  }
  public synchronized void associate (Name host,
                         Name [] dependsUpon,
                         Attribute [] reference) throws NamingException {
    checkValidName(host);

    // dependsUpon and reference are matched by index, so both must be non-empty (14074, 14075) and
    // the same length (14076). For example, two dependencies need exactly two reference
    // attributes.
    if (dependsUpon == null || dependsUpon.length == 0)
      throw new BINamingException(PersistenceCommonBundle.class, "14074", null, getLocale(), null);
      
    if (reference == null || reference.length == 0)
      throw new BINamingException(PersistenceCommonBundle.class, "14075", null, getLocale(), null);
      
    if (reference.length != dependsUpon.length)
      throw new BINamingException(PersistenceCommonBundle.class, "14076", null, getLocale(), null);
    // Every dependency name must be non-null and non-blank before the server is called.
    for (int i = 0; i < dependsUpon.length; i++) {
  	  checkValidName(dependsUpon[i]);
  	}
    m_pmProxy.associate (host, dependsUpon, reference);
  }

  public void dissociate (String host,
                          Attribute reference) throws NamingException
  {
    dissociate (host, new Attribute[] {reference});
  }

  public void dissociate (Name host, Attribute reference) throws NamingException {
    dissociate (host, new Attribute[] {reference});
  }
  
  public void dissociate (String host, Attribute [] reference) throws NamingException {
    dissociate (m_nameParser.parse(host), reference);
  }
  
  public synchronized void dissociate (Name host, Attribute [] reference) throws NamingException {
    checkValidName(host);
    // At least one reference attribute is required; otherwise 14075.
    if (reference == null || reference.length == 0)
      throw new BINamingException(PersistenceCommonBundle.class, "14075", null, getLocale(), null);
    m_pmProxy.dissociate (host, reference);
  }
  
    public Vector listAssociates (String host,
                                                       String [] dependsUpon,
                                                       Attribute reference) throws NamingException {
      // Only the host is parsed; dependsUpon is passed to the server as strings.
      return listAssociates (m_nameParser.parse(host), dependsUpon, reference);
  }
    public synchronized Vector listAssociates (Name host,
                                                       String [] dependsUpon,
                                                       Attribute reference) throws NamingException {
    checkValidName(host);
    return m_pmProxy.listAssociates(host, dependsUpon, reference);
  }
    
    public Vector listReferringAssociates (String host,
                                                       String [] dependsUpon,
                                                       Attribute reference) throws NamingException {
      return listReferringAssociates (m_nameParser.parse(host), dependsUpon, reference);      
    }
    public synchronized Vector listReferringAssociates (Name host,
                                                       String [] dependsUpon,
                                                       Attribute reference) throws NamingException {
    checkValidName(host);
    return m_pmProxy.listReferringAssociates(host, dependsUpon, reference);
  }

  public Object getAssociateObject (String host, Attribute reference) throws NamingException
  {
    return getAssociateObject (m_nameParser.parse(host), reference);
  }
    public synchronized Object getAssociateObject (Name host,
                                         Attribute reference) throws NamingException {
    checkValidName(host);
    // A null reference is rejected; the server result goes through handleResultObject, like
    // getObject.
    if (reference == null)
      throw new BINamingException(PersistenceCommonBundle.class, "14075", null, getLocale(), null);
    return handleResultObject(m_pmProxy.getAssociateObject(host, reference));
  }

  // configuration and transfer
    public synchronized void addPersistenceManagerListener (PersistenceManagerListener listener) throws NamingException {
      // Listener, export, import and transfer calls are allowed only in local mode (a "session"
      // entry in the environment); otherwise they throw 14098.
      if (isLocalMode())
        m_pmProxy.addPersistenceManagerListener(listener);
      else
      throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }
    public synchronized void removePersistenceManagerListener (PersistenceManagerListener listener) throws NamingException {
      if (isLocalMode())
        m_pmProxy.removePersistenceManagerListener(listener);
      else
    	  throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }

    public synchronized boolean exportContext (String fullPathName,
                                          TransferControl transferControl) throws NamingException {
      // Both exportContext and exportSubcontext with a TransferControl end in the same
      // exportSubcontext2 call.
      if (isLocalMode())
        return m_pmProxy.exportSubcontext2(fullPathName, transferControl);
      else
    	  throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }
    
    public synchronized boolean importContext (String fullPathName,
                                         TransferControl transferControl) throws NamingException {
      if (isLocalMode())
        return m_pmProxy.importSubcontext2(fullPathName, transferControl);
      else
    	  throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }
    
    public synchronized boolean transferContext(PersistenceManager srcPeristenceManager,
                                                TransferControl transferControl) throws NamingException {
      if (isLocalMode()) {
      	boolean ret=false;
        // The source must be a JboContainer so its PersistenceManagerObject can be passed along;
        // any other source returns false without calling the server.
        if(srcPeristenceManager instanceof JboContainer) {
          ret = m_pmProxy.transferSubcontext2(((PersistenceManagerObject)((JboContainer)srcPeristenceManager).getComponentObject()), transferControl);
        }
        return ret;
      }
      else
    	  throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }

    public synchronized boolean exportSubcontext (String fullPathName,
                                          TransferControl transferControl) throws NamingException {
      if (isLocalMode())
        return m_pmProxy.exportSubcontext2(fullPathName, transferControl);
      else
    	  throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }
    
    public synchronized boolean importSubcontext (String fullPathName,
                                         TransferControl transferControl) throws NamingException {
      if (isLocalMode())
        return m_pmProxy.importSubcontext2(fullPathName, transferControl);
      else
    	  throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }

    public synchronized boolean transferSubcontext(PersistenceManager srcPeristenceManager,
                                                   TransferControl transferControl) throws NamingException {
      if (isLocalMode()) {
    	  boolean ret=false;  
		if(srcPeristenceManager instanceof JboContainer) {
    	  	ret = m_pmProxy.transferSubcontext2(((PersistenceManagerObject)((JboContainer)srcPeristenceManager).getComponentObject()), transferControl);
		}
		return ret;
      }
      else
        throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
     		   		                                "14098",
     		   		                                null, getLocale(), null);
    }
      
      // Privilege
      
      public synchronized boolean addEntries (Name host, Vector entries, boolean recursively, boolean dissociate) throws NamingException {
    	// ACL calls only reject a null host; an empty name is passed through to the server.
    	checkNullName(host);
    	return m_pmProxy.addEntries(host, entries, recursively, dissociate);
      }
      public boolean addEntries (String host, Vector entries, boolean recursively, boolean dissociate) throws NamingException {
    	  return addEntries (m_nameParser.parse(host), entries, recursively, dissociate);
      }
      
      public synchronized boolean removeEntries (Name host, Vector entries, boolean recursively, boolean dissociate) throws NamingException {
    	  checkNullName(host);
    	  return m_pmProxy.removeEntries(host, entries, recursively, dissociate);
      }
      public boolean removeEntries (String host, Vector entries, boolean recursively, boolean dissociate) throws NamingException {
      	return removeEntries (m_nameParser.parse(host), entries, recursively, dissociate);
      }
      
      public synchronized Vector entries (Name host) throws NamingException {
    	  checkNullName(host);
    	  return m_pmProxy.entries(host);
      }
      public Vector entries (String host) throws NamingException {
        return entries (m_nameParser.parse(host));
      }

      public synchronized Vector getAllUsers() throws NamingException {
        return m_pmProxy.getAllUsers();
      }

      public synchronized Privilege getUserPrivilege (Name host, User user) throws NamingException {
    	  checkNullName(host);
    	  return m_pmProxy.getUserPrivilege(host, user);
      }
      public Privilege getUserPrivilege (String host, User user) throws NamingException {
        return getUserPrivilege (m_nameParser.parse(host), user);
      }
      public Privilege getPrivilege (Name host) throws NamingException {
    	  checkNullName(host);
    	  // Uses the session's current user, so this requires a "session" entry in the
    	  // environment.
    	  return getUserPrivilege(host, ((BISession)m_env.get("session")).getBIUser());
      }
      public Privilege getPrivilege (String host) throws NamingException {
        return getPrivilege (m_nameParser.parse(host));
      }

      public boolean checkUserPrivilege (Name host, User user, Privilege priv) throws NamingException
      {
    	  checkNullName(host);
    	  return m_pmProxy.checkUserPrivilege(host, user, priv);
      }
      public boolean checkUserPrivilege (String host, User user, Privilege priv) throws NamingException {
        return checkUserPrivilege (m_nameParser.parse(host), user, priv);
      }
      
      // convenience method overloads
      public boolean addEntry (Name host, User user, Privilege priv) throws NamingException {
        // The short forms default to recursively = false and dissociate = true.
        return addEntry (host, user, priv, false, true);
      }
      public boolean addEntry (String host, User user, Privilege priv) throws NamingException
      {
        return addEntry (m_nameParser.parse(host), user, priv);
      }
      
      public boolean addEntry (Name host, User user, Privilege priv, boolean recursively, boolean dissociate) throws NamingException {
    	  checkNullName(host);
    	  // A null user or privilege returns false without a server call; otherwise one entry is
    	  // sent through addEntries.
    	  if (user != null && priv != null) {
    		  Vector entries = new Vector(1);
    		  AclEntryImpl entry = new AclEntryImpl(user, priv);
    		  entries.addElement(entry);
    		  return m_pmProxy.addEntries(host, entries, recursively, dissociate);
    	  }
    	  else return false;
      }
      public boolean addEntry (String host, User user, Privilege priv, boolean recursively, boolean dissociate) throws NamingException {
        return addEntry (m_nameParser.parse(host), user, priv, recursively, dissociate);
      }
      
      public boolean removeEntry (Name host, User user, boolean recursively, boolean dissociate) throws NamingException {
    	  checkNullName(host);
    	  if (user != null) {
    		  Vector entries = new Vector(1);
    		  // The removal entry is built for the user with FULL_CONTROL as its privilege,
    		  // whatever privilege the user actually holds.
    		  AclEntryImpl entry = new AclEntryImpl(user, Privilege.FULL_CONTROL);
    		  entries.addElement(entry);
    		  return m_pmProxy.removeEntries(host, entries, recursively, dissociate);
    	  }
    	  else return false;
      }
      public boolean removeEntry (String host, User user, boolean recursively, boolean dissociate) throws NamingException
      {
        return removeEntry (m_nameParser.parse(host), user, recursively, dissociate);
      }

      public boolean removeEntry (Name host, User user) throws NamingException
      {
        return removeEntry (host, user, false, true);
      }

      public boolean removeEntry (String host, User user) throws NamingException
      {
        return removeEntry (m_nameParser.parse(host), user);
      }
      
      public boolean setEntries (Name host, Vector entries, boolean recursively, boolean dissociate) throws NamingException {
    	  checkNullName(host);
    	  return m_pmProxy.setEntries (host, entries, recursively, dissociate);
      }
      public boolean setEntries (String host, Vector entries, boolean recursively, boolean dissociate) throws NamingException {
        return setEntries (m_nameParser.parse(host), entries, recursively, dissociate);
      }
      
   // internal helpers
    
  private boolean isLocalMode()
  {
    // "Local mode" means only that a non-null "session" entry exists in the environment.
    BISession session = (BISession)m_env.get("session");
    if (session != null)
      return true;
    return false;
  }
  private Object handleResultObject (Object result) throws NamingException {
    // A namespace result becomes a context whose path is this path plus one empty component.
    if (result instanceof PersistenceManagerObject)
    {
      PersistenceManagerObject namespace = (PersistenceManagerObject) result;
      Name newname = ((Name)m_fullPathName.clone()).add("");
      Object ret = new PersistenceManagerImpl(newname, m_env, namespace);
      result = ret;
    }
    else if (result instanceof StateAgent)
    {
      StateAgent sa = (StateAgent) result;
      // Handler selection and error wrapping match lookup, but the handler receives m_env itself
      // rather than a merged copy.
      StateHandler handler = m_registry.lookup(sa.getPersistableAttributes().getObjectType());
      if (handler == null) {
        if (m_defHandler == null) {
          m_defHandler = new DefaultStateHandler(getErrorHandler());
          ((DefaultStateHandler)m_defHandler).setLocale(getLocale());
        }
        handler = m_defHandler;
      }
      Persistable po = null;
      try {
//   retrieve a Persistable object from StateAgent
        result = handler.recreatePersistableFromStateAgent(m_registry, sa,
                                                            m_manager, m_factory,
                                                            m_env, true);
      } catch (NamingException ne) {
        throw ne;
      } catch (Exception e) {
        throw new BINamingException(PersistenceCommonBundle.class,
				    "14065",
				    new Object[]{e.getLocalizedMessage()},
				    getLocale(), e);
             
      }
    }
    return result;
  }
  /**
   * @return The HandlerRegistry that this namespace use.
  */  
  HandlerRegistry getHandlerRegistry(boolean onlyAddrOnly) {
    // true gives the forwarding proxy, whose lookup returns null; false gives the local registry
    // that bind and lookup use.
    if (onlyAddrOnly)
      return m_registryProxy;
    return m_registry;
  }  
    
  void registerObjectFactory(ObjectFactory factory, boolean togetherWithConnection) {
    // true registers the factory with the server; false replaces the local factory and its
    // environment entry, so contexts created from m_env afterwards use it.
    if (togetherWithConnection) {
      m_pmProxy.bindFactory(factory);
    } else {
      m_factory = factory;
      m_env.put("CSObjectFactory", m_factory);
    }
  }
    
  ObjectFactory getObjectFactory(boolean onlyAddrOnly) {
  	
    // true gives the forwarding factory proxy. Otherwise a default factory is created on first
    // need and published in the environment.
    if (onlyAddrOnly)
      return m_factoryProxy;
    
    // instantiate the default ObjectFactory
    if (m_factory == null) {
      m_factory = new DefaultObjectFactory(getErrorHandler());
      m_env.put("CSObjectFactory", m_factory);
    }
    return m_factory;
  }

// internal tool functions    
    private void checkNullName (Name name) throws NamingException {
    	// Both checks use bundle key 14050; checkValidName also trims, so a name whose string form
    	// is only spaces is rejected.
    	if (name == null)
    		throw new BIInvalidNameException(PersistenceCommonBundle.class,
    				"14050", null, getLocale(), null);     		  
    }
    private void checkValidName (Name name) throws NamingException {
    	checkNullName(name);
    	if (name.toString().trim().equals(""))
    		throw new BIInvalidNameException(PersistenceCommonBundle.class,
    				"14050", new Object[] {""}, getLocale(), null);
    }
    protected Name getPathName() {
      return m_fullPathName;
    }
    
  // Internal methods for m_registry
  class RegistryProxy implements HandlerRegistry {
    public RegistryProxy () {
    }
    
    /**
     * bind, unbind and list go to the server's handler table; they do not touch the local
     * registry.
     */
    public void bind(String handlerKey, StateHandler handler) {
      m_pmProxy.bindHandler(handlerKey, handler);
      return;     
    }

    public void unbind(String handlerKey) {
      m_pmProxy.unbindHandler(handlerKey);
      return;
    }
    
    public StateHandler lookup(String handlerKey) {
      // Always returns null, so handlers can be registered remotely through this proxy but not
      // resolved through it.
      return null;
    }
    
    public String[] list() {
      return m_pmProxy.listHandler();
    }
  }

//Internal methods for m_factory
  
  class FactoryProxy implements oracle.dss.bicontext.ObjectFactory {
    public FactoryProxy () {
    }
  
    public oracle.dss.util.persistence.Persistable getObjectInstance(StateObject sobj, 
                                                                 Hashtable environment) 
        throws Exception
    {
    	// Objects cannot be created through the proxy; the other methods forward type-to-class
    	// mappings and dump to the server.
    	throw new BIOperationNotSupportedException(PersistenceCommonBundle.class,
                 "14098",
                 null, getLocale(), null);
    }
      
      public String getObjectInstanceClassName(String objectType) {
          return m_pmProxy.getObjectInstanceClassName(objectType);
      }
      
      public void setObjectInstanceClassName(String objectType, String className) {
          m_pmProxy.setObjectInstanceClassName(objectType, className);
      }
      
      public String getObjectDefName(String objectType) {
          return m_pmProxy.getObjectDefName(objectType);
      }
      
      public void setObjectDefName(String objectType, String defClass) {
          m_pmProxy.setObjectDefName(objectType, defClass);
      }
      
      public void dump() {
          m_pmProxy.dump();
      }
  }

  /**
   * Not supported operation.
   */
  public String getNameInNamespace() 
  {
    // No namespace name is reported; callers get null.
    return null;
  }

   /**
   * Replaces JboContainer values in the environment with their component
   * objects and returns the original values.
  */  
  private Hashtable resolveEnvironment (Hashtable env) {

  	if (env != null) {
  		Hashtable originals = new Hashtable();
	  	// Only values are replaced, with no keys added or removed, so the Hashtable enumeration
	  	// stays valid during the loop. Each replaced original is recorded under its key for
	  	// resolveEnvironmentBack.
	  	for (Enumeration e = env.keys(); e.hasMoreElements(); ) {
  		  Object key = e.nextElement();
  		  Object obj = env.get(key);
  		  if (obj instanceof JboContainer) {
  		  	env.put(key, ((JboContainer)obj).getComponentObject());
  		  	originals.put(key, obj);
  		  }
  		}
  		return (originals);
  	}
  	// A null environment gives null originals, which resolveEnvironmentBack treats as nothing to
  	// restore.
  	return null;
  }

   /**
   * Puts the original values back into the environment.
  */  
  private void resolveEnvironmentBack (Hashtable env, Hashtable originals) {

  	// Every recorded original is put back under its key, which undoes resolveEnvironment; null
  	// arguments do nothing.
  	if (env != null && originals != null) {
  		for (Enumeration e = originals.keys(); e.hasMoreElements(); ) {
   			Object key = e.nextElement();
			env.put(key, originals.get(key));
  		}
  	}
  }
  
	/**
	* Get feature
	* @param feature the feature name 
	*/
	public boolean getFeature(String feature)
	{
		// The feature query goes to the proxy as it is.
		return this.m_pmProxy.getFeature(feature);
	}

    public NamingEnumeration listNamedChildren(String name) throws NamingException{
        return listNamedChildren(m_nameParser.parse(name));
    }

    synchronized public NamingEnumeration listNamedChildren(Name name) throws NamingException{
        // Same class-name assignment as listDependents: Folder entries become DirContext, and the
        // others are resolved by the local factory.
        Vector vector = m_pmProxy.listNamedChildren(name);
        for (int i = 0; i < vector.size(); i++) {
          Object test = vector.elementAt(i);
          if (test instanceof PersistenceNameClassPairImpl) {
            PersistenceNameClassPairImpl pair = (PersistenceNameClassPairImpl) test;
            if (pair.getObjectType().equals("Folder"))
              pair.setClassName("javax.naming.directory.DirContext");
            else
              pair.setClassName(getObjectFactory(false).getObjectInstanceClassName(pair.getObjectType()));
          }
        }
        return new PersistenceNamingEnumerationImpl(vector);
    }
}
