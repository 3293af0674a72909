// Stand-in for the web page framework, which no registry serves (stubs/oracle/cabo; see README).
// The TableLayoutBean: its attributes and children, rendered as plain HTML.
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.BaseWebBean;

public class TableLayoutBean extends BaseWebBean
{
  public TableLayoutBean()
  {
    super(MARLIN_NAMESPACE, "tableLayout", null);
  }

  public void addRowLayout(RowLayoutBean row)
  {
    addIndexedChild(row);
  }

  public void setOnMouseMove(String value)
  {
    setAttributeValue(ON_MOUSE_MOVE_ATTR, value);
  }

  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, value);
  }

  public void setWidth(int value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.valueOf(value));
  }

  public void setCellPadding(int value)
  {
    setAttributeValue(CELL_PADDING_ATTR, Integer.valueOf(value));
  }

  public void setCellSpacing(int value)
  {
    setAttributeValue(CELL_SPACING_ATTR, Integer.valueOf(value));
  }

  public void setBorderWidth(int value)
  {
    setAttributeValue(BORDER_WIDTH_ATTR, Integer.valueOf(value));
  }

  public void setHAlign(String value)
  {
    setAttributeValue(H_ALIGN_ATTR, value);
  }

  public void setSummary(String value)
  {
    setAttributeValue(SUMMARY_ATTR, value);
  }
}
