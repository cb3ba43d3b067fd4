/*
 * Wraps an identifier string in an OTLId value type that equals any OTLId holding an equal string,
 * and reads and writes JSON as that bare string, e.g. "otl-9".
 */
package obvizo.orders.iddefinitions;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import lombok.EqualsAndHashCode;

public interface OTLIdDefinitions {

    @EqualsAndHashCode
    final class OTLId {

        private final String value;

        @JsonCreator
        public OTLId(final String value) {
            this.value = value;
        }

        @JsonValue
        @Override
        public String toString() {
            return this.value;
        }
    }
}
