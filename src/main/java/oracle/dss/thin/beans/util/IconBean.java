/*
 * Wraps a look-and-feel Icon as a UI node: the factories fetch the icon by namespace and name from
 * the rendering context's look and feel, and rendering hands the node's attribute map to that
 * icon.
 */
package oracle.dss.thin.beans.util;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.laf.icon.Icon;

/**
 * Looks up the named icon from the appropriate
 * look and feel.
 */
public class IconBean extends BaseWebBean
{
  public IconBean(Icon icon)
  {
    super(null,null,null);
    m_icon = icon;
  }

  public AttributeMap _getAttributeMap()
  {
    return getAttributeMap();
  }

  /**
   * Renders through comp rather than this, so comp must be an IconBean or the cast fails.
   */
  public void render(RenderingContext rc,UINode comp)
    throws IOException
  {
    ((IconBean) comp).getIcon().renderIcon(rc,
                          ((IconBean) comp).getAttributeMap());
  }
  
  public Icon getIcon()
  {
    return m_icon;
  }
  
  public static IconBean getIconBean(RenderingContext rc,String name)
  {
    return getIconBean(rc,"http://xmlns.oracle.com/bibeans",name);
  }
  
  public static IconBean getIconBean(RenderingContext rc,String namespaceURI,String name)
  {
    return new IconBean(rc.getLookAndFeel().getIcon(namespaceURI,name));
  }
  
  private Icon m_icon;
}
