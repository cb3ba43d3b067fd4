/*
 * Holds one immutable record for an OPL, linked to an OTL, that goes to and from snake_case JSON
 * through Jackson. Lombok generates the constructor, getters, equality and a builder. Jackson
 * deserializes by filling that builder and calling build(). The delivery date travels as an epoch
 * value.
 */
package obvizo.orders.orders;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonNaming;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

import obvizo.orders.iddefinitions.OPLIdDefinitions;
import obvizo.orders.iddefinitions.OTLIdDefinitions;
import obvizo.orders.orderstatus.OrderStatusDTOs;

import org.joda.time.DateTime;

import utils.serialization.DateTimeSerializationUtils;

public interface OPLInfoDTOs {
    /**
     * The builder class is named here so the Jackson deserializer annotation below can refer to
     * it.
     */
    @Builder(builderClassName = "OPLDetailsBuilder")
    @AllArgsConstructor
    @Getter
    @ToString
    @EqualsAndHashCode
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonDeserialize(builder = OPLDetails.OPLDetailsBuilder.class)
    final class OPLDetails {
        @NonNull
        private final OPLIdDefinitions.OPLId oplId;
        @NonNull
        private final OPLIdDefinitions.UserOPLId userOPLId;
        @NonNull
        private final OTLIdDefinitions.OTLId otlId;
        @NonNull
        private final String productType;
        @NonNull
        private final String buyer;
        @NonNull
        private final String style;
        @NonNull
        private final List<String> pos;
        /**
         * The custom serializer and deserializer convert the Joda DateTime to and from an epoch
         * number.
         */
        @NonNull
        @JsonSerialize(using = DateTimeSerializationUtils.DateTimeAsEpochSerializer.class)
        @JsonDeserialize(using = DateTimeSerializationUtils.DateTimeFromEpochDeserializer.class)
        private final DateTime deliveryDate;
        @NonNull
        private final OrderStatusDTOs.OrderProgressStatus orderProgressStatus;

        /**
         * Lombok fills in this empty body. withPrefix "" matches Lombok's builder methods, which
         * are named after the fields. Jackson reads naming and unknown-property settings from the
         * builder, so they are repeated here.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        @JsonNaming(PropertyNamingStrategy.SnakeCaseStrategy.class)
        @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
        public static class OPLDetailsBuilder {

        }
    }
}
