package oracle.express;

import java.util.Arrays;
import java.util.List;

/**
 * The errors that the server stacked up while it ran a request, first error first.
 */
public class ErrorStack implements java.io.Serializable
{
  private final ErrorDescription[] m_Descriptions;

  public ErrorStack(ErrorDescription[] descriptions)
  {
    // Null becomes an empty array, so getErrorDescriptions never returns null.
    m_Descriptions = (descriptions == null) ? new ErrorDescription[0] : descriptions;
  }

  public List getErrorDescriptions()
  {
    // The list is a fixed-size view of the array: add and remove throw, and set writes through to
    // the array.
    return Arrays.asList(m_Descriptions);
  }
}
