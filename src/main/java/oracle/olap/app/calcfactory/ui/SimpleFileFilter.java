package oracle.olap.app.calcfactory.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files of one extension, such as "xml".
 */
public class SimpleFileFilter extends FileFilter {
    private final String description;
    private final String extension;

    public SimpleFileFilter(String description, String extension) {
        this.description = description;
        // Lowercased once so accept compares without regard to case.
        this.extension = extension.toLowerCase();
    }

    public boolean accept(File f) {
        // Folders always pass so the user can move into them.
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
    }

    public String getDescription() {
        return description + " (*." + extension + ")";
    }
}
