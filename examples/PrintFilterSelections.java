import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import utils.filters.OrderListingFilterDTOs.OrderListingFilterSelectionDTOLike;

/** Reads an order listing's filter selections, a JSON array of {"key", "values"}, from standard input. */
public class PrintFilterSelections {

    public static void main(final String[] args) throws Exception {
        // Each element goes through the interface's deserializer, which the tests show builds the
        // DTO class that matches its key.
        final List<OrderListingFilterSelectionDTOLike<?>> selections =
                new ObjectMapper().readValue(System.in, new TypeReference<>() {});
        selections.forEach(System.out::println);
    }
}
