/*
 * Server-side skeleton for a remote application module. _invoke resolves the operation name to an
 * index through a static table. The static _invoke reads the arguments, calls the matching
 * abstract method and writes the result into a normal reply. Strings travel as boxed wstring
 * values, module references go through RemoteApplicationModuleHelper, and ResponseValues,
 * ObjectHandle and ServiceMessage are written as CORBA 2.3 value types. A RemoteJboException from
 * any of the six throwing operations becomes an exception reply that carries a repository id and
 * the exception value.
 */
package oracle.jbo.common.remote.corba;

import java.util.Dictionary;
import java.util.Hashtable;

import oracle.jbo.common.remote.ObjectHandle;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.WStringValueHelper;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class RemoteApplicationModulePOA
  extends Servant
  implements InvokeHandler, RemoteApplicationModuleOperations
{
  public RemoteApplicationModule _this()
  {
    return RemoteApplicationModuleHelper.narrow(super._this_object());
  }
  
  public RemoteApplicationModule _this(ORB orb)
  {
    return RemoteApplicationModuleHelper.narrow(super._this_object(orb));
  }
  
  public String[] _all_interfaces(POA poa, byte[] objectId)
  {
    // Returns the same static array for every POA and object id, so the servant always reports one
    // interface.
    return __ids;
  }
  


  private static String[] __ids = { "IDL:oracle.jbo.common.remote.corba.RemoteApplicationModule:1.0" };
  /**
   * Each value pairs dispatcher 0 with a method index, and that index is the case number in the
   * static _invoke. For example, riSync maps to 4, which reaches case 4. Adding an operation
   * therefore needs both an entry here and a matching case.
   */
  private static Dictionary _methods = new Hashtable();
  static {
    _methods.put("riFindLocalApplicationModule", new int[] { 0, 0 });
    _methods.put("riGetApplicationModuleInfo", new int[] { 0, 1 });
    _methods.put("riCreateApplicationModule", new int[] { 0, 2 });
    _methods.put("riFindApplicationModule", new int[] { 0, 3 });
    _methods.put("riSync", new int[] { 0, 4 });
    _methods.put("riGetClientProxyClassName", new int[] { 0, 5 });
    _methods.put("riRemove", new int[] { 0, 6 });
  }
  













  public OutputStream _invoke(String opName, InputStream input, ResponseHandler handler)
  {
    int[] method_info = (int[])_methods.get(opName);
    // An unknown operation name throws BAD_OPERATION, a CORBA system exception, instead of being
    // dispatched.
    if ( method_info == null )
      throw new BAD_OPERATION();
    switch (method_info[0])
    {
    case 0: 
      return _invoke(this, method_info[1], input, handler);
    }
    
    throw new BAD_OPERATION();
  }
  


  /**
   * Accepts any RemoteApplicationModuleOperations, not only this servant. Each case reads its
   * arguments in parameter order and returns the reply stream it built.
   */
  public static OutputStream _invoke(RemoteApplicationModuleOperations obj, int method_index, InputStream input, ResponseHandler handler)
  {
    Object result = null;
    switch (method_index)
    {
    case 0: 
    {
      String amDefName = null;
      ResponseValues _result = null;
      
      try
      {
        amDefName = WStringValueHelper.read(input);
        _result = obj.riFindLocalApplicationModule(amDefName);
        // ResponseValues is written as a value type, so the reply stream created here is cast to
        // the CORBA 2.3 OutputStream that offers write_value.
        OutputStream _output = handler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(_result);
        return _output;
      }
      catch (RemoteJboException e)
      {
        OutputStream _output = handler.createExceptionReply();
        // The repository id is written before the exception value; every throwing case repeats
        // this same pair of writes.
        _output.write_string("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0");
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(e);
        return _output;
      }
    }
    case 1: 
    {
      ObjectHandle _result = null;
      try
      {
        _result = obj.riGetApplicationModuleInfo();
        OutputStream _output = handler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(_result);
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
    case 2: 
    {
      String amDefName = null;
      String configName = null;
      RemoteApplicationModule _result = null;
      
      try
      {
        // Arguments are read in declaration order, amDefName and then configName. Swapping these
        // two reads would swap the values passed to the implementation.
        amDefName = WStringValueHelper.read(input);
        configName = WStringValueHelper.read(input);
        _result = obj.riCreateApplicationModule(amDefName, configName);
        OutputStream _output = handler.createReply();
        // The module is marshalled as an object reference rather than a value, so the caller
        // receives a remote reference instead of a copy.
        RemoteApplicationModuleHelper.write(_output, _result);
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
    case 3: 
    {
      String instanceName = null;
      RemoteApplicationModule _result = null;
      
      try
      {
        instanceName = WStringValueHelper.read(input);
        _result = obj.riFindApplicationModule(instanceName);
        OutputStream _output = handler.createReply();
        RemoteApplicationModuleHelper.write(_output, _result);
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
    case 4: 
    {
      ServiceMessage inMsg = null;
      ServiceMessage _result = null;
      
      try
      {
        // Class.forName resolves the class that read_value expects. If that class cannot be
        // loaded, rethrow throws the ClassNotFoundException as is, without an exception reply.
        inMsg = 
          
          (ServiceMessage)((org.omg.CORBA_2_3.portable.InputStream)input).read_value(Class.forName("oracle.svcmsg.ServiceMessage"));
        _result = obj.riSync(inMsg);
        OutputStream _output = handler.createReply();
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(_result);
        return _output;
      }
      catch (ClassNotFoundException e)
      {
        throw rethrow(e);
      }
      catch (RemoteJboException e)
      {
        OutputStream _output = handler.createExceptionReply();
        _output.write_string("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0");
        ((org.omg.CORBA_2_3.portable.OutputStream)_output).write_value(e);
        return _output;
      }
    }
    case 5: 
    {
      String _result = null;
      
      try
      {
        _result = obj.riGetClientProxyClassName();
        OutputStream _output = handler.createReply();
        // The class name goes out as a boxed wstring, an encoding that can also carry a null
        // result.
        WStringValueHelper.write(_output, _result);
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
    // riRemove declares no checked exception, so this case has no try block and sends back an
    // empty reply.
    case 6: 
      OutputStream _output = null;
      obj.riRemove();
      _output = handler.createReply();
      return _output;
    }
    
    throw new BAD_OPERATION();
  }
  













  /**
   * These abstract declarations restate the Operations signatures; a concrete servant or the tie
   * supplies the bodies.
   */
  public abstract void riRemove();
  













  public abstract String riGetClientProxyClassName()
    throws RemoteJboException;
  













  public abstract ServiceMessage riSync(ServiceMessage paramServiceMessage)
    throws RemoteJboException;
  













  public abstract RemoteApplicationModule riFindApplicationModule(String paramString)
    throws RemoteJboException;
  













  public abstract RemoteApplicationModule riCreateApplicationModule(String paramString1, String paramString2)
    throws RemoteJboException;
  













  public abstract ObjectHandle riGetApplicationModuleInfo()
    throws RemoteJboException;
  













  public abstract ResponseValues riFindLocalApplicationModule(String paramString)
    throws RemoteJboException;
  
  // Throws a checked exception unchanged without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased at runtime, so the original exception object is thrown unchanged.
    // The RuntimeException return type only lets callers write throw rethrow(e).
    throw (T)thrown;
  }
}
