package oracle.dss.graph;

import java.awt.Color;
import java.util.BitSet;
import java.util.Enumeration;

import oracle.dss.graph.pfj.draw.IdentObj;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.xml.ContainerNode;
import oracle.dss.util.xml.ObjectNode;
import oracle.dss.util.xml.PropertyNode;

/**
 * Series styling for a graph. Per-series setters act on one series through m_pfj and record a
 * per-series override flag. The setDefault setters act on a range of series and record a
 * component-level flag. The two flag index spaces overlap in value: 0 is both
 * ATTR_DEFAULTBORDERCOLOR and ATTR_MARKERSHAPE. So each ATTR_ constant has meaning only with the
 * setter its comment names.
 */
public class Series extends BaseGraphComponent implements UISeries {

    // Used with setDefaultBorderColor
    public static final int ATTR_DEFAULTBORDERCOLOR = 0;

    // Used with setPropertyOverrideFlags
    public static final int ATTR_DEFAULTBORDERTRANSPARENT = 1;

    // Used with setPropertyOverrideFlags
    public static final int ATTR_BORDERUSINGDEFAULTS = 2;

    // Used with setPropertyOverrideFlags
    public static final int ATTR_DEFAULTCOLOR = 3;

    // Used with setPropertyOverrideFlags
    public static final int ATTR_DEFAULTMARKERSHAPE = 4;

    // Used with setPropertyOverrideFlags
    public static final int ATTR_DEFAULTLINEWIDTH = 5;

    // Used with setPropertyOverrideFlags
    public static final int ATTR_DEFAULTFITLINETYPE = 6;

    // Number of style properties of the series items
    protected static final int ATTR_STYLE_MAXID = ATTR_DEFAULTFITLINETYPE + 1;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_MARKERSHAPE = 0;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_LINEWIDTH = 1;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_COLOR = 2;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_BORDERCOLOR = 3;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_BORDERTRANSPARENT = 4;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_FITLINETYPE = 5;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_PIESLICEEXPLODE = 6;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_TRANSPARENT = 7;

    // Used with setSeriesPropertyOverrideFlags
    public static final int ATTR_LINESTYLE = 8;

    // Number of flags kept for each series
    protected static final int ATTR_SERIES_STYLE_MAXID = ATTR_LINESTYLE + 1;

    /**
     * One flag set per series index, 0 to 127, indexed directly by the series number. The bits are
     * the per-series ATTR_ values, ATTR_SERIES_STYLE_MAXID of them. The user flags decide which
     * per-series properties getSeriesXML() writes when defaults are not requested.
     */
    protected BitSet[] _seriesUserOverrideFlags = new BitSet[128];
    /**
     * Set and cleared together with the user flags; not read directly in this class.
     */
    protected BitSet[] _seriesStyleOverrideFlags = new BitSet[128];

    protected int[] color;

    protected int markerShape;
    protected int markerType;

    /**
     * Used when writing assignedToY2 in automatic mode: series 1 is compared with
     * assignedToY2For1, every other series with assignedToY2All.
     */
    protected boolean assignedToY2All;
    protected boolean assignedToY2For1;

    /** border color **/
    protected int borderColor;
    protected boolean borderTransparent;

    /** style information **/
    protected int pieSliceExplode;
    /**
     * Fill transparency and pieSliceExplode are the values resetStyle() applies to every series.
     */
    protected boolean transparent;
    protected boolean borderUsingDefaults;

    protected Color m_defaultBorderColor;
    protected boolean m_defaultBorderTransparent;
    protected int m_defaultMarkerShape;
    protected int m_defaultMarkerType;
    protected int m_defaultLineWidth;
    protected int m_defaultAssignedToY2;
    protected int m_defaultFitlineType;
    /**
     * Null means no single default color, so the series keep their color cycle.
     */
    protected Color m_defaultColor;
    /**
     * First series index the default setters start from. It is 0 except while setSeriesDefaults()
     * applies defaults to new series. Some paths in setDefaultMarkerShape() and setDefaultColor()
     * start at 0 regardless.
     */
    protected int m_startSeries;
    /**
     * Series count last seen by _getNumberOfSeries(); setSeriesDefaults() compares the data size
     * with it to find new series.
     */
    protected int m_seriesCount;
    /**
     * Lazily filled SFX cache indexed by series. getSFX() grows it and clearSFX() replaces it; it
     * is null after getSFX() runs while the gradient effect is on.
     */
    protected SFX[] m_sfx;

    /**
     * Set once a marker shape is chosen explicitly, per series or by default; nothing in this
     * class resets it.
     */
    protected boolean m_isMarkerShapeSet = false;


    /**
     * m_seriesCount starts at the current looping count, so setSeriesDefaults() treats only series
     * beyond it as new.
     */
    public Series (Graph newGraph) {
        super(newGraph);
        initDefaultValues();
        m_startSeries = 0;
        // Sized to the graph's series object count; getSFX() grows it when a larger index is
        // requested.
        m_sfx = new SFX[newGraph.getSeriesObjectCount()];
        m_seriesCount = m_pfj.getSeriesLooping();
        createSeriesPropertyOverrideFlags();
    }

    /**
     * Returns the larger of the series looping count and the number of series in the data, and
     * stores it in m_seriesCount. The data count is rows when rows are shown as series, otherwise
     * columns. Example: looping count 5 and 8 data rows give 8; 10 and 8 give 10. If the data edge
     * is out of range, the error is logged and the looping count is used.
     */
    private int _getNumberOfSeries() {
        int oldc = m_pfj.getSeriesLooping();
        int newc;
        try {
            if (m_graph.isDataRowShownAsASeries())
                newc = m_graph.getRowCount();
            else
                newc = m_graph.getColumnCount();
            if ( newc > oldc){
                oldc = newc;
            }
        } catch (EdgeOutOfRangeException aore) {
            m_graph.getErrorHandler().log(
                                        " edge is out of range ",
                                        this.getClass().getName(),
                                        "_getNumberOfSeries()");
        }

        m_seriesCount =  oldc;
        return oldc;
    }

    /**
     * Valid indexes are 0 to getSeriesLooping() - 1. Anything else throws before m_pfj is asked;
     * the per-series getters and setters rely on this check.
     */
    private IdentObj _getID(int series) throws SeriesOutOfRangeException {
        int maxSeries = m_pfj.getSeriesLooping();

        if ((series<0) || (series >= maxSeries))
            throw new SeriesOutOfRangeException(series, maxSeries);

        return m_pfj.getSeries(series);
    }

    /**
     * Same range as _getID(), but returns the curve fit line object so color and transparency can
     * be mirrored onto the fit line.
     */
    private IdentObj _getFitlineID(int series) throws SeriesOutOfRangeException {
        int maxSeries = m_pfj.getSeriesLooping();

        if ((series<0) || (series >= maxSeries))
            throw new SeriesOutOfRangeException(series, maxSeries);

        return m_pfj.getCurveFitLineRiser(series);
    }

    private void initDefaultValues() {
        markerShape = GraphDefaultValues.getDefaultSeriesMarkerShape();
        markerType = GraphDefaultValues.getDefaultSeriesMarkerType();
        assignedToY2All = GraphDefaultValues.isAssignedToY2All();
        assignedToY2For1 = GraphDefaultValues.isAssignedToY2For1();
        color = GraphDefaultValues.getDefaultSeriesColor();
        borderColor = GraphDefaultValues.getSeriesBorderColor();
        borderTransparent = GraphDefaultValues.isSeriesBorderTransparent();
        pieSliceExplode = GraphDefaultValues.getSeriesPieSliceExplode();
        transparent = GraphDefaultValues.isSeriesFillTransparent();
        borderUsingDefaults = GraphDefaultValues.isSeriesBorderUsingDefaults();

        m_defaultMarkerShape = GraphDefaultValues.getSeriesDefaultMarkerShape();
        m_defaultMarkerType = GraphDefaultValues.getSeriesDefaultMarkerType();
        m_defaultLineWidth = GraphDefaultValues.getSeriesDefaultLineWidth();
        m_defaultAssignedToY2 = GraphDefaultValues.getSeriesDefaultAssignedToY2();
        m_defaultFitlineType = GraphDefaultValues.getSeriesDefaultFitlineType();
        String seriesColor = GraphDefaultValues.getSeriesDefaultColor();
        // An empty string means no default color and is stored as null, the same form
        // setSeriesItemsXML() and resetStyle() use.
        if ( seriesColor.equals("")){
          m_defaultColor = null;
        }
        else
          m_defaultColor = new Color( hexStringToInt(seriesColor) );

    }

    void setSeriesDefaults() {

        int y = 0;

        try {
            if (m_graph.isDataRowShownAsASeries())
                y = m_graph.getRowCount();
            else
                y = m_graph.getColumnCount();
            if ( m_seriesCount  < y ) {
                // Must be set before the setters run, because their per-series loops start at
                // m_startSeries.
                m_startSeries = m_seriesCount;
                //need to setAxisAssignment() series
                setDefaultMarkerType(m_defaultMarkerType);
                // With a default shape of 0 or -1 this works from series 0 whatever m_startSeries
                // is. It also sets m_isMarkerShapeSet whenever the shape is accepted, so
                // displayMarkers() returns early from then on.
                setDefaultMarkerShape(m_defaultMarkerShape);
                setDefaultFitlineType(m_defaultFitlineType);
                setDefaultLineWidth(m_defaultLineWidth);
                setDefaultAssignedToY2(m_defaultAssignedToY2);
                // Put back to 0 so later direct calls to the default setters cover every series
                // again.
                m_startSeries = 0;
            }
        }catch (EdgeOutOfRangeException aore) {
            m_graph.getErrorHandler().log(
                                        " edge is out of range ",
                                        this.getClass().getName(),
                                        "setSeriesDefaults()");
        }
    }

    /**
     * Discards every cached SFX; the new array has the current series object count.
     */
    void clearSFX() {
        m_sfx = new SFX[m_graph.getSeriesObjectCount()];
    }

    /**
     * Returns the SFX for a series, creating and caching it on first use. Under the gradient
     * effect no SFX is available: the error is logged, the whole cache is dropped and null is
     * returned. Callers check the effect first, as getSeriesXML() does.
     */
    public SFX getSFX(int series) throws SeriesOutOfRangeException{

        SFX sfx;

        // series effect 1 is the gradient effect
        if ( m_graph.getSeriesEffect() == 1 ) {
          m_graph.getErrorHandler().log("Can't use SFX when SeriesEffect equals SE_GRADIENT",
                        getClass().toString(), "getSFX( int series )");
          m_sfx = null;
          return null;
        }
        else if ( series >= m_sfx.length ) {
          // Grows the cache to the series object count and keeps the existing entries.
          SFX[] oldSFX = m_sfx;
          m_sfx = new SFX[ m_graph.getSeriesObjectCount() ];
          System.arraycopy( oldSFX, 0, m_sfx, 0, oldSFX.length );
        }

        sfx = m_sfx[ series ];
        if ( sfx == null ) {
          // _getID() runs before anything is cached, so an out-of-range series throws and leaves
          // no entry behind.
          m_sfx[ series ] = new SFX( m_graph, _getID( series ), _getFitlineID( series ) );
          return m_sfx[ series ];
        }
        else
           return sfx;
    }

    /**
     * Used to determine if a series should be assigned to the second Y axis.
     * @param   series   Index of a series, counted from 0.
     * @return   True if the series is assigned to axis2, otherwise false.
     */
    public boolean isAssignedToY2(int series) throws SeriesOutOfRangeException {
        // Axis assignment 1 means the second Y axis; any other value reads as false.
        if (m_pfj.getAxisAssignment(_getID(series)) == 1 ) return true;
        return false;
    }

    /**
     * Used to set or remove the series assignment to the second Y axis.
     * @param   assignedToY2   True to assign a series to axis2, false to
     *                          remove the series from axis2.
     * @param   series   Index of a series, counted from 0.
     */
    public void setAssignedToY2(boolean assignedToY2, int series) throws SeriesOutOfRangeException{
        IdentObj id = null;

        id = _getID(series);

        if (assignedToY2) {
            m_pfj.setAxisAssignment(id, 1);
        } else {
            m_pfj.setAxisAssignment(id, 0);
        }
    }

    /**
     * Used to get a particular color applied to all markers as a border.
     * @param    series    Index of a series, counted from 0.
     * @return The border color.
     */
    public java.awt.Color getBorderColor(int series) throws SeriesOutOfRangeException{
        return m_pfj.getBorderColor(_getID(series));
    }

    /**
     * Used to set a particular color applied to a series as a border.
     * @param    newColor   A valid java.awt.Color color value not to exceed
     *                          maximum color depth of the platform.
     * @param     series    Index of a series, counted from 0.
     */
    public void setBorderColor(Color newColor, int series) throws SeriesOutOfRangeException{
        // A null color is logged and ignored, and no override flag is set.
        if( newColor == null ){
            m_graph.getErrorHandler().log("invalid Color value",
                                  getClass().toString(),
                                  "setBorderColor( Color newColor)");
            return;
        }
        m_pfj.setBorderColor(_getID(series), newColor);
        // Makes getSeriesXML() write this border color, but only while isBorderUsingDefaults() is
        // false.
        setSeriesPropertyOverrideFlags(ATTR_BORDERCOLOR, series);
    }

    /**
     * Used to get the transparent border color flag for a series. If set,
     * the border color of the series isn't drawn.
     * @param    series    Index of a series, counted from 0.
     * @return   True if the series border color is set to transparent,
     *           otherwise false.
     */
    public boolean isBorderTransparent(int series) throws SeriesOutOfRangeException{
        return m_pfj.getTransparentBorderColor(_getID(series));
    }

    /**
     * Used to set the transparent border color flag for a series. If set,
     * the border color of the series isn't drawn.
     * @param    transparentBorderColor    True to set the border color
     *                                     transparent, false to remove the
     *                                     transparent setting and use the
     *                                     series color.
     * @param    series    Index of a series, counted from 0.
     */
    public void setBorderTransparent(boolean transparentBorderColor, int series) throws SeriesOutOfRangeException {
        m_pfj.setTransparentBorderColor(_getID(series), transparentBorderColor);
        setSeriesPropertyOverrideFlags(ATTR_BORDERTRANSPARENT, series);
    }

    /**
     * Used to get the particular color applied to a series.
     * @param    series    Index of a series, counted from 0.
     * @return   The series color, or null if the series is transparent.
     */
    public java.awt.Color getColor(int series) throws SeriesOutOfRangeException{
        // A transparent series reports null even if a fill color is stored.
        if ( !isTransparent(series) )
          return m_pfj.getFillColor(_getID(series));
        return null;
    }

    /**
     * Used to set a particular color applied to a series.
     * @param    color   A valid java.awt.Color color value not to exceed
     *                          maximum color depth of the platform.
     * @param     series    Index of a series, counted from 0.
     */
    public void setColor(java.awt.Color color, int series) throws SeriesOutOfRangeException{
        if ( color == null ){
          // a null color makes the series transparent
          this.setTransparent(true, series);
          return;
        }

        m_pfj.setFillColor(_getID(series), color);
        // The fit line gets the same fill so it matches its series.
        m_pfj.setFillColor(_getFitlineID(series), color);
        setSeriesPropertyOverrideFlags(ATTR_COLOR, series);
    }

    /**
     * Used to get the default border color applied to all series.
     * @return   The default series border color.
     *
     */
    public java.awt.Color getDefaultBorderColor() {
        return m_pfj.getSeriesDefaultBorderColor();
    }

    /**
     * Used to set a particular border color applied to all series.
     * @param   newColor   A valid java.awt.Color color value not to
     *                         exceed maximum color depth of the platform.
     */
    public void setDefaultBorderColor(java.awt.Color newColor){
        if (newColor == null ){
          m_graph.getErrorHandler().log("invalid Color value",
                                  getClass().toString(),
                                  "setDefaultBorderColor( Color newColor )");
          return;
        }
        m_pfj.setSeriesDefaultBorderColor(newColor);
        try{
          // Copies the new default onto every existing series border. The loop stays below
          // getSeriesLooping(), so _getID(i) does not throw here and the empty catch only meets
          // the checked exception.
          for ( int i = 0; i < m_pfj.getSeriesLooping(); ++i ){
            m_pfj.setBorderColor(_getID(i), newColor);
          }
        }catch(SeriesOutOfRangeException ex){}
        // Only the component-level flag is set; per-series border color flags stay as they were.
        setPropertyOverrideFlags(ATTR_DEFAULTBORDERCOLOR);
    }

    /**
     * Used to get whether all series border colors are transparent.
     * @return   True if undefined series border color drawing is turned on,
     *            otherwise false;
     */
    public boolean isDefaultBorderTransparent() {
        return m_pfj.getSeriesDefaultTransparentBorderColor();
    }

    /**
     * Used to set whether all series border colors should be transparent.
     * @param transparentBorderColor    True if undefined series should have
     *                                  no border color drawn, otherwise false.
     */
    public void setDefaultBorderTransparent(boolean transparentBorderColor) {
        m_pfj.setSeriesDefaultTransparentBorderColor(transparentBorderColor);
        setPropertyOverrideFlags(ATTR_DEFAULTBORDERTRANSPARENT);
    }

    /**
     * Used to set the fitline type.
     * @param fitlineMode The fit object type that should be applied to a
     *                    series.<br>
     * <blockquote><font color="#FF0000">#FT_LINEAR</font> - A line is used to
     * fit the series.<br>
     * <font color="#FF0000">#FT_LOGARITHMIC</font> - A curve is used to fit
     * the series.<br>
     * <font color="#FF0000">#FT_NONE</font> - No fitline is applied to
     * the series.</blockquote>
     * @param     series    Index of a series, counted from 0.
     */
    public void setFitlineType(int fitlineMode, int series) throws SeriesOutOfRangeException{
        int seriesLooping = m_pfj.getSeriesLooping();
        // The type is checked before the series, so an invalid type is logged and ignored even
        // when the index is also out of range. Values 0 to 8 are accepted, though only 0, 1, 5 and
        // 8 have names when saved.
        if(fitlineMode < 0 || fitlineMode > 8) {
            m_graph.getErrorHandler().log(
                                        "invalid fit line type",
                                        this.getClass().getName(),
                                        "setFitlineType (int type, int series)");
            return;
        }
        if ( series < 0 || series >= seriesLooping)
            throw new SeriesOutOfRangeException(series, seriesLooping);

        m_pfj.setCurveFitType(series, fitlineMode);
        setSeriesPropertyOverrideFlags(ATTR_FITLINETYPE, series);
    }

    /**
     * Used to get the fitline type which is currently applied to a series.
     * @param    series    Index of a series, counted from 0.
     * @return   The fitline type.<br>
     * @see #setFitlineType
     *
     */
    public int getFitlineType(int series) throws SeriesOutOfRangeException{
        int seriesLooping = m_pfj.getSeriesLooping();
        if ( series < 0 || series >= seriesLooping)
            throw new SeriesOutOfRangeException(series, seriesLooping);

        return m_pfj.getCurveFitType(series);
    }

    /**
     * Used to get the width of the line for a series.
     * @param    series    Index of a series, counted from 0.
     * @return   The line width.
     */
    public int getLineWidth(int series) throws SeriesOutOfRangeException{
        return m_pfj.getLineWidth(_getID(series));
    }

    /**
     * Used to set the width of the line for a series.
     * @param     lineWidth    A negative value is unallowed as the value for
     *                         LineWidth.
     * @param    series    Index of a series, counted from 0.
     */
    public void  setLineWidth(int lineWidth, int series) throws SeriesOutOfRangeException{
        if (lineWidth < 0){
            m_graph.getErrorHandler().log(
                                        "invalid line width",
                                        this.getClass().getName(),
                                        "setLineWidth (int width, int series)");
            return;
        }

        m_pfj.setLineWidth(_getID(series), lineWidth);
        setSeriesPropertyOverrideFlags(ATTR_LINEWIDTH, series);
    }

     /**
     * set the line style for the series.
     * @param style values from 0 to 3 allowed
     * @param series an index of one of the series, counted starting at zero.
     * @exception oracle.dss.util.SeriesOutOfRangeException    Thrown whenever an invalid value for seriesNumber is used
     */
     public void  setLineStyle(int style, int series) throws SeriesOutOfRangeException{
        int seriesLooping = m_pfj.getSeriesLooping();
        // The series is checked first and throws; an out-of-range style is then only logged.
        // Accepted styles are 0 to 3.
        if ( series < 0 || series >= seriesLooping)
            throw new SeriesOutOfRangeException(series, seriesLooping);

        if ( (style >= 0) && (style <= 3) ){
            m_pfj.setLineStyle(_getID(series), style);
            setSeriesPropertyOverrideFlags(ATTR_LINESTYLE, series);
        }
        else
            m_graph.getErrorHandler().log(
                                        "invalid line style",
                                        this.getClass().getName(),
                                        "setLineStyle (int style, int series)");
     }

    /**
     * get the line style for the series.
     * @param series an index of one of the series, counted starting at zero.
     * @return the line style of the series
     * @exception oracle.dss.util.SeriesOutOfRangeException   Thrown whenever an invalid value for seriesNumber is used
     */
     public int getLineStyle(int series) throws SeriesOutOfRangeException{
        int seriesLooping = m_pfj.getSeriesLooping();
        if ( series < 0 || series >= seriesLooping)
            throw new SeriesOutOfRangeException(series, seriesLooping);
        return m_pfj.getLineStyle(_getID(series));
     }

    /**
     * Used to get the marker style for the specified series.
     * @param    series    Index of a series, counted from 0.
     * @return   Returns a #Series marker style.<br>
     * @see #setMarkerShape
     */
    public int getMarkerShape(int series) throws SeriesOutOfRangeException{
        return m_pfj.getMarkerShape(_getID(series));
    }

    /**
     * Used to set the marker style.<br>
     * @param shape
     *           A legal marker shape.<br>
     * @see #getMarkerShape
     * @param     series    Index of a series, counted from 0.
     */
    public void setMarkerShape(int shape, int series) throws SeriesOutOfRangeException{
        // Per series only 0 to 6 are accepted; -1 is valid only for setDefaultMarkerShape().
        if(shape < 0 || shape > 6){
            m_graph.getErrorHandler().log(
                                        "invalid marker shape",
                                        this.getClass().getName(),
                                        "setMarkerShape (int shape, int series)");
            return;
        }
        m_pfj.setMarkerShape(_getID(series), shape);
        setSeriesPropertyOverrideFlags(ATTR_MARKERSHAPE, series);
        // Stops displayMarkers() from changing shapes when the graph type changes.
        m_isMarkerShapeSet = true;
    }

    /**
     * Used to get the marker type of series.
     * @param    series    Index of a series, counted from 0.
     * @return   A #Series marker type.<br>
     * @see #setMarkerType
     */
    public int getMarkerType(int series) throws SeriesOutOfRangeException{
        return m_pfj.getSeriesType(_getID(series));
    }

    /**
     * Used to set the marker type for a series.<br>
     * <blockquote><font color="#FF0000">#MT_DEFAULT</font> -  Used to set the
     * series to have its marker type set to default value.<br>
     * <font color="#FF0000">#MT_BAR</font> - Used to set the series' marker
     * type to #MT_BAR.<br>
     * <font color="#FF0000">#MT_MARKER</font> - Used to set the series'
     * marker type to #MT_MARKER<br>
     * <font color="#FF0000">#MT_AREA</font> - Used to set the series' marker
     * type to #MT_AREA</blockquote>
     * @param     series   Index of a series, counted from 0.
     * @see #getMarkerType
     */
    public void setMarkerType(int markerType, int series) throws SeriesOutOfRangeException{
        // No override flag is recorded; getSeriesXML() writes markerType by comparing it with
        // m_defaultMarkerType instead.
        if(markerType < 0 || markerType > 3){
            m_graph.getErrorHandler().log(
                                        "invalid marker type",
                                        this.getClass().getName(),
                                        "setMarkerType (int type, int series)");
            return;
        }

        m_pfj.setSeriesType(_getID(series), markerType);

        // 2 is the marker type, 0 the default type and series effect 0 means no effect
        if ( markerType == 2 ) {
            // Marker series show their shape in the legend and have the gradient effect switched
            // off for that series.
            m_graph.setMarkerShapeInLegend(true);

            if ( m_graph.getSeriesEffect() != 0 ) {
                m_pfj.setSeriesGradientEffect(series, 0);
            }
        } else {
            // Only the default type hides legend shapes; bar and area leave the legend setting
            // unchanged. Every type other than marker gets the graph's series effect back.
            if ( markerType == 0 ) {
                if ( markerType == 0 )
                    m_graph.setMarkerShapeInLegend(false);
            }

            if ( m_graph.getSeriesEffect() != 0 ) {
                m_pfj.setSeriesGradientEffect(series, m_graph.getSeriesEffect());
            }
        }
    }

    /**
     * Used to get the detach value in percent of a pie (or bar segments) of
     * this series.
     * @param    series    Index of a series, counted from 0.
     * @return   A value between 0 and 100.
     */
    public int getPieSliceExplode(int series) throws SeriesOutOfRangeException{
        return m_pfj.getPieSliceDetach(_getID(series));
    }

    /**
     * Used to detach the slices of a pie chart or bar segments.
     * @param    pieSliceExplode   Determines, in Percent, how far the pie
     *                             or bar slices should be detached or drawn
     *                             out. Current input range is
     *                             (0 - 100).
     * @param    series    Index of a series, counted from 0.
     */
    public void setPieSliceExplode(int pieSliceExplode, int series) throws SeriesOutOfRangeException{
        // Detach is a percentage; values outside 0 to 100 are logged and ignored.
        if(pieSliceExplode < 0 || pieSliceExplode > 100){
            m_graph.getErrorHandler().log(
                                        "invalid pie slice explode",
                                        this.getClass().getName(),
                                        "setPieSliceExplode (int explode, int series)");
            return;
        }
        m_pfj.setPieSliceDetach(_getID(series), pieSliceExplode);
        setSeriesPropertyOverrideFlags(ATTR_PIESLICEEXPLODE, series);
    }

    /**
     * Used to get the transparent color flag for a series.
     * @param    series    Index of a series, counted from 0.
     * @return   True if the series should not be painted, otherwise false.
     */
    public boolean isTransparent(int series) throws SeriesOutOfRangeException {
        return m_pfj.getTransparentFillColor(_getID(series));
    }

    /**
     * Used to set the transparent color flag for a series.
     * @param    transparent    True to set the color transparent, false
     *                          to remove transparent color settings.
     * @param    series    Index of a series, counted from 0.
     */
    public void setTransparent(boolean transparent, int series) throws SeriesOutOfRangeException {
        m_pfj.setTransparentFillColor(_getID(series), transparent);
        // The fit line follows the series transparency, as in setColor().
        m_pfj.setTransparentFillColor(_getFitlineID(series), transparent);
        setSeriesPropertyOverrideFlags(ATTR_TRANSPARENT, series);
    }

    /**
     * Used to retrieve whether series borders are using defaults.
     * @return   False if series border colors will be
     *                          individually set, otherwise true.<br>
     * @see #setBorderUsingDefaults
     */
    public boolean isBorderUsingDefaults(){
        return m_pfj.getUseSeriesBorderDefaults();
    }

    /**
     * Used to set whether series borders are using defaults.
     * @param   useSeriesBorderDefaults  Set to true if series border colors
     *                                  should use defaults. Set to false if
     *                                  series border colors will be
     *                                  individually set.<br>
     * @see #isBorderUsingDefaults
     */
    public void setBorderUsingDefaults(boolean useSeriesBorderDefaults){

        m_pfj.setUseSeriesBorderDefaults(useSeriesBorderDefaults);
        setPropertyOverrideFlags(ATTR_BORDERUSINGDEFAULTS);
    }

    /**
     * Method to set the default color for the series in the graph.
     * Note: Callng this method after calling other methods will cause any
     * class level settings made to the markers, line color, or line width to
     * be lost.
     * @param color The color applied to every series, or null to restore the
     *          series color cycle.
     */
     public void setDefaultColor( Color color){
       int i = 0;

       // Null restores the color cycle in three steps. Series from m_startSeries are made opaque,
       // then per-series colors are removed from series 0 on, then the graph's series effect is
       // put back on every series if one is active.
       if (color == null) {
            // Any exception ends the opacity pass silently at that series.
            try{
              for (int t = m_startSeries; t < this._getNumberOfSeries(); t++) {
                  if (isTransparent(t) == true)
                      setTransparent(false, t);
              }
            }catch( Exception ex) {}
          
            m_pfj.removeSeriesColors(0, _getNumberOfSeries());
            // series effect 0 means no effect
            if ( m_graph.getSeriesEffect() != 0 ) {
              for ( i = 0; i < m_pfj.getSeriesLooping(); ++i )
                m_pfj.setSeriesGradientEffect( m_pfj.getSeries(i).getSeriesID(), m_graph.getSeriesEffect() );
            }

       }else{
          // Every series and its fit line get the same color.
          for ( i = 0; i < m_pfj.getSeriesLooping(); ++i ) {
            m_pfj.setFillColor(m_pfj.getSeries(i), color );
            m_pfj.setFillColor( m_pfj.getCurveFitLineRiser(i), color );
          }
       }
       m_defaultColor = color;
       // Per-series color and transparency flags are cleared for every series, so getSeriesXML()
       // stops writing them and the default governs on save.
       for(i = 0; i < m_pfj.getSeriesLooping(); i++) {
            clearSeriesPropertyOverrideFlags(ATTR_COLOR, i);
            clearSeriesPropertyOverrideFlags(ATTR_TRANSPARENT, i);
       }
       
       setPropertyOverrideFlags(ATTR_DEFAULTCOLOR);
    }

    /**
     * Method to get the default color.
     * @return Color
     */
    public Color getDefaultColor(){
      return m_defaultColor;
    }

    /**
     * Method to set the default marker type.
     * @param markerType
     */
    public void setDefaultMarkerType( int markerType ) {
        if ( markerType < 0 || markerType > 3 ){
            m_graph.getErrorHandler().log(
                                        "invalid marker type",
                                        this.getClass().getName(),
                                        "setMarkerType (int type, int series)");
            return;
        }

        // The upper bound comes from _getNumberOfSeries(), which can be larger than
        // getSeriesLooping(). The indexes go straight to getSeries(i) without the range check in
        // _getID(). No override flag is recorded for the default type.
        for ( int i = m_startSeries; i < this._getNumberOfSeries(); ++i ) {
          m_pfj.setSeriesType(m_pfj.getSeries(i), markerType);
        }
        m_defaultMarkerType = markerType;
    }

    /**
     * Method to get the default marker type.
     * @return int
     */
    public int getDefaultMarkerType(){
      return m_defaultMarkerType;
    }

    /**
     * Method to set the default marker shape.
     * @param markerShape
     */
    public void setDefaultMarkerShape( int markerShape ) {
        // Accepts -1 to 6. 0 removes shapes and -1 loops them, both from series 0; any other value
        // is set on each series from m_startSeries.
        if( markerShape < -1 || markerShape > 6 ) {
            m_graph.getErrorHandler().log("invalid marker shape",
                                    this.getClass().getName(),
                                    "setDefaultMarkerShape(int markerShape)");
            return;
        }

        if ( markerShape ==  0 ) {
          m_pfj.removeMarkerShapes( 0, this._getNumberOfSeries() );
        }
        else if ( markerShape == -1 ) {
          m_pfj.loopMarkerShapes( 0, this._getNumberOfSeries() );
        }
        else {
          for ( int i = m_startSeries; i < this._getNumberOfSeries(); ++i ) {
            m_pfj.setMarkerShape(m_pfj.getSeries(i), markerShape);
          }
        }
        m_defaultMarkerShape = markerShape;
        setPropertyOverrideFlags(ATTR_DEFAULTMARKERSHAPE);
        m_isMarkerShapeSet = true;
    }

    /**
     * Method to get the default marker shape.
     * @return int
     */
    public int getDefaultMarkerShape(){
      return m_defaultMarkerShape;
    }

    /**
     * Method to set the default line width.
     * @param lineWidth
     */
    public void setDefaultLineWidth( int lineWidth) {
        // The width is not validated. Per-series widths from m_startSeries are removed so those
        // series fall back to the new default; their LINEWIDTH override flags are not cleared.
        m_pfj.removeLineWidths(m_startSeries, this._getNumberOfSeries());
        m_pfj.setSeriesLineWidthDefault(lineWidth);
        m_defaultLineWidth = lineWidth;
        setPropertyOverrideFlags(ATTR_DEFAULTLINEWIDTH);
    }

    /**
     * Method to get the default line width.
     * @return int
     */
    public int getDefaultLineWidth(){
      return m_defaultLineWidth;
    }

    /**
     * Method to set the default assigned to y2 value.
     * @param assignedToY2
     */
    public void setDefaultAssignedToY2( int assignedToY2) {
        // 0 puts every series on Y1 and 1 puts every series on Y2. 2 assigns automatically: only
        // series 1 goes to Y2. Example with four series in mode 2: series 0, 2 and 3 on Y1, series
        // 1 on Y2.
        if ( assignedToY2 < 0 || assignedToY2 > 2 ) {
            m_graph.getErrorHandler().log("invalid value for AssignedToY2",
                                        this.getClass().getName(),
                                        "setDefaultAssignedToY2(int assignedToY2)");
            return;
        }

        if ( assignedToY2 == 2 ) {
            for ( int i = m_startSeries; i < this._getNumberOfSeries(); ++i ) {
                if ( i == 1 ) {
                    m_pfj.setAxisAssignment(m_pfj.getSeries(i), 1);
                } else {
                    m_pfj.setAxisAssignment(m_pfj.getSeries(i), 0);
                }
            }
        } else {
          int assigned = ( assignedToY2 == 1 ) ? 1 : 0;
          for ( int i = m_startSeries; i < this._getNumberOfSeries(); ++i ) {
            m_pfj.setAxisAssignment(m_pfj.getSeries(i), assigned);
          }
        }
        // No override flag is recorded; getSeriesItemsXML() compares with GraphDefaultValues
        // instead.
        m_defaultAssignedToY2 = assignedToY2;
    }

    /**
     * Method to get the default assigned to y2 value.
     * @return int
     */
    public int getDefaultAssignedToY2(){
      return m_defaultAssignedToY2;
    }

    /**
     * Method to set the default fitline type.
     * @param fitlineType
     */
    public void setDefaultFitlineType( int fitlineType ) {
        if ( fitlineType < 0 || fitlineType > 8  ) {
            m_graph.getErrorHandler().log("invalid fit line type",
                                    this.getClass().getName(),
                                    "setDefaultFitlineType(int type)");
            return;
        }

        for ( int i = m_startSeries; i < this._getNumberOfSeries(); ++i ) {
          m_pfj.setCurveFitType(m_pfj.getSeries(i), fitlineType);
        }
        m_defaultFitlineType = fitlineType;
        setPropertyOverrideFlags(ATTR_DEFAULTFITLINETYPE);
    }

    /**
     * Method to get the default fitline type.
     * @return int
     */
    public int getDefaultFitlineType(){
      return m_defaultFitlineType;
    }

    /**
     * Unknown names return -1, and that includes MS_AUTOMATIC written by
     * convertMarkerShapeToString(). setDefaultMarkerShape() reads -1 as looping shapes, while
     * setMarkerShape() rejects it.
     */
    protected int convertMarkerShapeToInt( String marker ) {

      if ( marker.equals("MS_NONE") )
        return 0;
      else if ( marker.equals("MS_CIRCLE") )
        return 2;
      else if ( marker.equals("MS_DIAMOND") )
        return 3;
      else if ( marker.equals("MS_PLUS") )
        return 4;
      else if ( marker.equals("MS_SQUARE") )
        return 1;
      else if ( marker.equals("MS_TRIANGLE_DOWN") )
        return 5;
      else if ( marker.equals("MS_TRIANGLE_UP") )
        return 6;
      else
        return -1;
    }

    /**
     * Unknown names return -1, which both marker type setters reject and log.
     */
    protected int convertMarkerTypeToInt( String markerType ) {

      if ( markerType.equals("MT_DEFAULT") )
        return 0;

      else if ( markerType.equals("MT_BAR") )
        return 1;

      else if ( markerType.equals("MT_MARKER") )
        return 2;

      else if ( markerType.equals("MT_AREA") )
        return 3;

      else
        return -1;
    }

    /**
     * Unknown names fall back to 0, FT_NONE, rather than to an error value.
     */
    protected int convertFitlineTypeToInt( String fitlineType ) {

      int fitline = 0;

      if ( fitlineType.equals("FT_NONE") )
        fitline = 0;

      else if ( fitlineType.equals("FT_LINEAR") )
        fitline = 1;

      else if ( fitlineType.equals("FT_LOGARITHMIC") )
        fitline = 5;

      else if ( fitlineType.equals("FT_EXPONENTIAL") )
        fitline = 8;

      return fitline;
    }

    /**
     * Unknown names fall back to 2, automatic assignment.
     */
    protected int convertAssignedToY2ToInt ( String assignToY2 ) {

      if ( assignToY2.equals("DY2_AUTO_ASSIGN") )
        return 2;

      else if ( assignToY2.equals("DY2_TRUE") )
        return 1;

      else if ( assignToY2.equals("DY2_FALSE") )
        return 0;

      else
        return 2;
    }

    /**
     * Values not listed come out as MS_NONE.
     */
    protected String convertMarkerShapeToString( int shape ) {
      String strMarkerShape = "MS_NONE";

      switch ( shape ) {
        case -1:
          strMarkerShape = "MS_AUTOMATIC";
          break;

        case 0:
          strMarkerShape = "MS_NONE";
          break;

        case 2:
          strMarkerShape = "MS_CIRCLE";
          break;

        case 3:
          strMarkerShape = "MS_DIAMOND";
          break;

        case 4:
          strMarkerShape = "MS_PLUS";
          break;

        case 1:
          strMarkerShape = "MS_SQUARE";
          break;

        case 5:
          strMarkerShape = "MS_TRIANGLE_DOWN";
          break;

        case 6:
          strMarkerShape = "MS_TRIANGLE_UP";
          break;
      }

      return strMarkerShape;
    }

    protected String convertMarkerTypeToString( int type ) {
      String strType = "MT_DEFAULT";

      switch ( type ) {
        case 0:
          strType = "MT_DEFAULT";
          break;

        case 1:
          strType = "MT_BAR";
          break;

        case 2:
          strType = "MT_MARKER";
          break;

        case 3:
          strType = "MT_AREA";
          break;
      }

      return strType;
    }

    /**
     * Only 0, 1, 5 and 8 have names. Any other type the setters accept (0 to 8) is written as
     * FT_NONE and read back as 0.
     */
    protected String convertFitlineTypeToString( int type ) {
      String strType = "FT_NONE";
      switch ( type ) {
        case 0:
          strType = "FT_NONE";
          break;

        case 1:
          strType = "FT_LINEAR";
          break;

        case 5:
          strType = "FT_LOGARITHMIC";
          break;

        case 8:
          strType = "FT_EXPONENTIAL";
          break;
      }
      return strType;
    }

    protected String convertAssignedToY2ToString( int assigned ) {
      String strAssigned = "DY2_AUTO_ASSIGN";
      switch ( assigned ) {
        case 0:
          strAssigned = "DY2_FALSE";
          break;

        case 1:
          strAssigned = "DY2_TRUE";
          break;

        case 2:
          strAssigned = "DY2_AUTO_ASSIGN";
          break;
      }
      return strAssigned;
    }

    protected String getComponentName() {
      return "SeriesItems";
    }

    /**
     * Counts only the component-level ATTR_DEFAULT flags, 7 in all; the per-series flags use
     * ATTR_SERIES_STYLE_MAXID.
     */
    protected int getStylePropertyCount() {
      return ATTR_STYLE_MAXID;
    }

    /**
     * Returns null when neither the component nor any series has a property to write, so the
     * caller can leave the node out.
     */
    protected oracle.dss.util.xml.ContainerNode getXML( boolean useDefaults, boolean useEdgeInfo ) {
       ObjectNode seriesNode;
       ContainerNode parent;
       boolean property = false;

       parent = new ContainerNode( getComponentName() );

       property = getSeriesItemsXML( useDefaults, useEdgeInfo, parent );

       // a series node is added only when it carries at least one property
       for ( int i = 0; i < m_pfj.getSeriesLooping(); ++i ) {
         seriesNode = new ObjectNode( "Series" );
         // id is the series index that setXML() uses to route the node back to setSeriesXML().
         seriesNode.addProperty( "id", i );
         if ( getSeriesXML( useDefaults, useEdgeInfo, seriesNode, i) ) {
           parent.addContainedObject( seriesNode );
           property = true;
         }
       }

       if ( property )
         return parent;

       return null;
    }

    /**
     * Each default is written when useDefaults is set or the user changed it. Marker type and Y2
     * assignment have no flag: they are written only with edge info and when they differ from
     * GraphDefaultValues.
     */
    protected boolean getSeriesItemsXML( boolean useDefaults, boolean useEdgeInfo, ContainerNode parent ) {
      boolean property = false;

      if ( useDefaults || isUserOverrideFlag(ATTR_DEFAULTBORDERCOLOR) ){
          parent.addProperty("defaultBorderColor", toHexString( getDefaultBorderColor().getRGB() ) );
          property = true;
      }

      if ( useDefaults || isUserOverrideFlag(ATTR_DEFAULTBORDERTRANSPARENT) ){
        parent.addProperty("defaultBorderTransparent", isDefaultBorderTransparent() );
        property = true;
      }

      if ( useDefaults || isUserOverrideFlag(ATTR_BORDERUSINGDEFAULTS) ){
        parent.addProperty("borderUsingDefaults", isBorderUsingDefaults() );
        property = true;
      }

      if ( useDefaults || isUserOverrideFlag(ATTR_DEFAULTCOLOR) ){
        // An empty string stands for no default color; setSeriesItemsXML() reads it back as null.
        if ( getDefaultColor() == null )
          parent.addProperty("defaultColor", "");
        else
          parent.addProperty("defaultColor", toHexString( getDefaultColor().getRGB() ));
        property = true;
      }

      if ( useDefaults || isUserOverrideFlag(ATTR_DEFAULTMARKERSHAPE) ) {
        parent.addProperty("defaultMarkerShape", convertMarkerShapeToString(m_defaultMarkerShape ) );
        property = true;
      }

      if ( useEdgeInfo && ( useDefaults || m_defaultMarkerType != GraphDefaultValues.getSeriesDefaultMarkerType()) ){
        parent.addProperty("defaultMarkerType", convertMarkerTypeToString(m_defaultMarkerType) );
        property = true;
      }

      if ( useDefaults || isUserOverrideFlag(ATTR_DEFAULTLINEWIDTH) ){
        parent.addProperty("defaultLineWidth", m_defaultLineWidth);
        property = true;
      }

      if ( useEdgeInfo &&  ( useDefaults || m_defaultAssignedToY2 != GraphDefaultValues.getSeriesDefaultAssignedToY2()) ){
        parent.addProperty("defaultAssignedToY2", convertAssignedToY2ToString( m_defaultAssignedToY2 ) );
        property = true;
      }

      if ( useDefaults || isUserOverrideFlag(ATTR_DEFAULTFITLINETYPE) ){
        parent.addProperty("defaultFitlineType", convertFitlineTypeToString( m_defaultFitlineType ) );
        property = true;
      }

      return property;
    }

    protected boolean getSeriesXML( boolean useDefaults, boolean useEdgeInfo, ObjectNode seriesNode, int series ) {

      boolean property = false;

      try {
        // series effect 1 is the gradient effect, which has no SFX
        if ( m_graph.getSeriesEffect() != 1 ) {
          ContainerNode sfx = getSFX(series).getXML(useDefaults, useEdgeInfo);
          if ( sfx != null ) {
            seriesNode.addContainer( sfx );
            property = true;
          }
        }

        // Written only with edge info and when this series differs from the current default marker
        // type.
        if ( useEdgeInfo && ( useDefaults || getMarkerType(series) != m_defaultMarkerType ) ) {
          seriesNode.addProperty("markerType", convertMarkerTypeToString( getMarkerType(series) ) );
          property = true;
        }

        if ( useDefaults || isSeriesUserOverrideFlag( ATTR_MARKERSHAPE, series ) ){
          seriesNode.addProperty("markerShape", convertMarkerShapeToString( getMarkerShape(series)) );
          property = true;
        }

        if ( useDefaults || isSeriesUserOverrideFlag( ATTR_LINEWIDTH, series ) ){
          seriesNode.addProperty("lineWidth", getLineWidth(series));
          property = true;
        }

        // Y2 assignment is part of edge info. Without useDefaults it is written only when it
        // differs from what the default mode would give.
        if ( useEdgeInfo ) {
          if ( useDefaults ) {
              seriesNode.addProperty("assignedToY2", isAssignedToY2(series) );
              property = true;
          }else if ( m_defaultAssignedToY2 == 2 ) {
            // In automatic mode, series 1 is compared with assignedToY2For1 and every other series
            // with assignedToY2All. Example: if assignedToY2For1 is true and assignedToY2All
            // false, series 1 on Y2 and series 0 on Y1 are not written, while series 0 on Y2 is.
            if ( ( series != 1 && isAssignedToY2(series) != this.assignedToY2All )
                  || (series == 1 && isAssignedToY2(series) != this.assignedToY2For1)) {
              seriesNode.addProperty("assignedToY2", isAssignedToY2(series) );
              property = true;
            }
          }else {
            // Modes 0 and 1: written when the series is not on the axis the default names.
            // Example: default 1 with a series on Y1 writes false.
            if ( (m_defaultAssignedToY2 == 1) != isAssignedToY2(series) ) {
              seriesNode.addProperty("assignedToY2", isAssignedToY2(series) );
              property = true;
            }
          }
        }

        if ( ( useDefaults || isSeriesUserOverrideFlag( ATTR_COLOR, series ) ) && getColor(series) != null ){
          seriesNode.addProperty("color", toHexString( getColor(series).getRGB() ) );
          property = true;
        }

        // Border settings are written only while borders are not using defaults, unless
        // useDefaults asks for everything.
        if ( useDefaults || (!isBorderUsingDefaults() && isSeriesUserOverrideFlag( ATTR_BORDERCOLOR, series )) ){
          seriesNode.addProperty("borderColor", toHexString( getBorderColor(series).getRGB() ) );
          property = true;
        }

        if ( useDefaults || (!isBorderUsingDefaults() && isSeriesUserOverrideFlag( ATTR_BORDERTRANSPARENT, series )) ){
          seriesNode.addProperty("borderTransparent", isBorderTransparent(series) );
          property = true;
        }

        if ( useDefaults || isSeriesUserOverrideFlag( ATTR_FITLINETYPE, series ) ){
          seriesNode.addProperty("fitlineType", convertFitlineTypeToString( getFitlineType(series) ));
          // Applies the stored defaults only to series that appeared since the count was last
          // taken. Example: m_seriesCount is 5 and the data now has 8 rows shown as series, so
          // m_startSeries becomes 5, series 5, 6 and 7 receive the defaults, and 0 to 4 keep their
          // settings. The setters refresh m_seriesCount through _getNumberOfSeries(), so a second
          // call with unchanged data does nothing.
          property = true;
        }

        if ( useDefaults || isSeriesUserOverrideFlag( ATTR_PIESLICEEXPLODE, series ) ){
          seriesNode.addProperty("pieSliceExplode", getPieSliceExplode(series) );
          property = true;
        }

        if ( useDefaults || isSeriesUserOverrideFlag( ATTR_TRANSPARENT, series ) ){
          seriesNode.addProperty("transparent", isTransparent(series) );
          property = true;
        }

        if (useDefaults || isSeriesUserOverrideFlag(ATTR_LINESTYLE, series)) {
            seriesNode.addProperty("lineStyle", convertLineStyleToString(getLineStyle(series)));
            property = true;
        }

      } catch (SeriesOutOfRangeException aore) {
        // An out-of-range series stops at the failing property. Properties already added stay, and
        // the return value reflects them.
        m_graph.getErrorHandler().log(
                                    " series is out of range ",
                                    this.getClass().getName(),
                                    "getSeriesStyleXML(boolean allProperties, ObjectNode seriesNode, int i)");
      }

      return property;
    }

    /**
     * Component defaults are applied before any series. setDefaultColor() clears the per-series
     * color and transparency flags, so series values read afterwards are the ones that stay.
     */
    protected void setXML( ContainerNode items, boolean isDefault ) {
      PropertyNode property;
      ObjectNode children;
      Enumeration iter;
      int id;

      setSeriesItemsXML( items );

      //process series items..
      for ( iter = items.getContainedObject(); iter.hasMoreElements(); ) {
        children = (ObjectNode)(iter.nextElement());
        property = children.getProperty( "id" );
        // Contained objects without an id are skipped.
        if ( property != null ) {
          id = property.getValueAsInteger();
          setSeriesXML( children, id, isDefault );
        }
      }
    }

    /**
     * Only properties present in the node are applied. Each goes through its public setter, so the
     * same range checks apply as for any caller.
     */
    protected void setSeriesItemsXML( ContainerNode items ) {

      PropertyNode property = items.getProperty("defaultBorderColor");

      if ( property != null )
        setDefaultBorderColor( new Color( hexStringToInt( property.getValueAsString() ) ) );

      property =  items.getProperty("defaultBorderTransparent");
      if ( property != null )
        setDefaultBorderTransparent( property.getValueAsBoolean() );

      property =  items.getProperty("borderUsingDefaults");
      if ( property != null )
        setBorderUsingDefaults( property.getValueAsBoolean() );

      property =  items.getProperty("defaultColor");
      if ( property != null ) {
        //this needs to support a case where only some series are colored and transp....
        Color color = null;
        if ( property.getValueAsString().equals("") )
          color = null;
        else{
          color = new Color( hexStringToInt( property.getValueAsString() ) );
        }
        setDefaultColor( color );
      }

      property =  items.getProperty("defaultMarkerShape");
      if ( property != null )
        setDefaultMarkerShape( convertMarkerShapeToInt( property.getValueAsString() ) );

      property =  items.getProperty("defaultMarkerType");
      if ( property != null )
        setDefaultMarkerType( convertMarkerTypeToInt( property.getValueAsString() ) );

      property =  items.getProperty("defaultLineWidth");
      if ( property != null )
        setDefaultLineWidth( property.getValueAsInteger() );

      property =  items.getProperty("defaultAssignedToY2");
      if ( property != null )
        setDefaultAssignedToY2( convertAssignedToY2ToInt( property.getValueAsString() ) );

      property =  items.getProperty("defaultFitlineType");
      if ( property != null )
        setDefaultFitlineType( convertFitlineTypeToInt( property.getValueAsString() ) );
    }

    /**
     * isDefault is only passed on to the SFX.
     */
    protected void setSeriesXML( ObjectNode children, int id, boolean isDefault ) {

      try {
          ContainerNode tmp;

          PropertyNode property = children.getProperty("markerType");
          if ( property != null ){
              setMarkerType( convertMarkerTypeToInt( property.getValueAsString() ), id );
          }

          property = children.getProperty("markerShape");
          if ( property != null ){
            setMarkerShape( convertMarkerShapeToInt( property.getValueAsString() ),id );
          }

          property = children.getProperty("lineWidth");
          if ( property != null ){
            setLineWidth( property.getValueAsInteger(), id );
          }

          property = children.getProperty("assignedToY2");
          if ( property != null ){
            setAssignedToY2( property.getValueAsBoolean(), id );
          }

          property = children.getProperty("color");
          if ( property != null ) {
            Color c = new Color( hexStringToInt( property.getValueAsString() ) );
            setColor(c, id );
          }

          tmp = children.getContainer("SFX");
          // series effect 1 is the gradient effect, which has no SFX
          if ( tmp != null && m_graph.getSeriesEffect() != 1 ) {
            this.getSFX(id).setXML( tmp, isDefault );
          }

          property = children.getProperty("borderColor");
          if ( property != null ){
            setBorderColor( new Color( hexStringToInt( property.getValueAsString() ) ), id );
          }

          property = children.getProperty("borderTransparent");
          if ( property != null )
            setBorderTransparent( property.getValueAsBoolean(), id );

          property = children.getProperty("fitlineType");
          if ( property != null )
            setFitlineType( convertFitlineTypeToInt( property.getValueAsString() ), id );

          property = children.getProperty("pieSliceExplode");
          if ( property != null )
            setPieSliceExplode( property.getValueAsInteger(), id );

          // Applied after color, so a saved transparent flag is the final state for the series.
          property = children.getProperty("transparent");
          if ( property != null )
            setTransparent( property.getValueAsBoolean(), id );

         property = children.getProperty("lineStyle");
         if (property != null)
            setLineStyle(convertLineStyleToInt(property.getValueAsString()), id);
      } catch (SeriesOutOfRangeException aore) {
        // An out-of-range id stops at the failing property; earlier properties stay applied.
        m_graph.getErrorHandler().log(
                                    " series is out of range ",
                                    this.getClass().getName(),
                                    "setSeriesStyleXML(ObjectNode seriesNode)");
      }
    }

    /**
     * Restores the default style settings of the series.
     */
    protected void resetStyle(){

        // Rebuilt from the int stored at construction; new Color(int) ignores any alpha bits.
        setDefaultBorderColor( new Color( borderColor ) );
        setDefaultBorderTransparent(borderTransparent);
        setBorderUsingDefaults( GraphDefaultValues.isSeriesBorderUsingDefaults() );
        setDefaultLineWidth( GraphDefaultValues.getSeriesDefaultLineWidth() );
        setDefaultFitlineType( GraphDefaultValues.getSeriesDefaultFitlineType() );
        Color color = null;
        String seriesColor = GraphDefaultValues.getSeriesDefaultColor();
        if ( seriesColor.equals("") )
          color = null;
        else{
          color = new Color( hexStringToInt(seriesColor) );
        }
        // Runs before the per-series loop. setDefaultColor(null) makes series opaque, and the loop
        // then applies the stored transparency.
        setDefaultColor(color);

        try {
          for ( int i = m_startSeries; i < this._getNumberOfSeries(); ++i ) {
             setTransparent( transparent, i);
             setPieSliceExplode(pieSliceExplode, i);
          }
        }catch( SeriesOutOfRangeException aore) {
             m_graph.getErrorHandler().log(
                                    " series is out of range ",
                                    this.getClass().getName(),
                                    "resetStyle()");
        }
        // Recreated after the setters above because those setters record per-series override
        // flags. Clearing the flags last keeps the reset values from being saved as user changes.
        createSeriesPropertyOverrideFlags();
        super.resetStyle();
    }

    /**
     * Resets both per-series and component-level flags without changing any style value.
     */
    protected void clearOverrideFlags(){
      createSeriesPropertyOverrideFlags();
      super.createPropertyOverrideFlags();
    }

    /**
     * Initializes the per-series user and style override flags.
     */
     protected void createSeriesPropertyOverrideFlags(){
        // All 128 slots are filled whatever the current series count.
        for ( int i = 0; i < 128; i++ ) {
          _seriesUserOverrideFlags[i] = m_graph.createPropertyOverrideFlags(ATTR_SERIES_STYLE_MAXID);
          _seriesStyleOverrideFlags[i] = m_graph.createPropertyOverrideFlags(ATTR_SERIES_STYLE_MAXID );
        }
     }

     /**
      * series indexes the 128-slot arrays directly, so it must be 0 to 127.
      */
     protected void setSeriesPropertyOverrideFlags( int curFlag, int series){
         m_graph.setPropertyOverrideFlags(curFlag, _seriesUserOverrideFlags[series], _seriesStyleOverrideFlags[series] );
     }

     protected void clearSeriesPropertyOverrideFlags( int curFlag, int series){
         m_graph.clearPropertyOverrideFlag( curFlag, _seriesUserOverrideFlags[series]);
         m_graph.clearPropertyOverrideFlag( curFlag, _seriesStyleOverrideFlags[series]);
     }

     public boolean isSeriesUserOverrideFlag( int curFlag, int series){
       return m_graph.isPropertyOverrideFlag( curFlag, _seriesUserOverrideFlags[series]);
     }

   /**
    * Method to show/hide markers on sctr and line graphs
    * @param graphType
    */
    protected void displayMarkers( int graphType ) {

      // An explicit marker shape choice always wins over the automatic show and hide below.
      if ( m_isMarkerShapeSet )
        return;

      boolean isMarkerGraph = false;

      // Graph types 61 to 66 count as marker graphs here.
      if ( (graphType >= 61) && (graphType <= 64) ||
           (graphType >= 65) && (graphType <= 66)
      )
        isMarkerGraph = true;

      // This local says whether the current chart is scatter or polar; it is not the
      // m_isMarkerShapeSet field.
      boolean isMarkerShapeSet = m_pfj.isChartScatter() || m_pfj.getJGraphType().isPolar();

      // Shapes are looped when the given type is outside 61 to 66 while the chart is scatter or
      // polar, and removed in the opposite case. Both cover every series from 0; otherwise shapes
      // stay as they are.
      if ( !isMarkerGraph && isMarkerShapeSet ) {
        m_pfj.loopMarkerShapes( 0,  this._getNumberOfSeries() );
      }
      else if ( isMarkerGraph && !isMarkerShapeSet ) {
        m_pfj.removeMarkerShapes( 0,  this._getNumberOfSeries() );
      }
    }

}
