package oracle.olapi.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Thrown when the server finds metadata sent to it not valid. It wraps the error the server
 * reported and lists, for each object in error, the errors found in it.
 */
public class InvalidMetadataException extends RuntimeException
{
  /**
   * A linked map, so getInvalidObjectIds lists objects in the order of their first error. Each
   * list keeps its errors in the order they were added.
   */
  private final Map<String, List<Object>> m_Errors = new LinkedHashMap<String, List<Object>>();

  public InvalidMetadataException(Exception cause)
  {
    // cause must not be null; its message becomes this exception's message.
    super(cause.getMessage(), cause);
  }

  /** Records an error of the object, an InvalidMetadataObjectInfo or a message. */
  public void addErrorInfo(String objectID, Object errorInfo)
  {
    List<Object> list = m_Errors.get(objectID);
    if (null == list)
    {
      list = new ArrayList<Object>();
      m_Errors.put(objectID, list);
    }
    list.add(errorInfo);
  }

  /** The IDs of the objects in error. */
  public List<String> getInvalidObjectIds()
  {
    // A copy, so changing it does not change the recorded errors.
    return new ArrayList<String>(m_Errors.keySet());
  }

  /** The messages of the object's errors, empty when it has none. */
  public List<String> getErrorMessages(String objectID)
  {
    List<String> messages = new ArrayList<String>();
    for (Object info : getErrorInfoList(objectID))
      messages.add(info instanceof InvalidMetadataObjectInfo
                   ? ((InvalidMetadataObjectInfo)info).getMessage() : String.valueOf(info));
    return messages;
  }

  /** The errors of the object, empty when it has none. */
  public List<Object> getErrorInfoList(String objectID)
  {
    List<Object> list = m_Errors.get(objectID);
    // An unknown object gets a new empty list, and a known one gets a copy.
    return (null == list) ? new ArrayList<Object>() : new ArrayList<Object>(list);
  }
}
