/*
 * Runs a number-format editing panel made of nine child controls: a category list, negative-number
 * and negative-currency choices, decimal places, currency symbol, scale, a scale-mark checkbox, a
 * thousands-separator checkbox and a custom format text field. setUIFormat or setViewFormat stores
 * the source format and calls init, which loads every control from it. apply builds a fresh
 * ViewFormat from the controls that matter for the selected category, writes it into the UIFormat
 * when one is held, and keeps it as the new current view format. NegCurrency and ScaleMark are
 * registered as property-change listeners of Currency and Scale so their labels can follow those
 * selections. isValid checks the custom text, and the failure it records is reported by
 * populateComponentMessageData, so isValid has to run first.
 */
package oracle.dss.thin.beans.dataViewCustomizer;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.DecimalFormatSymbols;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;

import oracle.bali.share.nls.StringUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.dss.dataView.managers.ViewFormat;
import oracle.dss.gridView.UIFormat;
import oracle.dss.thin.beans.BIMessage;
import oracle.dss.thin.beans.BIMessageData;
import oracle.dss.thin.beans.QueryParameterProvider;
import oracle.dss.thin.beans.ThinException;
import oracle.dss.thin.beans.wrapper.ThinCheckBox;
import oracle.dss.thin.beans.wrapper.ThinChoice;
import oracle.dss.thin.beans.wrapper.ThinList;
import oracle.dss.thin.beans.wrapper.ThinTextInput;
import oracle.dss.util.format.BaseViewFormat;

public class NumberSection extends FormatContainer
{
  /**
   * Built on the first getContentUINode call and reused for every later render.
   */
  protected UINode m_UINode=null;
  /**
   * The format that init reads from; apply replaces it with the ViewFormat it builds.
   */
  protected BaseViewFormat m_viewFormat = null;
  /**
   * May be null. When it is null, the negative choices offer no red variants, the category list
   * falls back to Not specified, Custom reads its text from the view format, and apply writes
   * nothing back.
   */
  protected UIFormat m_uiFormat = null;
  /**
   * Only stored and returned here; nothing in this class reads it.
   */
  protected boolean m_headerDisplayed = true;
  private FormatType m_formatTypeObj;
  private NegNumber m_negNumberObj;
  private NegCurrency m_negCurrencyObj;
  private Decimal m_decimalObj;
  private Currency m_currencyObj;
  private Scale m_scaleObj;
  private ScaleMark m_scaleMarkObj;
  private Thousand m_thousandObj;
  private Custom m_customObj;

  public NumberSection()
  {
    // Passing null means every control is initialised with no format at all.
    this(null);
  }

  public NumberSection(UIFormat format)
  {
    // Creation order matters: NegCurrency's constructor asks the parent for the currency symbol,
    // which reads m_currencyObj, and ScaleMark's constructor reads m_scaleObj's selection to build
    // its label, so Currency and Scale must already exist when those two are constructed.
    setThinBeanName("nm");
    m_formatTypeObj = new FormatType(this);
    m_currencyObj = new Currency(this);
    m_negNumberObj = new NegNumber(this);
    m_negCurrencyObj = new NegCurrency(this);
    m_decimalObj = new Decimal(this);
    m_scaleObj = new Scale(this);
    m_scaleMarkObj = new ScaleMark(this);
    m_thousandObj = new Thousand(this);
    m_customObj = new Custom(this);

    // Lets NegCurrency relabel its options when the currency control fires, and ScaleMark relabel
    // itself when the scale control fires.
    m_currencyObj.addPropertyChangeListener(m_negCurrencyObj);
    m_scaleObj.addPropertyChangeListener(m_scaleMarkObj);

    // Runs init, so every control is loaded even when the format is null.
    setUIFormat(format);
  }

  public UIFormat getUIFormat()
  {
    return m_uiFormat;
  }

  public void setUIFormat(UIFormat uiFormat)
  {
    m_uiFormat = uiFormat;
    if (uiFormat != null)
    {
      m_viewFormat = uiFormat.getViewFormat();
    }
    else
    {
      m_viewFormat = null;
    }
    // Reloads every control from the new format and discards any unapplied selections.
    init();
  }

  public boolean isHeaderDisplayed()
  {
      return m_headerDisplayed;
  }

  public void setHeaderDisplayed(boolean headerDisplayed)
  {
      m_headerDisplayed = headerDisplayed;
  }

  public BaseViewFormat getViewFormat()
  {
    return m_viewFormat;
  }

  public void setViewFormat(BaseViewFormat viewFormat)
  {
    m_viewFormat = viewFormat;
    // Dropping the UI format means a following apply writes no category, red flag or custom string
    // anywhere, and init builds the negative choices without red variants.
    m_uiFormat = null;
    init();
  }

  public void init()
  {
    // FormatType must be initialised before Custom, because Custom.init asks the parent for the
    // number category, which is read from this list's selection.
    m_formatTypeObj.init(m_uiFormat);
    m_negNumberObj.init(m_uiFormat, m_viewFormat);
    m_negCurrencyObj.init(m_uiFormat, m_viewFormat);
    m_decimalObj.init(m_viewFormat);
    m_currencyObj.init(m_viewFormat);
    m_scaleObj.init(m_viewFormat);
    m_scaleMarkObj.init(m_viewFormat);
    m_thousandObj.init(m_viewFormat);
    m_customObj.init(m_uiFormat, m_viewFormat);
  }

  public boolean isValid()
  {
    // Validity depends only on the custom text; an empty custom field counts as valid.
    return m_customObj.isValid();
  }

  public void populateComponentMessageData(RenderingContext rc, BIMessageData messageData)
  {
    // Parent messages are gathered first, then the custom field adds its format error if the last
    // isValid call failed.
    super.populateComponentMessageData(rc, messageData);
    m_customObj.populateComponentMessageData(rc, messageData);
  }

  public void apply(UIFormat uiFormat)
  {
    // Replaces the stored UI format first, so the result of apply is written into the one passed
    // here.
    m_uiFormat = uiFormat;
    apply();
  }

  public void apply()
  {
    // A fresh ViewFormat is built each time; any setting that the selected category does not apply
    // keeps that object's default.
    ViewFormat viewFormat = new ViewFormat();
    viewFormat.setLocale(getLocale());
    BaseViewFormat orgViewFormat = getViewFormat();
    // Date formats are carried over from the previous view format, but only the ones marked as
    // used, so number edits do not lose them.
    if (orgViewFormat!=null)
    {
      if (orgViewFormat.isOracleDateFormatUsed())
        viewFormat.setOracleDateFormat(orgViewFormat.getOracleDateFormat());
      if (orgViewFormat.isJavaDateFormatUsed())
        viewFormat.setJavaDateFormat(orgViewFormat.getJavaDateFormat());
    }
    // The list index equals the NS_ constants, because formatTypeList is ordered to match them.
    int indexType = m_formatTypeObj.getSelectedIndex();
    switch (indexType)
    {
    // Not specified: the new format carries only the locale and any date formats.
    case NS_NOT_SPECIFIED:
      break;
    case NS_NONE:
      // None: applies no control values and only marks each of these number settings as used.
      viewFormat.setLeadingZeroUsed(true);
      viewFormat.setDecimalDigitUsed(true);
      viewFormat.setPosNumFmtUsed(true);
      viewFormat.setNegNumFmtUsed(true);
      viewFormat.setPosCurFmtUsed(true);
      viewFormat.setNegCurFmtUsed(true);
      viewFormat.setScaleFactorUsed(true);
      viewFormat.setThousandSeparatorUsed(true);
      viewFormat.setScaleDownBillionsUsed(true);
      viewFormat.setScaleDownMillionsUsed(true);
      viewFormat.setScaleDownQuadrillionsUsed(true);
      viewFormat.setScaleDownThousandsUsed(true);
      viewFormat.setNumberTypeUsed(true);
      break;
    case NS_NUMBER:
      // Number: applies the negative-number, decimals, scale, scale-mark and thousands controls,
      // but not the currency controls.
      m_negNumberObj.apply(m_uiFormat, viewFormat);
      m_decimalObj.apply(viewFormat);
      m_scaleObj.apply(viewFormat);
      m_scaleMarkObj.apply(viewFormat);
      m_thousandObj.apply(viewFormat);
      viewFormat.setThousandSeparatorUsed(true);
      break;
    case NS_CURRENCY:
      // Currency: uses the negative-currency control instead of the negative-number one, and skips
      // the thousands checkbox.
      m_negCurrencyObj.apply(m_uiFormat, viewFormat);
      m_decimalObj.apply(viewFormat);
      m_currencyObj.apply(viewFormat);
      m_scaleObj.apply(viewFormat);
      m_scaleMarkObj.apply(viewFormat);
      viewFormat.setThousandSeparatorUsed(true);
      break;
    case NS_PERCENT:
      // Percent: only the decimal places are applied, and the scale factor is forced to 0 whatever
      // the scale control shows.
      m_decimalObj.apply(viewFormat);
      viewFormat.setThousandSeparatorUsed(true);
      viewFormat.setScaleFactor(0);
      break;
    case NS_CUSTOM:
      // Custom: the format comes entirely from parsing the custom text.
      m_customObj.apply(m_uiFormat, viewFormat);
      break;

    }
    if (m_uiFormat != null)
      m_uiFormat.setViewFormat(viewFormat);
    // Runs after the switch, so it sets the category bits on the UI format and the number type on
    // the same ViewFormat object that was just handed to the UI format.
    m_formatTypeObj.apply(m_uiFormat, viewFormat);
    // Becomes the source for the next init, so reloading shows the applied values.
    m_viewFormat = viewFormat;
  }

  public int handleComponentEvent(QueryParameterProvider providerAttr) throws ThinException
  {
    // Only the redraw event is handled here; handleRedrawEvent's result is returned for it, and
    // every other event name yields 1.
    String eventName = providerAttr.getQueryParameter("event"); // NONNLS-1
    if (eventName.equals("bi_Redraw"))
    {
        return handleRedrawEvent(providerAttr);
    }
    return 1;
  }

  protected int handleRedrawEvent(QueryParameterProvider qpp) throws ThinException
  {
    // The redraw handler does no work and reports 0.
    return 0;
  }

  public String getResourceString(String key)
  {
      // The local bundle is tried first; a null bundle or a missing key falls back to the
      // superclass lookup.
      if (m_localStrings != null)
      {
          try
          {
              return m_localStrings.getString(key);
          }
          catch (MissingResourceException mre)
          {
              // Just pass to the parent.
          }
      }
      return super.getResourceString(key);
  }

  public UINode getContentUINode(RenderingContext rc)
  {
    if (m_UINode == null)
    {
      m_UINode = new NumberSectionBean(this);
    }
    return m_UINode;
  }

  public ThinList getFormatTypeObj()
  {
    return m_formatTypeObj;
  }

  public int getFormatType()
  {
    // Returns the list index, which equals one of the NS_ constants rather than the stored
    // category code.
    return m_formatTypeObj.getSelectedIndex();
  }

  public int getNumberCategory()
  {
    return m_formatTypeObj.getNumberCategory();
  }

  public void setNumberCategory(int constant)
  {
    m_formatTypeObj.setNumberCategory(constant);
    // Custom is re-initialised because it shows the view format's string only when the category is
    // Custom, so a category change can change its text.
    m_customObj.init(getUIFormat(), getViewFormat());
  }

  public void setCustomNumberFormatType(int constant)
  {
    m_customObj.setNumberFormatType(constant);
  }

  public int getCustomNumberFormatType()
  {
    return m_customObj.getNumberFormatType();
  }

  private static class FormatType extends ThinList
  {
    /**
     * Ordered so that each entry's index equals its NS_ constant.
     */
    private static final String[] formatTypeList =
    { "NotSpecified", "None", "Number", "Currency", "Percent", "Custom" }; // NONNLS-1
    // Number category stored in the UIFormat for each list entry
    private static final int[] numberTypeList =
    { 6, 0, 2, 3, 4, 5 };

    FormatType(NumberSection parent)
    {
      super("nmCat", parent); // NONNLS-1
      for (int i = 0; i < formatTypeList.length; i++)
        addOption(formatTypeList[i]);
      parent.addChild(this);
    }

    void init(UIFormat uiFormat)
    {
      super.init();
      int num = NS_NOT_SPECIFIED;
      if (uiFormat != null)
      {
        // The category code sits above the low four bits; for example 0x35 >> 4 gives 3, which is
        // found at index 3 (Currency). A code that is not in the table, such as 1 or 7, leaves Not
        // specified selected.
        int category = uiFormat.getNumberOrDateCategory() >> 4;
        int i = 0;
        for (i = 0; i < numberTypeList.length; i++)
        {
          if (category == numberTypeList[i])
          {
            num = i;
            break;
          }
        }
      }
      this.setSelectedIndex(num);
      setModified(false);
    }

    int getNumberCategory()
    {
      // Translates the selection back to a code; for example index 0 (Not specified) returns 6.
      return numberTypeList[getSelectedIndex()];
    }

    void setNumberCategory(int constant)
    {
      // The reverse lookup of init; an unknown constant selects Not specified. The selection is
      // marked unmodified, the same as after init.
      int num = NS_NOT_SPECIFIED;
      int i = 0;
      for (i = 0; i < numberTypeList.length; i++)
      {
        if (constant == numberTypeList[i])
        {
          num = i;
          break;
        }
      }
      this.setSelectedIndex(num);
      setModified(false);
    }
    
    void apply(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      int selectedIndex = getSelectedIndex();
      int numberType = numberTypeList[selectedIndex];
      if (uiFormat != null)
        uiFormat.setNumberOrDateCategory(uiFormat.getNumberOrDateCategory() & 0x0F | numberType << 4);
      // Only codes 2 to 4 set a number type, as code minus 2: Number 0, Currency 1, Percent 2.
      // None, Custom and Not specified leave it untouched.
      if (viewFormat != null && numberType >= NS_NUMBER && numberType <= NS_PERCENT)
        viewFormat.setNumberType(numberType-2);
    }
  }                               // FormatType

  public ThinChoice getNegNumberObj()
  {
    return m_negNumberObj;
  }

  private static class NegNumber extends ThinChoice
  {
    private NumberSection _parent;
    /**
     * Options 0 to 2 are these patterns; when a UI format is present, options 3 to 5 repeat them
     * with the red suffix.
     */
    private static final String[] negNumberList =
    { "(123)", "-123", "123-" };

    NegNumber(NumberSection parent)
    {
      super("nmNegNum", parent); // NONNLS-1
      this._parent = parent;
      createOptions(true);
      parent.addChild(this);
    }

    void createOptions(boolean disabled)
    {
      for (int i = 0; i < negNumberList.length; i++)
        addRawOption(negNumberList[i]);
      // When the flag is true, the red variants are appended after the plain ones, which keeps the
      // offset equal to the pattern count.
      if (disabled)
      {
        String red = _parent.getResourceString("vf_Red"); // NONNLS-1
        String appendStr = " {"+red+"}"; // NONNLS-1
        for (int i = 0; i < negNumberList.length; i++)
          addRawOption(negNumberList[i]+appendStr);
      }
    }

    void init(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      super.init();
      // Every option is removed and rebuilt, because whether the red variants exist depends on
      // whether a UI format is present.
      int count = getOptionCount();
      for (int i=count-1; i>=0; i--)
        removeOption(i);
      createOptions(uiFormat!=null);
      int negNumFmtValue = 0;
      boolean negRed = false;
      if (uiFormat!=null)
        negRed = uiFormat.isNegativeRed();
      if (viewFormat != null)
        negNumFmtValue = viewFormat.getNegNumFmtValue();
      // For example, view value 1 with negative red selects index 4, "-123" with the red suffix.
      if (negRed)
        negNumFmtValue += negNumberList.length;
      this.setSelectedIndex(negNumFmtValue);
      setModified(false);
    }

    void apply(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      if (uiFormat != null)
        uiFormat.setNegativeRed(getSelectedIndex() >= negNumberList.length);
      if (viewFormat != null)
        viewFormat.setNegNumFmt(getSelectedIndex() % negNumberList.length);
    }
  }                               // NegNumber

  public ThinChoice getNegCurrencyObj()
  {
    return m_negCurrencyObj;
  }

  public String getNegCurrencyFormat(int selectedIndex)
  {
    return m_negCurrencyObj.getNegCurrencyFormat(selectedIndex);
  }

  private static class NegCurrency extends ThinChoice implements PropertyChangeListener
  {
    private NumberSection _parent;
    /**
     * {0} is filled with the current currency symbol through MessageFormat; the red variants, when
     * present, take indices 8 to 15.
     */
    private static final String[] negCurrencyList =
    { "({0}123)", "-{0}123", "{0}-123", "{0}123-", "(123{0})", "-123{0}", "123-{0}", "123{0}-" }; // NONNLS-1

    NegCurrency(NumberSection parent)
    {
      super("nmNegCur", parent); // NONNLS-1
      this._parent = parent;
      createOptions(true);
      parent.addChild(this);
    }

    void createOptions(boolean disabled)
    {
      Object[] args = new String[1];
      // The symbol comes from the parent's currency control; its None entry yields the locale's
      // symbol instead of an empty one.
      args[0] = _parent.getCurrencySymbol();
      for (int i = 0; i < negCurrencyList.length; i++)
      {
        addRawOption(MessageFormat.format(negCurrencyList[i], args));
      }
      if (disabled)
      {
        String red = _parent.getResourceString("vf_Red"); // NONNLS-1
        String appendStr = " {"+red+"}"; // NONNLS-1
        for (int i = 0; i < negCurrencyList.length; i++)
        {
          // The red suffix is appended after formatting, so its braces are never parsed as a
          // MessageFormat argument.
          addRawOption(MessageFormat.format(negCurrencyList[i], args)+appendStr);
        }
      }
    }

    void init(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      super.init();
      int count = getOptionCount();
      for (int i=count-1; i>=0; i--)
        removeOption(i);
      createOptions(uiFormat!=null);

      int negCurrFmtValue = 0;
      boolean negRed = false;
      if (uiFormat!=null)
        negRed = uiFormat.isNegativeRed();
      if (viewFormat != null)
        negCurrFmtValue = viewFormat.getNegCurFmtValue();
      if (negRed)
        negCurrFmtValue += negCurrencyList.length;
      this.setSelectedIndex(negCurrFmtValue);
      setModified(false);
    }

    void apply(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      if (uiFormat != null)
        uiFormat.setNegativeRed(getSelectedIndex() >= this.negCurrencyList.length);
      if (viewFormat != null)
        viewFormat.setNegCurFmt(getSelectedIndex() % negCurrencyList.length);
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      // Only events whose source is the parent's currency control trigger a relabel.
      if (e.getSource() == this._parent.getCurrencyObj())
        update();
    }

    public void setLocale(Locale locale)
    {
      super.setLocale(locale);
      update();
    }

    public String getNegCurrencyFormat(int selectedIndex)
    {
      // Returns the raw pattern with {0} still in place, not the formatted label; indices 8 and
      // above get the red suffix.
      String negCurrencyList = this.negCurrencyList[selectedIndex % this.negCurrencyList.length];
      if (selectedIndex >= this.negCurrencyList.length)
      {
        String red = _parent.getResourceString("vf_Red"); // NONNLS-1
        String appendStr = " {"+red+"}"; // NONNLS-1
        negCurrencyList += appendStr;
      }
      return negCurrencyList;
    }

    /**
     * Rewrites the texts of the existing options in place, so their indices and the selection stay
     * unchanged. The red texts are rewritten only when the parent holds a UI format, which matches
     * the option set that init builds.
     */
    private void update()
    {
      Object[] args = new String[1];
      args[0] = this._parent.getCurrencySymbol();
      // Update the option texts with the current currency symbol
      for (int i = 0; i < this.negCurrencyList.length; i++)
      {
        String str = MessageFormat.format(negCurrencyList[i], args);
        this.getOption(i).setText(str);
      }
      if (_parent.getUIFormat() != null)
      {
        String red = this._parent.getResourceString("vf_Red"); // NONNLS-1
        String appendStr = " {"+red+"}"; // NONNLS-1
        for (int i = 0; i < this.negCurrencyList.length; i++)
        {
          String str = MessageFormat.format(negCurrencyList[i], args)+appendStr;
          this.getOption(i+this.negCurrencyList.length).setText(str);
        }
      }
    }
  }                               // NegCurrency

  public ThinChoice getDecimalObj()
  {
    return m_decimalObj;
  }

  private static class Decimal extends ThinChoice
  {
    /**
     * Option 0 is None and options 1 to 7 are separator-plus-digits, so the selected index equals
     * the number of decimal digits; for example index 3 (".123" with a dot separator) means 3
     * digits.
     */
    private static final String[] decimalList =
    { "1", "12", "123", "1234", "12345", "123456", "1234567" };  // NONNLS-1

    Decimal(NumberSection parent)
    {
      super("nmDec", parent); // NONNLS-1
      addOption("None");

      DecimalFormatSymbols symbols = null;
      // The separator comes from the control's locale, or from the default locale when none is
      // set.
      if (getLocale() != null)
        symbols = new DecimalFormatSymbols(getLocale());
      else
        symbols = new DecimalFormatSymbols();
      String decimalSep = String.valueOf(symbols.getDecimalSeparator());
      for (int i = 0; i < decimalList.length; i++)
      {
        addRawOption(decimalSep+decimalList[i]);
      }
      parent.addChild(this);
    }

    void init(BaseViewFormat viewFormat)
    {
      super.init();
      // With no view format, the selection stays as super.init left it and is not marked
      // unmodified.
      if (viewFormat == null)
        return;
      int decimalDigit = viewFormat.getDecimalDigit();
      this.setSelectedIndex(decimalDigit);
      setModified(false);
    }

    void apply(BaseViewFormat viewFormat)
    {
      if (viewFormat != null)
        viewFormat.setDecimalDigit(getSelectedIndex());
    }

    public void setLocale(Locale locale)
    {
      super.setLocale(locale);
      update();
    }

    private void update()
    {
      // Update the options
      DecimalFormatSymbols symbols = null;
      if (getLocale() != null)
        symbols = new DecimalFormatSymbols(getLocale());
      else
        symbols = new DecimalFormatSymbols();
      String newDigitStr = String.valueOf(symbols.getDecimalSeparator());
      for (int i = 0; i < decimalList.length; i++)
      {
        String text = newDigitStr+decimalList[i];
        // The offset skips option 0, None, whose text is never rewritten.
        this.getOption(i + 1).setText(text);
      }
    }
  }                               // Decimal

  public ThinChoice getCurrencyObj()
  {
    return m_currencyObj;
  }

  public String getCurrencySymbol(int selectedIndex)
  {
    return m_currencyObj.getCurrencySymbol(selectedIndex);
  }

  public String getCurrencySymbol()
  {
    return getCurrencySymbol(m_currencyObj.getSelectedIndex());
  }

  private static class Currency extends ThinChoice
  {
    /**
     * menuText is the option label and symbol is the value written to the format; setPosFmt
     * decides whether apply rewrites the positive currency format, and head records whether the
     * symbol precedes the number.
     */
    private class CurrencyInfo
    {
      String menuText, symbol;
      boolean setPosFmt, head;

      CurrencyInfo(String menuText, String symbol, boolean setPosFmt, boolean head)
      {
        this.menuText = menuText;
        this.symbol = symbol;
        this.setPosFmt = setPosFmt;
        this.head = head;
      }
    }                           // CurrencyInfo class

    private static final String Dollar = "$"; // NONNLS-1
    private static final String Pound = "\u00A3"; // NONNLS-1
    private static final String Yen = "\u00A5"; // NONNLS-1
    // Euro sign - U+20AC
    private static final String Euro = "\u20AC"; // NONNLS-1
    /**
     * Held per instance, because the last slot is overwritten with whichever extra symbol is
     * currently offered.
     */
    private CurrencyInfo[] currencyList =
    {
        new CurrencyInfo("None", "", false, false), // NONNLS-1
        new CurrencyInfo("$ ($123)", Dollar, true, true), // NONNLS-1
        new CurrencyInfo("$ (123$)", Dollar, true, false), // NONNLS-1
        new CurrencyInfo("\u00A3 (\u00A3123)", Pound, true, true), // NONNLS-1
        new CurrencyInfo("\u00A5 (\u00A5123)", Yen, true, true), // NONNLS-1
        new CurrencyInfo("\u20AC (\u20AC123)", Euro, true, true), // NONNLS-1
        new CurrencyInfo("\u20AC (123\u20AC)", Euro, true, false), // NONNLS-1
        new CurrencyInfo("USD", "USD", false, false), // NONNLS-1
        new CurrencyInfo("JPY", "JPY", false, false), // NONNLS-1
        new CurrencyInfo("GBP", "GBP", false, false), // NONNLS-1
        new CurrencyInfo("EUR", "EUR", false, false), // NONNLS-1
        new CurrencyInfo(null, null, false, false),
    };
    /**
     * Each row pairs a full-width currency sign with its regular form; comparisons use the regular
     * form, and apply converts back before writing.
     */
    static final String[][] halfWidthSymbols =
    {
        { "\uFFE5", "\u00A5" }, // NONNLS-1
    };

    Currency(NumberSection parent)
    {
      super("nmCur", parent); // NONNLS-1
      addOption(currencyList[0].menuText);
      // Stops before the placeholder, so a new control has one option fewer than currencyList has
      // entries.
      for (int i = 1; i < currencyList.length-1; i++)
      {
        addRawOption(currencyList[i].menuText);
      }
      parent.addChild(this);
    }

    void init(BaseViewFormat viewFormat)
    {
      super.init();
      if (viewFormat == null)
        return;

      String formatSymbol = toHalfWidthCurrencySign(viewFormat.getCurrencySymbol());
      String customSymbol = formatSymbol;
      // An empty format symbol means the locale's symbol becomes the candidate extra option, and
      // later locale changes are allowed to refresh it.
      if (formatSymbol.length() == 0)
      {
        _needLocaleSymbol = true;
        customSymbol = toHalfWidthCurrencySign(getLocaleSymbol());
      }
      else
      {
        _needLocaleSymbol = false;
      }

      // Removes any extra option added earlier, so it can be re-added with the current symbol.
      if (getOptionCount() == currencyList.length)
        removeOption(currencyList.length-1);

      for (int i=0; i<currencyList.length-1; i++)
      {
        // A candidate symbol already present in the table needs no extra option.
        if (customSymbol != null && customSymbol.equals(currencyList[i].symbol))
          customSymbol = null;

        // Once a match has been selected, formatSymbol is nulled, so later entries are skipped. An
        // empty symbol matches None at index 0.
        if (formatSymbol == null || !formatSymbol.equals(currencyList[i].symbol))
          continue;

        if (!currencyList[i].setPosFmt)
        {
          setSelectedIndex(i);
          formatSymbol = null;
          continue;
        }

        // If the next entry uses a different symbol, this entry is the only one for the symbol and
        // is chosen directly.
        if (!formatSymbol.equals(currencyList[i+1].symbol))
        {
          setSelectedIndex(i);
          formatSymbol = null;
          continue;
        }

        // Same symbol listed twice: pick the entry matching the symbol position
        int posCurFmt = viewFormat.getPosCurFmtValue();
        boolean head;
        // These positive-format values count as symbol-first. For example, "$" with value 3 gives
        // head false: index 1 (head true) is passed over, and index 2 is chosen because index 3
        // uses a different symbol.
        switch (posCurFmt)
        {
        case 0:
        case 2:
        case 4:
        case 5:
        case 10:
          head = true;
          break;
        default:
          head = false;
        }
        if (currencyList[i].head == head)
        {
          setSelectedIndex(i);
          formatSymbol = null;
          continue;
        }
      }

      // The extra option is selected only when the format's symbol matched no table entry;
      // otherwise it is merely offered.
      if (customSymbol != null)
      {
        currencyList[currencyList.length-1].symbol = customSymbol;
        addRawOption(customSymbol);
        if (formatSymbol != null)
        {
          setSelectedIndex(currencyList.length-1);
        }
      }
      setModified(false);
    }

    void apply(BaseViewFormat viewFormat)
    {
      int index = getSelectedIndex();
      if (viewFormat != null)
      {
        // Entries without setPosFmt (None and the code-style symbols) leave the positive format as
        // it is.
        if (currencyList[index].setPosFmt)
          viewFormat.setPosCurFmt(getPositiveFormat(viewFormat,
                                                    currencyList[index].head));
        viewFormat.setCurrencySymbol(toFullWidthCurrencySign(currencyList[index].symbol));
      }
    }

    public void setLocale(Locale locale)
    {
      super.setLocale(locale);

      // Only applies while the format had no symbol and the user has not submitted a choice.
      if (_needLocaleSymbol)
      {
        String localSymbol = toHalfWidthCurrencySign(getLocaleSymbol());

        if (getOptionCount() == currencyList.length)
          removeOption(currencyList.length-1);

        for (int i=0; i<currencyList.length-1; i++)
        {
          if (localSymbol != null && localSymbol.equals(currencyList[i].symbol))
            localSymbol = null;
        }

        if (localSymbol != null)
        {
          currencyList[currencyList.length-1].symbol = localSymbol;
          addRawOption(localSymbol);
        }
      }
    }

    protected void processComponentInput(QueryParameterProvider providerAttr) throws ThinException
    {
      super.processComponentInput(providerAttr);
      // After user input the selection is explicit, so later locale changes no longer replace the
      // extra option.
      _needLocaleSymbol = false;
    }

    private String getLocaleSymbol()
    {
      // Get the latest locale
      DecimalFormatSymbols symbols = null;
      if (getLocale() != null)
        symbols = new DecimalFormatSymbols(getLocale());
      else
        symbols = new DecimalFormatSymbols();
      return symbols.getCurrencySymbol();
    }

    private String toHalfWidthCurrencySign(String symbol)
    {
      if (symbol != null)
      {
        for (int i=0; i<halfWidthSymbols.length; i++)
        {
          if (symbol.equals(halfWidthSymbols[i][0]))
            return halfWidthSymbols[i][1];
        }
      }
      return symbol;
    }

    private String toFullWidthCurrencySign(String symbol)
    {
      if (symbol != null)
      {
        for (int i=0; i<halfWidthSymbols.length; i++)
        {
          if (symbol.equals(halfWidthSymbols[i][1]))
            return halfWidthSymbols[i][0];
        }
      }
      return symbol;
    }

    public String getCurrencySymbol(int selectedIndex)
    {
      // Index 0 (None) returns the locale symbol rather than its empty symbol, so
      // negative-currency labels still show a sign. A placeholder index that was never filled
      // returns null.
      if (selectedIndex == 0)
        return getLocaleSymbol();
      return currencyList[selectedIndex].symbol;
    }

    /**
     * Moves the symbol to the requested side while keeping the matching layout: prefix maps 1 to
     * 0, 3 to 2, 6 to 4, 8 to 5 and 7, 9 or 11 to 10, with any other value giving 0. Suffix maps 2
     * to 3, 4 to 6, 5 to 8 and 10 to 9, with any other unlisted value giving 1.
     */
    private int getPositiveFormat (BaseViewFormat viewFormat, boolean prefix)
    {
      int posFormat = 1;
      if (prefix)
      {
        int posCurFmt = viewFormat.getPosCurFmtValue();
        posFormat = 0;
        switch (posCurFmt)
        {
          case 0:
          case 2:
          case 4:
          case 5:
          case 10:
            posFormat = posCurFmt; break;
          case 1: posFormat = 0; break;
          case 3: posFormat = 2; break;
          case 6: posFormat = 4; break;
          case 8: posFormat = 5; break;
          case 7:
          case 9:
          case 11:
            posFormat = 10; break;
        }
      }
      else
      {
        int posCurFmt = viewFormat.getPosCurFmtValue();
        if (posCurFmt ==1 || posCurFmt == 3 || posCurFmt == 6 ||
            posCurFmt == 7 || posCurFmt == 8 || posCurFmt == 9 || posCurFmt == 11)
          posFormat = posCurFmt;
        else if (posCurFmt == 2)
          posFormat = 3;
        else if (posCurFmt == 4)
          posFormat = 6;
        else if (posCurFmt == 5)
          posFormat = 8;
        else if (posCurFmt == 10)
          posFormat = 9;
      }
      return posFormat;
    }

    /**
     * Set by init when the format had no symbol, and cleared by user input.
     */
    private boolean _needLocaleSymbol = false;
  }                               // Currency

  public ThinChoice getScaleObj()
  {
    return m_scaleObj;
  }

  private static class Scale extends ThinChoice
  {
    /**
     * The index equals the scale factor written to the format, from 0 for None to 5 for
     * Quadrillions.
     */
    private static final String[] scaleList =
    { "None", "Thousands", "Millions", "Billions", "Trillions", "Quadrillions" };

    Scale(NumberSection parent)
    {
      super("nmSc", parent); // NONNLS-1
      for (int i = 0; i < this.scaleList.length; i++)
        addOption(scaleList[i]);
      parent.addChild(this);
    }

    void init(BaseViewFormat viewFormat)
    {
      super.init();
      if (viewFormat == null)
        return;
      int scaleFactor = viewFormat.getScaleFactor();
      this.setSelectedIndex(scaleFactor);
      setModified(false);
    }

    void apply(BaseViewFormat viewFormat)
    {
      if (viewFormat != null)
        viewFormat.setScaleFactor(getSelectedIndex());
    }
  }                               // Scale

  public ThinCheckBox getScaleMarkObj()
  {
    return m_scaleMarkObj;
  }

  public String getScaleMarkLabel(int selectedIndex)
  {
    return StringUtils.stripMnemonic(m_scaleMarkObj.getLabel(selectedIndex));
  }

  private static class ScaleMark extends ThinCheckBox implements PropertyChangeListener
  {
    private NumberSection _parent;
    /**
     * Each row holds a label resource key and a symbol resource key; row 0 is the empty label used
     * when no scale is selected.
     */
    private static final String[][] scaleMarkList =
    {
    { "" }, // NONNLS-1
    { "Show 'K' for thousands", "K" }, // NONNLS-1
    { "Show 'M' for millions", "M" }, // NONNLS-1
    { "Show 'B' for billions", "B" }, // NONNLS-1
    { "Show 'T' for trillions", "T" }, // NONNLS-1
    { "Show 'Q' for quadrillions", "Q" } // NONNLS-1
    };

    ScaleMark(NumberSection parent)
    {
      super("nmScMk", parent); // NONNLS-1
      this._parent = parent;
      updateLabel();
      parent.addChild(this);
    }

    void init(BaseViewFormat viewFormat)
    {
      super.init();
      if (viewFormat == null)
        return;
      boolean checked = false;
      // The box is checked only when the symbol for the current scale factor is non-empty; factor
      // 0 always leaves it unchecked.
      switch (viewFormat.getScaleFactor())
      {
      case 1:
        checked = (viewFormat.getScaleDownThousandsSymbol().length() > 0);
        break;
      case 2:
        checked = (viewFormat.getScaleDownMillionsSymbol().length() > 0);
        break;
      case 3:
        checked = (viewFormat.getScaleDownBillionsSymbol().length() > 0);
        break;
      case 4:
        checked = (viewFormat.getScaleDownTrillionsSymbol().length() > 0);
        break;
      case 5:
        checked = (viewFormat.getScaleDownQuadrillionsSymbol().length() > 0);
        break;
      }
      setChecked(checked);
      setModified(false);
    }

    void apply(BaseViewFormat viewFormat)
    {
      if (viewFormat == null)
        return;
      // Reads the scale control's current selection, not the view format, so the scale must be
      // chosen first; with index 0, nothing is written.
      int index = _parent.getScaleObj().getSelectedIndex();
      boolean checked = isChecked();
      switch (index)
      {
      case 1:
        if (checked)
          viewFormat.setScaleDownThousands("__sym_locale__");
        else
          viewFormat.setScaleDownThousands("");
        break;
      case 2:
        if (checked)
          viewFormat.setScaleDownMillions("__sym_locale__");
        else
          viewFormat.setScaleDownMillions("");
        break;
      case 3:
        if (checked)
          viewFormat.setScaleDownBillions("__sym_locale__");
        else
          viewFormat.setScaleDownBillions("");
        break;
      case 4:
        if (checked)
          viewFormat.setScaleDownTrillions("__sym_locale__");
        else
          viewFormat.setScaleDownTrillions("");
        break;
      case 5:
        if (checked)
          viewFormat.setScaleDownQuadrillions("__sym_locale__");
        else
          viewFormat.setScaleDownQuadrillions("");
        break;
      }
    }

    public void propertyChange(PropertyChangeEvent e)
    {
      if (e.getSource() == this._parent.getScaleObj())
        updateLabel();
    }

    public void setLocale(Locale locale)
    {
      super.setLocale(locale);
      updateLabel();
    }

    private void updateLabel()
    {
      setRawText(getLabel(_parent.getScaleObj().getSelectedIndex()));
    }

    String getLabel(int selectedIndex)
    {
      // Both entries of the row are used as resource keys. The resolved label is treated as a
      // MessageFormat pattern whose first argument is the resolved symbol wrapped in single
      // quotes; argument values are not parsed, so the quotes appear in the label.
      String text = scaleMarkList[selectedIndex][0];
      if (selectedIndex > 0)
      {
        text = _parent.getResourceString(text);
        String scale = scaleMarkList[selectedIndex][1];
        Object[] args = new String[1];
        args[0] = _parent.getResourceString(scale);
        args[0] = "'"+args[0]+"'"; // NONNLS-1
        text = MessageFormat.format(text, args);
      }
      return text;
    }
  }                               // ScaleMark

  public ThinCheckBox getThousandObj()
  {
    return m_thousandObj;
  }

  private static class Thousand extends ThinCheckBox
  {
    private NumberSection _parent;

    Thousand(NumberSection parent)
    {
      super("nmTh", parent); // NONNLS-1
      this._parent = parent;
      this.updateLabel();
      parent.addChild(this);
    }

    void init(BaseViewFormat viewFormat)
    {
      super.init();
      if (viewFormat == null)
        return;

      char thousandSymbol = viewFormat.getThousandSeparator();
      // Any non-zero separator character counts as checked.
      setChecked(thousandSymbol!=(char)0);
      setModified(false);
    }

    void apply(BaseViewFormat viewFormat)
    {
      if (viewFormat == null)
        return;
      boolean checked = isChecked();
      
      // Unchecked stores character 0, which init reads back as unchecked; checked stores the
      // character '0'.
      char thousandSymbol = (char)0;
      if (checked)
      {
        DecimalFormatSymbols symbols = null;
        if (getLocale() != null)
          symbols = new DecimalFormatSymbols(getLocale());
        else
          symbols = new DecimalFormatSymbols();
        thousandSymbol = '0'; // use the 0
      }
      viewFormat.setThousandSeparator(thousandSymbol);
    }

    public void setLocale(Locale locale)
    {
      super.setLocale(locale);
      updateLabel();
    }

    private void updateLabel()
    {
      // The label shows the locale's grouping character; for example, with ',' it ends in " (,) ".
      String label = _parent.getResourceString("Separator"); // NONNLS-1
      DecimalFormatSymbols symbols = null;
      if (getLocale() != null)
        symbols = new DecimalFormatSymbols(getLocale());
      else
        symbols = new DecimalFormatSymbols();
      char thousandSymbol = symbols.getGroupingSeparator();
      label += " (" + thousandSymbol + ") "; // NONNLS-1
      setRawText(label);
    }
  }                               // Thousand

  public ThinTextInput getCustomObj()
  {
    return m_customObj;
  }

  private static class Custom extends ThinTextInput
  {
    private NumberSection _parent;
    /**
     * Used both to validate and to parse the custom text; set only through setNumberFormatType.
     */
    int m_numberFormatType = 1;

    Custom(NumberSection parent)
    {
      super("nmCust");
      this._parent = parent;
      parent.addChild(this);
    }

    void init(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      super.init();
      if (uiFormat != null)
      {
        // With a UI format, its stored string is shown whatever the category.
        setText(uiFormat.getNumberOrDateFormatString());
        setModified(false);
      }
      else if (viewFormat != null)
      {
        // Without a UI format, the type is pushed into the view format, and its string is shown
        // only when the Custom category is selected.
        viewFormat.setNumberFormatType(getNumberFormatType());
        if (_parent.getNumberCategory() == NS_CUSTOM)
          setText(viewFormat.getNumberFormatString());
        else
          setText("");
        setModified(false);
      }
    }

    /**
     * Keeps the result of the last isValid call until populateComponentMessageData reports it.
     */
    private boolean _isValid = true;

    public boolean isValid()
    {
      _isValid = true;
      String customFormat = getText();
      // Null or empty text counts as valid and is never parsed.
      if (customFormat != null && customFormat.length() > 0)
      {
        ViewFormat vFormat = new ViewFormat();
        _isValid = vFormat.validateFormatString(customFormat, getNumberFormatType());
      }
      return _isValid;
    }

    public void populateComponentMessageData(RenderingContext rc, BIMessageData messages)
    {
      if (!_isValid)
      {
        // Reset before reporting, so a later render without a new isValid call adds no second
        // error.
        _isValid = true;
        BIMessage msg = new BIMessage();
        msg.setError(getEventOrigin(), getResourceString("NumberFormatError"), null, // NONNLS-1
                     getResourceString("NumberFormatErrorLinkText"), null); // NONNLS-1
        messages.addMessage(msg);
      }
      super.populateComponentMessageData(rc, messages);
    }

    void apply(UIFormat uiFormat, BaseViewFormat viewFormat)
    {
      if (uiFormat != null)
        uiFormat.setNumberOrDateFormatString(getText());
      // The view format is rebuilt by parsing the text with the current format type.
      if (viewFormat != null)
        viewFormat.initWithString(getText(), getNumberFormatType());
    }

    public void setNumberFormatType(int type)
    {
      m_numberFormatType = type;
    }

    public int getNumberFormatType()
    {
      return m_numberFormatType;
    }
  }                               // Custom
  /**
   * These values are also FormatType's list indices, and NS_NUMBER to NS_PERCENT bound the codes
   * that FormatType.apply turns into a number type.
   */
  public static final int NS_NOT_SPECIFIED = 0;
  public static final int NS_NONE = 1;
  public static final int NS_NUMBER = 2;
  public static final int NS_CURRENCY = 3;
  public static final int NS_PERCENT = 4;
  public static final int NS_CUSTOM = 5;

}
