package oracle.sysman.vds;

import oracle.sysman.vxx.VxxOEMKey;

/**
 * The management server's session service, as a remote object (no server is rebuilt here): a
 * client tells it, now and then, that its session is still in use.
 */
public interface Vds
{
  /**
   * sessionKey names the session the client keeps in use; nothing comes back.
   */
  public void clientHeartbeat(VxxOEMKey sessionKey);
}
