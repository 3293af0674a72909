package oracle.olap.app.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import oracle.olap.app.Preferences;

/** 
 * Represents "preferences" that are saved in a text file.    
 * Changes committed immediately to a flat file.
 */
public class PreferencesImpl implements Preferences {

    private String fileName;                 // name of preferences file (for instance, "preference.txt")    
    private Map<String, String> preferencesMap;
    private String banner;               // first line of the file, provides a prologue. 

    /**
      * Constructor for opening PreferencesImpl object. 
      * @param fileName : name of the file where the preferences are stored.
      * @param banner : a header in the file to identify contents.
      */
    public PreferencesImpl(String fileName, String banner) {
        this.fileName = fileName;        
        this.banner = banner;
        preferencesMap = new HashMap<String, String>();
        // A missing or unreadable file leaves the map empty. The error is printed, not thrown.
        readPreferences();
    }
       
    /**
      * The attribute value for a preference
      * @param attribute name e.g. "x", "y" 
      * @return attribute value e.g. "100" 
      */
        public String get(String attribute) {        
        // Returns null for an attribute that was never read or set.
        return preferencesMap.get(attribute);
    }
    
    /**
     * Set the attribute value for a preference name/value pair.
     * Commit to file immediately.
     * @param attribute e.g. "x" 
     * @param value e.g. "100"
     */    
    public void set(String attribute, String value) {        
        // Every set rewrites the whole file.
        preferencesMap.put(attribute, value);
        // Commit the value to file immediately.
        writePreferences();
    }
    
    /* Read "Preferences" from a file */
    private void readPreferences () {        
        BufferedReader reader = null;

        try {            
            reader = new BufferedReader(new FileReader(fileName));
            
            String line =null;
            while ((line = reader.readLine()) != null) {
                // The written banner and date lines get no '#'. They are skipped only if they
                // start with '#' or contain no '='.
                if (!line.startsWith("#")) { // if not a comment
                        
                    int index = line.indexOf("=");
                    // Only name=value lines are stored
                    if (index != -1) {
                        // The line splits at the first '=', so values may contain '='. Only the
                        // value is trimmed: "x = 100" gives name "x " and value "100".
                        String name = line.substring(0, index);// before =
                        String value = (line.substring(index + 1));// after =
                        preferencesMap.put(name, value.trim());
                    }
                }
            }
        } catch (FileNotFoundException fne) {            
            // If the file does not exist, signal an error. It is created by write
            System.out.println("Couldn't open preference file " + fileName);
       } catch (IOException ex) {
            System.out.println(ex);
       } finally {
            if (reader != null) 
                try {
                    reader.close();
                } catch (IOException ignore) {
                }           
       }
    }
    
    /* Write "Preferences" into file */
    private void writePreferences() {        
        PrintWriter writer = null;
        
        try {
            // FileWriter truncates the file, so everything is rewritten from the map. IO errors
            // are printed, not thrown.
            writer = new PrintWriter(new BufferedWriter(new FileWriter(fileName)));
            String dateTime = (new Date()).toString();
            
            // commit the banner(line 1) and date-time (line 2)
            writer.println(banner);
            writer.println(dateTime);
            
            // Commit each preferences entry.
            for (String attribute: preferencesMap.keySet()) {
                String value = preferencesMap.get(attribute);
                // A value containing a line break is split across lines and won't read back as one
                // entry.
                writer.println(attribute + '=' + value);
            }
        }
        catch (IOException ex) { System.out.println(ex); }
        finally { if (writer != null) writer.close(); }
    }
    
}
