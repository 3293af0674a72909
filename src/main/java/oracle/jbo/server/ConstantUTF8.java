package oracle.jbo.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A CONSTANT_Utf8 entry of a constant pool.
 */
class ConstantUTF8 extends ClassElement
{
  private final String mValue;

  ConstantUTF8(String value)
  {
    mValue = value;
  }

  byte[] getBytes()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);
    try
    {
      // Tag 1 goes before the string.
      dos.writeByte(1);
      // writeUTF writes a two-byte length, then the string in modified UTF-8, the form a
      // CONSTANT_Utf8 entry takes.
      dos.writeUTF(mValue);
      dos.flush();
    }
    catch (IOException e)
    {
      // cannot happen on a byte array
    }
    return baos.toByteArray();
  }
}
