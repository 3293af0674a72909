/*
 * Holds what one cube-solve step has chosen: the dimension conditions and the target measures that
 * the measure-selection and dimension-status panels read and set. The cube comes from the owner
 * cube, and there is no dimension. Cloning gives the copy its own measure list.
 */
package oracle.olap.awm.dataobject.olapi;

import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.syntax.ConsistentSolveSpecification;
import oracle.olapi.syntax.SymmetricCondition;

/**
 * A step that solves (aggregates) a cube with its consistent solve specification (SOLVE in a
 * build script), for some of its measures and dimension members.
 */
public class UAggregateStepDO extends UAggregateDO implements UIMeasureSelectionDO, UIDimensionStatusDO
{
  public UAggregateStepDO(WorkspaceDO wdo, UCubeDO ucdo, ConsistentSolveSpecification csc)
  {
    super(wdo, ucdo, csc);
  }

  public UDimensionDO getDimDO()
  {
    // The step belongs to a cube, not to a dimension; callers get the cube from getCubeDO.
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

  public List<UMeasureDO> getTargetMeasures()
  {
    return m_targetMeasures;
  }

  public void addTargetMeasure(UMeasureDO measure)
  {
    m_targetMeasures.add(measure);
  }

  public void removeAllTargetMeasures()
  {
    m_targetMeasures.clear();
  }

  public Object clone() throws CloneNotSupportedException
  {
    UAggregateStepDO clone = (UAggregateStepDO) super.clone();
    // The list is copied so that adding or removing target measures on the clone leaves this
    // step's list unchanged; the conditions object stays shared.
    clone.m_targetMeasures = new ArrayList<UMeasureDO>(m_targetMeasures);
    return clone;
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
  /**
   * Measures the step solves, in the order added; duplicates are not checked.
   */
  private List<UMeasureDO> m_targetMeasures = new ArrayList<UMeasureDO>();
}
