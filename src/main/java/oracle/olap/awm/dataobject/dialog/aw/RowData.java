package oracle.olap.awm.dataobject.dialog.aw;

import oracle.olap.awm.dataobject.aw.Property;

/**
 * One row of the properties table of a workspace object: the name and value of a property, and
 * whether the user marked it to be deleted. A blank row is the one the user types a new property
 * into.
 */
public class RowData
{
  public RowData()
  {
    this("", "");
  }

  public RowData(Property property)
  {
    this(property.getName(), property.getValue());
  }

  private RowData(String name, String value)
  {
    m_name = name;
    m_value = value;
  }

  public String getName()
  {
    return m_name;
  }

  public void setName(String name)
  {
    m_name = name;
  }

  public String getValue()
  {
    return m_value;
  }

  public void setValue(String value)
  {
    m_value = value;
  }

  public Boolean isToBeDeleted()
  {
    return m_toBeDeleted;
  }

  public void setToBeDeleted(Boolean toBeDeleted)
  {
    m_toBeDeleted = toBeDeleted;
  }

  private String m_name;
  private String m_value;
  private Boolean m_toBeDeleted = Boolean.FALSE;
}
