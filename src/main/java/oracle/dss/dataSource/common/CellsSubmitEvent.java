package oracle.dss.dataSource.common;

import java.util.List;

/**<p><code>CellsSubmitEvent</code> is a class that provides the event
 * management foundation for cell submission processing.
 * </p>
 */
public abstract class CellsSubmitEvent extends QueryEvent{
  protected List                     m_qdrOverrideCollection = null;
  
  
  /** Constructor.
   * 
   * @param source The source associated with the event.
   * @param list The collection of QDRs that represent the data
   * to be submitted.
   */
  public CellsSubmitEvent(Object source, List list){
    super(source);
    // The list is stored as given, so every listener sees the same list instance.
    m_qdrOverrideCollection = list;
  }

  /**
   * Returns the collection of QDRs that represent the data
   * to be submitted.
   * @return the modified data cells and their data aspects.
   */
  public List getQDROverrides(){
    return m_qdrOverrideCollection;
  }
  
/**
 * Constructor taking a legacy collections list.
 */
public CellsSubmitEvent(Object source, com.sun.java.util.collections.List list)
{
// The legacy list is converted once, when the event is built.
this(source, QueryUtil.convertListToNewList(list));
}
/**
 * Returns the QDR overrides as a legacy collections list.
 */
public com.sun.java.util.collections.List getQDROverrideCollection()
{
// A legacy list is built from the stored list on every call.
return QueryUtil.convertListToOldList(m_qdrOverrideCollection);
}
}
