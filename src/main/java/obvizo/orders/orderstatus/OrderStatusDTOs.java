/*
 * Defines three order status enums, each with a wire string that Jackson writes and reads back,
 * plus a display label, and a shared table of which progress statuses may follow which. The string
 * lookups scan the constants and match ignoring case. isStatusTransferAllowed reads the current
 * status's row from allowedStatusTransitionMap, so each progress constant needs an entry there, or
 * the lookup returns null and the stream call throws.
 */
package obvizo.orders.orderstatus;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public interface OrderStatusDTOs {

    static enum OrderProgressStatus {
        NOT_STARTED("not_started", "NOT STARTED", true),
        IN_PROGRESS("in_progress", "IN PROGRESS", true),
        COMPLETED("completed", "COMPLETED", true),
        CLOSED("closed", "CLOSED", true),
        /**
         * CANCELLED is the only progress status flagged inactive.
         */
        CANCELLED("cancelled", "CANCELLED", false);

        private final String status;
        private final String displayName;
        private final boolean isActive;

        OrderProgressStatus(String status, String displayName, boolean isActive) {
            this.status = status;
            this.displayName = displayName;
            this.isActive = isActive;
        }

        /**
         * Because toString returns the wire string, both JSON output and string concatenation show
         * "in_progress" rather than the constant name IN_PROGRESS.
         */
        @JsonValue
        public String toString() {
            return status;
        }

        /**
         * Returns true when the target appears in this status's row. For example, COMPLETED to
         * CLOSED is true and COMPLETED to IN_PROGRESS is false. A null target gives false.
         * NOT_STARTED and IN_PROGRESS list themselves, so staying put is allowed for them but not
         * for the other three.
         */
        public boolean isStatusTransferAllowed(OrderProgressStatus orderProgressStatus) {
            return allowedStatusTransitionMap.get(this)
                    .stream()
                    .anyMatch(allowedStatus -> allowedStatus == orderProgressStatus);
        }

        /**
         * Case is ignored, so "IN_PROGRESS" and "in_progress" both give IN_PROGRESS. An unknown or
         * null key matches nothing, and get() then throws NoSuchElementException, which fails JSON
         * parsing.
         */
        @JsonCreator
        public static OrderProgressStatus fromString(String key) {
            return Arrays.stream(OrderProgressStatus.values())
                    .filter(orderProgressStatus -> orderProgressStatus.status.equalsIgnoreCase(key))
                    .findFirst()
                    .get();
        }

        /**
         * Matches the space-separated label, so "in progress" gives IN_PROGRESS, while
         * "in_progress" matches nothing and throws here.
         */
        public static OrderProgressStatus fromDisplayName(String key) {
            return Arrays.stream(OrderProgressStatus.values())
                    .filter(orderProgressStatus -> orderProgressStatus.displayName.equalsIgnoreCase(key))
                    .findFirst()
                    .get();
        }

        public boolean isActive() {
            return isActive;
        }

        public String getStatus() {
            return status;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    /**
     * As an interface field this map is public, static and final, and it is filled once by an
     * instance initializer in an anonymous HashMap subclass. CLOSED maps to an empty list, so
     * nothing may follow it. CANCELLED may only return to NOT_STARTED.
     */
    Map<OrderProgressStatus, List<OrderProgressStatus>> allowedStatusTransitionMap = new HashMap<OrderProgressStatus, List<OrderProgressStatus>>() {{
        put(OrderProgressStatus.NOT_STARTED, Arrays.asList(
                OrderProgressStatus.NOT_STARTED,
                OrderProgressStatus.CANCELLED,
                OrderProgressStatus.IN_PROGRESS,
                OrderProgressStatus.CLOSED,
                OrderProgressStatus.COMPLETED
        ));

        put(OrderProgressStatus.IN_PROGRESS, Arrays.asList(
                OrderProgressStatus.IN_PROGRESS,
                OrderProgressStatus.COMPLETED,
                OrderProgressStatus.CLOSED,
                OrderProgressStatus.CANCELLED
        ));

        put(OrderProgressStatus.COMPLETED, Collections.singletonList(OrderProgressStatus.CLOSED));
        put(OrderProgressStatus.CANCELLED, Collections.singletonList(OrderProgressStatus.NOT_STARTED));
        put(OrderProgressStatus.CLOSED, Collections.emptyList());
    }};

    /**
     * The wire value is upper case and the label is capitalised. Both lookups ignore case, so
     * "allocated" resolves to ALLOCATED through either method.
     */
    static enum OrderFactoryAllocationStatus {
        UNALLOCATED("UNALLOCATED", "Unallocated"),
        ALLOCATED("ALLOCATED", "Allocated");

        private final String asString;
        private final String displayName;

        OrderFactoryAllocationStatus(String asString, String displayName) {
            this.asString = asString;
            this.displayName = displayName;
        }

        @JsonCreator
        public static OrderFactoryAllocationStatus fromString(String key) {
            return Arrays.stream(OrderFactoryAllocationStatus.values())
                    .filter(orderFactoryAllocationStatus -> orderFactoryAllocationStatus.asString.equalsIgnoreCase(key))
                    .findFirst()
                    .get();
        }

        public static OrderFactoryAllocationStatus fromDisplayName(String key) {
            return Arrays.stream(OrderFactoryAllocationStatus.values())
                    .filter(orderFactoryAllocationStatus -> orderFactoryAllocationStatus.displayName.equalsIgnoreCase(key))
                    .findFirst()
                    .get();
        }

        @JsonValue
        public String toString() {
            return asString;
        }

        public String getAsString() {
            return asString;
        }

        public String getDisplayName() {
            return displayName;
        }
    }

    static enum OrderActivityStatus {
        NOT_REQUIRED("not_required", "NOT_REQUIRED", false),;

        private final String status;
        private final String displayName;
        private final boolean isActive;

        OrderActivityStatus(String status, String displayName, boolean isActive) {
            this.status = status;
            this.displayName = displayName;
            this.isActive = isActive;
        }

        @JsonValue
        public String toString() {
            return status;
        }

        /**
         * Collects the wire strings of constants whose flag is false. With NOT_REQUIRED as the
         * only constant, this gives ["not_required"]. A new list is built on each call.
         */
        public static List<String> getInActiveOrderActivityStatus() {
            return Arrays.stream(OrderActivityStatus.values())
                    .filter(status -> !status.isActive())
                    .map(OrderActivityStatus::getStatus)
                    .collect(Collectors.toList());
        }

        /**
         * Compares by identity, which is sound for enum constants. A null argument simply returns
         * false.
         */
        public static boolean isNotRequired(OrderActivityStatus status) {
            return status == NOT_REQUIRED;
        }

        public String getStatus() {
            return status;
        }

        public String getDisplayName() {
            return displayName;
        }

        public boolean isActive() {
            return isActive;
        }
    }
}
