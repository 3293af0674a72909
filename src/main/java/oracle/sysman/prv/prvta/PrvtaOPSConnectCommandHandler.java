/*
 * Handles connect, disconnect and connect-as commands for selected targets of type
 * oracle_sysman_ops or oracle_sysman_opsinst, turning a selection into a database session held by
 * a session manager. setAdapter registers three command ids and commandIssued dispatches them to
 * the private handlers. The connect paths read the EM user's preferred credential, decrypt it,
 * build target credentials with the user's locale, re-encrypt the password and ask the session
 * factory for a session; when none results they open a logon dialog. getSelectedTarget must run
 * before the instance connect reads m_targetType, since it records the selected type there, and
 * the static field sess carries a session from handleNoSessionException back into the static
 * doConnect.
 */
package oracle.sysman.prv.prvta;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ApplicationAdapter;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandEvent;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.CommandListener;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelection;
import oracle.sysman.emSDK.client.guiComponent.selection.EMSelectionManager;
import oracle.sysman.emSDK.client.integration.ClientRuntime;
import oracle.sysman.emSDK.client.omsClient.EMClient;
import oracle.sysman.emSDK.common.credentials.DatabaseCredentials;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbIDLSessionFactory;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbNotEnoughPrivilegeException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdv.VdvLocale;
import oracle.sysman.vdv.VdvNoSuchUserException;
import oracle.sysman.vdv.VdvPreferredCredential;
import oracle.sysman.vdv.VdvSessionInfo;
import oracle.sysman.vdv.VdvUser;
import oracle.sysman.vtaGallery.dbConnect.VtaDbBootstrapApp;
import oracle.sysman.vtaGallery.dbConnect.VtaDbConnectDialog;
import oracle.sysman.vtaGallery.dbConnect.VtaDbSessionManager;
import oracle.sysman.vtx.VtxWindowsUtil;
import oracle.sysman.vxx.VxxCryptoException;
import oracle.sysman.vxx.VxxIllegalAccessException;
import oracle.sysman.vxx.VxxInvalidOEMKeyException;
import oracle.sysman.vxx.VxxOEMKey;
import oracle.sysman.vxx.VxxOEMKeySource;
import oracle.sysman.vxx.VxxTargetCredentials;
import oracle.sysman.vxx.vxxd.VxxdClientCryptoContext;
import oracle.sysman.vxx.vxxd.VxxdCryptoSessionException;
import oracle.sysman.vxx.vxxt.VxxtTRACE;
import oracle.sysman.vxx.vxxx.VxxxString;

import org.omg.CORBA.SystemException;

/**
 * Command listener that keeps the frame, image loader, selection manager, user, key source,
 * session factory and session manager it reuses across commands; only m_targetType changes after
 * construction.
 */
public class PrvtaOPSConnectCommandHandler implements CommandListener
{

    /**
     * Message bundle used only for the text of the privilege-failure alert (keys 1000 and 3002) in
     * the static doConnect.
     */
    private static MessageBundle m_msgFile = MessageBundle.getMessageBundle("VtaDB");

    private BufferedFrame m_frame;
    private ImageLoader m_imgLoader;
    private EMSelectionManager m_selectionManager;
    private VdbIDLSessionFactory m_sessFactory;
    private VdvUser m_vdvUser;
    private VxxOEMKeySource m_oemKeySource;
    /**
     * Session manager given at construction; doConnectAs and doConnectToTarget use it, while
     * doConnect and doDisconnect fetch the runtime's DB_SESSION_MGR_RSC resource instead.
     */
    private VtaDbSessionManager m_client;

    /**
     * Shared across all calls: handleNoSessionException stores a disconnected session here, and
     * the static doConnect returns whatever it holds at its end step and then clears it.
     */
    static VdbIDLSession sess = null;

    /**
     * Set by getSelectedTarget to the first selection's type and passed by doConnect as the
     * service type for credential lookup and the dialog.
     */
    private String m_targetType;

    // Constructor
    public PrvtaOPSConnectCommandHandler(BufferedFrame frame,
                                         ImageLoader imgLoader,
                                         EMSelectionManager selectionManager,
                                         VdvUser vdvUser,
                                         VxxOEMKeySource oemKeySource,
                                         VdbIDLSessionFactory sessFactory,
                                         VtaDbSessionManager client)
    {
        // Stores references only; no runtime lookups or connections happen until a command
        // arrives.
        m_frame = frame;
        m_imgLoader = imgLoader;
        m_selectionManager = selectionManager;
        m_sessFactory = sessFactory;
        m_vdvUser = vdvUser;
        m_oemKeySource = oemKeySource;
        m_client = client;

    }

    /**
     * Shows an exception alert for e and does nothing when there is no frame, so the static
     * helpers can run with a null frame without raising dialogs.
     */
    static private void _runAlert(Exception e,
                                  BufferedFrame m_frame)
    {
        if (m_frame != null)
        {
            ExceptionAlert alert = new ExceptionAlert(m_frame, e);
            alert.runAlert();
        }
    }

    /**
     * Dispatches the three ids registered in setAdapter; any other id is ignored.
     */
    public void commandIssued(CommandEvent comEvent)
    {
        int commandId;

        commandId = comEvent.getCommandId();

        switch (commandId)
        {
            case 9004 :
                doConnect();
                break;
            case 9005 :
                doDisconnect();
                break;
            case 9006 :
                doConnectAs();
                break;
            default :
        }
    }

    /**
     * Connect to the selected target's database as an authenticated EM user.
     */
    private void doConnect() 
    {
      // Must run first: besides returning the name, it stores the selection's type in
      // m_targetType, which the credentialed connect below passes on.
      String targetName = getSelectedTarget();

      ClientRuntime runtime = ClientRuntime.getDefault();

      VtaDbSessionManager sessManager =
              (VtaDbSessionManager)runtime.getResource("DB_SESSION_MGR_RSC");

      VdbIDLSessionFactory sessFactory =
              (VdbIDLSessionFactory) runtime.getResource("DB_OBJECT_FACTORY_RSC");

      // A null name means no selection or a non-ops type, so nothing is attempted and the cursor
      // is left as it was.
      if (targetName != null) 
      {
          VtxWindowsUtil.setCursor(3, m_frame);

          if (m_vdvUser == null) 
          {
              //Non-EM user, let the session manager connect.
              sessManager.getTargetSession(targetName, true);
          }
          else 
          {
              // Authenticated EM user, use the retrieved credentials to connect to target database.

              VdbIDLSession session =
                      doConnect(
                              targetName,
                              m_targetType,
                              m_vdvUser,
                              m_oemKeySource.getOEMKey(),
                              m_frame,
                              m_imgLoader,
                              sessFactory,
                              sessManager,
                              true);

              // Passing true for dblogon skips the direct connection attempt, so the static method
              // either returns a session already left in sess or opens the logon dialog and
              // returns null; only a returned session is registered here.
              if (session != null) 
              {

                  sessManager.addVdbSession(session);
              }
          }
          VtxWindowsUtil.setCursor(0, m_frame);
      }
  }

  /**
   * Works in three stages: derive credentials from the user's preferred credential, try a direct
   * connection when dblogon is false, then either return the session held in sess or fall back to
   * a logon dialog. It returns a session only when sess is non-null at the end; dialog, cleanup
   * and failure paths return null, and encryption or encoding errors are thrown as
   * RuntimeException.
   */
  public static VdbIDLSession doConnect(
                          String targetName,
                          String sysmanTargetType,
                          VdvUser vdvUser,
                          VxxOEMKey oemKey,
                          BufferedFrame frame,
                          ImageLoader imgLoader,
                          VdbIDLSessionFactory sessFactory,
                          VtaDbSessionManager sessManager,
                          boolean dblogon)
  {
      VdvSessionInfo sessInfo = null;

      // No target: clear the shared session and return without any dialog.
      if (targetName == null)
      {
          sess = null;
          return null;
      }

      VxxTargetCredentials creds = null;

      try 
      {
          // Credentials are derived only for an EM user; with a null user creds stays null and the
          // method goes straight to the dialog or flag-reset step.
          if (vdvUser != null) 
          {
              VxxOEMKey key = oemKey;

              VxxdClientCryptoContext cryptoContext = EMClient.getClientCryptoContext(key);

              //Get the user's session information.
              sessInfo = vdvUser.getSessionInfo(key, targetName, sysmanTargetType);

              // Get the preferred credential associated with the user.
              VdvPreferredCredential pc = sessInfo.prefCred;

              //  Decrypt the credentials with the client crypto context.
              pc.credential = cryptoContext.decrypt(pc.credential);

              //  Get the user's locale.
              VdvLocale aLocale = sessInfo.locale;

              // Joins language, country and variant with underscores, e.g. en, US and an empty
              // variant give en_US_.
              StringBuffer locales =
                      new StringBuffer(String.valueOf(aLocale.language)).append("_").append(aLocale.country).append("_").append(aLocale.variant);

              String locale = locales.toString();
              DatabaseCredentials credentials = null;

              // Use reflection to obtain DatabaseCredentials.
              Class c = Class.forName("oracle.sysman.emSDK.common.credentials.DatabaseCredentials");
              // The instance is created by class name, so a failure here is caught by the
              // ClassNotFound, IllegalAccess or Instantiation handlers below and leaves creds
              // null.
              credentials = (DatabaseCredentials)c.newInstance();
              // Parses the decrypted credential into the username, password and role read below.
              credentials.setCredential(pc.credential);

              // Check to see if the user name is empty.
              if (credentials.getUsername().equals("")) 
              {
                  //Empty user name: leave the creds null.
              }
              else 
              {
                  // A username of a single backslash yields credentials with empty username and
                  // password that still carry the service, role and locale, instead of no
                  // credentials.
                  if (credentials.getUsername().equals("\\")) 
                  {

                      creds =
                              new VxxTargetCredentials(
                                      "",
                                      "",
                                      pc.serviceName,
                                      credentials.getRole(),
                                      locale);
                  }
                  else{
                  creds =
                          new VxxTargetCredentials(
                                  credentials.getUsername(),
                                  credentials.getPassword(),
                                  pc.serviceName,
                                  credentials.getRole(),
                                  locale);
                  }
              }
          }
      }
      catch (SystemException e) 
      { //OMS error occured

          // show error message
          MessageBundle resourceBundleMgr = MessageBundle.getMessageBundle("Vtc");
          // Message key 1345 of the Vtc bundle is the alert text; unlike the other failures, this
          // path cleans up the session manager and returns without opening a logon dialog.
          String messageKey = "1345";
          String vdbMsg = resourceBundleMgr.getMessage(messageKey, true);

          ExceptionAlert ea =
                  new ExceptionAlert(
                          frame,
                          e,
                          vdbMsg,
                          0,
                          9);

          String HELP_BOOK_MASTER = "master";
          ea.setHelpBook(HELP_BOOK_MASTER);
          ea.setHelpTopic("VtaDbConnectCommandHandler-OMS-Failure");
          ea.runAlert();

          // Clean up
          sessManager.doCleanup();
          sess = null;
          return null;

      }
      catch (VdvNoSuchUserException unfe) 
      { //A preferred credential does not exist for the context.
      }
      catch (VxxInvalidOEMKeyException e) 
      {
      }
      catch (VxxIllegalAccessException e) 
      {
      }
      catch (ClassNotFoundException e) 
      {
      }
      catch (IllegalAccessException e) 
      {
      }
      catch (InstantiationException e) 
      {
      }
      catch (VxxdCryptoSessionException e) 
      {
          // Crypto failures are only traced; like the empty handlers above they leave creds null,
          // which leads to the logon dialog.
          VxxtTRACE.out(e);
      }
      catch (VxxCryptoException e) 
      {
          VxxtTRACE.out(e);
      }

      // If we have valid creds, try to connect.
      if ((creds != null) && !dblogon) 
      {

          // Reached only when credentials exist and dblogon is false.
          try 
          {
              // Encrypt the password using the OEM SDK cryptographic context.
              if (oemKey != null) 
              {
                  // The password is encrypted as UTF-8 bytes under the key's client crypto context
                  // and stored back as an ASCII string, so creds.password is no longer the plain
                  // value afterwards; with a null key it goes to the factory as read.
                  creds.password = VxxxString.byteArrayToAsciiString(
                          EMClient.getClientCryptoContext(oemKey).encrypt(creds.password.getBytes("UTF8")));
              }

              VdbIDLSession rsess;
              // Passes the session manager's system-privilege check flag; the result is wrapped in
              // a new VdbIDLSession and kept in the shared sess for the end step.
              rsess = sessFactory.getValidSession(oemKey, creds, sessManager.getCheckSysPrivs());
              sess = new VdbIDLSession(rsess);

          }
          catch (VdbNotEnoughPrivilegeException epve) 
          {
              // When the alert returns 4, the connecting flag is cleared and null returned; any
              // other result falls through to the end step, which opens the logon dialog when no
              // session is held.
              AppAlert alert = new AppAlert(frame, 0, 13);

              String msg = m_msgFile.getMessage("1000", true);
              msg +=
                      ("\n" + m_msgFile.getMessage("3002", false));
              alert.setMessage(msg);

              int result = alert.runAlert();
              switch (result) 
              {
                  case 4 :
                      sessManager.setConnectingToDB(false);

                      return null;

                  default :
                      break;
              }
          }
          catch (VdbLostConnectionException vdbLostConnectionException) 
          {
              // Connection and SQL failures go to handleNoSessionException with the Oracle error
              // code; it may store a disconnected session in sess, which the end step then
              // returns, while its return value is not used here.
              handleNoSessionException(oemKey, creds, vdbLostConnectionException, frame, sessFactory, imgLoader, vdbLostConnectionException.oracleError);
          }
          catch (VdbSQLException vdbSQLException) 
          {
              handleNoSessionException(oemKey, creds, vdbSQLException, frame, sessFactory, imgLoader, vdbSQLException.oracleError);
          }
          catch (VxxdCryptoSessionException e) 
          {
              // Encryption and encoding failures are traced and rethrown unchecked, so they reach
              // the caller instead of the dialog fallback.
              e.printStackTrace();
              String msg = "PrvtaOPSConnectCommandHandler.java::doConnect() ";
              msg +=
                      e.getMessage();
              VxxtTRACE.out(msg, 16);
              throw new RuntimeException(msg);
          }
          catch (UnsupportedEncodingException e) 
          {
              e.printStackTrace();
              String msg = "PrvtaOPSConnectCommandHandler.java::doConnect() ";
              msg +=
                      e.getMessage();
              VxxtTRACE.out(msg, 16);
              throw new RuntimeException(msg);
          }
      }

      // Hand back the session and clear the shared field so a later call does not return it again;
      // the connecting flag is reset on this path too.
      if (sess  != null) 
      {
          VdbIDLSession vdbSession = sess;
          sess = null;
          sessManager.setConnectingToDB(false);

          return vdbSession;
      }
      else {
          VtaDbConnectDialog dialog = null;
          if (frame != null)
          {
              if (creds == null) 
              {
                  //No eligible preferred credential.
                  if (vdvUser != null && oemKey != null) 
                  {
                      // With a user and key but no usable credential, the dialog gets the user and
                      // key rather than prefilled credentials.
                      dialog =
                              new VtaDbConnectDialog(
                                  frame,
                                  imgLoader,
                                  sessFactory,
                                  sessManager,
                                  vdvUser,
                                  oemKey,
                                  targetName);
                  }
                  else 
                  {
                      //If no EM user is logged in, use an empty username and password in the dialog.
                      VxxTargetCredentials newCreds =
                              new VxxTargetCredentials("", "", targetName, "Normal", "");

                      // Without a user or key, the dialog is prefilled with empty username and
                      // password, the target name as service and role Normal.
                      dialog =
                              new VtaDbConnectDialog(
                                  frame,
                                  imgLoader,
                                  sessFactory,
                                  sessManager,
                                  newCreds);
                      dialog.setOEMKey(oemKey);
                  }
              }
              else 
              {
                  // Prefilled with the derived credentials, whose password is already encrypted
                  // only if the direct attempt ran with a non-null key.
                  dialog = new VtaDbConnectDialog(frame, imgLoader, sessFactory, sessManager, creds);
                  dialog.setOEMKey(oemKey);
              }

              // Every dialog gets setSavePC(true) and the target's service type before doLogon
              // runs.
              dialog.setSavePC(true);
              dialog.setServiceType(sysmanTargetType);
              dialog.doLogon();
          }
          else {
              // Without a frame no dialog can be shown, so only the connecting flag is reset.
              sessManager.setConnectingToDB(false);
          }
      }
      // Whatever the dialog achieves is not returned from here; any path that opens a dialog
      // returns null.
      sess = null;
      return null;

  }  /**
     * Connect to the Oracle Database as a user other than the currently
     * logged in EM user.
     */
    private void doConnectAs() {
      // Opens a logon dialog for the first selection, prefilled from its existing session if there
      // is one, and lets the user change the service; unlike doConnect it does not check the
      // target type.
      VtaDbConnectDialog logonDialog = null;
      VxxTargetCredentials creds = null;

      // Get the selections
      EMSelection[] targets = m_selectionManager.getAllSelections();

      if (targets != null && targets.length > 0) {

        VtxWindowsUtil.setCursor(3, m_frame);
        // The JVM default locale is the fallback; the EM user's locale replaces it when it can be
        // read, and lookup failures keep the default.
        String localeString = Locale.getDefault().toString();
        if (m_vdvUser != null) {
          try {
            VdvLocale aLocale = m_vdvUser.getUserLocale(m_oemKeySource.getOEMKey());
            localeString = new StringBuffer(String.valueOf(aLocale.language)).append("_")
                .append(aLocale.country).append("_").append(aLocale.variant).toString();
          } catch (VdvNoSuchUserException unfe) {
          } catch (VxxInvalidOEMKeyException eke) {
          } catch (VxxIllegalAccessException ae) {
          }
        }

        targets[0].getType();
        // An existing session on the first selection supplies username, password, service and role
        // for the prefilled credentials.
        VdbIDLSession vdbSession = targets[0].getTargetSession();
        if (vdbSession != null) {
          // Construct the credentials from the Session object
          creds = new VxxTargetCredentials(vdbSession.getUsername(), vdbSession.getPassword(),
              vdbSession.getService(), vdbSession.getRole(), localeString);

        }
        // Without a frame nothing is shown, but the cursor is still restored below.
        if (m_frame != null) {
          if (creds == null) {
            logonDialog = new VtaDbConnectDialog(m_frame, m_imgLoader, m_sessFactory, m_client);
          } else {
            logonDialog = new VtaDbConnectDialog(m_frame, m_imgLoader, m_sessFactory, m_client, creds);
          }

          // Only set the OEMKey when a key source is available
          if (m_oemKeySource != null) {
            logonDialog.setOEMKey(m_oemKeySource.getOEMKey());
          }

            //Allow modification of target name during "connect as"
            logonDialog.allowModifyService();
            // The selection's current name is handed over as the old target name, since the
            // service may be changed in the dialog.
            logonDialog.setOldTargetName(targets[0].getTargetName());
            logonDialog.doLogon();

        }
        VtxWindowsUtil.setCursor(0, m_frame);
      }
    }

 /**
  * Connects without any dialog, using the EM user's preferred credential for the database service
  * type, and registers the session with m_client; returns true only when a session was added.
  */
 public boolean doConnectToTarget(String targetName) {
    boolean status = false;
    VdbIDLSession rsess = null;

    if (targetName == null) {
      return status;
    }

    VxxTargetCredentials creds = null;
    try {
      if (m_vdvUser != null) {

        VxxOEMKey key = m_oemKeySource.getOEMKey();

        VxxdClientCryptoContext cryptoContext = EMClient.getClientCryptoContext(key);

        // Get the preferred credential from the retrieved user.
        // Note: Service type of database ("oracle_sysman_database") must
        // follow.
        VdvPreferredCredential prefCred =
            m_vdvUser.getPreferredCredential(m_oemKeySource.getOEMKey(), targetName,
                "oracle_sysman_database");

        // Decrypt the encrypted credentials.
        prefCred.credential = cryptoContext.decrypt(prefCred.credential);

        // Get the user's locale.  The locale for the credential is the same.
        VdvLocale aLocale = m_vdvUser.getUserLocale(m_oemKeySource.getOEMKey());
        StringBuffer localeString =
            new StringBuffer(String.valueOf(aLocale.language)).append("_").append(aLocale.country).append("_")
                .append(aLocale.variant);

        String locale = localeString.toString();
        DatabaseCredentials credentials = null;

        // Use reflection to obtain DatabaseCredentials.
        Class c = Class.forName("oracle.sysman.emSDK.common.credentials.DatabaseCredentials");
        credentials = (DatabaseCredentials) c.newInstance();
        credentials.setCredential(prefCred.credential);

        // Unlike the static doConnect, empty or backslash usernames get no special handling here;
        // the parsed values are used as they are.
        creds =
            new VxxTargetCredentials(credentials.getUsername(), credentials.getPassword(),
                prefCred.serviceName, credentials.getRole(), locale);
      }
    } catch (VdvNoSuchUserException unfe) {
    } catch (VxxInvalidOEMKeyException e) {
    } catch (VxxIllegalAccessException e) {
    } catch (ClassNotFoundException e) {
    } catch (IllegalAccessException e) {
    } catch (InstantiationException e) {
    } catch (VxxdCryptoSessionException e) {
      VxxtTRACE.out("PrvtaOPSConnectCommandHandler::doConnectToTarget "+ e.getMessage());
    } catch (VxxCryptoException e) {
      VxxtTRACE.out(e);
    }

    // Any failure while reading credentials leaves creds null, so no connection is tried and false
    // is returned.
    if (creds != null) {
      VxxOEMKey oemKey = null;
      try {
         oemKey = m_oemKeySource.getOEMKey();

        if (oemKey != null) {
          // Same password encryption as in doConnect; with a null key the password is passed as
          // read.
          creds.password =
              VxxxString.byteArrayToAsciiString(EMClient.getClientCryptoContext(oemKey).encrypt(
                  creds.password.getBytes("UTF8")));
        }

        // getManagedSession is used here rather than getValidSession; the system-privilege check,
        // when m_client asks for it, runs on the session itself, and a session failing it is
        // closed and dropped so the method returns false.
        rsess = new VdbIDLSession(m_sessFactory.getManagedSession(oemKey, creds));
        if (m_client.getCheckSysPrivs()) {
          if (!rsess.checkSysPrivs()) {
            rsess.close();
            rsess = null;
          }
        }

      } catch (VdbLostConnectionException vdbLostConnectionException) {
        // Bootstrap app with SYSDBA/SYSOPER credentials: fall back to a disconnected session
        if (!((m_imgLoader instanceof VtaDbBootstrapApp) || (ClientRuntime.getDefault()
            .getResource(DB_BOOTSTRAP_APP) != null))
            || !isSYSDBA(creds)) {

        } else {
          // A failure of the disconnected attempt is ignored, leaving rsess null and the result
          // false.
          try {
            rsess = new VdbIDLSession(m_sessFactory.getSessionDisconnected(oemKey, creds));

          } catch (VdbLostConnectionException e) {
          } catch (VdbSQLException e) {
          }
        }
      } catch (VdbSQLException vdbSQLException) {
      } catch (VxxdCryptoSessionException e) {
        // Encryption and encoding errors are rethrown unchecked, as in doConnect.
        e.printStackTrace();
        String msg = "PrvtaOPSConnectCommandHandler.java::doConnectToTarget() ";
        msg += e.getMessage();
        VxxtTRACE.out(msg, 16);
        throw new RuntimeException(msg);
      } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        String msg = "PrvtaOPSConnectCommandHandler.java::doConnectToTarget() ";
        msg += e.getMessage();
        VxxtTRACE.out(msg, 16);
        throw new RuntimeException(msg);
      }
    }

    // Only a non-null session is registered, so m_client never receives null from this method.
    if (rsess == null)
      return false;
    // Add the VDB session to the session manager
    m_client.addVdbSession(rsess);
    status = true;
    return status;
  }
    /**
     * Static entry that fetches client, key, factory, session manager, image loader and frame from
     * the runtime, resolves the VdvUser for the session's username, and runs doConnect with
     * dblogon false so a direct connection is tried before any dialog.
     */
    public static VdbIDLSession doConnectTree(
            String targetName,
            String pType) {
        ClientRuntime runtime = ClientRuntime.getDefault();

        VdvUser vdvUser = null;
        VxxOEMKey oemKey = null;
        VdbIDLSessionFactory sessFactory = null;
        VtaDbSessionManager sessManager = null;
        ImageLoader imgLoader = null;
        BufferedFrame frame = null;


        EMClient emClient = (EMClient) runtime.getResource("EMSDK_CLIENT_RSC");

        oemKey = emClient.getSessionKey();
        sessFactory =(VdbIDLSessionFactory) runtime.getResource("DB_OBJECT_FACTORY_RSC");
        sessManager =(VtaDbSessionManager) runtime.getResource("DB_SESSION_MGR_RSC");
        imgLoader = (ImageLoader) runtime.getResource("EMSDK_IMG_LDR_RSC");
        frame =(BufferedFrame) runtime.getResource("EMSDK_APP_FRM_RSC");
        String userName = emClient.getSessionUsername();


        try {
            // A failed user lookup leaves vdvUser null, so doConnect derives no credentials and
            // opens the dialog with empty credentials, or only resets the connecting flag when no
            // frame resource exists.
            vdvUser = EMClient.getBackendUserManager().getUser(oemKey, userName);


        } catch (VdvNoSuchUserException unfe) {
        } catch (VxxIllegalAccessException ae) {
        } catch (VxxInvalidOEMKeyException eke) {
        }

        VtxWindowsUtil.setCursor(3, frame);
        VdbIDLSession sess =
                doConnect(
                        targetName,
                        pType,
                        vdvUser,
                        oemKey,
                        frame,
                        imgLoader,
                        sessFactory,
                        sessManager,
                                false);

        // doConnect does not register sessions itself, so a returned session is added to the
        // session manager here.
        if (sess != null) {

            sessManager.addVdbSession(sess);
        }
        VtxWindowsUtil.setCursor(0, frame);

        return sess;
    }

    /**
     * Disconnect from the selected target.
     */
    private void doDisconnect() {
      // Uses the runtime's session manager and removes the session by the first selection's target
      // name; nothing is removed when the selection is empty or not an ops type.
      VtaDbSessionManager sessManager =
              (VtaDbSessionManager)ClientRuntime.getDefault().getResource("DB_SESSION_MGR_RSC");

      String targetName = getSelectedTarget();

      if (targetName != null) {
          sessManager.removeVdbSession(targetName);
      }
  }

    /**
     * Returns the first selection's name only when its type is oracle_sysman_ops or
     * oracle_sysman_opsinst, recording that type in m_targetType; other types return null without
     * an alert, while an empty selection shows an alert and returns null.
     */
    private String getSelectedTarget() 
    {

        String targetName = null;

        // Get the selections
        EMSelection[] targets = m_selectionManager.getAllSelections();
        if (targets != null&& targets.length> 0) 
        {

          String type = targets[0].getType();

          // Check if first selection is an ops or opsinst
          if (type.equals("oracle_sysman_ops")|| type.equals("oracle_sysman_opsinst")) 
          {
              m_targetType = type;
              targetName = targets[0].getTargetName();
              // A null or empty name falls back to the service of the selection's session, and
              // stays as it was when there is no session.
              if (targetName == null ||targetName.equals("")) 
              {
                  // try to get it from the session if available
                  VdbIDLSession session = targets[0].getTargetSession();
                  if (session != null) 
                  {
                      targetName = session.getService();
                  }
              }
          }
          else 
          {
            return null;
          }
       }
       else 
       {
          String errorString = "There is no target selected";
          AppAlert alert = new AppAlert(m_frame, 0, 1);
          alert.setMessage(errorString);
          alert.runAlert();
       }

        return targetName;
    }

    /**
     * Shorthand that passes fromNavTree true, so an error that cannot be recovered is always
     * handed to _runAlert.
     */
    public static VdbIDLSession handleNoSessionException(VxxOEMKey oemKey, VxxTargetCredentials creds, Exception e,
                                                         BufferedFrame frame,
                                                         VdbIDLSessionFactory sessFactory, ImageLoader imgLoader, long errorCode) 
    {
        return handleNoSessionException(oemKey, creds, e, frame, sessFactory, imgLoader, errorCode,true);
    }
    /*
     *    if error is one of the following, then
     *    try to connect as sysdba -
     *    1089 - shutdown in progress
     *    1034 - oracle not available
     *    1033 - oracle initialization
     *    1090 - shutdown in progress
     *    20 - the error is shown before connecting
     *
     */
    public static VdbIDLSession handleNoSessionException(VxxOEMKey oemKey, VxxTargetCredentials creds, Exception e,
                                                         BufferedFrame frame,
                                                         VdbIDLSessionFactory sessFactory, ImageLoader imgLoader, long errorCode,boolean fromNavTree) {
        // True when the image loader is a VtaDbBootstrapApp or the runtime holds a
        // DB_BOOTSTRAP_APP resource; either one is enough.
        boolean isBootStrap =(!(imgLoader instanceof VtaDbBootstrapApp) &&(ClientRuntime.getDefault().getResource(DB_BOOTSTRAP_APP) == null))
                                  ? false : true;
        // Gives up unless all three hold: bootstrap mode, an error code from the list above and
        // internal, SYSDBA or SYSOPER credentials. E.g. code 1034 with role SYSDBA in bootstrap
        // mode continues, while the same code with role Normal returns null.
        if (!isBootStrap || !(errorCode == 1089 || errorCode == 1034 || errorCode == 1033 || errorCode == 1090 || errorCode == 20) || !isSYSDBA(creds)) 
        {
            if (fromNavTree) 
            {
                _runAlert(e, frame);
            }
            return null;
        }

        //trigger error alert
        if (errorCode == 20)
            _runAlert(e, frame);
        // Code 20 is alerted before the attempt; the disconnected session is both stored in the
        // static sess, which doConnect reads afterwards, and returned.
        try 
        {
              VdbIDLSession vdbsess = sessFactory.getSessionDisconnected(oemKey, creds);
              VdbIDLSession mqmsess = new VdbIDLSession(vdbsess);
              sess = mqmsess;

              return mqmsess;
        }
        catch (VdbLostConnectionException vdbLostConnectionException) 
        {
            // A failed disconnected attempt is alerted and null returned; these alerts do not
            // depend on fromNavTree.
            _runAlert(vdbLostConnectionException, frame);

        }
        catch (VdbSQLException vdbSQLException) 
        {
            _runAlert(vdbSQLException, frame);
        }
        return null;

    }

    /* true for internal, SYSDBA or SYSOPER logins */
    private static boolean isSYSDBA(VxxTargetCredentials creds) 
    {
        // Username internal qualifies whatever the role; all comparisons ignore case, so a role of
        // sysdba also counts.
        if (creds.username.equalsIgnoreCase(
                        "internal") ||
                        creds.role.equalsIgnoreCase("SYSDBA") ||
                        creds.role.equalsIgnoreCase("SYSOPER")) 
        {
            return true;
        }
        else 
        {
            return false;
        }

    }

    /**
     * Registers this listener for the three ids that commandIssued handles; commands reach it only
     * after this call.
     */
    public void setAdapter(ApplicationAdapter appAdapter) {
        appAdapter.addCommandListener(this, 9004);
        appAdapter.addCommandListener(this, 9005);
        appAdapter.addCommandListener(this, 9006);
    }
    /**
     * Runtime resource key whose presence marks bootstrap mode, as an alternative to the image
     * loader being a VtaDbBootstrapApp.
     */
    private static final String DB_BOOTSTRAP_APP =
            "DB_BOOTSTRAP_APP";


}
