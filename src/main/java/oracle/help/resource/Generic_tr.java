/*
 * Holds the Turkish text for the same set of dotted keys as the other Generic bundles, as a
 * java.util.ListResourceBundle whose table is the _contents field. getContents returns that table,
 * and the base class builds its lookup map from it on the first key request.
 * ResourceBundle.getBundle can select the class through its _tr suffix for a Turkish locale. A key
 * missing here falls back to the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * A Turkish ListResourceBundle for a Generic Object.
 */
public class Generic_tr extends ListResourceBundle {
    private Object[][] _contents = { // labels for navigators
    {"navigator.tocNavigator.default_label", "\u0130\u00e7indekiler"},
    {"navigator.keywordNavigator.default_label", "Dizin"},
    // Keyword/Index Navigator
    {"navigator.keywordNavigator.instruct", "&S\u00f6zc\u00fc\u011f\u00fcn ilk birka\u00e7 harfini yaz\u0131n"},
    {"navigator.keywordNavigator.select", "&Konu se\u00e7in ve A\u00e7'a t\u0131klay\u0131n"},
    {"navigator.keywordNavigator.open", "&A\u00e7"},
    {"navigator.keywordNavigator.topictitle", "Konu Ba\u015fl\u0131\u011f\u0131"},
    {"navigator.keywordNavigator.source", "Kaynak"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    // Search Navigator
    {"navigator.searchNavigator.default_label", "Ara"},
    {"navigator.searchNavigator.fieldlabel", "Ara&mak istedi\u011finiz s\u00f6zc\u00fckleri yaz\u0131n"},
    {"navigator.searchNavigator.searchfor", "Ara:"},
    {"navigator.searchNavigator.search", "A&ra"},
    {"navigator.searchNavigator.allwords", "B&u s\u00f6zc\u00fcklerin t\u00fcm\u00fc"},
    {"navigator.searchNavigator.anyword", "Bu s\u00f6zc\u00fcklerden &herhangi biri"},
    {"navigator.searchNavigator.boolean", "Bu man&t\u0131ksal ifade"},
    {"navigator.searchNavigator.selectinfo", "S&onu\u00e7lar: Bir konu se\u00e7in ve A\u00e7'a t\u0131klay\u0131n"},
    {"navigator.searchNavigator.openbutton", "&A\u00e7"},
    {"navigator.searchNavigator.casesensitive", "B\u00fcy\u00fck/K\u00fc\u00e7\u00fck &Harf Duyarl\u0131"},
    {"navigator.searchNavigator.untitledDocument", "Ba\u015fl\u0131ks\u0131z Dok\u00fcman"},
    {"navigator.searchNavigator.rank", "S\u0131ralama"},
    {"navigator.searchNavigator.topictitle", "Konu Ba\u015fl\u0131\u011f\u0131"},
    {"navigator.searchNavigator.source", "Kaynak"},
    {"navigator.searchNavigator.searchfailed", "Konu Bulunamad\u0131"},
    {"navigator.searchNavigator.inprogress", "Arama devam ediyor..."},
    {"navigator.searchNavigator.searching", "Aran\u0131yor..."},
    {"navigator.searchNavigator.stopsearch", "Durdur"},
    {"navigator.searchNavigator.foundtopics", "%d konu bulundu"},
    // default navigator window title
    {"defaultNavigatorWindow.title", "Yard\u0131m Gezgini"},
    // default topic window title
    {"defaultTopicWindow.title", "Yard\u0131m Konusu Penceresi"},
    // browser-based printing label
    {"topicDisplay.browserTopicPrinter.title", "Konular Yazd\u0131r\u0131l\u0131yor..."},
    {"topicDisplay.browserTopicPrinter.label", "Yazd\u0131r\u0131lan:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "\u0130&ptal"},
    // wrapper for popup menu
    {"topicDisplay.aLinkPopup.title", "Bulunan Konular"},
    {"topicDisplay.aLinkPopup.prompt", "&Konu se\u00e7in ve G\u00f6r\u00fcnt\u00fcle se\u00e7ene\u011fine t\u0131klay\u0131n"},
    {"topicDisplay.aLinkPopup.display", "&G\u00f6r\u00fcnt\u00fcle"},
    {"topicDisplay.aLinkPopup.cancel", "\u0130&ptal"},
    {"topicDisplay.aLinkPopup.notopics", "Konu Bulunamad\u0131"},
    // aboutbox
    {"aboutbox.title", "Yard\u0131m Hakk\u0131nda"},
    {"aboutbox.namestring", "Java i\u00e7in Oracle Yard\u0131m"},
    // The pattern for the copyright; {0} is replaced by the year.
    {"aboutbox.copyright.pattern", "Telif hakk\u0131 \u00a9 1995-{0}, Oracle."},
    {"aboutbox.ok", "&Tamam"},
    // "Version" (always followed by one of the stage names below)
    {"version.start", "S\u00fcr\u00fcm"},
    // version stages.
    // stages are "development", "pre-alpha", "alpha", "beta", "limited production", or "production"
    {"version.development", "Geli\u015ftirme"},
    {"version.prealpha", "Alfa \u00d6ncesi"},
    {"version.alpha", "Alfa"},
    {"version.beta", "Beta"},
    {"version.limited", "S\u0131n\u0131rl\u0131 \u00dcretim"},
    {"version.production", "\u00dcretim"},
    // help for help
    {"helponhelp.title", "Yard\u0131m Hakk\u0131nda Yard\u0131m"},
    // name for cshmanager popup menu items
    {"cshmanager.popuptext", "Yard\u0131m"},
    {"navigator.glossaryNavigator.default_label", "S\u00f6zl\u00fck"},
    {"navigator.favoritesNavigator.default_label", "S\u0131k Kullan\u0131lanlar"}};

    /**
     * Returns the same array on every call, without copying it. The base class reads it only once
     * per instance, when it builds its lookup map, so the rows in force are the ones present at
     * that first lookup.
     */
    public Object[][] getContents()
    { return _contents; }
}
