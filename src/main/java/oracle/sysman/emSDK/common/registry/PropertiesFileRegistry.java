/*
 * Loads the file once in the constructor into m_props, stripping one leading "/" from each key
 * with canon; get, put and removeKey check and strip the key the same way before using m_props.
 * getSubtree works on a sorted copy and puts the "/" back, so its keys start with "/". Changes
 * stay in memory until saveRegistry writes all of m_props over the file. Every method that touches
 * m_props is synchronized on the instance.
 */
package oracle.sysman.emSDK.common.registry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

/**
 * A registry kept in a properties file: read when it is made (a missing file is an empty
 * registry), changed by put and removeKey, and written back by saveRegistry. A leading "/" of a
 * key is not part of it: "/a/b" and "a/b" name the same value.
 */
public class PropertiesFileRegistry implements RegistryImplementationOperations
{
  /** The folder of the registry files: the setting oracle.sysman.config.dir, else ~/.oem. */
  public static File getConfigDirectory()
  {
    String dir = System.getProperty("oracle.sysman.config.dir");
    return (dir != null) ? new File(dir) : new File(System.getProperty("user.home"), ".oem");
  }

  private final String m_name;
  private final File m_file;
  private final Properties m_props = new Properties();
  private String m_namingContext;

  public PropertiesFileRegistry(String name, File file) throws IOException
  {
    m_name = name;
    m_file = file;
    // A path that is missing or is a folder leaves m_props empty.
    if (file.isFile())
    {
      InputStream in = new FileInputStream(file);
      Properties read = new Properties();
      try
      {
        read.load(in);
      }
      finally
      {
        in.close();
      }
      // Keys are stripped here, so "/a/b" and "a/b" in the file land on one entry; whichever one
      // is visited last wins.
      for (Iterator it = read.entrySet().iterator(); it.hasNext(); )
      {
        Map.Entry e = (Map.Entry)it.next();
        m_props.setProperty(canon((String)e.getKey()), (String)e.getValue());
      }
    }
  }

  public String getRegistryName()
  {
    return m_name;
  }

  public File getFile()
  {
    return m_file;
  }

  /**
   * The naming context is only kept and returned; no other method here reads it.
   */
  public void setRegistryNamingContext(String name) throws RegistryException
  {
    m_namingContext = name;
  }

  public String getRegistryNamingContext()
  {
    return m_namingContext;
  }

  public synchronized String get(String key)
    throws NotFoundException, InvalidKeyException, RegistryException
  {
    check(key);
    String value = m_props.getProperty(canon(key));
    // A missing key throws instead of returning null; ObjectRegistry.get turns that back into
    // null.
    if (value == null)
      throw new NotFoundException(key);
    return value;
  }

  public synchronized void put(String key, String value)
    throws InvalidKeyException, RegistryException
  {
    check(key);
    // Null values are rejected here because Properties cannot hold them.
    if (value == null)
      throw new RegistryException("null value for " + key);
    m_props.setProperty(canon(key), value);
  }

  public synchronized void removeKey(String key)
    throws NotFoundException, InvalidKeyException, RegistryException
  {
    check(key);
    // Properties.remove returns the old value, so null means the key was not there.
    if (m_props.remove(canon(key)) == null)
      throw new NotFoundException(key);
  }

  public synchronized Entry[] getSubtree(String key)
    throws InvalidKeyException, RegistryException
  {
    if (key == null)
      throw new InvalidKeyException("null key");
    // "a", "/a" and "a/" all become the prefix "/a"; an empty key or "/" becomes "", which matches
    // every entry.
    String prefix = key.endsWith("/") ? key.substring(0, key.length() - 1) : key;
    if (prefix.length() > 0 && !prefix.startsWith("/"))
      prefix = "/" + prefix;
    Vector entries = new Vector();
    // The TreeMap copy returns the entries in key order.
    for (Iterator it = new TreeMap(m_props).entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry e = (Map.Entry)it.next();
      String k = "/" + e.getKey();
      // Under prefix "/domains", stored key "domains/0" is "/domains/0" and comes back as "/0";
      // "/domainsX/0" and the key "/domains" itself do not match.
      if (prefix.length() == 0)
        entries.addElement(new Entry(k, (String)e.getValue()));
      else if (k.startsWith(prefix + "/"))
        entries.addElement(new Entry(k.substring(prefix.length()), (String)e.getValue()));
    }
    Entry[] result = new Entry[entries.size()];
    entries.copyInto(result);
    return result;
  }

  /** Writes the registry to its file, making its folder if needed. */
  public synchronized void saveRegistry() throws IOException
  {
    File dir = m_file.getParentFile();
    // A file with no parent folder skips this step; a folder that cannot be made fails before the
    // file is opened.
    if (dir != null && !dir.isDirectory() && !dir.mkdirs())
      throw new IOException("Cannot create " + dir);
    OutputStream out = new FileOutputStream(m_file);
    try
    {
      m_props.store(out, m_name);
    }
    finally
    {
      out.close();
    }
  }

  private static void check(String key) throws InvalidKeyException
  {
    // The key is stripped first, so "/" alone is refused too.
    if (key == null || canon(key).length() == 0)
      throw new InvalidKeyException("empty key");
  }

  private static String canon(String key)
  {
    // Only one "/" is removed: "//a" becomes "/a".
    return key.startsWith("/") ? key.substring(1) : key;
  }
}
