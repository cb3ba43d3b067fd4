/*
 * Defines the filters an order listing knows and the DTOs that carry filter values: selections
 * come in from a client, and responses describe the values on offer. Each filter is an enum
 * constant whose key is its JSON form. Each value kind (string, map, date range) has one selection
 * class and one response class. Each is a Lombok value class with final fields, a builder that
 * Jackson uses when that concrete class is read, and a public all-arguments constructor. Reading
 * through either interface type goes instead to the custom deserializer named on that interface.
 */
package utils.filters;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NonNull;
import lombok.Value;

import utils.CommonUtils;
import utils.filters.FilterDTOs.DateRangeFilterValue;
import utils.filters.FilterDTOs.FilterResponseDTOLike;
import utils.filters.FilterDTOs.FilterSelectionDTOLike;
import utils.filters.FilterDTOs.FilterValue;
import utils.filters.FilterDTOs.MapFilterValue;
import utils.filters.FilterDTOs.StringFilterValue;
import utils.filters.OrderListingFiltersSerializationUtils.OrderListingFilterResponseDTODeserializer;
import utils.filters.OrderListingFiltersSerializationUtils.OrderListingFilterSelectionDTODeserializer;

public interface OrderListingFilterDTOs {

  /**
   * Pairs each filter's wire key, taken from CommonUtils, with the label shown to users.
   */
  enum OrderListingFilter implements FilterDTOs.Filter {
    BUYER_FILTER(CommonUtils.BUYER, "Buyer"),
    STYLE_FILTER(CommonUtils.STYLE, "Style"),
    SEASON_FILTER(CommonUtils.SEASON, "Season"),
    PO_FILTER(CommonUtils.PO, "PO"),
    ERP_FILTER(CommonUtils.ERP, "ERP"),
    COLOR_FILTER(CommonUtils.COLOR, "Color"),
    ORDER_STATUS_FILTER(CommonUtils.ORDER_PROGRESS_STATUS, "Order Status"),
    TYPE_OF_ORDER_FILTER(CommonUtils.TYPE_OF_ORDER, "Type of Order"),
    TNA_STATUS_FILTER(CommonUtils.TNA_STATUS, "TNA Status"),
    PLANNED_STATUS_FILTER(CommonUtils.PLANNED_STATUS, "Planned Status"),
    PRODUCT_CATEGORY_FILTER(CommonUtils.PRODUCT_CATEGORY, "Product Category"),
    FACTORY_ALLOCATION_FILTER(CommonUtils.FACTORY_ALLOCATION_STATUS, "Factory Allocation Status"),
    DELIVERY_DATE_FILTER(CommonUtils.DELIVERY_DATE, "Delivery Date");

    private final String key;
    private final String displayName;

    OrderListingFilter(final String key, final String displayName) {
      this.key = key;
      this.displayName = displayName;
    }

    /**
     * Scans the constants in declaration order and returns the first whose key equals the given
     * string, so a key that no constant uses, such as "warehouse", yields an empty Optional rather
     * than an exception.
     */
    public static Optional<OrderListingFilter> fromString(final String key) {
      return Arrays.stream(OrderListingFilter.values())
          .filter(orderListingFilter -> orderListingFilter.key.equals(key))
          .findFirst();
    }

    /**
     * Makes Jackson write a filter as its key rather than its constant name, so
     * ORDER_STATUS_FILTER is written as "order_status".
     */
    @JsonValue
    @Override
    public String getKey() {
      return key;
    }

    @Override
    public String getDisplayName() {
      return displayName;
    }
  }

  /**
   * Because the deserializer is declared on the interface, a JSON value read as this type is
   * handed to that deserializer rather than to a builder; a list element typed
   * OrderListingFilterSelectionDTOLike<?> is one example.
   */
  @JsonDeserialize(using = OrderListingFilterSelectionDTODeserializer.class)
  interface OrderListingFilterSelectionDTOLike<V extends FilterValue>
      extends FilterSelectionDTOLike<OrderListingFilter, V> {

  }

  @JsonDeserialize(using = OrderListingFilterResponseDTODeserializer.class)
  interface OrderListingFilterResponseDTOLike<V extends FilterValue>
      extends FilterResponseDTOLike<OrderListingFilter, V> {

  }

  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = OrderListingStringFilterSelectionDTO.OrderListingStringFilterSelectionDTOBuilder.class)
  class OrderListingStringFilterSelectionDTO implements OrderListingFilterSelectionDTOLike<StringFilterValue> {

    @NonNull
    OrderListingFilter key;

    @NonNull
    List<StringFilterValue> values;

    /**
     * The empty prefix maps the JSON properties key and values straight onto builder methods of
     * the same names, and ignoreUnknown drops any other property instead of failing the read.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderListingStringFilterSelectionDTOBuilder {}
  }

  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = OrderListingStringFilterResponseDTO.OrderListingStringFilterResponseDTOBuilder.class)
  class OrderListingStringFilterResponseDTO implements OrderListingFilterResponseDTOLike<StringFilterValue> {

    @NonNull
    OrderListingFilter key;

    List<StringFilterValue> values;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderListingStringFilterResponseDTOBuilder {}
  }

  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = OrderListingMapFilterSelectionDTO.OrderListingMapFilterSelectionDTOBuilder.class)
  class OrderListingMapFilterSelectionDTO implements OrderListingFilterSelectionDTOLike<MapFilterValue> {

    @NonNull
    OrderListingFilter key;

    @NonNull
    List<MapFilterValue> values;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderListingMapFilterSelectionDTOBuilder {}
  }

  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = OrderListingMapFilterResponseDTO.OrderListingMapFilterResponseDTOBuilder.class)
  class OrderListingMapFilterResponseDTO implements OrderListingFilterResponseDTOLike<MapFilterValue> {

    @NonNull
    OrderListingFilter key;

    List<MapFilterValue> values;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderListingMapFilterResponseDTOBuilder {}
  }

  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = OrderListingDateRangeFilterSelectionDTO.OrderListingDateRangeFilterSelectionDTOBuilder.class)
  class OrderListingDateRangeFilterSelectionDTO implements OrderListingFilterSelectionDTOLike<DateRangeFilterValue> {

    @NonNull
    OrderListingFilter key;

    @NonNull
    List<DateRangeFilterValue> values;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderListingDateRangeFilterSelectionDTOBuilder {}
  }

  @Value
  @Builder
  @AllArgsConstructor
  @JsonDeserialize(builder = OrderListingDateRangeFilterResponseDTO.OrderListingDateRangeFilterResponseDTOBuilder.class)
  class OrderListingDateRangeFilterResponseDTO implements OrderListingFilterResponseDTOLike<DateRangeFilterValue> {

    @NonNull
    OrderListingFilter key;

    List<DateRangeFilterValue> values;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class OrderListingDateRangeFilterResponseDTOBuilder {}
  }
}
