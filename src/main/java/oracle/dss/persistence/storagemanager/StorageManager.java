/*
 * Declares the operations a catalog folder offers to the persistence manager, in the style of
 * JNDI: calls take javax.naming Names and Attributes and fail with NamingException. Besides
 * binding and listing, the folder answers access-control questions with the package's User,
 * Privilege and AclEntry types, and links a target to shortcut names under given attributes. Since
 * the interface extends ObjectLoader, a folder also serves as an object loader. getRoot,
 * getRelativeName and getAbsoluteName let a caller move between this folder's view and the
 * catalog's root.
 */
package oracle.dss.persistence.storagemanager;

import java.util.Hashtable;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.bicontext.ObjectLoader;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.util.ErrorHandler;

/**
 * A folder of the catalog and what the persistence manager asks of it: objects (state agents)
 * and subfolders are bound, read, listed, searched, associated and secured by their names
 * relative to it. BIStorageManagerImpl keeps the catalog in the database; its subclasses keep it
 * in files or a zip archive.
 */
public interface StorageManager extends ObjectLoader
{
    /**
     * Takes a Hashtable environment of settings, as a JNDI context does.
     */
    public void init(Hashtable env) throws NamingException;

    /**
     * Unlike JNDI's bind, this and rebind return an array of attribute sets instead of nothing.
     */
    public Attributes[] bind(Name name, Object obj, Attributes attrs) throws NamingException;

    public Attributes[] rebind(Name name, Object obj, Attributes attrs) throws NamingException;

    public Object lookup(Name name) throws NamingException;

    public void unbind(Name name) throws NamingException;

    public void rename(Name oldName, Name newName) throws NamingException;

    public Vector list(Name name) throws NamingException;

    public Vector listBindings(Name name) throws NamingException;

    public void close() throws NamingException;

    public Object createSubcontext(Name name, Attributes attrs) throws NamingException;

    public void destroySubcontext(Name name) throws NamingException;

    /**
     * Copies the named item into another folder's manager under newSubfolderName, with flag passed
     * on as an int of options.
     */
    public void copy(Name name, StorageManager folder, Name newSubfolderName, int flag) throws NamingException;

    /**
     * Moves the named item into another folder; it takes no new name.
     */
    public void move(Name name, StorageManager folder) throws NamingException;

    public Attributes getAttributes(Name name, String[] attrIDs) throws NamingException;

    public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException;

    public Vector search(Name name, Attributes matchingAttr, String[] attrsToReturn) throws NamingException;

    /**
     * This overload takes a standard SearchControls, which can set scope, limits and returned
     * attributes, instead of a plain list of attribute ids.
     */
    public Vector search(Name name, Attributes matchingAttrs, SearchControls controls) throws NamingException;

    public boolean addEntries(Name name, Vector entries, boolean overwrite) throws NamingException;

    /**
     * Adds a recursive flag to the three-argument form above; removeEntries below has the same
     * pair of overloads.
     */
    public boolean addEntries(Name name, Vector entries, boolean overwrite, boolean recursive) throws NamingException;

    public boolean removeEntries(Name name, Vector entries, boolean overwrite) throws NamingException;

    public boolean removeEntries(Name name, Vector entries, boolean overwrite, boolean recursive)
        throws NamingException;

    public boolean setEntries(Name name, Vector entries, boolean overwrite, boolean inherit) throws NamingException;

    public boolean checkUserPrivilege(Name name, User user, Privilege priv) throws NamingException;

    public Privilege getUserPrivilege(Name name, User user) throws NamingException;

    public AclEntry getEntry(Name name, User user) throws NamingException;

    public Vector entries(Name name) throws NamingException;

    public Vector getAllUsers() throws NamingException;

    /**
     * One target is linked to every name in shortcutNames, all under the same associateAttributes.
     */
    public void associate(Name targetName, Name[] shortcutNames, Attribute[] associateAttributes)
        throws NamingException;

    public void dissociate(Name shortcutName, Attribute[] dissociateAttributes) throws NamingException;

    public Vector listAssociates(Name targetName, String[] attrsToReturn, Attribute associateAttribute)
        throws NamingException;

    public Vector listReferringAssociates(Name shortcutName, String[] attrsToReturn, Attribute associateAttribute)
        throws NamingException;

    public Object getAssociateObject(Name shortcutName, Attribute associateAttribute) throws NamingException;

    public Vector listDependents(Name name) throws NamingException;

    public Vector listNamedChildren(Name name) throws NamingException;

    public Hashtable getEnvironment() throws NamingException;

    public void addErrorHandler(ErrorHandler errHandler);

    /**
     * Of the implementations shown, the file catalog answers true only for "write", and the zip
     * catalog answers false for every key.
     */
    public boolean getFeature(String key);

    public void refresh() throws NamingException;

    /**
     * The manager of the catalog's root folder.
     */
    public StorageManager getRoot();

    /**
     * This and getAbsoluteName convert between names relative to this folder and names taken from
     * the root.
     */
    public Name getRelativeName(Name absoluteName) throws NamingException;

    public Name getAbsoluteName(Name relativeName) throws NamingException;
}
