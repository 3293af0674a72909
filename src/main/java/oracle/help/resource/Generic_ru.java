/*
 * Supplies the Russian strings for the help system's navigator tabs, search panel, topic windows,
 * print progress dialog, about box and version labels, as a ListResourceBundle. The base class
 * asks getContents for the pair table, indexes it by key and serves getString calls from that
 * index. The key set matches the Romanian, Slovak and Swedish bundles, so the code that calls for
 * a key gets a Russian value without knowing the locale.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for a Russian locale through the "_ru" suffix. Any key that
 * is missing here falls back to the parent bundle in the standard lookup chain.
 */
public class Generic_ru extends ListResourceBundle {
    /**
     * Each row pairs a key with its translated value. Placeholders survive in the text as "%d" in
     * "Найдено %d разделов" and "{0}" in "© Oracle,  1995-{0} гг.". Here the year placeholder
     * moves toward the end of the phrase, but it must still be present. Values such as "Печать:  "
     * keep their trailing spaces, because the bundle returns them unchanged.
     */
    private Object[][] _contents = {
            {"navigator.tocNavigator.default_label", "Содержание"},
            {"navigator.keywordNavigator.default_label", "Индекс"},
            {"navigator.keywordNavigator.instruct", "&Ввод нескольких первых букв слова"},
            {"navigator.keywordNavigator.select", "Выбор ра&здела и нажатие 'Открыть'"},
            {"navigator.keywordNavigator.open", "&Открыть"},
            {"navigator.keywordNavigator.topictitle", "Название темы"},
            {"navigator.keywordNavigator.source", "Источник"},
            {"navigator.keywordNavigator.wordListSeparator", ","},
            {"navigator.searchNavigator.default_label", "Поиск"},
            {"navigator.searchNavigator.fieldlabel", "Вв&од слов, которые требуется искать"},
            {"navigator.searchNavigator.searchfor", "Поиск"},
            {"navigator.searchNavigator.search", "&Поиск"},
            {"navigator.searchNavigator.allwords", "Все з&аданные слова"},
            {"navigator.searchNavigator.anyword", "Любое из зада&нных слов"},
            {"navigator.searchNavigator.boolean", "Данное логическое выра&жение"},
            {"navigator.searchNavigator.selectinfo", "&Результаты: Выберите раздел и нажмите 'Открыть'"},
            {"navigator.searchNavigator.openbutton", "&Открыть"},
            {"navigator.searchNavigator.casesensitive", "С у&четом регистра" },
            {"navigator.searchNavigator.untitledDocument", "Документ без названия"},
            {"navigator.searchNavigator.rank", "Ранг"},
            {"navigator.searchNavigator.topictitle", "Название раздела"},
            {"navigator.searchNavigator.source", "Источник"},
            {"navigator.searchNavigator.searchfailed", "Разделы не найдены"},
            {"navigator.searchNavigator.inprogress", "Выполняется поиск..."},
            {"navigator.searchNavigator.searching", "Поиск..."},
            {"navigator.searchNavigator.stopsearch", "Стоп"},
            {"navigator.searchNavigator.foundtopics", "Найдено %d разделов"},
            {"defaultNavigatorWindow.title", "Навигатор Справки"},
            {"defaultTopicWindow.title", "Окно разделов Справки"},
            {"topicDisplay.browserTopicPrinter.title", "Печать разделов..."},
            {"topicDisplay.browserTopicPrinter.label", "Печать:  "},
            {"topicDisplay.browserTopicPrinter.cancel", "&Отмена"},
            {"topicDisplay.aLinkPopup.title", "Найдено разделов"},
            {"topicDisplay.aLinkPopup.prompt", "Выбор ра&здела, затем нажатие 'Отобразить'"},
            {"topicDisplay.aLinkPopup.display", "&Отобразить"},
            {"topicDisplay.aLinkPopup.cancel", "&Отмена"},
            {"topicDisplay.aLinkPopup.notopics", "Разделы не найдены"},
            {"aboutbox.title", "О Справке"},  // About Help
            {"aboutbox.namestring", "Справка Oracle для Java"},
            {"aboutbox.copyright.pattern", "© Oracle,  1995-{0} гг."},
            {"aboutbox.ok", "&OK"},
            {"version.start", "Версия"},
            {"version.development", "Разработка"},
            {"version.prealpha", "Пред-альфа"},
            {"version.alpha", "Альфа"},
            {"version.beta", "Бета"},
            {"version.limited", "Огранич. применения"},
            {"version.production", "Коммерческая"},
            {"helponhelp.title", "Пользование Справкой"},
            {"cshmanager.popuptext", "Справка"},
            {"navigator.glossaryNavigator.default_label", "Глоссарий"},
            {"navigator.favoritesNavigator.default_label", "Избранное"}

    };
    /**
     * Hands back the same array object stored in the field. ListResourceBundle reads it once to
     * build its lookup, so the rows above are the whole Russian key set this bundle provides.
     */
    public Object[][] getContents() { return _contents; }
}
