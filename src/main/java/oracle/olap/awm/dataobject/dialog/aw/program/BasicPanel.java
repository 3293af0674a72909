package oracle.olap.awm.dataobject.dialog.aw.program;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.TitledBorder;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.businessobject.aw.DimensionBO;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.aw.ProgramDO;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.ui.Wrapper;
import oracle.olap.awm.ui.WrapperComboBox;
import oracle.olap.awm.util.CollectionUtils;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * BasicPanel is the <b>Basic</b> tab on the program property viewer.  
 *
 * @see oracle.olap.awm.dataobject.dialog.aw.program.ProgramPropertyViewer
 */
public class BasicPanel extends PropertyPanel
{
  private final static String ICON_FILENAME = "programLarge.gif";
  
  /**
   * Constructs the Basic panel.
   * @param viewer The property viewer that this panel will be added
   * to.
   */
  public BasicPanel(PropertyViewer viewer)
  {
    // The help id is the same one the viewer uses for this panel's tab.
    super(viewer, "prop_dialog_program_basic_tab");
    jbInit();
  }

  /**
   * Initialises the datatype combo box and the dimension combo box.
   *
   * @param connection The open connection to the database that contains
   * the data object to retrieve the information from.
   *
   * @param object The program data object to retrieve the information from.
   *
   * @exception SQLException Thrown if an error occurs in communicating
   * with the database.
   */
  public void initialiseFieldsSlow(Connection connection, DataObject object)
    throws SQLException
  {    
    ProgramDO pdo = (ProgramDO)object;

    // The datatype list is fixed, so it is loaded only once per panel.
    if (!datatypeComboBox.isInitialised())
    {
      String[] items = ProgramDO.RETURN_DATATYPES;
      
      // Outside create mode a blank entry is put at index 0, so an object with no datatype can
      // still be selected. For example, n datatypes become n + 1 items, with "" first.
      if (!isCreate())
      {
      items = (String[])CollectionUtils.insertIntoArray(items,
        new String[items.length + 1], 0, "");
      }
        
      datatypeComboBox.initialise(items, new Wrapper()
      {
        public String getDisplayString()
        {
          // The value is upper-cased, so every datatype needs an upper-case resource key of this
          // form whatever its case in RETURN_DATATYPES.
          String object = (String)getObject();

          return ResourceUtils.getString(
            "PROPERTY_VIEWER.AW.DATATYPE." + object.toUpperCase() + 
                                          ".DISPLAY_NAME");
        }
      });
    }
    
    // Reload when the list was never loaded, or when it was loaded for a different workspace than
    // this object's. If the combo is initialised with a null context, it is not reloaded.
    if ((!dimensionComboBox.isInitialised()) ||
        ((dimensionComboBox.getContextObject() != null) &&
         (!((WorkspaceDO)dimensionComboBox.getContextObject()).equals(
           pdo.getWorkspaceDO()))))
    {
      // The workspace is recorded so that the next call can detect a workspace change.
      dimensionComboBox.setContextObject(pdo.getWorkspaceDO());

      Vector dimensionsOwnedByWorkspace = DimensionBO.
        getDimensionsOwnedByWorkspace(connection, pdo.getWorkspaceDO(),
                                      false, false);
      
      // A workspace with no dimensions gives a zero-length array. Outside create mode it still
      // gains the blank entry.
      String[] items = new String[dimensionsOwnedByWorkspace.size()];
          
      for (int i=0; i<dimensionsOwnedByWorkspace.size(); i++)
      {
        items[i] = ((DimensionDO)
          dimensionsOwnedByWorkspace.elementAt(i)).getName();
      }

      // Same blank first entry as the datatype list, for objects that return no dimension.
      if (!isCreate())
      {
        items = (String[])CollectionUtils.insertIntoArray(items,
          new String[items.length + 1], 0, "");
      }
    
      dimensionComboBox.initialise(items, null);
    }
  }

  /**
   * Determines if slow initialisation of the data type combo box and
   * the dimension combo box is necessary.
   *
   * @param object The program data object that will be used to reinitialise
   * the fields if necessary.
   *
   * @return true if slow initialisation is necessary otherwise
   * false.
   */
  public boolean isInitialiseFieldsSlowNecessary(DataObject object)
  {
    ProgramDO pdo = (ProgramDO)object;

    // This must match the reload conditions in initialiseFieldsSlow. If they differ, the dimension
    // list is either queried needlessly or left stale for a new workspace.
    return ((!datatypeComboBox.isInitialised()) || (!dimensionComboBox.isInitialised()) ||
            ((dimensionComboBox.getContextObject() != null) &&
             (!((WorkspaceDO)dimensionComboBox.getContextObject()).equals(
               pdo.getWorkspaceDO()))));
  }

  /**
   * Initialises the name and logical display name fields with the 
   * corresponding values from the supplied program data object.
   *
   * @param object The program data object to retrieve the information from.
   */
  public void initialiseFieldsFast(DataObject object)
  {
    ProgramDO pdo = (ProgramDO)object;

    nameTextField.setText(pdo.getName());
    nameTextField.setCaretPosition(0);

    ldTextField.setText(pdo.getLd());
    ldTextField.setCaretPosition(0);

    // An empty value selects the blank entry, which only exists outside create mode.
    datatypeComboBox.select(pdo.getDataType());
    dimensionComboBox.select(pdo.getDimension());

    // Determine which return type to select
    if (pdo.getDataType().length() > 0)
    {
      // If both a datatype and a dimension are set, the datatype wins. The dimension is used only
      // when the datatype is empty, and "no return type" only when both are empty.
      datatypeRadioButton.setSelected(true);
    }
    else if (pdo.getDimension().length() > 0)
    {
      dimensionRadioButton.setSelected(true);
    }
    else
    {
      noReturnTypeRadioButton.setSelected(true);
    }
  }

  /**
   * Determines whether the panel contains valid values. The program data
   * object name must not be blank and must be a valid name.
   *
   * @param object The program data object whose name is checked.
   *
   * @return A validation error object describing the problem, or null if there
   * are no errors.
   */
  public ValidationError validateFields(DataObject object)
  {
    ProgramDO pdo = (ProgramDO)object;
    
    String errorKey = null;
    RestrictedTextField field = null;
    
    // The blank check runs first so that an empty name gets the NO_NAME message rather than
    // INVALID_NAME.
    if (pdo.getName().length() == 0)
    {
      errorKey = "PROPERTY_VIEWER.AW.PROGRAM.BASIC.ERROR.NO_NAME";
      field = nameTextField;
    }

    // Only runs when no error was found yet, so at most one error is reported, always against the
    // name field.
    if ((errorKey == null) && (!AwDataObject.isNameValid(pdo.getName())))
    {
      errorKey = "PROPERTY_VIEWER.AW.PROGRAM.BASIC.ERROR.INVALID_NAME";
      field = nameTextField;
    }

    ValidationError error = null;
    
    if (errorKey != null)
    {
      error = new ValidationError(errorKey, null, this, field, null);
    }
    
    return error;
  }

  /**
   * Populates the supplied program data object with the values from the
   * panel.
   *
   * @param object The program data object to populate.
   */
  public void populateDataObject(DataObject object)
  {
    ProgramDO pdo = (ProgramDO)object;
    
    pdo.setName(nameTextField.getText());
    pdo.setLd(ldTextField.getText());

    // Exactly one kind of return type is stored. The other is always cleared to "".
    if (datatypeRadioButton.isSelected())
    {
      pdo.setDataType((String)datatypeComboBox.getSelected());
      pdo.setDimension("");
    }
    else if (dimensionRadioButton.isSelected())
    {
      pdo.setDataType("");

      String selected = (String)dimensionComboBox.getSelected();

      // A null selection, such as from an empty dimension list, is stored as "".
      pdo.setDimension(selected == null ? "" : selected);
    }
    else
    {
      pdo.setDataType("");
      pdo.setDimension("");      
    }
  }

  /**
   * Ensures that the appropriate set of components are enabled depending
   * on the selected return type.
   */
  public void enableFields()
  {
    // The combos can only be enabled while creating. In edit mode both stay disabled whatever
    // option is selected.
    boolean create = isCreate();

    if (datatypeRadioButton.isSelected())
    {
      datatypeComboBox.setEnabled(create);
      dimensionComboBox.setEnabled(false);
    }
    else if (dimensionRadioButton.isSelected())
    {
      datatypeComboBox.setEnabled(false);
      dimensionComboBox.setEnabled(create);
    }
    else
    {
      datatypeComboBox.setEnabled(false);
      dimensionComboBox.setEnabled(false);
    }
  }

  /**
   * Registers this panel as a key listener on the text fields and as an
   * action listener on the return type options.
   */
  public void registerFieldListeners()
  {
    nameTextField.addKeyListener(this);
    ldTextField.addKeyListener(this);

    // Changing the return type notifies this panel through the action listener, as keystrokes in
    // the text fields do.
    datatypeRadioButton.addActionListener(this);
    dimensionRadioButton.addActionListener(this);
    noReturnTypeRadioButton.addActionListener(this);
  }

  /**
   * A panel that contains the objects name and logical display name fields.
   */
  private JPanel namePanel = new JPanel();

  /**
   * Label for the objects name field.
   */
  private JLabel nameLabel = new JLabel();

  /**
   * The objects name field.
   */
  private RestrictedTextField nameTextField = new RestrictedTextField();

  /**
   * Label for the objects logical display name field.
   */
  private JLabel ldLabel = new JLabel();

  /**
   * The objects logical display name field.
   */
  private RestrictedTextField ldTextField = new RestrictedTextField();

  /**
   * The panel that holds the return type selection fields.
   */
  private JPanel returnTypePanel = new JPanel();

  /**
   * Border for the return type panel.
   */
  private TitledBorder returnTypeBorder = null;

  /**
   * The datatype combo box that displays and selects the data type
   * that the program returns. This field is only applicable if the
   * datatype return-type option is selected.
   */
  private WrapperComboBox datatypeComboBox = new WrapperComboBox();

  /**
   * The dimension combo box that displays and selects the dimension that the
   * program returns. This field is only applicable if the dimension
   * return-type option is selected.
   */
  private WrapperComboBox dimensionComboBox = new WrapperComboBox();

  /**
   * The datatype return-type option.
   */
  private JRadioButton datatypeRadioButton = new JRadioButton();

  /**
   * The dimension return-type option.
   */
  private JRadioButton dimensionRadioButton = new JRadioButton();

  /**
   * The no return-type option.
   */
  private JRadioButton noReturnTypeRadioButton = new JRadioButton();

  /**
   * The button group that holds the return type options.
   */
  private ButtonGroup returnTypeRadioGroup = new ButtonGroup();

  /**
   * Initialises the panels GUI components and lays out the panel.
   */
  private void jbInit()
  {
    this.setLayout(new GridBagLayout());

    String nameLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.NAME.LABEL");

    nameLabel.setText(StringUtils.stripMnemonic(nameLabelText));

    int nameMnemonicIndex = StringUtils.getMnemonicIndex(nameLabelText);
    nameLabel.setDisplayedMnemonicIndex(nameMnemonicIndex);
    nameLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(nameLabelText));
    nameLabel.setLabelFor(nameTextField);

    String ldLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.LD.LABEL");

    ldLabel.setText(StringUtils.stripMnemonic(ldLabelText));

    int ldMnemonicIndex = StringUtils.getMnemonicIndex(ldLabelText);
    ldLabel.setDisplayedMnemonicIndex(ldMnemonicIndex);
    ldLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(ldLabelText));
    ldLabel.setLabelFor(ldTextField);

    String datatypeLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.DATATYPE.LABEL");

    datatypeRadioButton.setText(StringUtils.stripMnemonic(datatypeLabelText));

    int datatypeMnemonicIndex = StringUtils.getMnemonicIndex(datatypeLabelText);
    datatypeRadioButton.setDisplayedMnemonicIndex(datatypeMnemonicIndex);
    datatypeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(datatypeLabelText));

    String dimensionLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.DIMENSION.LABEL");

    dimensionRadioButton.setText(StringUtils.stripMnemonic(dimensionLabelText));

    int dimensionMnemonicIndex = StringUtils.getMnemonicIndex(dimensionLabelText);
    dimensionRadioButton.setDisplayedMnemonicIndex(dimensionMnemonicIndex);
    dimensionRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(dimensionLabelText));

    String noReturnTypeLabelText =
      ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.NO_RETURN_TYPE.LABEL");

    noReturnTypeRadioButton.setText(StringUtils.stripMnemonic(noReturnTypeLabelText));

    int noReturnTypeMnemonicIndex = StringUtils.getMnemonicIndex(noReturnTypeLabelText);
    noReturnTypeRadioButton.setDisplayedMnemonicIndex(noReturnTypeMnemonicIndex);
    noReturnTypeRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(noReturnTypeLabelText));

    nameTextField.setColumns(15);
    // The name field uses the same column count, filter mode and 64-character cap as the model
    // panel's name field.
    nameTextField.setFilterMode(1);
    nameTextField.setMaximumLength(64);

    ldTextField.setColumns(15);

    // The group makes the three options mutually exclusive, which populateDataObject and
    // enableFields rely on.
    returnTypeRadioGroup.add(datatypeRadioButton);
    returnTypeRadioGroup.add(dimensionRadioButton);
    returnTypeRadioGroup.add(noReturnTypeRadioButton);

    GridBagConstraints constraints = new GridBagConstraints();
    constraints.gridx       = 0;
    constraints.gridy       = 0;
    constraints.gridwidth   = 1;
    constraints.gridheight  = 1;
    constraints.weightx     = 1.0;
    constraints.weighty     = 0.0;
    constraints.fill        = GridBagConstraints.HORIZONTAL;
    constraints.anchor      = GridBagConstraints.NORTHWEST;
    constraints.insets      = new Insets(5, 5, 5, 5);

    this.add(namePanel, constraints);

    // Moves to row 1 while staying in column 0, so the return type panel sits below the name
    // panel. The larger top inset of 10 separates the two.
    constraints.gridy++;
    constraints.insets      = new Insets(10, 5, 5, 5);

    this.add(returnTypePanel, constraints);

    constraints.weighty = 1.0;
    constraints.fill    = GridBagConstraints.BOTH;
    this.add(new JPanel(), constraints);

    namePanel.setLayout(new GridBagLayout());

    // The constraints object is reused, so every field that differs from the outer layout is reset
    // before the inner panel uses it.
    constraints.gridx       = GridBagConstraints.RELATIVE;
    constraints.gridy       = 0;
    constraints.gridwidth   = 1;
    constraints.gridheight  = 1;
    constraints.weightx     = 0.0;
    constraints.weighty     = 0.0;
    constraints.fill        = GridBagConstraints.HORIZONTAL;
    constraints.anchor      = GridBagConstraints.WEST;
    constraints.insets      = new Insets(5, 5, 5, 5);

    namePanel.add(nameLabel, constraints);

    constraints.weightx     = 1.0;
    constraints.insets      = new Insets(5, 10, 5, 5);
    namePanel.add(nameTextField, constraints);

    constraints.gridx       = GridBagConstraints.RELATIVE;
    // The row moves from 0 to 1. Because row 1 is empty, the RELATIVE column restarts at column 0.
    constraints.gridy       = constraints.gridy + 1;
    constraints.weightx     = 0.0;
    constraints.insets      = new Insets(5, 5, 5, 5);
    namePanel.add(ldLabel, constraints);

    constraints.weightx     = 1.0;
    constraints.gridwidth   = 1;
    constraints.insets      = new Insets(5, 10, 5, 5);
    namePanel.add(ldTextField, constraints);
    
    // The icon sits in column 2 and spans both rows (gridheight 2). Fill NONE keeps it at its
    // natural size.
    constraints.gridx       = 2;
    constraints.gridy       = 0;
    constraints.gridwidth   = 1;
    constraints.gridheight  = 2;
    constraints.weightx     = 0.0;
    constraints.weighty     = 0.0;
    constraints.fill        = GridBagConstraints.NONE;
    constraints.anchor      = GridBagConstraints.WEST;
    constraints.insets      = new Insets(0, 5, 0, 0);
    
    JLabel label = new JLabel();
    label.setIcon(MiscUtils.getIcon(ICON_FILENAME));
  
    namePanel.add(label, constraints);  

    returnTypePanel.setLayout(new GridBagLayout());

    returnTypeBorder = new TitledBorder(
      ResourceUtils.getString("PROPERTY_VIEWER.AW.PROGRAM.BASIC.RETURN_TYPE_BORDER.TITLE"));

    returnTypePanel.setBorder(returnTypeBorder);
    returnTypePanel.setLayout(new GridBagLayout());

    constraints.gridx         = 0;
    constraints.gridy         = 0;
    constraints.gridwidth     = 1;
    constraints.gridheight    = 1;
    constraints.weightx       = 0.0;
    constraints.weighty       = 0.0;
    constraints.fill          = GridBagConstraints.NONE;
    constraints.anchor        = GridBagConstraints.NORTHWEST;

    // Each option sits in column 0 at its natural size. The combo beside it in column 1 takes the
    // extra width.
    returnTypePanel.add(datatypeRadioButton, constraints);

    constraints.gridx++;

    constraints.weightx       = 1.0;
    constraints.fill          = GridBagConstraints.HORIZONTAL;

    returnTypePanel.add(datatypeComboBox, constraints);

    constraints.gridx         = 0;
    constraints.gridy++;
    constraints.gridwidth     = 1;
    constraints.gridheight    = 1;
    constraints.weightx       = 0.0;
    constraints.weighty       = 0.0;
    constraints.fill          = GridBagConstraints.NONE;
    constraints.anchor        = GridBagConstraints.NORTHWEST;

    returnTypePanel.add(dimensionRadioButton, constraints);

    constraints.gridx++;

    constraints.weightx       = 1.0;
    constraints.fill          = GridBagConstraints.HORIZONTAL;

    returnTypePanel.add(dimensionComboBox, constraints);

    constraints.gridx         = 0;
    constraints.gridy++;
    // Spanning both columns lets the option that has no combo use the full row.
    constraints.gridwidth     = 2;
    constraints.gridheight    = 1;
    constraints.weightx       = 0.0;
    constraints.weighty       = 0.0;
    constraints.fill          = GridBagConstraints.NONE;
    constraints.anchor        = GridBagConstraints.NORTHWEST;

    returnTypePanel.add(noReturnTypeRadioButton, constraints);

    // In edit mode the name and the return type are both locked. enableFields also keeps the
    // combos disabled in edit mode, so they stay off after any later refresh.
    if (this.isEdit())
    {
      nameTextField.setEnabled(false);

      datatypeRadioButton.setEnabled(false);
      dimensionRadioButton.setEnabled(false);
      noReturnTypeRadioButton.setEnabled(false);

      datatypeComboBox.setEnabled(false);
      dimensionComboBox.setEnabled(false);
    }
  }
}
