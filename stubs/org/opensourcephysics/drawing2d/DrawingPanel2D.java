// Stand-in for the simulation library's DrawingPanel2D (a renderer, not rebuilt): a plain Java2D panel.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JPanel;

/** Maps minimumX..maximumX and minimumY..maximumY onto its size, less a margin, and draws its elements. */
@SuppressWarnings("serial")
public class DrawingPanel2D extends JPanel {
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  public boolean square, autoscaleX, autoscaleY;
  public Color interiorBackground;
  protected int margin;
  protected final List<Element> elements = new CopyOnWriteArrayList<>();
  private double scaleX, scaleY, originX, originY;

  public void addElement(Element element) { elements.add(element); }

  public double toPixX(double x) { return originX + x * scaleX; }
  public double toPixY(double y) { return originY - y * scaleY; }
  public double pixelsX(double dx) { return dx * scaleX; }
  public double pixelsY(double dy) { return dy * scaleY; }

  @Override
  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    if (autoscaleX || autoscaleY) autoscale();
    scaleX = (getWidth() - 2 * margin) / (maximumX - minimumX);
    scaleY = (getHeight() - 2 * margin) / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    originX = getWidth() / 2.0 - (minimumX + maximumX) / 2 * scaleX;
    originY = getHeight() / 2.0 + (minimumY + maximumY) / 2 * scaleY;
    Graphics2D g = (Graphics2D) graphics.create();
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    if (interiorBackground != null) {
      g.setColor(interiorBackground);
      g.fillRect(margin, margin, getWidth() - 2 * margin, getHeight() - 2 * margin);
    }
    for (Element element : elements) element.draw(g, this);
    g.dispose();
  }

  /** Fits the autoscaled axes to what the elements show; an empty range is widened around its value. */
  private void autoscale() {
    double[] range = null;
    for (Element element : elements) {
      double[] b = element.bounds();
      if (b == null) continue;
      if (range == null) range = b.clone();
      else range = new double[] {Math.min(range[0], b[0]), Math.max(range[1], b[1]), Math.min(range[2], b[2]), Math.max(range[3], b[3])};
    }
    if (range == null) return;
    if (autoscaleX) { minimumX = range[0]; maximumX = Math.max(range[1], range[0] + 1e-6); }
    if (autoscaleY) { minimumY = range[2]; maximumY = Math.max(range[3], range[2] + 1e-6); }
  }
}
