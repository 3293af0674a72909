/*
 * Server-side ACL for one persisted object that forwards entry, privilege and user queries to a
 * StorageManager, passing the object's Name on entry and privilege calls so the store knows which
 * ACL is meant. The storage manager has to be set through setStorageManager before any forwarding
 * call, and checkPrivilege and getPrivilege act on whatever principal is stored. Each forwarding
 * method logs a failing NamingException to the error handler and rethrows it as a localized BI
 * exception, using a lazily defaulted handler and locale. The forwarding methods are synchronized
 * on this instance, so calls through one ACL reach the store one at a time.
 */
package oracle.dss.persistence.security.server;

import java.util.Locale;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.NoPermissionException;
import javax.naming.OperationNotSupportedException;

import oracle.dss.appmodule.common.ServerComponent;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.resource.PersistenceCommonBundle;
import oracle.dss.persistence.resource.PersistenceServerBundle;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclObject;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

public class AclImpl 
implements AclObject, ServerComponent
{
	/**
	 * User assumed by checkPrivilege and getPrivilege when no user is passed.
	 */
	private User m_principal;
	/**
	 * Backing store for every forwarding call; no method here creates one, so setStorageManager
	 * must be called first.
	 */
	private StorageManager m_sMgr;
	/**
	 * Identifies which object's ACL the store reads or changes; it is passed with every entry and
	 * privilege call.
	 */
	private Name m_name;
	
	/**
	 * Both stay null until set or first requested through the lazy getters below.
	 */
	private ErrorHandler m_handler;
	private Locale m_locale;
	
	public AclImpl() 
	{
		// Starts from the name the persistence parser builds from an empty string; a
		// NamingException is swallowed, leaving m_name null until setName or the Name constructor
		// sets it.
		try
		{
			m_name = PersistenceNameParserImpl.parseName("");
		}
		catch (NamingException e)
		{			
		}
	}
	
	
	public AclImpl( User principal )
	{
		this();
		m_principal = principal;
	}
	
	/**
	 * Calls this() first so the default name is built, then overwrites it with n.
	 */
	public AclImpl( Name n, User p )
	{
		this();
		m_name = n;
		m_principal = p;
	}
	
	public void setStorageManager( StorageManager s )
	{
		m_sMgr = s;
	}
		
	public void setName( Name n )
	{
		m_name = n;
	}
	
	public void setLocale( Locale l )
	{
		m_locale = l;
	}
	
	public void setErrorHandler( ErrorHandler handler )
	{
		m_handler = handler;
	}
	

	public void setPrincipal( User p )
	{
		m_principal = p;
	}
	
	/**
	 * Creates a DefaultErrorHandler only when none was set and keeps it in m_handler, so it is
	 * reused on later failures.
	 */
	private ErrorHandler getErrorHandler()
	{
		if (m_handler == null)
			m_handler = new DefaultErrorHandler();
			
		return m_handler;
	}
	
	private Locale getLocale()
	{
		// Uses the JVM default locale when none was set, and caches it so a later change of the
		// default is not picked up.
		if (m_locale == null)
			m_locale = Locale.getDefault();
			
		return m_locale;
	}
	
	public synchronized boolean 
	addEntries(Vector v, boolean reset)
	throws NamingException 
	{
		try
		{
			return m_sMgr.addEntries(m_name,v,reset);
		}    
		catch(NamingException e)
		{
			// Logs before translating so the original storage message is recorded, since the
			// rethrown exception carries a bundle message instead.
			getErrorHandler().log(e.getMessage(),getClass().getName(),"addEntries");			
			// NoPermissionException becomes BINoPermissionException keyed in the server bundle
			// with the original as cause; OperationNotSupportedException becomes
			// BIOperationNotSupportedException without the cause; any other NamingException
			// becomes a generic BINamingException wrapping it. The same mapping repeats in each
			// forwarding method below.
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}
	}
	
	public synchronized boolean removeEntries(Vector v, boolean all)
	throws NamingException 
	{
		try
		{
			// Same delegation and error mapping as addEntries, with the all flag passed through to
			// the store.
			return m_sMgr.removeEntries(m_name,v,all);
		}    
		catch(NamingException e)
		{
			getErrorHandler().log(e.getMessage(),getClass().getName(),"removeEntries");			
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}
	}
	
	public boolean checkPrivilege(Privilege p)
	throws NamingException
	{
		// Not synchronized itself; the lock is taken inside checkUserPrivilege.
		return checkUserPrivilege(m_principal, p);
	}
	
	
	public synchronized boolean
    checkUserPrivilege(User user, Privilege p)
	throws NamingException
	{
		try
		{
			return m_sMgr.checkUserPrivilege(m_name,user,p);
		}    
		catch(NamingException e)
		{
			getErrorHandler().log(e.getMessage(),getClass().getName(),"checkUserPrivilege");			
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}		
	}
	
	public Privilege
    getPrivilege()
	throws NamingException
	{
		// Returns the privilege the store holds for the current principal on this object.
		return getUserPrivilege(m_principal);
	}
	
	public synchronized Privilege
    getUserPrivilege(User user)
	throws NamingException
	{
		try
		{
			return m_sMgr.getUserPrivilege(m_name,user);
		}    
		catch(NamingException e)
		{
			getErrorHandler().log(e.getMessage(),getClass().getName(),"getUserPrivilege");			
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}		
	}
	
	public void
    setUserPrivilege(User user, Privilege priv, boolean b)	
    	throws NamingException 
    {
    }	
       
	public synchronized AclEntry getEntry(User p)
		throws NamingException 
	{
		try
		{
			// The store builds the entry; this method returns whatever AclEntry it supplies.
			return m_sMgr.getEntry(m_name,p);
		}    
		catch(NamingException e)
		{
			getErrorHandler().log(e.getMessage(),getClass().getName(),"getEntry");			
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}					
	}
	
	public synchronized Vector entries()
	throws NamingException
	{
		try
		{
			// Returns the store's entries for this object's name as a Vector.
			return m_sMgr.entries(m_name);
		}    
		catch(NamingException e)
		{
			getErrorHandler().log(e.getMessage(),getClass().getName(),"entries");			
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}					
	}
	
	public String toString()
	{
		return null;
	}
	
	public void addUsers(Vector v)
	throws NamingException
	{
	}
	
	public void removeUsers(String[] s)
	throws NamingException
	{
	}
	
	
    public synchronized Vector getAllUsers()
	throws NamingException
    {		
		try
		{
			// Unlike the other forwarding calls, no object name is passed, so the list is not
			// limited to this ACL.
			return m_sMgr.getAllUsers();
		}    
		catch(NamingException e)
		{
			getErrorHandler().log(e.getMessage(),getClass().getName(),"getAllUsers");			
			if (e instanceof NoPermissionException)
				throw new BINoPermissionException(PersistenceServerBundle.class
					,"14102"
					,null, getLocale(), e);	
			else if (e instanceof OperationNotSupportedException)
				throw new BIOperationNotSupportedException(PersistenceCommonBundle.class
					,"14098"
					,null, getLocale(), null);	
			else
				throw new BINamingException(PersistenceCommonBundle.class
					,"14099"
					,null, getLocale(), e);	
		}
	}
	
	
	public User getUser(String s) 
	throws NamingException
	{
		return null;
	}
	
	
	public void addMembersToGroup(String s, Vector v)
	throws NamingException
	{
	}
	
	
	public void removeMembersFromGroup(String s, String[] s1)
	throws NamingException
	{
	}
	
	
	public void setGroup(String s, Group g)
	throws NamingException
	{
	}
}
