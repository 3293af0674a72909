/*
 * Keeps a graph's display settings as compact text: a snapshot of fifty-eight properties plus the
 * data filter's measures is taken as a base, and later states are written as only the differences
 * from it. Two slots exist, TOP for the current state and BOTTOM for a checkpoint, and each holds
 * a base property array, a total-measures count and a measures array. getState and
 * getCheckpointState build a diff string through getCurrentPropertyArray and recordDiffs. setState
 * and setCheckpointState parse one with parseDiffs, fill the gaps from the base with
 * mergeOverrides and push the result into the graph with applyMergedState. setBaseState has to run
 * before getState or setState, and before the checkpoint pair unless checkpointState has already
 * filled BOTTOM.
 */
package oracle.dss.thin.beans.graph;

import java.awt.Color;
import java.awt.Dimension;
import java.io.IOException;
import java.util.Arrays;
import java.util.StringTokenizer;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.style.util.CSSUtils;
import oracle.dss.graph.GraphTypeAndSubtype;
import oracle.dss.thin.beans.CaboUtils;
import oracle.dss.util.SeriesOutOfRangeException;
import oracle.dss.util.Utility;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

class GraphState
{
  /**
   * Only stores the graph. Both base slots stay null until setBaseState or checkpointState fills
   * them, so a get or set on an unfilled slot fails with a NullPointerException when it reads the
   * base array.
   */
  GraphState(ThinGraph graph)
  {
    m_graph = graph;
  }

  /**
   * Snapshots the graph into TOP, then points BOTTOM at the very same three objects instead of
   * taking a second snapshot. Sharing works because no method here writes into a captured base
   * array: mergeOverrides and recordDiffs only read it, and _setBaseState replaces a slot's
   * entries rather than editing them.
   */
  void setBaseState()
  {
    _setBaseState(TOP);

    m_baseStates[BOTTOM]           = m_baseStates[TOP];
    m_baseTotalMeasures[BOTTOM]    = m_baseTotalMeasures[TOP];
    m_baseMeasuresArray[BOTTOM]    = m_baseMeasuresArray[TOP];
  }

  /**
   * Applies a diff string against the TOP base. A null or empty string still does work: it
   * reapplies every base property and, when the base had a positive measure total and a measures
   * array, the base measures too.
   */
  void setState(String state)
  {
    _setState(TOP, state);
  }

  /**
   * Returns the diff between the graph as it is now and the TOP base, or an empty string when
   * nothing differs.
   */
  String getState()
  {
    return _getState(TOP);
  }

  /**
   * Snapshots the graph into BOTTOM only. TOP keeps its first base, so getState goes on diffing
   * against that snapshot while getCheckpointState diffs against this one.
   */
  void checkpointState()
  {
    _setBaseState(BOTTOM);
  }

  /**
   * Works like setState but reads the string against the checkpoint base, so it should come from
   * getCheckpointState. The property indices are the same, but omitted properties fall back to a
   * different base.
   */
  void setCheckpointState(String state)
  {
    _setState(BOTTOM, state);
  }

  /**
   * Diff of the current graph against the BOTTOM base.
   */
  String getCheckpointState()
  {
    return _getState(BOTTOM);
  }

  /**
   * Reads every tracked property from the graph into a fresh array indexed by the constants below,
   * boxing primitives so that recordDiffs can compare slots with equals. The four series slots
   * hold nested arrays with one entry per series object. Snapshots and current values both come
   * from here, so a property added here must also be added to applyMergedState, PROPERTY_TYPES and
   * the index constants.
   */
  private Object[] getCurrentPropertyArray()
  {
    Object[] props =  new Object[TOTAL_PROPS];

    // Type and subtype come from the graph's type converter as one pair and are stored as two
    // Integer slots. applyMergedState writes them back as a pair.
    GraphTypeAndSubtype tand = m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph);

    props[TYPE]                  = new Integer(tand.type);
    props[SUBTYPE]               = new Integer(tand.subtype);

    props[STYLE]                 = m_graph.getStylePath();

    props[TITLE]                 = m_graph.getDataviewTitle().getText();
    props[SUBTITLE]              = m_graph.getDataviewSubtitle().getText();
    props[FOOTNOTE]              = m_graph.getDataviewFootnote().getText();

    props[TITLE_VIS]             = BooleanUtils.getBoolean(m_graph.getDataviewTitle().isVisible());
    props[SUBTITLE_VIS]          = BooleanUtils.getBoolean(m_graph.getDataviewSubtitle().isVisible());
    props[FOOTNOTE_VIS]          = BooleanUtils.getBoolean(m_graph.getDataviewFootnote().isVisible());

    props[O1TITLE]               = m_graph.getO1Title().getText();
    props[Y1TITLE]               = m_graph.getY1Title().getText();
    props[X1TITLE]               = m_graph.getX1Title().getText();
    props[Y2TITLE]               = m_graph.getY2Title().getText();
    
    props[O1TITLE_VIS]           = BooleanUtils.getBoolean(m_graph.getO1Title().isVisible());
    props[Y1TITLE_VIS]           = BooleanUtils.getBoolean(m_graph.getY1Title().isVisible());
    props[X1TITLE_VIS]           = BooleanUtils.getBoolean(m_graph.getX1Title().isVisible());
    props[Y2TITLE_VIS]           = BooleanUtils.getBoolean(m_graph.getY2Title().isVisible());
    
    props[LEGEND_VIS]            = BooleanUtils.getBoolean(m_graph.getLegendArea().isVisible());

    props[O1_MAJOR_TICK_VIS]     = BooleanUtils.getBoolean(m_graph.getO1MajorTick().isVisible());
    props[X1_MAJOR_TICK_VIS]     = BooleanUtils.getBoolean(m_graph.getX1MajorTick().isVisible());
    props[Y1_MAJOR_TICK_VIS]     = BooleanUtils.getBoolean(m_graph.getY1MajorTick().isVisible());
    props[MARKER_TEXT_VIS]       = BooleanUtils.getBoolean(m_graph.getMarkerText().isVisible());

    props[PIE_LABEL_POS]         = new Integer(m_graph.getSlice().getLabelPosition());

    // axis values and properties
    boolean axisMinAutoScaled    = m_graph.getY1Axis().isAxisMinAutoScaled();    
    props[Y1_SCALE_MIN_AUTO]     = BooleanUtils.getBoolean(axisMinAutoScaled);

    boolean axisMaxAutoScaled    = m_graph.getY1Axis().isAxisMaxAutoScaled();    
    props[Y1_SCALE_MAX_AUTO]     = BooleanUtils.getBoolean(axisMaxAutoScaled);

    boolean majorTickStepAutomatic = m_graph.getY1Axis().isMajorTickStepAutomatic();
    props[Y1_MAJOR_TICK_STEP_AUTO] = BooleanUtils.getBoolean(majorTickStepAutomatic);

    // Min, max and tick step are stored only when the matching auto flag is off; otherwise the
    // slot stays null. applyMergedState reads each value only when the merged flag is off.
    if (!axisMinAutoScaled)
      props[Y1_SCALE_MIN] = new Double(m_graph.getY1Axis().getAxisMinValue());

    if (!axisMaxAutoScaled)
      props[Y1_SCALE_MAX] = new Double(m_graph.getY1Axis().getAxisMaxValue());

    if (!majorTickStepAutomatic)
      props[Y1_MAJOR_TICK_STEP] = new Double(m_graph.getY1Axis().getMajorTickStep());

    props[Y1_SCALE_LOGARITHMIC] = BooleanUtils.getBoolean(m_graph.getY1Axis().isScaledLogarithmic());
    props[Y1_LOGARITHMIC_BASE] = new Double(m_graph.getY1Axis().getLogarithmicBase());

    // 2nd y axis
    axisMinAutoScaled    = m_graph.getY2Axis().isAxisMinAutoScaled();    
    props[Y2_SCALE_MIN_AUTO]     = BooleanUtils.getBoolean(axisMinAutoScaled);

    axisMaxAutoScaled    = m_graph.getY2Axis().isAxisMaxAutoScaled();    
    props[Y2_SCALE_MAX_AUTO]     = BooleanUtils.getBoolean(axisMaxAutoScaled);

    majorTickStepAutomatic = m_graph.getY2Axis().isMajorTickStepAutomatic();
    props[Y2_MAJOR_TICK_STEP_AUTO] = BooleanUtils.getBoolean(majorTickStepAutomatic);

    if (!axisMinAutoScaled)
      props[Y2_SCALE_MIN] = new Double(m_graph.getY2Axis().getAxisMinValue());

    if (!axisMaxAutoScaled)
      props[Y2_SCALE_MAX] = new Double(m_graph.getY2Axis().getAxisMaxValue());

    if (!majorTickStepAutomatic)
      props[Y2_MAJOR_TICK_STEP] = new Double(m_graph.getY2Axis().getMajorTickStep());

    props[Y2_SCALE_LOGARITHMIC] = BooleanUtils.getBoolean(m_graph.getY2Axis().isScaledLogarithmic());
    props[Y2_LOGARITHMIC_BASE] = new Double(m_graph.getY2Axis().getLogarithmicBase());

    // image size
    props[IMAGE_SIZE]            = m_graph.getImageSize();

    // data line
    props[MARKER_DISPLAYED]      = new Boolean(m_graph.isMarkerDisplayed());
    props[LINEDATALINE_DISPLAYED]  = new Boolean(m_graph.isLineDataLineDisplayed());
    props[PARETOLINE_MARKER_SHAPE] = new Integer(m_graph.getParetoLine().getMarkerShape());
    props[PARETOLINE_WIDTH]        = new Integer(m_graph.getParetoLine().getWidth());
    props[PARETOLINE_COLOR]        = m_graph.getParetoLine().getColor();

    // series colors, etc.
    props[DEFAULT_SERIES_COLOR]        = m_graph.getSeries().getDefaultColor();
    props[DEFAULT_SERIES_LINE_WIDTH]   = new Integer(m_graph.getSeries().getDefaultLineWidth());
    props[DEFAULT_SERIES_MARKER_SHAPE] = new Integer(m_graph.getSeries().getDefaultMarkerShape());
    props[DEFAULT_SERIES_ASSIGN_Y2]    = new Integer(m_graph.getSeries().getDefaultAssignedToY2());

    // 3D values
    props[DEPTH_ANGLE]           = new Integer(m_graph.getDepthAngle());
    props[DEPTH_RADIUS]          = new Integer(m_graph.getDepthRadius());
    props[PIE_DEPTH]             = new Integer(m_graph.getPieDepth());
    props[PIE_TILT]              = new Integer(m_graph.getPieTilt());
    props[SERIES_EFFECT]     = new Integer(m_graph.getSeriesEffect());

    // The series arrays are sized from the graph's series count at capture time, so a base and a
    // later snapshot can differ in length. recordDiffs and mergeOverrides handle the mismatch
    // index by index.
    int seriesObjectCount = m_graph.getSeriesObjectCount();

    props[SERIES_COLOR]          = new Object[seriesObjectCount];
    props[SERIES_LINE_WIDTH]     = new Object[seriesObjectCount];
    props[SERIES_MARKER_SHAPE]   = new Object[seriesObjectCount];
    props[SERIES_ASSIGN_Y2]      = new Object[seriesObjectCount];

    // A SeriesOutOfRangeException ends the loop quietly, and the entries from that index onward
    // stay null.
    try
    {
      for (int i = 0; i < seriesObjectCount; ++i)
      {
        ((Object[]) props[SERIES_COLOR])[i]          = m_graph.getSeries().getColor(i);
        ((Object[]) props[SERIES_LINE_WIDTH])[i]     = new Integer(m_graph.getSeries().getLineWidth(i));
        ((Object[]) props[SERIES_MARKER_SHAPE])[i]   = new Integer(m_graph.getSeries().getMarkerShape(i));
        ((Object[]) props[SERIES_ASSIGN_Y2])[i]      = BooleanUtils.getBoolean(m_graph.getSeries().isAssignedToY2(i));
      }
    }
    catch (SeriesOutOfRangeException ex)
    {
    }

    return props;
  }

  /**
   * Captures the property snapshot and the filter's measure settings into one slot. The measures
   * array is copied into a new array owned by this slot, so the base keeps these values even if
   * the returned array is modified later.
   */
  private void _setBaseState(int which)
  {
    m_baseStates[which]           = getCurrentPropertyArray();
    m_baseTotalMeasures[which]    = m_graph.getDataFilter().getTotalMeasures();

    int[] measuresArray           = m_graph.getDataFilter().getMeasures();

    // A null measures array is kept as null. Arrays.equals in _getState treats null as equal only
    // to another null.
    if (measuresArray != null)
    {
  	  m_baseMeasuresArray[which] = new int[measuresArray.length];
      System.arraycopy(measuresArray, 0, m_baseMeasuresArray[which], 0, measuresArray.length);
    } else {
      m_baseMeasuresArray[which] = null;
    }
  }

  /**
   * Builds the diff in two parts: an optional measures section first, then one entry per changed
   * property. The measures section reflects the filter at the time of the call and does not come
   * from the property array.
   */
  private String _getState(int which)
  {
    String state = "";

    StringBuffer buffer = new StringBuffer(100);

    int totalMeasures = m_graph.getDataFilter().getTotalMeasures();
    int[] measuresArray = m_graph.getDataFilter().getMeasures();

    // Arrays.equals returns true when both arrays are null, so the section is written only when
    // the total or some index changed. Example: a base of total 4 with measures [0,1], now total 4
    // with [0,2], gives 99_4_0_2.
    if (totalMeasures != m_baseTotalMeasures[which] ||
        !Arrays.equals(m_baseMeasuresArray[which], measuresArray))
    {
      buffer.append(MEASURE_INDEX);
      buffer.append(PROPERTY_SEPARATOR);

      buffer.append(totalMeasures);

      // With a null array only the marker and the total are written, such as 99_4.
      if (measuresArray != null)
      {
        for (int j = 0; j < measuresArray.length; ++j)
        {
          buffer.append(PROPERTY_SEPARATOR);
          buffer.append(measuresArray[j]);
        }
      }
    }

    // compareAndRecord puts a '*' before each entry when the buffer already holds text, and that
    // '*' also separates the measures section from the first property entry. Measures [0,2] of 3
    // plus a hidden title gives 99_3_0_2*8_0.
    recordDiffs(buffer, getCurrentPropertyArray(), m_baseStates[which]);

    // When nothing differs the buffer stays empty and the empty string is returned.
    if (buffer.length() > 0)
      state = buffer.toString();

    return state;
  }

  /**
   * Parses the optional measures section, turns the rest into a diff array, merges it over the
   * slot's base, applies the result to the graph, and sets the measures last. Every property the
   * string does not name takes the base value, so the string describes the whole target state
   * relative to that base.
   */
  private void _setState(int which, String state)
  {      
    // Starts as the base itself and is replaced only when parseDiffs finds a property section.
    Object[]  overrideArray = m_baseStates[which];

    // -1 marks that no measures section was read. With a total of zero or less, the base measures
    // are used instead.
    int   measuresTotal  = -1;
    int[] measuresArray  = null;
    int   measuresCount  = 0;
    
    if (state != null && state.length() > 0)
    {
      // Offset 0 means the whole string is property entries. The measures branch below moves it.
      int offset = 0;

      // The section is recognised by the string starting with the digits 99. No property entry can
      // start that way, because property indices stop at 57.
      if (state.indexOf(String.valueOf(MEASURE_INDEX)) == 0)
      {
        int starIndex = state.indexOf(OBJECT_SEPARATOR);
        String measuresState = state;

        // Without a '*' the whole string is the measures section, and an offset of -1 makes
        // parseDiffs return null, so only the base properties are applied.
        if (starIndex == -1)
        {
          offset = -1;
        }
        else
        {
          // Property entries begin just after the first '*'. Example: in 99_3_0_2*8_0 the star is
          // at index 8, so measuresState is 99_3_0_2 and the offset is 9.
          offset = starIndex+1;
          measuresState = state.substring(0, starIndex);
        }

        // measure index properties ...
        StringTokenizer tokenizer = new StringTokenizer(measuresState, PROPERTY_SEPARATORS);

        // skip the MEASURE_INDEX marker
        tokenizer.nextToken();

        // i counts the tokens after the marker: token 0 is the total, and each later token is an
        // index position.
        int i = 0;

        while (tokenizer.hasMoreTokens())
        {
          String tok = tokenizer.nextToken();

          // A non-numeric token throws NumberFormatException out of setState.
          int val = Integer.parseInt(tok);

          if (0 == i)
          {
            measuresTotal = val;

            if (measuresTotal > 0)
            {
              // The array length is the total, capped by the number of index tokens still left,
              // but never less than one. For 99_3_0_2 the total 3 is read with two tokens left,
              // giving length 2; for 99_5 none are left, giving length 1.
              measuresArray = new int[Math.max(1, Math.min(measuresTotal, tokenizer.countTokens()))];
            }
          }
          else
          {
            // The index position is the token number minus one, and tokens past the array length
            // are dropped. For 99_1_0_2 the array has length 1, so 0 is kept and 2 is dropped.
            measuresCount = i-1;

            if (measuresArray != null && measuresCount < measuresArray.length)
              measuresArray[measuresCount] = val;
          }

          ++i;
        }
      }

      // parseDiffs reads only from the offset onward, so the measures section is never parsed as
      // property entries.
      Object[] diffArray = parseDiffs(state, offset);

      // Only a non-null diff replaces the base. mergeOverrides fills the unnamed slots of the diff
      // array in place and returns that same array.
      if (diffArray != null)
        overrideArray = mergeOverrides(m_baseStates[which], diffArray);
    }

    // Properties go to the graph first, and the measures are set after them.
    applyMergedState(overrideArray);

    Object o = null;

    int[] finalMeasures;
    int finalTotal;

    // Measures from the string are used only when a positive total was read. The length is the
    // highest index position written plus one, capped by the array length: 99_3_0_2 gives
    // measuresCount 1 and the array [0,2]. For 99_5 no index is read, so the one-element array is
    // copied as [0].
    if (measuresTotal > 0 && measuresArray != null)
    {
      finalMeasures = new int[Math.min(measuresCount+1, measuresArray.length)];
      System.arraycopy(measuresArray, 0, finalMeasures, 0, finalMeasures.length);

      finalTotal = measuresTotal;
    }
    else
    {
      // Otherwise the measures revert to those stored with the base.
      finalMeasures = m_baseMeasuresArray[which];
      finalTotal = m_baseTotalMeasures[which];
    }

    // setMeasures runs only when there is a positive total and an array, and only when they differ
    // from what the filter already has, so reapplying an unchanged state leaves the filter alone.
    if (finalTotal > 0 && finalMeasures != null &&
        (finalTotal != m_graph.getDataFilter().getTotalMeasures() ||
         !Arrays.equals(finalMeasures, m_graph.getDataFilter().getMeasures())))
    {
        m_graph.getDataFilter().setMeasures(finalMeasures, finalTotal);
    }
  }

  /**
   * Turns the property part of a state string into TOTAL_PROPS slots. NOT_SET means the string did
   * not name that property, null means it named it with no usable value, and anything else is the
   * parsed value. Each entry has the form property_value or, for series properties,
   * property_series_value.
   */
  private Object[] parseDiffs(String state, int startOffset)
  {
    Object[] diffArray = null;

    // A negative or past-the-end offset yields null rather than an all-NOT_SET array, which tells
    // _setState to keep the base as it is.
    if (state != null && startOffset >= 0 && startOffset < state.length())
    {
      String diffState = state.substring(startOffset);

      diffArray = new Object[TOTAL_PROPS];
      // NOT_SET, not null, marks an untouched slot, because null is itself a value the string can
      // ask for.
      Arrays.fill(diffArray, NOT_SET);

      int seriesObjectCount = m_graph.getSeriesObjectCount();

      // fill objects array with new arrays of seriesObjectCount objects
      for (int i = 0; i < diffArray.length; ++i)
      {
        // Series slots get their own NOT_SET arrays sized by the current series count, so a series
        // index at or beyond that count cannot be stored.
        if (isSeriesProperty(i))
        {
          Object[] objectArray = new Object[seriesObjectCount];
          Arrays.fill(objectArray, NOT_SET);

          diffArray[i] = objectArray;
        }
      }

      // tokenize diff string with OBJECT_SEPARATOR
      StringTokenizer stTokenizer = new StringTokenizer(diffState, OBJECT_SEPARATORS);

      // Holds at most four tokens of one entry: the property index, an optional series index, and
      // a value that takes one token, or two for a Dimension.
      String[] set = new String[4];

      while (stTokenizer.hasMoreTokens())
      {
        Arrays.fill(set, null);

        String tok = stTokenizer.nextToken();

        StringTokenizer sTokenizer = new StringTokenizer(tok, PROPERTY_SEPARATORS);

        int j = 0;

        while (sTokenizer.hasMoreTokens() && j < set.length)
        {
          set[j++] = sTokenizer.nextToken();
        }

        // StringTokenizer skips empty tokens, so an entry made only of '_' characters has no first
        // token and is ignored.
        if (set[0] == null)
          continue;

        j = 0;

        int propertyIndex = -1;

        // A non-numeric index throws NumberFormatException. A number out of range is skipped on
        // the next line.
        propertyIndex = Integer.parseInt(set[j++]);

        if (propertyIndex < 0 || propertyIndex >= TOTAL_PROPS)
          continue;

        int seriesIndex = -1;

        // For a series property the second token is read as the series index. An index outside 0
        // to the count minus one is parsed, but nothing is stored for it.
        if (isSeriesProperty(propertyIndex) && set[j] != null)
        {
          seriesIndex = Integer.parseInt(set[j++]);

          if (seriesIndex >= 0 && seriesIndex < seriesObjectCount)
            ((Object[]) diffArray[propertyIndex])[seriesIndex] = null;
        }
        else
        {
          // The slot is nulled first, so an entry with no value, such as 3_, clears the property.
          // A value parsed below then overwrites the null.
          diffArray[propertyIndex] = null;
        }

        // No value token leaves the slot null. compareAndRecord writes a null property exactly
        // this way, as the index followed by '_' and nothing else.
        if (set[j] == null)
          continue;

        // get the value
        Object val = null;

        // PROPERTY_TYPES decides how the text is parsed. For the series properties it gives the
        // type of each element.
        Class propType = PROPERTY_TYPES[propertyIndex];

        if (propType.equals(Integer.class))
        {
          val = Integer.valueOf(set[j++]);
        }
        else if (propType.equals(java.lang.Boolean.class))
        {
          // Only a leading '1' is true; any other first character reads as false.
          if (set[j++].charAt(0) == BOOLEAN_TRUE_CHAR)
            val = Boolean.TRUE;
          else
            val = Boolean.FALSE;
        }
        else if (propType.equals(java.lang.String.class))
        {
          // unescape the string
          val = Utility.unescapeStateString(set[j++], ESCAPE_CHARS, null, ESCAPE_CHAR);
        }
        else if (propType.equals(java.awt.Color.class))
        {
          try
          {
            val = CSSUtils.parseColor(set[j++]);
          }
          catch (oracle.cabo.style.PropertyParseException e)
          {
            // A color that can't be parsed leaves the property null, like an entry with no value.
          }
        }
        else if (propType.equals(java.lang.Double.class))
        {
          // Double.valueOf reads back the text that StringBuffer.append(double) writes in
          // compareAndRecord, such as 10.0 or 1.0E10, as the same value.
          val = Double.valueOf(set[j++]);
        }
        else if (propType.equals(java.awt.Dimension.class))
        {
          // A Dimension needs both width and height tokens. 19_400 with no height leaves the slot
          // null, while 19_400_300 gives a 400 by 300 size.
          int width  = Integer.parseInt(set[j++]);

          if (set[j] != null)
          {
            int height = Integer.parseInt(set[j++]);

            val = new Dimension(width, height);
          }
        }

        // A null val keeps the null already stored above, so an unparsable colour or a half-given
        // size clears the property instead of keeping the base value.
        if (val != null)
        {
          if (isSeriesProperty(propertyIndex))
          {
            if (seriesIndex >= 0 && seriesIndex < seriesObjectCount)
              ((Object[]) diffArray[propertyIndex])[seriesIndex] = val;
          }
          else
            diffArray[propertyIndex] = val;
        }
      }
    }
    
    return diffArray;
  }

  /**
   * Fills NOT_SET slots from the base in place, both top-level and inside series arrays, and
   * returns the same array it was given. Series slots past the base's series count stay NOT_SET.
   * The base array is only read, which is what lets the TOP and BOTTOM slots share arrays.
   */
  private Object[] mergeOverrides(Object[] baseArray, Object[] overrideArray)
  {
    for (int i = 0; i < TOTAL_PROPS; ++i)
    {
      if (overrideArray[i] == NOT_SET)
      {
        overrideArray[i] = baseArray[i];
      }
      else if (overrideArray[i] instanceof Object[])
      {
        Object[] baseSeries = (Object[]) baseArray[i];
        Object[] overrideSeries = (Object[]) overrideArray[i];

        for (int j = 0; j < baseSeries.length && j < overrideSeries.length; ++j)
          if (overrideSeries[j] == NOT_SET)
            overrideSeries[j] = baseSeries[j];
      }
    }

    return overrideArray;
  }

  /**
   * Appends an entry for each slot of finalArray that differs from the same slot of baseArray. It
   * walks property indices in order, so entries come out sorted by index and, within a series
   * property, by series index.
   */
  private void recordDiffs(StringBuffer buffer, Object[] finalArray, Object[] baseArray)
  {
    for (int i = 0; i < finalArray.length; ++i)
    {
      if (finalArray[i] instanceof Object[])
      {
        Object[] finalSeries = (Object[]) finalArray[i];
        Object[] baseSeries = (Object[]) baseArray[i];

        // Only series present in the final snapshot are compared. Series that exist only in the
        // base produce no entry.
        for (int j = 0; j < finalSeries.length; ++j)
        {
          Object baseObj = null;

          // A series beyond the base's length is compared with null, so it is written whenever its
          // value is not null.
          if (j < baseSeries.length)
            baseObj = baseSeries[j];

          compareAndRecord(buffer, i, finalSeries[j], baseObj, j);
        }
      }
      else
      {
        compareAndRecord(buffer, i, finalArray[i], baseArray[i], -1);
      }
    }
  }

  /**
   * Writes one entry when finalProp differs from baseProp: the property index, the series index
   * when seriesIndex is not negative, a '_', and then the value in the text form parseDiffs reads.
   * Example: the Y1 axis minimum changed to 10.0 gives 28_10.0, and series 2 moved to Y2 gives
   * 27_2_1.
   */
  private void compareAndRecord(StringBuffer buffer, int property, Object finalProp, Object baseProp, int seriesIndex)
  {
    boolean append = false;

    // Both null counts as unchanged. A null final value against a non-null base counts as a
    // change.
    if (finalProp == null)
    {
      if (baseProp != null)
        append = true;
    }
    else
    {
      // Values are compared with their own equals, so a new Integer or Boolean holding the same
      // value as the base is not a change.
      append = finalProp.equals(baseProp) == false;
    }

    if (append)
    {
      // The separator goes only between entries, so the string has no leading or trailing '*'.
      if (buffer.length() > 0)
        buffer.append(OBJECT_SEPARATOR);

      buffer.append(property);

      if (seriesIndex >= 0)
      {
        buffer.append(PROPERTY_SEPARATOR);
        buffer.append(seriesIndex);
      }

      buffer.append(PROPERTY_SEPARATOR);

      // A null value writes nothing after the '_', and parseDiffs reads that back as a cleared
      // slot.
      if (finalProp != null)
      {
        if (finalProp instanceof Integer)
        {
          buffer.append(((Integer) finalProp).intValue());
        }
        else if (finalProp instanceof java.lang.Boolean)
        {
          if (((Boolean) finalProp).booleanValue() == true)
            buffer.append(BOOLEAN_TRUE_CHAR);
          else
            buffer.append(BOOLEAN_FALSE_CHAR);
        }
        else if (finalProp instanceof java.lang.Double)
        {
          // Doubles use StringBuffer.append(double), whose text Double.valueOf reads back exactly
          // in parseDiffs.
          buffer.append(((Double) finalProp).doubleValue());
        }
        else if (finalProp instanceof java.lang.String)
        {
          // escape the string
          buffer.append(Utility.escapeStateString((String) finalProp, ESCAPE_CHARS, null, ESCAPE_CHAR));
        }
        else if (finalProp instanceof java.awt.Color)
        {
          // The colour text comes from CaboUtils and is read back in parseDiffs with
          // CSSUtils.parseColor. A value that fails to parse there comes back as null.
          buffer.append(CaboUtils.getColorValue((Color) finalProp));
        }
        else if (finalProp instanceof java.awt.Dimension)
        {
          // A Dimension takes two tokens, width then height, joined by '_'.
          buffer.append(((Dimension) finalProp).width);
          buffer.append(PROPERTY_SEPARATOR);
          buffer.append(((Dimension) finalProp).height);
        }
      }
    }	
  }

  /**
   * Null-aware comparison for applyMergedState. Two nulls are equal, and a null first argument is
   * never used to call equals.
   */
  private static boolean equals(Object obj1, Object obj2)
  {
    if (obj1 == obj2)
      return true;

    if (obj1 == null && obj2 != null)
      return false;

    return obj1.equals(obj2);
  }

  /**
   * Pushes a complete property array into the graph, calling each setter only when the merged
   * value differs from what the graph reports. A slot equal to the graph's current value therefore
   * causes no setter call. Each Integer, Boolean and Double slot that is always read gets unboxed,
   * so the merged array must hold a value there; only the axis values are read conditionally.
   */
  private void applyMergedState(Object[] mergedState)
  {
    // type & subtype

    int type     = ((Integer) mergedState[TYPE]).intValue();
    int subtype  = ((Integer) mergedState[SUBTYPE]).intValue();

    GraphTypeAndSubtype tand = m_graph.getGraphTypeConverter().getTypeAndSubtype(m_graph);

    // Type and subtype are written together in one setTypeAndSubtype call, and only when either of
    // them differs.
    if (tand.type != type || tand.subtype != subtype)
      m_graph.getGraphTypeConverter().setTypeAndSubtype(m_graph, new GraphTypeAndSubtype(type, subtype));

    // style - need to catch exceptions

    try
    {
      // Loading a style path can raise I/O and parse exceptions. Each is rethrown as a
      // RuntimeException that carries only the original's toString text, not the original
      // exception as its cause.
      if (!equals(mergedState[STYLE], m_graph.getStylePath()))
        m_graph.setStylePath((String) mergedState[STYLE]);
    }
    catch (IOException ioe)
    {
      throw new RuntimeException(ioe.toString());
    }
    catch (BIIOException biioe)
    {
      throw new RuntimeException(biioe.toString());
    }
    catch (BISAXException bisaxe)
    {
      throw new RuntimeException(bisaxe.toString());
    }
    catch (BIParseException bipe)
    {
      throw new RuntimeException(bipe.toString());
    }

    // dataview title, subtitle, footnote
    if (!equals(mergedState[TITLE], m_graph.getDataviewTitle().getText()))
      m_graph.getDataviewTitle().setText((String) mergedState[TITLE]);

    if (!equals(mergedState[SUBTITLE], m_graph.getDataviewSubtitle().getText()))
      m_graph.getDataviewSubtitle().setText((String) mergedState[SUBTITLE]);

    if (!equals(mergedState[FOOTNOTE], m_graph.getDataviewFootnote().getText()))
      m_graph.getDataviewFootnote().setText((String) mergedState[FOOTNOTE]);

    // dataview title, subtitle, footnote visibility
    boolean titleVis = ((Boolean) mergedState[TITLE_VIS]).booleanValue();

    if (titleVis != m_graph.getDataviewTitle().isVisible())
      m_graph.getDataviewTitle().setVisible(titleVis);

    boolean subtitleVis = ((Boolean) mergedState[SUBTITLE_VIS]).booleanValue();

    if (subtitleVis != m_graph.getDataviewSubtitle().isVisible())
      m_graph.getDataviewSubtitle().setVisible(subtitleVis);

    boolean footnoteVis = ((Boolean) mergedState[FOOTNOTE_VIS]).booleanValue();

    if (footnoteVis != m_graph.getDataviewFootnote().isVisible())
      m_graph.getDataviewFootnote().setVisible(footnoteVis);

    // Titles
    if (!equals(mergedState[O1TITLE], m_graph.getO1Title().getText()))
      m_graph.getO1Title().setText((String) mergedState[O1TITLE]);

    boolean o1TitleVis = ((Boolean) mergedState[O1TITLE_VIS]).booleanValue();

    if (o1TitleVis != m_graph.getO1Title().isVisible())
      m_graph.getO1Title().setVisible(o1TitleVis);

    if (!equals(mergedState[Y1TITLE], m_graph.getY1Title().getText()))
      m_graph.getY1Title().setText((String) mergedState[Y1TITLE]);

    boolean y1TitleVis = ((Boolean) mergedState[Y1TITLE_VIS]).booleanValue();

    if (y1TitleVis != m_graph.getY1Title().isVisible())
      m_graph.getY1Title().setVisible(y1TitleVis);

    if (!equals(mergedState[Y2TITLE], m_graph.getY2Title().getText()))
      m_graph.getY2Title().setText((String) mergedState[Y2TITLE]);

    boolean y2TitleVis = ((Boolean) mergedState[Y2TITLE_VIS]).booleanValue();

    if (y2TitleVis != m_graph.getY2Title().isVisible())
      m_graph.getY2Title().setVisible(y2TitleVis);

    if (!equals(mergedState[X1TITLE], m_graph.getX1Title().getText()))
      m_graph.getX1Title().setText((String) mergedState[X1TITLE]);

    boolean x1TitleVis = ((Boolean) mergedState[X1TITLE_VIS]).booleanValue();

    if (x1TitleVis != m_graph.getX1Title().isVisible())
      m_graph.getX1Title().setVisible(x1TitleVis);

    boolean legVis = ((Boolean) mergedState[LEGEND_VIS]).booleanValue();

    if (legVis != m_graph.getLegendArea().isVisible())
      m_graph.getLegendArea().setVisible(legVis);

    boolean o1MajorTickVis = ((Boolean) mergedState[O1_MAJOR_TICK_VIS]).booleanValue();

    if (o1MajorTickVis != m_graph.getO1MajorTick().isVisible())
      m_graph.getO1MajorTick().setVisible(o1MajorTickVis);

    boolean x1MajorTickVis = ((Boolean) mergedState[X1_MAJOR_TICK_VIS]).booleanValue();

    if (x1MajorTickVis != m_graph.getX1MajorTick().isVisible())
      m_graph.getX1MajorTick().setVisible(x1MajorTickVis);

    boolean y1MajorTickVis = ((Boolean) mergedState[Y1_MAJOR_TICK_VIS]).booleanValue();

    if (y1MajorTickVis != m_graph.getY1MajorTick().isVisible())
      m_graph.getY1MajorTick().setVisible(y1MajorTickVis);

    boolean markerTextVis = ((Boolean) mergedState[MARKER_TEXT_VIS]).booleanValue();

    if (markerTextVis != m_graph.getMarkerText().isVisible())
      m_graph.getMarkerText().setVisible(markerTextVis);

    int pieLabelPos = ((Integer) mergedState[PIE_LABEL_POS]).intValue();

    if (pieLabelPos != m_graph.getSlice().getLabelPosition())
      m_graph.getSlice().setLabelPosition(pieLabelPos);

    // Each auto-scale flag is set before its value, and the explicit value below is read only when
    // the merged flag is off. In a snapshot the value slot is null whenever the flag was on.
    boolean scaleMinAuto = ((Boolean) mergedState[Y1_SCALE_MIN_AUTO]).booleanValue(); 

    if (scaleMinAuto != m_graph.getY1Axis().isAxisMinAutoScaled())
      m_graph.getY1Axis().setAxisMinAutoScaled(scaleMinAuto);

    boolean scaleMaxAuto = ((Boolean) mergedState[Y1_SCALE_MAX_AUTO]).booleanValue(); 

    if (scaleMaxAuto != m_graph.getY1Axis().isAxisMaxAutoScaled())
      m_graph.getY1Axis().setAxisMaxAutoScaled(scaleMaxAuto);

    boolean majorTickAuto = ((Boolean) mergedState[Y1_MAJOR_TICK_STEP_AUTO]).booleanValue(); 

    if (majorTickAuto != m_graph.getY1Axis().isMajorTickStepAutomatic())
      m_graph.getY1Axis().setMajorTickStepAutomatic(majorTickAuto);

    if (!scaleMinAuto)
    {
      double scaleMin = ((Double) mergedState[Y1_SCALE_MIN]).doubleValue();

      if (scaleMin != m_graph.getY1Axis().getAxisMinValue())
        m_graph.getY1Axis().setAxisMinValue(scaleMin);
    }

    if (!scaleMaxAuto)
    {
      double scaleMax = ((Double) mergedState[Y1_SCALE_MAX]).doubleValue();

      if (scaleMax != m_graph.getY1Axis().getAxisMaxValue())
        m_graph.getY1Axis().setAxisMaxValue(scaleMax);
    }

    if (!majorTickAuto)
    {
      double majorTick = ((Double) mergedState[Y1_MAJOR_TICK_STEP]).doubleValue();

      if (majorTick != m_graph.getY1Axis().getMajorTickStep())
        m_graph.getY1Axis().setMajorTickStep(majorTick);
    }

    boolean logarithmic = ((Boolean) mergedState[Y1_SCALE_LOGARITHMIC]).booleanValue();

    if (logarithmic != m_graph.getY1Axis().isScaledLogarithmic())
      m_graph.getY1Axis().setScaledLogarithmic(logarithmic);

    // The logarithmic base is stored and applied whether or not logarithmic scaling is on.
    double logarithmicBase = ((Double) mergedState[Y1_LOGARITHMIC_BASE]).doubleValue();

    if (logarithmicBase != m_graph.getY1Axis().getLogarithmicBase())
      m_graph.getY1Axis().setLogarithmicBase(logarithmicBase);

    // y2 axis
    scaleMinAuto = ((Boolean) mergedState[Y2_SCALE_MIN_AUTO]).booleanValue(); 

    // The Y2 axis follows the same order as Y1: flags first, then values read only when their flag
    // is off, then the logarithmic settings.
    if (scaleMinAuto != m_graph.getY2Axis().isAxisMinAutoScaled())
      m_graph.getY2Axis().setAxisMinAutoScaled(scaleMinAuto);

    scaleMaxAuto = ((Boolean) mergedState[Y2_SCALE_MAX_AUTO]).booleanValue(); 

    if (scaleMaxAuto != m_graph.getY2Axis().isAxisMaxAutoScaled())
      m_graph.getY2Axis().setAxisMaxAutoScaled(scaleMaxAuto);

    majorTickAuto = ((Boolean) mergedState[Y2_MAJOR_TICK_STEP_AUTO]).booleanValue(); 

    if (majorTickAuto != m_graph.getY2Axis().isMajorTickStepAutomatic())
      m_graph.getY2Axis().setMajorTickStepAutomatic(majorTickAuto);

    if (!scaleMinAuto)
    {
      double scaleMin = ((Double) mergedState[Y2_SCALE_MIN]).doubleValue();

      if (scaleMin != m_graph.getY2Axis().getAxisMinValue())
        m_graph.getY2Axis().setAxisMinValue(scaleMin);
    }

    if (!scaleMaxAuto)
    {
      double scaleMax = ((Double) mergedState[Y2_SCALE_MAX]).doubleValue();

      if (scaleMax != m_graph.getY2Axis().getAxisMaxValue())
        m_graph.getY2Axis().setAxisMaxValue(scaleMax);
    }

    if (!majorTickAuto)
    {
      double majorTick = ((Double) mergedState[Y2_MAJOR_TICK_STEP]).doubleValue();

      if (majorTick != m_graph.getY2Axis().getMajorTickStep())
        m_graph.getY2Axis().setMajorTickStep(majorTick);
    }

    logarithmic = ((Boolean) mergedState[Y2_SCALE_LOGARITHMIC]).booleanValue();

    if (logarithmic != m_graph.getY2Axis().isScaledLogarithmic())
      m_graph.getY2Axis().setScaledLogarithmic(logarithmic);

    logarithmicBase = ((Double) mergedState[Y2_LOGARITHMIC_BASE]).doubleValue();

    if (logarithmicBase != m_graph.getY2Axis().getLogarithmicBase())
      m_graph.getY2Axis().setLogarithmicBase(logarithmicBase);

    // Image size is compared as a Dimension with equals, so a new Dimension with the same width
    // and height is not applied.
    if (!equals(mergedState[IMAGE_SIZE], m_graph.getImageSize()))
      m_graph.setImageSize((Dimension) mergedState[IMAGE_SIZE]);

    // data line
    boolean markerDisplayed = ((Boolean) mergedState[MARKER_DISPLAYED]).booleanValue();

    if (markerDisplayed != m_graph.isMarkerDisplayed())
      m_graph.setMarkerDisplayed(markerDisplayed);

    boolean lineDataLineDisplayed = ((Boolean) mergedState[LINEDATALINE_DISPLAYED]).booleanValue();
    if (lineDataLineDisplayed != m_graph.isLineDataLineDisplayed())
      m_graph.setLineDataLineDisplayed(lineDataLineDisplayed);

    int markerShape = ((Integer) mergedState[PARETOLINE_MARKER_SHAPE]).intValue();

    if (markerShape != m_graph.getParetoLine().getMarkerShape())
      m_graph.getParetoLine().setMarkerShape(markerShape);

    int width = ((Integer) mergedState[PARETOLINE_WIDTH]).intValue();

    if (width != m_graph.getParetoLine().getWidth())
      m_graph.getParetoLine().setWidth(width);

    if (!equals(mergedState[PARETOLINE_COLOR], m_graph.getParetoLine().getColor()))
      m_graph.getParetoLine().setColor((Color) mergedState[PARETOLINE_COLOR]);

    // series colors, etc.

    if (!equals(mergedState[DEFAULT_SERIES_COLOR], m_graph.getSeries().getDefaultColor()))
      m_graph.getSeries().setDefaultColor((Color) mergedState[DEFAULT_SERIES_COLOR]);

    int defaultSeriesLineWidth = ((Integer) mergedState[DEFAULT_SERIES_LINE_WIDTH]).intValue();
    if (defaultSeriesLineWidth != m_graph.getSeries().getDefaultLineWidth())
      m_graph.getSeries().setDefaultLineWidth(defaultSeriesLineWidth);

    int defaultSeriesMarkerShape = ((Integer) mergedState[DEFAULT_SERIES_MARKER_SHAPE]).intValue();
    if (defaultSeriesMarkerShape != m_graph.getSeries().getDefaultMarkerShape())
      m_graph.getSeries().setDefaultMarkerShape(defaultSeriesMarkerShape);

    // DEFAULT_SERIES_ASSIGN_Y2 is an Integer, while the per-series SERIES_ASSIGN_Y2 entries are
    // Booleans; PROPERTY_TYPES has the same split.
    int defaultSeriesAssignToY2 = ((Integer) mergedState[DEFAULT_SERIES_ASSIGN_Y2]).intValue();
    if (defaultSeriesAssignToY2 != m_graph.getSeries().getDefaultAssignedToY2())
      m_graph.getSeries().setDefaultAssignedToY2(defaultSeriesAssignToY2);

    // 3d props
    int depth = ((Integer) mergedState[DEPTH_ANGLE]).intValue();
    if (depth != m_graph.getDepthAngle())
      m_graph.setDepthAngle(depth);

    depth = ((Integer) mergedState[DEPTH_RADIUS]).intValue();
    if (depth != m_graph.getDepthRadius())
      m_graph.setDepthRadius(depth);

    depth = ((Integer) mergedState[PIE_DEPTH]).intValue();
    if (depth != m_graph.getPieDepth())
      m_graph.setPieDepth(depth);

    depth = ((Integer) mergedState[PIE_TILT]).intValue();
    if (depth != m_graph.getPieTilt())
      m_graph.setPieTilt(depth);

    depth = ((Integer) mergedState[SERIES_EFFECT]).intValue();

    if (depth != m_graph.getSeriesEffect())
      m_graph.setSeriesEffect(depth);

    // The series count is read from the graph now rather than from the merged array, and the loop
    // below is bounded by both.
    int seriesObjectCount = m_graph.getSeriesObjectCount();

    Object[] seriesColors = (Object[]) mergedState[SERIES_COLOR];
    Object[] seriesDepths = (Object[]) mergedState[SERIES_LINE_WIDTH];
    Object[] seriesShapes = (Object[]) mergedState[SERIES_MARKER_SHAPE];
    Object[] seriesYAssignments = (Object[]) mergedState[SERIES_ASSIGN_Y2];

    try
    {
      // Bounded by both the current series count and the merged array length. An out-of-range
      // series exception ends the loop and keeps the changes already applied. A slot still NOT_SET,
      // for a series past the base that the diff does not name, leaves that series as it is.
      for (int i = 0; i < seriesObjectCount && i < seriesColors.length; ++i)
      {
        if (seriesColors[i] != NOT_SET)
        {
          Color color = (Color) seriesColors[i];
          if (!equals(color, m_graph.getSeries().getColor(i)))
            m_graph.getSeries().setColor(color, i);
        }

        if (seriesDepths[i] != NOT_SET)
        {
          int lineDepth = ((Integer) seriesDepths[i]).intValue();
          if (lineDepth != m_graph.getSeries().getLineWidth(i))
            m_graph.getSeries().setLineWidth(lineDepth, i);
        }

        if (seriesShapes[i] != NOT_SET)
        {
          int seriesMarkerShape = ((Integer) seriesShapes[i]).intValue();
          if (seriesMarkerShape != m_graph.getSeries().getMarkerShape(i))
            m_graph.getSeries().setMarkerShape(seriesMarkerShape, i);
        }

        if (seriesYAssignments[i] != NOT_SET)
        {
          boolean yAssignment = ((Boolean) seriesYAssignments[i]).booleanValue(); 
          if (yAssignment != m_graph.getSeries().isAssignedToY2(i))
            m_graph.getSeries().setAssignedToY2(yAssignment, i);
        }
      }
    }
    catch (SeriesOutOfRangeException ex)
    {
    }
  }

  /**
   * True for the four indices SERIES_COLOR through SERIES_ASSIGN_Y2, which must stay contiguous. A
   * new per-series property has to be numbered inside this range for parseDiffs to build and fill
   * a nested array for it.
   */
  private static final boolean isSeriesProperty(int propertyIndex)
  {
    boolean b = false;

    if (propertyIndex >= SERIES_COLOR && propertyIndex <= SERIES_ASSIGN_Y2)
      b = true;

    return b;
  }

  /**
   * The graph that every snapshot is read from and every merged state is written to.
   */
  ThinGraph                   m_graph;

  /**
   * Indexed by TOP and BOTTOM. Each entry is a property array from getCurrentPropertyArray.
   */
  private Object[][]          m_baseStates              = new Object[2][];
  /**
   * The measure total captured with each base. _getState compares against it, and _setState uses
   * it as the fallback.
   */
  private int[]               m_baseTotalMeasures       = new int[2];
  /**
   * A copy of the filter's measures array for each base, or null when the filter returned null.
   */
  private int[][]             m_baseMeasuresArray       = new int[2][];

  /**
   * One type per property index, in the same order as the index constants, from TYPE at 0 to
   * SERIES_EFFECT at 57. parseDiffs uses it to choose how to parse a value, and for the series
   * indices it gives the element type. Its length has to match TOTAL_PROPS.
   */
  private static final Class[] PROPERTY_TYPES = new Class[]
  {
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.lang.String.class,
    java.lang.String.class,
    java.lang.String.class,
    java.lang.String.class,
    java.lang.String.class,
    java.lang.String.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Integer.class,
    java.awt.Dimension.class,
    java.awt.Color.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.awt.Color.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.lang.Boolean.class,
    java.lang.Double.class,
    java.lang.Double.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Double.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Double.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.awt.Color.class,
    java.lang.String.class,
    java.lang.Boolean.class,
    java.lang.String.class,
    java.lang.Boolean.class,
    java.lang.Double.class,
    java.lang.Double.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Double.class,
    java.lang.Boolean.class,
    java.lang.Boolean.class,
    java.lang.Double.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.lang.Integer.class,
    java.lang.Integer.class
  };
  
  /**
   * These indices are written into state strings, so changing a number changes how existing
   * strings are read. Each must be unique and below TOTAL_PROPS.
   */
  private static final int  TYPE                   = 0;
  private static final int  SUBTYPE                = 1;

  private static final int  STYLE                  = 2;
  
  private static final int  TITLE                  = 3;
  private static final int  SUBTITLE               = 4;
  private static final int  FOOTNOTE               = 5;

  private static final int  O1TITLE                = 6;
  private static final int  Y1TITLE                = 7;

  private static final int  TITLE_VIS              = 8;
  private static final int  SUBTITLE_VIS           = 9;
  private static final int  FOOTNOTE_VIS           = 10;

  private static final int  O1TITLE_VIS            = 11;
  private static final int  Y1TITLE_VIS            = 12;

  private static final int  LEGEND_VIS             = 13;

  private static final int  O1_MAJOR_TICK_VIS      = 14;
  private static final int  X1_MAJOR_TICK_VIS      = 15;
  private static final int  Y1_MAJOR_TICK_VIS      = 16;

  private static final int  MARKER_TEXT_VIS        = 17;

  private static final int  PIE_LABEL_POS          = 18;

  private static final int  IMAGE_SIZE             = 19;

  private static final int  DEFAULT_SERIES_COLOR          = 20;
  private static final int  DEFAULT_SERIES_LINE_WIDTH     = 21;
  private static final int  DEFAULT_SERIES_MARKER_SHAPE   = 22;
  private static final int  DEFAULT_SERIES_ASSIGN_Y2      = 23;

  /**
   * Per-series properties: each slot holds an array with one entry per series.
   */
  private static final int  SERIES_COLOR           = 24;
  private static final int  SERIES_LINE_WIDTH      = 25;
  private static final int  SERIES_MARKER_SHAPE    = 26;
  private static final int  SERIES_ASSIGN_Y2       = 27;

  private static final int  Y1_SCALE_MIN           = 28;
  private static final int  Y1_SCALE_MAX           = 29;
  private static final int  Y1_SCALE_MIN_AUTO      = 30;
  private static final int  Y1_SCALE_MAX_AUTO      = 31;
  private static final int  Y1_MAJOR_TICK_STEP     = 32;
  private static final int  Y1_MAJOR_TICK_STEP_AUTO = 33;
  private static final int  Y1_SCALE_LOGARITHMIC    = 34;
  private static final int  Y1_LOGARITHMIC_BASE     = 35;

  private static final int  MARKER_DISPLAYED         = 36;
  private static final int  LINEDATALINE_DISPLAYED   = 37;

  private static final int  PARETOLINE_MARKER_SHAPE  = 38;
  private static final int  PARETOLINE_WIDTH         = 39;
  private static final int  PARETOLINE_COLOR         = 40;

  private static final int  X1TITLE                = 41;
  private static final int  X1TITLE_VIS            = 42;

  private static final int  Y2TITLE                = 43;
  private static final int  Y2TITLE_VIS            = 44;

  private static final int  Y2_SCALE_MIN           = 45;
  private static final int  Y2_SCALE_MAX           = 46;
  private static final int  Y2_SCALE_MIN_AUTO      = 47;
  private static final int  Y2_SCALE_MAX_AUTO      = 48;
  private static final int  Y2_MAJOR_TICK_STEP     = 49;
  private static final int  Y2_MAJOR_TICK_STEP_AUTO = 50;
  private static final int  Y2_SCALE_LOGARITHMIC    = 51;
  private static final int  Y2_LOGARITHMIC_BASE     = 52;

  private static final int  DEPTH_ANGLE            = 53;
  private static final int  DEPTH_RADIUS           = 54;
  private static final int  PIE_DEPTH              = 55;
  private static final int  PIE_TILT               = 56;
  private static final int  SERIES_EFFECT      = 57;

  /**
   * The size of every property array and the exclusive upper bound for indices that parseDiffs
   * accepts.
   */
  private static final int  TOTAL_PROPS            = 58;

  /**
   * Written as the first token of the measures section. It is larger than every property index.
   */
  private static final int  MEASURE_INDEX          = 99;

  /**
   * A sentinel compared by identity to mean not named in the diff. It is distinct from null, which
   * is a real value.
   */
  private static final Object NOT_SET              = new Object();

  /**
   * Slot indices into the three base arrays.
   */
  private static final int  TOP                    = 0;      // current state
  private static final int  BOTTOM                 = 1;      // checkpoint state

  /**
   * Separates entries in a state string, and separates the measures section from the properties.
   */
  private static final char OBJECT_SEPARATOR       = '*';
  private static final String OBJECT_SEPARATORS    = String.valueOf(OBJECT_SEPARATOR);

  /**
   * Separates the tokens within one entry: the property index, the series index and the value
   * parts.
   */
  private static final char PROPERTY_SEPARATOR     = '_';
  private static final String PROPERTY_SEPARATORS  = String.valueOf(PROPERTY_SEPARATOR);

  /**
   * Characters escaped inside string values so that text cannot split an entry.
   */
  private static final char[] ESCAPE_CHARS = { OBJECT_SEPARATOR, PROPERTY_SEPARATOR };

  /**
   * Escape character passed to both the escaping and the unescaping helper. Both sides must use
   * the same character.
   */
  private static final char   ESCAPE_CHAR          = '-';

  /**
   * Booleans are written as a single digit, and parseDiffs checks only for the true digit.
   */
  private static final char   BOOLEAN_TRUE_CHAR    = '1';
  private static final char   BOOLEAN_FALSE_CHAR   = '0';
}
