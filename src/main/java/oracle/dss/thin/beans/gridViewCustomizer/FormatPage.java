package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.dss.thin.beans.QueryParameterProvider;

/**
 * The <code>FormatPage</code> interface represents a page used in the
 * GridView Customizer. A page is a format section that can be navigated to,
 * shown in a dialog and linked from other pages.
 * <p/>
 * The pages are also stored on a bread crumbs list managed by the
 * FormatCustomizerContext.
 */
public interface FormatPage extends FormatSection
{
    /**
     * All pages must support an interface init.
     * @param parameters the query parameter provider
     */
    public void init(QueryParameterProvider parameters);

    /**
     *  Set the dialog flag of being dialog mode.
     *  @param dialogMode <code>boolean</code> for the dialog mode.
     */
     public void setDialogFlag(boolean dialogMode);

     /**
      * Check if the current format customizer is in dialog mode.
      * @return <code>boolean</code> if the current format customizer is in dialog mode.
      */
    public boolean isDialogFlag();

    /**
     *  Get the link title
     *  @return link title in the <code>String</code> format.
     */
    public String getLinkTitle();

    /**
     *  Set the link title
     *  @param title link title in the <code>String</code> format.
     */
    public void setLinkTitle(String title);

     /**
      * Get the link destination of the format page.
      * @param context the rendering context
      * @param destination the destination
      * @return a <code>String</code> for the location URL of the format page.
      */
    public String getLinkDestination(RenderingContext context, String destination);

}
