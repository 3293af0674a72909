package oracle.dss.thin.test;

/**
 * This is servlet built with CABO to test the viewTypeTool
 */
public class ViewTypeToolTestServlet extends TestServlet
{
  protected TestSession createTestSession()
  {
    // Every new HTTP session gets its own session object, with two toolbars.
    return new ViewTypeToolTestSession(this);
  }
}
