package oracle.dss.rules.resource;

/**
 * This class is actually used by getBundle in building a list for
 * specific locales.  If running on a Japanese platform (i.e. Locale is JA_US, for example),
 * getBundle will first look for RuleBundle_ja_US.  If it can't find that, it will
 * look for RuleBundle_en_US (this file).  We make it empty and have it extend
 * RuleBundle_en (the default resource bundle using English).  This means that if we
 * don't have a country-specific resource bundle for a given locale, we'll
 * find this one, which has the same properties as RuleBundle_en.   
 * 
 */
public class RuleBundle_en_US extends RuleBundle_en
{
}
