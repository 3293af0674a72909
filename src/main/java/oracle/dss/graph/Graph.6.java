package oracle.dss.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JPanel;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.SeriesOutOfRangeException;

public class Graph extends Dataview implements UIGraph, DataviewAttributes, ExportableGraph
{
  protected JPanel m_pfjContainer;
  protected boolean m_fitToContainer = true;
  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;
  protected int m_DisplayGroupsLimit = 50;
  protected int m_DisplaySeriesLimit = 50;
  protected ToolTipTextCallback m_tooltipCallback = null;
  protected int m_dataDirectorType;
  protected boolean m_fontSizeAbsolute = true;
  protected boolean m_isAuto = true;
  protected int m_autoLayout;
  protected int m_automaticComponentPlacement;
  protected int m_componentPlacementScope = 0;
  protected int m_colorMode;
  protected int m_seriesEffect;
  private int imageHeight = 400;
  private int imageWidth = 400;
  protected BILabelLayout m_biLabelLayout;

  /**
   * Placement 0 maps to auto layout 0, and every other value maps to 1; auto layout 2 is never
   * reached from here.
   */
  public void setAutomaticComponentPlacement(int placementControl) {
    m_automaticComponentPlacement = placementControl;
    switch (placementControl) {
    case 0:
      setAutoLayout(0);
      break;
    default:
      setAutoLayout(1);   
    }
  }

  /**
   * Only 0 to 2 are accepted; other values are logged and leave layout and override flags
   * unchanged.
   */
  public void setAutoLayout(int autoLayout) {
    if ((autoLayout < 0) || (autoLayout > 2)) {
      getErrorHandler().log("invalid value for AutoLayout", getClass()
        .getName(), "public void setAutoLayout(int auto)");
      return;
    }
    m_autoLayout = autoLayout;
    m_pfj.needRecalc();
    setPropertyOverrideFlags(0);
  }

  public int getAutoLayout()
  {
    return m_autoLayout;
  }

  public void doAutoLayout(int type)
  {
    if ((type < 1) || (type > 2)) {
      getErrorHandler().log("invalid level", getClass().getName(), "doAutoLayout(int level)");
      return;
    }

    // Level 2 also resets legend placement, O1 tick label skipping and rotation, and the legend
    // series count before the layout pass.
    if (type == 2) {
      getLegendArea().setAutomaticPlacement(1);
      getO1TickLabel().setTickLabelSkipMode(1);
      getO1TickLabel().setAutomaticRotation(2);
      getO1TickLabel().setTextRotation(0);
      setLegendSeriesCount(0);
    }
    // The layout pass is bracketed by the true/false calls; the layout is computed without
    // drawing, then needRecalc makes the next draw recompute with the result.
    m_biLabelLayout.doAutoLayoutAndReset(true);
    m_pfj.calcWithoutDrawing();
    m_pfj.needRecalc();
    m_biLabelLayout.doAutoLayoutAndReset(false);
  }

  public void setColorMode(int value)
  {
    if ((value < 1) || (value > 2)) {
      getErrorHandler().log("invalid color mode", getClass().getName(), "setColorMode(int mode)");
      return;
    }
    // For types 12 to 14 the mode is only stored, not pushed to m_pfj; setGraphType applies it
    // when the graph switches to another type.
    if ((getGraphType() < 12) || (getGraphType() > 14)) {
      m_pfj.setColorMode(value);
    }
    m_colorMode = value;
    setPropertyOverrideFlags(1);
  }

  public int getColorMode() {
    return m_colorMode;
  }

  public int getComponentPlacementScope() {
    return m_componentPlacementScope;
  }

  public void setComponentPlacementScope(int scope) {
    m_componentPlacementScope = scope;
  }

  public int getDataDirectorType() {
    return m_dataDirectorType;
  }

  public void setDataDirectorType(int value) {
    if ((value < 0) || (value > 1))
      getErrorHandler().log("invalid data directory type", getClass().getName(), "setDataDirectorType(int type)");
    else
      m_dataDirectorType = value;
  }

  public boolean isDataRowShownAsASeries()
  {
    return m_pfj.getSeriesAreRows();
  }

  public void setDataRowShownAsASeries(boolean value)
  {
    m_tooltipCallback.setDataRowShownAsASeries(value);
    m_dataCallback.setDataRowShownAsASeries(value);
    // This compares against the value m_pfj still holds, so it must run before setSeriesAreRows
    // below.
    if ((isDataRowShownAsASeries() != value) && (getScatterDataModel() != 0))
      m_dataCallback.setDirty(true);
    // Titles are swapped only on a real change, so setting the same value twice does not swap them
    // back.
    if (m_pfj.getSeriesAreRows() != value) {
      m_pfj.setSeriesAreRows(value);
      getO1Title().swapTitles();
    }
  }

  public int getDepthAngle()
  {
    return m_pfj.getDepthAngle();
  }

  public void setDepthAngle(int value)
  {
    // The angle must be 0 to 180; out-of-range values are logged and ignored.
    if ((value < 0) || (value > 180)) {
      getErrorHandler().log("invalid angle", getClass().getName(), "setDepthAngle(int angle)");
      return;
    }
    m_pfj.setDepthAngle(value);
    setPropertyOverrideFlags(2);
  }

  public int getDepthRadius() {
    return m_pfj.getDepthRadius();
  }

  public void setDepthRadius(int value) {
    if ((value < 0) || (value > 100)) {
      getErrorHandler().log("invalid depth", getClass().getName(), "setDepthRadius(int depth)");
      return;
    }
    m_pfj.setDepthRadius(value);
    setPropertyOverrideFlags(3);
  }

  public int getDisplayGroups()
  {
    return m_pfj.getViewableGroups();
  }

  public void setDisplayGroups(int value) {
    // Values above the limit are clamped and logged, not rejected: with limit 50, a request for 80
    // shows 50 groups.
    if (value > m_DisplayGroupsLimit) {
      value = m_DisplayGroupsLimit;
      getErrorHandler().log("number of groups exceeds DisplayGroupsLimit", getClass().getName(), "setDisplayGroups (int maxGroup)");
    }
    else if (value < 0) {
      getErrorHandler().log("invalid maximum number of Groups", getClass().getName(), "setDisplayGroups (int maxGroup)");
      return;
    }
    m_pfj.setViewableGroups(value);
    m_pfj.setViewableGroupsStock(value);
  }

  public int getDisplayGroupsLimit()
  {
    return m_DisplayGroupsLimit;
  }

  public void setDisplayGroupsLimit(int value) {
    // The limit must be 1 to 10,000,000.
    if ((value <= 0) || (value > 10000000)) {
      getErrorHandler().log("invalid display groups limit", getClass().getName(), "setDisplayGroupsLimit (int maxDisplayGroups)");
      return;
    }

    // Lowering the limit does not re-clamp the groups already set on m_pfj.
    m_DisplayGroupsLimit = value;
  }

  public int getDisplaySeries()
  {
    return m_pfj.getViewableSeries();
  }

  public void setDisplaySeries(int value)
  {
    // Unlike setDisplayGroups, clamping to the series limit here is silent.
    if (value > m_DisplaySeriesLimit)
      value = m_DisplaySeriesLimit;
    else if (value < 0) {
      getErrorHandler().log("invalid maximum number of Series", getClass().getName(), "setDisplaySeries (int maxSeries)");
      return;
    }
    m_pfj.setViewableSeries(value);
    m_pfj.setViewableSeriesStock(value);
  }

  public int getDisplaySeriesLimit()
  {
    return m_DisplaySeriesLimit;
  }

  public void setDisplaySeriesLimit(int value) {
    // Zero is ignored without a log entry; only negative values are reported.
    if (value > 0)
      m_DisplaySeriesLimit = value;
    else if (value < 0)
      getErrorHandler().log("invalid display series limit", getClass().getName(), "setDisplaySeriesLimit (int maxDisplaySeries)");
  }

  public boolean isFitToContainer()
  {
    return m_fitToContainer;
  }

  public void setFitToContainer(boolean value) {
    m_fitToContainer = value;
    // The container lays out again only if one is attached.
    if (m_pfjContainer != null)
      m_pfjContainer.doLayout();
  }

  public boolean isFrameSizeAutomatic()
  {
    return m_isAuto;
  }

  public void setFrameSizeAutomatic(boolean initAutoFrameSize) {
    m_isAuto = initAutoFrameSize;
  }

  public int getGraphType() {
    return m_pfj.getGraphType();
  }

  /**
   * The color mode is synced to the new type before anything else: types 12 to 14 force mode 0,
   * and any other type restores the stored m_colorMode.
   */
  public void setGraphType(int value) {
    int oldGraphType = m_pfj.getGraphType();
    int colorModeToUse;
    if ((value < 12) || (value > 14))
      colorModeToUse = m_colorMode;
    else {
      colorModeToUse = 0;
    }
    if (m_pfj.getColorMode() != colorModeToUse) {
      m_pfj.setColorMode(colorModeToUse);
    }
    // Valid types are 0 to 94 and 102; other values are logged and the type is not changed.
    if (((value < 0) || (value > 94)) && (value != 102)) {
      getErrorHandler().log("invalid graph type", getClass().getName(), "setGraphType(int type)");
      return;
    }
    // This must run before m_pfj.setGraphType, because m_pfj.getGraphType() still returns the old
    // type here and the legend is given old and new.
    getLegendArea().graphTypeChanged(m_pfj.getGraphType(), value);

    m_pfj.setGraphType(value);
    m_dataCallback.setDirty(true);
    clearDrillState();
    m_tooltipCallback.setGraphType(value);
    _setMarkerShapeInLegend();
    // This uses oldGraphType, captured at the top, because m_pfj already holds the new type by
    // now.
    getSeries().displayMarkers(oldGraphType);
    m_dataCallback.setGraphType(value);

    if (isFrameSizeAutomatic()) {
      setFrameSize(value);
    }
    getO1TickLabel().setAutoHorizAlignment();
    getZTickLabel().setAutoHorizAlignment();

    if (!isPie(value)) {
      autoSetAxisTitleVerticalAlignment(6);
      if (isDualY(value)) {
        autoSetAxisTitleVerticalAlignment(7);
      }
      if (!isO1AxisSupported()) {
        autoSetAxisTitleVerticalAlignment(10);
      }
   }
    // The stored series effect is reapplied so the new type's series and stock risers get the
    // gradients again; effect 0 or below is skipped.
    if (getSeriesEffect() >= 1)
      setSeriesEffect(getSeriesEffect());
  }

  public int getGroupTooltipLabelType()
  {
    return m_tooltipCallback.getGroupTooltipLabelType();
  }

  public void setGroupTooltipLabelType(int value) {
    if ((value < 0) || (value > 2))
      getErrorHandler().log("invalid tool tip type", getClass().getName(), "setGroupTooltipLabelType(int type)");
    else {
      m_tooltipCallback.setGroupTooltipLabelType(value);
      setPropertyOverrideFlags(6);
    }
  }

  public Dimension getImageSize()
  {
    return m_pfj.getImageSize();
  }

  public void setImageSize(Dimension inNewValue) {
    m_pfj.setImageSize(inNewValue);
    // The container lays out again only when the graph is not fitted to it, because a fitted graph
    // takes its size from the container.
    if ((!m_fitToContainer) && (m_pfjContainer != null))
      m_pfjContainer.doLayout();
  }

  public Dimension getDefaultImageSize()
  {
    return new Dimension(imageWidth, imageHeight);
  }

  /**
   * This is stored apart from m_pfj and does not resize the current image; size must not be null.
   */
  public void setDefaultImageSize(Dimension size) {
    imageWidth = size.width;
    imageHeight = size.height;
  }

  public boolean isLineDataLineDisplayed()
  {
    return m_pfj.getConnectLineMarkers();
  }

  public void setLineDataLineDisplayed(boolean value) {
    m_pfj.setConnectLineMarkers(value);
    setPropertyOverrideFlags(9);

    // Turning the data line off forces markers on, so line data keeps either a line or markers.
    if ((!value) && (!isMarkerDisplayed()))
      setMarkerDisplayed(true);
  }

  public boolean isGraphicAntialiasing()
  {
    return m_pfj.getPrimitiveAntialiasing();
  }

  public void setGraphicAntialiasing(boolean value) {
    m_pfj.setPrimitiveAntialiasing(value);
    setPropertyOverrideFlags(8);
  }

  public boolean isTextAntialiasing() {
    return m_pfj.getTextAntialiasing();
  }

  public void setTextAntialiasing(boolean value) {
    m_pfj.setTextAntialiasing(value);
    setPropertyOverrideFlags(19);
  }

  public boolean isMarkerDisplayed()
  {
    return m_pfj.getMarkerDisplay();
  }

  public void setMarkerDisplayed(boolean value) {
    m_pfj.setMarkerDisplay(value);
    _setMarkerShapeInLegend();

    setPropertyOverrideFlags(10);
  }

  public boolean isMarkerShapeInLegend()
  {
    return m_pfj.getUseSeriesShapes();
  }

  public void setMarkerShapeInLegend(boolean value) {
    m_pfj.setUseSeriesShapes(value);
    setPropertyOverrideFlags(11);
  }

  public int getMarkerTooltipType()
  {
    return m_tooltipCallback.getMarkerTooltipType();
  }

  public void setMarkerTooltipType(int value) {
    // Valid types are 0 to 15.
    if ((value < 0) || (value >= 16))
      getErrorHandler().log("invalid marker tooltip type", getClass().getName(), "setMarkerTooltipType(int type)");
    else {
      m_tooltipCallback.setMarkerTooltipType(value);
      setPropertyOverrideFlags(7);
    }
  }

  public int getMouseActions() {
    return m_pfj.getSelectionEnable();
  }

  public void setMouseActions(int value)
  {
    // Only 0, 1 and 5 are accepted; other values are logged and ignored.
    switch (value)
    {
    case 0:
    case 1:
    case 5:
      m_pfj.setSelectionEnable(value);
      break;
    default:
      getErrorHandler().log("invalid mouse actions", getClass().getName(), "setMouseActions(int actions)");
    }
  }

  public boolean isMouseMovingEnabled()
  {
    return m_pfj.getSelectionEnableMove();
  }

  public void setMouseMovingEnabled(boolean value) {
    m_pfj.setSelectionEnableMove(value);
  }

  public boolean isFontSizeAbsolute() {
    return m_fontSizeAbsolute;
  }

  public void setFontSizeAbsolute(boolean inNewValue) {
    // This sets the same absolute flag on each listed text object in m_pfj before recording it
    // locally.
    m_pfj.setFontSizeAbsolute(m_pfj.getDataText(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getTitle(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getSubtitle(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getFootnote(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getLegendText(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY1Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO1Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY2Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getX1Label(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getPieLabel(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getPieSliceLabel(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getPieRingLabel(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO1Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getX1Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY1Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getY2Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO2Title(), inNewValue);
    m_pfj.setFontSizeAbsolute(m_pfj.getO2Label(), inNewValue);

    m_fontSizeAbsolute = inNewValue;
    setPropertyOverrideFlags(13);
  }

  public void setFontName(String value)
  {
    // A null name is logged and nothing is changed.
    if (value == null) {
      getErrorHandler().log("null font name", getClass().getName(), "void setFontName(String name)");
      return;
    }

    // Each font keeps its style and size; only the typeface changes.
    Font _font = getDataErrorFont();
    setDataErrorFont(new Font(value, _font.getStyle(), _font.getSize()));

    ((GraphTitle)getTitle()).getGraphFont().setGraphFontTypeface(value);
    ((GraphSubtitle)getSubtitle()).getGraphFont().setGraphFontTypeface(value);
    ((GraphFootnote)getFootnote()).getGraphFont().setGraphFontTypeface(value);
    getO1Title().getGraphFont().setGraphFontTypeface(value);
    getX1Title().getGraphFont().setGraphFontTypeface(value);
    getY1Title().getGraphFont().setGraphFontTypeface(value);
    getY2Title().getGraphFont().setGraphFontTypeface(value);
    getZTitle().getGraphFont().setGraphFontTypeface(value);
    getLegendText().getGraphFont().setGraphFontTypeface(value);
    getMarkerText().getGraphFont().setGraphFontTypeface(value);
    getO1TickLabel().getGraphFont().setGraphFontTypeface(value);
    getPieLabel().getGraphFont().setGraphFontTypeface(value);
    getRingTotalLabel().getGraphFont().setGraphFontTypeface(value);
    getSliceLabel().getGraphFont().setGraphFontTypeface(value);
    getX1TickLabel().getGraphFont().setGraphFontTypeface(value);
    getY1TickLabel().getGraphFont().setGraphFontTypeface(value);
    getY2TickLabel().getGraphFont().setGraphFontTypeface(value);
    getZTickLabel().getGraphFont().setGraphFontTypeface(value);
    getPagingControl().getViewStyle().setFontName(value);

    Font f = getDataviewTitle().getFont();
    Font fc = new Font(value, f.getStyle(), f.getSize());
    getDataviewTitle().setFont(fc);

    f = getDataviewSubtitle().getFont();
    fc = new Font(value, f.getStyle(), f.getSize());
    getDataviewSubtitle().setFont(fc);

    f = getDataviewFootnote().getFont();
    fc = new Font(value, f.getStyle(), f.getSize());
    getDataviewFootnote().setFont(fc);
  }

  public boolean isParetoBarsConnected()
  {
    return m_pfj.getConnectParetoBars();
  }

  public void setParetoBarsConnected(boolean value) {
    m_pfj.setConnectParetoBars(value);
    setPropertyOverrideFlags(14);
  }

  public int getPieDepth()
  {
    return m_pfj.getPieDepth();
  }

  public void setPieDepth(int value) {
    if ((value < 0) || (value > 100)) {
      getErrorHandler().log("invalid depth", getClass().getName(), "setPieDepth(int depth)");
      return;
    }
    m_pfj.setPieDepth(value);
    setPropertyOverrideFlags(4);
  }

  public int getPieRotation()
  {
    return m_pfj.getPieRotate();
  }

  public void setPieRotation(int rotation) {
    // The rotation must be 0 to 359, so 360 is rejected rather than wrapped to 0.
    if ((rotation < 0) || (rotation > 359)) {
      getErrorHandler().log("invalid degrees", getClass().getName(), "setPieRotation(int degrees)");
      return;
    }
    m_pfj.setPieRotate(rotation);
    setPropertyOverrideFlags(15);
  }

  public int getPieTilt()
  {
    return m_pfj.getPieTilt();
  }

  public void setPieTilt(int tilt) {
    if ((tilt < 0) || (tilt > 100)) {
      getErrorHandler().log("invalid pie tilt", getClass().getName(), "setPieTilt(int tilt)");
      return;
    }
    m_pfj.setPieTilt(tilt);
    setPropertyOverrideFlags(16);
  }

  @Override
  public int getPresentationHeight() {
    return m_pfj.getBounds().height;
  }

  @Override
  public int getPresentationWidth() {
    return  m_pfj.getBounds().width;
  }

  public boolean isScatterDataLineDisplayed()
  {
    return m_pfj.getConnectScatterMarkers();
  }

  public void setScatterDataLineDisplayed(boolean value) {
    m_pfj.setConnectScatterMarkers(value);
    setPropertyOverrideFlags(17);
  }

  public int getSeriesEffect() {
    return m_seriesEffect;
  }

  public void setSeriesEffect(int seriesEffect) {
    m_seriesEffect = seriesEffect;
    getSeries().clearSFX();

    IdentObj[] stockRisers = { m_pfj.getStockRisingRiser(), m_pfj.getStockFallingRiser(), m_pfj.getStockVolumeRiser() };
    // Effects 1 and 2 turn on antialiasing and the stock riser gradients. Any other value turns
    // antialiasing off, overriding setGraphicAntialiasing.
    switch (seriesEffect) {
    case 1:
    case 2:
      m_pfj.setPrimitiveAntialiasing(true);
      // This covers only the current series count; series added later get the effect in
      // setSeriesObjectCount.
      for (int i = 0; i < getSeriesObjectCount(); ++i) {
        m_pfj.setSeriesGradientEffect(i, seriesEffect);
      }
      for (int i = 0; i < stockRisers.length; ++i) {
        m_pfj.setStockRiserGradientEffect(stockRisers[i], true);
      }

      break;
    default:
      m_pfj.setPrimitiveAntialiasing(false);
      for (int i = 0; i < getSeriesObjectCount(); ++i) {
        m_pfj.setSeriesGradientEffect(i, seriesEffect);
      }
      for (int i = 0; i < stockRisers.length; ++i) {
        m_pfj.setStockRiserGradientEffect(stockRisers[i], false);
      }
    }

    setPropertyOverrideFlags(26);
  }
  public int getSeriesObjectCount() {
    return m_pfj.getSeriesLooping();
  }

  public void setSeriesObjectCount(int value) {
    // The count must be 1 to 128.
    if ((value < 1) || (value > 128)) {
      getErrorHandler().log("invalid series object count", getClass().getName(), "setSeriesObjectCount(int count)");
      return;
    }
    // The old count is read before the looping changes; it bounds the range of newly added series
    // below.
    int prevnum = m_pfj.getSeriesLooping();
    setPropertyOverrideFlags(18);
    m_pfj.setSeriesLooping(value);
    if (getSeries() == null)
      return;
    // Both override modes are turned off while default colors and effects are assigned, and
    // restored to their previous values afterwards.
    boolean enable = isUserOverrideMode();
    boolean styleoverridemode = isStyleOverrideMode();
    setUserOverrideMode(false);
    setStyleOverrideMode(false);
    try {
      // Colors are assigned only when the count grows past 30, and they wrap over the 30 defaults.
      // For example, going from 28 to 40 gives indices 28 to 39 the defaults 28, 29, then 0 to 9.
      if ((value > 30) && (prevnum < value)) {
        for (int i = prevnum; i < value; i++)
          getSeries().setColor(new Color(GraphDefaultValues.getDefaultSeriesColor()[(i % 30)]), i);
      }
    }
    catch (SeriesOutOfRangeException sor) {
      getErrorHandler().log("Series out of range", getClass().toString(), "setSeriesObjectCount(int count)");
    }

    // Only the added series get the current effect; existing series keep theirs.
    for (int i = prevnum; i < value; ++i) {
      m_pfj.setSeriesGradientEffect(i, getSeriesEffect());
    }
    setUserOverrideMode(enable);
    setStyleOverrideMode(styleoverridemode);
  }

  public int getSeriesTooltipLabelType()
  {
    return m_tooltipCallback.getSeriesTooltipLabelType();
  }

  public void setSeriesTooltipLabelType(int type) {
    if ((type >= 0) && (type <= 2)) {
      m_tooltipCallback.setSeriesTooltipLabelType(type);
      setPropertyOverrideFlags(5);
    }
    else
      getErrorHandler().log("invalid tooltip label type", getClass().getName(), "setSeriesTooltipLabelType(int type)");
  }

  public int getScrollbarPresenceGroups() {
    return m_pfj.getDataScrollerPresenceGroups();
  }
}
