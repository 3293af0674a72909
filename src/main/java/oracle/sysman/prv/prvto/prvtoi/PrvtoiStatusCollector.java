/*
 * Runs a start, stop or status operation for an OPS as a single-task job on the node that hosts
 * it, then turns the job's text output into per-stage, per-node states for display. submitStartup,
 * submitShutdown and submitStatus all go through submitJob, which builds and commits the job and
 * registers a PrvtoiOPSJobListener that is handed this collector and the job ID. Output lines
 * reach parseText through addResultsText; lines prefixed "#@=" are tags, the info tag must come
 * before stage, node and status tags, and endconfig builds the grid. m_opType decides whether
 * updates go to a results dialog or a details page.
 */
package oracle.sysman.prv.prvto.prvtoi;

import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.sysman.emSDK.client.appContainer.ImageLoader;
import oracle.sysman.emSDK.client.guiComponent.alert.AppAlert;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.omsClient.AttrNotModifyableException;
import oracle.sysman.emSDK.client.omsClient.AuthorizationException;
import oracle.sysman.emSDK.client.omsClient.BadAttributeException;
import oracle.sysman.emSDK.client.omsClient.BadParameterException;
import oracle.sysman.emSDK.client.omsClient.Client;
import oracle.sysman.emSDK.client.omsClient.ImmediateScheduleDetails;
import oracle.sysman.emSDK.client.omsClient.InitException;
import oracle.sysman.emSDK.client.omsClient.InstanceID;
import oracle.sysman.emSDK.client.omsClient.InternalException;
import oracle.sysman.emSDK.client.omsClient.Job;
import oracle.sysman.emSDK.client.omsClient.JobManager;
import oracle.sysman.emSDK.client.omsClient.NotYetSupportedException;
import oracle.sysman.emSDK.client.omsClient.ObjectID;
import oracle.sysman.emSDK.client.omsClient.PreferredCredential;
import oracle.sysman.emSDK.client.omsClient.PreferredCredentialsNotSetException;
import oracle.sysman.emSDK.client.omsClient.Schedule;
import oracle.sysman.emSDK.client.omsClient.SecureCommException;
import oracle.sysman.emSDK.client.omsClient.SingleTaskDependency;
import oracle.sysman.emSDK.client.omsClient.TargetManager;
import oracle.sysman.emSDK.client.omsClient.TaskDependencies;
import oracle.sysman.emSDK.client.omsClient.User;
import oracle.sysman.emSDK.client.omsClient.UserManager;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.common.target.Target;
import oracle.sysman.emSDK.common.taskLibrary.host.RunTCL;
import oracle.sysman.vxx.vxxt.VxxtTRACE;

/**
 * None of m_outputText, m_results, m_conf, m_grid, m_statusInfoSupported and m_operationResult is
 * reset by submitJob, so reusing one instance for a second submit carries the earlier output and
 * configuration forward.
 */
public class PrvtoiStatusCollector {

  /**
   * Values of m_statusInfoSupported. It starts at NOT_REPORTED_YET and becomes AVAILABLE on the
   * first stagestatavail tag, or UNAVAILABLE when raw text arrives first or when stagestatavail is
   * seen again.
   */
  final static int NOT_REPORTED_YET = 1;
  final static int STATUS_INFO_AVAILABLE = 2;
  final static int STATUS_INFO_UNAVAILABLE = 3;

  /**
   * Per-node stage states passed to setMultiNodeState; the status, starting, stopping and result
   * tags each choose one of these for a list of node numbers.
   */
  final static int STATUS_UP = 1;
  final static int STATUS_DOWN = 2;
  final static int STATUS_UNKNOWN = 3;
  final static int STATUS_INPROGRESS = 4;
  final static int STATUS_NOTCNF = 5;

  /**
   * Overall outcome kept in m_operationResult; only setJobStatus changes it from
   * OPERATION_INFO_UNAVAILABLE.
   */
  final static int OPERATION_INFO_UNAVAILABLE = 0;
  final static int OPERATION_SUCCESSFUL       = 1;
  final static int OPERATION_FAILED           = 2;

  /**
   * Stored in m_opType by submitJob. It selects which UI receives updates, and in result tags it
   * decides whether "succeeded" maps to up or down.
   */
  final static int OP_START  = 0;
  final static int OP_STOP   = 1;
  final static int OP_STATUS = 2;

  /**
   * Shared by all instances; the numbered keys fetched from it supply the status-line texts and
   * the syntax-error message.
   */
  static MessageBundle m_msgBundle = MessageBundle.getMessageBundle("Prvtoi",
                                                          Locale.getDefault(),
                                                          "oracle.sysman.prv.resources");

  private Client         m_client;
  private BufferedFrame  m_frame;

  private ImageLoader    m_imgLoader;

  /**
   * Both are fetched in submitJob, so they are null until a submit gets that far; cancel,
   * getNodeName and getOPSNodes dereference them.
   */
  private JobManager     m_jobmgr;
  private TargetManager  m_targetmgr;

  /**
   * m_jobID is assigned only after a successful commit, and cancel uses a non-null value as the
   * sign that there is a running job to cancel.
   */
  private Job               m_job;
  private ObjectID          m_jobID;

  /**
   * Registered with the client once and reused on later submits through setJobID; dispose
   * unregisters it.
   */
  private PrvtoiOPSJobListener   m_jobListener;

  /**
   * The node target the job runs on, kept so cancel can build the InstanceID for the active job.
   */
  private Target            m_target;

  /**
   * Only one of these is used per operation: the dialog for start and stop, the page for status.
   * The dialog may be null, but status-type paths call the page without a null check.
   */
  private PrvtoiStatusDetailsPage          m_detailsPage;
  private PrvtoiOperationResultsDialog  m_resultsDialog;

  private String            m_opsName;
  private PrvtoiOPSJobParams      m_params;

  /**
   * Holds every line received, tags included, whereas m_outputText holds only the non-tag lines
   * that get replayed into a dialog attached later.
   */
  private Vector m_results = new Vector(10, 10);  // all text received

  private int               m_opType;
  /**
   * Created by the info tag; stage and node tags add to it, and status-type tags look stages up in
   * it by number.
   */
  private PrvtoiOPSStatus         m_conf;

  private int               m_exitstatus;
  private int               m_operationResult = OPERATION_INFO_UNAVAILABLE;
  private int               m_statusInfoSupported = NOT_REPORTED_YET;

  private Vector            m_outputText = new Vector();
  private PrvtoiStatusGrid        m_grid;

  public PrvtoiStatusCollector(Client        client,
                         BufferedFrame frame,
                         ImageLoader   imgLoader) {
    // A null frame is only traced; it is still passed to every alert and dialog this class
    // creates.
    m_client = client;
    m_frame  = frame;
    if (m_frame==null) {
      VxxtTRACE.out("PrvtoiStatusCollector: null frame");
    }
    m_imgLoader = imgLoader;

    m_detailsPage  = null;
    m_resultsDialog = null;
  } // PrvtoiStatusCollector

  /**
   * Records the line, then parses it. On a syntax error it shows an alert; for a status operation
   * it also cancels the job, marks the details page failed and returns false, while start and stop
   * keep going and return true.
   */
  public boolean addResultsText(String s) {
    m_results.addElement(s);

    try {
      parseText(s);
    } catch (PrvtoiStatusSyntaxException e) {
      VxxtTRACE.out("StatusCollector.addResultsText: syntax error");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      if (m_opType==OP_STATUS) {
        // cancel also runs dispose, so the job listener is detached before the page is told the
        // operation failed.
        cancel();
        m_detailsPage.setOperationResult(OPERATION_FAILED);
        return false;
      }
    }

    return true;
  } // addResultsText

  /**
   * Cancels only when a job has been committed. The status message is posted and m_jobID cleared
   * even if cancellation threw, so a second call skips straight to dispose.
   */
  public void cancel() {
    if (m_jobID!=null) {
      try {
        InstanceID []ids = new InstanceID[1];
        // The active instance is identified by the job ID together with the node target stored in
        // submitJob.
        ids[0] = new InstanceID(m_jobID, m_target);
        m_jobmgr.cancelActiveJobs(ids);
        VxxtTRACE.out("Cancel OPS job "+m_jobID+" on target "+m_target.name);
      } catch (InternalException e) {
        VxxtTRACE.out("Internal Exception cancelling job: ");
        new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      } catch (AuthorizationException e) {
        VxxtTRACE.out("Not authorized to cancel job");
        new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      }
      updateStatus(m_msgBundle.getMessage("3061", false));
      m_jobID = null;
    }

    dispose();
  } // cancel

  /**
   * Returns true at once when the current user has a non-default preferred credential for the
   * node, or when no node hosts an instance of the OPS. It returns false only when the user
   * manager or a credential lookup throws.
   */
  private boolean checkNodeCreds(String nodeName) {
    Target target = new Target(nodeName, "oracle_sysman_node");
    User   user;
    UserManager um;

    try {
      um = m_client.getUserManager();
    } catch (InitException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    user = um.getCurrentUser();

    PreferredCredential pCred;
    boolean rval = true; // assume creds are ok

    try {
      pCred = user.getPreferredCredential(target);
      if (!pCred.isDefault()) {
        VxxtTRACE.out("user specified credential for node "+nodeName);
        return true;
      }

      // Fallback path: scans every node running an instance of this OPS and collects those with
      // user-specified credentials; only their count is traced, and rval stays true.
      Target []nodes = getOPSNodes(m_opsName);
      if (nodes==null) {
        return true;
      }

      Hashtable h = new Hashtable(nodes.length);
      for (int i = 0; i < nodes.length; i++) {
        PreferredCredential pc;
        pc = user.getPreferredCredential(nodes[i]);
        if (pc != null && !pc.isDefault()) {
          VxxtTRACE.out("got user-specified credential for node "+
                      nodes[i].name);
          h.put(nodes[i].name, pc);
        }
      }
      VxxtTRACE.out("# nodes with creds: "+h.size());

    } catch (BadParameterException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (SecureCommException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } finally {
      // Runs on every exit from the try, including the early returns, so the User obtained above
      // is always released.
      user.release();
    }

    return rval;
  } // checkNodeCreds

  /**
   * The argument is not compared with the stored dialog; the reference is cleared regardless, so
   * start and stop updates stop being forwarded.
   */
  public void clearOperationResultsDialog(PrvtoiOperationResultsDialog dlgDisplay) {
    m_resultsDialog = null;
  } // clearOperationResultsDialog

  /**
   * Clears the stored page unconditionally, whichever page is passed in.
   */
  public void clearStatusDetailsPage(PrvtoiStatusDetailsPage detailsPage) {
    m_detailsPage = null;
  } // clearStatusDetailsPage

  /**
   * Unregisters the listener from the client so no further job notifications reach this collector;
   * nulling the field makes a repeated call do nothing.
   */
  public void dispose() {
    if (m_jobListener!=null) {
      if (m_client!=null) {
        m_client.removeNotificationListener(m_jobListener);
      }
      m_jobListener = null;
    }
  } // dispose

  /**
   * Asks the target manager for the node of the OPS target named s. An InternalException from the
   * lookup and a node with a null name both surface as PrvtoiOPSNameNotFoundException, which
   * submitJob reports and turns into a false return.
   */
  private String getNodeName(String s) throws PrvtoiOPSNameNotFoundException {
    VxxtTRACE.out("PrvtoiStatusCollector.getNodeName("+s+")");

    Target ops = new Target(s, "oracle_sysman_ops");

    if (ops==null) {
      throw new PrvtoiOPSNameNotFoundException("Cannot find OPS "+s);
    }

    Target node;

    try {
      node = m_targetmgr.getNode(ops);
    } catch (InternalException e) {
      VxxtTRACE.out(e);
      throw new PrvtoiOPSNameNotFoundException("Internal exception ("+
                                           e.getMessage()+
                                           ") looking up node for "+s);
    }

    String nodeName = node.name;
    if (nodeName==null) {
      throw new PrvtoiOPSNameNotFoundException("No node for OPS "+s);
    }

    VxxtTRACE.out("  nodeName = "+nodeName);
    return nodeName;
  } // getNodeName

  /**
   * Scans all OPS instance targets and treats the text before the first comma of each target's
   * user data as its OPS name. For example, user data "PROD ,x" yields "PROD ", which after
   * trimming matches s = "prod" case-insensitively. It returns null rather than an empty array
   * when nothing matches or on an InternalException.
   */
  private Target []getOPSNodes(String s) {
    Vector v = new Vector();

    try {
      Target  []tlist = m_targetmgr.getTargets("oracle_sysman_opsinst");
      for (int i = 0; i < tlist.length; i++) {
        String userData;
        userData = m_targetmgr.getUserData(tlist[i]);
        String opsname  = userData.substring(0, userData.indexOf(','));
        VxxtTRACE.out("OPS name for "+tlist[i].name+" is "+opsname);
        if (s.equalsIgnoreCase(opsname.trim())) {
          Target node = m_targetmgr.getNode(tlist[i]);
          v.addElement(node);
          VxxtTRACE.out("node "+node.name+" has instance of OPS "+s);
        }
      }
      if (v.size()==0) {
        return null;
      }
      Target[] list = new Target[v.size()];
      v.copyInto(list);
      return list;
    } catch (InternalException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return null;
    }
  } // getOPSNodes

  // get which index for stage or node tags
  private int getWhich(String s) {
    // Reads the number between the first '[' and the first ']'. For example, "stage[3]:{...}"
    // gives 3, while a tag without brackets or with a non-numeric index such as "stage[x]" gives
    // 0.
    int which = 0;
    int lb = s.indexOf('[');
    int rb = s.indexOf(']');

    if (lb!=-1 && rb!=-1) {
      String part = s.substring(lb+1, rb);
      try {
        which = new Integer(part).intValue();
      } catch (NumberFormatException e) {
        which = 0;
      }
    }
    return which;
  } // getWhich

  // notifyClient is called when anything pertinent happens to a stage;
  // it updates the column for that stage.
  private void notifyClient(PrvtoiOPSStageState ss) {

    // Each call builds a fresh column snapshot from the stage and the whole configuration, so the
    // UI replaces the column instead of patching it.
    PrvtoiStatusColumn col = new PrvtoiStatusColumn(ss, m_conf);

    VxxtTRACE.out("Stage "+ss.getAbbrev()+": "+col.toString());

    // For start and stop the dialog is optional, and updates made while it is absent are replayed
    // later by setOperationResultsDialog; for status the details page must be set.
    switch (m_opType) {
      case OP_START:
      case OP_STOP:
        if (m_resultsDialog!=null) {
          m_resultsDialog.setStageState(col);
        }
        break;
      case OP_STATUS:
        m_detailsPage.setStageState(col);
        break;
      default:
        break;
    }

  } // notifyClient

  /**
   * Splits on each '}', keeping a pair only when it holds '='. The name is everything before '='
   * in the trimmed pair, and the value runs from the pair's first '{' to its first '}'. Example:
   * "up={1-4} down={5}" gives end 7 and pair "up={1-4}", storing up→"1-4"; then begin 8 gives "
   * down={5}", trimmed, storing down→"5". An empty "{}" stores "", and text after the last '}' is
   * ignored.
   */
  private Hashtable parseArgs(String s) {
    Hashtable h = new Hashtable();

    s = s.trim();

    int begin = 0;
    int end;

    // first, find the end of a single name=value{value} pair.
    // grab a substring pulling the pair out only.
    // do something to it, and then repeat for the next available
    // pair.

    for (;;) {
      end = s.indexOf('}', begin);
      if (end < 0) {
        break;
      }

      String pair = s.substring(begin, end+1);
      pair = pair.trim();
      int equalsAt = pair.indexOf('=');
      if (equalsAt != -1) { // found an equals
        // capture the name and value:
        String name = pair.substring(0, equalsAt);
        int vbegin = pair.indexOf('{');
        int vend = pair.indexOf('}');
        if (vbegin!=-1 && vend!=-1) {
          String value = pair.substring(vbegin+1, vend);
          VxxtTRACE.out("parseArgs: name = '"+name+"', value = '"+value+"'");
          h.put(name, value);
        }
      }
      begin = end+1;
    } // for

    return h;
  } // parseArgs

  /**
   * Expands comma-separated numbers and inclusive ranges, e.g. "1-3,5" gives [1,2,3,5]. An empty
   * string yields an empty array and a reversed range such as "5-3" adds nothing. Tokens are not
   * trimmed, so "1, 2" or any non-numeric token throws NumberFormatException, which is not a
   * PrvtoiStatusSyntaxException.
   */
  private int []parseNodeRange(String range) {
    Vector v = new Vector();

    StringTokenizer st = new StringTokenizer(range, ",");
    while (st.hasMoreTokens()) {
      String r = st.nextToken(); // r is a single range, e.g., '0', or '1-5'
      VxxtTRACE.out("parseNodeRange: range = '"+r+"'");
      int dash = r.indexOf('-');
      if (dash != -1) { // found a dash
        String one = r.substring(0, dash);
        String two = r.substring(dash+1);
        VxxtTRACE.out("parseNodeRange: one = '"+one+"', two = '"+two+"'");
        int oneVal = (new Integer(one)).intValue();
        int twoVal = (new Integer(two)).intValue();
        for (int i = oneVal; i <= twoVal; i++) {
          v.addElement(new Integer(i));
        }
      } else { // no dash: only one value given
        int oneVal = (new Integer(r)).intValue();
        v.addElement(new Integer(oneVal));
      }
    }

    // copy the node numbers into an int array which
    // can be returned:

    int []seq = new int[v.size()];
    for (int i = 0; i < v.size(); i++) {
      seq[i] = ((Integer) v.elementAt(i)).intValue();
    }

    return seq;
  } // parseNodeRange

  /**
   * The tags are matched with startsWith in this order, and the order matters: "stagestatavail"
   * has to be tested before "stage", or it would be parsed as a stage line. Tags that match no
   * branch are dropped without being stored as raw text.
   */
  private void parseText(String s) throws PrvtoiStatusSyntaxException {

    String token = "#@=";

    if (s.startsWith(token)) {
      String tag = s.substring(token.length());

      if (tag.startsWith("stagestatavail")) {

        //#@=stagestatavail

        if (m_statusInfoSupported==NOT_REPORTED_YET) {
          // The first stagestatavail marks structured stage information as available, tells
          // whichever UI matches m_opType, and posts a status message.
          m_statusInfoSupported = STATUS_INFO_AVAILABLE;

          switch (m_opType) {
            case OP_START:
            case OP_STOP:
              if (m_resultsDialog!=null) {
                m_resultsDialog.setResultType(m_statusInfoSupported);
              }
              break;
            case OP_STATUS:
              m_detailsPage.setResultType(m_statusInfoSupported);
              break;
            default:
              break;
          }

          updateStatus(m_msgBundle.getMessage("3060", false));

        } else {
          // A stagestatavail arriving after support was already decided, whether by an earlier
          // stagestatavail or by raw text, sets UNAVAILABLE.
          m_statusInfoSupported = STATUS_INFO_UNAVAILABLE;
          switch (m_opType) {
            case OP_START:
            case OP_STOP:
              if (m_resultsDialog!=null) {
                m_resultsDialog.setResultType(m_statusInfoSupported);
              }
              break;
            case OP_STATUS:
              m_detailsPage.setResultType(m_statusInfoSupported);
              break;
            default:
              break;
          }
        }

      } else if (tag.startsWith("info:")) {

        // #@=info:{operation{...} ver{...} config{...}}

        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        String opName = (String) h.get("operation");
        String ver    = (String) h.get("ver");
        String config = (String) h.get("config");

        // all three values are required

        if (opName==null || config==null || ver==null) {
          VxxtTRACE.out("bad info line: "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        // Each info line replaces m_conf, discarding any stages and nodes added under an earlier
        // info line.
        m_conf = new PrvtoiOPSStatus(opName, ver, config);
        updateStatus(m_msgBundle.getMessage("3062", false));

      } else if (tag.startsWith("stage")) {

        // #@=stage[1]:{abbrev{NMAN} desc{NodeMgr} status{inactive}}

        int which   = getWhich(tag);
        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        String abbrev   = (String) h.get("abbrev");
        String desc     = (String) h.get("desc");

        if (abbrev==null || desc==null) {
          VxxtTRACE.out("bad stage line: "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        PrvtoiOPSStageState ss = new PrvtoiOPSStageState(which, abbrev, desc);

        // The stage object is built first, but it is only added once an info line has created
        // m_conf; otherwise the line counts as a syntax error.
        if (m_conf==null) {
          VxxtTRACE.out("missing info line processing: "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        m_conf.addStage(ss);
        updateStatus(m_msgBundle.getMessage("3063", false));

      } else if (tag.startsWith("node")) {

        // #@=node[1]:{name{node1.example}}

        int which  = getWhich(tag);
        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        String name = (String)h.get("name");

        if (name==null) {
          VxxtTRACE.out("missing node name "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        // Node numbers come from the bracket index, with 0 when none is given, just like stage
        // numbers.
        PrvtoiOPSNodeState ns = new PrvtoiOPSNodeState(which, name);

        if (m_conf==null) {
          VxxtTRACE.out("missing info line processing: "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        m_conf.addNode(ns);
        updateStatus(m_msgBundle.getMessage("3064", false));

      } else if (tag.startsWith("endconfig")) {

        // #@=endconfig

        updateStatus(m_msgBundle.getMessage("3009", false));

        // A missing configuration at endconfig is only traced, so m_grid stays null and the UIs
        // get no grid.
        if (m_conf==null) {
          VxxtTRACE.out("end config recieved, but no config yet?");
        } else {
          // this matrix needs to be before any displays are created
          m_conf.buildRowNodeMap();
          // Kept in m_grid so a results dialog attached later can be given the same grid.
          m_grid = new PrvtoiStatusGrid(m_conf);

          switch (m_opType) {
            case OP_START:
            case OP_STOP:
              if (m_resultsDialog!=null) {
                m_resultsDialog.setGrid(m_grid);
              }
              break;
            case OP_STATUS:
              m_detailsPage.setGrid(m_grid);
              break;
            default:
              break;
          }
        }

      } else if (tag.startsWith("status")) {

        // #@=status[1]:{up{1-4} down{5} notcnf{6} unknown{}}
        // #@=status[1]:{up{} down{} notcnf{} unknown{1-2}}

        PrvtoiOPSStageState ss = null;

        int which   = getWhich(tag);

        if (m_conf==null) {
          VxxtTRACE.out("missing info line processing: "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        // Status lines carry no names, only a stage number, which must match a stage added earlier
        // by a stage tag.
        ss = m_conf.getStageByNum(which);

        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        // The keys are applied in the order up, down, notcnf, unknown, so a node listed under two
        // keys ends up with the later key's state.
        String up   = (String)h.get("up");
        if (up!=null) {
          int []nodes = parseNodeRange(up);
          ss.setMultiNodeState(nodes, STATUS_UP);
        }

        String down  = (String)h.get("down");
        if (down!=null) {
          int []nodes = parseNodeRange(down);
          ss.setMultiNodeState(nodes, STATUS_DOWN);
        }

        String notcnf  = (String)h.get("notcnf");
        if (notcnf!=null) {
          int []nodes = parseNodeRange(notcnf);
          ss.setMultiNodeState(nodes, STATUS_NOTCNF);
        }

        String unknown  = (String)h.get("unknown");
        if (unknown!=null) {
          int []nodes = parseNodeRange(unknown);
          ss.setMultiNodeState(nodes, STATUS_UNKNOWN);
        }

        notifyClient(ss);

      } else if (tag.startsWith("starting")) {

        // #@=starting[1]:{nodes{4-6}}

        int which   = getWhich(tag);

        // Unlike the status branch, this one does not check m_conf for null, so an info line must
        // already have been processed before starting, stopping and result tags.
        PrvtoiOPSStageState ss = m_conf.getStageByNum(which);

        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        String nodes  = (String)h.get("nodes");
        if (nodes==null) {
          VxxtTRACE.out("missing node number "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        int []nodeList = parseNodeRange(nodes);

        // Nodes being started are shown as in progress until a result tag gives their final state.
        ss.setMultiNodeState(nodeList, STATUS_INPROGRESS);
        notifyClient(ss);

      } else if (tag.startsWith("stopping")) {

        // #@=stopping[1]:{nodes{5}}

        int which   = getWhich(tag);

        PrvtoiOPSStageState ss = m_conf.getStageByNum(which);

        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        String nodes  = (String)h.get("nodes");
        if (nodes==null) {
          VxxtTRACE.out("missing node number "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        int []nodeList = parseNodeRange(nodes);
        // Stopping nodes get the same in-progress state as starting ones; only the later result
        // tag sets up or down.
        ss.setMultiNodeState(nodeList, STATUS_INPROGRESS);
        notifyClient(ss);

      } else if (tag.startsWith("result")) {

        // #@=result[1]:{succeeded{1-4} failed{5-6} unknown{}}
        // #@=result[1]:{up{1-4} down{5-6}}

        int which  = getWhich(tag);
        PrvtoiOPSStageState ss = m_conf.getStageByNum(which);

        Hashtable h = parseArgs(tag.substring(tag.indexOf(':')+1));

        String succeeded = (String)h.get("succeeded");
        if (succeeded != null) {
          int []nodes = parseNodeRange(succeeded);
          // For start, succeeded means up and failed means down; for stop it is the reverse. For a
          // status operation the succeeded and failed keys are ignored.
          switch (m_opType) {
            case OP_START:
              ss.setMultiNodeState(nodes, STATUS_UP);
              break;
            case OP_STOP:
              ss.setMultiNodeState(nodes, STATUS_DOWN);
              break;
            default:
              break;
          }
        }

        String failed = (String)h.get("failed");
        if (failed != null) {
          int []nodes = parseNodeRange(failed);
          switch (m_opType) {
            case OP_START:
              ss.setMultiNodeState(nodes, STATUS_DOWN);
              break;
            case OP_STOP:
              ss.setMultiNodeState(nodes, STATUS_UP);
              break;
            default:
              break;
          }
        }

        String unknown = (String)h.get("unknown");
        if (unknown != null) {
          int []nodes = parseNodeRange(unknown);
          // Unknown nodes get STATUS_UNKNOWN whatever the operation type.
          ss.setMultiNodeState(nodes, STATUS_UNKNOWN);
        }

        // it checks for and sets UP and DOWN states for nodes.

        succeeded = (String)h.get("up");
        if (succeeded != null) {
          int []nodes = parseNodeRange(succeeded);
          ss.setMultiNodeState(nodes, STATUS_UP);
        }

        failed = (String)h.get("down");
        if (failed != null) {
          int []nodes = parseNodeRange(failed);
          ss.setMultiNodeState(nodes, STATUS_DOWN);
        }

        // A single notification follows all the keys on the line, so the UI sees one column update
        // per result tag.
        notifyClient(ss);

      } else if (tag.startsWith("done")) {

        // #@=done:{status{0}}

        Hashtable h       = parseArgs(tag.substring(tag.indexOf(':')+1));
        String statusStr  = (String)h.get("status");
        if (statusStr == null) {
          VxxtTRACE.out("missing status "+s);
          throw new PrvtoiStatusSyntaxException(m_msgBundle.getMessage("2000",
                                                               true));
        }

        // The exit status is only stored here; a non-numeric value throws NumberFormatException.
        m_exitstatus = (new Integer(statusStr)).intValue();
      }
    } else {
      // capture raw text output
      if (m_statusInfoSupported == NOT_REPORTED_YET) {
        // Plain text arriving before any stagestatavail tag means this job gives no structured
        // stage information, and the UI is switched to plain-text results.
        m_statusInfoSupported = STATUS_INFO_UNAVAILABLE;

        switch (m_opType) {
          case OP_START:
          case OP_STOP:
            if (m_resultsDialog != null) {
              m_resultsDialog.setResultType(m_statusInfoSupported);
            }
            break;
          case OP_STATUS:
            m_detailsPage.setResultType(m_statusInfoSupported);
            break;
          default:
            break;
        }
      }

      // Stored so that setOperationResultsDialog can replay the text into a dialog attached later.
      m_outputText.addElement(s);

      if (m_resultsDialog!=null) {
        m_resultsDialog.addResultsText(s);
      }
    } // if token

  } // parseText

  /**
   * Sets the application status to 16 before looking at the job status. Status 9 records success
   * and then sets 32; status 11 records failure; any other value leaves m_operationResult
   * unchanged.
   */
  public void setJobStatus(int status, String statusMsg) {

    PrvtoiUtils.setApplicationStatus(m_opsName, 16);

    switch (status) {
      case 9:
        m_operationResult = OPERATION_SUCCESSFUL;
        PrvtoiUtils.setApplicationStatus(m_opsName, 32);
        break;
      case 11:
        m_operationResult = OPERATION_FAILED;
        break;
      default:
        break;
    } // switch job status

    switch (m_opType) {
      case OP_START:
      case OP_STOP:
        if (m_resultsDialog!=null) {
          m_resultsDialog.setOperationResult(m_operationResult);
        }
        // A new result dialog is opened on every call for start and stop, even when no results
        // dialog is attached, in which case null is passed along.
        PrvtoiResultDialog resultDialog = new PrvtoiResultDialog(m_frame,
                                                           m_imgLoader,
                                                           m_opsName,
                                                           m_resultsDialog);
        resultDialog.setVisible(true);
        break;
      case OP_STATUS:
        // For a status operation only a failure brings up an alert; the details page must be set
        // because it is called without a null check.
        if (m_operationResult == OPERATION_FAILED) {
          new AppAlert(m_frame,
                    "Status Operation Failed: \n" + statusMsg,
                    1,
                    1).runAlert();
        }
        m_detailsPage.setOperationResult(m_operationResult);
        break;
      default:
        break;
    }

  } // setJobStatus

  /**
   * Brings a newly attached dialog up to date in this order: result type, raw text, grid, a column
   * for each stage, then the operation result. It stops at the first piece not known yet. For
   * example, if the job printed only raw text, the dialog gets UNAVAILABLE and the text, then
   * returns before the grid.
   */
  public void setOperationResultsDialog(PrvtoiOperationResultsDialog resultsDialog) {

    m_resultsDialog = resultsDialog;

    if (m_resultsDialog==null) {
      return;
    }

    if (m_statusInfoSupported==NOT_REPORTED_YET) {
      return;
    }

    m_resultsDialog.setResultType(m_statusInfoSupported);

    for (int i = 0; i < m_outputText.size(); i++) {
      String s = (String) m_outputText.elementAt(i);
      m_resultsDialog.addResultsText(s);
    }

    if (m_statusInfoSupported!=STATUS_INFO_AVAILABLE) {
      return;
    }

    if (m_grid==null) {
      // nothing more to do; we've synched the text to the dialog,
      // and that's all we know.
      return;
    }

    m_resultsDialog.setGrid(m_grid);

    // m_conf is non-null here because m_grid could only have been built from it at endconfig.
    for (int i = 0; i < m_conf.getStageCount(); i++) {
      PrvtoiOPSStageState ss = m_conf.getStage(i);
      PrvtoiStatusColumn col = new PrvtoiStatusColumn(ss, m_conf);
      m_resultsDialog.setStageState(col);
    }

    if (m_operationResult==OPERATION_INFO_UNAVAILABLE) {
      return;
    }

    m_resultsDialog.setOperationResult(m_operationResult);

  } // setOperationResultsDialog

  public void setStatusDetailsPage(PrvtoiStatusDetailsPage detailsPage) {
    m_detailsPage = detailsPage;
  } // setStatusDetailsPage

  /**
   * Sets the operation fields and managers, builds the job, then commits it. Every failing step
   * shows an alert, except a commit AuthorizationException, which is only traced, and returns
   * false with m_jobID unchanged. Fields already assigned at that point stay set.
   */
  private boolean submitJob(PrvtoiOPSJobParams params, int opType) {
    String jobName = null;

    m_params    = params;
    m_opType    = opType;
    m_opsName   = m_params.getOPSName();

    try {
      m_jobmgr = m_client.getJobManager();
    } catch (InitException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    try {
      m_targetmgr = m_client.getTargetManager();
    } catch (InitException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    try {
      m_job = m_jobmgr.createNewJob();
    } catch (AuthorizationException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (InternalException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    if (m_job == null) {
      new AppAlert(m_frame,
                "Job Creation Failed",
                1,
                1).runAlert();
      VxxtTRACE.out("Job creation failed");
      return false;
    }

    Date startDate = new Date();
    String startDateStr = startDate.toString();
    String opStr = null;

    switch (m_opType) {
      case OP_START:
        // The name joins the operation, the OPS name and the current time, e.g. "Stop OPS X at
        // <date>".
        opStr = "Start OPS "+m_opsName+" at "+startDateStr;
        break;
      case OP_STOP:
        opStr = "Stop OPS "+m_opsName+" at "+startDateStr;
        break;
      case OP_STATUS:
        opStr = "Status OPS "+m_opsName+" at "+startDateStr;
        break;
      default:
        break;
    } // switch opType

    jobName = opStr;

    VxxtTRACE.out("PrvtoiStatusCollector.submitJob: jobName = "+jobName);
    try {
      m_job.setName(jobName);
    } catch (Exception e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    try {
      m_job.setTargetType("oracle_sysman_node");
    } catch (AttrNotModifyableException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (AuthorizationException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    String nodeName = null;

    try {
      // The job targets the node that the target manager reports for the OPS, and the user's
      // credentials for that node are checked before it is used as the job target.
      nodeName = getNodeName(m_opsName);
    } catch (PrvtoiOPSNameNotFoundException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      VxxtTRACE.out("Target not found for OPS name: "+m_opsName);
      return false;
    }

    // verify the current user's preferred credentials for the node
    if (!checkNodeCreds(nodeName)) {
      return false;
    }

    try {
      Target []targs = new Target[1];
      // Stored for cancel, which needs the same target to identify the job instance.
      m_target       = new Target(nodeName, "oracle_sysman_node");
      targs[0]       = m_target;

      m_job.setTargets(targs);

    } catch (NotYetSupportedException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (AuthorizationException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    // The directory part and the script name are joined directly, with no separator added.
    String script = m_params.getTCLJobScript() + m_params.getJobScriptName();

    VxxtTRACE.out("PrvtoiStatusCollector.submitJob: script = "+script);

    RunTCL []tasks;

    // the part after the first slash is masked in the trace
    String parms = m_params.getJobScriptParamString();
    // The trace line hides the text between the first slash and the next space. It expects the
    // parameter string to contain a slash followed later by a space; otherwise substring throws
    // StringIndexOutOfBoundsException.
    int firstSlash = parms.indexOf('/');
    String parms2 = parms.substring(firstSlash);
    VxxtTRACE.out("PrvtoiStatusCollector.submitJob: parms = "+
      parms.substring(0, firstSlash)+
      "/**** "+
      parms2.substring(parms2.indexOf(' ')));
    // The single RunTCL task receives the full, unmasked parameter string.
    tasks = new RunTCL[1];
    tasks[0] = new RunTCL();
    tasks[0].setTCLScript(script);
    tasks[0].setParameters(parms);

    try {
      m_job.setTasks(tasks);
    } catch (AttrNotModifyableException e) {
      VxxtTRACE.out("Cannot modify job tasks");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (AuthorizationException e) {
      VxxtTRACE.out("Not authorized to set job tasks");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (SecureCommException e) {
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    SingleTaskDependency dep = null;

    // A single task dependency wraps the job's only task.
    dep = new SingleTaskDependency();
    TaskDependencies tds = null;
    try {
      tds = new TaskDependencies(dep);
    } catch (BadParameterException e) {
      VxxtTRACE.out("Bad parameter creating task dependencies");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    try {
      m_job.setTaskDependencies(tds);
    } catch (AttrNotModifyableException e) {
      VxxtTRACE.out("cannot modify task dependencies");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (BadParameterException e) {
      VxxtTRACE.out("Bad parameter to set task dependencies");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (AuthorizationException e) {
      VxxtTRACE.out("Not authorized to set task dependencies");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    // An immediate schedule makes the job run as soon as it is committed.
    Schedule schedule = new Schedule(new ImmediateScheduleDetails());

    try {
      m_job.setSchedule(schedule);
    } catch (AuthorizationException e) {
      VxxtTRACE.out("Not authorized to set schedule");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (NotYetSupportedException e) {
      VxxtTRACE.out("Not yet supported to set schedule");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    VxxtTRACE.out("PrvtoiStatusCollector.submitJob: about to commit");
    try {
      m_job.setCommitMode(true);
      m_job.commit();
    } catch (AuthorizationException e) {
      VxxtTRACE.out("Not authorized to set schedule");
      VxxtTRACE.out(e);
      return false;
    } catch (InternalException e) {
      VxxtTRACE.out("Internal Exception committing job: ");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (BadAttributeException e) {
      VxxtTRACE.out("Bad attribute committing job");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    } catch (PreferredCredentialsNotSetException e) {
      VxxtTRACE.out("Preferred Credentials not set for some target/node(s)");
      new ExceptionAlert(m_frame, e, 1, 1).runAlert();
      return false;
    }

    VxxtTRACE.out("PrvtoiStatusCollector.submitJob: job committed");
    // The job ID is recorded only after a successful commit, which lets cancel decide whether
    // there is anything to cancel.
    m_jobID = m_job.getID();
    VxxtTRACE.out("PrvtoiStatusCollector.submitJob: job id "+m_jobID+" submitted");

    // The listener is created and registered only once; later submits point the same listener at
    // the new job ID.
    if (m_jobListener==null) {
      m_jobListener = new PrvtoiOPSJobListener(this, m_jobID, m_frame, m_jobmgr);
      m_client.addNotificationListener(m_jobListener);
    } else {
      m_jobListener.setJobID(m_jobID);
    }

    updateStatus(m_msgBundle.getMessage("3060", false));

    return true;

  } // submitJob

  /**
   * Registers no UI; a results dialog is attached separately through setOperationResultsDialog and
   * then replayed from stored state.
   */
  public boolean submitShutdown(PrvtoiOPSShutdownJobParams params) {
    return submitJob(params, OP_STOP);
  } // submitShutdown

  public boolean submitStartup(PrvtoiOPSStartupJobParams params) {
    return submitJob(params, OP_START);
  } // submitStartup

  public boolean submitStatus(PrvtoiOPSStatusJobParams params, PrvtoiStatusDetailsPage detailsPage) {
    // The page is set before submitting because status-type updates call it without checking for
    // null.
    m_detailsPage = detailsPage;
    return submitJob(params, OP_STATUS);
  } // submitStatus

  /**
   * Routes a status message to the UI for the current operation type; when a start or stop has no
   * dialog attached, the message is dropped, because setOperationResultsDialog does not replay
   * messages.
   */
  private void updateStatus(String s) {
    switch (m_opType) {
      case OP_START:
      case OP_STOP:
        if (m_resultsDialog!=null) {
          m_resultsDialog.setStatusMessage(s);
        }
        break;
      case OP_STATUS:
        m_detailsPage.setStatusMessage(s);
        break;
      default:
        break;
    }

  } // updateStatus

} // PrvtoiStatusCollector
