/*
 * Carries the result of a navigation, always coded RES_NAVIGATED, as a source id and three row
 * positions, and serializes exactly those four ints in a fixed order.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class SvcMsgResponseNavig extends SvcMsgResponse
{
  static final long serialVersionUID = 6460152157942060909L;
  
  private int mSourceId;
  private int mAbsRowIndex;
  private int mRangeRowIndex;  
  private int mCurrentRowSlot;
  
  /**
   * Leaves all four ints at 0, and those zeros are what a receiver reads back.
   */
  public SvcMsgResponseNavig(String name)
  {
    super(RES_NAVIGATED, name);
  }

  public SvcMsgResponseNavig(String name, int sourceId, int absRowIndex, 
                             int rangeRowIndex, int currentRowSlot)
  {
    super(RES_NAVIGATED, name);
    mSourceId = sourceId;
    mAbsRowIndex = absRowIndex;
    mRangeRowIndex = rangeRowIndex;
    mCurrentRowSlot = currentRowSlot;
  }
  
  public int getSourceId()
  {
    return mSourceId;
  }
  
  public int getAbsRowIndex()
  {
    return mAbsRowIndex;
  }
  
  
  public int getRangeRowIndex()
  {
    return mRangeRowIndex;
  }
  
  public int getCurrentRowSlot()
  {
    return mCurrentRowSlot;
  }
  
  /**
   * Writes no default field data, so the write order here must match the read order in readObject;
   * a new field has to be added to both at the same position.
   */
  private void writeObject(ObjectOutputStream aStream) 
    throws IOException
  {
    aStream.writeInt(mSourceId);
    aStream.writeInt(mAbsRowIndex);   
    aStream.writeInt(mRangeRowIndex);   
    aStream.writeInt(mCurrentRowSlot);    
  }
  
  private void readObject(ObjectInputStream aStream) 
    throws ClassNotFoundException, IOException
  {
    mSourceId = aStream.readInt();
    mAbsRowIndex = aStream.readInt();   
    mRangeRowIndex = aStream.readInt();      
    mCurrentRowSlot = aStream.readInt();
  }
}
