/*
 * Shows one data security policy: its schema, its dimension or cube, its status and a grid of its
 * instance sets. The constructor builds every label and the grid through jbInitAdd, so showObject
 * and initialiseFieldsFast can set text and visibility later. initialiseFieldsFast stores the data
 * object that the new, edit and delete handlers, refreshSummaryInformation and
 * getDataObjectFromGeneralPanel rely on, so it must run before any of them. Added and deleted rows
 * change the grid's table model. populateDataObject then copies the grid rows back into the data
 * object.
 */
package oracle.olap.awm.dataobject.dialog.olapi.datasecurity;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.bali.ewt.button.ButtonBar;
import oracle.bali.share.nls.StringUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.dialog.CreateDialogHost;
import oracle.olap.awm.dataobject.dialog.PropertyPanel;
import oracle.olap.awm.dataobject.dialog.PropertyViewer;
import oracle.olap.awm.dataobject.dialog.PropertyViewerFactory;
import oracle.olap.awm.dataobject.dialog.ValidationError;
import oracle.olap.awm.dataobject.olapi.UDataSecurityDO;
import oracle.olap.awm.dataobject.olapi.UInstanceSetDO;
import oracle.olap.awm.ui.SpreadTableUtils;
import oracle.olap.awm.ui.SwingWorker;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.ResourceUtils;

/**
 * Listens to its own three policy buttons and passes any other action event to PropertyPanel.
 */
public class UDataSecurityGeneralPanel extends PropertyPanel implements ActionListener {
	private JButton m_newStepButton;
	private JButton m_editStepButton;
	private JButton m_deleteStepButton;
	/**
	 * Cast from the constructor argument, so building this panel with any other viewer type throws
	 * ClassCastException; editInstanceSet uses it to turn off Apply and Revert.
	 */
	private UDataSecurityPropertyViewer m_propertyViewer;	
	private UDataSecurityInstanceSetGridPanel m_dataSecurityInstanceSetGridPanel;
	/**
	 * Null until initialiseFieldsFast runs; actionPerformed and refreshSummaryInformation
	 * dereference it without a check.
	 */
	private UDataSecurityDO m_dataSecurityDO;
	private JLabel m_dataSecuritySummaryLabel, m_schemaValueLabel, m_dimOrCubeLabel, m_dimensionValueLabel, m_statusLabel, m_statusValueLabel,
	m_summaryGridLabel, m_notAuthorizedLabel, m_notSupportedLabel;
	
	public UDataSecurityGeneralPanel(PropertyViewer pv) {
		super(pv);
		m_propertyViewer = (UDataSecurityPropertyViewer)pv;
		// Must come before any showObject or initialiseFieldsFast call, because those write to
		// labels that only exist once this has run.
		jbInitAdd();
	}
	
	/**
	 * Shows the schema and the dimension or cube of the policy, also where data security is not
	 * supported.
	 */
	public void showObject(UDataSecurityDO dataSecurityDO) {
		// Only sets label text and keeps no reference, so UDataSecurityPropertyViewer can call it
		// for a database below compatibility 12 before the panel is initialised; isDim chooses
		// whether getDimension or getCube supplies the name.
		m_schemaValueLabel.setText(dataSecurityDO.getOwner());
		if(dataSecurityDO.isDim()){
			// Dimension Data Security
			m_dataSecuritySummaryLabel.setText(ResourceUtils.getString("MODELER.DS.DSGP.DIMENSION_DATA_SECURITY.LABEL"));	
			m_dimOrCubeLabel.setText(ResourceUtils.getString("MODELER.DS.DSGP.DIMENSION.LABEL")); 
			m_dimensionValueLabel.setText(dataSecurityDO.getDimension().getName());			
		}else{
			// Cube Data Security
			m_dataSecuritySummaryLabel.setText(ResourceUtils.getString("MODELER.DS.DSGP.CUBE_DATA_SECURITY.LABEL")); 
			m_dimOrCubeLabel.setText(ResourceUtils.getString("MODELER.DS.DSGP.CUBE.LABEL")); 			
			m_dimensionValueLabel.setText(dataSecurityDO.getCube().getName());
		}
	}

	/**
	 * Intialise this panel with data.
	 */
	public void initialiseFieldsFast(DataObject dataObject) {
		super.initialiseFieldsFast(dataObject);
		
		// Hides the button bar inherited from PropertyPanel.
		getButtonBar().setVisible(false);
		
		m_dataSecurityDO = (UDataSecurityDO)dataObject;
		showObject(m_dataSecurityDO);
		
		//STATUS
		if(m_dataSecurityDO.isDSPCreated()){
			if(m_dataSecurityDO.isDSPEnabled()){
				m_statusValueLabel.setText(ResourceUtils.getString("NAVIGATOR.DS.DATA_SECURITY_NODE.ENABLE.STATUS.LABEL"));
			}else{
				m_statusValueLabel.setText(ResourceUtils.getString("NAVIGATOR.DS.DATA_SECURITY_NODE.DISABLED.STATUS.LABEL"));
			}
		}else{
			m_statusValueLabel.setText(ResourceUtils.getString("NAVIGATOR.DS.DATA_SECURITY_NODE.NO_POLICIES.STATUS.LABEL"));
		}
		// Not authorized wins over not supported, and the grid is filled only when the object is
		// authorized, supported and has a policy; for example, authorized and supported with no
		// policy hides both messages and the grid while the status reads no policies.
		if (m_dataSecurityDO.getIsAuthorized()==false){
			m_dataSecurityInstanceSetGridPanel.setVisible(false);
			m_summaryGridLabel.setVisible(false);
			m_notAuthorizedLabel.setVisible(true);
		}else{
			if(!m_dataSecurityDO.isSupported()){
				// Data security is not supported for this object
				m_dataSecurityInstanceSetGridPanel.setVisible(false);
				m_summaryGridLabel.setVisible(false);
				m_notSupportedLabel.setVisible(true);
				
			}else{
				m_notAuthorizedLabel.setVisible(false);
				m_notSupportedLabel.setVisible(false);
				if(m_dataSecurityDO.isDSPCreated()){
					m_summaryGridLabel.setVisible(true);
					m_dataSecurityInstanceSetGridPanel.setVisible(true);
					m_dataSecurityInstanceSetGridPanel.initialiseFieldsFast(m_dataSecurityDO);	
				}else{
					m_summaryGridLabel.setVisible(false);
					m_dataSecurityInstanceSetGridPanel.setVisible(false);	
				}				
			}
		}				
	}
	public void refreshSummaryInformation() {
		// The grid removes all its rows and then adds one per instance set in the data object's
		// list, so edits made only in the grid are lost.
		m_dataSecurityInstanceSetGridPanel.initialiseFieldsFast(m_dataSecurityDO);
	}
	/**
	 * Reset the presentation to its initial state.
	 */
	public void reset() {
		super.reset();
		
	}
	public ValidationError validateFields(DataObject dataObject) {
		// Returns null for every input; this panel checks no fields.
		return null;
	}/**
	 * Populate the data security object with the data in the grid.
	 */
	public void populateDataObject(DataObject dataObject) {
		// The grid clears the data object's instance set list and adds back each row's hidden
		// object in row order, so a grid deletion reaches the data object only through this call.
		m_dataSecurityInstanceSetGridPanel.populateDataObject(dataObject);
	}

	
	public UDataSecurityDO getDataObjectFromGeneralPanel() {
		return m_dataSecurityDO;
	}
	public void actionPerformed(ActionEvent event) {
	   	if (event.getSource() == m_newStepButton) {
    		// Built from the policy's own workspace and dimension, with null as the last argument.
    		UInstanceSetDO newModelDO = new UInstanceSetDO(m_dataSecurityDO, m_dataSecurityDO.getWorkspaceDO(), m_dataSecurityDO.getDimension(), null);
    		String dialogTitle =  "New Data Security Policy";
    		newInstanceSet(newModelDO, dialogTitle);
    	}else if (event.getSource() == m_editStepButton) {
    		editInstanceSet();
    	}else if (event.getSource() == m_deleteStepButton) {
			int selectedRow = SpreadTableUtils.getTableSelectedRow(m_dataSecurityInstanceSetGridPanel.m_table);
			// A negative row means nothing is selected, and the click is ignored.
			if(selectedRow < 0) return;

			// delete the row
			m_dataSecurityInstanceSetGridPanel.m_tableModel.removeRows(selectedRow,1); // Delete the row
			
			// Reports the edit to PropertyPanel, because the grid row removal alone does not.
			fieldValueChanged();
    	}else {
    		super.actionPerformed(event);
    	}
	}
	private void newInstanceSet(UInstanceSetDO umdo, String dialogTitle) {
		final UInstanceSetDO newModelDO = umdo;
		final String dialogTitle2 = dialogTitle;
		
        PropertyViewerFactory pdf = PropertyViewerFactory.getInstance();
        // The factory makes the viewer that matches the instance set's class; the edit path asks
        // for mode 3 instead of 1.
        final PropertyViewer dataObjectDialog = pdf.create(newModelDO.getClass(), 1);
        final CreateDialogHost dialog = new CreateDialogHost(AwmFrame.getInstance(), dataObjectDialog,false);

        // Do the initialisation once the dialog has been shown.
        dialog.addWindowListener(new WindowAdapter() {
            // Initialising in windowOpened fills the viewer only after the dialog window is open.
            public void windowOpened(WindowEvent e) {
                dataObjectDialog.initialise(newModelDO);
                dialog.setTitle(dialogTitle2);
            }
        });

        // Suspend event listening in the navigator while the dialog is open
        AwmFrame.getInstance().getNavigator().removeNavigatorListener(AwmFrame.getInstance());
        // On a true result the new object goes into both the grid and the data object's list,
        // which keeps the two in the same order.
        if(dialog.runDialog()){
	    	//normal operation for a new instance set
	    	m_dataSecurityInstanceSetGridPanel.addModelDO(newModelDO);
    		
	    	// add instance set to the instance set array in the data security object
	    	m_dataSecurityDO.addNewInstanceSetDO(newModelDO);
	    	
	    	fieldValueChanged();
        }
        	
        // Dispose and cleanup run whether the dialog was accepted or cancelled.
        dialog.dispose();
        dialog.getPropertyViewer().cleanup();

        AwmFrame.getInstance().getNavigator().addNavigatorListener(AwmFrame.getInstance());
        
        
        return;
               
	}
	private void editInstanceSet(){
		// The user is going to have to select an instance set from this dialog
		
		int i = SpreadTableUtils.getTableSelectedRow(m_dataSecurityInstanceSetGridPanel.m_table);
		if(i < 0) return;
		
		// Reads the object stored in the hidden fifth column of the selected row.
		UInstanceSetDO newInstanceSetDO = (UInstanceSetDO)m_dataSecurityInstanceSetGridPanel.getInstanceSetDO(i);
	
		//set dialog title
        final String title2 = "Edit Data Security Policy" + " - [" + newInstanceSetDO.getName() + "]";
		
        PropertyViewerFactory pdf = PropertyViewerFactory.getInstance();
        final PropertyViewer dataObjectDialog = pdf.create(newInstanceSetDO.getClass(), 3);
        
        final UInstanceSetDO newInstanceSetDO2 = newInstanceSetDO;
        
         final CreateDialogHost dialog = new CreateDialogHost(AwmFrame.getInstance(),
         		 dataObjectDialog, true);
        
        // Do the initialisation once the dialog has been shown.
         dialog.addWindowListener(new WindowAdapter() {
             public void windowOpened(WindowEvent e) {
                 dataObjectDialog.initialise(newInstanceSetDO2);
                 dialog.setTitle(title2);
             }
         });
     
         // The dialog edits the selected object itself, so no row is added here; only an accepted
         // dialog starts the wait below.
         if(dialog.runDialog()){			
         	// Set the dialog to not-dirty
         	m_propertyViewer.enableApplyAndRevertButtons(false);
        	dialog.dispose();
        	dialog.getPropertyViewer().cleanup();
        	        	
        	AwmFrame.getInstance();
        	// Sets the shared static flag; the worker polls it until other code clears it or the
        	// time limit passes.
        	AwmFrame.m_refreshPanelSemaphore = true; 
        	setCursor(new Cursor(Cursor.WAIT_CURSOR));
    		// construct does the waiting and finished restores the cursor and reports the change.
    		// If the flag is never cleared, the first loop stops after about 6000 ms (24 sleeps of
    		// 250 ms) and the second adds about 500 ms, about 6.5 s in all.
    		new SwingWorker() {
    			public Object construct() {
    				try {
    					// wait until the semaphore is released, for at most 6 seconds
    					long startTime = System.currentTimeMillis();
    					long stopTime = System.currentTimeMillis();
    					// Both conditions are re-read on each pass, so clearing the flag ends the
    					// wait within one 250 ms sleep.
    					while (AwmFrame.m_refreshPanelSemaphore && ((stopTime - startTime)<6000)) {
    						try {Thread.sleep(250);    			
    						} catch (InterruptedException ex) {
    							Logger.logDebug("editInstanceSet","Error with sleep thread " + ex);
    						} 
    						stopTime = System.currentTimeMillis();
    					}			
    					// then wait another 500 ms
    					startTime = System.currentTimeMillis();
    					stopTime = System.currentTimeMillis();
    					while ((stopTime-startTime) < 500) {
    						try {Thread.sleep(250);    			
    						} catch (InterruptedException ex) {
    							Logger.logDebug("editInstanceSet","Error with sleep thread " + ex);
    						} 
    						stopTime = System.currentTimeMillis();		
    					}
    					return null;
    				} catch (Exception e) {
    		    		fieldValueChanged();
    		    		setCursor(Cursor.getDefaultCursor());
    					return e;
    				}
    			}
    			
    			public void finished() {
    	    		fieldValueChanged();
    	    		setCursor(Cursor.getDefaultCursor());
    	        }
    		}.start();	
         }else{
        	// A cancelled edit only releases the dialog and reports no change.
        	dialog.dispose();
        	dialog.getPropertyViewer().cleanup();
         }
	}
    /**
     * Build the visual components.
     */
    private void jbInitAdd() {
		// Outer grid: titlePanel holds the summary, schema, dimension or cube, status and the two
		// message rows; m_panel below holds the summary label and the instance set grid.
		this.setLayout(new GridBagLayout());
		JPanel m_panel;
		GridBagConstraints gbc;
		// Passes this panel as the grid's parent.
		m_dataSecurityInstanceSetGridPanel = new UDataSecurityInstanceSetGridPanel(this);	
		m_schemaValueLabel = new JLabel();
		m_dimensionValueLabel = new JLabel();
		m_statusValueLabel = new JLabel();
					
		// Button captions are literal English text rather than resource strings.
		m_newStepButton = new JButton(StringUtils.stripMnemonic("New Data Policy "));
		m_newStepButton.addActionListener(this);
		m_editStepButton = new JButton(StringUtils.stripMnemonic("Edit Data Policy"));
		m_editStepButton.addActionListener(this);
		m_deleteStepButton = new JButton(StringUtils.stripMnemonic("Delete Data Policy"));
		m_deleteStepButton.addActionListener(this);
		
		ButtonBar buttonBar = new ButtonBar();
		buttonBar.add(m_newStepButton); 
		buttonBar.add(m_editStepButton);
		buttonBar.add(m_deleteStepButton); 
		
		JPanel titlePanel = new JPanel();
		titlePanel.setLayout(new GridBagLayout());
		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		// With gridy RELATIVE, the title panel goes below earlier components; the
		// next gridy++ makes the summary label row 0 in titlePanel.
		gbc.gridy = GridBagConstraints.RELATIVE;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10,10,10,10);
		gbc.anchor = GridBagConstraints.NORTH;
		this.add(titlePanel, gbc);
	
		// One GridBagConstraints object is reused for every add; GridBagLayout copies the
		// constraints on each add, so every field set before an add applies only to components
		// added after it.
		gbc.anchor = GridBagConstraints.WEST;
		//SUMMARY LABEL
		gbc.gridx = 0;
		gbc.gridwidth = 2;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(5,0,5,12);
		gbc.gridy++;
		// Starts with the dimension text; showObject replaces it for cube security.
		m_dataSecuritySummaryLabel = new JLabel(ResourceUtils.getString("MODELER.DS.DSGP.DIMENSION_DATA_SECURITY.LABEL"));
		titlePanel.add(m_dataSecuritySummaryLabel, gbc);
				
		//ROW 1
		gbc.gridy++;
		gbc.gridx = 0;
		JLabel schemaLabel = new JLabel(ResourceUtils.getString("MODELER.DS.DSGP.SCHEMA.LABEL"));			
		gbc.insets = new Insets(10, 0, 10, 12);   
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridheight = 1;       
		gbc.gridwidth = 1;
		titlePanel.add(schemaLabel, gbc);		
		gbc.gridx = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;       
		gbc.insets = new Insets(10, 0, 10, 0);   
		gbc.weightx = 1.0;
		titlePanel.add(m_schemaValueLabel, gbc);
		
		//ROW 2
		gbc.gridy++;
		gbc.gridx = 0;
		m_dimOrCubeLabel = new JLabel(ResourceUtils.getString("MODELER.DS.DSGP.DIMENSION.LABEL"));			
		gbc.insets = new Insets(5, 0, 10, 12);   
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridheight = 1;       
		gbc.gridwidth = 1;
		titlePanel.add(m_dimOrCubeLabel, gbc);		
		gbc.gridx = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;       
		gbc.insets = new Insets(5, 0, 10, 0);   
		gbc.weightx = 1.0;
		titlePanel.add(m_dimensionValueLabel, gbc);
		
		//ROW 3
		gbc.gridy++;
		gbc.gridx = 0;
		m_statusLabel= new JLabel("Status:");  
		gbc.insets = new Insets(5, 0, 10, 12);   
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridheight = 1;       
		gbc.gridwidth = 1;
		titlePanel.add(m_statusLabel, gbc);		
		gbc.gridx = 1;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;       
		gbc.insets = new Insets(5, 0, 10, 0);		
		gbc.weightx = 1.0;
		titlePanel.add(m_statusValueLabel, gbc);
		
		//ROW 4 NOT AUTHORIZED OR SUPPORTED LABEL
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridheight = 1;       
		gbc.gridwidth = 2;
		// Both message labels start hidden; initialiseFieldsFast shows at most one of them.
		m_notAuthorizedLabel= new JLabel(ResourceUtils.getString("MODELER.DS.DSGP.NOT_AUTHORIZED.MSG.LABEL") );
		m_notAuthorizedLabel.setVisible(false);
		titlePanel.add(m_notAuthorizedLabel, gbc);		
		
		gbc.gridy++;		
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.gridheight = 1;       
		gbc.gridwidth = 2;
		m_notSupportedLabel = new JLabel(ResourceUtils.getString("MODELER.DS.DSGP.NOT_SUPPORTED.MSG.LABEL"));
		m_notSupportedLabel.setVisible(false);
		titlePanel.add(m_notSupportedLabel, gbc);
		
		
		//ROW 5
		gbc.gridy++;
		// After the not-supported row at gridy 5, the two increments here bring gridy to 7.
		gbc.gridwidth = 1;
		gbc.insets = new Insets(10, 5, 5, 5);
		gbc.weighty = 1.0;

		//ROW 6
		gbc.gridy++;
		
		//FOR GRID - SUMMARY LABEL
		m_panel = new JPanel();
		m_panel.setLayout(new GridBagLayout());
		gbc.gridx = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill=GridBagConstraints.BOTH;
		gbc.insets = new Insets(30, 10, 15, 10);
		gbc.anchor = GridBagConstraints.WEST;
		// Added to the outer panel at gridy 7 with weighty 1.0, so it sits below titlePanel and
		// takes all extra height.
		this.add(m_panel, gbc);
		//SUMMARY LABEL
		gbc.gridx = 0;
		gbc.weighty = 0.0;
		gbc.gridwidth = 1;
		gbc.fill=GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(5,0,5,12);
		// Inside m_panel only the order of rows counts: the label goes at gridy 8 and the grid at
		// gridy 9.
		gbc.gridy++;
		m_summaryGridLabel = new JLabel(ResourceUtils.getString("MODELER.DS.DSGP.SUMMARY.LABEL"));
		m_panel.add(m_summaryGridLabel, gbc);
		
		// add grid to panel
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.weighty = 1.0;
		gbc.weightx = 1.0;
		gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.BOTH;
        // Keeps the grid at least 250 by 250 pixels when the layout shrinks it.
        m_dataSecurityInstanceSetGridPanel.setMinimumSize(new Dimension(250, 250));
        m_panel.add(m_dataSecurityInstanceSetGridPanel,gbc);      
  
    }//end jbInitAdd
	


}
