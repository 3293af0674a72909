package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.bicontext.BIContext;
import oracle.dss.metadataManager.common.MDFolder;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.persistence.Capabilities;
import oracle.dss.thin.beans.persistence.ObjectTypeDef;
import oracle.dss.thin.beans.persistence.Properties;
import oracle.dss.thin.beans.persistence.PropertiesBean;
import oracle.dss.thin.beans.util.IconBean;

/**
 * Renders the properties page for an existing object or for a folder being created, and decides
 * per field whether it is editable or read-only.
 */
public class PropertiesRenderer implements Renderer
{
  public void render( RenderingContext rc, UINode node ) throws IOException  
  {
    // When the attribute is unset, a new Properties with the rendering locale is used so the page
    // still renders, and the missing bean is logged rather than thrown.
    Properties props = (Properties)node.getAttributeValue( rc, PropertiesBean.PROPERTIES_ATTR );
    if( props == null )
    {
      props = new Properties();

      // Set the locale.
      props.setLocale(rc.getLocaleContext().getLocale());
      rc.getErrorLog().logMessage(
           MessageFormat.format(props.getResourceString("19051"),
           new String[] { "Properties", "PropertiesBean" }));
    }
    
    boolean propertiesChanged = false;
    boolean displayName = false;
    boolean displayPrivileges = false;
    String parentFormName = CaboUtils.getParentFormName( rc, node );
    // When this returns true the page is not built here; every submit script below is tied to the
    // parent form name.
    if (CaboUtils.renderParentFormNull(rc, node, parentFormName, props))
    {
      return;
    }
      
    // An active child dialog replaces this page entirely. If it yields no content node, the
    // properties page renders as usual.
    if (props.getActiveChildDialog() != null)
    {
      UINode childNode = props.getActiveChildDialog().getContentUINode(rc);
      if (childNode != null)
      {
        childNode.render(rc);
        return;
      }
    }
    
    // Determine if the Properties are for a new Folder or for an object.
    if (props.isCreatingNewFolder())
    {
      // We're creating a new Folder.
      displayName = true;
      // A new folder in file mode gets read-only description and keywords; outside file mode they
      // are editable.
      if (props.isFileMode())
        propertiesChanged = false;
      else
        propertiesChanged = true;
      displayPrivileges = props.isPrivilegeSupported();
    }
    else
    {
      // Determine if this is a write-capable context.
      boolean bWriteSupported = isWriteSupported(props.getBIContext());
 
      // Determine which fields are supposed to appear on the properties page.
      displayName = props.isRenameSupported() && Capabilities.isValidOperation(
        4,
        props.getPrivilege(),
        props.getParentPrivilege(),
        props.isPrivilegeSupported(),
        bWriteSupported );
      // In file mode, editability depends only on the object type, not on privileges. A null
      // object type is not "Folder", so its fields are editable.
      if (props.isFileMode())
      {
        if ("Folder".equals(props.getObjectType()))
        {
          // Folders in file mode get read-only description and keywords.
          propertiesChanged = false;            
        }
        else
        {
          propertiesChanged = true;
        }       
      }
      else 
      {
        // Outside file mode, description and keyword editing follows the capability check on the
        // object's and parent's privileges and on write support.
        propertiesChanged = Capabilities.isValidOperation(
          13,
          props.getPrivilege(),
          props.getParentPrivilege(),
          props.isPrivilegeSupported(),
          bWriteSupported );
      } 
      // The privileges toggle appears only when this check passes. For a new folder it depends
      // only on whether privileges are supported.
      displayPrivileges = Capabilities.isValidOperation(
        20,
        props.getPrivilege(),
        props.getParentPrivilege(),
        props.isPrivilegeSupported(),
        bWriteSupported );
    }
    
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(rc);
    FileUtils.getImageBaseURI( rc );

    // Create a StackLayout for showing things vertically.
    StackLayoutBean stack = new StackLayoutBean();

    // Put a usage message about required fields.
    if( displayName )
    {
      // The required-field note is shown only when the name is editable, since the name is the
      // only field marked required.
      InlineMessageBean msgEndNote = new InlineMessageBean( props.getResourceString("requiredField") );
      msgEndNote.setRequired( "yes" );
      stack.addIndexedChild( msgEndNote );
    }

    // Display the properties of the object next.
    LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();
    fieldLayout.setLabelWidth( "20%" );
    stack.addIndexedChild( fieldLayout );
    
    // Used for unique ID generation.
    String n = props.getEventOrigin();

    // Parameter names and IDs are suffixed with the event origin so that several instances on one
    // page stay distinct. For example, origin "2" gives parameter "bi_sName2" and ID "_bi_sName2".
    if( displayName )
    {
      // These fields can be edited.
      TextInputBean name = new TextInputBean( urlEncoder.encodeParameter("bi_sName"+n), props.getName(), 40, 1 );
      // Names are capped at 256 characters; description and keywords allow 1333.
      name.setMaximumLength( 256 );
      name.setID("_bi_sName"+n);
      InlineMessageBean nameMsg = new InlineMessageBean( props.getResourceString("name"), name );
      nameMsg.setRequired( "yes" );

      // See if there's an error message.
      BIMessage message = props.getValidationMessage("bi_sName"+n);
      // The message is looked up under the unencoded parameter name, not the URL-encoded one used
      // for the input.
      if( message != null )
      {
        nameMsg.setMessageType( message.getMessageType() );
        nameMsg.setMessage( message.getMessage() );
      }
      
      fieldLayout.addIndexedChild( nameMsg );
    }
    else
    {
      // These fields cannot be edited.
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("name"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( props.getName(), "OraDataText" ));
    }

    if( propertiesChanged )
    {
      // These fields can be edited.
      TextInputBean description = new TextInputBean(urlEncoder.encodeParameter("bi_desc"+n),props.getDescription(), 40, 1);
      description.setMaximumLength( 1333 );
      description.setID("_bi_desc"+n);
      InlineMessageBean descriptionMsg = new InlineMessageBean( props.getResourceString("description"), description );
      fieldLayout.addIndexedChild( descriptionMsg );
    }
    else
    {
      // These fields cannot be edited.
      String s = props.getDescription();
      // A null or empty value shows "--" so the data column is never blank.
      if( (s == null) || (s.length() == 0) )
        s = "--";
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("description"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( s, "OraDataText" ));
    }

    if( propertiesChanged )
    {
      // These fields can be edited.
      TextInputBean keywords = new TextInputBean(urlEncoder.encodeParameter("bi_keys"+n),props.getKeywords(), 40, 1);
      keywords.setMaximumLength( 1333 );
      keywords.setID("_bi_keys"+n);
      InlineMessageBean keywordsMsg = new InlineMessageBean( props.getResourceString("keywords"), keywords );
      fieldLayout.addIndexedChild( keywordsMsg );
    }
    else
    {
      // These fields cannot be edited.
      String s = props.getKeywords();
      if( (s == null) || (s.length() == 0) )
        s = "--";
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("keywords"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( s, "OraDataText" ));
    }

    // These fields aren't editable.
    String location = props.getLocation();
    if ((location == null) || (location.length()==0))
    {
      // No location; use the root name instead.
      location = props.getRootName();
    }

    fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("location"), "OraPromptText" ));
    fieldLayout.addIndexedChild( new StyledTextBean( location, "OraDataText" ));
    
    if (!props.isCreatingNewFolder())
    {
      // Shortcut rows are added only for a "Shortcut" object; a null object type skips them.
      if ((props.getObjectType() != null) && (props.getObjectType().equals("Shortcut")))
      {
        String targetTypeName = props.getShortcutTargetObjectType();
        // A null target type becomes an empty string before the type lookup and name resolution.
        if(targetTypeName == null)
          targetTypeName = "";
        // Show the Shortcut Target Type.
        fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("shortcutTargetType"), "OraPromptText" ));
        ObjectTypeDef typeDef = ObjectTypeDef.getObjectTypeDef(rc, targetTypeName);
        String targetTypeDescName = ObjectTypeDef.getObjectTypeName(rc,typeDef,props,props.getPersistenceGUIBundle(),targetTypeName);
        fieldLayout.addIndexedChild( new StyledTextBean( targetTypeDescName, "OraDataText" ));
        
        String shortcutTarget = props.getShortcutTargetFullPath();
        // A missing target path shows a resource message in its place.
        if(shortcutTarget==null)
          shortcutTarget = props.getResourceString("shortcutTargetNull");
        fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("shortcutTarget"), "OraPromptText" ));
        fieldLayout.addIndexedChild( new StyledTextBean( shortcutTarget, "OraDataText" ));
      }

      // Null audit values show as empty text, unlike description and keywords, which show "--".
      String s = props.getCreatedBy();
      if( s == null )
        s = "";
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("createdBy"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( s, "OraDataText" ));
      
      s = props.getCreationDate();
      if( s == null )
       s = "";
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("creationDate"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( s, "OraDataText" ));

      s = props.getModifiedBy();
      if( s == null )
      s = "";
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("modifiedBy"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( s, "OraDataText" ));

      s = props.getLastModificationDate();
      if( s == null )
        s = "";
      fieldLayout.addIndexedChild( new StyledTextBean( props.getResourceString("modified"), "OraPromptText" ));
      fieldLayout.addIndexedChild( new StyledTextBean( s, "OraDataText" ));
    }

    // Show a link that can be clicked to display the Privileges widget.
    if( displayPrivileges )
    {
      // Display one toggle or the other, depending whether the Privileges
      // are currently visible.
      String onClick = null;
      LinkBean link = null;
      IconBean icon = null;
      // When the section is open, the link sends bi_hidePrivileges; when it is closed, it sends
      // bi_showPrivileges. Both use the same form, source and origin.
      if( props.isPrivilegesVisible() )
      {
        // Display a down-pointing disclosal triangle.  Clicking on this
        // will reroute the user to hidePrivileges.
        icon = IconBean.getIconBean(rc,"http://xmlns.oracle.com/uix/ui","hideShowDisclosed");

        link = new LinkBean();
        link.addIndexedChild( icon );
        link.setShortDesc( props.getResourceString("hidePrivileges") );
        String method = "bi_hidePrivileges";
        
        
        EventTarget target = props.getEventTarget("bi_hidePrivileges");
        
        onClick = CaboUtils.getSubmitFormScriptWithEventTarget(
          rc,
          false,  // No reloading of the target page.
          true,   // Yes, this is an event.
          true,  // Yes, a menu event happened.
          parentFormName,
          props.getEventSource(),
          props.getEventOrigin(),
          null,
          method,
          null, 
          target);
      }
      else
      {
        // Display a right-pointing disclosal triangle.  Clicking on this
        // will reroute the user to showPrivileges.
        icon = IconBean.getIconBean(rc,"http://xmlns.oracle.com/uix/ui","hideShowUndisclosed");

        link = new LinkBean();
        link.addIndexedChild( icon );
        link.setShortDesc(props.getResourceString("showPrivileges"));
        String method = "bi_showPrivileges";
        
        EventTarget target = props.getEventTarget("bi_showPrivileges");
        
        onClick = CaboUtils.getSubmitFormScriptWithEventTarget(
          rc,
          false,  // No reloading of the target page.
          true,   // Yes, this is an event.
          true,  // Yes, a menu event happened.
          parentFormName,
          props.getEventSource(),
          props.getEventOrigin(),
          null,
          method,
          null, 
          target);

      }
      
      // Set the icon to be clickable to hide/show.
      link.setOnClick( onClick );
      
      // place the hide/show icon bean and the corresponding privilege text in a different cell format bean 
      TableLayoutBean table = new TableLayoutBean();
      // The first row has two cells: the toggle link, then the label taking the remaining width.
      // The second row is a separator.
      RowLayoutBean row = new RowLayoutBean();
      CellFormatBean cell = new CellFormatBean();
      cell.addIndexedChild(link);
      row.addIndexedChild(cell);
      cell = new CellFormatBean();
      cell.setWidth("100%");
      StyledTextBean privs = new StyledTextBean( props.getResourceString("privileges"), "OraHeaderSub");
      cell.addIndexedChild(privs);
      row.addIndexedChild(cell);
      table.addIndexedChild(row);
      // Create a separator row.
      row = new RowLayoutBean();
      cell = new CellFormatBean();
      cell.setStyleClass("OraBGAccentDark");
      // Spans both columns of the header row above.
      cell.setColumnSpan(2);
      row.addIndexedChild(cell); 
      table.addIndexedChild(row);
      stack.addIndexedChild( table );
      // Display the Privileges widget, but only if the user has
      // requested it.
      if ( props.isPrivilegesVisible() )
      {
        UINode node1 = props.getPrivileges().getContentUINode( rc);

        stack.addIndexedChild( node1 );
      }
    }
    
    // Add the submit scripts for apply and cancel.
    ScriptBean script = new ScriptBean();
    // The apply and cancel submit scripts are joined into one script element, each with its own
    // event target.
    script.setText(CaboUtils.getViewToolSubmitFormScript(
      rc,
      parentFormName,
      props.getEventSource(),
      props.getEventOrigin(),
      null, 
      "bi_applyProps",
      null,
      props.getEventTarget("bi_applyProps")) +
      CaboUtils.getViewToolSubmitFormScript(
        rc,
        parentFormName,
        props.getEventSource(),
        props.getEventOrigin(),
        null, 
        "bi_cancel",
        null,
      props.getEventTarget("bi_cancel")));
    stack.addIndexedChild(script);
    // Display now.
    props.clearValidationData();
    
    // In an editable facet, keep the node's ID on the rendered stack.
    if(CaboUtils.isEditableFacet(rc))
      stack.setID(node.getID());
    
    // Validation data is cleared before rendering, after its messages were copied into the field
    // beans above.
    stack.render( rc );
  }
  
  /**
   * Determine if this is a write-capable context.
   */
  private boolean isWriteSupported(
    BIContext bic )
  {
    // Only an MDFolder context is asked for the "write" feature. Any other context, including
    // null, counts as not write-capable.
    boolean bWriteSupported = false;
    if(bic instanceof MDFolder)
    {
      bWriteSupported = bic.getFeature("write");
    }
    return bWriteSupported;
  }
}
