package com.calnebex.bean

//应答信息数据，设置了初始值
data class RespInfo(
    var desktop_id: String? = "",//桌面Id
    var execute_result: Int? = 0,
    var request_id: Int? = 0,//请求Id
    var type: Int = 0
)
