package oracle.olap.awm.dataobject.dialog.olapi.cleardata;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.olapi.USolveStepGeneralPanel;
import oracle.olap.awm.dataobject.olapi.UClearDataStepDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * General tab of a clear data step: what the step does to its cube, and what it clears: all the
 * values (VALUES), the loaded leaf values (LEAVES) or the aggregated values (AGGREGATES).
 */
public class UClearDataGeneralPanel extends USolveStepGeneralPanel
{
  public UClearDataGeneralPanel(PropertyViewer viewer)
  {
    super(viewer, "MODELER.CUBE.SCRIPT.NEW.CLEAR.STEP");
    ButtonGroup group = new ButtonGroup();
    ActionListener changed = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        fieldValueChanged();
      }
    };
    // One radio button per entry of TYPES, all in one group so at most one is on; button i always
    // stands for TYPES[i].
    for (int i = 0; i < TYPES.length; i++)
    {
      m_typeButtons[i] = new JRadioButton(ResourceUtils.getString("CLEAR_DATA_STEP.TYPE." + TYPES[i]));
      group.add(m_typeButtons[i]);
      m_typeButtons[i].addActionListener(changed);
      addField(m_typeButtons[i]);
    }
  }

  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    String type = ((UClearDataStepDO)dataObject).getType();
    // Case is ignored. A type that matches no entry, or is null, leaves every button off.
    for (int i = 0; i < TYPES.length; i++)
      m_typeButtons[i].setSelected(TYPES[i].equalsIgnoreCase(type));
  }

  public void populateDataObject(DataObject dataObject)
  {
    super.populateDataObject(dataObject);
    // With no button on, setType is never called and the step keeps the type it had.
    for (int i = 0; i < TYPES.length; i++)
      if (m_typeButtons[i].isSelected())
        ((UClearDataStepDO)dataObject).setType(TYPES[i]);
  }

  /** What a clear step may clear, as the cube script's CLEAR command names it. */
  private static final String[] TYPES = { "VALUES", "LEAVES", "AGGREGATES" };

  /**
   * Indexed like TYPES, so it must stay the same length.
   */
  private final JRadioButton[] m_typeButtons = new JRadioButton[TYPES.length];
}
