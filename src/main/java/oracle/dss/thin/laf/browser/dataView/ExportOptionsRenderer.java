/*
 * Builds and renders an export options dialog as a tree of UI beans, then renders that tree in
 * place of the bean. The tree is a header, or just a stack when page layout is off, holding a
 * client-side reset script, an optional page-items section, a general section and scripts that
 * submit export and cancel events. Each control ID is a fixed prefix plus the event origin, so the
 * generated biResetExports call can find the format, sheet, sheet-label and banding elements. That
 * call runs on each format change and once after the controls are emitted, so the sheet and
 * banding controls are enabled only while the first format option is selected.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.CheckBoxBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.crosstab.ThinCrosstab;
import oracle.dss.thin.beans.dataView.ExportOptions;
import oracle.dss.thin.beans.dataView.ExportOptionsBean;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.gridView.ThinGridView;

public class ExportOptionsRenderer extends ThinDialogRenderer
{
  public ExportOptionsRenderer()
  {
  }

  public void render(RenderingContext context, UINode uinode) throws IOException
  {
    ExportOptions exportOptions = null;
    // An attribute value that is not an ExportOptions is treated the same as a missing one.
    Object opObj = uinode.getAttributeValue(context, ExportOptionsBean.EXPORT_OPTIONS_ATTR);
    if (opObj instanceof ExportOptions)
        exportOptions = (ExportOptions) opObj;
    if (exportOptions == null)
    {
      // Falls back to default options so rendering can go on, and logs a localized message
      // formatted with the two class names to the context's error log.
      exportOptions = new ExportOptions();
      exportOptions.setLocale(context.getLocaleContext().getLocale());
      String resString = exportOptions.getResourceString("19051"); //$NON-NLS-1$
      resString = MessageFormat.format(resString, new String[] {"ExportOptions", "ExportOptionsBean"}); //$NON-NLS-1$ //$NON-NLS-2$
      context.getErrorLog().logMessage(resString);
    }

    // if the parentFormName is null, the form is incomplete
    String parentFormName = CaboUtils.getParentFormName(context,uinode);
    // When the helper reports that it handled a missing parent form, nothing more is rendered.
    if (CaboUtils.renderParentFormNull(context, uinode, parentFormName, exportOptions))
        return;

    CaboUtils.getURLEncoder(context);

    ThinDataviewCommon tdc = exportOptions.getView();

    // A fresh ThinCrosstab is used so the paging model and format choice still have a view; it is
    // not a ThinGridView, so the Excel HTML option, sheet choice and banding checkbox are all left
    // out.
    if (tdc == null)
    {
      // We may need to recreate the view.
      tdc = new ThinCrosstab();
    }

    // Grid views set up their Excel HTML export before the sections below read from them.
    if (tdc instanceof ThinGridView)
    {
      ((ThinGridView)tdc).initExcelHTMLExport(context);
    }

    PagingControlModel pcm = PagingControlRenderer.getPagingControlModel(context, tdc, tdc.getModel(), -1);
    StackLayoutBean stack = new StackLayoutBean();
    ScriptBean sb = new ScriptBean();
    // The biResetExports definition goes first in the stack so it exists before the reset call
    // emitted later and before any onChange handler fires.
    sb.setText(RESET_JAVASCRIPT);
    stack.addIndexedChild(sb);
    UINode topNode;
    // With page layout, the stack goes inside a titled header, its children are separated by 1x10
    // spacers and intro text comes first.
    if (exportOptions.isPageLayoutRendered())
    {
      topNode = new HeaderBean(exportOptions.getResourceString("exportOptions")); // $NON-NLS-1$
      ((HeaderBean)topNode).addIndexedChild(stack);
      stack.setSeparator(new SpacerBean(1, 10));
      StyledTextBean stb = new StyledTextBean(exportOptions.getResourceString("exportIntro"), "OraInstructionText");
      stack.addIndexedChild(stb);
    }
    else
    {
      topNode = stack;
    }

    String[] layers = pcm.getLayers();
    // The page-items section is added only when the paging model reports at least one layer; a
    // null or empty array skips it.
    if ((layers != null) && (layers.length > 0))
    {

      // Export Page Items Section
      UINode rangeSection = createPageItemsSection(context, exportOptions, tdc, pcm, parentFormName, exportOptions.getExportRange(), "exportPageItemsDesc31", "export"); // $NON-NLS-1$ //$NON-NLS-2$
      stack.addIndexedChild(rangeSection);
    }

    // General Section
    UINode genSection = createGeneralSection(context, exportOptions, tdc);
    stack.addIndexedChild(genSection);

    ScriptBean sb1 = new ScriptBean();
    // Two submit scripts, for the bi_export and bi_cancel events, are joined into one script
    // block; the event origin fills both origin arguments.
    String jScript = CaboUtils.getViewToolSubmitFormScript(context, parentFormName, exportOptions.getEventSource(), exportOptions.getEventOrigin(), exportOptions.getEventOrigin(), "bi_export", (String[][])null, exportOptions.getEventTarget("bi_export"));
    jScript += CaboUtils.getViewToolSubmitFormScript(context, parentFormName, exportOptions.getEventSource(), exportOptions.getEventOrigin(), exportOptions.getEventOrigin(), "bi_cancel", (String[][])null, exportOptions.getEventTarget("bi_cancel"));
    sb1.setText(jScript);
    stack.addIndexedChild(sb1);
    ScriptBean sb2 = new ScriptBean();
    // Running the reset once after all controls exist makes the initial enabled state match the
    // format selected at render time.
    sb2.setText(callScriptToReset(exportOptions));
    stack.addIndexedChild(sb2);

    // Render by proxy.
    if (CaboUtils.isEditableFacet(context))
      ((MutableUINode)topNode).setID(uinode.getID());

    topNode.render(context);
  }

  /**
   * Lays out the general section as a description row, a spacer, then a one-column labeled field
   * layout holding the file format choice and, for grid views only, the sheets choice and the
   * optional banding checkbox.
   */
  private UINode createGeneralSection(RenderingContext context, ExportOptions exportOptions, ThinDataviewCommon tdc)
  {
    // General Section
    HeaderBean genSection = new HeaderBean(exportOptions.getResourceString("exportGeneral")); //$NON-NLS-1$
    RowLayoutBean genDescr = new RowLayoutBean();
    StyledTextBean stb = new StyledTextBean(exportOptions.getResourceString("exportGeneralDesc"), "OraInstructionText");
    genDescr.addIndexedChild(stb);
    genSection.addIndexedChild(genDescr);
    genSection.addIndexedChild(new SpacerBean(1, 10));
    SpacerBean sp = new SpacerBean(1, 4);
    LabeledFieldLayoutBean lflb = new LabeledFieldLayoutBean();
    lflb.setLabelWidth("10%");
    lflb.setFieldWidth("98%");
    lflb.setColumns(1);
    genSection.addIndexedChild(lflb);

    UINode ffNode = getExportFormatUINode(context, exportOptions, tdc);
    StyledTextBean ffLabel = new StyledTextBean(exportOptions.getResourceString("exportFileFormat"), "OraInstructionText");
    ffLabel.setLabeledNodeID(ffNode.getID());
    lflb.addIndexedChild(ffLabel);
    lflb.addIndexedChild(ffNode);
    // The same spacer instance is added twice after each label/field pair, as the trailing
    // comments note, so the following pair starts on fresh rows.
    lflb.addIndexedChild(sp);
    lflb.addIndexedChild(sp); // get second row mapped to dummies

    if (tdc instanceof ThinGridView)
    {
      ffNode = getExcelExportSheetsUINode(context, exportOptions);
      ffLabel = new StyledTextBean(exportOptions.getResourceString("exportSheets"), "OraInstructionText");
      ffLabel.setLabeledNodeID(ffNode.getID());
      ffLabel.setID(getSheetsLabelID(exportOptions));
      lflb.addIndexedChild(ffLabel);
      lflb.addIndexedChild(ffNode);
      lflb.addIndexedChild(sp);
      lflb.addIndexedChild(sp); // so label 2nd row maps
      ThinGridView tgv = (ThinGridView)tdc;
      // The banding checkbox appears only when the grid's banding is nonzero; a 1x1 spacer fills
      // its label slot.
      if (tgv.getBanding() != 0)
      {
        lflb.addIndexedChild(new SpacerBean(1,1));
        lflb.addIndexedChild(getExcelExportBandingUINode(context, exportOptions));
      }
    }
    return genSection;
  }

  /**
   * A null pages-per-sheet value defaults to "exs", so "multiSheet" is selected; a value other
   * than "exs" or "exa" leaves neither option marked selected.
   */
  protected UINode getExcelExportSheetsUINode(RenderingContext context,
                                              ExportOptions exportOptions)
  {
    ChoiceBean cb = null;
    OptionBean ob = null;
    URLEncoder encoder = CaboUtils.getURLEncoder(context);
    String eps = exportOptions.getExportPagesPerSheet();
    if (eps == null)
    {
      eps = "exs"; // default to multiple sheets //$NON-NLS-1$
    }
    cb = new ChoiceBean(encoder.encodeParameter(getExportSheetsID(exportOptions)));

    ob = new OptionBean(exportOptions.getResourceString("multiSheet"), "exs", (eps.equals("exs")) ? true : false); // $NON-NLS-1$ //$NON-NLS-2$
    cb.addIndexedChild(ob);
    ob = new OptionBean(exportOptions.getResourceString("singleSheet"), "exa", (eps.equals("exa")) ? true : false); // $NON-NLS-1$ //$NON-NLS-2$
    cb.addIndexedChild(ob);

    cb.setStyleClass("OraFieldText");
    // The element ID is set to the choice's parameter name, the same string used when it is
    // submitted.
    cb.setID(cb.getName());

    return cb;
  }

  /**
   * The "htm" option is added only for grid views, so selectedIndex 0 means Excel HTML there and
   * tab otherwise. For a crosstab with a null format, eps becomes "htm" and neither tab nor csv is
   * marked selected.
   */
  protected UINode getExportFormatUINode(RenderingContext context,
                                         ExportOptions exportOptions, ThinDataviewCommon tdc)
  {
    ChoiceBean cb = null;
    OptionBean ob = null;
    URLEncoder encoder = CaboUtils.getURLEncoder(context);
    String eps = exportOptions.getExportFormat();
    if (eps == null)
    {
      eps = "htm"; // default to html //$NON-NLS-1$
    }
    cb = new ChoiceBean(encoder.encodeParameter(getExportFormatID(exportOptions)));

    if (tdc instanceof ThinGridView)
    {
      ob = new OptionBean(exportOptions.getResourceString("excelHTMLFormat"), "htm", (eps.equals("htm")) ? true : false); // $NON-NLS-1$ //$NON-NLS-2$
      cb.addIndexedChild(ob);
    }
    ob = new OptionBean(exportOptions.getResourceString("tabFormat"), "tab", (eps.equals("tab")) ? true : false); // $NON-NLS-1$ //$NON-NLS-2$
    cb.addIndexedChild(ob);
    ob = new OptionBean(exportOptions.getResourceString("csvFormat"), "csv", (eps.equals("csv")) ? true : false); // $NON-NLS-1$ //$NON-NLS-2$
    cb.addIndexedChild(ob);

    cb.setStyleClass("OraFieldText");
    cb.setID(cb.getName());
    // Each format change reruns the reset. For a grid view, choosing tab (index 1) disables the
    // sheet choice and the banding checkbox.
    cb.setOnChange(callScriptToReset(exportOptions));

    return cb;
  }


  /**
   * The checkbox's checked state comes from isBandingExported; it is wrapped in a styled cell
   * inside a row layout.
   */
  protected UINode getExcelExportBandingUINode(RenderingContext context,
                                              ExportOptions exportOptions)
  {
    String fmName = getExportBandingID(exportOptions);
    URLEncoder encoder = CaboUtils.getURLEncoder(context);
    CheckBoxBean cbb = new CheckBoxBean(encoder.encodeParameter(fmName), exportOptions.getResourceString("exportRowBanding"), exportOptions.isBandingExported()); //$NON-NLS-1$
    cbb.setID(cbb.getName());
    RowLayoutBean rlb = new RowLayoutBean();
    CellFormatBean cfb = new CellFormatBean();
    cfb.setStyleClass("OraFieldText");
    cfb.addIndexedChild(cbb);
    rlb.addIndexedChild(cfb);
    return rlb;
  }

  private String getExportFormatID(ExportOptions exportOptions)
  {
    // With an event origin of "v1", this gives "bi_exfv1"; the other ID helpers build their IDs
    // the same way.
    return "bi_exf" + exportOptions.getEventOrigin();
  }

  private String getExportSheetsID(ExportOptions exportOptions)
  {
    return "bi_exs" + exportOptions.getEventOrigin();
  }

  private String getSheetsLabelID(ExportOptions exportOptions)
  {
    // Prefixing the sheets ID keeps the label ID distinct from the choice's, e.g. "lbbi_exsv1".
    return "lb" + getExportSheetsID(exportOptions);
  }

  private String getExportBandingID(ExportOptions exportOptions)
  {
    return "bi_exb" + exportOptions.getEventOrigin();
  }

  private String callScriptToReset(ExportOptions exportOptions)
  {
    // Yields a statement such as biResetExports('bi_exfv1','bi_exsv1','lbbi_exsv1','bi_exbv1');
    // for origin "v1", used both as onChange text and in a standalone script.
    return "biResetExports('" + getExportFormatID(exportOptions) + "','" +
      getExportSheetsID(exportOptions) + "','" + getSheetsLabelID(exportOptions) + "','" + 
      getExportBandingID(exportOptions) + "');";
  }

  /**
   * Sets dis when the format's selectedIndex is not 0. The sheet choice, its label, and the
   * banding checkbox are toggled only if getElementById finds them, so the missing controls of
   * non-grid views are skipped. The banding label is the first element node after the checkbox,
   * looking inside a following label element. The format element is assumed to exist, and the
   * function returns true.
   */
  protected static final String RESET_JAVASCRIPT =
    "function biResetExports(formatID, sheetID, sheetLbID, bandingID)" + 
    "{" + 
    "var dis = (document.getElementById(formatID).selectedIndex != 0);" +
    "var osh = document.getElementById(sheetID);" +
    "if (osh != null) {" +
    "osh.disabled=dis;" +
    "var lbl = document.getElementById(sheetLbID);" +
    "if (lbl != null)" +
    "lbl.className=dis?'OraFieldTextDisabled' : 'OraFieldText';" +
    "}" +
    "var obn = document.getElementById(bandingID);" +
    "if (obn != null) {" +
    "obn.disabled=dis;" +
    "ilbl=obn.nextSibling;" +
    "if (ilbl && ilbl.tagName.toLowerCase() == 'label') ilbl = ilbl.firstChild;" +
    "while (ilbl && ilbl.nodeType != 1) ilbl = ilbl.nextSibling;" +
    "if (ilbl) ilbl.className=dis?'OraFieldTextDisabled' : 'OraFieldText';" +
    "}" +
    "return true;}";
}
