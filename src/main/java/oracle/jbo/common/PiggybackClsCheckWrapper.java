/*
 * Wraps an object so that it is serialized as its class name followed by a byte array holding the
 * object's own serialized form. On read, the class name is first passed to JBOClass.forName, and
 * only then is the nested content deserialized. Failures in either step are stored rather than
 * thrown, and getInnerObject rethrows the stored exception when the wrapped object is requested.
 * Any input filter set on the outer stream is applied to the nested stream too.
 */
package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.jbo.JboException;

public class PiggybackClsCheckWrapper implements Serializable
{
  static final long serialVersionUID = 2490607987755373002L;

  private Object mToWrap;
  private String mClassName;
  private byte[] mContent;
  /**
   * Set only by readObject when the class check or the nested deserialization fails, and reported
   * later by getInnerObject.
   */
  private JboException mException;
  
  public PiggybackClsCheckWrapper(Object toWrap)
  {
    mToWrap = toWrap;
    // toWrap must not be null, or getClass throws a NullPointerException.
    mClassName = toWrap.getClass().getName();
    mContent = null;
  }
  
  public Object getInnerObject()
  {
    if(mException != null)
    {
      throw mException;
    }
    return mToWrap;
  }
  
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    out.writeUTF(mClassName);
    
    // Capture our own serialization data, in case we hit a problem internal
    // to the inner object's serialization process --    
    ByteArrayOutputStream tempOs = new ByteArrayOutputStream();
    ObjectOutputStream tempOOs = new ObjectOutputStream(tempOs);
    tempOOs.writeObject(mToWrap);
    tempOOs.flush();
    // The content goes out as one byte array, so the reader consumes it whole and the outer stream
    // stays aligned even if the inner object later fails to deserialize.
    mContent = tempOs.toByteArray();
    tempOOs.close();
    tempOs.close();
    
    // if we have made it this far, we had no problem serializing 
    out.writeObject(mContent);    
  }
  
  private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
  {
    // mToWrap stays null whenever either check below fails.
    mToWrap = null;
    mClassName = in.readUTF();
    mContent = (byte[])in.readObject();
    mException = null;
    
    // Check that the wrapped class can be loaded before deserializing the content
    try
    {
      JBOClass.forName(mClassName);
    }
    catch(Exception e)
    {
      mException = new JboUnexpectedException("JBO-28303: Error while deserializing object.  Cannot find/load class "+mClassName+".  Root exception "+e.getClass().getName()+": "+e.getMessage(), e);
    }
    
    if(mException == null)
    {
      ByteArrayInputStream stream = new ByteArrayInputStream(mContent);
      ObjectInputStream ios = new ObjectInputStream(stream); 
      // Copying the outer filter makes the nested content obey the same class rules, for example
      // those of a PiggybackInputStream.
      ObjectInputFilter filter = in.getObjectInputFilter();
      if (filter != null)
      {
        ios.setObjectInputFilter(filter);
      }
      try
      {
        mToWrap = ios.readObject();
      } 
      catch(Exception e)
      {
         // The failure is stored instead of thrown, so reading the outer stream still succeeds.
         mException = new JboUnexpectedException("JBO-28304: Error while deserializing object.  Deserialization problem for an instance of "+mClassName+".  Root exception "+e.getClass().getName()+": "+e.getMessage(), e);
      }
      ios.close();
      stream.close();
    }
  }
}
