/*
 * Builds the Basic tab of the variable property dialog and moves values between its Swing fields
 * and a VariableDO. The constructor lays out every widget once. initialiseFieldsFast copies a data
 * object into the fields, and populateDataObject copies the fields back. validateFields checks the
 * values held in the data object and reports the first problem together with the field it
 * concerns. enableFields switches width, precision and scale on or off for the selected datatype
 * and empties the fields that no longer apply. In edit mode the name, datatype and size fields are
 * read-only.
 */
package oracle.olap.awm.dataobject.dialog.aw.variable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import oracle.bali.ewt.border.TitledPane;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.VariableDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This class contains various attributes of a base Variable. It allows the user
 * to create a new variable and edit the variable basic properties.
 *
 */
public class BasicPanel extends PropertyPanel
{ 
  /**
   * Large icon shown to the right of the name and Ld rows; jbInit loads it through
   * MiscUtils.getIcon.
   */
  private static final String ICON_FILENAME = "variableLarge.gif";

  /**
   * The whole layout is built here, once per panel; values are filled in later by
   * initialiseFieldsFast.
   */
  public BasicPanel(PropertyViewer propertyViewer)
  {
    super(propertyViewer);    
    jbInit();
  }

  /**
   * The argument must be a VariableDO, or the cast throws ClassCastException. The datatype list is
   * loaded only on the first call, so later calls just refresh the values and the selection.
   */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    VariableDO vdo = (VariableDO)dataObject;

    // The combo keeps each raw datatype code, which populateDataObject reads back, but displays it
    // through a resource key built from the upper-cased code; for example "text" shows the string
    // for PROPERTY_VIEWER.AW.DATATYPE.TEXT.DISPLAY_NAME.
    if (!datatypeComboBox.isInitialised())
    {
      datatypeComboBox.initialise(VariableDO.DATATYPES,
                                  new Wrapper()
                                  {
                                    public String getDisplayString()
                                    {
                                      return ResourceUtils.getString("PROPERTY_VIEWER.AW.DATATYPE."+((String)getObject()).toUpperCase()+".DISPLAY_NAME");
                                    }
                                  },
                                  false);
    }

    nameTextField.setText(vdo.getName());
    // Resetting the caret makes a name longer than the 15 visible columns show from its first
    // character.
    nameTextField.setCaretPosition(0);
    datatypeComboBox.select(vdo.getDataType());
    widthTextField.setText(vdo.getWidth());
    precisionTextField.setText(vdo.getPrecision());
    scaleTextField.setText(vdo.getScale());
    ldTextField.setText(vdo.getLd());
    ldTextField.setCaretPosition(0);
  }

  /*
   * Checks the entered values and returns an error for the first problem
   * found, or null if they are valid.
   */  
  public ValidationError validateFields(DataObject dobj)
  {
    // The values come from the data object, not the text fields, so the user's edits are seen here
    // only after populateDataObject has copied them in.
    VariableDO vdo = (VariableDO)dobj;

    String errorTextKey = null;
    RestrictedTextField tf = null;
    ValidationError error = null;
    String datatype = vdo.getDataType();
    
    if (vdo.getName().length() == 0)
    {
      errorTextKey = "PROPERTY_VIEWER.AW.VARIABLE.BASIC.ERROR.NO_NAME";
      tf = nameTextField;
    }

    // Each later check runs only while errorTextKey is still null, so the first failure wins and
    // tf holds the field that belongs to it.
    if (errorTextKey == null)
    {
      if (!AwDataObject.isNameValid(vdo.getName()))
      { 
        errorTextKey = "PROPERTY_VIEWER.AW.VARIABLE.BASIC.ERROR.INVALID_NAME";
        tf = nameTextField;
      }
    }

    if (errorTextKey == null)
    {
      // Width is checked only when one was entered; a width on a variable with no dimensions fails
      // before any datatype rule applies.
      if (vdo.getWidth().length() > 0)
      {
        if (vdo.getDimensions().size() == 0)
        {
          errorTextKey  = "PROPERTY_VIEWER.AW.VARIABLE.BASIC.ERROR.NOT_DIMENSIONED";
          tf = widthTextField;
        }
        else
        {
          // Example: TEXT with width "300" is outside 1..256 and fails, INTEGER accepts only "1",
          // and any other datatype passes with any width.
          long width = Long.parseLong(vdo.getWidth());
          if (datatype.equals("TEXT"))
          {
            if (width < 1 || width > 256)
            {
              errorTextKey  = "PROPERTY_VIEWER.AW.VARIABLE.BASIC.ERROR.INVALID_WIDTH_FOR_TEXT";
              tf = widthTextField;
              
            }
            
          }
          else if (datatype.equals("INTEGER") && width != 1)
          {
            errorTextKey  = "PROPERTY_VIEWER.AW.VARIABLE.BASIC.ERROR.INVALID_WIDTH_FOR_INTEGER";
            tf = widthTextField;
          }
        }
      }
    }
    
    if (errorTextKey == null)
    {
      // A NUMBER needs a precision, but scale may stay empty.
      if (datatype.equals("NUMBER") && vdo.getPrecision().length() == 0)
      {
        errorTextKey = "PROPERTY_VIEWER.AW.VARIABLE.BASIC.ERROR.NO_PRECISION";
        tf = precisionTextField;
      }
    }

    if (errorTextKey != null)
    {
      error = new ValidationError(errorTextKey, null, this, tf, null);
    }
    
    return error;

  }

  /**
   * The fields and the selected datatype code are copied without any checks; an empty field is
   * stored as an empty string.
   */
  public void populateDataObject(DataObject dobj)
  {
    VariableDO vdo = (VariableDO) dobj;

    vdo.setName(nameTextField.getText());
    vdo.setWidth(widthTextField.getText());
    vdo.setPrecision(precisionTextField.getText());
    vdo.setScale(scaleTextField.getText());
    vdo.setLd(ldTextField.getText());
    vdo.setDataType((String) datatypeComboBox.getSelected());
  }

  /**
   * TEXT and NTEXT use width, NUMBER uses precision and scale, and all other datatypes use none of
   * them. The fields a datatype uses are enabled only when isCreate is true; the others are
   * disabled in every case.
   */
  public void enableFields()
  {
    String datatype = (String)datatypeComboBox.getSelected(); 
    boolean enableEdits = isCreate();

    if (datatype.equals("TEXT") || 
        datatype.equals("NTEXT")) 
    {
      widthLabel.setEnabled(enableEdits);
      widthTextField.setEnabled(enableEdits); 

      precisionLabel.setEnabled(false);
      precisionTextField.setEnabled(false); 

      scaleLabel.setEnabled(false);
      scaleTextField.setEnabled(false); 
      // Emptying precision stops a value left from an earlier datatype from reaching
      // populateDataObject; for example, switching from NUMBER with precision 10 to TEXT clears
      // the 10.
      precisionTextField.setText("");  
    }
    else if (datatype.equals("NUMBER"))
    {
      precisionLabel.setEnabled(enableEdits);
      precisionTextField.setEnabled(enableEdits); 

      scaleLabel.setEnabled(enableEdits);
      scaleTextField.setEnabled(enableEdits); 

      widthLabel.setEnabled(false);
      widthTextField.setEnabled(false); 
      // Width is emptied so that a width typed under TEXT is not stored on a NUMBER, where
      // validateFields would still check it against the dimensions.
      widthTextField.setText(""); 
    }
    else
    {
      widthLabel.setEnabled(false);
      widthTextField.setEnabled(false); 
      // Remaining datatypes take no size attributes, so a leftover width is dropped here too.
      widthTextField.setText(""); 

      precisionLabel.setEnabled(false);
      precisionTextField.setEnabled(false); 

      scaleLabel.setEnabled(false);
      scaleTextField.setEnabled(false); 
    }
    
  }

  /**
   * The panel registers itself as the listener, so its own key and action handlers receive every
   * keystroke and every datatype change.
   */
  public void registerFieldListeners()
  {
    nameTextField.addKeyListener(this);
    widthTextField.addKeyListener(this);
    precisionTextField.addKeyListener(this);
    scaleTextField.addKeyListener(this);
    ldTextField.addKeyListener(this);

    datatypeComboBox.addActionListener(this);
  }


  /**
   * Top block: the name and Ld rows plus the icon, arranged in jbInit.
   */
  private JPanel namePanel = new JPanel();
  private JLabel nameLabel = new JLabel();
  private RestrictedTextField nameTextField = new RestrictedTextField();

  /**
   * The header of this pane holds the datatype label and combo box; its body, datatypePanel, holds
   * the datatype-specific panels.
   */
  private TitledPane datatypeTitlePane = new TitledPane();
  private JPanel datatypePanel = new JPanel();
  private JLabel datatypeLabel = new JLabel();
  private WrapperComboBox datatypeComboBox = new WrapperComboBox();

  // datatype specific panels follow

  private JPanel textTypePanel = new JPanel();
  private JLabel widthLabel = new JLabel();
  private RestrictedTextField widthTextField = new RestrictedTextField();

  private JPanel numberTypePanel = new JPanel();
  /**
   * Created in jbInit with a localised title.
   */
  private TitledBorder numberTypeBorder = null;
  private JLabel precisionLabel = new JLabel();
  private RestrictedTextField precisionTextField = new RestrictedTextField();
  private JLabel scaleLabel = new JLabel();
  private RestrictedTextField scaleTextField = new RestrictedTextField();
  
  /**
   * Ld is not disabled in edit mode, unlike the name and size fields.
   */
  private JLabel ldLabel = new JLabel();
  private RestrictedTextField ldTextField = new RestrictedTextField();

  /**
   * Builds the labels, input limits and nested GridBag layouts; it is called once, from the
   * constructor.
   */
  private void jbInit() 
  {
    setLayout(new GridBagLayout());

    // Each label resource carries a mnemonic marker. The text is shown without the marker, the
    // marker's index and key code set the underline and the shortcut, and setLabelFor moves focus
    // to the matching field when the shortcut is used.
    String string = ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.NAME.LABEL");
    nameLabel.setText(StringUtils.stripMnemonic(string));
    int mnemIndex = StringUtils.getMnemonicIndex(string);
    nameLabel.setDisplayedMnemonicIndex( mnemIndex);
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
    nameLabel.setLabelFor(nameTextField);
    
    string = ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.DATATYPE.LABEL");
    datatypeLabel.setText(StringUtils.stripMnemonic(string));
    mnemIndex = StringUtils.getMnemonicIndex(string);
    datatypeLabel.setDisplayedMnemonicIndex( mnemIndex);
    datatypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
    datatypeLabel.setLabelFor(datatypeComboBox);

    string = ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.WIDTH.LABEL");
    widthLabel.setText(StringUtils.stripMnemonic(string));
    mnemIndex = StringUtils.getMnemonicIndex(string);
    widthLabel.setDisplayedMnemonicIndex( mnemIndex);
    widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
    widthLabel.setLabelFor(widthTextField);

    string = ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.PRECISION.LABEL");
    precisionLabel.setText(StringUtils.stripMnemonic(string));
    mnemIndex = StringUtils.getMnemonicIndex(string);
    precisionLabel.setDisplayedMnemonicIndex( mnemIndex);
    precisionLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
    precisionLabel.setLabelFor(precisionTextField);

    string = ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.SCALE.LABEL");
    scaleLabel.setText(StringUtils.stripMnemonic(string));
    mnemIndex = StringUtils.getMnemonicIndex(string);
    scaleLabel.setDisplayedMnemonicIndex( mnemIndex);
    scaleLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
    scaleLabel.setLabelFor(scaleTextField);

    string = ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.LD.LABEL");
    ldLabel.setText(StringUtils.stripMnemonic(string));
    mnemIndex = StringUtils.getMnemonicIndex(string);
    ldLabel.setDisplayedMnemonicIndex( mnemIndex);
    ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(string));
    ldLabel.setLabelFor(ldTextField);

    if (isEdit()) // implies variable edit; these attributes are not editable then
    {
      nameTextField.setEnabled(false);
      datatypeComboBox.setEnabled(false);
      widthTextField.setEnabled(false);
      precisionTextField.setEnabled(false);
      scaleTextField.setEnabled(false);                     
    }
    
    // Each field's filter mode and maximum length are passed straight to RestrictedTextField: 64
    // characters for the name, 3 for width, 2 for precision and 3 for scale.
    nameTextField.setColumns(15);
    nameTextField.setFilterMode(1); 
    nameTextField.setMaximumLength(64);
             
    ldTextField.setColumns(15);

    widthTextField.setColumns(5);
    widthTextField.setFilterMode(2); 
    widthTextField.setMaximumLength(3);

    precisionTextField.setColumns(5);
    precisionTextField.setFilterMode(2); 
    precisionTextField.setMaximumLength(2);

    scaleTextField.setColumns(5);
    scaleTextField.setFilterMode(2); 
    scaleTextField.setMaximumLength(3);

    // The outer layout is one column whose rows are added top-down through the RELATIVE gridy.
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(5,5,5,5);
    this.add(namePanel,gbc);

    // The larger top inset separates the datatype pane from the name block.
    gbc.insets = new Insets(10,5,5,5);
    this.add(datatypeTitlePane,gbc);
    
    // This empty filler takes all spare height, which keeps both sections at the top.
    gbc.weighty = 1.0;
    this.add(new JPanel(),gbc);
    
    namePanel.setLayout(new GridBagLayout());
    
    // Name block: row 0 holds the name label and field, row 1 holds the Ld label and field, and
    // only the fields get weightx 1, so they absorb the extra width.
    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5,5,5,5);
    namePanel.add(nameLabel,gbc);
    
    gbc.weightx = 1.0;
    gbc.insets = new Insets(5,10,5,5);
    namePanel.add(nameTextField,gbc);
    
    gbc.gridx = GridBagConstraints.RELATIVE;
    // gridy moves from 0 to 1 to start the Ld row.
    gbc.gridy++;
    gbc.weightx = 0.0;
    gbc.insets = new Insets(5,5,5,5);
    namePanel.add(ldLabel,gbc);

    gbc.weightx = 1.0;
    gbc.gridwidth = 1;
    gbc.insets = new Insets(5,10,5,5);
    namePanel.add(ldTextField,gbc);
    
    // The icon sits in column 2 spanning both rows, with no fill, so it keeps its natural size.
    gbc.gridx = 2;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 2;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(0,5,0,0);
    JLabel variableImage = new JLabel();
    variableImage.setIcon(MiscUtils.getIcon(ICON_FILENAME));
    namePanel.add(variableImage,gbc);    

    textTypePanel.setLayout(new GridBagLayout());

    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5,5,5,5);
    textTypePanel.add(widthLabel, gbc);
    
    // The width field spans three columns and takes the spare width of its row.
    gbc.gridwidth = 3;
    gbc.weightx = 1.0;
    gbc.insets = new Insets(5,10,5,5);
    textTypePanel.add(widthTextField, gbc);

    numberTypePanel.setLayout(new GridBagLayout());
    numberTypeBorder = new TitledBorder(ResourceUtils.getString("PROPERTY_VIEWER.AW.VARIABLE.BASIC.NUMBER_ATTRIBUTES_BORDER.TITLE"));
    numberTypePanel.setBorder(numberTypeBorder);

    gbc.gridx = GridBagConstraints.RELATIVE;
    gbc.gridy = 0;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 0.0;
    gbc.weighty = 0.0;
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.WEST;
    gbc.insets = new Insets(5,5,5,5);
    
    // Precision and scale share one row. Only the scale cell has weightx 1 and fill is NONE, so
    // spare width goes to that cell while the WEST anchor keeps the fields at the left.
    numberTypePanel.add(precisionLabel, gbc);
    numberTypePanel.add(precisionTextField, gbc);
    gbc.insets = new Insets(5,10,5,5);
    numberTypePanel.add(scaleLabel, gbc);
    gbc.weightx = 1.0;
    gbc.insets = new Insets(5,5,5,5);
    numberTypePanel.add(scaleTextField, gbc);

    // deal with titledpane stuff
    JPanel datatypePaneTitle = new JPanel();
    datatypePaneTitle.add(datatypeLabel);
    datatypePaneTitle.add(datatypeComboBox);
    
    // Putting the label and combo in the header places the datatype choice above the size panels
    // it controls.
    datatypeTitlePane.setTitle(datatypePaneTitle);
    datatypeTitlePane.setContent(datatypePanel);

    datatypePanel.setLayout(new GridBagLayout());

    // The text and number panels stack in one column with equal weighty, so they split any spare
    // height between them.
    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.gridwidth = 1;
    gbc.gridheight = 1;
    gbc.weightx = 1.0;
    gbc.weighty = 1.0;
    gbc.fill = GridBagConstraints.BOTH;
    gbc.insets = new Insets(10,0,10,0);
    datatypePanel.add(textTypePanel,gbc);

    datatypePanel.add(numberTypePanel,gbc);     
  }
}
