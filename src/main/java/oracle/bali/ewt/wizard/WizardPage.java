package oracle.bali.ewt.wizard;

import java.awt.Component;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import oracle.bali.ewt.validate.ValidationComponent;
import oracle.bali.ewt.validate.ValidationMessage;

/**
 * One page of a <code>BaseWizard</code>: the content component shown in the
 * wizard's center, with its label in the roadmap and the state the wizard's
 * buttons follow. Every change of a bound property is fired to the property
 * change listeners, among them the wizard the page belongs to.
 */
public class WizardPage
{
  public WizardPage(Component content)
  {
    this(content, null);
  }

  public WizardPage(Component content, String label)
  {
    _content = content;
    _label = label;
  }

  public void setContent(Component content)
  {
    Component old = _content;
    _content = content;
    // No event fires when the new content equals the old, so the wizard's page container is not
    // updated then.
    _changes.firePropertyChange("content", old, content);
  }

  public Component getContent()
  {
    return _content;
  }

  public void setLabel(String label)
  {
    String old = _label;
    _label = label;
    _changes.firePropertyChange("label", old, label);
  }

  public String getLabel()
  {
    return _label;
  }

  /**
   * The title shown in the wizard's header; the label is shown when it is
   * null.
   */
  public void setPageTitle(String title)
  {
    String old = _pageTitle;
    _pageTitle = title;
    _changes.firePropertyChange("pageTitle", old, title);
  }

  public String getPageTitle()
  {
    return _pageTitle;
  }

  public void setVisible(boolean visible)
  {
    if (visible != _visible)
    {
      _visible = visible;
      // Fired only on a real change, so the old value is always the opposite of the new; the other
      // boolean setters follow the same rule.
      _changes.firePropertyChange("visible", !visible, visible);
    }
  }

  public boolean isVisible()
  {
    return _visible;
  }

  public void setEnabled(boolean enabled)
  {
    if (enabled != _enabled)
    {
      _enabled = enabled;
      _changes.firePropertyChange("enabled", !enabled, enabled);
    }
  }

  public boolean isEnabled()
  {
    return _enabled;
  }

  public void setCanAdvance(boolean advance)
  {
    if (advance != _canAdvance)
    {
      _canAdvance = advance;
      _changes.firePropertyChange("canAdvance", !advance, advance);
    }
  }

  public boolean getCanAdvance()
  {
    return _canAdvance;
  }

  public void setCanGoBack(boolean goBack)
  {
    if (goBack != _canGoBack)
    {
      _canGoBack = goBack;
      _changes.firePropertyChange("canGoBack", !goBack, goBack);
    }
  }

  public boolean getCanGoBack()
  {
    return _canGoBack;
  }

  /**
   * Whether the roadmap draws the page as one where the wizard's path
   * branches.
   */
  public void setBranching(boolean branching)
  {
    if (branching != _branching)
    {
      _branching = branching;
      _changes.firePropertyChange("branching", !branching, branching);
    }
  }

  public boolean isBranching()
  {
    return _branching;
  }

  /**
   * Set by the wizard from the last validation of the page.
   */
  public void setValid(boolean valid)
  {
    if (valid != _valid)
    {
      _valid = valid;
      _changes.firePropertyChange("valid", !valid, valid);
    }
  }

  public boolean isValid()
  {
    return _valid;
  }

  public boolean isVisited()
  {
    return _visited;
  }

  /**
   * The components whose messages the wizard's validation message pane shows
   * while the page is selected.
   */
  public void setValidationComponents(ValidationComponent[] components)
  {
    // The array is kept as given, not copied, so later changes to it affect validatePage.
    _validationComponents = components;
  }

  public ValidationComponent[] getValidationComponents()
  {
    return _validationComponents;
  }

  public boolean isSelected()
  {
    // False while the page belongs to no wizard.
    return (_parent != null) && (_parent.getSelectedPage() == this);
  }

  /**
   * The index of the page in its wizard, or NOT_ADDED_INDEX.
   */
  public int getIndex()
  {
    // The position is asked of the wizard each time rather than stored.
    return (_parent == null) ? NOT_ADDED_INDEX : _parent.__getPageIndex(this);
  }

  public BaseWizard getParent()
  {
    return _parent;
  }

  public Component getInitialFocus()
  {
    return _initialFocus;
  }

  public void setInitialFocus(Component focus)
  {
    // No property change is fired, unlike the other setters.
    _initialFocus = focus;
  }

  public String getAccessibleDescription()
  {
    return _accessibleDescription;
  }

  public void setAccessibleDescription(String description)
  {
    String old = _accessibleDescription;
    _accessibleDescription = description;
    _changes.firePropertyChange("accessibleDescription", old, description);
  }

  /**
   * Returns the page to the state it had before the user saw it.
   */
  public void reset()
  {
    // _visited is cleared without an event; valid goes through its setter, so listeners hear of
    // it.
    _visited = false;
    setValid(true);
  }

  /**
   * Passes when none of the page's validation components holds an error
   * message.
   */
  public boolean validatePage()
  {
    ValidationComponent[] comps = _validationComponents;
    // A null or empty array always passes.
    if (comps != null)
    {
      for (int i = 0; i < comps.length; i++)
      {
        // Only ERROR messages fail the page; messages of any other kind leave it valid.
        if (comps[i].getValidationMessageModel().getMessageCount(
              ValidationMessage.ERROR) > 0)
          return false;
      }
    }
    return true;
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.addPropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    _changes.removePropertyChangeListener(listener);
  }

  public String toString()
  {
    // Calls getIndex, so the result changes with the page's place in its wizard.
    return getClass().getName() + "[label=" + _label + ",index=" + getIndex() +
           (_visible ? "" : ",hidden") + (_enabled ? "" : ",disabled") + "]";
  }

  void __setParent(BaseWizard parent)
  {
    // Package-private so only the wizard package sets it; isSelected, getIndex and getParent
    // depend on it.
    _parent = parent;
  }

  void __setVisited(boolean visited)
  {
    // No event fires; reset is the public way to clear it.
    _visited = visited;
  }

  public static final int NOT_ADDED_INDEX = -1;

  private final PropertyChangeSupport _changes = new PropertyChangeSupport(this);
  private Component _content;
  private String _label;
  private String _pageTitle;
  private String _accessibleDescription;
  private Component _initialFocus;
  private BaseWizard _parent;
  private ValidationComponent[] _validationComponents;
  /**
   * A new page is visible, enabled, can go both ways and is valid, but is neither branching nor
   * visited.
   */
  private boolean _visible = true;
  private boolean _enabled = true;
  private boolean _canAdvance = true;
  private boolean _canGoBack = true;
  private boolean _branching;
  private boolean _valid = true;
  private boolean _visited;
}
