/*
 * Declares the contract a metadata driver implements: wiring to a ConnectionDriver and to
 * MetadataManagerServices, attaching and detaching, loading objects into an MDRoot object model,
 * and directory-style create, rename, modify, remove, copy, move, search, lookup and privilege
 * operations. Two parallel families of operations exist: one addresses an object directly through
 * an MDObject, the other addresses an entry through an MDFolder plus a javax.naming Name. Failures
 * surface as MetadataManagerException on most methods, while the accessors for attach state, root,
 * services, load mode, object factory, locale and features declare no checked exception.
 */
package oracle.dss.metadataManager.server.drivers;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;
import javax.naming.Name;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.ObjectFactory;
import oracle.dss.bicontext.Privilege;
import oracle.dss.connection.server.drivers.ConnectionDriver;
import oracle.dss.metadataManager.common.MDContentBag;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MDRoot;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerServices;
import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.metadataUtil.UserObject;
import oracle.dss.util.persistence.Persistable;

/**
 * A metadata driver: loads the metadata of one connection driver type into the MetadataManager's
 * object model and carries out the directory operations on the objects it owns.
 */
public interface MetadataDriver
{
    /**
     * Returns an int rather than void; the interface leaves the meaning of that value to each
     * implementation, as it does for every other int-returning operation here.
     */
    public int setConnectionDriver(ConnectionDriver driver) throws MetadataManagerException;
    public ConnectionDriver getConnectionDriver() throws MetadataManagerException;
    public String getConnectionString() throws MetadataManagerException;
    public String getDriverType() throws MetadataManagerException;
    public int attach() throws MetadataManagerException;
    /**
     * Unlike the no-argument attach, this overload takes connection parameters and hands back a
     * PropertyBag instead of an int.
     */
    public PropertyBag attach(PropertyBag connectionParms) throws MetadataManagerException;
    public int detach() throws MetadataManagerException;
    public PropertyBag detach(PropertyBag connectionParms) throws MetadataManagerException;
    /**
     * Declares no checked exception, so callers can test attach state without a try block.
     */
    public boolean isAttached();
    public String getDatabaseString();
    public int setDatabaseString(String databaseString) throws MetadataManagerException;
    public MDObject getRoot();
    public int setRoot(MDObject objId);
    /**
     * The Hashtable is a raw type, so its keys and values are untyped and any cast falls to the
     * implementation or the caller.
     */
    public UserObject getUserObject(MDObject objId, String type, Hashtable param) throws MetadataManagerException;
    public int setUserObject(MDObject objId, UserObject obj) throws MetadataManagerException;
    public int removeUserObject(MDObject objId) throws MetadataManagerException;
    public int setMetadataManagerServices(MetadataManagerServices mds);
    public MetadataManagerServices getMetadataManagerServices();
    /**
     * The load parameter is a plain String; the load-mode queries that follow take no arguments,
     * and only the completion check declares MetadataManagerException.
     */
    public void setLoadParameter(String loadParm);
    public boolean isDeferredLoad();
    public boolean isAsynchronousLoad();
    public MDRoot addToObjectModel(MDRoot mdRoot) throws MetadataManagerException;
    public boolean isAsyncLoadComplete() throws MetadataManagerException;
    /**
     * Both loaders return an MDObject rather than a status, and their boolean flags change how the
     * load is done.
     */
    public MDObject addChildren(MDObject parent, boolean reRootable) throws MetadataManagerException;
    public MDObject addRelatives(MDObject related, boolean isOldObjId, boolean reLoad) throws MetadataManagerException;
    /**
     * getMDObject is overloaded on String, Persistable and PropertyBag, so a bare null argument is
     * a compile-time ambiguity and must be cast to pick an overload.
     */
    public MDObject getMDObject(String objectId) throws MetadataManagerException;
    public MDObject getMDObject(Persistable persistable) throws MetadataManagerException;
    public ObjectFactory getObjectFactory();
    public MDContentBag getChildren(MDObject mdObject) throws MetadataManagerException;
    public MDContentBag getRelatives(MDObject mdObject) throws MetadataManagerException;
    public MDObject getMDObject(PropertyBag nameValues) throws MetadataManagerException;
    /**
     * Creates an object under the given parent from JNDI Attributes and returns the resulting
     * MDObject.
     */
    public MDObject setMDObject(MDObject parent, Attributes attrs) throws MetadataManagerException;
    public int renameMDObject(MDObject mdObject, Name newName) throws MetadataManagerException;
    public int modifyMDObject(MDObject mdObject, ModificationItem[] mods) throws MetadataManagerException;
    public int removeMDObject(MDObject mdObject) throws MetadataManagerException;
    public int removeAllChildren(MDObject mdObject) throws MetadataManagerException;
    /**
     * The relationship is named by a String, and the same three arguments identify the link that
     * removeRelatedMDObject takes away.
     */
    public int setRelatedMDObject(MDObject mdObject, MDObject relatedMDObject, String relationship) throws MetadataManagerException;
    public int removeRelatedMDObject(MDObject mdObject, MDObject relatedMDObj, String relationship) throws MetadataManagerException;
    /**
     * Compare the single-argument refresh further down, which returns void instead of an MDObject.
     */
    public MDObject refresh(MDObject mdObject, int depth) throws MetadataManagerException;
    public MDObject copy(MDObject src, MDObject target, PropertyBag param) throws MetadataManagerException;
    public int move(MDObject src, MDObject target, PropertyBag param) throws MetadataManagerException;
    /**
     * Like the other two search overloads, this returns a raw Vector, so callers must cast each
     * element.
     */
    public Vector search(MDObject folderId, Attributes laSpec, BISearchControls filter) throws MetadataManagerException;
    public Object getDriverSpecificObject(PropertyBag descriptor, Object parentObject) throws MetadataManagerException;
    public int setDriverSpecificObject(Object driverSpecificObject, PropertyBag descriptor) throws MetadataManagerException;
    public int removeDriverSpecificObjects(PropertyBag resourceNames) throws MetadataManagerException;
    /**
     * Grant, replace and revoke share one shape: a folder, an entry Name, a raw Vector of
     * privileges or actions, and allow and propagate flags, with a boolean result.
     */
    public boolean addEntries(MDFolder objFldrId, Name entry, Vector privileges, boolean allowPrivileges, boolean propagate) throws MetadataManagerException;
    public boolean setEntries(MDFolder objFldrId, Name entry, Vector privileges, boolean allowPrivileges, boolean propagate) throws MetadataManagerException;
    public boolean removeEntries(MDFolder objFldrId, Name entry, Vector actions, boolean allowActions, boolean propagate) throws MetadataManagerException;
    public Vector entries(MDFolder objFldrId, Name entry) throws MetadataManagerException;
    public Vector getAllUsers() throws MetadataManagerException;
    public Privilege getPrivilege(MDFolder objFldrId, Name entry) throws MetadataManagerException;
    /**
     * Takes only the MDObject and returns an int status.
     */
    public int free(MDObject mdObject) throws MetadataManagerException;
    public void setLocale(Locale locale);
    public Locale getLocale();
    public MDObject getMDObjectUsingFullPath(String mdObjectFullPath) throws MetadataManagerException;
    public Attributes getAttributes(MDObject mdObject, String[] filter, int options) throws MetadataManagerException;
    public boolean getFeature(String featureId);
    /**
     * The name-addressed overloads from here on return void, so they report failure only by
     * throwing MetadataManagerException.
     */
    public void refresh(MDObject objId) throws MetadataManagerException;
    public void renameMDObject(MDFolder objFldrId, Name oldName, Name newName) throws MetadataManagerException;
    public void modifyMDObject(MDFolder objFldrId, Name name, ModificationItem[] mods) throws MetadataManagerException;
    public void removeMDObject(MDFolder objFldrId, Name name, boolean allEntries) throws MetadataManagerException;
    public void copy(MDFolder srcFldr, Name name, MDFolder targetFldr, PropertyBag attrs) throws MetadataManagerException;
    public void move(MDFolder srcFldr, Name name, MDFolder destFldr, PropertyBag attrs) throws MetadataManagerException;
    public Vector search(MDFolder objFldrId, Name filter, Attributes laSpec, BISearchControls searchControls) throws MetadataManagerException;
    public Attributes getAttributes(MDFolder objFldrId, Name filter, String[] additionalSchema, int options) throws MetadataManagerException;
    public MDFolder getMDFolderUsingFullPath(String fullPathWithResource) throws MetadataManagerException;
    /**
     * Unlike the other folder-and-name operations, bind returns Attributes, and it also takes a
     * distinguished-name String and a raw environment Hashtable.
     */
    public Attributes bind(MDFolder objFldrId, Name entry, Object nameObject, Attributes attrs, String dn, Hashtable env) throws MetadataManagerException;
    public Object lookup(MDFolder objFldrId, Name entry, Hashtable authEnv, Attributes laSpec) throws MetadataManagerException;
    public Vector search(String folderPath, Attributes laSpec, BISearchControls searchControls) throws MetadataManagerException;
    /**
     * Looks an object up by its String id and returns a plain Object, so callers must cast the
     * result to the type they expect.
     */
    public Object getObject(String objId, Hashtable param) throws MetadataManagerException;
}
