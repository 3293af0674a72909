package oracle.jbo.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class JboObjectOutputStream extends ObjectOutputStream
{
    private ObjectMarshaller mMarshaller;
    public JboObjectOutputStream(OutputStream out, ObjectMarshaller m)
        throws java.io.IOException
    {
        super(out);
        // Replacement is always on, so m must be non-null: every object written goes through
        // marshal.
        enableReplaceObject(true);
        mMarshaller = m;
    }
    protected Object replaceObject(Object o) throws java.io.IOException
    {
        return mMarshaller.marshal(o);
    }
    
    /**
     * Write a Handle object to a stream as a byte array.
     * Use JboObjectInputStream's readHandle to de-serialize this object
     * @param o is the underlying object that will be persisted as a byte array
     */
    public void writeHandle(Object o) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A plain stream, so the handle's object graph skips the marshaller; only the resulting
        // byte array is passed to marshal.
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(o);
        oos.flush();
        baos.flush();
        writeObject(baos.toByteArray());
    }
}
