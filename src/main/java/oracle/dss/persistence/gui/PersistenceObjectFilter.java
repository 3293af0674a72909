package oracle.dss.persistence.gui;

import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.swing.Icon;

/**
 * 
 * PersistenceObjectFilter defines the operations a set of objects of a specific type
 * must implement in order for the objects to be included in the Explorer's "objects view".
 * The objects view (upper-right panel of the Explorer's split panel) contains 
 * the objects (for example, spreadsheets) contained within the selected folder 
 * in the Explorer tree view.
 */
public interface PersistenceObjectFilter 
{
    /**
     * This method gives helpful description of this filter. This returns a free
     * form of string shown in the menu on GUI if you provide filter dialog GUI.
     * @return the text (in the preferred language of the local) string shown in the menu on GUI.
     */
    public String getDisplayText();

    /**
     * This method returns a displayed icon if you provide the GUI.
     */
    public Icon getDisplayIcon();
    /**
     * Returns filter expression in its private format. One natural format could be a text 
     * information directly shown on GUI. The developer of the object must document the syntax.
     * Plus the developer of the registered integrator must convert it into required SearchControls
     * and/or Attributes in order to filter queries. Another solution is to have the object
     * class included into the filter to get its filter criteria and under stand the filter
     * format. 
     * @return filter expression
     */
    String getFilterExpression();
    
    
    /**
     * This method returns an <b>javax.naming.directory.Attributes</b>, if needed. The user can create
     * a list of attributes for filtering.
     * @return an <b>Attributes</b> instance or null.
     */
    Attributes getMatchingAttributes();
    /**
     * This method returns search control for persistence query, the control must be convertable to 
     * query string, otherwise an error will be thrown from query function.
     * @return an <b>SearchControls</b> instance or null.
     */
    SearchControls getSearchControls();

  
}
