/*
 * Runs a client's long task on a worker thread and shows its progress in a dialog. The dialog
 * lists the task's steps with per-step icons, a status line, an optional progress bar and a detail
 * text pane that can be shown or hidden, and it swaps Cancel for Close when the task ends. Callers
 * construct the dialog, call create with the steps, then showProgress; windowOpened starts a
 * VxxCancellableThread that runs run(), which calls the client's execute with this dialog. The
 * client reports back through nextStep, atStep, completedTask, addText and setAction. Cancelling
 * goes from cancelOrClose through doCancel to cancel. Shared state is guarded by the dialog's
 * monitor, m_stepLock and the AWT tree lock, and the tree lock is always taken before the dialog's
 * own lock.
 */
package oracle.sysman.vtx;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.PrintWriter;

import oracle.ewt.EwtContainer;
import oracle.ewt.button.PushButton;
import oracle.ewt.imageCanvas.ImageCanvas;
import oracle.ewt.layout.NamelessCardLayout;
import oracle.ewt.lwAWT.AbstractButton;
import oracle.ewt.lwAWT.BufferedDialog;
import oracle.ewt.lwAWT.LWComponent;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.lwAWT.lwText.LWTextArea;
import oracle.ewt.painter.FixedBorderPainter;
import oracle.ewt.scrolling.scrollBox.ScrollBox;
import oracle.sysman.emSDK.client.guiComponent.alert.ExceptionAlert;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.ButtonKeyListener;
import oracle.sysman.emSDK.client.guiComponent.commandAdapter.MnemonicUtils;
import oracle.sysman.emSDK.client.guiComponent.helpButton.HelpButton;
import oracle.sysman.emSDK.common.nls.ImageBundle;
import oracle.sysman.emSDK.common.nls.MessageBundle;
import oracle.sysman.emSDK.util.ProgressInfo;
import oracle.sysman.emSDK.util.ProgressListener;
import oracle.sysman.vxx.VxxCancellable;
import oracle.sysman.vxx.VxxCancellableThread;
import oracle.sysman.vxx.VxxCancellableThreadTerminator;
import oracle.sysman.vxx.VxxCancellationReporter;
import oracle.sysman.vxx.VxxTextAreaWriter;

public class VtxProgressDialog extends BufferedDialog implements VtxPseudoModalChild, Runnable, VxxCancellable, ProgressListener, VxxCancellationReporter
{
  /**
   * Thrown by create and setPseudoModal when the owner does not implement VtxPseudoModalParent.
   */
  private static final String PSEUDOMODAL_MSG =
    "To be set Pseudomodal, this dialog's parent Frame or Dialog must implement VtxPseudoModalParent";

  /**
   * Shared by every dialog in the JVM and only advanced through the synchronized static
   * getWorkerThreadNumber, so each worker thread gets a distinct name.
   */
  private static int m_lastWorkerThreadNumber = 0;
  private ImageBundle m_imgBundle = null;
  /**
   * Stays true until the first setVisible(true); while it is true, resizeDialog also centers the
   * window.
   */
  private boolean     m_initialState = true;
  private ImageCanvas m_imageCanvas;
  private ImageCanvas m_workingCanvas;
  private EwtContainer m_dataPanel;
  private VtxStatusPanel m_stepStatus;
  private VtxStatusPanel m_actionStatus;

  private LWLabel m_actionText;
  private String      m_longestStatusMessage = "";
  /**
   * While true, setAction calls without override are ignored; each override call flips it, and
   * clearAction resets it.
   */
  private boolean     m_freezeAction = false;
  private LWTextArea  m_progressText;
  private ScrollBox   m_scrollBox;
  private PrintWriter m_textProgressStream;
  /**
   * Set by create; the order of the array is the order in which nextStep ticks the steps off.
   */
  private VtxProgressDialogStep[] m_steps;
  /**
   * Index of the step in progress, from 0 up to m_steps.length, which it reaches once every step
   * has been completed; read and written under m_stepLock.
   */
  private int           m_currentStep = 0;
  /**
   * Guards m_currentStep and the step icons so that nextStep, getCurrentStep and doCancel see a
   * consistent step.
   */
  private Object        m_stepLock = new Object();
  private EwtContainer  m_stepsPanel;
  private ImageCanvas[] m_stepImageCanvas;
  private Image         m_currentStepImage;
  private Image         m_stepDoneImage;
  private EwtContainer  m_progressPanel;
  private EwtContainer  m_progressBarPanel;
  private VtxProgressDialogListenerBar m_progressBar;
  /**
   * When true, the bar is only shown for steps whose bounds are 1 and is hidden after the last
   * step; when false, it stays visible.
   */
  private boolean       m_isPerStepProgressBar = true;

  private EwtContainer m_buttonPanel;
  private PushButton   m_buttonCancel;
      PushButton   m_buttonClose;
  /**
   * Supplied by the client: entry 0 labels the Cancel button, entry 1 labels the Close button.
   */
  private String[]     m_cancelCloseText;
  /**
   * Volatile and also written under the dialog's monitor, so the event thread sees the worker's
   * update when finishedLocked clears it.
   */
  private volatile boolean    m_cancelling = false;
  private Object       m_cancellingLock = new Object();
  /**
   * Set by doCancel when the current step is a VtxProgressDialogDelayedCancelStep; cancel then
   * skips forced termination, and the client's next nextStep call throws instead.
   */
  private boolean      m_delayedCancel = false;
  private PushButton   m_buttonShowDetails;
  private PushButton   m_buttonHideDetails;
  /**
   * Entry 0 labels Show Details and entry 1 labels Hide Details; when the client returns null,
   * neither button is created.
   */
  private String[]     m_showHideDetailsText;
  private EwtContainer m_detailPanel;
  private String       m_detailsAccessibilityLabel;
  private HelpButton   m_buttonHelp = new HelpButton();

  private Frame m_frame;
  private VtxProgressDialogClient m_client;
  private int m_nActiveClient = -1;
  /**
   * Null until the window opens and again after run ends; cancelOrClose uses null to skip
   * cancelling when no worker is running.
   */
  VxxCancellableThread m_threadProgress;

  private boolean m_processingComplete = false;
  private boolean m_finished = false;
  private boolean m_clientSuccess = false;
  private boolean m_processingCancelled = false;

  /**
   * Only set when the owning frame or dialog implements VtxPseudoModalParent; create and
   * setPseudoModal require it to be set for pseudo-modal use.
   */
  private VtxPseudoModalParent m_parent;
  private boolean m_isPseudoModal;

  /*********************************************************************************************/
  public VtxProgressDialog(Dialog dialog, String title, VtxProgressDialogClient client)
  {
    // Uses a per-step progress bar by default.
    this(dialog, title, client, true);
  }

  /*********************************************************************************************/
  public VtxProgressDialog(Dialog dialog, String title, VtxProgressDialogClient client, boolean isPerStepProgressBar)
  {
    // Finds the frame that owns the dialog for the AWT owner, then sets the parent again below, so
    // a dialog that implements VtxPseudoModalParent takes precedence over its frame.
    this(VtxWindowsUtil.getFrame(dialog), title, client, isPerStepProgressBar);

    if (dialog instanceof VtxPseudoModalParent)
      m_parent = (VtxPseudoModalParent)dialog;
  }

  /*********************************************************************************************/
  public VtxProgressDialog(Frame frame, String title, VtxProgressDialogClient client)
  {
    this(frame, title, client, true);
  }

  /*********************************************************************************************/
  public VtxProgressDialog(Frame frame, String title, VtxProgressDialogClient client, boolean isPerStepProgressBar)
  {
    // Modal by default; create may change this before the dialog is shown.
    super(frame, title, true);
    m_frame = frame;

    if (frame instanceof VtxPseudoModalParent)
      m_parent = (VtxPseudoModalParent)frame;

    m_client = client;
    setPerStepProgressBar(isPerStepProgressBar);

    // Closing the window goes through cancelOrClose, so it acts exactly like the Cancel or Close
    // button.
    addWindowListener(new WindowAdapter()
    { public void windowClosing(WindowEvent e)
      { cancelOrClose(); }
      public void windowOpened(WindowEvent e)
      {
        // The client's task starts on its worker thread once the dialog shows.
        m_threadProgress = new VxxCancellableThread(VtxProgressDialog.this,
                                                    "VtxProgressDialog worker " + getWorkerThreadNumber());
        // AWT only sends WINDOW_OPENED the first time the window is shown, so the task is started
        // once per dialog.
        m_threadProgress.start();
      }
    } );
  }

  /*********************************************************************************************/
  public void addText(String s)
  {
    // The writer exists only after create has built the detail panel. Locking on it keeps lines
    // written by the worker and the event thread from interleaving.
    synchronized(m_textProgressStream)
    {
      m_textProgressStream.println(s);
    }
  }

  /*********************************************************************************************/
  public void atStep(int s)
    throws InterruptedException
  {
    // The step index is ignored: each call moves the display forward by exactly one step.
    nextStep();
  }

  /*********************************************************************************************/
  protected void cancel()
  {
    // Passes override=true so the cancelling message replaces any text even when frozen; the
    // override also freezes the line, so later plain setAction calls from the client cannot
    // overwrite it until clearAction runs in finishedLocked.
    setAction(m_client.getCancellingMessage(), Color.red, true);
    setWorkingImage(getCanceledImage());
    setCancelling(true);
    setCancelled(true);

    // For a delayed-cancel step the thread is left running, and it stops at its next nextStep
    // call. Otherwise the terminator is given this dialog as the reporter for forced termination.
    if (!m_delayedCancel)
    {
      // Ask for forceful termination of the worker thread
      new VxxCancellableThreadTerminator(m_threadProgress, this);
    }
  }

  /*********************************************************************************************/
  final void cancelOrClose()
  {
    // Serves the Cancel button, the Close button and the window's close box. The snapshot is taken
    // once, so the decision below uses a single reading of the completion flag.
    boolean closeDialog = false;

    // Get a snapshot of the processing completed flag
    boolean processingComplete = isProcessingComplete();

    // Clicks are ignored while a cancel is in progress. Example: first click while running: not
    // cancelling, not complete, and a thread exists, so doCancel runs; a second click before the
    // worker finishes is ignored; after finishedLocked, processing is complete, so the click hides
    // the dialog.
    if (!isCancelling() || isFinished())
    {
      if (processingComplete) // Previously determined client finished
        closeDialog = true;
      else if (m_threadProgress != null)
        doCancel();

      if (closeDialog)
        setVisible(false);
    }
  }

  /*********************************************************************************************/
  public void centerWindow()
  {
    // Centers the window on the whole screen rather than over its owner, using its current size,
    // so it must be sized before this is called.
    Dimension dSize = Toolkit.getDefaultToolkit().getScreenSize();
    this.setBounds(dSize.width/2 - getSize().width/2, dSize.height/2 - getSize().height/2,
                   getSize().width, getSize().height);
  }

  /*********************************************************************************************/
  private void clearAction()
  {
    // Unfreezes first so that the empty text below is actually applied.
    m_freezeAction = false;
    setAction("", Color.black);
  }

  /*********************************************************************************************/
  public void completedTask()
    throws InterruptedException
  {
    // Like atStep, this advances exactly one step; finishedLocked calls it to tick off the final
    // step on success.
    nextStep();
  }

  /*********************************************************************************************/
  public void create(Image image, Image workingImage, VtxProgressDialogStep[] steps)
  {
    create(true, image, workingImage, steps);
  }

  /*********************************************************************************************/
  public synchronized void create(boolean isModal, Image image, Image workingImage, VtxProgressDialogStep[] steps)
  {
    // Must be called before showProgress, because it builds every component that later calls use,
    // including the text writer and the step icons.
    setModal(isModal);

    m_steps = steps;

    createMainPanel(image, workingImage);

    // The pseudo-modal flag must already be set through setPseudoModal; the dialog is then
    // registered with the parent's proxy.
    if (isPseudoModal())
    {
      if (m_parent == null)
        throw new IllegalStateException(PSEUDOMODAL_MSG);

      m_parent.getPseudoModalProxy().setPseudoModal(this, true);
    }
  }

  /*********************************************************************************************/
  private EwtContainer createButtonPanel()
  {
    m_buttonPanel = new EwtContainer(new FlowLayout());

    // The array must hold at least two labels.
    m_cancelCloseText = m_client.getCancelCloseButtonLabels();

    m_buttonCancel = new PushButton(m_cancelCloseText[0]);
    // Escape is bound to both Cancel and Close; at any time only one of them is visible and
    // enabled.
    addKeyListener(new ButtonKeyListener('\u001B', m_buttonCancel));
    m_buttonCancel.setLeftmost(true);

    m_buttonCancel.addActionListener(new ActionListener()
    { public void actionPerformed(ActionEvent e)
      { cancelOrClose(); }
    } );

    m_buttonPanel.add(m_buttonCancel);

    m_buttonClose = new PushButton(m_cancelCloseText[1]);
    addKeyListener(new ButtonKeyListener('\u001B', m_buttonClose));
    m_buttonClose.setLeftmost(true);

    m_buttonClose.addActionListener(new ActionListener()
    { public void actionPerformed(ActionEvent e)
      {
        // Close sends a window-closing event, so it follows the same cancelOrClose path as the
        // window's close box, which hides the dialog once processing is complete.
        dispatchEvent(new WindowEvent(VtxProgressDialog.this, WindowEvent.WINDOW_CLOSING));
      }
    } );

    // Close stays hidden and disabled until setCloseButton swaps it in at the end of processing.
    m_buttonClose.setEnabled(false);
    m_buttonClose.setVisible(false);

    m_buttonPanel.add(m_buttonClose);

    // createMainPanel builds the data panel before this one, which matters because getCurrentStep
    // also writes the step text into m_stepStatus.
    if (getCurrentStep() instanceof VtxProgressDialogNoCancelStep)
      enableCancelButton(false);

    m_showHideDetailsText = m_client.getShowHideDetailsButtonLabels();
    // Without detail labels, Cancel and Close take the rightmost position in the button row
    // instead.
    if (m_showHideDetailsText != null)
    {
      m_buttonShowDetails = new PushButton(m_showHideDetailsText[0]);
      MnemonicUtils.processMnemonic(m_buttonShowDetails);
      m_buttonShowDetails.setRightmost(true);

      m_buttonShowDetails.addActionListener(new ActionListener()
      { public void actionPerformed(ActionEvent e)
        { toggleDetail(); }
      } );

      m_buttonPanel.add(m_buttonShowDetails);

      m_buttonHideDetails = new PushButton(m_showHideDetailsText[1]);
      MnemonicUtils.processMnemonic(m_buttonHideDetails);
      m_buttonHideDetails.setRightmost(true);

      m_buttonHideDetails.addActionListener(new ActionListener()
      { public void actionPerformed(ActionEvent e)
        { toggleDetail(); }
      } );

      // The detail pane starts hidden, so Show is the active toggle and Hide starts out hidden.
      m_buttonHideDetails.setEnabled(false);
      m_buttonHideDetails.setVisible(false);

      m_buttonPanel.add(m_buttonHideDetails);
    }
    else
    {
      m_buttonCancel.setRightmost(true);
      m_buttonClose.setRightmost(true);
    }

    m_buttonPanel.add(m_buttonHelp);

    return m_buttonPanel;
  }

  /*********************************************************************************************/
  private EwtContainer createDataPanel()
  {
    BorderLayout layout = new BorderLayout();
    layout.setVgap(10);

    m_dataPanel = new EwtContainer(layout);
    oracle.ewt.painter.FixedBorderPainter p = new oracle.ewt.painter.FixedBorderPainter(10, 0, 10, 0);
    m_dataPanel.setBorderPainter(p);

    EwtContainer stepsPanel = createStepsPanel();
    // The step list sits on the left and the detail pane fills the rest of the panel; the detail
    // pane starts hidden, so the dialog first sizes to the steps only.
    m_dataPanel.add(stepsPanel, "West");

    m_detailPanel = createDetailPanel();
    m_detailPanel.setVisible(false);
    m_dataPanel.add(m_detailPanel, BorderLayout.CENTER);

    return m_dataPanel;
  }

  /*********************************************************************************************/
  private EwtContainer createDetailPanel()
  {
    m_detailPanel = new EwtContainer(new BorderLayout());
    oracle.ewt.painter.FixedBorderPainter p = new oracle.ewt.painter.FixedBorderPainter(10, 10, 10, 0);
    m_detailPanel.setBorderPainter(p);

    m_progressText = new LWTextArea("", 10, 40);
    m_progressText.getAccessibleContext().setAccessibleName(getDetailsName());

    // Create a text area writer
    VxxTextAreaWriter taWriter = new VxxTextAreaWriter(m_progressText);

    // Autoflush is on, so each println from addText appears in the text area at once.
    m_textProgressStream = new PrintWriter(taWriter, true);

    m_scrollBox = new ScrollBox(taWriter.getTextArea(), 2, 2);
    m_detailPanel.add(m_scrollBox, BorderLayout.CENTER);

    return m_detailPanel;
  }

  /*********************************************************************************************/
  private EwtContainer createImagePanel(Image image, Image workingImage)
  {
    EwtContainer imagePanel = new EwtContainer(new BorderLayout());
    m_imageCanvas = new ImageCanvas(image);
    imagePanel.add(m_imageCanvas, BorderLayout.CENTER);

    Container cnt = new EwtContainer(NamelessCardLayout.getLayoutManager());

    // A null working image falls back to the default image from the image bundle.
    if (workingImage == null)
      workingImage = getImgBundle().getImage("1009");

    m_workingCanvas = new ImageCanvas(workingImage);
    setWorkingVisible(true);

    cnt.add(m_workingCanvas);
    imagePanel.add(cnt, BorderLayout.SOUTH);

    return imagePanel;
  }

  /*********************************************************************************************/
  private void createMainPanel(Image image, Image workingImage)
  {
    BorderLayout layout = new BorderLayout();
    layout.setHgap(10);
    EwtContainer mainPanel = new EwtContainer(layout);
    mainPanel.setBorderPainter(new oracle.ewt.painter.FixedBorderPainter(10, 10, 10, 10));

    // The image, data and button panels are created in this order; creating the buttons depends on
    // the status panel that the data panel creates.
    add(mainPanel);

    EwtContainer imagePanel = createImagePanel(image, workingImage);
    mainPanel.add(imagePanel, BorderLayout.WEST);

    mainPanel.add(createDataPanel(), BorderLayout.CENTER);

    mainPanel.add(createButtonPanel(), BorderLayout.SOUTH);
  }

  /*********************************************************************************************/
  private EwtContainer createProgressPanel()
  {
    EwtContainer progressPanel = new EwtContainer(new BorderLayout());

    String nullString = "";

    // The status panels are hidden, but they still receive the step text and the action text.
    m_stepStatus = new VtxStatusPanel("", nullString);
    progressPanel.add(m_stepStatus, BorderLayout.WEST);
    m_stepStatus.setVisible(false);

    m_actionStatus = new VtxStatusPanel("", nullString);
    m_actionStatus.setVisible(false);
    progressPanel.add(m_actionStatus, BorderLayout.EAST);

    m_actionText = new LWLabel();
    progressPanel.add(m_actionText, BorderLayout.NORTH);
    // Runs after m_actionText and m_actionStatus exist, because setActionLocked writes to both.
    // Old and new text are both empty, so needsResize returns false and no resize happens while
    // the dialog is being built.
    clearAction();

    m_progressPanel = new EwtContainer(new GridBagLayout());
    progressPanel.add(m_progressPanel, BorderLayout.CENTER);

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.weightx = 1.0;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    gbc.insets = new Insets(5, 0, 0, 10);

    m_progressBar = new VtxProgressDialogListenerBar();
    // The bar sits alone in a card-layout container; resizeDialog later sizes the bar to this
    // container.
    m_progressBarPanel = new EwtContainer(NamelessCardLayout.getLayoutManager());
    m_progressBarPanel.add(m_progressBar);
    gbc.gridwidth = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(5, 0, 0, 0);
    m_progressPanel.add(m_progressBarPanel, gbc);

    return progressPanel;
  }

  /*********************************************************************************************/
  private EwtContainer createStepsPanel()
  {
    EwtContainer rv = new EwtContainer(new BorderLayout());
    final int stepsLen = m_steps.length;

    m_stepsPanel = new EwtContainer(new GridBagLayout());
    rv.add(m_stepsPanel, BorderLayout.CENTER);
    GridBagConstraints c = new GridBagConstraints();
    c.anchor = GridBagConstraints.NORTHWEST;
    c.fill = GridBagConstraints.HORIZONTAL;
    c.weighty = 0;
    // GridBagLayout copies the constraints, insets included, on each add, so changing these shared
    // Insets objects later only affects rows added afterwards.
    Insets iconInsets = new Insets(15,0,0,5), labelInsets = new Insets(15,0,0,20);

    m_stepImageCanvas = new ImageCanvas[stepsLen];
    Image img = getCurrentStepImage();

    for( int ii = 0 ; ii < stepsLen  ; ii++ )
    {
      // The last row takes all extra vertical space (weighty 1) and gets a 20-pixel bottom margin,
      // so the steps stay packed at the top.
      if (ii == stepsLen-1)
      {
        c.weighty = 1;
        labelInsets.bottom = iconInsets.bottom = 20;
      }

      Container cnt = new EwtContainer(NamelessCardLayout.getLayoutManager());

      // Every icon starts with the current-step image, and only the first one is visible; nextStep
      // swaps in the done image and reveals the next icon.
      m_stepImageCanvas[ii] = new ImageCanvas(img);
      cnt.add(m_stepImageCanvas[ii]);
      if (ii > 0)
        m_stepImageCanvas[ii].setVisible(false);

        // Each row has a one-cell icon column with no horizontal weight, followed by a description
        // that fills the rest of the row.
        c.gridwidth = 1;
        c.weightx = 0;
        c.insets = iconInsets;
        m_stepsPanel.add(cnt, c);


      LWLabel stepDescription = new LWLabel(m_steps[ii].getDescription());
      c.gridwidth = GridBagConstraints.REMAINDER;
      c.weightx = 1;
      c.insets = labelInsets;
      m_stepsPanel.add(stepDescription, c);
    }

    rv.add(createProgressPanel(), BorderLayout.SOUTH);
    return rv;
  }

  /*********************************************************************************************/
  private void doCancel()
  {
    // Reads the step under the same lock nextStep uses, so the delayed-cancel decision matches the
    // step shown at that moment.
    synchronized(m_stepLock)
    {
      VtxProgressDialogStep step = getCurrentStep();
      if (step != null)
      {
        if (step instanceof VtxProgressDialogDelayedCancelStep)
          m_delayedCancel = true;
      }
    }

    cancel();
  }


  /*********************************************************************************************/
  public void enableCancelButton(boolean en)
  {
    // nextStep calls this on each step change, enabling Cancel unless the new step is a
    // VtxProgressDialogNoCancelStep.
    m_buttonCancel.setEnabled(en);
  }

  /*********************************************************************************************/
  private void finished()
  {
    // The worker takes the tree lock before the dialog's own lock, in the order the event thread
    // takes them (AWT's listener methods lock the dialog), so the two cannot deadlock.
    synchronized (getTreeLock())
    {
      finishedLocked();
    }
  }

  private synchronized void finishedLocked()
  {
    // Clearing cancelling and setting finished lets cancelOrClose act on the next click; this runs
    // even on the second call from run.
    setCancelling(false);
    setFinished(true);

    Color color = Color.black;

    // Make sure this is only reached once
    if (!isProcessingComplete())
    {
      // Setting the flag before anything else makes the block below run once, although run can
      // call finished twice when the client throws.
      setProcessingComplete(true);
      setCloseButton();

      String statusMessage = m_client.getProcessingDoneMessage();

      // Button the user will be left focused on
      AbstractButton focusButton = m_buttonClose;

      // Normal completion, cancellation, or processing failed
      if (isCancelled())
      {
        statusMessage = m_client.getCancelledByUserMessage();
        color = Color.red;

        if (!m_detailPanel.isVisible())
        {
          if (m_buttonShowDetails != null)
            focusButton = m_buttonShowDetails;
        }
        else if(m_buttonHideDetails != null)
          focusButton = m_buttonHideDetails;
      }

      // Normal completion (not cancelled)
      else if (m_clientSuccess)
      {
        // Finish the last step
        try
        {
          // Ticks off the final step; if the client already reported every step, m_currentStep
          // equals the step count and nextStep does nothing. The delayed-cancel flag cannot be set
          // on this branch, so the catch is not reached from there.
          completedTask();
        }
        catch (InterruptedException ie)
        {
        }

        setWorkingImage(getCompletedImage());
      }
      else // Processing failed
      {
        statusMessage = m_client.getProcessingFailedMessage();
        color = Color.red;
        setWorkingImage(getFailedImage());

        if (!m_detailPanel.isVisible())
        {
          if (m_buttonShowDetails != null)
            focusButton = m_buttonShowDetails;
        }
        else if (m_buttonHideDetails != null)
          focusButton = m_buttonHideDetails;
      }

      // The final status goes into the detail text, followed by blank lines that separate it from
      // any later output.
      addText(statusMessage);
      focusButton.requestFocus();

      addText("\n\n\n");
      // Unfreezes the action line, so the final message replaces a frozen cancelling message.
      clearAction();
      setAction(statusMessage, color);
    } // This is the first time the processing is complete
  }

  /*********************************************************************************************/
  private Image getCanceledImage()
  {
    return getImgBundle().getImage("1021");
  }

  /*********************************************************************************************/
  public final synchronized boolean getCancelling()
  {
    return m_cancelling;
  }

  /*********************************************************************************************/
  public VtxProgressDialogClient getClient()
  {
    return m_client;
  }

  /*********************************************************************************************/
  private Image getCompletedImage()
  {
    return getImgBundle().getImage("1019");
  }

  /*********************************************************************************************/
  public VtxProgressDialogStep getCurrentStep()
  {
    // Returns null when no steps were given or all of them have been completed. Each call also
    // copies the step's description into the step status panel.
    int cs = 0;
    VtxProgressDialogStep rv = null;
    synchronized(m_stepLock)
    {
      cs = m_currentStep;
      if (m_steps != null && cs < m_steps.length)
      {
        rv = m_steps[cs];
        setStepText(rv.getDescription());
      }
    }

    return rv;
  }

  /*********************************************************************************************/
  private Image getCurrentStepImage()
  {
    if (m_currentStepImage == null)
      m_currentStepImage = getImgBundle().getImage("1013");

    return m_currentStepImage;
  }

  /*********************************************************************************************/
  private String getDetailsName()
  {
    String name = m_detailsAccessibilityLabel;

    // The accessible name is read while the detail panel is built, so setDetailsName must be
    // called before create to take effect.
    if (name == null)
      name = MessageBundle.getMessageBundle("Vtx").getMessage("3300", false);

    return name;
  }

  /*********************************************************************************************/
  private Image getFailedImage()
  {
    return getImgBundle().getImage("1020");
  }

  /*********************************************************************************************/
  private ImageBundle getImgBundle()
  {
    // Created lazily with the client's image loader, so m_client must be set before any image is
    // requested.
    if (m_imgBundle == null)
      m_imgBundle = new ImageBundle(m_client.getImageLoader(), "Vtx");

    return m_imgBundle;
  }

  /*********************************************************************************************/
  public String getLongestStatusMessage()
  {
    return m_longestStatusMessage;
  }

  /*********************************************************************************************/
  public PrintWriter getPrintWriter()
  {
    return m_textProgressStream;
  }

  /*********************************************************************************************/
  public VtxProgressDialogListenerBar getProgressBar()
  {
    synchronized (m_progressBar)
    {
      return m_progressBar;
    }
  }

  /*********************************************************************************************/
  public ProgressInfo getProgressInfo()
  {
    // Built from the constant 1 and the number of steps.
    return new ProgressInfo(1, m_steps.length);
  }

  /*********************************************************************************************/
  private Image getStepDoneImage()
  {
    if (m_stepDoneImage == null)
      m_stepDoneImage = getImgBundle().getImage("1012");

    return m_stepDoneImage;
  }

  /*********************************************************************************************/
  public int getStepsCount()
  {
    int rv = 0;

    synchronized (m_steps)
    {
      if (m_steps != null)
        rv = m_steps.length;
    }

    return rv;
  }

  /*********************************************************************************************/
  static synchronized int getWorkerThreadNumber()
  {
    // Pre-increment, so the first worker is numbered 1.
    return ++m_lastWorkerThreadNumber;
  }

  /*********************************************************************************************/
  public synchronized boolean isCancelled()
  {
    return m_processingCancelled;
  }

  /*********************************************************************************************/
  public final boolean isCancelling()
  {
    // Delegates to the synchronized getter, so callers read the value under the dialog's monitor.
    return getCancelling();
  }

  /*********************************************************************************************/
  public synchronized boolean isDelayedCancel()
  {
    return m_delayedCancel;
  }

  /*********************************************************************************************/
  private synchronized boolean isFinished()
  {
    return m_finished;
  }

  /*********************************************************************************************/
  public boolean isPerStepProgressBar()
  {
    return m_isPerStepProgressBar;
  }

  /*********************************************************************************************/
  public synchronized boolean isProcessingComplete()
  {
    return m_processingComplete;
  }

  /*********************************************************************************************/
  public synchronized boolean isProcessingSuccessful()
  {
    return m_clientSuccess;
  }

  /*********************************************************************************************/
  private boolean isProgressBarVisible()
  {
    synchronized (m_progressBar)
    {
      return m_progressBar.isVisible();
    }
  }

  /*********************************************************************************************/
  public boolean isPseudoModal()
  {
    return m_isPseudoModal;
  }

  /*********************************************************************************************/
  public static void main(String[] args)
  {
    (new VtxTestProgressApplication("Test VtxProgressDialog")).setVisible(true);
  }

  /*********************************************************************************************/
  private boolean needsResize(String oldText, String newText)
  {
    // Only reports a need to grow, never to shrink. Examples: old "abc", new "abcd" gives true
    // because it is longer; old "abcdef", new "a\nb" has the same or shorter length but 0 < 1
    // newlines, so true; old "ab\nc", new "xy" gives false.
    boolean needsResize = false;

    if (oldText.length() >= newText.length())
    {
      int oldLines = 0;
      int newLines = 0;

      int i = -1;

      // Counts newline characters by searching again from the position after each one found.
      while ((i = oldText.indexOf('\n', i + 1)) != -1)
        ++oldLines;

      i = -1;

      while ((i = newText.indexOf('\n', i + 1)) != -1)
        ++newLines;

      if (oldLines < newLines)
        needsResize = true;
    }
    else
      needsResize = true;

    return needsResize;
  }

  /*********************************************************************************************/
  public void nextStep()
    throws InterruptedException
  {
    // The whole update happens under m_stepLock, so the counter, the icons and the cancel-button
    // state change together.
    synchronized(m_stepLock)
    {
      // A delayed cancel ends the client at its next step report; run treats this
      // InterruptedException as a cancel rather than a failure.
      if (m_delayedCancel)
      {
        // A delayed cancel stops the client at the next step
        throw new InterruptedException();
      }
      else
      {
        int stepLen = getStepsCount();

        // Calls made after the last step has been completed are ignored.
        if (m_currentStep < stepLen)
        {
          // Change the icon from the questionable to the checkmark
          Image img = getStepDoneImage();

          // Marks the current step done, then moves the index forward.
          m_stepImageCanvas[m_currentStep++].setImage(img);

          boolean visBar = true;
          boolean enCancel = true;

          // With a per-step progress bar, show it only for steps with bounds 1, and hide it after the last step
          if (m_currentStep < stepLen)
          {
            m_stepImageCanvas[m_currentStep].setVisible(true);

            VtxProgressDialogStep step = getCurrentStep();

            // With a per-step bar, a step whose bounds are 1 shows the bar and any other bounds
            // hide it; without a per-step bar, it is always shown.
            visBar = !isPerStepProgressBar() || (step.getBounds() == 1);
            enCancel = !(step instanceof VtxProgressDialogNoCancelStep);
          }
          else
          {
            // Past the last step, a per-step bar is hidden and a continuous bar stays visible.
            visBar = !isPerStepProgressBar();
          }

          setProgressBarVisible(visBar);
          enableCancelButton(enCancel);

          m_stepsPanel.validate();
        }
      }
    }
  }

  /*********************************************************************************************/
  private synchronized void resizeDialog()
  {
    // pack lays everything out first, so the bar's container has a real size to copy.
    pack();

    m_progressBar.setSize(m_progressBarPanel.getSize());

    // Add the dialog insets to the preferred size
    Insets i = getInsets();

    // Adds the window insets to the preferred size. Example: preferred 400x300 with insets left 4,
    // right 4, top 24, bottom 4 gives a size of 408x328.
    Dimension prefSize = getPreferredSize();
    prefSize.width += i.left + i.right;
    prefSize.height += i.top + i.bottom;
    setSize(prefSize);

    // Centers only before the first show, so later resizes keep any position the user has chosen.
    if (m_initialState)
      centerWindow();
  }

  /*********************************************************************************************/
  public void run()
  {
    // Inital conditions
    setCancelled(false);
    // Runs through the tree lock, and at the start it hides a per-step bar until a step with
    // bounds 1 is reached.
    setProcessingComplete(false);
    m_clientSuccess = false;

    // Focus goes to a detail toggle only when it is visible and enabled, otherwise to Help when
    // there are no detail buttons.
    if (m_buttonShowDetails != null) // Initially not visible
    {
      // Verify first detail button visible before focusing it
      if (m_buttonShowDetails.isVisible() && m_buttonShowDetails.isEnabled()) // Initially not visible
        m_buttonShowDetails.requestFocus();
    }
    else if (m_buttonHideDetails != null) // Initially not visible
    {
      // Verify first detail button visible before focusing it
      if (m_buttonHideDetails.isVisible() && m_buttonHideDetails.isEnabled()) // Initially not visible
        m_buttonHideDetails.requestFocus();
    }
    else // No detail buttons, focus the help button
      m_buttonHelp.requestFocus();

    try
    {
      try
      {
        // The client runs on this worker thread and gets the dialog as its callback for steps,
        // text and actions.
        m_clientSuccess = m_client.execute(this);
      }
      catch (Exception ce)
      {
        // A cancel interrupts the client (a delayed cancel at its next step report); that is a
        // cancel, not a failure.
        if (!(ce instanceof InterruptedException && (isDelayedCancel() || isCancelled())))
          throw ce;
      }

      // Cleanup runs when the client returned false, threw an InterruptedException caused by
      // cancelling, or was flagged as cancelled.
      if (!m_clientSuccess || isCancelled())
        m_client.cancelCleanup(this);
    }
    catch (Exception e)
    {
      // Unexpected errors finish the dialog first, then show a blocking alert on the worker
      // thread, so finally only runs after the alert is dismissed.
      e.printStackTrace();
      finished();
      ExceptionAlert exceptionAlert = new ExceptionAlert(m_frame, e, true, 1, 4);
      java.awt.Toolkit.getDefaultToolkit().beep();
      exceptionAlert.runAlert();
      exceptionAlert.dispose();
    }
    finally
    {
      // Also reached after the catch; the completion guard in finishedLocked makes this second
      // call skip the final-message block.
      finished();

      // Clearing the thread keeps cancelOrClose from trying to cancel a worker that has ended.
      m_threadProgress = null;
    }
  }

  /*********************************************************************************************/
  public void setAction(String action)
  {
    // The public form never overrides, so it is ignored while the line is frozen by a cancel.
    setAction(action, Color.black, false);
  }

  /*********************************************************************************************/
  protected void setAction(String action, Color color)
  {
    setAction(action, color, false);
  }

  /*********************************************************************************************/
  protected void setAction(String action, Color color, boolean override)
  {
    synchronized (getTreeLock())
    {
      setActionLocked(action, color, override);
    }
  }

  private synchronized void setActionLocked(String action, Color color, boolean override)
  {
    // Updates the visible label, repaints it at once from the calling thread, and copies the text
    // to the hidden status panel.
    if (!m_freezeAction || override)
    {
      String oldText = m_actionText.getText();
      m_actionText.setForeground(color);
      m_actionText.setText(action);
      m_actionText.paintImmediate();

      // Grows the dialog when the new text is longer or has more lines; a shorter message never
      // shrinks it.
      if (needsResize(oldText, action))
        resizeDialog();

      m_actionStatus.setText(action);
    }

    // Each override call flips the freeze, so one override freezes the line and the next one
    // unfreezes it.
    if (override)
      m_freezeAction = !m_freezeAction;
  }

  /*********************************************************************************************/
  public synchronized void setCancelled(boolean processingCancelled)
  {
    m_processingCancelled = processingCancelled;
  }

  /*********************************************************************************************/
  protected synchronized void setCancelling(boolean cancelling)
  {
    m_cancelling = cancelling;
  }

  /*********************************************************************************************/
  private void setCloseButton()
  {
    // Swaps Cancel for Close in the same slot and lays the button row out again so the change
    // shows.
    m_buttonClose.setVisible(true);
    m_buttonClose.setEnabled(true);
    m_buttonCancel.setVisible(false);
    m_buttonCancel.setEnabled(true);
    m_buttonPanel.validate();
  }

  /*********************************************************************************************/
  private void setDetailButton(boolean buttonState)
  {
    // Does nothing when no detail buttons exist. A true state means the details are showing, so
    // Hide becomes the active button and Show is hidden.
    if (m_showHideDetailsText != null)
    {
      LWComponent showButton = m_buttonShowDetails;
      LWComponent hideButton = m_buttonHideDetails;

      if (buttonState)
      {
        showButton = m_buttonHideDetails;
        hideButton = m_buttonShowDetails;
      }

      // Hide the inactive button
      hideButton.setEnabled(false);
      hideButton.setVisible(false);
      // Show the active button
      showButton.setEnabled(true);
      showButton.setVisible(true);
    }
  }

  /*********************************************************************************************/
  private void setDetailVisible(boolean visible)
  {
    // Acts only on a real change, and resizes because showing or hiding the text pane changes the
    // dialog's preferred size.
    if (visible != m_detailPanel.isVisible())
    {
      m_detailPanel.setVisible(visible);
      setDetailButton(visible);

      resizeDialog();
    }
  }

  /*********************************************************************************************/
  public void setDetailsName(String detailsAccLabel)
  {
    m_detailsAccessibilityLabel = detailsAccLabel;
  }

  /*********************************************************************************************/
  final synchronized void setFinished(boolean finished)
  {
    m_finished = finished;
  }

  /*********************************************************************************************/
  public void setLongestStatusMessage(String statusMessage)
  {
    m_longestStatusMessage = statusMessage;
  }

  /*********************************************************************************************/
  private void setPerStepProgressBar(boolean isPerStepProgressBar)
  {
    m_isPerStepProgressBar = isPerStepProgressBar;
  }

  /*********************************************************************************************/
  private void setProcessingComplete(boolean processingComplete)
  {
    synchronized (getTreeLock())
    {
      setProcessingCompleteLocked(processingComplete);
    }
  }

  private synchronized void setProcessingCompleteLocked(boolean processingComplete)
  {
    m_processingComplete = processingComplete;

    // Processing is not complete, hide the per-step progress bar
    if (!processingComplete)
    {
      // Hiding a per-step bar at the start means it only appears once nextStep reaches a step
      // whose bounds are 1.
      if (isPerStepProgressBar())
        setProgressBarVisible(false);
    }
    else
    {
      // Scrollbar display policy once processing is complete
      m_scrollBox.setHDisplayPolicy(0);
      m_scrollBox.setVDisplayPolicy(0);
    }
  }

  /*********************************************************************************************/
  private void setProgressBarVisible(boolean visible)
  {
    synchronized(m_progressBar)
    {
      m_progressBar.setVisible(visible);
      m_progressBar.paintImmediate();
    }
  }

  /*********************************************************************************************/
  public void setPseudoModal(boolean pseudoModal)
  {
    // Must be called before create, which registers the dialog with the parent's proxy only if
    // this flag is already set.
    if (m_parent == null)
      throw new IllegalStateException(PSEUDOMODAL_MSG);

    m_isPseudoModal = pseudoModal;
  }

  /*********************************************************************************************/
  public void setStepText(String step)
  {
    synchronized (getTreeLock())
    {
      setStepTextLocked(step);
    }
  }

  private synchronized void setStepTextLocked(String step)
  {
     // m_stepStatus is hidden, so this records the step description without showing it.
     m_stepStatus.setText(step);
  }

  /*********************************************************************************************/
  public void setVisible(boolean visible)
  {
    // Resize dialog only first time through
    if (visible && m_initialState)
    {
      // Sizes and centers the dialog before the first show, because super.setVisible blocks for a
      // modal dialog until it is hidden.
      resizeDialog();
      m_initialState = false;
    }

    super.setVisible(visible);
  }

  /*********************************************************************************************/
  protected void setWorkingImage(Image image)
  {
    synchronized(m_workingCanvas)
    {
      m_workingCanvas.setImage(image);
    }
  }

  /*********************************************************************************************/
  protected void setWorkingVisible(boolean visible)
  {
    synchronized(m_workingCanvas)
    {
      m_workingCanvas.setVisible(visible);
    }
  }

  /*********************************************************************************************/
  public boolean showProgress()
  {
    // For a modal dialog this blocks until the dialog is hidden, so the returned success flag
    // reflects the finished run. It holds no lock while it waits, because the worker takes the
    // dialog's lock as it reports.
    setVisible(true);

    // Stays false when execute threw, including when it was interrupted by a cancel.
    return m_clientSuccess;
  }

  /*********************************************************************************************/
  public void threadForciblyTerminated()
  {
    // Appends the client's message to the detail text when the worker had to be stopped by force.
    addText(m_client.getForciblyTerminatedMessage());
  }

  /*********************************************************************************************/
  public void toggleDetail()
  {
    setDetailVisible(!m_detailPanel.isVisible());
  }

  /*********************************************************************************************/
  void toggleProgressBar()
  {
    synchronized(m_progressBar)
    {
      // Holds the bar's monitor so that reading the visibility and flipping it happen together;
      // setProgressBarVisible takes the same monitor again.
      setProgressBarVisible(!m_progressBar.isVisible());
    }
  }

  /*********************************************************************************************/
  void toggleWorking()
  {
    synchronized(m_workingCanvas)
    {
      // Holds the canvas monitor so that reading the visibility and flipping it happen together.
      setWorkingVisible(!m_workingCanvas.isVisible());
    }
  }

  /*********************************************************************************************/
  static class VtxProgressBarContainer extends EwtContainer
  {
    /**
     * Stored by both constructors.
     */
    private final VtxProgressDialog dialog;

    public VtxProgressBarContainer(VtxProgressDialog dialog)
    {
      this.dialog = dialog;
    }

    public VtxProgressBarContainer(VtxProgressDialog dialog, LayoutManager layout)
    {
      super(layout);
      this.dialog = dialog;
    }

    public Dimension getMinimumSize()
    {
      // Refuses to shrink below the preferred size.
      return getPreferredSize();
    }

    public Dimension getPreferredSize()
    {
      // Takes its preferred size from its first child, so a child must be added before layout asks
      // for a size.
      return getComponent(0).getPreferredSize();
    }
  }
}
