package oracle.olap.awm.dataobject.dialog.olapi.load;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.USolveStepGeneralPanel;
import oracle.olap.awm.dataobject.olapi.ULoadStepDO;
import oracle.olap.awm.util.MiscUtils;

/**
 * General tab of a load step: whether the load synchronises the dimensions with the source
 * (LOAD SYNCH) or loads only the cells of members already there (LOAD NO SYNCH).
 */
public class ULoadGeneralPanel extends USolveStepGeneralPanel
{
  public ULoadGeneralPanel(PropertyViewer viewer)
  {
    super(viewer, "MODELER.CUBE.SCRIPT.LOAD.STEP.DESC");
    m_synchCheckBox = MiscUtils.NewJCheckBox("MODELER.CUBE.SCRIPT.LOAD.SYNCH.LABEL");
    addField(m_synchCheckBox);
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    // The box shows the step's stored setting; unless the user toggles it, populateDataObject
    // writes the same value back.
    m_synchCheckBox.setSelected(((ULoadStepDO) dataObject).getLoadSynch());
  }

  /**
   * An unchecked box stores false, that is a load of only the cells of members already there.
   */
  public void populateDataObject(DataObject dataObject)
  {
    ((ULoadStepDO) dataObject).setLoadSynch(m_synchCheckBox.isSelected());
  }

  public void registerFieldListeners()
  {
    m_synchCheckBox.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Every toggle marks the panel changed so the viewer knows there is something to save.
        fieldValueChanged();
      }
    });
  }

  private JCheckBox m_synchCheckBox;
}
