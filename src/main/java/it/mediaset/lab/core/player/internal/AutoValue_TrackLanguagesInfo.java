/*
 * Immutable value holding the audio and text language lists found in the player's tracks and the
 * selected language of each kind, as built by CorePlayerUtil.buildTrackLanguagesInfo. The lists
 * are kept by reference, and equality, hashing and toString cover all four values.
 */
package it.mediaset.lab.core.player.internal;

import java.util.ArrayList;
import java.util.List;

final class AutoValue_TrackLanguagesInfo extends TrackLanguagesInfo {

	public final ArrayList audioLanguages;
	public final ArrayList textLanguages;
	public final String selectedAudioLanguage;
	public final String selectedTextLanguage;

	/**
	 * The parameter order is selected audio, audio list, text list, selected text, which differs
	 * from the field order; swapping the two strings still compiles.
	 */
	public AutoValue_TrackLanguagesInfo(String selectedAudioLanguage, ArrayList audioLanguages, ArrayList textLanguages, String selectedTextLanguage) {
		this.audioLanguages = audioLanguages;
		this.textLanguages = textLanguages;
		this.selectedAudioLanguage = selectedAudioLanguage;
		this.selectedTextLanguage = selectedTextLanguage;
	}

	@Override
	public List getAudioLanguages() {
		return this.audioLanguages;
	}

	@Override
	public String getSelectedAudioLanguage() {
		return this.selectedAudioLanguage;
	}

	@Override
	public String getSelectedTextLanguage() {
		return this.selectedTextLanguage;
	}

	@Override
	public List getTextLanguages() {
		return this.textLanguages;
	}

	@Override
	public boolean equals(Object other) {
		// Lists are compared with List.equals, so order matters: the same languages in a different
		// order make two values unequal.
		return other == this ? true : (boolean) (other instanceof TrackLanguagesInfo && this.audioLanguages.equals(((TrackLanguagesInfo) other).getAudioLanguages()) && this.textLanguages.equals(((TrackLanguagesInfo) other).getTextLanguages()) && (this.selectedAudioLanguage == null ? ((TrackLanguagesInfo) other).getSelectedAudioLanguage() == null : this.selectedAudioLanguage.equals(((TrackLanguagesInfo) other).getSelectedAudioLanguage())) && (this.selectedTextLanguage == null ? ((TrackLanguagesInfo) other).getSelectedTextLanguage() == null : this.selectedTextLanguage.equals(((TrackLanguagesInfo) other).getSelectedTextLanguage())));
	}

	@Override
	public int hashCode() {
		// Both lists are dereferenced, so equals and hashCode need non-null lists; the selected
		// languages may be null and then hash as 0.
		int h = ((this.audioLanguages.hashCode() ^ 1000003) * 1000003) ^ this.textLanguages.hashCode();
		int h2 = ((h * 1000003)) ^ (this.selectedAudioLanguage == null ? 0 : this.selectedAudioLanguage.hashCode());
		return ((h2 * 1000003)) ^ (this.selectedTextLanguage == null ? 0 : this.selectedTextLanguage.hashCode());
	}

	@Override
	public String toString() {
		return "TrackLanguagesInfo{audioLanguages=" + this.audioLanguages + ", textLanguages=" + this.textLanguages + ", selectedAudioLanguage=" + this.selectedAudioLanguage + ", selectedTextLanguage=" + this.selectedTextLanguage + "}";
	}
}
