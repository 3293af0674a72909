package oracle.olap.awm.app;

import java.util.ListResourceBundle;

/**
 * The base (default locale) bundle of the resource keys of base name
 * oracle.olap.awm.app.AwmResources2, parent of AwmResources2_ko. It holds only the keys whose value
 * the program uses as a format rather than as text: the preference file's banner lines, which
 * PreferencesManager writes at the top of the file and which must read back as comments. Every
 * other key that no bundle holds stands for itself (ResourcesImpl).
 */
public class AwmResources2 extends ListResourceBundle {

    public Object[][] getContents() {

        return contents;

    }

    static final Object[][] contents = {
        {"PROPERTY_FILE.BANNER", "# Workspace manager preferences"},
        {"PROPERTY_FILE.BANNER_DATE_FORMAT", "'#' EEE MMM dd HH:mm:ss zzz yyyy"},
    };

}
