package oracle.dss.graph.gui;

import java.awt.Color;
import java.util.Locale;
import oracle.dss.dataView.LocalDataSource;
import oracle.dss.dataView.UIDataviewAdapter;
import oracle.dss.graph.GraphDefaultValues;
import oracle.dss.graph.MajorTick;
import oracle.dss.graph.UIBaseFrame;
import oracle.dss.graph.UIDataAxis;
import oracle.dss.graph.UIDataTickLabel;
import oracle.dss.graph.UIGraph;
import oracle.dss.graph.UITitle;
import oracle.dss.util.DataDirector;
import oracle.dss.util.DataDirectorListener;
import oracle.dss.util.DataSource;

/**
 * Graph adapter that holds the titles, axes, ticks, tick labels, frames and data settings of a
 * graph, and builds a DataDirector for its DataSource according to the DataDirectorType.
 */
public class UIGraphAdapter extends UIDataviewAdapter implements UIGraph {
  
  protected boolean         m_dataRowShownAsASeries;
  protected int                 m_graphType;

  protected int                 m_seriesTooltipLabelType;
  protected int                 m_groupTooltipLabelType;
  protected int                 m_markerTooltipType;
  protected boolean         m_dataLineDisplayed;
  protected int                 m_seriesObjectCount;
  protected int 				m_autoLayout;

  protected UITitle             m_title;
  protected UITitle             m_subtitle; 
  protected UITitle             m_footnote; 
  protected UITitle             m_O1Title; 

  protected UITitle             m_X1Title;
  protected UITitle             m_Y1Title;
  protected UITitle             m_Y2Title; 

  protected MajorTick            m_Y1Tick;
  protected MajorTick            m_X1Tick;
  protected MajorTick            m_Y2Tick;
  protected MajorTick            m_O1Tick;

  protected UIDataAxis           m_X1Axis;
  protected UIDataAxis           m_Y1Axis;
  protected UIDataAxis           m_Y2Axis;

  protected UIDataTickLabel      m_X1DataTickLabel;
  protected UIDataTickLabel      m_Y1DataTickLabel;
  protected UIDataTickLabel      m_Y2DataTickLabel;

  protected UIBaseFrame            m_plotArea;

  protected UIBaseFrame            m_pieFrame;

  /**
   * Never null once setDataSource has run.
   */
  protected DataSource              m_dataSource;
  /**
   * Holds only 0 (cube) or 1 (relational), because setDataDirectorType rejects other values.
   */
  protected int                      m_dataDirectorType;
  protected boolean             m_markerDisplayed;

  // Transient: reset to null after serialization and de-serialization
  protected transient DataDirector                  m_dataDirector = null;
  /**
   * setDataSource detaches this from the outgoing director. Unlike m_dataDirector, it is not
   * marked transient.
   */
  protected DataDirectorListener                    m_dataDirectorListener = null;

  /**
   * Sets every graph attribute to its built-in default. Each title, axis, tick, tick label and
   * frame field must already refer to an object when this runs, or the first setter called on it
   * throws NullPointerException.
   */
  private void initDefaultValues() {
    
    // Initialize certain attributes
	m_autoLayout = GraphDefaultValues.getAutoLayout();


    m_graphType = GraphDefaultValues.getGraphType();
    m_seriesTooltipLabelType = GraphDefaultValues.getSeriesTooltipLabelType();
    m_groupTooltipLabelType = GraphDefaultValues.getGroupTooltipLabelType();
    m_markerTooltipType = GraphDefaultValues.getMarkerTooltipType();
    m_dataRowShownAsASeries =  GraphDefaultValues.isDataRowShownAsASeries();
    m_dataLineDisplayed =  GraphDefaultValues.isLineDataLinedDisplayed();
    m_markerDisplayed =  GraphDefaultValues.isMarkerdisplayed();
    m_seriesObjectCount = GraphDefaultValues.getSeriesObjectCount();
    m_dataDirectorType = GraphDefaultValues.getDataDirectorType();

    // Major Title Default values 
    m_title.setVisible(GraphDefaultValues.isTitleVisible());
    m_title.setText (GraphDefaultValues.getTitleText());
    m_title.setHorizontalAlignment (
                                    GraphDefaultValues.getTitleHorizontalAlignment());
    m_title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getTitleFontTypeface());
    m_title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getTitleFontColor());
    m_title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getTitleFontStyle());
    m_title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getTitleFontSize());

    //Subtitle default values
    m_subtitle.setVisible(GraphDefaultValues.isSubtitleVisible());
    m_subtitle.setText (GraphDefaultValues.getSubtitleText());
    m_subtitle.setHorizontalAlignment (
                                    GraphDefaultValues.getSubtitleHorizontalAlignment());
    m_subtitle.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getSubtitleFontTypeface());
    m_subtitle.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getSubtitleFontColor());
    m_subtitle.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getSubtitleFontStyle());
    m_subtitle.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getSubtitleFontSize());
 
    // Footnote default values
    m_footnote.setVisible(GraphDefaultValues.isFootnoteVisible());
    m_footnote.setText (GraphDefaultValues.getFootnoteText());
    m_footnote .setHorizontalAlignment (
                                    GraphDefaultValues.getFootnoteHorizontalAlignment());
    m_footnote.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getFootnoteFontTypeface());
    m_footnote.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getFootnoteFontColor());
    m_footnote.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getFootnoteFontStyle());
    m_footnote.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getFootnoteFontSize());

    //O1Title default values
    m_O1Title.setVisible(GraphDefaultValues.isO1TitleVisible());
    m_O1Title.setText (GraphDefaultValues.getO1TitleText());
    m_O1Title.setHorizontalAlignment (
                                    GraphDefaultValues.getO1TitleHorizontalAlignment());
    m_O1Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getO1TitleFontTypeface());
    m_O1Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getO1TitleFontColor());
    m_O1Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getO1TitleFontStyle());
    m_O1Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getO1TitleFontSize());
    // Text rotation is set only for the axis titles (O1, X1, Y1 and Y2), not for the title,
    // subtitle or footnote.
    m_O1Title.setTextRotation (GraphDefaultValues.getO1TitleTextRotation());

    //X1Title default values
    m_X1Title.setVisible(GraphDefaultValues.isX1TitleVisible());
    m_X1Title.setText (GraphDefaultValues.getX1TitleText());
    m_X1Title.setHorizontalAlignment (
                                    GraphDefaultValues.getX1TitleHorizontalAlignment());
    m_X1Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getX1TitleFontTypeface());
    m_X1Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getX1TitleFontColor());
    m_X1Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getX1TitleFontStyle());
    m_X1Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getX1TitleFontSize());
    m_X1Title.setTextRotation (GraphDefaultValues.getX1TitleTextRotation());

    // Y1 Title Default values
    m_Y1Title.setVisible(GraphDefaultValues.isY1TitleVisible());
    m_Y1Title.setText (GraphDefaultValues.getY1TitleText());
    m_Y1Title.setHorizontalAlignment (
                                    GraphDefaultValues.getY1TitleHorizontalAlignment());
    m_Y1Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getY1TitleFontTypeface());
    m_Y1Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getY1TitleFontColor());
    m_Y1Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getY1TitleFontStyle());
    m_Y1Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getY1TitleFontSize());
    m_Y1Title.setTextRotation (GraphDefaultValues.getY1TitleTextRotation());

    // Y2 title Default values
    m_Y2Title.setVisible(GraphDefaultValues.isY2TitleVisible());
    m_Y2Title.setText (GraphDefaultValues.getY2TitleText());
    m_Y2Title.setHorizontalAlignment (
                                    GraphDefaultValues.getY2TitleHorizontalAlignment());
    m_Y2Title.getUIGraphFont().setGraphFontTypeface (GraphDefaultValues.getY2TitleFontTypeface());
    m_Y2Title.getUIGraphFont().setGraphFontColor (GraphDefaultValues.getY2TitleFontColor());
    m_Y2Title.getUIGraphFont().setGraphFontStyle (GraphDefaultValues.getY2TitleFontStyle());
    m_Y2Title.getUIGraphFont().setGraphFontSize (GraphDefaultValues.getY2TitleFontSize());
    m_Y2Title.setTextRotation (GraphDefaultValues.getY2TitleTextRotation());

    // X1 Axis Default values
    m_X1Axis.setAxisMinAutoScaled(GraphDefaultValues.isX1AxisMinAutoScaled());
    m_X1Axis.setAxisMaxAutoScaled(GraphDefaultValues.isX1AxisMaxAutoScaled());
    m_X1Axis.setMajorTickStepAutomatic(
                GraphDefaultValues.isX1MajorTickStepAutomatic());
    m_X1Axis.setLogarithmicBase(GraphDefaultValues.getX1AxisLogBase());
    m_X1Axis.setScaledLogarithmic(
                GraphDefaultValues.isX1AxisScaledLogarithmic());
    m_X1Axis.setLineWidth(GraphDefaultValues.getX1AxisLineWidth());
    m_X1Axis.setLineColor(GraphDefaultValues.getX1AxisLineColor());
    m_X1Axis.setVisible(GraphDefaultValues.isX1AxisVisible());
    // The X1 range and step are fixed here rather than read from GraphDefaultValues, and are
    // applied after the auto-scale flags above. With 0 to 45 and a step of 5, the axis has ten
    // major ticks: 0, 5, ..., 45.
    m_X1Axis.setAxisMaxValue(45.0);
    m_X1Axis.setAxisMinValue(0.0);
    m_X1Axis.setMajorTickStep(5.0);

    // Y1 Axis Default values

    m_Y1Axis.setAxisMinAutoScaled(GraphDefaultValues.isY1AxisMinAutoScaled());
    m_Y1Axis.setAxisMaxAutoScaled(GraphDefaultValues.isY1AxisMaxAutoScaled());
    m_Y1Axis.setMajorTickStepAutomatic(
                        GraphDefaultValues.isY1MajorTickStepAutomatic());
    m_Y1Axis.setLogarithmicBase(GraphDefaultValues.getY1AxisLogBase());
    m_Y1Axis.setScaledLogarithmic(
                GraphDefaultValues.isY1AxisScaledLogarithmic());
    m_Y1Axis.setLineWidth(GraphDefaultValues.getY1AxisLineWidth());
    m_Y1Axis.setLineColor(GraphDefaultValues.getY1AxisLineColor());
    m_Y1Axis.setVisible(GraphDefaultValues.isY1AxisVisible());
    m_Y1Axis.setMajorTickStep(GraphDefaultValues.getY1TickStep());
    // Y1 takes its step from GraphDefaultValues, but its range is fixed at 0 to 60.
    m_Y1Axis.setAxisMaxValue(60.0);
    m_Y1Axis.setAxisMinValue(0.0);

    // Y2Axis Default values
    m_Y2Axis.setAxisMinAutoScaled(GraphDefaultValues.isY2AxisMinAutoScaled());
    m_Y2Axis.setAxisMaxAutoScaled(GraphDefaultValues.isY2AxisMaxAutoScaled());
    m_Y2Axis.setMajorTickStepAutomatic(
                GraphDefaultValues.isY2MajorTickStepAutomatic());
    m_Y2Axis.setLogarithmicBase(GraphDefaultValues.getY2AxisLogBase());
    m_Y2Axis.setScaledLogarithmic(
                GraphDefaultValues.isY2AxisScaledLogarithmic());
    m_Y2Axis.setLineWidth(GraphDefaultValues.getY2AxisLineWidth());
    m_Y2Axis.setLineColor(GraphDefaultValues.getY2AxisLineColor());
    m_Y2Axis.setVisible(GraphDefaultValues.isY2AxisVisible());
    m_Y2Axis.setMajorTickStep(GraphDefaultValues.getY2TickStep());
    // Y2 is fixed at 10 to 80, a span of 70, so unlike X1 and Y1 it does not start at zero.
    m_Y2Axis.setAxisMaxValue(80.0);
    m_Y2Axis.setAxisMinValue(10.0);

    // X1 Data Tick Label Default values
    m_X1DataTickLabel.getUIGraphFont().setGraphFontTypeface (
                                GraphDefaultValues.getX1TickFontTypeface());
    // This default comes as an int and is wrapped in java.awt.Color, which reads the low 24 bits
    // as RGB and makes the color fully opaque. Title font colors are passed on as returned,
    // without wrapping.
    m_X1DataTickLabel.getUIGraphFont().setGraphFontColor (
                                new Color( GraphDefaultValues.getX1TickFontColor()));
    m_X1DataTickLabel.getUIGraphFont().setGraphFontStyle (
                                 GraphDefaultValues.getX1TickFontStyle());
    m_X1DataTickLabel.getUIGraphFont().setGraphFontSize (
                                 GraphDefaultValues.getX1TickFontSize());
    m_X1DataTickLabel.setTextRotation(
                                 GraphDefaultValues.getX1TickTextRotation());

    // Y1 Data tick Label default values
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontTypeface (
                                 GraphDefaultValues.getY1TickFontTypeface());
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontColor (
                                 new Color( GraphDefaultValues.getY1TickFontColor()));
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontStyle (
                                 GraphDefaultValues.getY1TickFontStyle());
    m_Y1DataTickLabel.getUIGraphFont().setGraphFontSize (
                                 GraphDefaultValues.getY1TickFontSize());
    m_Y1DataTickLabel.setTextRotation(
                                 GraphDefaultValues.getY1TickTextRotation());

    // Y2 Data Tick Label Default values
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontTypeface (
                                 GraphDefaultValues.getY2TickFontTypeface());
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontColor (
                                 new Color( GraphDefaultValues.getY2TickFontColor()));
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontStyle (
                                 GraphDefaultValues.getY2TickFontStyle());
    m_Y2DataTickLabel.getUIGraphFont().setGraphFontSize (
                                 GraphDefaultValues.getY2TickFontSize());
    m_Y2DataTickLabel.setTextRotation(
                                 GraphDefaultValues.getY2TickTextRotation());

    // O1Tick
    m_O1Tick.setVisible (GraphDefaultValues.isO1MajorTickVisible());
    // Tick line colors and frame border colors are wrapped from ints in the same way.
    m_O1Tick.setLineColor (new Color(GraphDefaultValues.getO1MajorTickLineColor()));
    m_O1Tick.setLineWidth(GraphDefaultValues.getO1MajorTickLineWidth());
    m_O1Tick.setTickStyle(GraphDefaultValues.getO1MajorTickStyle());

    // X1Tick Default values
    m_X1Tick.setVisible (GraphDefaultValues.isX1MajorTickVisible());
    m_X1Tick.setLineColor (new Color(GraphDefaultValues.getX1MajorTickLineColor()));
    m_X1Tick.setLineWidth(GraphDefaultValues.getX1MajorTickLineWidth());
    m_X1Tick.setTickStyle(GraphDefaultValues.getX1MajorTickStyle());

    // Y1Tick default values
    m_Y1Tick.setVisible (GraphDefaultValues.isY1MajorTickVisible());
    m_Y1Tick.setLineColor (new Color(GraphDefaultValues.getY1MajorTickLineColor()));
    m_Y1Tick.setLineWidth(GraphDefaultValues.getY1MajorTickLineWidth());
    m_Y1Tick.setTickStyle(GraphDefaultValues.getY1MajorTickStyle());

    // Y2Tick Default values
    m_Y2Tick.setVisible (GraphDefaultValues.isY2MajorTickVisible());
    m_Y2Tick.setLineColor (new Color(GraphDefaultValues.getY2MajorTickLineColor()));
    m_Y2Tick.setLineWidth(GraphDefaultValues.getY2MajorTickLineWidth());
    m_Y2Tick.setTickStyle(GraphDefaultValues.getY2MajorTickStyle());

    // PieFrame Default Values
    m_pieFrame.setFillColor(GraphDefaultValues.getPieFillColor());
    m_pieFrame.setFillTransparent(GraphDefaultValues.isPieFillTransparent());
    m_pieFrame.setBorderColor(new Color(GraphDefaultValues.getPieBorderColor()));
    m_pieFrame.setBorderTransparent(GraphDefaultValues.isPieBorderTransparent());

    // PlotArea Default Values
    m_plotArea.setFillColor(GraphDefaultValues.getPlotAreaFillColor());
    m_plotArea.setFillTransparent(GraphDefaultValues.isPlotAreaFillTransparent());
    m_plotArea.setBorderColor(new Color(GraphDefaultValues.getPlotAreaBorderColor()));
    m_plotArea.setBorderTransparent(GraphDefaultValues.isPlotAreaBorderTransparent());

  }// initDefaultValues

  /**
   * Sets the <code>Locale</code> for internationalization. If a <code>
   * GraphTypeConverter</code> has been created, then its locale will be set.
   */
  @Override
  public void setLocale(Locale locale) {

      // The base class is updated first. The converter gets the same locale only if one exists,
      // otherwise nothing more is done.
      super.setLocale(locale);

      if (getGraphTypeConverter() != null) {
          getGraphTypeConverter().setLocale(locale);
      }

  }//setLocale


  /**
   * Gets the <code>DataSource</code>.
   *
   * @return The currently active <code>DataSource</code>.
   */
  @Override
  public DataSource getDataSource() {

    return m_dataSource;

  }// getDataSource


  /**
   * Sets the <code>DataSource</code> and creates a <code>DataDirector</code>
   * using the DataDirectorType. The listener is removed from the old
   * DataDirector. A <code>null</code> DataSource is replaced by a
   * <code>LocalDataSource</code>.
   *
   * @param dataSource The <code>DataSource</code> object, or <code>null</code>.
   */
  @Override
  public void setDataSource(DataSource dataSource) {

    // The change flag is raised first, so it is set even when no director can be built for the
    // current type.
    setDataSourceChanged(true);

    // Remove the data director listener since a new data source
    // corresponds to a different data provider.
    if(m_dataDirector != null) {
      // This has to happen before the director is replaced below, otherwise the listener would
      // stay attached to the outgoing director.
      m_dataDirector.removeDataDirectorListener(m_dataDirectorListener);
    }

    // always create a data director to work from
    if (dataSource == null) {
        // A null argument yields a fresh LocalDataSource, so m_dataSource is never null once this
        // method has run.
        m_dataSource = new LocalDataSource();
    }
    else {
        m_dataSource = dataSource;
    }

    // always create a data director
    switch (getDataDirectorType()) {
      // 0 builds a cube director and 1 a relational one. For any other type only an error is
      // logged: the new data source is kept, but no new director is set.
      case 0:
        setDataDirector(m_dataSource.createCubeDataDirector());
        break;

      case 1:
        setDataDirector(m_dataSource.createRelationalDataDirector());
        break;

      default:
        getErrorHandler().log("Invalid DataDirectorType", this.getClass()
                              .getName(), "setDataSource");
        break;
    }// switch

  }// setDataSource


  /**
   * Gets the <code>DataDirectorType</code> associated with this
   * graph. The <code>DataDirectorType</code> will either
   * be 0 (cube data director) or 1 (relational data director).
   *
   * @return the DataDirectorType
   */
  public int getDataDirectorType() {

    return m_dataDirectorType;

  }// getDataDirectorType


  /**
   * Sets the <code>DataDirectorType</code>. The valid <code>
   * DataDirectorType</code> values are 0 (cube data director) and
   * 1 (relational data director). This method should
   * be called before calling <code>setDataSource()</code>. The <code>
   * DataSource</code> property can also be set using <code>setDataSource()
   * </code>.
   *
   * @param type : either 0 (cube) or 1 (relational).
   */
  public void setDataDirectorType(int type) {

	  // We need to make sure the input represents a valid DataDirector type, but we do
	  // NOT need a check for the same value twice. 
	  if( (type >= 0) && (type <= 1) ) {
		  m_dataDirectorType = type;
		  // Raised on every valid call, even when the type is unchanged.
		  setDataDirectorTypeChanged(true);
	  } else 
	        getErrorHandler().log("invalid data directory type", this.getClass()
	                .getName(), "setDataDirectorType(int type)");
  }// setDataDirectorType


}
