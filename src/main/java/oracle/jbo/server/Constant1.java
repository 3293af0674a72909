package oracle.jbo.server;

/**
 * A constant pool entry holding one index, such as CONSTANT_Class (tag 7).
 */
class Constant1 extends ClassElement
{
  private final byte mTag;
  private final int mIndex;

  Constant1(byte tag, int index)
  {
    mTag = tag;
    mIndex = index;
  }

  byte[] getBytes()
  {
    // The tag, then the index as two big-endian bytes; an index above 65535 loses its high bits.
    return new byte[] {mTag, (byte)(mIndex >> 8), (byte)mIndex};
  }
}
