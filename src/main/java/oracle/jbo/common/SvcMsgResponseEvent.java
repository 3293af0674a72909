/*
 * Values response that also records a source id and a sequence id set at construction; those two
 * fields use default serialization, while the inherited arrays follow SvcMsgResponseValues' format
 * for the given code.
 */
package oracle.jbo.common;

import oracle.svcmsg.ResponseEvent;

/**
 * Res event impl
 */
public class SvcMsgResponseEvent extends SvcMsgResponseValues implements ResponseEvent
{
  
  static final long serialVersionUID = 6503444420753042248L;
  
  private int mSourceId;
  private int mSeqId;

  public SvcMsgResponseEvent(int operation, String name, int sourceId,
                               int seqId)
  {
    super(operation, name);
    mSourceId = sourceId;
    mSeqId = seqId;
  }
  
  public int getSourceId()
  {
    return mSourceId;
  }

  public int getSeqId()
  {
    return mSeqId;
  }
   
}
