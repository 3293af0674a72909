package oracle.jbo.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

/**
 * Object stream that exposes the marshaller to entries being read. It resolves classes through
 * JBOClass when the default lookup fails.
 */
public class PiggybackInputStream extends ObjectInputStream
{
  ObjectMarshaller mMarshaller = null;
  
  public PiggybackInputStream(ObjectMarshaller marshaller, InputStream in) throws IOException, StreamCorruptedException
  {
    super(in);
    mMarshaller = marshaller;
  }

  public ObjectMarshaller getMarshaller()
  {
    return mMarshaller;
  }

  protected Class resolveClass(ObjectStreamClass desc) throws ClassNotFoundException, IOException
  {
    Class cls = null;

    // Fall back to JBOClass loading when the default resolution fails
    try
    {
      cls = super.resolveClass(desc);
    } 
    catch(ClassNotFoundException e )
    {
      // If JBOClass also cannot find the class, its ClassNotFoundException propagates.
      cls = JBOClass.forName(desc.getName());
    }
    return cls;
  }
}
