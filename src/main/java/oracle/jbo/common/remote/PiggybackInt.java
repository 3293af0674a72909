/*
 * Pairs an int result with a service message in one serializable value; the no-argument
 * constructor leaves mValue at zero and mServiceMessage null.
 */
package oracle.jbo.common.remote;

import java.io.Serializable;

import oracle.svcmsg.ServiceMessage;

/**
 * An int value passed together with a service message.
 */
public final class PiggybackInt implements Serializable {
   static final long serialVersionUID = 1951659116413826013L;
   public int mValue;
   public ServiceMessage mServiceMessage;

   public PiggybackInt() {
      super();
   }

   public PiggybackInt(int value, ServiceMessage svcmsg) {
      super();
      mValue = value;
      mServiceMessage = svcmsg;
   }
}
