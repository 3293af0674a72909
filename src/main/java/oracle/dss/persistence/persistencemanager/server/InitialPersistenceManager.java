/*
 * Exposes the persistence-manager API through a JNDI initial directory context but does no
 * persistence work itself: each call finds a delegate through InitialDirContext's context lookup,
 * passes its arguments through unchanged and returns the delegate's result. Operations keyed by a
 * source or bind name (copy, move, link, bind, rebind) let a URL-scheme name pick its own context.
 * All other operations use the default initial context built from the environment's factory. JNDI
 * creates that default context once and reuses it, so listeners, locale and error handlers set
 * through one call stay in effect for later calls. Methods whose signatures declare no
 * NamingException catch it and return null, false or nothing instead.
 */
package oracle.dss.persistence.persistencemanager.server;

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

import oracle.dss.bicontext.Acl;
import oracle.dss.bicontext.BINoInitialContextException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.persistencemanager.common.HandlerRegistry;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEventSupport;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.Persistable;

/**
 * Inherited plain JNDI methods such as lookup(String) or getAttributes are served by
 * InitialDirContext itself and skip the PersistenceManager type check done by the helpers below.
 */
public class InitialPersistenceManager extends InitialDirContext implements PersistenceManager, ErrorHandlerCallback
{

  public static final String APP_MODULE = "am";

  public static final String MM_USAGE = "mm";
  
  /**
   * The environment comes only from system properties and JNDI resource files. No fallback factory
   * is added here, so unless one is configured there (or a JNDI factory builder is installed), the
   * first delegated call fails with JNDI's NoInitialContextException.
   */
  public InitialPersistenceManager() throws NamingException
  {
    super();
  }

  /**
   * The environment must be non-null, because its get is called directly once the superclass has
   * copied it.
   */
  public InitialPersistenceManager(Hashtable environment) throws NamingException
  {
    super(environment);
    // The check reads only the caller's table, so a factory named elsewhere, such as in a system
    // property, does not stop this fallback from being added to the context's environment.
    if (environment.get(Context.INITIAL_CONTEXT_FACTORY) == null)
    {
      addToEnvironment(Context.INITIAL_CONTEXT_FACTORY,
                     "oracle.dss.persistence.persistencemanager.server.InitPersistenceManagerFactory");
    }

  }

  /**
   * When the name's scheme has a registered URL context factory, that context is used; otherwise
   * the shared default context is used. A JNDI exception from building the default context
   * propagates unchanged. A context that exists but is not a PersistenceManager raises
   * BINoInitialContextException with PersistenceCommonBundle key 14053 and no arguments.
   */
  protected PersistenceManager getURLOrDefaultInitSACtx(Name name) throws NamingException
  {
    javax.naming.Context ctx = getURLOrDefaultInitCtx(name);
    if (ctx instanceof PersistenceManager)
    {
      return (PersistenceManager) ctx;
    }
    throw new BINoInitialContextException(PersistenceCommonBundle.class,"14053",null);
  }

  /**
   * String form of the resolver above; the scheme is read from the text before the first colon,
   * and a name with no scheme falls through to the default context.
   */
  protected PersistenceManager getURLOrDefaultInitSACtx(String name) throws NamingException
  {
    javax.naming.Context ctx = getURLOrDefaultInitCtx(name);
    if (ctx instanceof PersistenceManager)
    {
      return (PersistenceManager) ctx;
    }
    throw new BINoInitialContextException(PersistenceCommonBundle.class,"14053",null);
  }

  /**
   * Unlike the two resolvers above, this ignores any URL scheme in the name, so every operation
   * routed here reaches the one default delegate.
   */
  protected PersistenceManager getDefaultInitSACtx() throws NamingException
  {
    javax.naming.Context ctx = getDefaultInitCtx();
    if (ctx instanceof PersistenceManager)
    {
      return (PersistenceManager) ctx;
    }
    throw new BINoInitialContextException(PersistenceCommonBundle.class,"14053",null);

  }

  public void refresh() throws NamingException
  {
    getDefaultInitSACtx().refresh();
  }

  public Object lookupDefinition(Name name) throws NamingException
  {
    return getDefaultInitSACtx().lookupDefinition(name);
  }

  public Object lookupDefinition(String name) throws NamingException
  {
    return getDefaultInitSACtx().lookupDefinition(name);
  }

  /**
   * On a naming failure the stack trace goes to standard error and null is returned, so null can
   * mean either no ACL or no usable context.
   */
  public Acl getAcl()
  {
    try
    {
      return getDefaultInitSACtx().getAcl();
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
      return null;
    }
  }

  public Object getObject(String definitionName) throws NamingException
  {
    return getDefaultInitSACtx().getObject(definitionName);
  }

  public Object getObjectDefinition(String definitionName) throws NamingException
  {
    return getDefaultInitSACtx().getObjectDefinition(definitionName);
  }

  /**
   * Only sourceName chooses the delegate; destName is not resolved here and goes to the delegate
   * together with the target context and flags.
   */
  public void copy(Name sourceName, DirContext ctx, Name destName,
                   int flags) throws NamingException
  {
    getURLOrDefaultInitSACtx(sourceName).copy(sourceName, ctx, destName, flags);
  }

  public void copy(String sourceName, DirContext ctx, String destName,
                   int flags) throws NamingException
  {
    getURLOrDefaultInitSACtx(sourceName).copy(sourceName, ctx, destName, flags);
  }

  /**
   * The source name alone chooses the delegate, so a URL-scheme source is moved by that scheme's
   * context.
   */
  public void move(Name sourceName, DirContext ctx) throws NamingException
  {
    getURLOrDefaultInitSACtx(sourceName).move(sourceName, ctx);
  }

  public void move(String sourceName, DirContext ctx) throws NamingException
  {
    getURLOrDefaultInitSACtx(sourceName).move(sourceName, ctx);
  }

  /**
   * Resolved the same way as move: only the source name's scheme matters.
   */
  public void link(Name sourceName, DirContext ctx) throws NamingException
  {
    getURLOrDefaultInitSACtx(sourceName).link(sourceName, ctx);
  }

  public void link(String sourceName, DirContext ctx) throws NamingException
  {
    getURLOrDefaultInitSACtx(sourceName).link(sourceName, ctx);
  }

  /**
   * Returns false after printing the trace when no usable context exists, the same value a
   * delegate returns for a failed export.
   */
  public boolean exportSubcontext(Attributes attrs, String filename)
  {
    try
    {
      return getDefaultInitSACtx().exportSubcontext(attrs, filename);
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
      return false;
    }
  }

  /**
   * As with the export above, false covers both a missing context and a failed import.
   */
  public boolean importSubcontext(String filename)
  {
    try
    {
      return getDefaultInitSACtx().importSubcontext(filename);
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
      return false;
    }
  }

  /**
   * The delegate must be a PersistenceManagerImpl; any other PersistenceManager causes a
   * ClassCastException, which is not caught because only NamingException is handled.
   */
  public HandlerRegistry getHandlerRegistry(boolean client)
  {
    try
    {
      return ((PersistenceManagerImpl)getDefaultInitSACtx()).getHandlerRegistry(client);
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
      return null;
    }
  }

  /**
   * Same cast rule as getHandlerRegistry; null after a printed trace when no context can be built.
   */
  public ObjectFactory getObjectFactory(boolean lazy)
  {
    try
    {
      return ((PersistenceManagerImpl)getDefaultInitSACtx()).getObjectFactory(lazy);
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
      return null;
    }
  }

  /**
   * If no context can be built, the factory is not registered and the only sign is the printed
   * trace.
   */
  public void registerObjectFactory(ObjectFactory factory, boolean lazy)
  {
    try
    {
      ((PersistenceManagerImpl)getDefaultInitSACtx()).registerObjectFactory(factory, lazy);
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
    }
  }

  /**
   * The handler is stored on the shared default delegate, so it applies to later calls made
   * through any method of this class.
   */
  public void addErrorHandler(ErrorHandler eh)
  {
    try
    {
      ((PersistenceManagerImpl)getDefaultInitSACtx()).addErrorHandler(eh);
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
    }
  }

  /**
   * Clears the handler on the same cached delegate that addErrorHandler used.
   */
  public void removeErrorHandler()
  {
    try
    {
      ((PersistenceManagerImpl)getDefaultInitSACtx()).removeErrorHandler();
    }
    catch(NamingException ne)
    {
      ne.printStackTrace();
    }
  }

  /**
   * Search always goes to the default context, even when the name carries a URL scheme.
   */
  public NamingEnumeration search(String name, Attributes matchingAttributes,
                                  SearchControls cons) throws NamingException
  {
    return getDefaultInitSACtx().search(name, matchingAttributes, cons);
  }

  public NamingEnumeration search(Name name, Attributes matchingAttributes,
                                  SearchControls cons) throws NamingException
  {
    return getDefaultInitSACtx().search(name, matchingAttributes, cons);
  }

  public NamingEnumeration listDependents(Name context)
    throws NamingException
  {
    return getDefaultInitSACtx().listDependents(context);
  }

  public NamingEnumeration listDependents(String context)
    throws NamingException
  {
    return getDefaultInitSACtx().listDependents(context);
  }

  /**
   * All associate and dissociate overloads go to the default context; the array forms pass their
   * arrays through without checking that their lengths match.
   */
  public void associate(String name, String assoc, Attribute relationship)
    throws NamingException
  {
    getDefaultInitSACtx().associate(name, assoc, relationship);
  }

  public void associate(Name name, Name assoc, Attribute relationship)
    throws NamingException
  {
    getDefaultInitSACtx().associate(name, assoc, relationship);
  }

  public void associate(String name, String[] assoc, Attribute[] relationship)
    throws NamingException
  {
    getDefaultInitSACtx().associate(name, assoc, relationship);
  }

  public void associate(Name name, Name[] assoc, Attribute[] relationship)
    throws NamingException
  {
    getDefaultInitSACtx().associate(name, assoc, relationship);
  }

  public void dissociate(String name, Attribute relationship)
    throws NamingException
  {
    getDefaultInitSACtx().dissociate(name, relationship);
  }

  public void dissociate(Name name, Attribute relationship)
    throws NamingException
  {
    getDefaultInitSACtx().dissociate(name, relationship);
  }

  public void dissociate(String name, Attribute[] relationships)
    throws NamingException
  {
    getDefaultInitSACtx().dissociate(name, relationships);
  }

  public void dissociate(Name name, Attribute[] relationships)
    throws NamingException
  {
    getDefaultInitSACtx().dissociate(name, relationships);
  }

  /**
   * The encodings array is passed through unchanged; this class does not validate it.
   */
  public Vector listAssociates(String name, String[] encodings,
                              Attribute relationship) throws NamingException
  {
    return getDefaultInitSACtx().listAssociates(name, encodings, relationship);
  }

  public Vector listReferringAssociates(Name name, String[] encodings,
                                        Attribute relationship) throws NamingException
  {
    return getDefaultInitSACtx().listReferringAssociates(name, encodings, relationship);
  }

  public Vector listReferringAssociates(String name, String[] encodings,
                                        Attribute relationship) throws NamingException
  {
    return getDefaultInitSACtx().listReferringAssociates(name, encodings, relationship);
  }

  public Vector listAssociates(Name name, String[] encodings, Attribute relationship)
    throws NamingException
  {
    return getDefaultInitSACtx().listAssociates(name, encodings, relationship);
  }

  public Object getAssociateObject(String name, Attribute relationship) throws NamingException
  {
    return getDefaultInitSACtx().getAssociateObject(name, relationship);
  }

  public Object getAssociateObject(Name name, Attribute relationship) throws NamingException
  {
    return getDefaultInitSACtx().getAssociateObject(name, relationship);
  }

  /**
   * The listener is registered on the cached default delegate and keeps receiving events for as
   * long as that delegate lives.
   */
  public void addPersistenceManagerListener(PersistenceManagerListener listener)
    throws NamingException
  {
    getDefaultInitSACtx().addPersistenceManagerListener(listener);
  }

  public void removePersistenceManagerListener(PersistenceManagerListener listener)
    throws NamingException
  {
    getDefaultInitSACtx().removePersistenceManagerListener(listener);
  }

  /**
   * The export, import and transfer methods that declare NamingException let it propagate, unlike
   * the filename-based exportSubcontext and importSubcontext above.
   */
  public boolean exportContext(String url, TransferControl control)
    throws NamingException
  {
    return getDefaultInitSACtx().exportContext(url, control);
  }

  public boolean importContext(String url, TransferControl control)
    throws NamingException
  {
    return getDefaultInitSACtx().importContext(url, control);
  }

  public boolean transferContext(PersistenceManager manager, TransferControl control)
    throws NamingException
  {
    return getDefaultInitSACtx().transferContext(manager, control);
  }

  public boolean exportSubcontext(String url, TransferControl control)
    throws NamingException
  {
    return getDefaultInitSACtx().exportSubcontext(url, control);
  }

  public boolean importSubcontext(String url, TransferControl control)
    throws NamingException
  {
    return getDefaultInitSACtx().importSubcontext(url, control);
  }

  public boolean transferSubcontext(PersistenceManager manager, TransferControl control)
    throws NamingException
  {
    return getDefaultInitSACtx().transferSubcontext(manager, control);
  }

  /**
   * Goes to the default context even when the name has a URL scheme, unlike the inherited
   * single-argument lookup, which resolves URL names.
   */
  public Object lookup(String name, Persistable dst_context)
    throws NamingException
  {
    return getDefaultInitSACtx().lookup(name, dst_context);
  }

  public Object lookup(Name name, Persistable dst_context)
    throws NamingException
  {
    return getDefaultInitSACtx().lookup(name, dst_context);
  }

  public Object lookup(String name, Persistable dst_context,
                       Hashtable environment)
    throws NamingException
  {
    return getDefaultInitSACtx().lookup(name, dst_context, environment);
  }

  public Object lookup(Name name, Persistable dst_context,
                       Hashtable environment)
    throws NamingException
  {
    return getDefaultInitSACtx().lookup(name, dst_context, environment);
  }

  /**
   * The entry and privilege methods below all forward to the default delegate; the flags are
   * interpreted only by that delegate.
   */
  public boolean addEntries(Name identity, Vector entries, boolean addAsValues,
                            boolean removeCurrent)
    throws NamingException
  {
    return getDefaultInitSACtx().addEntries(identity, entries, addAsValues, removeCurrent);
  }

  public boolean addEntries(String identity, Vector entries, boolean addAsValues,
                            boolean removeCurrent)
    throws NamingException
  {
    return getDefaultInitSACtx().addEntries(identity, entries, addAsValues, removeCurrent);
  }

  public boolean removeEntries(Name identity, Vector entries,
                               boolean removeRecursive, boolean removeFromContexts)
    throws NamingException
  {
    return getDefaultInitSACtx().removeEntries(identity, entries, removeRecursive, removeFromContexts);
  }

  public boolean removeEntries(String identity, Vector entries,
                               boolean removeRecursive, boolean removeFromContexts)
    throws NamingException
  {
    return getDefaultInitSACtx().removeEntries(identity, entries, removeRecursive, removeFromContexts);
  }

  public Vector entries(Name identity) throws NamingException
  {
    return getDefaultInitSACtx().entries(identity);
  }

  public Vector entries(String identity) throws NamingException
  {
    return getDefaultInitSACtx().entries(identity);
  }

  public Vector getAllUsers() throws NamingException
  {
    return getDefaultInitSACtx().getAllUsers();
  }

  public Privilege getUserPrivilege(Name identity, User user)
    throws NamingException
  {
    return getDefaultInitSACtx().getUserPrivilege(identity, user);
  }

  public Privilege getUserPrivilege(String identity, User user)
    throws NamingException
  {
    return getDefaultInitSACtx().getUserPrivilege(identity, user);
  }

  public Privilege getPrivilege(Name identity)
    throws NamingException
  {
    return getDefaultInitSACtx().getPrivilege(identity);
  }

  public Privilege getPrivilege(String identity)
    throws NamingException
  {
    return getDefaultInitSACtx().getPrivilege(identity);
  }


  public boolean checkUserPrivilege(Name definition, User user,
                                    Privilege privilege) throws NamingException
  {
    return getDefaultInitSACtx().checkUserPrivilege(definition, user, privilege);
  }

  public boolean checkUserPrivilege(String definition, User user,
                                    Privilege privilege) throws NamingException
  {
    return getDefaultInitSACtx().checkUserPrivilege(definition, user, privilege);
  }

  public boolean addEntry(Name identity, User user, Privilege privilege)
    throws NamingException
  {
    return getDefaultInitSACtx().addEntry(identity, user, privilege);
  }

  public boolean addEntry(String identity, User user, Privilege privilege)
    throws NamingException
  {
    return getDefaultInitSACtx().addEntry(identity, user, privilege);
  }

  public boolean addEntry(Name identity, User user, Privilege privilege,
                          boolean addAsValues, boolean removeCurrent)
    throws NamingException
  {
    return getDefaultInitSACtx().addEntry(identity, user, privilege, addAsValues, removeCurrent);
  }

  public boolean addEntry(String identity, User user, Privilege privilege,
                          boolean addAsValues, boolean removeCurrent)
    throws NamingException
  {
    return getDefaultInitSACtx().addEntry(identity, user, privilege, addAsValues, removeCurrent);
  }

  public boolean removeEntry(Name identity, User user, boolean removeRecursive,
                             boolean removeFromContexts)
    throws NamingException
  {
    return getDefaultInitSACtx().removeEntry(identity, user, removeRecursive, removeFromContexts);
  }

  public boolean removeEntry(String identity, User user, boolean removeRecursive,
                             boolean removeFromContexts)
    throws NamingException
  {
    return getDefaultInitSACtx().removeEntry(identity, user, removeRecursive, removeFromContexts);
  }

  public boolean removeEntry(Name identity, User user) throws NamingException
  {
    return getDefaultInitSACtx().removeEntry(identity, user);
  }

  public boolean removeEntry(String identity, User user) throws NamingException
  {
    return getDefaultInitSACtx().removeEntry(identity, user);
  }

  public boolean setEntries(Name identity, Vector entries, boolean addAsValues,
                            boolean removeCurrent)
    throws NamingException
  {
    return getDefaultInitSACtx().setEntries(identity, entries, addAsValues, removeCurrent);
  }

  public boolean setEntries(String identity, Vector entries, boolean addAsValues,
                            boolean removeCurrent)
    throws NamingException
  {
    return getDefaultInitSACtx().setEntries(identity, entries, addAsValues, removeCurrent);
  }

  /**
   * Returns null without printing anything when no context can be built, unlike getAcl, which
   * prints a trace.
   */
  public Locale getLocale()
  {
    try
    {
      return getDefaultInitSACtx().getLocale();
    }
    catch(NamingException ne)
    {
      return null;
    }

  }

  /**
   * A naming failure is swallowed, so the locale silently stays as it was on whatever delegate is
   * later created.
   */
  public void setLocale(Locale locale)
  {
    try
    {
      getDefaultInitSACtx().setLocale(locale);
    }
    catch(NamingException ne)
    {
    }
  }

  /**
   * Needs a PersistenceManagerImpl delegate, like getHandlerRegistry; null if no context can be
   * built.
   */
  public StorageManager getStorageManager()
  {
    try
    {
      return ((PersistenceManagerImpl)getDefaultInitSACtx()).getStorageManager();
    }
    catch(NamingException ne)
    {
      return null;
    }
  }

  /**
   * Package-private, so only classes in this server package can reach the delegate's event
   * support; null on naming failure.
   */
  PersistenceManagerEventSupport getEventSupport()
  {
    try
    {
      return ((PersistenceManagerImpl)getDefaultInitSACtx()).getEventSupport();
    }
    catch(NamingException ne)
    {
      return null;
    }
  }

  /**
   * A naming failure returns false, which looks the same as an unsupported feature.
   */
  public boolean getFeature(String feature)
  {
    try
    {
      return getDefaultInitSACtx().getFeature(feature);
    }
    catch(NamingException ne)
    {
      return false;
    }
  }

  /**
   * The name both selects the delegate by its URL scheme and is passed through unchanged as the
   * bind target.
   */
  public void bind(String name, Object anobj, Attributes attributes, Hashtable env) throws NamingException
  {
    getURLOrDefaultInitSACtx(name).bind(name, anobj, attributes, env);
  }

  public void bind(Name name, Object obj, Attributes attrs, Hashtable env) throws NamingException
  {
    getURLOrDefaultInitSACtx(name).bind(name, obj, attrs, env);
  }

  /**
   * Resolved like bind, so a URL-scheme name rebinds inside that scheme's context.
   */
  public void rebind(String name, Object anobj, Attributes attributes, Hashtable env ) throws NamingException
  {
    getURLOrDefaultInitSACtx(name).rebind(name, anobj, attributes, env );
  }

  public void rebind(Name name, Object obj, Attributes attrs, Hashtable env) throws NamingException
  {
    getURLOrDefaultInitSACtx(name).rebind(name, obj, attrs, env);
  }
  /**
   * Default context only; both overloads forward the name unchanged.
   */
  public NamingEnumeration listNamedChildren(Name nameName) throws NamingException
  {
    return getDefaultInitSACtx().listNamedChildren(nameName);
  }

  public NamingEnumeration listNamedChildren(String nameName) throws NamingException
  {
    return getDefaultInitSACtx().listNamedChildren(nameName);
  }
}
