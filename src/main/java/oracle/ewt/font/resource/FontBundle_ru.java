/*
 * Supplies Russian labels for the font and color UI, chosen by getBundle for language ru. All
 * values are written as literal Cyrillic characters, so the compiler's source encoding must match
 * the file's. Unlike the other bundles, the sample strings under FONTPANE.EXAMPLE_TEXT and TEXT
 * are also in Cyrillic rather than Latin letters.
 */
package oracle.ewt.font.resource;

import java.util.ListResourceBundle;

public class FontBundle_ru extends ListResourceBundle
{
  public Object[][] getContents()
  {
    // Returns the static table itself, which ListResourceBundle reads when it first builds its
    // lookup.
    return contents;
	}
	
	/**
	 * The tooltip is a MessageFormat pattern with three integer arguments. For example, 0, 128,
	 * 255 give "Красный: 0, зеленый: 128, синий: 255".
	 */
	static final Object[][] contents = {
		{ "FONTPANE.SIZE", "Ра&змер:" },
		{ "FONTPANE.TEXT_COLOR", "&Текст:" },
		{ "FONTPANE.UNDERLINE", "Подчеркн." },
		{ "FONTPANE.COLOR", "Цвет" },
		{ "FONTPANE.SEMI_CONDENSED", "Мало уплотненный" },
		{ "FONTPANE.SUPERSCRIPT", "Верхний индекс" },
		{ "FONTPANE.EXPANDED", "Разреженный" },
		{ "FONTPANE.CONDENSED", "Уплотненный" },
		{ "FONTPANE.EXAMPLE_TEXT", "Ааа Ббб Ввв" },
		{ "FONTPANE.JUSTIFY_MIDDLE", "Сред." },
		{ "FONTPANE.ALIGNMENT", "Выравнивание" },
		{ "FONTPANE.JUSTIFY_TOP", "Сверху" },
		{ "FONTPANE.STYLE", "Стиль:" },
		{ "FONTPANE.STRIKETHRU", "Перечеркнутый" },
		{ "OK", "OK" },
		{ "FONTPANE.SEMI_EXPANDED", "Мало разреженный" },
		{ "FONTPANE.JUSTIFY_FULL", "Выравн." },
		{ "SIZE", "Размер:" },
		{ "FONTPANE.JUSTIFY_END", "Конец" },
		{ "COLORPALETTE.TOOLTIP", "Красный: {0,number,integer}, зеленый: {1,number,integer}, синий: {2,number,integer}" },
		{ "FONTPANE.JUSTIFY_CENTER", "По центру" },
		{ "FONTPANE.WIDTH", "Интер&вал" },
		{ "FONTPANE.JUSTIFY_BOTTOM", "Нижн." },
		{ "FONTDIALOG.TITLE", "Выбор шрифта" },
		{ "FONTPANE.JUSTIFY_START", "Начало" },
		{ "FONTPANE.ITALIC", "Курсив"},
		{ "FONTPANE.SHOW_ACTUAL", "Де&йствительный размер шрифта" },
		{ "FACE", "Шрифт:" },
		{ "FONTPANE.JUSTIFY_LEFT", "Лев." },
		{ "FONTPANE.EXAMPLE", "Образец:" },
		{ "FONTPANE.BORDER_COLOR", "&Рамка:" },
		{ "CANCEL", "Отмена" },
		{ "TITLE", "Шрифт"},
		{ "FONTPANE.FONT", "&Шрифт:" },
		{ "FONTPANE.SUBSCRIPT", "Нижний индекс" },
		{ "FONTPANE.BACKGROUND_COLOR", "&Фон:" },
		{ "SAMPLE", "Образец:" },
		{ "TEXT", "АаБбЮюЯя" },
		{ "FONTPANE.JUSTIFY_RIGHT", "Справа" },
		{ "FONTPANE.NORMAL", "Обычн." },
		{ "HELP", "Спр&авка" },
		{ "FONTPANE.BOLD", "Полужирный" }
	};
}
