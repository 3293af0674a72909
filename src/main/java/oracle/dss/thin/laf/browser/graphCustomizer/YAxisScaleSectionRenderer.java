/*
 * Renders the y-axis scale part of a graph customizer as a header that holds a table of rows for
 * the minimum, maximum and step values. Each row has a text field and an automatic checkbox, and
 * an optional logarithmic checkbox with a base choice can follow them. render resolves the
 * section, writes hidden default fields and the shared script, then builds the table through
 * createAxisScale, which calls addScaleRow for each value row. On IE and Mozilla, disabling
 * happens in the browser: disabled fields are enabled for the render, and a per-section reset
 * function run on page load sets their state. Other browsers submit the form with a bi_Redraw
 * event on each checkbox click, as a partial page update when that is supported.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.graphCustomizer.GraphCustomizerContext;
import oracle.dss.thin.beans.graphCustomizer.YAxisScaleSection;
import oracle.dss.thin.beans.graphCustomizer.YAxisScaleSectionBean;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.thin.beans.wrapper.ThinFormElement;
import oracle.dss.thin.beans.wrapper.ThinTextInput;

/**
 * This renderer is used to provide a YAxis scale section to the GraphCustomizer
 */
public class YAxisScaleSectionRenderer implements Renderer
{
    /**
     * Client-side helpers shared by all y-axis sections. biSetTextDisabled switches a label's
     * style and a field's disabled state and style, optionally restoring the field's defaultValue.
     * biSetTextDisabled2 resets a checkbox to defaultChecked and disables its field when checked.
     * biSetTextDefaulted fills in a default when an automatic box is checked. biSetStep greys the
     * step checkbox and its label. biSetScale enables the base choice and disables the step
     * controls while the logarithmic box is checked. biResetYAxisScaleSection2 applies these from
     * the checkboxes' default states.
     */
    private final static String YAXISSCALESECTION_JAVASCRIPT = "" +
    "function biSetTextDisabled(dis,txtboxId,lbId,xreset)" +
    "{lbobj=document.getElementById(lbId);if (lbobj) lbobj.className=" +
    "(dis? 'OraFieldTextDisabled' : 'OraFieldText');txtbox=document." +
    "getElementById(txtboxId);if (txtbox) {if (xreset) txtbox.value=txt" +
    "box.defaultValue;txtbox.disabled=dis;txtbox.className=(dis? 'OraFi" +
    "eldNumberDisabled' : 'OraFieldNumber');}return true;}function biSe" +
    "tTextDisabled2(ckboxId,txtboxId,lbId){if (ckboxId) {ockbox=docume" +
    "nt.getElementById(ckboxId);if (ockbox) {ockbox.checked=ockbox.defa" +
    "ultChecked;biSetTextDisabled(ockbox.checked,txtboxId,lbId,ockbox.c" +
    "hecked);}}return true;}function biSetTextDefaulted(dis,txtboxId,lb" +
    "Id,chkbox,defval){xreset=dis;if(chkbox.checked){ txtbox=document.g" +
    "etElementById(txtboxId);if(txtbox && defval!=null && defval.length " +
    ">0) {txtbox.value=defval;xreset=false;}else {txtbox.value=''}}retur" +
    "n biSetTextDisabled(dis,txtboxId,lbId,xreset);}function biSetStep(" +
    "dis,ckboxId,txtboxId,txtLbId){if (! ckboxId) return true;ckbox=doc" +
    "ument.getElementById(ckboxId);if (ckbox) {ckbox.disabled=dis;ilbl=c" +
    "kbox.nextSibling;if (ilbl && ilbl.tagName && ilbl.tagName.toLowerC" +
    "ase() == 'label')ilbl = ilbl.firstChild;while (ilbl && ilbl.nodeTy" +
    "pe != 1) ilbl = ilbl.nextSibling;if (ilbl) ilbl.className=ckbox.di" +
    "sabled?'OraFieldTextDisabled' : 'OraFieldText';biSetTextDisabled(d" +
    "is?true:ckbox.checked, txtboxId, txtLbId, false);}return true;}fun" +
    "ction biSetScale(steplb,steptxtbox,stepckbox,oscaleckbox,baselb,ba" +
    "sechoice){if (! steptxtbox) return true;osteptxtbox=document.getEl" +
    "ementById(steptxtbox);ostepckbox=document.getElementById(stepckbox" +
    ");if (osteptxtbox && ostepckbox) {biSetTextDisabled(!oscaleckbox.ch" +
    "ecked,basechoice,baselb,false);biSetStep(oscaleckbox.checked,stepc" +
    "kbox,steptxtbox,steplb);}return true;}function biResetYAxisScaleSe" +
    "ction2(minlb,mintxtbox,minckbox, maxlb,maxtxtbox,maxckbox, steplb," +
    "steptxtbox,stepckbox, scaleckbox,baselb,basechoice){if (! scaleckbo" +
    "x) return true;oscaleckbox=document.getElementById(scaleckbox);if (" +
    "oscaleckbox) {oscaleckbox.checked=oscaleckbox.defaultChecked;biSetS" +
    "cale(steplb,steptxtbox,stepckbox,oscaleckbox,baselb,basechoice);}e" +
    "lse biSetTextDisabled2(stepckbox,steptxtbox,steplb);biSetTextDisab" +
    "led2(minckbox,mintxtbox,minlb);biSetTextDisabled2(maxckbox,maxtxtb" +
    "ox,maxlb);}";

    /**
     * Render the YAxisScaleSection
     *
     * @param  context the rendering context
     * @param  node the UINode containing relevant component information
     */
    public void render(RenderingContext context, UINode node)
      throws IOException
    {
        //create the section
        YAxisScaleSection section = (YAxisScaleSection)node.getAttributeValue(context, YAxisScaleSectionBean.YAXISSCALE_SECTION_ATTR);
        // A missing section attribute is logged rather than thrown, and a fresh section using the
        // context's locale lets rendering continue.
        if(section == null)
        {
            section = new YAxisScaleSection();
            Locale locale = context.getLocaleContext().getLocale();
            section.setLocale(locale);
            //log the error
            context.getErrorLog().logMessage(
                    MessageFormat.format(
                        section.getResourceString("19051"),
                        new String[]{"YAxisScaleSection","YAxisScaleSectionBean"}
                    )
            );
        }
        // The graph supplies the Y1 axis that createAxisScale receives further down.
        ThinGraph graph = section.getGraph(context);

        //determine if this section should be visible or not
        section.determineVisibility();

        // When the section decides it is hidden, nothing is written at all.
        if (section.isVisible())
        {
            // The submit scripts attached to the checkboxes need this form name.
            String formName = CaboUtils.getParentFormName(context, node);

            //now create and populate the entire section
            SpacerBean hbw = new SpacerBean(10, 1);
            // The row starts with a 10-by-1 spacer, which indents the table added after it.
            RowLayoutBean outerBox = new RowLayoutBean();
            outerBox.addIndexedChild(hbw);
            HeaderBean contentBox = new HeaderBean(section.getTitle());
            String eventOrigin = section.getEventOrigin();
            //now add the form element that identifies this section
            contentBox.addIndexedChild(section.getProcessInputField());

            //add the default min, max and step values as hidden fields
            contentBox.addIndexedChild(new oracle.cabo.ui.beans.form.FormValueBean(section.getDefaultMinParamName(),section.getDefaultMinValue()));
            // The same default values are also put into the automatic checkboxes' click handlers
            // by addScaleRow, where the browser uses them to refill a field.
            contentBox.addIndexedChild(new oracle.cabo.ui.beans.form.FormValueBean(section.getDefaultMaxParamName(), section.getDefaultMaxValue()));
            contentBox.addIndexedChild(new oracle.cabo.ui.beans.form.FormValueBean(section.getDefaultStepParamName(), section.getDefaultStepValue()));

            if (doClientDisable(context))
            {
               // add a hidden element to the form to indicate that this particular render context
               // does need client-side disabling of fields.
               contentBox.addIndexedChild(
                   new oracle.cabo.ui.beans.form.FormValueBean(
                         section.getDoClientDisableName(), "y"));
            }
            // The shared script goes into the header ahead of the table, so the table's reset
            // script comes after it in the output.
            addJavaScripts(context, contentBox, section);

            // The array has six slots, one for each enableComponent call below, so it cannot
            // overflow.
            ThinFormElement almostDisabledComponents[] = new ThinFormElement[6];
            int numADCs = 0;
            if (doClientDisable(context))
            {
               // Disabled fields are enabled for rendering and collected in
               // a list, so that they can be disabled again afterwards;
               // the client-side javascript takes care of disabling them.

               numADCs = enableComponent(section.getMinValueObj(),
                                         almostDisabledComponents,
                                         numADCs);
               numADCs = enableComponent(section.getMaxValueObj(),
                                         almostDisabledComponents,
                                         numADCs);
               numADCs = enableComponent(section.getStepValueObj(),
                                         almostDisabledComponents,
                                         numADCs);

               // The text fields come first and then their automatic checkboxes; the order only
               // decides positions in the array.
               numADCs = enableComponent(section.getMinAutoObj(),
                                         almostDisabledComponents,
                                         numADCs);
               numADCs = enableComponent(section.getMaxAutoObj(),
                                         almostDisabledComponents,
                                         numADCs);
               numADCs = enableComponent(section.getStepAutoObj(),
                                         almostDisabledComponents,
                                         numADCs);
            }

            // The table is built after enabling, so addScaleRow sees these fields as enabled and
            // gives their labels the enabled style; the browser's reset function then applies the
            // real state.
            TableLayoutBean cb = createAxisScale(context, eventOrigin,
                formName, section, graph.getY1Axis());
            outerBox.addIndexedChild(cb);
            //now add the section back to the content box
            contentBox.addIndexedChild(outerBox);
            // Output is written here while the collected components are still enabled; they are
            // only restored afterwards.
            contentBox.render(context);

            //final cleanup of client disabled fields
            if (doClientDisable(context))
            {
               for(int i=0;i<numADCs;++i)
               {
                  // Each component that enableComponent changed gets its disabled flag back,
                  // leaving the section objects as they were before render.
                  almostDisabledComponents[i].setDisabled(true);
               }
            }

        }

    }

    /** Enables the component if it is disabled and records it in the list
     *  at the given index, so that it can be disabled again after rendering.
     *  Returns the next free index of the list.
     */
    private int enableComponent(ThinFormElement comp,
                                 ThinFormElement al[], int ndx)
    {
       // Components that are already enabled are skipped, so only those changed here are disabled
       // again; for example, if only the step field and step checkbox are disabled, they fill
       // slots 0 and 1 and 2 is returned.
       if (comp.isDisabled())
       {
          al[ndx] = comp;
          comp.setDisabled(false);
          ndx ++;
       }
       return ndx;
    }

     /**
      * The flag lives on the shared GraphCustomizerContext, so the script is added at most once
      * however many axis sections use that context.
      */
     protected void addJavaScripts(final RenderingContext context, final HeaderBean content, final YAxisScaleSection section)
     {
        GraphCustomizerContext customizerContext = section.getGraphCustomizerContext();
        if(!customizerContext.isAxisJavaScriptRendered())
        {
            ScriptBean script = new ScriptBean();
            script.setText(YAXISSCALESECTION_JAVASCRIPT);
            content.addIndexedChild(script);
            customizerContext.setAxisJavaScriptRendered(true);
        }
     }

  /**
   * Builds the table and, for client-side disabling, a reset function that calls
   * biResetYAxisScaleSection2 with twelve arguments in groups of three: minimum (label, field,
   * checkbox), maximum, step, then scale (checkbox, base label, base choice). A group whose row is
   * absent becomes "null, null, null", which keeps later arguments in position.
   */
  protected TableLayoutBean createAxisScale(final RenderingContext context, final String eventOrigin, final String formName, final YAxisScaleSection section, final UIDataAxis axis)
  {
    section.getGraph();
    CaboUtils.getURLEncoder(context);
    TableLayoutBean tb = new TableLayoutBean();
    tb.setCellPadding(3);
    // For example, an eventOrigin of "ax1" yields biReset_ax1, so each section gets its own
    // function name.
    final String resetFunctionName = "biReset_" + eventOrigin;
    final StringBuffer functionScript = new StringBuffer(256);
    functionScript.append("function ");
    functionScript.append(resetFunctionName);
    functionScript.append("() {biResetYAxisScaleSection2(");
    final String emptyIDs = "null, null, null";

    // The following are the JS arguments to reset the checkboxes
    // When re-drawing a partial page, the IDs of these peers can change;
    // these IDs must be passed as arguments to the javascript reset function;
    // The new ID values can be captured inside this renderer
    // BEGIN

    // Args for minimum axis
    String minmaxidlist = "";
    ThinTextInput minValueObj = section.getMinValueObj();
    if(minValueObj.isVisible())
    {
      TextInputBean minimum = (TextInputBean) minValueObj.getContentUINode(context);
      ThinCheckBox minAutoObj = section.getMinAutoObj();
      minmaxidlist = addScaleRow(context,tb,section,eventOrigin,formName, "gc_Minimum", minimum,
          minAutoObj, section.getDefaultMinValue());
    }
    // addScaleRow returns an empty string unless client disabling is on, so then the three nulls
    // fill the minimum slot.
    if (minmaxidlist != null && minmaxidlist.length() > 0)
       functionScript.append(minmaxidlist);
    else functionScript.append(emptyIDs);

    // Args for maximum axis
    minmaxidlist = "";
    ThinTextInput maxValueObj = section.getMaxValueObj();
    if(maxValueObj.isVisible())
    {
      TextInputBean maximum = (TextInputBean) maxValueObj.getContentUINode(context);
      ThinCheckBox maxAutoObj = section.getMaxAutoObj();
      minmaxidlist = addScaleRow(context,tb,section,eventOrigin,formName, "gc_Maximum", maximum,
          maxAutoObj, section.getDefaultMaxValue());
    }
    // Every group after the first needs a leading comma to separate it from the one before.
    if (minmaxidlist != null && minmaxidlist.length() > 0)
       functionScript.append(", "+minmaxidlist);
    else functionScript.append(", " + emptyIDs);

    // Args for step value field
    String stepidlist = "";
    ThinTextInput stepValueObj = section.getStepValueObj();
    // Unlike the minimum and maximum, the step field and its checkbox are forced visible, so the
    // step row is always added.
    stepValueObj.setVisible(true);
    TextInputBean stepValue = (TextInputBean) stepValueObj.getContentUINode(context);
    ThinCheckBox stepAutoObj = section.getStepAutoObj();
    stepAutoObj.setVisible(true);
    CheckBoxBean stepAuto = (CheckBoxBean) stepAutoObj.getContentUINode(context);
    // These IDs are read here because the scale checkbox's script and its partial targets refer to
    // the step controls.
    String stepValueID = stepValue.getID();
    String stepAutoID = stepAuto.getID();
    stepidlist = addScaleRow(context,tb,section,eventOrigin,formName, "gc_Step", stepValue,
          stepAutoObj, section.getDefaultStepValue());
    if (stepidlist != null && stepidlist.length() > 0)
       functionScript.append(", " + stepidlist);
    else functionScript.append(", " + emptyIDs);

    // END
    // The ids for Logarithmic axis and its Base Choice for Logarithmic axis
    String bistring="";
    ThinCheckBox scaleObj = section.getScaleObj();
    if(scaleObj.isVisible())
    {
      CheckBoxBean scale = (CheckBoxBean) scaleObj.getContentUINode(context);
      // The tooltip is set to the checkbox's own visible text.
      scale.setShortDesc(scale.getText());
      RowLayoutBean rb = new RowLayoutBean();
      CellFormatBean cf = new CellFormatBean();
      cf.setColumnSpan(2);
      cf.addIndexedChild(new SpacerBean(1,1));
      rb.addIndexedChild(cf);
      rb.addIndexedChild(scale);
      SpacerBean sp = new SpacerBean(5,1);
      StyledTextBean basenm = new StyledTextBean(section.getResourceString("gc_Base"),
                                                 scale.isChecked()? "OraFieldText": "OraFieldTextDisabled");
      // The label ID is derived from eventOrigin so that both the script and the partial targets
      // can name it.
      String basenmID = eventOrigin+"base";
      basenm.setID(basenmID);
      ThinChoice baseObj = section.getBaseObj();
      baseObj.setVisible(true);
      ChoiceBean base = (ChoiceBean) baseObj.getContentUINode(context);
      base.setShortDesc(basenm.getText());
      String baseID = base.getID();
      basenm.setLabeledNodeID(baseID);
      rb.addIndexedChild(sp);
      rb.addIndexedChild(basenm);
      rb.addIndexedChild(base);
      // The string begins with a comma and adds three quoted IDs in the scale slot, matching
      // scaleckbox, baselb and basechoice.
      bistring = ",'" + scale.getID() + "'" + ",'" + basenmID + "'" + ",'" + baseID + "'";
      functionScript.append(bistring);

      String javascript = null;
      // A disabled logarithmic checkbox gets no click handler at all.
      if (!scale.isDisabled())
      {
         if (doClientDisable(context))
         {
            // The arguments follow biSetScale's order: step label, step field, step checkbox, the
            // clicked box, base label, base choice; the toggle happens in the browser without a
            // submit.
            javascript = "return biSetScale('" + section.getStepValueLabel() +
                         "','" + stepValueID + "','" + stepAutoID + "',this,'" +
                         basenmID + "','" + baseID + "');";
         }
         else
         {
            // These parameters are sent with the submit: the component path, its source and the
            // bi_Redraw event.
            String[][] defaultParams = {
                 {"bi_cPath", scaleObj.getEventOrigin()},
                 {"source", scaleObj.getEventSource()},
                 {"event", "bi_Redraw"}
                 };

            if (CaboUtils.supportsPartialPage(context) &&
                  section.getGraphCustomizerContext().isPartialRenderEnabled())
            {
               // IDs of the components to refresh with the partial page update
               ArrayList partial_targets = new ArrayList();
               partial_targets.add(baseID);
               partial_targets.add(basenmID);
               partial_targets.add(scale.getID());

               // eventOrigin plus "gc_Step" is the ID that addScaleRow gives the step row's label,
               // so the label is refreshed together with the step field and checkbox.
               partial_targets.add(eventOrigin+"gc_Step");
               partial_targets.add(stepValueID);
               partial_targets.add(stepAutoID);

               javascript = CaboUtils.getPartialPageOnClickSubmitFormScript(context,
                     formName, null, null, defaultParams,
                     getPartialTargets(context, section, partial_targets));
            }
            else
            {
               javascript = CaboUtils.getOnClickSubmitFormScript(context,
                     formName, null, null, defaultParams);
            }
         }
         scale.setOnClick(javascript);
      }
      tb.addIndexedChild(rb);
    }
    else functionScript.append(", " + emptyIDs);

    // The reset function exists only for client-side disabling; otherwise the assembled text is
    // dropped. With "ax1" the text ends "...); biRemoveOnLoadEventListener(biReset_ax1); return
    // true;}biAddOnLoadEventListener(biReset_ax1);".
    if (doClientDisable(context))
    {
       functionScript.append("); biRemoveOnLoadEventListener(");
       functionScript.append(resetFunctionName);
       // The function passes itself to biRemoveOnLoadEventListener when it runs; neither listener
       // function is defined in this class's script.
       functionScript.append("); return true;}");

       functionScript.append("biAddOnLoadEventListener(");
       functionScript.append(resetFunctionName);
       functionScript.append(");");
       ScriptBean script = new ScriptBean();
       script.setText(functionScript.toString());
       tb.addIndexedChild(script);
    }

    return tb;
  }

  /**
   * Adds one row made of a label, a field and an automatic checkbox to parent. When client
   * disabling is on, it returns the quoted IDs of the label, field and checkbox for the reset
   * call; otherwise it returns an empty string. The parameter named minimum holds whichever field
   * the row is for.
   */
  private String addScaleRow(
                       RenderingContext context,
                       BaseWebBean parent,
                       YAxisScaleSection section,
                       String eventOrigin, String formName, String titleKey,
                       TextInputBean minimum, ThinCheckBox autoObj,
                       String defaultValue)
  {
     CheckBoxBean minimumAuto = (CheckBoxBean) autoObj.getContentUINode(context);
     StringBuffer onLoadParams = new StringBuffer();

     // The field is 12 columns wide with the numeric style, the same class that biSetTextDisabled
     // restores when it enables a field.
     minimum.setColumns(12);
     minimum.setStyleClass("OraFieldNumber");
     StyledTextBean minimumlabel;
     // The label is greyed when its field is disabled.
     if(minimum.isDisabled())
       minimumlabel = new StyledTextBean(section.getResourceString(titleKey),
                                         "OraFieldTextDisabled");
     else
       minimumlabel = new StyledTextBean(section.getResourceString(titleKey),
                                         "OraInstructionText");

     // For example, eventOrigin "ax1" with titleKey "gc_Maximum" gives the label ID
     // "ax1gc_Maximum".
     String basenmID = eventOrigin + titleKey;
     minimum.setShortDesc(minimumlabel.getText());
     minimumlabel.setLabeledNodeID(minimum.getID());
     minimumlabel.setID(basenmID);
     RowLayoutBean rb2 = new RowLayoutBean();
     rb2.addIndexedChild(minimumlabel);
     rb2.addIndexedChild(minimum);
     String texts = null;

     if (doClientDisable(context))
     {
        // Checking the box disables the field and label and fills in defaultValue, or the field's
        // initial value when defaultValue is empty; unchecking only re-enables the field.
        minimumAuto.setOnClick("return biSetTextDefaulted(this.checked, '" +
            minimum.getID() + "','" + basenmID + "', this, '" + defaultValue + "');");

        // The label, field, checkbox order matches the minlb, mintxtbox, minckbox parameters of
        // the reset function.
        onLoadParams.append("'" + basenmID + "',");
        onLoadParams.append("'" + minimum.getID() + "',");
        onLoadParams.append("'" + minimumAuto.getID() + "'");
     }

     else if (!minimumAuto.isDisabled())
     {
        // Without client disabling, a click on an enabled checkbox submits the form so that the
        // server redraws the section.
        String[][] defaultParams = {
                 {"bi_cPath", autoObj.getEventOrigin()},
                 {"source", autoObj.getEventSource()},
                 {"event", "bi_Redraw"}
                 };

        if (CaboUtils.supportsPartialPage(context) &&
                  section.getGraphCustomizerContext().isPartialRenderEnabled())
        {
          // IDs of the components to refresh with the partial page update
          ArrayList partial_targets = new ArrayList();
          // A partial redraw refreshes the field, its label and the checkbox.
          partial_targets.add(minimum.getID());
          partial_targets.add(basenmID);
          partial_targets.add(minimumAuto.getID());

          texts = CaboUtils.getPartialPageOnClickSubmitFormScript(context,
                        formName, null, null, defaultParams,
                        getPartialTargets(context, section, partial_targets));
        }
        else texts = CaboUtils.getOnClickSubmitFormScript(context, formName,
                        null, null, defaultParams);
        minimumAuto.setOnClick(texts);
     }
     // The checkbox tooltip is set to its visible text.
     minimumAuto.setShortDesc(minimumAuto.getText());
     rb2.addIndexedChild(minimumAuto);
     parent.addIndexedChild(rb2);

     // The result stays empty when client disabling is off, and the caller then substitutes nulls.
     return onLoadParams.toString();
  }

   /** This method is used to determine if client side disabling should
     * be done or not; it is done for IE and Mozilla browsers.
     */
   private boolean doClientDisable(RenderingContext context)
   {
      // Only these two browser families take the client-side path; all others rely on form
      // submits.
      return (CaboUtils.isIE(context) ||
              CaboUtils.isMozilla(context));
   }

   /** This method is used to get the partial page targets for the specified
    *  section and list of targets.  The message box is added as the first
    *  target when it is refreshed.  Returns null when partial page
    *  rendering is not used.
    */
  private String[] getPartialTargets(RenderingContext context,
                                     YAxisScaleSection section,
                                     ArrayList partial_targets)
  {
     // Both callers shown check the same condition before calling, so they always get an array.
     if (CaboUtils.supportsPartialPage(context) &&
            section.getGraphCustomizerContext().isPartialRenderEnabled())
     {
        if (CaboUtils.isMessageBoxRefreshed(context))
        {
           // The message box ID is inserted at index 0 of the caller's list, so the list passed in
           // is changed in place.
           partial_targets.add(0, "bi_messageBox"+section.getEventSource());
        }
        return (String [])partial_targets.toArray(new String [partial_targets.size()]) ;
     }
     else return null;
  }

}
