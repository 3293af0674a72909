/*
 * Object reference for a manager whose single operation asks the server to exit.
 */
package oracle.jbo.common.remote.corba;

public abstract interface RemoteApplicationModuleMgr
  extends org.omg.CORBA.Object
{
  public abstract void exitServer();
}
