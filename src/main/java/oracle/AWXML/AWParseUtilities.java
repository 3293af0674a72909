package oracle.AWXML;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/*************************************************************************
* AWParseUtilities is a collection of methods used for parsing and validating
  *    XML schema-based objects.
*************************************************************************/
public class AWParseUtilities {

    /**
     * This method takes a string filename and creates a URL
	 * object from the string.
     * If it is not a valid URL, try to get the URL as file://absolute path name.
     * @param filename	A URL string in absolute or relative path.
     * @return A valid URL.
     */
	static URL createURL(String filename) {

        // Plain URL strings are used as they are. Anything else is treated as a file path.
        URL theURL = null;

        try {
            theURL = new URL(filename);
        }
        catch(MalformedURLException mue) {
            File fileFromFilename = new File(filename);
            try {
                String sFilename = fileFromFilename.getAbsolutePath();
                String sDelim = System.getProperty("file.separator");
                // Only single-character separators are rewritten.
                if (sDelim.length() == 1) {
                    char cDelim = sDelim.charAt(0);
                    if (cDelim != '/')
                        sFilename = sFilename.replace(cDelim, '/');
                    if (sFilename.charAt(0) != '/')
                        sFilename = "/" + sFilename;
                }
                sFilename = "file://" + sFilename;
                theURL = new URL(sFilename);
            }
            catch(MalformedURLException mue2) {
                // If the file form also fails, a message is printed and the JVM exits.
                System.out.println("Cannot create url for: " + filename);
                System.exit(0);
            }
        }

        return theURL;

    }   // End method.


}   // End class.
