package oracle.olap.awm.app;

import java.util.ListResourceBundle;

public class AwmResources3 extends ListResourceBundle {

    public Object[][] getContents() {

        return contents;

    }

    /**
     * The bundle is empty, so every lookup goes to a parent bundle or ends in
     * MissingResourceException.
     */
    static final Object[][] contents = {

    // The first element in the list is a key (Which is a string)
    // The second element in the list is a value (Which is a string)

    };

}
