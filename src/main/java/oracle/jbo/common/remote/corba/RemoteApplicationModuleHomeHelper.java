package oracle.jbo.common.remote.corba;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Narrows CORBA object references to RemoteApplicationModuleHome, and reads and writes them on CORBA streams.
 */
public final class RemoteApplicationModuleHomeHelper
{
  /**
   * _is_a checks references against this repository id, so it must match the id the server's
   * objects report for this interface.
   */
  private static final String ID = "IDL:oracle.jbo.common.remote.corba.RemoteApplicationModuleHome:1.0";

  private RemoteApplicationModuleHomeHelper()
  {
  }

  /**
   * @return obj as a RemoteApplicationModuleHome, through a stub that shares its delegate when it is a remote
   *         reference; null for null.
   */
  public static RemoteApplicationModuleHome narrow(org.omg.CORBA.Object obj)
  {
    if (obj == null)
    {
      return null;
    }
    // A local implementation, or a stub that is already typed, is returned as it is.
    if (obj instanceof RemoteApplicationModuleHome)
    {
      return (RemoteApplicationModuleHome)obj;
    }
    // A reference of any other type is rejected with BAD_PARAM rather than wrapped in a stub.
    if (!obj._is_a(ID))
    {
      throw new BAD_PARAM("not a " + ID);
    }
    // The cast assumes an ObjectImpl, as ORB references are. The new stub shares the delegate, so
    // its calls reach the same server object.
    Delegate delegate = ((ObjectImpl)obj)._get_delegate();
    _RemoteApplicationModuleHomeStub stub = new _RemoteApplicationModuleHomeStub();
    stub._set_delegate(delegate);
    return stub;
  }

  public static RemoteApplicationModuleHome read(InputStream in)
  {
    // read_Object gets the stub class as a hint, and narrow then checks the result's type.
    return narrow(in.read_Object(_RemoteApplicationModuleHomeStub.class));
  }

  public static void write(OutputStream out, RemoteApplicationModuleHome value)
  {
    out.write_Object(value);
  }
}
