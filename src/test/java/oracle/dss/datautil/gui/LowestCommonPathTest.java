/*
 * Builds a folder tree of measures in a MetadataManager and asks Utils.getLowestCommonPath for the
 * deepest folder holding all the given measures. That path of metadata objects is then expanded in
 * a JTree whose nodes wrap the same objects.
 */
package oracle.dss.datautil.gui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;

import org.junit.Test;

public class LowestCommonPathTest
{
    private MetadataManager mm = new MetadataManager();

    /**
     * Sets the unique ID, by which getLowestCommonPath is later asked for the object, and attaches
     * the child to the parent.
     */
    private MDObject add(MDObject parent, MDObject child, String id)
    {
        child.setUniqueID(id);
        parent.setChild(child);
        return child;
    }

    private MDMeasure measure(MDObject folder, String name)
    {
        MDMeasure m = (MDMeasure)add(folder, new MDMeasure(mm, name, null), "MDM!" + name);
        m.setObjectType("Measure");
        return m;
    }

    @Test
    public void deepestSharedFolderIsExpandedInTheTree() throws Exception
    {
        MDObject root = mm.getMDRoot();
        MDFolder sales = (MDFolder)add(root, new MDFolder(mm, "Sales", null), "MDM!SALESFOLDER");
        MDFolder costs = (MDFolder)add(sales, new MDFolder(mm, "Costs", null), "MDM!COSTFOLDER");
        measure(sales, "UNITS");
        measure(costs, "COST");

        // UNITS sits in Sales and COST in Sales/Costs, so the deepest shared folder is Sales. The
        // path starts at the root and holds only folders, not the measures.
        TreePath path = Utils.getLowestCommonPath(mm, new String[] {"MDM!UNITS", "MDM!COST"}, null);
        assertArrayEquals(new Object[] {root, sales}, path.getPath());
        // A single measure's path ends at its own folder, and an unknown ID gives null.
        assertArrayEquals(new Object[] {root, sales, costs},
                          Utils.getLowestCommonPath(mm, new String[] {"MDM!COST"}, null).getPath());
        assertNull(Utils.getLowestCommonPath(mm, new String[] {"MDM!NONE"}, null));

        // a tree whose nodes hold the objects: the path of objects expands the nodes' path
        DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode(root);
        DefaultMutableTreeNode salesNode = new DefaultMutableTreeNode(sales);
        DefaultMutableTreeNode costsNode = new DefaultMutableTreeNode(costs);
        rootNode.add(salesNode);
        salesNode.add(costsNode);
        salesNode.add(new DefaultMutableTreeNode("UNITS"));
        JTree tree = new JTree(rootNode);
        // Collapsing the root first means the expansion checked below comes from expandPath.
        tree.collapseRow(0);
        Utils.expandPath(tree, path);
        assertTrue(tree.isExpanded(new TreePath(new Object[] {rootNode, salesNode})));
    }
}
