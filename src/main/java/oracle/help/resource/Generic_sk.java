/*
 * Supplies the Slovak strings for the help system's navigator tabs, search panel, topic windows,
 * print dialog, about box and version names, as a ListResourceBundle. A caller's key lookup makes
 * the base class call getContents, turn the rows into a key index and return the matching value.
 * The keys mirror those of the other language bundles beside it, so only the text of each value is
 * specific to Slovak.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a Slovak locale through the "_sk" suffix. A key
 * absent from the table below is looked up in the parent bundle instead.
 */
public class Generic_sk extends ListResourceBundle {
    private Object[][] _contents = {
            {"navigator.tocNavigator.default_label", "Obsah"},
            {"navigator.keywordNavigator.default_label", "Register"},
            {"navigator.keywordNavigator.instruct", "Napíš&te niekoľko prvých písmen slova"},
            {"navigator.keywordNavigator.select", "&Vyberte tému a kliknite na tlačidlo Otvoriť"},
            {"navigator.keywordNavigator.open", "&Otvoriť"},
            {"navigator.keywordNavigator.topictitle", "Nadpis témy"},
            {"navigator.keywordNavigator.source", "Zdroj"},
            {"navigator.keywordNavigator.wordListSeparator", ","},
            {"navigator.searchNavigator.default_label", "Hľadať"},
            {"navigator.searchNavigator.fieldlabel", "Napíš&te slová, ktoré chcete hľadať"},
            {"navigator.searchNavigator.searchfor", "Vyhľadať"},
            {"navigator.searchNavigator.search", "&Hľadať"},
            {"navigator.searchNavigator.allwords", "&Všetky tieto slová"},
            {"navigator.searchNavigator.anyword", "&Ktorékoľvek z týchto slov"},
            {"navigator.searchNavigator.boolean", "Tento &boolovský výraz"},
            {"navigator.searchNavigator.selectinfo", "Vý&sledky: Vyberte tému a kliknite na tlačidlo Otvoriť"},
            {"navigator.searchNavigator.openbutton", "&Otvoriť"},
            {"navigator.searchNavigator.casesensitive", "&Rozlišovať malé/VEĽKÉ" },
            {"navigator.searchNavigator.untitledDocument", "Dokument bez názvu"},
            {"navigator.searchNavigator.rank", "Poradie"},
            {"navigator.searchNavigator.topictitle", "Nadpis témy"},
            {"navigator.searchNavigator.source", "Zdroj"},
            {"navigator.searchNavigator.searchfailed", "Nenašli sa žiadne témy"},
            {"navigator.searchNavigator.inprogress", "Prebieha vyhľadávanie..."},
            {"navigator.searchNavigator.searching", "Vyhľadávanie..."},
            {"navigator.searchNavigator.stopsearch", "Zastaviť"},
            {"navigator.searchNavigator.foundtopics", "Nájdených %d tém"},
            {"defaultNavigatorWindow.title", "Navigátor pomoci"},
            {"defaultTopicWindow.title", "Okno tém pomoci"},
            {"topicDisplay.browserTopicPrinter.title", "Prebieha tlač tém..."},
            {"topicDisplay.browserTopicPrinter.label", "Tlačí sa:  "},
            {"topicDisplay.browserTopicPrinter.cancel", "&Zrušiť"},
            {"topicDisplay.aLinkPopup.title", "Nájdené témy"},
            {"topicDisplay.aLinkPopup.prompt", "&Vyberte tému a kliknite na tlačidlo Zobraziť"},
            {"topicDisplay.aLinkPopup.display", "Z&obraziť"},
            {"topicDisplay.aLinkPopup.cancel", "&Zrušiť"},
            {"topicDisplay.aLinkPopup.notopics", "Nenašli sa žiadne témy"},
            {"aboutbox.title", "O pomoci"},  // About Help
            {"aboutbox.namestring", "Oracle Help for Java"},
            {"aboutbox.copyright.pattern", "Copyright \u00A9 1995-{0}, Oracle."},
            {"aboutbox.ok", "&OK"},
            {"version.start", "Verzia"},
            {"version.development", "Vývoj"},
            {"version.prealpha", "Pred-alfa"},
            {"version.alpha", "Alfa"},
            {"version.beta", "Beta"},
            {"version.limited", "Limitovaná produkcia"},
            {"version.production", "Produkcia"},
            {"helponhelp.title", "Návod pre pomoc"},
            {"cshmanager.popuptext", "Pomoc"},
            {"navigator.glossaryNavigator.default_label", "Slovník"},
            {"navigator.favoritesNavigator.default_label", "Obľúbené položky"}
        };
    /**
     * Returns the table itself, not a copy. ListResourceBundle builds its key index from these
     * rows the first time a value is requested.
     */
    public Object[][] getContents() { return _contents; }
}
