/*
 * Renders each entry of a list whose items are tree nodes by wrapping the tree renderer's
 * component in this panel and setting an indent border from the node's depth, found by walking a
 * preorder enumeration of the tree model up to the entry's index.
 */
package oracle.olap.awm.dataobject.dialog.olapi.derivedmeasure;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;

/**
 * List cell renderer that draws tree nodes through a tree cell renderer,
 * indented by their depth in the tree.
 */
class TreeListCellRenderer extends JPanel
                           implements ListCellRenderer
{
    private JTree tree;
    private TreeModel treeModel;
    private TreeCellRenderer treeRenderer;

    private IndentBorder indentBorder = new IndentBorder();

    /**
     * The tree is used only as the JTree argument for the tree renderer; the zero gaps in the
     * left-aligned flow layout leave the border as the only indent, and the panel is not opaque so
     * the delegate's own painting shows.
     */
    public TreeListCellRenderer( JTree tree, TreeModel treeModel, TreeCellRenderer treeRenderer )
    {
        this.treeModel = treeModel;
        this.treeRenderer = treeRenderer;
        this.tree = tree;

        setLayout( new FlowLayout( FlowLayout.LEFT, 0, 0 ) );
        setBorder( indentBorder );
        setOpaque( false );
    }

    public Component getListCellRendererComponent( JList list, Object value, int index,
                                                   boolean isSelected, boolean cellHasFocus )
    {
        // A null value renders as an empty panel, and the border keeps whatever depth was set
        // last.
        if (value == null) {
            removeAll();
            return this;
        }

        boolean isLeaf = treeModel.isLeaf( value );

        // Every node is drawn as expanded, and the list index is passed as the tree row.
        Component delegate = treeRenderer.getTreeCellRendererComponent( tree, value,
                isSelected, true, isLeaf, index, cellHasFocus );

        removeAll();
        add( delegate );

        // walk to the node at this index to find its depth
        PreorderEnumeration enum1 = new PreorderEnumeration( treeModel );
        // Index 0 is the first element of the walk, so index+1 calls leave the enumeration on this
        // entry's node; for example, index 2 calls nextElement three times, and each render walks
        // again from the start.
        for (int i = 0; i <= index; i++) {
            enum1.nextElement();
        }

        indentBorder.setDepth( enum1.getDepth() );

        return this;
    }

}
