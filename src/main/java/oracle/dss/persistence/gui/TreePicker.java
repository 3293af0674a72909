package oracle.dss.persistence.gui;

import java.awt.AWTEventMulticaster;
import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.border.BevelBorder;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.bali.ewt.shuttle.ItemPicker;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclEntryImpl;

/**
 * Implement an ItemPicker that includes a JTree panel of
 * user and group ACL entries.
 * 
 */
public class TreePicker extends JScrollPane
    implements ItemPicker
{

    /*------------------------------------------------------------------------
     * F I E L D S
     *------------------------------------------------------------------------*/

	/**
	 * Property change support.
	 */
    private PropertyChangeSupport m_changeSupport;

	/**
	 * Action listeners.
	 */
    private ActionListener m_actionListener;

	/**
	 * The tree.
	 */
    private JTree m_tree;

	/**
	 * Hash table for tracking additions.
	 */
    private Hashtable m_usersAdded;

	/**
	 * Hash table for tracking removals.
	 */
    private Hashtable m_usersRemoved;

	/**
	 * Set of existing users.
	 */
    private Hashtable m_existingUsers;

	/**
	 * Indicates whether the items can be removed.
	 */
    private boolean m_isReadOnly = false;

    /*------------------------------------------------------------------------
     * C O N S T R U C T O R
     *------------------------------------------------------------------------*/

	/**
	 * Construct a tree picker instance.
	 * 
	 * @param tree the tree to contain
	 * @param readOnly indicates whether the items can be removed.
	 */
    public TreePicker ( JTree tree, boolean readOnly )
    {
	// The tree model must have a root whose child 0 is the users folder and child 1 is the groups
	// folder. Every method below depends on that layout.
	super( tree );

	m_isReadOnly = readOnly;

	m_tree = tree;
	// Row 1 is expanded while row numbers still match the initial display. Expanding row 0 first
	// could insert rows below it and shift row 1.
	m_tree.expandRow( 1 );
	m_tree.expandRow( 0 );

	// A load factor of 5.0 with capacity 10 lets each table hold about 50 entries before its first
	// rehash.
	m_usersAdded   = new Hashtable( 10, 5.0f );
	m_usersRemoved = new Hashtable( 10, 5.0f );

	// Snapshots the entries present now. This decides later whether an add or a removal counts as
	// a change to an original user or to one added this session.
	populateExistingUsers();

	this.setBorder( new BevelBorder(
	    BevelBorder.LOWERED ) );
    }

	/**
	 * Capture users for bookkeeping.
	 */
    private void populateExistingUsers ()
    {
	TreeModel model =
	    m_tree.getModel();
	    
	TreeNode root =
	    (TreeNode)model.getRoot();

	TreeNode userNode = 
	    (TreeNode)model.getChild(
		root, 0 );

	TreeNode groupNode = 
	    (TreeNode)model.getChild(
		root, 1 );

	int totalCount = 
	    userNode.getChildCount() +
	    groupNode.getChildCount();

	// Leaves m_existingUsers null when both folders are empty. isOriginalUser treats null as "no
	// originals".
	if ( totalCount == 0 )
	    return;

	m_existingUsers = 
	    new Hashtable( totalCount );

	//
	// Fill the Hashtable with user names.
	//
	for ( int i = 0; i < userNode.getChildCount(); i++ )
	{
	    DefaultMutableTreeNode childNode =
		(DefaultMutableTreeNode)
		    userNode.getChildAt( i );

	    Object obj = childNode.getUserObject();
	    if ( obj instanceof AclEntry )
	    {
		AclEntry entry =
		    (AclEntry)obj;

		// Keyed by User, so lookups rely on User's equals and hashCode. A second entry for the
		// same user replaces the first.
		m_existingUsers.put(
		    entry.getUser(), obj );
	    }
	}

	for ( int i = 0; i < groupNode.getChildCount(); i++ )
	{
	    DefaultMutableTreeNode childNode =
		(DefaultMutableTreeNode)
		    groupNode.getChildAt( i );

	    Object obj = childNode.getUserObject();
	    if ( obj instanceof AclEntry )
	    {
		AclEntry entry =
		    (AclEntry)obj;

		m_existingUsers.put(
		    entry.getUser(), obj );
	    }
	}
    }

    public void addPropertyChangeListener ( PropertyChangeListener listener )
    {
	// Created on first add. removePropertyChangeListener tolerates the null state before that.
	if ( null == m_changeSupport )
	{
	    m_changeSupport = new PropertyChangeSupport( this );
	}

	m_changeSupport.addPropertyChangeListener ( listener );
    }

    public void removePropertyChangeListener ( PropertyChangeListener listener )
    {
	if ( m_changeSupport != null )
	{
	    m_changeSupport.removePropertyChangeListener( listener );
	}
    }

	/**
	 * Add an ActionListener to the list of registered action listeners.
	 */
    public void addActionListener ( ActionListener actionListener )
    {
	// AWTEventMulticaster chains listeners. Adding or removing null leaves the chain unchanged.
	m_actionListener =
	    AWTEventMulticaster.add(
		m_actionListener, actionListener );
    }

	/**
	 * Remove an ActionListener from the list of registered action listeners.
	 */
    public void removeActionListener ( ActionListener actionListener )
    {
	m_actionListener =
	    AWTEventMulticaster.remove(
		m_actionListener, actionListener );
    }

    public Component getComponent()
    {
	return( this );
    }

    public boolean isSelectableItemPresent()
    {
	return( true );
    }

    public boolean isItemSelected()
    {
	return( true );
    }

    public void deselectAll()
    {}

    /**
     * Inserts before the first child whose user name sorts after the new one, ignoring case, so
     * equal names go after existing ones. Example: with children "ann" and "Carl", "bob" lands at
     * index 1. Every child must hold an AclEntry, or the cast throws.
     */
    private void orderInsert ( 
	DefaultTreeModel model,
	DefaultMutableTreeNode parent, 
	DefaultMutableTreeNode dataNode )
    {
	//
	// Insert the node in alphabetical order of
	// the user names.
	//
	AclEntry entry =
	    (AclEntry)dataNode.getUserObject();

	User user =
	    entry.getUser();

	boolean isMaxOrder =
	    true;

	int numChildren =
	    parent.getChildCount();

	for ( int i = 0; i < numChildren; i++ )
	{
	    DefaultMutableTreeNode child =
		(DefaultMutableTreeNode)
		    parent.getChildAt( i );

	    entry =
		(AclEntry)child.getUserObject();

	    User currUser =
		entry.getUser();

	    if ( user.getName().compareToIgnoreCase(
		currUser.getName() ) < 0 )
	    {
		isMaxOrder =
		    false;

		model.insertNodeInto(
		    dataNode, parent, i );

		break;
	    }
	}

	// No later name was found, so the node goes last. This also covers an empty folder, which
	// gives index 0.
	if ( isMaxOrder )
	{
	    model.insertNodeInto(
		dataNode, parent, numChildren );
	}
    }

    /**
     * Returns false on the first item that fails, and items handled before it stay added. Items
     * whose node does not hold a User are skipped, and users already in either folder are ignored.
     */
    public boolean addSelectedItems ( Transferable[] items )
    {
	try
	{
	    DefaultTreeModel model =
		(DefaultTreeModel)m_tree.getModel();

	    DefaultMutableTreeNode userFolderNode = 
		(DefaultMutableTreeNode)model.getChild(
		    model.getRoot(), 0 );

	    DefaultMutableTreeNode groupFolderNode = 
		(DefaultMutableTreeNode)model.getChild(
		    model.getRoot(), 1 );

	    for ( int i = 0; i < items.length; i++ )
	    {
		DataFlavor localFlavor =
		    null;

		// TreeNodeTransfer returns its node for any flavor, so no particular flavor is requested.
		// The transferred object must be a DefaultMutableTreeNode, or the cast throws.
		Object userObject =
		    ((DefaultMutableTreeNode)
			items[i].getTransferData(
			    localFlavor )).getUserObject();

		if ( userObject instanceof User )
		{
		    User user =
			(User)userObject;

		    //
		    // Make sure the item is not already in the list
		    //
		    if ( !isSelected( user ) )
		    {
			//
			// Wrap the user in an ACL entry with list
			// privilege and stash it in the appropriate folder.
			//
			AclEntryImpl impl =
			    new AclEntryImpl(
				user, Privilege.LIST );

			DefaultMutableTreeNode dataNode =
			    new DefaultMutableTreeNode(
				impl );

			//
			// Users are added alphabetically,
			// groups and users are separate lists.
			//
			if ( userObject instanceof Group )
			{
			    // A User that is also a Group goes to the groups folder (child 1). All other users
			    // go to the users folder (child 0).
			    TreePath folderPath =
				new TreePath(
				    new Object[] { model.getRoot(), groupFolderNode } );

			    orderInsert( 
				model, 
				groupFolderNode,
				dataNode );

			    // The folder is expanded only when collapsed, so the new node becomes visible.
			    boolean isRest =
				m_tree.isExpanded( folderPath );

			    if ( !isRest )
				m_tree.expandPath( folderPath );
			}
			else
			{
			    TreePath folderPath =
				new TreePath(
				    new Object[] { model.getRoot(), userFolderNode } );

			    orderInsert( 
				model, 
				userFolderNode,
				dataNode );

			    boolean isRest =
				m_tree.isExpanded( folderPath );

			    if ( !isRest )
				m_tree.expandPath( folderPath );
			}

			//
			// Track the change in the added and
			// removed user lists.
			//
			if ( !isOriginalUser( user ) )
			{
			    //
			    // Always put the user, never remove for
			    // a new one.
			    //
			    m_usersAdded.put( user, impl );
			}
			else
			{
			    //
			    // The user is being re-added having already 
			    // been deleted.
			    //
			    m_usersRemoved.remove( user );
			}
		    }
		} // if User
	    } // for i

	    m_tree.validate();
	    m_tree.repaint();
	}
	catch (Exception e)
	{
	    return ( false );
	}

	return ( true );
    }

    public void removeSelectedItems ()
    {
	// A read-only picker ignores removal requests entirely.
	if ( m_isReadOnly )
	    return;

	//
	// Check for no selection first, if none selected
	// then just exit - no NPE.
	//
	TreePath[] selectedPaths =
	    m_tree.getSelectionPaths();

	if ( selectedPaths == null )
	    return;

	// Any exception ends the loop silently. Nodes already processed stay removed and their
	// bookkeeping stays recorded.
	try
	{
	    DefaultTreeModel model =
		(DefaultTreeModel)m_tree.getModel();

	    for ( int i = 0; i < selectedPaths.length; i++ )
	    {
		DefaultMutableTreeNode node =
		    (DefaultMutableTreeNode)
			selectedPaths[i].getLastPathComponent();

		//
		// See if the item was newly added or an existing one.
		//
		Object userObject = node.getUserObject();
		// Nodes without an AclEntry, such as the two folders, are skipped, so selecting a folder
		// never removes it.
		if ( userObject instanceof AclEntry )
		{
		    User user =
			((AclEntry)userObject).getUser();

		    // Keeps only net changes. Removing a user added this session cancels the addition,
		    // while removing an original user records it in m_usersRemoved.
		    if ( !isOriginalUser( user ) )
		    {
		    	m_usersAdded.remove( user );
		    }
		    else
		    {
		    	m_usersRemoved.put( user, userObject );
		    }

		    // Removed through the model so the JTree is notified of the change.
		    model.removeNodeFromParent( node );
		}
	    } // for
	}
	catch (Exception e)
	{}
    }

    public void removeAllSelectableItems()
    {
	if ( m_isReadOnly )
	    return;

	// Entries are read from the nodes before the children are cleared, because the bookkeeping
	// needs the users they hold.
	DefaultTreeModel model =
	    (DefaultTreeModel)m_tree.getModel();

	DefaultMutableTreeNode userFolderNode = 
	    (DefaultMutableTreeNode)model.getChild(
		model.getRoot(), 0 );

	DefaultMutableTreeNode groupFolderNode = 
	    (DefaultMutableTreeNode)model.getChild(
		model.getRoot(), 1 );

	//
	// Remove the new additions, it's easy so just do it ...
	//
	m_usersAdded.clear();

	//
	// Now track the removal of any existing users ...
	//
	for ( int i = 0; i < userFolderNode.getChildCount(); i++ )
	{
	    DefaultMutableTreeNode child =
		(DefaultMutableTreeNode)userFolderNode.getChildAt( i );

	    Object userObject = child.getUserObject();
	    if ( userObject instanceof AclEntry )
	    {
		User user =
		   ((AclEntry)userObject).getUser();

	       if ( isOriginalUser( user ) )
		   m_usersRemoved.put( user, userObject );
	    }
	}

	for ( int i = 0; i < groupFolderNode.getChildCount(); i++ )
	{
	    DefaultMutableTreeNode child =
		(DefaultMutableTreeNode)groupFolderNode.getChildAt( i );

	    Object userObject = child.getUserObject();
	    if ( userObject instanceof AclEntry )
	    {
		User user =
		    ((AclEntry)userObject).getUser();

	       if ( isOriginalUser( user ) )
		   m_usersRemoved.put( user, userObject );
	    }
	}

	//
	// All the objects are marked so wipe out the tree structure ...
	//
	userFolderNode.removeAllChildren();
	// removeAllChildren works on the nodes and sends no model events. The nodeStructureChanged
	// calls below are what refresh the JTree.
	groupFolderNode.removeAllChildren();

	model.nodeStructureChanged( userFolderNode );
	model.nodeStructureChanged( groupFolderNode );
    }

    /*------------------------------------------------------------------------
     * P U B L I C  M E T H O D S
     *------------------------------------------------------------------------*/

    public Transferable[] getSelectedItems()
    {
	TreePath[] selectedPaths =
	    m_tree.getSelectionPaths();

	// No selection gives null rather than an empty array.
	if ( selectedPaths == null )
	    return( null );

	Transferable[] items =
	    new Transferable[ selectedPaths.length ];

	try
	{
	    for ( int i = 0; i < selectedPaths.length; i++ )
	    {
		// Wraps the live nodes. A selected folder node is wrapped as well.
		items[ i ] =
		    (Transferable)new TreeNodeTransfer(
			(DefaultMutableTreeNode)selectedPaths[ i ].getLastPathComponent() );
	    }
	}
	catch (Exception e)
	{
	    return( null );
	}

	return( items );
    }

    public Transferable[] getAllSelectableItems()
    {
	DefaultTreeModel model =
	    (DefaultTreeModel)m_tree.getModel();

	DefaultMutableTreeNode userFolderNode = 
	    (DefaultMutableTreeNode)model.getChild(
		model.getRoot(), 0 );

	DefaultMutableTreeNode groupFolderNode = 
	    (DefaultMutableTreeNode)model.getChild(
		model.getRoot(), 1 );

	int userListSize =
	    userFolderNode.getChildCount();

	int groupListSize =
	    groupFolderNode.getChildCount();

	// Users come first, then groups, each in display order.
	Transferable[] items =
	    new Transferable[ userListSize + groupListSize ];

 	for ( int i = 0; i < userListSize; i++ )
	{
	    items[i] =
		(Transferable)new TreeNodeTransfer(
		    (MutableTreeNode)userFolderNode.getChildAt( i ) );
	}

	for ( int i = 0; i < groupListSize; i++ )
	{
	    items[ i + userListSize ] =
		(Transferable)new TreeNodeTransfer(
		    (MutableTreeNode)groupFolderNode.getChildAt( i ) );
	}

	return( items );
    }

    public DataFlavor[] getSelectionDataFlavors()
    {
	// This picker declares no selection flavors and accepts none.
	return( null );
    }

    public boolean canAcceptFlavors ( DataFlavor[] flavors )
    {
	return( false );
    }

    /**
     * Returns the AclEntryImpl of each user added this session who was not an original. The order
     * follows Hashtable enumeration, not insertion order.
     */
    Vector getAddedUsers()
    {
	int numElems =
	    m_usersAdded.size();

	Vector usersAdded =
	    new Vector( numElems );

	for ( Enumeration e = m_usersAdded.elements();
              e.hasMoreElements(); )
	{
	    usersAdded.addElement(
		e.nextElement() );
	}

	return( usersAdded );
    }

    /**
     * Returns the AclEntry of each original user removed this session. The initial Vector size is
     * only a capacity hint.
     */
    Vector getRemovedUsers()
    {
	int numElems =
	    m_usersAdded.size();

	Vector usersRemoved =
	    new Vector( numElems );

	for ( Enumeration e = m_usersRemoved.elements();
              e.hasMoreElements(); )
	{
	    usersRemoved.addElement(
		e.nextElement() );
	}

	return( usersRemoved );
    }

    /*------------------------------------------------------------------------
     * P R I V A T E  M E T H O D S
     *------------------------------------------------------------------------*/

    private boolean isOriginalUser ( User user )
    {
	//
	// No users existed when the picker was built.
	//
	if ( m_existingUsers == null )
	    return( false );

	// Depends on User's equals and hashCode matching those of the users captured at construction.
	return( m_existingUsers.containsKey( user ) );
    }

    /**
     * A linear scan over both folders that stops at the first match. addSelectedItems uses it to
     * refuse duplicates.
     */
    private boolean isSelected ( User user )
    {
	TreeModel model =
	    m_tree.getModel();
	    
	TreeNode root =
	    (TreeNode)model.getRoot();

	TreeNode userNode = 
	    (TreeNode)model.getChild(
		root, 0 );

	TreeNode groupNode = 
	    (TreeNode)model.getChild(
		root, 1 );

	//
	// First hit goes home.
	//
	DefaultMutableTreeNode childNode;
	for ( int i = 0; i < userNode.getChildCount(); i++ )
	{
	    childNode =
		(DefaultMutableTreeNode)
		    userNode.getChildAt( i );

	    Object obj = childNode.getUserObject();
	    if ( obj instanceof AclEntry )
	    {
		AclEntry entry =
		    (AclEntry)obj;

		if ( entry.getUser().equals( user ) )
		    return( true );
	    }
	}

	for ( int i = 0; i < groupNode.getChildCount(); i++ )
	{
	    childNode =
		(DefaultMutableTreeNode)
		    groupNode.getChildAt( i );

	    Object obj = childNode.getUserObject();
	    if ( obj instanceof AclEntry )
	    {
		AclEntry entry =
		    (AclEntry)obj;

		if ( entry.getUser().equals( user ) )
		    return( true );
	    }
	}

	return( false );
    }

}  // TreePicker
