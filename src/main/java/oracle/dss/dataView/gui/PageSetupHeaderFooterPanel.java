/*
 * Builds a Swing page-setup tab that edits the header and footer text, fonts and border line
 * widths of one or more UIViewPrinter objects, and writes them back on request. The constructor
 * lays out six JTextPane areas (left, center and right for both header and footer), two LineWidth
 * combos, and an insert button and a font button for each section; _init then fills them from the
 * first printer's painters and line widths. Focus events record the text area that was last active
 * in m_lastFocus and enable the matching buttons. The insert button's action and the font button's
 * property events then act on that area. apply copies every area, split into lines and mapped
 * through the token substitution, together with each area's font and both line widths, into every
 * printer.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.FilteredImageSource;
import java.awt.image.RGBImageFilter;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.FocusManager;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.border.BorderAdapter;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.painter.SeparatorBorderPainter;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.HeaderAndFooterPainter;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.gui.FontButton;
import oracle.dss.util.gui.InsertButton;
import oracle.dss.util.help.HelpContext;

/**
 * A component for setting headers and footers for the current print job.
 * <P>
 * The header and footer each have left, center and right aligned text areas.
 * Each line of a text area becomes one string of the corresponding
 * <code>HeaderAndFooterPainter</code> when <code>apply</code> is called.
 * </p>
 * <p>
 * The user can choose the width of the border lines below the header and
 * above the footer using the combo boxes labeled "Border Below" and "Border
 * Above".
 * </p>
 * <p>
 * A font can also be selected for each area with the font buttons labeled
 * <i>Header Font...</i> and <i>Footer Font...</i>.
 * </p>
 */

public class PageSetupHeaderFooterPanel extends JPanel 
// ************************************************************************
// J2SE classes
// ************************************************************************
  implements PropertyChangeListener
           , ActionListener
// ************************************************************************
// and interface for help
// ************************************************************************
           , HelpContext
           , FocusListener
{
// ************************************************************************
// constructors
// ************************************************************************

 /**
  * Creates the panel for the given printers, which must be
  * <code>UIViewPrinter</code> instances.
  */
  public PageSetupHeaderFooterPanel(ViewPrinter[] viewPrinterArray)
  {
    // The array cast checks the array's runtime component type, not its elements. An array created
    // as new ViewPrinter[] throws ClassCastException here even when every element is a
    // UIViewPrinter.
    this((UIViewPrinter[])viewPrinterArray);
  }

 /**
  * Creates the panel for the given printers. The first printer supplies
  * the initial settings.
  */
  public PageSetupHeaderFooterPanel(UIViewPrinter[] viewPrinterArray)
  {
    // JComponent's constructor calls setLocale before this body runs, while the flag is still
    // false; setting it here lets the override do its full work from now on.
    m_bSuperCalled = true;
    m_viewPrinter = viewPrinterArray;
    // The array must hold at least one printer. Index 0 supplies the token substitution, locale,
    // text and line widths used to fill the panel, while apply writes to every element.
    m_tokenSubstitution = m_viewPrinter[0].getTokenSubstitution();

    // parseTextArea uses this as its delimiter set when splitting pane text, and _init uses it to
    // join painter strings when loading them.
    m_eol = System.getProperty("line.separator");

    // The order matters: _init writes into the text panes and combos that constructPanel creates.
    constructPanel();
    _init();
  }

  /**
   * Builds the whole component tree, a header section and a footer section stacked with a
   * separator between them. Each section has a title label, a row holding the border combo plus
   * the insert and font buttons, a row of column labels, and a row of three scroll panes. The
   * resource bundle is loaded first because every label, the panel size and the combo widths come
   * from it.
   */
  private void constructPanel()
  {
    int styleMask = 3;
    int alignmentMask = 0;

    // Loads rBundle for the first printer's locale, or for the default locale when that is null;
    // every getString below depends on it.
    updateResourceBundle(m_viewPrinter[0].getLocale());

    setBorder(new EmptyBorder(10, 10, 10, 10));

    // The panel size comes from the bundle as integer strings, so a non-numeric value throws
    // NumberFormatException here. The width feeds every column width computed below.
    int width = Integer.parseInt(rBundle.getString("HeaderFooterPanelWidth"));
    int height = Integer.parseInt(rBundle.getString("HeaderFooterPanelHeight"));

    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
    setPreferredSize(new Dimension(width, height));

    m_rightPanel = new JPanel();
    m_rightPanel.setLayout(new BoxLayout(m_rightPanel, BoxLayout.Y_AXIS));

    m_leftPanel = new JPanel();
    m_leftPanel.setLayout(new BoxLayout(m_leftPanel, BoxLayout.Y_AXIS));
   
//
// The header panel.
//
    m_headerPanel = new JPanel();
    m_headerPanel.setLayout(new BoxLayout(m_headerPanel, BoxLayout.Y_AXIS));
   
    m_translatedText = rBundle.getString("HeaderLabel");
    m_headerLabel = new JLabel(m_translatedText);
    // Pinning the minimum and maximum sizes to the preferred size stops the vertical BoxLayout
    // from stretching the label.
    m_headerLabel.setMaximumSize(m_headerLabel.getPreferredSize());
    m_headerLabel.setMinimumSize(m_headerLabel.getPreferredSize());
    m_headerPanel.add(m_headerLabel);
   
    m_headerPanel.add(Box.createVerticalStrut(3));
   
    m_headerButtonPanel = new JPanel();
    m_headerButtonPanel.setLayout(new BoxLayout(m_headerButtonPanel, 
                                                BoxLayout.X_AXIS));
   
  // Create panel for label, combo 
    JPanel headerBorderPanel = new JPanel();
    headerBorderPanel.setLayout(new BoxLayout(headerBorderPanel, 
                                              BoxLayout.X_AXIS));
  // label for line width below
    m_translatedText = rBundle.getString("BorderBelow");
    // The bundle text carries a mnemonic marker. StringUtils strips the marker for display and
    // extracts the key code, so the label shows plain text while its mnemonic still works.
    JLabel headerBorderLabel =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    headerBorderLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    headerBorderLabel.setMaximumSize(headerBorderLabel.getPreferredSize());
    headerBorderLabel.setMinimumSize(headerBorderLabel.getPreferredSize());
    headerBorderPanel.add(headerBorderLabel);
    
    headerBorderPanel.add(Box.createHorizontalStrut(3));
   
    m_borderBelowLineWidth = new LineWidth();
    headerBorderPanel.add(m_borderBelowLineWidth);

    // Binding the label to the combo makes the label's mnemonic move focus into the combo.
    headerBorderLabel.setLabelFor(m_borderBelowLineWidth);
   
    // Create the panel for the two buttons 
    JPanel headerInsertPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 
                                                         0, 0));
   // Insert button, filled from the token substitution if there is one
   if (m_tokenSubstitution == null)
   {
     // Without a token substitution, the insert button is built with no item list.
     m_headerInsert = new InsertButton();
   }
   else
   {
     m_headerInsert = new InsertButton(m_tokenSubstitution.getListItems());
   }
   // The locale is forwarded only when present; otherwise the button keeps its default.
   if(m_viewPrinter[0].getLocale() != null)
   	m_headerInsert.setLocale(m_viewPrinter[0].getLocale());
    m_headerInsert.setMaximumRowCount(4);
    m_headerInsert.addActionListener(this);
    m_translatedText = rBundle.getString("Header Font...");

    String headerFontName = StringUtils.stripMnemonic(m_translatedText);
    m_headerFontButton = new FontButton(headerFontName);
    m_headerFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    m_translatedText = rBundle.getString("Header Font Stripped");
    m_headerFontButton.setDialogTitle(m_translatedText);
    m_headerFontButton.setMargin(new Insets(0, 13, 0, 13));
	m_headerFontButton.setPaneLocale(m_viewPrinter[0].getLocale());
    m_headerFontButton.setMaximumSize(m_headerFontButton.getPreferredSize());
    m_headerFontButton.setMinimumSize(m_headerFontButton.getPreferredSize());
    m_headerFontButton.addActionListener(this);
    // The panel listens to the font button's property events. propertyChange collects the name,
    // style, size and alignment values the dialog reports, and applies them when the dialog closes
    // without being cancelled.
    m_headerFontButton.addPropertyChangeListener(this);

    m_headerFontButton.setStyleButtonMask(styleMask);
    m_headerFontButton.setAlignmentButtonMask(alignmentMask);
    m_headerFontButton.setColorComponentMask(0);

    // Both buttons start disabled. focusGained enables them once a text area gains focus, so the
    // insert buttons become usable only after a pane of their section has had focus.
    m_headerInsert.setEnabled(false);
    m_headerFontButton.setEnabled(false);
   
    headerInsertPanel.add(m_headerInsert);
    headerInsertPanel.add(Box.createHorizontalStrut(10));
    headerInsertPanel.add(m_headerFontButton);
   
    m_headerButtonPanel.add(headerBorderPanel);
    m_headerButtonPanel.add(Box.createHorizontalGlue());
    m_headerButtonPanel.add(headerInsertPanel);
   
    // The row's minimum and maximum heights are pinned to its preferred height so the vertical
    // BoxLayout gives it no extra space; only its width may stretch.
    m_headerButtonPanel.setMinimumSize(new Dimension(
                        m_headerButtonPanel.getMinimumSize().width,
                        m_headerButtonPanel.getPreferredSize().height));
   
    m_headerButtonPanel.setMaximumSize(new Dimension(
                        m_headerButtonPanel.getMaximumSize().width,
                        m_headerButtonPanel.getPreferredSize().height));

    //
    // Create the multi-line panel for the header
    //

    TextPanel m_headerMultilinePanel = new TextPanel();
    m_headerMultilinePanel.setLayout(new BoxLayout(m_headerMultilinePanel,
                                                   BoxLayout.X_AXIS));
   
    // Each text pane overrides key handling so that Tab moves focus instead of being typed. A pane
    // placed in a JScrollPane has the scroll pane's viewport as its parent, so the first branch
    // runs. On a press rather than a release, with the focus manager enabled, Shift+Tab moves
    // focus back, Tab moves it forward, and the event is consumed. Every key other than Tab goes
    // to the normal JTextPane handling.
    m_headerTextAreaLeft = new JTextPane()
                      {
                        /** Filter out Tabs so that focus traversal works with TextPane **/
                          public void processKeyEvent(final KeyEvent pEvent)
                          {
                            // Ignore tabs stops
                            if (pEvent.getKeyCode() == KeyEvent.VK_TAB)
                            {
                              // Unless the pane sits directly in the
                              // multi-line panel, move the focus here
                              if (this.getParent() != m_headerMultilinePanel)
                              {
                                // Handle the Tab directly
                                if (pEvent.getID() != KeyEvent.KEY_RELEASED && FocusManager.isFocusManagerEnabled())
                                {
                                  if (pEvent.isShiftDown())
                                  {
                                    FocusManager.getCurrentManager().focusPreviousComponent( this );
                                  }
                                  else
                                  {
                                    FocusManager.getCurrentManager().focusNextComponent( this );
                                  }
  
                                  // consume event
                                  pEvent.consume();
                                }  
                              } // end handle directly
                              else
                              {
                                // We're in the multi-line text panel and want
                                // to hand off the tab to the panel so the focus
                                // can be set appropriately.
                                m_headerMultilinePanel.processKeyEvent(pEvent);
                              } // end tab handling
                            } // end handling tab events
                            else
                            {
                              super.processKeyEvent(pEvent);
                            }// end normal key processing
                          } // end processKeyEvent()
                       };

    m_headerTextAreaLeft.setEditable(true);
    // The paragraph alignment mirrors the column this pane stands for. The variable named center
    // is reused for all three alignments, with a fresh attribute set created for each pane.
    SimpleAttributeSet center = new SimpleAttributeSet();
    StyleConstants.setAlignment(center, StyleConstants.ALIGN_LEFT);
    m_headerTextAreaLeft.setParagraphAttributes(center, false);
    m_headerScrollPaneLeft = new JScrollPane(m_headerTextAreaLeft);
    // Column width is (panel width - 40) / 3, where 40 equals the two 10-pixel struts between the
    // columns plus the 10-pixel border on each side. getPreferredSize returns the bundle size set
    // earlier. For a width of 600 this gives 560 / 3 = 186 pixels, since integer division drops
    // the remainder; the height is fixed at 66.
    m_headerScrollPaneLeft.setPreferredSize(new 
               Dimension((this.getPreferredSize().width - 40) / 3, 66));
    m_headerScrollPaneLeft.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // The same Tab handling as the left pane, checked against the same header text row.
    m_headerTextAreaCenter = new JTextPane()
                      {
                        /** Filter out Tabs so that focus traversal works with TextPane **/
                          public void processKeyEvent(final KeyEvent pEvent)
                          {
                            // Ignore tabs stops
                            if (pEvent.getKeyCode() == KeyEvent.VK_TAB)
                            {
                              // Unless the pane sits directly in the
                              // multi-line panel, move the focus here
                              if (this.getParent() != m_headerMultilinePanel)
                              {
                                // Handle the Tab directly
                                if (pEvent.getID() != KeyEvent.KEY_RELEASED && FocusManager.isFocusManagerEnabled())
                                {
                                  if (pEvent.isShiftDown())
                                  {
                                    FocusManager.getCurrentManager().focusPreviousComponent( this );
                                  }
                                  else
                                  {
                                    FocusManager.getCurrentManager().focusNextComponent( this );
                                  }
  
                                  // consume event
                                  pEvent.consume();
                                }  
                              } // end handle directly
                              else
                              {
                                // We're in the multi-line text panel and want
                                // to hand off the tab to the panel so the focus
                                // can be set appropriately.
                                m_headerMultilinePanel.processKeyEvent(pEvent);
                              } // end tab handling
                            } // end handling tab events
                            else
                            {
                              super.processKeyEvent(pEvent);
                            }// end normal key processing
                          } // end processKeyEvent()
                       };


    m_headerTextAreaCenter.setEditable(true);
    center = new SimpleAttributeSet();
    StyleConstants.setAlignment(center, StyleConstants.ALIGN_CENTER);
    m_headerTextAreaCenter.setParagraphAttributes(center, false);
    m_headerScrollPaneCenter = new JScrollPane(m_headerTextAreaCenter);
    m_headerScrollPaneCenter.setPreferredSize(new 
               Dimension((this.getPreferredSize().width - 40) / 3, 66));
    m_headerScrollPaneCenter.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // The same Tab handling again, for the right-aligned header pane.
    m_headerTextAreaRight = new JTextPane()
                           {
                            /** Filter out Tabs so that focus traversal works with TextPane **/
                            public void processKeyEvent(final KeyEvent pEvent)
                            {
                              // Ignore tabs stops
                              if (pEvent.getKeyCode() == KeyEvent.VK_TAB)
                              {
                                // Unless the pane sits directly in the
                                // multi-line panel, move the focus here
                                if (this.getParent() != m_headerMultilinePanel)
                                {
                                  // Handle the Tab directly
                                  if (pEvent.getID() != KeyEvent.KEY_RELEASED && FocusManager.isFocusManagerEnabled())
                                  {
                                    if (pEvent.isShiftDown())
                                    {
                                      FocusManager.getCurrentManager().focusPreviousComponent( this );
                                    }
                                    else
                                    {
                                      FocusManager.getCurrentManager().focusNextComponent( this );
                                    }

                                    // consume event
                                    pEvent.consume();
                                  }  
                                } // end handle directly
                                else
                                {
                                  // We're in the multi-line text panel and want
                                  // to hand off the tab to the panel so the focus
                                  // can be set appropriately.
                                  m_headerMultilinePanel.processKeyEvent(pEvent);
                                } // end tab handling
                              } // end handling tab events
                              else
                              {
                                super.processKeyEvent(pEvent);
                              }// end normal key processing
                            } // end processKeyEvent()
                          };

    m_headerTextAreaRight.setEditable(true);
    center = new SimpleAttributeSet();
    StyleConstants.setAlignment(center, StyleConstants.ALIGN_RIGHT);
    m_headerTextAreaRight.setParagraphAttributes(center, false);
    m_headerScrollPaneRight = new JScrollPane(m_headerTextAreaRight);
    m_headerScrollPaneRight.setPreferredSize(new 
               Dimension((this.getPreferredSize().width - 40) / 3, 66));
    m_headerScrollPaneRight.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    // Columns are added left, center, right with 10-pixel struts between them, which matches the
    // width arithmetic above and the label row built next.
    m_headerMultilinePanel.add(m_headerScrollPaneLeft);
    m_headerMultilinePanel.add(Box.createHorizontalStrut(10));
    m_headerMultilinePanel.add(m_headerScrollPaneCenter);
    m_headerMultilinePanel.add(Box.createHorizontalStrut(10));
    m_headerMultilinePanel.add(m_headerScrollPaneRight);

    // The label row is built only after the text panes exist, because each label is bound to its
    // pane by setLabelFor.
    m_headerMultilabelPanel =  createMultiLabelPanelHeader();

    m_headerPanel.add(m_headerButtonPanel);
    // An X alignment of 0 on every child of the vertical BoxLayout keeps them left-aligned; mixed
    // values would offset the rows against each other.
    m_headerButtonPanel.setAlignmentX(0.0f);

    m_headerPanel.add(m_headerMultilabelPanel);
    m_headerMultilabelPanel.setAlignmentX(0.0f);

    m_headerPanel.add(m_headerMultilinePanel);
    m_headerMultilinePanel.setAlignmentX(0.0f);

//
// The footer panel.
//
    m_footerPanel = new JPanel();
    m_footerPanel.setLayout(new BoxLayout(m_footerPanel, BoxLayout.Y_AXIS));
   
    m_translatedText = rBundle.getString("FooterLabel");
    m_footerLabel = new JLabel(m_translatedText);
    m_footerLabel.setMaximumSize(m_footerLabel.getPreferredSize());
    m_footerLabel.setMinimumSize(m_footerLabel.getPreferredSize());
    m_footerPanel.add(m_footerLabel);
   
    m_footerPanel.add(Box.createVerticalStrut(3));
   
    m_footerButtonPanel = new JPanel();
    m_footerButtonPanel.setLayout(new BoxLayout(m_footerButtonPanel, 
                                                BoxLayout.X_AXIS));
   
  // Create panel for label, combo 
    JPanel footerBorderPanel = new JPanel();
    footerBorderPanel.setLayout(new BoxLayout(footerBorderPanel, 
                                              BoxLayout.X_AXIS));
  // label for line width above
    m_translatedText = rBundle.getString("BorderAbove");
    JLabel footerBorderLabel =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    footerBorderLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    footerBorderLabel.setMaximumSize(footerBorderLabel.getPreferredSize());
    footerBorderLabel.setMinimumSize(footerBorderLabel.getPreferredSize());

    footerBorderPanel.add(footerBorderLabel);

// Add the labeled combo to be placed to the left of the two buttons

    footerBorderPanel.add(Box.createHorizontalStrut(3));
   
    m_borderAboveLineWidth = new LineWidth();
    footerBorderLabel.setLabelFor(m_borderAboveLineWidth);
    footerBorderPanel.add(m_borderAboveLineWidth);
      
  // Create the panel for the two buttons 
    JPanel footerInsertPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 
                                                         0, 0));
   // Create two buttons, one for insert and one for setting font
    if (m_tokenSubstitution == null)
    {
      m_footerInsert = new InsertButton();
    }
    else
    {
      m_footerInsert = new InsertButton(m_tokenSubstitution.getListItems());
    }

    if(m_viewPrinter[0].getLocale() != null)
	  	m_footerInsert.setLocale(m_viewPrinter[0].getLocale());

    // setType(1) is applied only to the footer insert button; the header one keeps its default
    // type.
    m_footerInsert.setType(1);

    m_footerInsert.setMaximumRowCount(4);
    m_footerInsert.addActionListener(this);
    m_translatedText = rBundle.getString("Footer Font...");
    String footerFontName = StringUtils.stripMnemonic(m_translatedText);
    m_footerFontButton = new FontButton(footerFontName);
    m_footerFontButton.setMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    m_translatedText = rBundle.getString("Footer Font Stripped");
    m_footerFontButton.setDialogTitle(m_translatedText);
    m_footerFontButton.setMargin(new Insets(0, 13, 0, 13));
    m_footerFontButton.setPaneLocale(m_viewPrinter[0].getLocale());
    m_footerFontButton.addActionListener(this);
    m_footerFontButton.addPropertyChangeListener(this);
    m_footerFontButton.setMaximumSize(m_footerFontButton.getPreferredSize());
    m_footerFontButton.setMinimumSize(m_footerFontButton.getPreferredSize());

    m_footerFontButton.setStyleButtonMask(styleMask);
    m_footerFontButton.setAlignmentButtonMask(alignmentMask);
    m_footerFontButton.setColorComponentMask(0);
   
    m_footerInsert.setEnabled(false);
    m_footerFontButton.setEnabled(false);
   
    footerInsertPanel.add(m_footerInsert);
    footerInsertPanel.add(Box.createHorizontalStrut(10));
    footerInsertPanel.add(m_footerFontButton);
   
    m_footerButtonPanel.add(footerBorderPanel);
    m_footerButtonPanel.add(Box.createHorizontalGlue());
    m_footerButtonPanel.add(footerInsertPanel);
   
    m_footerButtonPanel.setMinimumSize(new Dimension(
                          m_footerButtonPanel.getMinimumSize().width,
                          m_footerButtonPanel.getPreferredSize().height));
   
    m_footerButtonPanel.setMaximumSize(new Dimension(
                          m_footerButtonPanel.getMaximumSize().width,
                          m_footerButtonPanel.getPreferredSize().height));

    //
    // Create the multi-line panel for the footer
    //
    TextPanel m_footerMultilinePanel = new TextPanel();
    m_footerMultilinePanel.setLayout(new BoxLayout(m_footerMultilinePanel, 
                                                   BoxLayout.X_AXIS));

    // The same Tab handling as the header panes, checked against the footer text row instead.
    m_footerTextAreaLeft = new JTextPane()
                           {
                            /** Filter out Tabs so that focus traversal works with TextPane **/
                            public void processKeyEvent(final KeyEvent pEvent)
                            {
                              // Ignore tabs stops
                              if (pEvent.getKeyCode() == KeyEvent.VK_TAB)
                              {
                                // Unless the pane sits directly in the
                                // multi-line panel, move the focus here
                                if (this.getParent() != m_footerMultilinePanel)
                                {
                                  // Handle the Tab directly
                                  if (pEvent.getID() != KeyEvent.KEY_RELEASED && FocusManager.isFocusManagerEnabled())
                                  {
                                    if (pEvent.isShiftDown())
                                    {
                                      FocusManager.getCurrentManager().focusPreviousComponent( this );
                                    }
                                    else
                                    {
                                      FocusManager.getCurrentManager().focusNextComponent( this );
                                    }

                                    // consume event
                                    pEvent.consume();
                                  }  
                                } // end handle directly
                                else
                                {
                                  // We're in the multi-line text panel and want
                                  // to hand off the tab to the panel so the focus
                                  // can be set appropriately.
                                  m_footerMultilinePanel.processKeyEvent(pEvent);
                                } // end tab handling
                              } // end handling tab events
                              else
                              {
                                super.processKeyEvent(pEvent);
                              }// end normal key processing
                            } // end processKeyEvent()
                          };

    m_footerTextAreaLeft.setEditable(true);
    // A separate attribute set is used for the footer, and a new set is created before each pane's
    // alignment is set.
    SimpleAttributeSet center2 = new SimpleAttributeSet();
    StyleConstants.setAlignment(center2, StyleConstants.ALIGN_LEFT);
    m_footerTextAreaLeft.setParagraphAttributes(center2, false);
    m_footerScrollPaneLeft = new JScrollPane(m_footerTextAreaLeft);
    m_footerScrollPaneLeft.setPreferredSize(new 
               Dimension((this.getPreferredSize().width - 40) / 3, 66));
    m_footerScrollPaneLeft.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);


    m_footerTextAreaCenter = new JTextPane()
                            {
                              /** Filter out Tabs so that focus traversal works with TextPane **/
                              public void processKeyEvent(final KeyEvent pEvent)
                              {
                                // Ignore tabs stops
                                if (pEvent.getKeyCode() == KeyEvent.VK_TAB)
                                {
                                  // Unless the pane sits directly in the
                                  // multi-line panel, move the focus here
                                  if (this.getParent() != m_footerMultilinePanel)
                                  {
                                    // Handle the Tab directly
                                    if (pEvent.getID() != KeyEvent.KEY_RELEASED && FocusManager.isFocusManagerEnabled())
                                    {
                                      if (pEvent.isShiftDown())
                                      {
                                        FocusManager.getCurrentManager().focusPreviousComponent( this );
                                      }
                                      else
                                      {
                                        FocusManager.getCurrentManager().focusNextComponent( this );
                                      }

                                      // consume event
                                      pEvent.consume();
                                    }  
                                  } // end handle directly
                                  else
                                  {
                                    // We're in the multi-line text panel and want
                                    // to hand off the tab to the panel so the focus
                                    // can be set appropriately.
                                    m_footerMultilinePanel.processKeyEvent(pEvent);
                                  } // end tab handling
                                } // end handling tab events
                                else
                                {
                                  super.processKeyEvent(pEvent);
                                }// end normal key processing
                              } // end processKeyEvent()
                            };


    m_footerTextAreaCenter.setEditable(true);
    center2 = new SimpleAttributeSet();
    StyleConstants.setAlignment(center2, StyleConstants.ALIGN_CENTER);
    m_footerTextAreaCenter.setParagraphAttributes(center2, false);
    m_footerScrollPaneCenter = new JScrollPane(m_footerTextAreaCenter);
    m_footerScrollPaneCenter.setPreferredSize(new 
               Dimension((this.getPreferredSize().width - 40) / 3, 66));
    m_footerScrollPaneCenter.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    m_footerTextAreaRight = new JTextPane()
                           {
                            /** Filter out Tabs so that focus traversal works with TextPane **/
                            public void processKeyEvent(final KeyEvent pEvent)
                            {
                              // Ignore tabs stops
                              if (pEvent.getKeyCode() == KeyEvent.VK_TAB)
                              {
                                // Unless the pane sits directly in the
                                // multi-line panel, move the focus here
                                if (this.getParent() != m_footerMultilinePanel)
                                {
                                  // Handle the Tab directly
                                  if (pEvent.getID() != KeyEvent.KEY_RELEASED && FocusManager.isFocusManagerEnabled())
                                  {
                                    if (pEvent.isShiftDown())
                                    {
                                      FocusManager.getCurrentManager().focusPreviousComponent( this );
                                    }
                                    else
                                    {
                                      FocusManager.getCurrentManager().focusNextComponent( this );
                                    }

                                    // consume event
                                    pEvent.consume();
                                  }  
                                } // end handle directly
                                else
                                {
                                  // We're in the multi-line text panel and want
                                  // to hand off the tab to the panel so the focus
                                  // can be set appropriately.
                                  m_footerMultilinePanel.processKeyEvent(pEvent);
                                } // end tab handling
                              } // end handling tab events
                              else
                              {
                                super.processKeyEvent(pEvent);
                              }// end normal key processing
                            } // end processKeyEvent()
                          };

    m_footerTextAreaRight.setEditable(true);
    center2 = new SimpleAttributeSet();
    StyleConstants.setAlignment(center2, StyleConstants.ALIGN_RIGHT);
    m_footerTextAreaRight.setParagraphAttributes(center2, false);
    m_footerScrollPaneRight = new JScrollPane(m_footerTextAreaRight);
    m_footerScrollPaneRight.setPreferredSize(new 
               Dimension((this.getPreferredSize().width - 40) / 3, 66));
    m_footerScrollPaneRight.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

    m_footerMultilinePanel.add(m_footerScrollPaneLeft);
    m_footerMultilinePanel.add(Box.createHorizontalStrut(10));
    m_footerMultilinePanel.add(m_footerScrollPaneCenter);
    m_footerMultilinePanel.add(Box.createHorizontalStrut(10));
    m_footerMultilinePanel.add(m_footerScrollPaneRight);

    m_footerMultilabelPanel =  createMultiLabelPanelFooter();

    m_footerPanel.add(m_footerButtonPanel);
    m_footerButtonPanel.setAlignmentX(0.0f);

    m_footerPanel.add(m_footerMultilabelPanel);
    m_footerMultilabelPanel.setAlignmentX(0.0f);

    m_footerPanel.add(m_footerMultilinePanel);
    m_footerMultilinePanel.setAlignmentX(0.0f);

//
// Stack the header and footer panels vertically, divided by a separator
//
    m_leftPanel.add(m_headerPanel);
    m_leftPanel.add(Box.createVerticalStrut(4));
    m_leftPanel.add(createSeparator());
    m_leftPanel.add(Box.createVerticalStrut(4));
    m_leftPanel.add(m_footerPanel);

    setAlignmentX(0.0f);

    JPanel outerPanel = new JPanel();
    outerPanel.setLayout(new BoxLayout(outerPanel, BoxLayout.Y_AXIS));
    outerPanel.setAlignmentX(0.0f);
    outerPanel.add(m_leftPanel);
    this.add(outerPanel);

    // Focus listeners go on the six text panes, both combos, both insert buttons and the panel
    // itself. The font buttons get none, so opening the font dialog leaves m_lastFocus on the pane
    // the user came from.
    m_footerTextAreaLeft.addFocusListener(this);
    m_footerTextAreaRight.addFocusListener(this);
    m_footerTextAreaCenter.addFocusListener(this);
    m_headerTextAreaLeft.addFocusListener(this);
    m_headerTextAreaRight.addFocusListener(this);
    m_headerTextAreaCenter.addFocusListener(this);
    m_borderBelowLineWidth.addFocusListener(this);
    m_borderAboveLineWidth.addFocusListener(this);
    m_headerInsert.addFocusListener(this);
    m_footerInsert.addFocusListener(this);
    this.addFocusListener(this);
  }

 /**
  * <p>Disable the insert and font buttons when any of the combo boxes have focus.</p>
  * <p>User sees both buttons grayed out.</p>
  */
  protected void disableButtons()
  {
    m_headerInsert.setEnabled(false);
    m_headerFontButton.setEnabled(false);
    m_footerInsert.setEnabled(false);
    m_footerFontButton.setEnabled(false);
  }


  /**
   * The width equals the screen width so that the line spans the panel at any size. Minimum,
   * preferred and maximum sizes are equal, so BoxLayout neither grows nor shrinks the 2-pixel
   * height.
   */
  protected LWComponent createSeparator()
  {
    LWComponent separator = new LWComponent();
    separator.setBorder(new BorderAdapter(
                        new SeparatorBorderPainter(SwingConstants.TOP, false, SwingConstants.CENTER)));
    separator.setPreferredSize(new Dimension(this.getToolkit().getScreenSize().width, 2));
    separator.setMinimumSize(separator.getPreferredSize());
    separator.setMaximumSize(separator.getPreferredSize());
    separator.setAlignmentX(0.0f);

    return separator;
  }

 /*
  * @return JPanel the labels above the header text areas
  */
  protected JPanel createMultiLabelPanelHeader()
  {
    JPanel multi = new JPanel();
    multi.setLayout(new BoxLayout(multi, BoxLayout.X_AXIS));

    m_translatedText = rBundle.getString("HLeft");
    JLabel left =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    left.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    JPanel leftPanel = new JPanel();
    leftPanel.setLayout(new BorderLayout());
    // This reads the panel's preferred size, already set from the bundle, so these cells match the
    // text pane widths; the height is 24.
    leftPanel.setPreferredSize(new Dimension((getPreferredSize().width - 40) / 3, 24));
    leftPanel.add(left, BorderLayout.WEST);

    left.setLabelFor(m_headerTextAreaLeft);
    left.getAccessibleContext().setAccessibleName(rBundle.getString("HLADA"));

    m_translatedText = rBundle.getString("HCenter");
    JLabel center =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    center.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(new BorderLayout());
    centerPanel.setPreferredSize(new Dimension((getPreferredSize().width - 40) / 3, 24));
    centerPanel.add(center, BorderLayout.WEST);

    center.setLabelFor(m_headerTextAreaCenter);
    center.getAccessibleContext().setAccessibleName(rBundle.getString("HCADA"));

    m_translatedText = rBundle.getString("HRight");
    JLabel right =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    right.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    JPanel rightPanel = new JPanel();
    rightPanel.setLayout(new BorderLayout());
    rightPanel.setPreferredSize(new Dimension((getPreferredSize().width - 40) / 3, 24));
    rightPanel.add(right, BorderLayout.WEST);

    right.setLabelFor(m_headerTextAreaRight);
    right.getAccessibleContext().setAccessibleName(rBundle.getString("HRADA"));

    multi.add(leftPanel);
    multi.add(Box.createHorizontalStrut(10));
    multi.add(centerPanel);
    multi.add(Box.createHorizontalStrut(10));
    multi.add(rightPanel);

    // Pinning the row's height to its preferred height makes the vertical layout give spare space
    // to the text row rather than to this label row.
    multi.setMinimumSize(new Dimension(multi.getMinimumSize().width,
                                       multi.getPreferredSize().height));
    multi.setMaximumSize(new Dimension(multi.getMaximumSize().width,
                                       multi.getPreferredSize().height));

    return multi;
  }

 /*
  * @return JPanel the labels above the footer text areas
  */
  protected JPanel createMultiLabelPanelFooter()
  {
    JPanel multi = new JPanel();
    multi.setLayout(new BoxLayout(multi, BoxLayout.X_AXIS));

    m_translatedText = rBundle.getString("FLeft");
    JLabel left =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    left.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    JPanel leftPanel = new JPanel();
    leftPanel.setLayout(new BorderLayout());
    leftPanel.setPreferredSize(new Dimension((getPreferredSize().width - 40) / 3, 24));
    leftPanel.add(left, BorderLayout.WEST);

    left.setLabelFor(m_footerTextAreaLeft);
    left.getAccessibleContext().setAccessibleName(rBundle.getString("FLADA"));

    m_translatedText = rBundle.getString("FCenter");
    JLabel center =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    center.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    JPanel centerPanel = new JPanel();
    centerPanel.setLayout(new BorderLayout());
    centerPanel.setPreferredSize(new Dimension((getPreferredSize().width - 40) / 3, 24));
    centerPanel.add(center, BorderLayout.WEST);

    center.setLabelFor(m_footerTextAreaCenter);
    center.getAccessibleContext().setAccessibleName(rBundle.getString("FCADA"));

    m_translatedText = rBundle.getString("FRight");
    JLabel right =
      new JLabel(StringUtils.stripMnemonic(m_translatedText));
    right.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(m_translatedText));

    JPanel rightPanel = new JPanel();
    rightPanel.setLayout(new BorderLayout());
    rightPanel.setPreferredSize(new Dimension((getPreferredSize().width - 40) / 3, 24));
    rightPanel.add(right, BorderLayout.WEST);

    right.setLabelFor(m_footerTextAreaRight);
    right.getAccessibleContext().setAccessibleName(rBundle.getString("FRADA"));

    multi.add(leftPanel);
    multi.add(Box.createHorizontalStrut(10));
    multi.add(centerPanel);
    multi.add(Box.createHorizontalStrut(10));
    multi.add(rightPanel);

    multi.setMinimumSize(new Dimension(multi.getMinimumSize().width,
                                       multi.getPreferredSize().height));
    multi.setMaximumSize(new Dimension(multi.getMaximumSize().width,
                                       multi.getPreferredSize().height));

    return multi;
  }
// ************************************************************************
// Implement interface HelpContext
// ************************************************************************
  /**
   * Gets the context-sensitive help ID for the data item.
   * <P>
   * The context-sensitive help ID represents the ID that can be used to lookup 
   * help for a topic using a JavaHelp viewer 
   * <P>
   *
   * @return the context-sensitive help ID for this component.
   **/
  public String getHelpContextID()
  {
    return this.getClass().getName();
  }

  /**
   * Sets the context-sensitive help ID for the data item.
   * <P>
   * The context-sensitive help ID represents the ID that can be used to lookup 
   * help for a topic using a JavaHelp viewer 
   * <P>
   *
   * @param strHelpContextID the ID that can be used to lookup help for this 
   * component.
   **/
  public void setHelpContextID(String strHelpContextID)
  {
    m_strHelpContextID = strHelpContextID;
  }


  /**
   * Turns on or off help support for this instance.
   *
   * @param bHelpEnabled the switch that indicates if help support is enabled 
   * or not.
   **/
  public void setHelpEnabled(boolean bHelpEnabled)
  {
    m_bHelpEnabled = bHelpEnabled;
  }

  /**
   * Returns true if help support is enabled for this instance.
   *
   * @return true if help support is enabled; false if help support is not
   * enabled.
   **/
  public boolean isHelpEnabled()
  {
    return m_bHelpEnabled;
  }

  /**
  * Sets the help provider for this class.
  *
  */

  public void setHelpProvider(HelpProvider helpProvider)
  {
    m_helpProvider = helpProvider;
    if (m_headerFontButton != null)
       m_headerFontButton.setHelpProvider(m_helpProvider);
    if (m_footerFontButton != null)
       m_footerFontButton.setHelpProvider(m_helpProvider);

  }
 
  /**
   * returns the help provider for this class
   *
   */
  public HelpProvider getHelpProvider()
  {
    return m_helpProvider;
  }
// ************************************************************************
// public method setApplicationName
// ************************************************************************
  public void setApplicationName(String name)
  {
    m_applicationName = name;
  }

  public String getApplicationName()
  {
    return m_applicationName;
  }

// ************************************************************************
// Implement method focusGained
// ************************************************************************
  /**
   * Keeps track of last component with focus before a LineWidth combo has focus.
   *
   * @return void
   **/
  public void focusGained(FocusEvent fe)
  {
    if (fe.getSource() == m_headerTextAreaLeft)
    {
      m_lastFocus = HF_TEXTAREA_HLEFT;
      m_headerInsert.setEnabled(true);
      m_headerFontButton.setEnabled(true);
      m_footerInsert.setEnabled(false);
      m_footerFontButton.setEnabled(true);
      // m_headerFont is the base that propertyChange rebuilds when the header dialog is confirmed,
      // so the dialog edits the focused pane's current font.
      m_headerFont = m_headerTextAreaLeft.getFont();
      m_headerFontButton.setComponentFont(m_headerFont);
      // With a header pane focused, the footer base resets to plain 10 points, and a confirmed
      // footer dialog starts from that base.
      m_footerFont = new Font("San Serif", Font.PLAIN, 10);
      m_footerFontButton.setComponentFont(m_footerFont);
      
    }
    else if (fe.getSource() == m_headerTextAreaCenter)
    {
      m_lastFocus = HF_TEXTAREA_HCENTER;
      m_headerInsert.setEnabled(true);
      m_headerFontButton.setEnabled(true);
      m_footerInsert.setEnabled(false);
      m_footerFontButton.setEnabled(true);
      m_headerFont = m_headerTextAreaCenter.getFont();
      m_headerFontButton.setComponentFont(m_headerFont);
      m_footerFont = new Font("San Serif", Font.PLAIN, 10);
      m_footerFontButton.setComponentFont(m_footerFont);
    }
    else if (fe.getSource() == m_headerTextAreaRight)
    {
      m_lastFocus = HF_TEXTAREA_HRIGHT;
      m_headerInsert.setEnabled(true);
      m_headerFontButton.setEnabled(true);
      m_footerInsert.setEnabled(false);
      m_footerFontButton.setEnabled(true);
      m_headerFont = m_headerTextAreaRight.getFont();
      m_headerFontButton.setComponentFont(m_headerFont);
      m_footerFont = new Font("San Serif", Font.PLAIN, 10);
      m_footerFontButton.setComponentFont(m_footerFont);
    }
    else if (fe.getSource() == m_footerTextAreaLeft)
    {
      m_lastFocus = HF_TEXTAREA_FLEFT;
      m_headerInsert.setEnabled(false);
      m_headerFontButton.setEnabled(true);
      m_footerInsert.setEnabled(true);
      m_footerFontButton.setEnabled(true);
      m_footerFont = m_footerTextAreaLeft.getFont();
      m_footerFontButton.setComponentFont(m_footerFont);
      m_headerFont = new Font("San Serif", Font.PLAIN, 10);
      m_headerFontButton.setComponentFont(m_headerFont);
    }
    else if (fe.getSource() == m_footerTextAreaCenter)
    {
      m_lastFocus = HF_TEXTAREA_FCENTER;
      m_headerInsert.setEnabled(false);
      m_headerFontButton.setEnabled(true);
      m_footerInsert.setEnabled(true);
      m_footerFontButton.setEnabled(true);
      m_footerFont = m_footerTextAreaCenter.getFont();
      m_footerFontButton.setComponentFont(m_footerFont);
      m_headerFont = new Font("San Serif", Font.PLAIN, 10);
      m_headerFontButton.setComponentFont(m_headerFont);
    }
    else if (fe.getSource() == m_footerTextAreaRight)
    {
      m_lastFocus = HF_TEXTAREA_FRIGHT;
      m_headerInsert.setEnabled(false);
      m_headerFontButton.setEnabled(true);
      m_footerInsert.setEnabled(true);
      m_footerFontButton.setEnabled(true);
      m_footerFont = m_footerTextAreaRight.getFont();
      m_footerFontButton.setComponentFont(m_footerFont);
      m_headerFont = new Font("San Serif", Font.PLAIN, 10);
      m_headerFontButton.setComponentFont(m_headerFont);
    }
    else if (fe.getSource() == m_headerInsert || 
             fe.getSource() == m_footerInsert)
    {
      m_headerFont = new Font("San Serif", Font.PLAIN, 10);
      m_headerFontButton.setComponentFont(m_headerFont);
      m_footerFont = new Font("San Serif", Font.PLAIN, 10);
      m_footerFontButton.setComponentFont(m_footerFont);
    }
    else if (fe.getSource() == m_borderBelowLineWidth || 
             fe.getSource() == m_borderAboveLineWidth)
    {
      // -1 matches no pane code, so an insert triggered afterwards changes no text.
      m_lastFocus = -1;
      disableButtons();
      m_headerFont = new Font("San Serif", Font.PLAIN, 10);
      m_headerFontButton.setComponentFont(m_headerFont);
      m_footerFont = new Font("San Serif", Font.PLAIN, 10);
      m_footerFontButton.setComponentFont(m_footerFont);
    }
  }

// ************************************************************************
// Implement method focusLost
// ************************************************************************
  /**
   * Resets the fonts shown by the font buttons when the panel loses focus.
   *
   * @return void
   **/
  public void focusLost(FocusEvent fe)
  {
    if (fe.getSource() == this)
    {
      m_headerFontButton.setComponentFont(new Font("San Serif", Font.PLAIN, 10));
      m_footerFontButton.setComponentFont(new Font("San Serif", Font.PLAIN, 10));
    }
  }

// ************************************************************************
// Implement interface ActionListener
// ************************************************************************
 /**
  * Invoked when an action occurs.
  *
  * @param e - the action event object
  */
  public void actionPerformed(ActionEvent e)
  {
    String s;
  
    if (e.getSource() == m_headerInsert)
    {
      s = m_headerInsert.getSelectedItem();

      // A null selection means nothing was chosen, so nothing is inserted.
      if (s != null)
      {
	    if (m_tokenSubstitution != null)
	    {
          s = m_tokenSubstitution.getToken(s);
        }
         
        if (m_lastFocus == HF_TEXTAREA_HLEFT)
        {
          m_headerTextAreaLeft.replaceSelection(s);
          m_headerTextAreaLeft.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_HCENTER)
        {
          m_headerTextAreaCenter.replaceSelection(s);
          m_headerTextAreaCenter.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_HRIGHT)
        {
          m_headerTextAreaRight.replaceSelection(s);
          m_headerTextAreaRight.requestFocus();
        }
      }
      
    }
    else if (e.getSource() == m_footerInsert)
    {
      s = m_footerInsert.getSelectedItem();
      if (s != null)
      {
	    if (m_tokenSubstitution != null)
	    {
          s = m_tokenSubstitution.getToken(s);
        }

        if (m_lastFocus == HF_TEXTAREA_FLEFT)
        {
          m_footerTextAreaLeft.replaceSelection(s);
          m_footerTextAreaLeft.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_FCENTER)
        {
          m_footerTextAreaCenter.replaceSelection(s);
          m_footerTextAreaCenter.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_FRIGHT)
        {
          m_footerTextAreaRight.replaceSelection(s);
          m_footerTextAreaRight.requestFocus();
        }
      }
    }
  }

// ************************************************************************
// Implement interface PropertyChangeListener
// ************************************************************************
 /**
  * This method gets called when a bound property is changed.
  * <p>
  * @param evt A PropertyChangeEvent object describing the event source
  *   	and the property that has changed.
  */
  public void propertyChange(PropertyChangeEvent evt)
  {
    int dirtyFont = 0;
    
    if (evt.getSource() == m_headerFontButton)
    {
      m_Font = m_headerFont;
      m_bFontIsHeader = true;
      m_bFontIsFooter = false;
    }
    if (evt.getSource() == m_footerFontButton)
    {
      m_Font = m_footerFont;
      m_bFontIsHeader = false;
      m_bFontIsFooter = true;
    }
    
    String name = evt.getPropertyName();

    if (name == "fontDialogCancelled" &&
        !((Boolean)evt.getNewValue()).booleanValue())
    {
      // The font dialog was confirmed: fire the pending changes
      // and build the resulting font.

      if (m_bFontNameChange == true)
      {
	    firePropertyChange("fontName", m_oldFontName, m_newFontName);
	    m_Font = new Font(m_newFontName, m_Font.getStyle(), m_Font.getSize());
	    m_bFontNameChange = false;
      }

      if (m_bFontStyleChange == true)
      {
	    firePropertyChange("fontStyle", m_oldFontStyle, m_newFontStyle);
	    m_Font = new Font(m_Font.getName(), m_newFontStyle, m_Font.getSize());
	    m_bFontStyleChange = false;
      }

      if (m_bFontSizeChange == true)
      {
	    firePropertyChange("fontSize", m_oldFontSize, m_newFontSize);
	    m_Font = new Font(m_Font.getName(), m_Font.getStyle(), m_newFontSize);
	    m_bFontSizeChange = false;
      }

      // Alignment is only fired again; it changes neither the pane's font nor its paragraph
      // alignment.
      if (m_bHorizontalAlignmentChange == true)
      {
	    firePropertyChange("fontHorizontalAlignment", m_oldHAlignment, m_newHAlignment);
	    m_bHorizontalAlignmentChange = false;
      }

      // The font goes to the pane in m_lastFocus when that pane belongs to this section, and focus
      // returns there. Otherwise all three panes get it. The header font button stays enabled
      // while a footer pane has focus, so confirming the header dialog then puts the plain
      // 10-point base, as changed by the dialog, on all three header panes.
      if (m_bFontIsHeader)
      {
        m_headerFont = m_Font;
        m_bFontIsHeader = false;
        if (m_lastFocus == HF_TEXTAREA_HLEFT)
        {
          m_headerTextAreaLeft.setFont(m_headerFont);
          m_headerTextAreaLeft.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_HCENTER)
        {
          m_headerTextAreaCenter.setFont(m_headerFont);
          m_headerTextAreaCenter.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_HRIGHT)
        {
          m_headerTextAreaRight.setFont(m_headerFont);
          m_headerTextAreaRight.requestFocus();
        }
        else
        {
          // no header area had focus - set the font in all areas
          m_headerTextAreaLeft.setFont(m_headerFont);
          m_headerTextAreaCenter.setFont(m_headerFont);
          m_headerTextAreaRight.setFont(m_headerFont);
        }
      }
      else if (m_bFontIsFooter)
      {
        // The footer counterpart, with the same fall-through to all three footer panes when no
        // footer pane was last focused.
        m_footerFont = m_Font;
        m_bFontIsFooter = false;
        if (m_lastFocus == HF_TEXTAREA_FLEFT)
        {
          m_footerTextAreaLeft.setFont(m_footerFont);
          m_footerTextAreaLeft.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_FCENTER)
        {
          m_footerTextAreaCenter.setFont(m_footerFont);
          m_footerTextAreaCenter.requestFocus();
        }
        else if (m_lastFocus == HF_TEXTAREA_FRIGHT)
        {
          m_footerTextAreaRight.setFont(m_footerFont);
          m_footerTextAreaRight.requestFocus();
        }
        else
        {
          // no footer area had focus - set the font in all areas
          m_footerTextAreaLeft.setFont(m_footerFont);
          m_footerTextAreaCenter.setFont(m_footerFont);
          m_footerTextAreaRight.setFont(m_footerFont);
        }
      }
    }
    else if (name == "fontDialogCancelled")
    {
      // The dialog was cancelled: its pending changes are dropped.
      m_bFontNameChange = false;
      m_bFontStyleChange = false;
      m_bFontSizeChange = false;
      m_bHorizontalAlignmentChange = false;
    }


    // The old and new values are cast to Integer, so a non-Integer value throws
    // ClassCastException.
    if (name == "fontHorizontalAlignment")
    {
      Integer oldValue = (Integer)evt.getOldValue();
      Integer newValue = (Integer)evt.getNewValue();
      m_oldHAlignment = oldValue.intValue();
      m_newHAlignment = newValue.intValue();
      // The flag is set only when the old and new values differ, so a value the dialog did not
      // change is not applied again.
      if (m_oldHAlignment != m_newHAlignment)
      {
	    m_bHorizontalAlignmentChange = true;
      }
    }


    if (name == "fontName")
    {
      m_oldFontName = (String)evt.getOldValue();
      m_newFontName = (String)evt.getNewValue();
      if (m_oldFontName != m_newFontName)
      {
	    m_bFontNameChange = true;
      }
    }


    if (name == "fontStyle")
    {
      Integer oldValue = (Integer)evt.getOldValue();
      Integer newValue = (Integer)evt.getNewValue();
      m_oldFontStyle = oldValue.intValue();
      m_newFontStyle = newValue.intValue();
      if (m_oldFontStyle != m_newFontStyle)
      {
	    m_bFontStyleChange = true;
      }
    }


    if (name == "fontSize")
    {
      Integer oldValue = (Integer)evt.getOldValue();
      Integer newValue = (Integer)evt.getNewValue();
      m_oldFontSize = oldValue.intValue();
      m_newFontSize = newValue.intValue();
      if (m_oldFontSize != m_newFontSize)
      {
	    m_bFontSizeChange = true;
      }
    }
  }
// ************************************************************************
// public method to write the settings to the view printers
// ************************************************************************
  public boolean apply()
  {
    boolean bRet = true;
    int index = 0;
    String mspace = null;

    for (int i = 0; i < m_viewPrinter.length; ++i)
    {
      m_viewPrinter[i].
           setLineWidth(1,
                       m_borderBelowLineWidth.getLineWidth());
      m_viewPrinter[i].
           setLineWidth(2,
                       m_borderAboveLineWidth.getLineWidth());

      HeaderAndFooterPainter hPainter;
      hPainter = m_viewPrinter[i].
              getHeaderAndFooterPainter(1);

      // An empty pane yields null, and a pane holding only line separators yields an empty array;
      // either way the painter's strings are set to null.
      String[] strings = parseTextArea(m_headerTextAreaLeft.getText());
      if (strings!=null && strings.length>0)
      {
        for (int j = 0 ; j < strings.length ; j++)
        {
      	  if (m_tokenSubstitution != null && strings[j] != null)
          {
            // Each line passes through getKeyString before it is stored; _init applies
            // getTokenString when it loads the lines.
            strings[j] = m_tokenSubstitution.getKeyString(strings[j]);
      	  }
        }
        hPainter.setStrings(strings);
      }
      else
      {
    	  hPainter.setStrings(null);
      }
 
      // The font is taken from the pane itself, so a font chosen in the dialog reaches the printer
      // only through the setFont that propertyChange made on the pane.
      Font iFont = m_headerTextAreaLeft.getFont();
      hPainter.setFont(iFont);

      // Painter 2 receives the header center text through the same steps.
      hPainter = m_viewPrinter[i].
                 getHeaderAndFooterPainter(2);

      strings = parseTextArea(m_headerTextAreaCenter.getText());
      index = 0;

      if (strings!=null && strings.length>0)
      {
        for (int j = 0 ; j < strings.length ; j++)
        {
      	  if (m_tokenSubstitution != null && strings[j] != null)
          {
            strings[j] = m_tokenSubstitution.getKeyString(strings[j]);
      	  }
        }
        hPainter.setStrings(strings);
      }
      else
      {
    	  hPainter.setStrings(null);
      }

      iFont = m_headerTextAreaCenter.getFont();
      hPainter.setFont(iFont);

      hPainter = m_viewPrinter[i].
                 getHeaderAndFooterPainter(4);

      strings = parseTextArea(m_headerTextAreaRight.getText());
      index = 0;

      if (strings!=null && strings.length>0)
      {
        for (int j = 0 ; j < strings.length ; j++)
        {
      	  if (m_tokenSubstitution != null && strings[j] != null)
          {
            strings[j] = m_tokenSubstitution.getKeyString(strings[j]);
      	  }
        }
        hPainter.setStrings(strings);
      }
      else
      {
    	  hPainter.setStrings(null);
      }

      iFont = m_headerTextAreaRight.getFont();
      hPainter.setFont(iFont);

      // Footer painters use codes 16, 32 and 64, from left to right, through the same steps as the
      // header.
      hPainter = m_viewPrinter[i].
                 getHeaderAndFooterPainter(16);

      strings = parseTextArea(m_footerTextAreaLeft.getText());
      index = 0;

      if (strings!=null && strings.length>0)
      {
        for (int j = 0 ; j < strings.length ; j++)
        {
      	  if (m_tokenSubstitution != null && strings[j] != null)
          {
            strings[j] = m_tokenSubstitution.getKeyString(strings[j]);
      	  }
        }
        hPainter.setStrings(strings);
      }
      else
      {
    	  hPainter.setStrings(null);
      }

      iFont = m_footerTextAreaLeft.getFont();
      hPainter.setFont(iFont);

      hPainter = m_viewPrinter[i].
                 getHeaderAndFooterPainter(32);

      strings = parseTextArea(m_footerTextAreaCenter.getText());
      index = 0;

      if (strings!=null && strings.length>0)
      {
        for (int j = 0 ; j < strings.length ; j++)
        {
      	  if (m_tokenSubstitution != null && strings[j] != null)
          {
            strings[j] = m_tokenSubstitution.getKeyString(strings[j]);
      	  }
        }
        hPainter.setStrings(strings);
      }
      else
      {
    	  hPainter.setStrings(null);
      }

      iFont = m_footerTextAreaCenter.getFont();
      hPainter.setFont(iFont);

      hPainter = m_viewPrinter[i].
                 getHeaderAndFooterPainter(64);

      strings = parseTextArea(m_footerTextAreaRight.getText());
      index = 0;

      if (strings!=null && strings.length>0)
      {
        for (int j = 0 ; j < strings.length ; j++)
        {
      	  if (m_tokenSubstitution != null && strings[j] != null)
          {
            strings[j] = m_tokenSubstitution.getKeyString(strings[j]);
      	  }
        }
        hPainter.setStrings(strings);
      }
      else
      {
    	  hPainter.setStrings(null);
      }

      iFont = m_footerTextAreaRight.getFont();
      hPainter.setFont(iFont);
    }
    
    return bRet;
  }

  /**
   * JComponent's constructor calls this method before the fields are initialised, and
   * m_bSuperCalled skips everything after the super call until the constructor body sets it. After
   * that point, the method reloads the shared bundle and gives both font buttons the new locale.
   */
  public void setLocale(Locale locale)
  {
	  super.setLocale(locale);
		
	  if(!m_bSuperCalled)
	  	return;
  		
	  m_locale = locale;
  	 
	  updateResourceBundle(locale);
		
	  if(m_headerFontButton != null)
	  	m_headerFontButton.setPaneLocale(locale);
	  if(m_footerFontButton != null)
	  	m_footerFontButton.setPaneLocale(locale);
  }
// ************************************************************************
// class LineWidth
// ************************************************************************
  class LineWidth extends JComboBox
  {
//
// Make it a JComboBox with a custom renderer using an image, text and combo/action.
//
    public LineWidth()
    {
      int index;

      // Seven items keep index and width equal: selecting "3" makes getSelectedIndex return 3.
      for (index = 0; index <= 6; index++)
      {
        this.addItem(new Integer(index).toString());
      }

      this.putClientProperty("JComboBox.lightweightKeyboardNavigation", "Lightweight");
      
      this.setMaximumRowCount(7);

      LineWidth.CellRenderer r = new LineWidth.CellRenderer();
      setRenderer(r);

      // The width is the measured width of the NoLine text plus 25 pixels, so text 45 pixels wide
      // gives 70. The height is fixed at 23, and minimum, preferred and maximum sizes are equal,
      // so the BoxLayout row keeps the combo at exactly this size.
      FontMetrics metrics = this.getToolkit().getFontMetrics(this.getFont());
      int stringWidth = metrics.stringWidth(rBundle.getString("NoLine"));
      int buttonWidth = stringWidth + 25;

      this.setPreferredSize(new Dimension(buttonWidth, 23));
      this.setMinimumSize(this.getPreferredSize());
      this.setMaximumSize(this.getPreferredSize());
     
      // Closes the popup when Enter is released. The listener is kept in a field so that cleanUp
      // can remove it.
      m_keyListener = new KeyAdapter()
      {
        public void keyReleased(KeyEvent ke)
        {
          int keyCode=ke.getKeyCode();
          if(keyCode==KeyEvent.VK_ENTER){
          	hidePopup();
          }
        }
      };

      // Close the popup when Enter is released.

      this.addKeyListener(m_keyListener);
    }
    
     /**
      * Called by the panel's cleanUp. It empties the items, removes the Enter listener and drops
      * the renderer.
      */
     public void cleanUp()
     {
       this.removeAllItems();
       this.removeKeyListener(m_keyListener);
       this.setRenderer(null);
       renderer = null;
     }

    /**
     * Reloads the outer panel's rBundle, which all later lookups in the panel share, then
     * recomputes the size from the NoLine text in the new locale.
     */
    public void setLocale(Locale locale)
    {
    	super.setLocale(locale);
        updateResourceBundle(locale);

        FontMetrics metrics = this.getToolkit().getFontMetrics(this.getFont());
        int stringWidth = metrics.stringWidth(rBundle.getString("NoLine"));
        int buttonWidth = stringWidth + 25;

        this.setPreferredSize(new Dimension(buttonWidth, 23));
        this.setMinimumSize(this.getPreferredSize());
        this.setMaximumSize(this.getPreferredSize());
    }

 /**
  * <p>Returns the selected line width as a zero-based index.</p>
  * @return int the index of the selected item
  */
    public int getLineWidth()
    {
      return this.getSelectedIndex();
    }

 /**
  * <p>Sets the line width in the combo box.</p>
  * @param index the index where the combo will display the line width setting
  * @return void
  */
   public void setLineWidth(int index)
   {
      this.setSelectedIndex(index);
   }

    
    /*
     * Get the specified image and filter it so that it is painted in black.
     */
    private Icon _getIcon(Image realIcon) {
        
        Image i;
        FilteredImageSource fis = new FilteredImageSource(
         realIcon.getSource(), _filter);
        i = Toolkit.getDefaultToolkit().createImage(fis);
        return (new ImageIcon(i));
    }

  /*
   * This filter replaces every pixel with black.
   */
    private class Filter extends RGBImageFilter {    
        public Filter() {
            canFilterIndexColorModel = true;
        }

        public int filterRGB(int x, int y, int rgb) {
            return Color.black.getRGB();
        }

    }

    private Filter _filter = new Filter();

    /**
     * One JLabel is reused for every cell, so each call resets the text and icon before setting
     * them. A value that is null or does not parse as an integer renders empty. 0 shows the NoLine
     * text, and 1 to 6 show images/LineN.gif tinted black; for example, 3 loads images/Line3.gif.
     * Accessible names are set for 0 to 4, and every cell is forced to 100 pixels wide while
     * keeping its height.
     */
    class CellRenderer extends JLabel implements ListCellRenderer {
       
            public CellRenderer() {
                // Don't paint behind the component
                setOpaque(true);
            }
        
            // This method finds the image and text corresponding
            // to the selected value and returns the label, set up
            // to display the text and image.
            public Component getListCellRendererComponent(
                                               JList list,
                                               Object value,
                                               int index,
                                               boolean isSelected,
                                               boolean cellHasFocus)
            {
                if (value == null) {
                    setText("");
                    setIcon(null);
                    return this;
                }
                
                int num;
                try{
                    num=(new Integer((String)value)).intValue();
                }
                catch (Exception e){
                	setText("");
                    setIcon(null);
                    return this;
                }

                // Assign the appropriate background color
                if (isSelected) {
                    // Colors come from the list, so the cell matches the list's selection and
                    // normal colors.
                    setBackground(list.getSelectionBackground());
                    setForeground(list.getSelectionForeground());
                } else {
                    setBackground(list.getBackground());
                    setForeground(list.getForeground());
                }
                // The image path is resolved relative to the LineWidth class through ImageUtils.
                String imgName = "images/Line" + num + ".gif"; 
                setText("");
                setIcon(null);
                if(num==0){
                	setText(rBundle.getString("NoLine")); 
                }
                else{
                	setIcon(
                	 LineWidth.this._getIcon(ImageUtils.getImageResource(LineWidth.class, imgName)));
                }
                
                if (num == 0){
                	this.getAccessibleContext().setAccessibleName(rBundle.getString("NoLine"));
                }
                switch (num){
                	case 1: this.getAccessibleContext().setAccessibleName(rBundle.getString("LineWidth1"));
                	        break;
                	case 2: this.getAccessibleContext().setAccessibleName(rBundle.getString("LineWidth2")); 
                	break;
                	case 3: this.getAccessibleContext().setAccessibleName(rBundle.getString("LineWidth3"));
                	break;
                	case 4: this.getAccessibleContext().setAccessibleName(rBundle.getString("LineWidth4"));
                	break;
                }
                
                // Set a fixed width of 100, keeping the heights.
                Dimension temp;
                temp = this.getMinimumSize(); 
                this.setMinimumSize(new Dimension (100, temp.height));
                temp = this.getPreferredSize(); 
                this.setPreferredSize(new Dimension (100, temp.height));
                temp = this.getMaximumSize(); 
                this.setMaximumSize(new Dimension (100, temp.height));
        
                return this;
            }
        
       
    }
 
    private KeyListener m_keyListener;


  }

 /**
  * <p>Panel that makes <code>processKeyEvent</code> public so that the
  * text panes can hand key events to it.</p>
  */
  public class TextPanel extends JPanel
  {
    public TextPanel()
    {
      
    }

    public void processKeyEvent(KeyEvent e)
    {
      super.processKeyEvent(e);
    }
  }
// ************************************************************************
// private methods
// ************************************************************************
// Show an error message
// ************************************************************************
  private void displayErrorMessage(String key)
  {
    new JOptionPane(rBundle.getString(key), 
                    JOptionPane.ERROR_MESSAGE, 
                    JOptionPane.DEFAULT_OPTION,
                    new javax.swing.ImageIcon(ImageUtils.getImageResource(PageSetupHeaderFooterPanel.class, "images/stop.gif")))
      .createDialog(this, m_applicationName)
      .show();
  }

 /**
  * parse the textarea when a RETURN is found e.g. split it into seperate String objects
  */

  private String[] parseTextArea(String s)
  {
     if (s.length() == 0)
     {
       return (String[])null;
     }
     StringTokenizer tokens = new StringTokenizer(s, m_eol);
     int size = tokens.countTokens();
     int index = 0;
     String[] temp = new String[size];

     while (tokens.hasMoreTokens())
     {
       temp[index++] = tokens.nextToken();
     }

     return temp;
  }

  /**
   * Loads the first printer's settings into the panel. For each painter code, it maps every stored
   * string through getTokenString, joins the strings with m_eol into the matching pane, and then
   * applies the painter's font. Finally, both combos select the printer's line widths 1 and 2.
   */
  private void _init()
  {
    m_lastFocus = HF_TEXTAREA_NONE;

    HeaderAndFooterPainter hPainter = null;
    String[] strings = null;

    int index = 0;

// set text area values
    hPainter = m_viewPrinter[0].getHeaderAndFooterPainter(1);
    // For stored strings {"A", "B"}, the pane ends up holding "A", then m_eol, then "B". The last
    // line gets no separator, so parseTextArea splits the text back into the same two lines.
    strings = hPainter.getStrings();
    if (strings!=null && strings.length>0)
    {
      for (index=0 ; index < strings.length ; index++)
	  {
        if (m_tokenSubstitution != null && strings[index] != null)
        {
          strings[index] = m_tokenSubstitution.getTokenString(strings[index]);
	    }
        if (index < strings.length -1)
        {
          m_headerTextAreaLeft.setText(m_headerTextAreaLeft.getText() + strings[index] + m_eol);
        }
        else
        {
          m_headerTextAreaLeft.setText(m_headerTextAreaLeft.getText() + strings[index]);
        }
      }
    }
    // setFont runs even when the painter has no strings, so every pane shows its painter's font.
    m_headerTextAreaLeft.setFont(hPainter.getFont());

    hPainter = m_viewPrinter[0].getHeaderAndFooterPainter(2);
    strings = hPainter.getStrings();
    if (strings!=null && strings.length>0)
    {
      for (index=0 ; index < strings.length ; index++)
	  {
        if (m_tokenSubstitution != null && strings[index] != null)
        {
          strings[index] = m_tokenSubstitution.getTokenString(strings[index]);
	    }
        if (index < strings.length -1)
        {
          m_headerTextAreaCenter.setText(m_headerTextAreaCenter.getText() + strings[index] + m_eol);
        }
        else
        {
          m_headerTextAreaCenter.setText(m_headerTextAreaCenter.getText() + strings[index]);
        }
      }
    }
    m_headerTextAreaCenter.setFont(hPainter.getFont());

    hPainter = m_viewPrinter[0].getHeaderAndFooterPainter(4);
    strings = hPainter.getStrings();
    if (strings!=null && strings.length>0)
    {
      for (index=0 ; index < strings.length ; index++)
	  {
        if (m_tokenSubstitution != null && strings[index] != null)
        {
          strings[index] = m_tokenSubstitution.getTokenString(strings[index]);
	    }
        if (index < strings.length -1)
        {
          m_headerTextAreaRight.setText(m_headerTextAreaRight.getText() + strings[index] + m_eol);
        }
        else
        {
          m_headerTextAreaRight.setText(m_headerTextAreaRight.getText() + strings[index]);
        }
      }
    }
    m_headerTextAreaRight.setFont(hPainter.getFont());

    hPainter = m_viewPrinter[0].getHeaderAndFooterPainter(16);
    strings = hPainter.getStrings();
    if (strings!=null && strings.length>0)
    {
      for (index=0 ; index < strings.length ; index++)
	  {
        if (m_tokenSubstitution != null && strings[index] != null)
        {
          strings[index] = m_tokenSubstitution.getTokenString(strings[index]);
	    }
        if (index < strings.length -1)
        {
          m_footerTextAreaLeft.setText(m_footerTextAreaLeft.getText() + strings[index] + m_eol);
        }
        else
        {
          m_footerTextAreaLeft.setText(m_footerTextAreaLeft.getText() + strings[index]);
        }
      }
    }
    m_footerTextAreaLeft.setFont(hPainter.getFont());

    hPainter = m_viewPrinter[0].getHeaderAndFooterPainter(32);
    strings = hPainter.getStrings();
    if (strings!=null && strings.length>0)
    {
      for (index=0 ; index < strings.length ; index++)
	  {
        if (m_tokenSubstitution != null && strings[index] != null)
        {
          strings[index] = m_tokenSubstitution.getTokenString(strings[index]);
	    }
        if (index < strings.length -1)
        {
          m_footerTextAreaCenter.setText(m_footerTextAreaCenter.getText() + strings[index] + m_eol);
        }
        else
        {
          m_footerTextAreaCenter.setText(m_footerTextAreaCenter.getText() + strings[index]);
        }
      }
    }
    m_footerTextAreaCenter.setFont(hPainter.getFont());

    hPainter = m_viewPrinter[0].getHeaderAndFooterPainter(64);
    strings = hPainter.getStrings();
    if (strings!=null && strings.length>0)
    {
      for (index=0 ; index < strings.length ; index++)
	  {
        if (m_tokenSubstitution != null && strings[index] != null)
        {
          strings[index] = m_tokenSubstitution.getTokenString(strings[index]);
	    }
        if (index < strings.length -1)
        {
          m_footerTextAreaRight.setText(m_footerTextAreaRight.getText() + strings[index] + m_eol);
        }
        else
        {
          m_footerTextAreaRight.setText(m_footerTextAreaRight.getText() + strings[index]);
        }
      }
    }
    m_footerTextAreaRight.setFont(hPainter.getFont());
    
// set pulldown lists

    m_borderBelowLineWidth.setLineWidth(m_viewPrinter[0].getLineWidth(1));
    m_borderAboveLineWidth.setLineWidth(m_viewPrinter[0].getLineWidth(2));
  }

// *************************************************************************
// updates the resource bundle
// *************************************************************************
  private void updateResourceBundle(Locale locale)
  {
    if(locale != null)
    	rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
   	else
   	    rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }
// ************************************************************************
// releases listeners and references
// ************************************************************************
  public void cleanUp()
  {
  	super.removeAll();
  	this.removeAll();
    m_headerInsert.removeActionListener(this);
    m_headerFontButton.removeActionListener(this);
    m_headerFontButton.removePropertyChangeListener(this);
    m_footerInsert.removeActionListener(this);
    m_footerFontButton.removeActionListener(this);
    m_footerFontButton.removePropertyChangeListener(this);
    
    m_footerTextAreaLeft.removeFocusListener(this);
    m_footerTextAreaRight.removeFocusListener(this);
    m_footerTextAreaCenter.removeFocusListener(this);
    m_headerTextAreaLeft.removeFocusListener(this);
    m_headerTextAreaRight.removeFocusListener(this);
    m_headerTextAreaCenter.removeFocusListener(this);
    m_borderBelowLineWidth.removeFocusListener(this);
    m_borderAboveLineWidth.removeFocusListener(this);
    m_headerInsert.removeFocusListener(this);
    m_footerInsert.removeFocusListener(this);
    this.removeFocusListener(this);
    // The combos are cleaned before their fields are set to null, since their cleanUp needs the
    // references.
    m_borderBelowLineWidth.cleanUp();
    m_borderAboveLineWidth.cleanUp();

    rBundle = null;
    m_locale= null;
    m_strHelpContextID = null;
    m_helpProvider = null;
    m_applicationName = null;
    m_insertHeaderButton = null;
    m_insertFooterButton = null;
    m_headerFontButton = null;
    m_footerFontButton = null;
    m_translatedText = null;

    m_rightPanel = null;
    m_leftPanel = null;
    m_headerPanel = null;
    m_footerPanel = null;
    m_headerButtonPanel = null;
    m_footerButtonPanel = null;

    m_headerLabel = null;
    m_footerLabel = null;
    m_borderBelowLineWidth = null;
    m_borderAboveLineWidth = null;


    m_headerTextAreaLeft = null;
    m_headerTextAreaCenter = null;
    m_headerTextAreaRight = null;
    m_footerTextAreaLeft = null;
    m_footerTextAreaCenter = null;
    m_footerTextAreaRight = null;

    m_headerScrollPaneLeft = null;
    m_headerScrollPaneCenter = null;
    m_headerScrollPaneRight = null;
    m_footerScrollPaneLeft = null;
    m_footerScrollPaneCenter = null;
    m_footerScrollPaneRight = null;

    m_headerMultilinePanel = null;
    m_footerMultilinePanel = null;
    m_headerMultilabelPanel = null;
    m_footerMultilabelPanel = null;	

    m_viewPrinter = null; 
    m_tokenSubstitution = null;
    m_oldFontName = null;
    m_newFontName = null;

    m_Font = null;
    m_headerFont = null;
    m_footerFont = null;
    m_eol = null;
    m_headerInsert = null;
    m_footerInsert = null;
	    	
  }

  /**
   * The bundle shared by every label here and in LineWidth; updateResourceBundle replaces it.
   */
  private ResourceBundle rBundle = null;

  protected Locale m_locale = null;
  
/////// ************************************************************************
/////// variables for help
/////// ************************************************************************
   protected String m_strHelpContextID;
   protected boolean m_bHelpEnabled;
   protected HelpProvider m_helpProvider;

   protected String m_applicationName;

   protected JButton m_insertHeaderButton;
   protected JButton m_insertFooterButton;
   protected FontButton m_headerFontButton;
   protected FontButton m_footerFontButton;

// translated strings
   protected String m_translatedText;

  protected JPanel m_rightPanel;
  protected JPanel m_leftPanel;
  protected JPanel m_headerPanel;
  protected JPanel m_footerPanel;
  protected JPanel m_headerButtonPanel;
  protected JPanel m_footerButtonPanel;

  protected JLabel m_headerLabel;
  protected JLabel m_footerLabel;
  protected LineWidth m_borderBelowLineWidth;
  protected LineWidth m_borderAboveLineWidth;


  protected JTextPane m_headerTextAreaLeft;
  protected JTextPane m_headerTextAreaCenter;
  protected JTextPane m_headerTextAreaRight;
  protected JTextPane m_footerTextAreaLeft;
  protected JTextPane m_footerTextAreaCenter;
  protected JTextPane m_footerTextAreaRight;

  protected JScrollPane m_headerScrollPaneLeft;
  protected JScrollPane m_headerScrollPaneCenter;
  protected JScrollPane m_headerScrollPaneRight;
  protected JScrollPane m_footerScrollPaneLeft;
  protected JScrollPane m_footerScrollPaneCenter;
  protected JScrollPane m_footerScrollPaneRight;

  protected JPanel m_headerMultilinePanel;
  protected JPanel m_footerMultilinePanel;
  protected JPanel m_headerMultilabelPanel;
  protected JPanel m_footerMultilabelPanel;	

  /**
   * Code of the text pane that last had focus: one of the HF_TEXTAREA constants, or -1 after a
   * border combo had focus. actionPerformed and propertyChange use it as their target.
   */
  protected int m_lastFocus;

  /**
   * All the printers the panel edits. Index 0 supplies the initial values, and apply writes to
   * each one.
   */
  protected UIViewPrinter[] m_viewPrinter; 
  protected TokenSubstitution m_tokenSubstitution = null;

  /**
   * Old and new values reported by the font dialog, held until a fontDialogCancelled event with
   * false applies them.
   */
  protected String m_oldFontName;
  protected String m_newFontName;
  protected int m_oldFontStyle;
  protected int m_newFontStyle;
  protected int m_oldFontSize;
  protected int m_newFontSize;
  protected int m_oldHAlignment;
  protected int m_newHAlignment;

  /**
   * Pending-change flags, set by the value events and cleared when the dialog closes, whether
   * confirmed or cancelled.
   */
  protected boolean m_bFontNameChange = false;
  protected boolean m_bFontStyleChange = false;
  protected boolean m_bFontSizeChange = false;
  protected boolean m_bHorizontalAlignmentChange = false;

  /**
   * The working font, built from m_headerFont or m_footerFont while a dialog result is applied.
   */
  protected Font m_Font;
  /**
   * The base fonts for each section's dialog, set in focusGained to the focused pane's font or to
   * plain 10-point San Serif.
   */
  protected Font m_headerFont;
  protected Font m_footerFont;
  /**
   * Which section's font button sent the most recent event; read and cleared when the dialog
   * result is applied.
   */
  protected boolean m_bFontIsHeader = false;
  protected boolean m_bFontIsFooter = false;
  
  /**
   * The platform line separator, read once in the constructor.
   */
  protected String m_eol;

  private InsertButton m_headerInsert;
  private InsertButton m_footerInsert;
  
  /**
   * False while JComponent's constructor runs setLocale; set to true at the start of the
   * constructor body.
   */
  private boolean m_bSuperCalled = false;

  private int m_headerFontFocus;
  private int m_footerFontFocus;
//
// the choices for the focus variables
//
  private static final int HF_TEXTAREA_NONE    = 0x00;
  /**
   * Codes for m_lastFocus, one per pane; NONE, 0, is the initial value set by _init.
   */
  private static final int HF_TEXTAREA_HLEFT   = 0x01;
  private static final int HF_TEXTAREA_HCENTER = 0x02;
  private static final int HF_TEXTAREA_HRIGHT  = 0x03;
  private static final int HF_TEXTAREA_FLEFT   = 0x04;
  private static final int HF_TEXTAREA_FCENTER = 0x05;
  private static final int HF_TEXTAREA_FRIGHT  = 0x06;



}
