/*
 * Bundles one or more ObjectHandle entries and a piggyback byte array into one handle with its own
 * serialization. The constructors and setPiggyback replace the one-element defaults only when
 * given a non-null, non-empty array, so hObjArray and piggyback can't be made null or empty
 * through them. On a JboObjectOutputStream only the handle count and each handle are written, so
 * piggyback isn't part of that format; other streams fall back to default serialization.
 */
package oracle.jbo.common.remote;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.common.JboObjectInputStream;
import oracle.jbo.common.JboObjectOutputStream;

public final class CompoundHandle implements Handle {
   static final long serialVersionUID = -2715849711521951278L;
   public byte[] piggyback = {0};
   public ObjectHandle[] hObjArray = { new ObjectHandle()};

   public CompoundHandle() {
      super();
   }

   public CompoundHandle(int typ) {
      this(new ObjectHandle[] { new ObjectHandle(typ)});
   }

   public CompoundHandle(ObjectHandle[] objArray) {
      super();
      if (objArray != null && objArray.length > 0)
         hObjArray = objArray;
   }

   public void setPiggyback(byte[] data) {
      if (data != null && data.length > 0)
         piggyback = data;
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      if (out instanceof JboObjectOutputStream) {
         JboObjectOutputStream joos = (JboObjectOutputStream)out;
         joos.writeInt(hObjArray.length);
         for (int i = 0;i < hObjArray.length;i++)
            joos.writeHandle(hObjArray[i]);
      } else
         out.defaultWriteObject();
   }

   private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
      if (in instanceof JboObjectInputStream) {
         JboObjectInputStream jois = (JboObjectInputStream)in;
         // The count written first sizes the new array, so reader and writer must agree on the
         // exact sequence of one int followed by that many handles.
         int numElements = jois.readInt();
         hObjArray = new ObjectHandle[numElements];
         for (int i = 0;i < numElements;i++)
            hObjArray[i] = (ObjectHandle)jois.readHandle();
      } else
         in.defaultReadObject();
   }

}
