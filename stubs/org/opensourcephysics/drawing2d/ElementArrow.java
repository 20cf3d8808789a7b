// Stand-in for the simulation library's ElementArrow (a renderer, not rebuilt): a plain Java2D arrow.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

/** An arrow from (x, y) over (sizeX * scalex, sizeY * scaley). */
public class ElementArrow extends Element {
  public double scalex = 1, scaley = 1;

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double x0 = panel.toPixX(x), y0 = panel.toPixY(y);
    double x1 = panel.toPixX(x + sizeX * scalex), y1 = panel.toPixY(y + sizeY * scaley);
    double length = Math.hypot(x1 - x0, y1 - y0);
    if (length == 0) return;
    double ux = (x1 - x0) / length, uy = (y1 - y0) / length, head = Math.min(8, length);
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(x1, y1);
    tip.lineTo(x1 - head * ux - head / 2 * uy, y1 - head * uy + head / 2 * ux);
    tip.lineTo(x1 - head * ux + head / 2 * uy, y1 - head * uy - head / 2 * ux);
    tip.closePath();
    g.setColor(lineColor);
    g.draw(new Line2D.Double(x0, y0, x1, y1));
    if (fillColor != null) g.setColor(fillColor);
    g.fill(tip);
  }
}
