// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A rendering context that keeps its own properties, data objects and output method.
package oracle.cabo.ui;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

public class RootRenderingContext implements RenderingContext
{
  // One look and feel for the whole program, so that registered renderers are found by every page.
  private static final LookAndFeel _LOOK_AND_FEEL = new LookAndFeel();

  private Map<Object, Map<Object, Object>> _properties = new HashMap<Object, Map<Object, Object>>();
  private Map<String, DataObject> _dataObjects = new HashMap<String, DataObject>();
  private List<DataProvider> _providers = new ArrayList<DataProvider>();
  private DataObject _currentData;
  private Configuration _configuration;
  private OutputMethod _outputMethod;
  private ErrorLog _errorLog;
  private URLEncoder _urlEncoder;
  private FormEncoder _formEncoder = new FormEncoder();
  private String _facet;

  public RootRenderingContext()
  {
  }

  public LocaleContext getLocaleContext()
  {
    return new LocaleContext(Locale.getDefault());
  }

  public Agent getAgent()
  {
    return new Agent(Agent.APPLICATION_UNKNOWN, null, Agent.OS_UNKNOWN);
  }

  public Configuration getConfiguration()
  {
    return _configuration;
  }

  public void setConfiguration(Configuration configuration)
  {
    _configuration = configuration;
  }

  public ErrorLog getErrorLog()
  {
    if (_errorLog == null)
      _errorLog = new ErrorLog(getClass().getName());
    return _errorLog;
  }

  public void setErrorLog(ErrorLog log)
  {
    _errorLog = log;
  }

  // Without an output method of its own the context writes to System.out.
  public OutputMethod getOutputMethod() throws IOException
  {
    if (_outputMethod == null)
      _outputMethod = new HTMLOutputMethod(new PrintWriter(new OutputStreamWriter(System.out), true));
    return _outputMethod;
  }

  protected OutputMethod getOutputMethodIfSet()
  {
    return _outputMethod;
  }

  public void setOutputMethod(OutputMethod method)
  {
    _outputMethod = method;
  }

  public URLEncoder getURLEncoder()
  {
    if (_urlEncoder == null)
      _urlEncoder = new URLEncoder(null);
    return _urlEncoder;
  }

  public void setURLEncoder(URLEncoder encoder)
  {
    _urlEncoder = encoder;
  }

  public FormEncoder getFormEncoder()
  {
    return _formEncoder;
  }

  public StyleContext getStyleContext()
  {
    return new StyleContext(getLocaleContext(), getAgent(), getConfiguration());
  }

  public LookAndFeel getLookAndFeel()
  {
    return _LOOK_AND_FEEL;
  }

  public String getFacet()
  {
    return _facet;
  }

  public void setFacet(String facet)
  {
    _facet = facet;
  }

  public RendererManager getRendererManager()
  {
    return getLookAndFeel().getRendererManager(_facet);
  }

  public Object getProperty(Object namespace, Object key)
  {
    Map<Object, Object> properties = _properties.get(namespace);
    return (properties == null) ? null : properties.get(key);
  }

  public void setProperty(Object namespace, Object key, Object value)
  {
    Map<Object, Object> properties = _properties.get(namespace);
    if (properties == null)
    {
      properties = new HashMap<Object, Object>();
      _properties.put(namespace, properties);
    }
    properties.put(key, value);
  }

  public DataObject getCurrentDataObject()
  {
    return _currentData;
  }

  // Sets the current data object and gives back the one it replaces.
  public DataObject setCurrentDataObject(DataObject data)
  {
    DataObject old = _currentData;
    _currentData = data;
    return old;
  }

  public DataObject getDataObject(String namespace, String name)
  {
    DataObject data = _dataObjects.get(namespace + " " + name);
    for (int i = _providers.size() - 1; data == null && i >= 0; i--)
      data = _providers.get(i).getDataObject(this, namespace, name);
    return data;
  }

  public void addDataProvider(DataProvider provider)
  {
    _providers.add(provider);
  }

  public void setDataObject(String namespace, String name, DataObject data)
  {
    _dataObjects.put(namespace + " " + name, data);
  }

  // A copy with its own properties and data objects, writing to the same output.
  public Object clone()
  {
    try
    {
      RootRenderingContext copy = (RootRenderingContext) super.clone();
      copy._properties = new HashMap<Object, Map<Object, Object>>();
      for (Map.Entry<Object, Map<Object, Object>> e : _properties.entrySet())
        copy._properties.put(e.getKey(), new HashMap<Object, Object>(e.getValue()));
      copy._dataObjects = new HashMap<String, DataObject>(_dataObjects);
      copy._providers = new ArrayList<DataProvider>(_providers);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
