package oracle.olap.awm.navigator.node.aw;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.AwDataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.navigator.node.BaseNode;

/**
 * A AW node.
 */
public class AwNode  extends BaseNode
{

  /**
   * Constructor.
   */
  public AwNode(String nodeName)
  {
    super(nodeName);
  }

  /**
   * Constructor.
   */
  public AwNode(String nodeName, boolean freshMetadata)
  {
    super(nodeName, freshMetadata);
  }

  /**
   * Set the workspace DO.
   * @param wsDO The workspace DO.
   */
  public void setWorkspaceDO(WorkspaceDO wsDO)
  {
    m_workspaceDO = wsDO;
  }

  /**
   * Get the workspace DO.
   * @return wsDO The workspace DO.
   */
  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  }

  /** An object of a workspace is deleted from its node. */
  public boolean canDelete()
  {
    return true;
  }

  /**
   * Initialise the new data object.
   */
  public void initialiseWithCreateContext(DataObject newdo)
  {   
    ((AwDataObject)newdo).setWorkspaceDO(m_workspaceDO);
    
    // The caller must pass an AwDataObject, or the cast throws. A workspace gets its username,
    // upper-cased, as its owner, so getUsername must not return null here.
    if (newdo instanceof WorkspaceDO) {
       String username = ((WorkspaceDO)newdo).getUsername();
       ((WorkspaceDO)newdo).setOwner(username.toUpperCase());
    }
  }

  /**
   * Null until set; initialiseWithCreateContext passes it on as is.
   */
  private WorkspaceDO m_workspaceDO = null;
}
