/*
 * Provides the basic tab of the relation property dialog for the relation's name, its ld text and
 * a related dimension picked from a combo box. Loading is in two stages: initialiseFieldsSlow
 * queries the dimensions owned by the relation's workspace and fills the combo,
 * isInitialiseFieldsSlowNecessary lets the caller skip that query, and initialiseFieldsFast copies
 * the relation's values into the fields. populateDataObject writes the fields back, and
 * validateFields checks the values held in the data object. jbInit builds the layout once from the
 * constructor and locks name and dimension in edit mode.
 */
package oracle.olap.awm.dataobject.dialog.aw.relation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.RelationDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class BasicPanel extends PropertyPanel
{
    /**
     * Image placed beside the name and ld fields, loaded through MiscUtils.getIcon in jbInit.
     */
    private static final String ICON_FILENAME = "relationLarge.gif";

    public BasicPanel( PropertyViewer parent )
    {
        super( parent, "prop_dialog_relation_basic_tab" );
        jbInit();
    }

    
    public void initialiseFieldsSlow( Connection connection, DataObject dataobject ) throws SQLException
    {
        // The test below groups as not-initialised OR (has a workspace AND it differs from the
        // relation's), because && binds tighter than ||; isInitialiseFieldsSlowNecessary repeats
        // it and the two must stay in step.
        RelationDO rdo = (RelationDO)dataobject;
        // Has initialise not been called yet or a new workspace has been
        // selected
        if( !dimensionComboBox.isInitialised() ||
            dimensionComboBox.getContextObject() != null &&
            !((WorkspaceDO)dimensionComboBox.getContextObject()).equals( rdo.getWorkspaceDO() ) )
        {
            // Records the workspace the list is built for, so a later call for the same workspace
            // finds a match and skips the query.
            dimensionComboBox.setContextObject( rdo.getWorkspaceDO() );        
            // Only the names of the returned dimensions go into the combo, in the order returned;
            // an empty result leaves the combo with an empty list.
            Vector dimensions = DimensionBO.getDimensionsOwnedByWorkspace( connection, rdo.getWorkspaceDO(), false, false );
            String[] items = new String[dimensions.size()];
            for( int i = 0; i < dimensions.size(); i++ )
                items[i] = ((DimensionDO)dimensions.elementAt(i)).getName();
            dimensionComboBox.initialise( items, null );
        }
    }


    public boolean isInitialiseFieldsSlowNecessary( DataObject dataobject )
    {
        RelationDO rdo = (RelationDO)dataobject;
        // Example: a combo already filled for workspace A gives false for another relation in A
        // and true for a relation in workspace B.
        return !dimensionComboBox.isInitialised() ||
                    dimensionComboBox.getContextObject() != null &&
                    !((WorkspaceDO)dimensionComboBox.getContextObject()).equals( rdo.getWorkspaceDO() );
    }


    public void initialiseFieldsFast( DataObject dataobject )
    {
        RelationDO rdo = (RelationDO)dataobject;
        nameTextField.setText( rdo.getName() );
        // Resetting the caret to 0 shows the start of a long value rather than its end.
        nameTextField.setCaretPosition( 0 );
        ldTextField.setText( rdo.getLd() );
        ldTextField.setCaretPosition( 0 );        
        // Selects by name in the list loaded for this workspace, so the slow stage has to have run
        // first whenever it was necessary.
        dimensionComboBox.select( rdo.getRelatedDimension() );
    }    


    public ValidationError validateFields( DataObject dataobject )
    {
        RelationDO rdo = (RelationDO)dataobject;
        String errorResourceID = null;
        JComponent source = null;
        // Checks read the data object, not the fields, and run in order; each later one is guarded
        // by errorResourceID == null, so only the first failure counts: an empty name gives
        // NO_NAME and skips the name-validity test.
        if( rdo.getName().length() == 0 )
        {
            errorResourceID = "PROPERTY_VIEWER.AW.RELATION.BASIC.ERROR.NO_NAME";
            source = nameTextField;
        }
        if( errorResourceID == null && !AwDataObject.isNameValid(rdo.getName()) )
        {
            errorResourceID = "PROPERTY_VIEWER.AW.RELATION.BASIC.ERROR.INVALID_NAME";
            source = nameTextField;
        }
        // populateDataObject stores an unselected combo as an empty string, so that case is
        // reported here as NO_DIMENSION.
        if( errorResourceID == null && rdo.getRelatedDimension().length() == 0 )
        {
            errorResourceID = "PROPERTY_VIEWER.AW.RELATION.BASIC.ERROR.NO_DIMENSION";
            source = dimensionComboBox;
        }
        ValidationError ve = null;
        if( errorResourceID != null )
        {
            // The error points at this panel and the offending component; when every check passes,
            // ve stays null and null is returned.
            ve = new ValidationError( errorResourceID, null, this, source, null );
        }
        return ve;
    }


    public void populateDataObject( DataObject dataobject )
    {
        RelationDO rdo = (RelationDO)dataobject;
        rdo.setName( nameTextField.getText() );
        rdo.setLd( ldTextField.getText() );
        String dimension = (String)dimensionComboBox.getSelected();
        // A null selection becomes an empty string, so the value stored here is never null and
        // validateFields can call length() on it.
        rdo.setRelatedDimension( dimension == null ? "" : dimension );
    }


    public void registerFieldListeners()
    {
        // Typing in either text field and choosing a combo item are reported to this panel's own
        // key and action handling.
        nameTextField.addKeyListener( this );
        ldTextField.addKeyListener( this );
        dimensionComboBox.addActionListener( this );
    }


    private void jbInit()
    {
        setLayout( new GridBagLayout() );
        
    	String text;
    	
    	
    	// Each resource label carries a mnemonic marker that is stripped from the shown text and
    	// turned into the underlined index and key; setLabelFor makes that key move focus to the
    	// matching field.
    	text = ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.BASIC.NAME.LABEL");
    	nameLabel.setText(StringUtils.stripMnemonic(text));
    	int mnemonicIndex = StringUtils.getMnemonicIndex(text);
    	nameLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    	nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    	nameLabel.setLabelFor(nameTextField);
    	
    	text = ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.BASIC.LD.LABEL");
    	ldLabel.setText(StringUtils.stripMnemonic(text));
    	mnemonicIndex = StringUtils.getMnemonicIndex(text);
    	ldLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    	ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    	ldLabel.setLabelFor(ldTextField);
    	
    	text = ResourceUtils.getString("PROPERTY_VIEWER.AW.RELATION.BASIC.DIMENSION.LABEL");
    	dimensionLabel.setText(StringUtils.stripMnemonic(text));
    	mnemonicIndex = StringUtils.getMnemonicIndex(text);
    	dimensionLabel.setDisplayedMnemonicIndex(mnemonicIndex);
    	dimensionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(text));
    	dimensionLabel.setLabelFor(dimensionComboBox);
       	
        // In edit mode the name and the dimension cannot be changed, while the ld field stays
        // editable.
        if( isEdit() )
        {
            nameTextField.setEnabled( false );
            dimensionComboBox.setEnabled( false );
        }
        nameTextField.setColumns( 15 );
        // Filter mode 1 and a 64-character limit restrict what can be typed as the name;
        // validateFields still checks the result with AwDataObject.isNameValid.
        nameTextField.setFilterMode( 1 );
        nameTextField.setMaximumLength( 64 );
        ldTextField.setColumns( 15 );

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = GridBagConstraints.RELATIVE;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 1.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.insets = new Insets( 5, 5, 5, 5 );
        // namePanel fills the width at the top; the empty panel added next takes weighty 1.0 and
        // absorbs the spare height.
        add( namePanel, gbc );        

        gbc.weighty = 1.0;
        add( new JPanel(), gbc );            

        // NAME PANEL

        namePanel.setLayout( new GridBagLayout() );
        // Inside namePanel, gridx RELATIVE places each add after the previous one in row gridy, so
        // each label lands in column 0 and its field in column 1.
        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 1;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets( 5, 5, 5, 5 );
        namePanel.add( nameLabel, gbc );
        // Only the field gets horizontal weight, so widening the dialog widens the fields and not
        // the labels; the larger left inset separates field from label.
        gbc.weightx = 1.0;
        gbc.insets = new Insets( 5, 10, 5, 5 );
        namePanel.add( nameTextField, gbc );

        gbc.gridx = GridBagConstraints.RELATIVE;
        // Incrementing gridy starts the next row, and gridx RELATIVE begins it again at column 0.
        gbc.gridy++;
        gbc.weightx = 0.0;
        gbc.insets = new Insets( 5, 5, 5, 5 );
        namePanel.add( ldLabel, gbc );
        gbc.weightx = 1.0;
        gbc.gridwidth = 1;
        gbc.insets = new Insets( 5, 10, 5, 5 );
        namePanel.add( ldTextField, gbc );

        gbc.gridx = GridBagConstraints.RELATIVE;
        gbc.gridy++;
        gbc.weightx = 0.0;
        gbc.insets = new Insets( 5, 5, 5, 5 );
        namePanel.add( dimensionLabel, gbc );
        gbc.weightx = 1.0;
        // Spanning two columns, 1 and 2, lets the combo run under the icon as well.
        gbc.gridwidth = 2;
        gbc.insets = new Insets( 5, 10, 5, 5 );
        namePanel.add( dimensionComboBox, gbc );

        // The icon sits in column 2 across rows 0 and 1, beside the name and ld fields, with no
        // fill so it keeps its natural size.
        gbc.gridx = 2;
        gbc.gridy = 0;
        gbc.gridwidth = 1;
        gbc.gridheight = 2;
        gbc.weightx = 0.0;
        gbc.weighty = 0.0;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets( 0, 5, 0, 0 );
        JLabel icon = new JLabel();
        icon.setIcon( MiscUtils.getIcon( ICON_FILENAME ) );
        namePanel.add( icon, gbc );
    }
    
    /**
     * Created by field initialisers, which run before jbInit, so jbInit can configure and place
     * them directly.
     */
    private JPanel namePanel = new JPanel();        
    private JLabel nameLabel = new JLabel();
    private RestrictedTextField nameTextField = new RestrictedTextField();
    private JLabel ldLabel = new JLabel();
    private RestrictedTextField ldTextField = new RestrictedTextField();
    private JLabel dimensionLabel = new JLabel();
    private WrapperComboBox dimensionComboBox = new WrapperComboBox();
}
