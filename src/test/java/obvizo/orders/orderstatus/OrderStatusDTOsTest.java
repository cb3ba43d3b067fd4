/*
 * Checks the rules for moving between order progress statuses, and the lookups that turn keys and
 * display names into status constants.
 */
package obvizo.orders.orderstatus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;

import obvizo.orders.orderstatus.OrderStatusDTOs.OrderActivityStatus;
import obvizo.orders.orderstatus.OrderStatusDTOs.OrderFactoryAllocationStatus;
import obvizo.orders.orderstatus.OrderStatusDTOs.OrderProgressStatus;

import org.junit.jupiter.api.Test;

class OrderStatusDTOsTest {

    @Test
    void progressStatusTransitions() {
        // A completed order may only go forward to CLOSED here, and a cancelled one may restart at
        // NOT_STARTED but may not resume IN_PROGRESS.
        assertTrue(OrderProgressStatus.COMPLETED.isStatusTransferAllowed(OrderProgressStatus.CLOSED));
        assertFalse(OrderProgressStatus.COMPLETED.isStatusTransferAllowed(OrderProgressStatus.IN_PROGRESS));
        assertTrue(OrderProgressStatus.CANCELLED.isStatusTransferAllowed(OrderProgressStatus.NOT_STARTED));
        assertFalse(OrderProgressStatus.CANCELLED.isStatusTransferAllowed(OrderProgressStatus.IN_PROGRESS));
        // CLOSED is terminal: no move out of it is allowed to any constant, itself included.
        assertTrue(Arrays.stream(OrderProgressStatus.values())
                .noneMatch(OrderProgressStatus.CLOSED::isStatusTransferAllowed));
    }

    @Test
    void statusLookups() {
        assertEquals(OrderProgressStatus.IN_PROGRESS, OrderProgressStatus.fromString("in_progress"));
        assertEquals(OrderProgressStatus.NOT_STARTED, OrderProgressStatus.fromDisplayName("Not Started"));
        // An unknown key throws NoSuchElementException instead of returning an empty Optional,
        // unlike OrderListingFilter.fromString.
        assertThrows(NoSuchElementException.class, () -> OrderProgressStatus.fromString("on_hold"));
        assertEquals(OrderFactoryAllocationStatus.ALLOCATED, OrderFactoryAllocationStatus.fromString("allocated"));
        assertEquals(OrderFactoryAllocationStatus.UNALLOCATED,
                OrderFactoryAllocationStatus.fromDisplayName("Unallocated"));
        // not_required is the only inactive activity status, and it is listed by its key.
        assertEquals(List.of("not_required"), OrderActivityStatus.getInActiveOrderActivityStatus());
        assertTrue(OrderActivityStatus.isNotRequired(OrderActivityStatus.NOT_REQUIRED));
    }
}
