/*
 * Renders an explorer's quick search row: a label, a choice of search criteria, a text field and a
 * Go button that submits the parent form with the "bi_search" event. render resolves the
 * ExplorerDetail attribute, falling back to a default object and logging a message when the
 * attribute is absent or of another type. It then checks for a parent form and asks
 * createSearchArea to build the row, which it renders. The class inherits ExplorerRenderer's
 * object-filter builder but builds its own row here.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.persistence.ExplorerDetail;
import oracle.dss.thin.beans.persistence.ExplorerDetailBean;

/**
 * renderer for the explorer quick search area for the browser LAF.
 *
 * Note that this renderer must have access to the parent form name or else the
 * search area will not render.
 *
 *
 * @see ExplorerRenderer
 */
public class ExplorerQuickSearchRenderer extends ExplorerRenderer
{
  public void render(RenderingContext context, UINode node) throws IOException
  {
    // Uses an instanceof test, so an attribute of any other type is handled exactly like a missing
    // one.
    Object    obj = node.getAttributeValue(context,
        ExplorerDetailBean.EXPLORER_DETAIL_ATTR);
    ExplorerDetail      aDetail;

    if (obj instanceof ExplorerDetail)
    {
      aDetail = (ExplorerDetail) obj;
    }
    else
    {
      aDetail = null ;
    }

    //  default object creation if this call is invoked
    //  with no object attached
    if(aDetail == null)
    {
      aDetail = new ExplorerDetail() ;
      aDetail.setLocale( context.getLocaleContext().getLocale() );
      // The logged message is built from the resource "19051" using the detail's locale, which is
      // set on the line above.
      context.getErrorLog().logMessage( MessageFormat.format( aDetail.getResourceString( "19051" ),
                                        new String[]{"ExplorerDetail", "ExplorerQuickSearchBean"} ));
    }

    //  add an information message and return
    String formName = CaboUtils.getParentFormName(context, node) ;
    // The Go button's script needs formName, so nothing is rendered here once the helper reports
    // that it has handled a missing parent form.
    if(CaboUtils.renderParentFormNull(context, node, formName, aDetail) )
      return ;

    //
    // now that we have all of the objects we need to create the UI that will comprise
    // a quick search UI
//
    UINode searchArea = createSearchArea( context, aDetail, formName ) ;
    // In an editable facet, the row takes the node's own ID. The cast holds for the RowLayoutBean
    // that createSearchArea returns here, and any override must also return a MutableUINode.
    if( CaboUtils.isEditableFacet( context ))
      ((MutableUINode)searchArea).setID( node.getID() ) ;
    searchArea.render( context ) ;
  }

  /**
   * Lays out, from left to right: the label, a 3 by 1 spacer, the criteria choice, a 3 by 1
   * spacer, the text field, a 5 by 1 spacer and the Go button.
   */
  protected UINode createSearchArea( RenderingContext context, ExplorerDetail aDetail, String formName )
  {
    URLEncoder urlEncoder               = CaboUtils.getURLEncoder(context) ;
    RowLayoutBean searchSetup           = new RowLayoutBean() ;
    String eventOrigin = aDetail.getEventOrigin() ;
    StyledTextBean searchHeader         = new StyledTextBean( aDetail.getResourceString( "search" ),  //$NON-NLS-1$
                                                              "OraPromptText" ) ;
    // populate choice item with whatever categories we have avalable to search on
    ChoiceBean criteria         = new ChoiceBean( urlEncoder.encodeParameter( "bi_crt" +
                                                                              eventOrigin ) ) ;
    // The label is tied to the choice through this ID. For example, origin "e2" gives the ID
    // "_bi_crte2", while the choice's parameter name is the encoded "bi_crte2".
    String choiceId             = "_bi_crt" + eventOrigin ;
    searchHeader.setLabeledNodeID( choiceId ) ;
    criteria.setID(choiceId);
    // The two arrays are parallel: values, and optional display names at the same index. For
    // example, criteria {"name","desc"} with names {"Name"} produce the labels "Name" and "desc",
    // whose values are "name" and "desc".
    String[] searchCriteria     = aDetail.getSearchCriteria();
    String[] searchCriteriaNames= aDetail.getSearchCriteriaNames();
    OptionBean tempOption       = null ;
    OptionBean  setSelOpt       = null ;
    // The current criterion is compared to each value with equals. A null criterion matches no
    // option, and if two values are equal, both options are marked selected.
    String    selectedOption    = aDetail.getSearchCriterion() ;
    if(searchCriteria != null)
    {
      for(int idx=0;idx<searchCriteria.length;idx++)
      {
        String name = searchCriteria[idx] ;
        if(searchCriteriaNames != null && searchCriteriaNames.length > idx)
          name = searchCriteriaNames[idx];
        tempOption = new OptionBean(name, searchCriteria[idx]);
        if(searchCriteria[idx].equals(selectedOption))
        {
          tempOption.setSelected(true) ;
          setSelOpt = tempOption ;
        }
        criteria.addOption(tempOption);
      }
    }
    // TEXT SEARCH
    String searchStr            = aDetail.getSearchString() ;
    // The field's parameter name is the encoded "bi_str" plus the event origin, and it is
    // pre-filled with the detail's current search string.
    TextInputBean searchText    = new TextInputBean( urlEncoder.encodeParameter( "bi_str" +
                                                                                 eventOrigin ), searchStr, 25, 1 ) ;
    searchText.setShortDesc( aDetail.getResourceString( "searchText" ) ) ;
    EventTarget target = aDetail.getEventTarget( "bi_search" ) ;
    // The submit script for "bi_search" is built once and attached only to the Go button's click.
    // The event origin is passed in two argument positions.
    String event= CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true,
                                                               formName, aDetail.getEventSource(),
                                                               aDetail.getEventOrigin(),
                                                               aDetail.getEventOrigin(),
                                                               "bi_search", (String[][]) null, target);

    // keep the enter key from submitting the form
    searchText.setOnKeyPress( "var kc; if(window.event) kc=window.event.keyCode; "+ //$NON-NLS-1$
                              "else if(event) kc=event.which; else return true; "+ //$NON-NLS-1$
                              "if(kc==13)return false;" ) ; //$NON-NLS-1$

    // GO BUTTON
    ButtonBean go = new ButtonBean() ;
    NodeUtils.setTextAndAccessKey(go, aDetail.getResourceString( "go" ) ) ;
    // The button's short description comes from the "accessFormat" resource pattern, applied to
    // the "go" text and the "searchDesc" text.
    CaboUtils.setAccessKeyShortDesc(context, go, aDetail.getResourceString( "accessFormat" ),  //$NON-NLS-1$
                                    aDetail.getResourceString( "go" ), aDetail.getResourceString( "searchDesc" ) ) ;  //$NON-NLS-1$
    go.setOnClick(event) ;

    CellFormatBean searchHeaderHolder = new CellFormatBean() ;
    // Wrapping is disabled on the label cell so that the prompt stays on one line beside the
    // controls.
    searchHeaderHolder.setWrappingDisabled( true );
    searchHeaderHolder.setStyleClass( "OraPromptText" );
    searchHeaderHolder.addIndexedChild( searchHeader ) ;
    searchSetup.addIndexedChild( searchHeaderHolder ) ;
    searchSetup.addIndexedChild( new SpacerBean( 3, 1 ) ) ;
    CellFormatBean criteriaHolder = new CellFormatBean() ;
    criteriaHolder.setStyleClass( "OraFieldText" );
    criteriaHolder.addIndexedChild( criteria ) ;
    searchSetup.addIndexedChild( criteriaHolder ) ;
    searchSetup.addIndexedChild( new SpacerBean( 3, 1 ) ) ;
    CellFormatBean searchTextHolder = new CellFormatBean() ;
    searchTextHolder.setStyleClass( "OraFieldText" );
    searchTextHolder.addIndexedChild( searchText ) ;
    searchSetup.addIndexedChild( searchTextHolder ) ;
    searchSetup.addIndexedChild( new SpacerBean( 5, 1 ) ) ;
    searchSetup.addIndexedChild( go ) ;
    return searchSetup ;
  }
}
