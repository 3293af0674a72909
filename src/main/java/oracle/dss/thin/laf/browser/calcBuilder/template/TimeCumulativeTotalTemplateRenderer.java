package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDObject;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.BaseCalcTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeCumulativeTotalTemplate;
import oracle.dss.thin.beans.calcBuilder.template.TimeCumulativeTotalTemplateBean;
import oracle.dss.util.DataException;

/**
 * The Renderer for TimeCumulativeTotalTemplate at the thin client.
 * The Renderer will be associated with the TimeCumulativeTotalTemplateBean.
 */

public class TimeCumulativeTotalTemplateRenderer extends BaseTimeCalcTemplateRenderer
		implements Renderer
{
   public void render(RenderingContext renderingContext, UINode node)
      throws IOException
   {
      // When the bean carries no template, a default one is built so the page still renders, and
      // the miss is logged instead of thrown.
      TimeCumulativeTotalTemplate template = (TimeCumulativeTotalTemplate)
                    node.getAttributeValue(renderingContext,
                                    TimeCumulativeTotalTemplateBean.TIMECUMULATIVETOTAL_CALCTEMPLATE_ATTR);

      if (template == null)
      {
    	  template = new TimeCumulativeTotalTemplate();
          // The locale must be set before getResourceString below, so that the logged message is
          // localized.
          template.setLocale(renderingContext.getLocaleContext().getLocale());
          
          // Resource "19051" is a pattern filled with the template class name and the bean class
          // name.
          renderingContext.getErrorLog().logMessage(MessageFormat.format(
        		  template.getResourceString("19051"),
                  new String[] {"TimeCumulativeTotalTemplate", "TimeCumulativeTotalTemplateBean"}));
      }
      
      // For levels selection box
      InlineMessageBean refBean = getLevelOptions(renderingContext, node, template);
      
      CalcCustomizerContext ctx = template.getCalcCustomizerContext();
      URLEncoder enc = renderingContext.getURLEncoder();
      String parentFormName = CaboUtils.getParentFormName(renderingContext, node);
      String eventOrigin    = template.getEventOrigin();
      String eventSource    = template.getEventSource();
      CalcStep operator = ctx.getCalcStep();
      
      // Create layout
      StackLayoutBean layout = new StackLayoutBean();
      String script = getUpdateValuesScript(renderingContext, parentFormName, eventSource, eventOrigin);

      MDDimension dim = null;
      MDHierarchy hier = null;
      String hierName = null;
      String dimName = null;
      
      // Add selection fields for time dimension and hierarchy
      try
      {
         // Adds the time dimension and hierarchy fields to the layout first, so they render above
         // the formula header. The final flag is fixed to false here, while
         // TimeLagLeadTemplateRenderer passes ctx.isAwMode().
         MDObject mdObjects[] = addTimeDimHierNodes(
                                template, ctx,
                                operator, layout,
                                enc, eventSource,
                                eventOrigin, script,
                           	false);
         // Slot 0 holds the dimension and slot 1 the hierarchy. Either may be null, which is why
         // the IDs are read only under a null check.
         dim = (MDDimension) mdObjects[0];
         hier = (MDHierarchy) mdObjects[1];
         if (dim != null)
            dimName = dim.getUniqueID();
         if (hier != null)
            hierName = hier.getUniqueID();
      }
      catch (MetadataManagerException e)
      {
    	  // Logged through the template's handler, then rethrown unchecked, because render may
    	  // only throw IOException.
    	  template.getErrorHandler().error(e,
    		    "oracle.dss.thin.laf.browser.calcBuilder.template.TimeCumulativeTotalTemplateRenderer", "render()");
          throw new ThinRuntimeException(e.getMessage(), e);
      }

      
      // Header with formula description
      String header = template.getResourceString("calcTmp_TemplateFormula");
      HeaderBean headerBean = new HeaderBean(header);
      
      StackLayoutBean formStack = new StackLayoutBean();
      FlowLayoutBean nameFlow = new FlowLayoutBean();
      
      // Add the long formula name
      StyledTextBean t = new StyledTextBean(template.getResourceString("CumulativeTotalLongFormulaName"),
                                            "OraHeaderSubSub");
      nameFlow.addIndexedChild(t);
      
      // The resource pattern's single argument is the dimension label.
      String formula = MessageFormat.format(template.getResourceString("CumulativeTotalLongFormula"),
                                            new String[] {ctx.getDimensionLabel()});
      t = new StyledTextBean(formula, "OraInstructionText");
      nameFlow.addIndexedChild(t);
      
      formStack.addIndexedChild(nameFlow);
      
      // add a spacer
      SpacerBean spacer = new SpacerBean(1, 10);
      formStack.addIndexedChild(spacer);
      
      // Add the field for the operand
      LabeledFieldLayoutBean fieldLayout = new LabeledFieldLayoutBean();
      fieldLayout.setLabelWidth("20%");
      
      InlineMessageBean fieldBean = null;
      
      try
      {
         fieldBean = getSingleOperandField(renderingContext, enc,
                    						   parentFormName, template,
					                           ctx, operator,
					                           false);
      }
      catch (MetadataManagerException e)
      {
    	  template.getErrorHandler().error(e,
    		    "oracle.dss.thin.laf.browser.calcBuilder.template.TimeCumulativeTotalTemplateRenderer", "render()");
          throw new ThinRuntimeException(e.getMessage(), e);
      }

      catch (DataException e)
      {
    	  template.getErrorHandler().error(e,
    		    "oracle.dss.thin.laf.browser.calcBuilder.template.TimeCumulativeTotalTemplateRenderer", "render()");
          throw new ThinRuntimeException(e.getMessage(), e);
      }
    	  
      
      // Validation data is keyed by field name plus eventOrigin. It must be read before
      // clearValidationData runs near the end of render.
      BIMessage message = template.getValidationMessage("bi_op0" + eventOrigin);
      
      if (message != null)
      {
         fieldBean.setMessageType(message.getMessageType());
         fieldBean.setMessage(message.getMessage());
      }
           
      fieldLayout.addIndexedChild(fieldBean);
      
      // Add a message bean that contains the level selection to the form layout
      if (refBean != null)
      	 fieldLayout.addIndexedChild(refBean);

      // Put the field layout in the template formula stack
      formStack.addIndexedChild(fieldLayout);
      
      headerBean.addIndexedChild(formStack);
      
      layout.addIndexedChild(headerBean);
             
      // The format header is always added here. The lag/lead renderer adds it only when
      // ctx.isNumberFormatDisplayed().
      layout.addIndexedChild(getFormatHeader(renderingContext, template, operator, enc, parentFormName));
      
      // Done with template, clear validation data in beans
      template.clearValidationData();
      
      // Add a dummy ID field to ensure that we can distinguish this form from the
      // others for purposes of calculating the post location
      layout.addIndexedChild(new FormValueBean("bi_pi" + eventOrigin, "y"));

      // Render the layout
      layout.render(renderingContext);
      
   }
   
   // Add in selections for the level options
   
   /**
    * Creates a InlineMessageBean to contain the level option choices
    * for the selected dimension.
    *
    * @param context RenderingContext to use for this rendering.
    * @param node UINode for the UIComponent to use for rendering.
    * @param template BaseCalcTemplate to use for the calculation step.
    * @return An InlineMessageBean that contains the level options.
    */
   protected  InlineMessageBean getLevelOptions(RenderingContext context,
		   									    UINode node,
		   									    BaseCalcTemplate template)
   {
	    // Returns null on any null argument, and the caller then leaves the level options out.
	    if (context == null || node == null || template == null)
	       return null;
	    
	    String eventOrigin = template.getEventOrigin();
		String eventSource = template.getEventSource();
        String parentFormName = CaboUtils.getParentFormName(context, node);
	    URLEncoder enc = context.getURLEncoder();

	    // Layout for the radio button group
	    StackLayoutBean layout = new StackLayoutBean();

	    
	    // Build the submit script to refresh the form
	    CaboUtils.getSubmitFormScript(context, false, false, true,
	                                  parentFormName, null, null,
	                                  new String[][] {{"source", eventSource},
	                                                  {"bi_cPath", eventOrigin},
	                                                  {"event", "bi_upVal"}},
	                                                  (String[][]) null, true);
	     
	          
	    // Create the radio button group
	    String name = "bi_memT" + eventOrigin;

	    // Total option button
	    RadioButtonBean optionButton = new RadioButtonBean(enc.encodeParameter(name),
	                                                       template.getResourceString("CumulativeTotalTotal"),
	                          								 isMemberType(template, "Total"));
	    // Both buttons share the name "bi_memT" + eventOrigin, so they form one group. The posted
	    // values "Total" and "Parent" must match the strings passed to isMemberType.
	    optionButton.setValue("Total");
	    
	    layout.addIndexedChild(optionButton);
	        
	    // Parent option button
	    optionButton = new RadioButtonBean(enc.encodeParameter(name),
	                                       template.getResourceString("CumulativeTotalParent"),
	    								   isMemberType(template, "Parent"));
	    optionButton.setValue("Parent");
	    layout.addIndexedChild(optionButton);
	    
	    InlineMessageBean inlineMessage = new InlineMessageBean(
	    		template.getResourceString("CumulativeTotalSumOption"), layout);
	    // Top alignment keeps the label level with the first radio button, not the middle of the
	    // stack.
	    inlineMessage.setVAlign("top");
	    
	    return inlineMessage;
   }
   
   /** 
    * Returns true if the current operand uses the specified member type.
    * 
    * @param template <code>BaseCalcTemplate</code> the template being rendered to.
    * @param memberType <code>String</code> identifying the member type.
    * @return <code>boolean</code> indicating if the member type currently selected.
    */
   protected boolean isMemberType(BaseCalcTemplate template, String memberType)
   {
	   // Stays false when any link (template, context, step, member type value or its string) is
	   // null, so neither button starts checked. The match is exact and case-sensitive.
	   boolean memberTypeSelected = false;
	   
       CalcCustomizerContext ctx = null;
       if (template != null && memberType != null)
       { 
	      ctx = template.getCalcCustomizerContext();
	      if (ctx != null)
	      {
	          CalcStep operator = ctx.getCalcStep();
	          if (operator != null)
	          {
	              // get the current member type selected
	              CalcValue memberTypeValue = operator.getOperandMemberType();
	              if (memberTypeValue != null)
	              {
	                  String memberTypeString = memberTypeValue.getValueString();
	                  if (memberTypeString != null)
	                  {
	                       memberTypeSelected = memberType.equals(memberTypeString);
	                  }
	              }
	          }
	      }
       }
       return memberTypeSelected;
   } // isMemberType()
}
