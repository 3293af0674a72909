/*
 * Server-side persistence object that carries out naming and directory requests (bind, lookup,
 * list, search, copy, move, attribute edits, associations, entry and privilege queries) against a
 * StorageManager reached through the PersistenceManagerSupport held in m_support. Most operations
 * delegate to storage and turn any NamingException into a BI-prefixed exception built from a
 * resource-bundle key and the current locale. Unmatched exceptions are logged before they are
 * rethrown. Results read from storage pass through shortcut helpers and then handleResultObject.
 * That method wraps nested storage managers in new instances that share this session, and rebuilds
 * persistables from StateAgents through registered state handlers. One of the init overloads must
 * run before nearly any other call, because almost every method dereferences m_support.
 */
package oracle.dss.persistence.persistencemanager.server;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attribute;
import javax.naming.directory.AttributeModificationException;
import javax.naming.directory.Attributes;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.InvalidSearchControlsException;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.appmodule.client.BISession;
import oracle.dss.appmodule.common.Initializable;
import oracle.dss.bicontext.BIAttributeModificationException;
import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BIInvalidSearchControlsException;
import oracle.dss.bicontext.BIInvalidSearchFilterException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BINotContextException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.LocaleHelper;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.administration.Transfer;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerObject;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.persistence.persistencemanager.common.TransferControl;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.resource.PersistenceServerBundle;
import oracle.dss.persistence.security.common.AclObject;
import oracle.dss.persistence.security.common.UserImpl;
import oracle.dss.persistence.security.server.AclImpl;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.security.BISecurityException;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * Implements Initializable so a factory can build it from a session and then call init(Object[]).
 * As an ErrorHandlerCallback it passes error-handler registration straight to the support object,
 * which every catch block later uses for logging.
 */
public class PersistenceManagerObjectImpl
   implements Initializable,PersistenceManagerObject, ErrorHandlerCallback
{
   /**
    * Session supplied at construction. It provides the locale for the LocaleHelper, is activated
    * in createSubcontext, and is passed to every child instance that createSubcontext and
    * handleResultObject build.
    */
   private BISession m_session = null;
   private NameParser m_nameParser = new PersistenceNameParserImpl();
   /**
    * Package-private rather than private so that transferSubcontext2 can read another instance's
    * event support and environment directly. It is null until init runs, and close sets it back to
    * null once storage closes without error.
    */
   PersistenceManagerSupport m_support;
   /**
    * ACL view of this object's storage. getAcl builds it on first use and returns the same
    * instance on every later call.
    */
   protected AclObject m_acl;

   /**
    * Stores only the session. m_support stays null until an init overload is called, so calls such
    * as getLocale or lookup fail with a NullPointerException before init.
    */
   public PersistenceManagerObjectImpl(BISession session)
   {
      m_session = session;
   }

   /**
    * Initialises a child instance around a StorageManager that is already open; createSubcontext
    * and handleResultObject call it. The env table is handed on from the parent, so the
    * LocaleHelper is added only when the global environment has none yet, which keeps a parent's
    * helper in place.
    */
   public void init(StorageManager sm, Hashtable env) {
      // The helper is keyed "locale_helper" in the global part of env and points at the server
      // resource bundle, using the session's locale at the moment init runs.
      if (PSRUtilities.getFromGlobalEnv(env, "locale_helper") == null) {
            PSRUtilities.putInGlobalEnv(env, "locale_helper",
               new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle",
                  this.m_session.getLocale()));
      }

      m_support = new PersistenceManagerSupport(sm, env);
   }

   /**
    * Framework entry point. args[0] must be the environment Hashtable: an empty array raises
    * ArrayIndexOutOfBoundsException and another type raises ClassCastException. Unlike the other
    * overload, it hands the support object the environment and the session rather than an existing
    * StorageManager.
    */
   public void init(Object[] args)
   {
      Hashtable env = (Hashtable)args[0];
      if (PSRUtilities.getFromGlobalEnv(env, "locale_helper") == null) {
         PSRUtilities.putInGlobalEnv(env, "locale_helper",
            new LocaleHelper("oracle.dss.persistence.resource.PersistenceServerBundle",
               this.m_session.getLocale()));
      }

    // Writes into the caller's Hashtable itself, so the session stays visible under
    // "securityDriverManager" to anything else that holds the same table.
    env.put("securityDriverManager", this.m_session);
    m_support = new PersistenceManagerSupport(env, this.m_session);
   }

   /**
    * Replaces the handler that the support object keeps; the getErrorHandler().log calls in the
    * catch blocks below use whichever handler was set last.
    */
   public void addErrorHandler(ErrorHandler eh)
   {
      m_support.addErrorHandler(eh);
   }

   /**
    * Removing means installing a fresh DefaultErrorHandler, so getErrorHandler never returns null
    * after this and the logging in the catch blocks keeps working.
    */
   public void removeErrorHandler()
   {
      addErrorHandler(new DefaultErrorHandler());
   }

   public ErrorHandler getErrorHandler()
   {
      return m_support.getErrorHandler();
   }

   public StorageManager getStorageManager()
   {
      return m_support.getStorageManager();
   }

   /**
    * Plain bind: when the name is already taken, storage's NameAlreadyBoundException becomes a
    * BINameAlreadyBoundException carrying the name.
    */
   public PersistableAttributes bind(Name name, Object obj, Attributes attrs, Hashtable env)
      throws NamingException
   {
      return bindCommon(false, name, obj, attrs, env);
   }

   /**
    * Same path as bind, with the flag set so that storage rebind replaces an existing binding
    * instead of failing.
    */
   public PersistableAttributes rebind(Name name, Object obj, Attributes attrs, Hashtable env)
      throws NamingException
   {
      return bindCommon(true, name, obj, attrs, env);
   }

   /**
    * Accepts only StateAgent objects. Any other object, including null, is logged and answered
    * with null, with no exception. The agent is prepared by the support object, its attributes are
    * filtered, it is stored, and then both agent and persistable are refreshed from the attributes
    * that storage returns.
    */
   private PersistableAttributes bindCommon(boolean rebind, Name name, Object obj,
         Attributes attrs, Hashtable env)
      throws NamingException
   {
      // only support binding StateAgent
      if (obj instanceof StateAgent) {
         // Runs before the try block, so a NamingException thrown here reaches the caller
         // untranslated. The new Vector is an empty working list with room for five entries.
         StateAgent agent = m_support.bindHelper(((StateAgent)obj),
               new Vector(5), env);
         try {
            // Only the filtered copy of attrs goes to storage; the caller's attrs are not passed
            // on.
            Attributes binding_attrs = m_support.filterInvalidAttributes(attrs);
            Vector infonames = new Vector(5);
            // Runs on the prepared agent before it is written, so storage sees the result of the
            // date-attribute filtering.
            m_support.filterDateAttributes(agent, infonames);
            // Shortcut preparation also happens before the write; lookup and getObject later
            // reverse it through lookupShortcutHelper.
            m_support.bindShortcutHelper(agent);
            // Storage returns an array of Attributes. Only element 0 is read, so storage must
            // return at least one element, otherwise an ArrayIndexOutOfBoundsException escapes the
            // NamingException handler.
            Attributes new_attrs[] = null;
            if (rebind) {
               new_attrs = m_support.getStorageManager().rebind(name, agent,
                     binding_attrs);
            }
            else {
               new_attrs = m_support.getStorageManager().bind(name, agent,
                     binding_attrs);
            }
            // Reset the internal points to be matched with the persistable.
            agent.setAttributes(new_attrs[0]);
            // Just in case someone set this
            Persistable p = agent.getPersistable();
            // A persistable attached to the agent receives the same PersistableAttributes object,
            // so the caller's object reflects the values that storage assigned during the write.
            if (p != null) {
               p.setPersistableAttributes(agent.getPersistableAttributes());
            }
            // if we reach here means the bind succeeds. We should pass the
            // agent's persistablattributes of that agent
            return agent.getPersistableAttributes();
         }
         catch (NamingException ne) {
            // The instanceof tests run in order and the first match decides the mapped exception.
            // BICircularReferenceException is rethrown unchanged so callers still see its specific
            // type and message.
            if (ne instanceof NameAlreadyBoundException)
               throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
                     "14110", new Object[] {name.toString()},
                     getLocale(), ne);
            else if (ne instanceof InvalidAttributesException)
               throw new BIInvalidAttributesException(PersistenceServerBundle.class,
                     "14100", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
               throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
            else if(ne instanceof BICircularReferenceException)
               throw ne;
            else {
               // Only this fallback branch logs; the mapped cases above are thrown without
               // logging.
               getErrorHandler().log(ne.toString(), getClass().getName(), "bindCommon");
               throw new BINamingException(PersistenceCommonBundle.class,
                     "14060", null, getLocale(), ne);
            }
         }
      }
      else {
         // not a StateAgent: log the error
         getErrorHandler().log("Object bind is not StateAgent, internal error!",
               getClass().getName(), "bindCommon");
         // Callers cannot tell a rejected non-StateAgent object from a result apart except through
         // this null and the log entry.
         return null;
      }
   }

   /**
    * Removes a binding through storage. NameNotFound, NoPermission and OperationNotSupported
    * become their BI counterparts, and anything else is logged and wrapped in a BINamingException.
    */
   public void unbind(Name name)
      throws NamingException
   {
      try {
         m_support.getStorageManager().unbind(name);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "unbind");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }
   }

   /**
    * Renames within this object's storage. A missing source reports oldName, and a taken
    * destination reports newName, so each message names the side that caused the failure. The Name
    * objects themselves, not their strings, are passed as message arguments.
    */
   public void rename(Name oldName, Name newName)
      throws NamingException
   {
      try {
         m_support.getStorageManager().rename(oldName, newName);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {oldName},
                  getLocale(), ne);
         else if (ne instanceof NameAlreadyBoundException)
            throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
                  "14110", new Object[] {newName},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "rename");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }
   }

   /**
    * Deletes a subcontext through storage; failures are translated with the same key set that
    * unbind uses.
    */
   public void destroySubcontext(Name name)
      throws NamingException
   {
      try {
         m_support.getStorageManager().destroySubcontext(name);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "destroySubcontext");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }
   }

   /**
    * Full lookup: the caller's env is merged into the session environment, the binding is read,
    * shortcuts are resolved, and handleResultObject turns the raw result into a usable object. A
    * nested StorageManager comes back as a new PersistenceManagerObjectImpl, and a StateAgent
    * comes back with its persistable recreated.
    */
   public Object lookup(Name name, Hashtable env)
      throws NamingException
   {
      Object obj = null;

      try {
         // keep a session env
         mergeToEnvironment(env);
         obj = m_support.getStorageManager().lookup(name);
         // The shortcut helper runs first, so handleResultObject receives the object a shortcut
         // points to rather than the shortcut entry.
         obj = handleResultObject(m_support.lookupShortcutHelper(obj));
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "lookup");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return obj;
   }

   /*
    * Clears the runtime state of the agent tree, keeping only what is
    * needed for a "definition"
    */
   private void lookupDefinitionHelper(StateAgent root)
   {
      // This should be done for all agents.
      root.setPersistable(null);
      root.setReference(null);
      root.setReferenceResolver(null);

      // recurse through the children
      StateAggregate[] aggregates = root.getAggregates();
      // Example: a root with two aggregates whose first child has one aggregate is cleared in the
      // order root, child 1, grandchild, child 2.
      for (int i = 0; i < aggregates.length; i++)
      {
         StateAgent child = aggregates[i].getChild();
         lookupDefinitionHelper(child);
      }
   }

   /**
    * Definition-only lookup: it does not merge an environment and skips handleResultObject. So no
    * persistable is recreated and a nested StorageManager comes back unwrapped. Only StateAgent
    * results have their runtime state cleared.
    */
   public Object lookupDefinition(Name name)
      throws NamingException {
      Object obj;

      try {
      	 obj = m_support.getStorageManager().lookup(name);
         obj = m_support.lookupShortcutHelper(obj);
         if (obj instanceof StateAgent)
         {
            lookupDefinitionHelper((StateAgent)obj);
         }
         return obj;
      }
      catch (NamingException ne) {
      	if (ne instanceof NameNotFoundException)
      	   throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
      	else if (ne instanceof NoPermissionException)
      	   throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
      	else {
          getErrorHandler().log(ne.toString(), getClass().getName(), "lookupDefinition");

          throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
       	}
      }
   }

   /**
    * Same sequence as lookup, except that lookupShortcutLinkHelper is used in place of
    * lookupShortcutHelper when resolving the stored object.
    */
   public Object lookupLink(Name name, Hashtable env)
      throws NamingException
   {
      Object obj = null;

      try
      {
         // keep a session env
         mergeToEnvironment(env);
         obj = m_support.getStorageManager().lookup(name);
         obj = handleResultObject(m_support.lookupShortcutLinkHelper(obj));
      }
      catch (NamingException ne) {
      	if (ne instanceof NameNotFoundException)
      	   throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
      	else if (ne instanceof NoPermissionException)
      	   throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
      	else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "lookupLink");
      	    throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
      	}
      }
      return obj;
   }

   /**
    * Creates the subcontext with filtered attributes and returns it wrapped in a new instance. The
    * new instance shares this session and the support object's environment table.
    */
   public PersistenceManagerObject createSubcontext(Name name, Attributes attrs)
      throws NamingException
   {
      Attributes new_attrs = null;
      StorageManager rs = null;

      try {
         Attributes attrs2 = m_support.filterInvalidAttributes(attrs);
         // The storage result is cast to StorageManager; any other type raises ClassCastException,
         // which the NamingException handler does not catch.
         rs = (StorageManager)m_support.getStorageManager().createSubcontext(name, attrs2);
      }
      catch (NamingException ne)
      {
         if (ne instanceof NameAlreadyBoundException)
            throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
                  "14110", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "createSubcontext");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }
      // Runs after the subcontext already exists, so a security failure here is reported as a
      // BINamingException while the created subcontext stays in storage.
      try {
         m_session.activate();
      }
      catch(BISecurityException ex) {
        throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ex);
      }
      PersistenceManagerObjectImpl pmo = new PersistenceManagerObjectImpl(m_session);
      // getEnvironment2 supplies the table, so parent and child share one environment object and
      // the child's init finds the parent's locale helper already present.
      pmo.init(rs, m_support.getEnvironment2());
      return pmo;
   }

   /**
    * Lists names under a context. NotContextException is mapped as well here, because the target
    * may be a leaf binding rather than a context.
    */
   public Vector list(Name name)
      throws NamingException
   {
      Vector vec = null;

      try {
         vec = m_support.getStorageManager().list(name);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if (ne instanceof NotContextException)
            throw new BINotContextException(PersistenceCommonBundle.class,
                  "14073", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "list");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return vec;
   }

   /**
    * Same error mapping as list; the call only differs in asking storage for bindings instead of
    * names.
    */
   public Vector listBindings(Name name)
      throws NamingException
   {
      Vector vec = null;

      try {
   	 vec = m_support.getStorageManager().listBindings(name);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if (ne instanceof NotContextException)
            throw new BINotContextException(PersistenceCommonBundle.class,
                  "14073", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "listBindings");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return vec;
   }

   /**
     * Derived search, return subcontext are search results
     */
   public Vector search(Name contextName, Attributes matchingAttributes,
   	String []attributesToReturn)
   	throws NamingException {
   	Vector results = null;
   	try {
   	   results = m_support.searchDelegate(contextName, matchingAttributes, attributesToReturn);
   	}
   	catch(NamingException ne) {
   		if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {contextName.toString()},
                  getLocale(), ne);
   		else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
   	    else if (ne instanceof InvalidAttributesException)
   	        throw new BIInvalidAttributesException(PersistenceServerBundle.class,
                  "14100", null, getLocale(), ne);
   	    else {
           getErrorHandler().log(ne.toString(), getClass().getName(), "search");
           throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
   		}
   	}

   	return results;
   }

   /**
    * Filter-based search. InvalidSearchFilterException is tested before NoPermission, so a bad
    * filter is reported as such even when it is raised together with a permission problem further
    * down the cause chain.
    */
   public Vector search2(Name contextName, String filter, Object []filterArgs,
   	SearchControls cons)
   	throws NamingException {
   	Vector results = null;
   	try {
   	   results = m_support.searchDelegate(contextName, filter, filterArgs, cons);
   	}
   	catch(NamingException ne) {
   		if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {contextName.toString()},
                  getLocale(), ne);
   		else if (ne instanceof InvalidSearchFilterException)
                throw new BIInvalidSearchFilterException(PersistenceServerBundle.class,
                  "14120", null, getLocale(), ne);
   		else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
   	    else if (ne instanceof InvalidAttributesException)
   	        throw new BIInvalidAttributesException(PersistenceServerBundle.class,
                  "14100", null, getLocale(), ne);
   	    else {
           getErrorHandler().log(ne.toString(), getClass().getName(), "search2");
           throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
   		}
   	}

   	return results;
   }

   /**
    * Attribute-matching search with SearchControls; in addition to search's cases it maps
    * InvalidSearchControlsException to its BI counterpart.
    */
   public Vector search3(Name contextName, Attributes matchingAttributes,
   	SearchControls cons)
   	throws NamingException {
   	Vector results = null;
   	try {
   	   results = m_support.searchDelegate(contextName, matchingAttributes, cons);

   	}
   	catch(NamingException ne) {
   		if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {contextName.toString()},
                  getLocale(), ne);
   		else if (ne instanceof NoPermissionException)
   		    throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
   	    else if (ne instanceof InvalidAttributesException)

   	        throw new BIInvalidAttributesException(PersistenceServerBundle.class,
                  "14100", null, getLocale(), ne);
   	    else if (ne instanceof InvalidSearchControlsException)
   	        throw new BIInvalidSearchControlsException(PersistenceServerBundle.class,
                  "14121", null, getLocale(), ne);
   	    else {
           getErrorHandler().log(ne.toString(), getClass().getName(), "search3");
           throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
   		}
   	}

   	return results;
   }

   /**
    * Copies oldName from this storage into the target's storage under newName. targetPmo must be a
    * PersistenceManagerObjectImpl, otherwise a ClassCastException escapes untranslated. Both the
    * name-already-bound and not-found messages report oldName.
    */
   public void copy(Name oldName, PersistenceManagerObject targetPmo, Name newName, int flags)
      throws NamingException
   {
      try {
         m_support.getStorageManager().copy(oldName,
              ((PersistenceManagerObjectImpl)targetPmo).getStorageManager(),
               newName, flags);
      }
      catch (NamingException ne) {
         if (ne instanceof NameAlreadyBoundException)
            throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
                  "14110", new Object[] {oldName.toString()},
                  getLocale(), ne);
         else if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {oldName.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
        else if (ne instanceof BICircularReferenceException)
            throw  ne;
        else {
         // The fallback uses a message key specific to copy rather than the shared key that most
         // other methods use.
         getErrorHandler().log(ne.toString(), getClass().getName(), "copy");
         throw new BINamingException(PersistenceCommonBundle.class,
               "14070", null, getLocale(), ne);
        }
      }
   }

   /**
    * Moves oldName into the target's storage; the cast to PersistenceManagerObjectImpl happens
    * inside the try but is not a NamingException, so a wrong type still escapes unmapped.
    */
   public void move(Name oldName, PersistenceManagerObject targetPmo)
      throws NamingException
   {
      try {
         StorageManager rs =
            ((PersistenceManagerObjectImpl)targetPmo).getStorageManager();
         m_support.getStorageManager().move(oldName, rs);
      }
      catch (NamingException ne) {
         if (ne instanceof NameAlreadyBoundException)
            throw new BINameAlreadyBoundException(PersistenceServerBundle.class,
                  "14110", new Object[] {oldName.toString()},
                  getLocale(), ne);
         else if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {oldName.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
         else if (ne instanceof BICircularReferenceException)
   	        throw  ne;
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "move");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14072", null, getLocale(), ne);
         }
      }
   }

   /**
    * Reads the requested attribute ids from storage. Only NameNotFound and NoPermission are
    * mapped; everything else is logged and wrapped.
    */
   public Attributes getAttributes(Name name, String[] attrIds)
      throws NamingException
   {
      Attributes attrs = null;

      try {
         attrs = m_support.getStorageManager().getAttributes(name, attrIds);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "getAttributes");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return attrs;
   }

   /**
    * Applies the ModificationItems in storage. AttributeModificationException gets its own mapping
    * so the caller can tell a rejected change from a missing name.
    */
   public void modifyAttributes(Name name, ModificationItem[] mods)
      throws NamingException
   {
      try {
         m_support.getStorageManager().modifyAttributes(name, mods);
      }
      catch (NamingException ne) {
         if (ne instanceof NameNotFoundException)
            throw new BINameNotFoundException(PersistenceServerBundle.class,
                  "14111", new Object[] {name.toString()},
                  getLocale(), ne);
         else if (ne instanceof AttributeModificationException)
            throw new BIAttributeModificationException(PersistenceCommonBundle.class,
                  "14085",
                  null, getLocale(), ne);
         else if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else if(ne instanceof OperationNotSupportedException)
            throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "modifyAttributes");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }
   }

   /**
    * m_support is cleared only after storage closes successfully. If close fails, the error is
    * logged and swallowed, and m_support stays set.
    */
   public void close()
   {
      try {
         m_support.getStorageManager().close();
         m_support = null;
      }
      catch (NamingException ne) {
         getErrorHandler().log(ne.toString(), getClass().getName(), "close");
      }
   }

   /**
    * Built lazily. It uses the current storage manager, the principal stored under
    * "java.naming.security.principal" in the shared environment (cast to String), and the support
    * object's error handler and locale. Because the result is cached, later changes to the locale
    * or environment do not reach an ACL that has already been built.
    */
   public AclObject getAcl()
   {
      if(m_acl == null) {
         // the ACL works on the current StorageManager
         AclImpl acl = new AclImpl();
         acl.setStorageManager(m_support.getStorageManager());
         acl.setPrincipal(new UserImpl((String)(m_support.getEnvironment2().get("java.naming.security.principal"))));
         acl.setErrorHandler(m_support.getErrorHandler());
         acl.setLocale(m_support.getLocale());
         m_acl = acl;
      }
      return m_acl;
   }

   /**
    * Fetches by state-manager name and runs the same shortcut and handleResultObject steps as
    * lookup. Only NoPermission is mapped; any other NamingException is logged and wrapped.
    */
   public Object getObject(String stateMgrName)
      throws NamingException
   {
      Object obj;

      try {
         obj = m_support.getStorageManager().getObject(stateMgrName);
         obj = handleResultObject(m_support.lookupShortcutHelper(obj));
      }
      catch (NamingException ne) {
         if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "getObject");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return obj;
   }

   /**
    * Raw variant of getObject: shortcuts are resolved but handleResultObject is skipped, so
    * nothing is wrapped or recreated. Unlike lookupDefinition, it leaves the agent's runtime
    * references in place.
    */
   public Object getObjectDefinition(String stateMgrName)
      throws NamingException
   {
      Object obj;

      try {
         obj = m_support.getStorageManager().getObject(stateMgrName);
         obj = m_support.lookupShortcutHelper(obj);
      }
      catch (NamingException ne) {
         if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "getObjectDefinition");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return obj;
   }

   /**
    * Same as getObject, except that lookupShortcutLinkHelper decides how a shortcut is resolved.
    */
   public Object getObjectLink(String stateMgrName)
      throws NamingException
   {
      Object obj;

      try {
         obj = m_support.getStorageManager().getObject(stateMgrName);
         obj = handleResultObject(m_support.lookupShortcutLinkHelper(obj));
      }
      catch (NamingException ne) {
         if (ne instanceof NoPermissionException)
            throw new BINoPermissionException(PersistenceServerBundle.class,
                  "14102", null, getLocale(), ne);
         else {
            getErrorHandler().log(ne.toString(), getClass().getName(), "getObjectLink");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14099", null, getLocale(), ne);
         }
      }

      return obj;
   }

   /**
    * Both transfer calls return the support object's boolean directly; no exception translation
    * happens here.
    */
   public boolean exportSubcontext(Attributes query, String dirPath)
   {
      return m_support.exportSubcontext(query, dirPath);
   }

   public boolean importSubcontext(String path)
   {
      return m_support.importSubcontext(path);
   }

   // Delegate of state handlers
   public void bindHandler(String objectType, StateHandler handler)
   {
      m_support.getHandlerRegistry(true).bind(objectType, handler);
   }

   public void unbindHandler(String objectType)
   {
      m_support.getHandlerRegistry(true).unbind(objectType);
   }

   /**
    * Always returns null; callers get no array of handler names.
    */
   public String[] listHandler()
   {
      return null;
   }

   // Delegate of ObjectFactory
   public void bindFactory(ObjectFactory factory)
   {
      m_support.registerObjectFactory(factory, true);
   }

   /**
    * Each factory accessor below fetches the factory again from the support object and forwards
    * the call, so they all act on whatever factory is registered at the time of the call.
    */
   public String getObjectInstanceClassName(String objectType)
   {
      ObjectFactory factory = m_support.getObjectFactory(true);
      return factory.getObjectInstanceClassName(objectType);
   }

   public void setObjectInstanceClassName(String objectType, String className)
   {
      ObjectFactory factory = m_support.getObjectFactory(true);
      factory.setObjectInstanceClassName(objectType, className);
   }

   public String getObjectDefName(String objectType)
   {
      ObjectFactory factory = m_support.getObjectFactory(true);
      return factory.getObjectDefName(objectType);
   }

   public void setObjectDefName(String objectType, String defName)
   {
      ObjectFactory factory = m_support.getObjectFactory(true);
      factory.setObjectDefName(objectType, defName);
   }

   public void dump()
   {
      ObjectFactory factory = m_support.getObjectFactory(true);
      factory.dump();
   }

   // Utility
   public Locale getLocale() 
   {
      return m_support.getLocale();
   }

   public void setLocale(Locale locale) 
   {
      m_support.setLocale(locale);
   }

   /**
    * Returns the support object's getEnvironment result, which handleResultObject also uses to
    * initialise wrapped children; other paths use getEnvironment2.
    */
   public Hashtable getEnvironment()
      throws NamingException
   {
      return m_support.getEnvironment();
   }

   /**
    * Lists objects that depend on name. Unlike lookup, the not-found mapping here passes no
    * message arguments, so the message does not include the name.
    */
   public Vector listDependents(Name name)
       throws NamingException
   {
       Vector vec = null;

       try {
          vec = m_support.getStorageManager().listDependents(name);
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "listDependents");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
       }
       return vec;
   }


   /**
    * Records associations from requester to each dependant with the given values; the errors map
    * the same way as in listDependents.
    */
   public void associate(Name requester, Name[] dependants, Attribute[] associateValue)
       throws NamingException
   {
       try {
     	    m_support.getStorageManager().associate(requester, dependants,associateValue );
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "associate");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
     	}
   }

   /**
    * Removes the requester's associations that match the given values; the error mapping is the
    * same as in associate.
    */
   public void dissociate(Name requester,
              	      Attribute[] associateValue)
       throws NamingException
   {
       try {
    	   m_support.getStorageManager().dissociate(requester, associateValue );
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "dissociate");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
		}
	}

   /**
    * Returns storage's result directly from inside the try, so a successful call never reaches the
    * mapping code.
    */
   public java.util.Vector listAssociates(javax.naming.Name requester,
                   java.lang.String[] attrs,
                   javax.naming.directory.Attribute associateValue)
              throws NamingException
    {
       try {
    	   return m_support.getStorageManager().listAssociates(requester, attrs,  associateValue );
		
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "listAssociates");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
		}
	}


   /**
    * Queries associations in the referring direction. The fallback log entry uses the method label
    * "listAssociates".
    */
   public java.util.Vector listReferringAssociates(javax.naming.Name requester,
                   java.lang.String[] attrs,
                   javax.naming.directory.Attribute associateValue)
              throws NamingException
    {
       try {
    	   return m_support.getStorageManager().listReferringAssociates(requester, attrs,  associateValue );
		
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "listAssociates");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
		}
	}


   /**
    * Reads the associated object and finishes it like lookup, with shortcut resolution followed by
    * handleResultObject, so agents come back with recreated persistables.
    */
   public Object getAssociateObject(Name requester,
              	         Attribute associateValue)
       throws NamingException
   {
	   Object obj = null;
       try {
    	   obj =  m_support.getStorageManager().
    	   getAssociateObject(requester, associateValue );
    	   obj = handleResultObject(m_support.lookupShortcutHelper(obj));
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "getAssociateObject");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
		}
	     return obj;

   }

   /**
    * Reads the same associated object as getAssociateObject but returns it without shortcut
    * resolution or handleResultObject.
    */
   public Object getAssociateDefinition(Name requester,
              	         Attribute associateValue)
       throws NamingException
   {
	   Object obj = null;
       try {
    	   obj =  m_support.getStorageManager().
    	   getAssociateObject(requester, associateValue );
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "getAssociateObject");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
		}
	     return obj;

   }

   /**
    * Listeners are kept in the support object's event support; transferSubcontext2 reads them from
    * there.
    */
   public void addPersistenceManagerListener(PersistenceManagerListener listener)
            throws NamingException {
        m_support.addPersistenceManagerListener(listener);

   }

   public void removePersistenceManagerListener(PersistenceManagerListener listener)
            throws NamingException {
        m_support.removePersistenceManagerListener(listener);
   }

   /**
    * Transfer variants controlled by a TransferControl; the support object's NamingExceptions pass
    * through untranslated.
    */
   public boolean exportSubcontext2(String dirPath, TransferControl incontrol) throws NamingException {
        return m_support.exportSubcontext(dirPath, incontrol);
   }

   public boolean importSubcontext2(String dirPath, TransferControl incontrol) throws NamingException {
        return m_support.importSubcontext(dirPath, incontrol);
   }

   /**
    * Copies content from srcObj's storage into this object's storage. A Transfer is created that
    * notifies the listeners of both objects. srcObj must be a PersistenceManagerObjectImpl, since
    * its m_support field is read directly.
    */
   public boolean transferSubcontext2(PersistenceManagerObject srcObj, TransferControl incontrol) throws NamingException {
		Transfer t = new Transfer();
		// Add the PersistenceManagerListeners of both this and the other
		// object to the transfer object
		Vector listeners =
				m_support.getEventSupport().getPersistenceManagerListeners();
		// This object's listeners are added first and the source's second, so listeners registered
		// on both objects are added twice.
		for (int i = 0; i < listeners.size(); i++) {
			t.addPersistenceManagerListener(
			   (PersistenceManagerListener) listeners.elementAt(i));
		}

		listeners = ((PersistenceManagerObjectImpl) srcObj).m_support.getEventSupport().
		   getPersistenceManagerListeners();
		for (int i = 0; i < listeners.size(); i++) {
			t.addPersistenceManagerListener(
			   (PersistenceManagerListener) listeners.elementAt(i));
		};
		// For transfers, the objectId is preserved
		PSRUtilities.putInGlobalEnv(((PersistenceManagerObjectImpl) srcObj).m_support.getEnvironment2(),
				"preserve_object_id", java.lang.Boolean.TRUE);

                int root_index = 0;
		// Argument order is destination first, then source: this object's storage receives the
		// data.
		boolean success = t.Transfer(this.m_support.getStorageManager(),
			 ((PersistenceManagerObjectImpl) srcObj).getStorageManager(),
			 incontrol);
		// Runs only after Transfer returns; when Transfer throws, this line is skipped.
		PSRUtilities.removeFromGlobalEnv(((PersistenceManagerObjectImpl) srcObj).m_support.getEnvironment2(), "preserve_object_id");
     	return success;

   }

   /**
    * Adds entries under name. Unlike the naming methods above, this method and the ones below log
    * every failure before mapping it, including the mapped NoPermission and OperationNotSupported
    * cases.
    */
   public boolean addEntries(Name name,
                          Vector  entries,
                          boolean inDetail,
                          boolean overwrite)
                   throws NamingException {
       try {
      	    return m_support.getStorageManager().addEntries(name,  entries,
                                                              inDetail, overwrite);
       }
       catch(NamingException ne) {
             getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  			"addEntries");
             if (ne instanceof NoPermissionException) {
             	    throw new BINoPermissionException(PersistenceServerBundle.class,
                         "14102", null, getLocale(), ne);
             }
             else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
             else {
                throw new BINamingException(PersistenceCommonBundle.class,
                      "14099", null, getLocale(), ne);
             }
       }
   }

   /**
    * Removes entries with the same flags as addEntries and the same log-then-map handling.
    */
   public boolean removeEntries(Name name,
                          Vector  entries,
                          boolean inDetail,
                          boolean overwrite)
                   throws NamingException {
       try {
      	    return m_support.getStorageManager().removeEntries(name,  entries,
                                                               inDetail, overwrite);
       }
       catch(NamingException ne) {
                getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  				      "removeEntries");

                if (ne instanceof NoPermissionException) {
        		   throw new BINoPermissionException(PersistenceServerBundle.class,
            			    "14102", null, getLocale(), ne);
        	}
                else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
        	else {
        		throw new BINamingException(PersistenceCommonBundle.class,
        				    "14099", null, getLocale(), ne);
       	}
       }
   }

   /**
    * Returns storage's entry list for name, logging and then mapping any failure.
    */
   public Vector entries(Name name)
                   throws NamingException {
       try {
      	    return m_support.getStorageManager().entries(name);
       }
       catch(NamingException ne) {
            	getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  			      "entries");
                if (ne instanceof NoPermissionException) {
        		   throw new BINoPermissionException(PersistenceServerBundle.class,
            			    "14102", null, getLocale(), ne);
        	}
                else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
                else {
                     throw new BINamingException(PersistenceCommonBundle.class,
                      "14099", null, getLocale(), ne);
       	        }
       }
   }



   /**
    * Returns storage's list of all users; the error handling matches entries.
    */
   public Vector getAllUsers()
                   throws NamingException {
       try {
      	    return m_support.getStorageManager().getAllUsers();
       }
       catch(NamingException ne) {
                getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  				      "getAllUsers");
                if (ne instanceof NoPermissionException) {
        	                throw new BINoPermissionException(PersistenceServerBundle.class,
            			    "14102", null, getLocale(), ne);
        	}
                else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
        	else {
        		throw new BINamingException(PersistenceCommonBundle.class,
        				    "14099", null, getLocale(), ne);
        	}
       }
   }

   /**
    * Returns the privilege storage reports for user on name; only NoPermission and
    * OperationNotSupported get their own mapping.
    */
   public Privilege getUserPrivilege(
					      Name name, User user)
                   throws NamingException {
   try {
 	    return m_support.getStorageManager().getUserPrivilege(name, user);
       }
       catch(NamingException ne) {
                getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  				      "getUserPrivilege");
                if (ne instanceof NoPermissionException) {
        		   throw new BINoPermissionException(PersistenceServerBundle.class,
            			    "14102", null, getLocale(), ne);
        	}
                else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
                else {
        		throw new BINamingException(PersistenceCommonBundle.class,
        				    "14099", null, getLocale(), ne);
        	}

   }
   }

   /**
    * Asks storage whether user holds priv on name and returns that boolean; failures are logged
    * and mapped as in getUserPrivilege.
    */
   public boolean checkUserPrivilege(
					      Name name, User user,
					      Privilege priv)
                   throws NamingException {
   try {
 	    return m_support.getStorageManager().checkUserPrivilege(name, user,
                                                                priv);
       }
       catch(NamingException ne) {
                getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  				      "checkUserPrivilege");
                if (ne instanceof NoPermissionException) {
        		   throw new BINoPermissionException(PersistenceServerBundle.class,
            			    "14102", null, getLocale(), ne);
        	}
                else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
		else {
		throw new BINamingException(PersistenceCommonBundle.class,
			    "14099", null, getLocale(), ne);
                }
          }
    }

    /**
     * Replaces entries under name; the last flag is passed to storage as given.
     */
    public boolean setEntries(Name name,
                          Vector entries,
                          boolean  inDetail,
                          boolean only)
       throws NamingException
   {
       try {
   	    return   m_support.getStorageManager().setEntries(name, entries,
                                                          inDetail, only);
       }
       catch(NamingException ne) {
                getErrorHandler().log(ne.getMessage(), getClass().getName(),
	  				      "setEntries");
        	if (ne instanceof NoPermissionException) {
        		   throw new BINoPermissionException(PersistenceServerBundle.class,
            			    "14102", null, getLocale(), ne);
        	}
                else if(ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                  PersistenceCommonBundle.class,
                  "14098",
                  null, getLocale(), null);
                else {
        		throw new BINamingException(PersistenceCommonBundle.class,
        				    "14099", null, getLocale(), ne);
       	}
   }
    }

   /**
    * Turns a raw storage result into a client-facing object. A StorageManager is wrapped in a new
    * instance sharing this session. A StateAgent has its persistable rebuilt by the handler
    * registered for its object type, or the default handler, and is then given to lookupHelper.
    * Any other value, including null, is returned unchanged.
    */
   private Object handleResultObject(Object obj)
      throws NamingException
   {
      if(obj instanceof StorageManager) {
         PersistenceManagerObjectImpl pmo = new PersistenceManagerObjectImpl(m_session);
         // The child is initialised with getEnvironment here, while createSubcontext uses
         // getEnvironment2.
         pmo.init((StorageManager)obj, m_support.getEnvironment());
         obj = pmo;
      }
      else if (obj instanceof StateAgent)
      {
         StateAgent agent = ((StateAgent)obj);
         // Requires the agent to carry PersistableAttributes; the registry is keyed by their
         // object type.
         StateHandler handler =m_support.getHandlerRegistry(true).lookup(agent.getPersistableAttributes().getObjectType());
         if (handler == null)
           handler = m_support.getDefaultStateHandler();
         try
         {
            // Set before recreation so the handler runs with the agent marked as a client request.
            agent.setClientRequest(true);
            // Call Handler.recreate to ensure that the object is reconstructed properly
            handler.recreatePersistableFromStateAgent(
             				m_support.getHandlerRegistry(true),
          	 			agent, m_support.getStateObjectManager(),
   	 			m_support.getObjectFactory(true),
                    m_support.getEnvironment2(), true);
         }
         catch (NamingException ne)
         {
            // NamingExceptions from the handler keep their original type; only other exceptions
            // are logged and wrapped below.
            throw (ne);
         }
         catch (Exception ex)
         {
            getErrorHandler().log("StateHandler/Object Factory failed with the following exception: " + ex.getClass().getName() + " message: " + ex.getLocalizedMessage(),
             getClass().getName(), "getObject");
            throw new BINamingException(PersistenceCommonBundle.class,
                  "14065", null, getLocale(), ex);
         }

         // Runs only after a successful recreation, because both catch blocks above always throw.
         m_support.lookupHelper(agent);
      }
      return obj;
   }

   /**
    * Copies each non-null key/value pair from env into the session environment and overwrites any
    * existing keys. Example: session {a=0, b=2} merged with env {a=1} becomes {a=1, b=2}. A null
    * env leaves the session unchanged.
    */
   private void mergeToEnvironment(Hashtable env)
   {
      Hashtable session_env = m_support.getEnvironment2();

      if (env != null ) {
         Enumeration enumek = env.keys();
         while (enumek.hasMoreElements()) {
            Object key = enumek.nextElement();
            Object value = env.get(key);
            if (key != null && value != null)
               session_env.put(key, value);
         }
      }
   }

   /**
    * Passes straight to the support object with no exception handling.
    */
   public boolean getFeature(String featureName) {
       return m_support.getFeature(featureName);
   }

   /**
    * May throw a NamingException from the support object, which reaches the caller untranslated.
    */
   public void refreshContext() throws NamingException {
       m_support.refreshContext();
   }

    /**
     * Lists named children of name. It maps errors like listDependents, and its fallback log entry
     * uses the label "listDependents".
     */
    public Vector listNamedChildren(Name name)
       throws NamingException
   {
       Vector vec = null;

       try {
          vec = m_support.getStorageManager().listNamedChildren(name);
       }
       catch (NamingException ne) {
            if (ne instanceof NameNotFoundException)
               throw new BINameNotFoundException(PersistenceServerBundle.class,
                     "14111", null, getLocale(), ne);
            else if (ne instanceof NoPermissionException)
                throw new BINoPermissionException(PersistenceServerBundle.class,
                     "14102", null, getLocale(), ne);
            else if (ne instanceof OperationNotSupportedException)
               throw new BIOperationNotSupportedException(
                     PersistenceCommonBundle.class,
                     "14098",
                     null, getLocale(), ne);
            else {
                getErrorHandler().log(ne.toString(), getClass().getName(), "listDependents");
                throw new BINamingException(PersistenceCommonBundle.class,
                     "14099", null, getLocale(), ne);
            }
       }
       return vec;
   }
}
