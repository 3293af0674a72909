/*
 * Server-side skeleton for the manager. _invoke looks up the operation name in a one-entry table
 * and passes the index to the static _invoke. For exitServer, the static _invoke calls the
 * abstract method and then creates an empty normal reply. No arguments are read, and nothing is
 * written to the reply.
 */
package oracle.jbo.common.remote.corba;

import java.util.Dictionary;
import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class RemoteApplicationModuleMgrPOA
  extends Servant
  implements InvokeHandler, RemoteApplicationModuleMgrOperations
{
  public RemoteApplicationModuleMgr _this()
  {
    return RemoteApplicationModuleMgrHelper.narrow(super._this_object());
  }
  
  public RemoteApplicationModuleMgr _this(ORB orb)
  {
    return RemoteApplicationModuleMgrHelper.narrow(super._this_object(orb));
  }
  
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    return __ids;
  }
  


  private static String[] __ids = { "IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleMgr:1.0" };
  private static Dictionary _methods = new Hashtable();
  static {
    // Only exitServer is registered, so any other operation name makes _invoke throw
    // BAD_OPERATION.
    _methods.put("exitServer", new int[] { 0, 0 });
  }
  









  public OutputStream _invoke(String opName, InputStream input, ResponseHandler handler)
  {
    int[] method_info = (int[])_methods.get(opName);
    if ( method_info == null )
      throw new BAD_OPERATION();
    switch (method_info[0])
    {
    case 0: 
      return _invoke(this, method_info[1], input, handler);
    }
    
    throw new BAD_OPERATION();
  }
  


  public static OutputStream _invoke(RemoteApplicationModuleMgrOperations obj, int method_index, InputStream input, ResponseHandler handler)
  {
    Object result = null;
    switch (method_index)
    {
    case 0: 
      OutputStream _output = null;
      obj.exitServer();
      // The reply is created only after exitServer returns. An unchecked exception from exitServer
      // leaves this method before any reply is created.
      _output = handler.createReply();
      return _output;
    }
    
    throw new BAD_OPERATION();
  }
  
  public abstract void exitServer();
}
