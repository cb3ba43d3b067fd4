/*
 * Wraps string identifiers in two separate value types, so code expecting one kind of id will not
 * compile when given the other. Each equals another of its kind holding an equal string, and reads
 * and writes JSON as that bare string.
 */
package obvizo.orders.iddefinitions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.EqualsAndHashCode;

public interface OPLIdDefinitions {

    @EqualsAndHashCode
    final class OPLId {

        private final String value;

        @JsonCreator
        public OPLId(final String value) {
            this.value = value;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }
    }

    @EqualsAndHashCode
    final class UserOPLId {

        private final String value;

        @JsonCreator
        public UserOPLId(final String value) {
            this.value = value;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }
    }
}
