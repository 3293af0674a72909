/*
 * Renders a one-row formatting toolbar for a grid view: bold, italic and underline controls, a
 * number-format chooser for some data sources, background and font color pickers, and optional
 * links to more formatting dialogs. render takes the FormatTool from the node attribute, stops
 * early if there is no parent form or isGridView is false, then adds beans to a RowLayoutBean in
 * display order. Each control carries a form-submit script built from the form name, the tool's
 * event source, the event origin and an event name such as bi_BOLD. addColorPallete appends the
 * label, color widget and Go button for one color setting, and render finally draws a stack
 * holding the row and the tool's process input field.
 */
package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.ImageBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.dss.dataView.datacache.DiscovererRelationalCachedDataSource;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.EventTarget;
import oracle.dss.thin.beans.FileUtils;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.FormatTool;
import oracle.dss.thin.beans.tools.FormatToolBean;
import oracle.dss.util.AsyncDataSource;
import oracle.dss.util.DataSource;

public class FormatToolRenderer implements Renderer
{
  private static final boolean SERIF = false;	// use sans-serif font
  /**
   * Relative image path; it is appended to the image base URI from FileUtils, both in render and
   * in addColorPallete.
   */
  private static final String SEPARATOR_IMAGE = "bi/toolbar_separator.gif";
  private static final String COLORPICKER_IMAGE = "bi/cp.gif";
  private static final String TRANSPARENT_IMAGE = "bi/cptrans.gif";
  private static final String IMAGE_SIZE = "15";

  /**
   * Builds the whole bean tree on each call and renders it at once; nothing is cached between
   * calls.
   */
  public void render(RenderingContext renderContext, UINode node)
		throws IOException
  {
    // A missing attribute or a value of another type leaves formatToolObj null, which the fallback
    // below handles.
    Object obj = node.getAttributeValue(renderContext,FormatToolBean.FORMAT_TOOL_ATTR);
    FormatTool formatToolObj = null;
    if(obj instanceof FormatTool)
      formatToolObj = (FormatTool)obj;
    // Fallback tool: its locale is set first so the resource lookup returns localized text. The
    // resource string keyed 19051 is then formatted with the two class names and logged, and
    // rendering continues with this default tool.
    if(formatToolObj == null)
    {
      formatToolObj = new FormatTool();
      formatToolObj.setLocale(renderContext.getLocaleContext().getLocale());
      renderContext.getErrorLog().logMessage(
	MessageFormat.format(formatToolObj.getResourceString("19051"), 
			 new String[] {"FormatTool", "FormatToolBean"}));
    }
    // The event origin goes into every submit script, while sNodeId is only the ID of the outer
    // stack; inside an editable facet the node's own ID replaces it.
    String sEventOrigin = formatToolObj.getEventOrigin();
    String sNodeId = sEventOrigin;
    String formName = null;
    UINode pageRooNode = null;

    if(CaboUtils.isEditableFacet(renderContext))
      sNodeId = node.getID();

    //get the form name to be used in Javascript functions
    formName = CaboUtils.getParentFormName(renderContext,node);
    // Either check can end rendering with no output: when renderParentFormNull returns true, or
    // when isGridView returns false.
    if (CaboUtils.renderParentFormNull(renderContext,node,formName,formatToolObj))
		  return;
    if(!formatToolObj.isGridView(renderContext,node,sNodeId))
      return;
    URLEncoder encoder = CaboUtils.getURLEncoder(renderContext);

    String imageFullPath=FileUtils.getImageBaseURI(renderContext);
    // The same two spacer instances are added at many positions in the row rather than creating
    // new ones each time.
    SpacerBean hspacer = new SpacerBean(2,1);
    SpacerBean vspacer = new SpacerBean(3,1);

    RowLayoutBean rowBean = new RowLayoutBean();
    ButtonBean boldFmButton = new ButtonBean();
    CSSStyle boldFmStyle = new CSSStyle();
    boldFmStyle.setProperty("font-weight","bold");
    boldFmButton.setInlineStyle(boldFmStyle);

    NodeUtils.setTextAndAccessKey(boldFmButton, formatToolObj.getResourceString("fm_singleBold"));
    CaboUtils.setAccessKeyShortDesc(
        renderContext,
        boldFmButton,
        formatToolObj.getResourceString("accessFormat"),
        formatToolObj.getResourceString("fm_Bold"),
        formatToolObj.getResourceString("boldDesc"));
    // Computed once and shared by every partial-page submit script below; the advanced links use a
    // full submit script that takes no targets.
    String[] targets = BaseViewTool.getPartialTargets(renderContext, formatToolObj);
    EventTarget et = formatToolObj.getEventTarget("bi_BOLD");
    // Arguments follow one pattern throughout: form name, event source, event origin, event name
    // and its EventTarget, with the partial targets last.
    boldFmButton.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderContext, false, true,  true, formName,
							    formatToolObj.getEventSource(), sEventOrigin,
							    null, "bi_BOLD", null, et, targets));

    rowBean.addIndexedChild(boldFmButton);
    rowBean.addIndexedChild(hspacer);

    // The inline style sets both italic and bold on this button.
    ButtonBean italicFmButton = new ButtonBean();
    CSSStyle italicFmStyle = new CSSStyle();
    italicFmStyle.setProperty("font-style","italic");
    italicFmStyle.setProperty("font-weight","bold");
    italicFmButton.setInlineStyle(italicFmStyle);
    NodeUtils.setTextAndAccessKey(italicFmButton,formatToolObj.getResourceString("fm_singleItalic"));
    CaboUtils.setAccessKeyShortDesc(
        renderContext,
        italicFmButton,
        formatToolObj.getResourceString("accessFormat"),
        formatToolObj.getResourceString("fm_Italic"),
        formatToolObj.getResourceString("italicDesc"));
    et = formatToolObj.getEventTarget("bi_ITALIC");
    italicFmButton.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderContext, false, true, true,
							    formName,formatToolObj.getEventSource(), sEventOrigin,
							    null, "bi_ITALIC", null, et, targets));
    rowBean.addIndexedChild(italicFmButton);
    rowBean.addIndexedChild(hspacer);

    // Unlike bold and italic, this button gets its click script through a wrapping LinkBean, and
    // it passes an empty string where the others pass a short label.
    ButtonBean underlineFmButton = new ButtonBean();
    NodeUtils.setTextAndAccessKey(underlineFmButton,formatToolObj.getResourceString("fm_Underline"));
    CaboUtils.setAccessKeyShortDesc(
        renderContext,
        underlineFmButton,
        formatToolObj.getResourceString("accessFormat"),
        "",
        formatToolObj.getResourceString("underlineDesc"));
    et = formatToolObj.getEventTarget("bi_UNDERLINE");
    LinkBean underLinkBean = new LinkBean();
    // Empty link text, so only the child button shows inside the link.
    underLinkBean.setText("");
    underLinkBean.addIndexedChild(underlineFmButton);
    underLinkBean.setAttributeValue(
      UIConstants.ON_CLICK_ATTR, CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(
        renderContext,
			false,
			true,
			true,
			formName,
			formatToolObj.getEventSource(),
			sEventOrigin,
			null,
			"bi_UNDERLINE",
          null, et, targets));
    rowBean.addIndexedChild(underLinkBean);
    rowBean.addIndexedChild(hspacer);

    // The same separator image bean is added again after the number section.
    ImageBean separatorImg = new ImageBean(imageFullPath+SEPARATOR_IMAGE);
    rowBean.addIndexedChild(separatorImg);
    rowBean.addIndexedChild(hspacer);

    String sCt = null;
    String sOnClickTgt = null;
    DataSource dataSrc = formatToolObj.getView().getDataSource();
    // For asynchronous or Discoverer relational cached data sources the number-format section is
    // left out, so sCt stays null until the advanced links assign it.
    if ((dataSrc instanceof AsyncDataSource) || (dataSrc instanceof DiscovererRelationalCachedDataSource))
    {
    }
    else
    {
      StyledTextBean textAlone = new StyledTextBean(formatToolObj.getResourceString("vf_Number"), "OraPromptText");
      CellFormatBean textBeanCellFormat = new CellFormatBean();
      textBeanCellFormat.setWrappingDisabled(true);
      textBeanCellFormat.addIndexedChild(textAlone);
      rowBean.addIndexedChild(textBeanCellFormat);
      rowBean.addIndexedChild(vspacer);
      
      // The encoded parameter name is used both as the choice's name and as its ID.
      String sNumberString = encoder.encodeParameter((formatToolObj.getNumberParameterName()));
      sCt = sNumberString;
      
      ChoiceBean numberListBox = new ChoiceBean(sCt);
      numberListBox.setShortDesc(textAlone.getText());
      numberListBox.setID(sCt);
      String[] sOptions = formatToolObj.getNumberList();
      // Option values are list positions, not format keys: the third entry of getNumberList is
      // shown by its resource text and submits "2". The selected index comes from getNumberIndex.
      for (int i = 0; i < sOptions.length; i++)
      {
        OptionBean opt = new OptionBean(formatToolObj.getResourceString(sOptions[i]), String.valueOf(i));
        numberListBox.addOption(opt);
      }
    
      numberListBox.setSelectedIndex(formatToolObj.getNumberIndex());
      rowBean.addIndexedChild(numberListBox);
      rowBean.addIndexedChild(vspacer);
      // The choice has no change script, so a number format is only submitted when this Go button
      // is clicked with event bi_NUMBER.
      ButtonBean goButton = new ButtonBean();
        NodeUtils.setTextAndAccessKey(goButton,formatToolObj.getResourceString("go"));
        CaboUtils.setAccessKeyShortDesc(renderContext,goButton,formatToolObj.getResourceString("accessFormat"),formatToolObj.getResourceString("go"),formatToolObj.getResourceString("formatDesc"));
        et = formatToolObj.getEventTarget("bi_NUMBER");
        goButton.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderContext, false, true, true,
														 formName, formatToolObj.getEventSource(), sEventOrigin, null, "bi_NUMBER", null, et, targets));
  
      rowBean.addIndexedChild(goButton);
      rowBean.addIndexedChild(hspacer);
  
      rowBean.addIndexedChild(separatorImg);
      rowBean.addIndexedChild(hspacer);
    }

		// This section will only be displayed if this is not explicitly overridden
    
      boolean bUserSettingDisableFld = false;
      // Only a Boolean true under this property hides the color section; a missing or non-Boolean
      // value leaves it shown.
      Object disableColorField = renderContext.getProperty("http://xmlns.oracle.com/bibeans", "biDisableColorFld");
      if (disableColorField instanceof Boolean)
        bUserSettingDisableFld = ((Boolean)disableColorField).booleanValue();
      if(!bUserSettingDisableFld)
      {
        // The background palette always ends with a separator; the font color palette gets one
        // only when advanced links follow it.
        addColorPallete(renderContext, rowBean, formatToolObj, "vs_ToolBackgroundColor", "ApplyBackgroundColor", formatToolObj.getBackgroundColorObj(),
                            imageFullPath, sEventOrigin, "bi_BKCOLOR", formName, targets, true);
  
        addColorPallete(renderContext, rowBean, formatToolObj, "vs_ToolColor", "ApplyFontColor",
                            formatToolObj.getFontColorObj(), imageFullPath, sEventOrigin, 
                                "bi_COLOR", formName, targets, formatToolObj.isAdvancedLinksDisplayed());
          
      }
	  // These links use a full form submit instead of a partial-page one, and each link's ID is
	  // the tool's parameter name for that action.
	  if(formatToolObj.isAdvancedLinksDisplayed())
		{

	    et = formatToolObj.getEventTarget("bi_MoreFm");
      sCt = formatToolObj.getMoreParameterName();
	    String str = CaboUtils.getSubmitFormScriptWithEventTarget(renderContext, false, true, true,
							   formName,
							   formatToolObj.getEventSource(), sEventOrigin,
							   null, "bi_MoreFm", null,et);
	    LinkBean linkMoreF = new LinkBean();
            // A custom label from getAdvancedLinkLabel wins; null falls back to the fm_More
            // resource text.
            String s = formatToolObj.getAdvancedLinkLabel();
            if(s == null)
              s = formatToolObj.getResourceString("fm_More");
            linkMoreF.setText(s);
            linkMoreF.setID(sCt);
            linkMoreF.setAttributeValue(UIConstants.ON_CLICK_ATTR, str);
	    rowBean.addIndexedChild(linkMoreF);
	    rowBean.addIndexedChild(hspacer);

	    // A "|" text separates adjacent links; none follows the last link.
	    StyledTextBean separatorText = new StyledTextBean();
	    separatorText.setText("|");
	    rowBean.addIndexedChild(separatorText);
	    rowBean.addIndexedChild(hspacer);

	    // The event name is spelled bi_CondionalFm here, and the same string is used for both
	    // getEventTarget and the script.
	    et = formatToolObj.getEventTarget("bi_CondionalFm");
      sCt = formatToolObj.getConditionalFormatParameterName();
	    str = CaboUtils.getSubmitFormScriptWithEventTarget(renderContext, false, true, true,
							   formName,
							   formatToolObj.getEventSource(), sEventOrigin,
							   null, "bi_CondionalFm", null, et);
	    LinkBean addConditionalF = new LinkBean();
            addConditionalF.setText(formatToolObj.getResourceString("NewConditionalFormat"));
            addConditionalF.setID(sCt);
            addConditionalF.setAttributeValue(UIConstants.ON_CLICK_ATTR, str);
	    rowBean.addIndexedChild(addConditionalF);
	    rowBean.addIndexedChild(hspacer);

	    StyledTextBean separatorText1 = new StyledTextBean();
	    separatorText1.setText("|");
	    rowBean.addIndexedChild(separatorText1);
	    rowBean.addIndexedChild(hspacer);

	    et = formatToolObj.getEventTarget("bi_ExceptionFm");
      sCt = formatToolObj.getExceptionParameterName();
	    str = CaboUtils.getSubmitFormScriptWithEventTarget(renderContext, false, true, true,
							   formName,
							   formatToolObj.getEventSource(), sEventOrigin,
							   null, "bi_ExceptionFm", null, et);
	    LinkBean exceptionF = new LinkBean();
            exceptionF.setText(formatToolObj.getResourceString("fm_ExceptionFormats"));
            exceptionF.setID(sCt);
            exceptionF.setAttributeValue(UIConstants.ON_CLICK_ATTR, str);
	    rowBean.addIndexedChild(exceptionF);
	    rowBean.addIndexedChild(hspacer);
	  }
        // The process input field is rendered below the toolbar row inside the same stack, whose
        // ID is sNodeId.
        StackLayoutBean export  = new StackLayoutBean();
        export.addIndexedChild(rowBean);
        export.addIndexedChild(formatToolObj.getProcessInputField());
        export.setID(sNodeId);
        export.render(renderContext);
  }

    /**
     * Appends one color setting to rowbean: a label from the resource key sTitle, the caller's
     * widget, and a Go button whose description uses the resource key str1. url is the image base
     * URI, and sNodeId is passed on as the event origin.
     */
    private void addColorPallete(RenderingContext renderContext,RowLayoutBean rowbean,FormatTool formatToolObj,String sTitle,String str1,BaseWebBean widget,String url,String sNodeId,String sEventTgt,String sForm,String[] targets,boolean addImage)
    {
      SpacerBean vspacer        = new SpacerBean(3,1);
      StyledTextBean textAlone = new StyledTextBean(formatToolObj.getResourceString(sTitle), "OraPromptText");
      CellFormatBean styledTextCell = new CellFormatBean();
      styledTextCell.setWrappingDisabled(true);
      styledTextCell.addIndexedChild(textAlone);
      rowbean.addIndexedChild(styledTextCell);
      rowbean.addIndexedChild(vspacer);
      EventTarget et = formatToolObj.getEventTarget(sEventTgt);
	    // The same submit script is set as the widget's change handler and as the Go button's
	    // click handler, so a change in the widget and a click on Go both submit sEventTgt.
	    widget.setAttributeValue(UIConstants.ON_CHANGE_ATTR,
							    CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderContext, false, true, true,
															    sForm, formatToolObj.getEventSource(), sNodeId, 
                                                            null, sEventTgt, null, et, targets));

      CellFormatBean bkColorCellFormat = new CellFormatBean();
      bkColorCellFormat.setWrappingDisabled(true);
      bkColorCellFormat.addIndexedChild(widget);
      rowbean.addIndexedChild(bkColorCellFormat);
      ButtonBean goButton = new ButtonBean();
        NodeUtils.setTextAndAccessKey(goButton,formatToolObj.getResourceString("go"));
        CaboUtils.setAccessKeyShortDesc(renderContext,goButton,formatToolObj.getResourceString("accessFormat"),formatToolObj.getResourceString("go"),formatToolObj.getResourceString(str1));
        goButton.setOnClick(CaboUtils.getPartialPageSubmitFormScriptWithEventTarget(renderContext, false, true, true,
														     sForm, formatToolObj.getEventSource(), sNodeId, null, sEventTgt, null, et, targets));
      rowbean.addIndexedChild(goButton);
	    // A separator image follows the Go button only when addImage is true; the trailing spacer
	    // is always added.
	    if(addImage)
      {
		
        ImageBean separatorImg1 = new ImageBean(url+SEPARATOR_IMAGE);
      rowbean.addIndexedChild(separatorImg1);
      }
      rowbean.addIndexedChild(vspacer);
    }

}
