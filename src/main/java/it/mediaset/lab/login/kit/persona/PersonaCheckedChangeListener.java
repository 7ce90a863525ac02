/*
 * Keeps a pair of gender checkboxes exclusive and records the chosen value in the add fragment, or
 * an empty string when a box is cleared.
 */
package it.mediaset.lab.login.kit.persona;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Unchecks the other checkbox and passes the checked value to the fragment.
 */
public final class PersonaCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
	
	public final PersonaAddFragment fragment;
	public final CheckBox checkBox;
	public final String value;
	
	public PersonaCheckedChangeListener(PersonaAddFragment fragment, CheckBox checkBox, String value) {
		this.fragment = fragment;
		this.checkBox = checkBox;
		this.value = value;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton v, boolean isChecked) {
		if (isChecked) {
			// The other box is unchecked before the value is stored. If it carries a listener like
			// this one, its setGender("") call runs first and cannot wipe the new value.
			CompoundButton otherCheckbox = this.checkBox;
			if (otherCheckbox.isChecked()) {
				otherCheckbox.setChecked(false);
			}
			fragment.setGender(value);
		} else {
			fragment.setGender("");
		}
	}
}
