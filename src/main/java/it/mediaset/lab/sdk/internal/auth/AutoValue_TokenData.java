/*
 * Immutable record of a session's identifiers and tokens (sid, caToken, beToken, adminBeToken,
 * beTokenDuration) together with the current persona, the persona list and a persona id, every
 * field nullable. Instances come from the nested Builder, either fresh or seeded by toBuilder from
 * an existing value, and build copies the builder's fields into a new object. equals and hashCode
 * cover all eight fields in declaration order, treating null as an ordinary value.
 */
package it.mediaset.lab.sdk.internal.auth;

import androidx.annotation.Nullable;

import it.mediaset.lab.sdk.internal.Personas;

import java.util.List;

 final class AutoValue_TokenData extends TokenData {

  private final String sid;
  private final String caToken;
  private final String beToken;
  private final Personas persona;
  /**
   * The list is stored as the builder held it, not copied, so changing that list later also
   * changes what equals, hashCode and toString see.
   */
  private final List<Personas> personas;
  private final String adminBeToken;
  private final Long beTokenDuration;
  private final String personaId;

  /**
   * Private: the Builder's build method is the caller, and it passes the fields on without any
   * null or required-field check.
   */
  private AutoValue_TokenData(
      @Nullable String sid,
      @Nullable String caToken,
      @Nullable String beToken,
      @Nullable Personas persona,
      @Nullable List<Personas> personas,
      @Nullable String adminBeToken,
      @Nullable Long beTokenDuration,
      @Nullable String personaId) {
    this.sid = sid;
    this.caToken = caToken;
    this.beToken = beToken;
    this.persona = persona;
    this.personas = personas;
    this.adminBeToken = adminBeToken;
    this.beTokenDuration = beTokenDuration;
    this.personaId = personaId;
  }

  @Nullable
  @Override
  public String sid() {
    return sid;
  }

  @Nullable
  @Override
  public String caToken() {
    return caToken;
  }

  @Nullable
  @Override
  public String beToken() {
    return beToken;
  }

  @Nullable
  @Override
  public Personas persona() {
    return persona;
  }

  @Nullable
  @Override
  public List<Personas> personas() {
    return personas;
  }

  @Nullable
  @Override
  public String adminBeToken() {
    return adminBeToken;
  }

  @Nullable
  @Override
  public Long beTokenDuration() {
    return beTokenDuration;
  }

  @Nullable
  @Override
  public String personaId() {
    return personaId;
  }

  @Override
  public String toString() {
    return "TokenData{"
        + "sid=" + sid + ", "
        + "caToken=" + caToken + ", "
        + "beToken=" + beToken + ", "
        + "persona=" + persona + ", "
        + "personas=" + personas + ", "
        + "adminBeToken=" + adminBeToken + ", "
        + "beTokenDuration=" + beTokenDuration + ", "
        + "personaId=" + personaId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TokenData implementation can match, because the other object is read through its
    // accessors; each field pair is equal when both are null or equals returns true, so sid "a"
    // against a null sid makes the whole comparison false.
    if (o instanceof TokenData) {
      TokenData that = (TokenData) o;
      return (this.sid == null ? that.sid() == null : this.sid.equals(that.sid()))
           && (this.caToken == null ? that.caToken() == null : this.caToken.equals(that.caToken()))
           && (this.beToken == null ? that.beToken() == null : this.beToken.equals(that.beToken()))
           && (this.persona == null ? that.persona() == null : this.persona.equals(that.persona()))
           && (this.personas == null ? that.personas() == null : this.personas.equals(that.personas()))
           && (this.adminBeToken == null ? that.adminBeToken() == null : this.adminBeToken.equals(that.adminBeToken()))
           && (this.beTokenDuration == null ? that.beTokenDuration() == null : this.beTokenDuration.equals(that.beTokenDuration()))
           && (this.personaId == null ? that.personaId() == null : this.personaId.equals(that.personaId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each field multiplies the running hash by 1000003 and XORs in the field's
    // hashCode, or 0 for null, so each field's position in the sequence is mixed into the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (sid == null) ? 0 : sid.hashCode();
    h$ *= 1000003;
    h$ ^= (caToken == null) ? 0 : caToken.hashCode();
    h$ *= 1000003;
    h$ ^= (beToken == null) ? 0 : beToken.hashCode();
    h$ *= 1000003;
    h$ ^= (persona == null) ? 0 : persona.hashCode();
    h$ *= 1000003;
    h$ ^= (personas == null) ? 0 : personas.hashCode();
    h$ *= 1000003;
    h$ ^= (adminBeToken == null) ? 0 : adminBeToken.hashCode();
    h$ *= 1000003;
    h$ ^= (beTokenDuration == null) ? 0 : beTokenDuration.hashCode();
    h$ *= 1000003;
    h$ ^= (personaId == null) ? 0 : personaId.hashCode();
    return h$;
  }

  @Override
  public TokenData.Builder toBuilder() {
    return new AutoValue_TokenData.Builder(this);
  }

   /**
    * Mutable, with public fields; a fresh Builder starts with every field null, and build can be
    * called repeatedly, each call producing a separate TokenData from the current field values.
    */
   public static final class Builder extends TokenData.Builder {
    public String sid;
    public String caToken;
    public String beToken;
    public Personas persona;
    public List<Personas> personas;
    public String adminBeToken;
    public Long beTokenDuration;
    public String personaId;
    public Builder() {
    }
    /**
     * Reads through the accessors, so it accepts any TokenData implementation, not just this
     * class.
     */
    private Builder(TokenData source) {
      this.sid = source.sid();
      this.caToken = source.caToken();
      this.beToken = source.beToken();
      this.persona = source.persona();
      this.personas = source.personas();
      this.adminBeToken = source.adminBeToken();
      this.beTokenDuration = source.beTokenDuration();
      this.personaId = source.personaId();
    }
    @Override
    public final TokenData.Builder sid(String sid) {
      this.sid = sid;
      return this;
    }
    @Override
    public final TokenData.Builder caToken(String caToken) {
      this.caToken = caToken;
      return this;
    }
    @Override
    public final TokenData.Builder beToken(String beToken) {
      this.beToken = beToken;
      return this;
    }
    @Override
    public final TokenData.Builder persona(Personas persona) {
      this.persona = persona;
      return this;
    }
    @Override
    public final TokenData.Builder personas(List<Personas> personas) {
      this.personas = personas;
      return this;
    }
    @Override
    public final TokenData.Builder adminBeToken(String adminBeToken) {
      this.adminBeToken = adminBeToken;
      return this;
    }
    @Override
    public final TokenData.Builder beTokenDuration(Long beTokenDuration) {
      this.beTokenDuration = beTokenDuration;
      return this;
    }
    @Override
    public final TokenData.Builder personaId(String personaId) {
      this.personaId = personaId;
      return this;
    }
    @Override
    public final TokenData build() {
      return new AutoValue_TokenData(
          this.sid,
          this.caToken,
          this.beToken,
          this.persona,
          this.personas,
          this.adminBeToken,
          this.beTokenDuration,
          this.personaId);
    }
  }

}
