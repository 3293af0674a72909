/*
 * Reads serialized objects, optionally passing each one through an ObjectMarshaller's unMarshal.
 * When the default lookup cannot find a class, it loads the class through JBOClass. readHandle
 * unwraps objects that were written as a nested byte array.
 */
package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class JboObjectInputStream extends ObjectInputStream
{
    private ObjectMarshaller mMarshaller;

    public JboObjectInputStream(InputStream in, ObjectMarshaller m)
        throws java.io.IOException
    {

        super(in);
        // Resolving is switched on only when a marshaller is given, so resolveObject runs only
        // then.
        if (m != null)
            enableResolveObject(true);
        mMarshaller = m;

    }

    protected Object resolveObject(Object o) throws java.io.IOException
    {
        Object obj = o;
        if (mMarshaller != null)
            obj = mMarshaller.unMarshal(o);
        return obj;
    }

    protected Class resolveClass(ObjectStreamClass desc) throws ClassNotFoundException, IOException
    {
        Class c = null;
        try
        {
            c = super.resolveClass(desc);
        }
        catch (ClassNotFoundException cnfe)
        {
            // Tried only after the default class resolution fails. If JBOClass cannot find the
            // class either, its exception reaches the caller.
            c = JBOClass.forName(desc.getName());
        }

        return c;
    }

    /**
     * Read an object that has been stored as a byte array,
     * the byte array has been written by a JboObjectOutputStream's writeHandle method
     * @return returns the underlying object.
     */
    public Object readHandle() throws ClassNotFoundException, IOException
    {
        // The outer stream holds a byte array. A second stream is built over it with no
        // marshaller, so objects inside the handle are never unmarshalled.
        byte[] bytes = (byte[])readObject();
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInputStream ois = new JboObjectInputStream(bais, null);
        return ois.readObject();
    }
}
