/*
 * Renders an explorer tree from the ExplorerTree attribute, or from a fresh locale-aware
 * ExplorerTree when the attribute is missing, after refreshing its model with updateModel. The
 * output is a stack: an optional header table (search area, title, object filter, each followed by
 * a spacer row, and a separator line when any appear), then a TreeBean over the model.
 * updateProperties walks the node DataSet recursively and stores submit scripts on each node under
 * "destination", "expandDestination" and "collapseDestination". When the tree's Save As settings
 * are complete, the select script first reads name, description and keywords from the Save As
 * form.
 */
package oracle.dss.thin.laf.browser.persistence;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Dictionary;
import java.util.Enumeration;

import javax.naming.NamingException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.TreeBean;
import oracle.cabo.ui.data.DataSet;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.dataView.SaveAs;
import oracle.dss.thin.beans.persistence.ExplorerNode;
import oracle.dss.thin.beans.persistence.ExplorerTree;
import oracle.dss.thin.beans.persistence.ExplorerTreeBean;

public class ExplorerTreeRenderer extends ExplorerRenderer
{

    public void render(RenderingContext context, UINode node)
        throws IOException
    {
        Object attributeValue = node.getAttributeValue(context, ExplorerTreeBean.EXPLORER_TREE_ATTR);
        ExplorerTree tree = null;
        if(attributeValue instanceof ExplorerTree)
            tree = (ExplorerTree)attributeValue;
        // A missing attribute is logged with message "19051" and replaced by a default tree, so
        // rendering continues.
        if(tree == null)
        {
            tree = new ExplorerTree();
            tree.setLocale(context.getLocaleContext().getLocale());
            String messageArgs[] = {
                "ExplorerTree", "ExplorerTreeBean"
            };
            MessageFormat messageFormat = new MessageFormat(tree.getResourceString("19051"));
            context.getErrorLog().logMessage(messageFormat.format(((Object) (messageArgs))));
        }
        // The model must be refreshed before getModel is used below; a NamingException is reported
        // to the tree's error handler and rethrown as ThinRuntimeException "19350".
        try
        {
            tree.updateModel();
        }
        catch(NamingException e)
        {
            tree.getErrorHandler().error(e, getClass().getName(), "render()");
            throw new ThinRuntimeException("19350", tree.getResourceString("19350"), e);
        }
        String parentFormName = CaboUtils.getParentFormName(context, node);
        // When this helper returns true, nothing of the tree is rendered.
        if(CaboUtils.renderParentFormNull(context, node, parentFormName, tree))
            return;
        String imageBaseURI = FileUtils.getImageBaseURI(context);
        boolean rightToLeft = context.getLocaleContext().getReadingDirection() == 2;
        StackLayoutBean stack = new StackLayoutBean();
        boolean hasHeaderRows = false;
        TableLayoutBean headerTable = new TableLayoutBean();
        // One spacer row instance, 5 pixels high, is added after each header section present.
        RowLayoutBean spacerRow = new RowLayoutBean();
        CellFormatBean spacerCell = new CellFormatBean(5, 1);
        spacerCell.setHeight("5");
        spacerRow.addIndexedChild(spacerCell);
        // The sections are added in a fixed order: search area, title, object filter. Each one
        // sets hasHeaderRows.
        if(tree.isSearchVisible())
        {
            headerTable.addIndexedChild(createSearchArea(context, tree, parentFormName));
            headerTable.addIndexedChild(spacerRow);
            hasHeaderRows = true;
        }
        // A title is shown only when it is non-null and non-empty.
        if(tree.getTitle() != null && tree.getTitle().length() > 0)
        {
            RowLayoutBean titleRow = new RowLayoutBean();
            CellFormatBean titleCell = new CellFormatBean(5, 1);
            titleCell.setHAlign("left");
            titleCell.addIndexedChild(new StyledTextBean(tree.getTitle(), "OraPromptText"));
            titleRow.addIndexedChild(titleCell);
            headerTable.addIndexedChild(titleRow);
            headerTable.addIndexedChild(spacerRow);
            hasHeaderRows = true;
        }
        if(tree.isObjectFilterVisible())
        {
            headerTable.addIndexedChild(createObjectFilter(context, tree, parentFormName, tree.getObjectFilterTypes(), tree.getObjectTypeNames(), tree.isFoldersVisible()));
            headerTable.addIndexedChild(spacerRow);
            hasHeaderRows = true;
        }
        // When no header section is present, the header table is never added to the stack and only
        // the tree renders.
        if(hasHeaderRows)
        {
            // separator line between the header rows and the tree
            RowLayoutBean separatorRow = new RowLayoutBean();
            CellFormatBean separatorCell = new CellFormatBean(5, 1);
            separatorCell.setStyleClass("OraBGAccentVeryDark");
            SpacerBean separatorLine = new SpacerBean();
            separatorLine.setHeight(1);
            separatorLine.setWidth("100%");
            separatorCell.addIndexedChild(separatorLine);
            separatorRow.addIndexedChild(separatorCell);
            headerTable.addIndexedChild(separatorRow);
            headerTable.addIndexedChild(spacerRow);
            stack.addIndexedChild(headerTable);
        }
        try
        {
            // Node properties are filled in before the TreeBean is given the model, so each node's
            // scripts are present when the tree renders.
            DataSet model = tree.getModel();
            updateProperties(context, tree, parentFormName, model, imageBaseURI, rightToLeft);
            TreeBean treeBean = new TreeBean();
            treeBean.setNodes(model);
            stack.addIndexedChild(treeBean);
        }
        catch(NamingException e)
        {
            tree.getErrorHandler().error(e, getClass().getName(), "render()");
            throw new ThinRuntimeException("19350", tree.getResourceString("19350"), e);
        }
        // The node's ID is copied onto the stack only in an editable facet.
        if(CaboUtils.isEditableFacet(context))
            stack.setID(node.getID());
        stack.render(context);
    }

    /**
     * Fills in click, expand and collapse scripts and icons for every node in the DataSet,
     * recursing into each folder's "nodes" child set. A null set ends the recursion.
     */
    protected void updateProperties(RenderingContext context, ExplorerTree tree, String formName, DataSet nodes, String imageBaseURI, boolean rightToLeft)
    {
        if(nodes == null)
            return;
        // The event targets are looked up once per call, including once for each recursion level,
        // and may be null.
        EventTarget selectTarget = tree.getEventTarget("bi_select");
        EventTarget selectFolderTarget = tree.getEventTarget("bi_selFolder");
        EventTarget expandTarget = tree.getEventTarget("bi_expand");
        EventTarget collapseTarget = tree.getEventTarget("bi_collapse");
        // These three values are reassigned for every non-folder node before use, so no value
        // carries over from an earlier node.
        String shortcutFlag = null;
        String objectTypeKey = null;
        String objectType = null;
        for(int i = 0; i < nodes.getLength(); i++)
        {
            ExplorerNode explorerNode = (ExplorerNode)nodes.getItem(i);
            // A node with a null or empty full path name is shown with the tree's root name as its
            // text.
            if(explorerNode.getFullPathName() == null || explorerNode.getFullPathName().equals(""))
                explorerNode.putProperty("text", tree.getRootName());
            String eventParams[][];
            EventTarget target;
            String eventName;
            // Folders send only bi_fpName with event bi_selFolder. Other nodes send bi_select with
            // bi_fpName, a shortcut flag and the object type.
            if(explorerNode.isFolder())
            {
                eventParams = new String[][] {
                    {
                        "bi_fpName", explorerNode.getFullPathName()
                    }
                };
                target = selectFolderTarget;
                eventName = "bi_selFolder";
            } else
            {
                // A shortcut reports its referenced object's type with flag "bi_1". An ordinary
                // object reports its own type with "bi_0".
                if(explorerNode.isShortcut())
                {
                    shortcutFlag = "bi_1";
                    objectTypeKey = "bi_oType";
                    objectType = explorerNode.getReferencedObjectType();
                } else
                {
                    shortcutFlag = "bi_0";
                    objectTypeKey = "bi_oType";
                    objectType = explorerNode.getType();
                }
                eventParams = new String[][] {
                    {
                        "bi_fpName", explorerNode.getFullPathName()
                    }, {
                        "bi_isSC", shortcutFlag
                    }, {
                        objectTypeKey, objectType
                    }
                };
                target = selectTarget;
                eventName = "bi_select";
            }
            SaveAs saveAs = tree.getSaveAs();
            String destination;
            // The Save As path is taken only when the frame name, form name and event origin are
            // all non-null. Otherwise the plain submit script is used.
            if(saveAs != null && saveAs.getFrameName() != null && saveAs.getFormName() != null && saveAs.getEventOrigin() != null)
            {
                // read name, description and keywords from the Save As form before submitting
                String saveAsOrigin = saveAs.getEventOrigin();
                // Builds JavaScript that reads three fields, suffixed by the Save As origin, from
                // the form in the named top-level frame. For example, with origin "X" it reads
                // bi_sNameX, bi_descX and bi_keysX.
                StringBuffer script = new StringBuffer();
                script.append("javascript: var saveAsForm = top.frames['");
                script.append(saveAs.getFrameName());
                script.append("'].document.");
                script.append(saveAs.getFormName());
                script.append("; var name = saveAsForm.");
                script.append("bi_sName" + saveAsOrigin);
                script.append(".value;");
                script.append("var description = saveAsForm.");
                script.append("bi_desc" + saveAsOrigin);
                script.append(".value;");
                script.append("var keywords = saveAsForm.");
                script.append("bi_keys" + saveAsOrigin);
                script.append(".value;");
                // With no target, the source defaults to the tree's event origin and the
                // destination and frame to empty strings.
                String source = tree.getEventOrigin();
                String targetDestination = "";
                String targetFrame = "";
                Dictionary dictionary = null;
                if(target != null)
                {
                    source = target.getThinBeanTarget() != null ? target.getThinBeanTarget() : tree.getEventOrigin();
                    targetDestination = target.getDestination() != null ? target.getDestination() : "";
                    targetFrame = target.getTargetFrame();
                    dictionary = target.getExtraEventParameters();
                }
                // Fixed values are quoted JavaScript string literals. The last three values are
                // the unquoted variables set by the script prefix, so the values submitted are the
                // ones in the Save As form at click time. bi_oType here uses the node's own type
                // even for shortcuts.
                String submitParams[][] = {
                    {
                        "source", "'" + CaboUtils.createStringLiteral(source) + "'"
                    }, {
                        "event", "'" + CaboUtils.createStringLiteral(eventName) + "'"
                    }, {
                        "bi_fpName", "'" + CaboUtils.createStringLiteral(explorerNode.getFullPathName()) + "'"
                    }, {
                        "bi_oType", "'" + CaboUtils.createStringLiteral(explorerNode.getType()) + "'"
                    }, {
                        "bi_sName" + saveAsOrigin, "name"
                    }, {
                        "bi_desc" + saveAsOrigin, "description"
                    }, {
                        "bi_keys" + saveAsOrigin, "keywords"
                    }
                };
                String extraParams[][] = (String[][])null;
                if(dictionary != null)
                {
                    // One row per dictionary entry. The index advances for every key, so a null
                    // value leaves that row unset.
                    extraParams = new String[dictionary.size()][2];
                    int index = 0;
                    for(Enumeration enumeration = dictionary.keys(); enumeration.hasMoreElements(); index++)
                    {
                        String key = (String)enumeration.nextElement();
                        String value = (String)dictionary.get(key);
                        if(value != null)
                            extraParams[index] = new String[] {
                                key, value
                            };
                    }

                }
                // The script prefix declares name, description and keywords before the submit code
                // that refers to them.
                destination = script.toString() + CaboUtils.getSubmitFormScript(context, false, false, true, formName, targetDestination, targetFrame, submitParams, extraParams, false);
            } else
            {
                // Outside the Save As case, the event parameters built above are submitted through
                // the chosen target.
                destination = CaboUtils.getSubmitFormScriptWithEventTarget(context, true, false, true, formName, tree.getEventSource(), tree.getEventOrigin(), null, eventName, eventParams, target);
            }
            explorerNode.updateNodeIcon(context, rightToLeft);
            if(explorerNode.isFolder())
            {
                // Expand and collapse reuse the folder's bi_fpName parameter, with their own event
                // names and targets.
                String expandScript = CaboUtils.getSubmitFormScriptWithEventTarget(context, true, false, true, formName, tree.getEventSource(), tree.getEventOrigin(), null, "bi_expand", eventParams, expandTarget);
                explorerNode.putProperty("expandDestination", expandScript);
                String collapseScript = CaboUtils.getSubmitFormScriptWithEventTarget(context, true, false, true, formName, tree.getEventSource(), tree.getEventOrigin(), null, "bi_collapse", eventParams, collapseTarget);
                explorerNode.putProperty("collapseDestination", collapseScript);
                // Clicking a selectable folder selects it. Otherwise the click toggles it: an
                // expanded folder gets the collapse script and a collapsed one gets the expand
                // script.
                if(tree.isFoldersSelectable())
                    explorerNode.putProperty("destination", destination);
                else
                if(explorerNode.isExpanded())
                    explorerNode.putProperty("destination", collapseScript);
                else
                    explorerNode.putProperty("destination", expandScript);
                // Children are processed with the same form and targets, so every nested node gets
                // its scripts before the tree renders.
                DataSet children = (DataSet)explorerNode.selectValue(context, "nodes");
                if(children != null)
                    updateProperties(context, tree, formName, children, imageBaseURI, rightToLeft);
            } else
            {
                explorerNode.putProperty("destination", destination);
            }
        }

    }

    /**
     * Builds one row: the "search" label, a text input and a Go button that submits the bi_search
     * event with no extra parameters.
     */
    protected UINode createSearchArea(RenderingContext context, ExplorerTree tree, String formName)
    {
        URLEncoder encoder = CaboUtils.getURLEncoder(context);
        StyledTextBean label = new StyledTextBean(tree.getResourceString("search"), "OraPromptText");
        // The input name is URL-encoded and its ID adds a leading underscore so the label can
        // point to it. For origin "t1" the name is bi_strt1 and the ID is _bi_strt1.
        TextInputBean input = new TextInputBean(encoder.encodeParameter("bi_str" + tree.getEventOrigin()), "", 10, 1);
        String inputId = "_bi_str" + tree.getEventOrigin();
        label.setLabeledNodeID(inputId);
        input.setID(inputId);
        ButtonBean goButton = new ButtonBean();
        NodeUtils.setTextAndAccessKey(goButton, tree.getResourceString("go"));
        EventTarget searchTarget = tree.getEventTarget("bi_search");
        // The access key and short description for the Go button are formatted from the
        // "accessFormat", "go" and "searchDesc" resources.
        CaboUtils.setAccessKeyShortDesc(context, goButton, tree.getResourceString("accessFormat"), tree.getResourceString("go"), tree.getResourceString("searchDesc"));
        goButton.setOnClick(CaboUtils.getSubmitFormScriptWithEventTarget(context, false, true, true, formName, tree.getEventSource(), tree.getEventOrigin(), tree.getEventOrigin(), "bi_search", (String[][])null, searchTarget));
        RowLayoutBean row = new RowLayoutBean();
        // The same 5x1 spacer instance is added twice: between the label and the input, and
        // between the input and the button.
        SpacerBean spacer = new SpacerBean(5, 1);
        CellFormatBean labelCell = new CellFormatBean();
        labelCell.setWrappingDisabled(true);
        labelCell.setStyleClass("OraPromptText");
        labelCell.addIndexedChild(label);
        row.addIndexedChild(labelCell);
        row.addIndexedChild(spacer);
        CellFormatBean inputCell = new CellFormatBean();
        inputCell.setStyleClass("OraFieldText");
        inputCell.addIndexedChild(input);
        row.addIndexedChild(inputCell);
        row.addIndexedChild(spacer);
        row.addIndexedChild(goButton);
        return row;
    }



}
