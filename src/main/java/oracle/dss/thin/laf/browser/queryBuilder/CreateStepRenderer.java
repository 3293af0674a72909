/*
 * Renders a page that lists every step of the current dimension's selection as rows of a
 * single-selection table, with a tip above it and a submit script below it. The loop over the
 * steps chooses a localized type label and a generic description from each step's class. It also
 * generates a description of the step itself, and for top/bottom and numeric two-measure steps it
 * appends a generated sample. A row-format entry is kept in step with each row, so the first row
 * of each type group gets displayGrid true and later rows of that group get false. The selected
 * table row is the step that equals the bean's current step.
 */
package oracle.dss.thin.laf.browser.queryBuilder;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Vector;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.datautil.QueryBuilderUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDMeasure;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.Selection;
import oracle.dss.selection.step.AllStep;
import oracle.dss.selection.step.AttributeStep;
import oracle.dss.selection.step.BasicFamilyStep;
import oracle.dss.selection.step.FamilyStep;
import oracle.dss.selection.step.FirstLastStep;
import oracle.dss.selection.step.InvalidStepArgException;
import oracle.dss.selection.step.MatchStep;
import oracle.dss.selection.step.MeasValRangeStep;
import oracle.dss.selection.step.MeasValStep;
import oracle.dss.selection.step.MemberStep;
import oracle.dss.selection.step.RangeTimeStep;
import oracle.dss.selection.step.Step;
import oracle.dss.selection.step.TopBottomStep;
import oracle.dss.selection.step.TopBottomSumStep;
import oracle.dss.selection.step.TwoMeasNumRangeStep;
import oracle.dss.selection.step.TwoMeasNumStep;
import oracle.dss.thin.beans.BIConstants;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.queryBuilder.CreateStep;
import oracle.dss.thin.beans.queryBuilder.QueryCustomizerContext;
import oracle.dss.thin.beans.queryBuilder.StepUtilities;

/**
 * Stateless renderer: every call builds a fresh bean tree from the attribute bean and renders it,
 * so nothing carries over between requests.
 */
public class CreateStepRenderer implements Renderer {
    /**
     * Key that binds each column-header cell to its entry in the header dataset.
     */
    protected static final String COLUMN_TEXT = "colText";
    /**
     * Row keys for the first two table columns; the column stamps read these keys from each row
     * dictionary.
     */
    protected static final String STEP_TYPE = "stepType";
    protected static final String STEP_DESCRIPTION = "stepDesc";

    @Override
    public void render(RenderingContext context, UINode node) throws IOException {
        // When the attribute is absent, a default bean with the context's locale is created and
        // the problem is logged, so the page still renders instead of failing.
        CreateStep bean = (CreateStep)node.getAttributeValue(context, BIConstants.CREATE_STEP_ATTR);
        if (bean == null) {
            bean = new CreateStep();
            bean.setLocale(context.getLocaleContext().getLocale());
            // The two arguments fill the logged message's placeholders with the component and bean
            // names.
            String msg = MessageFormat.format(bean.getResourceString("19051"), (Object[])new String[]{"CreateStep", "CreateStepBean"});
            context.getErrorLog().logMessage(msg);
        }
        String parentFormName = CaboUtils.getParentFormName(context, node);
        // When the helper reports a missing parent form, it has already dealt with the output, so
        // rendering stops here.
        if (CaboUtils.renderParentFormNull(context, node, parentFormName, bean)) {
            return;
        }
        FileUtils.getImageBaseURI(context);
        StackLayoutBean stack = new StackLayoutBean();
        TipBean tip = new TipBean(bean.getResourceString("createStepTip"));
        stack.addIndexedChild((UINode)tip);
        TableBean createStepTable = new TableBean();
        createStepTable.setWidth("100%");
        createStepTable.setName(bean.getEventOrigin());
        createStepTable.setAlternateText(bean.getResourceString("noItems"));
        createStepTable.setSummary(bean.getResourceString("stepTypes"));
        // Three headers, in the same order as the three column stamps added below: type,
        // description and examples.
        String[] columnHeaders = new String[]{bean.getResourceString("stepType"), bean.getResourceString("stepDescription"), bean.getResourceString("stepExamples")};
        ArrayDataSet columnHeaderSet = new ArrayDataSet(columnHeaders, COLUMN_TEXT);
        // The header stamp is rendered once per entry of the header dataset, each time showing
        // that entry's colText value.
        DataTextNode columnHeaderStamp = new DataTextNode(new DataBoundValue(COLUMN_TEXT));
        createStepTable.setColumnHeaderData(columnHeaderSet);
        createStepTable.setColumnHeaderStamp((UINode)columnHeaderStamp);
        createStepTable.addIndexedChild((UINode)new DataTextNode(STEP_TYPE));
        createStepTable.addIndexedChild((UINode)new DataTextNode(STEP_DESCRIPTION));
        // The third column reads the row's "text" entry, which holds the generated step
        // description plus any appended sample.
        createStepTable.addIndexedChild((UINode)new DataTextNode("text"));
        // Each flag stays true until the first step of its group is reached, then turns false. For
        // example, steps Member, Member, TopBottom give displayGrid values true, false, true.
        boolean displayGridMember = true;
        boolean displayGridTopBottom = true;
        boolean displayGridException = true;
        boolean displayGridHierarchy = true;
        boolean displayGridTimeOrdinal = true;
        boolean displayGridMatch = true;
        // These values are not reset per step, so a step that matches no branch reuses the
        // previous row's type and description (or empty strings for the first row), and its row
        // format is an empty dictionary.
        String stepType = "";
        String stepDesc = "";
        Vector rows = new Vector();
        Vector rowFormats = new Vector();
        // Stays 0 when no step equals the bean's step. If several steps are equal, the last one
        // wins.
        int selectedIndex = 0;
        // A null selection skips the loop, so the table gets empty row and format arrays.
        Selection selection = bean.getSelection(bean.getDimension());
        if (selection != null) {
            QueryCustomizerContext qcContext = bean.getQueryCustomizerContext();
            MetadataManager mdManager = qcContext.getMetadataManager();
            int stepCount = selection.getStepCount();
            for (int s = 0; s < stepCount; ++s) {
                Step step = selection.getStep(s);
                if (step.equals(bean.getStep())) {
                    selectedIndex = s;
                }
                DictionaryData row = new DictionaryData();
                DictionaryData rowFormat = new DictionaryData();
                // Computed before the type branches because some branches append a sample
                // description to it.
                String description = StepUtilities.generateStepDescription(step, bean, false, false);
                row.put("selected", new Boolean(step.equals(bean.getStep())));
                if (step instanceof MemberStep) {
                    stepType = bean.getResourceString("memberStepType");
                    // The current flag value is boxed into the format before the flag is cleared,
                    // so only the first member step gets true.
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridMember));
                    displayGridMember = false;
                    stepDesc = bean.getResourceString("memberStepDesc");
                } else if (step instanceof TopBottomStep) {
                    String measure = null;
                    try {
                        // If the lookup throws, the error goes to the handler and measure stays
                        // null. MessageFormat then inserts the text "null" into the description.
                        measure = mdManager.getMeasureDimension(null).toString(qcContext.getDisplayLabelType());
                    }
                    catch (MetadataManagerException mdme) {
                        bean.getErrorHandler().error((Throwable)mdme, this.getClass().getName(), "render");
                    }
                    stepDesc = MessageFormat.format(bean.getResourceString("topBottomDesc"), measure);
                    TopBottomStep tbStep = (TopBottomStep)step;
                    try {
                        // The sample step copies this step's dimension, hierarchy, levels and
                        // measure, takes fixed remaining arguments, and its description is joined
                        // to the real one with ", ".
                        TopBottomStep tbStep2 = new TopBottomStep(tbStep.getDimension(), tbStep.getHierarchy(), tbStep.getLevels(), tbStep.getMeasure(), 1, new Double(5.0), true);
                        String description2 = StepUtilities.generateStepDescription(tbStep2, bean, false, false);
                        description = description + ", " + description2;
                    }
                    catch (InvalidStepArgException iae) {
                        bean.getErrorHandler().error((Throwable)iae, this.getClass().getName(), "render()");
                    }
                    stepType = bean.getResourceString("topBottomStepType");
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridTopBottom));
                    displayGridTopBottom = false;
                } else if (step instanceof TopBottomSumStep) {
                    stepDesc = bean.getResourceString("topBottomSumDesc");
                    stepType = bean.getResourceString("topBottomStepType");
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridTopBottom));
                    displayGridTopBottom = false;
                } else if (step instanceof MeasValStep || step instanceof MeasValRangeStep || step instanceof TwoMeasNumStep || step instanceof TwoMeasNumRangeStep) {
                    stepType = bean.getResourceString("exceptionStepType");
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridException));
                    displayGridException = false;
                    if (step instanceof MeasValStep) {
                        stepDesc = bean.getResourceString("measValDesc");
                    } else if (step instanceof TwoMeasNumStep) {
                        stepDesc = bean.getResourceString("twoMeasDesc");
                        try {
                            TwoMeasNumStep tmStep = (TwoMeasNumStep)step;
                            MDMeasure measureObject = qcContext.getMeasureByUniqueID(tmStep.getMeasure());
                            // The sample is added only when the measure resolves and its data type
                            // is numeric. Otherwise the description stays unchanged.
                            if (measureObject != null && QueryBuilderUtils.isNumeric(measureObject.getDataType())) {
                                TwoMeasNumStep tmStep2 = new TwoMeasNumStep(tmStep.getDimension(), tmStep.getHierarchy(), tmStep.getLevels(), tmStep.getMeasure(), tmStep.getCmpMeasure(), 0, 0, new Double(10.0), true);
                                String description2 = StepUtilities.generateStepDescription(tmStep2, bean, false, false);
                                description = description + ", " + description2;
                            }
                        }
                        catch (MetadataManagerException mdme) {
                            bean.getErrorHandler().error((Throwable)mdme, this.getClass().getName(), "render");
                        }
                        catch (InvalidStepArgException iae) {
                            bean.getErrorHandler().error((Throwable)iae, this.getClass().getName(), "render()");
                        }
                    } else if (step instanceof TwoMeasNumRangeStep) {
                        stepDesc = bean.getResourceString("twoMeasNumRangeDesc");
                    } else if (step instanceof MeasValRangeStep) {
                        stepDesc = bean.getResourceString("measValRangeDesc");
                    }
                } else if (step instanceof RangeTimeStep || step instanceof FirstLastStep) {
                    stepType = bean.getResourceString("timeOrdinalStepType");
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridTimeOrdinal));
                    displayGridTimeOrdinal = false;
                    stepDesc = step instanceof RangeTimeStep ? bean.getResourceString("rangeTimeDesc") : bean.getResourceString("firstLastDesc");
                } else if (step instanceof AllStep || step instanceof BasicFamilyStep) {
                    stepType = bean.getResourceString("hierarchyStepType");
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridHierarchy));
                    displayGridHierarchy = false;
                    // A BasicFamilyStep that is not a FamilyStep gets the family-level
                    // description.
                    stepDesc = step instanceof AllStep ? bean.getResourceString("allStepDesc") : (step instanceof FamilyStep ? bean.getResourceString("familyStepDesc") : bean.getResourceString("familyLevelStepDesc"));
                } else if (step instanceof MatchStep || step instanceof AttributeStep) {
                    rowFormat = new DictionaryData("displayGrid", new Boolean(displayGridMatch));
                    displayGridMatch = false;
                    // Matching and attribute steps share one group flag, but each kind sets its
                    // own type label.
                    if (step instanceof MatchStep) {
                        stepType = bean.getResourceString("matchStepType");
                        stepDesc = bean.getResourceString("matchDesc");
                    } else {
                        stepType = bean.getResourceString("attributeStepType");
                        stepDesc = bean.getResourceString("attributeDesc");
                    }
                }
                row.put(STEP_TYPE, stepType);
                row.put(STEP_DESCRIPTION, stepDesc);
                row.put("text", description);
                rows.addElement(row);
                rowFormats.addElement(rowFormat);
            }
        }
        // rows and rowFormats grow together inside the loop, so index i of both arrays describes
        // the same step.
        DictionaryData[] rowFormatArray = new DictionaryData[rowFormats.size()];
        rowFormats.copyInto(rowFormatArray);
        DictionaryData[] rowsArray = new DictionaryData[rows.size()];
        rows.copyInto(rowsArray);
        createStepTable.setRowFormats(new ArrayDataSet(rowFormatArray));
        createStepTable.setTableData(new ArrayDataSet(rowsArray));
        SingleSelectionBean singleSelectionBean = new SingleSelectionBean();
        // Matches the row whose step equals the bean's step; with an empty table this is still 0.
        singleSelectionBean.setSelectedIndex(selectedIndex);
        singleSelectionBean.setShortDesc(bean.getResourceString("tableSelectionSummary"));
        createStepTable.setTableSelection(singleSelectionBean);
        stack.addIndexedChild((UINode)createStepTable);
        ScriptBean script = new ScriptBean();
        // The two generated scripts, for the edit-step and cancel events, are concatenated into
        // one script element placed after the table.
        String scriptText = CaboUtils.getViewToolSubmitFormScript(context, parentFormName, bean.getEventSource(), bean.getEventOrigin(), null, "bi_editStep", (String[][])null, bean.getEventTarget("bi_editStep"));
        scriptText = scriptText + CaboUtils.getViewToolSubmitFormScript(context, parentFormName, bean.getEventSource(), bean.getEventOrigin(), null, "bi_cancel", (String[][])null, bean.getEventTarget("bi_cancel"));
        script.setText(scriptText);
        stack.addIndexedChild((UINode)script);
        stack.render(context);
    }
}
