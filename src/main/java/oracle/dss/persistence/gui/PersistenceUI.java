package oracle.dss.persistence.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.AccessibleContext;
import javax.naming.LinkRef;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableCellEditor;

import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.OracleFileChooserUI;
import oracle.bali.ewt.util.MenuUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.bicontext.gui.Node;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerRuntimeException;
import oracle.dss.persistence.util.PersistenceVersionInfo;
import oracle.dss.util.BIBaseRuntimeException;
import oracle.dss.util.gui.BIExceptionDialog;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.dss.util.help.HelpContext;

/**
 * This abstract class provides the base function for the catalog browsers.
 * <p>
 * Persistence UI provides two views, list and details. It also provides a 
 * directory combo box for going back up the folder hierarchy.
 * <p>
 * A clipboard is implemented in Persistence UI that supports cut/copy/paste within the folder 
 * tree of the catalog.
 */
public abstract class PersistenceUI extends JComponent
{
    public void setHelpContextID(String helpContextID)
    {
        HelpUtils.setHelpID(this, helpContextID);
    }

    public HelpProvider getHelpProvider()
    {
        return m_helpProvider;
    }

    public void setHelpProvider(HelpProvider helpProvider)
    {
        m_helpProvider = helpProvider;
    }

    
    private HelpProvider m_helpProvider;
    protected void doHelp()
    {
        // With no provider, or when help is unavailable, nothing happens.
        HelpProvider provider = getHelpProvider();

        if ( provider != null )
        {
            try
            {
                provider.showHelp(this);
            }
            catch(HelpUnavailableException e)
            {
            }
        }
    }
    
	static final int DATABASE = 10;
	static final int FILE = 11;
	static final int ZIP = 12;

	// action constants (cut and copy)
	protected final static int CUT = 100;
	protected final static int COPY = 101;

	// view constants
	protected final static int LIST_VIEW = 4;
	protected final static int DETAILS_VIEW = 5;

	// Constants for JList values
	protected final static int __editX = 16;
	protected final static int __selectionPopupHeight = 100;
	protected final static int __noSelectionPopupHeight = 20;
	protected final static Insets _emptyMargin = new Insets(0, 0, 0, 0);

	// Private constants
	private final static int __editWidth = 200;

	// Common attributes
	protected JPanel m_viewPanel; // main view
	protected JPanel m_listPanel; // list view
	protected JPanel m_detailsPanel; // details view
	protected JScrollPane m_viewScrollPane; // the view's scroll pane
	private JScrollPane m_listScrollPane; // list view's scroll pane
	private JScrollPane m_tableScrollPane; // details view's scroll pane
	protected JComboBox m_directoryComboBox; // the directory combo box for hierarchy
	protected DirComboBoxModel m_dirComboBoxModel; // the model for the dir hierarchy
	protected DnDList m_list; // list view's JList
	protected DnDTable m_table; // details view's JTable
	protected SortableTableModel m_dirListTableModel; // the model for this UI
	protected TableCellEditor m_tableCellEditor; // table editor (currently only for rename)

	// Popup menu attributes -- popped up during right mouse click and when
	// pressing an appropriate key (shift-F10 for popup)
	protected JPopupMenu m_selectionPopupMenu; // popup if something selected
	protected JPopupMenu m_noSelectionPopupMenu; // popup if nothing selected

	// Button attributes
	protected JToggleButton m_listViewButton; // list view button
	protected JToggleButton m_detailsViewButton; // details view button
	protected JButton m_upButton, m_homeButton; // navigation buttons
	protected JButton m_newFolderButton; // button to create new folders

	//
	// various icons
	//
	protected Icon folderIcon = null;
	protected Icon fileIcon = null;
	protected Icon newFolderIcon = null;
	protected Icon upFolderIcon = null;
	protected Icon homeFolderIcon = null;
	protected Icon listViewIcon = null;
	protected Icon detailsViewIcon = null;

	// Popup menu item attributes
	protected JMenuItem m_cutPopupItem; // menu item for cut
	protected JMenuItem m_copyPopupItem; // menu item for copy
	protected JMenuItem m_pastePopupItem; // menu item for paste from no selection popup
	protected JMenuItem m_paste2PopupItem; // menu item for paste from selection popup
	protected JMenuItem m_deletePopupItem; // menu item for delete
	protected JMenuItem m_renamePopupItem; // menu item for rename
	protected JMenuItem m_propPopupItem; // menu item for properties
	protected JMenuItem m_newFolderPopupItem; // menu item for new folders
	protected JMenuItem m_createShortcutPopupItem; // menu item for create shortcut	

	// Other attributes
	protected JLabel m_dummyLabel; // dummy (temporary) label for new folder display
	protected int m_mode; // keep track of current mode (list or details)
	protected int __lastIndex = -1; // JList index for single click listener
	protected boolean __editing = false; // attribute if editing lists
	protected JTextField __editCell; // editing textfield - see rename action
	protected boolean m_popup = false; // set when popup menu is visible (cancel double-clicks in lists)
	protected boolean m_isPathSelectedByUser = false; // flag for firing property change
	protected boolean m_pasteFailed = false; // specifies if paste failed for any reason
	protected DirContext m_con; // connection
	protected Clipboard m_clipboard; // clipboard
	protected Locale m_locale; // locale
	protected String m_rootName = null;

	// Dialogs
	protected PermissionDialog m_permissionDialog; // dialog to set permissions
	protected BIExceptionDialog m_errorDialog; // error dialog for any exception

	//
	// Various action classes
	//
	private Action m_cutAction;
	private Action m_copyAction;
	private Action m_pasteAction;
	private Action m_renameAction;
	private Action m_deleteAction;
	private Action m_propAction;
	private Action m_newFolderAction;
	private Action m_listAction;
	private Action m_detailsAction;
	private Action m_homeAction;
	private Action m_escAction;
	private Action m_helpAction;
	private Action m_changeToParentDirectoryAction;
	private Action m_createShortcutAction;

	// Flag if shortcuts are not supported.
	private boolean m_nosc = false;

	//
	// Constructor.
	//
	protected PersistenceUI()
	{
		// Install actions for various operations and components
		// NOTE : This is done only once
		m_cutAction = new CutAction();
		// Each action is built once here. The menu items, buttons and key bindings installed later
		// all share these instances.
		m_copyAction = new CopyAction();
		m_pasteAction = new PasteAction();
		m_renameAction = new RenameAction();
		m_deleteAction = new DeleteAction();
		m_newFolderAction = new NewFolderAction();
		m_propAction = new PropertyAction();
		m_listAction = new ListAction();
		m_detailsAction = new DetailsAction();
		m_homeAction = new GoHomeAction();
		m_escAction = new EscAction();
		m_helpAction = new HelpAction();
		m_changeToParentDirectoryAction = new ChangeToParentDirectoryAction();
		m_createShortcutAction = new CreateShortcutAction();
        m_helpProvider     = new DefaultHelpProvider();
        
        // set the help id from the help context
        if(this instanceof HelpContext)
            HelpUtils.setHelpID(this, ((HelpContext)this).getHelpContextID() );
	}

	//
	// Cancels any editing if it is in progress.
	//
	protected void cancelEdit()
	{
		// Overlays are removed from the view of the current m_mode; removing a component that is
		// not a child has no effect. A table edit in progress is ended with stopCellEditing, which
		// keeps the typed value rather than discarding it.
		__editing = false;

		// get rid of editing components
		if (__editCell != null)
		{
			if (m_mode == LIST_VIEW)
				m_list.remove(__editCell);
			else
				m_table.remove(__editCell);
		}
		if (m_dummyLabel != null)
		{
			if (m_mode == LIST_VIEW)
				m_list.remove(m_dummyLabel);
			else
				m_table.remove(m_dummyLabel);
		}

		// cancel cell editing
		if (m_table != null)
		{
			if (m_table.isEditing())
			{
				javax.swing.table.TableCellEditor editor = m_table.getCellEditor();
				editor.stopCellEditing();
			}
		}
	}

	/**
	 * Class that handles switching between list view and details view.
	 */
	private class ViewSwitch implements java.awt.event.ItemListener, java.awt.event.ActionListener
	{
		public void itemStateChanged(java.awt.event.ItemEvent e)
		{
			if (e.getStateChange() == java.awt.event.ItemEvent.SELECTED)
				go(e);
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			go(e);
		}

		private void go(java.util.EventObject e)
		{
			if (e.getSource() == m_listViewButton)
			{
				if (m_mode == DETAILS_VIEW)
					_switchToListView();
			}
			else if (e.getSource() == m_detailsViewButton)
			{
				if (m_mode == LIST_VIEW)
					_switchToDetailsView();
			}
		}
	}

	//
	// Switch to details view from list view.
	//
	protected void _switchToDetailsView()
	{
		// m_viewScrollPane must point at the scroll pane of the visible view, because popup
		// placement and new-folder scrolling use its viewport. The view's panel is created on
		// first use.
		if (m_mode == LIST_VIEW)
		{
			// adjust mode
			m_mode = DETAILS_VIEW;

			// set up details view if not set up already
			if (m_detailsPanel == null)
				m_detailsPanel = _createTable();

			// set the scroll pane 
			m_viewScrollPane = m_tableScrollPane;
			m_detailsPanel.setMinimumSize(new Dimension(300, 50));
			m_viewPanel.remove(m_listPanel);
			m_viewPanel.add("Center", m_detailsPanel);

			// cancel any editing that is taking place
			cancelEdit();

			// validate the panel
			m_viewPanel.validate();
			m_viewPanel.repaint();
			m_table.requestFocus();
		}
	}

	//
	// Switch to list view from details view.
	//
	protected void _switchToListView()
	{
		// Same rules as the switch to details: the panel is created lazily and m_viewScrollPane
		// follows the visible view.
		if (m_mode == DETAILS_VIEW)
		{
			// adjust mode
			m_mode = LIST_VIEW;

			// set up list view if not set up already
			if (m_listPanel == null)
				m_listPanel = _createList();

			// set the scroll pane 
			m_viewScrollPane = m_listScrollPane;
			m_viewPanel.remove(m_detailsPanel);
			m_viewPanel.add("Center", m_listPanel);

			// cancel any editing that is taking place
			cancelEdit();

			// validate the panel
			m_viewPanel.validate();
			m_viewPanel.repaint();
			m_list.requestFocus();
		}
	}

	//
	// Create list view. 
	//
	protected JPanel _createList()
	{
		// create list scroll pane for list
		m_listScrollPane = new JScrollPane(m_list);

		// create list view panel
		JPanel listPanel = new JPanel(new BorderLayout());
		listPanel.add("Center", m_listScrollPane);
		m_viewScrollPane = m_listScrollPane;
		return listPanel;
	}

	//
	// Create table. 
	//
	protected JPanel _createTable()
	{
		// create table scroll pane for table
		m_tableScrollPane = new JScrollPane(m_table);
		m_tableScrollPane.getViewport().setBackground(java.awt.Color.white);

		// create table view panel
		JPanel tablePanel = new JPanel(new BorderLayout());
		tablePanel.add("Center", m_tableScrollPane);

		// Add selection popup menu listener
		m_tableScrollPane.addMouseListener(new SelectionPopupListener());

		// Add deselect listener
		m_tableScrollPane.addMouseListener(new DeselectListener());

		// Disable focus on scroll bars
		JScrollBar horizontal = m_tableScrollPane.getHorizontalScrollBar();
		JScrollBar vertical = m_tableScrollPane.getVerticalScrollBar();
		try
		{
			// Called through reflection, so a runtime without setFocusable simply skips this step.
			// Any failure here is ignored.
			Method method = horizontal.getClass().getMethod("setFocusable", new Class[] { Boolean.TYPE });
			if (method != null)
			{
				method.invoke(horizontal, new Object[] { new Boolean(false)});
				method.invoke(vertical, new Object[] { new Boolean(false)});
			}
		}
		catch(Exception e)
		{
		}

		m_viewScrollPane = m_tableScrollPane;
		return tablePanel;
	}

	//
	// Reset the single click listener's edit index (called when enter key pressed or user clicks off from editing cell).
	//
	protected void resetEditIndex()
	{
		__lastIndex = -1;
		m_table.resetEditIndex();
	}

	//
	// Set the single click listener's edit index.
	//
	protected void setEditIndex(int newIndex)
	{
		__lastIndex = newIndex;
	}

	//
	// Set the component's accessible name
	//
	protected static void _setAccessibleName(JComponent comp, String accessibleName)
	{
		AccessibleContext context = comp.getAccessibleContext();
		context.setAccessibleName(accessibleName);
	}

	//
	// Set the button's text and mnemonic based on the text string.
	//
	protected static void _setButtonText(AbstractButton button, String text)
	{
		int index = StringUtils.getMnemonicIndex(text);

		String newText = StringUtils.stripMnemonic(text);

		if (index > -1)
		{
			// The mnemonic is the character after the index returned by getMnemonicIndex. -1 means
			// the text has none, and it is set without a mnemonic.
			char key = text.charAt(index + 1);
			_setButtonText(button, StringUtils.stripMnemonic(text), key);
		}
		else
			button.setText(newText);
	}

	//
	// Set the button's text and mnemonic.
	//
	protected static void _setButtonText(AbstractButton button, String text, char mnemonic)
	{
		button.setText(text);
		button.setMnemonic(mnemonic);
	}

	//
	// Set the text for a label (strip mnemonic if available).
	//
	protected static void _setLabelText(JLabel label, String text)
	{
		int index = StringUtils.getMnemonicIndex(text);
		String newText = StringUtils.stripMnemonic(text);

		// set mnemonic and text
		if (index > -1)
		{
			char key = text.charAt(index + 1);
			label.setDisplayedMnemonic(key);
		}
		label.setText(newText);
	}


	//
	// Helper method to fire property changes and to reset the UI.
	//
	protected void firePropertyChangeHelper(String name, Object oldObj, Object newObj)
	{
		// Reset the current UI
		resetEditIndex();
		// Selection and edit state are cleared before listeners run, so the rows they reload start
		// unselected.
		m_list.clearSelection();
		m_table.clearSelection();

		// Fire the property change
		firePropertyChange(name, oldObj, newObj);
	}

	/**
	 * This listener is executed when the directory selection has changed
	 * via a double-click on the current highlighted selection.
	 */
	protected class DoubleClickListener extends MouseAdapter
	{
		public DoubleClickListener()
		{
		}

		public void mouseClicked(java.awt.event.MouseEvent e)
		{
			// Prevent double-clicks if a popup menu is displayed.
			if (m_popup)
				return;

			// perform functions for double-click
			if (e.getClickCount() == 2)
			{
				int index = -1;
				boolean go = false;

				// If double-clicked happened in JList, get location to index
				if (e.getSource() instanceof JList)
				{
					index = m_list.locationToIndex(e.getPoint());
					// A click while the selection is still changing does not navigate.
					go = !m_list.getValueIsAdjusting();
				}
				// In the table only double-clicks on the name column count.
				else if (e.getSource() instanceof JTable)
				{
					// In the table, only column 0 (the name) counts.
					if (m_table.columnAtPoint(e.getPoint()) == 0)
					{
						index = m_table.rowAtPoint(e.getPoint());
						go = true;
					}
				}

				// Process enter or double-click.
				processEnterOrDoubleClick(index, go);
			}
		}
	}

	//
	// Method to process double-click and enter action. If index > -1 (a selection),
	// attempt to go to that object.
	//
	protected void processEnterOrDoubleClick(int index, boolean go)
	{
		// Indexes refer to the shared model, and -1 (no row hit) does nothing. Items go to
		// handleDoubleClickOnItem whatever go is; folders are opened only when go is true.
		if (index >= 0)
		{
			DirListNode node = (DirListNode)m_list.getModel().getElementAt(index);
			if (node.isFolder())
			{
				if (go)
				{
					m_isPathSelectedByUser = false;
					try
					{
						// Called only to check that the folder can be opened; the result is not
						// used. A wrapped BINoPermissionException or BINameNotFoundException gets
						// its own message, anything else gets the error dialog, and in every
						// failure the view stays where it is.
						node.getDirContext();
					}
					catch(PersistenceManagerRuntimeException e)
					{
						Exception ex = (Exception)e.getPreviousException();
						ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(m_locale);
                        if(ex instanceof BINoPermissionException)
						    BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.NAVIGATORNOPERM"), msg.getString("ERROR.TITLE"), BIJOptionPane.ERROR_MESSAGE);
                        else if(ex instanceof BINameNotFoundException)
                            BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.NAVIGATORNOTEXISTS"), msg.getString("ERROR.TITLE"), BIJOptionPane.ERROR_MESSAGE);
                        else
    						handleException(ex);
						resetIndices();
						return;
					}
					catch(BIBaseRuntimeException e)
					{
						Exception ex = (Exception)e.getPreviousException();
						ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(m_locale);
                        if(ex instanceof BINoPermissionException)
						    BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.NAVIGATORNOPERM"), msg.getString("ERROR.TITLE"), BIJOptionPane.ERROR_MESSAGE);
                        else if(ex instanceof BINameNotFoundException)
                            BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.NAVIGATORNOTEXISTS"), msg.getString("ERROR.TITLE"), BIJOptionPane.ERROR_MESSAGE);
                        else
    						handleException(ex);
						resetIndices();
						return;
					}

					firePropertyChangeHelper("DIRECTORY CHANGE", null, node);
					m_directoryComboBox.setPreferredSize(new Dimension(0, 21));
					resetIndices();
					handleDoubleClickOnFolder(node);
					resetFocus();
					m_homeButton.setEnabled(true);
					m_upButton.setEnabled(true);
				}
			}
			else
			{
				// handle double-click on an item
				handleDoubleClickOnItem(node);
			}
		}
	}

	//
	// Method to handle enter action. Subclasses should override this method if additional handling is required.
	//
	protected void handleDoubleClickOnItem(DirListNode node)
	{
	}

	//
	// Method to handle enter action. Subclasses should override this method if additional handling is required.
	//
	protected void handleDoubleClickOnFolder(DirListNode node)
	{
	}

	//
	// Class that works with DoubleClickListener: a second single click on the selected list item
	// turns it into an editable textfield for renaming.
	//
	protected class SingleClickListener extends MouseAdapter implements java.awt.event.ActionListener
	{
		/**
		 * Creates the single rename field that rename() and installKeyAccelerators also use, so
		 * init, which builds this listener, must run before either of them.
		 */
		SingleClickListener()
		{
			// create textfield
			__editCell = new JTextField();

			// add action listener
			__editCell.addActionListener(this);
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// get the text field and rename the selected item
			JTextField field = (JTextField)e.getSource();
			DirListNode node = (DirListNode)m_list.getSelectedValue();
			String oldName = node.getName();
			String newName = field.getText();
			// Reads the list selection, which mirrors the table selection through the shared
			// model.
			_renameAction(oldName, newName, node.isFolder());

			// cancel editing
			resetEditIndex();
			cancelEdit();

			// repaint list
			m_list.repaint();
		}

		public void mouseClicked(java.awt.event.MouseEvent e)
		{
			// Prevent double-clicks (if a popup menu is displayed).
			if (m_popup)
				return;

			int index = -1;
			if (e.getClickCount() == 1 && !e.isControlDown())
			{
				index = m_list.locationToIndex(e.getPoint());

				// edit the cell if the last index is equal to the current
				if (index >= 0 && __lastIndex == index && !__editing)
				{
					// get the currently selected value from the list model
					DirListNode currentValue = (DirListNode)m_list.getSelectedValue();
					if (currentValue != null)
					{
						// mark editing so no other edit is started
						__editing = true;

						// get the rect location
						Rectangle rect = m_list.getCellBounds(index, index);
						m_list.add(__editCell);

						// make sure to set the fonts (they don't seem to get set up automatically)
						__editCell.setText(currentValue.getName());
						__editCell.setFont(m_list.getFont());
						// The field starts __editX pixels in to leave the icon visible. It is
						// __editWidth wide and one pixel taller than the cell.
						__editCell.setBounds(__editX + rect.x, rect.y, __editWidth, rect.height + 1);
						__editCell.selectAll();
						__editCell.requestFocus();
					}
				}
				else
				{
					// If we clicked off item, clear selections and reset
					if (index >= 0)
						setEditIndex(index);
					else
					{
						resetEditIndex();
						m_list.clearSelection();
						m_table.clearSelection();
					}

					// cancel the edit if not editing a cell
					cancelEdit();
				}
			}
			else
			{
				resetEditIndex();
				cancelEdit();
			}

			// Invalidate list (to force a repaint)
			m_list.revalidate();
			m_list.repaint();
		}
	}

	//
	// Class to track popup menu states and ensure that popup menu events 
	// do not impact non-popup menu events.
	//
	private class PopupMenuAlert implements javax.swing.event.PopupMenuListener
	{
		public void popupMenuCanceled(javax.swing.event.PopupMenuEvent event)
		{
			m_popup = false;
		}

		public void popupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent event)
		{
			m_popup = false;
		}

		public void popupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent event)
		{
			// m_popup stays true from just before the menu shows until it hides or is cancelled,
			// and the click listeners ignore clicks during that time.
			m_popup = true;
		}
	}

	//
	// Listener that clears the table selection on a non-popup mouse press
	//
	protected class DeselectListener extends MouseAdapter
	{
		public void mousePressed(java.awt.event.MouseEvent e)
		{
			// This listener sits on the table's scroll pane, so a plain press in the empty area
			// outside the rows clears the selection. Popup triggers are left to
			// SelectionPopupListener.
			if (!e.isPopupTrigger())
			{
				m_table.clearSelection();
			}
		}
	}

	//
	// Listener for enabling selection popup menus
	//
	protected class SelectionPopupListener extends MouseAdapter
	{
		public void mousePressed(java.awt.event.MouseEvent e)
		{
			handlePopup(e);
		}

		public void mouseReleased(java.awt.event.MouseEvent e)
		{
			handlePopup(e);
		}

		private void handlePopup(java.awt.event.MouseEvent e)
		{
			// Popup triggers are checked on both press and release because platforms differ in
			// which of the two events carries the trigger.
			if (e.isPopupTrigger())
			{
				// With two or more items selected, the selection is left as it is, so the popup
				// acts on the whole selection.
				if (m_list.getSelectedIndices().length <= 1)
				{
					// Clear selection and initialize
					int selected = -1;
					cancelEdit();

					// Get selected index
					boolean list = false;
					boolean table = false;
					if (m_mode == LIST_VIEW && m_list.contains(e.getPoint()))
					{
						m_list.requestFocus();
						list = true;
					}
					else if (m_mode == DETAILS_VIEW && m_viewPanel.contains(e.getPoint()))
					{
						m_table.requestFocus();
						table = true;
					}

					if (list)
					{
						int index = m_list.locationToIndex(e.getPoint());
						if (index > -1 && m_list.getModel().getElementAt(index) != null)
						{
							String tempStr = m_list.getModel().getElementAt(index).toString();
							int width = getToolkit().getFontMetrics(m_list.getFont()).stringWidth(tempStr);
							// A press to the right of the name counts as empty space: past the
							// 16-pixel icon offset, the text width and 10 pixels of slack.
							// Example: for a name 60 pixels wide, any x above 86 clears the
							// selection.
							if (e.getPoint().x > (__editX + width + 10))
								m_list.clearSelection();
							else
								selected = m_list.locationToIndex(e.getPoint());
						}
					}
					else if (table)
					{
						int index = m_table.rowAtPoint(e.getPoint());
						// Row values come from m_list's model, which the table shares.
						if (index > -1 && m_list.getModel().getElementAt(index) != null)
						{
							String tempStr = m_list.getModel().getElementAt(index).toString();
							int width = getToolkit().getFontMetrics(m_table.getFont()).stringWidth(tempStr);
							if (e.getPoint().x > (__editX + width + 10))
								m_table.clearSelection();
							else
								selected = m_table.rowAtPoint(e.getPoint());
						}
					}

					// Set selection if successfully calculated
					if (selected >= 0)
						m_list.setSelectedIndex(selected);
				}

				// perform popup action
				doHandlePopup(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	//
	// Rename method.
	//
	private void _renameAction(String oldName, String newName, boolean folder)
	{
		// get the new name and check for nulls
		if (newName == null)
			newName = "";

		// trim the name to get rid of added spaces
		newName = newName.trim();

		// The new name is trimmed first, so a rename that only adds surrounding spaces does
		// nothing. Folder renames fire RENAME FOLDER and others fire RENAME, both with the old and
		// new names.
		if (!newName.equals(oldName))
		{
			DirContext context = getCurrentDirectory();
			try
			{
				context.rename(oldName, newName);
				m_list.clearSelection();
				m_dirListTableModel.refresh();

				if (folder)
					firePropertyChange("RENAME FOLDER", oldName, newName);
				else
					firePropertyChange("RENAME", oldName, newName);
			}
			catch(NamingException e)
			{
				handleException(e);
			}
		}
	}

	//
	// Action class to perform the work of going back to the home directory.
	//
	protected class GoHomeAction extends AbstractAction
	{
		GoHomeAction()
		{
			super("Go Home");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			goHome();
		}
	}

	//
	// Go back home.
	//
	protected void goHome()
	{
		// Index 0 of the combo is the root. Selecting it fires the combo's action listener, which
		// reports the change.
		m_directoryComboBox.setSelectedIndex(0);
		m_directoryComboBox.repaint();
		resetIndices();
		resetEditIndex();
		resetFocus();
		handleRootSelected();
	}

	//
	// Action class to perform the work of changing to the parent directory.
	//
	protected class ChangeToParentDirectoryAction extends AbstractAction
	{
		ChangeToParentDirectoryAction()
		{
			super("Go Up");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			changeToParentDirectory();
		}
	}

	//
	// Go to the previous directory.
	//
	protected void changeToParentDirectory()
	{
		// size is the index of the current directory, and its parent is at size - 1. Example: with
		// root, A and B in the combo, size is 2 and A (index 1) is selected. With only root and A,
		// size is 1, so root is selected and the root buttons are disabled. With root alone
		// nothing changes.
		int size = m_dirComboBoxModel.getSize() - 1;

		if (size > 0)
		{
			m_directoryComboBox.setSelectedIndex(size - 1);
			if (size == 1)
				handleRootSelected();
		}

		resetIndices();
		resetFocus();
	}

	/**
	 * Action class for creating new folders in the UI.
	 */
	protected class NewFolderAction extends AbstractAction
	{
		// Attributes
		JTextField m_newEditCell;
		boolean m_edited;
		boolean m_creating = false;
		String m_defaultFolderName = null;

		protected void createNewFolder(String text)
		{
			ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(PersistenceUI.this.getLocale());
			m_creating = true;
			boolean exception = false;

			try
			{
				SearchResult node = m_dirListTableModel.newFolder(text);
				PersistenceUI.this.firePropertyChangeHelper("NEW FOLDER", null, node);
			}
			catch(NameAlreadyBoundException e)
			{
				handleException(e);
				m_dirListTableModel.refresh();
				m_creating = false;
				exception = true;
			}
			catch(BINoPermissionException nopermission)
			{
                BIJOptionPane.showMessageDialog(PersistenceUI.this.getKeyEventHandler(), msg.getString("COMMON.NEWFOLDERNOPERM"), msg.getString("COMMON.NEWFOLDER2"), BIJOptionPane.ERROR_MESSAGE);
                
                m_dirListTableModel.refresh();
                m_creating = false;
                exception = true;
			}
			catch(NamingException e)
			{
				handleException(e);
				m_dirListTableModel.refresh();
			}

			// Remove all UI items from the list
			m_list.remove(m_newEditCell);
			// The edit cell and label are removed from both views, whichever holds them. Removing
			// a component that is not a child has no effect.
			m_list.remove(m_dummyLabel);

			// Remove all editing components from the table
			m_table.remove(m_newEditCell);
			m_table.remove(m_dummyLabel);

			// Reset current state
			resetEditIndex();
			cancelEdit();

			// Select the new folder
			if (!exception)
				m_list.setSelectedIndex(m_dirListTableModel.getSize() - 1);

			// Relinquish focus from the edit cell
			if (m_mode == LIST_VIEW)
				m_list.requestFocus();
			else
				m_table.requestFocus();

			// reset a couple of values
			m_table.setRowHeight(17);
			// Cleared only at the end, after focus has been moved off the edit cell.
			m_creating = false;
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			if (__editing)
				return;

			// Create a new textfield
			m_newEditCell = new JTextField();
			m_edited = false;

			// Create action for ENTER key
			m_newEditCell.registerKeyboardAction(
				new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							// Four triggers can finish the new folder: Enter, the field's action,
							// focus loss and Esc. m_creating blocks a second call while
							// createNewFolder runs, since that call moves focus and can fire
							// focusLost from inside it.
							if (!NewFolderAction.this.m_creating)
								createNewFolder(m_newEditCell.getText());
							m_edited = true;
						}
					}, null, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);

			// Create the new folder when the field fires an action
			m_newEditCell.addActionListener(
				new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							if (!NewFolderAction.this.m_creating)
								createNewFolder(m_newEditCell.getText());
							m_edited = true;
						}
					});

			// Create action in case user clicks off box
			m_newEditCell.addFocusListener(
				new FocusAdapter()
					{
						public void focusLost(java.awt.event.FocusEvent e)
						{
							// m_edited stops focus loss after Enter or Esc from creating a second
							// folder.
							if (!NewFolderAction.this.m_creating && !m_edited)
								createNewFolder(m_newEditCell.getText());
						}
					});

			// Create action for ESC key
			m_newEditCell.registerKeyboardAction(
				new ActionListener()
					{
						public void actionPerformed(ActionEvent e)
						{
							// Esc does not cancel. It creates the folder under the proposed
							// default name.
							if (!NewFolderAction.this.m_creating && !m_edited)
								createNewFolder(m_defaultFolderName);
							m_edited = true;
						}
					}, null, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);

			// Sets most recently created rectangle
			Rectangle rect = null;

			// Initialize some basic flags
			__editing = true;

			// Create dummy label (this label is displayed to simulate a folder while folder is
			// created.
			m_dummyLabel = new JLabel(folderIcon);

			// Get the last index (the model hasn't been updated yet).
			final int lastIndex = m_dirListTableModel.getSize() - 1;

			// lastIndex was read before the placeholder row is added, so it is the last real row,
			// or -1 in an empty directory. The dummy label and edit cell go one row below it; with
			// no rows they start at the top.
			if (m_mode == LIST_VIEW)
			{
				// deselect all currently selected items
				m_list.clearSelection();

				// Get the last item (used for determining position)
				rect = m_list.getCellBounds(lastIndex, lastIndex);

				// add the dummy label
				m_list.add(m_dummyLabel);

				// Set position of dummy label
				if (rect == null)
					m_dummyLabel.setBounds(2, 0, 16, 18);
				else
					m_dummyLabel.setBounds(rect.x + 2, rect.y + rect.height, 16, rect.height);

				// now add the edit cell
				m_list.add(m_newEditCell);

				// Add a row to the table so that the location can be rendered correctly
				Vector values = new Vector(1);
				// The placeholder row makes the views reserve space for the entry being edited.
				values.addElement(" ");

				// Add the table row
				m_dirListTableModel.addRow(values);
			}
			else if (m_mode == DETAILS_VIEW)
			{
				// deselect all currently selected items
				m_table.clearSelection();

				// Get the last item (used for determining position)
				rect = m_table.getCellRect(lastIndex, 0, true);

				// No rows yet: position from the top
				if (lastIndex == -1)
					rect = null;

				// add the dummy label
				m_table.add(m_dummyLabel);

				// Set position of dummy label
				if (rect == null)
					m_dummyLabel.setBounds(2, 0, 16, 18);
				else
					m_dummyLabel.setBounds(rect.x + 2, rect.y + rect.height, 16, rect.height);

				// now add the edit cell
				m_table.add(m_newEditCell);

				// Add a row to the table so that the location can be rendered correctly
				Vector values = new Vector(1);
				values.addElement("");

				// Add the table row
				m_dirListTableModel.addRow(values);
			}

			// Set the default folder name
			m_defaultFolderName = getNewFolderText();
			m_newEditCell.setText(m_defaultFolderName);

			// make sure to set the fonts (they don't seem to get set up automatically)
			m_newEditCell.setFont(m_list.getFont());

			// rect is null only for an empty directory. The edit cell then starts at the top, 20
			// pixels in, sized from the list width or the name column width.
			if (rect == null)
			{
				if (m_mode == LIST_VIEW)
				{
					int width = m_list.getWidth();
					// Example: a 300-pixel-wide list gives a field 300 - 16 - 4 = 280 pixels wide.
					m_newEditCell.setBounds(20, 0, width - __editX - 4, 19);
				}
				else if (m_mode == DETAILS_VIEW)
				{
					// With no rows, the row height is raised to 18 so the edit field fits;
					// createNewFolder sets it back to 17.
					m_table.setRowHeight(18);
					int width = m_table.getColumnModel().getColumn(0).getWidth();
					m_newEditCell.setBounds(20, 0, width - __editX - 4, 19);
				}
			}
			else
				m_newEditCell.setBounds(20 + rect.x, rect.y + rect.height, rect.width - __editX - 4, rect.height + 1);

			m_newEditCell.selectAll();
			m_newEditCell.requestFocus();

			// Ensure the item is visible.
			if (rect != null)
				m_viewScrollPane.getViewport().scrollRectToVisible(new Rectangle(rect.x, rect.y + rect.height, __editX, rect.height));
		}

		private String getNewFolderText()
		{
			ResourceBundle msgs = PersistenceUtilities.getUITextBundle(PersistenceUI.this.getLocale());
			String newFolder = msgs.getString("COMMON.NEWFOLDER2");
			if (newFolder == null)
				newFolder = "New Folder";

			int i = 0;
			boolean match = false;
			boolean done = false;

			// Same search as for shortcuts, except the first candidate is i == 0 with no suffix.
			// Example: if the base name X and "X (1)" are both listed, the result is "X (2)". Each
			// increment rescans every row.
			while (!done)
			{
				for (int j = 0; j < m_dirListTableModel.getRowCount(); j++)
				{
					Object obj = m_dirListTableModel.getElementAt(j);
					if ((i == 0 && obj.toString().equals(newFolder) || (i > 0 && obj.toString().equals(newFolder + " (" + i + ")"))))
					{
						match = true;
						break;
					}
				}

				if (match)
				{
					i++;
					match = false;
				}
				else
					done = true;
			}

			if (i == 0)
				return newFolder;
			else
				return newFolder + " (" + i + ")";
		}

		protected NewFolderAction()
		{
			super("New Folder");
		}
	}

	//
	// Action class to perform the work of switching view to a list.
	//
	protected class ListAction extends AbstractAction
	{
		ListAction()
		{
			super("List");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			_switchToListView();
		}
	}

	//
	// Action class to perform the work for help.
	//
	protected class HelpAction extends AbstractAction
	{
		HelpAction()
		{
			super("Help");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			doHelp();
		}
	}

	//
	// Action class to perform the work of switching view to details.
	//
	protected class DetailsAction extends AbstractAction
	{
		DetailsAction()
		{
			super("Details");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			_switchToDetailsView();
		}
	}

	
	//
	// Action class to perform the work of deleting and removing folders.
	//
	protected class DeleteAction extends AbstractAction
	{
		protected DeleteAction()
		{
			super("Delete");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			delete();
		}
	}

	//
	// Action class to perform the work of cutting.
	// 
	protected class CutAction extends AbstractAction
	{
		protected CutAction()
		{
			super("Cut");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			cut();
		}
	}

	/**
	 * Action class to perform the work of copying.
	 * <p>
	 */
	protected class CopyAction extends AbstractAction
	{
		protected CopyAction()
		{
			super("Copy");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			copy();
		}
	}

	/**
	 * Action class to perform the work of pasting.
	 * <p>
	 */
	protected class PasteAction extends AbstractAction
	{
		protected PasteAction()
		{
			super("Paste");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			paste();
		}
	}

	/**
	 * Action class to perform the work of renaming.
	 * <p>
	 */
	protected class RenameAction extends AbstractAction
	{
		protected RenameAction()
		{
			super("Rename");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// A null action command is replaced with "Rename", so rename() always receives an
			// event that has a command.
			if (e.getActionCommand() == null)
				rename(new ActionEvent(e.getSource(), e.getID(), "Rename"));
			else
				rename(e);
		}
	}

	/**
	 * Action class to perform the work of property.
	 * <p>
	 */
	protected class PropertyAction extends AbstractAction
	{
		protected PropertyAction()
		{
			super("Property");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			properties();
		}
	}

	/**
	 * Action class to perform the work of escape.
	 * <p>
	 */
	protected class EscAction extends AbstractAction
	{
		protected EscAction()
		{
			super("Esc");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			Object obj = e.getSource();
			// The same action serves the popup menus and the rename field; events from other
			// sources are ignored.
			if (obj instanceof JPopupMenu)
			{
				JPopupMenu popup = (JPopupMenu)obj;
				if (popup.isVisible())
					popup.setVisible(false);
			}
			else if (obj instanceof JTextField && PersistenceUI.this.__editing)
			{
				resetEditIndex();
				cancelEdit();
				m_list.repaint();
			}
		}
	}

	/**
	 * Action class for creating shortcut.
	 * <p>
	 */
	protected class CreateShortcutAction extends AbstractAction
	{
		protected CreateShortcutAction()
		{
			super("Create Shortcut");
		}

		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// get the selected node
			DirListNode selected = (DirListNode)m_list.getSelectedValue();
			if (selected == null)
				return;

			try
			{
				// get the name of selected node
				String selname = selected.getName();

				// get full path name
				String parentfullname = "";
				// Element 0 is the root and is left out of the path; the rest are joined with "/".
				// Example: root, Sales, East gives "Sales/East", and a selected "Report" then
				// links to "Sales/East/Report". At the root the path stays empty and the link is
				// the bare name.
				int size = m_dirComboBoxModel.getSize();
				for (int i = 1; i < size; i++)
				{
					if (i > 1)
						parentfullname += "/";
					DirListNode node = (DirListNode)m_dirComboBoxModel.getElementAt(i);
					parentfullname += node.getName();
				}

				String newName = MessageFormat.format(PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.SHORTCUTTO"), new String[] { selname });

				String shortcutToFront = MessageFormat.format(PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.SHORTCUTTOFRONT"), null);

				String shortcutToEnd = MessageFormat.format(PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.SHORTCUTTOEND"), new String[] { selname });
				int i = 1;
				boolean match = false;
				boolean done = false;

				// Finds the first free shortcut name. For i == 1 the plain COMMON.SHORTCUTTO text
				// is tried; later candidates are front + i + end. Each hit bumps i and rescans
				// every row, so the loop ends only after a full pass finds no match. Example: if
				// the plain name and the "2" form both exist, i ends at 3.
				while (!done)
				{
					for (int j = 0; j < m_dirListTableModel.getRowCount(); j++)
					{
						Object obj = m_dirListTableModel.getElementAt(j);
						if ((i == 1 && obj.toString().equals(newName)) || (i > 1 && obj.toString().equals(shortcutToFront + i + shortcutToEnd)))
						{
							match = true;
							i++;
							break;
						}
					}

					if (match)
						match = false;
					else
						done = true;
				}

				if (i != 1)
					newName = shortcutToFront + i + shortcutToEnd;

				if (!parentfullname.equals(""))
					selname = parentfullname + "/" + selname;
				LinkRef link = new LinkRef(selname);
				// The link is bound in the current directory, which is looked up from the
				// connection by the same path. An empty path names the connection's own context.
				DirContext context2 = (DirContext)m_con.lookup(parentfullname);
				context2.rebind(newName, link);
				firePropertyChangeHelper("REFRESH", null, null);
			}
			catch(NamingException e2)
			{
				handleException(e2);
			}
		}
	}

	//
	// Action accessors.
	//
	protected Action getEscAction()
	{
		return m_escAction;
	}

	protected Action getCutAction()
	{
		return m_cutAction;
	}

	protected Action getCopyAction()
	{
		return m_copyAction;
	}

	protected Action getPasteAction()
	{
		return m_pasteAction;
	}

	protected Action getDeleteAction()
	{
		return m_deleteAction;
	}

	protected Action getPropertyAction()
	{
		return m_propAction;
	}

	protected Action getNewFolderAction()
	{
		return m_newFolderAction;
	}

	protected Action getRenameAction()
	{
		return m_renameAction;
	}

	protected Action getListAction()
	{
		return m_listAction;
	}

	protected Action getDetailsAction()
	{
		return m_detailsAction;
	}

	protected Action getGoHomeAction()
	{
		return m_homeAction;
	}

	protected Action getChangeToParentDirectoryAction()
	{
		return m_changeToParentDirectoryAction;
	}

	protected Action getHelpAction()
	{
		return m_helpAction;
	}

	protected Action getCreateShortcutAction()
	{
		return m_createShortcutAction;
	}

	//
	// Rename method. This method handles calls for menu and accelerator rename.
	//
	protected void rename(ActionEvent e)
	{
		if (m_mode == LIST_VIEW)
		{
			// Get the currently selected index
			int currentIndex = m_list.getSelectedIndex();

			if (currentIndex >= 0 && !__editing)
			{
				// get the currently selected value from the list model
				DirListNode currentValue = (DirListNode)m_list.getSelectedValue();
				if (currentValue != null)
				{
					// mark editing so no other edit is started
					__editing = true;

					// get the rect location
					Rectangle rect = m_list.getCellBounds(currentIndex, currentIndex);
					m_list.add(__editCell);

					// make sure to set the fonts (they don't seem to get set up automatically)
					__editCell.setText(currentValue.getName());
					__editCell.setFont(m_list.getFont());
					__editCell.setBounds(__editX + rect.x, rect.y, __editWidth, rect.height + 1);
					__editCell.selectAll();
					__editCell.requestFocus();
				}
			}
		}
		else if (m_mode == DETAILS_VIEW)
		{
			if (m_table.getSelectedRowCount() > 0)
			{
				// Set up editing for the table
				int row = m_table.getSelectedRow();
				// The selected row is made 20 pixels high so the editor fits. The editor must be a
				// DirTableCellEditor to reach its component for focus.
				m_table.setRowHeight(row, 20);
				m_table.editCellAt(row, 0, e);
				javax.swing.table.TableCellEditor editor = m_table.getCellEditor();
				if (editor != null)
				{
					DirTableCellEditor dte = (DirTableCellEditor)editor;
					dte.getComponent().requestFocus();
				}
			}
		}
	}

	//
	// Cut to the clipboard.
	//
	protected void cut()
	{
		DirListNode[] nodes = null;

		// cancel any editing
		cancelEdit();

		// handle list view
		if (m_mode == LIST_VIEW)
		{
			// get all selected elements
			Object[] selected = m_list.getSelectedValues();
			nodes = new DirListNode[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				nodes[i] = (DirListNode)selected[i];
			}

			// deselect all items
			m_list.clearSelection();
		}
		// handle details view
		else if (m_mode == DETAILS_VIEW)
		{
			// get all selected elements
			int[] selected = m_table.getSelectedRows();
			nodes = new DirListNode[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				nodes[i] = (DirListNode)m_table.getValueAt(selected[i], 0);
			}

			// deselect all items
			m_table.clearSelection();
		}

		// m_mode must be one of the two view constants here, otherwise nodes stays null. With
		// nothing selected, the clipboard keeps its previous contents. Inside this block, the
		// previous cut is cancelled before the clipboard is cleared, because cancelCutAction reads
		// the old contents to re-enable their nodes.
		if (nodes.length > 0)
		{
			// get the current directory for use in the clipboard
			BIContext originator = (BIContext)getCurrentDirectory();

			// cancel previous cut operations
			cancelCutAction();

			// add files to transferable object to client clipboard
			FilesTransfer trans = new FilesTransfer();
			for (int i = 0; i < nodes.length; i++)
			{
				// Cut items stay disabled until they are pasted or until a later cut or copy calls
				// cancelCutAction. Triple keeps the node so it can be re-enabled then.
				nodes[i].setDisable(true);
				trans.addFile(nodes[i].getName(), nodes[i].isFolder(), nodes[i]);
			}

			m_clipboard.clearContents();
			m_clipboard.setAction(CUT);
			m_clipboard.setOriginator(originator);
			m_clipboard.setContents(trans);

			// deselect all items
			m_list.clearSelection();
			m_table.clearSelection();

			// reset focus
			resetFocus();

			// enable paste
			m_pastePopupItem.setEnabled(true);
			m_paste2PopupItem.setEnabled(true);
		}
	}

	//
	// Copy to the clipboard.
	//
	protected void copy()
	{
		DirListNode[] nodes = null;

		// cancel any editing
		cancelEdit();

		// handle list view
		if (m_mode == LIST_VIEW)
		{
			// get all selected elements
			Object[] selected = m_list.getSelectedValues();
			nodes = new DirListNode[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				nodes[i] = (DirListNode)selected[i];
			}

			// deselect all items
			m_list.clearSelection();
		}
		// handle details view
		else if (m_mode == DETAILS_VIEW)
		{
			// get all selected elements
			int[] selected = m_table.getSelectedRows();
			nodes = new DirListNode[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				nodes[i] = (DirListNode)m_table.getValueAt(selected[i], 0);
			}

			// deselect all items
			m_table.clearSelection();
		}

		// cancel previous cut operations
		cancelCutAction();

		// Unlike cut, copy cancels the previous cut even when nothing is selected. Copy stores
		// plain Tuples, so cancelCutAction finds no nodes to re-enable for it later.
		if (nodes.length > 0)
		{
			// get the current directory for use in the clipboard
			BIContext originator = (BIContext)getCurrentDirectory();

			// add files to transferable object to client clipboard
			FilesTransfer trans = new FilesTransfer();
			for (int i = 0; i < nodes.length; i++)
			{
				trans.addFile(nodes[i].getName(), nodes[i].isFolder());
			}

			m_clipboard.clearContents();
			m_clipboard.setAction(COPY);
			m_clipboard.setOriginator(originator);
			m_clipboard.setContents(trans);

			// deselect all items
			m_list.clearSelection();
			m_table.clearSelection();

			// reset focus
			resetFocus();

			// enable paste
			m_pastePopupItem.setEnabled(true);
			m_paste2PopupItem.setEnabled(true);
		}
	}

	//
	// Cancel previous cut action.
	//
	protected void cancelCutAction()
	{
		// Only Triple entries, stored by a cut, carry a node. Any failure while reading the
		// contents is ignored.
		if (m_clipboard.isEmpty())
			return;

		try
		{
			Transferable contents = m_clipboard.getContents();

			// get an enumeration of all files in this transferable object
			Enumeration e = ((Vector)contents.getTransferData(null)).elements();

			while (e.hasMoreElements())
			{
				Object next = e.nextElement();
				if (next != null && next instanceof Triple)
				{
					Triple obj = (Triple)next;
					Node node = obj.getNode();
					if (node != null)
						node.setDisable(false);
				}
			}

			if (m_mode == LIST_VIEW)
				m_list.repaint();
			else
				m_table.repaint();
		}
		catch(Exception e)
		{
		}
	}

	//
	// Paste from the clipboard.
	//
	protected void paste()
	{
		// cancel the edit
		cancelEdit();

		Object selected = m_list.getSelectedValue();
		// With a folder selected, the contents go into that folder. With a non-folder or nothing
		// selected, they go into the current directory. If the folder cannot be opened, the paste
		// is abandoned and the clipboard is left as it was.
		if (selected != null)
		{
			DirListNode node = (DirListNode)m_list.getSelectedValue();
			if (node.isFolder())
			{
				BIContext destDir = null;
				try
				{
					destDir = (BIContext)node.getDirContext();
				}
				catch(PersistenceManagerRuntimeException e)
				{
					Exception ex = (Exception)e.getPreviousException();
					ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(m_locale);
					if(ex instanceof BINoPermissionException)
					    BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.NAVIGATORNOPERM"), msg.getString("ERROR.TITLE"), BIJOptionPane.ERROR_MESSAGE);
					else if(ex instanceof BINameNotFoundException)
					    BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.NAVIGATORNOTEXISTS"), msg.getString("ERROR.TITLE"), BIJOptionPane.ERROR_MESSAGE);
					else
						handleException(ex);
					return;
				}

				if (destDir != null)
					pasteIntoFolder(destDir);
			}
			else
			{
				// Paste into current directory.
				pasteCurrent();
			}
		}
		else
			pasteCurrent();
	}

	private void pasteIntoFolder(BIContext destDir)
	{
		if (destDir == null)
			return;

		Transferable contents = m_clipboard.getContents();
		BIContext originator = m_clipboard.getOriginator();
		int action = m_clipboard.getAction();
		// Now copy the objects.
		try
		{
			if (contents != null)
			{
				// get an enumeration of all files in this transferable object
				Enumeration e = ((Vector)contents.getTransferData(null)).elements();

				while (e.hasMoreElements())
				{
					// Entries are read as Tuple, which covers the Triple entries a cut stores; the
					// node a Triple keeps is not needed for pasting.
					Tuple next = (Tuple)e.nextElement();
					String name = next.getName();
					boolean folder = next.isFolder();
					handleCopyMoveExistObject(action, originator, name, destDir, folder);
				}
			}

			// Reset the selection
			resetEditIndex();
			m_list.clearSelection();
			m_table.clearSelection();

			firePropertyChange("REFRESH", "old", "new");
			m_pasteFailed = false;
		}
		catch(BINoPermissionException nopermission)
		{
			ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(getLocale());
			BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.PASTENOPERM"), msg.getString("COMMON.PASTE2"), BIJOptionPane.ERROR_MESSAGE);
			m_pasteFailed = true;
		}
		catch(NamingException e)
		{
			handleException(e);
			m_pasteFailed = true;
		}
		catch(UnsupportedFlavorException e)
		{
		}
		catch(IOException e)
		{
		}
		finally
		{

			// after a cut, disable the paste menu items
			if (action == CUT)
			{
				// This runs whether or not the paste succeeded. A cut moves the objects away from
				// their source, so the clipboard is emptied and both paste items are disabled. A
				// copy stays on the clipboard and can be pasted again.
				m_pastePopupItem.setEnabled(false);
				m_paste2PopupItem.setEnabled(false);

				// clear out the clipboard if action is cut
				m_clipboard.clearContents();
			}
		}

		resetFocus();
	}

	/*
	 * Paste the clipboard contents into the current directory.
	 */
	private void pasteCurrent()
	{

		// get the destination directory from the currently selected
		// value in the combobox
		BIContext destDir = (BIContext)getCurrentDirectory();
		// Copies within the same directory are given a new "copy of" name.
		Transferable contents = m_clipboard.getContents();
		BIContext originator = m_clipboard.getOriginator();
		int action = m_clipboard.getAction();

		// Now move or copy the objects.
		try
		{
			if (contents != null)
			{
				// get an enumeration of all files in this transferable object
				Enumeration enumObj = ((Vector)contents.getTransferData(null)).elements();
				while (enumObj.hasMoreElements())
				{
					Tuple next = (Tuple)enumObj.nextElement();
					String name = next.getName();

					if (action == CUT)
					{
						// Compared by reference, so the same directory is recognised only if
						// getCurrentDirectory returns the context object recorded at cut time.
						// Cutting into the directory the objects came from is skipped and counted
						// as a failed paste.
						if (originator != destDir)
						{
							handleCopyMoveExistObject(CUT, originator, name, destDir, next.isFolder());
						}
						else
						{
							m_pasteFailed = true;
						}
					}
					else if (action == COPY)
					{
						// Copy from another directory, or copy with a new name
						// within the same directory

						if (originator != destDir)
						{
							handleCopyMoveExistObject(COPY, originator, name, destDir, next.isFolder());
						}
						else
						{
							// Copy into current directory

							String newName = MessageFormat.format(
                                    PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.COPYOF"),
                                    new String[] { name });
							String copyOfFront = MessageFormat.format(
                                    PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.COPYOFFRONT"),
                                    null);
							String copyOfEnd = MessageFormat.format(
                                    PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.COPYOFEND"),
                                    new String[] { name });
							int i = 1;
							boolean match = false;
							boolean done = false;

							// A copy inside the same directory gets a COMMON.COPYOF name. From the
							// second one on, the name is copyOfFront + i + copyOfEnd with the
							// first free i of 2 or more, and every bump rescans all rows.
							while (!done)
							{
								for (int j = 0; j < m_dirListTableModel.getRowCount(); j++)
								{
									Object obj = m_dirListTableModel.getElementAt(j);
									if ((i == 1 && obj.toString().equals(newName)) || (i > 1 && obj.toString().equals(copyOfFront + i + copyOfEnd)))
									{
										match = true;
										i++;
										break;
									}
								}

								if (match)
									match = false;
								else
									done = true;
							}

							if (i != 1)
								newName = copyOfFront + i + copyOfEnd;

							// Names longer than 256 characters are cut to their first 255, while a
							// name of exactly 256 is kept. Example: a 300-character name becomes
							// 255 characters.
							if (newName != null && newName.length() > 256)
								newName = newName.substring(0, 255);

							originator.copy(name, destDir, newName, 0);
						}
						m_pasteFailed = false;
					}
				}

				// Reset the selection
				m_list.clearSelection();
				m_table.clearSelection();

				firePropertyChange("REFRESH", "old", "new");
			}
		}
		catch(BINoPermissionException nopermission)
		{
			ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(getLocale());
			BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.PASTENOPERM"), msg.getString("COMMON.PASTE2"), BIJOptionPane.ERROR_MESSAGE);
			m_pasteFailed = true;
		}
		catch(NamingException e)
		{
			handleException(e);
			m_pasteFailed = true;
		}
		catch(UnsupportedFlavorException e)
		{
		}
		catch(IOException e)
		{
		}
		finally
		{
			// after a cut, disable the paste menu items
			if (action == CUT)
			{
				m_pastePopupItem.setEnabled(false);
				m_paste2PopupItem.setEnabled(false);

				// clear out the clipboard if action is cut
				m_clipboard.clearContents();
			}
		}

		resetFocus();
	}

	private void handleCopyMoveExistObject(int action, BIContext originator, String name, BIContext destDir, boolean folder) throws NamingException
	{
		try
		{
			// A clash with an existing name becomes a replace-or-skip question for the user. Any
			// other NamingException propagates to the paste methods.
			if (action == COPY)
			{
				originator.copy(name, destDir, null, 0);
			}
			else if (action == CUT)
			{
				originator.move(name, destDir);
			}
		}
		catch(NameAlreadyBoundException nameexist)
		{
			// ask whether the existing object should be replaced
			ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(getLocale());
			String text = MessageFormat.format(msg.getString("COMMON.CONFIRMPASTE"), new String[] { "'" + name + "'" });
			String caption = msg.getString("COMMON.PASTETITLE");
			int response =
				BIJOptionPane.showOptionDialog(getKeyEventHandler(), text, caption, BIJOptionPane.YES_NO_OPTION, BIJOptionPane.WARNING_MESSAGE, null, null, null, getLocale());
			// No, or closing the dialog, keeps the existing object and skips this name.
			if (response != BIJOptionPane.YES_OPTION)
			{
				m_list.clearSelection();
				m_table.clearSelection();
				resetFocus();
				m_pasteFailed = true;
			}
			else
			{
				// The user chose to replace. The existing object is removed first
				// (destroySubcontext for a folder, unbind otherwise), then the copy or move is
				// retried once. A clash on the retry propagates to the caller.
				if (folder)
					destDir.destroySubcontext(name);
				else
					destDir.unbind(name);
				if (action == COPY)
				{
					originator.copy(name, destDir, null, 0);
				}
				else if (action == CUT)
				{
					originator.move(name, destDir);
				}
			}
		}
		m_pasteFailed = false;
	}

	/**
	 * Delete one or more selected objects.
	 */
	protected int delete()
	{

		// show message about deleting folder
		DirListNode[] nodes = null;

		cancelEdit();
		if (m_mode == LIST_VIEW)
		{
			Object[] selected = m_list.getSelectedValues();
			nodes = new DirListNode[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				nodes[i] = (DirListNode)selected[i];
			}
			m_list.clearSelection();
		}
		else if (m_mode == DETAILS_VIEW)
		{
			int[] selected = m_table.getSelectedRows();
			nodes = new DirListNode[selected.length];
			for (int i = 0; i < selected.length; i++)
			{
				nodes[i] = (DirListNode)m_table.getValueAt(selected[i], 0);
			}
			m_table.clearSelection();
		}

		// Returns the confirm dialog's choice, or -1 when nothing was selected.
		int choice = -1;
		boolean folder = false;
		ResourceBundle msg = PersistenceUtilities.getUIMessageBundle(getLocale());
		//List containing selected objects
		if (nodes != null && nodes.length > 0)
		{
			if (nodes.length == 1)
			{
				choice =
					BIJOptionPane.showConfirmDialog(
						getKeyEventHandler(),
						MessageFormat.format(msg.getString("COMMON.DELETEONE"), new String[] { "\"" + nodes[0].getName() + "\"" }),
						msg.getString("COMMON.DELETETITLE"),
						BIJOptionPane.YES_NO_OPTION,
						getLocale());
			}
			else
			{
				choice =
					BIJOptionPane.showConfirmDialog(
						getKeyEventHandler(),
						MessageFormat.format(msg.getString("COMMON.DELETEMULTI"), new Integer[] { new Integer(nodes.length)}),
						msg.getString("COMMON.DELETETITLE"),
						BIJOptionPane.YES_NO_OPTION,
						getLocale());
			}

			// if they choose yes
			if (choice == BIJOptionPane.YES_OPTION)
			{
				BIContext con = (BIContext)getCurrentDirectory();
				try
				{
					String[] folders = new String[nodes.length];
					// Objects are deleted one by one. A failure stops the loop, and objects
					// already removed stay removed.
					for (int i = 0; i < nodes.length; i++)
					{
						folders[i] = nodes[i].getName();
						if (nodes[i].isFolder())
						{
							folder = true;
							con.destroySubcontext(folders[i]);
							m_table.clearSelection();
						}
						else
						{
							con.unbind(folders[i]);
						}
					}

					m_isPathSelectedByUser = false;
					// If any folder was deleted, DELETE fires with the names of all deleted
					// objects, files included. Deleting only files just refreshes the model.
					if (folder)
						firePropertyChange("DELETE", null, folders);
					else
						m_dirListTableModel.refresh();
					m_list.clearSelection();
					m_table.clearSelection();
				}
				catch(BINoPermissionException nopermission)
				{
					BIJOptionPane.showMessageDialog(getKeyEventHandler(), msg.getString("COMMON.DELETENOPERM"), msg.getString("COMMON.DELETE2"), BIJOptionPane.ERROR_MESSAGE);
				}
				catch(NamingException e)
				{
					handleException(e);
				}
			}
		}

		resetFocus();
		return choice;
	}

	//
	// Show the permission dialog for the selected object.
	//
	protected boolean properties()
	{
		// Returns true when the dialog was cancelled or made changes that need a refresh. Returns
		// false when it was confirmed without such changes or when nothing is selected.
		boolean set = false;

		cancelEdit();

		// get the selected object
		if (m_mode == LIST_VIEW)
		{
			DirListNode selected = (DirListNode)m_list.getSelectedValue();
			if (selected != null)
			{
				BIContext con = (BIContext)getCurrentDirectory();

				try
				{
					Component parent = getKeyEventHandler();

					// The dialog is built only for a Dialog or Frame parent, so getKeyEventHandler
					// must return one of those here.
					if (parent instanceof Dialog)
						m_permissionDialog = new PermissionDialog((Dialog)parent, selected.getName(), con, (BIContext)m_con, getLocale());
					else if (parent instanceof Frame)
						m_permissionDialog = new PermissionDialog((Frame)parent, selected.getName(), con, (BIContext)m_con, getLocale());
					m_permissionDialog.setHelpProvider(getHelpProvider());
					boolean ok = m_permissionDialog.runDialog();

					// refresh the current tab
					if (ok && m_permissionDialog.isRefreshNeeded())
					{
						set = true;
						firePropertyChangeHelper("REFRESH", null, null);
					}
					else if (!ok)
						set = true;
				}
				catch(IllegalStateException e)
				{
				}

				if (m_permissionDialog != null)
					m_permissionDialog.dispose();

				// Set to null to allow garbage collection
				m_permissionDialog = null;
			}

		}
		else if (m_mode == DETAILS_VIEW)
		{
			if (m_table.getSelectedRowCount() > 0)
			{
				DirListNode selected = (DirListNode)m_table.getValueAt(m_table.getSelectedRow(), 0);
				BIContext con = (BIContext)getCurrentDirectory();

				try
				{
					Component parent = getKeyEventHandler();

					if (parent instanceof Dialog)
						m_permissionDialog = new PermissionDialog((Dialog)parent, selected.getName(), con, (BIContext)m_con, getLocale());
					else if (parent instanceof Frame)
						m_permissionDialog = new PermissionDialog((Frame)parent, selected.getName(), con, (BIContext)m_con, getLocale());
					m_permissionDialog.setHelpProvider(getHelpProvider());
					boolean ok = m_permissionDialog.runDialog();

					// refresh the current tab
					if (ok && m_permissionDialog.isRefreshNeeded())
					{
						set = true;
						firePropertyChangeHelper("REFRESH", null, null);
					}
					else if (!ok)
						set = true;
				}
				catch(IllegalStateException e)
				{
				}

				if (m_permissionDialog != null)
					m_permissionDialog.dispose();

				// Set to null to allow garbage collection
				m_permissionDialog = null;
			}
		}

		return set;
	}

	/** 
	 * Get the current directory. This record will change as users change directories.
	 */
	public DirContext getCurrentDirectory()
	{
		// The last element of the directory combo model is the current directory and element 0 is
		// the root, so the model must never be empty here.
		DirListNode node = (DirListNode)m_dirComboBoxModel.getElementAt(m_dirComboBoxModel.getSize() - 1);
		return node.getDirContext();
	}

	//
	// implementation of getLocale
	//
	public Locale getLocale()
	{
		// Falls back to the default locale while none is set.
		if (m_locale == null)
			return Locale.getDefault();
		return m_locale;
	}

	//
	// set the locale and pass it on to the default help provider
	//
	public void setLocale(Locale locale)
	{
		m_locale = locale;

        // Only the default help provider receives the locale; a provider set through
        // setHelpProvider keeps its own.
        if ( m_helpProvider != null && m_helpProvider instanceof DefaultHelpProvider )
            ( (DefaultHelpProvider) m_helpProvider ).setLocale( m_locale );
	}

	//
	// set the name of the root node in the catalog
	//
	public void setRootName(String rootName)
	{
		m_rootName = rootName;
	}

	//
	// Create the components used for the popup menu.
	//
	protected void createSelectionPopupMenu()
	{
		//
		// add popup items
		//
		m_selectionPopupMenu = new JPopupMenu();
		m_selectionPopupMenu.add(m_cutPopupItem);
		m_selectionPopupMenu.add(m_copyPopupItem);
		m_selectionPopupMenu.addSeparator();
		m_selectionPopupMenu.add(m_deletePopupItem);
		m_selectionPopupMenu.add(m_renamePopupItem);
		m_selectionPopupMenu.addSeparator();
		m_selectionPopupMenu.add(m_propPopupItem);
	}

	//
	// Create the components used for the popup menu.
	//
	protected void createNoSelectionPopupMenu()
	{
		//
		// add popup items
		//
		m_noSelectionPopupMenu = new JPopupMenu();
		m_noSelectionPopupMenu.add(m_newFolderPopupItem);
		m_noSelectionPopupMenu.addSeparator();
		m_noSelectionPopupMenu.add(m_pastePopupItem);
	}

	//
	// reset focus to top level objects
	//
	protected void resetFocus()
	{
		if (m_mode == LIST_VIEW)
		{
			m_list.requestFocus();
		}
		else if (m_mode == DETAILS_VIEW)
		{
			m_table.requestFocus();
		}
	}

	//
	// installIcons
	//
	protected void installIcons()
	{
		folderIcon = new ImageIcon(ImageUtils.getImageResource(oracle.dss.persistence.gui.PersistenceUI.class, "images/folder-c.gif"));
		Image strip = ImageUtils.getImageResource(OracleFileChooserUI.class, "icons/fileStrip.gif");
		IconStrip icons = new IconStrip(strip, 15);
		fileIcon = icons.getIcon(9);

		newFolderIcon = icons.getIcon(2);
		upFolderIcon = icons.getIcon(0);
		homeFolderIcon = icons.getIcon(1);
		detailsViewIcon = icons.getIcon(4);
		listViewIcon = icons.getIcon(3);
	}

	//
	// install strings
	//
	protected void installStrings()
	{
		String text = null;
		ResourceBundle bun = PersistenceUtilities.getUITextBundle(getLocale());

		// button tooltips and accessible names
		text = bun.getString("FILECHOOSER.UP");
		m_upButton.setToolTipText(text);
		_setAccessibleName(m_upButton, text);

		text = bun.getString("FILECHOOSER.HOME");
		m_homeButton.setToolTipText(text);
		_setAccessibleName(m_homeButton, text);

		text = bun.getString("FILECHOOSER.FOLDER");
		m_newFolderButton.setToolTipText(text);
		_setAccessibleName(m_newFolderButton, text);

		text = bun.getString("FILECHOOSER.LIST");
		m_listViewButton.setToolTipText(text);
		_setAccessibleName(m_listViewButton, text);

		text = bun.getString("FILECHOOSER.DETAILS");
		m_detailsViewButton.setToolTipText(text);
		_setAccessibleName(m_detailsViewButton, text);

		//
		// popup text
		//
		text = bun.getString("COMMON.CUT2");
		_setButtonText(m_cutPopupItem, text);
		_setAccessibleName(m_cutPopupItem, text);
		_setButtonText(m_copyPopupItem, bun.getString("COMMON.COPY2"));
		_setButtonText(m_pastePopupItem, bun.getString("COMMON.PASTE2"));
		_setButtonText(m_paste2PopupItem, bun.getString("COMMON.PASTE2"));
		_setButtonText(m_deletePopupItem, bun.getString("COMMON.DELETE2"));
		_setButtonText(m_renamePopupItem, bun.getString("COMMON.RENAME2"));
		_setButtonText(m_propPopupItem, bun.getString("COMMON.PROPERTIES2"));
		_setButtonText(m_newFolderPopupItem, bun.getString("COMMON.NEWFOLDER2"));
		_setButtonText(m_createShortcutPopupItem, bun.getString("COMMON.CREATESHORTCUT2"));
	}

	//
	// Install components used for building the main UI; this 
	// includes the menu items, popups and buttons.
	//
	protected void installComponents()
	{
		// create a new clipboard for keeping track of cut/copy operations
		if (m_clipboard == null)
			m_clipboard = createClipboard();

		// Popup menu item for cut
		m_cutPopupItem = new JMenuItem();
		// The popup items must exist before the popup menus are built below. installIcons must
		// already have run, since the buttons take the icon fields as they are.
		m_cutPopupItem.addActionListener(getCutAction());

		// Popup menu item for copy
		m_copyPopupItem = new JMenuItem();
		m_copyPopupItem.addActionListener(getCopyAction());

		// Popup menu item for paste from no selection popup
		m_pastePopupItem = new JMenuItem();
		// Paste starts disabled. Cut and copy enable it, and a paste after a cut disables it
		// again.
		m_pastePopupItem.setEnabled(false);
		m_pastePopupItem.addActionListener(getPasteAction());

		// Popup menu item for paste from selection popup
		m_paste2PopupItem = new JMenuItem();
		m_paste2PopupItem.setEnabled(false);
		m_paste2PopupItem.addActionListener(getPasteAction());

		// Popup menu item for delete
		m_deletePopupItem = new JMenuItem();
		m_deletePopupItem.addActionListener(getDeleteAction());

		// Popup menu item for rename
		m_renamePopupItem = new JMenuItem();
		m_renamePopupItem.addActionListener(getRenameAction());

		// Popup menu item for property
		m_propPopupItem = new JMenuItem();
		m_propPopupItem.addActionListener(getPropertyAction());

		// Popup menu item for new folder
		m_newFolderPopupItem = new JMenuItem();
		m_newFolderPopupItem.addActionListener(getNewFolderAction());

		// Popup menu item for create shortcut
		m_createShortcutPopupItem = new JMenuItem();
		m_createShortcutPopupItem.addActionListener(getCreateShortcutAction());

		// Install popup menu alert
		PopupMenuAlert alert = new PopupMenuAlert();

		// Create any popup menus
		createSelectionPopupMenu();
		m_selectionPopupMenu.addPopupMenuListener(alert);
		createNoSelectionPopupMenu();
		m_noSelectionPopupMenu.addPopupMenuListener(alert);

		// Set up buttons
		m_upButton = new JButton(upFolderIcon);
		m_upButton.setEnabled(false);

		m_homeButton = new JButton(homeFolderIcon);
		m_homeButton.setEnabled(false);

		m_newFolderButton = new JButton(newFolderIcon);
		m_newFolderButton.setMargin(_emptyMargin);

		// Add listeners to buttons
		m_upButton.addActionListener(getChangeToParentDirectoryAction());
		m_homeButton.addActionListener(getGoHomeAction());
		m_newFolderButton.addActionListener(getNewFolderAction());

		// Listener for view switching
		ViewSwitch view = new ViewSwitch();
		m_listViewButton = new JToggleButton(listViewIcon);
		m_listViewButton.setMargin(_emptyMargin);
		m_detailsViewButton = new JToggleButton(detailsViewIcon);
		m_detailsViewButton.setMargin(_emptyMargin);

		// select the button of the current view
		if (m_mode == LIST_VIEW)
			m_listViewButton.setSelected(true);
		else
			m_detailsViewButton.setSelected(true);

		// Each toggle answers both selection changes and Enter. ViewSwitch switches only when the
		// mode differs, so both firing does not switch twice.
		m_listViewButton.addItemListener(view);
		m_listViewButton.registerKeyboardAction(view, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);
		m_detailsViewButton.addItemListener(view);
		m_detailsViewButton.registerKeyboardAction(view, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), JComponent.WHEN_FOCUSED);

		// Add buttons to group
		ButtonGroup group = new ButtonGroup();
		// The group keeps exactly one of the two view buttons selected.
		group.add(m_listViewButton);
		group.add(m_detailsViewButton);
	}

	//
	// Install accelerators.
	//
	protected void installKeyAccelerators()
	{
		// Table accelerators
		m_table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		m_table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK));
		m_table.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));

		// F7 (to list) is bound on the table and F8 (to details) on the list, each for the whole
		// window. Since only the showing view is in the window, each key works only while the view
		// it leaves is visible.
		m_table.registerKeyboardAction(getListAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F7, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		m_table.registerKeyboardAction(getRenameAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(getDeleteAction(), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(getCutAction(), KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(getCopyAction(), KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(getPasteAction(), KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(
			getChangeToParentDirectoryAction(),
			KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
			JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(getGoHomeAction(), KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), JComponent.WHEN_FOCUSED);
		m_table.registerKeyboardAction(getHelpAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		m_table.registerKeyboardAction(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_directoryComboBox.requestFocus();
				m_directoryComboBox.setPopupVisible(true);
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		m_table.registerKeyboardAction(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (m_con != null)
					firePropertyChangeHelper("FULLREFRESH", null, null);
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		m_table.registerKeyboardAction(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				f10ShiftDown();
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK), JComponent.WHEN_FOCUSED);

		// JList accelerators
		m_list.registerKeyboardAction(getDetailsAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F8, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		m_list.registerKeyboardAction(getRenameAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(getDeleteAction(), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(getCutAction(), KeyStroke.getKeyStroke(KeyEvent.VK_X, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(getCopyAction(), KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(getPasteAction(), KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK), JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(
			getChangeToParentDirectoryAction(),
			KeyStroke.getKeyStroke(KeyEvent.VK_BACK_SPACE, 0),
			JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(getGoHomeAction(), KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0), JComponent.WHEN_FOCUSED);
		m_list.registerKeyboardAction(getHelpAction(), KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		m_list.registerKeyboardAction(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_directoryComboBox.requestFocus();
				m_directoryComboBox.setPopupVisible(true);
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F4, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		m_list.registerKeyboardAction(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (m_con != null)
					firePropertyChangeHelper("FULLREFRESH", null, null);
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F5, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		m_list.registerKeyboardAction(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				f10ShiftDown();
			}
		}, KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_MASK), JComponent.WHEN_FOCUSED);

		// Popup menu accelerators
		m_selectionPopupMenu.registerKeyboardAction(getEscAction(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
		// __editCell must already exist here, which init guarantees by creating
		// SingleClickListener.
		m_noSelectionPopupMenu.registerKeyboardAction(getEscAction(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Cell editing accelerators
		__editCell.registerKeyboardAction(getEscAction(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_FOCUSED);
	}

	//
	// Handle shift-F10: show the popup menu from the keyboard
	//
	protected void f10ShiftDown()
	{
		int x = 0;
		int y = 0;
		// With a selection, the menu opens at the selected list cell, 20 pixels right of its
		// origin; otherwise it opens at the view's own location.
		if (m_list.getSelectedValue() != null)
		{
			x = m_list.indexToLocation(m_list.getSelectedIndex()).x;
			y = m_list.indexToLocation(m_list.getSelectedIndex()).y;
			x = x + 20;
		}
		else
		{
			if (m_mode == LIST_VIEW)
			{
				x = m_list.getLocation().x;
				y = m_list.getLocation().y;
			}
			else if (m_mode == DETAILS_VIEW)
			{
				x = m_table.getLocation().x;
				y = m_table.getLocation().y;
			}
		}

		// Perform popup
		if (m_mode == LIST_VIEW)
			doHandlePopup(m_list, x, y);
		else if (m_mode == DETAILS_VIEW)
			doHandlePopup(m_table, x, y);
	}

	//
	// Show the popup menu that fits the current selection.
	//
	private void doHandlePopup(Component source, int x, int y)
	{
		// The items shown depend on the selection. Paste-into appears only for a selected folder
		// with a non-empty clipboard. Create shortcut appears only for a selected item that is
		// neither a folder nor a shortcut. Items are re-added at fixed positions on each call;
		// adding a component a container already holds first removes it, so nothing is duplicated.
		if (m_list.getSelectedValue() != null)
		{
			boolean enable = false;
			boolean isFullPath = false;

			// Verify the selected item is a folder
			enable = ((DirListNode)m_list.getSelectedValue()).isFolder();

			isFullPath = ((DirListNode)m_list.getSelectedValue()).isShortcut();

			//Check if paste is enabled
			if (enable && (!m_clipboard.isEmpty()))
			{
				// display "multiple paste" option
				m_selectionPopupMenu.add(m_paste2PopupItem, 2);
				m_selectionPopupMenu.remove(m_createShortcutPopupItem);

				// Check if the menu can fit on the display
				int yToast = y - m_viewScrollPane.getViewport().getViewPosition().y;
				// Predicts whether the menu would run past the bottom of getKeyEventHandler.
				// Example: y 400 with the viewport scrolled by 100 gives yToast 300. The menu is
				// 100 + 20 plus, say, a tolerance of 10, which makes 130. Against a height of 400
				// the excess is 30, so the menu opens 120 pixels higher, at 280.
				int menuHeight = oracle.dss.persistence.gui.PersistenceUI.__selectionPopupHeight + oracle.dss.persistence.gui.PersistenceUI.__noSelectionPopupHeight + getTolerenceHeight();
				int totalHeight = yToast + menuHeight - getKeyEventHandler().getSize().height;
				if (totalHeight > 0)
					MenuUtils.showPopupMenu(m_selectionPopupMenu, source, x, y - __selectionPopupHeight - __noSelectionPopupHeight);
				else
					MenuUtils.showPopupMenu(m_selectionPopupMenu, source, x, y);
			}
			else
			{
				m_selectionPopupMenu.remove(m_paste2PopupItem);
				// extra height for the create shortcut item
				int __gr_noSelectionPopupHeight = 0;
				// The shortcut item goes in at index 3, after cut, copy and the separator, and
				// adds __noSelectionPopupHeight to the expected menu height.
				if (!enable && !isFullPath)
				{
					m_selectionPopupMenu.add(m_createShortcutPopupItem, 3);
					__gr_noSelectionPopupHeight = __noSelectionPopupHeight;
				}
				else
				{
					m_selectionPopupMenu.remove(m_createShortcutPopupItem);
				}

				// Check if the menu can fit on the display
				int yToast = y - m_viewScrollPane.getViewport().getViewPosition().y;
				int totalHeight = yToast + __selectionPopupHeight + __gr_noSelectionPopupHeight + getTolerenceHeight() - getKeyEventHandler().getSize().height;

				if (totalHeight > 0)
					MenuUtils.showPopupMenu(m_selectionPopupMenu, source, x, y - __selectionPopupHeight - __gr_noSelectionPopupHeight);
				else
					MenuUtils.showPopupMenu(m_selectionPopupMenu, source, x, y);
			}
		}
		else
		{
			// The same fit check for the no-selection menu, whose height is taken as
			// __noSelectionPopupHeight.
			int tmpHeight = y - m_viewScrollPane.getViewport().getViewPosition().y + __noSelectionPopupHeight + getTolerenceHeight() - getKeyEventHandler().getSize().height;
			if (tmpHeight > 0)
				MenuUtils.showPopupMenu(m_noSelectionPopupMenu, source, x, y - __noSelectionPopupHeight);
			else
				MenuUtils.showPopupMenu(m_noSelectionPopupMenu, source, x, y);
		}
	}

	//
	// method to handle what part of the UI does when the root is selected
	//
	protected void handleRootSelected()
	{
		m_upButton.setEnabled(false);
		m_homeButton.setEnabled(false);
	}

	//
	// init method.
	//
	protected void init()
	{
		// A root name set through setRootName before init takes precedence over COMMON.ROOTNAME.
		ResourceBundle bun = PersistenceUtilities.getUITextBundle(getLocale());

		// if root name is null, assign it
		if (m_rootName == null)
			m_rootName = bun.getString("COMMON.ROOTNAME");

		// create the directory combobox model
		m_dirComboBoxModel = new DirComboBoxModel(m_con, m_rootName);

		// create the directory combobox
		m_directoryComboBox = new JComboBox(m_dirComboBoxModel);
		m_directoryComboBox.setRenderer(new DirComboBoxCellRenderer());

		// attach the combobox to the model
		m_dirComboBoxModel.setComboBox(m_directoryComboBox);

		// add action to the directory combo box
		m_directoryComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				// Changes the model makes while adding or removing path elements are not reported;
				// only a real selection fires DIRECTORY COMBO CHANGE. The remove flag is cleared
				// after every event.
				if (!m_dirComboBoxModel.isAddElement() && !m_dirComboBoxModel.isRemoveElement())
				{
					m_isPathSelectedByUser = false;
					firePropertyChangeHelper("DIRECTORY COMBO CHANGE", null, m_directoryComboBox.getSelectedItem());
					if (m_dirComboBoxModel.getSize() == 1)
						handleRootSelected();
				}
				m_dirComboBoxModel.setRemoveElement(false);
			}

		});

		// create the model for the list view and details view
		m_dirListTableModel = new SortableTableModel(m_con);

		// set the locale 
		m_dirListTableModel.setLocale(m_locale);

        // set no shortcuts 
        m_dirListTableModel.setNoShortcut(m_nosc);

		// propagate property changes for model
		addPropertyChangeListener(m_dirListTableModel);

		// create listeners for mouse clicks
		DoubleClickListener doubleClick = new DoubleClickListener();
		SelectionPopupListener selectionPopup = new SelectionPopupListener();

		// create the JList and add double-click functionality
		m_list = new DnDList();
		m_list.addMouseListener(new SingleClickListener());
		m_list.addMouseListener(selectionPopup);
		m_list.addMouseListener(doubleClick);
		// Both views use the same m_dirListTableModel, so a row index taken from the table is
		// valid in m_list's model too.
		m_list.setModel(m_dirListTableModel);
		m_list.setCellRenderer(new DirListCellRenderer());

		// table for the details view
		m_table = new DnDTable();
		m_table.addMouseListener(selectionPopup);
		m_table.addMouseListener(doubleClick);
		m_tableCellEditor = new DirTableCellEditor(m_table);
		m_table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		m_table.setModel(m_dirListTableModel);
		m_table.setColumnWidths(new int[] { 100, 150, 100 });
		// The list and the table share one selection model, so a row selected in the details view
		// is also the list's selected index. This is why many methods read the selection through
		// m_list whichever view is showing.
		ListSelectionModel selModel = m_table.getSelectionModel();
		m_table.setSelectionModel(selModel);
		m_list.setSelectionModel(selModel);

		m_table.setColumnNames(
			new String[] {
				bun.getString("COMMON.TYPE"),
				bun.getString("COMMON.MODIFIEDON"),
				bun.getString("COMMON.MODIFIEDBY")},
			bun.getString("COMMON.NAME"));

		m_table.setCellEditor(m_tableCellEditor);
		m_dirListTableModel.setTable(m_table);

		// add a listener for the sort headers
		m_dirListTableModel.setSortHeaderListener(m_table.getSortHeaderListener());
	}

	//
	// Clipboard creator
	//
	protected Clipboard createClipboard()
	{
		return new Clipboard();
	}

	//
	// Returns the container of the UI.
	//
	protected abstract Container getContainer();

	/**
	 * Returns the sensitive component based on the UI type.
	 */
	protected abstract Component getKeyEventHandler();

	/**
	 * Adjusted height based on the component type.
	 */
	protected abstract int getTolerenceHeight();

	//
	// Returns the major version information.
	//
	protected String getMajorVersion()
	{
		return "9i";
	}

	//
	// Returns the version information.
	//
	protected String getVersion()
	{
		try
		{
			new PersistenceVersionInfo();
			return PersistenceVersionInfo.getProperty(this, "ComponentBuildVersion");
		}
		catch(Exception e)
		{
			// Any failure while reading the build property gives N/A.
			return "N/A";
		}
	}

	protected int getCatalogType()
	{
		try
		{
			if (m_con == null || m_con.getEnvironment() == null)
				return -1;

			// A missing sm_driver means a database catalog. An unknown driver, a missing
			// connection or environment, or a NamingException gives -1.
			String driver = (String)m_con.getEnvironment().get("sm_driver");

			if (driver == null)
			{
				return DATABASE;
			}
			else if (driver.equals("oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl"))
			{
				return FILE;
			}
			else if (driver.equals("oracle.dss.persistence.storagemanager.bi.BIZIPFileStorageManagerImpl"))
			{
				return ZIP;
			}
			else if (driver.equals("oracle.dss.persistence.storagemanager.bi.BIStorageManagerImpl"))
			{
				return DATABASE;
			}
		}
		catch(NamingException e)
		{
		}

		return -1;
	}

	protected String getCatalogName()
	{
		try
		{
			if (m_con == null || m_con.getEnvironment() == null || getCatalogType() != DATABASE)
				return "";

			// service is preferred over sid. The result is empty when neither is set or the
			// catalog is not a database.
			String dbName = (String)m_con.getEnvironment().get("service");

			if (dbName != null)
				return dbName;

			dbName = (String)m_con.getEnvironment().get("sid");
			if (dbName == null)
				return "";

			return dbName;
		}
		catch(NamingException e)
		{
		}

		return "";
	}

	protected String getSessionUser()
	{
		try
		{
			if (m_con == null || m_con.getEnvironment() == null)
				return "";

			BISession session = (BISession)m_con.getEnvironment().get("session");
			if (session != null && session.getBIUser() != null)
				return session.getBIUser().getName();
		}
		catch(NamingException e)
		{
		}

		return "";
	}

	protected String getDatabaseUser()
	{
		try
		{
			if (m_con == null || m_con.getEnvironment() == null)
				return "";

			// Returns null when user_name is not in the environment.
			return (String)m_con.getEnvironment().get("user_name");
		}
		catch(NamingException e)
		{
		}

		return "";
	}

	protected void handleException(Exception e)
	{
		ResourceBundle bun = PersistenceUtilities.getUIMessageBundle(getLocale());
		Component parent = getKeyEventHandler();

		// The error dialog is owned by getKeyEventHandler when that is a JFrame or JDialog, and
		// has no owner otherwise.
		if (parent instanceof JFrame)
			m_errorDialog = new BIExceptionDialog((JFrame)parent, e, bun.getString("ERROR.TITLE"), e.getLocalizedMessage(), getLocale());
		else if (parent instanceof JDialog)
			m_errorDialog = new BIExceptionDialog((JDialog)parent, e, bun.getString("ERROR.TITLE"), e.getLocalizedMessage(), getLocale());
		else
			m_errorDialog = new BIExceptionDialog((JFrame)null, e, bun.getString("ERROR.TITLE"), e.getLocalizedMessage(), getLocale());

		m_errorDialog.setHelpProvider(getHelpProvider());
		m_errorDialog.runDialog();

		// Set to null to allow garbage collection
		m_errorDialog = null;
	}

	protected void resetIndices()
	{
		if (m_list.getModel().getSize() > 0)
		{
			m_list.getSelectionModel().setValueIsAdjusting(true);
			m_list.setSelectedIndex(0);
		}
		m_list.clearSelection();
		m_table.clearSelection();
	}

	protected void cleanup()
	{
		// Closes any open dialogs and drops all references. After this the other methods must not
		// be called, since the fields they use are null.
		if (m_permissionDialog != null)
			m_permissionDialog.dispose();
		m_permissionDialog = null;
		if (m_errorDialog != null)
			m_errorDialog.dispose();
		m_errorDialog = null;
		m_viewPanel = null;
		m_listPanel = null;
		m_detailsPanel = null;
		m_viewScrollPane = null;
		m_directoryComboBox = null;
		m_dirComboBoxModel = null;
		m_list = null;
		m_table = null;
		m_dirListTableModel = null;
		m_tableCellEditor = null;
		m_selectionPopupMenu = null;
		m_noSelectionPopupMenu = null;
		m_listViewButton = null;
		m_detailsViewButton = null;
		m_upButton = null;
		m_homeButton = null;
		m_newFolderButton = null;
		folderIcon = null;
		fileIcon = null;
		newFolderIcon = null;
		upFolderIcon = null;
		homeFolderIcon = null;
		listViewIcon = null;
		detailsViewIcon = null;

		m_cutPopupItem = null;
		m_copyPopupItem = null;
		m_pastePopupItem = null;
		m_paste2PopupItem = null;
		m_deletePopupItem = null;
		m_renamePopupItem = null;
		m_propPopupItem = null;
		m_newFolderPopupItem = null;
		m_dummyLabel = null;
		m_con = null;
		__editCell = null;
		m_clipboard = null;
		m_locale = null;
		m_cutAction = null;
		m_copyAction = null;
		m_pasteAction = null;
		m_renameAction = null;
		m_deleteAction = null;
		m_propAction = null;
		m_newFolderAction = null;
		m_listAction = null;
		m_detailsAction = null;
		m_homeAction = null;
		m_escAction = null;
		m_helpAction = null;
		m_changeToParentDirectoryAction = null;
        m_helpProvider = null;
	}

	// Set the noshortcut field
	void setNoShortcuts(boolean nosc)
	{
		// Must be called before init, which passes the flag to the table model.
		m_nosc = nosc;
	}

	/**
	 * Clipboard class that holds the transferable object with the elements copied or cut, the
	 * action and the directory they came from.
	 * <p>
	 */
	protected class Clipboard
	{
		/**
		 * Empty constructor.
		 */
		Clipboard()
		{
		}

		/** The copied or cut contents to be pasted. */
		Transferable m_contents;
		/** Indicate if this is a copy or cut action. */
		int m_action;
		/** Directory the contents were copied or cut from. */
		BIContext m_directory;

		public Transferable getContents()
		{
			return m_contents;
		}

		public void setContents(Transferable contents)
		{
			m_contents = contents;
		}

		public int getAction()
		{
			return m_action;
		}

		public void setAction(int action)
		{
			m_action = action;
		}

		public BIContext getOriginator()
		{
			return m_directory;
		}

		/**
		 * A null directory leaves the previous originator in place.
		 */
		public void setOriginator(BIContext directory)
		{
			// Ignore null directories.
			if (directory != null)
				m_directory = directory;
		}

		/**
		 * Only the contents are cleared; the action and originator stay until the next cut or
		 * copy. isEmpty looks at the contents alone.
		 */
		public void clearContents()
		{
			m_contents = null;
		}

		public boolean isEmpty()
		{
			return m_contents == null;
		}
	}

	/**
	 * Transferable that holds the names of the cut or copied objects.
	 */
	protected class FilesTransfer implements Transferable
	{
		/**
		 * Vector of Tuple (or Triple) objects for the cut or copied objects.
		 */
		private Vector m_files = new Vector(10, 10);

		/**
		 * Construct an empty FilesTransfer object.
		 */
		public FilesTransfer()
		{
		}

		/**
		 * Add an object name to the transfer.
		 */
		public void addFile(String name, boolean folder)
		{
			m_files.addElement(new Tuple(name, folder));
		}

		public void addFile(String name, boolean folder, Node node)
		{
			// Keep the node so that it can be re-enabled when the cut is cancelled
			m_files.addElement(new Triple(name, folder, node));
		}

		/**
		 * No data flavors are provided.
		 * @return null
		 */
		public synchronized DataFlavor[] getTransferDataFlavors()
		{
			return null;
		}

		/**
		 * No data flavor is supported.
		 * @param flavor is the desired DataFlavor
		 */
		public boolean isDataFlavorSupported(DataFlavor flavor)
		{
			return false;
		}

		/**
		 * Return the vector of transferred objects; the flavor is ignored.
		 * @return Object -- the vector of Tuple objects
		 */
		public synchronized Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException
		{
			// Returns the live vector, not a copy, for any flavor, including the null the paste
			// code passes.
			return m_files;
		}
	}

	/**
	 * Keeps track of an object name and whether it is a folder or not.
	 */
	class Tuple
	{
		String m_name;
		boolean m_folder;

		Tuple(String name, boolean folder)
		{
			m_name = name;
			m_folder = folder;
		}

		String getName()
		{
			return m_name;
		}

		boolean isFolder()
		{
			return m_folder;
		}
	}

	/**
	 * A Tuple that also keeps the node the object was cut from.
	 */
	class Triple extends Tuple
	{
		Node m_node;

		Triple(String name, boolean folder, Node node)
		{
			super(name, folder);
			m_node = node;
		}

		Node getNode()
		{
			return m_node;
		}
	}

	protected class AccessiblePersistenceUI extends AccessibleJComponent
	{
		protected AccessiblePersistenceUI()
		{
			super();
		}
	}
}
