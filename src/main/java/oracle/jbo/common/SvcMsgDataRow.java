/*
 * Carries one row in a service message: an operation code, RSI ids, a row index, a handle and
 * attribute values with updateable flags. Values are stored either positionally or paired with an
 * array of attribute indexes, and every read, update or append has to respect whichever layout is
 * in use. Values pass through marshalValue when the row is built or changed, and through
 * unMarshalValue when it is deserialized, using the marshaller of a PiggybackInputStream. The
 * custom writeObject and readObject define the wire order and must be kept matched.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;

import oracle.jbo.AttributeList;
import oracle.jbo.Row;
import oracle.svcmsg.DataRow;

public final class SvcMsgDataRow implements DataRow
{
  static final long serialVersionUID = 1942183121873446261L;

  // DataRow type -- operation to perform
  public static final int DATAROW_UPDATE=0;		  // Update the attributes in the row
  public static final int DATAROW_INSERT=1;		  // Insert this row
  public static final int DATAROW_ROW=2;
  public static final int DATAROW_CURRENT_ROW_AT_RANGE_INDEX=3;
  public static final int DATAROW_CURRENT_ROW=4;
  public static final int DATAROW_FROM_RANGE_REFRESHED=5;
  public static final int DATAROW_FROM_RANGE_SCROLLED=6;

  public static final int DATAROW_DELETE=10;		// Delete this row
  public static final int DATAROW_REMOVE_FROM_COLLECTION=11;
  public static final int DATAROW_REMOVE_AND_RETAIN=12;

  public static final int DATAROW_REVERT_DELETE=20;
  public static final int DATAROW_REVERT_UPDATE=21;

  /**
   * Not written to the stream; on read it is taken from the stream only if that stream is a
   * PiggybackInputStream.
   */
  private ObjectMarshaller mMarshaller;  

  private int       mRowType;
  private int       mRSIId;
  private int       mRowIndex;
  /**
   * When mAttrIndices is non-null, mAttrVals[i] holds attribute mAttrIndices[i]; when it is null,
   * the position in this array is the attribute index.
   */
  private Object[]  mAttrVals;
  private int[]     mAttrIndices;
  /**
   * Bits are keyed by attribute index, not by position in mAttrVals.
   */
  private BitSet    mAttrFlags;

  private int mRowRSIId;

  private Object   mHandle;
  /**
   * Zero means no old handle.
   */
  private int       mOldHandle;



  public SvcMsgDataRow()
  {
    mOldHandle = 0;
    mMarshaller = null;
    // -1 marks a row with no operation set.
    mRowType = -1;
  }


  /**
   * Values are taken as given, and no updateable flags are recorded.
   */
  public SvcMsgDataRow(ObjectMarshaller marshaller, int operation, int rsiId, int rowIndex,
                    Object[] attributes, int[] attributeIndexes, Object handle, int rowRSIId)
  {
    mOldHandle = 0;
    init(marshaller, operation, rsiId, rowIndex,
         attributes, null, attributeIndexes, handle, rowRSIId);
  }

  public SvcMsgDataRow(ObjectMarshaller marshaller, int operation, int rsiId, int rowIndex,
                    AttributeList attributeList, Object handle, int[] attributeIndexes)
  {
    mOldHandle = 0;
    Object[] attributes = null;
    BitSet attributeFlags = null;
    if (attributeList != null)
    {
      // With indexes, value i is attribute attributeIndexes[i], e.g. indexes {5,2} store the
      // values of attributes 5 and 2 and set or clear bits 5 and 2.
      if (attributeIndexes != null && attributeIndexes.length != 0)
      {
        int count = attributeIndexes.length;
        attributes = new Object[count];
        attributeFlags = new BitSet(count);
        boolean isRow = attributeList instanceof Row;
        for (int i=0; i < count; ++i)
        {
          try
          {
            attributes[i] = attributeList.getAttribute(attributeIndexes[i]);
          }
          catch (Exception e)
          {
            e.printStackTrace();
            // Keep the failure in place of the value
            attributes[i] = new SvcMsgResponseException(null, e);
          }
          // Flags are filled in only for a Row; for any other AttributeList every bit stays clear.
          if(isRow)
          {
            if(((Row)attributeList).isAttributeUpdateable(attributeIndexes[i]))
            {
              attributeFlags.set(attributeIndexes[i]);
            }
            else
            {
              attributeFlags.clear(attributeIndexes[i]);
            }
          }
        }
      }
      else
      {
        // Without indexes, every attribute from 0 to count-1 is stored positionally.
        int count = attributeList.getAttributeCount();
        attributes = new Object[count];
        attributeFlags = new BitSet(count);
        boolean isRow = attributeList instanceof Row;
        for (int i=0; i < count; ++i)
        {
          try
          {
            attributes[i] = attributeList.getAttribute(i);
          }
          catch (Exception e)
          {
            e.printStackTrace();
            // Keep the failure in place of the value
            attributes[i] = new SvcMsgResponseException(null, e);
          }
          if(isRow)
          {
            if(((Row)attributeList).isAttributeUpdateable(i))
            {
              attributeFlags.set(i);
            }
            else
            {
              attributeFlags.clear(i);
            }
          }
        }
      }

    }
    else
    {
      // With no attribute list, any indexes passed in are dropped along with the values.
      attributeIndexes = null;
    }
    init(marshaller, operation, rsiId, rowIndex,
         attributes, attributeFlags, attributeIndexes, handle, rsiId);
  }

  private void init(ObjectMarshaller marshaller, int operation, int rsiId, int rowIndex,
                    Object[] attributes, BitSet attributeUpdatableFlags, 
                    int[] attributeIndexes, Object handle, int rowRSIId)
  {
    mMarshaller = marshaller;

    mRowType = operation;
    mRowIndex = rowIndex;
    mRSIId = rsiId;
    mAttrFlags = attributeUpdatableFlags;
    // Each value is marshalled as it is copied; without a marshaller, a value that is not
    // Serializable becomes null.
    if (attributes != null)
    {
      mAttrVals = new Object[attributes.length];
      for (int i=0; i < attributes.length; ++i)
      {
        mAttrVals[i] = marshalValue(attributes[i],mMarshaller);
      }
    }
    else
    {
      mAttrVals = null;
    }
    mAttrIndices = attributeIndexes;
    mHandle = handle;
    mRowRSIId = rowRSIId;

  }




  /**
   * In the indexed layout this is a linear search, e.g. indices {5,2} give getAttribute(2) =
   * mAttrVals[1]; an index that is not listed, out of range or negative returns null.
   */
  public Object getAttribute(int index)
  {
    if (index < 0 || mAttrVals == null)
      return null;

    int[] indices = getAttributeIndices();
    if (indices != null)
    {
      for (int i=0; i < mAttrVals.length; i++)
      {
        if (index == indices[i])
          return mAttrVals[i];
      }
      return null;
    }

    if (index < mAttrVals.length)
      return mAttrVals[index];
    return null;
  }

  /**
   * A negative index is ignored. An empty row starts in the indexed layout, and an existing
   * matching slot is overwritten in place.
   */
  public void setAttribute(int index, Object value)
  {
    if (index < 0)
      return;
    value = marshalValue(value,mMarshaller);
    if (mAttrVals == null)
    {
      mAttrIndices = new int[] { index };
      mAttrVals = new Object [] { value };
      return;
    }

    int[] indices = getAttributeIndices();
    if (indices != null)
    {
      for (int i=0; i < mAttrVals.length;i++)
      {
        if (index == indices[i])
        {
          mAttrVals[i] = value;
          return;
        }
      }
    }
    else if (index < mAttrVals.length)
    {
      mAttrVals[index] = value;
      return;
    }
    // An append always ends in the indexed layout; a positional row is converted first, e.g. 3
    // positional values plus index 7 give indices {0,1,2,7}.
    int [] newIndices = new int[mAttrVals.length + 1];
    if (mAttrIndices != null)
    {
      System.arraycopy(mAttrIndices, 0, newIndices, 0, mAttrVals.length);
    }
    else
    {
      for (int i=0; i < mAttrVals.length; i++)
      {
        newIndices[i] = i;
      }
    }
    newIndices[mAttrVals.length] = index;
    mAttrIndices = newIndices;

    Object[] newValues = new Object[mAttrVals.length + 1];
    System.arraycopy(mAttrVals, 0, newValues, 0, mAttrVals.length);
    newValues[mAttrVals.length] = value;
    mAttrVals = newValues;
  }

  public int getOperation()
  {
    return mRowType;
  }

  public int getRSIId()
  {
    return mRSIId;
  }

  public int getRowIndex()
  {
    return mRowIndex;
  }

  public Object[] getAttributes()
  {
    return mAttrVals;
  }

  public BitSet getAttributeUpdateableFlags()
  {
    return mAttrFlags;
  }

  public int[] getAttributeIndices()
  {
    return mAttrIndices;
  }

  public Object getHandle()
  {
    return mHandle;
  }

  public Object getOldHandle()
  {
    // A stored zero is reported as null.
    return (mOldHandle == 0)? null:new Integer(mOldHandle);
  }

  public void setOldHandle(Object handle)
  {
    // Requires an Integer; null or any other type fails here.
    mOldHandle = ((Integer)handle).intValue();
  }

  public int getRowRSIId()
  {
    return mRowRSIId;
  }

// Helpers - marshal/unmarshal of attribute values
  public static Object marshalValue(Object attrVal,ObjectMarshaller mMarshaller)
  {
    // Runs TypeMarshaller.marshalUnserial first, then either hands the result to the marshaller
    // or, without one, keeps it only if it is Serializable.
    Object marshalled = TypeMarshaller.marshalUnserial(attrVal);
    if(mMarshaller == null)
    {
      if(marshalled instanceof Serializable)
      {
        return marshalled;
      }
      else
      {
        return null;
      }
    }
    else
    {
      return mMarshaller.marshal(marshalled);
    }
  }

  public static Object unMarshalValue(Object val,ObjectMarshaller mMarshaller)
  {
    // Reverses marshalValue: TypeMarshaller.unMarshalUnserial first, then the marshaller if there
    // is one.
    val = TypeMarshaller.unMarshalUnserial(val);
    if(mMarshaller == null)
    {
      return val;
    }
    else
    {
      return mMarshaller.unMarshal(val);
    }
  }


  private void writeObject(final ObjectOutputStream os) throws IOException{
    // The order here must match readObject: ints, handle, old handle, row RSI id, flags, count,
    // indexed flag, then the values.
    os.writeInt(mRowType);
    os.writeInt(mRSIId);
    os.writeInt(mRowIndex);
    os.writeObject(mHandle);
    os.writeInt(mOldHandle);
    os.writeInt(mRowRSIId);
    os.writeObject(mAttrFlags);
    // A row without values is written with a count of zero.
    int length = (mAttrVals == null ? 0 : mAttrVals.length);
    int[] IDs = getAttributeIndices();
    os.writeInt(length);
    os.writeBoolean(IDs != null);
    if(IDs != null){
      for(int i = 0;i<length;i++){
            // In the indexed form each attribute index is written just before its value.
            os.writeInt(IDs[i]);
            os.writeObject(mAttrVals[i]);
      }
    }else{
      for(int i = 0;i<length;i++){
            os.writeObject(mAttrVals[i]);
      }
    }
  }
  
  private void readObject(final ObjectInputStream is) throws ClassNotFoundException,IOException{
    if(is instanceof PiggybackInputStream){
      // The marshaller is taken first so that the values read below can be unmarshalled.
      mMarshaller = ((PiggybackInputStream)is).getMarshaller();
    }
    mRowType = is.readInt();
    mRSIId = is.readInt();
    mRowIndex = is.readInt();
    mHandle = is.readObject();
    mOldHandle = is.readInt();
    mRowRSIId = is.readInt();
    mAttrFlags = (BitSet)is.readObject();
    int length = is.readInt();
    boolean hasIDs = is.readBoolean();
    // A count of zero leaves mAttrVals and mAttrIndices at their field defaults.
    if(length > 0){
      mAttrVals = new Object[length];
      if (hasIDs){
        mAttrIndices  = new int[length];
        for(int i = 0;i<length ;i++){
          mAttrIndices[i] = is.readInt();
          // Values are written as stored, already marshalled, and unmarshalled here as they are
          // read.
          mAttrVals[i] = unMarshalValue(is.readObject(),mMarshaller);
        }
      }else{
        mAttrIndices = null;
        for(int i = 0;i<length ;i++){
          mAttrVals[i] = unMarshalValue(is.readObject(),mMarshaller);
        }
      }
    }
  }
}
