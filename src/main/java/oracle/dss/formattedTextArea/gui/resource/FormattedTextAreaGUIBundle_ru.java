/*
 * Maps 27 UI keys to Russian text for the formatted text area, and ResourceBundle.getBundle picks
 * this class when the locale matches the _ru suffix.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

public class FormattedTextAreaGUIBundle_ru extends ListResourceBundle
{
	/**
	 * Rows are {key, value}, and keys are matched case sensitively, so "cancel" and "help" must be
	 * asked for in lower case; an '&' in a value is kept exactly as written.
	 */
	static final Object[][] resources = {
		{"Enter text and format your text area.",	"Наберите текст и задайте форматирование."},
		{"Font:",                           "&Шрифт:"},
		{"Size:", 							"Ра&змер:"},
		{"Color:",      					"&Цвет:"},
		{"Background color:", 				"Ц&вет фона:"},
		{"ShowTextArea",                    "&Текстовая область:"},
		{"Text Area", 						"Текстовая область"},
		{"Insert", 							"Встав."},
		{"TextArea - Insert Link", 			"Вставить гиперссылку"},
		{"Insert Link Header", 				"Выберите Web-страницу как ссылку для заданного текста."},
		{"Linked Text", 					"&Текст:"},
		{"Link Destination", 				"А&дресат:"},
		{"OK", 								"OK"},
		{"cancel", 							"Отмена"},
		{"help", 							"Спр&авка"},
		{"FontName",						"Имя шрифта"},
		{"FontSize",				"Размер шрифта"},
		{"BoldFont",								"Полужирный"},
		{"FontUnderLine",							"Подчеркивание"},
		{"FontColor",						"Цвет шрифта"},
		{"FillColor",						"Цвет заливки"},
		{"ItalicFont",								"Курсив"},
		{"WebLink",							"Редактировать гиперссылку"},

		{"AL_Left",								"Лев."},
		{"AL_Center",								"По центру"},
		{"AL_Right",								"Справа"},
		{"AL_Start",								"Запустить"}

	};
	
	/**
	 * Returns the shared array, which ListResourceBundle reads once to build its lookup map.
	 */
	protected Object[][] getContents()
	{
		return resources;
	}
}
