/*
 * Acts as the client-side CORBA proxy that asks the application module manager to exit its server.
 * It either sends an argument-less request and waits for the reply, or calls a same-process
 * servant directly. A remarshal or an unavailable servant restarts the loop.
 */
package oracle.jbo.common.remote.corba;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import org.omg.CORBA.UNKNOWN;

//
// IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleMgr:1.0
//
public class _RemoteApplicationModuleMgrStub
         extends ObjectImpl
	implements RemoteApplicationModuleMgr, RemoteApplicationModuleMgrOperations
{

  public static final Class _opsClass = RemoteApplicationModuleMgrOperations.class;

  private static java.lang.String[] __ids =
  {
	"IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleMgr:1.0"
  };

  public java.lang.String[] _ids()
  {
	return __ids;
  }

  public void exitServer ()
  {
	while (true) {
      if (!_is_local()) {
		org.omg.CORBA.portable.InputStream $in = null;
		try
		{
		  // Passing true expects a reply, so the call returns only after the server answers.
		  org.omg.CORBA.portable.OutputStream $out = _request ("exitServer", true);
          // Invoke
		  $in = _invoke ($out);
		  return;
		} catch (org.omg.CORBA.portable.ApplicationException $ex)
		{
		  // The body is left unread, because exitServer declares no user exceptions and any id
		  // becomes UNKNOWN.
		  $ex.getInputStream ();
          String _id = $ex.getId ();
		  throw new UNKNOWN("Unexpected User Exception: " +  _id);
		} catch (org.omg.CORBA.portable.RemarshalException $rm)
		{
		} finally
		{
		  // Releases the reply on every exit, including a retry after RemarshalException.
		  _releaseReply ($in);
		}
      } else
      {
		org.omg.CORBA.portable.ServantObject $so = _servant_preinvoke ("exitServer", _opsClass);
		if (null == $so) {
          continue;
		} // end if
		RemoteApplicationModuleMgrOperations $self = (RemoteApplicationModuleMgrOperations)$so.servant;
		try {
          $self.exitServer ( );
		} finally {
          _servant_postinvoke ($so);
		}
		// Placed after the finally so postinvoke has always run before leaving.
		return;
      } // end if/else block
	} // end while block
  } // exitServer

} // class _RemoteApplicationModuleMgrStub
