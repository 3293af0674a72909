/*
 * Collects the response entries of one request in a JboServiceMessage and keeps one tracking info
 * per row set iterator and per registered component object for its ObjectMarshallerImpl. The
 * marshaller reads the request name from here and asks it for infos while marshalling.
 * marshalServiceMessage and getPiggyback drain the queued entries, and around that they call the
 * marshaller's finishedPiggybacking so deferred id removals take effect.
 */
package oracle.jbo.server.remote;

import com.sun.java.util.collections.ArrayList;

import java.io.Serializable;
import java.util.List;

import oracle.jbo.RowSetIterator;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.PiggybackOutput;
import oracle.jbo.server.ComponentObjectImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowSetIteratorImpl;
import oracle.svcmsg.ServiceMessage;

public class PiggybackManager 
{
  private ObjectMarshallerImpl mMarshaller;
  /**
   * Iterator infos in insertion order, with at most one per iterator as matched by
   * indexOfRowSetIterator.
   */
  private ArrayList rvInfos;
  /**
   * Component object infos, matched by equals in indexOfComponentObject.
   */
  private ArrayList rcInfos;
  private JboServiceMessage mServiceMessage;
  /**
   * When true, marshalServiceMessage skips formatting the entries and copies them as they are.
   */
  private boolean mIsLocal = false;
  private String mRequestName;

  public PiggybackManager(ObjectMarshallerImpl marshaller)
  {
    mMarshaller = marshaller;
    rvInfos = new ArrayList();
    rcInfos = new ArrayList();
    mServiceMessage = new JboServiceMessage();
  }
  
  public void setLocal(boolean local)
  {
    mIsLocal = local;
  }

  public boolean isLocal()
  {
    return mIsLocal;
  }
  
  public void setSvcMsgName(String name)
  {
    mServiceMessage.setName(name);
  }
  
  public void setRequestName(String name)
  {
    mRequestName = name;
  }

  public String getRequestName()
  {
    return mRequestName;
  }

  public ObjectMarshallerImpl getMarshaller()
  {
    return mMarshaller;
  }
  
  public ArrayList getIterators()
  {
    return rvInfos;
  }
  
  public RuntimeViewRowSetIteratorInfo addRowSetIterator(RowSetIterator obj)
  {
    // Because an existing info is returned rather than recreated, marshalling the same iterator
    // again reuses one info and therefore one id.
    int pos = indexOfRowSetIterator(obj);
          
    if(pos == -1)
      {
        RuntimeViewRowSetIteratorInfo cl = mMarshaller.createRowSetListener(this, obj);
          
        rvInfos.add(cl);
        return cl;
      }
    else
    {
      return (RuntimeViewRowSetIteratorInfo)rvInfos.get(pos);
    }
  }
  
  public RuntimeComponentObjectInfo addComponentObject(ComponentObjectImpl obj)
  {
    int pos = indexOfComponentObject(obj);
      
    if (pos == -1)
    {
      RuntimeComponentObjectInfo cl = new RuntimeComponentObjectInfo(this, obj);

      rcInfos.add(cl);

      return cl;
    }
    else
    {
      return (RuntimeComponentObjectInfo)rcInfos.get(pos);
    }
  }
  
  public int indexOfRowSetIterator(RowSetIterator obj)
  {
    ViewRowSetIteratorImpl impl;
    RuntimeViewRowSetIteratorInfo cl = null;
    
    for (int i = 0; i < rvInfos.size(); i++)
    {
      // An empty list returns -1 without resolving the implementation; a null implementation never
      // matches any info.
      impl = ViewObjectImpl.getImplObject(obj);
      cl = (RuntimeViewRowSetIteratorInfo)rvInfos.get(i);
      if(impl != null && impl.equals(cl.getRowSetIterator()))
        return i;
    }
    return -1;
  }
  
  public int indexOfComponentObject(ComponentObjectImpl obj)
  {
    RuntimeComponentObjectInfo cl = null;
    for (int i=0; i < rcInfos.size(); i++)
    {
      cl = (RuntimeComponentObjectInfo)rcInfos.get(i);
      if (obj.equals(cl.getObject()))
        return i;
    }
    return -1;
  }  
  public ServiceMessage getServiceMessage()
  {
    return mServiceMessage;
  }
  
  /**
   * The order matters: removals are flushed first, the entries are formatted unless local, and the
   * result is copied to a new message. Removals are flushed again to catch ids queued during
   * formatting, and the original is cleared so the next request starts empty. The copy is what
   * gets returned.
   */
  public ServiceMessage marshalServiceMessage(AbstractRemoteApplicationModuleImpl impl)
  {
    // must ensure that all of the reffered rows are flushed from the 'to delete' list ...
    mMarshaller.finishedPiggybacking();
    
    JboServiceMessage svcMsg = (JboServiceMessage)getServiceMessage();
    
    if(!mIsLocal)
      svcMsg.marshal(impl.getAdaptee().getSession().getLocale(), impl.getAdaptee(), getMarshaller());

    // thus, the svc message that will be transfered to the client is a moot service msg
    // (all entries have been formatted):
    ServiceMessage svcMsgNA = svcMsg.copyTo(new JboServiceMessage());
    
    mMarshaller.finishedPiggybacking();
    svcMsg.clear();
    return svcMsgNA;
  }
  
  public void addEntry(Serializable obj)
  {
    getServiceMessage().addResponse(obj);
  }
  
  public void insertEntry(int pos, Serializable obj)
  {
    getServiceMessage().insertResponse(pos, obj);
  }

  public byte[] getPiggyback(boolean forRead, AbstractRemoteApplicationModuleImpl impl)
  {
    List list = getServiceMessage().getResponses();
    // When not reading or when nothing is queued, only the removals are flushed and the
    // single-byte array {0} is returned; entries queued with forRead false stay in the message.
    if (!forRead || list.size() == 0)
    {
      mMarshaller.finishedPiggybacking();
      return new byte[] {0};
    }
    PiggybackOutput output = new PiggybackOutput(list, 
                                impl.getAdaptee().getSession().getLocale(),
                                impl.getAdaptee());
    
    byte[] ttt = output.getPiggybackStream();
    
    // must ensure that all of the reffered rows are flushed from the 'to delete' list ...
    mMarshaller.finishedPiggybacking();
    // Clearing after the stream is built keeps the sent entries from being sent again with the
    // next request.
    getServiceMessage().clear();
    return ttt;
  }
}
