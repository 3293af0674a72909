/*
 * Supplies the Romanian strings for the help system's navigator tabs, search panel, topic windows,
 * print progress dialog, about box and version labels, as a standard Java resource bundle. A
 * lookup by key goes through ListResourceBundle, which reads the pair table from getContents and
 * then answers getString and getObject from it. The keys here are the same ones used by the
 * Russian, Slovak and Swedish bundles. Only the values differ, so the calling code can stay
 * independent of the locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Romanian locale by the "_ro" suffix on the
 * shared base name. Keys not listed here fall through to the parent bundle in the usual getBundle
 * chain.
 */
public class Generic_ro extends ListResourceBundle {
    private Object[][] _contents = {
            {"navigator.tocNavigator.default_label", "Cuprins"},
            {"navigator.keywordNavigator.default_label", "Index"},
            {"navigator.keywordNavigator.instruct", "In&troduceţi primele litere ale unui cuvânt"},
            {"navigator.keywordNavigator.select", "&Selectaţi un subiect şi faceţi clic pe Deschidere"},
            {"navigator.keywordNavigator.open", "De&schidere"},
            {"navigator.keywordNavigator.topictitle", "Titlu subiect"},
            {"navigator.keywordNavigator.source", "Sursă"},
            {"navigator.keywordNavigator.wordListSeparator", ","},
            {"navigator.searchNavigator.default_label", "Căutare"},
            {"navigator.searchNavigator.fieldlabel", "In&troduceţi cuvintele pe care le căutaţi"},
            {"navigator.searchNavigator.searchfor", "De căutat"},
            {"navigator.searchNavigator.search", "&Căutare"},
            {"navigator.searchNavigator.allwords", "To&ate cuvintele"},
            {"navigator.searchNavigator.anyword", "U&nul din cuvinte"},
            {"navigator.searchNavigator.boolean", "Această expresie &booleană"},
            {"navigator.searchNavigator.selectinfo", "&Rezultate: Selectaţi un subiect şi faceţi clic pe Deschidere"},
            {"navigator.searchNavigator.openbutton", "De&schidere"},
            {"navigator.searchNavigator.casesensitive", "&Concordanţă litere mari/mici"},
            {"navigator.searchNavigator.untitledDocument", "Document fără titlu"},
            {"navigator.searchNavigator.rank", "Relevanţă"},
            {"navigator.searchNavigator.topictitle", "Titlu subiect"},
            {"navigator.searchNavigator.source", "Sursă"},
            {"navigator.searchNavigator.searchfailed", "Nu a fost găsit nici un subiect"},
            {"navigator.searchNavigator.inprogress", "Căutare în derulare..."},
            {"navigator.searchNavigator.searching", "Căutare..."},
            {"navigator.searchNavigator.stopsearch", "Oprire"},
            {"navigator.searchNavigator.foundtopics", "Au fost găsite %d subiecte"},
            {"defaultNavigatorWindow.title", "Navigator asistenţă"},
            {"defaultTopicWindow.title", "Fereastră subiect de asistenţă"},
            {"topicDisplay.browserTopicPrinter.title", "Se tipăresc subiectele..."},
            {"topicDisplay.browserTopicPrinter.label", "Se tipăreşte:"},
            {"topicDisplay.browserTopicPrinter.cancel", "&Anulare"},
            {"topicDisplay.aLinkPopup.title", "Subiecte găsite"},
            {"topicDisplay.aLinkPopup.prompt", "&Selectaţi un subiect şi faceţi clic pe Afişare"},
            {"topicDisplay.aLinkPopup.display", "&Afişare"},
            {"topicDisplay.aLinkPopup.cancel", "&Anulare"},
            {"topicDisplay.aLinkPopup.notopics", "Nu a fost găsit nici un subiect"},
            {"aboutbox.title", "Despre Help"},  // About Help
            {"aboutbox.namestring", "Oracle Help for Java"},
            {"aboutbox.copyright.pattern", "Copyright \u00A9 1995-{0}, Oracle."},
            {"aboutbox.ok", "&OK"},
            {"version.start", "Versiune"},
            {"version.development", "Dezvoltare"},
            {"version.prealpha", "Pre-Alfa"},
            {"version.alpha", "Alfa"},
            {"version.beta", "Beta"},
            {"version.limited", "Producţie limitată"},
            {"version.production", "Producţie"},
            {"helponhelp.title", "Asistenţă Help"},
            {"cshmanager.popuptext", "Asistenţă"},
            {"navigator.glossaryNavigator.default_label", "Glosar"},
            {"navigator.favoritesNavigator.default_label", "Favorite"}        
    };
    /**
     * Returns the field's own array rather than a copy. ListResourceBundle calls this when it
     * first needs a lookup and builds its key table from the rows, so every key must appear in it
     * by then.
     */
    public Object[][] getContents() { return _contents; }
}
