package oracle.olap.awm.navigator;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import oracle.bali.ewt.dTree.DTreeDeferringRoot;
import oracle.bali.ewt.dTree.DTreeItem;
import oracle.bali.ewt.dTree.DTreeMultipleSelectionManager;
import oracle.bali.ewt.dTree.DTreeRange;
import oracle.bali.ewt.dTree.DTreeSelection;
import oracle.bali.share.event.ListenerManager;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.businessobject.filter.PropertyFilter;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.navigator.node.BaseNode;
import oracle.olap.awm.preferences.PreferenceChangeEvent;
import oracle.olap.awm.preferences.PreferenceChangeListener;
import oracle.olap.awm.preferences.PreferencesManager;
import oracle.olap.awm.util.AwmDTree;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * AWM Navigator is the tree structure of the main AWM frame window.
 */
public class Navigator 
       extends AwmDTree
       implements PropertyChangeListener, PreferenceChangeListener, VetoableChangeListener
{
	/**
	 * Registers this navigator with the preferences singleton so preference changes can refresh
	 * the tree, and installs multiple selection.
	 */
	public Navigator()
    {
        RootNodeModel rootNodeModel = new RootNodeModel();
        // The root must stay a DTreeDeferringRoot whose model is a RootNodeModel: reset,
        // setExpandForNode and NavigatorManager cast getRoot() and getModel() to those types.
        setRoot(new DTreeDeferringRoot("root", null, rootNodeModel, rootNodeModel));

        // monitor when the tree selection is going to change
        addVetoableChangeListener(this);

        // monitor when the tree selection changed
        addPropertyChangeListener("selection", this);

        PreferencesManager.getInstance().addPreferenceChangeListener(this);

        // tree selection is multi selection capable
        this.setSelectionManager(new DTreeMultipleSelectionManager());

    }

    /**
     * If the current node contains outstanding changes, possibly veto the
     * tree selection change.
     * 
     * @param event    the selection change event
     */
    public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
    {
        BaseNode currentNode = null;

        // get the previously selected tree node
        DTreeSelection sel = (DTreeSelection) event.getOldValue();

        // check if the selection is a valid object
        if (sel != null)
        {
                // Only the first previously selected item is checked. In a multiple selection, the
                // other nodes' viewers are neither checked nor released.
                DTreeItem item = sel.getFirstItem();
                if (item != null)
                {
                    currentNode = (BaseNode) item;

                    if (confirmLoseOutstandingChanges(currentNode) == false)
                    {
                        // Throwing the veto keeps the old selection in place. The message is
                        // empty.
                        throw new PropertyVetoException("", event);
                    }
                    // Null out the property viewer to allow garbage collection on the
                    // PropertyViewer and DataObject encapsulated by the PV.
                    currentNode.setPropertyViewer(null);
                }
        }
    }

    /**
     * Notify navigator listeners when the tree selection has changed.
     * 
     * @param event    the selection change event
     */
    public void propertyChange(PropertyChangeEvent event)
    {
        // Listeners get only the first selected node, which is null when the selection is empty.
        fireNavigatorEvent(getSelectedNode());
    }

    /**
     * Fire an event whenever the tree selection changes. This will notify
     * interested listeners.
     * 
     * @param node currently selected node
     */
    public void fireNavigatorEvent(BaseNode node)
    {
    	NavigatorEvent event = new NavigatorEvent(Navigator.this, NavigatorEvent.SELECTION_CHANGED, node);

    	Enumeration listeners = m_listenerManager.getListeners();
    	// When the listener manager returns no enumeration, the auto-expansion below is skipped
    	// and refreshDoneFlag stays set.
    	if (listeners != null)
        {
            while (listeners.hasMoreElements())
            {
                NavigatorListener navigatorListener = (NavigatorListener) listeners.nextElement();
                navigatorListener.selectionChanged(event);
            }
            /*
             * If a refresh has just completed and the frame requested auto expansion,
             * expand the currently selected node.
             */
            if (refreshDoneFlag)
            {
                // Cleared before the frame's flag is checked, so a finished refresh allows at most
                // one auto-expansion, even when none was requested.
                refreshDoneFlag = false;
                if (AwmFrame.getInstance().m_expandFlag)
                {
                    // The frame's expand request is consumed here, so a later selection change
                    // does not expand again.
                    AwmFrame.getInstance().m_expandFlag = false;
                    if (node != null)
                    {
                        node.setExpandedWhenAutoExpanding();
                    }
                }
            }
        }
    }
    
    /**
     * Does the post-refresh auto-expansion of fireNavigatorEvent without notifying listeners.
     * refreshDone uses it for a refresh that was neither custom nor asked for a panel update.
     */
    public void fireNavigator(BaseNode node)
    {
        /*
         * If a refresh has just completed and the frame requested auto expansion,
         * expand the currently selected node.
         */
        if (refreshDoneFlag)
        {
            refreshDoneFlag = false;
            if (AwmFrame.getInstance().m_expandFlag)
            {
                AwmFrame.getInstance().m_expandFlag = false;
                if (node != null)
                {
                    node.setExpandedWhenAutoExpanding();
                }
            }
        }
    }

    /**
     * Register a listener.
     */
    public void addNavigatorListener(NavigatorListener listener)
    {
    	m_listenerManager.addListener(listener);
    }

    /**
     * Deregister a listener.
     */
    public void removeNavigatorListener(NavigatorListener listener)
    {
    	m_listenerManager.removeListener(listener);
    }

    /**
     * Set a property of this navigator.
     */
    public void setProperty(String name, String value)
    {
    	// Hashtable rejects null values, so a null value removes the property instead.
    	if (value == null)
        {
    		m_properties.remove(name);
        }
        else
        {
        	m_properties.put(name, value);
        }
    }

    /**
     * Obtain a property value.
     */
    public String getProperty(String propertyName)
    {
        // Returns null for a property that was never set or has been removed.
        return (String) m_properties.get(propertyName);
    }

    /**
     * Return the first node in the selection.  Do this to account for single node
     * selection that might be more efficient that a multiple node selection algorithm.
     * 
     * @return a node, or null
     */
    public BaseNode getSelectedNode()
    {
        return (BaseNode) getSelection().getFirstItem();
    }

    /**
     * Return all selected nodes.
     * 
     * @return array of nodes
     */
    public BaseNode[] getSelectedNodes()
    {
        DTreeSelection     sel      = getSelection();
        DTreeItem[]        items    = new DTreeItem[sel.getItemCount()];
        DTreeItem[]        allItems = sel.getItems();
        BaseNode[]         nodes    = new BaseNode[sel.getItemCount()];

        // Every selected item is cast to BaseNode. An empty selection gives an empty array.
        for (int i = 0; i < sel.getItemCount(); i++)
        {
          nodes[i] = (BaseNode) allItems[i];
        }
        
        return nodes;
        
    }

    public Vector getFilters()
    {
      return m_filters;
    }

    public void filtersChange()
    {
      // Filters are rebuilt from the frame before the refresh so the new tree uses them.
      setUpFilters();
      refreshTree();
    }

    /**
    * Handle preference change event, called by preferencesManager
    * @param pce the preference change event
     */
    public void preferenceChange(PreferenceChangeEvent pce)
    {
        // Only preference events of type 1 refresh the tree; all other types are ignored.
        if (pce.getType() == 1)
        {
            refreshTree();
        }
    }

    /**
     * Refresh all nodes currently in the tree. If the selected node is no longer
     * among its parent's children, the parent gets selected after the refresh.
     */
    public void refreshTree()
    {
        BaseNode newSelectedNode = null;
        BaseNode selectedNode = getSelectedNode();
        boolean foundNode = false;
        // The parent, and whether the selection is still among its children, are taken before the
        // refresh starts. A node whose parent is not a BaseNode is left alone.
        if (selectedNode != null && selectedNode.getParent() instanceof BaseNode) {
        	newSelectedNode = (BaseNode) selectedNode.getParent();
        	Iterator iterator = newSelectedNode.getChildren().iterator();
        	while (iterator.hasNext()) {
        		if (selectedNode.equals(iterator.next())) {
        			foundNode = true;
        			break;
        		}
        	}
        }
    	// This only starts the refresh thread and does not wait, so the parent may be selected
    	// while the refresh is still running.
    	refreshTree(null, null, null);
    	// The parent is selected only when the old node was missing from its children and still
    	// has a connection.
    	if (newSelectedNode != null && !foundNode && selectedNode.getConnection() != null) {
    		setSelectedNode(newSelectedNode);
    	}
    }


    /**
     * Refresh all nodes currently in the tree.
     */
    public void refreshTree(Class[] dataObjectClasses, Class[] nodeClasses, DataObject newDataObject)
    {
        // Only one refresh runs at a time. A call made while one is running is dropped with all
        // its arguments, and m_refreshThread is cleared again only in refreshDone.
        if (m_refreshThread == null)
        {
            // Cleared so auto-expansion waits for this refresh's refreshDone.
            refreshDoneFlag = false;
            m_dataObjectClasses = dataObjectClasses;
            m_refreshThread = new RefreshThread(this, dataObjectClasses, nodeClasses, newDataObject);
            m_refreshThread.setCustomExpandLabel(null);
            m_refreshThread.start();
        }
    }
    
    /**
     * Refresh given tree and set the custom label for new dataObject.
     * 
     * @param dataObjectClasses         Restrict the refresh to these dataobject classes.
     * @param nodeClasses               Restrict the refresh to these node classes.
     * @param newDataObject             Select in on this data object only.
     * @param customLabel               Custom label used for new dataObjects.
     */
    public void refreshTreeCustom(Class[] dataObjectClasses, Class[] nodeClasses, DataObject newDataObject, 
            String customLabel)
    {
        if (m_refreshThread == null)
        {
            // Makes refreshDone notify listeners with the selected node once this refresh
            // finishes.
            m_isCustomRefreshTree = true;
            refreshDoneFlag = false;
            m_refreshThread = new RefreshThread(this, dataObjectClasses, nodeClasses, newDataObject);
            m_refreshThread.setCustomExpandLabel(customLabel);
            m_refreshThread.start();
        }

    }
    
    /** 
     * Refresh the Data Objects in the set of trees in which a particular class of Data Object 
     * appears.
     * 
     * @param dataObjectClass the class of Data Object that will cause the refresh.
     * @param dataObjectToSelect the Data Object to be selected following the refresh - may be 
     * null.
     */
    public void refreshDataObjects(final Class dataObjectClass, final DataObject dataObjectToSelect)
    {
        refreshTree(new Class[]{dataObjectClass}, null, dataObjectToSelect);
    }

    /** 
     * Refresh the Data Objects in the set of trees in which a particular class of Data Object 
     * appears.
     * 
     * @param dataObjectClass the class of Data Object that will cause the refresh.
     * @param dataObjectToSelect the Data Object to be selected following the refresh - may be 
     * null.
     * @param refreshPanel - show the properties viewer for the selectedNode
     */
    public void refreshDataObjects(final Class dataObjectClass, final DataObject dataObjectToSelect, boolean refreshPanel)
    {
      // Set even when a refresh is already running; in that case it applies to that refresh's
      // completion.
      m_refreshPanel = refreshPanel;
      refreshTree(new Class[]{dataObjectClass}, null, dataObjectToSelect);
    }


    /** 
     * Refresh the nodes of the given node classes.
     * 
     * @param nodeClasses the classes of Node that will cause the refresh.
     * @param dataObjectToSelect the Data Object to be selected following the refresh - may be 
     * null.
     * @param refreshPanel - show the properties viewer for the selectedNode
     */
    public void refreshNodeObjects(final Class[] nodeClasses, final DataObject dataObjectToSelect, boolean refreshPanel)
    {
      // As in refreshDataObjects, the flag takes effect even when this call's refresh is dropped.
      m_refreshPanel = refreshPanel;
      refreshTree(null, nodeClasses, dataObjectToSelect);
    }
    

    /**
     * Refresh the nodes in the tree of the given node class.
     * 
     * @param nodeClass  the class of Node that will cause the refresh
     * @param dataObjectToSelect the Data Object to be selected following the refresh - may be 
     * null.
     */
    public void refreshNodes(final Class nodeClass, final DataObject dataObjectToSelect)
    {
        refreshTree(null, new Class[]{nodeClass}, dataObjectToSelect);
    }

    public void refreshDone()
    {
        // Cleared first, so isRefreshing and isTreeFrozen report false, and a new refresh can
        // start, before listeners run.
        m_refreshThread = null;
        refreshDoneFlag = true;
        // Custom and panel refreshes notify listeners with the selected node. A plain refresh only
        // performs the pending auto-expansion.
        if (m_isCustomRefreshTree)
        {
            fireNavigatorEvent(getSelectedNode());
        }
        else if (m_refreshPanel)
        {
            fireNavigatorEvent(getSelectedNode());
        }
        else
        {
            fireNavigator(getSelectedNode());
        }
        // Both flags are reset after every completed refresh, so each applies to a single refresh.
        m_isCustomRefreshTree = false;
        m_refreshPanel = false;
    }

    public boolean isRefreshing()
    {
        return (m_refreshThread != null);
    }

    /**
     * Every increment needs a matching decrement, or isTreeFrozen stays true and key and mouse
     * input stay blocked.
     */
    public synchronized void incrementExpandingNodeCount()
    {
        m_expandingNodeCount++;
    }

    public synchronized void decrementExpandingNodeCount()
    {
        m_expandingNodeCount--;
    }

    public synchronized int getExpandingNodeCount()
    {
        return m_expandingNodeCount;
    }

    public boolean isTreeFrozen()
    {
        // While frozen, key and mouse events are consumed. A count at or below zero does not
        // freeze the tree.
        return (m_expandingNodeCount > 0 || isRefreshing());
    }

    /**
     * Check whether the <code>node</code>, if not null, or the currently selected node in
     * the navigator, has some outstanding changes and ask the user for
     * either save them, discard them, or cancel the operation.
     * 
     * @param node  the node possibly containing outstanding changes
     * @return true (either no outstanding changes, or saved or discarded them) or false (cancel pressed)
     */
    public boolean confirmLoseOutstandingChanges(BaseNode node)
    {
        boolean canReturn = true;

        // A null node means the current selection. With nothing selected there is nothing to
        // confirm, and true is returned.
        if (node == null)
        {
            node = getSelectedNode();
        }

        if (node != null)
        {
            // check if it is OK to change the selection
            PropertyViewer selectedPV = node.getPropertyViewer();
            if (selectedPV != null && selectedPV.isDirty())
            {
                String targetType = DataObjectUtils.getObjectTypeDisplayName(node.getDataObject());
                String name = node.getDataObject().getName();
                // The message names the object and its type. The title is the node label followed
                // by the type.
                int ret = JOptionPane.showConfirmDialog(AwmFrame.getInstance(), 
                    MiscUtils.getMessagePanel(ResourceUtils.getString("NAVIGATOR.OUTSTANDING_CHANGES.TEXT", name, targetType)), 
                    node.getLabel() + " " + targetType, 
                    JOptionPane.YES_NO_CANCEL_OPTION, 
                    JOptionPane.WARNING_MESSAGE);

                // Yes applies the changes and No reverts them. Cancel, or closing the dialog,
                // refuses the change.
                if (ret == JOptionPane.YES_OPTION)
                {
                    // Any non-null result from doApplyAction makes this return false, so the
                    // caller keeps the current state.
                    if (selectedPV.doApplyAction(null) != null)
                    {
                        canReturn = false;
                    }
                }
                else if (ret == JOptionPane.NO_OPTION)
                {
                    selectedPV.doRevertAction();
                }
                else
                {
                    canReturn = false;
                }
            }
        }
        return canReturn;
    }

    /**
     * Selects the node, ensures it is visible and scrolls to it.
     *
     * @param selectedNode node to select and focus
     */
    public void setSelectedNode(final BaseNode selectedNode)
    {
    	// Runs on the event dispatch thread and blocks until done, so the selection is set when
    	// this returns. A null node clears the selection.
    	MiscUtils.invokeInEventThreadAndWait(
        new Runnable() 
        {
            public void run()
            {
                try
                {
                    DTreeSelection sel = new DTreeSelection();
                    if (selectedNode != null)
                    {
                    	// The range covers one item at the node's index under its parent.
                    	sel.addRange(new DTreeRange(selectedNode.getParent(), selectedNode.getIndex(), 1));
                    }
                    Navigator.this.setSelection(sel);
                    if (selectedNode != null)
                    {
                    	Navigator.this.setFocusedItem(selectedNode);
                    	Navigator.this.makeVisible(selectedNode);
                    }
                }
                catch (Exception e)
                {
                    // Failures are printed and not passed on to the caller.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Walk up from the selected node to the non-folder node showing the given
     * DataObject and collapse it.
     * 
     * @param dataObject the <code>DataObject</code> whose node is to be collapsed.
     */
    public void collapseParentNode(DataObject dataObject)
    {
        // Starts from the selected node, so a node must be selected. Each loop moves up one
        // parent.
        BaseNode currentNode = getSelectedNode();
        
        boolean done = false;
        boolean foundDO = false;
        while (!done)
        {
            DataObject nodeDO = currentNode.getDataObject();
            
            if (nodeDO != null)
	        {
	            String pluginType = currentNode.getPluginType();
	            // A null plugin type counts as not a folder. Folder nodes showing the same
	            // DataObject are passed over.
	            if (pluginType == null || (pluginType != null && !pluginType.endsWith("FOLDER")))
	            {
	  	          if (nodeDO.equals(dataObject))
	  	          {
	  	              done = true;
	  	              foundDO = true;
	  	              break;
	  	          }
	            }
	        }                
            currentNode = (BaseNode) currentNode.getParent();
            
            if (currentNode == null) 
            {
                done = true;
            }
        }

        // If no ancestor matches, nothing is collapsed.
        if (foundDO)
        {
            currentNode.setExpanded(false);
        }
    }

    
    protected void processComponentKeyEvent(KeyEvent event)
    {
        // Consumed events are still passed to the superclass below.
        if (isTreeFrozen())
        {
            event.consume();
        }
        else
        {
            if (event.getKeyCode() == KeyEvent.VK_DELETE)
            {
                BaseNode currentSelectedNode = getSelectedNode();
                BaseNode[] allSelectedNodes = getSelectedNodes();
                
                // With several nodes selected, the first one deletes all of them, without the
                // outstanding-changes prompt used for a single node.
                if (allSelectedNodes.length > 1)
                {
                    BaseNode node = allSelectedNodes[0];
                    node.doDeleteMany(allSelectedNodes);
                }
                else
                {
                    // A single delete needs a deletable node and the user's consent to drop
                    // unsaved edits.
                    if (currentSelectedNode != null && currentSelectedNode.canDelete() && confirmLoseOutstandingChanges(null))
                    {
                        currentSelectedNode.doDeleteAction();
                    }
                }
                
              }
            else if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_C)
            {
                Date currentDate = new Date();

                // Copy and paste share lastEnter, so either is ignored within 500 ms of the last
                // copy or paste. For example, a paste 300 ms after a copy does nothing.
                if ((currentDate.getTime() - lastEnter.getTime()) > 500)
                {
                    List nodes = Arrays.asList(getSelectedNodes());
                    
                    if (nodes != null && nodes.size() > 0)
                    {
                        BaseNode node = (BaseNode) nodes.get(0);
                        
                        node.doCopyMany(nodes);

                        // Only a copy that had a selection restarts the 500 ms window.
                        lastEnter = new Date();
                    } 
                }
              }
            else if (event.isControlDown() && event.getKeyCode() == KeyEvent.VK_V)
            {
            
                Date currentDate = new Date();

                if ((currentDate.getTime() - lastEnter.getTime()) > 500)
                {
                    BaseNode node = getSelectedNode();
                    
                    if (node != null)
                    {
                        if (!node.isValidPaste())
                        {
                            JOptionPane.showMessageDialog(AwmFrame.getInstance(), 
                                ResourceUtils.getString("NAVIGATOR.NODE.CANNOT.PASTE.MESSAGE"), 
                                ResourceUtils.getString("NAVIGATOR.NODE.CANNOT.PASTE.TITLE"), 
                                JOptionPane.ERROR_MESSAGE
                            );
                        }
                        else
                        {
                            node.doPaste();
                        }
                    }

                    // A paste attempt restarts the window even when nothing is selected or the
                    // paste was refused.
                    lastEnter = new Date();
                }
                
            }
        }        
        super.processComponentKeyEvent(event);
    }

    protected void processMouseEvent(MouseEvent event)
    {
        try
        {
            // Consumed mouse events still reach the superclass. Any exception from handling is
            // logged, not rethrown.
            if (isTreeFrozen())
            {
                event.consume();
            }

            super.processMouseEvent(event);

            // The menu of the node the click selected.
            if (event.isPopupTrigger() && !event.isConsumed())
            {
                BaseNode node = getSelectedNode();
                JPopupMenu menu = (node == null) ? null : node.getNavigatorMenu(event);
                if (menu != null && menu.getComponentCount() > 0)
                    menu.show(this, event.getX(), event.getY());
            }
        }
        catch (Exception e)
        {
            Logger.logError("Navigator.processMouseEvent", e);
        }
    }
    
    /**
     * Clear the navigator for a particular type of tree (WORKSPACE_NAVIGATOR, OLAP_CATALOG_NAVIGATOR, ...)
     * 
     * @param navigatorType
     */
    public void reset(int navigatorType)
    {
        // Clears only the top node of the given tree type.
        RootNodeModel rootNodeModel = (RootNodeModel) ((DTreeDeferringRoot) getRoot()).getModel();
        rootNodeModel.clearTopNode(navigatorType);
    }
    
    public void setExpandForNode(DataObject dataObject, boolean flag)
    {
        DTreeDeferringRoot root = (DTreeDeferringRoot) getRoot();
        
        // Each top-level item is searched below itself; the top-level item itself is never
        // matched.
        for (int i = 0; i < root.getItemCount(); i++)
        {
            DTreeItem item = root.getItem(i);

            if (item instanceof BaseNode)
            {
                collapseDataObjectNode((BaseNode) item, dataObject, flag);            
            }
        }
    }
    
    /*
     * @param node Node to process
     * @param dataObject The DataObject to look for, and collapse
     * 
     * If the node is of the required type, then we set it to expand or collapse depending on
     * param flag. Else, call this method recursively on all of its children.
     */
    
    private void collapseDataObjectNode(BaseNode node, DataObject dataObject, boolean flag)
    {
        for (int i = 0; i < node.getItemCount(); i++)
        {
            DTreeItem item = node.getItem(i);
            
            if (item instanceof BaseNode)
            {
                BaseNode currentNode = (BaseNode) item;
                
                DataObject currentDataObject = currentNode.getDataObject();                               

                // An identity match sets this node and stops scanning its remaining siblings.
                if (currentDataObject == dataObject)
                {
                    currentNode.setExpanded(flag);
                    break;
                }
                else
                {
                    // Only nodes of a different DataObject class are descended into.
                    if (currentDataObject.getClass() != dataObject.getClass())
                    {
                        collapseDataObjectNode(currentNode, dataObject, flag);
                    }
                    else
                    {
                        // Same class but a different object is matched by case-insensitive name
                        // and not searched further, so several same-named nodes can change.
                        if (currentDataObject.getName().equalsIgnoreCase(dataObject.getName()))
                        {
                            currentNode.setExpanded(flag);
                        }    
                    }
                }
            }
        }
    }
    

    private ListenerManager m_listenerManager = new ListenerManager();
    private Hashtable m_properties = new Hashtable();
    private Vector  m_filters = null;    
    private RefreshThread m_refreshThread = null;
    private int m_expandingNodeCount = 0;
    /**
     * Static, so it is shared by every Navigator: a refresh finishing in one arms auto-expansion
     * for the next selection event of any of them.
     */
    private static boolean refreshDoneFlag = false; 
    private String m_customExpandLabel;
    private boolean m_isCustomRefreshTree = false;
    private Class[] m_dataObjectClasses ;




    private boolean m_refreshPanel = false;

    /**
     * Set at construction, so copy and paste are ignored for the first 500 ms.
     */
    private Date lastEnter = new Date();

    private Vector setUpFilters()
    {
      // A new Vector replaces the old one each time, so a list obtained earlier from getFilters()
      // is not updated.
      m_filters = new Vector();

      String filterName  = AwmFrame.getInstance().getFilterName();

      String filterValue = AwmFrame.getInstance().getFilterValue();
      // An empty filter name leaves the list empty and no filter applies. The value is used only
      // together with a name.
      if (filterName.length() > 0)
      {

         PropertyFilter filter = new PropertyFilter(filterName, filterValue, 3);

         m_filters.addElement(filter);

      }

      return m_filters;

    }

    /**
     * The items of the tree that are expanded now, each before the items below it, so that
     * expanding them again in this order restores the tree.
     */
    public Enumeration getExpandedEnumeration()
    {
        Vector expanded = new Vector();
        addExpanded(getRoot(), expanded);
        return expanded.elements();
    }

    private static void addExpanded(DTreeItem item, Vector expanded)
    {
        if (item == null || !item.isExpanded())
            return;
        expanded.addElement(item);
        for (int i = 0; i < item.getItemCount(); i++)
            addExpanded(item.getItem(i), expanded);
    }
}
