// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The rendering context of a servlet request: its locale, agent, context path, configuration,
// session and servlet config, writing to the response.
package oracle.cabo.ui;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.cabo.ui.io.HTMLOutputMethod;
import oracle.cabo.ui.io.OutputMethod;

public class ServletRenderingContext extends RootRenderingContext
{
  private final HttpServletRequest _request;
  private final HttpServletResponse _response;
  private final LocaleContext _localeContext;
  private final Agent _agent;

  public ServletRenderingContext(HttpServletRequest request, HttpServletResponse response,
                                 ServletConfig config)
  {
    _request = request;
    _response = response;
    _localeContext = new LocaleContext(CaboHttpUtils.determineLocale(request));
    _agent = HttpAgents.getAgent(request.getHeader("User-Agent"));
    String contextPath = request.getContextPath();
    setProperty("http://xmlns.oracle.com/uix/ui", CONTEXT_URI_PROPERTY, contextPath);
    // the directories of the web application at their default places under its root
    setConfiguration(new ConfigurationImpl("default"));
    setProperty("http://xmlns.oracle.com/uix/ui", "HttpSession", request.getSession(true));
    if (config != null)
    {
      setProperty("http://xmlns.oracle.com/uix/ui", "ServletConfig", config);
      setProperty("http://xmlns.oracle.com/uix/ui", CONTEXT_PATH_PROPERTY,
                  config.getServletContext().getRealPath("/"));
      setErrorLog(new ServletErrorLog(config.getServletContext()));
    }
    setURLEncoder(new URLEncoder(contextPath + request.getServletPath()));
  }

  // Sets the content type (text/html unless given) and the character encoding before writing.
  public void prepareResponse(String contentType, boolean noCache)
  {
    _response.setContentType((contentType == null) ? "text/html" : contentType);
    if (noCache)
    {
      _response.setHeader("Cache-Control", "no-cache");
      _response.setHeader("Pragma", "no-cache");
    }
  }

  public void finishResponse() throws IOException
  {
    getOutputMethod().flush();
  }

  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  public Agent getAgent()
  {
    return _agent;
  }

  // Writes to the response's writer, as text/html unless a content type was set.
  public OutputMethod getOutputMethod() throws IOException
  {
    OutputMethod method = super.getOutputMethodIfSet();
    if (method == null)
    {
      if (_response.getContentType() == null)
        _response.setContentType("text/html");
      method = new HTMLOutputMethod(_response.getWriter());
      setOutputMethod(method);
    }
    return method;
  }
}
