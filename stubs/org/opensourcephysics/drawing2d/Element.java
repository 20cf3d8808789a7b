// Stand-in for the simulation library's 2D elements (a renderer, not rebuilt): a plain Java2D drawing.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;

/** Something drawn in a DrawingPanel2D at (x, y) with size (sizeX, sizeY), in the panel's units. */
public abstract class Element {
  public double x, y, sizeX = 1, sizeY = 1;
  public Color lineColor = Color.BLACK, fillColor;

  public abstract void draw(Graphics2D g, DrawingPanel2D panel);

  /** {minimum x, maximum x, minimum y, maximum y} of what it shows, for autoscaling; null for none. */
  public double[] bounds() { return null; }
}
