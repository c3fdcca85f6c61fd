/*
 * Lists the server endpoints as enum constants, each pairing a short id with a relative path
 * pattern. Braced names such as {channelId} or {orderId} mark path segments the pattern leaves
 * open, and constants without braces have a fixed path. Every pattern starts with the 1.0 version
 * segment under either the public or the private prefix. Many private patterns then carry
 * {channelId}, {storeId} and {languageId} in that order, while the rest use a flat operation name.
 */
package com.pelbetro.store.utils.event

/**
 * The id is separate from the constant name and often differs from it, as NEW_IN has id
 * NewProducts and GET_ORDERS_LIST has OrdersList; each id occurs once in this enum, so it tells
 * constants apart even where two patterns are equal.
 */
enum class ApiEndpoint(val id: String, val pattern: String) {

    /**
     * LOGIN is the only constant under the public prefix; every other pattern sits under the
     * private one.
     */
    LOGIN("LOGIN", "ecommerce-sysinternal-public/1.0/ws_sysinternal/login"),

    CATEGORIES("Categories", "ecommerce-sysinternal-private/1.0/getCategoriesNavigation"),
    /**
     * BLOCKS_ORDER leaves five segments open: the usual channel, store and language plus
     * {platformId} and {context}.
     */
    BLOCKS_ORDER("BlocksOrder", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/{platformId}/{context}/blocksOrder"),
    /**
     * {template} sits between fixed segments, so with template X the path ends in
     * .../block/product/X/template.
     */
    BLOCK_PRODUCT("BlockProduct", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/block/product/{template}/template"),
    BLOCK_BANNER("BlockBanner", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/homepage/block/banner"),
    BLOCK_CATEGORY("BlockCategory", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/homepage/block/category"),
    INVALID_CATEGORIES("InvalidCategories","ecommerce-sysinternal-private/1.0/getInvalidCategoriesNavigation"),
    INITIAL_CONFIGURATION("InitialConfiguration", "ecommerce-sysinternal-private/1.0/getInitialConfiguration"),
    SEND_DATA_ON_RESUME("SendDataOnResume", "ecommerce-sysinternal-private/1.0/sendDataOnResume"),
    NEW_IN("NewProducts", "ecommerce-sysinternal-private/1.0/getAllNewInVariants"),
    REFRESHABLE_INDICATORS("RefreshableIndicators", "ecommerce-sysinternal-private/1.0/checkRefreshableIndicators"),
    SETTINGS_MENU("SettingsMenu","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/menu"),
    PRODUCTS_LIST("ProductsList","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list"),

    PRODUCTS_LIST_FILTERS("ProductsListFilters","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list/filter"),
    PRODUCTS_LIST_SORTS("ProductsListSorts","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/product/list/sort"),

    /**
     * Only the campaign id is open after the language segment; the trailing version/2 is fixed
     * text, not a placeholder.
     */
    CAMPAIGN_DETAILS("CampaignDetails", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/campaign/{campaignId}/detail/version/2"),
    CHECK_LAUNCH_MESSAGES("CheckLaunchMessages","ecommerce-sysinternal-private/1.0/checkLaunchMessages"),

    POPULAR_SEARCHES("PopularSearches", "ecommerce-sysinternal-private/1.0/getMostSearched"),
    REGISTER_SEARCH_TERM("RegisterSearchTerm", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/search/recent/searched"),
    SEARCH_SUGGESTIONS("SearchSuggestions", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/search/suggestion"),


    /**
     * Adds a {countryId} segment after the fixed freeshipping/country path.
     */
    FREE_SHIPPING("FreeShipping","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/freeshipping/country/{countryId}"),


    COLOR_PALETTES("ColorPalettes","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/layout/palette/color"),
    TEMPLATE("Template","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/layout/template/{id}"),

    //My Likes
    CUSTOMER_LIKES("CustomerLikes","ecommerce-sysinternal-private/1.0/likes/customerLikes/{userId}/{type}"),
    /**
     * The liked item is identified by {type} and {id}; REMOVE_LIKE repeats this path and appends
     * customerId/{customerId}.
     */
    LIKES("Likes","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/likes/type/{type}/id/{id}"),
    REMOVE_LIKE("RemoveLike","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/likes/type/{type}/id/{id}/customerId/{customerId}"),

    //Category
    CATEGORY_DETAIL("CategoryDetail","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/category/{categoryId}/detail"),
    /**
     * Same pattern as BLOCK_CATEGORY; only the id CategoryDetailBlocks tells the two apart.
     */
    CATEGORY_DETAIL_BLOCKS("CategoryDetailBlocks","ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/homepage/block/category"),


    /**
     * All seven push notification patterns share the push_notifications/ path and have no open
     * segments.
     */
    PUSH_NOTIFICATIONS_PREFS("PushNotificationsGetPreferences", "ecommerce-sysinternal-private/1.0/push_notifications/getPreferences"),
    PUSH_NOTIFICATIONS_CHANGE_PREFS("PushNotificationsChangePreferences", "ecommerce-sysinternal-private/1.0/push_notifications/changePreferences"),
    PUSH_NOTIFICATIONS_REGISTER("PushNotificationsRegisterDevice", "ecommerce-sysinternal-private/1.0/push_notifications/registerDevice"),
    PUSH_NOTIFICATIONS_REGIST_STATUS("PushNotificationsNotificationPermissions", "ecommerce-sysinternal-private/1.0/push_notifications/notificationPermissions"),
    PUSH_NOTIFICATIONS_UNREGISTER("PushNotificationsUnregisterDevice", "ecommerce-sysinternal-private/1.0/push_notifications/unregisterDevice"),
    PUSH_NOTIFICATIONS_CHECK_TOKEN("PushNotificationsCheckTokenUsage", "ecommerce-sysinternal-private/1.0/push_notifications/checkTokenUsage"),
    PUSH_NOTIF_HISTORY("PushNotificationsHistory", "ecommerce-sysinternal-private/1.0/push_notifications/history"),


    //Order Listing File
    GET_ORDERS_LIST("OrdersList", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/order"),
    /**
     * Extends the GET_ORDERS_LIST path with {orderId}/detail, while tracking details below use a
     * flat path with no open segments.
     */
    GET_ORDERS_DETAIL("OrdersDetails", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/order/{orderId}/detail"),
    GET_ORDERS_TRACKING_DETAILS("OrdersTrackingDetails", "ecommerce-sysinternal-private/1.0/getOrderTrackingDetails"),


    //Vending Machines

    VENDING_MACHINE_VALIDATE_NUMBER("VendingMachineValidatePhoneNumberForCountry", "ecommerce-sysinternal-private/1.0/validatePhoneNumberForCountry/{countryId}/{phoneNumber}"),
    /**
     * Unlike the other channel-scoped patterns, the vending_machines prefix comes before
     * {channelId}, and {customerId} sits between benefit and detail.
     */
    VENDING_MACHINE_CHECK_BNF("VendingMachineCheckBenefits", "ecommerce-sysinternal-private/1.0/vending_machines/{channelId}/{storeId}/{languageId}/benefit/{customerId}/detail"),
    GET_VENDING_MACHINE_PHONE_INDICATIVES("VendingMachineGetAllCountryPhoneIndicatives", "ecommerce-sysinternal-private/1.0/getAllCountryPhoneIndicatives"),
    VENDING_MACHINE_SUPPORT("VendingMachineGetSupportInformation", "ecommerce-sysinternal-private/1.0/getSupportInformation"),
    VENDING_MACHINE_REQUIREMENTS("VendingMachineCheckUserUsageRequirements", "ecommerce-sysinternal-private/1.0/vending_machines/checkUserUsageRequirements"),
    /**
     * These two SMS patterns sit under sms/ rather than vending_machines/, although their
     * constants carry the VENDING_MACHINE prefix.
     */
    VENDING_MACHINE_ASK_PHONE_VALIDATION("VendingMachineAskContactValidation", "ecommerce-sysinternal-private/1.0/sms/askContactValidation"),
    VENDING_MACHINE_SMS_TOKEN("VendingMachineIsValidContact", "ecommerce-sysinternal-private/1.0/sms/isValidContact"),
    VENDING_MACHINE_CHECK_IN("VendingMachineCheckIn", "ecommerce-sysinternal-private/1.0/vending_machines/checkInVendingMachine"),
    VENDING_MACHINE_CHECK_TRANSAC_STATE("VendingMachineCheckTransactionState", "ecommerce-sysinternal-private/1.0/vending_machines/checkVendingMachineTransactionState"),

    //deep link
    DEEPLINK("Deeplink", "ecommerce-sysinternal-private/1.0/{channelId}/{storeId}/{languageId}/deeplinking"),


}
