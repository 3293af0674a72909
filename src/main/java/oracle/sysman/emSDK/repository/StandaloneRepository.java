/*
 * Loads, validates, prompts for and stores the logon for a standalone repository kept in the
 * client properties registry. The stored values are the uppercased username, the service and,
 * optionally, a password encrypted with the uppercased username as salt. Both readers decrypt
 * using the stored username as salt, so saveCredentials and the readers must agree on that salt.
 * doStandaloneRepositoryLogin always shows the logon dialog, while getStandaloneReposInfo first
 * validates the stored values and prompts only when validation fails or a key is missing. Each
 * dialog reports its outcome through the static whichButtonPressed, which LogonDialogActionHandler
 * writes and this class reads after setVisible(true).
 */
package oracle.sysman.emSDK.repository;

import java.awt.Image;
import java.io.IOException;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.guiComponent.logon.LogonDialog;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.registry.ClientConfigPropertiesRegistry;
import oracle.sysman.emSDK.common.registry.InvalidKeyException;
import oracle.sysman.emSDK.common.registry.NotFoundException;
import oracle.sysman.emSDK.common.registry.PropertiesFileRegistry;
import oracle.sysman.emSDK.common.registry.RegistryException;
import oracle.sysman.emSDK.repository.repmgr.RepositoryManager;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepUnavailException;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepositoryLogonInfo;
import oracle.sysman.emSDK.repository.repmgr.StandaloneRepositoryLogonPanel;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdCrypt;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.omg.CORBA.UserException;

public class StandaloneRepository {

  public static BufferedFrame testFrame = null;
  public static final int OK_BUTTON = 0;
  public static final int CANCEL_BUTTON = 1;
  /**
   * Written by LogonDialogActionHandler and read right after each logon dialog returns; its
   * starting value is OK_BUTTON.
   */
  public static int whichButtonPressed = 0;

  private static final String helpBook  = "master";
  private static final String helpTopic = "StandAloneRepLgDlg";

  private StandaloneRepository(){}

  /**
   * Prompts for the repository logon with any stored values prefilled, and on OK saves what the
   * dialog holds; on CANCEL nothing is written. The action handler validates the entries against
   * productName and productVersion before the dialog can close on OK.
   */
  public static void doStandaloneRepositoryLogin()
  {
    String productName = "/com/oracle/Sysman/EM/EMSystem";
    int productVersion = 5;

    String username = null;
    String password = null;
    String service = null;
    String encPassword = null;

    VxxdCrypt crypt = new VxxdCrypt();
    String salt = null;

	BufferedFrame frame = (BufferedFrame)ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");

    try
    {
      PropertiesFileRegistry emRegistry =(PropertiesFileRegistry) ClientConfigPropertiesRegistry.getInstance();

  		// If any get throws, the reads after it are skipped and their values stay null; the error
  		// is only traced.
  		username = emRegistry.get("OEM.REPOSITORY.USER");
  		service =  emRegistry.get("OEM.REPOSITORY.DATABASE");
  		salt = username;

  		encPassword = emRegistry.get("OEM.REPOSITORY.PASSWORD");
  		// The salt is the stored username, which matches saveCredentials, since that method
  		// encrypts with the same uppercased username it writes under OEM.REPOSITORY.USER.
  		byte[] decPasswordData = crypt.decryptAsByteArray(VxxxString.asciiStringToByteArray(encPassword),salt.getBytes());
  		password = new String(decPasswordData).trim();
    }
    catch(IOException ioexception)
    {
      VxxtTRACE.out(ioexception);
    }
    catch(NotFoundException notfoundexception)
    {
      VxxtTRACE.out(notfoundexception);
    }
    catch(InvalidKeyException keyexception)
    {
      VxxtTRACE.out(keyexception);
    }
    catch(RegistryException registryexception)
    {
      VxxtTRACE.out(registryexception);
    }

    ImageBundle ib = ImageBundle.getImageBundle("Vtk");
    Image image = ib.getImage("1000");

    MessageBundle mb = MessageBundle.getMessageBundle("Vtk");
    String s_title = mb.getMessage("3030"); // the logon dialog's title

    // Missing values become "", so the dialog opens with empty fields instead of nulls.
    if(username == null) username = "";
    if(password == null) password = "";
    if(service == null)  service = "";

    // nothing stored yet: show the first-time alert
    boolean showAlert = false;
    if( username.length()==0 && service.length()==0 &&
		password.length()==0 
	)
	{
      showAlert = true;
    }

    StandaloneRepositoryLogonInfo saveInfo = new StandaloneRepositoryLogonInfo(username,password,service,true);

    LogonDialog dialog = new LogonDialog(frame, s_title, true, image, helpBook, helpTopic);
    
    dialog.addLogonPanel(null, new StandaloneRepositoryLogonPanel(saveInfo));
    // The true value is passed on as the standalone flag to RepositoryManager.validateProduct.
    dialog.addActionListener(new LogonDialogActionHandler(frame, productName, productVersion,true, saveInfo));
    dialog.addWindowListener(new LogonDialogWindowHandler(dialog,showAlert));
    // The code below reads the dialog's result straight after this call, so it depends on this
    // call returning only after the handler has hidden or disposed the dialog.
    dialog.setVisible(true);

    StandaloneRepositoryLogonInfo logonInfo = (StandaloneRepositoryLogonInfo)dialog.getLogonInfo();
    switch( whichButtonPressed )
	{
      case OK_BUTTON:
		// Saves the entered values, and the password is kept only under the rule in
		// saveCredentials.
		saveCredentials(logonInfo);
        break;
      case CANCEL_BUTTON:
       
	  break;
    }
  } // end of doStandaloneRepositoryLogin()

  /**
   * Returns credentials for productName and productVersion, prompting only when needed, and throws
   * StandaloneRepUnavailException if the user cancels a prompt. A missing key opens a dialog with
   * whatever values were read. Stored values that pass validateProduct are returned with no
   * dialog. Stored values that fail validation open a dialog prefilled with them. Any other caught
   * error leaves ex set to something other than NotFoundException, so no dialog is shown and null
   * is returned.
   */
  public static VxxTargetCredentials getStandaloneReposInfo(String productName, int productVersion)
  throws StandaloneRepUnavailException
  {
 	VxxTargetCredentials targetCredentials = null;

    String username = null;
    String password = null;
    String salt = null;
    String service = null;
    String encPassword = null;

    VxxdCrypt crypt = new VxxdCrypt();
    Exception ex = null;

	BufferedFrame frame = (BufferedFrame)ClientRuntime.getDefault().getResource("EMSDK_APP_FRM_RSC");

	
	ImageBundle ib = ImageBundle.getImageBundle("Vtk");
	Image image = ib.getImage("1000");
	MessageBundle mb = MessageBundle.getMessageBundle("Vtk");
	String s_title = mb.getMessage("3030"); // the logon dialog's title
	 
	boolean modal = true;
    boolean showAlert = false;
	
    try
    {
      PropertiesFileRegistry emRegistry =(PropertiesFileRegistry) ClientConfigPropertiesRegistry.getInstance();

      username = emRegistry.get("OEM.REPOSITORY.USER");
      service =  emRegistry.get("OEM.REPOSITORY.DATABASE");
      salt = username;

      encPassword = emRegistry.get("OEM.REPOSITORY.PASSWORD");
      byte[] decPasswordData = crypt.decryptAsByteArray(VxxxString.asciiStringToByteArray(encPassword),salt.getBytes());
      password = new String(decPasswordData).trim();
    }
    catch(IOException ioexception)
    {
      // Each catch records its exception so the block below can choose between prompting and
      // validating the stored values.
      ex = ioexception;
      VxxtTRACE.out(ioexception);
    }
    catch(NotFoundException notfoundexception)
    {
      ex = notfoundexception;
      VxxtTRACE.out(notfoundexception);
    }
    catch(InvalidKeyException keyexception)
    {
      ex = keyexception;
      VxxtTRACE.out(keyexception);
    }
    catch(RegistryException registryexception)
    {
      ex = registryexception;
      VxxtTRACE.out(registryexception);
    }
	
	boolean bSilent = true;
	while(bSilent)
	{
		if(ex != null)
		{
			// Only NotFoundException leads to a prompt; any other recorded error skips both the
			// prompt and the validation.
			if(ex instanceof NotFoundException)
			{
                    if(username == null) username = "";
    			    if(password == null) password = "";
				    if(service == null)  service = "";

    			    // nothing stored yet: show the first-time alert
    			    if( username.length()==0 && service.length()==0 &&
			      password.length()==0
	    		    )
			    {
				  showAlert = true;
            }


        	StandaloneRepositoryLogonInfo saveInfo = new StandaloneRepositoryLogonInfo(username,password,service,true);
        	LogonDialog dialog = new LogonDialog(frame, s_title, modal, image, helpBook, helpTopic);

        	dialog.addLogonPanel(null, new StandaloneRepositoryLogonPanel(saveInfo));
        	dialog.addActionListener(new LogonDialogActionHandler(frame, productName, productVersion, true, saveInfo));
        	dialog.addWindowListener(new LogonDialogWindowHandler(dialog,showAlert));
        	dialog.setVisible(true);

        	StandaloneRepositoryLogonInfo info = (StandaloneRepositoryLogonInfo)dialog.getLogonInfo();
        	switch( whichButtonPressed )
        	{
        	   case OK_BUTTON:
				// These values come from the dialog, and the handler validated them before hiding
				// it, so they need no further check here.
				targetCredentials = new VxxTargetCredentials( info.username, info.password, info.service, "", Locale.getDefault().toString());

				saveCredentials(info);

				break;

        	   case CANCEL_BUTTON:
		        // Cancelling leaves the method through this exception, and nothing is saved.
		        throw new StandaloneRepUnavailException(); 
        	}

			}
		}
		else //validate product
		{
			// The connect string is username/password@service, built the same way as in
			// LogonDialogActionHandler.
			if(RepositoryManager.validateProduct(frame, new StringBuffer(username).append("/").append(password).append("@").append(service).toString(), productName, productVersion, true))
			{
				// The stored values passed validation, so they are returned as they are and
				// nothing is written back.
				targetCredentials = new VxxTargetCredentials( username, password, service, "", Locale.getDefault().toString());						
			}
			else
			{
			    // The stored values failed validation, so the dialog opens prefilled with them.
			    // showAlert is still false on this path, so the first-time alert is not shown.
			    StandaloneRepositoryLogonInfo saveInfo = new StandaloneRepositoryLogonInfo(username,password,service,true);
        		LogonDialog dialog = new LogonDialog(frame, s_title, modal, image, helpBook, helpTopic);

        		dialog.addLogonPanel(null, new StandaloneRepositoryLogonPanel(saveInfo));
        		dialog.addActionListener(new LogonDialogActionHandler(frame, productName, productVersion, true, saveInfo));
        		dialog.addWindowListener(new LogonDialogWindowHandler(dialog,showAlert));
        		dialog.setVisible(true);

        		StandaloneRepositoryLogonInfo info = (StandaloneRepositoryLogonInfo)dialog.getLogonInfo();
				switch( whichButtonPressed )
        		{
        			case OK_BUTTON:
						targetCredentials = new VxxTargetCredentials( info.username, info.password, info.service, "", Locale.getDefault().toString());

						saveCredentials(info);

						break;

        			case CANCEL_BUTTON:
		        		throw new StandaloneRepUnavailException(); 
        		}
		    }
		}
		// Every branch above either sets targetCredentials, leaves it null or throws, so leaving
		// here gives the single result.
		break;// the loop runs only once
	}
	return targetCredentials;
  } // end of getStandaloneReposInfo()


  /**
   * Returns false only when the password lookup throws NotFoundException; a successful lookup and
   * every other caught error both give true.
   */
  private static boolean isPwdInfoInRegistry()
  {
    boolean isPresent = false;
    UserException ex = null;
    try
    {
      PropertiesFileRegistry emRegistry = (PropertiesFileRegistry)ClientConfigPropertiesRegistry.getInstance();
      String encPassword = emRegistry.get("OEM.REPOSITORY.PASSWORD");
    }
    catch(IOException ioexception)
    {
      VxxtTRACE.out(ioexception);
    }
    catch(NotFoundException notfoundexception)
    {
      ex = notfoundexception;
      VxxtTRACE.out(notfoundexception);
    }
    catch(InvalidKeyException keyexception)
    {
      ex = keyexception;
      VxxtTRACE.out(keyexception);
    }
    catch(RegistryException registryexception)
    {
      ex = registryexception;
      VxxtTRACE.out(registryexception);
    }
    if(ex instanceof NotFoundException )
    {
      isPresent = false;
    } 
    else 
    {
      isPresent = true;
    }
    return isPresent;
  } // end of isPwdInfoInRegistry()

  /**
   * Manual test entry point. Argument 1 calls getStandaloneReposInfo for product OCM at version 3
   * and prints the returned fields. Argument 2 runs doStandaloneRepositoryLogin and exits. No
   * argument, or any other value, does nothing.
   */
  public static void main(String[] args) 
  {
      if(args.length > 0)
      {
	    if(args[0].equals("1"))
        {
		try
		{
		        System.out.println("********: In StandaloneRepository.main: testing API getStandaloneReposInfo()");
			VxxTargetCredentials oms = getStandaloneReposInfo("OCM", 3);
			System.out.println("********: In StandaloneRepository.main: got the following credentials: \n\tusername: " + oms.username + "\n" + "\tpassword: " + oms.password + "\n" + "\tservice: " + oms.service );
	    	}
		catch(StandaloneRepUnavailException srue)
		{
			System.out.println(srue.toString());
			// Exits with status 0 after the prompt was cancelled.
			System.exit(0);
		}
        	
	    }
	    else if(args[0].equals("2"))
	    {
		System.out.println("********: In StandaloneRepository.main: begin testing API doStandaloneRepositoryLogin()");	
	    	StandaloneRepository.doStandaloneRepositoryLogin();
        	System.out.println("********: In StandaloneRepository.main: done testing API doStandaloneRepositoryLogin()");
		System.exit(0);
            }
       }
  }//end of main
  /**
   * Writes the uppercased username and the service, then either stores the encrypted password or
   * removes any stored one, and saves the registry. Errors are traced and not rethrown, so callers
   * cannot tell whether the save succeeded.
   */
  private static void saveCredentials(StandaloneRepositoryLogonInfo info)
  {
    	String encPassword = null;
    	VxxdCrypt crypt = new VxxdCrypt();

		try
    	{
      		PropertiesFileRegistry emRegistry = (PropertiesFileRegistry)ClientConfigPropertiesRegistry.getInstance();

        	emRegistry.put("OEM.REPOSITORY.USER", info.username.toUpperCase());
			emRegistry.put("OEM.REPOSITORY.DATABASE", info.service);

        	// The password is kept only when the checkbox is set and the password is non-empty;
        	// for example, a set checkbox with an empty password removes any stored password.
        	if(info.checkBoxState == true && info.password.length()!= 0)
           {
           		// The salt is the uppercased username, the same string written under
           		// OEM.REPOSITORY.USER, so readers that salt with the stored username can decrypt
           		// it. For example, entering admin stores ADMIN and encrypts with ADMIN.
           		encPassword = VxxxString.byteArrayToAsciiString(crypt.encryptAsByteArray(info.password, (info.username).toUpperCase()));
	          	emRegistry.put("OEM.REPOSITORY.PASSWORD", encPassword);
          	}
        else
           {
      		// Checked first so that removeKey runs only when a password key is present.
      		boolean isPwdPresent = isPwdInfoInRegistry();
	      	if(isPwdPresent == true)
           {
		      emRegistry.removeKey("OEM.REPOSITORY.PASSWORD");
	      	}
        }
		// Runs after either branch, so the username and service are saved even when the password
		// is removed.
		emRegistry.saveRegistry();
    }
    catch(IOException ioexception)
    {
      VxxtTRACE.out(ioexception);
    }
    catch(NotFoundException notfoundexception)
    {
      VxxtTRACE.out(notfoundexception);
    }
    catch(InvalidKeyException keyexception)
    {
      VxxtTRACE.out(keyexception);
    }
    catch(RegistryException registryexception)
    {
      VxxtTRACE.out(registryexception);
    }

  }
}
