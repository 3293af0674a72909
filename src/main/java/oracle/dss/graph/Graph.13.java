package oracle.dss.graph;
import java.awt.Font;
import java.text.ChoiceFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.ResourceBundle;
import java.util.Vector;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.Dataview;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.ExportableGraph;
import oracle.dss.dataView.PageItemComponentHandle;
import oracle.dss.dataView.managers.ViewStyle;
import oracle.dss.rules.DiscriminatorRule;
import oracle.dss.rules.RuleBundle;
import oracle.dss.rules.discriminator.QDRDiscriminator;
import oracle.dss.util.DataAccess;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.QDR;
import oracle.dss.util.QDRMember;

/**
 * The <b>Graph</b> class graphically represents data.
 *
 * @see oracle.dss.graph.GraphModel
 */
public class Graph extends Dataview
   implements UIGraph, DataviewAttributes, ExportableGraph
{
  protected int m_scatterDataModel = 0;

  protected PFJ m_pfj;
  protected DataCallback m_dataCallback;

  protected Font m_dataErrorFont = null;

  // Property override flags, indexed by time axis element
  protected static final int[] ATTR_TIMEAXISDATEFORMAT = { 21, 22, 23, 24, 25 };

  private ResourceBundle localStrings = null;

  protected boolean      d_dataErrorFontBold;
  protected boolean      d_dataErrorFontItalic;
  protected int          d_dataErrorFontSize;
  protected String       d_dataErrorFontTypeface;


  /**
   * Method notEnoughData
   *
   * Called if there is not enough data to draw the
   * graph and thus nothing will be rendered
   *
   */
  public void notEnoughData(NotEnoughData neData)
  {
    String[] message = null;
    MessageFormat mf = new MessageFormat("");
    mf.setLocale(getLocale());

    // Each MessageFormat gets the same count twice. Argument 0 is printed as a locale number, and
    // argument 1 picks the noun through a ChoiceFormat with limits 0, 1 and 2. A count of 1 gives
    // the singular; 0, 2 and above give the plural. For example, requiredRowCount 3 yields "3" and
    // "rows". A negative count falls below the first limit and also gets the plural.
    switch (neData.insufficientDataCondition)
    {
      case 3 :
      {
        getErrorHandler().log("insufficient data: not enough columns and rows", getClass().getName(), "void notEnoughData(NotEnoughData neData)");

        double[] choiceLimits = { 0, 1, 2 };
        // Seven lines: the row heading, required and provided rows, a blank separator, then the
        // same three lines for columns. A callback that indexes into this array depends on that
        // layout.
        message = new String[7];
        message[0] = getIntlString("insufficient rows", localStrings);
        String[] nounStrings = { getIntlString("rows", localStrings), getIntlString("row", localStrings), getIntlString("rows", localStrings) };
        ChoiceFormat cf = new ChoiceFormat(choiceLimits, nounStrings);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats = { NumberFormat.getInstance(getLocale()), cf };
        mf.setFormats(formats);
        Object[] objArray = { new Integer(neData.requiredRowCount), new Integer(neData.requiredRowCount) };
        message[1] = mf.format( objArray );
        // applyPattern replaces the formats with those parsed from the new pattern, so setFormats
        // must be called again after every applyPattern. Otherwise the ChoiceFormat would be lost
        // and the noun would print as a raw number.
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats);
        Object[] objArray2 = { new Integer(neData.actualRowCount), new Integer(neData.actualRowCount) };
        message[2] = mf.format( objArray2 );

        // empty space
        message[3] = new String ("");

        message[4] = getIntlString("insufficient columns", localStrings);
        String[] nounStrings2 = { getIntlString("columns", localStrings), getIntlString("column", localStrings), getIntlString("columns", localStrings) };
        ChoiceFormat cf2 = new ChoiceFormat(choiceLimits, nounStrings2);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats2 = { NumberFormat.getInstance(getLocale()), cf2 };
        mf.setFormats(formats2);
        Object[] objArray3 = { new Integer(neData.requiredColumnCount), new Integer(neData.requiredColumnCount) };
        message[5] = mf.format( objArray3 );
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats2);
        Object[] objArray4 = { new Integer(neData.actualColumnCount), new Integer(neData.actualColumnCount) };
        message[6] = mf.format( objArray4 );
        break;
      }

      case 1 :
      {
        getErrorHandler().log("insufficient data: not enough columns", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        double[] choiceLimits = { 0, 1, 2 };
        message = new String[3];
        message[0] = getIntlString("insufficient columns", localStrings);
        String[] nounStrings = { getIntlString("columns", localStrings), getIntlString("column", localStrings), getIntlString("columns", localStrings) };
        ChoiceFormat cf = new ChoiceFormat(choiceLimits, nounStrings);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats = { NumberFormat.getInstance(getLocale()), cf };
        mf.setFormats(formats);
        Object[] objArray = { new Integer(neData.requiredColumnCount), new Integer(neData.requiredColumnCount) };
        message[1] = mf.format( objArray );
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats);
        Object[] objArray2 = { new Integer(neData.actualColumnCount), new Integer(neData.actualColumnCount) };
        message[2] = mf.format( objArray2 );
        break;
      }

      case 2 :
      {
        getErrorHandler().log("insufficient data: not enough rows", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        double[] choiceLimits = { 0, 1, 2 };
        message = new String[3];
        message[0] = getIntlString("insufficient rows", localStrings);
        String[] nounStrings = { getIntlString("rows", localStrings), getIntlString("row", localStrings), getIntlString("rows", localStrings) };
        ChoiceFormat cf = new ChoiceFormat(choiceLimits, nounStrings);
        mf.applyPattern(getIntlString("required data", localStrings));
        Format[] formats = { NumberFormat.getInstance(getLocale()), cf };
        mf.setFormats(formats);
        Object[] objArray = { new Integer(neData.requiredRowCount), new Integer(neData.requiredRowCount) };
        message[1] = mf.format( objArray );
        mf.applyPattern(getIntlString("provided data", localStrings));
        mf.setFormats(formats);
        Object[] objArray2 = { new Integer(neData.actualRowCount), new Integer(neData.actualRowCount) };
        message[2] = mf.format( objArray2 );
        break;
      }

      // For an unknown condition only the log is written and message stays null. The callback and
      // setNotEnoughDataMessage then receive null.
      default :
      {
        getErrorHandler().log("unknown insufficient data condition", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
      }
    }

    DataErrorTextCallback cb = getDataErrorTextCallback();

    if (cb != null)
    {
      String[] userMessage = cb.getDataErrorText(message, neData);

      if (userMessage != null)
      {
        // The callback's array replaces the default text only if at least one element is non-null.
        // An array of all nulls, or a null array, is logged and the default message is kept.
        boolean done = false;

        for (int i = 0; i < userMessage.length && !done; ++i)
        {
          if (userMessage[i] != null)
          {
            done = true;
          }
        }

        if (done)
        {
          message = userMessage;
        }

        else
        {
          getErrorHandler().log("DataErrorTextCallback returned only null strings", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
        }
      }

      else
      {
        getErrorHandler().log("DataErrorTextCallback returned null array", getClass().getName(), "void notEnoughData(NotEnoughData neData)");
      }
    }

    getGraphBadDogCallback().setNotEnoughDataMessage(message);
  }

  /**
   * Returns whether the Y values for a given chart series
   * can be successfully aggregated for a group tooltip.
   */
  public boolean isGroupSeriesTooltipSupported(int seriesIndex)
  {
    DataAccess da = getGraphModel().getDataAccess();

    // A null data access or a negative index gives false without querying anything.
    if (da != null && seriesIndex >= 0)
    {
      try
      {
        // More than one layer on the series means aggregation is refused. Zero layers is accepted
        // outright. With exactly one layer the answer depends on whether the first slice names a
        // member of the measure dimension.
        if (da.getLayerCount(seriesIndex) > 1)
        {
          return false;
        }
        else if (da.getLayerCount(seriesIndex) == 0)
        {
          return true;
        }

        QDR qdr = da.getSliceQDR(seriesIndex, 0, 0);

        if (qdr != null && qdr.getDimMember(qdr.getMeasureDim()) != null)
        {
          return true;
        }
      }
      catch (Exception ex)
      {
        // Return false indicating failure
      }
    }

    return false;
  }

  /**
   * Returns the callback that allows each data point to be filtered out
   * of the drawing.
   */
  public DataFilter getDataFilter()
  {
    return m_dataCallback;
  }

  /**
   * -1 is the one accepted value below 1. Zero and other negatives are logged and leave the
   * current width unchanged.
   */
  public void setMaxBarWidth( int width )
  {
    if( width < 1 && width != -1 )
    {
      getErrorHandler().log("invalid maximum bar width", getClass().getName(), "void setMaxBarWidth(int width)");
      return;
    }

    // The stored value, the renderer and the override flag are updated together, so the getter and
    // the drawn width stay consistent.
    m_maxBarWidth = width;
    getPFJ().setMaxBarWidth( width );
    setPropertyOverrideFlags( 12 );
  }

  public int getMaxBarWidth()
  {
    return m_maxBarWidth;
  }

  protected int m_maxBarWidth = d_maxBarWidth;

  private String m_drillDimension = null;

  /**
   * Enable or disable creation of drill information for legend, axis labels,
   * and data values.
   */
  @Override
  public void setDrillingEnabled( boolean val )
  {
    // Set value in superclass as well
    super.setDrillingEnabled( val );

    // Drill information is built during calculation, so toggling it forces a recalculation.
    m_pfj.needRecalc();
  }

  /**
   * Sets the drill dimension.
   */
  public void setDrillDimension(String dimensionName)
  {
    m_drillDimension = dimensionName;
  }

  /**
   * Returns the drill dimension.
   */
  public String getDrillDimension()
  {
    return m_drillDimension;
  }

  /**
   * Returns the maximum allowed point size for auto-scaled tick labels.
   */
  public int getMaxTickLabelAutoFontSize()
  {
    return m_pfj.getAxisTextAutofitMax();
  }

  /**
   * Sets the maximum allowed point size for auto-scaled tick labels.
   */
  public void setMaxTickLabelAutoFontSize(int size)
  {
    // Values below 1 are rejected and logged. Min and max are not checked against each other.
    if (size < 1)
    {
      getErrorHandler().log("invalid size", getClass().getName(), "void setMaxTickLabelAutoFontSize(int size)");
      return;
    }

    m_pfj.setAxisTextAutofitMax( size );
  }

  /**
   * Returns the minimum allowed point size for auto-scaled tick labels.
   */
  public int getMinTickLabelAutoFontSize()
  {
    return m_pfj.getAxisTextAutofitMin();
  }

  /**
   * Sets the minimum allowed point size for auto-scaled tick labels.
   */
  public void setMinTickLabelAutoFontSize(int size)
  {
    if (size < 1)
    {
      getErrorHandler().log("invalid size", getClass().getName(), "void setMinTickLabelAutoFontSize(int size)");
      return;
    }

    m_pfj.setAxisTextAutofitMin( size );
  }

  /**
   * Returns the total number of legend items to obtain from the DataCallback.
   */
  public int getLegendSeriesCount()
  {
    return m_pfj.getLegendSeriesCount();
  }

  /**
   * Sets the total number of legend items to obtain from the DataCallback.
   */
  public void setLegendSeriesCount(int count)
  {
    // Zero is accepted; only negative counts are rejected.
    if (count < 0)
    {
      getErrorHandler().log("invalid count", getClass().getName(), "void setLegendSeriesCount(int count)");
      return;
    }

    m_pfj.setLegendSeriesCount( count );
  }

  /**
   * Returns the index of the first legend series to obtain from the
   * DataCallback.
   */
  public int getLegendSeriesStart()
  {
    return m_pfj.getLegendSeriesStart();
  }

  /**
   * Sets the index of the first legend series to obtain from the
   * DataCallback.
   */
  public void setLegendSeriesStart(int start)
  {
    // The accepted range is 0 to 10000 inclusive.
    if (start < 0 || start > 10000)
    {
      getErrorHandler().log("invalid start", getClass().getName(), "void setLegendSeriesStart(int start)");
      return;
    }

    m_pfj.setLegendSeriesStart( start );
  }

  /**
   * Returns the scroll bars settings for the Graph legend.
   */
  public int getLegendScrollbarPresence()
  {
    return m_pfj.getLegendScroll();
  }

  /**
   * Sets the scroll bars settings for the Graph legend.
   */
  public void setLegendScrollbarPresence(int presence)
  {
    // Only 0, 1 and 2 are accepted.
    if (presence < 0 || presence > 2 )
    {
      getErrorHandler().log("invalid presence", getClass().getName(), "void setLegendScrollbarPresence(int presence)");
      return;
    }

    m_pfj.setLegendScroll( presence );
  }

  /**
   * Lays out the components in the DataView and calculates any changes to
   * their bounding boxes.  Note that <b>calculatePlacement</b> does <b>not</b>
   * cause any redrawing to occur.
   */
  public void calculatePlacement()
  {
    m_pfj.calcWithoutDrawing();
  }

  /**
   * Adds an <i>ErrorHandler</i> to the vector of handlers.
   */
  @Override
  public void addErrorHandler( ErrorHandler errorHandler )
  {
    // Catch all the errors thrown by the superclass as well
    super.addErrorHandler( errorHandler );

    // The renderer receives the handler only if it already exists. Otherwise the handler is
    // registered only with the superclass.
    if( m_pfj != null )
    {
      m_pfj.setErrorHandler( errorHandler );
    }
  }

  /**
   * Returns the view style associated with the component indicated
   * by the <b>ComponentHandle</b>.
   */
  public ViewStyle getComponentViewStyle( ComponentHandle handle )
  {
    // Only page-item handles have a view style here; every other handle gets null.
    if( handle instanceof PageItemComponentHandle )
    {
      return getGraphStyleManager().getMetadataStyle(this, (Object) null,
        getPagingControl().getViewStyle(), 2,
        ((PageItemComponentHandle)handle).getPageItem(), 0);
    }

    return null;
  }

  /**
   * Sets the view style for the component indicated by the supplied component handle.
   * <i><p>Note that some component types may not be affected by this method,
   * even though the call will succeed.</i>
   */
  public void applyViewStyle( ComponentHandle handle, ViewStyle viewStyle )
  {
    DataAccess da = getGraphModel().getDataAccess();

    if( da == null )
    {
      return;
    }

    // Only page-item handles are styled; other handle types return silently.
    if( handle instanceof PageItemComponentHandle )
    {
      try
      {
        QDR qdr = da.getLayerQDR(2,
          ((PageItemComponentHandle)handle).getPageItem(), 0);

        // The target member is the dimension name read from the layer 2 metadata of the same page
        // item. That is the same layer the QDR was fetched from.
        qdr.setTarget( new QDRMember( da.getLayerMetadata(2,
          ((PageItemComponentHandle)handle).getPageItem(),
          "dimName").toString() ) );

        QDRDiscriminator discriminator = new QDRDiscriminator( qdr, 4 );

        DiscriminatorRule rule = new DiscriminatorRule(discriminator, viewStyle);

        // A null bundle list is replaced by a new Vector, and an empty one gets a fresh
        // RuleBundle. Every page-item style therefore lands in the first bundle, and setBundles
        // must push the list back or a newly created list would never be attached.
        Vector bundles = getGraphStyleManager().getBundles();

        if( bundles == null )
        {
          bundles = new Vector();
        }

        RuleBundle ruleBundle= null;

        if( bundles.size() == 0 )
        {
          ruleBundle = new RuleBundle();
          bundles.addElement( ruleBundle );
        }
        else
        {
          ruleBundle = (RuleBundle)bundles.elementAt( 0 );
        }

        // Remove duplicates for this rule
        int num = ruleBundle.getCount();

        for( int ii=0; ii<num; ii++ )
        {
          if( ruleBundle.getRule( ii ) instanceof DiscriminatorRule &&
              rule != null &&
              ((DiscriminatorRule)ruleBundle.getRule( ii )).equals( rule ) )
          {
            ruleBundle.removeRule( ii );
            break;
          }
        }

        ruleBundle.addRule( rule );

        getGraphStyleManager().setBundles(this, bundles);
      }
      catch( Exception ex )
      {
        // Failures while updating the bundles are ignored
      }
    }
  }

  /**
   * Returns the view type of a graph.
   */
  @Override
  public int getViewType()
  {
    return 1;
  }

  /**
   * Returns the font used for data error messages when no data can be displayed.
   */
  public Font getDataErrorFont()
  {
    // The default font is built lazily on first use and then cached.
    if( m_dataErrorFont == null )
    {
      m_dataErrorFont = _createDefaultDataErrorFont();
    }

    return m_dataErrorFont;
  }

  /**
   * Sets the font used for data error messages when no data can be displayed.
   */
  public void setDataErrorFont( Font font )
  {
    // Passing null resets to the default font instead of keeping the previous one, and the null is
    // logged.
    if( font == null )
    {
      getErrorHandler().log("null DataErrorFont", getClass().getName(), "public void setDataErrorFont(Font font)");
      m_dataErrorFont = _createDefaultDataErrorFont();
    }
    else
    {
      m_dataErrorFont = font;
    }
  }

  public void setScatterDataModel(int scatterDataModel)
  {
    // The callback is marked dirty before the recalculation is requested, so the next calculation
    // refetches data under the new model.
    m_scatterDataModel = scatterDataModel;
    m_dataCallback.setScatterDataModel( scatterDataModel );
    m_dataCallback.setDirty( true );
    m_pfj.needRecalc();
  }

  public int getScatterDataModel()
  {
    return m_scatterDataModel;
  }

  /**
   * Creates the default font used for data error messages when no data can be displayed.
   */
  protected Font _createDefaultDataErrorFont()
  {
    // The style bits combine, so both flags set give BOLD | ITALIC. Neither set gives Font.PLAIN
    // (0).
    int attr = 0;

    if( d_dataErrorFontBold ) attr |= Font.BOLD;
    if( d_dataErrorFontItalic ) attr |= Font.ITALIC;

    return new Font(d_dataErrorFontTypeface, attr, d_dataErrorFontSize);
  }

  public boolean isExcelOrDeskTop()
  {
    int type = getGraphType();
    // Model 0 always yields false, whatever the graph type.
    if ( (m_scatterDataModel != 0) && (type == 61 || type == 62 || type == 65 || type == 66) )
    {
      return true;
    }
    return false;
  }

  /**
   * Sets the date format to use for the specified date element, like
   * MONTH (Month, Mon, MM, M), QUARTER (Quarter, Qtr, Q),
   * DAY (Day, Dy, DD, D, DS), TIMEOFDAY (HH, HH24, HH:MI, etc), or
   * YEAR (YYYY, Y,YYY, YY).
   */
  public void setTimeAxisDateFormat(int whichUnit, String dateFormat)
  {
    // The element is checked first because it indexes ATTR_TIMEAXISDATEFORMAT, which has exactly
    // five entries for elements 0 to 4.
    if (!_isValidTimeAxisElement(whichUnit))
    {
      getErrorHandler().log("invalid element", getClass().getName(), "public void setTimeAxisDateFormat(int element, String format)");
      return;
    }

    // The null check has to come before format validation, which calls equals on the string.
    if (dateFormat == null)
    {
      getErrorHandler().log("null format", getClass().getName(), "public void setTimeAxisDateFormat(int element, String format)");
      return;
    }

    if (!_isValidTimeAxisFormat(whichUnit, dateFormat))
    {
      getErrorHandler().log("invalid format", getClass().getName(), "public void setTimeAxisDateFormat(int element, String format)");
      return;
    }

    m_pfj.setTimeAxisDateFormat(whichUnit, dateFormat);
    // Each time axis element has its own override flag, so setting one element's format marks only
    // that element.
    setPropertyOverrideFlags( ATTR_TIMEAXISDATEFORMAT[whichUnit] );
  }

  /**
   * Gets the date format to use for the specified date element, like
   * MONTH (Month, Mon, MM, M), QUARTER (Quarter, Qtr, Q),
   * DAY (Day, Dy, DD, D, DS), TIMEOFDAY (HH, HH24, HH:MI, etc), or
   * YEAR (YYYY, Y,YYY, YY).
   */
  public String getTimeAxisDateFormat(int whichUnit)
  {
    if (!_isValidTimeAxisElement(whichUnit))
    {
      getErrorHandler().log("invalid element", getClass().getName(), "public String getTimeAxisDateFormat(int element)");
      // An invalid element returns "NONE", the same string as a valid NONE format. Callers cannot
      // tell the two apart from the result.
      return ("NONE");
    }

    return (m_pfj.getTimeAxisDateFormat(whichUnit));
  }

  //  Checks to see if the time axis element is of a valid type
  private boolean _isValidTimeAxisElement(int whichUnit)
  {
    // Exactly the elements 0 to 4 are valid, matching the indices of ATTR_TIMEAXISDATEFORMAT.
    switch (whichUnit)
    {
      case (0): return (true);
      case (4): return (true);
      case (1): return (true);
      case (2): return (true);
      case (3): return (true);
    }

    return (false);
  }

  //  Checks whether the date format is allowed for the time axis element
  private boolean _isValidTimeAxisFormat(int whichUnit, String dateFormatType)
  {
    // Matching is case-sensitive and exact; "auto" or "yyyy" are rejected. Every element accepts
    // AUTO and NONE in addition to its own formats. An element outside 0 to 4 returns false.
    switch (whichUnit)
    {
      // Year element. "'YY" includes the leading apostrophe as part of the accepted string.
      case (0):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("YYYY") ||
            dateFormatType.equals("Y,YYY") ||
            dateFormatType.equals("YY") ||
            dateFormatType.equals("'YY"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (4):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("Quarter") ||
            dateFormatType.equals("Qtr") ||
            dateFormatType.equals("Q"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (1):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("Month") ||
            dateFormatType.equals("Mon") ||
            dateFormatType.equals("MM") ||
            dateFormatType.equals("M"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (2):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("D") ||
            dateFormatType.equals("Day") ||
            dateFormatType.equals("DD") ||
            dateFormatType.equals("Dy") ||
            dateFormatType.equals("DS"))
        {
          return true;
        }
        else
        {
          return false;
        }

      case (3):
        if (dateFormatType.equals("AUTO") ||
            dateFormatType.equals("NONE") ||
            dateFormatType.equals("HH") ||
            dateFormatType.equals("HH24") ||
            dateFormatType.equals("HH:MI") ||
            dateFormatType.equals("HH24:MI") ||
            dateFormatType.equals("HH:MI:SS") ||
            dateFormatType.equals("HH24:MI:SS"))
        {
          return true;
        }
        else
        {
          return false;
        }
    }

    return (false);
  }

  /**
   * Returns an internal string that represents the date format.
   */
  private static String _convertTimeAxisFormatToString(int whichUnit, String dateFormatType)
  {
    // This mapping and _convertTimeAxisFormatToConstant must stay exact inverses of each other,
    // and both must cover the same strings as _isValidTimeAxisFormat. For example, element 0 with
    // "Y,YYY" maps to "YEAR_LONG_WITH_COMMA" and back. An unknown element or format returns null,
    // and a null format throws on equals.
    switch (whichUnit)
    {
      case (0):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("YYYY"))
        {
          return "YEAR_LONG";
        }
        else if (dateFormatType.equals("Y,YYY"))
        {
          return "YEAR_LONG_WITH_COMMA";
        }
        else if (dateFormatType.equals("YY"))
        {
          return "YEAR_SHORT";
        }
        else if (dateFormatType.equals("'YY"))
        {
          return "YEAR_SHORT_WITH_APOSTROPHE";
        }
        break;

      case (4):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("Quarter"))
        {
          return "QUARTER_LONG";
        }
        else if (dateFormatType.equals("Qtr"))
        {
          return "QUARTER_SHORT";
        }
        else if (dateFormatType.equals("Q"))
        {
          return "QUARTER_SINGLE_LETTER";
        }
        break;

      case (1):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("Month"))
        {
          return "MONTH_LONG";
        }
        else if (dateFormatType.equals("Mon"))
        {
          return "MONTH_SHORT";
        }
        else if (dateFormatType.equals("MM"))
        {
          return "MONTH_NUMBER";
        }
        else if (dateFormatType.equals("M"))
        {
          return "MONTH_SINGLE_LETTER";
        }
        break;

      case (2):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("D"))
        {
          // "D" maps to the day-of-week number and "DS" to the single-letter day; these two are
          // easy to swap.
          return "DAY_OF_WEEK_NUMBER";
        }
        else if (dateFormatType.equals("Day"))
        {
          return "DAY_OF_WEEK";
        }
        else if (dateFormatType.equals("DD"))
        {
          return "DAY_OF_MONTH";
        }
        else if (dateFormatType.equals("Dy"))
        {
          return "DAY_OF_WEEK_ABBR";
        }
        else if (dateFormatType.equals("DS"))
        {
          return "DAY_SINGLE_LETTER";
        }
        break;

      case (3):
        if (dateFormatType.equals("AUTO"))
        {
          return "AUTOMATIC";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("HH"))
        {
          return "HOUR";
        }
        else if (dateFormatType.equals("HH24"))
        {
          return "HOUR24";
        }
        else if (dateFormatType.equals("HH:MI"))
        {
          return "HOUR_MINUTE";
        }
        else if (dateFormatType.equals("HH24:MI"))
        {
          return "HOUR24_MINUTE";
        }
        else if (dateFormatType.equals("HH:MI:SS"))
        {
          return "HOUR_MINUTE_SECOND";
        }
        else if (dateFormatType.equals("HH24:MI:SS"))
        {
          return "HOUR24_MINUTE_SECOND";
        }
        break;
    }

    return null;
  }

  /**
   * Returns an API constant that represents the date format.
   */
  private static String _convertTimeAxisFormatToConstant(int whichUnit, String dateFormatType)
  {
    // Reverse of _convertTimeAxisFormatToString. AUTOMATIC maps back to "AUTO" while NONE keeps
    // its spelling. An unmatched string returns null.
    switch (whichUnit)
    {
      case (0):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("YEAR_LONG"))
        {
          return "YYYY";
        }
        else if (dateFormatType.equals("YEAR_LONG_WITH_COMMA"))
        {
          return "Y,YYY";
        }
        else if (dateFormatType.equals("YEAR_SHORT"))
        {
          return "YY";
        }
        else if (dateFormatType.equals("YEAR_SHORT_WITH_APOSTROPHE"))
        {
          return "'YY";
        }
        break;

      case (4):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("QUARTER_LONG"))
        {
          return "Quarter";
        }
        else if (dateFormatType.equals("QUARTER_SHORT"))
        {
          return "Qtr";
        }
        else if (dateFormatType.equals("QUARTER_SINGLE_LETTER"))
        {
          return "Q";
        }
        break;

      case (1):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("MONTH_LONG"))
        {
          return "Month";
        }
        else if (dateFormatType.equals("MONTH_SHORT"))
        {
          return "Mon";
        }
        else if (dateFormatType.equals("MONTH_NUMBER"))
        {
          return "MM";
        }
        else if (dateFormatType.equals("MONTH_SINGLE_LETTER"))
        {
          return "M";
        }
        break;

      case (2):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("DAY_OF_WEEK_NUMBER"))
        {
          return "D";
        }
        else if (dateFormatType.equals("DAY_OF_WEEK"))
        {
          return "Day";
        }
        else if (dateFormatType.equals("DAY_OF_MONTH"))
        {
          return "DD";
        }
        else if (dateFormatType.equals("DAY_OF_WEEK_ABBR"))
        {
          return "Dy";
        }
        else if (dateFormatType.equals("DAY_SINGLE_LETTER"))
        {
          return "DS";
        }
        break;

      case (3):
        if (dateFormatType.equals("AUTOMATIC"))
        {
          return "AUTO";
        }
        else if (dateFormatType.equals("NONE"))
        {
          return "NONE";
        }
        else if (dateFormatType.equals("HOUR"))
        {
          return "HH";
        }
        else if (dateFormatType.equals("HOUR24"))
        {
          return "HH24";
        }
        else if (dateFormatType.equals("HOUR_MINUTE"))
        {
          return "HH:MI";
        }
        else if (dateFormatType.equals("HOUR24_MINUTE"))
        {
          return "HH24:MI";
        }
        else if (dateFormatType.equals("HOUR_MINUTE_SECOND"))
        {
          return "HH:MI:SS";
        }
        else if (dateFormatType.equals("HOUR24_MINUTE_SECOND"))
        {
          return "HH24:MI:SS";
        }
        break;
    }

    return null;
  }

  /**
   * Returns the common DataView object.
   *
   * @return The common DataView object.
   */
  public DataviewCommon getDataviewCommon()
  {
    // The graph itself serves as its common Dataview object.
    return this;
  }
}
