/*
 * Builds and renders the save dialog: an editable name, description, keywords and location field,
 * a button that opens the folder picker, and the client scripts that submit the save or cancel
 * events. All state comes from the Save object attached to the node. Any validation messages from
 * the last submit are copied onto the fields and then cleared. When that object has an active
 * child dialog with content, that dialog is rendered instead.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.EventTargetImpl;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.persistence.Save;

public class SaveRenderer implements Renderer
{
  public void render( RenderingContext rc, UINode node ) throws IOException  
  {    
    Object o = node.getAttributeValue( rc, BIConstants.SAVE_BEAN_ATTR );
    Save save = null;
    if(o instanceof Save)
      save = (Save) o;
    // The attribute is absent or not a Save, so a default Save localized to the request is used,
    // and a resource message formatted with the names "Save" and "SaveBean" is logged.
    if( save == null )
    {
      save = new Save();

      // Set the locale.
      save.setLocale(rc.getLocaleContext().getLocale());
      rc.getErrorLog().logMessage(
           MessageFormat.format(save.getResourceString("19051"),
           new String[] { "Save", "SaveBean" }));
    }
    String parentFormName = CaboUtils.getParentFormName( rc, node );
    // When the helper reports that no parent form can be used, rendering ends here and none of the
    // fields are built.
    if (CaboUtils.renderParentFormNull(rc, node, parentFormName, save))
    {
      return;
    }
    
    if (save.getActiveChildDialog() != null)
    {
      UINode childNode = save.getActiveChildDialog().getContentUINode(rc);
      // A child dialog that yields no content node falls through, so the ordinary save form is
      // drawn.
      if (childNode != null)
      {
        childNode.render(rc);
        return;
      }
    }
      
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(rc);
    FileUtils.getImageBaseURI( rc );

    // Create a StackLayout for showing things vertically.
    StackLayoutBean stack = new StackLayoutBean();

    // Put a usage message about required fields.
    InlineMessageBean msgEndNote = new InlineMessageBean( save.getResourceString("requiredField") );
    msgEndNote.setRequired( "yes" );
    stack.addIndexedChild( msgEndNote );

    // Display the properties of the object next.
    LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();
    fieldLayout.setLabelWidth( "20%" );
    stack.addIndexedChild( fieldLayout );
    
    // Used for unique ID generation.
    String n = save.getEventOrigin();

    // The name box is 20 characters wide; description, keywords and location reuse the 40-wide,
    // one-row setting chosen below.
    int isize = 20;
    int cols = 1;
    
    TextInputBean name = new TextInputBean(urlEncoder.encodeParameter("bi_sName"+n),save.getName(), isize, cols );
    name.setMaximumLength( 256 );
    
    name.setID("_bi_sName"+n);
    InlineMessageBean nameMsg = new InlineMessageBean( save.getResourceString("name"), name );
    nameMsg.setRequired( "yes" );

    // See if there's an error message.
    BIMessage message = save.getValidationMessage("bi_sName"+n);
    // The message is keyed by the unencoded parameter name, so with origin "x" the key is
    // "bi_sNamex" while the field id is "_bi_sNamex".
    if( message != null )
    {
      nameMsg.setMessageType( message.getMessageType() );
      nameMsg.setMessage( message.getMessage() );
    }
    fieldLayout.addIndexedChild( nameMsg );


    isize = 40;
    cols = 1;
    TextInputBean description = new TextInputBean(urlEncoder.encodeParameter("bi_desc"+n),save.getDescription(), isize, cols );
    description.setID("_bi_desc"+n);
    description.setMaximumLength( 1333 );
    InlineMessageBean descriptionMsg = new InlineMessageBean( save.getResourceString("description"), description );
    fieldLayout.addIndexedChild( descriptionMsg );

    TextInputBean keywords = new TextInputBean(urlEncoder.encodeParameter("bi_keys"+n),save.getKeywords(), isize, cols );
    keywords.setID("_bi_keys"+n);
    keywords.setMaximumLength( 1333 );
    InlineMessageBean keywordsMsg = new InlineMessageBean( save.getResourceString("keywords"), keywords );
    fieldLayout.addIndexedChild( keywordsMsg );

    // Add the location fields.  Specifically, add the location label and
    // the folder-picker button.
    EventTarget t = save.getEventTarget("bi_selFolder");
    // With no target registered for bi_selFolder, the picker falls back to a target built from the
    // event source, so t is never null below.
    if (t == null)
      t = new EventTargetImpl(save.getEventSource(),null);
    String[][] submissionItems = null;

    TextInputBean location = new TextInputBean(urlEncoder.encodeParameter("bi_loc"+n),save.getLocation(), isize, cols );
    location.setID("_bi_loc"+n);
    InlineMessageBean locMsg = new InlineMessageBean(save.getResourceString("saveIn"), location );

    // See if there's an error message.
    BIMessage locationMessage = save.getValidationMessage("bi_loc"+n);
    if( locationMessage != null )
    {
      locMsg.setMessageType( locationMessage.getMessageType() );
      locMsg.setMessage( locationMessage.getMessage() );
    }

    ButtonBean browse = new ButtonBean();
    // set the label and accessKey
    NodeUtils.setTextAndAccessKey(browse, save.getResourceString("folder"));
    browse.setShortDesc(save.getResourceString("selectFolderDesc"));

    // Script run when the folder button is pushed.
    StringBuffer script2 = new StringBuffer();

    String[][] extraLinkParams = null;
    extraLinkParams = new String[3][2];
    // These link parameters carry the target bean, the event origin (which the picker can use to
    // find this dialog's fields) and the folder-selection event name.
    extraLinkParams[0] = new String[] { "source", t.getThinBeanTarget() };
    extraLinkParams[1] = new String [] { "bi_cPath", n };
    extraLinkParams[2] = new String [] { "event", "bi_selFolder" };
    
    String[][] extraParams = null;
    if (t.getExtraEventParameters() != null)
    {
      Dictionary parameters = t.getExtraEventParameters();
      // One row per key; a key whose value is null leaves its row null while the index still
      // advances.
      extraParams = new String[parameters.size()][2];
      int i = 0;
      for (Enumeration e = parameters.keys();e.hasMoreElements();)
      {
        String key = (String)e.nextElement();
        String value = (String)parameters.get(key);
        if (value != null)
          extraParams[i] = new String[] { key , value };
        i++;
      }
    }
        
    // Now display the Folder Picker.
    script2.append(script2.toString());
    // The flags submit the form as a menu-style request rather than an event, without reloading,
    // to the target's destination and frame.
    script2.append(CaboUtils.getSubmitFormScript(
       rc,
       false,    // No reloading of the target.
       false,    // No, this isn't an event.
       true,     // Yes, this is a menu event (for parameter-encoding purposes).
       parentFormName,
       t.getDestination(),
       t.getTargetFrame(),
       extraLinkParams,
       extraParams,
       true
    ));
    
    browse.setOnClick(script2.toString() );
    // A 5-pixel spacer separates the location box from the folder button inside the same message.
    locMsg.addIndexedChild(new SpacerBean(5,0));
    locMsg.addIndexedChild(browse);
    fieldLayout.addIndexedChild( locMsg );

    submissionItems = new String[1][2];
    // The "no" overwrite flag is sent with both the save and the cancel submissions.
    submissionItems[0] = new String [] { "bi_overwrite", "no" };
    // Add the submit scripts for save and cancel.
    ScriptBean script = new ScriptBean();
    // The two generated scripts are concatenated into one script block, defining the save and
    // cancel submit functions together.
    script.setText(CaboUtils.getViewToolSubmitFormScript(
      rc,
      parentFormName,
      save.getEventSource(),
      save.getEventOrigin(),
      null, 
      "bi_save",
      submissionItems,
      save.getEventTarget(
        "bi_save")) +
      CaboUtils.getViewToolSubmitFormScript(
        rc,
        parentFormName,
        save.getEventSource(),
        save.getEventOrigin(),
        null, 
        "bi_cancel",
        submissionItems,
        save.getEventTarget(
          "bi_cancel")));
    stack.addIndexedChild(script);
    
    // In an editable facet, keep the node's ID on the rendered stack.
    if(CaboUtils.isEditableFacet(rc))
      stack.setID(node.getID());
    
    // The messages were already copied onto nameMsg and locMsg, so clearing them here only stops
    // them from showing again on the next render.
    save.clearValidationData();
    stack.render( rc );
  }
}
