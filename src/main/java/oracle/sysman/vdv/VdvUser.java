package oracle.sysman.vdv;

import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * A user of the management server, as the server hands it out: the user's locale and preferred
 * credentials, asked in a session.
 */
public interface VdvUser
{
  /**
   * Every call is made in a session named by key; an unknown user, key or access is told apart by
   * exception.
   */
  public VdvLocale getUserLocale(VxxOEMKey key)
    throws VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxIllegalAccessException;

  public VdvPreferredCredential getPreferredCredential(VxxOEMKey key, String targetName,
                                                       String targetType)
    throws VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxIllegalAccessException;

  /**
   * The credential for the target and the user's locale, in one call.
   */
  public VdvSessionInfo getSessionInfo(VxxOEMKey key, String targetName, String targetType)
    throws VdvNoSuchUserException, VxxInvalidOEMKeyException, VxxIllegalAccessException;
}
