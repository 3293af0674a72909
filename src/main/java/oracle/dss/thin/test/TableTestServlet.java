/*
 * Servlet whose test sessions are created as TableTestSession instances.
 */
package oracle.dss.thin.test;

public class TableTestServlet extends TestServlet
{
    protected TestSession createTestSession()
	{
        return new TableTestSession(this);
    }
}
