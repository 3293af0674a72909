package oracle.sysman.vxx;

/**
 * The key of a session with the management server: the bytes both sides encrypt the session's
 * secrets with.
 */
public class VxxOEMKey
{
  private final byte[] m_key;

  public VxxOEMKey(byte[] key)
  {
    // The key is copied on the way in and on the way out, so neither the caller's array nor a
    // returned one changes the held key. A null key throws NullPointerException.
    m_key = key.clone();
  }

  public byte[] getKey()
  {
    return m_key.clone();
  }
}
