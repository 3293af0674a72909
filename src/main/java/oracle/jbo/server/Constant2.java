package oracle.jbo.server;

/**
 * A constant pool entry holding two indexes, such as CONSTANT_Methodref (tag 10) or
 * CONSTANT_NameAndType (tag 12).
 */
class Constant2 extends ClassElement
{
  private final byte mTag;
  private final int mIndex1;
  private final int mIndex2;

  Constant2(byte tag, int index1, int index2)
  {
    mTag = tag;
    mIndex1 = index1;
    mIndex2 = index2;
  }

  byte[] getBytes()
  {
    // The tag, then each index as two big-endian bytes: five bytes in all.
    return new byte[] {mTag, (byte)(mIndex1 >> 8), (byte)mIndex1, (byte)(mIndex2 >> 8), (byte)mIndex2};
  }
}
