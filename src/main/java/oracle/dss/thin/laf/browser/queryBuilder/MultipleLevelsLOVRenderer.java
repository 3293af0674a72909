/*
 * Renders a multiple-selection table with one row per level of the LOV's hierarchy, plus a script
 * that reports the chosen levels to the page. render reads the MultipleLevelsLOV from the node and
 * builds the TableBean. It fills one DictionaryData row per level from the metadata manager, then
 * passes those rows to getLOVScript, which turns their "bi_levels" and SIMPLE_LEVELS entries into
 * parallel JavaScript arrays in row order. When there is no context, no hierarchy, no levels, or a
 * metadata error, only an empty table without a script is rendered.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.datautil.DataUtils;
import oracle.dss.datautil.DimensionMemberCallback;
import oracle.dss.metadataManager.common.MDHierarchy;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.queryBuilder.MultipleLevelsLOV;
import oracle.dss.thin.beans.queryBuilder.QueryAccessUtils;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.util.Utility;

/**
 * MultipleLevelsLOVRenderer is used to render a MultipleLevelsLOV
 * within cabo from the server side.
 */
public class MultipleLevelsLOVRenderer implements Renderer {

    /*
     * Data keys used by the table.
     */    
    private static final String COLUMN_TEXT = "columnText";
    /**
     * Row key for the plain level label, without the member sample; getLOVScript reads it back to
     * build the labels array.
     */
    private static final String SIMPLE_LEVELS = "simpleLevels";

    public MultipleLevelsLOVRenderer() {}

    public void render(RenderingContext rc, UINode node) throws IOException {
        MultipleLevelsLOV lov = (MultipleLevelsLOV) (node.getAttributeValue(rc, BIConstants.MULTIPLE_LEVELS_LOV_ATTR));
        if (lov == null) {
            // Falls back to a default bean set to the page locale so resource strings still
            // resolve, and logs resource message 19051 naming the expected bean.
            lov = new MultipleLevelsLOV(); lov.setLocale(rc.getLocaleContext().getLocale());
            rc.getErrorLog().logMessage(MessageFormat.format(lov.getResourceString("19051"), new String[] {"MultipleLevelsLOV", "MultipleLevelsLOVBean"}));
        }

        QueryCustomizerContext context = lov.getQueryCustomizerContext();
        String dim = lov.getDimension();
        String hier = lov.getHierarchy();

        TableBean tb = new TableBean(); tb.setSummary(lov.getResourceString("levels")); tb.setProxied(true);
        // The table is named by the event origin, and the generated script's TableProxy looks it
        // up by that same name, so the two must stay equal.
        tb.setWidth("80%"); tb.setName(lov.getEventOrigin());
        tb.setColumnHeaderStamp(new DataTextNode(new DataBoundValue(COLUMN_TEXT)));
        tb.setColumnHeaderData(new ArrayDataSet(new String[] {lov.getResourceString("level")}, COLUMN_TEXT));
        tb.addIndexedChild(new DataTextNode("text"));
        MultipleSelectionBean multiple = new MultipleSelectionBean();
        // Each row's checkbox state is read from its "selected" key, which render sets to false
        // for every level, so the table opens with nothing checked.
        multiple.setSelectedBinding("selected");
        multiple.setShortDesc(lov.getResourceString("tableSelectionSummary"));
        tb.setTableSelection(multiple);

        MDLevel[] levels = null;
        DictionaryData[] data = null;
        Vector members;
        boolean isSelected = false;

        if (context != null && hier != null) {
	    try {
                // A hierarchy ID that resolves to nothing leaves levels null, and no rows or
                // script are added.
                MDHierarchy mdHier = (context.getMetadataManager().getHierarchyByUniqueID(hier));
                if (mdHier != null)
                    levels = mdHier.getLevels();
                if (levels != null && levels.length > 0) {
                    data = new DictionaryData[levels.length];

                    DimensionMemberCallback cb = lov.getDimensionMemberCallback();

                    for (int i=0; i < levels.length; i++) {
                        // The dimension member callback, when one is set, supplies the sample
                        // members; otherwise the query access utilities are asked for the same
                        // level.
                        if (cb != null)
                            members = Utility.copyArrayToVector(cb.getDimensionMembers(dim, hier, levels[i].getUniqueID(), context.getDisplayMemberLabelType(), 4));
                        else
                            members = QueryAccessUtils.getValuesAtLevel(
                                context.getAvailableQueryAccessUtilities(), dim,
                                hier, levels[i].getUniqueID(), context.
                                getDisplayMemberLabelType(),
                                4, 
                                lov.getErrorHandler());
                        // The row text is the level label, a space, then the DataUtils-delimited
                        // member list in parentheses, for example "Month (" plus the list plus
                        // ")".
                        String levelString = levels[i].toString(context.getDisplayLabelType()) + " (" + DataUtils.getCommaDelimitedString(members, 3) + ")";

                        isSelected = false;

                        data[i] = new DictionaryData();
                        data[i].put("bi_levels", levels[i].getUniqueID());
                        data[i].put("text", levelString);
                        data[i].put(SIMPLE_LEVELS, levels[i].toString(context.getDisplayLabelType()));
                        data[i].put("selected", new Boolean(isSelected));
                    }

                    // The script is attached only here, after every row exists, because
                    // getLOVScript walks the same data array by index.
                    tb.setTableData(new ArrayDataSet(data));
                    tb.addIndexedChild(getLOVScript(rc, lov, data));
                }
            }
            catch (MetadataManagerException exception) {
                // Metadata failures go to the LOV's error handler, and the table still renders
                // below.
                lov.getErrorHandler().error(exception, getClass().getName(), "render");
            }
        }

        tb.render(rc);
    }

    /**
     * Builds a function _bi_applyLOV that declares ids and labels arrays holding one quoted entry
     * per row, reads the selected row positions from the table proxy, and writes the joined result
     * into top.myDataValue and top.myDataLabel.
     */
    protected ScriptBean getLOVScript(RenderingContext rc, MultipleLevelsLOV lov, DictionaryData[] data) {
        ScriptBean script = new ScriptBean();

        StringBuffer scriptBuf = new StringBuffer("");
        StringBuffer levelIDs = new StringBuffer("");
        StringBuffer levelLabels = new StringBuffer("");
        DictionaryData d;

        scriptBuf.append("function _bi_applyLOV(){");

        levelIDs.append("var ids = new Array(");
        levelLabels.append("var labels = new Array(");

        for (int i=0; i < data.length; i++) {
            d = data[i];

            if (i > 0) {
                levelIDs.append(",");
                levelLabels.append(",");
            }

            levelIDs.append("\"" + CaboUtils.createStringLiteral((String) (d.selectValue(rc, "bi_levels"))) + "\"");
            levelLabels.append("\"" + CaboUtils.createStringLiteral((String) (d.selectValue(rc, SIMPLE_LEVELS))) + "\"");
        }

        levelIDs.append(");"); levelLabels.append(");");
        scriptBuf.append(levelIDs.toString()); scriptBuf.append(levelLabels.toString());

        scriptBuf.append("var proxy = new TableProxy('"); scriptBuf.append(lov.getEventOrigin());
        scriptBuf.append("'); var index = proxy.getSelectedRows();");
        // A return value of -1 means no selection, and the values in top are left untouched;
        // otherwise index is an array of selected row positions.
        scriptBuf.append("if (index != -1) {");
        
        // selected ids are joined with ";", labels with ", "
        scriptBuf.append("  for (var i = 0; i < index.length; i++) {");
        // The first selected row assigns rather than appends, which clears older values; for
        // example, if rows 0 and 2 are selected and the ids are a, b, c, the value becomes "a;c".
        scriptBuf.append("    if (i > 0) {");
	scriptBuf.append("      top.myDataValue = top.myDataValue + \";\" + ids[index[i]];");
	scriptBuf.append("      top.myDataLabel = top.myDataLabel + \", \" + labels[index[i]];}");
	scriptBuf.append("    else {top.myDataValue = ids[index[i]]; top.myDataLabel = labels[index[i]];}");
	scriptBuf.append("}}}");
        script.setText(scriptBuf.toString());

        return script;
    }
}
