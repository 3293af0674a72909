package oracle.dss.thin.beans.table;

import java.beans.BeanInfo;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewDatabodyAttributes;
import oracle.dss.gridView.GridViewDatabodyXML;
import oracle.dss.thin.beans.gridView.GridViewDatabody;
import oracle.dss.util.xml.ObjectNode;

/**
 * Databody component of ThinTable with component ID 9; XML reading and writing is delegated to
 * GridViewDatabodyXML.
 */
public class TableDatabody implements GridViewDatabody, GridViewDatabodyAttributes
{
  private static final boolean DEBUG = false;
  public TableDatabody(ThinTable table)
  {
    this.table = table;

    // A null table locale falls back to the bundle for the default locale.
    updateResourceBundle(this.table.getLocale());
    viewStyle = new ViewStyle();
    viewStyle.setView(table);

    _viewDatabodyXML = new GridViewDatabodyXML(this);
  }
  
  /**
   *  Return real component id
   *  @return component ID  
   */
  public int getID()
  {
    return 9;
  }

  /**
   * Return real component name
   * @return component name
   */
  public String getComponentName()
  {
    return table.getNameFromID(9);
  }

  /**
   * Return the BeanInfo object that can be used to introspect this class
   * @return The BeanInfo object that can be used to introspect this class
   */
  public BeanInfo getBeanInfo()
  {
    //not defined
    return null;
  }

  public void setVisible(boolean b)
  {
    m_visible = b;
  }

  public boolean isVisible()
  {
    return m_visible;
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
  
  /**
   * Set the objectnode property
   * @param rootNode The root object node
   * @param clsName class name
   * @param version version
   * @see           oracle.dss.util.xml.ObjectNode
   */
  public void setXML( ObjectNode rootNode, String clsName, int version)
  {
    _viewDatabodyXML.setXML(rootNode, clsName,version);
  }

  public ObjectNode getXML(boolean bdataNull)
  {
    return _viewDatabodyXML.getXML(bdataNull);
  }

  protected void resetToDefault(int mode)
  {
    // Resets the XML settings first, then the style for the given mode.
    _viewDatabodyXML.resetToDefault();
    viewStyle.resetToDefault(mode);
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
  protected boolean m_visible = true;
  private GridViewDatabodyXML _viewDatabodyXML;
}
