/*
 * Renders a list-of-values dialog for picking a page item. It has a search area whose text field
 * and Go button submit the enclosing form with a bi_search event, and a single-selection table of
 * members taken from the bean's data set. render resolves the bean and its view, then builds both
 * parts. createTable also emits client script that holds each shown row's hPos and label in two
 * arrays, and generateApplyJS adds _bi_applyLOV, which reads the selected row through those arrays
 * and hands value and label to the top window. The table name given to generateApplyJS must equal
 * the one set on the table, since the script finds the table by that name.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.PageItemLOV;
import oracle.dss.thin.beans.dataView.PageItemLOVBean;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataException;

public class PageItemLOVRenderer extends ThinDialogRenderer
{

    public PageItemLOVRenderer()
    {
    }

    /**
     * Writes nothing when the parent-form check has already handled rendering, or when the view's
     * model has no DataAccess; a DataException raised while building the table is rethrown as a
     * ThinRuntimeException with resource 19478.
     */
    public void render(RenderingContext rc, UINode pageItemLOV)
        throws IOException
    {
        Object node = pageItemLOV.getAttributeValue(rc, PageItemLOVBean.PAGE_ITEM_LOV_ATTR);
        PageItemLOV dataAccessNode = null;
        if(node instanceof PageItemLOV)
            dataAccessNode = (PageItemLOV)node;
        // A missing attribute, or one of another type, does not stop rendering: a default
        // PageItemLOV with the context locale stands in, and the formatted resource message 19051
        // is written to the error log.
        if(dataAccessNode == null)
        {
            dataAccessNode = new PageItemLOV();
            dataAccessNode.setLocale(rc.getLocaleContext().getLocale());
            String strMsg = MessageFormat.format(dataAccessNode.getResourceString("19051"), new String[] {
                "PageItemLOV", "PageItemLOVBean"
            });
            rc.getErrorLog().logMessage(strMsg);
        }
        String formName = CaboUtils.getParentFormName(rc, pageItemLOV);
        // When CaboUtils reports that it rendered the parent-form-null case, nothing more is
        // written; the submit scripts built below depend on formName.
        if(CaboUtils.renderParentFormNull(rc, pageItemLOV, formName, dataAccessNode))
            return;
        ThinDataviewCommon dvNode = dataAccessNode.getView();
        // Without a view, a fresh ThinCrosstab supplies a model, so getModel().getDataAccess() can
        // still be called; whether that yields a DataAccess decides if anything renders.
        if(dvNode == null)
            dvNode = new ThinCrosstab();
        DataAccess da = dvNode.getModel().getDataAccess();
        try
        {
            if(da != null)
            {
                StackLayoutBean nodes = new StackLayoutBean();
                SpacerBean spacer = new SpacerBean(1, 10);
                nodes.setSeparator(spacer);
                HeaderBean headerNode = new HeaderBean(dataAccessNode.getResourceString("search"));
                headerNode.addIndexedChild(createSearchArea(rc, dataAccessNode, formName));
                nodes.addIndexedChild(headerNode);
                headerNode = new HeaderBean(dataAccessNode.getResourceString("results"));
                headerNode.addIndexedChild(new SpacerBean(1, 10));
                headerNode.addIndexedChild(createTable(rc, dataAccessNode, dvNode, formName));
                nodes.addIndexedChild(headerNode);
                // Only in an editable facet does the outer stack carry the bean's ID.
                if(CaboUtils.isEditableFacet(rc))
                    nodes.setID(pageItemLOV.getID());
                nodes.render(rc);
            }
        }
        catch(DataException e)
        {
            throw new ThinRuntimeException("19478", dataAccessNode.getResourceString("19478"), e);
        }
    }

    /**
     * The field is prefilled with the bean's current search string, and both Enter in the field
     * and the Go button run the same form-submit script for the bi_search event.
     */
    protected UINode createSearchArea(RenderingContext rc, PageItemLOV LOVNode, String formName)
    {
        URLEncoder urlEncoder = CaboUtils.getURLEncoder(rc);
        StackLayoutBean nodes = new StackLayoutBean();
        SpacerBean horizontalSpace = new SpacerBean(10, 1);
        nodes.addIndexedChild(new SpacerBean(1, 10));
        nodes.addIndexedChild(new StyledTextBean(LOVNode.getResourceString("findIntroText"), "OraInstructionText"));
        nodes.addIndexedChild(new SpacerBean(1, 10));
        RowLayoutBean rowNode = new RowLayoutBean();
        StyledTextBean textNode = new StyledTextBean(LOVNode.getResourceString("searchBy"), "OraPromptText");
        rowNode.addIndexedChild(textNode);
        rowNode.addIndexedChild(horizontalSpace);
        TextInputBean tib = null;
        String textValue = LOVNode.getSearchString();
        String name = LOVNode.getEventOrigin();
        // The parameter name and the element ID both embed the event origin, so fields differ per
        // origin; the prompt text is bound to this ID as its label.
        tib = new TextInputBean(urlEncoder.encodeParameter("bi_str" + name), textValue, 25, 1);
        String textID = "_bi_str" + LOVNode.getEventOrigin();
        tib.setID(textID);
        // Pressing Enter in the search field submits the search
        String enterTakesAction = "var kc; if(window.event) kc=window.event.keyCode; else if(event) kc=event.which; else return true; if(kc==13)";
        // The key handler reads keyCode from window.event or which from event, returns true when
        // neither exists, and submits only for key code 13.
        String submitFormScriptEnter = CaboUtils.getSubmitFormScriptWithEventTarget(rc, false, true, true, formName, LOVNode.getEventSource(), LOVNode.getEventOrigin(), LOVNode.getEventOrigin(), "bi_search", null, LOVNode.getEventTarget("bi_search"));
        tib.setOnKeyPress(enterTakesAction + "{" + submitFormScriptEnter + "}");
        textNode.setLabeledNodeID(textID);
        rowNode.addIndexedChild(tib);
        // The same spacer instance is added a second time, after the text field.
        rowNode.addIndexedChild(horizontalSpace);
        ButtonBean cb = new ButtonBean();
        NodeUtils.setTextAndAccessKey(cb, LOVNode.getResourceString("go"));
        CaboUtils.setAccessKeyShortDesc(rc, cb, LOVNode.getResourceString("accessFormat"), LOVNode.getResourceString("go"), LOVNode.getResourceString("findMemberSearchDesc"));
        cb.setOnClick(submitFormScriptEnter);
        rowNode.addIndexedChild(cb);
        nodes.addIndexedChild(rowNode);
        return nodes;
    }

    /**
     * Returns a stack holding the member table plus two script blocks: the per-row hPos and label
     * arrays with _bi_getSelectedItem, then _bi_applyLOV.
     */
    protected UINode createTable(RenderingContext rc, PageItemLOV LOVNode, ThinDataviewCommon view, String formName)
        throws DataException
    {
        int findStartRow = 0;
        DataAccess da = view.getModel().getDataAccess();
        int sourceEdge = LOVNode.getEdge();
        int edgeLayer = LOVNode.getLayer();
        String currLayerHpos = null;
        // The current position is looked up only for edge 2; on any other edge currLayerHpos stays
        // null, so no row matches and nothing is preselected.
        if(da != null && sourceEdge == 2)
        {
            int hpos[] = da.getEdgeCurrentHPos(sourceEdge);
            // Guards against a layer index past the end of the hPos array; for example, layer 2
            // with a two-entry array leaves currLayerHpos null.
            if(hpos != null && hpos.length > edgeLayer)
                currLayerHpos = Integer.toString(hpos[edgeLayer]);
        }
        StackLayoutBean nodes = new StackLayoutBean();
        TableBean tb = new TableBean();
        String name;
        // With a parent bean the table name gets a trailing 0, so a source named lov becomes lov0;
        // this name is also handed to generateApplyJS so the client lookup matches.
        if(LOVNode.getParentThinBean() == null)
        {
            name = LOVNode.getEventSource();
        } else
        {
            name = LOVNode.getEventSource();
            name += "0";
        }
        tb.setName(name);
        tb.setWidth("100%");
        tb.setTableFormat(TableStyle.getRowBandingFormat());
        tb.setSummary(LOVNode.getResourceString("findMemberTableDesc"));
        ColumnBean findColumn = new ColumnBean();
        findColumn.setColumnHeader(new TextNode(LOVNode.getResourceString("member")));
        findColumn.setColumnFormat(new oracle.cabo.ui.data.DictionaryData("width", "100%"));
        LinkBean listLink = new LinkBean();
        listLink.setTextBinding("longName");
        findColumn.addIndexedChild(listLink);
        tb.addIndexedChild(findColumn);
        tb.setAlternateText(LOVNode.getResourceString("noItems"));
        DataSet dataModel = LOVNode.getModel();
        int currentBlockSize = LOVNode.getRowBlockSize();
        // A null data set counts as zero rows, so the loop below never dereferences it.
        int totalRowCount = dataModel != null ? dataModel.getLength() : 0;
        int numberOfRows = totalRowCount;
        findStartRow = LOVNode.getStartRow();
        // Paging applies only with a positive block size smaller than the total, and the start row
        // is treated as 1-based; for example, 25 rows, block 10, start 21 gives min(10, 25 - 21 +
        // 1) = 5 rows, items 20 to 24.
        if(currentBlockSize > 0 && totalRowCount > currentBlockSize)
        {
            numberOfRows = Math.min(currentBlockSize, (totalRowCount - findStartRow) + 1);
            tb.setBlockSize(currentBlockSize);
            tb.setValue(findStartRow);
            tb.setMaxValue(totalRowCount);
            tb.setFormSubmitted(true);
        }
        // The two client arrays are sized to the shown rows: origin_hPos holds each row's hPos and
        // origin_hPosLabel its long name, both indexed by table row so a selected row index maps
        // straight to its values.
        String hPosName = LOVNode.getEventOrigin() + "_hPos";
        java.lang.StringBuffer js = new java.lang.StringBuffer();
        js.append("var ");
        js.append(hPosName);
        js.append("=new Array(");
        js.append(numberOfRows);
        js.append(");");
        js.append("var ");
        js.append(hPosName + "Label");
        js.append("=new Array(");
        js.append(numberOfRows);
        js.append(");");
        DataObject tableData[] = new DataObject[numberOfRows];
        // Row of the currently selected page item, preselected in the table
        int skipRow = -1;
        for(int row = 0; row < numberOfRows; row++)
        {
            DictionaryData rowData = (DictionaryData)dataModel.getItem(findStartRow + row - 1);
            tableData[row] = rowData;
            // Each row must hold non-null hPos and longName values, since toString is called on
            // both.
            String currentHPos = rowData.selectValue(rc, "hPos").toString();
            String currentLongName = rowData.selectValue(rc, "longName").toString();
            // A matching hPos marks the row to preselect; if several rows match, the last one
            // wins, and -1 leaves nothing selected.
            if(currentHPos != null && currentHPos.equals(currLayerHpos))
                skipRow = row;
            js.append(hPosName);
            js.append("[");
            js.append(row);
            js.append("]=");
            js.append("\"");
            js.append(currentHPos);
            js.append("\";");
            js.append(hPosName + "Label");
            js.append("[");
            js.append(row);
            js.append("]=");
            js.append("\"");
            // The label goes through createStringLiteral before it is placed inside the
            // double-quoted literal.
            js.append(CaboUtils.createStringLiteral(currentLongName));
            js.append("\";");
        }

        tb.setTableData(new ArrayDataSet(tableData));
        SingleSelectionBean sel = new SingleSelectionBean(skipRow, "");
        // The table is marked proxied, and the emitted script reads the selection through a
        // TableProxy built from the table name.
        tb.setProxied(true);
        tb.setTableSelection(sel);
        nodes.addIndexedChild(tb);
        // _bi_getSelectedItem returns the array entry at the selected row index, or undefined when
        // the selected index is -1.
        js.append("function _bi_getSelectedItem(tableName, itemArray){ var proxy = new TableProxy(tableName); var selectedRow = proxy.getSelectedRow(); if (selectedRow > -1) {   return itemArray[selectedRow]; } return (void 0);}");
        ScriptBean data = new ScriptBean();
        data.setText(js.toString());
        nodes.addIndexedChild(data);
        ScriptBean applyFunction = new ScriptBean();
        applyFunction.setText(generateApplyJS(rc, formName, LOVNode, name, hPosName));
        nodes.addIndexedChild(applyFunction);
        return nodes;
    }

    /**
     * _bi_applyLOV shows the noItems text and returns false when no row is selected; otherwise it
     * sets top.myDataLabel to the label and top.myDataValue to the hPos and returns true. It
     * relies on _bi_getSelectedItem and the arrays named from hPosName, which createTable emits
     * beforehand.
     */
    protected String generateApplyJS(RenderingContext rc, String formName, PageItemLOV LOVNode, String containerName, String hPosName)
    {
        java.lang.StringBuffer js = new java.lang.StringBuffer();
        js.append("function _bi_applyLOV(){");
        js.append("var selectedItem = _bi_getSelectedItem('");
        js.append(CaboUtils.createStringLiteral(containerName));
        js.append("', ");
        js.append(hPosName);
        js.append(");");
        js.append("if (selectedItem == (void 0))");
        js.append("{");
        js.append("alert('" + CaboUtils.createStringLiteral(LOVNode.getResourceString("noItems")) + "'); return false; }");
        js.append("var selectedItemLabel = _bi_getSelectedItem('");
        js.append(CaboUtils.createStringLiteral(containerName));
        js.append("', ");
        js.append(hPosName + "Label");
        js.append(");");
        js.append("top.myDataLabel = selectedItemLabel;top.myDataValue=selectedItem;return true;}");
        return js.toString();
    }

    /**
     * The same text as the script createTable appends inline.
     */
    private static final String SELECTED_ITEM_JAVASCRIPT = "function _bi_getSelectedItem(tableName, itemArray){ var proxy = new TableProxy(tableName); var selectedRow = proxy.getSelectedRow(); if (selectedRow > -1) {   return itemArray[selectedRow]; } return (void 0);}";
    /**
     * The same suffix that createTable appends to the event origin to name the hPos array.
     */
    protected static final String HPOS_ARRAY_NAME = "_hPos";

}
