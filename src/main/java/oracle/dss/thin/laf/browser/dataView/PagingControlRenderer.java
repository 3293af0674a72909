/*
 * Builds the page-item control for a data view from the current position on edge 2 of the data
 * access. getPagingControlUINode first calls getPagingControlModel, which collects a label for
 * each layer, up to MAX_DISPLAY_MEMBERS sibling member labels around the current position, and
 * flags for members cut off before or after that window. It then lays the layers out in rows of a
 * configured width. Each layer gets a styled label and either a drop-down choice, wired to scripts
 * from generateOnChangeHandler, or static text. A single Go button is added when choices are shown
 * and autosubmit is off, and null is returned when edge 2 has no layers or no readable position.
 */
package oracle.dss.thin.laf.browser.dataView;

import java.io.IOException;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.style.CSSStyle;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.html.HTMLWebBean;
import oracle.dss.dataView.Model;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinRuntimeException;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.gridView.ThinGridView;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;

/**
 * Holds only static helpers and constants, so it keeps no state between calls and each render
 * rebuilds its beans from the model.
 */
public class PagingControlRenderer
{
  /**
   * Used as the numVisibleElements window size, so a layer with more siblings than this shows a
   * slice of them plus "more" options.
   */
  public static final int MAX_DISPLAY_MEMBERS = 30;

  protected static final String SEPARATOR = "*";

  /**
   * Returns null when the layer count of edge 2 can't be read, when it is zero, or when the paging
   * model is null. Any other exception raised while building the beans is wrapped in a
   * ThinRuntimeException with resource key "19006".
   */
  public static TableLayoutBean getPagingControlUINode( RenderingContext context, ThinDataviewCommon bean,
                                                        Model model, String formName, boolean showChoices,
                                                        ViewStyle viewStyle, boolean bidi, String inlineDir ) throws IOException{
    URLEncoder encoder = CaboUtils.getURLEncoder(context);
    DataAccess dataAccess = model.getDataAccess();
    // Decides between submitting on each choice change and drawing a single Go button on the first
    // row.
    boolean isAutosubmit = bean.isHTMLPagingControlAutosubmit();
    boolean suppressThisFamily = false;
    int layerCount = 0;
    try {
        layerCount = dataAccess.getLayerCount(2);
    }catch ( EdgeOutOfRangeException e ){
        return null;
    }
    if(layerCount==0){
        return null;
    }
    String[] partialTargets = DataviewRenderer.getPartialTargets(context, bean);
    // For CJK locales with font-name suppression set to 1, this flag is passed to every style
    // generator below.
    if (CaboUtils.isLocaleCJK(bean.getLocale()) && bean.getSuppressFontName() == 1) {
        suppressThisFamily = true;
    }

    try {
      TableLayoutBean tableBean = new TableLayoutBean();
      // Bottom padding is added for every browser that CaboUtils does not report as Mozilla.
      if (!CaboUtils.isMozilla(context)) {
        CSSStyle secondaryStyleBean = new CSSStyle();
        secondaryStyleBean.setProperty("padding-bottom", "3px");
        tableBean.setInlineStyle(secondaryStyleBean);
      }
      // Computes labels, windows and flags once, and the arrays below are read by layer index for
      // the rest of the method.
      PagingControlModel model2 = getPagingControlModel(context, bean, model, MAX_DISPLAY_MEMBERS);
    if(model2==null){
        return null;
    }
      String[] layers = model2.getLayers();
      String[][] members = model2.getMembers();
      int[] hPos = model2.getHPos();
      int[] hPosMax = model2.getHPosMax();    
      int[] hPosStartIndex = model2.getHPosStartIndex();
      boolean[] previousMembers = model2.getPreviousMembers();
      boolean[] nextMembers = model2.getNextMembers();

      SpacerBean spacer = new SpacerBean(5, 1);
      SpacerBean spacer2 = new SpacerBean(10, 1);
      HTMLWebBean newRow = new HTMLWebBean("br");
      int currentLayer = 0;

      int goButtonDrawn = 0;

      // Gives the number of layers per row, and a non-positive setting puts all layers on one row.
      // For example, 5 layers with width 2 give rows of 2, 2 and 1 layers.
      int width = bean.getHTMLPagingControlWidth();
      if (width <= 0)
            width = layers.length;

      String MultDimOnChangeHandler = null, MultDimChoiceCallbackScript = null;

      // Holds -1 until the first row is finished, and then holds that row's child count, which is
      // used to pad later rows.
      int leavesPerRow = -1;

      // Add a row for each set of paging dimension
      while (currentLayer < layers.length) {

        // Each pass of the enclosing loop creates one row. The inner for loop advances
        // currentLayer, which is shared with this loop, so each row uses up to width layers.
        RowLayoutBean row = new RowLayoutBean();
        tableBean.addIndexedChild(row);

        // Only display the page items label when the choice boxes are shown.
        if ( showChoices ) {
          // then add stamp
          if (currentLayer == 0) {
            // Only the first row carries the "PageItems" label. Later rows put a line break in
            // that cell so their columns start in the same position.
            CellFormatBean cell = new CellFormatBean();
            cell.setWrappingDisabled(true);
            cell.addIndexedChild(new StyledTextBean (bean.getResourceString("PageItems"), "OraPageStampLabel"));
		cell.addIndexedChild(spacer2);
            row.addIndexedChild(cell);
            // then add line break
          } else {
            CellFormatBean cell = new CellFormatBean();
            cell.addIndexedChild(newRow);
            row.addIndexedChild(cell);
          }
        }

        // update title, dropdown
        int width2;
        // Stays -1 if reading the current slice fails; the error is logged and rendering goes on.
        // The slice is read through bean.getModel() rather than the model parameter.
        int currentSlice = -1;
        try
        {
          currentSlice = bean.getModel().getDataAccess().getEdgeCurrentSlice(2);
        }
        catch (EdgeOutOfRangeException exception)
        {
          context.getErrorLog().logError(exception);
        }
        for (width2 = 0; width2 < width && currentLayer < layers.length; width2++, currentLayer++) {
          StyledTextBean text = new StyledTextBean();
          String layer = layers[currentLayer];
          text.setText(layer);
           ViewStyle layerViewStyle = null;
          // Grid and graph beans ask their style manager for a per-layer metadata style. Any other
          // bean type, or a null result, falls back to a clone of the shared viewStyle.
          if ( bean instanceof ThinGridView ){
              ThinGridView tgv = (ThinGridView)bean;
              layerViewStyle = 
                tgv.getGridViewHeaderStyleManager().getMetadataStyle(tgv, 
                layer, viewStyle, 2, currentLayer, currentSlice );
               layerViewStyle.setView(tgv);
          }else if ( bean instanceof ThinGraph  ){             
              ThinGraph tg = ( ThinGraph )bean;
              layerViewStyle = 
                 tg.getGraphStyleManager().getMetadataStyle(tg, 
                layer, viewStyle, 2, currentLayer, currentSlice );
              layerViewStyle.setView(tg);
          }
          if(layerViewStyle == null ){
            //Clone viewStyle so the page item setting does not overwrite the 
            //original layer style if the clone is updated
            layerViewStyle = (ViewStyle )viewStyle.clone();
          }
          CSSStyle secondaryStyleBean = null;
          CSSStyle cssStyle = null;
          // Netscape gets a Netscape-specific text style, and every other browser gets the IE text
          // style. The cell style differs only in the third flag passed to _generateInlineStyle.
          if (CaboUtils.isNetscape(context)) {
            secondaryStyleBean = DataviewRenderer._generateInlineStyle(context, layerViewStyle, false, true, bidi, inlineDir, suppressThisFamily);
            cssStyle = DataviewRenderer.generateNetscapeTextStyle(context, layerViewStyle, bidi, inlineDir, suppressThisFamily);
          }else{
            secondaryStyleBean = DataviewRenderer._generateInlineStyle(context, layerViewStyle, true, true, bidi, inlineDir, suppressThisFamily);
            cssStyle = DataviewRenderer.generateIETextStyle( layerViewStyle ); 
          }
          // A null text style leaves the label with no inline style, so only the cell's
          // "OraPromptText" class styles it.
          if ( cssStyle != null )
              text.setInlineStyle(cssStyle);
          
          CellFormatBean cell = new CellFormatBean();
          if (secondaryStyleBean != null) {
            cell.setInlineStyle(secondaryStyleBean);
          }

          cell.setStyleClass("OraPromptText");
          cell.setWrappingDisabled(true);

          cell.addIndexedChild(text);
          row.addIndexedChild(cell);
          row.addIndexedChild(spacer);

          // Display the page item combobox only when choices are shown.
          if (showChoices) {
              // The choice name is "bi_" plus the bean name plus the layer index, URL-encoded. The
              // element id is that name prefixed with "_", and the label is tied to it for
              // accessibility.
              String MultDimChoiceName = encoder.encodeParameter("bi_" + bean.getThinBeanName() + Integer.toString(currentLayer));
              ChoiceBean MultDimChoiceBean = new NoMacChoiceBean(MultDimChoiceName);
              MultDimChoiceBean.setID("_" + MultDimChoiceName);
              text.setLabeledNodeID(MultDimChoiceBean.getID());

              // index of the selected option
              int firstIndex = 0;
              if (members[currentLayer] != null) {

                // A "more" option with value "lovFilter" is placed before the window when earlier
                // siblings were cut off, and after it when later ones were. firstIndex counts a
                // leading "more" option so it matches the select element's option positions.
                OptionBean moreBean = new OptionBean(bean.getResourceString("more"), "lovFilter");

                if (previousMembers[currentLayer]) {
                  MultDimChoiceBean.addOption(moreBean);
                  firstIndex++;
                }
                int memberSize = members[currentLayer].length;

                for (int i = 0; i < memberSize; i++) {
                  OptionBean optionBean;
                  if (hPos[currentLayer] != -1) {
                    // The option value is the absolute sibling index, not the position in the
                    // window. With a start of 40 and hPos 45, the option at i=5 is selected, and
                    // with a leading "more" option firstIndex becomes 1+5=6.
                    optionBean = new OptionBean(members[currentLayer][i], Integer.toString(hPosStartIndex[currentLayer] + i));
                    if ((hPosStartIndex[currentLayer] + i) == hPos[currentLayer]) {
                      optionBean.setSelected(true);
                      firstIndex += i;
                    }
                  }
                  else {
                    optionBean = new OptionBean(bean.getResourceString("null"), Integer.toString(hPosStartIndex[currentLayer] + i));
                  }
                  MultDimChoiceBean.addOption(optionBean);
                }
                if (nextMembers[currentLayer]) {
                  MultDimChoiceBean.addOption(moreBean);
                }
              }

              ScriptBean biCoreScriptBean = CaboUtils.getBICoreScriptBean(context);

              FormValueBean formValue = CaboUtils.getLovUpdateFormValue(context, formName);

              ScriptBean MultDimChoiceCallbackScriptBean = new ScriptBean();
              // The callback function name is derived from the form and choice names, and the same
              // name is passed to generateOnChangeHandler so the popup and callback script refer
              // to one function.
              String MultDimChoiceCallbackFunctionName =
                          CaboUtils.getChoicePopupCallbackFunctionName(context, formName, MultDimChoiceName);
              MultDimChoiceCallbackScriptBean.setText
               (CaboUtils.getChoicePopupCallbackFunction
                (formName, MultDimChoiceName, MultDimChoiceCallbackFunctionName, 0, true));

              //If hPos == -1 disable the choice box, if not 
              //add the onchange handler and onfocus handlers.
              ScriptBean MultDimPopupScriptBean = null;
              Object[] handlers = null;
              if( hPos[currentLayer] != -1){
                 // Slot 0 is set as the onchange handler, slot 1 is the submit script used only
                 // when autosubmit is off, and slot 2 is the script node placed ahead of the
                 // choice in the cell.
                 handlers =
                  generateOnChangeHandler(context, formName, bean, MultDimChoiceName, currentLayer, firstIndex, isAutosubmit, partialTargets, MultDimChoiceCallbackFunctionName);

                MultDimOnChangeHandler = (String)handlers[0];
                MultDimChoiceCallbackScript = (String)handlers[1];
                MultDimChoiceBean.setOnChange(MultDimOnChangeHandler);

                if (MultDimChoiceCallbackScript != null) {
                  MultDimPopupScriptBean = new ScriptBean();
                  // Stores the submit script on the select element as a JavaScript property named
                  // biSubmitScript. The script is escaped as a string literal, so its quotes don't
                  // end the assignment early.
                  StringBuffer callbackScript = new StringBuffer(MultDimChoiceCallbackScript.length() + 50);
                  callbackScript.append("document.");
                  callbackScript.append(formName);
                  callbackScript.append(".");
                  callbackScript.append(MultDimChoiceName);
                  callbackScript.append(".biSubmitScript=\"");
                  callbackScript.append(CaboUtils.createStringLiteral(MultDimChoiceCallbackScript));
                  callbackScript.append("\"");
                  MultDimPopupScriptBean.setText(callbackScript.toString());
                }
                MultDimChoiceBean.setOnFocus(CaboUtils.generateOnFocusPopupHandler());
              }else{
                 MultDimChoiceBean.setDisabled(true);
              }

              ScriptBean firstIndexBean = new ScriptBean();
              // Sets the browser-side selectedIndex explicitly after the choice is rendered, using
              // firstIndex, so the leading "more" option is counted.
              firstIndexBean.setText("document." + formName + "." + MultDimChoiceName + ".selectedIndex=" + firstIndex + ";");

              CellFormatBean cfb = new CellFormatBean();

              cfb.setStyleClass("OraFieldText");
              cfb.setHAlign("left");
              //Add the write out value and onchange script if needed. 
              if( handlers != null){
                 // The popup script is added before the choice itself, so it comes earlier in the
                 // cell's output.
                 UINode script = (UINode)handlers[2];
                 cfb.addIndexedChild( script );
              }

              cfb.addIndexedChild(MultDimChoiceBean);
              cfb.addIndexedChild(firstIndexBean);
              cfb.addIndexedChild(MultDimChoiceCallbackScriptBean);
              if (biCoreScriptBean != null)
                cfb.addIndexedChild(biCoreScriptBean);

              if (MultDimPopupScriptBean != null) {
                cfb.addIndexedChild(MultDimPopupScriptBean);
              }
              if (formValue != null) {
                //Add formvalue to cellFormatBean, do not render directly
                cfb.addIndexedChild(formValue);
              }

              row.addIndexedChild(cfb);

            } else if (members[currentLayer] != null) {

              // Else, no popups, just do static text for page items
              StyledTextBean str = new StyledTextBean();
              // Maps the absolute position to a slot in the window. For example, hPos 45 with a
              // start of 40 reads members[layer][5].
              str.setText(members[currentLayer][hPos[currentLayer] - hPosStartIndex[currentLayer]]);

              CellFormatBean cfb = new CellFormatBean();
              cfb.setStyleClass("OraDataText");
              cfb.setHAlign("left");
              cfb.setWrappingDisabled(true);
              cfb.addIndexedChild(str);

              row.addIndexedChild(cfb);
            }

            // A spacer is added after every layer, whether or not that layer had member output.
            row.addIndexedChild(spacer2);

        } // end of the row

        // add button or newline as necessary

        if (!isAutosubmit && showChoices && layers.length > 0) {
          // Only the first row gets the Go button. Later rows get a line break in that slot, so
          // their child counts stay comparable for the padding step below.
          if (goButtonDrawn == 0) {
            goButtonDrawn = 1;

            ButtonBean x = new ButtonBean();
            NodeUtils.setTextAndAccessKey(x,bean.getResourceString("go"));

            CaboUtils.setAccessKeyShortDesc(context, x,
                    bean.getResourceString("accessFormat"),
                    bean.getResourceString("go"),
                    bean.getResourceString("pageDesc"));

            //Add partial page submit onClick.
            x.setOnClick(
                CaboUtils.getPartialPageOnClickSubmitFormScript (
                    context,
                    formName,
                    null,
                    null,
                    new String[][] {{"source", bean.getThinBeanName()  }, {"event", "bi_page"}},
                    partialTargets));

            CellFormatBean cell = new CellFormatBean();
            cell.addIndexedChild(x);
            row.addIndexedChild(cell);
          }
          else {
            row.addIndexedChild(newRow);
          }
        }
        // Pad each later row so it has at least as many items as the first row.
        if (leavesPerRow == -1) {
          // For example, if the first row has 7 children and a later row has 4, three line breaks
          // are appended to the later row.
          leavesPerRow = row.getIndexedChildCount(context);
        } else {
          int neededLength = row.getIndexedChildCount(context);
          while (neededLength < leavesPerRow) {
            row.addIndexedChild(newRow);
            neededLength++;
          }
        }
      }

      return tableBean;
    } catch (Exception e) {
      throw new ThinRuntimeException("19006",
          bean.getResourceString("19006"), e);
    }

  }

  /**
   * Returns null when the current hierarchical position of edge 2 can't be read. Otherwise each
   * returned array has one entry per layer, indexed like hPos.
   */
  public static PagingControlModel getPagingControlModel(RenderingContext context, ThinDataviewCommon bean,
                                                         Model model, int numVisibleElements)
  {
    int depth = -1;
    String[] layers = null;
    String[][] members = null;
    int[] hPos = null;
    int[] hPosMax = null;
    int[] hPosStartIndex = null;
    boolean[] previousMembers = null;
    boolean[] nextMembers = null;

      DataAccess dataAccess = model.getDataAccess();
      DataDirector dataDirector = model.getDataDirector();

      try {
        // Has one entry per layer, and -1 marks a layer with no current member, which then gets
        // null members and no window.
        hPos = dataAccess.getEdgeCurrentHPos(2);
      } catch (EdgeOutOfRangeException e) {
        context.getErrorLog().logError(e);
      }
    if(hPos==null){
        return null;
    }
    if (hPos != null) {
      depth = hPos.length;
      }
      // These arrays default to 0 and false, so layers that are skipped or fail keep those values.
      hPosMax = new int[depth];
      hPosStartIndex = new int[depth];
      previousMembers = new boolean[depth];
      nextMembers = new boolean[depth];

      // Find label for metadata that acts like hierarchy level, but isn't necessarily called
      // hierLevel.
      String hierIndentType = "hierLevel";
      // containsType returns -1 when the type is absent. "relIndent" is preferred, then
      // "hierLevel", and if neither is supported no indentation is applied.
      if (dataDirector.getSupportedMetadataMap().containsType("relIndent") != -1)
        hierIndentType = "relIndent";
      else if (dataDirector.getSupportedMetadataMap().containsType("hierLevel") != -1)
        hierIndentType = "hierLevel";
      else
        hierIndentType = null;

          layers = new String[depth];
          members = new String[depth][];

          for (int i = 0; i < depth; i++) {
            int memberOffset = 0, leafCount = 0;

            try {
              layers[i] = bean.getLayerLabel(dataAccess, 2, i);

              if (hPos[i] != -1) {
                // The sibling count of the current member at layer i is the full number of choices
                // and is stored as hPosMax.
                leafCount = dataAccess.getMemberSiblingCount(2, hPos, i);
                hPosMax[i] = leafCount;
                int numVisibleElementsInLayer = leafCount;
                // Limit the visible members to a window around the current member
                if (numVisibleElements != -1) {
                  if (leafCount > numVisibleElements) {
                    // With a window of 30 and 100 siblings: hPos 45 gives offset 45, and since 55
                    // are left, the window is 45..74 and next is true. hPos 80 leaves only 20, so
                    // the offset is pulled back to 70, the window is 70..99 and next is false.
                    // hPos 10 gives the window 0..29, and only next is true.
                    if (hPos[i] >= numVisibleElements) {
                      previousMembers[i] = true;
                      memberOffset = hPos[i];
                      if ((leafCount - memberOffset) < numVisibleElements) {
                        memberOffset = leafCount - numVisibleElements;
                        nextMembers[i] = false;
                        numVisibleElementsInLayer = leafCount - memberOffset;

                      } else {
                        nextMembers[i] = true;
                        numVisibleElementsInLayer = numVisibleElements;
                      }

                    } else {
                      numVisibleElementsInLayer = numVisibleElements;
                      previousMembers[i] = false;
                      nextMembers[i] = true;
                    }
                  } else {
                    previousMembers[i] = false;
                    nextMembers[i] = false;
                  }
                }

                // The start index is kept so callers can turn a window slot back into an absolute
                // sibling index.
                hPosStartIndex[i] = memberOffset;
                members[i] = new String[ numVisibleElementsInLayer ];
                String label;
                String tempLabel = new String();

                for (int j = memberOffset; j < (memberOffset + numVisibleElementsInLayer); j++) {

                  // Used to indent member display based on hierarchy level.
                  String indent = "";
                  try{
                    Integer lev = null;
                    if (hierIndentType != null)
                      lev = (Integer)dataAccess.getMemberMetadata(2, hPos, i, j, hierIndentType);
                    if (lev != null) {
                      // Adds one non-breaking space per level, so a member at level 2 is prefixed
                      // with two, and plain spaces would be collapsed in HTML.
                      for (int k = 0; k < lev.intValue(); k++)
                        indent += '\u00A0';  // non-breaking space
                    }
                  }catch (ClassCastException e) {};

                  tempLabel = bean.getMemberLabel(dataAccess, 2, hPos, i, j );
                  label = indent + tempLabel;

                  // Shifts the absolute index j to a zero-based slot, so members[i] has exactly
                  // numVisibleElementsInLayer entries.
                  members[i][j - memberOffset] = label;
                }
              }
              else
                members[i] = null;

            }
            catch (SliceOutOfRangeException e) {
              // Errors are logged per layer and the loop moves on. Entries of the failed layer
              // that were not yet filled keep their defaults, such as a null label or null
              // members.
              context.getErrorLog().logError(e);
            }
            catch (LayerOutOfRangeException e) {
              context.getErrorLog().logError(e);
            } catch (EdgeOutOfRangeException e) {
              context.getErrorLog().logError(e);
        }

          }

    return new PagingControlModel(layers, members, hPos, hPosMax, hPosStartIndex, previousMembers, nextMembers);
  }

  // Returns an Object array: [0] is the onChange handler, [1] is the submit
  // form script when not autosubmitting (otherwise null), and [2] is the
  // script containing the popup window that fetches data into the choice options.
  protected static Object[] generateOnChangeHandler ( RenderingContext context,
                                                     String formName,
                                                     ThinDataviewCommon bean,
                                                     String MultDimChoiceName,
                                                     int MultDimIndex,
                                                     int firstIndex,
                                                     boolean autosubmit,
                                                     String[] partialTargets,
                                                     String callbackFunctionName) {

    // Builds one partial page submit that sends source as the bean name and event as "bi_page" to
    // the given partial targets.
    String partialPageSubmitFormScript = CaboUtils.getPartialPageSubmitFormScript (
              context,
              false,
              false,
              true,
              formName,
              null,
              null,
              new String[][] {{"source", bean.getThinBeanName()  }, {"event", "bi_page"}},
              (String[][])null,
              true,
              partialTargets);


    String submitFormScript = null;

    // When autosubmit is off, the script moves to the returned slot 1 and the popup handler gets
    // null, so changing a choice does not submit by itself.
    if( !autosubmit ){
      submitFormScript = partialPageSubmitFormScript;
      partialPageSubmitFormScript = null;
    }

    // The popup is named "pageItemLOV" plus the layer index, which keeps popups for different
    // layers apart.
    Object[] sa  =
         CaboUtils.generateOnChangePopupHandler(  context,
                                                  bean,
                                                  formName,
                                                  callbackFunctionName,
                                                  "pageItemLOV"+Integer.toString(MultDimIndex),
                                                  MultDimChoiceName,
                                                  partialPageSubmitFormScript,
                                                  partialTargets);

    return new Object[] {sa[0], submitFormScript, sa[1]};
  }
}
