package oracle.dss.thin.beans.gridViewCustomizer;

import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.PageThinBeanUI;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridView.ThinGridView;

/**
 * The <code>FormatSection</code> interface represents a section used in the
 * GridViewCustomizer pages. Each section handles a portion of the format
 * specification and renders itself as a UINode.<p>
 *
 * The UIFormat and the selected ConditionElement are shared through the
 * FormatCustomizerContext.
 */
public interface FormatSection extends PageThinBeanUI
{
    /**
     * All pages have an introductory title
     * @return the title of the format section.
     */
    public String getTitle();

    /**
     * All pages have an introductory title
     * @param title the title of the format section.
     */
    public void setTitle(String title);

    /**
     * All pages have an introductory description.
     * @return the description of the format section.
     */
    public String getDescription();

    /**
     * All pages have an introductory description.
     * @param description the description of the format section.
     */
    public void setDescription(String description);

    /**
     * Each section is associated with a customizer context.
     * @param context the initialized customizer context
     */
    public void setFormatCustomizerContext(FormatCustomizerContext context);

    /**
     * Each section is associated with a customizer context.
     * @return the customizer context
     */
    public FormatCustomizerContext getFormatCustomizerContext();

    /**
     * Get the gridview associated with the format section.
     * @return the ThinGridView.
     */
    public ThinGridView getGridView();

    /**
     * Reflect the UIFormat information on the section.
     */
    public void setUIFormat(UIFormat uiFormat);

    /**
     * Reset the contextual aspects of the component.
     */
    public void resetComponent();

    /**
     * Handle an apply action.
     *
     * @param parameters the query parameter provider
     * @return int <code>int</code> result of the apply event handler
     */
    public int handleApplyEvent(QueryParameterProvider parameters)
        throws ThinException;

    /**
     * The cancel button press.
     * @param parameters a query parameter provider
     * @return int <code>int</code> result of the cancel event handler
     */
    public int handleCancelEvent(QueryParameterProvider parameters)
        throws ThinException;


    /**
     * Whether the page or section is visible.
     */
    public boolean isVisible();

    /**
     * Set whether the page or section is visible.
     * @param visible the <code>boolean</code> for the visible flag.
     */
    public void setVisible(boolean visible);

}
