/*
 * Server-side signature of exitServer; the manager skeleton declares it abstract, and its tie
 * forwards it.
 */
package oracle.jbo.common.remote.corba;

public abstract interface RemoteApplicationModuleMgrOperations
{
  public abstract void exitServer();
}
