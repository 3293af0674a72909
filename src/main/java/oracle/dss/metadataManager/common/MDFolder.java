/*
 * Makes a catalog folder act as a BIContext naming context: an MDObject typed "Folder" whose
 * naming calls parse the name relative to the folder with a CompositeName parser. The parsed name
 * goes to the metadata driver of the folder's driver type, taken from the manager services. Driver
 * failures arrive as MetadataManagerException and reach callers as NamingException, with the
 * original as root cause. Every Name overload turns its Name into a string and calls the String
 * form, and the directory operations a folder lacks throw OperationNotSupportedException. Children
 * come from the services' index when services are set, or else from the children the object
 * already holds.
 */
package oracle.dss.metadataManager.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Vector;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.Attribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

import oracle.dss.bicontext.Acl;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameClassPair;
import oracle.dss.bicontext.BINamingEnumeration;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.Privilege;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;

import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.Persistable;

/**
 * A folder of the catalog, which holds other metadata objects.
 */
public class MDFolder extends MDObject implements BIContext
{
  /**
   * Sets the type after super(), so getChildren(String) of a parent folder, which filters by type
   * ignoring case, counts this object among its folders.
   */
  public MDFolder()
  {
    super();
    setObjectType("Folder");
  }

  public MDFolder(MetadataManagerServices m, String name, MDObject parent)
  {
    super(m, name, parent);
    setObjectType("Folder");
  }

  /**
   * A folder whose properties start as the entries of properties; handler gets its errors.
   */
  public MDFolder(Hashtable properties, ErrorHandler handler)
  {
    // this() sets the type first; the given properties are copied after it, each key in its
    // toString form, and a null table copies nothing.
    this();
    setProperties(properties);
    m_errorHandler = handler;
  }

  /**
   * Same as the constructor above, but under a parent; here the parent must be a folder, while the
   * three-argument constructor takes any MDObject.
   */
  public MDFolder(MetadataManagerServices m, String name, MDFolder parent, Hashtable properties,
                  ErrorHandler handler)
  {
    this(m, name, parent);
    setProperties(properties);
    m_errorHandler = handler;
  }

  /**
   * Transient, so a deserialized folder has no handler and getErrorHandler returns null, as it
   * does for folders made by the first two constructors.
   */
  private transient ErrorHandler m_errorHandler = null;

  private void setProperties(Hashtable properties)
  {
    if (properties == null)
      return;
    for (Enumeration e = properties.keys(); e.hasMoreElements(); )
    {
      Object key = e.nextElement();
      setObjPropertyValue(key.toString(), properties.get(key));
    }
  }

  public ErrorHandler getErrorHandler()
  {
    return m_errorHandler;
  }

  /**
   * Parses names of this folder's namespace: components separated by "/".
   */
  public NameParser getNameParser(String name)
  {
    // Makes a new parser on each call and ignores name; CompositeName splits on "/", so "Sales/Q1"
    // parses to the components "Sales" and "Q1".
    return new NameParser()
    {
      public Name parse(String s) throws NamingException
      {
        return new CompositeName(s);
      }
    };
  }

  /**
   * The environment of this folder's namespace; "np" holds its NameParser.
   */
  public Hashtable getEnvironment()
  {
    Hashtable env = new Hashtable();
    // Hands back a fresh table on every call, so putting entries in it does not change the
    // folder's environment.
    env.put("np", getNameParser(""));
    return env;
  }

  /**
   * The child named name, or null.
   */
  public MDObject getChild(String name)
  {
    // Searches only the children this object already holds, not the services' index, and compares
    // names exactly and case-sensitively; a null name matches nothing, and when names repeat the
    // first match wins.
    MDObject[] children = getChildren();
    for (int i = 0; i < children.length; i++)
    {
      if (name != null && name.equals(children[i].getName()))
        return children[i];
    }
    return null;
  }

  /**
   * The children of this folder of the given object type, read through the manager when it
   * has not read them yet.
   */
  private Vector getChildren(String objectType) throws MetadataManagerException
  {
    MetadataManagerServices services = getMetadataManagerServices();
    // The index lets the manager supply children it has not read yet; without services, the held
    // children are all there is.
    MDObject[] children = (services == null) ? getChildren() : services.getChildrenFromIndex(this);
    Vector v = new Vector();
    for (int i = 0; i < children.length; i++)
    {
      // Null slots are skipped and types compare ignoring case, so "folder" and "Folder" both
      // pass.
      if (children[i] != null && objectType.equalsIgnoreCase(children[i].getObjectType()))
        v.addElement(children[i]);
    }
    return v;
  }

  public MDMeasure[] getMeasures() throws MetadataManagerException
  {
    Vector v = getChildren("Measure");
    MDMeasure[] a = new MDMeasure[v.size()];
    // copyInto stores into a typed array, so a child whose type says "Measure" but whose class is
    // not MDMeasure throws ArrayStoreException; no match gives an empty array, never null.
    v.copyInto(a);
    return a;
  }

  public MDDimension[] getDimensions() throws MetadataManagerException
  {
    Vector v = getChildren("Dimension");
    MDDimension[] a = new MDDimension[v.size()];
    v.copyInto(a);
    return a;
  }

  public MDFolder[] getFolders() throws MetadataManagerException
  {
    Vector v = getChildren("Folder");
    MDFolder[] a = new MDFolder[v.size()];
    v.copyInto(a);
    return a;
  }

  public static MDFolder[] getFolderArray(MDObject[] oarr)
  {
    if (oarr == null)
      return null;
    // Unlike getFolders, a null input gives null; every entry is cast, so one that is not an
    // MDFolder throws ClassCastException.
    MDFolder[] a = new MDFolder[oarr.length];
    for (int i = 0; i < oarr.length; i++)
      a[i] = (MDFolder)oarr[i];
    return a;
  }

  public static MDFolder[] getFolderArray(PropertyBag[] parr)
  {
    if (parr == null)
      return null;
    MDFolder[] a = new MDFolder[parr.length];
    for (int i = 0; i < parr.length; i++)
      a[i] = (MDFolder)parr[i];
    return a;
  }

  /**
   * The driver that owns this folder: its driver type's, the catalog's ("PSR") when it has none.
   */
  private MetadataDriver getDriver() throws NamingException
  {
    // A folder with no driver type is treated as the catalog's, so a null type looks up the "PSR"
    // driver.
    String type = (getDriverType() == null) ? "PSR" : getDriverType();
    MetadataManagerServices services = getMetadataManagerServices();
    MetadataDriver driver = (services == null) ? null : services.getMetadataDriver(type);
    // Without services, or before the manager has attached a driver of this type, every delegated
    // operation fails here with OperationNotSupportedException, which is a NamingException.
    if (driver == null)
      throw new OperationNotSupportedException("No " + type + " metadata driver is attached for " + getPath());
    return driver;
  }

  private static NamingException namingException(MetadataManagerException e)
  {
    // Keeps the message and sets the root cause, so callers of the naming methods can still reach
    // the MetadataManagerException through getRootCause.
    NamingException ne = new NamingException(e.getMessage());
    ne.setRootCause(e);
    return ne;
  }

  /**
   * The object bound at the name, relative to this folder: a folder as an MDFolder, a stored
   * object as itself.
   */
  public Object lookup(String name) throws NamingException
  {
    try
    {
      // Passes no environment and an empty attribute set; the driver gets the parsed components,
      // which for "a/b" are "a" and "b".
      return getDriver().lookup(this, getNameParser(name).parse(name), null, new BasicAttributes());
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  /**
   * The object bound at the name; env goes to the driver with the look-up.
   */
  public Object lookup(String name, Persistable p, Hashtable env) throws NamingException
  {
    try
    {
      // The Persistable p is not passed on; only env reaches the driver.
      return getDriver().lookup(this, getNameParser(name).parse(name), env, new BasicAttributes());
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  /**
   * The objects bound in the folder at the name ("" for this folder), as BINameClassPairs.
   */
  public NamingEnumeration list(String name) throws NamingException
  {
    // A null or empty name means this folder itself; any other name is looked up, and a target
    // that is not a folder throws NotContextException.
    Object target = (name == null || name.length() == 0) ? this : lookup(name);
    if (!(target instanceof MDFolder))
      throw new NotContextException(name);
    MetadataManagerServices services = getMetadataManagerServices();
    // Children of the target come from the services' index when services are present, as in
    // getChildren(String).
    MDObject[] children = (services == null) ? ((MDFolder)target).getChildren() : services.getChildrenFromIndex((MDFolder)target);
    Vector pairs = new Vector();
    for (int i = 0; i < children.length; i++)
      pairs.addElement(new BINameClassPair(children[i].getName(), children[i].getClass().getName(), children[i].getObjectType()));
    return new BINamingEnumeration(pairs);
  }

  public void bind(String name, Object obj) throws NamingException
  {
    // The op string is what tells bind from rebind on the way to the driver.
    bind(name, obj, "Bind");
  }

  /**
   * Binds obj at the name, in place of what is bound there.
   */
  public void rebind(String name, Object obj) throws NamingException
  {
    bind(name, obj, "Rebind");
  }

  /**
   * Binds obj at the name in place of what is bound there, with attrs; env goes to the driver.
   */
  public void rebind(String name, Object obj, Attributes attrs, Hashtable env) throws NamingException
  {
    // Unlike rebind(String, Object), this form passes both attrs and env to the driver.
    bind(name, obj, attrs, "Rebind", env);
  }

  private void bind(String name, Object obj, String op) throws NamingException
  {
    // Attributes and environment go to the driver as null.
    bind(name, obj, null, op, null);
  }

  private void bind(String name, Object obj, Attributes attrs, String op, Hashtable env) throws NamingException
  {
    try
    {
      getDriver().bind(this, getNameParser(name).parse(name), obj, attrs, op, env);
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  public void unbind(String name) throws NamingException
  {
    try
    {
      getDriver().removeMDObject(this, getNameParser(name).parse(name), false);
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  public Attributes getAttributes(String name) throws NamingException
  {
    try
    {
      // The driver gets no attribute id list and 0 as its last argument; getAttributes(name,
      // attrIds) filters the full set afterwards.
      return getDriver().getAttributes(this, getNameParser(name).parse(name), null, 0);
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  /**
   * The objects under the name that have the matching attributes, as search results.
   */
  public NamingEnumeration search(String name, Attributes matching, BISearchControls controls)
      throws NamingException
  {
    try
    {
      // controls may be null when the SearchControls overload is given null; the driver's result
      // is wrapped in a BINamingEnumeration.
      return new BINamingEnumeration(getDriver().search(this, getNameParser(name).parse(name), matching, controls));
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  public void rename(String oldName, String newName) throws NamingException
  {
    try
    {
      // Both names are parsed with this folder's parser, so each is relative to this folder.
      getDriver().renameMDObject(this, getNameParser(oldName).parse(oldName), getNameParser(newName).parse(newName));
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }

  // The directory (BIContext) forms: Name forms go to the String forms; what a folder cannot do
  // throws OperationNotSupportedException.

  private transient Locale m_locale = null;

  private static NamingException unsupported(String op)
  {
    // The message names the operation, as in "move is not supported by a metadata folder".
    return new OperationNotSupportedException(op + " is not supported by a metadata folder");
  }

  private static String str(Name name)
  {
    // A null Name becomes "", so list((Name)null) lists this folder itself.
    return (name == null) ? "" : name.toString();
  }

  public NameParser getNameParser(Name name)
  {
    return getNameParser(str(name));
  }

  public Object lookup(Name name) throws NamingException
  {
    return lookup(str(name));
  }

  public Object lookup(String name, Persistable p) throws NamingException
  {
    return lookup(name, p, null);
  }

  public Object lookup(Name name, Persistable p) throws NamingException
  {
    return lookup(str(name), p, null);
  }

  public Object lookup(Name name, Persistable p, Hashtable env) throws NamingException
  {
    return lookup(str(name), p, env);
  }

  public Object lookupLink(String name) throws NamingException
  {
    // Links are not told apart: lookupLink answers exactly as lookup does.
    return lookup(name);
  }

  public Object lookupLink(Name name) throws NamingException
  {
    return lookup(str(name));
  }

  public NamingEnumeration list(Name name) throws NamingException
  {
    return list(str(name));
  }

  public NamingEnumeration listBindings(String name) throws NamingException
  {
    // Only list is offered for enumeration; listing bindings together with their objects is not.
    throw unsupported("listBindings");
  }

  public NamingEnumeration listBindings(Name name) throws NamingException
  {
    throw unsupported("listBindings");
  }

  public void bind(Name name, Object obj) throws NamingException
  {
    bind(str(name), obj);
  }

  public void bind(String name, Object obj, Attributes attrs) throws NamingException
  {
    bind(name, obj, attrs, "Bind", null);
  }

  public void bind(Name name, Object obj, Attributes attrs) throws NamingException
  {
    bind(str(name), obj, attrs, "Bind", null);
  }

  public void bind(String name, Object obj, Attributes attrs, Hashtable criteria) throws NamingException
  {
    // The criteria table travels to the driver as the environment of the bind.
    bind(name, obj, attrs, "Bind", criteria);
  }

  public void bind(Name name, Object obj, Attributes attrs, Hashtable criteria) throws NamingException
  {
    bind(str(name), obj, attrs, "Bind", criteria);
  }

  public void rebind(Name name, Object obj) throws NamingException
  {
    rebind(str(name), obj);
  }

  public void rebind(String name, Object obj, Attributes attrs) throws NamingException
  {
    bind(name, obj, attrs, "Rebind", null);
  }

  public void rebind(Name name, Object obj, Attributes attrs) throws NamingException
  {
    bind(str(name), obj, attrs, "Rebind", null);
  }

  public void rebind(Name name, Object obj, Attributes attrs, Hashtable criteria) throws NamingException
  {
    // Goes through the String rebind with criteria, which passes them as the environment.
    rebind(str(name), obj, attrs, criteria);
  }

  public void unbind(Name name) throws NamingException
  {
    unbind(str(name));
  }

  public void rename(Name oldName, Name newName) throws NamingException
  {
    rename(str(oldName), str(newName));
  }

  public void destroySubcontext(String name) throws NamingException
  {
    throw unsupported("destroySubcontext");
  }

  public void destroySubcontext(Name name) throws NamingException
  {
    throw unsupported("destroySubcontext");
  }

  public javax.naming.Context createSubcontext(String name) throws NamingException
  {
    throw unsupported("createSubcontext");
  }

  public javax.naming.Context createSubcontext(Name name) throws NamingException
  {
    throw unsupported("createSubcontext");
  }

  public DirContext createSubcontext(String name, Attributes attrs) throws NamingException
  {
    throw unsupported("createSubcontext");
  }

  public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException
  {
    throw unsupported("createSubcontext");
  }

  public String composeName(String name, String prefix) throws NamingException
  {
    // Both strings are read as composite names, so composeName("b/c", "a") gives "a/b/c".
    return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
  }

  public Name composeName(Name name, Name prefix) throws NamingException
  {
    // Clones the prefix so that addAll does not change the caller's Name.
    Name result = (Name)prefix.clone();
    result.addAll(name);
    return result;
  }

  public Object addToEnvironment(String propName, Object propVal) throws NamingException
  {
    throw unsupported("addToEnvironment");
  }

  public Object removeFromEnvironment(String propName) throws NamingException
  {
    throw unsupported("removeFromEnvironment");
  }

  /**
   * Holds no resource, so closing does nothing and the folder stays usable.
   */
  public void close() throws NamingException
  {
  }

  public String getNameInNamespace() throws NamingException
  {
    // The folder's full name in the namespace is its catalog path.
    return getPath();
  }

  public Attributes getAttributes(Name name) throws NamingException
  {
    return getAttributes(str(name));
  }

  /**
   * The attributes of the object at the name whose ids are in attrIds (all when null).
   */
  public Attributes getAttributes(String name, String[] attrIds) throws NamingException
  {
    Attributes all = getAttributes(name);
    if (attrIds == null || all == null)
      return all;
    // Keeps the case rule of the full set. Ids with no attribute are dropped silently, so asking
    // for {"a", "x"} where only "a" exists gives one attribute, and an empty id array gives an
    // empty set.
    Attributes some = new BasicAttributes(all.isCaseIgnored());
    for (int i = 0; i < attrIds.length; i++)
    {
      Attribute a = all.get(attrIds[i]);
      if (a != null)
        some.put(a);
    }
    return some;
  }

  public Attributes getAttributes(Name name, String[] attrIds) throws NamingException
  {
    return getAttributes(str(name), attrIds);
  }

  public void modifyAttributes(String name, int modOp, Attributes attrs) throws NamingException
  {
    throw unsupported("modifyAttributes");
  }

  public void modifyAttributes(Name name, int modOp, Attributes attrs) throws NamingException
  {
    throw unsupported("modifyAttributes");
  }

  public void modifyAttributes(String name, ModificationItem[] mods) throws NamingException
  {
    throw unsupported("modifyAttributes");
  }

  public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException
  {
    throw unsupported("modifyAttributes");
  }

  public DirContext getSchema(String name) throws NamingException
  {
    throw unsupported("getSchema");
  }

  public DirContext getSchema(Name name) throws NamingException
  {
    throw unsupported("getSchema");
  }

  public DirContext getSchemaClassDefinition(String name) throws NamingException
  {
    throw unsupported("getSchemaClassDefinition");
  }

  public DirContext getSchemaClassDefinition(Name name) throws NamingException
  {
    throw unsupported("getSchemaClassDefinition");
  }

  /**
   * Searches with plain search controls: their scope, limits and returned attributes are
   * carried over to the BISearchControls the driver takes.
   */
  public NamingEnumeration search(String name, Attributes matchingAttributes, SearchControls cons)
      throws NamingException
  {
    // Null controls or BISearchControls go through unchanged; other controls are copied field by
    // field, and any setting of BISearchControls beyond these fields keeps its default.
    if (cons == null || cons instanceof BISearchControls)
      return search(name, matchingAttributes, (BISearchControls)cons);
    BISearchControls bi = new BISearchControls();
    bi.setSearchScope(cons.getSearchScope());
    bi.setCountLimit(cons.getCountLimit());
    bi.setTimeLimit(cons.getTimeLimit());
    bi.setReturningAttributes(cons.getReturningAttributes());
    bi.setReturningObjFlag(cons.getReturningObjFlag());
    bi.setDerefLinkFlag(cons.getDerefLinkFlag());
    return search(name, matchingAttributes, bi);
  }

  public NamingEnumeration search(Name name, Attributes matchingAttributes, SearchControls cons)
      throws NamingException
  {
    return search(str(name), matchingAttributes, cons);
  }

  public NamingEnumeration search(String name, Attributes matchingAttributes) throws NamingException
  {
    // Default controls are used when none are given.
    return search(name, matchingAttributes, new BISearchControls());
  }

  public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException
  {
    return search(str(name), matchingAttributes, new BISearchControls());
  }

  public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn)
      throws NamingException
  {
    // Only the returned attribute ids are set; every other control keeps its default.
    BISearchControls bi = new BISearchControls();
    bi.setReturningAttributes(attributesToReturn);
    return search(name, matchingAttributes, bi);
  }

  public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn)
      throws NamingException
  {
    return search(str(name), matchingAttributes, attributesToReturn);
  }

  public NamingEnumeration search(String name, String filter, SearchControls cons) throws NamingException
  {
    // Only attribute matching is offered; string filter expressions are not parsed.
    throw unsupported("search by filter string");
  }

  public NamingEnumeration search(Name name, String filter, SearchControls cons) throws NamingException
  {
    throw unsupported("search by filter string");
  }

  public NamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons)
      throws NamingException
  {
    throw unsupported("search by filter string");
  }

  public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons)
      throws NamingException
  {
    throw unsupported("search by filter string");
  }

  public void refresh() throws NamingException
  {
    throw unsupported("refresh");
  }

  public Acl getAcl() throws NamingException
  {
    throw unsupported("getAcl");
  }

  public void move(Name name, DirContext newContext) throws NamingException
  {
    throw unsupported("move");
  }

  public void move(String name, DirContext newContext) throws NamingException
  {
    throw unsupported("move");
  }

  public void copy(Name name, DirContext newContext, Name newName, int permission) throws NamingException
  {
    throw unsupported("copy");
  }

  public void copy(String name, DirContext newContext, String newName, int permission) throws NamingException
  {
    throw unsupported("copy");
  }

  public Locale getLocale()
  {
    // Falls back to the JVM default when no locale is set, after setLocale(null), or after
    // deserialization, because the field is transient.
    return (m_locale == null) ? Locale.getDefault() : m_locale;
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public boolean addEntries(Name name, Vector entries, boolean dummyparam1, boolean dummyparam2) throws NamingException
  {
    // A folder keeps no entry lists, and no users or privileges either; each such call below
    // throws OperationNotSupportedException.
    throw unsupported("addEntries");
  }

  public boolean addEntries(String name, Vector entries, boolean dummyparam1, boolean dummyparam2) throws NamingException
  {
    throw unsupported("addEntries");
  }

  public boolean removeEntries(Name name, Vector entries, boolean dummyparam1, boolean dummyparam2) throws NamingException
  {
    throw unsupported("removeEntries");
  }

  public boolean removeEntries(String name, Vector entries, boolean dummyparam1, boolean dummyparam2) throws NamingException
  {
    throw unsupported("removeEntries");
  }

  public boolean setEntries(Name name, Vector entries, boolean dummyparam1, boolean dummyparam2) throws NamingException
  {
    throw unsupported("setEntries");
  }

  public boolean setEntries(String name, Vector entries, boolean dummyparam1, boolean dummyparam2) throws NamingException
  {
    throw unsupported("setEntries");
  }

  public Vector entries(Name name) throws NamingException
  {
    throw unsupported("entries");
  }

  public Vector entries(String name) throws NamingException
  {
    throw unsupported("entries");
  }

  public Vector getAllUsers() throws NamingException
  {
    throw unsupported("getAllUsers");
  }

  public Privilege getPrivilege(Name name) throws NamingException
  {
    throw unsupported("getPrivilege");
  }

  public Privilege getPrivilege(String name) throws NamingException
  {
    throw unsupported("getPrivilege");
  }

  public boolean getFeature(String featureSyntactic)
  {
    // Reports every feature as unsupported, whatever its name.
    return false;
  }
}
