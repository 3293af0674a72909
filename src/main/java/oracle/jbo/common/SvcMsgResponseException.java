/*
 * Builds a response whose code is always RES_EXCEPTION and whose detail is an exception or a
 * warning, and serializes that detail by hand: a leading boolean chooses between writing the whole
 * object and writing just the class name with an optional message.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.JboWarning;

// The detail is either an exception or a warning. Details that are
// not messages are sent as class name and message and come back
// as a carrier exception.
public class SvcMsgResponseException extends SvcMsgResponse
{  
  static final long serialVersionUID = 494258653277703791L;
  
  /**
   * Holds either constructor argument; once the class-name path is read back it holds a
   * JboExMsgCarrier instead.
   */
  private Object mDetail;
  
  public SvcMsgResponseException(String name, Exception aDetail)
  {
    super(RES_EXCEPTION, name);
    mDetail = aDetail;
  }  

  public SvcMsgResponseException(String name, JboWarning theWarning)
  {
    super(RES_EXCEPTION, name);
    mDetail = theWarning;
  }  

  /**
   * The cast throws ClassCastException when the detail is not a JboMessage.
   */
  public JboMessage getMsgObject()
  {
    return (JboMessage)mDetail;
  }
  
  private void writeObject(ObjectOutputStream aStream) 
    throws IOException
  {
    if ( mDetail instanceof JboMessage )
    {
      aStream.writeBoolean(true);
      aStream.writeObject(mDetail);
    }
    else
    {
      Exception detail = (Exception)mDetail;
      aStream.writeBoolean(false);
      
      aStream.writeUTF(detail.getClass().getName());
      String localizedMessage = detail.getLocalizedMessage();
      // True means the message is null and nothing follows; readObject reads a string only when it
      // reads false.
      aStream.writeBoolean((localizedMessage == null));
      if ( localizedMessage != null )
      {
        aStream.writeUTF(detail.getLocalizedMessage());
      }      
    }
  }
  
  private void readObject(ObjectInputStream aStream) 
    throws ClassNotFoundException, IOException
  {
    boolean isMessage = aStream.readBoolean();
    if ( isMessage )
    {
      mDetail = aStream.readObject();
    }
    else
    {
      String displayName = aStream.readUTF();
      String localizedMessage = null;
      if ( !aStream.readBoolean() )
      {
        localizedMessage = aStream.readUTF();
      }
      mDetail = new JboExMsgCarrier(localizedMessage, displayName);
    }
  }
    
}
