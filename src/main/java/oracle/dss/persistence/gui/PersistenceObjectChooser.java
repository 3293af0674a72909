package oracle.dss.persistence.gui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellEditor;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.graphics.IconStrip;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.olaf.OracleFileChooserUI;
import oracle.bali.ewt.olaf.OracleLookAndFeel;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.appmodule.client.BISession;
import oracle.dss.bicontext.BINameNotFoundException;
import oracle.dss.bicontext.BINoPermissionException;
import oracle.dss.persistence.PSRUtilities;
import oracle.dss.persistence.persistencemanager.client.InitialPersistenceManager;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerRuntimeException;
import oracle.dss.security.BIUser;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.dss.util.help.HelpContext;

/**
 * <p><code>PersistenceObjectChooser</code> is a dialog for opening
 * or saving persisted BI objects. A <code>DirContext</code> of a
 * <code>Persistence Manager</code> must be set before an instance of the
 * class can be used.</p>
 *
 * <p>In the <code>Open</code> and <code>Save</code> dialogs, the user can
 * navigate among folders using the all-purpose dialog icons, the
 * <code>Look In</code> combo box, and the file name text box.</p>
 *
 * <p>There are two ways to pass a file name to the
 * <code>PersistenceObjectChooser</code> application. One way is to
 * click on the name of a file; the other is to type a name.
 * If you type the name in the file name text box, it is
 * presumed to be relative to the current working directory.</p>
 */
public class PersistenceObjectChooser extends PersistenceUI implements
                             ListSelectionListener,
                             PropertyChangeListener,
                             HelpContext,
                             Accessible
{
	//
	// Popup types
	//
	/**
	 * <p>Show a Save dialog.</p>
	 */
	final public static int SAVE_DIALOG          = 0;

	/**
	 * <p>Show an Open dialog.</p>
	 */
	final public static int OPEN_DIALOG          = 1;

	//
	// Return types
	//
	/**
	 * <p>The dialog was cancelled.</p>
	 */
	final public static int CANCEL_OPTION        = 2;

	/**
	 * <p>The name of the target object is OK.</p>
	 */
	final public static int OK_OPTION            = 3;

	/**
	 * <p>Filter name for all object types.</p>
	 */
	final public static String ALL_TYPES         = "All Types";

	//
	// Dialog Selection modes
	//
	/**
	 * <p>Dialog Selection modes - When the selected selection mode is OBJECTS_ONLY,
	 * only persisted objects can be chosen.</p>
	 */
	final public static int OBJECTS_ONLY          = 10;

	/**
	 * <p>Dialog Selection modes - When the selected selection mode is FOLDERS_ONLY,
	 * only folders are shown and can be chosen.</p>
	 */
	final public static int FOLDERS_ONLY          = 11;

	/**
	 * <p>Dialog Selection modes - When the selected selection mode is OBJECTS_AND_FOLDERS,
	 * objects and folders can be chosen.</p>
	 */
	final public static int OBJECTS_AND_FOLDERS   = 12;

	//
	// Miscellaneous
	//
	private static final String DELIMITOR         = "/";

    private static final Dimension   _vstrut6     = new Dimension(1, 8 );


	//
	// Dialog components
	//
	protected JEWTDialog                m_dialog;        // Dialog

	private int                         fDialogType       = -1;
	/**
	 * Stays -1 until a dialog has closed with one of the two options.
	 */
	private int                         retValue          = -1;
	private int                         fSelectionMode    = OBJECTS_ONLY;

    private TableCellEditor             tableCellEditor;

	private JComboBox                   fFilterComboBox;
	private FilterComboBoxModel         fFilterComboBoxModel;

	private JLabel                      fLocationLabel;
	private JLabel                      fFileNameLabel;
	private JLabel                      fFileTypesLabel;
	private JLabel                      fFilesLabel;
	private JTextField                  fFileNameTextField;
	protected Name                      m_objPathName;
	private String                      pathName;
	private String                      homePath;
	private DirListNode[]               homeFolder;
	private String                      fSelectedObjectName;
	private String                      fFileName;
	/**
	 * Holds the folder picked in the list or table; it is null when an object is picked or the
	 * file name field gains focus.
	 */
	private DirListNode                 tempNode;
	private boolean                     fIsInitialized    = false;
	private boolean                     fFileNameLastFocus= false;
	private String[]					attrIDs;
	private String[]					attrNames;
	private int[]						attrWidths;
	private String                      title;
	private String						defFilterName;
	private Action						approveSelectionAction;
	private JPanel						panel;
	private boolean                     showWarning      = true;
    private String[]                    types;


	//
	// Construction
	//
	/**
	 * <p> Creates an instance of the <code>PersistenceObjectChooser</code> without
	 * specifying a <code>DirContext</code>.</p>
	 */
	public PersistenceObjectChooser()
	{
		fFilterComboBox       = new JComboBox();
		fFilterComboBoxModel  = new FilterComboBoxModel();

		fFilterComboBox.setModel(fFilterComboBoxModel);
		// Selects the "all" filter, which the model always keeps last; right after construction it
		// is the only entry, so this is index 0.
		fFilterComboBox.setSelectedIndex(fFilterComboBoxModel.getSize() - 1);
		approveSelectionAction = new ApproveSelectionAction();
	}

	/**
	 * <p> Creates an instance of the <code>PersistenceObjectChooser</code>
	 * using the specified <code>DirContext</code>.</p>
	 * @param con        the DirContext in which the PersistanceObject may
     * reside.
	 */
	public PersistenceObjectChooser(DirContext con)
	{
		this();
		this.m_con = con;
		// The approval code checks for this value to scroll the list view instead of the table.
		m_mode     = 4;
		try
		{
			if (this.m_con == null)
            {
				PersistenceUtilities.getErrorHandler(getLocale()).log( "DirContext is null!",
						 				   getClass().getName(),
						 				   "constructor");
            }
			else
            {
    			// Starts from the empty name; navigation appends one component per folder entered.
    			Name name = con.getNameParser("").parse("");
    			this.m_objPathName = name;
            }

		}
		catch (NamingException e)
		{
			PersistenceUtilities.getErrorHandler(getLocale()).error(e, getClass().getName(), "constructor");
		}
	}

	/**
	 * <p> Creates an instance of the <code>PersistenceObjectChooser</code>
	 * using the specified <code>DirContext</code> and <code>Path</code>.</p>
	 * @param con        the DirContext in which the PersistanceObject may reside.
	 * @param pathName   the path name for the persistence object to be chosen
	 */
	public PersistenceObjectChooser(DirContext con, String pathName)
	{
		this(con);
		this.pathName = pathName;
	}

    public AccessibleContext getAccessibleContext()
    {
        String title = "";
		if ( m_dialog != null )
        {
			title = m_dialog.getTitle();
        }
        return new AccessiblePersistenceObjectChooser( title );
    }

	private int showDialog(Window parent, String title)
	{
		// Components are built on the first show only and reused by later shows. The flag is set
		// last, so a failure during setup repeats the setup on the next call.
		if (!fIsInitialized)
		{
			init();
			installIcons();
			installComponents();
			fIsInitialized = true;
		}

		// If in the FOLDERS ONLY selection mode, search should only
		// return the attributes of folders; otherwise, search should not
		// filter anything out
		if (fSelectionMode == FOLDERS_ONLY)
        {
			// In FOLDERS_ONLY mode the search matches only entries whose "object_type" is
			// "Folder"; every other mode clears the restriction. The "all" filter applies the same
			// rule.
			m_dirListTableModel.setMatchingAttributes(new
				 	BasicAttributes("object_type", "Folder" ) );
        }
		else
        {
			m_dirListTableModel.setMatchingAttributes(null);
        }
		fFilterComboBoxModel.setSelectionMode(fSelectionMode);
		setupFilter();

        //
        // If user does not pass in the attributes they want, we use default,
        // which is just the name.
        //
        if (attrIDs != null && attrNames != null && attrWidths != null)
        {
            m_dirListTableModel.setReturningAttributes(attrIDs);
            m_table.setColumnWidths(attrWidths);
            m_table.setColumnNames(
                attrNames,
                PersistenceUtilities.getUITextBundle(getLocale()).getString("COMMON.NAME"));
        }

        installStrings();
		// The home folder is entered first and a configured path then overrides it. Because
		// proceedToPath validates the whole path before changing anything, an invalid path leaves
		// the dialog at home.
		goHome();

		if (pathName != null)
		{
			proceedToPath(pathName);
		}

		// Selecting row 0 fires valueChanged, which can record a name or folder from that row. The
		// selection is then cleared, and reset() below overwrites the recorded file name, so the
		// dialog opens with nothing chosen.
		if (m_list.getSelectedIndex() == -1 && m_list.getModel().getSize() > 0)
		{
			m_list.setSelectedIndex(0);
            m_list.getSelectionModel().clearSelection();
		}

		// Only Dialog, Frame and null parents create a dialog; the public show methods pass
		// nothing else.
		if (parent instanceof Dialog)
        {
			m_dialog = new OpenSaveDialog((Dialog)parent, title, 7, getLocale());
        }
		else if (parent instanceof Frame)
        {
			m_dialog = new OpenSaveDialog((Frame)parent, title, 7, getLocale());
        }
		else if (parent == null)
		{
			m_dialog = new OpenSaveDialog((Frame)null, title, 7, getLocale());
		}

		installKeyAccelerators();
		reset();
		HelpUtils.setHelpProvider(panel, getHelpProvider());
		HelpUtils.setHelpID(panel, getHelpContextID());
		m_dirListTableModel.setContainer(m_dialog);
		m_dialog.setContent(panel);
		m_dialog.setInitialFocus(fFileNameTextField);
		Toolkit.getDefaultToolkit().getScreenSize();
		m_dialog.setResizable(true);
		m_dialog.setPreferredSize( 480, 320 );
		// retValue is read once runDialog returns, so it must already have been set by
		// approveSelection or dismissDialog. Afterwards m_dialog is null again, so the methods
		// that use it only work while the dialog is showing.
		m_dialog.runDialog();
		m_dialog.dispose();
		m_dialog = null;
		return retValue;
	}


	private class OpenSaveDialog extends JEWTDialog implements HelpContext
	{
		public OpenSaveDialog(Dialog parent, String title, int iconType, Locale locale)
		{
			super(parent, title, iconType);
			setLocale(locale);
		}

		public OpenSaveDialog(Frame parent, String title, int iconType, Locale locale)
		{
			super(parent, title, iconType);
			setLocale(locale);
		}

		public void repaint()
		{
			super.repaint();
			// Keeps the dialog at no less than 440 by 320 pixels whenever it repaints.
			if ((m_dialog.getSize().width < 440)||(m_dialog.getSize().height < 320))
			{
				setSize(440, 320);
			}
		}

		/**
		 * When approved is false the selection goes through approveSelection, which sets retValue
		 * and disposes only if the name passes every check. When approved is true and no inline
		 * edit is active, the result becomes CANCEL_OPTION. During an edit the dialog stays open
		 * and only the edit is cancelled.
		 */
		protected void dismissDialog(boolean approved)
		{
			if (!approved)
            {
				approveSelection();
            }
			else if (!__editing)
			{
				// A visible popup menu is closed first, before the dialog itself.
				if (FocusUtils.areNewFocusAPIsAvailable())
				{
					if ( m_selectionPopupMenu.isVisible() )
					{
						m_selectionPopupMenu.setVisible( false );
					}
					else if ( m_noSelectionPopupMenu.isVisible() )
					{
						m_noSelectionPopupMenu.setVisible( false );
					}
					else
					{
						retValue = CANCEL_OPTION;
						super.dismissDialog(approved);
					}
				}
				else
				{
					retValue = CANCEL_OPTION;
					super.dismissDialog(approved);
				}
			}
			else
			{
				resetEditIndex();
				cancelEdit();
				m_dialog.repaint();
			}
		}

		public void dispose()
		{
			super.dispose();
		}

		// Implement Help Context
		public String getHelpContextID()
		{
			return PersistenceObjectChooser.this.getHelpContextID();
		}

		public void setHelpContextID(String contextID)
		{
			PersistenceObjectChooser.this.setHelpContextID(contextID);
		}
	}

	/**
	 * <p>Set the text that appears in the title bar of the Open and
	 * Save dialog. The default is "Open" and "Save", respectively.</p>
	 * @param   title      string in the title bar
	 */
	public void setTitle(String title)
	{
		// A null title is ignored, so the localized "Open" or "Save" title is used.
		if ( title != null )
        {
			this.title = title;
        }
	}

	/**
	 * <p>Show an Open dialog on the given parent.</p>
	 * @param   parent     the parent Frame
	 * @return             return value of a selection; one of
	 *                     <code>CANCEL_OPTION</code> or <code>OK_OPTION</code>
	 * @see    PersistenceObjectChooser#getSelectedObjectName()
	 * @see    PersistenceObjectChooser#getSelectedObjectPathName()
	 */
	public int showOpenDialog(Frame parent)
	{
		return showOpenDialog((Window)parent);
	}

	/**
	 * <p>Show an Open dialog on the given parent.</p>
	 * @param   parent     the parent Dialog
	 * @return             return value of a selection; one of
	 *                     <code>CANCEL_OPTION</code> or <code>OK_OPTION</code>
	 * @see    PersistenceObjectChooser#getSelectedObjectName()
	 * @see    PersistenceObjectChooser#getSelectedObjectPathName()
	 */
	public int showOpenDialog(Dialog parent)
	{
		return showOpenDialog((Window)parent);
	}

	private int showOpenDialog(Window parent)
	{
		fDialogType = OPEN_DIALOG;
		String   mytitle   = null;

		if ( title == null )
		{
			mytitle = PersistenceUtilities.getUITextBundle(getLocale()).getString("FILECHOOSER.OPEN");
		}
		else
		{
			mytitle = title;
		}

		return showDialog( parent, StringUtils.stripMnemonic(mytitle));
	}

	/**
	 * <p>Show a Save dialog on the given parent.</p>
	 * @param   parent     the parent Frame
	 * @return             return value of a selection; one of
	 *                     <code>CANCEL_OPTION</code> or <code>OK_OPTION</code>
	 * @see    PersistenceObjectChooser#getSelectedObjectName()
	 * @see    PersistenceObjectChooser#getSelectedObjectPathName()
	 */
	public int showSaveDialog(Frame parent)
	{
		return showSaveDialog((Window)parent, true);
	}

	/**
	 * <p>Show a Save dialog on the given parent.</p>
	 * @param   parent          the parent Frame
	 * @param   showWarning     whether to display overwritting warning
	 * @return                  return value of a selection; one of
	 *                          <code>CANCEL_OPTION</code> or <code>OK_OPTION</code>
	 * @see    PersistenceObjectChooser#getSelectedObjectName()
	 * @see    PersistenceObjectChooser#getSelectedObjectPathName()
	 */
	public int showSaveDialog(Frame parent, boolean showWarning)
	{
		return showSaveDialog((Window)parent, showWarning);
	}

	/**
	 * <p>Show a Save dialog on the given parent.</p>
	 * @param   parent     the parent Dialog
	 * @return             return value of a selection; one of
	 *                     <code>CANCEL_OPTION</code> or <code>OK_OPTION</code>
	 * @see    PersistenceObjectChooser#getSelectedObjectName()
	 * @see    PersistenceObjectChooser#getSelectedObjectPathName()
	 */
	public int showSaveDialog(Dialog parent)
	{
		return showSaveDialog((Window)parent, true);
	}

	/**
	 * <p>Show a Save dialog on the given parent.</p>
	 * @param   parent          the parent Dialog
	 * @param   showWarning     show overwritting warning
	 * @return                  return value of a selection; one of
	 *                          <code>CANCEL_OPTION</code> or <code>OK_OPTION</code>
	 * @see    PersistenceObjectChooser#getSelectedObjectName()
	 * @see    PersistenceObjectChooser#getSelectedObjectPathName()
	 */
	public int showSaveDialog(Dialog parent, boolean showWarning)
	{
		return showSaveDialog((Window)parent, showWarning);
	}

	private int showSaveDialog(Window parent, boolean showWarning)
	{
		// The overwrite warning flag is only consulted for the save dialog.
		this.showWarning = showWarning;
		fDialogType = SAVE_DIALOG;
		String   mytitle   = null;

		if ( title == null )
		{
			mytitle = PersistenceUtilities.getUITextBundle(getLocale()).getString("FILECHOOSER.SAVE");
		}
		else
		{
			mytitle = title;
		}

		return showDialog( parent, StringUtils.stripMnemonic(mytitle));
	}

	private void reset()
	{
        // A name set through setSelectedObjectName is shown again each time the dialog opens.
        fFileNameTextField.setText("");
        fFileName = "";
		if (fSelectedObjectName != null)
		{
		    fFileNameTextField.setText(fSelectedObjectName);
		    fFileName = fSelectedObjectName;
		}
	}

	//-----------------------------------------------------------------------------
	//
	//   Install Panel and Components
	//
	//-----------------------------------------------------------------------------

	protected JPanel getMainPanel()
	{
		return panel;
	}

	protected Container getContainer()
	{
		return m_dialog.getParent();
	}

	protected Component getKeyEventHandler()
	{
		return m_dialog;
	}

	protected int getTolerenceHeight()
	{
		return 135;
	}

	protected void _switchToListView()
	{
		super._switchToListView();
		if ( ! m_listViewButton.isSelected() )
        {
			m_listViewButton.setSelected(true);
        }
		fFilesLabel.setLabelFor(m_list);
	}

	protected void _switchToDetailsView()
	{
		super._switchToDetailsView();
		if ( ! m_detailsViewButton.isSelected() )
        {
			m_detailsViewButton.setSelected(true);
        }
		fFilesLabel.setLabelFor(m_table);
	}

	/**
	 * Returns false, with the combo and the list unchanged, unless the whole path resolves to a
	 * DirContext. Tokens are split on "/".
	 */
	protected boolean proceedToPath(String pathName)
	{
		try
		{
			// check if it is a valid path
			Object obj = m_con.lookup(pathName);

			if (!(obj instanceof DirContext))
			{
				return false;
			}
		}
		catch (NamingException e)
		{
			PersistenceUtilities.getErrorHandler(getLocale()).log( e.getMessage(),
				 						      getClass().getName(),
				 						  "proceedToPath");
			return false;
		}
		StringTokenizer st = new StringTokenizer(pathName, DELIMITOR);
		DirContext currentDC = m_con;
		DirListNode selectedNode = null;
		int numTokens = 0;

        // The combo edits in this method are bracketed by setAddElement(true) and
        // setAddElement(false), in the same way as in goUserHome.
        m_dirComboBoxModel.setAddElement(true);

		// Trims the combo back to its first entry, removing from the end. Size 4 gives z = 3, so
		// indices 3, 2 and 1 are removed.
		int z = m_dirComboBoxModel.getSize() - 1;

		for (int i = 0; i < z; i++)
		{
			m_dirComboBoxModel.removeElementAt(z - i);
		}

		try
		{
			while (m_objPathName.size() > 0)
			{
				m_objPathName.remove(m_objPathName.size() - 1);
			}
			while (st.hasMoreTokens())
			{
				String token = st.nextToken();
				Object obj = currentDC.lookup(token);

				if (!(obj instanceof DirContext))
				{
					break;
				}

				currentDC = (DirContext)obj;
				numTokens++;
				// Depth is 1-based along the path: "a/b" adds "a" at depth 1 and "b" at depth 2.
				selectedNode = new DirListNode(currentDC, token, numTokens, 0, null);
				m_dirComboBoxModel.addElement(selectedNode);
				m_objPathName = m_objPathName.add(token);
			}
		}
		catch (NamingException e)
		{
			PersistenceUtilities.getErrorHandler(getLocale()).log( e.getMessage(),
				 						      getClass().getName(),
				 						  "proceedToPath");
			return false;
		}

		// Refresh the list/table
		if (selectedNode != null)
            // if (selectedNode!=null), then we proceed to the path. Otherwise
            // not
		{
			m_dirListTableModel.refresh(currentDC, numTokens);
			m_dirListTableModel.fireTableStructureChanged();
			m_dirComboBoxModel.setSelectedItem(selectedNode);
		}
		else
        {
			m_dirListTableModel.refresh(currentDC, 0);
        }


        m_dirComboBoxModel.setAddElement(false);

		// An empty path leaves the Home and Up buttons as they were.
		if (!pathName.equals(""))
        {
			m_homeButton.setEnabled(true);
            m_upButton.setEnabled(true);
        }

		m_list.clearSelection();
		m_table.clearSelection();


		return true;
	}

	/**
	 * this method is called when the root has been selected, and we need to set up
	 * the default home state of the directory contents.
	 */
	protected void handleRootSelected()
	{
		if ( homePath != null )
        {
			m_upButton.setEnabled(false);
        }
		else
		{
			super.handleRootSelected();
		}
	}

	/**
	 * This method is called when "Home" button was pressed by the user.
	 * Goes to the user's home folder if one is set, otherwise to the root.
	 */
	protected void goHome()
	{
		if ( homePath == null )
        {
			super.goHome();
        }
		else
        {
			goUserHome();
        }
	}

    /**
     * Navigates along homePath and caches the resulting nodes, so only the first call performs
     * lookups. Any NamingException clears homePath and the cache, so every later Home press goes
     * to the default home.
     */
    private void goUserHome()
    {

    	// tokenize the string
    	//

    	DirContext currentDC = m_con;
    	if ( homeFolder == null )
    	{
	    	StringTokenizer st = new StringTokenizer(homePath, "/");
	    	int len = st.countTokens();
	    	homeFolder = new DirListNode[len];

	    	try
	    	{
		    	for ( int i=0; i < homeFolder.length; i++ )
		    	{
			    	String token = st.nextToken();
			    	Object obj = currentDC.lookup(token);

					currentDC = (DirContext)obj;

					homeFolder[i] = new DirListNode(currentDC,token,i+1,0,null);
		    	}
	    	}
	    	catch ( NamingException e )
	    	{
		    	// punt out to the default case
		    	//
		    	homePath = null;
		    	homeFolder = null;
		    	super.goHome();
		    	return;
	    	}
    	}
    	else if ( homeFolder.length > 0 )
    	{
            // An empty cache (homePath without any segment) keeps the context at m_con.
            currentDC=homeFolder[homeFolder.length-1].getDirContext();
    	}

        m_dirComboBoxModel.setAddElement(true);

		// Same trimming as in proceedToPath: the combo keeps only its first entry before the home
		// nodes are appended.
		int z = m_dirComboBoxModel.getSize() - 1;

		for (int i = 0; i < z; i++)
		{
			m_dirComboBoxModel.removeElementAt(z - i);
		}

        for (int i=0; i < homeFolder.length; i++ )
        {
	        m_dirComboBoxModel.addElement(homeFolder[i]);
        }

       // Add the names to the objpathname.
       //
       try
       {
           // remove the name parts of the current path
           //
       		int objsize = m_objPathName.size() - 1;

           	for (int i=0; i <= objsize; i++ )
            {
	        	m_objPathName.remove(objsize-i);
            }

            for (int i=0; i < homeFolder.length; i++ )
            {
	            m_objPathName = m_objPathName.add ( homeFolder[i].getName() );
            }

       }
       catch (NamingException e)
       {
           // punt out to the default case
	       //
	       homePath = null;
	       homeFolder = null;
	       super.goHome();
	       return;

       }

		// Refresh the list/table
		m_dirListTableModel.refresh(currentDC, homeFolder.length);
		m_dirListTableModel.fireTableStructureChanged();

		if (homeFolder.length > 0)  {
			m_dirComboBoxModel.setSelectedItem(homeFolder[homeFolder.length - 1]);
		}

		m_dirComboBoxModel.setAddElement(false);
		m_homeButton.setEnabled(false);
        m_upButton.setEnabled(true);
        resetIndices();

    }

	protected void firePropertyChangeHelper(String propertyName, Object oldValue, Object newValue)
	{
		super.firePropertyChangeHelper(propertyName, oldValue, newValue);

		// While a home path is set, changing the directory combo moves away from home, so the Home
		// button becomes usable again.
		if ( (homePath != null) && ( "DIRECTORY COMBO CHANGE".equals(propertyName)) )
        {
			m_homeButton.setEnabled(true);
        }
	}

	private class FilterComboBoxRenderer extends DefaultListCellRenderer
	{
		public Component getListCellRendererComponent(
								  JList list,
								  Object value,
								  int index,
								  boolean isSelected,
								  boolean cellHasFocus )
		{
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			PersistenceObjectFilter filter = (PersistenceObjectFilter)value;
			if (filter != null)
			{
				setText(filter.getDisplayText());
				setIcon(filter.getDisplayIcon());
			}
			return this;
		}
	}

	private class AllObjectFilter implements PersistenceObjectFilter
	{
		String m_name;

		public void setDisplayText( String name )
		{
			m_name = name;
		}

		public String getDisplayText()
		{
			return m_name;
		}

		public Icon getDisplayIcon()
		{
			return null;
		}

		public String getFilterExpression()
		{
			return null;
		}

		public Attributes getMatchingAttributes()
		{
			//If we only want Folder, we put a matching Attributes on it.
			if (fSelectionMode == FOLDERS_ONLY)
			{
				return new BasicAttributes("object_type", "Folder" );
			}
			else
			{
				return null;
			}
		}

		public SearchControls getSearchControls()
		{
			return null;
		}
	}

	//------------------------------------------------------------------------------
	//
	//  Class
	//    FilterComboBoxModel
	//
	//  Overview
	//    Filter combo box data model.
	//
	//  Description
	//    This class represents the data model for the filter combo box.
	//    The "all" filter is always kept as the last element.
	//
	//------------------------------------------------------------------------------
	private class FilterComboBoxModel extends DefaultComboBoxModel implements ComboBoxModel
	{
		AllObjectFilter _allFilter = null;
		FilterComboBoxModel()
		{
			_allFilter = new AllObjectFilter();
			// super.addElement is required here because the overridden addElement would insert at
			// index -1 while the model is still empty.
			super.addElement(_allFilter);
			setSelectedItem(_allFilter);
		}

		public void addElement(Object obj)
		{
			// Inserting at getSize()-1 keeps the "all" filter last. With only the "all" filter
			// present (size 1), a new filter goes to index 0 and "all" moves to index 1.
			insertElementAt(obj, getSize()-1);
		}

		public void removeAllElements()
		{
			super.removeAllElements();
			// Re-adding the "all" filter keeps the model from ever being empty, so the last-index
			// selection in the chooser constructor and the "all is last" rule both still hold.
			super.addElement(_allFilter);
		}

		public void setSelectionMode(int selectionMode)
		{
			ResourceBundle bundle = null;
			String title  = null;
			bundle = PersistenceUtilities.getUITextBundle(getLocale());
			if (selectionMode == FOLDERS_ONLY)
            {
				title = bundle.getString("COMMON.ALLFOLDERS");
            }
			else
            {
				title = bundle.getString("COMMON.ALL");
            }
			_allFilter.setDisplayText(title);
		}
	}

	private class ChangeDirectoryAction extends AbstractAction
	{
		ChangeDirectoryAction()
		{
			super( "Change" );
		}

		public void actionPerformed( ActionEvent e )
		{
			// Combo entry i corresponds to a path of i components, so the name is cut back to
			// selectedIndex parts. Size 3 with index 1 removes 2 components and leaves 1. Removal
			// failures are ignored.
			int selectedIndex = m_directoryComboBox.getSelectedIndex();
			if ( selectedIndex >= 0 )
			{
				//----------------------------------------------
				// adjust the name based on the path selected
				//----------------------------------------------
				int remove_num = ( m_objPathName.size() - selectedIndex );
				for ( int i = 0; i < remove_num; i ++ )
				{
					try
					{
						m_objPathName.remove( m_objPathName.size() - 1);
					}
					catch ( NamingException ne )
					{
					}
				}
			}
		}
	}

	/**
	 *  <p>Sets the valid object types that can be opened.  An attribute, "object_type", is
	 *  tested for the validity of the object.
	 * @param 	types an array of the type names that are valid.
	 */
	public void setValidateObjectTypes(String []types)
	{
	   	this.types = types;
	}

	// action to tie enter keystroke to accept button
	//
	protected class ApproveSelectionAction extends AbstractAction
	{
		ApproveSelectionAction()
		{
			super("approve");
		}

		public void actionPerformed(ActionEvent ae)
		{
			// With a table row selected, Enter is handled like a double-click on that row.
			// Otherwise approval runs with a non-null event, which makes a selected folder drill
			// in rather than be accepted.
			int rowNumber = m_table.getSelectedRow();

			if (rowNumber > -1)
			{
				processEnterOrDoubleClick(rowNumber, true);
			}
			else
            {
				approveSelection(ae);
            }
		}
	}

	protected void handleInvalidType()
	{
        ResourceBundle MessageBundle = null;
		MessageBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
        BIJOptionPane.showMessageDialog(m_dialog,
        		    MessageBundle.getString("FILECHOOSER.INVALIDTYPE"),
                    m_dialog.getTitle(),
                    JOptionPane.WARNING_MESSAGE);
	}

	//
	//   Internal
	//
	private void approveSelection()
	{
		approveSelection(null);
	}

	private void approveSelection(ActionEvent ae)
	{
	   	if (tempNode != null)
		{
			// Enter on a folder, or any folder in objects-only mode, opens the
			// folder; otherwise the folder itself is accepted.
			if ( (ae != null) || (fSelectionMode == OBJECTS_ONLY) )
			{
			//----------------------------------------------
			// drill into it
			//
			//----------------------------------------------

				m_isPathSelectedByUser = false;
				try
				{
					// Resolving the folder's context here surfaces permission and missing-name
					// failures before the directory change is fired. Only those two causes are
					// shown to the user; any other cause just clears the selection and returns.
					tempNode.getDirContext();
				}
				catch (PersistenceManagerRuntimeException e)
				{
					Exception previousException = (Exception)e.getPreviousException();
					if (previousException instanceof BINoPermissionException   ||
				    	previousException instanceof BINameNotFoundException   )
					{
						handleException(previousException);
					}
					m_list.clearSelection();
					m_table.clearSelection();
					return;
				}
				m_list.clearSelection();
				m_table.clearSelection();
				firePropertyChange( "DIRECTORY CHANGE", null, tempNode);
				m_directoryComboBox.setPreferredSize( new Dimension( 0, 21 ) );
				tempNode = null;
				resetFocus();
				if (m_list.getModel().getSize() > 0)
				{
					// Scrolls back to the first entry. Selecting and then deselecting row 0 leaves
					// no item chosen in the new folder.
					if (m_mode == 4)
						m_list.scrollRectToVisible(m_list.getCellBounds(0,0));
					else
						m_table.scrollRectToVisible(m_table.getCellRect(0,0,true));
					m_list.setSelectedIndex(0);
					m_list.removeSelectionInterval(0,0);
				}
				m_homeButton.setEnabled(true);
			    m_upButton.setEnabled(true);

				// In the folder modes the old name would now refer to the previous folder, so it
				// is cleared.
				if ( fSelectionMode != OBJECTS_ONLY )
				{
					fFileNameTextField.setText("");
        			fFileName = "";
				}
			}
			else
			{
				tempNode = null;
				m_list.clearSelection();
				m_table.clearSelection();
				resetFocus();
				retValue = OK_OPTION;
				m_dialog.dispose();
			}
		}
		else
		{
			String fname = null;
	        ResourceBundle MessageBundle = null;

			// A non-empty text field wins over the name taken from the last object selection.
			// getSelectedObjectName uses the same precedence.
			if (!fFileNameTextField.getText().equals(""))
				fname = fFileNameTextField.getText();
			else
				fname = fFileName;

            // The checks run in order: length over 256, illegal characters, blank name, then
            // lookup. Only the first failing check is reported.
            if (fname != null && fname.length() > 256)
			{
				MessageBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
	            // length, illegal characters.
    	        BIJOptionPane.showMessageDialog(m_dialog,
        				    MessageBundle.getString("FILECHOOSER.NAMETOOLONG"),
		                    m_dialog.getTitle(),
        		            JOptionPane.WARNING_MESSAGE);
			}
			else if (fname != null && !isValid(fname))
			{
				MessageBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
	            // length, illegal characters.
    	        BIJOptionPane.showMessageDialog(m_dialog,
        				    MessageFormat.format(MessageBundle.getString("FILECHOOSER.INVALIDNAME"),PSRUtilities.getInvalidNames2()),
		                    m_dialog.getTitle(),
        		            JOptionPane.WARNING_MESSAGE);
			}
			else if ((fname != null) && (fname.trim().equals("")) && (fSelectionMode != OBJECTS_ONLY ))
			{
				//-----------------
				// empty filename passed
				//-----------------
				m_list.clearSelection();
        		m_table.clearSelection();
				resetFocus();
				retValue = OK_OPTION;
				m_dialog.dispose();
			}
			else if ((fname != null) && (!fname.trim().equals("")))
			{
				// "." stays in the current folder and ".." moves up one level; neither closes the
				// dialog.
				if (fname.equals("."))
    			{
	    			//do nothing
		    		return;
			    }

    			if (fname.equals(".."))
	    		{
		    		changeToParentDirectory();
                    fFileNameTextField.requestFocus();
			    	return;
    			}

				// test if fname is a directory
				try
				{
					DirContext dc = getCurrentDirectory();
					String[] attrs = new String[1];
					attrs[0] = "object_type";

					// For a name that does not exist this throws NameNotFoundException. The open
					// dialog reports that, while the save dialog falls through and accepts the new
					// name.
					Attributes attr = dc.getAttributes(fname, attrs);
					String type = null;
					if (attr != null && attr.get("object_type") != null)
                    {
						type = (String)attr.get("object_type").get();
                    }

					// An entry without an "object_type" attribute skips the type and overwrite
					// checks and is accepted directly.
					if (type != null)
					{
						if (type.equals("Folder"))
						{
							// A typed folder name navigates into the folder only in OBJECTS_ONLY
							// mode. In the other modes, or if the lookup is not a DirContext,
							// control falls through and the folder name is accepted as the result.
							if (fSelectionMode == OBJECTS_ONLY)
							{
								fFileNameTextField.setText("");
								Object obj = getCurrentDirectory().lookup(fname);
								if (obj instanceof DirContext)
								{
									DirContext selectedDC = (DirContext)obj;

									DirListNode lastNode = (DirListNode)m_dirComboBoxModel.getElementAt(m_dirComboBoxModel.getSize()-1);
									if (lastNode != null)
									{
										// The new node sits one level below the current folder,
										// which is the last combo entry; a current depth of 2
										// gives depth 3.
										int depth = lastNode.getDepth() + 1;
										DirListNode selectedNode = new DirListNode(
										                               selectedDC, fname, depth, 0, null);
										firePropertyChange( "DIRECTORY CHANGE", null, selectedNode);
										m_directoryComboBox.setPreferredSize( new Dimension( 0, 21 ) );
										m_list.clearSelection();
										m_table.clearSelection();
										resetFocus();
										m_homeButton.setEnabled(true);
				    					m_upButton.setEnabled(true);
										fFileNameTextField.requestFocus();
										return;
									}
								}
							}
						}
						else
						{
							//If it is the open dialog (fDialogType==1), then we want to
							//validate if object exist with valid type if a list of
							//object types is specified.
							if (fDialogType==1 && this.types != null)
							{
  								boolean found = false;
  								for (int i=0;i<this.types.length;i++)
  								{
									if (type.equals(this.types[i]))
									{
										found = true;
	  									break;
									}

  								}

								if (!found)   // no match
								{
		                            handleInvalidType();
		                            m_list.clearSelection();
			            			m_table.clearSelection();
			            			resetFocus();
	   				            return;
								}
						    }
							if (fDialogType==0 && showWarning)
							{
		                        MessageBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
				                // The object already exists; confirm the overwrite.
		        		            int resCode = BIJOptionPane.showOptionDialog(m_dialog,
                				                    MessageFormat.format(MessageBundle.getString("FILECHOOSER.SAVECONFIRM"),
                        				            new String[]{"'" + fname + "'"}),
				                                    MessageBundle.getString("FILECHOOSER.SAVE"),
        				           		            JOptionPane.YES_NO_OPTION,
                          		                    JOptionPane.WARNING_MESSAGE,null,null,null,getLocale());
		                        // Only an explicit Yes continues to OK_OPTION; any other result of
		                        // the confirmation aborts the save.
		                        if ( resCode != JOptionPane.YES_OPTION)
 			                    {
		           	                m_list.clearSelection();
            			            m_table.clearSelection();
			          	            resetFocus();
	   				                return;
	        			        }
	            			 }
                        }
					}
				}
                catch (NameNotFoundException e)
                {
               		if (fDialogType==1)
               		{
               			//
               			// We only want to show the file not exist warning when open dialog
               			//

	                    MessageBundle = PersistenceUtilities.getUIMessageBundle(getLocale());
            	        BIJOptionPane.showMessageDialog(m_dialog,
                			    MessageFormat.format(MessageBundle.getString("FILECHOOSER.NOTEXISTS"),fname),
                		        m_dialog.getTitle(),
        	        	        JOptionPane.ERROR_MESSAGE);
                		m_list.clearSelection();
                		m_table.clearSelection();
                		return;
                	}
                }
				catch (Exception e)
				{
					PersistenceUtilities.getErrorHandler(getLocale()).error(e,
						 						      getClass().getName(),
						 						  "approveSelection");
					m_list.clearSelection();
					m_table.clearSelection();
    				return;
				}

				m_list.clearSelection();
				m_table.clearSelection();
				resetFocus();
				retValue = OK_OPTION;
				m_dialog.dispose();
			}
		}
	}

	private boolean isValid(String fname)
	{
		boolean result = true;
		if (fname != null)
		{
			// Any of these characters makes the name invalid, and a null name is invalid too.
			String []illegalChars = new String[]{"\\","*","?",":","\"","<",">","|"};
			for (int i = 0; i < illegalChars.length; i++)
			{
				if (fname.indexOf(illegalChars[i])>-1)
				{
					result = false;
					break;
				}
			}
		}
		else
        {
			result = false;
        }
		return result;
	}

	//-----------------------------------------------------------------------------
	//
	//   System Icons
	//
	//-----------------------------------------------------------------------------

	protected void installIcons()
	{
		// this is a floating icon, not from the strip.
		folderIcon  = new ImageIcon(ImageUtils.getImageResource(PersistenceObjectChooser.class, "images/folder-c.gif"));

		Image stripImage = ImageUtils.getImageResource(OracleFileChooserUI.class, "icons/fileStrip.gif");
		IconStrip strip = new IconStrip(stripImage, 15);

		fileIcon         = strip.getIcon(9);
		newFolderIcon    = strip.getIcon(2);
		upFolderIcon     = strip.getIcon(0);
		homeFolderIcon   = strip.getIcon(1);
		detailsViewIcon  = strip.getIcon(4);
		listViewIcon     = strip.getIcon(3);
	}


	//-----------------------------------------------------------------------------
	//
	//   Install Strings
	//
	//-----------------------------------------------------------------------------

	protected void installStrings()
	{
		super.installStrings();

		ResourceBundle uiTextBundle = PersistenceUtilities.getUITextBundle(getLocale());
		_setLabelText(fLocationLabel, uiTextBundle.getString("FILECHOOSER.LOOKIN"));
		_setLabelText(fFilesLabel, uiTextBundle.getString("FILECHOOSER.FILES"));
		_setLabelText(fFileNameLabel, uiTextBundle.getString("FILECHOOSER.FILENAME"));
		_setLabelText(fFileTypesLabel, uiTextBundle.getString("FILECHOOSER.FILETYPES"));
	}


	//-----------------------------------------------------------------------------
	//
	//   Install Components
	//
	//-----------------------------------------------------------------------------

	protected void installComponents()
	{
		super.installComponents();


		//--------------------
		// Create the labels
		//--------------------
		fLocationLabel   = new JLabel();
		fFileTypesLabel = new JLabel();
		// Associate the labels with the components
		fLocationLabel.setLabelFor(m_directoryComboBox);
		fFileTypesLabel.setLabelFor(fFilterComboBox);

		fFilterComboBox.setRenderer(new FilterComboBoxRenderer());

		fFileNameLabel   = new JLabel();
		fFilesLabel     = new JLabel();

		Dimension dim = new Dimension(24, 24);
		m_upButton.setPreferredSize(dim);
		m_homeButton.setPreferredSize(dim);
		m_newFolderButton.setPreferredSize(dim);
		m_listViewButton.setPreferredSize(dim);
		m_detailsViewButton.setPreferredSize(dim);

		m_upButton.setMinimumSize(dim);
		m_homeButton.setMinimumSize(dim);
		m_newFolderButton.setMinimumSize(dim);
		m_listViewButton.setMinimumSize(dim);
		m_detailsViewButton.setMinimumSize(dim);

		m_upButton.setMaximumSize(dim);
		m_homeButton.setMaximumSize(dim);
		m_newFolderButton.setMaximumSize(dim);
		m_listViewButton.setMaximumSize(dim);
		m_detailsViewButton.setMaximumSize(dim);

		// System specific components
		JPanel innerListPanel = _createList();
		m_listPanel = innerListPanel;

		m_viewPanel = new JPanel( new BorderLayout() );
		m_viewPanel.add( BorderLayout.CENTER, m_listPanel );

		fFilesLabel.setLabelFor(m_list);

		fFileNameTextField = new JTextField();
		fFileNameTextField.addActionListener(
			new ActionListener()
			{
				public void actionPerformed( ActionEvent e ) {
					approveSelection();
				}
			}
		);

		fFileNameTextField.addFocusListener(
			new FocusAdapter()
			{
				public void focusGained(FocusEvent evt)
				{
					// Focusing the text field forgets a folder picked in the list, so Enter there
					// acts on the typed name instead of drilling into that folder.
					tempNode = null;
				}
			}
		);

		fFileNameLabel.setLabelFor(fFileNameTextField);

		// Layout components

		JPanel           panel                = new JPanel();
		// Grid: row 0 holds the Look In label, the directory combo, Up and Home; row 1 the type
		// label and filter; row 2 the files label and three view buttons in columns 3–5. Row 3
		// holds the view panel, which spans all six columns and takes all extra height; row 4
		// holds the file name label and field.
		GridBagLayout    gridbag              = new GridBagLayout();
		GridBagConstraints c                  = new GridBagConstraints();
		c.insets = new Insets(0, 0, 4, 10);
		panel.setLayout(gridbag);

		// fLocationLabel
		c.gridx      = 0;
		c.gridy      = 0;
		c.gridwidth  = 1;
		c.gridheight = 1;
		c.anchor     = GridBagConstraints.WEST;
		c.weightx    = 0;
		c.weighty    = 0;
		gridbag.setConstraints(fLocationLabel, c);
		panel.add(fLocationLabel);

		// Top right list panel
		c.fill = GridBagConstraints.HORIZONTAL;
	   	c.gridx      = 1;
	   	c.anchor = GridBagConstraints.EAST;
        c.gridwidth  = 2;
		c.weightx    = 1;
		gridbag.setConstraints(m_directoryComboBox, c);
		panel.add(m_directoryComboBox);

		// The toolbar buttons use tighter insets; the next labels switch back to the wider insets.
		c.insets = new Insets(0, 0, 1, 1);

	   	c.gridx      = 3;
	   	c.anchor = GridBagConstraints.CENTER;
		c.fill = GridBagConstraints.NONE;
        c.gridwidth  = 1;
		c.weightx    = 0;
		gridbag.setConstraints(m_upButton, c);
		panel.add(m_upButton);

	   	c.gridx      = 4;
	   	c.anchor = GridBagConstraints.CENTER;
        c.gridwidth  = 1;
		gridbag.setConstraints(m_homeButton, c);
		panel.add(m_homeButton);

		c.insets = new Insets(0, 0, 4, 10);

		// fFileTypeLabel
		c.gridx       = 0;
		c.gridy       = 1;
		c.fill        = GridBagConstraints.HORIZONTAL;
		c.anchor      = GridBagConstraints.WEST;
		c.weightx     = 0;
		gridbag.setConstraints(fFileTypesLabel, c);
		panel.add(fFileTypesLabel);

		// fFilterComboBox

		c.gridx      = 1;
	    c.gridwidth  = 2;
		c.weightx    = 1;
    	c.anchor = GridBagConstraints.EAST;
		gridbag.setConstraints(fFilterComboBox, c);
		panel.add(fFilterComboBox);

		// fFilesLabel
		//

		c.gridx      = 0;
		c.gridy      = 2;
        c.gridwidth  = 1;
		c.weightx    = 0;
		c.anchor     = GridBagConstraints.SOUTHWEST;
		gridbag.setConstraints(fFilesLabel, c);
		panel.add(fFilesLabel);

		c.insets = new Insets(0, 0, 1, 1);

	   	c.gridx      = 3;
        c.gridwidth  = 1;
	   	c.fill = GridBagConstraints.NONE;
	   	c.anchor = GridBagConstraints.CENTER;
		gridbag.setConstraints(m_newFolderButton, c);
		panel.add(m_newFolderButton);

	   	c.gridx      = 4;
		gridbag.setConstraints(m_listViewButton, c);
		panel.add(m_listViewButton);

	   	c.gridx      = 5;
		gridbag.setConstraints(m_detailsViewButton, c);
		panel.add(m_detailsViewButton);

		c.insets = new Insets(0, 0, 10, 4);

		// Middle big panel

		c.gridx      = 0;
		c.gridy      = 3;
        c.gridwidth  = 6;
		c.weightx    = 1;
		c.weighty    = 1;
		c.fill       = GridBagConstraints.BOTH;
		c.anchor     = GridBagConstraints.WEST;
		gridbag.setConstraints(m_viewPanel, c);
		panel.add(m_viewPanel);

		// fFileNameLabel
		c.gridx      = 0;
		c.gridy      = 4;
        c.gridwidth  = 1;
		c.weightx    = 0;
		c.weighty    = 0;
		c.fill       = GridBagConstraints.HORIZONTAL;
		c.anchor     = GridBagConstraints.WEST;
		gridbag.setConstraints(fFileNameLabel, c);
		panel.add(fFileNameLabel);

		// fFileNameTextField
		c.gridx      = 1;
		c.gridy      = 4;
        c.gridwidth  = 2;
		c.weightx    = 1;
		c.anchor = GridBagConstraints.EAST;
    	gridbag.setConstraints(fFileNameTextField, c);
		panel.add(fFileNameTextField);


		this.panel = panel;

	}

	protected void installKeyAccelerators()
	{
		super.installKeyAccelerators();

		m_list.registerKeyboardAction(
			approveSelectionAction,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
			JComponent.WHEN_FOCUSED);

		m_table.registerKeyboardAction(
			approveSelectionAction,
			KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
			JComponent.WHEN_FOCUSED);

		//If table is focused, hitting TAB should take the focus to the filename
		//textfield.
		m_table.registerKeyboardAction(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					fFileNameTextField.requestFocus();
				}
			},
			KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
			JComponent.WHEN_FOCUSED);

		//If table is focused, hitting Shift TAB should take the focus to the
		//details view button.
		m_table.registerKeyboardAction(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent evt)
				{
					m_detailsViewButton.requestFocus();
            	}
			},
			KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK),
			JComponent.WHEN_FOCUSED);
	}

	protected void init()
	{
		super.init();

		// This chooser also listens to its own property changes, so a "DIRECTORY CHANGE" event
		// extends m_objPathName as well as updating the combo model.
		addPropertyChangeListener(m_dirComboBoxModel);
		m_directoryComboBox.addActionListener(new ChangeDirectoryAction());
		// Changes of the filter selection are passed to the table model as action events.
		fFilterComboBox.addActionListener(m_dirListTableModel);

		m_list.addListSelectionListener(this);
		m_table.addListSelectionListener(this);


		addPropertyChangeListener(this);
	}

	/**
	 *  <p>Set up the filters with the filtername which was set by the caller of
	 * the method, setDefaultPersistenceObjectFilter.
	 */
	protected void setupFilter()
	{
		// The default filter is matched by display text and the first match wins. A name that
		// matches no filter leaves the current selection, the "all" filter after construction.
		if ((defFilterName == null) || defFilterName.equals(""))
            return;

		for(int i=0;i<fFilterComboBoxModel.getSize(); i++)
		{
			PersistenceObjectFilter filter = (PersistenceObjectFilter)fFilterComboBoxModel.getElementAt(i);
			if (filter.getDisplayText().equals(defFilterName))
			{
				fFilterComboBox.setSelectedIndex(i);
				return;
			}
		}
	}

	//------------------------------------------------------------------------------
	//
	//   Mouse Support
	//
	//------------------------------------------------------------------------------

	/**
	 * this method is called when a listener has detected a double click on an
	 * item. This behaviour is default for object chooser.
	 * @param node the item double clicked
	 *
	 */
	protected void handleDoubleClickOnItem(DirListNode node)
	{
		approveSelection();
	}

	protected void handleDoubleClickOnFolder(DirListNode node)
	{
		// In the folder modes, double-clicking a folder clears the typed name so that a later
		// approval refers to that folder.
		if ( fSelectionMode != OBJECTS_ONLY )
        {
			fFileNameTextField.setText("");
			fFileName = "";
        }
	}

	/**
	 * ListSelection event has occured. Updates the file name or the selected folder.
	 * @param e the selection event
	 */
	public void valueChanged(ListSelectionEvent e)
	{
		// Selection events fired while the model reloads are ignored, so a refresh cannot change
		// the chosen name or folder.
		if (m_dirListTableModel.isRefreshing())
		// if it is refreshing, ignore
			return;

		Object source = e.getSource();
		if (source instanceof JTable)
		{
			JTable t = (JTable)source;
			int rowNumber = t.getSelectedRow();
			if (rowNumber > -1)
			{
				Object selectedRow = t.getValueAt(rowNumber,0);
				if ((selectedRow == null) || !(selectedRow instanceof DirListNode))
					return;
				DirListNode dln = (DirListNode)selectedRow;
				// Update filename
				if (!dln.isFolder())
				{
					tempNode = null;
					fFileName = dln.getName();
					// The open dialog (type 1) does not copy the selected name into the text
					// field. A name already typed there keeps precedence over the selection.
					if (fDialogType != 1)
                    {
						fFileNameTextField.setText(dln.getName());
                    }
				}
				else
					tempNode = dln;
			}
		}
		else if (source instanceof JList)
		{
			Object selectedValue = ((JList)source).getSelectedValue();
			if (selectedValue == null || !(selectedValue instanceof DirListNode))
			{
				return;
			}
			DirListNode dln = (DirListNode)selectedValue;

			// Update filename
			if (!dln.isFolder())
			{
				tempNode = null;
				fFileName = dln.getName();
				if (fDialogType != 1)
                {
					fFileNameTextField.setText(dln.getName());
                }
			}
			else
				tempNode = dln;
		}

		cancelEdit();
	}

	/**
	 * changes the paths
	 */
	public void propertyChange( PropertyChangeEvent e )
	{
    	// Every directory change appends the new node's name to the current path; a
    	// NamingException leaves the path unchanged.
    	if ( e.getPropertyName().equals( "DIRECTORY CHANGE" ) )
		{
			try
			{
				DirListNode parentNode = (DirListNode) e.getNewValue();
				tempNode = null;
	    		m_objPathName = m_objPathName.add( parentNode.getName() );
			}
			catch( NamingException e2 )
			{
			}
		}
	}

	//------------------------------------------------------------------------------
	//
	//   Public Methods
	//
	//------------------------------------------------------------------------------

	/**
	 * <p>Adds an ActionListener.</p>
	 *
	 * @param l        the listener to be added
	 */
	public void addActionListener(ActionListener l)
	{
		// m_dialog exists only while a dialog is showing, so listeners can only be added or
		// removed during that time.
		m_dialog.addActionListener(l);
	}

	/**
	 * <p>Removes an ActionListener.</p>
	 *
	 * @param l        the listener to be removed
	 */
	public void removeActionListener(ActionListener l) {
		m_dialog.removeActionListener(l);
	}

	/**
	 * <p>Set the initial directory that appears when the Open and
	 * Save dialog appears. The default is the current working directory.</p>
	 * @param   initialDirectory    the DirContext in which the open and save
	 *                              dialogs will search.
	 */
	public void setInitialDirectory(DirContext initialDirectory)
	{
		// A null directory is ignored and the current context is kept.
		if (initialDirectory != null)
		{
			m_con = initialDirectory;
		}
	}

	/**
	 * <p>Set the path to the persistence object directory that appears
	 * when the open or save dialog appears.</p>
	 * @param   pathName    the name of the folder
	 */
	public void setCurrentDirectoryPath(String pathName)
	{
		this.pathName = pathName;
	}

	/**
	 * <p>Sets the user's persistent remote repository path.
	 * When this is set, the file chooser will treat the Home button
	 * to immediately drill down to this folder.
	 * When this path is turned off (set to null)
	 * the Home button will then navigate to the root folder.</p>
	 * @param   path          user's persistent remote repository path,
	 *                        or null if none.
	 */
	public void setHomeDirectoryPath(String path)
	{
		homePath = path;
	}

	public DirContext getCurrentDirectory()
	{
		// The last combo entry is always the current folder.
		return ((DirListNode)m_dirComboBoxModel.getElementAt(
			m_dirComboBoxModel.getSize() - 1)).getDirContext();
	}

	/**
	 * <p>Gets the path to the current BI objects repository directory.</p>
	 * @return  the path to the current BI objects
	 *          repository directory
	 */
	public String getCurrentDirectoryPathName()
	{
		if (m_objPathName != null)
			return m_objPathName.toString();
		return null;
	}

	/**
	 * <p>Gets the name of the BI object selected.</p>
	 * @return   the name of the selected BI object
	 */
	public String getSelectedObjectName()
	{
		if (!fFileNameTextField.getText().equals(""))
			return fFileNameTextField.getText();
		return fFileName;
	}

	/**
	 * <p>Set the name of the BI object for describing the target
	 * object name. By default, nothing is chosen.</p>
	 * @param   obj        name of the BI object to be chosen
	 */
	public void setSelectedObjectName(String obj)
	{
		if (obj != null)
		{
			fSelectedObjectName = obj;
		}
	}

	/**
	 * <p>Gets the path to the selected persisted
	 * object and the object name.</p>
	 * @return   the path to the selected persisted
	 *           object and the object name
	 */
	public String getSelectedObjectPathName()
	{
		try
		{
			if ((m_objPathName != null) && (getSelectedObjectName() != null))
			{
				// Working on a clone leaves the current path untouched. A result ending in "/"
				// loses that one slash, e.g. "a/b/" becomes "a/b".
				Name fullName = (Name)m_objPathName.clone();
				String str = fullName.add(getSelectedObjectName()).toString();
				if ( str.endsWith("/") )
				{
					str = str.substring( 0, str.length() - 1 );
				}
				return str;
			}
			else
			{
				return null;
			}
		}
		catch (NamingException e)
		{
			return null;
		}
	}

	/**
	 * <p>Gets the selected dialog type: SAVE_DIALOG and OPEN_DIALOG.</p>
	 * @return   the selected dialog type; either <code>SAVE_DIALOG</code> or
	 *           <code>OPEN_DIALOG</code>
	 * @see    PersistenceObjectChooser#showOpenDialog(Frame)
	 * @see    PersistenceObjectChooser#showSaveDialog(Frame)
	 */
	public int getDialogType()
	{
		return fDialogType;
	}

	/**
	 * <p>Adds a filter to display only certain types of persisted objects.
	 * Filters without display text are ignored.</p>
	 * @param   filter      PersistenceObjectFilter
	 */
	public void addPersistenceObjectFilter(PersistenceObjectFilter filter)
	{
		if( filter != null )
		{
			if ( filter.getDisplayText() != null
					&& ( ! filter.getDisplayText().equals( "" ) ) )
			{
				fFilterComboBoxModel.addElement(filter);
			}
		}
	}

	/**
	 * <p>Removes a filter.</p>
	 * @param   f          PersistenceObjectFilter
	 */
	public void removePersistenceObjectFilter(PersistenceObjectFilter f)
	{
		fFilterComboBoxModel.removeElement(f);
	}

	/**
	 * <p>Remove filter using the name the filter is based upon.</p>
	 * @param   objName       the name of the PersistenceObjectFilter
	 *                        filter to be removed
	 */
	public void removePersistenceObjectFilter(String objName)
	{
		for (int i = 0; i < fFilterComboBoxModel.getSize(); i++)
		{
			PersistenceObjectFilter filter =
				    (PersistenceObjectFilter) fFilterComboBoxModel.getElementAt(i);
			if (filter.getDisplayText() != null &&
			    filter.getDisplayText().equals(objName))
			{
				// At least one filter is always kept; a request that would remove the only
				// remaining filter is logged and ignored.
				if (fFilterComboBoxModel.getSize() > 1)
				{
    				fFilterComboBoxModel.removeElementAt(i);
				} else
				{
					PersistenceUtilities.getErrorHandler(getLocale()).log("Cannot remove last PersistenceObjectFilter",
						  								 getClass().getName(),
								  					 "removePersistenceObjectFilter");
				}
			}

		}
	}

	/**
	 * <p>Remove all the filters.</p>
	 */
	public void resetPersistenceObjectFilter()
	{
		fFilterComboBoxModel.removeAllElements();
	}

	/**
	 * <p>Gets the filters.</p>
	 * @return  a new, empty array of filters
	 */
	public PersistenceObjectFilter[] getPersistenceObjectFilter()
	{
		return new PersistenceObjectFilter[5];
	}

	/**
	 * <p>Sets the default filter by the filterName.  The filterName
	 * corresponds to the DisplayText of the filter.</p>
	 * @param     filterName
	 *                     the filter name set for the drop-down list in the
	 *                     Save/Open dialogs.
	 */
	public void setDefaultPersistenceObjectFilter(String filterName)
	{
		this.defFilterName = filterName;
	}

	/**
	 * <p>Sets the default attributes to be used in the chooser's details mode.
	 * This must also set the column headers (COMMON.NAME being in first column )
     *
	 */

    public void setAttributesToDisplay(String[] attrIDs,
                                          String[] attrNames,
                                          int[] attrWidths)
    {
        // The arrays are stored only when all three lengths agree; otherwise the previous settings
        // remain.
        if( attrIDs.length == attrNames.length &&
            attrIDs.length == attrWidths.length)
        {
            this.attrIDs = attrIDs;
            this.attrNames = attrNames;
            this.attrWidths = attrWidths;
        }

    }
	/**
	* <p>Returns the help context ID, which is the class name.</p>
	*@return     String the name to search for in the helpset.
	*/
   public String getHelpContextID()
   {
        // Uses the runtime class, so a subclass reports its own help ID.
        return this.getClass().getName();
   }

	/**
	 * <p>Set the object(s) that the user can/cannot select or open from the
	 * target directory and sub-directories. In object selection mode,
	 * default is to allow the user only click files but not folder.</p>
	 *
	 * @param   selectionMode
	 *      <ul>
	 *          <li><code>OBJECTS_ONLY</code>  - only persisted
	 *          objects can be selected; folders cannot be selected
	 *          - this is the default</li>
	 *          <li><code>FOLDERS_ONLY</code>  - only folders can
	 *          be selected; objects cannot be selected</li>
	 *          <li><code>OBJECTS_AND_FOLDERS</code> - both objects
	 *          and folders can be selected</li>
	 *      </ul>
	 */
	public void setObjectSelectionMode(int selectionMode)
	{
		// Values other than the three modes are ignored. The mode takes effect on the next show.
		if (selectionMode == OBJECTS_ONLY)
        {
			fSelectionMode = OBJECTS_ONLY;
        }
		else if (selectionMode == FOLDERS_ONLY)
        {
			fSelectionMode = FOLDERS_ONLY;
        }
		else if (selectionMode == OBJECTS_AND_FOLDERS)
        {
			fSelectionMode = OBJECTS_AND_FOLDERS;
        }
	}

	/**
	 * <p>Returns the current object selection mode.</p>
	 *
	 * @return fSelectionMode
	 * @see PersistenceObjectChooser#setObjectSelectionMode
	 */
	public int getObjectSelectionMode()
	{
		return fSelectionMode;
	}

    protected class AccessiblePersistenceObjectChooser extends AccessiblePersistenceUI
    {
        private String _name;

        /**
         * The name is captured when the context is created; the description repeats it.
         */
        protected AccessiblePersistenceObjectChooser( String name )
        {
			super();
            _name = name;
        }

        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.FILE_CHOOSER;
        }

        public String getAccessibleName()
        {
            return _name;
        }

        public String getAccessibleDescription()
        {
            return getAccessibleName();

        }

    }

	// debug
	static public void main(String []arg)
	{
		try
        {
            UIManager.setLookAndFeel( new OracleLookAndFeel() );
        }
        catch (Exception e) { e.printStackTrace(); }

		// Expects at least four arguments: arg[0] to arg[2] become user_name, password and service
		// in the naming environment, and arg[3] names the BIUser.
		BISession sess = new BISession();
		BIUser biuser = new BIUser(arg[3]);
		sess.setBIUser(biuser);
		try
		{
			sess.connect();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		Hashtable env = new Hashtable(5,5);
		env.put("session",sess);
		env.put("java.naming.factory.initial", "oracle.dss.persistence.persistencemanager.client.InitPersistenceManagerFactory");

		env.put("sm_driver", "oracle.dss.persistence.storagemanager.bi.BIFileStorageManagerImpl");
		env.put("path", "d:/bibeans");
		env.put("user_name",arg[0]);
		env.put("password",arg[1]);
		env.put("service",arg[2]);

		try
		{
			InitialPersistenceManager ipm = new InitialPersistenceManager(env);

			PersistenceObjectChooser polc = new PersistenceObjectChooser(ipm);
			JFrame frame = new JFrame();
			frame.setSize(600,480);
			frame.setVisible(true);

			polc.setHomeDirectoryPath("folder2/folder");
			int r = polc.showSaveDialog(frame);


            polc.getCurrentDirectory();
			String n = polc.getSelectedObjectName();
			String p = polc.getSelectedObjectPathName();
			String d = polc.getCurrentDirectoryPathName();
			System.out.println("name: "+n);
			System.out.println(r);
			System.out.println("path name: "+p);
			System.out.println("path: "+d);
			polc.setCurrentDirectoryPath(d);



			polc.setDefaultPersistenceObjectFilter("Graph");
			polc.showSaveDialog(frame);

			System.exit(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
