package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ListBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.ShuttleBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.gridView.ConditionElement;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.TableSelectionsSection;
import oracle.dss.thin.beans.gridViewCustomizer.TableSelectionsSectionBean;

/**
 * Renderer responsible for rendering the Select Columns page:
 * Selections Section
 *     - Radio buttons, for stoplight formats:
 *             All data points
 *             Selected data points
 *       otherwise:
 *             Entire table
 *             Selected columns
 *     - A customized Dual Listbox containing the items to select
 */
public class TableSelectionsSectionRenderer implements Renderer 
{
    /**
     * Render the page.  If the selections is null, then log an error 
     * and create a default selections using the context's locale.
     * @param context RenderingContext
     * @param node UINode
     */
    public void render(RenderingContext context, UINode node)
        throws IOException
    {
        // When the attribute is null, a default section with the context's locale is used and
        // message 19051 is logged with the section and bean class names.
        TableSelectionsSection tableSelectionSection = 
                (TableSelectionsSection)node.getAttributeValue(context,   
                                                              TableSelectionsSectionBean.SELECTIONS_SECTION_ATTR);
        if (tableSelectionSection == null)
        {
            tableSelectionSection = new TableSelectionsSection();
            tableSelectionSection.setLocale(context.getLocaleContext().getLocale());
            context.getErrorLog().logMessage(
                MessageFormat.format(tableSelectionSection.getResourceString("19051"),
                    new String[] {"TableSelectionsSection", "TableSelectionsSectionBean"}));
        }
        
        // Get the form name (needed to determine what the parent form is)
        String formName = CaboUtils.getParentFormName(context, node);

        //main block for select columns page. 
        HeaderBean root = new HeaderBean(tableSelectionSection.getTitle());

        // Set the first row, which is the description at top of page.
        RowLayoutBean descRow = new RowLayoutBean();
        descRow.addIndexedChild(new StyledTextBean(tableSelectionSection.getDescription(),
                "OraInstructionText"));
        // Page order is the description, the hidden event field, then the radio group and shuttle.
        root.addIndexedChild(descRow);
        
        // hidden field so UI Manager knows where to dispatch events
        root.addIndexedChild(tableSelectionSection.getProcessInputField());
        
        // add the selections section to the page
        root.addIndexedChild(createSelectionsSection(context, tableSelectionSection, formName));
        
        root.render(context);
    }
    
    /**
     * Create the Selections section. This consists of the Apply Format To
     * radio button group and the dual listbox.
     * @param context
     * @param tableSelectionSection
     * @param formName name of the form this section is part of.
     * @return a UINode containing the selections section layed out properly
     */
    protected StackLayoutBean createSelectionsSection(RenderingContext context, 
                                             TableSelectionsSection tableSelectionSection,
                                             String formName)
    {        
        // The vertical layout is a 15-pixel spacer, the radio group, a 10-pixel spacer, then the
        // shuttle indented by a 10-pixel spacer.
        StackLayoutBean stackLayout = new StackLayoutBean();
        SpacerBean topSpacer = new SpacerBean(1, 10);
        SpacerBean leftSpacer = new SpacerBean(10, 1);
        
        // add some space above the section
        RowLayoutBean spacedRowLayout = new RowLayoutBean();
        spacedRowLayout.addIndexedChild(new SpacerBean(1, 15));
        stackLayout.addIndexedChild(spacedRowLayout);

        // create the radio button group
        stackLayout.addIndexedChild(createRadioButtonGroup(context,tableSelectionSection, formName));
    
        stackLayout.addIndexedChild(topSpacer);
        
        // add the dual listbox, indented. It is disabled if all items
        // are selected
        RowLayoutBean shuttleLayout = new RowLayoutBean();
        shuttleLayout.addIndexedChild(leftSpacer);
        shuttleLayout.addIndexedChild(createShuttle(tableSelectionSection));
        stackLayout.addIndexedChild(shuttleLayout);
        
        // The whole selections stack gets the element id from getSelectionsSectionName.
        stackLayout.setID(tableSelectionSection.getSelectionsSectionName());
        
        return stackLayout;
    }

    /**
     * Create a radio button group. If this is a stoplight format selections section,
     * two choices are displayed: All data points and Selected data points.
     * If this section is for column selections, two choices are displayed,
     * Entire Table and Selected Columns.
     * When the user changes an option this form is submitted.
     * @param context
     * @param tableSelectionSection
     * @param formName name of the form this section is part of.
     * @return a UINode containing the RadioButtonGrouping.
     */
    protected BaseWebBean createRadioButtonGroup(RenderingContext context, 
                                                 TableSelectionsSection tableSelectionSection,
                                                 String formName)
    {
        // Both radio buttons use the same encoded parameter name, so they form one group and
        // submit a single value.
        URLEncoder encoder = CaboUtils.getURLEncoder(context);
        String stoplightPrompt = tableSelectionSection.getApplyFormatParameterName();
        StyledTextBean radioButtonGrouping = new StyledTextBean(tableSelectionSection.getResourceString("fm_ApplyFormatTo"), "OraPromptText");
        // The prompt text carries the apply-format parameter name as its id.
        radioButtonGrouping.setID(stoplightPrompt);
        
        // Get all the necessary items for the radio buttons
        String[] partialTargets = tableSelectionSection.getPartialTargets(context);
        // Only the labels depend on the stoplight flag. The values, events and targets are the
        // same in both modes.
        String allDataPoints = null;
        String selectedDataPoints = null;
        // Set the labels for the radio buttons based on whether this is a stoplight or column section
        if (tableSelectionSection.isStoplightFormat())
        {
            allDataPoints = tableSelectionSection.getResourceString("fm_AllDataPoints");
            selectedDataPoints = tableSelectionSection.getResourceString("fm_SelectedDataPoints");
        }
        else
        {
            allDataPoints = tableSelectionSection.getResourceString("fm_EntireTable");
            selectedDataPoints = tableSelectionSection.getResourceString("fm_SelectedColumns");
        }
        // isAllSelected decides which button is checked, so exactly one of the two is checked. The
        // same flag disables the shuttle.
        boolean allSelected = tableSelectionSection.isAllSelected();
        
        //add All data points button 
        String name = tableSelectionSection.getRadioButtonParameterName();
        RadioButtonBean radio1 = new RadioButtonBean(encoder.encodeParameter(name), allDataPoints, allSelected);
        radio1.setShortDesc(allDataPoints);
        // Value "1" means all items apply. The second button submits "0".
        radio1.setValue("1");
        radio1.setSelected(allSelected);
        // Both buttons share these options. A click submits event bi_selColumns as a partial page
        // request that refreshes only partialTargets.
        String[][] radioButtonOptions = 
                    new String[][] {{"bi_cPath", tableSelectionSection.getEventOrigin()},  
                                    {"source", tableSelectionSection.getEventSource()},
                                    {"event", "bi_selColumns"}};                    
        radio1.setOnClick(
                CaboUtils.getPartialPageOnClickSubmitFormScript(context,formName,
                          null, null,
                          radioButtonOptions,
                          partialTargets));
        RowLayoutBean radioButtonRow1 = new RowLayoutBean();
        radioButtonRow1.addIndexedChild(new SpacerBean(3, 1));
        radioButtonRow1.addIndexedChild(radio1);
        radioButtonGrouping.addIndexedChild(radioButtonRow1);
   
        //add Selected data points button 
        radio1= new RadioButtonBean(encoder.encodeParameter(name), selectedDataPoints, !allSelected);
        radio1.setShortDesc(selectedDataPoints);
        // Value "0" selects the subset chosen in the shuttle.
        radio1.setValue("0");
        radio1.setSelected(!allSelected);
        radio1.setOnClick(
                CaboUtils.getPartialPageOnClickSubmitFormScript(context,formName,
                          null, null,
                          radioButtonOptions,
                          partialTargets));
        RowLayoutBean radioButtonRow2 = new RowLayoutBean();
        radioButtonRow2.addIndexedChild(new SpacerBean(3, 1));
        radioButtonRow2.addIndexedChild(radio1);
        radioButtonGrouping.addIndexedChild(radioButtonRow2);
        
        return radioButtonGrouping;
    }
    
    /**
     * Create the dual listbox that we call a Shuttle.
     * @param tableSelectionSection
     * @return the dual listbox
     */
    protected ShuttleBean createShuttle(TableSelectionsSection tableSelectionSection)
    {    
        // Both lists allow multiple selection. The leading list starts with the available items
        // and the trailing list with the selected ones.
        ListBean leadingList = new ListBean();
        leadingList.setShortDesc(tableSelectionSection.getResourceString("fm_AvailableItems"));
        leadingList.setMultiple(true);
        addOptions(leadingList, tableSelectionSection.getAvailableItems());
    
        ListBean trailingList = new ListBean();
        trailingList.setShortDesc(tableSelectionSection.getResourceString("fm_SelectedItems"));
        trailingList.setMultiple(true);
        addOptions(trailingList, tableSelectionSection.getSelectedItems());

        // The shuttle name serves as both the request parameter name and the element id.
        String shuttleName = tableSelectionSection.getShuttleParameterName();
        ShuttleBean shuttle = new ShuttleBean(shuttleName,
                                              tableSelectionSection.getResourceString("fm_AvailableItems"),
                                              tableSelectionSection.getResourceString("fm_SelectedItems"),
                                              10);
        shuttle.setLeading( leadingList );
        shuttle.setTrailing( trailingList );
        // With reordering off, the selected list gets no move up or move down controls.
        shuttle.setReorderable( false );
        shuttle.setID(shuttleName);
                
        // if all items are selected, then disable the shuttle
        shuttle.setAttributeValue(UIConstants.DISABLED_ATTR, new Boolean(tableSelectionSection.isAllSelected()));            
       
        return shuttle;
    }

    /**
     * adds the values from the list to the ListBean.
     * @param listBean - the ListBean that contains the options
     * @param options - The list of ConditionElements to add to the ListBean 
     */
    protected void addOptions( ListBean listBean, List options )
    {
      // A null list adds no options. Null elements are skipped, and any other element type throws
      // ClassCastException at the cast.
      if( options == null )
      {
        return;
      }
      for (int i=0; i<options.size(); i++)
      {
        ConditionElement option = (ConditionElement)options.get(i);
        if (option != null)
        {
            // The dimension label is shown and the dimension itself is submitted as the option
            // value.
            listBean.addOption(option.getDimensionLabel(), option.getDimension());
        }
      }
    }

}
