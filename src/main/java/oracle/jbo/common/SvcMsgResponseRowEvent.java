/*
 * Event response describing a range of rows: a source id, row count, range start before and after,
 * a sequence id and three flags, all set by the constructor. Rows are the only part that changes,
 * appended through addRow and handed out as an array by getRows.
 */
package oracle.jbo.common;

import java.util.ArrayList;

import oracle.svcmsg.DataRow;
import oracle.svcmsg.ResponseRowEvent;

/**
 * Res event impl
 */
public class SvcMsgResponseRowEvent extends SvcMsgResponse implements ResponseRowEvent
{
  static final long serialVersionUID = 6578687308944520011L;
  
  private int mSourceId;  
  private int mRowCountInRange;
  private int mRangeStartBefore;
  private int mRangeStart;
  private int mSeqId;
  private boolean mIsRangeRefreshed;
  private boolean mIsRangeReset;
  private boolean mIsRangeAtBottom;
  
  /**
   * Null until the first addRow; only addRow writes to it, so it holds DataRow objects only.
   */
  private ArrayList mRows;
  

  public SvcMsgResponseRowEvent(int operation, String name, int sourceId, 
                               int rowCountInRange, int rangeStartBefore, 
                               int rangeStart,
                               int seqId,
                               boolean isRangeRefreshed, boolean isRangeReset,
                               boolean isRangeAtBottom)
  {
    super(operation, name);
    mSourceId = sourceId;
    mRowCountInRange = rowCountInRange;
    mRangeStartBefore = rangeStartBefore;
    mRangeStart = rangeStart;
    mSeqId = seqId;
    mIsRangeRefreshed = isRangeRefreshed;
    mIsRangeReset = isRangeReset;
    mIsRangeAtBottom = isRangeAtBottom;
  }
  
  public int getSourceId()
  {
    return mSourceId;
  }

  public DataRow[] getRows()
  {
    // Never returns null: with no rows it gives an empty array, otherwise a new array in insertion
    // order, e.g. two addRow calls give length 2, and changing that array leaves the list
    // untouched.
    if ( mRows == null )
      return new DataRow[0];
    
    DataRow[] rows = new DataRow[mRows.size()];
    return (DataRow[])mRows.toArray(rows);
  }
  
  public void addRow(DataRow aRow)
  {
     // Accepts duplicate and null rows; the list starts with capacity 4 and grows as needed.
     if ( mRows == null )
       mRows = new ArrayList(4);
     
     mRows.add(aRow);
  }
  
  public int getRowCountInRange()
  {
    return mRowCountInRange;
  }
  
  public int getRangeStartBefore()
  {
    return mRangeStartBefore;
  }
  
  public int getRangeStart()
  {
    return mRangeStart;
  }  

  public boolean isRangeRefreshed()
  {
    return mIsRangeRefreshed;
  }
  
  public boolean isRangeReset()
  {
    return mIsRangeReset;
  }  
  
  public boolean isRangeAtBottom()
  {
    return mIsRangeAtBottom;
  }  
  
  public int getSeqId()
  {
    return mSeqId;
  }  
}
