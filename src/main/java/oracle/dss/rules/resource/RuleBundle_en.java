package oracle.dss.rules.resource;

/**
 * This class is actually used by getBundle in building a list for
 * specific locales.  If running on a Japanese platform (i.e. Locale is JA), 
 * getBundle will first look for RuleBundle_ja.  If it can't find that, it will
 * look for RuleBundle_en (this file).  We make it empty and have it extend
 * RuleBundle (the default resource bundle using English).  This means that if we
 * don't have a specific language resource bundle for a given locale, we'll
 * find this one.  
 * 
 */
public class RuleBundle_en extends RuleBundle
{
}
