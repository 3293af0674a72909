/*
 * Serializes one method's Code attribute in class-file layout. The constructor keeps the stack
 * depth, local count and raw bytecode, and getBytes writes the attribute name index, the attribute
 * length, those values, the bytecode, and empty exception-handler and attribute tables.
 */
package oracle.jbo.server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;

class Code extends ClassElement
{
  private int _maxStack;
  private int _maxLocal;
  private byte[] _bytecode;
  
  Code(int maxStack, int maxLocal, byte[] bytecode)
  {
    _maxStack = maxStack;
    _maxLocal = maxLocal;
    _bytecode = bytecode;
  }
  byte[] getBytes()
  {
    ByteArrayOutputStream tempbuf = new ByteArrayOutputStream();
    DataOutputStream      tempDOS = new DataOutputStream(tempbuf);
    try
    {
      final int sizeOfMaxStackNLocal = 4;
      final int sizeOfCodeLength = 4; /* u4 code_length; */
      final int sizeOfExceptionTableLength = 2;/*u2 exception_table_length;*/

      final int sizeOfExceptionHandler = 4*2;/*u2 start_pc, end_pc, handler_pc, catch_type;*/
      // The length counts every byte after the u4 length field: 4 + 4 + 2 + 0 handlers + bytecode
      // + 2. For example, a 5-byte constructor body gives 17.
      int codeAttributeLength= (sizeOfMaxStackNLocal + sizeOfCodeLength + sizeOfExceptionTableLength + sizeOfExceptionHandler*0 + _bytecode.length + 2 /* sizeofAttribute count */ + 0);

      // Assumes the "Code" string sits at constant-pool index 1.
      tempDOS.writeShort(1);// for "Code"
      tempDOS.writeInt(codeAttributeLength);
      tempDOS.writeShort(_maxStack);
      tempDOS.writeShort(_maxLocal);
      tempDOS.writeInt(_bytecode.length);
      tempDOS.write(_bytecode, 0, _bytecode.length);
      tempDOS.writeShort(0); // no exception handlers
      tempDOS.writeShort(0); // no attributes
      
      tempDOS.flush();
      
    }
    catch (Exception e)
    {
    }
    // A failed write is swallowed, and whatever was buffered so far is returned.
    return tempbuf.toByteArray();
  }
}
