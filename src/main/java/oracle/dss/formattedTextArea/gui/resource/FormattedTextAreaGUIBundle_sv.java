/*
 * Swedish text for the formatted text area's labels, link dialog and toolbar tooltips, chosen by
 * ResourceBundle.getBundle for locales matching the _sv suffix.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

public class FormattedTextAreaGUIBundle_sv extends ListResourceBundle
{
	/**
	 * Keys mix English label text such as "Font:" with identifiers such as "FontName", so callers
	 * must pass the exact key string, including any trailing colon.
	 */
	static final Object[][] resources = {
		{"Enter text and format your text area.",	"Skriv text och ange formatering."},
		{"Font:",                           "&Teckensnitt:"},
		{"Size:", 							"&Storlek:"},
		{"Color:",      					"&Färg:"},
		{"Background color:", 				"&Bakgrundsfärg:"},
		{"ShowTextArea",                    "&Textområde:"},
		{"Text Area", 						"Textområde"},
		{"Insert", 							"Infoga"},
		{"TextArea - Insert Link", 			"Infoga hyperlänk"},
		{"Insert Link Header", 				"Välj en webbsida som länk för den angivna texten."},
		{"Linked Text", 					"&Text:"},
		{"Link Destination", 				"&Mål:"},
		{"OK", 								"OK"},
		{"cancel", 							"Avbryt"},
		{"help", 							"&Hjälp"},
		{"FontName",						"Teckensnitt"},
		{"FontSize",				"Teckenstorlek"},
		{"BoldFont",								"Fetstil"},
		{"FontUnderLine",							"Understruken"},
		{"FontColor",						"Teckenfärg"},
		{"FillColor",						"Fyllnadsfärg"},
		{"ItalicFont",								"Kursiv"},
		{"WebLink",							"Redigera hyperlänk"},		
		{"AL_Left",								"Vänster"},
		{"AL_Center",								"Centrerad"},
		{"AL_Right",								"Höger"},
		{"AL_Start",								"Börja"}

	};
	
	/**
	 * ListResourceBundle calls this when the bundle is first queried, not on every getString.
	 */
	protected Object[][] getContents()
	{
		return resources;
	}
}
