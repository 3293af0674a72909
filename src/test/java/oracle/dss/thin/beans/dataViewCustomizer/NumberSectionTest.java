package oracle.dss.thin.beans.dataViewCustomizer;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.dss.dataView.managers.ViewFormat;

import org.junit.Test;

public class NumberSectionTest
{
  // A stored currency symbol of the user's own stays chosen when the locale changes.
  @Test
  public void ownCurrencySymbolOutlivesALocaleChange()
  {
    ViewFormat format = new ViewFormat();
    format.setCurrencySymbol("CHF");
    NumberSection section = new NumberSection();
    // The format is given before the locale, so it is the later locale change that must leave CHF
    // in place.
    section.setViewFormat(format);
    section.setLocale(new Locale("sv", "SE"));
    assertEquals("CHF", section.getCurrencySymbol());
  }
}
