package oracle.bali.jle.tool;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.KeyStroke;
import javax.swing.event.UndoableEditEvent;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.LayoutItemTransfer;
import oracle.bali.jle.PropertyManager;
import oracle.bali.jle.event.Cancelable;
import oracle.bali.jle.event.JLEEvent;
import oracle.bali.jle.event.JLEEventSource;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.tool.undo.ClipboardUndo;
import oracle.bali.jle.util.ItemUtils;
import oracle.bali.share.collection.StringKey;
import oracle.bali.share.event.ListenerManager;

/**
 * A tool implementation for copying, cutting and pasting layout items to
 * a shared JLE clipboard.
 *
 * <p>Items in a canvas can be shared between canvases by copying and
 * pasting them through the clipboard returned by {@link #getClipboard()}.</p>
 *
 * @see LayoutItemTransfer
 */
public class ClipboardTool
  extends BaseTool
  implements ClipboardOwner
{
  /**
   * Property keys that hold a cut item's former parent and index, and mark it as cut, until it is
   * pasted.
   */
  private static final Object _CUT_PARENT_KEY = new StringKey("_CUT_PARENT_KEY");
  private static final Object _CUT_INDEX_KEY = new StringKey("_CUT_INDEX_KEY");
  private static final Object _CUT_KEY = new StringKey("_CUT_KEY");

  private static final KeyStroke _sDefaultCopyStroke 
    = KeyStroke.getKeyStroke(KeyEvent.VK_C,
                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
  private static final KeyStroke _sDefaultCutStroke 
    = KeyStroke.getKeyStroke(KeyEvent.VK_X,
                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
  private static final KeyStroke _sDefaultPasteStroke 
    = KeyStroke.getKeyStroke(KeyEvent.VK_V,
                             Toolkit.getDefaultToolkit().getMenuShortcutKeyMask());
  /**
   * One clipboard shared by every ClipboardTool, separate from the system clipboard.
   */
  private static final Clipboard _sJLEClipboard = new Clipboard("JLEClipboard");
  private static final DataFlavor _sMultiFlavor
    = LayoutItemTransfer.MULTI_LAYOUT_ITEM_FLAVOR;
  private static final DataFlavor _sFlavor 
    = LayoutItemTransfer.LAYOUT_ITEM_FLAVOR;

  private SelectedItemProvider _selector;
  private KeyStroke _copyStroke = _sDefaultCopyStroke;
  private KeyStroke _cutStroke = _sDefaultCutStroke;
  private KeyStroke _pasteStroke = _sDefaultPasteStroke;
  private boolean _postUndo = false;
  private ListenerManager _listeners;
  private double _pasteOffset = 0.0;

  /**
   * Constructs a default clipboard tool with a given selection provider.
   * 
   * <p>The selection provider supplies the selected items the clipboard
   * operations work on, so a non-<code>null</code> provider is required.</p>
   */
  public ClipboardTool(SelectedItemProvider provider)
  {
    super();
    if ( provider == null )
    { throw new IllegalArgumentException("selection provider cannot be null"); }
    _selector = provider;
  }

  /**
   * Returns first of possibly many items that are closest to upper-left
   * of the canvas.
   */
  private LayoutItem _findUpperLeft(LayoutItem[] items)
  {
    // Distance is x+y, so (10,50) and (30,30) tie at 60 and the earlier item in the array wins.
    // The array must be non-empty because items[0] is read.
    double dist = Double.MAX_VALUE;
    LayoutItem upperLeft = items[0];
    for (int i=0; i<items.length; i++)
    {
      Point2D location = items[i].getItemLocation();
      double itemDist = location.getX() + location.getY();
      if ( itemDist < dist )
      { upperLeft = items[i]; dist = itemDist; }
    }
    return upperLeft;
  }

  /**
   * Adds and selects an item to the canvas at a given point.
   */
  private LayoutItem _pasteItem(LayoutItem source,LayoutItem parent,Point2D anchor,
                                double xOffset,double yOffset,int index)
  {
    // items that were not cut are copies and get cloned
    boolean cutPaste = false;
    LayoutItem item = source;
    // processCut marks items with _CUT_KEY; removing it reports NOT_FOUND_OBJECT only for copied
    // items, which are cloned so the clipboard instance can be pasted again. cutPaste is true on
    // this copy path. A cut item is pasted as the same instance, and with its marker gone a second
    // paste of the same contents clones it.
    if ( item.removeProperty(_CUT_KEY) == PropertyManager.NOT_FOUND_OBJECT )
    {
      cutPaste = true;
      // A failed clone gives null and the item is not added.
      try { item = (LayoutItem)item.clone(); }
      catch (CloneNotSupportedException e) { item = null; }
    }

    // can't add to null
    if ( item == null ) { return null; }

    // extract cut-paste properties
    LayoutItem indexParent = null;
    int indexValue = -1;
    // A parent from the selection anchor overrides any stored position.
    if ( parent != null )
    { indexParent = parent; indexValue = index; }
    if ( indexParent == null )
    {
      if ( cutPaste )             // clip-board (copy)
      {
        // For a copy the position is read from the source, which is still in place.
        indexParent = source.getItemParent();
        indexValue = ItemUtils.getItemIndex(source,indexParent);
      }
      else
      {
        // For a cut item the parent and index saved by processCut are removed from the item so
        // they do not travel with it.
        Object propValue = item.removeProperty(_CUT_PARENT_KEY);
        if ( propValue != PropertyManager.NOT_FOUND_OBJECT )
        { indexParent = (LayoutItem)propValue; }
        propValue = item.removeProperty(_CUT_INDEX_KEY);
        if ( propValue != PropertyManager.NOT_FOUND_OBJECT )
        { indexValue = ((Integer)propValue).intValue(); }
      }
    }

    // if the previous parent is still in this canvas, add to it
    if ( indexParent == null ||
         getCanvas() != indexParent.getCanvas() )
    { indexParent = getCanvas().getContentItem(); indexValue = -1; }
    else
    {
      // An index past the end, e.g. 5 in a parent now holding 3 items, falls back to -1; an index
      // equal to the item count is kept.
      if ( indexValue >= 0 &&
           indexValue > indexParent.getItemCount() )
      { indexValue = -1; }
    }

    // move the item relative to the anchor
    if ( anchor != null )
    {
      // Offsets from processPaste place the group relative to the anchor. Worked example: group
      // upper-left at (40,30), another item at (50,30), anchor (100,100), offset 10 gives xOffset
      // 10-40 = -30, so that item lands at x 50-30+100 = 120 and the upper-left one at 110.
      Point2D location = item.getItemLocation();
      item.setItemLocation(location.getX()+xOffset+anchor.getX(),
                           location.getY()+yOffset+anchor.getY());
    }

    // add the item to the parent
    indexParent.addItem(item,indexValue);

    // select the item
    _selector.processSelect(item);

    return item;
  }

  /**
   * Adds a listener to receive notification of clipboard operations.
   * 
   * @see #fireClipboardToolEvent
   */
  public void addClipboardToolListener(ClipboardToolListener listener)
  {
    if ( _listeners == null ) { _listeners = new ListenerManager(); }
    _listeners.addListener(listener);
  }

  /**
   * Removes this tool from its canvas and stops posting undo edits.
   */
  public void drop()
  { 
    super.drop();
    _postUndo = false;
  }

  /**
   * Notifies listeners of the tool copying, cutting or pasting items.
   *
   * @param id... 1 copying, 2 copied, 3 cutting, 4 cut, 5 pasting,
   *     6 pasted.
   * @param items...the items copied, cut or pasted.
   *
   * @return <code>false</code> if a listener cancelled a copying, cutting
   *     or pasting event; otherwise <code>true</code>.
   *
   * @see #addClipboardToolListener(ClipboardToolListener)
   */
  protected boolean fireClipboardToolEvent(int id,LayoutItem[] items)
  {
    boolean cancelable = false;
    ClipboardToolEvent event;
    // Only the "-ing" ids 1, 3 and 5 get a cancelable event; for the others the result is always
    // true.
    if ( id == 1 || id == 3 || id == 5 )
    {
      event = new ClipboardToolValidateEvent(this,id,items);
      cancelable = true;
    }
    else
    { event = new ClipboardToolEvent(this,id,items); }

    Enumeration listeners
      = (_listeners == null ? null : _listeners.getListeners());
    // With no listeners nothing can cancel.
    if ( listeners == null ) { return true; }

    while ( listeners.hasMoreElements() )
    {
      ClipboardToolListener listener 
        = (ClipboardToolListener)listeners.nextElement();
      if ( id == 1 )
      { listener.itemsCopying(event); }
      else if ( id == 2 )
      { listener.itemsCopied(event); }
      else if ( id == 3 )
      { listener.itemsCutting(event); }
      else if ( id == 4 )
      { listener.itemsCut(event); }
      else if ( id == 5 )
      { listener.itemsPasting(event); }
      else if ( id == 6 )
      { listener.itemsPasted(event); }
    }

    // Every listener is notified even after one cancels; the flag is read once, after all have
    // run.
    return ( cancelable ? !((Cancelable)event).isCancelled() : true );
  }

  public static Clipboard getClipboard()
  { return _sJLEClipboard; }

  /**
   * Returns the key stroke used for copying to the clipboard.
   *
   * These keystrokes are only used if {@link #isEnabled()} returns
   * <code>true</code> and the tool is "in control of the canvas."
   *
   * @see #setCopyKeyStroke(KeyStroke)
   * @see #getCutKeyStroke()
   * @see #setCutKeyStroke(KeyStroke)
   * @see #getPasteKeyStroke()
   * @see #setPasteKeyStroke(KeyStroke)
   */
  public KeyStroke getCopyKeyStroke()
  { return _copyStroke; }

  /**
   * Returns the key stroke used for cutting to the clipboard.
   *
   * These keystrokes are only used if {@link #isEnabled()} returns
   * <code>true</code> and the tool is "in control of the canvas."
   *
   * @see #setCutKeyStroke(KeyStroke)
   * @see #getPasteKeyStroke()
   * @see #setPasteKeyStroke(KeyStroke)
   * @see #getCopyKeyStroke()
   * @see #setCopyKeyStroke(KeyStroke)
   */
  public KeyStroke getCutKeyStroke()
  { return _cutStroke; }

  public long getDefaultEnabledEvents()
  { return ( 8L ); }      // key events

  /**
   * Returns the paste key stroke used for pasting from the clipboard.
   *
   * These keystrokes are only used if {@link #isEnabled()} returns
   * <code>true</code> and the tool is "in control of the canvas."
   *
   * @see #setPasteKeyStroke(KeyStroke)
   * @see #getCutKeyStroke()
   * @see #setCutKeyStroke(KeyStroke)
   * @see #getCopyKeyStroke()
   * @see #setCopyKeyStroke(KeyStroke)
   */
  public KeyStroke getPasteKeyStroke()
  { return _pasteStroke; }

  /**
   * Returns the offset used in paste operations when items are selected.
   */
  public double getPasteOffset()
  { return _pasteOffset; }

  /**
   * Returns the selected item provider for this tool.
   */
  public SelectedItemProvider getSelectedItemProvider()
  { return _selector; }

  /**
   * Answers whether or not items can be copied to the clipboard.
   *
   * This method returns <code>true</code> if the selected item provider
   * has at least one selected item.
   */
  public boolean isOKToCopy()
  { return ( _selector.getSelectedItemCount() > 0 ); }

  /**
   * Answers whether or not items can be cut to the clipboard.
   *
   * This method returns <code>true</code> if the selected item provider
   * has at least one selected item.
   */
  public boolean isOKToCut()
  { return ( _selector.getSelectedItemCount() > 0 ); }

  /**
   * Answers whether or not items can be pasted from the clipboard.
   *
   * This method returns <code>true</code> if the tool is active and the
   * clipboard contents can be pasted.
   *
   * @see #isOKToPaste(Transferable)
   */
  public final boolean isOKToPaste()
  {
    if ( !isActive() ) { return false; }
    return isOKToPaste(getClipboard().getContents(this));
  }

  /**
   * Answers whether or not the transferable represents items that
   * can be pasted.
   *
   * If the transfer object supports one of the layout item flavors of
   * {@link LayoutItemTransfer}, then this operation returns <code>true</code>.
   */
  public boolean isOKToPaste(Transferable transfer)
  {
    return ( transfer != null &&
             ( transfer.isDataFlavorSupported(LayoutItemTransfer.MULTI_LAYOUT_ITEM_FLAVOR) ||
               transfer.isDataFlavorSupported(LayoutItemTransfer.LAYOUT_ITEM_FLAVOR)) );
  }

  /**
   * Clipboard owner implementation does not process lost-ownership event.
   */
  public void lostOwnership(Clipboard c,Transferable t)
  {
    // do nothing
  }

  /**
   * Picks up the tool and notes whether undo edits should be posted.
   */
  public void pickup(JLECanvas canvas,JLEEventSource source)
  {
    super.pickup(canvas,source);
    // Undo edits are posted only if the canvas had undoable-edit listeners at pickup; listeners
    // added later take effect at the next pickup.
    _postUndo = canvas.hasUndoableEditListeners();
  }

  /**
   * Copies the currently selected items to the clipboard.
   *
   * @return the items that have been copied.
   *
   * @see #processCopy(LayoutItem[],boolean)
   */
  public LayoutItem[] processCopy()
  { return processCopy(_selector.getSelectedItems(),true); }

  protected LayoutItem[] processCopy(LayoutItem[] items,boolean throwEvents)
  {
    // Refused when the provider has no selection, even if a non-null array is passed.
    if ( items == null || !isOKToCopy() ) { return null; }
    // A cancelled copying event leaves the clipboard unchanged.
    if ( throwEvents && !fireClipboardToolEvent(1,items) )      // copying
    { return null; }
    LayoutItemTransfer transferable = new LayoutItemTransfer(items);
    // This tool becomes the clipboard owner; losing ownership is ignored.
    getClipboard().setContents(transferable,this);
    if ( throwEvents )
    {
      fireClipboardToolEvent(2,items);                          // copied
    }
    return items;
  }

  /**
   * Removes current selected items from the canvas and copies them to the
   * clipboard.
   *
   * @return the items that have been cut.
   *
   * @see #processCut(LayoutItem[])
   */
  public final LayoutItem[] processCut()
  { return processCut(_selector.getSelectedItems()); }

  /**
   * Removes a set of items in the supplied array from the canvas and copies them
   * to the clipboard.
   *
   * @return the items that have been cut.
   *
   * @see #processCopy()
   * @see #processCut()
   */
  public LayoutItem[] processCut(LayoutItem[] items)
  {
    if ( items == null || !isOKToCut() ) { return null; }
    // When the tool is not picked up, the first item's canvas is used, so items must then be
    // non-empty.
    JLECanvas canvas = ( getCanvas() != null ? getCanvas() : items[0].getCanvas() );

    // The cutting event, the copy and the removal all use the set returned here.
    items = ItemUtils.removeChildren(canvas,items);

    // notify listeners that the cut is happening
    if ( !fireClipboardToolEvent(3,items) )
    { return null; }

    // perform copy operation to clipboard
    items = processCopy(items,false);
    if ( items == null ) { return null; }

    // save parent and index for later pasting and remove
    for (int i=0; i<items.length; i++)
    {
      LayoutItem item = items[i];
      LayoutItem parent = item.getItemParent(); // index shifts (below)
      // Items are removed in array order, so saved indexes reflect earlier removals: siblings A
      // and B at 0 and 1 are both saved as index 0.
      int index = ItemUtils.getItemIndex(item,parent);
      
      item.putProperty(_CUT_PARENT_KEY,parent);
      item.putProperty(_CUT_INDEX_KEY,new Integer(index));
      // The null value only marks the item; _pasteItem tests for the key's presence.
      item.putProperty(_CUT_KEY,null);
      item.getItemParent().removeItem(items[i]);
    }

    // notify listeners that the cut took place
    fireClipboardToolEvent(4,items);

    canvas.repaintInterior();

    return items;
  }

  /**
   * Process a key-pressed event coming from the canvas.
   *
   * This method checks the event's key stroke with that of the copy, cut
   * and paste key strokes, and if one of them matches then the corresponding
   * method is executed.
   * 
   * @see #getCopyKeyStroke()
   * @see #setCopyKeyStroke(KeyStroke)
   * @see #processCopy()
   * 
   * @see #getCutKeyStroke()
   * @see #setCutKeyStroke(KeyStroke)
   * @see #processCut()
   *
   * @see #getPasteKeyStroke()
   * @see #setPasteKeyStroke(KeyStroke)
   * @see #processPaste()
   */
  protected void processKeyPressed(JLEEvent event)
  {
    // An event already consumed elsewhere is left alone.
    if ( event.isConsumed() ) { return; }

    boolean undoCut = false;
    LayoutItem[] items = null;
    // A copy leaves items null, so it never posts an undo edit.
    if ( event.equals(_copyStroke) )
    { processCopy(); }
    else if ( event.equals(_cutStroke) )
    { items = processCut(); undoCut = true; }
    else if ( event.equals(_pasteStroke) )
    { items = processPaste(); }
    else { return; }        // don't perform undo / consume

    // create an undo operation
    if ( items != null && _postUndo )
    {
      ClipboardUndo undo = new ClipboardUndo(items,undoCut,this);
      getCanvas().processUndoableEditEvent(new UndoableEditEvent(this,undo));
    }
    // Every matching stroke is consumed even if the operation did nothing, so BaseTool also
    // consumes the companion release and typed events.
    event.consume();
  }

  /**
   * Pastes contents of clipboard to canvas.
   *
   * This method adds the pasted items to the canvas and selects them. If
   * items are selected and a paste offset is set, the pasted items are
   * placed relative to the upper-left selected item (see
   * {@link #setPasteOffset(double)}).
   *
   * @return the items that have been pasted.
   */
  public LayoutItem[] processPaste()
  {
    Transferable transferable = getClipboard().getContents(this);

    LayoutItem[] pastedItems = null;
    double pasteOffset = 0.0;
    double xOffset = 0.0;
    double yOffset = 0.0;
    int anchorIndex = -1;
    LayoutItem anchorParent = null;
    Point2D anchorLocation = null;

    if ( transferable == null || !isOKToPaste(transferable) ) 
    { return pastedItems; }

    LayoutItem[] selectedItems = _selector.getSelectedItems();

    // Anchoring needs both a selection and a nonzero offset; otherwise anchorParent stays null and
    // items go back to their stored positions.
    if ( selectedItems.length > 0 && _pasteOffset != 0.0 )
    {
      LayoutItem upperLeft = _findUpperLeft(selectedItems);
      pasteOffset = _pasteOffset;
      anchorLocation = upperLeft.getItemLocation();
      anchorParent = upperLeft.getItemParent();
      anchorIndex = ItemUtils.getItemIndex(upperLeft,anchorParent);
    }

    // deselect the selected items (we'll re-select in pasteItem)
    for (int i=0; i<selectedItems.length; i++)
    { _selector.processDeselect(selectedItems[i]); }
 
    try
    {
      // support multi-flavor first
      if ( transferable.isDataFlavorSupported(_sMultiFlavor) )
      {
        // The array from the transferable is overwritten in place with the pasted items; an entry
        // becomes null when cloning fails.
        pastedItems = (LayoutItem[])transferable.getTransferData(_sMultiFlavor);

        // notify anyone listening that the paste is coming
        if ( !fireClipboardToolEvent(5,pastedItems) )
        { return null; }

        // offset the set relative to its upper-left item
        if ( pastedItems.length > 0 && pasteOffset > 0.0 )
        {
          Point2D location = _findUpperLeft(pastedItems).getItemLocation();
          xOffset -= location.getX();
          yOffset -= location.getY();
          xOffset += pasteOffset;
          yOffset += pasteOffset;
        }

        // copy the items out of the transferrable
        for (int i=0; i<pastedItems.length; i++)
        {
          // anchorLocation is null if anchorParent == null
          pastedItems[i] = _pasteItem(pastedItems[i],anchorParent,anchorLocation,
                                      xOffset,yOffset,anchorIndex);
        }
      }
      // then use single flavor
      else if ( transferable.isDataFlavorSupported(_sFlavor) )
      {
        LayoutItem pastedItem 
          = (LayoutItem)transferable.getTransferData(_sFlavor);
        pastedItems = new LayoutItem[1];
        pastedItems[0] = pastedItem;

        // notify anyone listening that the paste is coming
        if ( !fireClipboardToolEvent(5,pastedItems) )
        { return null; }

        // A single item is its own upper-left, so it lands exactly at the anchor plus the offset.
        if ( pasteOffset > 0.0 )
        {
          Point2D location = pastedItem.getItemLocation();
          xOffset -= location.getX();
          yOffset -= location.getY();
          xOffset += pasteOffset;
          yOffset += pasteOffset;
        }

        // copy the item out of the transferrable - can be null
        pastedItems[0] = _pasteItem(pastedItem,anchorParent,anchorLocation,
                                    xOffset,yOffset,anchorIndex);
      }

      // notify listeners that the paste took place
      if ( pastedItems != null )
      { fireClipboardToolEvent(6,pastedItems); }
    }
    catch (UnsupportedFlavorException e) { pastedItems = null; }
    catch (IOException e) { pastedItems = null; }

    // A flavor or I/O failure returns null, possibly after the pasting event has already fired.
    return pastedItems;
  }

  /**
   * Removes a listener from the clipboard tool listener list.
   * 
   * @see #fireClipboardToolEvent
   */
  public void removeClipboardToolListener(ClipboardToolListener listener)
  { if ( _listeners != null ) { _listeners.removeListener(listener); } }

  /**
   * Sets the key stroke used for copying to the clipboard.
   *
   * These keystrokes are only used if {@link #isEnabled()} returns
   * <code>true</code> and the tool is "in control of the canvas."
   *
   * @see #getCopyKeyStroke()
   * @see #getCutKeyStroke()
   * @see #setCutKeyStroke(KeyStroke)
   * @see #getPasteKeyStroke()
   * @see #setPasteKeyStroke(KeyStroke)
   */
  public void setCopyKeyStroke(KeyStroke stroke)
  { _copyStroke = stroke; }

  /**
   * Sets the key stroke used for cutting to the clipboard.
   *
   * These keystrokes are only used if {@link #isEnabled()} returns
   * <code>true</code> and the tool is "in control of the canvas."
   *
   * @see #getCutKeyStroke()
   * @see #getCopyKeyStroke()
   * @see #setCopyKeyStroke(KeyStroke)
   * @see #getPasteKeyStroke()
   * @see #setPasteKeyStroke(KeyStroke)
   */
  public void setCutKeyStroke(KeyStroke stroke)
  { _cutStroke = stroke; }

  /**
   * Sets the key stroke used for pasting from the clipboard.
   *
   * These keystrokes are only used if {@link #isEnabled()} returns
   * <code>true</code> and the tool is "in control of the canvas."
   *
   * @see #getPasteKeyStroke()
   * @see #getCutKeyStroke()
   * @see #setCutKeyStroke(KeyStroke)
   * @see #getCopyKeyStroke()
   * @see #setCopyKeyStroke(KeyStroke)
   */
  public void setPasteKeyStroke(KeyStroke stroke)
  { _pasteStroke = stroke; }

  /**
   * Sets an offset to apply to items when they are pasted.
   * 
   * <p>The offset is used when items are selected at the time of the
   * paste.</p>
   */
  public void setPasteOffset(double offset)
  {
    // Zero turns off anchoring pasted items to the selection.
    _pasteOffset = offset;
  }
}
