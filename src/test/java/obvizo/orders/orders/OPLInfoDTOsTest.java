/*
 * Checks that OPLDetails writes to snake-case JSON and reads back to an equal value, and that a
 * read missing a required field fails.
 */
package obvizo.orders.orders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import obvizo.orders.iddefinitions.OPLIdDefinitions.OPLId;
import obvizo.orders.iddefinitions.OPLIdDefinitions.UserOPLId;
import obvizo.orders.iddefinitions.OTLIdDefinitions.OTLId;
import obvizo.orders.orders.OPLInfoDTOs.OPLDetails;
import obvizo.orders.orderstatus.OrderStatusDTOs.OrderProgressStatus;

import org.joda.time.DateTime;
import org.junit.jupiter.api.Test;

class OPLInfoDTOsTest {

    private final ObjectMapper objectMapper = new ObjectMapper();

    @Test
    void oplDetailsAreWrittenAsSnakeCaseJsonAndReadBackEqual() throws Exception {
        // Sets every field through the builder; the three ids are wrapper types that serialize as
        // bare strings.
        final OPLDetails details = OPLDetails.builder()
                .oplId(new OPLId("opl-41"))
                .userOPLId(new UserOPLId("OPL/2026/41"))
                .otlId(new OTLId("otl-9"))
                .productType("jacket")
                .buyer("Patagonia")
                .style("PT-880")
                .pos(List.of("PO-1001", "PO-1002"))
                .deliveryDate(new DateTime(1780000000000L))
                .orderProgressStatus(OrderProgressStatus.IN_PROGRESS)
                .build();

        final String json = objectMapper.writeValueAsString(details);

        // Comparing trees ignores key order and spacing. The expected form shows userOPLId written
        // as user_oplid, the DateTime as epoch milliseconds, and the progress status as its
        // lower-case key in_progress.
        assertEquals(objectMapper.readTree("""
                {"opl_id": "opl-41", "user_oplid": "OPL/2026/41", "otl_id": "otl-9", "product_type": "jacket",
                 "buyer": "Patagonia", "style": "PT-880", "pos": ["PO-1001", "PO-1002"],
                 "delivery_date": 1780000000000, "order_progress_status": "in_progress"}
                """), objectMapper.readTree(json));
        assertEquals(details, objectMapper.readValue(json, OPLDetails.class));
    }

    @Test
    void oplDetailsWithoutARequiredFieldAreRefused() {
        // This JSON leaves out buyer, which the first test sets, and the read must fail with a
        // JsonMappingException rather than build details with no buyer.
        assertThrows(JsonMappingException.class, () -> objectMapper.readValue("""
                {"opl_id": "opl-41", "user_oplid": "OPL/2026/41", "otl_id": "otl-9", "product_type": "jacket",
                 "style": "PT-880", "pos": [], "delivery_date": 1780000000000, "order_progress_status": "closed"}
                """, OPLDetails.class));
    }
}
