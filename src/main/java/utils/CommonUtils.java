/*
 * Holds the string keys shared across the program as interface constants, which Java makes
 * implicitly public static final, so code can use them either by qualifying with the interface
 * name or by implementing it.
 */
package utils;

public interface CommonUtils {

    String FACTORY_ID = "factory_id";
    String ACCOUNT_ID = "account_id";
    /**
     * Unlike the snake_case values around it, this value is upper case, so a lookup by "id" will
     * not match it.
     */
    String ID = "ID";
    String BUYER = "buyer";
    String STYLE = "style";
    String SEASON = "season";
    String ERP = "erp";
    String PO = "po";
    String COLOR = "color";
    String SIZE = "size";
    String PRODUCT_TYPE = "product_type";
    String PRODUCT_CATEGORY = "product_category";
    String EXTERNAL_ORDER_REF_KEY = "external_order_ref_key";
    String PRODUCT_CODE = "product_code";
    String SMV = "smv";
    String MAN_POWER = "man_power";
    String HELPER = "helper";
    String IRON_MAN = "iron_man";
    String QTY = "qty";
    String SHIPPABLE_QTY = "shippable_qty";
    String PLANNED_QTY = "planned_qty";
    String MAX_LOAD_QTY = "max_load_qty";
    String PRODUCED_QTY = "produced_qty";
    String TO_BE_ALLOCATED_QTY = "to_be_allocated_qty";

    String TOLERANCE_PERCENTAGE = "tolerance_percentage";
    String DELIVERY_DATE = "delivery_date";

    String ORDER_DATE = "order_date";

    String TYPE_OF_ORDER = "type_of_order";
    String DESTINATION = "destination";
    String SHIPMENT_MODE = "shipment_mode";
    String CUT_MAKE_COST = "cut_make_cost";
    String AUXILIARY_FIELDS = "auxiliary_fields";

    /**
     * The constant name and its value differ: ORDER_PROGRESS_STATUS maps to "order_status", not
     * "order_progress_status".
     */
    String ORDER_PROGRESS_STATUS = "order_status";
    String ORDER_ACTIVITY_STATUS = "order_activity_status";
    String TNA_STATUS = "tna_status";
    String PLANNED_STATUS = "planned_status";
    String FACTORY_ALLOCATION_STATUS = "factory_allocation_status";
    String PRODUCT_TYPE_INFO = "product_type_info";
    String FIELDS = "fields";
    /**
     * KEY and VALUE are the single letters "k" and "v"; FilterDTOs also declares a KEY ("key"), so
     * a class implementing both interfaces must qualify KEY or the reference is ambiguous.
     */
    String KEY = "k";
    String VALUE = "v";

    String PLAN_ID = "plan_id";

    String ORDER_ITEM_ID = "order_item_id";
}
