package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.dss.graph.pfj.data.TDGPreScaleIF;
import oracle.dss.graph.pfj.draw.DetObj;
import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SelList;
import oracle.dss.graph.pfj.event.TDGErrorManager;
import oracle.dss.graph.pfj.event.TDGEventManager;
import oracle.dss.graph.pfj.math.CurveFit;
import oracle.dss.graph.pfj.math.CurveFitIF;
import oracle.dss.graph.pfj.model3d.Matrix3d;

/**
 * The chart engine component: PerspectiveBase's look table and attribute accessors, with the
 * per-object attributes, line styles, truncation state and callbacks that the charts and the
 * graph bean read and set.
 */
public class Perspective extends PerspectiveBase
{
  // Line styles (the LineStyle attribute); the same values as BaseGraphComponent.LS_SOLID..LS_DASH_DOT.
  public static final int SOLID = 0;
  public static final int DASH = 1;
  public static final int DOTTED = 2;
  public static final int DASH_DOT = 3;

  /** The version of the running Java, compared with compareVersions. */
  public static String m_JavaVersion = System.getProperty("java.version");

  /** The locale that dates and numbers are formatted in. */
  public Locale m_Locale = Locale.getDefault();

  /** Values of the horizontal and vertical quadrant lines, recorded by the scatter chart as it draws. */
  public double[] m_yQuad = null;
  public double[] m_xQuad = null;

  /** The engine's strings (TDGResources); the tooltips load it when they first find it null. */
  public ResourceBundle PFJRes = null;

  /** The converter between virtual and component coordinates, rebuilt by getVC as the size changes. */
  public VC m_VC = null;

  /** The detectable (hit-testable) objects of the last drawing. */
  public Detectiv m_Detectiv;

  /** The size to draw images at while no container lays the component out. */
  private Dimension m_imageSize = null;

  private ToolTipCallBack m_toolTipCallBack = null;
  private boolean m_testLabelCalc = false;
  private int m_minimumAxisTextSizeVC = 0;
  private int m_additionalBottomAxisMargin = 0;
  private boolean m_O1LabelsTruncated = false;
  private IdentObj m_sliceLabelsTruncated = null;
  private final HashSet m_truncatedTitles = new HashSet();
  private final HashSet m_truncatedAxisTitles = new HashSet();

  /**
   * Creates the look table, the error and event managers, the selection list and the detectable
   * objects. Its only caller, PFJ, hands in null, null and false, and none of the three is read.
   */
  public Perspective(Object host, Object codeBase, boolean standAlone)
  {
    // m_look, m_ErrorManager, m_EventManager and m_selList are PerspectiveBase fields, set here
    // once super() has run.
    super();
    m_look = new TDGProperties();
    m_ErrorManager = new TDGErrorManager();
    m_EventManager = new TDGEventManager();
    m_selList = new SelList(this);
    m_Detectiv = new Detectiv(this);
  }

  /**
   * @return the coordinate converter for the size the graph is drawn at; a new size lays the
   *         graph out again
   */
  public VC getVC()
  {
    Dimension size = getDrawSize();
    Rectangle dest = (m_VC == null) ? null : m_VC.getDestCoords();
    // The VC is made again when the draw size differs from its destination, so a resized component
    // is laid out for its new size.
    if (dest == null || dest.width != size.width || dest.height != size.height)
    {
      // The first VC does not mark a recalc. Only a change of size does.
      if (m_VC != null)
        needRecalc();
      m_VC = new VC(size.width, size.height);
    }
    return m_VC;
  }

  /** @return the image size for a thin graph, which has no component size; else the component's */
  private Dimension getDrawSize()
  {
    // A thin graph without an image size falls back to the component size.
    return (m_bThinGraph && m_imageSize != null) ? m_imageSize : getSize();
  }

  /** @return the chart object of the present graph type */
  public JChart_Base getGraphObject()
  {
    return m_chart;
  }

  public Dimension getImageSize()
  {
    return m_imageSize;
  }

  public void setImageSize(Dimension size)
  {
    m_imageSize = size;
  }

  public Detectiv getDetectiv()
  {
    return m_Detectiv;
  }

  /** @return the first selected object, or null when nothing is selected */
  public IdentObj getSelectionID()
  {
    return m_selList.firstElement();
  }

  /** Marks the chart to be calculated again when it next draws. */
  public void needRecalc()
  {
    m_nChartState = CALC_TO_BEGIN;
  }

  /** @return an image of at least 1 x 1 pixels to draw or measure off screen */
  public Image createOffscreenImage(int width, int height)
  {
    // BufferedImage throws IllegalArgumentException on a width or height of 0, so both are at
    // least 1.
    return new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
  }

  /** @return the component's graphics, or an off-screen one while it is not displayed */
  public Graphics getGraphicsContext()
  {
    Graphics g = getGraphics();
    // getGraphics gives null while the component is not displayable.
    if (g == null)
      g = createOffscreenImage(1, 1).getGraphics();
    return g;
  }

  /**
   * Compares two dotted version strings part by part.
   * @return -1, 0 or 1 as the first is lower than, equal to or higher than the second
   */
  public static int compareVersions(String v1, String v2)
  {
    // Dots, underscores and hyphens all split, so "1.8.0_202" gives 1, 8, 0 and 202.
    String[] a = v1.split("[._-]");
    String[] b = v2.split("[._-]");
    // A missing part counts as 0, so "1.8" equals "1.8.0".
    for (int i = 0; i < Math.max(a.length, b.length); i++)
    {
      int x = i < a.length ? versionPart(a[i]) : 0;
      int y = i < b.length ? versionPart(b[i]) : 0;
      if (x != y)
        return x < y ? -1 : 1;
    }
    return 0;
  }

  private static int versionPart(String s)
  {
    int n = 0;
    // Only the leading digits count, so "2+9" reads as 2 and a part with no leading digit reads as
    // 0.
    for (int i = 0; i < s.length() && Character.isDigit(s.charAt(i)); i++)
      n = n * 10 + (s.charAt(i) - '0');
    return n;
  }

  public TDGErrorManager getErrorManager()
  {
    return m_ErrorManager;
  }

  public TDGEventManager getEventManager()
  {
    return m_EventManager;
  }

  /** @return the state when the graph last drew (CALC_TO_BEGIN ... chart complete) */
  public int getChartState()
  {
    return m_nChartState;
  }

  // Per-object attributes

  /**
   * @return the fill color set for the object; for a text object without one, the text color
   *         (Attr.TextFillColor); for a series-related object without one, the preset color of its
   *         series (Attr.SeriesFillColor, looped)
   */
  public Color getFillColor(IdentObj id)
  {
    Color color = (Color) getFromLook(id, Attr.FillColor, false);
    // Without a fill color of its own, a text object takes the text color.
    if (color == null && id.isText())
      color = (Color) getFromLook(id, Attr.TextFillColor);
    // The series id is looped over the preset colors, so series past the presets reuse them from
    // the first. The >= 0 test matters because a negative id would give a negative index, as
    // Java's % keeps the sign.
    if (color == null && id.isSeriesRelated() && id.getSeriesID() >= 0)
      color = (Color) getFromLook(id, Attr.SeriesFillColor[id.getSeriesID() % Attr.SeriesFillColor.length]);
    // With nothing else found, the attribute's default is used.
    return (color != null) ? color : (Color) Attr.FillColor.getDefault();
  }

  public void setFillColor(IdentObj id, Color color)
  {
    putToLookAndRepaint(id, Attr.FillColor, color);
  }

  public Color getBorderColor(IdentObj id)
  {
    return (Color) getFromLook(id, Attr.BorderColor);
  }

  public void setBorderColor(IdentObj id, Color color)
  {
    putToLookAndRepaint(id, Attr.BorderColor, color);
  }

  public boolean getTransparentFillColor(IdentObj id)
  {
    // The look's value is cast and unboxed, so it must not be null for the attribute. A null
    // throws NullPointerException. The same holds for every boxed getter below.
    return ((Boolean) getFromLook(id, Attr.TransparentFillColor)).booleanValue();
  }

  public void setTransparentFillColor(IdentObj id, boolean transparent)
  {
    putToLookAndRepaint(id, Attr.TransparentFillColor, Boolean.valueOf(transparent));
  }

  public boolean getTransparentBorderColor(IdentObj id)
  {
    return ((Boolean) getFromLook(id, Attr.TransparentBorderColor)).booleanValue();
  }

  public void setTransparentBorderColor(IdentObj id, boolean transparent)
  {
    putToLookAndRepaint(id, Attr.TransparentBorderColor, Boolean.valueOf(transparent));
  }

  public int getFillType(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.FillType)).intValue();
  }

  public void setFillType(IdentObj id, int type)
  {
    putToLookAndRepaint(id, Attr.FillType, Integer.valueOf(type));
  }

  public int getLineWidth(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.LineWidth)).intValue();
  }

  public void setLineWidth(IdentObj id, int width)
  {
    putToLookAndRepaint(id, Attr.LineWidth, Integer.valueOf(width));
  }

  /** @return SOLID, DASH, DOTTED or DASH_DOT */
  public int getLineStyle(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.LineStyle)).intValue();
  }

  public void setLineStyle(IdentObj id, int style)
  {
    putToLookAndRepaint(id, Attr.LineStyle, Integer.valueOf(style));
  }

  public int getMarkerShape(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.MarkerShape)).intValue();
  }

  public void setMarkerShape(IdentObj id, int shape)
  {
    putToLookAndRepaint(id, Attr.MarkerShape, Integer.valueOf(shape));
  }

  public int getGradientDirection(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.GradientDirection)).intValue();
  }

  public void setGradientDirection(IdentObj id, int direction)
  {
    putToLookAndRepaint(id, Attr.GradientDirection, Integer.valueOf(direction));
  }

  public int getGradientNumPins(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.GradientNumPins)).intValue();
  }

  public void setGradientNumPins(IdentObj id, int numPins)
  {
    putToLookAndRepaint(id, Attr.GradientNumPins, Integer.valueOf(numPins));
  }

  public double getNonZeroBaselineValue(IdentObj id)
  {
    return ((Double) getFromLook(id, Attr.NonZeroBaselineValue)).doubleValue();
  }

  public void setNonZeroBaselineValue(IdentObj id, double value)
  {
    putToLookAndRepaint(id, Attr.NonZeroBaselineValue, Double.valueOf(value));
  }

  /** @return the URL of the object's texture */
  public String getTexture(IdentObj id)
  {
    return (String) getFromLook(id, Attr.TextureURL);
  }

  public void setTextureURL(IdentObj id, String url)
  {
    putToLookAndRepaint(id, Attr.TextureURL, url);
  }

  /** @return the rectangle of the legend area, in virtual coordinates */
  public Rectangle getLegendRect()
  {
    return getRect(new IdentObj(ObjClassID.kLegendArea));
  }

  public void setLegendRect(Rectangle rect)
  {
    setRect(new IdentObj(ObjClassID.kLegendArea), rect);
  }

  /** Removes the fill colors set on the series from start up to (not including) end. */
  public void removeSeriesColors(int start, int end)
  {
    // end is excluded: removeSeriesColors(2, 5) clears series 2, 3 and 4.
    removeSeriesAttr(start, end, Attr.FillColor);
  }

  /** Removes the marker shapes set on the series from start up to (not including) end. */
  public void removeMarkerShapes(int start, int end)
  {
    removeSeriesAttr(start, end, Attr.MarkerShape);
  }

  /** Removes the line widths set on the series from start up to (not including) end. */
  public void removeLineWidths(int start, int end)
  {
    removeSeriesAttr(start, end, Attr.LineWidth);
  }

  private void removeSeriesAttr(int start, int end, Attr attr)
  {
    for (int series = start; series < end; series++)
      removeFromLook(getSeries(series), attr);
    // The recalc is marked once for the whole range, not per series.
    needRecalc();
    // With manual redraw on, the host repaints itself. The recalc is still marked.
    if (!getManualRedraw())
      repaint();
  }

  // Objects of the Pareto chart

  public IdentObj getParetoLineRiser()
  {
    return new IdentObj(ObjClassID.kParetoLineRiser);
  }

  public IdentObj getParetoLineMarker()
  {
    return new IdentObj(ObjClassID.kParetoLineMarker);
  }

  public IdentObj getParetoChartFrame1()
  {
    return new IdentObj(ObjClassID.kParetoChartFrame1);
  }

  public IdentObj getParetoChartFrame2()
  {
    return new IdentObj(ObjClassID.kParetoChartFrame2);
  }

  // Global attributes

  public int getGraphType()
  {
    return ((Integer) getFromLook(IdentObj.GLOBAL, Attr.GraphType)).intValue();
  }

  public void setGraphType(int type)
  {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.GraphType, Integer.valueOf(type));
  }

  /** @return the graph type of the GraphType attribute, or null for an id with no type */
  public JGraphType getJGraphType()
  {
    return JGraphType.getJGraphType(getGraphType());
  }

  public boolean isChartOrientHorz()
  {
    // These need a graph type that JGraphType knows. For any other, getJGraphType gives null and
    // the call throws NullPointerException.
    return getJGraphType().isOrientHorz();
  }

  public boolean isChart3DType()
  {
    return getJGraphType().is3DType();
  }

  public boolean isChartScatter()
  {
    return getJGraphType().isScatter();
  }

  public boolean getSeriesAreRows()
  {
    return ((Boolean) getFromLook(IdentObj.GLOBAL, Attr.SeriesAreRows)).booleanValue();
  }

  public void setSeriesAreRows(boolean rows)
  {
    putToLookAndRepaint(IdentObj.GLOBAL, Attr.SeriesAreRows, Boolean.valueOf(rows));
  }

  /** @return the gradient effect of the series, looped over the series looping count */
  public int getSeriesGradientEffect(int series)
  {
    // The series is looped over the table. With 4 effects, for example, series 5 reads slot 1.
    return m_seriesGradientEffect[series % m_seriesGradientEffect.length];
  }

  public void setSeriesGradientEffect(int series, int effect)
  {
    // Looped as in the getter, so setting series 5 of 4 slots changes series 1 as well.
    m_seriesGradientEffect[series % m_seriesGradientEffect.length] = effect;
  }

  /** The stock risers drawn with a gradient. */
  private final java.util.HashSet m_stockRiserGradients = new java.util.HashSet();

  /** Turns the gradient effect of a stock riser on or off. */
  public void setStockRiserGradientEffect(IdentObj riser, boolean on)
  {
    if (on)
      m_stockRiserGradients.add(riser);
    else
      m_stockRiserGradients.remove(riser);
  }

  public boolean getStockRiserGradientEffect(IdentObj riser)
  {
    return m_stockRiserGradients.contains(riser);
  }

  /** @return the fewest series the graph type draws: the rows one data node of the type takes */
  public int getMinNumSeries(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    // At least 1, even for a format that takes no rows per node.
    return type == null ? 1 : Math.max(1, type.getDataFormat().getRowsPerNode());
  }

  /** @return the fewest groups the graph type draws: the columns one data node of the type takes */
  public int getMinNumGroups(int graphType)
  {
    JGraphType type = JGraphType.getJGraphType(graphType);
    return type == null ? 1 : Math.max(1, type.getDataFormat().getColsPerNode());
  }

  // Tooltips

  public ToolTipCallBack getToolTipCallBack()
  {
    return m_toolTipCallBack;
  }

  public void setToolTipCallBack(ToolTipCallBack callBack)
  {
    m_toolTipCallBack = callBack;
  }

  public boolean isToolTipCallBack()
  {
    return m_toolTipCallBack != null;
  }

  /** @return the callback's tip for the mouse state, or null without a callback */
  public String getDynamicToolTip(TDGMouseState mouseState)
  {
    if (m_toolTipCallBack == null)
      return null;
    return m_toolTipCallBack.getDynamicToolTip(mouseState, getToolTipMode());
  }

  // State that the charts keep here while they lay out

  public boolean getTestLabelCalc()
  {
    return m_testLabelCalc;
  }

  public void setTestLabelCalc(boolean test)
  {
    m_testLabelCalc = test;
  }

  /** @return the smallest axis text size, in virtual coordinates */
  public int getMinimumAxisTextSizeVC()
  {
    return m_minimumAxisTextSizeVC;
  }

  public void setMinimumAxisTextSizeVC(int size)
  {
    m_minimumAxisTextSizeVC = size;
  }

  public int getAdditionalBottomAxisMargin()
  {
    return m_additionalBottomAxisMargin;
  }

  public void setAdditionalBottomAxisMargin(int margin)
  {
    m_additionalBottomAxisMargin = margin;
  }

  // Truncated text, for the tooltips that show it whole

  public boolean isO1LabelsTruncated()
  {
    return m_O1LabelsTruncated;
  }

  public void setO1LabelsTruncated(boolean truncated)
  {
    m_O1LabelsTruncated = truncated;
  }

  public boolean isSliceLabelsTruncated()
  {
    return m_sliceLabelsTruncated != null;
  }

  /** @param id the slice labels that were truncated; null when truncated is false */
  public void setSliceLabelsTruncated(boolean truncated, IdentObj id)
  {
    // With truncated false, the id given is dropped.
    m_sliceLabelsTruncated = truncated ? id : null;
  }

  /** @param objectID the object id of the title, subtitle or footnote */
  public boolean isTitleTruncated(int objectID)
  {
    return m_truncatedTitles.contains(Integer.valueOf(objectID));
  }

  public void setTitleTruncated(boolean truncated, int objectID)
  {
    if (truncated)
      m_truncatedTitles.add(Integer.valueOf(objectID));
    else
      m_truncatedTitles.remove(Integer.valueOf(objectID));
  }

  /** @param objectID the object id of the axis title */
  public boolean isAxisTitleTruncated(int objectID)
  {
    return m_truncatedAxisTitles.contains(Integer.valueOf(objectID));
  }

  /** Records the axis title of id as truncated or not; axisID is the axis it belongs to. */
  public void setAxisTitleTruncated(boolean truncated, int axisID, IdentObj id)
  {
    if (truncated)
      m_truncatedAxisTitles.add(Integer.valueOf(id.getObjectID()));
    else
      m_truncatedAxisTitles.remove(Integer.valueOf(id.getObjectID()));
  }

  /** The fonts of the engine's texts, shared by every TextStyleObj of this component. */
  public FontCache m_fontCache = new FontCache();

  private NumberFormatCallBack m_numberFormatCallBack = null;

  /** Sets the callback that formats the engine's numbers, or null to format them itself. */
  public void setNumberFormatCallBack(NumberFormatCallBack callBack)
  {
    m_numberFormatCallBack = callBack;
  }

  public NumberFormatCallBack getNumberFormatCallBack()
  {
    return m_numberFormatCallBack;
  }

  /** Whether a number format callback is set, so that the charts format through it. */
  public boolean isNumberFormatCallBack()
  {
    return m_numberFormatCallBack != null;
  }

  // Logging

  /**
   * @return the engine's logger of the module, handing on to log4j
   */
  public static CategoryIF getInstance(String moduleName)
  {
    // A new wrapper on each call. log4j gives the same logger for the same module name.
    return new Log4jCategory(org.apache.log4j.Logger.getLogger(moduleName));
  }

  /** CategoryIF over a log4j logger. */
  private static class Log4jCategory implements CategoryIF, java.io.Serializable
  {
    private final transient org.apache.log4j.Logger m_logger;

    Log4jCategory(org.apache.log4j.Logger logger)
    {
      m_logger = logger;
    }

    public void debug(String s) { m_logger.debug(s); }
    public void debug(Object obj) { m_logger.debug(obj); }
    public void info(String s) { m_logger.info(s); }
    public void info(Object obj) { m_logger.info(obj); }
    public void warn(String s) { m_logger.warn(s); }
    public void warn(Object obj) { m_logger.warn(obj); }
    public void error(String s) { m_logger.error(s); }
    public void error(Object obj) { m_logger.error(obj); }
    public void error(String s, Throwable throwable) { m_logger.error(s, throwable); }
  }

  // Selection

  /**
   * Selects the object of the id alone, as a click on it would, so that the attribute accessors
   * that work on the selection work on it. An id that the last drawing did not detect, and null,
   * leave the selection empty.
   */
  public void setSelection(IdentObj id)
  {
    Graphics g = getGraphicsContext();
    VC vc = getVC();
    // The selection is cleared even when no object is found, so an unknown id or null leaves it
    // empty.
    m_selList.clear(g, vc);
    // findNodeOf searches the objects of the last layout, so before the first one nothing is
    // found.
    DetObj detobj = (id == null) ? null : m_Detectiv.findNodeOf(id);
    if (detobj != null)
      m_selList.add(g, detobj, false, false, SelList.SELMODE_SINGLE, vc);
  }

  /** Clears the selection. */
  public void setNoSelection()
  {
    setSelection((IdentObj) null);
  }

  // Data

  /** The data the charts draw, by row and column. */
  public DataStorage m_DataStorage = new DataStorage();

  /** The rows and columns of m_DataStorage that hold data. */
  public DataRange m_DataRange = new DataRange();

  /** Whether m_DataStorage is the working copy that interactive edits write to. */
  private boolean m_bWorkDataStorage = false;

  /**
   * Makes m_DataStorage a working copy of the data given, once, so that values changed by
   * dragging risers do not write through to the data the host handed in.
   */
  public void useWorkDataStorage()
  {
    // The copy is made once. storeData clears the flag, so after new data the next call copies
    // again.
    if (!m_bWorkDataStorage)
    {
      m_DataStorage = new DataStorage(m_DataStorage);
      m_bWorkDataStorage = true;
    }
  }

  /** What a missing value (null) of the data is stored as: a value that is not a Number. */
  public static final String MISSING_VALUE = "";

  /**
   * Replaces the data: values[row][col], with rows and columns as the data gives them (series
   * are rows while getSeriesAreRows is true).
   */
  public void setData(Object[][] values)
  {
    storeData(values);
    needRecalc();
    if (!getManualRedraw())
      repaint();
  }

  private void storeData(Object[][] values)
  {
    int rows = values.length;
    int cols = 0;
    // Rows may be ragged: the longest sets the columns. Rows of lengths 3, none and 5 give 3 by 5,
    // with the short and null rows filled with the missing value.
    for (int r = 0; r < rows; r++)
      cols = Math.max(cols, values[r] == null ? 0 : values[r].length);
    DataStorage storage = new DataStorage();
    storage.setGridSize(rows, cols);
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < cols; c++)
      {
        Object value = (values[r] != null && c < values[r].length) ? values[r][c] : null;
        // The storage takes no empty cells: a missing value is one that is not a Number.
        storage.setData(r, c, value != null ? value : MISSING_VALUE);
      }
    m_DataStorage = storage;
    // The range is inclusive: 3 rows by 5 columns give 0, 0 to 2, 4. Empty data gives the default
    // range.
    m_DataRange = (rows == 0 || cols == 0) ? new DataRange() : new DataRange(0, 0, rows - 1, cols - 1);
    // The new storage is fresh data, so it is not the working copy.
    m_bWorkDataStorage = false;
  }

  /** The host's data path, read when the host marks it dirty; null while data is set directly. */
  private oracle.dss.graph.DataCallback m_dataCallBack = null;
  private boolean m_bDataFromCallBackDirty = false;

  /**
   * Takes the data from the host's data callback: its rows and columns, values and labels (the
   * series labels are the row labels while series are rows). The chart reads it again each time
   * the callback is dirty.
   */
  public void setDataFromCallBack(oracle.dss.graph.DataCallback callBack)
  {
    m_dataCallBack = callBack;
    m_bDataFromCallBackDirty = true;
    needRecalc();
  }

  private void loadDataFromCallBack()
  {
    // The single | calls isDirty even when the flag is set already. With || that call would be
    // skipped.
    if (m_dataCallBack == null || !(m_bDataFromCallBackDirty | m_dataCallBack.isDirty()))
      return;
    // The flag is cleared before the reading, so a load that fails partway does not load again
    // until the callback is dirty.
    m_bDataFromCallBackDirty = false;
    needRecalc();
    int rows = m_dataCallBack.getRows();
    int cols = m_dataCallBack.getColumns();
    Object[][] values = new Object[rows][cols];
    for (int r = 0; r < rows; r++)
      for (int c = 0; c < cols; c++)
        values[r][c] = m_dataCallBack.getValue(r, c);
    // The labels are replaced by the callback's, dropping those set before.
    m_seriesLabels.removeAllElements();
    m_groupLabels.removeAllElements();
    // With series as rows, the row labels name the series and the column labels name the groups;
    // otherwise the other way round.
    int series = getSeriesAreRows() ? rows : cols;
    int groups = getSeriesAreRows() ? cols : rows;
    for (int i = 0; i < series; i++)
      m_seriesLabels.addElement(getSeriesAreRows() ? m_dataCallBack.rowLabel(i) : m_dataCallBack.columnLabel(i));
    for (int i = 0; i < groups; i++)
      m_groupLabels.addElement(getSeriesAreRows() ? m_dataCallBack.columnLabel(i) : m_dataCallBack.rowLabel(i));
    storeData(values);
  }

  /** @return an Access to the present data for the present graph type */
  protected Access getAccess()
  {
    // A new Access on every call, so getNumSeries, getNumGroups and getDataAsDouble each build
    // one.
    return new Access(this, m_DataStorage, m_DataRange, getJGraphType().getDataFormat());
  }

  /**
   * Counts series over the whole data, as Access does, without building an Access: Access asks
   * for the viewable series while it is built.
   */
  public int getNumTotalSeries()
  {
    DataFormat format = getJGraphType().getDataFormat();
    int perNode = getDataItemsAlongSeries() ? format.getRowsPerNode() : format.getColsPerNode();
    // Integer division: 10 rows at 4 rows per node give 2 series, and the 2 rows left over make
    // none.
    return (getSeriesAreRows() ? m_DataRange.getNumRows() : m_DataRange.getNumCols()) / perNode;
  }

  /** Counts groups over the whole data, as Access does. */
  public int getNumTotalGroups()
  {
    DataFormat format = getJGraphType().getDataFormat();
    int perNode = getDataItemsAlongSeries() ? format.getColsPerNode() : format.getRowsPerNode();
    return (getSeriesAreRows() ? m_DataRange.getNumCols() : m_DataRange.getNumRows()) / perNode;
  }

  /** @return the number of series on view */
  public int getNumSeries()
  {
    return getAccess().getNumSeries();
  }

  /** @return the number of groups on view */
  public int getNumGroups()
  {
    return getAccess().getNumGroups();
  }

  /** @return the general value of the series and group */
  public double getDataAsDouble(int series, int group)
  {
    return getAccess().getDataAsDouble(series, group, DataItem.DI_GENERAL);
  }

  /** Sets a data item of the object's series and group, as dragging a riser does. */
  public void setDataValue(IdentObj id, DataItem item, double value)
  {
    getAccess().setDataAsDouble(id.getSeriesID(), id.getGroupID(), item, value);
    needRecalc();
    if (!getManualRedraw())
      repaint();
  }

  /**
   * @param bCumulative true for the stacked (cumulative) coordinate
   * @return the virtual coordinate of the value of the object's data item in the last drawing
   */
  public int getDataCoord(IdentObj id, DataItem item, boolean bCumulative)
  {
    // Only for JChart_2D_Standard charts. Any other chart throws ClassCastException here and in
    // getDataFromCoord.
    return ((JChart_2D_Standard) m_chart).getDataCoord(id.getSeriesID(), id.getGroupID(), item, bCumulative);
  }

  /** @return the value that the virtual coordinate stands for on the axis of the object's series */
  public double getDataFromCoord(IdentObj id, DataItem item, int coord)
  {
    return ((JChart_2D_Standard) m_chart).getDataFromCoord(id.getSeriesID(), id.getGroupID(), item, coord);
  }

  /** @return the series and groups on view, in series and group coordinates */
  public DataRange getViewableDataRangeSG()
  {
    return getAccess().getViewableDataRangeSG(this);
  }

  // Viewable series and groups

  /** @return the number of groups on view out of total; total when all are */
  public int getEffectiveViewableGroups(int total)
  {
    int viewable = getJGraphType().isStockType() ? getViewableGroupsStock() : getViewableGroups();
    // For example, with 20 groups, a setting of 0, a negative number or 25 gives 20, and 8 gives
    // 8.
    return (viewable <= 0 || viewable > total) ? total : viewable;
  }

  public int getEffectiveViewableGroups()
  {
    return getEffectiveViewableGroups(getNumTotalGroups());
  }

  /** @return the number of series on view out of total; total when all are */
  public int getEffectiveViewableSeries(int total)
  {
    int viewable = getJGraphType().isStockType() ? getViewableSeriesStock() : getViewableSeries();
    return (viewable <= 0 || viewable > total) ? total : viewable;
  }

  public int getEffectiveViewableSeries()
  {
    return getEffectiveViewableSeries(getNumTotalSeries());
  }

  /** @return the first group on view: the scroll offset, kept inside the groups */
  public int getEffectiveGroupOffset()
  {
    int total = getNumTotalGroups();
    int max = total - getEffectiveViewableGroups(total);
    // The offset is kept within 0 to total - viewable. With 20 groups, 8 on view and an offset of
    // 15, the offset is 12, so the last 8 groups show.
    return Math.max(0, Math.min(getScrollOffsetGroup(), max));
  }

  /** @return the first series on view: the scroll offset, kept inside the series */
  public int getEffectiveSeriesOffset()
  {
    int total = getNumTotalSeries();
    int max = total - getEffectiveViewableSeries(total);
    return Math.max(0, Math.min(getScrollOffsetSeries(), max));
  }

  // Zooming

  private final ZoomList m_zoomList = new ZoomList();

  public ZoomList getZoomList()
  {
    return m_zoomList;
  }

  /** @return whether a zoom is in force, so that the data and the axes follow it */
  public boolean isZoomingArmed()
  {
    return m_zoomList.isCurrentlyZoomed();
  }

  // Colors

  /** @return whether the risers take their colors from their groups (color mode 2) */
  public boolean isColorByGroup()
  {
    return getColorMode() == 2;
  }

  /** @return whether the risers take their colors from their heights (color mode 0) */
  public boolean isColorByHeight()
  {
    return getColorMode() == 0;
  }

  /** @return 1 when colors follow the series, 2 the groups, 3 the heights */
  public int getEffectiveColorMode()
  {
    // This numbering differs from getColorMode's, where height is 0 and group is 2. Here height is
    // 3 and any mode not 0 or 2 is series.
    if (isColorByHeight())
      return 3;
    return isColorByGroup() ? 2 : 1;
  }

  public Color getShadowColor(IdentObj id)
  {
    return (Color) getFromLook(id, Attr.DropShadowColor);
  }

  private static IdentObj pinID(IdentObj id, int pin)
  {
    IdentObj pinId = new IdentObj(id);
    // The pin number goes into the copy's m_stackID, so each pin has look entries of its own apart
    // from the object's.
    pinId.m_stackID = pin;
    return pinId;
  }

  /** @return the position (0 to 1) of the gradient pin of the object */
  public double getGradientPinPosition(IdentObj id, int pin)
  {
    return ((Double) getFromLook(pinID(id, pin), Attr.GradientPinPosition)).doubleValue();
  }

  public void setGradientPinPosition(IdentObj id, double position, int pin)
  {
    putToLookAndRepaint(pinID(id, pin), Attr.GradientPinPosition, Double.valueOf(position));
  }

  /** @return the color on the left of the gradient pin */
  public Color getGradientPinLeftColor(IdentObj id, int pin)
  {
    return (Color) getFromLook(pinID(id, pin), Attr.GradientPinLeftColor);
  }

  public void setGradientPinLeftColor(IdentObj id, Color color, int pin)
  {
    putToLookAndRepaint(pinID(id, pin), Attr.GradientPinLeftColor, color);
  }

  /** @return the color on the right of the gradient pin */
  public Color getGradientPinRightColor(IdentObj id, int pin)
  {
    return (Color) getFromLook(pinID(id, pin), Attr.GradientPinRightColor);
  }

  public void setGradientPinRightColor(IdentObj id, Color color, int pin)
  {
    putToLookAndRepaint(pinID(id, pin), Attr.GradientPinRightColor, color);
  }

  public int getTextureDisplayMode(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.TextureDisplayMode)).intValue();
  }

  public int getTextureFlipMode(IdentObj id)
  {
    return ((Integer) getFromLook(id, Attr.TextureFlipMode)).intValue();
  }

  // Printing

  private boolean m_bPrintingInProgress = false;

  /** @return whether the component is drawing for a printer */
  public boolean getPrintingInProgress()
  {
    return m_bPrintingInProgress;
  }

  public void setPrintingInProgress(boolean printing)
  {
    m_bPrintingInProgress = printing;
  }

  /** @return whether gradients are printed smooth: a printer takes no banding of its own */
  public boolean isSFXPrintingSmooth()
  {
    return m_bPrintingInProgress;
  }

  // Graph type

  /** @return the riser type of the graph type: 1 bar, 2 area, 3 line */
  public int getBaseRiserType()
  {
    return getJGraphType().getRiserType();
  }

  /**
   * @return the riser type of each series: the one getSeriesType gives it, or, where that is 0
   *         (not given), the riser type of the graph type
   */
  public int[] getSeriesTypes()
  {
    int[] types = new int[getNumTotalSeries()];
    for (int s = 0; s < types.length; s++)
    {
      types[s] = getSeriesType(s);
      if (types[s] == 0)
        types[s] = getBaseRiserType();
    }
    return types;
  }

  /** @return whether the graph is a pie or ring pie */
  public boolean isPie()
  {
    return m_chart instanceof JChart_2D_Pie;
  }

  // Frame

  /**
   * @param bWithDepth true to take in the depth effect in front of the frame
   * @return a copy of the rectangle of the plot frame, in virtual coordinates
   */
  public Rectangle getFrameRect(boolean bWithDepth)
  {
    // A copy, so a caller may change it without changing the stored rectangle.
    Rectangle rect = new Rectangle(getRect(new IdentObj(ObjClassID.kFrame)));
    if (bWithDepth)
    {
      Point offset = getFrameDepthOffset();
      // The frame is joined with itself moved back by the offset. A frame of (100, 50, 400, 300)
      // with offset (10, 6) gives (90, 44, 410, 306).
      rect = rect.union(new Rectangle(rect.x - offset.x, rect.y - offset.y, rect.width, rect.height));
    }
    return rect;
  }

  /**
   * @return how far the back of the frame lies from its front, in virtual coordinates: the depth
   *         radius along the depth angle, for graph types with a depth effect
   */
  public Point getFrameDepthOffset()
  {
    // No depth unless the graph type wants a depth effect and the radius is positive.
    if (!getJGraphType().wantDepthEffect() || getDepthRadius() <= 0)
      return new Point(0, 0);
    double angle = Math.toRadians(getDepthAngle());
    // For example, radius 10 at 30 degrees gives (9, 5), from 8.66 and 5.0.
    return new Point((int) Math.round(getDepthRadius() * Math.cos(angle)),
                     (int) Math.round(getDepthRadius() * Math.sin(angle)));
  }

  public boolean isGroupScrollerPresent()
  {
    return (m_chart instanceof JChart_2D) && ((JChart_2D) m_chart).isGroupScrollerPresent();
  }

  /** Whether axes show sample labels, as they do while a graph type is previewed. */
  private boolean m_bAxesPreviewMode = false;

  public boolean getAxesPreviewMode()
  {
    return m_bAxesPreviewMode;
  }

  public void setAxesPreviewMode(boolean preview)
  {
    m_bAxesPreviewMode = preview;
  }

  // Markers

  private final MarkerTemplateArray m_markerTemplates = new MarkerTemplateArray();

  public MarkerTemplate getMarkerTemplate(int index)
  {
    return m_markerTemplates.getMarkerTemplate(index);
  }

  /** @return the template of the marker shape of the object */
  public MarkerTemplate getMarkerTemplate(IdentObj id)
  {
    return getMarkerTemplate(getMarkerShape(id));
  }

  /** @return the id of the zero line drawn at the non zero baseline of the axis */
  public IdentObj getNonZeroBaseLineZeroLine(IdentObj id)
  {
    return new IdentObj(ObjClassID.kNonZeroBaselineZeroLine, -3, id.getObjectID());
  }

  // Reference lines

  private final Vector m_referenceLines = new Vector();

  /** @return the id of reference line index of the axis */
  public IdentObj getReferenceLine(IdentObj axis, int index)
  {
    return new IdentObj(ObjClassID.kReferenceLine, index, axis.getObjectID());
  }

  /** @return the id of the legend text of reference line index of the axis */
  public IdentObj getReferenceLineLegendText(IdentObj axis, int index)
  {
    return new IdentObj(ObjClassID.kReferenceLineLegendText, index, axis.getObjectID());
  }

  /** Places reference line index of the axis at the value, creating it the first time. */
  public void setReferenceLine(IdentObj axis, int index, double value)
  {
    for (int i = 0; i < m_referenceLines.size(); i++)
    {
      ReferenceLineObj line = (ReferenceLineObj) m_referenceLines.elementAt(i);
      if (line.getAxisID() == axis.getObjectID() && line.getIndex() == index)
      {
        line.setValue(value);
        needRecalc();
        if (!getManualRedraw())
          repaint();
        return;
      }
    }
    m_referenceLines.addElement(new ReferenceLineObj(new IdentObj(axis), index, value));
    needRecalc();
    if (!getManualRedraw())
      repaint();
  }

  /** @return the reference lines, in the order they were created */
  public Vector getReferenceLineVector()
  {
    return m_referenceLines;
  }

  // Scatter quadrant lines

  public double getQuadLineValueX(int index)
  {
    return ((Double) getFromLook(new IdentObj(ObjClassID.kGLOBAL, -3, -3, index, -3), Attr.QuadrantLineValueX)).doubleValue();
  }

  public double getQuadLineValueY(int index)
  {
    return ((Double) getFromLook(new IdentObj(ObjClassID.kGLOBAL, -3, -3, index, -3), Attr.QuadrantLineValueY)).doubleValue();
  }

  // Time axis

  private boolean m_bTimeAxis = false;
  private int m_nDateFrequency = 0;
  private boolean m_bIrregularO1Skipping = false;

  /** @return whether the groups are dates on a time axis */
  public boolean isTimeAxis()
  {
    return m_bTimeAxis;
  }

  /** @return the step of the dates: 0 years, 1 months, 2 days, 3 irregular days, 7 quarters */
  public int getDateFrequency()
  {
    return m_nDateFrequency;
  }

  /** @return whether an irregular time axis skips labels by the non-empty ones only */
  public boolean isIrregularO1Skipping()
  {
    return m_bIrregularO1Skipping;
  }

  /**
   * Sets the groups to be dates on a time axis, or not.
   * @param frequency as getDateFrequency gives it
   */
  public void setTimeAxis(boolean timeAxis, int frequency, boolean irregularSkipping)
  {
    m_bTimeAxis = timeAxis;
    m_nDateFrequency = frequency;
    m_bIrregularO1Skipping = irregularSkipping;
    needRecalc();
  }

  /** @return the labels skipped between two shown on the nesting level of the O1 axis */
  public int getNestedSkipCount(int level)
  {
    return getSkipCount(new IdentObj(ObjClassID.kO1Label, -3, level));
  }

  // Callbacks

  private DrillCallback m_drillCallback = null;
  private TDGPreScaleIF m_preScaleCallback = null;

  /** @return the drill callback; one that never drills until the host sets its own */
  public DrillCallback getDrillCallback()
  {
    // A shared callback that never drills stands in for null, so callers need no null check.
    // setDrillCallback(null) goes back to it.
    if (m_drillCallback == null)
      return NO_DRILLING;
    return m_drillCallback;
  }

  public void setDrillCallback(DrillCallback callback)
  {
    m_drillCallback = callback;
  }

  private static final DrillCallback NO_DRILLING = new DrillCallback()
  {
    public boolean isDrillingEnabled()
    {
      return false;
    }

    public String getDrillUpLabel(int drillableElement)
    {
      return null;
    }
  };

  /** @return the callback that gives the limits of the value axes before they scale, or null */
  public TDGPreScaleIF getPreScaleCallback()
  {
    return m_preScaleCallback;
  }

  public void setPreScaleCallback(TDGPreScaleIF callback)
  {
    m_preScaleCallback = callback;
  }

  private SmartText m_smartText = null;

  /** @return the text shaper for bidirectional text */
  public SmartText getSmartText()
  {
    if (m_smartText == null)
      m_smartText = new SmartText(null);
    return m_smartText;
  }

  // Curve fitting

  /** @return the curve that fits the series' data by its fit type, or null for none */
  public CurveFitIF getCurveObj(int series)
  {
    return CurveFit.forType(getCurveFitType(series));
  }

  // Exceptional risers

  private final HashSet m_exceptionalRisers = new HashSet();

  /** Marks the riser of the series and group as exceptional, drawn with its own look. */
  public void setExceptionalRiser(int series, int group)
  {
    // getExceptionalRiser builds the same id to look the riser up.
    m_exceptionalRisers.add(new IdentObj(ObjClassID.addExceptionalOffset(0), series, group));
    needRecalc();
  }

  public void setNoExceptionalRiser()
  {
    m_exceptionalRisers.clear();
    needRecalc();
  }

  /** @return the id of the exceptional riser of the series and group, or null when it is not one */
  public IdentObj getExceptionalRiser(int series, int group)
  {
    IdentObj id = new IdentObj(ObjClassID.addExceptionalOffset(0), series, group);
    return m_exceptionalRisers.contains(id) ? id : null;
  }

  /** @return whether the graph type draws exceptional risers and any is set */
  public boolean isExceptionalAllowed()
  {
    return !m_exceptionalRisers.isEmpty() && getJGraphType().isExceptionalAllowed();
  }

  // 3D

  private Matrix3d m_cubeRotationMatrix = null;

  /** @return the rotation of the 3D cube, or null for the default view */
  public Matrix3d getCubeRotationMatrix()
  {
    return m_cubeRotationMatrix;
  }

  public void setCubeRotationMatrix(Matrix3d matrix)
  {
    m_cubeRotationMatrix = matrix;
  }

  // Tooltips

  /** Draws the component again, so that a tooltip drawn over it goes; with now, at once. */
  public void toolTipRepaint(boolean now)
  {
    // paintImmediately draws before it returns, while repaint only queues a paint.
    if (now)
      paintImmediately(0, 0, getWidth(), getHeight());
    else
      repaint();
  }

  // Textures

  private final java.util.HashMap m_textures = new java.util.HashMap();

  /**
   * @param url the URL of a texture image, or a file name
   * @return the image, read once and kept, or null when it cannot be read
   */
  public Image getTexture(String url)
  {
    // Null and empty give null and are not cached.
    if (url == null || url.length() == 0)
      return null;
    // containsKey rather than a null test on get, so a URL that failed once, stored as null, is
    // not read again.
    if (m_textures.containsKey(url))
      return (Image) m_textures.get(url);
    Image image = null;
    try
    {
      // A colon past the first character marks a URL with a scheme. One at index 1, as in a drive
      // letter like "C:", or none at all, marks a file name.
      java.net.URL location = (url.indexOf(':') > 1) ? new java.net.URL(url) : new java.io.File(url).toURI().toURL();
      image = javax.imageio.ImageIO.read(location);
    }
    catch (java.io.IOException e)
    {
      // MalformedURLException is an IOException, so a bad URL is logged here too.
      getInstance("ENGINE.Perspective").warn("texture not read: " + url + ": " + e.getMessage());
    }
    // ImageIO.read gives null when no reader takes the format. That null, like a failed read, is
    // cached.
    m_textures.put(url, image);
    return image;
  }

  // Drawing

  /**
   * Lays the graph out without drawing it: builds the chart object of the graph type, and the
   * background, titles, chart and (when shown and the chart wants one) legend calculate the
   * objects they draw into the detectable list, in the order they are drawn. The selection is
   * bound to the new objects.
   */
  public void calcWithoutDrawing()
  {
    loadDataFromCallBack();
    getVC();
    // The detectable list is emptied first because every calc below adds its objects to it.
    m_Detectiv.resetList();
    if (m_chart != null)
      m_chart.releaseReferences();
    // A new chart object on every layout, after the old one has let go of its references.
    m_chart = createChart(getJGraphType());

    if (m_background == null)
      m_background = new BackgroundObj(this);
    m_background.calc();
    // The titles are made once, and the three together, so m_title alone tells whether they exist.
    if (m_title == null)
    {
      m_title = new TitleObj(this, getTitle(), getTitleBox());
      m_subtitle = new TitleObj(this, getSubtitle(), getSubtitleBox());
      m_footnote = new TitleObj(this, getFootnote(), getFootnoteBox());
    }
    m_title.calc();
    m_subtitle.calc();
    m_footnote.calc();

    // The chart is inited before it calculates, and its legend after it, when shown and wanted.
    m_chart.init(this);
    m_chart.calc();
    if (getLegendDisplay() && m_chart.wantLegend())
    {
      m_chart.createLegend();
      m_chart.calcLegend();
    }
    // The selection is bound only once every object of the new layout exists.
    m_selList.calc();
    // drawChart lays out again only while the state is CALC_TO_BEGIN, the chart is null or the
    // callback is dirty.
    m_nChartState = CALC_COMPLETE;
  }

  /**
   * @return a new chart object of the class that the graph type names
   * @throws AssertionException when the class cannot be made
   */
  protected JChart_Base createChart(JGraphType type)
  {
    String name = JChart_Base.class.getPackage().getName() + "." + type.getChartClass();
    try
    {
      // The class must be in JChart_Base's package, with a no-argument constructor that can be
      // reached. Any reflective failure becomes an AssertionException.
      return (JChart_Base) Class.forName(name).getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e)
    {
      throw new AssertionException("no chart class " + name + " for graph type " + type.getChartName());
    }
  }

  /**
   * Draws the graph: lays it out first when anything changed since it was last laid out.
   */
  public void drawChart(Graphics g)
  {
    // A dirty callback loads the data again, and the load marks the chart for a new layout.
    if (m_dataCallBack != null && m_dataCallBack.isDirty())
      m_bDataFromCallBackDirty = true;
    loadDataFromCallBack();
    // The engine judges the data itself: the host's bad dog callback only draws the message.
    if (m_badDogCallback != null && (getNumTotalSeries() < 1 || getNumTotalGroups() < 1))
    {
      // Without a whole series or group there is no graph, so only the message is drawn and the
      // layout is left as it was.
      m_badDogCallback.drawBadDog(g);
      return;
    }
    // getVC runs before the state test, so a change of size marks the recalc in time for this
    // draw.
    getVC();
    if (m_nChartState == CALC_TO_BEGIN || m_chart == null || m_bDataFromCallBackDirty)
      calcWithoutDrawing();
    // The state while painting, so getChartState during the paint shows the draw in progress.
    m_nChartState = CALC_DONE_DRAW_IN_PROGRESS;
    m_Detectiv.paint(g, getVC());
    m_nChartState = CHART_COMPLETE;
  }

  protected void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    drawChart(g);
  }

  // Tooltips of the host

  private oracle.dss.graph.pfj.draw.ToolTips m_toolTips = null;
  /**
   * The delay is read from Swing's shared ToolTipManager once, when the component is made. Later
   * changes there do not reach it.
   */
  private int m_toolTipDelay = javax.swing.ToolTipManager.sharedInstance().getInitialDelay();

  /** @return the lines of the tooltip that the tooltip callback gives for the object, or null */
  public String[] getUserTooltipStrings(DetObj detObject)
  {
    if (m_toolTips == null)
      m_toolTips = new oracle.dss.graph.pfj.draw.ToolTips(this);
    return m_toolTips.getUserTooltipStrings(detObject);
  }

  /** @return the time in milliseconds before a tooltip shows */
  public int getToolTipDelay()
  {
    return m_toolTipDelay;
  }

  public void setToolTipDelay(int delay)
  {
    m_toolTipDelay = delay;
  }

  private boolean m_legendLabelsTruncated = false;

  public boolean isLegendLabelsTruncated()
  {
    return m_legendLabelsTruncated;
  }

  public void setLegendLabelsTruncated(boolean truncated)
  {
    m_legendLabelsTruncated = truncated;
  }

  /** @return the legend of the last layout, or null */
  public LegendObj getLegendObj()
  {
    return (m_chart == null) ? null : m_chart.m_Legend;
  }

  /** The space the time axis labels need left and right of the frame, in virtual units. */
  private int m_nLeftOffset = 0;
  private int m_nRightOffset = 0;

  public void setLeftRightOffsets(int left, int right)
  {
    m_nLeftOffset = left;
    m_nRightOffset = right;
  }

  /**
   * @return the groups the time axis put in for dates that have no data, or null: the groups are
   *         the data's own, none is put in
   */
  public int[] getMissingGroups()
  {
    // Always null.
    return null;
  }

  /**
   * Formats the dates of the groups into the labels of the time axis, in the unit of the date
   * frequency (months for quarters, days for irregular days); a group label that is no date
   * stays as its text.
   */
  public void formatDates()
  {
    if (!(getO1LabelCallBack() instanceof DateGroupLabels))
      return;
    int frequency = getDateFrequency();
    // Frequency 0 (years) gives unit 0. 1 (months) and 7 (quarters) give unit 1. Every other
    // frequency, days and irregular days, gives unit 2.
    int unit = frequency == 0 ? 0 : (frequency == 1 || frequency == 7) ? 1 : 2;
    Vector labels = new Vector();
    for (int i = 0; i < m_groupLabels.size(); i++)
    {
      Object label = m_groupLabels.elementAt(i);
      labels.addElement(label instanceof java.util.Date
                        ? formatDate((java.util.Date) label, unit, getTimeAxisDateFormat(unit))
                        : String.valueOf(label));
    }
    ((DateGroupLabels) getO1LabelCallBack()).setLabels(labels, null, new Vector());
  }

  // Dates on the time axis

  private TDGDateFormat m_dateFormat = null;
  private final String[] m_timeAxisDateFormats = new String[4];

  /** Sets the formatter of the dates on the time axis, or null to format them with Java's. */
  public void setTDGDateFormat(TDGDateFormat format)
  {
    m_dateFormat = format;
  }

  /**
   * @param unit 0 years, 1 months, 2 days, 3 time of day
   * @param format the pattern of the dates of the unit
   */
  public void setTimeAxisDateFormat(int unit, String format)
  {
    // unit must be 0 to 3, or ArrayIndexOutOfBoundsException is thrown. formatDates reads the
    // pattern of its unit, so that pattern must be set before it runs.
    m_timeAxisDateFormats[unit] = format;
    needRecalc();
  }

  public String getTimeAxisDateFormat(int unit)
  {
    return m_timeAxisDateFormats[unit];
  }

  /**
   * @param unit the unit the date stands for on the time axis (as setTimeAxisDateFormat)
   * @return the date in the pattern, through the date formatter when one is set
   */
  public String formatDate(java.util.Date date, int unit, String format)
  {
    if (m_dateFormat != null)
    {
      // The formatter is shared among the units, so its locale and pattern are set again on every
      // call.
      m_dateFormat.setLocale(getLocale());
      m_dateFormat.setDateFormat(format);
      return m_dateFormat.dateToString(new java.sql.Date(date.getTime()));
    }
    // A new SimpleDateFormat on every call, since SimpleDateFormat is not thread safe and so is
    // not shared.
    return new java.text.SimpleDateFormat(format, getLocale()).format(date);
  }

  // Data layout

  /** @return the number of data columns that make one group of the graph type */
  public int getNumColumnsInGroup()
  {
    DataFormat format = getJGraphType().getDataFormat();
    return getDataItemsAlongSeries() ? format.getColsPerNode() : format.getRowsPerNode();
  }

  /** @return the number of data columns of the group; every group has the same */
  public int getNumColumnsInGroup(int group)
  {
    return getNumColumnsInGroup();
  }

  // Marker shapes

  /** @return the marker shape of the nth series when the shapes loop over the presets */
  public int getLoopedMarkerShape(int n)
  {
    return m_markerTemplates.getLoopedMarkerShape(n);
  }

  /** Gives the series from start up to (not including) end the looped preset marker shapes. */
  public void loopMarkerShapes(int start, int end)
  {
    for (int series = start; series < end; series++)
      putToLook(getSeries(series), Attr.MarkerShape, Integer.valueOf(getLoopedMarkerShape(series)));
    needRecalc();
    if (!getManualRedraw())
      repaint();
  }

  // Graph type

  public boolean isChartBLAType()
  {
    return getJGraphType().isBLAType();
  }

  public boolean isChartPieType()
  {
    return getJGraphType().isPieType();
  }

  /** @return whether the chart draws on a circular frame (polar and radar charts) */
  public boolean isChartCircular()
  {
    return getJGraphType().isPolar() || getJGraphType().isRadarType();
  }

  public boolean isX1AxisPresent()
  {
    return getJGraphType().getAxisDescriptor().hasX1();
  }

  public boolean isY1AxisPresent()
  {
    return getJGraphType().getAxisDescriptor().hasY1();
  }

  public boolean isY2AxisPresent()
  {
    return getJGraphType().getAxisDescriptor().hasY2();
  }

  // Value axes as the last layout scaled them

  /** @param axis AxisTemplate.ID_Y1, ID_Y2 or ID_X1 */
  private RelativeAxisObj valueAxis(int axis)
  {
    // Lays out first when needed, so the values come from a current layout.
    if (m_nChartState == CALC_TO_BEGIN || m_chart == null)
      calcWithoutDrawing();
    // NaN for charts without these value axes, such as pies.
    if (!(m_chart instanceof JChart_2D_Standard))
      return null;
    JChart_2D_Standard chart = (JChart_2D_Standard) m_chart;
    // Any id other than Y2 or X1 gives the Y1 axis.
    return (axis == AxisTemplate.ID_Y2) ? chart.m_Y2Axis : (axis == AxisTemplate.ID_X1) ? chart.m_X1Axis : chart.m_Y1Axis;
  }

  private double axisValue(int axisID, int which)
  {
    RelativeAxisObj axis = valueAxis(axisID);
    if (axis == null)
      return Double.NaN;
    // which is 0 for the minimum, 1 for the maximum, and anything else for the step.
    return (which == 0) ? axis.getMinValue() : (which == 1) ? axis.getMaxValue() : axis.getStepValue();
  }

  public double getY1ScaleMinAutoValue()
  {
    return axisValue(AxisTemplate.ID_Y1, 0);
  }

  public double getY1ScaleMaxAutoValue()
  {
    return axisValue(AxisTemplate.ID_Y1, 1);
  }

  public double getY1MajorGridStepAutoValue()
  {
    return axisValue(AxisTemplate.ID_Y1, 2);
  }

  public double getY2ScaleMinAutoValue()
  {
    return axisValue(AxisTemplate.ID_Y2, 0);
  }

  public double getY2ScaleMaxAutoValue()
  {
    return axisValue(AxisTemplate.ID_Y2, 1);
  }

  public double getY2MajorGridStepAutoValue()
  {
    return axisValue(AxisTemplate.ID_Y2, 2);
  }

  public double getX1ScaleMinAutoValue()
  {
    return axisValue(AxisTemplate.ID_X1, 0);
  }

  public double getX1ScaleMaxAutoValue()
  {
    return axisValue(AxisTemplate.ID_X1, 1);
  }

  public double getX1MajorGridStepAutoValue()
  {
    return axisValue(AxisTemplate.ID_X1, 2);
  }

  // Textures set by the host

  public void setTextureDisplayMode(IdentObj id, int mode)
  {
    putToLookAndRepaint(id, Attr.TextureDisplayMode, Integer.valueOf(mode));
  }

  /** Sets the texture of the object to the image, which getTexture then gives for the URL. */
  public void setTextureURL(IdentObj id, String url, Image image)
  {
    // The image is cached under the URL first, so getTexture gives it without reading the URL.
    if (url != null && image != null)
      m_textures.put(url, image);
    setTextureURL(id, url);
  }

  // Host settings

  private BadDogCallback m_badDogCallback = null;
  private oracle.dss.util.ErrorHandler m_errorHandler = null;
  private AutoLabelLayout m_autoLabelLayout = null;
  private boolean m_bThinGraph = false;

  /** Sets the callback that draws in place of a graph that cannot be drawn, or null. */
  public void setBadDogCallback(BadDogCallback callback)
  {
    m_badDogCallback = callback;
  }

  /** Sets the handler the engine's errors are reported to. */
  public void setErrorHandler(oracle.dss.util.ErrorHandler handler)
  {
    m_errorHandler = handler;
  }

  /** Sets the layout of the labels that the host does itself, or null. */
  public void setAutoLabelLayout(AutoLabelLayout layout)
  {
    m_autoLabelLayout = layout;
  }

  public AutoLabelLayout getAutoLabelLayout()
  {
    return m_autoLabelLayout;
  }

  /** Sets whether the graph draws for a web page only, with no Swing window. */
  public void setThinGraph(boolean thin)
  {
    m_bThinGraph = thin;
  }

  public boolean isThinGraph()
  {
    return m_bThinGraph;
  }

  /** Drops every attribute set, so that all take their defaults again. */
  public void restoreDefaults()
  {
    // Only the look table is cleared. The data, callbacks, reference lines and exceptional risers
    // stay.
    m_look.clear();
    needRecalc();
    if (!getManualRedraw())
      repaint();
  }

  /** Lets go of the chart and of the objects drawn, when the component is no longer used. */
  public void askForRelease()
  {
    if (m_chart != null)
      m_chart.releaseReferences();
    // With m_chart null, the next draw builds a new chart.
    m_chart = null;
    m_Detectiv.resetList();
    m_selList.releaseReferences();
    if (m_toolTips != null)
      m_toolTips = null;
  }

  // Images

  /** Draws the graph into a new image of the image size, when one is set, laid out for it. */
  private BufferedImage drawImage(int type)
  {
    // A graph that is not thin is resized to the image size and keeps that size afterwards. A thin
    // graph only draws at it.
    if (!m_bThinGraph && m_imageSize != null && !m_imageSize.equals(getSize()))
      setSize(m_imageSize);
    int width = Math.max(getDrawSize().width, 1);
    int height = Math.max(getDrawSize().height, 1);
    BufferedImage image = new BufferedImage(width, height, type);
    Graphics g = image.getGraphics();
    try
    {
      // A new BufferedImage starts black in RGB and transparent in ARGB, so it is filled white
      // before the graph draws.
      g.setColor(java.awt.Color.white);
      g.fillRect(0, 0, width, height);
      drawChart(g);
    }
    finally
    {
      // The graphics are disposed even when drawing throws.
      g.dispose();
    }
    return image;
  }

  /** Writes the graph as a GIF image to the stream. @throws java.io.IOException when writing fails */
  public void sendGIFToFileExc(java.io.OutputStream stream) throws java.io.IOException
  {
    // An RGB image, without alpha.
    javax.imageio.ImageIO.write(drawImage(BufferedImage.TYPE_INT_RGB), "gif", stream);
  }

  /** Writes the graph as a GIF image to the stream. @return whether it was written */
  public boolean sendGIFToFile(java.io.OutputStream stream)
  {
    try
    {
      sendGIFToFileExc(stream);
      return true;
    }
    catch (java.io.IOException e)
    {
      getInstance("ENGINE.Perspective").error("GIF not written", e);
      return false;
    }
  }

  /** Writes the graph as a PNG image to the stream. @throws java.io.IOException when writing fails */
  public void sendPNGToStreamExc(java.io.OutputStream stream) throws java.io.IOException
  {
    // ARGB, which PNG can store. The white fill still leaves it opaque.
    javax.imageio.ImageIO.write(drawImage(BufferedImage.TYPE_INT_ARGB), "png", stream);
  }

  /** Writes the graph as a PNG image to the stream. @return whether it was written */
  public boolean sendPNGToStream(java.io.OutputStream stream)
  {
    try
    {
      sendPNGToStreamExc(stream);
      return true;
    }
    catch (java.io.IOException e)
    {
      getInstance("ENGINE.Perspective").error("PNG not written", e);
      return false;
    }
  }

  /**
   * Writes the graph as a JPEG image to the stream.
   * @param quality the quality, 0 to 100
   * @return whether it was written
   */
  public boolean sendJPEGToStream(java.io.OutputStream stream, int quality)
  {
    try
    {
      javax.imageio.ImageWriter writer = javax.imageio.ImageIO.getImageWritersByFormatName("jpeg").next();
      javax.imageio.ImageWriteParam param = writer.getDefaultWriteParam();
      // setCompressionQuality throws IllegalStateException unless the mode is explicit, so the
      // mode is set first.
      param.setCompressionMode(javax.imageio.ImageWriteParam.MODE_EXPLICIT);
      // The quality is clamped to 0 to 100 and scaled to 0 to 1: 75 gives 0.75 and 150 gives 1.0.
      param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
      javax.imageio.stream.ImageOutputStream out = javax.imageio.ImageIO.createImageOutputStream(stream);
      try
      {
        writer.setOutput(out);
        // RGB, since JPEG stores no alpha.
        writer.write(null, new javax.imageio.IIOImage(drawImage(BufferedImage.TYPE_INT_RGB), null, null), param);
      }
      finally
      {
        out.close();
        writer.dispose();
      }
      return true;
    }
    catch (java.io.IOException e)
    {
      getInstance("ENGINE.Perspective").error("JPEG not written", e);
      return false;
    }
  }
}
