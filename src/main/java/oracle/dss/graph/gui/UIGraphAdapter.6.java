package oracle.dss.graph.gui;

import java.util.BitSet;
import java.util.ResourceBundle;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.dataView.UIParetoLine;
import oracle.dss.dataView.UISeriesColor;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.graph.GraphTypeConverter;
import oracle.dss.graph.LabelPosition;
import oracle.dss.graph.MajorTick;
import oracle.dss.graph.UIAssignedValue;
import oracle.dss.graph.UIBase3DPanel;
import oracle.dss.graph.UIBaseFrame;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIDataTickLabel;
import oracle.dss.graph.UIGraph;
import oracle.dss.graph.UILegendArea;
import oracle.dss.graph.UILegendText;
import oracle.dss.graph.UIMarkerText;
import oracle.dss.graph.UIO1Axis;
import oracle.dss.graph.UIReferenceLine;
import oracle.dss.graph.UISeries;
import oracle.dss.graph.UISliceLabel;
import oracle.dss.graph.UITickLabel;
import oracle.dss.graph.UITitle;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataAvailableEvent;
import oracle.dss.util.DataChangedEvent;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;
import oracle.dss.util.WaitDataAvailableEvent;

/**
 * Graph-side adapter that holds one sub-object per graph element (titles, axes, ticks, legend,
 * series and so on) and tracks which graph properties have been changed through a bit set.
 */
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph
{
  protected boolean m_isHorizontal = false;
  protected boolean m_isPagingControlVisible = false;
  protected boolean m_dataUnavailable = false;
  protected int m_seriesEffect = 0;
  protected int m_seriesObjectCount;
  protected DataFilterAdapter m_dataFilter;
  protected int m_autoLayout;
  protected int m_timeAxisData = 0;
  protected boolean m_3DEffectChanged = false;
  protected boolean m_3DEffect = false;
  protected UITitle m_title;
  protected UITitle m_subtitle;
  protected UITitle m_footnote;
  protected UITitle m_O1Title;
  protected UITitle m_X1Title;
  protected UITitle m_Y1Title;
  protected UITitle m_Y2Title;
  protected MajorTick m_Y1Tick;
  protected MajorTick m_X1Tick;
  protected MajorTick m_Y2Tick;
  protected MajorTick m_O1Tick;
  protected UIO1Axis m_O1Axis;
  protected UITickLabel m_O1TickLabel;
  protected UIDataAxis m_X1Axis;
  protected UIDataAxis m_Y1Axis;
  protected UIDataAxis m_Y2Axis;
  protected UIDataTickLabel m_X1DataTickLabel;
  protected UIDataTickLabel m_Y1DataTickLabel;
  protected UIDataTickLabel m_Y2DataTickLabel;
  protected UILegendArea m_legendArea;
  protected UILegendText m_legendText;
  protected UIBaseFrame m_plotArea;
  protected UIBase3DPanel m_3DFloor;
  protected UIBaseFrame m_pieFrame;
  protected UIMarkerText m_markerText;
  protected UISliceLabel m_sliceLabel;
  protected UISeries m_series;
  protected GraphTypeConverter m_converter;

  protected LabelPosition m_slice;
  protected UISeriesColor m_seriesColor;
  protected ViewStyle m_viewStyle;

  protected DataSource m_dataSource;
  protected DataAccess m_dataAccess;
  protected ResourceBundle rBundle;
  protected int m_dataDirectorType;
  protected UIParetoLine m_paretoLine;
  protected UIReferenceLine m_X1ReferenceLine;
  protected UIReferenceLine m_Y1ReferenceLine;
  protected UIReferenceLine m_Y2ReferenceLine;
  protected UIAssignedValue m_Y1AssignedValue;
  protected UIAssignedValue m_Y2AssignedValue;
  /** Holds the MarkerDisplayed value. */
  protected boolean m_markerDisplayed;
  protected boolean m_markerDisplayedChanged;

  /** Accessed through getDataDirector() and setDataDirector(). */
  protected transient DataDirector m_dataDirector = null;
  protected DataDirectorListener m_dataDirectorListener = null;
  /**
   * Four time-axis slots. m_timeAxisChanged uses the same indices, so the two arrays must keep the
   * same length.
   */
  protected String[] m_timeAxis = new String[4];
  /**
   * Change flags indexed by the *PropertyBit constants. The accessors below use it without a null
   * check, so it must be assigned before they are called.
   */
  protected BitSet m_propertyChangedFlags;
  protected boolean m_bUseCallback = true;

  /**
   * Each tracked property owns one distinct bit index. A new property needs an unused index, and
   * NumberOfPropertyBits must stay one above the highest index.
   */
  private static final int DataDirectorTypePropertyBit = 0;
  private static final int DataRowShownAsASeriesPropertyBit = 1;
  private static final int DataSourcePropertyBit = 2;
  private static final int GraphTypePropertyBit = 3;
  private static final int GroupTooltipLabelTypePropertyBit = 4;
  private static final int LineDataLineDisplayedPropertyBit = 5;
  private static final int MarkerTooltipTypePropertyBit = 6;
  private static final int PagingControlVisiblePropertyBit = 7;
  private static final int SeriesObjectCountPropertyBit = 8;
  private static final int SeriesTooltipLabelTypePropertyBit = 9;
  private static final int TokenSubstitutionPropertyBit =  10;
  private static final int MarkerDisplayPropertyBit = 11 ;
  private static final int ThreeDEffectPropertyBit = 12;

  /**
   * Indices 0 to 12 give 13 bits.
   */
  private static final int NumberOfPropertyBits          = 13;

  private boolean[] m_timeAxisChanged = new boolean[4];

  // inner class to listen for events

  class MyDataDirectorListener implements DataDirectorListener {

    /**
     * Only swaps in the event's DataAccess and leaves m_dataUnavailable as it was.
     */
    public void viewDataChanged(DataChangedEvent event) {
      m_dataAccess = event.getDataAccess();
    }

    /**
     * With type 1, m_dataAccess keeps whatever it held before. Callers should check
     * isDataUnavailable() before trusting getDataAccess().
     */
    public void viewDataAvailable(DataAvailableEvent event) {
      // event type 1 means the data is not available
      if (event.getType()==1) {
          m_dataUnavailable = true;
      } else {
          m_dataUnavailable = false;
          m_dataAccess = event.getDataAccess();
      }
    }

    // not implemented yet
    public void waitDataAvailable(WaitDataAvailableEvent wda){
    }
  }

  /**
   * Releases every element adapter and drops references so the graph can be collected. Each field
   * is cast to its concrete adapter class, so storing any other UI* implementation in these fields
   * makes this throw ClassCastException.
   */
  @Override
  public void cleanUp() {
    super.cleanUp();

    m_dataAccess = null;
    // The listener must be removed while m_dataDirectorListener still holds it. Nulling the field
    // first would pass null here and leave the old listener registered.
    if( m_dataDirector != null ) {
       m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);
    }
    m_dataDirectorListener = null;
    m_dataSource           = null;

    if( m_title != null ) ((UITitleAdapter)m_title).cleanUp();
    if( m_subtitle != null ) ((UITitleAdapter)m_subtitle).cleanUp();
    if( m_footnote != null ) ((UITitleAdapter)m_footnote).cleanUp();
    m_title = null;
    m_subtitle = null;
    m_footnote = null;

    if( m_O1Title != null ) ((UITitleAdapter)m_O1Title).cleanUp();
    if( m_X1Title != null ) ((UITitleAdapter)m_X1Title).cleanUp();
    if( m_Y1Title != null ) ((UITitleAdapter)m_Y1Title).cleanUp();
    if( m_Y2Title != null ) ((UITitleAdapter)m_Y2Title).cleanUp();
    m_O1Title = null;
    m_X1Title = null;
    m_Y1Title = null;
    m_Y2Title = null;

    if( m_legendArea != null ) ((UILegendAreaAdapter)m_legendArea).cleanUp();
    m_legendArea = null;
    if( m_legendText != null ) ((UILegendTextAdapter)m_legendText).cleanUp();
    m_legendText = null;
    if( m_markerText != null ) ((UIMarkerTextAdapter)m_markerText).cleanUp();
    m_markerText = null;
    m_slice = null;

    if( m_pieFrame != null ) ((UIBaseFrameAdapter)m_pieFrame).cleanUp();
    if( m_plotArea != null ) ((UIBaseFrameAdapter)m_plotArea).cleanUp();
    m_pieFrame = null;
    m_plotArea = null;
    if( m_3DFloor != null ) ((UIBase3DPanelAdapter)m_3DFloor).cleanUp();
    m_3DFloor = null;

    if( m_X1Tick != null ) ((MajorTickAdapter)m_X1Tick).cleanUp();
    m_X1Tick = null;
    if( m_Y1Tick != null ) ((MajorTickAdapter)m_Y1Tick).cleanUp();
    m_Y1Tick = null;
    if( m_Y2Tick != null ) ((MajorTickAdapter)m_Y2Tick).cleanUp();
    m_Y2Tick = null;
    if( m_O1Tick != null ) ((MajorTickAdapter)m_O1Tick).cleanUp();
    m_O1Tick = null;

    if( m_X1Axis != null ) ((UIDataAxisAdapter)m_X1Axis).cleanUp();
    if( m_Y1Axis != null ) ((UIDataAxisAdapter)m_Y1Axis).cleanUp();
    if( m_Y2Axis != null ) ((UIDataAxisAdapter)m_Y2Axis).cleanUp();
    m_X1Axis = null;
    m_Y1Axis = null;
    m_Y2Axis = null;
    if( m_O1Axis != null ) ((UIO1AxisAdapter)m_O1Axis).cleanUp();
    m_O1Axis = null;

    if( m_X1DataTickLabel != null ) ((UIDataTickLabelAdapter)m_X1DataTickLabel).cleanUp();
    m_X1DataTickLabel = null;
    if( m_Y1DataTickLabel != null ) ((UIDataTickLabelAdapter)m_Y1DataTickLabel).cleanUp();
    m_Y1DataTickLabel = null;
    if( m_Y2DataTickLabel != null ) ((UIDataTickLabelAdapter)m_Y2DataTickLabel).cleanUp();
    m_Y2DataTickLabel = null;
    if( m_O1TickLabel != null ) ((UITickLabelAdapter)m_O1TickLabel).cleanUp();
    m_O1TickLabel = null;

    if( m_sliceLabel != null ) ((UISliceLabelAdapter)m_sliceLabel).cleanUp();
    m_sliceLabel = null;

    if( m_dataFilter != null ) m_dataFilter.cleanUp();
    m_dataFilter = null;

    if( m_paretoLine != null ) ((UIParetoLineAdapter)m_paretoLine).cleanUp();
    m_paretoLine = null;

    // Assigned values and m_slice have no adapter cleanup here and are only dereferenced.
    m_Y1AssignedValue = null;
    m_Y2AssignedValue = null;

    if( m_series != null ) ((UISeriesAdapter)m_series).cleanUp();
    m_series = null;

    if( m_converter != null ) ((GraphTypeConverterAdapter)m_converter).cleanUp();
    m_converter = null;

    // After this, every is...Changed and set...Changed method throws NullPointerException until
    // the bit set is assigned again.
    m_propertyChangedFlags = null;
    rBundle = null;
  }

  /**
   * Each property has a matching pair: is...Changed reads its bit, and set...Changed(true/false)
   * sets or clears it. All of them depend on m_propertyChangedFlags being non-null.
   */
  protected boolean isDataDirectorTypeChanged() {
    return m_propertyChangedFlags.get(DataDirectorTypePropertyBit);
  }
  protected void setDataDirectorTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(DataDirectorTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(DataDirectorTypePropertyBit);
    }
  }

  protected boolean isDataRowShownAsASeriesChanged() {
    return m_propertyChangedFlags.get(DataRowShownAsASeriesPropertyBit);
  }
  protected void setDataRowShownAsASeriesChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(DataRowShownAsASeriesPropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(DataRowShownAsASeriesPropertyBit);
    }
  }

  protected boolean isDataSourceChanged() {
    return m_propertyChangedFlags.get(DataSourcePropertyBit);
  }
  protected void setDataSourceChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(DataSourcePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(DataSourcePropertyBit);
    }
  }

  protected boolean isGraphTypeChanged() {
    return m_propertyChangedFlags.get(GraphTypePropertyBit);
  }
  protected void setGraphTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(GraphTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(GraphTypePropertyBit);
    }
  }

  protected boolean isLineDataLineDisplayedChanged() {
    return m_propertyChangedFlags.get(LineDataLineDisplayedPropertyBit);
  }
  protected void setLineDataLineDisplayedChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(LineDataLineDisplayedPropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(LineDataLineDisplayedPropertyBit);
    }
  }

  protected boolean isPagingControlVisibleChanged() {
    return m_propertyChangedFlags.get(PagingControlVisiblePropertyBit);
  }
  protected void setPagingControlVisibleChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(PagingControlVisiblePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(PagingControlVisiblePropertyBit);
    }
  }

  protected boolean isMarkerTooltipTypeChanged() {
    return m_propertyChangedFlags.get(MarkerTooltipTypePropertyBit);
  }

  protected void setMarkerTooltipTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(MarkerTooltipTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(MarkerTooltipTypePropertyBit);
    }
  }

  protected boolean isSeriesTooltipLabelTypeChanged() {
    return m_propertyChangedFlags.get(SeriesTooltipLabelTypePropertyBit);
  }

  protected void setSeriesTooltipLabelTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(SeriesTooltipLabelTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(SeriesTooltipLabelTypePropertyBit);
    }
  }

  protected boolean isGroupTooltipLabelTypeChanged() {
    return m_propertyChangedFlags.get(GroupTooltipLabelTypePropertyBit);
  }

  protected void setGroupTooltipLabelTypeChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(GroupTooltipLabelTypePropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(GroupTooltipLabelTypePropertyBit);
    }
  }

  protected boolean isSeriesObjectCountChanged() {
      return m_propertyChangedFlags.get(SeriesObjectCountPropertyBit);
    }

  protected void setSeriesObjectCountChanged(boolean changed) {
      if (changed) {
        m_propertyChangedFlags.set(SeriesObjectCountPropertyBit);
      }
      else {
        m_propertyChangedFlags.clear(SeriesObjectCountPropertyBit);
      }
  }
  
  protected boolean isTokenSubstitutionChanged() {
    return m_propertyChangedFlags.get(TokenSubstitutionPropertyBit);
  }

  protected void setTokenSubstitutionChanged(boolean changed) {
    if (changed) {
      m_propertyChangedFlags.set(TokenSubstitutionPropertyBit);
    }
    else {
      m_propertyChangedFlags.clear(TokenSubstitutionPropertyBit);
    }
  }
  
  protected boolean isMarkerDisplayedChanged() {
    return m_propertyChangedFlags.get(MarkerDisplayPropertyBit);
  }
  protected void setMarkerDisplayedChanged(boolean changed) {
    if(changed)
    {
      m_propertyChangedFlags.set(MarkerDisplayPropertyBit);
    }
    else
    {
      m_propertyChangedFlags.clear(MarkerDisplayPropertyBit);
    }  
  }

  /**
   * dataDirector must be non-null because it is dereferenced at once. The listener registered is
   * whatever m_dataDirectorListener holds at call time, so assign the listener before calling
   * this.
   */
  protected void setDataDirector(DataDirector dataDirector) {
    m_dataDirector = dataDirector;
    m_dataDirector.addDataDirectorListener(m_dataDirectorListener);
  }
  /**
   * Null before the first data event and after cleanUp. It can also be stale while data is marked
   * unavailable.
   */
  protected DataAccess getDataAccess() {
    return m_dataAccess;
  }
  protected DataDirector getDataDirector() {
    return m_dataDirector;
  }
  /**
   * Set to true only by an availability event of type 1, and reset by any other availability
   * event.
   */
  protected boolean isDataUnavailable() {
      return m_dataUnavailable;
  }

}
