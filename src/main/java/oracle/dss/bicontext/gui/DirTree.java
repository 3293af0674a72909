package oracle.dss.bicontext.gui;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;

/**
 * The tree of a catalog's folders and objects (DirTreeNodes of a DirTreeModel), drawn by a
 * DirTreeCellRenderer. It shows each node's tool tip, and a wait cursor while it handles a mouse
 * event, since opening a folder reads the catalog.
 */
public class DirTree extends JTree
{
    public DirTree(TreeModel model)
    {
        super(model);
        init();
    }

    public DirTree(TreeNode root)
    {
        super(root);
        init();
    }

    private void init()
    {
        // Both constructors share this, so every tree uses the catalog renderer.
        setCellRenderer(new DirTreeCellRenderer());
        // Swing shows tool tips only for registered components.
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    /**
     * Stops the tree showing tool tips.
     */
    public void disableToolTip()
    {
        ToolTipManager.sharedInstance().unregisterComponent(this);
    }

    protected void processMouseEvent(MouseEvent e)
    {
        Cursor cursor = getCursor();
        // finally restores the previous cursor even when handling the event throws.
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        try
        {
            super.processMouseEvent(e);
        }
        finally
        {
            setCursor(cursor);
        }
    }
}
