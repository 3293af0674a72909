/*
 * Supplies the Portuguese user-interface text for a help viewer as a java.util.ResourceBundle,
 * keyed by fixed dotted names for navigators, search, printing, the about box and release stages.
 * ResourceBundle.getBundle finds it through the locale suffix _pt on the base name
 * oracle.help.resource.Generic and creates it through the implicit no-argument constructor. It
 * then answers key lookups from the array below. When getBundle loads Generic_pt_BR, it links this
 * class as that bundle's parent. A key missing from the Brazilian table would therefore be
 * answered here.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * The class must remain public with a public no-argument constructor so getBundle can instantiate
 * it reflectively. The _pt suffix in the name is what matches it to the Portuguese language.
 */
public class Generic_pt extends ListResourceBundle {
    private Object _contents[][] = {
                                       {"navigator.tocNavigator.default_label", "Índice de Matérias"},
                                       {"navigator.keywordNavigator.default_label", "Índice"},
                                       {"navigator.keywordNavigator.instruct", "Escreva as primeiras le&tras de uma palavra"},
                                       {"navigator.keywordNavigator.select", "&Selecione um tópico e selecione Abrir"},
                                       {"navigator.keywordNavigator.open", "A&brir"},
                                       {"navigator.keywordNavigator.topictitle", "Título do Tópico"},
                                       {"navigator.keywordNavigator.source", "Origem"},
                                       {"navigator.keywordNavigator.wordListSeparator", ","},
                                       {"navigator.searchNavigator.default_label", "Pesquisar"},
                                       {"navigator.searchNavigator.fieldlabel", "Escreva as palavras que pre&tende pesquisar"},
                                       {"navigator.searchNavigator.searchfor", "Pesquisar"},
                                       {"navigator.searchNavigator.search", "Pe&squisar"},
                                       {"navigator.searchNavigator.allwords", "Todas &as palavras"},
                                       {"navigator.searchNavigator.anyword", "&Qualquer palavra"},
                                       {"navigator.searchNavigator.boolean", "Expressão &booleana"},
                                       {"navigator.searchNavigator.selectinfo", "&Resultado: Selecione um tópico e selecione Abrir"},
                                       {"navigator.searchNavigator.openbutton", "A&brir"},
                                       {"navigator.searchNavigator.casesensitive", "Sensível a maiús&culas/minúsculas"},
                                       {"navigator.searchNavigator.untitledDocument", "Documento sem Título"},
                                       {"navigator.searchNavigator.rank", "Classificação"},
                                       {"navigator.searchNavigator.topictitle", "Título do Tópico"},
                                       {"navigator.searchNavigator.source", "Origem"},
                                       {"navigator.searchNavigator.searchfailed", "Não Foram Encontrados Tópicos"},
                                       {"navigator.searchNavigator.inprogress", "Pesquisa a decorrer..."},
                                       {"navigator.searchNavigator.searching", "A pesquisar..."},
                                       {"navigator.searchNavigator.stopsearch", "Parar"},
                                       {"navigator.searchNavigator.foundtopics", "Foram encontrados %d tópicos"},
                                       {"defaultNavigatorWindow.title", "Navegador do Auxílio"},
                                       {"defaultTopicWindow.title", "Janela do Tópico do Auxílio"},
                                       {"topicDisplay.browserTopicPrinter.title", "A Imprimir Tópicos..."},
                                       {"topicDisplay.browserTopicPrinter.label", "A Imprimir:  "},
                                       {"topicDisplay.browserTopicPrinter.cancel", "&Cancelar"},
                                       {"topicDisplay.aLinkPopup.title", "Foram Encontrados Tópicos"},
                                       {"topicDisplay.aLinkPopup.prompt", "&Selecione um tópico e, em seguida, selecione Apresentar"},
                                       {"topicDisplay.aLinkPopup.display", "&Apresentar"},
                                       {"topicDisplay.aLinkPopup.cancel", "&Cancelar"},
                                       {"topicDisplay.aLinkPopup.notopics", "Não Foram Encontrados Tópicos"},
                                       {"aboutbox.title", "Acerca do Auxílio"},
                                       {"aboutbox.namestring", "Oracle Help for Java"},
                                       {"aboutbox.copyright.pattern", "Copyright \u00a9 1995-{0}, Oracle."},
                                       {"aboutbox.ok", "&OK"},
                                       {"version.start", "Versão"},
                                       {"version.development", "Desenvolvimento"},
                                       {"version.prealpha", "Pré-Alfa"},
                                       {"version.alpha", "Alfa"},
                                       {"version.beta", "Beta"},
                                       {"version.limited", "Produção Limitada"},
                                       {"version.production", "Produção"},
                                       {"helponhelp.title", "Auxílio do Auxílio"},
                                       {"cshmanager.popuptext", "Auxílio"},
                                       {"navigator.glossaryNavigator.default_label", "Glossário"},
                                       {"navigator.favoritesNavigator.default_label", "Favoritos"}

                                   };

    /**
     * ListResourceBundle calls this when it first resolves a key and stores the pairs in an
     * internal map. Later lookups, including fallbacks from a child bundle, read that map.
     */
    public Object[][] getContents() {
        // The field is returned directly, not as a copy, so callers of getContents see and share
        // these rows.
        return _contents;
    }
}
