/*
 * Shows a cube's general properties in a property dialog and writes them back to the CubeDO.
 * initialiseFieldsFast copies the cube's values into the fields, validateFields checks them, and
 * populateDataObject copies them back into the cube. The name and fact table fields can be typed
 * in, and are written back, only for a new cube. jbInit lays out the owner label and six text
 * fields as label/field rows in a GridBagLayout, using m_row as the next free row.
 */
package oracle.olap.awm.dataobject.dialog.olapcatalog.cube;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapcatalog.CubeDO;
import oracle.olap.awm.ui.RestrictedTextField;
import oracle.olap.awm.util.MiscUtils;

/**
 * General tab of a cube of the OLAP catalog: its owner, name, display name, descriptions and the
 * fact table that holds its data. The name and the fact table are fixed once the cube exists; the
 * dimensions and measures tabs read the fact table's columns from what this tab puts into the
 * cube.
 */
public class GeneralPanel extends PropertyPanel
{
  public GeneralPanel(PropertyViewer propertyViewer)
  {
    super(propertyViewer, "prop_dialog_dimension_basic_tab");
    jbInit();
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    CubeDO cubeDO = (CubeDO) dataObject;
    m_ownerLabel.setText(text(cubeDO.getOwner()));
    // A new cube starts with an empty name field, even if the data object already holds a name.
    m_nameTextField.setText(isEdit() ? text(cubeDO.getName()) : "");
    m_displayNameTextField.setText(text(cubeDO.getDisplayName()));
    m_shortDescriptionTextField.setText(text(cubeDO.getShortDescription()));
    m_descriptionTextField.setText(text(cubeDO.getDescription()));
    // With no fact table owner on the cube, the field falls back to the cube owner; for example,
    // owner SALES and a null fact table owner show SALES. The second getFactTableOwner call is
    // non-null here, because its text() was not empty.
    m_factTableOwnerTextField.setText(text(cubeDO.getFactTableOwner()).length() > 0
                                      ? cubeDO.getFactTableOwner() : text(cubeDO.getOwner()));
    m_factTableNameTextField.setText(text(cubeDO.getFactTableName()));
  }

  /**
   * The name must be a valid name, and a new cube needs a fact table.
   */
  public ValidationError validateFields(DataObject dataObject)
  {
    // Checks run in order and the first failure is returned; null means the tab is valid. Trimming
    // makes a name of only blanks count as empty.
    String name = m_nameTextField.getText().trim();
    if (name.length() == 0)
      return new ValidationError("PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.NO_NAME", null, this,
                                 m_nameTextField, null);
    if (!AwDataObject.isNameValid(name))
      return new ValidationError("PROPERTY_VIEWER.AW.DIMENSION.BASIC.ERROR.INVALID_NAME", null, this,
                                 m_nameTextField, null);
    // Only a cube being created must name a fact table; the fact table owner may be left empty.
    if (isCreate() && m_factTableNameTextField.getText().trim().length() == 0)
      return new ValidationError("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.ERROR.NO_FACT_TABLE", null, this,
                                 m_factTableNameTextField, null);
    return null;
  }

  public void populateDataObject(DataObject dataObject)
  {
    CubeDO cubeDO = (CubeDO) dataObject;
    // Name and fact table go into the cube only when it is not being edited, trimmed; the display
    // name and descriptions below are stored exactly as typed.
    if (!isEdit())
    {
      cubeDO.setName(m_nameTextField.getText().trim());
      cubeDO.setFactTableOwner(m_factTableOwnerTextField.getText().trim());
      cubeDO.setFactTableName(m_factTableNameTextField.getText().trim());
    }
    cubeDO.setDisplayName(m_displayNameTextField.getText());
    cubeDO.setShortDescription(m_shortDescriptionTextField.getText());
    cubeDO.setDescription(m_descriptionTextField.getText());
  }

  public void enableFields()
  {
    // Only while creating a cube can the user type a name or fact table; the owner is a label and
    // never editable.
    m_nameTextField.setEditable(isCreate());
    m_factTableOwnerTextField.setEditable(isCreate());
    m_factTableNameTextField.setEditable(isCreate());
  }

  public void registerFieldListeners()
  {
    // The panel itself receives the key events of each text field; the owner label gets no
    // listener.
    m_nameTextField.addKeyListener(this);
    m_displayNameTextField.addKeyListener(this);
    m_shortDescriptionTextField.addKeyListener(this);
    m_descriptionTextField.addKeyListener(this);
    m_factTableOwnerTextField.addKeyListener(this);
    m_factTableNameTextField.addKeyListener(this);
  }

  private static String text(String value)
  {
    // Turns null into an empty string, so setText and the fact table owner length check never see
    // null.
    return value == null ? "" : value;
  }

  private void jbInit()
  {
    setLayout(new GridBagLayout());
    // Thirty columns gives the name the same preferred width as the other text fields.
    m_nameTextField.setColumns(30);
    // filter mode for object names
    m_nameTextField.setFilterMode(1);
    // Caps the name at 30 characters.
    m_nameTextField.setMaximumLength(30);
    // addRow uses m_row and then increments it, so the seven rows land in grid rows 0 to 6.
    m_row = 0;
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.OWNER", m_ownerLabel);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.NAME", m_nameTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DISPLAY_NAME", m_displayNameTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.SHORT_DESCRIPTION", m_shortDescriptionTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.DESCRIPTION", m_descriptionTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.FACT_TABLE_OWNER", m_factTableOwnerTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.CUBE.FACT_TABLE_NAME", m_factTableNameTextField);

    // an empty panel at the bottom keeps the fields at the top
    GridBagConstraints filler = new GridBagConstraints();
    // Seven addRow calls leave m_row at 7, so the filler takes row 7, spans both columns, and gets
    // all the spare height through weighty 1.
    filler.gridx = 0;
    filler.gridy = m_row;
    filler.gridwidth = 2;
    filler.weighty = 1.0;
    filler.fill = GridBagConstraints.BOTH;
    add(new JPanel(), filler);
  }

  private void addRow(String labelKey, JComponent field)
  {
    // The label sits in column 0, anchored west; the field sits in column 1 with weightx 1 and
    // horizontal fill, so fields widen with the panel while labels keep their size.
    JLabel label = MiscUtils.NewJLabel(labelKey);
    // Ties the label to its field, so the label's mnemonic moves focus to that field.
    label.setLabelFor(field);
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = m_row++;
    c.gridx = 0;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 10, 0, 5);
    add(label, c);
    // Reusing c for the field works because GridBagLayout copies the constraints when each
    // component is added.
    c.gridx = 1;
    c.weightx = 1.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = new Insets(5, 0, 0, 10);
    add(field, c);
  }

  /**
   * Next free grid row while jbInit builds the panel.
   */
  private int m_row;
  private JLabel m_ownerLabel = new JLabel();
  private RestrictedTextField m_nameTextField = new RestrictedTextField();
  private JTextField m_displayNameTextField = new JTextField(30);
  private JTextField m_shortDescriptionTextField = new JTextField(30);
  private JTextField m_descriptionTextField = new JTextField(30);
  private JTextField m_factTableOwnerTextField = new JTextField(30);
  private JTextField m_factTableNameTextField = new JTextField(30);
}
