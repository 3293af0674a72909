package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * English texts and SQL states of the profile errors that ProfileRefErrors raises; the
 * localized tables (ProfileRefErrorsText_it and the others) fall back to it.
 */
public class ProfileRefErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each code has an entry "code@sqlstate" beside it, which is where ErrorTexts finds the SQL
   * state.
   */
  private static final Object[][] contents =
  {
    {"PRF-0007", "unable to convert database {1} to client {0}"},
    {"PRF-0007@sqlstate", "22005"},
  };
}
