/*
 * Copies each pixel it receives into the caller's mask array, converted to default RGB through the
 * supplied ColorModel. It does not forward the pixels to the consumer. setHints passes the hints
 * on with the complete-scanlines bit cleared.
 */
package oracle.dss.graph.pfj.draw;

import java.awt.image.ColorModel;
import java.awt.image.ImageFilter;

public class ExtractPixelsImageFilter extends ImageFilter {
    private int m_nAngle = 0;
    private int[] m_mask;               // receives the extracted pixels

	public ExtractPixelsImageFilter(int[] mask) {
        m_mask = mask;
	}


    public void setDimensions(int w, int h) {
        if (m_nAngle == 1 || m_nAngle == 2) {
            consumer.setDimensions(h, w);
        }
    }


    public void setHints(int hints) {
        hints = hints & (~4);   // clear the complete-scanlines hint
        consumer.setHints(hints);
    }


    public void setPixels(int x, int y, int w, int h, ColorModel model, int [] pixels, int off, int scansize) {
        int indexSrc;
        int indexDest;
        for (int row = 0; row < h; row++) {
            // The target index is (y+row)*w+x+col, where w is the width of this delivery.
            indexDest = (y + row) * w;
            indexSrc = row * scansize + off;
            for (int col=0; col<w; col++) {
                int rgb = pixels[indexSrc++];
                rgb = model.getRGB(rgb);
                m_mask[indexDest+x+col] = rgb;
            }
        }
    }
}
