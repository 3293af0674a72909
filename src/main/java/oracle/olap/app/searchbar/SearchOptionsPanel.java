/*
 * Panel with a flow layout that shows one fixed "Hello" label.
 */
package oracle.olap.app.searchbar;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class SearchOptionsPanel extends JPanel {
     public SearchOptionsPanel() {
        setLayout(new FlowLayout());    //set layout manager
        add(new JLabel("Hello"));
    
    }
}
