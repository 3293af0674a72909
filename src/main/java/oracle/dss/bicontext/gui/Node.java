package oracle.dss.bicontext.gui;

import javax.naming.directory.DirContext;
import javax.naming.directory.SearchResult;
import javax.swing.Icon;

/**
 * application or folder leaf node
 */
public interface Node {

    /**
     * Get the name of the object
     * @return The name of the object
     */
    public String getName();

    public void setName(String name);

    /**
     * Get the Icon for the node
     * @return The Icon
     */
    public Icon getIcon();


    public DirContext getDirContext();

    /**
     * Setter for the flag that isDisable reports.
     */
    public void setDisable(boolean disable);

    public boolean isDisable();

    public SearchResult getSearchResult();


}
