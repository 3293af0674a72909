package oracle.sysman.vbo;

/**
 * The server of database objects: the management server's, as a remote object, or the local one of a console logged on without a server (VboDBServerFat).
 */
public interface VboDBServer
{
  /** A session on the management repository for the holder of key. */
  public oracle.sysman.vdb.VdbCORBASession getRepositorySession(oracle.sysman.vxx.VxxOEMKey key)
    throws oracle.sysman.vxx.VxxInvalidOEMKeyException;
}
