package sqlj.runtime.error;

import java.util.ListResourceBundle;

/**
 * English texts and SQL states of the runtime errors that RuntimeRefErrors raises; the
 * localized tables (RuntimeRefErrorsText_fr and the others) fall back to it.
 */
public class RuntimeRefErrorsText extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The keys must match the codes RuntimeRefErrors uses. A missing text makes the code its own
   * message, and a missing state leaves the state null.
   */
  private static final Object[][] contents =
  {
    {"RTR-0001", "profile {0} not found: {1}"},
    {"RTR-0001@sqlstate", "46130"},
    {"RTR-0008", "found null connection context"},
    {"RTR-0008@sqlstate", "08003"},
    {"RTR-0009", "found null execution context"},
    {"RTR-0009@sqlstate", "08000"},
    {"RTR-0013", "invalid batch limit: {0}"},
    {"RTR-0013@sqlstate", "08000"},
    {"RTR-0015", "incompatible batch"},
    {"RTR-0015@sqlstate", "08000"},
  };
}
