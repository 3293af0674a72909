/*
 * Declares the server component contract behind a persistence context. Most of its methods take
 * parsed Name values, several with an environment table. It covers binding, lookup, renaming,
 * listing and searching stored objects, and creating subcontexts. It also covers copying and
 * moving between contexts, attribute access, and loading objects by id. Further members register
 * handlers and factories with per-type class and definition names, and handle associations,
 * listeners, file and context transfer, and user access entries.
 */
package oracle.dss.persistence.persistencemanager.common;

import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.appmodule.common.ServerComponent;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclObject;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.PersistableAttributes;

public interface PersistenceManagerObject extends ServerComponent 
{

  /**
   * bind and rebind return PersistableAttributes rather than void, and take an environment table
   * alongside the attributes.
   */
  public PersistableAttributes bind(Name name, Object obj, Attributes attrs, Hashtable environment) throws NamingException;
  /**
   * Of the three lookups, only lookupDefinition takes no environment table.
   */
  public Object lookup(Name name, Hashtable environment) throws NamingException;
  public Object lookupDefinition(Name name) throws NamingException;
  public Object lookupLink(Name name, Hashtable environment) throws NamingException;

  public PersistableAttributes rebind(Name name, Object obj, Attributes attrs, Hashtable environment ) throws NamingException;


  /**
   * Returns the access control object for this context.
   */
  public AclObject getAcl()  throws NamingException;

  public void unbind(Name name) throws NamingException;

  public void rename(Name oldName, Name newName) throws NamingException;

  /**
   * list and listBindings return Vectors rather than NamingEnumerations.
   */
  public Vector list(Name folderID) throws NamingException;

  public Vector listBindings(Name folderID) throws NamingException;

  /**
   * Creating a subcontext yields another PersistenceManagerObject, so nested contexts follow the
   * same contract.
   */
  public PersistenceManagerObject createSubcontext(Name name,
                                                   Attributes attrs)
                                                    throws NamingException;


  public void destroySubcontext(Name name) throws NamingException;

  /**
   * copy names a target context, a new name and an index, whereas move takes only the target
   * context.
   */
  public void copy(Name old_Name, PersistenceManagerObject dmsNextContext, Name new_DMSName, int index)
        throws NamingException;

  public void close() throws NamingException;

  public boolean getFeature(String name);

  public void move(Name old_Name, PersistenceManagerObject dmsNextContext)
        throws NamingException;

  public Attributes getAttributes(Name name, String [] attributes) throws NamingException;

  /**
   * Attribute changes arrive as standard JNDI ModificationItem entries.
   */
  public void modifyAttributes(Name DMSName, ModificationItem[] mods)
                        throws NamingException;

  /**
   * Three search variants: by attributes and object classes, by a string with an argument array
   * and search controls, and by attributes with search controls.
   */
  public Vector search(Name name,Attributes attributes, String[] objectClass)
         throws NamingException;


  public Vector search2(Name name,  String args, Object[] attributes,SearchControls cons)
         throws NamingException;

  public Vector search3(Name name, Attributes attributes, SearchControls cons)
         throws NamingException;

  /**
   * Object, definition and link access by id string rather than by Name.
   */
  public Object getObject(String id) throws NamingException;

  public Object getObjectDefinition(String id) throws NamingException;

  public Object getObjectLink(String id) throws NamingException;
  //
	// exportSubcontext
	//
	// This method will export the contents of the given folder to the file
	// specified.
	public abstract boolean exportSubcontext(Attributes attrs, String fileOut);

	//
	// importSubcontext
	//
	// This method will replace the contents of the given folder with the
	// contents of the specified export file.
	public abstract boolean importSubcontext(String fileIn);

  public  abstract void setLocale(Locale loc);
  public  abstract void addErrorHandler(ErrorHandler eh);

  /**
   * The handler methods and the per-type class and definition name accessors have the same
   * signatures as those in HandlerRegistry and ObjectFactory.
   */
  public abstract void bindHandler(String objectType, StateHandler handler);
  public abstract void unbindHandler(String name);
  public abstract String[] listHandler();
  /**
   * Takes the bicontext ObjectFactory, not the ObjectFactory interface declared in this package.
   */
  public abstract void bindFactory(oracle.dss.bicontext.ObjectFactory factory);
  public abstract String getObjectInstanceClassName(String objectType);
  public abstract void setObjectInstanceClassName(String objectType, String className);
  public abstract String getObjectDefName(String objectType);
  public abstract void setObjectDefName(String objectType, String name);


  public abstract void dump();
  //
  // Dependency support
  //


  public abstract Vector listDependents(Name folderID) throws NamingException;

  /**
   * Only the array forms of associate and dissociate are declared at this level.
   */
  public abstract void associate(Name name, Name[] typeName, Attribute[] assoc) throws NamingException;

  public abstract void dissociate(Name name, Attribute[] assoc) throws NamingException;

  public abstract Vector listAssociates(Name name, String[] typeNames,
                                 Attribute type) throws NamingException;

  public abstract Vector listReferringAssociates(Name name, String[] typeNames,
                                 Attribute type) throws NamingException;

  public abstract Object getAssociateObject(Name name, Attribute type) throws NamingException;

  public abstract void addPersistenceManagerListener(PersistenceManagerListener pml)
         throws NamingException;

  public abstract void removePersistenceManagerListener(PersistenceManagerListener pml)
         throws NamingException;
  /**
   * Export the contents of this context to the file specified.
   * @param control  Server location and login information
   */
  public abstract boolean exportSubcontext2(String fileOut, TransferControl control) throws NamingException;
  /**
   * Import the contents of the file specified into this context.
   */
  public abstract boolean importSubcontext2(String fileIn, TransferControl control) throws NamingException;

  /**
   * Transfer the contents of this dss database to another dms database.
   *
   */
  public abstract boolean transferSubcontext2(PersistenceManagerObject toDms, TransferControl control) throws NamingException;

  /**
   * Batch access entries: addEntries and setEntries take a multipleAssignments flag and
   * removeEntries takes useInherittance, while all three take followGroup.
   */
  public boolean addEntries(Name name, Vector entries, boolean followGroup,boolean multipleAssignments) throws NamingException;
  public boolean removeEntries(Name name, Vector entries, boolean followGroup, boolean useInherittance) throws NamingException;
  public boolean setEntries(Name name,Vector entries,boolean followGroup,boolean multipleAssignments) throws NamingException;

  public Vector entries(Name folderID)  throws NamingException;
  public Vector getAllUsers() throws NamingException;
  public Privilege getUserPrivilege(Name name,  User user) throws NamingException;
  public boolean checkUserPrivilege(Name name,  User user,   Privilege priv)
  throws NamingException;

  public Hashtable getEnvironment() throws NamingException;
  public void	refreshContext() throws NamingException;

  /**
   * Only the Name form is declared here, while PersistenceManager adds a String overload.
   */
  public Vector listNamedChildren (Name folderID) throws NamingException; 

}
