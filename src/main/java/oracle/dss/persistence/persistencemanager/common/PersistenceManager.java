/*
 * Declares the persistence context contract: it extends BIContext, ErrorHandlerCallback and
 * ObjectLoader. It adds definition lookup, linking of other directory contexts, and export, import
 * and transfer of whole contexts or subcontexts. It also covers associations between named
 * objects, listener registration, and per-user privilege entries. Most operations come as Name and
 * String overloads that take the same remaining arguments.
 */
package oracle.dss.persistence.persistencemanager.common;

import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.ObjectLoader;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.util.ErrorHandlerCallback;

public interface PersistenceManager extends BIContext, ErrorHandlerCallback, ObjectLoader
{
  String SERVER_XML = "server_xml";
  String CLIENT_XML = "client_xml";
  String APPLICATION_CONTEXT = "application";
  String DATABASE_CONTEXT = "database";

  /**
   * String counterpart of the Name overload documented below.
   */
  public abstract Object lookupDefinition(String name) throws NamingException;

  /**
  * Retrieves the named object definition.
  *
  * @param   name            The name of the object definition to look up.
  * @return                  The object definition bound to name.
  * @exception  NamingException  If a naming exception is encountered.
  *
  */
  public abstract Object lookupDefinition(javax.naming.Name name) throws NamingException;

  /**
   * Attaches another directory context under the given name, declared in both Name and String
   * forms.
   */
  public abstract void link(Name name, DirContext ctx) throws NamingException;

  public abstract void link(String name, DirContext ctx) throws NamingException;

  /**
   * Unlike the TransferControl forms further down, this export and the matching import declare no
   * NamingException, so failure shows only in the boolean result.
   */
  public abstract boolean exportSubcontext(Attributes attrs, String fileOut);

  public abstract boolean importSubcontext(String fileIn);

  /**
   * Returns dependents as a NamingEnumeration.
   */
  public abstract NamingEnumeration listDependents(Name name) throws NamingException;

  public abstract NamingEnumeration listDependents(String name) throws NamingException;

  /**
   * Single form of associate: one type name and one association attribute.
   */
  public abstract void associate(String name, String typeName, Attribute assoc) throws NamingException;

  public abstract void associate(Name name, Name typeName, Attribute assoc) throws NamingException;


  /**
   * Batch form of associate, taking arrays of type names and association attributes instead of
   * single values.
   */
  public abstract void associate(String name, String[] typeName, Attribute[] assoc) throws NamingException;

  public abstract void associate(Name name, Name[] typeName, Attribute[] assoc) throws NamingException;


  /**
   * Dissociation identifies associations by attribute alone and takes no type name.
   */
  public abstract void dissociate(String name, Attribute assoc) throws NamingException;

  public abstract void dissociate(Name name, Attribute assoc) throws NamingException;

  public abstract void dissociate(String name, Attribute[] assoc) throws NamingException;

  public abstract void dissociate(Name name, Attribute[] assoc) throws NamingException;



  /**
   * Returns a Vector, and the typeNames filter is a String array even in the Name overload.
   */
  public abstract Vector listAssociates(String name, String[] typeNames,
                                 Attribute type) throws NamingException;

  public abstract Vector listAssociates(Name name, String[] typeNames,
                                 Attribute type) throws NamingException;

  /**
   * Takes the same parameters as listAssociates and also returns a Vector.
   */
  public abstract Vector listReferringAssociates(String name, String[] typeNames,
                                 Attribute type) throws NamingException;

  public abstract Vector listReferringAssociates(Name name, String[] typeNames,
                                 Attribute type) throws NamingException;


  /**
   * Returns a single associate object for the given association attribute rather than a list.
   */
  public abstract Object getAssociateObject(String name, Attribute type) throws NamingException;

  public abstract Object getAssociateObject(Name name, Attribute type) throws NamingException;


  /**
   * Listener registration here may throw NamingException.
   */
  public abstract void addPersistenceManagerListener(PersistenceManagerListener pml)
         throws NamingException;

  public abstract void removePersistenceManagerListener(PersistenceManagerListener pml)
         throws NamingException;

  /**
    Export the contents of this context to the file specified.
    @param control  Server location and login information
  */
  public abstract boolean exportContext(String fileOut, TransferControl control) throws NamingException;
  /**
    Import the contents of the file specified into this context.
  */
  public abstract boolean importContext(String fileIn, TransferControl control) throws NamingException;

  /**
    Transfer the contents of this dss database to another dms database.

  */
  public abstract boolean transferContext(PersistenceManager toDms, TransferControl control) throws NamingException;

  /**
    Export the contents of this context to the file specified.
    @param control  Server location and login information
  */
  public abstract boolean exportSubcontext(String fileOut, TransferControl control) throws NamingException;
  /**
    Import the contents of the file specified into this context.
  */
  public abstract boolean importSubcontext(String fileIn, TransferControl control) throws NamingException;

  /**
    Transfer the contents of this dss database to another dms database.

  */
  public abstract boolean transferSubcontext(PersistenceManager toDms, TransferControl control) throws NamingException;



  /**
   * Privilege queries for a user on a named object: getUserPrivilege returns the privilege, and
   * checkUserPrivilege answers against a given one.
   */
  public abstract Privilege getUserPrivilege(Name name, User user) throws NamingException;

  public abstract Privilege getUserPrivilege(String name, User user) throws NamingException;

  public abstract boolean checkUserPrivilege(Name name, User user, Privilege priv) throws NamingException;

  public abstract boolean checkUserPrivilege(String name, User user, Privilege priv) throws NamingException;

  /**
   * Adds an access entry for a user with a privilege. The five-argument forms also take the
   * followGroup and useInherittance flags.
   */
  public abstract boolean addEntry(Name name,User user,Privilege priv) throws NamingException;

  public abstract boolean addEntry(String name,User user,Privilege priv) throws NamingException;

  public abstract boolean addEntry(Name name, User user, Privilege priv, boolean followGroup, boolean useInherittance) throws NamingException;

  public abstract boolean addEntry(String name, User user, Privilege priv, boolean followGroup, boolean useInherittance) throws NamingException;



  /**
   * Removal with the same two flags as the long addEntry form.
   */
  public abstract boolean removeEntry(Name name,User user,boolean followGroup, boolean useInherittance) throws NamingException;

  public abstract boolean removeEntry(String name,User user,boolean followGroup, boolean useInherittance) throws NamingException;


  /**
   * Short removal forms that omit both flags.
   */
  public abstract boolean removeEntry(Name name,User user) throws NamingException;

  public abstract boolean removeEntry(String name,User user) throws NamingException;

  /**
   * Lists a folder's named children in both Name and String forms.
   */
  public abstract NamingEnumeration listNamedChildren(Name folderID) throws NamingException;

  public abstract NamingEnumeration listNamedChildren(String folderID) throws NamingException;

}
