package com.calnebex.bean

//打印机信息，设置了默认值
data class PrinterInfo(
    var host: String? = "",
    var port: Int? = 0
)
