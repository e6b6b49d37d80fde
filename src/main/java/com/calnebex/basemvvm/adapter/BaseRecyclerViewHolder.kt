/*
 * Plain holder for one row's view; the adapter reads bindings from its itemView.
 */
package com.calnebex.basemvvm.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
