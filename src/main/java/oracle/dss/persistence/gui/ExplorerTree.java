package oracle.dss.persistence.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.naming.directory.SearchResult;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.bicontext.gui.DirTree;
import oracle.dss.bicontext.gui.DirTreeModel;
import oracle.dss.bicontext.gui.DirTreeNode;

/**
 * The ExplorerTree class provides a visual representation of a DirTree data structure
 * plus showing main folder nodes for users to navigate and with option to 
 * expand the BI Context tree.
 */
public class ExplorerTree extends DirTree implements PropertyChangeListener 
{
	// this field is set to true only before and after make posting the tree selection path changed event
	// so the listening explorer can be notified if what causes the tree selection change is as a result of
	// create/delete/refresh or just simple a tree selection
    protected boolean m_isSelectionPathSet = false;

    /**
     * True only while a rename removes and re-inserts a node, so listeners can use isRename() to
     * tell that move apart from a real delete and insert.
     */
    private boolean m_isRename = false;
    
	/**
	 * Constructs a new <b>ExplorerTree</b> using the specified tree model.
	 * @param treeModel the model for the tree.
	 */
    public ExplorerTree(DirTreeModel treeModel) 
	{
		super (treeModel);

        initialize();

		// set editable for Folder Drag & Drop
		this.setEditable(true);
   

    // if use our own renderer, then we have to use our own editor since by default it use the default tree cell renderer
        this.setCellRenderer(new ExplorerTreeCellRenderer());
        
        // The editor is built from this renderer. The cast holds because ExplorerTreeCellRenderer
        // extends DefaultTreeCellRenderer.
        this.setCellEditor(new DirTreeCellEditor(this,(DefaultTreeCellRenderer)this.getCellRenderer()));
        
    }

    boolean isRename()
    {
        return m_isRename;
    }

	/**
	 * Initializes the tree with styles.
	 */
	protected void initialize()
	{
		this.setRootVisible(true);
		this.setShowsRootHandles(true);

		this.putClientProperty("JTree.lineStyle", "Angled");

		// The property handlers below act only on the last component of the single selection path.
		this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

		// If we pass into and out of the window and someone has
		// dragged an icon across the selection lines it will erase
		// the lines. Since we really don't need the focus surrounding the
		// selection we can just redraw the tree.
		this.addFocusListener
		(
			new FocusListener()
			{
				public void focusGained(FocusEvent event) 
				{
					JTree tree = (JTree)event.getSource();
					tree.validate();
					tree.repaint();
				}
				
				public void focusLost(FocusEvent event) 
				{
					JTree tree = (JTree)event.getSource();
					tree.validate();
					tree.repaint();
				}
			}
		);

	}

    boolean isSelectionPathSet()
	{
        return m_isSelectionPathSet;
	}

	/**
	 * Property change callback for observers of data entity.  The old value will 
	 * be the data entity. The new value will be the selected node with which to 
	 * change the browser view.
	 *
	 * @param event the PropertyChangeEvent event.
	 */    
    public void propertyChange(PropertyChangeEvent event)
    {
		String propertyName = event.getPropertyName();

        // The new value must be a SearchResult. The folder goes under the selected node, or under
        // the root when nothing is selected.
        if ( propertyName.equals("NEW FOLDER") )
        {
			DirTreeNode selectedNode = null;
	        TreePath selectionPath = null;
			selectionPath = this.getSelectionPath();
			if ( selectionPath != null )
			{
				selectedNode = (DirTreeNode)selectionPath.getLastPathComponent();
			}
			else
			{
				selectedNode = (DirTreeNode) getModel().getRoot();
			}

			DirTreeNode newNode = new DefaultDirTreeNode((DirTreeModel)getModel(),selectedNode.getFullPathName(),(SearchResult)event.getNewValue());

			// orderInsert returns the sorted position, and the insert event must report that
			// position.
			int index = ((DefaultDirTreeNode )selectedNode).orderInsert(newNode);

			// Update UI
                        m_isSelectionPathSet = true;
                       ((DirTreeModel)getModel()).fireTreeNodeInserted(selectedNode, index);
                        // The flag is true only while the event fires, so listeners can tell this
                        // change from a user selection.
                        m_isSelectionPathSet = false;
        }
        else if ( propertyName.equals("DELETE"))
        {
			DirTreeNode selectedNode = null;
	        String [] selectedItemNames=null;
	        TreePath selectionPath = null;
			
            selectionPath = this.getSelectionPath();
			if ( selectionPath != null )
			{
				selectedNode = (DirTreeNode)selectionPath.getLastPathComponent();
			}
			else
			{
				selectedNode = (DirTreeNode) getModel().getRoot();

			}
            // The new value must be a String[] of child names. Names with no matching child are
            // skipped.
            selectedItemNames = (String [])event.getNewValue();
			
			for(int i=0;i<selectedItemNames.length;i++)
			{
                // The index is looked up again on each pass because every removal shifts the later
                // children.
                int index = getChildIndex(selectedNode, selectedItemNames[i]);

				if (index > -1)
				{
					((DefaultDirTreeNode )selectedNode).remove(index);
					m_isSelectionPathSet = true;
                    ((DirTreeModel)getModel()).fireTreeNodesRemoved(selectedNode, new int[]{index});
                    m_isSelectionPathSet = false;
			    }
            }
		} // if property change is a delete
        else if ( propertyName.equals("REFRESH") || propertyName.equals("FULLREFRESH"))
        {
            // Reload the selected node (or the root) and restore the selection.
            m_isSelectionPathSet = true;
            // The flag is set before loading so that selection events raised while reloading are
            // marked as caused by the refresh.
            TreePath selectionPath = null;
            DirTreeNode cnode = null;
            selectionPath = getSelectionPath();
            
                    if ( selectionPath != null )
                    {
                       cnode = (DirTreeNode)selectionPath.getLastPathComponent();
                       cnode.load();
                        // This will update all level under this node.
              			((DirTreeModel)getModel()).fireTreeStructureChanged(cnode);
              		}
              		else
                    {
                        DirTreeNode root = (DirTreeNode) getModel().getRoot();
                        root.load();
                        ((DirTreeModel)getModel()).fireTreeStructureChanged(root);
                    }
                    // With no prior selection this passes null, which leaves the tree with no
                    // selection.
                    setSelectionPath(selectionPath);
            m_isSelectionPathSet = false;
            this.scrollPathToVisible(selectionPath);

        } // if property change is refresh 
        
        else if ( propertyName.equals("RENAME FOLDER"))
        {
			DirTreeNode selectedNode = null;
	        TreePath selectionPath = null;
            selectionPath = this.getSelectionPath();
			if ( selectionPath != null )
			{
				selectedNode = (DirTreeNode)selectionPath.getLastPathComponent();
			}
			else
			{
				selectedNode = (DirTreeNode) getModel().getRoot();
			}
			
            // The old value is the previous child name and the new value is the new name.
            DirTreeNode renamedNode = (DirTreeNode)getChild(selectedNode, (String) event.getOldValue());

            if (renamedNode!=null)
            {
                // reset the full path name cache space
                renamedNode.resetContext();
                // set the new name in this NODE
                renamedNode.setName((String) event.getNewValue());
                m_isRename = true;
                // remove it from the tree and insert it again in sorted order.
                int childIndex[] = new int[1];
                // The index must be taken before removeFromParent, because the removed-nodes event
                // needs the node's old position.
                childIndex[0] = selectedNode.getIndex(renamedNode);
                renamedNode.removeFromParent();
                // Update UI
                ((DirTreeModel)getModel()).fireTreeNodesRemoved(selectedNode, childIndex);

				// Re-inserting puts the renamed node in sorted order under its new name.
				childIndex[0] = ((DefaultDirTreeNode )selectedNode).orderInsert(renamedNode);
                ((DirTreeModel)getModel()).fireTreeNodeInserted(selectedNode, childIndex[0]);
				m_isRename = false;
			}
        } // if property change is rename
        else if ( propertyName.equals("DIRECTORY CHANGE"))
        {
            // Looks up the child by name under the selected node, or under the root when nothing
            // is selected. If it is not found, the parent is reloaded once and the lookup retried;
            // if it is still missing, path stays null.
            DirListNode node=null;
            TreePath path = null;
            Object newvalue = event.getNewValue();
            Object pObj = null;
            if (newvalue instanceof DirListNode)
            {
                node = (DirListNode)newvalue;
                TreePath prevPath = getSelectionPath();
                // Expanded first so the parent shows the child about to be selected.
                expandPath(prevPath);
                DirTreeModel model = (DirTreeModel)getModel();
                if (prevPath==null)
                {
                    Object root = model.getRoot();
                    pObj = getChild(root,node.getName());
                    if (pObj != null)
                        path = new TreePath(new Object[]{root,pObj});
                    else
                    {
                        ((DirTreeNode)root).load();
                        pObj = getChild(root,node.getName());
                        if (pObj != null) 
                        path = new TreePath(new Object[]{root,pObj});
                    }
                }
                else
                {
                    Object parent = prevPath.getLastPathComponent();
                    pObj = getChild(parent,node.getName());
                    if (pObj != null)
                        path = prevPath.pathByAddingChild(pObj);
                    else
                    {
                       ((DirTreeNode)parent).load();
                        pObj = getChild(parent,node.getName());
                        if (pObj != null)
                            path = prevPath.pathByAddingChild(pObj);
                     }
                }

                m_isSelectionPathSet = true;
                setSelectionPath(path);
                m_isSelectionPathSet = false;
                this.scrollPathToVisible(path);
            }            
        }
        else if ( propertyName.equals("DIRECTORY COMBO CHANGE"))
        {
            Object newvalue = event.getNewValue();            
            if (newvalue instanceof DirListNode)
            {
                DirListNode lnode = (DirListNode)newvalue;
                TreePath oldpath = this.getSelectionPath();
                int oldpathlen = 0;
                if (oldpath != null)
                    oldpathlen = oldpath.getPathCount();
                // The selection only moves up, by truncating the current path. For example,
                // root/A/B/C (4 elements) with a node of depth 1 gives 2 elements: root/A.
                int newpathlen = lnode.getDepth()+1;
                if ((oldpathlen-newpathlen)>0)
                {
                    Object cpath[] = oldpath.getPath();
                    Object npath[] = new Object[newpathlen];
                    for (int i=0;i<newpathlen;i++)
                    {
                      npath[i]=cpath[i];  
                    }
                    TreePath newpath = new TreePath(npath);
                    m_isSelectionPathSet = true;
                    setSelectionPath(newpath);
                    m_isSelectionPathSet = false;
                    this.scrollPathToVisible(newpath);
                }
            }
        }

    } // propertyChange


	/**
	 * Returns the child node.
	 * @param n parent node which may have the child.
	 * @param name child name.
	 * @return child node.
	 */
    Object getChild(Object n, String name)
    {
        TreeNode parent = (TreeNode)n;
        int count = parent.getChildCount();
        for (int i=0;i<count;i++)
        {
            TreeNode chd = parent.getChildAt(i);
            // Matches on toString() and returns the first child with that name; null when none
            // matches.
            if (name.equals(chd.toString()))
            {
                return chd;
            }
        }
        return null;
    }

	/**
	 * Returns the child node's index.
	 * @param n parent node which may have the child.
	 * @param name child name.
	 * @return child node's index.
	 */
    int getChildIndex(Object n, String name)
    {
        TreeNode parent = (TreeNode)n;
        int count = parent.getChildCount();
        for (int i=0;i<count;i++)
        {
            // Children are read through the tree model, and the index is the model's index; -1
            // when no child matches.
            TreeNode chd = (TreeNode)getModel().getChild(parent,i);
            if (name.equals(chd.toString()))
                return i;
        }
        return -1;
    }

}
