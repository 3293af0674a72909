/*
 * Builds the tooltip text a graph shows for the element under the mouse, as one string in which
 * line ends are written as "[R]" markers and data values are left as bracketed tokens such as
 * "[YV]". getDynamicToolTip reads the object, series and group IDs from the mouse state and maps
 * them to a data row and column. By object ID it then either rewraps truncated title, legend or
 * label text, or assembles label, value, cumulative and percent lines for a data marker. Label
 * lines come from getRowLabels and getColumnLabels, which walk DataAccess dimension metadata
 * through getLabels or fall back to getDefaultLabels, while getValueLabel supplies per-value
 * prefixes and convertDateToString formats time-axis members. setGraphType fixes the marker shape
 * and the tip-type setters choose which parts appear; m_dataAccess is filled only by
 * getDataAccess, and the row, column, series and group fields written by getDynamicToolTip are
 * shared state that the helpers read.
 */
package oracle.dss.graph;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.sql.Date;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.graph.pfj.TDGMouseState;
import oracle.dss.graph.pfj.ToolTipCallBack;
import oracle.dss.graph.pfj.VC;
import oracle.dss.graph.pfj.draw.TextStyleObj;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataComponentInfo;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.QDR;
import oracle.dss.util.SeriesOutOfRangeException;

/**
 * Each instance serves one Graph and keeps its per-hover IDs in fields, so every tooltip call
 * overwrites the state left by the previous one.
 */
public class ToolTipTextCallback implements ToolTipCallBack
{
  /**
   * Set true only by graph types 72 and 84 in setGraphType, and set false by types 61, 62, 65, 66,
   * 73, 74 and 75; other types keep the prior value. When true, two-value stock markers are
   * labeled open and close instead of high and low.
   */
  protected boolean m_GraphIsOpenAndClose = false;
  protected boolean m_AxisLabelTipDisplayed = true;
  /**
   * Set by setGraphType for types 93 and 94. It flips the edge the cumulative sum runs along and
   * hides group labels in the pie-marker tip.
   */
  protected boolean m_GraphIsPieBar = false;
  /**
   * setGraphType resets this to true on every call and only the case groups that fall through
   * clear it. When true, the cumulative sum counts every series whatever its Y2 assignment and is
   * formatted with axis 63.
   */
  protected boolean m_GraphIsSingleY = false;
  protected boolean m_GraphIsStacked = false;
  protected boolean m_MarkerTipDisplayed = true;
  /**
   * Decides whether the series ID maps to the row and the scaled group ID to the column, or the
   * reverse; change it through setDataRowShownAsASeries so the dim-name flags follow.
   */
  protected boolean m_SeriesAreRows = true;
  /**
   * These two flags belong to the column and row edges, not to series or groups, so the label-type
   * setters route them by m_SeriesAreRows.
   */
  protected boolean m_ShowColDimName = false;
  protected boolean m_ShowRowDimName = false;
  protected boolean m_ShowGroupLabels = true;
  protected boolean m_ShowSeriesLabels = true;
  /**
   * These four flags are decoded from bits of the marker tip type in setMarkerTooltipType: 2
   * cumulative, 4 percent, 8 text and 1 value.
   */
  protected boolean m_CumValTip = false;
  protected boolean m_PercentTip = false;
  protected boolean m_TextTip = true;
  protected boolean m_ValueTip = true;
  protected int m_ObjectID;
  protected int m_GroupID;
  protected int m_SeriesID;
  protected int m_ColID;
  protected int m_RowID;
  /**
   * The default 9 is bits 8 and 1, matching the initial m_TextTip and m_ValueTip of true with the
   * cumulative and percent flags false.
   */
  protected int m_MarkerTipType = 9;
  /**
   * For group and series label types, 0 hides the labels, 1 shows them and 2 also shows dimension
   * names.
   */
  protected int m_TipGroupLabelType = 1;
  protected int m_TipSeriesLabelType = 1;
  /**
   * Data slices each group occupies; the group ID is multiplied by it to find the group's first
   * slice. Unknown graph types set it to 0, which maps every group to slice 0.
   */
  protected int m_ValuesPerGroup = 0;
  /**
   * Values shown per marker, from 0 to 4. It selects the value-line layout and how many slices
   * getLabels reads for group labels. It can be smaller than m_ValuesPerGroup: type 63 has 3 per
   * group but 2 per marker.
   */
  protected int m_DataValuesPerMarker = 0;
  /**
   * Null until getDataAccess runs; getValueLabel, getLabels, getDefaultLabels and
   * getFormattedValue read it.
   */
  protected DataAccess m_dataAccess = null;
  protected GraphFormatManager m_fmtMgr = null;
  protected GraphNumberFormatCallback m_numFormatCallback = null;
  protected ResourceBundle rBundle = null;
  /**
   * Localized line prefixes, loaded in the constructor and reloaded on each getDynamicToolTip
   * call. Labels found by getValueLabel may overwrite the value, axis and stock prefixes while one
   * tip is being built.
   */
  protected String m_txtCl;
  protected String m_txtHi;
  protected String m_txtLo;
  protected String m_txtOp;
  protected String m_txtVo;
  protected String m_txtX;
  protected String m_txtY;
  protected String m_txtZ;
  protected String m_txtGr;
  protected String m_txtSe;
  protected String m_txtCu;
  protected String m_txtPe;
  protected String m_txtVa;
  protected String m_txtBV;
  /**
   * getDefaultLabels overwrites both fields with the graph's label types for the edge it is
   * labeling.
   */
  protected String m_DimNameType = "dimShortName";
  protected String m_DimMemberNameType = "shortName";
  protected boolean m_excelOrDeskTop = false;
  private static final String m_method_getFormattedValue = "public String getFormattedValue(double dVal, int axis, boolean isPercent, boolean isPieSlice)";
  protected Graph m_graph = null;
  protected CustomToolTipCallback m_customToolTipCallback = null;
  /**
   * Same text that getWrappedText puts after each wrapped line; every tip line ends with it.
   */
  static final String RETURN = "[R]";
  static final String OBJ_NAME = "[ON]";
  static final String OBJ_DESC = "[OD]";
  static final String OBJ_ID = "[OID]";
  static final String OBJ_INST = "[OIN]";
  static final String SERIES_LBL = "[SL]";
  static final String GROUP_LBL = "[GL]";
  /**
   * Measure dimension name found by the last getValueLabel or getLabels call. getLabels resets it
   * to empty first and falls back to default labels while it stays empty.
   */
  protected String m_measureDim = "";

  /**
   * graph must be non-null, since it is dereferenced at once. The bundle has to be loaded before
   * the getIntlString calls that pass rBundle, and setGraphType runs here so marker shape fields
   * are set before the first tooltip.
   */
  public ToolTipTextCallback(Graph graph, GraphNumberFormatCallback numFormatCallback)
  {
    this.m_graph = graph;
    this.m_numFormatCallback = numFormatCallback;
    this.m_fmtMgr = this.m_graph.getGraphFormatManager();
    this.m_SeriesAreRows = this.m_graph.isDataRowShownAsASeries();
    setGraphType(graph.getGraphType());
    updateResourceBundle();

    this.m_txtGr = this.m_graph.getIntlString("Group: ", this.rBundle);
    this.m_txtSe = this.m_graph.getIntlString("Series: ", this.rBundle);
    this.m_txtCu = this.m_graph.getIntlString("Cumulative: ", this.rBundle);
    this.m_txtPe = this.m_graph.getIntlString("Percent: ", this.rBundle);
    this.m_txtVa = this.m_graph.getIntlString("Value: ", this.rBundle);
    this.m_txtOp = this.m_graph.getIntlString("Open: ", this.rBundle);
    this.m_txtHi = this.m_graph.getIntlString("High: ", this.rBundle);
    this.m_txtLo = this.m_graph.getIntlString("Low: ", this.rBundle);
    this.m_txtCl = this.m_graph.getIntlString("Close: ", this.rBundle);
    this.m_txtVo = this.m_graph.getIntlString("Volume: ", this.rBundle);
    this.m_txtX = this.m_graph.getIntlString("X: ", this.rBundle);
    this.m_txtY = this.m_graph.getIntlString("Y: ", this.rBundle);
    this.m_txtZ = this.m_graph.getIntlString("Z: ", this.rBundle);
    this.m_txtBV = this.m_graph.getIntlString("Base Line Value: ", this.rBundle);
  }

  /**
   * Returns nothing: it stores the graph model's DataAccess in m_dataAccess. It has to run before
   * any tip that builds labels or formats values.
   */
  public void getDataAccess()
  {
    this.m_dataAccess = this.m_graph.getGraphModel().getDataAccess();
  }

  /**
   * Returns the tip for the hovered element. A data-marker case returns null when marker tips are
   * turned off, and an object ID with no case gives an empty string, which the custom callback, if
   * set, may still replace.
   */
  public String getDynamicToolTip(TDGMouseState state, boolean flag)
  {
    String tip = "";
    this.m_ObjectID = state.getElementObjectID();
    this.m_SeriesID = state.getElementSeriesID();
    this.m_GroupID = state.getElementGroupID();
    this.m_excelOrDeskTop = this.m_graph.isExcelOrDeskTop();

    // On a time axis, missing groups are counted out of the group ID. Scanning from the end, the
    // first missing entry below the ID subtracts its position plus one: with missing groups {2,
    // 5}, group 7 becomes 5 and group 4 becomes 3. This count assumes the array is in ascending
    // order.
    if (this.m_graph.getPFJ().isTimeAxis()) {
      int[] missingGroups = this.m_graph.getPFJ().getMissingGroups();
      if (missingGroups != null) {
        for(int i = missingGroups.length - 1; i >= 0; i--) {
          if (this.m_GroupID > missingGroups[i]) {
            this.m_GroupID -= (i + 1);
            break;
          }
        }
      }
    }
    // Reloaded on every call because value-label lookups further down overwrite these fields;
    // without this a label from an earlier marker would head the next tip.
    this.m_txtGr = this.m_graph.getIntlString("Group: ", this.rBundle);
    this.m_txtSe = this.m_graph.getIntlString("Series: ", this.rBundle);
    this.m_txtCu = this.m_graph.getIntlString("Cumulative: ", this.rBundle);
    this.m_txtPe = this.m_graph.getIntlString("Percent: ", this.rBundle);
    this.m_txtVa = this.m_graph.getIntlString("Value: ", this.rBundle);
    this.m_txtOp = this.m_graph.getIntlString("Open: ", this.rBundle);
    this.m_txtHi = this.m_graph.getIntlString("High: ", this.rBundle);
    this.m_txtLo = this.m_graph.getIntlString("Low: ", this.rBundle);
    this.m_txtCl = this.m_graph.getIntlString("Close: ", this.rBundle);
    this.m_txtVo = this.m_graph.getIntlString("Volume: ", this.rBundle);
    this.m_txtX = this.m_graph.getIntlString("X: ", this.rBundle);
    this.m_txtY = this.m_graph.getIntlString("Y: ", this.rBundle);
    this.m_txtZ = this.m_graph.getIntlString("Z: ", this.rBundle);
    this.m_txtBV = this.m_graph.getIntlString("Base Line Value: ", this.rBundle);
    try {
      // Series map to rows and groups to the first slice of their block, or the reverse. With 4
      // values per group and series as rows, series 1 in group 2 reads row 1, column 8.
      if (this.m_SeriesAreRows) {
        this.m_RowID = this.m_SeriesID;
        this.m_ColID = (this.m_GroupID * this.m_ValuesPerGroup);
      } else {
        this.m_RowID = (this.m_GroupID * this.m_ValuesPerGroup);
        this.m_ColID = this.m_SeriesID;
      }
      // Title, axis-title and legend cases add text only when the graph reports it truncated, so a
      // fully visible label yields an empty tip.
      switch (state.getElementObjectID()) {
      case 3:
        if (this.m_graph.getPFJ().isTitleTruncated(this.m_ObjectID))
          tip = tip + getWrappedText(this.m_graph.getPFJ().getFootnoteString());
        break;
      case 4:
        if (this.m_graph.getPFJ().isTitleTruncated(this.m_ObjectID))
          tip = tip + getWrappedText(this.m_graph.getPFJ().getSubtitleString());
        break;
      case 5:
        if (this.m_graph.getPFJ().isTitleTruncated(this.m_ObjectID))
          tip = tip + getWrappedText(this.m_graph.getPFJ().getTitleString());
        break;
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
        if (this.m_graph.getPFJ().isAxisTitleTruncated(this.m_ObjectID))
          tip = tip + getWrappedText(this.m_graph.getPFJ().getTextString(this.m_ObjectID));
        break;
      case 13:
      case 14:
        if (this.m_graph.getPFJ().isLegendLabelsTruncated()) {
          // Graph types past THREED_END take the series label from PFJ and wrap it; the others
          // index the legend's marker label vector by series ID without wrapping.
          if (this.m_graph.getGraphType() > Graph.THREED_END)
            tip = tip + getWrappedText(this.m_graph.getPFJ().getSeriesLabel(this.m_SeriesID));
          else {
            Vector labels = this.m_graph.getPFJ().getLegendObj().getMarkersLabels().getLabels();
            if (labels != null)
              tip = tip + labels.elementAt(this.m_SeriesID);
          }
        }
        break;
      case 18:
        if (this.m_graph.getPFJ().isLegendLabelsTruncated()) {
          Vector labels = this.m_graph.getPFJ().getLegendObj().getMarkersLabels().getLabels();
          if (labels != null)
            tip = tip + labels.elementAt(state.getIdentObj().getMiscID());
        }
        break;
      case 234:
      case 235:
        if (this.m_graph.getPFJ().isLegendLabelsTruncated()) {
          String drillUpLabel = this.m_graph.getPFJ().getDrillCallback().getDrillUpLabel(14);
          tip = tip + getWrappedText(drillUpLabel);
        }
        break;
      case 248:
      case 249:
        if (this.m_graph.getPFJ().isLegendLabelsTruncated()) {
          String lineText = "";
          // The group ID selects the reference line set: 279 the X1 line, 283 Y1 and 287 Y2. Any
          // other ID wraps an empty string.
          switch (this.m_GroupID) {
          case 279:
            lineText = this.m_graph.getX1ReferenceLine().getText(this.m_SeriesID);
            break;
          case 283:
            lineText = this.m_graph.getY1ReferenceLine().getText(this.m_SeriesID);
            break;
          case 287:
            lineText = this.m_graph.getY2ReferenceLine().getText(this.m_SeriesID);
            break;
          default:
            break;
          }
          tip = tip + getWrappedText(lineText);
        }
        break;
      case 253:
      {
        // The series ID picks the base line, 283 for Y1 and 287 for Y2. The value is appended with
        // Java's default double text, so 12 shows as 12.0 and an unmatched ID shows 0.0.
        double baseLineValue = 0.0D;
        switch (this.m_SeriesID) {
        case 283:
          baseLineValue = this.m_graph.getY1BaseLine().getValue();
          break;
        case 287:
          baseLineValue = this.m_graph.getY2BaseLine().getValue();
          break;
        default:
          break;
        }
        tip = tip + this.m_txtBV + baseLineValue;
        break;
      }
      case 259:
      case 277:
      case 312:
      case 313:
      case 330:
      case 331:
      case 334:
      case 335:
      case 474:
      case 513:
      case 517:
      case 518:
      case 519:
      case 520:
        // A null return, not an empty string, tells the caller there is no tip; every data-marker
        // case does this when the marker tip type is 0.
        if (!this.m_MarkerTipDisplayed) {
          return null;
        }
        // Series labels come first, then group labels; whether row or column labels serve each
        // role follows m_SeriesAreRows.
        if (this.m_TextTip)
        {
          if (this.m_ShowSeriesLabels)
          {
            if (this.m_SeriesAreRows)
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            }
          }
          if (this.m_ShowGroupLabels)
          {
            if (this.m_SeriesAreRows)
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            }
          }
        }
        if (this.m_ValueTip) {
          // One, two or three value lines follow the marker's value count. Each takes a per-value
          // label from getValueLabel when one is found; the bracketed value tokens are not
          // resolved here.
          switch (this.m_DataValuesPerMarker) {
          case 1:
          {
            String valueLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
            if (valueLabel != null) {
              this.m_txtVa = valueLabel;
            }
            tip = tip + this.m_txtVa + "[YV]" + "[R]";
            break;
          }
          case 2:
          {
            String xLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
            if (xLabel != null) {
              this.m_txtX = xLabel;
            }
            String yLabel = getValueLabel(this.m_RowID, this.m_ColID, 1);
            if (yLabel != null) {
              this.m_txtY = yLabel;
            }
            tip = tip + this.m_txtX + "[XV]" + "[R]" + this.m_txtY + "[YV]" + "[R]";
            break;
          }
          case 3:
          {
            String xLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
            if (xLabel != null) {
              this.m_txtX = xLabel;
            }
            String yLabel = getValueLabel(this.m_RowID, this.m_ColID, 1);
            if (yLabel != null) {
              this.m_txtY = yLabel;
            }
            String zLabel = getValueLabel(this.m_RowID, this.m_ColID, 2);
            if (zLabel != null) {
              this.m_txtZ = zLabel;
            }
            tip = tip + this.m_txtX + "[XV]" + "[R]" + this.m_txtY + "[YV]" + "[R]" + this.m_txtZ + "[ZV]" + "[R]";
            break;
          }
          default:
            break;
          }
        }

        // For the six percent graph types the cumulative value is computed here; other stacked
        // types emit the [CUMSTKV] token instead.
        if ((this.m_GraphIsStacked) && (this.m_CumValTip)) {
          this.m_graph.getGraphType();
          switch (this.m_graph.getGraphType()) {
          case Graph.BAR_VERT_PERCENT:
          case Graph.BAR_HORIZ_PERCENT:
          case Graph.AREA_VERT_PERCENT:
          case Graph.AREA_HORIZ_PERCENT:
          case Graph.LINE_VERT_PERCENT:
          case Graph.LINE_HORIZ_PERCENT:
          {
            double cumulative = 0.0D;
            boolean assignedToY2;
            // The sum runs down rows when series are rows, and a pie bar flips that. Only entries
            // on the same Y axis as the hovered one count unless the graph is single-Y: rows 0 to
            // 2 holding 10, 20 (on Y2) and 30, hovering row 2 on Y1, give 40.
            if (((this.m_SeriesAreRows) && (!this.m_GraphIsPieBar)) || ((!this.m_SeriesAreRows) && (this.m_GraphIsPieBar)))
            {
              assignedToY2 = isAssignedToY2(this.m_RowID);
              for(int i = 0; i <= this.m_RowID; i++) {
                if ((assignedToY2 == isAssignedToY2(i)) || (this.m_GraphIsSingleY)) {
                  cumulative += getValue(i, this.m_ColID);
                }
              }
            }
            else {
              assignedToY2 = isAssignedToY2(this.m_ColID);
              for(int i = 0; i <= this.m_ColID; i++) {
                if ((assignedToY2 == isAssignedToY2(i)) || (this.m_GraphIsSingleY)) {
                  cumulative += getValue(this.m_RowID, i);
                }
              }
            }
            int axis;
            // Axis 63 formats single-Y and Y1 sums, 64 formats Y2 sums.
            if (this.m_GraphIsSingleY)
              axis = 63;
            else {
              axis = assignedToY2 ? 64 : 63;
            }
            tip = tip + this.m_txtCu + getFormattedValue(cumulative, axis, false, false);
            break;
          }
          default:
            tip = tip + this.m_txtCu + "[CUMSTKV]";
            break;
          }
        }

        // The percent is the hovered absolute value over the sum of absolute values across all
        // series at this position: values 10, -30 and 60 give 30 / 100 = 0.3 for the -30 marker,
        // formatted with isPercent true.
        if ((this.m_PercentTip) && 
          ( (this.m_graph.getGraphType() == Graph.BAR_VERT_PERCENT) || (this.m_graph.getGraphType() == Graph.BAR_HORIZ_PERCENT) || (this.m_graph.getGraphType() == Graph.AREA_VERT_PERCENT) || (this.m_graph.getGraphType() == Graph.AREA_HORIZ_PERCENT) || (this.m_graph.getGraphType() == Graph.LINE_VERT_PERCENT) || (this.m_graph.getGraphType() == Graph.LINE_HORIZ_PERCENT)))
        {
          double total = 0.0D;
          if (this.m_SeriesAreRows) {
            for(int i = 0; i < this.m_graph.getRowCount(); i++) {
              total += Math.abs(getValue(i, this.m_ColID));
            }
          }
          else {
            for(int i = 0; i < this.m_graph.getColumnCount(); i++) {
              total += Math.abs(getValue(this.m_RowID, i));
            }
          }
          double percent = Math.abs(getValue(this.m_RowID, this.m_ColID));
          percent /= total;

          tip = tip + this.m_txtPe + getFormattedValue(percent, 63, true, false);
        }
        break;
      case 270:
      case 280:
        // Group labels of graph types from POLAR to RADAR_AREA are rewrapped only when the O1
        // labels are reported truncated.
        if ((this.m_graph.getGraphType() >= Graph.POLAR) && (this.m_graph.getGraphType() <= Graph.RADAR_AREA)) {
          if (this.m_graph.getPFJ().isO1LabelsTruncated()) {
            tip = tip + getWrappedText(this.m_graph.getPFJ().getGroupLabel(this.m_GroupID));
          }
        }
        break;
      case 295:
        if (this.m_graph.getPFJ().isSliceLabelsTruncated()) {
          // Slice labels reuse the text already held by the mouse state.
          tip = tip + getWrappedText(state.getElementText());
        }
        break;
      case 298:
      case 299:
      case 300:
      case 332:
      case 333:
        if (!this.m_MarkerTipDisplayed) {
          return null;
        }
        if (this.m_TextTip)
        {
          if (this.m_ShowSeriesLabels)
          {
            if (this.m_SeriesAreRows)
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            }
          }
          // Pie-bar graphs leave group labels out of these tips.
          if ((this.m_ShowGroupLabels) && (!this.m_GraphIsPieBar))
          {
            if (this.m_SeriesAreRows)
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            }
          }
        }
        if (this.m_ValueTip) {
          String valueLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
          if (valueLabel != null) {
            this.m_txtVa = valueLabel;
          }
          tip = tip + this.m_txtVa + "[YV]" + "[R]";
        }
        // The pie percent is emitted as the [PIEPCTV] token plus a literal percent sign instead of
        // being computed like the stacked percent.
        if (this.m_PercentTip) {
          tip = tip + this.m_txtPe + "[PIEPCTV]" + "%";
        }
        break;
      case 303:
      case 306:
      case 307:
      case 308:
      case 319:
      case 320:
        if (!this.m_MarkerTipDisplayed) {
          return null;
        }
        if (this.m_TextTip)
        {
          if (this.m_ShowSeriesLabels)
          {
            if (this.m_SeriesAreRows)
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            }
          }
          if (this.m_ShowGroupLabels)
          {
            if (this.m_SeriesAreRows)
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            }
          }
        }
        if (this.m_ValueTip) {
          // Stock-style markers: two values read as open and close when m_GraphIsOpenAndClose is
          // set, else high and low; three as high, low, close; four as open, high, low, close.
          // Each label index is the value's offset within the group.
          switch (this.m_DataValuesPerMarker) {
          case 2:
            if (this.m_GraphIsOpenAndClose)
            {
              String openLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
              if (openLabel != null) {
                this.m_txtOp = openLabel;
              }
              String closeLabel = getValueLabel(this.m_RowID, this.m_ColID, 1);
              if (closeLabel != null)
                this.m_txtCl = closeLabel;
              tip = tip + this.m_txtOp + "[OV]" + "[R]" + this.m_txtCl + "[CV]";
            }
            else
            {
              String highLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
              if (highLabel != null) {
                this.m_txtHi = highLabel;
              }
              String lowLabel = getValueLabel(this.m_RowID, this.m_ColID, 1);
              if (lowLabel != null)
                this.m_txtLo = lowLabel;
              tip = tip + this.m_txtHi + "[HV]" + "[R]" + this.m_txtLo + "[LV]";
            }
            break;
          case 3:
          {
            String highLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
            if (highLabel != null) {
              this.m_txtHi = highLabel;
            }
            String lowLabel = getValueLabel(this.m_RowID, this.m_ColID, 1);
            if (lowLabel != null)
              this.m_txtLo = lowLabel;
            String closeLabel = getValueLabel(this.m_RowID, this.m_ColID, 2);
            if (closeLabel != null)
              this.m_txtCl = closeLabel;
            tip = tip + this.m_txtHi + "[HV]" + "[R]" + this.m_txtLo + "[LV]" + "[R]" + this.m_txtCl + "[CV]";
            break;
          }
          case 4:
          {
            String openLabel = getValueLabel(this.m_RowID, this.m_ColID, 0);
            if (openLabel != null) {
              this.m_txtOp = openLabel;
            }
            String highLabel = getValueLabel(this.m_RowID, this.m_ColID, 1);
            if (highLabel != null)
              this.m_txtHi = highLabel;
            String lowLabel = getValueLabel(this.m_RowID, this.m_ColID, 2);
            if (lowLabel != null)
              this.m_txtLo = lowLabel;
            String closeLabel = getValueLabel(this.m_RowID, this.m_ColID, 3);
            if (closeLabel != null)
              this.m_txtCl = closeLabel;
            tip = tip + this.m_txtOp + "[OV]" + "[R]" + this.m_txtHi + "[HV]" + "[R]" + this.m_txtLo + "[LV]" + "[R]" + this.m_txtCl + "[CV]";
            break;
          }
          default:
            break;
          }
        }
        break;
      case 310:
        if (!this.m_MarkerTipDisplayed) {
          return null;
        }
        if (this.m_TextTip)
        {
          if (this.m_ShowSeriesLabels)
          {
            // Series labels for these markers read the row before m_RowID when series are rows.
            if (this.m_SeriesAreRows)
              tip = tip + getRowLabels(this.m_RowID - 1, this.m_ColID);
            else {
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            }
          }
          if (this.m_ShowGroupLabels)
          {
            if (this.m_SeriesAreRows)
              tip = tip + getColumnLabels(this.m_RowID, this.m_ColID);
            else {
              tip = tip + getRowLabels(this.m_RowID, this.m_ColID);
            }
          }
        }
        if (this.m_ValueTip) {
          // The volume line does no per-value label lookup; it uses the localized Volume prefix.
          tip = tip + this.m_txtVo + "[VV]";
        }
        break;
      case 358:
      {
        // Reference line tips show the line's text and value. The value is formatted in the graph
        // locale, or the default locale, with grouping off, so 1234.5 appears as 1234.5 and not
        // 1,234.5 in an English locale.
        double lineValue = 0.0D;
        String lineText = "";
        switch (this.m_GroupID) {
        case 279:
          lineValue = this.m_graph.getX1ReferenceLine().getValue(this.m_SeriesID);
          lineText = this.m_graph.getX1ReferenceLine().getText(this.m_SeriesID);
          break;
        case 283:
          lineValue = this.m_graph.getY1ReferenceLine().getValue(this.m_SeriesID);
          lineText = this.m_graph.getY1ReferenceLine().getText(this.m_SeriesID);
          break;
        case 287:
          lineValue = this.m_graph.getY2ReferenceLine().getValue(this.m_SeriesID);
          lineText = this.m_graph.getY2ReferenceLine().getText(this.m_SeriesID);
          break;
        default:
          break;
        }

        NumberFormat numberFormat;
        if (this.m_graph.getLocale() != null)
          numberFormat = NumberFormat.getInstance(this.m_graph.getLocale());
        else {
          numberFormat = NumberFormat.getInstance();
        }
        numberFormat.setGroupingUsed(false);
        String formattedValue = numberFormat.format(lineValue);
        tip = tip + getWrappedText(lineText + ": " + formattedValue);
        break;
      }
      default:
        break;
      }
    }
    catch (EdgeOutOfRangeException e) {
      // An edge lookup failure goes to the graph's error handler and the text built so far is
      // still returned.
      this.m_graph.getErrorHandler().error(e, getClass().getName(), "getDynamicToolTip"); }

    // The custom callback receives the assembled text and a handle to the hovered component, and
    // its return value becomes the tip.
    if (this.m_customToolTipCallback != null) {
      tip = this.m_customToolTipCallback.getToolTipText(tip, this.m_graph.getGraphComponentHandle(state));
    }
    return tip;
  }

  /**
   * Builds the QDR and the formatting call from the m_RowID and m_ColID left by the last
   * getDynamicToolTip call, not from value, so it is meaningful only after that call has mapped
   * the current marker. Pie slices use the slice label's view format; other values use the marker
   * text view format for the current series and group.
   */
  public String getFormattedValue(double value, int axis, boolean isPercent, boolean isPieSlice)
  {
    ViewFormat viewFormat = null;
    QDR qdr = new DataComponentInfo(this.m_RowID, this.m_ColID).getQDR(this.m_dataAccess, 1);
    String formatted;
    if (isPieSlice) {
      viewFormat = this.m_graph.getSliceLabel().getViewFormat();
      formatted = this.m_fmtMgr.formatPieValue(value, viewFormat, isPercent, qdr, true);
    }
    else {
      viewFormat = this.m_numFormatCallback.getMarkerTextViewFormat(this.m_SeriesID, this.m_GroupID);

      formatted = this.m_fmtMgr.formatDataValue(value, viewFormat, axis, this.m_ColID, this.m_RowID, isPercent, qdr, true);
    }
    return formatted;
  }

  /**
   * Returns a member label plus ": " to prefix one value of a marker, or null so the caller keeps
   * its localized prefix. Negative indices and any exception also give null.
   */
  private String getValueLabel(int row, int column, int valueIndex) {
    if ((row < 0) || (column < 0)) {
      return null;
    }
    DataCallback dataFilter = (DataCallback)this.m_graph.getDataFilter();
    try {
      // With several values per group, the value's own slice is found by offsetting the column or
      // row by valueIndex. Which edge and which index is offset flips with m_SeriesAreRows and
      // again when m_excelOrDeskTop is set.
      if (this.m_ValuesPerGroup > 1) {
        int edge;
        int slice;
        if (!this.m_excelOrDeskTop) {
          if (this.m_SeriesAreRows) {
            edge = 0;
            slice = dataFilter.getDataAccessColumn(column + valueIndex);
          } else {
            edge = 1;
            slice = dataFilter.getDataAccessRow(row + valueIndex);
          }
        }
        else if (this.m_SeriesAreRows) {
          edge = 1;
          slice = dataFilter.getDataAccessRow(row, column + valueIndex);
        } else {
          edge = 0;
          slice = dataFilter.getDataAccessColumn(row + valueIndex, column);
        }

        int layerCount = this.m_dataAccess.getLayerCount(edge);
        // Only an edge with more than one layer is labeled here, from its innermost layer; a
        // single-layer edge drops to the measure search below.
        if (layerCount > 1)
        {
          Object memberMetadata = this.m_dataAccess.getMemberMetadata(edge, layerCount - 1, slice, this.m_graph.getMemberMetadataLabelType(edge));

          if (memberMetadata != null) {
            return memberMetadata.toString() + ": ";
          }
        }
      }

      // Otherwise the value's QDR names the measure dimension and every edge's layers are scanned
      // for a layer of that name. The first match returns its member label, or null when the
      // member has none.
      QDR valueQDR = this.m_dataAccess.getValueQDR(dataFilter.getDataAccessRow(row, column), dataFilter.getDataAccessColumn(row, column), 1);
      if (valueQDR != null)
      {
        this.m_measureDim = valueQDR.getMeasureDim();
        for(int edge = 0; edge < this.m_dataAccess.getEdgeCount(); edge++)
        {
          int slice;

          // Edge 2 uses its current slice; edges 0 and 1 offset the column or row by valueIndex,
          // the offset side depending on m_excelOrDeskTop.
          if (edge == 2)
          {
            slice = this.m_dataAccess.getEdgeCurrentSlice(edge);
          }
          else if (edge == 0)
          {
            if (this.m_excelOrDeskTop)
              slice = dataFilter.getDataAccessColumn(row + valueIndex, column);
            else {
              slice = dataFilter.getDataAccessColumn(row, column + valueIndex);
            }
          }
          else if (this.m_excelOrDeskTop)
            slice = dataFilter.getDataAccessRow(row, column + valueIndex);
          else slice = dataFilter.getDataAccessRow(row + valueIndex, column);

          for(int layer = 0; layer < this.m_dataAccess.getLayerCount(edge); layer++) {
            String dimName = null;
            try
            {
              Object layerMetadata = this.m_dataAccess.getLayerMetadata(edge, layer, "dimName");
              if (layerMetadata != null)
                dimName = layerMetadata.toString();
            }
            catch (LayerOutOfRangeException e)
            {
              dimName = null;
            }

            if ((dimName != null) && (dimName.equals(this.m_measureDim))) {
              Object memberMetadata = this.m_dataAccess.getMemberMetadata(edge, layer, slice, this.m_graph.getMemberMetadataLabelType(edge));
              if (memberMetadata != null) {
                return memberMetadata.toString() + ": ";
              }
              return null;
            }

            // skip the layers spanned by this member
            int depth = this.m_dataAccess.getMemberDepth(edge, layer, slice);
            // A member of depth 3 at layer 0 moves the loop on to layer 3, because the loop's own
            // increment adds the last step.
            if (depth > 1) layer += depth - 1;
          }
        }
        return null;
      }

      return null;
    }
    catch (Exception e)
    {
      return null;
    }
  }

  /**
   * Column-edge labels count as group labels when series are rows, which makes getLabels read one
   * slice per marker value.
   */
  public Object getColumnLabels(int row, int column)
  {
    return getWrappedText(getLabels(row, column, 0, this.m_ShowColDimName, this.m_SeriesAreRows));
  }

  /**
   * Row-edge labels count as group labels when series are columns.
   */
  public Object getRowLabels(int row, int column)
  {
    return getWrappedText(getLabels(row, column, 1, this.m_ShowRowDimName, !this.m_SeriesAreRows));
  }

  /**
   * Builds "dimension: member" lines for one edge of the hovered cell, with edge 0 for columns and
   * 1 for rows; dataEdge is the edge actually read from DataAccess. It falls back to
   * getDefaultLabels when the layer label type is unsupported, an index is negative, no slice QDR
   * was read or no measure dimension is found.
   */
  protected Object getLabels(int row, int column, int edge, boolean showDimName, boolean isGroup)
  {
    String labels = "";
    int dataEdge = edge;
    DataCallback dataFilter = (DataCallback)this.m_graph.getDataFilter();

    // Excel and desktop data have their edges swapped
    if (this.m_excelOrDeskTop) {
      dataEdge = edge == 0 ? 1 : 0;
    }
    String layerLabelType = this.m_graph.getLayerMetadataLabelType(dataEdge);
    if ((!this.m_graph.isLayerMetadataLabelTypeSupported(layerLabelType)) || (column < 0) || (row < 0))
    {
      return getDefaultLabels(row, column, edge, showDimName, isGroup);
    }

    boolean isTimeAxis = false;
    // The edge counts as the time axis only when it carries the groups: columns with series as
    // rows, or rows with series as columns.
    if ((this.m_graph.getPFJ().isTimeAxis()) && 
       ( (edge == 0) && (this.m_SeriesAreRows) || (edge == 1) && (!this.m_SeriesAreRows)))
    {
      isTimeAxis = true;
    }

    Vector qdrs = new Vector();

    // For group labels one QDR is read per marker value, e.g. four for an open-high-low-close
    // marker; series labels read one.
    int sliceCount = ((edge == 0) && (isGroup)) || ((edge == 1) && (isGroup)) ? this.m_DataValuesPerMarker : 1;

    boolean isColumnEdge = edge == 0;

    for(int index = 0; index < sliceCount; index++) {
      try
      {
        int slice;
        if (isColumnEdge)
        {
          if (this.m_excelOrDeskTop) {
            slice = dataFilter.getDataAccessRow(row, column + index);
          }
          else
            slice = dataFilter.getDataAccessColumn(row, column + index);
        }
        else if (this.m_excelOrDeskTop) {
          slice = dataFilter.getDataAccessColumn(row + index, column);
        }
        else slice = dataFilter.getDataAccessRow(row + index, column);

        QDR sliceQDR = this.m_dataAccess.getSliceQDR(dataEdge, slice, 1);
        if (sliceQDR != null) {
          qdrs.addElement(sliceQDR);
        }
      }
      catch (Exception e) {
        // A slice that fails is logged and skipped, so fewer pair lists are built.
        this.m_graph.getErrorHandler().error(e, getClass().getName(), "getLabels");
      }
    }

    this.m_measureDim = "";
    // With several values per group, the measure dimension is the name of the innermost layer on
    // the measure edge; otherwise it comes from the first QDR read.
    if (this.m_ValuesPerGroup > 1) {
      try {
        int measureEdge;
        if (!this.m_excelOrDeskTop) {
          if (this.m_SeriesAreRows) {
            measureEdge = 0;
            dataFilter.getDataAccessColumn(row, column);
          }
          else {
            measureEdge = 1;
            dataFilter.getDataAccessRow(row, column);
          }

        }
        else if (this.m_SeriesAreRows) {
          measureEdge = 1;
          dataFilter.getDataAccessRow(row, column);
        }
        else {
          measureEdge = 0;
          dataFilter.getDataAccessColumn(row, column);
        }

        int layerCount = this.m_dataAccess.getLayerCount(measureEdge);

        if (layerCount > 1) {
          Object layerMetadata = this.m_dataAccess.getLayerMetadata(measureEdge, layerCount - 1, "dimName");

          if (layerMetadata != null)
            this.m_measureDim = layerMetadata.toString();
        }
      }
      catch (Exception e)
      {
        this.m_graph.getErrorHandler().error(e, getClass().getName(), "getLabels");
      }
    }

    if (this.m_measureDim.equals("")) {
      if (this.m_excelOrDeskTop) {
        getDefaultLabels(row, column, edge, showDimName, isGroup);
      }
      if (qdrs.size() == 0) {
        return getDefaultLabels(row, column, edge, showDimName, isGroup);
      }

      this.m_measureDim = ((QDR)qdrs.elementAt(0)).getMeasureDim();
    }
    if (this.m_measureDim.equals("")) {
      return getDefaultLabels(row, column, edge, showDimName, isGroup);
    }

    // Each QDR gets its own list of pairs built from its dimensions other than the measure
    // dimension; the measure itself never becomes a label line.
    Vector pairLists = new Vector(qdrs.size());

    for(int index = 0; index < qdrs.size(); index++) {
      Enumeration dimensions = ((QDR)qdrs.elementAt(index)).getDimensions();
      Vector pairs = new Vector();
      while (dimensions.hasMoreElements()) {
        String dimension = (String)dimensions.nextElement();

        if ((dimension != null) && (!dimension.equals(this.m_measureDim)))
          try
          {
            for (int layer = 0; layer < this.m_dataAccess.getLayerCount(dataEdge); layer++)
            {
              String dimName = null;
              String memberLabel = null;
              Object metadata = null;
              try
              {
                metadata = this.m_dataAccess.getLayerMetadata(dataEdge, layer, "dimName");
                if (metadata != null)
                  dimName = metadata.toString();
              }
              catch (LayerOutOfRangeException e)
              {
                dimName = null;
              }

              int slice;

              if (isColumnEdge) {
                if (this.m_excelOrDeskTop)
                  slice = dataFilter.getDataAccessRow(row, column + index);
                else
                  slice = dataFilter.getDataAccessColumn(row, column);
              }
              else if (this.m_excelOrDeskTop)
                slice = dataFilter.getDataAccessColumn(row + index, column);
              else {
                slice = dataFilter.getDataAccessRow(row, column);
              }

              // A layer contributes only when its name equals the QDR dimension. On a time axis
              // the member's date is read, for layer 0 only when the edge has two layers, and
              // turned into text by convertDateToString.
              if ((dimName != null) && (dimName.equals(dimension)))
              {
                if ((isTimeAxis) && (this.m_dataAccess.getLayerCount(dataEdge) == 2))
                {
                  if ((this.m_graph.isMetadataDateSupported()) && (layer == 0)) {
                    metadata = this.m_dataAccess.getMemberMetadata(dataEdge, layer, slice, "date");
                  }
                  if (metadata != null)
                    metadata = convertDateToString(metadata);
                }
                else if (isTimeAxis) {
                  if (this.m_graph.isMetadataDateSupported()) {
                    metadata = this.m_dataAccess.getMemberMetadata(dataEdge, layer, slice, "date");
                  }
                  if (metadata != null)
                    metadata = convertDateToString(metadata);
                }
                else
                {
                  metadata = this.m_dataAccess.getMemberMetadata(dataEdge, layer, slice, this.m_graph.getMemberMetadataLabelType(edge));
                }
                if (metadata != null) {
                  memberLabel = metadata.toString();
                }
                // A pair is added only when the member has a label; its layer label may be null.
                if (memberLabel != null) {
                  Object layerMetadata = this.m_dataAccess.getLayerMetadata(dataEdge, layer, layerLabelType);
                  String layerLabel = null;
                  if (layerMetadata != null) {
                    layerLabel = layerMetadata.toString();
                  }
                  pairs.addElement(new DimValuePairs(layerLabel, memberLabel));
                }
              }

              // skip the layers spanned by this member
              int depth = this.m_dataAccess.getMemberDepth(dataEdge, layer, slice);
              if (depth > 1) layer += depth - 1;
            }
          }
          catch (Exception e)
          {
            this.m_graph.getErrorHandler().error(e, getClass().getName(), "getLabels");
            getDefaultLabels(row, column, edge, showDimName, isGroup);
          }
      }
      pairLists.addElement(pairs);
    }
    // Pairs shared by all slices are printed once first, then each slice's remaining pairs. Slices
    // {Region: East, Product: A} and {Region: East, Product: B} give Region: East, then Product:
    // A, then Product: B, one per line.
    Vector commonPairs = getCommonDimensionsWithNoDuplicats(pairLists);
    for(int index = 0; index < commonPairs.size(); index++) {
      if (commonPairs.elementAt(index) != null) {
        labels = labels + ((DimValuePairs)commonPairs.elementAt(index)).dim + ": " + ((DimValuePairs)commonPairs.elementAt(index)).value + "[R]";
      }
    }

    for(int index = 0; index < pairLists.size(); index++) {
      Vector pairs = (Vector)pairLists.elementAt(index);
      for(int pairIndex = 0; pairIndex < pairs.size(); pairIndex++) {
        if (!hasSameValues(commonPairs, (DimValuePairs)pairs.elementAt(pairIndex))) {
          labels = labels + ((DimValuePairs)pairs.elementAt(pairIndex)).dim + ": " + ((DimValuePairs)pairs.elementAt(pairIndex)).value + "[R]";
        }
      }
    }

    return labels.trim() + "[R]";
  }

  /**
   * Compares through DimValuePairs.equals(DimValuePairs), so both dim and value must match; null
   * gaps in the common list are passed over.
   */
  private boolean hasSameValues(Vector pairs, DimValuePairs pair) {
    for(int i = 0; i < pairs.size(); i++) {
      if ((pairs.elementAt(i) != null) && (pair.equals((DimValuePairs)pairs.elementAt(i)))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns a copy of the first pair list in which every pair that is not
   * present with the same value in all the other lists is replaced by null.
   */
  protected Vector getCommonDimensionsWithNoDuplicats(Vector pairLists)
  {
    // The first list is cloned so that nulling entries leaves it unchanged; pairLists must hold at
    // least one list.
    Vector common = (Vector)((Vector)pairLists.elementAt(0)).clone();

    boolean found = false;

    for(int i = 0; i < common.size(); i++) {
      String dim = ((DimValuePairs)common.elementAt(i)).dim;
      String value = ((DimValuePairs)common.elementAt(i)).value;
      for(int j = 1; j < pairLists.size(); j++) {
        Vector pairs = (Vector)pairLists.elementAt(j);
        // found is reset for each list, so a dimension absent from any one list clears the pair
        // even when the other lists match.
        found = false;
        for(int k = 0; k < pairs.size(); k++) {
          if (dim.equals(((DimValuePairs)pairs.elementAt(k)).dim))
          {
            found = true;
            if (!value.equals(((DimValuePairs)pairs.elementAt(k)).value))
            {
              // Nulling instead of removing keeps indices in step with the loop over common.
              common.setElementAt(null, i);
            }
          }
        }
        if (!found) common.setElementAt(null, i);
      }
    }

    return common;
  }

  /**
   * A dimension label and member label pair. Its equals takes a DimValuePairs and so overloads
   * rather than overrides Object.equals; only calls with a DimValuePairs argument, as in
   * hasSameValues, reach it.
   */
  protected class DimValuePairs
  {
    public String dim = null;
    public String value = null;

    public DimValuePairs() {
    }
    public DimValuePairs(String dim, String value) {
      this.dim = dim;
      this.value = value;
    }

    public boolean equals(DimValuePairs pairs) {
      if ((this.dim.equals(pairs.dim)) && (this.value.equals(pairs.value)))
      {
        return true;
      }return false;
    }
  }

  /**
   * Builds one entry per layer of the edge at the hovered slice, joined by spaces, with the
   * graph's label types for that edge. An exception while reading layers ends the loop and keeps
   * the text built so far; unless dim names are shown, the text gets the localized Group or Series
   * prefix.
   */
  protected Object getDefaultLabels(int row, int column, int edge, boolean showDimName, boolean isGroup)
  {
    this.m_DimNameType = this.m_graph.getLayerMetadataLabelType(edge);
    this.m_DimMemberNameType = this.m_graph.getMemberMetadataLabelType(edge);

    DataCallback dataFilter = (DataCallback)this.m_graph.getDataFilter();

    int layerCount = 0;
    int slice = 0;

    // Unlike getLabels, the edge is read as given, with no m_excelOrDeskTop swap.
    if (edge == 0) {
      slice = dataFilter.getDataAccessColumn(row, column);
    }
    else
    {
      slice = dataFilter.getDataAccessRow(row, column);
    }
    String labels = "";
    try
    {
      layerCount = this.m_dataAccess.getLayerCount(edge);
    }
    catch (EdgeOutOfRangeException e) {
      this.m_graph.getErrorHandler().error(e, getClass().getName(), "getDefaultLabels");
    }

    boolean isTimeAxis = false;
    if (this.m_graph.getPFJ().isTimeAxis()) {
      if ((edge == 0) && (this.m_SeriesAreRows)) {
        isTimeAxis = true;
      }
      else if ((edge == 1) && (!this.m_SeriesAreRows))
      {
        isTimeAxis = true;
      }
    }

    if ((this.m_graph.isLayerMetadataLabelTypeSupported(this.m_DimNameType)) || (this.m_graph.isMemberMetadataLabelTypeSupported(this.m_DimMemberNameType)))
    {
      try
      {
        Object metadata = null;
        for(int layer = 0; layer < layerCount; layer++) {
          // With dim names on, each layer adds its name and a colon, or a bare colon when the name
          // is missing or its type unsupported.
          if (showDimName) {
            if (this.m_graph.isLayerMetadataLabelTypeSupported(this.m_DimNameType)) {
              metadata = this.m_dataAccess.getLayerMetadata(edge, layer, this.m_DimNameType);
              if (metadata != null)
                labels = labels + "" + metadata.toString() + ":";
              else
                labels = labels + ":";
            }
            else {
              labels = labels + ":";
            }
          }
          if (this.m_graph.isMemberMetadataLabelTypeSupported(this.m_DimMemberNameType)) {
            // Time-axis members prefer the date metadata and fall back to the plain member label
            // before date formatting.
            if ((isTimeAxis) && (layerCount == 2)) {
              if ((this.m_graph.isMetadataDateSupported()) && (layer == 0))
              {
                metadata = this.m_dataAccess.getMemberMetadata(edge, layer, slice, "date");
              }

              if (metadata == null) {
                metadata = this.m_dataAccess.getMemberMetadata(edge, layer, slice, this.m_DimMemberNameType);
              }
              if (metadata != null)
                metadata = convertDateToString(metadata);
            }
            else if (isTimeAxis)
            {
              if (this.m_graph.isMetadataDateSupported()) {
                metadata = this.m_dataAccess.getMemberMetadata(edge, layer, slice, "date");
              }
              if (metadata == null)
                metadata = this.m_dataAccess.getMemberMetadata(edge, layer, slice, this.m_DimMemberNameType);
              if (metadata != null) {
                metadata = convertDateToString(metadata);
              }
            }
            else if (this.m_excelOrDeskTop) {
              if (this.m_SeriesAreRows) {
                if (edge == 1)
                  metadata = dataFilter.rowLabel(row);
                else
                  metadata = dataFilter.columnLabel(this.m_GroupID);
              }
              else if (edge == 1)
                metadata = dataFilter.rowLabel(this.m_GroupID);
              else metadata = dataFilter.columnLabel(column);
            } else {
              metadata = this.m_dataAccess.getMemberMetadata(edge, layer, slice, this.m_DimMemberNameType);
            }
            if (metadata != null)
              labels = labels + "" + metadata.toString() + " ";
            else
              labels = labels + " ";
          }
          else {
            labels = labels + " ";
          }
        }
      }
      catch (Exception e)
      {
      }
    }

    // Dim-name mode returns the bare text; otherwise isGroup picks the prefix, giving e.g. Series:
    // East.
    if (showDimName) {
      return labels.trim() + "[R]";
    }
    if (isGroup) {
      return this.m_txtGr + labels.trim() + "[R]";
    }
    return this.m_txtSe + labels.trim() + "[R]";
  }

  /**
   * Reads through the graph's data filter, so row and column are filter indices. A null or
   * non-numeric cell counts as 0 and adds nothing to cumulative or percent totals.
   */
  public double getValue(int row, int column)
  {
    double result = 0.0D;
    Object value = null;
    DataCallback dataFilter = (DataCallback)this.m_graph.getDataFilter();
    value = dataFilter.getValue(row, column);

    if ((value != null) && ((value instanceof Number))) {
      result = ((Number)value).doubleValue();
    }
    return result;
  }

  /**
   * An out-of-range series index counts as not on Y2.
   */
  public boolean isAssignedToY2(int series)
  {
    boolean assigned = false;
    try {
      assigned = this.m_graph.getSeries().isAssignedToY2(series); } catch (SeriesOutOfRangeException e) {
    }
    return assigned;
  }

  /**
   * Loads the graph bundle for the graph's locale; the prefixes are reread from it on the next
   * tooltip.
   */
  public void updateResourceBundle() {
    if (this.m_graph != null)
      this.rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle", this.m_graph.getLocale());
    else
      this.rBundle = ResourceBundle.getBundle("oracle.dss.graph.resource.GraphBundle");
  }

  public void setAxisLabelTipDisplayed(boolean displayed)
  {
    this.m_AxisLabelTipDisplayed = displayed;
  }

  /**
   * The dim-name flags belong to edges while the label types belong to series and groups, so
   * flipping the orientation swaps them. With series as rows, series dim names set
   * m_ShowRowDimName; after switching to series columns that setting sits in m_ShowColDimName.
   * Passing the current value changes nothing.
   */
  public void setDataRowShownAsASeries(boolean seriesAreRows)
  {
    if (this.m_SeriesAreRows != seriesAreRows) {
      boolean showColDimName = this.m_ShowColDimName;
      this.m_ShowColDimName = m_ShowRowDimName;
      m_ShowRowDimName = showColDimName;
      this.m_SeriesAreRows = seriesAreRows;
    }
  }

  public void setGraphFormatManager(GraphFormatManager fmtMgr)
  {
    this.m_fmtMgr = fmtMgr;
  }

  /**
   * Maps a graph type number to marker shape fields. Cases that clear m_GraphIsSingleY have no
   * break and fall into the next group, sharing its other settings. An unknown type gets zero
   * values per group and per marker, so no value lines appear, and is logged.
   */
  public void setGraphType(int type)
  {
    this.m_GraphIsPieBar = false;
    this.m_GraphIsSingleY = true;
    switch (type) {
    case 19:
    case 21:
    case 26:
    case 28:
    case 33:
    case 38:
    case 43:
    case 45:
    case 50:
    case 52:
    case 69:
      this.m_GraphIsSingleY = false;
    case 0:
    case 1:
    case 2:
    case 4:
    case 5:
    case 6:
    case 7:
    case 9:
    case 10:
    case 12:
    case 13:
    case 14:
    case 17:
    case 24:
    case 31:
    case 36:
    case 41:
    case 48:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 67:
    case 68:
    case 87:
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 1;
      this.m_DataValuesPerMarker = 1;
      break;
    case 20:
    case 22:
    case 27:
    case 29:
    case 34:
    case 39:
    case 44:
    case 46:
    case 51:
    case 53:
      this.m_GraphIsSingleY = false;
    case 18:
    case 23:
    case 25:
    case 30:
    case 32:
    case 35:
    case 37:
    case 40:
    case 42:
    case 47:
    case 49:
    case 54:
    case 102:
      this.m_GraphIsStacked = true;
      this.m_ValuesPerGroup = 1;
      this.m_DataValuesPerMarker = 1;
      break;
    case 62:
    case 66:
    case 74:
    case 75:
      this.m_GraphIsSingleY = false;
    case 61:
    case 65:
    case 73:
      this.m_GraphIsOpenAndClose = false;
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 2;
      this.m_DataValuesPerMarker = 2;
      break;
    case 64:
      this.m_GraphIsSingleY = false;
    case 63:
    case 82:
      this.m_GraphIsStacked = false;
      // Three slices belong to each group here, yet tips show only two values.
      this.m_ValuesPerGroup = 3;
      this.m_DataValuesPerMarker = 2;
      break;
    case 80:
    case 81:
      this.m_GraphIsSingleY = false;
    case 70:
    case 79:
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 4;
      this.m_DataValuesPerMarker = 4;
      break;
    case 71:
    case 83:
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 5;
      this.m_DataValuesPerMarker = 4;
      break;
    case 72:
      this.m_GraphIsOpenAndClose = true;
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 2;
      this.m_DataValuesPerMarker = 2;
      break;
    case 77:
    case 78:
    case 91:
      this.m_GraphIsSingleY = false;
    case 76:
    case 89:
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 3;
      this.m_DataValuesPerMarker = 3;
      break;
    case 84:
      this.m_GraphIsOpenAndClose = true;
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 3;
      this.m_DataValuesPerMarker = 2;
      break;
    case 92:
      this.m_GraphIsSingleY = false;
    case 88:
    case 90:
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 4;
      this.m_DataValuesPerMarker = 3;
      break;
    case 93:
    case 94:
      this.m_GraphIsPieBar = true;
      this.m_GraphIsStacked = true;
      this.m_ValuesPerGroup = 1;
      this.m_DataValuesPerMarker = 1;
      break;
    default:
      this.m_GraphIsStacked = false;
      this.m_ValuesPerGroup = 0;
      this.m_DataValuesPerMarker = 0;

      this.m_graph.getErrorHandler().log("invalid graph type", "oracle.dss.graph.ToolTipTextCallback", "setGraphType(int type)");
      break;
    }
  }

  public int getGroupTooltipLabelType()
  {
    return this.m_TipGroupLabelType;
  }

  public void setGroupTooltipLabelType(int type)
  {
    // Accepts 0 to 2; other values are logged and ignored. Type 2 turns on dimension names for the
    // column edge when series are rows and for the row edge otherwise.
    if ((type < 0) || (type > 2)) {
      this.m_graph.getErrorHandler().log("invalid tooltip type", "oracle.dss.graph.ToolTipTextCallback", "setGroupTooltipLabelType (int type)");

      return; }
    this.m_TipGroupLabelType = type;
    if (this.m_TipGroupLabelType == 0)
      this.m_ShowGroupLabels = false;
    else {
      this.m_ShowGroupLabels = true;
    }
    if (this.m_SeriesAreRows) {
      this.m_ShowColDimName = (this.m_TipGroupLabelType == 2);
    }
    else this.m_ShowRowDimName = (this.m_TipGroupLabelType == 2);
  }

  public int getMarkerTooltipType()
  {
    return this.m_MarkerTipType;
  }

  public void setMarkerTooltipType(int type)
  {
    // Accepts 0 to 15 as a bit mask, with 0 turning marker tips off. Type 13 is 8 + 4 + 1, so it
    // shows text, percent and value but no cumulative line.
    if ((type < 0) || (type >= 16)) {
      this.m_graph.getErrorHandler().log("invalid tool tip type", "oracle.dss.graph.ToolTipTextCallback", "setMarkerTooltipType(int type)");

      return; }
    this.m_MarkerTipType = type;
    this.m_MarkerTipDisplayed = (type != 0);

    this.m_TextTip = ((type & 0x8) == 8);
    this.m_ValueTip = ((type & 0x1) == 1);

    this.m_CumValTip = ((type & 0x2) == 2);

    this.m_PercentTip = ((type & 0x4) == 4);
  }

  public int getSeriesTooltipLabelType()
  {
    return this.m_TipSeriesLabelType;
  }

  public void setSeriesTooltipLabelType(int type)
  {
    // Same 0 to 2 range as group labels; type 2 sets the row-edge dim-name flag when series are
    // rows, else the column-edge one.
    if ((type < 0) || (type > 2)) {
      this.m_graph.getErrorHandler().log("invalid tooltip type", "oracle.dss.graph.ToolTipTextCallback", "setSeriesTooltipLabelType (int type)");

      return; }
    this.m_TipSeriesLabelType = type;
    if (this.m_TipSeriesLabelType == 0)
      this.m_ShowSeriesLabels = false;
    else {
      this.m_ShowSeriesLabels = true;
    }
    if (this.m_SeriesAreRows) {
      this.m_ShowRowDimName = (this.m_TipSeriesLabelType == 2);
    }
    else this.m_ShowColDimName = (this.m_TipSeriesLabelType == 2);
  }

  /**
   * Turns a time-axis member date into text by the PFJ date frequency and the graph's per-part
   * date formats; value must be a java.sql.Date. AUTO always picks a default pattern, while NONE
   * picks it for the part that defines the frequency but omits month or year parts appended after
   * it.
   */
  protected String convertDateToString(Object value)
  {
    PFJ pfj = null;
    String format = null;

    Date date = (Date)value;
    pfj = this.m_graph.getPFJ();
    int dateFrequency = pfj.getDateFrequency();
    if (dateFrequency == 0)
    {
      format = this.m_graph.getTimeAxisDateFormat(0);
      if (format.equals("AUTO"))
        format = "YYYY";
      else if (format.equals("NONE"))
        format = "YYYY";
      return pfj.formatDate(date, 0, format);
    }if (dateFrequency == 1) {
      format = this.m_graph.getTimeAxisDateFormat(1);
      // With AUTO month and year formats, frequency 1 gives the Month pattern's text, a space and
      // the YYYY pattern's text.
      if (format.equals("AUTO"))
        format = "Month";
      else if (format.equals("NONE")) {
        format = "Month";
      }
      String monthText = pfj.formatDate(date, 1, format);

      String yearFormat = this.m_graph.getTimeAxisDateFormat(0);
      if (yearFormat.equals("NONE"))
        yearFormat = null;
      else if (yearFormat.equals("AUTO"))
        yearFormat = "YYYY";
      if (yearFormat != null)
        monthText = monthText + " " + pfj.formatDate(date, 0, yearFormat);
      return monthText;
    }
    if (dateFrequency == 7) {
      format = this.m_graph.getTimeAxisDateFormat(4);
      if (format.equals("AUTO"))
        format = "Q";
      else if (format.equals("NONE")) {
        format = "Q";
      }
      return pfj.formatDate(date, 4, format);
    }if ((dateFrequency == 2) || (dateFrequency == 3)) {
      format = this.m_graph.getTimeAxisDateFormat(2);
      if (format.equals("AUTO"))
        format = "DD";
      else if (format.equals("NONE")) {
        format = "DD";
      }
      String dayText = pfj.formatDate(date, 2, format);

      String partFormat = this.m_graph.getTimeAxisDateFormat(1);
      if (partFormat.equals("NONE"))
        partFormat = null;
      else if (partFormat.equals("AUTO"))
        partFormat = "Month";
      if (partFormat != null)
        dayText = dayText + " " + pfj.formatDate(date, 1, partFormat);
      partFormat = this.m_graph.getTimeAxisDateFormat(0);
      if (partFormat.equals("NONE"))
        partFormat = null;
      else if (partFormat.equals("AUTO"))
        partFormat = "YYYY";
      if (partFormat != null)
        dayText = dayText + " " + pfj.formatDate(date, 0, partFormat);
      return dayText;
    }

    // a short time format containing a space means the locale uses a 12-hour clock
    Date sampleDate = new Date(1030155120000L);

    String sampleTime = DateFormat.getTimeInstance(3, this.m_graph.getLocale()).format(sampleDate);

    boolean twelveHour = true;
    // twelveHour is set from whether the locale's short time text contains a space.
    if (sampleTime.indexOf(" ") == -1) {
      twelveHour = false;
    }
    boolean autoFormat = false;
    String dateText = "";
    format = this.m_graph.getTimeAxisDateFormat(2);
    if (format.equals("NONE"))
      format = null;
    else if (format.equals("AUTO"))
      format = "DD";
    if (format != null)
      dateText = pfj.formatDate(date, 2, format);
    format = this.m_graph.getTimeAxisDateFormat(1);
    if (format.equals("NONE"))
      format = null;
    else if (format.equals("AUTO"))
      format = "Month";
    if (format != null)
      dateText = dateText + " " + pfj.formatDate(date, 1, format);
    format = this.m_graph.getTimeAxisDateFormat(0);
    if (format.equals("NONE"))
      format = null;
    else if (format.equals("AUTO"))
      format = "YYYY";
    if (format != null)
      dateText = dateText + " " + pfj.formatDate(date, 0, format);
    String timeFormat = this.m_graph.getTimeAxisDateFormat(3);
    // Frequencies 4 and 5 turn AUTO or NONE into an hour-minute pattern; 5 also widens a bare hour
    // pattern to hours and minutes, and 6 widens patterns to seconds.
    if (dateFrequency == 4) {
      if ((timeFormat.equals("AUTO")) || (timeFormat.equals("NONE")))
      {
        autoFormat = true;

        if (twelveHour) timeFormat = "HH:MI"; else
          timeFormat = "HH24:MI"; 
      }
    }
    else if (dateFrequency == 5) {
      if ((timeFormat.equals("AUTO")) || (timeFormat.equals("NONE")))
      {
        autoFormat = true;

        if (twelveHour) timeFormat = "HH:MI"; else
          timeFormat = "HH24:MI"; 
      }
      else if (timeFormat.equals("HH")) {
        timeFormat = "HH:MI";
      }
      else if (timeFormat.equals("HH24"))
        timeFormat = "HH24:MI";
    }
    else if (dateFrequency == 6) {
      if ((timeFormat.equals("AUTO")) || (timeFormat.equals("NONE")))
      {
        autoFormat = true;

        if (twelveHour)
          timeFormat = "HH:MI:SS";
        else
          timeFormat = "HH24:MI:SS";
      }
      else if ((timeFormat.equals("HH")) || (timeFormat.equals("HH:MI")))
      {
        timeFormat = "HH:MI:SS";
      }
      else if ((timeFormat.equals("HH24")) || (timeFormat.equals("HH24:MI")))
      {
        timeFormat = "HH24:MI:SS";
      }
    }
    // AM is appended to 12-hour patterns: automatic ones when the locale uses a 12-hour clock,
    // explicit ones when they are HH-based rather than HH24. An explicit HH at frequency 5 becomes
    // HH:MI and then HH:MI AM.
    if (((autoFormat) && (twelveHour)) || ((!autoFormat) && ((timeFormat.equals("HH")) || (timeFormat.equals("HH:MI")) || (timeFormat.equals("HH:MI:SS")))))
    {
      timeFormat = timeFormat + " AM";
    }

    return dateText + " " + pfj.formatDate(date, 3, timeFormat);
  }

  protected CustomToolTipCallback getCustomToolTipCallback() {
    return this.m_customToolTipCallback;
  }

  /**
   * A non-null callback gets the last word on every tip built by getDynamicToolTip; null turns it
   * off.
   */
  protected void setCustomToolTipCallback(CustomToolTipCallback customToolTipCallback) {
    this.m_customToolTipCallback = customToolTipCallback;
  }

  /**
   * Splits text into lines measured with a plain 10-point SansSerif font and ends each line with
   * [R]. Without a graphics context the text comes back unchanged, null stays null, and other
   * objects are wrapped by their toString text.
   */
  protected Object getWrappedText(Object text) {
    if (text == null) {
      return text;
    }
    Graphics graphics = this.m_graph.getPFJ().getGraphicsContext();
    if (graphics == null) {
      return text;
    }
    String s = "";

    FontMetrics fontMetrics = graphics.getFontMetrics(new Font("SansSerif", Font.PLAIN, 10));

    VC vc = this.m_graph.getPFJ().getVC();

    Vector lines = new Vector();

    TextStyleObj textStyle = new TextStyleObj(null, null, 0, false, 0, 0, 0, 0, 0, false, false, false);
    // The wrap width is derived through vc's virtual and destination width conversions.
    textStyle.extractLinesWordWrap(text.toString(), lines, vc.virtToDestWidth(32000 - vc.destToVirtWidth(20)), fontMetrics);

    for(int i = 0; i < lines.size(); i++) s = s + (String)lines.elementAt(i) + "[R]";

    return s;
  }
}
