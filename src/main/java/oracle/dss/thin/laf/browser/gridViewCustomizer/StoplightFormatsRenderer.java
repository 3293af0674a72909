package oracle.dss.thin.laf.browser.gridViewCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.gridViewCustomizer.StoplightFormats;
import oracle.dss.thin.beans.gridViewCustomizer.StoplightFormatsBean;

/**
 * Renderer responsible for rendering the Stoplight Formats section:
 * the Make Stoplight Format Default check box, the New button
 * and the Stoplight Formats table.
 */
public class StoplightFormatsRenderer implements Renderer
{
    /**
     * Render the section. If the stoplight formats are null, then log an error 
     * and create default stoplight formats using the context's locale.
     * @param context RenderingContext
     * @param node UINode
     * @throws IOException
     */
    public void render(RenderingContext context,
                       UINode node) throws IOException 
    {
        // The section object comes from the bean attribute. A default is substituted below when it
        // is null, so the rest of render never sees null.
        StoplightFormats stoplightFormats =
            (StoplightFormats)node.getAttributeValue(context,
                                                     StoplightFormatsBean.STOPLIGHT_FORMATS_ATTR);
        if (stoplightFormats == null)
        {
            // This fallback keeps the page rendering. The locale is set before any resource
            // lookup, including the logged message 19051, so every string comes from the context's
            // locale.
            stoplightFormats = new StoplightFormats();
            stoplightFormats.setLocale(context.getLocaleContext().getLocale());
            context.getErrorLog().logMessage(
                MessageFormat.format(stoplightFormats.getResourceString("19051"),
                    new String[] {"StoplightFormats", "StoplightFormatsBean"}));
        }
        
        // The same form name goes to the table and to the New button's submit script, so both
        // submit the enclosing form.
        String formName = CaboUtils.getParentFormName(context, node);
        
        // Create the heading for this entire section
        HeaderBean root = new HeaderBean(stoplightFormats.getTitle());
        
        // Get the Stoplight Formats table
        TableBean stoplightFormatsTable = stoplightFormats.getTableBean(context, formName); 
        
        // We are grouping the New Format button, the Make Stoplight Format Default check box,
        // and the table together.
        TableLayoutBean tableLayout = new TableLayoutBean();
        // At full width, the trailing-edge alignment of the button cell reaches the page edge.
        tableLayout.setWidth("100%");
        
        // reading direction 2 is right-to-left
        boolean rightToLeft = context.getLocaleContext().getReadingDirection() == 2;

        // This cell holds the New button and aligns to the trailing edge: right when reading
        // left-to-right, left when reading right-to-left.
        CellFormatBean lowerRow = new CellFormatBean();
        if (rightToLeft)
        {
            lowerRow.setHAlign("left");
        }
        else
        {
            lowerRow.setHAlign("right");
        }
    
        // Add button for New Stoplight Formats
        ButtonBean btnNewFormat = new ButtonBean();
        lowerRow.addIndexedChild(btnNewFormat);
        NodeUtils.setTextAndAccessKey(btnNewFormat, stoplightFormats.getResourceString("fm_NewStoplightFormat"));
        CaboUtils.setAccessKeyShortDesc(context, btnNewFormat, stoplightFormats.getResourceString("accessFormat"),
          stoplightFormats.getResourceString("fm_NewStoplightFormat"),
          stoplightFormats.getResourceString("fm_NewStoplightFormatDesc"));
        
        // bi_cPath and source identify which section handles the submitted event, and event names
        // the action.
        String[][] options0  =
                  new String[][] {{"bi_cPath", stoplightFormats.getEventOrigin()},  
                                  {"source", stoplightFormats.getEventSource()},
                                  {"event", "bi_newStopFm"}};
        btnNewFormat.setOnClick(
                  CaboUtils.getOnClickSubmitFormScript(context,formName,null, null,
                      options0));
        
        // This cell holds the check box and aligns to the leading edge, the mirror of the button
        // cell.
        CellFormatBean upperRow = new CellFormatBean();
        if (rightToLeft)
        {
            upperRow.setHAlign("right");   
        }
        else
        {
            upperRow.setHAlign("left");
        }
            
        // Always show the Make Stoplight Format Default check box.
        stoplightFormats.getHideDataObj().setVisible(true);
        // The content node is cast to CheckBoxBean, so any other node type throws
        // ClassCastException here.
        CheckBoxBean makeDefaultFormat = 
                   (CheckBoxBean)stoplightFormats.getHideDataObj().getContentUINode(context); 
                   
        // The check box tooltip repeats its label.
        makeDefaultFormat.setShortDesc(makeDefaultFormat.getText());
        upperRow.setWrappingDisabled(true);
        upperRow.addIndexedChild(makeDefaultFormat);

        // Add a spacer in the first row of the table
        RowLayoutBean spacedRowLayout = new RowLayoutBean();
        // Rows are added in a fixed order: a 2-pixel spacer, the check box and button row, a
        // 4-pixel spacer, then the table.
        spacedRowLayout.addIndexedChild(new SpacerBean(1, 2));
        tableLayout.addIndexedChild(spacedRowLayout);

        // Add the second row of the layout
        RowLayoutBean row = new RowLayoutBean();
        row.addIndexedChild(upperRow);
        row.addIndexedChild(lowerRow);
        tableLayout.addIndexedChild(row);

        // Add a spacer in the third row
        spacedRowLayout = new RowLayoutBean();
        spacedRowLayout.addIndexedChild(new SpacerBean(1, 4));
        tableLayout.addIndexedChild(spacedRowLayout);
        
        // Add the last row (for the actual table)
        row = new RowLayoutBean();
        CellFormatBean cellFormat = new CellFormatBean();
        // The table spans both cells of the row above it.
        cellFormat.setColumnSpan(2);
        cellFormat.addIndexedChild(stoplightFormatsTable);
        row.addIndexedChild(cellFormat);
        tableLayout.addIndexedChild(row);
                
        root.addIndexedChild(tableLayout);
        
        // hidden field so UI Manager knows where to dispatch events
        stoplightFormats.getProcessInputField().render(context);
        
        // The hidden field was already written straight to the output, so it comes before this
        // header in the page.
        root.render(context);
    }

}
