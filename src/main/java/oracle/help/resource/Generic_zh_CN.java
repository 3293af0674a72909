/*
 * Provides the Simplified Chinese values for the shared Generic key set as a
 * java.util.ListResourceBundle backed by the _contents field. getContents passes that table to the
 * base class, which builds its key map once on first use. ResourceBundle.getBundle can select this
 * class through the _zh_CN suffix for the zh_CN locale. For that locale, a key missing here is
 * looked for next in a _zh bundle, if one exists, and then in the base bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * A Chinese Simplified ListResourceBundle for a Generic Object.
 */
public class Generic_zh_CN extends ListResourceBundle {
    private Object[][] _contents = { // labels for navigators
    {"navigator.tocNavigator.default_label", "\u76ee\u5f55"},
    {"navigator.keywordNavigator.default_label", "\u7d22\u5f15"},
    // Keyword/Index Navigator
    {"navigator.keywordNavigator.instruct", "\u952e\u5165\u5355\u8bcd\u7684\u524d\u51e0\u4e2a\u5b57\u6bcd(&T)"},
    {"navigator.keywordNavigator.select", "\u9009\u62e9\u4e3b\u9898\u518d\u5355\u51fb\u201c\u6253\u5f00\u201d(&S)"},
    {"navigator.keywordNavigator.open", "\u6253\u5f00(&O)"},
    {"navigator.keywordNavigator.topictitle", "\u4e3b\u9898\u6807\u9898"},
    {"navigator.keywordNavigator.source", "\u6e90"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
    // Search Navigator
    {"navigator.searchNavigator.default_label", "\u641c\u7d22"},
    {"navigator.searchNavigator.fieldlabel", "\u952e\u5165\u8981\u641c\u7d22\u7684\u5355\u8bcd(&T)"},
    {"navigator.searchNavigator.searchfor", "\u641c\u7d22"},
    {"navigator.searchNavigator.search", "\u641c\u7d22(&S)"},
    {"navigator.searchNavigator.allwords", "\u6240\u6709\u8fd9\u4e9b\u8bcd(&A)"},
    {"navigator.searchNavigator.anyword", "\u8fd9\u4e9b\u8bcd\u4e2d\u4efb\u610f\u4e00\u4e2a(&N)"},
    {"navigator.searchNavigator.boolean", "\u6b64\u5e03\u5c14\u8868\u8fbe\u5f0f(&B)"},
    {"navigator.searchNavigator.selectinfo", "\u7ed3\u679c: \u9009\u62e9\u4e3b\u9898\u518d\u5355\u51fb\u201c\u6253\u5f00\u201d(&R)"},
    {"navigator.searchNavigator.openbutton", "\u6253\u5f00(&O)"},
    {"navigator.searchNavigator.casesensitive", "\u533a\u5206\u5927\u5c0f\u5199(&C)"},
    {"navigator.searchNavigator.untitledDocument", "\u672a\u547d\u540d\u6587\u6863"},
    {"navigator.searchNavigator.rank", "\u7b49\u7ea7"},
    {"navigator.searchNavigator.topictitle", "\u4e3b\u9898\u6807\u9898"},
    {"navigator.searchNavigator.source", "\u6e90"},
    {"navigator.searchNavigator.searchfailed", "\u672a\u627e\u5230\u4e3b\u9898"},
    {"navigator.searchNavigator.inprogress", "\u6b63\u5728\u641c\u7d22.."},
    {"navigator.searchNavigator.searching", "\u6b63\u5728\u641c\u7d22..."},
    {"navigator.searchNavigator.stopsearch", "\u505c\u6b62"},
    {"navigator.searchNavigator.foundtopics", "\u627e\u5230 %d \u4e2a\u4e3b\u9898"},
    // default navigator window title
    {"defaultNavigatorWindow.title", "\u5e2e\u52a9\u5bfc\u822a\u5668"},
    // default topic window title
    {"defaultTopicWindow.title", "\u5e2e\u52a9\u4e3b\u9898\u7a97\u53e3"},
    // browser-based printing label
    {"topicDisplay.browserTopicPrinter.title", "\u6b63\u5728\u6253\u5370\u4e3b\u9898..."},
    {"topicDisplay.browserTopicPrinter.label", "\u6b63\u5728\u6253\u5370:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "\u53d6\u6d88(&C)"},
    // wrapper for popup menu
    {"topicDisplay.aLinkPopup.title", "\u5df2\u627e\u5230\u4e3b\u9898"},
    {"topicDisplay.aLinkPopup.prompt", "\u9009\u62e9\u4e3b\u9898\u518d\u5355\u51fb\u201c\u663e\u793a\u201d(&S)"},
    {"topicDisplay.aLinkPopup.display", "\u663e\u793a(&D)"},
    {"topicDisplay.aLinkPopup.cancel", "\u53d6\u6d88(&C)"},
    {"topicDisplay.aLinkPopup.notopics", "\u672a\u627e\u5230\u4e3b\u9898"},
    // aboutbox
    {"aboutbox.title", "\u5173\u4e8e\u5e2e\u52a9"},
    {"aboutbox.namestring", "Oracle Help for Java"},
    // The pattern for the copyright; {0} is replaced by the year.
    {"aboutbox.copyright.pattern", "\u7248\u6743\u6240\u6709 (c) 1995-{0}, Oracle\u3002"},
    {"aboutbox.ok", "\u786e\u5b9a(&O)"},
    // "Version" (always followed by one of the stage names below)
    {"version.start", "\u7248\u672c"},
    // version stages.
    // stages are "development", "pre-alpha", "alpha", "beta", "limited production", or "production"
    {"version.development", "\u5f00\u53d1\u7248"},
    {"version.prealpha", "Alpha \u4e4b\u524d\u7248"},
    {"version.alpha", "Alpha \u7248"},
    {"version.beta", "Beta \u7248"},
    {"version.limited", "\u6709\u9650\u6b63\u5f0f\u7248"},
    {"version.production", "\u6b63\u5f0f\u7248"},
    // help for help
    {"helponhelp.title", "\u5173\u4e8e\u5e2e\u52a9\u7684\u5e2e\u52a9"},
    // name for cshmanager popup menu items
    {"cshmanager.popuptext", "\u5e2e\u52a9"},
    {"navigator.glossaryNavigator.default_label", "\u8bcd\u6c47\u8868"},
    {"navigator.favoritesNavigator.default_label", "\u6536\u85cf\u5939"}};

    /**
     * Hands back the field itself rather than a copy. ListResourceBundle calls this method once
     * per instance, when it first needs its lookup map, so rows changed in the array after that
     * point have no effect on lookups.
     */
    public Object[][] getContents()
    { return _contents; }
}
