package oracle.olap.awm.dataobject.dialog.olapi.cubescript;

import java.awt.Dimension;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.DataObjectUtils;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.olapi.UAbstractOrderedGridPanel;
import oracle.olap.awm.dataobject.olapi.UCubeScriptDO;
import oracle.olap.awm.dataobject.olapi.USolveDO;
import oracle.olap.awm.util.ResourceUtils;

/**
 * The steps of a cube script in the order they run: the position (column 0), the name of the
 * step (1), its kind (2) and the step itself (3, hidden while the script is created). The rows
 * are the script's edited steps; populateDataObject makes their order the script's.
 */
public class UCubeScriptSolveOrderGridPanel extends UAbstractOrderedGridPanel
{
  public static final int COL_ORDER = 0;
  public static final int COL_NAME = 1;
  public static final int COL_TYPE = 2;
  public static final int COL_OBJECT = 3;

  public UCubeScriptSolveOrderGridPanel(PropertyPanel parentPanel)
  {
    super(parentPanel, new String[] {
      ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.ORDER.LABEL"),
      ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.NAME.LABEL"),
      ResourceUtils.getString("MODELER.CUBE.SCRIPT.STEP.TYPE.LABEL"),
      "hidden.object" });
    // The step stays in its row's hidden column, so it moves along when rows are reordered.
    m_table.setColumnVisible(COL_OBJECT, false);
    m_scrollPaneTable.setPreferredSize(new Dimension(500, 150));
  }

  /** One row for each edited step of the script, in order. */
  public void initialiseFieldsFast(DataObject dataObject)
  {
    super.initialiseFieldsFast(dataObject);
    // Runs after super, so the steps are never added after old rows.
    tableModelClear();
    for (USolveDO step : ((UCubeScriptDO)dataObject).getEditBuildCommandDOList())
      addModelDO(step);
  }

  /** Gives the script the steps of the rows, in their order. */
  public void populateDataObject(DataObject dataObject)
  {
    UCubeScriptDO script = (UCubeScriptDO)dataObject;
    List<USolveDO> steps = script.getBuildCommandDOList();
    List<USolveDO> editSteps = script.getEditBuildCommandDOList();
    // Both lists end up with the same steps, in the order of the rows.
    steps.clear();
    editSteps.clear();
    for (int row = 0; row < m_tableModel.getRowCount(); row++)
    {
      steps.add(getModelDO(row));
      editSteps.add(getModelDO(row));
    }
  }

  public USolveDO getModelDO(int row)
  {
    return (USolveDO)m_tableModel.getData(COL_OBJECT, row);
  }

  /**
   * Adds the step as the last row. A step without a name of its own is named as a maintenance
   * script names its steps: its kind for its cube.
   */
  public void addModelDO(USolveDO step)
  {
    // The new row goes last, and its position is shown 1-based as a string: with three rows, the
    // new one shows "4".
    int row = m_tableModel.getRowCount();
    String type = DataObjectUtils.getObjectTypeDisplayName(step.getClass());
    String name = step.getName();
    // The cube-based name is used only when the step has an owner cube. Otherwise the name is
    // shown as it is.
    if ((name == null || name.length() == 0) && step.getOwnerCubeDO() != null)
      name = ResourceUtils.getString("MODELER.MNT.SCRIPT.PANEL.COMMAND.LABEL", type, step.getOwnerCubeDO().getName());
    m_tableModel.addRows(row, 1);
    m_tableModel.setData(COL_ORDER, row, Integer.toString(row + 1));
    m_tableModel.setData(COL_NAME, row, name);
    m_tableModel.setData(COL_TYPE, row, type);
    m_tableModel.setData(COL_OBJECT, row, step);
  }

  /** A focused step may be edited or deleted. */
  protected void onFocusCell(int row, int col)
  {
    ((UCubeScriptGeneralPanel)getPropertyPanel()).enableEditStepButton(true);
    ((UCubeScriptGeneralPanel)getPropertyPanel()).enableDeleteStepButton(true);
  }

  /** Moves the focused step one place earlier, and marks the script changed. */
  protected void upButtonClicked()
  {
    // The script is marked changed only when a row actually moved.
    if (moveFocusedRow(-1))
      getPropertyPanel().fieldValueChanged();
  }

  /** Moves the focused step one place later, and marks the script changed. */
  protected void downButtonClicked()
  {
    if (moveFocusedRow(1))
      getPropertyPanel().fieldValueChanged();
  }
}
