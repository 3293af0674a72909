/*
 * Static helpers for a standby-database GUI: text, size and duration formatting, GridBag
 * placement, fetching init parameter text from a database session, modal error and question
 * alerts, and polling for a Data Guard ready flag. The alert paths share the static boxUp flag, so
 * a second error that arrives while one alert is running is traced instead of shown. After a box
 * closes, certain ORA codes in the message make the code ask the StandbyTree to disconnect, so
 * setTree must be called before such errors occur. The Throwable and String entry points check
 * whether they are on the Swing event thread and queue the alert with invokeLater when they are
 * not. Alert owners come from the caller's component, the frame given to setExceptionFrame, or a
 * temporary frame in that order.
 */
package oracle.sysman.vxx.standby;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.net.UnknownHostException;
import java.text.NumberFormat;

import javax.swing.SwingUtilities;

import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.vbo.VboDataSourceUpdateException;
import oracle.sysman.vbo.VboInitFailureException;
import oracle.sysman.vdb.VdbAutoCommitSession;
import oracle.sysman.vdb.VdbCORBASession;
import oracle.sysman.vdb.VdbIDLSession;
import oracle.sysman.vdb.VdbLostConnectionException;
import oracle.sysman.vdb.VdbSQLException;
import oracle.sysman.vdb.VdbStringResultSet;
import oracle.sysman.vt.standby.StandbyTree;
import oracle.sysman.vt.standby.StandbyTreeNode;
import oracle.sysman.vtt.standby.CreateInitFile;
import oracle.sysman.vtt.standby.SiteInfo;
import oracle.sysman.vxx.VxxHost;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * Every member is static and the class keeps no instance state.
 */
public class VxxUtil
{
    /**
     * Loaded once at class initialization; stbyMsgBundle supplies the replacement texts for
     * connection-loss codes and the unit words used by generateTimeInHrMinSecFormat.
     */
    public static MessageBundle stbyMsgBundle    = new MessageBundle("Standby");
    public static MessageBundle stbyVtoMsgBundle = new MessageBundle("StandbyVto");
    public static MessageBundle stbyVboMsgBundle = new MessageBundle("StandbyVbo");
    /**
     * True only while displayExceptionBox or reportError is inside runAlert; any alert request
     * that sees it set returns after a trace line, and it is cleared once the box and the
     * disconnect step are finished.
     */
    private static boolean      boxUp            = false;
    /**
     * Set by setTree and used after an alert closes to disconnect configurations when the message
     * carried a connection-loss code.
     */
    private static StandbyTree  stbyTree;
    /**
     * One constraints object reused by every addComponent call; this works because
     * GridBagLayout.setConstraints stores a copy, so later changes do not affect components
     * already added.
     */
    private static GridBagConstraints s_constraint = new GridBagConstraints();

    // Definitions of wait_for_dataguard bitmap in SYS.x$rfmp.flags.
    public static final int WAIT_FOR_DATAGUARD_BIT=1;

    /**
     * Shared by KBToMBString and getSizeFormatter; callers of getSizeFormatter get this same
     * instance, so changing it also changes KBToMBString output.
     */
    private static final NumberFormat m_sizeFormatter;
    private static final int SIZE_PRECISION = 3;
    private static final double MB_TO_KB_FACTOR = 1024.0;
    
    static
    {
        // getNumberInstance follows the default locale, so grouping and decimal separators depend
        // on it.
        m_sizeFormatter = NumberFormat.getNumberInstance();
        m_sizeFormatter.setMaximumFractionDigits(SIZE_PRECISION);
    }
    
    /**
     * Capitalizes the first character and lowercases the rest, e.g. "STANDBY" becomes "Standby"
     * and "pRIMARY db" becomes "Primary db"; null or empty input gives "".
     */
    public static String FormatString(String stringArg)
    {
        if((stringArg == null) || (stringArg.equals("")))
            return "";
        char charArg = stringArg.charAt(0);
        charArg = Character.toUpperCase(charArg);

        // The whole string is lowercased and then its first character dropped, so a one-character
        // input such as "a" yields just "A".
        stringArg = stringArg.toLowerCase().substring(1);
        return new StringBuffer(String.valueOf(charArg)).append(stringArg).toString();
    }

    /**
     * Divides by 1024 and formats to at most three fraction digits, e.g. 1536 gives "1.5" and 1000
     * gives 0.9765625, shown as "0.977"; in an English locale 2097152 gives "2,048".
     */
    public static String KBToMBString(double kb) {
       return m_sizeFormatter.format(kb / MB_TO_KB_FACTOR);
    }
    
    /**
     * The container must already use GridBagLayout, otherwise the cast throws ClassCastException.
     * All eleven constraint fields are written before setConstraints, and the plain add afterwards
     * passes no constraints, so the ones just registered stay in effect.
     */
    public static void addComponent(Container container, Component comp, int anchor, int fill, int gridheight,
                                    int gridwidth, int gridx, int gridy, Insets inset, int ipadx, int ipady, double weightx,
                                    double weighty)
    {
        GridBagLayout gbLayout = (GridBagLayout)container.getLayout();
        s_constraint.anchor= anchor;
        s_constraint.fill = fill;
        s_constraint.gridheight = gridheight;
        s_constraint.gridwidth = gridwidth;
        s_constraint.gridx = gridx;
        s_constraint.gridy = gridy;
        s_constraint.insets= inset;
        s_constraint.ipadx = ipadx;
        s_constraint.ipady = ipady;
        s_constraint.weightx = weightx;
        s_constraint.weighty = weighty;
        gbLayout.setConstraints(comp, s_constraint);
        container.add(comp);
    }


    /**
     * Reads the database's parameters through CreateInitFile, then hands the text to
     * fixupParameters with esName as the lock namespace suffix. Returns null when no parameter
     * buffer is produced; database errors propagate to the caller unchanged.
     */
    public static String createInitORA(VdbAutoCommitSession session, String esName, String filePrefix) throws VdbLostConnectionException, VdbSQLException
    {
        String initFileData = null;

        String initBuffer;
        CreateInitFile initFile = new CreateInitFile( session, true);
        if( initFile == null)
        {
            VxxtTRACE.out("VxxUtil::createInitORA: initFile is null");
            return initFileData;
        }

        // The parameter list is fetched before the buffer is read, the same order used by the IDL
        // overload and retrieveInit.
        initFile.getParamList();
        initBuffer = initFile.getParamBuffer();
        if (initBuffer == null)
        {
            VxxtTRACE.out("VxxUtil::createInitORA: initBuffer is null");
            return initBuffer;
        }

        // Fix-up init file with some unique initialization parameters
        initFileData = fixupParameters( initBuffer, esName, filePrefix);
        return initFileData;
    }


    /**
     * Same steps as the auto-commit overload, for an IDL session.
     */
    public static String createInitORA(VdbIDLSession session, String esName, String filePrefix) throws VdbLostConnectionException, VdbSQLException
    {
        String initFileData = null;

        String initBuffer;
        CreateInitFile initFile = new CreateInitFile( session, true);
        if( initFile == null)
        {
            VxxtTRACE.out("VxxUtil::createInitORA: initFile is null");
            return initFileData;
        }

        initFile.getParamList();
        initBuffer = initFile.getParamBuffer();
        if (initBuffer == null)
        {
            VxxtTRACE.out("VxxUtil::createInitORA: initBuffer is null");
            return initBuffer;
        }

        // Fix up some initialization parameters
        initFileData = fixupParameters( initBuffer, esName, filePrefix);
        return initFileData;
    }


    /**
     * Translation of known ORA codes is turned on.
     */
    public static void displayExceptionBox(Component parent,Throwable t)
    {
      displayExceptionBox(parent, t, true);        
    }


    /**
     * Builds the alert text from the throwable, optionally replaces connection-loss codes with
     * bundle texts, shows one modal alert unless another is already up, and then may force a tree
     * disconnect.
     */
    public static void displayExceptionBox(Component parent,Throwable t, boolean translateIfPossible)
    {
        String msgString = "";
        boolean forceDisconnect = false;

        // The error thrown by a failing static initializer is unwrapped, so the alert reports its
        // cause.
        if (t instanceof ExceptionInInitializerError)
            t = ((ExceptionInInitializerError)t).getException();

        Exception ex;
        
        // Runtime exceptions other than VxxRuntimeException are also printed to standard error;
        // VxxRuntimeException is shown as a plain message below instead.
        if (t instanceof RuntimeException && !(t instanceof VxxRuntimeException))
          t.printStackTrace();
               
        if (t instanceof Exception) {
            // Expose the wrapped VXX message if necessary
            ex = (Exception)t;        
            
            // For these three types the message comes from their reason field or getMessage; for
            // any other Exception msgString stays "", no code matches below, and the alert builds
            // its own text from the exception.
            if (ex instanceof VboDataSourceUpdateException) {                
                VxxtTRACE.out("\tmsg = " + msgString);
                msgString = ((VboDataSourceUpdateException)ex).reason;            
                VxxtTRACE.out("\tmsg = " + msgString);
            }
            else if (ex instanceof VboInitFailureException) {
                VxxtTRACE.out("\tmsg = " + msgString);
                msgString = ((VboInitFailureException)ex).reason;            
                VxxtTRACE.out("\tmsg = " + msgString);
            }
            else if (ex instanceof VxxStandbyException) {
                VxxtTRACE.out("\tmsg = " + msgString);
                msgString = ((VxxStandbyException)ex).getMessage();            
                VxxtTRACE.out("\tmsg = " + msgString);            
            }            
            

            // Translate the exception to a friendlier message if appropriate
            if (translateIfPossible){
              // A null reason falls back to toString so the code checks below always have a string
              // to search.
              if (msgString == null) {
                VxxtTRACE.out("displayExceptionBox(): **** Null Message Returned **** ");
                msgString = t.toString();
              }
    
              // The checks run in sequence on the possibly replaced text, so once a message has
              // been swapped for a bundle text later checks test that text rather than the
              // original.
              if (msgString.indexOf("ORA-03113") != -1 ||
                  msgString.indexOf("ORA-01034") != -1 ||
                  msgString.indexOf("ORA-03114") != -1) {
                       // Lost Connection
                  msgString = stbyMsgBundle.getMessage("3987", false);
                  forceDisconnect = true;
              }
                 // Lost Connection or Management Server downtime
              if( msgString.indexOf("ORA-16544") != -1 ||
                  msgString.indexOf("ORA-16525") != -1) {
                  msgString = stbyMsgBundle.getMessage("3989", false);
                  forceDisconnect = true;
              }
              // Management Server connection lost.
              if( msgString.indexOf("ORA-16541") != -1)
              {
                  msgString = stbyMsgBundle.getMessage("4025", false);
                  forceDisconnect = true;
              }
              // These codes only request the disconnect; the original text is kept in the alert.
              if( msgString.indexOf("ORA-16569") != -1 ||
                  msgString.indexOf("STANDBYVBO-0203") != -1 ||
                  msgString.indexOf("ORA-16532") != -1) {
                  forceDisconnect = true;
              }
            } /* if translateIfPossible */
        } /* if (t instanceof Exception) */
        else {
            // A Throwable that is not an Exception is printed, its text is built from bundle entry
            // 1400 with toString and the message, and it is wrapped in a plain Exception so the
            // alert constructors below can take it.
            t.printStackTrace();
            String s = t.getMessage();
            if (s == null)
                msgString = t.toString();
            else {
                msgString = VxxMessage.getMessage("1400", new Object[] {
                    t.toString(), s
                });
            }
            ex = new Exception(msgString);
        }

        // Resolves an owner Frame or Dialog, possibly creating a temporary frame that the dispose
        // call below destroys.
        TempParent tempParent = TempParent.getTempParent(parent);
        AppAlert alert = null;

        // A VxxRuntimeException shows only its message in a plain AppAlert; everything else uses
        // StandbyExceptionAlert, with the default-text constructor when no message was extracted.
        if (t instanceof VxxRuntimeException)
        {
            msgString = getThrowableMsgString(ex);
            if (tempParent.isFrame())
                alert = new AppAlert(tempParent.getFrame(), msgString, 1, 1);
            else
                alert = new AppAlert(tempParent.getDialog(), msgString, 1, 1);
        }
        else
          if (tempParent.isFrame())
          {
              if (msgString == null || msgString.equals(""))
                  alert = new StandbyExceptionAlert(tempParent.getFrame(), ex, true);
              else
                  alert = new StandbyExceptionAlert(tempParent.getFrame(), ex, msgString, 1, 1);
          }
          else
              if (msgString == null || msgString.equals(""))
                  alert = new StandbyExceptionAlert(tempParent.getDialog(), ex, true);
              else
                  alert = new StandbyExceptionAlert(tempParent.getDialog(), ex, msgString, 1, 1);
        
        // The alert has already been built here, but while another box is running it is dropped
        // without being shown.
        if( boxUp == true )
        {
            VxxtTRACE.out("displayExceptionBox(): *** Already handled exception ***: " + msgString);
            return;
        }
        boxUp = true;
        // boxUp stays set until runAlert returns, so errors reported meanwhile are traced instead
        // of stacking a second box.
        alert.runAlert();
        alert.dispose();
        tempParent.dispose();

        // After user closes the exception box go and force a disconnect if needed.
        // If no configuration could be disconnected and we are running on the
        // tree expand thread, let the tree node handle the disconnect.
        if (forceDisconnect && !stbyTree.disconnectSelectedConfig() && !stbyTree.disconnectEmptyConfig()
            && Thread.currentThread().getName().equals("StandbyTreeNode-Expand-Thread"))
            StandbyTreeNode.forceDisconnect = true;

        boxUp = false;
    }


    /**
     * On the event thread the box is shown immediately with no parent component; otherwise it is
     * queued and this call returns before the box appears.
     */
    public static void displayExceptionBox(Throwable t)
    {
        if (SwingUtilities.isEventDispatchThread())
            displayExceptionBox(null, t);
        else
            displayExceptionBoxLater(t);
    }


    /**
     * t is final so the queued Runnable can capture it; the box uses no parent component.
     */
    public static void displayExceptionBoxLater(final Throwable t)
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run()
            {
                VxxUtil.displayExceptionBox(null, t);
            }
        }
        );
    }


    /**
     * Returns true only when runAlert returns 1; any other result gives false. This path does not
     * check or set boxUp.
     */
    public static boolean displayQuestionDialog(Component parent, String message)
    {
        boolean flag = false;
        TempParent tempParent = TempParent.getTempParent(parent);
        AppAlert alert;
        if (tempParent.isFrame())
            alert = new AppAlert(tempParent.getFrame(), message, 1, 3);
        else
            alert = new AppAlert(tempParent.getDialog(), message, 1, 3);
            
        if (alert.runAlert() == 1)
            flag = true;
        alert.dispose();
        tempParent.dispose();            
                
        return flag;
        
    }


    /**
     * With no component the owner is the fallback frame or a temporary frame.
     */
    public static boolean displayQuestionDialog(String message)
    {
        return displayQuestionDialog(null, message);
    }


    /**
     * Both database exception types are turned into VxxStandbyException carrying their reason
     * text, so callers handle a single type.
     */
    public static String[][] executeQuery(VdbIDLSession s, String sql) throws VxxStandbyException
    {
        String result[][] = null;

        try
        {
            result = s.executeQuery(sql);
        }
        catch(VdbLostConnectionException ex)
        {
            throw new VxxStandbyException(ex.reason);
        }
        catch(VdbSQLException ex)
        {
            throw new VxxStandbyException(ex.reason);
        }
        return result;
    }

    // Makes sure there is a lock namespace in the init.ora, adding a
    // randomly prefixed one if none has been set.
    public static String fixupParameters(String initFileData, String suffix, String prefix)
    {
        if( initFileData == null)
        {
            VxxtTRACE.out("VxxUtil:fixupParameters: initFileData is null");
            return null;
        }

        // Check to see if the lock_name_space has been set
        int iPos = initFileData.indexOf("lock_name_space");
        if( iPos == -1)
        {
            // Get a random number
            int num = (int)(Math.random() * 99);
            String lock_name_space = Integer.toString(num) + "_" + suffix;

            // Set the lock name
            if( lock_name_space.length() > 8)
                lock_name_space = lock_name_space.substring(0,8);
            initFileData = initFileData + "lock_name_space=" + lock_name_space + "\n";
        }
        return initFileData;
    }
    
    /**
     * Parses a seconds count, drops any fraction, and joins hour, minute and second parts; each
     * count is followed directly by a bundle text chosen by whether it equals 1. Example: "3725.7"
     * gives 3725, so 5 seconds and 62 minutes, split into 1 hour and 2 minutes. Input of 45 gives
     * only the seconds part; a non-numeric string throws NumberFormatException.
     */
    public static String generateTimeInHrMinSecFormat( String time)
    {
        float timeInFloat = Float.valueOf( time).floatValue();
        long timeInLong = (long) timeInFloat;
        
        String timeInHrMinSecFormat;
        long seconds, minutes, hours;
                
        seconds = timeInLong % 60;
        minutes = timeInLong / 60;
        
        String secondsString = new StringBuffer(String.valueOf( seconds)).append((seconds == 1) ? VxxUtil.stbyMsgBundle.getMessage("3768", false) : VxxUtil.stbyMsgBundle.getMessage("3771", false)).toString();
        String hoursString;
        String minutesString;
        if( minutes > 0)
        {
            hours = minutes / 60;
            minutes = minutes % 60;    

            hoursString = new StringBuffer(String.valueOf( hours )).append((hours == 1) ? VxxUtil.stbyMsgBundle.getMessage("3770", false) : VxxUtil.stbyMsgBundle.getMessage("3773", false)).toString();
            minutesString = new StringBuffer(String.valueOf( minutes)).append((minutes == 1) ? VxxUtil.stbyMsgBundle.getMessage("3769", false) : VxxUtil.stbyMsgBundle.getMessage("3772", false)).toString();

            // Once the total reaches an hour all three parts are printed, even zero ones: 3600
            // gives 1 hour, 0 minutes and 0 seconds.
            if( hours > 0)
            {
                timeInHrMinSecFormat = new StringBuffer(String.valueOf( hoursString)).append(" ").append( minutesString).append(" ").append( secondsString).toString();
            }
            else
            { 
                timeInHrMinSecFormat = new StringBuffer(String.valueOf( minutesString)).append(" ").append( secondsString).toString();
                
            }                              
        }
        else
        {
            timeInHrMinSecFormat = secondsString;
        }

        return timeInHrMinSecFormat;
    }

    /**
     * Returns the shared instance, not a copy.
     */
    public static NumberFormat getSizeFormatter() {
        return m_sizeFormatter;
    }
    
    /**
     * Prints the trace into an in-memory writer so it can be returned as text instead of going to
     * standard error.
     */
    public static String getStackTrace(Throwable t)
    {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        t.printStackTrace(pw);
        return sw.toString();
    }


    /**
     * Wraps the message text as a one-element argument array.
     */
    public static Object[] getThrowableMsg(Throwable t)
    {
        return new Object[] {
            getThrowableMsgString(t)
        };
    }


    /**
     * Falls back to toString when the message is null, so a non-null throwable always yields
     * non-null text.
     */
    public static String getThrowableMsgString(Throwable t)
    {
        String s = t.getMessage();
        if (s == null)
            s = t.toString();
        return s;
    }

    /**
     * Compares the canonical names from VxxHost with case-sensitive equals. An
     * UnknownHostException for either host is shown in an exception box and the result is false.
     */
    public static boolean isSameNode(SiteInfo siteInfo1, SiteInfo siteInfo2)
    {
        
        try
        {

            String hostName1 = siteInfo1.getHostName();             
            String hostName2 = siteInfo2.getHostName();             
                
            String cannoicalHostName1 = VxxHost.GetCanonicalHostNameEx(hostName1);
            String cannoicalHostName2 = VxxHost.GetCanonicalHostNameEx(hostName2);

                                
            if (cannoicalHostName1.equals(cannoicalHostName2))
                return true;
        }
        catch(UnknownHostException e)
        {
           displayExceptionBox( e);            
        }

        return false;
    }
    

    /**
     * True when the UTF-8 encoding is at most 30 bytes: 30 ASCII characters pass, while 16
     * characters that each take two bytes (32 bytes) fail. UTF8 is a charset every JVM must
     * support, and the empty catch would leave the result true.
     */
    public static boolean isValidNumBytes(String iString)
    {
        boolean bValid = true;

        // Check for length
        try
        {
            byte[] bs = iString.getBytes("UTF8");
            VxxtTRACE.out("VxxUtil:isValidNumBytes len=" + bs.length);
            if( bs.length > 30)
                bValid = false;
        }
        catch(UnsupportedEncodingException ue)
        {
        }
        return bValid;
    }

    public static void reportError(Component parent, String message, int type)
    {
        reportError(parent, message, type, true);
    }

    /**
     * Unlike displayExceptionBox, boxUp is checked before anything is built, so a nested call
     * creates no alert at all. type is passed as the alert's first argument; the second is always
     * 1.
     */
    public static void reportError(Component parent, String message, int type, boolean translateIfPossible)
    {
        boolean runFromTree = false;
        String s = message;
        if( boxUp == true)
        {
            VxxtTRACE.out("reportError: z*** Already handled exception ***: " + s);
            return;
        }
        TempParent tempParent = TempParent.getTempParent(parent);
        AppAlert alert;

        // Canonize some messages 
        if (translateIfPossible){
          // Same code groups as displayExceptionBox: the first three groups replace the text with
          // a bundle message, and all four request a disconnect after the box closes.
          if( s.indexOf("ORA-03113") != -1 || s.indexOf("ORA-01034") != -1 || s.indexOf("ORA-03114") != -1)
          {
              s = stbyMsgBundle.getMessage("3987", false);
              runFromTree = true;
          }
          // Lost Connection or Management Server downtime
          if( s.indexOf("ORA-16544") != -1 || s.indexOf("ORA-16525") != -1)
          {
              s = stbyMsgBundle.getMessage("3989", false);
              runFromTree = true;
          }
          // Management Server connection lost.
          if( s.indexOf("ORA-16541") != -1)
          {
              s = stbyMsgBundle.getMessage("4025", false);                        
              runFromTree = true;    
          }      
          if( s.indexOf("ORA-16569") != -1 ||
              s.indexOf("STANDBYVBO-0203") != -1 || 
              s.indexOf("ORA-16532") != -1)
          {
              runFromTree = true;    
          }
        }

        if (tempParent.isFrame())
        {
            alert = new AppAlert(tempParent.getFrame(), s, type, 1);
        } else
        {
            alert = new AppAlert(tempParent.getDialog(), s, type, 1);
        }
        
        boxUp = true; 
        alert.runAlert();
        alert.dispose();            
        tempParent.dispose();            

        // Go and forced disconnect
        if( runFromTree  == true)
        {
            // After user closes the exception box go and disconnect.
            if( stbyTree.disconnectSelectedConfig() == false)
               stbyTree.disconnectEmptyConfig();
        }
                
        boxUp = false;
    }


    /**
     * Translation is on, and the boolean overload fixes the type at 1.
     */
    public static void reportError(String message)
    {
        reportError(message, true);
    }


    /**
     * On the event thread the alert runs now; otherwise it is queued with translation on.
     */
    public static void reportError(String message, int type) {
        if (SwingUtilities.isEventDispatchThread())
            reportError(null, message, type);
        else
            reportErrorLater(message, type);
    }

   
    /**
     * Like the typed overload but always uses type 1.
     */
    public static void reportError(String message, boolean translateIfPossible) {
        if (SwingUtilities.isEventDispatchThread())
            reportError(null, message, 1, translateIfPossible);
        else
            reportErrorLater(message, 1, translateIfPossible);
    }


    public static void reportError(Throwable t) {
        reportError(t, true);
        
    }
    
    
    /**
     * Only the message text reaches the dialog; the stack trace is not shown.
     */
    public static void reportError(Throwable t, boolean translateIfPossible)
    {
        reportError(getThrowableMsgString(t), translateIfPossible);
    }


    public static void reportErrorLater(String s, int i)
    {
        reportErrorLater(s, i, true);
    }


    /**
     * The parameters are final so the queued Runnable can capture them; the alert has no parent
     * component.
     */
    public static void reportErrorLater(final String msg, final int type, final boolean translateIfPossible)
    {
        SwingUtilities.invokeLater(new Runnable() {

            public void run()
            {
                VxxUtil.reportError(null, msg, type, translateIfPossible);
            }
        }
        );
    }


    /**
     * Same retrieval as createInitORA but with the caller's isLocal flag; the buffer is returned
     * unmodified, without fixupParameters, and database errors are turned into
     * VxxStandbyException.
     */
    public static String retrieveInit(VdbIDLSession session, boolean isLocal) throws VxxStandbyException
    {
        String initFileData = null;
        try
        {
            String initBuffer;
            CreateInitFile initFile = new CreateInitFile( session, isLocal);
            if(initFile == null)
            {
                VxxtTRACE.out(new StringBuffer("VxxUtil::retrieveInit: initFile is null").toString());
                return initFileData;
            }
            initFile.getParamList();
            initBuffer = initFile.getParamBuffer();
            if(initBuffer == null)
            {
                VxxtTRACE.out(new StringBuffer("VxxUtil::retrieveInit: initBuffer is null").toString());
                return initBuffer;
            }
            initFileData = initBuffer;
        }
        catch(VdbLostConnectionException ex)
        {
            throw new VxxStandbyException(ex.reason);
        }
        catch(VdbSQLException ex)
        {
            throw new VxxStandbyException(ex.reason);
        }
        return initFileData;
    }


    /**
     * Runs code on the event thread and waits for it. invokeAndWait throws an Error when called
     * from the event thread itself, so that case runs the code directly and wraps any Throwable in
     * InvocationTargetException, as invokeAndWait does for exceptions thrown by run.
     */
    public static void serializeOntoEventDispatchThread(Runnable code) throws InvocationTargetException, InterruptedException
    {
        if(SwingUtilities.isEventDispatchThread())
            try
            {
                code.run();
            }
            catch(Throwable x)
            {
                throw new InvocationTargetException(x);
            }
        else
            SwingUtilities.invokeAndWait(code);
    }


    /**
     * Every later alert whose parent has no enclosing Frame or Dialog is owned by this frame.
     */
    public static void setExceptionFrame(Frame w)
    {
        VxxUtil.TempParent.setFallbackWindow(w);
    }


    /**
     * Needed before any alert whose message triggers a disconnect, since both alert paths then
     * call into this tree.
     */
    public static void setTree(StandbyTree t)
    {
        VxxUtil.stbyTree = t;
    }


    /**
     * Returns the span from the first '<' through the last '>' inclusive, e.g. "ERR <BEGIN x;
     * END;> at" gives "<BEGIN x; END;>"; if either character is missing the input is returned
     * unchanged.
     */
    public static String showPLSQL(String input)
    {
        int pos1 = input.indexOf('<');
        if(pos1 == -1)
            return input;
        int pos2 = input.lastIndexOf('>');
        if(pos2 == -1)
            return input;
        else
            return input.substring(pos1, pos2 + 1);
    }


    /**
     * Drops one trailing character per pass and re-encodes until the UTF-8 form is at most 30
     * bytes, so a 35-character ASCII name becomes its first 30 characters.
     */
    public static String validateName(String iString)
    {
        String oString = iString;

        // Check for length
        while( isValidNumBytes(oString) == false)
        {
            oString = oString.substring(0,oString.length()-1);
        }
        return oString;
    }

    /**
     * Delegates to the CORBA overload through the session's tie object.
     */
    public static boolean waitForDR(VdbAutoCommitSession session)
    {
       return waitForDR(session.getTieObject());
    }


    /**
     * After an initial one-second sleep, runs the query once a second up to 60 times and returns
     * true as soon as FLAGS has bit 1 set. Returns false when the result does not have exactly one
     * row, when FLAGS is not a number (reported), after 60 polls, or on a database error (reported
     * untranslated). Interrupted sleeps are ignored, so an interrupt does not end the wait early.
     */
    public static boolean waitForDR(VdbCORBASession session)
    {
        final int waitTimeSecs = 60;
        final String sqlText = "SELECT FLAGS FROM X$RFMP";
        int i = 0;
        
        // Before the first iteration, sleep for a second.
        try
        {
            Thread.sleep(1000);
        }
        catch (InterruptedException e1)
        {
            // No action required.
        }
        
        try
        {
            for ( ; i < waitTimeSecs; i++)
            {
                VdbStringResultSet result = new VdbStringResultSet(
                        session.executeQuery(sqlText));

                String flags;
                
                if (result.getNumRows() != 1)
                {
                    return false;
                }

                flags = result.getItem(0,0);

                flags.trim();

                // An empty value counts as not ready, and polling continues.
                if (flags != null && flags.length() > 0)
                {
                    try
                    {
                        int iFlags = Integer.valueOf(flags).intValue()
                                & VxxUtil.WAIT_FOR_DATAGUARD_BIT;

                        if (iFlags > 0)
                        {
                            // Done!!!
                            VxxtTRACE.out("Waited " + i
                                    + " seconds for Data Guard to start.");
                            return true;
                        }
                    }
                    catch (NumberFormatException nfe)
                    {
                        VxxtTRACE.out("VxxUtil:WaitForDataGuard: NumberFormatException");
                        VxxUtil.reportError(nfe);

                        // Don't loop with an unexpected error.
                        return false;
                    }
                }

                // Not done yet: sleep for another second.
                try
                {
                    Thread.sleep(1000);
                }
                catch (InterruptedException e)
                {
                    // No action required.
                }
            }

            VxxtTRACE.out("Timed out after " + i
                + " seconds waiting for Data Guard to start.");
            return false;
        }
        catch (VdbLostConnectionException lce)
        {
            VxxtTRACE.out("VxxUtil:WaitForDataGuard: VdbLostConnectionException "+lce.reason);
            // Passing false for translation shows the raw reason and, because no code is
            // translated, never triggers a tree disconnect.
            VxxUtil.reportError(new VxxStandbyException(lce.reason),false);
        }
        catch (VdbSQLException lce)
        {
            VxxtTRACE.out("VxxUtil:WaitForDataGuard: VdbSQLException "+lce.reason);
            VxxUtil.reportError(new VxxStandbyException(lce.reason),false);
        }

        return false;
    }


    /**
     * Delegates to the CORBA overload through the IDL session's CORBA session.
     */
    public static boolean waitForDR(VdbIDLSession session)
    {
       return waitForDR(session.getCORBASession());
    }


    /**
     * Chooses the owner window for an alert. m_createdWindow records whether this object made the
     * frame, so dispose destroys only that temporary frame and never the caller's window or the
     * shared fallback.
     */
    private static class TempParent
    {

        private Window m_parentWindow;
        private boolean m_createdWindow;

        private TempParent(Component c)
        {
            m_createdWindow = false;
            Window w = findParent(c);
            // Lookup order: the component's own Frame or Dialog ancestor, then the fallback frame,
            // then a new Frame. The owner is therefore always a Frame or a Dialog, so isFrame
            // being false means getDialog's cast succeeds.
            if(w == null)
            {
                w = s_fallbackFrame;
                if(w == null)
                {
                    w = new Frame();
                    m_createdWindow = true;
                }
            }
            m_parentWindow = w;
        }

        void dispose()
        {
            if(m_createdWindow)
                m_parentWindow.dispose();
        }


        /**
         * Also disposes a created frame when the object is finalized without an explicit dispose
         * call.
         */
        protected void finalize() throws Throwable
        {
            dispose();
            super.finalize();
        }

        /**
         * Walks up the parent chain from c, c included, and returns the first Dialog or Frame;
         * windows of any other kind are passed over, and a null component gives null.
         */
        private static Window findParent(Component c)
        {
            for(; c != null; c = c.getParent())
                if((c instanceof Dialog) || (c instanceof Frame))
                    return (Window)c;

            return null;
        }

        Dialog getDialog()
        {
            return (Dialog)m_parentWindow;
        }


        Frame getFrame()
        {
            return (Frame)m_parentWindow;
        }


        static TempParent getTempParent(Component c)
        {
            return new TempParent(c);
        }


        boolean isFrame()
        {
            return m_parentWindow instanceof Frame;
        }


        public static void setFallbackWindow(Frame w)
        {
            VxxUtil.TempParent.s_fallbackFrame = w;
        }

        /**
         * Shared by all TempParent instances and set only through setExceptionFrame.
         */
        private static Frame s_fallbackFrame;

    }


}
