/*
 * Carries service requests and responses across Java serialization by turning the inherited
 * request and response lists into byte arrays. marshal encodes each non-empty list with
 * PiggybackOutput into mSerRequests and mSerResponses, then calls clear(). unmarshal decodes the
 * arrays with PiggybackInput back into the lists and nulls both arrays. writeObject marshals on
 * demand when no bytes are held yet. readObject restores only the two arrays, so a receiver must
 * call unmarshal before reading requests or responses. Method results are stored as
 * SvcMethodResponse entries and looked up by name.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.svcmsg.ServiceMessage;

public class JboServiceMessage extends ServiceMessage implements Serializable 
{
   private byte[] mSerRequests = null;
   private byte[] mSerResponses = null;
   static final long serialVersionUID = -5364325388099638152L;
   
  public byte[] getSerRequests()
  {
    return mSerRequests;
  }

  public byte[] getSerResponses()
  {
    return mSerResponses;
  }
  
  /**
   * The cast comes before the superclass copy, so a destination of another ServiceMessage type
   * throws ClassCastException before anything is copied; the byte arrays are shared by reference.
   */
  public ServiceMessage copyTo(ServiceMessage dst)
  {
    JboServiceMessage dstjboMsg = (JboServiceMessage)dst; 
    super.copyTo(dst);
    
    //internal attributes
    dstjboMsg.mSerRequests  = mSerRequests;
    dstjboMsg.mSerResponses = mSerResponses;
    return dst;
  }
  

  public void addMethodResponse(String pName, Object pValue)
  {
    addResponse(new SvcMethodResponse(pName, pValue));
  }

  /**
   * Scans the responses in order and returns the first SvcMethodResponse whose name equals pName,
   * or null when none matches; a stored null response and a missing one therefore look the same.
   */
  public Object getMethodResponse(String pName)
  {
    Object value = null;
    for (Object obj : getResponses())
    {
      if (obj instanceof SvcMethodResponse)
      {
        if (((SvcMethodResponse) obj).getMethodName().equals(pName))
        {
          value = ((SvcMethodResponse) obj).getResponse();
          break;
        }
      }
    }
    return value;
  }

   public void marshal(Locale pLocale, ApplicationModule pAmRef)
   {
      marshal(pLocale, pAmRef, (ObjectMarshaller)null);
   }

   public void marshal(Locale pLocale, ApplicationModule pAmRef, ObjectMarshaller pMarshaller)
   {
    List list = this.getRequests();
    // An empty list becomes a zero-length array rather than null, so the message still counts as
    // marshalled and unmarshal's length check clears the list.
    if (list.size() == 0)
      mSerRequests = new byte[0];
    else
    {
      PiggybackOutput requests = new PiggybackOutput(list,pLocale, pAmRef, pMarshaller);
      mSerRequests = requests.getPiggybackStream();
    }
    list = this.getResponses();
    if (list.size() == 0)
      mSerResponses = new byte[0];
    else
    {
      PiggybackOutput responses =new PiggybackOutput(list, pLocale, pAmRef, pMarshaller );
      mSerResponses = responses.getPiggybackStream(); 
    }
    //clean up: all marshalling done, so clear out reqs & resps lists 
    clear();
   }

  /**
   * mSerResponses is dereferenced without its own null check, so both arrays must be set or unset
   * together, as marshal and unmarshal leave them.
   */
  public void unmarshal(ObjectMarshaller pMarshaller)
  {
    //only unmarshal if we need to
    if (mSerRequests == null) return;
    
    // Arrays shorter than four bytes, including the zero-length ones written for empty lists, are
    // taken as holding no entries.
    if (mSerRequests.length < 4)
      getRequests().clear();
    else
    {
      PiggybackInput requests = new PiggybackInput(pMarshaller, mSerRequests);
      
      setRequests( Arrays.asList(requests.getPiggybackEntries()) );
    }
    if (mSerResponses.length < 4)
      getResponses().clear();
    else
    {
      PiggybackInput responses = new PiggybackInput(pMarshaller, mSerResponses);
      setResponses( Arrays.asList(responses.getPiggybackEntries()) );
    }
    // Nulling both arrays makes a repeat call return at the first check.
    mSerRequests =null;
    mSerResponses = null;
    
  }
    
  private void writeObject(java.io.ObjectOutputStream out) throws IOException 
  {
    // An unmarshalled message is marshalled here with no locale, module or marshaller, which also
    // clears its lists.
    if (mSerRequests == null)
      marshal(null, null);
    
    out.writeObject(mSerRequests);
    out.writeObject(mSerResponses);
  }
    
  private void readObject(java.io.ObjectInputStream in)
    throws ClassNotFoundException, IOException
  {
    // The arrays stay set until unmarshal decodes them.
    mSerRequests = (byte[])in.readObject();
    mSerResponses = (byte[])in.readObject();
  }
      
}
