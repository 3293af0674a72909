package oracle.dss.metadataManager.common;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.naming.CompositeName;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;

import oracle.dss.bicontext.BINameClassPair;
import oracle.dss.bicontext.BINamingEnumeration;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.metadataManager.server.drivers.MetadataDriver;

import oracle.dss.metadataUtil.PropertyBag;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.persistence.Persistable;

/**
 * A folder of the catalog, which holds other metadata objects.
 */
public class MDFolder extends MDObject
{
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
    this();
    setProperties(properties);
    m_errorHandler = handler;
  }

  public MDFolder(MetadataManagerServices m, String name, MDFolder parent, Hashtable properties,
                  ErrorHandler handler)
  {
    this(m, name, parent);
    setProperties(properties);
    m_errorHandler = handler;
  }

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
    env.put("np", getNameParser(""));
    return env;
  }

  /**
   * The child named name, or null.
   */
  public MDObject getChild(String name)
  {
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
    MDObject[] children = (services == null) ? getChildren() : services.getChildrenFromIndex(this);
    Vector v = new Vector();
    for (int i = 0; i < children.length; i++)
    {
      if (children[i] != null && objectType.equalsIgnoreCase(children[i].getObjectType()))
        v.addElement(children[i]);
    }
    return v;
  }

  public MDMeasure[] getMeasures() throws MetadataManagerException
  {
    Vector v = getChildren("Measure");
    MDMeasure[] a = new MDMeasure[v.size()];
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
    String type = (getDriverType() == null) ? "PSR" : getDriverType();
    MetadataManagerServices services = getMetadataManagerServices();
    MetadataDriver driver = (services == null) ? null : services.getMetadataDriver(type);
    if (driver == null)
      throw new OperationNotSupportedException("No " + type + " metadata driver is attached for " + getPath());
    return driver;
  }

  private static NamingException namingException(MetadataManagerException e)
  {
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
    Object target = (name == null || name.length() == 0) ? this : lookup(name);
    if (!(target instanceof MDFolder))
      throw new NotContextException(name);
    MDObject[] children;
    try
    {
      MetadataManagerServices services = getMetadataManagerServices();
      children = (services == null) ? ((MDFolder)target).getChildren() : services.getChildrenFromIndex((MDFolder)target);
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
    Vector pairs = new Vector();
    for (int i = 0; i < children.length; i++)
      pairs.addElement(new BINameClassPair(children[i].getName(), children[i].getClass().getName(), children[i].getObjectType()));
    return new BINamingEnumeration(pairs);
  }

  public void bind(String name, Object obj) throws NamingException
  {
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
    bind(name, obj, attrs, "Rebind", env);
  }

  private void bind(String name, Object obj, String op) throws NamingException
  {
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
      getDriver().renameMDObject(this, getNameParser(oldName).parse(oldName), getNameParser(newName).parse(newName));
    }
    catch (MetadataManagerException e)
    {
      throw namingException(e);
    }
  }
}
