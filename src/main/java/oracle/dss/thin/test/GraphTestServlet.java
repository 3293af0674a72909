/*
 * Servlet whose test sessions each show a graph with a view toolbar.
 */
package oracle.dss.thin.test;

public class GraphTestServlet extends TestServlet {
    protected TestSession createTestSession() {
        return new GraphTestSession(this);
    }
}
