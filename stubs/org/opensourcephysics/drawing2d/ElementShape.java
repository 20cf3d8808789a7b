// Stand-in for the simulation library's ElementShape (a renderer, not rebuilt): a plain Java2D shape.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

/** An ellipse, or with style RECTANGLE a rectangle; centred on (x, y), or with position SOUTH standing on it. */
public class ElementShape extends Element {
  public String style = "ELLIPSE", position = "CENTERED";

  @Override
  public void draw(Graphics2D g, DrawingPanel2D panel) {
    double w = Math.abs(panel.pixelsX(sizeX)), h = Math.abs(panel.pixelsY(sizeY));
    double left = panel.toPixX(x) - w / 2, top = panel.toPixY(y) - ("SOUTH".equals(position) ? h : h / 2);
    Shape shape = "RECTANGLE".equals(style) ? new Rectangle2D.Double(left, top, w, h) : new Ellipse2D.Double(left, top, w, h);
    if (fillColor != null) {
      g.setColor(fillColor);
      g.fill(shape);
    }
    g.setColor(lineColor);
    g.draw(shape);
  }
}
