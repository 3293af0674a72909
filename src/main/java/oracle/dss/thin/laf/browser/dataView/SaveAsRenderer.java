/*
 * Builds and renders the Save As form for a SaveAs tool: an optional header, a required-field
 * note, name, description and keyword fields, a location section, and a script holding the save
 * and cancel submit code. With no folder-selection event target, the location is shown as text and
 * returned in a hidden field; with one, it becomes a required input plus a button whose script
 * reads the typed folder and submits a folder-selection event. Every parameter name and ID ends
 * with the tool's event origin. Nothing is rendered past the point where renderParentFormNull
 * reports that it dealt with a missing parent form.
 */
package oracle.dss.thin.laf.browser.dataView;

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
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.dataView.SaveAs;
import oracle.dss.thin.beans.dataView.SaveAsBean;

public class SaveAsRenderer
  implements Renderer
{
  /**
   * As in the printer view renderer, a missing tool is replaced by a new SaveAs with the rendering
   * locale, and a message is logged.
   */
  public void render(RenderingContext context, UINode comp)
    throws IOException
  {
    Object tempObj = comp.getAttributeValue(context, SaveAsBean.SAVEAS_TOOL_ATTR);

    SaveAs saveAsTool = null;

    if ((tempObj instanceof SaveAs)) {
      saveAsTool = (SaveAs)tempObj;
    }

    if (saveAsTool == null) {
      saveAsTool = new SaveAs();
      saveAsTool.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(saveAsTool.getResourceString("19051"), new String[] { "SaveAs", "SaveAsBean" }));
    }

    // The form name is needed later by the folder button script, which reads the location field as
    // document.<form>.bi_loc<origin>.
    String formName = CaboUtils.getParentFormName(context, comp);
    if (CaboUtils.renderParentFormNull(context, comp, formName, saveAsTool)) {
      return;
    }

    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);
    FileUtils.getImageBaseURI(context);
    StackLayoutBean stack = new StackLayoutBean();

    if (saveAsTool.isPageLayoutRendered()) {
      HeaderBean header = new HeaderBean(saveAsTool.getResourceString("saveAs"));
      header.addIndexedChild(new StyledTextBean(saveAsTool.getResourceString("saveAsIntro"), "OraInstructionText"));
      stack.addIndexedChild(header);
    }

    // Every child of the stack is separated from the next by a 1 by 10 spacer.
    stack.setSeparator(new SpacerBean(1, 10));
    InlineMessageBean inlineMessageRequired = new InlineMessageBean(saveAsTool.getResourceString("requiredField"));
    inlineMessageRequired.setRequired("yes");
    stack.addIndexedChild(inlineMessageRequired);
    LabeledFieldLayoutBean pageLayout = new LabeledFieldLayoutBean();
    pageLayout.setLabelWidth("20%");
    stack.addIndexedChild(pageLayout);
    // Parameter names are built from prefix plus origin and then URL-encoded, while IDs are the
    // same text with a leading underscore and no encoding; origin "v1" gives ID "_bi_sNamev1".
    TextInputBean view_name = new TextInputBean(urlEncoder.encodeParameter("bi_sName" + saveAsTool.getEventOrigin()), saveAsTool.getName(), 20, 1);

    view_name.setID("_bi_sName" + saveAsTool.getEventOrigin());
    InlineMessageBean inlineMsgName = new InlineMessageBean(saveAsTool.getResourceString("name"), view_name);
    inlineMsgName.setRequired("yes");
    pageLayout.addIndexedChild(inlineMsgName);
    TextInputBean view_desc = new TextInputBean(urlEncoder.encodeParameter("bi_desc" + saveAsTool.getEventOrigin()), saveAsTool.getDescription(), 40, 1);

    view_desc.setID("_bi_desc" + saveAsTool.getEventOrigin());
    pageLayout.addIndexedChild(new InlineMessageBean(saveAsTool.getResourceString("description"), view_desc));

    TextInputBean view_keys = new TextInputBean(urlEncoder.encodeParameter("bi_keys" + saveAsTool.getEventOrigin()), saveAsTool.getKeywords(), 40, 1);

    view_keys.setID("_bi_keys" + saveAsTool.getEventOrigin());

    InlineMessageBean inlineMsgKeys = new InlineMessageBean(saveAsTool.getResourceString("keywords"), view_keys);
    pageLayout.addIndexedChild(inlineMsgKeys);
    EventTarget eventTarget = saveAsTool.getEventTarget("bi_selFolder");

    String[][] hiddenFields = (String[][])null;

    // Without a "bi_selFolder" target there is no location input: a null or empty location
    // displays the root name, yet the hidden bi_loc field sends getLocation() as it stands.
    if (eventTarget == null)
    {
      String loc = saveAsTool.getLocation();
      if ((loc == null) || (loc.equals(""))) {
        loc = saveAsTool.getRootName();
      }

      pageLayout.addIndexedChild(new StyledTextBean(saveAsTool.getResourceString("saveIn"), "OraPromptText"));

      pageLayout.addIndexedChild(new StyledTextBean(loc, "OraDataText"));

      TipBean toolTip = new TipBean(saveAsTool.getResourceString("folderInfo"));

      pageLayout.addIndexedChild(new SpacerBean(0, 0));
      pageLayout.addIndexedChild(toolTip);
      // These hidden fields are passed to both the save and cancel scripts, and bi_overwrite is
      // always "no" from this form.
      hiddenFields = new String[][] { { "bi_loc" + saveAsTool.getEventOrigin(), saveAsTool.getLocation() }, { "bi_overwrite" + saveAsTool.getEventOrigin(), "no" } };
    }
    else
    {
      // The keywords label is set again through setTextAndAccessKey, which also derives its access
      // key.
      NodeUtils.setTextAndAccessKey(inlineMsgKeys, saveAsTool.getResourceString("keywords"));

      TextInputBean view_loc = new TextInputBean(urlEncoder.encodeParameter("bi_loc" + saveAsTool.getEventOrigin()), saveAsTool.getLocation(), 40, 1);

      view_loc.setID("_bi_loc" + saveAsTool.getEventOrigin());

      InlineMessageBean inlineMsgLoc = new InlineMessageBean(saveAsTool.getResourceString("saveIn"), view_loc);
      inlineMsgLoc.setRequired("yes");

      ButtonBean button = new ButtonBean();

      NodeUtils.setTextAndAccessKey(button, saveAsTool.getResourceString("folder"));

      button.setShortDesc(saveAsTool.getResourceString("selectFolderDesc"));

      // The button script first copies the location field's current value into locationFolder;
      // submitParams[4] passes that variable unquoted, so bi_fpName carries what the user typed,
      // while the other values are quoted string literals.
      StringBuffer onClickScript = new StringBuffer();
      onClickScript.append("var locationFolder = document.");
      onClickScript.append(formName);
      onClickScript.append(".");
      onClickScript.append("bi_loc");
      onClickScript.append(saveAsTool.getEventOrigin());
      onClickScript.append(".value;");

      String[][] submitParams = new String[5][2];

      submitParams[0] = new String[] { "source", "'" + CaboUtils.createStringLiteral(eventTarget.getThinBeanTarget()) + "'" };

      submitParams[1] = new String[] { "bi_cPath", "'" + CaboUtils.createStringLiteral(saveAsTool.getEventOrigin()) + "'" };

      submitParams[2] = new String[] { "bi_origin", "'" + CaboUtils.createStringLiteral(saveAsTool.getEventOrigin()) + "'" };

      submitParams[3] = new String[] { "event", "'" + CaboUtils.createStringLiteral("bi_selFolder") + "'" };

      submitParams[4] = new String[] { "bi_fpName", "locationFolder" };

      String[][] extraParams = (String[][])null;
      if (eventTarget.getExtraEventParameters() != null) {
        Dictionary dict = eventTarget.getExtraEventParameters();
        // The array is sized to the dictionary, and each key with a non-null value fills the row
        // at its enumeration index.
        extraParams = new String[dict.size()][2];
        int i = 0;
        for (Enumeration e = dict.keys(); e.hasMoreElements(); i++) {
          String key = (String)e.nextElement();
          String val = (String)dict.get(key);
          if (val != null)
          {
            extraParams[i] = new String[] { key, val };
          }
        }
      }

      String scriptToSubmitForm = CaboUtils.getSubmitFormScript(context, false, false, true, formName, eventTarget.getDestination(), eventTarget.getTargetFrame(), submitParams, extraParams, false);

      // The submit code is appended after the variable assignment so locationFolder is defined
      // when it runs.
      onClickScript.append(scriptToSubmitForm);

      button.setOnClick(onClickScript.toString());
      inlineMsgLoc.addIndexedChild(new SpacerBean(5, 0));
      inlineMsgLoc.addIndexedChild(button);
      pageLayout.addIndexedChild(inlineMsgLoc);
      hiddenFields = new String[][] { { "bi_overwrite" + saveAsTool.getEventOrigin(), "no" } };
    }

    ScriptBean script = new ScriptBean();

    // The save and cancel scripts share the form, source, origin and hidden fields and differ only
    // in event name and event target; both go into one script element.
    String saveFormScript = CaboUtils.getViewToolSubmitFormScript(context, formName, saveAsTool.getEventSource(), saveAsTool.getEventOrigin(), saveAsTool.getEventOrigin(), "bi_save", hiddenFields, saveAsTool.getEventTarget("bi_save"));

    String cancelFormScript = CaboUtils.getViewToolSubmitFormScript(context, formName, saveAsTool.getEventSource(), saveAsTool.getEventOrigin(), saveAsTool.getEventOrigin(), "bi_cancel", hiddenFields, saveAsTool.getEventTarget("bi_cancel"));

    script.setText(saveFormScript + cancelFormScript);

    stack.addIndexedChild(script);

    // When rendering an editable facet, the generated stack takes this component's ID.
    if (CaboUtils.isEditableFacet(context)) {
      stack.setID(comp.getID());
    }
    stack.render(context);
  }
}
