/*
 * Maps the metadata manager's object model onto a persistence store reached through a
 * PersistenceManager naming context, acting as the driver of type "PSR". setConnectionDriver is
 * the setup step: it gets the manager from the connection driver, picks the user context named by
 * the environment's "Root" entry, and builds the driver root folder, after which
 * setMetadataManagerServices registers a state handler in that manager. Most operations resolve an
 * MDFolder to its PersistenceManager through getPersistenceManager, which can create missing
 * subcontexts, then call the matching naming operation and translate the BI naming exceptions into
 * metadata-manager exceptions. Search and lookup results become MDObjects, either by reusing
 * objects the metadata manager already indexes or caches, or by creating them and any missing
 * folders along their full path, made relative to the user folder.
 */
package oracle.dss.metadataManager.server.drivers.persistence;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.LinkRef;
import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.bicontext.BIAttributeModificationException;
import oracle.dss.bicontext.BICircularReferenceException;
import oracle.dss.bicontext.BIInvalidAttributesException;
import oracle.dss.bicontext.BINameAlreadyBoundException;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.connection.common.ConnectionException;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.metadataManager.common.CircularReferenceException;
import oracle.dss.metadataManager.common.InsufficientPrivilegeException;
import oracle.dss.metadataManager.common.InvalidPropertyException;
import oracle.dss.metadataManager.common.MDContentBag;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDRoot;
import oracle.dss.metadataManager.common.MDSelection;
import oracle.dss.metadataManager.common.MMUtilities;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataManager.common.NameClashException;
import oracle.dss.metadataManager.common.NameNotBoundException;
import oracle.dss.metadataManager.common.UnsupportedOperationException;
import oracle.dss.metadataManager.server.MetadataManagerImpl;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;
import oracle.dss.metadataManager.server.drivers.persistence.resource.PersistenceMetadataDriverBundle;
import oracle.dss.metadataUtil.OrderedHashtable;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.persistence.persistencemanager.common.PersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceNameParserImpl;
import oracle.dss.persistence.persistencemanager.common.PersistenceSearchResultImpl;
import oracle.dss.persistence.persistencemanager.common.StateHandler;
import oracle.dss.persistence.persistencemanager.server.DefaultObjectFactory;
import oracle.dss.persistence.persistencemanager.server.InitialPersistenceManager;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.persistence.state.StateAgentImpl;
import oracle.dss.persistence.state.StateAggregate;
import oracle.dss.persistence.storagemanager.StorageManager;
import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.AggregateInfo;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.persistence.PersistableAttributes;

/**
 * Persistence metadata driver.
 * All operations are delegated to the persistence manager of the
 * user's root context.
 *
 * @see PersistenceManager
 */


public class PersistenceMetadataDriverImpl implements MetadataDriver
{
	/**
	 * Connection driver given to setConnectionDriver; it supplies the persistence manager, plus
	 * the connection string and feature flags this driver reports.
	 */
	private ConnectionDriver	m_driver;
	/**
	 * Persistence manager returned by the connection driver; the handler registry calls cast it to
	 * InitialPersistenceManager.
	 */
	private PersistenceManager 	m_context;
	/**
	 * Context that every path-based operation works in: the context named by the environment's
	 * "Root" entry, or m_context itself when there is no such entry. It is set only on the first
	 * setConnectionDriver call, because later calls skip that block while m_env is non-null.
	 */
	protected PersistenceManager m_userCtx;
	/**
	 * Value of the environment's "Root" entry; getRelativeFullPathName strips this prefix from
	 * stored full path names so they become relative to m_userCtx.
	 */
	private String              m_userFolder;
	/**
	 * Environment of m_context, read once; while it is non-null, later setConnectionDriver calls
	 * do not resolve the user context again.
	 */
	private Hashtable 			m_env;
	/**
	 * Folder standing for m_userCtx, built in setConnectionDriver; isAttached reports whether it
	 * is non-null, and detach clears it.
	 */
	private MDFolder 		 	m_root;
	/**
	 * Replaceable through setDriverSpecificObject with an "ErrorHandler" property in the bag.
	 */
	protected ErrorHandler  		m_errorHandler = new DefaultErrorHandler();
	/**
	 * Services of the owning metadata manager, used for its index, its cache, path lookups and
	 * measure lookups.
	 */
	private MetadataManagerServices	m_mm;
	/**
	 * Factory read from the environment's "MTObjectFactory" entry, which maps stored object types
	 * to class names; a missing factory is only logged during setup.
	 */
	private ObjectFactory		m_factory;
    /**
     * Locale passed into every exception this driver raises; setLocale also forwards it to a
     * DefaultObjectFactory.
     */
    private Locale              m_locale = Locale.getDefault();
    /**
     * Load mode compared by isDeferredLoad, isAsynchronousLoad and, for "Load All",
     * addToObjectModel.
     */
    private String              m_LoadParam = "Deferred load";
    /**
     * PL/SQL filter text that the search by unique ID puts on the caller's search controls.
     */
    private String				m_PLSQLFilter;
    /**
     * Switch for that filter; storing a filter turns it on, and the "is_plsql_filter_on" request
     * sets it from a Boolean.
     */
    private boolean 			m_isPLSQLFilterOn = false;

    // object types whose persistable is released once retrieved
	private Vector              m_clearList;

	//
	// Constructor
	//
	public PersistenceMetadataDriverImpl()
	{
	    // clearStateAgent releases persistables only for agents of these three types; agents of
	    // any other type keep their loaded persistable.
	    m_clearList = new Vector(3);
	    m_clearList.addElement("Query");
	    m_clearList.addElement("Test");
	    m_clearList.addElement("Reference");
	}

	//
	// MetadataManagerServices used to reference
	// the MetadataManager in this driver implementation.
	public MetadataManagerServices getMetadataManagerServices()
	{
		return m_mm;
	}

	/**
	 * Stores the services and registers a PersistenceMetadataStateHandler under "system_aggregate"
	 * in the handler registry of m_context. m_context must already be set, by setConnectionDriver
	 * or setInitialContext, and must be an InitialPersistenceManager, or the cast fails. The
	 * method always returns 1.
	 */
	public int setMetadataManagerServices(MetadataManagerServices ms)
	{
		m_mm = ms;
    	PersistenceMetadataStateHandler h = new PersistenceMetadataStateHandler(m_errorHandler, m_mm);
    	((InitialPersistenceManager) m_context).getHandlerRegistry(true).bind("system_aggregate", h);
		return 1;
	}
    
    /**
	 * Returns the connection string of the connection driver.
	 */
	public  String getConnectionString()
	{
		return m_driver.getConnectionString();
	}

    /**
	 * Returns the connection string of the connection driver.
	 */
    public String getDatabaseString()
    {
        return getConnectionString();
    }

    /**
	 * Not used; always returns 1.
	 */
    public int setDatabaseString( String databaseString)
    {
        return 1;
    }

	public ConnectionDriver getConnectionDriver()
		throws MetadataManagerException
	{
		return m_driver;
	}

	/**
	 * Binds the driver to a connection. A null argument keeps the current driver, so the call
	 * reruns setup with the existing one. Returns 1 on success and 0 when the connection driver
	 * throws ConnectionException; naming failures while resolving the user context become
	 * MetadataManagerException.
	 */
	public int setConnectionDriver(ConnectionDriver dr)
		throws MetadataManagerException
	{
		if (dr != null)
			m_driver = dr;

		try // use try block because of getDriverSpecificObject's throw
		{
			// This bag asks the connection driver for its driver-specific object, which this
			// driver expects to be a PersistenceManager; any other type fails the cast.
			PropertyBag pb2 = new PropertyBag();
			pb2.setIntPropertyValue("ObjectID", 1, 1);
			
			m_context = (PersistenceManager) m_driver.getDriverSpecificObject(pb2);

			// The user context is resolved only once. When an earlier call already set m_env,
			// m_context is replaced but m_userCtx, m_userFolder and m_env stay as they were.
			if (m_env == null)
			{
				try
				{
					m_env = m_context.getEnvironment();
					if (m_env != null)
					{
						// With a "Root" entry such as "folderA", every later operation is scoped
						// to the context bound at that name, and the lookup must yield a
						// PersistenceManager or setup fails.
						m_userFolder  = (String) m_env.get("Root");
						if(m_userFolder != null)
						{
							Object userCtx = m_context.lookup(m_userFolder);
							if (!(userCtx instanceof PersistenceManager))
							{
								throw new MetadataManagerException(PersistenceMetadataDriverBundle.class,
									"10812", null,
									getLocale(), getDriverType(), null);
							}
							m_userCtx = (PersistenceManager) userCtx;
						}
						else
						{
							// Without a "Root" entry the initial context itself is the user
							// context and m_userFolder stays null, so stored full path names are
							// used unchanged.
							m_userCtx = m_context;
						}
					}
				}	
				catch (NamingException e)
				{
					throw new MetadataManagerException(PersistenceMetadataDriverBundle.class,
							"10811", null,
							getLocale(), getDriverType(), e);
				}
			}

			// A missing factory does not stop setup; it is only logged.
			m_factory = (ObjectFactory) m_env.get("MTObjectFactory");
			if (m_factory == null)
				m_errorHandler.log("Could not initialize ObjectFactory!", this.getClass().getName(), "setConnectionDriver");

			// init root must be made
			m_root = new MDFolder(new Hashtable(10,10),m_errorHandler);
			// The root folder represents m_userCtx itself, hence its empty path, name and label.
			m_root.setPath("");

			try {
				// The unique ID comes from the user context's object_id attribute when present. If
				// reading the attributes fails, the empty path is used as the ID instead; if the
				// attribute is simply absent, no unique ID is set.
				Attributes as = m_userCtx.getAttributes("");
				if (as.get("object_id") != null)
					m_root.setUniqueID(getDriverType(), (String) as.get("object_id").get());
			} catch (javax.naming.NamingException e)
			{
				m_root.setUniqueID(getDriverType(), m_root.getPath());
			}
			// getPersistenceManager and createPersistenceManagerForMDMFolder test the "Driver
			// Root" subobject type to map this folder back to m_userCtx.
			m_root.setObjectID(MetadataManagerImpl.generateID());
			m_root.setDriverType(this.getDriverType());
			m_root.setSubObjectType("Driver Root");
			m_root.setName("");
			m_root.setLabel("");
			m_root.setClassName("oracle.dss.persistence.server.InitialPersistenceManager");
			return 1;
		}
		catch(ConnectionException e)
		{
			return 0;
		}
	}

	/**
	 * Replaces only the initial context, leaving m_userCtx as it was; a null argument is ignored.
	 */
	public void setInitialContext(PersistenceManager context)
	{
		if (context != null)
			m_context = context;
	}

	//
	public MDObject getRoot()
	{
		return m_root;
	}
	//
	private MDObject getRoot2()
	{
		// Root of the metadata manager's whole object model, unlike m_root, which covers only this
		// driver; addChildren uses it when asked to load under an MDRoot.
		return m_mm.getMDRoot();
	}
	//
	public int setRoot(MDObject r)
	{
		// The instanceof test also rejects null; on rejection 0 is returned and the current root
		// is kept.
		if (r instanceof MDFolder && r != null)
		{
			m_root = (MDFolder) r;
			return 1;
		}
		else
			return 0;
	}

	//
	// Object manipulation - create, update(rebind)
	//
	public MDObject setMDObject(MDObject obj, Attributes att)
		throws MetadataManagerException
	{
		// Writes obj to the store: folders as a subcontext, everything else as a binding. The
		// payload is, in order of preference, the object's "StateAgent" entry, the "Persistence
		// Object" user object, or the object's own "Persistence Object" entry. "BindOption" is
		// read and then removed from obj before the write, so it is never stored. Naming
		// exceptions are mapped to metadata-manager exceptions, and obj is returned after being
		// filled with the stored attributes.
		obj.setMetadataManagerServices(this.m_mm);
		// look for uo that should point to PO
		Object theObject2Save = obj.getObject("StateAgent");
		if (theObject2Save == null)
		{
			UserObject uo = m_mm._getUserObject(obj, "Persistence Object");
			if (uo == null)
				theObject2Save = obj.getObject("Persistence Object");
			else
				theObject2Save = uo.getObject();
		}
	    // The parent must be an MDFolder; any other parent fails this cast.
	    MDFolder folder = (MDFolder) obj.getParent();

	    // toString supplies the binding name, not getName; the rename, modify, remove and
	    // getAttributes methods for MDObjects use the same convention.
	    String nm = obj.toString();
		String bindOption = obj.getStrPropertyValue("BindOption");
		obj.removeProperty("BindOption");
	    try
	    { 
	    	if (obj instanceof MDFolder)
	    		createSubcontext(obj, folder, nm, att);
			else
			{
				// A non-folder object needs a payload; without one, the write stops with a
				// MetadataManagerException before the store is touched.
				if (theObject2Save == null)
					throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10800", null, getDriverType());
				// a StateAgent may hold a link relative to its parent folder
				if (theObject2Save instanceof StateAgent)
				{
					LinkRef lr = ((StateAgent) theObject2Save).getLinkRef();
					if(lr != null)
					{
						// A link name like "./Sales" is relative to the folder being written into.
						// Stripping "./" and composing the rest with the folder through
						// MMUtilities.composePath gives the link a path built from that folder.
						String linkName = lr.getLinkName();
						if(linkName != null && linkName.startsWith("./"))
						{
							linkName = linkName.substring(2);
							String path = MMUtilities.composePath(folder, linkName);
							((StateAgent) theObject2Save).setLinkRef(new LinkRef(path));
						}
					}
				}
				// Only the exact value "Bind" selects bind, which fails with NameClashException on
				// an existing name; a missing or any other value rebinds, replacing any existing
				// binding.
				if (bindOption != null && bindOption.equals("Bind"))
					bind(obj, folder, nm, theObject2Save, att);
				else
					rebind(obj, folder, nm, theObject2Save, att);
			}
	    } 
	    catch (BINameAlreadyBoundException nameExist)
	    {
			throw new NameClashException(nm, getLocale(), getDriverType(), nameExist);
		} 
		catch (BIInvalidAttributesException iae)
		{
			throw new InvalidPropertyException("N/A", getLocale(), getDriverType(), iae);
		}
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch (BIOperationNotSupportedException nsup) 
	    {
			throw new UnsupportedOperationException(getDriverType(), 
					getLocale());
		} 
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ex);
		}
		return obj;
	}
	//
	private void createSubcontext(MDObject obj, MDFolder folder, String name, Attributes att)
		throws NamingException,MetadataManagerException
	{
		// Creates the folder in the parent's manager, then reads its attributes back so obj gets
		// the stored object_id, its path and its properties.
		PersistenceManager pm = getPersistenceManager(folder);
		if(pm != null)
		{
			pm.createSubcontext(name, att);
		}
		obj.setDriverType(this.getDriverType());
		// populate MDObject with newly created object's attributes
		populateMDObject(obj, pm.getAttributes(name));
	}
	//
	private void bind(MDObject obj, MDFolder folder, String name, Object theObject, Attributes att)
		throws NamingException,MetadataManagerException
	{
		// After binding, the entry's attributes are read back from the same manager, so obj
		// reflects values assigned by the store, such as object_id.
		PersistenceManager pm = getPersistenceManager(folder);
		if(pm != null)
		{
			pm.bind(name, theObject, att);
		}
		// populate MDObject with newly created object's attributes
		populateMDObject(obj, pm.getAttributes(name));
	}
	//
	private void rebind(MDObject obj, MDFolder folder, String name, Object theObject, Attributes att)
		throws NamingException,MetadataManagerException
	{
		// For a parent folder that is not yet a persistence object, this call can create its
		// subcontext through createPersistenceManagerForMDMFolder. A privilege failure is ignored
		// here because the write below goes through m_userCtx with a composed path, not through
		// the folder's own manager.
		try
		{
			getPersistenceManager(folder);
		}
		catch (InsufficientPrivilegeException ipe)
		{
			// ignored, the rebind goes through the user context
  		}
		m_userCtx.rebind(MMUtilities.composePath(folder, name), theObject, att);
		// Only a StateAgent carries attributes to copy back; for other payloads obj is left as it
		// was.
		if (theObject instanceof StateAgent)
			populateMDObject(obj, ((StateAgent) theObject).getAttributes());
	}
	//
	public int renameMDObject(MDObject obj, Name newName)
		throws MetadataManagerException
	{
		// Only the last component of newName is used, and the rename happens inside the parent
		// folder's manager; for example, a Name with components a, b, c renames obj to "c".
		// Returns 0 when no manager is found and 1 on success.
		MDFolder folder = (MDFolder) obj.getParent();
		String oldName = obj.toString();
		String sNewName = null;
		try
		{
			sNewName = newName.get(newName.size()-1);
			PersistenceManager pm = getPersistenceManager(folder);
			if(pm == null)
				return 0;
			pm.rename(oldName, sNewName);
			return 1;
		}
		catch (BINameNotFoundException nnf)
		{
			throw new NameNotBoundException(oldName, getLocale(), getDriverType(), nnf);
		}
		catch (BINameAlreadyBoundException nameExist)
		{
			throw new NameClashException(sNewName, getLocale(), getDriverType(), nameExist);
		}
		catch (BINoPermissionException npe)
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException nsup)
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		}
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ex);
		}
	}
	//
	public int modifyMDObject(MDObject obj, ModificationItem[] mods)
		throws MetadataManagerException
	{
		// Applies the modification items to obj's binding, by its toString name, in its parent's
		// manager; returns 0 when no manager is found and 1 on success.
		MDFolder folder = (MDFolder) obj.getParent();
		String oldName = obj.toString();
		String newName = null;
		try
		{
			PersistenceManager pm = getPersistenceManager(folder);
			if(pm == null)
				return 0;
			pm.modifyAttributes(oldName, mods);
			return 1;
		}
		catch (BINameNotFoundException nnf)
		{
			throw new NameNotBoundException(oldName, getLocale(), getDriverType(), nnf);
		}
		catch (BINameAlreadyBoundException nameExist)
		{
			throw new NameClashException(newName, getLocale(), getDriverType(), nameExist);
		}	
		catch (BIAttributeModificationException amod) 
		{
			throw new InvalidPropertyException("", getLocale(), getDriverType(), amod);
		}
		catch (BINoPermissionException npe) 
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException nsup) 
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		} 
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ex);
		}
	}

	//
	public int removeMDObject(MDObject obj)
		throws MetadataManagerException
	{
		// Folders are destroyed as subcontexts and every other object is unbound, both by toString
		// name in the parent's manager.
		MDFolder folder = (MDFolder) obj.getParent();
		String mdObjectName = obj.toString();
		try
		{
			PersistenceManager pm = getPersistenceManager(folder);
			if(pm == null)
				return 0;
			if (obj instanceof MDFolder)
				pm.destroySubcontext(mdObjectName);
			else
				pm.unbind(mdObjectName);
			return 1;
		}
		catch (BINameNotFoundException nnf) 
		{
			throw new NameNotBoundException(mdObjectName, getLocale(), getDriverType(), nnf);
		} 
		catch (BINoPermissionException npe) 
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException nsup) 
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		} 
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10802", null, getLocale(), getDriverType(), ex);
		}
	}
	//
	public int removeAllChildren(MDObject obj)
		throws MetadataManagerException
	{
		// Clearing a folder in one call is not offered by this driver; this method always throws.
		throw new UnsupportedOperationException(getDriverType(), getLocale());
	}

	//
	public MDObject getMDObject(PropertyBag pb)
		throws MetadataManagerException
	{
	    // Turns the property bag into search attributes and searches the whole subtree of
	    // m_userCtx, stopping after one match. The first MDObject built from the results is
	    // returned, or null when nothing matched. Any explicit returning attributes are extended
	    // with the full path, type and name so createMDObjects can place the result in the model.
	    try
	    {
			Attributes att = MMUtilities.propertyBagToAttributes(pb);
			BISearchControls controls = new BISearchControls();
 			controls.setCountLimit(1);
 			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			appendObjFullPathToControls(controls);
 			Enumeration e = m_userCtx.search("", att, controls);
	    	MDObject[] objs = createMDObjects(e);

			if (objs == null || objs.length == 0)
				return null;
			return objs[0];
	    }
	    catch(BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch (BIInvalidAttributesException iae)
	    {
			throw new InvalidPropertyException("N/A", getLocale(), getDriverType(), iae);
		}
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803", null, getLocale(), getDriverType(), ex);
	    }
	}
    //
	public MDContentBag getChildren(MDObject obj)
		throws MetadataManagerException
	{
		// Always an empty bag, so addChildren attaches no children when it goes through this
		// method.
		return new MDContentBag();
	}
	//
	private MDObject[] getChildren(MDFolder obj, PropertyBag pb)
					throws MetadataManagerException
	{
		// Searches the folder's own manager with attributes from the bag. Passing null as the
		// returning attributes brings back every attribute, and the results are matched by name
		// against the folder's indexed children. Returns null when the folder has no manager.
		PersistenceManager pm = getPersistenceManager(obj);
		MDObject[] objs = null;
		if(pm != null)
		{
			try 
			{
				Attributes att = MMUtilities.propertyBagToAttributes(pb);
				// no returning attribute names
				objs = createMDObjects(pm.search("", att, (String[]) null), obj);
			}
			catch(BINoPermissionException npe) 
			{
				throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
			}
			catch(BIInvalidAttributesException iae) 
			{
				throw new InvalidPropertyException("N/A", getLocale(), getDriverType(), iae);
			}
			catch (NamingException ex)
			{
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803", null, getLocale(), getDriverType(), ex);
			}
		}
		return objs;
	}
	//
	public MDObject refresh(MDObject obj, int op)
		throws MetadataManagerException
	{
		// Always returns null; no refresh is done by this driver.
		return null;
	}
	//
	public MDObject copy(MDObject obj, MDObject dest, PropertyBag pb)
		throws  MetadataManagerException
	{
		// Copies obj from its parent's manager into dest's manager, then searches dest for the
		// copy by name: the "CopyName" value when given, otherwise the original name. Returns the
		// first MDObject built from that search, or null when none is found.
		String nm = obj.getName();
	    try 
	    {
			MDFolder parent = (MDFolder) obj.getParent();
		    // A CopyMode of -9999 is passed to the manager as mode 0; any other value is passed
		    // unchanged.
		    int i = pb.getIntPropertyValue("CopyMode");
			if (i == -9999)
				i = 0;
			String newName = pb.getStrPropertyValue("CopyName");

			// Both checks run before any manager is resolved, so a rejected request never reaches
			// getPersistenceManager and never creates a subcontext.
			if (dest instanceof MDFolder == false)
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10804", null, getLocale(), getDriverType());
			//
			if (!MMUtilities.isPersistence(obj))
				throw new UnsupportedOperationException(getDriverType(), getLocale());
			//
			PersistenceManager pm = getPersistenceManager(parent);
			PersistenceManager pm2 = getPersistenceManager((MDFolder) dest);
			if(pm == null || dest == null)
				return null;

			pm.copy(nm, pm2, newName, i);
			MDObject[] objs;
			String searchName;
			if (newName != null)
				searchName = newName;
			else
				searchName = nm;
			// Only type, description and name are requested from the store; with several matches,
			// the first is returned.
			objs = createMDObjects(pm2.search("", new BasicAttributes("object_name", searchName), new String[] { "object_type", "description", "object_name" }), (MDFolder) dest);
			if (objs == null || objs.length <= 0)
				return null;
			else
				return objs[0];
	    }
	    catch(BINameAlreadyBoundException nameExist) 
	    {
			throw new NameClashException(nm, getLocale(), getDriverType(), nameExist);
	    } 
	    catch(BINameNotFoundException nnf) 
	    {
			throw new NameNotBoundException(nm, getLocale(), getDriverType(), nnf);
	    } 
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10805", null, getDriverType(), ex);
	    }
	}
	//
	public int move(MDObject obj, MDObject dest, PropertyBag pb)
		throws  MetadataManagerException
	{
		// Moves obj by name from its parent's manager into dest's manager. Returns 0 when either
		// manager is missing and 1 after the move; the MDObject is not re-parented by this method.
		String nm = obj.getName();
	    try 
	    {
			MDFolder parent = (MDFolder) obj.getParent();

			if (dest instanceof MDFolder == false)
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10804",
					null, getLocale(), getDriverType());

			//
			if (!MMUtilities.isPersistence(obj))
				throw new UnsupportedOperationException(getDriverType(), getLocale());

			//
            PersistenceManager parentPM = getPersistenceManager(parent);
            PersistenceManager destPM = getPersistenceManager((MDFolder) dest);
		    //
			if(parentPM == null || destPM == null)
				return 0;

			parentPM.move(nm, destPM);
			return 1;
	    }
	    catch(BINameAlreadyBoundException nameExist) 
	    {
			throw new NameClashException(nm, getLocale(), getDriverType(), nameExist);
	    } 
	    catch(BINameNotFoundException nnf) 
	    {
			throw new NameNotBoundException(nm, getLocale(), getDriverType(), nnf);
	    } 
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10806",
					null, getDriverType(), ex);
	    }
	}

	/**
	 * Searches the given folder.
	 * @param		obj		the folder to search in
	 * @param		att		the attributes to be used for the search
	 * @param		controls	the search controls to be used
	 * @return		a vector of the MDObjects found
	 * @exception	MetadataManagerException
     */
	public Vector search(MDObject obj, Attributes att, final BISearchControls controls)
		throws MetadataManagerException
	{
		// A non-folder, or a folder without a manager, gives null rather than an empty vector. The
		// changes made to the controls below are applied to a clone of them.
		if (obj instanceof MDFolder == false)
			return null;
		
	    Vector m_vec = null;
		PersistenceManager pm = getPersistenceManager((MDFolder) obj);
		
		if (pm != null)
		{
			try 
			{
				BISearchControls cons = (BISearchControls) controls.clone();
				cons.setResultFilter(null); 
					// avoid the filtering by base class, cons are  passed down
				appendObjFullPathToControls(cons);
				// When returning attributes are listed, the full path, type, name and
				// comp_subtype2 are added, because building MDObjects from the results reads them.
				appendCompSubType2ToControls(cons);

		 		Attributes att2 = null;
		 		if(att != null) att2 = (Attributes) att.clone();

		 		// object_type is re-put as its own clone before the MDM types are stripped from
		 		// it. For example, {"Measure","Folder"} keeps "Folder", while {"Measure"} alone
		 		// drops the attribute; if that leaves att2 with no attributes at all, null is
		 		// returned without searching.
		 		if (att2 != null && att2.get("object_type") != null)
				{
					att2.put((Attribute) att2.get("object_type").clone());
					removeInvalidObjectTypes(att2);
					if (att2.size() == 0)
						return m_vec;
				}
				
				MDObject[] objs = createMDObjects(pm.search("", att2, cons));

				// A search that ran but found nothing gives an empty vector, unlike the null
				// returned when no search could run.
				m_vec = new Vector(objs.length, objs.length);

				for(int i=0; i<objs.length; i++)
					m_vec.addElement(objs[i]);

				return m_vec;
			} 
			catch (BIInvalidAttributesException iae)
			{
				throw new InvalidPropertyException("", getLocale(), getDriverType(), iae);
			}
			catch (BINoPermissionException npe) 
			{
				throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
			}
			catch (NamingException ex)
				{
					throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803",
						null, getLocale(), getDriverType(), ex);
				}
		}
		else
			return m_vec;
	}

	//
	public boolean addEntries(MDFolder dir, Name name, Vector entries, boolean bIgnoreFlag, boolean bRecursive)
		throws MetadataManagerException
	{
	    // Delegates to the folder's manager; false is returned both when the manager reports false
	    // and when there is no manager.
	    boolean m_isBool = false;
	    try
	    {
		    PersistenceManager pm = getPersistenceManager(dir);
			if(pm != null)
			{
			    m_isBool = pm.addEntries(name, entries, bIgnoreFlag, bRecursive);
			}
	    }
	    catch(BINoPermissionException npe)
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BIOperationNotSupportedException nsup)
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10807",
					null, getLocale(), getDriverType(), ex);
	    }
	    return m_isBool;

	}
	//
	public boolean removeEntries(MDFolder dir, Name name, Vector entries, boolean bIgnoreFlag, boolean bRecursive)
		throws MetadataManagerException
	{
	    // Same flow as addEntries, calling the manager's removeEntries and mapping failures to its
	    // own message key.
	    boolean m_isBool = false;
	    try
	    {
		    PersistenceManager pm = getPersistenceManager(dir);
			if(pm != null)
			{
			    m_isBool = pm.removeEntries(name, entries, bIgnoreFlag, bRecursive);
			}
	    }
	    catch(BINoPermissionException npe)
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BIOperationNotSupportedException nsup)
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10808",
				null, getLocale(), getDriverType(), ex);
	    }
	    return m_isBool;
	}
	//
	public boolean setEntries(MDFolder dir, Name name, Vector entries, boolean bIgnoreFlag, boolean bRecursive)
		throws MetadataManagerException
	{
	    // Same flow as addEntries, but replaces the entries through the manager's setEntries.
	    boolean m_isBool = false;
	    try
	    {
		    PersistenceManager pm = getPersistenceManager(dir);
			if(pm != null)
			{
			    m_isBool = pm.setEntries(name, entries, bIgnoreFlag, bRecursive);
			}
	    }
	    catch(BINoPermissionException npe)
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BIOperationNotSupportedException nsup)
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10807",
				null, getLocale(), getDriverType(), ex);
	    }
    	return m_isBool;

	}

	//
	public Vector entries(MDFolder dir, Name name)
		throws MetadataManagerException
	{
	    // Returns the manager's entry list for the name, or null when the folder has no manager.
	    Vector v;
	    try
	    {
			PersistenceManager pm = getPersistenceManager(dir);
			if(pm == null)
				return null;

			v = pm.entries(name);
			return v;
	    }
	    catch(BINoPermissionException npe)
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BIOperationNotSupportedException nsup)
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10809",
				null, getLocale(), getDriverType(), ex);
	    }
	}
	//
	public Vector getAllUsers()
	    throws MetadataManagerException
	{
	    Vector v;
	    try
	    {
			// Users are listed through the user context, whatever folder the caller is in.
			v = m_userCtx.getAllUsers();
			return v;
	    }
	    catch(BINoPermissionException npe)
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BIOperationNotSupportedException nsup)
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
	    }
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10810",
				null, getLocale(), getDriverType(), ex);
	    }
	}
	//
	public Privilege getPrivilege(MDFolder dir, Name user)
	    throws MetadataManagerException
	{
	    // The privilege is read from the folder's manager; a user name the store does not know
	    // becomes NameNotBoundException with that name.
	    Privilege p;
	    try
	    {
			PersistenceManager pm = getPersistenceManager(dir);
			if(pm == null)
				return null;
			p = pm.getPrivilege(user);
			return p;
	    }
	    catch(BINoPermissionException npe)
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BIOperationNotSupportedException nsup)
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
	    }
	    catch(BINameNotFoundException nnf) 
	    {
			throw new NameNotBoundException(user.toString(), getLocale(), getDriverType(), nnf);
	    } 
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10813",
				null, getLocale(), getDriverType(), ex);
	    }
	}
	//
	public int removeUserObject(MDObject obj)
		throws MetadataManagerException
	{
		// Same as removeMDObject: the stored entry for obj is unbound, or destroyed if obj is a
		// folder.
		return removeMDObject(obj);
	}
        //
	public int setUserObject(MDObject obj, UserObject uo)
			throws MetadataManagerException
	{
		// The user object is attached under "Persistence Object" first; setMDObject looks a
		// "Persistence Object" user object up when obj has no "StateAgent" entry. Returns 1 when
		// setMDObject returns an object, which it does whenever it does not throw.
		obj.addUserObject("Persistence Object", uo);
		if(null == setMDObject(obj, null))
			return 0;
		else
			return 1;
	}
        //
	public UserObject getUserObject(MDObject obj, String type, Hashtable htFilter)
		throws MetadataManagerException
	{
		// Loads the stored object for obj's unique ID, with the driver part removed by _extractID,
		// from m_userCtx. This happens only when obj has a folder parent; otherwise the result is
		// null. For a StateAgent, obj also gets its measures and aggregate children as dependents
		// before the return value is chosen.
		Object ret = null;
		MDObject parent = null;
		try
		{
			parent = obj.getParent();
		}
		catch(MetadataManagerException mme) {}
		// A getParent failure is treated like a missing parent.
		if (parent != null && parent instanceof MDFolder)
		{
			try
			{
				ret = m_userCtx.getObject(MMUtilities._extractID(obj.getUniqueID(this.getDriverType())));
		    }
		    catch(BINoPermissionException npe)
		    {
		    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		    }
		    catch(BINameNotFoundException nnf) 
		    {
				throw new NameNotBoundException(obj.getName(), getLocale(), getDriverType(), nnf);
		    } 
		    catch(NamingException ne) 
		    {
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10815",
					null, getLocale(), getDriverType(), ne);
		    } 

			if (ret instanceof StateAgent) {

				StateAgent sa = (StateAgent) ret;

				// The agent's comp_subtype3 may list measures to attach to obj; see
				// loadOLAPIAggregates for the format.
				this.loadOLAPIAggregates(sa.getPersistableAttributes().getCompSubType3(), obj);

				//create objects for aggregates
				StateAggregate[] aggs= sa.getAggregates();
				if (aggs != null && aggs.length > 0 ) {
					for (int i = 0; i < aggs.length; i++) 
					    this.createMDObjectsForStateAggregates(obj, aggs[i]);
				}

				//return the persistable, or the agent itself for queries and references
				try {
					// For type "Persistence Object", the loaded persistable is returned, except
					// for Query and Reference agents, which are returned whole; any other type
					// also returns the agent. If the persistable is null, the agent is returned.
					if ("Persistence Object".equals(type) &&
					          !(sa.getObjectType().equals("Query")) &&  !(sa.getObjectType().equals("Reference")))
					     ret = sa.getPersistable();
					else ret = sa;

					if (ret == null) 
					     ret = sa;

					// The return value is chosen before this call, so a persistable already held
					// in ret stays referenced there even when the agent's own reference is
					// released.
					this.clearStateAgent(sa);
				}
				catch (Exception e) {
					m_errorHandler.error(e, this.getClass().getName(), "getUserObject");
					throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10810",
						null, getLocale(), getDriverType(), e);
				}
			}
   		}
       
        UserObject userObj = null;
        // The result is wrapped with this driver's type; a null result stays null.
        if(ret != null) userObj = new UserObject(ret, getDriverType());
		return userObj;
	}

   /**
    * Releases the persistable of agents whose type is in the clear list,
    * recursively through the aggregates.
    * @param sa the state agent to clear
    */
   public void clearStateAgent(StateAgent sa) {

	//if the persistable object has not been loaded, there is nothing to clear
	if (m_clearList.contains(sa.getObjectType()) && (sa.getPersistable() != null))
		sa.setPersistable(null);

	// Each aggregate's child agent is cleared the same way, so releasable persistables are dropped
	// at every depth of the aggregate tree.
	StateAggregate[] aggs = sa.getAggregates();

	if (aggs != null && aggs.length > 0) {

		for (int i = 0; i < aggs.length; i++) 

		clearStateAgent(aggs[i].getChild());

	}
    }

	//
	public Attributes getAttributes(MDObject obj, String[] aId, int view)
		throws MetadataManagerException
	{
	    try 
	    {
			// Reads the attributes of obj's binding, by toString name, from the parent folder's
			// manager, limited to aId.
			PersistenceManager pm = getPersistenceManager((MDFolder) obj.getParent());
			if(pm == null)
				return null;
			return pm.getAttributes(obj.toString(), aId);
	    } 
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch (BINameNotFoundException nnf)
	    {
			throw new NameNotBoundException(obj.toString(), getLocale(), getDriverType(), nnf);
		} 
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10814",
				null, getLocale(), getDriverType(), ex);
	    }
	}
	
	//
	public int free (MDObject obj)
	{
		return 1;
	}

	//
	public ConnectionDriver getConnectionDriver (int driverType)
	{
		return m_driver;
	}
	//
	// Driver wise return a string which identifies its own type
	//
	public String getDriverType() 
	{
		// Unique IDs handled by getObject must start with this string, and every exception raised
		// here carries it as the driver type.
		return "PSR";
	}

	/**
	 * @return boolean flag true if the meta data driver is attached
	 */
	public boolean isAttached()
	{
		// Attached means m_root is set: setConnectionDriver sets it and detach clears it.
		return isAttached(null);
	}

	/**
	 * @return int status, always 1
	 */
	public int attach()
	{
		return 1;
	}

	/**
	 * @return PropertyBag carrying the attach status
	 */
	public PropertyBag attach(PropertyBag vpb) 
	{
		// Status 1 is written when setConnectionDriver has built the root, status 2 otherwise.
		if ( m_root != null )
		{
			vpb.setIntPropertyValue("Attach Status", 1, 1);
			m_errorHandler.trace( "-MetadataManagerBean-PersistenceDriver: Successfully Attached:", this.getClass().getName(), "setConnectionDriver");
		}
		else
		{
			vpb.setIntPropertyValue("Attach Status", 2, 1);
			m_errorHandler.trace( "-MetadataManagerBean-PersistenceDriver: Attach Failed:", this.getClass().getName(), "setConnectionDriver");
		}

		return vpb;
	}

	/**
	 * Releases the references held by the driver.
	 * @return int status, always 1
	 */

	public int detach() 
	{
	    	// Release references held

			m_context    = null;
			// Besides the contexts, the environment, root, error handler, services, factory,
			// locale and clear list are released, while m_driver and the load and filter settings
			// are kept. isAttached reports false afterwards because m_root is null.
			m_userCtx    = null;
			m_userFolder = null;
			
			if (m_env != null)
				m_env.clear();
			m_env = null;
			
			m_root       = null;
			
			m_errorHandler = null;
			
			m_mm = null;	        	
			m_factory    = null;
			m_locale	 = null;
			
			if (m_clearList != null)
				m_clearList.clear();
			m_clearList = null;

			return 1;
	}

	/**
	 * @return PropertyBag carrying the attach status
	 */

	public PropertyBag detach(PropertyBag vpb) 
	{
		// After detaching, the bag carries status 2, the same value a failed attach writes.
		detach();

		vpb.setIntPropertyValue("Attach Status", 2, 1);
		return vpb;
	}

	/**
	 * @return boolean flag true if the meta data driver is attached
	 * This method never throws and exception.
	 */

	public boolean isAttached(PropertyBag vpb)
	{
		return (m_root != null);

	}

	/**
	 * @return int status, always 1
	 */

	public int getDatabaseString(String str)
	{
		return 1;
	}

	/**
	 * Not supported.
	 * @exception MetadataManagerException always
	 */
	public Object getDriverSpecificObject( PropertyBag vpb, Object nameObj )
		throws MetadataManagerException
	{
		MetadataManagerException mme = new UnsupportedOperationException(getDriverType(), getLocale());
		throw(mme);
	}

	/**
	 * @param someObject a generic Object reference
	 * @return int status success(1) of operation called
	 * @exception MetadataManagerException if the request is not supported
	 */
	public int setDriverSpecificObject( Object someObject, PropertyBag vpb )
		throws MetadataManagerException
	{
	    // The bag selects the request. An "ErrorHandler" property makes someObject the new error
	    // handler; otherwise a "StateHandler" property binds someObject in m_context's handler
	    // registry under that property's value. Otherwise, someObject equal to "plsql_filter"
	    // stores the bag's filter text and switches the filter on, and "is_plsql_filter_on" sets
	    // the switch. Any other request, or a null bag, throws UnsupportedOperationException.
	    int status = 0;

	    if(vpb != null)
		{
			if(vpb.getStrPropertyValue("ErrorHandler") != null)
			{
			    m_errorHandler = (ErrorHandler) someObject;
			    status = 1;
			}
			else 
			{
				String stateHandler = vpb.getStrPropertyValue("StateHandler");
				if (stateHandler != null)
				{
					((InitialPersistenceManager) m_context).getHandlerRegistry(true).bind(stateHandler, (StateHandler) someObject);
					status = 1;
				}
				else if (someObject != null && someObject.equals("plsql_filter"))
				{
					m_PLSQLFilter = vpb.getStrPropertyValue("plsql_filter");
					m_isPLSQLFilterOn = true;
					status = 1;
				}
				else if (someObject != null && someObject.equals("is_plsql_filter_on"))
				{
					// A non-Boolean value leaves the switch as it was, yet the request still
					// counts as handled.
					Object o = vpb.getObjPropertyValue("is_plsql_filter_on");
					if (o instanceof Boolean)
						m_isPLSQLFilterOn = ((Boolean) o).booleanValue();
					status = 1;
				}
			}
		}
		
		if(status == 0)
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		return status;		
	}

	
	/**
	 * Not supported.
	 * @exception MetadataManagerException always
	 */
	public int removeDriverSpecificObjects( PropertyBag vpb)
		throws MetadataManagerException
	{
		MetadataManagerException mde = new UnsupportedOperationException(getDriverType(), getLocale());
		throw mde;
	}
	//
	// Related information
	//
	public int setRelatedMDObject(MDObject obj, MDObject rel, String relType)
		throws MetadataManagerException
	{
		throw new UnsupportedOperationException(getDriverType(), getLocale());
	}
	//
	public int removeRelatedMDObject(MDObject obj, MDObject rel, String relType)
		throws MetadataManagerException
	{
		throw new UnsupportedOperationException(getDriverType(), getLocale());
	}
	//
	public MDContentBag getRelatives(MDObject obj)
		throws MetadataManagerException
	{
		throw new UnsupportedOperationException(getDriverType(), getLocale());
	}
	//
	public MDObject[] getRelatives(MDObject obj, String relationType)
		throws MetadataManagerException
	{
		throw new UnsupportedOperationException(getDriverType(), getLocale());
	}
	//
	public MDObject[] getRelatives(MDObject obj, PropertyBag pb)
		throws MetadataManagerException
	{
		throw new UnsupportedOperationException(getDriverType(), getLocale());
	}

	//
	// Locale setting/getting, the system default otherwise
	//
	public void setLocale(Locale locale)
	{
		// A null locale is ignored; besides this driver, only a DefaultObjectFactory factory
		// receives the new locale.
		if (locale != null) {
			m_locale = locale;
			if ((m_factory != null) && (m_factory instanceof DefaultObjectFactory)){
				((DefaultObjectFactory)m_factory).setLocale(locale);
			}
		}
    }
    //
	public Locale getLocale()
	{
		return m_locale;
    }

	//
	// Protected methods
	//
	protected Object getPersistenceObject(MDObject obj)
		throws MetadataManagerException
	{
		// persistence objects are looked up by path,
		// other folders get a matching persistence manager
		m_errorHandler.trace("name: " + obj.getName() + " path: " + obj.getPath(), this.getClass().getName(), "getPersistenceObject");
		// Persistence objects are looked up by path in m_userCtx and returned as found, which may
		// be a PersistenceManager or any other bound object; a null path gives null. Any other
		// folder gets a subcontext created, or looked up, through
		// createPersistenceManagerForMDMFolder.
		if (MMUtilities.isPersistence(obj))
		{
			Object ret = null;
			try 
			{
				String name = obj.getPath();
				if (name != null)
				{
					ret = m_userCtx.lookup(name);
					if (ret != null && ret instanceof PersistenceManager)
						m_errorHandler.trace("Lookup is successful", this.getClass().getName(), "getPersistenceObject");
				}
				else
					m_errorHandler.trace("No path name found!", this.getClass().getName(), "getPersistenceObject");
			}
			catch(BINoPermissionException npe) 
			{
		    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
			}
			catch(BINameNotFoundException nnf) 
			{
			    throw new NameNotBoundException(obj.toString(), getLocale(), getDriverType(), nnf);
			} 
			catch(NamingException ne) 
			{
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10811", null, getLocale(), getDriverType(), ne);
			} 
			return ret;
		}
		else
		{
			return createPersistenceManagerForMDMFolder(obj);
		}
	}

	//
	protected PersistenceManager getPersistenceManager(MDFolder obj)
		throws MetadataManagerException
	{
		// The metadata root and this driver's own root both map directly to m_userCtx. Any other
		// folder is resolved through getPersistenceObject, which can create missing subcontexts in
		// the store. A result that is not a PersistenceManager, including null, throws
		// MetadataManagerException, so this path returns either a manager or an exception.
		if ((obj instanceof MDRoot) == true)
			return m_userCtx;
		//
		if (obj instanceof MDFolder)
		{
			if (obj.getSubObjectType() != null)
			{
				if (obj.getSubObjectType().equals ("Driver Root"))
				return m_userCtx;
			}
		}
		Object ret = getPersistenceObject(obj);
		if (ret instanceof PersistenceManager)
			return (PersistenceManager) ret;
		else
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10804", null, getLocale(), getDriverType());
	}

	/**
	 * Creates the subcontext for the given folder under its parent's
	 * persistence manager. If the subcontext already exists, it is looked up.
	 * Returns null on any other failure.
	 */
	protected PersistenceManager createPersistenceManagerForMDMFolder(MDObject obj)
	{
		// Top-level folders, those under the metadata root or this driver's root, are created
		// directly in m_userCtx. Deeper folders recurse through getPersistenceManager on the
		// parent, so a chain of unstored folders is created from the top down. For example, with
		// folders A and B not yet stored, resolving C inside B creates A, then B inside A, then C
		// inside B.
		MDObject parent = null;
		PersistenceManager userPM = null; 
		try
        	{
			parent = obj.getParent();

			// check if the parent is root or the driver root
			if ((parent instanceof MDRoot) == true
				|| ((parent instanceof MDFolder ) == true 
				&& parent.getSubObjectType() != null
				&& parent.getSubObjectType().equals("Driver Root")))
			{
				userPM = m_userCtx;
				PersistenceManager newUserPM = (PersistenceManager) userPM.createSubcontext(obj.toString());
				// The driver type is set only once the folder has a counterpart in the store.
				obj.setDriverType(this.getDriverType());
				return newUserPM;
			}		
			userPM = this.getPersistenceManager((MDFolder) parent);
			if(userPM == null)
				return null;
			PersistenceManager newUserPM = (PersistenceManager) userPM.createSubcontext(obj.toString());
			obj.setDriverType(this.getDriverType());
			return newUserPM;
		}
		catch (BINameAlreadyBoundException nameExist)
		{
			// When the name already exists, the subcontext is looked up in the same parent
			// instead. userPM is still null if the clash arose before a parent manager was
			// assigned, and then null is returned.
			if(userPM == null)
				return null;
			try
			{	
				PersistenceManager newUserPM = (PersistenceManager) userPM.lookup(obj.toString());
				obj.setDriverType(this.getDriverType());
				return newUserPM;
			}
			catch (NamingException e)
			{
				return null;
			}	
		}
		catch (Exception e)
		{
			// Any other failure, such as a privilege error or a parent that is not an MDFolder,
			// gives null, which getPersistenceManager then reports as MetadataManagerException.
			return null;
		}

	}

	//
	// Private methods and inner classes
	//
	private Attributes persistableAttributesToAttributes(PersistableAttributes pa)
	{
		// Copies each non-null field under the attribute ID the store uses, so populateMDObject
		// can apply them as properties of an MDObject.
		BasicAttributes a = new BasicAttributes();
		if (pa.getApplication() != null)
			a.put("application",pa.getApplication());
		if (pa.getApplicationSubType() != null)
			a.put("application_subtype1", pa.getApplicationSubType());
		if (pa.getCompSubType1() != null)
			a.put("comp_subtype1", pa.getCompSubType1());
		if (pa.getCompSubType2() != null)
			a.put("comp_subtype2", pa.getCompSubType2());
		if (pa.getCompSubType3() != null)
			a.put("comp_subtype3", pa.getCompSubType3());
		if (pa.getCreatedBy() != null)
			a.put("created_by", pa.getCreatedBy());
		if (pa.getDatabase() != null)
			a.put("database", pa.getDatabase());
		if (pa.getDescription() != null)
			a.put("description", pa.getDescription());
		if (pa.getKeywords() != null)
			a.put("keywords", pa.getKeywords());
		if (pa.getModifiedBy() != null)
			a.put("modified_by", pa.getModifiedBy());
		if (pa.getObjectFullPathName() != null)
			a.put("obj_fullpath_name", pa.getObjectFullPathName());
		if (pa.getTimeDateCreated() != null)
			a.put("time_date_created", pa.getTimeDateCreated());
		if (pa.getTimeDateModified() != null)
			a.put("time_date_modified", pa.getTimeDateModified());
		if (pa.getTitle() != null)
			a.put("title", pa.getTitle());
		if (pa.getTimeDateLastAccessed() != null)
			a.put("time_date_last_accessed", pa.getTimeDateLastAccessed());

		// Unlike the fields above, version and user_visible are put unconditionally.
		a.put("version", new Integer(pa.getObjectTypeVersion()));
		a.put("user_visible", new Boolean(pa.getUserVisible()));
		return a;
	}
	//
	private void populateMDObject(MDObject obj, Attributes attr)
	{
		try 
		{
			// Each attribute becomes a property of obj. The timestamps, user_visible, version and
			// privilege keep their object value, object_name is skipped, and everything else is
			// stored as its string form. An attribute with a null value becomes a null property. A
			// NamingException while reading is only reported to the error handler.
			NamingEnumeration ids = attr.getIDs();
			while (ids.hasMoreElements())
			{
				String id = (String) ids.nextElement();
				Object value = null;
				if (attr.get(id) != null) value = attr.get(id).get();
				int attflag = 0;
				if (id != null && value != null)
					attflag = ((id.equals("object_type") && value.equals("Calculation")) 
						? 1 : 0);
				if (value == null)
				{
					obj.setObjPropertyValue(id, null, 16);
					continue;
				}
				if (id.equals("time_date_created") || id.equals("time_date_modified") || id.equals("user_visible") || id.equals("version") || id.equals("privilege") || id.equals("time_date_last_accessed"))
					obj.setObjPropertyValue(id, value, 16);
				else if (!id.equals("object_name"))
				{
						obj.setStrPropertyValue(id, value.toString(), 16);
				}
			}

			// set the path attribute of the object after populating them with attributes from PM
			MDObject parent = null;
			try
			{
				parent = obj.getParent();
			}
			catch(MetadataManagerException mme) {}
			// Without a parent, neither the path nor the unique ID is changed, even when object_id
			// is present.
			if (parent != null)
			{
				obj.setPath(MMUtilities.composePath((MDFolder) parent, obj.toString()));
				if (attr.get("object_id") != null)
					obj.setUniqueID(getDriverType(), (String) attr.get("object_id").get());
			}
		}
		catch (NamingException e)
		{
			m_errorHandler.error(e, this.getClass().getName(), "populateMDObject");
		}
		return;
	}
	//
	private void mergeMDObjectProps(MDObject mdObj, PersistableAttributes pa)
	{
		// add/change mdObj properties to reflect result from Persistent search
		String type = pa.getObjectType();
		// Refreshes an object already in the model from a search result: the class name from the
		// factory, or an empty string when unresolved, plus the type, this driver's type, the
		// unique ID from the OID, and the description.
		ObjectFactory cf = m_factory;
		if(mdObj != null)
		{
			mdObj.setClassName(cf.getObjectInstanceClassName(type));
			// force to String if factory could not resolve
			if(mdObj.getClassName() == null)
				mdObj.setClassName("");
			updateObjectType(mdObj, type);
			mdObj.setDriverType(this.getDriverType());
			mdObj.setUniqueID(this.getDriverType(), pa.getOID());
			mdObj.setDescription(pa.getDescription());
		}
		return;
	}

	//
	private MDObject updateObjectType(MDObject mdObj, String type)
	{
		// The type is set only when both arguments are non-null; otherwise the object is left as
		// it was and null is returned.
		if(mdObj != null && type != null)
		{
			mdObj.setObjectType(type);
		}
		else
			mdObj = null;
		return mdObj;
	}
	//
	private MDObject createMDObject(String type, PersistableAttributes pa)
	{
		MDObject newObj = null;
		// The subclass is chosen by stored type: Selection, the container types as folders with an
		// empty subobject type, calculations loaded from the store as the persistable itself, and
		// anything else as a plain MDObject.
		if (type.equals("Selection"))
		{
			newObj = new MDSelection();
		}
		else if (isContainer(type))
		{
			newObj = new MDFolder(new Hashtable(10,10),m_errorHandler);
			newObj.setSubObjectType("");
		}
		else if (type.equals("Calculation") || type.equals("DimensionCalc"))
		{
			
		    // For a calculation, the model folders along its full path are found or created, then
		    // the object is looked up in that folder's manager and the agent's persistable is used
		    // as the MDObject. If anything fails, or the lookup is not a StateAgent, null is
		    // returned, since newObj is not assigned in this branch.
		    String pathName = pa.getObjectFullPathName();
			StringTokenizer strTokPath = new StringTokenizer(pathName, "/");
			MDFolder parent = this.createMDFoldersForPath(((MetadataManagerImpl) this.m_mm).getMDRoot(), 
				strTokPath);
			Hashtable ht = new Hashtable();
			ht.put("MetadataManagerServices", m_mm);
			MDObject mdObj=null;
			try 
			{
				PersistenceManager pm = getPersistenceManager(parent);
				if(pm == null)
					return newObj;
				// The stored object name is parsed with the root's name parser so that it can be
				// passed to the manager's lookup as a Name.
				Name name = this.m_root.getNameParser((String) null).parse(pa.getObjectName());
				Object obj = pm.lookup(name, null, ht);
				if (obj instanceof StateAgent) 
					mdObj = (MDObject) ((StateAgent) obj).getPersistable();
				else return newObj;
			}
			catch (Exception e) 
			{
				return newObj;
		    }
			return mdObj;
		}
		else
			newObj = new MDObject();

		return newObj;
	}
	//
	private MDObject createMDObject(PersistableAttributes pa)
	{
		ObjectFactory cf = m_factory;
		String type = pa.getObjectType();
		// Builds a fresh model object from stored attributes: a new object ID, the atomic name,
		// the stored label or else that name, the factory class name (empty when unresolved), the
		// type, this driver's type and the description.
		MDObject newObj = createMDObject(type, pa);
		if(newObj != null)
		{
			newObj.setObjectID(MetadataManagerImpl.generateID());
			String name = pa.getObjectName();
			// Stored names may be full paths, so only the last component is kept; for example,
			// "/A/B/report" gives "report".
			name = this.getAtomicName(name);
			newObj.setName(name);
			
			if (pa.getObjectLabel() != null)
				newObj.setLabel(pa.getObjectLabel());
			else
				newObj.setLabel(name);
			
			if(cf != null)
				newObj.setClassName(cf.getObjectInstanceClassName(type));

			// children of a new object still have to be loaded
			newObj.setChildrenStatus(this.getDriverType(), 2);

			// force to String if factory could not resolve
			if(newObj.getClassName() == null)
				newObj.setClassName("");
			updateObjectType(newObj, type);
			newObj.setDriverType(this.getDriverType());
			// populate the description
			newObj.setDescription(pa.getDescription());
		}
		return newObj;
	}
	
	/**
	 * Parse out the atomic name of an object.
	 * Ex: input "/Root Unused/.../Folder One/folder two/object name" and get out "object name".
	 * @param name the full name
	 * @return the last component of the name, or the name itself if it cannot be parsed
	 */
	private String getAtomicName(String name)
	{
		try
		{
			// A parse failure, or a name with no components, whose get(-1) throws, falls back to
			// the whole input string.
			Name n = PersistenceNameParserImpl.parseName(name);
			return n.get(n.size()-1);
		}
		catch (Exception e)
		{
			return name;
		}
	}
	//
	private MDObject[] createMDObjects(Enumeration e, MDFolder mdFolder)
	{
		// Builds MDObjects for one folder's search results. Results that are not
		// PersistenceSearchResultImpl are skipped, and a child of mdFolder with the same name is
		// reused. Otherwise a new object is created with mdFolder as its parent, a path built from
		// it, and the unique ID from the result.
		Vector vec = new Vector(10);

		while (e.hasMoreElements())
		{
			Object obj = e.nextElement();
			if (obj instanceof PersistenceSearchResultImpl == false)
				continue;

			PersistenceSearchResultImpl res = (PersistenceSearchResultImpl) obj;
			res.getObjectType();

			PersistableAttributes pa = StateAgentImpl.attributesToPersistableAttributes(res.getAttributes());

			// create all the properties of the MDObject
			MDObject mdObj = null;
			MDObject[] mobjs = m_mm.getChildrenFromIndex(mdFolder);
			if (mobjs != null)
			{
				for(int i=0; i<mobjs.length; i++)
				{
					// Children that MMUtilities.isMDM accepts are compared by toString and
					// refreshed only when their type is Root or Folder; other children are
					// compared by getName and always refreshed. The first name match wins.
					if(MMUtilities.isMDM(mobjs[i]))
					{
	                    if(mobjs[i].toString().equals(pa.getObjectName()))
	                    {
							mdObj = mobjs[i];
							// merge in latest user data
						    if (mdObj != null && ("Root".equals(mdObj.getObjectType()) || "Folder".equals(mdObj.getObjectType()))){
							    mergeMDObjectProps(mdObj, pa);
						    }
							break;
						}
					}
					else
					{
	                    if(mobjs[i].getName().equals(pa.getObjectName()))
	                    {
							mdObj = mobjs[i];
							// merge in latest user data
							mergeMDObjectProps(mdObj, pa);
							break;
						}
					}
				}
			}
			if (mdObj == null)
			{
				mdObj = createMDObject(pa);
				mdObj.setParent(mdFolder);
				mdObj.setPath(MMUtilities.composePath(mdFolder, mdObj.getName()));
				mdObj.setUniqueID(this.getDriverType(), (String) res.getObjectID());
				
			}

			// Check if we could create the MDObject
			if (mdObj != null)
				vec.addElement(mdObj);
		}

		MDObject[] ret = new MDObject[vec.size()];
		vec.copyInto(ret);

		return ret;
	}
	//
	private MDObject[] createMDObjects(Enumeration e)
	{
		// Builds MDObjects from a subtree search of m_userCtx. Each result's full path is made
		// relative to the user folder and looked up in the metadata manager. A hit of type Folder,
		// or a persistence object, is refreshed from the result's attributes; other hits are
		// returned unchanged. A miss creates the object and its missing folders from the path,
		// fills it and caches it.
		Vector vec = new Vector(10,10);

		while (e.hasMoreElements())
		{
			Object obj = e.nextElement();
			if (obj instanceof PersistenceSearchResultImpl == false)
				continue;

			PersistenceSearchResultImpl res = (PersistenceSearchResultImpl) obj;

			PersistableAttributes pa = StateAgentImpl.attributesToPersistableAttributes(res.getAttributes());

			String fullName = this.getRelativeFullPathName(pa.getObjectFullPathName());
				
			try
			{
				// A result without a full path name is traced with its attributes.
				if (fullName == null)
					m_errorHandler.trace(res.getAttributes().toString(), this.getClass().getName(), "createMDObjects");
			}
			catch (Exception ee){} // in case res.getAttributes() is null
			
			// create all the properties of the MDObject
			MDObject mdObj = null;
			try
	        {
				if (fullName != null)
					mdObj = m_mm.getMDObjectByPath(fullName);
	        }
	        catch (MetadataManagerException mme) {}
			// A failed path lookup is treated as a miss.
			if(mdObj == null)
			{
				mdObj = this.createMDObjectUsingPath(fullName, pa);
				this.populateMDObject(mdObj, res.getAttributes());
				this.setMDObjectInCache(mdObj);
			}
			else if ("Folder".equals(mdObj.getObjectType()) || MMUtilities.isPersistence(mdObj))
	        {
				this.populateMDObject(mdObj, res.getAttributes());
				mdObj.setDriverType(this.getDriverType());
	        }
			// Check if we could create the MDObject
			if (mdObj != null)
	        	vec.addElement(mdObj);
		}

		MDObject[] ret = new MDObject[vec.size()];
		vec.copyInto(ret);

		return ret;
	}

	/**
	 * Create MDObjects representing the StateAggregate Children and recursively
	 * the aggregates of these StateAggregates
	 * @param parent the object the children depend on
	 * @param aggregate the aggregate to process
	 */
	private void createMDObjectsForStateAggregates(MDObject parent, StateAggregate aggregate)
	{

		// For the aggregate's child agent, finds or creates the matching model object by relative
		// full path, attaches it to parent as a dependent at the aggregate's info value, links its
		// measures, and recurses into the child's own aggregates. A child without a full path is
		// skipped together with its subtree.
		int infoForAggregate = aggregate.getAggregateInfo();
		StateAgent stateAgent = aggregate.getChild();
		if(stateAgent.getPersistableAttributes().getObjectFullPathName() != null)
		{
			String fullName = this.getRelativeFullPathName(stateAgent.getPersistableAttributes().getObjectFullPathName());	
			if (fullName != null)
			{
				MDObject mdObj = null;
				
				try
		        {
					mdObj = m_mm.getMDObjectByPath(fullName);
					
					// When the metadata manager has no object at the path, one is created along it
					// and cached.
					if(mdObj == null)
					{
						mdObj = this.createMDObjectUsingPath(fullName, stateAgent.getPersistableAttributes());
						if(mdObj!=null)
							this.setMDObjectInCache(mdObj);
					}
					// keep the loaded persistable as the object's user object
					// when its type is cached that way
					Persistable obj = stateAgent.getPersistable();
					if(obj != null)
					{
					int cache = m_mm.getCachingSemanticsByObjType(stateAgent.getObjectType());
					if( cache == 3)
					{
						UserObject uo = new UserObject(obj, getDriverType());
						m_mm._addUserObject(mdObj, uo, "Persistence Object");
					}
					}
		        }
		        catch (MetadataManagerException mme) 
		        {
				}
		        
				if(mdObj!=null)
				{			
					parent.setDependent(mdObj, infoForAggregate);
					this.loadOLAPIAggregates(stateAgent.getPersistableAttributes().getCompSubType3(), mdObj);
					
				}
				StateAggregate[] aggs = stateAgent.getAggregates();
				for(int j=0; aggs != null && j<aggs.length;j++)
				{
					this.createMDObjectsForStateAggregates(mdObj, aggs[j]);
				}
				
				// calculations load their own dependents
				try {
				if(mdObj != null)
				{
					// Calculations are loaded through getUserObject, which builds their own
					// aggregates and measures as dependents in turn; any error there is ignored.
					String type = mdObj.getSubObjectType();
					if(type != null && type.equals("Calculation"))
						this.getUserObject(mdObj,"Persistence Object", null);
				}
				} catch (Exception e) {}
			}
		}
	}
	
	/**
	 * Retrieve the measures and join them up with the dependent mdobject
	 * @param compSubType3 list of "id:position" entries prefixed with "MDM!"
	 * @param mdObj the object the measures are set as dependents of
	 */
	private void loadOLAPIAggregates(String compSubType3, MDObject mdObj)
	{
		// Only strings starting with "MDM!" are parsed. Each comma-separated token that contains a
		// colon is split into an ID part and a position, and the measure found for that ID becomes
		// a dependent of mdObj at that position. For example, "MDM!m1:0,m2:3" gives the ID parts
		// "MDM!m1" and "m2" at positions 0 and 3, each ID part passed through _extractID. Tokens
		// without a colon are skipped.
		String dep = compSubType3;
		if (dep != null && dep.startsWith("MDM!")){
			StringTokenizer st = new StringTokenizer(dep,",");

			while (st.hasMoreTokens()) {
				String listOfMeas = st.nextToken();
				int colonIndex = listOfMeas.indexOf(':');
				if (colonIndex != -1)
				{
					String mdmObj= listOfMeas.substring(0, colonIndex);
					// The text after the colon must be an integer; otherwise parseInt throws
					// NumberFormatException out of this method.
					int index = Integer.parseInt(listOfMeas.substring(colonIndex+1, listOfMeas.length()));
					m_errorHandler.trace("creating Aggregate: MDM object ID = "+ mdmObj, this.getClass().getName(), "load MDM Aggregates");
					m_errorHandler.trace("creating Aggregate: position = "+ index, this.getClass().getName(), "load MDM Aggregates");
					MDMeasure dependentObj = null;
					try
					{
						// load the associated measure if it is possible	
						dependentObj  = m_mm.getMeasureByUniqueID(MMUtilities._extractID(mdmObj));
					}			
					catch(MetadataManagerException fne)
					{
					}
					if(dependentObj!=null)
					{
						m_errorHandler.trace("creating Aggregate: setDependent object successful!", this.getClass().getName(), "load MDM Aggregates");
						// Measures that cannot be found, or whose lookup throws, are skipped
						// without notice.
						mdObj.setDependent((MDObject) dependentObj, index);
					}
				}
			}
		}
	}

	/**
	 * Finds or creates the MDObject for the given path, creating the
	 * missing parent folders.
	 * @param name the full path name
	 * @param pa the persistable attributes of the object
	 * @return the MDObject
	 */
	private MDObject createMDObjectUsingPath(String name, PersistableAttributes pa)
	{
		// Walks the path's folder tokens from the metadata root, creating missing folders, then
		// looks for the object named in pa among that folder's indexed children. A match is
		// refreshed from pa; otherwise a new object is created, added to the folder as a child of
		// pa's type, and this driver's type is pushed up the ancestor chain. For example,
		// "A/B/report" resolves folders A and B, then finds or creates "report" in B.
		StringTokenizer strTokPath = new StringTokenizer(name, "/");
		
		// get the last MDFolder from root with the complete MDM path
		MDFolder dObj = createMDFoldersForPath(((MetadataManagerImpl) this.m_mm).getMDRoot(), 
			strTokPath);
		
		MDObject eObj = null;
		MDObject[] mobjs = m_mm.getChildrenFromIndex(dObj);
		if (mobjs != null)
		{
			for(int i=0; i<mobjs.length; i++)
			{
				if(MMUtilities.isMDM(mobjs[i]))
				{
                    if(mobjs[i].toString().equals(pa.getObjectName()))
                    {
						eObj = mobjs[i];
						// A child matched by toString is also given the stored name.
						eObj.setName(pa.getObjectName());
						// merge in latest user data
						mergeMDObjectProps(mobjs[i], pa); 
						break;
					}
				}
				else
				{
                    if(mobjs[i].getName().equals(pa.getObjectName()))
                    {
						eObj = mobjs[i];
						m_errorHandler.trace("merging child: " + eObj.getName(), this.getClass().getName(), "getChildren");
						// merge in latest user data
						mergeMDObjectProps(mobjs[i], pa);
						break;
					}
				}
			}
		}
		
		if (eObj == null)
		{
			eObj = createMDObject(pa);
			eObj.setPath(MMUtilities.composePath(dObj, eObj.getName()));
			eObj.setUniqueID(this.getDriverType(), pa.getOID());
			eObj.setParent(dObj);
			dObj.setChild(eObj, pa.getObjectType());
			setParentDriverType(eObj);  //update the parent's driver type to be same as what it has for eObj
		}
		return eObj;
	}
	
	/**
	 * Update the folder driver type to propagate eObj changes up to root
	 * @param eObj mdobject to be added to the ancestor folder
	 */
	private void setParentDriverType(MDObject eObj)
	{
		// Climbs the parents, setting this driver's type on each, until a parent is already a
		// persistence object or there is none; a getParent failure stops the walk.
		MDObject parent = null;
		try 
		{
			parent = eObj.getParent();
			if (parent!=null && !MMUtilities.isPersistence(parent)){
				parent.setDriverType(this.getDriverType());
				setParentDriverType(parent);
			}
		} catch (MetadataManagerException mme) {}    
	}

	/**
	 * This method creates the MDFolders for a given path. It reuses the
	 * folders that already exist and creates the missing ones.
	 * @param pobj the folder to start from
	 * @param strTokPath the remaining path tokens
	 * @return the folder that holds the last path token
	 */
	private MDFolder createMDFoldersForPath(MDFolder pobj, StringTokenizer strTokPath)
	{
		// All tokens but the last are consumed, since the last names the object itself. With one
		// token left, the current folder is the answer. Otherwise the next token is matched
		// against the folder's indexed subfolders, and the walk recurses into a match; at the
		// first missing folder, the loop below creates it and every following folder token. For
		// example, from the root with tokens A, B and report and only A existing, A is found, B is
		// created inside A, and B is returned.
		int nTokens = strTokPath.countTokens();
		if (nTokens == 1)
		{
			// this behaves in a manner as if all the folders have been created
			return pobj;
		}
		else
		{
			String childName = strTokPath.nextToken();
			boolean bFound = false;
			MDFolder tobj = null;
			MDObject[] mobjs = m_mm.getChildrenFromIndex(pobj);
			if (mobjs != null)
			{
				for(int i=0; i<mobjs.length; i++)
				{
					if (mobjs[i] instanceof MDFolder == false)
						continue;
					if(MMUtilities.isMDM(mobjs[i]))
					{
	                    if(mobjs[i].toString().equals(childName))
	                    {
							bFound = true;
							tobj = (MDFolder) mobjs[i];
							break;
						}
					}
					else
					{
	                    if(mobjs[i].getName().equals(childName))
	                    {
							bFound = true;
							tobj = (MDFolder) mobjs[i];
							break;
						}
					}
				}
			}
			
			if (bFound == true)
			{
				return createMDFoldersForPath(tobj, strTokPath);
			}
			else
			{
				// create the MDFolders for the remaining tokens,
				// each with its full path name and driver type
				MDFolder obj = pobj;
				String oName = childName;
				while(strTokPath.hasMoreTokens() && strTokPath.countTokens() > 0)
				{
					// Each new folder gets this driver's type, a path built from its parent, and
					// that path as unique ID, and is added to its parent as a "Folder" child and
					// to the cache.
					MDFolder nObj = new MDFolder(m_mm, oName, obj, new Hashtable(10,10), m_errorHandler);
					nObj.setDriverType(this.getDriverType());
					nObj.setPath(MMUtilities.composePath(obj, oName));
					nObj.setUniqueID(this.getDriverType(), nObj.getPath());
					obj.setChild(nObj, "Folder");
					this.setMDObjectInCache(nObj);
					oName = strTokPath.nextToken();
					obj = nObj;
				}
				return obj;
			}
		}
	}

	/**
	 * A null returning-attributes array asks for every attribute, so nothing is added. Otherwise
	 * obj_fullpath_name is added when absent, and object_type and object_name are always appended;
	 * for example, {"title"} becomes {"title", "obj_fullpath_name", "object_type", "object_name"}.
	 */
	private void appendObjFullPathToControls(SearchControls controls)
	{
		String[] objAttNames = controls.getReturningAttributes();
		
		//returning attributes is null - no need to add the names to it
		if(objAttNames == null)
		{
			return;
		}

		// check if full path attribute exists, if not add it
		boolean exists = false;
		for(int i=0; i<objAttNames.length; i++)
		{
			if(objAttNames[i].equals("obj_fullpath_name"))
			{
				exists = true;
				break;
			}
		}
		
		if(exists)
		{
			String[] nObjAttNames = new String [objAttNames.length+2];
			System.arraycopy(objAttNames, 0, nObjAttNames, 0, objAttNames.length);
			nObjAttNames[nObjAttNames.length-2] = "object_type";
			nObjAttNames[nObjAttNames.length-1] = "object_name";
			controls.setReturningAttributes(nObjAttNames);
		}
		else
		{
			String[] nObjAttNames = new String [objAttNames.length+3];
			System.arraycopy(objAttNames, 0, nObjAttNames, 0, objAttNames.length);
			nObjAttNames[nObjAttNames.length-3] = "obj_fullpath_name";
			nObjAttNames[nObjAttNames.length-2] = "object_type";
			nObjAttNames[nObjAttNames.length-1] = "object_name";
			controls.setReturningAttributes(nObjAttNames);
		}
	}
	
	/**
	 * The same null rule applies; comp_subtype2 is appended only when missing, so {"title"}
	 * becomes {"title", "comp_subtype2"}.
	 */
	private void appendCompSubType2ToControls(SearchControls controls)
	{
		String[] objAttNames = controls.getReturningAttributes();
		
		//returning attributes is null - no need to add the names to it
		if(objAttNames == null)
		{
			return;
		}

		boolean exists = false;
		for(int i=0; i<objAttNames.length; i++)
		{
			if(objAttNames[i].equals("comp_subtype2"))
			{
				exists = true;
				break;
			}
		}
		
		//if the comp_subtype2 returning attribute doesn't exist, need to append it.
		if(!exists)
		{
			String[] nObjAttNames = new String [objAttNames.length+1];
			System.arraycopy(objAttNames, 0, nObjAttNames, 0, objAttNames.length);
			nObjAttNames[nObjAttNames.length-1] = "comp_subtype2";
			controls.setReturningAttributes(nObjAttNames);
		}
	}

	/**
	 * Strips the user folder and the separator after it: with user folder "users",
	 * "users/sales/report" gives "sales/report". A path not starting with the user folder, or the
	 * absence of a user folder, leaves the path unchanged; null stays null.
	 */
	private String getRelativeFullPathName(String fullName)
	{
		if(fullName == null){
			return null;
		}
		if(m_userFolder != null && !m_userFolder.equals(""))
		{
			if(fullName.startsWith(m_userFolder))
			{
				int i = fullName.indexOf(m_userFolder);
				if(i > -1)
				{
					return fullName.substring(i+m_userFolder.length()+1, fullName.length());
				}
				else 
					return fullName;
			}
			else
				return fullName;	
		}
		else
			return fullName;
	}
	
	
	/**
	 * Looks up the definition stored at the path in m_userCtx. Only when it is a StorageManager is
	 * a Folder placed in the model along that path, named after the last path component, cached
	 * and returned; any other definition gives null.
	 */
	public MDFolder getMDFolderUsingFullPath(String fullPathName)
	throws MetadataManagerException 
	{
		// look whether a folder associated with this path exists
		if (fullPathName != null)
		{
			Object obj = null;
			try {
				obj = m_userCtx.lookupDefinition(fullPathName);
				if (obj instanceof StorageManager)
				{
					// add this into the MDM Model
					PersistableAttributes pa = new PersistableAttributes("Folder", -1, null, null, null, null);
					pa.setObjectName( this.getAtomicName(fullPathName));
					MDFolder objMDFolder = (MDFolder) this.createMDObjectUsingPath(fullPathName, pa);
					this.setMDObjectInCache(objMDFolder);
					return objMDFolder;
				}
				else
					return null;
			}
		    catch(BINoPermissionException npe)
		    {
		    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		    }
		    catch(BINameNotFoundException nnf) 
		    {
				throw new NameNotBoundException(this.getAtomicName(fullPathName), getLocale(), getDriverType(), nnf);
		    } 
		    catch (NamingException ex)
		    {
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803",
					null, getLocale(), getDriverType(), ex);
		    }

		}
		else
			return null;
	}

	/**
	 * Reads the stored attributes at the path, places a matching object in the model along it,
	 * creating missing folders, and caches it. The path is used as given, without stripping the
	 * user folder.
	 */
	public MDObject getMDObjectUsingFullPath(String fullPathName)
	throws MetadataManagerException 
	{
		if (fullPathName != null)	
		{
			try 
			{
				Attributes a = m_userCtx.getAttributes(fullPathName);
				PersistableAttributes pa = StateAgentImpl.attributesToPersistableAttributes(a);
				MDObject objMDObj = this.createMDObjectUsingPath(fullPathName, pa);
				this.setMDObjectInCache(objMDObj);
				return objMDObj;
			}
		    catch(BINoPermissionException npe)
		    {
				throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
			}
		    catch(BINameNotFoundException nnf) 
		    {
				throw new NameNotBoundException(this.getAtomicName(fullPathName), getLocale(), getDriverType(), nnf);
	    	} 
		    catch (NamingException ex)
			{
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803",
					null, getLocale(), getDriverType(), ex);
		    }
		}
		else
			return null;
	}

	// changes for getMDObject semantics in the driver
	public MDObject getMDObject(String bindingName)
	throws MetadataManagerException
	{
		// Resolves a driver unique ID through getObject. An MDObject is returned directly; a
		// StateAgentImpl yields its persistable when that is an MDObject, or else a model object
		// built from the agent's stored attributes. Anything else, including IDs of other drivers,
		// gives null.
		Hashtable h = new Hashtable();
		Object obj = this.getObject(bindingName, h);
		if (obj instanceof MDObject)
			return (MDObject) obj;
		else if (obj instanceof StateAgentImpl)
		{
			Persistable p = ((StateAgentImpl) obj).getPersistable();
			if (p instanceof MDObject)
			{
				// A persistable MDObject whose object ID is -9999 gets a fresh ID from the
				// metadata manager before it is returned.
				if (((MDObject) p).getObjectID() == -9999L)
                    ((MDObject) p).setObjectID(m_mm.generateMDObjectID());
				return (MDObject) p;
			}
			else
			{
				PersistableAttributes pa = ((StateAgentImpl) obj).getPersistableAttributes();
				String name = pa.getObjectFullPathName();
				MDObject objMDObj = this.createMDObjectUsingPath(name, pa);
				objMDObj.setMetadataManagerServices(this.m_mm);
				return objMDObj;
			}
		}
		else
			return null;
	}
	
	public MDObject getMDObject(Persistable txIn)
	throws MetadataManagerException
	{
		// Maps a persistable to its model object. The full path from its attributes, made relative
		// to the user folder, finds or creates the MDObject, which is then refreshed from those
		// attributes, linked to its measures and cached. Each component persistable is mapped the
		// same way, recursively, and set as a dependent at its sequence position. Null attributes
		// or a null path give null.
		if (txIn instanceof MDObject)
			return (MDObject) txIn;
 		PersistableAttributes pa = txIn.getPersistableAttributes(null);
		if (pa !=null) {
			String name = pa.getObjectFullPathName();
			if (name != null)
			{
				name = this.getRelativeFullPathName(name);
				MDObject objMDObj = m_mm.getMDObjectByPath(name);
				if(objMDObj == null)
					objMDObj = this.createMDObjectUsingPath(name, pa);
			    if (objMDObj != null)
			    {
			        // populate the MDObject with attributes
	                populateMDObject(objMDObj, this.persistableAttributesToAttributes(pa));
	                
	             	//populate Aggrs
	             	this.loadOLAPIAggregates(pa.getCompSubType3(), objMDObj);
	             	this.setMDObjectInCache(objMDObj);
	             	
	             	AggregateInfo[] aggArray = txIn.getPersistableComponents();
	             	if(aggArray!=null){
						for(int i=0;i<aggArray.length;i++){
							Persistable temp = aggArray[i].getPersistable();
							if(temp!=null){
								MDObject expectedObj=this.getMDObject(temp);
								if(expectedObj!=null){
									objMDObj.setDependent(expectedObj,aggArray[i].getSequenceInfo());
									}
							}
						}
	             	}
				}
			    return objMDObj;
			}
			else
				return null;
		}
		else
			return null;
	}	

	/**
	 * Set the load parameter
	 */
    public void setLoadParameter(String loadParam)
    {
        // The value is compared as given: "Deferred load", "Asynchronous load", and "Load All" in
        // addToObjectModel. Any other value makes all three checks false.
        this.m_LoadParam = loadParam;
    }
    
    /**
     * @return true for Deferred loading
     */
    public boolean isDeferredLoad(){
		if((m_LoadParam != null) && (m_LoadParam.equals("Deferred load")))
			return true;
		else
			return false;
    }

    /**
     * @return true for aynchronous loading of MDOM
     */
    public boolean isAsynchronousLoad(){
		if((m_LoadParam != null) && (m_LoadParam.equals("Asynchronous load")))
			return true;
		else
			return false;
    }

    /**
     * Adds this driver's content to the given root.
     * @param folderRef - root where to start adding to the MDOM
     * @return the given root
     * @exception MetadataManagerException if the children cannot be loaded
     */    
    public MDRoot addToObjectModel(MDRoot folderRef)
    	throws MetadataManagerException
    {
    	
    	// Marks the root as belonging to this driver with its children loaded. Only in "Load All"
    	// mode are this driver's children loaded now, recursively, and copied onto folderRef with
    	// their content types.
    	folderRef.setDriverType(this.getDriverType());
    	folderRef.setChildrenStatus(this.getDriverType(), 1);   	
 
		if ((this.m_LoadParam).equals("Load All"))
    	{  
    		// addChildren fills this driver's root, and its children bag is then read; the bag's
    		// content table maps each child to its type string.
    		MDContentBag mdcbag = this.addChildren(this.getRoot(), true).getChildrenBag();
    		OrderedHashtable oh = mdcbag.getContentTable();
    		Enumeration e1 = oh.keys();
    		while(e1.hasMoreElements())
    		{
    			MDObject mdobjchild = (MDObject) e1.nextElement();
    			folderRef.setChild(mdobjchild, (String) oh.get(mdobjchild));
    		}
        	folderRef.setChildrenStatus(this.getDriverType(), 1);   	
    	}
    	return folderRef;
    }

    
    /**
     * @param folderRef - folderRef where to start adding to the MDOM (loading empty children)
     * @return null or FolderRef where children are empty 
     * @exception MetadataManagerException if the children cannot be loaded
     */       	
    public MDObject addChildren(MDObject folderRef, boolean bDrillDown)
    	throws MetadataManagerException
    {
		// Loads a folder's children once: status 1 or 3 returns at once, which also stops
		// recursion from re-entering a folder already being loaded. Status 3 is set before loading
		// and status 1 after. Each child is re-parented, added with its content type and cached;
		// when drilling down, it is loaded in turn unless folderRef.isAncestor returns true for
		// its unique ID.
		if (folderRef == null)
			return null;

		// already loaded or being loaded
		int childrenStatus = folderRef.getChildrenStatus(this.getDriverType());
		if (childrenStatus == 1  || childrenStatus == 3)
		{
				return folderRef;
				
		}
		folderRef.setChildrenStatus(this.getDriverType(), 3);
		
		MDContentBag mdcbag = null;
		if(folderRef instanceof MDRoot)
    		mdcbag = this.getChildren(this.getRoot2());
		else
    		mdcbag = this.getChildren(folderRef);
    		
    	Enumeration e = mdcbag.keys();
    	while(e.hasMoreElements())
    	{
    		MDObject mdobj = (MDObject) e.nextElement();
    		mdobj.setMetadataManagerServices(m_mm);
    		// something new added or previously existing object refreshed
    		mdobj.setParent(folderRef);
    		String type = (String) mdcbag.getContentTable().get(mdobj);
    		folderRef.setChild(mdobj, type);
    		// now make sure that the object is in the cache
    		this.setMDObjectInCache(mdobj);
    		if (bDrillDown && !folderRef.isAncestor(mdobj.getUniqueID()))
    		{
    			// do this recursively for deep object model - call addChildren()
    			mdcbag.resetContentItem(this.addChildren(mdobj,bDrillDown), "Repository Runtime ID");
    		}
    	}
    	folderRef.setChildrenStatus(this.getDriverType(), 1);
    	folderRef.setRelativeStatus(1);
    	
		return folderRef;
		
		
    }

    
	/**
	 * Not supported.
	 * @exception MetadataManagerException always
	 */           
    public boolean isAsyncLoadComplete()
    	throws MetadataManagerException
    {
    	throw new UnsupportedOperationException(getDriverType(), getLocale());
    }
	
	   /**
	    * Not implemented, unsupported operation
	 * @exception MetadataManagerException always
	    */
	public MDObject addRelatives(MDObject folderRef, boolean refresh, boolean async)
	throws MetadataManagerException
	{
		throw new UnsupportedOperationException(getDriverType(), getLocale());
    }
    
    // To add the newly create folderRef object to the driver's cache
   private void setMDObjectInCache(MDObject folderRef)
	{
   		// Cache failures are ignored, so callers carry on with the object whether or not it was
   		// cached.
   		try
		{
    		m_mm.setMDObjectInCache(folderRef);
		}
   		catch(MetadataManagerException mme){}
		return;
	}

	public ObjectFactory getObjectFactory()
	{
		return m_factory;
	}

	/**
	 * Get whether a feture is supported
	 */
	public boolean getFeature(String name)
	{
		// Without a connection driver, every feature is reported as unsupported.
		boolean r = false;
		ConnectionDriver cd = m_driver;
		if(cd != null)
			r = cd.getFeature(name);
		return r;
	}

	/**
	 * Bind or rebind an object in the given folder.
	 * @param name Binding object name
	 * @param obj Object to bind
	 * @param a Attributes of the object
	 * @param op "Bind" or "Rebind"
	 * @param h Hashtable passed to the persistence manager
	 * @return the attributes of a bound StateAgent, otherwise null
	 * @exception MetadataManagerException Thrown in case of binding problem
	 */
	public Attributes bind(MDFolder folderRef, Name name, Object obj, Attributes a, String op, Hashtable h)
		throws MetadataManagerException
	{
	    // Writes obj under the name in the folder's manager: "Rebind" replaces an existing binding
	    // and "Bind" fails on one. Any other op throws IllegalArgumentException, which is passed
	    // on unmapped. A StateAgent's attributes are returned; for any other object the result is
	    // null.
	    try 
	    {
			PersistenceManager pm = getPersistenceManager(folderRef);
			if(pm != null)
			{
				if ("Rebind".equals(op))
					pm.rebind(name, obj, a, h);
		    	else if ("Bind".equals(op))
		    		pm.bind(name, obj, a, h);
		    	else
		    		throw new IllegalArgumentException(op);
			}
	    }
		catch (BINameAlreadyBoundException nameExist) 
		{
			// The clash is reported with the name's last component, for example "c" for components
			// a, b, c.
			throw new NameClashException(name.get(name.size()-1), getLocale(), getDriverType(), nameExist);
		}	
		catch (BIInvalidAttributesException e) 
		{
			throw new InvalidPropertyException("N/A", getLocale(), getDriverType(), e);
		}
		catch (BINoPermissionException npe) 
		{
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException e) 
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		}
		catch (BINameNotFoundException e) 
		{
			throw new NameNotBoundException(name.toString(), getLocale(), getDriverType(), e); 
		}
		catch (BICircularReferenceException e) 
		{
			throw new CircularReferenceException(getLocale(), getDriverType(), e);
		}
		catch (NamingException ne) 
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ne);
		}
		Attributes ret = null;
		if (obj instanceof StateAgent)
			ret = ((StateAgent) obj).getAttributes();
		else if (obj instanceof Persistable)
			((Persistable) obj).getPersistableAttributes(null);
		return ret;
	}
	
	/**
	 * Create a new object in the driver.
	 * @param name Binding name of the object to create in the providers context
	 * @param a Attributes of the object
	 * @return always null
	 * @exception MetadataManagerException Thrown in case of binding problem
	 */
	public MDFolder createSubcontext(MDFolder folderRef, Name name, Attributes a)
		throws MetadataManagerException
	{
		// The folder is created in the store only; no MDFolder is built for it here.
		MDFolder f = null;
        try
        {
            PersistenceManager pm = getPersistenceManager(folderRef);
            if(pm != null)
                pm.createSubcontext(name, a);
            return f;
        }
		catch(BINameAlreadyBoundException nameExist) 
		{
			throw new NameClashException(name.get(name.size()-1), getLocale(), getDriverType(), nameExist);
		}
		catch (BIInvalidAttributesException iae)
		{
			throw new InvalidPropertyException("N/A", getLocale(), getDriverType(), iae);
		}
		catch(BINoPermissionException npe) 
		{
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
	    catch (BIOperationNotSupportedException nsup) 
	    {
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		} 
	    catch (NamingException ne) 
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ne);
	    } 
        
	}
    
        //
        public MDObject lookupMDObject(String fullName)
        throws MetadataManagerException
        {
		// Same flow as getMDObjectUsingFullPath: the attributes stored at the full name place a
		// matching object in the model, and that object is cached.
		if (fullName != null)	
		{
			MDObject objMDObj = null;
			try 
			{
				Attributes a = m_userCtx.getAttributes(fullName);
				PersistableAttributes pa = StateAgentImpl.attributesToPersistableAttributes(a);
				objMDObj = this.createMDObjectUsingPath(fullName, pa);
				this.setMDObjectInCache(objMDObj);
				return objMDObj;
			}
		    catch(BINoPermissionException npe)
		    {
				throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
			}
		    catch(BINameNotFoundException nnf) 
		    {
				throw new NameNotBoundException(this.getAtomicName(fullName), getLocale(), getDriverType(), nnf);
			} 
		    catch (NamingException ex)
			{
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803",
					null, getLocale(), getDriverType(), ex);
		    }
        }
        else
            return null;

        }
	
	/**
	 * Return an object bound in the given folder.
	 * A StateAgent is returned for remote requests, otherwise its persistable;
	 * a persistence manager is returned as the matching MDFolder.
	 * @param binding Binding to return
	 * @param h Hashtable passed to the persistence manager
	 * @param a request attributes; the driver type is added to them
	 * @return Binding object
	 * @exception MetadataManagerException Thrown in case binding problem
	 */
	public Object lookup(MDFolder folderRef, Name binding, Hashtable h, Attributes a)
		throws MetadataManagerException
	{
		// Looks the binding up in the folder's manager, as a link when the request's
		// "LookupOption" is "LookupLink". A StateAgent result becomes its persistable, or stays
		// whole for a "Remote" request type, and is then released through clearStateAgent. A
		// PersistenceManager result becomes the matching model folder. On success "Driver Type" is
		// written into a, which must not be null, since it is read first.
		Object ret = null;
		PersistenceManager pm;
	    try 
	    {
			pm = getPersistenceManager(folderRef);
			if (pm == null)
				return null;

			String op = null;
			if (a.get("LookupOption") != null)
				op = (String) a.get("LookupOption").get();
		    // A null h is replaced with a new table so the services can always be passed to the
		    // manager.
		    if (h == null)
		    	h = new Hashtable();
		    h.put("MetadataManagerServices", m_mm);
            if ("LookupLink".equals(op))
		    	ret = pm.lookupLink(binding);
		    else 
				ret = pm.lookup(binding, null, h); // lookup for context itself

			if (ret instanceof StateAgent)
			{
				StateAgent sa = (StateAgent) ret;
				op = null;
				if (a.get("Request Type") != null)
					op = (String) a.get("Request Type").get();
				if ("Remote".equals(op))
					ret = sa;
				else	
					ret = sa.getPersistable();
				//clear unneeded handles (DB cursor)
				this.clearStateAgent(sa);
			}
			else if (ret instanceof PersistenceManager)
			{
				// The folder is placed in the model using the stored full path exactly as returned
				// by the store.
				PersistableAttributes pa = StateAgentImpl.attributesToPersistableAttributes(pm.getAttributes(binding));
				MDFolder objMDFolder = (MDFolder) this.createMDObjectUsingPath(pa.getObjectFullPathName(), pa);
				this.setMDObjectInCache(objMDFolder);
				ret = objMDFolder;
			}
		    a.put("Driver Type", this.getDriverType());
		}
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
	    catch(BINameNotFoundException nnf) 
	    {
			throw new NameNotBoundException(binding.get(binding.size()-1), getLocale(), getDriverType(), nnf);
	    } 
	    catch (NamingException ex)
	    {
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10815",
				null, getLocale(), getDriverType(), ex);
	    }
    return ret;
	}

	/**
	 * Rename an object in the given folder
	 * @param oldName Old name
	 * @param newName New Name
	 * @exception MetadataManagerException In case of rename error or object not bound
	 */
	public void renameMDObject(MDFolder pobj, Name oldName, Name newName)
		throws MetadataManagerException
	{
		// Unlike the MDObject version, the full Names are passed to the manager; their last
		// components are kept only for error messages.
		String nn = null;
		String on = null;
		try
		{
			on = oldName.get(oldName.size()-1);
			nn = newName.get(newName.size()-1);
			PersistenceManager pm = getPersistenceManager(pobj);
			if(pm != null)
				pm.rename(oldName, newName);
		}
		catch (BINameNotFoundException nnf)
		{
			throw new NameNotBoundException(on, getLocale(), getDriverType(), nnf);
		}
		catch (BINameAlreadyBoundException nameExist)
		{
			throw new NameClashException(nn, getLocale(), getDriverType(), nameExist);
		}
		catch (BINoPermissionException npe)
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException nsup)
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		}
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ex);
		}
	}

	/**
	 * Modify the attributes of an object or object set
	 * @param name Binding name
	 * @param mods Array of modification items
	 * @exception MetadataManagerException thrown in case of error
	 */
	public void modifyMDObject(MDFolder pobj, Name name, ModificationItem[] mods)
		throws MetadataManagerException
	{
		// Works like the MDObject version but by Name; the name's last component, read before the
		// try, is used in the not-bound message.
		String on;
		String nn = null;
		on = name.get(name.size()-1);
		try
		{
			PersistenceManager pm = getPersistenceManager(pobj);
			if(pm != null)
				pm.modifyAttributes(name, mods);
		}
		catch (BINameNotFoundException nnf)
		{
			throw new NameNotBoundException(on, getLocale(), getDriverType(), nnf);
		}
		catch (BINameAlreadyBoundException nameExist)
		{
			throw new NameClashException(nn, getLocale(), getDriverType(), nameExist);
		}
		catch (BIAttributeModificationException amod)
		{
			throw new InvalidPropertyException("", getLocale(), getDriverType(), amod);
		}
		catch (BINoPermissionException npe)
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException nsup)
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		}
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10801", null, getLocale(), getDriverType(), ex);
		}
	}
	
	/**
	 * Remove an object from the given folder
	 * @param force true to destroy a subcontext, false to unbind
	 * @exception MetadataManagerException in case of error or object not bound
	 */
	public void removeMDObject(MDFolder pobj, Name name, boolean force)
		throws MetadataManagerException
	{
		// force selects destroySubcontext over unbind; nothing happens when the folder has no
		// manager.
		String on = name.get(name.size()-1);
		try
		{
			PersistenceManager pm = getPersistenceManager(pobj);
			if(pm != null)
			{
				if (force)
					pm.destroySubcontext(name);
				else
					pm.unbind(name);
			}
		}
		catch (BINameNotFoundException nnf)
		{
			throw new NameNotBoundException(on, getLocale(), getDriverType(), nnf);
		}
		catch (BINoPermissionException npe)
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BIOperationNotSupportedException nsup)
		{
			throw new UnsupportedOperationException(getDriverType(), getLocale());
		}
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10802", null, getLocale(), getDriverType(), ex);
		}
	}
	
	/**
	 * Copy an object to the destination folder
	 * @param name Name of object
	 * @param destObj destination folder
	 * @param pb copy mode and copy name
	 * @exception MetadataManagerException in case of error
	 */
	public void copy(MDFolder pobj, Name name, MDFolder destObj, PropertyBag pb)
		throws MetadataManagerException
	{
		// A "CopyName" is parsed into a Name with the root's name parser; without one, newName
		// stays null when passed to the manager's copy. As in the other copy method, a CopyMode of
		// -9999 becomes 0.
		int i;
		String on = name.get(name.size()-1);
	    try 
	    {
		    i = pb.getIntPropertyValue("CopyMode");
	        if (i == -9999)
				i = 0;
			PersistenceManager pm = getPersistenceManager(pobj);
			PersistenceManager pm2 = getPersistenceManager(destObj);
	        Name newName = null;
	        String nn = pb.getStrPropertyValue("CopyName");
	        if (nn != null)
           		newName = this.m_root.getNameParser((String) null).parse(nn);
			if(pm != null && destObj != null)
				pm.copy(name, pm2, newName, i);
	    }
	    catch(BINameAlreadyBoundException nameExist) 
	    {
	    	throw new NameClashException(on, getLocale(), getDriverType(), nameExist);
	    } 
	    catch(BINameNotFoundException nnf) 
	    {
	    	throw new NameNotBoundException(on, getLocale(), getDriverType(), nnf);
	    } 
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
		catch (BICircularReferenceException e) 
		{
			throw new CircularReferenceException(getLocale(), getDriverType(), e);
		}
	    catch (NamingException ne) 
	    {
	    	throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10805", null, getDriverType(), ne);
	    } 
	}
	
	/**
	 * Move an object to the destination folder
	 * @param name Name of object to move
	 * @param destObj destination folder
	 * @exception MetadataManagerException in case of error
	 */
	public void move(MDFolder pobj, Name name, MDFolder destObj, PropertyBag pb)
		throws MetadataManagerException
	{
		String on = name.get(name.size()-1);
	    try 
	    {
			// Nothing happens when either manager is missing, and no result is reported back.
			PersistenceManager pm = getPersistenceManager(pobj);
			PersistenceManager pm2 = getPersistenceManager(destObj);
			if(pm != null && pm2 != null)
				pm.move(name, pm2);
		} 
	    catch(BINameAlreadyBoundException nameExist) 
	    {
	    	throw new NameClashException(on, getLocale(), getDriverType(), nameExist);
	    } 
	    catch(BINameNotFoundException nnf) 
	    {
	    	throw new NameNotBoundException(on, getLocale(), getDriverType(), nnf);
	    } 
	    catch (BINoPermissionException npe) 
	    {
	    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
	    }
		catch (BICircularReferenceException e) 
		{
			throw new CircularReferenceException(getLocale(), getDriverType(), e);
		}
	    catch (NamingException ne) 
	    {
	    	throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10806", null, getDriverType(), ne);
	    } 
		
	}
	
	
	/**
	 * Return the search results found under the given name; each item is a
	 * MetadataManagerSearchResultImpl.
	 * @param pobj folder to search in
	 * @param bindingName name to search under
	 * @param att attributes to match
	 * @param controls search controls
	 * @return Vector of MetadataManagerSearchResultImpl
	 * @exception MetadataManagerException thrown in case of error
	 */
	public Vector search(MDFolder pobj, Name bindingName, Attributes att, BISearchControls controls)
	throws MetadataManagerException
	{
		// Searches under bindingName in the folder's manager and wraps each hit as a
		// MetadataManagerSearchResultImpl carrying the name, factory class name, unique ID, full
		// path, driver type and label. The attributes handed back are filtered to the caller's
		// original list, not the extended one. Container hits also get a model folder placed along
		// their full path, attached to the result and cached.
		if (pobj instanceof MDFolder == false)
			return null;
		
	    Vector m_vec = new Vector();
		PersistenceManager pm = getPersistenceManager(pobj);
		if (pm != null)
		{
			try 
			{
				BISearchControls cons = (BISearchControls) controls.clone();
				// Whether object_label must be filled in is decided from the caller's list before
				// it is extended; a null list counts as asking for every attribute.
				String[] returningAttributes = cons != null ? cons.getReturningAttributes() : null;
				boolean bIsLabelAttRequired = checkLabelRequired(returningAttributes);
				cons.setResultFilter(null); 
					// avoid the filtering by base class, cons are  passed down
				appendObjFullPathToControls(cons);
				appendCompSubType2ToControls(cons);
				// "Unique ID" is removed from the list sent to the store, since it is built here
				// from object_id; the flag records whether it was asked for.
				boolean bReturnUniqueID = isUniqueIDRequired(cons);
            
				Attributes att2 = null;
				// clone the incoming search attributes before changing them
		 		if(att != null) att2 = (Attributes) att.clone();

		 		//if att2 has the objet type attribute and it has excess information we have to remove it
		 		if (att2 != null && att2.get("object_type") != null)
		 		{
		 			att2.put((Attribute) att2.get("object_type").clone());
					removeInvalidObjectTypes(att2);
					// In this search, an att2 that ends up empty finishes with an empty vector.
					if (att2.size() == 0)
						return m_vec;
		 		}
		 		
		 		NamingEnumeration e= pm.search(bindingName, att2, cons);
		 		while (e.hasMore()){
		 			PersistenceSearchResultImpl psearchresult = (PersistenceSearchResultImpl) e.next();
		 			String objID = (String) psearchresult.getObjectID();
		 			Attributes a = psearchresult.getAttributes();
		 			// object_id is put into the attributes the result returns, before they are
		 			// converted to persistable attributes.
		 			a.put("object_id", objID);
		 			PersistableAttributes pa2 = StateAgentImpl.attributesToPersistableAttributes(psearchresult.getAttributes());
					MetadataManagerSearchResultImpl result = new MetadataManagerSearchResultImpl(
						psearchresult.getName(), 
						m_factory.getObjectInstanceClassName(psearchresult.getObjectType()),
						MMUtilities._makeUniqueID(this.getDriverType(), objID),
						filterAttributes(psearchresult.getAttributes(), controls.getReturningAttributes()), psearchresult.getObjectType(),
						this.getMetadataManagerServices());
					// "Unique ID" is added when it was requested, or when every attribute was
					// requested, in which case filterAttributes passes them all through.
					if(bReturnUniqueID || controls.getReturningAttributes() == null){
						if (result.getAttributes() != null)
							result.getAttributes().put("Unique ID", MMUtilities._makeUniqueID(this.getDriverType(), objID));
					}
					result.setFullPathName(pa2.getObjectFullPathName());
					result.setDriverType(this.getDriverType());
					// A result without a label uses its name instead; object_label is filled in
					// only when it was asked for and the store returned none.
					if (psearchresult.getLabel() == null)
						result.setLabel(psearchresult.getName());
					else
						result.setLabel(psearchresult.getLabel());
					if (bIsLabelAttRequired && result.getAttributes() != null){
						if (result.getAttributes().get("object_label") == null){
							result.getAttributes().put("object_label", psearchresult.getLabel());
						}
					}
					m_vec.addElement(result);
					if (this.isContainer(psearchresult.getObjectType())){
						MDFolder objMDFolder = (MDFolder) this.createMDObjectUsingPath(pa2.getObjectFullPathName(), pa2);
						result.setObject(objMDFolder);
						this.setMDObjectInCache(objMDFolder);
					}	
				}
				return m_vec;
			} 
			catch (BIInvalidAttributesException iae)
			{
				throw new InvalidPropertyException("", getLocale(), getDriverType(), iae);
			}
			catch (BINoPermissionException npe) 
			{
		    	throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
			}
			catch (BINameNotFoundException nfe) {
				String objName = bindingName.size() > 0 ? 
						bindingName.get(bindingName.size()-1) : "";
				throw new NameNotBoundException(objName, getLocale(), getDriverType(), nfe);
			}
			catch (NamingException ex)
			{
				throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10803",
					null, getLocale(), getDriverType(), ex);
			}
		}
		return m_vec;
	}
	
	/**
	 * Search under the object with the given unique id, or under the user
	 * context if it cannot be resolved.
	 * @param bindingName unique id of the object to search under
	 * @return Vector of MetadataManagerSearchResultImpl
	 * @exception MetadataManagerException Thrown for invalid attributes
	 */
	public Vector search(String bindingName, Attributes att, final BISearchControls controls)
		throws MetadataManagerException
	{
		// The binding name is a driver unique ID; its extracted ID, or the empty string, selects
		// the context to search. Any failure to get that context falls back to m_userCtx. A
		// configured PL/SQL filter is set on the caller's controls before they are cloned: the
		// filter compared below only when object_type asks for Calculation, any other filter
		// always. Naming errors give the results gathered so far.
		String oid = ((MMUtilities._extractID(bindingName) != null) ? MMUtilities._extractID(bindingName) : "");
		Vector m_vec = new Vector();
		// Applying plsql filter
		if (m_isPLSQLFilterOn && m_PLSQLFilter != null)
		{
			//Applying plsql filter for Calculations.
			if (m_PLSQLFilter.equals("begin bism_calc_filter.delete_nonviable_calc(?,?); end;"))
			{
				if (isObjectType("Calculation", att)) 
					controls.setPLSQLFilter(m_PLSQLFilter);
			}
			else
				controls.setPLSQLFilter(m_PLSQLFilter);	
		}
		
		PersistenceManager pm = null;
		try {
			// An object that is not a PersistenceManager fails the cast, which the catch also
			// turns into m_userCtx.
			pm = (PersistenceManager) m_userCtx.getObject(oid);
		} catch (Exception ex) {
			pm = m_userCtx;
		}
   	    if (pm != null)
   	    {
   	        try
   	        {
				BISearchControls cons = (controls != null) ? (BISearchControls) controls.clone() : new BISearchControls();
				String[] returningAttributes = (controls != null) ? controls.getReturningAttributes() : null;
				cons.setResultFilter(null); 
					// avoid the filtering by base class, cons are  passed down
				appendObjFullPathToControls(cons);
				appendCompSubType2ToControls(cons);
           		boolean bReturnUniqueID = isUniqueIDRequired(cons);
				
				Attributes att2 = null;
				// clone the incoming search attributes before changing them
		 		if(att != null) att2 = (Attributes) att.clone();

		 		//if att2 has the objet type attribute and it has excess informationi we have to remove it
		 		if (att2 != null && att2.get("object_type") != null)
		 		{
		 			att2.put((Attribute) att2.get("object_type").clone());
					removeInvalidObjectTypes(att2);
					// Unlike the folder search, this one stops whenever object_type is left with
					// no values: {"Measure"} stops the search even if other attributes such as a
					// title are also given.
					if (att2.get("object_type") == null)
						return m_vec;
		 		}
		 		
		 		// searchBase is empty since pm is already the right context
		 		NamingEnumeration e= null;
				e = pm.search("", att2, cons);
		 		
                while (e.hasMore()){
                	PersistenceSearchResultImpl psearchresult = (PersistenceSearchResultImpl) e.next();
                	String objID = (String) psearchresult.getObjectID();
                	Attributes a = psearchresult.getAttributes();
                	a.put("object_id", objID);
					PersistableAttributes pa2 = StateAgentImpl.attributesToPersistableAttributes(psearchresult.getAttributes());
					MetadataManagerSearchResultImpl result = new MetadataManagerSearchResultImpl(
						psearchresult.getName(), 
						m_factory.getObjectInstanceClassName(psearchresult.getObjectType()),
						MMUtilities._makeUniqueID(this.getDriverType(), objID),
						filterAttributes(psearchresult.getAttributes(), returningAttributes), psearchresult.getObjectType(),
						this.getMetadataManagerServices());
					if(bReturnUniqueID || returningAttributes == null){
						if (result.getAttributes() != null)
							result.getAttributes().put("Unique ID", MMUtilities._makeUniqueID(this.getDriverType(), objID));
					}
					result.setFullPathName(pa2.getObjectFullPathName());
					result.setDriverType(this.getDriverType());
					if (psearchresult.getLabel() == null)
						result.setLabel(psearchresult.getName());
					else
						result.setLabel(psearchresult.getLabel());
					m_vec.addElement(result);
					if (this.isContainer(psearchresult.getObjectType())){
						MDFolder objMDFolder = (MDFolder) this.createMDObjectUsingPath(pa2.getObjectFullPathName(), pa2);
						result.setObject(objMDFolder);
						this.setMDObjectInCache(objMDFolder);
					}
				}
				return m_vec;
			} 
			catch (BIInvalidAttributesException iae)
			{
				throw new InvalidPropertyException("", getLocale(), getDriverType(), iae);
			}
			catch (NamingException ne)
			{
				return m_vec;
			}
   	    }
        return m_vec;
	}

	//
	// convenience method to filter attributes
	//
	private Attributes filterAttributes (Attributes attr, String[] retAttrs) 
	{
		// A null list returns attr as it is. Otherwise each requested ID is looked up after
		// dropping any prefix up to its first slash, so "x/title" looks up "title", while a slash
		// at index 0 is kept; IDs the result lacks are skipped.
		if(retAttrs == null) return attr;
		BasicAttributes bas = new BasicAttributes();
		Attribute att = null;
		for(int i = 0; i < retAttrs.length; i++)
		{
			String key = retAttrs[i];
			int index = retAttrs[i].indexOf("/");
			if (index > 0)
			{
				key = retAttrs[i].substring(index+1);
			}
			if ((att = attr.get(key)) != null)
			{
				bas.put(att);
			}
		}
		return (Attributes) bas;
	}

	/**
	 * Return the Attributes associated with the object named the Name argument.
	 * An array of String argument can be given to filter the Attributes to be returned.
	 * @param bindingName Binding name
	 * @param attributesIDs Attribute IDs required
	 * @return Attributes associated with the object
	 * @exception MetadataManagerException Thrown in case of error or invalid name
	 */
	public Attributes getAttributes(MDFolder pobj, Name bindingName, String[] attributesIDs, int flag)
	throws MetadataManagerException
	{
		// Reads the binding's attributes from the folder's manager and adds "Unique ID" built from
		// object_id. When object_label was requested but the store has none, the name's last
		// component is used, or the folder's own name when bindingName is empty.
		String on = "";
		if (bindingName.size()>0) on = bindingName.get(bindingName.size()-1);
	    try
	    {										   
			PersistenceManager pm;
			pm = getPersistenceManager(pobj);
			if(pm == null)
				return null;
			Attributes att = pm.getAttributes(bindingName, attributesIDs);
			if(att != null)
			{
				if(att.get("object_id") != null)
				{
					String objID = (String) att.get("object_id").get();
					att.put("Unique ID", MMUtilities._makeUniqueID(this.getDriverType(), objID));
				}
				if(att.get("object_label") == null){
					if(attributesIDs != null && attributesIDs.length > 0){
						for(int i=0; i<attributesIDs.length; i++){
							if("object_label".equals(attributesIDs[i])){
								if("".equals(on)){
									att.put("object_label", pobj.getName());
								}else{
									att.put("object_label", on);
								}
								break;
							}
						}
					}
			    }
			}
			return att;
	    }
		catch (BINoPermissionException npe)
		{
			throw new InsufficientPrivilegeException(getLocale(), getDriverType(), npe);
		}
		catch (BINameNotFoundException nnf)
		{
			throw new NameNotBoundException(on, getLocale(), getDriverType(), nnf);
		}
		catch (NamingException ex)
		{
			throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10814", null, getLocale(), getDriverType(), ex);
		}
	}

    // removes the MDM object types from the object_type search attribute
     private void removeInvalidObjectTypes (Attributes atts) {
	// Collects the MDM types Measure, Dimension, Hierarchy, Level and Attribute first, then
	// removes them, so the attribute is not changed while it is being enumerated; if no value
	// remains, object_type itself is dropped. For example, {"Folder","Measure"} becomes
	// {"Folder"}, and {"Level"} removes object_type. A NamingException stops the removal where it
	// happened.
	Attribute att = atts.get("object_type");
	if (att != null) {
	try {
	Vector v = new Vector();
	NamingEnumeration ne = att.getAll();
	while (ne.hasMore()) {
	String obj = (String) ne.next();
	if ("Measure".equals(obj) ||
	"Dimension".equals(obj) || "Hierarchy".equals(obj)
	|| "Level".equals(obj) || "Attribute".equals(obj))
	v.addElement(obj);
	}
	Enumeration e = v.elements();
	while(e.hasMoreElements())
	att.remove(e.nextElement());
	if (att.size() == 0)
	atts.remove("object_type");
	} catch (NamingException e){}
	}
	}

	 /**
	  * Rewrites the controls' returning attributes without "Unique ID" and returns whether it was
	  * present: {"title","Unique ID"} becomes {"title"} and gives true. A null or empty list is
	  * left untouched and gives false, while {"Unique ID"} alone becomes an empty list, which asks
	  * the store for no attributes.
	  */
	 private boolean isUniqueIDRequired(BISearchControls controls){
	 	boolean flag = false;
		if(controls != null){
			String[] retAtts = controls.getReturningAttributes();
			if(retAtts != null && retAtts.length > 0){
				
				Vector v = new Vector(retAtts.length);
				for(int i=0; i<retAtts.length; i++){
					if("Unique ID".equals(retAtts[i])){
						//here wants to filter out attribute retAtts[i]
						flag = true;
					}else{
						v.addElement(retAtts[i]);
					}
				}
				String[] newRetAtts = new String[v.size()];
				v.copyInto(newRetAtts);
				controls.setReturningAttributes(newRetAtts);
			}
		}
		return flag;
	}
	
    /**
	 * Get the object specified by this object ID.
	 * @param oid Object ID (MDOM)
	 * @param h not used
	 * @return Object
	 * @exception MetadataManagerException Thrown in case of error
	 */

    public Object getObject(String oid, Hashtable h)
	throws MetadataManagerException
	{
	// Only IDs starting with this driver's type are handled; others, and a null ID, give null. The
	// prefix is removed, the services are added to m_userCtx's environment before the lookup, and
	// a StateAgent result has its releasable persistables cleared before being returned. Without a
	// user context the result is null.
	if (m_userCtx != null) {
	try{
	Object retVal = null;
	// not an id of this driver
	if (oid == null || !oid.startsWith(this.getDriverType()))
		return retVal;

	oid = MMUtilities._extractID(oid);
	m_userCtx.addToEnvironment("MetadataManagerServices",m_mm);
	retVal = m_userCtx.getObject(oid);
	if(retVal instanceof StateAgent) clearStateAgent((StateAgent) retVal);
	return retVal;
	}
	catch (NamingException e){
	throw new MetadataManagerException(PersistenceMetadataDriverBundle.class, "10815", null, getLocale(), getDriverType(), e);
	}
	}
	else {
	return null;
	}

	}

	// Convenience method

	public boolean isContainer(String type){

		// createMDObject models these three types as folders, and the searches place such hits in
		// the model as folders.
		return "Folder".equals(type) || "Workbook".equals(type) ||"scheduled_workbooks".equals(type);

	}

	private boolean isObjectType (String objectType,Attributes compAttrs){

		// True when any value of object_type equals objectType; null arguments, a missing
		// attribute or an enumeration error give false.
		boolean rc = false;

		if(objectType == null || compAttrs == null) return rc;

		Attribute att = compAttrs.get("object_type");

		if(att == null) return rc;

		try{

			NamingEnumeration ne = att.getAll();

			while(ne.hasMore()) {
				String objType = (String) ne.next();
				if(objectType.equals(objType)) {
					rc = true;
					break; 
				}
			}

		}catch(NamingException ne){}

		return rc;


	}
	
	private boolean checkLabelRequired(String[] requestedAtt){
		// A null list counts as asking for every attribute, object_label included.
		if(requestedAtt == null){
			return true;
		}
		for(int i=0;i<requestedAtt.length;i++){
			if(requestedAtt[i].equals("object_label"))
				return true;
		}
		return false;
	}
/**
	 * Refresh the MDOM
	 * @exception MetadataManagerException 
	 */

	public void refresh(MDObject mdo)
	throws MetadataManagerException{} // not implemented yet.


}
