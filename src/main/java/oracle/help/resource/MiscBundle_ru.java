/*
 * Provides the Russian translations of the MiscBundle label keys as a static key/value array. When
 * the requested locale is Russian, ResourceBundle.getBundle resolves
 * oracle.help.resource.MiscBundle to this _ru class. ListResourceBundle turns the array into a
 * lookup map, and keys absent from it are resolved through the parent chain.
 */
package oracle.help.resource;

import java.util.ListResourceBundle;

/**
 * UI label string resources in Russian
 */
public class MiscBundle_ru extends ListResourceBundle
{
  /**
   * Every inner array is a {key, translated text} pair. Keys must stay identical to the ones
   * callers request. Ampersands are part of the stored value. Null entries make lookup
   * construction throw NullPointerException, and a key listed twice keeps the value from its later
   * row.
   */
  private Object[][] _contents =
	{
	  	{"edit.title",     "&Правка"},
  	        {"edit.copy",      "&Копир."},
  		{"edit.fontSize", "Ра&змер шрифта"},
  		{"edit.increase", "Увел&ичить"},
  		{"edit.decrease", "Умень&шить"},
  		{"edit.selectAll",   "&Выбрать Все"},
  		{"edit.find",        "&Найти"},
		{"edit.zoomin",      "Увеличить"},
		{"edit.zoomout",     "Уменьшить"},

		{"find.title",        "Найти"},
		{"find.prompt",       "&Что искать:"},
		{"find.case",         "С у&четом регистра"},
		{"find.backwards",    "И&скать в обратном направлении"},
		{"find.direction",    "Направление"},
		{"find.finished",     "Поиск в разделе завершен."},
		{"find.up",           "Ввер&х"},
		{"find.down",         "Вни&з"},
		{"find.next",         "На&йти далее"},
		{"find.mark",         "От&метить все"},
		{"find.close",        "&Закрыть"},

		{"location.prompt",   "Местоположение:"},
		{"location.goto",     "Перейти"},

		{"addfavoriteitem.addtofavorites", "Добави&ть в избранное"},
		{"addfavoriteitem.addtofavoritesdot", "Добави&ть в избранное..."},
		{"addfavoriteitem.topicname",     "Им&я раздела:"},
		{"addfavoriteitem.createin",      "&Создать в:"},
		{"addfavoriteitem.rename",        "Переименовать"},
		{"addfavoriteitem.renamedot",     "Пе&реименовать..."},
		{"addfavoriteitem.delete",        "У&далить"},
		{"addfavoriteitem.newfolder",     "Новая папка"},
		{"addfavoriteitem.newfolderdot",  "Соз&дать папку..."},
		{"addfavoriteitem.foldername",    "Им&я папки:"},
		{"addfavoriteitem.favorites",     "Избранное"},
		{"addfavoriteitem.nolongerexists", "Элемент папки 'Избранное' больше не существует. Удалить его?"},

	        {"icebrowser.untitleddocument", "Документ без названия"},
  		{"glossary.glossary", "Глоссарий"},
                {"cancel",        "&Отмена"}
	};

  /**
   * This is invoked by ListResourceBundle once, when its lookup map is first built. Its result is
   * cached there, so later reads of the bundle do not call this again.
   */
  public Object[][] getContents() {
    // The field is handed back directly, not copied.
    return _contents;
  }
}
