// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// A rendering context that hands every call on to the context getRenderingContext() gives.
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

public abstract class RenderingContextProxy implements RenderingContext
{
  protected abstract RenderingContext getRenderingContext();

  public LocaleContext getLocaleContext()
  {
    return getRenderingContext().getLocaleContext();
  }

  public Agent getAgent()
  {
    return getRenderingContext().getAgent();
  }

  public Configuration getConfiguration()
  {
    return getRenderingContext().getConfiguration();
  }

  public ErrorLog getErrorLog()
  {
    return getRenderingContext().getErrorLog();
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    return getRenderingContext().getOutputMethod();
  }

  public URLEncoder getURLEncoder()
  {
    return getRenderingContext().getURLEncoder();
  }

  public FormEncoder getFormEncoder()
  {
    return getRenderingContext().getFormEncoder();
  }

  public StyleContext getStyleContext()
  {
    return getRenderingContext().getStyleContext();
  }

  public LookAndFeel getLookAndFeel()
  {
    return getRenderingContext().getLookAndFeel();
  }

  public RendererManager getRendererManager()
  {
    return getRenderingContext().getRendererManager();
  }

  public Object getProperty(Object namespace, Object key)
  {
    return getRenderingContext().getProperty(namespace, key);
  }

  public void setProperty(Object namespace, Object key, Object value)
  {
    getRenderingContext().setProperty(namespace, key, value);
  }

  public DataObject getCurrentDataObject()
  {
    return getRenderingContext().getCurrentDataObject();
  }

  public DataObject setCurrentDataObject(DataObject data)
  {
    return getRenderingContext().setCurrentDataObject(data);
  }

  public DataObject getDataObject(String namespace, String name)
  {
    return getRenderingContext().getDataObject(namespace, name);
  }

  public void addDataProvider(DataProvider provider)
  {
    getRenderingContext().addDataProvider(provider);
  }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
