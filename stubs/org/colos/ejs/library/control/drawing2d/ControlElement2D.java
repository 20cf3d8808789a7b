// Stand-in for the simulation library's 2D view elements, written for this program from its calls.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/** An element of a drawing panel: position, size and colours. */
public abstract class ControlElement2D extends ControlElement {
  protected final Element element;

  protected ControlElement2D(Element anElement) { element = anElement; }

  @Override
  public Object getObject() { return element; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "x": element.x = number(value); break;
      case "y": element.y = number(value); break;
      case "sizeX": element.sizeX = number(value); break;
      case "sizeY": element.sizeY = number(value); break;
      case "lineColor": case "color": element.lineColor = color(value); break;
      case "fillColor": element.fillColor = color(value); break;
      default:
    }
  }
}
