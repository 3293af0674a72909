/*
 * Stores a fixed value for every DataDescriptor property, replacing the defaults that always allow
 * null and give a null default value.
 */
package oracle.bali.dbUI.db.impl;

import java.util.Locale;

import oracle.bali.dbUI.db.DataDescriptor;

/**
 * A DataDescriptor holding fixed values.
 */
public class DataDescriptorImpl extends DataDescriptor
{
  public DataDescriptorImpl(Class type, String name, String displayName,
                            boolean nullAllowed, Object defaultValue)
  {
    _type = type;
    _name = name;
    // A null display name falls back to the name, and the result is returned for every locale.
    _displayName = (displayName == null) ? name : displayName;
    _nullAllowed = nullAllowed;
    _defaultValue = defaultValue;
  }

  public String getName()
  {
    return _name;
  }

  public String getDisplayName(Locale locale)
  {
    return _displayName;
  }

  public Class getDataType()
  {
    return _type;
  }

  public boolean isNullAllowed()
  {
    return _nullAllowed;
  }

  public Object getDefaultValue()
  {
    return _defaultValue;
  }

  /**
   * Shows the display name rather than the name, unlike Column, which shows its name.
   */
  public String toString()
  {
    return _displayName;
  }

  private final Class _type;
  private final String _name;
  private final String _displayName;
  private final boolean _nullAllowed;
  private final Object _defaultValue;
}
