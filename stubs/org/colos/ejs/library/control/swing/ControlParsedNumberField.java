// Stand-in for the simulation library's ControlParsedNumberField, written for this program from its calls.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

/** A field that shows a double variable in the format; Enter with a number sets it, other text changes nothing. */
public class ControlParsedNumberField extends ControlElement {
  private final JTextField field = new JTextField();
  private double value;
  private DecimalFormat format = new DecimalFormat();
  private String shown;

  public ControlParsedNumberField() {
    field.addActionListener(event -> {
      try {
        value = Double.parseDouble(field.getText().trim());
      } catch (NumberFormatException exc) {
        field.setText(shown);
        return;
      }
      shown = null;
      changed("variable", value);
      act("action");
    });
  }

  @Override
  public Object getObject() { return field; }

  @Override
  protected void set(String property, Object newValue) {
    switch (property) {
      case "variable": value = number(newValue); break;
      case "format": format = format(newValue); break;
      default: super.set(property, newValue); return;
    }
    // Only a new value is written, so that a user's typing is kept while the value stands still.
    String text = format.format(value);
    if (!text.equals(shown)) field.setText(shown = text);
  }
}
