/*
 * Pairs a boolean result with a service message in one serializable value; the no-argument
 * constructor leaves mValue false and mServiceMessage null.
 */
package oracle.jbo.common.remote;

import java.io.Serializable;

import oracle.svcmsg.ServiceMessage;

/**
 * A boolean value passed together with a service message.
 */
public final class PiggybackBoolean implements Serializable {
   static final long serialVersionUID = -8487283706541041764L;
   public boolean mValue;
   public ServiceMessage mServiceMessage;

   public PiggybackBoolean() {
      super();
   }

   public PiggybackBoolean(boolean value, ServiceMessage svcmsg) {
      super();
      mValue = value;
      mServiceMessage = svcmsg;
   }
}
