package oracle.sysman.vdv;

/**
 * What a session on a target needs: the user's preferred credential for it and the user's locale.
 */
public class VdvSessionInfo
{
  public VdvPreferredCredential prefCred;
  public VdvLocale locale;

  /**
   * Both parts are kept by reference; neither is checked for null.
   */
  public VdvSessionInfo(VdvPreferredCredential prefCred, VdvLocale locale)
  {
    this.prefCred = prefCred;
    this.locale = locale;
  }
}
