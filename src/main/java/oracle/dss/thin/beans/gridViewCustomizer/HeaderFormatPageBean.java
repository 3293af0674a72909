package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * A <code>HeaderFormatPageBean</code> represents the Format Customizer header
 * format page. The information contained in this bean is the HeaderFormatPage
 * object.
 */
public class HeaderFormatPageBean extends BaseWebBean
{
    /** Creates a new HeaderFormatPageBean instance. */
    public HeaderFormatPageBean()
    {
        // The namespace and the "headerFormat" local name select how this bean is rendered.
        super("http://xmlns.oracle.com/bibeans", "headerFormat", null);
    }

    /** Creates a new HeaderFormatPageBean instance specifying the headerFormatPage. */
    public HeaderFormatPageBean(Object headerFormatPage)
    {
        super("http://xmlns.oracle.com/bibeans", "headerFormat", null);
        // Any object is accepted, including a BoundValue that resolves to a HeaderFormatPage.
        setAttributeValue(HEADERFORMAT_PAGE_ATTR, headerFormatPage);
    }

    /**
     * Sets the HeaderFormatPage(HeaderFormatPage) to display for this HeaderFormatPageBean.  
     * @param headerFormatPage The HeaderFormatPage object
     */
    public final void setHeaderFormatPage(HeaderFormatPage headerFormatPage)
    {
        // HEADERFORMAT_PAGE_ATTR is the shared BIConstants.FORMATPAGE_ATTR key, so any reader of
        // that key sees this page.
        setAttributeValue(HEADERFORMAT_PAGE_ATTR, headerFormatPage);
    }

    /**
     * Returns the HeaderFormatPage to display for this HeaderFormatPageBean. 
     * This value may either be a HeaderFormatPage or a BoundValue which
     * resolves to a HeaderFormatPage. 
     */
    public final Object getHeaderFormatPage()
    {
        // May return either a HeaderFormatPage or an unresolved BoundValue, so callers must handle
        // both.
        return getAttributeValue(HEADERFORMAT_PAGE_ATTR);
    }

    /** See Also setHeaderFormatPage(HeaderFormatPage) */
    public final void setHeaderFormatPage(BoundValue headerFormatPage)
    {
        setAttributeValue(HEADERFORMAT_PAGE_ATTR, headerFormatPage);
    }

    /**
     * The Format Page.
     * <p/> A FormatPage object that represents the Format Page.
     */

    public static final AttributeKey HEADERFORMAT_PAGE_ATTR = BIConstants.FORMATPAGE_ATTR;
}
