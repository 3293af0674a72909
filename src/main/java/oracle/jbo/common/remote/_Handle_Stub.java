package oracle.jbo.common.remote;

import javax.rmi.CORBA.Stub;

public class _Handle_Stub extends Stub implements Handle {
   /** A reference to the remote interface implemented by this stub. */
   public static final java.lang.Class _opsClass;
   static {
      try {
         // A failure here fails class initialization. Throwables that are not Errors reach callers
         // wrapped in ExceptionInInitializerError.
         _opsClass = Class.forName("oracle.jbo.common.remote.Handle");
      }
      catch (java.lang.Throwable t) {
         throw sneakyThrow(t);
      }
   }

   /** This is the complete set of interfaces that this particular object supports */
   private static String[] __ids = new String [] {
                                                    "RMI:oracle.jbo.common.remote.Handle:0000000000000000"};
   /**
    * Returns the shared static array itself, so a change by one caller is seen by every stub.
    */
   public String[] _ids() {
      return __ids;
   }

   // Rethrows the original throwable unchanged, checked or not.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
