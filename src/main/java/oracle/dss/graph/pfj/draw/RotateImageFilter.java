/*
 * Rotates an image streamed through the AWT producer/consumer chain by 0, 90 or 180 degrees.
 * setDimensions must arrive before setPixels, because it stores the full size used to allocate
 * each rotated buffer and to place blocks. setHints drops the ordering hints because rotated
 * blocks reach the consumer in a different order.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.Color;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageFilter;

public class RotateImageFilter extends ImageFilter
{
	private int m_nAngle;
	private int m_nWidth;
	private int m_nHeight;

/**
 * The color argument is ignored; this constructor always selects no rotation.
 */
public RotateImageFilter (Color color)
{
	this (0);
}
// 1 rotates by 90 degrees, 2 by 180 degrees; anything else means no rotation.
public RotateImageFilter (int identifier)
{
	if (identifier == 1  ||
	 	identifier == 2)
		m_nAngle = identifier;
	else
		m_nAngle = 0;
}

/**
 * The 90-degree mode reports the source width and height swapped to the consumer.
 */
public void setDimensions (int w, int h)
{
	m_nWidth = w;
	m_nHeight = h;
	if (m_nAngle == 1)
		consumer.setDimensions (h, w);
	else
		consumer.setDimensions (w, h);	// no rotation
}

public void setHints (int hints)
{
	// Top-down and complete-scanline delivery no longer hold once rows become columns or are
	// reversed.
	consumer.setHints (hints & ~(ImageConsumer.TOPDOWNLEFTRIGHT |
								 ImageConsumer.COMPLETESCANLINES));
}
public void setPixels (int x, int y, int w, int h,
					 ColorModel model, int pixels[], int off, int scansize)
{
	int i, j;
	int index = 0;
	// A buffer the size of the whole image is allocated for every block; only the first w*h
	// entries are written.
	int pix[] = new int[m_nWidth * m_nHeight];
	switch (m_nAngle)
		{
		case 1: // 90 degrees
			for (i = 1; i <= h; i++)
				{
				for (j = 1; j <= w; j++)
					{
					// Output width is h. With w=3, h=2 and scansize=3, index 0 takes source
					// position 2, so the last column of the first source row becomes the start of
					// the first output row.
					index = i + (j - 1)*h - 1;
					pix[index] = pixels[scansize*i - j + off];
					}
				}
			consumer.setPixels (y, x, h, w, model, pix, 0, h);
			break;

		case 2: // 180 degrees
			for (i = 1; i <= h; i++)
				{
				for (j = 1; j <= w; j++)
					{
					// Reverses both axes: with w=3 and h=2, the source pixel at row 0, column 0
					// lands at index 5, the last slot.
					pix[(h - i)*w + w - j] = pixels[scansize*(i - 1) + j - 1 + off];
					}
				}
			// Mirrors the block position: in a 10-wide image, a 3-wide block at x=2 moves to x=5.
			int nNewX = m_nWidth - x - w;
			int nNewY = m_nHeight - y - h;
			consumer.setPixels (nNewX, nNewY, w, h, model, pix, 0, w);
			break;

		case 0: // Same as default case.
		default:
			// With no rotation the block passes through unchanged, using the caller's own array,
			// offset and scansize.
			consumer.setPixels (x, y, w, h, model, pixels, off, scansize);
		}
}

// setpixels on byte array.
public void setPixels (int x, int y, int w, int h,
					 ColorModel model, byte pixels[], int off, int scansize)
{
	int i, j;
	int index = 0;
	// Same mapping as the int version, applied to byte pixels such as those of an indexed color
	// model.
	byte pix[] = new byte[m_nWidth * m_nHeight];
	switch (m_nAngle)
		{
		case 1: // 90 degrees
			for (i = 1; i <= h; i++)
				{
				for (j = 1; j <= w; j++)
					{
					index = i + (j - 1)*h - 1;
					pix[index] = pixels[scansize*i - j + off];
					}
				}
			consumer.setPixels (y, x, h, w, model, pix, 0, h);
			break;

		case 2: // 180 degrees
			for (i = 1; i <= h; i++)
				{
				for (j = 1; j <= w; j++)
					{
					pix[(h - i)*w + w - j] = pixels[scansize*(i - 1) + j - 1 + off];
					}
				}
			int nNewX = m_nWidth - x - w;
			int nNewY = m_nHeight - y - h;
			consumer.setPixels (nNewX, nNewY, w, h, model, pix, 0, w);
			break;

		case 0: // Same as default case.
		default:
			consumer.setPixels (x, y, w, h, model, pixels, off, scansize);
		}
}
}
