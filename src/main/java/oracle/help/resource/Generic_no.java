/*
 * Supplies the Norwegian user-interface text for a help viewer as a java.util.ResourceBundle. It
 * pairs each fixed dotted key with its translated string, covering navigator labels, search
 * prompts, print-progress text, about-box strings and release-stage names.
 * ResourceBundle.getBundle reaches this class through the locale suffix _no on the base name
 * oracle.help.resource.Generic. It instantiates the class with its implicit no-argument
 * constructor and resolves getString calls against the table below. Each instance keeps its own
 * copy of that table and nothing else.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * getBundle can only create the class reflectively while it is public and keeps a public
 * no-argument constructor. The _no suffix in its name is how a Norwegian locale is matched to it.
 */
public class Generic_no extends ListResourceBundle {
    private Object _contents[][] = {
                                   {"navigator.tocNavigator.default_label", "Innhold"},
                                   {"navigator.keywordNavigator.default_label", "Indeks"},
                                   {"navigator.keywordNavigator.instruct", "&Skriv inn de f\u00f8rste bokstavene i et ord"},
                                   {"navigator.keywordNavigator.select", "&Velg et emne og klikk p\u00e5 \u00c5pne"},
                                   {"navigator.keywordNavigator.open", "\u00c5&pne"},
                                   {"navigator.keywordNavigator.topictitle", "Emnetittel"},
                                   {"navigator.keywordNavigator.source", "Kilde"},
                                   {"navigator.keywordNavigator.wordListSeparator", ","},
                                   {"navigator.searchNavigator.default_label", "S\u00f8k"},
                                   {"navigator.searchNavigator.fieldlabel", "&Skriv inn ordene du vil s\u00f8ke etter"},
                                   {"navigator.searchNavigator.searchfor", "S\u00f8k etter"},
                                   {"navigator.searchNavigator.search", "&S\u00f8k"},
                                   {"navigator.searchNavigator.allwords", "&Alle disse ordene"},
                                   {"navigator.searchNavigator.anyword", "&Noen av disse ordene"},
                                   {"navigator.searchNavigator.boolean", "Dette &boolske uttrykket"},
                                   {"navigator.searchNavigator.selectinfo", "&Resultat: Velg et emne og klikk p\u00e5 \u00c5pne"},
                                   {"navigator.searchNavigator.openbutton", "\u00c5&pne"},
                                   {"navigator.searchNavigator.casesensitive", "&Skill mellom store og sm\u00e5 bokstaver"},
                                   {"navigator.searchNavigator.untitledDocument", "Dokument uten navn"},
                                   {"navigator.searchNavigator.rank", "Rangering"},
                                   {"navigator.searchNavigator.topictitle", "Emnetittel"},
                                   {"navigator.searchNavigator.source", "Kilde"},
                                   {"navigator.searchNavigator.searchfailed", "Finner ingen emner"},
                                   {"navigator.searchNavigator.inprogress", "S\u00f8k p\u00e5g\u00e5r ..."},
                                   {"navigator.searchNavigator.searching", "S\u00f8ker ..."},
                                   {"navigator.searchNavigator.stopsearch", "Stopp"},
                                   {"navigator.searchNavigator.foundtopics", "Fant %d emner"},
                                   {"defaultNavigatorWindow.title", "Hjelpnavigator"},
                                   {"defaultTopicWindow.title", "Hjelpeemnevindu"},
                                   {"topicDisplay.browserTopicPrinter.title", "Skriver ut emner ..."},
                                   {"topicDisplay.browserTopicPrinter.label", "Skriver ut:  "},
                                   {"topicDisplay.browserTopicPrinter.cancel", "&Avbryt"},
                                   {"topicDisplay.aLinkPopup.title", "Emner funnet"},
                                   {"topicDisplay.aLinkPopup.prompt", "&Velg et emne, og klikk deretter p\u00e5 Vis"},
                                   {"topicDisplay.aLinkPopup.display", "Vi&s:"},
                                   {"topicDisplay.aLinkPopup.cancel", "&Avbryt"},
                                   {"topicDisplay.aLinkPopup.notopics", "Finner ingen emner"},
                                   {"aboutbox.title", "Om Hjelp"},
                                   {"aboutbox.namestring", "Oracle-hjelp for Java"},
                                   {"aboutbox.copyright.pattern", "Copyright \u00a9 1995-{0}, Oracle."},
                                   {"aboutbox.ok", "&OK"},
                                   {"version.start", "Versjon"},
                                   {"version.development", "Utvikling"},
                                   {"version.prealpha", "F\u00f8r alfa"},
                                   {"version.alpha", "Alfa"},
                                   {"version.beta", "Beta"},
                                   {"version.limited", "Begrenset produksjon"},
                                   {"version.production", "Produksjon"},
                                   {"helponhelp.title", "Hjelp til Hjelp"},
                                   {"cshmanager.popuptext", "Hjelp"},
                                   {"navigator.glossaryNavigator.default_label", "Ordliste"},
                                   {"navigator.favoritesNavigator.default_label", "Favoritter"}

                               };

    /**
     * ListResourceBundle calls this when a value is first requested and loads the rows into an
     * internal map. After that, lookups read that map rather than this array.
     */
    public Object[][] getContents() {
        // The live field is returned rather than a copy, so a caller that changes these rows
        // changes this instance's data.
        return _contents;
    }
}
