package oracle.sysman.vdb;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxx.VxxxString;

/**
 * Opens database sessions for target credentials: a JDBC connection to the URL prefix followed by
 * the credentials' service (by default "jdbc:oracle:thin:@" + service), as the user in the role
 * (SYSDBA and SYSOPER through the driver's "internal_logon" property). With a session key, the
 * credentials' password is the hex text of the password encrypted in that session. A failure to
 * reach the database is a lost connection, with the driver's error number.
 */
public class VdbIDLSessionFactory
{
  private final String m_urlPrefix;

  public VdbIDLSessionFactory()
  {
    this("jdbc:oracle:thin:@");
  }

  public VdbIDLSessionFactory(String urlPrefix)
  {
    m_urlPrefix = urlPrefix;
  }

  public VdbIDLSession getManagedSession(VxxOEMKey key, VxxTargetCredentials creds)
    throws VdbLostConnectionException, VdbSQLException, VxxdCryptoSessionException
  {
    return open(key, creds, false);
  }

  /**
   * A session whose user has the system privileges the tools need, when checkSysPrivs.
   * @throws VdbNotEnoughPrivilegeException when the user lacks them; the session is closed
   */
  public VdbIDLSession getValidSession(VxxOEMKey key, VxxTargetCredentials creds,
                                       boolean checkSysPrivs)
    throws VdbNotEnoughPrivilegeException, VdbLostConnectionException, VdbSQLException,
           VxxdCryptoSessionException
  {
    // Always a normal logon. A failed check closes the session before throwing, so the caller is
    // never left holding an open connection.
    VdbIDLSession session = open(key, creds, false);
    if (checkSysPrivs && !session.checkSysPrivs())
    {
      session.close();
      // The user name becomes the exception message.
      throw new VdbNotEnoughPrivilegeException(creds.username);
    }
    return session;
  }

  /**
   * A session on an instance that is not open (a SYSDBA or SYSOPER logon with the driver's
   * "prelim_auth" property), to start it.
   */
  public VdbIDLSession getSessionDisconnected(VxxOEMKey key, VxxTargetCredentials creds)
    throws VdbLostConnectionException, VdbSQLException
  {
    try
    {
      // The signature declares no crypto exception, so a decryption failure surfaces as a lost
      // connection.
      return open(key, creds, true);
    }
    catch (VxxdCryptoSessionException e)
    {
      throw new VdbLostConnectionException(e.getMessage());
    }
  }

  private VdbIDLSession open(VxxOEMKey key, VxxTargetCredentials creds, boolean prelim)
    throws VdbLostConnectionException, VdbSQLException, VxxdCryptoSessionException
  {
    String password = creds.password;
    // Decrypts only with a key and a non-empty password; otherwise the password is used as given.
    if (key != null && password != null && password.length() > 0)
    {
      try
      {
        // The decrypted bytes are read as UTF-8; either failure becomes a crypto session
        // exception.
        password = new String(new VxxdClientCryptoContext(key).decrypt(
          VxxxString.asciiStringToByteArray(password)), "UTF8");
      }
      catch (VxxCryptoException e)
      {
        throw new VxxdCryptoSessionException(e.getMessage());
      }
      catch (java.io.UnsupportedEncodingException e)
      {
        throw new VxxdCryptoSessionException(e.getMessage());
      }
    }
    Properties props = new Properties();
    props.put("user", creds.username);
    // A null password logs on with an empty one.
    props.put("password", (password != null) ? password : "");
    // Upper-cased and defaulting to NORMAL; the session stores this form, so checkSysPrivs matches
    // it.
    String role = (creds.role != null) ? creds.role.toUpperCase() : "NORMAL";
    if (role.equals("SYSDBA") || role.equals("SYSOPER"))
      props.put("internal_logon", role.toLowerCase());
    if (prelim)
      props.put("prelim_auth", "true");
    try
    {
      Connection connection = DriverManager.getConnection(m_urlPrefix + creds.service, props);
      // The session keeps the decrypted password, and getPassword returns that.
      return new VdbIDLSession(new VdbCORBASession(connection, creds.service, role,
                                                   creds.username, password));
    }
    catch (SQLException e)
    {
      String state = e.getSQLState();
      // A null SQL state counts as a lost connection here, unlike in VdbCORBASession.sqlError.
      if (state == null || state.startsWith("08"))
        throw new VdbLostConnectionException(e.getMessage(), e.getErrorCode());
      throw new VdbSQLException(e.getMessage(), e.getErrorCode());
    }
  }
}
