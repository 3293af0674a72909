/*
 * Renders the calculation-builder form for a time lag/lead step by taking the TimeLagLeadTemplate
 * from the node, or a default one, and building a single StackLayoutBean that is rendered at the
 * end. The stack holds time dimension and hierarchy selectors, a formula header with the operand
 * field, a period-option radio group made of a year button and a count-or-level button, an AW-mode
 * reset checkbox, and, for step types 601 and 602, lag difference radio buttons. Every request
 * parameter name carries the template's eventOrigin suffix, and the same names are used to look up
 * validation messages and field values. Those lookups must all happen before clearValidationData
 * runs near the end.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.TimeLagLeadStep;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.TimeLagLeadTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeLagLeadTemplateBean;
import oracle.dss.util.DataException;

/**
 * The Renderer for TimeLagLeadTemplate at the thin client.
 * The Renderer will be associated with the TimeLagLeadTemplateBean.
 */
public class TimeLagLeadTemplateRenderer extends BaseTimeCalcTemplateRenderer
      implements Renderer
{
    public void render(RenderingContext renderingContext, UINode node)
            throws IOException
    {
        // The template comes from the node's TIMELAGLEAD_CALCTEMPLATE_ATTR attribute and is null
        // when the bean was given no template.
        TimeLagLeadTemplate template = (TimeLagLeadTemplate)
    		             node.getAttributeValue(renderingContext,
                                        TimeLagLeadTemplateBean.TIMELAGLEAD_CALCTEMPLATE_ATTR);

        // Without a template, rendering still goes ahead with a blank one set to the request
        // locale. A message is also written to the error log, formatted from resource 19051 with
        // the template and bean class names.
        if (template == null)   // Use a default template
        {
        	template = new TimeLagLeadTemplate();
            // apply the locale to the template.
            template.setLocale(renderingContext.getLocaleContext().getLocale());
            
            renderingContext.getErrorLog().logMessage(MessageFormat.format(
                    template.getResourceString("19051"),
                    new String[] {"TimeLagLeadTemplate", "TimeLagLeadTemplateBean"}));
        }

        CalcCustomizerContext ctx = template.getCalcCustomizerContext();
        URLEncoder enc = renderingContext.getURLEncoder();
        String parentFormName = CaboUtils.getParentFormName(renderingContext, node);
        String eventOrigin = template.getEventOrigin();
        String eventSource = template.getEventSource();
        
        // The customizer context's step must be a TimeLagLeadStep, since the cast fails for any
        // other CalcStep.
        TimeLagLeadStep operator = (TimeLagLeadStep) ctx.getCalcStep();

         // Create layout
        StackLayoutBean layout = new StackLayoutBean();
        // This update script is handed to the dimension and hierarchy selectors so that changing
        // either one refreshes the form.
        String script = getUpdateValuesScript(renderingContext, parentFormName, eventSource, eventOrigin);

        MDDimension dim = null;
        MDHierarchy hier = null;
        String hierName = null;
        String dimName = null;
         
        // AW mode is passed to the selectors and changes how the period type is read below; it
        // also decides whether the reset checkbox is added.
        boolean bAwMode = ctx.isAwMode();
        
        // Add selection fields for time dimension and hierarchy
        try
        {
           // The selectors are added to layout before the header, so they render above it. The
           // returned array holds the dimension at index 0 and the hierarchy at index 1, and
           // either may be null.
           MDObject mdObjects[] = addTimeDimHierNodes(
                                  template, ctx,
                                  operator, layout,
                                  enc, eventSource,
                                  eventOrigin, script,
                             	bAwMode);
          
           dim = (MDDimension) mdObjects[0];
           hier = (MDHierarchy) mdObjects[1];
           if (dim != null)
              dimName = dim.getUniqueID();
           if (hier != null)
              hierName = hier.getUniqueID();
        }
        catch (MetadataManagerException e)
        {
           // Each metadata or data failure in this method is reported to the template's error
           // handler with this class name and then rethrown unchecked, which stops the rendering.
           template.getErrorHandler().error(e, this.getClass().getName(), "render()");
           throw new ThinRuntimeException(e.getMessage(), e);
        } 

        // Header with formula description
        String header = template.getResourceString("calcTmp_TemplateFormula");
        HeaderBean headerBean = new HeaderBean(header);
        
        StackLayoutBean formStack = new StackLayoutBean();
        FlowLayoutBean nameFlow = new FlowLayoutBean();
         
        // Add the long formula name
        StyledTextBean t = new StyledTextBean(template.getResourceString(
        		template.getCalcModel().getResourcePrefix() + "LongFormulaName"),
                                              "OraHeaderSubSub");
        nameFlow.addIndexedChild(t);
        
        // The formula's resource key is built from the calc model's resource prefix, and the
        // dimension label fills the {0} argument.
        String formula = MessageFormat.format(template.getResourceString(
        		template.getCalcModel().getResourcePrefix() + "LongFormula"),
                                              new String[] {ctx.getDimensionLabel()});
        t = new StyledTextBean(formula, "OraInstructionText");
        nameFlow.addIndexedChild(t);
         
        formStack.addIndexedChild(nameFlow);
         
        // Add the lag difference text
        boolean bLag = (operator.getType() == 602
                || operator.getType() == 601);
        // Step types 602 and 601 get a second name and formula line using the LagDifferencePct
        // resources.
        if (bLag) {
      	  FlowLayoutBean diffFlow = new FlowLayoutBean();
      	 
      	  // Add lag difference pct name
      	  t = new StyledTextBean(template.getResourceString("LagDifferencePctLongFormulaName"),
                                  "OraHeaderSubSub");
      	  diffFlow.addIndexedChild(t);
      	  
      	  formula = MessageFormat.format(template.getResourceString(
      			  "LagDifferencePctLongFormula"),
                      new String[] {ctx.getDimensionLabel()});
      	  t = new StyledTextBean(formula, "OraInstructionText");
      	  diffFlow.addIndexedChild(t);
      	  
      	 formStack.addIndexedChild(diffFlow);
        }
       
        // add a spacer
        SpacerBean spacer = new SpacerBean(1, 10);
        formStack.addIndexedChild(spacer);
         
        // Add the field for the operand
        LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();
        fieldLayout.setLabelWidth("20%");
         
        InlineMessageBean fieldBean = null;
         
        try
        {
           // Any validation message stored under the same bi_op0 key is attached to this operand
           // field just below.
           fieldBean = getSingleOperandField(renderingContext, enc,
                      						   parentFormName, template,
  					                           ctx, operator, false);
        }
        catch (DataException e)
        {
            template.getErrorHandler().error(e, this.getClass().getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
        catch (MetadataManagerException e)
        {
            template.getErrorHandler().error(e, this.getClass().getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
      
        // An error recorded for the operand under bi_op0 plus the origin is shown inline on the
        // operand field.
        BIMessage message = template.getValidationMessage("bi_op0" + eventOrigin);
         
        if (message != null)
        {
           fieldBean.setMessageType(message.getMessageType());
           fieldBean.setMessage(message.getMessage());
        }
              
        fieldLayout.addIndexedChild(fieldBean);
         
        // Add the options for how many lags and the use
        // of the multiple levels option
        
        InlineMessageBean resetBean = null;
   
        // Check if any of the options were invalid
        message = template.getValidationMessage("bi_pds" + eventOrigin);
        // Merges the messages for the periods text field (bi_pds) and the level choice (bi_tl)
        // into one. If only one exists, that one is used; if both exist, they are replaced by a
        // single generic error.
        if (message == null)
        {
           // Fall back to the level option message
            message = template.getValidationMessage("bi_tl" + eventOrigin);

        }
        else
        {
             // If both options have messages, create a generic one
             if (template.getValidationMessage("bi_tl" + eventOrigin) != null)
            {
              // The generic error's wording depends on step type: 603 takes the periods-ahead key
              // and every other type the periods-ago key.
              String key = null;
              if (operator.getType() == 603)
                 key = "calcPositiveNumber_LevelPeriodsAheadInvalid";
              else
                 key = "calcPositiveNumber_LevelPeriodsAgoInvalid";
              message = new BIMessage();
              message.setError(null, template.getResourceString(key),
                               null, null, null);
            }
         }
         
         // Figure out which period type is used
         String periodType = null;
         
         // The period type is null when the step has no operand period, and then the defaults
         // below leave only the year button checked.
         if (operator.getOperandPeriod() != null)
         {	
             periodType = operator.getOperandPeriod().getValueString();
         }
         
         boolean yearSelected = true;
         boolean periodSelected = false;
         boolean bLevelSelected = false;
         
         if (periodType != null)
         {
        	 if (!bAwMode)
        	 {
                 // Outside AW mode, any of the named calendar types (period, quarter, month, week
                 // or day) marks the count-or-level button.
                 periodSelected =
                    (periodType.equals("period") ||
                     periodType.equals("quarter") ||
                     periodType.equals("month") ||
                     periodType.equals("week") ||
                     periodType.equals("day"));
                 
                 // see if it is a year type.
                 int iPeriods = (operator.getOperandPeriods() != null) ? operator.getOperandPeriods().getValueInt() : 1;
                 // A year type counts as the year button only for exactly one period. For example,
                 // "year" with 2 periods clears yearSelected and sets periodSelected, while "year"
                 // with 1 period keeps the year button.
                 if (periodType.equals("year"))
                 {
                    if (iPeriods != 1 )
                    {
                       yearSelected = false;
                       periodSelected = true;
                    }
                    else
                    {
                       yearSelected = true;
                       periodSelected = false;                   
                    }
                 } 
        	 }
        	 else
        	 {
        		// In AW mode, each flag is true only for its exact string: period, year or level.
        		periodSelected = periodType.equals("period");
        		yearSelected = periodType.equals("year");
        		bLevelSelected = periodType.equals("level");
        	 }        	 
         }
         

         // The period count defaults to 1 when the step has none and becomes the text field's
         // initial value.
         int iPeriods = 1;
         if (operator.getOperandPeriods() != null)
            iPeriods = operator.getOperandPeriods().getValueInt();
      
         // Make a layout for the option buttons
         StackLayoutBean radioLayout = new StackLayoutBean();
         
         // The year button and the count-or-level button share this name, so they form one radio
         // group.
         String name = "bi_pd" + eventOrigin;
         // Year Ago/Ahead option button
         String periodText;
         // Type 603 uses the YearAhead label; every other type uses YearAgo.
         if (operator.getType() == 603) {
            periodText = template.getResourceString("YearAhead");
         }
         else {
            periodText = template.getResourceString("YearAgo");
         }
         // When any option message exists, the year button is left unchecked so that the
         // count-or-level button, which holds the invalid input, shows as chosen.
         RadioButtonBean optionButton1 = new RadioButtonBean(enc.encodeParameter(name),
                                                            periodText,
                                                            (yearSelected && message == null));
         optionButton1.setValue("y");
         radioLayout.addIndexedChild(optionButton1);

         RowLayoutBean flowRadioLayout = new RowLayoutBean();
         
         // Number periods option button
         RadioButtonBean optionButton2 = new RadioButtonBean(
        		 			   enc.encodeParameter(name),
                           "",
                           bLevelSelected || periodSelected || message != null);
         // This button has no visible label; its short description reuses the year text. It is
         // checked when a level or period type is set, or when a message exists.
         optionButton2.setShortDesc(periodText);
         optionButton2.setValue("lp");
         flowRadioLayout.addIndexedChild(optionButton2);
         
        // The script selects index 1 of the bi_pd group, which is the count-or-level button (the
        // second button added). It runs when the periods text field or the level choice is used.
        String selectRadio = getSelectRadioJS(parentFormName, enc.encodeParameter(name), 1);
        name = "bi_pds" + eventOrigin;
        TextInputBean txtInput = new TextInputBean(enc.encodeParameter(name));
        txtInput.setColumns(5);
        // A value left over from validation, meaning what the user last submitted, takes priority
        // over the step's stored period count.
        String fieldValue = template.getValidationFieldValue("bi_pds" + eventOrigin);
        if (fieldValue != null)
            txtInput.setText(fieldValue);
        else
            txtInput.setText(Integer.toString(iPeriods));

        txtInput.setID("_" + name);        
        // Clicking or editing the count switches the radio group to the count-or-level option.
        txtInput.setOnClick(selectRadio);
        txtInput.setOnChange(selectRadio);
        flowRadioLayout.addIndexedChild(txtInput);
        
        MDLevel[] levels = null;
  	  	MDLevel selLevel = null;
  	  	String levelIndex = null;
  	  	
  	  	// Retrieve the selected operand level
  	  	if (operator.getOperandTimeLevel() != null)
  		   levelIndex = operator.getOperandTimeLevel().getValueString();
  	  
  	  	
        try
        {
    		// The operand time level is kept as a unique ID string and is resolved to an MDLevel
    		// through the metadata manager only when present.
    		if (levelIndex != null)
    		{
    	  	    selLevel = ctx.getMetadataManager().getLevelByUniqueID(levelIndex);
    		}
    		// Levels stay null when no hierarchy was selected; the populate call below receives
    		// that null.
    		if (hier != null)
    		    levels = hier.getLevels();
        }
        catch (MetadataManagerException e)
        {
            template.getErrorHandler().error(e, this.getClass().getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }

        
 
        // If the level option isn't selected, select the lowest level by default
        String id = "bi_tl" + eventOrigin;
        // The level choice is named bi_tl plus the origin, matching the key its validation message
        // is stored under.
        ChoiceBean levelChoice = new ChoiceBean(enc.encodeParameter(id));
        levelChoice.setShortDesc(template.getResourceString("TimeLagLeadLevelOption"));
        levelChoice.setID("_" + id);
        
        try {
         // The last argument comes from the lag/lead model and says whether the lowest level is
         // chosen by default when no level is selected.
         populateLevelWithPeriodChoice(template, levelChoice,
                                              ctx.getMetadataManager(),
                                              levels, selLevel, operator,
                                              template.getResourceString("PeriodsAgo"),
                                              template.getTimeLagLeadModel().isLowestLevelDefault(ctx, operator, true));
        }
        catch (MetadataManagerException e)
        {
        	template.getErrorHandler().error(
        	    		e, this.getClass().getName(), "render()");
			throw new ThinRuntimeException(e.getMessage(), e);
        }
        
        // Add a function call to select the single periods option
        // when the level choice is set.
        levelChoice.setOnChange(levelChoice.getOnChange() + ";" +
                               selectRadio);
         
        // The level choice goes into the same row as the text field, to the right of the unlabeled
        // count-or-level button.
        flowRadioLayout.addIndexedChild(levelChoice);
            
        radioLayout.addIndexedChild(flowRadioLayout);
        
        // The whole radio block is wrapped in an inline message, labelled with the
        // TimeLagLeadLevelOption resource and aligned to the top.
        InlineMessageBean radioInlineOptions = new InlineMessageBean(
        		template.getResourceString("TimeLagLeadLevelOption"), radioLayout);
        radioInlineOptions.setVAlign("top");
        
        // The merged bi_pds or bi_tl message is shown on the radio block rather than on a single
        // field.
        if (message != null)
         {
            radioInlineOptions.setMessageType(message.getMessageType());
            radioInlineOptions.setMessage(message.getMessage());
         }
         
         
        fieldLayout.addIndexedChild(radioInlineOptions);
         
        // Add the reset flag only in AW mode
        if (bAwMode)
        {
            // The checkbox's ID is cleared, and the checkbox is placed in an unlabelled inline
            // message so it lines up with the other fields.
            CheckBoxBean resetBox = getResetCheckBox(renderingContext, enc, template, operator);
              
            // Clear the id of the checkbox
            if (resetBox!=null)
               resetBox.setID(null);
            
            // Pass the checkbox to an InlineMessage layout
            resetBean = new InlineMessageBean("", resetBox);
            
            // Add tip to clarify what the checkbox implies
            if (ctx.getCalcStep().getType() == 600) {
              // Only step type 600 gets the LagResetTip hint.
              resetBean.setTip(template.getResourceString("LagResetTip"));
            }
           fieldLayout.addIndexedChild(resetBean);  
        }
      
        // Add the lag difference options
        if (bLag) {
        	// Layout for the lag difference option buttons
           boolean isLagOld = (ctx.getCalcStep().getType() == 602);
           
           StackLayoutBean lagDiffLayout = new StackLayoutBean();
           
           CaboUtils.getSubmitFormScript(renderingContext, false, false, true,
                                         parentFormName, null, null,
                                         new String[][] {{"source", eventSource},
                                                         {"bi_cPath", eventOrigin},
                                                         {"event", "bi_upVal"}},
                                                         (String[][]) null, true);
            
         // Create the radio button group
         name = "bi_type" + eventOrigin;
         
           // Lag option button
            RadioButtonBean lagButton = new RadioButtonBean(
           		  enc.encodeParameter(name),
                 template.getResourceString("LagDifferenceLongFormulaName"),
                 isLagOld);
            // Each lag difference radio's value is its own step type as a string, 602 or 601, and
            // the 602 button is checked when the step is currently 602.
            lagButton.setValue(Integer.toString(602));
       		// The encoded name of the number format list is given to the format-change script so
       		// that choosing a button can switch the format.
       		String formatListName = enc.encodeParameter("bi_format" + template.getEventOrigin());
            if (ctx.isNumberFormatDisplayed()) {
                // When number formats are shown, choosing this button, addressed by position as
                // element [0] of the bi_type group, applies the default number format index.
                lagButton.setOnClick(getFormatChangeJS(parentFormName, name + "[0]", formatListName, ctx.getDefaultNumberFormatIndex()));
            }
            lagDiffLayout.addIndexedChild(lagButton);
         
            // Lag percentage option button
            RadioButtonBean lagPctButton = new RadioButtonBean(enc.encodeParameter(name),
                                                          template.getResourceString("LagDifferencePctLongFormulaName"),
                                                          !isLagOld);
            // The percentage button is element [1] of the group and switches to the default
            // percent format index.
            lagPctButton.setValue(Integer.toString(601));
            if (ctx.isNumberFormatDisplayed()) {
                lagPctButton.setOnClick(getFormatChangeJS(parentFormName, name + "[1]", formatListName, ctx.getDefaultNumberFormatPercentIndex()));
            }
            lagDiffLayout.addIndexedChild(lagPctButton);
         
    	    InlineMessageBean lagDiffOptions = new InlineMessageBean(
    	    		template.getResourceString("LagDifferenceCalculateOption"), lagDiffLayout);
    	    lagDiffOptions.setVAlign("top");
    	         
          fieldLayout.addIndexedChild(lagDiffOptions);
        }
      
        // Put the field layout in the template formula stack
        formStack.addIndexedChild(fieldLayout);
         
        headerBean.addIndexedChild(formStack);
         
        layout.addIndexedChild(headerBean);
         
        // The format header is added only when the context displays number formats. Validation
        // data is cleared after it, once every message and field value above has been read.
        if (ctx.isNumberFormatDisplayed())
             layout.addIndexedChild(getFormatHeader(renderingContext, template, operator, enc, parentFormName));
         
        // Done with template, clear validation data in beans
        template.clearValidationData();
         
        // Add a dummy ID field to ensure that we can distinguish this form from the
        // others for purposes of calculating the post location
        layout.addIndexedChild(new FormValueBean("bi_pi" + eventOrigin, "y"));
           
        // Render the layout
        layout.render(renderingContext);
    }
}
