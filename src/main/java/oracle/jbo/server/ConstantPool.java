package oracle.jbo.server;

import com.sun.java.util.collections.ArrayList;

import java.io.ByteArrayOutputStream;

/**
 * The constant pool of a generated class file: its entries in order, indexed from 1.
 */
class ConstantPool extends ClassElement
{
  private final ArrayList mElems = new ArrayList();

  /**
   * @return the pool index of the added entry.
   */
  int addCpElem(ClassElement elem)
  {
    mElems.add(elem);
    // Indexes start at 1, so the first entry added gets 1.
    return mElems.size();
  }

  /**
   * Layout: constant_pool_count (the entry count plus one), then each entry.
   */
  byte[] getBytes()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // The count written is one more than the entries: three entries write 4.
    int count = mElems.size() + 1;
    baos.write((count >> 8) & 0xFF);
    baos.write(count & 0xFF);
    for (int i = 0; i < mElems.size(); i++)
    {
      byte[] b = ((ClassElement)mElems.get(i)).getBytes();
      baos.write(b, 0, b.length);
    }
    return baos.toByteArray();
  }
}
