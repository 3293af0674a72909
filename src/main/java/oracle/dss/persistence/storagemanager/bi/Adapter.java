/*
 * Declares the store-facing half of the catalog, which BIStorageManagerImpl subclasses supply
 * through createAdapter. Each call names a folder by a BIStorageManagerID, obtained from getRoot,
 * resolvePath or createSubcontext, instead of by a javax.naming Name. Names below that folder are
 * passed as String arrays or single Strings. Access control, associations and searches take the
 * same folder id as their first argument, and commit, rollback and setAutoCommit give the caller
 * transaction control where the store has any.
 */
package oracle.dss.persistence.storagemanager.bi;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.ModificationItem;

import oracle.dss.bicontext.BIOperationNotSupportedException;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.state.StateAgent;
import oracle.dss.util.ErrorHandler;

/**
 * The store under a BIStorageManagerImpl: the catalog's database (JdbcAdapter), a folder of
 * files (FileAdapter) or a zip archive (ZIPFileAdapter). Folders are passed by their ids,
 * and names below them as arrays of their components.
 */
public interface Adapter
{
    public void init(Hashtable env) throws NamingException;

    public BIStorageManagerID getRoot();

    /**
     * Walks the name components down from the folder id and returns the id reached; the
     * StateAgentHolder is passed along in the package's holder style, in which the method fills in
     * an output for the caller.
     */
    public BIStorageManagerID resolvePath(BIStorageManagerID id, String[] names, StateAgentHolder holder)
        throws NamingException;

    /**
     * Takes only the folder id and the state agent, with no name array, unlike rebind below.
     */
    public BasicAttributes[] bind(BIStorageManagerID id, StateAgent stateAgent, int flags) throws NamingException;

    public BasicAttributes[] rebind(BIStorageManagerID id, String[] names, StateAgent stateAgent, int flags)
        throws NamingException;

    /**
     * Takes one String name, not a component array, so it works on a direct child of the given
     * folder.
     */
    public void unbind(BIStorageManagerID id, String name) throws NamingException;

    public void rename(BIStorageManagerID id, String oldName, String newName) throws NamingException;

    public Vector list(BIStorageManagerID id) throws NamingException;

    public Vector listBindings(BIStorageManagerID id) throws NamingException;

    public void close() throws NamingException;

    public BIStorageManagerID createSubcontext(BIStorageManagerID id, String name, Attributes attrs)
        throws NamingException;

    public void destroySubcontext(BIStorageManagerID id, String[] names) throws NamingException;

    /**
     * The item is identified by its name and source folder id, and lands in the target folder
     * under targetName.
     */
    public void copy(String sourceName, BIStorageManagerID sourceID, String targetName,
                     BIStorageManagerID targetID, int flags) throws NamingException;

    /**
     * Keeps the item's name; only its folder changes.
     */
    public void move(String name, BIStorageManagerID sourceID, BIStorageManagerID targetID) throws NamingException;

    public Attributes getAttributes(BIStorageManagerID id, String name, String[] attrIds) throws NamingException;

    public void modifyAttributes(BIStorageManagerID id, String name, ModificationItem[] items) throws NamingException;

    /**
     * Takes the package's BISearchControls rather than a plain SearchControls.
     */
    public Vector search(BIStorageManagerID id, Attributes matchingAttributes, BISearchControls controls)
        throws NamingException;

    /**
     * The one lookup keyed by a String id rather than by a BIStorageManagerID.
     */
    public Object getObject(String id) throws NamingException;

    /**
     * Here the booleans come in the order inherit, override, and the same order holds for
     * removeEntries and setEntries.
     */
    public boolean addEntries(BIStorageManagerID id, Vector entries, boolean inherit, boolean override)
        throws NamingException;

    public boolean removeEntries(BIStorageManagerID id, Vector entries, boolean inherit, boolean override)
        throws NamingException;

    public boolean setEntries(BIStorageManagerID id, Vector entries, boolean inherit, boolean override)
        throws NamingException;

    public boolean checkUserPrivilege(BIStorageManagerID id, User user, Privilege priv) throws NamingException;

    public Privilege getUserPrivilege(BIStorageManagerID id, User user) throws NamingException;

    public Vector entries(BIStorageManagerID id) throws NamingException;

    public Vector getAllUsers() throws NamingException;

    public void associate(BIStorageManagerID id, String[] names, String[][] associateNames, Attribute[] attributes)
        throws NamingException;

    public void dissociate(BIStorageManagerID id, String name, Attribute[] attributes) throws NamingException;

    public Vector listAssociates(BIStorageManagerID id, String name, String[] attrIds, Attribute attribute)
        throws NamingException;

    public Vector listReferringAssociates(BIStorageManagerID id, String name, String[] attrIds, Attribute attribute)
        throws NamingException;

    public Object getAssociateObject(BIStorageManagerID id, String name, Attribute attribute) throws NamingException;

    public Vector listDependents(BIStorageManagerID id, String name) throws NamingException;

    public Vector listNamedChildren(BIStorageManagerID id, String name) throws NamingException;

    /**
     * Refreshes the given folder, unlike StorageManager.refresh, which takes no argument.
     */
    public void refresh(BIStorageManagerID id) throws NamingException;

    public Hashtable getEnvironment() throws NamingException;

    public void setLocale(Locale locale);

    public void addErrorHandler(ErrorHandler eh);

    /**
     * These three are declared to throw BIOperationNotSupportedException, so a store without
     * transactions can refuse them.
     */
    public void commit() throws BIOperationNotSupportedException;

    public void rollback() throws BIOperationNotSupportedException;

    public void setAutoCommit(boolean autoCommit) throws BIOperationNotSupportedException;
}
