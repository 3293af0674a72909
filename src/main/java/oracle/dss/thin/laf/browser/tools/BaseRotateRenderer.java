/*
 * Renders the rotate control of a table or graph view: a row of three drop-down lists (operation,
 * source, target) laid out by a localized template, followed by a Go button. Dimension names for
 * each edge come from ThinDataviewUtils.getDimNamesAndLabels. They are turned into JavaScript
 * array literals, which are written in a script block after the layout table and handed to the
 * client-side change handlers. When the data view is a ThinGraph, edges are labelled as series and
 * groups, the left/right/above/below placement targets are not built, and a measure-selection row
 * and a tip may be added below. Subclasses adjust what is listed through three protected boolean
 * hooks.
 */
package oracle.dss.thin.laf.browser.tools;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.StringTokenizer;

import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.NodeUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TipBean;
import oracle.cabo.ui.beans.form.ChoiceBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.nav.ButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.dss.graph.UIGraph;
import oracle.dss.thin.beans.BaseThinBeanUI;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.thin.beans.dataView.ThinDataviewCommon;
import oracle.dss.thin.beans.dataView.ThinDataviewUtils;
import oracle.dss.thin.beans.graph.ThinGraph;
import oracle.dss.thin.beans.tools.BaseViewTool;
import oracle.dss.thin.beans.tools.RotateTool;
import oracle.dss.thin.beans.util.NoMacChoiceBean;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataDirector;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.LayoutAccess;

/**
 * Holds no instance state besides constants, so one instance can render any number of tools;
 * behaviour is varied only by overriding isHiddenEdgeShown, isEmptyEdgeAllowed and
 * isFirstMemberDisplayed.
 */
public class BaseRotateRenderer {

  /**
   * These three tokens are matched against the pieces of the "toolLayout" resource after it is
   * split on braces; a matching piece places the corresponding list, and any other piece becomes
   * prompt text.
   */
  private static final String SOURCE_TOKEN = "PRODUCT";
  private static final String TARGET_TOKEN = "TO ROWS";
  private static final String OPER_TOKEN   = "MOVE";

  /**
   * Prefix used for a dimension that is the only one on its edge.
   */
  private static final String ONLY_DIM_ON_EDGE = "9";

  /**
   * Writes the whole control straight to the rendering context. The duplicates, hidden, maxTotal
   * and maxRows arguments are passed on to getDimNamesAndLabels, and duplicates also affects
   * placement and prefixes. The layout may be null, which turns off the measure row and, for
   * graphs, the groups edge entry. IOException comes from the output calls.
   */
  public void renderRotateControls(
          RenderingContext     arg, 
          BaseThinBeanUI       bean, 
          String               formName, 
          LayoutAccess         layout, 
          DataAccess           adapter, 
          DataDirector         ctrlr, 
          ThinDataviewCommon   common, 
          boolean              duplicates,
          boolean              hidden,
          int                  maxTotal, 
          int                  maxRows
  )
          throws IOException {
    
    // Encoding the parameter names once lets the same encoded names serve as the list names and
    // inside the generated "document.form.name" references.
    URLEncoder encoder = CaboUtils.getURLEncoder(arg);
    // The event origin is appended to every form parameter name and to every JavaScript variable
    // name, so two tools rendered into one form get separate names and arrays.
    String key = bean.getEventOrigin();

    // Some tools must submit only part of the form
    String[] targetIds = null;
    if (bean instanceof RotateTool) {
      // For any other bean targetIds stays null; the same value is passed to both Go button
      // scripts further down.
      targetIds = BaseViewTool.getPartialTargets(arg, (BaseViewTool) bean);
    }
    ThinGraph g = null;
    // A non-null g switches edge labels to series and groups, leaves out the placement targets,
    // and enables the measure row and the tip.
    if (common instanceof ThinGraph)
      g = (ThinGraph) common;

    // One spacer instance is reused after every cell of the row.
    SpacerBean space = new SpacerBean(10,1);
    CellFormatBean titleCell = new CellFormatBean();
    titleCell.setWrappingDisabled(true);
    titleCell.addIndexedChild(
            new StyledTextBean(bean.getResourceString("rotate"), "OraHeaderSubSub"));
    titleCell.addIndexedChild(space);

    CellFormatBean cell;

    // The submitted values of these three lists arrive under "bi_from", "bi_to" and "bi_op"
    // followed by the key.
    String sourceName = encoder.encodeParameter("bi_from" + key);
    String targetName = encoder.encodeParameter("bi_to" + key);
    String actionName = encoder.encodeParameter("bi_op" + key);

    ChoiceBean sourceSelect = new NoMacChoiceBean(sourceName);
    sourceSelect.setShortDesc(bean.getResourceString("layoutSourceDesc"));

    ChoiceBean targetSelect = new NoMacChoiceBean(targetName);
    targetSelect.setShortDesc(bean.getResourceString("layoutTargetDesc"));

    ChoiceBean actionSelect = new NoMacChoiceBean(actionName);
    actionSelect.setShortDesc(bean.getResourceString("layoutActionDesc"));

    // On Netscape the lists get server-side options in the loops below; elsewhere they start with
    // a "--" placeholder and are left to the handlers, which receive the arrays written at the
    // end.
    if (!CaboUtils.isNetscape(arg)) {
      // Add empty options for Source and Target
      sourceSelect.addIndexedChild(new OptionBean("--", "--"));
      targetSelect.addIndexedChild(new OptionBean("--", "--"));
    }

    RowLayoutBean row = new RowLayoutBean();

    String templateString = bean.getResourceString("toolLayout");
    // With "{}" as delimiters, a template of "{MOVE} {PRODUCT} {TO ROWS}" gives the pieces "MOVE",
    // " ", "PRODUCT", " ", "TO ROWS", so the two single spaces become text cells between the
    // lists.
    StringTokenizer st = new StringTokenizer(templateString, "{}");
    while (st.hasMoreTokens()) {
      String token = st.nextToken();
      if (token.equals(OPER_TOKEN)) {
        // show operation
        cell = new CellFormatBean();
        cell.setStyleClass("OraFieldText");
        cell.addIndexedChild(actionSelect);

        row.addIndexedChild(cell);
        row.addIndexedChild(space);
      } 
      else if (token.equals(SOURCE_TOKEN)) {
        // show source
        cell = new CellFormatBean();
        cell.setStyleClass("OraFieldText");
        cell.addIndexedChild(sourceSelect);

        row.addIndexedChild(cell);
        row.addIndexedChild(space);
      } 
      else if (token.equals(TARGET_TOKEN)) {
        // show target
        cell = new CellFormatBean();
        cell.setStyleClass("OraFieldText");
        cell.addIndexedChild(targetSelect);

        row.addIndexedChild(cell);
        row.addIndexedChild(space);
      } 
      else {
        // just append the text
        cell = new CellFormatBean();
        cell.addIndexedChild(
                new StyledTextBean(token, "OraPromptText"));
        cell.setStyleClass("OraPromptText");
        cell.setWrappingDisabled(true);

        row.addIndexedChild(cell);
        row.addIndexedChild(space);
      }
    }
    
    // Positions in the four-slot edge arrays; column, row, page and hidden edges are numbered 0 to
    // 3.
    int colsEdge = 0;
    int rowsEdge = 1;
    int pageEdge = 2;
    int hiddenEdge = 3;
    // For graphs, series defaults to slot 1 and groups to slot 0; the test below swaps them.
    int seriesEdge = 1;
    int groupsEdge = 0;
    
    // True only for a graph with a non-null layout whose graph type group is not 0; it gates the
    // measure-layer skip, the time-dimension skip and the measure row.
    boolean isTimeMeasDim = (g==null) ? false : isMeasureLayoutRequired(g, layout);
    // Left at -1 when not needed, so the measure-layer test in the member loop cannot match.
    int measureEdge = -1;
    int measureLayer = -1;
    if (isTimeMeasDim) {
      measureEdge = layout.getMeasureEdge();
      measureLayer = layout.getMeasureLayer();
    }
    if (g!=null && !g.isDataRowShownAsASeries()) {
      seriesEdge = 0;
      groupsEdge = 1;
    }

    // edge names for corresponding edges
    String edges[] = new String[4];
    String toEdges[] = new String[4];
    String withEdges[] = new String[4];
    
    edges[pageEdge] = bean.getResourceString("pageEdge");
    toEdges[pageEdge] = bean.getResourceString("to_pageEdge");
    withEdges[pageEdge] = bean.getResourceString("with_pageEdge");
    edges[hiddenEdge] = bean.getResourceString("hiddenEdge");
    toEdges[hiddenEdge] = bean.getResourceString("to_hiddenEdge");
    withEdges[hiddenEdge] = bean.getResourceString("with_hiddenEdge");
    
    // Tables fill slots 0 and 1 with column and row labels. Graphs fill them by the indexes chosen
    // above; when data rows are not shown as a series, groupsEdge is 1, so edges[1] becomes the
    // groups label.
    if (g == null) {
      edges[colsEdge] = bean.getResourceString("colEdge");
      toEdges[colsEdge] = bean.getResourceString("to_colEdge");
      withEdges[colsEdge] = bean.getResourceString("with_colEdge");
      edges[rowsEdge] = bean.getResourceString("rowEdge");
      toEdges[rowsEdge] = bean.getResourceString("to_rowEdge");
      withEdges[rowsEdge] = bean.getResourceString("with_rowEdge");
    } else {
      String series = bean.getResourceString("seriesEdge");
      String toSeries = bean.getResourceString("to_seriesEdge");
      String withSeries = bean.getResourceString("with_seriesEdge");
      String groups = bean.getResourceString("groupsEdge");
      String toGroups = bean.getResourceString("to_groupsEdge");
      String withGroups = bean.getResourceString("with_groupsEdge");
      
      edges[groupsEdge] = groups;
      toEdges[groupsEdge] = toGroups;
      withEdges[groupsEdge] = withGroups;
      edges[seriesEdge] = series;
      toEdges[seriesEdge] = toSeries;
      withEdges[seriesEdge] = withSeries;
    }

    // dimension values for different edges
    int edgeInds[] = {colsEdge, rowsEdge, pageEdge, hiddenEdge};
    
    // all object names tokens
    String[][][] edgeNamesAndLabels = ThinDataviewUtils.getDimNamesAndLabels(bean, common, adapter, ctrlr,
            duplicates, hidden, isHiddenEdgeShown(), isFirstMemberDisplayed(), maxTotal, maxRows);

    // JavaScript strings and arrays
    StringBuffer srcDims = new StringBuffer(16);     // list of edge numbers separated by ','
    StringBuffer srcDimNames = new StringBuffer(64);   // list of corresponding edge names
    StringBuffer toDimNames = new StringBuffer(96);    // "move to" edge names
    StringBuffer withDimNames = new StringBuffer(96); // "swap with" edge names
    StringBuffer srcMbrs = new StringBuffer(256);    // all dimension/layer indexes and member names
    StringBuffer srcMbrNames = new StringBuffer(256);  // dimension mem names
    StringBuffer destMbrs = new StringBuffer(256); // target positions and member names
    StringBuffer destMbrNames = new StringBuffer(256); // corresponding names to the above
    StringBuffer withMbrNames = new StringBuffer(256); // "swap with" dimension names

    // In right-to-left locales "left" and "right" are swapped to get the correct labels
    boolean rtl = arg.getLocaleContext().getReadingDirection() == 2;
    MessageFormat moveRdim = null;
    MessageFormat moveLdim = null;
    MessageFormat moveUdim = null;
    MessageFormat moveDdim = null;
    MessageFormat moveRdimD = null;
    MessageFormat moveLdimD = null;
    MessageFormat moveUdimD = null;
    MessageFormat moveDdimD = null;
    // The "_d" variants take a second argument and are used when a member label is present; the
    // plain ones take only the dimension label.
    MessageFormat moveWdim = new MessageFormat(bean.getResourceString("r_with"));  // swap
    MessageFormat moveWdimD = new MessageFormat(bean.getResourceString("r_with_d")); // swap
    // The placement formats are built only for tables; for graphs they stay null, which is
    // harmless because they are used only inside the g == null branch.
    if (g == null) {
      moveRdim = new MessageFormat(bean.getResourceString("r_right"));
      moveLdim = new MessageFormat(bean.getResourceString("r_left"));
      moveUdim = new MessageFormat(bean.getResourceString("r_above"));
      moveDdim = new MessageFormat(bean.getResourceString("r_below"));
      moveRdimD = new MessageFormat(bean.getResourceString("r_right_d"));
      moveLdimD = new MessageFormat(bean.getResourceString("r_left_d"));
      moveUdimD = new MessageFormat(bean.getResourceString("r_above_d"));
      moveDdimD = new MessageFormat(bean.getResourceString("r_below_d"));
    } 
    MessageFormat moveMem = new MessageFormat(bean.getResourceString("r_dim"));
    MessageFormat moveMemD = new MessageFormat(bean.getResourceString("r_dim_d"));

    // These flags put a comma before every array element but the first, so each buffer holds a
    // valid argument list for "new Array(...)".
    boolean rotateSrcFirst = true;
    boolean firstMem = true;          // only for dimension names
    boolean dims = true;              // only for the target positions
    
    // memMoveDests counts members written with their edge index as prefix and decides whether
    // "move" is offered; srcEdges counts edges whose name was written.
    int memMoveDests = 0;
    int srcEdges = 0;
    
    if (edgeNamesAndLabels != null) {
      // For every edge,
      for (int edgeInd = 0; edgeInd < edgeNamesAndLabels.length; edgeInd++) {      
        String[][] edgeAndMemberNames = edgeNamesAndLabels[edgeInd];
        
        if (edgeAndMemberNames != null) {
          // For a graph with no layout the groups edge gets no edge entry, but its members are
          // still listed by the loop below, which sits outside this test.
          if ((g == null) || (layout != null) || (edgeInd != groupsEdge)) {
            if (!rotateSrcFirst) {
              srcDims.append(',');
              srcDimNames.append(',');
              toDimNames.append(',');
              withDimNames.append(',');
            } else {
              rotateSrcFirst = false; 
            }

            // Add corresponding JavaScript string literals
            srcDims.append('"');
            // The edge value written is the edge number in quotes, e.g. "2" for the page edge.
            srcDims.append(Integer.toString(edgeInds[edgeInd]));
            srcDims.append('"');

            srcDimNames.append('"');

            String fromEdgeName = "";
            // With isEmptyEdgeAllowed false, an edge with no members still gets an entry, but its
            // name is the empty string, so edge names stay aligned by position with the edge
            // numbers.
            if (isEmptyEdgeAllowed() || (edgeAndMemberNames.length > 0)) {
              fromEdgeName = edges[edgeInd];
              srcDimNames.append(CaboUtils.createStringLiteral(fromEdgeName));        
              srcEdges++;
            }

            srcDimNames.append('"');
            
            // Unlike the source and swap names, the "move to" name is written even for an empty
            // edge, so an empty edge can still be offered as a target.
            String toEdgeName = toEdges[edgeInd];
            toDimNames.append('"');
            toDimNames.append(CaboUtils.createStringLiteral(toEdgeName));
            toDimNames.append('"');
            
            String withEdgeName = withEdges[edgeInd];
            withDimNames.append('"');
            if (isEmptyEdgeAllowed() || (edgeAndMemberNames.length > 0)) {
              withDimNames.append(CaboUtils.createStringLiteral(withEdgeName));
            }
            withDimNames.append('"');
            
            // On Netscape the edge labels are also added as real options, each with an empty
            // value.
            if (CaboUtils.isNetscape(arg)) {
              sourceSelect.addIndexedChild(new OptionBean(edges[edgeInd], ""));              
              targetSelect.addIndexedChild(new OptionBean(toEdges[edgeInd], ""));
              targetSelect.addIndexedChild(new OptionBean(withEdges[edgeInd], ""));
            }
          }
          
          MessageFormat moveFormat_FROM_Leading = null;
          MessageFormat moveFormat_FROM_Following = null;
          MessageFormat moveFormat_TO_fromLeading = null;
          MessageFormat moveFormat_TO_fromFollowing = null;
          
          // Edges 1 and 2, and edge 0 when duplicates is set, use left/right placement, swapped in
          // right-to-left locales; every other edge, including 3, uses above/below.
          if (g == null) {
            if ((edgeInd == 1) || (edgeInd == 2) || (duplicates && (edgeInd == 0))) {
              if (!rtl) {
                moveFormat_FROM_Leading = moveLdim;
                moveFormat_FROM_Following = moveRdim;
                moveFormat_TO_fromLeading = moveLdimD;
                moveFormat_TO_fromFollowing = moveRdimD;
              } else {
                moveFormat_FROM_Leading = moveRdim;
                moveFormat_FROM_Following = moveLdim;
                moveFormat_TO_fromLeading = moveRdimD;
                moveFormat_TO_fromFollowing = moveLdimD;
              }
            } else {
              moveFormat_FROM_Leading = moveUdim;
              moveFormat_FROM_Following = moveDdim;
              moveFormat_TO_fromLeading = moveUdimD;
              moveFormat_TO_fromFollowing = moveDdimD;
            }
          }
          
          for (int i = 0; i < edgeAndMemberNames.length; i++) {
            // skip the measure layer
            if ((edgeInd == measureEdge) && (i == measureLayer)) {
                continue;
            }
            // skip the time dimension for graphs of the stock group
            if (isTimeMeasDim && 
                    (ThinGraph.getGraphTypeGroup(g.getGraphType()) == 1)) {
              try {
                if (layout.isSpecialDimension(edgeInd, i, "time")) {
                  continue;
                }
              } catch (EdgeOutOfRangeException e) {
                // ignore
              } catch (LayerOutOfRangeException e) {
                // ignore
              }
            }

            String[] nameAndLabel = edgeAndMemberNames[i];

            // Source values, source labels and swap labels get one element per member, so all
            // three stay index-aligned.
            if (!firstMem) {
              srcMbrs.append(',');
              srcMbrNames.append(',');
              withMbrNames.append(',');
            } else {
              firstMem = false;
            }

            // The edge index replaces "9" when the edge holds more than one member, is the page
            // edge, is the groups edge of a measure-layout graph, or when empty edges or
            // duplicates are allowed. For example, a lone member "Product" on the row edge is
            // written as "9Product", while two members on that edge are written as "1Product" and
            // "1Geography", each counting toward memMoveDests.
            String prefix = ONLY_DIM_ON_EDGE;
            if (isEmptyEdgeAllowed() || (edgeInd == pageEdge) || 
                    (edgeAndMemberNames.length > 1) || (isTimeMeasDim && (edgeInd == groupsEdge)) || 
                    duplicates) {
              prefix = Integer.toString(edgeInd);
              memMoveDests++;
            }
            
            srcMbrs.append('"');
            srcMbrs.append(prefix);
            // The value is the one-character prefix followed by the escaped dimension name, so the
            // receiving code can read the edge from its first character.
            srcMbrs.append(CaboUtils.createStringLiteral(nameAndLabel[0]));
            srcMbrs.append('"');
            
            String dimAndLabel = nameAndLabel[1];
            String mem = nameAndLabel[2];            
            Object[] args;
            // A null member label gives a one-argument array, which selects the plain format
            // below; otherwise the "_d" format with both labels is used.
            if (mem != null) {
              args = new Object[] {dimAndLabel, mem}; 
            } else {
              args = new Object[] {dimAndLabel};
            }

            String fromDimVal;
            if (args.length > 1) {
              fromDimVal = moveMemD.format(args);                  
            } else {
              fromDimVal = moveMem.format(args);
            } 
            srcMbrNames.append('"');
            srcMbrNames.append(CaboUtils.createStringLiteral(fromDimVal));                
            srcMbrNames.append('"');
            
            String toDimVal;
            if (args.length > 1) {
              toDimVal = moveWdimD.format(args);
            } else {
              toDimVal = moveWdim.format(args);
            }              
            withMbrNames.append('"');
            withMbrNames.append(CaboUtils.createStringLiteral(toDimVal));
            withMbrNames.append('"');

            if (CaboUtils.isNetscape(arg)) {
              sourceSelect.addIndexedChild(new OptionBean(fromDimVal, ""));              
              targetSelect.addIndexedChild(new OptionBean(toDimVal, ""));
            }                          

            // Only tables get placement targets: each member yields a "0"+name entry labelled with
            // the leading placement, and the last member of the edge also yields "1"+name with the
            // following placement. Members A and B on one edge give "0A", "0B", "1B".
            if (g==null) {
              if (!dims) {
                destMbrs.append(',');
                destMbrNames.append(',');
              } else {
                dims = false;
              }

              String moveFrom;
              String moveTo;

              destMbrs.append('"');
              destMbrs.append('0');
              destMbrs.append(CaboUtils.createStringLiteral(nameAndLabel[0]));
              destMbrs.append('"');

              // The leading format is used for every member; the following format is added only
              // after the last one, so the arrays can place a dimension before any member or after
              // the edge's end.
              if (args.length > 1) {
                moveTo = moveFormat_TO_fromLeading.format(args);
              } else {
                moveTo = moveFormat_FROM_Leading.format(args);
              }              
              destMbrNames.append('"');
              destMbrNames.append(CaboUtils.createStringLiteral(moveTo));
              destMbrNames.append('"');
              
              if (CaboUtils.isNetscape(arg)) {
                targetSelect.addIndexedChild(new OptionBean(moveTo, ""));
              }                          

              if (i == (edgeAndMemberNames.length - 1)) {
                destMbrs.append(",\"");
                destMbrs.append('1');
                destMbrs.append(CaboUtils.createStringLiteral(nameAndLabel[0]));
                destMbrs.append('"');

                if (args.length > 1) {
                  moveFrom = moveFormat_TO_fromFollowing.format(args);
                } else {
                  moveFrom = moveFormat_FROM_Following.format(args);
                }                
                destMbrNames.append(",\"");
                destMbrNames.append(CaboUtils.createStringLiteral(moveFrom));
                destMbrNames.append('"');
                
                if (CaboUtils.isNetscape(arg)) {
                  targetSelect.addIndexedChild(new OptionBean(moveFrom, ""));
                }                          
              }
              
            } // if (g==null)...          
          } // for each member                            
        } // if (edgeAndMemberNames[] != null)...
      } // for all edges...
    } // if (edgeNamesAndLabels[][][] != null)...

    // With fewer than two named edges the edge-name array is written empty, while the edge numbers
    // are still written.
    if (srcEdges < 2) {
      srcDimNames.setLength(0);
    }

    // operation choices
    if (memMoveDests > 0) {
      actionSelect.addIndexedChild(new OptionBean(bean.getResourceString("move"), "move"));
    }
    actionSelect.addIndexedChild(new OptionBean(bean.getResourceString("swap"), "swap"));

    // Each variable name is the key plus a fixed suffix; the same names are used in the handlers
    // and in the declarations written at the end, so they must match.
    String srcDimNamesVar        = key + "EdgeNames";
    String srcDimValsVar         = key + "EdgeVals";
    String toSrcDimNamesVar      = key + "TgtEdgeNames";
    String withSrcDimNamesVar    = key + "SwpEdgeNames";
    String srcMbrsVar            = key + "DimVals";
    String toSrcMbrsVar          = key + "TgtDimVals";
    String srcMbrNamesVar        = key + "DimNames";
    String toSrcMbrNamesVar      = key + "TgtDimNames";
    String withSrcMbrNamesVar    = key + "SwpDimNames";
    
    // onChange javascripts and event handlers 
    StringBuffer script = new StringBuffer(256);
    script.append("handleSourceSelectionChange(document.");             
    script.append(formName);
    script.append('.');
    script.append(sourceName);
    script.append(",document.");
    script.append(formName);
    script.append('.');
    script.append(targetName);
    script.append(',');
    script.append(toSrcMbrNamesVar);
    script.append(',');
    script.append(toSrcMbrsVar);
    script.append(',');
    script.append(toSrcDimNamesVar);
    script.append(',');
    script.append(srcDimValsVar);
    script.append(',');
    script.append(withSrcMbrNamesVar);
    script.append(',');
    script.append(srcMbrsVar);
    script.append(',');
    script.append(withSrcDimNamesVar);
    script.append(");");
    sourceSelect.setOnChange(script.toString());
    
    // This call is kept in operationChange because it is also run in the final script block and
    // the Netscape resize script, setting the lists up on load.
    script = new StringBuffer(256);
    script.append("handleOperationChange(document.");              
    script.append(formName);
    script.append('.');         
    script.append(actionName);
    script.append(",'");                
    script.append("swap");
    script.append("',document.");              
    script.append(formName);
    script.append('.');         
    script.append(sourceName);
    script.append(",document.");              
    script.append(formName);
    script.append('.');         
    script.append(targetName);
    script.append(',');
    script.append(srcMbrNamesVar);
    script.append(',');
    script.append(srcMbrsVar);
    script.append(',');
    script.append(srcDimNamesVar);
    script.append(',');
    script.append(srcDimValsVar);
    script.append(',');
    script.append(toSrcMbrNamesVar);
    script.append(',');
    script.append(toSrcMbrsVar);
    script.append(',');
    script.append(toSrcDimNamesVar);
    script.append(',');
    script.append(withSrcMbrNamesVar);
    script.append(',');
    script.append(withSrcDimNamesVar);
    script.append(");");
    String operationChange = script.toString();
    actionSelect.setOnChange(operationChange);

    // Go button
    ButtonBean go = new ButtonBean();
    String goString = bean.getResourceString("go");

    NodeUtils.setTextAndAccessKey(go, goString);
    CaboUtils.setAccessKeyShortDesc(
            arg, go, bean.getResourceString("accessFormat"), goString, bean.getResourceString(
            "rotateDesc"));

    Object ev = null;
    String eventSource = bean.getEventSource();
    // For a RotateTool the source is the data view's bean name instead of the tool's own event
    // source; this value is also used by the measure Go button.
    if (bean instanceof RotateTool) {
      eventSource = common.getThinBeanName();
    } 
    go.setOnClick(CaboUtils.getBaseSubmitFormScript(arg, 
            false, true, true, formName, null, null, new String[][]{{"source", eventSource}, 
      {"bi_cPath", key}, {"bi_origin", key}, {"event", "bi_rotate"}}, (String[][]) null, true, targetIds));

    row.addIndexedChild(go);

    // Advanced mode
    if ((bean instanceof RotateTool) && ((RotateTool) bean).isAdvancedLinksDisplayed()) {
      LinkBean link = new LinkBean();
      String linkLabel = ((RotateTool) bean).getAdvancedLinkLabel();
      if (linkLabel == null) {
        linkLabel = bean.getResourceString("viewTypeAdvanced");
      }

      link.setText(linkLabel);
      link.setOnClick(
              CaboUtils.getSubmitFormScriptWithEventTarget(arg, false, true, true, formName, bean.getEventSource(), 
              key, key, "bi_adRotate", (String[][]) null, bean.getEventTarget("bi_adRotate")));

      row.addIndexedChild(new SpacerBean(5,1));
      row.addIndexedChild(link);
    }

    // lay out all in a table 
    TableLayoutBean table = new TableLayoutBean();

    // Graph layout: the tool row first, then, each after a spacer row, the measure table and the
    // tip table when they exist.
    if (g != null) {
      SpacerBean vs = new SpacerBean(1,10);
      
      // Measure selection
      TableLayoutBean mem_table = null; 

      if (isTimeMeasDim) {
        // Column selection (Add numeric measures row)
        String measuresForDataTypeIdentifier = "longName";
        if (common != null) {
          measuresForDataTypeIdentifier = common.getMemberMetadataLabelType(layout.getMeasureEdge());
        }
        // measures gives the option labels; curMeasures holds the graph's current measure index
        // for each list position.
        String measures[] = layout.getMeasures(measuresForDataTypeIdentifier);
        int curMeasures[] = g.getDataFilter().getMeasures();
        
        // Some measures are available
        if ((measures != null) && (measures.length > 0)) {
          SpacerBean measure_space = new SpacerBean(5,1);
          // The label array has five slots with unused trailing slots left null, and the loop
          // stops at the first null, so a group-4 graph gets two lists, named "bi_m0" and "bi_m1"
          // followed by the key.
          String[] offs = getMeasureItemLabels(g, bean);

          StyledTextBean prompt;
          mem_table = new TableLayoutBean();

          RowLayoutBean srow = new RowLayoutBean();
          mem_table.addIndexedChild(srow);

          for (int j = 0; (j < offs.length) && (offs[j] != null); j++) {
            // add labels
            cell = new CellFormatBean();
            cell.setStyleClass("OraPromptText");
            cell.setWrappingDisabled(true);

            prompt = new StyledTextBean(offs[j], "OraPromptText");
            cell.addIndexedChild(prompt);

            srow.addIndexedChild(cell);
            srow.addIndexedChild(measure_space);

            // add dropboxes
            String md = "bi_m" + j +  key;
            md = encoder.encodeParameter(md);
            ChoiceBean choice = new ChoiceBean(md);
            choice.setShortDesc(prompt.getText());

            cell = new CellFormatBean();             
            cell.setStyleClass("OraFieldText");

            cell.addIndexedChild(choice);
            srow.addIndexedChild(cell);
            
            // When the graph has no current measure for this position, the default is index j; for
            // example, with curMeasures {2}, list 0 selects option 2 and list 1 selects option 1.
            int curMeasure = j;
            if (curMeasures != null && (curMeasures.length > j)) {
              curMeasure = curMeasures[j];
            }

            // Just some simple measure values
            for (int i = 0; i < measures.length; i++) {
              // Option values are measure indexes as strings, so the submitted value is a position
              // in the measures array.
              OptionBean op = new OptionBean(measures[i], String.valueOf(i));
              op.setSelected(curMeasure == i);
              choice.addIndexedChild(op);
            }            

            srow.addIndexedChild(space);
          }

          // Create the go button
          go = new ButtonBean();
          goString = bean.getResourceString("go");

          NodeUtils.setTextAndAccessKey(go, goString);
          CaboUtils.setAccessKeyShortDesc(
                  arg, go, bean.getResourceString("accessFormat"), goString, bean.getResourceString(
                          "layoutMeasureDesc"));
          
          String goScript;
          // Submits event "bi_measrl" through the partial-page script, using the same source, key
          // and targets as the rotate button.
          goScript = CaboUtils.getPartialPageOnClickSubmitFormScript(
                  arg, formName, null, null, new String[][]
                  {
                      {
                          "source", eventSource
                      },
                      {
                          "bi_cPath", key
                      },
                      {
                          "bi_origin", key
                      },
                      {
                          "event", "bi_measrl"
                      }
                  },
                   targetIds);

          go.setOnClick(goScript);
          
          srow.addIndexedChild(go);

          // A hidden field carries the number of measures under "bi_mn" plus the key.
          FormValueBean fv = new FormValueBean(
              "bi_mn" +  key, String.valueOf(measures.length));
          srow.addIndexedChild(fv);          
        }
      }

      // tip
      String tip = null;
        // The tip key is "TIP_COMBO" for combination graphs, otherwise "TIP_" followed by the
        // graph type name; a missing resource leaves tip null and no tip row is added.
        try {
          tip =
              bean.getResourceString("TIP_" + (isCombinationGraphType(g)
              ? "COMBO"
              : ThinGraph.convertGraphTypeToString(g.getGraphType())));
        } catch (MissingResourceException mre) {              
        }

      TableLayoutBean tip_tbl = null;
        if (tip != null) {
          tip_tbl = new TableLayoutBean();
          RowLayoutBean row_tip = new RowLayoutBean();
          tip_tbl.addIndexedChild(row_tip);

        // An empty first cell keeps the tip row's shape like the other rows, which begin with a
        // title or empty cell.
        cell = new CellFormatBean();
          row_tip.addIndexedChild(cell);

        cell = new CellFormatBean();
        TipBean tb = new TipBean(tip);
          cell.addIndexedChild(tb);

          row_tip.addIndexedChild(cell);
      }
      // end graph tip

        // spacer
        RowLayoutBean spacerRow = new RowLayoutBean();
      spacerRow.addIndexedChild(new CellFormatBean());
      spacerRow.addIndexedChild(vs);

      // row layout row for whole tool
        RowLayoutBean toolRow = new RowLayoutBean();
        // A RotateTool gets an empty cell instead of the title, so the tool row still has two
        // columns above the measure and tip rows.
        if (!(bean instanceof RotateTool)) {
        toolRow.addIndexedChild(titleCell);
      } else {
        cell = new CellFormatBean();
        toolRow.addIndexedChild(cell);
      }
      toolRow.addIndexedChild(row);

        table.addIndexedChild(toolRow);

      if (mem_table != null) {
        table.addIndexedChild(spacerRow);

        RowLayoutBean rr = new RowLayoutBean();
        cell = new CellFormatBean();
        rr.addIndexedChild(cell);

        rr.addIndexedChild(mem_table);
          table.addIndexedChild(rr);
      }

      if (tip_tbl != null) {
        table.addIndexedChild(spacerRow);

        RowLayoutBean rr = new RowLayoutBean();
        cell = new CellFormatBean();
        // Spanning two columns lets the tip run under both the title column and the control row.
        cell.setColumnSpan(2);
        cell.addIndexedChild(tip_tbl);
        rr.addIndexedChild(cell);         

        table.addIndexedChild(rr);
      }
    } else {
      if (!(bean instanceof RotateTool)) {
        // For tables the title is put at position 0, before the template cells already in the row.
        row.addIndexedChild(0, titleCell);
      }
        table.addIndexedChild(row);
    }

    // Output order is the layout table, then the core script bean when one is supplied, then the
    // data script, so the form lists precede the script that refers to them.
    table.render(arg);

    ScriptBean coreScript = CaboUtils.getBICoreScriptBean(arg);
    if (coreScript != null)
      coreScript.render(arg);

    // Write all data in JavaScript
    arg.getOutputMethod().startElement("script");
    XhtmlLafRenderer.renderScriptDeferAttribute(arg);

    script = new StringBuffer(1024);
    script.append("var ");
    script.append(srcDimNamesVar);
    script.append("=new Array(");
    script.append(srcDimNames);
    script.append(");");
    script.append("var ");
    script.append(srcDimValsVar);
    script.append("=new Array(");
    script.append(srcDims);
    script.append(");");
    script.append("var ");
    script.append(toSrcDimNamesVar);
    script.append("=new Array(");
    script.append(toDimNames);
    script.append(");");
    script.append("var ");
    script.append(withSrcDimNamesVar);
    script.append("=new Array(");
    script.append(withDimNames); 
    script.append(");");
    script.append("var ");
    script.append(srcMbrsVar);
    script.append("=new Array(");
    script.append(srcMbrs);
    script.append(");");
    script.append("var ");
    script.append(srcMbrNamesVar);
    script.append("=new Array(");
    script.append(srcMbrNames);
    script.append(");");
    script.append("var ");
    script.append(toSrcMbrsVar);
    script.append("=new Array(");
    script.append(destMbrs);
    script.append(");");
    script.append("var ");
    script.append(toSrcMbrNamesVar);
    script.append("=new Array(");
    script.append(destMbrNames);
    script.append(");");
    script.append("var ");
    script.append(withSrcMbrNamesVar);
    script.append("=new Array(");
    script.append(withMbrNames);
    script.append(");");

    script.append("document.");
    script.append(formName);
    script.append('.');
    script.append(actionName);
    // Resetting to index 0 makes the starting operation the first option ("move" when offered,
    // otherwise "swap") before operationChange runs.
    script.append(".selectedIndex=0;");
    
    arg.getOutputMethod().writeRawText(script.toString());
    arg.getOutputMethod().writeRawText(operationChange);
    
    arg.getOutputMethod().endElement("script");
    
    // The Netscape resize script repeats the reset and handler call only when the first source
    // option has an empty value, which holds for the server-side options added on Netscape.
    if (CaboUtils.isNetscape(arg)) {
      script = new StringBuffer(256);
      script.append("if(document."); 
      script.append(formName);
      script.append('.');       
      script.append(sourceName);
      script.append(".options[0].value.length==0){document.");
      script.append(formName);
      script.append('.');       
      script.append(actionName);
      script.append(".selectedIndex=0;");
      script.append(operationChange);
      script.append('}');
      
      ScriptBean netscapeScript = CaboUtils.getBINetscapeResizeScriptBean(arg, script.toString());                
      netscapeScript.render(arg);
    }
  }
  
  /**
   * Passed on to getDimNamesAndLabels; false by default.
   */
  protected boolean isHiddenEdgeShown() {
    return false;
  }
  
  /**
   * Returns whether empty edge is allowed
   */
  protected boolean isEmptyEdgeAllowed() {
    return false;
  }
  
  /**
   * Returns whether the first member is displayed
   */
  protected boolean isFirstMemberDisplayed() {
    return true;
  }
  
  /**
   * True only when a layout is present and the graph type group is not 0; a null layout gives
   * false before g is read.
   */
  protected static boolean isMeasureLayoutRequired(UIGraph g, LayoutAccess layout) {
    return (layout != null) && (ThinGraph.getGraphTypeGroup(g.getGraphType()) != 0);
  }

  /**
   * Compares the type reported by the graph's type converter with 7; when it matches, the tip uses
   * the "COMBO" key.
   */
  private static boolean isCombinationGraphType(UIGraph g) {
    return g.getGraphTypeConverter().getTypeAndSubtype(g).type == 7;
  }
  
  /**
   * Returns five slots filled from the front by graph type group and type, with the rest null;
   * callers stop at the first null. Groups not handled below yield all nulls, so no measure lists
   * are built.
   */
  protected static String[] getMeasureItemLabels(UIGraph g, ThinBeanUI backingBean) {
    String[] labels = new String[5];

    int type = g.getGraphType();
    int grp = ThinGraph.getGraphTypeGroup(type);
    int n = 0;

    switch (grp) {
      case 4:
        labels[n++] = backingBean.getResourceString("r_angle");
        labels[n++] = backingBean.getResourceString("r_distance");
        break;

      // Groups 2 and 3 both get x and y axis labels; group 2 adds a size label, and the four
      // listed types add a labels entry, for at most four labels.
      case 2:
      case 3:
        // create the labels for the measure items
        labels[n++] = backingBean.getResourceString("r_xaxis");
        labels[n++] = backingBean.getResourceString("r_yaxis");
        if (grp == 2)
          labels[n++] = backingBean.getResourceString("r_size");
        if ((type == 63)
                || (type == 64)
                || (type == 90)
                || (type == 92)) {
          labels[n++] = backingBean.getResourceString("r_labels");
        }
        break;

      // Group 1 labels follow the graph type; types 71 and 83 use all five slots, and an unlisted
      // type leaves every slot null.
      case 1:
        // create the labels based on the graph type
        String open = backingBean.getResourceString("r_open");
        String close = backingBean.getResourceString("r_close");
        String high = backingBean.getResourceString("r_high");
        String low = backingBean.getResourceString("r_low");
        String volume = backingBean.getResourceString("r_volume");
        switch (type) {
          case 70:
          case 79:
          case 80:
          case 81:
            labels[n++] = open;
            labels[n++] = high;
            labels[n++] = low;
            labels[n++] = close;
            break;

          case 71:
          case 83:
            labels[n++] = open;
            labels[n++] = high;
            labels[n++] = low;
            labels[n++] = close;
            labels[n++] = volume;
            break;

          case 72:
            labels[n++] = open;
            labels[n++] = close;
            break;

          case 73:
          case 74:
          case 75:
            labels[n++] = high;
            labels[n++] = low;
            break;

          case 76:
          case 77:
          case 78:
            labels[n++] = high;
            labels[n++] = low;
            labels[n++] = close;
            break;

          case 82:
            labels[n++] = high;
            labels[n++] = low;
            labels[n++] = volume;
            break;

          case 84:
            labels[n++] = open;
            labels[n++] = close;
            labels[n++] = volume;
            break;

          case 88:
            labels[n++] = high;
            labels[n++] = low;
            labels[n++] = close;
            labels[n++] = volume;
            break;

          default:
            break;
        }
        break;

      default:
        break;
    }

    return labels;
  }

}
