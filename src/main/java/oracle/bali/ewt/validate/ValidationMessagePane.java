/*
 * Shows the validation messages of a set of registered ValidationComponents and links each message
 * row to the input component it belongs to. Each component's messages form one block of rows. The
 * blocks sit in registration order, and _indexMap records the first row of each block. Model
 * events insert or remove rows, and _updateIndex then shifts the start rows of all later blocks.
 * Focus and selection listeners sync in both directions: selecting a row tints its input, and
 * focusing an input selects its rows. Both views (flat list or tree of headers with description
 * children) share one set of renderer widgets sized to the pane width, and row changes fire
 * PANE_EMPTY and PANE_CONTENT_CHANGED.
 */
package oracle.bali.ewt.validate;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.DefaultListModel;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.text.View;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.graphics.SpacingIcon;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.bali.share.util.IntegerUtils;

/**
 * A component that displays validation messages.
 * 
 * <p>
 * In some application or dialog, it is necessary to do some data validations on the 
 * form before it is submitted. And when invalid values are present: description errors,
 * warning messages, etc., need to be shown in the form for user correction. This pane
 * provides links between validation messages(error/warning/information) and target components.
 * When a message item is selected, the target component is highlighted. 
 */
public class ValidationMessagePane extends LWComponent 
                                   implements Accessible
{

    /**
     * Creates a new ValidationMessagePane.
     */
    public ValidationMessagePane()
    {
        // The listener must exist before _createUI, because _createList registers it on the new
        // list and its model.
        _listener = new Listener();
        
        _createUI();

        _comps    = new ArrayList<ValidationComponent>();
        _indexMap    = new HashMap();
        _manager  = new ValidationManager();       
        
        // Starts out true so that the first _checkPaneIsEmpty call that finds rows fires a
        // PANE_EMPTY change from true to false.
        _isEmpty = true;
    }

    /**
     * Adds a Validation component to this Validation message pane.
     * 
     */
    public void addValidationComponent(ValidationComponent vComp)
    {
      // A component already registered (by equals) is ignored, so adding it twice never duplicates
      // its rows or its listeners.
      if (!_comps.contains(vComp))
      {
        Component comp = vComp.getComponent();

        _comps.add(vComp);      
        _putValidationComponent(comp, vComp);
        
        // The block starts at the current row count, so a new component's messages are appended
        // after all existing rows. The entry must be stored before _addValidationMessageModel,
        // which reads it as the insertion row.
        _indexMap.put(vComp, IntegerUtils.getInteger(getMessageCount()));
        
        _addValidationMessageModel(vComp, vComp.getValidationMessageModel());
        
        // These listeners keep the rows in step with message additions and removals, model
        // replacement, and focus on the input component.
        vComp.addValidationMessageModelListener(_listener);
        vComp.addPropertyChangeListener(_listener);
        comp.addFocusListener(_listener);        
      }
    }

    /**
     * Removes the specified Validation component from the list.
     * 
     */
    public void removeValidationComponent(ValidationComponent vComp)
    {
      if(_comps.contains(vComp))
      {
        Component comp = vComp.getComponent();
                               
        // Clears the manager's mapping so that focus on this input no longer resolves to a
        // ValidationComponent.
        _putValidationComponent(comp, null);
        
        ValidationMessageModel model = vComp.getValidationMessageModel();
        _removeValidationMessageModel(vComp, vComp.getValidationMessageModel());
        // The shift must run while the component is still in _comps, because _updateIndex finds
        // the later blocks by its position. For example, with blocks A at 0 (2 rows), B at 2 and C
        // at 5, removing A moves B to 0 and C to 3.
        _updateIndex(vComp, -model.getMessageCount());
        _comps.remove(vComp);
        _indexMap.remove(vComp);
                               
        vComp.removeValidationMessageModelListener(_listener);
        vComp.removePropertyChangeListener(_listener);
        comp.removeFocusListener(_listener);
      }
    }

    /**
     * Removes all of the Validation components from the list.
     */
    public void removeAllValidationComponents()
    {
        // A first pass only detaches listeners; the rows are cleared in one sweep afterwards.
        int count = _comps.size();
        for (int i = 0; i < count; i++)
        {
            ValidationComponent vComp = _comps.get(i);
            vComp.removeValidationMessageModelListener(_listener);
            vComp.removePropertyChangeListener(_listener);
            vComp.getComponent().removeFocusListener(_listener);
        }
        
        if (getMessageMode() == MessageMode.TREE)
        {
	        // The child count is read once, and child 0 is removed on each pass, because every
	        // removal shifts the remaining headers down by one.
	        int noOfchildren = _treeModel.getChildCount(_root); //childCount can change.
	        for (int i = 0; i < noOfchildren; i++)
	        {
	        	_treeModel.removeNodeFromParent((DefaultMutableTreeNode)_treeModel.getChild(_root, 0));
	        }
        }
        else
        {
        	// Removing the rows fires the model listeners, which update _isEmpty and fire
        	// PANE_EMPTY when it changes.
        	_listModel.removeAllElements();
        }
  
        _comps.clear();
        _indexMap.clear();
    }
    
    /**
     * Returns the total number of messages in this pane.
     */
    public int getMessageCount()
    {
    	// In tree mode only the header nodes under the root are counted, so description lines
    	// never add to the total.
    	if (getMessageMode() == MessageMode.TREE)
    		return _treeModel.getChildCount(_root);
    	else
    		return _listModel.getSize();
    }
    
    
    /**
    * Returns true if this message list is empty; otherwise
    * it returns false.
    */
    public boolean isEmpty()
    {
        return _isEmpty;
    }

    /**
     * Returns true if there any invalid values of the Validation components.
     * 
     */
    public boolean isErrorOrWarning()
    {
      // Severity 1 is treated as an error and severity 2 as a warning throughout this class
      // (icons, backgrounds, accessible text). The scan returns as soon as any component has
      // either kind.
      for (ValidationComponent c : _comps)
      {
        ValidationMessageModel model = c.getValidationMessageModel();
        if(model.getMessageCount(1) > 0 ||
           model.getMessageCount(2) > 0)
        {
          return true;
        }
      }
      return false;
    }
   
    /**
     * Sets whether or not the messages label is visible to the end user.
     */
    public void setMessageLabelVisible(boolean visible)
    {
        // Visibility is tracked only by whether the label is a child of this pane, so the label is
        // added back at NORTH or removed, and the layout is revalidated.
        if (visible != isMessageLabelVisible())
        {
            if (visible)
                add(_messageLabel, BorderLayout.NORTH);
            else
                remove(_messageLabel);
            
            revalidate();
        }
    }
    
    /**
     * Gets whether or not the messages label is visible to the end user.
     */
    public boolean isMessageLabelVisible()
    {
        return _messageLabel.getParent() == this;
    }
    
    /**
     * Defines layout for messages in the Validation message pane.
     */
    public static enum MessageMode
    {
    	TREE,
    	LIST
    }
    
    /**
     * Sets the style of messages in this dialog : tree or list.
     * Default style is list.
     */
    public void setMessageMode(MessageMode mode)
    {
    	// Switching builds a fresh view and refills it from the registered components,
    	// and _checkPaneIsEmpty reports the resulting state.
    	if (getMessageMode() == mode)
    		return;
    	
    	// The new mode is stored first because _updateUI, getMessageCount and
    	// _addValidationMessageModel all branch on it.
    	_mode = mode;

    	if(_mode == MessageMode.TREE)
    	{
    		// The old view is torn down so its listeners stop firing. A new list or tree is built
    		// by _updateUI.
    		_disposeList();
    	}
    	else
    	{
    		// The indent is a tree-only offset set by the tree renderer; list rows must use the
    		// full width.
    		_indentWidth = 0;
    		_disposeTree();
    	}
    	_updateUI();
    	// The blocks are rebuilt from scratch in registration order. Each start row is the running
    	// row count before the component's messages are added.
    	for (ValidationComponent vComp : _comps)
    	{
    		_indexMap.put(vComp, IntegerUtils.getInteger(getMessageCount()));
    		_addValidationMessageModel(vComp, vComp.getValidationMessageModel());
    	}
    	_checkPaneIsEmpty();
    }
    
    /**
     * Gets the style of messages in this dialog : tree or list.
     * Default style is list.
     */    
    public MessageMode getMessageMode()
    {
    	return _mode;
    }

    public void dispose()
    {
        // Rows and listeners are removed while the fields are still set, because
        // removeAllValidationComponents uses _comps, _listener and the current view.
        removeAllValidationComponents();

        _comps = null;
        _manager = null;
        _indexMap = null;
        _messageLabel = null;
        
        // Only the view for the current mode exists, so only that one is disposed.
        if (getMessageMode() == MessageMode.TREE)
        {
        	_disposeTree();
        }
        else
        {
        	_disposeList();
        }        
        
        _listener = null;
    }
    
    @Override
    public void addNotify()
    {
        super.addNotify();
        // The label text is loaded once the pane is in a hierarchy, so the locale can be resolved
        // from its ancestors.
        _updateMessageLabel();
    }
    
    @Override
    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // Reloads the label text and mnemonic from the bundle for the new locale.
        _updateMessageLabel();
    }
    
    /**
     * Property name that is fired when the pane empty property is changed.
     */
    public static final String PANE_EMPTY = new String("paneEmpty");
    
    /**
     * Fired after every row insertion or removal with old value false and new value true. Because
     * the values differ, listeners are notified each time.
     */
    public static final String PANE_CONTENT_CHANGED = new String("paneContentChanged");
    
    //-------------------------------------------------------------------------
    //	Implementation of Accessible   
    //-------------------------------------------------------------------------
    @Override
    public AccessibleContext getAccessibleContext()
    {
      // Create the accessibleContext when we know it is needed.
        if (accessibleContext == null)
        {
            // Built only on first request. At that point a zero-size status bar holding
            // _accessibleLabel is added. From then on, each added message sets that label's text.
            accessibleContext = new AccessibleJValidatePane();
            StatusBar bar = new StatusBar();        
            _accessibleLabel = new AccessibleJLabel();
            bar.add(_accessibleLabel);
            bar.setPreferredSize(new Dimension(0,0));
            add(bar, BorderLayout.SOUTH);
        }
        
        return accessibleContext;
    }    
    
    /* This class implements accessibility support for the Validation Pane */
    private class AccessibleJValidatePane extends AccessibleJComponent 
    {
      /*
       * Get the role of this object.
       * 
       * @return an instance of AccessibleRole describing the role of the
       * object
       */
      public AccessibleRole getAccessibleRole()
      {
        return AccessibleRole.PANEL;
      }
    } // inner class AccessibleJValidatePane

    
    /**
     * Get the name of the component that is associated with the specified ValidationComponent.
     */
    protected String getComponentName(ValidationComponent vComp)
    {
      // The text of the JLabel linked through the "labeledBy" client property (set by
      // JLabel.setLabelFor) is preferred. Otherwise the component's own name is used, which may be
      // null.
      Component comp = vComp.getComponent();
      
      if (comp instanceof JComponent)
      {
        JComponent jComp = (JComponent)comp;
        JLabel label = (JLabel)jComp.getClientProperty(_LABELED_BY_PROPERTY);
        if (label != null)
          return label.getText();
      }
      return comp.getName();
    }
    
    private void _createUI()
    {
        _createList();
        
        _messageLabel = new JLabel();
        // The list is the default view, so the label points at it until a mode switch retargets
        // it.
        _messageLabel.setLabelFor(_list);
        
        // Horizontal scrolling is disabled so rows wrap to the viewport width instead of growing
        // sideways.
        _scroll = new JScrollPane(_list, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        
        // The label sits at NORTH and the scroll pane takes CENTER, with a 5-pixel vertical gap.
        setLayout(new BorderLayout(0, 5));
        add(_messageLabel, BorderLayout.NORTH);
        add(_scroll);
    }
    
    private void _updateUI()
    {
      if (getMessageMode() == MessageMode.TREE)
      {
    	_createTree();

    	_messageLabel.setLabelFor(_tree);
    	_scroll.setViewportView(_tree);
      }
      else
      {
    	_createList();
    	_messageLabel.setLabelFor(_list);
    	_scroll.setViewportView(_list);
      }
    }
    
    private void _updateChild(DefaultMutableTreeNode node)
    {
    	// Recursively marks every node as changed, so the tree asks the renderer again for each
    	// row's size. This matters because a wrapped row's height depends on the current width.
    	int nChilds = node.getChildCount();
    	for (int i = 0; i < nChilds; i++)
    	{
    		DefaultMutableTreeNode child = (DefaultMutableTreeNode) _treeModel.getChild(node, i);    		
    		_treeModel.nodeChanged(child);
    		_updateChild(child);
    	}
    }
            
    private void _createTree()
    {
    	_root = new DefaultMutableTreeNode();
    	_treeModel = new DefaultTreeModel(_root);
    	// Tracking the viewport width ties the tree's width to the visible area, which is what the
    	// wrapping width in _updateRenderer assumes.
    	_tree = new JTree(_treeModel) 
        {
            @Override        
            public boolean getScrollableTracksViewportWidth()
            {
              return true;
            }
            
            @Override
            public int getRowHeight()
            {
            	// A row height of -1 makes the tree ask the renderer for each row's height, so
            	// wrapped messages can take several lines.
            	return -1;
            }
        };        
    
        Color bg = UIManager.getColor("ValidationMessagePane.background");
        if (bg != null)
        	_tree.setBackground(bg);
        
        // The tree shows three rows by default; the root is hidden, and each header is a top-level
        // row.
        _tree.setVisibleRowCount(3);
        _tree.setRootVisible(false);       
        TreeSelectionModel selModel = new DefaultTreeSelectionModel();
        selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        _tree.setSelectionModel(selModel);
        // Root handles are shown so that headers with description children can be expanded.
        _tree.setShowsRootHandles(true);
        _tree.setCellRenderer(new TreeMessageCellRenderer());
        
        _tree.addTreeSelectionListener(_listener);      
        _tree.addFocusListener(_listener);
        
        _tree.addComponentListener(new ComponentListener()
        {
			public void componentHidden(ComponentEvent e)
			{				
			}

			public void componentMoved(ComponentEvent e)
			{				
			}

			public void componentResized(ComponentEvent e)
			{
				// After a width change, every node is refreshed so the wrapped row heights are
				// measured again.
				_updateChild(_root);
			}

			public void componentShown(ComponentEvent e)
			{				
			}
		});
        
        // The model listener drives the empty check and the content-changed events for the tree.
        _treeModel.addTreeModelListener(_listener);
    }
    
    private void _createList()
    {
        _listModel = new DefaultListModel();
        
        // Tracking the viewport width lets list cells wrap to the visible width.
        _list = new JList(_listModel) 
        {
            @Override        
            public boolean getScrollableTracksViewportWidth()
            {
              return true;
            }
          };
        
        Color bg = UIManager.getColor("ValidationMessagePane.background");
        if (bg != null)
        	_list.setBackground(bg);        
        _list.setVisibleRowCount(3);        
        // Interval selection lets focusGained on an input select all of that input's rows at once.
        // Focus on the list narrows the mode to single selection.
        _list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        _list.setCellRenderer(new CellRenderer());

        _list.addListSelectionListener(_listener);      
        _list.addFocusListener(_listener);
        
        _listModel.addListDataListener(_listener);
    }
    
    /**
     * The tree's listeners are detached before the references are dropped, so a discarded view
     * sends no further events.
     */
    private void _disposeTree()
    {        
    	_tree.removeTreeSelectionListener(_listener);
    	_tree.removeFocusListener(_listener);
    	_treeModel.removeTreeModelListener(_listener);
    		    	
    	_treeModel = null;
    	_tree = null;    
    }
    
    /**
     * The same teardown as _disposeTree, applied to the list and its model.
     */
    private void _disposeList()
    {        
    	_list.removeListSelectionListener(_listener);
    	_list.removeFocusListener(_listener);
    	_listModel.removeListDataListener(_listener);
    	
    	_listModel = null;
    	_list = null;
    }
    
    private void _updateMessageLabel()
    {
        Locale locale = LocaleUtils.getDefaultableLocale(this);
        ResourceBundle bundle = ResourceBundle.getBundle(_BUNDLE, locale);
        // The bundle text may carry a mnemonic marker. The marker is stripped for display, and its
        // key code becomes the label's displayed mnemonic.
        String text = bundle.getString(_MESSAGE_KEY);
        _messageLabel.setText(StringUtils.stripMnemonic(text));
        _messageLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    }
    
    private void _addValidationMessageModel(ValidationComponent comp, ValidationMessageModel model)
    {
      // An empty model adds nothing. Otherwise the messages go in order, starting at the
      // component's block start from _indexMap, which the caller must have set.
      if (!model.isEmpty())
      {
        int index = (Integer)_indexMap.get(comp);        
        
        ValidationMessage[] messages = model.getValidationMessages();
        
        for (int i = 0; i < messages.length; i++)
        {
        	if (getMessageMode() == MessageMode.TREE)
        	{ 
        		TreeNode headerNode = new TreeNode(comp, messages[i], true, messages[i].getMessage());
        		// Message i becomes root child index + i. For example, with a block start of 4 and
        		// three messages, the headers land at rows 4, 5 and 6.
        		_treeModel.insertNodeInto(headerNode, _root, index + i);
        		
        		final TreePath path = new TreePath(_treeModel.getPathToRoot(headerNode));
        		// The selection is deferred until the insertion events have been handled. The null
        		// check covers a tree that was disposed by a mode switch or dispose before the
        		// task runs.
        		SwingUtilities.invokeLater(new Runnable()
        		{
        			public void run()
        			{
        				if (_tree != null)
        					_tree.getSelectionModel().setSelectionPath(path);
        			}
        		});
        		
        		// Each description line becomes a child of its header, in array order. A null
        		// description leaves the header without children.
        		String[] desc = messages[i].getDescription();
        		if (desc != null)
        		{
					int len = desc.length;        			
        			for (int j = 0; j < len; j++)
        			{
        				TreeNode childNode = new TreeNode(comp, messages[i], false, desc[j]);
        				_treeModel.insertNodeInto(childNode, headerNode, j);
        			}
        			
                    // After the loop, the accessible label holds the name of the last message
                    // added. In tree mode it is set only for messages that have descriptions.
                    if (_accessibleLabel != null)
                    {
                      String text = _getAccessibleName(headerNode);            
                      _accessibleLabel.setText(text);
                    }
        		}
        	}
        	else
        	{
	        	ListItem item = new ListItem(comp, messages[i]);
	        	// List rows go at the same index + i positions as tree headers, one row per
	        	// message.
	        	_listModel.add(index + i, item);
	        	
	        	if (_accessibleLabel != null)
	            {
	                    String text = _getAccessibleName(item);            
	                    _accessibleLabel.setText(text);
	            }	        	
        	}
        }
      }
    }
    
    private void _removeValidationMessageModel(ValidationComponent comp, ValidationMessageModel model)
    {
      // An empty model has no rows to remove, and the check keeps removeRange from getting an end
      // index below its start.
      if (!model.isEmpty())
      {
    	int index = (Integer) _indexMap.get(comp);
        if (getMessageMode() == MessageMode.TREE)
        {
	        // Headers are removed from the last to the first, so the lower positions stay valid
	        // while the loop runs. Each header's description children are removed with it.
	        for (int i = model.getMessageCount() - 1; i >= 0; i--)
	        {
	        	_treeModel.removeNodeFromParent((TreeNode)_root.getChildAt(index + i));
	        }
        }
        else
          _listModel.removeRange(index, index + model.getMessageCount() - 1);    
      }
    }
    
    /**
     * One list row, pairing a message with its component. equals lets messageRemoved locate an
     * existing row with a freshly built item.
     */
    private class ListItem
    {
    	private ValidationComponent _component;
    	private ValidationMessage _message;
    	
        public ListItem(ValidationComponent comp, ValidationMessage message)
        {
        	_component = comp;
        	_message = message;
        }
        
        public ValidationComponent getValidationComponent()
        {
        	return _component;
        }
        
        public ValidationMessage getMessage()
        {
        	return _message;
        }
        
        @Override        
        public boolean equals(Object object)
        {
        	// Two items match when both the component and the message are equal.
        	// DefaultListModel.removeElement relies on this.
        	if(object instanceof ListItem)
        	{
        		ListItem compare = (ListItem)object;
        		return getValidationComponent().equals(compare.getValidationComponent()) &&
        			   getMessage().equals(compare.getMessage());
        	}
        	else
        	  return false;
        }
        
        @Override        
        public String toString()
        {
        	// The list shows toString when no renderer text is used, so it returns the same
        	// label-plus-message text that the renderer displays.
        	return ValidationMessagePane.this._getValidationMessageText(this);
        }
    }
    
    /**
     * One tree row. A header carries the message text as its label, and each description child
     * carries one description line. The node is tied to its component and message.
     */
    private class TreeNode extends DefaultMutableTreeNode
    {
    	private ValidationComponent _component;
    	private ValidationMessage _message;
    	private String _label;
    	private boolean _header;
    	
        public TreeNode(ValidationComponent comp, ValidationMessage message, boolean header, String label)
        {
        	_component = comp;
        	_message = message;
        	_header = header;
        	_label = label;
        }
        
        public ValidationComponent getValidationComponent()
        {
        	return _component;
        }
        
        public ValidationMessage getMessage()
        {
        	return _message;
        }
        
        public String getLabel()
        {
        	return _label;
        }
        
        public boolean isHeader()
        {
        	return _header;
        }
        
        @Override        
        public boolean equals(Object object)
        {
        	// The label is not compared, so all description children of one message are equal to
        	// each other. The header flag keeps a header distinct from its own children.
        	if(object instanceof TreeNode)
        	{
        		TreeNode compare = (TreeNode)object;
        		return getValidationComponent().equals(compare.getValidationComponent()) &&
        			   getMessage().equals(compare.getMessage()) &&
        			   isHeader() == compare.isHeader();
        	}
        	else
        	  return false;
        }
        
        @Override        
        public String toString()
        {
        	return ValidationMessagePane.this._getValidationMessageText(this);
        }
    }
    
    /**
     * A single panel is reused to paint every list cell. It writes into the shared _iconLabel and
     * _messageTextArea fields that _initRenderer set when this renderer was built.
     */
    private class CellRenderer extends JPanel
                               implements ListCellRenderer
    {
        public CellRenderer()
        {
        	_initRenderer(this);
        }

      public Component getListCellRendererComponent(JList list,
                                                    Object value,
                                                    int index,
                                                    boolean isSelected,
                                                    boolean cellHasFocus)
        {
          ListItem item = (ListItem)value;
          ValidationMessage message = item.getMessage();          
          _iconLabel.setIcon(_getIcon(message.getSeverity()));

          String label = _getValidationMessageText(item);
          
          Border border = null;
          
          // A focused cell gets the look-and-feel focus border. The selected-cell variant is
          // preferred, with a fallback to the plain one. An unfocused cell gets the 1-pixel empty
          // border.
          if (cellHasFocus)
          {
            if (isSelected)
            {
              border = UIManager.getBorder("List.focusSelectedCellHighlightBorder");
            }
            if (border == null)
            {
              border = UIManager.getBorder("List.focusCellHighlightBorder");
            }
          }
          else
          {
              border = _MSG_TEXT_BORDER;
          }
          
          // check if the look and feel overrides the lists colors
          Color paneBg = UIManager.getColor("ValidationMessagePane.background");
          Color areaBg = null;
          Color areaFg = null;
          
          // Only the text area takes the selection colors. The panel and icon keep the pane or
          // list background, so the highlight covers the message text but not the icon.
          if (isSelected) 
          {
            
        	areaBg = list.getSelectionBackground();
        	areaFg = list.getSelectionForeground();
          }
          else 
          {
        	areaBg = (paneBg == null ? list.getBackground() : paneBg);
        	areaFg = list.getForeground();
          }
          
          // A "ValidationMessagePane.background" value from the look and feel overrides the list
          // background for the cell's panel.
          Color bg = (paneBg == null ? list.getBackground() : paneBg);
          _updateRenderer(this, label, list.isEnabled(), border, 
        		  areaBg, areaFg, bg, list.getFont());
          
          return this;
        }
        
        public AccessibleContext getAccessibleContext()
        {
            // Create the accessibleContext when we know it is needed.
              if (accessibleContext == null)
              {
                  accessibleContext = new Access();
              }
              
              return accessibleContext;
        } 
        
        private class Access extends JPanel.AccessibleJPanel
        {

          public String getAccessibleName()
          {
        	// The accessible name follows the list's current selection, not the value last painted
        	// by this renderer.
        	ListItem listItem = (ListItem)_list.getSelectedValue();
            
            if (listItem != null)
            {
              return _getAccessibleName(listItem);
            }
            return null;
          } 
        } // inner class Access
    }
    
    private class TreeMessageCellRenderer extends JPanel
                                 		  implements TreeCellRenderer
   {     
	  public TreeMessageCellRenderer()
	  {
        _initRenderer(this);
	  }
	   
      public Component getTreeCellRendererComponent(JTree tree, Object value, 
				boolean isSelected, boolean expanded, boolean leaf, 
				int row, boolean hasFocus)
      {	        	
    	// The hidden root is not a TreeNode, so it gets a blank panel.
    	if(!(value instanceof TreeNode))
    	{
          return new JPanel();
    	}
    	
    	TreeNode node = (TreeNode)value;
    	
    	ValidationMessage message = node.getMessage();

      	// The indent is the look-and-feel's left plus right child indent. It is stored in the pane
      	// field that _updateRenderer subtracts from the wrapping width.
      	_indentWidth = (Integer)UIManager.get("Tree.leftChildIndent") + (Integer)UIManager.get("Tree.rightChildIndent");
      	
        String label = null;
    	if(node.isHeader())
    	{
    	  _iconLabel.setIcon(_getIcon(message.getSeverity()));          
          label = _getValidationMessageText(node);
    	}
    	else
    	{
    	  // Description children sit one level deeper than headers, so their indent is doubled and
    	  // no severity icon is shown.
    	  _indentWidth = _indentWidth*2;
    	  _iconLabel.setIcon(null);
    	  label = node.getLabel();
    	}
          
        // check if the look and feel overrides the tree colors
    	Color paneBg = UIManager.getColor("ValidationMessagePane.background");
        Color areaBg = null;
        Color areaFg = null;
        // Selection colors come from the UIManager tree keys and apply only to the text area, as
        // in the list renderer.
        if (isSelected) 
        {
          areaBg = UIManager.getColor("Tree.selectionBackground");
          areaFg = UIManager.getColor("Tree.selectionForeground");
        }
        else 
        {
          areaBg = (paneBg == null ? UIManager.getColor("Tree.textBackground") : paneBg);
          areaFg = UIManager.getColor("Tree.textForeground");
        }           	  
          
        Color bg = (paneBg == null ? UIManager.getColor("Tree.textBackground") : paneBg);
      	_updateRenderer(this, label, tree.isEnabled(), _MSG_TEXT_BORDER, 
      			areaBg, areaFg, bg, tree.getFont());
        
        return this;
      }
      
      public AccessibleContext getAccessibleContext()
      {
      // Create the accessibleContext when we know it is needed.
        if (accessibleContext == null)
        {
            accessibleContext = new Access();
        }
        
        return accessibleContext;
      } 
      
      private class Access extends JPanel.AccessibleJPanel
      {

        public String getAccessibleName()
        {
          TreePath path = _tree.getSelectionPath();
          TreeNode node = (path == null ? null : (TreeNode)path.getLastPathComponent());
          
          if (node != null)
          {
            return _getAccessibleName(node);
          }
          return null;
        } 
      } // inner class Access
   }
          
    /**
     * Only error and warning messages get an accessible name; every other severity yields an empty
     * string.
     */
    private String _getAccessibleName(TreeNode node)
    {
      String labelStr = _getValidationMessageText(node);
      ValidationComponent validationComp = node.getValidationComponent();
      int severity = node.getMessage().getSeverity();
      if (severity != 1 && severity != 2)
        return "";
      else         
        return _getName(labelStr, validationComp, severity);
    }
      
    private String _getAccessibleName(ListItem item)
    {
      String labelStr = _getValidationMessageText(item);
      ValidationComponent validationComp = item.getValidationComponent();
      int severity = item.getMessage().getSeverity();
      if (severity != 1 && severity != 2)
        return "";
      else         
        return _getName(labelStr, validationComp, severity);
    }
    
    /**
     * Builds the accessible text from a resource pattern. The pattern depends on whether the
     * input's label has a mnemonic and on whether the message is an error or a warning.
     */
    private String _getName(String labelStr, ValidationComponent validationComp, int severity)
    {
      Component comp = validationComp.getComponent();
      Locale locale = LocaleUtils.getDefaultableLocale(this);
      ResourceBundle bundle = ResourceBundle.getBundle(_ACCESS_BUNDLE, locale);
      JLabel label = null;
      if (comp instanceof JComponent)
      {
        label = 
          (JLabel)((JComponent)comp).getClientProperty(_LABELED_BY_PROPERTY);
      }
                        
      // When no JLabel is attached through "labeledBy", the mnemonic is 0, and the text omits the
      // shortcut.
      int mnemonic = (label == null ? 0 : label.getDisplayedMnemonic());
      int index = 0;
      String[] strargs;
      if (mnemonic != 0)
      {
        strargs = new String[2];          
        int mod = Toolkit.getDefaultToolkit().getMenuShortcutKeyMask();
        // When the menu shortcut mask is META, the shortcut is spoken with CTRL; otherwise ALT is
        // used. The second argument is the modifier text followed by the key text.
        mod = (mod == KeyEvent.META_MASK ? KeyEvent.CTRL_MASK : KeyEvent.ALT_MASK);
        strargs[0]= labelStr;
        strargs[1] = KeyEvent.getKeyModifiersText(mod) + KeyEvent.getKeyText(mnemonic);
        // _VALIDATION_MESSAGE_ARR keys with a mnemonic are index 0 for an error and 1 for a
        // warning.
        if (severity == 2)
          index++;
      }
      else
      {          
        strargs = new String[1];          
        strargs[0]= labelStr;
        // Without a mnemonic the pattern takes only the message text, using index 2 for an error
        // or 3 for a warning.
        index = 2;          
        if (severity == 2)
          index++;
      }
      // MessageFormat fills {0} with the row text and, in the mnemonic patterns, {1} with the
      // shortcut.
      return (MessageFormat.format(bundle.getString(_VALIDATION_MESSAGE_ARR[index]), 
                                   (Object[])strargs));
    }
    
    private String _getValidationMessageText(ListItem item)
    {
      String labelStr = getComponentName(item.getValidationComponent());
      ValidationMessage message = item.getMessage();
      String msg = message.getMessage();
      return _getLabel(labelStr, msg);
    }
    
    private String _getValidationMessageText(TreeNode node)
    {
      String labelStr = getComponentName(node.getValidationComponent());
      String msg = node.getLabel();
      return _getLabel(labelStr, msg);
    }
    
    /**
     * The component name and the message are joined with nothing between them, so any separator
     * must come from the label text. A null or empty name yields the message alone.
     */
    private String _getLabel(String labelStr, String msg)
    {
      if (labelStr == null || "".equals(labelStr))
      {
        return msg;
      }
      else
      {
        return labelStr+msg;
      }    	
    }
    
    private Icon _getIcon(int severity)
    {
        // Severity n maps to slot n-1, so severities must be 1 to 6. Icons are loaded lazily and
        // cached in the static array, which all panes share.
        int index = severity -1;
        if (_ICONS[index] == null)
        {
            // severities without an icon of their own get a blank icon of the same size
            if (index < _ICON_NAME.length)
                _ICONS[index] = new ImageIcon(ImageUtils.getImageResource(ValidationMessagePane.class, _ICON_NAME[index]));
            else
                _ICONS[index] = new SpacingIcon(new ImageIcon(ImageUtils.getImageResource(ValidationMessagePane.class, _ICON_NAME[0])));
        }
        
        return _ICONS[index];
    }
    
    private void _initRenderer(JPanel panel)
    {
        // Creates the shared icon label and wrapping text area and stores them in pane fields.
        // Each renderer construction therefore replaces the widgets used by _updateRenderer.
        panel.setOpaque(true);
        
        _iconLabel = new JLabel();
        _iconLabel.setOpaque(true);
        _iconLabel.setBorder(_MSG_ICON_BORDER);
        
        _messageTextArea = new JTextArea();
        _messageTextArea.setLineWrap(true);
        _messageTextArea.setWrapStyleWord(true);
        _messageTextArea.setOpaque(true);
        _messageTextArea.setBorder(_MSG_TEXT_BORDER);
        
        // The icon is anchored west and given no extra width. The text area takes all the spare
        // width and fills it horizontally.
        panel.setLayout(new GridBagLayout());
        GridBagConstraints constraint = new GridBagConstraints();
        constraint.anchor = GridBagConstraints.WEST;
        panel.add(_iconLabel, constraint);
        constraint.anchor = GridBagConstraints.NORTHWEST;
        constraint.weightx = 1;
        constraint.fill = GridBagConstraints.HORIZONTAL;
        panel.add(_messageTextArea, constraint);
    }
    
    private void _updateRenderer(JPanel panel, String label, boolean enabled, 
    		Border border, Color areaBg, Color areaFg, Color bg, Font font)
    {
		// Size the text area to the available width so that long messages wrap
		_messageTextArea.setText(label);
		
		// The width comes from the pane itself, not the cell. It is the pane's width minus its
		// insets, the icon's width and the tree indent. For example, a 300-pixel pane with zero
		// insets, a 19-pixel icon and no indent leaves 281.
		Insets insets = getInsets();
		int messageWidth = getWidth() - (insets.right + insets.left) 
				         -  _iconLabel.getPreferredSize().width - _indentWidth;
		
		// When the vertical scrollbar is showing, its width is also subtracted. A 15-pixel bar
		// would cut the 281 above to 266.
		JScrollBar bar = _scroll.getVerticalScrollBar();
		if(bar.isVisible())
		{
			messageWidth = messageWidth - bar.getWidth();
		}

		// The text view is laid out at the computed width with unlimited height, and its preferred
		// vertical span gives the wrapped text height.
		final View view = _messageTextArea.getUI().getRootView(_messageTextArea);
		view.setSize(messageWidth, Float.MAX_VALUE);
		int height = (int)view.getPreferredSpan(View.Y_AXIS);
		
		Insets inset = _messageTextArea.getInsets();				
		// The text area's insets are added to the wrapped height. The resulting size becomes the
		// cell's preferred size, so the list or tree gives the row that height.
		height = inset.top + inset.bottom + height;
		_messageTextArea.setPreferredSize(new Dimension(messageWidth, height));
		_messageTextArea.setEnabled(enabled);
		_iconLabel.setEnabled(enabled);
		_messageTextArea.setFont(font);
		
	    _messageTextArea.setBorder(border);
	    
	    // The text area takes the selection-aware colors, while the icon and panel take the plain
	    // background.
	    _messageTextArea.setBackground(areaBg);
	    _messageTextArea.setForeground(areaFg);
	    
	    _iconLabel.setBackground(bg);
	    
        panel.setBackground(bg);
    }

    
    /**
     * Moves the start row of every block after vcomp by count; vcomp's own entry is unchanged. A
     * component missing from _comps leaves all entries untouched.
     */
    private void _updateIndex(ValidationComponent vcomp, int count)
    {
      int size = _comps.size();
      int index = _comps.indexOf(vcomp);
      if (index != -1)
      {
        for (int i = index + 1; i < size; i++)
        {
          ValidationComponent currComp = _comps.get(i);
          int currtIndex = (Integer)_indexMap.get(currComp);
          _indexMap.put(currComp, IntegerUtils.getInteger(currtIndex + count));
        }
      }
    }
    
    private void _checkPaneIsEmpty()
    {
      // Emptiness is based on getMessageCount, so in tree mode it depends only on header rows.
      boolean newEmpty = getMessageCount() == 0;
    
      // check to see if we change state
      if (newEmpty != _isEmpty)
      {
        _isEmpty = newEmpty;
        // PANE_EMPTY is fired only when the state flips. The old value is the negation of the new
        // one.
        firePropertyChange(PANE_EMPTY, !_isEmpty, _isEmpty);
      }
    }
    
    /**
     * Focus handlers later resolve a focused input to its ValidationComponent through this manager
     * mapping.
     */
    private void _putValidationComponent(Component comp, ValidationComponent vComp)
    {
      _manager.putValidationComponent(comp, vComp);
    }
    
    private ValidationComponent _getValidationComponent(Component comp)
    {
      return _manager.getValidationComponent(comp);
    }
    
    /**
     * One object handles focus on the view and on every input, selection and model events from
     * both views, model replacement, and message changes. Its handlers share _selectedComp and
     * _originalBg to track the single tinted input.
     */
    private class Listener implements FocusListener,
    								  ListDataListener,
                                      ListSelectionListener,
                                      TreeSelectionListener,
									  TreeModelListener,
                                      PropertyChangeListener,
                                      ValidationMessageModelListener
    {
        // Implementation of FocusListener
        
        /* If message is selected, the corresponding UI input component is 
         * highlighted. 
         */
        public void focusLost(FocusEvent event)
        {
        	// When the view loses focus, its selection is dropped and the tinted input regains its
        	// saved background. When an input loses focus to anything other than the view, the
        	// view's selection is cleared.
        	if(getMessageMode() == MessageMode.TREE)
        	{
            	if (event.getComponent() == _tree)
            	{
            		// Installing a fresh selection model is how the tree's selection is dropped
            		// when it loses focus.
            		DefaultTreeSelectionModel selModel = new DefaultTreeSelectionModel();
            		selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
            		_tree.setSelectionModel(selModel);
            		
            		if(_selectedComp != null)
            		{
            			_restoreBackground(_selectedComp);
            			_selectedComp = null;
            		}
            	}
            	else
            	{
            		// If focus moves from an input straight into the tree, the selection is kept
            		// so focusGained can pick it up.
            		if(FocusUtils.getOppositeComponent(event)!=_tree)
            		{
                		// need to clear the tree selection
            			_tree.clearSelection();
            			_tree.repaint();
            		}
            	}
        	}
        	else
        	{
            	// Interval selection is restored so the next input to gain focus can select all of
            	// its rows.
            	if (event.getComponent() == _list)
            	{
            		/* If focus lost, interval selection is allowed again */
            		_list.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);            		
            		
            		if(_selectedComp != null)
            		{
            			_restoreBackground(_selectedComp);
            			_selectedComp = null;
            		}
            	}
            	else
            	{
            		if(FocusUtils.getOppositeComponent(event)!=_list)
            		{
                		_list.clearSelection();
                		_list.repaint();
            		}
            	}
        	}
       }
        
        public void focusGained(FocusEvent event)
        {
            // update selection
            Component comp = event.getComponent();
            
        	if (getMessageMode() == MessageMode.TREE)
            {
        		if (comp == _tree)
        		{        			
        			/* Sync up selection- If gained focus, SINGLE NODE selection should be allowed */
        			
        			TreePath oldPath = _tree.getSelectionPath();
        			// The previously selected path is copied into a fresh single-selection model,
        			// so the tree keeps the row the user had.
        			DefaultTreeSelectionModel selModel = new DefaultTreeSelectionModel();
        			selModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        			selModel.setSelectionPath(oldPath);
        			_tree.setSelectionModel(selModel);
        			
        			TreePath selPath = _tree.getSelectionPath();
        			// With nothing selected, the first header is chosen, provided any messages
        			// exist. Otherwise the selected row's input is tinted right away.
        			if (selPath == null)
        			{
        				/* if no items have been previously selected */
    					if (_root.getChildCount() > 0)
    						_tree.setSelectionPath(new TreePath(((TreeNode)_root.getChildAt(0)).getPath()));
        			}
        			else
        			{
        				TreeNode node = (TreeNode)selPath.getLastPathComponent();
        				ValidationComponent vComp = node.getValidationComponent();        			
	                	_selectedComp = vComp.getComponent();
	                	_originalBg = _selectedComp.getBackground();
	            		// The input is tinted with the error color if it has any error, or with
	            		// the warning color if it has warnings only. Other severities leave its
	            		// background as it was.
	            		if (vComp.getValidationMessageModel().getMessageCount(1) != 0)
	            		{
	            			_selectedComp.setBackground(_ERROR_BG);
	            		}
	            		else if (vComp.getValidationMessageModel().getMessageCount(2) != 0)
	            		{
	            			_selectedComp.setBackground(_WARN_BG);
	            		}             
        			}
        		}
        		else
        		{        		
	                // Focus on a registered input with messages selects its first header row. Its
	                // block start equals its header position, because only headers are root
	                // children.
	                ValidationComponent vComp = _getValidationComponent(comp);
	                if (vComp != null)
	                {
		                ValidationMessageModel model = vComp.getValidationMessageModel();
		                int count = model.getMessageCount();
		                if(count > 0)
		                {
		                	int index = (Integer)_indexMap.get(vComp);
		                	// Selecting from here runs while the tree lacks focus, so valueChanged
		                	// ignores it and the input is not tinted.
		                	_tree.setSelectionPath(new TreePath(((TreeNode)_root.getChildAt(index)).getPath()));
		                	_tree.repaint();
	                	}
	                }
        		}
        	}
        	else
        	{
        		if (comp == _list)
        		{        			
        			/* Sync up selection- If gained focus, SINGLE selection should be allowed */
        			_list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);            		
        			
        			// On gaining focus, the list keeps its current selection, or selects row 0
        			// when nothing is selected and rows exist.
        			ListItem item = (ListItem)_list.getSelectedValue();
        			if (item == null)
        			{
        				/* if no items have been previously selected */
        				if (_list.getModel().getSize() > 0)
        					_list.setSelectedIndex(0);
        			}
        			else
        			{
	        			ValidationComponent vComp = item.getValidationComponent();
	                	_selectedComp = vComp.getComponent();
	                	_originalBg = _selectedComp.getBackground();
	            		if (vComp.getValidationMessageModel().getMessageCount(1) != 0)
	            		{
	            			_selectedComp.setBackground(_ERROR_BG);
	            		}
	            		else if (vComp.getValidationMessageModel().getMessageCount(2) != 0)
	            		{
	            			_selectedComp.setBackground(_WARN_BG);
	            		}             
        			}
        		}
        		else
        		{        		
	                ValidationComponent vComp = _getValidationComponent(comp);
	                if (vComp != null)
	                {
		                ValidationMessageModel model = vComp.getValidationMessageModel();
		                int count = model.getMessageCount();
		                if(count > 0)
		                {
		                	// The interval runs from the block start to the block end. For
		                	// example, a start of 4 with three messages selects rows 4 to 6.
		                	int index = (Integer)_indexMap.get(vComp);
		                	
		                	// if one contains multiple errors, all should be selected
		                	_list.setSelectionInterval(index, index + count - 1);
		                	_list.repaint();
	                	}
	                }
        		}
        	}
        }  
        
        // Implementation of ListSelectionListener
        
        /**
         * Selects the UI input component when an message item is selected.
         */
        public void valueChanged(ListSelectionEvent e)
        {
          // Selections made programmatically while an input has focus are ignored here, so only
          // list-driven selection tints inputs.
          if(_list.hasFocus()) // only react to selections made in the list itself
          {
            ListItem item = (ListItem)_list.getSelectedValue();
    
            if (item != null)
            {
                ValidationComponent vComp = item.getValidationComponent();
                Component comp = vComp.getComponent();
                
                // When the selection moves to a different input, the previous one regains its
                // background first. The new input's current background is then saved for later
                // restoring.
                if (comp != _selectedComp)
                {
                  if(_selectedComp != null)
                  {
                    _restoreBackground(_selectedComp);
                  }
                  _selectedComp = comp;
                  _originalBg = _selectedComp.getBackground();
                }
                
                // The tint is applied again even for the same input, because its message counts
                // may have changed since it was first tinted.
                if (vComp.getValidationMessageModel().getMessageCount(1) != 0)
                {
                  _selectedComp.setBackground(_ERROR_BG);
                }
                else if (vComp.getValidationMessageModel().getMessageCount(2) != 0)
                {
                  _selectedComp.setBackground(_WARN_BG);
                }
                
                // Selecting the first row scrolls the viewport to the very top. This shows the
                // whole first row even when it is taller than the scroll step.
                if(_list.getSelectedIndex() == 0)
                {
                    JViewport viewPort = ((JViewport)_list.getParent());
                    if(viewPort.getViewPosition().y != 0)
                        viewPort.setViewPosition(new Point(0, 0));
                }
            }
            else if(_selectedComp != null)
            {
                _restoreBackground(_selectedComp);
                _selectedComp = null;
            }
          }
        }

        /**
         * Selects the UI input component when an message item is selected.
         */
        public void valueChanged(TreeSelectionEvent e)
        {
          // The tree handler mirrors the list one. The first-row check compares the node with the
          // root's first header by TreeNode equality.
          if(_tree.hasFocus()) // only react to selections made in the tree itself
          {
        	TreePath path = _tree.getSelectionPath();
            TreeNode node = (path == null ? null : (TreeNode)path.getLastPathComponent()); 
    
            if (node != null)
            {
                ValidationComponent vComp = node.getValidationComponent();
                Component comp = vComp.getComponent();
                
                if (comp != _selectedComp)
                {
                  if(_selectedComp != null)
                  {
                    _restoreBackground(_selectedComp);
                  }
                  _selectedComp = comp;
                  _originalBg = _selectedComp.getBackground();
                }
                
                if (vComp.getValidationMessageModel().getMessageCount(1) != 0)
                {
                  _selectedComp.setBackground(_ERROR_BG);
                }
                else if (vComp.getValidationMessageModel().getMessageCount(2) != 0)
                {
                  _selectedComp.setBackground(_WARN_BG);
                }
                
                if(node.equals(_root.getChildAt(0)))
                {
                    JViewport viewPort = ((JViewport)_tree.getParent());
                    if(viewPort.getViewPosition().y != 0)
                        viewPort.setViewPosition(new Point(0, 0));
                }
            }
            else if(_selectedComp != null)
            {
                _restoreBackground(_selectedComp);
                _selectedComp = null;
            }
          }
        }

        // Implementation of PropertyChangeListener
        
        /**
         * This pane listens to Validation Model replacement. The previous 
         * validation messages are removed and the the validation messages in the 
         * new model are displayed in this pane.
         */
        public void propertyChange(PropertyChangeEvent pe)
        {
          // The event source is assumed to be a ValidationComponent, since this listener is
          // registered only on those.
          ValidationComponent vComp = (ValidationComponent)pe.getSource();
          
          if ("validationModel".equals(pe.getPropertyName()))
          {
            ValidationMessageModel oldM = (ValidationMessageModel)pe.getOldValue();
            _removeValidationMessageModel(vComp, oldM);
            ValidationMessageModel newM = (ValidationMessageModel)pe.getNewValue();
            _addValidationMessageModel(vComp, newM);
            // The block of following components shifts by the change in message count. For
            // example, replacing a model with 3 messages by one with 1 moves every later block up
            // by 2.
            int diff = newM.getMessageCount() - oldM.getMessageCount();
            _updateIndex(vComp, diff);
          }
        }
        
        // Implementation of ValidationMessageModelListener
    
        public void messageAdded(ValidationMessageModelEvent e)
        {
            ValidationComponent vComp = (ValidationComponent)e.getSource();
            ValidationMessage message = e.getMessage();
            ValidationMessageModel model = vComp.getValidationMessageModel();
            int index = (Integer)_indexMap.get(vComp);        
            
            // Counts are read for each of the five severities so the new row can be placed at the
            // end of its severity group inside the component's block.
            int errorCount = model.getMessageCount(1);
            int warnCount = model.getMessageCount(2);
            int succCount = model.getMessageCount(3);
            int inProCount = model.getMessageCount(4);
            int pendCount = model.getMessageCount(5);
            
          if (getMessageMode() == MessageMode.TREE)
          {
        	TreeNode headerNode = new TreeNode(vComp, message, true, message.getMessage());
        	// The offset treats the counts as already including the new message. For example, with
        	// a block start of 10, 2 errors and 1 warning, a new warning goes at 10+2+1-1 = 12.
        	if(message.getSeverity() == 1)
        		index += errorCount - 1; 
        	else if(message.getSeverity() == 2)
        		index += errorCount + warnCount - 1;
        	else if(message.getSeverity() == 3)
        		index += errorCount + warnCount + succCount - 1;
        	else if(message.getSeverity() == 4)
        		index += errorCount + warnCount + succCount + inProCount - 1;
        	else if(message.getSeverity() == 5)
        		index += errorCount + warnCount + succCount + inProCount + pendCount - 1;
        	else
        		index += model.getMessageCount() - 1;
			
			_treeModel.insertNodeInto(headerNode, _root, index);
			
    		final TreePath path = new TreePath(_treeModel.getPathToRoot(headerNode));
    		
    		// As when a whole model is added, the new header is selected later, after the
    		// insertion events are handled.
    		SwingUtilities.invokeLater(new Runnable()
    		{
    			public void run()
    			{
    				if (_tree != null)
    					_tree.getSelectionModel().setSelectionPath(path);
    			}
    		});

    		String[] desc = message.getDescription();
    		if (desc != null)
    		{
				int len = desc.length;        			
    			for (int j = 0; j < len; j++)
    			{
    				TreeNode childNode = new TreeNode(vComp, message, false, desc[j]);
    				_treeModel.insertNodeInto(childNode, headerNode, j);
    			}
    		}
            
            if (_accessibleLabel != null)
            {
                    String text = _getAccessibleName(headerNode);            
                    _accessibleLabel.setText(text);
            }
          }
          else
          {
        	ListItem item = new ListItem(vComp, message);        	
        	// The list uses the same severity-ordered offsets as the tree branch. Any severity
        	// outside 1 to 5 goes at the end of the block.
        	if(message.getSeverity() == 1)
        		_listModel.add(index + errorCount - 1, item);
        	else if(message.getSeverity() == 2)
        		_listModel.add(index + errorCount + warnCount - 1, item);
        	else if(message.getSeverity() == 3)
        		_listModel.add(index + errorCount + warnCount + succCount - 1, item);
        	else if(message.getSeverity() == 4)
        		_listModel.add(index + errorCount + warnCount + succCount + inProCount - 1, item);
        	else if(message.getSeverity() == 5)
        		_listModel.add(index + errorCount + warnCount + succCount + inProCount + pendCount - 1, item);
        	else
        		_listModel.add(index + model.getMessageCount() - 1, item);
            
            if (_accessibleLabel != null)
            {
                    String text = _getAccessibleName(item);            
                    _accessibleLabel.setText(text);
            }        	  
          }
            // One row was added, so every later block moves down by one.
            _updateIndex(vComp, 1);
        }
    
        public void messageRemoved(ValidationMessageModelEvent e)
        {
            ValidationComponent vComp = (ValidationComponent)e.getSource();
            vComp.getValidationMessageModel();
            ValidationMessage message = e.getMessage();
          if (getMessageMode() == MessageMode.TREE)
          {
        	// A new node equal to the existing header is built and parented to the root. This
        	// passes DefaultMutableTreeNode's child check, and equals then finds the real header's
        	// index. Its description children leave with it.
        	TreeNode node = new TreeNode(vComp, message, true, message.getMessage());            	
        	node.setParent(_root);
        	
        	_treeModel.removeNodeFromParent(node);
          }
          else
          {
        	// removeElement finds the matching row through ListItem.equals and removes the first
        	// match.
        	ListItem item = new ListItem(vComp, message);        	  
        	_listModel.removeElement(item);
          }
          
          _updateIndex(vComp, -1);
        }
    
        // Implementation of ListDataListener
        
        public void intervalAdded(ListDataEvent e)
        {
          // Every list change re-checks emptiness and then announces a content change.
          _checkPaneIsEmpty();
          firePropertyChange(PANE_CONTENT_CHANGED, false, true);
        }
        
        public void intervalRemoved(ListDataEvent e)
        {
          _checkPaneIsEmpty();
          firePropertyChange(PANE_CONTENT_CHANGED, false, true);
        }
    
        public void contentsChanged(ListDataEvent e)
        {
        }
        
        // Implementation of TreeModelListener
        
        public void treeNodesChanged(TreeModelEvent e)
        {
        }
        
        public void treeNodesInserted(TreeModelEvent e)
        {
          // Tree inserts include description children, so one message can fire several
          // content-change events.
          _checkPaneIsEmpty();
          firePropertyChange(PANE_CONTENT_CHANGED, false, true);
        }
        
        public void treeNodesRemoved(TreeModelEvent e)
        {
          _checkPaneIsEmpty();
          firePropertyChange(PANE_CONTENT_CHANGED, false, true);
        }
    
        public void treeStructureChanged(TreeModelEvent e)
        {
        }

        /**
         * Only one saved background exists, so only the current _selectedComp can be restored
         * correctly.
         */
        private void _restoreBackground(Component comp)
        {
          comp.setBackground(_originalBg);
        }
    }
    
    // Label whose text changes are reported as accessible name changes
    private class AccessibleJLabel extends JLabel 
    {
      /**
       * Every text change is reported as an accessible name change on the label's own context, if
       * that context has been created.
       */
      public void setText(String text)
      {
          super.setText(text);
          if (accessibleContext != null)
              accessibleContext.firePropertyChange(AccessibleContext.ACCESSIBLE_NAME_PROPERTY, "",
                                                 text);
      }
    } // inner class AccessibleJLabel  
    

    /**
     * Six cached icon slots cover severities 1 to 6.
     */
    private static final Icon[] _ICONS = new Icon[6];
    /**
     * There are image files for the first four severities only; higher severities use a blank
     * spacer the size of the error icon.
     */
    private static final String[] _ICON_NAME = new String[] {"icons/error.png",
                                                              "icons/warning.png" ,
                                                              "icons/success.png",
                                                              "icons/inprogress.png"};
    /**
     * The 1-pixel empty border is used for unfocused text, so its size matches a typical 1-pixel
     * focus border.
     */
    private static final Border _MSG_TEXT_BORDER = new EmptyBorder(1,1,1,1);
    private static final Border _MSG_ICON_BORDER = new EmptyBorder(0,3,0,0);
    /**
     * The input background is light red while an error row is selected and light yellow for a
     * warning.
     */
    private static final Color _ERROR_BG = new Color(255,204,204);
    private static final Color _WARN_BG = new Color(255,255,204);
    /**
     * The key order must match the indices computed in _getName: errors then warnings with a
     * mnemonic, then errors then warnings without one.
     */
    private static final String[] _VALIDATION_MESSAGE_ARR = new String[] {
        "VALIDATION_MESSAGE.ERROR_MNEMONIC",
        "VALIDATION_MESSAGE.WARNING_MNEMONIC",
        "VALIDATION_MESSAGE.ERROR",
        "VALIDATION_MESSAGE.WARNING"
        };

    private static final String _ACCESS_BUNDLE = "oracle.bali.ewt.resource.AccessibilityBundle";

    /**
     * This is the client property that JLabel.setLabelFor sets on its target component.
     */
    private static final String _LABELED_BY_PROPERTY = "labeledBy";
    private static final String _BUNDLE = "oracle.bali.ewt.resource.JEWTBundle";
    private static final String _MESSAGE_KEY = "VALIDATION.MESSAGES";
    
    private Listener _listener;
    private JList _list;
    private DefaultListModel _listModel;
    private JTree _tree;
    
    private DefaultMutableTreeNode _root;
    
    private DefaultTreeModel _treeModel;
   
    private JLabel _messageLabel;
    private AccessibleJLabel _accessibleLabel;
    private ArrayList<ValidationComponent> _comps;
    /**
     * Maps each ValidationComponent to the Integer start row of its block in the current view.
     */
    private HashMap _indexMap;
    
    private ValidationManager _manager;
    /**
     * The input currently tinted from a selection, or null when none is tinted.
     */
    private Component _selectedComp;
    private Color _originalBg;
    private boolean _isEmpty;
    private JScrollPane _scroll;
    
    /**
     * The pane starts in list mode, matching the view that _createUI builds.
     */
    private MessageMode _mode = MessageMode.LIST;
    
    // the renderer panel setup
    private JLabel _iconLabel;
    /**
     * These renderer widgets are shared by whichever renderer was built last. _updateRenderer
     * sizes and colors them for each cell.
     */
    private JTextArea _messageTextArea;

    /**
     * The tree renderer sets this indent for each cell, and a switch to list mode resets it to 0.
     */
    private int _indentWidth = 0;    
    
}
