package oracle.olap.awm.buildlog;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Draws the nodes of the build log's tree column, each by its text.
 */
public class MyTreeCellRenderer extends DefaultTreeCellRenderer {

    /**
     * Adds nothing to DefaultTreeCellRenderer, which shows each node by its toString().
     */
    public MyTreeCellRenderer() {
        super();
    }
}
