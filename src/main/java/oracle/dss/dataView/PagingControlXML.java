package oracle.dss.dataView;

import java.awt.Color;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Reads and writes the properties of a paging control as a "pagingControl" node: enabled,
 * autosubmit, visible, width and the background color of its style. A sparse node holds only
 * the properties that differ from their defaults.
 */
public class PagingControlXML
{
  public static final String PAGING_CONTROL = "pagingControl";
  public static final String a_enabled = "enabled";
  public static final String a_autosubmit = "autosubmit";
  public static final String a_visible = "visible";
  public static final String a_width = "width";
  public static final String a_backgroundColor = "backgroundColor";

  private PagingControlAttributes m_control;

  public PagingControlXML(PagingControlAttributes control)
  {
    m_control = control;
  }

  /** Applies each property present in the node; the mime type and level are not used. */
  public void setXML(ObjectNode node, String mimeType, int definitionLevel)
  {
    // A null node changes nothing.
    if (node == null)
      return;
    PropertyNode prop = node.getProperty(a_enabled);
    if (prop != null)
      m_control.setEnabled(prop.getValueAsBoolean());
    prop = node.getProperty(a_autosubmit);
    if (prop != null)
      m_control.setAutosubmit(prop.getValueAsBoolean());
    prop = node.getProperty(a_visible);
    if (prop != null)
      m_control.setVisible(prop.getValueAsBoolean());
    prop = node.getProperty(a_width);
    if (prop != null)
      m_control.setWidth(prop.getValueAsInteger());
    prop = node.getProperty(a_backgroundColor);
    if (prop != null)
    {
      // The present style is cloned, so it is not changed in place; the copy with the new
      // background is set back.
      ViewStyle style = (ViewStyle)m_control.getViewStyle().clone();
      // Reads the hex string that getXML writes from getRGB. new Color(int) makes an opaque color,
      // so any alpha is dropped.
      style.setBackground(new Color(DataviewUtils.hexStringToInt(prop.getValueAsString())));
      m_control.setViewStyle(style);
    }
  }

  /** @return the node, or null when sparse and every property has its default */
  public ObjectNode getXML(boolean sparse)
  {
    ObjectNode node = new ObjectNode(PAGING_CONTROL);
    boolean used = false;
    // Enabled counts as default only when true.
    if (!sparse || !m_control.isEnabled())
    {
      node.addProperty(a_enabled, m_control.isEnabled());
      used = true;
    }
    // Autosubmit, visible and width are compared with the values of DataviewDefaultValues.
    if (!sparse || m_control.isAutosubmit() != DataviewDefaultValues.isHTMLPagingControlAutosubmit())
    {
      node.addProperty(a_autosubmit, m_control.isAutosubmit());
      used = true;
    }
    if (!sparse || m_control.isVisible() != DataviewDefaultValues.isPagingControlVisible())
    {
      node.addProperty(a_visible, m_control.isVisible());
      used = true;
    }
    if (!sparse || m_control.getWidth() != DataviewDefaultValues.getHTMLPagingControlWidth())
    {
      node.addProperty(a_width, m_control.getWidth());
      used = true;
    }
    Color background = m_control.getViewStyle() == null ? null : m_control.getViewStyle().getBackground();
    // A null background is never written, even when not sparse. White counts as the default in a
    // sparse node.
    if (background != null && (!sparse || !Color.white.equals(background)))
    {
      node.addProperty(a_backgroundColor, DataviewUtils.toHexString(background.getRGB()));
      used = true;
    }
    return used ? node : null;
  }
}
