/*
 * Shows an alert carrying a help topic the first time the logon dialog is activated, but only when
 * the creator passed showAlert as true; every other window event is ignored.
 */
package oracle.sysman.emSDK.repository;

import java.awt.Dialog;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;

class LogonDialogWindowHandler implements WindowListener{
		private boolean showAlert;
		private Dialog dialog;
		/**
		 * Set before the alert runs, so any later activation of the same dialog does not show the
		 * alert again.
		 */
		private boolean alertShownAlready = false;

		public LogonDialogWindowHandler(Dialog d, boolean showAlert) {
			this.dialog = d;
			this.showAlert = showAlert;
			alertShownAlready= false;
		}

		public void windowActivated(WindowEvent event)
		{
			MessageBundle mb = MessageBundle.getMessageBundle("Vtk");
						  
                         if(showAlert == true && alertShownAlready == false)
			{
				alertShownAlready = true;
				String msg = mb.getMessage("3031");
				AppAlert alert = new AppAlert(dialog, msg, 2, 9);
				alert.setHelpBook("master");
				alert.setHelpTopic("StandAloneRepLgDlg");
				alert.setResizable(false);
				alert.runAlert();
			} 
		} 
		public void windowClosed(WindowEvent event){}
		public void windowClosing(WindowEvent event){}
		public void windowDeactivated(WindowEvent event){}
		public void windowDeiconified(WindowEvent event){}
		public void windowIconified(WindowEvent event){}
		public void windowOpened(WindowEvent event){}
}
