/*
 * Gives the French wording for the help system's interface text: navigator labels, search controls
 * and result messages, print progress, the topic-choice popup, the about box and version stage
 * names. It is one member of a ResourceBundle family, and getBundle resolves it from a French
 * locale. ListResourceBundle serves getString calls from the table returned by getContents and
 * delegates missing keys to the parent bundle.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The class has no constructor of its own; ResourceBundle.getBundle creates it through the
 * implicit public no-argument constructor, which a bundle class needs in order to be loadable.
 */
public class Generic_fr extends ListResourceBundle
{
  private Object _contents[][] = {
      {"navigator.tocNavigator.default_label","Sommaire" },
      {"navigator.keywordNavigator.default_label","Index" },
      {"navigator.keywordNavigator.instruct","&Entrez les premières lettres d'un mot" },
      {"navigator.keywordNavigator.select","&Sélectionnez une rubrique et cliquez sur Ouvrir" },
        {"navigator.keywordNavigator.open","&Ouvrir" },
        {"navigator.keywordNavigator.topictitle","Titre de rubrique" },
        {"navigator.keywordNavigator.source","Source" },
        {"navigator.keywordNavigator.wordListSeparator",","},
            
      {"navigator.searchNavigator.default_label","Rechercher" },
        {"navigator.searchNavigator.fieldlabel","E&ntrez les mots que vous souhaitez rechercher" },
        {"navigator.searchNavigator.searchfor","Rechercher" },
        {"navigator.searchNavigator.search","&Rechercher" },
        {"navigator.searchNavigator.allwords","&Tous les mots" },
        {"navigator.searchNavigator.anyword","&L'un de ces mots" },
        {"navigator.searchNavigator.boolean","Cette expression &booléenne" },
        {"navigator.searchNavigator.selectinfo","Ré&sultats : sélectionnez une rubrique et cliquez sur Ouvrir" },
        {"navigator.searchNavigator.openbutton","&Ouvrir" },
        {"navigator.searchNavigator.casesensitive","R&espect maj/min" },
        {"navigator.searchNavigator.untitledDocument","Document sans titre" },
        {"navigator.searchNavigator.rank","Rang" },
        {"navigator.searchNavigator.topictitle","Titre de rubrique" },
        {"navigator.searchNavigator.source","Source" },
        {"navigator.searchNavigator.searchfailed","Aucune rubrique trouvée" },
        {"navigator.searchNavigator.inprogress","Recherche en cours..." },
        {"navigator.searchNavigator.searching","Recherche..." },
        {"navigator.searchNavigator.stopsearch","Arrêter" },
        {"navigator.searchNavigator.foundtopics","%d rubrique(s) trouvée(s)" },

      {"defaultNavigatorWindow.title","Navigateur de l'aide" },
      {"defaultTopicWindow.title","Fenêtre Rubriques d'aide" },
        {"topicDisplay.browserTopicPrinter.title","Impression des rubriques..." },
        {"topicDisplay.browserTopicPrinter.label","Impression :  " },
        {"topicDisplay.browserTopicPrinter.cancel","&Annuler" },
        {"topicDisplay.aLinkPopup.title","Rubriques trouvées" },
        {"topicDisplay.aLinkPopup.prompt","&Sélectionnez une rubrique et cliquez sur Afficher" },
        {"topicDisplay.aLinkPopup.display","&Afficher" },
        {"topicDisplay.aLinkPopup.cancel","&Annuler" },
        {"topicDisplay.aLinkPopup.notopics","Aucune rubrique trouvée" },

      {"aboutbox.title","A propos de l'aide" },
        {"aboutbox.namestring","Aide Oracle pour Java" },
        {"aboutbox.copyright.pattern","Copyright \u00A9 1995-{0}, Oracle." },
        {"aboutbox.ok","&OK" },
        {"version.start","Version" },
        {"version.development","Développement" },
        {"version.prealpha","Pré-Alpha" },
        {"version.alpha","Alpha" },
        {"version.beta","Bêta" },
        {"version.limited","Production limitée" },
        {"version.production","Production" },

      {"helponhelp.title", "Aide sur l'aide"},
      {"cshmanager.popuptext", "Aide"}
      ,{"navigator.glossaryNavigator.default_label","Glossaire" }
      ,{"navigator.favoritesNavigator.default_label","Favoris" }

  };
  /**
   * Invoked once by the superclass to fill its lookup map; each inner array must have a key at
   * index 0 and a value at index 1, and further elements are not read.
   */
  public Object[][] getContents()
  {
      // Returns the field without copying. The foundtopics value places the count first, so a
      // printf-style format of 1 gives "1 rubrique(s) trouvée(s)".
      return _contents;
  }
}
