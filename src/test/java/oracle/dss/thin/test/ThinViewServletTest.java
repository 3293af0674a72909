/*
 * Runs a TestServlet whose session shows a ThinCrosstab and a ThinGraph fed from equal in-memory
 * data of three years by two regions. The servlet objects are proxies: the session keeps
 * attributes in a map under both the attribute and the value method names, the request gives fixed
 * paths, and the response writes into a StringWriter. After one service call the test reads the
 * page for header labels, the graph image tag and the image map coordinates. It then reads the
 * session map for the image bytes.
 */
package oracle.dss.thin.test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.UINode;
import oracle.dss.graph.LocalXMLDataSource;
import oracle.dss.thin.beans.crosstab.CrosstabBean;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ThinGraph;

import org.junit.Test;

/**
 * A servlet page of a thin crosstab and a thin graph of three years by two regions: the table
 * with its headers, the graph's image kept in the session and its image map.
 */
public class ThinViewServletTest
{
  /**
   * Proxy of one interface whose calls all go to the handler.
   */
  private static Object proxy(Class type, java.lang.reflect.InvocationHandler handler)
  {
    return Proxy.newProxyInstance(ThinViewServletTest.class.getClassLoader(), new Class[] {type}, handler);
  }

  /**
   * Each call builds a new data source, so the crosstab and the graph do not share one instance.
   */
  private static LocalXMLDataSource data()
  {
    return new LocalXMLDataSource(new Object[] {"2001", "2002", "2003"}, new Object[] {"East", "West"},
                                  new Object[][] {{10.0, 20.0}, {15.0, 25.0}, {12.0, 30.0}});
  }

  /**
   * A session that gives each bean its data, registers both beans with the inherited handler and
   * lists their UI nodes for drawing.
   */
  private static class ViewSession extends TestSession
  {
    private final ThinCrosstab m_crosstab = new ThinCrosstab();
    private final ThinGraph m_graph = new ThinGraph();

    ViewSession(TestServlet servlet)
    {
      super(servlet);
      m_crosstab.setDataSource(data());
      m_graph.setDataSource(data());
      m_handler.registerThinBean(m_crosstab);
      m_handler.registerThinBean(m_graph);
    }

    public UINode[] getUINodes()
    {
      // The crosstab node is listed before the graph node.
      return new UINode[] {new CrosstabBean(m_crosstab), new GraphBean(m_graph)};
    }
  }

  @Test
  public void pageShowsTheTableWithItsHeadersAndTheGraphsImage() throws Exception
  {
    final ServletContext servletContext = (ServletContext)proxy(ServletContext.class, (p, m, a) -> null);
    ServletConfig config = (ServletConfig)proxy(ServletConfig.class,
      (p, m, a) -> m.getName().equals("getServletContext") ? servletContext : null);
    final Map<String, Object> attributes = new HashMap<String, Object>();
    final HttpSession session = (HttpSession)proxy(HttpSession.class, (p, m, a) -> {
      // getValue and putValue use the same map as getAttribute and setAttribute, so the graph
      // image is found whichever pair the code calls.
      if (m.getName().equals("getAttribute") || m.getName().equals("getValue"))
        return attributes.get(a[0]);
      if (m.getName().equals("setAttribute") || m.getName().equals("putValue"))
        attributes.put((String)a[0], a[1]);
      // The session reports the fixed ID S1.
      return m.getName().equals("getId") ? "S1" : null;
    });
    HttpServletRequest request = (HttpServletRequest)proxy(HttpServletRequest.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "getSession": return session;
        case "getRequestURI": return "/bi/view";
        case "getContextPath": return "/bi";
        case "getServletPath": return "/view";
        default: return null;
      }
    });
    StringWriter html = new StringWriter();
    final PrintWriter writer = new PrintWriter(html);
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

    // An anonymous servlet that overrides only the session factory, so ViewSession is the session
    // used.
    TestServlet servlet = new TestServlet()
    {
      protected TestSession createTestSession()
      {
        return new ViewSession(this);
      }
    };
    servlet.init(config);
    servlet.service(request, response);
    writer.flush();

    String page = html.toString();
    // The page must not be the application error page.
    assertFalse(page, page.contains("An internal application error"));
    // Each of the six labels must appear in a styledText span; Row dimension 1 is the row header
    // label.
    for (String label : new String[] {"Row dimension 1", "2001", "2002", "2003", "East", "West"})
      assertTrue(label + " missing: " + page, page.contains("<span class=\"styledText\">" + label + "</span>"));
    // The image source names the session key ThinGraph_img and carries a random parameter.
    assertTrue(page, page.contains("<img src=\"id=ThinGraph_img&amp;random="));
    // The image bytes are stored in the session map under the same key and must not be empty.
    assertTrue(((ByteArrayOutputStream)attributes.get("ThinGraph_img")).size() > 0);
    // the image map's areas lie on the graph
    Matcher coords = Pattern.compile("coords=\"([^\"]*)\"").matcher(page);
    assertTrue(page, coords.find());
    // The coordinates must contain a nonzero digit, so the areas are not all at zero.
    assertTrue(coords.group(1), coords.group(1).matches(".*[1-9].*"));
  }
}
