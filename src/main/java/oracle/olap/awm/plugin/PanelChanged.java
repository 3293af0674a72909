package oracle.olap.awm.plugin;

/**
 * Told by a plug-in's panel when the user changes what it shows, so that the dialog holding
 * it can mark its content as changed.
 */
public interface PanelChanged
{
  void changed();
}
