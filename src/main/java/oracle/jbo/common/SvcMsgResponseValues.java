/*
 * Response holding up to four result arrays of ints, longs, booleans and objects, each null until
 * its setter runs. Setters store the array without copying and return this, so calls can chain.
 * Serialization picks its format from isReference(), using default field serialization for codes
 * outside the reference block.
 */
package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.svcmsg.ResponseValues;

public class SvcMsgResponseValues extends SvcMsgResponse implements ResponseValues
{  
  static final long serialVersionUID = -8316762600913461073L;

  private int[] mIntValues;
  private long[] mLongValues;
  private boolean[] mBooleanValues;  
  private Object[] mObjectValues;
  
  public SvcMsgResponseValues(int operation, String name)
  {
    super(operation, name);  
  }
  
  
  public int[] getIntValues()
  {
    return mIntValues;
  }  
  public ResponseValues setIntValues(int[] value)
  {
    mIntValues = value;
    return this;
  }

  
  public long[] getLongValues()
  {
    return mLongValues;
  }

  public ResponseValues setLongValues(long[] value)
  {
    mLongValues = value;
    return this;
  }
  
  
  public boolean[] getBooleanValues()
  {
    return mBooleanValues;
  }

  public ResponseValues setBooleanValues(boolean[] value)
  {
    mBooleanValues = value;
    return this;
  }
  
  
  public Object[] getObjectValues()
  {
    return mObjectValues;
  }
  
  public ResponseValues setObjectValues(Object[] aObjectValues)
  {
    mObjectValues = aObjectValues;
    return this;
  }

  // reference responses carry their values as a nested serialized byte array
  private void writeObject(ObjectOutputStream aStream) 
    throws IOException
  {
    if ( isReference() )
    {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(os);
      oos.writeObject(mIntValues);
      oos.writeObject(mLongValues);
      oos.writeObject(mBooleanValues);
      oos.writeObject(mObjectValues);
      // oos.flush() comes before toByteArray so data still buffered in the nested stream ends up
      // in the array; closing afterwards does not change the bytes already taken.
      oos.flush();
      os.flush();
      aStream.writeObject(os.toByteArray());
      oos.close();
    }
    else
    {
      aStream.defaultWriteObject();
    }
  }
  
  private void readObject(ObjectInputStream aStream) 
    throws ClassNotFoundException, IOException
  {
    // mOperation is already restored here because superclass fields are read before this hook, so
    // writer and reader choose the same branch.
    if ( isReference() )
    {
      byte[] bb = (byte[])aStream.readObject();      
      ByteArrayInputStream is = new ByteArrayInputStream(bb);
      ObjectInputStream ois = new ObjectInputStream(is);
      // Copies the outer stream's filter, if any, onto the nested stream so the nested objects are
      // checked by the same filter.
      ObjectInputFilter filter = aStream.getObjectInputFilter();
      if ( filter != null )
      {
        ois.setObjectInputFilter(filter);
      }
      // Read order mirrors writeObject; a null array written there comes back null, and a wrong
      // type in the bytes throws ClassCastException.
      mIntValues = (int[])ois.readObject();
      mLongValues = (long[])ois.readObject();
      mBooleanValues = (boolean[])ois.readObject();      
      mObjectValues = (Object[])ois.readObject();
    }
    else
    {
      aStream.defaultReadObject();
    }
  }
 
  
  
}
