/*
 * Shows a print preview of one or more UIViewPrinters: each page is drawn into an off-screen ARGB
 * image through a PrinterGraphics2DProxy and displayed on an ImageCanvas inside a scroll pane,
 * under a toolbar with a zoom box (100% or fit to page) and first, previous, next and last
 * buttons. When printers[0].getViewPrinterType() is 2 or less, paging walks the printers in turn:
 * it moves to the next printer when the current one reaches its last physical page, and counts a
 * logical page each time the last printer wraps back to the first. Otherwise only printers[0] is
 * paged, and its view dimension is reread on each step. The page number, current printer index and
 * the per-printer and per-page flags are shared between actionPerformed and the private prepare
 * and has-page helpers. constructPanel, including init's first rendering, must finish before any
 * event is handled.
 */
package oracle.dss.dataView.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

import oracle.bali.ewt.button.PushButton;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.imageCanvas.ImageCanvas;
import oracle.bali.ewt.print.PrinterGraphics2DProxy;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.share.nls.StringUtils;
import oracle.dss.dataView.UIViewPrinter;
import oracle.dss.dataView.ViewPrinter;

/**
 * The panel registers itself as the action listener of the zoom box and the four navigation
 * buttons, and as the focus listener of the last-page button.
 */
public class PreviewPanel extends JPanel
implements ActionListener, FocusListener
{
  /**
    * Indicates that default image scaling should be used
    */
  public static final int SCALE_IMAGE_DEFAULT = 2;

  /**
    * Indicates that smooth image scaling should be used
    */
  public static final int SCALE_IMAGE_SMOOTH = 4;

 /**
   * PreviewPanel constructor for more than one ViewPrinter
   * @param printers the array of ViewPrinters to preview
   * @param pdp the print dialogs provider
   */
 public PreviewPanel(ViewPrinter[] printers, PrintDialogsProvider pdp) {
   // The cast succeeds only when the array object itself was created as a UIViewPrinter array (or
   // a subtype array); a ViewPrinter[] holding UIViewPrinter elements throws ClassCastException.
   constructPanel((UIViewPrinter[])printers, pdp);
 }

 /**
   * PreviewPanel constructor
   * @param printer the ViewPrinter to preview
   * @param pdp the print dialogs provider
   */
 public PreviewPanel(UIViewPrinter printer, PrintDialogsProvider pdp) {
   // Wraps the single printer in a one-element array so both constructors share constructPanel and
   // the multi-printer stepping treats it as the only printer.
   UIViewPrinter[] printers = new UIViewPrinter[1];
   printers[0] = printer;
   constructPanel(printers, pdp);
 }

 /** 
   * {@inheritDoc}
   * Also reloads the resource bundle for the new locale.
   */
  @Override
  public void setLocale(Locale locale)
  {
      super.setLocale(locale);

    // Only later getIntlString lookups see the new bundle; labels and accessible names already set
    // on the toolbar are not rebuilt here.
    updateResourceBundle(locale);

  }

  /**
   * Scales the PreviewPanel components if the Zoom box
   * is set to fit the page.
   */
  public void componentResized() {
    // Index 1 is the FitToPage entry, by the order of the labels array in constructPanel; at 100%
    // the scroll pane handles any overflow, so nothing needs recomputing.
    if(m_zoomBox.getSelectedIndex()==1)
      scaleComponents();
  }

  /**
   * Passes focus on when the last-page button receives it while disabled.
   */
  public void focusGained(FocusEvent e) {
      // Once next and last are disabled at the end of the document, focus moves on so it does not
      // rest on a button that cannot act.
      if (e.getSource() == last) {
	  if (!last.isEnabled()) {
	      last.transferFocus();
	  }
      }
  }

  /**
   * Needed because of the FocusListener interface.
   */
  public void focusLost(FocusEvent e) {
  }

  /**
   * action handler for action events fired by components in the ToolBar component
   * @param e ActionEvent fired by any of buttons from ToolBar
   */
  public void actionPerformed(ActionEvent e)
  {
    if(e.getSource()==previous)
    {
      // The number is changed before rendering so the field text below shows the page being
      // displayed.
      pageNum--;
      if(printers[0].getViewPrinterType()<=2)
      {
        // A fresh image each step keeps earlier page drawings from showing through; in this mode
        // the size stays the one read at construction.
        bImage = new BufferedImage(paperWidth, paperHeight, BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        if(preparePrevPage(pg))
        {
          // Renders with whichever printer preparePrevPage left selected; when it reports no data,
          // the new image stays blank.
          printers[m_currentViewPrinter].renderPage(pg);
        }
      }
      else
      {
        // The previous page is prepared on the old graphics first, because the page size is only
        // known afterwards from getViewDimension; the image is then reallocated at that size and
        // rendered.
        printers[0].preparePrevPage(pg);
        Dimension dim = printers[0].getViewDimension();
        paperWidth = dim.width;
        paperHeight = dim.height;
        bImage = new BufferedImage(paperWidth, paperHeight, BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        printers[0].renderPage(pg);
      }
      // Passing the number as a String keeps MessageFormat from applying locale digit grouping;
      // with pageNum 1200 the argument stays "1200". The spaces pad the text inside the field.
      field.setText(' ' + 
        MessageFormat.format(getIntlString("pageNumber"), new String[] {Long.toString(pageNum)}) + ' ');
      
      // When the text width changes, for example going from page 10 to 9, the maximum size is
      // capped to the new preferred size so BoxLayout does not stretch the field, and the cached
      // width is updated.
      if(field.getPreferredSize().width!=preferredWidth)
      {
        field.setMaximumSize(field.getPreferredSize());
        toolBar.validate();
        toolBar.invalidate();
        preferredWidth = field.getPreferredSize().width;
      }


      if (m_zoomBox.getSelectedIndex ()==1)
        scaleComponents();
      else
      {
        // At 100% the page panel is made the paper size plus a 30-pixel margin so the scroll pane
        // can reach the whole page, and the canvas is placed unscaled at (10, 10).
        pagePanel.setPreferredSize(new Dimension(paperWidth+30, paperHeight+30));
        canvas.setBounds(10, 10, paperWidth, paperHeight);
        canvas.setSize(paperWidth, paperHeight);
        canvas.setImage(bImage);
      }

      // Checked after moving, so first and previous are disabled exactly when the new page is the
      // first; next and last are re-enabled because a step back always leaves a later page.
      if(!hasPrevPage())
      {
        previous.setEnabled(false);
        first.setEnabled(false);
      }
      next.setEnabled(true);
      last.setEnabled(true);
    }
    else if(e.getSource()== next)
    {
      previous.setEnabled(true);
      first.setEnabled(true);
      pageNum++;
      if(printers[0].getViewPrinterType()<=2)
      {
        bImage = new BufferedImage(paperWidth, paperHeight, BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        // Grows the per-page flags by doubling when pageNum passes the end, copying the old
        // entries; with length 500 and pageNum 501 the array becomes 1000 long and index 500 is
        // written. pageNum rises by one per step, so one doubling is enough.
        if(m_bDataInPages.length<pageNum)
        {
          boolean temp[] = new boolean[2*m_bDataInPages.length];
          for(int i=0; i<m_bDataInPages.length; i++)
            temp[i] = m_bDataInPages[i];
          m_bDataInPages = temp;
        }
        if(prepareNextPage(pg))
        {
          // Records whether page pageNum had data; prepareNextPage and preparePrevPage read this
          // entry instead of asking a printer they are passing back over.
          m_bDataInPages[(int)(pageNum-1)] = true;
          printers[m_currentViewPrinter].renderPage(pg);
        }
        else
        {
          m_bDataInPages[(int)(pageNum-1)] = false;
        }
      }
      else
      {
        // Same order as the previous branch: prepare on the old graphics, read the new size, then
        // allocate and render.
        printers[0].prepareNextPage(pg);
        Dimension dim = printers[0].getViewDimension();
        paperWidth = dim.width;
        paperHeight = dim.height;
        bImage = new BufferedImage(paperWidth, paperHeight, BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        printers[0].renderPage(pg);
      }

      field.setText(' ' + 
        MessageFormat.format(getIntlString("pageNumber"), new String[] {Long.toString(pageNum)}) + ' ');

      if(field.getPreferredSize().width!=preferredWidth)
      {
        field.setMaximumSize(field.getPreferredSize());
        toolBar.validate();
        toolBar.invalidate();
        preferredWidth = field.getPreferredSize().width;
      }

      if (m_zoomBox.getSelectedIndex()==1)
        scaleComponents();
      else
      {
        pagePanel.setPreferredSize(new Dimension(paperWidth+30, paperHeight+30));
        canvas.setBounds(10, 10, paperWidth, paperHeight);
        canvas.setSize(paperWidth, paperHeight);
        canvas.setImage(bImage);
      }
      // At the end, focus is moved to the page field so it does not stay on the now disabled next
      // button.
      if(!hasNextPage())
      {
        next.setEnabled(false);
        last.setEnabled(false);
        field.requestFocus();
      }
    }
    else if(e.getSource()==first)
    {
      // The wait cursor is applied to the whole window tree through the recursive setCursor below
      // and set back to the default after rendering.
      setCursor(WindowUtils.getWindow(last), printers[0].getWaitCursor());

      previous.setEnabled(false);
      first.setEnabled(false);
      next.setEnabled(true);
      last.setEnabled(true);
      pageNum = 1;
      boolean bPrepared = false;
      if(printers[0].getViewPrinterType()<=2)
      {
        bImage = new BufferedImage(paperWidth, paperHeight,
          BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        // Resetting both flags makes preparePrevPage ask each printer directly while rewinding,
        // instead of reusing stored per-page results.
        for(int i=0; i<printers.length; i++)
        {
          m_bViewPrinterGoToPrev[i] = true;
          m_bViewPrinterGoToNext[i] = true;
        }
        // Steps back one page at a time and renders only the page it stops on; bPrepared holds the
        // result of the final step, so if the loop body never runs the new image remains blank.
        while(hasPrevPage())
        {
          bPrepared = preparePrevPage(pg);
        }
        if(bPrepared)
          printers[m_currentViewPrinter].renderPage(pg);
      }
      else
      {
        printers[0].goToFirstPage(pg);
        Dimension dim = printers[0].getViewDimension();
        paperWidth = dim.width;
        paperHeight = dim.height;
        bImage = new BufferedImage(paperWidth, paperHeight,
          BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        // In this mode the printer positions and renders its first page itself, so pageNum is
        // simply reset to 1 above.
        printers[0].renderFirstPage(pg);
      }
      field.setText(' ' + 
        MessageFormat.format(getIntlString("pageNumber"), new String[] {Long.toString(pageNum)}) + ' ');

      if(field.getPreferredSize().width!=preferredWidth)
      {
        field.setMaximumSize(field.getPreferredSize());
        toolBar.validate();
        toolBar.invalidate();
        preferredWidth = field.getPreferredSize().width;
      }

      if (m_zoomBox.getSelectedIndex()==1)
        scaleComponents();
      else
      {
        pagePanel.setPreferredSize(new Dimension(paperWidth+30, paperHeight+30));
        canvas.setBounds(10, 10, paperWidth, paperHeight);
        canvas.setSize(paperWidth, paperHeight);
        canvas.setImage(bImage);
      }

      setCursor(WindowUtils.getWindow(last), printers[0].getDefaultCursor());
    }
    else if(e.getSource()==last)
    {
      setCursor(WindowUtils.getWindow(last), printers[0].getWaitCursor());

      next.setEnabled(false);
      last.setEnabled(false);
      previous.setEnabled(true);
      first.setEnabled(true);
      boolean bPrepared = false;
      if(printers[0].getViewPrinterType()<=2)
      {
        bImage = new BufferedImage(paperWidth, paperHeight,
          BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        // Walks forward to the end, counting pages and recording each one's data flag with the
        // same doubling growth as the next branch; only the page where the walk stops is rendered.
        while(hasNextPage())
        {
          pageNum++;
          if(m_bDataInPages.length<pageNum)
          {
            boolean temp[] = new boolean[2*m_bDataInPages.length];
            for(int i=0; i<m_bDataInPages.length; i++)
              temp[i] = m_bDataInPages[i];
            m_bDataInPages = temp;
          }
          bPrepared = prepareNextPage(pg);
          m_bDataInPages[(int)(pageNum-1)] = bPrepared;
        }
        if(bPrepared)
          printers[m_currentViewPrinter].renderPage(pg);
      }
      else
      {
        printers[0].goToLastPage(pg);
        Dimension dim = printers[0].getViewDimension();
        paperWidth = dim.width;
        paperHeight = dim.height;
        bImage = new BufferedImage(paperWidth, paperHeight,
          BufferedImage.TYPE_INT_ARGB);
        pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
        printers[0].renderLastPage(pg);
        // No pages were counted while jumping, so the displayed number is taken from the printer's
        // own sequential page number.
        pageNum = printers[0].getSequentialPageNumber();
      }
      field.setText(' ' + 
        MessageFormat.format(getIntlString("pageNumber"), new String[] {Long.toString(pageNum)}) + ' ');

      if(field.getPreferredSize().width!=preferredWidth)
      {
        field.setMaximumSize(field.getPreferredSize());
        toolBar.validate();
        toolBar.invalidate();
        preferredWidth = field.getPreferredSize().width;
      }

      if (m_zoomBox.getSelectedIndex ()==1)
        scaleComponents();
      else
      {
        pagePanel.setPreferredSize(new Dimension(paperWidth+30, paperHeight+30));
        canvas.setBounds(10, 10, paperWidth, paperHeight);
        canvas.setSize(paperWidth, paperHeight);
        canvas.setImage(bImage);
      }

      setCursor(WindowUtils.getWindow(last), printers[0].getDefaultCursor());
    }
    else if(e.getSource()==m_zoomBox)
    {
      // A zoom change only re-lays out the already rendered image; no page is prepared or rendered
      // again.
      if (m_zoomBox.getSelectedIndex ()==1)
        scaleComponents();
      else
      {
        pagePanel.setPreferredSize(new Dimension(paperWidth+30, paperHeight+30));
        canvas.setBounds(10, 10, paperWidth, paperHeight);
        canvas.setSize(paperWidth, paperHeight);
        canvas.setImage(bImage);
      }
    }
  }

  /**
   * Sets the cursor of the given component and all its descendants.
   * @param c the component to start from
   * @param cursor the cursor to set the components to
   */ 
  protected void setCursor(Component c, Cursor cursor)
  {
      // Recurses depth-first; every Swing component is a Container, so all descendants of the
      // window passed in receive the cursor.
      c.setCursor(cursor);
      if (c instanceof Container)
      {
          Container container = (Container)c;
          for(int i = 0; i < container.getComponentCount(); i++)
          {
              setCursor(container.getComponent(i), cursor);
          }
      }
  }
  

  /**
   * Order matters: the bundle is loaded before any label is read, the paper size is known before
   * the image is built, and init renders the first page into bImage before the canvas is created
   * from it and hasNextPage inspects the printer state.
   */
  private void constructPanel(UIViewPrinter[] printers, PrintDialogsProvider pdp) {
    this.printers = printers;
    m_pdp = pdp;

    // The strings follow the first printer's locale, not the panel's own locale.
    updateResourceBundle(printers[0].getLocale());

    setLayout(new BorderLayout());

    pagePanel = new JPanel();
    // With a null layout the canvas is placed only by explicit setBounds, and the page panel's
    // preferred size alone decides the scroll extent.
    pagePanel.setLayout(null);

    Dimension dim = printers[0].getViewDimension();
    paperWidth = dim.width;
    paperHeight = dim.height;

    pagePanel.setBackground(Color.white);

    pagePanel.setPreferredSize(new Dimension(paperWidth+20, paperHeight+20));
    
    pane = new JScrollPane(pagePanel, javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    // 11-pixel struts pad the east, west and south sides; the north side receives the toolbar
    // below.
    add(Box.createHorizontalStrut(11), BorderLayout.EAST);
    add(Box.createHorizontalStrut(11), BorderLayout.WEST);
    add(Box.createVerticalStrut(11), BorderLayout.SOUTH);
    add(pane, BorderLayout.CENTER);
    
    toolBar = new JPanel();
    toolBar.setLayout(new javax.swing.BoxLayout(toolBar, javax.swing.BoxLayout.X_AXIS) );
    toolBar.setBorder(new javax.swing.border.EmptyBorder(3, 3, 5, 3));

    String label = getIntlString("Zoom:");
    JLabel zoom = new JLabel(StringUtils.stripMnemonic(label));
    zoom.setDisplayedMnemonic(StringUtils.getMnemonicKeyCode(label));
    zoom.setAlignmentY(Component.CENTER_ALIGNMENT);
    toolBar.add(Box.createHorizontalStrut(9));
    toolBar.add(zoom);
    toolBar.add(Box.createHorizontalStrut(6));

    // The label order fixes the indices tested everywhere: 0 is 100% and 1 is FitToPage.
    String labels[] = new String[2];
    labels[0] = getIntlString("100%");
    labels[1] = getIntlString("FitToPage");

    m_zoomBox = new JComboBox(labels);
    // Selecting before the listener is added means no action reaches this panel while canvas is
    // still null, so scaleComponents cannot run before the canvas exists.
    m_zoomBox.setSelectedIndex(1);
    // The combo box is capped at its preferred size so the horizontal glue after it takes the
    // spare toolbar width, pushing the page controls to the right.
    m_zoomBox.setMaximumSize(m_zoomBox.getPreferredSize());
    m_zoomBox.addActionListener(this);
    m_zoomBox.setAlignmentY(Component.CENTER_ALIGNMENT);

    // Pressing the label's displayed mnemonic moves focus to the zoom box.
    zoom.setLabelFor(m_zoomBox);

    toolBar.add(m_zoomBox);
    toolBar.add(Box.createHorizontalGlue());

    // Icons are loaded as resources relative to the ToolBar class of this package.
    first = new PushButton(new ImageIcon(ImageUtils.getImageResource(ToolBar.class, "images/first.gif")));
    first.getAccessibleContext().setAccessibleName(dvStrings.getString("First Page"));
    first.setAlignmentY(Component.CENTER_ALIGNMENT);
    toolBar.add(first);
    first.addActionListener(this);
    // The preview opens on page 1, so the backward buttons start disabled.
    first.setEnabled(false);
    first.setLeftmost(true);

    previous = new JButton(new ImageIcon(ImageUtils.getImageResource(ToolBar.class, "images/prev.gif")));
    previous.getAccessibleContext().setAccessibleName(dvStrings.getString("Previous Page"));
    previous.setEnabled(false);
    previous.addActionListener(this);
     previous.setAlignmentY(Component.CENTER_ALIGNMENT);
    toolBar.add(previous);

    field = new JTextField();
    // The field only displays the page number; its maximum width is capped below to its preferred
    // width.
    field.setEditable(false);
    field.setAlignmentY(Component.CENTER_ALIGNMENT);
    toolBar.add(field);
    
    field.setText(' ' + 
      MessageFormat.format(getIntlString("pageNumber"), new String[] {Long.toString(pageNum)}) + ' ');

    
    // Seeds the cached width that actionPerformed compares against after each page change.
    preferredWidth = field.getPreferredSize().width;
    field.setMaximumSize(field.getPreferredSize());

    next = new JButton(new ImageIcon(ImageUtils.getImageResource(ToolBar.class, "images/next.gif")));
    next.getAccessibleContext().setAccessibleName(dvStrings.getString("Next Page"));
    next.addActionListener(this);
    next.setAlignmentY(Component.CENTER_ALIGNMENT);
    toolBar.add(next);
    
    last = new PushButton(new ImageIcon(ImageUtils.getImageResource(ToolBar.class, "images/last.gif")));
    last.getAccessibleContext().setAccessibleName(dvStrings.getString("Last Page"));
    last.setAlignmentY(Component.CENTER_ALIGNMENT);
    toolBar.add(last);
    last.addActionListener(this);
    last.setRightmost(true);

    toolBar.add(Box.createHorizontalStrut(9));

    add(toolBar, BorderLayout.NORTH);
    bImage = new BufferedImage(paperWidth, paperHeight, BufferedImage.TYPE_INT_ARGB);
    // init draws the first page through this graphics into bImage before the canvas wraps the
    // image.
    pg = new PrinterGraphics2DProxy(bImage.createGraphics(), null);
    init(pg);
    canvas = new ImageCanvas(bImage);
    
    canvas.setBorder(new javax.swing.border.LineBorder(Color.black));
    
    canvas.setBounds(10, 10, paperWidth, paperHeight);
    // Runs after init, so the forward buttons reflect the printer state after the first page was
    // prepared.
    if(!hasNextPage())
    {
      next.setEnabled(false);
      last.setEnabled(false);
    }

    // Although fit to page is selected, the canvas keeps the full-size bounds set above until
    // componentResized or an action handler calls scaleComponents.
    pagePanel.add(canvas);

    last.addFocusListener(this);
  }

  /**
   * Removes the components and listeners of this panel.
   * Call this before the preview dialog is disposed.
   */
  public void cleanUp()
  {
    Object o = null;

    super.removeAll();
    
    removeAll();
    // Removing the listeners drops the references the controls hold back to this panel.
    m_zoomBox.removeActionListener(this);
    first.removeActionListener(this);
    previous.removeActionListener(this);
    next.removeActionListener(this);
    last.removeActionListener(this);
    last.removeFocusListener(this);
    m_pdp = null;

    o = null;
    o = null;
    o = null;
    o = null;
    o = null;
    o = null;
    o = null;
    o = null;
    o = null;
    o = null;
    o = null;

    // With the bundle cleared, getIntlString returns keys unchanged from here on.
    dvStrings = null;
  }

  /**
   * In the multi-printer mode every printer is started and prepares its first page, recording per
   * printer whether it had data, but only printers[0] renders; otherwise only printers[0] is
   * started, prepared and rendered.
   */
  private void init(Graphics g)
  {
    if(printers[0].getViewPrinterType()<=2)
    {
      m_currentViewPrinter = 0;
      m_bViewPrinterGoToPrev = new boolean[printers.length];
      // Both flags start true, so each printer is asked directly when navigation first reaches it.
      m_bViewPrinterGoToNext = new boolean[printers.length];
      for(int i=0; i<m_bViewPrinterGoToPrev.length; i++)
      {
        m_bViewPrinterGoToPrev[i] = true;
        m_bViewPrinterGoToNext[i] = true;
      }
      // All printers are started before any of them prepares its first page.
      for(int i=0; i<printers.length; i++)
        printers[i].startPrint(true);
      m_bDataInFirstPage = new boolean[printers.length];
      for(int i=0; i<m_bDataInFirstPage.length; i++)
      {
        m_bDataInFirstPage[i] = printers[i].prepareFirstPage(g);
      }

      // Entry 0 of the per-page flags describes page 1, which belongs to printers[0].
      m_bDataInPages[0] = m_bDataInFirstPage[0];
      if(m_bDataInFirstPage[0])
        printers[0].renderPage(g);
    }
    else
    {
      printers[0].startPrint(true);
      printers[0].prepareFirstPage(g);
      printers[0].renderPage(g);
    }
  }

  /**
   * Advances one page: the current printer is asked directly unless it is on its last physical
   * page, in which case control passes to the next printer, wrapping to index 0 and counting a
   * logical page after the last. Example with two printers of one page each: from printer 0 the
   * step moves to printer 1 in logical page 0; since printer 1 has no previous page, its first
   * page prepared in init is used. The following step wraps to printer 0, logical page 1, which
   * prepareNextPage is then asked for.
   */
  private boolean prepareNextPage(Graphics g)
  {
    boolean hasNext = false;
    if(printers[m_currentViewPrinter].isLastPhysicalPage())
    {
      // The printer being left forward will not be asked on a later backward step onto it;
      // preparePrevPage reuses the stored page flag instead.
      m_bViewPrinterGoToPrev[m_currentViewPrinter] = false;
      m_bViewPrinterGoToNext[m_currentViewPrinter] = true;

      // The sequential page number is carried over to the arriving printer so numbering continues
      // across printers.
      int sepageNum = printers[m_currentViewPrinter].getSequentialPageNumber();


      if(m_currentViewPrinter==printers.length-1)
      {
        m_currentLogicalPage++;
        m_currentViewPrinter = 0;
      }
      else
        m_currentViewPrinter++;

      m_bViewPrinterGoToPrev[m_currentViewPrinter] = true;
      if(m_bViewPrinterGoToNext[m_currentViewPrinter])
      {
        // The first pass skips prepareNextPage for a printer with no previous page, because init
        // already prepared that first page; its number is set one past the leaving printer's and
        // its first-page flag from init is returned.
        printers[m_currentViewPrinter].setSequentialPageNumber(sepageNum);
        if(m_currentLogicalPage!=0)
        {
          hasNext = printers[m_currentViewPrinter].prepareNextPage(g);
        }
        else
        {
          if(printers[m_currentViewPrinter].hasPrevPage())
            hasNext = printers[m_currentViewPrinter].prepareNextPage(g);
          else
          {
            printers[m_currentViewPrinter].setSequentialPageNumber(sepageNum+1);
            hasNext = m_bDataInFirstPage[m_currentViewPrinter];
          }
        }
      }
      else
      {
        // The arriving printer was left backward without being moved, so it still sits on this
        // page; the caller already incremented pageNum, so this index is the page being shown.
        hasNext = m_bDataInPages[(int)(pageNum-1)];
      }
    }
    else
    {
      hasNext = printers[m_currentViewPrinter].prepareNextPage(g);
    }

    return hasNext;
 
  }

  /**
   * Mirror of prepareNextPage going backward: on a printer's first physical page control passes to
   * the previous printer, wrapping to the last index and decrementing the logical page count when
   * leaving index 0.
   */
  private boolean preparePrevPage( Graphics g)
  {
    boolean hasPrev = false;
    if(printers[m_currentViewPrinter].isFirstPhysicalPage())
    {
      m_bViewPrinterGoToNext[m_currentViewPrinter] = false;
      m_bViewPrinterGoToPrev[m_currentViewPrinter] = true;

      int sepageNum = printers[m_currentViewPrinter].getSequentialPageNumber();

      if(m_currentViewPrinter==0)
      {
        m_currentLogicalPage--;
        m_currentViewPrinter = printers.length-1;
      }
      else
        m_currentViewPrinter--;

      m_bViewPrinterGoToNext[m_currentViewPrinter] = true;

      // A printer last left forward is not asked again; the stored flag for the page, indexed with
      // the already decremented pageNum, is used instead.
      if(m_bViewPrinterGoToPrev[m_currentViewPrinter])
      {
        printers[m_currentViewPrinter].setSequentialPageNumber(sepageNum);
        hasPrev = printers[m_currentViewPrinter].preparePrevPage(g);
      }
      else
      {
        hasPrev = m_bDataInPages[(int)(pageNum-1)];
      }
    }
    else
    {
      hasPrev = printers[m_currentViewPrinter].preparePrevPage(g);
    }

    return hasPrev;
  }

  /**
   * In the multi-printer mode a later page exists whenever the current printer is not the last, or
   * the last printer has more pages, or printers[0] has more, because the next logical page starts
   * there.
   */
  private boolean hasNextPage()
  {
    if(printers[0].getViewPrinterType()>2)
      return printers[0].hasNextPage();
    else
    {
      if(m_currentViewPrinter<printers.length-1)
        return true;
      else
      {
        if(printers[m_currentViewPrinter].hasNextPage())
          return true;
        else
        {
          if(printers[0].hasNextPage())
            return true;
          else
            return false;
        }
      }
    }
  }

  /**
   * Mirror of hasNextPage: an earlier page exists whenever the current printer is not the first,
   * or it has earlier pages itself, or the last printer has earlier pages.
   */
  private boolean hasPrevPage()
  {
    if(printers[0].getViewPrinterType()>2)
      return printers[0].hasPrevPage();
    else
    {
      if(m_currentViewPrinter!=0)
        return true;
      else
      {
        if(printers[m_currentViewPrinter].hasPrevPage())
          return true;
        else
        {
          if(printers[printers.length-1].hasPrevPage())
            return true;
          else
            return false;
        }
      }
    }
  }
  /**
   * Sets the mode to be used by the PreviewPanel to scale its content.
   * @param mode Integer constant specifying the scaling mode.
   */
  public void setImageScalingMode(int mode)
  {
    // The value is not checked here and takes effect at the next scaleComponents call.
    scalingMode = mode;
  }

  /**
   * Returns the current mode used to scale PreviewPanel content.
   * @return Integer constant specifying the scaling mode.
   */
  public int getImageScalingMode()
  {
    return scalingMode;
  }

  /**
   * Gets the internationalized string for the specified key
   * @param key which string to retrieve
   * @return the localized string
   */
  private String getIntlString(String key) {
    return getIntlString(key, dvStrings);
  }

  /**
   * Implementation of the logic to retrieve the specified resource string
   * @param key the key to the resource to retrieve
   * @param bundle the resource bundle to use
   * @return the localized string, or the key itself if it cannot be found
   */
  private String getIntlString(String key, ResourceBundle bundle) {
    // A null bundle (failed load or after cleanUp) and a missing key both fall back to the key
    // text, so the zoom label would read "Zoom:".
    if (bundle == null)
      return key;
    try {
      return bundle.getString(key);
    } catch (java.util.MissingResourceException e) {
      return key;
    }
  }

  /**
   * Fits the page into the viewport minus a 20-pixel margin using the smaller axis ratio, then
   * centres it. Example: viewport 620x420 and paper 600x800 give ratios 1.0 and 0.5, so the page
   * is 300x400 at offsets 160 and 10, and the preferred size 620x420 matches the viewport so no
   * scrollbars appear.
   */
  private void scaleComponents()
  {
    Dimension dim = pane.getViewport().getExtentSize();

    float widthRatio = ((float)(dim.width-20))/(float)paperWidth;

    float heightRatio = ((float)(dim.height-20))/(float)paperHeight;

    float ratio = (widthRatio<heightRatio)?(widthRatio):(heightRatio);

    scaledWidth = (int)(ratio*(float)paperWidth);
    scaledHeight = (int)(ratio*(float)paperHeight);
    int ll = (dim.width - scaledWidth)/2;
    int tt = (dim.height - scaledHeight)/2;
    pagePanel.setPreferredSize(new Dimension(scaledWidth+2*ll, scaledHeight+2*tt));
    canvas.setBounds(ll, tt, scaledWidth, scaledHeight);
    canvas.setSize(scaledWidth, scaledHeight);
    // Scaling always starts from the unscaled bImage, so repeated resizes do not degrade the
    // image.
    canvas.setImage(bImage.getScaledInstance(scaledWidth, scaledHeight, scalingMode));
  }

    
    private void updateResourceBundle( Locale locale )
    {
        try
        {
          // The two-argument getBundle does not accept a null locale, so the default-locale
          // overload is used for null; a missing bundle leaves dvStrings null.
          if( locale != null )
            dvStrings = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle", locale );
          else
            dvStrings = ResourceBundle.getBundle( "oracle.dss.dataView.gui.resource.DataviewGUIBundle" );
        }
        catch(MissingResourceException exc)
        {
          dvStrings = null;
        }
    }

  private PrintDialogsProvider m_pdp = null;

  /**
   * Unscaled page size in pixels, set at construction and again after each step in the
   * single-printer mode; preferredWidth caches the page field's last preferred width.
   */
  private int paperWidth, paperHeight, preferredWidth, scalingMode = SCALE_IMAGE_DEFAULT;
  private int scaledWidth, scaledHeight;
  /**
   * One-based displayed page number; page n's data flag is stored at index n-1 of m_bDataInPages.
   */
  private long pageNum = 1;
  private JButton previous, next;
  private PushButton first, last;
  private JComboBox m_zoomBox;
  /**
   * Graphics of the current bImage, replaced on each step; the single-printer mode passes the
   * previous one to the prepare calls before replacing it.
   */
  private Graphics pg;
  private JTextField field;
  private JPanel pagePanel, toolBar;
  private JScrollPane pane;
  private ImageCanvas canvas;
  private java.awt.image.BufferedImage bImage;
  private UIViewPrinter[] printers = null;


  /**
   * Counts completed passes over all printers; it stays 0 during the first pass, which
   * prepareNextPage treats specially.
   */
  protected long m_currentLogicalPage = 0;
  /**
   * Index into printers of the printer owning the shown page; it changes only in the multi-printer
   * mode.
   */
  protected int m_currentViewPrinter =0;

  /**
   * Per printer: false once the printer was left in the opposite direction, meaning stored page
   * flags are used instead of asking it again.
   */
  protected boolean[] m_bViewPrinterGoToPrev = null;
  protected boolean[] m_bViewPrinterGoToNext = null;

  /**
   * Per printer, whether prepareFirstPage reported data during init.
   */
  protected boolean[] m_bDataInFirstPage = null;
  /**
   * Per page data flags, starting with room for 500 pages and doubled when navigation passes the
   * end.
   */
  protected boolean[] m_bDataInPages = new boolean[500];

  /**
   * Package-private; null when the bundle failed to load or after cleanUp.
   */
  ResourceBundle dvStrings = null;

}
