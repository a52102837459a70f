/*
 * Inflates fragment_home and finds its month image, month label, left and right arrows and banner
 * container once at construction, so the home screen reaches them as typed fields.
 */
package com.gardedor.hindicalendar.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gardedor.hindicalendar.R

/** Written by hand for layout fragment_home, as view binding would generate it. */
class FragmentHomeBinding private constructor(val root: View) {
    val image: ImageView = root.findViewById(R.id.image)
    val tvMonth: TextView = root.findViewById(R.id.tvMonth)
    val ivLeft: ImageView = root.findViewById(R.id.ivLeft)
    val ivRight: ImageView = root.findViewById(R.id.ivRight)
    val bannerAds1: FrameLayout = root.findViewById(R.id.bannerAds1)

    companion object {
        // Inflation never attaches directly: the root is added to parent only when attachToParent
        // is true, and then a null parent throws at the !!.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, false))
                .also { if (attachToParent) parent!!.addView(it.root) }
    }
}
