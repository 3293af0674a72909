/*
 * Thai text for the formatted text area's labels, link dialog and formatting tooltips, returned as
 * a key/value table that ResourceBundle.getBundle uses for locales matching the _th suffix.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

public class FormattedTextAreaGUIBundle_th extends ListResourceBundle
{
	/**
	 * Values are Unicode string literals, so the source must be compiled with an encoding that
	 * preserves the Thai characters; '&' markers are passed through untouched.
	 */
	static final Object[][] resources = {
		{"Enter text and format your text area.",	"พิมพ์ข้อความและระบุการจัดรูปแบบ"},
		{"Font:",                           "แ&บบอักษร:"},
		{"Size:", 							"&ขนาด:"},
		{"Color:",      					"&สี:"},
		{"Background color:", 				"&สีพื้นหลัง:"},
		{"ShowTextArea",                    "&พื้นที่ข้อความ:"},
		{"Text Area", 						"พื้นที่ข้อความ"},
		{"Insert", 							"แทรก"},
		{"TextArea - Insert Link", 			"แทรกไฮเปอร์ลิงค์"},
		{"Insert Link Header", 				"เลือกเว็บเพจเป็นลิงค์สำหรับข้อความที่ระบุ"},
		{"Linked Text", 					"&ข้อความ:"},
		{"Link Destination", 				"&ปลายทาง:"},
		{"OK", 								"ตกลง"},
		{"cancel", 							"ยกเลิก"},
		{"help", 							"&วิธีใช้"},
			{"FontName",						"ชื่อแบบอักษร"},
		{"FontSize",				"ขนาดอักษร"},
		{"BoldFont",								"ตัวหนา"},
		{"FontUnderLine",							"ขีดเส้นใต้"},
		{"FontColor",						"สีตัวอักษร"},
		{"FillColor",						"เติมสี"},
		{"ItalicFont",								"ตัวเอียง"},
		{"WebLink",							"แก้ไขไฮเปอร์ลิงค์"},		
		{"AL_Left",								"ซ้าย"},
		{"AL_Center",                                                          "กึ่งกลาง"},
		{"AL_Right",                                                              "ขวา"},
		{"AL_Start",								"เริ่มต้น"}	

	};
	
	/**
	 * Returns the static array, and entries are not validated beyond what ListResourceBundle
	 * itself checks.
	 */
	protected Object[][] getContents()
	{
		return resources;
	}
}
