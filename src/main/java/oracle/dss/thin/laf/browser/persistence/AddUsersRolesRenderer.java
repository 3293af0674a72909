/*
 * Builds and renders a dialog for granting a privilege to chosen users and roles. The dialog holds
 * a privilege choice, then a users shuttle and a roles shuttle filled from the attached
 * AddUsersRoles object, then one script bean holding the form-submit scripts for the add and
 * cancel events. All of these are stacked in a single StackLayoutBean that is rendered last.
 * render gathers the data and builds the sections in order, while indentChild and
 * createShuttleBean are the shared helpers that indent a control and build a two-list shuttle.
 * Form field names and IDs end in the detail's event origin, so instances with different origins
 * get distinct names.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.ShuttleBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.bicontext.Privilege;
import oracle.dss.bicontext.User;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.persistence.AddUsersRoles;
import oracle.dss.thin.beans.persistence.AddUsersRolesBean;

/**
 * renderer for the AddUsersRolesBean in the browser LAF. This renderer uses
 * the lists of available users and available roles of the attached
 * AddUsersRoles object to populate the two shuttle lists for users and roles.
 * Note that this renderer must have access to the parent form name or else the
 * dialog will not render.
 */
 public class AddUsersRolesRenderer implements Renderer 
 {
 
  /**
   * Builds the whole dialog tree on each call and renders it once at the end, so nothing is
   * written before the parent form check has passed.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
//    retrieve the object
    AddUsersRoles aDetail = (AddUsersRoles) node.getAttributeValue(context,
                              AddUsersRolesBean.ADD_USERS_ROLES_ATTR);

    
//  default object creation if this call is invoked 
//  with no object attached
    if(aDetail == null)
    {
      // With no detail attached, a fresh object stands in so that resource strings can still be
      // looked up. Its locale is set before the first getResourceString call so the logged
      // message, which names the two expected classes, comes out in the request's locale.
      aDetail = new AddUsersRoles() ;
      aDetail.setLocale( context.getLocaleContext().getLocale() );
      context.getErrorLog().logMessage( MessageFormat.format( aDetail.getResourceString( "19051" ), 
                                        new String[]{"AddUsersRoles", "AddUsersRolesBean"} ));
    }

//  add an information message and return
    String formName = CaboUtils.getParentFormName(context, node) ;
    // The submit scripts built further down need formName, so when the helper reports that it has
    // dealt with a missing parent form, the method stops without adding any dialog content.
    if(CaboUtils.renderParentFormNull(context, node, formName, aDetail) )
      return ;
      
    URLEncoder urlEncoder           = CaboUtils.getURLEncoder(context) ;
    FileUtils.getImageBaseURI(context) ;

//  top level component for the dialog
    StackLayoutBean mainStack = new StackLayoutBean();
        
//  the following sections are in a table to simulate a
//  heading and indented area
//  first table contains the selection for allowed privileges-----------------------------------------------------------
    String allowedList = urlEncoder.encodeParameter( "bi_privilege" +
                                                       aDetail.getEventOrigin() ); 
    // The request parameter name is the URL-encoded form of "bi_privilege" plus the event origin,
    // while the ID is "_bi_privilege" plus the unencoded origin. For example, origin "o1" gives
    // the ID "_bi_privilegeo1".
    ChoiceBean privilege = new ChoiceBean( allowedList );
    privilege.setID( "_bi_privilege" + aDetail.getEventOrigin() );
    // Pairs the resource label "privilege" with the choice, so the two render together as one
    // labelled field.
    InlineMessageBean privilegeHeader = new InlineMessageBean( aDetail.getResourceString( 
                                                               "privilege" ),privilege );
    HeaderBean privilegeTable = new HeaderBean ( aDetail.getResourceString( 
                                                 "usersRolesPrivilege" ) );
                                                 
    // Each section repeats the same pattern: instruction text, a line break, a 1 by 5 spacer, then
    // the indented control.
    privilegeTable.addIndexedChild( new StyledTextBean( aDetail.getResourceString( 
                                                        "usersRolesPrivilegeIntro" ), 
                                                        "OraInstructionText" ) );
    privilegeTable.addIndexedChild( new HTMLWebBean( "br" ) );
    privilegeTable.addIndexedChild( new SpacerBean( 1, 5 ) );
    privilegeTable.addIndexedChild( indentChild( privilegeHeader ) );

    mainStack.addIndexedChild( privilegeTable );
      
//  privelege list that will be added depending on the type of object--------------------------------------------------
    boolean onFolder = ( ( aDetail.getObjectType() != null ) && 
                         ( aDetail.getObjectType().equals( "Folder" ) ) ) ;
    // The option order depends on the object type. A "Folder" object gets List, Read, Add Folder,
    // Write and Full Control, and any other type, including a null type, gets only Read, Write and
    // Full Control. Each option's value is the Privilege constant's toString, and no option is
    // marked as selected here.
    if ( onFolder )  
      privilege.addOption( new OptionBean( aDetail.getResourceString( "list" ), Privilege.LIST.toString() ) );
    privilege.addOption( new OptionBean( aDetail.getResourceString( "read" ), Privilege.READ.toString() ) );
    if ( onFolder )
      privilege.addOption( new OptionBean( aDetail.getResourceString( "addFolder" ), Privilege.ADD_FOLDER.toString() ) ); 
    privilege.addOption( new OptionBean( aDetail.getResourceString( "write" ), Privilege.WRITE.toString() ) );
    privilege.addOption( new OptionBean( aDetail.getResourceString( "fullControl" ), Privilege.FULL_CONTROL.toString() ) );

//  table to contian shuttle list of available and selected users------------------------------------------------------
    HeaderBean usersHeader = new HeaderBean( aDetail.getResourceString( 
                                             "addUsers" ) );
    usersHeader.addIndexedChild( new StyledTextBean( aDetail.getResourceString( "addUsersIntro" ), 
                               "OraInstructionText" ) );
    usersHeader.addIndexedChild( new HTMLWebBean( "br" ) );
    usersHeader.addIndexedChild( new SpacerBean( 1, 5 ) );
    // The users shuttle's leading list is filled from getAvailableUsers, and its parameter name is
    // "bi_users" plus the event origin.
    ShuttleBean shuttleUsers = createShuttleBean( aDetail, "bi_users",                                           
                                                  "availableUsers",
                                                  "selectedUsers",
                                                  aDetail.getAvailableUsers() );  
    // Sets the shuttle size to 10, the same value the roles shuttle uses.
    shuttleUsers.setSize( 10 );
    usersHeader.addIndexedChild( indentChild( shuttleUsers ) );
    mainStack.addIndexedChild( usersHeader );
    
//  table to contain shuttle list of available and selected roles--------------------------------------------------------
    HeaderBean rolesHeader = new HeaderBean( aDetail.getResourceString( "addRoles" ) );
    rolesHeader.addIndexedChild( new StyledTextBean( aDetail.getResourceString( "addRolesIntro" ), 
                               "OraInstructionText" ) );
    rolesHeader.addIndexedChild( new HTMLWebBean( "br" ) );
    rolesHeader.addIndexedChild( new SpacerBean( 1, 5 ) );
    // Built the same way as the users shuttle, but named "bi_roles" plus the origin and filled
    // from getAvailableRoles, so both lists must hold User objects.
    ShuttleBean shuttleRoles = createShuttleBean( aDetail, "bi_roles",
                                                  "availableRoles",
                                                  "selectedRoles",
                                                  aDetail.getAvailableRoles() );
    shuttleRoles.setSize( 10 );
    rolesHeader.addIndexedChild( indentChild( shuttleRoles ) ) ;
    mainStack.addIndexedChild( rolesHeader );
                               
//  script to submit the form
    ScriptBean action = new ScriptBean() ;
    // Both submit scripts go into a single script bean: first the "bi_addUsersRoles" event, then
    // "bi_cancel". Each event gets its own target from getEventTarget, and both share the event
    // source, the event origin and the parent form name.
    StringBuffer actionText = new StringBuffer() ;
    actionText.append( CaboUtils.getViewToolSubmitFormScript( context, formName, 
                                                             aDetail.getEventSource(), 
                                                             aDetail.getEventOrigin(),
                                                             null, "bi_addUsersRoles",  
                                                             (String[][]) null, 
                                                             aDetail.getEventTarget( "bi_addUsersRoles" ) ) ) ;
    actionText.append( CaboUtils.getViewToolSubmitFormScript( context, formName, 
                                                             aDetail.getEventSource(), 
                                                             aDetail.getEventOrigin(),
                                                             null, "bi_cancel" ,  
                                                             (String[][]) null, 
                                                             aDetail.getEventTarget( "bi_cancel" ) ) ) ;
    action.setText( actionText.toString() ) ;
    // The script bean is the last child of the stack, after all three sections.
    mainStack.addIndexedChild( action ) ;
    
//  render the top level element
    mainStack.render( context ) ;
    
  }
        
//
//  Some utility functions to help with redendancy in the rendering of this element
//
  protected TableLayoutBean indentChild( UINode child )
  {
    // Simulates an indent with a one-row table. The first cell is an empty 10px-wide cell, and the
    // second cell holds the given child.
    TableLayoutBean childTable = new TableLayoutBean();
    RowLayoutBean lRow = new RowLayoutBean();
    childTable.addIndexedChild( lRow );
    CellFormatBean indent = new CellFormatBean();
    indent.setWidth( "10px" );
    lRow.addIndexedChild( indent );
    // add the real child
    CellFormatBean childHolder = new CellFormatBean();
    // The child node itself is added to the table, not a copy, so a node should be passed to this
    // method only once.
    childHolder.addIndexedChild( child );    
    lRow.addIndexedChild( childHolder );
    return childTable;  
  }    
  
  /**
   * Builds a non-reorderable shuttle whose leading list offers every entry of allowedList and
   * whose trailing list starts empty.
   */
  protected ShuttleBean createShuttleBean( AddUsersRoles aDetail, String listName,
                                            String selectingName, String selectedName,
                                            ArrayList allowedList )
  {
    // The shuttle name is listName plus the event origin, and the two list headings come from the
    // resource keys selectingName and selectedName.
    ShuttleBean shuttle = new ShuttleBean( listName + aDetail.getEventOrigin(), 
                                           aDetail.getResourceString( selectingName ),
                                           aDetail.getResourceString( selectedName ) );
    shuttle.setReorderable( false ) ;
    ListBean selectBox = new ListBean() ;
    selectBox.setMultiple( true ) ;
    selectBox.setShortDesc( aDetail.getResourceString( selectingName ) ) ;
    // A null list is treated like an empty one, and the leading list then has no options.
    if ( allowedList != null ) 
    {
      int numListElements = allowedList.size() ;
      User aUser  ;
      
      for ( int i=0; i < numListElements; i++ ) 
      {
        // Each element is cast to User. Its full name becomes the option label and its name
        // becomes the submitted value, so the list must contain only User objects.
        aUser = (User) allowedList.get(i); 
        selectBox.addIndexedChild( new OptionBean( aUser.getFullName(), 
                                                   aUser.getName() ) ) ;
      }
    }
    shuttle.setLeading( selectBox ) ;
    // The trailing list starts with no options, and both lists allow multiple selection.
    ListBean selectedBox = new ListBean() ;
    selectedBox.setShortDesc( aDetail.getResourceString( selectedName ) ) ;
    selectedBox.setMultiple( true ) ;
    shuttle.setTrailing( selectedBox ) ;
    return shuttle ;
  }

}
