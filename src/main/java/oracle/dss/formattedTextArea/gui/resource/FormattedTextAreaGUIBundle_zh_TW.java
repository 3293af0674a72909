/*
 * Traditional Chinese text for the formatted text area's labels, link dialog and formatting
 * tooltips, used by ResourceBundle.getBundle for the zh_TW locale.
 */
package oracle.dss.formattedTextArea.gui.resource;

import java.util.ListResourceBundle;

public class FormattedTextAreaGUIBundle_zh_TW extends ListResourceBundle
{
	/**
	 * Unlike the zh_CN bundle, label values here end in the full-width colon "：", so a check for a
	 * trailing ASCII ':' would not match them.
	 */
	static final Object[][] resources = {
		{"Enter text and format your text area.",		"輸入文字並指定格式。"},
		{"Font:",                                    	"字型(&F)："},
		{"Size:",                                       "大小(&S)："},
		{"Color:",										"顏色(&C)："},
		{"Background color:",							"背景顏色(&B)："},
		{"ShowTextArea",                       			"文字區(&T)："},
		{"Text Area","文字區"},
		{"Insert","插入"},
		{"TextArea - Insert Link","插入超連結"},
		{"Insert Link Header","選取當成指定之文字的連結網頁。"},
		{"Linked Text","文字(&T)："},
		{"Link Destination","目的地(&D)："},
		{"OK","確定"},
		{"cancel","取消"},

		{"help",						"說明(&H)"},

		{"FontName","字型名稱"},
		{"FontSize","字型大小"},
		{"BoldFont","粗體"},
		{"FontUnderLine","加上底線"},
		{"FontColor","字型顏色"},
		{"FillColor","填入顏色"},
		{"ItalicFont",								"斜體"},
		{"WebLink","編輯超連結"},
		{"AL_Left","靠左對齊"},
		{"AL_Center","置中對齊"},
		{"AL_Right","靠右對齊"},
		{"AL_Start","開始"}

	};

	/**
	 * Hands the same static array to ListResourceBundle on each call.
	 */
	protected Object[][] getContents()
	{
		return resources;
	}
}
