/*
 * Formula basic tab that shows a formula's name, long description and data type, checks them, and
 * writes them back into a FormulaDO. The constructor lays out the widgets once.
 * initialiseFieldsFast fills the widgets from a data object, and validateFields checks a data
 * object's values. populateDataObject copies the widget contents into a data object.
 * registerFieldListeners wires the fields to this panel's own key and action handlers.
 */
package oracle.olap.awm.dataobject.dialog.aw.formula;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.FormulaDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

public class BasicPanel extends PropertyPanel
{
    public BasicPanel( PropertyViewer viewer )
    {
        super( viewer, "prop_dialog_formula_basic_tab" ) ;

        jbInit() ;
    }

 public void initialiseFieldsFast( DataObject dbo )
    {
        FormulaDO formulaDO = (FormulaDO)dbo ;

        // The combo box is filled only once, so its option list survives repeated calls, while the
        // selection further down is set on every call.
        if ( ! datatypeComboBox.isInitialised() )
        {
            String[] dataTypes = FormulaDO.DATATYPES ;

            datatypeComboBox.initialise( dataTypes,
                                         new Wrapper()
                                         {
                                            public String getDisplayString()
                                            {
                                                // The display text comes from a resource key built
                                                // from the upper-cased data type string; for
                                                // example, an entry "abc" looks up
                                                // PROPERTY_VIEWER.AW.DATATYPE.ABC.DISPLAY_NAME.
                                                return( ResourceUtils.getString( "PROPERTY_VIEWER.AW.DATATYPE." + (((String)getObject()).toUpperCase()) + ".DISPLAY_NAME" ) ) ;
                                            }
                                         } ,
                                         false ) ;
        }

        nameTextField.setText( formulaDO.getName() ) ;
        // Moving the caret to the start makes a long value show from its first character rather
        // than its end.
        nameTextField.setCaretPosition( 0 );

        ldTextField.setText( formulaDO.getLd() );
        ldTextField.setCaretPosition( 0 );

        datatypeComboBox.select( formulaDO.getDataType() ) ;
    }


    public ValidationError validateFields( DataObject dbo )
    {
        ValidationError err = null ;

        FormulaDO formulaDO = (FormulaDO)dbo ;

        String messageKey = null ;
        JComponent errField = null ;

        // Checks run in order and later ones are skipped once messageKey is set, so at most one
        // error is reported: the earliest failure, pointing at the field that caused it.
        if ( formulaDO.getName().length() == 0 )
        {
            messageKey = "PROPERTY_VIEWER.AW.FORMULA.BASIC.ERROR.NO_NAME" ;

            errField = nameTextField ;
        }

        if ( messageKey == null )
        {
            if ( ! AwDataObject.isNameValid( formulaDO.getName() ) )
            {
                messageKey = "PROPERTY_VIEWER.AW.FORMULA.BASIC.ERROR.INVALID_NAME" ;

                errField = nameTextField ;
            }
        }

        if ( messageKey == null )
        {
            // A missing data type is an error only when the body is also empty, so a formula with
            // a body and no data type passes.
            if ( ( formulaDO.getDataType().length() == 0 ) &&
                 ( formulaDO.getBody().length() == 0 ) )
            {
                messageKey = "PROPERTY_VIEWER.AW.FORMULA.BASIC.ERROR.NO_DATATYPE" ;

                errField = datatypeComboBox ;
            }
        }

        if ( messageKey != null )
            err = new ValidationError( messageKey, null, this, errField, null ) ;

        return( err ) ;
    }


    public void populateDataObject( DataObject dbo )
    {
        FormulaDO formulaDO = (FormulaDO)dbo ;

        formulaDO.setName( nameTextField.getText() ) ;
        formulaDO.setLd( ldTextField.getText() ) ;
        // The selected item is one of the DATATYPES strings given to the combo box in
        // initialiseFieldsFast, which is why it is cast to String.
        formulaDO.setDataType( (String)datatypeComboBox.getSelected() ) ;
    }


    public void registerFieldListeners()
    {
        // Passing this requires the panel to be both a key and an action listener. Key presses in
        // the two text fields and selections in the combo box are reported to it.
        nameTextField.addKeyListener( this ) ;
        ldTextField.addKeyListener( this ) ;

        datatypeComboBox.addActionListener( this ) ;
    }

    private static final String ICON_FILENAME = "formulaLarge.gif" ;

    private JPanel namePanel = new JPanel() ;

    private JLabel nameLabel = new JLabel() ;
    private RestrictedTextField nameTextField = new RestrictedTextField() ;

    private JLabel ldLabel = new JLabel() ;
    private RestrictedTextField ldTextField = new RestrictedTextField() ;

    private JLabel datatypeLabel = new JLabel() ;
    private WrapperComboBox datatypeComboBox = new WrapperComboBox() ;

    private void jbInit()
    {
        this.setLayout( new GridBagLayout() ) ;

        String str = ResourceUtils.getString( "PROPERTY_VIEWER.AW.FORMULA.BASIC.NAME.LABEL" ) ;
        nameLabel.setText( StringUtils.stripMnemonic( str ) ) ;
        int mnemonicIndex = StringUtils.getMnemonicIndex( str ) ;
        nameLabel.setDisplayedMnemonicIndex( mnemonicIndex ) ;
        nameLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( str ) ) ;
        nameLabel.setLabelFor( nameTextField ) ;

        str = ResourceUtils.getString( "PROPERTY_VIEWER.AW.SURROGATE.BASIC.LD.LABEL" ) ;
        ldLabel.setText( StringUtils.stripMnemonic( str ) ) ;
        mnemonicIndex = StringUtils.getMnemonicIndex( str ) ;
        ldLabel.setDisplayedMnemonicIndex( mnemonicIndex ) ;
        ldLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( str ) ) ;
        ldLabel.setLabelFor( ldTextField ) ;

        str = ResourceUtils.getString( "PROPERTY_VIEWER.AW.FORMULA.BASIC.DATATYPE.LABEL" ) ;
        datatypeLabel.setText( StringUtils.stripMnemonic( str ) ) ;
        mnemonicIndex = StringUtils.getMnemonicIndex( str ) ;
        datatypeLabel.setDisplayedMnemonicIndex( mnemonicIndex ) ;
        datatypeLabel.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( str ) ) ;
        datatypeLabel.setLabelFor( datatypeComboBox ) ;

        // When isEdit is true, the name and data type are disabled, and only the long description
        // stays editable.
        if ( isEdit() )
        {
            nameTextField.setEnabled( false ) ;
            datatypeComboBox.setEnabled( false ) ;
        }

        nameTextField.setColumns( 15 ) ;
        nameTextField.setFilterMode( 1 ) ;
        // The name field itself caps names at 64 characters, before validateFields ever sees them.
        nameTextField.setMaximumLength( 64 ) ;
        ldTextField.setColumns( 15 ) ;

        GridBagConstraints gbc = new GridBagConstraints() ;

        gbc.gridx = 0 ;
        gbc.gridy = GridBagConstraints.RELATIVE ;
        gbc.gridwidth = 1 ;
        gbc.gridheight = 1 ;
        gbc.weightx = 1 ;
        gbc.weighty = 0 ;
        gbc.fill = GridBagConstraints.BOTH ;
        gbc.insets = new Insets( 5, 5, 5, 5 ) ;

        this.add( namePanel, gbc ) ;

        // The empty panel added here takes all extra vertical space (weighty 1), which keeps
        // namePanel pinned to the top of the tab.
        gbc.weighty = 1 ;
        this.add( new JPanel(), gbc ) ;

        namePanel.setLayout( new GridBagLayout() ) ;

        // In the inner grid, each row puts a label in column 0 and its field in column 1. gridy
        // steps through 0, 1 and 2 for the name, long description and data type rows.
        gbc.gridx = GridBagConstraints.RELATIVE ;
        gbc.gridy = 0 ;
        gbc.gridwidth = 1 ;
        gbc.gridheight = 1 ;
        gbc.weightx = 0 ;
        gbc.weighty = 0 ;
        gbc.fill = GridBagConstraints.HORIZONTAL ;
        gbc.anchor = GridBagConstraints.WEST ;
        gbc.insets = new Insets( 5, 5, 5, 5 ) ;

        namePanel.add( nameLabel, gbc ) ;

        gbc.weightx = 1 ;
        gbc.insets = new Insets( 5, 10, 5, 5 ) ;
        namePanel.add( nameTextField, gbc ) ;

        gbc.gridx = GridBagConstraints.RELATIVE ;
        gbc.gridy++ ;
        gbc.weightx = 0 ;
        gbc.insets = new Insets( 5, 5, 5, 5 ) ;
        namePanel.add( ldLabel, gbc ) ;

        gbc.weightx = 1 ;
        gbc.gridwidth = 1 ;
        gbc.insets = new Insets( 5, 10, 5, 5 ) ;
        namePanel.add( ldTextField, gbc ) ;

        gbc.gridx = GridBagConstraints.RELATIVE ;
        gbc.gridy++ ;
        gbc.weightx = 0 ;
        gbc.insets = new Insets( 5, 5, 5, 5 ) ;
        namePanel.add( datatypeLabel, gbc ) ;

        gbc.weightx = 1 ;
        // The combo box spans columns 1 and 2, reaching under the icon, which occupies column 2
        // only for rows 0 and 1.
        gbc.gridwidth = 2 ;
        gbc.insets = new Insets( 5, 10, 5, 5 ) ;
        namePanel.add( datatypeComboBox, gbc ) ;

        gbc.gridx = 2 ;
        gbc.gridy = 0 ;
        gbc.gridwidth = 1 ;
        // Spanning rows 0 and 1 places the icon beside the name and long description fields.
        gbc.gridheight = 2 ;
        gbc.weightx = 0 ;
        gbc.weighty = 0 ;
        gbc.fill = GridBagConstraints.NONE ;
        gbc.anchor = GridBagConstraints.WEST ;
        gbc.insets = new Insets( 0, 5, 0, 0 ) ;

        JLabel iconLabel = new JLabel() ;
        iconLabel.setIcon( MiscUtils.getIcon( ICON_FILENAME ) ) ;
        namePanel.add( iconLabel, gbc ) ;
    }
}
