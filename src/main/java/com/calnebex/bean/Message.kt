package com.calnebex.bean

/**
 * Defaults build new objects; printerInfo starts empty, and its entries may be null.
 */
data class Message(
    var expandedScreenInfo: ExpandedScreenInfo? = ExpandedScreenInfo(),
    var feature: Feature? = Feature(),
    var printerInfo: List<PrinterInfo?>? = listOf()
)
