// Stand-in for the simulation library's ControlDrawingPanel, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/** A panel that draws its child elements in its own units; a mouse press runs pressaction. */
public class ControlDrawingPanel extends ControlElement {
  protected final DrawingPanel2D panel;

  public ControlDrawingPanel() { this(new DrawingPanel2D()); }

  protected ControlDrawingPanel(DrawingPanel2D aPanel) {
    panel = aPanel;
    panel.addMouseListener(new MouseAdapter() {
      @Override
      public void mousePressed(MouseEvent event) { act("pressaction"); }
    });
  }

  @Override
  public Object getObject() { return panel; }

  @Override
  protected void add(ControlElement child) { panel.addElement((Element) child.getObject()); }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "minimumX": panel.minimumX = number(value); break;
      case "maximumX": panel.maximumX = number(value); break;
      case "minimumY": panel.minimumY = number(value); break;
      case "maximumY": panel.maximumY = number(value); break;
      case "square": panel.square = bool(value); break;
      case "autoscaleX": panel.autoscaleX = bool(value); break;
      case "autoscaleY": panel.autoscaleY = bool(value); break;
      case "interiorBackground": panel.interiorBackground = color(value); break;
      default: super.set(property, value);
    }
  }

  @Override
  protected void refresh() { panel.repaint(); }
}
