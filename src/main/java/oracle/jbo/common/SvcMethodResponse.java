package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import oracle.jbo.JboException;

public class SvcMethodResponse extends SvcMsgResponse implements Serializable
{
  static final long serialVersionUID = 6217409345205598405L;
  private Object mResponse;
  // INTERNAL ONLY:
  private byte[] mSerializedResponse;
  private boolean mCustomSerialized = false;

  public SvcMethodResponse(String methodName)
  {
    this(methodName, null);
  }

  public SvcMethodResponse(String methodName, Object response)
  {
    super(4236, methodName);
    mResponse = response;
  }
  
  public Object getResponse()
  {
    return mResponse;
  }

  public String getMethodName()
  {
    return getName();
  }

  /**
   * INTERNAL marshal method -- for internal use only.
   */
  public void marshal(ObjectMarshaller marshaller)
  {
    // Runs at most once: skipped when bytes already exist or the response is null, so later writes
    // reuse the same bytes.
    boolean marshal = (mSerializedResponse == null) && (mResponse != null);
    if (marshal)
    {
      try
      {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        JboObjectOutputStream oos = new JboObjectOutputStream(baos, marshaller);
        oos.writeObject(mResponse);
        oos.flush();
        baos.flush();
        mSerializedResponse = baos.toByteArray();
        mCustomSerialized = true;
      }
      catch (IOException ioe)
      {
        throw new JboException(ioe);
      }
    }
  }

  /**
   * INTERNAL method to un-marshal the serialized response after deserialization -- for internal use only.
   */
  public void unMarshal(ObjectMarshaller marshaller)
  {
    if (mSerializedResponse != null)
    {
      try
      {
        ByteArrayInputStream bais = new ByteArrayInputStream(mSerializedResponse);
        mResponse = new JboObjectInputStream(bais, marshaller).readObject();
        // Bytes are dropped once the response is rebuilt, so a later marshal call serializes the
        // response again.
        mSerializedResponse = null;
      }
      catch (IOException ioe)
      {
        throw new JboException(ioe);
      }
      catch (ClassNotFoundException cnfe)
      {
        throw new JboException(cnfe);
      }
    }
  }

  /**
   * Writes the contents of this object to an object stream.
   *
   * @param os the object stream.
   * @exception IOException Generic exception thrown by ObjectOutputStream.
   */
  private void writeObject(final ObjectOutputStream os)
    throws IOException
  {
    Object serialObject = null;
    // Step 1. Prepare marshal
    if(os instanceof PiggybackObjectOutputStream){
      PiggybackObjectOutputStream pos = (PiggybackObjectOutputStream)os;
      if(pos.getMarshaller() != null){
        marshal(pos.getMarshaller());
      }
    }
             
     // Step 2. GetSerialObject
    if (mCustomSerialized) 
    {
      serialObject = mSerializedResponse;
    } 
    else
    {
      serialObject = mResponse;
    }
               
     // Step 3. WriteObject
     os.writeBoolean(mCustomSerialized);
     os.writeObject(serialObject);
  }


  /**
   * This method will read the object contained within the stream
   * to construct the instance of SvcMethodResponse.
   * 
   * @param is the object input stream.
   * @exception IOException Generic exception thrown by ObjectInputStream.
   */
  private void readObject(final ObjectInputStream is)
    throws ClassNotFoundException, IOException
  {
    // Step 1. Read custom serialized flag
    mCustomSerialized = is.readBoolean();

    // Step 2. Read object according to mCustomSerialized
    if (mCustomSerialized)
    {
      // Custom bytes can only be rebuilt with the marshaller carried by a PiggybackInputStream;
      // any other stream gets an IOException.
      if(!(is instanceof PiggybackInputStream)){
        throw new IOException();
      }
      mSerializedResponse = (byte[])is.readObject();
      // Step 3. unmarshal if needed
      unMarshal(((PiggybackInputStream)is).getMarshaller());
    }else{
      mResponse = is.readObject();
    }
  }
}
