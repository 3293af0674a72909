/*
 * Renders the drill-out dialog as a tree of UIX beans that is built fresh on each call and
 * rendered once at the end. The DrillOptions come from the node, or an empty fallback is used and
 * an error is logged. A "from" header holds a table of the drill context, two pairs per row. A
 * "to" header holds a drill-type selector, a path choice and a location list, each shaped by which
 * drill kinds are available. Changing the type or path submits an update-values event so the
 * dialog redraws with new targets. Apply/cancel scripts and any hidden fields are appended last.
 */
package oracle.dss.thin.laf.browser.gridView;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.MessageComponentLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.dataView.managers.DrillOutLink;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridView.DrillOptions;
import oracle.dss.thin.beans.gridView.DrillOptionsBean;
import oracle.dss.thin.laf.browser.dataView.ThinDialogRenderer;
import oracle.dss.util.DrillPathMetadata;
import oracle.dss.util.DrillTargetMetadata;
import oracle.dss.util.Utility;

/**
 * This renderer is used by a Web browser to draw a dialog for asking the
 * end-user which drill path to navigate when using the DrillOut event.
 */
public class DrillOptionsRenderer extends ThinDialogRenderer
{
  /**
   * The class declares no fields, so all work happens per call in render.
   */
  public DrillOptionsRenderer()
  {
  }
  
  /**
   * Builds the whole dialog for one node and renders it into rc. The drill type shown comes from
   * the options or, when that is null, from the first available kind in the order hierarchy,
   * related, link.
   */
  public void render(RenderingContext rc,UINode node) throws IOException
  {
    // Get the options for this component.
    DrillOptions options = null;
    // The attribute may be absent or of another type; the instanceof check treats both cases as no
    // options.
    Object optsObj = node.getAttributeValue(rc,DrillOptionsBean.DRILL_OPTIONS_ATTR);
    if (optsObj instanceof DrillOptions)
    {
      options = (DrillOptions)optsObj;
    }
    if (options == null)
    {
      // The fallback options get the request locale so resource strings resolve. Message 19051 is
      // then formatted with the two class names and sent to the rendering context's error log.
      options = new DrillOptions();
      options.setLocale(rc.getLocaleContext().getLocale());
      rc.getErrorLog().logMessage(MessageFormat.format(options.getResourceString("19051"),
                                                       new String[]{"DrillOptions","DrillOptionsBean"}));     
    }

    // The form that this component is in.
    String   formName = CaboUtils.getParentFormName(rc,node);
    // When the helper reports that it handled the case of no parent form, nothing more is drawn.
    if (CaboUtils.renderParentFormNull(rc,node,formName,options))
    {
      return;
    }

    URLEncoder encoder = CaboUtils.getURLEncoder(rc);
    
    //get the event origin
    String eventOrigin = options.getEventOrigin();
    
    // The main container for the whole thing.
    StackLayoutBean body = new StackLayoutBean();

    // Basic layout
    // header: data context
    // list: choose drill path
    HeaderBean header = new HeaderBean(options.getResourceString("DrillOptionsFrom"));
    body.addIndexedChild(header);
    TableLayoutBean table = createDrillContextTable(options.getDrillContext());
    header.addIndexedChild(table);

    // The header variable is reused for the "to" section, and every later control is placed under
    // this second header.
    header = new HeaderBean(options.getResourceString("DrillOptionsTo"));
    body.addIndexedChild(header);

    List drillOutLinks = options.getDrillOutLinks();
    List drillPathMetadata = options.getDrillPathMetadata();

    boolean allowDrillLink=false, allowHierarchyDrill=false, allowRelatedDrill=false;
    DrillPathMetadata relatedDrillPath=null;
    // find the drill paths (type 0 = hierarchy, type 1 = related)
    if (drillPathMetadata!=null && drillPathMetadata.size()>0)
    {
      // A type 0 path enables hierarchy drill. For type 1 the last one found wins as
      // relatedDrillPath; for example, related paths A then B leave B.
      for (int i=0; i<drillPathMetadata.size(); i++)
      {
        DrillPathMetadata pathMetadata = (DrillPathMetadata)drillPathMetadata.get(i);
        if (pathMetadata.getType()==0)
        {
          allowHierarchyDrill=true;
        }
        if (pathMetadata.getType()==1)
        {
          relatedDrillPath = pathMetadata;
          allowRelatedDrill=true;
        }
      }
    }
    if (drillOutLinks!=null && drillOutLinks.size()>0)
    {
      allowDrillLink=true;
    }

    // Counts the available kinds, 0 to 3. Exactly 1 gives a fixed label plus a hidden field; any
    // other count gives a choice list, which has no options when the count is 0.
    int noTypesAllowed=0;
    if (allowDrillLink)
    {
      noTypesAllowed++;
    }
    if (allowHierarchyDrill)
    {
      noTypesAllowed++;
    }
    if (allowRelatedDrill)
    {
      noTypesAllowed++;
    }

    // which is the default drill type
    String drillType = options.getDrillType();
    // Work out default drill type
    if (drillType==null)
    {
      // Default priority is H, then R, then L. When no kind is available drillType stays null, so
      // no path choice is built and the location list stays empty.
      if (allowHierarchyDrill)
      {
        drillType="H";
      }
      else if (allowRelatedDrill)
      {
        drillType="R";
      }
      else if (allowDrillLink)
      {
        drillType="L";
      }
    }

    FormValueBean typeField=null;
    FormValueBean relatedDrillPathField=null;

    MessageComponentLayoutBean messageCmp1 = new MessageComponentLayoutBean();
    header.addIndexedChild(messageCmp1);
    messageCmp1.setColumns(1);
    messageCmp1.setPromptWidth("20%");

    MessageLayoutBean drillTypeMsg = new MessageLayoutBean();
    messageCmp1.addIndexedChild(drillTypeMsg);
    drillTypeMsg.setPrompt(options.getResourceString("DrillOptionsType"));

    // The drill-type parameter name is "bi_dT" plus the event origin, encoded; both the hidden
    // field and the choice list submit under it.
    String eventNameParm = encoder.encodeParameter("bi_dT"+eventOrigin);

    if (noTypesAllowed==1)
    {
      // only one drill type available - so this becomes a label and a hidden field
      
      // First the label
      StyledTextBean stb = new StyledTextBean("OraDataText");
      drillTypeMsg.addIndexedChild(stb);
      //
      String value=null;
      // Only one flag can be true here, so exactly one branch sets the value and the label.
      if (allowDrillLink)
      {
        value="L";
        stb.setText(options.getResourceString("DrillOptionsToLink"));
      }
      else if (allowHierarchyDrill)
      {
        value="H";
        stb.setText(options.getResourceString("DrillOptionsToHierarchy"));
      }
      else if (allowRelatedDrill)
      {
        value="R";
        stb.setText(options.getResourceString("DrillOptionsToRelated"));
      }
      // Also make a hidden form field
      typeField = new FormValueBean(eventNameParm,value);
    }
    else
    {
      ChoiceBean choice = new ChoiceBean(eventNameParm);
      drillTypeMsg.addIndexedChild(choice);
      choice.setID(eventNameParm);
      choice.setStyleClass("OraFieldText");

      // Changing the type submits an update-values event, so the page redraws with the path and
      // location lists for the newly chosen type.
      String submitScript = getUpdateValuesScript(rc,formName,options.getEventSource(),eventOrigin);
      choice.setOnChange(submitScript);

      // The choice list for the drill type
      // Only add a choice if that drill type is available
      if (allowHierarchyDrill)
      {
        // Options are added in the order H, R, L, and the one equal to drillType is preselected.
        addDrillTypeOption(options, choice, "DrillOptionsToHierarchy", "H", drillType);
      }
      if (allowRelatedDrill)
      {
        addDrillTypeOption(options, choice, "DrillOptionsToRelated", "R", drillType);
      }
      if (allowDrillLink)
      {
        addDrillTypeOption(options, choice, "DrillOptionsToLink", "L", drillType);
      }
    }

    List drillTargets = null;

    // Allow user to choose which drill path to use.

    // The drill paths list, only used for hierarchy drill
    String eventPathParm = encoder.encodeParameter("bi_dp"+eventOrigin);

    // Only hierarchy drill shows a path choice, listing each type 0 path by label with its ID as
    // the value.
    if (Utility.compareObj(drillType, "H"))
    {
      MessageLayoutBean pathMsg = new MessageLayoutBean();
      messageCmp1.addIndexedChild(pathMsg);
      // Set the prompt
      pathMsg.setPrompt(options.getResourceString("DrillOptionsHierarchy"));

      // Choice list for drill paths
      ChoiceBean drillPathChoice = new ChoiceBean(eventPathParm);
      pathMsg.addIndexedChild(drillPathChoice);
      drillPathChoice.setID(eventPathParm);
      drillPathChoice.setStyleClass("OraFieldText");

      String submitScript = getUpdateValuesScript(rc,formName,options.getEventSource(),eventOrigin);
      drillPathChoice.setOnChange(submitScript);

      // The data available for a choice list.
      String currentSelection = options.getDrillPath();
      // Targets come from the path whose ID matches the current selection, or else from the first
      // type 0 path. Example: with paths P1, P2 and selection P2, P1's targets are saved first and
      // then replaced by P2's. With selection P1, P1's are kept because later paths only fill an
      // empty slot.
      for (int i=0; i<drillPathMetadata.size(); i++)
      {
        DrillPathMetadata pathMetadata = (DrillPathMetadata)drillPathMetadata.get(i);
        if (pathMetadata.getType()==0)
        {
          // Add an entry
          OptionBean optionBean = new OptionBean();
          drillPathChoice.addIndexedChild(optionBean);
          optionBean.setText(pathMetadata.getLabel());
          optionBean.setValue(pathMetadata.getID());
          // save the drill targets for the currently selected 
          // drill path/
          if (Utility.compareObj(pathMetadata.getID(),currentSelection))
          {
            drillTargets = pathMetadata.getDrillTargets();
            optionBean.setSelected(true);
          }
          else
          {
            if (drillTargets==null)
            //save the drill targets of the first available path as the default
            {
              drillTargets = pathMetadata.getDrillTargets();
            }
          }
        }
      }
    }
    else if (Utility.compareObj(drillType, "R"))
    {
      // Related drill has no visible path choice. Its targets come from the last type 1 path, and
      // its ID is sent in a hidden field under the same bi_dp name.
      drillTargets=relatedDrillPath.getDrillTargets();
      relatedDrillPathField = new FormValueBean(eventPathParm,relatedDrillPath.getID());
    }

    // Label "Location:"
    MessageLayoutBean locMsg = new MessageLayoutBean();
    messageCmp1.addIndexedChild(locMsg);
    locMsg.setPrompt(options.getResourceString("DrillOptionsLocation"));

    // The chosen location submits under "value" plus the event origin.
    String targetListName = encoder.encodeParameter("value"+eventOrigin);
    // The "Location" list
    ListBean targetList = new ListBean(targetListName);
    // The list shows five visible rows and allows a single selection.
    targetList.setSize(5);
    locMsg.addIndexedChild(targetList);
    targetList.setID(targetListName);
    targetList.setMultiple(false);
    targetList.setStyleClass("OraFieldText");

    // Populate the list
    if (Utility.compareObj(drillType, "L"))
    {
      // we need to find all the drillOutLinks
      for (int i=0; i<drillOutLinks.size(); i++)
      {
        DrillOutLink drillLink = (DrillOutLink)drillOutLinks.get(i);
        OptionBean optBean = new OptionBean();
        targetList.addIndexedChild(optBean);
        optBean.setText(drillLink.getLabel());
        // Links carry no ID here, so the option value is the link's index in drillOutLinks; for
        // example, the third link submits "2".
        optBean.setValue(Integer.toString(i));
      }
    }
    else
    {
      // For hierarchy or related drill, targets are offered with their IDs as values. With no
      // targets the list is left empty.
      if (drillTargets!=null)
      {
        for (int i=0; i<drillTargets.size(); i++)
        {
          DrillTargetMetadata driTargetMetaData = (DrillTargetMetadata)drillTargets.get(i);
          OptionBean optBean = new OptionBean();
          targetList.addIndexedChild(optBean);
          optBean.setText(driTargetMetaData.getLabel());
          optBean.setValue(driTargetMetaData.getID());
        }
      }
    }

    // Script to handle clicks on Apply and Cancel.
    {
      // Both submit scripts are joined into a single script bean after the dialog content, and
      // each is aimed at its own event's target.
      String applyEvent  = "bi_applyDlg";
      String cancelEvent = "bi_cancel";

      ScriptBean applyCancelScript = new ScriptBean();
      String scriptText;
      scriptText = CaboUtils.getViewToolSubmitFormScript(rc,formName,options.getEventSource(),eventOrigin,eventOrigin,
                                                         applyEvent, (String[][]) null,options.getEventTarget(applyEvent));
      scriptText += CaboUtils.getViewToolSubmitFormScript(rc,formName,options.getEventSource(),eventOrigin,eventOrigin,
                                                          cancelEvent,(String[][]) null,options.getEventTarget(cancelEvent));

      applyCancelScript.setText(scriptText);
      body.addIndexedChild(applyCancelScript);
    }

    // Hidden fields are appended only when they were created: typeField when exactly one kind is
    // available, relatedDrillPathField only for related drill.
    if (typeField!=null)
    {
      body.addIndexedChild(typeField);
    }
    if (relatedDrillPathField!=null)
    {
      body.addIndexedChild(relatedDrillPathField);
    }

    // In editable-facet mode the rendered body takes the node's ID.
    if (CaboUtils.isEditableFacet(rc))
    {
      ((MutableUINode) body).setID(node.getID());
    }

    // Render it
    body.render(rc);

  }
  /**
   * Returns the script used when the drill type or drill path choice
   * list changes.
   */
  protected String getUpdateValuesScript(RenderingContext rc,String formName,
                                         String eventSource, String eventOrigin)
  {
    // What are we changing...
    String[][] currAttrValues = {
      { "source", eventSource },
      { "bi_cPath",eventOrigin},
      { "event", "bi_upVal" },
    };

    // Return the Javascript
    return CaboUtils.getSubmitFormScript(rc,false,false,
                                         true,formName,
                                         null, null,currAttrValues,
                                         (String[][]) null,true);
  }
  /**
   * Adds one drill-type option labelled from the resource string resID. It is marked selected when
   * its value matches the current drillType, and it is added to the choice after being set up.
   */
  protected void addDrillTypeOption(DrillOptions options, ChoiceBean choice, String resID, String value, String drillType)
  {
    // Add an entry
    OptionBean optionBean = new OptionBean();
    optionBean.setText(options.getResourceString(resID));
    optionBean.setValue(value);
    if (Utility.compareObj(drillType,value))
    {
      optionBean.setSelected(true);
    }
    choice.addIndexedChild(optionBean);
  }

  /**
   * Expects each element to be a String array with the name at index 0 and the value at index 1.
   * Pairs are laid out two per row: a right-aligned name cell and a left-aligned value cell, plus
   * a 100px spacer after the first pair of each row.
   */
  protected TableLayoutBean createDrillContextTable(List drillContext)
  {
    TableLayoutBean table = new TableLayoutBean();
    table.setCellPadding(5);

    boolean oddElement=true;
    RowLayoutBean row = null;

    // Example with three pairs: row 1 gets name, value, spacer, name, value (five cells). Row 2
    // gets name, value, spacer and then padding.
    for (int i=0; i<drillContext.size(); i++)
    {
      String context[] = (String[])drillContext.get(i);
      if (oddElement)
      {
        row = new RowLayoutBean();
        table.addIndexedChild(row);
      }
      CellFormatBean cell = new CellFormatBean();
      row.addIndexedChild(cell);
      cell.setHAlign("right");

      // Dimension name
      StyledTextBean stb = new StyledTextBean("OraPromptText");
      cell.addIndexedChild(stb);
      stb.setText(context[0]);

      // Dimension value
      cell = new CellFormatBean();
      row.addIndexedChild(cell);
      cell.setHAlign("left");

      // A null value gets a BR so the cell is not empty.
      if (context[1]!=null)
      {
        stb = new StyledTextBean("OraDataText");
        cell.addIndexedChild(stb);
        stb.setText(context[1]);
      }
      else
      {
        cell.addIndexedChild(new HTMLWebBean("BR"));
      }

      if (oddElement)
      {
        // Some space
        cell = new CellFormatBean();
        row.addIndexedChild(cell);
        cell.addIndexedChild(new HTMLWebBean("BR"));
        cell.setWidth("100px");
      }
      // Toggles between the first and second pair of a row; a new row starts only when the toggle
      // is back on the first pair.
      oddElement=!oddElement;
    }
    // After an odd count the last row holds only three cells, so three BR cells pad it to the five
    // of a full row. With zero pairs no rows are made and the table is empty.
    if (!oddElement)
    {
      CellFormatBean cell = new CellFormatBean();
      row.addIndexedChild(cell);
      cell.addIndexedChild(new HTMLWebBean("br"));
      cell = new CellFormatBean();
      row.addIndexedChild(cell);
      cell.addIndexedChild(new HTMLWebBean("br"));
      cell = new CellFormatBean();
      row.addIndexedChild(cell);
      cell.addIndexedChild(new HTMLWebBean("br"));
    }
    return table;
  }
}
