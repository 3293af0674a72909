/*
 * A shuttle panel that lists query objects as children of a hidden root in a JTree, and lets
 * callers insert, remove, select, expand and collapse them. Each constructor calls initTree.
 * initTree gets a root from generateRootNode, picks a DirTree or plain JTree subclass, runs the
 * populateTree hook, installs the renderer, selection model and listeners, then wraps the tree in
 * a scroll pane. Selection changes and focus gains go to panel listeners through fireFocusEvent,
 * and qualifying double-clicks go through fireMouseEvent. insertNode uses getSortedIndex to keep
 * measures and calculations first and other types grouped by name. m_dmtnRoot and m_model are
 * shared by every mutating method, and refreshTree replaces the root in both.
 */
package oracle.dss.queryBuilder;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import oracle.dss.bicontext.BISearchResult;
import oracle.dss.bicontext.gui.DefaultDirTreeNode;
import oracle.dss.bicontext.gui.DirTree;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.gui.Utils;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.util.FocusUtility;
import oracle.dss.util.Utility;

public class TreeShuttlePanel extends ShuttlePanel {
  /**
   * Dimension name handed to MemberStep in createMemberStep; set by the two-argument constructor
   * or setCurDimension, otherwise null.
   */
  protected String m_curDimension = null;
  /**
   * Root from generateRootNode; insertNode, removeNode, getAllItems and the expand/collapse
   * methods all work from it, and refreshTree replaces it.
   */
  protected DefaultMutableTreeNode m_dmtnRoot = null;
  protected JTree m_tree = null;
  protected TreeModel m_model = null;
  
  private JScrollPane m_scrollPane = null;
  private JPopupMenu m_jPopupMenu = null;
  
  /**
   * Only stored and returned by the popup accessors; nothing shown here reads it to open
   * m_jPopupMenu.
   */
  private boolean m_bPopupVisible = false;
  /**
   * True only while a tree subclass is dispatching a mouse event, so focus handling can tell a
   * click from keyboard or programmatic focus.
   */
  private boolean m_blnFromMouseEvent = false;

  /**
   * Builds a StandardTree whose tooltip, for a measure or calculation under the pointer, is the
   * comma-delimited list of its dimensions; the point is hit-tested against m_tree.
   */
  private StandardTree createToolTipTree(DefaultMutableTreeNode dmtnRoot) {
    return new StandardTree(dmtnRoot) {

      public String getToolTipText(MouseEvent me) 
      {
        String s = null;
        Point p = me.getPoint();
        TreePath tp = m_tree.getPathForLocation(p.x, p.y);
        if (tp != null) {
          String objectType = 
            Utils.getObjectType(tp.getLastPathComponent());
          if ("Measure".equals(objectType) ||
              "Calculation".equals(objectType))
            s = DataUtils.getCommaDelimitedString(
                Utils.getDimensions(tp.getLastPathComponent(),
                                    m_queryBuilder.getMetadataManager(),
                                    m_queryBuilder.getErrorHandler()));
        }
        // Null for a blank area or any other object type, which Swing treats as no tooltip.
        return s;
      }

    };  
  }
  
  public void setCurDimension(String curDimension) {
    m_curDimension = curDimension;
  }

  public TreeShuttlePanel(QueryBuilder qb, String curDimension) {
    super(qb);
    m_curDimension = curDimension;
    initTree(true);
  }

  /**
   * Leaves m_curDimension null and always shows root handles.
   */
  public TreeShuttlePanel(QueryBuilder qb) {
    super(qb);
    initTree(true);
  }
  
  /**
   * hasHandle reaches configureTree and controls whether root handles are drawn.
   */
  public TreeShuttlePanel(QueryBuilder qb, boolean hasHandle) {
    super(qb);
    initTree(hasHandle);
  }
  
  public JTree getTree() {
    return m_tree;
  }
  
  public String getCurDimension() {
    return m_curDimension;
  }

  /**
   * Runs from the constructors right after super(qb), so overrides of generateRootNode and
   * populateTree execute before any subclass field initializers have run.
   */
  private void initTree(boolean hasHandle) {
    // Selection model that fires a focus event to the panel's listeners
    // before the selection change itself is reported.
    
    class OverrideValueChangedTreeSelectionModel extends DefaultTreeSelectionModel
    {
      /**
       * Panel listeners see a FOCUS_LOST sourced from this panel before the tree's own selection
       * listeners get the event.
       */
      protected void fireValueChanged(TreeSelectionEvent e)
      {
        // fire the focus event prior to selection
        fireFocusEvent(new FocusEvent(TreeShuttlePanel.this, FocusEvent.FOCUS_LOST) );
        
        super.fireValueChanged( e );
      }
    }
    	
    // A null root falls back to a JTree built with no root, skipping the focus and mouse
    // overrides.
    m_dmtnRoot = generateRootNode();
    if (m_dmtnRoot != null) {
      // Directory-style roots get a DirTree; every other root gets a plain JTree subclass.
      if( m_dmtnRoot instanceof DefaultDirTreeNode )
      {
        m_tree = new DirTree( m_dmtnRoot ) {

          protected void processFocusEvent( FocusEvent e )
          {
            super.processFocusEvent(e);

            // Bring the lead selection into view when focus is gained
            // other than by a mouse click.
            //
            if( !m_blnFromMouseEvent && e.getID() == FocusEvent.FOCUS_GAINED )
            {
              scrollPathToVisible( getLeadSelectionPath() );
            }
          }
          protected void processMouseEvent(MouseEvent se) 
          {
            m_blnFromMouseEvent = true;
            // The parent window shows a wait cursor while the DirTree handles the event, and is
            // reset to the default cursor afterwards.
            Utils.setParentWindowCursor( this, Cursor.WAIT_CURSOR );
            super.processMouseEvent(se);
            Utils.setParentWindowCursor( this, Cursor.DEFAULT_CURSOR );
            m_blnFromMouseEvent = false;
          }
        };
      }
      else
      {
        m_tree = new JTree( m_dmtnRoot ) {
          protected void processFocusEvent( FocusEvent e )
          {
            super.processFocusEvent(e);

            // Focus the first selected row and bring the lead selection
            // into view when focus is gained other than by a mouse click.
            //
            if( !m_blnFromMouseEvent && e.getID() == FocusEvent.FOCUS_GAINED )
            {
              FocusUtility.setFocusToFirstSelectedRow( m_tree, e );
              scrollPathToVisible( getLeadSelectionPath() );
            }
          }
          
          protected void processMouseEvent(MouseEvent se) 
          {
            m_blnFromMouseEvent = true;
            super.processMouseEvent(se);
            m_blnFromMouseEvent = false;
          }
        };
      }
    } else
      m_tree = new JTree();

    // For the root-based branches, JTree(TreeNode) builds a DefaultTreeModel, which the casts in
    // insertNode, removeNode, refreshTree and the expand/collapse helpers rely on.
    m_model = m_tree.getModel();
    // Subclasses fill the tree here, after m_model is set and before the custom selection model
    // replaces the default one.
    populateTree();
    m_tree.setCellRenderer(new DatabaseObjectRenderer(m_queryBuilder));
    m_tree.setSelectionModel(new OverrideValueChangedTreeSelectionModel());
    m_tree.addFocusListener(new FocusAdapter() {
      public void focusGained(FocusEvent fe) {
        fireFocusEvent(new FocusEvent(TreeShuttlePanel.this, FocusEvent.FOCUS_GAINED));
      }
    });
    // Must follow the tree's creation because it adds a mouse listener and hides the root.
    configureTree(hasHandle);

    m_scrollPane = new JScrollPane(m_tree);

    add(m_scrollPane, BorderLayout.CENTER);
  }

  /**
   * The "Root" label is never shown because configureTree hides the root; subclasses override
   * this, and refreshTree calls it again.
   */
  public DefaultMutableTreeNode generateRootNode() {
    return new DefaultMutableTreeNode("Root");
  }

  protected void populateTree() {}

  /**
   * Only a double-click on a measure, calculation, dimension or hierarchy is forwarded; single
   * clicks, other types and blank areas are ignored.
   */
  private void processMouseClicked(MouseEvent me) {
    if (me.getClickCount() == 2) {
      Point p = me.getPoint();
      TreePath path = m_tree.getPathForLocation(p.x, p.y);
      if (path != null) {
        Object obj = path.getLastPathComponent();
        String objectType = Utils.getObjectType(obj);
        if ("Measure".equals(objectType) ||
            "Calculation".equals(objectType) ||
            "Dimension".equals(objectType) ||
            "Hierarchy".equals(objectType)
           )
           fireMouseEvent(me);
      }
    }
  }

  private void configureTree(boolean hasHandle) {
    // Hiding the root makes its children the top-level rows.
    m_tree.setRootVisible(false);
    m_tree.setShowsRootHandles(hasHandle);
    m_tree.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent me) {
        processMouseClicked(me);
      }
    });
  }
 
  /**
   * Selected TreeNodes, or null when nothing usable is selected.
   */
  public Object[] getSelectedItems() {
    return TreeUtils.getSelectedItems(m_tree);
  }

  /**
   * Preorder nodes under m_dmtnRoot, with the hidden root itself as the first element.
   */
  public Object[] getAllItems() {
    return TreeUtils.getNodes(m_dmtnRoot);
  }

  /**
   * Returns null for an empty array; otherwise each index is looked up in the measure dimension's
   * metadata for its value and level name, which are cast to String and added to a step for
   * m_curDimension.
   */
  private MemberStep createMemberStep(int[] selected) {
    MemberStep memberselect = null;
    if (selected.length > 0) {
      memberselect = new MemberStep(m_curDimension);
      Object dim = m_queryBuilder.getAvailableQueryAccess().getQueryAccess().getMeasureDimension("dimName");
      for (int i = 0; i < selected.length; i++) {
        Object member =
          m_queryBuilder.getAvailableQueryAccess().getMetadataValue(dim, selected[ i ], "value");
        Object mlevel =
          m_queryBuilder.getAvailableQueryAccess().getMetadataValue(dim, selected[ i ], "levelName");
        memberselect.addMember((String) member, (String) mlevel);
      }
    }
    return memberselect;
  }
  
  /**
   * userObject must be a DefaultMutableTreeNode. Nothing is inserted when a node with the same
   * unique ID (or toString) is already anywhere under the root, and the method returns true either
   * way.
   */
  protected boolean insertNode(Object userObject) {
    boolean bSuccess = true;
    DefaultMutableTreeNode newNode = (DefaultMutableTreeNode) userObject;
    if (!TreeUtils.contains(m_dmtnRoot, newNode)) {
      int newIndex;
      
      Object obj = newNode.getUserObject();
     	
      DefaultMutableTreeNode freshNode;
      
      if( obj instanceof BISearchResult )
      {
        // A search result is resolved to its database object so the stored node holds that object,
        // not the BISearchResult.
        Object dbObj = m_queryBuilder.getObject( (BISearchResult)obj, true );
        freshNode = new DefaultMutableTreeNode( dbObj );
      }
      else
      {
        // DefaultMutableTreeNode.clone is shallow: the copy has no parent or children and shares
        // the user object.
        freshNode = (DefaultMutableTreeNode)newNode.clone();
      }
      newIndex = getSortedIndex(freshNode, m_dmtnRoot); 
      // The model is told about the insertion, and the root path is expanded so the new row
      // becomes visible.
      m_dmtnRoot.insert(freshNode, newIndex);
      ((DefaultTreeModel) m_model).nodesWereInserted(m_dmtnRoot,
                                                     new int[]
      {
        newIndex
      });
      m_tree.expandPath(new TreePath(m_dmtnRoot.getPath()));
    }
    return bSuccess;
  }

  /**
   * Example with children [Measure A, Calculation B, Dimension C, Dimension E]: Measure M gets 2
   * (after B); Dimension D gets 3 (before E); Dimension Z gets 4, because no larger name is found
   * and the index falls through to the child count.
   */
  protected int getSortedIndex(DefaultMutableTreeNode newNode, DefaultMutableTreeNode root) {
    int index = 0;

    String type = newNode.getUserObject().getClass().getSimpleName();

    // A measure or calculation goes first when the tree holds none yet.
    
    boolean bScan = true;
    boolean bGroupFound = false;
    
    // If no measure or calculation exists anywhere in the preorder walk, which includes nested
    // nodes and the root, the new one goes to index 0.
    if ( "Measure".equals(type = 
           Utils.getObjectType(newNode)) || 
         "Calculation".equals(type) )
    {
      for ( Enumeration enm = root.preorderEnumeration(); 
            enm.hasMoreElements() && bScan; )
      {
        type = Utils.getObjectType(
          ((DefaultMutableTreeNode) enm.nextElement()).
            getUserObject());
       
        bGroupFound = 
          "Measure".equals(type) || 
          "Calculation".equals(type);
        
           
        if ( !bGroupFound )
          continue;
       
        bScan = false;
      }

      if ( !bGroupFound )
      {
        index = 0;
        return( index );
      }
    }
      
    bGroupFound = false;
    bScan = true;
    
    // A measure or calculation goes after the last measure or
    // calculation child of the root.
    //    
    type = Utils.getObjectType(newNode);
    if ( "Measure".equals(type) || 
         "Calculation".equals(type) )
    {
      // Walks children from the last one backwards; the first measure or calculation met yields
      // the slot just after it, and 0 if there is none.
      for ( int i = (root.getChildCount()-1); i >= 0; i-- )
      {
        type = Utils.getObjectType(
          ((DefaultMutableTreeNode) root.getChildAt(i)));
        
        if ( !"Measure".equals(type) && 
             !"Calculation".equals(type) )
          continue;
        
        index = i+1;
        return( index );
      }
      
      index = 0;
      return( index );
    }
    
    // Any other object is kept in ascending order within the group of
    // children of the same type, or appended if no place was found.
    //
    type = Utils.getObjectType(newNode);
    // Scans direct children until bScan is cleared; bGroupFound records that the run of same-type
    // children has started.
    for ( Enumeration enm = root.children();
          enm.hasMoreElements() && bScan;  )
    {
      DefaultMutableTreeNode node =
        (DefaultMutableTreeNode) enm.nextElement();

      if ( type.equals(Utils.getObjectType(node)) )
      {
        bGroupFound = true;
        
        // String.compareTo is case-sensitive, so "a" sorts after "Z"; an equal name is not
        // smaller, so it goes after existing equal names.
        if ( newNode.toString().compareTo(node.toString()) < 0 )
        {
          index = root.getIndex(node);          
          bScan = false;
        }
      }
      else
      {
        // The first child of another type after the group ends the group, so the node is placed at
        // the group's end.
        if ( bGroupFound )
        {
          index = root.getIndex(node);
          bScan = false;
        }
      }
    }
    
    // No place found, either because the type has no group yet or because the group runs to the
    // last child, so the node is appended.
    if ( bScan )
      index = root.getChildCount();
    
    return (index);
  }

  /**
   * A null array is ignored; each element is sorted on its own insert, so the array's order does
   * not decide the final order.
   */
  public void insertItems(Object[] userObjects) {
    if (userObjects != null) {
      for (int i = 0; i < userObjects.length; i++) {
        insertNode(userObjects[ i ]);
      }
    }
  }

  /**
   * Ignores null, the root and detached nodes. After removal, selection moves to the sibling now
   * at the same index, to the previous one if the last child was removed, or to the parent if none
   * remain; e.g. removing C from [A,B,C] selects B.
   */
  protected void removeNode(Object node) {
    MutableTreeNode curSelectedNode = null;
    DefaultMutableTreeNode theNode = (DefaultMutableTreeNode) node;
    if (theNode != null && theNode != m_dmtnRoot) {
      TreeNode parent = theNode.getParent();
      if (parent != null) {
        MutableTreeNode mutableParent = (MutableTreeNode) parent;
        // The index must be read before removal, since a detached node has no index in its old
        // parent.
        int index = mutableParent.getIndex(theNode);
        ((DefaultTreeModel) m_model).removeNodeFromParent(theNode);
        ((DefaultTreeModel) m_model).nodesWereRemoved(theNode.getParent(),
                                                      new int[]
                                                      {
                                                        index
                                                      }, new Object[]
                                                      {
                                                        node
                                                      });
        if (mutableParent.getChildCount() == 0)
          curSelectedNode = mutableParent;
        else {
          if (index >= mutableParent.getChildCount())
            curSelectedNode =
                (MutableTreeNode) mutableParent.getChildAt(index - 1);
          else
            curSelectedNode =
                (MutableTreeNode) mutableParent.getChildAt(index);
        }
        TreePath selectedPath = new TreePath(((DefaultTreeModel) m_model).getPathToRoot(curSelectedNode));
        m_tree.setSelectionPath(selectedPath);
      }
    }
  }

  /**
   * Works from a snapshot of the selection taken before any removal; because removal runs from
   * last to first, the final selection comes from removing the first selected node.
   */
  public void removeSelectedItems() {
    Object[] nodes = null;
    Object[] selectedItems = getSelectedItems();
    if (selectedItems != null) {
      for (int i = (selectedItems.length - 1); i >= 0; i--) {
        removeNode(selectedItems[ i ]);
      }
    }
  }

  public void removeAllItems() {
    // Clears two levels and reports one structure change instead of one event per node.
    TreeUtils.removeNodes(m_tree, m_dmtnRoot);
  }

  public void expandAllFromRoot() {
    allExpanding(m_dmtnRoot);
  }

  private void allExpanding(DefaultMutableTreeNode parent) {
    DefaultMutableTreeNode node = null;
    // Preorder expands each parent before its children; expanding a leaf path has no effect.
    for (Enumeration enm = parent.preorderEnumeration(); enm.hasMoreElements(); ) {
      node = (DefaultMutableTreeNode) enm.nextElement();
      nodeExpanding(node);
    }
  }

  private void nodeExpanding(DefaultMutableTreeNode curNode) {
    TreePath newPath = new TreePath(((DefaultTreeModel) m_model).getPathToRoot(curNode));
    m_tree.expandPath(newPath);
  }

  public void collapseAllToRoot() {
    allCollapsing(m_dmtnRoot);
  }

  public void allCollapsing(DefaultMutableTreeNode parent) {
    DefaultMutableTreeNode node = null;
    // Postorder collapses the deepest nodes first; the root is skipped so it stays expanded.
    for (Enumeration enm = parent.postorderEnumeration(); enm.hasMoreElements(); ) {
      node = (DefaultMutableTreeNode) enm.nextElement();
      if (node == m_dmtnRoot)
        continue;
      nodeCollapsing(node);
    }
  }

  private void nodeCollapsing(DefaultMutableTreeNode curNode) {
    TreePath newPath = new TreePath(((DefaultTreeModel) m_model).getPathToRoot(curNode));
    m_tree.collapsePath(newPath);
  }

  public String getTitle() {
    // Localized text looked up under the key "titleConditions".
    return m_queryBuilder.getIntlString("titleConditions");
  }

  protected void fireTreeSelectionEvent(TreeSelectionEvent se) {}
  
  public void clearSelection() {
    m_tree.clearSelection();
  }

  public boolean setActive(boolean active) {
    // Always reports success and changes no state.
    return true;
  }
  
  /**
   * Replaces the model's root with a newly generated root node.
   */
  public void refreshTree()
  {
    // populateTree is not called again, so the new root holds only what generateRootNode gives it;
    // setRoot on the DefaultTreeModel notifies the tree of the new structure.
    DefaultMutableTreeNode rootNode = generateRootNode();
    m_dmtnRoot = rootNode;
    ((DefaultTreeModel)m_model).setRoot(rootNode);
  }

  public void setPopupVisible(boolean enable) {
    m_bPopupVisible = enable;
  }

  public boolean getPopupVisible() {
    return m_bPopupVisible;
  }

  /**
   * True when the root has at least one child of any type; false when m_model is null or the root
   * is empty.
   */
  public boolean isSelectableItemPresent() {
    if (m_model != null) {
      int iCount =
        m_model.getChildCount(m_model.getRoot());
      if (iCount > 0)
        return (true);
    }
    return (false);

  }
  
  /**
   * Returns null for a null or empty pile; otherwise keeps, in input order, each element whose
   * object type is listed in objectTypes.
   */
  public Object[] keepFilter(Object[] samplePile, String[] objectTypes) {
    if (samplePile != null && samplePile.length > 0) {
      Vector vPile = new Vector();
      for (int i=0; i<samplePile.length; i++) {
        if (Utils.contains(objectTypes, Utils.getObjectType(samplePile[i])))
          vPile.addElement(samplePile[i]);
      }
      return Utility.copyVectorToArray(vPile);
    }
    return null;
  }
}
