package oracle.dss.gridView.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.util.ErrorHandler;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.help.HelpContext;

/**
 * Lets the user pick a date format by category: Not Specified, None, Default, Date, Time,
 * Date/Time or Custom. Each change fires PROPERTY_DATEPANEL_DATEFORMATCHANGED with the Oracle
 * format string, and apply() turns the choice into the ViewFormat returned by getViewFormat.
 */
public class DatePanel extends JPanel 
  implements PropertyChangeListener, ActionListener, HelpContext, ListSelectionListener
{
  // Public Class Constants
  // Property Changes
  public static final String PROPERTY_DATEPANEL_DATEFORMATCHANGED = "DateFormatChanged";
  // CategoriesList offset values
  public static final int CATEGORIES_OFFSET_NONE         = 0;
  public static final int CATEGORIES_OFFSET_DEFAULT      = 1;
  public static final int CATEGORIES_OFFSET_DATE         = 2;
  public static final int CATEGORIES_OFFSET_TIME         = 3;
  public static final int CATEGORIES_OFFSET_DATETIME     = 4;
  public static final int CATEGORIES_OFFSET_CUSTOM       = 5;
  public static final int CATEGORIES_OFFSET_NOTSPECIFIED = 7;

  // DateList offset values
  private static final int DATE_OFFSET_0  = 0;
  private static final int DATE_OFFSET_1  = 1;
  private static final int DATE_OFFSET_2  = 2;
  private static final int DATE_OFFSET_3  = 3;
  private static final int DATE_OFFSET_4  = 4;
  private static final int DATE_OFFSET_5  = 5;
  private static final int DATE_OFFSET_6  = 6;
  private static final int DATE_OFFSET_7  = 7;
  private static final int DATE_OFFSET_8  = 8;
  private static final int DATE_OFFSET_9  = 9;
  private static final int DATE_OFFSET_10 = 10;
  private static final int DATE_OFFSET_11 = 11;
  private static final int DATE_OFFSET_12 = 12;
  private static final int DATE_OFFSET_13 = 13;
  private static final int DATE_OFFSET_14 = 14;
  private static final int DATE_OFFSET_15 = 15;
  private static final int DATE_OFFSET_16 = 16;
  private static final int DATE_OFFSET_17 = 17;
  private static final int DATE_OFFSET_18 = 18;
  private static final int DATE_OFFSET_19 = 19;
  private static final int DATE_OFFSET_20 = 20;
  private static final int DATE_OFFSET_21 = 21;
  
  // TimeList offset values
  private static final int TIME_OFFSET_0  = 0;
  private static final int TIME_OFFSET_1  = 1;
  private static final int TIME_OFFSET_2  = 2;

  // DateTimeList offset values
  private static final int DATETIME_OFFSET_0  = 0;
  private static final int DATETIME_OFFSET_1  = 1;
  private static final int DATETIME_OFFSET_2  = 2;
  private static final int DATETIME_OFFSET_3  = 3;
  private static final int DATETIME_OFFSET_4  = 4;
  private static final int DATETIME_OFFSET_5  = 5;
  private static final int DATETIME_OFFSET_6  = 6;

  private boolean m_dateFormatChanged = false;
  private boolean m_sentPropertyChangeEvent = true;


  /**
   * Constructor without the default date format string passing in
   */
  public DatePanel(ViewFormat viewFormat)
  {
    m_bSuperCalled = true;
    m_viewFormat = viewFormat;
    constructPanel();
    _init();
  }

  /**
   * Constructor pass in Vector for custom list
   */
  public DatePanel(ViewFormat viewFormat, Vector vCustomTypeVector)
  {
    m_bSuperCalled = true;
    if(m_customTypeVector != null)
    {
      m_customTypeVector.removeAllElements();
      m_customTypeVector = vCustomTypeVector;
    }
    m_viewFormat = viewFormat;
    constructPanel();
    m_sentPropertyChangeEvent = false;
    _init();
    m_sentPropertyChangeEvent = true;
  }


  /**
   * Constructor
   * 
   * @param viewFormat the format the DatePanel should be showing
   * @param customTypeVector a Vector of String objects to be listed in the Custom list
   * @param defaultDateFormat String - Oracle Date Format String
   */
  public DatePanel(ViewFormat viewFormat, Vector customTypeVector, String defaultDateFormat)
  {
    // Must be set before anything else. Until it is true, setLocale only forwards to JComponent
    // and does not rebuild, because the panel does not exist yet.
    m_bSuperCalled = true;
    m_defaultDateFormat = defaultDateFormat;
    // The field always starts as an empty Vector, so this branch always runs. The panel then keeps
    // the caller's Vector itself. Adds, deletes and apply() append directly to that Vector.
    if(m_customTypeVector != null)
    {
      m_customTypeVector.removeAllElements();
      m_customTypeVector = customTypeVector;
    }
    m_viewFormat = viewFormat;
    constructPanel();
    // Suppresses the extra custom-list event in valueChanged while _init selects the starting
    // entry. It is restored right after, so later user clicks fire normally.
    m_sentPropertyChangeEvent = false;
    _init();
    m_sentPropertyChangeEvent = true;
  }
  
  //**************************************************************************
  // setHelpContextID
  //**************************************************************************
  public void setHelpContextID( String sIDL )
  {
    m_strHelpContextID = sIDL;
  }

  //**************************************************************************
  // setHelpEnabled
  //**************************************************************************
  public void setHelpEnabled( boolean bEnabled )
  {
    m_bHelpEnabled = bEnabled;
  }

  //**************************************************************************
  // isHelpEnabled
  //**************************************************************************
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

  //**************************************************************************
  // getHelpContextID
  //**************************************************************************
  public String getHelpContextID()
  {
    return getClass().getName();
  }

  //**************************************************************************
  // setErrorHandler
  //**************************************************************************
  public void setErrorHandler( ErrorHandler eh )
  {
    m_eh = eh;
    if (m_viewFormat != null)
      m_viewFormat.setErrorHandler( m_eh );
    // The validation ViewFormat also reports through the same error handler.
    m_tempViewFormat.setErrorHandler( m_eh );
  }
  
  //**************************************************************************
  // getErrorHandler
  //**************************************************************************
  public ErrorHandler getErrorHandler()
  {
    return m_eh;
  }
  
  /**
   * Listener for the mouse clicks on the other JLists
   * 
   * Use getSelectionModel().getLeadSelectionIndex() to determine which item
   * is the one clicked on
   */
  public void valueChanged(ListSelectionEvent e)
  {
    // Any selection event marks the format as changed, including those caused by programmatic
    // selection. _init clears the flag after it finishes selecting.
    m_dateFormatChanged = true;

    // we need to handle the custom list in a special way if the user changed the date format
    if (e.getSource() == m_customTypeList)
    {
      // Sent with a null old value, so it is delivered even when the selected string is unchanged.
      // processCustomList below then fires its own old/new pair.
      if ((m_customTypeList.getSelectedIndex() > -1) && (m_sentPropertyChangeEvent))
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED, null, m_customTypeList.getSelectedValue()); 
        m_newDateFormatString = (String)m_customTypeList.getSelectedValue();        
      }
    }

    if (e.getSource() == m_CategoriesList)
      processCategory(m_CategoriesList.getSelectionModel().getLeadSelectionIndex());
    else
    if (e.getSource() == m_DateList)
      processDateList(m_DateList.getSelectionModel().getLeadSelectionIndex());
    else
    if (e.getSource() == m_DateTimeList)
      processDateTimeList(m_DateTimeList.getSelectionModel().getLeadSelectionIndex());
    else
    if (e.getSource() == m_TimeList)
      processTimeList(m_TimeList.getSelectionModel().getLeadSelectionIndex());
    else
    if (e.getSource() == m_customTypeList)
     processCustomList(m_customTypeList.getSelectionModel().getLeadSelectionIndex());
  }
  
  /**
   * Sets up the UI.  Each "detail list" has a Panel with a Label and the actual JList
   * that we add and remove from the m_rightPanel depending on what the category is.
   */
  private void constructPanel()
  {
    if(m_locale == null)
    {
      m_locale = Locale.getDefault();
      // Calls JComponent's setLocale directly. By now m_bSuperCalled is true, so the override
      // would call constructPanel again and recurse.
      super.setLocale(m_locale);
      updateResourceBundle(m_locale);
    }
    else
      updateResourceBundle(m_locale);

    // Clears the components of an earlier build so that a rebuild from setLocale does not stack a
    // second copy of the panel.
    removeAll();
    m_tempViewFormat = new ViewFormat();

    m_applicationName = rBundle.getString("DateFormatting");

    String temp1 = rBundle.getString("Delete");
    m_customDeleteButton = new JButton(StringUtils.stripMnemonic(temp1));
    m_customDeleteButton.setMnemonic(StringUtils.getMnemonicKeyCode(temp1));
    int width = getToolkit().getFontMetrics(m_customDeleteButton.getFont()).stringWidth(
                 m_customDeleteButton.getText());
    // The text width plus 22 pixels of padding, kept as the maximum over Delete and Add so both
    // buttons get the same width. For example, 40 pixels of text gives 62. The value is never
    // reset, so across rebuilds it can only grow.
    width = width+20+2;
    if(width > m_maxButtonWidth)
      m_maxButtonWidth = width;

    temp1 = rBundle.getString("Add");
    m_customAddButton = new JButton(StringUtils.stripMnemonic(temp1));
    m_customAddButton.setMnemonic(StringUtils.getMnemonicKeyCode(temp1));
    width = getToolkit().getFontMetrics(m_customAddButton.getFont()).stringWidth(
                 m_customAddButton.getText());
    width = width+20+2;
    if(width > m_maxButtonWidth)
      m_maxButtonWidth = width;

    GregorianCalendar gregCal = new GregorianCalendar();
    // Month is zero-based, so the sample instant is 21 March 2000 at 15:15. Day 21 cannot be read
    // as a month, and hour 15 differs from its 12-hour form 3, so each sample shows its field
    // order. For example, "M/d/yyyy" gives "3/21/2000" and "h:mm a" gives "3:15 PM" in English.
    gregCal.set(2000, 2, 21, 15, 15);
    Date someDate = gregCal.getTime();

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    // The panel size comes from the resource bundle
    int rightPanelWidth = Integer.parseInt(rBundle.getString("DatePanelWidth"));
    int rightPanelHeight = Integer.parseInt(rBundle.getString("DatePanelHeight"));

    // This X_AXIS layout replaces the Y_AXIS one set above and lays out the category column, strut
    // and right panel side by side.
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
    // Preferred, minimum and maximum size are all the bundle size, so BoxLayout keeps the panel at
    // exactly that size.
    setPreferredSize(new Dimension(rightPanelWidth, rightPanelHeight));
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());
    int prefWidth = getPreferredSize().width;
    
    setBorder(new EmptyBorder(10, 10, 10, 10));

    m_rightPanel = new JPanel();
    m_rightPanel.setLayout(new BoxLayout(m_rightPanel, BoxLayout.Y_AXIS));

    // dummy label to setup positioning of controls (Must have it)
    m_rightPanel.add(new JLabel(" "));
      
    // Add the description of the "None" selection
    String tmp = rBundle.getString("None Description");
    WordWrapper w = WordWrapper.getTextWrapper();
    MultiLineLabel multi = new MultiLineLabel(w, tmp);
    m_rightPanel.add(multi);

    ////////////////////
    // Set up the Categories panel/list
    ////////////////////
    getMaxCategoryWidth();

    JPanel catpanel = new JPanel();
    catpanel.setLayout(new BoxLayout(catpanel, BoxLayout.Y_AXIS));
    // The widest category label plus 22 pixels. The height follows the screen; the scroll pane
    // copies this size.
    catpanel.setPreferredSize(new Dimension(m_maxCategoryWidth+22 , 
                                    getToolkit().getScreenSize().height - 20));
                                    
    // The space left after the category column, the 10-pixel strut and the 10+10 border. For
    // example, width 500 with a column of 82 leaves 388. The height loses the top and bottom
    // border.
    m_rightPanel.setPreferredSize(new Dimension(prefWidth - catpanel.getPreferredSize().width - 10 - 20,
                                    getPreferredSize().height - 20));

    m_translatedText = rBundle.getString("Categories");
    JLabel cattitle = new JLabel(StringUtils.stripMnemonic(m_translatedText));
    cattitle.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    // The row order is fixed. Row 0 is "Not Specified" and rows 1 to 6 are CATEGORIES_OFFSET_NONE
    // to CATEGORIES_OFFSET_CUSTOM. processCategory, _init, apply and setCategoryType all depend on
    // it.
    String[] catItems = { 
      rBundle.getString("NotSpecified"),
      rBundle.getString("None"),
      rBundle.getString("Default"),
      rBundle.getString("Date"),
      rBundle.getString("Time"),
      rBundle.getString("DateTime"),
      rBundle.getString("Custom")
    };

    m_CategoriesList = new JList(catItems);
    m_CategoriesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    
    m_categoryScrollPane = new JScrollPane(m_CategoriesList);
    m_categoryScrollPane.setPreferredSize(catpanel.getPreferredSize());
    m_categoryScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    cattitle.setLabelFor(m_CategoriesList);

    ///////////////////////////////////////////////////
    // Create all the "detail" panels to the right of the Categories List
    //////////////////////////////////////////////////
     
    
    // setup a boolean to determine if we are in Thailand and need to format
    // the samples with a locale-specific calendar
    GregorianCalendar  gCal    = null;
    // Only the language "th" with the country "TH" counts. Every sample formatter then gets the
    // one calendar built for m_locale, while the formatted instant stays someDate.
    boolean            thailand = 
       (m_locale.getLanguage().compareTo("th") == 0) &&
       (m_locale.getCountry().compareTo("TH") == 0);
    
    if(thailand)
    {
      gCal = new GregorianCalendar(m_locale);
    }
    
    ////////////////////////
    // Date List 
    ////////////////////////
    
    // Format the Date List label
    m_translatedText = rBundle.getString("Type");
    m_typeLabelDate = new JLabel(StringUtils.stripMnemonic(m_translatedText));
    m_typeLabelDate.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    // Create a Panel that will contain the Date List and its label
    m_DateListPanel = new JPanel();
    m_DateListPanel.setLayout(new BoxLayout(m_DateListPanel, BoxLayout.Y_AXIS));

    // Create the list items
    String dateItems[] = new String[22];
    SimpleDateFormat sdf = new SimpleDateFormat("M/d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[0] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M/d/yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[1] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M/d/yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[2] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MM/dd/yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[3] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M-d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[4] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M-d-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[5] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M-d-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[6] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MM-dd-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[7] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-dd",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[8] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-dd-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[9] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-dd-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[10] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMMM d, yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[11] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d/M/yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[12] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-M-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[13] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[14] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[15] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d MMM yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[16] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d MMMM yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[17] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy/M/d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[18] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yy/M/d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[19] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy-M-d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[20] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yy-M-d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateItems[21] = sdf.format(someDate);

    // Create the list and its ScrollPane
    m_DateList = new JList(dateItems);
    m_DateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_dateScrollPane = new JScrollPane(m_DateList);
    // The Date, Date/Time and Time lists share the right panel's width and a fixed height of 226
    // pixels.
    m_dateScrollPane.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width , 226));
    m_dateScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    m_typeLabelDate.setLabelFor(m_DateList);

    // add the label and the list to the Date List panel
    m_DateListPanel.add( m_typeLabelDate );
    m_DateListPanel.add( m_dateScrollPane );
    m_dateScrollPane.setAlignmentX(0);
    m_typeLabelDate.setAlignmentX(0);
    m_DateList.addListSelectionListener(this);

    ////////////////////////
    // Date Time List Panel
    ////////////////////////
    
    // Format the Date/Time List label
    m_translatedText = rBundle.getString("Type");
    m_typeLabelDateTime = new JLabel(StringUtils.stripMnemonic(m_translatedText));
    m_typeLabelDateTime.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    // Creat a Panel that will contain the Date/Time list and it's label
    m_DateTimeListPanel = new JPanel();
    m_DateTimeListPanel.setLayout(new BoxLayout(m_DateTimeListPanel, BoxLayout.Y_AXIS));

    // Create the list items
    String dateTimeItems[] = new String[7];
    sdf = new SimpleDateFormat("M/d/yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[0] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-d-yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[1] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMMM d, yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[2] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[3] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yyyy H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[4] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy/M/d H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[5] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy-M-d H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    dateTimeItems[6] = sdf.format(someDate);

    // Create the list and its ScrollPane
    m_DateTimeList = new JList(dateTimeItems);
    m_DateTimeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_dateTimeScrollPane = new JScrollPane(m_DateTimeList);
    m_dateTimeScrollPane.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width , 226));
    m_dateTimeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    m_typeLabelDateTime.setLabelFor(m_DateTimeList);

    // add the label and the list to the Date/Time List panel
    m_DateTimeListPanel.add(m_typeLabelDateTime);
    m_DateTimeListPanel.add(m_dateTimeScrollPane);
    m_dateTimeScrollPane.setAlignmentX(0);
    m_typeLabelDateTime.setAlignmentX(0);
    m_DateTimeList.addListSelectionListener(this);

    ////////////////////////
    // Time List Panel
    ////////////////////////
    
    // Format the Time List label
    m_translatedText = rBundle.getString("Type");
    m_typeLabelTime = new JLabel(StringUtils.stripMnemonic(m_translatedText));
    m_typeLabelTime.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    // Create a Panel that will contain the Time list and its label
    m_TimeListPanel = new JPanel();
    m_TimeListPanel.setLayout(new BoxLayout(m_TimeListPanel, BoxLayout.Y_AXIS));

    // Create the list items
    String timeItems[] = new String[3];
    sdf = new SimpleDateFormat("h:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    timeItems[0] = sdf.format(someDate);

    sdf = new SimpleDateFormat("h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    timeItems[1] = sdf.format(someDate);

    sdf = new SimpleDateFormat("H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);
    timeItems[2] = sdf.format(someDate);

    // Create the list and its ScrollPane
    m_TimeList = new JList(timeItems);
    m_TimeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_timeScrollPane = new JScrollPane(m_TimeList);
    m_timeScrollPane.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width , 226));
    m_timeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    
    m_typeLabelTime.setLabelFor(m_TimeList);

    // add the label and the list to the Time List panel
    m_TimeListPanel.add(m_typeLabelTime);
    m_TimeListPanel.add(m_timeScrollPane);
    m_timeScrollPane.setAlignmentX(0);
    m_typeLabelTime.setAlignmentX(0);
    m_TimeList.addListSelectionListener(this);

    ////////////////////////////
    // Setup the custom Panel
    ////////////////////////////

    int panelWidth = getToolkit().getScreenSize().width - catpanel.getPreferredSize().width - 10 - 20;
    int panelHeight = getToolkit().getScreenSize().height - 20;

    m_customLabelPanel = new JPanel( );
    m_customLabelPanel.setLayout( new BorderLayout( ));
    // Type label (top-left of the panel)
    m_translatedText = rBundle.getString("Type");
    m_typeLabelCustom = new JLabel(StringUtils.stripMnemonic(m_translatedText));
    m_typeLabelCustom.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
    m_customLabelPanel.add( m_typeLabelCustom, BorderLayout.WEST );

    // Type list ( top part of panel )
    m_customPanel = new JPanel();
    m_customPanel.setLayout(new BoxLayout(m_customPanel, BoxLayout.Y_AXIS));
    m_customPanel.setPreferredSize( new Dimension(panelWidth,panelHeight) );

    JPanel customListPanel = new JPanel();
    customListPanel.setLayout(new BoxLayout(customListPanel, BoxLayout.X_AXIS));
    m_customTypeList = new JList(m_customTypeVector);
    m_customTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    m_typeLabelCustom.setLabelFor(m_customTypeList);
    m_customTypeList.addListSelectionListener(this);
    JScrollPane customListPane = new JScrollPane(m_customTypeList);
    
    // height left after the struts, the delete and edit rows and the text field
    int customListHeight = panelHeight - 7 - 24 - 16 - 24 - 7 - 22;

    customListPane.setPreferredSize( new Dimension(panelWidth, customListHeight) );
    customListPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    customListPanel.add( customListPane );

    // Delete button
    JPanel customDeletePanel = new JPanel( );
    customDeletePanel.setLayout( new BoxLayout( customDeletePanel, BoxLayout.X_AXIS ));
    // set the delete panel to the size of the list
    customDeletePanel.setPreferredSize( 
      new Dimension(getPreferredSize().width - catpanel.getPreferredSize().width - 20 - 10, 24) );

    m_customDeleteButton.setMargin(new Insets(0, 0, 0, 0));
    m_customDeleteButton.setPreferredSize( new Dimension(m_maxButtonWidth, 
      m_customDeleteButton.getPreferredSize().height ));
    m_customDeleteButton.setMinimumSize( m_customDeleteButton.getPreferredSize() );
    m_customDeleteButton.setMaximumSize( m_customDeleteButton.getPreferredSize() );
    m_customDeleteButton.addActionListener( this );

    // Need to position the delete button at top of the row
    JPanel deletePane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    deletePane.add(m_customDeleteButton);

    customDeletePanel.add(deletePane);

    // Edit panel (3rd row of panel )
    JPanel customEditTypePanel = new JPanel( );
    customEditTypePanel.setLayout( new BoxLayout( customEditTypePanel, BoxLayout.X_AXIS ));
    customEditTypePanel.setPreferredSize( new Dimension(
      getPreferredSize().width - catpanel.getPreferredSize().width - 20 - 10, 24));

    String temp2 = rBundle.getString("Edit Type");
    m_customEditTypeLabel = new JLabel(StringUtils.stripMnemonic(temp2));
    m_customEditTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(temp2));

    JPanel temPane = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
    temPane.add(m_customEditTypeLabel);
    customEditTypePanel.add(temPane);
    temp2 = rBundle.getString("Insert");
                                              
    // These display entries are read from the bundle, but their order must match the cases in
    // actionPerformed. Entry i there inserts a fixed token, whatever text this entry shows.
    Object[] date_panel = { rBundle.getString("a.d."),
    rBundle.getString("a.m."), rBundle.getString("ad"), rBundle.getString("am"), rBundle.getString("b.c."),
    rBundle.getString("bc"), rBundle.getString("cc"), rBundle.getString("d"),
    rBundle.getString("day"), rBundle.getString("dd"), rBundle.getString("ddd"), rBundle.getString("dy"),
    rBundle.getString("E"), rBundle.getString("EE"), rBundle.getString("FM"), rBundle.getString("hh"),
    rBundle.getString("hh12"), rBundle.getString("hh24"), rBundle.getString("I"), rBundle.getString("iw"),
    rBundle.getString("iy"), rBundle.getString("IYY"), rBundle.getString("iyyy"), rBundle.getString("j"),
    rBundle.getString("mi"), rBundle.getString("mm"), rBundle.getString("mon"), rBundle.getString("month"),
    rBundle.getString("p.m."), rBundle.getString("pm"), rBundle.getString("q"), rBundle.getString("RM"),
    rBundle.getString("RR"), rBundle.getString("RRRR"), rBundle.getString("scc"),
    rBundle.getString("ss"), rBundle.getString("sssss"), rBundle.getString("sy, yyy"), 
    rBundle.getString("syear"), rBundle.getString("syYYY"), rBundle.getString("W"),
    rBundle.getString("WW"), rBundle.getString("Y"), rBundle.getString("Y, YYY"),
    rBundle.getString("YEAR"), rBundle.getString("YY"), rBundle.getString("YYY"), 
    rBundle.getString("YYYY") };

    m_customInsert = new InsertButton(date_panel);
    
    // The insert drop-down follows the ViewFormat's locale when there is one, and otherwise the
    // JVM default locale, not m_locale.
    if((m_viewFormat != null)&&(m_viewFormat.getLocale() != null))
       m_customInsert.setLocale(m_viewFormat.getLocale());
    else
       m_customInsert.setLocale(Locale.getDefault());

    m_customInsert.setMaximumRowCount(4);
    m_customInsert.setMinimumSize(m_customInsert.getPreferredSize());
    m_customInsert.setMaximumSize(m_customInsert.getPreferredSize());
    m_customInsert.addActionListener(this);

    m_customAddButton.setPreferredSize( new Dimension(
       m_maxButtonWidth, m_customAddButton.getPreferredSize().height ));
    m_customAddButton.setMinimumSize( m_customAddButton.getPreferredSize() );
    m_customAddButton.setMaximumSize( m_customAddButton.getPreferredSize() );
    m_customAddButton.addActionListener( this );

    JPanel addButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
    addButtonPanel.add( m_customInsert );
    addButtonPanel.add( Box.createHorizontalStrut(10) );
    addButtonPanel.add( m_customAddButton );

    customEditTypePanel.add( temPane );
    customEditTypePanel.add( addButtonPanel );

    // 5th row of custom panel
    JPanel customTypePanel = new JPanel();
    customTypePanel.setLayout(new BoxLayout(customTypePanel, BoxLayout.X_AXIS));
    customTypePanel.setPreferredSize( new Dimension(panelWidth, 22) );
    customTypePanel.setMinimumSize( customTypePanel.getPreferredSize() );
    customTypePanel.setMaximumSize( customTypePanel.getPreferredSize() );

    m_customTypeTextField = new JTextField();
    m_customEditTypeLabel.setLabelFor(m_customTypeTextField);
    customTypePanel.add( m_customTypeTextField );

    m_customPanel.add( m_customLabelPanel );
    m_customPanel.add( customListPanel );
    m_customPanel.add( Box.createVerticalStrut(7) );
    m_customPanel.add( customDeletePanel );
    m_customPanel.add( Box.createVerticalStrut( 16 ) );
    m_customPanel.add( customEditTypePanel );
    m_customPanel.add( Box.createVerticalStrut( 7 ) );
    m_customPanel.add( customTypePanel );
    
    

    ////////////////////////////
    // Now add everything to the main panel
    ////////////////////////////
    catpanel.add(cattitle);
    catpanel.add(m_categoryScrollPane);
    cattitle.setAlignmentX(0);
    m_categoryScrollPane.setAlignmentX(0);
    // These listeners reach propertyChange, which does nothing.
    m_CategoriesList.addPropertyChangeListener(this);
    m_DateList.addPropertyChangeListener(this);
    m_TimeList.addPropertyChangeListener(this);
    m_DateTimeList.addPropertyChangeListener(this);
    
    add(catpanel);
    add(Box.createHorizontalStrut(10));
    add(m_rightPanel);
    setAlignmentX(0);
    add(Box.createVerticalGlue());
    
    // Finally listen to the Categories List
    m_CategoriesList.addListSelectionListener(this);
  }

  /**
   * This is called when the Selection changes in the Catagories List.  It will remove
   * the current panel on the right and add the requested one.
   * 
   * There are two exceptions to this: if the user clicks the Date, Date/Time or Time
   * Categories the panel that is shown should select the format of the current
   * ViewFormat.  If the user clicks that category without changing the selection of 
   * the detail list, we need to take the selection and send the new date format out to 
   * any listeners.  This is done here instead of its own listener as we want to send 
   * the format change out only on the change of the Category.
   */
  protected void processCategory(int categoryListOffset)
  {
    // Every category except "Not Specified" needs a ViewFormat for apply() to take its locale
    // from. "Not Specified" instead discards the ViewFormat at the end of its branch.
    if ((categoryListOffset != 0) && (m_viewFormat == null))
      m_viewFormat = new ViewFormat();

    // list index 0: "Not Specified"
    if( categoryListOffset == 0 )
    {
      String text = null;
      m_iCategoryListOffset = CATEGORIES_OFFSET_NOTSPECIFIED;
      m_rightPanel.removeAll();
      m_rightPanel.add(new JLabel(" "));
      
      // m_viewType is set through setViewType, and the description text depends on it.
      if(m_viewType == 0)
        text = rBundle.getString("DateNotSpecifiedDesc");
      else
        text = rBundle.getString("DateNotSpecifiedDescTable");

      WordWrapper w = WordWrapper.getTextWrapper();
      MultiLineLabel multi = new MultiLineLabel(w, text);
      m_rightPanel.add(multi);

      // Set Accessible Text
      getAccessibleContext().setAccessibleName(text);

      // Fire a PropertyChange with the bogus ViewFormat
      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = 
        convertOffsetsToString(CATEGORIES_OFFSET_NOTSPECIFIED,0);
      // Strings are compared by reference here. firePropertyChange also drops the event when old
      // and new are equal and both non-null, so an unchanged format never reaches listeners.
      if(m_oldDateFormatString != m_newDateFormatString)
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                    m_oldDateFormatString, m_newDateFormatString);
      
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;
      m_iCustomListOffset = -1;
      
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
      // A null ViewFormat is how getViewFormat reports "Not Specified". The next non-zero category
      // creates a new one.
      m_viewFormat = null;
    }
    else
    if( categoryListOffset == 1 ) 
    {
      m_iCategoryListOffset = CATEGORIES_OFFSET_NONE;
      m_rightPanel.removeAll();
      m_rightPanel.add(new JLabel(" "));

      // Add the description of the "None" selection
      String tmp = rBundle.getString("None Description");
      WordWrapper w = WordWrapper.getTextWrapper();
      MultiLineLabel multi = new MultiLineLabel(w, tmp);
      m_rightPanel.add(multi);

      // Set Accessible Text
      getAccessibleContext().setAccessibleName( 
        rBundle.getString("None Description"));

      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = 
        convertOffsetsToString(CATEGORIES_OFFSET_NONE,0);
      if(m_oldDateFormatString != m_newDateFormatString)
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                    m_oldDateFormatString, m_newDateFormatString);
      
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;
      m_iCustomListOffset = -1;

      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    }
    else
    if( categoryListOffset == 2 ) 
    {
      m_iCategoryListOffset = CATEGORIES_OFFSET_DEFAULT;
      m_rightPanel.removeAll();
      m_rightPanel.add(new JLabel(" "));

      // Add the description of the "Default" selection
      String tmp = rBundle.getString("Default Description");
      WordWrapper w = WordWrapper.getTextWrapper();
      MultiLineLabel multi = new MultiLineLabel(w, tmp);
      m_rightPanel.add(multi);

      // Set Accessible Text
      getAccessibleContext().setAccessibleName( 
        rBundle.getString("Default Description"));
      
      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = 
        convertOffsetsToString(CATEGORIES_OFFSET_DEFAULT,0);
      if(m_oldDateFormatString != m_newDateFormatString)
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                    m_oldDateFormatString, m_newDateFormatString);
      
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;
      m_iCustomListOffset = -1;

      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    } 
    else 
    if( categoryListOffset == 3 ) 
    {
      // Replace current details from panel and display Date panel
      m_iCategoryListOffset = CATEGORIES_OFFSET_DATE;
      m_rightPanel.removeAll();

      m_rightPanel.add(m_typeLabelDate);
      m_rightPanel.add(m_DateListPanel);
      
      // Check if new selection - if so, set to 3rd format string in list
      if( (m_iDateListOffset == -1 ) && 
          (m_DateList.getFirstVisibleIndex() >= 0))
      {
        // Arm the flag before clearSelection so that the event from resetting the list is not
        // taken as a user choice. The explicit fire below then reports the default pick once.
        m_clearSelection = true;
        m_DateList.clearSelection();
        m_DateList.setSelectedIndex(2);
        m_oldDateFormatString = m_newDateFormatString;
        // These offsets return shared string literals, and processDateList may already have stored
        // the same literal for this pick. In that case old and new are the same reference and no
        // second event goes out.
        m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_DATE,DATE_OFFSET_2);
        if(m_oldDateFormatString != m_newDateFormatString)
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                        m_oldDateFormatString, m_newDateFormatString);
      }
 
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    } 
    else
    if( categoryListOffset == 4 ) 
    {
      m_iCategoryListOffset = CATEGORIES_OFFSET_TIME;
      m_rightPanel.removeAll();
      m_rightPanel.add(m_typeLabelTime);
      m_rightPanel.add(m_TimeListPanel);

      // Check if new selection - if so, set to 2nd format string in list
      if( (m_iTimeListOffset == -1 ) && 
          (m_TimeList.getFirstVisibleIndex() >= 0))
      {
        m_clearSelection = true;
        m_TimeList.clearSelection();
        m_TimeList.setSelectedIndex(1);
        m_oldDateFormatString = m_newDateFormatString;
        m_newDateFormatString = 
          convertOffsetsToString(CATEGORIES_OFFSET_TIME,TIME_OFFSET_1);
        if(m_oldDateFormatString != m_newDateFormatString)
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                        m_oldDateFormatString, m_newDateFormatString);
      }
      
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    } 
    else
    if( categoryListOffset == 5 ) 
    {
      m_iCategoryListOffset = CATEGORIES_OFFSET_DATETIME;
      m_rightPanel.removeAll();
      m_rightPanel.add(m_typeLabelDateTime);
      m_rightPanel.add(m_DateTimeListPanel);

      // Check if new selection - if so, set to 1st format string in list
      if( (m_iDateTimeListOffset == -1 ) && 
          (m_DateTimeList.getFirstVisibleIndex() >= 0))
      {
        m_clearSelection = true;
        m_DateTimeList.clearSelection();
        m_DateTimeList.setSelectedIndex(0);
        m_oldDateFormatString = m_newDateFormatString;
        m_newDateFormatString = 
          convertOffsetsToString(CATEGORIES_OFFSET_DATETIME,DATETIME_OFFSET_0);
        if(m_oldDateFormatString != m_newDateFormatString)
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                        m_oldDateFormatString, m_newDateFormatString);
      }
      
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    } 
    else
    if( categoryListOffset == 6 ) 
    {
      // Replace current details from panel and display Custom panel
      m_iCategoryListOffset = CATEGORIES_OFFSET_CUSTOM;
      m_rightPanel.removeAll();

      m_rightPanel.add(m_customPanel);
      
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
      
      // Fire a PropertyChange
      m_oldDateFormatString = m_newDateFormatString;
      // need to find out which string is selected 
      int offset = m_customTypeList.getSelectionModel().getLeadSelectionIndex();
      // With no custom entry selected (lead index -1), the held format string is left as it was
      // and nothing is fired.
      if(offset >= 0)
      {
        m_newDateFormatString = 
          convertOffsetsToString(CATEGORIES_OFFSET_CUSTOM,offset);
        if(m_oldDateFormatString != m_newDateFormatString)
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                        m_oldDateFormatString, m_newDateFormatString);
      }
    }
  }

  /** Sent when clicks on the Times list
   * 
   * We need to check to see if the Times list ScrollPane is showing and
   * if so fire the current list item off as a PropertyChange.  If not, then
   * we need to just store the current list item value and use it when the 
   * pane is shown.
   */
  protected void processTimeList(int timeListOffset)
  {
    // if we just cleared the list selection, get out 
    if(m_clearSelection)
    {
      // The flag swallows exactly one selection event from whichever list fires next, then clears.
      // clearSelection on a list with nothing selected fires no event, so the swallowed event can
      // be the following setSelectedIndex. processCategory fires the new format itself, so
      // listeners see the change in both cases.
      m_clearSelection = false;
      return;
    }
    m_iTimeListOffset = timeListOffset;
    m_iDateListOffset = -1;
    m_iDateTimeListOffset = -1;
    m_iCustomListOffset = -1;
    m_oldDateFormatString = m_newDateFormatString;
    m_newDateFormatString = 
      convertOffsetsToString(CATEGORIES_OFFSET_TIME,m_iTimeListOffset);
    if(m_oldDateFormatString != m_newDateFormatString)
      firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                     m_oldDateFormatString, m_newDateFormatString);
  }
  
  /** Sent when clicks on the Date list
   * 
   * We need to check to see if the Date list ScrollPane is showing and
   * if so fire the current list item off as a PropertyChange.  If not, then
   * we need to just store the current list item value and use it when the 
   * pane is shown.
   */
  protected void processDateList(int dateListOffset)
  {
    // if we just cleared the list selection, get out 
    if(m_clearSelection)
    {
      m_clearSelection = false;
      return;
    }
    m_iDateListOffset = dateListOffset;
    m_iTimeListOffset = -1;
    m_iDateTimeListOffset = -1;
    m_iCustomListOffset = -1;
    m_oldDateFormatString = m_newDateFormatString;
    
    m_newDateFormatString = 
      convertOffsetsToString(CATEGORIES_OFFSET_DATE,m_iDateListOffset);
    if(m_oldDateFormatString != m_newDateFormatString)
      firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                     m_oldDateFormatString, m_newDateFormatString);
  }

  /** Sent when clicks on the Date/Time list
   * 
   * We need to check to see if the Date/Time list ScrollPane is showing and
   * if so fire the current list item off as a PropertyChange.  If not, then
   * we need to just store the current list item value and use it when the 
   * pane is shown.
   */
  protected void processDateTimeList(int dateTimeListOffset)
  {
    // if we just cleared the list selection, get out 
    if(m_clearSelection)
    {
      m_clearSelection = false;
      return;
    }
    m_iDateTimeListOffset = dateTimeListOffset;
    m_iDateListOffset = -1;
    m_iTimeListOffset = -1;
    m_iCustomListOffset = -1;
    m_oldDateFormatString = m_newDateFormatString;
    m_newDateFormatString = 
      convertOffsetsToString(CATEGORIES_OFFSET_DATETIME,m_iDateTimeListOffset);
    if(m_oldDateFormatString != m_newDateFormatString)
      firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                     m_oldDateFormatString, m_newDateFormatString);
  }
  
  /** Sent when clicks on the Custom list
   * 
   * Stores the selected offset and sets the date format to that list item,
   * firing a PropertyChange if it differs.
   */
  protected void processCustomList(int customListOffset)
  {
    // if we just cleared the list selection, get out 
    if(m_clearSelection)
    {
      m_clearSelection = false;
      return;
    }
    // Picking a custom entry makes it the only current pick, and the other detail offsets are
    // reset to -1.
    m_iCustomListOffset = customListOffset;
    m_iDateTimeListOffset = -1;
    m_iDateListOffset = -1;
    m_iTimeListOffset = -1;
    m_oldDateFormatString = m_newDateFormatString;
    m_newDateFormatString = getCustomStringFromOffset(m_iCustomListOffset);
    if(m_oldDateFormatString != m_newDateFormatString)
      firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                     m_oldDateFormatString, m_newDateFormatString);
  }

  ///////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////
  //
  // Public APIs to support the JavaBean
  //
  ///////////////////////////////////////////////////////////////////////////
  ///////////////////////////////////////////////////////////////////////////  
  
   /**
   * Processes and ActionEvent and takes the proper action for whichever
   * button recieved the event.
   */
  public void actionPerformed(ActionEvent e)
  {
    String temp = "";
    String temp2 = "";

    // Handle the events for the buttons in the "Custom" Category

    // Insert button - When the user clicks on the Insert button, insert the 
    // user selection into the Type text field in the appropriate place
    if( e.getSource() == m_customInsert )
    { 
      int caretPos = m_customTypeTextField.getCaretPosition();
      String typetoInsert = null;
      // The index follows the order of date_panel in constructPanel, 48 entries from 0 to 47. Any
      // other index leaves typetoInsert null.
      switch(m_customInsert.getSelectedIndex())
      {
        case 0:
          typetoInsert = "a.d.";
        break;
        case 1:
          typetoInsert = "a.m.";
        break;
        case 2:
          typetoInsert = "ad";
        break;
        case 3:
          typetoInsert = "am";
        break;
        case 4:
          typetoInsert = "b.c.";
        break;
        case 5:
          typetoInsert = "bc";
        break;
        case 6:
          typetoInsert = "cc";
        break;
        case 7:
          typetoInsert = "d";
        break;
        case 8:
          typetoInsert = "day";
        break;
        case 9:
          typetoInsert = "dd";
        break;
        case 10:
          typetoInsert = "ddd";
        break;
        case 11:
          typetoInsert = "dy";
        break;
        case 12:
          typetoInsert = "E";
        break;
        case 13:
          typetoInsert = "EE";
        break;
        case 14:
          typetoInsert = "FM";
        break;
        case 15:
          typetoInsert = "hh";
        break;
        case 16:
          typetoInsert = "hh12";
        break;
        case 17:
          typetoInsert = "hh24";
        break;
        case 18:
          typetoInsert = "I";
        break;
        case 19:
          typetoInsert = "iw";
        break;
        case 20:
          typetoInsert = "iy";
        break;
        case 21:
          typetoInsert = "IYY";
        break;
        case 22:
          typetoInsert = "iyyy";
        break;
        case 23:
          typetoInsert = "j";
        break;
        case 24:
          typetoInsert = "mi";
        break;
        case 25:
          typetoInsert = "mm";
        break;
        case 26:
          typetoInsert = "mon";
        break;
        case 27:
          typetoInsert = "month";
        break;
        case 28:
          typetoInsert = "p.m.";
        break;
        case 29:
          typetoInsert = "pm";
        break;
        case 30:
          typetoInsert = "q";
        break;
        case 31:
          typetoInsert = "RM";
        break;
        case 32:
          typetoInsert = "RR";
        break;
        case 33:
          typetoInsert = "RRRR";
        break;
        case 34:
          typetoInsert = "scc";
        break;
        case 35:
          typetoInsert = "ss";
        break;
        case 36:
          typetoInsert = "sssss";
        break;
        case 37:
          typetoInsert = "sy,yyy";
          break;
        case 38:
          typetoInsert = "syear";
        break;
        case 39:
          typetoInsert = "syYYY";
        break;
        case 40:
          typetoInsert = "W";
        break;
       case 41:
          typetoInsert = "WW";
        break;
        case 42:
          typetoInsert = "Y";
        break;
        case 43:
          typetoInsert = "Y,YYY";
        break;
        case 44:
          typetoInsert = "YEAR";
        break;
        case 45:
          typetoInsert = "YY";
        break;
        case 46:
          typetoInsert = "YYY";
        break;
        case 47:
          typetoInsert = "YYYY";
        break;
      }
      // Any failure from the document, such as a stale caret position, is ignored and leaves the
      // text unchanged.
      try
      {
        m_customTypeTextField.getDocument().insertString(caretPos, typetoInsert, null);
      }
      catch(Exception ex)
      {
      }
      
      
    } 
    // Add button - When the add button is clicked then the dateFormat String
    // needs to be added to the Vector and the list and then selected
    else
    if( e.getSource() == m_customAddButton )
    {
      String newFormatString = m_customTypeTextField.getText();
      
      // Check to see if the format string is valid
      m_tempViewFormat.setOracleDateFormat(newFormatString);

      if(!m_tempViewFormat.getOracleDateFormat().equals(newFormatString))
      {
        displayErrorMessage("DateFormatError");
        m_customTypeTextField.requestFocus();
        return;
      }

      // Appends to the caller's Vector as well, since the panel holds that Vector itself.
      // Selecting the new last row then fires processCustomList with it.
      m_customTypeVector.addElement(m_customTypeTextField.getText());
      // Repaint List and then Select the item
      m_customTypeList.setListData(m_customTypeVector);      

      m_customTypeList.repaint();

      // makes sure that the list scrolls to new value
      m_customTypeList.ensureIndexIsVisible( m_customTypeVector.size() - 1 );
      m_customTypeList.setSelectedIndex( m_customTypeVector.size() - 1 );

      // Clear the text field
      m_customTypeTextField.setText("");
    }
    // Handle the events the button in the "Custom" Category

    // Delete button - When the delete button is clicked then the current
    // OracleFormat selected from the Types List is removed from the List and
    // the next item in list is selected.
    else
    if( e.getSource() == m_customDeleteButton )
    {      
      int selectionIndex = 0;
      int oldSelectionIndex = m_customTypeList.getSelectedIndex();
      
      // Nothing happens when no row is selected or the list is empty.
      if( m_customTypeList.getSelectedIndex() <= -1 || 
        m_customTypeVector.size() <= 0 )
      {
        return;
      }
      m_customTypeVector.removeElementAt( m_customTypeList.getSelectedIndex() );
      m_customTypeList.setListData(m_customTypeVector);
      
      m_customTypeList.repaint();
      // Selection stays at the same row, or moves to the new last row when the last entry was
      // removed. For example, with 3 entries, deleting row 2 selects row 1 and deleting row 0
      // selects the former row 1. Deleting the only entry leaves no selection and a null format
      // string.
      if(oldSelectionIndex > m_customTypeVector.size() - 1)
        selectionIndex = m_customTypeVector.size() - 1;
      else
        selectionIndex = oldSelectionIndex;
       
      m_customTypeList.setSelectedIndex( selectionIndex );
      m_newDateFormatString = (String)m_customTypeList.getSelectedValue();

    }
  }

  // All other PropertyChanges sent here
  public void propertyChange( PropertyChangeEvent evt )
  {
  }

  /**
   * By default the <code>Default</code> category will select this as its
   * format.  In some instances that is desirable behaviour, in others
   * you need to set it to what makes sense in the view you are hooking
   * this DatePanel onto.   
   *
   * @param defaultDateFormat - Oracle Date Format String
   */
  public void setDefaultDateFormatString(String defaultDateFormat)
  {
    m_defaultDateFormat = defaultDateFormat;
  }

  /** 
   * Returns the current Default Date Format String
   */
  public String getDefaultDateFormatString()
  {
    return m_defaultDateFormat;
  }

  /**
   * When the user presses the OK or Apply button, the currently selected Category 
   * will be examined to find the selected Oracle String that corresponds with
   * the category.  
   */
  public boolean apply()
  {
    // Only rebuild the format if the user changed it
    if(m_dateFormatChanged)
    {
      // Row 0 is "Not Specified". A null ViewFormat returned by getViewFormat means "no format".
      if( m_CategoriesList.getSelectedIndex() == 0 )
      {
        // User is trying to remove format
        m_viewFormat = null;
      }
      else
      {
        ViewFormat newFormat = new ViewFormat();
        // Here m_viewFormat is non-null, because processCategory creates one for every category
        // except row 0.
        newFormat.setLocale(m_viewFormat.getLocale());
        if(m_CategoriesList.getSelectedIndex() == 6) // Custom
        {
          
          // Text still in the edit field takes precedence over the list selection. A known string
          // is selected. A new one is appended only when it passes the same round-trip check as
          // the Add button. Otherwise the format falls back to the selected custom entry.
          String temp = m_customTypeTextField.getText();
          int itemIndex = 0;
          if ((temp != null) && (temp.length() >0))
          {
            itemIndex = m_customTypeVector.indexOf(temp);
            if (itemIndex == -1)
            {
              m_tempViewFormat.setOracleDateFormat(temp);
              if(m_tempViewFormat.getOracleDateFormat().equals(temp))
              {
                // add the date format into the table and select it
                m_customTypeVector.addElement(m_customTypeTextField.getText());
                m_customTypeList.setListData(m_customTypeVector);
                // makes sure that the list scrolls to new value
                m_customTypeList.ensureIndexIsVisible( m_customTypeVector.size() - 1 );
                m_customTypeList.setSelectedIndex( m_customTypeVector.size() - 1 );
                itemIndex = m_customTypeVector.size() - 1;
              } 
            }
            else
              m_customTypeList.setSelectedIndex(itemIndex); 
            m_newDateFormatString =  getCustomStringFromOffset(m_customTypeList.getSelectedIndex());
          }
        }
        // For the non-custom categories this is the string stored when the category or detail row
        // was last picked.
        newFormat.setOracleDateFormat(m_newDateFormatString);
        m_viewFormat = newFormat;
      } 
    }
    // Resets the validation ViewFormat, keeping the current error handler.
    m_tempViewFormat = new ViewFormat();
    m_tempViewFormat.setErrorHandler( m_eh );

    // Always returns true.
    return true;
  }


  /** Override standard JPanel setLocale */
  public void setLocale(Locale l)
  {
    super.setLocale(l);

    // Only rebuild once the constructor has run
    if(!m_bSuperCalled) return;

    // Must be set before the update methods run, because they and constructPanel read m_locale for
    // the samples and the bundle.
    m_locale = l;

    updateResourceBundle( l );

    // Update the DateList
    updateDateList();

    // Update the TimeList
    updateTimeList();

    // Update the Date/Time List
    updateDateTimeList();

    // Update the panel
    constructPanel();

    // finally do the init
    _init();
  }

  /**
   * Returns the current <code>ViewFormat</code> object that was
   * created by this dialog.
   */
  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  /**
   * Fill the vector table with the user defined formats
   *
   * @param vCustomFormatList a Vector of String objects
   */
  public void setCustomList(Vector vCustomFormatList)
  {
    // this prevents an exception if the vector is null.
    if(vCustomFormatList == null) return;
    // A null Vector is ignored. Otherwise the panel keeps the caller's Vector itself, and the
    // current format is appended to it when absent.
    m_customTypeVector = vCustomFormatList;
    m_customTypeList.setListData(m_customTypeVector);

    if(m_viewFormat != null)
    {
      String temp = m_viewFormat.getOracleDateFormat();
      if(temp != null)
      {
        if(m_customTypeVector.contains(temp))
          m_customTypeList.setSelectedValue(temp, true);
        else
        {
          m_customTypeVector.addElement(temp);
          m_customTypeList.setListData(m_customTypeVector);
          m_customTypeList.setSelectedValue(temp,true);
        }
      }
      else
        if(m_customTypeVector.size() > 0)
          m_customTypeList.setSelectedIndex(0);
    }
    
    else if(m_customTypeVector.size() > 0)
      m_customTypeList.setSelectedIndex(0);
      
    m_customTypeList.repaint();    
  }

  /**
   * Returns a Vector with the custom strings.
   */
  public Vector getCustomList()
  {
    return m_customTypeVector;
  }
  
  /**
   * Add inputted string to the ListVector table and then select it
   *
   * @param elementToAdd String that is to be added to end of the List
   */
  public void addElementToCustomList(String elementToAdd)
  {
    // Appends without checking for an existing equal entry, then selects the new last row, which
    // goes through processCustomList.
    m_customTypeVector.addElement(elementToAdd);
    m_customTypeList.setListData(m_customTypeVector);
    m_customTypeList.repaint();    
    m_customTypeList.setSelectedIndex(m_customTypeVector.size() - 1);
  }

  /**
   * Returns the current Category List Offset  
   * 
   */
  public int getCategoryType()
  {
    return m_iCategoryListOffset;
  }

  /**
   * Set the Category List Selection based on category offset  
   * 
   * @param categoryType integer CATEGORIES_OFFSET value to Select on Categories list
   */
  public void setCategoryType(int categoryType)
  {
    // Maps a CATEGORIES_OFFSET value to a list row. "Not Specified" (7) goes to row 0, and every
    // other offset goes to offset + 1. For example, CATEGORIES_OFFSET_CUSTOM (5) selects row 6.
    // Offset 6 has no category.
    if(categoryType == CATEGORIES_OFFSET_NOTSPECIFIED)
      m_CategoriesList.setSelectedIndex(0);
    else
     m_CategoriesList.setSelectedIndex(categoryType + 1);
  }

  public void cleanUp()
  {
  }

  /**
   * Update the Date list
   *
   */
  private void updateDateList()
  {
    // someDate is taken before gCal is replaced, so the sample instant is the same in both
    // branches.
    GregorianCalendar gCal = new GregorianCalendar();
    gCal.set(2000, 2, 21, 15, 15);
    Date someDate = gCal.getTime();

    boolean thailand = 
       (m_locale.getLanguage().compareTo("th") == 0) &&
       (m_locale.getCountry().compareTo("TH") == 0);
    
    if(thailand)
    {
      gCal = new GregorianCalendar(m_locale);
    }

    // Create the list items for Date List
    String dateItems[] = new String[22];

    SimpleDateFormat sdf = new SimpleDateFormat("M/d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[0] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M/d/yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[1] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M/d/yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[2] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MM/dd/yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[3] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M-d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[4] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M-d-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[5] = sdf.format(someDate);

    sdf = new SimpleDateFormat("M-d-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[6] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MM-dd-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[7] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-dd",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[8] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-dd-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[9] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-dd-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[10] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMMM d, yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[11] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d/M/yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[12] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-M-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[13] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[14] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[15] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d MMM yy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[16] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d MMMM yyyy",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[17] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy/M/d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[18] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yy/M/d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[19] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy-M-d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[20] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yy-M-d",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateItems[21] = sdf.format(someDate);

    // update the DateList
    m_DateList.removeAll();
    // setListData swaps the list model. The earlier removeAll only removes child components.
    m_DateList.setListData(dateItems);
    m_DateList.repaint();

    // Initialize the strings
    _init();
  }

  /**
   * Update the Time list
   */
  private void updateTimeList()
  {
    GregorianCalendar gCal = new GregorianCalendar();
    gCal.set(2000, 2, 21, 15, 15);
    Date someDate = gCal.getTime();

    boolean thailand = 
       (m_locale.getLanguage().compareTo("th") == 0) &&
       (m_locale.getCountry().compareTo("TH") == 0);
    
    if(thailand)
    {
      gCal = new GregorianCalendar(m_locale);
    }

    // Create the list items for Time List
    String timeItems[] = new String[3];

    SimpleDateFormat sdf = new SimpleDateFormat("h:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    timeItems[0] = sdf.format(someDate);

    sdf = new SimpleDateFormat("h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    timeItems[1] = sdf.format(someDate);

    sdf = new SimpleDateFormat("H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    timeItems[2] = sdf.format(someDate);

    // update the TimeList
    m_TimeList.removeAll();
    m_TimeList.setListData(timeItems);
    m_TimeList.repaint();
     
    // Initialize the strings
    _init();
  }

  /**
   * Update the Date Time list
   */
  private void updateDateTimeList()
  {
    GregorianCalendar gCal = new GregorianCalendar();
    gCal.set(2000, 2, 21, 15, 15);
    Date someDate = gCal.getTime();

    boolean thailand = 
       (m_locale.getLanguage().compareTo("th") == 0) &&
       (m_locale.getCountry().compareTo("TH") == 0);
    
    if(thailand)
    {
      gCal = new GregorianCalendar(m_locale);
    }

    // Create the list items for Date/Time List
    String dateTimeItems[] = new String[7];

    SimpleDateFormat sdf = new SimpleDateFormat("M/d/yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[0] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMM-d-yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[1] = sdf.format(someDate);

    sdf = new SimpleDateFormat("MMMM d, yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[2] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yyyy h:mm a",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[3] = sdf.format(someDate);

    sdf = new SimpleDateFormat("d-MMM-yyyy H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[4] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy/M/d H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[5] = sdf.format(someDate);

    sdf = new SimpleDateFormat("yyyy-M-d H:mm",m_locale);
    if(thailand)
      sdf.setCalendar(gCal);    
    dateTimeItems[6] = sdf.format(someDate);

    // update the DateTimeList
    m_DateTimeList.removeAll();
    m_DateTimeList.setListData(dateTimeItems);
    m_DateTimeList.repaint();
     
    // Initialize the strings
    _init();
  }

  
  /**
   * Method used to display the error message in a showMessageDialog box
   *
   * @param strLiteral The String Key for the error message.
   */
  private void displayErrorMessage(String strLiteral)
  {
    // The dialog from createDialog is modal, so this call blocks until the user dismisses it.
    // strLiteral is a bundle key, and the title is the bundle's "DateFormatting" text.
    new JOptionPane(rBundle.getString(strLiteral),JOptionPane.ERROR_MESSAGE,JOptionPane.DEFAULT_OPTION,new ImageIcon(ImageUtils.getImageResource(DatePanel.class, "images/stop.gif"))).createDialog(this,m_applicationName).show();
  }

  /**
   * Set the Oracle Date string that we should be showing, that way if they
   * already have this value chosen they dont have to figure out what it is
   * by poking around grids.
   */
  private void _init()
  {
    // Selects the category and list row that match the ViewFormat's current format, so the panel
    // opens showing it.
    String tempDateString = "";
    
    if(m_viewFormat != null)
      tempDateString = m_viewFormat.getOracleDateFormat();
    
    
    // Now that the dateFormat has been set, check the catergory in 
    // the the JList and set their appropriate values so users know what they 
    // have selected originally.
    m_newDateFormatString = tempDateString;
    // Fired unconditionally with whatever old string is held. On the first call that is the "-1"
    // sentinel, so listeners always receive the starting format.
    firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
                   m_oldDateFormatString, m_newDateFormatString);
    // The checks run in order, so the first match wins. A null ViewFormat selects "Not Specified"
    // and an empty string selects "None". A string equal to m_defaultDateFormat selects "Default"
    // before the Date, Time and Date/Time patterns are tried. Because m_defaultDateFormat starts
    // as "", "None" wins while no default has been set.
    if(m_viewFormat == null)
    {
      m_CategoriesList.setSelectedIndex(0);
    }
    else
    if(tempDateString.equals(""))
    {
      m_CategoriesList.setSelectedIndex(1);
    }
    else
    if(tempDateString.equals(m_defaultDateFormat))
    {
      m_CategoriesList.setSelectedIndex(2);
    }
    else
    if(tempDateString.equals("fmfxmm/dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(0);
      m_DateList.setSelectedIndex(0);
    }
    else
    if(tempDateString.equals("fmfxmm/dd/YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(1);
      m_DateList.setSelectedIndex(1);
    } 
    else
    if(tempDateString.equals("fmfxmm/dd/fmYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(2);
      m_DateList.setSelectedIndex(2);
    }
    else
    if(tempDateString.equals("mm/dd/YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(3);
      m_DateList.setSelectedIndex(3);
    }
    else
    if(tempDateString.equals("fmfxmm-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(4);
      m_DateList.setSelectedIndex(4);
    }

    else
    if(tempDateString.equals("fmfxmm-dd-fmYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(5);
      m_DateList.setSelectedIndex(5);
    }
    else
    if(tempDateString.equals("fmfxmm-dd-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(6);
      m_DateList.setSelectedIndex(6);
    }
    else
    if(tempDateString.equals("mm-dd-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(7);
      m_DateList.setSelectedIndex(7);
    }
    else
    if(tempDateString.equals("Mon-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(8);
      m_DateList.setSelectedIndex(8);
    }
    else
    if(tempDateString.equals("Mon-dd-YY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(9);
      m_DateList.setSelectedIndex(9);
    }
    else
    if(tempDateString.equals("Mon-dd-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(10);
      m_DateList.setSelectedIndex(10);
    }
    else
    if(tempDateString.equals("fmMonthfm dd, YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(11);
      m_DateList.setSelectedIndex(11);
    }
    else
    if(tempDateString.equals("dd/fmfxmm/fmYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(12);
      m_DateList.setSelectedIndex(12);
    }
    else
    if(tempDateString.equals("dd-fmfxmm-fmyy"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(13);
      m_DateList.setSelectedIndex(13);
    }
    else
    if(tempDateString.equals("dd-Mon-YY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(14);
      m_DateList.setSelectedIndex(14);
    }
    else
    if(tempDateString.equals("dd-Mon-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(15);
      m_DateList.setSelectedIndex(15);
    }
    else
    if(tempDateString.equals("dd Mon YY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(16);
      m_DateList.setSelectedIndex(16);
    }
    else
    if(tempDateString.equals("dd fmMonthfm YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(17);
      m_DateList.setSelectedIndex(17);
    }
    else
    if(tempDateString.equals("YYYY/fmfxmm/dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(18);
      m_DateList.setSelectedIndex(18);
    }
    else
    if(tempDateString.equals("YY/fmfxmm/dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(19);
      m_DateList.setSelectedIndex(19);
    }
    else
    if(tempDateString.equals("YYYY-fmfxmm-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(20);
      m_DateList.setSelectedIndex(20);
    }
    else
    if(tempDateString.equals("YY-fmfxmm-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(21);
      m_DateList.setSelectedIndex(21);
    }

    // Time List Items
    else
    if(tempDateString.equals("hh:mi"))
    {
      m_CategoriesList.setSelectedIndex(4);
      m_TimeList.ensureIndexIsVisible(0);
      m_TimeList.setSelectedIndex(0);
    }
    else
    if(tempDateString.equals("hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(4);
      m_TimeList.ensureIndexIsVisible(1);
      m_TimeList.setSelectedIndex(1);
    }
    else
    if(tempDateString.equals("hh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(4);
      m_TimeList.ensureIndexIsVisible(2);
      m_TimeList.setSelectedIndex(2);
    }

    // DateTime List Items
    else
    if(tempDateString.equals("fmfxmm/dd/YYYY fmfxhh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(0);
      m_DateTimeList.setSelectedIndex(0);
    }
    else
    if(tempDateString.equals("Mon-dd-YYYY hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(1);
      m_DateTimeList.setSelectedIndex(1);
    }

    else
    if(tempDateString.equals("fmMonthfm dd, YYYY hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(2);
      m_DateTimeList.setSelectedIndex(2);
    }
    else
    if(tempDateString.equals("dd-Mon-YYYY hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(3);
      m_DateTimeList.setSelectedIndex(3);
    }
    else
    if(tempDateString.equals("dd-Mon-YYYY hh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(4);
      m_DateTimeList.setSelectedIndex(4);
    }
    else
    if(tempDateString.equals("YYYY/fmfxmm/dd fmfxhh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(5);
      m_DateTimeList.setSelectedIndex(5);
    }
    else
    if(tempDateString.equals("YYYY-fmfxmm-dd fmfxhh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(6);
      m_DateTimeList.setSelectedIndex(6);
    }
    else // this is the custom string
    {
      if(!m_customTypeVector.contains(tempDateString))
        addElementToCustomList(tempDateString);
      
      m_CategoriesList.setSelectedIndex(6);      
      m_customTypeList.setSelectedIndex(getCustomStringOffset(m_newDateFormatString));
    }
    // The setSelectedIndex calls above go through valueChanged, which sets this flag. Clearing it
    // last makes apply() keep the incoming format until the user actually changes something.
    m_dateFormatChanged = false;
  }

  /* Get the index of the passed in string in the CustomList
   * returns 0 if not found.
   */
  private int getCustomStringOffset(String selection)
  {
    // Returns 0, not -1, when the string is absent or the Vector is empty, so callers always get a
    // selectable row when there is one.
    int returnValue = 0;
    if(m_customTypeVector != null)
    {
       if(m_customTypeVector.size() > 0)
         returnValue = m_customTypeVector.indexOf(selection);
       if(returnValue == -1)
         returnValue = 0;
    }
    return returnValue;
  }
  
  /* Get the CustomList string at the offset, clamped to the last item */
  private String getCustomStringFromOffset(int offset)
  {
    String returnValue = "";
    if((m_customTypeVector != null) &&
       (m_customTypeVector.size() > 0))
    {
       // Offsets past the end are clamped to the last entry. For example, size 3 and offset 5
       // gives entry 2. An empty or null Vector gives "".
       if(offset > m_customTypeVector.size() -1)
         offset = m_customTypeVector.size() - 1;
       returnValue = (String)m_customTypeVector.elementAt(offset);
    }
    return returnValue;
  }
  
  /* Method used to create the PropertyChange event to be sent to listeners */
  private String convertOffsetsToString(int catOffset, int ListOffset)
  {
    String returnValue = "";
    switch( catOffset ) 
    {
      case CATEGORIES_OFFSET_NONE:
      {
        // "None" and "Not Specified" both map to the empty string. They differ only in apply(),
        // where "Not Specified" discards the ViewFormat.
        break;
      }
      case CATEGORIES_OFFSET_DEFAULT:
      {
        returnValue = m_defaultDateFormat;
        break;
      }
      case CATEGORIES_OFFSET_DATE:
      {
        // Index i of each detail list, the sample built at the same index in constructPanel and
        // the update methods, and the matching branch in _init must all name the same pattern.
        // Reordering one list means reordering all of them, or a click will select a different
        // format than the sample shows. For example, Date index 2 is sample "M/d/yy" and string
        // "fmfxmm/dd/fmYY". An offset with no case returns "".
        switch( ListOffset )
        {
          case DATE_OFFSET_0:
            returnValue = "fmfxmm/dd";
            break;
          case DATE_OFFSET_1:
            returnValue = "fmfxmm/dd/YYYY";
            break;
          case DATE_OFFSET_2:
            returnValue = "fmfxmm/dd/fmYY";
            break;
          case DATE_OFFSET_3:
            returnValue = "mm/dd/YYYY";
            break;
          case DATE_OFFSET_4:
            returnValue = "fmfxmm-dd";
            break;
          case DATE_OFFSET_5:
            returnValue = "fmfxmm-dd-fmYY";
            break;
          case DATE_OFFSET_6:
            returnValue = "fmfxmm-dd-YYYY";
            break;
          case DATE_OFFSET_7:
            returnValue = "mm-dd-YYYY";
            break;
          case DATE_OFFSET_8:
            returnValue = "Mon-dd";
            break;
          case DATE_OFFSET_9:
            returnValue = "Mon-dd-YY";
            break;
          case DATE_OFFSET_10:
            returnValue = "Mon-dd-YYYY";
            break;
          case DATE_OFFSET_11:
            returnValue = "fmMonthfm dd, YYYY";
            break;
          case DATE_OFFSET_12:
            returnValue = "dd/fmfxmm/fmYY";
            break;
          case DATE_OFFSET_13:
            returnValue = "dd-fmfxmm-fmyy";
            break;
          case DATE_OFFSET_14:
            returnValue = "dd-Mon-YY";
            break;
          case DATE_OFFSET_15:
            returnValue = "dd-Mon-YYYY";
            break;
          case DATE_OFFSET_16:
            returnValue ="dd Mon YY";
            break;
          case DATE_OFFSET_17:
            returnValue ="dd fmMonthfm YYYY";
            break;
          case DATE_OFFSET_18:
            returnValue ="YYYY/fmfxmm/dd";
            break;
          case DATE_OFFSET_19:
            returnValue ="YY/fmfxmm/dd";
            break;
          case DATE_OFFSET_20:
            returnValue ="YYYY-fmfxmm-dd";
            break;
          case DATE_OFFSET_21:
            returnValue ="YY-fmfxmm-dd";
            break;
        }
        break;
      }
      case CATEGORIES_OFFSET_TIME:
      {
        switch( ListOffset )
        {
          case TIME_OFFSET_0:
            returnValue = "hh:mi";
            break;
          case TIME_OFFSET_1:  
            returnValue = "hh:mi AM";
            break;
          case TIME_OFFSET_2:
            returnValue = "hh24:mi";
            break;
        }
        break;
      }
      case CATEGORIES_OFFSET_DATETIME:
      {
        switch( ListOffset )
        {
          case DATETIME_OFFSET_0:
            returnValue = "fmfxmm/dd/YYYY fmfxhh:mi AM";
            break;
          case DATETIME_OFFSET_1:
            returnValue = "Mon-dd-YYYY hh:mi AM";
            break;
          case DATETIME_OFFSET_2:
            returnValue = "fmMonthfm dd, YYYY hh:mi AM";
            break;
          case DATETIME_OFFSET_3:
            returnValue = "dd-Mon-YYYY hh:mi AM";
            break;
          case DATETIME_OFFSET_4:
            returnValue = "dd-Mon-YYYY hh24:mi";
            break;
          case DATETIME_OFFSET_5:
            returnValue = "YYYY/fmfxmm/dd fmfxhh24:mi";
            break;
          case DATETIME_OFFSET_6:
            returnValue = "YYYY-fmfxmm-dd fmfxhh24:mi";
            break;
        }
        break;
      }
      case CATEGORIES_OFFSET_CUSTOM:
      {
        returnValue = getCustomStringFromOffset(ListOffset);
        break;
      }        
    }      
    return returnValue;
  }

  private void updateResourceBundle(Locale l)
  {
    // A null locale loads the bundle for the JVM default locale.
    if(l != null)
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle", l);
    else
      rBundle = ResourceBundle.getBundle("oracle.dss.gridView.gui.resource.GridviewGUIBundle");
  }

  void setViewType(int viewType)
  {
    m_viewType = viewType;
  }

  private ResourceBundle rBundle = null;
  protected Locale m_locale = null;
  protected ViewFormat m_viewFormat;
  protected ViewFormat m_tempViewFormat; // Used only to validate custom formats
 
  protected JList m_CategoriesList;
  protected JList m_TimeList;
  protected JList m_DateList;
  protected JList m_DateTimeList;
  private JList m_customTypeList;

  protected JPanel m_TimeListPanel;
  protected JPanel m_DateListPanel;
  protected JPanel m_DateTimeListPanel;
  private JPanel m_customPanel;

  /**
   * Holds a CATEGORIES_OFFSET value, not the row of the categories list.
   */
  protected int m_iCategoryListOffset;
  /**
   * -1 means no entry in that detail list is the current format. Picking from one list resets the
   * other three to -1.
   */
  protected int m_iTimeListOffset = -1;
  protected int m_iDateListOffset = -1;
  protected int m_iDateTimeListOffset = -1;
  protected JLabel m_typeLabelDate;
  protected JLabel m_typeLabelTime;
  protected JLabel m_typeLabelDateTime;

  protected JPanel  m_rightPanel;
  /**
   * "-1" is a starting sentinel that no category produces, so the first real format always differs
   * from it.
   */
  protected String  m_oldDateFormatString = "-1";
  protected String  m_newDateFormatString = "-1";

  private JTextField m_customTypeTextField;

  private Vector     m_customTypeVector = new Vector();
  private JButton    m_customDeleteButton;
  private JLabel     m_customEditTypeLabel;
  private InsertButton    m_customInsert;
  private JButton    m_customAddButton;
  protected JLabel   m_typeLabelCustom;
  protected JPanel   m_customLabelPanel;
  protected int      m_iCustomListOffset = -1;

  protected JScrollPane m_categoryScrollPane;
  protected JScrollPane m_dateScrollPane;
  protected JScrollPane m_dateTimeScrollPane;
  protected JScrollPane m_timeScrollPane;
  
  protected String m_translatedText;
  protected String m_defaultDateFormat = "";
  protected String m_applicationName;
  
  protected String m_strHelpContextID;
  protected boolean m_bHelpEnabled;
  protected ErrorHandler m_eh = null;  // error handler

  protected int  m_maxButtonWidth = 0;
  protected int  m_maxCategoryWidth = 0;
  /**
   * Set just before a programmatic clearSelection, and consumed by the next processXxxList call.
   */
  protected boolean m_clearSelection = false;

  /**
   * Starts false so that setLocale calls during JComponent construction, before this class's
   * constructor body runs, only update the locale.
   */
  private boolean m_bSuperCalled = false;

  /**
   * 0 chooses the "DateNotSpecifiedDesc" text for "Not Specified"; any other value chooses
   * "DateNotSpecifiedDescTable".
   */
  private int m_viewType;
  
  /**
   * Keeps the widest of the seven category labels, measured in the default JLabel font. Like the
   * button width, the maximum is never reset, so it can only grow.
   */
  protected void getMaxCategoryWidth()
  {
    JLabel temp;
    int strWidth;
    
    m_translatedText = rBundle.getString("NotSpecified");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   

    m_translatedText = rBundle.getString("None");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   

    m_translatedText = rBundle.getString("Default");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   

    m_translatedText = rBundle.getString("Date");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   

    m_translatedText = rBundle.getString("Time");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   

    m_translatedText = rBundle.getString("DateTime");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   

    m_translatedText = rBundle.getString("Custom");
    temp = new JLabel(m_translatedText);
    strWidth = getToolkit().getFontMetrics(temp.getFont()).stringWidth(m_translatedText);
    if(strWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = strWidth;   
  }
  
} // class DatePanel
