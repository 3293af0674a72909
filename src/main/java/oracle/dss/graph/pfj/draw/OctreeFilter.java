package oracle.dss.graph.pfj.draw;

import java.awt.Image;
import java.awt.image.RGBImageFilter;

// Image filter that maps every pixel to the color chosen by an octree
// quantizer built from the source image.
class OctreeFilter extends RGBImageFilter
{
private OctreeQuantizer _tree;

public OctreeFilter (Image source)
{
	// RGBImageFilter then filters the palette entries of indexed images instead of each pixel, so
	// x and y are ignored.
	canFilterIndexColorModel = true;

	_tree = new OctreeQuantizer (source); // Build the octree from the source image
}

// maps a single pixel to its quantized color
public int filterRGB (int x, int y, int rgb)
{
	return _tree.mapColor (rgb);
}
}
