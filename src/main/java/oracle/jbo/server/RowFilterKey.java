package oracle.jbo.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.Key;
import oracle.jbo.common.RepConversion;
import oracle.jbo.domain.NullValue;
import oracle.jbo.domain.TypeFactory;

/**
 * Row filter made of a view object and a key built from the parameter values.
 */
public class RowFilterKey implements RowFilter 
{
  private Key mKey;
  private Object[] mValues;
  private ViewObjectImpl mVO;

  /** ViewObjectImpl and Key provide complete row filter information.
  */
  public RowFilterKey(ViewObjectImpl viewObj, Object[] key)
  {
    // mValues is the caller's array itself, and getRowInitValues writes back into it.
    mKey = new Key(key);
    mValues = key;
    mVO = viewObj;
  }
  
  public RowFilterKey(ViewObjectImpl viewObj) {
    // The one-argument form filters on a single null parameter, so getParamLength is 1, not 0.
    this(viewObj, new Object[] {null});
  }

  public Key getKey() {
    return mKey;
  }
  public boolean isNull() {
    return mKey.isNull();
  }
  public ViewObjectImpl getViewObjectImpl() {
    return mVO;
  }

  /*--------------------------------------------------------*/
  public int getParamLength() {
    return mValues != null ? mValues.length : 0;
  }
  public Object[] getParamValues() {
    return mValues;
  }
  public boolean paramQualifies(Object[] paramValues) {
    // Two null arrays match and one null does not. Otherwise lengths must agree and each position
    // must pass TypeFactory.checkEquals.
    if (paramValues == null && mValues == null) return true;
    if (paramValues == null || mValues == null) return false;
    int len = paramValues.length;
    if (len != mValues.length) return false;
    for(int i = len -1 ; i >= 0; i --)
      if (!TypeFactory.checkEquals(mValues[i], paramValues[i]))
        return false;
    return true;
  }

  /*--------------------------------------------------------*/
  public int getRowInitLength() {
    return getParamLength();
  }
  public Object[] getRowInitValues() {
    Object[] paramValues = getParamValues();
    if (paramValues == null) return null;
    for(int i = 0; i < paramValues.length; i++) {
      // NullValue entries are replaced by null in place, so later getParamValues and
      // paramQualifies calls see the nulls too.
      if(paramValues[i] instanceof NullValue) {
        paramValues[i] = null;
      }
    }  
    return paramValues;
  }
  
  /*--------------------------------------------------------*/

  public int hashCode() {
    return mKey.hashCode();
  }

  public boolean equals(Object obj) {
    if (obj != null) {
      // A null-key filter equals any RowFilter whose key is null and whose parameters qualify.
      // Other filters compare by key, and only with a RowFilterKey.
      if (isNull()) {
        /* if empty key then only return true if the other filter is also empty and
         * its param values both confirm to the this filter */
        if (obj instanceof RowFilter) {
          if (!paramQualifies(((RowFilter)obj).getParamValues())) return false;
          return ((RowFilter)obj).isNull(); 
        }
      }
      else if (obj instanceof RowFilterKey) {
        return mKey.equals(((RowFilterKey)obj).getKey());
      }
    }
    return false;
  }

  public String toString() {
    return mKey.toString();
  }

  /** Output current filter representation as string containing:
  * - string encoding of the byte array holding serialized parameter values. 
  */
  public String streamToString() 
  { 
    try
    {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bos);
      // The count is written as a short, so up to 32767 values round-trip. A value that is not
      // Serializable makes writeObject throw, and null is returned.
      short len = mValues != null ? (short)mValues.length : 0;
      out.writeShort(len);
      for(int i = 0; i < len; i++) {
        out.writeObject(mValues[i]);
      }
      out.flush();
      out.close();
      return RepConversion.bArray2String(bos.toByteArray());
    }
    catch (IOException ioe)
    {
      return null;
    }
  }

  /** Convert byte array represented by given string into an array of objects holding 
  * parameter values of a filter. Return array of Objects.
  */
  public static Object[] streamStringToValues(String str) 
  { 
    try 
    {
      // Reads the short count, then that many objects. Any failure, including a null string,
      // yields null.
      byte[] buf = RepConversion.nibbles2bArray(str.getBytes());
      ByteArrayInputStream bis = new ByteArrayInputStream(buf);
      ObjectInputStream ois = new ObjectInputStream(bis);
      short len = ois.readShort();
      Object[] values = new Object[len];

      for (int i = 0; i < len; i ++)
        values[i] = ois.readObject();
      return values;
    }
    catch (Exception e)
    {
      return null;
    }
  }

}
