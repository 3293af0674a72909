package oracle.dss.util.format;

/**
 * Told by a BaseViewFormat when one of its settings changes: the setting's id and name, and
 * its old and new values.
 */
public interface BaseViewFormatCallback
{
  /**
   * Both attributeId and attributeName name the changed setting.
   */
  public void formatChanged(int attributeId, String attributeName, Object oldValue, Object newValue);
}
