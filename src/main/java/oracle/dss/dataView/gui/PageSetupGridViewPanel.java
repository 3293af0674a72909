/*
 * Builds a Swing panel for choosing how a grid view prints: page order, whether headers and titles
 * repeat on each page, and scaling by a zoom percentage or by fitting to a number of pages wide
 * and tall. The constructor, `setViewPrinter` and `setLocale` each call `_init`, which rebuilds
 * every control and then calls `_initiate` to load values from the first printer in the array.
 * `actionPerformed` keeps the spin boxes enabled to match the selected scaling option. `apply`
 * writes the same choices to every printer. The zoom field is a custom spin box whose text field
 * shows a trailing percent sign and filters what can be typed.
 */
package oracle.dss.dataView.gui;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.spinBox.NumericSpinBox;
import oracle.bali.ewt.spinBox.SpinBox;
import oracle.bali.ewt.spinBox.SpinBoxModel;
import oracle.bali.ewt.spinBox.SpinBuddy;
import oracle.bali.ewt.spinBox.SpinButtonEvent;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;
import oracle.dss.util.ErrorHandler;

public class PageSetupGridViewPanel extends JPanel
  implements ActionListener
{
  /**
   * Java checks array casts at run time, so this cast throws `ClassCastException` unless the array
   * was created as a `UIViewPrinter[]`.
   */
  public PageSetupGridViewPanel(ViewPrinter[] printers)
  {
    this((UIViewPrinter[])printers);
  }

  public PageSetupGridViewPanel(UIViewPrinter[] printers)
  {
    // Set before anything else so that `setLocale` rebuilds the panel only once construction has
    // reached this point. A `setLocale` call that arrives earlier, for example from a superclass
    // constructor, only stores the locale.
    this.m_bSuperCalled = true;
    // With a null array the constructor returns here, so no child panel is built and the fields
    // stay null.
    if (printers == null) return;

    this.m_viewPrinter = printers;
    // Only the first printer supplies the locale, the view type and the values shown. `apply`
    // later writes to every printer in the array.
    updateResourceBundle(this.m_viewPrinter[0].getLocale());

    // Children are aligned at 0.0 so their left edges stay flush.
    setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

    // The view type is read only here. `setViewPrinter` does not refresh it, so a rebuild keeps
    // the layout chosen for the printers given at construction.
    this.m_viewType = this.m_viewPrinter[0].getViewPrinterType();
    this.m_mainPanel = new JPanel();
    this.m_mainPanel.setLayout(new BoxLayout(this.m_mainPanel, BoxLayout.Y_AXIS));
    this.m_mainPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    add(this.m_mainPanel);
    _init();
  }

  private void _init()
  {
    // Clears the controls from any earlier build, so each call replaces the whole form instead of
    // adding a second copy.
    this.m_mainPanel.removeAll();

    // View types 0, 4 and 6 count as crosstab, which changes the titles used and forces the header
    // checkbox on in `_initiate`.
    this.m_isCrosstab = ((this.m_viewType == 0) || (this.m_viewType == 4) || (this.m_viewType == 6));

    this.m_pageOrderPanel = new JPanel();
    this.m_pageOrderPanel.setAlignmentX(0.0F);
    this.m_pageOrderPanel.setLayout(new BoxLayout(this.m_pageOrderPanel, BoxLayout.Y_AXIS));
    String pageOrderTitle;
    if (this.m_isCrosstab)
      pageOrderTitle = rBundle.getString("Crosstab Page Order");
    else {
      pageOrderTitle = rBundle.getString("Table Page Order");
    }

    this.m_pageOrderLabel = new JLabel(pageOrderTitle);
    this.m_pageOrderLabel.setAlignmentX(0.0F);
    // BoxLayout stretches a child up to its maximum size. Pinning the minimum and maximum to the
    // preferred size keeps each label and sub-panel at its natural size, and the same pattern is
    // used throughout this method.
    this.m_pageOrderLabel.setMinimumSize(this.m_pageOrderLabel.getPreferredSize());
    this.m_pageOrderLabel.setMaximumSize(this.m_pageOrderLabel.getPreferredSize());

    this.m_pageOrderPanel.add(this.m_pageOrderLabel);

    JPanel acrossPanel = new JPanel();
    acrossPanel.setAlignmentX(0.0F);
    acrossPanel.setLayout(new BoxLayout(acrossPanel, BoxLayout.X_AXIS));
    String text = rBundle.getString("Across, then Down");
    this.m_acrossRadionButton = new JRadioButton(StringUtils.stripMnemonic(text));
    this.m_acrossRadionButton.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    this.m_acrossRadionButton.getAccessibleContext().setAccessibleName(rBundle.getString("AcrossThenDownADA"));
    this.m_acrossRadionButton.setAlignmentX(0.0F);
    this.m_acrossLabel = new JLabel();
    this.m_acrossLabel.setAlignmentX(0.0F);
    this.m_acrossLabel.setIcon(new ImageIcon(ImageUtils.getImageResource(PageSetupSheetPanel.class, "images/across_down.gif")));

    acrossPanel.add(this.m_acrossRadionButton);
    acrossPanel.add(this.m_acrossLabel);
    acrossPanel.setMinimumSize(acrossPanel.getPreferredSize());
    acrossPanel.setMaximumSize(acrossPanel.getPreferredSize());
    this.m_pageOrderPanel.add(acrossPanel);

    JPanel downPanel = new JPanel();
    downPanel.setAlignmentX(0.0F);
    downPanel.setLayout(new BoxLayout(downPanel, BoxLayout.X_AXIS));
    String downText = rBundle.getString("Down, then Across");
    this.m_downRadionButton = new JRadioButton(StringUtils.stripMnemonic(downText));
    this.m_downRadionButton.setMnemonic(StringUtils.getMnemonicKeyCode(downText));
    this.m_downRadionButton.setAlignmentX(0.0F);
    this.m_downRadionButton.getAccessibleContext().setAccessibleName(rBundle.getString("DownThenAcrossADA"));
    this.m_downLabel = new JLabel();
    this.m_downLabel.setAlignmentX(0.0F);
    this.m_downLabel.setIcon(new ImageIcon(ImageUtils.getImageResource(PageSetupSheetPanel.class, "images/down_across.gif")));

    downPanel.add(this.m_downRadionButton);
    downPanel.add(this.m_downLabel);
    downPanel.setMinimumSize(downPanel.getPreferredSize());
    downPanel.setMaximumSize(downPanel.getPreferredSize());

    this.m_pageOrderPanel.add(downPanel);

    // Putting both radio buttons in one group means selecting one clears the other. `apply` reads
    // only the across button, and down is implied when across is not selected.
    ButtonGroup orderGroup = new ButtonGroup();
    orderGroup.add(this.m_downRadionButton);
    orderGroup.add(this.m_acrossRadionButton);

    JPanel repeatPanel = new JPanel();
    repeatPanel.setLayout(new BoxLayout(repeatPanel, BoxLayout.Y_AXIS));
    text = rBundle.getString("Repeat headers on every page");
    this.m_repeatHeaderCheckBox = new JCheckBox(StringUtils.stripMnemonic(text));
    this.m_repeatHeaderCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(text));
    this.m_repeatHeaderCheckBox.addActionListener(this);
    this.m_repeatHeaderCheckBox.setAlignmentX(0.0F);
    repeatPanel.add(this.m_repeatHeaderCheckBox);

    // The title checkbox exists only for view types 0 and 1. For other types it stays null, and
    // `_initiate`, `apply` and `cleanUp` each skip it.
    if ((this.m_viewType == 0) || (this.m_viewType == 1))
    {
      String titleText;
      if (this.m_isCrosstab)
        titleText = rBundle.getString("Repeat crosstab title on every page");
      else {
        titleText = rBundle.getString("Repeat table title on every page");
      }
      this.m_repeatTitleCheckBox = new JCheckBox(StringUtils.stripMnemonic(titleText));
      this.m_repeatTitleCheckBox.setMnemonic(StringUtils.getMnemonicKeyCode(titleText));
      this.m_repeatTitleCheckBox.addActionListener(this);
      this.m_repeatTitleCheckBox.setAlignmentX(0.0F);
      repeatPanel.add(this.m_repeatTitleCheckBox);
    }

    repeatPanel.setMinimumSize(repeatPanel.getPreferredSize());
    repeatPanel.setMaximumSize(repeatPanel.getPreferredSize());
    this.m_pageOrderPanel.add(repeatPanel);

    this.m_pageOrderPanel.setMinimumSize(this.m_pageOrderPanel.getPreferredSize());
    this.m_pageOrderPanel.setMaximumSize(this.m_pageOrderPanel.getPreferredSize());

    this.m_mainPanel.add(this.m_pageOrderPanel);

    this.m_mainPanel.add(Box.createVerticalStrut(15));

    this.m_scalePanel = new JPanel();
    this.m_scalePanel.setAlignmentX(0.0F);
    this.m_scalePanel.setLayout(new BoxLayout(this.m_scalePanel, BoxLayout.Y_AXIS));
    String scalingTitle;
    if (this.m_isCrosstab)
      scalingTitle = rBundle.getString("Crosstab Scaling");
    else {
      scalingTitle = rBundle.getString("Table Scaling");
    }

    this.m_scaleLabel = new JLabel(scalingTitle);
    this.m_scaleLabel.setAlignmentX(0.0F);
    this.m_scaleLabel.setMinimumSize(this.m_scaleLabel.getPreferredSize());
    this.m_scaleLabel.setMaximumSize(this.m_scaleLabel.getPreferredSize());
    this.m_scalePanel.add(this.m_scaleLabel);
    this.m_scalePanel.add(Box.createVerticalStrut(5));

    JPanel zoomPanel = new JPanel();
    zoomPanel.setLayout(new BoxLayout(zoomPanel, BoxLayout.X_AXIS));
    zoomPanel.setAlignmentX(0.0F);
    String adjustText = rBundle.getString("Adjust to");
    this.m_zoomRadioButton = new JRadioButton(StringUtils.stripMnemonic(adjustText));
    this.m_zoomRadioButton.setMinimumSize(this.m_zoomRadioButton.getPreferredSize());
    this.m_zoomRadioButton.setMaximumSize(this.m_zoomRadioButton.getPreferredSize());
    this.m_zoomRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(adjustText));
    // Zoom is selected and the width and height boxes start disabled. If the scale type matches no
    // case in `_initiate`, the panel is left in this state.
    this.m_zoomRadioButton.setSelected(true);
    this.m_zoomRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("AdjustToADA"));
    // The zoom field uses the custom spin box so that its text carries a percent sign. The width
    // and height fields use the plain library spin box.
    this.m_zoomNumericSpinBox = new MyNumericSpinBox(1, 9999);
    this.m_zoomNumericSpinBox.setPreferredSize(new Dimension(50, 22));
    this.m_zoomNumericSpinBox.setMinimumSize(this.m_zoomNumericSpinBox.getPreferredSize());
    this.m_zoomNumericSpinBox.setMaximumSize(this.m_zoomNumericSpinBox.getPreferredSize());
    this.m_zoomNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("AdjustToADA"));
    zoomPanel.add(this.m_zoomRadioButton);
    zoomPanel.add(this.m_zoomNumericSpinBox);
    this.m_scalePanel.add(zoomPanel);

    String fitText = rBundle.getString("Fit to");
    this.m_fullFitRadioButton = new JRadioButton(StringUtils.stripMnemonic(fitText));
    this.m_fullFitRadioButton.setMnemonic(StringUtils.getMnemonicKeyCode(fitText));
    this.m_fullFitRadioButton.getAccessibleContext().setAccessibleName(rBundle.getString("Fit to"));
    this.m_fullFitRadioButton.setMinimumSize(this.m_fullFitRadioButton.getPreferredSize());
    this.m_fullFitRadioButton.setMaximumSize(this.m_fullFitRadioButton.getPreferredSize());
    this.m_scalePanel.add(this.m_fullFitRadioButton);

    JPanel widthPanel = new JPanel();
    widthPanel.setLayout(new BoxLayout(widthPanel, BoxLayout.X_AXIS));
    widthPanel.setAlignmentX(0.0F);

    this.m_widthNumericSpinBox = new NumericSpinBox(1, 9999);
    this.m_widthNumericSpinBox.setPreferredSize(new Dimension(50, 22));
    this.m_widthNumericSpinBox.setMinimumSize(this.m_widthNumericSpinBox.getPreferredSize());
    this.m_widthNumericSpinBox.setMaximumSize(this.m_widthNumericSpinBox.getPreferredSize());
    this.m_widthNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("FitToPagesWideADA"));
    this.m_widthNumericSpinBox.setEnabled(false);
    String wideText = rBundle.getString("Pages Wide");
    this.m_widthLabel = new JLabel(StringUtils.stripMnemonic(wideText));
    this.m_widthLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(wideText));
    this.m_widthLabel.setAlignmentX(0.0F);
    this.m_widthLabel.setLabelFor(this.m_widthNumericSpinBox);
    widthPanel.add(Box.createHorizontalStrut(20));
    widthPanel.add(this.m_widthLabel);
    widthPanel.add(this.m_widthNumericSpinBox);

    this.m_scalePanel.add(widthPanel);
    this.m_scalePanel.add(Box.createVerticalStrut(3));

    JPanel heightPanel = new JPanel();
    heightPanel.setLayout(new BoxLayout(heightPanel, BoxLayout.X_AXIS));
    heightPanel.setAlignmentX(0.0F);

    String tallText = rBundle.getString("Pages Tall");
    this.m_heightLabel = new JLabel(StringUtils.stripMnemonic(tallText));
    this.m_heightLabel.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(tallText));
    this.m_heightLabel.setAlignmentX(0.0F);

    this.m_heightNumericSpinBox = new NumericSpinBox(1, 9999);
    this.m_heightNumericSpinBox.setPreferredSize(new Dimension(50, 22));
    this.m_heightNumericSpinBox.setMinimumSize(this.m_heightNumericSpinBox.getPreferredSize());
    this.m_heightNumericSpinBox.setMaximumSize(this.m_heightNumericSpinBox.getPreferredSize());
    this.m_heightLabel.setLabelFor(this.m_heightNumericSpinBox);
    this.m_heightNumericSpinBox.getAccessibleContext().setAccessibleName(rBundle.getString("ByPagesTallADA"));
    this.m_heightNumericSpinBox.setEnabled(false);

    heightPanel.add(Box.createHorizontalStrut(20));

    heightPanel.add(this.m_heightLabel);
    heightPanel.add(this.m_heightNumericSpinBox);
    this.m_scalePanel.add(heightPanel);

    // Give both labels the same width so the spin boxes line up
    int labelWidth = Math.max(getToolkit().getFontMetrics(this.m_widthLabel.getFont()).stringWidth(this.m_widthLabel.getText()), getToolkit().getFontMetrics(this.m_heightLabel.getFont()).stringWidth(this.m_heightLabel.getText()));

    this.m_widthLabel.setPreferredSize(new Dimension(labelWidth, this.m_widthLabel.getPreferredSize().height));
    this.m_widthLabel.setMinimumSize(this.m_widthLabel.getPreferredSize());
    this.m_widthLabel.setMaximumSize(this.m_widthLabel.getPreferredSize());
    this.m_heightLabel.setPreferredSize(new Dimension(labelWidth, this.m_heightLabel.getPreferredSize().height));
    this.m_heightLabel.setMinimumSize(this.m_heightLabel.getPreferredSize());
    this.m_heightLabel.setMaximumSize(this.m_heightLabel.getPreferredSize());

    ButtonGroup scaleGroup = new ButtonGroup();
    scaleGroup.add(this.m_zoomRadioButton);
    scaleGroup.add(this.m_fullFitRadioButton);

    this.m_scalePanel.setMinimumSize(this.m_scalePanel.getPreferredSize());
    this.m_scalePanel.setMaximumSize(this.m_scalePanel.getPreferredSize());

    this.m_mainPanel.add(this.m_scalePanel);

    // Listeners are added after all values are set up, so only later user clicks reach
    // `actionPerformed`.
    this.m_zoomRadioButton.addActionListener(this);
    this.m_fullFitRadioButton.addActionListener(this);

    setAlignmentX(0.0F);
    this.m_mainPanel.setAlignmentX(0.0F);

    // Runs after every control exists, because it sets selection and enabled state on all of them.
    _initiate();
  }

  private void _initiate()
  {
    // Printing by columns maps to "Across, then Down"; otherwise "Down, then Across" is selected.
    if (this.m_viewPrinter[0].isPrintByColumns())
      this.m_acrossRadionButton.setSelected(true);
    else {
      this.m_downRadionButton.setSelected(true);
    }

    // The header box is unchecked only when component 1 is not repeated and the view is not a
    // crosstab, so a crosstab always starts with it checked.
    if ((!this.m_viewPrinter[0].isRepeatComponent(1)) && (!this.m_isCrosstab))
      this.m_repeatHeaderCheckBox.setSelected(false);
    else {
      this.m_repeatHeaderCheckBox.setSelected(true);
    }
    if (this.m_repeatTitleCheckBox != null)
    {
      // Checked when component 8 is repeated, or when the subtitle is visible and component 16 is
      // repeated, or when the footnote is visible and component 32 is repeated.
      if (((this.m_viewPrinter[0].isDataviewTitleVisible()) && (this.m_viewPrinter[0].isRepeatComponent(8))) || ((this.m_viewPrinter[0].isDataviewSubtitleVisible()) && (this.m_viewPrinter[0].isRepeatComponent(16))) || ((this.m_viewPrinter[0].isDataviewFootnoteVisible()) && (this.m_viewPrinter[0].isRepeatComponent(32))) || (this.m_viewPrinter[0].isRepeatComponent(8)))
      {
        this.m_repeatTitleCheckBox.setSelected(true);
      }
      else this.m_repeatTitleCheckBox.setSelected(false);
    }

    this.m_zoomNumericSpinBox.setIntValue(this.m_viewPrinter[0].getPrintZoomFactor());
    // Page counts of zero or below are shown as 1, so the fit boxes always start at a value of at
    // least 1.
    if (this.m_viewPrinter[0].getFitToNumPagesTall() > 0)
      this.m_heightNumericSpinBox.setIntValue(this.m_viewPrinter[0].getFitToNumPagesTall());
    else {
      this.m_heightNumericSpinBox.setIntValue(1);
    }
    if (this.m_viewPrinter[0].getFitToNumPagesWide() > 0)
      this.m_widthNumericSpinBox.setIntValue(this.m_viewPrinter[0].getFitToNumPagesWide());
    else {
      this.m_widthNumericSpinBox.setIntValue(1);
    }
    switch (this.m_viewPrinter[0].getGridViewPrintScaleType())
    {
    // Scale type 0 is shown as zoom at 100, replacing the zoom factor loaded above. This is the
    // reverse of `apply`, which stores 100 as type 0.
    case 0:
      this.m_zoomRadioButton.setSelected(true);
      this.m_zoomNumericSpinBox.setEnabled(true);
      this.m_zoomNumericSpinBox.setIntValue(100);
      this.m_fullFitRadioButton.setSelected(false);
      break;
    // Scale type 1 keeps the stored zoom factor that was loaded into the box above.
    case 1:
      this.m_zoomRadioButton.setSelected(true);
      this.m_zoomNumericSpinBox.setEnabled(true);
      break;
    // Scale type 2 selects fit-to-pages and enables the width and height boxes in place of zoom.
    case 2:
      this.m_zoomNumericSpinBox.setEnabled(false);
      this.m_fullFitRadioButton.setSelected(true);
      this.m_widthNumericSpinBox.setEnabled(true);
      this.m_heightNumericSpinBox.setEnabled(true);
    }
  }

  /**
   * Only the two scaling radio buttons change anything here. Events from the repeat checkboxes
   * match neither branch and have no effect.
   */
  public void actionPerformed(ActionEvent event)
  {
    if (event.getSource() == this.m_zoomRadioButton)
    {
      // Checks `isSelected` so that each branch runs only for the button that is now on, and the
      // enabled state always matches the chosen option.
      if (this.m_zoomRadioButton.isSelected())
      {
        this.m_zoomNumericSpinBox.setEnabled(true);
        this.m_widthNumericSpinBox.setEnabled(false);
        this.m_heightNumericSpinBox.setEnabled(false);
      }
    }
    else if ((event.getSource() == this.m_fullFitRadioButton) && 
      (this.m_fullFitRadioButton.isSelected()))
    {
      this.m_widthNumericSpinBox.setEnabled(true);
      this.m_heightNumericSpinBox.setEnabled(true);
      this.m_zoomNumericSpinBox.setEnabled(false);
    }
  }

  public void apply()
  {
    // Every printer receives the same values, taken from the controls as they stand when this
    // method is called.
    for (int i = 0; i < this.m_viewPrinter.length; i++)
    {
      this.m_viewPrinter[i].setPrintByColumns(this.m_acrossRadionButton.isSelected());
      // The header checkbox drives repeat components 1, 2 and 4 together, and the title checkbox
      // drives 8, 16 and 32.
      this.m_viewPrinter[i].setRepeatComponent(1, this.m_repeatHeaderCheckBox.isSelected());
      this.m_viewPrinter[i].setRepeatComponent(2, this.m_repeatHeaderCheckBox.isSelected());
      this.m_viewPrinter[i].setRepeatComponent(4, this.m_repeatHeaderCheckBox.isSelected());

      if (this.m_repeatTitleCheckBox != null)
      {
        this.m_viewPrinter[i].setRepeatComponent(8, this.m_repeatTitleCheckBox.isSelected());
        this.m_viewPrinter[i].setRepeatComponent(16, this.m_repeatTitleCheckBox.isSelected());
        this.m_viewPrinter[i].setRepeatComponent(32, this.m_repeatTitleCheckBox.isSelected());
      }

      if (this.m_zoomRadioButton.isSelected())
      {
        // A zoom of exactly 100 is stored as scale type 0 and the zoom factor is left untouched.
        // Any other value is stored as type 1 together with the factor.
        if (this.m_zoomNumericSpinBox.getIntValue() == 100)
        {
          this.m_viewPrinter[i].setGridViewPrintScaleType(0);
        }
        else
        {
          this.m_viewPrinter[i].setGridViewPrintScaleType(1);
          int zoom = this.m_zoomNumericSpinBox.getIntValue();
          // Zoom values below 10 are raised to 10. For example, a typed 5 is saved as 10, while
          // 250 is saved as 250.
          if (zoom < 10) zoom = 10;
          this.m_viewPrinter[i].setPrintZoomFactor(zoom);
        }
      }
      else if (this.m_fullFitRadioButton.isSelected())
      {
        this.m_viewPrinter[i].setGridViewPrintScaleType(2);

        // Page counts are written only in fit mode. In zoom mode the printers keep their earlier
        // fit values.
        this.m_viewPrinter[i].setFitToNumPagesTall(this.m_heightNumericSpinBox.getIntValue());
        this.m_viewPrinter[i].setFitToNumPagesWide(this.m_widthNumericSpinBox.getIntValue());
      }
    }
  }

  /**
   * Removes listeners and drops references so the panel can be released. After this call the
   * fields are null, and calling `apply`, `_init` or `setViewPrinter` would fail.
   */
  public void cleanUp()
  {
    super.removeAll();

    removeAll();
    this.m_viewPrinter = null;
    this.m_pageOrderPanel = null;
    this.m_pageOrderLabel = null;

    this.m_mainPanel.removeAll();
    this.m_mainPanel = null;

    this.m_repeatHeaderCheckBox.removeActionListener(this);
    this.m_repeatHeaderCheckBox.removeAll();
    this.m_repeatHeaderCheckBox = null;

    if (this.m_repeatTitleCheckBox != null)
    {
      this.m_repeatTitleCheckBox.removeActionListener(this);
      this.m_repeatTitleCheckBox.removeAll();
      this.m_repeatTitleCheckBox = null;
    }

    this.m_downRadionButton.removeAll();
    this.m_downRadionButton = null;
    this.m_acrossRadionButton.removeAll();
    this.m_acrossRadionButton = null;
    this.m_downLabel = null;
    this.m_acrossLabel = null;
    this.m_scalePanel.removeAll();
    this.m_scalePanel = null;
    this.m_scaleLabel = null;
    this.m_zoomRadioButton.removeActionListener(this);
    this.m_zoomRadioButton.removeAll();
    this.m_zoomRadioButton = null;
    this.m_fullFitRadioButton.removeActionListener(this);
    this.m_fullFitRadioButton.removeAll();
    this.m_fullFitRadioButton = null;
    // Called before the field is set to null, because it releases the buddy's key listener and the
    // model held inside the spin box.
    this.m_zoomNumericSpinBox.cleanUp();
    this.m_zoomNumericSpinBox = null;
    this.m_zoomLabel = null;
    this.m_widthNumericSpinBox = null;
    this.m_widthLabel = null;
    this.m_heightNumericSpinBox = null;
    this.m_heightLabel = null;

    this.m_eh = null;
    this.m_strHelpContextID = null;
    this.rBundle = null;
  }

  public Dimension getPreferredSize()
  {
    return super.getPreferredSize();
  }

  /**
   * A null array keeps the current printers. In either case the form is rebuilt and reloaded from
   * the first printer.
   */
  public void setViewPrinter(ViewPrinter[] printers)
  {
    if (printers != null) {
      this.m_viewPrinter = (UIViewPrinter[])printers;
    }
    _init();
  }

  public void setLocale(Locale locale)
  {
    super.setLocale(locale);

    // Skips the rebuild until the constructor has set the flag, because the panel, bundle and
    // printers do not exist before then.
    if (!this.m_bSuperCalled) return;
    updateResourceBundle(locale);
    _init();
  }

  private void updateResourceBundle(Locale locale)
  {
    // A null locale falls back to the JVM default locale. `getBundle` throws
    // `MissingResourceException` if no bundle matches the name.
    if (locale != null)
      this.rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale);
    else
      this.rBundle = ResourceBundle.getBundle("oracle.dss.dataView.gui.resource.DataviewGUIBundle");
  }

  /**
   * Spin box for the zoom percentage. It pairs a `MySpinBuddy` text field with a `MySpinBoxModel`
   * and keeps the model in step with the typed text.
   */
  class MyNumericSpinBox extends SpinBox
  {
    MyNumericSpinBox(int minimum, int maximum)
    {
      // The buddy is created with a reference back to this box. The model comes from the field
      // initializer, which runs before this constructor body.
      this.mySpinBuddy = new MySpinBuddy(this);

      setSpinBuddy(this.mySpinBuddy);
      setModel(this.mySpinBoxModel);
    }

    public void cleanUp()
    {
      this.mySpinBuddy.cleanUp();
      this.mySpinBuddy = null;
      this.mySpinBoxModel = null;
    }

    public int getIntValue()
    {
      // For example, "125%" becomes "125" and returns 125.
      String text = this.mySpinBuddy.getText();
      
      // Drops the trailing "%" the buddy appends. Empty or non-numeric text falls back to the
      // model's value.
      if (text.endsWith("%")) {
        text = text.substring(0, text.length() - 1);
      }

      Integer value;
      try {
        value = new Integer(text);
      }
      catch (NumberFormatException e) {
        return this.mySpinBoxModel.getValue();
      }
      return value.intValue();
    }

    /**
     * After `cleanUp` the model is null and this call does nothing.
     */
    public void setIntValue(int value)
    {
      if (this.mySpinBoxModel == null) {
        return;
      }

      // Both branches set a value on a `MySpinBoxModel`. The first handles a model that was
      // replaced through `setModel`.
      if ((getModel() instanceof MySpinBoxModel))
      {
        ((MySpinBoxModel)getModel()).setValue(value);
      }
      else
      {
        this.mySpinBoxModel.setValue(value);
      }

      // Spin back and forth once so the buddy shows the new model value
      SpinButtonEvent backEvent = new SpinButtonEvent(this, 1, 2);

      // Calls the superclass method directly instead of this class's override. The override would
      // parse the buddy text again and call back into this method.
      super.spinButtonSpinning(backEvent);

      SpinButtonEvent forwardEvent = new SpinButtonEvent(this, 1, 1);

      super.spinButtonSpinning(forwardEvent);
    }

    /**
     * Copies the number typed in the buddy into the model before spinning, so a step starts from
     * what the user typed, not from an older model value.
     */
    public void spinButtonSpinning(SpinButtonEvent event)
    {
      String text = this.mySpinBuddy.getText();
      if (text.endsWith("%")) {
        text = text.substring(0, text.length() - 1);
      }
      Integer value = null;
      try {
        value = new Integer(text);
      }
      catch (Exception e)
      {
      }

      // Text that does not parse as an integer leaves the model unchanged, and the spin steps from
      // the last model value.
      if (value != null) {
        setIntValue(value.intValue());
      }
      super.spinButtonSpinning(event);
    }

    private MySpinBuddy mySpinBuddy = null;
    private MySpinBoxModel mySpinBoxModel = new MySpinBoxModel();
  }

  /**
   * Integer model for the zoom spin box. Each step moves by 1, with a direction flag set by the
   * spin box.
   */
  class MySpinBoxModel
    implements SpinBoxModel
  {
    public final Object nextElement()
    {
      // Forward steps stop at 999 and backward steps stop at 0. For example, 999 stays 999 going
      // forward, and 0 stays 0 going back.
      if (this.m_forward)
      {
        this.m_value += 1;
        
        if (this.m_value > 999)
        {
          this.m_value = 999;
        }
      }
      else
      {
        this.m_value -= 1;
        if (this.m_value < 0)
        {
          this.m_value = 0;
        }
      }

      Integer value = new Integer(this.m_value);

      return value;
    }

    public boolean hasMoreElements()
    {
      // Reports no further element only when moving backward from exactly 10. This stops a
      // downward spin at 10, the same floor that `apply` enforces.
      if ((!this.m_forward) && (this.m_value == 10)) {
        return false;
      }
      return true;
    }

    public void setIteratingForward(boolean forward)
    {
      this.m_forward = forward;
    }

    public boolean isIteratingForward()
    {
      return this.m_forward;
    }

    public Object skip(int count)
    {
      // Forward skips have no upper cap, unlike `nextElement`. Backward skips are floored at 0;
      // for example, 3 skipped back by 5 gives 0.
      if (this.m_forward)
      {
        this.m_value += 1 * count;
        Integer forwardValue = new Integer(this.m_value);
        return forwardValue;
      }

      this.m_value -= 1 * count;
      if (this.m_value < 0) {
        this.m_value = 0;
      }
      Integer backValue = new Integer(this.m_value);

      return backValue;
    }

    public int remainingElements(int limit)
    {
      // For example, a limit of 999 with value 100 gives 899. The result is negative when the
      // value is above the limit.
      return limit - this.m_value;
    }

    public void setValue(int value)
    {
      this.m_value = value;
    }

    public int getValue()
    {
      return this.m_value;
    }

    int m_value = 0;
    boolean m_forward = true;
  }

  /**
   * Text field shown inside the zoom spin box. It holds the number followed by a percent sign, and
   * its document filters what can be typed.
   */
  class MySpinBuddy extends JTextField
    implements SpinBuddy
  {
    int p = 0;
    MyNumericSpinBox m_myNumericSpinBox = null;

    MySpinBuddy(MyNumericSpinBox spinBox)
    {
      setBorder(null);
      setDocument(this.m_numberLocaleDocument);
      this.m_myNumericSpinBox = spinBox;
      // Enter appends the percent sign to the typed value
      this.m_keyAdapter = new KeyAdapter()
      {
        // Pressing Enter appends "%". If the text already ends with "%", the document refuses the
        // second one, and that refusal surfaces here as a silently ignored exception.
        public void keyTyped(KeyEvent event) {
          if (event.getKeyChar() == '\n')
            try {
              PageSetupGridViewPanel.MySpinBuddy.this.m_numberLocaleDocument.insertString(PageSetupGridViewPanel.MySpinBuddy.this.m_numberLocaleDocument.getLength(), "%", null);
            }
            catch (BadLocationException e)
            {
            }
        }
      };
      addKeyListener(this.m_keyAdapter);
    }

    public void cleanUp() {
      removeKeyListener(this.m_keyAdapter);
      this.m_numberLocaleDocument = null;
      this.m_keyAdapter = null;
    }

    /**
     * Replaces the whole text with the value and then a percent sign. For example, 150 becomes
     * "150%". Each insert passes through the document's filter, and a rejected insert is dropped
     * without error.
     */
    public void setValue(Object value)
    {
      try {
        this.m_numberLocaleDocument.remove(0, this.m_numberLocaleDocument.getLength());
        this.m_numberLocaleDocument.insertString(0, value.toString(), null);
        this.m_numberLocaleDocument.insertString(this.m_numberLocaleDocument.getLength(), "%", null);
      }
      catch (BadLocationException e)
      {
      }
    }

    /**
     * Formats and parses with the JVM default locale, not the panel's locale.
     */
    NumberLocaleDocument m_numberLocaleDocument = new NumberLocaleDocument(this, Locale.getDefault());
    KeyAdapter m_keyAdapter = null;
  }

  /**
   * Document that accepts only edits keeping the text a whole number of at most three digits,
   * optionally followed by one "%". Every other edit is dropped without an exception.
   */
  class NumberLocaleDocument extends PlainDocument
  {
    private DecimalFormat m_format;
    private JTextField m_text;
    private char Minus;
    private char Dec;

    public NumberLocaleDocument(JTextField textField, Locale locale)
    {
      this.m_text = textField;
      this.m_format = ((DecimalFormat)NumberFormat.getNumberInstance(locale));
      this.Minus = this.m_format.getDecimalFormatSymbols().getMinusSign();
      this.Dec = this.m_format.getDecimalFormatSymbols().getDecimalSeparator();
      // Turning grouping off makes the parser stop at a grouping separator, so input such as
      // "1,000" fails the full-length check below.
      this.m_format.setGroupingUsed(false);
    }

    public void insertString(int offset, String str, AttributeSet attributes)
      throws BadLocationException
    {
      try
      {
        // The check runs on the field's current text with the new string inserted at the offset,
        // not on the document's own content.
        StringBuffer buffer = new StringBuffer(this.m_text.getText());

        // At most three digits plus the trailing percent sign
        if ((buffer.length() == 4) || ((buffer.length() == 3) && 
          (!this.m_text.getText().endsWith("%")) && (!str.equals("%")))) {
          return;
        }
        // The trailing "%" is removed before the trial insert, so an offset at the very end falls
        // past the buffer and the resulting exception rejects the edit.
        if (this.m_text.getText().endsWith("%")) {
          buffer = new StringBuffer(this.m_text.getText().substring(0, this.m_text.getText().length() - 1));
        }
        // A "%" added to text that has none is inserted without parsing, which is how `setValue`
        // and the Enter key add the suffix.
        if ((!this.m_text.getText().endsWith("%")) && (str.equals("%")))
        {
          super.insertString(offset, str, attributes);
          return;
        }
        buffer.insert(offset, str);

        // Accept the insertion only if the whole text still parses as a whole number
        ParsePosition position = new ParsePosition(0);
        this.m_format.parse(buffer.toString(), position);
        // The parse stops at the first character it cannot use, so letters or a second "%" leave
        // the index short of the end. Single "." or "-" insertions, and any containing the locale's
        // decimal separator, are refused even when the result would parse.
        if ((position.getIndex() != buffer.length()) || 
          (str.equals(".")) || (str.indexOf(this.Dec) >= 0) || (str.equals("-"))) return;
        super.insertString(offset, str, attributes);
      }
      catch (Exception e) {
        return;
      }
    }
  }

  /**
   * Chosen from the first printer at construction. Values 0, 4 and 6 mean crosstab, and values 0
   * and 1 add the title checkbox.
   */
  private int m_viewType;

  private boolean m_isCrosstab;

  /**
   * Element 0 supplies the values shown in the form, and every element receives the values written
   * by `apply`.
   */
  protected UIViewPrinter[] m_viewPrinter;
  protected JPanel m_pageOrderPanel;
  protected JLabel m_pageOrderLabel;
  protected JPanel m_mainPanel;
  protected JCheckBox m_repeatHeaderCheckBox;
  /**
   * Stays null for view types other than 0 and 1, because no title checkbox is built for them.
   */
  protected JCheckBox m_repeatTitleCheckBox = null;
  protected JRadioButton m_downRadionButton;
  protected JRadioButton m_acrossRadionButton;
  protected JLabel m_downLabel;
  protected JLabel m_acrossLabel;
  protected JPanel m_scalePanel;
  protected JLabel m_scaleLabel;
  protected JRadioButton m_zoomRadioButton;
  protected JRadioButton m_fullFitRadioButton;
  /**
   * Declared as the inner spin box type because `_initiate` and `apply` call its `setIntValue` and
   * `getIntValue`.
   */
  protected MyNumericSpinBox m_zoomNumericSpinBox;
  protected JLabel m_zoomLabel;
  protected NumericSpinBox m_widthNumericSpinBox;
  protected JLabel m_widthLabel;
  protected NumericSpinBox m_heightNumericSpinBox;
  protected JLabel m_heightLabel;
  protected boolean m_bHelpEnabled;
  protected ErrorHandler m_eh = null;

  protected String m_strHelpContextID;
  private ResourceBundle rBundle = null;
  /**
   * Set to true at the start of the constructor. `setLocale` checks it to decide whether the panel
   * can be rebuilt yet.
   */
  private boolean m_bSuperCalled = false;
}
