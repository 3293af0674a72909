/*
 * Replacement for the outside library type oracle.svcmsg.ResponseValues (the service messages of the
 * vendor's business components runtime, not served by any registry): a response with values.
 */
package oracle.svcmsg;

public interface ResponseValues extends Response
{
  public int[] getIntValues();
  public ResponseValues setIntValues(int[] values);
  public ResponseValues setLongValues(long[] values);
  public ResponseValues setBooleanValues(boolean[] values);
  public Object[] getObjectValues();
  public ResponseValues setObjectValues(Object[] values);
}
