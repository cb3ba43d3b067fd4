/*
 * Checks reading and writing of order-listing filter lists through the interface types, where each
 * element's class depends on its key. Selections read into the matching string, map or date-range
 * DTO, and bad selections are refused. Offered filters are written with a display name and read
 * back equal.
 */
package utils.filters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.joda.time.LocalDate;
import org.junit.jupiter.api.Test;

import utils.filters.FilterDTOs.DateRangeFilterValue;
import utils.filters.FilterDTOs.MapFilterValue;
import utils.filters.FilterDTOs.StringFilterValue;
import utils.filters.OrderListingFilterDTOs.OrderListingDateRangeFilterResponseDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingDateRangeFilterSelectionDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingFilter;
import utils.filters.OrderListingFilterDTOs.OrderListingFilterResponseDTOLike;
import utils.filters.OrderListingFilterDTOs.OrderListingFilterSelectionDTOLike;
import utils.filters.OrderListingFilterDTOs.OrderListingMapFilterResponseDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingMapFilterSelectionDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingStringFilterResponseDTO;
import utils.filters.OrderListingFilterDTOs.OrderListingStringFilterSelectionDTO;

class OrderListingFilterDTOsTest {

    /**
     * The anonymous TypeReference keeps the generic element type at run time, so each list entry
     * is read as OrderListingFilterSelectionDTOLike and goes through the deserializer named on
     * that interface.
     */
    private static final TypeReference<List<OrderListingFilterSelectionDTOLike<?>>> SELECTIONS =
            new TypeReference<>() {};

    private final ObjectMapper objectMapper = new ObjectMapper();

    private final MapFilterValue allocated = new MapFilterValue("ALLOCATED", "Allocated");
    /**
     * A March range whose start and end are written as ISO date strings, with ex_factory as its
     * type.
     */
    private final DateRangeFilterValue march =
            new DateRangeFilterValue(new LocalDate(2026, 3, 1), new LocalDate(2026, 3, 31), "ex_factory");

    @Test
    void selectionsReadIntoTheDTOOfTheirKey() throws Exception {
        // Each kind of value has its own JSON shape: string values are bare strings, map values
        // are objects with value and displayName, and date ranges are objects with start, end and
        // type.
        final String json = """
                [{"key": "season", "values": ["SS26", "AW26"]},
                 {"key": "factory_allocation_status", "values": [{"value": "ALLOCATED", "displayName": "Allocated"}]},
                 {"key": "delivery_date", "values": [{"start": "2026-03-01", "end": "2026-03-31", "type": "ex_factory"}]}]
                """;

        assertEquals(List.of(
                new OrderListingStringFilterSelectionDTO(OrderListingFilter.SEASON_FILTER,
                        List.of(new StringFilterValue("SS26"), new StringFilterValue("AW26"))),
                new OrderListingMapFilterSelectionDTO(OrderListingFilter.FACTORY_ALLOCATION_FILTER, List.of(allocated)),
                new OrderListingDateRangeFilterSelectionDTO(OrderListingFilter.DELIVERY_DATE_FILTER, List.of(march))),
                objectMapper.readValue(json, SELECTIONS));
    }

    @Test
    void selectionsWithAnUnknownKeyOrAMissingRequiredFieldAreRefused() {
        // Three ways to fail: a key that no filter uses, a po selection with no values, and a
        // delivery date range missing its start.
        for (final String json : List.of(
                "[{\"key\": \"warehouse\", \"values\": [\"W1\"]}]",
                "[{\"key\": \"po\"}]",
                "[{\"key\": \"delivery_date\", \"values\": [{\"end\": \"2026-03-31\"}]}]")) {
            // Passing the JSON as the message names the input that did not throw.
            assertThrows(JsonMappingException.class, () -> objectMapper.readValue(json, SELECTIONS), json);
        }
    }

    @Test
    void offeredFiltersAreWrittenWithTheirDisplayNameAndReadBack() throws Exception {
        final List<OrderListingFilterResponseDTOLike<?>> offered = List.of(
                new OrderListingStringFilterResponseDTO(OrderListingFilter.ORDER_STATUS_FILTER,
                        List.of(new StringFilterValue("in_progress"))),
                new OrderListingMapFilterResponseDTO(OrderListingFilter.FACTORY_ALLOCATION_FILTER, List.of(allocated)),
                new OrderListingDateRangeFilterResponseDTO(OrderListingFilter.DELIVERY_DATE_FILTER, List.of(march)));

        final String json = objectMapper.writeValueAsString(offered);

        // Each written entry gains the filter's displayName beside its key and values, e.g. "Order
        // Status" for ORDER_STATUS_FILTER.
        assertEquals(objectMapper.readTree("""
                [{"key": "order_status", "displayName": "Order Status", "values": ["in_progress"]},
                 {"key": "factory_allocation_status", "displayName": "Factory Allocation Status",
                  "values": [{"value": "ALLOCATED", "displayName": "Allocated"}]},
                 {"key": "delivery_date", "displayName": "Delivery Date",
                  "values": [{"start": "2026-03-01", "end": "2026-03-31", "type": "ex_factory"}]}]
                """), objectMapper.readTree(json));
        // The read-back must equal the originals even though each entry now also carries
        // displayName, which no DTO field holds.
        assertEquals(offered, objectMapper.readValue(json, new TypeReference<List<OrderListingFilterResponseDTOLike<?>>>() {}));
    }
}
