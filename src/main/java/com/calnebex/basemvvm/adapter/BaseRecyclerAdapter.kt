/*
 * Binds a list of items to RecyclerView rows through data binding. Each row is inflated from
 * layout mItemId. On bind, the item is set into binding variable mVariableId, the subclass hook
 * runs, then pending bindings execute. Clicks and long clicks go to an optional
 * OnItemClickListener, and a click records its row in mPosition. Items live in mData, which is
 * filled by copying on construction or replacement.
 */
package com.calnebex.basemvvm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.calnebex.basemvvm.adapter.listener.OnItemClickListener

open class BaseRecyclerAdapter<Data, DB : ViewDataBinding> : RecyclerView.Adapter<BaseRecyclerViewHolder> {
    private var mPosition = -1
    protected var mContext: Context? = null
    private var mListener: OnItemClickListener<Data>? = null
    private var mData: MutableList<Data> = ArrayList()
    private var mItemId: Int = 0
    private var mVariableId: Int = 1

    /**
     * Starts with an empty list and variable id 1. Rows appear only after setNewData or addData.
     */
    constructor(itemId: Int) {
        mItemId = itemId
    }

    constructor(data: List<Data>, itemId: Int, variableId: Int) {
        mData.clear()
        mData.addAll(data)
        mItemId = itemId
        mVariableId = variableId
    }

    var position: Int
        get() = mPosition
        set(value) {
            mPosition = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        mContext = parent.context
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // onBindViewHolder fetch it back with getBinding.
        val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), mItemId, parent, false)
        return BaseRecyclerViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // The !! below throws if the holder's view was not inflated by onCreateViewHolder.
        val binding: DB? = DataBindingUtil.getBinding(holder.itemView)
        val data: Data = mData[position]
        // mVariableId is the binding variable id of the item data
        binding!!.setVariable(mVariableId, data)
        // The subclass hook runs before executePendingBindings, so any variables it sets are
        // applied in the same pass.
        onBindViewHolder(data, binding, position)
        binding.executePendingBindings()
        setListener(holder, data, position)
    }

    fun setListener(holder: BaseRecyclerViewHolder, itemData: Data, position: Int) {
        // With no listener, no click handlers are installed. A listener set later only reaches
        // rows bound afterwards.
        mListener ?: return
        // The first callback sees the bound position. The position is then stored and the row is
        // redrawn before the view-aware callback runs.
        holder.itemView.setOnClickListener {
            mListener?.onItemClick(itemData, position)
            mPosition = position
            notifyItemChanged(position)
            onItemClickInnerDispose()
            mListener?.onItemClick(it, itemData, mPosition)
        }
        holder.itemView.setOnLongClickListener(View.OnLongClickListener {
            // Returns false when there is no listener, so the long press is not consumed.
            return@OnLongClickListener mListener?.onItemLongClick(itemData, position) ?: false
        })
    }

    private fun onItemClickInnerDispose() {
    }

    open fun onBindViewHolder(data: Data, binding: DB, position: Int) {
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setNewData(data: List<Data>?) {
        data ?: return
        mData.clear()
        mData.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: Data?) {
        data ?: return
        mData.add(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<Data>?) {
        data ?: return
        mData.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * This does not notify RecyclerView, so callers must refresh the view themselves.
     */
    fun clear() {
        mData.clear()
    }

    fun setOnItemListener(listener: OnItemClickListener<Data>?) {
        mListener = listener
    }

    fun removeItemData(detailPosition: Int) {
        if (mData.isEmpty()) return
        // An index past the end is ignored.
        if (detailPosition >= mData.size) return
        mData.removeAt(detailPosition)
        notifyItemRemoved(detailPosition)
        // Rebinds rows from the removed index onward so the positions captured in their click
        // handlers stay current.
        notifyItemRangeChanged(detailPosition, mData.size)
    }
}
