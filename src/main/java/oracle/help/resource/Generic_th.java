/*
 * Supplies Thai text for the user-interface strings that the keys name (navigators, topic windows,
 * printing, link popups, the about box and version stages) as a java.util.ListResourceBundle. The
 * _contents table pairs each dotted key with its Thai value, and getContents hands that table to
 * the ListResourceBundle base class. The base class turns the table into a key lookup the first
 * time any key is asked for. ResourceBundle.getBundle can select this class through its _th suffix
 * for a Thai locale. A key missing here is looked up in the parent bundle chain. Nothing changes
 * after construction, so callers need no particular call order.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * A Thai ListResourceBundle for a Generic Object.
 */
public class Generic_th extends ListResourceBundle {
    private Object[][] _contents = {
    // labels for navigators
    {"navigator.tocNavigator.default_label", "\u0E2A\u0E32\u0E23\u0E1A\u0E31\u0E0D"},
    {"navigator.keywordNavigator.default_label", "\u0E14\u0E31\u0E0A\u0E19\u0E35"},
    // Keyword/Index Navigator

    {"navigator.keywordNavigator.instruct", "&\u0E1E\u0E34\u0E21\u0E1E\u0E4C\u0E15\u0E31\u0E27\u0E2D\u0E31\u0E01\u0E29\u0E23\u0E2A\u0E2D\u0E07\u0E2A\u0E32\u0E21\u0E15\u0E31\u0E27\u0E41\u0E23\u0E01\u0E02\u0E2D\u0E07\u0E04\u0E33"},
    {"navigator.keywordNavigator.select", "\u0E40&\u0E25\u0E37\u0E2D\u0E01\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D\u0E41\u0E25\u0E30\u0E04\u0E25\u0E34\u0E01\u0E17\u0E35\u0E48 ''\u0E40\u0E1B\u0E34\u0E14''"},
    {"navigator.keywordNavigator.open", "\u0E40\u0E1B\u0E34&\u0E14"},
    {"navigator.keywordNavigator.topictitle", "\u0E0A\u0E37\u0E48\u0E2D\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D"},
    {"navigator.keywordNavigator.source", "\u0E17\u0E35\u0E48\u0E21\u0E32"},
    {"navigator.keywordNavigator.wordListSeparator", ","},
// Search Navigator
    {"navigator.searchNavigator.default_label", "\u0E04\u0E49\u0E19\u0E2B\u0E32"},
    {"navigator.searchNavigator.fieldlabel", "\u0E1E\u0E34\u0E21\u0E1E\u0E4C&\u0E04\u0E33\u0E17\u0E35\u0E48\u0E04\u0E38\u0E13\u0E15\u0E49\u0E2D\u0E07\u0E01\u0E32\u0E23\u0E04\u0E49\u0E19\u0E2B\u0E32"},
    {"navigator.searchNavigator.searchfor", "\u0E04\u0E49\u0E19\u0E2B\u0E32"},
    {"navigator.searchNavigator.search", "\u0E04\u0E49\u0E19&\u0E2B\u0E32"},
    {"navigator.searchNavigator.allwords", "\u0E04\u0E33\u0E40\u0E2B\u0E25\u0E48\u0E32\u0E19\u0E35\u0E49&\u0E17\u0E31\u0E49\u0E07\u0E2B\u0E21\u0E14"},
    {"navigator.searchNavigator.anyword", "\u0E04\u0E33\u0E43\u0E14\u0E04\u0E33\u0E2B\u0E19\u0E36\u0E48\u0E07\u0E40\u0E2B\u0E25\u0E48\u0E32&\u0E19\u0E35\u0E49"},
    {"navigator.searchNavigator.boolean", "\u0E40\u0E2D\u0E47\u0E01\u0E0B\u0E4C\u0E40\u0E1E\u0E23\u0E2A\u0E0A\u0E31\u0E19&\u0E1A\u0E39\u0E25\u0E35\u0E19\u0E19\u0E35\u0E49"},
    {"navigator.searchNavigator.selectinfo", "&\u0E1C\u0E25\u0E25\u0E31\u0E1E\u0E18\u0E4C: \u0E40\u0E25\u0E37\u0E2D\u0E01\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D\u0E41\u0E25\u0E30\u0E04\u0E25\u0E34\u0E01\u0E17\u0E35\u0E48 ''\u0E40\u0E1B\u0E34\u0E14''"},
    {"navigator.searchNavigator.openbutton", "\u0E40\u0E1B\u0E34&\u0E14"},
    {"navigator.searchNavigator.casesensitive", "&\u0E15\u0E23\u0E07\u0E15\u0E32\u0E21\u0E15\u0E31\u0E27\u0E1E\u0E34\u0E21\u0E1E\u0E4C\u0E40\u0E25\u0E47\u0E01\u0E41\u0E25\u0E30\u0E43\u0E2B\u0E0D\u0E48"},
    {"navigator.searchNavigator.untitledDocument", "\u0E40\u0E2D\u0E01\u0E2A\u0E32\u0E23\u0E44\u0E21\u0E48\u0E21\u0E35\u0E0A\u0E37\u0E48\u0E2D"},
    {"navigator.searchNavigator.rank", "\u0E2D\u0E31\u0E19\u0E14\u0E31\u0E1A"},
    {"navigator.searchNavigator.topictitle", "\u0E0A\u0E37\u0E48\u0E2D\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D"},
    {"navigator.searchNavigator.source", "\u0E17\u0E35\u0E48\u0E21\u0E32"},
    {"navigator.searchNavigator.searchfailed", "\u0E44\u0E21\u0E48\u0E1E\u0E1A\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D"},
    {"navigator.searchNavigator.inprogress", "\u0E01\u0E33\u0E25\u0E31\u0E07\u0E04\u0E49\u0E19\u0E2B\u0E32 .."},
    {"navigator.searchNavigator.searching", "\u0E01\u0E33\u0E25\u0E31\u0E07\u0E04\u0E49\u0E19\u0E2B\u0E32..."},
    {"navigator.searchNavigator.stopsearch", "\u0E2B\u0E22\u0E38\u0E14"},
    {"navigator.searchNavigator.foundtopics", "\u0E1E\u0E1A %d \u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D"},
// default navigator window title
    {"defaultNavigatorWindow.title", "\u0E19\u0E32\u0E27\u0E34\u0E40\u0E01\u0E40\u0E15\u0E2D\u0E23\u0E4C\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49"},
// default topic window title
    {"defaultTopicWindow.title", "\u0E27\u0E34\u0E19\u0E42\u0E14\u0E27\u0E4C\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49"},
// browser-based printing label
    {"topicDisplay.browserTopicPrinter.title", "\u0E01\u0E33\u0E25\u0E31\u0E07\u0E1E\u0E34\u0E21\u0E1E\u0E4C\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D..."},
    {"topicDisplay.browserTopicPrinter.label", "\u0E01\u0E33\u0E25\u0E31\u0E07\u0E1E\u0E34\u0E21\u0E1E\u0E4C:  "},
    {"topicDisplay.browserTopicPrinter.cancel", "&\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01"},
// wrapper for popup menu
    {"topicDisplay.aLinkPopup.title", "\u0E1E\u0E1A\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D"},
    {"topicDisplay.aLinkPopup.prompt", "\u0E40\u0E25\u0E37\u0E2D\u0E01&\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D\u0E41\u0E25\u0E30\u0E04\u0E25\u0E34\u0E01\u0E17\u0E35\u0E48 ''\u0E41\u0E2A\u0E14\u0E07''"},
    {"topicDisplay.aLinkPopup.display", "\u0E41\u0E2A\u0E14&\u0E07"},
    {"topicDisplay.aLinkPopup.cancel", "&\u0E22\u0E01\u0E40\u0E25\u0E34\u0E01"},
    {"topicDisplay.aLinkPopup.notopics", "\u0E44\u0E21\u0E48\u0E1E\u0E1A\u0E2B\u0E31\u0E27\u0E02\u0E49\u0E2D"},
    // aboutbox
    {"aboutbox.title", "\u0E40\u0E01\u0E35\u0E48\u0E22\u0E27\u0E01\u0E31\u0E1A\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49"},
    {"aboutbox.namestring", "Oracle Help for Java"},
// The pattern for the copyright; {0} is replaced by the year.
    {"aboutbox.copyright.pattern", "\u0E25\u0E34\u0E02\u0E2A\u0E34\u0E17\u0E18\u0E34\u0E4C (c) 1995-{0} Oracle"},
    {"aboutbox.ok", "\u0E15&\u0E01\u0E25\u0E07"},
// "Version" (always followed by one of the stage names below)
    {"version.start", "\u0E40\u0E27\u0E2D\u0E23\u0E4C\u0E0A\u0E31\u0E19"},
// version stages.
// stages are "development", "pre-alpha", "alpha", "beta", "limited production", or "production"
    {"version.development", "\u0E01\u0E32\u0E23\u0E1E\u0E31\u0E12\u0E19\u0E32"},
    {"version.prealpha", "\u0E01\u0E48\u0E2D\u0E19\u0E2D\u0E31\u0E25\u0E1F\u0E48\u0E32"},
    {"version.alpha", "\u0E2D\u0E31\u0E25\u0E1F\u0E48\u0E32"},
    {"version.beta", "\u0E40\u0E1A\u0E15\u0E49\u0E32"},
    {"version.limited", "\u0E43\u0E0A\u0E49\u0E07\u0E32\u0E19\u0E08\u0E23\u0E34\u0E07\u0E41\u0E1A\u0E1A\u0E08\u0E33\u0E01\u0E31\u0E14"},
    {"version.production", "\u0E43\u0E0A\u0E49\u0E07\u0E32\u0E19\u0E08\u0E23\u0E34\u0E07"},
    // help for help
    {"helponhelp.title", "\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49\u0E02\u0E2D\u0E07\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49"},
    // name for cshmanager popup menu items
    {"cshmanager.popuptext", "\u0E27\u0E34\u0E18\u0E35\u0E43\u0E0A\u0E49"},
    {"navigator.glossaryNavigator.default_label", "\u0E1B\u0E23\u0E30\u0E21\u0E27\u0E25\u0E28\u0E31\u0E1E\u0E17\u0E4C"},
    {"navigator.favoritesNavigator.default_label", "\u0E2A\u0E34\u0E48\u0E07\u0E17\u0E35\u0E48\u0E2A\u0E19\u0E43\u0E08"}};

    /**
     * Returns the field itself, not a copy, so every call gives back the same array.
     * ListResourceBundle calls this method only once per instance, when the first getObject or
     * getKeys call needs the lookup map, and it answers from that map afterwards. Changes made to
     * the array after that first lookup are therefore never seen by later lookups.
     */
    public Object[][] getContents()
    {
        // _contents is an instance field, so each new Generic_th gets its own array, built when
        // the object is constructed rather than shared between instances.
        return _contents;
    }
}
