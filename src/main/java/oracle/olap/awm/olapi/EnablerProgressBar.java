/*
 * Shows a non-modal progress dialog over a parent dialog for a run driven by a DispatchADTThread.
 * The caller advances the bar with setVal, then calls enableOKButton to mark completion. That
 * enables OK, changes the title and reveals a label giving the log file location;
 * disableCancelButton can lock Cancel. Cancel and closing the window both set the thread's stop
 * flag, when a thread was given, and dispose the dialog.
 */
package oracle.olap.awm.olapi;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.MessageFormat;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.olap.awm.util.AwUtils;
import oracle.olap.awm.util.ResourceUtils;

public class EnablerProgressBar extends JDialog {

    private JProgressBar progressBar;
    private MultiLineLabel logText = new MultiLineLabel();
    private int maxValue;
    private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	
	// Thread to stop when the dialog is cancelled or closed
	DispatchADTThread m_dispatchADTThread = null;
	
   /**
    * totalNum is the bar's maximum; with a null thread, Cancel and close just dispose.
    */
   public EnablerProgressBar(int totalNum, DispatchADTThread theDispatchADTThread, JDialog dialog) {
        
    super(dialog);
    
    m_dispatchADTThread = theDispatchADTThread;
    
    // Text naming the location of the log file
    StringBuffer logString = new StringBuffer(AwUtils.getLogFileDir());
	// The file name is appended with no separator added, so the directory string must already end
	// with one. The result fills argument 0 of the resource pattern.
	logString.append("AwmEnableImmediate.log");
	String logFileDir = MessageFormat.format(ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.LOG_FILE.LOCATION"),  //$NON-NLS-1$
											logString.toString());
    logText.setText(logFileDir);
	
	// Non-modal, so showing it does not block the caller that goes on to update the bar.
	this.setModal(false);
	
	// Shown once enablement is done
	logText.setVisible(false);
    
	progressBar = new JProgressBar(0, totalNum);
    progressBar.setValue(0);
    // Paints the default percentage text; with totalNum 8, setVal(2) shows 25%.
    progressBar.setStringPainted(true);
    maxValue = totalNum;
    
    okButton.setText(ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.BUTTON_OK")); //$NON-NLS-1$
    cancelButton.setText(ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.BUTTON_CANCEL")); //$NON-NLS-1$
    
    okButton.setEnabled(false);
    okButton.addActionListener(new ActionListener() {
    	public void actionPerformed( ActionEvent e ) {
    		EnablerProgressBar.this.dispose();
    	}
    } );
    
    cancelButton.addActionListener(new ActionListener() {
    	public void actionPerformed( ActionEvent e ) {
    		System.out.println("Cancel Clicked"); //$NON-NLS-1$
    		
    		// dispose follows at once and does not wait for the thread to finish.
    		if(m_dispatchADTThread != null) {
    			m_dispatchADTThread.setStop();
    		}
    		EnablerProgressBar.this.dispose();
    	}
    } );
    
    JPanel content = new JPanel();
    this.addWindowListener( new WindowAdapter() {
    	public void windowClosing(WindowEvent theEvent) {
    		System.out.println("CLOSING Progress Bar"); //$NON-NLS-1$
    		if(m_dispatchADTThread != null) {
    			System.out.println("Setting Stop flag in DispatchADTThread"); //$NON-NLS-1$
    			m_dispatchADTThread.setStop();
    		}
    				
    		EnablerProgressBar.this.dispose();
    	}
    } );
    
   	content.setLayout(new GridBagLayout());
        	
    GridBagConstraints consts = new GridBagConstraints();
    
    consts.gridx = 0;
    // Rows 1, 2 and 5 leave empty rows between them, which GridBagLayout gives no height.
    consts.gridy = 1;
    consts.gridwidth = 1;
    consts.gridheight = 1;
    consts.weightx = 0.0;
    consts.weighty =  0.0;
    consts.fill  = GridBagConstraints.HORIZONTAL;
    consts.anchor = GridBagConstraints.NORTH;
    consts.insets = new Insets(0,25,0, 25);
    content.add(progressBar,consts);
    
    // The log text is added invisible
    consts.gridx = 0;
    consts.gridy = 2;
    consts.gridheight = 2;
    consts.fill  = GridBagConstraints.HORIZONTAL;
    consts.anchor = GridBagConstraints.CENTER;
    consts.insets = new Insets(0,0,0,0);
    content.add(logText,consts);
    
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new GridLayout(1, 2));
    buttonPanel.add(okButton);
    buttonPanel.add(cancelButton);
    
    consts.gridx = 0;
    consts.gridy = 5;
    consts.weightx = 1.0;
    consts.gridheight = 1;
    consts.gridwidth = 1;
    consts.fill  = GridBagConstraints.NONE;
    consts.anchor = GridBagConstraints.SOUTH;
    content.add(buttonPanel,consts);
    
    this.setContentPane(content);
  }
  
  public void enableOKButton() {
  	okButton.setEnabled(true);
  	this.setTitle(ResourceUtils.getString("ENABLE_OLAPI_BIBEANS.PROGRESS.TEXT_ENABLEMENT_DONE")); //$NON-NLS-1$
  	logText.setVisible(true);
  }
  
  public void disableCancelButton() {
  	cancelButton.setEnabled(false);
  }
  
  /**
   * Values above the maximum are ignored, so the bar keeps its last value; with totalNum 10,
   * setVal(11) does nothing.
   */
  public void setVal(int val) {
    if (val > maxValue) {
      return;
    }
    progressBar.setValue(val);
  }
  
}
