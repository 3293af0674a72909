package oracle.olap.awm.dataobject.dialog.olapi;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.OracleSQLDataType;

/**
 * The data type fields that the measure, cube and calculation panels share: a list of SQL types
 * with a size and a scale. The panel lays the labels and fields out itself. The size takes a
 * value for the types that have one (NUMBER, FLOAT, VARCHAR2, NVARCHAR2), the scale only for
 * NUMBER.
 */
public class UDataTypeUI
{
  public UDataTypeUI(PropertyPanel panel)
  {
    m_panel = panel;
    for (int i = 0; i < DATA_TYPES.length; i++)
      m_model.addElement(DATA_TYPES[i]);
    m_dataTypeComboBox.setModel(m_model);
    m_dataTypeLabel.setLabelFor(m_dataTypeComboBox);
    m_sizeLabel.setLabelFor(m_sizeTextField);
    m_scaleLabel.setLabelFor(m_scaleTextField);
    m_dataTypeComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        // Changing the type fires DESELECTED for the old item and SELECTED for the new one;
        // reacting only to SELECTED updates the fields once.
        if (e.getStateChange() == ItemEvent.SELECTED)
          enableSizeScale();
      }
    });
    // The first type added, NUMBER, is selected by the model, so size and scale both start
    // enabled.
    enableSizeScale();
  }

  /** Offers the type too, when it is not in the list. */
  public void addDataType(String dataType)
  {
    // Checked first so a type is never listed twice; the check uses equals.
    if (m_model.getIndexOf(dataType) < 0)
      m_model.addElement(dataType);
  }

  /** Takes the type out of the list. */
  public void removeDataTypel(String dataType)
  {
    m_model.removeElement(dataType);
  }

  public String getDataType()
  {
    return (String) m_dataTypeComboBox.getSelectedItem();
  }

  /** Selects the type, adding it to the list when it is not there. */
  public void setDataType(String dataType)
  {
    // Null leaves the selection as it is.
    if (dataType == null)
      return;
    addDataType(dataType);
    m_dataTypeComboBox.setSelectedItem(dataType);
    // Called directly as well, because selecting the type already selected fires no item event.
    enableSizeScale();
  }

  /** The size as typed; empty when none is given. */
  public String getDataTypeSize()
  {
    // Trimmed so a blank field counts as empty in getSQLDataType.
    return m_sizeTextField.getText().trim();
  }

  public void setDataTypeSize(String size)
  {
    m_sizeTextField.setText(size == null ? "" : size);
  }

  public String getDataTypeScale()
  {
    return m_scaleTextField.getText().trim();
  }

  public void setDataTypeScale(String scale)
  {
    m_scaleTextField.setText(scale == null ? "" : scale);
  }

  /**
   * Sets the type, size and scale from the SQL text of a type, such as "NUMBER(10,2)".
   */
  public void setDataTypeSizeScale(String sqlDataType)
  {
    OracleSQLDataType type = new OracleSQLDataType(sqlDataType);
    setDataType(type.getDataType());
    setDataTypeSize(type.getDataTypeSize());
    setDataTypeScale(type.getDataTypeScale());
  }

  /**
   * The SQL text of the type with the size and scale it takes, such as "NUMBER(10,2)".
   */
  public String getSQLDataType()
  {
    OracleSQLDataType type = new OracleSQLDataType(getDataType());
    // The size is used only when the type takes one and it is given, and the scale only together
    // with a size. NUMBER with size 10 and scale 2 gives "NUMBER(10,2)"; a scale typed with no
    // size is dropped.
    if (hasSize(getDataType()) && getDataTypeSize().length() > 0)
    {
      type.setDataTypeSize(getDataTypeSize());
      if (hasScale(getDataType()) && getDataTypeScale().length() > 0)
        type.setDataTypeScale(getDataTypeScale());
    }
    return type.getSQLDataType();
  }

  public void setEnabled(boolean enabled)
  {
    // Kept so that enableSizeScale leaves size and scale off while the fields are disabled,
    // whatever the type.
    m_enabled = enabled;
    m_dataTypeLabel.setEnabled(enabled);
    m_dataTypeComboBox.setEnabled(enabled);
    enableSizeScale();
  }

  /** Tells the panel that the user changed a field. */
  public void fieldValueChanged()
  {
    // Without a panel nobody is told.
    if (m_panel != null)
      m_panel.fieldValueChanged();
  }

  public JLabel getDataTypeLabel()
  {
    return m_dataTypeLabel;
  }

  public JComboBox getDataTypeComboBox()
  {
    return m_dataTypeComboBox;
  }

  public JLabel getDataTypeSizeLabel()
  {
    return m_sizeLabel;
  }

  public JTextField getDataTypeSizeTextField()
  {
    return m_sizeTextField;
  }

  public JLabel getDataTypeScaleLabel()
  {
    return m_scaleLabel;
  }

  public JTextField getDataTypeScaleTextField()
  {
    return m_scaleTextField;
  }

  private void enableSizeScale()
  {
    // Text left in a disabled field stays there, but getSQLDataType ignores it for a type that
    // does not take it.
    boolean size = m_enabled && hasSize(getDataType());
    boolean scale = m_enabled && hasScale(getDataType());
    m_sizeLabel.setEnabled(size);
    m_sizeTextField.setEnabled(size);
    m_scaleLabel.setEnabled(scale);
    m_scaleTextField.setEnabled(scale);
  }

  private static boolean hasSize(String dataType)
  {
    return "NUMBER".equals(dataType) || "FLOAT".equals(dataType)
        || "VARCHAR2".equals(dataType) || "NVARCHAR2".equals(dataType);
  }

  private static boolean hasScale(String dataType)
  {
    return "NUMBER".equals(dataType);
  }

  /** The types the list starts with; panels add or remove some. */
  private static final String[] DATA_TYPES =
    { "NUMBER", "INTEGER", "FLOAT", "VARCHAR2", "NVARCHAR2", "DATE", "DATETIME", "TIMESTAMP",
      "TIMESTAMP WITH TIME ZONE", "TIMESTAMP WITH LOCAL TIME ZONE" };

  private final PropertyPanel m_panel;
  private final DefaultComboBoxModel m_model = new DefaultComboBoxModel();
  private final JComboBox m_dataTypeComboBox = new JComboBox();
  private final JLabel m_dataTypeLabel = MiscUtils.NewJLabel("MODELER.DATATYPE.LABEL");
  private final JLabel m_sizeLabel = MiscUtils.NewJLabel("MODELER.DATATYPE.SIZE.LABEL");
  private final JLabel m_scaleLabel = MiscUtils.NewJLabel("MODELER.DATATYPE.SCALE.LABEL");
  private final JTextField m_sizeTextField = new JTextField(5);
  private final JTextField m_scaleTextField = new JTextField(5);
  private boolean m_enabled = true;
}
