package oracle.olap.awm.navigator;

import java.util.Hashtable;
import java.util.Vector;

import oracle.bali.ewt.dTree.DTreeDeferringParent;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeItemFactory;
import oracle.bali.ewt.model.OneDModel;
import oracle.bali.ewt.model.OneDModelEvent;
import oracle.bali.ewt.model.OneDModelListener;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DatabaseDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.navigator.node.BaseNodeModel;
import oracle.olap.awm.navigator.node.TopLevelNode;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.navigator.node.olapi.UCubeFolderNode;
import oracle.olap.awm.navigator.node.olapi.UDimensionFolderNode;
import oracle.olap.awm.navigator.node.olapi.UMeasureFolderNode;

/**
 * Model of the navigator's root: its items are the top nodes of the trees that are displayed, in
 * the order they were shown. Each tree type keeps its top node until it is cleared, so hiding and
 * showing a tree again brings back the same node.
 */
public class RootNodeModel implements OneDModel, DTreeItemFactory
{
    /**
     * The tree types are the keys of m_topNodes and the values getDisplayedTrees returns.
     */
    public static final int WORKSPACE_NAVIGATOR = 0;
    public static final int OLAP_CATALOG_NAVIGATOR = 1;
    public static final int OLAP_MODELER_NAVIGATOR = 2;
    public static final int OLAP_MODEL_VIEW_NAVIGATOR = 3;
    public static final int OLAP_CATALOG_CUBES_NAVIGATOR = 4;
    public static final int OLAP_CATALOG_MEASURE_FOLDERS_NAVIGATOR = 5;
    public static final int OLAP_MODELER_BUILD_AW = 6;
    public static final int OLAP_MODELER_BUILD_DIMENSION = 7;
    public static final int OLAP_MODELER_BUILD_CUBE = 8;
    public static final int OLAP_MODELER_BUILD_MEASURE = 9;
    public static final int SELECT_COLUMN = 10;

    // event id 2001 reports inserted items, 2002 removed items, as in BaseNodeModel
    private static final int ITEMS_ADDED = 2001;
    private static final int ITEMS_REMOVED = 2002;

    public int getItemCount()
    {
        return m_displayed.size();
    }

    public Object getData(int index)
    {
        return m_displayed.elementAt(index);
    }

    public void setData(int index, Object data)
    {
        // no op: the items are the top nodes themselves
    }

    public void addModelListener(OneDModelListener listener)
    {
        m_modelHelper.addModelListener(listener);
    }

    public void removeModelListener(OneDModelListener listener)
    {
        m_modelHelper.removeModelListener(listener);
    }

    /**
     * The items of the root are the top nodes themselves.
     */
    public DTreeItem createItem(DTreeDeferringParent parent, int index)
    {
        // The index is a position among the displayed top nodes; the tree is handed the stored
        // node itself.
        return (DTreeItem)getData(index);
    }

    /**
     * Shows or hides the tree of the given type. The data object is handed to a new top node of
     * the trees that are built on one.
     */
    public void showTree(DataObject dataObject, int treeType, boolean showTopNode)
    {
        show(treeType, showTopNode, dataObject);
    }

    /**
     * Shows or hides the tree of the given type, built for the given database.
     */
    public void showTree(int treeType, boolean showTopNode, Vector objectTypes, boolean visible,
                         boolean selectFirst, DatabaseDO database)
    {
        show(treeType, showTopNode, database);
    }

    /**
     * Shows or hides a build tree of the given type for the workspace.
     */
    public void showAWMModelViewBuildTree(int treeType, boolean showTopNode, WorkspaceDO workspace)
    {
        show(treeType, showTopNode, workspace);
    }

    /**
     * Shows or hides the measure build tree of the cube.
     */
    public void showAWMModelViewBuildMeasureFolderTree(int treeType, boolean showTopNode, UCubeDO cube)
    {
        show(treeType, showTopNode, cube);
    }

    public void showAWMModelViewBuildMeasureFolderTree(int treeType, boolean showTopNode,
                                                       oracle.olap.awm.dataobject.modeler.CubeDO cube)
    {
        show(treeType, showTopNode, cube);
    }

    /**
     * Shows a picker's tree of the type whose top node is the node given (the 10g maintenance
     * wizard's folders).
     */
    public void showTree(int treeType, BaseNode topNode)
    {
        // The node given is the data; createTopNode returns it as it stands.
        show(treeType, true, topNode);
    }

    /**
     * @return the Integer tree types displayed, in display order.
     */
    public Vector getDisplayedTrees()
    {
        Vector trees = new Vector();
        for (int i = 0; i < m_displayed.size(); i++)
        {
            // Every displayed node is in m_topNodes (show stores it first, clearTopNode hides it),
            // so no -1 is added here.
            trees.addElement(new Integer(typeOf((BaseNode)m_displayed.elementAt(i))));
        }
        return trees;
    }

    /**
     * @return the type of the tree whose top node is the node or stands above it; -1 for none.
     */
    public int identifyTree(BaseNode node)
    {
        DTreeItem current = node;
        // Walks up to the first non-node parent (the root); the nearest top node on the way gives
        // the type.
        while (current instanceof BaseNode)
        {
            int type = typeOf((BaseNode)current);
            if (type != -1)
                return type;
            current = ((BaseNode)current).getParent();
        }
        return -1;
    }

    /**
     * @return the top node of the tree type, or null when that tree has none.
     */
    public BaseNode getTopNode(int treeType)
    {
        // Hashtable compares keys with equals, so a new Integer finds the stored one.
        return (BaseNode)m_topNodes.get(new Integer(treeType));
    }

    /**
     * Drops the top node of the tree type, taking it out of the display, so that the next show
     * builds a new one.
     */
    public void clearTopNode(int treeType)
    {
        BaseNode topNode = (BaseNode)m_topNodes.remove(new Integer(treeType));
        if (topNode != null)
            hide(topNode);
    }

    /**
     * Refreshes the children of every displayed top node that is expanded.
     */
    public void refreshData()
    {
        for (int i = 0; i < m_displayed.size(); i++)
        {
            BaseNode topNode = (BaseNode)m_displayed.elementAt(i);
            // Collapsed top nodes are left alone; they read their children again when they expand.
            if (topNode.isExpanded())
                ((BaseNodeModel)topNode.getModel()).refreshData();
        }
    }

    private void show(int treeType, boolean showTopNode, Object data)
    {
        Integer key = new Integer(treeType);
        BaseNode topNode = (BaseNode)m_topNodes.get(key);
        // Hiding keeps the node in m_topNodes, so showing the tree again brings back the same
        // node.
        if (!showTopNode)
        {
            if (topNode != null)
                hide(topNode);
            return;
        }
        if (topNode == null)
        {
            topNode = createTopNode(treeType, data);
            // Nothing is stored, shown or announced when no top node can be built.
            if (topNode == null)
                return;
            m_topNodes.put(key, topNode);
        }
        // A tree already displayed is not added twice and fires no event.
        if (indexOf(topNode) < 0)
        {
            m_displayed.addElement(topNode);
            // The new node goes last, so the event reports one item at the new last index.
            m_modelHelper.deliverEvent(new OneDModelEvent(this, ITEMS_ADDED, m_displayed.size() - 1, 1));
        }
    }

    private void hide(BaseNode topNode)
    {
        int index = indexOf(topNode);
        if (index >= 0)
        {
            m_displayed.removeElementAt(index);
            // The event reports the index the node had, before the later items moved up.
            m_modelHelper.deliverEvent(new OneDModelEvent(this, ITEMS_REMOVED, index, 1));
        }
    }

    /**
     * @return a new top node for the tree type: the databases, shown in the view of the tree; null
     *         for the trees of a picker that are built on a data object they were not given.
     */
    private BaseNode createTopNode(int treeType, Object data)
    {
        // A node given as data is the top node, whatever the tree type.
        if (data instanceof BaseNode)
            return (BaseNode)data;
        switch (treeType)
        {
            case OLAP_MODELER_NAVIGATOR:
                return new TopLevelNode();
            case WORKSPACE_NAVIGATOR:
                return new TopLevelNode(TopLevelNode.AW_OBJECT_VIEW);
            case OLAP_CATALOG_NAVIGATOR:
                return new TopLevelNode(TopLevelNode.OLAP_CATALOG_VIEW);
            case OLAP_MODEL_VIEW_NAVIGATOR:
                return new TopLevelNode(TopLevelNode.MODEL_VIEW);
            case OLAP_MODELER_BUILD_DIMENSION:
                // Here data must be a WorkspaceDO; anything else fails the cast.
                return new UDimensionFolderNode((WorkspaceDO)data);
            case OLAP_MODELER_BUILD_CUBE:
                return new UCubeFolderNode((WorkspaceDO)data);
            case OLAP_MODELER_BUILD_AW:
                return new WorkspaceNode((WorkspaceDO)data, true, 0);
            case OLAP_MODELER_BUILD_MEASURE:
                // The measure build tree is built on either cube class; for any other data there
                // is no top node.
                if (data instanceof oracle.olap.awm.dataobject.modeler.CubeDO)
                    return new oracle.olap.awm.navigator.node.modeler.cube.ModelerMeasureFolderNode(
                        (oracle.olap.awm.dataobject.modeler.CubeDO)data);
                return (data instanceof UCubeDO) ? new UMeasureFolderNode((UCubeDO)data) : null;
            // The remaining types (catalog cubes, catalog measure folders, select column) are
            // shown only with a top node given.
            default:
                return null;
        }
    }

    /**
     * @return the position of the top node among the displayed ones, or -1; the top nodes of two
     *         views are equal nodes, so they are told apart as objects.
     */
    private int indexOf(BaseNode topNode)
    {
        for (int i = 0; i < m_displayed.size(); i++)
        {
            if (m_displayed.elementAt(i) == topNode)
                return i;
        }
        return -1;
    }

    private int typeOf(BaseNode node)
    {
        // A linear scan comparing values as objects; -1 for a node that is no top node.
        for (java.util.Enumeration e = m_topNodes.keys(); e.hasMoreElements(); )
        {
            Integer key = (Integer)e.nextElement();
            if (m_topNodes.get(key) == node)
                return key.intValue();
        }
        return -1;
    }

    /**
     * Holds the displayed top nodes in display order; m_topNodes also keeps the hidden ones.
     */
    private final Vector m_displayed = new Vector();
    private final Hashtable m_topNodes = new Hashtable();
    private final ModelHelper m_modelHelper = new ModelHelper();
}
