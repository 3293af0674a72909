/*
 * Abstract base for the explorer renderers in the browser look and feel. It leaves render to
 * subclasses and supplies createObjectFilter, which builds a filter row containing a label, a
 * choice of object types and a Go button that submits the parent form with the "bi_filter" event.
 */
package oracle.dss.thin.laf.browser.persistence;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.persistence.Explorer;

/**
 * render the explorer in the browser laf. This is the generic version.
 */
 
public abstract class ExplorerRenderer implements Renderer 
{
  //
  // provides a way for the extending classes to use this method to create the 
  // filter UI
  //
  protected UINode createObjectFilter( RenderingContext context, Explorer aDetail, String formName,
                                       String[] availableObjectTypes, String[] availableObjectTypeNames,
                                       boolean allowFolders )
  {
    // Returns a RowLayoutBean containing the label cell (with wrapping disabled), a 5 by 1 spacer,
    // the type choice, a 5 by 1 spacer and the Go button.
    URLEncoder urlEncoder               = CaboUtils.getURLEncoder(context) ;
    StyledTextBean filterByType         = new StyledTextBean( aDetail.getResourceString( "view" ),  //$NON-NLS-1$
                                                              "OraPromptText" ) ;
    String eventOrigin = aDetail.getEventOrigin() ;
    String typeCriteria = urlEncoder.encodeParameter( "bi_fType" +
                                                      eventOrigin ) ;
    ChoiceBean types            = new ChoiceBean(typeCriteria) ;
    // The label is tied to the choice through the ID "_bi_fType" plus the event origin, while the
    // choice's parameter name is the encoded "bi_fType" plus the origin.
    String choiceId             = "_bi_fType" + eventOrigin ;
    filterByType.setLabeledNodeID( choiceId ) ;
    types.setID(choiceId);
    OptionBean tempOption       = null ;
    OptionBean  setSelOpt       = null ;
    // The option is preselected by comparing the detail's current object type, using equals, with
    // each type value.
    String    selectedOption    = aDetail.getObjectType() ;
    if(availableObjectTypes != null)
    {
      for ( int idx=0;idx<availableObjectTypes.length; idx++ )
      {
        // When allowFolders is false, any entry equal to "Folder" is left out, both as an option
        // and as a possible selection.
        if ( allowFolders || !availableObjectTypes[idx].equals( "Folder" ) ) 
        {
          String name = availableObjectTypes[idx] ;
          // Display names run parallel to the type values, and a type falls back to its own value
          // when no name exists at its index.
          if(availableObjectTypeNames != null && availableObjectTypeNames.length > idx)
            name = availableObjectTypeNames[idx]; 
          tempOption = new OptionBean(name, availableObjectTypes[idx]);
          if(availableObjectTypes[idx].equals(selectedOption))      
          {
            tempOption.setSelected(true) ;
            setSelOpt = tempOption ;
          }
          types.addOption(tempOption);
        }
      }
    }
    // The "allTypes" option, whose value is the empty string, is always added last. It is selected
    // when the current type is null or empty. For example, types {"Folder","Report"} with
    // allowFolders false and object type "Report" give the options Report (selected) and all
    // types, while a null object type selects all types instead.
    tempOption = new OptionBean( aDetail.getResourceString( "allTypes" ), "" ) ;  //$NON-NLS-1$
    if( ( selectedOption == null ) || selectedOption.equals( "" ) ) //$NON-NLS-1$
      tempOption.setSelected( true ) ;
    types.addOption( tempOption ) ;
    ButtonBean go = new ButtonBean() ;
    NodeUtils.setTextAndAccessKey(go, aDetail.getResourceString( "go" ) ) ;
    CaboUtils.setAccessKeyShortDesc(context, go, aDetail.getResourceString( "accessFormat" ),  //$NON-NLS-1$
                                    aDetail.getResourceString( "go" ), aDetail.getResourceString( "filterTypeDesc" ) ) ;  //$NON-NLS-1$
    // The Go button submits the form with the "bi_filter" event and the target the detail supplies
    // for that event.
    go.setOnClick(CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
                               formName, aDetail.getEventSource(),
                               aDetail.getEventOrigin(),
                               aDetail.getEventOrigin(),
                               "bi_filter", (String[][]) null, aDetail.getEventTarget( "bi_filter" ) ));
    RowLayoutBean filterRow = new RowLayoutBean() ;
    CellFormatBean filterByTypeHolder = new CellFormatBean() ;
    filterByTypeHolder.setWrappingDisabled( true );
    filterByTypeHolder.setStyleClass( "OraPromptText" );
    filterByTypeHolder.addIndexedChild( filterByType ) ;
    filterRow.addIndexedChild( filterByTypeHolder ) ;
    filterRow.addIndexedChild( new SpacerBean( 5, 1 ) ) ;
    CellFormatBean typeHolder = new CellFormatBean() ;
    typeHolder.setStyleClass( "OraFieldText" );
    typeHolder.addIndexedChild( types ) ;
    filterRow.addIndexedChild( typeHolder ) ;
    filterRow.addIndexedChild( new SpacerBean( 5, 1 ) ) ;
    filterRow.addIndexedChild( go ) ;
    return filterRow ;
  }
  
}
