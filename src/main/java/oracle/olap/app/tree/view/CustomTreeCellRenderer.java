/*
 * Draws tree cells with optional replacement icons, one shared by all leaves and one by all
 * non-leaves whatever their expansion state, and colours nodes whose type is not EXISTING blue
 * unless the cell has focus.
 */
package oracle.olap.app.tree.view;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

import oracle.olap.app.tree.model.Node;
import oracle.olap.app.tree.model.NodeType;

public class CustomTreeCellRenderer
        extends DefaultTreeCellRenderer
{

    private Icon leafIcon;
    private Icon folderIcon;

    @Override
    public void setLeafIcon(Icon i)
    {
        // Stored here instead of passed to the superclass, so the icon is set per cell below and
        // only when not null.
        leafIcon = i;
    }

    public void setFolderIcon(Icon i)
    {
        folderIcon = i;
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus)
    {
        // Runs first so the default text, icon and colours are reset on this reused component
        // before the overrides.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

        if (leaf)
        {
            if (leafIcon != null)
            {
                setIcon(leafIcon);
            }
        }
        else
        {
            if (folderIcon != null)
            {
                setIcon(folderIcon);
            }
        }
        if (value instanceof Node)
        {
            if (((Node) value).getNodeType() != NodeType.EXISTING)
            {
                if (!hasFocus)
                {
                    setForeground(Color.BLUE);
                }
            }
        }

        return (this);
    }
}
