/*
 * Supplies the Polish user-interface text for a help viewer as a java.util.ResourceBundle. It maps
 * fixed dotted keys for navigator labels, search prompts, printing messages, about-box text and
 * release-stage names to translated strings. ResourceBundle.getBundle selects the class through
 * the locale suffix _pl on the base name oracle.help.resource.Generic. It builds the class with
 * the implicit no-argument constructor and serves getString and getObject calls from the array
 * below. The only state is that array, and each instance has its own.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * getBundle needs the class to be public with a public no-argument constructor to create it
 * reflectively. The _pl suffix is what ties it to a Polish locale.
 */
public class Generic_pl extends ListResourceBundle {
    private Object _contents[][] = {
                                   {"navigator.tocNavigator.default_label", "Spis treści"},
                                   {"navigator.keywordNavigator.default_label", "Indeks"},
                                   {"navigator.keywordNavigator.instruct", "&Proszę wpisać kilka pierwszych liter wyrazu"},
                                   {"navigator.keywordNavigator.select", "&Proszę wybrać temat i nacisnąć przycisk \"Otwórz\""},
                                   {"navigator.keywordNavigator.open", "&Otwórz"},
                                   {"navigator.keywordNavigator.topictitle", "Tytuł tematu"},
                                   {"navigator.keywordNavigator.source", "Źródło"},
                                   {"navigator.keywordNavigator.wordListSeparator", ","},
                                   {"navigator.searchNavigator.default_label", "Szukaj"},
                                   {"navigator.searchNavigator.fieldlabel", "&Proszę wpisać szukane wyrazy"},
                                   {"navigator.searchNavigator.searchfor", "Szukaj"},
                                   {"navigator.searchNavigator.search", "&Szukaj"},
                                   {"navigator.searchNavigator.allwords", "&Wszystkie z tych wyrazów"},
                                   {"navigator.searchNavigator.anyword", "Którek&olwiek z tych wyrazów"},
                                   {"navigator.searchNavigator.boolean", "&To wyrażenie logiczne"},
                                   {"navigator.searchNavigator.selectinfo", "Wyn&iki: Proszę wybrać temat i nacisnąć przycisk \"Otwórz\""},
                                   {"navigator.searchNavigator.openbutton", "&Otwórz"},
                                   {"navigator.searchNavigator.casesensitive", "&Uwzględniaj wielkość liter"},
                                   {"navigator.searchNavigator.untitledDocument", "Dokument bez tytułu"},
                                   {"navigator.searchNavigator.rank", "Klasyfikacja"},
                                   {"navigator.searchNavigator.topictitle", "Tytuł tematu"},
                                   {"navigator.searchNavigator.source", "Źródło"},
                                   {"navigator.searchNavigator.searchfailed", "Nie znaleziono żadnego tematu"},
                                   {"navigator.searchNavigator.inprogress", "Trwa przeszukiwanie..."},
                                   {"navigator.searchNavigator.searching", "Wyszukiwanie..."},
                                   {"navigator.searchNavigator.stopsearch", "Zatrzymaj"},
                                   {"navigator.searchNavigator.foundtopics", "Znaleziono %d tematy(-ów)"},
                                   {"defaultNavigatorWindow.title", "Nawigator po Pomocy"},
                                   {"defaultTopicWindow.title", "Okno tematu Pomocy"},
                                   {"topicDisplay.browserTopicPrinter.title", "Drukowanie tematów..."},
                                   {"topicDisplay.browserTopicPrinter.label", "Drukowanie:  "},
                                   {"topicDisplay.browserTopicPrinter.cancel", "Anu&luj"},
                                   {"topicDisplay.aLinkPopup.title", "Znaleziono tematy"},
                                   {"topicDisplay.aLinkPopup.prompt", "&Proszę wybrać temat i nacisnąć przycisk \"Wyświetl\""},
                                   {"topicDisplay.aLinkPopup.display", "&Wyświetl"},
                                   {"topicDisplay.aLinkPopup.cancel", "Anu&luj"},
                                   {"topicDisplay.aLinkPopup.notopics", "Nie znaleziono żadnego tematu"},
                                   {"aboutbox.title", "Pomoc - informacje"},
                                   {"aboutbox.namestring", "Oracle - Pomoc dla Javy"},
                                   {"aboutbox.copyright.pattern", "Copyright \u00a9 1995-{0}, Oracle."},
                                   {"aboutbox.ok", "&OK"},
                                   {"version.start", "Wersja"},
                                   {"version.development", "Rozwojowa"},
                                   {"version.prealpha", "Pre-alfa"},
                                   {"version.alpha", "Alfa"},
                                   {"version.beta", "Beta"},
                                   {"version.limited", "Ograniczona produkcyjna"},
                                   {"version.production", "Produkcyjna"},
                                   {"helponhelp.title", "Jak korzystać z Pomocy"},
                                   {"cshmanager.popuptext", "Pomoc"},
                                   {"navigator.glossaryNavigator.default_label", "Słownik"},
                                   {"navigator.favoritesNavigator.default_label", "Ulubione"}

                               };

    /**
     * ListResourceBundle calls this when a value is first needed and copies the pairs into its own
     * lookup map. Later getString calls look up keys in that map.
     */
    public Object[][] getContents() {
        // The same array object is returned every time, not a copy, so it is shared with whoever
        // calls getContents.
        return _contents;
    }
}
