package oracle.dss.thin.test;

import java.util.Locale;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.servlet.ServletRequestHandler;

/**
 * This is a test session or a page. It lets a specific type of bean
 * provide the UI Nodes for a test.
 *
 */
public abstract class TestSession implements HttpSessionBindingListener
{
  /**
   * Get the UI.
   */
  public abstract UINode[] getUINodes();

  /**
   * Get the UI.
   */
  public UINode[] getUINodes(RenderingContext context)
  {
    // The default ignores the context. Override this when the nodes depend on rendering.
    return getUINodes();
  }

  /**
   * Constructor
   */
  public TestSession(TestServlet servlet)
  {
    // Each session has its own request handler, and subclasses register their thin beans with it.
    m_handler = new ServletRequestHandler();
    m_servlet = servlet;
  }


  public ServletRequestHandler getServletRequestHandler()
  {
    return m_handler;
  }

  /**
   * Binding to and unbinding from the HTTP session need no action here.
   */
  public void valueUnbound(HttpSessionBindingEvent event) 
  {
  }
  
  public void valueBound(HttpSessionBindingEvent event) 
  {
  }

  public void setLocale(Locale locale)
  {
    m_locale = locale;
  }

  public Locale getLocale()
  {
    return m_locale;
  }

  /**
   * Initialize the page with the provider. This has to get called on
   * a page by page basis.
   */
  public void initPage(QueryParameterProvider provider)
  {
  }

  /**
   * Init RenderingContext
   */
  public void initRenderingContext(ServletRenderingContext context)
  {
  }
  
  protected ServletRequestHandler m_handler;
  protected TestServlet m_servlet;
  /**
   * Null until the first request, since TestServlet.service sets it on every request.
   */
  protected Locale m_locale = null;
}
