// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A named configuration built by putting its properties and directories into it.
package oracle.cabo.share.config;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationImpl extends Configuration
{
  private static final Map<String, ConfigurationImpl> _REGISTERED = new HashMap<String, ConfigurationImpl>();

  private final String _name;
  private final Map<Object, Object> _properties = new HashMap<Object, Object>();
  private final Map<Object, String> _uris = new HashMap<Object, String>();
  private final Map<Object, String> _paths = new HashMap<Object, String>();

  public ConfigurationImpl(String name)
  {
    _name = name;
  }

  public static ConfigurationImpl getConfiguration(String name)
  {
    synchronized (_REGISTERED)
    {
      return _REGISTERED.get(name);
    }
  }

  public String getName()
  {
    return _name;
  }

  public void register()
  {
    synchronized (_REGISTERED)
    {
      _REGISTERED.put(_name, this);
    }
  }

  public void putProperty(Object key, Object value)
  {
    _properties.put(key, value);
  }

  public void putFullURIAndPath(Object key, String uri, String path)
  {
    _uris.put(key, uri);
    _paths.put(key, path);
  }

  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  protected String getFullURI(Object key)
  {
    return _uris.get(key);
  }

  protected String getFullPath(Object key)
  {
    return _paths.get(key);
  }
}
