/*
 * Acts as the client-side CORBA proxy for the application module home: create hands a SessionInfo
 * to the target object and returns the RemoteApplicationModule it yields. When the object is
 * remote, the session info is marshalled as a value type, the request is invoked, and the reply
 * reference is read through the helper. When the object lives in the same process, the servant is
 * called directly between preinvoke and postinvoke. Declared user exceptions are rebuilt from the
 * reply by repository id.
 */
package oracle.jbo.common.remote.corba;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import oracle.jbo.common.remote.SessionInfo;

import org.omg.CORBA.UNKNOWN;

//
// IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleHome:1.0
//
public class _RemoteApplicationModuleHomeStub
         extends ObjectImpl
	implements RemoteApplicationModuleHome, RemoteApplicationModuleHomeOperations
{

  public static final Class _opsClass = RemoteApplicationModuleHomeOperations.class;

  private static java.lang.String[] __ids =
  {
	"IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleHome:1.0"
  };

  public java.lang.String[] _ids()
  {
	return __ids;
  }

  public RemoteApplicationModule create (SessionInfo  sessionInfo)
    throws RemoteJboException, ClientAuthenticationException
  {
    try {
	  // Loops only to retry: a RemarshalException or a null servant sends control back to choose
	  // the path again.
	  while (true) {
		if (!_is_local()) {
		  org.omg.CORBA.portable.InputStream $in = null;
		  try {
			// Passing true asks for a response, so _invoke waits for the reply.
			org.omg.CORBA.portable.OutputStream $out = _request ("create", true);
            // Marshal in/inout parameters
            ((org.omg.CORBA_2_3.portable.OutputStream)$out).write_value(sessionInfo);
            // Invoke and read result
			$in = _invoke ($out);
			RemoteApplicationModule $result = RemoteApplicationModuleHelper.read ($in);
			return $result;
		  } catch (org.omg.CORBA.portable.ApplicationException $ex) {
			org.omg.CORBA.portable.InputStream $exIn = $ex.getInputStream ();
			String _id = $ex.getId ();
			if (_id.equals ("IDL:oracle/jbo/common/remote/corba/ClientAuthenticationEx:1.0")) {
              // The exception body begins with its id string, which must be skipped before the
              // value can be read.
              $exIn.read_string();
              throw (ClientAuthenticationException)((org.omg.CORBA_2_3.portable.InputStream)$exIn).read_value();
			} // end if
			if (_id.equals ("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0")) {
              $exIn.read_string();
              throw (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)$exIn).read_value();
			} // end if
			// Any other id is not declared by create, so it surfaces as a system exception.
			throw new UNKNOWN("Unexpected User Exception: " +  _id);
		  } catch (org.omg.CORBA.portable.RemarshalException $rm) {
		  } finally {
			// Runs on every exit from the remote path, including a remarshal retry; $in is still
			// null if the invoke failed.
			_releaseReply ($in);
		  } // end try/finally block
		} else {
		  org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("create", _opsClass);
		  if (null == $so) {
			// No usable local servant right now, so the loop retries and may take the remote path.
			continue;
		  }
		  RemoteApplicationModuleHomeOperations $self = (RemoteApplicationModuleHomeOperations)$so.servant;
		  try {
			RemoteApplicationModule $result = $self.create (sessionInfo);
			return $result;
		  } finally {
			_servant_postinvoke ($so);
		  } // end try/finally block
		} // end if/else block
	  } // end while block
    } catch (Throwable t) 
	{
		// rethrow never returns; throwing its result only ends this path for Java, so checked
		// exceptions escape unwrapped.
		throw rethrow (t);
    } // end try/catch block
  } // create

  // Rethrows any throwable unchanged without wrapping it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow (Throwable t) throws T
  {
	throw (T) t;
  }

} // class _RemoteApplicationModuleHomeStub
