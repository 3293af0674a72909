/*
 * Serves a test page per HTTP session: service finds or creates the TestSession, sets its locale,
 * and runs handleRequest, which calls initPage and then feeds the query parameters to the
 * session's ServletRequestHandler. Unless handling returns 2, generateHTML builds a document with
 * a POST form that holds the session's UI nodes and one hidden field per handler state entry, and
 * renders it as a partial page update. A failure while handling is logged and the page is still
 * rendered. A failure while rendering produces an error dialog instead. Subclasses choose the
 * session type through createTestSession.
 */
package oracle.dss.thin.test;

import java.io.IOException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Locale;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.ui.partial.PartialPageEventUtils;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.util.CaboHttpUtils;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.StyleSheetBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;
import oracle.dss.thin.beans.CaboErrorHandler;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.util.ErrorDialogBean;
import oracle.dss.thin.servlet.ServletQueryParameterProvider;
import oracle.dss.thin.servlet.ServletRequestHandler;

/**
 * This is servlet to test a thin bean.
 */

public abstract class TestServlet extends HttpServlet
{
  /**
   * HttpSession attribute name under which each user's TestSession is kept between requests.
   */
  private static final String TESTSESSION_KEY = "TestSession";
  private static final String TESTSESSIONCLASS_KEY = "session.class";

  /**
   * Initialize the servlet.
   */
  public void init(ServletConfig config) throws ServletException
  {
    super.init(config);
    // Both service and getTestSession trace through this handler, so it must exist before the
    // first request is served.
    errorHandler = new CaboErrorHandler(new ServletErrorLog(getServletContext()));
  }

  /**
   * Handle a request.
   */
  public void service(HttpServletRequest request, HttpServletResponse response)
                              throws IOException, ServletException
  {

    // The session is fetched first because the locale and the request handling are both applied to
    // it.
    TestSession session = getTestSession(request);

    String queryString = request.getQueryString();
    // Stays 0 when there is no query string, as for a POST that sends only a body; the trace then
    // reads "(0 chars) = [null]".
    int length = 0;

    if (queryString != null) 
    {
      length = queryString.length();
    }

    errorHandler.trace("Request Params ("+length+" chars) = ["+queryString+"]", this.getClass().getName(), "doGet");

    Locale locale = CaboHttpUtils.determineLocale(request);

    errorHandler.trace("CaboHttpUtils.determineLocale(request) = " + locale, this.getClass().getName(), "doGet");

    // Set the locale on the test session.
    session.setLocale(locale);

    // Handle the request; 2 means the response has already been written.
    try
    {
      // Any Throwable from handling is caught below, so a failed request still falls through to
      // rendering the page.
      if (handleRequest(request, response, session, locale) == 2)
      {
        return;
      }
    }
    catch (Throwable e)
    {
      e.printStackTrace();
      errorHandler.error(e, this.getClass().getName(), "doGet : handling request");
    }    

    generateHTML(request, response, session);
  }

  /**
   * Handle a request.
   */
  protected int handleRequest(
                      HttpServletRequest request, 
                      HttpServletResponse response, 
                      TestSession session,
                      Locale locale) throws ThinException
  {
    ServletRequestHandler servletReqHandler = session.getServletRequestHandler();

    // Setup servlet param provider for a request handler...
    ServletQueryParameterProvider provider = new ServletQueryParameterProvider(request, response);

    // initPage must run before the handler processes the parameters, since TestSession asks for it
    // to be called on every page.
    session.initPage(provider);

    // Set the "Locale" on the request handler...
    servletReqHandler.setLocale(locale);

    return servletReqHandler.handleRequest(provider);
  }

  /**
   * Generate a page.
   */
  protected void generateHTML(
                    HttpServletRequest request, 
                    HttpServletResponse response,
                    TestSession session) throws IOException
  {
    response.setContentType("text/html");
    ServletRenderingContext context = createRenderingContext(request, response, session);
    context.prepareResponse(null, true);

    DocumentBean bean = new DocumentBean();
    HTMLWebBean head = new HTMLWebBean("head");

    // The shared style sheet is placed in the head so the rendered beans pick up their styles.
    head.addIndexedChild(StyleSheetBean.sharedInstance());

    BodyBean body = new BodyBean();
    
    bean.addIndexedChild(head);
    bean.addIndexedChild(body);
    
    errorHandler.trace("CaboHttpUtils.determineLocale(request) = " + CaboHttpUtils.determineLocale(request), this.getClass().getName(), "doGet");
    errorHandler.trace("context.getLocaleContext().getLocale() = " + context.getLocaleContext().getLocale(), this.getClass().getName(), "doGet");
    errorHandler.trace("request.getCharacterEncoding() = " + request.getCharacterEncoding(), this.getClass().getName(), "doGet");
    errorHandler.trace("response.getCharacterEncoding() = " + response.getCharacterEncoding(), this.getClass().getName(), "doGet");
    errorHandler.trace("context.getLocaleContext().getReadingDirection() = " + context.getLocaleContext().getReadingDirection(), this.getClass().getName(), "doGet");

    // Start the partial page rendering
    PartialPageContext ppContext = PartialPageEventUtils.createPartialPageContext(request);
    
    try 
    {
      // Add the UI beans
      UINode[] nodes = session.getUINodes(context);

      StackLayoutBean seq = new StackLayoutBean();      
      seq.setSeparator(new SpacerBean(1,10));
      for (int i = 0; i < nodes.length; i++)
        seq.addIndexedChild(nodes[i]);

      // The count is bumped before the form is built, so each page posts to a different URL; on
      // the third page rendered by this servlet instance the action is the request URI plus
      // "?foo=3".
      m_pageCount++;

      FormBean form = new FormBean("TestForm", request.getRequestURI() + "?foo=" + Integer.toString(m_pageCount));
      form.setMethod("POST");
      
      form.addIndexedChild(seq);
      
      // getState(null) supplies the handler state that must come back with the next POST, so the
      // following request can restore it.
      addStateToForm(ppContext, form, session.getServletRequestHandler().getState(null));

      // Add the UI beans
      body.addIndexedChild(form);

      // Send partial page update
      PartialPageUtils.renderPartialPage(context, bean, ppContext);
      
      // Finish the response
      context.finishResponse();
    }
    catch (Throwable e)
    {
      // The error dialog is rendered in place of the page, and finishResponse is still called so
      // the response completes.
      e.printStackTrace();
      errorHandler.error(e, this.getClass().getName(), "generateHTML");

      ErrorDialogBean edb = new ErrorDialogBean();
      edb.setMessage("An internal application error has occured. Please redo your last operation.");
      edb.setException(e);
      edb.setMessageType("error");

      edb.render(context);
      context.finishResponse();
    }
  }

  /**
   * Create a servlet rendering context.
   */
  protected ServletRenderingContext createRenderingContext(
                                      HttpServletRequest request, 
                                      HttpServletResponse response,
                                      TestSession session)
  {
    ServletRenderingContext c = new ServletRenderingContext(request, response, getServletConfig());

    // Preinit the localeContext
    session.initRenderingContext(c);

    return c;
  }

  /**
   * Writes every entry of state whose value is not null as a hidden form field with a generated
   * id. Ids are numbered only over the written entries, so {a="1", b=null, c="2"} gives
   * MyAppState0 and MyAppState1, in whatever order the Dictionary enumerates its keys. Keys and
   * values must be Strings or the casts fail. Each id is also made a partial target when ppc is
   * not null, so a partial page update refreshes these fields.
   */
  protected void addStateToForm(PartialPageContext ppc, FormBean fb, Dictionary state)
  {
    int index = 0;
    for (Enumeration e = state.keys(); e.hasMoreElements(); )
    {
      String id = (String)e.nextElement();
      String value = (String)state.get(id);
      
      if (value != null)
      {
        FormValueBean fvb = new FormValueBean(id, value);
        String ident = "MyAppState" + Integer.toString(index);
        fvb.setID(ident);

        if (ppc != null)
          ppc.addPartialTarget(ident);
        fb.addIndexedChild(fvb);
        index ++;
      }
    }
  }

  /**
   * Get the test session.
   */
  protected TestSession getTestSession(HttpServletRequest request) 
  {
    TestSession testSession = null;

    // Passing true creates an HttpSession when the request has none, so getAttribute always has a
    // session to read.
    HttpSession session = request.getSession(true);
    Object instance = session.getAttribute(TESTSESSION_KEY);     

    // A missing attribute is null and fails instanceof, as does a value of any other type; either
    // way a new TestSession replaces it.
    if (instance instanceof TestSession)
    {
      testSession = (TestSession) instance;
    }
    else
    {
      errorHandler.trace("Creating test session", null, null);
      testSession = createTestSession();
      session.setAttribute(TESTSESSION_KEY, testSession);
    }

    return testSession;
  }

  /**
   * Called once per HttpSession, from getTestSession, when no TestSession is stored yet.
   */
  protected abstract TestSession createTestSession();

  public CaboErrorHandler getErrorHandler() {
    return errorHandler;
  }
  
  private CaboErrorHandler errorHandler;

  /**
   * An instance field, so it counts pages across every session this servlet instance serves.
   */
  protected int m_pageCount = 0;
}
