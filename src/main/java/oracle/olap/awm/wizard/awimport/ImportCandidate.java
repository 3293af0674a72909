/*
 * Tracks one data object queued for import into a workspace. Its status code starts at
 * NOT_ATTEMPTED and changes only through setStatus, and its target workspace can be replaced
 * through setWorkspaceDO.
 */
package oracle.olap.awm.wizard.awimport;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;

public class ImportCandidate 
{
  /**
   * Codes run 1 to 3 in the same order as STATUS_NAMES, which toString relies on, so a new code
   * needs its name added at the matching position.
   */
  public final static int NOT_ATTEMPTED = 1;
  public final static int IMPORT_SUCCEEDED = 2;
  public final static int IMPORT_FAILED = 3;

  public ImportCandidate( DataObject dobj, WorkspaceDO aw ) 
  {
    m_dataObject = dobj;
    m_workspaceDO = aw;
    m_status = NOT_ATTEMPTED;
  }

  public String toString() 
  {
    final StringBuffer s = new StringBuffer( 128 );
    s.append("{ImportCandidate").append(": m_dataObject = ");
    s.append( m_dataObject ).append(", m_workspaceDO = ").append( m_workspaceDO );
    // status codes start at 1, the name table at 0
    s.append(", m_status = ").append( (m_status >= 1 && m_status <= STATUS_NAMES.length)
        ? STATUS_NAMES[m_status - 1] : String.valueOf(m_status));  
    s.append("}"); 
    return s.toString();
  }

  public void setStatus( int status )
  {
    m_status = status;
  }

  public int getStatus()
  {
    return m_status;
  }

  public DataObject getDataObject()
  {
    return m_dataObject;
  } 


  public void setWorkspaceDO( WorkspaceDO aw )
  {
    m_workspaceDO = aw;
  } 


  public WorkspaceDO getWorkspaceDO()
  {
    return m_workspaceDO;
  } 

  private static final String [] STATUS_NAMES = { "NOT_ATTEMPTED", "IMPORT_SUCCEEDED", "IMPORT_FAILED" };

  private DataObject m_dataObject = null;
  private WorkspaceDO m_workspaceDO = null;
  private int m_status = NOT_ATTEMPTED;
}
