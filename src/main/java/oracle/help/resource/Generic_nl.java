/*
 * Supplies the Dutch user-interface text for a help viewer as a java.util.ResourceBundle. It maps
 * fixed dotted keys to translated strings: navigator labels, search prompts, print-progress text,
 * about-box strings and release-stage names. ResourceBundle.getBundle finds this class by adding
 * the locale suffix _nl to the base name oracle.help.resource.Generic. It creates the class
 * through its implicit public no-argument constructor and then answers getString or getObject
 * calls from the table below. No state is shared beyond the array each instance builds for itself.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The class must stay public with a public no-argument constructor so getBundle can create it
 * reflectively. The class name carries the locale, so renaming it or moving its package changes
 * which lookups can reach it.
 */
public class Generic_nl extends ListResourceBundle {

    private Object _contents[][] = {
                                   {"navigator.tocNavigator.default_label", "Inhoud"},
                                   {"navigator.keywordNavigator.default_label", "Index"},
                                   {"navigator.keywordNavigator.instruct", "&Voer de eerste letters van een woord in"},
                                   {"navigator.keywordNavigator.select", "&Selecteer een topic en klik op 'Openen'"},
                                   {"navigator.keywordNavigator.open", "&Openen"},
                                   {"navigator.keywordNavigator.topictitle", "Topictitel"},
                                   {"navigator.keywordNavigator.source", "Bron"},
                                   {"navigator.keywordNavigator.wordListSeparator", ","},
                                   {"navigator.searchNavigator.default_label", "Zoeken"},
                                   {"navigator.searchNavigator.fieldlabel", "&Voer de woorden in die u wilt opzoeken"},
                                   {"navigator.searchNavigator.searchfor", "Zoeken naar"},
                                   {"navigator.searchNavigator.search", "&Zoeken"},
                                   {"navigator.searchNavigator.allwords", "&Al deze woorden"},
                                   {"navigator.searchNavigator.anyword", "&Een van deze woorden"},
                                   {"navigator.searchNavigator.boolean", "Deze &Boole-uitdrukking"},
                                   {"navigator.searchNavigator.selectinfo", "&Resultaten: selecteer een topic en klik op 'Openen'"},
                                   {"navigator.searchNavigator.openbutton", "&Openen"},
                                   {"navigator.searchNavigator.casesensitive", "&Hoofdlettergevoelig"},
                                   {"navigator.searchNavigator.untitledDocument", "Naamloos document"},
                                   {"navigator.searchNavigator.rank", "Rang"},
                                   {"navigator.searchNavigator.topictitle", "Topictitel"},
                                   {"navigator.searchNavigator.source", "Bron"},
                                   {"navigator.searchNavigator.searchfailed", "Er zijn geen topics gevonden"},
                                   {"navigator.searchNavigator.inprogress", "Zoekbewerking wordt uitgevoerd .."},
                                   {"navigator.searchNavigator.searching", "Bezig met zoeken..."},
                                   {"navigator.searchNavigator.stopsearch", "Stoppen"},
                                   {"navigator.searchNavigator.foundtopics", "%d topics gevonden"},
                                   {"defaultNavigatorWindow.title", "Help-navigator"},
                                   {"defaultTopicWindow.title", "Venster 'Help-topic'"},
                                   {"topicDisplay.browserTopicPrinter.title", "Topics worden afgedrukt..."},
                                   {"topicDisplay.browserTopicPrinter.label", "Bezig met afdrukken van:  "},
                                   {"topicDisplay.browserTopicPrinter.cancel", "&Annuleren"},
                                   {"topicDisplay.aLinkPopup.title", "Gevonden topics"},
                                   {"topicDisplay.aLinkPopup.prompt", "&Selecteer een topic en klik op 'Weergeven'"},
                                   {"topicDisplay.aLinkPopup.display", "&Weergeven"},
                                   {"topicDisplay.aLinkPopup.cancel", "&Annuleren"},
                                   {"topicDisplay.aLinkPopup.notopics", "Er zijn geen topics gevonden"},
                                   {"aboutbox.title", "Info over Help"},
                                   {"aboutbox.namestring", "Oracle Help voor Java"},
                                   {"aboutbox.copyright.pattern", "Copyright \u00a9 1995-{0}, Oracle."},
                                   {"aboutbox.ok", "&OK"},
                                   {"version.start", "Versie"},
                                   {"version.development", "Ontwikkeling"},
                                   {"version.prealpha", "Pre-alfa"},
                                   {"version.alpha", "Alfa"},
                                   {"version.beta", "B\u00e8ta"},
                                   {"version.limited", "Beperkte productie"},
                                   {"version.production", "Productie"},
                                   {"helponhelp.title", "Help over Help"},
                                   {"cshmanager.popuptext", "Help"},
                                   {"navigator.glossaryNavigator.default_label", "Woordenlijst"},
                                   {"navigator.favoritesNavigator.default_label", "Favorieten"}

                               };

    /**
     * ListResourceBundle calls this the first time it needs a value and copies the pairs into its
     * own lookup map. Later key lookups read that map and do not scan this array again.
     */
    public Object[][] getContents() {
        // The field itself is returned, not a copy, so any other caller of getContents shares
        // these same rows with this instance.
        return _contents;
    }
}
