package oracle.dss.persistence.persistencemanager.client;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;

import oracle.dss.appmodule.client.JboContainer;
import oracle.dss.bicontext.Acl;
import oracle.dss.bicontext.BIInvalidNameException;
import oracle.dss.bicontext.BINoInitialContextException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.Persistable;

/**
 * <b>INTERNAL USE ONLY</b> Business Intelligence API for Java initial context.
 */
public class InitialPersistenceManager extends InitialDirContext
      implements PersistenceManager, ErrorHandlerCallback, JboContainer {

  /**
   * <b>INTERNAL USE ONLY</b> Create a new InitialPersistenceManager.
   * @exception NamingException if a naming exception is encountered
   */
  public InitialPersistenceManager() throws NamingException
  {
    // With no table, the factory must come from system properties or resource files. Without one,
    // getDefaultInitCtx throws NoInitialContextException, so every delegating method below fails.
    super();
  }

  /**
   * <b>INTERNAL USE ONLY</b> Create a new InitialPersistenceManager
   * using a specific environment.
   * @param environment the environment properties
   * @exception NamingException if a naming exception is encountered
   */
  public InitialPersistenceManager(Hashtable environment) throws NamingException
  {
    // The table is read right after super accepts it, so a null table throws NullPointerException
    // here even though the base class allows it.
    super(environment);
    // The test looks only at the table passed in, not at system properties or resource files.
    // addToEnvironment on an InitialContext is forwarded to the default context. When no factory
    // was configured elsewhere, that default context is therefore created here, through
    // InitPersistenceManagerFactory, during construction. A table with neither "session" nor
    // "existConnection" then fails the constructor instead of the first call.
    if (environment.get(Context.INITIAL_CONTEXT_FACTORY) == null) {
      addToEnvironment(Context.INITIAL_CONTEXT_FACTORY, "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");
    }
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the intitial context in accordance
   * with JNDI conventions.
   * If the context is named as a URL, resolve using the naming interface
   * registry; otherwise, return the context obtained from the default
   * initial context.
   * @param name the name of the context to retrieve
   * @return the context
   * @exception NamingException if a naming exception is encountered
   */
  protected Context getURLOrDefaultInitCtx(String name) throws NamingException
  {
    // A null name is rejected here with 14050 before it reaches JNDI resolution.
    if (name == null) {
      throw new BIInvalidNameException(PersistenceCommonBundle.class, "14050", null);
    }
    // A name with a URL scheme goes to the context registered for that scheme. Any other name goes
    // to the default context.
    return super.getURLOrDefaultInitCtx(name);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the intitial context in accordance
   * with JNDI conventions.
   * If the context is named as a URL, resolve using the naming interface
   * registry; otherwise, return the context obtained from the default
   * initial context.
   * @param name the name of the context to retrieve
   * @return the context
   * @exception NamingException if a naming exception is encountered
   */
  protected Context getURLOrDefaultInitCtx(Name name) throws NamingException
  {
    // This overload follows the same rule as the String form: null gives 14050, and otherwise the
    // scheme decides the target context.
    if (name == null) {
      throw new BIInvalidNameException(PersistenceCommonBundle.class, "14050", null);
    }
    return super.getURLOrDefaultInitCtx(name);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the intitial PersistenceManager
   * defined by this instance of InitialPersistenceManager.
   * If the persistence manager is named as a URL, resolve using the naming
   * interface registry; otherwise, return the PersistenceManager obtained
   * from the default initial context.
   * @param name the name of the PersistenceManager to retrieve
   * @return the PersistentManager
   * @exception NamingException if a naming exception is encountered
   */
  protected PersistenceManager getURLOrDefaultInitSACtx(Name name) 
    throws NamingException
  {
    if (name == null) {
      throw new BIInvalidNameException(PersistenceCommonBundle.class, "14050", null);
    }
    Context ctx = getURLOrDefaultInitCtx(name);
    // A context found through a URL scheme need not be a PersistenceManager. Such a context is
    // rejected with 14053 rather than returned, so callers can cast without checking.
    if (!(ctx instanceof PersistenceManager)) {
      throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null);
    }
    return (PersistenceManager) ctx;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the intitial PersistenceManager
   * defined by this instance of InitialPersistenceManager.
   * If the persistence manager is named as a URL, resolve using the naming
   * interface registry; otherwise, return the PersistenceManager obtained
   * from the default initial context.
   * @param name the name of the PersistenceManager to retrieve
   * @return the PersistentManager
   * @exception NamingException if a naming exception is encountered
   */
  protected PersistenceManager getURLOrDefaultInitSACtx(String name)
    throws NamingException
  {
    if (name == null) {
      throw new BIInvalidNameException(PersistenceCommonBundle.class, "14050", null);
    }
    Context ctx = getURLOrDefaultInitCtx(name);
    // This overload applies the same check as the Name form, so both overloads fail the same way
    // for a foreign context.
    if (!(ctx instanceof PersistenceManager)) {
      throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null);
    }
    return (PersistenceManager) ctx;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the default intitial PersistenceManager
   * defined by this instance of InitialPersistenceManager.
   * @return the PersistentManager
   * @exception NamingException if a naming exception is encountered
   */
  protected PersistenceManager getDefaultInitSACtx() throws NamingException {
    // Every delegating method in this class goes through here, so the default context is fetched
    // again on each call. It must be a PersistenceManager, or the call fails with 14053 even when
    // the base class resolved a context.
    Context ctx = getDefaultInitCtx();
    if (!(ctx instanceof PersistenceManager)) {
      throw new BINoInitialContextException(PersistenceCommonBundle.class, "14053", null);
    }
    return (PersistenceManager) ctx;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Refresh the underlying persistence manager.
   * @exception NamingException if a naming exception is encountered
   */
  public void refresh() throws NamingException {
    // Only the default manager is refreshed, never a URL-scheme context reached through the
    // name-routed methods.
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.refresh();
  }

  /**
   * <b>INTERNAL USE ONLY</b> Look up an object with a name.
   * @param name the object name
   * @param persProps the persistable to look up into
   * @return the looked up object
   * @throws NamingException when the lookup method invoked on the default
   * persistence manager fails.
   */
  public Object lookup(String name, Persistable persProps) throws NamingException {
    // Lookups always go to the default manager, even when the name carries a URL scheme. Only
    // copy, move, link, bind and rebind route by name.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.lookup(name, persProps);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve an object with a name.
   * @param name the object name
   * @param persProps the persistable to look up into
   * @return the looked up object
   * @throws NamingException when the lookup method invoked on the default
   * persistence manager fails.
   */
  public Object lookup(Name name, Persistable persProps) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.lookup(name, persProps);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve an object with a name.
   * @param name the object name
   * @param persProps the persistable to look up into
   * @param env the environment properties
   * @return the looked up object
   * @throws NamingException when the lookup method invoked on the default
   *  persistence manager fails.
   */
  public Object lookup(String name, Persistable persProps, Hashtable env)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.lookup(name, persProps, env);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Looks up and returns the object attached to the given name.
   * @param name the name of the object to look up
   * @param persProps the persistable to look up into
   * @param env the environment properties
   * @return the object with the specified name in this context
   * @throws NamingException if a naming exception is encountered
   * @see #lookup(Name)
   * @see #bind(Name, Object)
   * @see #unbind(Name)
   */
  public Object lookup(Name name, Persistable persProps, Hashtable env)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.lookup(name, persProps, env);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Looks up and returns the definition object attached to the given name.
   * @param name the name of the object to look up.
   * @return the definition object with the specified name in this context
   * @throws NamingException if a naming exception is encountered
   * @see #lookup(Name)
   * @see #bind(Name, Object)
   * @see #unbind(Name)
   */
  public Object lookupDefinition(Name name) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.lookupDefinition(name);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Looks up and returns the definition object attached to the given name.
   * @param name the name of the object to look up.
   * @return the definition object with the specified name in this context
   * @throws NamingException if a naming exception is encountered
   * @see #lookup(Name)
   * @see #bind(Name, Object)
   * @see #unbind(Name)
   */
  public Object lookupDefinition(String name) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.lookupDefinition(name);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get the PersistenceManager ACL.
   * @return the PersistenceManager ACL
   * @throws NamingException when the getAcl method invoked on the default
   *  persistence manager fails.
   */
  public Acl getAcl() throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getAcl();
  }

  /**
   * <b>INTERNAL USE ONLY</b> Gets the MDI object recorded under name.
   * @param name String object name
   * @return MDI object named by name.
   * @throws NamingException when the getObject method invoked on the default
   *  persistence manager fails.
   */
  public Object getObject(String name) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getObject(name);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Gets the MDI object definition recorded under name.
   * @param name String object name
   * @return Definition object named by name.
   * @throws NamingException when the getObjectDefinition method invoked on the default
   *  persistence manager fails.
   */
  public Object getObjectDefinition(String name) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getObjectDefinition(name);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Copies a name to another pm or context.
   * @param fromName the name of the object to copy
   * @param to destination context
   * @param newName new name to be associated with the object
   * @param rebind type of copy to perform
   * @throws NamingException when any naming exceptions occur
   */
  public void copy(Name fromName, DirContext to, Name newName, int rebind) throws NamingException {
    // Routing follows fromName only. The destination context is handed to the chosen manager
    // unchanged, so it may belong to another manager.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(fromName);
    mgr.copy(fromName, to, newName, rebind);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Copies a name to another pm or context.
   * @param fromName the name of the object to copy
   * @param to destination context
   * @param newName new name to be associated with the object
   * @param rebind type of copy to perform
   * @throws NamingException when any naming exceptions occur
   */
  public void copy(String fromName, DirContext to, String newName, int rebind) throws NamingException {
    // The String overload routes the same way, and newName is passed through without being
    // checked.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(fromName);
    mgr.copy(fromName, to, newName, rebind);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Moves a name to another pm or context.
   * @param fromName FQN of the object to move
   * @param to destination context
   * @throws NamingException when any naming exceptions occur
   */
  public void move(Name fromName, DirContext to) throws NamingException {
    // The move is run by the manager that owns fromName, which may be a URL-scheme context rather
    // than the default one.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(fromName);
    mgr.move(fromName, to);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Moves a name to another pm or context.
   * @param fromName FQN of the object to move
   * @param to destination context
   * @throws NamingException when any naming exceptions occur
   */
  public void move(String fromName, DirContext to) throws NamingException {
    PersistenceManager mgr = getURLOrDefaultInitSACtx(fromName);
    mgr.move(fromName, to);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Links a name to another pm or context.
   * @param fromName FQN of the object to link
   * @param to destination context
   * @throws NamingException when any naming exceptions occur
   */
  public void link(Name fromName, DirContext to) throws NamingException {
    // Link routes by fromName like move, so both operations reach the same manager for a given
    // source.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(fromName);
    mgr.link(fromName, to);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Links a name to another pm or context.
   * @param fromName FQN of the object to link
   * @param to destination context
   * @throws NamingException when any naming exceptions occur
   */
  public void link(String fromName, DirContext to) throws NamingException {
    PersistenceManager mgr = getURLOrDefaultInitSACtx(fromName);
    mgr.link(fromName, to);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Exports a subcontext.
   * @param contextAttrs the attributes that will go with the context
   * @param contextFQN the name of the context to transfer
   * @return false if the export failed or a naming exception occurred
   */
  public boolean exportSubcontext(Attributes contextAttrs, String contextFQN) {
    PersistenceManager mgr;
    boolean returnVal = false;
    // Only NamingException is absorbed. False therefore means either a failed export or no usable
    // default manager, while runtime exceptions still propagate.
    try {
      mgr = getDefaultInitSACtx();
      returnVal = mgr.exportSubcontext(contextAttrs, contextFQN);
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Imports a subcontext.
   * @param contextFQN the FQN of the context
   * @return false if the import failed or a naming exception occurred
   */
  public boolean importSubcontext(String contextFQN) {
    PersistenceManager mgr;
    boolean returnVal = false;
    // As with the export above, false covers both a failed import and a missing or wrong default
    // manager.
    try {
      mgr = getDefaultInitSACtx();
      returnVal = mgr.importSubcontext(contextFQN);
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get the HandlerRegistry
   * @param clientOnly Get the client version if true
   * @return HandlerRegistry -> hash table for referencing handlers, or null
   * if a naming exception occurred
   */
  public HandlerRegistry getHandlerRegistry(boolean clientOnly) {
    PersistenceManagerImpl mgrImpl;
    HandlerRegistry returnVal = null;
    try {
      // The cast requires the default manager to be a PersistenceManagerImpl. Any other
      // PersistenceManager throws ClassCastException, which the NamingException handler does not
      // catch.
      mgrImpl = (PersistenceManagerImpl)getDefaultInitSACtx();
      returnVal = mgrImpl.getHandlerRegistry(clientOnly);
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get the specified ObjectFactory.
   * @param clientOnly Get the client version if true
   * @return The specified object factory, or null if a naming exception occurred
   */
  public ObjectFactory getObjectFactory(boolean clientOnly) {
    PersistenceManagerImpl mgrImpl;
    ObjectFactory returnVal = null;
    try {
      // The same cast applies here, so null means only that the default manager could not be
      // reached, not that the cast failed.
      mgrImpl = (PersistenceManagerImpl)getDefaultInitSACtx();
      returnVal = mgrImpl.getObjectFactory(clientOnly);
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Register a new ObjectFactory.
   * @param newObjectFactory The new object factory
   */
  public void registerObjectFactory(ObjectFactory newObjectFactory) {
    // The one-argument form always passes clientOnly as false.
    registerObjectFactory(newObjectFactory, false);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Register a new ObjectFactory.
   * @param newObjectFactory The new object factory
   * @param clientOnly Register for client only if true
   */
  public void registerObjectFactory(ObjectFactory newObjectFactory, boolean clientOnly) {
    PersistenceManagerImpl mgrImpl;
    try {
      // When the manager cannot be reached, nothing is registered and the caller gets no signal.
      mgrImpl = (PersistenceManagerImpl)getDefaultInitSACtx();
      mgrImpl.registerObjectFactory(newObjectFactory, clientOnly);
    } catch (NamingException e) {
    }
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get the underlying component object.
   * @return The underlying component object, or null if a naming exception occurred
   */
  public Object getComponentObject() {
    PersistenceManagerImpl mgrImpl;
    Object returnVal = null;
    try {
      // This class is a JboContainer. InitPersistenceManagerFactory.resolveEnvironment replaces
      // any JboContainer found in an environment with this value, so an InitialPersistenceManager
      // placed in an environment passes the underlying manager's component object instead.
      mgrImpl = (PersistenceManagerImpl)getDefaultInitSACtx();
      returnVal = mgrImpl.getComponentObject();
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Register an ErrorHandler that will be invoked when a persistence
   * manager error occurs.
   * @param newErrorHandler New ErrorHander for this persistence manager.
   */
 public void addErrorHandler(ErrorHandler newErrorHandler) {
    PersistenceManagerImpl mgrImpl;
    try {
      // The handler is registered on the default manager only. If that manager cannot be reached,
      // the call returns without registering and without reporting.
      mgrImpl = (PersistenceManagerImpl)getDefaultInitSACtx();
      mgrImpl.addErrorHandler(newErrorHandler);
    } catch (NamingException e) {
    }
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove the registered ErrorHandler.
   */
  public void removeErrorHandler() {
    PersistenceManagerImpl mgrImpl;
    try {
      // Removal is likewise dropped when the default manager cannot be reached, so a handler set
      // earlier may stay in place.
      mgrImpl = (PersistenceManagerImpl)getDefaultInitSACtx();
      mgrImpl.removeErrorHandler();
    } catch (NamingException e) {
    }
  }

  /**
   * <b>INTERNAL USE ONLY</b> Search the named context or object for
   * objects with matching attributes.
   * @param name The name of the context or object to search
   * @param matchingAttributes The attributes to search for
   * @param searchControls The search controls
   * @return An enumeration containing the matching objects
   * @throws NamingException when the search method invoked on the default
   * persistence manager fails.
   * @see SearchControls
   */
  public NamingEnumeration search(String name,
      Attributes matchingAttributes,
      SearchControls searchControls)
    throws NamingException 
  {
    // Search runs on the default manager whatever scheme the name carries, unlike bind.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.search(name, matchingAttributes, searchControls);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Search the named context or object for
   * objects with matching attributes.
   * @param name The name of the context or object to search
   * @param matchingAttributes The attributes to search for
   * @param searchControls The search controls
   * @return An enumeration containing the matching objects
   * @throws NamingException when the search method invoked on the default
   * persistence manager fails.
   * @see SearchControls
   */
  public NamingEnumeration search(Name name,
      Attributes matchingAttributes,
      SearchControls searchControls)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.search(name, matchingAttributes, searchControls);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Return the Locale for this persistence manager.
   * @return Return the Locale for this persistence manager, or null if a
   * naming exception occurred
   */
  public Locale getLocale() {
    PersistenceManager mgr;
    Locale returnVal = null;
    try {
      // Null means either that no locale is set or that the default manager could not be reached;
      // the two cases cannot be told apart here.
      mgr = getDefaultInitSACtx();
      returnVal = mgr.getLocale();
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Set the Locale for this persistence manager.
   * @param setLocale The Locale to be used for this persistence manager
   * @see Locale
   */
  public void setLocale(Locale setLocale) {
    PersistenceManager mgr;
    try {
      // The locale change is lost when the default manager cannot be reached, and getLocale
      // afterwards still returns the old value or null.
      mgr = getDefaultInitSACtx();
      mgr.setLocale(setLocale);
    } catch (NamingException e) {
    }
  }

  /**
   * <b>INTERNAL USE ONLY</b> List the persistence manager(s) that are dependent on this
   * persistence manager.
   * @param depPmName the name of the persistence manager to start the search with
   * @return list of the dependent persistence manager names
   * @throws NamingException when the listDependents method invoked on the default
   *  persistence manager fails.
   */
  public NamingEnumeration listDependents(Name depPmName)
    throws NamingException
  {
    // The dependents are worked out by the default manager, starting from depPmName.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listDependents(depPmName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List the persistence manager(s) that are dependent on this
   * persistence manager.
   * @param depPmName the name of the persistence manager to start the search with
   * @return list of the dependent persistence manager names
   * @throws NamingException when the listDependents method invoked on the default
   *  persistence manager fails.
   */
  public NamingEnumeration listDependents(String depPmName) 
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listDependents(depPmName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Create an association between two named objects with
   * a given label of an attribute type.
   * @param toName The name of the object to add an association to
   * @param fromName The name of the object being associated
   * @param assocInfo label
   * @throws NamingException when the associate method invoked on the default
   *  persistence manager fails.
   * @see javax.naming.directory.BasicAttribute
   * @see javax.naming.directory.Attribute
   */
  public void associate(String toName, String fromName, Attribute assocInfo)
    throws NamingException 
  {
    // Both names go to the same default manager; neither name is used for routing.
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.associate(toName, fromName, assocInfo);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Create an association between two named objects with
   * a given label of an attribute type.
   * @param toName The name of the object to add an association to
   * @param fromName The name of the object being associated
   * @param assocInfo label
   * @throws NamingException when the associate method invoked on the default
   *  persistence manager fails.
   * @see javax.naming.directory.BasicAttribute
   * @see javax.naming.directory.Attribute
   */
  public void associate(Name toName, Name fromName, Attribute assocInfo)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.associate(toName, fromName, assocInfo);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Create an association between a named object and a list of named
   * objects with a given label of an attribute type for each.
   * @param toName the named object being associated
   * @param fromNames the list of objects for which an association is created
   * @param assocInfos attribute to associate info about the objects to the from object
   * @throws NamingException when the associate method invoked on the default 
   * persistence manager fails.
   */
  public void associate(String toName, String[] fromNames, Attribute[] assocInfos)
    throws NamingException 
  {
    // The two arrays are passed through as given, and their lengths are not compared here.
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.associate(toName, fromNames, assocInfos); 
  }

  /**
   * <b>INTERNAL USE ONLY</b> Create an association between a named object and a list of named
   * objects with a given label of an attribute type for each.
   * @param toName the named object being associated
   * @param fromNames the list of objects for which an association is created
   * @param assocInfos attribute to associate info about the objects to the from object
   * @throws NamingException when the associate method invoked on the default
   * persistence manager fails.
   */
  public void associate(Name toName, Name[] fromNames, Attribute[] assocInfos)
    throws NamingException 
  {
    // As in the String overload, the arrays are forwarded unchecked to the default manager.
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.associate(toName, fromNames, assocInfos);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove an association from an object.
   * @param fromName the object in the association
   * @param index the association to remove
   * @throws NamingException when the dissociate method invoked on the default
   * persistence manager fails.
   */
  public void dissociate(String fromName, Attribute index)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.dissociate(fromName, index);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove an association from an object.
   * @param fromName the object in the association
   * @param index the association to remove
   * @throws NamingException when the dissociate method invoked on the default
   * persistence manager fails.
   */
  public void dissociate(Name fromName, Attribute index)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.dissociate(fromName, index);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove a list of associations from an object.
   * @param fromName the object in the associations
   * @param indices the associations to remove
   * @throws NamingException when the dissociate method invoked on the default
   * persistence manager fails.
   */
  public void dissociate(String fromName, Attribute[] indices)
    throws NamingException 
  {
    // The whole array of associations is handed over in one call to the default manager.
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.dissociate(fromName, indices);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove a list of associations from an object.
   * @param fromName the object in the associations
   * @param indices the associations to remove
   * @throws NamingException when the dissociate method invoked on the default
   * persistence manager fails.
   */
  public void dissociate(Name fromName, Attribute[] indices)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.dissociate(fromName, indices);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List all of the named objects associated with a particular object.
   * @param pmName the named object
   * @param arrayFilter filter for the listed objects
   * @param arrayIndex the association to list
   * @throws NamingException when the listAssociates method invoked on the default
   * persistence manager fails.
   */
  public Vector listAssociates(String pmName, String[] arrayFilter, Attribute arrayIndex)
    throws NamingException 
  {
    // The filter and the association are passed through as given; the result comes back from the
    // default manager unchanged.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listAssociates(pmName, arrayFilter, arrayIndex);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List all of the named objects associated with a particular object.
   * @param pmName the named object
   * @param arrayFilter filter for the listed objects
   * @param arrayIndex the association to list
   * @throws NamingException when the listAssociates method invoked on the default
   * persistence manager fails.
   */
  public Vector listAssociates(Name pmName, String[] arrayFilter, Attribute arrayIndex)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listAssociates(pmName, arrayFilter, arrayIndex);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List all of the named objects associated to a particular object.
   * @param pmName the named object
   * @param arrayFilter filter for the listed objects
   * @param arrayIndex the association to list
   * @throws NamingException when the listReferringAssociates method invoked on the default
   * persistence manager fails.
   */
  public Vector listReferringAssociates(String pmName, String[] arrayFilter, Attribute arrayIndex)
    throws NamingException 
  {
    // This asks the same default manager as listAssociates, passing the same three arguments.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listReferringAssociates(pmName, arrayFilter, arrayIndex);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List all of the named objects associated to a particular object.
   * @param pmName the named object
   * @param arrayFilter filter for the listed objects
   * @param arrayIndex the association to list
   * @throws NamingException when the listReferringAssociates method invoked on the default
   * persistence manager fails.
   */
  public Vector listReferringAssociates(Name pmName, String[] arrayFilter, Attribute arrayIndex)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listReferringAssociates(pmName, arrayFilter, arrayIndex);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get the persistence object.
   * @param containerName Container name
   * @param containerAttrs Persistence controls
   * @throws NamingException when the getAssociateObject method invoked on the default
   * persistence manager fails.
   */
  public Object getAssociateObject(String containerName, Attribute containerAttrs) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getAssociateObject(containerName, containerAttrs);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get the persistence object.
   * @param containerName Container name
   * @param containerAttrs Persistence controls
   * @throws NamingException when the getAssociateObject method invoked on the default
   * persistence manager fails.
   */
  public Object getAssociateObject(Name containerName, Attribute containerAttrs) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getAssociateObject(containerName, containerAttrs);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Add a listener to this instance of PersistenceManager
   * @param listener The listener to add to this PersistenceManager instance
   * @exception NamingException if a naming exception is encountered
   */
  public void addPersistenceManagerListener(PersistenceManagerListener listener) throws NamingException {
    // Listeners are held by whichever default manager is fetched at call time. Adding and removing
    // must therefore reach the same default context to match up.
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.addPersistenceManagerListener(listener);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove a listener from this instance of PersistenceManager
   * @param listener The listener to remove from this PersistenceManager instance
   * @exception NamingException if a naming exception is encountered
   */
  public void removePersistenceManagerListener(PersistenceManagerListener listener) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    mgr.removePersistenceManagerListener(listener);
  }

  /**
   * <b>INTERNAL USE ONLY</b>Export a context object.
   * @param contextFQN the name of the context to transfer
   * @param control the buffer to store this context in
   * @exception NamingException if a naming exception is encountered
   */
  public boolean exportContext(String contextFQN, TransferControl control)
    throws NamingException {
    // Unlike exportSubcontext(Attributes, String), this overload lets NamingException reach the
    // caller.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.exportContext(contextFQN, control);
  }

  /**
   * <b>INTERNAL USE ONLY</b>Import a context from a buffer.
   * @param contextFQN the FQN of the context
   * @param control the buffer that stores this context
   * @exception NamingException if a naming exception is encountered
   */
  public boolean importContext(String contextFQN, TransferControl control)
    throws NamingException 
  {
    // Import with a TransferControl also propagates NamingException rather than turning it into
    // false.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.importContext(contextFQN, control);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Transfer a context object from one PersistenceManager
   * to another.
   * @param passback the context of the pm that is targeted for transfer
   * @param control the buffer to store this context in
   * @exception NamingException if a naming exception is encountered
   */
  public boolean transferContext(PersistenceManager passback, TransferControl control)
    throws NamingException
  {
    // The transfer is started on the default manager, with passback as the other manager taking
    // part.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.transferContext(passback, control);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Exports a subcontext.
   * @param contextFQN the name of the context to transfer
   * @param control the buffer to store this context in
   * @exception NamingException if a naming exception is encountered
   */
  public boolean exportSubcontext(String contextFQN, TransferControl control)
    throws NamingException
  {
    // This export propagates NamingException, whereas the two-argument form with Attributes turns
    // it into false.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.exportSubcontext(contextFQN, control);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Imports a subcontext.
   * @param contextFQN the name of the context to transfer
   * @param control the buffer that stores this context
   * @exception NamingException if a naming exception is encountered
   */
  public boolean importSubcontext(String contextFQN, TransferControl control)
    throws NamingException
  {
    // This import propagates NamingException, whereas the one-argument form turns it into false.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.importSubcontext(contextFQN, control);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Transfer a subcontext object from one PersistenceManager
   * to another.
   * @param passback the context of the pm that is targeted for transfer
   * @param control the buffer to store this context in or the buffer that stores this context
   * @exception NamingException if a naming exception is encountered
   */
  public boolean transferSubcontext(PersistenceManager passback, TransferControl control)
    throws NamingException
  {
    // As with transferContext, the default manager starts the transfer and passback is the other
    // side.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.transferSubcontext(passback, control);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Add one or more entries to the named ACL.
   * @param aclPmName The full path name of the ACL persistent object
   * @param acl The entries to add
   * @param overwrite Overwrite existing entries with the same user if true
   * @param addToEveryoneSet Add to everyone set if true
   * @return True if succeeded, false otherwise
   * @exception NamingException if a naming exception is encountered
   */
  public boolean addEntries(Name aclPmName, Vector acl, boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
  {
    // The ACL is named by full path and changed through the default manager, never through a
    // URL-scheme context.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.addEntries(aclPmName, acl, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Add one or more entries to the named ACL.
   * @param aclPmName The full path name of the ACL persistent object
   * @param acl The entries to add
   * @param overwrite Overwrite existing entries with the same user if true
   * @param addToEveryoneSet Add to everyone set if true
   * @return True if succeeded, false otherwise
   * @exception NamingException if a naming exception is encountered
   */
  public boolean addEntries(String aclPmName, Vector acl, boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.addEntries(aclPmName, acl, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove one or more entries from the named ACL.
   * @param aclPmName The full path name of the ACL persistent object
   * @param acl The entries to remove
   * @param overwrite passed on to the persistence manager
   * @param addToEveryoneSet passed on to the persistence manager
   * @return True if succeeded, false otherwise
   * @exception NamingException if a naming exception is encountered
   */
  public boolean removeEntries(Name aclPmName, Vector acl, boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
  {
    // overwrite and addToEveryoneSet are forwarded as given; this class does not interpret them
    // for removal.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.removeEntries(aclPmName, acl, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove one or more entries from the named ACL.
   * @param aclPmName The full path name of the ACL persistent object
   * @param acl The entries to remove
   * @param overwrite passed on to the persistence manager
   * @param addToEveryoneSet passed on to the persistence manager
   * @return True if succeeded, false otherwise
   * @exception NamingException if a naming exception is encountered
   */
  public boolean removeEntries(String aclPmName, Vector acl, boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.removeEntries(aclPmName, acl, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the list of entries associated with this ACL.
   * @param aclPmName The full path name of the ACL persistent object
   * @return A vector of the ACEntry objects for this ACL
   */
  public Vector entries(Name aclPmName) throws NamingException {
    // The ACL entries are read through the default manager, whatever scheme the name carries.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.entries(aclPmName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Retrieve the list of entries associated with this ACL.
   * @param aclPmName The full path name of the ACL persistent object
   * @return A vector of the ACEntry objects for this ACL
   */
  public Vector entries(String aclPmName) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.entries(aclPmName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Get all users.
   * @return A vector of users
   */
  public Vector getAllUsers() throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getAllUsers();
  }


  /**
   * <b>INTERNAL USE ONLY</b> Return the privilege of the given user
   * on the <b>(from)</b> name.
   * @param fromName FQN of the object to query.
   * @param user the user to query privilege for
   * @return Privilege the privilege of the user
   * @exception NamingException if a naming exception is encountered
   */
  public Privilege getUserPrivilege (Name fromName, User user) throws NamingException {
    // The privilege is computed by the default manager for the user passed in.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getUserPrivilege(fromName, user);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Return the privilege of the given user
   * on the <b>(from)</b> name.
   * @param fromName FQN of the object to query.
   * @param user the user to query privilege for
   * @return Privilege the privilege of the user
   * @exception NamingException if a naming exception is encountered
   */
  public Privilege getUserPrivilege (String fromName, User user) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getUserPrivilege(fromName, user);
  }

  /**
   * <b>INTERNAL USE ONLY</b> getPrivilege return the current users privilege to the
   * given object in the context represented by the <b>fromName</b>.
   * @param fromName FQN of the object to query or context
   * @return privilege attributes for the <b>fromName</b> object.
   * @exception NamingException if a naming exception is encountered
   */
  public Privilege getPrivilege(Name fromName) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getPrivilege(fromName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> getPrivilege return the current users privilege to the
   * given object in the context represented by the <b>fromName</b>.
   * @param fromName FQN of the object to query or context
   * @return privilege attributes for the <b>fromName</b> object.
   * @exception NamingException if a naming exception is encountered
   */
  public Privilege getPrivilege(String fromName) throws NamingException {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.getPrivilege(fromName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Check the privilege of the given user on the
   * <b>(from)</b> name against a target privilege.
   * @param fromName FQN of the object to query.
   * @param user the user to query privilege for
   * @param targetPriv the target privilege to compare to
   * @return boolean result of the check
   * @exception NamingException if a naming exception is encountered
   */
  public boolean checkUserPrivilege (Name fromName, User user, Privilege targetPriv)
    throws NamingException
  {
    // The comparison against targetPriv is made by the default manager, not here.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.checkUserPrivilege(fromName, user, targetPriv);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Check the privilege of the given user on the
   * <b>(from)</b> name against a target privilege.
   * @param fromName FQN of the object to query.
   * @param user the user to query privilege for
   * @param targetPriv the target privilege to compare to
   * @return boolean result of the check
   * @exception NamingException if a naming exception is encountered
   */
  public boolean checkUserPrivilege (String fromName, User user, Privilege targetPriv)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.checkUserPrivilege(fromName, user, targetPriv);
  }

/**
 * <b>INTERNAL USE ONLY</b> Add a new entry to the named ACL.
 * @param aclPmName The full path name of the ACL persistent object
 * @param user the user of the entry
 * @param priv the privilege of the entry
 * @return true if succeeded, false otherwise
 * @exception NamingException if a naming exception is encountered
 */
 public boolean addEntry(Name aclPmName, User user, Privilege priv)
    throws NamingException
 {
   // The three-argument form forwards only the user and privilege. The five-argument overloads
   // below pass overwrite and addToEveryoneSet explicitly.
   PersistenceManager mgr = getDefaultInitSACtx();
   return mgr.addEntry(aclPmName, user, priv);
 }

/**
 * <b>INTERNAL USE ONLY</b> Add a new entry to the named ACL.
 * @param aclPmName The full path name of the ACL persistent object
 * @param user the user of the entry
 * @param priv the privilege of the entry
 * @return true if succeeded, false otherwise
 * @exception NamingException if a naming exception is encountered
 */
 public boolean addEntry(String aclPmName, User user, Privilege priv)
    throws NamingException
 {
   PersistenceManager mgr = getDefaultInitSACtx();
   return mgr.addEntry(aclPmName, user, priv);
 }

/**
 * <b>INTERNAL USE ONLY</b> Add a new entry to the named ACL.
 * @param aclPmName The full path name of the ACL persistent object
 * @param user the user of the entry
 * @param priv the privilege of the entry
 * @param overwrite Overwrite if there is an entry already
 * @param addToEveryoneSet Add to everyone set if true
 * @return true if succeeded, false otherwise
 * @exception NamingException if a naming exception is encountered
 */
 public boolean addEntry(Name aclPmName, User user, Privilege priv, 
                         boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
 {
   PersistenceManager mgr = getDefaultInitSACtx();
   return mgr.addEntry(aclPmName, user, priv, overwrite, addToEveryoneSet);
 }

/**
 * <b>INTERNAL USE ONLY</b> Add a new entry to the named ACL.
 * @param aclPmName The full path name of the ACL persistent object
 * @param user the user of the entry
 * @param priv the privilege of the entry
 * @param overwrite Overwrite if there is an entry already
 * @param addToEveryoneSet Add to everyone set if true
 * @return true if succeeded, false otherwise
 * @exception NamingException if a naming exception is encountered
 */
 public boolean addEntry(String aclPmName, User user, Privilege priv,
                         boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
 {
   PersistenceManager mgr = getDefaultInitSACtx();
   return mgr.addEntry(aclPmName, user, priv, overwrite, addToEveryoneSet);
 }

  /**
   * <b>INTERNAL USE ONLY</b> Remove an ACL entry, return true if succeeded else false.
   * @param aclPmName The full path name of the ACL persistent object
   * @param user the user of the entry
   * @param overwrite passed on to the persistence manager
   * @param addToEveryoneSet passed on to the persistence manager
   * @throws NamingException if a naming exception is encountered
   */
  public boolean removeEntry (Name aclPmName, User user,
                              boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
  {
    // The flags are forwarded unchanged. The two-argument overloads below leave them to the
    // default manager.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.removeEntry(aclPmName, user, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove an ACL entry, return true if succeeded else false.
   * @param aclPmName The full path name of the ACL persistent object
   * @param user the user of the entry
   * @param overwrite passed on to the persistence manager
   * @param addToEveryoneSet passed on to the persistence manager
   * @throws NamingException if a naming exception is encountered
   */
  public boolean removeEntry (String aclPmName, User user,
                              boolean overwrite, boolean addToEveryoneSet)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.removeEntry(aclPmName, user, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove an ACL entry, return true if succeeded else false.
   * @param aclPmName The full path name of the ACL persistent object
   * @param user the user of the entry
   * @throws NamingException if a naming exception is encountered
   */
  public boolean removeEntry (Name aclPmName, User user)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.removeEntry(aclPmName, user);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Remove an ACL entry, return true if succeeded else false.
   * @param aclPmName The full path name of the ACL persistent object
   * @param user the user of the entry
   * @throws NamingException if a naming exception is encountered
   */
  public boolean removeEntry (String aclPmName, User user)
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.removeEntry(aclPmName, user);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Set the ACL entries i.e. replace the existing entries
   * @param aclPmName The full path name of the ACL persistent object
   * @param acl The entries to set
   * @param overwrite Overwrite existing entries with the same user if true
   * @param addToEveryoneSet Add to everyone set if true
   * @return True if operation succeeded, false otherwise
   * @exception NamingException if a naming exception is encountered
   */
  public boolean setEntries(Name aclPmName, Vector acl, 
                            boolean overwrite, boolean addToEveryoneSet) 
    throws NamingException
  {
    // The vector is forwarded whole, and replacing the existing entries is done by the default
    // manager.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.setEntries(aclPmName, acl, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Set the ACL entries i.e. replace the existing entries
   * @param aclPmName The full path name of the ACL persistent object
   * @param acl The entries to set
   * @param overwrite Overwrite existing entries with the same user if true
   * @param addToEveryoneSet Add to everyone set if true
   * @return True if operation succeeded, false otherwise
   * @exception NamingException if a naming exception is encountered
   */
  public boolean setEntries(String aclPmName, Vector acl, 
                            boolean overwrite, boolean addToEveryoneSet) 
    throws NamingException
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.setEntries(aclPmName, acl, overwrite, addToEveryoneSet);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Return the value associated with the feature found
   * @param featureName Name of feature
   * @return Boolean that indicates whether the feature exists or not; false
   * if a naming exception occurred
   */
  public boolean getFeature(String featureName) {
    PersistenceManager mgr;
    boolean returnVal = false;

    try {
      // False covers both a feature that is absent and a default manager that could not be
      // reached.
      mgr = getDefaultInitSACtx();
      returnVal = mgr.getFeature(featureName);
    } catch (NamingException e) {
    }
    return returnVal;
  }

  /**
   * <b>INTERNAL USE ONLY</b> Bind a name to an object, along with information
   * about the object's attributes.
   * @param name the name to bind.
   * @param obj the object to bind.
   * @param attrs attributes specific to the new binding being created.
   * @param hash the environment properties
   * @exception NamingException thrown when the bind fails on the persistence manager
   */
  public void bind(String name, Object obj, Attributes attrs, Hashtable hash) 
    throws NamingException
  {
    // Bind routes by name, so a URL name is bound in the context for its scheme, not in the
    // default manager.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(name);
    mgr.bind(name, obj, attrs, hash);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Bind a name to an object, along with information
   * about the object's attributes.
   * @param name the name to bind.
   * @param obj the object to bind.
   * @param attrs attributes specific to the new binding being created.
   * @param hash the environment properties
   * @exception NamingException thrown when the bind fails on the persistence manager
   */
  public void bind(Name name, Object obj, Attributes attrs, Hashtable hash) 
    throws NamingException
  {
    // The Name overload routes the same way as the String form, and attrs and hash are passed
    // through unchanged.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(name);
    mgr.bind(name, obj, attrs, hash);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Rebind a name to an object, along with information
   * about the object's attributes.
   * @param name the name to bind.
   * @param obj the object to bind.
   * @param attrs attributes specific to the new binding being created.
   * @param hash the environment properties
   * @exception NamingException thrown when the rebind fails on the persistence manager
   */
  public void rebind(String name, Object obj, Attributes attrs, Hashtable hash)
    throws NamingException
  {
    // Rebind routes by name like bind, so rebinding a URL name never touches the default manager.
    PersistenceManager mgr = getURLOrDefaultInitSACtx(name);
    mgr.rebind(name, obj, attrs, hash);
  }

  /**
   * <b>INTERNAL USE ONLY</b> Rebind a name to an object, along with information
   * about the object's attributes.
   * @param name the name to bind.
   * @param obj the object to bind.
   * @param attrs attributes specific to the new binding being created.
   * @param hash the environment properties
   * @exception NamingException thrown when the rebind fails on the persistence manager
   */
  public void rebind(Name name, Object obj, Attributes attrs, Hashtable hash)
    throws NamingException
  {
    PersistenceManager mgr = getURLOrDefaultInitSACtx(name);
    mgr.rebind(name, obj, attrs, hash);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List the names of children contained within this context. 
   * @param contextName The name of the context to list
   * @return A NamingEnumeration of the children
   * @throws NamingException if a naming exception is encountered
   */
  public NamingEnumeration listNamedChildren(Name contextName)
    throws NamingException 
  {
    // Children are listed by the default manager even for a URL-scheme contextName.
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listNamedChildren(contextName);
  }

  /**
   * <b>INTERNAL USE ONLY</b> List the names of children contained within this context. 
   * @param contextName The name of the context to list
   * @return A NamingEnumeration of the children
   * @throws NamingException if a naming exception is encountered
   */
  public NamingEnumeration listNamedChildren(String contextName)
    throws NamingException 
  {
    PersistenceManager mgr = getDefaultInitSACtx();
    return mgr.listNamedChildren(contextName);
  }

}
