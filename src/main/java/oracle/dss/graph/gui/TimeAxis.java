/*
 * Lets a user pick how the year, month, day and time parts of a graph's time axis are labeled, one
 * combo box per part, and writes the choices back to the graph. The constructor builds the panel,
 * registers this object as listener on the four boxes, then selects each box's entry from the
 * graph's current format code. A selection change only raises that part's flag; nothing reaches
 * the graph until apply runs, and then only flagged parts are written. Parts are addressed by
 * index: 0 year, 1 month, 2 day, 3 time.
 */
package oracle.dss.graph.gui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.graph.Graph;
import oracle.dss.util.help.HelpContext;

/**
 * TimeAxis Class
 */
@SuppressWarnings("serial")
public class TimeAxis extends JPanel implements HelpContext, ItemListener
{
  /**
   * Constructor
   *
   * @param graph  a Graph the Time Axis belongs to
   */
  public TimeAxis( Graph graph )
  {
    // The graph must be set first: constructPanel reads its locale to load the strings and _init
    // reads its formats.
    m_graph = graph;
    constructPanel();
    // _init runs after constructPanel has attached the listeners, so any box it moves off the
    // first entry also raises that part's flag, and the next apply writes that same format back.
    _init();
  }

  /**
   * Method to change the graph
   */
  public void setGraph( Graph graph )
  {
    // Only the selections are refreshed for the new graph; the panel is not rebuilt and the
    // changed flags keep whatever they held.
    m_graph = graph;
    _init();
  }

  /**
   * Returns the help context id for help system
   * @return String              helpID
   */
  public String getHelpContextID()
  {
    // With no ID set, the runtime class name is used, so a subclass reports its own name.
    if ( m_strHelpContextID == null )
      return getClass().getName();
    else
      return m_strHelpContextID;
  }

  /**
   * Sets the help context id for help system
   *
   * @param sHelpContextID       helpID
   */
  public void setHelpContextID( String sHelpContextID )
  {
    m_strHelpContextID = sHelpContextID;
  }

  /**
   * Sets the helpProvider for help system
   * @param helpProvider        helpProvider
   */
  public void setHelpProvider( HelpProvider helpProvider )
  {
    m_helpProvider = helpProvider;
  }

  /**
   * Returns the helpProvider for help system
   * @return HelpProvider        helpProvider
   */
  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }

  public void setLocale( Locale l )
  {
    super.setLocale( l );
    // Only the bundle is replaced; strings already shown were loaded by constructPanel and stay as
    // they are.
    updateResourceBundle( l );
  }

  /**
   * Invoked when the Time Axis's formatting options are changed.
   *
   * @param e  an ItemEvent
   */
  public void itemStateChanged( ItemEvent e )
  {
    // Swing sends both a deselect and a select event here on a change; either one just marks the
    // part as changed. Events from any other source are ignored.
    if ( e.getSource() == m_yearComboBox )
      m_bYearFormatChanged = true;
    else if ( e.getSource() == m_monthComboBox )
      m_bMonthFormatChanged = true;
    else if ( e.getSource() == m_dayComboBox )
      m_bDayFormatChanged = true;
    else if ( e.getSource() == m_timeComboBox )
      m_bTimeFormatChanged = true;
  }

  /**
   * Applies property changes
   */
  public void apply()
  {
    // Each part is written only if its flag is set, so parts the user never touched keep whatever
    // format the graph already has.
    if ( m_bYearFormatChanged )
    {
      // Case numbers follow the order of yearFormatItems in constructPanel; an index with no case,
      // such as -1 when nothing is selected, writes nothing.
      switch ( m_yearComboBox.getSelectedIndex() )
      {
      case 0:
        m_graph.setTimeAxisDateFormat( 0, "AUTO" );
        break;
      case 1:
        m_graph.setTimeAxisDateFormat( 0, "NONE" );
        break;
      case 2:
        m_graph.setTimeAxisDateFormat( 0, "YYYY" );
        break;
      case 3:
        m_graph.setTimeAxisDateFormat( 0, "Y,YYY" );
        break;
      case 4:
        m_graph.setTimeAxisDateFormat( 0, "YY" );
        break;
      case 5:
        m_graph.setTimeAxisDateFormat( 0, "'YY" );
        break;
      }
    }
    if ( m_bMonthFormatChanged )
    {
      // Same pattern for part 1; the cases follow the order of monthFormatItems.
      switch ( m_monthComboBox.getSelectedIndex() )
      {
      case 0:
        m_graph.setTimeAxisDateFormat( 1, "AUTO" );
        break;
      case 1:
        m_graph.setTimeAxisDateFormat( 1, "NONE" );
        break;
      case 2:
        m_graph.setTimeAxisDateFormat( 1, "Month" );
        break;
      case 3:
        m_graph.setTimeAxisDateFormat( 1, "Mon" );
        break;
      case 4:
        m_graph.setTimeAxisDateFormat( 1, "M" );
        break;
      case 5:
        m_graph.setTimeAxisDateFormat( 1, "MM" );
        break;
      }
    }
    if ( m_bDayFormatChanged )
    {
      // Day has seven entries, cases 0 to 6, matching dayFormatItems.
      switch ( m_dayComboBox.getSelectedIndex() )
      {
      case 0:
        m_graph.setTimeAxisDateFormat( 2, "AUTO" );
        break;
      case 1:
        m_graph.setTimeAxisDateFormat( 2, "NONE" );
        break;
      case 2:
        m_graph.setTimeAxisDateFormat( 2, "DD" );
        break;
      case 3:
        m_graph.setTimeAxisDateFormat( 2, "Day" );
        break;
      case 4:
        m_graph.setTimeAxisDateFormat( 2, "Dy" );
        break;
      case 5:
        m_graph.setTimeAxisDateFormat( 2, "DS" );
        break;
      case 6:
        m_graph.setTimeAxisDateFormat( 2, "D" );
        break;
      }
    }
    if ( m_bTimeFormatChanged )
    {
      // Time has eight entries, cases 0 to 7, matching timeFormatItems.
      switch ( m_timeComboBox.getSelectedIndex() )
      {
      case 0:
        m_graph.setTimeAxisDateFormat( 3, "AUTO" );
        break;
      case 1:
        m_graph.setTimeAxisDateFormat( 3, "NONE" );
        break;
      case 2:
        m_graph.setTimeAxisDateFormat( 3, "HH" );
        break;
      case 3:
        m_graph.setTimeAxisDateFormat( 3, "HH24" );
        break;
      case 4:
        m_graph.setTimeAxisDateFormat( 3, "HH:MI" );
        break;
      case 5:
        m_graph.setTimeAxisDateFormat( 3, "HH24:MI" );
        break;
      case 6:
        m_graph.setTimeAxisDateFormat( 3, "HH:MI:SS" );
        break;
      case 7:
        m_graph.setTimeAxisDateFormat( 3, "HH24:MI:SS" );
        break;
      }
    }

  }

  /**
   * Cleanup method
   */
  public void cleanUp()
  {
  }

  /**
   * Construct the panel
   */
  private void constructPanel()
  {
    // Clears any existing children so the build starts from an empty panel.
    removeAll();
    // The bundle must be loaded before the first getString below; it follows the graph's locale,
    // not this panel's.
    updateResourceBundle( m_graph.getLocale() );

    // Rows stack top to bottom inside a 10-pixel margin on every side; the size sums at the end of
    // this method depend on these numbers.
    setLayout( new BoxLayout( this, BoxLayout.Y_AXIS ) );
    setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

    String label = rBundle.getString( "TimeAxisLabel" );
    MultiLineLabel timeAxisLabel = new MultiLineLabel();
    timeAxisLabel.setTextWrapper( WordWrapper.getTextWrapper() );
    // The intro text is shown with its mnemonic marker removed and carries no mnemonic of its own.
    timeAxisLabel.setText( StringUtils.stripMnemonic( label ) );
    timeAxisLabel.setAlignmentX( Component.LEFT_ALIGNMENT );
    add( timeAxisLabel );
    add( Box.createVerticalStrut( 10 ) );

    label = rBundle.getString( "TimeAxisYear" );
    JLabel year = new JLabel( StringUtils.stripMnemonic( label ) );
    // The bundle string keeps its mnemonic marker: the label shows the text without it and takes
    // its key from it, and setLabelFor below makes that key move focus to the matching combo box.
    year.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( label ) );
    year.setAlignmentX( Component.LEFT_ALIGNMENT );
    // max tracks the widest of the four labels; for widths 40, 52, 33 and 47 it ends at 52, and
    // every label is then sized to 52 so all combo boxes start at the same x.
    int max = year.getPreferredSize().width;

    label = rBundle.getString( "TimeAxisMonth" );
    JLabel month = new JLabel( StringUtils.stripMnemonic( label ) );
    month.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( label ) );
    month.setAlignmentX( Component.LEFT_ALIGNMENT );
    if ( month.getPreferredSize().width > max )
      max = month.getPreferredSize().width;

    label = rBundle.getString( "TimeAxisDay" );
    JLabel day = new JLabel( StringUtils.stripMnemonic( label ) );
    day.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( label ) );
    day.setAlignmentX( Component.LEFT_ALIGNMENT );
    if ( day.getPreferredSize().width > max )
      max = day.getPreferredSize().width;

    label = rBundle.getString( "TimeAxisHour" );
    JLabel hour = new JLabel( StringUtils.stripMnemonic( label ) );
    hour.setDisplayedMnemonic( StringUtils.getMnemonicKeyCode( label ) );
    hour.setAlignmentX( Component.LEFT_ALIGNMENT );
    if ( hour.getPreferredSize().width > max )
      max = hour.getPreferredSize().width;

    JPanel yearPanel = new JPanel();
    yearPanel.setLayout( new BoxLayout( yearPanel, BoxLayout.X_AXIS ) );
    // Preferred, maximum and minimum are all pinned so the row's BoxLayout can neither stretch nor
    // shrink the label.
    year.setPreferredSize( new Dimension( max, year.getPreferredSize().height ) );
    year.setMaximumSize( year.getPreferredSize() );
    year.setMinimumSize( year.getPreferredSize() );
    // Each row has a 6-pixel strut before the label and another between label and box.
    yearPanel.add( Box.createHorizontalStrut( 6 ) );
    yearPanel.add( year );
    yearPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

    // Entry order here fixes the index of each format code; apply and _init map the same indices,
    // so the item list, the switch in apply and the chain in _init must change together.
    String[] yearFormatItems
      = { rBundle.getString( "TimeAxisAutomatic" ),
        rBundle.getString( "TimeAxisNone" ),
        rBundle.getString( "YearLong" ),
        rBundle.getString( "YearLongComma" ),
        rBundle.getString( "YearShort" ),
        rBundle.getString( "YearShortApostrophe" ) };

    // Building the box selects its first entry before any listener is attached, so no flag is
    // raised yet.
    m_yearComboBox = new JComboBox( yearFormatItems );
    year.setLabelFor( m_yearComboBox );
    yearPanel.add( Box.createHorizontalStrut( 6 ) );
    yearPanel.add( m_yearComboBox );

    JPanel monthPanel = new JPanel();
    monthPanel.setLayout( new BoxLayout( monthPanel, BoxLayout.X_AXIS ) );
    month.setPreferredSize( new Dimension( max, month.getPreferredSize().height ) );
    month.setMaximumSize( month.getPreferredSize() );
    month.setMinimumSize( month.getPreferredSize() );
    monthPanel.add( Box.createHorizontalStrut( 6 ) );
    monthPanel.add( month );
    monthPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

    String[] monthFormatItems
      = { rBundle.getString( "TimeAxisAutomatic" ),
        rBundle.getString( "TimeAxisNone" ),
        rBundle.getString( "MonthLong" ),
        rBundle.getString( "MonthShort" ),
        rBundle.getString( "MonthSingleLetter" ),
        rBundle.getString( "MonthNumber" ) };

    m_monthComboBox = new JComboBox( monthFormatItems );
    month.setLabelFor( m_monthComboBox );
    monthPanel.add( Box.createHorizontalStrut( 6 ) );
    monthPanel.add( m_monthComboBox );

    JPanel dayPanel = new JPanel();
    dayPanel.setLayout( new BoxLayout( dayPanel, BoxLayout.X_AXIS ) );
    day.setPreferredSize( new Dimension( max, day.getPreferredSize().height ) );
    day.setMaximumSize( day.getPreferredSize() );
    day.setMinimumSize( day.getPreferredSize() );
    dayPanel.add( Box.createHorizontalStrut( 6 ) );
    dayPanel.add( day );
    dayPanel.setAlignmentX( Component.LEFT_ALIGNMENT );

    // Seven entries, one more than year and month; the extra index is handled in both apply and
    // _init.
    String[] dayFormatItems
      = { rBundle.getString( "TimeAxisAutomatic" ),
        rBundle.getString( "TimeAxisNone" ),
        rBundle.getString( "DayMonth" ),
        rBundle.getString( "DayWeek" ),
        rBundle.getString( "DayWeekAbbr" ),
        rBundle.getString( "DaySingleLetter" ),
        rBundle.getString( "DayWeekNumber" ) };

    m_dayComboBox = new JComboBox( dayFormatItems );
    day.setLabelFor( m_dayComboBox );
    dayPanel.add( Box.createHorizontalStrut( 6 ) );
    dayPanel.add( m_dayComboBox );

    JPanel timePanel = new JPanel();
    timePanel.setLayout( new BoxLayout( timePanel, BoxLayout.X_AXIS ) );
    hour.setPreferredSize( new Dimension( max, hour.getPreferredSize().height ) );
    hour.setMaximumSize( hour.getPreferredSize() );
    hour.setMinimumSize( hour.getPreferredSize() );
    timePanel.add( Box.createHorizontalStrut( 6 ) );
    timePanel.add( hour );
    timePanel.setAlignmentX( Component.LEFT_ALIGNMENT );

    String[] timeFormatItems
      = { rBundle.getString( "TimeAxisAutomatic" ),
        rBundle.getString( "TimeAxisNone" ),
        rBundle.getString( "Hour" ),
        rBundle.getString( "Hour24" ),
        rBundle.getString( "HourMinute" ),
        rBundle.getString( "Hour24Minute" ),
        rBundle.getString( "HourMinuteSec" ),
        rBundle.getString( "Hour24MinuteSec" ) };

    m_timeComboBox = new JComboBox( timeFormatItems );
    hour.setLabelFor( m_timeComboBox );
    timePanel.add( Box.createHorizontalStrut( 6 ) );
    timePanel.add( m_timeComboBox );

    // width ends as the preferred width of the widest row and is then given to all four rows.
    int width = 0;

    add( yearPanel );
    width = Math.max( width, yearPanel.getPreferredSize().width );
    add( Box.createVerticalStrut( 6 ) );

    add( monthPanel );
    width = Math.max( width, monthPanel.getPreferredSize().width );
    add( Box.createVerticalStrut( 6 ) );

    add( dayPanel );
    width = Math.max( width, dayPanel.getPreferredSize().width );
    add( Box.createVerticalStrut( 6 ) );

    width = Math.max( width, timePanel.getPreferredSize().width );
    add( timePanel );

    // Pinning all three sizes stops the vertical BoxLayout from stretching rows to the panel width
    // and keeps the four rows equally wide.
    yearPanel.setPreferredSize( new Dimension( width, yearPanel.getPreferredSize().height ) );
    yearPanel.setMaximumSize( yearPanel.getPreferredSize() );
    yearPanel.setMinimumSize( yearPanel.getPreferredSize() );
    monthPanel.setPreferredSize( new Dimension( width, monthPanel.getPreferredSize().height ) );
    monthPanel.setMaximumSize( monthPanel.getPreferredSize() );
    monthPanel.setMinimumSize( monthPanel.getPreferredSize() );
    dayPanel.setPreferredSize( new Dimension( width, dayPanel.getPreferredSize().height ) );
    dayPanel.setMaximumSize( dayPanel.getPreferredSize() );
    dayPanel.setMinimumSize( dayPanel.getPreferredSize() );
    timePanel.setPreferredSize( new Dimension( width, timePanel.getPreferredSize().height ) );
    timePanel.setMaximumSize( timePanel.getPreferredSize() );
    timePanel.setMinimumSize( timePanel.getPreferredSize() );

    // number of rows the wrapped label text needs at the panel width
    double amod = (double)getToolkit().getFontMetrics( timeAxisLabel.getFont() ).stringWidth( timeAxisLabel.getText() ) / ( width + 10 );
    // Rounding up gives whole rows; text 450 pixels wide over a row width of 200 gives 450 / 210 ≈
    // 2.14, so 3 rows.
    int rows = ( int )Math.ceil( amod );
    // Using one count for preferred, minimum and maximum fixes the label's height at that many
    // rows.
    timeAxisLabel.setPreferredRows( rows );
    timeAxisLabel.setMinimumRows( rows );
    timeAxisLabel.setMaximumRows( rows );
    // 20 covers the top and bottom margins, 10 the strut under the intro label, then four rows
    // each with a 6-pixel strut, minus the strut the last row lacks; a 32-pixel label and 24-pixel
    // rows give 20 + 32 + 10 + 120 - 6 = 176.
    int height = 20 + timeAxisLabel.getPreferredSize().height + 10 + ( yearPanel.getPreferredSize().height + 6 ) * 4 - 6;
    // The 30 added to the widest row includes the 20 pixels of left and right margin.
    setPreferredSize( new Dimension( width + 30, height ) );

    // Listeners are attached only after all four boxes are built and filled, so building the panel
    // raises no flags.
    m_yearComboBox.addItemListener( this );
    m_monthComboBox.addItemListener( this );
    m_dayComboBox.addItemListener( this );
    m_timeComboBox.addItemListener( this );
  }

  /**
   * Selects the combo box entries matching the graph's time axis formats
   */
  private void _init()
  {
    // Codes are matched exactly against the strings apply writes; a code that matches none leaves
    // the box on its current entry.
    String formatCode;
    formatCode = m_graph.getTimeAxisDateFormat( 0 );
    if ( formatCode.equals( "AUTO" ) )
      m_yearComboBox.setSelectedIndex( 0 );
    else if ( formatCode.equals( "NONE" ) )
      m_yearComboBox.setSelectedIndex( 1 );
    else if ( formatCode.equals( "YYYY" ) )
      m_yearComboBox.setSelectedIndex( 2 );
    else if ( formatCode.equals( "Y,YYY" ) )
      m_yearComboBox.setSelectedIndex( 3 );
    else if ( formatCode.equals( "YY" ) )
      m_yearComboBox.setSelectedIndex( 4 );
    else if ( formatCode.equals( "'YY" ) )
      m_yearComboBox.setSelectedIndex( 5 );

    // Same matching for part 1; case matters, so "M", "MM", "Mon" and "Month" are distinct codes.
    formatCode = m_graph.getTimeAxisDateFormat( 1 );
    if ( formatCode.equals( "AUTO" ) )
      m_monthComboBox.setSelectedIndex( 0 );
    else if ( formatCode.equals( "NONE" ) )
      m_monthComboBox.setSelectedIndex( 1 );
    else if ( formatCode.equals( "Month" ) )
      m_monthComboBox.setSelectedIndex( 2 );
    else if ( formatCode.equals( "Mon" ) )
      m_monthComboBox.setSelectedIndex( 3 );
    else if ( formatCode.equals( "M" ) )
      m_monthComboBox.setSelectedIndex( 4 );
    else if ( formatCode.equals( "MM" ) )
      m_monthComboBox.setSelectedIndex( 5 );

    // Part 2 maps seven codes onto entries 0 to 6.
    formatCode = m_graph.getTimeAxisDateFormat( 2 );
    if ( formatCode.equals( "AUTO" ) )
      m_dayComboBox.setSelectedIndex( 0 );
    else if ( formatCode.equals( "NONE" ) )
      m_dayComboBox.setSelectedIndex( 1 );
    else if ( formatCode.equals( "DD" ) )
      m_dayComboBox.setSelectedIndex( 2 );
    else if ( formatCode.equals( "Day" ) )
      m_dayComboBox.setSelectedIndex( 3 );
    else if ( formatCode.equals( "Dy" ) )
      m_dayComboBox.setSelectedIndex( 4 );
    else if ( formatCode.equals( "DS" ) )
      m_dayComboBox.setSelectedIndex( 5 );
    else if ( formatCode.equals( "D" ) )
      m_dayComboBox.setSelectedIndex( 6 );

    // Part 3 maps eight codes onto entries 0 to 7.
    formatCode = m_graph.getTimeAxisDateFormat( 3 );
    if ( formatCode.equals( "AUTO" ) )
      m_timeComboBox.setSelectedIndex( 0 );
    else if ( formatCode.equals( "NONE" ) )
      m_timeComboBox.setSelectedIndex( 1 );
    else if ( formatCode.equals( "HH" ) )
      m_timeComboBox.setSelectedIndex( 2 );
    else if ( formatCode.equals( "HH24" ) )
      m_timeComboBox.setSelectedIndex( 3 );
    else if ( formatCode.equals( "HH:MI" ) )
      m_timeComboBox.setSelectedIndex( 4 );
    else if ( formatCode.equals( "HH24:MI" ) )
      m_timeComboBox.setSelectedIndex( 5 );
    else if ( formatCode.equals( "HH:MI:SS" ) )
      m_timeComboBox.setSelectedIndex( 6 );
    else if ( formatCode.equals( "HH24:MI:SS" ) )
      m_timeComboBox.setSelectedIndex( 7 );

  }

  private void updateResourceBundle( Locale locale )
  {
    // A null locale falls back to the default locale for the bundle lookup.
    if ( locale != null )
      rBundle
        = ResourceBundle.getBundle( "oracle.dss.graph.gui.resource.GraphGUIBundle",
                                    locale );
    else
      rBundle
        = ResourceBundle.getBundle( "oracle.dss.graph.gui.resource.GraphGUIBundle" );
  }

  /**
   * Data members
   */
  protected HelpProvider m_helpProvider = null;
  protected String m_strHelpContextID = null;
  protected Graph m_graph;
  /**
   * The four boxes, one per part in the order 0 to 3 used with the graph.
   */
  protected JComboBox m_yearComboBox;
  protected JComboBox m_monthComboBox;
  protected JComboBox m_dayComboBox;
  protected JComboBox m_timeComboBox;
  private ResourceBundle rBundle;
  /**
   * Set by itemStateChanged and read by apply; no method here sets them back to false.
   */
  private boolean m_bYearFormatChanged = false;
  private boolean m_bMonthFormatChanged = false;
  private boolean m_bDayFormatChanged = false;
  private boolean m_bTimeFormatChanged = false;
}
