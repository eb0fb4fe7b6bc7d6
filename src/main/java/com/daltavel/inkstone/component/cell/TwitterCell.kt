/*
 * Binds a tweet cell for TweetSource items. It clears the tweet holder FrameLayout, then
 * subscribes to tweetRelay: null values are dropped by filterNull, threads are switched by
 * runNewThreadToUi, and TweetViewAdder adds a TweetView for each tweet.
 */
package com.daltavel.inkstone.component.cell

import android.databinding.ViewDataBinding
import android.widget.FrameLayout
import com.daltavel.inkstone.R
import com.daltavel.inkstone.binding.BindingViewHolder
import com.daltavel.inkstone.component.ViewModelIO
import com.daltavel.inkstone.component.articles.cell.TweetSource
import com.daltavel.inkstone.util.filterNull
import com.daltavel.inkstone.util.runNewThreadToUi
import io.reactivex.rxkotlin.addTo

class TwitterCell(layoutId: Int, dataId: Int?, variableId: Int) : BaseCellRenderer(layoutId, dataId, variableId) {

    override fun bindViewHolder(holder: BindingViewHolder<out ViewDataBinding>, itemIO: CellItem, viewModel: ViewModelIO?) {
        super.bindViewHolder(holder, itemIO, viewModel)

        // Other item types get only the base binding.
        if (itemIO !is TweetSource) return

        val itemView = holder.binding.root
        itemView.apply {
            val tweetViewHolder = this.findViewById<FrameLayout>(R.id.item_twitter_tweet_view_holder)
            // Clearing first keeps views from an earlier bind of this recycled holder out of the
            // container. Without it, each rebind would add another TweetView beside the old ones.
            tweetViewHolder.removeAllViews()
            // The subscription joins disposeBag with the holder's other subscriptions.
            itemIO.tweetRelay
                    .filterNull()
                    .runNewThreadToUi()
                    .subscribe(TweetViewAdder(tweetViewHolder))
                    .addTo(holder.disposeBag)
        }
    }
}
