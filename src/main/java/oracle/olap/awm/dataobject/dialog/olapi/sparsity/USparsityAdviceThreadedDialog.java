package oracle.olap.awm.dataobject.dialog.olapi.sparsity;

import java.awt.Frame;
import java.sql.Connection;

import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.olapi.UModelDO;
import oracle.olap.awm.ui.dialog.ThreadedDialog;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Sparsity Advice dialog
 * 
 */

public class USparsityAdviceThreadedDialog extends ThreadedDialog {

  /**
   * Constructor.
   * 
   * @param parent the parent frame 
   * @param title the title or text of description line
   * @param conn java connection
   * @param modelObject the object the property viewer is representing
   * @param sparsityObject the sparsity object
   * @param workspaceDO the workspace
   * @param sparsityActionType is used to decide if advisor called for 
   *        partitioning or other advice.
   */
  public USparsityAdviceThreadedDialog(Frame parent, 
                                      String title,
                                      Connection conn,
                                      UModelDO modelObject,
                                      UModelDO sparsityObject,
                                      WorkspaceDO workspaceDO,
                                      String sparsityActionType) 
  {
    super(parent, title, 3);
    // The action type must not be null. CHOOSE_PARTITIONING, in any case, relabels the OK button
    // as the continue button.
    if(sparsityActionType.compareToIgnoreCase(
      "CHOOSE_PARTITIONING") == 0)
    {
      setOKButtonText(ResourceUtils.getString("CUBE_ADVISOR_CONTINUE_BUTTON.LABEL"));
    }
    setResizable(true);
    m_parent = parent;
    m_conn = conn;
    m_workspaceDO = workspaceDO;
    m_sparsityActionType = sparsityActionType;
    m_modelObject = modelObject;
    m_sparsityObject = sparsityObject;

    // The panel gets the same connection, objects and action type as the dialog.
    m_panel = new USparsityAdviceThreadedDialogPanel(this, conn, modelObject,
        sparsityObject,workspaceDO, sparsityActionType);
    setContent(m_panel);
    
  }

  /**
   * Set a flag indicating if there is qualified storage advice. 
   * 
   * @param storageAdvice is a flag indicating if there is storage advice.
   * 
   */
  public void setStorageAdvice(boolean storageAdvice)
  {
    m_storageAdvice = storageAdvice;
  }

  /**
   * get the flag indicating whether there is qualified storage advice. 
   *  
   * 
   * @return whether there is storage advice in this OLAPI cube
   * 
   */
  public boolean getStorageAdvice()
  { 
    return m_storageAdvice;
  }

  /**
   * Set a flag indicating if there is qualified partition advice. 
   * 
   * @param partitionAdvice is a flag indicating if there is partition advice.
   * 
   */
  public void setPartitionAdvice(boolean partitionAdvice)
  {
    m_partitionAdvice = partitionAdvice;
  }

  /**
   * get the flag indicating if partition advice is qualified. 
   *  
   * 
   * @return whether there is partition advice in this OLAPI cube
   * 
   */
  public boolean getPartitionAdvice()
  { 
    return m_partitionAdvice;
  }
  
  /**
   * set the type of partitioning to do
   * 
   * @param partitionType the type of partitioning to do
   * 
   */
  public void setChoosePartitionType(int partitionType)
  {
    m_choosePartitionType = partitionType;
  }

  /**
   * get the type of partitioning to do
   *  
   * 
   * @return the type of partitioning to do
   * 
   */
  public int getChoosePartitionType()
  { 
    return m_choosePartitionType;
  }
  
  private USparsityAdviceThreadedDialogPanel m_panel = null;
  private Connection m_conn;
  private Frame m_parent;
  private WorkspaceDO m_workspaceDO;
  private String m_sparsityActionType;
  private UModelDO m_modelObject;
  private UModelDO m_sparsityObject;
  /**
   * Both flags stay false until the setters report advice.
   */
  private boolean m_storageAdvice = false;
  private boolean m_partitionAdvice = false;
  /**
   * These are the values for setChoosePartitionType; time-based partitioning is the default.
   */
  public static final int PARTITION_TIME_TYPE = 1;
  public static final int PARTITION_STATS_TYPE = 2;
  private int m_choosePartitionType = PARTITION_TIME_TYPE;
}
