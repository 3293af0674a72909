package oracle.dss.graph.pfj.draw;

import java.awt.Image;
import java.awt.image.PixelGrabber;

/**
 * Chooses at most 256 colors for an image with an octree: every pixel color is put in a tree
 * that splits on one bit of red, green and blue a level, and the deepest nodes are merged into
 * their parents until no more than 256 leaves are left. A color maps to the mean color of the
 * leaf it falls in.
 */
class OctreeQuantizer
{
  private static final int MAX_COLORS = 256;
  private static final int DEPTH = 8;

  private static class Node
  {
    Node[] children = new Node[8];
    boolean leaf;
    long red, green, blue, count;
    Node nextReducible;
  }

  private final Node m_root = new Node();
  private final Node[] m_reducible = new Node[DEPTH];
  private int m_nLeaves = 0;

  OctreeQuantizer(Image source)
  {
    // forceRGB true asks for ARGB ints in the default color model, so a finished grab gives an
    // int[].
    PixelGrabber grabber = new PixelGrabber(source, 0, 0, -1, -1, true);
    try
    {
      grabber.grabPixels();
    }
    catch (InterruptedException e)
    {
      // After an interrupt the pixels may be missing; the tree then stays empty and mapColor
      // returns every color unchanged.
      Thread.currentThread().interrupt();
    }
    Object pixels = grabber.getPixels();
    if (pixels instanceof int[])
    {
      int[] rgb = (int[]) pixels;
      for (int i = 0; i < rgb.length; i++)
      {
        add(rgb[i]);
        // Reducing after every pixel keeps the leaves at no more than 256 between pixels.
        while (m_nLeaves > MAX_COLORS)
          reduce();
      }
    }
  }

  private static int index(int rgb, int level)
  {
    int shift = 7 - level;
    // Takes bit 7 - level of red, green and blue as a 3-bit child index. For 0xFF8000 at level 0:
    // red 1, green 1, blue 0 gives 6.
    return (((rgb >> (16 + shift)) & 1) << 2) | (((rgb >> (8 + shift)) & 1) << 1) | ((rgb >> shift) & 1);
  }

  private void add(int rgb)
  {
    Node node = m_root;
    // Stops at a merged leaf, so later pixels add to its sums.
    for (int level = 0; !node.leaf && level < DEPTH; level++)
    {
      int i = index(rgb, level);
      if (node.children[i] == null)
      {
        Node child = new Node();
        if (level == DEPTH - 1)
        {
          child.leaf = true;
          m_nLeaves++;
        }
        else
        {
          // Each inner node goes on the list of its depth, newest first, for reduce to take.
          child.nextReducible = m_reducible[level + 1];
          m_reducible[level + 1] = child;
        }
        node.children[i] = child;
      }
      node = node.children[i];
    }
    node.red += (rgb >> 16) & 0xff;
    node.green += (rgb >> 8) & 0xff;
    node.blue += rgb & 0xff;
    node.count++;
  }

  /** Merges the children of the latest deepest inner node into it. */
  private void reduce()
  {
    int level = DEPTH - 1;
    // The deepest list goes first, merging the finest distinctions; with every list empty the root
    // itself merges.
    while (level > 0 && m_reducible[level] == null)
      level--;
    Node node = (level == 0) ? m_root : m_reducible[level];
    if (level > 0)
      m_reducible[level] = node.nextReducible;
    int merged = 0;
    for (int i = 0; i < 8; i++)
    {
      Node child = node.children[i];
      if (child == null)
        continue;
      node.red += child.red;
      node.green += child.green;
      node.blue += child.blue;
      node.count += child.count;
      node.children[i] = null;
      merged++;
    }
    node.leaf = true;
    // The merged children are gone and the node becomes one leaf.
    m_nLeaves -= merged - 1;
  }

  /** @return the chosen color for the color, alpha kept */
  public int mapColor(int rgb)
  {
    Node node = m_root;
    for (int level = 0; !node.leaf && level < DEPTH; level++)
    {
      Node child = node.children[index(rgb, level)];
      if (child == null)
        break;
      node = child;
    }
    // A walk that ends at an inner node without pixels returns the color unchanged.
    if (node.count == 0)
      return rgb;
    int r = (int) (node.red / node.count);
    int g = (int) (node.green / node.count);
    int b = (int) (node.blue / node.count);
    return (rgb & 0xff000000) | (r << 16) | (g << 8) | b;
  }
}
