// Stand-in for the simulation library's ControlTwoStateButton, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

/** A button for a boolean variable: true shows textOn and a click runs actionOn; false, textOff and actionOff. */
public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private boolean state;
  private String textOn = "", textOff = "";

  public ControlTwoStateButton() {
    button.addActionListener(event -> {
      boolean wasOn = state;
      changed("variable", !wasOn);
      act(wasOn ? "actionOn" : "actionOff");
    });
  }

  @Override
  public Object getObject() { return button; }

  @Override
  protected void set(String property, Object value) {
    switch (property) {
      case "variable": state = bool(value); break;
      case "textOn": textOn = value.toString(); break;
      case "textOff": textOff = value.toString(); break;
      default: super.set(property, value); return;
    }
    button.setText(state ? textOn : textOff);
  }
}
