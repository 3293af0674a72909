/*
 * Checked exception whose only payload is a byte array. The constructor stores the array without
 * copying it, getStreamData returns that same array, and the no-argument constructor leaves it
 * null.
 */
package oracle.jbo.common.remote.corba;

public final class RemoteJboException
  extends Exception
{
  static final long serialVersionUID = 1165958319431722883L;
  byte[] mStreamData = null;
  
  public RemoteJboException() {}
  
  public RemoteJboException(byte[] mStreamData)
  {
    this.mStreamData = mStreamData;
  }
  
  public byte[] getStreamData()
  {
    return mStreamData;
  }
}
