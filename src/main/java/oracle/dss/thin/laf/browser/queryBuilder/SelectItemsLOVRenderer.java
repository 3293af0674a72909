package oracle.dss.thin.laf.browser.queryBuilder;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.queryBuilder.SelectItems;

/**
 * SelectItemsLOVRenderer extends SelectItemsRenderer to render a
 * script for retrieving the items selected from a SelectItems tool.
 */
public class SelectItemsLOVRenderer extends SelectItemsRenderer {

    public SelectItemsLOVRenderer() {}

    /**
     * @return the flag that is used to determine if the LOV script for
     * use with a SelectItems tool should be rendered.
     */
    protected boolean isLOVScriptRendered() {
        // Always true, so the LOV script is rendered for this tool.
        return true;
    }

    /**
     * Return a script bean that when rendered will produce the JavaScript
     * to return the IDs and labels of the selected items.
     *
     * @param   rc        The RenderingContext.
     * @param   items     SelectItems renderable object we need to render.
     * @param   idLabels  2-D array of ids/labels for each item.
     *                    idLabels[i][0] is the id for row i
     *                    idLabels[i][1] is the label for row i
     * @param   selected  The integers representing the selected rows.
     *                    We're only returning information for the first
     *                    one.
     *
     * @return ScriptBean when rendered returns the script.
     *
     * @see #isLOVScriptRendered()
     */
    protected ScriptBean getLOVScript(RenderingContext rc, 
                                      SelectItems items, 
                                      String[][] idLabels, 
                                      int[] selected) {
        // No ID/label data means no script at all.
        if (idLabels == null)
            return null;

        ScriptBean script = new ScriptBean();

        StringBuffer scriptBuf = new StringBuffer("");        
        scriptBuf.append("function _bi_applyLOV(){");

        // An empty list clears both outputs to undefined rather than leaving values from an
        // earlier pick.
        if (idLabels.length == 0) {
            // no data need to clear out frame
            scriptBuf.append("top.myDataLabel = (void 0); top.myDataValue = (void 0);}");
        }
        else {
            String label = null;
            String id = null;
            // build arrays
            scriptBuf.append("var ids = new Array(");
            for (int i = 0; i < idLabels.length; i++) {
                id = idLabels[i][0];
                
                // Null IDs and labels become empty strings, so both arrays keep one entry per row
                // and stay aligned by index.
                if(id == null)
                    id = "";
                
                if (i > 0)
                    scriptBuf.append(",");

                scriptBuf.append("\"" + CaboUtils.createStringLiteral(id) + "\"");
            
            }

            scriptBuf.append("); var labels = new Array(");
            for (int i = 0; i < idLabels.length; i++) {
                label = idLabels[i][1];
                if(label == null)
                    label = "";
                if (i > 0)
                    scriptBuf.append(",");
    
                scriptBuf.append("\"" + CaboUtils.createStringLiteral(label) + "\"");
            }

            // Reset so the fallback below reflects only the first server-side selected row.
            label = null;
            id = null;
            
            if (selected != null && selected.length > 0) {
                // selected[0] must be a valid row index into idLabels.
                id = idLabels[selected[0]][0];
                label = idLabels[selected[0]][1];
            }

            //need to use correct event source for base on if search mode or not
            scriptBuf.append("); var proxy = new TableProxy('");
            // In search mode the table is named after the event source plus "0"; otherwise it is
            // named after the event origin.
            scriptBuf.append(items.isSearchMode()? items.getEventSource()+"0":items.getEventOrigin());
            // A client-side selected row wins; the server-side first selection, or undefined, is
            // used only when none is selected.
            scriptBuf.append("'); var index = proxy.getSelectedRow(); if(index>-1){");
            scriptBuf.append("top.myDataLabel=labels[index];top.myDataValue=ids[index];}else{");
            scriptBuf.append("top.myDataLabel="); scriptBuf.append((label != null ? "\"" + CaboUtils.createStringLiteral(label) + "\"" : "(void 0)") + ";"); // label of the first selected row or void 0
            scriptBuf.append("top.myDataValue="); scriptBuf.append((id != null ? "\"" + CaboUtils.createStringLiteral(id) + "\"" : "(void 0)") + ";}}"); // id of the first selected row or void 0
        }

        script.setText(scriptBuf.toString());

        return script;
    }
}
