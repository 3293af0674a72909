/*
 * Runs FormattedTextTestServlet end to end on proxied servlet objects. The config supplies an
 * empty context, the session stores attributes in a map, and the request reports fixed URI,
 * context and servlet paths. The response writes into a StringWriter and remembers the content
 * type. After one service call the test checks that a FormattedTextTestSession was stored under
 * TestSession, and that the page holds the form, a link built from the request URI, underlined
 * text, no anchor tag and escaped spaces.
 */
package oracle.dss.thin.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.junit.Test;

public class FormattedTextTestServletTest
{
  private static Object proxy(Class type, java.lang.reflect.InvocationHandler handler)
  {
    return Proxy.newProxyInstance(FormattedTextTestServletTest.class.getClassLoader(),
                                  new Class[] {type}, handler);
  }

  // The servlet keeps a session per user, handles the request and draws the page with the
  // session's formatted text bean: simple formatting tags pass, other markup is shown as text.
  @Test
  public void getRequestDrawsThePageWithTheFormattedText() throws Exception
  {
    // Every context call returns null.
    final ServletContext servletContext = (ServletContext)proxy(ServletContext.class,
      (p, m, a) -> null);
    ServletConfig config = (ServletConfig)proxy(ServletConfig.class,
      (p, m, a) -> m.getName().equals("getServletContext") ? servletContext : null);
    final Map<String, Object> attributes = new HashMap<String, Object>();
    // getAttribute and setAttribute both go through the map, so a session object stored during the
    // request can be found again by a later lookup.
    final HttpSession session = (HttpSession)proxy(HttpSession.class, (p, m, a) -> {
      if (m.getName().equals("getAttribute"))
        return attributes.get(a[0]);
      if (m.getName().equals("setAttribute"))
        attributes.put((String)a[0], a[1]);
      return null;
    });
    HttpServletRequest request = (HttpServletRequest)proxy(HttpServletRequest.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getSession": return session;
        case "getRequestURI": return "/bi/text";
        case "getContextPath": return "/bi";
        case "getServletPath": return "/text";
        default: return null;
      }
    });
    StringWriter html = new StringWriter();
    final PrintWriter writer = new PrintWriter(html);
    // Holds the content type so a later getContentType returns what was set.
    final String[] contentType = new String[1];
    HttpServletResponse response = (HttpServletResponse)proxy(HttpServletResponse.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getWriter": return writer;
        case "setContentType": contentType[0] = (String)a[0]; return null;
        case "getContentType": return contentType[0];
        default: return null;
      }
    });

    FormattedTextTestServlet servlet = new FormattedTextTestServlet();
    servlet.init(config);
    servlet.service(request, response);
    // Flushing the PrintWriter pushes its buffered text into the StringWriter before the page is
    // read.
    writer.flush();

    String page = html.toString();
    assertTrue(attributes.get("TestSession") instanceof FormattedTextTestSession);
    assertTrue(page, page.contains("<form"));
    // The link is the request URI with a query appended.
    assertTrue(page, page.contains("/bi/text?foo=1"));
    assertTrue(page, page.contains("<u>This is underlined left aligned text</u>"));
    // Anchor markup must not come through as a tag.
    assertFalse(page, page.contains("<a href"));
    // a closing tag whose opening tag was not passed is shown as text, not left unbalanced
    assertFalse(page, page.contains("fta&amp;nbsp;</span>"));
    // Words of the text are joined by non-breaking spaces.
    assertTrue(page, page.contains("This&nbsp;is&nbsp;a"));
  }
}
