/*
 * Server-side skeleton for the home. The ORB hands each request to _invoke, which maps the
 * operation name to a method index through a static table. The static _invoke then unmarshals a
 * SessionInfo value, calls the abstract create, and writes the returned module reference into a
 * normal reply. The two declared exceptions become exception replies. A subclass supplies create,
 * either directly or through the tie.
 */
package oracle.jbo.common.remote.corba;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.jbo.common.remote.SessionInfo;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class RemoteApplicationModuleHomePOA
  extends Servant
  implements InvokeHandler, RemoteApplicationModuleHomeOperations
{
  public RemoteApplicationModuleHome _this()
  {
    return RemoteApplicationModuleHomeHelper.narrow(super._this_object());
  }
  
  public RemoteApplicationModuleHome _this(ORB orb)
  {
    return RemoteApplicationModuleHomeHelper.narrow(super._this_object(orb));
  }
  
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return __ids;
  }
  


  private static String[] __ids = { "IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleHome:1.0" };
  /**
   * Maps each operation name to a pair: the first entry selects the dispatcher (only 0 exists) and
   * the second is the method index passed to the static _invoke.
   */
  private static Dictionary _methods = new Hashtable();
  static {
    _methods.put("create", new int[] { 0, 0 });
  }
  









  public OutputStream _invoke(String opName, InputStream input, ResponseHandler handler)
  {
    int[] method_info = (int[])_methods.get(opName);
    // A name missing from the table, such as a misspelled operation, is rejected with
    // BAD_OPERATION instead of being dispatched.
    if ( method_info == null )
      throw new BAD_OPERATION();
    switch (method_info[0])
    {
    case 0: 
      return _invoke(this, method_info[1], input, handler);
    }
    
    throw new BAD_OPERATION();
  }
  


  public static OutputStream _invoke(RemoteApplicationModuleHomeOperations obj, int method_index, InputStream input, ResponseHandler handler)
  {
    Object result = null;
    switch (method_index)
    {
    case 0: 
      SessionInfo sessionInfoCandidate = null;
      RemoteApplicationModule _result = null;
      
      try
      {
        // SessionInfo travels as a CORBA 2.3 value type, so the stream is cast to the 2.3
        // InputStream that offers read_value with the expected class.
        sessionInfoCandidate = 
          
          (SessionInfo)((org.omg.CORBA_2_3.portable.InputStream)input).read_value(Class.forName("oracle.jbo.common.remote.SessionInfo"));
        _result = obj.create(sessionInfoCandidate);
        OutputStream _output = handler.createReply();
        RemoteApplicationModuleHelper.write(_output, _result);
        return _output;
      }
      catch (ClassNotFoundException e)
      {
        throw rethrow(e);
      }
      catch (ClientAuthenticationException e)
      {
        // The repository id string is written before the exception value so the receiver can tell
        // which declared exception was raised.
        OutputStream _output = handler.createExceptionReply();
        _output.write_string("IDL:oracle/jbo/common/remote/corba/ClientAuthenticationEx:1.0");
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(e);
        return _output;
      }
      catch (RemoteJboException e)
      {
        OutputStream _output = handler.createExceptionReply();
        _output.write_string("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0");
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(e);
        return _output;
      }
    }
    throw new BAD_OPERATION();
  }
  
  public abstract RemoteApplicationModule create(SessionInfo paramSessionInfo)
    throws ClientAuthenticationException, RemoteJboException;
  
  // Throws a checked exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }
}
