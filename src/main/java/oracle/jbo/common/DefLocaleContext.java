package oracle.jbo.common;

import java.util.Locale;

import oracle.jbo.LocaleContext;

/**
 * Default Locale Context
 * This class represents locale context used
 * by localisation facilities of BC4J business components
 */

public class  DefLocaleContext 
  implements       LocaleContext
{

    //
    // constructor
    //
 
    /** constructs DefLocaleContext with the given locale,
     *  or the default locale when it is null
     */
    public DefLocaleContext(Locale locale) 
    {
      // A null locale falls back to the JVM default when constructed, so getLocale never returns
      // null and the value cannot change afterwards.
      _locale = (locale != null) ? locale : Locale.getDefault();
    }

    /** constructs DefLocaleContext with default locale
     *
     */
    public DefLocaleContext()
    {
      _locale = Locale.getDefault();    
    }

    public Locale getLocale()
    {
       return _locale;
    }

    private final Locale _locale;
}
