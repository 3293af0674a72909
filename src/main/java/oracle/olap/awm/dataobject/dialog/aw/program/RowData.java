package oracle.olap.awm.dataobject.dialog.aw.program;

import oracle.olap.awm.dataobject.aw.Property;

/**
 * A row of the properties table of a program; the same as the row of the other workspace
 * objects.
 */
public class RowData extends oracle.olap.awm.dataobject.dialog.aw.RowData
{
  public RowData()
  {
  }

  public RowData(Property property)
  {
    // The row is built entirely by the base row from the property.
    super(property);
  }
}
