package oracle.dss.thin.beans.table;

import java.beans.BeanInfo;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewHeaderAttributes;
import oracle.dss.gridView.GridViewHeaderXML;
import oracle.dss.thin.beans.gridView.GridViewHeader;
import oracle.dss.util.xml.ObjectNode;

/**
 * Base class for ColHeader and RowHeader. Orientation 0 is horizontal and 1 is vertical; XML is
 * delegated to GridViewHeaderXML.
 */
public abstract class TableHeader implements GridViewHeader, GridViewHeaderAttributes
{
  private static final boolean DEBUG = false;
  public TableHeader(ThinTable table, int orientation)
  {
    this.table = table;
   
    updateResourceBundle(this.table.getLocale());
    viewStyle = new ViewStyle();
    viewStyle.setView(table);
    m_orientation = orientation;
    _viewHeaderXML = new GridViewHeaderXML(this);
  }

  public ViewStyle getViewStyle()
  {
     return this.viewStyle;
  }

  public void setViewStyle(ViewStyle vs)
  {
     // Builds a new ViewStyle bound to this table from vs instead of keeping vs itself.
     this.viewStyle = new ViewStyle(table, vs);
  }

  public void setVisible(boolean b)
  {
    m_visible = b;
  }

  public boolean isVisible()
  {
    return m_visible;
  }

  /**
   * Return the BeanInfo object that can be used to introspect this class
   * @return The BeanInfo object that can be used to introspect this class
   */
  public BeanInfo getBeanInfo()
  {
    // not defined
    return null;
  }

  public boolean isHorizontal()
  {
    // orientation 0 is horizontal
    return (m_orientation == 0);
  }

  /**
   * Set the objectnode property
   * @param rootNode The root object node
   * @see           oracle.dss.util.xml.ObjectNode
   */

  public void setXML( ObjectNode rootNode, String clsName, int version)
  {
    _viewHeaderXML.setXML(rootNode, clsName, version);
    // Only the vertical (row) header sets the table's default corner colour, and it does so after
    // the XML is applied, so the loaded background is used.
    if(!isHorizontal())
      table.setDefaultCornerComponentColor(viewStyle.getBackground());
  }

  public ObjectNode getXML(boolean bdataNull)
  {
    return _viewHeaderXML.getXML(bdataNull);
  }

  protected void resetToDefault(int mode)
  {
    viewStyle.resetToDefault(mode);
    // A mode 0 reset leaves the corner colour as it was.
    if(!isHorizontal() && mode != 0)
      table.setDefaultCornerComponentColor(viewStyle.getBackground());
  }

  /*
   * Updates the rBundle to the passed Locale
   */
  private void updateResourceBundle(java.util.Locale locale)
  {
    if (locale != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle",locale);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.table.resource.TableBundle");
  }


  protected ThinTable table  = null;
  protected ViewStyle viewStyle = null;
  private ResourceBundle rBundle = null;
  protected int m_orientation;
  protected boolean m_visible = true;
  private GridViewHeaderXML _viewHeaderXML;
}
