package oracle.dss.graph.pfj;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.dss.graph.pfj.draw.Detectiv;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.graph.pfj.draw.SelList;
import oracle.dss.graph.pfj.event.TDGErrorManager;
import oracle.dss.graph.pfj.event.TDGEventManager;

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
    super();
    m_look = new TDGProperties();
    m_ErrorManager = new TDGErrorManager();
    m_EventManager = new TDGEventManager();
    m_selList = new SelList(this);
    m_Detectiv = new Detectiv(this);
  }

  /** @return the coordinate converter for the component's present size */
  public VC getVC()
  {
    Rectangle dest = (m_VC == null) ? null : m_VC.getDestCoords();
    if (dest == null || dest.width != getWidth() || dest.height != getHeight())
      m_VC = new VC(getWidth(), getHeight());
    return m_VC;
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
    return new BufferedImage(Math.max(width, 1), Math.max(height, 1), BufferedImage.TYPE_INT_ARGB);
  }

  /** @return the component's graphics, or an off-screen one while it is not displayed */
  public Graphics getGraphicsContext()
  {
    Graphics g = getGraphics();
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
    String[] a = v1.split("[._-]");
    String[] b = v2.split("[._-]");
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

  public Color getFillColor(IdentObj id)
  {
    return (Color) getFromLook(id, Attr.FillColor);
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
    needRecalc();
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
    return m_seriesGradientEffect[series % m_seriesGradientEffect.length];
  }

  public void setSeriesGradientEffect(int series, int effect)
  {
    m_seriesGradientEffect[series % m_seriesGradientEffect.length] = effect;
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
}
