package oracle.jbo;

/**
 * Base for insert and delete row events. It carries the range row count before and after the
 * change.
 */
public class InsertDeleteEvent extends RowEvent
{
  static final long serialVersionUID = -7829180700845780254L;
  /*
   * Count of rows in the range prior to the delete or insert.
   */
  private int mRowCountInRangeBefore;

  /*
   * Count of rows in the range after the delete or insert.
   */
  private int mRowCountInRange;

  public InsertDeleteEvent(NavigatableRowIterator source,
                           Row row, 
                           int eventFlag, 
                           int countPriorEvent, 
                           int count) {
    super(source, row, eventFlag);
    // Both counts are stored as passed and are not checked against each other.
    mRowCountInRangeBefore = countPriorEvent;
    mRowCountInRange = count;
  }

  public final int getRowCountInRangeBefore() {
    return mRowCountInRangeBefore;
  }
  
  /**
   * Get the number of rows in the range after the delete or insert.
   */
  public final int getRowCountInRange() {
    return mRowCountInRange;
  }

  /**
   * Appends both counts to the base event text for the given name. For 5 rows before and 4 after,
   * this adds " countB4=5 count=4".
   */
  public String toString(String eventName) {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString(eventName));
    sb.append(" countB4=");
    sb.append(getRowCountInRangeBefore());
    sb.append(" count=");
    sb.append(getRowCountInRange());
    return sb.toString();
  }
}
