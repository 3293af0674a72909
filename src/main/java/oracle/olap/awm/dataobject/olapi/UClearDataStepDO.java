/*
 * Holds the settings of a step that clears data of a cube: what is cleared (VALUES unless set
 * otherwise), the measures it targets and the dimension conditions. create only marks the step as
 * created and calls printXMLToLog. update copies the type, conditions and measure list from an
 * edited clone. clone and update each give the copy a list of its own, so an edit to one list
 * never reaches the other.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.syntax.SymmetricCondition;

/**
 * A step that clears data of a cube (CLEAR VALUES, LEAVES or AGGREGATES in a build script) for
 * some of its measures and dimension members.
 */
public class UClearDataStepDO extends USolveDO implements UIMeasureSelectionDO, UIDimensionStatusDO
{
  public UClearDataStepDO(WorkspaceDO wdo, UCubeDO ucdo)
  {
    super(wdo, null);
    setOwnerCubeDO(ucdo);
  }

  public void create(Connection connection) throws SQLException
  {
    // No database work is done here; only the created flag is set before logging.
    setCreateState(true);
    printXMLToLog();
  }

  /**
   * Takes the settings of the edited copy; null conditions leave the current ones.
   */
  public void update(Connection connection, DataObject dataobject) throws SQLException
  {
    UClearDataStepDO other = (UClearDataStepDO) dataobject;
    setType(other.getType());
    setDimensionConditions(other.getDimensionConditions());
    // A new list holding the same measures, so later changes to the edited copy's list leave this
    // step's alone.
    m_targetMeasures = new ArrayList<UMeasureDO>(other.getTargetMeasures());
    printXMLToLog();
  }

  public Object clone() throws CloneNotSupportedException
  {
    UClearDataStepDO clone = (UClearDataStepDO) super.clone();
    // Without a list of its own, adding to or clearing the clone's measures would change this
    // step's too.
    clone.m_targetMeasures = new ArrayList<UMeasureDO>(m_targetMeasures);
    return clone;
  }

  /**
   * What is cleared: VALUES, LEAVES or AGGREGATES.
   */
  public String getType()
  {
    return m_type;
  }

  public void setType(String type)
  {
    m_type = type;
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

  public void setDimensionConditions(SymmetricCondition conditions)
  {
    // A null argument is ignored, so an edited copy without conditions keeps the current ones
    // through update.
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

  public boolean getCreateState()
  {
    return m_createState;
  }

  public void setCreateState(boolean created)
  {
    m_createState = created;
  }

  private String m_type = "VALUES";
  private List<UMeasureDO> m_targetMeasures = new ArrayList<UMeasureDO>();
  private SymmetricCondition m_dimensionConditions;
  private boolean m_createState;
  private boolean m_editState;
}
