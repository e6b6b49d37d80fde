/*
 * Kotlin helpers for resources, views, collections, JSON and logging, mostly thin wrappers over
 * ResUtil, QJUtils and L; contentView builds the delegate for `by contentView(...)` in activities.
 */
package com.calnebex.utils

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.sylelio.utils.QJUtils
import com.sylelio.utils.ResUtil
import com.rayvision.core.log.L
import java.io.PrintWriter
import java.io.StringWriter

fun <A, T> contentView(@LayoutRes layoutRes: Int) where A : AppCompatActivity, T : ViewDataBinding =
    ContentViewBindingDelegate<A, T>(layoutRes)


/**
 * 获取Drawable对象
 * @param resId
 * @return
 */
fun AppCompatActivity.getDrawable2(@DrawableRes resId: Int): Drawable? {
    return ResUtil.getDrawable(resId)
}

fun Fragment.getDrawable(@DrawableRes resId: Int): Drawable? {
    return ResUtil.getDrawable(resId)
}

fun RecyclerView.cleanItemDecoration() {
    // 倒序移除，避免下标越界
    for (i in itemDecorationCount - 1 downTo 0) {
        removeItemDecorationAt(i)
    }
}

/**
 * 获取String资源
 * @param strId
 * @return 资源文字信息
 */
fun getStringExt(@StringRes strId: Int): String {
    return ResUtil.getString(strId)
}

/**
 * 获取color资源
 * @param strId
 * @return 颜色值
 */
fun getColorExt(@ColorRes strId: Int): Int {
    return ResUtil.getColor(strId)
}

fun Any.getIdentifier(): String {
    // Uses the identity hash, so an overridden hashCode has no effect; for example, a Foo with
    // identity hash 1a2b3c gives "Foo{0x1a2b3c}".
    return this.javaClass.simpleName + "{0x" + Integer.toHexString(System.identityHashCode(this)) + "}"
}

/**
 * A null value counts as false.
 */
fun MutableLiveData<Boolean>.isTrue(): Boolean = this.value == true

/**
 * Null and empty collections both give false.
 */
fun <T> Collection<T>?.isNoEmpty(): Boolean = this != null && !this.isEmpty()

fun View.setVisible(visible: Boolean) {
    // Hiding uses GONE, so the view also gives up its layout space; isVisible treats INVISIBLE and
    // GONE alike as not visible.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.isVisible(): Boolean {
    return this.visibility == View.VISIBLE
}


/**
 * 返回 JSON 字符串
 *
 * @return json
 */
fun Any.toJson(): String = QJUtils.getGson().toJson(this)

/**
 * Without JvmName, this would clash with the extension above, which also compiles to a static
 * toJson(Object).
 */
@JvmName("toJsonOf") fun toJson(any: Any): String = any.toJson()

fun e(tag: String, msg: String, throws: Throwable) {
    // Appends the full stack trace text, since L.e here takes only a string.
    L.e(tag, msg + getThrowableString(throws))
}

fun getThrowableString(e: Throwable): String {
    val writer = StringWriter()
    e.printStackTrace(PrintWriter(writer))
    return writer.toString()
}

fun Int.dpToPx(): Int {
    return ResUtil.dp2px(this)
}


/**是否为空*/
fun Any?.isNull(): Boolean = this == null


/**使用扩展函数的方式封装三目运算*/
fun <T> Boolean.then(trueValue: T, falseValue: T): T = if (this) trueValue else falseValue
