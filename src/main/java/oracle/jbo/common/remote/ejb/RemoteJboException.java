/*
 * An EJB exception that carries an optional byte array, which getStreamData returns as stored.
 */
package oracle.jbo.common.remote.ejb;

import oracle.jbo.common.ejb.JboEJBException;

public class RemoteJboException extends JboEJBException
{
  static final long serialVersionUID = -5310011113479537157L;

  byte[] mStreamData;

  public RemoteJboException()
  {
    super("");
    // With no stream data, getStreamData returns null.
    mStreamData = null;
  }

  public RemoteJboException(byte[] piStreamData)
  {
    super();
    mStreamData = piStreamData;
  }

  public byte[] getStreamData()
  {
    return mStreamData;
  }
}
