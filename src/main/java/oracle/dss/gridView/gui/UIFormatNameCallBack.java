package oracle.dss.gridView.gui;

/**
 * Callback that supplies a UI format name for a given name
 */
  public interface UIFormatNameCallBack
  {
      /**
       * Maps strName to the UI format name to use for it.
       */
      String getUIFormatName( String strName );
  }
