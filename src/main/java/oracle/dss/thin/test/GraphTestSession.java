/*
 * Sets up a thin graph with a local data source, paging and drilling, and a view toolbar bound to
 * it, then returns toolbar and graph as two UI nodes. Both are registered with the inherited
 * handler before being wrapped in beans. The toolbar's listener applies view-type changes back
 * onto the same graph.
 */
package oracle.dss.thin.test;

import java.util.Vector;
import javax.swing.SwingConstants;

import oracle.cabo.ui.UINode;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.thin.beans.graph.GraphBean;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.toolbar.ViewToolbar;
import oracle.dss.thin.beans.toolbar.ViewToolbarBean;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.ViewToolEvent;
import oracle.dss.thin.beans.tools.ViewToolListener;
import oracle.dss.thin.beans.tools.ViewTypeChangedEvent;
import oracle.dss.util.DataSource;

public class GraphTestSession extends TestSession {

    public GraphTestSession(TestServlet servlet) {
        super(servlet);
        System.out.println("Creating a Thin Graph");
        m_graph = new ThinGraph();
        // The data source is loaded by class name through reflection; if that fails, the stack
        // trace is printed and construction goes on without setting it.
        try {
            m_graph.setDataSource((DataSource) Class.forName("test.graph.LayoutLocalDataSource").newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        m_graph.setPagingControlVisible(true);
        m_graph.setDrillingEnabled(true);

        m_graph.getDataviewTitle().setText("Title");
        m_graph.getDataviewTitle().setHorizontalAlignment(SwingConstants.RIGHT);

        // m_handler comes from the superclass.
        m_handler.registerThinBean(m_graph);
        m_graphBean = new GraphBean(m_graph);

        ViewToolbar toolbar = new ViewToolbar();
        m_handler.registerThinBean(toolbar);
        toolbar.setView(m_graph);
        toolbar.addViewToolListener(new ViewToolListener()
        {
            // Events of other kinds are ignored; a view-type change becomes a new type and subtype
            // pair set through the graph's own type converter.
            public void handleViewToolEvent(ViewToolEvent evt) {
                if (evt instanceof ViewTypeChangedEvent) {
                    ViewTypeChangedEvent typeChanged = (ViewTypeChangedEvent)evt;
                    m_graph.getGraphTypeConverter().setTypeAndSubtype(m_graph, new GraphTypeAndSubtype(typeChanged.getGraphType(), typeChanged.getGraphSubtype()));
                }
            }
        });

        Vector viewTools = toolbar.getViewTools();
        // Advanced links are switched on only for tools that are BaseViewTool instances; other
        // entries are left as they are.
        for(int i = 0; i < viewTools.size(); i++) {
            if (viewTools.elementAt(i) instanceof BaseViewTool) {
                ((BaseViewTool)viewTools.elementAt(i)).setAdvancedLinksDisplayed(true);
            }
        }

        m_toolbarBean = new ViewToolbarBean(toolbar);
    }

    public UINode[] getUINodes() {
        // The toolbar sits at index 0, ahead of the graph in the returned array.
        UINode[] nodes = new UINode[2];
        nodes[0] = m_toolbarBean;
        nodes[1] = m_graphBean;
        return nodes;
    }

    protected ThinGraph m_graph = null;
    protected GraphBean m_graphBean = null;

    protected ViewToolbarBean m_toolbarBean = null;
}
