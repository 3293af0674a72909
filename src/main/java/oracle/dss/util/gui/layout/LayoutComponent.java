package oracle.dss.util.gui.layout;

/**
 * A component of a Layout that shows the layers of one edge (such as the row header or the page
 * items): the edge, and the layers' names, in their order.
 */
public interface LayoutComponent
{
    /**
     * The edge whose layers this component shows, as the Layout numbers its edges.
     */
    public int getEdge();

    public String[] getItems();
}
