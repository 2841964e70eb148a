/*
 * A RecyclerView holder that adds nothing beyond holding its item view.
 */
package com.valnezo.pnp.ui.helpers

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class DefaultViewHolder(view: View) : RecyclerView.ViewHolder(view)
