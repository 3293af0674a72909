/*
 * Shows a read-only explanation of the chosen partition levels. The constructor prepares one
 * GridBagConstraints that later layouts share. Each explainPartitions call rebuilds the panel from
 * it, with a summary label naming the partitions, a wrapped text area and a vertical filler.
 */
package oracle.olap.cube.partition;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import oracle.olap.app.Resources;

/**
*<p>Presents a panel explaining the selection of partitioning values.</p>
*
*/
public class PartitionExplainPanel extends JPanel 
{
    // <p> Creates a PartitionExplainPanel object using the Resources object.</p>
    public PartitionExplainPanel(Resources resources)
    {
        this.resources = resources;
        jbInit();
    }

	//<p>UI Setup.</p>
    private void jbInit() 
	{
        setLayout(new GridBagLayout());
        
        // This one constraints object is kept in a field and changed for each added component, so
        // later layouts start from the values set here: full width, no vertical growth and 5-pixel
        // insets.
        constraints = new GridBagConstraints();
	    constraints.gridx = 0;
	    constraints.gridy = 0;
	    constraints.gridwidth  = 1;
	    constraints.gridheight = 1;
  	    constraints.weightx = 1;
	    constraints.weighty = 0;
        constraints.anchor  = GridBagConstraints.NORTHWEST;
  	    constraints.fill    = GridBagConstraints.HORIZONTAL;
	    constraints.insets  = new Insets(5, 5, 5, 5);
    }
    
	/**<p>Setup the UI with the partition names.</p>*/
    public void explainPartitions(String partitionNames)
	{
        // Clearing the panel and resetting gridy, weighty and insets lets the method run again;
        // otherwise the advanced row and weighty of 1 from the last call would carry over.
        removeAll();
    	constraints.gridy  = 0; 
    	constraints.weighty    = 0; 
    	constraints.insets     = new Insets(5, 5, 10, 5);
        
        JLabel label = new JLabel(resources.getString("CUBE.PARTITION.EXPLAIN.PANEL.SUMMARY.LABEL", partitionNames));
        add(label, constraints);    
        constraints.gridy++;        
        
        JTextArea textArea = new JTextArea();
        textArea.setWrapStyleWord(true);
    	textArea.setLineWrap(true);
        textArea.setEditable(false);
        textArea.setText(getDetailedInformation());

        // With the increment after the label, this places the text area at row 2 of the grid.
        constraints.gridy++;        
        constraints.insets     = new Insets(10, 5, 10, 5);
        add(textArea, constraints);  
                                      
        constraints.weighty = 1;                         
        add(new JPanel(), constraints);
    }
    
	//<p>Sets up the detailed information with the resource bundle.</p>
    private String getDetailedInformation()
    {
        StringBuffer buffer = new StringBuffer(500);
        buffer.append(resources.getString("CUBE.PARTITION.EXPLAIN.PANEL.EXLANATION.TEXT"));
        return buffer.toString();    
    }
    
    private GridBagConstraints constraints;
	private Resources resources;
    
}
