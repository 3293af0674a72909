/*
 * Contains the Italian texts used by the help interface for navigator labels, search options and
 * results, topic printing, the found-topics popup, the about box and version names.
 * ResourceBundle.getBundle loads it for an Italian locale. The first time a key is requested,
 * ListResourceBundle turns the rows from getContents into its lookup table, and it sends unknown
 * keys to the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * A public class with an implicit no-argument constructor, both of which getBundle needs to
 * instantiate a bundle class.
 */
public class Generic_it extends ListResourceBundle
{
  private Object _contents[][] = {
    {"navigator.tocNavigator.default_label","Sommario" },
    {"navigator.keywordNavigator.default_label","Indice" },
    {"navigator.keywordNavigator.instruct","&Digitare le prime lettere di una parola" },
    {"navigator.keywordNavigator.select","&Selezionare un argomento e fare clic su Apri" },
    {"navigator.keywordNavigator.open","&Apri" },
      {"navigator.keywordNavigator.topictitle","Titolo argomento" },
      {"navigator.keywordNavigator.source","Origine" },
      {"navigator.keywordNavigator.wordListSeparator",","},
    {"navigator.searchNavigator.default_label","Cerca" },
    {"navigator.searchNavigator.fieldlabel","&Digitare le parole che si desidera cercare" },
    {"navigator.searchNavigator.searchfor","Cerca" },
    {"navigator.searchNavigator.search","&Cerca" },
    {"navigator.searchNavigator.allwords","&Tutte queste parole" },
    {"navigator.searchNavigator.anyword","Q&ualsiasi di queste parole" },
    {"navigator.searchNavigator.boolean","Questa espressione &booleana" },
    {"navigator.searchNavigator.selectinfo","&Risultati: selezionare un argomento e fare clic su Apri." },
    {"navigator.searchNavigator.openbutton","&Apri" },
    {"navigator.searchNavigator.casesensitive","&Maiuscole/minuscole" },
    {"navigator.searchNavigator.untitledDocument","Documento senza titolo" },
    {"navigator.searchNavigator.rank","Classifica" },
    {"navigator.searchNavigator.topictitle","Titolo argomento" },
    {"navigator.searchNavigator.source","Origine" },
    {"navigator.searchNavigator.searchfailed","Nessun argomento trovato" },
    {"navigator.searchNavigator.inprogress","Ricerca in corso..." },
    {"navigator.searchNavigator.searching","Ricerca..." },
    {"navigator.searchNavigator.stopsearch","Interrompi" },
    {"navigator.searchNavigator.foundtopics","Trovati %d argomenti" },
    {"defaultNavigatorWindow.title","Navigator Guida" },
    {"defaultTopicWindow.title","Finestra degli argomenti della Guida" },
    {"topicDisplay.browserTopicPrinter.title","Stampa degli argomenti in corso..." },
    {"topicDisplay.browserTopicPrinter.label","Stampa:  " },
    {"topicDisplay.browserTopicPrinter.cancel","&Annulla" },
    {"topicDisplay.aLinkPopup.title","Argomenti trovati" },
    {"topicDisplay.aLinkPopup.prompt","&Selezionare un argomento e fare clic su Visualizza" },
    {"topicDisplay.aLinkPopup.display","&Visualizza" },
    {"topicDisplay.aLinkPopup.cancel","&Annulla" },
    {"topicDisplay.aLinkPopup.notopics","Nessun argomento trovato" },
    {"aboutbox.title","Informazioni sulla Guida" },
    {"aboutbox.namestring","Oracle Help for Java" },
    {"aboutbox.copyright.pattern","Copyright \u00A9 1995-{0}, Oracle." },
    {"aboutbox.ok","&OK" },
    {"version.start","Versione" },
    {"version.development","Sviluppo" },
    {"version.prealpha","Pre-alfa" },
    {"version.alpha","Alfa" },
    {"version.beta","Beta" },
    {"version.limited","Produzione limitata" },
    {"version.production","Produzione" },

      {"helponhelp.title", "Guida sulla Guida"},

        {"cshmanager.popuptext", "?"},

      {"navigator.glossaryNavigator.default_label","Glossario" },
      {"navigator.favoritesNavigator.default_label","Preferiti" }
  };
  /**
   * The superclass reads this once, on the first lookup, and keeps its own map afterward, so edits
   * to the array after that point do not reach getString.
   */
  public Object[][] getContents()
  {
    // Returns the field itself rather than a copy. "Trovati %d argomenti" keeps the %d conversion,
    // so formatting it printf-style with 4 would yield "Trovati 4 argomenti".
    return _contents;
  }
}
