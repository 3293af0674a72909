/*
 * Row event for a deletion from a row iterator, carrying range row counts before and after plus a
 * flag separating a real removal from a temporary one.
 */
package oracle.jbo;

public class DeleteEvent extends InsertDeleteEvent
{
  static final long serialVersionUID = 6119774265856241858L;

  boolean mIsRemoveFromTable = true;

  public DeleteEvent(NavigatableRowIterator source, 
                     Row row, 
                     int eventFlag, 
                     int countPriorEvent, 
                     int count,
                     boolean isRemoveFromTable) {
    super(source, row, eventFlag, countPriorEvent, count);
    // The field starts as true, but every construction overwrites it with the caller's flag.
    mIsRemoveFromTable = isRemoveFromTable;
  }

  /**
   * True if this delete is for real, false if this delete is a temp removal
   */
  public boolean isRemoveFromTable() {
    return mIsRemoveFromTable;
  }

  public String toString() {
    StringBuffer sb = new StringBuffer("[").append(toString("DeleteEvent")).append("]");
    return sb.toString();
  }
}
