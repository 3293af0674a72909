/*
 * Holds the settings of one load step of a cube: the synchronised flag, an optional where
 * condition, the target measures, and create and edit flags. The step gets no metadata object from
 * its constructor, so the base object counts it as one to be created. It keeps its own list of
 * target measures across clone and update.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olapi.syntax.Condition;

/**
 * A step that loads the measures of a cube from their mapped sources (LOAD in a build script),
 * synchronised or not, limited by an optional where condition.
 */
public class ULoadStepDO extends USolveDO implements UIMeasureSelectionDO
{
  public ULoadStepDO(WorkspaceDO wdo, UCubeDO ucdo)
  {
    // Passing a null metadata object leaves the step with no id, and the base marks it as one to
    // create.
    super(wdo, null);
    setOwnerCubeDO(ucdo);
  }

  public void create(Connection connection) throws SQLException
  {
    // Unlike the base create, no OLAPI commit runs here; the step is only marked created.
    setCreateState(true);
    printXMLToLog();
  }

  /**
   * Takes the settings of the edited copy.
   */
  public void update(Connection connection, DataObject dataobject) throws SQLException
  {
    // Throws ClassCastException when the edited copy is not a load step.
    ULoadStepDO other = (ULoadStepDO) dataobject;
    setLoadSynch(other.getLoadSynch());
    setWhereCondition(other.getWhereCondition());
    // Copies the list so the two steps stop sharing it; the measure objects themselves stay
    // shared.
    m_targetMeasures = new ArrayList<UMeasureDO>(other.getTargetMeasures());
    printXMLToLog();
  }

  public Object clone() throws CloneNotSupportedException
  {
    ULoadStepDO clone = (ULoadStepDO) super.clone();
    // The copy from super.clone shares the list reference, so without a new list, adding a measure
    // to the clone would also change this step.
    clone.m_targetMeasures = new ArrayList<UMeasureDO>(m_targetMeasures);
    return clone;
  }

  public boolean getLoadSynch()
  {
    return m_loadSynch;
  }

  public void setLoadSynch(boolean synch)
  {
    m_loadSynch = synch;
  }

  /**
   * The condition that limits the rows loaded; null loads them all.
   */
  public Condition getWhereCondition()
  {
    return m_whereCondition;
  }

  public void setWhereCondition(Condition whereCondition)
  {
    m_whereCondition = whereCondition;
  }

  public List<UMeasureDO> getTargetMeasures()
  {
    // The live list is returned, so callers that change it change the step.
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

  private boolean m_loadSynch;
  private Condition m_whereCondition;
  private List<UMeasureDO> m_targetMeasures = new ArrayList<UMeasureDO>();
  private boolean m_createState;
  private boolean m_editState;
}
