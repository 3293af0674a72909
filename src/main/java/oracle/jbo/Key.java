package oracle.jbo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.jbo.common.RepConversion;
import oracle.jbo.domain.KeyAttributeInterface;
import oracle.jbo.domain.NullValue;

import sun.io.ByteToCharConverter;

public class Key
  implements Cloneable, Serializable, AttributeList {
  static final long serialVersionUID = -8629267242352418307L;

  private Object[] mKeyValues;
  private int mHashCode = -1;
  private Object mRowHandle = null;
  private long mSignature = 0;

  /**
   * The classes a key and its values are written with: the key, the framework's domains, the
   * vendor's SQL types they extend, and the value classes of java.lang, java.math and java.sql.
   * A stream naming any other class is refused.
   */
  private static final ObjectInputFilter KEY_CLASSES = ObjectInputFilter.Config.createFilter(
    "oracle.jbo.Key;oracle.jbo.domain.*;oracle.sql.*;java.lang.*;java.math.*;java.sql.*;java.util.Date;!*");

  public Key(Object[] keys) {
    mKeyValues = keys;
  }


  /**
   *  Converts a single key value into byte[]. Byte arrays, key attributes and
   *  Strings are converted directly; primitive wrappers and other objects are
   *  written to an object stream.
   *  See parseKeyValues() for the reverse conversion.
   */
  byte[] convertToBytes(Object ko) {
    if (ko instanceof byte[])
      return (byte[]) ko;
    if (ko instanceof KeyAttributeInterface)
      return ((KeyAttributeInterface) ko).getBytes();
    if (ko instanceof String)
      return ((String) ko).getBytes();
    if (ko instanceof NullValue)
      return null;
    // If it's not one of the above types, it can be written as an object to
    // a stream and retrieved properly.
    if (ko != null) {
      try {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);

        //
        // Write out datatype based on actual type of object. Must
        // detect actual type because the attribute definition for
        // the row cannot be guaranteed to be in sync with the data.
        //
        if (ko instanceof Integer) {
          oos.writeInt(((Integer) ko).intValue()); // Write prim int
        }
        else if (ko instanceof Long) {
          oos.writeLong(((Long) ko).longValue()); // Write prim long
        }
        else if (ko instanceof Double) {
          oos.writeDouble(((Double) ko).doubleValue());
        }
        else if (ko instanceof Float) {
          oos.writeFloat(((Float) ko).floatValue());
        }
        else if (ko instanceof Byte) {
          oos.writeByte(((Byte) ko).byteValue());
        }
        else {
          //
          // Assume that any other type is an object type, and can be
          // written to an object stream properly.
          //
          oos.writeObject(ko);
        }
        oos.flush();
        oos.close();
        return bos.toByteArray();
      }
      catch (IOException e) {
        return null;
      }
    }
    return null;
  }


  /** 
   * Creates a key with the given values, signature and row handle.
   */
  public Key(Object[] keys, long signature, Object rowHandle) {
    this(keys);
    mSignature = signature;
    mRowHandle = rowHandle;
  }

  /**
   * This methods converts a string ascii into a key object
   */
  public Key(String str, AttributeDef[] ad) throws Exception {
    parseBytes(RepConversion.nibbles2bArray(str.getBytes()));
    parseKeyValues(ad);
  }

  /**
   * This methods converts the key object into a string ascii
   */
  public String toStringFormat(boolean withHandle) {
    byte[] b = null;
    try {
      b = toByteArray(withHandle);
      return RepConversion.bArray2String(b);
    }
    catch (Exception e) { }
    return null;
  }

  public long getSignature() {
    return mSignature;
  }

  public Object getRowHandle() {
    return mRowHandle;
  }

  /**
   * Two keys are equal when they have the same number of attributes and
   * all attribute values are equal.
   */
  public boolean equals(Object o2) {
    // compare individual key attibute values
    // if one value is null and the other is not (or vice-versa), consider
    // key values unequal
    if ( (o2 != null) && (o2 instanceof Key)) {
      Key k2 = (Key) o2;
      int cnt = k2.getAttributeCount();
      if (cnt == getAttributeCount()) {
        for (int i = cnt - 1; i >= 0; --i) {
          Object v1 = getAttribute(i);
          Object v2 = k2.getAttribute(i);
          if ( (v1 == null && v2 != null)
             || (v1 != null && v2 == null)
             || ( (v1 != null) && !v1.equals(v2))) {
            return false;
          }
        }
        return true;
      }
    }
    return false;
  }

  public static boolean isNullKeyValues(Object[] kv) {
    if (kv != null) {
      for (int i = 0; i < kv.length; i++)
        if (kv[i] != null && !(kv[i] instanceof NullValue))
          return false;
    }
    return true;
  }

  public boolean isNull() {
    return isNullKeyValues(mKeyValues);
  }

  public int hashCode() {
    // Computed once and cached; null values are skipped.
    if (mHashCode == -1)
    {
      int hashCode = 0x23;
      int mask = 0;
      int nAttributes = getAttributeCount();
      for (int i = 0;i < nAttributes; i++)
      {
        Object attrValue=getAttribute(i);
        if (attrValue!=null)
        {
          hashCode ^= (attrValue.hashCode() << mask);
          if (++mask == 4)
            mask=0;
        }
      }
      mHashCode = hashCode;
    }
    return mHashCode;
  }

  /**
   * Internal method used to build the string needed for
   * <code>toString()</code>.
   */
  private String valueString() {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < getAttributeCount(); i++) {
      Object attValue = getAttribute(i);
      String s = (attValue == null) ? "null" : attValue.toString();
      sb.append(s).append(' ');
    }
    return sb.toString();
  }

  public String toString() {
    StringBuffer sb = new StringBuffer();

    // Fully qualify class name, then show key as a space-separated set of
    // its attribute values.
    sb.append(this.getClass().getName()).append('[')
    .append(valueString()).append(']');
    return sb.toString();
  }


  /**
   *  Reverses toByteArray(boolean) (i.e.) it parses the bytes in the byte array
   *  to create the key object
   */
  void parseBytes(byte[] ba) throws ClassNotFoundException, IOException {
    ByteArrayInputStream bis = new ByteArrayInputStream(ba);
    DataInputStream dis = new DataInputStream(bis);
    int length = dis.readShort();
    mKeyValues = new Object[length];
    for (int i = 0; i < length; ++i) {
      int bLength = dis.readInt();
      if (bLength > 0) {
        byte[] b = new byte[bLength];
        dis.read(b);
        mKeyValues[i] = b;
      }
    }
    // Deserialize the JBO specific internals of the Key, if present.
    try {
      // Read the row internal ids
      int rowID = dis.readInt();
      mRowHandle = (rowID == -1) ? null : new Integer(rowID);
      mSignature = dis.readLong();
    }
    catch (Exception e) { }
  }

  /**
   * Returns a byte[] that represents this entire key
   */
  public byte[] toByteArray(boolean withHandle) {
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      DataOutputStream dos = new DataOutputStream(bos);
      short s = (mKeyValues != null) ? (short) mKeyValues.length : 0;
      dos.writeShort(s);
      for (int i = 0; i < s; ++i) {
        byte[] b = convertToBytes(mKeyValues[i]);
        if (b != null) {
          dos.writeInt(b.length);
          dos.write(b);
        }
        else
          dos.writeInt(0);
      }

      if (withHandle) {
        // Serialize the JBO specific internals of the Key.
        int rowId = -1;
        if (mRowHandle instanceof Integer)
          rowId = ((Integer) mRowHandle).intValue();
        dos.writeInt(rowId);
        dos.writeLong(mSignature);
      }

      dos.flush();
      dos.close();
      return bos.toByteArray();
    }
    catch (java.io.IOException e) {
      return null;
    }
  }

  /**
   *  Parses the byte array key values and converts them into
   *  their object types according to the given attribute definitions.
   */
  void parseKeyValues(AttributeDef[] attrDefs) {
    if (mKeyValues != null) {
      Object[] ko = new Object[attrDefs.length];
      int lCount = (mKeyValues.length <= attrDefs.length) ? mKeyValues.length : attrDefs.length;

      try {
        for (int i = 0; i < lCount; i++) {
          Class cl = (attrDefs[i]).getJavaType();
          byte[] b = (byte[]) mKeyValues[i];
          ko[i] = null;
          if (b != null) {

            if (Class.forName("oracle.jbo.domain.KeyAttributeInterface").isAssignableFrom(cl)) {
              try {
                ko[i] = cl.newInstance();
                ( (KeyAttributeInterface) ko[i]).setBytes(b);
              }
              catch (Exception e) {
                ko[i] = null;
                continue;
              }
            }
            else if (Class.forName("java.lang.String").isAssignableFrom(cl)) {
              ko[i] = new String(b);
            }

            if (ko[i] == null) {
              try {
                ByteArrayInputStream bis = new ByteArrayInputStream(b);
                ObjectInputStream ois = new ObjectInputStream(bis);
                ois.setObjectInputFilter(KEY_CLASSES);
                if (Class.forName("java.lang.Integer").isAssignableFrom(cl))
                  ko[i] = new Integer(ois.readInt());
                else if (Class.forName("java.lang.Long").isAssignableFrom(cl))
                  ko[i] = new Long(ois.readLong());
                else if (Class.forName("java.lang.Double").isAssignableFrom(cl))
                  ko[i] = new Double(ois.readDouble());
                else if (Class.forName("java.lang.Float").isAssignableFrom(cl))
                  ko[i] = new Float(ois.readFloat());
                else if (Class.forName("java.lang.Byte").isAssignableFrom(cl))
                  ko[i] = new Byte(ois.readByte());
                else
                  ko[i] = ois.readObject();
              }
              catch (Exception e) { }
            }
          }

        }
      }
      catch (ClassNotFoundException e) {
        throw rethrowUnchecked(e);
      }
      mKeyValues = ko;
    }
  }

  /**
    * @return a copy of the array of key values
    */
  public Object[] getKeyValues() {
    Object[] ko = new Object[getAttributeCount()];

    for (int i = 0; i < getAttributeCount(); i++) {
      ko[i] = mKeyValues[i];
    }
    return ko;
  }




  public int getAttributeCount() {
    return mKeyValues != null ? mKeyValues.length : 0;
  }

  public Object getAttribute(int index) {
    return mKeyValues[index];
  }

  public Object getAttribute(String name) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "25221",
                                     new Object[] {"Key.getAttribute"});
    }
    catch (ClassNotFoundException c) {
      throw rethrowUnchecked(c);
    }
  }

  public void setAttribute(int index, Object value) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "25221",
                                     new Object[] {"Key.setAttribute"});
    }
    catch (ClassNotFoundException c) {
      throw rethrowUnchecked(c);
    }
  }

  public void setAttribute(String name, Object value) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "25221",
                                     new Object[] {"Key.setAttribute"});
    }
    catch (ClassNotFoundException c) {
      throw rethrowUnchecked(c);
    }
  }

  public int getAttributeIndexOf(String name) {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "25221",
                                     new Object[] {"Key.getAttributeIndexOf"});
    }
    catch (ClassNotFoundException c) {
      throw rethrowUnchecked(c);
    }
  }

  public String[] getAttributeNames() {
    try {
      throw new InvalidOperException(Class.forName("oracle.jbo.CSMessageBundle"),
                                     "25221",
                                     new Object[] {"Key.getAttributeNames"});
    }
    catch (ClassNotFoundException c) {
      throw rethrowUnchecked(c);
    }
  }

  /**
   * To implement AttributeList interface.
   * Returns a copy of the values of the key in an array.
   * Every time the method is called, a different object is returned.
   */
  public Object[] getAttributeValues() {
    Object[] ak = new Object[getAttributeCount()];

    for (int i = 0; i < ak.length; i++)
      ak[i] = getAttribute(i);
    return ak;
  }

  private void writeObject(ObjectOutputStream oos) throws IOException {
    oos.writeObject(mRowHandle);
    oos.writeLong(mSignature);

    /**
     * For Serialization of keys, we write to the stream the number
     * of object references. Then, in sequence, we write each obj.
    */
    if (mKeyValues != null) {
      oos.writeBoolean(false);
      oos.writeInt( (mKeyValues.length));

      for (int i = 0;
           i < mKeyValues.length;
           i++) {
        oos.writeObject(mKeyValues[i]);
      }
    }
    else
      oos.writeBoolean(true);
  }

  private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
    /**
     * For Deserialization of attribute values, the # of object refs
     * is read first. Then, the references are read in sequence.
     */
   mHashCode = -1;
   mRowHandle = ois.readObject();
   mSignature = ois.readLong();

    boolean isnull =  ois.readBoolean();
    
    if (!isnull) 
		{
    	long len = ois.readInt();

    	mKeyValues = new Object[(int)len];
		
		  for (int i = 0;
            i < mKeyValues.length;
            i++) {
        	mKeyValues[i] =  ois.readObject();
    	}
	}
	else
		mKeyValues = null;
    
  }


  /**
   *  This methods converts a string into a key object
   */
  public Key(String str) throws Exception {
    byte[] ba;
    // convert from string to binary
    ba = str.getBytes(ByteToCharConverter.getConverter("8859_1").
                      getCharacterEncoding());
    initializeFromBytes(ba);
  }

  /**
   * This methods converts the key object into a string ascii
   */
  public String toStringFormat() {
    byte[] b = null;
    char cb[];
    try {
      b = toByteArray();
      cb = ByteToCharConverter.getConverter("8859_1").convertAll(b);
      return new String(cb);
    }
    catch (Exception e) { }
    return null;
  }

  public Key(byte[] ba) throws java.lang.ClassNotFoundException, java.io.IOException {
    initializeFromBytes(ba);
  }

  /**
   * Returns a byte[] that represents this entire key
   */
  public byte[] toByteArray() {
    try {

      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      oos.writeObject(this);
      oos.flush();
      oos.close();
      return bos.toByteArray();
    }
    catch (java.io.IOException e) {
      return null;
    }
  }

  void initializeFromBytes(byte[] ba) throws java.lang.ClassNotFoundException, java.io.IOException {
    ByteArrayInputStream bais = new ByteArrayInputStream(ba);
    ObjectInputStream ois = new ObjectInputStream(bais);
    ois.setObjectInputFilter(KEY_CLASSES);
    Key k2 = (Key) ois.readObject();
    // This is how we imitate a C++ style copy constructor in a Java
    // serializable class.
    mKeyValues = k2.getKeyValues();
    mRowHandle = k2.getRowHandle();
    mSignature = k2.getSignature();
  }

  /**
   * Rethrows the given exception unchanged without declaring it.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
