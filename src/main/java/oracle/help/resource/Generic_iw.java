/*
 * Supplies Hebrew text for the help system's user-interface labels as a ListResourceBundle: each
 * row of the contents table pairs a dotted key with the string shown for it. ResourceBundle lookup
 * picks this class by its locale suffix on the shared Generic base name, calls getContents, and
 * answers getString requests from the resulting key map, falling back to a parent bundle for any
 * key absent here. The keys, and their order, match those of the Japanese and Korean bundles
 * beside it, so a key added to one needs adding to each.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Must keep a public no-argument constructor (the implicit one here), since
 * ResourceBundle.getBundle creates the class reflectively; the class is found only by its exact
 * name under the base bundle name.
 */
public class Generic_iw extends ListResourceBundle
{
  /**
   * Each inner array is a {key, value} pair of Strings. ListResourceBundle reads it once into a
   * map, so a repeated key keeps the later value, and a null key or value fails with
   * NullPointerException at that first load. Values are returned verbatim: the ampersands placed
   * before a letter (as in "מ&ילה"), the trailing spaces after the printing label, and the %d and
   * {0} placeholders all reach the caller unchanged. Translations must keep those tokens so one
   * formatting call serves every locale.
   */
  private Object[][] _contents =
{
    { "navigator.tocNavigator.default_label",                           "תוכן" },
    { "navigator.keywordNavigator.default_label",                       "אינדקס" },
    { "navigator.keywordNavigator.instruct",                            "&הקלד את האותיות הראשונות של המילה" },
    { "navigator.keywordNavigator.select",                              "&בחר נושא ולחץ על פתיחה" },
    { "navigator.keywordNavigator.open",                                "&פתיחה" },
    { "navigator.keywordNavigator.topictitle",                          "כותרת נושא" },
    { "navigator.keywordNavigator.source",                              "מקור" },
    { "navigator.keywordNavigator.wordListSeparator",                     "," },
    { "navigator.searchNavigator.default_label",                        "חיפוש" },
    { "navigator.searchNavigator.fieldlabel",                            "&הקלד את המילים שברצונך לחפש" },
    { "navigator.searchNavigator.searchfor",                             "חפש את" },
    { "navigator.searchNavigator.search",                                "&חיפוש" },
    { "navigator.searchNavigator.allwords",                              "&כל המילים האלה" },
    { "navigator.searchNavigator.anyword",                               "מ&ילה כלשהי מהמילים האלה" },
    { "navigator.searchNavigator.boolean",                               "ביטוי &בוליאני זה" },
    { "navigator.searchNavigator.selectinfo",   "&תוצאות: בחר נושא ולחץ על פתיחה" },
    { "navigator.searchNavigator.openbutton",    "&פתיחה" },
    { "navigator.searchNavigator.casesensitive",                             "&רגישות לרישיות" },
    { "navigator.searchNavigator.untitledDocument",                                     "מסמך ללא שם" },
    { "navigator.searchNavigator.rank",                                                "דירוג" },
    { "navigator.searchNavigator.topictitle",                                  "כותרת נושא" },
    { "navigator.searchNavigator.source",                                              "מקור" },
    { "navigator.searchNavigator.searchfailed",                    "לא נמצאו נושאים" },
    { "navigator.searchNavigator.inprogress",                             "החיפוש מתקדם .." },
    { "navigator.searchNavigator.searching",                   "מחפש..." },
    { "navigator.searchNavigator.stopsearch",    "עצירה" },
    { "navigator.searchNavigator.foundtopics",   "נמצאו %d נושאים" },
    { "defaultNavigatorWindow.title",                          "נווט עזרה" },
    { "defaultTopicWindow.title",                                "חלון נושא עזרה" },
    { "topicDisplay.browserTopicPrinter.title",                             "מדפיס נושאים..." },
    { "topicDisplay.browserTopicPrinter.label",                 "הדפסה:  " },
    { "topicDisplay.browserTopicPrinter.cancel",                                     "&ביטול" },
    { "topicDisplay.aLinkPopup.title",                                                    "נמצאו נושאים" },
    { "topicDisplay.aLinkPopup.prompt",                                       "&בחר נושא ואחר כך לחץ על תצוגה" },
    { "topicDisplay.aLinkPopup.display",                                                          "&תצוגה" },
    { "topicDisplay.aLinkPopup.cancel",                                                             "&ביטול" },
    { "topicDisplay.aLinkPopup.notopics",                            "לא נמצאו נושאים" },
    { "aboutbox.title",                                               "אודות עזרה" },
    { "aboutbox.namestring",                                            "Oracle Help for Java" },
    { "aboutbox.copyright.pattern",                                               "זכויות יוצרים © 1995-{0}, חברת Oracle." },
    { "aboutbox.ok",                                      "&אישור" },
    { "version.start",                                                                        "גרסה"},
    { "version.development",                                                               "פיתוח"},
    { "version.prealpha",                                                         "קדם-אלפא"},
    { "version.alpha",                                                                     "אלפא"},
    { "version.beta",                                                                     "ביטא"},
    { "version.limited",                                                    "ייצור מוגבל"},
    { "version.production",                                                          "ייצור"},
    { "helponhelp.title",                                              "עזרה על עזרה" },
    { "cshmanager.popuptext",                                       "עזרה" },
    { "navigator.glossaryNavigator.default_label",   "גלוסריון" },
    { "navigator.favoritesNavigator.default_label",   "מועדפים" }
};

  /**
   * Returns the field itself, not a copy; ListResourceBundle calls this once, on first lookup, and
   * caches the map, so edits made to the array after that are not seen.
   */
  public java.lang.Object[][] getContents() { return _contents; }

};
