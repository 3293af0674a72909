/*
 * Builds and drives the general page of the instance-set dialog: a name and description field, a
 * member-versus-custom selection choice, and a table of principals with SELECT, INSERT, UPDATE and
 * DELETE flags. jbInitAdd lays out the widgets and wires the listeners once, from the constructor.
 * initialiseFieldsFast must then bind a UInstanceSetDO before the getters, validateFields or
 * populateDataObject are used, because it sets m_dataObjectDO, m_dataSecurityDO and the
 * connection. The radio buttons and the viewer's tabs stay in step: tab 1 and selection type 1
 * mean member selection, and tab 2 and type 2 mean a custom OLAP DML selection. validateFields
 * checks the name, the table and the enumeration rule; populateDataObject then turns the table
 * rows into access control entries and records ACL create, update or delete instructions on the
 * data object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.dialog.olapi.calcmodel.OracleReservedWords;
import oracle.olap.awm.dataobject.olapi.UACEDO;
import oracle.olap.awm.dataobject.olapi.UACLDO;
import oracle.olap.awm.dataobject.olapi.UCubeDO;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;
import oracle.olap.awm.util.XDSUtil;

/**
 * General page of a UInstanceSetPropertyViewer; the viewer supplies the tab pane, the selection
 * panel and the current selection type that this class reads and toggles.
 */
public class UInstanceSetGeneralPanel
    extends PropertyPanel
{

    /**
     * The same object as the viewer passed to the constructor, kept with its concrete type so
     * getTab, getSelectionPanel and the selection-type accessors can be reached.
     */
    private UInstanceSetPropertyViewer m_propertyViewer;

    private UACLDO m_aclDO;
    /**
     * The instance set being created or edited; it stays null until initialiseFieldsFast runs, so
     * every method that reads it needs that call first.
     */
    private UInstanceSetDO m_dataObjectDO;
    private UDataSecurityDO m_dataSecurityDO;
    /**
     * Scratch holder for resource keys while labels and buttons are built; jbInitAdd reassigns it
     * several times, and no other method in this class reads it.
     */
    String labelText;

    /**
     * The create label sits beside the editable name field, while the edit label and the value
     * label show the fixed name; initialiseFieldsFast hides whichever pair does not match the
     * mode.
     */
    private JLabel m_instanceSetCreateLabel;
    private JLabel m_instanceSetEditLabel;
    private JLabel m_instanceSetValueLabel;
    private RestrictedTextField m_instanceSetTextField;

    private JLabel m_instanceSetDescriptionLabel;
    private JTextField m_instanceSetDescriptionField;

    private ACEAccessSettingPanel m_aceAccessSettingPanel;
    private ACLTreeViewerPanel m_aclTreeViewerPanel;
    private JLabel m_bottomLabel;
    /**
     * Taken from the data security object when a data object is bound; the user selection dialog
     * and ACL document reads use it.
     */
    private Connection m_conn;
    private boolean m_readUsersYet;
    private boolean m_readDocsYet;
    /**
     * Chooses the ACL management mode in populateDataObject: with table rows, false records a
     * create (mode 1) and true an update (mode 2); with an empty table, true records a delete
     * (mode 3). It is reset to false on every binding.
     */
    private boolean m_updateUserFlag;
    private JPanel m_bottomPanel;
    private JButton m_removeButton;

    /**
     * The viewer must be a UInstanceSetPropertyViewer, or the cast throws ClassCastException. The
     * UI is built here, but no data object is bound until initialiseFieldsFast.
     */
    public UInstanceSetGeneralPanel(PropertyViewer propertyViewer)
    {
        super(propertyViewer);
        m_propertyViewer = (UInstanceSetPropertyViewer) propertyViewer;

        jbInitAdd();
    }

    public UInstanceSetDO getInstanceSetDO()
    {
        return m_dataObjectDO;
    }

    /**
     * Like getCubeDO, this follows the bound instance set to its data security object, so
     * initialiseFieldsFast must have run first.
     */
    public UDimensionDO getDimensionDO()
    {
        return m_dataObjectDO.getDataSecurityDO().getDimensionDO();
    }

    public UCubeDO getCubeDO()
    {
        return m_dataObjectDO.getDataSecurityDO().getCubeDO();
    }

    /**
     * Moves focus to the name field only in create mode, and only until the user has typed there,
     * so refocusing the panel later does not pull the caret back.
     */
    public void setFocus()
    {
        if (!m_bNameFieldGotFocusOnce && isCreate())
        {
            requestFocus();
            m_instanceSetTextField.requestFocus();
        }
    }

    /**
     * Adds the name field's key filter and a focus listener on the panel. The key handler also
     * records that the user has started typing, which stops both setFocus and focusGained from
     * redirecting focus again.
     */
    public void registerFieldListeners()
    {
        KeyAdapter nameKeyListener = new KeyAdapter()
        {
            public void keyTyped( KeyEvent e )
            {
                m_bNameFieldGotFocusOnce = true;
                // Outside edit mode a typed space is consumed, so it never reaches the name field,
                // and the toolkit beeps instead.
                if (!isEdit() && e.getSource() == m_instanceSetTextField && e.getKeyChar() == ' ')
                {
                    Toolkit.getDefaultToolkit().beep();
                    e.consume();
                    return;
                }
            }
        };
        m_instanceSetTextField.addKeyListener( nameKeyListener );
        addFocusListener( new FocusListener()
        {
            public void focusGained( FocusEvent e )
            {
                // When the panel itself gains focus during a create, focus is passed on to the
                // name field until the user has typed there.
                if (!m_bNameFieldGotFocusOnce && isCreate())
                {
                    m_instanceSetTextField.requestFocus();
                }
            }

            public void focusLost( FocusEvent focusEvent )
            {
            }
        } );
    }

    /**
     * Binds the panel to an instance set. The order matters: super runs first, then the data
     * security object and its connection are fetched, and the connection reaches the access panel
     * before its empty rows are cleared. Create and edit each set the transaction action, the
     * radio buttons and which selection tab is enabled.
     */
    public void initialiseFieldsFast( DataObject dataObject )
    {
        super.initialiseFieldsFast( dataObject );
        m_dataObjectDO = (UInstanceSetDO) dataObject;
        m_dataSecurityDO = m_dataObjectDO.getDataSecurityDO();
        m_conn = m_dataSecurityDO.getConnection();
        m_aceAccessSettingPanel.initialiseFieldsFast( m_conn );

        // Both flags restart on every binding, so a reused panel starts in create-style ACL mode
        // and lets focus go to the name field again.
        m_updateUserFlag = false;
        m_bNameFieldGotFocusOnce = false;

        m_aceAccessSettingPanel.clearEmptyRowsFromTable();

        if (isCreate())
        {
            m_instanceSetEditLabel.setVisible( false );
            m_instanceSetValueLabel.setVisible( false );

            // Action 1 marks a create on the data security object; the edit branch below sets 2.
            m_dataObjectDO.getDataSecurityDO().setTransactionAction( 1 );

            // need to start off as being a member selection
            m_memberSelectionRadioButton.setSelected( true );
            m_customSelectionRadioButton.setSelected( false );

	    // Disable the custom selection tab if this is a dimension security create
            m_propertyViewer.getTab().setEnabledAt(1, true);
	    if (m_dataObjectDO.getDataSecurityDO().isDim())
	      m_propertyViewer.getTab().setEnabledAt(2, false);
		
            // it's initially the member selection, so current tab is 1
            m_propertyViewer.setCurrentSelectionType( 1 );

            // for creates, show these fields; for updates rely on stored value for
            // whether it's a "member selection" or a "custom selection"
            m_memberSelectionChoiceLabel.setVisible( true );
            m_memberSelectionRadioButton.setVisible( true );
            m_customSelectionRadioButton.setVisible( true );
	    
	    // hide the selection type choice for cubes
	    if (!m_dataSecurityDO.isDim())
	    {
	      // For cubes the choice stays hidden, yet member selection remains selected and type 1
	      // remains current, which is what validation and population read.
	      m_memberSelectionChoiceLabel.setVisible( false );
	      m_memberSelectionRadioButton.setVisible( false );
	      m_customSelectionRadioButton.setVisible( false );
	    }
        }

        if (isEdit())
        {
            // In edit mode the name cannot change: it is shown in the value label, and the hidden
            // text field still holds it because validateFields and populateDataObject read the
            // name from that field.
            m_instanceSetValueLabel.setText( m_dataObjectDO.getName() );
            m_instanceSetCreateLabel.setVisible( false );
            m_instanceSetTextField.setVisible( false );
            m_instanceSetTextField.setText( m_dataObjectDO.getName() );
            m_instanceSetDescriptionField.setText( m_dataObjectDO.getACLDescription() );

            m_dataObjectDO.getDataSecurityDO().setTransactionAction( 2 );

    	    if (m_dataSecurityDO.isDim())
	    {
	    // The stored enumeration rule decides the mode. A rule containing OLAP_DML_EXPRESSION in
	    // all upper or all lower case counts as custom and enables only tab 2; any other rule
	    // enables only tab 1. Mixed case such as Olap_Dml_Expression therefore falls to member
	    // selection.
	    String enumRule = m_dataObjectDO.getEnumRule();
	    
            m_memberSelectionChoiceLabel.setVisible( true );
            m_memberSelectionRadioButton.setVisible( true );
            m_customSelectionRadioButton.setVisible( true );

        if (enumRule.contains("OLAP_DML_EXPRESSION") || enumRule.contains("olap_dml_expression"))
        {
          m_customSelectionRadioButton.setSelected( true );
          m_memberSelectionRadioButton.setSelected( false );

          m_propertyViewer.getTab().setEnabledAt(1, false);
          m_propertyViewer.getTab().setEnabledAt(2, true);
          m_propertyViewer.setCurrentSelectionType( 2 );
        }
        else
        {
	  m_memberSelectionRadioButton.setSelected( true );
	  m_customSelectionRadioButton.setSelected( false );

          m_propertyViewer.getTab().setEnabledAt(1, true);
          m_propertyViewer.getTab().setEnabledAt(2, false);	

          // it's a member selection, so current tab is 1
          m_propertyViewer.setCurrentSelectionType( 1 );
	}
      }
      else
      {
	    // Cube security in edit mode has no selection choice. Only tab 1 is enabled here, and tab
	    // 2 keeps whatever state it already had.
	    m_propertyViewer.getTab().setEnabledAt(1, true);
            m_memberSelectionChoiceLabel.setVisible( false );
            m_memberSelectionRadioButton.setVisible( false );
            m_customSelectionRadioButton.setVisible( false );
	   // cube security uses member selection, so current tab is 1
            m_propertyViewer.setCurrentSelectionType( 1 );
      }

        }

        // tell the access panel whether this is cube or dimension security
        if (!m_dataObjectDO.getDataSecurityDO().isDim())
        {
            // Type 2 tells the access panel it serves cube security; type 1 means dimension
            // security.
            m_aceAccessSettingPanel.setDimensionOrCubeType( 2 );
        }
        else
        {
            m_aceAccessSettingPanel.setDimensionOrCubeType( 1 );
        }

        if (isEdit())
        {
            // need to update table with info based on the document's contents
            //
            UACLDO uacldo = m_dataObjectDO.getACLDO();
            // In edit mode the table is refilled from the instance set's existing ACL, with the
            // database user name passed along.
            m_aceAccessSettingPanel.fillGridWithDocumentInfo( uacldo, m_dataObjectDO.getDatabaseDO().getUsername() );
        }
        else
	{
	  // For a new cube security object the member selection panel is initialised directly from
	  // here; a dimension create only repeats transaction action 1.
	  if (!m_dataObjectDO.getDataSecurityDO().isDim())
           //Cube security member selection panel
           ((UInstanceSetPropertyViewer) getViewer()).getMemberSelectionPanel().initialiseFieldsFast( dataObject );
          else  
           m_dataObjectDO.getDataSecurityDO().setTransactionAction( 1 );
        }


        // Runs last, so the name field receives focus after all the visibility changes above.
        setFocus();
    }

    /**
     * Writes the panel's state into the instance set after clearing any pending ACL management.
     * With table rows, the selection panel populates first, then the enumeration and default rules
     * are fixed and an ACL create or update is recorded. With no rows and the update flag set, a
     * delete of the ACL document is recorded instead.
     */
    public void populateDataObject( DataObject dataObject )
    {
        UDataSecurityDO dsDO = ((UInstanceSetDO) dataObject).getDataSecurityDO();

        List<AccessControlEntry> aceListFromTable = getAllAccessControlEntriesFromTable();
        // clear any pending ACL management information
        m_dataObjectDO.clearACLManagement();

        // With no rows the whole instantiate-and-create path is skipped; validateFields rejects an
        // empty table before this point.
        if (aceListFromTable.size() > 0)
        {
            UInstanceSetSelectionPanel panel = m_propertyViewer.getSelectionPanel();
            panel.populateDataObject( dataObject );

            String enumerationRule = new String();
            String dimOrCubeEnumerationRule;
            String definedDefaultEnumRule = new String( "" );

            if (((UInstanceSetDO) dataObject).getDataSecurityDO().isDim())
            {
                // The selection panel's rule is used only when its UI has been built; otherwise
                // the rule already stored on the instance set is kept, so an untouched tab keeps
                // the previous selection.
                if (panel.isStatusUIInitialized())
                {
                    enumerationRule = panel.getEnumerationRuleForDim();
                    definedDefaultEnumRule = panel.getDefaultEnumRule();
                }
                else
                {
                    // in the case where they didn't touch the member selection tab, get the enumeration rule
                    enumerationRule = ((UInstanceSetDO) dataObject).getEnumRule();
                }
            }
            else
            {
                if (panel.isStatusUIInitialized())
                {
                    // use the "New()" method for creating OLAP DML based where clauses
                    enumerationRule = panel.getEnumerationRuleForCubeNew();
                    definedDefaultEnumRule = panel.getDefaultEnumRule();
                }
                else
                {
                    // in the case where they didn't touch the member selection tab, get the enumeration rule
                    enumerationRule = ((UInstanceSetDO) dataObject).getEnumRule();
                }
            }

            // The instance set is instantiated with the name exactly as typed, before the
            // upper-casing applied further down for the ACL.
            String aclName = m_instanceSetTextField.getText();
            String instanceSetName = m_instanceSetTextField.getText();
            String aclDescription = m_instanceSetDescriptionField.getText();
            ((UInstanceSetDO) dataObject).instantiateInstanceSet( dsDO, aclName, instanceSetName, aclDescription,
                    enumerationRule );

            // without a defined default rule, fall back to one that matches everything
            if ( definedDefaultEnumRule == null || definedDefaultEnumRule.length() == 0)
            {
                definedDefaultEnumRule = "1 = 1";
            }
            ((UInstanceSetDO) dataObject).setDefaultEnumRule( definedDefaultEnumRule );

            // Example: if the selection yields an empty rule and the panel gives no default, the
            // ACL receives '1 = 1'; a non-empty rule is sent unchanged. The instance set itself
            // was instantiated with the empty rule.
            if ((enumerationRule == null) || (enumerationRule.length() == 0))
            {
                // if there was nothing selected, then use the default rule instead
                dimOrCubeEnumerationRule = definedDefaultEnumRule;
            }
            else
            {
                dimOrCubeEnumerationRule = enumerationRule;
            }

            // Both the ACL name and the instance set name are upper-cased, so typing east_region
            // yields EAST_REGION; the description keeps its case.
            aclName = m_instanceSetTextField.getText().toUpperCase();
            instanceSetName = m_instanceSetTextField.getText().toUpperCase();
            aclDescription = m_instanceSetDescriptionField.getText();
            m_dataObjectDO.setName( instanceSetName );

            // create the ACL unless this is flagged as an update
            if (!m_updateUserFlag)
            {
                // Mode 1 records a create and mode 2 an update; both branches pass the same
                // entries, names and rule, so only the mode differs.
                m_dataObjectDO.setACLManagementMode( 1 );
                m_dataObjectDO.setACLCreateUpdateInformation( aceListFromTable, aclName, aclDescription,
                        dimOrCubeEnumerationRule );
            }
            else
            {
                // it's an update operation
                m_dataObjectDO.setACLManagementMode( 2 );
                m_dataObjectDO.setACLCreateUpdateInformation( aceListFromTable, aclName, aclDescription,
                        dimOrCubeEnumerationRule );
            }
        }
        else
        {
            if (m_updateUserFlag)
            {
                // with no entries left in the table, delete the document instead of creating/updating it
                String ownerName = m_dataObjectDO.getDataSecurityDO().getOwner();
                String aclPath = XDSUtil.getSchemaAclHiddenPath( ownerName, true );
                String aclName;
                // build up the ACL name from the dimension or cube name and the instance set name
                if (((UInstanceSetDO) dataObject).getDataSecurityDO().isDim())
                {
                    // The document name joins the owner's hidden ACL path with the dimension or
                    // cube name, an underscore, the typed name and .xml. For dimension PRODUCT and
                    // name EAST that is the path followed by PRODUCT_EAST.xml. The typed name is
                    // not upper-cased here.
                    aclName = aclPath
                        + m_dataObjectDO.getDataSecurityDO().getDimensionDO().getName()
                        + "_"
                        + m_instanceSetTextField.getText()
                        + ".xml";
                }
                else
                {
                    aclName = aclPath
                        + m_dataObjectDO.getDataSecurityDO().getCubeDO().getName()
                        + "_"
                        + m_instanceSetTextField.getText()
                        + ".xml";
                }
                // Mode 3 records the delete, and the flag is cleared so a later call does not
                // record it again.
                m_dataObjectDO.setACLManagementMode( 3 );
                m_dataObjectDO.setACLDeleteDocument( aclName );
                m_updateUserFlag = false;
            }
        }
    }

    /**
     * Returns the first failure found, or null when every check passes. Each check runs only while
     * no error exists, in this order: name present, not reserved and unique (create only); at
     * least one table row; a non-empty rule of at most 4000 characters; and, in edit, no
     * member-selection save of an OLAP DML rule.
     */
    public ValidationError validateFields( DataObject dataObject )
    {
        ValidationError validationError = null;
        String enumerationRule = null; // temporary string

        // name validation should be only done when in CREATE mode
        //
        if (isCreate())
        {
            // A null or empty name fails first, so the reserved-word and uniqueness checks only
            // ever see a non-empty name.
            if ((m_instanceSetTextField.getText() == null) || (m_instanceSetTextField.getText().length() == 0))
            {
                validationError = new ValidationError( null, ResourceUtils.getString( "MODELER.DS.ISGP.VALIDATE.ERROR.BADNAME" ), this,
                        m_instanceSetTextField, null );
            }

            if (validationError == null)
            {
                UDataSecurityDO dataSecurityDO = ((UInstanceSetDO) dataObject).getDataSecurityDO();

                OracleReservedWords orw = new OracleReservedWords();
                // The reserved-word check and the uniqueness check below both use the name exactly
                // as typed.
                if (orw.isReservedWord( m_instanceSetTextField.getText() ))
                {
                    validationError = new ValidationError( null, ResourceUtils.getString( "MODELER.DS.ISGP.VALIDATE.ERROR.RESERVEDNAME",
                            m_instanceSetTextField.getText() ), this, m_instanceSetTextField, null );
                }
            }

            if ((validationError == null)
                    && (!((UInstanceSetDO) dataObject).getDataSecurityDO().isNewInstanceSetNameUnique( m_instanceSetTextField.getText() )))
            {
                validationError = new ValidationError( null, ResourceUtils.getString( "MODELER.DS.ISGP.VALIDATE.ERROR.UNIQUENAME" ), this,
                        m_instanceSetTextField, null );
            }
        }

        // validate that a user must have been selected before OK
        if (validationError == null)
        {
            // Uses the same row count that getAllAccessControlEntriesFromTable loops over, so
            // validation and population see the same rows.
            if (m_aceAccessSettingPanel.getActualTableRowCount() == 0)
            {
                validationError = new ValidationError( null, ResourceUtils.getString( "MODELER.DS.VALIDATE.ERROR.NEED.ONE.SELECTED" ), this,
                        m_aceAccessSettingPanel, null );
            }
        }

        // validate the enumeration rule of the selection
        if (validationError == null)
        {
            // The rule is derived exactly as in populateDataObject, so the rule that passes
            // validation is the one that gets stored.
            UInstanceSetSelectionPanel panel = m_propertyViewer.getSelectionPanel();
            if (((UInstanceSetDO) dataObject).getDataSecurityDO().isDim())
            {
                if (panel.isStatusUIInitialized())
                {
                    enumerationRule = panel.getEnumerationRuleForDim();
                }
                else
                {
                    // in the case where they didn't touch the member selection tab, get the enumeration rule
                    enumerationRule = ((UInstanceSetDO) dataObject).getEnumRule();
                }
            }
            else
            {
                if (panel.isStatusUIInitialized())
                {
                    // use the "New" method for where clauses
                    enumerationRule = panel.getEnumerationRuleForCubeNew();
                }
                else
                {
                    // in the case where they didn't touch the member selection tab, get the enumeration rule
                    enumerationRule = ((UInstanceSetDO) dataObject).getEnumRule();
                }
            }

            // an empty selection is an error
            if ((enumerationRule == null) || (enumerationRule.length() == 0))
            {
                validationError = new ValidationError( null, ResourceUtils.getString( "MODELER.DS.ISGP.VALIDATE.ERROR.MEMBER_SELECTION" ),
                        this, panel, null );
            }

            // 4000 characters is the largest length accepted; a 4001-character rule fails here. An
            // empty rule cannot also trip this check, so at most one of the two errors applies.
            if ((enumerationRule != null) && (enumerationRule.length() > 4000))
              validationError = new ValidationError(null, ResourceUtils.getString("MODELER.DS_ISGP.VALIDATE.ERROR.SELECTION_TOO_BIG"), this, panel, null);
        }
        // Reaching this check with no error means enumerationRule was set and non-empty. In edit
        // with member selection chosen (type 1), a rule still containing OLAP_DML_EXPRESSION in
        // all upper or all lower case is rejected.
        if (validationError == null && isEdit() && m_propertyViewer.getCurrentSelectionType() == 1 && (enumerationRule.contains("OLAP_DML_EXPRESSION") || enumerationRule.contains("olap_dml_expression")))
        {
          UInstanceSetSelectionPanel panel = m_propertyViewer.getSelectionPanel();
          // don't allow a switch from custom mode back to member selection mode
          validationError = new ValidationError(null, ResourceUtils.getString("DATA_SECURITY_GENERAL_PANEL.NO_MEMBER_EDIT_SELECTION.MSG"), this, panel, null);
        }


        return validationError;
    }

    // return a list of ACEs from the grid
    public List<AccessControlEntry> getAllAccessControlEntriesFromTable()
    {
        // Builds one AccessControlEntry per table row from column 0 (the principal), column 6
        // (passed as the last constructor argument) and columns 2 to 5 (the SELECT, INSERT, UPDATE
        // and DELETE flags). A null flag counts as unchecked. Example: a row with only INSERT and
        // DELETE checked gives INSERT, DELETE; a row with nothing checked gives SELECT.
        Boolean selectChecked, insertChecked, updateChecked, deleteChecked;
        AccessControlEntry ace;
        String principal;
        String rags;

        List<AccessControlEntry> outputList = new Vector<AccessControlEntry>();

        // build ACEs from table data
        //
        Vector<String> myACL = new Vector<String>();
        for (int i = 0; i < m_aceAccessSettingPanel.getActualTableRowCount(); i++)
        {
            principal = (String) m_aceAccessSettingPanel.m_tableModel.getData( 0, i );
            rags = (String) m_aceAccessSettingPanel.m_tableModel.getData( 6, i );
            selectChecked = (Boolean) m_aceAccessSettingPanel.m_tableModel.getData( 2, i );
            insertChecked = (Boolean) m_aceAccessSettingPanel.m_tableModel.getData( 3, i );
            updateChecked = (Boolean) m_aceAccessSettingPanel.m_tableModel.getData( 4, i );
            deleteChecked = (Boolean) m_aceAccessSettingPanel.m_tableModel.getData( 5, i );

            myACL.clear();
            if (selectChecked == null)
                selectChecked = false;
            if (selectChecked)
                myACL.addElement( "SELECT" );
            if (insertChecked == null)
                insertChecked = false;
            if (insertChecked)
                myACL.addElement( "INSERT" );
            if (updateChecked == null)
                updateChecked = false;
            if (updateChecked)
                myACL.addElement( "UPDATE" );
            if (deleteChecked == null)
                deleteChecked = false;
            if (deleteChecked)
                myACL.addElement( "DELETE" );
            if (!(selectChecked | insertChecked | updateChecked | deleteChecked))
            {
                myACL.addElement( "SELECT" ); // treat it as SELECT by default if the user selected none
            }
            ace = new AccessControlEntry( principal, myACL, true, rags );
            outputList.add( ace );
        }
        return outputList;
    }

    /**
     * Reads the named ACL document over m_conn for the database user and loads its ACE data
     * objects into the access table, passing 1 as the second argument.
     */
    private void updateACLDocumentDetails( String aclDocumentName, String aclName )
    {

        // fills the ACE access panel with the privileges from the document

        ACLDocument myDocument = new ACLDocument( m_dataObjectDO.getDatabaseDO().getUsername(), aclDocumentName, aclName,
                m_conn );
        myDocument.readACLDocument( aclDocumentName );
        Vector<String> userList = new Vector<String>();
        String userName;

        // Add principal's
        for (UACEDO aceDO : myDocument.getACEs())
        {
            userName = aceDO.getPrincipal();
            userList.addElement( userName );
        }

        m_aceAccessSettingPanel.fillGridWithPrivilegeInfo( myDocument.getACEDOs(), 1 );
    }

    public JPanel getTreeViewPanel()
    {
        return m_aclTreeViewerPanel;
    }

    public JPanel getBottomPanel()
    {
        return m_bottomPanel;
    }

    public void setRemoveButton( boolean enabledState )
    {
        if (enabledState)
            m_removeButton.setEnabled( true );
        else
            m_removeButton.setEnabled( false );
    }

    /**
     * Reports success without touching any field, so nothing is refreshed after an update.
     */
    public boolean initialiseFieldsAfterUpdate()
    {
        return true;
    }
    /**
     * Set once the user types in the name field; until then, create-mode focus keeps returning to
     * that field. Its initializer runs before the constructor body calls jbInitAdd.
     */
    private boolean m_bNameFieldGotFocusOnce = false;

    // GUI-related methods
    private JLabel m_memberSelectionChoiceLabel;
    /**
     * These two buttons are not in a ButtonGroup; their action listeners keep exactly one of them
     * selected.
     */
    private JRadioButton m_memberSelectionRadioButton;
    private JRadioButton m_customSelectionRadioButton;

    /**
     * Builds the UI once. topPanel, on the first row, holds the instructions, name, description
     * and selection choice; bottomPanel, below it, holds the instruction label, the ACE table and
     * the Add/Remove bar. A single GridBagConstraints is reused throughout, so each add resets
     * only the fields it needs and inherits the rest.
     */
    private void jbInitAdd()
    {
        // create UI, attach listeners, etc.

        setLayout( new GridBagLayout() );
        m_readUsersYet = false;
        m_readDocsYet = false;
        m_updateUserFlag = false;

        m_aclTreeViewerPanel = new ACLTreeViewerPanel( this );
        m_aceAccessSettingPanel = new ACEAccessSettingPanel( this );

        m_aceAccessSettingPanel.clearAndInitTable(); // set table rows back to default values
        m_bottomLabel = new JLabel( ResourceUtils.getString( "MODELER.DS.ISGP.ACCESS_PRIVS.INSTRUCT.LABEL" ) );

        JPanel topPanel = new JPanel();
        topPanel.setLayout( new GridBagLayout() );
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        // With gridy RELATIVE, topPanel goes after earlier rows. The
        // first gridy++ then starts topPanel's own rows at 0.
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 10, 10, 10, 10 );
        gbc.anchor = GridBagConstraints.NORTHWEST;
        add( topPanel, gbc );
        //
        //top panel
        //

        gbc.gridy++;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets( 8, 0, 5, 12 );
        topPanel.add( new JLabel( ResourceUtils.getString( "MODELER.DS.ISGP.TOP.INSTRUCT.LABEL" ) ), gbc );

        gbc.gridy++;
        gbc.gridx = 0;
        labelText = "MODELER.DS.ISGP.DSPN.LABEL";

        // MiscUtils.NewJLabel takes the resource key. The edit label below reuses the same key
        // with the mnemonic stripped, so both name labels show the same text.
        m_instanceSetCreateLabel = MiscUtils.NewJLabel( labelText );

        gbc.insets = new Insets( 5, 0, 10, 5 );
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        topPanel.add( m_instanceSetCreateLabel, gbc );

        m_instanceSetTextField = new RestrictedTextField();
        m_instanceSetTextField.setFilterMode( 1 );
        m_instanceSetTextField.setEnabled( true );
        m_instanceSetCreateLabel.setLabelFor( m_instanceSetTextField );

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.insets = new Insets( 5, 0, 5, 0 );
        gbc.weightx = 1.0;
        topPanel.add( m_instanceSetTextField, gbc );

        // name label
        gbc.gridy++;
        gbc.gridx = 0;
        m_instanceSetEditLabel = new JLabel( MiscUtils.StripMnemonic( ResourceUtils.getString( labelText ) ) );
        gbc.insets = new Insets( 5, 0, 5, 12 );
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        topPanel.add( m_instanceSetEditLabel, gbc );

        // name value label
        m_instanceSetValueLabel = new JLabel( "" );
        m_instanceSetValueLabel.setEnabled( true );
        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.insets = new Insets( 5, 0, 5, 0 );
        gbc.weightx = 1.0;
        topPanel.add( m_instanceSetValueLabel, gbc );

        gbc.gridy++;
        gbc.gridx = 0;
        labelText = "MODELER.DS.DESCRIPTION.LABEL";

        m_instanceSetDescriptionLabel = MiscUtils.NewJLabel( labelText );

        gbc.insets = new Insets( 5, 0, 10, 5 );
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        topPanel.add( m_instanceSetDescriptionLabel, gbc );

        m_instanceSetDescriptionField = new JTextField();
        m_instanceSetDescriptionField.setEnabled( true );

        gbc.gridx = 1;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.insets = new Insets( 5, 0, 5, 0 );
        gbc.weightx = 1.0;
        topPanel.add( m_instanceSetDescriptionField, gbc );

        //
        // radio buttons
        /////////
        gbc.gridy++;
        gbc.gridx = 0;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.insets = new Insets( 5, 0, 5, 0 );

// member selection
        m_memberSelectionChoiceLabel = new JLabel( ResourceUtils.getString( "DATA_SECURITY_GENERAL_PANEL.CHOOSE_SELECTION_TYPE.LABEL" ) );
        topPanel.add( m_memberSelectionChoiceLabel, gbc );

        gbc.gridy++;
        // The button text has its mnemonic marker stripped, while the mnemonic key is taken from
        // the unstripped resource string.
        m_memberSelectionRadioButton = new JRadioButton( MiscUtils.StripMnemonic( ResourceUtils.getString( "DATA_SECURITY_GENERAL_PANEL.MEMBER_SELECTION.RADIO_BUTTON" ) ) );
        m_memberSelectionRadioButton.setMnemonic( StringUtils.getMnemonicKeyCode( ResourceUtils.getString( "DATA_SECURITY_GENERAL_PANEL.MEMBER_SELECTION.RADIO_BUTTON" ) ) );
        // custom (OLAP DML) selection
        m_customSelectionRadioButton = new JRadioButton( MiscUtils.StripMnemonic( ResourceUtils.getString( "DATA_SECURITY_GENERAL_PANEL.OLAP_DML_SELECTION.RADIO_BUTTON" ) ) );
        m_customSelectionRadioButton.setMnemonic( StringUtils.getMnemonicKeyCode( ResourceUtils.getString( "DATA_SECURITY_GENERAL_PANEL.OLAP_DML_SELECTION.RADIO_BUTTON" ) ) );

        topPanel.add( m_memberSelectionRadioButton, gbc );
        gbc.gridy++;
        gbc.insets = new Insets( 5, 0, 10, 0 );
        topPanel.add( m_customSelectionRadioButton, gbc );

        gbc.gridy++;

        ///////
        // bottom panel
        ///////
        JPanel bottomPanel = new JPanel();
        bottomPanel.setLayout( new GridBagLayout() );

        gbc.gridx = 0;
        // Resetting gridy to RELATIVE places bottomPanel below topPanel in this panel. Inside
        // bottomPanel, the label, the table and the button bar then stack in the order they are
        // added.
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridheight = 1;
        gbc.gridwidth = 2;
        gbc.weightx = 1.0;
        // weighty 1.0 here and on the table sends extra vertical space to the ACE table, while the
        // top rows keep their preferred height.
        gbc.weighty = 1.0;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 10, 12, 5, 10 );
        add( bottomPanel, gbc );

        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.weightx = 0.0;
        gbc.insets = new Insets( 1, 0, 1, 12 );

        // The tree viewer is only sized here, for whoever places it through getTreeViewPanel; this
        // method does not add it to a layout.
        m_aclTreeViewerPanel.setMinimumSize( new Dimension( 275, 175 ) );

        ButtonBar buttonBarForAddRemoveTableRow = new ButtonBar();
        labelText = "MODELER.DS.ISGP.ADD.BUTTON.LABEL";

        JButton addButton = MiscUtils.NewJButton( labelText );
        labelText = "MODELER.DS.ISGP.REMOVE.BUTTON.LABEL";
        m_removeButton = MiscUtils.NewJButton( labelText );

        buttonBarForAddRemoveTableRow.add( addButton );
        buttonBarForAddRemoveTableRow.add( m_removeButton );

        gbc.gridx = 0;
        gbc.gridwidth = 2;
        gbc.insets = new Insets( 5, 0, 5, 12 );
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        bottomPanel.add( m_bottomLabel, gbc );

        //
        //add ACE table
        //

        gbc.weightx = 1.0;
        gbc.weighty = 1.0;
        gbc.gridwidth = 2;
        gbc.gridx = 0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets( 4, 0, 2, 8 );
        bottomPanel.add( m_aceAccessSettingPanel, gbc );

        gbc.weighty = 0.0;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.SOUTH;
        bottomPanel.add( buttonBarForAddRemoveTableRow, gbc );

        // Blank rows are added once the table is in place; initialiseFieldsFast clears empty rows
        // again when a data object is bound.
        m_aceAccessSettingPanel.addEmptyRowsForCreateDialog();

        // create listener for the description field
        m_instanceSetDescriptionField.addKeyListener( new KeyAdapter()
        {
            public void keyTyped( KeyEvent evt )
            {
                // Any keystroke in the description marks the dialog as changed.
                fieldValueChanged();
            }
        } );

        m_removeButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                // Only a successful removal returns focus to the table and signals a change.
                if (m_aceAccessSettingPanel.removeRowFromTable())
                {
                    m_aceAccessSettingPanel.setFocusOnTable();
                    fieldValueChanged();
                }
            }
        } );

        addButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                // The dialog receives the users, roles and documents already in the table, plus
                // the argument 2. Each non-empty result is added to the table under its own
                // category, and a change is signalled once if anything was added. The dialog is
                // disposed whether or not it was confirmed.
                UserSelectionDialog selectUserDialog = new UserSelectionDialog( AwmFrame.getInstance(), ResourceUtils.getString( "MODELER.DS.ISGP.USER_SELECTIONS.LABEL" ), m_conn, m_aceAccessSettingPanel.getCurrentUsersInTable(), m_aceAccessSettingPanel.getCurrentRolesInTable(), m_aceAccessSettingPanel.getCurrentDocsInTable(), 2 );
                selectUserDialog.setMinimumSize( new Dimension( 350, 550 ) );
                selectUserDialog.setCenterOver( AwmFrame.getInstance().getSplitPane().getLeftComponent() );
                if (selectUserDialog.runDialog())
                {
                    boolean changeMade = false;
                    Vector<String> selectedUsers = selectUserDialog.getSelectedUsers();
                    if (selectedUsers.size() > 0)
                    {
                        m_aceAccessSettingPanel.updateTableWithSelectedUsers( selectedUsers, "Users" );
                        changeMade = true;
                    }

                    selectedUsers = selectUserDialog.getSelectedRoles();
                    if (selectedUsers.size() > 0)
                    {
                        m_aceAccessSettingPanel.updateTableWithSelectedUsers( selectedUsers, "Roles" );
                        changeMade = true;
                    }

                    selectedUsers = selectUserDialog.getSelectedDocs();
                    if (selectedUsers.size() > 0)
                    {
                        m_aceAccessSettingPanel.updateTableWithSelectedUsers( selectedUsers, "Docs" );
                        changeMade = true;
                    }

                    if (changeMade)
                        fieldValueChanged();
                }
                selectUserDialog.dispose();
            }
        } );

        m_memberSelectionRadioButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                // Selecting member selection deselects custom, enables tab 1, disables tab 2 and
                // sets type 1; only edits signal a change. Clicking the already-selected button
                // toggles it off, so it is selected again whenever the other button is also off.
                if (m_memberSelectionRadioButton.isSelected())
                {
                    m_customSelectionRadioButton.setSelected( false );
            // requires updating tab to be accessible
            	    m_propertyViewer.getTab().setEnabledAt(1, true);
            	    m_propertyViewer.getTab().setEnabledAt(2, false); 
                    m_propertyViewer.setCurrentSelectionType( 1 );
        	    if (isEdit()) // for updates do the enable
        	    {
        	      fieldValueChanged();
        	    }
                }
                else
                {
                    // if "member selection radio button" option selected and user clicks on it again, it should remain selected
                    if (!m_customSelectionRadioButton.isSelected())
                        m_memberSelectionRadioButton.setSelected( true );
                }
            }
        } );

        m_customSelectionRadioButton.addActionListener( new ActionListener()
        {
            public void actionPerformed( ActionEvent evt )
            {
                // Mirror of the member listener: custom enables tab 2, disables tab 1 and sets
                // type 2, and a second click cannot leave both buttons unselected.
                if (m_customSelectionRadioButton.isSelected())
                {
                    m_memberSelectionRadioButton.setSelected( false );
            // requires updating tab to be accessible
            	    m_propertyViewer.getTab().setEnabledAt(1, false);
            	    m_propertyViewer.getTab().setEnabledAt(2, true); 
                    m_propertyViewer.setCurrentSelectionType( 2 );
        	    if (isEdit()) // for updates do the enable
        	    {
        	      fieldValueChanged();
        	    }
                }
                else
                {
                    // if "custom selection radio button" option selected and user clicks on it again, it should remain selected
                    if (!m_memberSelectionRadioButton.isSelected())
                        m_customSelectionRadioButton.setSelected( true );
                }
            }
        } );

        /////////
        // end of UI building
        /////////
    }
}
