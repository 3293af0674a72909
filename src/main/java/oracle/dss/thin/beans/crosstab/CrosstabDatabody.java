package oracle.dss.thin.beans.crosstab;

import java.beans.BeanInfo;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewDatabodyAttributes;
import oracle.dss.gridView.GridViewDatabodyXML;
import oracle.dss.thin.beans.gridView.GridViewDatabody;
import oracle.dss.util.xml.ObjectNode;

/**
 * This class implements GridViewDatabodyAttributes and provides setters and getters 
 * to set or get the String properties used for the rendering of GridView databody.
 */
public class CrosstabDatabody  implements GridViewDatabody, GridViewDatabodyAttributes
{
  /**
   * Creates new CrosstabDatabody with default settings.
   *
   * @param crosstab crosstab viewbean bean.
   */
  public CrosstabDatabody(ThinCrosstab crosstab)
  {
    // crosstab must be set first, because the bundle lookup and the view style both read it. The
    // XML helper is created last, from this fully set up object.
    this.crosstab = crosstab;
    // create a resource bundle
    updateResourceBundle(this.crosstab.getLocale());
    viewStyle = new ViewStyle();
    viewStyle.setView(crosstab);
    _viewDatabodyXML = new GridViewDatabodyXML(this);
  }

  /**
    * Returns the component identification used for XML.
    * @return int value representing the component
    */
  public int getID()
  {
    // The same ID is passed to getNameFromID in getComponentName; the two must stay equal.
    return 9;
  }

  /**
    * Returns the component name of the databody.
    * @return component name.
    */
  public String getComponentName( )
  {
    return crosstab.getNameFromID(9);
  }
  
  public BeanInfo getBeanInfo() {
  	return null;
  }

  public void setVisible (boolean b)
  {
	m_visible = b;
  }
  
  public boolean isVisible()
  {
	return m_visible;
  }

  /**
   * Gets the view style object connected to this databody.
   * @return The viewstyle for this databody.
   */
  public ViewStyle getViewStyle()
  {
    return viewStyle;
  }

  /**
   * Sets the viewstyle for this databody.
   * @param viewStyle The new view style.
   */
  public void setViewStyle(ViewStyle viewStyle)
  {
    // A new ViewStyle is built from the given one for this crosstab, so the passed instance itself
    // is not stored.
    this.viewStyle = new ViewStyle(crosstab, viewStyle);
  }

  /**
    * Sets the XML representation of GridViewDatabody attributes.
    *
    * @param node The ObjectNode representing the databody attributes.
    * @param path The file path.
    * @param type GridViewStyleType, GridViewStyleTypeBaseline, or none
    * @see oracle.dss.gridView.GridViewStyleType
    */
  public void setXML(ObjectNode node, String path, int type)
  {
    _viewDatabodyXML.setXML(node, path, type);
  }

  /**
    * Returns the XML representation of GridViewDatabody attributes.
    *
    * @return ObjectNode representing the XML attributes
    * @param doDefault Set to true if defaults should be included.
    */
  public ObjectNode getXML(boolean doDefault)
  {
    return _viewDatabodyXML.getXML(doDefault);
  }

  /**
   * Method for restoring the object to the default value.
   *
   * @param styleType Specifies which parts to reset to default.  Can be
   * RESET_STYLETYPE or RESET_PROPERTYGROUP.
   */
  protected void resetToDefault(int styleType)
  {
    // Both the XML attributes and the view style are reset.
    _viewDatabodyXML.resetToDefault();
    viewStyle.resetToDefault(styleType);
  }
  
  private void updateResourceBundle(Locale locale)
  {
    // With a null locale, the bundle for the default locale is used. A missing bundle throws
    // MissingResourceException.
    if(locale != null) {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle", locale);
    } else {
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle");
    }
  }

  protected ThinCrosstab  crosstab = null;
  protected ViewStyle        viewStyle = null;
  private ResourceBundle rBundle = null;

	protected boolean m_visible = true;
	private GridViewDatabodyXML _viewDatabodyXML;
}
