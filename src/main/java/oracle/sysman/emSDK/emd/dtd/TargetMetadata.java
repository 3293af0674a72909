package oracle.sysman.emSDK.emd.dtd;

import java.util.HashMap;
import java.util.Map;

/**
 * What the management agent knows of a target: its type, name, label and properties.
 */
public class TargetMetadata
{
  private final String type;
  private final String name;
  private final String displayLabel;
  private final HashMap properties;

  public TargetMetadata(String type, String name, String displayLabel, Map properties)
  {
    this.type = type;
    this.name = name;
    this.displayLabel = displayLabel;
    // Copied, so later changes to the caller's map are not seen; a null map throws.
    this.properties = new HashMap(properties);
  }

  public String getType()
  {
    return type;
  }

  public String getName()
  {
    return name;
  }

  /** The label shown for the target's type; the type itself when it has none. */
  public String getDisplayLabel()
  {
    return displayLabel != null ? displayLabel : type;
  }

  public String getProperty(String key)
  {
    // null for an unknown key.
    return (String)properties.get(key);
  }
}
