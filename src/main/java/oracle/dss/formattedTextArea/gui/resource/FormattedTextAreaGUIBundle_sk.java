/*
 * Slovak text for the formatted text area's dialog labels, buttons and formatting tooltips, loaded
 * by ResourceBundle.getBundle for locales matching the _sk suffix.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

public class FormattedTextAreaGUIBundle_sk extends ListResourceBundle
{
	/**
	 * Keys match the other locale bundles one for one, and a key missing here is looked up in the
	 * parent bundle chain instead of failing at once.
	 */
	static final Object[][] resources = {
		{"Enter text and format your text area.",	"Zadajte text a formátovanie."},
		{"Font:",                           "&Písmo:"},
		{"Size:", 							"&Veľkosť:"},
		{"Color:",      					"&Farba:"},
		{"Background color:", 				"Far&ba pozadia:"},
		{"ShowTextArea",                    "&Textová oblasť:"},
		{"Text Area", 						"Textová oblasť"},
		{"Insert", 							"Vložiť"},
		{"TextArea - Insert Link", 			"Vložiť hypertextový odkaz"},
		{"Insert Link Header", 				"Vyberte web stránku ako prepojenie pre zadaný text."},
		{"Linked Text", 					"&Text:"},
		{"Link Destination", 				"&Cieľ:"},
		{"OK", 								"OK"},
		{"cancel", 							"Zrušiť"},
		{"help", 							"&Pomoc"},
			{"FontName",						"Názov písma"},
		{"FontSize",				"Veľkosť písma"},
		{"BoldFont",								"Tučné"},
		{"FontUnderLine",							"Podčiarknuté"},
		{"FontColor",						"Farba písma"},
		{"FillColor",						"Farba výplne"},
		{"ItalicFont",								"Kurzíva"},
		{"WebLink",							"Upraviť hypertextový odkaz"},		
		{"AL_Left",								"Vľavo"},
		{"AL_Center",								"Stred"},
		{"AL_Right",								"Vpravo"},
		{"AL_Start",								"Spustiť"}

	};
	
	protected Object[][] getContents()
	{
		// No copy is made, so the same array backs every lookup table built from this class.
		return resources;
	}
}
