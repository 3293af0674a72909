package oracle.dss.thin.beans.tableCustomizer;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.DialogEvent;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.gridViewCustomizer.TitlesSection;

/**
 * Table customizer 'Table Options' dialog page.
 *
 *
 */
public class TableOptionPage extends BaseTablePage {

   /**
    * Table Options dialog page constructor.
    */
    public TableOptionPage()
    {
        super();

        // set bean name for the web beans hierarchy
        setThinBeanName("co");  
        
        // Create the titles section
        TitlesSection vt = new TitlesSection();
        // The titles section is not kept in a field, so only m_general takes part in
        // populateComponentMessageData.
        addChild( vt );
        
        // Create the general section
        m_general = new GeneralSection();
        addChild( m_general );

    }

   //Page methods
   public String getTrainTitle() { return( (super.getTrainTitle() == null)?getResourceString("tableOptionTitle"):super.getTrainTitle() ); }
   /**
    * The resource string is used only when the inherited value is null; an empty string is kept.
    */
   public String getTitle(){ return( (super.getTitle() == null)?getResourceString("tableOptionTitle"):super.getTitle() ); }
   public String getDescription(){ return ( (super.getDescription() == null)?getResourceString("tableOptionDescription"):super.getDescription() ); }
   public UINode getContentUINode( RenderingContext rc ){ return new TableOptionPageBean( this ); }

   /**
    * Get array of events that page can programmatically call during buttons
    * processing. These are the event names the page may return in the response query.
    * The identifier for the button is "event" attribute. The identifier name must be in
    * the string format that is easy to parse by the <code>getPageButtonEventLabel()</code>
    * method.
    * @return array of event names or null
    */
   public String[] getPageButtonEvents()
   {
      // These names must match the strings tested in getPageButtonEventLabel and
      // handleComponentEvent.
      return ( new String[] {"bi_cancel", "bi_applyDlg"} );
   }

   /**
    * Get the name of the button. In the case of I18N this may come from the
    * resource bundle.
    */
   public String getPageButtonEventLabel(String s)
   {
      if( s != null && s.equals("bi_cancel") )
         return( getResourceString("cancel") );
      else if( s != null && s.equals("bi_applyDlg") )
         return( getResourceString("apply") );
      
      return( null );
   }

   /**
    * Get string for component page title. This text appear on the
    * active tab most of the time. By default it is the title.
    * @return the page title.
    */
   protected String getComponentPageTitle( RenderingContext rc )
   {
      return( getTitle() );
   }

   /**
    * Get status bar text for the page. The default implementation
    * returns the page description.
    */
   protected String getPageStatusText()
   {
      return( getDescription() );
   }

   //Event handling
   /**
    * Handle any page component event. The query parameter provider
    * object has the content of data bindings and form param collected
    * at clientside.
    * @param qpp contains content of the browser response
    * @return status of the event processing.
    *
    */
   public int handleComponentEvent( QueryParameterProvider qpp ) throws ThinException
   {
      String id = qpp.getQueryParameter("event");
      // The "event" query parameter is required; a null id fails at equals before any handler
      // runs.
      if( id.equals("bi_applyDlg") )
         return( handleApplyPanelEvent( qpp ) );
      else if( id.equals("bi_cancel") )
         return( handleCancelEvent( qpp ) );
      // Events other than apply and cancel fall through to the base page.
      return( super.handleComponentEvent( qpp ) );
   }

   //Apply button handler
   protected int handleApplyPanelEvent( QueryParameterProvider qpp ) throws ThinException
   {
      // If validation fails, nothing is applied and no dialog event fires; returning 1 keeps the
      // page processing the event.
      if( validateNext( qpp ) )
      {
         // Apply the user's modifications of the context to the ThinDataview object. 
         getDataviewPageContext().apply();

         // Report successful completion of the dialog.
         DialogEvent de = new DialogEvent( this, 0, qpp );
         // Event id 0 reports completion with apply; the cancel path uses 1.
         fireDialogEvent( de );

         // Report processing completion to the event processor.
         return( 0 );
      }

      // On any problem, tell the event processor page is still processing this event.
      return( 1 );
   }

   /**
    * Handle the cancel button event for this dataview Options page.
    * @param qpp query parameter provider for navigation query parameter name
    * @return 0, the event is handled
    */
   protected int handleCancelEvent( QueryParameterProvider qpp )
   {
      // Report cancellation of the dialog.
      DialogEvent de = new DialogEvent( this, 1, qpp );
      // Cancel fires its event without calling apply, so edits in the context stay off the
      // dataview.
      fireDialogEvent( de );

      // Report processing completion to the event processor.
      return( 0 );
   }
   
   protected void populateComponentMessageData(RenderingContext rc, BIMessageData obj)
   {
      // The general section is the only source of message data on this page.
      if( m_general != null )
      {
         m_general.populateComponentMessageData( rc, obj );
      }
   }

   //Members
   protected GeneralSection  m_general = null;

}
