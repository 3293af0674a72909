/*
 * A Swing wizard component that stacks a header, an optional left column with a roadmap and an
 * auxiliary pane, a content area, an optional bottom strip for a validation message pane or a
 * billboard, and a button bar. The pages are kept in an ordered Vector, and one of them at a time
 * is the selected page. Button clicks go to the single inner Action listener, which defers them to
 * the do methods. Those methods validate the selected page, move the selection and post
 * WizardEvents that processWizardEvent passes to the registered WizardListeners. After every
 * change of selection, page state or finished state, enableButtons recomputes the buttons, and
 * _wizardFinished, _closed and _pageValidation carry state between these steps. Splitter mode
 * rebuilds the same panels inside three resizable splitters.
 */
package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JSplitPane;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.MatteBorder;

import oracle.bali.ewt.LWComponent;
import oracle.bali.ewt.button.DialogButtonBar;
import oracle.bali.ewt.elaf.EWTWizardUI;
import oracle.bali.ewt.graphics.ImageUtils;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.bali.ewt.help.HelpUtils;
import oracle.bali.ewt.painter.JPaintContext;
import oracle.bali.ewt.painter.PaintContext;
import oracle.bali.ewt.statusBar.StatusBar;
import oracle.bali.ewt.util.FocusUtils;
import oracle.bali.ewt.util.WindowUtils;
import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.validate.ValidationMessageModelEvent;
import oracle.bali.ewt.validate.ValidationMessageModelListener;
import oracle.bali.ewt.validate.ValidationMessagePane;
import oracle.bali.share.event.ListenerManager;
import oracle.bali.share.nls.LocaleUtils;
import oracle.bali.share.nls.StringUtils;

/**
 * <code>BaseWizard</code> is the bare-bones base class for 
 * <code>Wizard</code> and <code>JavaWizard</code>.
 * This should not be used directly use <code>Wizard</code> 
 * or <code>JavaWizard</code> instead.
 */
public abstract class BaseWizard extends LWComponent implements Accessible
  {
    /**
     * The button bar apply button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_APPLY = 0;

    /**
     * The button bar cancel button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_CANCEL = 1;

    /**
     * The button bar finish button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_FINISH = 2;

    /**
     * The button bar next button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_NEXT = 3;

    /**
     * The button bar previous button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_PREVIOUS = 4;

    /**
     * The button bar help button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_HELP = 5;
    
    /**
     * The button bar save button.
     * 
     * @see oracle.bali.ewt.wizard.BaseWizard#getButtonMnemonic
     */
    public static final int MNEMONIC_SAVE = 6;

    /**
     * Constant for wizard size, indicating to prefer short size
     * 
     * @see #setDefaultWizardSize(int)
     * @see #getDefaultWizardSize()
     */
    public static final int SMALL_SIZE = 0;

    /**
     * Constant for wizard size, indicating to prefer long size
     * 
     * @see #setDefaultWizardSize(int)
     * @see #getDefaultWizardSize()
     */
    public static final int LARGE_SIZE = 1;
    
    /**
     * Constant for wizard size, indicating smallest size.
     * 
     * @see #setDefaultWizardSize(int)
     * @see #getDefaultWizardSize()
     */
    public static final int SMALL_SIZE2 = 2;

    /**
     * Constant for wizard size, indicating large size
     * (a better large size than <code>LARGE_SIZE</code>).
     * 
     * @see #setDefaultWizardSize(int)
     * @see #getDefaultWizardSize()
     */
    public static final int LARGE_SIZE2 = 3;
    
    /**
     * Constant for <code>setBottomContentMode</code>, indicating to display
     * validation message pane.
     * 
     * @see #setBottomContentMode(int)
     * @see #getBottomContentMode
     */
    public static final int VALIDATION_MESSAGE = 0;
    
    /**
     * Constant for <code>setBottomContentMode</code>, indicating to display
     * billboard component.
     * 
     * @see #setBottomContentMode(int)
     * @see #getBottomContentMode
     */
    public static final int BILLBOARD = 1;

  /**
   * Builds a Wizard
   */
  protected
  BaseWizard()
  {
    // A wizard built without arguments is sequential, so Next rather than Finish is the default
    // button while a later usable page exists.
    this(true);
  }

  /**
   * Constructs a BaseWizard with the given sequential value
   */
  BaseWizard(boolean sequential)
  {
    // updateUI looks the delegate up under getUIClassID; the plain one serves where no look and feel names one
    if (UIManager.get("EWTWizardUI") == null)
      UIManager.put("EWTWizardUI", "oracle.bali.ewt.elaf.basic.BasicEWTWizardUI");
    // Read by enableButtons, resetFocus and the focus listener to choose Next or Finish as the
    // default button.
    _sequential = sequential;
    _pages = new Vector();
    // Builds every panel and button and installs the default background handler before anything
    // reads them; setLocale relies on _buttonRow being null until this has run.
    _createUI();
    // Replaces the field initializer of -1, so getPreferredSize and the WizardSize lookups always
    // get one of the four size constants.
    _wizardSize = SMALL_SIZE;
    // Counts as a passed validation until _validatePage first runs, so the pane-content listener
    // does not mark a page invalid too early.
    _pageValidation = true;
    // Installs the look-and-feel delegate looked up under getUIClassID, then tells subclasses the
    // current reading direction.
    updateUI();
  }

  /**
   * Specifies if the image wizard page is supported or not
   *
   * @param imageSupported if supported.
   */
  public static final void
  setImageWizardPageSupported(boolean imageSupported)
  {
    // Static, so the flag is shared by every wizard in the JVM and is not tied to this instance.
    _sImageWizardPageSupported = imageSupported;
  }

  /**
   * @return the flag which specifies if the image wizard page is supported
   * or not
   */
  public static final boolean
  isImageWizardPageSupported()
  {
    // Returns the JVM-wide flag last set by setImageWizardPageSupported; it defaults to true.
    return _sImageWizardPageSupported;
  }

  /**
   * Specifies if the welcome wizard pages are visible or not.
   *
   * @param welcomeVisible if true, any and all pages with type WELCOME
   * type will be visible.
   */
  public static final
  void setWelcomeWizardPageVisible(boolean welcomeVisible)
  {
    // Static and shared by all wizards, like the other page-type flags.
    _sWelcomeWizardPageVisible = welcomeVisible;
  }


  /**
   * @return the flag which specifies if the welcome wizard pages
   * are visible or not
   */
  public static final boolean
  isWelcomeWizardPageVisible()
  {
    // Returns the JVM-wide welcome-page flag; it defaults to true.
    return _sWelcomeWizardPageVisible;
  }

  /**
   * Specifies if all hrefs in the wizard roadmap will be enabled on
   * wizard finish or not.
   * The default value is <code>true</code>
   * @param enable if all the hrefs will be enabled.
   */
  public static final
  void setAllLinksEnabledOnFinish(boolean enable)
  {
    // enableButtons combines this flag with the Finish button's enabled state before passing the
    // result to the roadmap.
    _sAllLinksEnabledOnFinish = enable;
  }

  /**
   * @return the flag which specifies if all the hrefs in the
   * wizard roadmap will be enabled or not on finish
   */
  public static final boolean
  isAllLinksEnabledOnFinish()
  {
    // Returns the JVM-wide flag; it defaults to true.
    return _sAllLinksEnabledOnFinish;
  }

  /**
   * Adds a WizardPage.  Attempts to select the page if
   * there's not a page selected, based on almost the same
   * logic as restart()
   */
  public final WizardPage
  addPage(
      WizardPage page)
  {
    // A null position means the page is appended after every existing page.
    return addPage(page, null);
  }

  /**
   * Adds a WizardPage before <code>beforeWhichPage</code>, or at the
   * end if it is null.  Selects the page if there's not a page
   * selected and the page is enabled and visible.
   */
  public synchronized WizardPage
  addPage(WizardPage page, WizardPage beforeWhichPage)
  {
    // Detaches the page from any previous parent, inserts it and starts listening to its property
    // changes.
    addPageImpl(page, beforeWhichPage);

    // Selects the new page only when nothing is selected. isEnabled(page) also applies the
    // finished rule, so a registered progress or end page is not selected before Finish.
    if ((getSelectedPage() == null) &&
        isEnabled(page) &&
        page.isVisible())
    {
      // Passing false means the current page's validatePage is not consulted. The
      // selection-changed event is still posted.
      selectPage(page, false);
    }
    return page;
  }

  /**
   * Adds a WizardPages from another wizard
   */
  public final void
  addPages(
      BaseWizard wiz,
      WizardPage destPage)
  {
    // Adding a wizard's pages to itself, or moving from an empty wizard, does nothing.
    if ((wiz == this) || (wiz.getPageCount() == 0))
      return;

    WizardPage pages[];
    // Holds the source wizard's lock so the count, the copy and the removal see the same page
    // list.
    synchronized (wiz)
    {
      pages = new WizardPage[wiz.getPageCount()];
      wiz._pages.copyInto(pages);

      // Detaches every page from the source wizard, which fires pageRemoved there, before any page
      // is added here.
      wiz.removeAllPages();
    }

    // Each page goes before destPage, or at the end when it is null, so the source order is kept:
    // A then B inserted before D gives A, B, D.
    for (int i = 0; i < pages.length; i++)
      addPage(pages[i], destPage);
  }

  /**
   * Delete a page and update the selected page accordingly.
   * @param page to be deleted.
   */
  public synchronized void
  removePage(
      WizardPage page)
  {
    // When the selected page is removed, the selection moves to the next usable page, then to the
    // previous one, and to null when neither exists.
    if (_selectedPage == page)
    {
      WizardPage newSelection;

      newSelection = getNextPage(page);

      if (newSelection == null)
        newSelection = getPreviousPage(page);

      // false skips validating the page that is being removed.
      selectPage(newSelection, false);
    }
    else
    {
      int oldIndex = __getPageIndex(page);

      if (_selectedPage != null)
      {
        int selectedIndex = __getPageIndex(_selectedPage);

        if (selectedIndex > oldIndex && (selectedIndex < (__getActualPageCount() - 1)))
        {
          selectPage(getPageAt(selectedIndex + 1));
        }
      }
    }

    // Stops listening and clears the parent before the page leaves the Vector, so later property
    // changes on the page no longer reach this wizard.
    page.removePropertyChangeListener(_listener);
    page.__setParent(null);

    // pageRemoved fires only when the page was actually in the list.
    if (_pages.removeElement(page))
    {
      firePropertyChange("pageRemoved", null, page);
    }
    // Next, Previous and Finish depend on the neighbouring pages, which may have changed.
    enableButtons();
  }

  /**
   * Delete all wizard pages
   */
  public synchronized void
  removeAllPages()
  {
    // Walks the pages from last to first and fires one pageRemoved per page before the Vector is
    // cleared in a single step.
    for (int i = _pages.size(); --i >= 0; )
    {
      WizardPage page = (WizardPage) _pages.elementAt(i);
      page.removePropertyChangeListener(_listener);
      page.__setParent(null);

      firePropertyChange("pageRemoved", null, page);
    }
    _pages.removeAllElements();
    // Clears the selection without validation. selectPage returns at once when nothing was
    // selected.
    selectPage(null, false);
    // With no pages left, canAdvance and canGoBack are false, so Next, Previous, Finish and Apply
    // end up disabled.
    enableButtons();
  }

  /**
   * Get the background color handler to change the colors in the wizard
   * @see #setBackgroundHandler
   * @see oracle.bali.ewt.wizard.WizardBackgroundHandler
   */
  public WizardBackgroundHandler
  getBackgroundHandler()
  {
    // Never null after construction, because setBackgroundHandler substitutes a default for null.
    return _bgHandler;
  }

  /**
   * The handler that will be consulted when determining the colors of the wizard.
   */
  public void
  setBackgroundHandler(
          WizardBackgroundHandler handler)
  {
    // Stops listening to the old handler so its later changes no longer repaint this wizard.
    WizardBackgroundHandler old = getBackgroundHandler();

    if (old != null)
      old.removePropertyChangeListener(_listener);

    // null is replaced by a fresh default handler with a horizontal header gradient.
    _bgHandler = handler == null ? createDefaultWizardBackgroundHandler() : handler;
    _bgHandler.addPropertyChangeListener(_listener);

    // The backgrounds array is indexed like the Panel ordinals, as the lookups elsewhere use
    // panel.ordinal() to index it.
    Background _panels[] = _bgHandler.__getBackgrounds();
    int len = _panels.length;

    for (int i = 0; i < len; i++)
    {
      WizardBackgroundHandler.Panel panel = WizardBackgroundHandler.findPanel(i);
      // Pushes every background into the matching panel's paint context. Panels not yet built are
      // skipped by _updatePaintContext and receive theirs when they are created.
      _updatePaintContext(panel, _panels[i]);
    }
  }

  /**
   * The base size of the wizard.
   */
  public int
  getDefaultWizardSize()
  {
    // One of SMALL_SIZE, LARGE_SIZE, SMALL_SIZE2 or LARGE_SIZE2; every WizardSize lookup in this
    // class is keyed by it.
    return _wizardSize;
  }

  /**
   * Sets the wizard size which dictates what the base
   * default size of the wizard.  The value is one of
   * SMALL_SIZE, LARGE_SIZE, SMALL_SIZE2 or LARGE_SIZE2.
   */
  public void
  setDefaultWizardSize(
      int wizardSize)
  {
    // The size can only change before the wizard is showing, because the preferred sizes derived
    // from it are used in layout.
    if (isShowing())
      throw new IllegalArgumentException("WizardSize cannot be set when the component is visible");

    // Any other value, for example 4, throws without changing the size.
    if ((wizardSize != LARGE_SIZE) &&
        (wizardSize != SMALL_SIZE) &&
        (wizardSize != LARGE_SIZE2) &&
        (wizardSize != SMALL_SIZE2))
      throw new IllegalArgumentException();

    _wizardSize = wizardSize;
  }

  /**
   * Delegates to WizardBuilder.build with this wizard, the properties location and the base used
   * for images.
   */
  public void
  loadWizardProperties(
      URL wizardProps,
      URL imageBase)
  {
    // Passes this wizard together with both locations.
    WizardBuilder.build(this, wizardProps, imageBase);
  }

  /**
   * Return the total number of pages
   */
  public int
  getPageCount()
  {
    // Counts every page, including hidden and disabled ones.
    return _pages.size();
  }

  /**
   * The index runs over all pages, hidden ones included. An index out of range throws
   * ArrayIndexOutOfBoundsException from the Vector.
   */
  public WizardPage
  getPageAt(
      int index)
  {
    return (WizardPage) _pages.elementAt(index);
  }

  /**
   * The public form validates the current page first and keeps the selection unchanged when
   * validation fails.
   */
  public void
  selectPage(
      WizardPage page)
  {
    // postEvent true makes _validatePage call the selected page's validatePage before switching.
    selectPage(page, true);
  }

  public WizardPage
  getSelectedPage()
  {
    // null when no page is selected, for example in an empty wizard or after removeAllPages.
    return _selectedPage;
  }

  /**
   * The index counts hidden pages too, so it may select a page that getNextPage would skip.
   */
  public void
  setCurrentPageIndex(
      int pageIndex)
  {
    // Goes through the validating public selectPage.
    selectPage(getPageAt(pageIndex));
  }

  /**
   * Returns -1 when nothing is selected, otherwise the page's own getIndex.
   */
  public int
  getCurrentPageIndex()
  {
    WizardPage page = getSelectedPage();

    if (page == null)
      return -1;

    return page.getIndex();
  }

  /**
   * Returns to the wizard to its the initial state
   */
  public void
  restart()
  {
    // Reset first, so the finished flag is clear and isEnabled judges the first page by the normal
    // rule.
    reset();

    // An empty wizard keeps its current selection and is only reset.
    if (getPageCount() == 0)
      return;

    WizardPage first = getPageAt(0);

    // When page 0 is hidden or disabled, the search moves forward to the first usable page, which
    // may be null.
    if (!isEnabled(first) || !first.isVisible())
      first = getNextPage(first);

    // Selects without validation. When the chosen page is already selected, selectPage returns
    // without posting an event.
    if ((first != null))
      selectPage(first, false);
  }

  /**
   * Invoking this method can make wizard in the same state just like a dialog
   * was shown to the user for the first time. Most of the components
   * will be re-initialized. However, the WizardPages remain the contents
   * that it has been before this method is invoked.
   *
   * User can choose to override this method to reset more contents of
   * the wizard.
   */
  public void
  reset()
  {
    // Puts the Cancel label back if the button showed Close.
    _setCancel();
    // Clearing the flag makes ordinary pages usable again and makes the progress and end pages
    // unusable again (see isEnabled).
    _wizardFinished = false;

    int count = _pages.size();

    for (int i = 0; i < count; i++)
    {
      // Resets every page, hidden and disabled ones included.
      WizardPage page = (WizardPage) _pages.get(i);
      page.reset();
    }
  }

  public WizardPage
  getNextPage(
      WizardPage current)
  {
    // A null start, such as no selection, gives no next page.
    if (current == null)
      return null;

    // Starts from the page's own index and scans forward.
    int index = current.getIndex();
    int count = getPageCount();

    while (++index < count)
    {
      WizardPage next = getPageAt(index);

      // Skips hidden or unusable pages. For pages A, B (hidden), C, the next page after A is C,
      // and after C it is null.
      if (next.isVisible() && isEnabled(next))
        return next;
    }

    return null;
  }

  public WizardPage
  getPreviousPage(
      WizardPage current)
  {
    // Mirrors getNextPage in reverse and returns null for a null start or when no earlier page is
    // usable.
    if (current == null)
      return null;

    int index = current.getIndex();

    while (--index >= 0)
    {
      WizardPage previous = getPageAt(index);

      // Uses the same visibility and isEnabled test as getNextPage, so both directions skip the
      // same pages.
      if (previous.isVisible() && isEnabled(previous))
        return previous;
    }

    return null;
  }

  public void
  setFlatLook(
      boolean flat)
  {
    // Acts only on a change. The flat look draws the one-pixel content line and the auxiliary and
    // message borders; the other look uses empty borders.
    if (_flatLook != flat)
    {
      _flatLook = flat;

      if (flat)
        _contentPanel.setBorder(_sCONTENT_BORDER);
      else
        _contentPanel.setBorder(_sCONTENT_NULL_BORDER);

      // The roadmap and auxiliary borders also depend on splitter mode and roadmap visibility, so
      // they are recomputed together.
      _updateLeftPanelBorders();
      _setMessagePanelBorder(flat);
    }
  }

  public boolean
  isFlatLook()
  {
    return _flatLook;
  }

  public void
  setHelpAvailable(
      boolean help)
  {
    // Help is controlled only by the button's visibility. The F1 and Help key bindings check the
    // same visibility.
    _help.setVisible(help);
  }

  public boolean
  isHelpAvailable()
  {
    // Returns the Help button's visibility.
    return _help.isVisible();
  }

  public void
  setCanApply(
      boolean apply)
  {
    // The Apply button starts hidden; making it visible is what enables this feature.
    _apply.setVisible(apply);
    if (_accessibleLabel != null && apply)
    {
      enableButtons();
    }
  }

  public boolean
  getCanApply()
  {
    // Returns the Apply button's visibility.
    return _apply.isVisible();
  }

  public void
  setCanSave(
      boolean save)
  {
    // The Save button starts hidden, like Apply.
    _save.setVisible(save);
  }

  public boolean
  getCanSave()
  {
    // Returns the Save button's visibility.
    return _save.isVisible();
  }

  public void
  setFinishText(
      String finishText)
  {
    // null or an empty string means the label from the resource bundle is used again.
    if ((finishText == null) || "".equals(finishText))
    {
      // Already showing the default label, so there is nothing to reload.
      if (_finishDefaulted)
        return;

      // Before the wizard is displayable the text is only cleared. _finishDefaulted stays true, so
      // _loadButtonText in addNotify fills in the bundle label later.
      if (!isDisplayable())
      {
        _finish.setText("");
      }
      else
      {
        ResourceBundle wizardBundle;

        wizardBundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle",
            LocaleUtils.getDefaultableLocale(this));
        // _setButtonLabel sets both the mnemonic and the stripped text from the bundle string.
        _setButtonLabel(_finish, wizardBundle.getString(_FINISH_KEY));
      }
      // While this is true, locale reloads keep overwriting the Finish label.
      _finishDefaulted = true;
    }
    else
    {
      // clear the mnemonic that came with the default label
      if (_finishDefaulted)
        _finish.setMnemonic(0);

      // Custom text replaces the label. Because _finishDefaulted becomes false, _loadButtonText no
      // longer touches it.
      _finish.setText(finishText);
      _finishDefaulted = false;
    }
  }

  public String
  getFinishText()
  {
    // Returns the label as it is now, which is empty before the first bundle load.
    return _finish.getText();
  }

  public void
  setFinishMnemonic(
      int mnemonic)
  {
    // Sets the mnemonic directly on the Finish button. A later default-label load replaces it.
    _finish.setMnemonic(mnemonic);
  }

  public int
  getFinishMnemonic()
  {
    // Returns the Finish button's current mnemonic.
    return _finish.getMnemonic();
  }

  public int
  getButtonMnemonic(
      int which)
  {
    // An unknown selector falls through the switch and gives 0.
    int c = 0;

    switch (which)
    {
      case MNEMONIC_APPLY:
        // Each case reads the mnemonic of the button named by the selector constant.
        c = _apply.getMnemonic();
        break;

      case MNEMONIC_CANCEL:
        c = _cancel.getMnemonic();
        break;

      case MNEMONIC_FINISH:
        c = _finish.getMnemonic();
        break;

      case MNEMONIC_NEXT:
        c = _next.getMnemonic();
        break;

      case MNEMONIC_PREVIOUS:
        c = _previous.getMnemonic();
        break;

      case MNEMONIC_HELP:
        c = _help.getMnemonic();
        break;

      case MNEMONIC_SAVE:
        c = _save.getMnemonic();
        break;

      // Constants outside 0 to 6 leave c at 0.
      default:
    }

    return c;
  }

  /**
   * Adds a Component to the button bar, at the index after the last
   * "custom" button.
   * @see #setReservedButtonSpaces
   */
  public void
  addCustomButton(Component button)
  {
    // A component already in the button bar is ignored, which keeps _customButtons equal to the
    // number added.
    if (button.getParent() != _buttonRow)
    {
      // Custom buttons go in as children after the first two buttons added in _createButtonBar
      // (Help and Apply), in the order they are added; the first goes to child index 2, the second
      // to 3.
      _buttonRow.add(button, 2 + _customButtons);

      // The count must rise after the insert so that the next custom button lands after this one.
      ++_customButtons;

      _buttonRow.revalidate();
    }
  }

  /**
   * Removes a Component previously added via addCustomButton
   * from the button bar.  Calls revalidate() on the button bar.
   */
  public void
  removeCustomButton(Component button)
  {
    // Only components whose parent is the button bar are removed, so the count is never
    // decremented for foreign components.
    if (button.getParent() == _buttonRow)
    {
      --_customButtons;
      _buttonRow.remove(button);

      _buttonRow.revalidate();
    }
  }

  /**
   * Sets the number of reserved spaces in the layout of the button bar.
   * @see DialogButtonBar
   * @see #addCustomButton
   */
  public void
  setReservedButtonSpaces(int reservedSpaces)
  {
    // Zero stores null, which removes the client property, so getReservedButtonSpaces then reports
    // 0.
    _buttonRow.putClientProperty("WizardReservedButtonSpaces",
                                 (reservedSpaces == 0) ? null
                                 : new Integer(reservedSpaces));
  }

  public int
  getReservedButtonSpaces()
  {
    // A missing property or a value that is not an Integer is reported as 0.
    Object o = _buttonRow.getClientProperty("WizardReservedButtonSpaces");

    return (o instanceof Integer) ? ((Integer) o).intValue() : 0;
  }

  public void
  setLogoImage(
      Image image)
  {
    // The logo canvas is created on first use, placed East of the header and given the current
    // LOGO background.
    if (_logoCanvas == null)
    {
      _logoCanvas = new LogoCanvas();
      _logoCanvas.setFill(BackgroundPainter.getInstance());
      _topPanel.add(_logoCanvas, "East");
      Background _panels[] = getBackgroundHandler().__getBackgrounds();
      WizardBackgroundHandler.Panel panel = WizardBackgroundHandler.findPanel(_LOGO);
      _updatePaintContext(panel, _panels[panel.ordinal()]);
    }
    // The canvas registers the image with the background handler as the LOGO background.
    _logoCanvas.setImage(image);
  }

  public Image
  getLogoImage()
  {
    // null until the first setLogoImage call.
    return _logoCanvas == null ? null : _logoCanvas.getImage();
  }

  /**
   * @param colors the colors of a left-to-right gradient for the header;
   *  if null, an array of two null colors is passed on instead
   */
  public void
  setHeaderGradientBackground(Color[] colors)
  {
    // Keeps the caller's array, null included, so the getter returns exactly what was passed in.
    _hColors = colors;
    WizardBackgroundHandler bgHandler = getBackgroundHandler();

    // The handler receives two null colours instead of null.
    if (colors == null)
      colors = new Color[2];

    bgHandler.setBackgroundGradient(
        WizardBackgroundHandler.Panel.HEADER,
        WizardBackgroundHandler.GradientType.HORIZONTAL, colors);
    // The header label paints its gradient through the background painter, so it has to repaint.
    _headerLabel.repaint();
  }

  /**
   * Return the gradient being used for the header background.
   *
   * @see #setHeaderGradientBackground
   */
  public Color[]
  getHeaderGradientBackground()
  {
    // Returns the array stored by setHeaderGradientBackground, which may be null.
    return _hColors;
  }

  public void
  setRoadmapVisible(
      boolean showRoadmap)
  {
    // Acts only when the requested visibility differs from the current one.
    if (showRoadmap != isRoadmapVisible())
    {
      // The roadmap is built on first use and given its ROADMAP background.
      if (_roadMap == null)
      {
        _roadMap = new WizardRoadMap(this);
        _roadMap.setFill(BackgroundPainter.getInstance());
        Background[] _panels = getBackgroundHandler().__getBackgrounds();
        WizardBackgroundHandler.Panel panel = WizardBackgroundHandler.findPanel(_ROADMAP);
        _updatePaintContext(panel, _panels[panel.ordinal()]);
      }

      _roadMap.setVisible(showRoadmap);

      // The roadmap and auxiliary borders depend on whether the roadmap shows.
      _updateLeftPanelBorders();

      // In splitter mode the left splitter is reconfigured; otherwise the plain left panel is
      // rebuilt.
      if (isSplitterMode())
      {
        _updateLeftAndCenterSplitterUI();
      }
      else
      {
        _updateLeftPanelUI();
      }
    }
  }

  public boolean
  isRoadmapVisible()
  {
    // false until a roadmap has been created.
    return _roadMap == null ? false : _roadMap.isVisible();
  }

  public void
  setAllLinksEnabled(
      boolean enable)
  {
    // Without a roadmap this does nothing.
    if (_roadMap != null)
    {
      _roadMap.setAllLinksEnabled(enable);
    }
  }

  public boolean
  isAllLinksEnabled()
  {
    // false while no roadmap exists.
    return (_roadMap == null) ? false : _roadMap.isAllLinksEnabled();
  }

  public void
  setVisitedLinkEnabled(
      boolean enable)
  {
    // Without a roadmap this does nothing.
    if (_roadMap != null)
    {
      _roadMap.setVisitedLinkEnabled(enable);
    }
  }

  public boolean
  isVisitedLinkEnabled()
  {
    // false while no roadmap exists.
    return (_roadMap == null) ? false : _roadMap.isVisitedLinkEnabled();
  }

  public void
  setBillboard(
      Component billboard)
  {
    // Setting the same billboard again does nothing. The bottom strip is created on first use.
    if (getBillboard() != billboard)
    {
      _createBottomContent();
      // BottomContent decides whether the billboard or the message pane is shown.
      _bottomContent.setBillboard(billboard);
    }
  }

  public Component
  getBillboard()
  {
    // null until the bottom strip exists.
    return (_bottomContent == null) ? null : _bottomContent.getBillboard();
  }

  public void
  setAuxiliaryPane(
          Component auxiliaryPane)
  {
    // Setting the same pane again does nothing. The auxiliary holder is created on first use.
    if (getAuxiliaryPane() != auxiliaryPane)
    {
      _createAuxiliaryContent();
      _auxiliaryContent.setAuxiliaryPane(auxiliaryPane);
      // In splitter mode the left splitter must show or hide the auxiliary pane.
      if (isSplitterMode())
      {
        _updateLeftAndCenterSplitterUI();
      }
      _updateLeftPanelBorders();
    }
  }

  public Component
  getAuxiliaryPane()
  {
    // null until the auxiliary holder exists.
    return (_auxiliaryContent == null) ? null : _auxiliaryContent.getAuxiliaryPane();
  }

  /**
   * Sets auxiliary pane's height.
   * Pass -1 for auxiliaryPaneHeight to get the default behavior.
   * @param height pass in -1 for default behavior.
   */
  public void
  setAuxiliaryPaneHeight(int height)
  {
    // Only -1 is allowed among negative values; -5 throws, while 0 is accepted.
    if (height < 0 && height != -1)
      throw new IllegalArgumentException("Height can't be negative except -1");

    // AuxiliaryContent.getPreferredSize uses this height instead of the computed one whenever it
    // is not -1.
    _auxPaneHeight = height;
    // Reapplies the splitter divider positions, which depend on the auxiliary pane's preferred
    // height.
    if (isSplitterMode())
      _updateLeftAndCenterSplitterUI();
  }

  /**
   * Return the height user sets up via setAuxiliaryPaneHeight
   * (default value is -1). Note that this might
   * be different from actual height after
   * <code>wizard.isSplitterMode()</code> becomes true.
   *
   * @see #setAuxiliaryPaneHeight
   */
  public int
  getAuxiliaryPaneHeight()
  {
    return _auxPaneHeight;
  }

  public void
  setValidationMessagePane(ValidationMessagePane pane)
  {
    // The wizard listens to the current pane, so the old one is unhooked before it is replaced.
    ValidationMessagePane oldPane = getValidationMessagePane();

    if (oldPane != pane)
    {
      if (oldPane != null)
        oldPane.removePropertyChangeListener(_listener);

      _createBottomContent();
      // BottomContent also moves the selected page's validation components from the old pane to
      // the new one.
      _bottomContent.setValidationMessagePane(pane);
    }
  }

  public ValidationMessagePane
  getValidationMessagePane()
  {
    // null until the bottom strip exists.
    return (_bottomContent == null) ? null : _bottomContent.getValidationMessagePane();
  }

  /**
   * Sets the mode for the bottom content pane. Valid values
   * are <code>VALIDATION_MESSAGE</code> and
   * <code>BILLBOARD</code>, the default value is
   * <code>VALIDATION_MESSAGE</code>.
   *
   * @param model is <code>VALIDATION_MESSAGE</code> or
   *  <code>BILLBOARD</code>.
   */
  public void
  setBottomContentMode(
          int model)
  {
    // Setting the current mode again does nothing. The mode matters only when both a message pane
    // and a billboard are present.
    if (model != getBottomContentMode())
    {
      // Only VALIDATION_MESSAGE or BILLBOARD is accepted.
      if ((model != VALIDATION_MESSAGE) && (model != BILLBOARD))
        throw new IllegalArgumentException();

      _bottomContentMode = model;

      if (_bottomContent != null)
        _bottomContent.updateVisibility();
    }
  }

  /**
   * @return the current mode for the contents of the bottom content pane.
   * @see #setBottomContentMode
   */
  public int
  getBottomContentMode()
  {
    return _bottomContentMode;
  }

  public void
  setProgressWizardPage(
      WizardPage progressPage)
  {
    // The page stays a progress page only while it is also a child of this wizard (see
    // _isProgressPage).
    _progressPage = progressPage;

    if (progressPage != null)
    {
      // A progress page starts unable to go back or advance. enableButtons shows Close on it once
      // it can advance.
      _progressPage.setCanGoBack(false);
      _progressPage.setCanAdvance(false);
    }
  }

  public WizardPage
  getProgressWizardPage()
  {
    // Returns the stored progress page, even if it has since left this wizard.
    return _progressPage;
  }

  public void
  setEndOfProcessWizardPage(
      WizardPage endPage)
  {
    // Like the progress page, this page counts only while it is a child of this wizard. doFinish
    // falls back to it when no progress page applies.
    _endProcessPage = endPage;

    if (endPage != null)
    {
      // Going back from the end page is turned off; advancing is left as the page sets it.
      _endProcessPage.setCanGoBack(false);
    }
  }

  public WizardPage
  getEndOfProcessWizardPage()
  {
    // Returns the stored end page, even if it has since left this wizard.
    return _endProcessPage;
  }

  public synchronized void
  addWizardListener(
      WizardListener l)
  {
    // The listener manager is created on the first registration.
    if (_wizardListeners == null)
      _wizardListeners = new ListenerManager();

    _wizardListeners.addListener(l);
  }

  public synchronized void
  removeWizardListener(
      WizardListener l)
  {
    // Removing a listener before any was added does nothing.
    if (_wizardListeners != null)
      _wizardListeners.removeListener(l);
  }

  public boolean
  isSplitterMode()
  {
    // Set through __setSplitterMode.
    return _splitterMode;
  }

  /**
   * If set the wizard is in splitter mode, the wizard interior will display
   * as a bunch of splitter panes so user can resize the content area.
   * The default value is <code>false</code>.
   */
  public void
  setSplitterMode(boolean splitterMode)
  {
    // Public splitter mode always shows the divider lines.
    __setSplitterMode(splitterMode, true);
  }

  /**
   * prevent memory-leaks
   */
  public void
  dispose()
  {
    // Doubles as the disposed flag: _listener is cleared at the end, so a second call returns
    // here.
    if (_listener == null)
      return;

    // Drops the Escape, F1 and Help key bindings registered in _createUI.
    _unregisterKeyboardActions();

    // Clearing the roadmap before removeAllPages makes enableButtons and resetFocus skip it.
    if (_roadMap != null)
    {
      _roadMap.dispose();
      _roadMap = null;
    }

    _leftPanel.removeAll();
    _leftPanel = null;

    // Must run while the buttons and _listener still exist, because removeAllPages unhooks
    // _listener from each page and then calls selectPage and enableButtons, which use every
    // button.
    removeAllPages();
    _pages = null;

    // Each button is unhooked from the shared Action before its field is cleared.
    _apply.removeActionListener(_listener);
    _apply.removeFocusListener(_listener);
    _apply = null;

    _cancel.removeActionListener(_listener);
    _cancel.removeFocusListener(_listener);
    _cancel = null;

    _finish.removeActionListener(_listener);
    _finish.removeFocusListener(_listener);
    _finish = null;

    _next.removeActionListener(_listener);
    _next.removeFocusListener(_listener);
    _next = null;

    _previous.removeActionListener(_listener);
    _previous.removeFocusListener(_listener);
    _previous = null;

    _help.removeActionListener(_listener);
    _help.removeFocusListener(_listener);
    _help = null;

    _save.removeActionListener(_listener);
    _save.removeFocusListener(_listener);
    _save = null;


    // Disconnects the remaining children, including any custom buttons.
    _buttonRow.removeAll();
    _buttonRow = null;

    _wizardListeners = null;

    _selectedPage = null;

    _bottomPanel.removeAll();
    _bottomPanel = null;

    _topPanel.removeAll();
    _topPanel = null;

    _headerLabel = null;
    _logoCanvas = null;

    // The bottom strip disposes its message pane before it is dropped.
    if (_bottomContent != null)
    {
      _bottomContent.dispose();
      _bottomContent = null;
    }

    _contentPanel = null;

    _mainPanel.removeAll();
    _mainPanel = null;

    // From here on, dispose returns at once.
    _listener = null;
    // Only exists if splitter mode was ever on.
    if (_centerHSp != null)
    {
      _centerHSp.removeAll();
      _centerHSp = null;
    }
    _leftVSp = null;
    _rightVSp = null;

  }

  public void
  updateUI()
  {
    // UIManager resolves the delegate through getUIClassID, which the constructor maps to a
    // default delegate class when the look and feel names none.
    setUI((EWTWizardUI) UIManager.getUI(this));
    // Reapplies the reading direction for the new delegate; subclasses react in
    // updateReadingDirection.
    updateReadingDirection(getActualReadingDirection());
  }

  public String
  getUIClassID()
  {
    return "EWTWizardUI";
  }

  public void
  addNotify()
  {
    super.addNotify();

    // The window listener is the shared Action. Its windowOpened removes itself, so focus is set
    // up once for the first opening.
    Window w = WindowUtils.getWindow(this);
    w.addWindowListener(_listener);

    // Button labels are loaded here, once the component has a locale and a delegate.
    _loadButtonText(getLocale());
    // A root pane now exists, so enableButtons can also choose the default button.
    enableButtons();
    resetFocus(getSelectedPage());

    // Deferred to a later event-queue pass so the splitter divider positions use sizes from a
    // finished layout.
    SwingUtilities.invokeLater(new Runnable()
    {
      public void run()
      {
        if (isSplitterMode())
        {
          _updateLeftAndCenterSplitterUI();
          _updateRightSplitterUI();

        }
      }
    });

  }

  public void
  setLocale(
      Locale locale)
  {
    // The superclass sets the locale before the button labels are reloaded.
    super.setLocale(locale);

    if (_buttonRow != null) // BaseWizard might not be initialized yet
    {
      // Resolves the locale through LocaleUtils.getDefaultableLocale rather than using the
      // argument directly.
      _loadButtonText(LocaleUtils.getDefaultableLocale(this));
    }
  }

  public void
  enable()
  {
    super.enable();
    // enableButtons reads isEnabled(), so every button follows the wizard's new state.
    enableButtons();

    if (_roadMap != null)
    {
      // The roadmap is switched on together with the wizard.
      _roadMap.setEnabled(true);
    }
  }

  public void
  disable()
  {
    super.disable();
    // With the wizard disabled, enableButtons turns off every navigation button.
    enableButtons();

    if (_roadMap != null)
    {
      // The roadmap is switched off together with the wizard.
      _roadMap.setEnabled(false);
    }
  }

  public Dimension
  getPreferredSize()
  {
    // The preferred size comes only from the size constant and not from the children.
    return WizardSize.getWizardSize(getDefaultWizardSize());
  }

  public AccessibleContext
  getAccessibleContext()
  {
    if (accessibleContext == null)
    {
      // Created once on first request.
      accessibleContext = new AccessibleWizard();

      // create the accessibleLabel if we have bottom panel
      if (_bottomPanel != null)
      {
        // The hidden label exists only once accessibility is asked for. Its presence turns on the
        // title and description announcements in selectPage and the window listener.
        _accessibleLabel = new AccessibleLabel();

        StatusBar bar = new StatusBar();
        // The zero preferred size keeps the status bar from taking visible space in the bottom
        // panel.
        bar.setPreferredSize(new Dimension(0, 0));
        bar.add(_accessibleLabel);

        _bottomPanel.add(BorderLayout.SOUTH, bar);
        // Lays out the bottom panel again after the status bar is added.
        validate();
      }
    }

    // The same context is returned on every later call.
    return accessibleContext;
  }

  ////////////////////////////////////////////////
  // Protected Methods and Variables
  ////////////////////////////////////////////////

  protected static final Object PAGE_CONTAINER = new String("PageContainer");

  protected final synchronized void
  addPageImpl(
      WizardPage page,
      WizardPage beforeWhichPage)
  {
    // A page belongs to one wizard at a time, so it is first removed from its current parent,
    // which may be this wizard.
    if (page.getParent() != null)
      page.getParent().removePage(page);

    if (beforeWhichPage == null)
    {
      _pages.addElement(page);
    }
    else
    {
      // beforeWhichPage must already be in this wizard; otherwise indexOf gives -1 and the Vector
      // throws ArrayIndexOutOfBoundsException.
      _pages.insertElementAt(page, _pages.indexOf(beforeWhichPage));
    }
    // The page's parent now points here, which _isProgressPage and _isEndProcessPage check.
    page.__setParent(this);

    page.addPropertyChangeListener(_listener);
    // The listener is added before pageAdded fires, so changes made by pageAdded listeners already
    // reach pagePropertyChange.
    firePropertyChange("pageAdded", null, page);

    // Recomputes the buttons, because the new page may now be the next or the previous page.
    enableButtons();

    int newIndex = __getPageIndex(page);

    if (_selectedPage != null)
    {
      int selectedIndex = __getPageIndex(_selectedPage);

      if (selectedIndex >= newIndex)
      {
        selectPage(getPageAt(selectedIndex - 1));
      }
    }
  }

  protected void
  selectPage(
      WizardPage page,
      boolean postEvent)
  {
    // Selecting the current page again does nothing, and a failed validation keeps the old
    // selection without any event.
    if ((page == _selectedPage) || !_validatePage(postEvent, true))
      return;

    // Marks the old page visited and refreshes the header text.
    setSelectedPage(page);
    // The selection-changed event is posted whether or not validation ran.
    processEvent(new WizardEvent(this,
                                 2001, // selection changed
                                 page));
    // Reads the selection through getSelectedPage at this point rather than using the argument.
    WizardPage newSelected = getSelectedPage();

    if (newSelected != null)
    {
      // Hooks the new page's validation components to the message pane. When validation passed,
      // _validatePage has already unhooked those of the old page.
      _updateValidationMessagePane(newSelected, true);
    }
    
    // Order matters: the buttons and the default button are settled before resetFocus, which
    // checks whether Finish is the default button.
    enableButtons();
    _updateAccessibleTitle();
    _updateAccessibleLabel();
    resetFocus(page);

    if (page != null)
    {
      Component content = page.getContent();

      if (content != null && content instanceof JComponent)
      {
        // Copies the content's help ID, provider and set onto the button bar, so help lookups made
        // from the bar resolve to the page's help.
        HelpUtils.setHelpID(_buttonRow, HelpUtils.getHelpID(content));
        HelpUtils.setHelpProvider(_buttonRow, HelpUtils.getHelpProvider(content));
        HelpUtils.setHelpSet(_buttonRow, HelpUtils.getHelpSet(content));
        return;
      }
    }

    // Without a page, or with content that is not a JComponent, the button bar's help settings are
    // cleared.
    HelpUtils.setHelpID(_buttonRow, null);
    HelpUtils.setHelpProvider(_buttonRow, null);
    HelpUtils.setHelpSet(_buttonRow, null);
  }

  protected void
  setSelectedPage(
      WizardPage selectedPage)
  {
    // The page that is left is marked visited before the selection changes.
    WizardPage prevSelected = _selectedPage;

    if (prevSelected != null)
    {
      prevSelected.__setVisited(true);
    }

    _selectedPage = selectedPage;
    // The header shows the new page's title, label or title text, or nothing.
    _updateHeaderText(selectedPage);
  }

  protected boolean
  getCanGoBack()
  {
    WizardPage page = getSelectedPage();

    // With no page selected, going back is impossible.
    if (page == null)
      return false;

    return page.getCanGoBack();
  }

  protected boolean
  getCanAdvance()
  {
    WizardPage page = getSelectedPage();

    // With no page selected, advancing is impossible.
    if (page == null)
      return false;

    return page.getCanAdvance();
  }

  protected boolean
  getMustFinish()
  {
    // Always true here. enableButtons then allows Finish only when no usable page follows, unless
    // the next page is the progress or end page.
    return true;
  }

  protected void
  doHelp()
  {
    Component helpComponent = null;
    WizardPage selectedPage = getSelectedPage();
    // The focus owner, if any, chooses whose help is shown.
    Window window = WindowUtils.getWindow(this);
    if (window != null)
    {
      helpComponent = window.getFocusOwner();
    }

    // Focus on a bare button, on the wizard itself or inside the roadmap says nothing about the
    // page, so the page content is used instead.
    if (helpComponent == null ||
        helpComponent.getParent() == _buttonRow ||
        helpComponent.getParent() == this ||
        (isRoadmapVisible() && SwingUtilities.isDescendingFrom(helpComponent, _roadMap)))
    {
      // no focus owner, or focus on the button bar, the wizard itself or
      // the roadmap: use the page content
      if (selectedPage != null)
        helpComponent = selectedPage.getContent();
      else
        helpComponent = this; // no page selected, use the wizard

    }
    try
    {
      // Missing help is swallowed, so pressing Help then has no effect.
      HelpUtils.showHelp(helpComponent);
    }
    catch (HelpUnavailableException hue)
    {
    }
  }

  protected void
  doApply()
  {
    // Validates the page but keeps its validation components attached, because the page stays
    // selected.
    if (_validatePage(true, false))
      processEvent(new WizardEvent(this,
                                   2002, // apply state
                                   getSelectedPage()));
  }

  protected void
  doSave()
  {
    // Posts the save event without validating the page.
    processEvent(new WizardEvent(this,
                                 2005, // save state
                                 getSelectedPage()));
  }

  protected void
  doPrevious()
  {
    // Going back does not validate the page that is left.
    WizardPage previous = getPreviousPage(getSelectedPage());

    if (previous != null)
      selectPage(previous, false);
  }

  protected void
  doNext()
  {
    // Validates once with postEvent true. selectPage then runs with postEvent false, so it only
    // unhooks the old page's validation components.
    if (_validatePage(true, false))
    {
      WizardPage next = getNextPage(getSelectedPage());

      if (next != null)
        selectPage(next, false);
    }
  }

  protected void
  doFinish()
  {
    // Validates and also unhooks the page's validation components, because the selection may move
    // to the progress or end page.
    if (_validatePage(true, true))
    {
      // Set before the event and before the search below, so isEnabled now treats the progress and
      // end pages as usable and ordinary pages as unusable.
      _wizardFinished = true;

      WizardPage selected = getSelectedPage();

      processEvent(new WizardEvent(this,
                                   2004, // finished
                                   selected));

      // Prefers the progress page, then the end page. Either counts only while it is still a child
      // of this wizard.
      WizardPage endPages = getProgressWizardPage();

      if ((endPages == null) ||
          (endPages.getParent() != this))
      {
        endPages = getEndOfProcessWizardPage();
      }

      if ((endPages == null) ||
          (endPages.getParent() != this))
      {
        // Without such a page the wizard resets at once, which also clears _wizardFinished again.
        reset();
      }
      else
      {
        // Selection without validation. The new page is a progress or end page, so enableButtons
        // may turn Cancel into Close.
        selectPage(endPages, false);
      }
    }
  }

  protected void
  doCancel()
  {
    // Cancel only posts the event. The wizard state is left for listeners to handle.
    processEvent(new WizardEvent(this,
                                 2003, // canceled
                                 getSelectedPage()));
  }

  protected void
  doClose()
  {
    processEvent(new WizardEvent(this,
                                 2006, // closed
                                 getSelectedPage()));
    // Close, which Cancel becomes on the progress or end page, also resets the wizard after
    // notifying listeners.
    reset();
  }

  protected void
  enableButtons()
  {
    // Repaints are frozen for the whole update, and the finally block unfreezes them even when a
    // step throws.
    freezeRepaints();

    try
    {
      WizardPage page = _selectedPage;
      WizardPage next = getNextPage(page);
      boolean canAdvance = getCanAdvance();
      boolean canGoBack = getCanGoBack();
      boolean mustFinish = getMustFinish();
      boolean isEnabled = isEnabled();//wizard is enabled
      JRootPane root = getRootPane();

      if (root != null)
      {
        JButton old = root.getDefaultButton();
        // The default button is Next when the wizard is sequential and a usable next page exists,
        // otherwise Finish.
        JButton b = _sequential && next != null ? _next : _finish;

        // While Previous, Apply, Cancel or Help has focus, focusGained has made it the default
        // button, and that choice is kept.
        if (!_previous.hasFocus() &&
            !_apply.hasFocus() &&
            !_cancel.hasFocus() &&
            !_help.hasFocus())
        {
          b.setDefaultCapable(true);
          root.setDefaultButton(b);

          if (old != b && old != null)
            old.setDefaultCapable(false);
        }
      }

      // True when the selected page is the registered progress or end page; isNexPost asks the
      // same of the next usable page.
      boolean isSelPost = (_isProgressPage(page) || _isEndProcessPage(page));
      boolean isNexPost = (_isProgressPage(next) || _isEndProcessPage(next));

      // Example with pages A, B, C selected at B and mustFinish true: the next page is C, so
      // Finish is off and Next is on. If C is the progress page before finishing, isEnabled(C) is
      // false, the next page is null, Finish turns on and Next turns off.
      boolean finishEnabled = isEnabled && canAdvance
          && !isSelPost
          && (next == null || !mustFinish || isNexPost);

      _finish.setEnabled(finishEnabled);

      if (_roadMap != null)
      {
        // Roadmap links may all open after finishing only while Finish is enabled and the JVM-wide
        // flag allows it.
        _roadMap.__setAllLinksEnabledOnFinish(
            finishEnabled && _sAllLinksEnabledOnFinish);
      }

      // On a progress or end page Next follows canAdvance. Elsewhere Next is off when the next
      // page is a progress or end page, leaving Finish to move there.
      boolean nextEnabled = isEnabled && canAdvance
          && (next != null)
          && (isSelPost || !isNexPost);

      _next.setEnabled(nextEnabled);

      // Previous also needs a usable earlier page.
      _previous.setEnabled(isEnabled &&
                           canGoBack &&
                           getPreviousPage(page) != null);

      if (_accessibleLabel == null || _apply.isVisible())
      {
        _apply.setEnabled(isEnabled && canAdvance);
      }

      // Cancel and Close follow only the wizard's own enabled state.
      _cancel.setEnabled(isEnabled);

      //Change the button to "Close"
      if (isSelPost && ((_isProgressPage(page) && canAdvance) || (next == null)))
      {
        _setClose();
      }
      else
      {
        _setCancel();
      }

      // Save stays off after Finish until reset clears the flag.
      boolean saveEnabled = isEnabled && !_wizardFinished;
      _save.setEnabled(saveEnabled);
    }
    finally
    {
      unfreezeRepaints();
    }
  }

  boolean
  isEnabled(WizardPage page)
  {
    // The page's own enabled flag is the starting point.
    boolean enabled = page.isEnabled();

    // Progress and end pages are usable only after Finish; every other page only before it.
    // Example: once finished, an enabled ordinary page reports false.
    if (_isProgressPage(page) ||
        _isEndProcessPage(page))
    {
      if (!_wizardFinished)
        enabled = false;
    }
    else if (_wizardFinished)
    {
      enabled = false;
    }
    return enabled;
  }

  protected boolean
  validateSelectedPage()
  {
    WizardPage selected = getSelectedPage();

    // Without a selected page, validation counts as passed.
    if (selected == null)
      return true;

    // Each page decides through its own validatePage.
    return selected.validatePage();
  }

  protected void
  pagePropertyChange(
          WizardPage page,
          PropertyChangeEvent e)
  {
    String property = e.getPropertyName();

    if ("accessibleDescription".equals(property))
    {
      // Only the selected page's description is announced.
      if (page == getSelectedPage())
        _updateAccessibleLabel();
    }
    else if ("visible".equals(property) ||
             "enabled".equals(property))
    {
      // Hiding or disabling the selected page moves the selection to the next usable page, then
      // the previous one, then null. Other visibility or enabled changes only recompute the
      // buttons.
      if (page == getSelectedPage() &&
          Boolean.FALSE.equals(e.getNewValue()))
      {
        WizardPage newSelect = null;
        WizardPage next = getNextPage(page);

        if (next != null)
        {
          newSelect = next;
        }
        else
        {
          WizardPage previous = getPreviousPage(page);

          if (previous != null)
            newSelect = previous;
        }
        // No validation, because the page is leaving anyway.
        selectPage(newSelect, false);
      }
      else
      {
        enableButtons();
      }

      // pageVisible fires for every visibility change, whether or not the page was selected.
      if ("visible".equals(property))
        firePropertyChange("pageVisible", null, page);
    }
    else if ("canAdvance".equals(property) ||
             "canGoBack".equals(property))
    {
      // These flags feed Next, Previous, Finish, Apply and the Close label.
      enableButtons();
    }
    else if ("pageTitle".equals(property) ||
             "label".equals(property))
    {
      // The header mirrors only the selected page's title or label.
      if (page == getSelectedPage())
        _updateHeaderText(page);
    }
  }

  protected void
  resetFocus(
      WizardPage page)
  {
    // Focus stays on the roadmap when the user is navigating with it.
    if (_roadMap != null && _roadMap.hasFocus())
    {
      return;
    }

    if (page == null)
      return;

    // The page may name its own initial focus. Without one, focus goes to Next or Finish.
    Component initialFocus = page.getInitialFocus();

    if (initialFocus == null)
    {
      // Focus already on Next or Previous is left there, so repeated clicks keep working.
      if (_next.hasFocus() || _previous.hasFocus())
        return;

      // Sequential wizards focus Next unless Finish is the default button.
      if (_sequential && !_finish.isDefaultButton())
        initialFocus = _next;
      else
        initialFocus = _finish;
    }

    // Disabled targets are skipped. The request is deferred and dropped if the page is no longer
    // selected by then.
    if (initialFocus != null && initialFocus.isEnabled())
    {
      final Component temp = initialFocus;
      SwingUtilities.invokeLater(
          new Runnable()
          {
            public void
            run()
            {
              if (page.isSelected())
                FocusUtils.requestFocus(temp);
            }
          });
    }
  }

  protected void
  processWizardEvent(
      WizardEvent e)
  {
    int id = e.getID();
    // The field is read into a local once, so the loop keeps working even if the field is cleared
    // by dispose during dispatch.
    ListenerManager listeners = _wizardListeners;

    if (listeners != null)
    {
      // Each listener receives the event through the callback for its ID.
      Enumeration enumer = listeners.getListeners();

      if (enumer != null)
      {
        while (enumer.hasMoreElements())
        {
          WizardListener l = (WizardListener) enumer.nextElement();

          switch (id)
          {
            case 2004: // finished
              l.wizardFinished(e);
              break;

            case 2002: // apply state
              l.wizardApplyState(e);
              break;

            case 2003: // canceled
              l.wizardCanceled(e);
              break;

            case 2001: // selection changed
              l.wizardSelectionChanged(e);
              break;

            case 2005: // save state
              // Save and closed events reach only listeners that implement WizardListener2; plain
              // WizardListeners skip them.
              if (l instanceof WizardListener2)
              {
                ((WizardListener2) l).wizardSaveState(e);
              }

              break;

            case 2006: // closed

              if (l instanceof WizardListener2)
              {
                ((WizardListener2) l).wizardClosed(e);
              }

              break;

            // Other IDs reach no callback.
            default:
          }
        }
      }
    }
  }

  protected void
  processEventImpl(
      AWTEvent e)
  {
    // WizardEvent instances, such as those built in selectPage and the do methods, go to
    // processWizardEvent; every other event goes to the superclass.
    if (e instanceof WizardEvent)
      processWizardEvent((WizardEvent) e);
    else
      super.processEventImpl(e);
  }

  protected void
  addImpl(
      Component c,
      Object constraints,
      int constraintsIndex)
  {
    // Components added with PAGE_CONTAINER, or with "Center" when they are not one of the wizard's
    // own centre panels, become the content component. Anything else becomes a page unless it is
    // one of the wizard's own panels.
    if (!PAGE_CONTAINER.equals(constraints) &&
        (!"Center".equals(constraints) || (c == _mainPanel) ||
         (c == _centerHSp)))
    {
      // The wizard's own panels pass through to the real container.
      if ((c != _topPanel) &&
          (c != _leftPanel) &&
          (c != _centerHSp) &&
          (c != _mainPanel) &&
          (c != _bottomPanel))
      {
        String label;

        // A String constraint becomes the page label: add(comp, "Step 1") creates a page labelled
        // "Step 1"; with any other constraint the component's name is used.
        if (constraints instanceof String)
          label = (String) constraints;
        else
          label = c.getName();

        // Goes through addPage, so the new page is selected if nothing is.
        addPage(new WizardPage(c, label));
      }
      else
      {
        // Adds the wizard's own panels to the real container.
        super.addImpl(c, constraints, constraintsIndex);
      }
    }
    else
    {
      // Remembered so that leaving splitter mode can put it back into the content panel.
      _contentComp = c;

      // A JComponent gets 7 pixels of top and bottom padding and 10 pixels at the sides as its own
      // border.
      if (c instanceof JComponent)
      {
        ((JComponent) c).setBorder(_sCONTENT_EMPTY_BORDER);
      }

      // The content component lives inside the content panel, not directly in the wizard.
      _contentPanel.add(c, "Center", constraintsIndex);
    }
  }

  /**
   * Called when the reading direction changes; does nothing by default.
   */
  protected void
  updateReadingDirection(
      int readingDirection)
  {
  }

  protected String
  paramString()
  {
    // Extends the superclass description with the selected page.
    String str = super.paramString();
    WizardPage page = _selectedPage;

    // The selected page is added only when one exists.
    if (page != null)
      str += ",selected page=" + page;

    return str;
  }

  protected WizardBackgroundHandler
  createDefaultWizardBackgroundHandler()
  {
    // A new handler is made on each call.
    WizardBackgroundHandler handler = new WizardBackgroundHandler();
    // The header gradient runs horizontally from white to the look and feel's panel background
    // colour.
    handler.setBackgroundGradient(
        WizardBackgroundHandler.Panel.HEADER,
        WizardBackgroundHandler.GradientType.HORIZONTAL,
        Color.white,
        UIManager.getColor("Panel.background"));
    return handler;
  }

  ////////////////////////////////////////////////////////
  // package methods
  ////////////////////////////////////////////////////////
  int __getPageIndex(
      WizardPage page)
  {
    // -1 when the page is not in this wizard.
    return _pages.indexOf(page);
  }

  void
  __doCancelClick()
  {
    // Clicking through the button routes through Action, so Cancel or Close is chosen by _closed;
    // a disabled button is left alone.
    if (_cancel.isEnabled())
      _cancel.doClick();
  }

  WizardPage[]
  __getAllPages()
  {
    // Returns a new array, so the caller may change it without affecting the page list.
    return (WizardPage[]) _pages.toArray(new WizardPage[0]);
  }

  boolean
  __isSequential()
  {
    // true for wizards built with the no-argument constructor.
    return _sequential;
  }

  int
  __getActualPageCount()
  {
    // Same as getPageCount: all pages, hidden and disabled ones included.
    return _pages.size();
  }

  WizardPage
  __getPageAt(
      int index)
  {
    // Same as getPageAt, with the same index rules.
    return (WizardPage) _pages.elementAt(index);
  }

  /**
   * Switches splitter mode on or off and, while in splitter mode, sets
   * whether the divider lines of the wizard's splitters are visible.
   *
   * @param isMode if false there is no dividers. If true dividers come up
   *        which can be used to resize the three splitters in the wizard.
   * @param isVisible passed to each splitter's
   *        <code>setDividerLineVisible</code> while in splitter mode.
   * @see #isSplitterMode
   */
  public void
  __setSplitterMode(boolean isMode, boolean isVisible)
  {
    // The layout is rebuilt only when the mode changes. Divider-line visibility below is applied
    // on every call.
    if (_splitterMode != isMode)
    {
      _splitterMode = isMode;
      if (isSplitterMode())
      {
        // The plain left column and main panel leave, and their children move into new splitters.
        remove(_leftPanel);
        remove(_mainPanel);

        // Content above the bottom strip. A resize weight of 1.0 gives all extra height to the
        // content.
        _rightVSp = new WizardSplitter(JSplitPane.VERTICAL_SPLIT,
                                       _contentPanel, _bottomContent);
        _rightVSp.setResizeWeight(1.0);
        _rightVSp.setOneTouchExpandable(true);

        // Roadmap above the auxiliary pane, again giving extra height to the top part.
        _leftVSp = new WizardSplitter(JSplitPane.VERTICAL_SPLIT,
                                      _roadMap, _auxiliaryContent);
        _leftVSp.setResizeWeight(1.0);
        _leftVSp.setOneTouchExpandable(true);
        // The left column beside the content column.
        _centerHSp = new WizardSplitter(JSplitPane.HORIZONTAL_SPLIT,
                                        _leftVSp, _rightVSp);
        _centerHSp.setOneTouchExpandable(true);
        add(_centerHSp, "Center");
        revalidate();

        // Deferred so the divider positions, which use _centerHSp's height, are computed after
        // layout.
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            _updateLeftAndCenterSplitterUI();
            _updateRightSplitterUI();
          }
        });
      }
      else
      {
        // Adding the components back to their plain containers takes them out of the splitters,
        // because a Swing component has only one parent.
        remove(_centerHSp);
        if (_contentComp != null)
          _contentPanel.add(_contentComp, "Center");
        _mainPanel.add(_contentPanel, "Center");
        // The bottom strip returns under the content area only when it has been created.
        if (_bottomContent != null)
          _mainPanel.add(_bottomContent, "South");

        // Rebuilds the left column from the roadmap and auxiliary pane before it is added back
        // West.
        _updateLeftPanelUI();
        add(_leftPanel, "West");
        add(_mainPanel, "Center");
        revalidate();
      }
      // Roadmap and auxiliary borders differ between the two modes.
      _updateLeftPanelBorders();
    }
    if (isSplitterMode())
    {
      // Only reached in splitter mode, when all three splitters exist.
      _rightVSp.setDividerLineVisible(isVisible);
      _leftVSp.setDividerLineVisible(isVisible);
      _centerHSp.setDividerLineVisible(isVisible);
    }
  }

  private void
  _createUI()
  {
    // The wizard uses a BorderLayout with the header North, the left column West, the main panel
    // Center and the buttons South.
    setLayout(new BorderLayout());
    // The Action must exist first, because the buttons and the background handler register it.
    _listener = new Action();

    _topPanel = new JPanel(new BorderLayout());

    // The header label gets its paint context here, so setBackgroundHandler below can already fill
    // it.
    _headerLabel = new HeaderLabel();
    BackgroundPainter painter = BackgroundPainter.getInstance();

    _headerLabel.setBackgroundPainter(painter);

    WizardBackgroundHandler bgHandler = createDefaultWizardBackgroundHandler();
    // Only panels built before this point receive their backgrounds here; _updatePaintContext
    // skips the rest.
    setBackgroundHandler(bgHandler);

    _topPanel.add(_headerLabel);

    // A one-pixel vertical gap separates the content from the bottom strip.
    _mainPanel = new JPanel(new BorderLayout(0, 1));

    _contentPanel = new BackgroundPanel(new BorderLayout())
    {
      public Dimension
      getMinimumSize()
      {
        // A zero minimum lets the splitters shrink the content area completely.
        return new Dimension(0, 0);
      }
    };

    _contentPanel.setBackgroundPainter(painter);
    // Starts with the flat-look border, matching _flatLook's initial true.
    _contentPanel.setBorder(_sCONTENT_BORDER);
    _mainPanel.add(_contentPanel, "Center");

    _leftPanel = new JPanel(new BorderLayout());

    // Also builds _buttonRow, which setLocale uses to tell whether construction has finished.
    _createButtonBar(_listener);

    _bottomPanel = new BackgroundPanel(new BorderLayout());
    _bottomPanel.setBackgroundPainter(painter);
    // 3 pixels above, 4 below and 9 at each side around the buttons.
    _bottomPanel.setBorder(_BUTTONBAR_BORDER);
    // The hidden accessibility status bar is added South of the buttons later.
    _bottomPanel.add(BorderLayout.NORTH, _buttonRow);

    add(_topPanel, "North");
    add(_leftPanel, "West");
    add(_mainPanel, "Center");
    add(_bottomPanel, "South");

    // Binds Escape, F1 and Help for the whole wizard.
    _registerKeyboardActions();
  }

  private void
  _createButtonBar(Action l)
  {
    _buttonRow = new DialogButtonBar();
    // Buttons are added in the order Help, Apply, Save, Back, Next, Finish, Cancel.
    // addCustomButton relies on this order through child index 2.
    JButton button = _createButton(l);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_HELP);

    _help = button;

    button = _createButton(l);
    // Apply starts hidden until setCanApply(true).
    button.setVisible(false);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_APPLY);

    _apply = button;

    button = _createButton(l);
    // Save starts hidden until setCanSave(true).
    button.setVisible(false);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_SAVE);

    _save = button;

    button = _createButton(l);
    // Back starts disabled; enableButtons enables it once an earlier page exists.
    button.setEnabled(false);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_BACK);

    _previous = button;
    // Back shows its text after any icon and Next before it.
    _previous.setHorizontalTextPosition(SwingConstants.TRAILING);
    _previous.setVerticalTextPosition(SwingConstants.CENTER);

    button = _createButton(l);
    // Next starts disabled until a page is selected.
    button.setEnabled(false);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_NEXT);

    _next = button;
    _next.setHorizontalTextPosition(SwingConstants.LEADING);
    _next.setVerticalTextPosition(SwingConstants.CENTER);

    button = _createButton(l);
    // Finish starts disabled until a page is selected.
    button.setEnabled(false);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_FINISH);

    _finish = button;

    button = _createButton(l);
    _buttonRow.add(button, DialogButtonBar.CONSTRAINT_CANCEL);
    _cancel = button;

    // Names stay fixed across locales; Cancel's name becomes the Close name while it reads Close.
    _cancel.setName(_CANCEL_NAME);
    _help.setName(_HELP_NAME);
    _apply.setName(_APPLY_NAME);
    _previous.setName(_PREVIOUS_NAME);
    _next.setName(_NEXT_NAME);
    _finish.setName(_FINISH_NAME);
    _save.setName(_SAVE_NAME);
  }

  private JButton
  _createButton(Action l)
  {
    JButton button = new JButton("");
    // Keeps the look and feel's top and bottom margins and narrows the sides to 2 pixels left and
    // 1 right.
    Insets margin = button.getMargin();

    if (margin != null)
    {
      margin.left = 2;
      margin.right = 1;
    }
    else
    {
      // Without a margin from the look and feel, the button gets 1, 2, 1, 1 (top, left, bottom,
      // right).
      margin = new Insets(1, 2, 1, 1);
    }
    button.setMargin(margin);

    // The same Action handles clicks and focus changes for every button.
    button.addActionListener(l);
    button.addFocusListener(l);

    // we control defaultButton explicitly
    button.setDefaultCapable(false);

    // The caller adds the returned button to the bar.
    return button;
  }

  private void
  _loadButtonText(
      Locale locale)
  {
    if (locale == null)
      locale = Locale.getDefault();

    ResourceBundle wizardBundle;

    wizardBundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle",
                                            locale);
    // The delegate may change the Back and Next labels, for example to follow the reading
    // direction.
    EWTWizardUI wizardUI = (EWTWizardUI) ui;

    // A custom Finish text set through setFinishText is kept.
    if (_finishDefaulted)
      _setButtonLabel(_finish, wizardBundle.getString(_FINISH_KEY));

    _setButtonLabel(_help, wizardBundle.getString(_HELP_KEY));
    _setButtonLabel(_apply, wizardBundle.getString(_APPLY_KEY));
    _setButtonLabel(_save, wizardBundle.getString(_SAVE_KEY));
    _setButtonLabel(_previous,
                    wizardUI.getPreviousString(this, wizardBundle.getString(_PREVIOUS_KEY)));
    _setButtonLabel(_next, wizardUI.getNextString(this, wizardBundle.getString(_NEXT_KEY)));
    // Cancel reloads as Close when it currently shows Close.
    _setButtonLabel(_cancel,
                    wizardBundle.getString(_closed ? _CLOSE_KEY : _CANCEL_KEY));
  }

  private void
  _setButtonLabel(
      JButton button,
      String label)
  {
    // The mnemonic and the display text both come from the same bundle string.
    button.setMnemonic(StringUtils.getMnemonicKeyCode(label));
    button.setText(StringUtils.stripMnemonic(label));
  }

  private void
  _setClose()
  {
    // Acts only on a change, so repeated enableButtons calls do not reload the bundle.
    if (!_closed)
    {
      _closed = true;

      Locale locale = LocaleUtils.getDefaultableLocale(this);
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle",
                                                       locale);
      _setButtonLabel(_cancel, bundle.getString(_CLOSE_KEY));
      // The button's name follows its label.
      _cancel.setName(_CLOSE_NAME);
    }
  }

  private void
  _setCancel()
  {
    // Acts only on a change; reset calls this every time.
    if (_closed)
    {
      _closed = false;

      Locale locale = LocaleUtils.getDefaultableLocale(this);
      ResourceBundle bundle = ResourceBundle.getBundle("oracle.bali.ewt.resource.JEWTBundle",
                                                       locale);
      _setButtonLabel(_cancel, bundle.getString(_CANCEL_KEY));
      // Restores the Cancel name.
      _cancel.setName(_CANCEL_NAME);
    }
  }

  private void
  _createBottomContent()
  {
    // Created once, on the first billboard or message pane.
    if (_bottomContent == null)
    {
      _bottomContent = new BottomContent();

      // Uses the current flat-look setting for the message border.
      _setMessagePanelBorder(_flatLook);
      _bottomContent.setBackgroundPainter(BackgroundPainter.getInstance());

      if (!isSplitterMode())
      {
        // In splitter mode the right splitter takes the strip in _updateRightSplitterUI instead.
        _mainPanel.add(_bottomContent, "South");
      }
      Background _panels[] = getBackgroundHandler().__getBackgrounds();
      WizardBackgroundHandler.Panel panel =
          WizardBackgroundHandler.findPanel(_MESSAGE);
      // Gives the new strip its MESSAGE background.
      _updatePaintContext(panel, _panels[panel.ordinal()]);
    }
  }

  private void
  _createAuxiliaryContent()
  {
    // Created once, on the first auxiliary pane.
    if (_auxiliaryContent == null)
    {
      _auxiliaryContent = new AuxiliaryContent();

      _auxiliaryContent.setBackgroundPainter(BackgroundPainter.getInstance());

      if (!isSplitterMode())
        _updateLeftPanelUI();
      Background _panels[] = getBackgroundHandler().__getBackgrounds();
      WizardBackgroundHandler.Panel panel =
          WizardBackgroundHandler.findPanel(_AUXILIARY);
      // Gives the new holder its AUXILIARY background.
      _updatePaintContext(panel, _panels[panel.ordinal()]);
    }
  }

  private void
  _updateHeaderText(
      WizardPage page)
  {
    String headerText = null;

    if (page != null)
    {
      // Falls back from the page title to the label and then, for a TitledWizardPage, to its
      // title. A null page clears the header.
      headerText = page.getPageTitle();

      if (headerText == null)
      {
        headerText = page.getLabel();

        if (headerText == null && page instanceof TitledWizardPage)
          headerText = ((TitledWizardPage) page).getTitle();
      }
    }

    _headerLabel.setText(headerText);
  }

  private boolean
  _validatePage(
      boolean postEvent,
      boolean pageChanged)
  {
    // With postEvent false the page is not asked and validation counts as passed.
    _pageValidation = !postEvent || validateSelectedPage();

    WizardPage selectedPage = getSelectedPage();

    if (selectedPage != null)
    {
      // The page is valid only when validation passed and the message pane, if any, shows no error
      // or warning.
      boolean isValid = (_pageValidation && _isValidationMessageContainsError());

      // When the selection is about to change and validation passed, the page's validation
      // components are unhooked from the pane.
      if (pageChanged && _pageValidation)
      {
        _updateValidationMessagePane(selectedPage, false);
      }

      // The validity flag is stored on the page even when validation failed.
      selectedPage.setValid(isValid);
    }

    // The result is also kept in _pageValidation for the pane-content listener.
    return _pageValidation;
  }

  private boolean
  _isValidationMessageContainsError()
  {
    ValidationMessagePane pane = getValidationMessagePane();

    // Without a pane there is nothing to report, and the result is true.
    if (pane == null)
      return true;

    // true only when the pane reports neither an error nor a warning.
    return !pane.isErrorOrWarning();
  }

  private void
  _updateValidationMessagePane(
      WizardPage selected,
      boolean attach)
  {
    ValidationMessagePane pane = getValidationMessagePane();

    // Without a message pane there is nothing to attach or detach.
    if (pane != null)
    {
      ValidationComponent[] comps = selected.getValidationComponents();

      // Attaching hooks the wizard to the pane and to each component's message model, and adds
      // each component to the pane.
      if (attach)
      {
        pane.addPropertyChangeListener(_listener);

        if (comps != null)
        {
          for (int i = 0; i < comps.length; i++)
          {
            pane.addValidationComponent(comps[i]);
            comps[i].addValidationMessageModelListener(_listener);
          }
        }
      }
      else
      {
        // Detaching reverses this and clears every component from the pane.
        pane.removePropertyChangeListener(_listener);

        if (comps != null)
        {
          for (int i = 0; i < comps.length; i++)
          {
            comps[i].removeValidationMessageModelListener(_listener);
          }
        }
        pane.removeAllValidationComponents();
      }
    }
  }

  private boolean
  _isProgressPage(
      WizardPage page)
  {
    // The page must be the registered progress page and still a child of this wizard; a removed
    // page no longer counts.
    return ((page != null) &&
            (page == _progressPage) &&
            (page.getParent() == this));
  }

  private boolean
  _isEndProcessPage(
      WizardPage page)
  {
    // The same rule applied to the registered end page.
    return ((page != null) &&
            (page == _endProcessPage) &&
            (page.getParent() == this));
  }

  // Escape triggers Cancel; F1 and Help trigger help
  private void
  _registerKeyboardActions()
  {
    ActionListener cancelAction = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // Goes through the button and Action, so Escape acts as Cancel or Close depending on the
        // label.
        BaseWizard.this._cancel.doClick();
      }
    };
    // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT makes the key work wherever focus is inside the wizard.
    registerKeyboardAction(cancelAction,
                           KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                           WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

    ActionListener helpAction = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The keys respect setHelpAvailable, just like the visible Help button.
        if (BaseWizard.this.isHelpAvailable())
        {
          BaseWizard.this.doHelp();
        }
      }
    };
    registerKeyboardAction(helpAction,
                           KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0),
                           WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    // The Help key shares the action with F1.
    registerKeyboardAction(helpAction,
                           KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0),
                           WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  private void
  _unregisterKeyboardActions()
  {
    // Removes the three bindings registered in _registerKeyboardActions.
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
    unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_HELP, 0));
  }

  private void
  _updateAccessibleLabel()
  {
    if (_accessibleLabel != null)
    {
      // Deferred so the announcement runs after the current selection change finishes.
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          WizardPage p = getSelectedPage();

          if (p != null)
          {
            String newValue = p.getAccessibleDescription();
            // The same description is not announced twice in a row.
            if (newValue != null && !newValue.equals(_accessibleDesc))
            {
              _accessibleDesc = newValue;
              _accessibleLabel.setText(newValue);
              // Each setText fires an AccessibleName change, so the description is announced and
              // the label is then left empty.
              _accessibleLabel.setText("");
            }
          }
        }
      });
    }
  }

  private void _updateAccessibleTitle()
  {
    if (_accessibleLabel != null)
    {
      String temp = null;
      // Only Frame and Dialog windows have titles. Without a window, or with an empty title,
      // nothing is announced.
      Window w = SwingUtilities.getWindowAncestor(this);

      if (w == null)
      {
        return;
      }
      else
      {
        if (w instanceof Frame)
        {
          temp = ((Frame) w).getTitle();
        }
        else if (w instanceof Dialog)
        {
          temp = ((Dialog) w).getTitle();
        }
      }

      final String title = temp;

      if ((title != null) && !"".equals(title))
      {
        // The title is set on the hidden label later on the event queue, and stays there until the
        // next announcement replaces it.
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            _accessibleLabel.setText(title);
          }
        });
      }
    }
  }

  private void _updatePaintContext(WizardBackgroundHandler.Panel panel,
                                   Background bg)
  {
    oracle.bali.ewt.wizard.PaintCtxt paintCtxt = null;

    // Maps the panel to the component that paints it. Components not yet created are skipped,
    // leaving paintCtxt null.
    if (WizardBackgroundHandler.Panel.CONTENT == panel && _contentPanel != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _contentPanel.getPaintContext();
    }
    else if (WizardBackgroundHandler.Panel.HEADER == panel && _headerLabel != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _headerLabel.getPaintContext();
    }
    else if (WizardBackgroundHandler.Panel.LOGO == panel && _logoCanvas != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _logoCanvas.getPaintContext();
    }
    else if (WizardBackgroundHandler.Panel.ROADMAP == panel && _roadMap != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _roadMap.getPaintContext();
    }
    else if (WizardBackgroundHandler.Panel.AUXILIARY == panel && _auxiliaryContent != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _auxiliaryContent.getPaintContext();
    }
    else if (WizardBackgroundHandler.Panel.MESSAGE == panel && _bottomContent != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _bottomContent.getPaintContext();
    }
    else if (WizardBackgroundHandler.Panel.BUTTON == panel && _bottomPanel != null)
    {
      paintCtxt = (oracle.bali.ewt.wizard.PaintCtxt) _bottomPanel.getPaintContext();
    }
    // Only a found paint context receives the background.
    if (paintCtxt != null)
      paintCtxt.setBackground(bg);
  }

  private void
  _updateLeftPanelUI()
  {
    // Rebuilds the left column: roadmap in the centre with the auxiliary pane below, or the
    // auxiliary pane alone, or nothing.
    _leftPanel.removeAll();
    if (isRoadmapVisible())
    {
      _leftPanel.add(_roadMap, "Center");
      if (_auxiliaryContent != null)
        _leftPanel.add(_auxiliaryContent, "South");
    }
    else if (_auxiliaryContent != null)
    {
      _leftPanel.add(_auxiliaryContent, "Center");
    }
    // Lays out the left column again after its children change.
    _leftPanel.revalidate();
  }

  private void
  _updateLeftPanelBorders()
  {
    // Example: a flat look in splitter mode with the roadmap visible gives the auxiliary pane
    // BORDER1.
    boolean isFlat = isFlatLook();
    boolean isSplitterMode = isSplitterMode();
    boolean isRoadmapVisible = isRoadmapVisible();
    boolean auxExists = getAuxiliaryPane() != null;

    if (isRoadmapVisible)
    {
      // The roadmap chooses its own border from the same three facts.
      _roadMap.__setBorder(isFlat, auxExists, isSplitterMode);
    }
    if (auxExists)
    {
      if (isFlat)
      {
        if (isSplitterMode)
        {
          if (isRoadmapVisible)
          {
            _auxiliaryContent.setBorder(_sAUXILIARY_PANEL_BORDER1);
          }
          else
          {
            _auxiliaryContent.setBorder(_sAUXILIARY_PANEL_BORDER2);
          }
        }
        else
        {
          _auxiliaryContent.setBorder(_sAUXILIARY_PANEL_BORDER);
        }
      }
      else
      {
        // Any non-flat look uses padding only, whatever the mode.
        _auxiliaryContent.setBorder(_sAUXILIARY_PANEL_NULL_BORDER);
      }
    }
  }

  private void _updateLeftAndCenterSplitterUI()
  {
    boolean roadmapVisible = isRoadmapVisible();
    boolean auxPaneExists = getAuxiliaryPane() != null;

    // With neither roadmap nor auxiliary pane, the left side is removed and its divider set to
    // zero width.
    if (!roadmapVisible && !auxPaneExists)
    {
      _centerHSp.setLeftComponent(null);
      _centerHSp.setDividerSize(_NULL_DIVIDER_WIDTH);
    }
    else
    {
      _centerHSp.setLeftComponent(_leftVSp);
      _centerHSp.setDividerSize(_DIVIDER_WIDTH);
      // The left column width comes from the navigation panel size for the current wizard size.
      _centerHSp.setDividerLocation(
          WizardSize.getNavigationPanelSize(getDefaultWizardSize()).width);
      if (!roadmapVisible && auxPaneExists)
      {
        _leftVSp.setLeftComponent(null);
        _leftVSp.setRightComponent(_auxiliaryContent);
        // A zero divider width hides the divider when only one part is shown.
        _leftVSp.setDividerSize(_NULL_DIVIDER_WIDTH);
      }
      else if (roadmapVisible && !auxPaneExists)
      {
        _leftVSp.setLeftComponent(_roadMap);
        _leftVSp.setRightComponent(null);
        _leftVSp.setDividerSize(_NULL_DIVIDER_WIDTH);
      }
      else
      {
        _leftVSp.setLeftComponent(_roadMap);
        _leftVSp.setRightComponent(_auxiliaryContent);
        // there is space in between
        _leftVSp.setDividerSize(_DIVIDER_WIDTH);
        // The divider sits so the auxiliary pane keeps its preferred height: 500 - 120 - 4 puts it
        // at 376.
        if (_auxiliaryContent != null)
          _leftVSp.setDividerLocation(
              _centerHSp.getSize().height -
              _auxiliaryContent.getPreferredSize().height -
              _leftVSp.getDividerSize());
      }
    }
  }

  private void _updateRightSplitterUI()
  {
    boolean billboardOrMessagePaneExists =
        (getBillboard() != null || getValidationMessagePane() != null);
    // With neither billboard nor message pane, the content fills the right side.
    if (!billboardOrMessagePaneExists)
    {
      _rightVSp.setLeftComponent(_contentPanel);
      _rightVSp.setRightComponent(null);
      _rightVSp.setDividerSize(_NULL_DIVIDER_WIDTH);
    }
    else
    {
      _rightVSp.setLeftComponent(_contentPanel);
      _rightVSp.setRightComponent(_bottomContent);
      _rightVSp.setDividerSize(_DIVIDER_WIDTH);
      if (_bottomContent != null)
      {
        // Leaves the bottom strip its preferred height: 500 - 100 - 4 puts the divider at 396.
        _rightVSp.setDividerLocation(_centerHSp.getSize().height -
                                     _bottomContent.getPreferredSize().height -
                                     _rightVSp.getDividerSize());
      }
    }

  }

  private void
  _setMessagePanelBorder(boolean flat)
  {
    // Does nothing until the bottom strip exists.
    if (_bottomContent == null)
      return;

    if (flat)
    {
      // The flat look gives the strip 10 pixels at the sides and 7 at the bottom.
      _bottomContent.setBorder(_sMESSAGE_PANEL_BORDER);
    }
    else
    {
      _bottomContent.setBorder(_sMESSAGE_PANEL_NULL_BORDER);
    }
  }

  ////////////////////////////////////////////////////////
  // private variables
  ////////////////////////////////////////////////////////

  private static final Border _BUTTONBAR_BORDER = new EmptyBorder(3, // top
                                                                  9, // left
                                                                  4, // bottom
                                                                  9); // right

  /**
   * Leaves 7 pixels before the header text.
   */
  private static final Border _HEADER_BORDER = new EmptyBorder(0, // top
                                                               7, // left
                                                               0, // bottom
                                                               0); // right

  /**
   * A one-pixel line across the top of the content panel in the flat look.
   */
  private static final Border _sCONTENT_BORDER = new ContentBorder(1, // top
                                                                   0, // left
                                                                   0, // bottom
                                                                   0); // right

  /**
   * The non-flat content border draws nothing.
   */
  private static final Border _sCONTENT_NULL_BORDER = new EmptyBorder(0, // top
                                                                      0, // left
                                                                      0, // bottom
                                                                      0); // right


  /**
   * Padding placed on the content component itself by addImpl.
   */
  private static final Border _sCONTENT_EMPTY_BORDER = new EmptyBorder(7, // top
                                                                       10, // left
                                                                       7, // bottom
                                                                       10); // right

  /**
   * Padding for the bottom strip in the flat look.
   */
  private static final Border _sMESSAGE_PANEL_BORDER = new EmptyBorder(0, // top
                                                                       10, // left
                                                                       7, // bottom
                                                                       10); // right

  /**
   * The non-flat bottom strip has no padding.
   */
  private static final Border _sMESSAGE_PANEL_NULL_BORDER = new EmptyBorder(0, // top
                                                                            0, // left
                                                                            0, // bottom
                                                                            0); // right


  /**
   * A 7-pixel gap below and a line on the top, bottom and right; used in the flat look outside
   * splitter mode.
   */
  private static final Border _sAUXILIARY_PANEL_BORDER =
      new CompoundBorder(new EmptyBorder(0, // top
                                         0, // left
                                         7, // bottom
                                         0), // right
                         new ContentBorder(1, // top
                                           0, // left
                                           1, // bottom
                                           1)); // right

  /**
   * Only the 7-pixel gap, used in splitter mode under a visible roadmap.
   */
  private static final Border _sAUXILIARY_PANEL_BORDER1 =
      new CompoundBorder(new EmptyBorder(0, // top
                                         0, // left
                                         7, // bottom
                                         0), // right
                         new ContentBorder(0, // top
                                           0, // left
                                           0, // bottom
                                           0)); // right

  /**
   * Gap plus a top line, used in splitter mode without the roadmap.
   */
  private static final Border _sAUXILIARY_PANEL_BORDER2 =
      new CompoundBorder(new EmptyBorder(0, // top
                                         0, // left
                                         7, // bottom
                                         0), // right
                         new ContentBorder(1, // top
                                           0, // left
                                           0, // bottom
                                           0)); // right

  /**
   * Padding only, used in the non-flat look.
   */
  private static final Border _sAUXILIARY_PANEL_NULL_BORDER =
      new EmptyBorder(7, // top
                      7, // left
                      1, // bottom
                      1); // right

  /**
   * Divider width when a splitter shows one side only.
   */
  private static final int _NULL_DIVIDER_WIDTH = 0;

  /**
   * Divider width when a splitter shows both sides.
   */
  private static final int _DIVIDER_WIDTH = 4;

  /**
   * Component names for the buttons; Cancel switches between the Cancel and Close names.
   */
  private static final String _FINISH_NAME = "Finish";
  private static final String _APPLY_NAME = "Apply";
  private static final String _CANCEL_NAME = "Cancel";
  private static final String _PREVIOUS_NAME = "Back";
  private static final String _NEXT_NAME = "Next";
  private static final String _HELP_NAME = "Help";
  private static final String _SAVE_NAME = "Save";
  private static final String _CLOSE_NAME = "Close";
  /**
   * Panel names passed to findPanel when a lazily created part takes its background.
   */
  private static final String _LOGO = "LOGO";
  private static final String _ROADMAP = "ROADMAP";
  private static final String _MESSAGE = "MESSAGE";
  private static final String _AUXILIARY = "AUXILIARY";

  /**
   * JVM-wide flags that the static accessors read and write.
   */
  private static boolean _sImageWizardPageSupported = true;
  private static boolean _sAllLinksEnabledOnFinish = true;
  private static boolean _sWelcomeWizardPageVisible = true;

  private final static String _BUNDLE_NAME =
      "oracle.bali.ewt.resource.JEWTBundle";

  /**
   * Keys looked up in the wizard resource bundle for each button label.
   */
  private final static String _FINISH_KEY = "WIZARD.FINISH";
  private final static String _APPLY_KEY = "WIZARD.APPLY";
  private final static String _CANCEL_KEY = "WIZARD.CANCEL";
  private final static String _PREVIOUS_KEY = "WIZARD.PREV";
  private final static String _NEXT_KEY = "WIZARD.NEXT";
  private final static String _HELP_KEY = "WIZARD.HELP";
  private final static String _SAVE_KEY = "WIZARD.SAVE";
  private final static String _CLOSE_KEY = "WIZARD.CLOSE";

  /**
   * Fixed at construction; chooses Next or Finish as the default button.
   */
  private boolean _sequential;

  /**
   * The last description announced, used to skip repeats.
   */
  private String _accessibleDesc;

  //buttons
  private LWComponent _buttonRow;
  private JButton _apply;
  private JButton _cancel;
  private JButton _finish;
  private JButton _next;
  private JButton _previous;
  private JButton _help;
  private JButton _save;
  /**
   * Number of custom buttons; custom children start at index 2 of the button bar.
   */
  private int _customButtons;
  /**
   * true while Finish shows the bundle label, which locale reloads then refresh.
   */
  private boolean _finishDefaulted = true;

  /**
   * One listener for buttons, pages, the background handler, the message pane, validation models
   * and the first window opening.
   */
  private Action _listener;
  private ListenerManager _wizardListeners;
  /**
   * The page order; indexes here are the page indexes used throughout this class.
   */
  private Vector _pages;
  private WizardPage _selectedPage;
  /**
   * Registers _listener, so its changes reach the paint contexts.
   */
  private WizardBackgroundHandler _bgHandler;//observable
  private boolean _flatLook = true;
  /**
   * null until getAccessibleContext adds it; several updates are skipped while null.
   */
  private JLabel _accessibleLabel;
  private BackgroundPanel _bottomPanel;
  private WizardRoadMap _roadMap;
  private BottomContent _bottomContent;
  private AuxiliaryContent _auxiliaryContent;
  /**
   * The component added as content, kept across splitter-mode changes.
   */
  private Component _contentComp;
  private JPanel _mainPanel;
  private BackgroundPanel _contentPanel;
  private JPanel _leftPanel;
  private JPanel _topPanel;
  private HeaderLabel _headerLabel;
  private LogoCanvas _logoCanvas;
  /**
   * Overwritten with SMALL_SIZE in the constructor.
   */
  private int _wizardSize = -1;
  /**
   * -1 means the auxiliary pane height is computed.
   */
  private int _auxPaneHeight = -1;
  private int _bottomContentMode = VALIDATION_MESSAGE;
  /**
   * Set by doFinish, cleared by reset; swaps which pages count as usable.
   */
  private boolean _wizardFinished;
  /**
   * true while Cancel reads Close, so a click calls doClose.
   */
  private boolean _closed;
  /**
   * Result of the last _validatePage run.
   */
  private boolean _pageValidation;
  private WizardPage _progressPage;
  private WizardPage _endProcessPage;
  /**
   * The caller's header gradient array, kept only for the getter.
   */
  private Color[] _hColors;
  /**
   * Toggled only through __setSplitterMode.
   */
  private boolean _splitterMode;
  /**
   * The three splitters exist only after splitter mode has first been turned on.
   */
  private WizardSplitter _leftVSp;
  private WizardSplitter _rightVSp;
  private WizardSplitter _centerHSp;


  ////////////////////////////////////////////////////////
  // private classes
  ////////////////////////////////////////////////////////

  private class AccessibleWizard extends JComponent.AccessibleJComponent
  {
    private AccessibleWizard()
    {
    }

    public AccessibleRole
    getAccessibleRole()
    {
      // The wizard presents itself to accessibility tools as a panel.
      return AccessibleRole.PANEL;
    }
  }

  private class AccessibleLabel extends JLabel
  {
    public void
    setText(
        String text)
    {
      // Reports the change on the label's own accessible context, only once that context has been
      // created.
      String old = getText();
      super.setText(text);

      if (accessibleContext != null)
      {
        accessibleContext.firePropertyChange("AccessibleName", old, text);
      }
    }
  }

  private static class ContentBorder extends MatteBorder
  {
    public
    ContentBorder(int top, int left, int bottom, int right)
    {
      // Starts without a colour; paintBorder picks one on each paint.
      super(top, left, bottom, right, (Color) null);
    }

    public void
    paintBorder(
        Component c,
        Graphics g,
        int x,
        int y,
        int width,
        int height)
    {
      // Enabled components get the darker shadow colour, disabled ones the lighter one, both read
      // from UIManager at paint time.
      if (c.isEnabled())
        color = UIManager.getColor("controlDkShadow");
      else
        color = UIManager.getColor("controlShadow");

      // Draws with the colour just chosen.
      super.paintBorder(c, g, x, y, width, height);
    }
  }

  //
  // The header label showing the page title over the painted background
  //
  private class HeaderLabel extends JLabel
  {
    public HeaderLabel()
    {
      // Non-opaque, so only the background painter fills the label area.
      setBorder(_HEADER_BORDER);
      this.setOpaque(false);

      oracle.bali.ewt.wizard.PaintCtxt paintContext =
          new oracle.bali.ewt.wizard.PaintCtxt(this);
      // Registers the label's paint context, which _updatePaintContext later fills.
      JPaintContext.putPaintContext(this, paintContext);
    }

    public void
    setBackgroundPainter(
        BackgroundPainter painter)
    {
      // Set to the shared background painter by _createUI.
      _painter = painter;
    }

    public PaintContext
    getPaintContext()
    {
      // Returns the paint context registered in the constructor.
      return JPaintContext.getPaintContext(this);
    }

    public void
    paintComponent(
        Graphics g)
    {
      int width = getWidth();
      int height = getHeight();

      if (_painter != null)
      {
        // The background is painted over the whole label first, then the text is drawn over it.
        _painter.paint(getPaintContext(), g, 0, 0, width, height);
      }
      super.paintComponent(g);
    }

    public Dimension
    getPreferredSize()
    {
      // The header height comes from the wizard size constant.
      return WizardSize.getHeaderSize(getDefaultWizardSize());
    }

    public void
    addNotify()
    {
      super.addNotify();

      // Runs once: the font becomes bold at 1.3 times its size, cut to an int, so 12 becomes 15.
      if (_doInit)
      {
        _doInit = false;

        Font f = getFont();
        setFont(f.deriveFont(f.getStyle() | Font.BOLD, (int) (f.getSize() * 1.3)));
      }
    }

    //////////////////
    //
    // variables
    //
    //////////////////

    private boolean _doInit = true;
    private BackgroundPainter _painter;
  }

  private class LogoCanvas extends BackgroundLWComponent
  {
    public void
    setImage(
        Image image)
    {
      // The image is handed to the background handler, which places it at the right edge, centred
      // vertically, unscaled.
      _image = image;
      ImageUtils.loadImage(_image);

      WizardBackgroundHandler bgHandler = getBackgroundHandler();
      bgHandler.setBackgroundImage(WizardBackgroundHandler.Panel.LOGO,
                                   WizardBackgroundHandler.Position.CENTER_RIGHT_EDGE,
                                   image, WizardBackgroundHandler.Stretch.NONE,
                                   WizardBackgroundHandler.ImageBoundary.PANE);
      // Lays out and repaints the canvas so the new image shows.
      revalidate();
      repaint();
    }

    public Image
    getImage()
    {
      // The image last passed to setImage.
      return _image;
    }

    public Dimension
    getPreferredSize()
    {
      // Same size as the header label.
      return WizardSize.getHeaderSize(getDefaultWizardSize());
    }

    private Image _image;
  }

  //
// The bottom panel of the wizard - Messaging component panel
//
  private class BottomContent extends BackgroundPanel
  {
    public BottomContent()
    {
      // Shows one child at a time, chosen by updateVisibility.
      setLayout(new BorderLayout());
    }

    public Dimension
    getMaximumSize()
    {
      // With no child the strip can have no size. A message pane may grow without limit; a
      // billboard may widen but not grow taller than the preferred height.
      if (getComponentCount() == 0)
        return new Dimension(0, 0);

      Component comp = getComponent(0);

      if (comp instanceof ValidationMessagePane)
      {
        return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
      }

      Dimension pref = getPreferredSize();
      return new Dimension(Integer.MAX_VALUE, pref.height);
    }

    public Dimension
    getMinimumSize()
    {
      // A message pane may shrink to nothing; a billboard keeps its preferred height as the
      // minimum.
      if (getComponentCount() == 0)
        return new Dimension(0, 0);

      Component comp = getComponent(0);

      if (comp instanceof ValidationMessagePane)
      {
        return new Dimension(0, 0);
      }

      Dimension pref = getPreferredSize();
      return new Dimension(0, pref.height);
    }

    public Dimension
    getPreferredSize()
    {
      // The preferred size comes from the message panel size for the current wizard size.
      return WizardSize.getMessagePanelSize(
          getDefaultWizardSize());
    }

    public void
    dispose()
    {
      // The message pane is disposed along with the strip.
      if (_errorMsgPane != null)
      {
        _errorMsgPane.dispose();
        _errorMsgPane = null;
      }

      _billboard = null;

      removeAll();
    }

    public void
    setValidationMessagePane(ValidationMessagePane pane)
    {
      // The selected page's validation components leave the old pane before it is replaced and
      // join the new one afterwards.
      WizardPage selected = getSelectedPage();

      if (selected != null && getValidationMessagePane() != null)
        _updateValidationMessagePane(selected, false);

      _errorMsgPane = pane;

      if (selected != null && getValidationMessagePane() != null)
        _updateValidationMessagePane(selected, true);

      // Shows the new pane, or the billboard, according to the current mode.
      updateVisibility();
    }

    public ValidationMessagePane
    getValidationMessagePane()
    {
      return _errorMsgPane;
    }

    public void
    setBillboard(
        Component billboard)
    {
      _billboard = billboard;
      // Refreshes which child is shown.
      updateVisibility();
    }

    public Component
    getBillboard()
    {
      return _billboard;
    }

    public void
    updateVisibility()
    {
      // With both present the mode chooses; with one it is shown; with none the strip is hidden.
      removeAll();

      boolean visible = true;

      if ((_errorMsgPane != null) && (_billboard != null))
      {
        if (getBottomContentMode() == VALIDATION_MESSAGE)
          add(_errorMsgPane);
        else
          add(_billboard);
      }
      else if (_errorMsgPane != null)
        add(_errorMsgPane);
      else if (_billboard != null)
        add(_billboard);
      else
        visible = false;

      // In splitter mode the right splitter must show or drop the strip.
      if (isSplitterMode())
        _updateRightSplitterUI();
      setVisible(visible);
      revalidate();
      repaint();
    }

    private ValidationMessagePane _errorMsgPane;
    private Component _billboard;
  }

  private class AuxiliaryContent extends BackgroundPanel
  {
    public AuxiliaryContent()
    {
      setLayout(new BorderLayout());
    }

    public void
    setAuxiliaryPane(Component auxiiaryPane)
    {
      // null hides the holder.
      _auxiliaryPane = auxiiaryPane;
      removeAll();
      if (_auxiliaryPane != null)
        add(_auxiliaryPane);
      setVisible(_auxiliaryPane != null);
      revalidate();
      repaint();
    }

    public Dimension
    getMinimumSize()
    {
      // A zero minimum lets the left splitter collapse it.
      return new Dimension(0, 0);
    }

    public Dimension
    getPreferredSize()
    {
      // A height set through setAuxiliaryPaneHeight wins, whether or not the pane is in a
      // splitter.
      Dimension uiDim = WizardSize.getAuxiliaryPanelSize(getDefaultWizardSize());

      // if user already specified height, use it,
      // regardless of whether it lives in Splitter or not
      if (_auxPaneHeight != -1)
        return new Dimension(uiDim.width, _auxPaneHeight);

      // make the auxiliary pane fill the space left below the roadmap
      // if roadmap is visible
      if (isRoadmapVisible())
      {
        int type = getDefaultWizardSize();
        // The window's top and bottom insets are cached after the first successful lookup.
        if (_windowTitleHeight == -1)
        {
          Window w = WindowUtils.getWindow(this);
          if (w == null)
          {
            _windowTitleHeight = -1;
          }
          else
          {
            Insets insets = w.getInsets();
            _windowTitleHeight = insets.top + insets.bottom;
          }
        }

        // Example: 400 wizard, 60 header, 40 buttons, 150 roadmap, 4 divider, 30 insets gives 116.
        int auxPaneHeight = WizardSize.getWizardSize(type).height -
                            WizardSize.getHeaderSize(type).height -
                            _bottomPanel.getPreferredSize().height -
                            _roadMap.__getActualViewHeight() -
                            (isSplitterMode() ? _leftVSp.getDividerSize() : 0) -
                            _windowTitleHeight;
        // The computed height is used only when it is positive and smaller than the standard
        // height.
        if (auxPaneHeight > 0 && auxPaneHeight < uiDim.height)
        {
          return new Dimension(uiDim.width, auxPaneHeight);
        }
      }
      return uiDim;
    }

    public void
    dispose()
    {
      // Drops the pane and all children.
      _auxiliaryPane = null;
      removeAll();
    }

    public Component
    getAuxiliaryPane()
    {
      // The pane last passed to setAuxiliaryPane.
      return _auxiliaryPane;
    }

    private int _windowTitleHeight = -1;
    private Component _auxiliaryPane;
  }

  //
// Actions for the buttons and wizard pages
//
  private class Action extends WindowAdapter implements ActionListener,
                                                        PropertyChangeListener,
                                                        FocusListener,
                                                        ValidationMessageModelListener
  {
    public void
    windowOpened(
        WindowEvent e)
    {
      // Sets the first focus and announces the page once the window opens, then stops listening
      // for later openings.
      resetFocus(getSelectedPage());
      _updateAccessibleLabel();
      e.getWindow().removeWindowListener(this);
    }

    public void
    actionPerformed(
        final ActionEvent event)
    {
      // Handles the click on a later event-queue pass rather than inside the button's own
      // dispatch.
      SwingUtilities.invokeLater(
          new Runnable()
          {
            public void
            run()
            {
              Object source = event.getSource();

              if (source == _apply)
              {
                doApply();
              }
              else if (source == _cancel)
              {
                // Cancel and Close share the button; _closed tells them apart.
                if (_closed)
                  doClose();
                else
                  doCancel();
              }
              else if (source == _finish)
              {
                doFinish();
              }
              else if (source == _next)
              {
                doNext();
              }
              else if (source == _previous)
              {
                doPrevious();
              }
              else if (source == _help)
              {
                doHelp();
              }
              else if (source == _save)
              {
                doSave();
              }
            }
          });
    }

    public void
    propertyChange(
        PropertyChangeEvent e)
    {
      Object source = e.getSource();

      // Events without a source are ignored.
      if (source == null)
        return;
      if (source == getValidationMessagePane())
      {
        if (ValidationMessagePane.PANE_CONTENT_CHANGED.equals(e.getPropertyName()))
        {
          WizardPage page = getSelectedPage();

          // After a pane content change, the page is valid only if the last validation passed and
          // the pane shows no error or warning.
          if (page != null)
            page.setValid(_pageValidation && !getValidationMessagePane().isErrorOrWarning());
        }
      }
      else if (source instanceof WizardPage)
      {
        // Page property changes go to the overridable pagePropertyChange.
        pagePropertyChange((WizardPage) source, e);
      }
      else if (source == getBackgroundHandler())
      {
        WizardBackgroundHandler.Panel panel =
            WizardBackgroundHandler.findPanel(e.getPropertyName());
        Background bg = (Background) e.getNewValue();
        _updatePaintContext(panel, bg);
      }
    }

    ///////////////////////
    // Button focus listener
    //////////////////////
    public void
    focusGained(
        FocusEvent e)
    {
      // The focused wizard button becomes the default button, so Enter activates it.
      JRootPane pane = getRootPane();
      JButton old = pane == null ? null : pane.getDefaultButton();
      JButton source = (JButton) e.getSource(); // this is a button

      if (old != source)
      {
        if (old != null)
          old.setDefaultCapable(false);

        source.setDefaultCapable(true);

        if (pane != null)
          pane.setDefaultButton(source);
      }
    }

    public void
    focusLost(
        FocusEvent e)
    {
      // Temporary focus losses, such as to another window, keep the current default.
      if (!e.isTemporary())
      {
        WizardPage next = getNextPage(getSelectedPage());
        // Same choice of default as in enableButtons.
        JButton b = _sequential && next != null ? _next : _finish;
        JButton source = (JButton) e.getSource();

        if (source != b)
        {
          JRootPane pane = getRootPane();
          source.setDefaultCapable(false);

          if (pane != null)
            pane.setDefaultButton(b);

          if (b != null)
            b.setDefaultCapable(true);
        }
      }
    }

    ////////////////////
    //
    //  From ValidationMessageModelListener
    //
    ////////////////////

    /**
     * Invoked when a ValidationMessage is added to the ValidationMessageModel.
     */
    public void
    messageAdded(
        ValidationMessageModelEvent e)
    {
      // check if we need to shrink right panel upon adding of message
      if (isSplitterMode())
      {
        // Only in splitter mode: when the message area is shorter than its preferred height, the
        // divider moves up.
        int type = getDefaultWizardSize();
        int currLoc = _rightVSp.getDividerLocation();
        int newLoc = _rightVSp.getHeight() -
                     WizardSize.getMessagePanelSize(type).height -
                     _rightVSp.getDividerSize();
        // Example: height 400, preferred 80, divider 4 gives 316; a divider at 350 moves up to
        // 316, one at 300 stays.
        if (currLoc > newLoc)
        {
          _rightVSp.setDividerLocation(newLoc);
        }
      }
    }

    /**
     * Invoked when a ValidationMessage is removed from the ValidationMessageModel.
     */
    public void
    messageRemoved(
        ValidationMessageModelEvent e)
    {
      // No implementation needed
    }
  }
}
