package oracle.dss.dataSource.common;

import java.util.List;

/**
 * <p><code>CellsSubmittedEvent</code> is a class that provides the event
 * management foundation for data cell processing.
 * </p>
 */
public class CellsSubmittedEvent extends CellsSubmitEvent{
  /** Constructor.
   *
   * @param source The source associated with the event.
   * @param qdrColl The collection of QDRs that represent the data
   * to be submitted.
   */
  public CellsSubmittedEvent(Object source, List qdrColl){
    super(source, qdrColl);
  }
/**
 * Constructor taking a legacy collections list.
 */
public CellsSubmittedEvent(Object source, com.sun.java.util.collections.List list)
{
super(source, list);
}
  /** A setter method used to embed 
   * a boolean value in this event when the submit 
   * completes. The value indicates whether the 
   * submit succeeded (true) or failed (false).
   */
  protected void setSubmitSuccess(boolean b){
    // Protected, so only the package and subclasses can mark the result.
    m_submitSuccess = b;
  }

  /** 
   * Public getter method.  Returns true if the submit succeeded.
   * @return A <code>boolean</code> indicating submit success or
   * failure.
   */
  public boolean isSubmitSuccess(){
    return m_submitSuccess;
  }

  /**
   * Defaults to true, so an event whose result is never set reports success.
   */
  private boolean m_submitSuccess = true;
}
