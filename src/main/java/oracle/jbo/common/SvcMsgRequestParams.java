/*
 * Extends a service request with four optional argument arrays, int, long, boolean and Object,
 * that stay null until set. Each setter stores the array reference it receives and returns this so
 * calls can be chained; each getter returns that same array, so later changes by either side are
 * visible to the other.
 */
package oracle.jbo.common;

import oracle.svcmsg.RequestParams;

public class SvcMsgRequestParams extends SvcMsgRequest
  implements RequestParams {
  static final long serialVersionUID = -7310120216291193715L;

  private int[] mIntParams;
  private long[] mLongParams;
  private boolean[] mBooleanParams;
  private Object[] mObjectParams;

  /* Constructors */
  public SvcMsgRequestParams(int oper, int id, String name) {
    super(oper, id, name);
  }

  public SvcMsgRequestParams(int oper, String id, String name) {
    super(oper, id, name);
  }

  public int[] getIntParams() {
    return mIntParams;
  }

  public RequestParams setIntParams(int[] params) {
    mIntParams = params;
    return this;
  }

  public long[] getLongParams() {
    return mLongParams;
  }

  public RequestParams setLongParams(long[] params) {
    mLongParams = params;
    return this;
  }

  public boolean[] getBooleanParams() {
    return mBooleanParams;
  }

  public RequestParams setBooleanParams(boolean[] params) {
    mBooleanParams = params;
    return this;
  }

  public Object[] getObjectParams() {
    return mObjectParams;
  }

  /**
   * Wraps the single value in a one-element array, replacing any object array set earlier.
   */
  public RequestParams setObjectParam(Object param) {
    return setObjectParams(new Object[] { param });
  }

  public RequestParams setObjectParams(Object[] params) {
    mObjectParams = params;
    return this;
  }
}
