package oracle.dss.thin.test;

/**
 * Test servlet that serves up the formattedText test application.
 */
public class FormattedTextTestServlet extends TestServlet
{
  /**
   * Each new session gets a formatted-text test session bound to this servlet.
   */
  protected TestSession createTestSession()
  {
    return new FormattedTextTestSession(this);
  }
}
