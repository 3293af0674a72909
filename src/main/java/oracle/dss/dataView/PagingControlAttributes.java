/*
 * PagingControlXML applies each property it finds in a node through these setters and, when
 * sparse, writes a getter's value only if it differs from its default; of the style it reads and
 * writes just the background color.
 */
package oracle.dss.dataView;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;

/**
 * The properties of a view's paging control that PagingControlXML reads and writes.
 */
public interface PagingControlAttributes
{
  public boolean isEnabled();
  public void setEnabled(boolean enabled);
  public boolean isVisible();
  public void setVisible(boolean visible);
  public boolean isAutosubmit();
  public void setAutosubmit(boolean autosubmit);
  public int getWidth();
  public void setWidth(int width);
  public ViewStyle getViewStyle();
  public void setViewStyle(ViewStyle style);
  public void setXML(ObjectNode node, String version, int flags);
  public ObjectNode getXML(boolean all);
}
