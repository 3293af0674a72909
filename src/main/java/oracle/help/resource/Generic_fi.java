/*
 * Holds the Finnish strings for the help interface's navigator labels, search pane, print and link
 * dialogs, about box and version labels. When ResourceBundle.getBundle is asked for this bundle
 * family with a Finnish locale it loads this class. getString then looks keys up in the table
 * built from getContents, falling back to the parent bundle for any key not listed. The keys match
 * those of the Spanish, French, Hungarian and Italian bundles, so each locale answers the same
 * set.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Only getContents is overridden; lookup by key, key enumeration and parent fallback are inherited
 * from ListResourceBundle.
 */
public class Generic_fi extends ListResourceBundle {
    private Object _contents[][] = {
      {"navigator.tocNavigator.default_label", "Sisällys" },
      {"navigator.keywordNavigator.default_label", "Hakemisto"},
          {"navigator.keywordNavigator.instruct", "Kirjoita sanan alusta &muutama kirjain"},
          {"navigator.keywordNavigator.select", "Valitse ai&he ja valitse sitten Avaa"},
          {"navigator.keywordNavigator.open", "&Avaa"},
          {"navigator.keywordNavigator.topictitle", "Aiheen otsikko"},
          {"navigator.keywordNavigator.source", "Lähde"},
          {"navigator.keywordNavigator.wordListSeparator",","},
      
      {"navigator.searchNavigator.default_label", "Haku"},
          {"navigator.searchNavigator.fieldlabel", "Kirjoita etsittävät sa&nat"},
          {"navigator.searchNavigator.searchfor", "Haku:"},
          {"navigator.searchNavigator.search", "&Hae"},
          {"navigator.searchNavigator.allwords", "K&aikki nämä sanat"},
          {"navigator.searchNavigator.anyword", "&Mikä tahansa näistä sanoista"},
          {"navigator.searchNavigator.boolean", "Tämä t&otuusarvolauseke"},
          {"navigator.searchNavigator.selectinfo", "T&ulokset: Valitse aihe ja valitse sitten Avaa"},
          {"navigator.searchNavigator.openbutton", "&Avaa"},
          {"navigator.searchNavigator.casesensitive", "Sa&ma kirjainkoko"},
          {"navigator.searchNavigator.untitledDocument", "Nimetön asiakirja"},
          {"navigator.searchNavigator.rank", "Järjestys"},
          {"navigator.searchNavigator.topictitle", "Aiheen otsikko"},
          {"navigator.searchNavigator.source", "Lähde"},
          {"navigator.searchNavigator.searchfailed", "Aiheita ei löytynyt"},
          {"navigator.searchNavigator.inprogress", "Haku käynnissä..."},
          {"navigator.searchNavigator.searching", "Haetaan..."},
          {"navigator.searchNavigator.stopsearch", "Pysäytä"},
          {"navigator.searchNavigator.foundtopics", "Löytyi %d aihetta"},
 
      {"defaultNavigatorWindow.title", "Ohjeen navigointi" },
      {"defaultTopicWindow.title", "Ohjeaiheen ikkuna" },
          {"topicDisplay.browserTopicPrinter.title", "Aiheita tulostetaan..." },
          {"topicDisplay.browserTopicPrinter.label", "Tulostus:  " },
          {"topicDisplay.browserTopicPrinter.cancel", "&Peruuta" },
          {"topicDisplay.aLinkPopup.title", "Aiheita löytyi" },
          {"topicDisplay.aLinkPopup.prompt", "V&alitse aihe ja valitse sitten Näytä" },
          {"topicDisplay.aLinkPopup.display", "&Näytä" },
          {"topicDisplay.aLinkPopup.cancel", "&Peruuta" },
          {"topicDisplay.aLinkPopup.notopics", "Aiheita ei löytynyt" },

      {"aboutbox.title", "Tietoja ohjeesta" },
          {"aboutbox.namestring", "Oracle Help for Java" },
          {"aboutbox.copyright.pattern", "Copyright \u00A9 1995-{0}, Oracle." },
          {"aboutbox.ok", "&OK" },
          {"version.start", "Versio" },
          {"version.development", "Development" },
          {"version.prealpha", "Pre-Alpha" },
          {"version.alpha", "Alpha" },
          {"version.beta", "Beta" },
          {"version.limited", "Limited Production" },
          {"version.production", "Production" },

      {"helponhelp.title", "Ohjeen ohje"},
      {"cshmanager.popuptext", "Ohje"}

      ,{"navigator.glossaryNavigator.default_label","Sanasto" }
      ,{"navigator.favoritesNavigator.default_label","Suosikit" }

  };

  /**
   * Called by ListResourceBundle the first time a key is requested; the rows are copied into its
   * lookup map then, so their content must be settled before that first lookup.
   */
  public Object[][] getContents() {
      // Returns the live array. Labels keep their "&" inside the text, as in "&Avaa" or "K&aikki
      // nämä sanat", and whatever reads these strings receives that character as part of the
      // value; the %d in foundtopics is left for the caller to fill with a count.
      return _contents;
  }
}
