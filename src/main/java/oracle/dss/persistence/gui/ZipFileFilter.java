package oracle.dss.persistence.gui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows folders and zip archives (names ending in ".zip", in any case) in a file chooser.
 */
public class ZipFileFilter extends FileFilter
{
    public boolean accept(File f)
    {
        // Folders pass so that the chooser can still browse into them.
        return f.isDirectory() || f.getName().toLowerCase().endsWith(".zip");
    }

    public String getDescription()
    {
        // The same text in every locale.
        return "*.zip";
    }
}
