/*
 * Tracks the data security policy (DSP) for one dimension or cube. Each constructor records the
 * object's owner and name, and initDataSecurityDO derives the DSP name from them and reads the
 * policy into dspDO. readXMLDocument then turns each realm of that policy into a UInstanceSetDO
 * kept in m_instanceSetList. createACLDocument creates the DSP if it is missing, writes an ACL
 * document and appends it to a realm's constraints, committing or rolling back as one unit. The
 * flags m_readDocumentYet, m_instanceSetInitYet and m_isCreate record progress through this
 * sequence, and init, deleteDocument, enablePolicies and disablePolicies reset some of them.
 */
package oracle.olap.awm.dataobject.olapi;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import oracle.olap.awm.dataobject.DataObject;
import oracle.olap.awm.dataobject.aw.WorkspaceDO;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.ACLDocument;
import oracle.olap.awm.dataobject.dialog.olapi.datasecurity.AccessControlEntry;
import oracle.olap.awm.util.Logger;
import oracle.olap.awm.util.MiscUtils;
import oracle.olap.awm.util.ORASUtil;
import oracle.olapi.metadata.mdm.MdmCube;
import oracle.olapi.metadata.mdm.MdmPrimaryDimension;

public class UDataSecurityDO extends UModelDO {

    // Constructor to use with a Dimension
    public UDataSecurityDO (WorkspaceDO wdo, UDimensionDO m_dimDO) {
        // Send the dimension as the parent
        super( wdo, m_dimDO.getDimension() );
        // The user, owner and node name are stored as given; they are upper-cased only when passed
        // to initDataSecurityDO, so getCurrentUser and getName keep the original case.
        m_user        = getDatabaseDO().getUsername();
        m_nodeOwner   = m_dimDO.getDimension().getOwnerName();
        m_nodeDisplay = m_dimDO.getDimension().getName();
        this.m_dimDO  = m_dimDO;
        m_dim         = m_dimDO.getDimension();
        m_isDim       = true;
        m_readDocumentYet = false;
        m_instanceSetInitYet = false;
        m_conn = getDatabaseDO().getConnection();
        // Only on databases reported as 12 or later are the DSP name and description set;
        // otherwise getDSPName stays null.
        if( getDatabaseDO().isDBCompatibleGreaterEqual12() ) {
            try {
                initDataSecurityDO(m_conn, 
                                   m_user.toUpperCase(),
                                   m_nodeOwner.toUpperCase(),
                                   m_nodeDisplay.toUpperCase());
            } catch( Exception e) { 
                // Errors are shown to the user rather than thrown, so the object is still built,
                // possibly with no DSP read.
                e.fillInStackTrace();
                MiscUtils.showError( "UDataSecurityDO.update", e );
            }
        }
    }

    // Constructor to use with a Cube
    public UDataSecurityDO (WorkspaceDO wdo, UCubeDO m_cubeDO) {
        // Send the cube as the parent
        super( wdo, m_cubeDO.getCube() );           
        m_user        = getDatabaseDO().getUsername();    
        m_nodeOwner   = m_cubeDO.getCube().getOwnerName(); 
        m_nodeDisplay = m_cubeDO.getCube().getName();      
        this.m_cubeDO = m_cubeDO;
        m_cube        = m_cubeDO.getCube();
        m_isDim       = false;   
        m_readDocumentYet = false;
        m_instanceSetInitYet = false;
        m_conn = getDatabaseDO().getConnection();
        // Unlike the dimension constructor, this one always sets the DSP name; readDSPDO still
        // skips the database read on databases older than 12.
        try {
            initDataSecurityDO(m_conn,
                               m_user.toUpperCase(),
                               m_nodeOwner.toUpperCase(),
                               m_nodeDisplay.toUpperCase());
        } catch( Exception e) {                
            e.fillInStackTrace();
            MiscUtils.showError( "UDataSecurityDO.update", e );
        }
    } 
    
    public boolean equals( Object obj ) {
        boolean areEqual = false;
        if ( obj instanceof UDataSecurityDO ) {
            // Equality rests only on the display name, so a dimension and a cube with the same
            // name compare equal.
            areEqual = getName().equals( ((UDataSecurityDO) obj).getName() );
        }
        return areEqual;
    }

    public boolean getInitialDOState () {
        return m_initialized;
    }

    public void setInitialDOState ( boolean m_initialized ) {
        this.m_initialized = m_initialized;
    }

    public UDimensionDO getDimensionDO () {
        return m_dimDO;
    }

    public UCubeDO getCubeDO () {
        return m_cubeDO;
    }

    public String getCurrentUser () {
        return m_user;
    }

    public MdmPrimaryDimension getDimension () {
        return m_dim;
    }

    public MdmCube getCube () {
        return m_cube;
    }

    public boolean isDim () {
        return m_isDim;
    }

    public String getOwner () {
        String owner = new String();

        // The owner is fetched from the wrapped MDM object on each call, choosing the dimension or
        // the cube by m_isDim.
        if ( isDim() ) {
            owner = m_dimDO.getDimension().getOwner().getName();
        } else {
            owner = m_cubeDO.getCube().getOwner().getName() ;
        }

        return owner;
    }

    public String getName () {
        return m_nodeDisplay;
    }

    public void addNewInstanceSetDO ( UInstanceSetDO uisdo ) {
        // The list is shared with callers through getInstanceSetList, so adds and removes here are
        // seen by anyone holding it.
        m_instanceSetList.add( uisdo );
    }

    public void removeInstanceSetDO ( UInstanceSetDO uisdo ) {
        m_instanceSetList.remove( uisdo );
    }

    public List<UInstanceSetDO> getInstanceSetList () {
        return m_instanceSetList;
    }

    public void createACLDocument ( List<AccessControlEntry> acList,
                                    String aclDocName,
                                    String aclDocDesc,
                                    String instanceSetName)
        throws SQLException {
        // All steps use the database DO's connection and are committed together at the end.
        String method = "createACLDocument.createACLDocument";
        Connection conn = getDatabaseDO().getConnection();

         try {
            // Create DSP document if not already creatd.
            if ( !readDSPDO(conn, getDSPName()) ) {
                createDSP(conn);
            }

            // Create the ACL document.
            ACLDocument aclDoc = new ACLDocument( getCurrentUser(), 
                                                  aclDocName,
                                                  aclDocDesc,
                                                  conn);
            aclDoc.createACLDocument( acList);

            // Set the ACL Document as a child of the instance set owner.
            // This way the instance set owner can perform AW DML on the ACL
            // Document.
            for( AccessControlEntry ace : acList ) {
                String userType = ace.getUserType();
                if( userType.equalsIgnoreCase( "Document" ) ) {
                    ORASUtil.setACLParent( conn, aclDocName, ace.getUser() );
                    break;
                }
            }

            // Appends the ACL Document into the Realm Contraint list.
            List<String> constraints = new ArrayList<String>();
            constraints.add( aclDocName );
            // The new document name becomes the single constraint appended to the realm named by
            // instanceSetName.
            ORASUtil.appendRealmConstraints( m_conn, getDSPName(), 
                                             instanceSetName,
                                             constraints );
            conn.commit();
        } catch ( SQLException sqle ) {
            try {
                // A failure in rollback is ignored, so the caller always receives the original
                // SQLException.
                conn.rollback();
            } catch( Exception e) {
                // Ignore it.
            }
            throw sqle;
        }
    }

    public void updateACLDocument ( List<AccessControlEntry> acList,
                                    String aclDocName,
                                    String aclDocDesc ) {
        Connection conn = getDatabaseDO().getConnection();
        // Nothing here commits, and no exception is caught, unlike createACLDocument.
        ACLDocument aclDoc = new ACLDocument( getCurrentUser(), 
                                              aclDocName,
                                              aclDocDesc,
                                              conn );
        aclDoc.updateACLDocument( acList );
    }

    public void setReadDocument ( boolean readDocument ) {
        m_readDocumentYet = readDocument;
    }

    public boolean getReadDocument () {
        return m_readDocumentYet;
    }

    public void setInstanceSetInitState ( boolean instanceSetInitState ) {
        m_instanceSetInitYet = instanceSetInitState;
    }

    public boolean getInstanceSetInitState () {
        return m_instanceSetInitYet;
    }

    public boolean getDocumentExist () {
        // m_isCreate defaults to false, so this returns true until readXMLDocument or
        // deleteDocument has set it.
        return !m_isCreate;
    }

    public void setIsAuthorized ( boolean isAuthorized ) {
        m_isAuthorized = isAuthorized;
    }

    public boolean getIsAuthorized () {
        return m_isAuthorized;
    }

    public void setIsSupported ( boolean isSupported ) {
        m_isSupported = isSupported;
    }

    public boolean isSupported () {
        return m_isSupported;
    }

    public void init() {
        // Only the flags and the list are reset; dspDO and m_isCreate keep their values until the
        // next read.
        m_instanceSetInitYet = false;
        m_readDocumentYet   = false;
        m_instanceSetList.clear();
    }

    /*
     * This method checks that the name of a new instance set is unique.
     * 
     * @param  instanceSetName
     *              the new instance set name.
     * @return  A boolean if the instance set name is unique.
     */
    public boolean isNewInstanceSetNameUnique( String instanceSetName ) {
        boolean isUnique = true;
        UACLDO acl = null;

        try {
            // An SQLException is shown and leaves acl null, so the name is then reported as
            // unique.
            acl = ORASUtil.getACLDO( m_conn, instanceSetName );
        } catch ( SQLException sqle ) {
            sqle.fillInStackTrace();
            MiscUtils.showError( "UDataSecurityDO.update", sqle );
        }

        // A name counts as taken only when the lookup returns an ACL whose name is not null.
        if( acl != null && acl.getName() != null ) {
            isUnique = false;
        }
        return isUnique;
    }

    public boolean readXMLDocument () {
        String method = "UDataSecurityDO.readXMLDocument";
         m_conn = getDatabaseDO().getConnection();
        // m_me is passed as the parent of every instance set built below.
        m_me = this;

        m_instanceSetList.clear();

        m_docNotFoundState = false;
        m_isCreate = true;
        try {
            // If this read throws, m_docNotFoundState stays false and the list is rebuilt from
            // whatever dspDO already held.
            m_docNotFoundState = !readDSPDO(m_conn, getDSPName());
        } catch ( SQLException sqle ) {
            sqle.fillInStackTrace();
            MiscUtils.showError( method, sqle);
        }

        // No DSP found: start with an empty instance set list.
        if ( m_docNotFoundState ) {
            m_isCreate = true;
            // The list is replaced rather than cleared, so a list obtained earlier from
            // getInstanceSetList no longer reflects this object.
            m_instanceSetList = new Vector<UInstanceSetDO>();

        // Read the DSP document
        } else {
            try {
                // The realm count is printed to standard output; a failure while counting is shown
                // to the user and does not stop the loop below.
                System.out.println( method + "POLICY REALM COUNT: " +
                                    getDSPDO().getRealmDOs().size() );
            } catch( Exception e ) {
                e.fillInStackTrace();
                MiscUtils.showError( method, e );
            }

            m_isCreate = false;
            // Each realm becomes one instance set, bound to the dimension or the cube by isDim.
            // Its ACLDocument is named after the realm's ACL, and the realm itself serves as its
            // enum rule.
            for( URealmDO realmDO : getDSPDO().getRealmDOs() ) {
                UACLDO aclDO = realmDO.getACLDO();
                UInstanceSetDO uisdo = null;
                if ( isDim() ) {
                    uisdo = 
                        new UInstanceSetDO( m_me,
                                            this.getWorkspaceDO(),
                                            getDimension(),
                                            realmDO );
                } else {
                    uisdo = new UInstanceSetDO( m_me,
                                                this.getWorkspaceDO(),
                                                getCube(),
                                                realmDO );
                }
                uisdo.setACLDocument( 
                    new ACLDocument( m_user,
                                     aclDO.getName(),
                                     aclDO.getDescription(),
                                     m_conn) );
                uisdo.setEnumRule(realmDO.getRealm());
                uisdo.setACLDO( realmDO.getACLDO() );
                uisdo.setConnection( getDatabaseDO().getConnection() );
                m_me.addNewInstanceSetDO(uisdo);
            }
        }
        // m_readDocumentYet is set only when a policy was found, so callers can retry after a
        // miss.
        if( m_docNotFoundState ) {
            return false;
        } else {
            m_readDocumentYet = true;
            return true;
        }
    }

    public void update ( Connection conn, DataObject newDO )
        throws SQLException {
        Logger.logDebug( "update", "Top of Update" );
        // A newDO that is not a UDataSecurityDO makes this cast throw ClassCastException before
        // the try block, so it reaches the caller.
        m_newDataSecurityDO = (UDataSecurityDO) newDO;
        m_conn = getDatabaseDO().getConnection();
        int ii = 0;
        try {
            List<UInstanceSetDO> uisdos = m_newDataSecurityDO.getInstanceSetList();

            // One placeholder entry per instance set.
            List<AccessControlEntry> acEntries = new ArrayList<AccessControlEntry>();
            // The loop only counts the instance sets in ii and adds one null entry for each;
            // nothing is written to the database.
            for ( UInstanceSetDO uisdo : uisdos ) {
                ii++;
                acEntries.add( null );
            }
        } catch ( Exception e ) {
            e.fillInStackTrace();
            MiscUtils.showError( "UDataSecurityDO.update", e );
            Logger.logDebug( "Update in DataSecurityDO", "Exception is " + e );
        }
    }

    public void deleteDocument () {
        String method = "UDaraSecurityDO.deleteDocument";
        try {
            // The policy is disabled, dropped from the object and then deleted by name. If one
            // step fails, the later ones are skipped and the error is shown.
            ORASUtil.disableOLAPDSP( m_conn, getObjectOwner(), getObjectName() );
            ORASUtil.dropOLAPPDSP(   m_conn, getObjectOwner(), getObjectName() );
            ORASUtil.deleteDSP(      m_conn, getDSPName() );
        } catch (SQLException sqle) {
            MiscUtils.showError(method, sqle);
        }

        // Local state is reset whether or not the database steps succeeded, and m_isCreate marks
        // the policy as needing creation.
        m_instanceSetList.clear();
        m_readDocumentYet = false;
        m_instanceSetInitYet = false;
        m_isCreate = true;
        m_transactionAction = UDataSecurityDO.XACTION_UPDATE;
    }

    /**
     * Enables Data Security
     */
    public void enablePolicies() {
        String method = "UDataSecurityDO.enablePolicies";
        try {
            // Clearing m_readDocumentYet afterwards makes callers read the policy again after the
            // change.
            ORASUtil.enableOLAPDSP( m_conn, getDSPName(),
                                    getObjectOwner(), getObjectName());
        } catch ( Exception e ) {
            e.fillInStackTrace();
            MiscUtils.showError( "UDataSecurityDO.update", e );
        }
        m_readDocumentYet = false;
    }

    /**
     * Disables Data Security
     */
    public void disablePolicies() {
        String method = "UDataSecurityDO.disablePolicies";
        try {
            // The policy is identified by object owner and name, not by DSP name, matching the
            // first step of deleteDocument.
            ORASUtil.disableOLAPDSP( m_conn,
                                     getObjectOwner(), getObjectName() );
        } catch ( Exception e ) {
            e.fillInStackTrace();
            MiscUtils.showError( "UDataSecurityDO.update", e );
        }
        m_readDocumentYet = false;
    }

    // The following data members are not initialized from the
    // constructor and therefore must be initialized in init()!
    private List<UInstanceSetDO> m_instanceSetList = new Vector<UInstanceSetDO>();

    /**
     * These values are held in m_transactionAction; this class sets only XACTION_UPDATE itself, in
     * deleteDocument, and leaves the rest to setTransactionAction.
     */
    public static final int XACTION_NONE   = 0;
    public static final int XACTION_ADD    = 1;
    public static final int XACTION_UPDATE = 2;
    public static final int XACTION_DELETE = 3;

    public void setTransactionAction ( int transactionAction ) {
        this.m_transactionAction = transactionAction;
    }

    public int getTransactionAction () {
        return m_transactionAction;
    }

    /**
     * Holds the edited copy most recently passed to update.
     */
    private UDataSecurityDO m_newDataSecurityDO;
    /**
     * Replaced by readXMLDocument and update with the database DO's current connection; most
     * ORASUtil calls in this class use it.
     */
    private Connection      m_conn;
    private String          m_user;
    private String          m_nodeOwner;
    private String          m_nodeDisplay; // display name of marked node
    private UDimensionDO    m_dimDO;
    private MdmPrimaryDimension m_dim;
    private UCubeDO         m_cubeDO;
    private MdmCube         m_cube;
    private boolean         m_isDim;
    /**
     * Set to this by readXMLDocument and used as the parent of each instance set built there.
     */
    private UDataSecurityDO m_me;
    /**
     * Set only when readXMLDocument finds the policy; cleared by init, deleteDocument and the
     * enable and disable calls.
     */
    private boolean         m_readDocumentYet;
    private boolean         m_instanceSetInitYet;
    private boolean         m_initialized = false;
    /**
     * True when the last readXMLDocument found no policy.
     */
    private boolean         m_docNotFoundState;
    private boolean         m_isAuthorized;
    private boolean         m_isSupported;
    /**
     * Starts at XACTION_NONE; deleteDocument sets it to XACTION_UPDATE.
     */
    private int             m_transactionAction = XACTION_NONE;
    
    /**
     * Set only by initDataSecurityDO, so they stay null for a dimension on a database older than
     * 12.
     */
    private String objectOwner;
    private String objectName;
    private String dspOwner;
    private String dspName;
    private String dspDescription;

    /**
     * Initializes the data security state for the object.
     *
     * @param  conn
     *             The database connection.
     * @param  userName - name of the user.
     * @param  ownerName - name of the owner of the object.
     * @param  nodeName - name of the dimension/cube.
     */
    public void initDataSecurityDO(Connection conn, String userName,
                               String ownerName, String nodeName)
        throws Exception {
        // For example, a constructor given owner "scott" and node "sales" passes "SCOTT" and
        // "SALES", and ORASUtil derives the DSP name and description from those two values.
        setObjectOwner( ownerName );
        setObjectName( nodeName );
        setDSPOwner( ownerName );
        setDSPName(ORASUtil.createDSPName(ownerName, nodeName) );
        setDSPDescription(ORASUtil.createDSPDescription(ownerName,nodeName));
        // The boolean result of readDSPDO is ignored here; a missing policy is only noticed by
        // later calls such as readXMLDocument.
        m_instanceSetList.clear();
        readDSPDO( conn, getDSPName());
    }

    /**
     * Sets the object owner name.
     *
     * @param  objectOwner - the owner name.
     */
    private void setObjectOwner( String objectOwner ) {
        this.objectOwner = objectOwner;
    }

    /**
     * Gets the object owner name.
     */
    private String getObjectOwner() {
        return this.objectOwner;
    }

    /**
     * Sets the object name.
     *
     * @param  objectName - the object name.
     */
    private void setObjectName( String objectName ) {
        this.objectName = objectName;
    }

    /**
     * Gets the object name.
     */
    private String getObjectName() {
        return this.objectName;
    }

    /**
     * Sets the DSP owner.
     *
     * @param  dspOwner - the DSP owner.
     */
    private void setDSPOwner( String dspOwner ) {
        this.dspOwner = dspOwner;
    }

    /**
     * Gets the DSP owner.
     */
    private String getDSPOwner() {
        return this.dspOwner;
    }

    /**
     * Sets the DSP name.
     *
     * @param  dspName - the DSP name.
     */
    public void setDSPName( String dspName ) {
        this.dspName = dspName;
    }

    /**
     * Gets the DSP name.
     */
    public String getDSPName() {
        return this.dspName;
    }

    /**
     * Sets the DSP description.
     *
     * @param  dspDescription - the DSP description.
     */
    public void setDSPDescription( String dspDescription ) {
        this.dspDescription = dspDescription;
    }

    /**
     * Gets the DSP description.
     */
    public String getDSPDescription() {
        return this.dspDescription;
    }

    /**
     * Reads a data security object from the database
     *
     * @param  conn
     *             The database connection.
     * @param  dspName
     *             The data security policy name.
     */
    public boolean readDSPDO( Connection conn, String dspName ) 
        throws SQLException {

        // On databases older than 12, this returns true without reading, so createACLDocument then
        // skips createDSP.
        boolean success = true;
        if( getDatabaseDO().isDBCompatibleGreaterEqual12() ) {
            if( dspName == null) {
                success = false;
            } else {
                dspDO = ORASUtil.getDSPDO( conn, dspName );
                // A missing policy shows up as a null name on the returned object, and dspDO is
                // replaced either way.
                if( dspDO.getName() == null ) {
                    success = false;
                }
            }
        }
        return success;
    }

    public UDSPDO getDSPDO() {
        return dspDO;
    }

    /**
     * This method creates a DSP from the dimension or cube data security
     * dialog.
     *
     * @param  conn  - the jdbc connection.
     */
    public void createDSP( Connection conn) 
        throws SQLException {
        String method = "UdataSecurityDO.createDSP";
        // The policy is created with a null second argument and then enabled on the owner and
        // object. Nothing is committed here; createACLDocument commits.
        ORASUtil.createDSP( conn,
                            getDSPName(),
                            null,
                            getDSPDescription() );
        ORASUtil.enableOLAPDSP( conn, 
                                getDSPName(),
                                getObjectOwner(),
                                getObjectName() );
    }

    public boolean isDSPCreated() {
         String method = "UDataSecurityDO.isDSPCreated";        
        boolean isCreated    = false;
        // Returns false on databases older than 12 and on any SQLException.
        if( getDatabaseDO().isDBCompatibleGreaterEqual12() ) {
             try {
                 ArrayList<URealmDO> realms = null;
                 // The policy is read into a local variable, so the dspDO field is left unchanged.
                 UDSPDO dspDO = ORASUtil.getDSPDO( m_conn, getDSPName() );
                 realms = dspDO.getRealmDOs();
                 // A policy with no realms counts as not created.
                 if( ((realms != null) && !realms.isEmpty()) ) {
                     isCreated = true;
                 }
             } catch (SQLException sqle) {
                 sqle.fillInStackTrace();
                 MiscUtils.showError( method, sqle );
             }
         }

         return isCreated;
     }

    /**
     * This method returns the current status of DSP.
     *
     * @return true(dspIsEnabled) or false (!dspIsEnabled)
     */
    public boolean isDSPEnabled() {
        boolean isEnabled = false;
        try {
            // Enablement is looked up by object owner and name; an SQLException is shown and
            // yields false.
            isEnabled = ORASUtil.isOLAPDSPEnabled( m_conn, 
                                                   getObjectOwner(),
                                                   getObjectName() );
        } catch ( SQLException sqle ) {
            sqle.fillInStackTrace();
            MiscUtils.showError( "UDataSecurityDO.dspIsEnabled", sqle );
        }
        return isEnabled;
    }

    /**
     * Copies the DataObject state from another DataObject instance.
     *
     * @param  dataObjFrom - The DataObject to copy state from.
     */
    public void copyState( DataObject dataObjFrom ) {
        UDataSecurityDO fromDO = (UDataSecurityDO) dataObjFrom;
        // Only the superclass state is copied; none of this class's fields are taken from
        // dataObjFrom.
        super.copyState( dataObjFrom );
    }

    /**
     * Determines whether or not the owner of the object is the current user.
     *
     * @return true (isObjectOwner) or false (!isObjectOwner)
     */
    public boolean isObjectOwner() {
        boolean isOwner = false;
        // The comparison ignores case, so user "scott" matches the upper-cased owner "SCOTT". A
        // null owner, left unset by initDataSecurityDO, gives false.
        if ( getCurrentUser().equalsIgnoreCase( getObjectOwner() ) ) {
            isOwner = true;
        }
        return isOwner;
    }

    /**
     * Starts as a fresh UDSPDO and is replaced on each readDSPDO that reaches the database.
     */
    private UDSPDO dspDO = new UDSPDO();
}
