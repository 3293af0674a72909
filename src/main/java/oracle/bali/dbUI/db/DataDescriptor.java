package oracle.bali.dbUI.db;

import java.util.Locale;

/**
 * Describes one kind of data: its name and type, its display name, whether
 * null is allowed and its default value.
 */
public abstract class DataDescriptor
{
  /**
   * Identifies the data, while getDisplayName gives what is shown to users.
   */
  public abstract String getName();

  public abstract Class getDataType();

  /** The name to show; by default the name. */
  public String getDisplayName(Locale locale)
  {
    return getName();
  }

  /**
   * By default null is allowed and the default value is null.
   */
  public boolean isNullAllowed()
  {
    return true;
  }

  public Object getDefaultValue()
  {
    return null;
  }
}
