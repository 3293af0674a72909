/*
 * Renders the graph-type picker page. It gets the GraphTypePage controller from the node and
 * writes apply and cancel submit scripts. It then builds a proxied hierarchical grid of graph
 * types with a sample-icon column, a description column and single-row selection. The grid and the
 * controller's process-input field are stacked and rendered together. Before that, the grid's data
 * proxy is stored on the rendering context so the grid's proxy binding can find it.
 */
package oracle.dss.thin.laf.browser.graphCustomizer;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.HGridBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.bind.ContextPropertyBoundValue;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.graphCustomizer.GraphTypePage;
import oracle.dss.thin.beans.graphCustomizer.GraphTypePageBean;

public class GraphTypePageRenderer implements Renderer
{



    public void render(RenderingContext rc   // rendering context
                     , UINode           node // UINode to be rendered
                    ) throws IOException
    {
        // The attribute may hold any value; only a GraphTypePage instance is used, and any other
        // value is treated the same as a missing one.
        Object obj = node.getAttributeValue(rc, GraphTypePageBean.GRAPH_TYPE_ATTR);

        GraphTypePage gp = null ;
        if(obj instanceof GraphTypePage)
             gp = (GraphTypePage)obj ;

        // Unmarshall the attrs
        if (gp == null)
        {
             // Fallback: a new controller with the request locale lets rendering go on, and
             // resource string 19051, formatted with the page and bean class names, is written to
             // the error log instead of being thrown.
             gp = new GraphTypePage();
             gp.setLocale(rc.getLocaleContext().getLocale());
             String msg = MessageFormat.format(gp.getResourceString("19051"), new String[]
                             {"GraphTypePage", "GraphTypePageBean"});
                  rc.getErrorLog().logMessage(msg);
        }
        
        // Make sure the controller is ready to be used
        gp.getGraph(rc);

        // Make sure this graph customizer is inside of a form.
        String formName = CaboUtils.getParentFormName(rc, node);
        // When this returns true, rendering stops before any script or grid is written, so the
        // page needs an enclosing form to show its content.
        if(CaboUtils.renderParentFormNull(rc, node, formName, gp))
            return;
                
        // Two submit functions are joined into one script, one for the bi_applyDlg event and one
        // for bi_cancel. Both post the controller's event source and origin to the same form, and
        // each writes to its own hidden field from getEventTarget. Only the apply function asks
        // for focus after submitting.
        String s
          = CaboUtils.getSubmitValidateFormScript(
               rc, // rendering context
               true, // set focus after submit ?
               formName, // form name
               gp.getEventSource(), // field name
               gp.getEventOrigin(), // field value
               null, // focus field id
               "bi_applyDlg",
               (String[][]) null, // params
               gp.getEventTarget("bi_applyDlg"))   // hidden field id
        + CaboUtils.getSubmitValidateFormScript(
               rc, // rendering context
               false, // set focus after submit ?
               formName, // form name
               gp.getEventSource(), // field name
               gp.getEventOrigin(), // field value
               null, // focus field id
               "bi_cancel",
               (String[][]) null, // params
               gp.getEventTarget("bi_cancel"));   // hidden field id
        
        ScriptBean sb = new ScriptBean();
        sb.setText(s);
  
        // The script is rendered directly, ahead of and outside the stack layout that is rendered
        // at the end.
        sb.render(rc);
        // HGrid for graph types
        HGridBean hGrid = new HGridBean();
        hGrid.setSummary(gp.getResourceString(
               "graphTypeShortDesc"));
        gp.getEventOrigin();
        // Name and ID both come from the controller's HGrid child, so the grid's fields are
        // identified by that child's event origin.
        hGrid.setAttributeValue(UIConstants.NAME_ATTR, gp.getHGrid().getEventOrigin());
        hGrid.setAttributeValue(UIConstants.ID_ATTR, gp.getHGrid().getEventOrigin());
        
        
        hGrid.setTreeData(gp.getAllGraphTypes());
 
        hGrid.setWidth("100%");

        ColumnBean column = new ColumnBean();
        column.setColumnHeader(new TextNode(gp.getResourceString(
                "graphTypeHeader")));
        // The node stamp draws the tree column under the graphTypeHeader title. The column header
        // stamp reads the text key of each entry in the header data set, which gives the two
        // further headers, Sample and Description.
        hGrid.setNodeStamp(column);
        hGrid.setColumnHeaderStamp(new DataTextNode(new DataBoundValue("text")));
        String[] headers = new String[] {
          gp.getResourceString("SampleHeader"),
          gp.getResourceString("DescriptionHeader")
        };
        hGrid.setColumnHeaderData(new ArrayDataSet(headers, "text"));
        // Formats are matched by position: the first applies to the icon column and the second to
        // the description column. The order of these entries must follow the order of the
        // addIndexedChild calls below.
        DataObject[] formats = new DataObject[]
        {
            TableStyle.getIconButtonFormat(),
            TableStyle.getTextFormat()
        };
        hGrid.setColumnFormats(new ArrayDataSet(formats));

        // Each row's image comes from its icon key and its short description from its gtTooltipKey
        // value, drawn IMAGE_SIZE high and wide and centred.
        ImageBean ib = new ImageBean();
        ib.setSourceBinding("icon");
        ib.setAttributeValue(UIConstants.SHORT_DESC_ATTR, new DataBoundValue("gtTooltipKey"));
        ib.setHeight(IMAGE_SIZE);
        ib.setWidth(IMAGE_SIZE);
        ib.setHAlign("center");
        hGrid.addIndexedChild(ib);
 
        StyledTextBean stb = new StyledTextBean();
        stb.setTextBinding("description");                      
        hGrid.addIndexedChild(stb);
        
        // The proxy is read from a rendering-context property. The setProperty call below stores
        // the controller's data proxy for this form under the same namespace and key, and it has
        // to run before stack.render resolves the binding.
        hGrid.setAttributeValue(UIConstants.PROXY_ATTR, new ContextPropertyBoundValue("http://xmlns.oracle.com/bibeans", HGRID_STATE_KEY)); 
        Object key = gp.getHGridDataProxy(formName);
        rc.setProperty("http://xmlns.oracle.com/bibeans", HGRID_STATE_KEY, key);
 
        hGrid.setProxied(true);
        hGrid.setFormSubmitted(true);
        
        // This allows single selection behavior
        SingleSelectionBean ssb = new SingleSelectionBean();
        ssb.setShortDesc(gp.getResourceString("graphTypeSelectDesc"));
        // Rows whose gtDisabledKey value marks them disabled cannot be selected, and the row
        // selected at first comes from the controller for this request.
        ssb.setDisabledBinding("gtDisabledKey");
        ssb.setSelectedIndex(gp.getSelectedIndex(rc));
        hGrid.setTableSelection(ssb);

        // Setup the layout
        StackLayoutBean stack = new StackLayoutBean();
        // The layout takes the node's ID only in an editable facet; otherwise it is rendered
        // without an ID.
        if(CaboUtils.isEditableFacet(rc))
          stack.setID(node.getID());
        stack.addIndexedChild(hGrid);
        // The controller's process-input field is stacked after the grid, so it is written in the
        // same layout.
        stack.addIndexedChild(gp.getProcessInputField());
        stack.render(rc);

    }
    
    /**
     * Height and width given to each graph-type sample image.
     */
    protected static final int IMAGE_SIZE = 24;
    /**
     * Property name under which the grid's data proxy is stored on, and read back from, the
     * rendering context.
     */
    protected static final String HGRID_STATE_KEY = "HGrid State";
}
