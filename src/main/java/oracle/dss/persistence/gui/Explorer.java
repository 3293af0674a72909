package oracle.dss.persistence.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;

import javax.naming.directory.DirContext;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import oracle.dss.bicontext.gui.DefaultDirTreeModel;

/**
 * A window that browses a catalog: its folders as a tree on the left, the content of the current
 * folder as a list or details view on the right, and the navigation buttons above. Selecting a
 * folder in the tree shows it in the view; moves made in the view are reported to the tree.
 */
public class Explorer extends PersistenceUI
{
    protected DnDExplorerTree m_dirTree;
    protected JFrame m_frame;

    public Explorer(DirContext dc)
    {
        super();
        // m_con must be set before the install steps, as installComponents reads it.
        m_con = dc;
        init();
        installIcons();
        installComponents();
        installStrings();
        installKeyAccelerators();
    }

    /**
     * m_frame is made by installComponents; this and getKeyEventHandler need it to have run.
     */
    protected Container getContainer()
    {
        return m_frame.getContentPane();
    }

    protected Component getKeyEventHandler()
    {
        return m_frame;
    }

    protected int getTolerenceHeight()
    {
        return 60;
    }

    protected void installComponents()
    {
        super.installComponents();

        // The combo box is told of the directory changes this explorer fires.
        addPropertyChangeListener(m_dirComboBoxModel);

        DefaultDirTreeModel treeModel = new DefaultDirTreeModel(m_con, m_rootName, null);
        m_dirTree = new DnDExplorerTree(treeModel);
        // The model reads a folder's children when the tree reports that the folder is expanded.
        m_dirTree.addTreeExpansionListener(treeModel);
        // The tree too is told of them.
        addPropertyChangeListener(m_dirTree);
        m_dirTree.addTreeSelectionListener(new TreeSelectionListener()
        {
            public void valueChanged(TreeSelectionEvent e)
            {
                // Selections the tree makes itself follow the view and are not sent back.
                TreePath path = e.getNewLeadSelectionPath();
                if (path != null && !m_dirTree.isSelectionPathSet())
                {
                    firePropertyChangeHelper("DIRECTORY CHANGE", null, path.getLastPathComponent());
                    // A path of one node is the root, so up and home are disabled there.
                    boolean root = (path.getPathCount() == 1);
                    m_upButton.setEnabled(!root);
                    m_homeButton.setEnabled(!root);
                }
            }
        });

        // The mode and the pressed view button must agree.
        m_mode = LIST_VIEW;
        m_listViewButton.setSelected(true);
        m_listPanel = _createList();
        // The view opens on the root folder's content.
        m_dirListTableModel.refresh(m_con, 0);
        m_viewPanel = new JPanel(new BorderLayout());
        m_viewPanel.add(BorderLayout.CENTER, m_listPanel);

        JPanel toolBar = new JPanel(new FlowLayout(FlowLayout.LEFT));
        toolBar.add(m_directoryComboBox);
        toolBar.add(m_upButton);
        toolBar.add(m_homeButton);
        toolBar.add(m_newFolderButton);
        toolBar.add(m_listViewButton);
        toolBar.add(m_detailsViewButton);

        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(m_dirTree), m_viewPanel);
        // The tree gets the first 220 pixels of the width.
        split.setDividerLocation(220);

        // The title comes from the UI text bundle of this component's locale.
        m_frame = new JFrame(PersistenceUtilities.getUITextBundle(getLocale()).getString("EXPLORER.TITLE"));
        m_frame.getContentPane().add(toolBar, BorderLayout.NORTH);
        m_frame.getContentPane().add(split, BorderLayout.CENTER);
        m_frame.setSize(800, 550);
    }

    /**
     * Shows or hides the window, not this component.
     */
    public void setVisible(boolean visible)
    {
        m_frame.setVisible(visible);
    }
}
