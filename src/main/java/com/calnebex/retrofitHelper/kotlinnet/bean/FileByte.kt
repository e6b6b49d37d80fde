/*
 * Carries file content as a list of Int values in fileByteArr.
 */
package com.calnebex.retrofitHelper.kotlinnet.bean

data class FileByte(
    val fileByteArr: List<Int>
)
