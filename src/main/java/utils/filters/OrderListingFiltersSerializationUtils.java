/*
 * Jackson deserializers for polymorphic order-listing filters: each reads the incoming object as a
 * tree, resolves its "key" text to an OrderListingFilter, and picks the concrete DTO class for
 * that filter. The selection deserializer and the response deserializer use the same grouping:
 * eleven filters read as string-valued DTOs, factory allocation as the map-valued DTO, and
 * delivery date as the date-range DTO. Each class converts the tree with its own static
 * ObjectMapper.
 */
package utils.filters;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import utils.filters.OrderListingFilterDTOs.OrderListingDateRangeFilterResponseDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingDateRangeFilterSelectionDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingFilter;
import utils.filters.OrderListingFilterDTOs.OrderListingFilterResponseDTOLike;
import utils.filters.OrderListingFilterDTOs.OrderListingFilterSelectionDTOLike;
import utils.filters.OrderListingFilterDTOs.OrderListingMapFilterResponseDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingMapFilterSelectionDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingStringFilterResponseDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingStringFilterSelectionDTO;

public interface OrderListingFiltersSerializationUtils {

    class OrderListingFilterSelectionDTODeserializer extends JsonDeserializer<OrderListingFilterSelectionDTOLike<?>> {

        /**
         * This mapper has default configuration, so settings on the mapper that invoked the
         * deserializer are not applied during convertValue; the target DTO classes must be
         * readable through their own annotations alone.
         */
        private static final ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public OrderListingFilterSelectionDTOLike<?> deserialize(final JsonParser jp, final DeserializationContext ctxt)
                throws IOException, JsonProcessingException {
            // The whole object is read as a tree first, so the key can be inspected before the
            // target type is chosen, and the same tree is then converted.
            final JsonNode jsonNode = jp.readValueAsTree();

            // If the object has no "key" field, get returns null and asText throws
            // NullPointerException. Whatever fromString yields for an unrecognised string decides
            // how get() fails here.
            final OrderListingFilter filterKey =
                    OrderListingFilter.fromString(jsonNode.get("key").asText()).get();

            // The case grouping must stay identical to the one in the response deserializer, so a
            // filter carries the same value kind in requests and in responses.
            switch (filterKey) {
                case BUYER_FILTER:
                case STYLE_FILTER:
                case SEASON_FILTER:
                case PO_FILTER:
                case ERP_FILTER:
                case COLOR_FILTER:
                case ORDER_STATUS_FILTER:
                case TYPE_OF_ORDER_FILTER:
                case TNA_STATUS_FILTER:
                case PLANNED_STATUS_FILTER:
                case PRODUCT_CATEGORY_FILTER:
                    return objectMapper.convertValue(jsonNode, OrderListingStringFilterSelectionDTO.class);

                case FACTORY_ALLOCATION_FILTER:
                    return objectMapper.convertValue(jsonNode, OrderListingMapFilterSelectionDTO.class);

                case DELIVERY_DATE_FILTER:
                    return objectMapper.convertValue(jsonNode, OrderListingDateRangeFilterSelectionDTO.class);

            }
            // Reached only when filterKey is a constant not listed in the cases; the method throws
            // here rather than returning null.
            throw new IllegalStateException("Unexpected value: " + filterKey);
        }
    }

    /**
     * Mirrors the selection deserializer but targets the response DTO classes, which also carry a
     * display name derived from the key.
     */
    class OrderListingFilterResponseDTODeserializer
            extends JsonDeserializer<OrderListingFilterResponseDTOLike<?>> {
        private static final ObjectMapper objectMapper = new ObjectMapper();

        @Override
        public OrderListingFilterResponseDTOLike<?> deserialize(final JsonParser jp,
                                                                final DeserializationContext ctxt)
                throws IOException, JsonProcessingException {
            final JsonNode jsonNode = jp.readValueAsTree();

            // This fails the same ways as in the selection deserializer: a missing "key" gives
            // NullPointerException, and an unrecognised one fails in get().
            final OrderListingFilter filterKey =
                    OrderListingFilter.fromString(jsonNode.get("key").asText()).get();

            switch (filterKey) {
                case BUYER_FILTER:
                case STYLE_FILTER:
                case SEASON_FILTER:
                case PO_FILTER:
                case ERP_FILTER:
                case COLOR_FILTER:
                case ORDER_STATUS_FILTER:
                case TYPE_OF_ORDER_FILTER:
                case TNA_STATUS_FILTER:
                case PLANNED_STATUS_FILTER:
                case PRODUCT_CATEGORY_FILTER:
                    return objectMapper.convertValue(jsonNode, OrderListingStringFilterResponseDTO.class);

                case FACTORY_ALLOCATION_FILTER:
                    return objectMapper.convertValue(jsonNode, OrderListingMapFilterResponseDTO.class);

                case DELIVERY_DATE_FILTER:
                    return objectMapper.convertValue(jsonNode, OrderListingDateRangeFilterResponseDTO.class);
            }
            // Throws for any constant the switch does not list, so a newly added filter must be
            // given a case here and in the selection deserializer.
            throw new IllegalStateException("Unexpected value: " + filterKey);
        }
    }
}
