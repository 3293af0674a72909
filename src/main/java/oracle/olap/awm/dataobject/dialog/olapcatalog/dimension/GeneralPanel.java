/*
 * Shows an OLAP catalog dimension's general properties and writes the editable ones back.
 * initialiseFieldsFast fills two labels and five text fields from the DimensionDO and also decides
 * whether the name can be typed in. validateFields checks only the name, and populateDataObject
 * copies the fields back into the dimension. jbInit builds label/field rows in a GridBagLayout,
 * with m_row as the next free row, and ends with a filler row.
 */
package oracle.olap.awm.dataobject.dialog.olapcatalog.dimension;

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
import oracle.olap.awm.dataobject.olapcatalog.DimensionDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of an OLAP catalog dimension: its owner and type, and its name, display name,
 * plural name and descriptions. The name is fixed once the dimension exists.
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
    DimensionDO dimensionDO = (DimensionDO) dataObject;
    // A null owner shows as empty text.
    m_ownerLabel.setText(dimensionDO.getOwner() == null ? "" : dimensionDO.getOwner());
    // The type label shows one of two resource strings, time or normal, chosen by
    // isDimensionTypeTime.
    m_typeLabel.setText(ResourceUtils.getString(dimensionDO.isDimensionTypeTime()
                                                    ? "PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.TYPE.TIME"
                                                    : "PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.TYPE.NORMAL"));
    // A new dimension starts with an empty name; an existing one shows its name, and the next line
    // makes that field read-only, so only a new dimension's name can be typed.
    m_nameTextField.setText(isEdit() ? dimensionDO.getName() : "");
    m_nameTextField.setEditable(!isEdit());
    m_displayNameTextField.setText(text(dimensionDO.getDisplayName()));
    m_pluralNameTextField.setText(text(dimensionDO.getPluralName()));
    m_shortDescriptionTextField.setText(text(dimensionDO.getShortDescription()));
    m_descriptionTextField.setText(text(dimensionDO.getDescription()));
  }

  public ValidationError validateFields(DataObject dataObject)
  {
    String name = m_nameTextField.getText().trim();
    // One message covers both an empty and an invalid name; trimming makes a name of only blanks
    // fail. An existing dimension's read-only name is checked here too.
    if (name.length() == 0 || !AwDataObject.isNameValid(name))
      return new ValidationError("PROPERTY_VIEWER.AW.BASIC.ERROR.INVALID_NAME", null, this,
                                 m_nameTextField, null);
    return null;
  }

  public void populateDataObject(DataObject dataObject)
  {
    DimensionDO dimensionDO = (DimensionDO) dataObject;
    // The name is written only for a new dimension, trimmed; the other four fields are stored as
    // typed, and an empty field gives an empty string.
    if (!isEdit())
      dimensionDO.setName(m_nameTextField.getText().trim());
    dimensionDO.setDisplayName(m_displayNameTextField.getText());
    dimensionDO.setPluralName(m_pluralNameTextField.getText());
    dimensionDO.setShortDescription(m_shortDescriptionTextField.getText());
    dimensionDO.setDescription(m_descriptionTextField.getText());
  }

  public void registerFieldListeners()
  {
    // Each text field reports its key events to the panel; the owner and type labels get no
    // listener.
    m_nameTextField.addKeyListener(this);
    m_displayNameTextField.addKeyListener(this);
    m_pluralNameTextField.addKeyListener(this);
    m_shortDescriptionTextField.addKeyListener(this);
    m_descriptionTextField.addKeyListener(this);
  }

  private static String text(String value)
  {
    // Turns null into an empty string for setText.
    return value == null ? "" : value;
  }

  private void jbInit()
  {
    setLayout(new GridBagLayout());
    // Seven addRow calls fill rows 0 to 6, with the type last, so the filler goes to row 7; it
    // spans both columns and takes all the spare height.
    m_row = 0;
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.OWNER", m_ownerLabel);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.NAME", m_nameTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.DISPLAY_NAME", m_displayNameTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.PLURAL_NAME", m_pluralNameTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.SHORT_DESCRIPTION", m_shortDescriptionTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.DESCRIPTION", m_descriptionTextField);
    addRow("PROPERTY_VIEWER.OLAP_CATALOG.DIMENSION.TYPE", m_typeLabel);

    GridBagConstraints filler = new GridBagConstraints();
    filler.gridx = 0;
    filler.gridy = m_row;
    filler.gridwidth = 2;
    filler.weighty = 1.0;
    filler.fill = GridBagConstraints.BOTH;
    add(new JPanel(), filler);
  }

  private void addRow(String labelKey, JComponent field)
  {
    // The label sits in column 0, anchored west, and the field in column 1, stretched across. The
    // same constraints object serves both because GridBagLayout copies the constraints on add.
    JLabel label = MiscUtils.NewJLabel(labelKey);
    label.setLabelFor(field);
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = m_row++;
    c.gridx = 0;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(5, 10, 0, 5);
    add(label, c);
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
  /**
   * Shows the type resource string set in initialiseFieldsFast; as a label, the user cannot edit
   * it.
   */
  private JLabel m_typeLabel = new JLabel();
  private JTextField m_nameTextField = new JTextField(30);
  private JTextField m_displayNameTextField = new JTextField(30);
  private JTextField m_pluralNameTextField = new JTextField(30);
  private JTextField m_shortDescriptionTextField = new JTextField(30);
  private JTextField m_descriptionTextField = new JTextField(30);
}
