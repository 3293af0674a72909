package oracle.ewt.lwAWT;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.Locale;

import oracle.bali.share.util.IntegerUtils;
import oracle.ewt.event.tracking.MouseGrabProvider;
import oracle.ewt.graphics.GraphicUtils;
import oracle.ewt.help.HelpCapable;
import oracle.ewt.help.HelpProvider;
import oracle.ewt.painter.FGBGColorChange;
import oracle.ewt.painter.FilledRectPainter;
import oracle.ewt.painter.NullPainter;
import oracle.ewt.painter.PaintContext;
import oracle.ewt.painter.Painter;
import oracle.ewt.util.ImmInsets;

/**
 * This object contains most of the painting shared by lightweight
 * components and containers.
 */
class SharedPainter
{
  /**
   * Create a Painter object.
   */
  public SharedPainter(Container container,
		      Painter fill)
  {
    if(container == null || fill == null)
      throw new IllegalArgumentException();
    _comp    = container;
    _fill = fill;
  }

  /**
   * Set the fill of the component.
   */
  public void setFill(Painter p)
  {
    // A null fill becomes the null painter, so _fill is never null after construction.
    if (p == null) p = NullPainter.getPainter();

    // Identity test, so setting the same painter again does not repaint.
    if(p != _fill)
    {
      _fill = p;
      _comp.repaint();
    }
  }

  /**
   * Get the fill of the component.
   */
  public Painter getFill()
  {
    if (_fill == LWComponent.DEFAULT_PAINTER)
    {
      // The default fill is not cached here, so that changes to the
      // UI's default fill take effect.
      LWComponent       comp = (LWComponent)_comp;
      oracle.ewt.plaf.ComponentUI ui = comp.getUI();

      if (ui != null)
        return ui.getDefaultFill(comp);
    }

    return(_fill);
  }

  /**
   * Prevent repaint for a component from 
   * calling Container.repaint.
   * Repaints will instead only add their zones
   * to the dirty frozen zone.
   */
  public void  freezeRepaints()
  {
    // The level counts how many times the component has been frozen.
    _repaintFrozenLevel++;
  }

  /**
   * Undo the effects of freezeRepaints().
   * When the repaint freeze level goes back to 0, the accumulated
   * damage is painted.
   */
  public void  unfreezeRepaints(DoubleBuffer buff)
  {
    // Only the call that brings the level back to exactly zero flushes the accumulated damage.
    _repaintFrozenLevel--;

    // If the level of frozen damage is zero, then really do a repaint.
    // This will be the case if unfreeze is called as many times
    // as freeze.
    if(_repaintFrozenLevel == 0)
    {
      // Static counter shared by every instance, so __isUnfreezing() reports a flush in progress
      // on any component.
      synchronized(_sUnfreezingLock)
      {
        _sUnfreezing++;
      }

      Rectangle repaint;
      Rectangle syncRepaint;
      synchronized(this)
      {
        // The zones are taken and cleared under the same lock that _addFrozenDamage uses. Damage
        // added from now on starts a fresh rectangle, so none is merged into a zone that is
        // already being painted.
        repaint     = _frozenDamage;
        _frozenDamage     = null;

        syncRepaint = _frozenSyncDamage;
        _frozenSyncDamage = null;
      }

      // If the zone of freeze damage is non-empty, then
      // paint the component immediately.

      if (syncRepaint != null)
      {
        if (repaint != null)
        {
          // Overlapping zones are merged into one immediate paint. Otherwise the shared area would
          // be painted synchronously and then again by repaint().
          if (syncRepaint.intersects(repaint))
          {
            // Clip one rect to the parent
            _clipToParents(repaint);

            // Union the repaint zone into the immediate paint zone
            syncRepaint.add(repaint);

            // Set the repaint zone to null so we only paint once.
            repaint = null;
          }  
        }

        LWComponent comp = null;
        if (_comp instanceof LWComponent)
          comp = (LWComponent) _comp;

        paintImmediate(syncRepaint.x,      syncRepaint.y,
                       syncRepaint.width,  syncRepaint.height,
                       comp, buff);
      }

      // If the repaint zone is non empty, then 
      // actually call repaint() on the component.
      if (repaint != null)
      { 
        _comp.repaint(repaint.x, repaint.y,
                            repaint.width,
                            repaint.height);
      }

      synchronized(_sUnfreezingLock)
      {
        _sUnfreezing--;
      }
    }
  }

  /**
   * Shift the zone of frozen damage by some x,y deltas.
   */
  public synchronized void shiftFrozenDamage(int dx, int dy)
  {
    // Shift frozen normal repaint zone if we have one.
    if (_frozenDamage != null)
    {
      // Keeps pending damage aligned with content that has moved by dx,dy.
      _frozenDamage.x += dx;
      _frozenDamage.y += dy;
    }

    // Shift frozen sync repaint zone if we have one.
    if (_frozenSyncDamage != null)
    {
      _frozenSyncDamage.x += dx;
      _frozenSyncDamage.y += dy;
    }
  }

  /**
   * Show the help for the component.
   */
  public void showHelp()
  {
    HelpCapable hc = _getHelpCapable();

    if (hc != null)
    {
      HelpProvider helpProvider = hc.getHelpProvider();
      if (helpProvider != null)
      {
        helpProvider.showHelp(hc.getHelpBook(), hc.getHelpTopic(), _comp);
      }
    }
  }

  /**
   *  Invalidate a cached clip for this component. This should be called
   * whenenever a sibbling is added, removed, moved, resized, or a sibling
   * is shown or hidden.
   */
  public void clearClipCache()
  {
    _childrenOverlap = null;
  }

  /**
   * Return true if this component is assured of being at least partially
   * obscured by another component.
   */
  public boolean isClippedBySibling()
  {
    Container comp = _comp;
    if (!comp.isVisible())
    {
      return false;
    }

    if (comp instanceof Window)
    {
      // A window has no siblings to overlap it.
      return false;
    }
    // A frozen component may have damage pending, so it is treated as clipped.
    if (_repaintFrozenLevel > 0)
    {
      // assume the frozen component is clipped
      return true;
    }

    Container parent = comp.getParent();
    if (parent == null)
    {
      return false;
    }

    if (parent instanceof ImmediatePainter)
    {
      ImmediatePainter immediate = (ImmediatePainter)parent;
      return immediate.isChildClipped(comp);
    }

    // An ancestor JInternalFrame that is not the front-most child of
    // its parent may be overlapped by another internal frame.
      if (_sJInternalFrame != null)
      {
        Class jInternalFrameClass = _sJInternalFrame;
        Container stableParent = parent;
        while(stableParent != null)
        {
          Container nextparent = stableParent.getParent();

          if (jInternalFrameClass.isInstance(stableParent))
          {
            // Component 0 is painted last and so is front-most; any other internal frame may be
            // covered.
            if (nextparent.getComponent(0) != stableParent)
            {
              return true;
            }
          }

          stableParent = nextparent;
        }
      }
    return false;
  }

  /**
   *  Return true if the given is assured of being at least partially
   * obscured. This information is cached, so that the clip cache
   * must be cleared out before this call whenever components are added,
   * removed, moved, etc.
   */
  public boolean isChildClipped(Component child)
  {
    if (isClippedBySibling()) { return true; }

    Container peer = _comp;
    synchronized (this)
    {
      int count = peer.getComponentCount();
      if (count <= 1)
      {
        // assume will be no clipping if there is only one
        // component. This is also intended to catch
        // the case where the mirror children can not be
        // filled in.
        return false; 
      }

      Component[] children = _childrenMirror;
      // A mirror shorter than the child count is stale, so clipping is assumed.
      if (children == null || count > children.length)
      {
        // For safty assume the worst
        // this covers the case that _childrenMirror
        // was never filled in.
        return true;
      }

      int i;
      for( i=0; i<count;i++)
      {
        if (children[i] == child)
        {
          break;
        }
      }

      if (i==count)
      {
        // This should not happen, but for safty assume the worst.
        return true;
      }

      byte[] cache = _childrenOverlap;
      byte overlaps;
      if (cache == null)
      {
        // first time here. create cache that
        // has all entries as "not computed"
        cache = new byte[count];
        _childrenOverlap = cache; 
        overlaps = _OVERLAP_NOT_COMPUTED; //zero
      } else
      {
        overlaps = cache[i];
      }

      if (overlaps==_OVERLAP_NOT_COMPUTED)
      { 
        overlaps = _computeOverlaps(child, children, i);
        cache[i] = overlaps;
      }

      return (overlaps == _OVERLAP_OVERLAPS);
    } //synch
  }

  /**
   * Paints an immediate refresh of the given zone after clipping it
   * to the parents.
   */
  public void paintImmediateClipped(int x,       int y, 
                                    int width,   int height, LWComponent comp,
                                    DoubleBuffer  db)
  {
    Rectangle rect = new Rectangle(x, y, width, height);
    _clipToParents(rect);

    if (rect.width > 0 && rect.height > 0)
    {
      paintImmediate(rect.x, rect.y, rect.width, rect.height, comp, db);
    }
  }

  /**
   * Paints an immediate refresh of the component.
   */
  public void paintImmediate(int x,       int y, 
                             int width,   int height,
                             DoubleBuffer  db)
  {
    paintImmediate(x, y, width, height, null, db);
  }

  /**
   * Paints an immediate refresh of the component. While repaints are
   * frozen, the zone is only recorded as frozen damage.
   */
  public void paintImmediate(int x,       int y, 
                             int width,   int height, LWComponent comp,
                             DoubleBuffer  db)
  {
    // While frozen, an immediate paint only records sync damage. _addFrozenDamage returns false if
    // the level dropped to zero meanwhile, and then the paint goes ahead.
    if (_repaintFrozenLevel != 0 &&
        _addFrozenDamage(x, y, width, height, true))
      return;

    // If the component requires it, the paint is done by the parent.
    if((comp != null) && 
       comp.isPaintPropagationRequired(x, y, 
                                       width, height))
    {
      // Moves the zone into the parent's coordinates. For example, a component at (30,40) with
      // zone (5,5,10,10) becomes (35,45,10,10).
      Point loc = _comp.getLocation();
      x += loc.x;
      y += loc.y;

      Container parent = _comp.getParent();

      if(parent != null)
      {
        if (parent instanceof ImmediatePainter)
        {
          ImmediatePainter immediate = (ImmediatePainter)parent;
          immediate.paintImmediateUnclipped(x, y, width, height);
        } else
        if(_sJComponent != null &&
           _sJComponent.isInstance(parent) &&
           _sPaintImmediately != null)
        {
          try
          {
          _sPaintImmediately.invoke(parent,
                                    new Object[]
                                    {
                                      new Integer(x),
                                      new Integer(y),
                                      IntegerUtils.getInteger(width),
                                      IntegerUtils.getInteger(height)
                                    });
          } catch (Exception exc)
          {
          }
        } else
        {
          Graphics g = parent.getGraphics();
          if(g != null)
          {
            g.clipRect(x,y,width,height);
            // A transparent component goes through update() on the parent; an opaque one goes
            // straight to paint().
            if(comp.isTransparent())
              parent.update(g);
            else
              parent.paint(g);

            g.dispose();
          } else
            _comp.repaint(x, y, width, height);
        }
      } //end- parent != null
    } 

     // Paint this component directly
    else
    {     
    Graphics  g = _comp.getGraphics();
    if(g != null)
    {
      // Clip the repaint to the zone that is suppose to be repaint.
      g.clipRect(x,y,width,height);
      paint(g, db, _getVirtualComponent());
      g.dispose();
    } else
    {
      // Could not get Graphics from component, so
      // cleanup by calling repaint() for  zone.
      _comp.repaint(x,y,width,height);
    }
    }
  }

  /**
   * While repaints are frozen, the zone is only accumulated
   * as frozen damage for later repaint when unfrozen.
   *
   * @returns true if the repaint was not absorbed as frozen damage.
   */
  public boolean repaint(int x, int y, int width, int height)
  {
    boolean alreadyFrozen = _addFrozenDamage(x,y,width,height, false);

    // True means the caller should perform the repaint itself.
    return !alreadyFrozen;
  }

  /**
   * Paints the component on the Graphics object.
   */
  public void paint(Graphics     g, 
                    DoubleBuffer db,        
                    VirtualComponent    v)
  {
    Rectangle cb = g.getClipBounds();

    // There may be a weird case, where
    // an offscreen buffer is passed in
    // with no specified clip region.
    if(cb == null)
    {
      // With no clip, the whole component is painted from its own origin.
      cb = v.getBounds();
      cb.x      = 0;
      cb.y      = 0;
      g.setClip(cb);
    }

    int               x         = cb.x;
    int               y         = cb.y;
    int               width     = cb.width;
    int               height    = cb.height;
    Image             offscreen = null;
    Graphics          gg        = g;
    Container         comp      = _comp;

    if (_sIsMicrosoft)
    {
      // Under the vendor check, the paint size is capped at the component size.
      Dimension   dim = v.getSize();
      if (width > dim.width) { width = dim.width; }
      if (height > dim.height){ height = dim.height; }
    }//if microsoft

    if (g instanceof java.awt.PrintGraphics)
    {
      // Double buffering is never used when printing.
      offscreen = null;
    }
    else
    {
      try
      {
        // A DoubleBuffer2 hands out a buffer sized to the clip. A plain DoubleBuffer fails the
        // cast and gives its default buffer, and any other failure paints without a buffer.
        offscreen = ((DoubleBuffer2)db).getOffscreenBuffer
            (comp, width, height);
      }
      catch (ClassCastException c1) 
      {
        offscreen = db.getOffscreenBuffer(comp);
      }
      catch (Exception e)
      {
        offscreen = null;
      }
    } 

    try
    {
      if(offscreen != null)
      {
        g = offscreen.getGraphics();

        // Translate so that the clip area starts at 0,0
        // of the offscreen buffer.
        g.translate(-x,-y);
        GraphicUtils.synchronizeGraphics(g, gg, cb);

        // Paint the fill is the component is not clearing its
        // background itself.
        oracle.ewt.painter.PaintContext 
                   context  = v.getPaintContext();
          oracle.ewt.painter.BorderPainter border;
        if ( 
            _fill.isTransparent(context)        ||
            ((border = v.getBorderPainter()) != null &&
             border.isTransparent(context)))
        {
          // A transparent fill or border would let earlier buffer contents show through, so the
          // buffer area is cleared first.
          _sBackgroundFill.paint(context, 
                                      g,x,y,width,height);
        }
      }

      paintExtents(g, v);

      if(offscreen != null)
      {
        gg.drawImage(offscreen, 
                     x, y, x+width, y+height,
                     0, 0, cb.width, cb.height, comp);

        g.dispose();
      }
    }
    finally
    {
      // The buffer is returned to db even if painting throws.
      if(offscreen != null)
        db.releaseOffscreenBuffer(offscreen);
    } //end finally
  }

    /*
     * Paint fill, interior, children and border for the virtual component.
     */
  void paintExtents(Graphics g, VirtualComponent v)
  {
    // Paint the fill if the o componet is not clearing its
    // background itself.
    int width, height;

    if (v instanceof LWComponent)
    {
      LWComponent lw = (LWComponent) v;
      // Reads the bounds field directly instead of calling getSize().
      width = lw.__bounds.width;
      height = lw.__bounds.height;
    }
    else
    {
      Dimension size = v.getSize();
      width = size.width;
      height = size.height;
    }
    // Order is background, interior, children, paintOverChildren, then border. The border comes
    // last so no child can paint over it.
    _paintBackground(g, v, getFill(), width, height);

    // Paint child and containers
    boolean paintedInterior = false; 
    oracle.ewt.painter.BorderPainter    border  = v.getBorderPainter();

    Component[] children = _childrenMirror;
    if (children != null)
    {
      int count = children.length;
      if (count > 0)
      {
        // keep track of the original clip
        Shape orgClip = g.getClip();
        _paintInterior(g,v,border, width,height,orgClip);

        try
        {
          Rectangle overlap = (orgClip instanceof Rectangle) ? 
                              (Rectangle)orgClip : 
                              orgClip.getBounds();

          // Children are painted from the last index down to 0, so index 0 is painted last and
          // lies on top. This is the same order that isClippedBySibling and _computeOverlaps rely
          // on.
          for (int i=count-1; i>=0; i--)
          {
            // Only lightweight children are painted here.
            Component ch = children[i];
            if (ch != null && ch.isVisible() && 
                ch.isLightweight())
            {
              LWComponent  lwc;
              Rectangle b; 
              if (ch instanceof LWComponent)
              {
                lwc = (LWComponent)ch;
                b   = lwc.__bounds;
              } else
              {
                lwc = null;
                b   = ch.getBounds();
              }

              if (overlap == null ||      //  case of A
                  b.intersects(overlap)) // case of B
              { // case of C
                Graphics cg = g.create();

                if (overlap == null)
                {
                  // case of A 
                  cg.setClip(0,0,
                             b.width,
                             b.height);
                } else // case of B 
                {
                  int bx    = b.x,     by    = b.y;

                  int ox    = overlap.x,     oy    = overlap.y;

                  if (bx != 0 || by != 0)
                  {
                    // Moves the origin to the child's corner and expresses the clip in child
                    // coordinates. For example, child (10,10,40,40) with clip (0,0,30,30) gives
                    // ox=oy=-10, then tx=ty=0 and brx=bry=20, so the clip is (0,0,20,20).
                    cg.translate(bx, by);
                    ox -= bx; oy -= by;
                  }

                  if (ox != 0 || oy != 0 ||
                      overlap.width   != b.width ||
                      overlap.height  != b.height) // don't bother if matches
                  {
                    int tx = ox < 0 ? 0 : ox;
                    int ty = oy < 0 ? 0 : oy;
                    int brx = 
                      (ox + overlap.width  < b.width) ? 
                      ox + overlap.width : 
                      b.width;

                    int bry = 
                      (oy + overlap.height < b.height) 
                      ? oy + overlap.height 
                      : b.height;
       
                    cg.setClip(tx,ty,brx-tx,bry-ty);
                  }
                }//end- overlap  == null, else case of B
                    

                cg.setFont(ch.getFont());
                try
                {
                  // The buffered flag is set only while the child paints, and the finally block
                  // always clears it.
                  if (lwc != null)
                  { lwc.__setBuffered(true); }
                  ch.paint(cg);
                }
                finally
                {
                  if (lwc != null)
                  { lwc.__setBuffered(false); }
                  cg.dispose();
                }
              }//end- case of C
            }//end- is visible. is a light weight
          }//for
        }catch (Exception exc)
        {
        }
        // Set even if a child threw, so the interior is not painted a second time.
        paintedInterior = true;
      } //end-  count > 0
    }// end- _children != null

    if (!paintedInterior)
    {
      _paintInterior(g, v, border, width, height, null);
    }

    // Paint over the children
    if (v instanceof LWComponent)
      ((LWComponent) v).paintOverChildren(g);
 
    // Paint the border    
    _paintBorder(g, v, border, width, height);
  }

  /**
   * Paints the border of the component.
   */
  private void _paintBorder(Graphics g, 
                            VirtualComponent v,
                            oracle.ewt.painter.BorderPainter border,
                            int width, int height)
  {
    if(border != null && width > 0 && height > 0)
    {
      PaintContext context
        = v.getBorderContext();

      border.paint(context, g,
                   0, 0,
                   width, height);
    }
  }

  /**
   * Paints the interior of the component inside the border insets.
   */
  private void _paintInterior(Graphics g, 
                              VirtualComponent v,
                              oracle.ewt.painter.BorderPainter border,
                              int width, int height,
                              Shape originalClip)
  {
    if(width <= 0 || height <= 0)
      return;

    PaintContext context
      = v.getPaintContext();

    // See if we can fill the interior.
    int fillWidth   = width;
    int fillHeight  = height;
    int off_x=0, off_y=0;
    int clipx=0, clipy=0;
    boolean clip    = false;

    // See if we have a border with insets.
    if(border != null)
    {
      ImmInsets insets;

      // An LWComponent that does not clip to its border only
      // uses the fill insets.
      if((v instanceof LWComponent) && 
         !((LWComponent)v).__clipToBorder())
      {
        insets = border.getFillInsets(context);
        ImmInsets borderInsets = border.getInsets(context);
        // The interior is placed at the full border insets, but the clip starts at the fill
        // insets. For example, border left 4 and fill left 1 give clipx 3: translate by 4 and clip
        // from -3.
        clipx = borderInsets.left - insets.left; 
        clipy = borderInsets.top  - insets.top;
      }
      else
      {
        insets = border.getInsets(context);
      }

      // Identity test against the shared empty instance. Any other insets object, even an all-zero
      // one, takes the clipping path.
      if(insets != ImmInsets.getEmptyInsets())
      {
        clip  = true;
        off_x = insets.left;
        off_y = insets.top;

        // For example, width 100 with insets left 2 and right 3 leaves 95.
        fillWidth  -= off_x + insets.right;
        fillHeight -= off_y + insets.bottom;
      }
    }
        
    // If there is anything to paint, then render the interior.
    if(fillWidth > 0 && fillHeight > 0)
    {
       //clip & translate children to the fill    
       boolean  restore = clip;
      if (restore)
      {
        if (originalClip == null)
        {  originalClip = g.getClip(); }
                  
        g.translate(off_x + clipx, off_y + clipy);

          // ok since we have completely finish painting the border
          // defend the inside from child objects that are bigger then us.
        g.clipRect(-clipx, -clipy, 
                   fillWidth,
                   fillHeight);
      }


      v.paintInterior(g);
      
      if (restore)
      {
        g.translate(-off_x -clipx, - off_y - clipy);  // restore
      }

      // Restores the clip saved by paintExtents even when no clip was set here, so changes made by
      // paintInterior do not reach the children.
      if (originalClip != null)
      {
        g.setClip(originalClip);
      }
    }
  }

  /**
   * Clear the background of the component to its fill.
   *
   */
  private void _paintBackground( Graphics g, 
                                 VirtualComponent v,
                                 Painter fill, int width, int height)
  {
    if(width > 0 && height > 0)
    {
      int x = 0;
      int y = 0;

      // If there is a border painter, we do not want to paint
      // over the insets.
      PaintContext context  
                = v.getPaintContext();
 
      oracle.ewt.painter.BorderPainter    border  = v.getBorderPainter();

      if(border != null)
      {
        ImmInsets fillInsets = border.getFillInsets(context);
        x = fillInsets.left;
        y = fillInsets.top;
        width   -= fillInsets.left + fillInsets.right;
        height  -= fillInsets.top + fillInsets.bottom;
      }
      
      fill.paint(context, g, 
                      x, y, width, height);
    }
  }

  // LOCALE MANAGEMENT
  // -----------------
  //
  /**
   * Propagate locale change to the sub-hierarchy.
   */
  public void propagateLocale(Locale oldLocale, Locale newLocale) 
  {
    // If component doesn't have subcomponents, 
    // do nothing.
    if (_comp.getComponentCount() == 0)
      return;

    // Propagate locale change.
    Component[] children = _comp.getComponents();
    for (int i = 0; i < children.length; i++) 
    {
      Component child = children[i];
      // Only LWComponent children take part in the propagation.
      if (!(child instanceof LWComponent))
        continue;

      LWComponent lwChild = (LWComponent)child;

      // For each child that has a *default* locale 
      // propagate the locale change.  
      if (lwChild.isLocaleDefaulted())
        lwChild.updateLocale(oldLocale, newLocale) ;
    }
  }

  // READING DIRECTION MANAGEMENT
  // ----------------------------
  //
  /**
   * Propagate the reading direction change to the sub-hierarchy.
   */
  public void propagateReadingDirection(int newdir) 
  {
    // If component doesn't have subcomponents, 
    // do nothing.
    if (_comp.getComponentCount() == 0)
      return;

    // Propagate orientation change.
    Component[] children = _comp.getComponents();
    for (int i = 0; i < children.length; i++) 
    {
      Component child = children[i];
      if (!(child instanceof LWComponent))
        continue;

      LWComponent lwChild = (LWComponent)child;

      // For each child that has a *default* reading direction
      // propagate the direction change.  
      if (lwChild.isReadingDirectionDefaulted() && 
          lwChild.isLocaleDefaulted())
      {
        lwChild.updateReadingDirection(newdir);
        lwChild.propagateReadingDirection(newdir);
      }
    }
  }

  static boolean __isUnfreezing()
  {
    return (_sUnfreezing > 0);
  }

  /** 
   * For when a component is added to the hierarchy
   */
  synchronized void add(Component comp, int index)
  {
    clearClipCache();

    // Update mirror
    int count              = _comp.getComponentCount();
    Component[] children = _childrenMirror;

    if (children == null || count > children.length )
    {
      // With few children, simply copy the container's components.
      // Otherwise grow the mirror array.
      if (count < 4)
      {
        _childrenMirror = _comp.getComponents();
        return;
      }

      Component[] newArray;
      if (children == null)
      {
        newArray = new Component[4];
      } else
      {
        // Grows the mirror by 8 slots at a time, so most adds do not reallocate.
        newArray =
        new Component[children.length+8];
        System.arraycopy(children, 0,
                         newArray, 0, children.length);
      }
      children          = newArray;
      _childrenMirror = newArray;
    }

    // An index of -1, or the last index, appends the child.
    if (index == -1 || index == count-1)
    {  
      // Fast add at the end
      children[count-1] = comp;
    } else
    {
      // Slower add. 
      System.arraycopy(children,index,children,index+1,
                       count-index-1);
      children[index] = comp;
    }
  }

  /**
   * For when a component is removed from the hierarchy
   */
  synchronized void remove(int index)
  {
    clearClipCache();

    int count               = _comp.getComponentCount();
    Component[] children    = _childrenMirror; 

    if (index < count)
    {
      // Shifts the later children down one slot and clears the slot at count.
      System.arraycopy(children, index+1,
                       children, index, count-index);
    }
    children[count] = null;
  }

  /**
   * For when all components are removed from the hierarchy
   */
  synchronized void removeAll()
  {
    clearClipCache();
    _childrenMirror = null;
  }

  /**
   * Add a piece of the frozen damage.
   */
  private boolean _addFrozenDamage(int x, 
                                   int y, 
                                   int w, 
                                   int h,
                                   boolean sync)
  {
    boolean frozen;

    // weak check first.
    if (_repaintFrozenLevel == 0)		// weak test
    {
      frozen = false;
    } else
    {
      Rectangle damage = new Rectangle(x,y,w,h);

      synchronized (this)
      {
        // Second check of the freeze level, made under the lock. The unlocked test above only
        // spares unfrozen components the lock, because the level can reach zero between the two
        // tests. If it has, the damage is not recorded and the caller paints at once.
        frozen = _repaintFrozenLevel != 0; // strong test

        if (frozen) // strong test
        {
          Rectangle zone = sync ? 
                           _frozenSyncDamage :
                           _frozenDamage;
          // The first piece is kept as it is, and later pieces are unioned into its bounding box.
          // For example, (0,0,10,10) then (20,20,5,5) gives (0,0,25,25).
          if (zone == null)
          { zone = damage; }
          else
          { zone.add(damage); }

          if (sync)
          { _frozenSyncDamage = zone; }
          else
          { _frozenDamage = zone; }  
        }
      } //end synchronized()
    }

    return frozen;
  }

  private byte _computeOverlaps(Component child,
                                Component siblings[],
                                int i)
  {
    byte                overlaps;
    Component      proxy  = null;
    Container comp   = _comp;
    if (comp instanceof MouseGrabProvider)
    { proxy  = ((MouseGrabProvider)comp).getProxyComponent(); }

    // look to see if a sibble that is visible and prior
    // in the paint order intersects this one.
    Rectangle zone = child.getBounds();
    overlaps = _OVERLAP_DOES_NOT;
    // Siblings with a lower index are painted after this child and so lie above it. Only those can
    // hide it, and an invisible sibling or the mouse grab proxy never counts.
    for(int j=0; j<i;j++)
    {
      Component sibling = siblings[j];

      if (proxy == sibling)
      { continue; }
      if (!sibling.isVisible())
      { continue; }
      
      if(sibling.getBounds().intersects(zone))
      {
        overlaps = _OVERLAP_OVERLAPS;
        break;
      }
    } 

    return overlaps;
  }

  /**
   * Clip a rectange to the bounds of this component and its parents,
   * up to the window.
   */
  void        _clipToParents(Rectangle rect)
  {
    Rectangle parentWinBounds;

    int offset_x=0, offset_y=0;    
    Container parentComp = _comp;

    do
    {
      // Each step adds the component's position, moving the zone into the parent's coordinates,
      // then clips it to the component's bounds. The do-loop always applies _comp's own bounds,
      // and stops before the Window's bounds.
      parentWinBounds = ((parentComp instanceof LWComponent) ?
                         ((LWComponent)parentComp).__bounds :
                         parentComp.getBounds());

      // Translate the rect to the coord system of the parent.
      rect.x += parentWinBounds.x;
      rect.y += parentWinBounds.y;

      offset_x += parentWinBounds.x;
      offset_y += parentWinBounds.y;

      // Clip it relative to the parents bounds.
      __intersectRect(rect, rect, parentWinBounds);

      // Move to parent
      parentComp = parentComp.getParent();
    }
    /* cut off at the window. */
    while (parentComp != null &&
           ! (parentComp instanceof Window));
        
    // return to sibbling coord.
    rect.x -= offset_x;
    rect.y -= offset_y;
  }

  /**
   * Method that sets the dest to the rect intersection of a and b.
   */
  static void __intersectRect(Rectangle dest, 
                            Rectangle a, Rectangle b)
  {
    // Every input is read before dest is written, so dest may be the same object as a or b.
    // Disjoint rectangles yield a zero or negative width or height, which callers check.
    int a_tx = a.x;
    int a_ty = a.y;
    int a_rx = a.x + a.width;
    int a_by = a.y + a.height;

    int b_tx = b.x;
    int b_ty = b.y;
    int b_rx = b.x + b.width;
    int b_by = b.y + b.height;
            
    dest.x = (a_tx < b_tx) ? b_tx : a_tx;
    dest.y = (a_ty < b_ty) ? b_ty : a_ty;
    dest.width = 
    ((a_rx < b_rx) ? a_rx : b_rx) - dest.x;
    dest.height = 
    ((a_by < b_by) ? a_by : b_by) - dest.y;
  }

  private VirtualComponent _getVirtualComponent()
  {
    // _comp must also be a VirtualComponent when this is used.
    return (VirtualComponent) _comp;
  }

  private HelpCapable _getHelpCapable()
  {
    return ( ((_comp instanceof HelpCapable)) ?
              (HelpCapable) _comp : null);
  }

  // ---------------------------------------------------------
  // --------------------FIELDS-------------------------------
  // ---------------------------------------------------------

  // GENERAL FIELDS
  // --------------

  private int _repaintFrozenLevel;
  // Zone of frozen damage that accumlates until repaint is called
  private Rectangle _frozenDamage;

  // Zone of frozen sync aware damage that accumlates
  // until repaint is called
  private Rectangle _frozenSyncDamage;

  // The fill used as the background when drawing.
  // LWComponent.DEFAULT_PAINTER means the UI's default fill is used.
  private Painter        _fill;

  // Cached overlap state of each child, computed by isChildClipped.
  private static final byte _OVERLAP_NOT_COMPUTED = 0;
  private static final byte _OVERLAP_DOES_NOT     = 1;
  private static final byte _OVERLAP_OVERLAPS     = 2;

  private byte[]           _childrenOverlap;
  private Component[]      _childrenMirror;
  private Container        _comp;

  // RUNTIME CHECKED FIELDS
  // ----------------------
  private static Class          _sJInternalFrame;
  private static Class          _sJComponent; 
  private static Method   _sPaintImmediately;
  private static boolean        _sIsMicrosoft;
  private static int            _sUnfreezing = 0;
  private static final Object   _sUnfreezingLock = new Object();

  /**
   * Swing is looked up by reflection. If it cannot be loaded, these fields stay null and every use
   * checks for null first.
   */
  static
  {
    try
    {
      _sJInternalFrame  = Class.forName("javax.swing.JInternalFrame");
      _sJComponent = Class.forName("javax.swing.JComponent");
      _sPaintImmediately = 
        _sJComponent.getMethod("paintImmediately",
                               new Class[] 
                               {
                                 int.class, 
                                 int.class, 
                                 int.class, 
                                 int.class
                               });
    } catch (Throwable exc)
    {
      // assume no swing.
    }

    try
    {
      String vendor = System.getProperty("java.vendor");
          
      // A missing vendor property counts as false.
      _sIsMicrosoft = (vendor != null && 
                       vendor.startsWith("Microsoft"));
    } catch (Exception exc)
    {
      _sIsMicrosoft = false;
    }
  }

  private static final Painter  _sBackgroundFill =
                        new FGBGColorChange(FilledRectPainter.getPainter(),
                                            false);

} //SharedPainter //end class
