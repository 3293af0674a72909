package oracle.sysman.vdv;

import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;

/**
 * The management server's users, as the server hands them out.
 */
public interface VdvUserManager
{
  /**
   * Throws VdvNoSuchUserException when the server knows no user by that name.
   */
  public VdvUser getUser(VxxOEMKey key, String userName)
    throws VdvNoSuchUserException, VxxIllegalAccessException, VxxInvalidOEMKeyException;
}
