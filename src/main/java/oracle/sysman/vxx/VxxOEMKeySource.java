package oracle.sysman.vxx;

/**
 * Gives the key of the current session with the management server (null without one).
 */
public interface VxxOEMKeySource
{
  /**
   * Callers must handle null, which is returned when there is no session.
   */
  public VxxOEMKey getOEMKey();
}
