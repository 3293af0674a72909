/*
 * Provides a Swing panel for choosing an Oracle-style date format string for a ViewFormat, offered
 * as seven categories: not specified, none, default, date, time, date and time, and custom.
 * Picking a row in the categories list goes through valueChanged to processCategory, which swaps
 * the right-hand sub-panel. Selections in the date, time, date-time and custom lists go to their
 * own process methods, and each turns the choice into an Oracle format string in
 * m_newDateFormatString and fires a DateFormatChanged property change. The sample rows are built
 * with SimpleDateFormat from one fixed date, and their order must match the Oracle strings in
 * convertOffsetsToString and _init index for index. _init works the other way, reading the view
 * format's current string and selecting the matching rows, and apply later writes the chosen
 * string into a fresh ViewFormat that callers fetch with getViewFormat.
 */
package oracle.dss.dataView.gui;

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
import javax.swing.JDialog;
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
 * Acts as its own listener for list selections, button actions and property changes, so each
 * handler tells events apart by comparing getSource with the component fields; a new control needs
 * a matching branch in the right handler.
 */
public class DatePanel extends JPanel implements PropertyChangeListener, ActionListener, HelpContext, ListSelectionListener
{

  /**
   *  If this constructor is used, no custom types will be specified.
   *  <p>
   *  @param   viewFormat   Object from which data is obtained if
   *                        no data is accepted from apply method.
   *                        Value may be <code>null</code>.
   *
   */
  public DatePanel(ViewFormat viewFormat)
  {
    super();
    
    // Set after super() because field initializers, including m_bSuperCalled = false, run only
    // once the superclass constructor has returned; a setLocale call made from inside super()
    // therefore still sees false and returns early.
    m_bSuperCalled = true;
    
    m_viewFormat = viewFormat;
      
    // constructPanel must run before _init, because _init selects rows in lists that
    // constructPanel creates; m_viewFormat is assigned first because constructPanel reads it for
    // the Insert button's locale and _init reads its current date format.
    constructPanel();
    
    // This constructor leaves m_sentPropertyChangeEvent true while _init runs, so a custom-list
    // selection made during initialisation goes through the firing branch of valueChanged; the
    // other two constructors switch the flag off around this call.
    _init();

  }
  
  /**
   *  @param   viewFormat   Object from which data is obtained if
   *                        no data is accepted from apply method.
   *                        Value may be <code>null</code>.
   *
   *  @param   customTypeVector  Vector of custom date types.
   *                             If <code>null</code>, the custom list starts empty.
   */
  public DatePanel(ViewFormat viewFormat, Vector customTypeVector)
  {
    super();
    
    m_bSuperCalled = true;
    
    if (customTypeVector != null)
    {
      m_customTypeVector.removeAllElements();
      // The caller's vector replaces the default one by reference and is not copied, so entries
      // added or deleted through the panel change the caller's Vector directly, and the custom
      // JList built in constructPanel wraps this same object.
      m_customTypeVector = customTypeVector;
    }
    
    m_viewFormat = viewFormat;
      
    constructPanel();
   
    // With the flag off, valueChanged does not fire its extra custom-list event with a null old
    // value while _init selects rows; it is switched back on so later user selections do fire it.
    m_sentPropertyChangeEvent =  false;
    _init();
    m_sentPropertyChangeEvent =  true;
    
  }
  
  /**
   *  @param   viewFormat   Object from which data is obtained if
   *                        no data is accepted from apply method.
   *                        Value may be <code>null</code>.
   *
   *  @param   customTypeVector  Vector of custom date types.
   *                             If <code>null</code>, the custom list starts empty.
   *  @param   defaultDateFormat  Oracle format string that represents
   *                              'Default' date formating, if one exists.
   */
  public DatePanel(ViewFormat viewFormat, Vector customTypeVector, String defaultDateFormat)
  {
    super();
    
    m_bSuperCalled = true;
    
    // Stored before constructPanel and _init so that _init can already compare the view format's
    // string with this default and choose the Default row, index 2.
    m_defaultDateFormat = defaultDateFormat;
    
    if (customTypeVector != null)
    {
      m_customTypeVector.removeAllElements();
      m_customTypeVector = customTypeVector;
    }
    
    m_viewFormat = viewFormat;
      
    constructPanel();

    m_sentPropertyChangeEvent =  false;
    _init();
    m_sentPropertyChangeEvent =  true;
    
  }
  
  /**
   * Sets the error handler, which is also passed on to the view formats
   * used by this panel.
   * @param errorHandler The ErrorHandler
   */
  public void setErrorHandler(ErrorHandler errorHandler)
  {
    m_eh = errorHandler;
    if (m_viewFormat != null)
    {
      m_viewFormat.setErrorHandler(m_eh); 
    }
    // m_tempViewFormat is the scratch object used to check custom strings; apply replaces it with
    // a new instance and attaches m_eh again, so the handler carries over each apply.
    m_tempViewFormat.setErrorHandler(m_eh);
  }
  /**
   * Returns the ErrorHandler in use
   */
  public ErrorHandler getErrorHandler()
  {
    return m_eh;
  }
  
  ////////////////////////////////////
  // ListSelectionListener Methods
  ////////////////////////////////////
  public void valueChanged(ListSelectionEvent lse)
  {
    // Any selection event on any of the five lists marks the format as changed, including
    // selections the panel makes itself; _init clears the flag at its end, so apply only rebuilds
    // the view format after a later change.
    m_dateFormatChanged = true;
    // For the custom list this branch fires a change with a null old value and records the
    // selected string, and processCustomList below may then fire a second event for the same
    // selection. It is skipped while no row is selected (index -1) and while a constructor has
    // m_sentPropertyChangeEvent turned off.
    if ( lse.getSource() == m_customTypeList && m_customTypeList.getSelectedIndex() > -1
         && m_sentPropertyChangeEvent )
    {
      firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED, null,
        m_customTypeList.getSelectedValue());
      m_newDateFormatString = (String)m_customTypeList.getSelectedValue();
    }
    
    if ( lse.getSource() == m_CategoriesList)
    {
      // The lead selection index is passed on; in single-selection mode it is the row just chosen.
      processCategory(m_CategoriesList.getSelectionModel().getLeadSelectionIndex());
    }
    else if ( lse.getSource() == m_DateList)
    {
      processDateList(m_DateList.getSelectionModel().getLeadSelectionIndex());
    }
    else if ( lse.getSource() == m_DateTimeList)
    {
      processDateTimeList(m_DateTimeList.getSelectionModel().getLeadSelectionIndex());
    }
    else if ( lse.getSource() == m_TimeList)
    {
      processTimeList(m_TimeList.getSelectionModel().getLeadSelectionIndex());
    }
    else if ( lse.getSource() == m_customTypeList)
    {
      processCustomList(m_customTypeList.getSelectionModel().getLeadSelectionIndex());
    }			
  }


  ////////////////////
  // PRIVATE METHODS
  ////////////////////
  

  private void constructPanel()
  {
    // On first construction m_locale is null, so the default locale is adopted and handed to the
    // component through super.setLocale, which bypasses this class's setLocale override and its
    // rebuild; when setLocale has already set m_locale, only the bundle is reloaded.
    if (m_locale == null)
    {
      m_locale = Locale.getDefault();
      super.setLocale(m_locale);
      updateResourceBundle(m_locale);
    }
    else
    {
      updateResourceBundle(m_locale);
    }

    // setLocale does call this method again, and clearing the children lets it rebuild every
    // component from scratch in the new locale.
    removeAll(); // this is in case this method is ever called again
   
    // A fresh scratch view format; the Add button and apply feed a candidate custom string into it
    // and compare what comes back.
    m_tempViewFormat  = new ViewFormat();
   
    m_applicationName = rBundle.getString("DateFormatting");  
  
   // Get widest of Add/Delete buttons for formatting
    String strDelete  = rBundle.getString("Delete");
    m_customDeleteButton = new JButton(StringUtils.stripMnemonic(strDelete));
    m_customDeleteButton.setName("DateCustomDelete");
    m_customDeleteButton.setMnemonic(StringUtils.getMnemonicKeyCode(strDelete)); 
    // Text width plus 22 pixels of padding; the larger of the Delete and Add widths ends up in
    // m_maxButtonWidth and both buttons are later fixed to it so they match. The field is never
    // reset, so a rebuild after a locale change keeps the widest width seen so far.
    int maxButtonCurrentWidth = getToolkit().getFontMetrics(m_customDeleteButton.getFont()).
    stringWidth(m_customDeleteButton.getText()) + 22;
    if (maxButtonCurrentWidth > m_maxButtonWidth)
      m_maxButtonWidth = maxButtonCurrentWidth;
    
    
    String strAdd  = rBundle.getString("Add");
    m_customAddButton = new JButton(StringUtils.stripMnemonic(strAdd));
    m_customAddButton.setName("DateCustomAdd");
    m_customAddButton.setMnemonic(StringUtils.getMnemonicKeyCode(strAdd)); 
    maxButtonCurrentWidth = getToolkit().getFontMetrics(m_customAddButton.getFont()).
    stringWidth(m_customAddButton.getText())+ 22;
    if (maxButtonCurrentWidth > m_maxButtonWidth)
      m_maxButtonWidth = maxButtonCurrentWidth;
    
    

    // Define a date for our examples: March 21, 2000, 15:15.
    GregorianCalendar gregCal = new GregorianCalendar();
    // Calendar months are zero-based, so 2 is March; set leaves the seconds and milliseconds of
    // the current time in place, which never shows because none of the sample patterns prints
    // seconds.
    gregCal.set(2000, 2, 21, 15, 15);
    Date d = gregCal.getTime(); // March 21, 2000, 15:15

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    // get size information from resource bundle
    int ndx = Integer.parseInt(rBundle.getString("DatePanelWidth"));
    // Both sizes come from the resource bundle as text, so a value that is not a whole number
    // makes Integer.parseInt throw NumberFormatException and construction fails.
    int ndy = Integer.parseInt(rBundle.getString("DatePanelHeight"));
  
    // This X_AXIS layout replaces the Y_AXIS one set just above, so the category column, the strut
    // and the right panel sit side by side.
    setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
	  
    // Minimum and maximum are pinned to the preferred size, so the panel keeps the bundle's
    // dimensions whatever layout holds it.
    setPreferredSize(new Dimension(ndx, ndy));
    setMinimumSize(getPreferredSize());
    setMaximumSize(getPreferredSize());
    
    int panelWidth = getPreferredSize().width;

	  // Build the right-hand side of the panel, where the various options
	  // are located (it changes depending on what list element is selected
	  // by the user), then add the right-hand side panel
    setBorder(new EmptyBorder(10,10,10,10));
    m_rightPanel = new JPanel();
    m_rightPanel.setLayout(new BoxLayout(m_rightPanel, BoxLayout.Y_AXIS));
    // A blank label pads the top of the right panel; processCategory adds the same padding each
    // time it rebuilds the panel for Not specified, None or Default.
    m_rightPanel.add(new JLabel(" "));
    
    {
      // Now setup the 'none' description info
      String strDescriptionLabel = rBundle.getString("None Description");
      MultiLineLabel label;
      WordWrapper wrapper = WordWrapper.getTextWrapper();
      // Until a category is chosen the right side shows the None description.
      label = new MultiLineLabel(wrapper, strDescriptionLabel);
      m_rightPanel.add(label);
    }
    

	  // Must run before categoryPanel is sized, since that size uses m_maxCategoryWidth; like the
	  // button width, the value only grows across rebuilds.
	  getMaxCategoryWidth();
	  
    // Now build the Categories panel,
	  JPanel categoryPanel = new JPanel();
    categoryPanel.setLayout(new BoxLayout(categoryPanel, BoxLayout.Y_AXIS));
	  
    // The column is the widest category label plus 22 pixels wide and the screen height less 20
    // high; the scroll pane takes this same size as its preferred size.
    categoryPanel.setPreferredSize(new Dimension(m_maxCategoryWidth + 22,
        getToolkit().getScreenSize().height - 20));
    
    // The right side gets what is left of the fixed panel width after the category column, the 10
    // pixel strut and the 20 pixels of left and right border. For example a 500 pixel panel with a
    // 122 pixel category column leaves 500 - 122 - 10 - 20 = 348 pixels.
    m_rightPanel.setPreferredSize(new Dimension(panelWidth -
      categoryPanel.getPreferredSize().width - 10 - 20,
      getPreferredSize().height - 20));  
    
    //
    // LEFT SIDE OF OUR PANEL ////
    //
    // Build the label for the categories list

    m_translatedText = rBundle.getString("Categories");
    JLabel label = new JLabel(StringUtils.stripMnemonic(m_translatedText));
    label.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    // The positions of these seven rows are hard-coded in processCategory, _init, apply (6 for
    // custom) and setCategoryType, so reordering or adding rows means changing all four.
    String[] listItems = {rBundle.getString("NotSpecified"),
                          rBundle.getString("None"),
                          rBundle.getString("Default"),
                          rBundle.getString("Date"),
                          rBundle.getString("Time"),
                          rBundle.getString("DateTime"),
                          rBundle.getString("Custom")};
	  m_CategoriesList = new JList(listItems);
    m_CategoriesList.setName("DateCategories");
	  m_CategoriesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
	  m_categoryScrollPane = new JScrollPane(m_CategoriesList);
    m_categoryScrollPane.setPreferredSize(categoryPanel.getPreferredSize());
    m_categoryScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // associate mnemonic label with list
    label.setLabelFor(m_CategoriesList);
    
	  //
    // RIGHT SIDE OF OUR PANEL ////
    //
    
    GregorianCalendar cal = null;
    
    // The Thai locale (th_TH) gets a locale-specific calendar for the examples.
    boolean isBuddhistCalendar = (m_locale.getLanguage().compareTo("th") == 0 && 
                                  m_locale.getCountry().compareTo("TH") == 0);
    
    // Only th_TH sets the shared calendar; for every other locale each SimpleDateFormat keeps the
    // calendar it creates for m_locale. The single cal instance is then handed to every pattern
    // below.
    if ( isBuddhistCalendar )
    {
      cal = new GregorianCalendar(m_locale);
    }
    
    
    {
	    // Build the Date panel, except the list itself
	    m_translatedText = rBundle.getString("Type");
	    m_typeLabelDate = new JLabel(StringUtils.stripMnemonic(m_translatedText));
      m_typeLabelDate.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
      
      m_DateListPanel = new JPanel();
      m_DateListPanel.setLayout(new BoxLayout(m_DateListPanel, BoxLayout.Y_AXIS));

      // Each of the 22 Java patterns only renders a sample row; the Oracle string actually stored
      // is chosen in convertOffsetsToString by the same index. For example row 2, M/d/yy, shows
      // the fixed date as 3/21/00 in an English locale and maps to DATE_OFFSET_2, fmfxmm/dd/fmYY.
      // Adding, removing or reordering a pattern here needs the same change in updateDateList,
      // convertOffsetsToString, _init and the DATE_OFFSET constants.
      SimpleDateFormat[] dateFormats = new SimpleDateFormat[22];
     	dateFormats[0] = new SimpleDateFormat("M/d", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[0].setCalendar(cal);
    		
    	dateFormats[1] = new SimpleDateFormat("M/d/yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[1].setCalendar(cal);
    			  
    	dateFormats[2] =  new SimpleDateFormat("M/d/yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[2].setCalendar(cal);
  				  
    	dateFormats[3] =  new SimpleDateFormat("MM/dd/yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[3].setCalendar(cal);
      
    	dateFormats[4] =  new SimpleDateFormat("M-d", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[4].setCalendar(cal);
  			
    	dateFormats[5] =  new SimpleDateFormat("M-d-yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[5].setCalendar(cal);
      
    	dateFormats[6] =  new SimpleDateFormat("M-d-yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[6].setCalendar(cal);
      
    	dateFormats[7] =  new SimpleDateFormat("MM-dd-yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[7].setCalendar(cal);
      
    	dateFormats[8] =  new SimpleDateFormat("MMM-dd", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[8].setCalendar(cal);
    			
    	dateFormats[9] =  new SimpleDateFormat("MMM-dd-yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[9].setCalendar(cal);
    		  
    	dateFormats[10] =  new SimpleDateFormat("MMM-dd-yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[10].setCalendar(cal);
    			  
    	dateFormats[11] =  new SimpleDateFormat("MMMM d, yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[11].setCalendar(cal);
      
    	dateFormats[12] =  new SimpleDateFormat("d/M/yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[12].setCalendar(cal);
      
    	dateFormats[13] =  new SimpleDateFormat("d-M-yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[13].setCalendar(cal);
  			
    	dateFormats[14] =  new SimpleDateFormat("d-MMM-yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[14].setCalendar(cal);
  			
    	dateFormats[15] =  new SimpleDateFormat("d-MMM-yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[15].setCalendar(cal);
    {
    	dateFormats[16] =  new SimpleDateFormat("d MMM yy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[16].setCalendar(cal);
  			
    	dateFormats[17] =  new SimpleDateFormat("d MMMM yyyy", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[17].setCalendar(cal);
  			
    	dateFormats[18] =  new SimpleDateFormat("yyyy/M/d", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[18].setCalendar(cal);
  			
    	dateFormats[19] =  new SimpleDateFormat("yy/M/d", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[19].setCalendar(cal);
  			
    	dateFormats[20] =  new SimpleDateFormat("yyyy-M-d", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[20].setCalendar(cal);
  			
    	dateFormats[21] =  new SimpleDateFormat("yy-M-d", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[21].setCalendar(cal);
    }
       String[] listDateItems = new String[22];
      
      for (int i =0; i< dateFormats.length; i++) {
          // Every sample formats the same instant d, so rows differ only by pattern.
          listDateItems[i] =  dateFormats[i].format(d);
      }
      m_DateList = new JList(listDateItems);
      m_DateList.setName("DateType");
      m_DateList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      m_dateScrollPane = new JScrollPane(m_DateList);
      // All three type lists get the right panel's width and a fixed 226 pixel height, so
      // switching category keeps the right side the same size.
      m_dateScrollPane.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width,226));
	    m_dateScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      // associate mnemonic label with list
      m_typeLabelDate.setLabelFor(m_DateList);
      m_DateListPanel.add(m_typeLabelDate);
      m_DateListPanel.add(m_dateScrollPane);
      m_dateScrollPane.setAlignmentX(LEFT_ALIGNMENT);
      m_typeLabelDate.setAlignmentX(LEFT_ALIGNMENT);
      // Selections here reach processDateList through valueChanged.
      m_DateList.addListSelectionListener(this);
      }
    
    
    {
	    // Build the DateTime panel, except the list itself	
	    m_translatedText = rBundle.getString("Type");
      m_typeLabelDateTime = new JLabel(StringUtils.stripMnemonic(m_translatedText));
      m_typeLabelDateTime.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

      m_DateTimeListPanel = new JPanel();
      m_DateTimeListPanel.setLayout(new BoxLayout(m_DateTimeListPanel, BoxLayout.Y_AXIS));


      // Seven date-and-time samples; index i pairs with DATETIME_OFFSET_i in
      // convertOffsetsToString and _init, for example row 4, d-MMM-yyyy H:mm, shows the 24-hour
      // 15:15 and maps to dd-Mon-YYYY hh24:mi.
      SimpleDateFormat[] dateFormats = new SimpleDateFormat[7];
      { 
        dateFormats[0] = new SimpleDateFormat("M/d/yyyy h:mm a", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[0].setCalendar(cal);
      }
      {
        dateFormats[1] = new SimpleDateFormat("MMM-d-yyyy h:mm a", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[1].setCalendar(cal);
      }
      {
        dateFormats[2] = new SimpleDateFormat("MMMM d, yyyy h:mm a", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[2].setCalendar(cal);
      }
      {
        dateFormats[3] = new SimpleDateFormat("d-MMM-yyyy h:mm a", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[3].setCalendar(cal);
      }
      {
        dateFormats[4] = new SimpleDateFormat("d-MMM-yyyy H:mm", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[4].setCalendar(cal);
      }
      {
        dateFormats[5] = new SimpleDateFormat("yyyy/M/d H:mm", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[5].setCalendar(cal);
      }
      {
        dateFormats[6] = new SimpleDateFormat("yyyy-M-d H:mm", m_locale);
        if ( isBuddhistCalendar )
          dateFormats[6].setCalendar(cal);
      }

      String[] listDateTimeItems = new String[7];
      
      for (int i =0; i < dateFormats.length; i++) 
      {
          listDateTimeItems[i] =  dateFormats[i].format(d);
      }
      m_DateTimeList = new JList(listDateTimeItems);
      m_DateTimeList.setName("DateAndTimeType");
      m_DateTimeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      m_dateTimeScrollPane = new JScrollPane(m_DateTimeList);
      m_dateTimeScrollPane.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width,226));
      m_dateTimeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

      // associate mnemonic label with list
      m_typeLabelDateTime.setLabelFor(m_DateTimeList);
      m_DateTimeListPanel.add(m_typeLabelDateTime);
      m_DateTimeListPanel.add(m_dateTimeScrollPane);
      m_dateTimeScrollPane.setAlignmentX(LEFT_ALIGNMENT);
      m_typeLabelDateTime.setAlignmentX(LEFT_ALIGNMENT);
      m_DateTimeList.addListSelectionListener(this);
      }
      
      
      {
	    // Build the Time panel, except the list itself	
      m_translatedText = rBundle.getString("Type");
      m_typeLabelTime = new JLabel(StringUtils.stripMnemonic(m_translatedText));
      m_typeLabelTime.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

      m_TimeListPanel = new JPanel();
      m_TimeListPanel.setLayout(new BoxLayout(m_TimeListPanel, BoxLayout.Y_AXIS));


      // Three time samples mapped by index to TIME_OFFSET_0 to 2: h:mm shows 3:15, h:mm a adds the
      // am/pm marker, and H:mm shows 15:15 and maps to hh24:mi.
      SimpleDateFormat[] timeFormats = new SimpleDateFormat[3];
      {
        timeFormats[0] = new SimpleDateFormat("h:mm", m_locale);
        if ( isBuddhistCalendar )
          timeFormats[0].setCalendar(cal);
      }
      {
        timeFormats[1] = new SimpleDateFormat("h:mm a", m_locale);
        if ( isBuddhistCalendar )
          timeFormats[1].setCalendar(cal);
      }
      {
        timeFormats[2] = new SimpleDateFormat("H:mm", m_locale);
        if ( isBuddhistCalendar )
          timeFormats[2].setCalendar(cal);
      }

      
      String[] listTimeItems = new String[3];
      for (int i =0; i < timeFormats.length; i++) {
            listTimeItems[i] =  timeFormats[i].format(d);
      }
      m_TimeList = new JList(listTimeItems);
      m_TimeList.setName("TimeType");
      m_TimeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      m_timeScrollPane = new JScrollPane(m_TimeList);
      m_timeScrollPane.setPreferredSize(new Dimension(m_rightPanel.getPreferredSize().width,226));
      m_timeScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      // associate mnemonic label with list
      m_typeLabelTime.setLabelFor(m_TimeList);
      m_TimeListPanel.add(m_typeLabelTime);
      m_TimeListPanel.add(m_timeScrollPane);
      m_timeScrollPane.setAlignmentX(LEFT_ALIGNMENT);
      m_typeLabelTime.setAlignmentX(LEFT_ALIGNMENT);
      m_TimeList.addListSelectionListener(this);
       
      }
	    
    {
      // The custom panel is sized from the screen rather than from the panel's fixed width, less
      // the category column and the same 30 pixels of strut and border.
      int customPanelWidth  = getToolkit().getScreenSize().width - 
	      categoryPanel.getPreferredSize().width - 10 - 20;
      int customPanelHeight = getToolkit().getScreenSize().height - 20;

      // The Type label of the custom list sits in its own panel,
      // the rest of the custom panel uses a BoxLayout.
      m_customLabelPanel = new JPanel();
      m_customLabelPanel.setLayout(new BorderLayout()); 
      m_translatedText = rBundle.getString("Type");
      m_typeLabelCustom = new JLabel(StringUtils.stripMnemonic(m_translatedText));
      m_typeLabelCustom.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));
      m_customLabelPanel.add(m_typeLabelCustom, BorderLayout.WEST); 
      
      m_customPanel = new JPanel();
      m_customPanel.setLayout(new BoxLayout(m_customPanel, BoxLayout.Y_AXIS));
      m_customPanel.setPreferredSize(new Dimension(customPanelWidth, customPanelHeight));

      JPanel customTypeListPanel = new JPanel();
      customTypeListPanel.setLayout(new BoxLayout(customTypeListPanel, BoxLayout.X_AXIS));

      // The JList wraps m_customTypeVector directly and does not observe it, so every later change
      // to the vector is followed by another setListData call.
      m_customTypeList = new JList(m_customTypeVector);
      m_customTypeList.setName("DateCustomType");
      m_customTypeList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // associate mnemonic label with list
      m_typeLabelCustom.setLabelFor(m_customTypeList);
      m_customTypeList.addListSelectionListener(this);
      JScrollPane customTypeListScrollPane = new JScrollPane(m_customTypeList);
      // The list's height is what remains after the fixed rows under it: struts of 7, 16 and 7
      // plus the 24 pixel button row, the 24 pixel edit row and the 22 pixel text field add up to
      // 100, so the list is customPanelHeight - 100 high.
      customTypeListScrollPane.setPreferredSize(new Dimension(customPanelWidth,
        customPanelHeight - 7 - 24 - 16 - 24 - 7 - 22));
      customTypeListScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
      customTypeListPanel.add(customTypeListScrollPane);

      JPanel customButtonPanel = new JPanel();
      customButtonPanel.setLayout(new BoxLayout(customButtonPanel, BoxLayout.X_AXIS));
      customButtonPanel.setPreferredSize(new Dimension(
        getPreferredSize().width - categoryPanel.getPreferredSize().width - 20 - 10, 24));


      // Zero margins let the text fill the width computed from the font metrics; preferred,
      // minimum and maximum are all pinned to m_maxButtonWidth so BoxLayout cannot stretch or
      // shrink the button.
      m_customDeleteButton.setMargin(new Insets(0, 0, 0, 0));
      m_customDeleteButton.setPreferredSize(new Dimension(m_maxButtonWidth,
        m_customDeleteButton.getPreferredSize().height));
      m_customDeleteButton.setMinimumSize(m_customDeleteButton.getPreferredSize());
      m_customDeleteButton.setMaximumSize(m_customDeleteButton.getPreferredSize());
      m_customDeleteButton.addActionListener(this);
            
      // The right-aligned flow panel puts Delete at the right edge under the list.
      JPanel deleteButtonFlowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
      deleteButtonFlowPanel.add(m_customDeleteButton); 
      customButtonPanel.add(deleteButtonFlowPanel);

      JPanel customEditTypePanel = new JPanel();
      customEditTypePanel.setLayout(new BoxLayout(customEditTypePanel, BoxLayout.X_AXIS));
      customEditTypePanel.setPreferredSize(new Dimension(
        getPreferredSize().width - categoryPanel.getPreferredSize().width - 20 - 10, 24));

      String strEditType = rBundle.getString("Edit Type");
      m_customEditTypeLabel = new JLabel(StringUtils.stripMnemonic(strEditType));
      m_customEditTypeLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(strEditType)); 

      JPanel editFlowPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
      editFlowPanel.add(m_customEditTypeLabel); 
      customEditTypePanel.add(editFlowPanel);

      rBundle.getString("Insert");

      // Translated labels for the format elements that can be inserted
      Object[] arrInsert = { 
        rBundle.getString("a.d."),
        rBundle.getString("a.m."),
        rBundle.getString("ad"),
        rBundle.getString("am"),
        rBundle.getString("b.c."),
        rBundle.getString("bc"),
        rBundle.getString("cc"),
        rBundle.getString("d"),
        rBundle.getString("day"),
        rBundle.getString("dd"),
        rBundle.getString("ddd"),
        rBundle.getString("dy"),
        rBundle.getString("E"),
        rBundle.getString("EE"),
        rBundle.getString("FM"),
        rBundle.getString("hh"),
        rBundle.getString("hh12"),
        rBundle.getString("hh24"),
        rBundle.getString("I"),
        rBundle.getString("iw"),
        rBundle.getString("iy"),
        rBundle.getString("IYY"),
        rBundle.getString("iyyy"),
        rBundle.getString("j"),
        rBundle.getString("mi"),
        rBundle.getString("mm"),
        rBundle.getString("mon"),
        rBundle.getString("month"),
        rBundle.getString("p.m."),
        rBundle.getString("pm"),
        rBundle.getString("q"),
        rBundle.getString("RM"),
        rBundle.getString("RR"),
        rBundle.getString("RRRR"),
        rBundle.getString("scc"),
        rBundle.getString("ss"),
        rBundle.getString("sssss"),
        rBundle.getString("sy, yyy"),
        rBundle.getString("syear"),
        rBundle.getString("syYYY"),
        rBundle.getString("W"),
        rBundle.getString("WW"),
        rBundle.getString("Y"),
        rBundle.getString("Y, YYY"),
        rBundle.getString("YEAR"),
        rBundle.getString("YY"),
        rBundle.getString("YYY"),
        rBundle.getString("YYYY")
               };
	  	// Entries in arrInsert are translated labels only; actionPerformed maps the chosen index
	  	// to the raw token with a switch that has one case per entry in this same order, 0 for
	  	// a.d. through 47 for YYYY, so the two must change together.
	  	m_customInsert = new InsertButton(arrInsert); 
      m_customInsert.setName("DateCustomInsert");
      
      // The Insert button follows the view format's locale when one is set, otherwise the JVM
      // default, not m_locale.
      if (m_viewFormat != null && m_viewFormat.getLocale() != null)
      {
        m_customInsert.setLocale(m_viewFormat.getLocale());
      }
      else
      {
        m_customInsert.setLocale(Locale.getDefault());
      }
        
        
	  	m_customInsert.setMaximumRowCount(4);

      m_customInsert.setMinimumSize(m_customInsert.getPreferredSize());
      m_customInsert.setMaximumSize(m_customInsert.getPreferredSize());
      m_customInsert.addActionListener(this);

      // Add gets the same fixed width as Delete.
      m_customAddButton.setPreferredSize(new Dimension(m_maxButtonWidth,
                                                       m_customAddButton.getPreferredSize().height));
      m_customAddButton.setMinimumSize(m_customAddButton.getPreferredSize());
      m_customAddButton.setMaximumSize(m_customAddButton.getPreferredSize());
      m_customAddButton.addActionListener(this);

      JPanel insertAndAddFlowPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		
      insertAndAddFlowPanel.add(m_customInsert);
      insertAndAddFlowPanel.add(Box.createHorizontalStrut(10));
      insertAndAddFlowPanel.add(m_customAddButton);
      customEditTypePanel.add(editFlowPanel);
      customEditTypePanel.add(insertAndAddFlowPanel);	

      JPanel customEditFieldPanel = new JPanel();
      customEditFieldPanel.setLayout(new BoxLayout(customEditFieldPanel, BoxLayout.X_AXIS));
      // The text field row is fixed at 22 pixels high, the figure subtracted from the list height
      // above.
      customEditFieldPanel.setPreferredSize(new Dimension(customPanelWidth, 22));
      customEditFieldPanel.setMinimumSize(customEditFieldPanel.getPreferredSize());
      customEditFieldPanel.setMaximumSize(customEditFieldPanel.getPreferredSize());

      m_customTypeTextField = new JTextField();
      m_customTypeTextField.setName("DateCustomEditType");
      // associate mnemonic label with field
      m_customEditTypeLabel.setLabelFor(m_customTypeTextField);
      customEditFieldPanel.add(m_customTypeTextField);

      // Top to bottom: Type label, list, strut, Delete row, strut, edit-type row with Insert and
      // Add, strut, text field; the strut and row heights here are the ones summed into the list
      // height.
      m_customPanel.add(m_customLabelPanel);
      m_customPanel.add(customTypeListPanel);
      m_customPanel.add(Box.createVerticalStrut(7));
      m_customPanel.add(customButtonPanel);
      m_customPanel.add(Box.createVerticalStrut(16));
      m_customPanel.add(customEditTypePanel);
      m_customPanel.add(Box.createVerticalStrut(7));
      m_customPanel.add(customEditFieldPanel);
      }

    // Add the components that go on the left side
	  categoryPanel.add(label);
	  categoryPanel.add(m_categoryScrollPane);
	  label.setAlignmentX(LEFT_ALIGNMENT);
	  m_categoryScrollPane.setAlignmentX(LEFT_ALIGNMENT);
  
    m_CategoriesList.addPropertyChangeListener(this);
    m_DateList.addPropertyChangeListener(this);
    m_TimeList.addPropertyChangeListener(this);
    m_DateTimeList.addPropertyChangeListener(this);

	  // Left column, a 10 pixel strut matching the 10 subtracted in the width sums, then the right
	  // panel whose contents processCategory swaps.
	  add(categoryPanel);
    add(Box.createHorizontalStrut(10));
    add(m_rightPanel);
    setAlignmentX(LEFT_ALIGNMENT);
    add(Box.createVerticalGlue());
    // Registered after every sub-panel and list exists, because processCategory adds
    // m_typeLabelDate, m_DateListPanel and the others to the right panel.
    m_CategoriesList.addListSelectionListener(this);
  }

  /**
   * Maps a categories-list row to a CATEGORIES_OFFSET value (row 0 to 7, any other row n to n -
   * 1), rebuilds the right panel for it and recomputes m_newDateFormatString. A ViewFormat is
   * created on demand for every row but 0, and row 0 sets it to null, which is how apply and
   * getViewFormat tell the Not specified case apart.
   */
  protected void processCategory(int iIndex)
  {      
    if (iIndex != 0)
    {
      if (m_viewFormat == null)
      {
        m_viewFormat = new ViewFormat();
      }
    }

    if (iIndex == 0) // Not specified
    {
      m_iCategoryListOffset = 7;
      m_rightPanel.removeAll();
      m_rightPanel.add(new JLabel(" "));
              
      String strDescriptionLabel;
      // m_viewType 0 picks the non-table wording; setViewType supplies any other value, which
      // picks the table wording.
      if (m_viewType == 0)
      {
        strDescriptionLabel = rBundle.getString("DateNotSpecifiedDesc");
      }
      else
      {
        // must be a table
        strDescriptionLabel = rBundle.getString("DateNotSpecifiedDescTable");
      }
      WordWrapper wrapper = WordWrapper.getTextWrapper();
      MultiLineLabel label = new MultiLineLabel(wrapper, strDescriptionLabel);
      m_rightPanel.add(label);
      // The accessible name carries the description so assistive tools can read it out.
      this.getAccessibleContext().setAccessibleName(strDescriptionLabel);
      m_oldDateFormatString = m_newDateFormatString;
      // NOTSPECIFIED has no case in convertOffsetsToString, so the new string is empty.
      m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_NOTSPECIFIED, 0);
      
      // != compares String references, so the event fires whenever the old and new values are
      // different objects.
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }
      
      // Clearing the per-list offsets means a later switch to Date, Time or Date and Time
      // preselects that list's starting row again.
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;  
      m_iCustomListOffset = -1;    
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
      // Dropped last so apply and getViewFormat report no view format for this category; choosing
      // any other category creates one again at the top of this method.
      m_viewFormat = null;  
    }
    else if (iIndex == 1) // None
    {
      m_iCategoryListOffset = 0;
      m_rightPanel.removeAll();
      m_rightPanel.add(new JLabel(" "));
              
      String strDescriptionLabel = rBundle.getString("None Description");
      WordWrapper wrapper = WordWrapper.getTextWrapper();
      MultiLineLabel label = new MultiLineLabel(wrapper, strDescriptionLabel);
      m_rightPanel.add(label);
      this.getAccessibleContext().setAccessibleName(rBundle.getString("None Description"));
      m_oldDateFormatString = m_newDateFormatString;
      // NONE also has no case in convertOffsetsToString, so None yields the empty string, which is
      // the value _init treats as the None row.
      m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_NONE, 0);
      
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }
      
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;
      
      m_iCustomListOffset = -1;	    	   
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    }
    else if (iIndex == 2)
    {
      m_iCategoryListOffset = 1;
      m_rightPanel.removeAll();
      m_rightPanel.add(new JLabel(" "));
              
      String strDescriptionLabel = rBundle.getString("Default Description");
      WordWrapper wrapper = WordWrapper.getTextWrapper();
      MultiLineLabel label = new MultiLineLabel(wrapper, strDescriptionLabel);
      m_rightPanel.add(label);
      this.getAccessibleContext().setAccessibleName(rBundle.getString("Default Description"));
      m_oldDateFormatString = m_newDateFormatString;
      // Default resolves to m_defaultDateFormat, which is empty unless given by the third
      // constructor or setDefaultDateFormatString.
      m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_DEFAULT, 0);
      
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }
      
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;

      m_iCustomListOffset = -1;      
      m_rightPanel.invalidate();
      m_rightPanel.validate();
      m_rightPanel.repaint();
    }
	  else if (iIndex == 3)
	  {
		  m_iCategoryListOffset = 2;
		  m_rightPanel.removeAll();
	   		
		  m_rightPanel.add(m_typeLabelDate);
		  m_rightPanel.add(m_DateListPanel);
		  
      // The starting row is only preselected when no date row has been chosen since the last
      // category switch and the list reports a visible row; getFirstVisibleIndex gives -1 before
      // the list has been laid out, and then nothing is preselected here.
      if (m_iDateListOffset == -1 && m_DateList.getFirstVisibleIndex() >= 0)
      {
        // The flag makes processDateList skip the next selection event.
        m_clearSelection = true;
        m_DateList.clearSelection();
        // Row 2 is the date list's starting choice; the string is set directly below with
        // DATE_OFFSET_2 so it matches the row just selected.
        m_DateList.setSelectedIndex(2);
             
        m_oldDateFormatString = m_newDateFormatString;
        m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_DATE, DATE_OFFSET_2);
        if (m_oldDateFormatString != m_newDateFormatString)
        {
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
            m_oldDateFormatString, m_newDateFormatString);
        }  
      }
      
		  m_rightPanel.invalidate();
		  m_rightPanel.validate();
		  m_rightPanel.repaint(); 	  	
	  }
	   else if (iIndex == 4)
	   {
		  m_iCategoryListOffset = 3;
     		  
		  m_rightPanel.removeAll();
	   		
		  m_rightPanel.add(m_typeLabelTime);
		  m_rightPanel.add(m_TimeListPanel);	 
      if (m_iTimeListOffset == -1 && m_TimeList.getFirstVisibleIndex() >= 0)
      {
        // The flag makes processTimeList skip the next selection event.
        m_clearSelection = true;
        m_TimeList.clearSelection();
        // Row 1, h:mm a, is the time list's starting choice, matching TIME_OFFSET_1 and hh:mi AM
        // below.
        m_TimeList.setSelectedIndex(1);
       
        m_oldDateFormatString = m_newDateFormatString;
        m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_TIME, TIME_OFFSET_1);
       
        if (m_oldDateFormatString != m_newDateFormatString)
        {
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
            m_oldDateFormatString, m_newDateFormatString);
        }  
      }
	     
		  m_rightPanel.invalidate();
		  m_rightPanel.validate();
		  m_rightPanel.repaint(); 	  	
	  }
	  else if (iIndex == 5)
	  {
      
		  m_iCategoryListOffset = 4;
     		  
		  m_rightPanel.removeAll();
	   		
		  m_rightPanel.add(m_typeLabelDateTime);
		  m_rightPanel.add(m_DateTimeListPanel);
	     
      if (m_iDateTimeListOffset == -1 && m_DateTimeList.getFirstVisibleIndex() >= 0)
      {
        // The flag makes processDateTimeList skip the next selection event.
        m_clearSelection = true;
        m_DateTimeList.clearSelection();
        // Row 0 is the date-and-time starting choice, matching DATETIME_OFFSET_0.
        m_DateTimeList.setSelectedIndex(0);
      
        m_oldDateFormatString = m_newDateFormatString;
        m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_DATETIME, DATETIME_OFFSET_0);
        
        if (m_oldDateFormatString != m_newDateFormatString)
        {
          firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
            m_oldDateFormatString, m_newDateFormatString);
        }  
      }
		  m_rightPanel.invalidate();
		  m_rightPanel.validate();
		  m_rightPanel.repaint(); 
	  	}
	   else if (iIndex == 6)
	  {
      
		   // Custom shows the whole custom panel; no row is preselected, and a change fires only
		   // if the custom list already has a lead selection.
		   m_iCategoryListOffset = 5;
     		  
		   m_rightPanel.removeAll();
	   		
		   m_rightPanel.add(m_customPanel);
	     
		   m_rightPanel.invalidate();
		   m_rightPanel.validate();
		   m_rightPanel.repaint(); 
       
       m_oldDateFormatString = m_newDateFormatString;
       int iIndex1 =
         m_customTypeList.getSelectionModel().getLeadSelectionIndex();
      	// With an empty or never-selected custom list the lead index is -1, so
      	// m_newDateFormatString keeps its value while m_oldDateFormatString now equals it.
      	if (iIndex1 >= 0)
        {
          m_newDateFormatString =
            convertOffsetsToString(CATEGORIES_OFFSET_CUSTOM, iIndex1);

          if (m_oldDateFormatString != m_newDateFormatString)
          {
            firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
            m_oldDateFormatString, m_newDateFormatString);
          }  
        }
	  }
  }

  /**
   * Records the chosen time row, resets the other lists' offsets to -1 so only one list counts as
   * chosen, and converts the row to its Oracle string before firing a change. A pending
   * m_clearSelection consumes the call instead: the flag is reset and nothing else changes.
   */
  protected void processTimeList(int index)
  {
    if (m_clearSelection)
    {
      m_clearSelection = false;
    }
    else
    {
      m_iTimeListOffset = index;
      m_iDateListOffset = -1;
      m_iDateTimeListOffset = -1;
      m_iCustomListOffset = -1;
     
      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_TIME, m_iTimeListOffset);
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }
    }  
  }

  /**
   * Same pattern as processTimeList for the 22 date rows; index 15, for example, gives
   * dd-Mon-YYYY.
   */
  protected void processDateList(int index)
  {
    if (m_clearSelection)
    {
      m_clearSelection = false;
    }
    else
    {
      m_iDateListOffset = index;
      m_iTimeListOffset = -1;
      m_iDateTimeListOffset = -1;
      m_iCustomListOffset = -1;
      
      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_DATE, m_iDateListOffset);
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }
    }    
  }

  /**
   * Same pattern for the seven date-and-time rows; index 6 gives YYYY-fmfxmm-dd fmfxhh24:mi.
   */
  protected void processDateTimeList(int index)
  {
    if (m_clearSelection)
    {
      m_clearSelection = false;
    }
    else
    {
      m_iDateTimeListOffset = index;
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      m_iCustomListOffset = -1;
      
      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = convertOffsetsToString(CATEGORIES_OFFSET_DATETIME, m_iDateTimeListOffset);
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }  
    }  
  }
  
  /**
   * Custom rows are read straight from the vector rather than through convertOffsetsToString; an
   * index past the end is clamped to the last entry by getCustomStringFromOffset.
   */
  protected void processCustomList(int index)
  {
    if (m_clearSelection)
    {
      m_clearSelection = false;
    }
    else
    {
      m_iCustomListOffset = index;
      m_iDateTimeListOffset = -1;
      m_iDateListOffset = -1;
      m_iTimeListOffset = -1;
      
      m_oldDateFormatString = m_newDateFormatString;
      m_newDateFormatString = getCustomStringFromOffset(m_iCustomListOffset);
      if (m_oldDateFormatString != m_newDateFormatString)
      {
        firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED,
          m_oldDateFormatString, m_newDateFormatString);
      }
    }
  }
  
  /**
   * Measures each of the seven category labels with the font of a throwaway JLabel and keeps the
   * widest in m_maxCategoryWidth; the keys must be the same ones the categories list uses, or the
   * column can come out too narrow. It leaves m_translatedText holding the Custom label.
   */
  protected void getMaxCategoryWidth()
  {
    m_translatedText = rBundle.getString("NotSpecified");
    JLabel temp = new JLabel(m_translatedText);
    int maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()).
      stringWidth(m_translatedText);

    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;

    m_translatedText = rBundle.getString("None");
    temp = new JLabel(m_translatedText);
    maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()).
      stringWidth(m_translatedText);
    
    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;
    
    m_translatedText = rBundle.getString("Default");
    temp = new JLabel(m_translatedText);
    maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()).
      stringWidth(m_translatedText);
    
    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;
    
    m_translatedText = rBundle.getString("Date");
    temp = new JLabel(m_translatedText);
    maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()). 
      stringWidth(m_translatedText);
    
    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;
    
    m_translatedText = rBundle.getString("Time");
    temp = new JLabel(m_translatedText);
    maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()). 
      stringWidth(m_translatedText);
    
    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;
    
    m_translatedText = rBundle.getString("DateTime");
    temp = new JLabel(m_translatedText);
    maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()).
      stringWidth(m_translatedText);
    
    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;
    
    m_translatedText = rBundle.getString("Custom");
    temp = new JLabel(m_translatedText);
    maxCategoryCurrentWidth =
      getToolkit().getFontMetrics(temp.getFont()).
      stringWidth(m_translatedText);
    
    if (maxCategoryCurrentWidth > m_maxCategoryWidth)
      m_maxCategoryWidth = maxCategoryCurrentWidth;
  }
  
  //////////////////////////
  // HelpContext
  //////////////////////////
  public String getHelpContextID() 
  {
    // Returns the fully qualified name of the runtime class, so a subclass reports its own name.
    return getClass().getName();
  } 


  public void setHelpContextID( String strID)
  {
    m_strHelpContextID = strID;
  }
  
  public void setHelpEnabled( boolean bEnable )
  {
    m_bHelpEnabled = bEnable;
  }

  public  boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }  

   /**
   * Sets the application name, which is used when the application displays 
   * message dialogs.
   * @param name  Application name.
   * @see         #getApplicationName
   */
  public void setApplicationName(String name)
  {
    // A later setLocale rebuild overwrites this with the bundle's DateFormatting text.
    m_applicationName = name;
  }

  /**
   * Returns the application name, which is the name that the application uses 
   * in message dialogs.
   * @return The application name.
   * @see #setApplicationName
   */
  public String getApplicationName()
  {
    return m_applicationName;
  }
	
  ////////////////////////////////////
	// ACTION performed methods
	////////////////////////////////////
   
  public void actionPerformed(ActionEvent e)
  {
	  // Dispatches on the event source: Insert puts a raw format token at the caret, Add checks
	  // and appends the edit field's text to the custom list, and Delete removes the selected
	  // custom entry.
	  if (e.getSource() == this.m_customInsert)
	  {
	  	// The caret position is read first so the token goes where the user was typing; selected
	  	// text is not replaced, the token is inserted.
	  	int ccp = m_customTypeTextField.getCaretPosition();
      String insertStringRaw  = null;
	    
      // Each case gives the untranslated token for the label shown at the same index in arrInsert;
      // an index with no case, such as -1, leaves the token null.
      switch (this.m_customInsert.getSelectedIndex())
	    {
	      case 0:  // "a.d."
	      {
	        insertStringRaw = "a.d.";
	        break;
		    }
		    
		    case 1:  // "a.m."
		    {
	        insertStringRaw = "a.m.";
	        break;
		    }
        
		    case 2:  // "ad"
		    {
	        insertStringRaw = "ad";
	        break;
		    }
        
		    case 3:  // "am"
		    {
	        insertStringRaw = "am";
	        break;
		    }
        
		    case 4:  // "b.c."
		    {
	        insertStringRaw = "b.c.";
	        break;
		    }
        
		    case 5:  // "bc"
		    {
	        insertStringRaw = "bc";
	        break;
		    }
        
		    case 6:  // "cc"
		    {
	        insertStringRaw = "cc";
	        break;
		    }
        
		    case 7:  // "d"
		    {
	        insertStringRaw = "d";
	        break;
		    }		 
        
		    case 8:  // "day"
		    {
	        insertStringRaw = "day";
	        break;
		    }		
        
		    case 9:  // "dd"
		    {
	        insertStringRaw = "dd";
	        break;
		    }		
			
		    case 10:  // "ddd"
		    {
	        insertStringRaw = "ddd";
	        break;
		    }		
        
		    case 11:  // "dy"
		    {
	        insertStringRaw = "dy";
	        break;
		    }		
        
		    case 12:  // "E"
		    {
	        insertStringRaw = "E";
	        break;
		    }			
        
		    case 13:  // "EE"
		    {
	        insertStringRaw = "EE";
	        break;
		    }		
        
		    case 14:  // "FM"
		    {
	        insertStringRaw = "FM";
	        break;
		    }		
        
		    case 15:  // "hh"
		    {
	        insertStringRaw = "hh";
	        break;
		    }		
        
		    case 16:  // "hh12"
		    {
	        insertStringRaw = "hh12";
	        break;
		    }		
			
		    case 17:  // "hh24"
		    {
	        insertStringRaw = "hh24";
	        break;
		    }		
        
		    case 18:  // "I"
		    {
	        insertStringRaw = "I";
	        break;
		    }		
        
		    case 19:  // "iw"
		    {
	        insertStringRaw = "iw";
	        break;
		    }		
        
		    case 20:  // "iy"
		    {
	        insertStringRaw = "iy";
	        break;
		    }		
        
		    case 21:  // "IYY"
		    {
	        insertStringRaw = "IYY";
	        break;
		    }		
        
		    case 22:  // "iyyy"
		    {
	        insertStringRaw = "iyyy";
	        break;
		    }		
        
		    case 23:  // "j"
		    {
	        insertStringRaw = "j";
	        break;
		    }		
        
		    case 24:  // "mi"
		    {
	        insertStringRaw = "mi";
	        break;
		    }		
        
		    case 25:  // "mm"
		    {
	        insertStringRaw = "mm";
	        break;
		    }		
        
		    case 26:  // "mon"
		    {
	        insertStringRaw = "mon";
	        break;
		    }		
        
		    case 27:  // "month"
		    {
	        insertStringRaw = "month";
	        break;
		    }		
        
		    case 28:  // "p.m."
		    {
	        insertStringRaw = "p.m.";
	        break;
		    }		
        
		    case 29:  // "pm"
		    {
	        insertStringRaw = "pm";
	        break;
		    }		
        
		    case 30:  // "q"
		    {
	        insertStringRaw = "q";
	        break;
		    }	
        
		    case 31:  // "RM"
		    {
	        insertStringRaw = "RM";
	        break;
		    }	
        
		    case 32:  // "RR"
		    {
	        insertStringRaw = "RR";
	        break;
		    }	
        
		    case 33:  // "RRRR"
		    {
	        insertStringRaw = "RRRR";
	        break;
		    }	
        
		    case 34:  // "scc"
		    {
	        insertStringRaw = "scc";
	        break;
		    }	
        
		    case 35:  // "ss"
		    {
	        insertStringRaw = "ss";
	        break;
		    }	
        
		    case 36:  // "sssss"
		    {
	        insertStringRaw = "sssss";
	        break;
		    }	
        
		    case 37:  // "sy,yyy"
		    {
	        insertStringRaw = "sy,yyy";
	        break;
		    }	
        
		    case 38:  // "syear"
		    {
	        insertStringRaw = "syear";
	        break;
		    }	
				
		    case 39:  // "syYYY"
		    {
	        insertStringRaw = "syYYY";
	        break;
		    }	
        
		    case 40:  // "W"
		    {
	        insertStringRaw = "W";
	        break;
		    }	
        
		    case 41:  // "WW"
		    {
	        insertStringRaw = "WW";
	        break;
		    }	
        
		    case 42:  // "Y"
		    {
	        insertStringRaw = "Y";
	        break;
		    }	
			
		    case 43:  // "Y,YYY"
		    {
	        insertStringRaw = "Y,YYY";
	        break;
		    }	
        
		    case 44:  // "YEAR"
		    {
	        insertStringRaw = "YEAR";
	        break;
		    }	
        
		    case 45:  // "YY"
		    {
	        insertStringRaw = "YY";
	        break;
		    }	
        
		    case 46:  // "YYY"
		    {
	        insertStringRaw = "YYY";
	        break;
		    }	
        
		    case 47:  // "YYYY"
		    {
	        insertStringRaw = "YYYY";
	        break;
		    }	        
	    }
      try
      {
		    // The text field's document ignores a null or empty string, and any exception, such as
		    // BadLocationException, is caught, so a failed insert leaves the field unchanged.
		    m_customTypeTextField.getDocument().insertString(ccp, insertStringRaw,null);
      }
      catch(Exception ex)
      {
      }
        
	  }
	  else if (e.getSource() == this.m_customAddButton)
	  {
      // Check the user-added string to see if it is valid.  Do this
      // by assigning it to a temp viewformat, and capturing the resulting pattern
      // Is this string the same?
      String customAdd = m_customTypeTextField.getText();
      // The check is a round trip: the candidate is set on the scratch view format and read back,
      // and only text that comes back identical is accepted.
      m_tempViewFormat.setOracleDateFormat(customAdd);
      String actualOutput = m_tempViewFormat.getOracleDateFormat();
      // On a mismatch the error dialog blocks until dismissed, then focus returns to the field
      // with the text kept for editing.
      if (!actualOutput.equals(customAdd))
      {
        // The string is incorrect, and will be replaced by something.  We don't want the user
        // to be replacing valid oracle format strings with something else, so disallow this action.
        displayErrorMessage("DateFormatError");
        m_customTypeTextField.requestFocus();
        return;	
      }    
	  	// Duplicates are not checked here, so the same string can be added more than once.
	  	m_customTypeVector.addElement(m_customTypeTextField.getText());
	    m_customTypeList.setListData(m_customTypeVector);
	    m_customTypeList.repaint();
      
	    m_customTypeList.ensureIndexIsVisible(m_customTypeVector.size() - 1);
	    // Selecting the new last row raises valueChanged, which routes to processCustomList and
	    // fires the change for the new string; the field is cleared only after that.
	    m_customTypeList.setSelectedIndex(m_customTypeVector.size() - 1);
		  m_customTypeTextField.setText("");
	  }
	  else if (e.getSource() == this.m_customDeleteButton)
	  {
	  	// delete current item
      int nSelectedIndex = m_customTypeList.getSelectedIndex();
	  	 // Nothing happens without a selection; the size check also covers an empty list.
	  	 if (m_customTypeList.getSelectedIndex() > -1  && m_customTypeVector.size() > 0)
       {
         m_customTypeVector.removeElementAt(m_customTypeList.getSelectedIndex());     
         m_customTypeList.setListData(m_customTypeVector);
      
         m_customTypeList.repaint();
         // The selection moves to the row that took the deleted one's place, or back one when the
         // last row was removed: with three rows, deleting row 2 leaves two rows and selects row
         // 1.
         if (nSelectedIndex > m_customTypeVector.size() - 1)
           nSelectedIndex = m_customTypeVector.size() -1;
         
         m_customTypeList.setSelectedIndex(nSelectedIndex);  
         // Keep the format string in step with the item now selected.
       m_newDateFormatString = (String)m_customTypeList.getSelectedValue();   
       }

      
	  }
  }
   /**
   *  Does nothing.
   */
  public void propertyChange(PropertyChangeEvent pce)
  {
  }
  
  /**
   *  Sets the Oracle date format string that represents the
   *  'Default' item in the list.
   */
  public void setDefaultDateFormatString(String format)
  {
    // Only affects later conversions and _init matching; rows already selected are not evaluated
    // again.
    m_defaultDateFormat = format;	
  }
  
  /**
   *  Returns the Oracle date format string that represents the
   *  'Default' item in the list.
   */
  public String getDefaultDateFormatString()
  {
    return m_defaultDateFormat;	
  }


  //////////////////////////////////////////
  // IMetaPanelDialog Interface Method
  //////////////////////////////////////////
  /**
   * Builds the resulting view format from the panel settings.
   * <p>
   *  Note that this method does not apply any settings
   *  to the original object.
   *  Instead, the caller must obtain the resulting
   *  object from <code>getViewFormat</code> and
   * set it in the original View Object.
   *
   * @return <code>true</code>
   * @see #getViewFormat
   */
  public boolean apply()
  {
    // Date format string depends on whether user
    // selected "None", "Default", or an actual choice.
    // Change the user object accordingly.
	  if (this.m_dateFormatChanged)
	  {
	    // Row 0, Not specified, makes the result null; any other row builds a new ViewFormat
	    // carrying only the locale and the chosen date string. The locale comes from m_viewFormat,
	    // which processCategory creates whenever a row other than 0 is chosen.
	    if (this.m_CategoriesList.getSelectedIndex() != 0)
		   {
          ViewFormat localViewFormat = new ViewFormat();
	        localViewFormat.setLocale(m_viewFormat.getLocale());
        
        // For Custom, text left in the edit field is used even if Add was not pressed: an existing
        // entry is selected, a new one is added only if it passes the same round-trip check as
        // Add, and text that fails is dropped without a message.
        if (m_CategoriesList.getSelectedIndex() == 6)
        {
          String customAdd = m_customTypeTextField.getText();
          if (customAdd != null && customAdd.length() > 0)
          {
              int index = m_customTypeVector.indexOf(customAdd);
              if (index == -1) 
              {
                m_tempViewFormat.setOracleDateFormat(customAdd);
                String actualOutput = m_tempViewFormat.getOracleDateFormat();
                if (actualOutput.equals(customAdd))
                {
                  // new Custom Item entered with valid format...
                  m_customTypeVector.addElement(m_customTypeTextField.getText());
                  m_customTypeList.setListData(m_customTypeVector);
                  m_customTypeList.ensureIndexIsVisible(m_customTypeVector.size() - 1);
                  m_customTypeList.setSelectedIndex(m_customTypeVector.size() - 1);
                }
              }
              else
              {
                m_customTypeList.setSelectedIndex(index);
              }
              // m_newDateFormatString is taken from the custom list's selection, so the typed
              // entry, or whatever row stays selected, becomes the result.
              if (m_customTypeList.getSelectedIndex() > -1)
                m_newDateFormatString = getCustomStringFromOffset(m_customTypeList.getSelectedIndex());
          }
        }
	      // Whatever m_newDateFormatString holds is written, so None writes the empty string and
	      // Default writes the m_defaultDateFormat text.
	      localViewFormat.setOracleDateFormat(m_newDateFormatString);
		    m_viewFormat = localViewFormat;
		  }
      else
      {
        m_viewFormat = null;
      }
	  }
    // The scratch view format is replaced on every apply, changed or not, and given the current
    // error handler again.
    m_tempViewFormat = new ViewFormat();
    if (m_eh != null)
      m_tempViewFormat.setErrorHandler(m_eh);
	  return true;
  }

  /**
    * Sets the locale for all the gui components the panel contains.
    * @param l the new locale
    * @see #getLocale
    */
  public void setLocale(Locale l)
  {
    // super.setLocale runs first so the component's locale is updated even during construction,
    // when the rest is skipped.
    super.setLocale(l);
    
    // don't do all this other stuff if the constructors haven't yet been called
    if (!m_bSuperCalled)
      return;
    
    // Past the guard, the bundle and the three sample lists are refreshed for the new locale, then
    // constructPanel rebuilds every component and _init reselects the current format; each update
    // method also calls _init on its own.
    m_locale = l;
  
    updateResourceBundle(l);
  
    // update the date lists
    updateDateList();
  
    // update the time list
    updateTimeList();
  
    // update the datetime list
    updateDateTimeList();
  
    constructPanel();
    
    _init();	
  }

  
  // Getter, Setters
  
  /**
   *  Returns the associated ViewFormat Object.
   *  <p>
   *  @return   ViewFormat.
   */
  public ViewFormat getViewFormat()
  {
    return m_viewFormat;
  }
  

  /**
   *  Sets the vector of date formats that represents the custom date 
   *  formating strings.
   *  <p>
   *  Replaces any current custom date formats.
   *  @param  vCustomList  Vector of string objects.
   */
  public void setCustomList(Vector vCustomList)
  {
    if (vCustomList == null)
       return;
    // The new vector is adopted by reference, as in the constructors.
    m_customTypeVector = vCustomList;
    m_customTypeList.setListData(m_customTypeVector);
    

    // If the view format already has a date string, it is selected in the new list and appended
    // first when missing; otherwise the first entry, if any, is selected. Either selection goes
    // through valueChanged and can fire a change event.
    if( m_viewFormat != null && m_viewFormat.getOracleDateFormat() != null)
    {
      String viewFormat = m_viewFormat.getOracleDateFormat();
      
      if (m_customTypeVector.contains(viewFormat))
      {
        m_customTypeList.setSelectedValue(viewFormat, true);
      }
      else
      {
        m_customTypeVector.addElement(viewFormat);
        m_customTypeList.setListData(m_customTypeVector);
        m_customTypeList.setSelectedValue(viewFormat, true);
      }
    }
    else
    {
      
      if (m_customTypeVector.size() > 0)
        m_customTypeList.setSelectedIndex(0);
    }
    m_customTypeList.repaint();
  }
  
  /**
   *  Returns the vector of custom date types.
   *  <p>
   *  @return Vector
   */
  public Vector getCustomList()
  {
	  // This is the live vector, so changes by the caller show in the panel after its next
	  // setListData.
	  return m_customTypeVector;
  }
  
  /**
   *  Adds a string to the Custom List.
   *  <p>
   *  @param strValue
   */
  public void addElementToCustomList(String strValue)
  {
	  // There is no duplicate or round-trip check here; the new last row is selected, which fires
	  // the usual custom-list events.
	  m_customTypeVector.addElement(strValue);
    m_customTypeList.setListData(m_customTypeVector);
    m_customTypeList.repaint();
    m_customTypeList.setSelectedIndex(m_customTypeVector.size() - 1);
  }
  
  /**
   ** Returns the type of list that is currently at use
   * @return <code>int</code> Representing the type of list memeber
   */
  public int getCategoryType()
  {
     // Returns a CATEGORIES_OFFSET value, not a list row: the Time row (4) gives
     // CATEGORIES_OFFSET_TIME, 3, and the Not specified row gives 7.
     return  m_iCategoryListOffset;
  }
  
  /**
   ** Sets the type offset of list that is to be used
   * @param index <code>int</code> Representing the category type  member
   */
  public void setCategoryType(int index)
  {
    // Inverse of the processCategory mapping: NOTSPECIFIED (7) selects row CATEGORIES_OFFSET_NONE,
    // which is 0, the Not specified row, and any other offset n selects row n + 1, so
    // CATEGORIES_OFFSET_CUSTOM 5 selects row 6.
    if (index == CATEGORIES_OFFSET_NOTSPECIFIED)
      m_CategoriesList.setSelectedIndex(CATEGORIES_OFFSET_NONE);
    else
      m_CategoriesList.setSelectedIndex(index + 1);
  }
  
  
  /**
   *  Placeholder for releasing resources and listeners; currently does nothing.
   */
  public void cleanUp()
  {
  }
  
  
  //////////////////////////////////////////
  // PRIVATE METHODS
  /////////////////////////////////////////
  private void updateDateList()
  {
    Date d;
    // Define a date for our examples: March 21, 2000, 15:15.
    GregorianCalendar gregCal = new GregorianCalendar();
    gregCal.set(2000, 2, 21, 15, 15);
    d = gregCal.getTime(); // Date is set

    
    GregorianCalendar cal = null;

    // The Thai locale (th_TH) gets a locale-specific calendar for the examples.
    boolean isBuddhistCalendar = (m_locale.getLanguage().compareTo("th") == 0 && 
                                  m_locale.getCountry().compareTo("TH") == 0);

    if ( isBuddhistCalendar )
    {
      cal = new GregorianCalendar(m_locale);
    }
    
    // These 22 patterns, their order and the th_TH calendar rule must stay identical to the ones
    // in constructPanel, index for index.
    SimpleDateFormat[] dateFormats = new SimpleDateFormat[22];
   	dateFormats[0] = new SimpleDateFormat("M/d", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[0].setCalendar(cal);
  		
  	dateFormats[1] = new SimpleDateFormat("M/d/yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[1].setCalendar(cal);
  			  
  	dateFormats[2] =  new SimpleDateFormat("M/d/yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[2].setCalendar(cal);
				  
  	dateFormats[3] =  new SimpleDateFormat("MM/dd/yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[3].setCalendar(cal);
      
  	dateFormats[4] =  new SimpleDateFormat("M-d", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[4].setCalendar(cal);
		
  	dateFormats[5] =  new SimpleDateFormat("M-d-yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[5].setCalendar(cal);
      
  	dateFormats[6] =  new SimpleDateFormat("M-d-yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[6].setCalendar(cal);
      
  	dateFormats[7] =  new SimpleDateFormat("MM-dd-yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[7].setCalendar(cal);
      
  	dateFormats[8] =  new SimpleDateFormat("MMM-dd", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[8].setCalendar(cal);
		
  	dateFormats[9] =  new SimpleDateFormat("MMM-dd-yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[9].setCalendar(cal);
		  
  	dateFormats[10] =  new SimpleDateFormat("MMM-dd-yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[10].setCalendar(cal);
				  
  	dateFormats[11] =  new SimpleDateFormat("MMMM d, yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[11].setCalendar(cal);
      
  	dateFormats[12] =  new SimpleDateFormat("d/M/yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[12].setCalendar(cal);
      
  	dateFormats[13] =  new SimpleDateFormat("d-M-yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[13].setCalendar(cal);
		
  	dateFormats[14] =  new SimpleDateFormat("d-MMM-yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[14].setCalendar(cal);
		
  	dateFormats[15] =  new SimpleDateFormat("d-MMM-yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[15].setCalendar(cal);
      
  	dateFormats[16] =  new SimpleDateFormat("d MMM yy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[16].setCalendar(cal);
		
  	dateFormats[17] =  new SimpleDateFormat("d MMMM yyyy", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[17].setCalendar(cal);
		
  	dateFormats[18] =  new SimpleDateFormat("yyyy/M/d", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[18].setCalendar(cal);
		
  	dateFormats[19] =  new SimpleDateFormat("yy/M/d", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[19].setCalendar(cal);
		
  	dateFormats[20] =  new SimpleDateFormat("yyyy-M-d", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[20].setCalendar(cal);
		
  	dateFormats[21] =  new SimpleDateFormat("yy-M-d", m_locale);
    if ( isBuddhistCalendar )
      dateFormats[21].setCalendar(cal);
    
    String[] listDateItems = new String[22];
    
    for (int i =0; i< dateFormats.length; i++)
    {
      listDateItems[i] =  dateFormats[i].format(d);
    }
    // setListData replaces the rows; removeAll only clears child components of the JList, not its
    // items.
    m_DateList.removeAll();
    m_DateList.setListData(listDateItems);
    m_DateList.repaint();
    // _init runs so the row matching the current format is selected again in the refreshed list.
    _init();
    
  }
  
  
  /**
   * Same rebuild as updateDateList for the three time samples, ending with _init.
   */
  private void updateTimeList()
  {
    Date d;
    // Define a date for our examples: March 21, 2000, 15:15.
    GregorianCalendar gregCal = new GregorianCalendar();
    gregCal.set(2000, 2, 21, 15, 15);
    d = gregCal.getTime(); // Date is set

    
    GregorianCalendar cal = null;

    // The Thai locale (th_TH) gets a locale-specific calendar for the examples.
    boolean isBuddhistCalendar = (m_locale.getLanguage().compareTo("th") == 0 && 
                                  m_locale.getCountry().compareTo("TH") == 0);

    if ( isBuddhistCalendar )
    {
      cal = new GregorianCalendar(m_locale);
    }
    
    SimpleDateFormat[] timeFormats = new SimpleDateFormat[3];
    {
      timeFormats[0] = new SimpleDateFormat("h:mm", m_locale);
      if ( isBuddhistCalendar )
        timeFormats[0].setCalendar(cal);
    }
    {
      timeFormats[1] = new SimpleDateFormat("h:mm a", m_locale);
      if ( isBuddhistCalendar )
        timeFormats[1].setCalendar(cal);
    }
    {
      timeFormats[2] = new SimpleDateFormat("H:mm", m_locale);
      if ( isBuddhistCalendar )
        timeFormats[2].setCalendar(cal);
    }
    
    
    String[] listTimeItems = new String[3];
    for (int i =0; i < timeFormats.length; i++) {
      listTimeItems[i] =  timeFormats[i].format(d);
    }

    m_TimeList.removeAll();
    m_TimeList.setListData(listTimeItems);
    m_TimeList.repaint();
    _init();
  }
  
  /**
   * Same rebuild for the seven date-and-time samples, ending with _init.
   */
  private void updateDateTimeList()
  {
    Date d;
    // Define a date for our examples: March 21, 2000, 15:15.
    GregorianCalendar gregCal = new GregorianCalendar();
    gregCal.set(2000, 2, 21, 15, 15);
    d = gregCal.getTime(); // Date is set

    
    GregorianCalendar cal = null;

    // The Thai locale (th_TH) gets a locale-specific calendar for the examples.
    boolean isBuddhistCalendar = (m_locale.getLanguage().compareTo("th") == 0 && 
                                  m_locale.getCountry().compareTo("TH") == 0);

    if ( isBuddhistCalendar )
    {
      cal = new GregorianCalendar(m_locale);
    }
    
    SimpleDateFormat[] dateFormats = new SimpleDateFormat[7];
    { 
      dateFormats[0] = new SimpleDateFormat("M/d/yyyy h:mm a", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[0].setCalendar(cal);
    }
    {
      dateFormats[1] = new SimpleDateFormat("MMM-d-yyyy h:mm a", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[1].setCalendar(cal);
    }
    {
      dateFormats[2] = new SimpleDateFormat("MMMM d, yyyy h:mm a", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[2].setCalendar(cal);
    }
    {
      dateFormats[3] = new SimpleDateFormat("d-MMM-yyyy h:mm a", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[3].setCalendar(cal);
    }
    {
      dateFormats[4] = new SimpleDateFormat("d-MMM-yyyy H:mm", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[4].setCalendar(cal);
    }
    {
      dateFormats[5] = new SimpleDateFormat("yyyy/M/d H:mm", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[5].setCalendar(cal);
    }
    {
      dateFormats[6] = new SimpleDateFormat("yyyy-M-d H:mm", m_locale);
      if ( isBuddhistCalendar )
        dateFormats[6].setCalendar(cal);
    }

    String[] listDateItems = new String[7];
    
    for (int i =0; i < dateFormats.length; i++) 
    {
      listDateItems[i] =  dateFormats[i].format(d);
    }
    m_DateTimeList.removeAll();
    m_DateTimeList.setListData(listDateItems);
    m_DateTimeList.repaint();
    _init();
  }
  
  /**
   * Looks up the message text by key in the bundle, shows it with a stop icon in a dialog titled
   * with the application name, and returns only once the user dismisses it, since the dialog from
   * createDialog is modal.
   */
  private void displayErrorMessage(String strMsgID)  // one-stop message handling...
  {
    JOptionPane errorDialog;

    errorDialog =  new JOptionPane(rBundle.getString(strMsgID), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION,
      new ImageIcon(ImageUtils.getImageResource(DatePanel.class, "images/stop.gif")));

    JDialog ed = errorDialog.createDialog(this, m_applicationName);
    ed.show();
  }
  
  /**
   * Selects the rows for the view format's current string: no view format selects Not specified,
   * an empty string None, m_defaultDateFormat Default, and each fixed Oracle string its Date, Time
   * or Date and Time row. Each category selection runs processCategory through valueChanged before
   * the sub-list row is selected.
   */
  private void _init()
  {
    // Pick up the date format string from the view format and select the
    // matching entry; outside code updates the user object once the dialog
    // is dismissed.
    String origStr;
    
    if (m_viewFormat != null)
    {
      origStr = m_viewFormat.getOracleDateFormat();
    }
    else
    {
      // default, leave empty
      origStr = "";
    }	

    //  No matter what, listeners are told the date format
    //  string has been set after the panel is received or updated.
    m_newDateFormatString = origStr;
    // Fired unconditionally, so listeners hear the starting format even when it did not change;
    // the old value is whatever m_oldDateFormatString holds, "-1" on first use.
    firePropertyChange(PROPERTY_DATEPANEL_DATEFORMATCHANGED, m_oldDateFormatString, m_newDateFormatString);	
    // The indices below are positions in the categories list:
    // 0 not specified, 1 none, 2 default, 3 date, 4 time, 5 date and time, 6 custom.
    if (m_viewFormat == null)
      m_CategoriesList.setSelectedIndex(0);
    // if no match is found, use custom 
    else if (origStr.equals(""))
    {
      // This test comes before the Default test, so an empty m_defaultDateFormat never selects the
      // Default row; likewise a default equal to one of the fixed strings below picks Default.
      m_CategoriesList.setSelectedIndex(1);
    }
    else if (origStr.equals(m_defaultDateFormat))
    {
      m_CategoriesList.setSelectedIndex(2);
    }
    else if (origStr.equals("fmfxmm/dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      // The row is scrolled into view before it is selected.
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_0);
      m_DateList.setSelectedIndex(DATE_OFFSET_0);
    }
    else if (origStr.equals("fmfxmm/dd/YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_1);
      m_DateList.setSelectedIndex(DATE_OFFSET_1);
    }
    else if (origStr.equals("fmfxmm/dd/fmYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_2);
      m_DateList.setSelectedIndex(DATE_OFFSET_2);
    }
    else if (origStr.equals("mm/dd/YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_3);
      m_DateList.setSelectedIndex(DATE_OFFSET_3);
    }
    else if (origStr.equals("fmfxmm-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_4);
      m_DateList.setSelectedIndex(DATE_OFFSET_4);
    }
    else if (origStr.equals("fmfxmm-dd-fmYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_5);
      m_DateList.setSelectedIndex(DATE_OFFSET_5);
    }
    else if (origStr.equals("fmfxmm-dd-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_6);
      m_DateList.setSelectedIndex(DATE_OFFSET_6);
    }
    else if (origStr.equals("mm-dd-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_7);
      m_DateList.setSelectedIndex(DATE_OFFSET_7);
    }
    else if (origStr.equals("Mon-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_8);
      m_DateList.setSelectedIndex(DATE_OFFSET_8);
    }
    else if (origStr.equals("Mon-dd-YY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_9);
      m_DateList.setSelectedIndex(DATE_OFFSET_9);
    }
    else if (origStr.equals("Mon-dd-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_10);
      m_DateList.setSelectedIndex(DATE_OFFSET_10);
    }
    else if (origStr.equals("fmMonthfm dd, YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_11);
      m_DateList.setSelectedIndex(DATE_OFFSET_11);
    }
    else if (origStr.equals("dd/fmfxmm/fmYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_12);
      m_DateList.setSelectedIndex(DATE_OFFSET_12);
    }
    else if (origStr.equals("dd-fmfxmm-fmyy"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_13);
      m_DateList.setSelectedIndex(DATE_OFFSET_13);
    }
    else if (origStr.equals("dd-Mon-YY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_14);
      m_DateList.setSelectedIndex(DATE_OFFSET_14);
    }
    else if (origStr.equals("dd-Mon-YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_15);
      m_DateList.setSelectedIndex(DATE_OFFSET_15);
    }
    else if (origStr.equals("dd Mon YY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_16);
      m_DateList.setSelectedIndex(DATE_OFFSET_16);
    }
    else if (origStr.equals("dd fmMonthfm YYYY"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_17);
      m_DateList.setSelectedIndex(DATE_OFFSET_17);
    }
    else if (origStr.equals("YYYY/fmfxmm/dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_18);
      m_DateList.setSelectedIndex(DATE_OFFSET_18);
    }
    else if (origStr.equals("YY/fmfxmm/dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_19);
      m_DateList.setSelectedIndex(DATE_OFFSET_19);
    }
    else if (origStr.equals("YYYY-fmfxmm-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_20);
      m_DateList.setSelectedIndex(DATE_OFFSET_20);
    }
    else if (origStr.equals("YY-fmfxmm-dd"))
    {
      m_CategoriesList.setSelectedIndex(3);
      m_DateList.ensureIndexIsVisible(DATE_OFFSET_21);
      m_DateList.setSelectedIndex(DATE_OFFSET_21);
    }
    else if (origStr.equals("hh:mi"))
    {
      m_CategoriesList.setSelectedIndex(4);
      m_TimeList.ensureIndexIsVisible(TIME_OFFSET_0);
      m_TimeList.setSelectedIndex(TIME_OFFSET_0);
    }
    else if (origStr.equals("hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(4);
      m_TimeList.ensureIndexIsVisible(TIME_OFFSET_1);
      m_TimeList.setSelectedIndex(TIME_OFFSET_1);
    }
    else if (origStr.equals("hh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(4);
      m_TimeList.ensureIndexIsVisible(TIME_OFFSET_2);
      m_TimeList.setSelectedIndex(TIME_OFFSET_2);
    }
    else if (origStr.equals("fmfxmm/dd/YYYY fmfxhh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_0);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_0);
    }
    else if (origStr.equals("Mon-dd-YYYY hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_1);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_1);
    }
    else if (origStr.equals("fmMonthfm dd, YYYY hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_2);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_2);
    }
    else if (origStr.equals("dd-Mon-YYYY hh:mi AM"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_3);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_3);
    }
    else if (origStr.equals("dd-Mon-YYYY hh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_4);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_4);
    }
    else if (origStr.equals("YYYY/fmfxmm/dd fmfxhh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_5);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_5);
    }
    else if (origStr.equals("YYYY-fmfxmm-dd fmfxhh24:mi"))
    {
      m_CategoriesList.setSelectedIndex(5);
      m_DateTimeList.ensureIndexIsVisible(DATETIME_OFFSET_6);
      m_DateTimeList.setSelectedIndex(DATETIME_OFFSET_6);
    }
    else
    {
      // Unrecognised strings go to Custom; the string is added only when the custom list is empty,
      // so with a non-empty list that lacks it getCustomStringOffset falls back to row 0 and the
      // first custom entry is selected.
      if (m_customTypeVector.size() == 0) {
        addElementToCustomList(origStr);
      }
      
      m_CategoriesList.setSelectedIndex(6); 
   
      m_customTypeList.setSelectedIndex(getCustomStringOffset(m_newDateFormatString));
    }
	// Cleared last, after every selection above has set it, so startup selections never count as a
	// user change for apply.
	m_dateFormatChanged = false;			
  }
  
  /**
   * Returns the position of currFormat in the custom vector, or 0 when it is absent or the vector
   * is empty or null: with entries A and B, C gives indexOf -1 and then 0.
   */
  private int getCustomStringOffset(String currFormat)
  {
    int offset = 0;
    if (m_customTypeVector != null) 
    {
      if ( m_customTypeVector.size() > 0 )
      {
        offset = m_customTypeVector.indexOf(currFormat);
      }
      // The format is not in the custom list; fall back to position zero.
      if ( offset == -1 )
      {
        offset = 0;
      }
      
    }
    return offset;
  }
  
  /**
   * Returns the entry at offset, clamped to the last one when too high (offset 5 with three
   * entries reads entry 2), or the empty string for a null or empty vector.
   */
  private String getCustomStringFromOffset(int offset)
  {
    String result = "";
    if (m_customTypeVector != null && m_customTypeVector.size() > 0) 
    {
      if ( offset > m_customTypeVector.size() - 1)
        offset = m_customTypeVector.size() - 1; 
      result = (String)m_customTypeVector.elementAt(offset); 
    }
    return result;
  }
  /**
   * The parameter shares its name with the field m_iCategoryListOffset and hides it inside this
   * method, so the switch reads the argument. NONE and NOTSPECIFIED have no case and give the
   * empty string, as does any row offset outside a list's cases. The fixed strings here must
   * mirror both the sample patterns and the checks in _init, index for index.
   */
  private String convertOffsetsToString(int m_iCategoryListOffset, int listLocalOffset)
    
  {
    String result = "";
    switch (m_iCategoryListOffset)
    {
      case CATEGORIES_OFFSET_DEFAULT:  // "Default"
      {
        result = m_defaultDateFormat;
        break;
      }
      
      case CATEGORIES_OFFSET_DATE:  // "Date"
      {
        switch (listLocalOffset)
        {
          case DATE_OFFSET_0:
          {
            result = "fmfxmm/dd";
            break;
          }
          case DATE_OFFSET_1:
          {
            result = "fmfxmm/dd/YYYY";
            break;
          }
          case DATE_OFFSET_2:
          {
            result = "fmfxmm/dd/fmYY";
            break;
          }
          case DATE_OFFSET_3:
          {
            result = "mm/dd/YYYY";
            break;
          }
          case DATE_OFFSET_4:
          {
            result = "fmfxmm-dd";
            break;
          }
          case DATE_OFFSET_5:
          {
            result = "fmfxmm-dd-fmYY";
            break;
          }
          case DATE_OFFSET_6:
          {
            result = "fmfxmm-dd-YYYY";
            break;
          }
          case DATE_OFFSET_7:
          {
            result = "mm-dd-YYYY";
            break;
          }
          case DATE_OFFSET_8:
          {
            result = "Mon-dd";
            break;
          }
          case DATE_OFFSET_9:
          {
            result = "Mon-dd-YY";
            break;
          }
          case DATE_OFFSET_10:
          {
            result = "Mon-dd-YYYY";
            break;
          }
          case DATE_OFFSET_11:
          {
            result = "fmMonthfm dd, YYYY";
            break;
          }
          case DATE_OFFSET_12:
          {
            result = "dd/fmfxmm/fmYY";
            break;
          }
          case DATE_OFFSET_13:
          {
            result = "dd-fmfxmm-fmyy";
            break;
          }
          case DATE_OFFSET_14:
          {
            result = "dd-Mon-YY";
            break;
          }
          case DATE_OFFSET_15:
          {
            result = "dd-Mon-YYYY";
            break;
          }
          case DATE_OFFSET_16:
          {
            result = "dd Mon YY";
            break;
          }
          case DATE_OFFSET_17:
          {
            result = "dd fmMonthfm YYYY";
            break;
          }
          case DATE_OFFSET_18:
          {
            result = "YYYY/fmfxmm/dd";
            break;
          }
          case DATE_OFFSET_19:
          {
            result = "YY/fmfxmm/dd";
            break;
          }
          case DATE_OFFSET_20:
          {
            result = "YYYY-fmfxmm-dd";
            break;
          }
          case DATE_OFFSET_21:
          {
            result = "YY-fmfxmm-dd";
            break;
          }
          
          default: break;
        }
        break;
      }
      case CATEGORIES_OFFSET_TIME:  // "Time"
      {
        switch (listLocalOffset)
        {
          case TIME_OFFSET_0:
          {
            result = "hh:mi";
            break;
          }
          case TIME_OFFSET_1:
          {
            result = "hh:mi AM";
            break;
          }
          case TIME_OFFSET_2:
          {
            result = "hh24:mi";
            break;
          }
          default:
            break;
        }
        
        break;
      }
      case CATEGORIES_OFFSET_DATETIME:  // "Date and Time"
      {
        switch (listLocalOffset)
        {
          case DATETIME_OFFSET_0:
          {
            result = "fmfxmm/dd/YYYY fmfxhh:mi AM";
            break;
          }
          case DATETIME_OFFSET_1:
          {
            result = "Mon-dd-YYYY hh:mi AM";
            break;
          }
          case DATETIME_OFFSET_2:
          {
            result = "fmMonthfm dd, YYYY hh:mi AM";
            break;
          }
          case DATETIME_OFFSET_3:
          {
            result = "dd-Mon-YYYY hh:mi AM";
            break;
          }
          case DATETIME_OFFSET_4:
          {
            result = "dd-Mon-YYYY hh24:mi";
            break;
          }
          case DATETIME_OFFSET_5:
          {
            result = "YYYY/fmfxmm/dd fmfxhh24:mi";
            break;
          }
          case DATETIME_OFFSET_6:
          {
            result = "YYYY-fmfxmm-dd fmfxhh24:mi";
            break;
          }
          default:
            break;
        }
        break;
      }
      case CATEGORIES_OFFSET_CUSTOM:  // "Custom"
      {
        result = getCustomStringFromOffset(listLocalOffset);
      }
    }
    
    return result;
  }

  /**
   * Loads the panel's bundle for l, or for the default locale when l is null; a missing bundle
   * makes getBundle throw MissingResourceException.
   */
  private void updateResourceBundle(Locale l)
  {
    if (l != null)
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", l);
    }
    else
    {
      rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
    }
  }  
 
  void setViewType(int vt)
  {
    // 0 selects the non-table wording for the Not specified description in processCategory; any
    // other value selects the table wording.
    m_viewType = vt;
  }
  
  
  //////////////////////////////////////////
  // DATA
  /////////////////////////////////////////
  private ResourceBundle rBundle  = null;
  /**
   * Null until constructPanel or setLocale sets it; constructPanel takes null to mean the first
   * build.
   */
  protected Locale m_locale = null;

  /**
   * The result object: set by the constructors, created or dropped by processCategory, replaced by
   * apply, and read by _init, setCustomList and the Insert button's locale.
   */
  protected ViewFormat m_viewFormat;
  protected ViewFormat m_tempViewFormat;

  // List Objects
  protected JList m_CategoriesList;	// All the time, date, etc selections
  protected JList m_TimeList;		// Specifically time stuff
  protected JList m_DateList;		// specifically date stuff
  protected JList m_DateTimeList;	// specifically date and time stuff
  private JList m_customTypeList; // custom date formats
 
  // Panels for the various formats of times and dates
  protected JPanel m_TimeListPanel; 
  protected JPanel m_DateListPanel;
  protected JPanel m_DateTimeListPanel;
  private JPanel m_customPanel;

  // Offset ints setup tracking for the selections in the lists
  protected int m_iCategoryListOffset; // maintains whether date, time, etc is selected in the Category List

  /**
   * -1 means no row chosen in that list since the last category change; each process method sets
   * its own offset and resets the others to -1.
   */
  protected int m_iTimeListOffset = -1;
  protected int m_iDateListOffset = -1;
  protected int m_iDateTimeListOffset = -1;

   // The categories list labels
  protected JLabel m_typeLabelDate;
  protected JLabel m_typeLabelTime;
  protected JLabel m_typeLabelDateTime;

  // Right hand panel for non-btn items (container)
  protected JPanel m_rightPanel;
  
  /**
   * The first event from _init carries "-1" as its old value; later steps copy the new string into
   * the old one before computing a new one.
   */
  protected String m_oldDateFormatString = "-1";
  protected String m_newDateFormatString = "-1";

   // Objects to support a custom date list
   private JTextField m_customTypeTextField;
   /**
    * Starts as an empty vector; two constructors and setCustomList may replace it with the
    * caller's own Vector.
    */
   private Vector m_customTypeVector = new Vector();
   private JButton m_customDeleteButton;
   private JLabel m_customEditTypeLabel;
   private InsertButton m_customInsert;
   private JButton m_customAddButton;
   protected JLabel m_typeLabelCustom;
   protected JPanel m_customLabelPanel;
   /**
    * Follows the same -1 rule as the other list offsets.
    */
   protected int m_iCustomListOffset = -1;
   // JScrollList viewport for the scrollable lists
   protected JScrollPane m_categoryScrollPane;
   protected JScrollPane m_dateScrollPane;
   protected JScrollPane m_dateTimeScrollPane;
   protected JScrollPane m_timeScrollPane;
 
  // Translation labels
   protected String m_translatedText; 

   protected String m_defaultDateFormat = "";
   
   protected String m_applicationName;
   protected String m_strHelpContextID;
   protected boolean  m_bHelpEnabled;  
  protected ErrorHandler m_eh = null;
  /**
   * Widest Add/Delete width seen so far, text plus 22 pixels; never reset, so rebuilds keep it.
   */
  protected int m_maxButtonWidth = 0;
  protected int m_maxCategoryWidth = 0;
  /**
   * Set before a programmatic preselection; the next call of any process list method clears it and
   * does nothing else.
   */
  protected boolean m_clearSelection = false;
  // a guard flag for setLocale, because setLocale is called from the super
  // constructor before we actually construct anything
  private boolean m_bSuperCalled = false;
  
  //////////////////////////////////////////
  // constants
  /////////////////////////////////////////
  public static final String PROPERTY_DATEPANEL_DATEFORMATCHANGED = "DateFormatChanged";
 
  /**
   * Each offset is the categories-list row minus one; Not specified sits at row 0 but uses 7, and
   * no constant takes 6.
   */
  public static final int CATEGORIES_OFFSET_NONE = 0;
  public static final int CATEGORIES_OFFSET_DEFAULT = 1;
  public static final int CATEGORIES_OFFSET_DATE = 2;
  public static final int CATEGORIES_OFFSET_TIME = 3; 
  public static final int CATEGORIES_OFFSET_DATETIME = 4;
  public static final int CATEGORIES_OFFSET_CUSTOM = 5; 
  public static final int CATEGORIES_OFFSET_NOTSPECIFIED = 7; 
  
  /**
   * Row positions in m_DateList, matching the sample pattern array and the Oracle strings in
   * convertOffsetsToString and _init.
   */
  private static final int DATE_OFFSET_0 = 0;
  private static final int DATE_OFFSET_1 = 1;
  private static final int DATE_OFFSET_2 = 2;
  private static final int DATE_OFFSET_3 = 3;
  private static final int DATE_OFFSET_4 = 4;
  private static final int DATE_OFFSET_5 = 5;
  private static final int DATE_OFFSET_6 = 6;
  private static final int DATE_OFFSET_7 = 7;
  private static final int DATE_OFFSET_8 = 8;
  private static final int DATE_OFFSET_9 = 9;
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
  
  /**
   * Row positions in m_TimeList, matching the three time patterns.
   */
  private static final int TIME_OFFSET_0 = 0;
  private static final int TIME_OFFSET_1 = 1;
  private static final int TIME_OFFSET_2 = 2;
  
  /**
   * Row positions in m_DateTimeList, matching the seven date-and-time patterns.
   */
  private static final int DATETIME_OFFSET_0 = 0;
  private static final int DATETIME_OFFSET_1 = 1;
  private static final int DATETIME_OFFSET_2 = 2;
  private static final int DATETIME_OFFSET_3 = 3;
  private static final int DATETIME_OFFSET_4 = 4;
  private static final int DATETIME_OFFSET_5 = 5;
  private static final int DATETIME_OFFSET_6 = 6;
  // Set when the user changes a list selection; reset by _init.
  private boolean m_dateFormatChanged  = false;
  /**
   * Chooses the Not specified description: 0 for the non-table text, anything else for the table
   * text; it starts at 0.
   */
  private int m_viewType;
  /**
   * Turned off by two constructors around _init to hold back the custom-list event in
   * valueChanged; true otherwise.
   */
  private boolean m_sentPropertyChangeEvent  = true;
}
