// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// What a renderer needs while a page is written: output, locale, agent, properties and the current data.
package oracle.cabo.ui;

import java.io.IOException;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.FormEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.StyleContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;

public interface RenderingContext extends Cloneable
{
  // Properties of the "http://xmlns.oracle.com/uix/ui" namespace.
  public static final String CONTEXT_URI_PROPERTY = "contextURI";
  public static final String CONTEXT_PATH_PROPERTY = "contextPath";

  public LocaleContext getLocaleContext();

  public Agent getAgent();

  public Configuration getConfiguration();

  public ErrorLog getErrorLog();

  public OutputMethod getOutputMethod() throws IOException;

  public URLEncoder getURLEncoder();

  public FormEncoder getFormEncoder();

  public StyleContext getStyleContext();

  public LookAndFeel getLookAndFeel();

  public RendererManager getRendererManager();

  public Object getProperty(Object namespace, Object key);

  public void setProperty(Object namespace, Object key, Object value);

  // The data object of the row being rendered, set by the node that stamps its children.
  public DataObject getCurrentDataObject();

  public DataObject setCurrentDataObject(DataObject data);

  // The data object a provider or setDataObject gives for the namespace and name.
  public DataObject getDataObject(String namespace, String name);

  public void addDataProvider(DataProvider provider);

  public Object clone();
}
