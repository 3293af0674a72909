/*
 * Edits the basic fields of a dimension data object: the name, the long description and the data
 * type picked from a combo box. The fast pass copies the object's values into the fields. A stored
 * data type outside the fixed list is first added to the combo box so it can be shown.
 * populateDataObject copies the three fields back. validateFields checks the name held by the
 * object, so it sees typed text only after populate has run. Typed keys and combo box actions
 * reach the listener methods of PropertyPanel.
 */
package oracle.olap.awm.dataobject.dialog.aw.dimension;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.DimensionDO;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * This panel allows the user to modify the basic properties of a workspace dimension: its name,
 * long description and data type. The name and data type are fixed once the dimension exists.
 */
public class BasicPanel extends PropertyPanel
{
  /** The data types a dimension can be defined with; a CONJOINT one has base dimensions. */
  static final String[] DATA_TYPES = { "TEXT", "NTEXT", "ID", "INTEGER", "NUMBER", "CONJOINT",
                                       "DAY", "WEEK", "MONTH", "QUARTER", "YEAR" };

  /**
   * Shown to the right of the three rows of fields.
   */
  private static final String ICON_FILENAME = "dimensionLarge.gif";

  public BasicPanel(PropertyViewer propertyViewer)
  {
    // The help topic is set through the base constructor.
    super(propertyViewer, "prop_dialog_dimension_basic_tab");
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    DimensionDO dimensionDO = (DimensionDO) dataObject;
    nameTextField.setText(dimensionDO.getName());
    // Putting the caret at the start keeps the beginning of a long value in view.
    nameTextField.setCaretPosition(0);
    ldTextField.setText(dimensionDO.getLd());
    ldTextField.setCaretPosition(0);
    String dataType = dimensionDO.getDataType();
    // Checks whether the stored type is one of the fixed types; for "NUMBER" it is, so nothing is
    // added. A type outside the list is appended, because a non-editable combo box will not select
    // an item missing from its model. A null type adds nothing.
    boolean known = false;
    for (String type : DATA_TYPES)
      known |= type.equals(dataType);
    if (!known && dataType != null)
      dataTypeComboBox.addItem(dataType);
    dataTypeComboBox.setSelectedItem(dataType);
  }

  /**
   * Checks the name held by the data object: it must be given and valid. The empty name is
   * reported first.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    DimensionDO dimensionDO = (DimensionDO) dataObject;
    String messageID = null;
    if (dimensionDO.getName() == null || dimensionDO.getName().length() == 0)
      messageID = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME";
    else if (!AwDataObject.isNameValid(dimensionDO.getName()))
      messageID = "PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.INVALID_NAME";
    // The error carries its message key together with this panel and the name field; a valid name
    // gives null.
    return messageID == null ? null : new ValidationError(messageID, null, this, nameTextField, null);
  }

  public void populateDataObject(DataObject dataObject)
  {
    DimensionDO dimensionDO = (DimensionDO) dataObject;
    dimensionDO.setName(nameTextField.getText());
    dimensionDO.setLd(ldTextField.getText());
    // The cast holds because the combo box only ever receives Strings: the fixed types and any
    // type copied from a data object.
    dimensionDO.setDataType((String) dataTypeComboBox.getSelectedItem());
  }

  public void enableFields()
  {
    // The long description stays editable in both modes; the name and data type can only be set
    // while the dimension is created.
    nameTextField.setEnabled(isCreate());
    dataTypeComboBox.setEnabled(isCreate());
  }

  public void registerFieldListeners()
  {
    // Key listeners send typed keys to fieldValueChanged. The combo box's actions go to the
    // inherited actionPerformed, which compares their command with the button bar commands.
    nameTextField.addKeyListener(this);
    ldTextField.addKeyListener(this);
    dataTypeComboBox.addActionListener(this);
  }

  private JPanel namePanel = new JPanel();
  private JLabel nameLabel = new JLabel();
  private RestrictedTextField nameTextField = new RestrictedTextField();
  private JLabel ldLabel = new JLabel();
  private RestrictedTextField ldTextField = new RestrictedTextField();
  private JLabel dataTypeLabel = new JLabel();
  private JComboBox dataTypeComboBox = new JComboBox(DATA_TYPES);

  /**
   * Takes the resource text with its mnemonic marker, shows it without the marker and sets the
   * mnemonic index and key from it. setLabelFor makes the mnemonic move focus to the given field.
   */
  private static void setLabel(JLabel label, String key, java.awt.Component field)
  {
    String labelText = ResourceUtils.getString(key);
    label.setText(StringUtils.stripMnemonic(labelText));
    label.setDisplayedMnemonicIndex(StringUtils.getMnemonicIndex(labelText));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(labelText));
    label.setLabelFor(field);
  }

  private void jbInit()
  {
    setLayout(new GridBagLayout());
    setLabel(nameLabel, "PROPERTY_VIEWER.AW.DIMENSION.BASIC.NAME.LABEL", nameTextField);
    setLabel(ldLabel, "PROPERTY_VIEWER.AW.DIMENSION.BASIC.LD.LABEL", ldTextField);
    setLabel(dataTypeLabel, "PROPERTY_VIEWER.AW.DIMENSION.BASIC.DATATYPE.LABEL", dataTypeComboBox);

    nameTextField.setColumns(15);
    // filter mode for AW object names
    nameTextField.setFilterMode(1);
    // Names longer than 64 characters cannot be typed.
    nameTextField.setMaximumLength(64);
    ldTextField.setColumns(15);

    // One column in which each add goes to the next row; the name panel fills the width.
    GridBagConstraints c = new GridBagConstraints();
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.BOTH;
    c.insets = new Insets(5, 5, 5, 5);
    add(namePanel, c);
    // an empty panel at the bottom keeps the fields at the top
    c.weighty = 1.0;
    add(new JPanel(), c);

    namePanel.setLayout(new GridBagLayout());
    JLabel[] labels = { nameLabel, ldLabel, dataTypeLabel };
    java.awt.Component[] fields = { nameTextField, ldTextField, dataTypeComboBox };
    // Each row puts its label in column 0 and its field in column 1. Only the field column has
    // weight, so widening the panel widens the fields, and the larger left inset separates a field
    // from its label.
    for (int row = 0; row < labels.length; row++)
    {
      c = new GridBagConstraints();
      c.gridy = row;
      c.gridx = 0;
      c.anchor = GridBagConstraints.WEST;
      c.fill = GridBagConstraints.HORIZONTAL;
      c.insets = new Insets(5, 5, 5, 5);
      namePanel.add(labels[row], c);
      c.gridx = 1;
      c.weightx = 1.0;
      c.insets = new Insets(5, 10, 5, 5);
      namePanel.add(fields[row], c);
    }
    // The icon sits in column 2 and spans all three rows, anchored to the left.
    c = new GridBagConstraints();
    c.gridx = 2;
    c.gridy = 0;
    c.gridheight = 3;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(0, 5, 0, 0);
    JLabel icon = new JLabel();
    icon.setIcon(MiscUtils.getIcon(ICON_FILENAME));
    namePanel.add(icon, c);
  }
}
