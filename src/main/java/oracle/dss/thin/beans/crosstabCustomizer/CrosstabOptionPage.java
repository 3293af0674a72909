package oracle.dss.thin.beans.crosstabCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridViewCustomizer.TitlesSection;

public class CrosstabOptionPage extends BaseCrosstabPage
{
    /**
     *  Constructor
     */
    public CrosstabOptionPage()
    {
        // Thin Bean Name is used to resolve resource strings
        setThinBeanName( "co" );
        // the default titles section
        addChild( new TitlesSection() );
        m_general = new GeneralSection();
        addChild( m_general );
    }

    /**
     *  Defines the Title of the CrosstabCustomizer
     */
    public String getTrainTitle()
    {
        // Falls back to the resource string only when no title has been set. The same applies to
        // getTitle and getDescription.
        if ( super.getTrainTitle() == null )
            return getResourceString( "crosstabOptionTitle" );
        return super.getTrainTitle();
    }

    /**
     *  Defines the Title of the CrosstabCustomizer
     */
    public String getTitle()
    {
        if ( super.getTitle() == null )
            return getResourceString( "crosstabOptionTitle" );
        return super.getTitle();
    }

    /**
     *  Defines the Description of the CrosstabCustomizer
     */
    public String getDescription()
    {
        if ( super.getDescription() == null )
            return getResourceString( "crosstabOptionDescription" );
        return super.getDescription();
    }

    /**
     *  Get UINode for options page
     */
    public UINode getContentUINode( RenderingContext context )
    {
        return new CrosstabOptionPageBean( this );
    }
    
    public String [] getPageButtonEvents()
    {
        // These event names must match those checked in getPageButtonEventLabel and
        // handleComponentEvent. An unknown name gets a null label.
        return new String[] { "bi_cancel", "bi_applyDlg" };
    }
    
    public String getPageButtonEventLabel( String event_name )
    {
        if ( event_name != null && event_name.equals( "bi_cancel" ) )
            return getResourceString( "cancel" );
        else if ( event_name != null && event_name.equals( "bi_applyDlg" ) )
            return getResourceString( "apply" );
        return null;
    }

    /**
     *  Title for component page
     * @param context
     */
    protected String getComponentPageTitle( RenderingContext context )
    {
        return getTitle();
    }

    /**
     *  Status text for component page
     */
    protected String getPageStatusText()
    {
        return getDescription();
    }
    
    /**
     *  Handles a component event for this page: apply and cancel are dispatched
     *  to their handlers, anything else goes to the base class.
     *
     *  @param req - the query parameters of the request
     *  @return int - 0 on success, non-zero if the event could not be completed
     */
    public int handleComponentEvent( QueryParameterProvider req ) throws ThinException
    {
        String component_event = req.getQueryParameter( "event" );
        // Apply and cancel are handled here. Every other event goes to the base class.
        if ( component_event.equals( "bi_applyDlg" ) )
            return handleApplyPanelEvent( req );
        else if ( component_event.equals( "bi_cancel" ) )
            return handleCancelEvent( req );

        return super.handleComponentEvent( req );
    }
    
    protected int handleApplyPanelEvent( QueryParameterProvider req ) throws ThinException
    {
        // A failed validation returns 1 without applying changes or firing a dialog event.
        boolean valid = validateNext( req );
        if( !valid )
            return 1;
        // apply to domain object
        getDataviewPageContext().apply();
        fireDialogEvent( new DialogEvent( this, 0, req ) );
        return 0;
    }
    
    protected int handleCancelEvent( QueryParameterProvider req )
    {
        // Cancel fires code 1 without applying, so the model keeps its previous settings.
        fireDialogEvent( new DialogEvent( this, 1, req ) );
        return 0;
    }
    
    /**
     *  For each component used in page, allow it to populate relevant message data in message provider
     * @param ctx
     * @param msgs
     */
    protected void populateComponentMessageData( RenderingContext ctx, BIMessageData msgs )
    {
        //  let's build message data for all components
        if( m_general != null )
            m_general.populateComponentMessageData( ctx, msgs );
    }

    // components
    protected GeneralSection m_general = null;

}
