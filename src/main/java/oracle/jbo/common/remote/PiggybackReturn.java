package oracle.jbo.common.remote;

import java.io.Serializable;

import oracle.svcmsg.ServiceMessage;

/**
 * Carries a return value as a byte array together with either piggyback data
 * or a service message.
 */
public final class PiggybackReturn implements Serializable {
   static final long serialVersionUID = -2440119616818567967L;
   public byte[] mPiggyback;
   public byte[] mReturn;
   public ServiceMessage mServiceMessage;
   public boolean mIsReturnStreamValid;

   public PiggybackReturn() {
      // Empty return data with a fresh service message. mPiggyback is null and the stream counts
      // as valid.
      this(new byte[0], new ServiceMessage());
   }

   /**
     * Creates a return carrying piggyback data and no service message.
     */ 
   public PiggybackReturn(byte[] data, byte[] piggyback) {
      // Passing a bare null as the second argument matches both two-argument constructors and does
      // not compile, so it must be cast.
      this(data, piggyback, true);
   }

   /**
    * Creates a return carrying piggyback data and no service message.
    * This form also contains a boolean specifying whether or not the returned data stream is valid.
    */ 
   public PiggybackReturn(byte[] data, byte[] piggyback, boolean returnStreamValid) {
      super();
      mPiggyback = piggyback;
      mServiceMessage = null;
      mReturn = data;
      mIsReturnStreamValid = returnStreamValid;
      // mReturn is never null after construction. mPiggyback is stored as given and may be null.
      if (mReturn == null)
         mReturn = new byte[0];
   }

   /**
     Creates a return carrying a service message; mPiggyback will be null.
     */
   public PiggybackReturn(byte[] data, ServiceMessage svcmsg) {
      // The stream is assumed valid.
      this(data, svcmsg, true);
   }

   /**
     Creates a return carrying a service message; mPiggyback will be null.
     This form also contains a boolean specifying whether or not the returned data stream is valid.
     */
   public PiggybackReturn(byte[] data, ServiceMessage svcmsg, boolean returnStreamValid) {
      super();
      mPiggyback = null;
      mServiceMessage = svcmsg;
      mReturn = data;
      mIsReturnStreamValid = returnStreamValid;
      if (mReturn == null)
         mReturn = new byte[0];
   }
   
   /**
    * Whether the returned data stream is still valid for reading.
    */
   public boolean isReturnStreamValid() {
      return mIsReturnStreamValid;
   }
   
}
