package com.evvania.android.data.order

/**
 * File-private constants, visible only inside this file.
 */
private const val ELITE_RETURN_STATUS_PROCESSED_BY_WAREHOUSE = "processed_by_warehouse"
private const val ELITE_RETURN_STATUS_COMPLETED = "completed"
