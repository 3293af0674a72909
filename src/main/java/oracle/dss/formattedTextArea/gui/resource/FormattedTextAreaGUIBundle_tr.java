/*
 * Turkish text for the formatted text area's labels, link dialog and formatting tooltips, supplied
 * to ResourceBundle.getBundle for locales matching the _tr suffix.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

public class FormattedTextAreaGUIBundle_tr extends ListResourceBundle
{
	/**
	 * Row order does not matter for lookup, since ListResourceBundle hashes the keys, but keeping
	 * the same order makes the bundles easy to compare side by side.
	 */
	static final Object[][] resources = {
		{"Enter text and format your text area.",		"Metni yazın ve formatlamayı belirleyin."},
		{"Font:",                                    	"&Yazı Tipi:"},
		{"Size:",                                       "&Boyut:"},
		{"Color:",										"&Renk:"},
		{"Background color:",							"&Artalan Rengi:"},
		{"ShowTextArea",                       			"&Metin Alanı:"},
		{"Text Area",									"Metin Alanı"},
		{"Insert","Ekle"},
		{"TextArea - Insert Link","Köprü Ekle"},
		{"Insert Link Header","Belirlenen metin için bağlantı olarak bir web sayfası seçin."},
		{"Linked Text","&Metin:"},
		{"Link Destination","&Hedef:"},
		{"OK","Tamam"},
		{"cancel","İptal"},

		{"help",						"&Yardım"},

		{"FontName",						"Yazı Tipi Adı"},
		{"FontSize",				"Yazı Tipi Boyutu"},
		{"BoldFont",								"Kalın"},
		{"FontUnderLine",						"Altını Çiz"},
		{"FontColor",						"Yazı Tipi Rengi"},
		{"FillColor",						"Dolgu Rengi"},
		{"ItalicFont",								"İtalik"},
		{"WebLink",								"Köprüyü Düzenle"},
		{"AL_Left",								"Sol"},
		{"AL_Center",							"Orta"},
		{"AL_Right",								"Sağ"},
		{"AL_Start",								"Başlangıç"}

	};

	/**
	 * All lookups of this bundle share this table, so editing an entry changes the text for every
	 * caller using the _tr locale.
	 */
	protected Object[][] getContents()
	{
		return resources;
	}
}
