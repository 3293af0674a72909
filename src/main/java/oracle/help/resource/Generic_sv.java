/*
 * Supplies the Swedish strings for the help system's navigator tabs, search panel, topic windows,
 * print dialog, about box and version labels, as a ListResourceBundle. The base class pulls the
 * pair table from getContents, indexes it by key and then answers getString and getObject lookups
 * from that index. The key names are shared with the Romanian, Russian and Slovak bundles, so the
 * calling code works the same for each locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Matched by ResourceBundle.getBundle for a Swedish locale through the "_sv" suffix. Keys not
 * defined here are resolved from the parent bundle in the lookup chain.
 */
public class Generic_sv extends ListResourceBundle {
    private Object[][] _contents = {
            {"navigator.tocNavigator.default_label", "Innehåll"},
            {"navigator.keywordNavigator.default_label", "Index"},
            {"navigator.keywordNavigator.instruct", "&Skriv de första bokstäverna i ett ord"},
            {"navigator.keywordNavigator.select", "&Välj ett avsnitt och klicka på Öppna"},
            {"navigator.keywordNavigator.open", "&Öppna"},
            {"navigator.keywordNavigator.topictitle", "Avsnittsrubrik"},
            {"navigator.keywordNavigator.source", "Källa"},
            {"navigator.keywordNavigator.wordListSeparator", ","},
            {"navigator.searchNavigator.default_label", "Sök"},
            {"navigator.searchNavigator.fieldlabel", "&Skriv de ord som du vill söka efter"},
            {"navigator.searchNavigator.searchfor", "Sök efter"},
            {"navigator.searchNavigator.search", "S&ök"},
            {"navigator.searchNavigator.allwords", "&Alla de här orden"},
            {"navigator.searchNavigator.anyword", "&Något av de här orden"},
            {"navigator.searchNavigator.boolean", "Det här &booleska uttrycket"},
            {"navigator.searchNavigator.selectinfo", "&Resultat: Välj ett avsnitt och klicka på Öppna"},
            {"navigator.searchNavigator.openbutton", "&Öppna"},
            {"navigator.searchNavigator.casesensitive", "&Skiftlägeskänslig" },
            {"navigator.searchNavigator.untitledDocument", "Namnlöst dokument"},
            {"navigator.searchNavigator.rank", "Rang"},
            {"navigator.searchNavigator.topictitle", "Avsnittsrubrik"},
            {"navigator.searchNavigator.source", "Källa"},
            {"navigator.searchNavigator.searchfailed", "Inga avsnitt hittades"},
            {"navigator.searchNavigator.inprogress", "Sökning pågår..."},
            {"navigator.searchNavigator.searching", "Söker..."},
            {"navigator.searchNavigator.stopsearch", "Stoppa"},
            {"navigator.searchNavigator.foundtopics", "%d avsnitt hittades"},
            {"defaultNavigatorWindow.title", "Navigator för hjälpen"},
            {"defaultTopicWindow.title", "Fönstret Hjälpavsnitt"},
            {"topicDisplay.browserTopicPrinter.title", "Skriver ut avsnitt..."},
            {"topicDisplay.browserTopicPrinter.label", "Skriver ut:  "},
            {"topicDisplay.browserTopicPrinter.cancel", "&Avbryt"},
            {"topicDisplay.aLinkPopup.title", "Avsnitt hittades"},
            {"topicDisplay.aLinkPopup.prompt", "&Välj ett avsnitt och klicka sedan på Visa"},
            {"topicDisplay.aLinkPopup.display", "&Visa"},
            {"topicDisplay.aLinkPopup.cancel", "&Avbryt"},
            {"topicDisplay.aLinkPopup.notopics", "Inga avsnitt hittades"},
            {"aboutbox.title", "Om Hjälpen"},  // About Help
            {"aboutbox.namestring", "Oracle-hjälp för Java"},
            {"aboutbox.copyright.pattern", "Copyright \u00A9 1995-{0}, Oracle."},
            {"aboutbox.ok", "&OK"},
            {"version.start", "Version"},
            {"version.development", "Utveckling"},
            {"version.prealpha", "Pre-Alpha"},
            {"version.alpha", "Alfa"},
            {"version.beta", "Beta"},
            {"version.limited", "Begränsad produktion"},
            {"version.production", "Produktion"},
            {"helponhelp.title", "Hjälp med Hjälpen"},
            {"cshmanager.popuptext", "Hjälp"},
            {"navigator.glossaryNavigator.default_label", "Ordlista"},
            {"navigator.favoritesNavigator.default_label", "Favoriter"}
        };
    /**
     * Gives ListResourceBundle the field's array directly. The base class reads it to build its
     * lookup before it returns the first value.
     */
    public Object[][] getContents() { return _contents; }
}
