package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.syntax.SymmetricCondition;

/**
 * A step that forecasts the data of a cube; it adds no command to a build script.
 */
public class UForecastStepDO extends USolveDO implements UIDimensionStatusDO
{
  public UForecastStepDO(WorkspaceDO wdo, UCubeDO ucdo)
  {
    super(wdo, null);
    setOwnerCubeDO(ucdo);
  }

  public UDimensionDO getDimDO()
  {
    return null;
  }

  public UCubeDO getCubeDO()
  {
    return getOwnerCubeDO();
  }

  public SymmetricCondition getDimensionConditions()
  {
    return m_dimensionConditions;
  }

  /**
   * Null leaves the current conditions.
   */
  public void setDimensionConditions(SymmetricCondition conditions)
  {
    if (conditions != null)
      m_dimensionConditions = conditions;
  }

  public boolean getEditState()
  {
    return m_editState;
  }

  public void setEditState(boolean editState)
  {
    m_editState = editState;
  }

  private SymmetricCondition m_dimensionConditions;
  private boolean m_editState;
}
