/*
 * Builds the General tab for creating or editing an ACL document. It shows an editable name field
 * in create mode or a read-only name label in edit mode, a description field, and a table of users
 * and roles with SELECT, INSERT, UPDATE and DELETE checkboxes, held in an ACEAccessSettingPanel.
 * jbInitAdd lays these out and wires the add and remove buttons and the description field to
 * fieldValueChanged. initialiseFieldsFast stores the data object and its connection, which the
 * uniqueness check and the user selection dialog need, so it must run before either is used.
 * validateFields gates the save, and populateDataObject turns the table rows into
 * AccessControlEntry objects on the data object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.bali.ewt.button.ButtonBar;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UACEDO;
import oracle.olap.awm.dataobject.olapi.UACLDocumentDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.XDSUtil;

/**
 * This panel provides the general definition of the ACL document
 */
public class UACLDocumentGeneralPanel extends PropertyPanel 
{
  private UACLDocumentPropertyViewer m_propertyViewer;
  private ACEAccessSettingPanel m_aceAccessSettingPanel;
  
  private Connection m_conn;
  private UACLDocumentDO m_modelObject;
  private JLabel m_aclDocumentCreateLabel;
  private JLabel m_aclDocumentEditLabel;
  private RestrictedTextField m_aclDocumentTextField;
  private JLabel m_aclDocumentValueLabel;
  private JLabel m_aclDescriptionLabel;
  private JTextField m_aclDescriptionTextField;



	public UACLDocumentGeneralPanel(PropertyViewer viewer) 
  {
		super(viewer);
		// The cast means this panel can only be built by a UACLDocumentPropertyViewer; any other
		// viewer throws ClassCastException.
		m_propertyViewer = (UACLDocumentPropertyViewer) viewer;
		jbInitAdd();
	}
  
  public void initialiseFieldsFast(DataObject dataObject)
  {
    m_modelObject = (UACLDocumentDO)dataObject; 
    // Kept for validateFields and the add button's dialog; both see null if this method has not
    // run yet.
    m_conn = m_modelObject.getConnection();
    m_aceAccessSettingPanel.clearEmptyRowsFromTable();
    String aclName; 
    String aclDescription;
    
    if(isCreate())
    {
      // Create mode hides the edit-mode name label and value. Both sit in the same grid row as the
      // name text field, so only one pair shows.
      m_aclDocumentEditLabel.setVisible(false);
      m_aclDocumentValueLabel.setVisible(false);
    }
    if(isEdit())
    {
      // For edit operation, hide the textfield for name as the role can't be renamed.
      aclName = m_modelObject.getACLName(); 
      aclDescription = m_modelObject.getACLDescription(); 
      
      m_aclDocumentValueLabel.setText(aclName);
      m_aclDescriptionTextField.setText(aclDescription);
      
      // In edit mode the name is shown through m_aclDocumentValueLabel, set above, and the
      // editable controls are hidden.
      m_aclDocumentCreateLabel.setVisible(false);
      m_aclDocumentTextField.setVisible(false);
    }
    
    // The access panel is initialised with the connection before edit-mode entries are filled in,
    // so updateACLDocumentDetails runs last.
    m_aceAccessSettingPanel.initialiseFieldsFast(m_conn);
    if(isEdit())
     updateACLDocumentDetails();
  }

    
  public void setFocus()
  {
    // Called by the viewer's focus listener only in create mode, when the name field is visible.
    m_aclDocumentTextField.requestFocus();
  }
  
  public void registerFieldListeners() 
  {
    KeyAdapter keyListener = new KeyAdapter()
    {
      public void keyTyped(KeyEvent e) 
      {
        // Outside edit mode, a typed space in the name field beeps and is consumed, so it never
        // reaches the field.
        if (!isEdit())
        {
          // Ensure user does not enter spaces
          if (e.getSource() == m_aclDocumentTextField && e.getKeyChar() == ' ')
          {
            Toolkit.getDefaultToolkit().beep();
            e.consume();
          }
        }
      }
    };
      
		m_aclDocumentTextField.addKeyListener(keyListener);
  }
  
    public ValidationError validateFields(DataObject dataObject) 
    {
      ValidationError e = null;
      // Checks run in order and each runs only while e is still null, so just the first failure is
      // reported.
      if(isCreate())
      {
        if(m_aclDocumentTextField.getText() == null || m_aclDocumentTextField.getText().length() == 0)
        {
          e = new ValidationError(
          null,
          ResourceUtils.getString(
              "MODELER.DS.ACLDGP.VALIDATE.ERROR.BADNAME"),
          this,
          m_aclDocumentTextField,
          null);
        }
        // check if the element already exists 
        if(e == null)
        {    
          // The candidate path is the public ACL path plus the typed name, with ".xml" added if
          // missing: "HR" becomes that path + "HR.xml", while "HR.xml" is left as typed.
          String publicAclDocPath = XDSUtil.getPublicAclDocPath(true);
          String aclDocPath = publicAclDocPath + m_aclDocumentTextField.getText();
          if (!aclDocPath.endsWith(".xml"))
          {
            aclDocPath += ".xml";
          }  
          // Uses m_conn from initialiseFieldsFast to look up the path.
          if(!XDSUtil.isACLDocumentNameUnique(m_conn, aclDocPath))
          {
           e = new ValidationError(
              null,
              ResourceUtils.getString(
              "MODELER.DS.ACLDGP.VALIDATE.ERROR.UNIQUEAME"),
              this,
              m_aclDocumentTextField,
              null);
          }
        }
      }
       // there should be at least one row in the 'Access Privileges' table.
       if( e == null && m_aceAccessSettingPanel.getActualTableRowCount() == 0)
       {
         // The row-count rule applies in both create and edit mode and points the error at the
         // access table.
         e = new ValidationError(
             null,
             ResourceUtils.getString(
             "MODELER.DS.VALIDATE.ERROR.NEED.ONE.SELECTED"),
             this,
             m_aceAccessSettingPanel,
             null);
           
       }
       // Null means every check passed.
       return e;
    }        
    

  public void populateDataObject(DataObject dataObject) 
  {
    
   // Create mode writes to the stored m_modelObject and sets the name; edit mode writes to the
   // passed object and leaves the name, which cannot change there.
   if(isCreate())
   {  
    String text = m_aclDocumentTextField.getText();
    String description = m_aclDescriptionTextField.getText();
    m_modelObject.setACLName(text);
    m_modelObject.setACLDescription(description);
    List<AccessControlEntry> aceList = null;   
    aceList = getAllAccessControlEntriesFromTable();
    m_modelObject.setAccessControlEntryList(aceList);
   }
   else
   {
     UACLDocumentDO mo = (UACLDocumentDO) dataObject;
     mo.setACLDescription(m_aclDescriptionTextField.getText());  
     List<AccessControlEntry> aceList = null;
     aceList = getAllAccessControlEntriesFromTable();
     mo.setAccessControlEntryList(aceList);
   }
  }
  
/**
 * Reads each actual table row as column 0 name, column 1 kind and columns 2 to 5 the SELECT,
 * INSERT, UPDATE and DELETE flags. A null flag counts as false, and a row with no flag set is
 * granted SELECT. For example, a row with only UPDATE checked yields [UPDATE], and a row with all
 * four unchecked or null yields [SELECT].
 */
public List<AccessControlEntry> getAllAccessControlEntriesFromTable()
{
  List<AccessControlEntry> aceList = new Vector<AccessControlEntry>();
  String name;
  String kind;
  Vector privileges = new Vector();
  
  for(int i = 0; i < m_aceAccessSettingPanel.getActualTableRowCount(); i++)
  {
    name = (String) m_aceAccessSettingPanel.m_tableModel.getData(0,i);
    kind = (String) m_aceAccessSettingPanel.m_tableModel.getData(1,i);
    Boolean selectPriv = (Boolean)m_aceAccessSettingPanel.m_tableModel.getData(2,i);
    Boolean insertPriv = (Boolean)m_aceAccessSettingPanel.m_tableModel.getData(3,i);
    Boolean updatePriv = (Boolean)m_aceAccessSettingPanel.m_tableModel.getData(4,i);
    Boolean deletePriv = (Boolean)m_aceAccessSettingPanel.m_tableModel.getData(5,i);
    privileges.clear();
    // Must add the default privilege select.
 
   if(selectPriv == null)
       selectPriv = false;
   if(selectPriv)
     privileges.addElement("SELECT");
   if(insertPriv == null)
       insertPriv = false;
   if(insertPriv)
     privileges.addElement("INSERT");
   if(updatePriv == null)
       updatePriv = false;
   if(updatePriv)
     privileges.addElement("UPDATE");
   if(deletePriv == null)
       deletePriv = false;
   if(deletePriv)
       privileges.addElement("DELETE");
    
     
    // Every flag is non-null by now, so unboxing for the non-short-circuit OR cannot throw.
    Boolean backPriv = (selectPriv | insertPriv | updatePriv | deletePriv);
    if ( backPriv == false) // select is granted when no privilege is checked
    {  
       privileges.addElement("SELECT");
    }
  
    aceList.add(new AccessControlEntry(name, privileges, true, kind));
  }
 
  return aceList;
  
}

/**
 * Null until initialiseFieldsFast has stored the data object.
 */
public UACLDocumentDO getACLDocumentDO()
{
  return m_modelObject;
}
    

/**
 * Builds two stacked sections. formPanel (weighty 0) holds the instructions, name and description.
 * myPanel (weighty 1) takes the spare height and holds the privilege instructions, the access
 * table and the button bar. The access panel is created first because the layout and the listeners
 * below both refer to it.
 */
private void jbInitAdd() 
{
   JPanel myPanel, formPanel, bottomPanel;
   JButton addButton, removeButton;
   
   m_aceAccessSettingPanel = new ACEAccessSettingPanel(this);
   setLayout(new GridBagLayout());
   
   formPanel = new JPanel();
   formPanel.setLayout(new GridBagLayout());
   
   GridBagConstraints gridBagConstraints = new GridBagConstraints();
   
   gridBagConstraints.gridx = 0;
   // RELATIVE places each child added directly to this panel below the previous one, so myPanel,
   // added later, lands under formPanel.
   gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
   gridBagConstraints.weightx = 1.0;
  gridBagConstraints.weighty = 0.0;
  gridBagConstraints.gridheight = 1;
  gridBagConstraints.gridwidth = 1;
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.insets = new Insets(10,10,10,10);
  add(formPanel, gridBagConstraints);   
  
  // formPanel rows: 0 instructions, 1 create-mode name label and field, 2 edit-mode name label and
  // value, 3 description.
  gridBagConstraints.gridy = 0;
  gridBagConstraints.gridheight = 1;
  gridBagConstraints.weightx = 1.0;
  gridBagConstraints.weighty = 0.0;
  gridBagConstraints.gridwidth = 2;
  gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
  gridBagConstraints.anchor = GridBagConstraints.WEST;
  gridBagConstraints.insets = new Insets(5, 0, 12, 12);
  formPanel.add(new JLabel(ResourceUtils.getString("MODELER.DS.ACLDGP.TOP.INSTRUCT.LABEL")), gridBagConstraints);
  
   gridBagConstraints.gridy++;

   gridBagConstraints.gridx = 0;
   m_aclDocumentCreateLabel = new JLabel(ResourceUtils.getString("MODELER.DS.ACLDGP.DATA_SECURITY_ROLE_NAME.LABEL"));
   gridBagConstraints.insets = new Insets(5, 0, 10, 12);
   gridBagConstraints.fill = GridBagConstraints.BOTH;
   gridBagConstraints.anchor = GridBagConstraints.WEST;
   gridBagConstraints.weightx = 0;
   gridBagConstraints.gridheight = 1;
   gridBagConstraints.gridwidth = 1;
   formPanel.add(m_aclDocumentCreateLabel, gridBagConstraints);
   
   m_aclDocumentTextField = new RestrictedTextField();;
   m_aclDocumentTextField.setFilterMode(1);
   m_aclDocumentTextField.setEnabled(true);
   gridBagConstraints.gridx = 1;
   gridBagConstraints.gridwidth = 1;
   // Spanning rows 1 and 2 lets the text field share space with the edit-mode value label in row
   // 2. Each mode hides the other pair, so they never show together.
   gridBagConstraints.gridheight = 2;
   gridBagConstraints.insets = new Insets(5, 0, 10, 0);
   gridBagConstraints.weightx = 1;
   formPanel.add(m_aclDocumentTextField, gridBagConstraints);
  
  gridBagConstraints.gridy++;
  gridBagConstraints.gridx = 0;
  m_aclDocumentEditLabel = new JLabel(ResourceUtils.getString("MODELER.DS.ACLDGP.DATA_SECURITY_ROLE_NAME.LABEL"));
  gridBagConstraints.insets = new Insets(5, 0, 10, 12);
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.anchor = GridBagConstraints.WEST;
  gridBagConstraints.weightx = 0;
  gridBagConstraints.gridheight = 1;
  gridBagConstraints.gridwidth = 1;
  formPanel.add(m_aclDocumentEditLabel, gridBagConstraints);

  m_aclDocumentValueLabel = new JLabel();
  m_aclDocumentValueLabel.setEnabled(true);
  gridBagConstraints.gridx = 1;
  gridBagConstraints.gridwidth = 1;
  gridBagConstraints.gridheight = 1;
  gridBagConstraints.insets = new Insets(5, 0, 8, 0);
  gridBagConstraints.weightx = 1;
  formPanel.add(m_aclDocumentValueLabel, gridBagConstraints);
  
  gridBagConstraints.gridy++;
  gridBagConstraints.gridx = 0;
  m_aclDescriptionLabel = new JLabel(ResourceUtils.getString("MODELER.DS.DESCRIPTION.LABEL"));
  gridBagConstraints.insets = new Insets(5, 0, 10, 12);
  gridBagConstraints.fill = GridBagConstraints.BOTH;
  gridBagConstraints.anchor = GridBagConstraints.WEST;
  gridBagConstraints.weightx = 0;
  gridBagConstraints.gridheight = 1;
  gridBagConstraints.gridwidth = 1;
  formPanel.add(m_aclDescriptionLabel, gridBagConstraints);
  
  m_aclDescriptionTextField = new JTextField();
  m_aclDescriptionTextField.setEnabled(true);
  gridBagConstraints.gridx = 1;
  gridBagConstraints.gridwidth = 1;
  gridBagConstraints.gridheight = 2;
  gridBagConstraints.insets = new Insets(5, 0, 10, 0);
  gridBagConstraints.weightx = 1;
  formPanel.add(m_aclDescriptionTextField, gridBagConstraints);
  
  
  
  gridBagConstraints.gridy++;
  gridBagConstraints.gridx = 0;
  
   // Table for Access Privileges
   gridBagConstraints.gridy++;
   gridBagConstraints.gridwidth = 2;
   gridBagConstraints.gridheight = 1;
   gridBagConstraints.anchor = GridBagConstraints.WEST;
   gridBagConstraints.fill = GridBagConstraints.BOTH;
   gridBagConstraints.insets = new Insets(5, 0, 10, 12);
   
   gridBagConstraints.gridy++;   
   
   myPanel = new JPanel();
   myPanel.setLayout(new GridBagLayout());
   
   gridBagConstraints.gridx     = 0;
   gridBagConstraints.gridy     = GridBagConstraints.RELATIVE;
   gridBagConstraints.weightx   = 1.00;
   gridBagConstraints.weighty   = 1.00;
   gridBagConstraints.gridwidth = 2;
   gridBagConstraints.gridheight= 1;
   gridBagConstraints.insets    = new Insets( 5, 5, 5, 5 );  
   gridBagConstraints.fill      = GridBagConstraints.BOTH;
   gridBagConstraints.anchor    = GridBagConstraints.WEST;
   add(myPanel, gridBagConstraints);
   
   // Button labels come from resource keys passed to MiscUtils.NewJButton.
   addButton = MiscUtils.NewJButton("MODELER.DS.ACLDGP.ADD.BUTTON.LABEL");
   removeButton = MiscUtils.NewJButton("MODELER.DS.ACLDGP.REMOVE.BUTTON.LABEL");
   
   final ButtonBar bar = new ButtonBar();
   bar.add(addButton);
   bar.add(removeButton);
   // add table and buttons to the panel
   gridBagConstraints.gridx     = 0;
   gridBagConstraints.gridwidth = 2;
   gridBagConstraints.weightx   = 1.00;
   gridBagConstraints.weighty   = 0.00;
   gridBagConstraints.insets    = new Insets(5, 0, 3, 0);
   gridBagConstraints.anchor    = GridBagConstraints.WEST;
   gridBagConstraints.fill      = GridBagConstraints.HORIZONTAL;
      
   myPanel.add(new JLabel(ResourceUtils.getString("MODELER.DS.ACLDGP.ACCESS_PRIVS.INSTRUCT.LABEL")),
                                     gridBagConstraints);
   
   gridBagConstraints.weightx   = 1.00;
   gridBagConstraints.weighty   = 1.00;              
   gridBagConstraints.fill      = GridBagConstraints.BOTH;
   gridBagConstraints.anchor    = GridBagConstraints.WEST;
   myPanel.add(m_aceAccessSettingPanel, gridBagConstraints);
   
   gridBagConstraints.weighty   = 0.00;              
   gridBagConstraints.fill      = GridBagConstraints.HORIZONTAL;
   gridBagConstraints.anchor    = GridBagConstraints.SOUTH;
   myPanel.add(bar, gridBagConstraints);
   
   // Runs at construction in every mode; initialiseFieldsFast later calls clearEmptyRowsFromTable
   // on the same panel.
   m_aceAccessSettingPanel.addEmptyRowsForCreateDialog();
   
   // Any key typed in the description marks the panel changed; the name field has no such listener
   // here.
   m_aclDescriptionTextField.addKeyListener(new KeyAdapter(){
					public void keyTyped(KeyEvent e)
          {
             fieldValueChanged();
					}
				});
   removeButton.addActionListener(new ActionListener()
   {
    public void actionPerformed(ActionEvent e)
    {
     // Focus and the change notice follow only when removeRowFromTable reports that the table
     // changed.
     boolean changed = m_aceAccessSettingPanel.removeRowFromTable();
     if(changed)
     {
       m_aceAccessSettingPanel.setFocusOnTable();
       fieldValueChanged();
     }
    }
  });
  
    addButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            // The dialog gets the connection and the users and roles already in the table; m_conn
            // is null if initialiseFieldsFast has not run.
            UserSelectionDialog aDialog =
            new UserSelectionDialog(AwmFrame.getInstance(), ResourceUtils.getString("MODELER.DS.ACLDGP.USER_SELECTIONS.LABEL"), m_conn,
            m_aceAccessSettingPanel.getCurrentUsersInTable(),m_aceAccessSettingPanel.getCurrentRolesInTable(), null, 1);
            aDialog.setMinimumSize(new Dimension(350, 550));
            aDialog.setCenterOver(AwmFrame.getInstance().getSplitPane().getLeftComponent());
            boolean fieldValueChanged = false;
            // Table updates happen only when runDialog returns true; the dialog is disposed either
            // way.
            if ( aDialog.runDialog() ) {
                Vector selectedUsers = aDialog.getSelectedUsers();
                if ( selectedUsers.size() > 0 )
                {  
                    // Users and roles go into the table through the same method, told apart by the
                    // "Users" or "Roles" argument.
                    m_aceAccessSettingPanel.updateTableWithSelectedUsers(selectedUsers,"Users");
                    fieldValueChanged = true;
                }
                Vector selectedRoles = aDialog.getSelectedRoles();
                if ( selectedRoles.size() > 0 )
                {  
                    m_aceAccessSettingPanel.updateTableWithSelectedUsers(selectedRoles,"Roles");
                    fieldValueChanged = true;
                }
                // One change notice is sent even when both users and roles were added.
                if(fieldValueChanged)
                {
                  fieldValueChanged();
                }
            }
            aDialog.dispose();
        }
    });
}


private void updateACLDocumentDetails()
{
  // get ACEDOs for that ACL Document
  Vector acls = new Vector();
  
  // The raw list is cast to ArrayList<UACEDO>; an element of another type throws
  // ClassCastException in the loop.
  ArrayList aceDos = m_modelObject.getACEDOs();
  for(UACEDO aceDo : (ArrayList<UACEDO>)aceDos)
  {
    acls.addElement(aceDo.getACL());
  }
  // The data object's existing entries are passed to the access panel to fill the privilege grid.
  m_aceAccessSettingPanel.fillGridWithPrivilegeInfo(aceDos,1); 
}


}
