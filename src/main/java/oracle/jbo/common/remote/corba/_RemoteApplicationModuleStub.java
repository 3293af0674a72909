/*
 * Client-side proxy that forwards each RemoteApplicationModule operation either over a CORBA
 * request or straight to a servant in the same process. Every method runs the same loop: when the
 * object is not local, it names the operation, writes the arguments, invokes, and reads the reply,
 * and a RemarshalException sends it round again to rebuild the request. When the object is local,
 * it fetches the servant with _servant_preinvoke checked against _opsClass, calls the same
 * operation, and pairs that with _servant_postinvoke in a finally. A user exception carrying the
 * RemoteJboEx repository id is unmarshalled and rethrown, and any other id becomes CORBA UNKNOWN.
 */
package oracle.jbo.common.remote.corba;

import com.inprise.vbroker.CORBA.portable.ObjectImpl;

import oracle.jbo.common.remote.ObjectHandle;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.WStringValueHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * The remote paths of these methods depend on ObjectImpl's delegate for _request, _invoke and
 * _releaseReply. The local paths depend on it for _is_local and the servant calls.
 */
public class _RemoteApplicationModuleStub extends ObjectImpl
  implements RemoteApplicationModule, RemoteApplicationModuleOperations
{
  /**
   * Passed to _servant_preinvoke as the expected servant type, so a local servant is used only if
   * it implements RemoteApplicationModuleOperations. It is set once in the static initializer.
   */
  public static final Class _opsClass;
  /**
   * Holds the one repository id this proxy reports through _ids(). It is filled by the static
   * initializer before any instance can exist.
   */
  private static String[] __ids;

  public String[] _ids()
  {
    return __ids;
  }

  /**
   * Returns the ResponseValues for the given name, taken from the reply value or from the local
   * servant's own method.
   */
  public ResponseValues riFindLocalApplicationModule(String paramString) throws RemoteJboException
  {
    // The loop ends only by return or throw. It repeats after a remarshal, or when no local
    // servant is handed out.
    while (true)
    {
      if (!(_is_local()))
      {
        // The true argument asks for a reply, so _invoke waits for and returns the response
        // stream.
        OutputStream localOutputStream = _request("riFindLocalApplicationModule", true);
        // The name goes as a boxed wide-string value type, not as a plain wstring, and the server
        // must read it the same way.
        WStringValueHelper.write(localOutputStream, paramString);
        InputStream localInputStream = null;
        try
        {
          localInputStream = _invoke(localOutputStream);
          // Class.forName can fail if ResponseValues is not on the classpath. The
          // ClassNotFoundException catch below handles that case.
          ResponseValues localResponseValues = (ResponseValues)((org.omg.CORBA_2_3.portable.InputStream)localInputStream).read_value(Class.forName("oracle.svcmsg.ResponseValues"));
          return localResponseValues;
        }
        catch (ApplicationException localApplicationException)
        {
          InputStream localExceptionInputStream = localApplicationException.getInputStream();
          String str = localApplicationException.getId();
          // Only this one repository id maps to a declared exception. Comparison is exact, so a
          // different version suffix counts as unexpected.
          if (str.equals("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0"))
          {
            RemoteJboException localRemoteJboException = null;
            // A user exception body starts with its repository id string. That id is skipped here
            // so the stream sits at the exception value itself.
            localExceptionInputStream.read_string();
            localRemoteJboException = (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)localExceptionInputStream).read_value();
            throw localRemoteJboException;
          }
          // The server raised a user exception that this operation does not declare, so it is
          // turned into a system exception that names the id.
          throw new UNKNOWN("Unexpected User Exception: " + str);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
          // rethrow lets the checked ClassNotFoundException escape unchanged, even though this
          // method does not declare it.
          throw rethrow(localClassNotFoundException);
        }
        finally
        {
          // This runs on every exit from the try, including a remarshal. localInputStream is still
          // null if _invoke threw before returning a stream.
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // Local path: the servant is called in-process with no marshalling, so arguments and results
      // are passed as Java references.
      ServantObject localServantObject = _servant_preinvoke("riFindLocalApplicationModule", _opsClass);
      // A null servant means the call cannot be served locally right now, so control goes back to
      // the top to choose the path again.
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      ResponseValues localResponseValues;
      try
      {
        localResponseValues = localRemoteApplicationModuleOperations.riFindLocalApplicationModule(paramString);
      }
      finally
      {
        // Each non-null preinvoke must be matched by postinvoke, even when the servant throws, so
        // the ORB can release what it set up for the call.
        _servant_postinvoke(localServantObject);
      }
      return localResponseValues;
    }
  }

  /**
   * Takes no arguments, so the request body is empty. It returns an ObjectHandle read as a value
   * type.
   */
  public ObjectHandle riGetApplicationModuleInfo()
    throws RemoteJboException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        OutputStream localOutputStream = _request("riGetApplicationModuleInfo", true);
        InputStream localInputStream = null;
        try
        {
          localInputStream = _invoke(localOutputStream);
          // The expected class is loaded by name on each call, and a lookup failure is rethrown
          // unchanged below.
          ObjectHandle localObjectHandle = (ObjectHandle)((org.omg.CORBA_2_3.portable.InputStream)localInputStream).read_value(Class.forName("oracle.jbo.common.remote.ObjectHandle"));
          return localObjectHandle;
        }
        catch (ApplicationException localApplicationException)
        {
          InputStream localExceptionInputStream = localApplicationException.getInputStream();
          String str = localApplicationException.getId();
          if (str.equals("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0"))
          {
            RemoteJboException localRemoteJboException = null;
            // The exception's repository id is skipped before the RemoteJboException value is
            // read.
            localExceptionInputStream.read_string();
            localRemoteJboException = (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)localExceptionInputStream).read_value();
            throw localRemoteJboException;
          }
          throw new UNKNOWN("Unexpected User Exception: " + str);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
          throw rethrow(localClassNotFoundException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // The same in-process fallback as the other operations, keyed by this operation's name.
      ServantObject localServantObject = _servant_preinvoke("riGetApplicationModuleInfo", _opsClass);
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      ObjectHandle localObjectHandle;
      try
      {
        localObjectHandle = localRemoteApplicationModuleOperations.riGetApplicationModuleInfo();
      }
      finally
      {
        _servant_postinvoke(localServantObject);
      }
      return localObjectHandle;
    }
  }

  /**
   * Sends two boxed wide-string arguments in order, and the servant side must read them in that
   * same order. It returns an object reference, not a value.
   */
  public RemoteApplicationModule riCreateApplicationModule(String paramString1, String paramString2)
    throws RemoteJboException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        OutputStream localOutputStream = _request("riCreateApplicationModule", true);
        WStringValueHelper.write(localOutputStream, paramString1);
        WStringValueHelper.write(localOutputStream, paramString2);
        InputStream localInputStream = null;
        try
        {
          localInputStream = _invoke(localOutputStream);
          // The reply holds an object reference that the helper turns into a typed proxy. No class
          // is looked up by name, so there is no ClassNotFoundException branch here.
          RemoteApplicationModule localRemoteApplicationModule = RemoteApplicationModuleHelper.read(localInputStream);
          return localRemoteApplicationModule;
        }
        catch (ApplicationException localApplicationException)
        {
          InputStream localExceptionInputStream = localApplicationException.getInputStream();
          String str = localApplicationException.getId();
          if (str.equals("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0"))
          {
            RemoteJboException localRemoteJboException = null;
            // The exception's repository id is consumed before the value that follows it.
            localExceptionInputStream.read_string();
            localRemoteJboException = (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)localExceptionInputStream).read_value();
            throw localRemoteJboException;
          }
          throw new UNKNOWN("Unexpected User Exception: " + str);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        finally
        {
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // Local call: the servant's returned reference is passed straight back to the caller.
      ServantObject localServantObject = _servant_preinvoke("riCreateApplicationModule", _opsClass);
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      RemoteApplicationModule localRemoteApplicationModule;
      try
      {
        localRemoteApplicationModule = localRemoteApplicationModuleOperations.riCreateApplicationModule(paramString1, paramString2);
      }
      finally
      {
        _servant_postinvoke(localServantObject);
      }
      return localRemoteApplicationModule;
    }
  }

  /**
   * Looks up an application module by one boxed wide-string argument and returns its object
   * reference read through the helper.
   */
  public RemoteApplicationModule riFindApplicationModule(String paramString)
    throws RemoteJboException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        OutputStream localOutputStream = _request("riFindApplicationModule", true);
        WStringValueHelper.write(localOutputStream, paramString);
        InputStream localInputStream = null;
        try
        {
          localInputStream = _invoke(localOutputStream);
          // The reference is narrowed by the helper, not by a value read, so only
          // ApplicationException and RemarshalException are caught.
          RemoteApplicationModule localRemoteApplicationModule = RemoteApplicationModuleHelper.read(localInputStream);
          return localRemoteApplicationModule;
        }
        catch (ApplicationException localApplicationException)
        {
          InputStream localExceptionInputStream = localApplicationException.getInputStream();
          String str = localApplicationException.getId();
          if (str.equals("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0"))
          {
            RemoteJboException localRemoteJboException = null;
            localExceptionInputStream.read_string();
            localRemoteJboException = (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)localExceptionInputStream).read_value();
            throw localRemoteJboException;
          }
          throw new UNKNOWN("Unexpected User Exception: " + str);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        finally
        {
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // No servant means the loop reconsiders whether to go remote or stay local.
      ServantObject localServantObject = _servant_preinvoke("riFindApplicationModule", _opsClass);
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      RemoteApplicationModule localRemoteApplicationModule;
      try
      {
        localRemoteApplicationModule = localRemoteApplicationModuleOperations.riFindApplicationModule(paramString);
      }
      finally
      {
        _servant_postinvoke(localServantObject);
      }
      return localRemoteApplicationModule;
    }
  }

  /**
   * Sends one ServiceMessage as a value type and returns the ServiceMessage the server replies
   * with. The argument is written with write_value just after the request is created.
   */
  public ServiceMessage riSync(ServiceMessage paramServiceMessage)
    throws RemoteJboException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        OutputStream localOutputStream = _request("riSync", true);
        ((org.omg.CORBA_2_3.portable.OutputStream)localOutputStream).write_value(paramServiceMessage);
        InputStream localInputStream = null;
        try
        {
          // The write above happens outside the try, so a failure while marshalling propagates
          // directly and no reply exists to release.
          localInputStream = _invoke(localOutputStream);
          // Reading needs ServiceMessage loadable by name, and failure is rethrown as the original
          // ClassNotFoundException.
          ServiceMessage localServiceMessage = (ServiceMessage)((org.omg.CORBA_2_3.portable.InputStream)localInputStream).read_value(Class.forName("oracle.svcmsg.ServiceMessage"));
          return localServiceMessage;
        }
        catch (ApplicationException localApplicationException)
        {
          InputStream localExceptionInputStream = localApplicationException.getInputStream();
          String str = localApplicationException.getId();
          if (str.equals("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0"))
          {
            RemoteJboException localRemoteJboException = null;
            localExceptionInputStream.read_string();
            localRemoteJboException = (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)localExceptionInputStream).read_value();
            throw localRemoteJboException;
          }
          throw new UNKNOWN("Unexpected User Exception: " + str);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
          throw rethrow(localClassNotFoundException);
        }
        finally
        {
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // Locally, the same ServiceMessage object goes to the servant without being copied through a
      // stream.
      ServantObject localServantObject = _servant_preinvoke("riSync", _opsClass);
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      ServiceMessage localServiceMessage;
      try
      {
        localServiceMessage = localRemoteApplicationModuleOperations.riSync(paramServiceMessage);
      }
      finally
      {
        _servant_postinvoke(localServantObject);
      }
      return localServiceMessage;
    }
  }

  /**
   * Returns a boxed wide string read from the reply.
   */
  public String riGetClientProxyClassName()
    throws RemoteJboException
  {
    while (true)
    {
      if (!(_is_local()))
      {
        OutputStream localOutputStream = _request("riGetClientProxyClassName", true);
        InputStream localInputStream = null;
        try
        {
          localInputStream = _invoke(localOutputStream);
          String str = WStringValueHelper.read(localInputStream);
          return str;
        }
        catch (ApplicationException localApplicationException)
        {
          InputStream localExceptionInputStream = localApplicationException.getInputStream();
          // Named str1 only because str is already used for the result in the try block.
          String str1 = localApplicationException.getId();
          if (str1.equals("IDL:oracle/jbo/common/remote/corba/RemoteJboEx:1.0"))
          {
            RemoteJboException localRemoteJboException = null;
            // The exception's repository id is skipped before the exception value.
            localExceptionInputStream.read_string();
            localRemoteJboException = (RemoteJboException)((org.omg.CORBA_2_3.portable.InputStream)localExceptionInputStream).read_value();
            throw localRemoteJboException;
          }
          throw new UNKNOWN("Unexpected User Exception: " + str1);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        finally
        {
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // The local path returns the servant's string directly.
      ServantObject localServantObject = _servant_preinvoke("riGetClientProxyClassName", _opsClass);
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      String str;
      try
      {
        str = localRemoteApplicationModuleOperations.riGetClientProxyClassName();
      }
      finally
      {
        _servant_postinvoke(localServantObject);
      }
      return str;
    }
  }

  /**
   * Declares no exceptions, so any user exception from the server becomes UNKNOWN instead of a
   * RemoteJboException.
   */
  public void riRemove()
  {
    while (true)
    {
      if (!(_is_local()))
      {
        InputStream localInputStream = null;
        try
        {
          // The request has no arguments and the reply has no body. A normal return from _invoke
          // only confirms that the call completed.
          localInputStream = _invoke(_request("riRemove", true));
          return;
        }
        catch (ApplicationException localApplicationException)
        {
          // The exception stream is fetched but never read, because no declared exception needs to
          // be decoded.
          localApplicationException.getInputStream();
          String str = localApplicationException.getId();
          throw new UNKNOWN("Unexpected User Exception: " + str);
        }
        catch (RemarshalException localRemarshalException)
        {
        }
        finally
        {
          // The reply stream is released even though nothing was read from it.
          _releaseReply(localInputStream);
        }
        // the request has to be marshalled again
        continue;
      }
      // The local removal runs on the servant and is bracketed by pre- and postinvoke like the
      // other operations.
      ServantObject localServantObject = _servant_preinvoke("riRemove", _opsClass);
      if (localServantObject == null)
        continue;
      RemoteApplicationModuleOperations localRemoteApplicationModuleOperations = (RemoteApplicationModuleOperations)localServantObject.servant;
      try
      {
        localRemoteApplicationModuleOperations.riRemove();
      }
      finally
      {
        _servant_postinvoke(localServantObject);
      }
      return;
    }
  }

  // Throws the given throwable unchanged, even if it is a checked exception.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked and erased, so the compiler accepts rethrowing a checked
    // exception. The RuntimeException return type lets callers write "throw rethrow(...)" so that
    // branch counts as ending.
    throw (T) thrown;
  }

  /**
   * Runs once when the class loads, before any proxy method can use _opsClass or __ids.
   */
  static
  {
    try
    {
      // _opsClass is final, so it must be assigned here. The catch ends by throwing, which keeps
      // that assignment definite.
      _opsClass = Class.forName("oracle.jbo.common.remote.corba.RemoteApplicationModuleOperations");
      __ids = new String[] { "IDL:oracle.jbo.common.remote.corba.RemoteApplicationModule:1.0" };
    }
    catch (Throwable localThrowable) {
      // If the lookup fails, class initialization fails too. The JVM wraps any non-Error throwable
      // in an ExceptionInInitializerError, and the class becomes unusable.
      throw rethrow(localThrowable);
    }
  }
}
