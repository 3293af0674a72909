package oracle.jbo;

import java.util.Map;

/**
 * A handle to memory shared between the sessions of a database-resident server,
 * where definitions are kept by name.
 */
public interface SharedHandle
{
  /**
   * Creates the shared data area named by sessionId.
   * @return the name under which the area can be found again, or null when it could not be created.
   */
  public String create(String sessionId);

  /**
   * @return the definitions of the shared data area of that name, keyed by definition name.
   */
  public Map access(String handleName);
}
