package oracle.sysman.vbo;

/**
 * The server of database objects of a console logged on without a management server (the
 * alternate logon): the console works with the databases directly.
 */
public class VboDBServerFat implements VboDBServer
{
  /**
   * Holds no state; every instance refuses the same way.
   */
  public VboDBServerFat()
  {
  }

  /** Without a management server there is no repository: every key is refused. */
  public oracle.sysman.vdb.VdbCORBASession getRepositorySession(oracle.sysman.vxx.VxxOEMKey key)
    throws oracle.sysman.vxx.VxxInvalidOEMKeyException
  {
    throw new oracle.sysman.vxx.VxxInvalidOEMKeyException();
  }
}
