package oracle.dss.bicontext.gui;

import java.io.Serializable;
import java.util.Enumeration;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BISearchControls;
import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.BIUtilities;

/**
 * The DefaultDirTreeNode class defines a tree node for directories.
 *
 */
public class DefaultDirTreeNode extends DefaultMutableTreeNode implements DirTreeNode, Serializable
{

	/**
	 *
	 * Constructs a DefaultDirTreeNode node
	 *
	 * @param model 	  DirTreeModel object that contains this node.		 
	 * @param name        name of the directory
	 * @param iconName    pre-defined icon name
	 **/
	public DefaultDirTreeNode(DirTreeModel model, String name, String iconName)
	{
		// Root-node constructor. It loads its children as soon as it is built, so the model's
		// filters, controls and handler must already be set.
		super(); 
		
		m_model = model;
		setAllowsChildren(true);
		
		setName(name);
		
		// The root path is empty, so top-level children get their bare name as their full path.
		m_fullPathName = DEF_ROOT_NAME;
		
		// The model's initial context must be a BIContext, or a ClassCastException is thrown.
		m_context = (BIContext) m_model.getInitialContext();
	
		setIcon( IconManager.getIcon(iconName));
		
		// m_isRoot is set before load(), so the root is never a leaf, even though it has no entry.
		m_isRoot = true;
		
		load();
	}	

	/**
	 *
	 * Constructs a DefaultDirTreeNode node
	 *
	 * @param model 	  DirTreeModel object that contains this node.		 
	 * @param path 	  	  full path of this node
	 * @param entry		  SearchResult
	 **/
	public DefaultDirTreeNode(DirTreeModel model, String path, SearchResult entry)
	{
		// Child-node constructor. path is the parent's full path and is extended by the entry
		// name. The context is taken lazily from the entry.
		super();
		
		m_model = model;
		m_fullPathName = path;
		m_entry = entry;
		
		setAllowsChildren(true);
		
		setUserObject(entry);
		initializeFromEntry(entry);
	}
	

	private void initializeFromEntry(SearchResult sr)
	{		
		if (m_fullPathName.equals("")) 
		{ 
			m_fullPathName = sr.getName(); 
		}
		else 
		{
			// For example, parent "" and name "Sales" give "Sales", and parent "Sales" with "Q1"
			// gives "Sales/Q1".
			m_fullPathName = m_fullPathName + '/' + sr.getName();
		}/*end if*/		
       
		m_className = sr.getClassName();
		
		// A new node has no children yet, so this is 0.
		m_children = getChildCount();		
		
		if (sr instanceof BISearchResult) 
		{
			// BI results display their label and supply a type. Any other result keeps its raw
			// name and has no type, so it gets the "root" icon.
			setName(((BISearchResult) sr).getLabel());
			
			m_type = ((BISearchResult) sr).getObjectType();
		}	
		else 
		{
			setName(sr.getName());
		}	
	}
	
	/**
	 * Returns an integer array that contains integer representation for all
	 * the children indexes.
	 *
	 * @return Integer array that contains integer representation for all the children
	 * indexes.
	 */
	public int[] getIndexes()
	{
		int n = getChildCount();
		
		
		// The cached array is reused while the child count is unchanged. Any other count rebuilds
		// it as the identity order, for example 3 gives {0,1,2}, and that drops any reordering.
		// The array itself is returned, so a sorter can reorder it in place.
		if (m_indexes != null && m_indexes.length == n)
		{
			return m_indexes;
		}	
		
		m_indexes = new int[n];
		
		for (int index = 0; index < n; index++)
		{
			m_indexes[index] = index;
		}	
		
		return m_indexes;
	}
	
	/**
	 * Returns the DirContext set for this dir tree node.
	 *
	 * @return DirContext
	 */
	public DirContext getDirContext()
	{
		if (m_context == null) 
		{
			// A non-root node's context is the object of its search result, which must be a
			// BIContext.
			m_context = (BIContext) m_entry.getObject(); 
		}
		
		return m_context;
	}

	/**
	 * Returns SearchResult attachesd to the dir tree node.
	 *
	 * @return SearchResult
	 */
	public SearchResult getSearchResult()
	{
		return (SearchResult) getUserObject();
	}
	
	/**
	 * Returns DirTreeModel object that contains this directory.
	 *
	 * @return DirTreeModel
	 */
	public DirTreeModel getModel()
	{
		return m_model;
	}
	
	/**
	 * Sets DirTreeModel for this directory.
	 *
	 *
	 * @param model DirTreeModel
	 */
	public void setModel(DirTreeModel model)
	{
		m_model = model;
	}
	
	/**
	 * Returns name of the directory.
	 *
	 * @return String name of the directory
	 */
    public String getName() 
    {
    	return m_name;
    }
    
	/**
	 * Sets name of the directory.
	 *
	 * @param name
	 */    
    public void setName(String name) 
    {
	 	m_name = name;
    }
    
    /**
     * Returns full path of the dir tree node.
     *
     * @return String full path of the dir tree node
     */
    public String getFullPathName() 
    {
    	return m_fullPathName;
    }
	
	/**
	 * Sets full path.
	 *
	 * @param path full path
	 */
	public void setFullPathName(String path)
	{
	 	m_fullPathName = path;
	}
	
	/**
	 * Returns Icon for this dir tree node.
	 *
	 * @return Icon
	 */
    public Icon getIcon() 
    {
    	if (m_icon == null) 
    	{loadIcon();}
    	
		return m_icon;
    }
		
	/**
	 * Sets Icon.
	 *
	 * @param icon
	 */
    public void setIcon(Icon icon) 
    {
		 m_icon = icon;
    }
	
    /**
     * Loads the icon for this node.
     */
	private void loadIcon() 
	{
	 	if (m_className != null && m_type != null) 
	 	{
			setIcon(IconManager.getIcon(m_type));
		} 	
		else 
		{
			setIcon(IconManager.getIcon("root"));
		} 	
	}
	
	/**
	 * Returns true if the model allows leaf nodes.
	 *
	 * @return boolean
	 */
	protected boolean getAllowLeafNodes()
	{
		return getModel().getAllowsLeafNodes();
	} 
	
	/**
	 * Loads the directory path.
	 */
	public void load()
	{
		getChildList();
		// The node is marked loaded even if the search failed, so treeExpanded will not retry.
		m_loaded = true;
	}

	/**
	 * Retrieves the child list for this node or all dir trees using the
	 * DirContext.
	 */
	protected void getChildList()
	{
		// Existing children are cleared first, so a reload replaces them rather than adding
		// duplicates.
		removeAllChildren();
				
		try 
		{ 
			getDirContext(); 
			
			if (m_context == null) 
			{
				return ;
			}				
			
			DefaultDirTreeNode childUserObject = null;
			Attributes atts = m_model.getSearchFilters();
			
			// The model's controls must be BISearchControls. Setting sorting on changes that
			// shared object for every later search.
			BISearchControls bc = (BISearchControls) m_model.getSearchControls();
			
			if (bc == null)
			{
				bc = new BISearchControls();
			}	
			
			bc.setSortingOn(true);
			 
              	
         	NamingEnumeration ne = null;
         	
         	if (bc != null)
         	{
         		// The empty name searches this node's own context.
         		ne = m_context.search("", atts, bc);
         	}
         	else
         	{         	 
         		ne = m_context.search("", atts);
         	}			
         				
            while (ne.hasMoreElements()) 
            {
            	SearchResult sr = (SearchResult) ne.next();
			    // Each result must be a BISearchResult, or a ClassCastException is thrown.
			    childUserObject = new DefaultDirTreeNode(getModel(), m_fullPathName, (BISearchResult) sr);
			    
			    if (m_model.orderInsert())
			    {
					orderInsert(childUserObject);
				}
				else 
				{
					insert(childUserObject, super.getChildCount());
				}	
            }
			
			m_children = super.getChildCount();
		} 
		catch (NamingException ex) 
		{ 		 	
		 	// Children added before the failure are kept, and the structure change below is still
		 	// fired.
		 	m_model.getErrorHandler().error(ex, this.getClass().getName(), "getChildList");	
		} 
		
		m_model.fireTreeStructureChanged(this);
		
		// Sorting happens after the first event, and a sorter fires a second structure change.
		if (m_model instanceof SortableModel)
		{
			((SortableModel) m_model).sort(this, true);
		}	
	}
	
	/**
	 * Returns true if table tree is loaded, else false.
	 *
	 * @return boolean
	 */
	public boolean isLoaded()
	{
		return m_loaded;
	} 
	
	
	/**
	 * Returns true if the entry is a container.
	 */
    public boolean isFolder(SearchResult entry) 
    {    	
    	if (entry instanceof BISearchResult) 
        {
         	BISearchResult bsr = (BISearchResult) entry;
         	return BIUtilities.isContainer(bsr);
        }	
        else 
        {
         	return false;
        }	
	}

	/**
	 * Returns child's node at requested position.
	 *
	 * @param index of the child.
	 * @return Node requested node.
	 *
	 */
	public TreeNode getChildAt(int index)
    {
    	DirTreeNode dd = null;
    	
    	Object o = super.getChildAt(index);

	 	dd = (DirTreeNode)o;

    	return dd;
    }
    
   	/**
	 * Removes all children of this node.
	 */
	public void removeAllChildren()
	{
		m_children = 0;
	 	super.removeAllChildren();
    }
	
	 /**
     * Returns true if the receiver is a leaf.
     *
     * @return boolean true if the receiver is a leaf
     */
    public boolean isLeaf()
    {
    	// A non-root node is a leaf unless its entry is a BI container. Results that are not BI
    	// results are always leaves.
    	if (!isFolder(m_entry) && !m_isRoot) 
    	{
    		return true;
    	}	
    	else 
    	{
    		return false;
    	}	
    }
            
   	/**
	 * Returns true if this node is a root.
	 *
	 * @return boolean if this node is a root
	 */
	public boolean isRoot()
	{
	 	return m_isRoot;
	}  	
	
   	/**
   	 * Sets disable value for this node.
   	 *
   	 * @param disable true if disabled
   	 */
   	public void setDisable(boolean disable)
   	{
	  	m_disable = disable;
   	}	
   	
   	/**
   	 * Returns true if disabled.
   	 *
   	 * @return true if disabled
   	 */
  	public boolean isDisable()
  	{
  		return m_disable;
    }
    
   	/**
	 * Inserts child to be order incremently based upon its type and name
	 *
	 * @param newObject the node to be added 
	 *
	 */
	public int orderInsert(DirTreeNode newObject) 
    {
    	int n = 0;
    	
    	String thatName = newObject.getName();
    	int count = getChildCount();
    	
    	boolean b = true;
    	
    	for ( n = 0; n < count; n++) 
    	{
	 		DirTreeNode that = (DirTreeNode) getChildAt(n);
	 	
   	 		// The new node goes before the first child that has a different type or whose name
   	 		// comes after it, ignoring case. For example, "Banana" among "apple" and "cherry" of
   	 		// the same type goes in at index 1. If no child matches, it is appended.
   	 		if ( (!(that.getObjectType().equals(newObject.getObjectType()))) || 
   	 			 (thatName.compareToIgnoreCase(that.getName()) < 0)         ) 
   	 		{
	 					b = false;
	 					break;
	 		}/*end if*/
	    }/*end for*/
		
		if (b) 
		{ n = count; }/*end if*/
    	
    	insert(newObject, n);
    	
    	return n;
    }

	/**
	 * Returns the type of the child.
	 *
	 * @return String child.
	 */
    public String getObjectType() 
    {
    	return m_type;
    }
    
    /**
     * Returns name of the dir tree node.
     *
     * @return String name of the model.
     */
    public String toString() 
    {
    	return m_name;
    }
    
    /**
     * Returns true if this node is selected, else returns false.
     *
     * @return boolean
     */
    public boolean isSelected() 
    {
    	return m_selected;
    }

    /**
     * Sets this node and all its children as selected.
     *
     * @param selection true if node is to be selected
     */
    public void setSelected(boolean selection) 
    {
    	m_selected = selection;
    	
    	if (children != null) 
    	{
	    	Enumeration enumeration = children.elements();
    		while (enumeration.hasMoreElements()) 
    		{
    			// Every child must be a DefaultDirTreeNode. Selection is passed down recursively.
    			DefaultDirTreeNode child = (DefaultDirTreeNode)enumeration.nextElement();
	    		child.setSelected(selection);
    		}
    	}
    }
    
    
    /**
     * Destroys this node for the garbage collection.
     */
    public void cleanup() 
    {
      	// Once cleared, the node has no model, name or context and must not be used again.
      	m_entry = null;
     	m_className = null;
     	m_name = null;
     	m_fullPathName = null;
     	m_type = null;
     	m_context = null;
     	m_indexes = null;
     	m_model = null;
     	m_icon = null;
    }
  	
   	/**
   	 * Refreshes the context of a folder node from its search result.
   	 */
   	public void resetContext()
  	{
  		// Only "Folder" nodes get their context refreshed, and the entry must be a BISearchResult.
  		if ("Folder".equals(((BISearchResult) m_entry).getObjectType()))
		{
			m_context = (BIContext) m_entry.getObject();
		}
	}
		
	/**
	 * SearchResult.
	 */
	private SearchResult m_entry;
	
	/**
	 * Value of the class name of the tree node.
	 * @serial
	 */
	private String m_className;
	
	/**
	 * Name of the directory.
	 * @serial
	 */
    private String m_name;
	
	/**
	 * Full path.
	 * @serial
	 */
    protected String m_fullPathName;
  	
  	/**
  	 * Type of the directory.
  	 * @serial
  	 */
  	private String m_type;
  	
  	/**
  	 * Flag to indicate that the content of the object under this node has been cached.
  	 * @serial
  	 */
  	private boolean m_loaded = false;
	
	/**
	 * Count of number of children.
	 * @serial
	 */
	protected int m_children = -1;
	
  	/**
  	 * BIContext set for this node.
  	 * @serial
  	 */
  	protected BIContext m_context;		
  	
  	/**
  	 * Flag to indicate that this node is a root node.
  	 * @serial
  	 */
  	private boolean m_isRoot = false;
  	
  	/**
  	 * Flag that indicates if this node is disabled.
  	 * @serial
  	 */
  	private boolean m_disable = false;
  	
  	/**
  	 * array of the index value for the child nodes.
  	 * @serial
  	 */
  	private int[] m_indexes;
  	
  	/**
  	 * DirTreeModel set for this node.
  	 * @serial
  	 */
  	protected DirTreeModel m_model = null;

  	/**
  	 * Icon for this node.
  	 * @serial
  	 */
  	private Icon m_icon = null;

	/**
	 * Flag to indicate that this node is selected.
	 * @serial
	 */
	private boolean m_selected = false;

	
	
	/**
	 * Default root name for the root node.
	 */
	private static final String DEF_ROOT_NAME = "";

	/**
	 * Default icon name value for the root node.
	 */
	private static final String DEF_ROOT_ICON_NAME = "root";
	
}
