package oracle.jbo;

import java.util.Locale;

/**
 * The locale that the localisation facilities of the business components use
 * to find labels, hints and formats.
 */
public interface LocaleContext
{
  public Locale getLocale();
}
