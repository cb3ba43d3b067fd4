/*
 * Converts Joda DateTime values to and from JSON numbers counting milliseconds since the epoch.
 */
package utils.serialization;

import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonSerializer;
import com.fasterxml.jackson.databind.SerializerProvider;

import java.io.IOException;

import org.joda.time.DateTime;

public interface DateTimeSerializationUtils {

    class DateTimeAsEpochSerializer extends JsonSerializer<DateTime> {

        @Override
        public void serialize(final DateTime value, final JsonGenerator gen, final SerializerProvider serializers)
                throws IOException {
            // Only the instant is written, so new DateTime(1780000000000L) becomes 1780000000000
            // and its time zone is dropped.
            gen.writeNumber(value.getMillis());
        }
    }

    class DateTimeFromEpochDeserializer extends JsonDeserializer<DateTime> {

        @Override
        public DateTime deserialize(final JsonParser jp, final DeserializationContext ctxt) throws IOException {
            // The single-argument constructor puts the instant in the default time zone, so a
            // value read back can differ in zone from the one written.
            return new DateTime(jp.getLongValue());
        }
    }
}
