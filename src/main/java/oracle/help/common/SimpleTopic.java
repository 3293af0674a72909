/*
 * Holds a topic's label, target and icons in plain fields, with setters for all but the default
 * icon, which is fixed when the topic is made.
 */
package oracle.help.common;

/**
 * A topic holding its label, target and icons as given.
 */
public class SimpleTopic extends Topic
{
  public SimpleTopic()
  {
    // Every field starts null, so hasTarget is false until setTarget is called.
    this(null, null, null);
  }

  public SimpleTopic(String label, Target target)
  {
    this(label, target, null);
  }

  public SimpleTopic(String label, Target target, Target defaultIcon)
  {
    _label = label;
    _target = target;
    // The active icon is not taken here; it stays null until setActiveIcon is called.
    _defaultIcon = defaultIcon;
  }

  public String getLabel()
  {
    return _label;
  }

  public void setLabel(String label)
  {
    _label = label;
  }

  public Target getTarget()
  {
    return _target;
  }

  public void setTarget(Target target)
  {
    _target = target;
  }

  public Target getDefaultIcon()
  {
    return _defaultIcon;
  }

  public Target getActiveIcon()
  {
    return _activeIcon;
  }

  public void setActiveIcon(Target activeIcon)
  {
    _activeIcon = activeIcon;
  }

  private String _label;
  private Target _target;
  private Target _defaultIcon;
  private Target _activeIcon;
}
