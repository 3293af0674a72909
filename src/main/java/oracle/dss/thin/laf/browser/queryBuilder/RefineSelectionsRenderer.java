/*
 * Renders the step editor for a RefineSelections object held in a node attribute, as a tree of web
 * UI beans. render decides which selections to show and stacks one header section per dimension;
 * each section comes from _createStepsTable, reached through the overridable createStepsTable
 * hook. When an active child dialog supplies content, that content replaces the whole output. Each
 * section has a toolbar of form-submitting buttons and a table with one row per step, where the
 * leading run of initial steps is merged into one row. Every button and icon posts the event
 * origin, event source, an event name and the dimension ID, and row actions add a step index; the
 * renderer keeps no state of its own.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.message.MessageLayoutBean;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.datautil.QueryAccess;
import oracle.dss.datautil.QueryAccessUtilities;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDDimension;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.Step;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.thin.beans.queryBuilder.RefineSelections;
import oracle.dss.thin.beans.queryBuilder.StepUtilities;

/** 
 * RefineSelectionsRenderer:
 *  Renderer class for RefineSelections UINode.
 **/
public class RefineSelectionsRenderer implements Renderer
{
	
  /**
   * Output order matters: first the submit script for the apply and cancel events, then the stack
   * of dimension sections, and last a hidden form value. If the node carries no RefineSelections,
   * a default one is built and an error is logged, so rendering still goes on. If an active child
   * dialog yields content, only that content is rendered.
   */
  public void render(RenderingContext context, UINode node) 
    throws IOException
  {
    RefineSelections refineSelections = (RefineSelections)node.getAttributeValue(context, 
      BIConstants.REFINE_SELECTIONS_ATTR);
    // If the refineSelections is null - internal error case: log it and continue with a default one.
    if (refineSelections == null)
    {
      refineSelections = new RefineSelections();                      
      refineSelections.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(MessageFormat.format(refineSelections.getResourceString("19051"),
                                                         new String[]{"RefineSelections","RefineSelectionsBean"}));
    }    
    //check if there is an active child dialog
    //In that case, all calls will be delegated to the active child.
    if (refineSelections.getActiveChildDialog() != null)
    {
      UINode content = refineSelections.getActiveChildDialog().getContentUINode(context); 
      // A child dialog that returns null content does not take over; rendering falls through to
      // the normal step editor below, and the return after rendering the content skips all of it.
      if (content != null)
      {
        content.render(context);
        return;
      }
    }   // end  if (refineSelections.getActiveChildDialog() != null)

    String formName = CaboUtils.getParentFormName(context, node);    
    // If the helper returns true, rendering stops here; every script built below submits through
    // formName.
    if (CaboUtils.renderParentFormNull(context, node, formName, refineSelections))
      return;
    // Finally, setup an event handler for the submit form
    String eventHandler = CaboUtils.getSubmitValidateFormScript(context,
                                                     true, // enable validation
                                                     formName,                   // the parent form name    
                                                     refineSelections.getEventSource(),            // the facet id
                                                     refineSelections.getEventOrigin(),               // the path
                                                     null,                       // onSubmit
                                                     "bi_applyDlg",              // the DOMevent name
                                                     (String[][]) null,          // no extra params - yet
                                                     refineSelections.getEventTarget("bi_applyDlg")) +
                          CaboUtils.getSubmitValidateFormScript(context,
                                                     false, // no need for validation
                                                     formName,                // the parent form name    
                                                     refineSelections.getEventSource(),         // the facet id
                                                     refineSelections.getEventOrigin(),            // the path
                                                     null,                    // onSubmit
                                                     "bi_cancel",             // the DOMevent name
                                                     (String[][]) null,       // no extra params - yet
                                                     refineSelections.getEventTarget("bi_cancel")) ;

    // Render the script for submitting the form.
    ScriptBean script = new ScriptBean();
    // Two handlers are joined into one script: apply ('bi_applyDlg') runs with validation enabled
    // and cancel ('bi_cancel') without it. Both are addressed with this bean's event source,
    // origin and per-event target.
    script.setText(eventHandler);
    script.render(context);
    
    // Get the image base URI from the context
    String imageBaseURI  = FileUtils.getImageBaseURI(context);

    // Each dimension section becomes one indexed child of this stack, in the order added below;
    // the 10-pixel-high spacer goes between sections.
    StackLayoutBean stack = new StackLayoutBean();
    // create a separator between the regions in the stack
    stack.setSeparator(new SpacerBean(0, 10));
    // qcCtx may be null; only the second branch tests for that, and the other two branches read
    // it.
    QueryCustomizerContext qcCtx = refineSelections.getQueryCustomizerContext(); 
    // Three cases decide what is stacked. Saved-selection mode shows one table for the named saved
    // selection. A missing context or query shows one empty table with the measure toolbar.
    // Otherwise the measure dimension and each visible query dimension get their own tables.
    if (refineSelections.isSavedSelectionMode())
    {
      // ** Stand alone step editor for saved selections
      // Get the saved selection name (the 'dimension name' in saved sel mode)
      String dimName = refineSelections.getDimension();
      // In saved-selection mode the dimension name is the unique ID used both to fetch the
      // selection and to look up the metadata dimension.
      Selection sel  = refineSelections.getSelectedQueryAccess().getSelection(dimName);
      try 
      {
        MDDimension mdDim = qcCtx.getMetadataManager().getDimensionByUniqueID(dimName);
        // The raw ID stays as the title when no dimension is found or the lookup throws; the
        // exception goes to the error handler and the table is still built.
        if (mdDim != null)
        {
          dimName = mdDim.toString(qcCtx.getDisplayLabelType());
        }
      } 
      catch (MetadataManagerException e) 
      {
        refineSelections.getErrorHandler().error(e, this.getClass().getName(), "render");
      } 
      // create the step table
      stack.addIndexedChild(createStepsTable(context, 
                                             refineSelections, 
                                             formName, 
                                             imageBaseURI, 
                                             dimName, 
                                             sel,
                                             false,       // hasMeasureCheckbox?
                                             false));     // isHidden?

    }
    else if(qcCtx == null || qcCtx.getSelectedQueryAccess() == null)
    {
      // ** No query available: create an empty step table
      stack.addIndexedChild(createStepsTable(context, 
                                             refineSelections, 
                                             formName, 
                                             imageBaseURI, 
                                             null, 
                                             null,
                                             true,       // hasMeasureCheckbox?
                                             false));     // isHidden?
    }
    else
    {
      // ** RefineSelections bean or top level step editor
      // we will need MetadataManager, QueryAccess and QueryAccessUtilities reference objects in this lane.
      MetadataManager mm = qcCtx.getMetadataManager();
      QueryAccess qa = qcCtx.getSelectedQueryAccess(); 
      QueryAccessUtilities qau = qcCtx.getSelectedQueryAccessUtilities();

      // get the UI measure array
      String[] measures = qcCtx.getUIMeasureDimensions();
      // get the reference to visibleDimensions
      String[] visDims = refineSelections.getVisibleDimensions();	      
      // Null means no filter and every dimension counts as visible. A null array and a zero-length
      // array both leave this null, so an empty visible list shows all dimensions rather than
      // none.
      Vector visibleDimensions = null;
      if(visDims != null && visDims.length > 0)
      {
        visibleDimensions = new Vector();
        for (int i=0; i<visDims.length; i++)
        {
          visibleDimensions.addElement(visDims[i]);
        }
      }
      // ** Create MDM table renderers for all dimensions, measure dimension is also treated as a dimension
      //    Here we walk through the measure dimension and all other regular dims and
      //    create a steps table for each of them
      if (mm != null && qa != null)
      {        
        // get the measure/external dim and add it to the vector (explicitly)
        String measureDimUID = qa.getMeasureDimension("dimName");
        Selection measureDimSel = qa.getSelection(measureDimUID);
        // The measure dimension is drawn only when the UI measure list is absent or contains its
        // ID, and the visibility filter admits it. For example, measures {"A","B"} with measure
        // dimension ID "C" gives doMeasure false, and no measure table is added.
        boolean doMeasure = true;
        if (measures != null)
        {
          boolean measureFound = false;
          // if measures is defined, that means, we only render the measure
          // dim if the measure dim is in the measures specified.
          for (int i=0; i< measures.length; i++)
          {
            if (measureDimUID.equals(measures[i]))
            {
              measureFound = true;
              break;
            }
          }
          if (!measureFound)
          {
            doMeasure = false;
          }
          // end of if(!measureFound)
        } 
        // end of if (measures != null)

        boolean isMeasureDimVisible = (visibleDimensions == null) ? true : visibleDimensions.contains(measureDimUID);
        if (doMeasure && isMeasureDimVisible)
        {
          String measureDimName = null;
          try 
          {
            // The title comes from the metadata manager's measure dimension; if that throws, the
            // error is reported and the table is built with a null title.
            MDDimension measureMDDim = mm.getMeasureDimension(null);
            measureDimName = measureMDDim.toString(qcCtx.getDisplayLabelType());
          } 
          catch (MetadataManagerException e) 
          {
            refineSelections.getErrorHandler().error(e, this.getClass().getName(), "render");
          } 

          // The measure table gets the measure add-step event and the join warning. It is flagged
          // hidden when its edge exceeds 2, the same threshold that sends other dimensions to the
          // hidden group below (edge 3 or more).
          stack.addIndexedChild(createStepsTable(context, 
                                                 refineSelections, 
                                                 formName, 
                                                 imageBaseURI, 
                                                 measureDimName, 
                                                 measureDimSel,
                                                 true,       // hasMeasureCheckbox?
                                                 qau.getDimEdge(measureDimUID) > 2));   // isHidden?
        }
        // get the dimension array
        Vector dims = qa.getDimensions("dimName");
	
        // split the dimension array into two - normal and iterated dims
        // This splitting is done to regroup the ordering, so that we first 
        // render all the normal dimensions, then all the hidden ones.
        Vector iterDims = new Vector();	
        // Two passes fix the order. Dimensions with an edge below 3 are added at once, in query
        // order. Those with edge 3 or more are collected in iterDims and appended afterwards with
        // the hidden flag, so hidden dimension sections follow the normal ones.
        if (dims != null)
        {
          for (Enumeration e=dims.elements(); e.hasMoreElements();)
          {
            // The try sits inside the loop, so a failure for one dimension is reported and the
            // loop goes on with the next dimension.
            try 
            {
              String dimUID = (String) e.nextElement();
              // Dimensions outside the visible list are skipped before their edge is read, so they
              // land in neither group.
              if(visibleDimensions == null || visibleDimensions.contains(dimUID)) //only process dimensions that are listed in the visibleDimensions
              {
                int edge  = qau.getDimEdge(dimUID);          
                if ( edge < 3 ) //NOT iterated (i.e., page area)
                {
                  Selection sel = qa.getSelection(dimUID);
                  MDDimension mdDim = mm.getDimensionByUniqueID(dimUID);
                  // A dimension the metadata manager does not return is skipped silently; no
                  // section is created for it.
                  if (mdDim != null)
                  {
                    stack.addIndexedChild(createStepsTable(context, 
                                                           refineSelections, 
                                                           formName, 
                                                           imageBaseURI, 
                                                           mdDim.toString(qcCtx.getDisplayLabelType()), 
                                                           sel,
                                                           false,    // hasMeasureCheckbox?
                                                           false));  // isHidden?
                  }
                } 
                else
                {
                  // Only the ID is kept here; its selection and metadata are fetched in the second
                  // pass.
                  iterDims.addElement(dimUID);
                }
                // end of if ( edge < 3 ) //NOT iterated (i.e., page area) 
              }
              // end of if(visibleDimensions.contains(dimUID)) 
            }
            catch (Exception ex)
            {
              refineSelections.getErrorHandler().error(ex, this.getClass().getName(), "render()");
            }			  
          }
          // end of for Enumeration of dims
        }
        if (iterDims.size() > 0)
        {
          for (Enumeration e=iterDims.elements(); e.hasMoreElements();)
          {
            try 
            {
              String dimUID = (String) e.nextElement();
              Selection sel = qa.getSelection(dimUID);
              // Same lookups as the first pass. isHidden is true here, so the title uses the
              // hidden format and a tip appears above the table.
              MDDimension mdDim = mm.getDimensionByUniqueID(dimUID);
              if (mdDim != null)
              {
                stack.addIndexedChild(createStepsTable(context, 
                                                       refineSelections, 
                                                       formName, 
                                                       imageBaseURI, 
                                                       mdDim.toString(qcCtx.getDisplayLabelType()), 
                                                       sel,
                                                       false,    // hasMeasureCheckbox?
                                                       true));   // isHidden?
              }
            }
            catch (Exception ex)
            {
              refineSelections.getErrorHandler().error(ex, this.getClass().getName(), "render()");
            }
          }
          // end of for Enumeration (hidden)
	      }
        // end of if (iterDims.size() > 0)  (hidden)
      }  
      // end of if (mm != null && qa != null)
    }
    // end of (top level or RefineSelections level)
    if (CaboUtils.isEditableFacet(context))
      stack.setID(node.getID());
    // We need to render the perform ID input when non-javascript submittal
    // occurs.
    stack.addIndexedChild(new FormValueBean("bi_pi" + refineSelections.getEventOrigin(), "y"));
    // By now the stack holds the sections plus the hidden field named 'bi_pi' plus the event
    // origin with value 'y', added after all sections. The stack takes the node's ID only for
    // editable facets.
    stack.render(context);
  }
  
  /**
   * Overridable hook through which render builds every section. The default always includes the
   * toolbar and uses the 'editStepsIntro' resource for the instruction text, whose {0} is the
   * dimension label.
   */
  protected UINode createStepsTable(RenderingContext context, 
                                    RefineSelections refineSelections,
                                    String formName, 
                                    String imageBaseURI, 
                                    String dimName, 
                                    Selection sel, 
                                    boolean hasMeasureCheckbox,
                                    boolean isHidden)
  {
    return _createStepsTable(context, 
                           refineSelections, 
                           formName, 
                           imageBaseURI, 
                           dimName, 
                           sel, 
                           hasMeasureCheckbox,
                           isHidden, 
                           true, 
                           "editStepsIntro");

  }

  /**
   * Key under which the localized header strings feed the column header stamp.
   */
  protected static final String COLUMN_TEXT = "colText";
  /**
   * Row keys read by the four ImageBean source bindings; each row stores imageBaseURI joined with
   * one of the image paths below under these keys.
   */
  protected static final String EDIT_ICON_KEY        = "editIcon";
  protected static final String MOVE_UP_ICON_KEY     = "moveUpIcon";
  protected static final String MOVE_DOWN_ICON_KEY   = "moveDownIcon";
  protected static final String DELETE_ICON_KEY      = "deleteIcon";

  protected static final int    IMAGE_SMALL_SIZE     = 12;
  /**
   * Width and height in pixels of each step action icon.
   */
  protected static final int    IMAGE_SIZE           = 24;

  /**
   * Paths relative to the image base URI. The disabled variants are picked per row when that
   * action is not allowed for the step.
   */
  protected static final String EDIT_IMAGE           = "bi/edit.gif";
  protected static final String EDIT_DISABLED_IMAGE  = "bi/edit_disabled.gif";
  protected static final String MOVE_UP_IMAGE        = "bi/moveup_enabled.gif";
  protected static final String MOVE_UP_DISABLED_IMAGE   = "bi/moveup_disabled.gif";
  protected static final String MOVE_DOWN_IMAGE      = "bi/movedown_enabled.gif";
  protected static final String MOVE_DOWN_DISABLED_IMAGE = "bi/movedown_disabled.gif";
  protected static final String DELETE_IMAGE         = "bi/delete.gif";
  protected static final String DELETE_DISABLED_IMAGE   = "bi/delete_disabled.gif";
  /**
   * Builds one header section: a row with instruction text and, if hasToolbar, four action
   * buttons; then an optional join warning and hidden tip; then a six-column step table. sel may
   * be null. In that case dimNameUID stays empty, so the table name, ID and each bi_dim parameter
   * are empty strings, and the table shows only a 'noSteps' row.
   */
  public static UINode _createStepsTable(RenderingContext context, 
                                            RefineSelections refineSelections,
                                            String formName, 
                                            String imageBaseURI, 
                                            String dimName, 
                                            Selection sel, 
                                            boolean hasMeasureCheckbox,
                                            boolean isHidden, 
                                            boolean hasToolbar,
                                            String descResourceName)
  {
    // Counts incompatible rows in this table only, giving each a distinct anchor suffix 0, 1, 2
    // and so on; the count restarts for every section.
    int anchorIndex = 0;
    String title = dimName;
    // Hidden sections get a formatted title: {0} is the dimension label and {1} is the 'hidden'
    // resource text.
    if (isHidden)
    {
      String args[] = {dimName, refineSelections.getResourceString("hidden")};
      title = MessageFormat.format(refineSelections.getResourceString("hiddenTitleFormat"), args);
    }
    HeaderBean header = new HeaderBean(title);
    RowLayoutBean rb  = new RowLayoutBean();
    rb.setWidth("100%");

    CellFormatBean cellHeader = new CellFormatBean();
    cellHeader.setWidth("100%");
    
    String d = "";
    String dimNameUID = "";
    String args[] = {dimName};
    if (sel != null) 
    {
      dimNameUID = sel.getDimension();      
    }
    // The instruction text is built even when sel is null; args holds the label, which is null in
    // the no-query case.
    d = MessageFormat.format(refineSelections.getResourceString(descResourceName), args);
    cellHeader.addIndexedChild(new StyledTextBean(d, "OraInstructionText"));

    
    rb.addIndexedChild(cellHeader);     
    // === Start <Begin Fragment>
    CellFormatBean cellAddStep = null;
    String eventOrigin =  refineSelections.getEventOrigin();
    String eventSource =  refineSelections.getEventSource();

    // The toolbar sits in a second cell after a fixed spacer cell of width 10. cellAddStep is
    // reassigned, so the first CellFormatBean serves only as that spacer column.
    if (hasToolbar != false)
    {
      boolean doCallBack = true;
      cellAddStep = new CellFormatBean();      
      cellAddStep.setWidth("10");
      rb.addIndexedChild(cellAddStep);    
      cellAddStep = new CellFormatBean();
      cellAddStep.setHAlign("right");      

      ButtonBean button = null;

      String name = refineSelections.getResourceString("createStep");
      button = new ButtonBean(name);
      String tooltip = MessageFormat.format(refineSelections.getResourceString("createStepTooltip"), args);
      button.setShortDesc(tooltip);
      String[][] addStepParams = null;
      // The add button posts 'bi_chooseStepType' for ordinary dimensions and 'bi_addMeasureStep'
      // for the measure table; the other parameters are the same.
      if (hasMeasureCheckbox != true)
      {
      addStepParams = new String[][] {
                                          {"bi_cPath", eventOrigin},
                                          {"source", eventSource},
                                          {"event", "bi_chooseStepType"},  //$NON-NLS-1$
                                          {"bi_dim", dimNameUID}
                                        };
      }
      else
      {
        addStepParams = new String[][] {
                                          {"bi_cPath", eventOrigin},
                                          {"source", eventSource},
                                          {"event", "bi_addMeasureStep"},  //$NON-NLS-1$
                                          {"bi_dim", dimNameUID}
                                        };

      }
      // Every toolbar button submits without validation, as a postback, with the link flag set and
      // doCallBack true.
      boolean btnValidation = false;
      boolean doPostback = true;
      boolean isLink = true;


      String addStepHandler = 
        CaboUtils.getBaseSubmitFormScript(context,
                                          btnValidation, doPostback, isLink, formName,
                                          (String)null, (String)null,                                     
                                          addStepParams,
                                          (String[][])null, doCallBack, null);          
      button.setOnClick(addStepHandler);
      cellAddStep.addIndexedChild(button);
      cellAddStep.addIndexedChild(new SpacerBean(5,0));


     //---- 
     ButtonBean addSavedButton = null;
     name = refineSelections.getResourceString("addSavedSelection");
     addSavedButton = new ButtonBean(name);
     addSavedButton.setShortDesc(MessageFormat.format(refineSelections.getResourceString("addSavedSelectionTooltip"), args));
     // addStepParams and addStepHandler are reused for each button; each button gets its own
     // handler before the variables are overwritten.
     addStepParams = new String[][]{
                                    {"bi_cPath", eventOrigin},
                                    {"source", eventSource},
                                    {"event", "bi_addSavedSelection"}, 
                                    {"bi_dim", dimNameUID}
                                   };
      addStepHandler = 
        CaboUtils.getBaseSubmitFormScript(context, btnValidation, doPostback, isLink, formName, (String)null, (String)null, addStepParams, (String[][])null, doCallBack, null);          
      addSavedButton.setOnClick(addStepHandler);
      cellAddStep.addIndexedChild(addSavedButton);
      cellAddStep.addIndexedChild(new SpacerBean(5,0));

     //----
     ButtonBean saveAsButton = null;
     name = refineSelections.getResourceString("saveAs");
     saveAsButton = new ButtonBean(name);
     saveAsButton.setShortDesc(MessageFormat.format(refineSelections.getResourceString("saveAsTooltip"), args));
     // Save As is disabled when there are no steps to save, which covers a null selection.
     saveAsButton.setDisabled(((sel == null) || (sel.getStepCount() == 0)));

     addStepParams = new String[][]{
                                    {"bi_cPath", eventOrigin},
                                    {"source", eventSource},
                                    {"event", "bi_saveSelection"}, 
                                    {"bi_dim", dimNameUID}
                                   };
      addStepHandler = 
        CaboUtils.getBaseSubmitFormScript(context, btnValidation, doPostback, isLink, formName, (String)null, (String)null, addStepParams, (String[][])null, doCallBack, null);          
      saveAsButton.setOnClick(addStepHandler);
      cellAddStep.addIndexedChild(saveAsButton);

      cellAddStep.addIndexedChild(new SpacerBean(5,0));


      
      //===== Preview Button
      ButtonBean previewButton = new ButtonBean(refineSelections.getResourceString("preview"));
      previewButton.setShortDesc(MessageFormat.format(refineSelections.getResourceString("previewTooltip"), args));
      String[][] params = {
                {"bi_cPath", eventOrigin},
                {"source", eventSource},
                {"event", "bi_preview"},
                {"bi_dim", dimNameUID}
      };
      // Preview passes the same flag values as the other toolbar buttons, written as literals.
      String onClick = CaboUtils.getBaseSubmitFormScript(context,false, true, true, formName,null, null, params, null, true, null);
      previewButton.setOnClick(onClick);
      cellAddStep.addIndexedChild(previewButton);         
 
      //==== End of Preview Button

      rb.addIndexedChild(cellAddStep);    
    } // End of toolbar
    header.addIndexedChild(rb);
    // === End<End Fragment>

    // === Start <Create String Binding> etc.
    String measureDimName = null;
    String measureDimNameLower = null;
    // The measure labels are read only when the context has a query. Otherwise both stay null, and
    // any message that uses them is formatted with a null argument.
    if (refineSelections.getQueryCustomizerContext() != null && refineSelections.getQueryCustomizerContext().hasQuery() == true)
    {
      try 
      {
        measureDimName = refineSelections.getQueryCustomizerContext().getMetadataManager().getMeasureDimension(null).toString(refineSelections.getQueryCustomizerContext().getDisplayMemberLabelType());
        // The short plural label goes into the join warning; measureDimName uses the member label
        // type and feeds the hierarchy step message.
        measureDimNameLower = refineSelections.getQueryCustomizerContext().getMetadataManager().getMeasureDimension(null).getShortPluralLabel();
      } 
      catch (MetadataManagerException e) 
      {
        refineSelections.getErrorHandler().error(e, RefineSelectionsRenderer.class.getName(), "_createStepsTable"); //$NON-NLS-1$
      }    
    }
    // === End Create components   
    // Create the star table for this dimension. 
    // Set the incompatible warning message and add the TableBean to the HeaderBean

    // A warning is given if the measure is selected and no join path exists between the measure and the dimension
    // in the current query. The measure cannot be linked unless a valid path exists
      if (hasMeasureCheckbox == true)
      {
        // Only the measure table can show this warning, and it is added before the table so it
        // appears above it.
        if (refineSelections.hasJoinPath() == false)
        {   
          String msgFormat = refineSelections.getResourceString("incompatibleDimensionality"); 
          String text = msgFormat;
          MessageStyledTextBean incompatibleMsg = new MessageStyledTextBean(MessageFormat.format(text,new String[]{measureDimNameLower}),"OraInlineInfoText");
          incompatibleMsg.setMessageType("warning");
          // failed join test
          header.addIndexedChild(incompatibleMsg);
        }
      } 
        
      // =========================
      // If hidden, create a tooltip that describes what this means.
      if (isHidden)
      {
        // The tip also sits above the table, after any join warning.
        TipBean hiddenTip = new TipBean(refineSelections.getResourceString("hiddenDimensionTip"));
        // Add the tooltip to the header - above the table.
        header.addIndexedChild(hiddenTip);
      }
      // Add the table to the header bean
      TableBean table = new TableBean();
      // create the headers and data using arrays
      table.setWidth("100%");
      // The selection's dimension ID names and identifies the table; the display label serves only
      // as the summary.
      table.setName(dimNameUID);
      table.setID(dimNameUID);
      table.setSummary(dimName);
      // Six headers, six column formats and six indexed children below must stay aligned: include
      // checkbox, step text, edit, move up, move down, delete.
      String[] headers = {refineSelections.getResourceString("include"),
                          refineSelections.getResourceString("step"),
                          refineSelections.getResourceString("edit"),
                          refineSelections.getResourceString("moveUp"),
                          refineSelections.getResourceString("moveDown"),
                          refineSelections.getResourceString("delete")
                         };
      ArrayDataSet hdrData = new ArrayDataSet(headers, COLUMN_TEXT);
      DataTextNode hdrFormat = new DataTextNode(new DataBoundValue(COLUMN_TEXT));
      // set the actual data and stamp for the headers
      table.setColumnHeaderData(hdrData);
      table.setColumnHeaderStamp(hdrFormat);  
      DictionaryData[] templateData = 
      {
        new DictionaryData("columnDataFormat", "iconButtonFormat" ),
        new DictionaryData("width", "100%" ),
        new DictionaryData("columnDataFormat", "iconButtonFormat" ),
        new DictionaryData("columnDataFormat", "iconButtonFormat" ),
        new DictionaryData("columnDataFormat", "iconButtonFormat" ),
        new DictionaryData("columnDataFormat", "iconButtonFormat" )
      };
      // Only the step text column stretches to 100%; the five others use the icon button format.
      ArrayDataSet templateFormats = new ArrayDataSet( templateData );             
      table.setColumnFormats( templateFormats );
      
      // If a selection object is null, or if it has no steps, 
      // just create a table which shows that the selection has no steps.
      if (sel != null && sel.getStepCount() > 0)
      {
      // add the columns to the table for the checkbox and the step description
        CheckBoxBean stepSelect = new CheckBoxBean();
        // Each row's Boolean under 'bi_stepSelected' sets the checked state and 'bi_stepDisabled'
        // sets the disabled state. The name binding reads the row's NAME_ATTR, which every row
        // sets to the literal 'bi_stepSelected'.
        stepSelect.setCheckedBinding("bi_stepSelected");
        stepSelect.setNameBinding(UIConstants.NAME_ATTR);   
        stepSelect.setAttributeValue(UIConstants.DISABLED_ATTR, new DataBoundValue("bi_stepDisabled"));
        stepSelect.setShortDesc(refineSelections.getResourceString("include"));
        table.addIndexedChild(stepSelect);

      // create a MessageLayout so that we can support the anchor for incompatabilities        
        MessageLayoutBean messageBean = new MessageLayoutBean("prompt", new DataTextNode("text")); //$NON-NLS-1$ //$NON-NLS-2$
        // The step text column is a message layout so that an incompatible step can carry a
        // warning type, message text and an anchor from its row.
        messageBean.setMessageTypeBinding(UIConstants.MESSAGE_TYPE_ATTR);

        messageBean.setMessageBinding(UIConstants.MESSAGE_ATTR);
        DataBoundValue db = new DataBoundValue(UIConstants.ANCHOR_ATTR);
        messageBean.setAttributeValue(UIConstants.ANCHOR_ATTR, db);


        table.addIndexedChild(messageBean);
        ImageBean editImage = new ImageBean();
        editImage.setShortDesc(refineSelections.getResourceString("edit"));
        editImage.setSourceBinding( EDIT_ICON_KEY );
        editImage.setWidth( IMAGE_SIZE );
        editImage.setHeight( IMAGE_SIZE );         
        DataBoundValue editLinkValue = new DataBoundValue("bi_editStep");
        // onClick is bound to the row's 'bi_editStep' script. The move and delete icons follow the
        // same pattern with their own keys, which a row omits when that action is disabled.
        editImage.setAttributeValue(UIConstants.ON_CLICK_ATTR, editLinkValue);
        table.addIndexedChild(editImage);
        ImageBean moveUpImage = new ImageBean();
        moveUpImage.setShortDesc(refineSelections.getResourceString("moveUp"));
        moveUpImage.setSourceBinding( MOVE_UP_ICON_KEY );
        moveUpImage.setWidth( IMAGE_SIZE );
        moveUpImage.setHeight( IMAGE_SIZE );               
        DataBoundValue moveUpLinkValue = new DataBoundValue("bi_moveUp");                                  
        moveUpImage.setAttributeValue(UIConstants.ON_CLICK_ATTR, moveUpLinkValue);


        table.addIndexedChild(moveUpImage);
        ImageBean moveDownImage = new ImageBean();
        moveDownImage.setShortDesc(refineSelections.getResourceString("moveDown"));        
        moveDownImage.setSourceBinding( MOVE_DOWN_ICON_KEY );
        moveDownImage.setWidth( IMAGE_SIZE );
        moveDownImage.setHeight( IMAGE_SIZE );
        DataBoundValue moveDownLinkValue = new DataBoundValue("bi_moveDown");
        moveDownImage.setAttributeValue(UIConstants.ON_CLICK_ATTR, moveDownLinkValue);        
        table.addIndexedChild(moveDownImage);
        ImageBean deleteImage = new ImageBean();
        deleteImage.setSourceBinding( DELETE_ICON_KEY );
        deleteImage.setShortDesc(refineSelections.getResourceString("delete"));
        DataBoundValue deleteValue = new DataBoundValue("bi_delete");
        deleteImage.setAttributeValue(UIConstants.ON_CLICK_ATTR, deleteValue);
        deleteImage.setWidth( IMAGE_SIZE );
        deleteImage.setHeight( IMAGE_SIZE );               
        table.addIndexedChild(deleteImage);        

        Vector tableRows = new Vector();        
        int count = sel.getStepCount();

        // Walks the steps and emits one row per step, except that the leading run of initial steps
        // becomes a single row whose text joins their descriptions with ', '. A step continues the
        // run if it is initial and its action is 1, or its action is 0 at index 0. Example: S0
        // initial action 0, S1 initial action 1, S2 not initial, count 3, gives row 'd0, d1' with
        // action 0 and row 'd2' with action 2.
        int index = 0;
        String actionCaption = "";
        boolean inInitialStep = true;
        // leading initial steps are collapsed into a single row
        while(index < count)
        {
          DictionaryData row = new DictionaryData();                         
          Step step = sel.getStep(index);
          if(inInitialStep)
          {
              // Once a step breaks the run, inInitialStep stays false, so this block is skipped
              // for all later steps.
              inInitialStep = (step.isInitial() && ((step.getAction() == 1) || (step.getAction() == 0 && index == 0))) ? true : false;
              if(inInitialStep)
              {
                  if (index == 0)
                  {
                    actionCaption = actionCaption + StepUtilities.generateStepDescription(step, refineSelections, false, true);
                  }
                  else
                  {
                    actionCaption = actionCaption + ", " + StepUtilities.generateStepDescription(step, refineSelections, false, false);
                  }
                  // The last step of a run that reaches the end does not continue; it falls
                  // through so the merged row is still emitted and the loop then ends.
                  if(index < (count - 1))
                  {                      
                      index++;
                      continue;
                  }
              }
              else if(index > 0)
              {
                  // Stepping back makes the merged row take its flags from the last initial step.
                  // The index++ at the end of the loop then returns to the step that broke the
                  // run, which gets its own row on the next pass.
                  index--; //move back to last step.
                  step = sel.getStep(index);
              }
          }
          // action is the step index posted with this row's edit, move and delete events: 0 for
          // the merged initial row, otherwise the step's own index. A first step that is not
          // initial also gets action 0.
          int action = 0;
          if(actionCaption.length() > 0)
          {
              row.put("text", actionCaption);
              actionCaption = "";
              action = 0;
          }
          else
          {
              row.put("text", StepUtilities.generateStepDescription(step, refineSelections, false, true));
              action = index;
          }
          
          boolean stepSelected = step.isEnabled();
          // The checkbox is locked for the merged initial row and for any invalid step.
          boolean stepDisabled = ((action == 0) && step.isInitial()) || !step.isValid();
          row.put(UIConstants.NAME_ATTR, "bi_stepSelected");
          row.put("bi_stepSelected", new Boolean(stepSelected));
          row.put("bi_stepDisabled", new Boolean(stepDisabled));

          // Check for incompatibilities. They are only a problem for non-measure selections.
          // The message is chosen by the first error code of the step.
          boolean incompHier = (!hasMeasureCheckbox && (!step.isInitial()) && (!step.isValid()) && (step.getErrorCodes() != null) && (step.getErrorCodes().length > 0));
          // set the message type for this item
          row.put(UIConstants.MESSAGE_TYPE_ATTR, incompHier ? "warning" : "none");
          // message for an incompatible step
          String unusable_msg = "";
          // Only the first error code selects the text. Codes other than the three matched leave
          // the message empty, but the row still gets the warning type.
          if (incompHier)
          {
            String errorCode = step.getErrorCodes()[0];
            if ("level".equals(errorCode))
            {
              unusable_msg = refineSelections.getResourceString("disabledStepLevelMessage");
            }
            else if ("dependentDimensions".equals(errorCode))
            {
              unusable_msg = refineSelections.getResourceString("disabledStepDepDimsMessage");
            }
            else if ("hierarchy".equals(errorCode))
            {
              String msg = refineSelections.getResourceString("disabledStepCalcHierMessage");
              // {0} in the hierarchy message is measureDimName, which is null when the context had
              // no query.
              unusable_msg = MessageFormat.format(msg,new String[]{measureDimName});
            }              
          }
          // set the message text, depending on whether the step is incompatible or not
          String desc3 = incompHier ? unusable_msg : "";
          row.put(UIConstants.MESSAGE_ATTR, desc3);
          // The anchor joins the event origin, the dimension ID and the per-table counter. For
          // example, origin 'p', dimension 'D' and the second warning row give
          // 'pDbi_stepDisabled1'.
          if (incompHier)
          {
            // set this step as the next anchor, so that it can be focused later in js
            row.put(UIConstants.ANCHOR_ATTR, eventOrigin + dimNameUID + "bi_stepDisabled" + anchorIndex);
            anchorIndex++; 
          }
          // unset the anchor otherwise
          else
          {
            row.put(UIConstants.ANCHOR_ATTR, "");
          }
          // Move up is unavailable for the merged initial row and for the first row after the
          // initial steps. With getInitialStepCount 2, the row for step 2 is disabled and the row
          // for step 3 is enabled. A disabled row stores no 'bi_moveUp' script.
          if ((action == 0) || (action > 0 && action == sel.getInitialStepCount()))
          {
            row.put(MOVE_UP_ICON_KEY, imageBaseURI + MOVE_UP_DISABLED_IMAGE);   
          }
          else
          {
            row.put(MOVE_UP_ICON_KEY, imageBaseURI + MOVE_UP_IMAGE);            
            row.put("bi_moveUp",CaboUtils.getBaseSubmitFormScript(context, false, true, true, formName, null, null,new String[][] {
                                                                                               {"bi_cPath", eventOrigin},
                                                                                               {"source", eventSource},
                                                                                               {"event", "bi_moveUp"}, //$NON-NLS-1$
                                                                                               {"bi_dim", dimNameUID},
                                                                                               {"bi_stepIndex", Integer.toString(action)}
                                                                                                                },
                                                                                                (String[][])null,
                                                                                                true,
                                                                                                null));            
          } // End of if ((action == 0) || (action > 0 && action == sel.getInitialStepCount()))
          // Move down is unavailable for the last step and, when initial steps exist, for the
          // action-0 row. With no initial steps, the action-0 row can still move down unless it is
          // the only step (count 1 makes it also the last).
          if ((action == 0 && action < sel.getInitialStepCount()) || (action == count - 1))
          {
            row.put(MOVE_DOWN_ICON_KEY, imageBaseURI + MOVE_DOWN_DISABLED_IMAGE);
          }
          else
          {
            row.put(MOVE_DOWN_ICON_KEY, imageBaseURI + MOVE_DOWN_IMAGE);
            row.put("bi_moveDown",CaboUtils.getBaseSubmitFormScript(context, false, true, true, formName, null, null,new String[][] {
                                                                                               {"bi_cPath", eventOrigin},
                                                                                               {"source", eventSource},
                                                                                               {"event", "bi_moveDown"}, //$NON-NLS-1$
                                                                                               {"bi_dim", dimNameUID},
                                                                                               {"bi_stepIndex", Integer.toString(action)}
                                                                                                                },
                                                                                                (String[][])null,
                                                                                                true,
                                                                                                null));
          }
          try 
          {
            // Any MetadataManagerException from this lookup goes to the error handler, and the row
            // is still completed.
            refineSelections.getQueryCustomizerContext().getMetadataManager().getMeasureDimension(null).getUniqueID();
          } 
          catch (MetadataManagerException e) 
          {
            refineSelections.getErrorHandler().error(e, RefineSelectionsRenderer.class.getName(), "_createStepsTable"); //$NON-NLS-1$
          }
          // Delete is blocked only for the action-0 row, only when initial steps exist, and only
          // when initial-step deletion is turned off.
          if ((!refineSelections.isInitialStepDeleteEnabled()) && (action == 0) && (sel.getInitialStepCount() > 0))
          {
            row.put(DELETE_ICON_KEY, imageBaseURI + DELETE_DISABLED_IMAGE);
          }
          else
          {
            row.put(DELETE_ICON_KEY, imageBaseURI + DELETE_IMAGE);
            row.put("bi_delete",CaboUtils.getBaseSubmitFormScript(context, false, true, true, formName, null, null,new String[][] {
                                                                                               {"bi_cPath", eventOrigin},
                                                                                               {"source", eventSource},
                                                                                               {"event", "bi_delete"}, //$NON-NLS-1$
                                                                                               {"bi_dim", dimNameUID},
                                                                                               {"bi_stepIndex", Integer.toString(action)}
                                                                                                                },
                                                                                                (String[][])null,
                                                                                                true,
                                                                                                null));      
          }
          row.put(EDIT_ICON_KEY, imageBaseURI + EDIT_IMAGE);
          // Edit has no disabled case: every row gets the edit icon and a 'bi_editStep' script
          // carrying its action index.
          row.put("bi_editStep",CaboUtils.getBaseSubmitFormScript(context, false, true, true, formName, null, null,new String[][] {
                                                                                               {"bi_cPath", eventOrigin},
                                                                                               {"source", eventSource},
                                                                                               {"event", "bi_editStep"}, //$NON-NLS-1$
                                                                                               {"bi_dim", dimNameUID},
                                                                                               {"bi_stepIndex", Integer.toString(action)}
                                                                                                                },
                                                                                                (String[][])null,
                                                                                                true,
                                                                                                null));
          tableRows.addElement(row);        
          index++;            
        } 
        // end of while index < count

        DictionaryData[] data = new DictionaryData[tableRows.size()];
        tableRows.copyInto(data);
        ArrayDataSet adata = new ArrayDataSet(data);
        table.setTableData(adata);
      } // end of if
      else 
      {
        // format ADTs the same way data is presented to the table, but use empty strings for display
        table.addIndexedChild(new TextNode(""));
        // With no selection or no steps, six fixed text children fill the six columns. A single
        // empty data row stamps them once, so the table shows one row with the 'noSteps' text in
        // the step column.
        table.addIndexedChild(new TextNode(refineSelections.getResourceString("noSteps")));
        table.addIndexedChild(new TextNode(""));
        table.addIndexedChild(new TextNode(""));
        table.addIndexedChild(new TextNode(""));
        table.addIndexedChild(new TextNode(""));
        table.setTableData( new ArrayDataSet(new DictionaryData[]{new DictionaryData()}) );
      }
      // A 2-pixel-high spacer separates the header content from the table, which is added last.
      SpacerBean spc0 = new SpacerBean(0, 2);
      header.addIndexedChild(spc0);    
      header.addIndexedChild(table);    
      return header;
  }
}
