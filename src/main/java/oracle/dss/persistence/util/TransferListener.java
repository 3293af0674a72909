package oracle.dss.persistence.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import oracle.dss.persistence.persistencemanager.common.PersistenceManagerAbortException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerCancelException;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerEvent;
import oracle.dss.persistence.persistencemanager.common.PersistenceManagerListener;

/**
 * TransferListener class receive PersistenceManagerEvents from transfer command.
 * Based on PersistenceManagerEvent, can decide whether to continue,
 * or abort(cancel) transfer.
 **/
class TransferListener implements PersistenceManagerListener {

    /**
     * The no-argument constructor leaves all three options off.
     */
    private boolean m_abortOnError = false;
    private boolean m_verbose = false;
    private boolean m_interactive = false;

    /**
     * Constructor.
     **/

    public TransferListener() {
    }

    public TransferListener(boolean verbose,boolean abortOnError) {
        m_verbose = verbose;
        m_abortOnError = abortOnError;
    }

    /**
     * setter that determines if we want to abort on error.
     * An exception will be thrown.
     **/
    public void setAbortOnError(boolean value) {
        m_abortOnError=value;
    }

    /**
     * setVerbose setter to set verbose value
     **/
    public void setVerbose(boolean verbose) {
        m_verbose=verbose;
    }

    public boolean isVerbose() {
        return m_verbose;
    }

    /**
     * setInteractive setter to set interactive value
     **/
    public void setInteractive(boolean interactive) {
        m_interactive=interactive;
    }

    public boolean isInteractive() {
        return m_interactive;
    }

    /**
     * getter to see if we want to abort when an error occurred
     * 
     **/
    public boolean isAbortOnError() {
        return m_abortOnError;
    }

    /**
     * listen to PersistenceManager events. Print and decide whether to proceed.
     **/
    public void persistenceManagerAction(PersistenceManagerEvent event) throws PersistenceManagerAbortException {

        String eventString="Unknown";
        /**
         * If global m_verbose is turned on - print out more information - else -
         * just whether exception happened or not.
         **/
        if(m_verbose) {
            // Codes not listed here keep the label "Unknown"; the label is used only for printing.
            switch(event.getEventType()) {
                case 1000:  eventString="START";  break;
                case 1007:  eventString="STOP";   break;
                case 1001:  eventString="BEFORE_FOLDER"; break;
                case 1008:  eventString="AFTER_FOLDER"; break;
                case 1002:  eventString="BEFORE_OBJECT"; break;
                case 1009:  eventString="AFTER_OBJECT"; break;
                case 1003:  eventString="BEFORE_ACL"; break;
                case 1010:  eventString="AFTER_ACL"; break;
                case 1004:  eventString="BEFORE_ASSOCIATE"; break;
                case 1011:  eventString="AFTER_ASSOCIATE"; break;
                case 1005:  eventString="BEFORE_REFERENCE"; break;
                case 1012:  eventString="AFTER_REFERENCE"; break;
                case 1006:  eventString="BEFORE_OVERWRITE"; break;
                case 1013:  eventString="AFTER_OVERWRITE"; break;
                case 1014:  eventString="BEFORE_SUPPORTING_FOLDER"; break;
                case 1015:  eventString="AFTER_SUPPORTING_FOLDER"; break;
            }

            System.out.println("Name: "+event.getName()+" Type: "+eventString+" Succes: "+ event.isSuccessful());

            // Prompting happens only in verbose mode; setting interactive alone has no effect.
            if(m_interactive) {
                System.out.println("1)continue, 2)abort, 3)cancel Action:");
                // If reading fails the answer stays "1", and end of input gives null; both, like
                // any unrecognised reply, let the transfer continue.
                String answ = "1";
                try {
                    BufferedReader isr = new BufferedReader(new InputStreamReader(System.in));
                    answ = isr.readLine();
                } catch (Exception ex) {
                }
                // Reply 2 raises the abort exception, reply 3 the cancel exception.
                if("2".equals(answ)) throw new PersistenceManagerAbortException();
                else if("3".equals(answ)) throw new PersistenceManagerCancelException();
            }
        }
        /**
         * Error happened - it will be passed by BIException.
         * we only print error part.
         **/
        if(event.isSuccessful() == false) {
            System.out.println("Error exporting object: " + event.getName());
            System.out.println(event.getBIException().toString());

            // With abort-on-error set, the first failed event prints "Aborted" and raises the
            // cancel exception, stopping further processing.
            if(m_abortOnError) {
                System.out.println("Aborted");
                throw new PersistenceManagerCancelException();
            }

        }
    }
}
