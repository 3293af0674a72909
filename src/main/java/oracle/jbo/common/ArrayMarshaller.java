package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;

import oracle.jbo.domain.DataCreationException;

/**
 * Converts object arrays to bytes and back with Java serialization, keeping only elements of a
 * given class.
 */
public class ArrayMarshaller
{
  /**
   * This method must be used to transport arrays of Object oriented data.
   * A general exception will be thrown for serialization errors.
   *
   * @param clazz the classtype of the elements to write
   * @param data array of Object to transport in byte format.
   * @return returns a byte stream format of an array of object
   */
  public static final byte[] createStream(Class clazz, Object[] data) throws DataCreationException
  {
  try
  {
    Object temp = null;
    try
    {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ObjectOutputStream stream = new ObjectOutputStream(byteArrayOutputStream);
      // The element count goes first, as one byte. readObject reads it back with readUnsignedByte
      // before it reads any objects.
      stream.writeByte(data.length);
      for (int x = 0; x < data.length; x++)
      {
        // Elements that are not instances of clazz, including nulls, are written as null.
        if (clazz.isInstance(data[x]))
        {
          stream.writeObject(data[x]);
          stream.flush();
        }        
        else
        {
          stream.writeObject(null);
        }
      }
      
      return byteArrayOutputStream.toByteArray(); 
    }
    catch (Exception e)
    {
      throw new DataCreationException(clazz.getName(),data[0],e);
    }
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }

  /**
   * This method must be used to transport arrays of Object oriented data.
   * A general exception will be thrown for serialization errors.
   *
   * @param clazz the classtype of the elements to keep
   * @param data array of bytes is descrialized and converted to an array of objects
   * @return returns the array of objects read from the byte stream
   */
  public static final Object[] readObject(Class clazz, byte[] data) throws DataCreationException
  {
  try
  {
    Object temp = null;
    Object[] obArray = null;
    try
    {
      ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
      // This stream rejects any class unrelated to clazz before an object of it is built.
      ObjectInputStream inputStream = createInputStream(byteArrayInputStream, clazz);
      int numObjects = inputStream.readUnsignedByte();
      obArray = new Object[numObjects];
      for (int x = 0; x < numObjects; x++)
      {
        temp = inputStream.readObject();
        // An object of another type leaves its slot null, so the array length always matches the
        // count read from the stream.
        if (clazz.isInstance(temp))
        {
          obArray[x] = temp;
        }
      }
      return obArray;
    }
    catch (Exception e)
    {
      // The exception reports the first element read so far, or null if nothing was read.
      throw new DataCreationException(clazz.getName(),
                                      (obArray != null && obArray.length > 0) ? obArray[0] : null,
                                      e);
    }
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }
  
  public static final byte[] createStream(int[] data) throws DataCreationException
  {
  try
  {
    Integer[] objArray = new Integer[data.length];
    for (int indx = 0; indx < data.length; indx++)
    {
      objArray[indx] = new Integer(data[indx]);
    }  
    // The ints are boxed so they take the same Integer path that readInt reads back.
    return createStream(Class.forName("java.lang.Integer"), objArray);
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }

  public static final String[] readString(byte[] data) throws DataCreationException
  {
  try
  {
    Object obArray[] = readObject(Class.forName("java.lang.String"), data);
    String[] strArray = new String[obArray.length];
    for (int i=0; i<obArray.length; i++)
    {
      strArray[i] = (String)(obArray[i]);
    }
    return strArray;
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }

  public static final int[] readInt(byte[] data) throws DataCreationException
  {
  try
  {
    Object obArray[] = readObject(Class.forName("java.lang.Integer"), data);
    int[] intArray = new int[obArray.length];
    for (int i=0; i<obArray.length; i++)
    {
      intArray[i] = ((Integer) obArray[i]).intValue();
    }
    return intArray;
  }
  catch(Throwable _ex)
  {
    throw rethrow(_ex);
  }
  }
  
  private static ObjectInputStream createInputStream(InputStream in, final Class clazz) throws IOException
  {
    return new ObjectInputStream(in)
    {
      protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
      {
        Class c = super.resolveClass(desc);
        // A supertype must also pass, because deserializing an Integer also resolves its
        // superclass Number.
        if (clazz.isAssignableFrom(c) || c.isAssignableFrom(clazz))
        {
          return c;
        }
        throw new InvalidClassException(desc.getName(), "unexpected class in stream");
      }
    };
  }

  /**
   * Throws t unchanged. The generic cast lets checked exceptions leave methods that do not declare
   * them. The return type lets callers write "throw rethrow(...)" so the compiler sees that the
   * branch ends.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T) t;
  }
  
}
