// Stand-in for the simulation library's PlottingPanel2D (a renderer, not rebuilt): a plain Java2D plot.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.text.DecimalFormat;

/** A drawing panel with a margin that shows the ranges of its axes and two messages. */
@SuppressWarnings("serial")
public class PlottingPanel2D extends DrawingPanel2D {
  private static final DecimalFormat NUMBER = new DecimalFormat("0.###");
  public String TRmessage = "", BRmessage = "";

  public PlottingPanel2D() { margin = 30; }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    int right = getWidth() - margin, bottom = getHeight() - margin;
    g.setColor(getForeground());
    g.drawRect(margin, margin, right - margin, bottom - margin);
    g.drawString(NUMBER.format(minimumX), margin, bottom + 14);
    g.drawString(NUMBER.format(maximumX), right - g.getFontMetrics().stringWidth(NUMBER.format(maximumX)), bottom + 14);
    g.drawString(NUMBER.format(maximumY), 2, margin - 4);
    g.drawString(NUMBER.format(minimumY), 2, bottom + 26);
    g.drawString(TRmessage, right - g.getFontMetrics().stringWidth(TRmessage) - 4, margin + 14);
    g.drawString(BRmessage, right - g.getFontMetrics().stringWidth(BRmessage) - 4, bottom - 4);
  }
}
