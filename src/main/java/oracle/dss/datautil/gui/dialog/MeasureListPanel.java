/*
 * Builds a JTree of metadata folders and of the measures in them that pass an optional BIFilter,
 * and lets a caller select a node and read back the selected measure's unique id. reload replaces
 * the whole tree model. It either walks the whole metadata root or adds one top node for each
 * search path it can resolve. Folders with no accepted measure anywhere below them are left out.
 * expandTree finds a node by unique id or by slash-joined name path and selects it.
 * getSelectedMeasure then reads the id from the current selection.
 */
package oracle.dss.datautil.gui.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import oracle.dss.bicontext.BIFilter;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.metadataManager.common.MetadataManagerSearchResultImpl;
import oracle.dss.metadataManager.common.MetadataManagerServices;

/**
 * The tree of the measure chooser: the folders of the metadata (under the search paths, or its
 * root) with the measures in them that the filter accepts, each labelled in the display label type.
 */
public class MeasureListPanel extends JPanel
{
    private MetadataManagerServices m_mm;
    private BIFilter m_filter;
    /**
     * This empty model only exists until the constructor's reload replaces it.
     */
    private JTree m_tree = new JTree(new DefaultTreeModel(new DefaultMutableTreeNode()));
    private String m_displayLabelType = null;
    private String[] m_searchPaths = null;
    private String[] m_searchPathNames = null;
    private Hashtable m_validationSelections = null;

    public MeasureListPanel(MetadataManagerServices mm, BIFilter filter)
    {
        super(new BorderLayout());
        m_mm = mm;
        m_filter = filter;
        // With the root hidden, top-level folders and search path nodes show as roots, and the
        // handles let them be expanded.
        m_tree.setRootVisible(false);
        m_tree.setShowsRootHandles(true);
        m_tree.setCellRenderer(new DefaultTreeCellRenderer()
        {
            public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
                                                          boolean leaf, int row, boolean hasFocus)
            {
                // MDObject user objects are labelled by toString with the current label type.
                // Search path names are plain Strings and show as they are.
                Object o = (value instanceof DefaultMutableTreeNode) ? ((DefaultMutableTreeNode)value).getUserObject() : value;
                String label = (o instanceof MDObject) ? ((MDObject)o).toString(m_displayLabelType) : String.valueOf(o);
                return super.getTreeCellRendererComponent(tree, label, sel, expanded, leaf, row, hasFocus);
            }
        });
        add(new JScrollPane(m_tree), BorderLayout.CENTER);
        // This runs last, because addChildren and accept need m_mm and m_filter to be set already.
        reload();
    }

    public JTree getTree()
    {
        return m_tree;
    }

    public void setDisplayLabelType(String labelType)
    {
        // Labels are computed while painting, so a repaint is enough and the tree is not rebuilt.
        m_displayLabelType = labelType;
        m_tree.repaint();
    }

    public String getDisplayLabelType()
    {
        return m_displayLabelType;
    }

    /**
     * The folders (paths under the metadata root) whose measures are shown; null for the root.
     */
    public void setSearchPaths(String[] paths)
    {
        m_searchPaths = paths;
        // Each setter builds a new model, which drops any expansion or selection made before, such
        // as by expandTree.
        reload();
    }

    /**
     * The names the search path folders are shown under, at the same index as the paths.
     */
    public void setSearchPathNames(String[] names)
    {
        m_searchPathNames = names;
        reload();
    }

    /**
     * The query's selections (by dimension) that the chosen measure is used with.
     */
    public void setValidationSelections(Hashtable selections)
    {
        m_validationSelections = selections;
    }

    public Hashtable getValidationSelections()
    {
        return m_validationSelections;
    }

    /**
     * Rebuilds the tree from the metadata.
     */
    public void reload()
    {
        DefaultMutableTreeNode root = new DefaultMutableTreeNode();
        // Without services or a metadata root, the tree gets an empty hidden root.
        MDFolder mdRoot = (m_mm == null) ? null : m_mm.getMDRoot();
        if (mdRoot != null)
        {
            if (m_searchPaths == null || m_searchPaths.length == 0)
                addChildren(root, mdRoot);
            else
            {
                for (int i = 0; i < m_searchPaths.length; i++)
                {
                    MDFolder folder = findFolder(mdRoot, m_searchPaths[i]);
                    if (folder == null)
                        continue;
                    // A name is used only when the names array reaches index i. For paths {"A",
                    // "B/C"} with names {"Sales"}, the first node shows "Sales" and the second
                    // shows the folder's own label.
                    String name = (m_searchPathNames != null && i < m_searchPathNames.length) ? m_searchPathNames[i] : null;
                    // The cast gives the conditional the type Object, so either a String or the
                    // folder can be the user object.
                    DefaultMutableTreeNode node = new DefaultMutableTreeNode(name != null ? (Object)name : folder);
                    addChildren(node, folder);
                    if (node.getChildCount() > 0)
                        root.add(node);
                }
            }
        }
        m_tree.setModel(new DefaultTreeModel(root));
    }

    private MDFolder findFolder(MDFolder folder, String path)
    {
        if (path == null)
            return null;
        // StringTokenizer skips empty tokens, so "/A//B" walks A then B. A path with no tokens
        // returns the starting folder itself.
        java.util.StringTokenizer names = new java.util.StringTokenizer(path, "/");
        MDObject current = folder;
        // The walk stops at the first child that is null or not a folder; that case yields null.
        while (names.hasMoreTokens() && current instanceof MDFolder)
            current = ((MDFolder)current).getChild(names.nextToken());
        return (current instanceof MDFolder) ? (MDFolder)current : null;
    }

    private void addChildren(DefaultMutableTreeNode node, MDFolder folder)
    {
        // If the metadata throws, whatever was already added to node stays, and the rest of this
        // folder is silently left out.
        try
        {
            MDFolder[] folders = folder.getFolders();
            for (int i = 0; folders != null && i < folders.length; i++)
            {
                // The child is filled first and attached only if the recursion gave it at least
                // one node.
                DefaultMutableTreeNode child = new DefaultMutableTreeNode(folders[i]);
                addChildren(child, folders[i]);
                if (child.getChildCount() > 0)
                    node.add(child);
            }
            MDMeasure[] measures = folder.getMeasures();
            for (int i = 0; measures != null && i < measures.length; i++)
            {
                // Measures are added as nodes that do not allow children, so they draw as leaves.
                if (measures[i] != null && accept(measures[i]))
                    node.add(new DefaultMutableTreeNode(measures[i], false));
            }
        }
        catch (MetadataManagerException e)
        {
        }
    }

    private boolean accept(MDMeasure measure)
    {
        if (m_filter == null)
            return true;
        // The measure is wrapped as a search result so that the filter can evaluate it the same
        // way as a metadata search hit.
        return m_filter.evaluate(new MetadataManagerSearchResultImpl(measure.getName(), measure.getClass().getName(),
                                                                     measure, null, measure.getObjectType(), m_mm));
    }

    /**
     * Opens the tree at, and selects, the measure of the unique id or the folder of the path.
     */
    public void expandTree(String path)
    {
        if (path == null)
            return;
        DefaultMutableTreeNode root = (DefaultMutableTreeNode)m_tree.getModel().getRoot();
        // The enumeration is depth-first, and the first matching node wins.
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements(); )
        {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
            Object o = node.getUserObject();
            // String-labelled search path nodes and the root are not MDObjects, so they can never
            // match.
            if (o instanceof MDObject && (path.equals(((MDObject)o).getUniqueID()) || path.equals(getPath(node))))
            {
                TreePath treePath = new TreePath(node.getPath());
                // Expanding a leaf has no effect, so for a measure its parent folder is expanded
                // instead.
                m_tree.expandPath(node.isLeaf() ? treePath.getParentPath() : treePath);
                m_tree.setSelectionPath(treePath);
                m_tree.scrollPathToVisible(treePath);
                return;
            }
        }
    }

    private static String getPath(DefaultMutableTreeNode node)
    {
        StringBuffer path = new StringBuffer();
        // Only MDObject names are joined, starting at the top shown node. If search path "A/B" is
        // shown unnamed, a measure "Rev" under it gets the path "B/Rev", not "A/B/Rev".
        Object[] objects = node.getUserObjectPath();
        for (int i = 0; i < objects.length; i++)
        {
            if (objects[i] instanceof MDObject)
            {
                if (path.length() > 0)
                    path.append('/');
                path.append(((MDObject)objects[i]).getName());
            }
        }
        return path.toString();
    }

    /**
     * The unique id of the selected measure; null when no measure is selected.
     */
    public String getSelectedMeasure()
    {
        TreePath path = m_tree.getSelectionPath();
        Object o = (path == null) ? null : ((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
        // A selected folder, or no selection at all, gives null.
        return (o instanceof MDMeasure) ? ((MDMeasure)o).getUniqueID() : null;
    }
}
