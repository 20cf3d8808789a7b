// Stand-in for the simulation library's ControlButton, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button with a text; a click runs its action. */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> act("action")); }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    if (property.equals("text")) button.setText(value.toString());
    else super.set(property, value);
  }
}
