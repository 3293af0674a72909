package oracle.dss.bicontext.gui;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.dss.util.DefaultErrorHandler;
import oracle.dss.util.ErrorHandler;

/**
 * The DefaultDirTreeModel class defines a model of tree objects for directories.
 *
 * @see DefaultDirTreeNode
 */

public class DefaultDirTreeModel implements DirTreeModel, SortableModel, TreeExpansionListener
{

	/**
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param context 	  DirContext
	 * @param root		  root node for this model
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeModel(Object root, DirContext context, String name, String iconName)
	{
		// The context has to be set before initialize(). The root node constructor reads it from
		// this model and loads its children straight away.
		setInitialContext(context);
		initialize(root, name, iconName);
	}	
	
	/**
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param context 	  DirContext
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeModel(DirContext context, String name, String iconName)
	{
		setInitialContext(context);
		initialize(null, name, iconName);
	}
	
	/**
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param root		  root node for this model
	 * @param context 	  DirContext
	 * @param attrs		  Attributes
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeModel(Object root, DirContext context, Attributes attrs, String name, String iconName)
	{
		setInitialContext(context);
		// Filters are set before initialize() so the root's first search already uses them. The
		// same order applies to the controls and sorter in the other constructors.
		setSearchFilters(attrs);
		initialize(root, name, iconName);
	}
	
	/**
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param context 	  DirContext
	 * @param attrs		  Attributes
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeModel(DirContext context, Attributes attrs, String name, String iconName)
	{
		setInitialContext(context);
		setSearchFilters(attrs);
		initialize(null, name, iconName);
	}
		
	/**
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param root		  root node for this model
	 * @param context 	  DirContext
	 * @param attrs		  Attributes
	 * @param controls    SearchControls
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeModel(Object root, DirContext context, Attributes attrs, SearchControls controls, String name, String iconName)
	{
		setInitialContext(context);
		setSearchFilters(attrs);
		setSearchControls(controls);
		initialize(root, name, iconName);
	}
	

	/**
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param context 	  DirContext
	 * @param attrs		  Attributes
	 * @param controls    SearchControls
	 * @param sorter      TreeSorter
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeModel(DirContext context, Attributes attrs, SearchControls controls, TreeSorter sorter, String name, String iconName)
	{
		setInitialContext(context);
		setSearchFilters(attrs);
		setSearchControls(controls);
		setSorter(sorter);
		initialize(null, name, iconName);
	}
	
	/**
	 *
     * <p>
	 *
	 * Constructs a DefaultDirTreeModel node
	 *
	 * @param context 	  DirContext
	 * @param attrs		  Attributes
	 * @param controls    SearchControls
	 * @param sorter      TreeSorter
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 * @param handler     error handler
	 **/
	public DefaultDirTreeModel(DirContext context, Attributes attrs, SearchControls controls, TreeSorter sorter, String name, String iconName, ErrorHandler handler)
	{
		setInitialContext(context);
		setSearchFilters(attrs);
		setSearchControls(controls);
		setSorter(sorter);		
		
		// The handler is assigned before initialize() so that errors from the root's first load go
		// to this handler and not to a default one.
		m_handler = handler;
		
		initialize(null, name, iconName);
	}
	
	/**
	 * Returns true if children are to be inserted in order.
	 *
	 * @return false
	 */	
	public boolean orderInsert() 
	{ 
		// With false, children are appended in the order the search returns them, and
		// DefaultDirTreeNode.orderInsert is not used.
		return false; 
	}
		
	/**
	 * Returns InitialContext for the tree node.
	 *
	 * @see DirTreeModel#setInitialContext
	 *
	 * @return DirContext
	 *
	 */	
	public DirContext getInitialContext()
	{
		return m_context;
	}
	
	/**
	 * Sets the InitialContext for the tree node.
	 *
	 * @see DirTreeModel#setInitialContext
	 *
	 * @param context DirContext
	 *
	 */	
	public void setInitialContext(DirContext context)
	{
		m_context = context;
	}
	
	/**
	 * Adds an ErrorHandler. 
     * 
	 * @param handler ErrorHandler.
	 */
	public void addErrorHandler(ErrorHandler handler) 
	{
		// A null handler is ignored and the current handler is kept.
		if (handler != null) m_handler = handler;
	}
	
	/**
	 * Removes ErrorHandler
	 */
	public void removeErrorHandler() 
	{
		m_handler = new DefaultErrorHandler();
	}
	
	/**
	 * Returns ErrorHandler
	 *
	 * @return ErrorHandler
	 */
	public ErrorHandler getErrorHandler() 
	{  
		// If no handler was given, a default one is created on first use, so this method never
		// returns null.
		if (m_handler == null) m_handler = new DefaultErrorHandler();
		return m_handler; 
	}
	
	/**
	 * Returns true if leaf nodes allowed.
	 *
	 * @return boolean
	 */
	public boolean getAllowsLeafNodes()
	{
		return m_allowLeafNodes;
	}

	/**
	 * Sets the value to true if leaf nodes are allowed. 
	 * 
	 * @param allows boolean that is true if leaf nodes are allowed.
	 */
	public void setAllowsLeafNodes(boolean allows)
	{
		m_allowLeafNodes = allows;
		// The tree is rebuilt from a fresh root, so every loaded child is discarded and fetched
		// again.
		contentChanged();
	}
	
	/**
	 * Sets sorter for this model. 
	 *
	 * @param sorter
	 */	
	public void setSorter(TreeSorter sorter)
	{
		m_sorter = sorter;
		
		if (m_sorter != null)
		{
			// The sorter gets a back-reference to this model. A null sorter turns off both sorting
			// and the index mapping in getChild.
			m_sorter.setModel(this);
		}	
	}
	
	/**
	 * Returns Attributes filters for the tree node.
	 *
	 * @return Attributes
	 */	
	public Attributes getSearchFilters()
	{
		return m_filters;
	}
	
	/**
	 * Sets Attributes filtes for the tree node.
	 *
	 * @param filters Attributes
	 */	
	public void setSearchFilters(Attributes filters)
	{
		m_filters = filters;
	}
	
	/**
	 * Returns SearchControls filtes for the tree node.
	 *
	 * @return SearchControls
	 */	
    public SearchControls getSearchControls()
    {
    	return m_controls;
    } 
     
	/**
	 * Sets SearchControls filtes for the tree node.
	 *
	 * @param controls SearchControls
	 */	
    public void setSearchControls(SearchControls controls)
    {
    	m_controls = controls;
    }  


	/**
	 * Sets root for the model. 
	 *
	 * @param node object that contains data about root node for the model
	 * @param name name of the root
	 * @param iconName name value of the icon for the root node
	 */
	protected void initialize(Object node, String name, String iconName)
	{
		// A root that is passed in must be a DefaultDirTreeNode, or a ClassCastException is
		// thrown. It is re-pointed at this model. A null root causes a new root to be built, which
		// loads at once.
		if (node == null)
		{
			node = new DefaultDirTreeNode(this, name, iconName);	
		}	
		else
		{
			((DefaultDirTreeNode) node).setModel(this);
		}	
		
		setRoot((TreeNode) node);
	}	

	/**
	 * Sorts the children of the node with the sorter, if one is set,
	 * and reports the structure change.
	 *
	 */
	public void sort(Object node, boolean up)
	{
		// Without a sorter this does nothing and fires no event.
		if (m_sorter != null)
		{
			m_sorter.sort(node, up);
			
			fireTreeStructureChanged((DirTreeNode) node);
		}	
	}	

	/**
	 * Returns an integer array that contains integer representation for all
	 * the children indexes.
	 * <p>
	 *
	 * @param node node for which the child indexes array is being returned.
	 * @return Integer array that contains integer representation for all the children
	 * indexes.
	 */
	public int[] getIndexes(Object node)
	{
		DefaultDirTreeNode dirNode = (DefaultDirTreeNode) node;
		
		return dirNode.getIndexes();
	}

	/**
	 *	Returns the child at index for the particular parent.
	 * <p>
	 *
	 * @param parent node for which the child at index needs to be returned
	 * @param index of the child
	 * @return the child node
	 */
	public Object getChild(Object parent, int index)
	{
		// With a sorter, the view position is mapped through the parent's index array. For
		// example, with indexes {2,0,1}, index 0 returns stored child 2. Without a sorter, the
		// index is the stored position.
		int i = index;
		
		if (m_sorter != null)
		{
			DefaultDirTreeNode dirParent = (DefaultDirTreeNode) parent;
			
			int n = i;
			
			int[] indexes = dirParent.getIndexes();
			
			if (indexes != null && n < indexes.length)
			{
				i = indexes[n];
			}	
		
			return dirParent.getChildAt(i);
		}
					
		return ((DirTreeNode) parent).getChildAt(index);
	}

	/**
	 *	Returns the count of children for a particular parent
	 * <p>
	 *
	 * @param Node parent
	 * @return the count of children
	 */
	public int getChildCount(Object parent)
	{
		// The count comes from the node itself, so it matches the loaded children.
		return ((DirTreeNode) parent).getChildCount();
	}

	/**
	 *	Returns childs's position inside the parent's node array.
	 * <p>
	 *
	 * @param parent Node
	 * @param child Node
	 * @return child's position inside the parent's node array
	 */
	public int getIndexOfChild(Object parent, Object child)
	{
		return ((DirTreeNode) parent).getIndex((DirTreeNode) child);
	}

	/**
	 * Adds the specified TreeModelListener object to the receiver,
	 * so that it will begin to receive TreeModelEvents whenever
	 * any changes occur to the object.
	 * <p>
	 * @param listener the TreeModelListener to add.
	 *
	 */	
	public void addTreeModelListener(TreeModelListener listener)
	{
		 m_listenerList.add(TreeModelListener.class, listener);
	}
	
	/**
	 * Removes the specified TreeModelListener object to the receiver.
	 * <p>
	 * @param listener the TreeModelListener to remove.
	 *
	 */	
	public void removeTreeModelListener(TreeModelListener listener)
	{
	 	 m_listenerList.remove(TreeModelListener.class, listener);
	}
	
	 
    /**
     * Adds the specified property change listener.
     *
     * @param l the property change listener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener l) 
    {
        m_listenerList.add(PropertyChangeListener.class, l);
    }

    /**
     * Removes the specified property change listener.
     *
     * @param l the property change listener to be removed
     */
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        m_listenerList.remove(PropertyChangeListener.class, l);
    }
    
	 
	/**
	 * Reports a node to have changed.
	 *
	 * @param node DirTreeNode
	 *
	 */
	public void fireTreeNodeChanged(DirTreeNode node)
	{
	 	// Both listener kinds share one EventListenerList, stored as (class, listener) pairs. The
	 	// loop steps back by 2, so the most recently added listener is notified first. The event
	 	// is built only once a matching listener exists and is then shared by all of them.
	 	Object[] listeners = m_listenerList.getListenerList();
	 	
	 	TreeModelEvent e = null;
    	
    	for (int i = listeners.length - 2; i >= 0; i -= 2)
    	{
    		if (listeners[i] == TreeModelListener.class)
    		{
    			if (e == null)
	            {
	             	// getPath() is only on DefaultMutableTreeNode, so a DirTreeNode of any other
	             	// type throws a ClassCastException here.
	             	e = new TreeModelEvent(this, ((DefaultMutableTreeNode)node).getPath());
	            }/*end if*/
	            
	            ((TreeModelListener)listeners[i + 1]).treeNodesChanged(e);
    		}    		
    	}
    }
    
	/**
	 * Notifies property listeners that a directory changed. The property name is "DIRECTORY
	 * CHANGE", the old value is null and the new value is the node.
	 */
	public void firePropertyChanged(DirTreeNode node)
	{
	 	Object[] listeners = m_listenerList.getListenerList();
	 	
	 	PropertyChangeEvent pe = null;
    	
    	for (int i = listeners.length - 2; i >= 0; i -= 2)
    	{
    		if (listeners[i] == PropertyChangeListener.class)
    		{
    			if (pe == null)
	            {
	              	pe = new PropertyChangeEvent(this, "DIRECTORY CHANGE", null, node);
	            }/*end if*/
	            
	            ((PropertyChangeListener) listeners[i + 1]).propertyChange(pe);
    		}    		
    	}
    }
    
    /**
	 * Reports a node has been inserted.
	 *
	 * @param node DirTreeNode
	 * @param index of the node inserted
	 *
	 */
	public void fireTreeNodeInserted(DirTreeNode node, int index)
	{
		Object[] listeners = m_listenerList.getListenerList();
	 	
		TreeModelEvent e = null;
    	
    	for (int i = listeners.length - 2; i >= 0; i -= 2)
    	{
    		if (listeners[i] == TreeModelListener.class)
    		{
    			if (e == null)
	             	e = new TreeModelEvent(this, ((DefaultMutableTreeNode)node).getPath(), 
	             							new int[]{index}, null);
	                
	            ((TreeModelListener) listeners[i + 1]).treeNodesInserted(e);
    		}    		
    	}
     }
	
	/**
	 * Reports removal of nodes.
	 *
	 * @param node DirTreeNode
	 * @param indexes of the nodes that has been removed
	 *
	 */
	public void fireTreeNodesRemoved(DirTreeNode node, int[] indexes)
	{
		Object[] listeners = m_listenerList.getListenerList();
	 	
		TreeModelEvent e = null;
    	
    	for (int i = listeners.length - 2; i >= 0; i -= 2)
    	{
    		if (listeners[i] == TreeModelListener.class)
    		{
    			if (e == null)
	             	e = new TreeModelEvent(this, ((DefaultMutableTreeNode)node).getPath(), indexes, null);
	                
	            ((TreeModelListener)listeners[i + 1]).treeNodesRemoved(e);
    		}    		
    	}
	}
	
     /**
	 * Reports structure changed for a node.
	 *
	 * @param node DirTreeNode
	 *
	 */
	public void fireTreeStructureChanged(DirTreeNode node)
	{
		Object[] listeners = m_listenerList.getListenerList();
	 	
		TreeModelEvent e = null;
    	
    	for (int i = listeners.length - 2; i >= 0; i -= 2)
    	{
    		if (listeners[i] == TreeModelListener.class)
    		{
    			if (e == null)
	             	e = new TreeModelEvent(this, ((DefaultMutableTreeNode)node).getPath());
	                
	            ((TreeModelListener)listeners[i + 1]).treeStructureChanged(e);
    		}    		
    	}
	}
	
     /**
     * Messaged when the user has altered the value for the item identified
     * by path to newValue.  
      *
      *@param path
      *@param newValue
      */
    public void valueForPathChanged(TreePath path, Object newValue)
    {    	
    	// Renames the entry in the directory first and updates the node only if that succeeds. The
    	// root cannot be renamed.
    	DefaultDirTreeNode aNode = (DefaultDirTreeNode) path.getLastPathComponent();
 
 
	if(!aNode.isRoot())
	{
    		TreeNode parent = aNode.getParent();
        	// The rename goes through the parent's context, using the node's current name as the
        	// relative name.
        	DirContext dirContext = ((DirTreeNode) parent).getDirContext(); 	

		String node = aNode.getName();
	
		// Renaming to the same text does nothing and fires no events.
		if (node.equals(newValue.toString()))
		{
			return;
		}
         
		try
		{
	   		dirContext.rename(node, newValue.toString());               
		}
		catch (Exception ex)
		{
			// On failure the error is reported and the node keeps its old name and path.
			getErrorHandler().error(ex, this.getClass().getName(), "valueForPathChanged");
			return;
		}
		
		aNode.resetContext();
        
        	aNode.setName(newValue.toString());
	
		//fix the actual name given
		String aName = aNode.getFullPathName();
		// Only the last path segment is replaced. For example, "a/b/old" renamed to "new" becomes
		// "a/b/new", and "old" with no slash becomes "new".
		int    index = aName.lastIndexOf('/');
	
		if ( index == -1)
			aNode.setFullPathName(newValue.toString());
		else
			aNode.setFullPathName((aName.substring(0,index)) +'/'+ newValue.toString());
	
		// Listeners are told of the node change, then the structure change, then the property
		// change.
		fireTreeNodeChanged(aNode);
		fireTreeStructureChanged(aNode);
		firePropertyChanged(aNode);
	}    	
    }

	/**
	 * Returns true if the node is a leaf.
	 *
	 * @param node the node to check
	 */
	public boolean isLeaf(Object node)
	{	
		return ((DirTreeNode) node).isLeaf();
	}
  	
	public void contentChanged()
    {    	
    	// The new root has an empty name and the "root" icon. Its constructor loads the children
    	// before listeners are notified.
    	DirTreeNode newRoot = new DefaultDirTreeNode(this, "", "root");
	
		setRoot(newRoot);
		
		repaintObject(newRoot);	    
    }
    
    private void repaintObject(DirTreeNode node)
    {
    	fireTreeStructureChanged(node);
    }
    
    
    /**
     * Returns the root of the tree.  Returns null
     * only if the tree has no nodes.
     * @return the root of the tree
     */
    public Object getRoot()
    {
	return m_root;
    }

    /**
    * Sets the root of the tree.
    * @param root
    */    
  
    public void setRoot(TreeNode root)
    {
    	// Any root that is not a DirTreeNode throws a ClassCastException. No event is fired here;
    	// contentChanged fires it.
    	m_root = (DirTreeNode) root;
   }

	/**
    * Event that is called when tree is collapsed.
    * @param event TreeExpansionEvent
    */ 
	public void treeCollapsed(TreeExpansionEvent event) 
	{
	}        
	    
     /**
     * Event that is called when tree is expanded.
     *
     * @param event TreeExpansionEvent
     */  
    public void treeExpanded(TreeExpansionEvent event) 
    {
     	// Children are fetched only when a tree reports an expansion to this model. Later
     	// expansions reuse what was loaded.
     	DirTreeNode node = (DirTreeNode) event.getPath().getLastPathComponent();
     
   
		// load the children on first expansion
     	if (!node.isLoaded()){ 
  			node.load();
     	} 				    
    }	    
    
	
	private DirTreeNode  m_root = null;
	
	private DirContext m_context;
	
	/**
	 *	error handler
	 */
	private ErrorHandler m_handler;
	
	/**
	 *	True if leaf nodes can be added to the tree
	 */
	private boolean m_allowLeafNodes = false;	
	
	/**
	 *	Attributes which filter the output
	 */
	private Attributes m_filters = null;
	
	/**
	 *	SearchControls over the tree
	 */
	private SearchControls m_controls;
	
	private TreeSorter m_sorter = null;
	
    /**
     * Listener list of the model.
     */ 
    private EventListenerList m_listenerList = new EventListenerList();
}
