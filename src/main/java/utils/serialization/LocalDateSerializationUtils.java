/*
 * Converts Joda LocalDate values to and from JSON strings in ISO form, e.g. 2026-03-01 for new
 * LocalDate(2026, 3, 1).
 */
package utils.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.LocalDate;

public interface LocalDateSerializationUtils {

    class LocalDateAsStringSerializer extends JsonSerializer<LocalDate> {

        @Override
        public void serialize(final LocalDate value, final JsonGenerator gen, final SerializerProvider serializers)
                throws IOException {
            gen.writeString(value.toString());
        }
    }

    class LocalDateFromStringDeserializer extends JsonDeserializer<LocalDate> {

        @Override
        public LocalDate deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
            // Takes the current token's text and parses it as an ISO date; text in any other form,
            // such as 01/03/2026, makes LocalDate.parse throw an IllegalArgumentException instead
            // of producing a date.
            return LocalDate.parse(jp.getValueAsString());
        }
    }
}
