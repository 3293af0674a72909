package sqlj.runtime.error;

import java.sql.SQLException;

/**
 * Raises the errors of the SQLJ profile runtime as SQLExceptions, with their text from
 * ProfileRefErrorsText.
 */
public class ProfileRefErrors
{
  private static final String TEXTS = "sqlj.runtime.error.ProfileRefErrorsText";

  private ProfileRefErrors()
  {
  }

  /**
   * @param clientType the Java type asked for.
   * @param dbType the type the database gave.
   */
  public static void raise_INCOMPATIBLE_TYPE(Class clientType, Class dbType) throws SQLException
  {
    // {0} is the client type and {1} the database type. A primitive gives its plain name, such as
    // "int".
    throw ErrorTexts.exception(TEXTS, "PRF-0007", new Object[] {clientType.getName(), dbType.getName()});
  }
}
