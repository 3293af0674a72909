/*
 * Adds a type combo box and two check boxes for long and short description attributes to the
 * inherited name grid and keeps them in step with the dimension object. initialiseFieldsFast reads
 * the object into the controls, populateDataObject writes them back, and any action on the three
 * controls calls fieldValueChanged. The type is held only as the combo's index: 1 means a time
 * dimension, any other index a user-defined one. The new rows go below the inherited ones because
 * c.gridy is incremented before each row is added.
 */
package oracle.olap.awm.dataobject.dialog.olapi.dimension;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UDimensionDO;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a dimension: the names of the general panel, the dimension type (user defined,
 * index 0, or time, index 1; chosen only when the dimension is created) and whether the
 * dimension has long and short description attributes.
 */
public class UDimensionGeneralPanel extends UGeneralPanel
{
  public UDimensionGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    jbInitAdd();
  }

  /** The type of the dimension: index 0 user defined, 1 time. */
  public JComboBox getClassificationComboBox()
  {
    return m_typeComboBox;
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    UDimensionDO dimDO = (UDimensionDO)dataObject;
    // Index 1 is the time item, the second one added in jbInitAdd.
    m_typeComboBox.setSelectedIndex(dimDO.isTime() ? 1 : 0);
    // While creating, both boxes start checked, so a new dimension gets both attributes unless the
    // user clears them; while editing, they show whether each attribute is already set.
    m_longDescCheckBox.setSelected(isCreate() || dimDO.isLongDescAttributeSet());
    m_shortDescCheckBox.setSelected(isCreate() || dimDO.isShortDescAttributeSet());
  }

  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    UDimensionDO dimDO = (UDimensionDO)dataObject;
    // Any index other than 1, including -1 when nothing is selected, stores a non-time dimension.
    dimDO.setIsTime(m_typeComboBox.getSelectedIndex() == 1);
    dimDO.setCreateLongDescAttribute(m_longDescCheckBox.isSelected());
    dimDO.setCreateShortDescAttribute(m_shortDescCheckBox.isSelected());
  }

  /** The type is fixed once the dimension exists. */
  public void enableFields()
  {
    super.enableFields();
    // Runs after super.enableFields, so this is the last enabled state set on the combo, and the
    // type can be changed only while creating.
    m_typeComboBox.setEnabled(isCreate());
  }

  private void jbInitAdd()
  {
    // The order of these two addItem calls fixes the index encoding that initialiseFieldsFast and
    // populateDataObject rely on: USER at 0, TIME at 1.
    m_typeComboBox.addItem(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.TYPE.USER"));
    m_typeComboBox.addItem(ResourceUtils.getString("PROPERTY_VIEWER.MODELER.DIMENSION.TYPE.TIME"));
    JLabel typeLabel = MiscUtils.NewJLabel("PROPERTY_VIEWER.MODELER.DIMENSION.TYPE.LABEL");
    typeLabel.setLabelFor(m_typeComboBox);

    // gridx RELATIVE puts the label and then the combo side by side on the new row.
    c.gridy += 1;
    c.gridx = GridBagConstraints.RELATIVE;
    c.weightx = getLabelWeightX();
    c.insets = getLabelInsets();
    m_namePanel.add(typeLabel, c);
    c.weightx = getTextFieldWeightX();
    c.insets = getTextFieldInsets();
    m_namePanel.add(m_typeComboBox, c);

    c.gridy += 1;
    // The check boxes span both the label column and the field column; gridwidth is set back to 1
    // afterwards so later uses of c are not left at width 2.
    c.gridwidth = 2;
    m_namePanel.add(m_longDescCheckBox, c);
    c.gridy += 1;
    m_namePanel.add(m_shortDescCheckBox, c);
    c.gridwidth = 1;

    ActionListener changed = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fieldValueChanged();
      }
    };
    m_typeComboBox.addActionListener(changed);
    m_longDescCheckBox.addActionListener(changed);
    m_shortDescCheckBox.addActionListener(changed);
  }

  private final JComboBox m_typeComboBox = new JComboBox();
  private final JCheckBox m_longDescCheckBox =
    MiscUtils.NewJCheckBox("PROPERTY_VIEWER.MODELER.DIMENSION.CREATE_LONG_DESCRIPTION");
  private final JCheckBox m_shortDescCheckBox =
    MiscUtils.NewJCheckBox("PROPERTY_VIEWER.MODELER.DIMENSION.CREATE_SHORT_DESCRIPTION");
}
