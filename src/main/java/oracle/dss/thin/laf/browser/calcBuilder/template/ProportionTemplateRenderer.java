package oracle.dss.thin.laf.browser.calcBuilder.template;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;
import java.util.Vector;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.InlineMessageBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.data.ArrayDataSet;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataTextNode;
import oracle.cabo.ui.data.DictionaryData;
import oracle.dss.datautil.DataUtils;
import oracle.dss.metadataManager.client.MetadataManager;
import oracle.dss.metadataManager.common.MDLevel;
import oracle.dss.metadataManager.common.MetadataManagerException;
import oracle.dss.selection.OlapQDR;
import oracle.dss.selection.OlapQDRMember;
import oracle.dss.selection.calcStep.CalcStep;
import oracle.dss.selection.calcStep.CalcValue;
import oracle.dss.selection.calcStep.ProportionStep;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.calcBuilder.CalcCustomizerContext;
import oracle.dss.thin.beans.calcBuilder.template.ProportionTemplate;
import oracle.dss.thin.beans.calcBuilder.template.ProportionTemplateBean;
import oracle.dss.util.DataException;

/**
 * The ProportionTemplateRenderer class supports rendering of the ProportionTemplate
 * calc template. The renderer shows the "% of" description and operands and various
 * format options. The % of calc template models itself with the
 * {@link ProportionTemplate}
 * class object, and the customizer context is an instance of
 * {@link CalcCustomizerContext}.
 */
public class ProportionTemplateRenderer extends BaseCalcTemplateRenderer implements
        Renderer
{
    // -----------------------------------------------------------------------------
    // Local keys for client-side table event handling
    // -----------------------------------------------------------------------------
    protected static final String INCLUDEDIM_NAME_KEY = "iN";
    protected static final String INCLUDEDIM_CHECKED_KEY = "iC";
    protected static final String DIMENSION_KEY = "d";
    protected static final String RELATIVE_TO_KEY = "r";
    protected static final String EDIT_ONCLICK_KEY = "e";  // click for edit dialog

    // -----------------------------------------------------------------------------
    // Constants for this class
    // -----------------------------------------------------------------------------
    protected static final int IMAGE_SIZE = 24;
    protected static final String EDIT_IMAGE = "bi/edit_step.gif";


    // -----------------------------------------------------------------------------
    // Public methods
    // -----------------------------------------------------------------------------

    /**
     * Renders the HTML based on calc step definition and options.
     *
     * @param context A RenderingContext object providing the context for rendering,
     *            including the current Locale being used to render the calc builder.
     * @param node    The UINode object containing the state for this calc template or
     *            subtemplate.
     */
    public void render(
            RenderingContext context,
            UINode node
    ) throws IOException
    {
        // ------------------------------------------------------------------------
        // Get the rendering state from the ProportionTemplate object.
        // or if null, then create a new one for this component and locale.
        // ------------------------------------------------------------------------
        ProportionTemplate template = (ProportionTemplate)node.getAttributeValue(context,
                ProportionTemplateBean.PROPORTION_CALCTEMPLATE_ATTR);
        CalcCustomizerContext ctx = template.getCalcCustomizerContext();

        URLEncoder encoder = context.getURLEncoder();

        String formName = CaboUtils.getParentFormName(context, node);

        String eventOrigin = template.getEventOrigin();
        String eventSource = template.getEventSource();

        if (template == null)
        {
            template = new ProportionTemplate();
            template.setLocale(context.getLocaleContext().getLocale());

            // Log missing required attribute error
            String msg = MessageFormat.format(template.getResourceString("19051"), new String[] {"ProportionTemplate", "ProportionTemplateBean"});
            context.getErrorLog().logMessage(msg);
        }

        // ------------------------------------------------------------------------
        // Initialize data variables.
        // ------------------------------------------------------------------------
        ProportionStep calcStep =
                (ProportionStep)ctx.getCalcStep();

        // ------------------------------------------------------------------------
        // First we will create the layout structure in the heirarchy:
        //                       stack
        //                        /               \
        //                 template formula    format header
        // This then follows with the definition lists and other formatting
        // elements within each part.
        // ------------------------------------------------------------------------
        StackLayoutBean stack = new StackLayoutBean();

        // ------------------------------------------------------------------------
        // Create the template formula header section of the builder.
        // ------------------------------------------------------------------------
        HeaderBean header = new HeaderBean(template.getResourceString(
                "calcTmp_TemplateFormula"));
        StackLayoutBean instructionStack = new StackLayoutBean();

        // ------------------------------------------------------------------------
        // First create the instructions to go along with the calc template - Note
        // that we incorporate the dimension name in the message below and add the
        // formula as an additional container using RowBeans inside a TableLayoutBean
        // -----------------------------------------------------------------------
        String instructions = template.getResourceString("ProportionLongFormulaInstr");
        // args holds the dimension label for the {0} placeholder. The same array is reused for the
        // formula text and the operand prompt.
        String args[] = {ctx.getDimensionLabel()};
        instructions = MessageFormat.format(instructions, args);
        instructionStack.addIndexedChild(new StyledTextBean(
                instructions, "OraInstructionText"));

        instructionStack.addIndexedChild(new SpacerBean(1, 5));  // Pad between

        // ------------------------------------------------------------------------
        // Now create a table of two columns, the formula name column and the member
        // selection equation column. The first is fixed and the second has important
        // information about the member selection for the dimension of disaggregate.
        // ------------------------------------------------------------------------
        TableLayoutBean instructionTable = new TableLayoutBean();

        // Main instructions (single row)
        RowLayoutBean row = new RowLayoutBean();
        CellFormatBean cell = new CellFormatBean();

        cell.addIndexedChild(new StyledTextBean(template.getResourceString(
                "ProportionLongFormulaName"), "OraHeaderSubSub"));

        // Disable wrapping for the formula name cell
        cell.setWrappingDisabled(true);

        cell.addIndexedChild(new SpacerBean(5, 1));  // Pad between

        row.addIndexedChild(cell);

        // Put the "percent of" formula column
        String instructionText = template.getResourceString("ProportionLongFormula");
        instructionText = MessageFormat.format(instructionText, args);
        StyledTextBean instructions2 = new StyledTextBean(instructionText,
                "OraInstructionText");
        cell = new CellFormatBean();
        cell.addIndexedChild(instructions2);
        row.addIndexedChild(cell);

        instructionTable.addIndexedChild(row);

        // Formula table equation (single row with two columns)
        row = new RowLayoutBean();

        cell = new CellFormatBean();
        // This empty cell sits under the formula name column, so the equation lines up under the
        // formula text in the row above.
        row.addIndexedChild(cell);  // Don't render label column

        cell = new CellFormatBean();

        String equation = null;

        String[] dims = null;

        try
        {
            dims = template.getProportionModel().getDimensions();
        }
        catch (MetadataManagerException ex)
        {
            template.getErrorHandler().error(ex, this.getClass().getName(),
                    "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }

        // When the model reports no dimensions, neither the equation nor the dimension table is
        // built. Only the operand field, the layout and the format header are rendered.
        if (dims != null)
        {
            // The operand lists stay null when the step has no operand bases or member types. The
            // equation and row builders then skip the operand search and fall back to their
            // no-reference text.
            List oplist = null;  // these will be null if no ops specified

            if (calcStep.getOperandBases() != null)
            {
                oplist = calcStep.getOperandBases().getValueList();
            }

            List optypelist = null;

            if (calcStep.getOperandMemberTypes() != null)
            {
                optypelist = calcStep.getOperandMemberTypes().getValueList();
            }

            equation = getProportionEquation(ctx, template, calcStep, dims, oplist,
                    optypelist);

            cell.addIndexedChild(new StyledTextBean(equation,
                    "OraInstructionText"));
        }

        row.addIndexedChild(cell);

        // Add to table
        instructionTable.addIndexedChild(row);  // Add row


        // Add the table to the instructions
        instructionStack.addIndexedChild(instructionTable);

        // ------------------------------------------------------------------------
        // Draw the tables and fields for the select member options and text descrip-
        // tions.
        // ------------------------------------------------------------------------
        instructionStack.addIndexedChild(new SpacerBean(1, 10));  // Pad between
        // ------------------------------------------------------------------------
        // Now display the form interactions - a superior operand (choose a single
        // item or measures), a table of dimensions with include checkbox and relative
        // to descriptions. Use a layout manager in order to control the alignment of
        // elements and treat widget labels with long text.
        // ------------------------------------------------------------------------

        LabeledFieldLayoutBean layout = new LabeledFieldLayoutBean();
        layout.setLabelWidth("20%");

        // ------------------------------------------------------------------------
        // Build a callback as a javascript form submission. Use this callback for
        // when the user (de)selects a dimension include checkbox.
        // ------------------------------------------------------------------------
        String manDimClickOn = getUpdateValuesScript(context, formName, eventSource,
                eventOrigin);

        InlineMessageBean singleOpField = null;

        try
        {
            // When the measure domain is filtered by a QDR, it is treated as an ordinary
            // dimension, so the single operand field is built as for a non-measure dimension.
            boolean manAreaOp = template.getCalcModel().isMeasureDimension();

            // for qdr filtered domains of measures, ignore isMeasure()==true
            if ((manAreaOp == true) && template.getProportionModel().isQDRFilteredMDMeasures(ctx))
            {
                manAreaOp = false;
            }

            // ------------------------------------------------------------------------
            // Create the single operand dimension content.
            // ------------------------------------------------------------------------
            singleOpField = getSingleOperandField(context, encoder, formName,
                    template, ctx, calcStep, manAreaOp);
        }
        catch (DataException ex)
        {
            template.getErrorHandler().error(ex, this.getClass().getName(),
                    "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }
        catch (MetadataManagerException ex)
        {
            template.getErrorHandler().error(ex, this.getClass().getName(),
                    "render()");
            throw new ThinRuntimeException(ex.getMessage(), ex);
        }

        // Set the prompt of the single operand field
        args[0] = ctx.getDimensionLabel();
        singleOpField.setPrompt(MessageFormat.format(template.getResourceString(
                "ProportionOperand0"), args));

        // Add the single select field to the layout
        layout.addIndexedChild(singleOpField);

        // Pad between
        layout.addIndexedChild(new SpacerBean(1, 10));

        // ------------------------------------------------------------------------
        // Create the dimension options widget - a bordered box of dimensions User
        // can either choose to include the dimension in the disggregation or not.
        // ------------------------------------------------------------------------
        TableBean table = new TableBean();

        // Keep the table name as given, without transformation
        table.setNameTransformed(false);
        // The eventOrigin suffix ties the table name to this template instance, just as the
        // bi_incDim and bi_pi names are tied to it. Name transformation is off so the name stays
        // exactly as written here.
        table.setAttributeValue(UIConstants.NAME_ATTR, "t" + eventOrigin); // Need naming so we can handle row selection

        table.setSummary(template.getResourceString("ProportionDimTableSummary"));

        table.setAlternateText(template.getResourceString("ProportionDimTableNoItems"));

        if (dims != null)
        {
            // ------------------------------------------------------------------------
            // Set the table headers and layout loaded above into the table
            // ------------------------------------------------------------------------
            String[] headers = new String[] {
                        template.getResourceString("ProportionTableIncludeDimensionColumn"),
                        template.getResourceString("ProportionTableDimensionColumn"),
                        template.getResourceString("ProportionTableReferenceColumn"),
                        template.getResourceString("ProportionTableEditColumn")};
            table.setColumnHeaderData(new ArrayDataSet(headers,
                    "text"));

            // Headers are all simple text format
            DictionaryData preColumnHeader = new DictionaryData(
                    "cellNoWrapFormat", Boolean.TRUE);

            DictionaryData checkboxCell = new DictionaryData(
                    "columnDataFormat",
                    "iconButtonFormat");

            checkboxCell.put("columnDataFormat",
                    "iconButtonFormat");

            // The four format entries map by position onto the four columns. Their order must
            // match the headers above and the four indexed children added below: include checkbox,
            // dimension text, reference text and edit image. The checkbox and edit columns share
            // the icon-button format, and the two text columns share the no-wrap format.
            DataObject[] headerFormats = new DataObject[] {
                        checkboxCell, preColumnHeader, preColumnHeader, checkboxCell};

            ArrayDataSet headerFormatData = new ArrayDataSet(headerFormats);
            // ------------------------------------------------------------------------
            // The columns of the table: checkbox, dimension, reference and edit icon.
            // ------------------------------------------------------------------------
            DataObject[] cellFormats = new DataObject[] {
                        checkboxCell, preColumnHeader, preColumnHeader, checkboxCell};

            ArrayDataSet cellFormatData = new ArrayDataSet(cellFormats);
            table.setColumnHeaderFormats(headerFormatData);
            table.setColumnFormats(cellFormatData);
            table.setColumnHeaderStamp(new DataTextNode(new DataBoundValue(
                    "text")));

            // ------------------------------------------------------------------------
            // Obtain all related dimensions on the pi which are not measure dimensions
            // ------------------------------------------------------------------------
            List oplist = null;

            if (calcStep.getOperandBases() != null)
            {
                oplist = calcStep.getOperandBases().getValueList();
            }

            List optypelist = null;

            if (calcStep.getOperandMemberTypes() != null)
            {
                optypelist = calcStep.getOperandMemberTypes().getValueList();
            }

            // Table rows come from the filtered list, which excludes the disaggregation dimension
            // and, unless that dimension is itself a measure dimension, all measure dimensions.
            // The equation above uses the unfiltered dims, so the disaggregation dimension's
            // reference still shows there.
            table.setTableData(getTableData(context, ctx, template, encoder,
                    eventOrigin,
                    filterDimensions(ctx.getMetadataManager(), dims, calcStep.getDimension()),
                    oplist, optypelist, formName));

            // ------------------------------------------------------------------------
            // Display the include checkbox.
            // ------------------------------------------------------------------------
            CheckBoxBean checkBox = new CheckBoxBean();

            checkBox.setNameBinding(INCLUDEDIM_NAME_KEY);  // From constants
            checkBox.setCheckedBinding(INCLUDEDIM_CHECKED_KEY);  // from constants
            checkBox.setOnClick(manDimClickOn);
            checkBox.setShortDesc(template.getResourceString("ProportionTableIncludeDimensionColumn"));
            table.addIndexedChild(checkBox);

            // ------------------------------------------------------------------------
            // Display the dimension name
            // ------------------------------------------------------------------------
            StyledTextBean text = new StyledTextBean(
                    "OraFieldText");
            text.setTextBinding(DIMENSION_KEY);
            table.addIndexedChild(text);

            // ------------------------------------------------------------------------
            // Display the relative to level desc.
            // ------------------------------------------------------------------------
            text = new StyledTextBean(
                    "OraFieldText");
            text.setTextBinding(RELATIVE_TO_KEY);
            table.addIndexedChild(text);

            // Create the edit image
            ImageBean editImage = new ImageBean(FileUtils.getImageBaseURI(context) + EDIT_IMAGE);
            editImage.setShortDesc(template.getResourceString("ProportionTableEditIconDesc"));
            editImage.setWidth(IMAGE_SIZE);
            editImage.setHeight(IMAGE_SIZE);
            // Add click action to the image
            DataBoundValue onClickEdit = new DataBoundValue(EDIT_ONCLICK_KEY);
            editImage.setAttributeValue(UIConstants.ON_CLICK_ATTR, onClickEdit);
            table.addIndexedChild(editImage);

            // Label the dimensions table
            InlineMessageBean field2 = new InlineMessageBean(template.getResourceString(
                    "ProportionDimTableLabel"), table);
            // Top alignment keeps the label level with the first row of a long dimension table
            // instead of centering it.
            field2.setVAlign("top");

            layout.addIndexedChild(field2);
        }

        instructionStack.addIndexedChild(layout);

        // ----header----
        header.addIndexedChild(instructionStack);
        // ----stack------
        stack.addIndexedChild(header);

        // Add the number format header if it is displayed
        if (ctx.isNumberFormatDisplayed())
        {
            // The number format section is added only when the context asks for it. Otherwise the
            // stack holds just the formula header and the state field.
            stack.addIndexedChild(getFormatHeader(context, template, calcStep, encoder,
                    formName));
        }


        // Add a state field that we can use for the set of local variables
        // originated from this instance
        stack.addIndexedChild(new FormValueBean(
                "bi_pi" + eventOrigin, "y"));

        template.clearValidationData();

        // ------------------------------------------------------------------------
        // Render the behavior layout components and their children. we are done.
        // ------------------------------------------------------------------------
        stack.render(context);
    }

    /**
     * Builds one row per dimension, in the order of dims. Each row holds the values bound by the
     * table's stamps: checkbox name and state, dimension label, reference text and edit click
     * script. The keys must match the bindings set in render.
     */
    protected ArrayDataSet getTableData(
            RenderingContext context,
            CalcCustomizerContext ctx,
            ProportionTemplate template,
            URLEncoder encoder,
            String eventOrigin,
            String[] dims,
            List opbaseslist,
            List opmtypeslist,
            String formName
    )
    {
        String eventSource = template.getEventSource();  // short form for event

        if (dims == null)
        {
            dims = new String[0];
        }

        DataObject[] rows = new DataObject[dims.length];

        String relativeTo = null;

        // for every dimension, used the super comp and disag comp list
        // to get the ref description text
        for (int i = 0; i < dims.length; i++)
        {
            String dim = dims[i];
            relativeTo = null;

            Boolean checkval = Boolean.FALSE;

            if (opbaseslist != null)
            {
                for (int j = 0; j < opbaseslist.size(); j++)
                {
                    CalcValue cv = (CalcValue)opbaseslist.get(j);

                    OlapQDR compQDR = cv.getValueOlapQDR();

                    // if this qdr has the member, then get the ref description
                    Object qdrMember = compQDR.getDimMember(dim);

                    if (qdrMember != null)
                    {
                        StringBuffer buf = new StringBuffer();

                        // Each operand base at index j is paired with the member type at the same
                        // index j in opmtypeslist, so the two lists must stay aligned and equally
                        // long. Only the first operand whose QDR names this dimension is used,
                        // because the loop breaks after it.
                        checkval = getReferenceDescription(template, ctx,
                                ((CalcValue)opmtypeslist.get(j)).getValueString(),
                                compQDR, dim, buf);

                        relativeTo = buf.toString();

                        break;
                    }
                }
            }

            DictionaryData dObject = new DictionaryData();
            // The checkbox parameter name combines eventOrigin and the dimension ID, so a
            // submitted value identifies both this template instance and the dimension. It is
            // encoded because the dimension ID becomes part of a request parameter name.
            dObject.put(INCLUDEDIM_NAME_KEY, encoder.encodeParameter(
                    "bi_incDim" + eventOrigin + dim));
            // The checkbox stays FALSE when no operand names this dimension. Otherwise it takes
            // the include flag for the operand's member type.
            dObject.put(INCLUDEDIM_CHECKED_KEY, checkval);
            dObject.put(DIMENSION_KEY, ctx.getDimensionLabel(dim));

            // An empty description occurs when no operand names the dimension, or when a level or
            // member could not be resolved. Both cases show the same "no reference" text.
            if ((relativeTo == null) || (relativeTo.length() == 0))
            {
                relativeTo = template.getResourceString("ProportionNoReference");
            }

            dObject.put(RELATIVE_TO_KEY, relativeTo);

            // Clicking the edit icon submits the form with value collection on. The bi_editO event
            // carries eventOrigin as bi_cPath and the row's dimension as bi_dim, so the handler
            // knows which dimension to edit.
            dObject.put(EDIT_ONCLICK_KEY, CaboUtils.getSubmitFormScript(context, // context
                    false, // refocus?
                    false, // audit?
                    true,  // valueCollect?
                    formName, // formname
                    null,  // name
                    null,  // value
                    new String[][] {
                        {"source", eventSource},
                        {"bi_cPath", eventOrigin},
                        {"event", "bi_editO"},
                        {"bi_dim", dim}}, // extra parameters
                    (String[][])null, true));

            rows[i] = dObject;
        }

        return new ArrayDataSet(rows);
    }

    /**
     * Returns a String containing the text descriptions for a dimension member type,
     * and any dimension member or hierarchy/level names, for a given dimension. The
     * reference description text string is written to a buffer. The method returns the
     * "include" state of the % of calculation for the member based on it described
     * type.
     */
    protected Boolean getReferenceDescription(ProportionTemplate template,
            CalcCustomizerContext ctx,
            String type,
            OlapQDR qdr,
            String dim,
            StringBuffer refDescBuf )
    {
        // Default to not included
        Boolean isIncluded = Boolean.FALSE;

        // Member types come in pairs: an included form such as MEMBERTYPE_LEVEL and a NotIncluded
        // form such as levelNotIncluded. Both forms of a pair write the same description, and only
        // the returned flag differs. A type outside these pairs writes nothing and returns FALSE.
        // type must not be null.
        if (type.equals("MEMBERTYPE_LEVEL") || type.equals("levelNotIncluded"))
        {
            // Get the hierarchy level name and display it
            String levelname = (String)((OlapQDRMember)qdr.getDimMember(dim)).getLevel();

            MDLevel mdl = null;

            try
            {
                if (levelname != null)
                {
                    mdl = ctx.getMetadataManager().getLevelByUniqueID(levelname);
                }
            }
            catch (MetadataManagerException ex)
            {
                template.getErrorHandler().error(ex, this.getClass().getName(),
                        "getReferenceDescription()");
                throw new ThinRuntimeException(ex.getMessage(), ex);
            }

            if (mdl != null)
            {
                String text = template.getResourceString("ProportionEquationMember");
                String args[] = {ctx.getMDObjectLabel(mdl)};
                refDescBuf.append(MessageFormat.format(text, args));
            }

            if (type.equals("levelNotIncluded"))
            {
                isIncluded = Boolean.FALSE;
            }
            else
            {
                isIncluded = Boolean.TRUE;
            }
        }
        else if (type.equals("MEMBERTYPE_PARENT") || type.equals("parentNotIncluded"))
        {
            refDescBuf.append(template.getResourceString("ProportionParent"));

            if (type.equals("parentNotIncluded"))
            {
                isIncluded = Boolean.FALSE;
            }
            else
            {
                isIncluded = Boolean.TRUE;
            }
        }
        else if (type.equals("MEMBERTYPE_DIMMEMBER") || type.equals("memberNotIncluded"))
        {
            OlapQDRMember memberData = null;
            String memberStr = null;
            String hline = null;
            String level = null;

            memberData = (OlapQDRMember)qdr.getDimMember(dim);

            if (memberData != null)
            {
                if (memberData.getData() != null)
                {
                    memberStr = memberData.getData().toString();
                }

                hline = (String)memberData.getHierarchy();
                level = (String)memberData.getLevel();
            }

            if (memberStr != null)
            {
                try
                {
                    String text = template.getResourceString("ProportionEquationMember");

                    String[] args = {template.getCalcModel().getDimMemberLabel(dim, hline, level, memberStr)};
                    refDescBuf.append(MessageFormat.format(text, args));
                }
                catch (DataException ex)
                {
                    // fall back to the raw member value
                    refDescBuf.append(memberStr);
                }
                catch (MetadataManagerException mmex)
                {
                    refDescBuf.append(memberStr);
                }
            }

            if (type.equals("memberNotIncluded"))
            {
                isIncluded = Boolean.FALSE;
            }
            else
            {
                isIncluded = Boolean.TRUE;
            }
        }
        else if (type.equals("MEMBERTYPE_TOTAL") || type.equals("totalNotIncluded"))
        {
            refDescBuf.append(template.getResourceString("ProportionTotal"));

            if (type.equals("totalNotIncluded"))
            {
                isIncluded = Boolean.FALSE;
            }
            else
            {
                isIncluded = Boolean.TRUE;
            }
        }
        else if (type.equals("empty") || type.equals("emptyNI"))
        {
            // empty state writes no reference description
            if (type.equals("emptyNI"))
            {
                isIncluded = Boolean.FALSE;
            }
            else
            {
                isIncluded = Boolean.TRUE;
            }
        }

        return isIncluded;
    }

    /**
     * Creates a percent-of proportion calculation step equation comprising the
     * reference members for each dimension, including the disaggregation dimension in
     * the format "dim1(ref1), dim2(ref2)... % of dimDisag(refDisag).
     */
    protected String getProportionEquation(
            CalcCustomizerContext ctx,
            ProportionTemplate template,
            CalcStep calcStep,
            String[] dims,
            List opbaseslist,
            List opmtypeslist
    )
    {
        String qdrseperator =
                template.getResourceString("ProportionEquationSeparator");

        String eqnCompQDRValue =
                template.getResourceString("ProportionEquationQDRMember");

        boolean needseperator = false;

        StringBuffer sb1 = new StringBuffer(300);

        String disagDimRelTo = null;

        String relativeTo = null;

        // for every dimension, used the super comp and disag comp list
        // to get the ref description text
        for (int i = 0; i < dims.length; i++)
        {
            String dim = dims[i];
            relativeTo = null;

            if (opbaseslist != null)
            {
                for (int j = 0; j < opbaseslist.size(); j++)
                {
                    CalcValue cv = (CalcValue)opbaseslist.get(j);

                    OlapQDR compQDR = cv.getValueOlapQDR();

                    // if this qdr has the member, then get the ref description
                    Object qdrMember = compQDR.getDimMember(dim);

                    if (qdrMember != null)
                    {
                        StringBuffer buf = new StringBuffer();

                        // This uses the same pairing as getTableData: the member type at index j
                        // describes the operand base at index j, and only the first operand whose
                        // QDR holds this dimension counts.
                        Boolean checkval = getReferenceDescription(template, ctx,
                                ((CalcValue)opmtypeslist.get(j)).getValueString(),
                                compQDR, dim, buf);

                        relativeTo = buf.toString();

                        // A reference reaches the equation only when its type is an included form
                        // and its description text is not empty. NotIncluded types, and level
                        // references whose level could not be resolved, are left out of the
                        // formula.
                        if ((checkval != null) &&
                                (checkval.booleanValue() == true) &&
                                (relativeTo.length() > 0))
                        {
                            // if comp dim(ref)
                            if (dim.equals(calcStep.getDimension()) == true)
                            {
                                disagDimRelTo = MessageFormat.format(eqnCompQDRValue,
                                        new String[] {ctx.getDimensionLabel(dim),
                                            buf.toString()});
                            }
                            else
                            {
                                // The separator goes before every entry except the first. For
                                // example, with three contributing dimensions sb1 holds entry,
                                // separator, entry, separator, entry, which is two separators for
                                // three entries.
                                if (needseperator == true)
                                {
                                    sb1.append(qdrseperator);
                                }
                                else
                                {
                                    needseperator = true;
                                }

                                sb1.append(MessageFormat.format(eqnCompQDRValue,
                                        new String[] {ctx.getDimensionLabel(dim),
                                            buf.toString()}));
                            }
                        }

                        break;
                    }
                }
            }
        }

        // Which pattern is chosen depends on which parts are present. With both parts, DimQDR gets
        // {label, disag ref, others}. With only the disaggregation reference, DimNoQDR is used.
        // With only other references, NoDimQDR is used. With neither, NoDimNoQDR gets just the
        // label.
        if ((disagDimRelTo != null) && (disagDimRelTo.length() > 0))
        {
            if (sb1.length() > 0)
            {
                // disaggregation dimension reference and other references
                return MessageFormat.format(template.getResourceString(
                        "ProportionEquationDimQDR"),
                        new String[] {ctx.getDimensionLabel(), disagDimRelTo,
                            sb1.toString()});
            }
            else
            {
                // disaggregation dimension reference only
                return MessageFormat.format(template.getResourceString(
                        "ProportionEquationDimNoQDR"),
                        new String[] {ctx.getDimensionLabel(), disagDimRelTo});
            }
        }
        else if (sb1.length() > 0)
        {
            // other references only
            return MessageFormat.format(template.getResourceString(
                    "ProportionEquationNoDimQDR"),
                    new String[] {ctx.getDimensionLabel(), sb1.toString()});
        }
        else
        {
            // no references
            return MessageFormat.format(template.getResourceString(
                    "ProportionEquationNoDimNoQDR"),
                    new String[] {ctx.getDimensionLabel()});
        }
    }

    /**
     * Returns the dimensions shown in the include table: allDims in their original order, without
     * null entries and the disaggregation dimension. Measure dimensions are also dropped unless
     * the disaggregation dimension is itself a measure dimension. For example, {Measures, Time,
     * Geography} with disaggregation on Geography, a non-measure dimension, yields {Time}. The
     * result is null for null or empty input, a null disagDim, or when no dimension survives.
     */
    protected static String[] filterDimensions(
            MetadataManager mdMgr,
            String[] allDims,
            String disagDim)
    {
        // no disagDim
        if ((allDims == null) || (allDims.length == 0) ||
                (disagDim == null))
        {
            return null;
        }

        Vector dv = null;

        boolean isAWBaseMeasure =
                isMeasureDimension(mdMgr,
                disagDim);

        for (int i = 0; i < allDims.length; i++)
        {
            String dim = allDims[i];

            // ignore null entries and disagDim
            if (dim == null) continue;

            if (dim.equals(disagDim) == true) continue;

            // ignore measure dims unless disagDim is itself a measure dimension
            if (isAWBaseMeasure == false)
            {
                if (isMeasureDimension(mdMgr, dim) == true)
                {
                    continue;
                }
            }

            if (dv == null)
            {
                dv = new Vector();
            }

            dv.add(dim);
        }

        return toArray(dv);
    }

    protected static boolean isMeasureDimension(MetadataManager mdMgr, String uid)
    {
        // The null first argument is passed to DataUtils as it stands, and only the metadata
        // manager and unique ID are supplied for the check.
        return DataUtils.isMeasureDimension(null,
                mdMgr, uid);
    }

    /**
     * Returns null for a null or empty vector, never an empty array, so callers must treat null as
     * "no dimensions".
     */
    protected static String[] toArray(Vector v)
    {
        String[] r = null;

        if ((v == null) || (v.isEmpty() == true)) return r;

        r = new String[v.size()];
        v.toArray(r);

        return r;
    }
}
