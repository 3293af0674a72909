/*
 * Holds a client context environment as bytes marshalled by TypeMarshaller, so the Hashtable is
 * rebuilt only when getContextEnvironment is called.
 */
package oracle.jbo.common.remote;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.common.TypeMarshaller;

public final class SessionInfo implements Serializable {
   static final long serialVersionUID = 3545902847566025551L;
   public byte[] mCtxEnv;
   
   public SessionInfo() {
       super();
       mCtxEnv = new byte[0];
   }

   public SessionInfo(Hashtable ctxEnv) {
       super();
       setContextEnvironment(ctxEnv);
   }

   public void setContextEnvironment(Hashtable ctxEnv) {
       try {
           // A null table leaves mCtxEnv untouched, so through the Hashtable constructor it stays
           // null.
           if(ctxEnv != null)
               mCtxEnv = TypeMarshaller.createStream(Class.forName("java.util.Hashtable"), ctxEnv);
       }
       catch (Throwable th) {
           // Marshalling failures, checked or not, reach the caller unwrapped.
           throw sneakyThrow(th);
       }
   }   
   
   public Hashtable getContextEnvironment() {
       try {
           // A null or empty byte array, such as the no-argument constructor's, yields null rather
           // than an empty table.
           if(mCtxEnv == null || mCtxEnv.length <= 0)
               return null;
           return (Hashtable)TypeMarshaller.readObject(java.lang.Class.forName("java.util.Hashtable"), mCtxEnv);
       }
       catch (Throwable t) {
           throw sneakyThrow(t);
       }
   }         

   // Rethrows the original throwable unchanged, checked or not.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}
