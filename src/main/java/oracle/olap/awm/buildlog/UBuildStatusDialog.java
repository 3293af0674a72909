/*
 * A modal dialog that hosts a UBuildStatusPanel during a cube build and controls when it may
 * close. The panel is created with the dialog itself, and the getters expose the connection,
 * metadata provider, build id and validation id the dialog was opened with. showBuildStatus resets
 * the abort and error flags, starts the panel's display, turns off the workspace dirty check and
 * blocks in setVisible until the dialog is hidden or disposed. Escape can hide it only after
 * enableClose or abortBuild has run, and cleanup turns the dirty check back on when the window
 * closes.
 */
package oracle.olap.awm.buildlog;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;

import oracle.bali.ewt.util.WindowUtils;
import oracle.olap.awm.app.AwmFrame;
import oracle.olap.awm.navigator.node.WorkspaceNode;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olapi.metadata.mdm.MdmMetadataProvider;

public class UBuildStatusDialog extends JDialog 
{

   private UBuildStatusPanel m_buildPanel ;
   private Connection m_connection;
   private MdmMetadataProvider m_metaDataProvider;
   private JFrame m_parentFrame;
   private String m_title;
   private int m_buildid;
   private int m_validBuildId;
   /**
    * Escape hides the dialog only once enableClose or abortBuild has set this, so a running build
    * cannot be dismissed with that key.
    */
   private boolean cancelEnabled = false;
   /**
    * Reset by every showBuildStatus call; when either flag is set, enableClose skips the build
    * step model.
    */
   private boolean abortInvoked = false;
   private boolean errorOccured = false;
   private Exception errorException ;

   public UBuildStatusDialog(MdmMetadataProvider argProvider, Connection argConnection, 
		                         JFrame argParentFrame, String title, int buildId, int validationId)
   {
      super(argParentFrame, title, true);
      jbInit(argProvider, argConnection, argParentFrame, title, buildId, validationId);

      // Runs after jbInit, so this fixed position replaces the one relative to the parent and the
      // 900 by 750 minimum replaces the 1000 by 750 one; showBuildStatus later centers the dialog
      // on the main frame.
      this.setLocation(80,80);
      this.setMinimumSize(new Dimension(900, 750));
      setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
     
   }

   private void jbInit(MdmMetadataProvider argProvider, Connection argConnection, 
		                   JFrame argParentFrame, String title, int buildId, int validationId)
   {

      m_connection = argConnection;
      m_parentFrame = argParentFrame;
      m_metaDataProvider = argProvider;
      m_title = title;
      m_buildid = buildId;
      m_validBuildId = validationId;

      // The panel receives the dialog itself and becomes the whole content pane.
      m_buildPanel = new UBuildStatusPanel(this);
      this.setContentPane(m_buildPanel);
      
      this.setMinimumSize(new Dimension(1000, 750));
      this.setSize(new Dimension(1000, 750));
      
      this.setLocationRelativeTo(m_parentFrame);

      this.addWindowListener(new WindowAdapter()
      {
         // windowClosed fires after dispose, so closing through the window control, which
         // disposes, also restores the dirty check.
         public void windowClosed(WindowEvent e)
         {

            cleanup();
         }
      });

   }

   public MdmMetadataProvider getMetaDataProvider()
   {
      return m_metaDataProvider;
   }

   public Connection getConnection()
   {
      return m_connection;
   }
   
   public int  getBuildId ()
   {
   	return m_buildid;
   }
   
   public int getValidationBuildId()
   {
   	return m_validBuildId;
   }

   /**
    * JDialog builds its root pane through this method while it is being constructed; the Escape
    * binding registered here applies anywhere in the focused window.
    */
   protected JRootPane createRootPane()
   {
        ActionListener actionListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent) {

            	if (cancelEnabled)
            	{
            		UBuildStatusDialog.this.setVisible(false);
            	}
            }
        };


        JRootPane rootPane = new JRootPane();
        rootPane.registerKeyboardAction(actionListener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        return rootPane;
   } 
   public void showBuildStatus(int buildId)
   {
	   setAbortInvoked(false);
	   setErrorOccured(false);
	   m_buildPanel.showBuildStatus(buildId);

	   WindowUtils.centerWindow(this, AwmFrame.getInstance());
	   // The dirty check stays off while the dialog is open; cleanup restores it.
	   WorkspaceNode.setEnableDirtyCheck(false);

	   setVisible(true);
   }
   
   private void cleanup()
   {
      WorkspaceNode.setEnableDirtyCheck(true);
   }
   
   public void closeBuildDialog()
   {
	   try
	   {
	       // dispose runs before cleanup; a failure in either is logged and shown over the parent
	       // frame.
	       this.dispose();
	       this.cleanup();
	   }
	   catch(Exception ex)
	   {
		   Logger.logError("UBuildStatusDialog.closeBuildDialog",ex);
           MiscUtils.showError(ex, m_parentFrame);
	   }
   }
   
   public void enableClose()
   {
	   
	   try
	   {
		  // If refreshing the build models fails, the error is shown and the method goes on, so
		  // the close button is still enabled.
		  m_buildPanel.populateAllBuildModels(m_connection);
	   }
	   catch (Exception ex)
       {
           Logger.logError("UBuildStatusDialog.enableClose",ex);
           MiscUtils.showError(ex, m_parentFrame);
           
       }
	   
      cancelEnabled = true;
      // The step model is filled only for a build that was neither aborted nor failed.
      if (!getAbortInvoked() && !getErrorOccured())
         {
           m_buildPanel.populateBuildStepModel();
         }
      m_buildPanel.enableCloseButton();
      
   }

   public void abortBuild()
   {
      try
      {
         m_buildPanel.abortBuild();
      }
      catch (Exception ex)
      {
        Logger.logError("UBuildStatusDialog.abortBuild",ex);
        MiscUtils.showError(ex, m_parentFrame);
      }
      // Escape still becomes available even if the abort request itself threw.
      cancelEnabled = true;
   }
   
   		 public void setAbortInvoked(boolean errType)
         {	
      	      	abortInvoked = errType;
         }
         
         public boolean getAbortInvoked()
         {
      	      	return abortInvoked;
         }
         
         public boolean getErrorOccured()
         {
        	 return errorOccured;
         }
         public void setErrorOccured(boolean isError)
         {
      	    errorOccured = isError;
      	      	
         }
         public void setErrorException(Exception ex)
         {
      	    errorException= ex;
         }
         
         public Exception getErrorException()
         {
      	      	return errorException;
         }
}
