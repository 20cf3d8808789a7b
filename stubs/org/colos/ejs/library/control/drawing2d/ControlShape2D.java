// Stand-in for the simulation library's ControlShape2D, written for this program from its calls.
package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement2D {
  public ControlShape2D() { super(new ElementShape()); }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("style")) ((ElementShape) element).style = value.toString();
    else if (property.equals("elementposition")) ((ElementShape) element).position = value.toString();
    else super.set(property, value);
  }
}
