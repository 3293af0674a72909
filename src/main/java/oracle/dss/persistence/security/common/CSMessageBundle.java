/*
 * Supplies the two security error messages as a list resource bundle and formats each one as
 * product code, key and text.
 */
package oracle.dss.persistence.security.common;

import java.text.MessageFormat;
import java.util.ListResourceBundle;

public class CSMessageBundle extends ListResourceBundle {
	public static final String EXC_INVALID_ENTRY 	= "14325";
	public static final String EXC_NOT_MEMBER 		= "14326";

	public Object[][] getContents() {
	   return sMessageStrings;
	}

	private static final Object[][] sMessageStrings = {

	 { EXC_INVALID_ENTRY,
	  "AclEntry specified is not valid" },

	 { EXC_NOT_MEMBER,
	  "You cannot add a group as a member of another group" } };

	/**
	 * Created on first use by either getResourceString overload and then reused.
	 */
	static CSMessageBundle bundle;

	/**
	 * For example, the invalid-entry key formats as BIB-14325: AclEntry specified is not valid.
	 */
	public static String getResourceString(String key) {
	 if (bundle == null)
	  bundle = new CSMessageBundle();
	 return MessageFormat.format(getFormatString(),
	   new Object[] {
		getProductCode(),
		key,
		bundle.getString(key)
	   }
	 );
	}

	/**
	 * Fills the message's own placeholders from filler first, then wraps the result in the same
	 * product-code and key prefix; an unknown key makes getString throw MissingResourceException.
	 */
	public static String getResourceString(String key, Object[] filler) {
	 if (bundle == null)
	  bundle = new CSMessageBundle();
	 String message = bundle.getString(key);
	 message = MessageFormat.format(message, filler);
	 return MessageFormat.format(getFormatString(),
	   new Object[] {
		getProductCode(),
		key,
		message
	   }
	 );
	}

	static String getProductCode() {
	 return "BIB";
	}

	static String getFormatString() {
	  return "{0}-{1}: {2}";
	}
}
