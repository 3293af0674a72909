/*
 * Serializes one method entry in the JVM class-file layout: access flags, name and descriptor
 * constant-pool indexes and an attribute count, followed by the bytes of the single Code attribute
 * given at construction.
 */
package oracle.jbo.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

class MethodData extends ClassElement
{
  private int _nameIndex;
  private int _descIndex;
  private Code _code;

  MethodData(int name, int desc, Code code)
  {
    _nameIndex = name;
    _descIndex = desc;
    _code = code;
  }

  byte[] getBytes()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream dos = new DataOutputStream(baos);

    try
    {
      // access flags: ACC_PUBLIC
      dos.writeShort(1);
      dos.writeShort(_nameIndex);
      dos.writeShort(_descIndex);
      // we only support generating one attribute ("Code")
      dos.writeShort(1);

      // The Code object's bytes are appended as they stand, so it must be complete before getBytes
      // is called.
      byte[] bb = _code.getBytes();
      dos.write(bb, 0, bb.length);

      dos.flush();
    }
    catch (Exception e)
    {
    }
    return baos.toByteArray();
  }
}
