// Stand-in for the simulation library's ElementSpring (a renderer, not rebuilt): a plain Java2D coil.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/** A coil of the given radius from (x, y) over (sizeX, sizeY): loops times pointsPerLoop points. */
public class ElementSpring extends Element {
  public double radius = 0.1;
  public int loops = 8, pointsPerLoop = 15;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double length = Math.hypot(sizeX, sizeY);
    if (length == 0) return;
    int points = loops * pointsPerLoop;
    Path2D.Double coil = new Path2D.Double();
    coil.moveTo(panel.toPixX(x), panel.toPixY(y));
    for (int i = 1; i <= points; i++) {
      double along = (double) i / points, across = radius * Math.sin(2 * Math.PI * loops * along);
      coil.lineTo(panel.toPixX(x + sizeX * along - sizeY / length * across), panel.toPixY(y + sizeY * along + sizeX / length * across));
    }
    g.setColor(lineColor);
    g.draw(coil);
  }
}
