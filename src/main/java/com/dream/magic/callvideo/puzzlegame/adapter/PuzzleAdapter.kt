/*
 * Shows a list of Payload items as images in a RecyclerView and decides, row by row, whether each
 * one opens or stays locked, based on the unlock count in SettingsStore. onCreateViewHolder
 * inflates item_list, and the holder looks up the lock and image views once. onBindViewHolder then
 * passes the item, its position and the store to bindItem. bindItem loads the picture with Glide
 * from item.stream turned into a byte array, and wires the image tap to the listener shared by
 * every row.
 */
package com.dream.magic.callvideo.puzzlegame.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ProgressCallback
import app.model.Payload
import app.resources.SettingsStore
import com.bumptech.glide.Glide

import com.dream.magic.callvideo.babyfunny.R

class PuzzleAdapter(
    val mContext: Context,
    private val mValues: ArrayList<Payload>,
    protected val listener: ProgressCallback?,
    private val session: SettingsStore
) :
    RecyclerView.Adapter<PuzzleAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return mValues.size
    }

    /**
     * The holder is rebound each time it is reused, so bindItem sets the lock state and the click
     * handler on every call instead of once in init.
     */
    override fun onBindViewHolder(Vholder: ItemViewHolder, poss: Int) {
        val item = mValues[poss]
        Vholder.bindItem(item, poss, session)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val mView = LayoutInflater.from(mContext).inflate(R.layout.item_list, parent, false)
        return ItemViewHolder(mView)
    }

    inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v), View.OnClickListener {
        private val lockIconView: ImageView
        private val itemImageView: ImageView


        init {

            v.setOnClickListener(this)
            lockIconView = v.findViewById(R.id.im_lock)
            itemImageView = v.findViewById<View>(R.id.itemImg) as ImageView

        }

        fun bindItem(item: Payload, poss: Int, session: SettingsStore) {

            Glide
                .with(mContext)
                .load(item.stream.toByteArray())
                .into(itemImageView)

            // Items up to the unlocked count are playable, the rest show a lock
            if (session.getUnlockCount() >= poss) {
                // The test is inclusive: when getUnlockCount() returns 2, positions 0, 1 and 2
                // open and position 3 shows the lock.
                lockIconView.visibility = View.GONE
                itemImageView.setOnClickListener {
                    listener!!.onProgress(poss, item.text)
                }
            } else {
                // Both branches set visibility because a recycled holder keeps the lock state of
                // the row it showed before.
                lockIconView.visibility = View.VISIBLE
                lockIconView.setImageResource(R.drawable.ic_lock)
                // A locked row still takes the tap, but it calls releaseMediaPlayer on the
                // listener instead of onProgress.
                itemImageView.setOnClickListener {
                    listener!!.releaseMediaPlayer()
                }
            }
        }


        override fun onClick(view: View) {


        }
    }

}
