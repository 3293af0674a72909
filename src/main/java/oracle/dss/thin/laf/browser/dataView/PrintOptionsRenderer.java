/*
 * Builds the print-options dialog for a data view as a tree of UIX beans and renders it. render
 * resolves the PrintOptions from the bean, exits early when no parent form can be used, and picks
 * the view to print, defaulting to a new crosstab. It then stacks a page-items section when the
 * paging model reports layers, the paper section, and a general row/column section only for grid
 * views. It finishes with a script that submits the initialize and cancel events. Form fields are
 * named with the prefixes bi_pps, bi_ppo, bi_prb and bi_pcb plus the event origin, then
 * URL-encoded.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Locale;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.form.RadioButtonBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.message.MessagePromptBean;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.PrintOptions;
import oracle.dss.thin.beans.dataView.PrintOptionsBean;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.util.DataAccess;
import oracle.dss.util.EdgeOutOfRangeException;

public class PrintOptionsRenderer extends ThinDialogRenderer
{
  /**
   * Override of the basic render method.
   * @param context The current RenderingContext
   * @param node The PrintOptionsBean to render.
   */
  public void render(RenderingContext context, UINode node) throws IOException
  {
    //get the PrintOptions instance
    Object optionsObj = node.getAttributeValue(context, PrintOptionsBean.PRINT_OPTIONS_ATTR);
    // Any attribute value that is not a PrintOptions is treated the same as a missing one.
    PrintOptions options = null;
    if (optionsObj instanceof PrintOptions)
    {
      options = (PrintOptions)optionsObj;
    }
    if (options == null)
    {
      // The fallback instance gets the context locale so its resource strings resolve, and the
      // missing attribute is reported through the error log rather than by throwing.
      options = new PrintOptions();
      options.setLocale(context.getLocaleContext().getLocale());
      context.getErrorLog().logMessage(java.text.MessageFormat.format(options.getResourceString("19051"), new String[] {"PrintOptions", "PrintOptionsBean"}));
    }

    String formName = CaboUtils.getParentFormName(context,node);
    // When this helper reports true it has already handled the missing-form case, so nothing else
    // is built.
    if (CaboUtils.renderParentFormNull(context,node,formName,options))
    {
      return;
    }

    CaboUtils.getURLEncoder(context);

    ThinDataviewCommon pageObject = options.getView();
    if (pageObject == null)
    {
      //fall back to a default view when none is set
      pageObject = new ThinCrosstab();
    }

    // The model's layer names decide below whether the page-items section appears.
    PagingControlModel pageObjectModel = PagingControlRenderer.getPagingControlModel(context,pageObject,pageObject.getModel(),-1);
    UINode returnNode = null;

    {
      //return the actual dialog popup
      StackLayoutBean dialogContents;
      // Only the full page layout gets the titled header, the intro text and a 1x10 spacer between
      // children; otherwise a bare stack is both container and root node.
      if (options.isPageLayoutRendered())
      {
        //headerBean is necessary for the print dialog title
        HeaderBean headerBean = new HeaderBean(options.getResourceString("printOptions"));

        dialogContents = new StackLayoutBean();
        dialogContents.setSeparator(new SpacerBean(1,10));
        headerBean.addIndexedChild(dialogContents);

        //render the introductory text
        dialogContents.addIndexedChild(new StyledTextBean(options.getResourceString("printIntro"), "OraInstructionText"));
        returnNode = headerBean;
      }
      else
      {
        dialogContents = new StackLayoutBean();
        returnNode = dialogContents;
      }

      String[] names = pageObjectModel.getLayers();
      if (names != null && names.length > 0)
      {
        // Skipped when the model has no layers, so views without page items show no empty section.
        dialogContents.addIndexedChild(createPageItemsSection(context, options, pageObject, pageObjectModel, formName, options.getPrintRange(), "printPageItemsDesc31", "print"));
      }

      dialogContents.addIndexedChild(createPaperSection(context, options));

      // A null result means the view is not a usable grid view, and the section is left out.
      UINode uiNode = createGeneralSection(context, options, pageObject);
      if (uiNode != null)
      {
        dialogContents.addIndexedChild(uiNode);
      }

      //Add the initialize values script and the cancel script
      ScriptBean layersAndInit = new ScriptBean();
      // Two submit scripts are concatenated: bi_initPFV first, then bi_cancel, each sent to the
      // target that options returns for that event.
      layersAndInit.setText(CaboUtils.getViewToolSubmitFormScript(context, formName, options.getEventSource(), options.getEventOrigin(), options.getEventOrigin(), "bi_initPFV", (String[][])null, options.getEventTarget("bi_initPFV")) + CaboUtils.getViewToolSubmitFormScript(context, formName, options.getEventSource(), options.getEventOrigin(), options.getEventOrigin(), "bi_cancel", (String[][])null, options.getEventTarget("bi_cancel")));
      dialogContents.addIndexedChild(layersAndInit);
    }

    // In editable mode the root bean takes over the rendered node's ID; both possible roots,
    // HeaderBean and StackLayoutBean, are mutable beans, so the cast holds.
    if (CaboUtils.isEditableFacet(context))
    {
      //Edit mode
      ((MutableUINode)returnNode).setID(node.getID());
    }
    returnNode.render(context);
  }
  
  /**
   * Entry order matches m_IntlPaperSizes and the option values "0", "1" and "2" in the paper size
   * choice.
   */
  static protected final String[] m_USPaperSizes =  
  {
    "Letter (8.5\" x 11\")",
    "Legal (8.5\" x 14\")", 
    "A4 (8.27\" x 11.69\")"
  };
  
  /**
   * The array is of the form {paper width in millimeters, paper height in millimeters}.
   */
  static protected final int[][] m_IntlPaperSizes = 
  {
    {216, 297}, //Letter
    {216, 356}, //Legal
    {210, 297}  //ISO 216 A4
  };
  
  /**
   * Builds a non-wrapping prompt cell whose label points at labelID, so the text is tied to the
   * input with that ID.
   */
  private CellFormatBean createText(PrintOptions options,String text,String labelID)
  {
    CellFormatBean textCell = new CellFormatBean();
    textCell.setStyleClass("OraPromptText");
    textCell.setWrappingDisabled(true);

    MessagePromptBean textPrompt = new MessagePromptBean();
    textPrompt.setPrompt(options.getResourceString(text));
    textPrompt.setLabeledNodeID(labelID);
    textCell.addIndexedChild(textPrompt);

    return textCell;
  }

  private TextInputBean createTextBox(PrintOptions options,URLEncoder urlEncoder,String evtOrigin,int numEdge)
  {
    // The field name is the prefix plus the event origin, URL-encoded, and the initial text is
    // numEdge; for example, prefix bi_prb and 25 rows give a bi_prb field holding "25".
    TextInputBean textInputBean = new TextInputBean(urlEncoder.encodeParameter(evtOrigin + options.getEventOrigin()), Integer.toString(numEdge), 8, 1);
    // Checked on blur, only whole numbers of at least 1 pass: a scale of 0 rejects "2.5" and the
    // minimum rejects "0".
    DecimalValidater validater = new DecimalValidater();
    validater.setMaxScale(0);
    validater.setMinValue(1.0);
    textInputBean.setOnBlurValidater(validater);
    // The ID is set equal to the name so createText can link its label through getID.
    textInputBean.setID(textInputBean.getName());
    textInputBean.setStyleClass("OraFieldNumber");

    return textInputBean;
  }
  
  /**
   * Places a header, an orientation tip and the paper controls, indented by a 10-pixel-wide
   * spacer, between 8-pixel vertical spacers.
   */
  private UINode createPaperSection(RenderingContext context, PrintOptions options)
  {
    HeaderBean returnBean = new HeaderBean(options.getResourceString("printPaper"));
    returnBean.addIndexedChild(new SpacerBean(1, 8));
    TipBean orientText = new TipBean(options.getResourceString("orientationTip"));
    RowLayoutBean orientLayout = new RowLayoutBean();
    orientLayout.addIndexedChild(orientText);
    returnBean.addIndexedChild(orientLayout);
    returnBean.addIndexedChild(new SpacerBean(1, 8));

    RowLayoutBean rowLayoutInst = new RowLayoutBean();
    rowLayoutInst.addIndexedChild(new SpacerBean(10, 1));
    rowLayoutInst.addIndexedChild(getPrintPaperOptionsUINode(context,options));
    returnBean.addIndexedChild(rowLayoutInst);

    return returnBean;
  }

  /**
   * Returns two rows, paper size and then orientation; subclasses can override it to supply
   * different paper controls.
   */
  protected UINode getPrintPaperOptionsUINode(RenderingContext context,PrintOptions options)
  {
    StackLayoutBean paperOptionsStack = new StackLayoutBean();

    //for the combobox
    SpacerBean spacer = new SpacerBean(3,1);
    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);

    String printPPS = options.getPrintPaperSize();
    if (printPPS == null)
    {
      // With no stored size, option "1" is preselected, which is Legal in the label tables.
      printPPS = "1";
    }

    // Locale falls back from the options to the rendering context and then to the JVM default, so
    // formatting always has a locale.
    Locale l = options.getLocale();
    if (l == null && context.getLocaleContext() != null)
    {
      l = context.getLocaleContext().getLocale();
    }
    if (l == null)
    {
      l = Locale.getDefault();
    }

    NumberFormat numberFormat = NumberFormat.getInstance(l);
    // Only an exact match with Locale.US uses the inch labels; for example, Locale.CANADA is not
    // equal, so it gets the formatted millimeter labels.
    boolean isUS = l.equals(Locale.US);

    //Begin row one
    RowLayoutBean paperSizeRow = new RowLayoutBean();

    //The paper size combo box
    ChoiceBean paperSizeChoiceBean = new ChoiceBean(urlEncoder.encodeParameter("bi_pps" + options.getEventOrigin()));
    // Each option's value is its table index, and it is selected when it equals the stored size;
    // an unknown stored value leaves no option explicitly selected.
    paperSizeChoiceBean.addIndexedChild(new OptionBean(getPaperSizeText(options, numberFormat, isUS, 0), "0", printPPS.equals("0")));
    paperSizeChoiceBean.addIndexedChild(new OptionBean(getPaperSizeText(options, numberFormat, isUS, 1), "1", printPPS.equals("1")));
    paperSizeChoiceBean.addIndexedChild(new OptionBean(getPaperSizeText(options, numberFormat, isUS, 2), "2", printPPS.equals("2")));

    //set the ID of the ChoiceBean and have the label point to this field
    String comboBoxID = "_bi_pps" + options.getEventOrigin();
    StyledTextBean paperSizeText = new StyledTextBean(options.getResourceString("paperSize"), "OraPromptText");
    paperSizeText.setLabeledNodeID(comboBoxID);
    // The ID is "_bi_pps" plus the origin, unencoded, so it differs from the posted field name;
    // the label above refers to this ID.
    paperSizeChoiceBean.setID(comboBoxID);

    //add the Paper Size label to the row
    CellFormatBean cellFormatBean = new CellFormatBean();
    cellFormatBean.setWrappingDisabled(true);
    cellFormatBean.addIndexedChild(paperSizeText);
    paperSizeRow.addIndexedChild(cellFormatBean);

    //add a little spacer for comfort
    paperSizeRow.addIndexedChild(spacer);

    //the comboBox with formatting (this is what all the attribute lines are about)
    cellFormatBean = new CellFormatBean();
    cellFormatBean.setWrappingDisabled(true);
    cellFormatBean.addIndexedChild(paperSizeChoiceBean);
    cellFormatBean.setStyleClass("OraFieldText");
    paperSizeRow.addIndexedChild(cellFormatBean);

    paperOptionsStack.addIndexedChild(paperSizeRow);

    //Begin row two
    String printPPO = options.getPrintPaperOrientation();
    if (printPPO == null)
    {
      // With no stored orientation, portrait ("0") is the default.
      printPPO = "0";
    }

    // Both radio buttons share this name, so they form one group that posts "0" for portrait or
    // "1" for landscape.
    String bi_ppo = urlEncoder.encodeParameter("bi_ppo" + options.getEventOrigin());
    RadioButtonBean portraitButton = new RadioButtonBean(bi_ppo, options.getResourceString("portrait"));
    portraitButton.setValue("0");
    portraitButton.setSelected(printPPO.equals("0"));

    RadioButtonBean landscapeButton = new RadioButtonBean(bi_ppo, options.getResourceString("landscape"));
    landscapeButton.setValue("1");
    landscapeButton.setSelected(printPPO.equals("1"));
    
    RowLayoutBean spacerRow = new RowLayoutBean();
    spacerRow.addIndexedChild(new SpacerBean(1, 8));
    paperOptionsStack.addIndexedChild(spacerRow);

    RowLayoutBean orientRow = new RowLayoutBean();

    StyledTextBean orientationText = new StyledTextBean(options.getResourceString("orientation"), "OraPromptText");

    StackLayoutBean bgLayout = new StackLayoutBean();

    //Add the portrait button
    RowLayoutBean portraitLayout = new RowLayoutBean();

    cellFormatBean = new CellFormatBean();
    cellFormatBean.setWrappingDisabled(true);
    cellFormatBean.addIndexedChild(portraitButton);
    portraitLayout.addIndexedChild(cellFormatBean);
    bgLayout.addIndexedChild(portraitLayout);

    //Addthe landscape button
    RowLayoutBean landscapeLayout = new RowLayoutBean();

    cellFormatBean = new CellFormatBean();
    cellFormatBean.setWrappingDisabled(true);
    cellFormatBean.addIndexedChild(landscapeButton);
    landscapeLayout.addIndexedChild(cellFormatBean);
    bgLayout.addIndexedChild(landscapeLayout);

    //Add the orientation text
    CellFormatBean paperLabel = new CellFormatBean();
    paperLabel.setWrappingDisabled(true);
    // The label is aligned top-right so it sits level with the first of the two stacked radio
    // buttons.
    paperLabel.setVAlign("top");
    paperLabel.setHAlign("right");
    paperLabel.addIndexedChild(orientationText);
    orientRow.addIndexedChild(paperLabel);
    orientRow.addIndexedChild(spacer);
    orientRow.addIndexedChild(bgLayout);
    paperOptionsStack.addIndexedChild(orientRow);

    return paperOptionsStack;
  }
  
  /**
   * Return the appropriate text label for the given paper size corresponding to <code>index</code>.
   * For international sizes, applies the international measurements to the formatting
   * found in the resource bundle.  For the US locale, uses the fixed strings defined by {@link #m_USPaperSizes}.
   * @param options the PrintOptions instance
   * @param numberFormat the NumberFormat instance to use to format the paper size values
   * @param isUS if true, will use the fixed US paper size strings from <code>m_USPaperSizes</code>
   * @param index the index of the paper size to use - must be less than <code>m_IntlPaperSizes.length</code>
   * @return a String label such as <code>Letter (8.5" x 11")</code>  See <code>m_USPaperSizes</code> for the
   * default US labels.
   */
  protected String getPaperSizeText(PrintOptions options, NumberFormat numberFormat, boolean isUS, int index)
  {
    // For non-US locales, the resource key is "paperSize" plus the index, and its pattern receives
    // the width as {0} and the height as {1} in millimeters. For example, index 2 with a German
    // locale passes "210" and "297". When that resource is missing, the US string is used instead.
    // The index must be 0, 1 or 2, since both tables have three entries.
    if (!isUS)
    {
      String format = options.getResourceString("paperSize" + index);
      if (format != null)
      {
        return java.text.MessageFormat.format(format, new String[]
        {
            numberFormat.format(m_IntlPaperSizes[index][0]),
            numberFormat.format(m_IntlPaperSizes[index][1])
        });
      }
    }
    return m_USPaperSizes[index];
  }
  
  private UINode createGeneralSection(RenderingContext context, PrintOptions options, ThinDataviewCommon pageObject)
  {
    HeaderBean headerBean = new HeaderBean(options.getResourceString("printGeneral"));
    headerBean.addIndexedChild(new SpacerBean(1, 5));

    // A null row/column node makes the whole section null, so render adds nothing and no empty
    // header appears.
    UINode rowColUINode = getRowsColumnsNode(context, options, pageObject);
    if (rowColUINode != null)
    {
      RowLayoutBean rowLayoutInst = new RowLayoutBean();
      rowLayoutInst.addIndexedChild(new SpacerBean(10, 1));
      rowLayoutInst.addIndexedChild(rowColUINode);
      headerBean.addIndexedChild(rowLayoutInst);
    }
    else
    {
      return null;
    }

    return headerBean;
  }

  protected UINode getRowsColumnsNode(RenderingContext context, PrintOptions options, ThinDataviewCommon pageObject)
  {
    // Block sizes exist only on grid views with a model; any other view yields no general section.
    if (pageObject == null || !(pageObject instanceof ThinGridView) || pageObject.getModel() == null)
    {
      return null;
    }

    ThinGridView pageObjectView = (ThinGridView)pageObject;
    DataAccess dataAccess = pageObject.getModel().getDataAccess();

    URLEncoder urlEncoder = CaboUtils.getURLEncoder(context);

    // The view's own HTML block sizes are the starting values and are kept whenever no
    // print-specific size is set.
    int numRows = pageObjectView.getHTMLRowBlockSize();
    int numCols = pageObjectView.getHTMLColumnBlockSize();

    //numRows
    if (options.isPrintRowBlockSizeUsed())
    {
      // An explicit print block size is used as it is, with no clamp to the data extent.
      numRows = options.getPrintRowBlockSize();
    }
    else
    {
      //limit the block size to the row edge extent
      try
      {
        // Edge 1 is the row edge. A size of 0 or one larger than the extent becomes the extent:
        // with 20 rows, 0 or 50 becomes 20, while 10 stays 10.
        int modelNumRows = dataAccess.getEdgeExtent(1);
        if (numRows == 0 || numRows > modelNumRows)
        {
          numRows = modelNumRows;
        }
      }
      catch (EdgeOutOfRangeException exception)
      {
        // The checked edge exception is rethrown unchecked, with resource message 19476, so
        // rendering stops.
        throw new ThinRuntimeException("19476", options.getResourceString("19476"), exception);
      }
    }

    //numCols
    if (options.isPrintColumnBlockSizeUsed())
    {
      numCols = options.getPrintColumnBlockSize();
    }
    else
    {
      //limit the block size to the column edge extent
      try
      {
        // Edge 0 is the column edge, clamped the same way as rows: with 8 columns, 12 becomes 8.
        int modelNumCols = dataAccess.getEdgeExtent(0);
        if (numCols == 0 || numCols > modelNumCols)
        {
          numCols = modelNumCols;
        }
      }
      catch (EdgeOutOfRangeException exception)
      {
        throw new ThinRuntimeException("19476", options.getResourceString("19476"), exception);
      }
    }

    TableLayoutBean tableLayoutBean = new TableLayoutBean();
    // The table has two rows, rows and then columns, each with a prompt linked to its number
    // field.
    tableLayoutBean.setCellSpacing(5);

    TextInputBean numRowsBox = createTextBox(options, urlEncoder, "bi_prb", numRows);
    RowLayoutBean rowsLayoutBean = new RowLayoutBean();
    rowsLayoutBean.addIndexedChild(createText(options, "rows", numRowsBox.getID()));
    rowsLayoutBean.addIndexedChild(numRowsBox);
    tableLayoutBean.addRowLayout(rowsLayoutBean);

    TextInputBean numColsBox = createTextBox(options, urlEncoder, "bi_pcb", numCols);
    RowLayoutBean columnsLayoutBean = new RowLayoutBean();
    columnsLayoutBean.addIndexedChild(createText(options, "columns", numColsBox.getID()));
    columnsLayoutBean.addIndexedChild(numColsBox);
    tableLayoutBean.addRowLayout(columnsLayoutBean);

    return tableLayoutBean;
  }

}
