/*
 * Each raise_ method, though declared void, always throws the SQLException that ErrorTexts builds
 * from the code's entry in RuntimeRefErrorsText, with the args filled into the text's
 * placeholders; a code with no entry gets the code itself as its text.
 */
package sqlj.runtime.error;

import java.sql.SQLException;

/**
 * Raises the errors of the SQLJ runtime as SQLExceptions, with their text from RuntimeRefErrorsText.
 */
public class RuntimeRefErrors
{
  private static final String TEXTS = "sqlj.runtime.error.RuntimeRefErrorsText";

  private RuntimeRefErrors()
  {
  }

  public static void raise_PROFILE_NOT_FOUND(Object profileKey) throws SQLException
  {
    // String.valueOf turns a null key into the text null instead of failing.
    throw ErrorTexts.exception(TEXTS, "RTR-0001", new Object[] {String.valueOf(profileKey), "no such profile is installed"});
  }

  public static void raise_NULL_CONN_CTX() throws SQLException
  {
    throw ErrorTexts.exception(TEXTS, "RTR-0008", new Object[0]);
  }

  public static void raise_NULL_EXEC_CTX() throws SQLException
  {
    throw ErrorTexts.exception(TEXTS, "RTR-0009", new Object[0]);
  }

  public static void raise_INVALID_BATCH_LIMIT(int limit) throws SQLException
  {
    throw ErrorTexts.exception(TEXTS, "RTR-0013", new Object[] {Integer.toString(limit)});
  }

  public static void raise_INCOMPATIBLE_BATCH() throws SQLException
  {
    throw ErrorTexts.exception(TEXTS, "RTR-0015", new Object[0]);
  }
}
