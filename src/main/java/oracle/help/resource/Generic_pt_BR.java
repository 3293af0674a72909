/*
 * Supplies the Brazilian Portuguese user-interface text for a help viewer as a
 * java.util.ResourceBundle, keyed by the same kind of dotted names used for navigators, search,
 * printing, the about box and release stages. For a locale of language pt and country BR,
 * ResourceBundle.getBundle picks this class first through the suffix _pt_BR on the base name
 * oracle.help.resource.Generic. It links Generic_pt as the parent, so a lookup that finds nothing
 * here continues there. Instances are created by the implicit no-argument constructor, and each
 * holds only its own array.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * getBundle creates the class reflectively, which requires it to be public with a public
 * no-argument constructor. The name's _pt_BR suffix is what makes Brazilian lookups choose it
 * ahead of Generic_pt.
 */
public class Generic_pt_BR extends ListResourceBundle {
    /**
     * Rows are key/value pairs. A null in either place makes ListResourceBundle throw
     * NullPointerException, and a duplicated key keeps only its last value. Because every key is
     * present here, Brazilian lookups never fall through to Generic_pt for them; removing a row
     * would show the Portuguese text instead. The accented characters are typed directly, so the
     * compiler's source encoding must match the file. For example, foundtopics formatted with 7
     * gives "Localizados 7 tópicos".
     */
    private Object _contents[][] = {
                                       {"navigator.tocNavigator.default_label", "Conteúdo"},
                                       {"navigator.keywordNavigator.default_label", "Índice"},
                                       {"navigator.keywordNavigator.instruct", "&Digite as primeiras letras de uma palavra"},
                                       {"navigator.keywordNavigator.select", "&Selecione um tópico e clique em Abrir"},
                                       {"navigator.keywordNavigator.open", "&Abrir"},
                                       {"navigator.keywordNavigator.topictitle", "Título do Tópico"},
                                       {"navigator.keywordNavigator.source", "Origem"},
                                       {"navigator.keywordNavigator.wordListSeparator", ","},
                                       {"navigator.searchNavigator.default_label", "Pesquisar"},
                                       {"navigator.searchNavigator.fieldlabel", "&Digite as palavras que você deseja pesquisar"},
                                       {"navigator.searchNavigator.searchfor", "Procurar"},
                                       {"navigator.searchNavigator.search", "&Pesquisar"},
                                       {"navigator.searchNavigator.allwords", "&Todas estas palavras"},
                                       {"navigator.searchNavigator.anyword", "&Qualquer uma destas palavras"},
                                       {"navigator.searchNavigator.boolean", "Esta expressão &booleana"},
                                       {"navigator.searchNavigator.selectinfo", "&Resultados: Selecione um tópico em clique em Abrir"},
                                       {"navigator.searchNavigator.openbutton", "&Abrir"},
                                       {"navigator.searchNavigator.casesensitive", "&Distinção entre maiúsculas e minúsculas"},
                                       {"navigator.searchNavigator.untitledDocument", "Documento sem Título"},
                                       {"navigator.searchNavigator.rank", "Classificação"},
                                       {"navigator.searchNavigator.topictitle", "Título do Tópico"},
                                       {"navigator.searchNavigator.source", "Origem"},
                                       {"navigator.searchNavigator.searchfailed", "Não Foram Encontrados Tópicos"},
                                       {"navigator.searchNavigator.inprogress", "Pesquisa em andamento..."},
                                       {"navigator.searchNavigator.searching", "Pesquisando..."},
                                       {"navigator.searchNavigator.stopsearch", "Interromper"},
                                       {"navigator.searchNavigator.foundtopics", "Localizados %d tópicos"},
                                       {"defaultNavigatorWindow.title", "Navegador da Ajuda"},
                                       {"defaultTopicWindow.title", "Janela de Tópico da Ajuda"},
                                       {"topicDisplay.browserTopicPrinter.title", "Imprimindo Tópicos..."},
                                       {"topicDisplay.browserTopicPrinter.label", "Imprimindo:  "},
                                       {"topicDisplay.browserTopicPrinter.cancel", "&Cancelar"},
                                       {"topicDisplay.aLinkPopup.title", "Tópicos Localizados"},
                                       {"topicDisplay.aLinkPopup.prompt", "&Selecione um tópico e clique em Exibir"},
                                       {"topicDisplay.aLinkPopup.display", "&Exibir"},
                                       {"topicDisplay.aLinkPopup.cancel", "&Cancelar"},
                                       {"topicDisplay.aLinkPopup.notopics", "Não Foram Encontrados Tópicos"},
                                       {"aboutbox.title", "Sobre a Ajuda"},
                                       {"aboutbox.namestring", "OHJ (Oracle Help for Java)"},
                                       {"aboutbox.copyright.pattern", "Copyright \u00a9 1995-{0}, Oracle."},
                                       {"aboutbox.ok", "&OK"},
                                       {"version.start", "Versão"},
                                       {"version.development", "Desenvolvimento"},
                                       {"version.prealpha", "Pré-alfa"},
                                       {"version.alpha", "Alfa"},
                                       {"version.beta", "Beta"},
                                       {"version.limited", "Produção Limitada"},
                                       {"version.production", "Produção"},
                                       {"helponhelp.title", "Ajuda sobre a Ajuda"},
                                       {"cshmanager.popuptext", "Ajuda"},
                                       {"navigator.glossaryNavigator.default_label", "Glossário"},
                                       {"navigator.favoritesNavigator.default_label", "Favoritos"}
                                   };

    /**
     * ListResourceBundle calls this the first time a key is requested and copies the pairs into
     * its lookup map. Only keys that are absent from that map are passed on to the parent bundle.
     */
    public Object[][] getContents() {
        // The array is returned itself, not cloned, so every caller of getContents shares these
        // rows with this instance.
        return _contents;
    }
}
