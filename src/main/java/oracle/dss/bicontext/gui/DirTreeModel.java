package oracle.dss.bicontext.gui;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.swing.tree.TreeModel;

import oracle.dss.util.ErrorHandler;

/**
 * A tree model over a directory: its nodes read their children from the initial context with
 * the model's search filters and controls.
 */
public interface DirTreeModel extends TreeModel
{
    public DirContext getInitialContext();

    public Attributes getSearchFilters();

    public SearchControls getSearchControls();

    public ErrorHandler getErrorHandler();

    public boolean getAllowsLeafNodes();

    /**
     * Whether a node inserts a new child in sorted order.
     */
    public boolean orderInsert();

    /**
     * The fire methods tell the model's listeners that a node or its children changed, so the tree
     * redraws them.
     */
    public void fireTreeNodeChanged(DirTreeNode node);

    public void fireTreeNodeInserted(DirTreeNode node, int index);

    public void fireTreeNodesRemoved(DirTreeNode node, int[] indexes);

    public void fireTreeStructureChanged(DirTreeNode node);
}
