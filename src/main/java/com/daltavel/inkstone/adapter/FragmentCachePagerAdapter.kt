package com.daltavel.inkstone.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.ViewGroup
import timber.log.Timber

open class FragmentCachePagerAdapter<T : Fragment, Model>(
        manager: FragmentManager,
        private val dataSource: PagerModelSource<T, Model>
) :
        FragmentStatePagerAdapter(manager) {

    interface PagerModelSource<T : Fragment, out Model> {
        fun createFragment(position: Int): T
        fun bindFragment(fragment: T)
        val models: List<Model>
    }

    override fun getCount(): Int {
        return dataSource.models.size
    }

    override fun getItem(position: Int): Fragment {
        val fragment = when {
            fragmentCache.containsKey(position) -> fragmentCache[position]
            else -> dataSource.createFragment(position).apply {
                dataSource.bindFragment(this)
            }
        }
        fragmentCache[position] = fragment!!
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        Timber.d("destroyItem, $position, $`object`")
        fragmentCache.remove(position)
        super.destroyItem(container, position, `object`)
    }

    private val fragmentCache = LinkedHashMap<Int, Fragment>()

}
