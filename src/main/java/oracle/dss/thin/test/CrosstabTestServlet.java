package oracle.dss.thin.test;

/**
 * Test servlet that serves up the crosstab test application.
 */
public class CrosstabTestServlet extends TestServlet
{

  /**
   * Each new session gets a crosstab test session bound to this servlet.
   */
  protected TestSession createTestSession()
  {
    return new CrosstabTestSession(this);
  }
}
