/*
 * Defines the JSON shapes of filters with Jackson and Lombok. A Filter supplies a key and a
 * display name, and the two DTO-like interfaces pair such a key with a list of values. Response
 * shapes also expose a display name taken from the key, while selection shapes carry only key and
 * values. Three value kinds implement the empty FilterValue marker: a start/end date range, a bare
 * string, and a key/display-name pair. The date-range and pair classes are read back through their
 * Lombok builders.
 */
package utils.filters;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NonNull;

import org.joda.time.LocalDate;

import utils.serialization.LocalDateSerializationUtils;

public interface FilterDTOs {

  /**
   * These property names are shared by both DTO-like interfaces, so responses and selections use
   * the same JSON field names.
   */
  String KEY = "key";
  String DISPLAY_NAME = "displayName";
  String VALUES = "values";

  interface FilterResponseDTOLike<K extends Filter, V extends FilterValue> {

    @JsonProperty(KEY)
    @NonNull
    K getKey();

    /**
     * The display name is not stored anywhere: it is read from the key on each call, so the
     * serialized displayName always matches the key's own.
     */
    @JsonProperty(DISPLAY_NAME)
    @NonNull
    default String getDisplayName() {
      return getKey().getDisplayName();
    }

    @JsonProperty(VALUES)
    List<V> getValues();
  }

  interface FilterSelectionDTOLike<K extends Filter, V extends FilterValue> {

    @JsonProperty(KEY)
    @NonNull
    K getKey();

    @JsonProperty(VALUES)
    @NonNull
    List<V> getValues();
  }

  interface Filter {

    @NonNull
    String getKey();

    String getDisplayName();
  }

  /**
   * Has no methods; it only bounds the value type parameter V in the DTO-like interfaces.
   */
  interface FilterValue {

  }

  @Data
  @Builder(toBuilder = true)
  @AllArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = DateRangeFilterValue.DateRangeFilterValueBuilder.class)
  final class DateRangeFilterValue implements FilterValue {

    @JsonSerialize(using = LocalDateSerializationUtils.LocalDateAsStringSerializer.class)
    @JsonDeserialize(using = LocalDateSerializationUtils.LocalDateFromStringDeserializer.class)
    @NonNull
    private final LocalDate start;

    @JsonSerialize(using = LocalDateSerializationUtils.LocalDateAsStringSerializer.class)
    @JsonDeserialize(using = LocalDateSerializationUtils.LocalDateFromStringDeserializer.class)
    @NonNull
    private final LocalDate end;

    /**
     * Optional; with NON_NULL it is left out of the output when null.
     */
    private final String type;

    /**
     * An empty prefix matches Lombok's builder method names (start(..), end(..), type(..)), and
     * ignoreUnknown lets extra JSON fields pass during building.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class DateRangeFilterValueBuilder {

    }
  }

  final class StringFilterValue implements FilterValue {

    private final String value;

    @JsonCreator
    public StringFilterValue(final String value) {
      this.value = value;
    }

    @JsonValue
    @Override
    public String toString() {
      return this.value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public boolean equals(final Object o) {
      if (o == this) {
        return true;
      }
      if (!(o instanceof StringFilterValue)) {
        return false;
      }
      final StringFilterValue other = (StringFilterValue) o;
      // Two instances are equal when both values are null or when the values are equal strings.
      if (this.value == null ? other.value != null : !this.value.equals(other.value)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      final int PRIME = 59;
      int result = 1;
      // A null value hashes to 1 * 59 + 43 = 102, which keeps hashCode consistent with the null
      // handling in equals.
      result = result * PRIME + (this.value == null ? 43 : this.value.hashCode());
      return result;
    }
  }

  @Data
  @Builder(toBuilder = true)
  @AllArgsConstructor
  @JsonIgnoreProperties(ignoreUnknown = true)
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @JsonDeserialize(builder = MapFilterValue.MapFilterValueBuilder.class)
  final class MapFilterValue implements FilterValue {
    /**
     * The JSON names are swapped relative to the field names: {"value":"f1","displayName":"Factory
     * One"} gives key "f1" and value "Factory One".
     */
    @JsonProperty("value")
    private final String key;
    @JsonProperty("displayName")
    private final String value;

    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    public static class MapFilterValueBuilder {}
  }
}
