/*
 * Replacement for the outside library type oracle.svcmsg.RequestParams (the service messages of the
 * vendor's business components runtime, not served by any registry): a request with parameters.
 */
package oracle.svcmsg;

public interface RequestParams extends Request
{
  public int[] getIntParams();
  public long[] getLongParams();
  public boolean[] getBooleanParams();
  public Object[] getObjectParams();
}
