package oracle.bali.jle.util;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.bali.jle.JLECanvas;
import oracle.bali.jle.LayoutItem;
import oracle.bali.jle.geom.Dimension2D;
import oracle.bali.jle.geom.Point2D;
import oracle.bali.jle.geom.Rectangle2D;
import oracle.bali.jle.item.BaseContainer;
import oracle.bali.jle.tool.undo.MoveUndo;
import oracle.bali.jle.tool.undo.ResizeUndo;
import oracle.bali.share.sort.Comparator;
import oracle.bali.share.sort.Sort;

/**
 * API constructs to perform alignment, sizing, and z order operations.
 */
public class AlignmentUtils
{
  /**
   * Holds only static operations and is never instantiated.
   */
  private AlignmentUtils()
  {
  }

  /**
   * With p_useCompound the move is appended to the given compound and that compound is returned.
   * Otherwise the new MoveUndo replaces the passed edit. The deltas are in the item's own
   * coordinate space.
   */
  static private UndoableEdit _addToMoveUndo(UndoableEdit p_undoableEdit,
    LayoutItem p_item, boolean p_useCompound, double p_dx, double p_dy )
  {
    UndoableEdit actualEdit = p_undoableEdit;

    // The MoveUndo is built after the item has already moved; the caller passes the distance
    // travelled.
    UndoableEdit edit =
      new MoveUndo( p_item, p_dx, p_dy, null );

    // populate the edit if necessary
    if ( p_useCompound )
    {
      actualEdit.addEdit( edit );
    }
    else
    {
      actualEdit = edit;
    }

    return actualEdit;
  }

  /**
   * Ends and posts the edit only when undo listeners exist. The canvas is repainted in every case,
   * so moves made without listeners still show.
   */
  static private void _postEditAndCleanup( boolean p_postUndoableEvents,
    UndoableEdit p_edit, boolean p_useCompound, JLECanvas p_canvas )
  {
    // When p_useCompound is true, p_edit must be the CompoundEdit the caller created, or the cast
    // fails.
    if ( p_postUndoableEvents )
    {
      // end the compound edit
      if ( p_useCompound )
      {
        ((CompoundEdit) p_edit).end();
      }

      // Post the undoable edit
      if ( p_edit != null )
      {
        // end() runs first, because a CompoundEdit that is still in progress refuses undo and
        // keeps absorbing edits.
        p_canvas.processUndoableEditEvent( new UndoableEditEvent(
          AlignmentUtils.class, p_edit ) );
      }
    }

    p_canvas.repaintInterior();
  }

  /**
   * Double.MAX_VALUE for p_width or p_height means "keep that dimension", so that exact value
   * cannot be requested as a size. Target sizes are in device units and are converted into each
   * item's parent space. With several items, each ResizeUndo joins p_undoableEdit when that edit
   * is non-null. With a single item, its ResizeUndo is returned whether or not anyone listens.
   */
  static private UndoableEdit _resizeAndAddToEdit(
    UndoableEdit p_undoableEdit, LayoutItem[] p_items,
    double p_width, double p_height )
  {
    UndoableEdit actualEdit = p_undoableEdit;

    boolean w = ( p_width != Double.MAX_VALUE );
    boolean h = ( p_height != Double.MAX_VALUE );
    for ( int i = 0; i < p_items.length; i++ )
    {
      LayoutItem item = p_items[i];

      if ( item == null )
        continue;

      LayoutItem parent = item.getItemParent();
      if ( parent == null )
        continue;

      Dimension2D oldSize = item.getItemSize();
      // The kept dimension is also converted, but that converted value is discarded in favour of
      // the old item size below.
      Dimension2D newSize = ItemUtils.deviceToItem( parent,
        new Dimension2D.Double(
          ( w ? p_width : oldSize.getWidth() ),
          ( h ? p_height : oldSize.getHeight() ) ) );

      item.setItemSize( (w ? newSize.getWidth() : oldSize.getWidth()),
                        (h ? newSize.getHeight() : oldSize.getHeight() ) );

      // Built after the resize and given the size from before it, which is what an undo restores.
      UndoableEdit edit = new ResizeUndo( item, oldSize );

      // populate the edit if necessary
      if ( p_items.length > 1 )
      {
        // no compound edit is created when nobody listens for undoable edits
        if ( actualEdit != null )
          actualEdit.addEdit( edit );
      }
      else
      {
        actualEdit = edit;
      }
    }

    return actualEdit;
  }

  /**
   * Pairs an item with its depth below the canvas content item: 0 for the content item itself, 1
   * for its direct children, and so on. The level is -1 when the parent chain ends at null without
   * reaching the content item.
   */
  static class ItemLevel
  {
    ItemLevel( LayoutItem p_item )
    {
      _item = p_item;
      BaseContainer content = p_item.getCanvas().getContentItem();
      LayoutItem item = p_item;
      int depth = 0;
      // walk up tree to content
      while ( item != content && item != null )
      {
        item = item.getItemParent();
        depth++;
      }

      // The loop exits with item == null only if content was never found on the way up, so that
      // case marks the item as outside the content.
      _level = (item == null) ? -1 : depth;
    }

    LayoutItem getItem()
    {
      return _item;
    }

    int getLevel()
    {
      return _level;
    }

    LayoutItem _item;
    int _level;
  }

  /**
   * Orders ItemLevel objects by ascending level, so shallower items sort first.
   */
  static class LevelComparator implements Comparator
  {
    public int compare( Object p_o1, Object p_o2 )
    {
      int h1 = ((ItemLevel) p_o1).getLevel();
      int h2 = ((ItemLevel) p_o2).getLevel();
      if ( h1 < h2 )
      {
        return -1;
      }
      else if ( h1 > h2 )
      {
        return 1;
      }
      else
      {
        // equal levels
        return 0;
      }
    }
  }

  /**
   * Stateless, so one shared instance serves every sort.
   */
  static private LevelComparator _sComparator = new LevelComparator();

  /**
   * Returns a new, possibly shorter array ordered from shallowest to deepest. Null entries and
   * items whose walk up the tree never meets the canvas content item are dropped, so callers
   * iterate the result without null checks.
   */
  static private LayoutItem[] _sortByLevel( LayoutItem[] p_items )
  {
    ItemLevel[] items =
      new ItemLevel[ p_items.length ];

    int numItems = 0;
    for ( int i = 0; i < p_items.length; i++ )
    {
      if ( p_items[i] != null )
      {
        ItemLevel itemLevel = new ItemLevel( p_items[i] );
        // ignore items which are not part of the content. level of -1
        if ( itemLevel.getLevel() >= 0 )
        {
          items[numItems] = itemLevel;
          numItems++;
        }
      }
    }

    // Only the first numItems slots are sorted; the unused tail of the array stays null.
    Sort.qSort( items, numItems, _sComparator );

    LayoutItem[] retVal = new LayoutItem[numItems];
    for ( int i = 0; i < numItems; i++ )
    {
      retVal[i] = items[i].getItem();
    }

    return retVal;
  }

  /**
   * Align bottom of child items to the "reference" item.
   * The reference item is the item with the greatest bottom (y + height)
   * coordinate of all the children items. The alignment is done by moving all
   * the children in y to match the bottom of the reference item, essentially
   * sliding in the y direction.
   * <p>
   * All children must have a common parent.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignBottom( LayoutItem[] p_children, LayoutItem p_referenceChild )
   **/
  public static void alignBottom( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // if we only have one item, we cannot align anything
    if ( p_children.length <= 1 )
    {
      return;
    }

    // The reference is the item whose bottom edge is lowest in device space, measured through each
    // item's own parent so that items under different transforms compare fairly.
    LayoutItem reference = null;
    double maxY = Double.MIN_VALUE;

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      // skip items without a parent
      if ( parent == null )
        continue;

      // Bounds are compared in device space, so items under differently transformed parents
      // compare on the same scale.
      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
        layoutItem.getItemBounds() );
      double bottom = bounds.getY() + bounds.getHeight();

      if ( bottom > maxY )
      {
        maxY = bottom;
        reference = layoutItem;
      }
    }

    // align to the reference item, if one was found
    if ( reference != null )
      alignBottom( p_children, reference );
  }

  /**
   * Move all children to align with the reference item. The alignment is done
   * by moving all the children in y to match the bottom of the
   * reference item, essentially "sliding" along the y direction.
   * <p>
   * This operation requires that the children and reference item have a common
   * parent. If that parent is null then no operation occurs, but this is
   * treated as a valid operation. However, if the children array or the
   * reference item is null then an IllegalArgumentException is thrown.
   * <p>
   * @throws IllegalArgumentException if the children array or the
   *         referenceChild is null
   *
   * @see #alignBottom( LayoutItem[] p_children )
   **/
  public static void alignBottom( LayoutItem[] p_children,
                                  LayoutItem p_referenceChild )
  {
    if ( p_children == null || p_referenceChild == null )
    {
      throw new IllegalArgumentException();
    }

    LayoutItem parent = p_referenceChild.getItemParent();
    JLECanvas canvas = p_referenceChild.getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    // The canvas and listener state are read before this early return, so the reference item must
    // already have a canvas even when it has no parent.
    if ( parent == null )
      return;

    Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
      p_referenceChild.getItemBounds() );
    double refY = bounds.getY() + bounds.getHeight();

    // Shallower items are moved before deeper ones, so an item's device position is taken after
    // any ancestor in the set has already moved. The reassigned array no longer holds nulls or
    // items outside the content.
    p_children = _sortByLevel( p_children );

    UndoableEdit edit = null;
    // A compound edit is built only when someone listens and more than one item takes part. In
    // every other case edit stays null and no move is recorded.
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == p_referenceChild )
        continue;

      parent = layoutItem.getItemParent();

      Point2D oldLocation = layoutItem.getItemLocation();

      // Works in device space: the new device top is the reference bottom minus the item's device
      // height, and the result is converted into the parent's item space. The x passed in is
      // discarded. For example, refY 100 and a device height of 30 give a device top of 70.
      Point2D location = ItemUtils.deviceToItem( parent, 0,
        refY - ItemUtils.itemToDeviceDouble( parent, layoutItem.getItemSize() )
               .getHeight() );

      layoutItem.setItemLocation( oldLocation.getX(), location.getY() );

      if ( edit != null )
      {
        // The delta is taken in item coordinates, new minus old, matching the location just set.
        edit = _addToMoveUndo( edit, layoutItem,
          p_children.length > 1, 0, (location.getY() - oldLocation.getY()) );
      }
    }

    _postEditAndCleanup( postUndoableEvents, edit, p_children.length > 1,
      canvas );
  }

  /**
   * Horizontally center child items between the left-most item in the set
   * and the right-most item in the set.
   * <p>
   * All children must have a common parent.
   * <p>
   *
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignHorizontalCenter( LayoutItem[] p_children, double x )
   **/
  public static void alignHorizontalCenter( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // if we only have one item, we cannot align anything
    if ( p_children.length <= 1 )
    {
      return;
    }

    double minX = Double.MAX_VALUE;
    double maxX = Double.MIN_VALUE;

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      // skip items without a parent
      if ( parent == null )
        continue;

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
        layoutItem.getItemBounds() );

      double left = bounds.getX();
      if ( left < minX )
      {
        minX = left;
      }

      double right = bounds.getX() + bounds.getWidth();
      if ( right > maxX )
      {
        maxX = right;
      }
    }

    // The target is the midpoint of the overall device extent. For example, minX 10 and maxX 90
    // give 50.
    alignHorizontalCenter( p_children, (maxX + minX) / 2.0d );
  }

  /**
   * Move all children to align with the given device x coordinate. The alignment is done
   * by moving all the children in x such that the center of the node is at then given
   * x coordinate, essentially "sliding" in the x direction.
   * <p>
   * This operation requires that the children have a common
   * parent.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignHorizontalCenter( LayoutItem[] p_children  )
   **/
  public static void alignHorizontalCenter( LayoutItem[] p_children, double p_x )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // Reads the canvas from the first entry before nulls are filtered out, so that entry must be
    // non-null.
    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    p_children = _sortByLevel( p_children );

    UndoableEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      LayoutItem parent = layoutItem.getItemParent();

      Rectangle2D oldLoc =
        layoutItem.getItemBounds();

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent, oldLoc );
      // v is the item's current device centre. For example, x 20 and width 20 give 30, so with p_x
      // 50 the delta is 20 and the new device left is 40.
      double v = bounds.getX() + bounds.getWidth() / 2.0d;
      double delta = p_x - v;

      // Only x of the converted point is used; y keeps the item's own value.
      Point2D location = ItemUtils.deviceToItem( parent, bounds.getX() + delta, 0 );

      // Unlike the reference-based aligns, no item is skipped here, since every item is centred on
      // the given coordinate.
      layoutItem.setItemLocation( location.getX(), oldLoc.getY() );

      if ( edit != null )
      {
        edit = _addToMoveUndo( edit, layoutItem,
          p_children.length > 1, (location.getX() - oldLoc.getX()), 0 );
      }
    }

    _postEditAndCleanup( postUndoableEvents, edit, p_children.length > 1,
      canvas );
  }

  /**
   * Align left of child items to the "reference" item.
   * The reference item is the item with the least x coordinate of
   * all the children items. The alignment is done by moving all the children
   * in x to match the x coordinate of the reference item, essentially sliding
   * in the x direction.
   * <p>
   * All children must have a common parent.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignLeft( LayoutItem[] p_children, LayoutItem p_referenceChild )
   **/
  public static void alignLeft( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // if we only have one item, we cannot align anything
    if ( p_children.length <= 1 )
    {
      return;
    }

    // The reference is the item with the smallest device x. On a tie the earliest item in the
    // array wins, because the comparison is strict.
    LayoutItem reference = null;
    double minX = Double.MAX_VALUE;

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      // skip items without a parent
      if ( parent == null )
        continue;

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
        layoutItem.getItemBounds() );

      if ( bounds.getX() < minX )
      {
        minX = bounds.getX();
        reference = layoutItem;
      }
    }

    // align to the reference item, if one was found
    if ( reference != null )
      alignLeft( p_children, reference );
  }

  /**
   * Move all children to align with the reference item. The alignment is done
   * by moving all the children in x to match the x coordinate of the
   * reference item, essentially "sliding" along the x direction.
   * <p>
   * This operation requires that the children and reference item have a common
   * parent. If that parent is null then no operation occurs, but this is
   * treated as a valid operation. However, if the children array or the
   * reference item is null then an IllegalArgumentException is thrown.
   * <p>
   * @throws IllegalArgumentException if the children array or the
   *         referenceChild is null
   *
   * @see #alignLeft( LayoutItem[] p_children )
   **/
  public static void alignLeft( LayoutItem[] p_children,
                                LayoutItem p_referenceChild )
  {
    if ( p_children == null || p_referenceChild == null )
    {
      throw new IllegalArgumentException();
    }

    LayoutItem parent          = p_referenceChild.getItemParent();
    JLECanvas  canvas          = p_referenceChild.getCanvas();
    boolean    postUndoableEvents = canvas.hasUndoableEditListeners();

    if ( parent == null )
      return;

    Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
      p_referenceChild.getItemBounds() );
    double refX = bounds.getX();

    p_children = _sortByLevel( p_children );

    UndoableEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem child = p_children[i];

      if ( child == p_referenceChild )
        continue;

      parent = child.getItemParent();

      Point2D loc = child.getItemLocation();

      // refX is a device coordinate converted into this child's parent space, so children under
      // differently scaled parents still line up on screen. Only the converted x is used.
      Point2D localLoc =
        ItemUtils.deviceToItem( parent, refX, loc.getY() );

      child.setItemLocation( localLoc.getX(), loc.getY() );

      if ( edit != null )
      {
        edit = _addToMoveUndo( edit, child,
          p_children.length > 1, (localLoc.getX() - loc.getX()), 0 );
      }
    }

    _postEditAndCleanup( postUndoableEvents, edit, p_children.length > 1,
      canvas );
  }

  /**
   * Align right of child items to the "reference" item.  The reference item
   * is the item with the greatest x + width coordinate of all of the children
   * items.  The alignment is done by moving all the children in x to
   * match the greatest x + width of the reference item, essentially sliding
   * in the x direction.
   * <p>
   * All children must have a common parent.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignRight(LayoutItem[], LayoutItem)
   **/
  public static void alignRight( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // if we only have one item, we cannot align anything
    if ( p_children.length <= 1 )
    {
      return;
    }

    // The reference is the item with the largest device right edge (x + width). On a tie the
    // earliest item wins.
    LayoutItem reference = null;
    double maxXWidth = Double.MIN_VALUE;

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      // skip items without a parent
      if ( parent == null )
        continue;

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
        layoutItem.getItemBounds() );

      double width = bounds.getX() + bounds.getWidth();
      if ( width > maxXWidth )
      {
        maxXWidth = width;
        reference = layoutItem;
      }
    }

    // align to the reference item, if one was found
    if ( reference != null )
      alignRight( p_children, reference );
  }

  /**
   * Move all children to align with the reference item. The alignment is done
   * by moving all the children in x to match the x coordinate of the
   * reference item's greatest x + width, essentially "sliding" along the x
   * direction for alignment.
   * <p>
   * This operation requires that the children and reference item have a common
   * parent. If that parent is null then no operation occurs, but this is
   * treated as a valid operation. However, if the children array or the
   * reference item is null then an IllegalArgumentException is thrown.
   * <p>
   * @throws IllegalArgumentException if the children array or the
   *         referenceChild is null
   *
   * @see #alignRight(LayoutItem[])
   **/
  public static void alignRight( LayoutItem[] p_children,
                                 LayoutItem p_referenceChild )
  {
    if ( p_children == null || p_referenceChild == null )
    {
      throw new IllegalArgumentException();
    }

    LayoutItem parent   = p_referenceChild.getItemParent();
    JLECanvas  canvas         = p_referenceChild.getCanvas();
    boolean    postUndoableEvents = canvas.hasUndoableEditListeners();

    if ( parent == null )
      return;

    Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
      p_referenceChild.getItemBounds() );

    double refXWidth = bounds.getX() + bounds.getWidth();

    p_children = _sortByLevel( p_children );

    UndoableEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == p_referenceChild )
        continue;

      parent = layoutItem.getItemParent();

      Point2D loc = layoutItem.getItemLocation();

      // The new device left is the reference right edge minus the item's device width. For
      // example, a right edge of 200 and a width of 50 give 150.
      Point2D location = ItemUtils.deviceToItem( parent,
        refXWidth - ItemUtils.itemToDeviceDouble( parent,
          layoutItem.getItemSize() ).getWidth(),
        0 );

      layoutItem.setItemLocation( location.getX(), loc.getY() );

      if ( edit != null )
      {
        edit = _addToMoveUndo( edit, layoutItem,
          p_children.length > 1, (location.getX() - loc.getX()), 0 );
      }
    }

    _postEditAndCleanup( postUndoableEvents, edit, p_children.length > 1,
      canvas );
  }

  /**
   * Align top of child items to the "reference" item.
   * The reference item is the item with the lowest y coordinate of
   * all the children items. The alignment is done by moving all the children
   * in y to match the y coordinate of the reference item, essentially sliding
   * in the y direction.
   * <p>
   * All children must have a common parent.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignTop( LayoutItem[] p_children, LayoutItem p_referenceChild )
   **/
  public static void alignTop( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    if ( p_children.length <= 1 )
    {
      return;
    }

    // The reference is the item with the smallest device y. On a tie the earliest item wins.
    LayoutItem reference = null;
    double minY = Double.MAX_VALUE;

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      // skip items without a parent
      if ( parent == null )
        continue;

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
        layoutItem.getItemBounds() );
      if ( bounds.getY() < minY )
      {
        minY = bounds.getY();
        reference = layoutItem;
      }
    }

    // align to the reference item, if one was found
    if ( reference != null )
      alignTop( p_children, reference );
  }

  /**
   * Move all children to align with the reference item. The alignment is done
   * by moving all the children in y to match the y coordinate of the
   * reference item, essentially "sliding" along the y direction.
   * <p>
   * This operation requires that the children and reference item have a common
   * parent. If that parent is null then no operation occurs, but this is
   * treated as a valid operation. However, if the children array or the
   * reference item is null then an IllegalArgumentException is thrown.
   * <p>
   *
   * @throws IllegalArgumentException if the children array or the
   *         referenceChild is null
   *
   * @see #alignTop( LayoutItem[] p_children )
   **/
  public static void alignTop( LayoutItem[] p_children,
                               LayoutItem p_referenceChild )
  {
    if ( p_children == null || p_referenceChild == null )
    {
      throw new IllegalArgumentException();
    }

    LayoutItem parent           = p_referenceChild.getItemParent();
    JLECanvas  canvas                   = p_referenceChild.getCanvas();
    boolean    postUndoableEvents = canvas.hasUndoableEditListeners();

    if ( parent == null )
      return;

    Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
      p_referenceChild.getItemBounds() );
    double refY = bounds.getY();

    p_children = _sortByLevel( p_children );

    UndoableEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == p_referenceChild )
        continue;

      parent = layoutItem.getItemParent();

      Point2D loc = layoutItem.getItemLocation();

      // Only the y of the converted point is kept; the item's own x is reused as is.
      Point2D location =
        ItemUtils.deviceToItem( parent, loc.getX(), refY );

      layoutItem.setItemLocation( loc.getX(), location.getY() );

      if ( edit != null )
      {
        edit = _addToMoveUndo( edit, layoutItem, p_children.length > 1, 0, (location.getY() - loc.getY() ) );
      }
    }

    _postEditAndCleanup( postUndoableEvents, edit, p_children.length > 1,
      canvas );
  }

  /**
   * Vertically center child items between the top-most item in the set
   * and the bottom-most item in the set.
   * <p>
   * All children must have a common parent.
   * <p>
   *
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignVerticalCenter( LayoutItem[] p_children, double y )
   **/
  public static void alignVerticalCenter( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // if we only have one item, we cannot align anything
    if ( p_children.length <= 1 )
    {
      return;
    }

    double minY = Double.MAX_VALUE;
    double maxY = Double.MIN_VALUE;

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      // skip items without a parent
      if ( parent == null )
        continue;

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent,
        layoutItem.getItemBounds() );

      double top = bounds.getY();
      if ( top < minY )
      {
        minY = top;
      }

      double bottom = bounds.getY() + bounds.getHeight();
      if ( bottom > maxY )
      {
        maxY = bottom;
      }
    }

    alignVerticalCenter( p_children, (maxY + minY) / 2.0d );
  }

  /**
   * Move all children to align with the given device y coordinate. The alignment is done
   * by moving all the children in y such that the center of the node is at then given
   * y coordinate, essentially "sliding" in the y direction.
   * <p>
   * This operation requires that the children have a common
   * parent.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   *
   * @see #alignVerticalCenter( LayoutItem[] p_children  )
   **/
  public static void alignVerticalCenter( LayoutItem[] p_children, double p_y )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    p_children = _sortByLevel( p_children );

    UndoableEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      LayoutItem parent = layoutItem.getItemParent();

      Rectangle2D loc = layoutItem.getItemBounds();

      Rectangle2D bounds = ItemUtils.itemToDeviceDouble( parent, loc );
      double v = bounds.getY() + bounds.getHeight() / 2.0d;
      // Same scheme as the horizontal case. For example, y 10 and height 40 give a centre of 30,
      // so with p_y 60 the delta is 30 and the new device top is 40.
      double delta = p_y - v;

      // Only y of the converted point is used; x keeps the item's own value.
      Point2D location =
        ItemUtils.deviceToItem( parent,  0, bounds.getY() + delta );

      layoutItem.setItemLocation( loc.getX(), location.getY() );

      if ( edit != null )
      {
        edit = _addToMoveUndo( edit, layoutItem,
          p_children.length > 1, 0, ( location.getY() - loc.getY() ) );
      }
    }

    _postEditAndCleanup( postUndoableEvents, edit, p_children.length > 1,
      canvas );
  }

  /**
   * Moves the item one position later in the z order of its parent.
   * The z order here refers to the z order within the same parent
   * <p>
   * Invoking this method on an item that is already last in its parent's
   * z order, or on a null item or an item without a parent, does not do
   * anything.
   * <p>
   * @see LayoutItem#removeItem
   * @see LayoutItem#addItem
   **/
  public static void moveBackward( LayoutItem p_layoutItem )
  {
    if ( p_layoutItem == null )
    {
      return;
    }

    LayoutItem parent = p_layoutItem.getItemParent();
    if ( parent == null )
    {
      return;
    }

    // get the order of the item
    int index = ItemUtils.getItemIndex( p_layoutItem, parent );

    // An item already in the last position is left alone, so addItem never receives an index past
    // the end.
    if ( index >= parent.getItemCount() - 1 )
    {
      return;
    }

    // now, remove this item from the parent
    parent.removeItem( p_layoutItem );

    // add the item back to the parent one position later
    parent.addItem( p_layoutItem, index + 1 );
  }

  /**
   * Moves the item one position earlier in the z order of its parent.
   * The z order here refers to the z order within the same parent
   * <p>
   * Invoking this method on an item that is already first in its parent's
   * z order, or on a null item or an item without a parent, does not do
   * anything.
   * <p>
   * @see LayoutItem#removeItem
   * @see LayoutItem#addItem
   **/
  public static void moveForward( LayoutItem p_layoutItem )
  {
    if ( p_layoutItem == null )
    {
      return;
    }
    LayoutItem parent = p_layoutItem.getItemParent();
    if ( parent == null )
    {
      return;
    }

    // get the order of the item
    int index = ItemUtils.getItemIndex( p_layoutItem, parent );

    // Also covers a negative index from getItemIndex, so such an item is never removed.
    if ( index <= 0 )
    {
      return;
    }

    // now, remove this item from the parent
    parent.removeItem( p_layoutItem );
    // add the item back to the parent one position earlier
    parent.addItem( p_layoutItem, index - 1 );
  }

  /**
   * Moves the item to the back of the z order of its parent.
   * The z order here refers to the z order within the same parent
   * <p>
   * Invoking this method on a null item or an item without a parent does
   * not do anything.
   * <p>
   * @see LayoutItem#removeItem
   * @see LayoutItem#addItem
   **/
  public static void moveToBack( LayoutItem p_layoutItem )
  {
    if ( p_layoutItem == null )
    {
      return;
    }

    LayoutItem parent = p_layoutItem.getItemParent();
    if ( parent == null )
    {
      return;
    }

    // The item is removed before re-adding so it is not present twice in the parent.
    parent.removeItem( p_layoutItem );

    // add the item back to the parent at index -1
    parent.addItem( p_layoutItem, -1 );
  }

  /**
   * Moves the item to the front of the z order of its parent.
   * The z order here refers to the z order within the same parent
   * <p>
   * Invoking this method on a null item or an item without a parent does
   * not do anything.
   * <p>
   * @see LayoutItem#removeItem
   * @see LayoutItem#addItem
   **/
  public static void moveToFront( LayoutItem p_layoutItem )
  {
    if ( p_layoutItem == null )
    {
      return;
    }

    LayoutItem parent = p_layoutItem.getItemParent();
    if ( parent == null )
    {
      return;
    }

    parent.removeItem( p_layoutItem );
    // add the item back to the parent at index 0
    parent.addItem( p_layoutItem, 0 );
  }

  /**
   * Resize all the children to be the average-height of all the items.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   **/
  public static void resizeAverageHeight( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    // Reads the canvas from the first entry, so it must be non-null; later entries may be null and
    // are skipped.
    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    CompoundEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    // Sums device heights, converted through each item's parent. Only non-null items with a parent
    // count toward the divisor. For example, 20 and 40 give 30.
    double height = 0;
    int count     = 0;
    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem item = p_children[i];

      if ( item == null )
        continue;

      LayoutItem parent = item.getItemParent();

      if ( parent == null )
        continue;

      Dimension2D size = item.getItemSize();

      height += ItemUtils.itemToDeviceDouble( parent, size ).getHeight();
      count++;
    }

    // count is the number of items that contributed, not p_children.length.
    height = height / count;

    // The edit returned by the helper, not the local compound, is posted. For a single item that
    // is a bare ResizeUndo, and useCompound is false, so no cast to CompoundEdit happens.
    _postEditAndCleanup( postUndoableEvents,
      // pass in Double.MAX_VALUE which means don't change the width
      _resizeAndAddToEdit( edit, p_children, Double.MAX_VALUE, height ),
      p_children.length > 1, canvas );
  }

  /**
   * Resize all the children to be the average-width of all the items.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   **/
  public static void resizeAverageWidth( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    CompoundEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    double width = 0;
    int count    = 0;
    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem item = p_children[i];

      if ( item == null )
        continue;

      LayoutItem parent = item.getItemParent();

      if ( parent == null )
        continue;

      Dimension2D size = item.getItemSize();

      width += ItemUtils.itemToDeviceDouble( parent, size ).getWidth();
      count++;
    }

    // For example, device widths 50, 70 and 90 give an average of 70.
    width = width / count;

    _postEditAndCleanup( postUndoableEvents,
      // pass in Double.MAX_VALUE which means don't change the height
      _resizeAndAddToEdit( edit, p_children, width, Double.MAX_VALUE ),
      p_children.length > 1, canvas );
  }

  /**
   * Resize all the children to be the largest height of all the items.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   **/
  public static void resizeLargestHeight( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    CompoundEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    // The kept maximum is a device height, and the helper converts it back into each item's parent
    // space.
    double height = Double.MIN_VALUE;
    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      if ( parent == null )
        continue;

      Dimension2D size = layoutItem.getItemSize();

      double h = ItemUtils.itemToDeviceDouble( parent, size ).getHeight();

      if ( h > height )
      {
        height = h;
      }
    }

    _postEditAndCleanup( postUndoableEvents,
      // pass in Double.MAX_VALUE which means don't change the width
      _resizeAndAddToEdit( edit, p_children, Double.MAX_VALUE, height ),
      p_children.length > 1, canvas );
  }

  /**
   * Resize all the children to be the largest width of all the items.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   **/
  public static void resizeLargestWidth( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    CompoundEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    double width = Double.MIN_VALUE;
    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      if ( parent == null )
        continue;

      Dimension2D size = layoutItem.getItemSize();

      double w = ItemUtils.itemToDeviceDouble( parent, size ).getWidth();
      if ( w > width )
      {
        width = w;
      }
    }

    _postEditAndCleanup( postUndoableEvents,
      // pass in Double.MAX_VALUE which means don't change the height
      _resizeAndAddToEdit( edit, p_children, width, Double.MAX_VALUE ),
      p_children.length > 1, canvas );
  }

  /**
   * Resize all the children to be the smallest height of all the items.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   **/
  public static void resizeSmallestHeight( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    JLECanvas canvas   = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    CompoundEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    // Starts at the largest double, so any real height replaces it. If no item contributes, the
    // sentinel reaches the helper and leaves heights unchanged.
    double height = Double.MAX_VALUE;
    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      if ( parent == null )
        continue;

      Dimension2D size = layoutItem.getItemSize();

      double h = ItemUtils.itemToDeviceDouble( parent, size ).getHeight();
      if ( h < height )
      {
        height = h;
      }
    }

    _postEditAndCleanup( postUndoableEvents,
      // pass in Double.MAX_VALUE which means don't change the width
      _resizeAndAddToEdit( edit, p_children, Double.MAX_VALUE, height ),
      p_children.length > 1, canvas );
  }

  /**
   * Resize all the children to be the smallest width of all the items.
   * <p>
   * @throws IllegalArgumentException if the children array is null
   **/
  public static void resizeSmallestWidth( LayoutItem[] p_children )
  {
    if ( p_children == null )
    {
      throw new IllegalArgumentException();
    }

    JLECanvas canvas = p_children[0].getCanvas();
    boolean postUndoableEvents = canvas.hasUndoableEditListeners();

    CompoundEdit edit = null;
    if ( postUndoableEvents && p_children.length > 1 )
    {
      edit = new CompoundEdit();
    }

    // Starts at the largest double, so any real width replaces it. If no item contributes, the
    // sentinel reaches the helper and leaves widths unchanged.
    double width = Double.MAX_VALUE;
    for ( int i = 0; i < p_children.length; i++ )
    {
      LayoutItem layoutItem = p_children[i];

      if ( layoutItem == null )
        continue;

      LayoutItem parent = layoutItem.getItemParent();

      if ( parent == null )
        continue;

      Dimension2D size = layoutItem.getItemSize();

      double w = ItemUtils.itemToDeviceDouble( parent, size ).getWidth();
      if ( w < width )
      {
        width = w;
      }
    }

    _postEditAndCleanup( postUndoableEvents,
      // pass in Double.MAX_VALUE which means don't change the height
      _resizeAndAddToEdit( edit, p_children, width, Double.MAX_VALUE ),
      p_children.length > 1, canvas );
  }
}
