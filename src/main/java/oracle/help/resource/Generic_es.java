/*
 * Supplies the Spanish text for the help system's labels, window titles, search messages and
 * version names as a Java resource bundle. ResourceBundle.getBundle picks this class for a Spanish
 * locale in this bundle family. Any key not listed here is looked up in the parent bundle that
 * getBundle chains behind it. The only state is the key/value table, which ListResourceBundle
 * reads through getContents and indexes on first use.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Subclassing ListResourceBundle means only getContents has to be written; handleGetObject and
 * getKeys come from the superclass and answer from the table it builds.
 */
public class Generic_es extends ListResourceBundle
{
  private Object _contents[][] = {
      {"navigator.tocNavigator.default_label","Contenido" },
      {"navigator.keywordNavigator.default_label","\u00CDndice" },
      {"navigator.keywordNavigator.instruct","Introduzca las primeras &letras de una palabra" },
      {"navigator.keywordNavigator.select","&Seleccione un tema y haga clic en Abrir" },
        {"navigator.keywordNavigator.open","&Abrir" },
        {"navigator.keywordNavigator.topictitle","T\u00EDtulo del Tema" },
        {"navigator.keywordNavigator.source","Origen" },
        {"navigator.keywordNavigator.wordListSeparator",","},
    {"navigator.searchNavigator.default_label","Buscar" },
        {"navigator.searchNavigator.fieldlabel","&Introduzca las palabras que desea buscar" },
        {"navigator.searchNavigator.searchfor","Buscar" },
        {"navigator.searchNavigator.search","&Buscar" },
        {"navigator.searchNavigator.allwords","&Todas las palabras" },
        {"navigator.searchNavigator.anyword","&Cualquiera de estas palabras" },
        {"navigator.searchNavigator.boolean","Esta expresi\u00F3n &booleana" },
        {"navigator.searchNavigator.selectinfo","&Resultados: Seleccione un tema y haga clic en Abrir" },
        {"navigator.searchNavigator.openbutton","&Abrir" },
        {"navigator.searchNavigator.casesensitive","&Sensible a May\u00fasculas/Min\u00fasculas" },
        {"navigator.searchNavigator.untitledDocument","Documento sin T\u00EDtulo" },
        {"navigator.searchNavigator.rank","Clasificaci\u00f3n" },
        {"navigator.searchNavigator.topictitle","T\u00EDtulo del Tema" },
        {"navigator.searchNavigator.source","Origen" },
        {"navigator.searchNavigator.searchfailed","No se han Encontrado Temas" },
        {"navigator.searchNavigator.inprogress","B\u00fasqueda en curso..." },
        {"navigator.searchNavigator.searching","Buscando..." },
        {"navigator.searchNavigator.stopsearch","Parar" },
        {"navigator.searchNavigator.foundtopics","Se han encontrado %d temas" },
    {"defaultNavigatorWindow.title","Navegador de la Ayuda" },
    {"defaultTopicWindow.title","Temas de Ayuda" },
        {"topicDisplay.browserTopicPrinter.title","Imprimiendo Temas..." },
        {"topicDisplay.browserTopicPrinter.label","Imprimiendo:  " },
        {"topicDisplay.browserTopicPrinter.cancel","&Cancelar" },
        {"topicDisplay.aLinkPopup.title","Temas Encontrados" },
        {"topicDisplay.aLinkPopup.prompt","&Seleccione un tema y haga clic en Mostrar" },
        {"topicDisplay.aLinkPopup.display","&Mostrar" },
        {"topicDisplay.aLinkPopup.cancel","&Cancelar" },
        {"topicDisplay.aLinkPopup.notopics","No se han Encontrado Temas" },
    {"aboutbox.title","Acerca de la Ayuda" },
        {"aboutbox.namestring","Ayuda de Oracle para Java" },
        {"aboutbox.copyright.pattern","Copyright \u00A9 1995-{0}, Oracle." },
        {"aboutbox.ok","&Aceptar" },
        {"version.start","Versi\u00F3n" },
        {"version.development","Desarrollo" },
        {"version.prealpha","Pre Alfa" },
        {"version.alpha","Alfa" },
        {"version.beta","Beta" },
        {"version.limited","Producci\u00F3n Limitada" },
        {"version.production","Producci\u00F3n" },

    {"helponhelp.title", "Ayuda sobre la Ayuda"},
    {"cshmanager.popuptext", "Ayuda"}

    ,{"navigator.glossaryNavigator.default_label","Glosario" }
    ,{"navigator.favoritesNavigator.default_label","Favoritos" }

  };
  /**
   * ListResourceBundle calls this once, when the first lookup loads its table, so the array must
   * be complete by then; rows changed afterward are not seen by getString.
   */
  public Object[][] getContents()
  {
      return _contents;
  }
}
