package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;

/**
 * A web bean which provides the UI for the exception formats page.
 */
public class ExceptionFormatsBean extends BaseWebBean
{
    /**
     * Creates a new ExceptionFormatsBean instance.
     */
    public ExceptionFormatsBean()
    {
        // Both constructors use the same namespace and name, so both forms of the bean are
        // rendered the same way.
        super("http://xmlns.oracle.com/bibeans", "exFormats", null);
    }

    /**
     * Creates a new ExceptionFormatsBean instance.
     *
     * @param formats the exception formats page
     */
    public ExceptionFormatsBean(Object formats)
    {
        super("http://xmlns.oracle.com/bibeans", "exFormats", null);
        // The page is stored under the shared FORMATPAGE_ATTR key, so code reading that key finds
        // this page.
        setAttributeValue(EXCEPTIONFORMATS_ATTR, formats);
    }

    /**
     * Sets the bound exception formats page.
     *
     * @param boundValue the object to be bound
     */
    public final void setExceptionFormats(BoundValue boundValue)
    {
        setAttributeValue(EXCEPTIONFORMATS_ATTR, boundValue);
    }

    /**
     * Sets the exception formats page.
     *
     * @param formats the exception formats page
     */
    public final void setExceptionFormats(ExceptionFormats formats)
    {
        setAttributeValue(EXCEPTIONFORMATS_ATTR, formats);
    }

    /**
     * Gets the exception formats page.
     *
     * @return object containing the exception formats page
     */
    public final Object getExceptionFormats()
    {
        // The value is returned as Object because the attribute may hold a page, a BoundValue, or
        // any object passed to the constructor.
        return getAttributeValue(EXCEPTIONFORMATS_ATTR);
    }

    /**
     * The exception formats attribute
     */
    public static final AttributeKey EXCEPTIONFORMATS_ATTR = BIConstants.FORMATPAGE_ATTR;
}
