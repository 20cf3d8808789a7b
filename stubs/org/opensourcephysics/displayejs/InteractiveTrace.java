// Stand-in for the simulation library's InteractiveTrace (a renderer, not rebuilt): a plain Java2D trace.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** The points (x, y) added one by one; at most maxpoints, the oldest going first. */
public class InteractiveTrace extends Element {
  public int maxpoints;
  public boolean norepeat, connected;
  public float stroke = 1;
  private final List<Point2D.Double> points = new ArrayList<>();

  /** Adds (x, y), unless norepeat is on and it repeats the last point. */
  public synchronized void addPoint() {
    Point2D.Double point = new Point2D.Double(x, y);
    if (norepeat && !points.isEmpty() && points.get(points.size() - 1).equals(point)) return;
    points.add(point);
    while (maxpoints > 0 && points.size() > maxpoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  @Override
  public synchronized double[] bounds() {
    if (points.isEmpty()) return null;
    double[] b = {Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE};
    for (Point2D.Double p : points) {
      b[0] = Math.min(b[0], p.x);
      b[1] = Math.max(b[1], p.x);
      b[2] = Math.min(b[2], p.y);
      b[3] = Math.max(b[3], p.y);
    }
    return b;
  }

  @Override
  public synchronized void draw(Graphics2D g, DrawingPanel2D panel) {
    g.setColor(lineColor);
    g.setStroke(new BasicStroke(stroke));
    Path2D.Double line = new Path2D.Double();
    for (Point2D.Double p : points) {
      double px = panel.toPixX(p.x), py = panel.toPixY(p.y);
      if (!connected) g.fill(new Ellipse2D.Double(px - 1.5, py - 1.5, 3, 3));
      else if (line.getCurrentPoint() == null) line.moveTo(px, py);
      else line.lineTo(px, py);
    }
    g.draw(line);
  }
}
