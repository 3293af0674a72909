package oracle.olap.awm.wizard.refresh;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

/**
 * This class defines the structure used to hold a data object candidate
 * (like a cube or dimension) to be refreshed, its workspace, and the
 * status of the refresh operation of the candidate.
 *
 */
public class RefreshCandidate
{
  
  /**
   * Constructor.
   *
   */
  public RefreshCandidate(DataObject dataOBject, WorkspaceDO workspaceDO)
  {
    m_dataObject = dataOBject;
    m_workspaceDO = workspaceDO;
    m_status = NOT_ATTEMPTED;
  }
  
  /**
   * toString
   * Return a String object representing this Object. <br>
   * 
   * @return String representing this Object.
   */
  public String toString()
  {
    StringBuffer buf = new StringBuffer(128);
    // Statuses start at 1, so m_status - 1 indexes STATUS_NAMES. A status outside 1 to 3 makes
    // this throw ArrayIndexOutOfBoundsException.
    buf.append("{RefreshCandidate")
      .append(": m_dataObject = ")
      .append(m_dataObject)
      .append(", m_workspaceDO = ")
      .append(m_workspaceDO)
      .append(", m_status = ")
      .append(STATUS_NAMES[m_status - 1])
      .append("}");
    return buf.toString();
  }
  
  /**
   * Sets status of the candidate
   * 
   */
  public void setStatus(int status)
  {
    // There is no range check here. Only NOT_ATTEMPTED, REFRESH_SUCCEEDED or REFRESH_FAILED keep
    // toString working.
    m_status = status;
  }

  /**
   * Gets status of the candidate
   */
  public int getStatus()
  {
    return m_status;
  }

  /**
   * Returns the m_dataObject field of this candidate.
   */
  public DataObject getDataObject()
  {
    return m_dataObject;
  }

  /**
   * Sets the workspaceDO
   */
  public void setWorkspaceDO(WorkspaceDO workspaceDO)
  {
    // The workspace can be replaced after construction, but the data object cannot.
    m_workspaceDO = workspaceDO;
  } 
  
  /**
   * returns the current workspace
   */
  public WorkspaceDO getWorkspaceDO() 
  {
    return m_workspaceDO;
  }  
  
  // Value indicates that refresh of the candidate has not been attempted yet.
  public static final int NOT_ATTEMPTED = 1;
  
  // Value indicates that refresh of the candidate succeeded.
  public static final int REFRESH_SUCCEEDED = 2;
  
  // Value indicates that refresh of the candidate failed.
  public static final int REFRESH_FAILED = 3;

  // The names of the refresh statuses, in status order.
  private static final String [] STATUS_NAMES = 
  {
    "NOT_ATTEMPTED",
    "REFRESH_SUCCEEDED",
    "REFRESH_FAILED"
  };

  // The refresh candidate data object (either a cube or a dimension).
  private DataObject m_dataObject = null;
  
  // the workspace DO
  private WorkspaceDO m_workspaceDO = null;

  // The refresh status of the refresh candidate.
  // Set to one of the static finals: NOT_ATTEMPTED by default.
  private int m_status = NOT_ATTEMPTED;
} // end class RefreshCandidate
