/*
 * Shows the access list of one object as a tree table of users and groups with their privileges,
 * and lets a caller holding full control edit that list. init builds the table from the given
 * entries, reads the caller's privilege from the BIContext and turns the pane read-only unless
 * that privilege implies FULL_CONTROL. The Add button opens the nested UsersManagerDialog, which
 * sends the picked entries to the context at once and inserts them into the tree. Remove only
 * deletes nodes from the tree model. handleOk(String) later writes every remaining entry back with
 * setEntries. init must run before handleOk or a button action, because both read the model, table
 * and context it sets.
 */
package oracle.dss.persistence.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.naming.NamingException;
import javax.swing.AbstractButton;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.bicontext.BIContext;
import oracle.dss.bicontext.BINamingException;
import oracle.dss.bicontext.Group;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.persistence.security.common.AclEntry;
import oracle.dss.persistence.security.common.AclEntryImpl;
import oracle.dss.util.BIException;
import oracle.dss.util.gui.BIJOptionPane;
import oracle.dss.util.help.HelpContext;

/**
 * The pane is also the ActionListener of its own Add and Remove buttons, which actionPerformed
 * tells apart by the action commands "Add" and "Remove".
 */
public class PrivilegePane extends JPanel implements ActionListener
{

   
      /**
       * Creates the buttons and checkboxes once, so that they and their state survive repeated
       * init calls; init only labels and lays them out.
       */
      public PrivilegePane() 
      {
		super();
		// A 2-pixel left and right margin keeps the Add and Remove buttons narrow inside the grid
		// built in init.
		Insets zeroRight = new Insets(0,2,0,2);
		m_addButton.setMargin(zeroRight);
		m_removeButton = new JButton();
		// Remove starts disabled and is enabled only by the selection listener that init installs
		// when the pane is editable.
		m_removeButton.setEnabled(false);
		m_removeButton.setMargin(zeroRight);
		m_cascadeSubfolders = new JCheckBox();
		m_cascadeObjects = new JCheckBox();		
		// Cascade-objects starts checked and cascade-subfolders unchecked, and handleOk(String)
		// passes both states to setEntries even when the boxes are not shown.
		m_cascadeObjects.setSelected(true);	
      }
      
      
      
      /**
       * Rebuilds the whole pane and may be called again on the same instance. cborDROARelational
       * is an optional extra checkbox that is placed under the buttons only for non-folder
       * objects. uri becomes m_name, the name used in every context call.
       */
      public void init(Vector entries, 
	                   String user, 
	                   boolean isFolder, 
	                   JTabbedPane pane, 
	                   DialogAction action,
	                   BIContext context,
	                   String uri,
	                   Locale locale,
	                   JCheckBox cborDROARelational) 
      {
		// Clearing the old children lets a second init start from an empty panel, so layouts are
		// not stacked.
		if (getComponentCount() > 0)
		{
			removeAll();
		}
		m_pane = pane;
		m_user = user;
		m_dialogAction = action;
		m_context = context;
		m_name = uri;
		m_isFolder = isFolder;
		m_locale = locale;
		
		this.setLayout(new BorderLayout(5,5));

		JPanel treePanel = new JPanel(new BorderLayout());
		treePanel.setBackground(Color.white);
		treePanel.setMinimumSize(new Dimension(200,50));

		m_treeTableModel = new UsersTreeTableModel(entries, m_locale);
		if (m_user != null)
		{
			// Passes the session user's name to the model only when one is known.
			m_treeTableModel.setSessionUser(m_user);
		}

		try
		{
			// Any failure here is ignored. m_privilege then keeps its earlier value, which is null
			// on the first init, and the check below treats null as read-only.
			m_privilege = m_context.getPrivilege(m_name);
		}
		catch (Exception ex)
		{
		}

		// Only a privilege implying FULL_CONTROL makes the pane editable. The read-only flag also
		// goes to TreeTable and decides whether the Remove selection listener is installed.
		if (m_privilege != null && m_privilege.implies(Privilege.FULL_CONTROL))
		{
			m_readOnly = false;
		}
		else
		{
			m_readOnly = true;
		}

		m_treeTable = new TreeTable(m_treeTableModel, m_locale, m_readOnly, m_isFolder);
		
		// Unregister the default keyboard actions
		m_treeTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK));
		m_treeTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK)); 	
		m_treeTable.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0));
		
		// The table's own Tab bindings were removed above, so this listener moves focus out of the
		// table instead: Shift+Tab goes to the tab pane, and any other Tab goes to Add when it is
		// enabled, otherwise to the dialog's help button.
		m_treeTable.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
					//handle TAB key
 					if (e.getKeyCode() == KeyEvent.VK_TAB)
					{
						// Modifiers are compared for exact equality, so Ctrl+Tab or Shift+Ctrl+Tab
						// takes the else branch.
						if (e.getModifiers() == KeyEvent.SHIFT_MASK )
						{
							// if shift-tab, go to tab page
							m_pane.requestFocus();
						}
						else
						{
							// if no shift key and 'Add' button is enable
							// go to add button 
							if (m_addButton.isEnabled())
								m_addButton.requestFocus();
							else // go to help button
							{
								// When findHelpButton returns null, focus is left where it is.
								JButton helpButton = m_dialogAction.findHelpButton();
								if (helpButton != null)
									helpButton.requestFocus();
							}	
						}
					}
                }
            });

		//set button texts
		ResourceBundle resBundle = PersistenceUtilities.getUITextBundle(m_locale);
		if (m_addButton != null)
		{
			// _setButtonText strips the mnemonic marker from the resource text and sets the marked
			// character as the button's mnemonic.
			_setButtonText(m_addButton, resBundle.getString("PROPDIALOG.ADD"));		
			_setButtonText(m_removeButton, resBundle.getString("PROPDIALOG.REMOVE"));
		}
		
		if (m_cascadeSubfolders != null)
		{
			_setButtonText(m_cascadeSubfolders, resBundle.getString("PROPDIALOG.CASCADEFOLDERS"));
			_setButtonText(m_cascadeObjects, resBundle.getString("PROPDIALOG.CASCADEOBJECTS"));
		}
		
		// A read-only pane disables all four controls, and because the selection listener below is
		// skipped, nothing can enable Remove again.
		if (m_readOnly)
		{
			m_addButton.setEnabled(false);
			m_removeButton.setEnabled(false);
			m_cascadeSubfolders.setEnabled(false);
			m_cascadeObjects.setEnabled(false);
		}

		m_treeTable.setLocale(m_locale);
		// Column 0 holds the user or group name and column 1 holds its Privilege, which
		// actionPerformed reads when building removal entries.
		m_treeTable.getColumnModel().getColumn(0).setPreferredWidth(200);
		m_treeTable.getColumnModel().getColumn(1).setPreferredWidth(100);
		  
		if (!m_readOnly ) {
			// Scans the selected rows in order and enables Remove at the first row whose column-0
			// value is a User. For example, selecting the header row and then a user row first
			// disables the button and then enables it and returns.
			m_treeTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e)
					{
						int tableRows[] =  m_treeTable.getSelectedRows(); 
						
						if (tableRows != null)
						{
							for (int i=0; i<tableRows.length; i++)
							{
								Object selected = m_treeTable.getValueAt(tableRows[i], 0);
								if (selected instanceof User)
								{
									m_removeButton.setEnabled(true);	
									return;	
								}
								m_removeButton.setEnabled(false);
							}
						}
						else
						{
							m_removeButton.setEnabled(false);
						} 
					} 
			});
		}
		
		m_treeTable.addKeyListener(new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    switch (e.getKeyCode()) {
                        // Enter and Escape inside the table trigger the surrounding dialog's OK
                        // and Cancel through DialogAction, when one was supplied.
                        case KeyEvent.VK_ENTER:
        					if (m_dialogAction != null)
									m_dialogAction.handleOk(); 
                        	break;									
					   case KeyEvent.VK_ESCAPE:
        	           		if (m_dialogAction != null)
								m_dialogAction.handleCancel();
					   	    break;	
						case KeyEvent.VK_TAB:
							// Tab on the last row also sends focus to Add. This listener runs
							// alongside the Tab listener registered above.
							if (m_treeTable.getSelectedRow() == m_treeTable.getModel().getRowCount() - 1)
								m_addButton.requestFocus();
					   	    break;	   	           
                        default:            
                    }
                }
            });

		(
			(javax.swing.JTree)m_treeTable.getColumnModel().
			getColumn(0).getCellRenderer()).addFocusListener(new FocusAdapter()
			{
				// Column 0 is drawn by a JTree renderer; when that tree gains focus it hands focus
				// back to the table, so the table's key listeners keep handling the keys.
				public void focusGained(FocusEvent e)
				{
					m_treeTable.requestFocus();				
				}
		});					
		
		JScrollPane ttScroll = new JScrollPane(m_treeTable);
		// A white viewport makes the empty space below the last row match the white treePanel
		// background.
		ttScroll.getViewport().setBackground(Color.white);
		treePanel.add(ttScroll, BorderLayout.CENTER);
		add(treePanel, BorderLayout.CENTER);

		JPanel buttonsPanel = new JPanel();
		buttonsPanel.setLayout(new BoxLayout(buttonsPanel, BoxLayout.X_AXIS));		
		m_addButton.setActionCommand("Add");
		// Removing the listener before adding it keeps repeated init calls from registering the
		// pane twice, which would run each Add or Remove click twice.
		m_addButton.removeActionListener(this);
		m_addButton.addActionListener(this);

		m_removeButton.removeActionListener(this);
		m_removeButton.addActionListener(this);
		m_removeButton.setActionCommand("Remove");
		
		// Glue on the left pushes the button group to the right edge of the row.
		buttonsPanel.add(Box.createHorizontalGlue());	

		JPanel panel = new JPanel();
		// A one-row, three-column grid gives the spacer, Add and Remove equal widths, with 5
		// pixels between cells.
		panel.setLayout(new GridLayout(1,3,5,0));
		
		//create space before 'Add' button
		panel.add(Box.createRigidArea(new Dimension(1,1)));

		panel.add(m_addButton);
		panel.add(m_removeButton);

		buttonsPanel.add(panel);

		// Folder panes stack the two cascade checkboxes under the buttons. Other objects show the
		// caller's checkbox there if one was given, and otherwise only the buttons.
		if (m_isFolder)
		{
			JPanel cascadePanel = new JPanel();
			cascadePanel.setLayout(new GridLayout(2,1,0,0));
			cascadePanel.add(m_cascadeSubfolders);		
			cascadePanel.add(m_cascadeObjects);
		
		   JPanel buttonsAndCascadePanel = new JPanel();
		   buttonsAndCascadePanel.setLayout(new BoxLayout(buttonsAndCascadePanel, BoxLayout.Y_AXIS));
		   buttonsAndCascadePanel.add(buttonsPanel);
		   buttonsAndCascadePanel.add(cascadePanel);

		   this.add(buttonsAndCascadePanel, BorderLayout.SOUTH);
		 
		}
		else
		{
			if (cborDROARelational != null)
			{
				JPanel cborPanel = new JPanel();
				cborPanel.setLayout(new GridLayout(1,1,0,0));
				cborPanel.add(cborDROARelational);

				JPanel buttonsAndCBORPanel = new JPanel();
				buttonsAndCBORPanel.setLayout(new BoxLayout(buttonsAndCBORPanel, BoxLayout.Y_AXIS));
				buttonsAndCBORPanel.add(buttonsPanel);
				buttonsAndCBORPanel.add(cborPanel);

				this.add(buttonsAndCBORPanel, BorderLayout.SOUTH);
			}
			else
			this.add(buttonsPanel, BorderLayout.SOUTH);
		}
      }
      
      
      
      /**
       * Writes the edited list back only when the model exists and the privilege implies
       * FULL_CONTROL. It returns false only after setEntries throws a NamingException and the
       * error has been shown, and it returns true in every other case, read-only included.
       */
      public boolean handleOk(String sTitle) 
      {
		if (m_treeTableModel != null)
		{
			// get entries and call context to write entries
			if (m_privilege != null)
			{
				if (m_privilege.implies(Privilege.FULL_CONTROL))
				{
					String session = m_user;
		
					Vector entries = new Vector(50,50);
				
					// Relies on the model layout used throughout this class: root child 0 holds
					// user entries and child 1 holds group entries, each node carrying an
					// AclEntry.
					DefaultMutableTreeNode users = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),0);
					DefaultMutableTreeNode groups = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),1);
					DefaultMutableTreeNode user; 
					for (int i=0; i<users.getChildCount(); i++)
					{
						user = (DefaultMutableTreeNode)users.getChildAt(i);
		
						// don't write session user
						AclEntry uEntry = (AclEntry)user.getUserObject();
						// The session user's own entry is never sent. For example, with session
						// "admin" and users admin and u1, only u1's entry is written. With no
						// session user, every user entry is written.
						if (session == null || !uEntry.getUser().getName().equals(session))
						{
							entries.addElement(uEntry);
						}
					}
					DefaultMutableTreeNode group;
					for (int i=0; i<groups.getChildCount(); i++)
					{
						group = (DefaultMutableTreeNode)groups.getChildAt(i);
						// Group entries are written without the session check.
						entries.addElement((AclEntry)group.getUserObject());
					}
				
					// call context
					try
					{
						// The whole list replaces the object's entries, together with the two
						// cascade choices. This is how removals done in actionPerformed reach the
						// context.
						m_context.setEntries(m_name, 
											 entries, 
											 m_cascadeSubfolders.isSelected(), 
											 m_cascadeObjects.isSelected());
					}
					catch (NamingException e)
					{
						handleException(e, null, sTitle);
						return false;
					}
				}
			}
		}
		return true;
      }
      
      
      /**
       * Only a BIException whose root cause is a BINamingException can get a specific message.
       * Codes "14447" and "14452" show the localized target-not-found warning or the
       * shortcut-permission error. Everything else goes to the shared error handler.
       */
      private void handleException(Exception e, Object[] messageArgs, String sTitle) 
      {
        if (e instanceof BIException)
		{
			Exception e2 = (Exception) ((BIException)e).getBIRootCause();
			if (e2 instanceof BINamingException)
			{
				String code = ((BINamingException) e2).getErrorCode();										
				if ("14447".equals(code))
				{
					String text = MessageFormat.format( PersistenceUtilities.getUIMessageBundle( m_locale).getString( "PROPDIALOG.TARGETNOTFOUND"), messageArgs);
 					BIJOptionPane.showMessageDialog(this, text, sTitle, JOptionPane.WARNING_MESSAGE);	
   				    return;
				}
				else if ("14452".equals(code))
				{
 				    BIJOptionPane.showMessageDialog(this, PersistenceUtilities.getUIMessageBundle( m_locale).getString( "PROPDIALOG.SHORTCUTNOPERM"), sTitle, JOptionPane.ERROR_MESSAGE);	
					return;
				}
			}
		}
	    PersistenceUtilities.getErrorHandler(m_locale).error(e, getClass().getName(), "handleException");
      }
      
      
      /**
       * getMnemonicIndex returns -1 when the text has no marker. Otherwise the mnemonic is the
       * character right after the marker, so a marker at index 0 selects the character at index 1.
       */
      static protected void _setButtonText(AbstractButton button, String text) 
      {
		// if button has a mnemonic, put an underline under the char and set mnemonic
		int mnemonicIndex = StringUtils.getMnemonicIndex(text);
		String nomnemonic = StringUtils.stripMnemonic(text);
		if (mnemonicIndex > -1)
		{
			char mnemonic = text.charAt(mnemonicIndex+1);
			_setButtonText(button, StringUtils.stripMnemonic(text), mnemonic);
		}
		else
		{
			button.setText(nomnemonic);
		}		
      }
      
      
      /**
       * Sets the visible text and the keyboard mnemonic together.
       */
      static protected void _setButtonText(AbstractButton button, String text, char mnemonic) 
      {		
		button.setText(text);
		button.setMnemonic(mnemonic);
      }
      
      

      /**
       * Add opens the users manager dialog, which applies its own changes through its handleOk.
       * Remove edits only the tree model, so the context sees the removal only when
       * handleOk(String) writes the remaining entries.
       */
      public void actionPerformed(ActionEvent e) 
      {
		m_usersManagerDialog = null;
		if (e.getActionCommand().equals("Add"))
		{
			try
			{
				// create and open the users manager dialog
				m_usersManagerDialog = new UsersManagerDialog();
				m_usersManagerDialog.setPreferredSize(380,380);				
				m_usersManagerDialog.runDialog();
				
				m_usersManagerDialog = null;
			}
			catch (IllegalStateException ex)
			{
				// creation of UsersManagerDialog failed, swallow exception
			}
		}
		else if (e.getActionCommand().equals("Remove"))
		{	
			// finish any edit in progress
			if (m_treeTable.getCellEditor() != null)
			{
				// Ends an active cell edit before rows are read and nodes are removed.
				m_treeTable.getCellEditor().stopCellEditing();
			}

			// collect the selected users, skipping the session user
			Vector users = null;
			int[] rows = m_treeTable.getSelectedRows();

			if (rows != null) 
			{
				users = new Vector(10,10);

				for (int i=0; i<rows.length; i++)
				{
					if (m_treeTable.getValueAt(rows[i],0) instanceof User)
					{
						User user = (User)m_treeTable.getValueAt(rows[i],0);

						// don't remove session user
						String session = m_user;
						// The session user is never removed, matching the rule used when entries
						// are written.
						if (session == null || !user.getName().equals(session))
						{
							// add new aclEntry to list of users to be removed from acl
							users.addElement(new AclEntryImpl(user, (Privilege)m_treeTable.getValueAt(rows[i], 1)));
						}
					}
				}
			}

			if (users == null)
			 return;

			// remove each entry in ui tree
			DefaultMutableTreeNode users2 = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),0);
			DefaultMutableTreeNode groups = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),1);

			for (int i=0; i<users.size(); i++)
			{
				User user = ((AclEntry)users.elementAt(i)).getUser();
				// Groups are searched under root child 1 and plain users under child 0, and a node
				// matches when its entry's user equals the selected one.
				if (user instanceof Group)
				{
					for (int j=0; j<groups.getChildCount(); j++)
					{
						DefaultMutableTreeNode group = (DefaultMutableTreeNode)groups.getChildAt(j);
						if (((AclEntry)group.getUserObject()).getUser().equals(user))
						{
							m_treeTableModel.removeNodeFromParent(group);
						}
					}
				}
				else
				{
					for (int j=0; j<users2.getChildCount(); j++)
					{
						DefaultMutableTreeNode user2 = (DefaultMutableTreeNode)users2.getChildAt(j);
						if (((AclEntry)user2.getUserObject()).getUser().equals(user))
						{
							m_treeTableModel.removeNodeFromParent(user2);
						}
					}
				}
			}

			// Re-lays out the table after nodes are removed from the model.
			m_treeTable.revalidate();
		}
      }
      
      
      
      public HelpProvider getHelpProvider() 
      {
		 return m_helpProvider;
      }
      
      
      public UsersTreeTableModel getUsersTreeTableModel() 
      {
		return m_treeTableModel;
      }
      
      
      
      /**
       * Builds the help id from the class name and the current activator. For example, after the
       * nested dialog closes it ends in "_Privilege".
       */
      public String getHelpContextID() 
      {
		return getClass().getName() + "_" + m_helpActivator;
      }
      
      
      
      
      /**
       * Shuttle dialog that moves users and roles from an available list to a selected list and,
       * when confirmed, grants them the privilege picked in its combo box. It reads and updates
       * the enclosing pane's model, table and context directly.
       */
      class UsersManagerDialog extends JEWTDialog implements HelpContext
    {
         
         private JComboBox m_privComboBox;
         private JLabel m_availableLabel, m_selectedLabel, m_privLabel;
         private TreePicker m_availableUsersPanel, m_selectedUsersPanel;
         
         
         UsersManagerDialog() 
         {
            // The parent is found through m_pane's root pane, and the cast requires that parent to
            // be a JEWTDialog. Components must exist before installStrings labels them.
            super((JEWTDialog)m_pane.getRootPane().getParent(), (String)null, 7);
            this.setResizable(true);
            installComponents();
            installStrings();
         }
         
         
         
         private void installStrings() 
         {
            setLocale(m_locale);
            ResourceBundle res = PersistenceUtilities.getUITextBundle(m_locale);
            setTitle(res.getString("PROPDIALOG.ADDUSERSROLES"));
            _setLabelText(m_availableLabel, res.getString("PROPDIALOG.AVAILABLE"));
            _setLabelText(m_selectedLabel, res.getString("PROPDIALOG.SELECTED"));
            _setLabelText(m_privLabel, res.getString("PROPDIALOG.ADDWPRIV"));
         }
         
         
         
         /**
          * Works like _setButtonText, but sets the label's displayed mnemonic. The stripped text
          * is set in every case.
          */
         private void _setLabelText(JLabel label, String text) 
         {
		 	// if label has a mnemonic, put an underline under the char and set mnemonic
			int mnemonicIndex = StringUtils.getMnemonicIndex(text);
			String nomnemonic = StringUtils.stripMnemonic(text);
			if (mnemonicIndex > -1)
			{
				char mnemonic = text.charAt(mnemonicIndex+1);
				label.setDisplayedMnemonic(mnemonic);
			}
			label.setText(nomnemonic);
         }
         
         
         
         /**
          * Fills both shuttle sides, builds the privilege combo for folder or non-folder objects,
          * and sets the help id. An IllegalStateException from createAvailableUsersPanel leaves
          * this method and the constructor.
          */
         private void installComponents() 
         {
            Shuttle shuttle = new Shuttle();
            m_availableLabel = new JLabel();
            m_selectedLabel = new JLabel();
            shuttle.add(m_availableLabel, "FromHeader");
            shuttle.add(m_selectedLabel, "ToHeader");
            m_availableUsersPanel = createAvailableUsersPanel(m_availableLabel);
            m_selectedUsersPanel = createSelectedUsersPanel(m_selectedLabel);
            shuttle.setFromPicker(m_availableUsersPanel);
            shuttle.setToPicker(m_selectedUsersPanel);
            shuttle.setMode(0);
            shuttle.setButtonDisplayMode(1);
            JPanel dialogPanel = new JPanel();
            dialogPanel.setLayout(new BorderLayout(5, 5));
            dialogPanel.add(shuttle, "Center");
            boolean isFolder = false;
            if (m_isFolder)
            {
                isFolder = true;
            }
            m_privComboBox = PersistenceUtilities.createPrivilegeComboBox(m_locale, isFolder);
            shuttle.setNextFocusableComponent(m_privComboBox);
			JPanel qualPanel = new JPanel();
            qualPanel.setLayout(new BoxLayout(qualPanel, BoxLayout.X_AXIS));
            m_privLabel = new JLabel();
            m_privLabel.setLabelFor(m_privComboBox);
            qualPanel.add(m_privLabel);
            qualPanel.add(Box.createHorizontalStrut(6));
            qualPanel.add(m_privComboBox);
         		   
		    qualPanel.add(Box.createHorizontalStrut(300));
		    dialogPanel.add(qualPanel, "South");
            setContent(dialogPanel);
            // The activator is set before setHelpID, so the id computed next, from this dialog's
            // getHelpContextID, ends in "_UserRole".
            m_helpActivator = "UserRole";
            HelpUtils.setHelpProvider(dialogPanel, PrivilegePane.this.getHelpProvider());
            HelpUtils.setHelpID(dialogPanel, getHelpContextID());
         }
         
         
         
         /**
          * Only a non-cancel close applies the selection. Either way the activator returns to
          * "Privilege", so the pane's help id reverts.
          */
         protected void dismissDialog(boolean bCancel) 
         {
            if (!bCancel)
            {
                handleOk();
            }
            m_helpActivator = "Privilege";
            super.dismissDialog(bCancel);
         }
         
         
         
         public void dispose() 
         {
            m_privComboBox = null;
            m_availableLabel = null;
            m_selectedLabel = null;
            m_privLabel = null;
            m_availableUsersPanel = null;
            m_selectedUsersPanel = null;
            super.dispose();
         }
         
         
         /**
          * Left empty: this dialog's id always comes from m_helpActivator.
          */
         public void  setHelpContextID(String ID) 
         {

         }
         
         
         
         public String getHelpContextID() 
         {
			    // Uses PermissionDialog's class name, not this dialog's or the pane's, as the
			    // prefix.
			    return PermissionDialog.class.getName() +
					   "_" + m_helpActivator;
         }
         
         
         
         /**
          * Gives each picked entry the chosen privilege and sends them to the context immediately.
          * On success it inserts them into the tree; when addEntries reports failure it reloads
          * all entries. A NamingException is reported and leaves the tree unchanged. The dialog is
          * disposed in all three cases.
          */
         private void handleOk() 
         {
			// get priv the user selected,
			// then add each selected user to the tree with that priv
			Privilege priv = (Privilege)m_privComboBox.getSelectedItem();
			DefaultMutableTreeNode users = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),0);
			DefaultMutableTreeNode groups = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),1);

			Vector usersToAdd = m_selectedUsersPanel.getAddedUsers();
			// call context to add entries
			boolean bError = false;
			try
			{
			
				// With nothing picked, no context call is made, bError stays false and only the
				// refresh below runs.
				if (usersToAdd.size() > 0)
				{
					for (int i=0; i<usersToAdd.size(); i++)
					{
						((AclEntry)usersToAdd.elementAt(i)).setPrivilege(priv);

						if (m_treeTableModel != null)
							m_treeTableModel.removePrivilegeChange((AclEntry)usersToAdd.elementAt(i));
					}
					
					// addEntries returns true on success, so its result is inverted into an error
					// flag.
					bError = !m_context.addEntries(m_name, usersToAdd,false, true);
				}

				if (!bError)
				{
					// add users/groups to tree
					for (int i=0; i<usersToAdd.size(); i++)
					{
						AclEntry uEntry = (AclEntry)usersToAdd.elementAt(i);
						DefaultMutableTreeNode newEntry = new DefaultMutableTreeNode(uEntry);

						if (uEntry.getUser() instanceof Group)
							m_treeTableModel.orderInsert(groups, newEntry);
						else
							m_treeTableModel.orderInsert(users, newEntry);
					}

					// The root is refreshed first, then each subtree, before everything is
					// expanded again.
					m_treeTableModel.nodeStructureChanged((DefaultMutableTreeNode)m_treeTableModel.getRoot());
					m_treeTableModel.nodeStructureChanged(groups);
					m_treeTableModel.nodeStructureChanged(users);
					
					m_treeTable.expandAll();
					m_treeTable.validate();
					m_treeTable.repaint();
				}
				else
				{
					//	refetch all entries from server because an error occurred
					resetEntries();
				}
			}
			catch (NamingException e)
			{
				handleException(e, null);
			}

            dispose();
         }
         
         
         
         /**
          * Replaces the model with the server's current entries. A NamingException here is ignored
          * and leaves the tree as it was.
          */
         private void resetEntries() 
         {
		    try
		    {
			    Vector entries = m_context.entries(m_name);

			    m_treeTableModel.setEntries(entries);
			    m_treeTableModel.nodeStructureChanged((TreeNode)m_treeTableModel.getRoot());
			    m_treeTable.expandAll();
		    }
		    catch (NamingException e)
		    {
		    }
         }
         
         
         
         /**
          * Lists every user from the context's ACL, minus any already present in either subtree of
          * the table, sorted and split into a roles node for Groups and a users node for the rest.
          * The header texts are prefixed "U" and "R", as in createSelectedUsersPanel.
          */
         private TreePicker  createAvailableUsersPanel(JLabel label) 
         {
            
		    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();

		    ResourceBundle res = PersistenceUtilities.getUITextBundle(m_locale);
		    String usersString = res.getString("PROPDIALOG.USERS");
		    String rolesString = res.getString("PROPDIALOG.ROLES");
		    final DefaultMutableTreeNode usersNode = new DefaultMutableTreeNode("U" + usersString);
		    final DefaultMutableTreeNode rolesNode = new DefaultMutableTreeNode("R" + rolesString);

		    rootNode.add(usersNode);
		    rootNode.add(rolesNode);

		    Vector users = null;
		    try
		    {
			    BIContext context = m_context;
			    users =  context.getAcl().getAllUsers();
			
			    // remove users that already have an entry in the tree
			    DefaultMutableTreeNode usersRoot = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),0);
			    DefaultMutableTreeNode groupsRoot = (DefaultMutableTreeNode)m_treeTableModel.getChild(m_treeTableModel.getRoot(),1);

			    int childCount = usersRoot.getChildCount();
			    for (int i=0; i<childCount; i++)
			    {
				    DefaultMutableTreeNode current = (DefaultMutableTreeNode)usersRoot.getChildAt(i);
				    Object obj = current.getUserObject();
				    if (obj instanceof AclEntry)
				    {
					    User user = ((AclEntry)obj).getUser();
					    // Matching depends on User.equals, and Vector.remove drops only the first
					    // equal element.
					    if (users.contains(user))
					    {
						    users.remove(user);
					    }
				    }
			    }

			    // remove groups that already have an entry in the tree
			    childCount = groupsRoot.getChildCount();
			    for (int i=0; i<childCount; i++)
			    {
				    DefaultMutableTreeNode current = (DefaultMutableTreeNode)groupsRoot.getChildAt(i);
				    Object obj = current.getUserObject();
				    if (obj instanceof AclEntry)
				    {
					    User user = ((AclEntry)obj).getUser();
					    if (users.contains(user))
					    {
						    users.remove(user);
					    }
				    }
			    }
		    }
		    catch (NamingException e)
		    {
			    handleException(e, null);
			    // The error has already been reported. The exception aborts the dialog constructor
			    // and is caught in actionPerformed.
			    throw new IllegalStateException();
		    }

		    // Arrays.sort uses natural ordering, so the elements must be mutually Comparable,
		    // otherwise it throws ClassCastException.
		    Object[] sortedUsers = sort(users);
		    for (int i=0; i<sortedUsers.length; i++)
		    {		
			    User user = (User)sortedUsers[i];
			    if (user instanceof Group)
			    {
				    rolesNode.add(new DefaultMutableTreeNode(user));
			    }
			    else
			    {
				    usersNode.add(new DefaultMutableTreeNode(user));
			    }
		    }

		    final JTree allUsersTree = new JTree(rootNode);
		    allUsersTree.addFocusListener(new FocusListener()
			    {
				    public void focusGained(FocusEvent e)
				    {
					    // Selects the first row when the tree gains focus with nothing selected,
					    // so keyboard moves work at once.
					    if (allUsersTree.getSelectionCount() == 0)
						    allUsersTree.setSelectionRow(0);					
				    }
				
				
				    public void focusLost(FocusEvent e)
				    {
				
				    }	
			    });
			
		    allUsersTree.setCellRenderer(new UsersTreeCellRenderer(m_locale));
		    allUsersTree.setRootVisible(false);
		    allUsersTree.setShowsRootHandles(true);

		    label.setLabelFor(allUsersTree);
		    return new TreePicker(allUsersTree, true);
         }
         
         
         
         /**
          * The selected side starts with the same two empty headers. Its TreePicker later supplies
          * the picked entries through getAddedUsers.
          */
         private TreePicker createSelectedUsersPanel(JLabel label) 
         {      
		    DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();

		    ResourceBundle res = PersistenceUtilities.getUITextBundle(m_locale);
		    String usersString = res.getString("PROPDIALOG.USERS");
		    String rolesString = res.getString("PROPDIALOG.ROLES");
		    DefaultMutableTreeNode usersNode = new DefaultMutableTreeNode("U" + usersString);
		    DefaultMutableTreeNode rolesNode = new DefaultMutableTreeNode("R" + rolesString);

		    rootNode.add(usersNode);
		    rootNode.add(rolesNode);

		    final JTree selUsersTree = new JTree(rootNode);
			selUsersTree.addFocusListener(new FocusListener()
				{
					public void focusGained(FocusEvent e)
					{
						if (selUsersTree.getSelectionCount() == 0)
							selUsersTree.setSelectionRow(0);					
					}
				
				
					public void focusLost(FocusEvent e)
					{
				
					}	
				});
			
			
		    selUsersTree.setCellRenderer(new UsersTreeCellRenderer(m_locale));
		    selUsersTree.setRootVisible(false);
		    selUsersTree.setShowsRootHandles(true);

		    label.setLabelFor(selUsersTree);
		    return new TreePicker(selUsersTree, false);    
         }
         
         
         
         private Object[] sort(Vector v) 
         {
		    // Sorts a copy in a new array and leaves the Vector's order unchanged.
		    Object[] temp = v.toArray();

		    java.util.Arrays.sort(temp);

		    return temp;
         }
         
         
         
         /**
          * Same code mapping as the pane's handleException, but the messages use this dialog as
          * parent and its title.
          */
         private void handleException(Exception e, Object[] messageArgs) 
         {
            if (e instanceof BIException)
		    {
			    Exception e2 = (Exception) ((BIException)e).getBIRootCause();
			    if (e2 instanceof BINamingException)
			    {
				    String code = ((BINamingException) e2).getErrorCode();										
				    if ("14447".equals(code))
				    {
					    String text = MessageFormat.format( PersistenceUtilities.getUIMessageBundle( m_locale).getString( "PROPDIALOG.TARGETNOTFOUND"), messageArgs);
						BIJOptionPane.showMessageDialog(this, text, getTitle(), JOptionPane.WARNING_MESSAGE);	
						return;
				    }
				    else if ("14452".equals(code))
				    {
						BIJOptionPane.showMessageDialog(this, PersistenceUtilities.getUIMessageBundle( m_locale).getString( "PROPDIALOG.SHORTCUTNOPERM"), getTitle(), JOptionPane.ERROR_MESSAGE);	
						return;
				    }
			    }
		    }
		    PersistenceUtilities.getErrorHandler(m_locale).error(e, getClass().getName(), "handleException");
         }
         
      
    }

   /**
    * Set in each init from the caller's privilege. It decides whether the buttons and checkboxes
    * are enabled.
    */
   private boolean m_readOnly = false;
   /**
    * Created at field initialisation, so it exists before the constructor sets its margin.
    */
   private JButton m_addButton = new JButton();
   private JButton m_removeButton;
   private JCheckBox m_cascadeSubfolders;
   private JCheckBox m_cascadeObjects;
   
   private UsersTreeTableModel m_treeTableModel;
   private TreeTable m_treeTable;
   private java.util.Locale m_locale;
   /**
    * Privilege the caller holds on m_name. handleOk(String) checks it again before writing.
    */
   private oracle.dss.bicontext.Privilege m_privilege;
   private JTabbedPane m_pane;

   /**
    * Name of the session user. That user's entry is never written back or removed.
    */
   private String m_user;
   private oracle.dss.persistence.gui.DialogAction m_dialogAction;
   /**
    * Holds the users manager dialog only while it is open from actionPerformed.
    */
   private oracle.bali.ewt.dialog.JEWTDialog m_usersManagerDialog;
   
   /**
    * Same text as the literals assigned to m_helpActivator.
    */
   private static final String USERROLE = "UserRole";
   private static final String PRIVILEGE = "Privilege";
    /**
     * Suffix of both help ids: "UserRole" while the users manager dialog is built and open,
     * "Privilege" after it closes, and null before any dialog has opened.
     */
    protected String m_helpActivator;
    private HelpProvider m_helpProvider;
    private BIContext m_context;
    /**
     * Object name given to init as uri. Every getPrivilege, setEntries, addEntries and entries
     * call uses it.
     */
    private String m_name;
    /**
     * Decides whether init shows the cascade checkboxes and which privileges the nested dialog's
     * combo offers.
     */
    private boolean m_isFolder;
    
   
 
}
