package oracle.olap.awm.dataobject.dialog.olapi.measure;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.UGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UMeasureDO;
import oracle.olap.awm.util.MiscUtils;

/**
 * General tab of a measure: its names, and whether it overrides the aggregation of its cube. The
 * aggregation tab can be edited only while the measure overrides it.
 */
public class UMeasureGeneralPanel extends UGeneralPanel
{
  public UMeasureGeneralPanel(PropertyViewer viewer)
  {
    super(viewer);
    m_overrideCheckBox = MiscUtils.NewJCheckBox("MODELER.MEASURE.OVERRIDE_CUBE_AGGREGATION");
    // The box spans both columns of the name panel and goes below the rows already there.
    c.gridx = 0;
    c.gridy = GridBagConstraints.RELATIVE;
    c.gridwidth = 2;
    c.weightx = 1.0;
    c.weighty = 0.0;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.insets = getLabelInsets();
    m_namePanel.add(m_overrideCheckBox, c);
  }

  /** Sets the override check box from the measure, and enables the aggregation tab to match. */
  public void initializeAggUI(UMeasureDO measureDO)
  {
    // The box is the inverse of getUseCubeAgg: checked means the measure does not use the cube's
    // aggregation.
    boolean override = !measureDO.getUseCubeAgg();
    m_overrideCheckBox.setSelected(override);
    ((UMeasurePropertyViewer) getViewer()).setAggregateEnableUI(override);
  }

  public void populateDataObject(DataObject dataObject)
  {
    // The inverse is written back, so checked stores false.
    super.populateDataObject(dataObject);
    ((UMeasureDO) dataObject).setUseCubeAgg(!m_overrideCheckBox.isSelected());
  }

  public void registerFieldListeners()
  {
    super.registerFieldListeners();
    m_overrideCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        ((UMeasurePropertyViewer) getViewer()).setAggregateEnableUI(m_overrideCheckBox.isSelected());
        fieldValueChanged();
      }
    });
  }

  private JCheckBox m_overrideCheckBox;
}
