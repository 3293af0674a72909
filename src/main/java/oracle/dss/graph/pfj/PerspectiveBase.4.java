package oracle.dss.graph.pfj;

import javax.swing.JPanel;

import oracle.dss.graph.pfj.draw.IdentObj;

/**
 * This class provides access to all of the plot options.
 */
public class PerspectiveBase extends JPanel {

  /**
   * The int overloads in this class wrap the number in IdentObj(id) and defer to the IdentObj
   * overload. Any attribute switch made there therefore applies to them as well.
   */
  public boolean getFontSizeAbsolute(int id) {
    return getFontSizeAbsolute(new IdentObj(id));
  }

  /**
   * if true, fonts ignore size changes by user from right-mouse menu (or plot property inspector), instead using their default size.
   */
  public void setFontSizeAbsolute(boolean absolute) {
    // Writes the flag without an id. The id overloads write the same attribute for one object, and
    // getFontSizeAbsolute(int) reads through those.
    putToLookAndRepaint(Attr.FontSizeAbsolute, new Boolean(absolute));
  }

  public void setFontSizeAbsolute(IdentObj id, boolean absolute) {
    putToLookAndRepaint(id, Attr.FontSizeAbsolute, new Boolean(absolute));
  }

  public void setFontSizeAbsolute(int id, boolean absolute) {
    setFontSizeAbsolute(new IdentObj(id), absolute);
  }


  /**
   * Specifies the number of the first series to be represented in the dataplot legend.  This value is 0-based, ie. the first series is 0
   */
  public int getLegendSeriesStart() {
    // The legend, data text position, pie arc and stock settings are all keyed by IdentObj(2000).
    // A getter and its setter must use the same id and Attr. The cast assumes an Integer is stored
    // under LegendSeriesStart, which is what the setter writes.
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendSeriesStart)).intValue();
  }

  /**
   * Specifies the number of the first series to be represented in the dataplot legend.  This value is 0-based, ie. the first series is 0
   */
  public void setLegendSeriesStart(int seriesID) {
    // The value is stored as given. No bound against the number of series is applied here.
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendSeriesStart, new Integer(seriesID));
  }

  /**
   * Specifies how many series are represented in the dataplot legend.
   */
  public int getLegendSeriesCount() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendSeriesCount)).intValue();
  }

  /**
   * Specifies how many series are represented in the dataplot legend.
   */
  public void setLegendSeriesCount(int seriesID) {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendSeriesCount, new Integer(seriesID));
  }

  /**
   * Marker size in pixels (as a percent of font)
   * @type percent
   */
  public int getLegendMarkerSize() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendMarkerSize)).intValue();
  }

  public void setLegendMarkerSize(int size) {
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendMarkerSize, new Integer(size));
  }

  public int getLegendMarkerSizeMax() {
    // Fixed upper bound. setLegendMarkerSizeMax never changes it, so callers cannot raise or lower
    // it.
    return 1000;
  }

  /**
   * Ignored; the maximum marker size is fixed.
   */
  public void setLegendMarkerSizeMax(int maxSize) {
  }

  /**
   * Auto angle for O1 labels, ie. threshold in degrees above which labels will be rotated
   */
  public int getO1LabelAutoAngle() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.O1LabelAutoAngle)).intValue();
  }

  /**
   * Auto angle for O1 labels, ie. threshold in degrees above which labels will be rotated
   */
  public void setO1LabelAutoAngle(int degrees) {
    // Stored as given with no range check. Any int is accepted as the degree threshold.
    putToLookAndRepaint(new IdentObj(2000), Attr.O1LabelAutoAngle, new Integer(degrees));
  }

  /**
   * Legend scroll, ie. first displayed legend entry (0-based)
   */
  public int getLegendScroll() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.LegendScroll)).intValue();
  }

  /**
   * Legend scroll, ie. first displayed legend entry (0-based)
   */
  public void setLegendScroll(int seriesID) {
    // Stored as given; the 0-based first entry is not checked against the legend length here.
    putToLookAndRepaint(new IdentObj(2000), Attr.LegendScroll, new Integer(seriesID));
  }

  /**
   * Auto-skip setting for the O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters).
   */
  public int getO2LabelAutoSkip() {
    // getO2Label() supplies the id. The O2 skip getters and setters all go through it, so they
    // stay paired whatever id it returns.
    return getAutoSkip(getO2Label());
  }

  /**
   * Auto-skip setting for the O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters).
   */
  public void setO2LabelAutoSkip(int skip) {
    setAutoSkip(getO2Label(), skip);
  }

  /**
   * Specifies how many O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters) to skip as
   * each one is displayed  If set to 0, then every visible O2 label is displayed.  If set to 1, then every other label is displayed, and so on.
   */
  public int getO2LabelSkipCount() {
    return getSkipCount(getO2Label());
  }

  /**
   * Specifies how many O2 labels (ie. the category labels for X Bars, Gantts, Bubbles, and Scatters) to skip as
   * each one is displayed  If set to 0, then every visible O2 label is displayed.  If set to 1, then every other label is displayed, and so on.
   */
  public void setO2LabelSkipCount(int skip) {
    setSkipCount(getO2Label(), skip);
  }

  /**
   * Specifies which O2 label (ie. the category label for bar charts, etc.) to begin skipping at.  If 0, then the first label is displayed, if 1, then the second label is displayed, and so on.
   * <pre>
   * EXAMPLE
   * <br>
   * If beginning the skipping at the third label in a Chart, then use:
   * <br>
   *     oPlot.setO2LabelSkipBegin(2);
   * </pre>
   */
  public int getO2LabelSkipBegin() {
    return getSkipBegin(getO2Label());
  }

  /**
   * Specifies which O2 label (ie. the category label for bar charts, etc.) to begin skipping at.  If 0, then the first label is displayed, if 1, then the second label is displayed, and so on.
   * <pre>
   * EXAMPLE
   * <br>
   * If beginning the skipping at the third label in a Chart, then use:
   * <br>
   *     oPlot.setO2LabelSkipBegin(2);
   * </pre>
   */
  public void setO2LabelSkipBegin(int skip) {
    setSkipBegin(getO2Label(), skip);
  }

  /**
   * If true, y1 axis minima labels are not displayed
   */
  public boolean getY1ExcludeMinLabel() {
    // The y1 settings use several ids. Labels use 284, the scale and log scale use 2004, the major
    // grid 285, the minor grid 286, the title 6, the zero line 292 and the axis line 283. Moving a
    // setter to another id without its getter splits the pair.
    return getExcludeMinLabel(new IdentObj(284));
  }

  /**
   * If true, y1 axis minima labels are not displayed
   */
  public void setY1ExcludeMinLabel(boolean exclude) {
    setExcludeMinLabel(new IdentObj(284), exclude);
  }

  /**
   * If true, y1 axis labels are not rotated automatically regardless of the threshold
   */
  public boolean getY1LabelAutofit() {
    return getAutofit(new IdentObj(284));
  }

  /**
   * If true, y1 axis labels are not rotated automatically regardless of the threshold
   */
  public void setY1LabelAutofit(boolean auto) {
    setAutofit(new IdentObj(284), auto);
  }

  /**
   * If true, y1 axis labels are displayed
   */
  public boolean getY1LabelDisplay() {
    return getDisplay(new IdentObj(284));
  }

  /**
   * If true, y1 axis labels are displayed
   */
  public void setY1LabelDisplay(boolean display) {
    setDisplay(new IdentObj(284), display);
  }

  /**
   * Text format for y1 axis labels, ie. preset #1 - #4 based on DataText format.  Note that digits is not used.
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public int getY1LabelFormat() {
    return getTextFormatPreset(new IdentObj(284));
  }

  /**
   * Text format for y1 axis labels, ie. preset #1 - #4 based on DataText format.  Note that digits is not used.
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public void setY1LabelFormat(int format) {
    setTextFormatPreset(new IdentObj(284), format);
  }

  /**
   * If true, y1 axis labels are staggered (staggered labels cannot be rotated)
   */
  public boolean getY1LabelStagger() {
    return getLabelStagger(new IdentObj(284));
  }

  /**
   * If true, y1 axis labels are staggered (staggered labels cannot be rotated)
   */
  public void setY1LabelStagger(boolean stagger) {
    setLabelStagger(new IdentObj(284), stagger);
  }

  /**
   * If true, the y1 axis uses a logarithmic scale
   */
  public boolean getY1LogScale() {
    // Log scale sits on 2004 together with the scale range and must-include-zero flag, not on the
    // label id 284.
    return getLogScale(new IdentObj(2004));
  }

  /**
   * If true, the y1 axis uses a logarithmic scale
   */
  public void setY1LogScale(boolean logScale) {
    setLogScale(new IdentObj(2004), logScale);
  }

  /**
   * If true, major grid lines are displayed for the y1 axis
   */
  public boolean getY1MajorGridDisplay() {
    return getDisplay(new IdentObj(285));
  }

  /**
   * If true, major grid lines are displayed for the y1 axis
   */
  public void setY1MajorGridDisplay(boolean display) {
    setDisplay(new IdentObj(285), display);
  }

  /**
   * Step (in values) for orthogonal major grid lines, eg. A step of 5 means that there will be a line every 5 values
   */
  public double getY1MajorGridStep() {
    return getGridStep(new IdentObj(285));
  }

  /**
   * Major grid line step (in axis units for x-axis or in graph elements for O-axis))
   */
  public void setY1MajorGridStep(double gridStep) {
    setGridStep(new IdentObj(285), gridStep);
    // With cascade on, setting an explicit step also turns auto step off, so the new step is not
    // left behind an automatic one. The step is written first, then the flag. The minor grid
    // setter does not cascade, so an explicit minor step needs setY1MinorGridStepAuto(false) as a
    // separate call.
    if (getCascade())
      setY1MajorGridStepAuto(false);
  }

  /**
   * Auto step for orthogonal major grid lines
   */
  public boolean getY1MajorGridStepAuto() {
    return getGridStepAuto(new IdentObj(285));
  }

  /**
   * Auto step for orthogonal major grid lines
   */
  public void setY1MajorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(285), auto);
  }

  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY1MajorGridStyle() {
    return getGridStyle(new IdentObj(285));
  }

  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY1MajorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(285), gridStyle);
  }


  /**
   * If true, minor grid lines are displayed for the y1 axis
   */
  public boolean getY1MinorGridDisplay() {
    return getDisplay(new IdentObj(286));
  }

  /**
   * If true, minor grid lines are displayed for the y1 axis
   */
  public void setY1MinorGridDisplay(boolean display) {
    setDisplay(new IdentObj(286), display);
  }

  /**
   * Step (in values) for orthogonal minor grid lines, eg. A step of 5 means that there will be a line every 5 values
   */
  public double getY1MinorGridStep() {
    return getGridStep(new IdentObj(286));
  }

  /**
   * Minor grid line step (in axis units for x-axis or in graph elements for O-axis))
   */
  public void setY1MinorGridStep(double gridStep) {
    // No cascade here, unlike the major grid step. Auto step keeps its current value.
    setGridStep(new IdentObj(286), gridStep);
  }

  /**
   * Auto step for orthogonal minor grid lines
   */
  public boolean getY1MinorGridStepAuto() {
    return getGridStepAuto(new IdentObj(286));
  }

  /**
   * Auto step for orthogonal minor grid lines
   */
  public void setY1MinorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(286), auto);
  }

  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY1MinorGridStyle() {
    return getGridStyle(new IdentObj(286));
  }

  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY1MinorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(286), gridStyle);
  }


  /**
   * If true, the y1 scale must include zero; always false on a logarithmic scale
   */
  public boolean getY1MustIncludeZero() {
    // On a logarithmic y1 scale this returns false whatever is stored, since a log scale cannot
    // reach zero. The stored flag is left untouched, so switching log scale off brings the earlier
    // setting back.
    return (getY1LogScale()) ? false : getScaleMustIncludeZero(new IdentObj(2004));
  }

  /**
   * If true, the y1 scale must include zero
   */
  public void setY1MustIncludeZero(boolean scaleMustIncludeZero) {
    // Stores the flag even while log scale is on. The flag only shows through getY1MustIncludeZero
    // once log scale is off.
    setScaleMustIncludeZero(new IdentObj(2004), scaleMustIncludeZero);
  }

  /**
   * User-defined maximum of the y1 axis scale
   */
  public double getY1ScaleMax() {
    return getScaleMax(new IdentObj(2004));
  }

  /**
   * User-defined maximum of the y1 axis scale
   */
  public void setY1ScaleMax(double scaleMax) {
    setScaleMax(new IdentObj(2004), scaleMax);
  }

  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public boolean getY1ScaleMaxAuto() {
    return getScaleMaxAuto(new IdentObj(2004));
  }

  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public void setY1ScaleMaxAuto(boolean autoScale) {
    setScaleMaxAuto(new IdentObj(2004), autoScale);
  }

  /**
   * User-defined minimum of the y1 axis scale
   */
  public double getY1ScaleMin() {
    return getScaleMin(new IdentObj(2004));
  }

  /**
   * User-defined minimum of the y1 axis scale
   */
  public void setY1ScaleMin(double scaleMin) {
    setScaleMin(new IdentObj(2004), scaleMin);
  }

  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public boolean getY1ScaleMinAuto() {
    return getScaleMinAuto(new IdentObj(2004));
  }

  /**
   * If true, the range on the y1 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public void setY1ScaleMinAuto(boolean autoScale) {
    setScaleMinAuto(new IdentObj(2004), autoScale);
  }

  /**
   * If true, y1 axis title is not rotated automatically regardless of the threshold
   */
  public boolean getY1TitleAutofit() {
    return getAutofit(new IdentObj(6));
  }

  /**
   * If true, y1 axis title is not rotated automatically regardless of the threshold
   */
  public void setY1TitleAutofit(boolean auto) {
    setAutofit(new IdentObj(6), auto);
  }

  /**
   * If true, y axis title is displayed
   */
  public boolean getY1TitleDisplay() {
    return getDisplay(new IdentObj(6));
  }

  /**
   * If true, y axis title is displayed
   */
  public void setY1TitleDisplay(boolean display) {
    setDisplay(new IdentObj(6), display);
  }

  /**
   * Y1 axis title
   */
  public String getY1TitleString() {
    return getTextString(new IdentObj(6));
  }

  /**
   * Y1 axis title
   */
  public void setY1TitleString(String textString) {
    setTextString(new IdentObj(6), textString);
    // With cascade on, a non-empty title also turns the title display on. An empty title leaves
    // display as it was; this setter never turns display off. The cascade check runs before
    // length(), so with cascade off the string goes to setTextString without being inspected.
    if (getCascade() && textString.length() > 0)
      setY1TitleDisplay(true);
  }

  /**
   * If true, the zero line for the y1 axis is displayed
   */
  public boolean getY1ZeroLineDisplay() {
    return getDisplay(new IdentObj(292));
  }

  /**
   * If true, the zero line for the y1 axis is displayed
   */
  public void setY1ZeroLineDisplay(boolean display) {
    setDisplay(new IdentObj(292), display);
  }

  /**
   * if true, axis will be descending
   */
  public boolean getY2AxisDescending() {
    // The y2 axis-wide settings (descending, side, off-scale, log, scale range) use 2005. Labels
    // use 288, the grids 289 and 290, the title 7 and the axis line 287.
    return getAxisDescending(new IdentObj(2005));
  }

  /**
   * if true, axis will be descending
   */
  public void setY2AxisDescending(boolean descending) {
    setAxisDescending(new IdentObj(2005), descending);
  }


  /**
   * side for the y2 axis
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   */
  public int getY2AxisSide() {
    // Because 2005 is one of the ids switched in getAxisSide(IdentObj), the y2 side is read from
    // Y2AxisSide, not AxisSide.
    return getAxisSide(new IdentObj(2005));
  }

  /**
   * side for the y2 axis
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   */
  public void setY2AxisSide(int side) {
    // Goes through the same switch, so the side is written to Y2AxisSide and read back by
    // getY2AxisSide.
    setAxisSide(new IdentObj(2005), side);
  }

  /**
   * If true, display off the axis scale range
   */
  public boolean getY2OffScaleDisplay() {
    return getDisplayOffScale(new IdentObj(2005));
  }

  /**
   * If true, display off the axis scale range
   */
  public void setY2OffScaleDisplay(boolean display) {
    setDisplayOffScale(new IdentObj(2005), display);
  }

  /**
   * If true, y2 axis maxima labels are not displayed
   */
  public boolean getY2ExcludeMaxLabel() {
    return getExcludeMaxLabel(new IdentObj(288));
  }

  /**
   * If true, y2 axis maxima labels are not displayed
   */
  public void setY2ExcludeMaxLabel(boolean exclude) {
    setExcludeMaxLabel(new IdentObj(288), exclude);
  }

  /**
   * If true, y2 axis minima labels are not displayed
   */
  public boolean getY2ExcludeMinLabel() {
    return getExcludeMinLabel(new IdentObj(288));
  }

  /**
   * If true, y2 axis minima labels are not displayed
   */
  public void setY2ExcludeMinLabel(boolean exclude) {
    setExcludeMinLabel(new IdentObj(288), exclude);
  }

  /**
   * If true, y2 axis labels are not rotated automatically regardless of the threshold
   */
  public boolean getY2LabelAutofit() {
    return getAutofit(new IdentObj(288));
  }

  /**
   * If true, y2 axis labels are not rotated automatically regardless of the threshold
   */
  public void setY2LabelAutofit(boolean auto) {
    setAutofit(new IdentObj(288), auto);
  }

  /**
   * If true, y2 axis labels are displayed
   */
  public boolean getY2LabelDisplay() {
    return getDisplay(new IdentObj(288));
  }

  /**
   * If true, y2 axis labels are displayed
   */
  public void setY2LabelDisplay(boolean display) {
    setDisplay(new IdentObj(288), display);
  }

  /**
   * Text format for y2 axis labels, based on DataText format.  Note that sigDigits is not used.
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public int getY2LabelFormat() {
    return getTextFormatPreset(new IdentObj(288));
  }

  /**
   * Text format for y2 axis labels, based on DataText format.  Note that sigDigits is not used.
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public void setY2LabelFormat(int format) {
    setTextFormatPreset(new IdentObj(288), format);
  }

  /**
   * If true, y2 axis labels are staggered
   */
  public boolean getY2LabelStagger() {
    return getLabelStagger(new IdentObj(288));
  }

  /**
   * If true, y2 axis labels are staggered
   */
  public void setY2LabelStagger(boolean stagger) {
    setLabelStagger(new IdentObj(288), stagger);
  }

  /**
   * If true, the y2 axis uses a logarithmic scale
   */
  public boolean getY2LogScale() {
    return getLogScale(new IdentObj(2005));
  }

  /**
   * If true, the y2 axis uses a logarithmic scale
   */
  public void setY2LogScale(boolean log) {
    setLogScale(new IdentObj(2005), log);
  }

  /**
   * If true, major grid lines are displayed for the y2 axis
   */
  public boolean getY2MajorGridDisplay() {
    return getDisplay(new IdentObj(289));
  }

  /**
   * If true, major grid lines are displayed for the y2 axis
   */
  public void setY2MajorGridDisplay(boolean display) {
    setDisplay(new IdentObj(289), display);
  }

  /**
   * Major grid line step (in graph elements))
   */
  public double getY2MajorGridStep() {
    return getGridStep(new IdentObj(289));
  }

  /**
   * Major grid line step (in graph elements))
   */
  public void setY2MajorGridStep(double gridStep) {
    setGridStep(new IdentObj(289), gridStep);
    // Same cascade as the y1 major step: the step is written first, then auto step is turned off
    // when cascade is on.
    if (getCascade())
      setY2MajorGridStepAuto(false);
  }

  /**
   * Auto step for orthogonal major grid lines
   */
  public boolean getY2MajorGridStepAuto() {
    return getGridStepAuto(new IdentObj(289));
  }

  /**
   * Auto step for orthogonal major grid lines
   */
  public void setY2MajorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(289), auto);
  }

  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY2MajorGridStyle() {
    return getGridStyle(new IdentObj(289));
  }

  /**
   * Major grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY2MajorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(289), gridStyle);
  }


  /**
   * If true, minor grid lines are displayed for the y2 axis
   */
  public boolean getY2MinorGridDisplay() {
    return getDisplay(new IdentObj(290));
  }

  /**
   * If true, minor grid lines are displayed for the y2 axis
   */
  public void setY2MinorGridDisplay(boolean display) {
    setDisplay(new IdentObj(290), display);
  }

  /**
   * Minor grid line step (in graph elements))
   */
  public double getY2MinorGridStep() {
    return getGridStep(new IdentObj(290));
  }

  /**
   * Minor grid line step (in graph elements))
   */
  public void setY2MinorGridStep(double gridStep) {
    // No cascade here either. The y2 minor auto step stays as it was.
    setGridStep(new IdentObj(290), gridStep);
  }

  /**
   * Auto step for orthogonal minor grid lines
   */
  public boolean getY2MinorGridStepAuto() {
    return getGridStepAuto(new IdentObj(290));
  }

  /**
   * Auto step for orthogonal minor grid lines
   */
  public void setY2MinorGridStepAuto(boolean auto) {
    setGridStepAuto(new IdentObj(290), auto);
  }

  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public int getY2MinorGridStyle() {
    return getGridStyle(new IdentObj(290));
  }

  /**
   * Minor grid line style
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT2
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT4
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT6
   * @type algorithm#public static final int GRID_LINE_STYLE_DOT8
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_FAT
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_SKINNY
   * @type algorithm#public static final int GRID_LINE_STYLE_SOLID_THIN
   */
  public void setY2MinorGridStyle(int gridStyle) {
    setGridStyle(new IdentObj(290), gridStyle);
  }

  /**
   * If true, the y2 scale must include zero; always false on a logarithmic scale
   */
  public boolean getY2MustIncludeZero() {
    // Same rule for y2: a log scale forces false without changing the stored flag, and
    // setY2MustIncludeZero still writes it.
    return (getY2LogScale()) ? false : getScaleMustIncludeZero(new IdentObj(2005));
  }

  /**
   * If true, the y2 scale must include zero
   */
  public void setY2MustIncludeZero(boolean scaleMustIncludeZero) {
    setScaleMustIncludeZero(new IdentObj(2005), scaleMustIncludeZero);
  }

  /**
   * User-defined maximum of the y2 axis scale
   */
  public double getY2ScaleMax() {
    return getScaleMax(new IdentObj(2005));
  }

  /**
   * User-defined maximum of the y2 axis scale
   */
  public void setY2ScaleMax(double scaleMax) {
    setScaleMax(new IdentObj(2005), scaleMax);
  }

  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public boolean getY2ScaleMaxAuto() {
    return getScaleMaxAuto(new IdentObj(2005));
  }

  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined max is used.
   */
  public void setY2ScaleMaxAuto(boolean autoScale) {
    setScaleMaxAuto(new IdentObj(2005), autoScale);
  }

  /**
   * User-defined minimum of the y2 axis scale
   */
  public double getY2ScaleMin() {
    return getScaleMin(new IdentObj(2005));
  }

  /**
   * User-defined minimum of the y2 axis scale
   */
  public void setY2ScaleMin(double scaleMin) {
    setScaleMin(new IdentObj(2005), scaleMin);
  }

  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public boolean getY2ScaleMinAuto() {
    return getScaleMinAuto(new IdentObj(2005));
  }

  /**
   * If true, the range on the y2 axis, ie. the max/min, is computed automatically, otherwise,
   * the user-defined min is used.
   */
  public void setY2ScaleMinAuto(boolean autoScale) {
    setScaleMinAuto(new IdentObj(2005), autoScale);
  }

  /**
   * If true, y2 axis title is not rotated automatically regardless of the threshold
   */
  public boolean getY2TitleAutofit() {
    return getAutofit(new IdentObj(7));
  }

  /**
   * If true, y2 axis title is not rotated automatically regardless of the threshold
   */
  public void setY2TitleAutofit(boolean auto) {
    setAutofit(new IdentObj(7), auto);
  }

  /**
   * Data point assignment to different value axes (ie. y1, y2, etc)
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public int getAxisAssignment() {
    // The trailing 1 pairs with the same 1 in setAxisAssignment(int). Both must agree for this
    // pair to see one stored value. Unlike the IdentObj overload, this one never switches to
    // AxisAssignmentY2.
    return ((Integer)getFromLook(Attr.AxisAssignment, 1)).intValue();
  }

  public int getAxisAssignment(IdentObj id) {
    Attr axisAssignmentAttr = Attr.AxisAssignment;
    // An id whose object id is -3 and whose series id is 1 reads a separate attribute,
    // AxisAssignmentY2, instead of AxisAssignment. Every other id reads AxisAssignment.
    // setAxisAssignment(IdentObj, int) applies the same test, so a value written for that id is
    // read back from the same attribute. Change both tests together or the round trip breaks.
    if((id.getObjectID() == -3) && (id.getSeriesID() == 1))
      axisAssignmentAttr = Attr.AxisAssignmentY2;
    return ((Integer)getFromLook(id, axisAssignmentAttr)).intValue();
  }

  public int getAxisAssignment(int index) {
    // Builds a series-level id for series index, with -3 in the first and third places. The data
    // text angle series methods use the same shape. When this id reports series id 1,
    // getAxisAssignment(IdentObj) reads AxisAssignmentY2 instead.
    return getAxisAssignment(new IdentObj(-3, index, -3));
  }

  /**
   * Data point assignment to different value axes (ie. y1, y2, etc)
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public void setAxisAssignment(int axis) {
    // Uses the same trailing 1 as getAxisAssignment() and writes AxisAssignment only.
    putToLookAndRepaint(Attr.AxisAssignment, new Integer(axis), 1);
  }

  /**
   * setAxisAssignment with IdentObj
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public void setAxisAssignment(IdentObj id, int axis) {
    Attr axisAssignmentAttr = Attr.AxisAssignment;
    // This test must stay identical to the one in getAxisAssignment(IdentObj). The value for
    // object -3, series 1 is stored under AxisAssignmentY2, and reading it under AxisAssignment
    // would not find what was written here.
    if((id.getObjectID() == -3) && (id.getSeriesID() == 1))
      axisAssignmentAttr = Attr.AxisAssignmentY2;
    putToLookAndRepaint(id, axisAssignmentAttr, new Integer(axis));
  }

  /**
   * @type algorithm#public static final int AXIS_Y1
   * @type algorithm#public static final int AXIS_Y2
   */
  public void setAxisAssignment(int index, int axis) {
    // Builds the same series-level id as getAxisAssignment(int), so a value set here for an index
    // is read back there through the same attribute switch.
    setAxisAssignment(new IdentObj(-3, index, -3), axis);
  }

  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public boolean getAutofit() {
    // The cast assumes a Boolean is stored under Autofit, as setAutofit(boolean) writes one.
    return ((Boolean)getFromLook(Attr.Autofit)).booleanValue();
  }

  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public boolean getAutofit(IdentObj id) {
    Attr autofitAttr = Attr.Autofit;
    // Object id 297 keeps its autofit flag under PieRingLabelAutofit instead of Autofit.
    // setAutofit(IdentObj, boolean) switches the same way, so the two must change together. The
    // int overload reaches this branch too, e.g. getAutofit(297).
    if(id.getObjectID() == 297)
      autofitAttr = Attr.PieRingLabelAutofit;
    return ((Boolean)getFromLook(id, autofitAttr)).booleanValue();
  }

  public boolean getAutofit(int id) {
    return getAutofit(new IdentObj(id));
  }

  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public void setAutofit(boolean auto) {
    putToLookAndRepaint(Attr.Autofit, new Boolean(auto));
  }

  /**
   * If true, object labels are not rotated automatically regardless of the threshold.  The horizontal alignment method is also not applied to automatically rotated labels.
   */
  public void setAutofit(IdentObj id, boolean auto) {
    Attr autofitAttr = Attr.Autofit;
    // Same switch as the getter. A value for id 297 written under Autofit would not be seen by
    // getAutofit(297).
    if(id.getObjectID() == 297)
      autofitAttr = Attr.PieRingLabelAutofit;
    putToLookAndRepaint(id, autofitAttr, new Boolean(auto));
  }

  public void setAutofit(int id, boolean auto) {
    setAutofit(new IdentObj(id), auto);
  }

  /**
   * O1 minor grid count, ie. # minor gridlines to display per gallery object along the O axis (between major gridlines).
   * <pre>This property and O1MinorTick are used in tandem to indicate whether there are minor ticks on the axis, and the number of grid lines and ticks to display before major grid lines and major tick marks are displayed.  Note that minor gridlines and ticks are not displayed between major lines and ticks on the x and y-axis (per gallery object).</pre>
   */
  public int getO1MinorGridCount() {
    // The O1 minor grid count lives on id 272, apart from the y1 and y2 grid ids.
    return getGridCount(new IdentObj(272));
  }

  /**
   * O1 minor grid count, ie. # minor gridlines to display per gallery object along the O axis (between major gridlines).
   * <pre>This property and O1MinorTick are used in tandem to indicate whether there are minor ticks on the axis, and the number of grid lines and ticks to display before major grid lines and major tick marks are displayed.  Note that minor gridlines and ticks are not displayed between major lines and ticks on the x and y-axis (per gallery object).</pre>
   */
  public void setO1MinorGridCount(int count) {
    setGridCount(new IdentObj(272), count);
  }

  /**
   * Data value axis label position
   * @type algorithm#public static final int POSITION_ABOVE
   * @type algorithm#public static final int POSITION_AUTOMATIC
   * @type algorithm#public static final int POSITION_AXIS
   * @type algorithm#public static final int POSITION_BASE
   * @type algorithm#public static final int POSITION_BEST_FIT
   * @type algorithm#public static final int POSITION_BEST_FIT_NOLEADERLINES
   * @type algorithm#public static final int POSITION_BEST_FIT_ONELEADERLINE
   * @type algorithm#public static final int POSITION_BEST_FIT_TWOLEADERLINES
   * @type algorithm#public static final int POSITION_CENTER
   * @type algorithm#public static final int POSITION_CENTERABOVE
   * @type algorithm#public static final int POSITION_CENTERBELOW
   * @type algorithm#public static final int POSITION_CENTEREXT
   * @type algorithm#public static final int POSITION_CENTERINT
   * @type algorithm#public static final int POSITION_INSIDE
   * @type algorithm#public static final int POSITION_LEFT
   * @type algorithm#public static final int POSITION_OUTSIDE
   * @type algorithm#public static final int POSITION_ORIGIN
   * @type algorithm#public static final int POSITION_RIGHT
   * @type algorithm#public static final int POSITION_TOP
   */
  public int getDataTextPosition() {
    return ((Integer)getFromLook(new IdentObj(2000), Attr.DataTextPosition)).intValue();
  }

  /**
   * Data value axis label position
   * @type algorithm#public static final int POSITION_ABOVE
   * @type algorithm#public static final int POSITION_AUTOMATIC
   * @type algorithm#public static final int POSITION_AXIS
   * @type algorithm#public static final int POSITION_BASE
   * @type algorithm#public static final int POSITION_BEST_FIT
   * @type algorithm#public static final int POSITION_BEST_FIT_NOLEADERLINES
   * @type algorithm#public static final int POSITION_BEST_FIT_ONELEADERLINE
   * @type algorithm#public static final int POSITION_BEST_FIT_TWOLEADERLINES
   * @type algorithm#public static final int POSITION_CENTER
   * @type algorithm#public static final int POSITION_CENTERABOVE
   * @type algorithm#public static final int POSITION_CENTERBELOW
   * @type algorithm#public static final int POSITION_CENTEREXT
   * @type algorithm#public static final int POSITION_CENTERINT
   * @type algorithm#public static final int POSITION_INSIDE
   * @type algorithm#public static final int POSITION_LEFT
   * @type algorithm#public static final int POSITION_OUTSIDE
   * @type algorithm#public static final int POSITION_ORIGIN
   * @type algorithm#public static final int POSITION_RIGHT
   * @type algorithm#public static final int POSITION_TOP
   */
  public void setDataTextPosition(int position) {
    putToLookAndRepaint(new IdentObj(2000), Attr.DataTextPosition, new Integer(position));
  }

  /**
   * Specifies the pie ring total format
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public int getPieRingTotalFormat() {
    // 297 is also the id for which getAutofit and setAutofit switch to PieRingLabelAutofit. The
    // format here uses the ordinary text format preset on that id.
    return getTextFormatPreset(new IdentObj(297));
  }

  /**
   * Specifies the pie ring total format
   * @type algorithm#public static final int FORMAT_AUTOMATIC
   * @type algorithm#public static final int FORMAT_CURRENCY
   * @type algorithm#public static final int FORMAT_INTEGER
   * @type algorithm#public static final int FORMAT_NUMERIC
   * @type algorithm#public static final int FORMAT_PERCENT
   * @type algorithm#public static final int FORMAT_PRESET_1
   * @type algorithm#public static final int FORMAT_PRESET_2
   * @type algorithm#public static final int FORMAT_PRESET_3
   * @type algorithm#public static final int FORMAT_PRESET_4
   * @type algorithm#public static final int FORMAT_SCIENTIFIC
   */
  public void setPieRingTotalFormat(int format) {
    setTextFormatPreset(new IdentObj(297), format);
  }

  /**
   * If true, the x1 axis line is displayed
   */
  public boolean getX1AxisLineDisplay() {
    return getDisplay(new IdentObj(279));
  }

  /**
   * If true, the x1 axis line is displayed
   */
  public void setX1AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(279), display);
  }

  /**
   * If true, the y1 axis line is displayed
   */
  public boolean getY1AxisLineDisplay() {
    return getDisplay(new IdentObj(283));
  }

  /**
   * If true, the y1 axis line is displayed
   */
  public void setY1AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(283), display);
  }

  /**
   * If true, the y2 axis line is displayed
   */
  public boolean getY2AxisLineDisplay() {
    return getDisplay(new IdentObj(287));
  }

  /**
   * If true, the y2 axis line is displayed
   */
  public void setY2AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(287), display);
  }

  /**
   * If true, the O1 axis line is displayed
   */
  public boolean getO1AxisLineDisplay() {
    return getDisplay(new IdentObj(269));
  }

  /**
   * If true, the O1 axis line is displayed
   */
  public void setO1AxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(269), display);
  }

  /**
   * If true, the dual axis line is displayed
   */
  public boolean getDualAxisLineDisplay() {
    return getDisplay(new IdentObj(17));
  }

  /**
   * If true, the dual axis line is displayed
   */
  public void setDualAxisLineDisplay(boolean display) {
    setDisplay(new IdentObj(17), display);
  }

  /**
   * When using the CHARTTYPE_STOCK_HIGH_LOW chart type series 1 can display a floating line which spans the 52-week high low range.  This property is used to specify the 52-week low value.
   */
  public double getStock52WeekLowValue() {
    // The cast to Double matches the Double written by setStock52WeekLowValue.
    return ((Double)getFromLook(new IdentObj(2000), Attr.Stock52WeekLowValue)).doubleValue();
  }

  /**
   * When using the CHARTTYPE_STOCK_HIGH_LOW chart type series 1 can display a floating line which spans the 52-week high low range.  This property is used to specify the 52-week low value.
   */
  public void setStock52WeekLowValue(double lowValue) {
    putToLookAndRepaint(new IdentObj(2000), Attr.Stock52WeekLowValue, new Double(lowValue));

    // With cascade on, setting the low value also turns on the 52-week low display, so the line
    // shows without a second call. The value is stored first either way.
    if (getCascade())
      setStock52WeekLowDisplay(true);
  }


  /**
   * Number of pie arc segments per pixel.
   */
  public double getNumPieArcSegmentsPerPixel() {
    // Stored and read as a Double under id 2000. The getter's cast relies on the setter writing
    // that type.
    return ((Double)getFromLook(new IdentObj(2000), Attr.NumPieArcSegmentsPerPixel)).doubleValue();
  }

  /**
   * Number of pie arc segments per pixel.
   */
  public void setNumPieArcSegmentsPerPixel(double numArcSegmentsPerPixel) {
    putToLookAndRepaint(new IdentObj(2000), Attr.NumPieArcSegmentsPerPixel, new Double(numArcSegmentsPerPixel));
  }



  /**
   * if true, axis will be descending
   */
  public boolean getAxisDescending() {
    return ((Boolean)getFromLook(Attr.AxisDescending)).booleanValue();
  }

  /**
   * if true, axis will be descending
   */
  public boolean getAxisDescending(IdentObj id) {
    // Unlike axis side, descending has no per-id attribute switch. Every id reads AxisDescending.
    return ((Boolean)getFromLook(id, Attr.AxisDescending)).booleanValue();
  }

  public boolean getAxisDescending(int index) {
    return getAxisDescending(new IdentObj(index));
  }

  /**
   * if true, axis will be descending
   */
  public void setAxisDescending(boolean descending) {
    putToLookAndRepaint(Attr.AxisDescending, new Boolean(descending));
  }

  /**
   * if true, axis will be descending
   */
  public void setAxisDescending(IdentObj id, boolean descending) {
    putToLookAndRepaint(id, Attr.AxisDescending, new Boolean(descending));
  }

  public void setAxisDescending(int index, boolean descending) {
    setAxisDescending(new IdentObj(index), descending);
  }

  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public int getAxisSide() {
    return ((Integer)getFromLook(Attr.AxisSide)).intValue();
  }

  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public int getAxisSide(IdentObj id) {
    Attr axisSideAttr = Attr.AxisSide;
    // Ids 2005 and 2013 keep their side under Y2AxisSide. getY2AxisSide passes 2005, so it always
    // goes through this branch, while getAxisSide() without an id reads AxisSide. Keep this list
    // in step with setAxisSide(IdentObj, int).
    if(id.getObjectID() == 2005 || id.getObjectID() == 2013)
      axisSideAttr = Attr.Y2AxisSide;
    return ((Integer)getFromLook(id, axisSideAttr)).intValue();
  }

  public int getAxisSide(int index) {
    return getAxisSide(new IdentObj(index));
  }

  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public void setAxisSide(int side) {
    putToLookAndRepaint(Attr.AxisSide, new Integer(side));
  }

  /**
   * side for the axis, one of AXIS_LEFT, AXIS_RIGHT, etc.
   * @type algorithm#public static final int AXIS_BOTTOM
   * @type algorithm#public static final int AXIS_LEFT
   * @type algorithm#public static final int AXIS_RIGHT
   * @type algorithm#public static final int AXIS_TOP
   */
  public void setAxisSide(IdentObj id, int side) {
    Attr axisSideAttr = Attr.AxisSide;
    // Mirrors the getter's test. Both lists of ids must match, or a side written here is not read
    // back.
    if(id.getObjectID() == 2005 || id.getObjectID() == 2013)
      axisSideAttr = Attr.Y2AxisSide;
    putToLookAndRepaint(id, axisSideAttr, new Integer(side));
  }

  public void setAxisSide(int index, int side) {
    setAxisSide(new IdentObj(index), side);
  }

  /**
   * [Depends on sizing method] If RelativeToLargest is true, all labels are rotated to the specified angle.  Otherwise, only labels above the Y (height) offset are rotated
   */
  public int getDataTextAngle() {
    // The trailing 3 pairs with setDataTextAngle(int). This overload reads DataTextAngle without
    // an id, unlike getDataTextAngle(int), which reads a series value and then the default.
    return ((Integer)getFromLook(Attr.DataTextAngle, 3)).intValue();
  }

  /**
   * [Depends on sizing method] If RelativeToLargest is true, all labels are rotated to the specified angle.  Otherwise, only labels above the Y (height) offset are rotated
   */
  public int getDataTextAngle(IdentObj id) {
    // This overload has no fallback. It reads DataTextAngle for exactly this id, and the cast
    // assumes an Integer is stored there, as setDataTextAngle(IdentObj, int) writes one.
    return ((Integer)getFromLook(id, Attr.DataTextAngle)).intValue();
  }

  /**
   * Falls back to the default angle when the series has no angle of its own.
   */
  public int getDataTextAngle(int index) {
    // The trailing false asks for this series' own value only. The null check shows that a missing
    // value comes back as null. The lookup order is therefore the series value, then
    // getDataTextAngleDefault().
    Integer temp = (Integer)getFromLook(new IdentObj(-3, index, -3), Attr.DataTextAngle, false);
    if (temp != null)
      return temp.intValue();
    else
      return getDataTextAngleDefault();
  }

  /**
   * Falls back to the series angle when the data point has no angle of its own.
   */
  public int getDataTextAngle(int index, int offset) {
    // Per-point lookup using the same null-on-missing call. A point without its own angle falls
    // back to getDataTextAngle(index), which in turn falls back to the default. Example: after
    // setDataTextAngle(2, 45), getDataTextAngle(2, 7) returns 45 and getDataTextAngle(3, 7)
    // returns the default, provided neither point has its own value.
    Integer temp = (Integer)getFromLook(new IdentObj(-3, index, offset), Attr.DataTextAngle, false);
    if (temp != null)
      return temp.intValue();
    else
      return getDataTextAngle(index);
  }

  /**
   * [Depends on sizing method] If RelativeToLargest is true, all labels are rotated to the specified angle.  Otherwise, only labels above the Y (height) offset are rotated
   */
  public void setDataTextAngle(int angle) {
    // Uses the same trailing 3 as getDataTextAngle(). Series and point values, when present, are
    // returned by getDataTextAngle(int) and getDataTextAngle(int, int) ahead of any default.
    putToLookAndRepaint(Attr.DataTextAngle, new Integer(angle), 3);
  }

  /**
   * setDataTextAngle with IdentObj described in DataplotIdentObjects
   */
  public void setDataTextAngle(IdentObj id, int angle) {
    // Read back by getDataTextAngle(IdentObj) for the same id. For an id shaped like a series or
    // point id, the int overloads also see it ahead of their fallbacks.
    putToLookAndRepaint(id, Attr.DataTextAngle, new Integer(angle));
  }

  public void setDataTextAngle(int index, int angle) {
    // Writes the same series-level id that getDataTextAngle(int) reads, so a value set here is
    // found before the default.
    setDataTextAngle(new IdentObj(-3, index, -3), angle);
  }

}
