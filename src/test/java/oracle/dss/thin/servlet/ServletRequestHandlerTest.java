/*
 * Drives ServletRequestHandler with servlet requests and responses built as dynamic proxies.
 * Events named by the source and event query parameters are sent to registered thin beans, and a
 * message box is drawn through a ServletRenderingContext into a StringWriter. The response proxy
 * and the assertions share two fields: the page text written and the content type set. The tests
 * cover a registered bean, an unknown source, a bean unregistered with its alternate source, and
 * drawing outside a form.
 */
package oracle.dss.thin.servlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.thin.beans.util.MsgBox;
import oracle.dss.thin.beans.util.MsgBoxBean;

import org.junit.Test;

public class ServletRequestHandlerTest
{
  /**
   * JUnit 4 makes a new instance for each test, so this buffer starts empty in every test.
   */
  private final StringWriter _html = new StringWriter();
  /**
   * Holds the value given to setContentType, so that getContentType returns what was set.
   */
  private final Map<String, String> _headers = new HashMap<String, String>();

  // A request holding only the given query parameters, and a response writing into _html.
  private HttpServletRequest request(final Map<String, String> params)
  {
    return (HttpServletRequest)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {HttpServletRequest.class}, (proxy, method, args) -> {
        switch (method.getName())
        {
          // A missing parameter gives null from the map, as an absent query parameter does.
          case "getParameter": return params.get(args[0]);
          // Together with the servlet path this makes /bi/app, the form action in the first test.
          case "getContextPath": return "/bi";
          case "getServletPath": return "/app";
          default: return null;
        }
      });
  }

  private HttpServletResponse response()
  {
    // A single writer serves the whole response, so every getWriter call appends to _html.
    final PrintWriter writer = new PrintWriter(_html);
    return (HttpServletResponse)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {HttpServletResponse.class}, (proxy, method, args) -> {
        switch (method.getName())
        {
          case "getWriter": return writer;
          case "setContentType": _headers.put("Content-Type", (String)args[0]); return null;
          case "getContentType": return _headers.get("Content-Type");
          default: return null;
        }
      });
  }

  // The request's event reaches the registered message box, which is then drawn for the same
  // request: one submit script a button, naming the page's form.
  @Test
  public void requestEventReachesBeanAndBeanRendersForTheRequest() throws Exception
  {
    MsgBox box = new MsgBox();
    // There are two button events, and each must produce its own submit script.
    box.setPageButtonEvents(new String[] {"bi_ok", "bi_cancel"});
    ServletRequestHandler handler = new ServletRequestHandler();
    handler.registerThinBean(box);

    Map<String, String> params = new HashMap<String, String>();
    // msgB must match the name the box is registered under; with any other source the event is not
    // handled, as the next test shows.
    params.put("source", "msgB");
    params.put("event", "bi_ok");
    HttpServletRequest request = request(params);
    HttpServletResponse response = response();
    handler.handleRequest(new ServletQueryParameterProvider(request, response));
    assertEquals("bi_ok", box.getEvent());

    // The context uses the same request and response, so the drawn page goes into _html.
    ServletRenderingContext context = new ServletRenderingContext(request, response, null);
    FormBean form = new FormBean("f", "/bi/app");
    form.addIndexedChild(new MsgBoxBean(box));
    form.render(context);
    // The response is finished before the buffer is read.
    context.finishResponse();

    String html = _html.toString();
    assertEquals("text/html", _headers.get("Content-Type"));
    assertTrue(html, html.startsWith("<form"));
    // Each button submits form f with its own event and the source msgB.
    assertTrue(html, html.contains("submitForm('f',1,{event:'bi_ok',source:'msgB'"));
    assertTrue(html, html.contains("submitForm('f',1,{event:'bi_cancel',source:'msgB'"));
  }

  // An event for a bean that is not registered is not handled and changes no bean.
  @Test
  public void eventForUnknownSourceIsNotHandled() throws Exception
  {
    MsgBox box = new MsgBox();
    ServletRequestHandler handler = new ServletRequestHandler();
    handler.registerThinBean(box);
    Map<String, String> params = new HashMap<String, String>();
    params.put("source", "other");
    params.put("event", "bi_ok");
    // The handler returns 1 for this unknown source, and the box keeps a null event.
    assertEquals(1, handler.handleRequest(new ServletQueryParameterProvider(request(params), response())));
    assertNull(box.getEvent());
  }

  // A bean unregistered no longer handles the events of its alternate source.
  @Test
  public void unregisteredBeanHandlesNoEventsOfItsAlternateSource() throws Exception
  {
    // The bean is named b and answers EVENT_HANDLED to any event, so a NOT_HANDLED result can only
    // mean it was never reached.
    ThinBeanUI bean = (ThinBeanUI)Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class[] {ThinBeanUI.class}, (proxy, method, args) -> {
        switch (method.getName())
        {
          case "getThinBeanName": return "b";
          case "handleEvent": return ThinBeanUI.EVENT_HANDLED;
          // equals compares identity so the handler can find this proxy when it unregisters it. If
          // equals returned null, unboxing it to a boolean would throw.
          case "equals": return proxy == args[0];
          default: return null;
        }
      });
    ServletRequestHandler handler = new ServletRequestHandler();
    handler.registerThinBean(bean);
    handler.registerAlternateSource("alt", bean);
    // Unregistering the bean must also drop its alternate source alt.
    handler.unregisterThinBean(bean);
    Map<String, String> params = new HashMap<String, String>();
    params.put("source", "alt");
    assertEquals(ThinBeanUI.EVENT_NOT_HANDLED,
                 handler.handleRequest(new ServletQueryParameterProvider(request(params), response())));
  }

  // Outside a form the message box cannot submit: it draws an error naming itself instead.
  @Test
  public void beanOutsideAFormRendersTheMissingFormError() throws Exception
  {
    MsgBox box = new MsgBox();
    box.setPageButtonEvents(new String[] {"bi_ok"});
    HttpServletRequest request = request(new HashMap<String, String>());
    ServletRenderingContext context = new ServletRenderingContext(request, response(), null);
    // The box is drawn without an enclosing FormBean, so there is no form for it to submit.
    new MsgBoxBean(box).render(context);
    context.finishResponse();
    String html = _html.toString();
    assertTrue(html, html.contains("msgB"));
    // With no script tag in the page, no submit script was written.
    assertTrue(html, !html.contains("<script"));
  }
}
