/*
 * Handles the OK and CANCEL commands of the repository logon dialog and reports which one was
 * pressed through StandaloneRepository.whichButtonPressed, which the code that opened the dialog
 * reads once the dialog returns. CANCEL disposes the dialog. OK checks the entered username, warns
 * when the entered location differs from the saved one, builds a connect string and asks
 * RepositoryManager.validateProduct to check it. The dialog is hidden only when validation
 * succeeds. An empty username, a declined location change or a failed validation all leave the
 * dialog open for another try.
 */
package oracle.sysman.emSDK.repository;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonDialog;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.repository.repmgr.RepositoryLocationChangeAlert;
import oracle.sysman.emSDK.repository.repmgr.RepositoryManager;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepositoryLogonInfo;
import oracle.sysman.vtx.VtxWindowsUtil;

class LogonDialogActionHandler implements ActionListener{
		private BufferedFrame frame;
		private String productName;
		private int requiredVersion;
		private boolean standalone;
		private StandaloneRepositoryLogonInfo saveInfo;
		/**
		 * The saved username and service, with null replaced by "" in the constructor so the
		 * comparisons in actionPerformed need no null checks.
		 */
		private String saveUsername;
		private String saveService;

		public LogonDialogActionHandler(BufferedFrame frame, String productName, int requiredVersion, boolean standalone, StandaloneRepositoryLogonInfo saveInfo) {
			this.frame = frame;
			this.productName = productName;
			this.requiredVersion = requiredVersion;
			this.standalone = standalone;
			this.saveInfo = saveInfo;

			// saveInfo must not be null, since its fields are read here.
			saveUsername = saveInfo.username;
			saveService = saveInfo.service;

			if(saveUsername == null)
				saveUsername = "" ;

			if(saveService == null)
				saveService = "";
		}
		public void actionPerformed(ActionEvent event)
		{
			if("CANCEL".equals(event.getActionCommand()))
			{
				// Written before the dialog is disposed, so the value is in place when the opener
				// reads it.
				StandaloneRepository.whichButtonPressed = StandaloneRepository.CANCEL_BUTTON;
				((LogonDialog)event.getSource()).dispose();			
			}
			else if("OK".equals(event.getActionCommand()))
			{
				MessageBundle mb = MessageBundle.getMessageBundle("Vtk");
				// Set before validation, and a later CANCEL on the same dialog overwrites it, so
				// the last button pressed is what the opener sees.
				StandaloneRepository.whichButtonPressed = StandaloneRepository.OK_BUTTON;

				LogonDialog dialog = (LogonDialog)event.getSource();

				StandaloneRepositoryLogonInfo info = (StandaloneRepositoryLogonInfo)(dialog).getLogonInfo();

				// An empty username shows an alert and returns without hiding the dialog.
				if(info.username == null || info.username.length() == 0)
				{
                                  String msg = mb.getMessage("2005");                                  
                                  AppAlert alert = new AppAlert((Dialog)dialog, msg, 0, 1);
                                  alert.runAlert();
                                  return;
                                }

				// the repository location changed from a previously saved one
				if(!(saveUsername.equalsIgnoreCase(info.username) && saveService.equalsIgnoreCase(info.service)) && 
									 !(saveUsername.length() == 0 || saveService.length() == 0))
				{
                                  // This is reached only when both saved values are non-empty and
                                  // the entered username or service differs from them, ignoring
                                  // case. For example, with ADMIN and orcl saved, entering admin
                                  // and ORCL gives no warning, while entering OTHER and orcl does.
                                  String msg = mb.getMessage("3032",false, new String[]{info.username.toUpperCase(), info.service.toUpperCase()});

                                  RepositoryLocationChangeAlert alert2 = new RepositoryLocationChangeAlert((Dialog)dialog, msg);
                                  int response = alert2.runAlert();
                                  alert2.dispose();

                                  // A response of 2 abandons this OK press and leaves the dialog
                                  // open; any other response goes on to validation.
                                  switch(response)
                                  {
                                    case 2:
                                      return;
                                  }

                                }
				
				VtxWindowsUtil.setCursor(3, (Dialog)dialog);
				// Builds username/password@service; for example, u, p and db give "u/p@db".
				StringBuffer connectStrBuffer = new StringBuffer(info.username);
				connectStrBuffer.append("/");
				connectStrBuffer.append(info.password);
				connectStrBuffer.append("@");
				connectStrBuffer.append(info.service);

				boolean bSuccess = RepositoryManager.validateProduct(frame, connectStrBuffer.toString(), productName, requiredVersion, standalone);
				
				// Restores the cursor set before validation, whether or not the validation
				// succeeded.
				VtxWindowsUtil.setCursor(0, (Dialog)dialog);
				
				if(!bSuccess)
				{
                                  // Validation failed, so the dialog stays visible and the user
                                  // can correct the entries or cancel.
                                  return;
                                }

				((Dialog)dialog).setVisible(false);
			}
			else
				throw new RuntimeException("UKNOWN LOGON DIALOG COMMAND.");
		}		
}
