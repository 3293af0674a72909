package oracle.dss.thin.beans.dataView;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import oracle.dss.dataView.DataListener;
import oracle.dss.dataView.DataviewAttributes;
import oracle.dss.dataView.DataviewCommon;
import oracle.dss.dataView.DataviewTitles;
import oracle.dss.dataView.Model;
import oracle.dss.dataView.TokenSubstitution;
import oracle.dss.thin.beans.CheckpointState;
import oracle.dss.thin.beans.ThinBeanState;
import oracle.dss.thin.beans.ThinBeanUI;
import oracle.dss.util.DataAccess;
import oracle.dss.util.DataSource;
import oracle.dss.util.EdgeOutOfRangeException;
import oracle.dss.util.ErrorHandlerCallback;
import oracle.dss.util.LayerOutOfRangeException;
import oracle.dss.util.SliceOutOfRangeException;
import oracle.dss.util.persistence.Persistable;
import oracle.dss.util.xml.BIIOException;
import oracle.dss.util.xml.BIParseException;
import oracle.dss.util.xml.BISAXException;

/**
 * Properties common to thin client dataviews: titles, paging control,
 * inline messages, export settings, listeners, member and layer labels,
 * partial rendering and XML persistence.
 */
abstract public interface ThinDataviewCommon extends ThinBeanUI, DataviewCommon, Persistable, ErrorHandlerCallback,
                                                    DataviewAttributes, CheckpointState, ThinBeanState {

  // Constants for the inline message type
  static public final int INLINE_ERROR_MSG = 0;
  /**
   * The inline message types are consecutive ints 0 to 2, the only values documented for
   * setInlineMessageType.
   */
  static public final int INLINE_WARNING_MSG = 1;
  static public final int INLINE_INFO_MSG = 2;
  
  /**
   * No East and East Asian locale supported
   */
  static public final int SFN_NO_LOCALE = 0;
  
  /**
   * East and East Asian locale supported
   */
  static public final int SFN_CJK_LOCALE = 1;
  
  /**
   * Returns the dataview type.
   * @return The dataview type.
   */
  public int getViewType();
  /**
   * Returns the data source that the view draws its data from.
   */
  public DataSource getDataSource();
  /**
   * Sets the data source that the view draws its data from.
   */
  public void setDataSource(DataSource dataSource);
  /**
   * Returns the model that holds the view's data.
   */
  public Model getModel();
  /**
   * Returns the label type used for the members of the edge.
   */
  public String getMemberMetadataLabelType(int edge);
  /**
   * Returns the label type used for the layers of the edge.
   */
  public String getLayerMetadataLabelType(int edge);
  /**
   * Whether the HTML paging control submits the page as soon as a value is chosen.
   */
  public boolean isHTMLPagingControlAutosubmit();
  /**
   * Returns the width of the HTML paging control.
   */
  public int getHTMLPagingControlWidth();
  /**
   * Whether the data view is enabled.
   * @return True or False
   */
  public boolean isEnabled();
  /**
   * Specifies whether the data view is enabled.
   */
  public void setEnabled(boolean enabled);


  /**
   * Interface to the contents of the dataview title.
   * @return DataviewTitle interface
   */
  public DataviewTitles getDataviewTitle();

  /**
   * Interface to the contents of the subtitle.
   * @return DataviewTitle interface
   */
  public DataviewTitles getDataviewSubtitle();

  /**
   * Interface to the contents of the footnote.
   * @return DataviewTitle interface
   */
  public DataviewTitles getDataviewFootnote();
  /**
   * Set the paging control visible.
   */
  public void setPagingControlVisible(boolean visible);
  /**
   * Get whether the paging control is visible.
   */
  public boolean isPagingControlVisible();

  /**
   * Set the paging control position
   */
  public void setPagingControlPosition(int position);
  /**
   * Get the paging control position
   */
  public int getPagingControlPosition();

  /**
   * Specifies the type of inline message.
   * Valid values are INLINE_ERROR_MSG, INLINE_WARNING_MSG, and INLINE_INFO_MSG.
   *
   * @param msgType The type of inline message.
   */
  public void setInlineMessageType(int msgType);
  /**
   * Returns the type of inline message.
   * Valid values are INLINE_ERROR_MSG, INLINE_WARNING_MSG, and INLINE_INFO_MSG.
   *
   * @return The type of inline message.
   */
  public int getInlineMessageType();

  /**
   * Sets the inline message to display within the dataview.
   *
   * @param msg The new inline message.
   */
  public void setInlineMessage(String msg);
  /**
   * Returns the inline message displayed within the dataview.
   *
   * @return The inline message.
   */
  public String getInlineMessage();
  
  /**
   * Set the character encoding set for CSV export.
   * Valid values are in standard java.nio.charset encoding format, such as "UTF-8", "US-ASCII" and etc, "" for system default.
   * 
   * @param charEncoding
   */
  public void setExportCharacterEncoding(String charEncoding);
  /**
   * Get the character encoding set for CSV export. "" for system default
   */
  public String getExportCharacterEncoding();

  /**
   * Title, subtitle and footnote each have their own external visibility flag, set and read
   * independently of the others.
   */
  public void setExternalTitleVisible(boolean b);
  public boolean isExternalTitleVisible();

  public void setExternalSubtitleVisible(boolean b);
  public boolean isExternalSubtitleVisible();

  public void setExternalFootnoteVisible(boolean b);
  public boolean isExternalFootnoteVisible();

  /**
   * A token provides a location for dynamic title text.
   * This method sets that object.
   * @param subs
   */
  public void setTokenSubstitution(TokenSubstitution subs);
  /**
   * A token provides a location for dynamic title text.
   * This method gets that object.
   */
  public TokenSubstitution getTokenSubstitution();

  /**
   * <b>For Relational Data Processing Only</b>
   * Sets the start row at which the dataview begins displaying data rows.
   *
   * @param row The start row.
   */
  public void setStartRow(int row);
  /**
   * <b>For Relational Data Processing Only</b>
   * Returns the start row at which the dataview begins displaying data rows.
   *
   * @return The start row.
   */
  public int getStartRow();
  
  /**
   * <b>For Relational Data Processing Only</b>
   * Sets the start column at which the dataview begins displaying data columns.
   *
   * @param column The start column.
   */
  public void setStartColumn(int column);
  /**
   * <b>For Relational Data Processing Only</b>
   * Returns the start column at which the dataview begins displaying data columns.
   *
   * @return The start column.
   */
  public int getStartColumn();

  /**
   * Set Font Name suppress for export PDF.
   * @param fm SFN_NO_LOCALE or SFN_CJK_LOCALE
   */
  public void setSuppressFontName(int fm);
  /**
   * Get Font Name suppress for export PDF.
   */
  public int getSuppressFontName();

  /**
   * Set the Locale for the dataview.
   * @param locale A Locale instance
   */
  public void setLocale(Locale locale);

  /**
   * Gets the Locale of the dataview.
   * @return locale The Locale currently in use.
   */
  public Locale getLocale();
  
  /**
   * Resets the dataview to the default state
   */
  public void resetToDefault(int widgetType);
  
  /**
   * Performs all necessary clean-up function.
   */
  public void cleanUp();

  //###########  Public Methods  ##########


  /**
   * Add a DataListener to the list.
   * @param dl The dataview listener.
   */
  public void addDataListener(DataListener dl);

  /**
   * Remove a DataListener from the list.
   * @param dl The dataview listener.
   */
  public void removeDataListener(DataListener dl);

  /**
   * Add an ThinViewListener to the list for event notification.
   * @param tvl The view listener
   */
  public void addThinViewListener(ThinViewListener tvl);

  /**
   * Remove an ThinViewListener from the event notification list.
   * @param tvl The view listener
   */
  public void removeThinViewListener(ThinViewListener tvl);

  //
  // fires an event that a save as confirmation is requested by the component if an
  // item by the specified name exists at the specified location
  //
  void fireSaveConfirmationRequestedEvent(SaveEvent se);
  
  //
  // fires an event when the component is about to perform a save as operation
  //
  void fireSavingEvent(SaveEvent se);

  //
  // fires an event when the component has performed a save as operation
  //
  void fireSavedEvent(SaveEvent se);

  //
  // fires an event when the component is about to perform an export operation
  //
  void fireExportingEvent(ExportEvent ee);

  //
  // fires an event when the component has performed an export operation
  //
  void fireExportedEvent(ExportEvent ee);

  //###########  Public Methods  ##########


  /**
   * Returns the label for a member.
   * @param member The member of the AccessMember.
   */
  public String getMemberLabel(DataAccess da, int edgeId, int layer, int member) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the label for a member.
   * @param slice The value of the Layer Slicer.
   * @param member The member of the AccessMember.
   */
  public String getMemberLabel(DataAccess da, int edgeId, int[] slice, int layer, int member) throws EdgeOutOfRangeException, LayerOutOfRangeException, SliceOutOfRangeException;

  /**
   * Returns the label for a layer.
   * @param layer The layer of the AccessMember.
   */
  public String getLayerLabel(DataAccess da, int edgeId, int layer) throws EdgeOutOfRangeException, LayerOutOfRangeException;

  /**
   * Returns boolean indicating if a member metadata label is supported.
   * @param labelType One of METADATA_LABEL_TYPE_SHORT, METADATA_LABEL_TYPE_LONG or METADATA_LABEL_TYPE_DETAIL.
   */
  public boolean isMemberMetadataLabelTypeSupported(String labelType);

  /**
   * Returns boolean indicating if a layer metadata label is supported.
   * @param labelType One of METADATA_LABEL_TYPE_SHORT, METADATA_LABEL_TYPE_LONG or METADATA_LABEL_TYPE_DETAIL.
   */
  public boolean isLayerMetadataLabelTypeSupported(String labelType);
  
  /**
   * Returns true if partial rendering is enabled
   */
  public boolean isPartialRenderEnabled();
  /**
   * Specifies if partial rendering is enabled
   */
  public void setPartialRenderEnabled(boolean partialRenderEnabled);
  
  /**
   * returns the partial targets
   */
  public String[]getPartialTargets();

  /**
   * <p>Specify for partialTargets the set of targets. This set is 
   * above and beyond any map or drill or screen reader accessible
   * targets. That is, if partialRenderEnabled is true, then this
   * targets will also be marked for update. Incorrectly specifying
   * this array to the empty or null set will cause the entire page
   * to be marked for update.</p>
   * 
   * <p>partialTargets is initialized to the id of the outer 
   * linguistic link.</p>
   */  
  public void setPartialTargets(String[] partialTargets);
  
  /**
   * If this dataView is repsonsible for the main part of the page,
   * then return its overall xml. It is an envelope containing
   * properties, the underyling data (if withData is true), the
   * geometry for each view that is currently extant, and the 
   * visible graphic structure.
   */
  public String getXML(boolean withData);
  
  /**
   * Like {@link #getXML(boolean)}, but write the XML to out, rather than
   * returning a String.
   */
  public void writeXML(OutputStream out, boolean withData);
  
  /**
   * Set the current xml of the dataView.
   */
  public boolean readXML(InputStream in, int setXMLflags) throws
                                             BIIOException,
                                             BISAXException,
                                             BIParseException;

  /**
   * Set the current xml of the dataview.
   */
  public boolean setXML(String xml, int setXMLflags) throws
                                         BIIOException,
                                         BISAXException,
                                         BIParseException;

  /**
   * Specifies whether the next xml setXML() should perform XML validation.
   */
  public void setXMLValidated(boolean xmlValidated);

  /**
   * Returns the flag set by setXMLValidated, which by its contract governs the next setXML call.
   */
  public boolean isXMLValidated();
}
