/*
 * Immutable value describing a text track by source, language and type, all nullable, with
 * null-safe equality, hashing and toString.
 */
package it.mediaset.lab.core.player.internal;

final class AutoValue_TextStream extends TextStream {

	public final String source;
	public final String language;
	public final String type;

	/**
	 * The argument order is source, language, type, which matches the order used by equals,
	 * hashCode and toString.
	 */
	public AutoValue_TextStream(String source, String language, String type) {
		this.source = source;
		this.language = language;
		this.type = type;
	}

	@Override
	public String getLanguage() {
		return this.language;
	}

	@Override
	public String getSource() {
		return this.source;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public boolean equals(Object other) {
		return other == this ? true : (boolean) (other instanceof TextStream && (this.source == null ? ((TextStream) other).getSource() == null : this.source.equals(((TextStream) other).getSource())) && (this.language == null ? ((TextStream) other).getLanguage() == null : this.language.equals(((TextStream) other).getLanguage())) && (this.type == null ? ((TextStream) other).getType() == null : this.type.equals(((TextStream) other).getType())));
	}

	@Override
	public int hashCode() {
		// A null field hashes as 0, so two streams with every field null are equal and share one
		// hash.
		int h = ((((this.source == null ? 0 : this.source.hashCode()) ^ 1000003) * 1000003)) ^ (this.language == null ? 0 : this.language.hashCode());
		return ((h * 1000003)) ^ (this.type == null ? 0 : this.type.hashCode());
	}

	@Override
	public String toString() {
		return "TextStream{source=" + this.source + ", language=" + this.language + ", type=" + this.type + "}";
	}
}
