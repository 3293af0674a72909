package oracle.olap.awm.dataobject.olapi;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * A step that analyses the cube (ANALYZE in a build script); it has no settings.
 */
public class UAnalyzeStepDO extends USolveDO
{
  public UAnalyzeStepDO(WorkspaceDO wdo, UCubeDO ucdo)
  {
    // No metadata object backs an analyze step, so the owning cube is set separately right after.
    super(wdo, null);
    setOwnerCubeDO(ucdo);
  }

  public boolean getEditState()
  {
    return m_editState;
  }

  public void setEditState(boolean editState)
  {
    m_editState = editState;
  }

  private boolean m_editState;
}
