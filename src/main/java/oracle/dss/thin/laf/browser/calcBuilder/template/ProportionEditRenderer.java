/*
 * Renders the dimension part of the proportion calculation editor as Cabo beans and writes them to
 * the response. It looks up the edited dimension and checks it against the model's measure
 * dimension. For other dimensions it builds a hierarchy drop-down, a radio group of member types
 * (level, total, parent, dimension member) with a level drop-down, and a member choice. For the
 * measure dimension it builds only the member choice plus hidden fields. Every form field name
 * ends with the event origin, so each editor instance on a form posts its own values, and the
 * static getMemberChoice helper can be shared by other renderers.
 */
package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ChildThinBeanUI;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.model.BaseCalcModel;
import oracle.dss.thin.beans.calcBuilder.template.ProportionEdit;
import oracle.dss.thin.beans.calcBuilder.template.ProportionEditBean;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataException;

/**
 * Renderer for a ProportionEditBean node. Member lists are filled through the
 * populateDimMemberChoice method of BaseCalcTemplateRenderer.
 */
public class ProportionEditRenderer
    extends BaseCalcTemplateRenderer
    implements Renderer
{
    
    /**
     * Builds a FlowLayoutBean from the ProportionEdit and its model, then renders it in one pass.
     * Any MetadataManagerException is first reported to the edit's error handler and then rethrown
     * as an unchecked ThinRuntimeException, which ends rendering.
     */
    public void render(RenderingContext rc, UINode node) throws IOException {
        ProportionEdit propEdit;
        // The ProportionEdit attribute supplies the context, the model, the current selection and
        // the event source and origin used in every field name below.
        propEdit = (ProportionEdit)node.getAttributeValue(rc, ProportionEditBean.PROPORTION_EDIT_ATTR);
        CalcCustomizerContext calcCustCxt = propEdit.getCalcCustomizerContext();
        URLEncoder ue =  rc.getURLEncoder();
        String formName = CaboUtils.getParentFormName(rc, node);
        String eventOrigin = propEdit.getEventOrigin(); 
        String eventSource = propEdit.getEventSource();
        if (propEdit==null) {
            propEdit = new ProportionEdit();
            propEdit.setLocale(rc.getLocaleContext().getLocale());
            rc.getErrorLog().logMessage(MessageFormat.format(propEdit.getResourceString("19051"),
                                  new String[] { "ProportionEdit", "ProportionEditBean" }));
        }
        String dimuid = propEdit.getDimension();
        // See if this is the measure dimension.
        boolean measDim = false;
        MDDimension mdim =null;
        String levelUID = null;
        try {
            // The dimension counts as the measure dimension only when its unique ID string equals
            // dimuid exactly. That flag chooses between the two layouts below.
            mdim = calcCustCxt.getMetadataManager().getDimensionByUniqueID(dimuid);
            MDDimension measDimension = propEdit.getProportionModel().getMeasureDimension();
            if (measDimension.getUniqueID().equals(dimuid)) {
                measDim = true;
            }
        }
        catch (MetadataManagerException e) {
            propEdit.getErrorHandler().error(e, getClass().getName(), "render()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
        // Holds the current selection; its hierarchy and level seed the drop-downs below.
        OlapQDRMember om = propEdit.getOlapQDRMember();
        
        FlowLayoutBean flow = new FlowLayoutBean();
        MDHierarchy[] mdHiers = null;
        MDLevel[] mdLevels = null;

        LabeledFieldLayoutBean lfl = new LabeledFieldLayoutBean();
        // Gives the labels a fifth of the row, leaving the rest to the fields.
        lfl.setLabelWidth( "20%" );
                
        
        // Posts the form with source, bi_cPath set to the event origin, and event bi_upVal. It is
        // attached to the hierarchy drop-down, so picking another hierarchy makes the server
        // re-render with that hierarchy's levels.
        String propEditEvent = CaboUtils.getSubmitFormScript(rc, false, false, true, formName, null, 
    		                                                 null, 
    		                                                 new String[][]{{"source", eventSource},{"bi_cPath", eventOrigin},{"event", "bi_upVal"}}, 
    		                                                 (String[][])null, true);
        // Used only in the measure-dimension branch.
        StackLayoutBean stack = new StackLayoutBean();
        
        if (!measDim) {
            // Get the hierarchies.
            String hierarchy = null;
            try {
                if (mdim!=null) {
                    mdHiers = propEdit.getProportionModel().getAvailableHierarchies(mdim);
                }
            }
            catch (MetadataManagerException e) {
                propEdit.getErrorHandler().error(e, getClass().getName(), "render()");
                throw new ThinRuntimeException(e.getMessage(), e);
            }
            MDHierarchy mdh = null;
            // If the selection has no hierarchy, the first available one is used. For example,
            // with hierarchies [H1, H2] and no stored hierarchy, H1 is shown and its levels are
            // listed. If none exist, hierarchy stays null and the hierarchy and member-type
            // controls are left out.
            hierarchy = (String)om.getHierarchy();
            if (hierarchy==null && mdHiers!=null && mdHiers.length>0) {
                hierarchy = mdHiers[0].getUniqueID();
            }
            if (hierarchy!=null) {
                try {
                    mdh = calcCustCxt.getMetadataManager().getHierarchyByUniqueID(hierarchy);
                }
                catch (MetadataManagerException e) {
                    propEdit.getErrorHandler().error(e, getClass().getName(), "render()");
                    throw new ThinRuntimeException(e.getMessage(), e);
                }
            }
            if (hierarchy!=null) {
                // With event origin "x1" the field is posted as "bi_hierx1", and its ID is
                // "_bi_hierx1".
                String hierDropDown= "bi_hier" + eventOrigin;
                ChoiceBean hierChoice = new ChoiceBean(ue.encodeParameter(hierDropDown));
                hierChoice.setID("_"+hierDropDown);
                hierChoice.setOnChange( propEditEvent );
                try {
                    populateMDChoice(propEdit, hierChoice, calcCustCxt.getMetadataManager(), mdHiers,mdh);
                }
                catch (MetadataManagerException e) {
                    propEdit.getErrorHandler().error(e, getClass().getName(), "render()");
                    throw new ThinRuntimeException(e.getMessage(), e);
                }
                InlineMessageBean imb = new InlineMessageBean(propEdit.getResourceString("ProportionEditHierarchy"), hierChoice);   
                lfl.addIndexedChild(imb);              
            }
            
            StackLayoutBean memberStack = new StackLayoutBean();
            
            String levelDropDown=null;
            boolean dimMDMemberSelected=false;
            // All member-type radios share this name, so the browser keeps only one checked and
            // posts its MEMBERTYPE_* value.
            levelDropDown= "bi_memT" + eventOrigin;
            
            if (hierarchy!=null) {
	    	    RowLayoutBean roleLayoutChildrenRow = new RowLayoutBean();
	            boolean levelSelected = true;
	            boolean totalSelected = false;
	            boolean parentSelected = false;
	            String includedMemberType = propEdit.getMemberType();
	            
	            // The model maps the stored member type to one of the four MEMBERTYPE_* strings
	            // that are compared below.
	            String memberType = propEdit.getProportionModel().getIncludedMemberType( includedMemberType );
	            if (memberType!=null) {
		    	    levelSelected = memberType.equals( "MEMBERTYPE_LEVEL" ); 
		            parentSelected = memberType.equals( "MEMBERTYPE_PARENT" );
		            totalSelected = memberType.equals( "MEMBERTYPE_TOTAL" );
		            dimMDMemberSelected = memberType.equals( "MEMBERTYPE_DIMMEMBER" );
		        }            
	            
	            // Any unmatched value, including a null type, falls back to the level option.
	            if( !levelSelected && !parentSelected && !totalSelected && !dimMDMemberSelected ) {
	            	levelSelected = true;
	            }
	            	
		            // The level radio comes first in the group, which is why the level drop-down's
		            // change script selects radio index 0.
		            RadioButtonBean radioRoleChild = new RadioButtonBean(ue.encodeParameter(levelDropDown),
		            	                          propEdit.getResourceString("ProportionEditLevel"),
		            	                          levelSelected);
		            // value is used as the bean.getValue of the radio button.
		            radioRoleChild.setValue ( "MEMBERTYPE_LEVEL" );
		            roleLayoutChildrenRow.addIndexedChild(radioRoleChild);
		            roleLayoutChildrenRow.addIndexedChild(new SpacerBean(10, 1));
		            
		            //levels.
		            MDLevel level = null;
		            mdLevels = null;
		            // The stored level also narrows the member list built later by
		            // getMemberChoice.
		            levelUID = (String)om.getLevel();
		            try {
		                if (levelUID!=null) {
		                    level = calcCustCxt.getMetadataManager().getLevelByUniqueID(levelUID);
		                }
		                if (mdh!=null) {
		                    mdLevels = mdh.getLevels();
		                }
		            }
		            catch (MetadataManagerException e) {
		                propEdit.getErrorHandler().error(e, getClass().getName(), "render()");
		                throw new ThinRuntimeException(e.getMessage(), e);
		            }
		            // The level radio row joins the stack only when the hierarchy has levels, so
		            // with no levels that radio is never shown.
		            if (mdLevels!=null) {
		                String levelNameOLAP = "bi_lvl" + eventOrigin;
		                ChoiceBean levelChoice = new ChoiceBean(ue.encodeParameter(levelNameOLAP));
		                levelChoice.setID("_"+levelNameOLAP);
		                levelChoice.setOnChange(getSelectRadioJS(formName, ue.encodeParameter(levelDropDown),0));
		                try {
		                    populateMDChoice(propEdit, levelChoice, calcCustCxt.getMetadataManager(), mdLevels,level);
		                }
		                catch (MetadataManagerException e) {
		                    propEdit.getErrorHandler().error(e, getClass().getName(), "render()");
		                    throw new ThinRuntimeException(e.getMessage(), e);
		                }
			            roleLayoutChildrenRow.addIndexedChild(levelChoice);
			            
			            memberStack.addIndexedChild(roleLayoutChildrenRow);
		            }
		            else {
		                // If no levels, then have Total selected
		                if (levelSelected) {
		                    totalSelected = true;
		                }
		            }
		            
		            RadioButtonBean radioTotChild = new RadioButtonBean(ue.encodeParameter(levelDropDown),
		            	                            propEdit.getResourceString("ProportionEditTotal"),
		            	                            totalSelected);
		            // value is used as the bean.getValue of the radio button.
		            radioTotChild.setValue ( "MEMBERTYPE_TOTAL" );
		            memberStack.addIndexedChild(radioTotChild);
		            
		            RadioButtonBean radioPrtChild = new RadioButtonBean(ue.encodeParameter(levelDropDown),
		            	                            propEdit.getResourceString("Parent"),
		            	                            parentSelected);
		            // value is used as the bean.getValue of the radio button.
		            radioPrtChild.setValue ( "MEMBERTYPE_PARENT" );
		            memberStack.addIndexedChild(radioPrtChild);
		    }


            RowLayoutBean dimRow = new RowLayoutBean();
            // Without a hierarchy there is no radio group. A hidden field posts
            // MEMBERTYPE_DIMMEMBER under the same name, so the server still receives a member
            // type.
            if( hierarchy!=null) {
		        RadioButtonBean radioDimChild = new RadioButtonBean(ue.encodeParameter(levelDropDown),
		            	                      propEdit.getResourceString("HierarchyRefMember"),
		            	                      dimMDMemberSelected);
		        // value is used as the bean.getValue of the radio button.
		        radioDimChild.setValue ( "MEMBERTYPE_DIMMEMBER" );
		        dimRow.addIndexedChild( radioDimChild );
		        dimRow.addIndexedChild(new SpacerBean(10, 1));
            }
            else {
		            // Just pass along this info
		            dimRow.addIndexedChild(new FormValueBean(levelDropDown, "MEMBERTYPE_DIMMEMBER"));
            }
            String dimMemberName = ue.encodeParameter("bi_dimM"+eventOrigin);
            
            memberStack.addIndexedChild( dimRow );

           
	        String lovIndexStr="0";
	        
	        String selectMbr = propEdit.getResourceString("selectMember");	                
	        // Besides returning the choice, this call may add list-of-values children to
	        // memberStack.
	        ChoiceBean dimMbrChoice = getMemberChoice(rc, this, calcCustCxt, propEdit, propEdit.getProportionModel(), 
                                 memberStack, formName, dimMemberName, 
                                 dimuid, hierarchy, levelUID, 
                                 om, lovIndexStr, selectMbr );
	        if (hierarchy != null) { 
	            // here we must know all of the indexedChildCount of the memberStack.
	            int id = memberStack.getIndexedChildCount( rc );
		        String onChangeOld = getSelectRadioJS(formName, ue.encodeParameter(levelDropDown), id);
		        // The radio-selecting script is put in front of the choice's own onChange, so
		        // picking a member checks the dimension-member radio before the choice's existing
		        // handler runs.
		        dimMbrChoice.setOnChange( onChangeOld + dimMbrChoice.getOnChange() );
	        }
            dimRow.addIndexedChild( dimMbrChoice );
            
	        String theLabel = propEdit.getResourceString("ProportionEditSpecifyValues");
	        // Without a hierarchy, only a member can be picked, so a member-specific label is
	        // used.
	        if (hierarchy == null) { 
	            theLabel = propEdit.getResourceString("ProportionEditSpecifyValuesMember");
	        }
            InlineMessageBean dimilm = new InlineMessageBean(theLabel, memberStack);
            dimilm.setVAlign( "top" );
	        lfl.addIndexedChild(dimilm);
	     }
        else {
            // measure dimension. Still need some FormValueBean:
            flow.addIndexedChild(new FormValueBean( ue.encodeParameter("bi_hier"+eventOrigin), "" ));
            // Just pass along this info
            flow.addIndexedChild(new FormValueBean(ue.encodeParameter("bi_memT"+eventOrigin), "MEMBERTYPE_DIMMEMBER"));            
	        String lovIndexStr="0";
	        String selectMbr = propEdit.getResourceString("selectMember");
		                                     
	        // levelUID is still null on this path and no hierarchy is given, so the member list is
	        // not narrowed by hierarchy or level.
	        ChoiceBean dimMbrChoice = getMemberChoice(rc, this, calcCustCxt, propEdit, propEdit.getProportionModel(), 
                                 stack, formName, ue.encodeParameter("bi_dimM"+eventOrigin), 
                                 dimuid, null, levelUID, 
                                 om, lovIndexStr, selectMbr );
            // Inserted at index 0 so the member choice comes before any list-of-values children
            // that getMemberChoice added to stack.
            stack.addIndexedChild(0, dimMbrChoice);
            InlineMessageBean dimilm = new InlineMessageBean(propEdit.getResourceString("ProportionEditSpecifyValues"), stack);
            lfl.addIndexedChild(dimilm);
        }
        
	    ScriptBean sb = null;
	    sb = new ScriptBean();
	    // The script text joins two form-submit scripts, one for the bi_cancel event and one for
	    // bi_aQDR, both built with the same form, source and origin.
	    sb.setText( CaboUtils.getViewToolSubmitFormScript(rc, formName, eventSource, eventOrigin, null, 
		                                                  "bi_cancel", 
		                                                  (String[][])null, null) +
	                CaboUtils.getViewToolSubmitFormScript(rc, formName, eventSource, eventOrigin, null, 
	                                                  "bi_aQDR", 
	                                                  (String[][])null, null) );
		            
        flow.addIndexedChild(lfl);
        flow.addIndexedChild(sb);
        // Just pass along this info
        flow.addIndexedChild(new FormValueBean("bi_dim"+eventOrigin, dimuid));
        
        // Child order is the hidden fields (measure case only), the labeled layout, the script,
        // and the dimension value.
        flow.render(rc);
    }

    /**
     * Builds a NoMacChoiceBean named dimMemberName with ID "_" plus that name, and fills it
     * through renderer.populateDimMemberChoice for the given dimension, hierarchy and level. The
     * item count it returns goes to addChoiceLOVSupport, which may add list-of-values controls to
     * stack. Either checked exception is reported under the method name "getDimensionChoice()" and
     * rethrown as a ThinRuntimeException.
     */
    public static ChoiceBean getMemberChoice( RenderingContext rc, BaseCalcTemplateRenderer renderer,
                                        CalcCustomizerContext calcCustCxt, 
                                        ChildThinBeanUI thinBean, 
                                        BaseCalcModel calcModel, MutableUINode stack, 
                                        String formName, String dimMemberName, 
	                                    String dimUID, String hierUID, String levelUID, 
	                                    OlapQDRMember om, String lovIndexStr, String selectMbr ) {
        // Get Members
	    ChoiceBean dimMbrChoice = new NoMacChoiceBean(dimMemberName);
	    dimMbrChoice.setID("_"+dimMemberName);
	    
	    // Stays 0 if population fails, but failure always throws before the count is used.
	    int itemCount = 0;
	    try {
	        itemCount = renderer.populateDimMemberChoice(calcModel, dimMbrChoice, dimUID, hierUID, 
	                                            levelUID, om, true);
        }
        catch (MetadataManagerException e) {
            calcCustCxt.getErrorHandler().error(e, "ProportionEditRenderer", "getDimensionChoice()");
            throw new ThinRuntimeException(e.getMessage(), e);
	    }
        catch (DataException e) {
            calcCustCxt.getErrorHandler().error(e, "ProportionEditRenderer", "getDimensionChoice()");
            throw new ThinRuntimeException(e.getMessage(), e);
        }
	    addChoiceLOVSupport(rc, stack, dimMbrChoice, thinBean, formName, lovIndexStr, 
	                        selectMbr, null, itemCount, null);
        return dimMbrChoice;
    }

}
