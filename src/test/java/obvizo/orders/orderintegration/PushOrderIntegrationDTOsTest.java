/*
 * Checks how a default ObjectMapper maps the order-push DTOs. A request from an ERP drops the
 * fields the DTOs do not hold, and a response listing failed orders comes back equal after a write
 * and a read.
 */
package obvizo.orders.orderintegration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.PushOrderErrorDTO;
import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.PushOrderFailedResponseDTO;
import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.PushOrderInfoDTO;
import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.PushOrderItemDTO;
import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.PushOrderRequestDTO;
import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.PushOrderResponseDTO;
import obvizo.orders.orderintegration.PushOrderIntegrationDTOs.Status;

import org.junit.jupiter.api.Test;

class PushOrderIntegrationDTOsTest {

    private final ObjectMapper objectMapper = new ObjectMapper();

    @Test
    void anErpPushOrderRequestReadsIgnoringUnknownFields() throws Exception {
        // The expected value below has no place for erp_batch at the top or remarks on the order,
        // so the read passes only if both are dropped without error.
        final PushOrderRequestDTO request = objectMapper.readValue("""
                {"action": "upsert", "erp_batch": 7,
                 "orders": [{"order_id": "SO-77", "type_of_order": "bulk", "product_types": ["top"],
                             "tolerance_percent": 2.5, "delivery_date": "2026-09-30", "order_qty": 1200,
                             "remarks": "rush"}]}
                """, PushOrderRequestDTO.class);

        // Equality relies on the DTOs comparing by field values, since request is a separate
        // instance built by Jackson.
        assertEquals(new PushOrderRequestDTO("upsert", List.of(PushOrderItemDTO.builder().orderId("SO-77")
                .typeOfOrder("bulk").productTypes(List.of("top")).tolerancePercent(2.5).deliveryDate("2026-09-30")
                .orderQty(1200).build())), request);
    }

    @Test
    void aPushOrderResponseWithFailuresIsWrittenAndReadBack() throws Exception {
        final PushOrderResponseDTO response = new PushOrderResponseDTO("req-5", 3, List.of(
                new PushOrderFailedResponseDTO(
                        new PushOrderInfoDTO("SO-78", "Uniqlo", "U-13", "AW26", "PO-9", "black", List.of("top"),
                                "top", "sap", "L"),
                        Status.FAILURE,
                        List.of(new PushOrderErrorDTO("E_QTY", "order_qty must be positive")))));

        final String json = objectMapper.writeValueAsString(response);

        // The JSON pointer checks that the Status enum is written as its constant name, "FAILURE",
        // under the camel-case property failedResponses.
        assertEquals("FAILURE", objectMapper.readTree(json).at("/failedResponses/0/status").textValue());
        assertEquals(response, objectMapper.readValue(json, PushOrderResponseDTO.class));
    }
}
