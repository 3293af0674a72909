package oracle.sysman.emSDK.common.credentials;

import java.nio.charset.StandardCharsets;

/**
 * A database logon kept as a credential: its user, password and role, as UTF-8 text of the three
 * separated by new lines. A missing part reads as "".
 */
public class DatabaseCredentials
{
  private String m_username = "";
  private String m_password = "";
  private String m_role = "";

  public DatabaseCredentials()
  {
  }

  public DatabaseCredentials(String username, String password, String role)
  {
    m_username = username;
    m_password = password;
    m_role = role;
  }

  public void setCredential(byte[] credential)
  {
    // Limit -1 keeps trailing empty parts, so "u\n\n" gives an empty password and role. A newline
    // inside a part shifts the parts after it.
    String[] parts = new String(credential, StandardCharsets.UTF_8).split("\n", -1);
    m_username = (parts.length > 0) ? parts[0] : "";
    m_password = (parts.length > 1) ? parts[1] : "";
    m_role = (parts.length > 2) ? parts[2] : "";
  }

  public byte[] getCredential()
  {
    // Two newlines are always written, so three parts read back; a null field is written as
    // "null".
    return (m_username + "\n" + m_password + "\n" + m_role).getBytes(StandardCharsets.UTF_8);
  }

  public String getUsername()
  {
    return m_username;
  }

  public String getPassword()
  {
    return m_password;
  }

  public String getRole()
  {
    return m_role;
  }
}
