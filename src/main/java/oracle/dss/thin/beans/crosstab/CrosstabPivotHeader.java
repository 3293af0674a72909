package oracle.dss.thin.beans.crosstab;

import java.beans.BeanInfo;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.gridView.GridViewHeaderAttributes;
import oracle.dss.gridView.GridViewHeaderXML;
import oracle.dss.thin.beans.gridView.GridViewHeader;
import oracle.dss.util.xml.ObjectNode;

/**
 * The internal class use to render the Pivot Header 
 *
 */
public abstract class CrosstabPivotHeader implements GridViewHeader, GridViewHeaderAttributes
{

	/**
	 * Subclasses supply the ID and component name; orientation 0 means horizontal, anything else
	 * vertical.
	 */
	protected ThinCrosstab crosstab = null;
	protected ViewStyle viewStyle = null;
	protected int m_orientation;	
	
	private ResourceBundle rBundle = null;
	protected boolean m_visible = true;
	private GridViewHeaderXML _viewHeaderXML;

	public CrosstabPivotHeader(ThinCrosstab crosstab,int orientation)
	{
		this.crosstab = crosstab;
		// Uses the crosstab locale, or the default locale when it is null.
		updateResourceBundle(crosstab.getLocale());
		viewStyle = new ViewStyle();
		viewStyle.setView(crosstab);
		m_orientation=orientation; 
		_viewHeaderXML = new GridViewHeaderXML(this);
	}
	
	public ViewStyle getViewStyle()
	{
		return viewStyle;
	}
	
	public void setViewStyle(ViewStyle vs)
	{
		// The given style is copied into a new ViewStyle bound to this crosstab rather than stored
		// as is.
		viewStyle = new ViewStyle(crosstab,vs);
	}

	public void setVisible(boolean v)
	{
		m_visible = v;
	}
	
	/**
	 * Returns true if the header is visible. 
	 */
	public boolean isVisible()
	{
		return m_visible;
	}

	/**
	 * Returns the bean information for the GridViewHeader instance.
	 */
	public BeanInfo getBeanInfo()
	{
		return null;
	}

	/**
	 *	Returns true if the header is a horizontal header and if
	 *  false, the header is a vertical header. 
	 */
	public boolean isHorizontal()
	{
		if(m_orientation==0)
			return true;
		else
			return false;		
	}

	/**
	  * Sets the header properties from XML.
	  *
	  * @param xml the XML tree containing the header settings.
	  * @param sUnique this value will not contain a numeric suffix.
	  * @param ulVersion the version of XML specification supported.
	  */
	public void setXML(ObjectNode xml, String sUnique, int ulVersion)
	{
		_viewHeaderXML.setXML(xml,sUnique,ulVersion);
        // Runs after the XML is applied so the vertical header's new background becomes the
        // default corner color.
        if (!isHorizontal())
		{
			crosstab.setDefaultCornerComponentColor(viewStyle.getBackground());
		}
	}
   
	/**
	 * Return the XML tree that describes the header properties.
	 */
	public ObjectNode getXML(boolean property_extent)
	{
		return _viewHeaderXML.getXML(property_extent);		
	}

	/**
	 * Resets the header to default settings.
	 */
	protected void resetToDefault (int mode)
	{
		viewStyle.resetToDefault(mode);
		// Mode 0 leaves the corner color alone.
		if (!isHorizontal() && (mode != 0)) {
			crosstab.setDefaultCornerComponentColor(viewStyle.getBackground());
		}

	}
	
	private void updateResourceBundle(Locale locale)
	{
		if(locale!=null)
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle",locale);
		}
		else
		{
			rBundle = ResourceBundle.getBundle("oracle.dss.gridView.resource.GridViewBundle");		
		}
	}



}
