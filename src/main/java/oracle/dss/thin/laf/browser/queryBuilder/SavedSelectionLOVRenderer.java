/*
 * Renders a list of values for picking one saved selection from a persistence explorer. It shows a
 * quick-search header, the explorer's table with single selection, and a script that reports the
 * picked item's ID and label to the page. render wires a SingleSelectionBean into the explorer and
 * disables every row whose node type is not "Selection", then asks the explorer for its content
 * node. getLOVScript asks the same explorer for its ID/label pairs and emits them as two parallel
 * JavaScript arrays indexed by the selected table row, so pair order must follow row order.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;

import javax.naming.NamingException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.persistence.ExplorerNode;
import oracle.dss.thin.beans.persistence.ExplorerQuickSearchBean;
import oracle.dss.thin.beans.queryBuilder.SavedSelectionExplorerDetail;
import oracle.dss.thin.beans.queryBuilder.SavedSelectionLOV;

/**
 * The basic SavedSelectionLOVRenderer renderer that draws a SavedSelectionLOV using
 * cabo.
 */
public class SavedSelectionLOVRenderer implements Renderer {
    
    public SavedSelectionLOVRenderer(){}
    
        public void render(RenderingContext rc, UINode node) throws IOException {
        SavedSelectionLOV lov = (SavedSelectionLOV) (node.getAttributeValue(rc, BIConstants.SAVED_SELECTION_LOV_ATTR));

        if (lov == null) {
            // Falls back to a default bean set to the page locale and logs resource message 19051
            // naming the expected bean.
            lov = new SavedSelectionLOV();
            lov.setLocale(rc.getLocaleContext().getLocale());
            rc.getErrorLog().logMessage(MessageFormat.format(lov.getResourceString("19051"), new String[] {"SavedSelectionLOV", "SavedSelectionLOVBean"}));
        }
       
        
        SavedSelectionExplorerDetail explorer = lov.getExplorerDetail();
        
        StackLayoutBean stack = new StackLayoutBean();
        
        HeaderBean search = new HeaderBean(explorer.getResourceString("search"));
        ExplorerQuickSearchBean qs = new ExplorerQuickSearchBean(explorer);
        search.addIndexedChild(qs);
        stack.addIndexedChild(search);
        
        SingleSelectionBean tableSelection = new SingleSelectionBean();
        // The selection bean and its disabled binding are attached to the explorer before the
        // explorer builds its content node further down.
        explorer.setTableSelection(tableSelection);
        
        // only saved selections can be picked
        BoundValue disabledBinding = new BoundValue()
        {
            // Evaluated per row, with the row's ExplorerNode as the current data object; only the
            // exact type "Selection" is enabled, and a null or any other type is disabled.
            public Object getValue(RenderingContext context)
            {
                ExplorerNode enode =
                    (ExplorerNode)context.getCurrentDataObject();
                String type = enode.getType();

                if (type != null && type.equals("Selection"))
                    return Boolean.FALSE;
                else
                    return Boolean.TRUE;
            }
        };

        tableSelection.setDisabledBinding(disabledBinding);

        UINode uiNode = explorer.getContentUINode(rc);
        stack.addIndexedChild(uiNode);
         
        // The LOV script is rendered after the stack and outside it.
        stack.render(rc);
        ScriptBean lovScript = getLOVScript(rc, lov);
        lovScript.render(rc);  
    }
        
        
    /**
     * Return a script bean that when rendered will produce the JavaScript
     * to return the persistence IDs and labels of the selected items.
     *
     * @param   rc        The RenderingContext.
     * @param   lov       SavedSelectionLOV renderable object we need to render.
     *
     * @return ScriptBean when rendered returns the script.
     */
    protected ScriptBean getLOVScript(RenderingContext rc, SavedSelectionLOV lov) {
        ScriptBean script = new ScriptBean();

        StringBuffer scriptBuf = new StringBuffer("");
        StringBuffer ids = new StringBuffer("");
        StringBuffer labels = new StringBuffer("");
        
        scriptBuf.append("function _bi_applyLOV(){");
    
        ids.append("var ids = new Array(");
        labels.append("var labels = new Array(");
        
        SavedSelectionExplorerDetail explorer = lov.getExplorerDetail();
        
        try{
        // If fetching the pairs throws NamingException, the error is reported and both arrays are
        // still closed, leaving an empty new Array() so the script stays well-formed.
        String[][] idLabelPairs = explorer.getIDLabelPairs(rc);
        
        for(int i = 0; i < idLabelPairs.length; i++){
            if (i > 0) {
                ids.append(",");
                labels.append(",");
            }
            // Values are escaped by CaboUtils and wrapped in single quotes; for example, two pairs
            // give ids = new Array('a','b').
            ids.append("'" + CaboUtils.createStringLiteral(idLabelPairs[i][0]) + "'");
            labels.append("'" + CaboUtils.createStringLiteral(idLabelPairs[i][1]) + "'");
        }
        }catch(NamingException ne){
            lov.getErrorHandler().error(ne, this.getClass().getName(), "getLOVScript");
        }
        

        ids.append(");");
        labels.append(");");
        scriptBuf.append(ids.toString());
        scriptBuf.append(labels.toString()); // build labels at the server side
        
        scriptBuf.append("var proxy = new TableProxy('");
        // The proxy finds the table by the event source with "0" appended.
        scriptBuf.append(lov.getEventSource() + "0");
        scriptBuf.append("'); var index = proxy.getSelectedRow();");
        // A selected row of -1 means nothing is picked, and the values in top are left unchanged.
        scriptBuf.append("if (index != -1) {");
        // Only the single selected row is reported; for example, picking row 1 returns ids[1] and
        // labels[1].
        scriptBuf.append("  top.myDataValue = ids[index]; top.myDataLabel = labels[index];");
        scriptBuf.append("}}");
        script.setText(scriptBuf.toString());

        return script;
    }
}
