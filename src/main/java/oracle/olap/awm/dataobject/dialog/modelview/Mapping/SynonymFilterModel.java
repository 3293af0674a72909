package oracle.olap.awm.dataobject.dialog.modelview.Mapping;

import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeExpansionListener;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemEvent;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.olap.awm.dataobject.SynonymDO;
import oracle.olap.awm.navigator.ModelHelper;

/**
 * Model for the synonyms shown under a SynonymFolderItem in the
 * schema tree.
 */
public class SynonymFilterModel implements OneDModel, DTreeItemFactory, DTreeExpansionListener {
    public void setNode(SynonymFolderItem node) {
        m_node = node;
    }

    /**
     * getData() for the Model Interface
     * Returns the SynonymDO from the m_children Vector
     */
    public Object getData(int index) {
        return m_children.elementAt(index);
    }

    /**
     * a dummy setData()
     */
    public void setData(int index, Object data) { }

    /**
     * Returns the number of items in the Model
     */
    public int getItemCount() {
        return m_children.size();
    }

    /**
     * Refreshes the content of the SynonymFilterModel
     */
    public void refreshData(boolean refreshLists) {
        // Rows a collapse already reported removed are not reported removed again.
        boolean rowsRemoved = m_rowsRemoved;
        m_rowsRemoved = false;
        // 2001: items inserted, 2002: items removed
        if (!refreshLists && m_children.size() > 0) {
            // When the list is not to be re-read and rows are already held, the held rows are
            // announced again and no database query is made.
            m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
            return;
        }

        // getChildren runs the database query and freezes input until it returns.
        Vector newChildren = m_node.getChildren();

        //There are [currently] No children being displayed in the JTree
        if (m_children.size() == 0) {
            //But there are Children to display [refreshData() was Called]
            if (newChildren.size() > 0) {
                // If both the held and the new lists are empty, no event is delivered.
                m_children = newChildren;
                m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
            }
        //There are [currently] some children being displayed in the JTree
        } else {
            //But there are no Children to display [refreshData() was Called]
            if (newChildren.size() == 0) {
                int count = rowsRemoved ? 0 : m_children.size();
                m_children = newChildren;
                m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, count));
            //There are some Children to display [refreshData() was Called]
            } else {
                // The count is taken before m_children is replaced so the removal covers the rows
                // currently shown.
                int count = rowsRemoved ? 0 : m_children.size();
                m_children = newChildren;
                m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, count));
                // sleep is static, so the calling thread pauses 1000 ms between the removal and
                // the insertion events.
                Thread t = new Thread();
                try {
                    t.sleep(1000);
                } catch(InterruptedException exp) {
                    System.out.println("Sleep thread interrupted!");
                }
                m_modelHelper.deliverEvent(new OneDModelEvent(this, 2001, 0, m_children.size()));
            }
        }
    }

    /**
     * Adds a OneDModelListener.
     */
    public void addModelListener(OneDModelListener e) {
        m_modelHelper.addModelListener(e);
    }

    /**
     * Removes a OneDModelListener.
     */
    public void removeModelListener(OneDModelListener e) {
        m_modelHelper.removeModelListener(e);
    }

    /**
     * Creates an item to be displayed.
     */
    public DTreeItem createItem(DTreeDeferringParent parent, int index) {
        MapSchemaViewer tree = m_node.getSchemaTree();
        // index must lie within m_children, and each element must be a SynonymDO.
        JDBCSynonym jdbcSynonyms = new JDBCSynonym(
                            m_node.getConnectionForCreateItem(),
                            m_node.getSchemaForCreateItem(), (SynonymDO)(m_children.get(index)));

        // The tree's showTableWithColumns setting decides whether the synonym is rendered with its
        // columns.
        if (tree.showTableWithColumns()) {
            return new ViewWithColumnsItems(jdbcSynonyms);
        } else {
            return new ViewItem(jdbcSynonyms);
        }
    }

    /**
     * Called immediately before an item is expanded.
     */
    public void dTreeItemExpanding(DTreeItemEvent e) {
    }

    /**
     * Called immediately after an item is expanded.
     */
    public void dTreeItemExpanded(DTreeItemEvent e) {
    }

    /**
     * Called immediately before an item is collapsed.
     */
    public void dTreeItemCollapsing(DTreeItemEvent e) {
    }

    /**
     * Called immediately after an item is collapsed.
     */
    public void dTreeItemCollapsed(DTreeItemEvent e) {
        // Collapsing removes every row from the view but keeps m_children, so the next expand
        // without refresh re-inserts the same rows.
        int count = m_children.size();
        //Reset the DatabaseRefreshState to false, the next time
        //we expand the node, the held list is shown without a database query
        m_node.setDatabaseRefreshState(false);
        m_rowsRemoved = true;
        m_modelHelper.deliverEvent(new OneDModelEvent(this, 2002, 0, count));
    }

    public ModelHelper getModelHelper() {
        return m_modelHelper;
    }

    private ModelHelper m_modelHelper = new ModelHelper();
    private SynonymFolderItem m_node = null;
    /**
     * Starts empty so the first refreshData always queries, even when called with false.
     */
    private Vector m_children = new Vector();
    private boolean m_rowsRemoved = false;
}
