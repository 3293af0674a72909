/*
 * Builds a compact search bar: a magnifier icon, an optional drop-down arrow, a text field and
 * forward and back arrow labels in one GridBag row, framed by SearchFieldBorder. When
 * SearchOptions is given, init fills a popup with one checkbox per option label, and toggling one
 * writes the state back through SearchOptions.set and then calls the registered
 * SearchOptionsSelectionNotifier. The text field starts disabled with placeholder text, and the
 * first click or typed key clears and enables it. Callers get the field and arrow labels through
 * the getters and attach their own search handling.
 */
package oracle.olap.app.searchbar;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import oracle.olap.app.Resources;
import oracle.olap.app.util.FetchIcon;

public class SearchBar extends JPanel {

  private JTextField searchTextField;
  private JPopupMenu optionsMenu;

  private SearchOptions searchOptions;
  
  private JLabel searchFwdLabel;
  private JLabel searchBckLabel;
  private JLabel downLabel;


  private SearchOptionsSelectionNotifier optionsNotifier;

  private FetchIcon fetchIcon;
  private Resources resources;

  public SearchBar(SearchOptions searchOptions, FetchIcon fetchIcon, Resources resources) {
    this.searchOptions = searchOptions;
    searchTextField = new JTextField();
    this.fetchIcon = fetchIcon;
    this.resources = resources;
    this.init();
  }

    /**
     * Leaves fetchIcon and resources null, so init shows the arrow labels without icons and the
     * field without placeholder text.
     */
    public SearchBar(SearchOptions searchOptions) {
    this.searchOptions = searchOptions;
    searchTextField = new JTextField();
    this.init();
  }

  /**
   * The checkbox listener reads this field at event time, so it can be set after construction.
   */
  public void setSearchOptionsSelectionNotifier(SearchOptionsSelectionNotifier optionsNotifier) {
    this.optionsNotifier = optionsNotifier;
  }

  private void init() {
    optionsMenu = new JPopupMenu();
    if (searchOptions != null) {
        Map<String, Boolean> map = searchOptions.getMap();

        // One listener serves all checkboxes. The checkbox text is the display label, which
        // SearchOptions.set maps back to its internal key, and the notifier receives that same
        // label.
        ActionListener action = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (e.getSource() instanceof JCheckBox) {
                    JCheckBox source = (JCheckBox)e.getSource();

                    String sourceText = source.getText();

                    searchOptions.set(sourceText, source.isSelected());

                    if (optionsNotifier != null) {
                        optionsNotifier.optionSelected(sourceText);
                    }
                }
            }
        };

        Set<String> keyset = map.keySet();

        // The checkbox starts checked or not to match the option's current value, and the order
        // follows iteration over the map copy from getMap.
        for (String key : keyset) {
            JCheckBox menuItem = new JCheckBox(key);
            menuItem.setSelected(map.get(key));
            menuItem.setEnabled(true);
            optionsMenu.add(menuItem);
            menuItem.addActionListener(action);
        }

    }
    // The disabled state doubles as the placeholder flag. The mouse and key listeners below clear
    // the text and enable the field only while it is still disabled.
    searchTextField.setEnabled(false);
    if (resources != null) {
      searchTextField.setText(resources.getString("SEARCHBAR.FIND"));
    }

    // The forward label gets next.png and the back label gets previous.png. Without a FetchIcon,
    // both labels have no icon.
    Icon arrowDown = fetchIcon != null ? fetchIcon.getIcon("next.png") : null;
    searchFwdLabel = new JLabel();
    searchFwdLabel.setIcon(arrowDown);
    if (arrowDown != null) {
      searchFwdLabel.setSize(new Dimension(arrowDown.getIconWidth(), arrowDown.getIconHeight()));
    }
    Icon arrowUp = fetchIcon != null ? fetchIcon.getIcon("previous.png") : null;
    searchBckLabel = new JLabel();
    searchBckLabel.setIcon(arrowUp);
    if (arrowUp != null) {
      searchBckLabel.setSize(new Dimension(arrowUp.getIconWidth(), arrowUp.getIconHeight()));
    }
    JPanel downUpPanel = new JPanel();
    downUpPanel.add(searchFwdLabel);
    downUpPanel.add(searchBckLabel);

    searchFwdLabel.setBackground(searchTextField.getBackground());
    searchBckLabel.setBackground(searchTextField.getBackground());
    downUpPanel.setBackground(searchTextField.getBackground());

    // Every cell is in row 0 with gridx RELATIVE, so components are placed left to right in the
    // order they are added.
    this.setLayout(new GridBagLayout());

        // Both images are loaded relative to this class's package.
        ImageIcon topLeftCorner = new ImageIcon(this.getClass().getResource("search.png"));
    ImageIcon bottomLeftCorner = new ImageIcon(this.getClass().getResource("down.png"));
    
    GridBagConstraints c = new GridBagConstraints();
            
    c.gridx = GridBagConstraints.RELATIVE;
    c.gridy = 0;
        
    c.weightx = 1;
    c.weighty = 1;
        
    c.gridwidth = 1;
    c.gridheight = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
        c.anchor = GridBagConstraints.WEST;
    // This BOTH setting replaces the HORIZONTAL one above and applies to every cell added below.
    c.fill = GridBagConstraints.BOTH;
    
    JLabel topLeft = new JLabel(topLeftCorner);
        topLeft.setBackground(searchTextField.getBackground());
        topLeft.setOpaque(false);
    c.weightx = 0;
    this.add(topLeft, c);
    
    downLabel = new JLabel(bottomLeftCorner);
        // The arrow is laid out only when options exist. It is created either way, so the mouse
        // listener below always has a target.
        if (searchOptions != null) {
            c.weightx = 0;
            this.add(downLabel, c);
        }
    
    this.setBorder(new SearchFieldBorder());
    
    // With the field's own border removed, only the rounded SearchFieldBorder on the panel is
    // drawn.
    searchTextField.setBorder(null);
        
    // Only the text field has weight 1, so it takes all the extra width while the other cells keep
    // their preferred size.
    c.weightx = 1;
    this.add(searchTextField, c);
    
    this.setBackground(searchTextField.getBackground());
    
    c.weightx = 0;
    c.gridwidth = 1;

    this.add(searchFwdLabel, c);

    c.gridwidth = GridBagConstraints.REMAINDER;        
    this.add(searchBckLabel, c);
      
    downLabel.addMouseListener(new MouseAdapter() {
        public void mouseClicked(MouseEvent e) {
            // The x position comes from the click, but the y position is this bar's own position
            // in its parent plus 5, not the click point.
            optionsMenu.show(downLabel, e.getX(), getY()+5);
        }
    });
    searchTextField.addMouseListener(new MouseAdapter() {

      public void mousePressed(MouseEvent e) {
          
        // Only the first interaction while the placeholder is showing clears the text. Later
        // presses leave typed text alone.
        if (!searchTextField.isEnabled()) {
          searchTextField.setText("");
          searchTextField.setEnabled(true);
          searchTextField.requestFocus();
        }
      }
    });
    searchTextField.addKeyListener(new KeyAdapter() {

      public void keyTyped(KeyEvent e) {
        if (!searchTextField.isEnabled()){
          searchTextField.setText("");
          searchTextField.setEnabled(true);
          searchTextField.requestFocus();
        }        
      }
    });
  }
  
  public JTextField getSearchTextField() {
    return this.searchTextField;
  }
  
  public JLabel getSearchFwdLabel() {
    return this.searchFwdLabel;
  }

  public JLabel getSearchBckLabel() {
    return this.searchBckLabel;
  }
  
  public String getText() {
    return this.searchTextField.getText();
  }
  
  /**
   * optionName must be a display label, because getMap is keyed by label and not by internal key.
   */
  public boolean isOptionSelected(String optionName) {
    return this.searchOptions.getMap().get(optionName);
  }
  
  public void showSearchOptionsMenu() {
    // Opens the same popup at the arrow's left edge, 15 below the bar's y position in its parent.
    optionsMenu.show(downLabel, 0, getY()+15);    
  }
}
