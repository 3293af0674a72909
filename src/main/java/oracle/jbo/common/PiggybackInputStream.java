package oracle.jbo.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

public class PiggybackInputStream extends ObjectInputStream
{
  ObjectMarshaller mMarshaller = null;

  /**
   * The classes piggyback entries are written with: the framework's own, the collections and
   * vendor SQL types it uses, and the value, collection and exception classes of java.lang,
   * java.math, java.sql and java.util. A stream naming any other class is refused.
   */
  private static final ObjectInputFilter PIGGYBACK_CLASSES = ObjectInputFilter.Config.createFilter(
    "oracle.jbo.**;com.sun.java.util.collections.*;oracle.sql.*;java.lang.*;java.math.*;java.sql.*;java.util.*;!*");
  
  public PiggybackInputStream(ObjectMarshaller marshaller, InputStream in) throws IOException, StreamCorruptedException
  {
    super(in);
    setObjectInputFilter(PIGGYBACK_CLASSES);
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
      cls = JBOClass.forName(desc.getName());
    }
    return cls;
  }
}
