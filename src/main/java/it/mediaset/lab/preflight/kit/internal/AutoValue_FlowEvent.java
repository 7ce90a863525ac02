/*
 * Immutable FlowEvent holding a type, an optional code and an optional result, with equality and
 * hashing by value. equals accepts any FlowEvent and compares through its getters, so another
 * implementation with the same three values counts as equal.
 */
package it.mediaset.lab.preflight.kit.internal;

final class AutoValue_FlowEvent extends FlowEvent {

    public final Type type;

    public final Integer code;

    public final Boolean result;

    public AutoValue_FlowEvent(
            Type type,
            Integer code,
            Boolean result) {
        this.type = type;
        this.code = code;
        this.result = result;
    }

    @Override
    public final Type getType() {
        return type;
    }

    @Override
    public final Integer getCode() {
        return code;
    }

    @Override
    public final Boolean getResult() {
        return result;
    }

    @Override
    public final String toString() {
        return "FlowEvent{"
                + "type=" + type + ", "
                + "code=" + code + ", "
                + "result=" + result
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlowEvent) {
            FlowEvent that = (FlowEvent) o;
            // type is compared with equals and never null-checked, so it must be set; code and
            // result may be null, and null matches only null.
            return (this.type.equals(that.getType()))
                    && ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
                    && ((this.result == null) ? (that.getResult() == null) : this.result.equals(that.getResult()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash,
        // with null counting as 0; swapping field order would change the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.type.hashCode();
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= (result == null) ? 0 : this.result.hashCode();
        return h$;
    }

}
