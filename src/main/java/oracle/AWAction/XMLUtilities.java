/*
 * Builds the fixed prologue and epilogue that wrap serialized actions: XMLHeader opens AWXML and
 * AWXML.content, and XMLFooter closes them in reverse order.
 */
package oracle.AWAction;

public class XMLUtilities {
 /**
  * Public and mutable; the header reads it on each call.
  */
 public static String encoding = "UTF-8";
    public static String XMLHeader()
    {
        String result = "<?xml version = '1.0' encoding = '"+encoding+"' ?>\n";
        result += "<!-- <!DOCTYPE XMI SYSTEM 'Model.dtd' > -->\n";
        result += "<AWXML version = '1.0' timestamp = 'Mon Feb 11 13:29:11 2002' >\n";
        result += "<AWXML.content>\n";

        return result;

    }

    public static String XMLFooter()
    {
        String result = "</AWXML.content>\n";
        result += "</AWXML>\n";
        return result;
    }

  
}
