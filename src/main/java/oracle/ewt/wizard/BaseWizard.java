package oracle.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.button.PushButton;
import oracle.ewt.event.HelpEvent;
import oracle.ewt.event.ListenerManager;
import oracle.ewt.lwAWT.LWContainer;
import oracle.ewt.util.LocaleUtils;
import oracle.ewt.util.StringUtils;

/**
 * The base of the wizards: an ordered list of pages of which one is
 * selected, and the Back, Next, Finish, Cancel and Help buttons that move
 * through them. A page is left forward only when it validates. Back and
 * Next skip pages that are disabled or invisible. Subclasses show the
 * selected page's content.
 */
public abstract class BaseWizard extends LWContainer
{
  protected BaseWizard()
  {
    super(new BorderLayout());

    _back = _createButton("PREV");
    _next = _createButton("NEXT");
    _finish = _createButton("FINISH");
    _cancel = _createButton("CANCEL");
    _help = _createButton("HELP");
    _apply = _createButton("APPLY");
    // Apply stays hidden until setCanApply(true). It is still enabled and disabled with the other
    // buttons.
    _apply.setVisible(false);

    // Cancel and Help lead the row; Back, Next and Finish close it.
    LWContainer bar = new LWContainer(new WizardRowLayout(_BUTTON_GAP));
    bar.add(_cancel, WizardRowLayout.CANCEL_CONSTRAINT);
    bar.add(_help, WizardRowLayout.HELP_CONSTRAINT);
    bar.add(_apply, WizardRowLayout.APPLY_CONSTRAINT);
    bar.add(_back, WizardRowLayout.BACK_CONSTRAINT);
    bar.add(_next, WizardRowLayout.NEXT_CONSTRAINT);
    bar.add(_finish, WizardRowLayout.FINISH_CONSTRAINT);
    add(bar, BorderLayout.SOUTH);

    // With no pages, only Cancel can be enabled, and Finish is the default button even though it
    // is disabled.
    enableButtons();
  }

  /**
   * Adds the page before the given one, or at the end when that is null
   * or not in the wizard; the first page added is selected.
   */
  public synchronized WizardPage addPage(WizardPage page, WizardPage beforePage)
  {
    int index = (beforePage == null) ? -1 : _pages.indexOf(beforePage);
    if (index < 0)
      _pages.addElement(page);
    else
      _pages.insertElementAt(page, index);
    page.setParent(this);

    // The page selected is the first enabled and visible one, not the page just added. If none
    // qualifies, nothing is selected and the next add tries again. Nothing is validated, since no
    // page was shown yet.
    if (_selected == null)
      selectPage(_findFrom(0, 1), false);
    else
      enableButtons();
    return page;
  }

  public WizardPage addPage(WizardPage page)
  {
    return addPage(page, null);
  }

  public synchronized void removePage(WizardPage page)
  {
    if (!_pages.contains(page))
      return;

    if (page == _selected)
    {
      // The neighbour is found before removal, while the page still has its index. The next page
      // is preferred, then the previous one, then null.
      WizardPage next = getNextPage(page);
      if (next == null)
        next = getPreviousPage(page);
      // The page is removed before the new selection is made, so enableButtons already sees the
      // list without it.
      _pages.removeElement(page);
      page.setParent(null);
      // The removed page is not validated before it loses the selection.
      setSelectedPage(next);
    }
    else
    {
      _pages.removeElement(page);
      page.setParent(null);
    }
    enableButtons();
  }

  public synchronized void removeAllPages()
  {
    // Parents are cleared first. setSelectedPage(null) then fires a selection change only if a
    // page was selected.
    for (int i = 0; i < _pages.size(); i++)
      _pages.elementAt(i).setParent(null);
    _pages.removeAllElements();
    setSelectedPage(null);
  }

  public int getPageCount()
  {
    return _pages.size();
  }

  public WizardPage getPageAt(int index)
  {
    return _pages.elementAt(index);
  }

  /** The position of the page, or WizardPage.NOT_ADDED_INDEX. */
  public int getPageIndex(WizardPage page)
  {
    int index = _pages.indexOf(page);
    return (index < 0) ? WizardPage.NOT_ADDED_INDEX : index;
  }

  public WizardPage getSelectedPage()
  {
    return _selected;
  }

  /**
   * Selects the page once the selected page validates.
   */
  public void selectPage(WizardPage page)
  {
    selectPage(page, true);
  }

  /**
   * Selects the page, after the selected page validates when validate is
   * true.
   */
  protected void selectPage(WizardPage page, boolean validate)
  {
    // The check runs even when the page is already selected or is null. A failed check leaves the
    // selection as it was.
    if (validate && !validateSelectedPage())
      return;
    setSelectedPage(page);
  }

  /** The next page the user may go to after the page, or null. */
  public WizardPage getNextPage(WizardPage page)
  {
    int index = _pages.indexOf(page);
    // The search starts after the page and skips disabled or invisible pages. The page itself need
    // not be enabled.
    return (index < 0) ? null : _findFrom(index + 1, 1);
  }

  /** The page the user goes back to from the page, or null. */
  public WizardPage getPreviousPage(WizardPage page)
  {
    int index = _pages.indexOf(page);
    return (index < 0) ? null : _findFrom(index - 1, -1);
  }

  /** Whether the selected page, if any, lets the user leave it. */
  public boolean validateSelectedPage()
  {
    return (_selected == null) || _selected.validatePage();
  }

  public synchronized void addWizardListener(WizardListener l)
  {
    _listeners.addListener(l);
  }

  public synchronized void removeWizardListener(WizardListener l)
  {
    _listeners.removeListener(l);
  }

  /**
   * Whether the user must reach the last page to finish; otherwise Finish
   * is offered on every page.
   */
  protected boolean getMustFinish()
  {
    return false;
  }

  /** Goes on to the next page, as the Next button does. */
  protected void doNext()
  {
    // Going forward validates the selected page. Going back does not.
    WizardPage next = (_selected == null) ? null : getNextPage(_selected);
    if (next != null)
      selectPage(next, true);
  }

  /** Goes back to the previous page, as the Back button does. */
  protected void doPrevious()
  {
    WizardPage previous = (_selected == null) ? null : getPreviousPage(_selected);
    // Back skips validation, so a page whose input does not validate can still be left backwards.
    if (previous != null)
      selectPage(previous, false);
  }

  /**
   * Shows the Apply button, which applies the pages without closing the
   * wizard once the selected page validates.
   */
  public void setCanApply(boolean canApply)
  {
    _apply.setVisible(canApply);
    // The row must be laid out again for the shown or hidden Apply button.
    invalidate();
  }

  public boolean getCanApply()
  {
    return _apply.isVisible();
  }

  protected void setSelectedPage(WizardPage page)
  {
    // Reselecting the same page fires no event and requests no focus.
    if (page == _selected)
      return;
    _selected = page;
    enableButtons();
    // The field is set before the event, so listeners see the new page both in the event and in
    // getSelectedPage. Focus is requested only after they ran.
    _fire(WizardEvent.WIZARD_SELECTION_CHANGED);

    if ((page != null) && (page.getInitialFocus() != null))
      page.getInitialFocus().requestFocus();
  }

  /** Enables the buttons for the selected page and its neighbours. */
  protected void enableButtons()
  {
    boolean enabled = isEnabled();
    WizardPage page = _selected;
    boolean hasNext = (page != null) && (getNextPage(page) != null);

    _back.setEnabled(enabled && (page != null) && (getPreviousPage(page) != null));
    _next.setEnabled(enabled && hasNext && page.getCanAdvance());
    // Finish needs a selected page. It is enabled on the last reachable page, or on every page
    // when getMustFinish is false. For example, with three pages and getMustFinish true, only the
    // third enables it.
    _finish.setEnabled(enabled && (page != null) && (!hasNext || !getMustFinish()));
    _cancel.setEnabled(enabled);
    _help.setEnabled(enabled && (page != null));
    _apply.setEnabled(enabled && (page != null));

    // Exactly one of Next and Finish is the default: Next while it is enabled, else Finish.
    PushButton def = (_next.isEnabled()) ? _next : _finish;
    _next.setDefault(def == _next);
    _finish.setDefault(def == _finish);
  }

  private WizardPage _findFrom(int index, int step)
  {
    // step is 1 forward or -1 back. index may already be out of range, such as -1 from the first
    // page, and then the result is null.
    for (int i = index; (i >= 0) && (i < _pages.size()); i += step)
    {
      WizardPage page = _pages.elementAt(i);
      if (page.isEnabled() && page.isVisible())
        return page;
    }
    return null;
  }

  private PushButton _createButton(String key)
  {
    // The bundle label marks its mnemonic with an ampersand. The button shows the label without it
    // and takes the mnemonic index apart.
    String label = _getString(key);
    PushButton button = new PushButton(StringUtils.stripMnemonic(label));
    button.setMnemonicIndex(StringUtils.getMnemonicIndex(label));
    button.addActionListener(_buttonListener);
    return button;
  }

  private String _getString(String key)
  {
    try
    {
      // Labels are read once, when the buttons are made, for the locale the component has at that
      // time.
      return ResourceBundle.getBundle(_BUNDLE,
        LocaleUtils.getTranslationLocale(LocaleUtils.getDefaultableLocale(this)))
        .getString(key);
    }
    catch (MissingResourceException e)
    {
      // A missing bundle or key shows the key itself instead of failing the constructor.
      return key;
    }
  }

  private void _fire(int id)
  {
    WizardEvent event = new WizardEvent(this, id, _selected);
    Enumeration e = _listeners.getListeners();
    // A null enumeration counts as no listeners.
    while ((e != null) && e.hasMoreElements())
    {
      WizardListener l = (WizardListener)e.nextElement();
      // Any id other than finished, applied or canceled is delivered as a selection change.
      if (id == WizardEvent.WIZARD_FINISHED)
        l.wizardFinished(event);
      else if (id == WizardEvent.WIZARD_APPLIED)
        l.wizardApplied(event);
      else if (id == WizardEvent.WIZARD_CANCELED)
        l.wizardCanceled(event);
      else
        l.wizardSelectionChanged(event);
    }
  }

  private final ActionListener _buttonListener = new ActionListener()
  {
    public void actionPerformed(ActionEvent e)
    {
      Object source = e.getSource();
      // Help goes to the page that was selected when the button was pushed.
      WizardPage page = _selected;

      if (source == _next)
        doNext();
      else if (source == _back)
        doPrevious();
      else if (source == _finish)
      {
        // Finish and Apply only notify listeners; acting on them is up to the listeners. A page
        // that fails validation sends nothing.
        if (validateSelectedPage())
          _fire(WizardEvent.WIZARD_FINISHED);
      }
      else if (source == _apply)
      {
        if (validateSelectedPage())
          _fire(WizardEvent.WIZARD_APPLIED);
      }
      else if (source == _cancel)
        _fire(WizardEvent.WIZARD_CANCELED);
      else if ((source == _help) && (page != null))
        page.processHelpEvent(new HelpEvent(page));
    }
  };

  // The button bar's buttons; WizardDialog and WizardFrame push Cancel
  // when their window is closed.
  PushButton _back;
  PushButton _next;
  PushButton _finish;
  PushButton _cancel;
  PushButton _help;
  PushButton _apply;

  private final Vector<WizardPage> _pages = new Vector<WizardPage>();
  private WizardPage _selected;
  private final ListenerManager _listeners = new ListenerManager();

  private static final String _BUNDLE = "oracle.ewt.wizard.resource.WizardBundle";
  private static final int _BUTTON_GAP = 5;
}
