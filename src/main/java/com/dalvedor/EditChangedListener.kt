/*
 * Keeps the most recent text reported by onTextChanged in temp, next to fields for the cursor
 * start, the cursor end and a maximum input length of twenty characters.
 */
package com.dalvedor

import android.text.Editable
import android.text.TextWatcher

/**
 * 自定义 文本 监听.
 */
class EditChangedListener : TextWatcher {
    private var temp: CharSequence? = null   //监听前的文本

    private var editStart: Int = 0 //光标开始位置

    private var editEnd: Int = 0    //光标结束位置

    private val charMaxNum = 20   //最大输入长度

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        TODO("not implemented")
    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        temp = s
    }


    override fun afterTextChanged(s: Editable) {
        TODO("not implemented")
    }
}
